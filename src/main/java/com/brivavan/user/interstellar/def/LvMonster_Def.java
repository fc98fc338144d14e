/*
 * Loads the Lvmonster.bin table into static arrays and returns one of twenty-one per-row int
 * columns, chosen by the inherited curMission value. load() reads a header of byte type codes,
 * then a row count, then twenty-two big-endian ints for each row in a fixed order. getCurMissionLv
 * reads from the datas array that load filled, so load must run before any lookup.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class LvMonster_Def extends StaticsVariables {
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static int[] types;
	public static LvmonsterBean[] datas;

	public static void load() {
		String file = Sys.defRoot + "Lvmonster.bin";
		try {
			DataInputStream in = Tool.getDataInputStream(file);
			// The header is an int count followed by one byte per code, and it must be read in
			// full so that the stream reaches the row count.
			types = new int[in.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = in.readByte();
			}
			int _size = in.readInt();
			datas = new LvmonsterBean[_size];
			for (int i = 0; i < _size; i++) {
				LvmonsterBean _data = new LvmonsterBean();
				// Reads follow the file's column order exactly, ID and then lv00 through lv20;
				// swapping or dropping one read would shift every later field and row.
				_data.ID = in.readInt();
				_data.lv00 = in.readInt();
				_data.lv01 = in.readInt();
				_data.lv02 = in.readInt();
				_data.lv03 = in.readInt();
				_data.lv04 = in.readInt();
				_data.lv05 = in.readInt();
				_data.lv06 = in.readInt();
				_data.lv07 = in.readInt();
				_data.lv08 = in.readInt();
				_data.lv09 = in.readInt();
				_data.lv10 = in.readInt();
				_data.lv11 = in.readInt();
				_data.lv12 = in.readInt();
				_data.lv13 = in.readInt();
				_data.lv14 = in.readInt();
				_data.lv15 = in.readInt();
				_data.lv16 = in.readInt();
				_data.lv17 = in.readInt();
				_data.lv18 = in.readInt();
				_data.lv19 = in.readInt();
				_data.lv20 = in.readInt();
				datas[i] = _data;
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	static public class LvmonsterBean {
		public int ID;
		public int lv00;
		public int lv01;
		public int lv02;
		public int lv03;
		public int lv04;
		public int lv05;
		public int lv06;
		public int lv07;
		public int lv08;
		public int lv09;
		public int lv10;
		public int lv11;
		public int lv12;
		public int lv13;
		public int lv14;
		public int lv15;
		public int lv16;
		public int lv17;
		public int lv18;
		public int lv19;
		public int lv20;
	}

	/**
	 * The column is picked by curMission: 0 returns lv00, 7 returns lv07 and 20 returns lv20,
	 * while any other value, such as -1 or 21, falls to the default and yields 0. index must be a
	 * valid row position in datas, since no bounds check is made.
	 */
	public static int getCurMissionLv(int index) {
		switch (curMission) {
		case 0:
			return datas[index].lv00;
		case 1:
			return datas[index].lv01;
		case 2:
			return datas[index].lv02;
		case 3:
			return datas[index].lv03;
		case 4:
			return datas[index].lv04;
		case 5:
			return datas[index].lv05;
		case 6:
			return datas[index].lv06;
		case 7:
			return datas[index].lv07;
		case 8:
			return datas[index].lv08;
		case 9:
			return datas[index].lv09;
		case 10:
			return datas[index].lv10;
		case 11:
			return datas[index].lv11;
		case 12:
			return datas[index].lv12;
		case 13:
			return datas[index].lv13;
		case 14:
			return datas[index].lv14;
		case 15:
			return datas[index].lv15;
		case 16:
			return datas[index].lv16;
		case 17:
			return datas[index].lv17;
		case 18:
			return datas[index].lv18;
		case 19:
			return datas[index].lv19;
		case 20:
			return datas[index].lv20;

		default:
			break;
		}
		return 0;
	}
}
