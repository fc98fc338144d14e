package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.interstellar.data.ActivityData;
import com.brivavan.user.interstellar.data.SaveData;

import java.util.ArrayList;

/**
 * 公告/活动: a notice from the server. Types 1, 2 and 6 are activities whose progress is counted
 * in the player's ActivityData with the same id; type 4 doubles drops and type 5 doubles the drop
 * of mission value.
 */
public class Affiche extends SerializableBean {
	public int id;
	public int type;
	public int value;
	public String title = "";
	public String content = "";
	/** 活动达成所需的值 */
	public int satisfactValue;
	public long begintime;
	public long endtime;
	public ArrayList<ItemReward> rewardItems = new ArrayList<ItemReward>();

	public String getAfficeTitle() {
		return title;
	}

	public String getAfficeContext() {
		return content;
	}

	public int getSatisfactValue() {
		return satisfactValue;
	}

	/**
	 * The progress the player has made in this activity, 0 before any.
	 */
	public int getCurValue(SaveData save) {
		for (ActivityData data : save.userData.activetyDatas) {
			if (data.activityId == id) {
				return data.curValue;
			}
		}
		return 0;
	}

	public ArrayList<ItemReward> getRewardItems() {
		return rewardItems;
	}
}
