/*
 * Loads testzhengba.bin into static arrays: a header of byte-sized type codes, then records of
 * fifteen ints each, a hang value followed by lie0 through lie13. Callers must run load before
 * reading datas, which stays null until then, and a read failure is only printed.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class TestZhengba_Def extends StaticsVariables{
	/**
	 * One table row; every field is read as a four-byte big-endian int in exactly the order
	 * declared here, so the file layout and this order must change together.
	 */
	public static class testzhengbaBean{
		public int hang;
		public int lie0;
		public int lie1;
		public int lie2;
		public int lie3;
		public int lie4;
		public int lie5;
		public int lie6;
		public int lie7;
		public int lie8;
		public int lie9;
		public int lie10;
		public int lie11;
		public int lie12;
		public int lie13;
	}
	
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
		
	public static int types[];	
	 
	public static testzhengbaBean[] datas;
	

	public static void load() {
		String fileUrl = Sys.defRoot + "testzhengba.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(fileUrl);
			// The header is an int count followed by that many signed bytes, each widened to int
			// in types; the record layout read below is fixed in code.
			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int count = dis.readInt();
			datas = new testzhengbaBean[count];
			for (int x = 0; x < count; x++) {
				datas[x] = new testzhengbaBean();
				datas[x].hang = dis.readInt();
				datas[x].lie0 = dis.readInt();
				datas[x].lie1 = dis.readInt();
				datas[x].lie2 = dis.readInt();
				datas[x].lie3 = dis.readInt();
				datas[x].lie4 = dis.readInt();
				datas[x].lie5 = dis.readInt();
				datas[x].lie6 = dis.readInt();
				datas[x].lie7 = dis.readInt();
				datas[x].lie8 = dis.readInt();
				datas[x].lie9 = dis.readInt();
				datas[x].lie10 = dis.readInt();
				datas[x].lie11 = dis.readInt();
				datas[x].lie12 = dis.readInt();
				datas[x].lie13 = dis.readInt();
			}
			dis.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
