/*
 * Loads the armour table from Board.bin into the static datas array and maps armour IDs to and
 * from positions in a fixed five-entry list. load() reads a header of one type byte per entry,
 * then records of an int ID, two UTF strings and seven more ints. getArmoredID and getArmoredType
 * use the same list 4300..4340, so for a listed ID the second undoes the first.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class Armored_Def extends StaticsVariables {

	// 数据结构类型
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static int[] types;

	// 真实数据
	public static BoardBean[] datas;

	// 载入方法
	public static void load() {
		String path = Sys.defRoot + "Board.bin";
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
			datas = new BoardBean[len];
			for (int j = 0; j < datas.length; j++) {
				BoardBean bean = new BoardBean();
				bean.ID = dis.readInt();
				bean.Name = dis.readUTF();
				bean.Desc = dis.readUTF();
				bean.Quality = dis.readInt();
				bean.HP = dis.readInt();
				bean.LvUp = dis.readInt();
				bean.Numerical1 = dis.readInt();
				bean.LvSpecial = dis.readInt();
				bean.Numerical2 = dis.readInt();
				datas[j] = bean;
			}
			dis.close();
		} catch (Exception e) {
			// Any read error, including an early end of file, is printed and swallowed. types and
			// datas keep whatever was assigned before the failure, so datas can be left with null
			// slots.
			e.printStackTrace();
		}
	}

	// 真实数据对象
	public static class BoardBean {
		public int ID;
		public String Name;

		public String Desc;
		public int Quality;
		public int HP;
		public int LvUp;

		public int Numerical1;
		public int LvSpecial;
		public int Numerical2;
	}

	/**
	 * 根据strID获取Armored_Def表里所有ID对应的int ID ,方便 底层直接拿区别ID
	 * 
	 * @param armoredId
	 *            盔甲表里的id 4300,4310,4320,4330,4340
	 * @return armored int值
	 */
	public static int getArmoredID(int armoredId) {
		int[] armored = new int[] { 4300, 4310, 4320, 4330, 4340 };
		// An unmatched ID leaves index at 0, so 4300 and any unknown value both give 0. For
		// example, 4320 gives 2.
		int index = 0;
		for (int j = 0; j < 5; j++) {
			if (armored[j] == armoredId) {
				index = j;
			}
		}
		return index;
	}

	public static int getArmoredType(int index) {
		return new int[] { 4300, 4310, 4320, 4330, 4340 }[index];
	}

}
