/*
 * Serializable mall price table laid out as eight parallel slots. Slots 0 to 4 hold a dollar
 * price, crystal count and bonus value with -1 in the gold arrays, and slots 5 to 7 hold the
 * reverse.
 */
package com.brivavan.user.serverMessage;

import com.brivavan.engine.util.SerializableBean;

public class S_MallValue extends SerializableBean {
	public float[] crystalDollar;
	public int[] crystalNumNew;
	public int[] crystalAddBili;
	// 购买虚拟币的虚拟币单价
	public int[] goldPrice;
	public int[] goldNum;
	public int[] goldAddBili;
	public S_MallValue() {
		// For example, slot 1 reads 4.99, 330 and 10, and slot 6 reads price 330, gold 181500 and
		// bonus 10.
		this.crystalDollar = new float[] { 0.99f, 4.99f, 14.99f, 49.99f, 99.99f, -1f, -1f, -1f };
		this.crystalNumNew = new int[] { 60, 330, 1080, 3900, 8400, -1, -1, -1 };
		this.crystalAddBili = new int[] { 0, 10, 20, 30, 40, -1, -1, -1 };
		this.goldPrice = new int[] { -1, -1, -1, -1, -1, 60, 330, 1080 };
		this.goldNum = new int[] { -1, -1, -1, -1, -1, 30000, 181500, 702000 };
		this.goldAddBili = new int[] { -1, -1, -1, -1, -1, 0, 10, 30 };
	}
}
