/*
 * Loads broadcast lines from Broadcasttext.bin, where each record is an int ID followed by TextCN,
 * TextTW and TextEN as UTF strings. getText picks one string of a row according to the language
 * that Sys.getLan reports.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class BroadcastText_Def extends StaticsVariables {

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static int[] types;

	// 真实数据
	public static BroadcasttextBean[] datas;

	public static void load() {
		String path = Sys.defRoot + "Broadcasttext.bin";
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
			datas = new BroadcasttextBean[len];
			for (int j = 0; j < datas.length; j++) {
				BroadcasttextBean bean = new BroadcasttextBean();
				bean.ID = dis.readInt();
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
	public static class BroadcasttextBean {
		public int ID;
		public String TextCN;
		public String TextTW;
		public String TextEN;
	}

	/**
	 * i is a position in datas, not the record ID, and datas must already be loaded. A position
	 * past the end gives an empty string, but a negative one throws. Language 1 selects TextTW, 2
	 * selects TextEN, and any other value keeps TextCN.
	 */
	public static String getText(int i) {
		if (i >= datas.length)
			return "";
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
