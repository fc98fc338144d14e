/*
 * Loads ZBColor.bin into an array of records, each an int ID followed by two strings named NoAlpha
 * and ffColor, read with readUTF. datas stays null until load runs, and a read failure is only
 * printed.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class WorldBattle_Color_Def extends StaticsVariables{
	public static class ZBColorBean{
		public int ID;
		public String NoAlpha;
		public String ffColor;
	}
	
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
		
	public static int types[];	
	 
	public static ZBColorBean[] datas;
	

	public static void load() {
		String fileUrl = Sys.defRoot + "ZBColor.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(fileUrl);
			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int count = dis.readInt();
			datas = new ZBColorBean[count];
			// Records fill datas by their position in the file; the ID field is stored but not
			// used to place them.
			for (int x = 0; x < count; x++) {
				datas[x] = new ZBColorBean();
				datas[x].ID = dis.readInt();
				datas[x].NoAlpha = dis.readUTF();
				datas[x].ffColor = dis.readUTF();
			}
			dis.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
}
