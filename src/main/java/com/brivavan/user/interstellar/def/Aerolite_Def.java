/*
 * Loads the scene table from Scene.bin under Sys.defRoot into static arrays that other code reads
 * once load() has run. The file is a big-endian stream with an int count and one type byte per
 * entry, then an int record count followed by that many fixed-layout records, each decoded into a
 * SceneBean.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class Aerolite_Def extends StaticsVariables {

	// 数据结构类型
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static int[] types;

	// 真实数据
	public static SceneBean[] datas;

	// 载入方法
	public static void load() {
		String path = Sys.defRoot + "Scene.bin";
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
			datas = new SceneBean[len];
			for (int j = 0; j < datas.length; j++) {
				SceneBean bean = new SceneBean();
				// Each record is five ints then four floats, read in exactly this order. Every
				// field is four bytes, so a record is 36 bytes, and moving any read would shift
				// every later field.
				bean.SprID = dis.readInt();
				bean.ID = dis.readInt();
				bean.Type = dis.readInt();
				bean.Geshu = dis.readInt();
				bean.Weight = dis.readInt();
				bean.SizeMin = dis.readFloat();
				bean.SizeMax = dis.readFloat();
				bean.SuduMin = dis.readFloat();
				bean.SuduMax = dis.readFloat();
				datas[j] = bean;
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 真实数据对象
	public static class SceneBean {
		public int SprID;
		public int ID;
		public int Type;
		public int Geshu;
		public int Weight;

		public float SizeMin;
		public float SizeMax;
		public float SuduMin;
		public float SuduMax;
	}

}
