/*
 * Loads the thruster table from Thruster.bin into static fields, and converts thruster type codes
 * to positions in a fixed five-entry list and back. load must run before datas is read. It reads a
 * column-type header, then a row count, then one ThrusterBean per row.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

/**
 *    引擎(推进器)设定表
 */
public class Engine_Def extends StaticsVariables {

	public static int[] types;
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static ThrusterBean[] datas;

	/**加载Thruster.bin二进制设定表数据*/
	public static void load() {
		String path = Sys.defRoot + "Thruster.bin";
		try {
			DataInputStream dis = Tool.getDataInputStream(path);

			// The header is an int column count followed by one type byte per column. Rows are
			// then decoded in a fixed field order, so the file's columns must match that order
			// exactly.
			types = new int[dis.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = dis.readByte();
			}
			int count = dis.readInt();
			datas = new ThrusterBean[count];
			for (int i = 0; i < count; i++) {
				ThrusterBean key = new ThrusterBean();
				key.ID = dis.readInt();
				key.Name = dis.readUTF();
				key.Desc = dis.readUTF();
				key.Quality = dis.readInt();
				key.DrivePower = dis.readInt();
				key.TurnPower = dis.readInt();
				key.MaxSpeedTime = dis.readInt();
				key.LvUp = dis.readInt();
				key.Numerical1 = dis.readFloat();
				key.LvSpecial = dis.readInt();
				key.Numerical2 = dis.readFloat();
				datas[i] = key;
			}
			dis.close();
		} catch (Exception ex) {
			// Failures are only printed, so datas may be left partly filled, with null slots after
			// the failing row.
			ex.printStackTrace();
		}
	}

	public static class ThrusterBean {
		public int ID; // 序号
		public String Name; // 推进器名称
		public String Desc; // 描述
		public int Quality; // 品质(非稀有颜色)
		public int DrivePower; // 加速能力
		public int TurnPower; // 掉头能力
		public int MaxSpeedTime; // 最大速度时间
		public int LvUp; // 升级系数
		public float Numerical1; // 最大速度数值
		public int LvSpecial; // 特殊升级系数
		public float Numerical2; // 特殊数值
	}
	
	/**根据引擎类型获取其在类型表中的索引，找不到时返回0 */
	public static int getEngineID(int Orange){
		int[] legion={4400,4410,4420,4430,4440};
		int id=0;
		// There is no break, so the last match wins. For example, 4420 gives 2, while 4425 matches
		// nothing and also gives 0, the same result as 4400.
		for(int i=0;i<legion.length;i++){
			if(legion[i]==Orange){
				id=i;
			}
		}
		return id;
	}
	/**根据索引获取引擎类型 */
	public static int getEngineType(int id){
		if(id<0){
			return -1;
		}
		int[] legion={4400,4410,4420,4430,4440};

		// id must be 0 to 4; for example, 2 gives 4420. A larger id throws
		// ArrayIndexOutOfBoundsException.
		return legion[id];
	}

	
}
