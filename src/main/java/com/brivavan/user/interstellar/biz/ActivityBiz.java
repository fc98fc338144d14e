/*
 * Keeps per-user activity progress in the save's activetyDatas list and turns it into a claim
 * state: the add methods raise curValue, getActivetyState compares it with the notice's target and
 * stores the result, and rewardActivityAward grants items and marks the entry finished. States use
 * the ActivityState constants 0, 1 and 2. Entries are matched by activity id, by type, or by type
 * 6 with a mission id, and only the first match in list order is touched.
 */
package com.brivavan.user.interstellar.biz;

import com.brivavan.user.client.interstellar.Affiche;
import com.brivavan.user.client.interstellar.ItemReward;
import com.brivavan.user.interstellar.data.ActivityData;
import com.brivavan.user.interstellar.data.SaveData;

import java.util.ArrayList;

public class ActivityBiz {
	
	/**
	 * Plain int constants for ActivityData.state; finish (2) is sticky in getActivetyState, while
	 * 0 and 1 are recomputed on each call.
	 */
	public class ActivityState {
		public static final int finish = 2;
		public static final int can = 1;
		public static final int can_not = 0;
	}
	
	/**
	 * 检查活动状态
	 * @param affiche
	 * @param save
	 * @return
	 */
	public static int getActivetyState(Affiche affiche, SaveData save) {
		ArrayList<ActivityData> list = save.userData.activetyDatas;
		for (ActivityData data : list) {
			// Only the first entry whose activityId equals the notice id decides the result; later
			// duplicates are never read.
			if (affiche.id != data.activityId) {
				continue;
			}
			if (data.state == ActivityState.finish) {
				return ActivityState.finish;
			}
			// The computed state is written back into the entry, so this query also updates the
			// save; for example, curValue 5 against a target of 5 stores and returns can (1).
			if (data.curValue >= affiche.getSatisfactValue()) {
				// 如果已达成
				data.state = ActivityState.can;
			} else {
				// 如果未达成
				data.state = ActivityState.can_not;
			}
			return data.state;
		}
		// An activity with no entry in the save reports can_not rather than failing.
		return ActivityState.can_not;
	}
	
	
	/**
	 * 领取奖励
	 * @param affiche
	 * @param save
	 */
	public static void rewardActivityAward(Affiche affiche, SaveData save) {
		// Items are granted before the state changes, and no state check happens here, so callers
		// decide whether the claim is allowed.
		for (ItemReward reward : affiche.getRewardItems()) {
			UserBiz.addItemByWangRuiId(save, reward.getItemId(), reward.getItemNum());
		}
		
		// 改变当前活动状态
		ArrayList<ActivityData> list = save.userData.activetyDatas;
		for (ActivityData data : list) {
		    // Only the first entry with the matching id becomes finish; without an entry, rewards
		    // are still granted and nothing is marked.
		    if(data.activityId == affiche.id){
		        data.state = ActivityState.finish;
		        break;
		    }
		}
	}
	
	
	/**
	 * 增加活动值
	 * @param save
	 * @param activityType
	 * @param value
	 */
	static void addActivityValue(SaveData save, int activityType, int value) {
		// 只处理类型 2 和 1 的活动
		if (activityType != 2 && activityType != 1) {
			// Other activity types are ignored without error.
			return;
		}
		ActivityData result = null;
		ArrayList<ActivityData> list = save.userData.activetyDatas;
		for (ActivityData data : list) {
			if (data.activityType != activityType) {
				continue;
			}
			// Only the first entry of the given type receives the value, even if several share it.
			result = data;
			break;
		}
		if (result == null) {
			return;
		}
		result.curValue += value;
	}
	
	
	/**
	 * 增加活动值(任务类型 活动值)
	 * @param save
	 * @param missionId
	 * @param value
	 */
	public static void addMissionActivityValue(SaveData save, int missionId, int value) {
		ActivityData result = null;
		ArrayList<ActivityData> list = save.userData.activetyDatas;
		for (ActivityData data : list) {
			// 类型 6 为任务类活动
			if (data.activityType != 6 || data.param != missionId) {
				continue;
			}
			result = data;
			break;
		}
		if (result == null) {
			return;
		}
		result.curValue += value;
	}
}
