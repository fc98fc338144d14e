/*
 * Loads ZBBuild.bin into building records and offers lookups around them. These are localized name
 * and detail text by index, the table id of the building standing on a world-map grid key, and a
 * pair of fixed conversions between building types and the codes 3500 to 3530. getName and
 * getDetail need load to have run; getTableID instead reads UI_WorldBattle_Map.allHGrids.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.role.hegemonygrid.HegemonyGrid;
import com.ixrerel.role.hegemonygrid.Sta_Hegemony;
import com.ixrerel.ui.UI_WorldBattle_Map;

import java.io.DataInputStream;

public class WorldBattle_Building_Def extends StaticsVariables{
	public static class ZBBuildBean{
		public int ID;
		public String NameCN;
		public String NameTW;
		public String NameEN;
		public String DetailCN;
		public String DetailTW;
		public String DetailEn;
		public int RangeType;
		public int RangeSize;
		public int BuildMetal;
		public int UseEnergy;
		public int BuildHP;
		public int AutoAtkHP;
		/**
		 * AutoAtkBili and UseAtkBili are four-byte floats read with readFloat; every other numeric
		 * field is an int.
		 */
		public float AutoAtkBili;
		public int AutoAtkCD;
		public int UseAtkHP;
		public float UseAtkBili;
		public int UseAtkCD;
	}
	
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
		
	public static int types[];	
	 
	public static ZBBuildBean[] datas;
	

	public static void load() {
		String fileUrl = Sys.defRoot + "ZBBuild.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(fileUrl);
			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int count = dis.readInt();
			datas = new ZBBuildBean[count];
			for (int x = 0; x < count; x++) {
				datas[x] = new ZBBuildBean();
				datas[x].ID = dis.readInt();
				datas[x].NameCN = dis.readUTF();
				datas[x].NameTW = dis.readUTF();
				datas[x].NameEN = dis.readUTF();
				datas[x].DetailCN = dis.readUTF();
				datas[x].DetailTW = dis.readUTF();
				datas[x].DetailEn = dis.readUTF();
				datas[x].RangeType = dis.readInt();
				datas[x].RangeSize = dis.readInt();
				datas[x].BuildMetal = dis.readInt();
				datas[x].UseEnergy = dis.readInt();
				datas[x].BuildHP = dis.readInt();
				datas[x].AutoAtkHP = dis.readInt();
				datas[x].AutoAtkBili = dis.readFloat();
				datas[x].AutoAtkCD = dis.readInt();
				datas[x].UseAtkHP = dis.readInt();
				datas[x].UseAtkBili = dis.readFloat();
				datas[x].UseAtkCD = dis.readInt();
			}
			dis.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * A negative id yields the empty string. Language codes other than 0, 1 and 2 also yield it,
	 * since str starts empty and no case matches.
	 */
	public static String getName(int id) {
		if (id < 0) {
			return "";
		}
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
	 * Same guards and language choice as getName, reading the Detail fields instead.
	 */
	public static String getDetail(int id) {
		if (id < 0) {
			return "";
		}
		String str = "";
		switch (Sys.getLan()) {
		case 0:
			str = datas[id].DetailCN;
			break;
		case 1:
			str = datas[id].DetailTW;
			break;
		case 2:
			str = datas[id].DetailEn;
			break;
		}
		return str;
	}

	/**
	 * Returns -1 unless allHGrids contains key, the grid reports a building, and that building has
	 * buildData; in that case it returns the stored buildId.
	 */
	public static int getTableID(int key) {
		int tableID=-1;
		if (Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)) {
			HegemonyGrid hGrid = UI_WorldBattle_Map.allHGrids.get(key);
			if (hGrid.isBuilding() && hGrid.building.buildData != null) {
				tableID = hGrid.building.buildData.buildId;
			}
		}
		return tableID;
	}
	
	/**
	 * Types 1 to 4 map to 3500, 3510, 3520 and 3530; any other type falls back to 3500, the same
	 * code as type 1.
	 */
	public static int getBulletType(int buildType){
		switch (buildType) {
		case 1:{
			return 3500;
		}
		case 2:{
			return 3510;
		}
		case 3:{
			return 3520;
		}
		case 4:{
			return 3530;
		}
		}
		return 3500;
	}
	
	/**
	 * Inverse of getBulletType: 3510, 3520 and 3530 give 2, 3 and 4, and every other value, 3500
	 * included, gives 1. So getBuildingID(getBulletType(t)) returns t for t from 1 to 4 and 1
	 * otherwise.
	 */
	public static int getBuildingID(int buildType){
		switch (buildType) {
		case 3510:{
			return 2;
		}
		case 3520:{
			return 3;
		}
		case 3530:{
			return 4;
		}
		}
		return 1;
	}
}
