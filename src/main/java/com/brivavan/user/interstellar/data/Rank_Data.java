/*
 * Tracks rank level, experience, current totals and two caps; the caps are looked up from Rank_Def
 * on every getter call and cached in their fields.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.interstellar.def.Rank_Def;

public class Rank_Data extends SerializableBean{
	public int rankLv;//当前等级
	public int rankExp;//经验值
	public int curTotalCombat;//当前总战力
	public int curTotalCaptain;//当前领队数
	public int maxCaptain;//最大领队数
	public int curShipNum;//当前舰船数
	public int maxShipNum;//最大舰船数

	public Rank_Data() {

		init();
	}

	public void init() {
		rankLv = 0;
		rankExp = 0;

		maxCaptain = 0;
		maxShipNum = 0;
	}

	public int getRankLv() {
		return rankLv;
	}

	public int getRankExp() {
		return rankExp;
	}

	/**
	 * Reads the Lead column for the current rank, so rankLv must be a valid index into
	 * Rank_Def.datas; the field stays 0 from init until this runs.
	 */
	public int getMaxCaptain() {
		maxCaptain = Rank_Def.datas[getRankLv()].Lead;
		return maxCaptain;
	}

	public int getMaxShipNum() {
		maxShipNum = Rank_Def.datas[getRankLv()].Maxmum;
		return maxShipNum;
	}

	public int getCurTotalCombat() {
		return curTotalCombat;
	}

	public int getCurTotalCaptain() {
		return curTotalCaptain;
	}

	public int getCurShipNum() {
		return curShipNum;
	}

	public void setCurShipNum(int curShipNum) {
		this.curShipNum = curShipNum;
	}

}
