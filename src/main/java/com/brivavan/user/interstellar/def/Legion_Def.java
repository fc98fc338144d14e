/*
 * Loads legion level limits from JTLevel.bin into static fields. Unlike the other tables, this
 * class does not extend StaticsVariables. load reads a column-type header and a row count, then
 * one JTLevelBean of seven ints per row, and datas stays null until a load succeeds.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

/**
 *    加载军团等级设定表
 */
public class Legion_Def {
	/**各列的数据类型 */
	public static int[] types;
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static JTLevelBean[] datas;

	/**加载设定表的信息*/
	public static void load() {
		String path = Sys.defRoot + "JTLevel.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(path);

			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int count = dis.readInt();
			datas = new JTLevelBean[count];
			for (int i = 0; i < count; i++) {
				JTLevelBean key = new JTLevelBean();
				// Each row is seven big-endian ints, read in the order of the bean's fields.
				key.Level = dis.readInt();
				key.Number = dis.readInt();
				key.Building = dis.readInt();
				key.Gold = dis.readInt();
				key.Crystal = dis.readInt();
				key.Metal = dis.readInt();
				key.Energy = dis.readInt();
				datas[i] = key;
			}
			dis.close();
		} catch (Exception ex) {
			// Failures are printed and swallowed, so datas may end up partly filled.
			ex.printStackTrace();
		}
	}

	public static class JTLevelBean {
		public int Level; // 提升等级
		public int Number; // 总共成员数量
		public int Building; // 建筑上限
		public int Gold; // 军团金币上限
		public int Crystal; // 军团水晶上限
		public int Metal; // 军团钢材上限
		public int Energy; // 军团能源上限
	}

}
