/*
 * Loads the shield table from Shield.bin into static fields, and converts shield type codes to
 * positions in a fixed five-entry list and back. load reads a column-type header and a row count,
 * then one ShieldBean of ten fields per row in a fixed order.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

/**
 *    护盾设定表
 */
public class Guard_Def extends StaticsVariables {
    /**各列的数据类型*/
	public static int[] types;
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static ShieldBean[] datas;

	public static void load() {
		String path = Sys.defRoot + "Shield.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(path);

			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int count = dis.readInt();
			datas = new ShieldBean[count];
			for (int i = 0; i < count; i++) {
				ShieldBean key = new ShieldBean();
				key.ID = dis.readInt();
				key.Name = dis.readUTF();
				key.Desc = dis.readUTF();
				key.Quality = dis.readInt();
				key.HP = dis.readInt();
				key.interval = dis.readInt();
				key.LvUp = dis.readInt();
				key.Numerical1 = dis.readInt();
				key.LvSpecial = dis.readInt();
				key.Numerical2 = dis.readInt();
				datas[i] = key;
			}
			dis.close();
		} catch (Exception ex) {
			// Failures are only printed, so datas may be left partly filled.
			ex.printStackTrace();
		}
	}

	public static class ShieldBean {
		public int ID; // 序号
		public String Name; // 护罩名称
		public String Desc; // 描述
		public int Quality; // 品质
		public int HP; // 护甲值
		public int interval; // 恢复间隔
		public int LvUp; // 升级系数
		public int Numerical1; // 最大恢复值
		public int LvSpecial; // 特殊升级系数
		public int Numerical2; // 特殊升级数值
	}
	
	/**根据类型获取护盾索引，找不到时返回0 */
	public static int getGuardID(int Type){
		// This local array shadows the static types field that holds the column codes, and that
		// field stays untouched.
		int[] types={4000,4010,4020,4030,4040};
		int id=0;
		// The last match wins. For example, 4030 gives 3, and an unlisted code such as 4035 gives
		// 0.
		for(int i=0;i<types.length;i++){
			if(types[i]==Type){
				id=i;
			}
		}
		return id;
	}
	/**根据索引获取护盾类型 */
	public static int getGuardType(int Id){
		int[] types={4000,4010,4020,4030,4040};
		// Id must be 0 to 4; for example, 1 gives 4010. Any other Id throws
		// ArrayIndexOutOfBoundsException.
		return types[Id];
	}

}
