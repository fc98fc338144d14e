/*
 * Loads the carrier-plane table from Hangar.bin into static fields, and converts plane type codes
 * to positions in a fixed seven-entry list and back. load reads an int column count with one type
 * byte per column, then an int row count, then one HangarBean per row. datas is usable only after
 * a successful load.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

/**
 *    机库(舰载飞机)设定表
 */
public class Equip_Plane_Def extends StaticsVariables {
	/**各列的数据类型*/
	public static int[] types;
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	public static HangarBean[] datas;
    /**加载设定表数据 */
	public static void load() {
		String path = Sys.defRoot + "Hangar.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(path);

			// Rows below are decoded in a fixed field order regardless of these codes. If the
			// file's columns differ from that order, every later read is shifted.
			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int count = dis.readInt();
			datas = new HangarBean[count];
			for (int i = 0; i < count; i++) {
				HangarBean key = new HangarBean();
				key.ID = dis.readInt();
				key.Name = dis.readUTF();
				key.Desc = dis.readUTF();
				key.Quality = dis.readInt();
				key.Capacity = dis.readInt();
				key.Planname = dis.readUTF();
				key.Time = dis.readInt();
				key.Number = dis.readInt();
				key.HP = dis.readInt();
				key.Speed = dis.readInt();
				key.AttackRange = dis.readInt();
				key.Attack = dis.readInt();
				key.BulletInterval = dis.readInt();
				key.BulletNumber = dis.readInt();
				key.BulletType = dis.readInt();
				key.AttackType = dis.readInt();
				key.LvUp = dis.readInt();
				// In this table Numerical1 and Numerical2 are read as ints, whereas the thruster
				// table reads them as floats.
				key.Numerical1 = dis.readInt();
				key.LvSpecial = dis.readInt();
				key.Numerical2 = dis.readInt();
				datas[i] = key;
			}
			dis.close();
		} catch (Exception ex) {
			// A failure is printed and swallowed, so datas can be left partly filled.
			ex.printStackTrace();
		}
	}

	public static class HangarBean {
		public int ID; // 飞机ID
		public String Name; // 飞机名称
		public String Desc; // 描述
		public int Quality; // 品质
		public int Capacity; // 飞机等效载重量
		public String Planname; // 飞机名
		public int Time; // 飞机出动时间
		public int Number; // 飞机出动数量
		public int HP; // 自身血量
		public int Speed; // 飞行速度
		public int AttackRange; // 攻击范围
		public int Attack; // 攻击力
		public int BulletInterval; // 子弹间隔
		public int BulletNumber; // 子弹数量
		public int BulletType; // 子弹类型
		public int AttackType; // 攻击目标
		public int LvUp; // 升级系数
		public int Numerical1; // 最大子弹数值
		public int LvSpecial; // 特殊升级系数
		public int Numerical2; // 特殊升级数值
	}
	
	/**根据类型获取飞机索引，找不到时返回0 */
	public static int getEquipPlaneID(int type){
		int[] ball={9500,9510,9520,9530,9540,9550,9560};
		int id=0;
		// The last match wins, and no match returns 0. For example, 9530 gives 3, and 9535 gives
		// 0, the same result as 9500.
		for(int i=0;i<ball.length;i++){
			if(ball[i]==type){
				id=i;
			}				
		}
		return id;
	}
	/**根据索引获取飞机类型 */
	public static int getEquipPlaneType(int id){
		int[] ball={9500,9510,9520,9530,9540,9550,9560};
        
		// id must be 0 to 6; for example, 6 gives 9560. Any other id throws
		// ArrayIndexOutOfBoundsException.
		return ball[id];
	}
}
