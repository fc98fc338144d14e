/*
 * Holds a 400-cell grid in which each cell is -1 when empty, plus ten slot type values that stay 0
 * until set.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

public class Grids_Data extends SerializableBean {

	/** 所有格子，-1为空 */
	public byte[] allGrids;
	/** 10个槽位的类型 */
	public int[] slotType;

	public Grids_Data() {
		allGrids = new byte[400];
		slotType = new int[10];
		init();
	}

	public void init() {
		for (int i = 0; i < allGrids.length; i++)
			allGrids[i] = -1;
	}

	public byte[] getAllGrids() {
		// Returns the array itself, so any change a caller makes is kept here.
		return allGrids;
	}

}
