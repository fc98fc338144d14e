package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

/**
 * A reward of itemNum items of the item (wangrui id) itemId. Sent both as a bean and inside JSON.
 */
public class ItemReward extends SerializableBean {
	public int itemId;
	public int itemNum;

	public ItemReward() {
	}

	public ItemReward(int itemId, int itemNum) {
		this.itemId = itemId;
		this.itemNum = itemNum;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public int getItemNum() {
		return itemNum;
	}

	public void setItemNum(int itemNum) {
		this.itemNum = itemNum;
	}
}
