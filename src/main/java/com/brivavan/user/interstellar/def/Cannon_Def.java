/*
 * Loads main-gun records from MainGun.bin into datas and translates cannon IDs to and from
 * positions in an eleven-entry list. Each record holds an int ID, two UTF strings and fourteen
 * more ints, read in the order the MainGunBean fields are filled. getCannonID and getCannonType
 * use the same list, which is not in ascending order: 8090, 8080 and 8070 sit at positions 6, 7
 * and 8.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class Cannon_Def extends StaticsVariables {

	// 数据结构类型
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static int[] types;

	// 真实数据
	public static MainGunBean[] datas;

	// 载入方法
	public static void load() {
		String path = Sys.defRoot + "MainGun.bin";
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
			datas = new MainGunBean[len];
			for (int j = 0; j < datas.length; j++) {
				MainGunBean bean = new MainGunBean();
				// A record's length varies with its strings, because readUTF takes a two-byte
				// length and then that many bytes. The only way to reach record j is to read every
				// field of the records before it.
				bean.ID = dis.readInt();
				bean.Name = dis.readUTF();
				bean.Desc = dis.readUTF();
				bean.Quality = dis.readInt();
				bean.Speed = dis.readInt();
				bean.CostEnergy = dis.readInt();
				bean.Attack = dis.readInt();
				bean.LvUp = dis.readInt();
				bean.Numerical1 = dis.readInt();
				bean.LvSpecial = dis.readInt();
				bean.Numerical2 = dis.readInt();
				bean.ChargeTime = dis.readInt();
				bean.Time = dis.readInt();
				bean.BulletType = dis.readInt();
				bean.Interval = dis.readInt();
				bean.AttackRange = dis.readInt();
				bean.BulletSpeed = dis.readInt();
				datas[j] = bean;
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 真实数据对象
	public static class MainGunBean {

		public int ID;
		// 名称
		public String Name;

		public String Desc;
		public int Quality;
		public int Speed;

		public int CostEnergy;
		public int Attack;
		public int LvUp;
		public int Numerical1;
		public int LvSpecial;

		public int Numerical2;
		public int ChargeTime;
		public int Time;
		public int BulletType;
		public int Interval;

		public int AttackRange;
		public int BulletSpeed;

	}

	/**
	 * Positions follow the list, so 8070 gives 8. An unlisted ID gives 0, the same as 8010.
	 */
	public static int getCannonID(int CannonId) {
		int[] cannon = new int[] { 8010, 8020, 8030, 8040, 8050, 8060, 8090,
				8080, 8070, 8100, 8110 };
		int cannon_iD = 0;
		for (int j = 0; j < cannon.length; j++) {
			if (cannon[j] == CannonId) {
				cannon_iD = j;
			}
		}
		// 返回在cannon_def表对应的ID
		return cannon_iD;
	}

	public static int getCannonType(int index) {
		// Returns the ID at a position in the same list as getCannonID, e.g. 0 gives 8010 and 6
		// gives 8090. An index outside 0..10 throws ArrayIndexOutOfBoundsException.
		return new int[] { 8010, 8020, 8030, 8040, 8050, 8060, 8090, 8080,
				8070, 8100, 8110 }[index];
	}

}
