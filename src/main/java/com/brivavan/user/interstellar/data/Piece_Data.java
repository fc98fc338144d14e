/*
 * Holds a fixed table of 100 integer counts, all starting at zero, handed out as the live array.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

public class Piece_Data extends SerializableBean{
	public int ID;
	public int[] pieceNum;

	public Piece_Data() {
		pieceNum = new int[100];
		init();
	}

	public int[] getPieceNum() {
		return pieceNum;
	}

	public void init() {

	}
}
