/*
 * Loads ZBPlant.bin into an array of plant records and also indexes them by map coordinates.
 * Callers can look a plant up by array position or by the grid key that Sta_Hegemony.XYtoKey makes
 * from MapX and MapY. getPlantInfo and getName2 use that key map, while getName uses the position.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.role.hegemonygrid.Sta_Hegemony;

import java.io.DataInputStream;
import java.util.HashMap;

public class WorldBattle_Plant_Def extends StaticsVariables{
	public static class ZBPlantBean{
		public int MapX;
		public int MapY;
		public String NameCN;
		public String	NameTW;
		public String NameEN;
		public int PlantType;
		public int PlantLv;
		public int Metal;
		public int Energy;
		public int PlantHP;
	}
	
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
		
	public static int types[];	
	 
	public static ZBPlantBean[] datas;
	/**
	 * Filled only by load and never cleared. A second load overwrites entries with matching keys
	 * and keeps the rest, and two records on the same coordinates leave only the later one.
	 */
	public static HashMap<Integer, ZBPlantBean> plantInfos = new HashMap<Integer, WorldBattle_Plant_Def.ZBPlantBean>();

	public static void load() {
		String fileUrl = Sys.defRoot + "ZBPlant.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(fileUrl);
			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int count = dis.readInt();
			datas = new ZBPlantBean[count];
			for (int x = 0; x < count; x++) {
				datas[x] = new ZBPlantBean();
				datas[x].MapX = dis.readInt();
				datas[x].MapY = dis.readInt();
				datas[x].NameCN = dis.readUTF();
				datas[x].NameTW = dis.readUTF();
				datas[x].NameEN = dis.readUTF();
				datas[x].PlantType = dis.readInt();
				datas[x].PlantLv = dis.readInt();
				datas[x].Metal = dis.readInt();
				datas[x].Energy = dis.readInt();
				datas[x].PlantHP = dis.readInt();
				
				
				int key = Sta_Hegemony.XYtoKey(datas[x].MapX, datas[x].MapY);
				plantInfos.put(key, datas[x]);
				
			}
			dis.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * id indexes datas directly; language codes other than 0, 1 and 2 return the empty string.
	 */
	public static String getName(int id) {
		String str = "";
		switch (Sys.getLan()) {
		case 0:
			str = datas[id].NameCN;
			break;
		case 1:
			str = datas[id].NameTW;
			break;
		case 2:
			str = datas[id].NameEN;
			break;
		}
		return str;
	}
	 
	/**
	 * Returns null for a key with no plant.
	 */
	public static ZBPlantBean getPlantInfo(int key) {
		if (plantInfos.containsKey(key)) {
			return plantInfos.get(key);
		}
		return null;
	}
	
	/**
	 * Returns the empty string for a key with no plant, so getRealName can still replace '&' on
	 * grids without one.
	 */
	public static String getName2(int key) {
		if (!plantInfos.containsKey(key)) {
			return "";
		}
		ZBPlantBean record = plantInfos.get(key);
		String str ="";
		switch (Sys.getLan()) {
		case 0:
			str = record.NameCN;
			break;
		case 1:
			str = record.NameTW;
			break;
		case 2:
			str = record.NameEN;
			break;
		}
		return str;
	}
	
	
}
