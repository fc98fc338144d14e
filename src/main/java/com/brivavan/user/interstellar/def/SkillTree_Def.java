/*
 * Loads skill tree nodes from SkillTree.bin into datas and returns localized names and
 * descriptions by array position. isActiveSkill checks an id against a fixed list through
 * getAllSkillType. That method, like getAllSkillID, returns its argument unchanged, so neither
 * touches datas.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class SkillTree_Def extends StaticsVariables {

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	public static int[] types;
	public static SkillTreeBean[] datas;

	public static class SkillTreeBean {
		public int Id;
		public String NameCN;
		public String NameTW;
		public String NameEn;
		public String DetailCN;
		public String DetailTW;
		public String DetailEn;
		public int Lv;
		public int Unlock1;
		public int Unlock2;
		public int Unlock3;
		public int Unlock4;
		public int Unlock5;
		public int Point;
		public int Skill;
		public int Time;
		public int Num;
		public int SkillRange;
		public int CD;
	}

	public static void load() {
		String path = Sys.defRoot + "SkillTree.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(path);
			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int size = dis.readInt();
			datas = new SkillTreeBean[size];
			for (int i = 0; i < size; i++) {
				SkillTreeBean td = new SkillTreeBean();
				// Row layout is an int, six readUTF strings (three names, then three details),
				// then twelve ints. Reordering the reads here or the columns in the file misaligns
				// every later field.
				td.Id = dis.readInt();
				td.NameCN = dis.readUTF();
				td.NameTW = dis.readUTF();
				td.NameEn = dis.readUTF();
				td.DetailCN = dis.readUTF();
				td.DetailTW = dis.readUTF();
				td.DetailEn = dis.readUTF();
				td.Lv = dis.readInt();
				td.Unlock1 = dis.readInt();
				td.Unlock2 = dis.readInt();
				td.Unlock3 = dis.readInt();
				td.Unlock4 = dis.readInt();
				td.Unlock5 = dis.readInt();
				td.Point = dis.readInt();
				td.Skill = dis.readInt();
				td.Time = dis.readInt();
				td.Num = dis.readInt();
				td.SkillRange = dis.readInt();
				td.CD = dis.readInt();
				datas[i] = td;
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// language 1: traditional Chinese, 2: English, otherwise simplified Chinese
	public static String getName(int id) {
		// id is the array position, not the Id field, so it must lie in 0..datas.length-1.
		String result = datas[id].NameCN;
		switch(Sys.getLan()){
		case 1:
			result = datas[id].NameTW;
			break;
		case 2:
			result = datas[id].NameEn;
			break;
		}
		return result;
	}
	public static String getDes(int id){
		// Same language switch as getName, applied to the Detail fields of the same row.
		String result = datas[id].DetailCN;
		switch(Sys.getLan()){
		case 1:
			result = datas[id].DetailTW;
			break;
		case 2:
			result = datas[id].DetailEn;
			break;
		}
		return result;
	}
	public static int getAllSkillID(int Skill){
		return Skill;
	}
	public static int getAllSkillType(int skillType){
		return skillType;
	}
	
	public static boolean isActiveSkill(int id){
		int[] activeSkillIDs = {4,10,12,23,29,31,42,48,50};
		for(int i = 0;i<activeSkillIDs.length;i++){
			// The comparison runs on getAllSkillType(id), which is id itself, so isActiveSkill(12)
			// is true and isActiveSkill(13) is false. It works even before load().
			if(getAllSkillType(id) == activeSkillIDs[i]){
				return true;
			}
		}
		return false;
	}
}
