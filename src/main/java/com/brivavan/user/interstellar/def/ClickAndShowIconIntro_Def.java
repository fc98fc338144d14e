/*
 * Loads icon description rows from shuxingtubiao.bin, each made of an int ID, an int Type and
 * three UTF strings: TextCN, TextTW and TextEN. getText returns one of those strings according to
 * the current Sys.getLan setting.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class ClickAndShowIconIntro_Def extends StaticsVariables {

	// 数据结构类型
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static int[] types;

	// 真实数据
	public static shuxingtubiaoBean[] datas;

	// 载入方法
	public static void load() {
		String path = Sys.defRoot + "shuxingtubiao.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(path);
			/** 类型信息 **/
			int len = dis.readInt();
			types = new int[len];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}

			/** 真实数据 **/
			len = dis.readInt();
			datas = new shuxingtubiaoBean[len];
			for (int j = 0; j < datas.length; j++) {
				shuxingtubiaoBean bean = new shuxingtubiaoBean();
				bean.ID = dis.readInt();
				bean.Type = dis.readInt();
				bean.TextCN = dis.readUTF();
				bean.TextTW = dis.readUTF();
				bean.TextEN = dis.readUTF();
				datas[j] = bean;
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 真实数据对象
	public static class shuxingtubiaoBean {
		public int ID;
		public int Type;
		public String TextCN;
		public String TextTW;
		public String TextEN;
	}

	/**
	 * i is a position in datas and is not range-checked, so it must lie within 0..datas.length-1
	 * and load() must have filled that slot. Language 1 gives TextTW, 2 gives TextEN, and anything
	 * else gives TextCN.
	 */
	public static String getText(int i) {
		String str = datas[i].TextCN;
		switch (Sys.getLan()) {
		case 1:
			str = datas[i].TextTW;
			break;
		case 2:
			str = datas[i].TextEN;
			break;
		}
		return str;
	}
}
