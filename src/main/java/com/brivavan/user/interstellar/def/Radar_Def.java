/*
 * Loads Radar.bin into static RadarBean rows and converts between a radar type value and its
 * position in a fixed list of five type values. Unlike the other tables here, these rows carry a
 * single Name and a single Desc string, plus three float columns read with readFloat.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class Radar_Def extends StaticsVariables {
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static int[] types;
	public static RadarBean[] datas;

	public static void load() {
		String file = Sys.defRoot + "Radar.bin";
		try {
			DataInputStream in = Tool.getDataInputStream(file);
			types = new int[in.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = in.readByte();
			}
			int _size = in.readInt();
			datas = new RadarBean[_size];
			for (int i = 0; i < _size; i++) {
				RadarBean _data = new RadarBean();
				_data.ID = in.readInt();
				_data.Name = in.readUTF();
				_data.Desc = in.readUTF();
				_data.Quality = in.readInt();
				_data.Buff1 = in.readInt();
				_data.AddRange = in.readInt();
				_data.Buff2 = in.readInt();
				// AddAttack, Numerical1 and Numerical2 are four-byte floats in the file; reading
				// them with readInt instead would misinterpret those values.
				_data.AddAttack = in.readFloat();
				_data.LvUp = in.readInt();
				_data.Numerical1 = in.readFloat();
				_data.LvSpecial = in.readInt();
				_data.Numerical2 = in.readFloat();
				datas[i] = _data;
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	static public class RadarBean {
		public int ID;
		public String Name;
		public String Desc;
		public int Quality;//品质
		public int Buff1;
		public int AddRange;
		public int Buff2;
		public float AddAttack;
		public int LvUp;
		public float Numerical1;// 升级效果数值
		public int LvSpecial;
		public float Numerical2;
	}

	public static int getRadarID(int radarType) {
		// Returns the position of radarType in the list; for example, 4220 gives 2. A value that
		// is not in the list leaves temp at 0, the same result that 4200 gives.
		int temp = 0;
		int[] allRadar = new int[] { 4200, 4210, 4220, 4230, 4240 };
		for (int i = 0; i < allRadar.length; i++) {
			if (allRadar[i] == radarType)
				temp = i;

		}
		return temp;
	}

	public static int getRadarType(int radarID) {
		// Reverse of getRadarID: radarID 3 gives 4230. Only 0 to 4 are valid, and a larger or
		// negative value throws ArrayIndexOutOfBoundsException.
		int[] allRadar = new int[] { 4200, 4210, 4220, 4230, 4240 };
		return allRadar[radarID];
	}
}
