/*
 * Loads rows of six float coefficients from CoeCoe2.bin into datas. Unlike the other tables, these
 * records carry no ID field, so a row is identified by its position in datas.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class CoeCoe2_Def {

	// 数据结构类型
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static int[] types;

	// 真实数据
	public static CoeCoe2Bean[] datas;

	// 载入方法
	public static void load() {
		String path = Sys.defRoot + "CoeCoe2.bin";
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
			datas = new CoeCoe2Bean[len];
			// Each row is exactly 24 bytes of six big-endian four-byte floats read in field order,
			// so the record count alone fixes the data size after the header.
			for (int j = 0; j < datas.length; j++) {
				CoeCoe2Bean bean = new CoeCoe2Bean();
				bean.movePower = dis.readFloat();
				bean.rotaPower = dis.readFloat();
				bean.moveDamp = dis.readFloat();
				bean.rotaDamp = dis.readFloat();
				bean.tanxingxishu = dis.readFloat();
				bean.cehuali = dis.readFloat();
				datas[j] = bean;
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 真实数据对象
	public static class CoeCoe2Bean {
		public float movePower;
		public float rotaPower;
		public float moveDamp;
		public float rotaDamp;
		public float tanxingxishu;
		public float cehuali;
	}

}
