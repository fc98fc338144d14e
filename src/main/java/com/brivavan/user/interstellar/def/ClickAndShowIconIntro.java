/*
 * Loads icon description rows from shuxingtubiao.bin into datas, after a header of one type byte
 * per entry. Each record is read as an int ID, an int Type, then TextCN and TextEN as UTF strings,
 * and the reads must match that byte order exactly.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class ClickAndShowIconIntro extends StaticsVariables {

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
			// datas.length comes from the record count in the file. A count of zero leaves an
			// empty array and skips the loop.
			for (int j = 0; j < datas.length; j++) {
				shuxingtubiaoBean bean = new shuxingtubiaoBean();
				bean.ID = dis.readInt();
				bean.Type = dis.readInt();
				bean.TextCN = dis.readUTF();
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
		public String TextEN;
	}

}
