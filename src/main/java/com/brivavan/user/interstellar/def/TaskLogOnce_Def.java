/*
 * Loads one-time task rows from TaskLogOnce.bin into datas and returns a row's localized title.
 * The row layout matches TaskLogDayly_Def field for field; only the source file differs. This
 * class has no WangRuiID lookup, so mapping by WangRuiID means scanning datas.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class TaskLogOnce_Def {

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	public static int[] types;
	public static TaskLogOnceBean[] datas;

	public static class TaskLogOnceBean {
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
		String path = Sys.defRoot + "TaskLogOnce.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(path);
			// types gets one byte per column, as many as the leading count says, and this comes
			// before the row count.
			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int size = dis.readInt();
			datas = new TaskLogOnceBean[size];
			for (int i = 0; i < size; i++) {
				TaskLogOnceBean td = new TaskLogOnceBean();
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
	// language 1: traditional Chinese, 2: English, otherwise simplified Chinese
	public static String getTitle(int id){
		// id is a position in datas and must be below datas.length. datas is null until load()
		// runs.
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
