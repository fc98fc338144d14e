/*
 * Loads ShipUpgrade.bin into static rows, each holding a ship ID, six Suipian values, three
 * Material/Number pairs and gold, time and repair figures, and maps a numeric ID to a ship ID by
 * arithmetic. load() reads a byte type-code header, then a row count, then nineteen ints per row.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class PieceSynthesis_Def extends StaticsVariables {
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static int[] types;
	public static ShipUpgradeBean[] datas;

	public static void load() {
		String file = Sys.defRoot + "ShipUpgrade.bin";
		try {
			DataInputStream in = Tool.getDataInputStream(file);
			types = new int[in.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = in.readByte();
			}
			int _size = in.readInt();
			datas = new ShipUpgradeBean[_size];
			for (int i = 0; i < _size; i++) {
				ShipUpgradeBean _data = new ShipUpgradeBean();
				// There are nineteen readInt calls per row, in the file's column order; any
				// mismatch with the file shifts every later value.
				_data.ShipID = in.readInt();
				_data.Suipian1 = in.readInt();
				_data.Suipian2 = in.readInt();
				_data.Suipian3 = in.readInt();
				_data.Suipian4 = in.readInt();
				_data.Suipian5 = in.readInt();
				_data.Suipian6 = in.readInt();
				_data.Material1 = in.readInt();
				_data.Number1 = in.readInt();
				_data.Material2 = in.readInt();
				_data.Number2 = in.readInt();
				_data.Material3 = in.readInt();
				_data.Number3 = in.readInt();
				_data.Gold = in.readInt();
				_data.BaseGold = in.readInt();
				_data.BuildTime = in.readInt();
				_data.RepairTime = in.readInt();
				_data.RepairSpeed = in.readInt();
				_data.MetalRepair = in.readInt();
				datas[i] = _data;
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static int getShipID(int aid) {
		// Subtracts 1000 and divides by 10 with integer truncation: aid 1234 gives 23, aid 1239
		// also gives 23, and aid 995 gives 0 because -5 / 10 truncates toward zero. The method
		// reads no table data, so it does not depend on load having run.
		return (aid - 1000) / 10;
	}

	static public class ShipUpgradeBean {
		public int ShipID;
		public int Suipian1;
		public int Suipian2;
		public int Suipian3;
		public int Suipian4;
		public int Suipian5;
		public int Suipian6;
		public int Material1;
		public int Number1;
		public int Material2;
		public int Number2;
		public int Material3;
		public int Number3;
		public int Gold;
		public int BaseGold;
		public int BuildTime;
		public int RepairTime;
		public int RepairSpeed;
		public int MetalRepair;
	}
}
