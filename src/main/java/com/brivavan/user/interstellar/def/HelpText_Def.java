/*
 * Loads help-tip texts from Helptext.bin and returns the one that matches the current language.
 * load fills datas with one HelptextBean per row, each holding simplified Chinese, traditional
 * Chinese and English text. getText must only be called after a successful load.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

/**
 *  该表是提示信息的文本内容 以及该提示信息的id
 */
public class HelpText_Def extends StaticsVariables {
	/**各列的数据类型*/
	public static int[] types;
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static HelptextBean[] datas;

	/**
	 * 加载帮助信息的 表
	 */
	public static void load() {
		String path = Sys.defRoot + "Helptext.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(path);

			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int count = dis.readInt();
			datas = new HelptextBean[count];
			for (int i = 0; i < count; i++) {
				HelptextBean key = new HelptextBean();
				key.ID = dis.readInt();
				key.Type = dis.readInt();
				key.TextCN = dis.readUTF();
				key.TextTW = dis.readUTF();
				key.TextEN = dis.readUTF();
				datas[i] = key;
			}
			dis.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static class HelptextBean {
		public int ID; // 文本ID
		public int Type; // 文本分类
		public String TextCN; // 中文描述
		public String TextTW; // 繁体描述
		public String TextEN; // 英文描述
	}
	/**
	 * 按当前语言获取帮助文本
	 * 
	 * @param id
	 * @return
	 */
	public static String getText(int id) {

		// id is a position in datas, not the ID field, and an out-of-range id throws. Simplified
		// Chinese is the default text.
		String tex = datas[id].TextCN;

		int type = Sys.getLan();

		// A Sys.getLan value of 1 picks traditional Chinese and 2 picks English; any other value
		// keeps the default.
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
