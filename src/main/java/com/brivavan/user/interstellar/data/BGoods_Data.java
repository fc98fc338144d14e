/*
 * Holds twelve shop entries as goods ids, with -1 meaning empty, and a bought flag for each entry
 * at the same index.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

public class BGoods_Data extends SerializableBean {
	public int[] bGoods;// 商品ID，-1为空
	public boolean[] isBuybGoods;
	public BGoods_Data() {
		bGoods = new int[12];
		isBuybGoods = new boolean[12];
		init();
	}

	/**
	 * Resets every entry to empty and not bought.
	 */
	public void init() {
		for (int i = 0; i < bGoods.length; i++) bGoods[i] = -1;
		for (int i = 0; i < isBuybGoods.length; i++) isBuybGoods[i] = false;
	}
}
