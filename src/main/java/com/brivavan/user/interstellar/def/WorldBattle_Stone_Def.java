/*
 * Loads ZBStone.bin into an array of map coordinates, each record being two ints, MapX then MapY,
 * after the header of an int count and that many type bytes. Nothing is keyed or checked, datas
 * stays null until load runs, and a read failure is printed without being rethrown.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class WorldBattle_Stone_Def extends StaticsVariables {
	public static class ZBStoneBean {
		public int MapX;
		public int MapY;
	}

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static int types[];

	public static ZBStoneBean[] datas;

	public static void load() {
		String fileUrl = Sys.defRoot + "ZBStone.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(fileUrl);
			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int count = dis.readInt();
			datas = new ZBStoneBean[count];
			for (int x = 0; x < count; x++) {
				datas[x] = new ZBStoneBean();
				datas[x].MapX = dis.readInt();
				datas[x].MapY = dis.readInt();

			}
			dis.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
