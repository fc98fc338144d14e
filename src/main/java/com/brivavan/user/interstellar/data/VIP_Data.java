/*
 * VIP state: the total of recharged crystals plus 20 claim flags, one per item index; init zeroes
 * the total and clears every flag.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

public class VIP_Data extends SerializableBean{
	public int rechargeCrystalNum;//充值的晶体数
	public boolean isGetVipItem[];//领取了对应的VIP道具


	public VIP_Data() {
		isGetVipItem = new boolean[20];
		init();
	}

	public void init() {
		this.rechargeCrystalNum = 0;

		for (int i = 0; i < isGetVipItem.length; i++) {
			isGetVipItem[i] = false;
		}
	}

	public int getRechargeCrystalNum() {
		return rechargeCrystalNum;
	}

	public boolean[] getIsGetVipItem() {
		return isGetVipItem;
	}

}
