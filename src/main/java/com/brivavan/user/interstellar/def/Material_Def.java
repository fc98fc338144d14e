/*
 * Loads the Material.bin table and answers lookups on it: the localized name and description by
 * array position, and conversion between a position and the row's WangRuiID. load() must have run
 * first, because every getter indexes the static datas array directly and makes no bounds check.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class Material_Def extends StaticsVariables {
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static int[] types;
	public static MaterialBean[] datas;

	public static void load() {
		String file = Sys.defRoot + "Material.bin";
		try {
			DataInputStream in = Tool.getDataInputStream(file);
			types = new int[in.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = in.readByte();
			}
			int _size = in.readInt();
			datas = new MaterialBean[_size];
			for (int i = 0; i < _size; i++) {
				MaterialBean _data = new MaterialBean();
				// Row layout is an int Id, then six UTF strings (name CN, TW, En, then description
				// CN, TW, En), then four ints; the read order must match the file.
				_data.Id = in.readInt();
				_data.NameCN = in.readUTF();
				_data.NameTW = in.readUTF();
				_data.NameEn = in.readUTF();
				_data.DescCN = in.readUTF();
				_data.DescTW = in.readUTF();
				_data.DescEn = in.readUTF();
				_data.Quality = in.readInt();
				_data.PriceType = in.readInt();
				_data.Price = in.readInt();
				_data.WangRuiID = in.readInt();
				datas[i] = _data;
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static public class MaterialBean {
		public int Id;
		public String NameCN;
		public String NameTW;
		public String NameEn;
		public String DescCN;
		public String DescTW;
		public String DescEn;
		public int Quality;
		public int PriceType;
		public int Price;
		public int WangRuiID;

	}

	public static int getMaterialID(int index) {

		return index;
	}

	public static int getMaterialType(int index) {

		return index;
	}

	/**
	 * id here is the row position in datas, not the Id column; getMaterial_ID performs the reverse
	 * mapping.
	 */
	public static int getMaterialWangruiID(int id) {
		return datas[id].WangRuiID;
	}

	public static int getMaterial_ID(int WangruiID) {
		// Linear scan that returns the first matching position, so if two rows share a WangRuiID
		// the later one is never returned; -1 means that no row matches.
		for (int i = 0; i < datas.length; i++) {
			if (datas[i].WangRuiID == WangruiID)
				return i;
		}
		return -1;
	}

	/**
	 * Language 1 selects NameTW, 2 selects NameEn and any other value keeps NameCN; getDes uses
	 * the same mapping for descriptions.
	 */
	public static String getName(int index) {
		String s = datas[index].NameCN;
		switch (Sys.getLan()) {
		case 1:
			s = datas[index].NameTW;
			break;
		case 2:
			s = datas[index].NameEn;
			break;
		}
		return s;
	}

	public static String getDes(int index) {
		String s = datas[index].DescCN;
		switch (Sys.getLan()) {
		case 1:
			s = datas[index].DescTW;
			break;
		case 2:
			s = datas[index].DescEn;
			break;
		}
		return s;
	}
}
