/*
 * Loads the military rank table from MilitaryRank.bin into the static datas array and returns
 * localized rank names from it. Run load() before getName: datas stays null until then, and rows
 * are addressed by their position in the file. Each load() call replaces both types and datas with
 * newly read arrays.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class Rank_Def extends StaticsVariables {
	
 public static final int BYTE = 0;
 public static final int SHORT = 1;
 public static final int INT = 2;
 public static final int STRING = 3;
    public static int[] types;
    public static MilitaryRankBean[] datas;
    
    public static class MilitaryRankBean {
          public int ID;
          public int LV;
          public String LVNAME;
          public String NAMECN;
          public String NAMETW;
          public String NAMEEN;
          public int Exp;
          public int Lead;
          public int Maxmum;
          public int LVsgain;
          public int Lvsmax;
    }
    
    public static void load() {
    	String path = Sys.defRoot + "MilitaryRank.bin";
    	try {
    		DataInputStream dis = Tool.getDataInputStream(path);
    		 // The header is an int column count followed by one byte per column, stored in types.
    		 // It has to be consumed before the row count, which comes right after it.
    		 types = new int[dis.readInt()];
    		for (int i = 0; i < types.length; i++) {
    			types[i] = dis.readByte();
    		}
    		int size = dis.readInt();
    		// datas is assigned before any row is read. If a read throws partway, the exception is
    		// only printed and the later slots stay null.
    		datas = new MilitaryRankBean[size];
    		for (int i = 0; i < size; i++) {
    			MilitaryRankBean td = new MilitaryRankBean();
    			td.ID = dis.readInt();
    			td.LV = dis.readInt();
    			td.LVNAME = dis.readUTF();
    			td.NAMECN = dis.readUTF();
    			td.NAMETW = dis.readUTF();
    			td.NAMEEN = dis.readUTF();
    			td.Exp = dis.readInt();
    			td.Lead = dis.readInt();
    			td.Maxmum = dis.readInt();
    			td.LVsgain = dis.readInt();
    			td.Lvsmax = dis.readInt();
    			datas[i] = td;
  			} 
    		dis.close();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    // language 1: traditional Chinese, 2: English, otherwise simplified Chinese
    public static String getName(int id) {
    	// id is a position in datas, not the ID field, so it must be in 0..datas.length-1 or an
    	// ArrayIndexOutOfBoundsException is thrown.
    	String result = datas[id].NAMECN;
    	switch(Sys.getLan()) {
    	case 1:
    		result = datas[id].NAMETW;
    		break;
    	case 2:
    		result = datas[id].NAMEEN;
    		break;
    	}
    	return result;
    }
    
	public static int getTableID() {
		return -1;
	}

}
