/*
 * Loads bullet records from Bullet.bin and maps bullet IDs to data-table IDs through two parallel
 * constant arrays. Each record is an int ID, a UTF name and six ints. BulletID and dataID both
 * have 55 entries and are matched by position, so several bullet IDs can share one data-table ID.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class Bullet_Def extends StaticsVariables {

	// 数据结构类型
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static int[] types;

	// 真实数据
	public static BulletBean[] datas;

	// 载入方法
	public static void load() {
		String path = Sys.defRoot + "Bullet.bin";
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
			datas = new BulletBean[len];
			for (int j = 0; j < datas.length; j++) {
				BulletBean bean = new BulletBean();
				bean.ID = dis.readInt();
				bean.Name = dis.readUTF();
				bean.BulletSpeed = dis.readInt();
				bean.BulletType = dis.readInt();
				bean.BulletRange = dis.readInt();
				bean.FilterYorN = dis.readInt();
				bean.SprIDExp = dis.readInt();
				bean.DieTime=dis.readInt();
				datas[j] = bean;
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 真实数据对象
	public static class BulletBean {
		public int ID;
		public String Name;
		public int BulletSpeed;
		public int BulletType;
		public int BulletRange;
		public int FilterYorN;
		public int SprIDExp;
		public int DieTime;
	}

	/**
	 * Entries must stay aligned with dataID position by position. Adding or removing one here
	 * without the same change there shifts every later mapping.
	 */
	public static final int[] BulletID = new int[] { 3000, 3010, 3020, 3030,
			3040, 3100, 3110, 3120, 3130, 3140, 3150, 3200, 3210, 3220, 3230,
			3240, 3250, 3260, 3261, 3270, 3280, 3290, 3300, 3310, 3320, 3330,
			3340, 3350, 3360, 3370, 3380, 3390, 3400, 3410, 3420, 3430, 3440,
			3450, 3460, 3490, 3700, 3710, 3720, 3730, 3740, 3750, 3780, 3770,
			3760, 3790, 3791, 3500, 3510, 3520, 3530 };
	public static final int[] dataID = new int[] { 0, 0, 0, 1, 2, 3, 3, 3, 4,
			5, 6, 7, 8, 9, 10, 10, 10, 11, 12, 13, 14, 15, 16, 16, 16, 17, 17,
			18, 19, 20, 21, 22, 34, 35, 36, 37, 38, 39, 40, 41, 23, 24, 25, 26,
			27, 28, 29, 30, 31, 32, 33, 42, 43, 44, 45 };

	/**
	 * The parameter hides the static BulletID array, which is why the array is reached through the
	 * class name. The method scans every entry and takes dataID at the matching position: 3030
	 * sits at position 3 and gives 1, while 3000, 3010, 3020 and any unlisted ID all give 0.
	 */
	public static int getBulletID(int BulletID) {
		int bullet_Id = 0;
		for (int i = 0; i < Bullet_Def.BulletID.length; i++) {
			if (Bullet_Def.BulletID[i] == BulletID) {
				bullet_Id = Bullet_Def.dataID[i];
			}
		}
		// 返回bullet数据表的ID
		return bullet_Id;
	}

}
