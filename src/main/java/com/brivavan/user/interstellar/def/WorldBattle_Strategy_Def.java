/*
 * Reads skill records from ZBSkill.bin under Sys.defRoot into the static datas array. It then
 * returns a record's name or description in the language that Sys.getLan() reports. load must run
 * before getName or getIntro, because both index datas by array position and not by the ID field
 * read from the file.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class WorldBattle_Strategy_Def {
	public static ZBSkillBean[] datas;

	public static int[] types;
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public WorldBattle_Strategy_Def() {
	}

	public static void load() {
		String filePath = Sys.defRoot + "ZBSkill.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(filePath);
			// File layout is an int count and that many type bytes, then an int record count, then
			// per record two ints, six UTF strings and one int, read in exactly this order.
			int length2 = dis.readInt();
			types = new int[length2];
			int length3 = types.length;
			for (int j = 0; j < length3; j++) {
				types[j] = dis.readByte();
			}
			length2 = dis.readInt();
			datas = new ZBSkillBean[length2];
			for (int i = 0; i < length2; i++) {
				ZBSkillBean zbskillbean = new ZBSkillBean();
				zbskillbean.ID = dis.readInt();
				zbskillbean.UserType = dis.readInt();
				zbskillbean.NameCN = dis.readUTF();
				zbskillbean.NameTW = dis.readUTF();
				zbskillbean.NameEN = dis.readUTF();
				zbskillbean.DetailCN = dis.readUTF();
				zbskillbean.DetailTW = dis.readUTF();
				zbskillbean.DetailEn = dis.readUTF();
				zbskillbean.UseEnergy = dis.readInt();
				datas[i] = zbskillbean;
			}

			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getName(int id) {
		// Codes 0, 1 and 2 pick the CN, TW and EN text, and any other code returns an empty
		// string.
		switch (Sys.getLan()) {
			case 0: {
				return datas[id].NameCN;
			}

			case 1: {
				return datas[id].NameTW;
			}

			case 2: {
				return datas[id].NameEN;
			}

		}
		return "";
	}

	public static String getIntro(int id) {
		switch (Sys.getLan()) {
			case 0: {
				return datas[id].DetailCN;
			}

			case 1: {
				return datas[id].DetailTW;
			}

			case 2: {
				return datas[id].DetailEn;
			}

		}
		return "";
	}

	public static class ZBSkillBean {

		public int ID;
		public int UserType;
		public String NameCN;
		public String NameTW;
		public String NameEN;
		public String DetailCN;
		public String DetailTW;
		public String DetailEn;
		public int UseEnergy;
	}
}
