/*
 * Loads the Shipsuipian.bin table and answers questions about its rows grouped by ship type: which
 * row positions share a type, how many rows share it and how many of those the player holds.
 * getShipType turns a row into a ship type through AllShip_Def, using the row's ShipID, and the
 * grouping methods call it for every row on each call. getPieceNum and getHavePieceTypeNum read a
 * SaveData piece-count array indexed by the same row positions, so that array and datas must line
 * up.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.data.SaveData;

import java.io.DataInputStream;

public class Piece_def extends StaticsVariables {
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;

	public static int[] types;
	public static ShipsuipianBean[] datas;

	public static void load() {
		String file = Sys.defRoot + "Shipsuipian.bin";
		try {
			DataInputStream in = Tool.getDataInputStream(file);
			types = new int[in.readInt()];
			for (int i = 0; i < types.length; i++) {
				types[i] = in.readByte();
			}
			int _size = in.readInt();
			datas = new ShipsuipianBean[_size];
			for (int i = 0; i < _size; i++) {
				ShipsuipianBean _data = new ShipsuipianBean();
				// Row layout is an int ID, then six UTF strings, then six ints from Quality
				// through Money, read in the file's order.
				_data.ID = in.readInt();
				_data.NameCN = in.readUTF();
				_data.NameTW = in.readUTF();
				_data.NameEn = in.readUTF();
				_data.DescCN = in.readUTF();
				_data.DescTW = in.readUTF();
				_data.DescEn = in.readUTF();
				_data.Quality = in.readInt();
				_data.ShipID = in.readInt();
				_data.Weight = in.readInt();
				_data.WangRuiID = in.readInt();
				_data.Gold = in.readInt();
				_data.Money = in.readInt();
				datas[i] = _data;
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	static public class ShipsuipianBean {
		public int ID;
		public String NameCN;
		public String NameTW;
		public String NameEn;
		public String DescCN;
		public String DescTW;
		public String DescEn;
		public int Quality;
		public int ShipID;
		public int Weight;
		public int WangRuiID;
		public int Gold;
		public int Money;
	}

	/**
	 * This returns the row's WangRuiID despite the method's name; getPieceID maps back from that
	 * value to a position and returns -1 when no row matches.
	 */
	public static int getPieceType(int index) {

		return datas[index].WangRuiID;
	}

	public static int getPieceID(int WangruiID) {
		for (int i = 0; i < datas.length; i++) {
			if (datas[i].WangRuiID == WangruiID)
				return i;
		}
		return -1;
	}

	public static int getShipType(int index) {

		return AllShip_Def.getShipType(datas[index].ShipID);
	}

	public static int[] getShipPieceID(int ShiptypeId) {
		// Matching positions are gathered into ten fixed slots and then copied into an array of
		// exact length, so no more than ten rows may share one ship type. For example, matches at
		// rows 3, 4 and 9 give {3, 4, 9}.
		int[] temp = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		int num = 0;
		for (int i = 0; i < datas.length; i++) {
			if (getShipType(i) == ShiptypeId) {
				temp[num] = i;
				num++;
			}
		}
		int[] pieceid = new int[num];
		for (int i = 0; i < num; i++) {
			pieceid[i] = temp[i];
		}
		return pieceid;
	}

	public static int getPieceTypeNum(int ShiptypeId) {
		int num = 0;
		for (int i = 0; i < datas.length; i++) {
			if (getShipType(i) == ShiptypeId) {
				num++;
			}
		}
		return num;
	}

	public static int getHavePieceTypeNum(int ShiptypeId) {
		// Counts how many of this type's rows have a positive count for the player held in
		// savedata[0]; for example, counts {2, 0, 5} give 2.
		int[] allNum = Piece_def.getPieceNum(savedata[0], ShiptypeId);
		int num = 0;
		for (int i = 0; i < allNum.length; i++) {
			if (allNum[i] > 0) {
				num++;
			}
		}
		return num;
	}

	public static int[] getPieceNum(SaveData CurPlayer, int ShiptypeId) {
		// Repeats the position search from getShipPieceID, then reads each found position from
		// CurPlayer.pieceData.getPieceNum(), so result slot k holds the count for the k-th
		// matching row in datas order.
		int[] temp = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		int num = 0;
		for (int i = 0; i < datas.length; i++) {
			if (getShipType(i) == ShiptypeId) {
				temp[num] = i;
				num++;
			}
		}
		int[] pieceNum = new int[num];
		for (int i = 0; i < pieceNum.length; i++) {
			pieceNum[i] = CurPlayer.pieceData.getPieceNum()[temp[i]];
		}
		return pieceNum;
	}

	/**
	 * Language 1 gives NameTW, 2 gives NameEn and any other value gives NameCN; getDes maps
	 * descriptions the same way.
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
