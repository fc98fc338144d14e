package com.brivavan.user.interstellar.Statics;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class SettlementReward extends SerializableBean {
	public ArrayList<Reward> rewards = new ArrayList<Reward>();
	public boolean[] missionStar;

	/**
	 * The default holds three stars, all false.
	 */
	public SettlementReward() {
		missionStar = new boolean[3];
	}

	/**
	 * Keeps the caller's array itself, not a copy, with no length check. Later changes to that
	 * array therefore show up here.
	 */
	public SettlementReward(boolean[] missionStar) {
		this.missionStar = missionStar;
	}

}
