/*
 * Carries a list of DefRewardItem entries, empty rather than null at construction.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class S_GetDefReward extends SerializableBean {
	public ArrayList<DefRewardItem> rewardItems = new ArrayList<DefRewardItem>();
}
