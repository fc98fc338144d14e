/*
 * Loads per-level setup rows from Lvchushi.bin into datas and returns the localized name for each
 * of a row's three star slots. A row holds five ints, ten strings, two ints and five floats, and
 * load() must read them in exactly that order. All three getters work the same way: they start
 * from the CN field, switch on Sys.getLan(), and index datas by position.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class SpriteAppear_Def extends StaticsVariables {
	
 public static final int BYTE = 0;
 public static final int SHORT = 1;
 public static final int INT = 2;
 public static final int STRING = 3;
 public static int[] types;
 public static LvchushiBean[] datas;
 
 public static class LvchushiBean {
 	public int Id;
 	public int Unlock;
 	public int Next;
 	public int TypeID;
 	public int TimerNum;
 	public String TypeName;
 	public String Star1CN;
 	public String Star2CN;
    public String Star3CN;
 	public String Star1TW;
 	public String Star2TW;
 	public String Star3TW;
 	public String Star1EN;
 	public String Star2EN;
 	public String Star3EN;
 	public int PlayerX;
 	public int PlayerY;
 	public float PlayerATK;
 	public float EnemyATK;
 	public float StarAngle;
 	public float StarSpeed;
 	public float StarSize;
 }
 
 public static void load() {
 	String path = Sys.defRoot + "Lvchushi.bin";
 	try {
 		DataInputStream dis = Tool.getDataInputStream(path);
 		 // The column count precedes one type byte per column. Both must be consumed before the
 		 // row count can be read.
 		 types = new int[dis.readInt()];
 		for (int i = 0; i < types.length; i++) {
 			types[i] = dis.readByte();
 		}
 		int size = dis.readInt();
 		// If any read fails, the exception is printed and rows from that point on remain null in
 		// datas.
 		datas = new LvchushiBean[size];
 		for (int i = 0; i < size; i++) {
 			LvchushiBean td = new LvchushiBean();
 			td.Id = dis.readInt();
 			td.Unlock = dis.readInt();
 			td.Next = dis.readInt();
 			td.TypeID = dis.readInt();
 			td.TimerNum = dis.readInt();
 			td.TypeName = dis.readUTF();
 			td.Star1CN = dis.readUTF();
 			td.Star2CN = dis.readUTF();
 		    td.Star3CN = dis.readUTF();
 			td.Star1TW = dis.readUTF();
 			td.Star2TW = dis.readUTF();
 			td.Star3TW = dis.readUTF();
 			td.Star1EN = dis.readUTF();
 			td.Star2EN = dis.readUTF();
 			td.Star3EN = dis.readUTF();
 			td.PlayerX = dis.readInt();
 			td.PlayerY = dis.readInt();
 			// readFloat takes four big-endian bytes as an IEEE 754 float. These five columns must
 			// therefore be written as floats, not ints, or every later field shifts.
 			td.PlayerATK = dis.readFloat();
 			td.EnemyATK = dis.readFloat();
 			td.StarAngle = dis.readFloat();
 			td.StarSpeed = dis.readFloat();
 			td.StarSize = dis.readFloat();
 			datas[i] = td;
 		}
 		dis.close();
 	} catch (Exception e) {
 		e.printStackTrace();
 	}
 }
 
	// language 1: traditional Chinese, 2: English, otherwise simplified Chinese
	public static String getStar1Name(int id) {
		String result = datas[id].Star1CN;
		switch(Sys.getLan()){
		case 1:
			result = datas[id].Star1TW;
			break;
		case 2:
			result = datas[id].Star1EN;
			break;
		}
		return result;
	}
	
	
	public static String getStar2Name(int id) {
		// Slot 2 follows the same language rule as getStar1Name; id must be a valid position in
		// datas.
		String result = datas[id].Star2CN;
		switch(Sys.getLan()){
		case 1:
			result = datas[id].Star2TW;
			break;
		case 2:
			result = datas[id].Star2EN;
			break;
		}
		return result;
	}
	
	public static String getStar3Name(int id) {
		String result = datas[id].Star3CN;
		switch(Sys.getLan()){
		case 1:
			result = datas[id].Star3TW;
			break;
		case 2:
			result = datas[id].Star3EN;
			break;
		}
		return result;
	}
	
}
