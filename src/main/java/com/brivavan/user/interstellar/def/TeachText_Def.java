/*
 * Loads tutorial text rows from Teachtext.bin and returns the text for one row in the current
 * language. Each row is ID, Type and three readUTF strings. getText indexes datas by position, so
 * load() must run first.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class TeachText_Def extends StaticsVariables {
	
	 public static final int BYTE = 0;
	 public static final int SHORT = 1;
	 public static final int INT = 2;
	 public static final int STRING = 3;
	    public static int[] types;
	    public static TeachtextBean[] datas;
	    public static class TeachtextBean {
	    	public int ID;
	        public int Type;
	        public String TextCN;
	        public String TextTW;
	    	public String TextEN;
	    }
	    public static void load() {
	    	String path = Sys.defRoot + "Teachtext.bin";
	    	try {
	    		DataInputStream dis = Tool.getDataInputStream(path);
	    		 types = new int[dis.readInt()];
	    		for (int i = 0; i < types.length; i++) {
	    			types[i] = dis.readByte();
	    		}
	    		// size rows follow the column header. A failed read is only printed, leaving the
	    		// rows after it null.
	    		int size = dis.readInt();
	    		datas = new TeachtextBean[size];
	    		for (int i = 0; i < size; i++) {
	    			TeachtextBean td = new TeachtextBean();
	    			td.ID = dis.readInt();
	    			td.Type= dis.readInt();
	    			td.TextCN = dis.readUTF();
	    			td.TextTW = dis.readUTF();
	    			td.TextEN = dis.readUTF();
	    			datas[i] = td;
	  			} 
	    		dis.close();
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
	    	
	    	 
	    }
	    
	    // language 1: traditional Chinese, 2: English, otherwise simplified Chinese
	    public static String getText(int id) {
	    	// id counts rows from zero in file order, independent of the ID and Type fields; for
	    	// example, getText(0) reads the first row.
	    	String result = datas[id].TextCN;
	    	switch(Sys.getLan()) {
	    	case 1:
	    		result = datas[id].TextTW;
	    		break;
	    	case 2:
	    		result = datas[id].TextEN;
	    		break;
	    	}
	    	return result;
	    }

	    
}
