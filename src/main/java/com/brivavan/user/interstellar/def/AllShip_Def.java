package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

/**
 * Reads Spacecraft.bin, the ship table. Row i is ship type 1000 + i * 10, the same rows as
 * ShipUpgrade.bin and as the ship part of RefreshShop.bin (item row 74 + i).
 */
public class AllShip_Def extends StaticsVariables {

	// 数据结构类型
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static int[] types;

	// 真实数据
	public static SpacecraftBean[] datas;

	// 载入方法
	public static void load() {
		String path = Sys.defRoot + "Spacecraft.bin";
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
			datas = new SpacecraftBean[len];
			for (int j = 0; j < datas.length; j++) {
				SpacecraftBean bean = new SpacecraftBean();
				bean.ID = dis.readInt();
				bean.Name = dis.readUTF();
				bean.Desc = dis.readUTF();
				bean.Quality = dis.readInt();
				bean.HP = dis.readInt();
				bean.Load = dis.readInt();
				bean.Mass = dis.readInt();
				bean.TurnCoe = dis.readFloat();
				bean.LvUp = dis.readInt();
				bean.Numerical1 = dis.readInt();
				bean.LvSpecial = dis.readInt();
				bean.Numerical2 = dis.readInt();
				bean.PositionNumber = dis.readInt();
				bean.Thruster = dis.readInt();
				bean.ShipLength = dis.readInt();
				bean.ShipWidth = dis.readInt();
				datas[j] = bean;
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 真实数据对象
	public static class SpacecraftBean {
		public int ID;
		public String Name;
		public String Desc;
		public int Quality;
		public int HP;
		public int Load; // 能量
		public int Mass; // 重量
		public float TurnCoe; // 转向系数
		public int LvUp;
		public int Numerical1;
		public int LvSpecial;
		public int Numerical2;
		public int PositionNumber; // 武器位数
		public int Thruster; // 引擎位数
		public int ShipLength; // 占格 (列)
		public int ShipWidth; // 占格 (行)
	}

	/** 战舰类型 → 表里的行, e.g. 1040 gives 4. */
	public static int getShipID(int shipType) {
		return (shipType - 1000) / 10;
	}

	/** 表里的行 → 战舰类型, e.g. 4 gives 1040. */
	public static int getShipType(int id) {
		return 1000 + id * 10;
	}
}
