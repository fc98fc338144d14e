/*
 * A table of 200 byte levels indexed by item definition ID and read by StorageCard_Data.getLevel;
 * setCardLv stores the given array reference itself.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

public class cardLv_Data extends SerializableBean{
	public byte[] cardLv;

	public cardLv_Data() {
		cardLv = new byte[200];
		init();
	}

	public void init() {
		for (int i = 0; i < cardLv.length; i++) {
			cardLv[i] = 0;
		}
	}

	public byte[] getCardLv() {
		return cardLv;
	}

	public void setCardLv(byte[] cardLv) {
		this.cardLv = cardLv;
	}

}
