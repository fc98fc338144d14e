/*
 * Per-mission progress record holding an unlock flag, three star flags and a search-star count;
 * SaveData keeps 21 of them and unlocks only the first.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

public class Mission_Data extends SerializableBean{
	public byte isMissionUnlock;
	public boolean[] missionStar = new boolean[3];
	public int missionSearchStar;

	public Mission_Data() {
		init();
	}

	/**
	 * Clears stars and the search count but leaves isMissionUnlock untouched, so calling init
	 * never relocks a mission.
	 */
	public void init() {
		for (int i = 0; i < missionStar.length; i++) {
			missionStar[i] = false;
		}
		missionSearchStar = 0;
	}

	public byte getIsMissionUnlock() {
		return isMissionUnlock;
	}

	public boolean[] getMissionStar() {
		return missionStar;
	}

	public int getMissionSearchStar() {
		return missionSearchStar;
	}


}
