/*
 * Loads recovery records from Recover.bin into datas and converts between an index and one of five
 * fixed type codes. Both converters build the same literal table and never read datas, so they
 * work before load().
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class Repear_Def extends StaticsVariables {

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	public static int[] types;
	public static RecoverBean[] datas;

	public static class RecoverBean {
		public int ID;
		public String Name;
		public String Desc;
		public int Quality;
		public int BuffType;
		public int Number;
		public int Interval;
		public int LvUp;
		public int Numerical1;
		public int LvSpecial;
		public int Numerical2;
	}

	public static void load() {
		String path = Sys.defRoot + "Recover.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(path);
			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int size = dis.readInt();
			datas = new RecoverBean[size];
			for (int i = 0; i < size; i++) {
				RecoverBean td = new RecoverBean();
				// Each row is an int, two readUTF strings (2-byte length plus modified UTF-8),
				// then eight ints. Changing this order misaligns every later row.
				td.ID = dis.readInt();
				td.Name = dis.readUTF();
				td.Desc = dis.readUTF();
				td.Quality = dis.readInt();
				td.BuffType = dis.readInt();
				td.Number = dis.readInt();
				td.Interval = dis.readInt();
				td.LvUp = dis.readInt();
				td.Numerical1 = dis.readInt();
				td.LvSpecial = dis.readInt();
				td.Numerical2 = dis.readInt();
				datas[i] = td;
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	 public static int getRepearID(int repearType){
	    	int re=0;
	    	int[] rep={4100,4110,4120,4130,4140};
	    	// The loop has no break, so the last match wins. An unmatched type leaves re at 0:
	    	// getRepearID(4120) is 2, while getRepearID(9) is 0.
	    	for (int i=0;i<rep.length;i++){
	    	 if(rep[i]==repearType) {
	    		re=i;
	    	 }
	    	}
	    	
	    	return re;
	    	
	    }
	    
	    
	    public static int getRepearType(int repearID){
	    	int[] rep={4100,4110,4120,4130,4140};
	    	// Inverse of getRepearID for indexes 0 to 4; for example, 2 gives 4120. Any other
	    	// index throws ArrayIndexOutOfBoundsException.
	    	return rep[repearID];
	    }
	
}
