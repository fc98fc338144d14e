/*
 * A reward made of three ints: a type, a kind and an amount. It extends SerializableBean and
 * exposes the values through getters.
 */
package com.brivavan.user.interstellar.Statics;

import com.brivavan.engine.util.SerializableBean;

public class Reward extends SerializableBean {

	public int rewardType;
	// 材料的种类
	public int rewardKind;
	// 材料给的数量
	public int rewardNUM;

	public Reward() {

	}

	public Reward(int rewardType, int rewardKind, int rewardNUM) {
		this.rewardType = rewardType;
		this.rewardKind = rewardKind;
		this.rewardNUM = rewardNUM;
	}

	public int getRewardType() {
		return rewardType;
	}

	public int getRewardKind() {
		return rewardKind;
	}

	public int getRewardNUM() {
		return rewardNUM;
	}

}
