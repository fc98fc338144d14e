/*
 * Loads loading-screen tips from LoadingTip.bin and returns one in the current language. load
 * fills datas with one LoadingTipBean per row, each an int ID and three strings. getText indexes
 * datas by position, so it needs a completed load.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

/**
 *    对应的是 LoadingTip.bin的文件
 */
public class LoadingInfo_Def extends StaticsVariables {

	public static int[] types;
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static LoadingTipBean[] datas;

	/**加载设定表*/
	public static void load() {
		String path = Sys.defRoot + "LoadingTip.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(path);

			// The header is an int column count followed by one type byte per column.
			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int count = dis.readInt();
			datas = new LoadingTipBean[count];
			for (int i = 0; i < count; i++) {
				LoadingTipBean key = new LoadingTipBean();
				key.ID = dis.readInt();
				key.TextCN = dis.readUTF();
				key.TextTW=dis.readUTF();
				key.TextEN=dis.readUTF();
				datas[i] = key;
			}
			dis.close();
		} catch (Exception ex) {
			// Errors are only printed, so datas may be left partly filled.
			ex.printStackTrace();
		}
	}

	public static class LoadingTipBean {
		public int ID; // 文本ID
		public String TextCN; // 中文描述
		public String TextTW;
		public String TextEN;

	}
	
	/**
	 * 按当前语言获得文本对应的String
	 * 
	 */
	public static String getText(int id) {

		String tex = datas[id].TextCN;

		int type = Sys.getLan();

		// A Sys.getLan value of 1 selects TextTW and 2 selects TextEN; other values keep TextCN.
		// An id outside datas throws.
		switch (type) {
		case 1:
			tex = datas[id].TextTW;
			break;
		case 2:
			tex =datas[id].TextEN;
			break;
		}
		return tex;
	}

}
