/*
 * Loads the battery table from Battery.bin into static arrays and converts battery IDs to and from
 * positions in a fixed 31-entry list. Records are read field by field in file order: an int ID,
 * two UTF strings, nineteen more ints and a final float. getBatteryID and getBatteryType share the
 * same ID list, so for a listed ID the second undoes the first.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class Battery_Def extends StaticsVariables {

	// 数据结构类型
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static int[] types;

	// 真实数据
	public static BatteryBean[] datas;

	// 载入方法
	public static void load() {
		String path = Sys.defRoot + "Battery.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(path);
			/** 类型信息 **/
			int len = dis.readInt();
			types = new int[len];
			for (int i = 0; i < types.length; i++) {
				// readByte is signed, so each type entry is stored in types as a value from -128
				// to 127.
				types[i] = dis.readByte();
			}

			/** 真实数据 **/
			len = dis.readInt();
			datas = new BatteryBean[len];
			for (int j = 0; j < datas.length; j++) {
				BatteryBean bean = new BatteryBean();
				bean.ID = dis.readInt();
				bean.Name = dis.readUTF();
				bean.Desc = dis.readUTF();
				bean.HP = dis.readInt();
				bean.TrunSpeed = dis.readInt();
				bean.Quality = dis.readInt();
				bean.Aim = dis.readInt();
				bean.BuffEffect = dis.readInt();
				bean.EffectNumber = dis.readInt();
				bean.EffectTime = dis.readInt();
				bean.AttackRange = dis.readInt();
				bean.AttackAngle = dis.readInt();
				bean.Attack = dis.readInt();
				bean.Interval = dis.readInt();
				bean.BulletInterval = dis.readInt();
				bean.BulletNumber = dis.readInt();
				bean.AttackType = dis.readInt();
				bean.BulletID = dis.readInt();
				bean.BulletType = dis.readInt();
				bean.LvUp = dis.readInt();
				bean.Numerical1 = dis.readInt();
				bean.LvSpecial = dis.readInt();
				// The last column is read as a four-byte float, unlike Numerical1, so the file
				// must store it in that form. Reading it with readInt would reinterpret the same
				// bits.
				bean.Numerical2 = dis.readFloat();
				datas[j] = bean;
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 真实数据对象
	public static class BatteryBean {
		public int ID;
		public String Name;

		public String Desc;
		public int HP;
		public int TrunSpeed;
		public int Quality;

		public int Aim;
		public int BuffEffect;
		public int EffectNumber;
		public int EffectTime;
		public int AttackRange;

		public int AttackAngle;
		public int Attack;
		public int Interval;
		public int BulletInterval;
		public int BulletNumber;

		public int AttackType;
		public int BulletID;
		public int BulletType;
		public int LvUp;
		public int Numerical1;

		public int LvSpecial;
		public float Numerical2;
	}

	/**
	 * The scan has no early exit, but with distinct list entries at most one position matches. For
	 * example, 9100 gives 5, while 9000 and any unlisted ID both give 0.
	 */
	public static int getBatteryID(int b_strId) {
		int[] battery = new int[] { 9000, 9010, 9020, 9030, 9040, 9100, 9110,
				9120, 9130, 9140, 9150, 9200, 9210, 9220, 9230, 9240, 9250,
				9260, 9270, 9280, 9290, 9300, 9310, 9320, 9330, 9340, 9350,
				9360, 9370, 9380, 9390 };
		int b_id = 0;
		for (int i = 0; i < battery.length; i++) {
			if (battery[i] == b_strId) {
				b_id = i;
			}
		}
		return b_id;
	}

	/**
	 * Indexes the same list as getBatteryID, so 5 gives 9100. An index outside 0..30 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int getBatteryType(int index) {
		return new int[] { 9000, 9010, 9020, 9030, 9040, 9100, 9110, 9120,
				9130, 9140, 9150, 9200, 9210, 9220, 9230, 9240, 9250, 9260,
				9270, 9280, 9290, 9300, 9310, 9320, 9330, 9340, 9350, 9360,
				9370, 9380, 9390 }[index];
	}
}
