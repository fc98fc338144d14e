/*
 * Loads strengthening rows of ID, level and gold from Strengthen.bin into the static datas array.
 * It extends no class and has no lookup helper, so datas is read directly after load().
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class Strengthen_Def {

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	public static int[] types;
	public static StrengthenBean[] datas;

	public static class StrengthenBean {
		public int ID;
		public int Lv;
		public int Gold;
	}

	public static void load() {
		String path = Sys.defRoot + "Strengthen.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(path);
			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int size = dis.readInt();
			datas = new StrengthenBean[size];
			for (int i = 0; i < size; i++) {
				StrengthenBean td = new StrengthenBean();
				// Each row is exactly three 4-byte ints (twelve bytes), in ID, Lv, Gold order.
				td.ID = dis.readInt();
				td.Lv = dis.readInt();
				td.Gold = dis.readInt();
				datas[i] = td;
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
