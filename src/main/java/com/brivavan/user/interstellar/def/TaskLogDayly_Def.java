/*
 * Loads daily task rows from TaskLogDayly.bin and maps between a row's position in datas and its
 * WangRuiID, besides returning a localized title. getID and getWangruiID are inverses for any
 * WangRuiID present in the table: getWangruiID(getID(x)) returns x.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class TaskLogDayly_Def {

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	public static int[] types;
	public static TaskLogDaylyBean[] datas;

	public static class TaskLogDaylyBean {
		public int ID;
		public int VIPOnly;
		public String TitleCN;
		public String TitleTW;
		public String TitleEn;
		public int TaskType;
		public int DaylyType;
		public int TaskNum;
		public int GainItemID;
		public int GainNum;
		public int WangRuiID;
	}

	public static void load() {
		String path = Sys.defRoot + "TaskLogDayly.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(path);
			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int size = dis.readInt();
			datas = new TaskLogDaylyBean[size];
			for (int i = 0; i < size; i++) {
				TaskLogDaylyBean td = new TaskLogDaylyBean();
				// Row layout is two ints, three readUTF titles, then six ints ending with
				// WangRuiID.
				td.ID = dis.readInt();
				td.VIPOnly = dis.readInt();
				td.TitleCN = dis.readUTF();
				td.TitleTW = dis.readUTF();
				td.TitleEn = dis.readUTF();
				td.TaskType = dis.readInt();
				td.DaylyType = dis.readInt();
				td.TaskNum = dis.readInt();
				td.GainItemID = dis.readInt();
				td.GainNum = dis.readInt();
				td.WangRuiID = dis.readInt();
				datas[i] = td;
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 通过外部任务ID获得本地ID，找不到时返回-1
	 */
	public static int getID(int wangRuiID){
		// Linear scan that returns the position, not the ID field; with duplicate WangRuiIDs the
		// lowest position wins. For example, if datas[3].WangRuiID is 700, getID(700) is 3.
		for(int i = 0;i<datas.length;i++){
			if(datas[i].WangRuiID == wangRuiID){
				return i;
			}
		}
		return -1;
	}
	/**
	 * 根据本地ID得到外部任务ID
	 */
	public static int getWangruiID(int id){
		// Passing the -1 from an unsuccessful getID throws ArrayIndexOutOfBoundsException, so
		// check that result before calling.
		return datas[id].WangRuiID;
	}
	// language 1: traditional Chinese, 2: English, otherwise simplified Chinese
	public static String getTitle(int id){
		String result = datas[id].TitleCN;
		switch(Sys.getLan()){
		case 1:
			result = datas[id].TitleTW;
			break;
		case 2:
			result = datas[id].TitleEn;
			break;
		}
		return result;
	}
}
