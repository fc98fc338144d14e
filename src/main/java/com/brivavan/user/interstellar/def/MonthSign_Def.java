/*
 * Loads one of four MonthSign tables, chosen by how many days the current month has, into a static
 * datas array of rows holding ID, VIPNum, GainItemID and GainNum.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;
import java.util.Calendar;
import java.util.Locale;

public class MonthSign_Def extends StaticsVariables {
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static int[] types;
	public static MonthSign28Bean[] datas;

	public static void load() {
		String file = Sys.defRoot + "MonthSign28.bin";
		// getActualMaximum gives the day count of the current month on a China-locale calendar;
		// for example, a leap-year February gives 29 and MonthSign29.bin is read, while an
		// unexpected value keeps the 28-day file set above.
		switch (Calendar.getInstance(Locale.CHINA).getActualMaximum(Calendar.DAY_OF_MONTH)) {
		case 30:
			file = Sys.defRoot + "MonthSign30.bin";
			break;
		case 29:
			file = Sys.defRoot + "MonthSign29.bin";
			break;
		case 28:
			file = Sys.defRoot + "MonthSign28.bin";
			break;
		case 31:
			file = Sys.defRoot + "MonthSign31.bin";
			break;
		default:
			break;
		}
		try {
			DataInputStream in = Tool.getDataInputStream(file);
			types = new int[in.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = in.readByte();
			}
			int _size = in.readInt();
			// Every month length uses this same bean type, so its name does not show which file
			// was read.
			datas = new MonthSign28Bean[_size];
			for (int i = 0; i < _size; i++) {
				MonthSign28Bean _data = new MonthSign28Bean();
				_data.ID = in.readInt();
				_data.VIPNum = in.readInt();
				_data.GainItemID = in.readInt();
				_data.GainNum = in.readInt();
				datas[i] = _data;
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	static public class MonthSign28Bean {
		public int ID;
		public int VIPNum;
		public int GainItemID;
		public int GainNum;
	}
}
