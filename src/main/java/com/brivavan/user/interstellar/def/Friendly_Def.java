/*
 * Loads the wingman table from Lvpartner.bin into static fields. Wingman type codes are converted
 * to ids by arithmetic rather than by a lookup list. load reads a column-type header and a row
 * count, then one LvpartnerBean per row in a fixed field order.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

/**
 *    加载僚机信息设定表
 */
public class Friendly_Def extends StaticsVariables {

	public static int[] types;
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static LvpartnerBean[] datas;

	/**加载信息*/
	public static void load() {
		String path = Sys.defRoot + "Lvpartner.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(path);

			// The type bytes are kept in types. Each row below mixes readInt, readFloat and
			// readUTF in a fixed order, so one misplaced column in the file shifts every later
			// read.
			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int count = dis.readInt();
			datas = new LvpartnerBean[count];
			for (int i = 0; i < count; i++) {
				LvpartnerBean key = new LvpartnerBean();
				key.Id = dis.readInt();
				key.Name = dis.readUTF();
				key.AIType = dis.readUTF();
				key.Type = dis.readInt();
				key.AIStrength = dis.readInt();
				key.Spacecraft = dis.readInt();
				key.HP = dis.readInt();
				key.Zhandouli = dis.readFloat();
				key.Sudu = dis.readFloat();
				key.Module = dis.readUTF();
				key.Thruster = dis.readUTF();
				key.EquipLv = dis.readInt();
				key.MainGun = dis.readInt();
				key.Skill = dis.readUTF();
				key.XunLuoCoordinates = dis.readUTF();
				datas[i] = key;
			}
			dis.close();
		} catch (Exception ex) {
			// Errors are printed and swallowed, so datas may hold nulls from the failed row
			// onward.
			ex.printStackTrace();
		}
	}

	public static class LvpartnerBean {
		public int Id;
		public String Name; // 名称
		public String AIType; // 该角色拥有的AI
		public int Type; // 僚机的类型
		public int AIStrength; // 该角色AI强度
		public int Spacecraft; // 战机造型
		public int HP; // 该角色HP值
		public float Zhandouli; // 该角色战斗力
		public float Sudu; // 该角色速度
		public String Module; // 该角色的移动模块
		public String Thruster; // 该角色的推进器
		public int EquipLv; // 该角色装备等级
		public int MainGun; // 该角色主炮
		public String Skill; // 技能
		public String XunLuoCoordinates; // 巡逻坐标
	}
	
	/**根据类型获取僚机id*/
	public static int getPartnerID(int type){
		// Integer division truncates toward zero. For example, 1530 gives 3, 1535 also gives 3,
		// and 1495 gives 0.
		int id=(type-1500)/10;
		return id;
	}
	/**根据id获取僚机类型 */
	public static int getPartnerType(int id){
	    
		// This reverses getPartnerID for codes that are multiples of ten from 1500; for example,
		// id 3 gives 1530.
		return 1500+id*10;
		
	}

}
