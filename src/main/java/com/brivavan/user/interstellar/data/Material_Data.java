/*
 * Holds owned counts for 25 materials, indexed by material number; init does nothing.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

public class Material_Data extends SerializableBean {

	/** 拥有的材质的个数 */
	public int[] materialNum;

	public Material_Data() {
		// 25个材料
		materialNum = new int[25];
		init();
	}

	public int[] getMaterialNum() {
		// Returns the array itself, so any change a caller makes alters the stored counts.
		return materialNum;
	}

	public void init() {
	}
}
