/*
 * Tracks completion and rewards for daily tasks and one-time tasks stored in a player's SaveData.
 * The counter methods first raise a per-day or lifetime stat in saveData.userData, then call
 * refreshTask for the matching daily type. refreshTask re-checks each slot with isFinishDaylyTask
 * and moves UNFINISHED slots to FINISHED. Daily state lives in two arrays that share a slot index:
 * dailyTasks holds definition ids and dailyTaskState holds the state. Claiming a daily reward
 * grants items through UserBiz and marks its slots REWARDED. One-time tasks store only the set of
 * claimed ids, and getOnceTaskState works out their state fresh on every call.
 */
package com.brivavan.user.interstellar.biz;

import com.brivavan.user.interstellar.Statics.ItemManager;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.def.Rank_Def;
import com.brivavan.user.interstellar.def.TaskLogDayly_Def.TaskLogDaylyBean;
import com.brivavan.user.interstellar.def.TaskLogOnce_Def.TaskLogOnceBean;
import com.brivavan.user.interstellar.def.VipInfo_Def;

/*
 * 任务系统
 */
public class TaskBiz {

	/**
	 * Rewardable only when the task is finished and no daily slot holding its WangRuiID is REWARDED.
	 * A null definition is never rewardable.
	 */
	public static boolean canRewardDaylyTask(SaveData saveData, TaskLogDaylyBean daylyTaskDef) {
		if (daylyTaskDef == null) {
			return false;
		}
		// Completion is worked out again from the counters, not read from dailyTaskState, so a
		// slot still marked UNFINISHED passes here once its counter meets TaskNum.
		if (!isFinishDaylyTask(saveData, daylyTaskDef)) {
			return false;
		}
		for (int dailyTaskId = 0; dailyTaskId < saveData.taskData.dailyTasks.length; dailyTaskId++) {
			if (saveData.taskData.dailyTasks[dailyTaskId] == daylyTaskDef.WangRuiID
					&& saveData.taskData.dailyTaskState[dailyTaskId] == TaskState.REWARDED) {
				return false;
			}
		}
		return true;
	}

	/** 判断每日是否完成 */
	public static boolean isFinishDaylyTask(SaveData saveData, TaskLogDaylyBean daylyTaskDef) {
		if (daylyTaskDef == null) {
			return false;
		}
		// Each case compares one counter with TaskNum using >=, so a TaskNum of 0 is met at once;
		// a type with no case falls through to false.
		switch (daylyTaskDef.DaylyType) {// 需要统计数据的
		case DaylyTaskType.LOGIN: {
			// Login tasks need no counter: they count as finished whenever they are checked.
			return true;
		}
		case DaylyTaskType.PVP: {
			return saveData.userData.getDailyWinPVPNum() >= daylyTaskDef.TaskNum;
		}
		case DaylyTaskType.MISSION_WIN: {
			return saveData.userData.getDailyWinOrdinaryMissionNum() >= daylyTaskDef.TaskNum;
		}
		case DaylyTaskType.ENDLESS: {
			return saveData.userData.getDailyMaxWaveCount() >= daylyTaskDef.TaskNum;
		}
		case DaylyTaskType.TREASURE: {
			// Sums the entries for every treasure mission type, so plays of any type count; for
			// example, entries 2, 0 and 1 give 3.
			int missionAllNum = 0;
			for (int num : saveData.userData.dailyPlayTreasureMissionNum) {
				missionAllNum += num;
			}
			return missionAllNum >= daylyTaskDef.TaskNum;
		}
		case DaylyTaskType.seeEnemyNum: {
			//查看Z个敌方星球
			return saveData.userData.dailyMapSeeEnemyPlanet.size() >= daylyTaskDef.TaskNum;
		}
		case DaylyTaskType.destroyEnemyCount: {
			//消灭Z个匪军矿区
			return saveData.userData.dailyMapWinEnemyNum >= daylyTaskDef.TaskNum;
		}
		case DaylyTaskType.inCellTotalNum: {
			//矿区采集Z分钟
			int inTimeMin = (int) (saveData.userData.dailyMapInTime / 1000 / 60);
			return inTimeMin >= daylyTaskDef.TaskNum;
		}
		default:
			break;
		}
		return false;
	}

	/** 每日矿区统计 */
	public static void addDailyMapWinEnemyNum(SaveData saveData) {
		saveData.userData.dailyMapWinEnemyNum++;
		// The counter is raised before the refresh because refreshTask reads the new value.
		refreshTask(saveData, DaylyTaskType.destroyEnemyCount);
	}

	/** 每日矿区统计 */
	public static void addDailyMapInTime(SaveData saveData, long inTime) {
		saveData.userData.dailyMapInTime += inTime;
		refreshTask(saveData, DaylyTaskType.inCellTotalNum);
	}

	/** 每日矿区统计 */
	public static void addDailyMapSeeEnemyPlanetNum(SaveData saveData, int curGalaxyModelId, int sysSecPos, int pos) {
		// Builds a key such as "3_12_5" for galaxy 3, sector 12, position 5; the list works as a
		// set, so seeing the same planet again does not raise the count.
		String pl = curGalaxyModelId + "_" + sysSecPos + "_" + pos;
		if (!saveData.userData.dailyMapSeeEnemyPlanet.contains(pl)) {
			saveData.userData.dailyMapSeeEnemyPlanet.add(pl);
		}
		// Runs even for a planet already seen, which does no harm because a state never moves
		// backward.
		refreshTask(saveData, DaylyTaskType.seeEnemyNum);
	}

	/** 刷新任务 */
	public static void refreshTask(SaveData saveData, int taskType) {
		// dailyTaskState is read with the same index as dailyTasks, so it must be at least as
		// long.
		for (int dailyTaskId = 0; dailyTaskId < saveData.taskData.dailyTasks.length; dailyTaskId++) {
			TaskLogDaylyBean daylyTaskDef = ItemManager.getTaskLogDaylyBean(saveData.taskData.dailyTasks[dailyTaskId]);
			// A slot is skipped if its id has no definition or if the definition belongs to
			// another type.
			if (daylyTaskDef == null || daylyTaskDef.DaylyType != taskType) {
				continue;
			}
			// Only UNFINISHED slots move forward; FINISHED and REWARDED slots are left alone.
			if (saveData.taskData.dailyTaskState[dailyTaskId] != TaskState.UNFINISHED) {
				continue;
			}
			if (isFinishDaylyTask(saveData, daylyTaskDef)) {
				saveData.taskData.dailyTaskState[dailyTaskId] = TaskState.FINISHED;
			}
		}
	}

	/** 关卡通关 */
	public static void seCurrentPassMission(SaveData saveData, int missionId) {
		// Keeps the highest mission id reached, so replaying an earlier mission never lowers it;
		// MISSION_PASS one-time tasks compare against this value.
		if (saveData.userData.currentPassMission < missionId) {
			saveData.userData.currentPassMission = missionId;
		}
	}

	/** 完成每日主线关卡 */
	public static void addDailyFinishOrdinaryMissionNum(SaveData saveData) {
		// No refresh follows, and no daily type in this class reads dailyFinishOrdinaryMissionNum.
		saveData.userData.dailyFinishOrdinaryMissionNum++;
		saveData.userData.playOrdinaryMissionNum++;// 历史完成试炼
	}

	/** 胜利每日竞技数 */
	public static void addDailyWinPVPNum(SaveData saveData) {
		saveData.userData.dailyWinPVPNum++;
		saveData.userData.pvpWinCount++;// 历史竞技A赢X次X
		refreshTask(saveData, DaylyTaskType.PVP);
	}

	/** 胜利每日主线关卡数 */
	public static void addDailyWinOrdinaryMissionNum(SaveData saveData) {
		saveData.userData.dailyWinOrdinaryMissionNum++;
		saveData.userData.MissionModeWinCount++;// 历史绿色关卡完成A次X
		refreshTask(saveData, DaylyTaskType.MISSION_WIN);
	}

	/** 无尽中的每日次数和时间统计 */
	public static void setDailyPlayEndlessCount(SaveData saveData, int waveCount, int totalTime) {
		// The daily best only ever goes up; ENDLESS daily tasks compare against it.
		if (waveCount > saveData.userData.dailyMaxWaveCount) {
			saveData.userData.dailyMaxWaveCount = waveCount;
		}
		// The record follows this rule: more waves replace it together with the new time, and an
		// equal wave count keeps the shorter time. For example, with a record of 10 waves in 300,
		// a run of 10 waves in 250 sets 250, and a run of 9 waves changes nothing.
		if (waveCount > saveData.userData.commonUser.maxWaveCount) {// 每天自动数据也在这里
			saveData.userData.commonUser.maxWaveCount = waveCount;
			saveData.userData.commonUser.maxWaveSpendTime = totalTime;
		} else if (waveCount == saveData.userData.commonUser.maxWaveCount) {
			if (totalTime < saveData.userData.commonUser.maxWaveSpendTime) {
				saveData.userData.commonUser.maxWaveSpendTime = totalTime;
			}
		}
		refreshTask(saveData, DaylyTaskType.ENDLESS);

		// The weekly record follows the same rule after the refresh; ENDLESS completion reads only
		// the daily maximum, so this order does not affect task state.
		if (waveCount > saveData.userData.commonUser.weekMaxWaveCount) {// 每天自动数据也在这里
			saveData.userData.commonUser.weekMaxWaveCount = waveCount;
			saveData.userData.commonUser.weekMaxWaveSpendTime = totalTime;
		} else if (waveCount == saveData.userData.commonUser.weekMaxWaveCount) {
			if (totalTime < saveData.userData.commonUser.weekMaxWaveSpendTime) {
				saveData.userData.commonUser.weekMaxWaveSpendTime = totalTime;
			}
		}
	}

	/** 挖矿次数统计 */
	public static void addDailyPlayTreasureMissionNum(SaveData saveData, int missionType) {
		// missionType indexes a 21-entry array, so it must be between 0 and 20.
		saveData.userData.dailyPlayTreasureMissionNum[missionType]++;
		refreshTask(saveData, DaylyTaskType.TREASURE);
	}

	/** 胜利竞技数 */
	public static void addWinPVPNum(SaveData saveData) {
		// Only the lifetime count changes here; unlike addDailyWinPVPNum, no daily counter is
		// raised and no task is refreshed.
		saveData.userData.pvpWinCount++;// 历史竞技A赢X次X
	}

	/** 每日任务奖励 */
	public static void getDaylyTaskReward(SaveData saveData, TaskLogDaylyBean daylyTaskDef) {
		if (daylyTaskDef == null) {
			return;
		}
		//特殊任务的处理
		if (daylyTaskDef.WangRuiID == 2020000) {
			//根据VIP等级发放奖励
			if (saveData.userData.getVipLv() >= 1) {
				// The VipInfo_Def row is the VIP level minus one. At VIP 4 the code reads datas[3]
				// and gives both grants; VIP 1 to 3 gives only the first, and VIP 0 gives nothing.
				UserBiz.addItemByWangRuiId(saveData, 1040001, VipInfo_Def.datas[saveData.userData.getVipLv() - 1].DescNum2);
			}
			if (saveData.userData.getVipLv() >= 4) {
				UserBiz.addItemByWangRuiId(saveData, 1040010, VipInfo_Def.datas[saveData.userData.getVipLv() - 1].DescNum4);
			}
		} else {
			// This method does not check completion or an earlier claim, so calling it twice
			// grants the items twice.
			UserBiz.addItemByWangRuiId(saveData, daylyTaskDef.GainItemID, daylyTaskDef.GainNum);
		}

		// 设置任务已经领取
		for (int dailyTaskId = 0; dailyTaskId < saveData.taskData.dailyTasks.length; dailyTaskId++) {
			// Every slot holding this id is marked, to match the any-slot check in
			// canRewardDaylyTask.
			if (saveData.taskData.dailyTasks[dailyTaskId] == daylyTaskDef.WangRuiID) {
				saveData.taskData.dailyTaskState[dailyTaskId] = TaskState.REWARDED;
			}
		}
	}

	/** 一次性奖励 */
	public static void getOnceTaskReward(SaveData saveData, TaskLogOnceBean onceTaskDef) {
		if (onceTaskDef == null) {
			return;
		}
		// Items are granted on every call; only the record of the id is kept free of duplicates.
		UserBiz.addItemByWangRuiId(saveData, onceTaskDef.GainItemID, onceTaskDef.GainNum);
		if (!saveData.taskData.onceTaskRewarded.contains(onceTaskDef.WangRuiID)) {
			saveData.taskData.onceTaskRewarded.add(onceTaskDef.WangRuiID);
		}
	}

	/**
	 * 获取状态
	 */
	public static int getOnceTaskState(SaveData saveData, int wangruiId) {
		// The VIP check runs first, so a task already claimed still reports VIP_LV_LOW while vipLv
		// is below VIPOnly.
		if (ItemManager.getTaskLogOnceBean(wangruiId).VIPOnly > saveData.userData.vipLv) {
			return TaskState.VIP_LV_LOW;
		}
		if (saveData.taskData.onceTaskRewarded.contains(wangruiId)) {
			return TaskState.REWARDED;
		}
		if (isFinishOnceTask(saveData, ItemManager.getTaskLogOnceBean(wangruiId))) {
			return TaskState.FINISHED;
		}
		return TaskState.UNFINISHED;
	}

	/** 判断一次性是否完成 */
	public static boolean isFinishOnceTask(SaveData saveData, TaskLogOnceBean onceTaskDef) {
		if (onceTaskDef == null) {
			return false;
		}
		switch (onceTaskDef.TaskType) {
		case OnceTaskType.MISSION_PASS: {// 主线关卡
			return saveData.userData.currentPassMission >= onceTaskDef.TaskNum;
		}
		case OnceTaskType.ENDLESS_INSIST_COUNT: {// 无尽坚持次数
			return saveData.userData.getMaxWaveCount() >= onceTaskDef.TaskNum;
		}
		case OnceTaskType.STAR_GET_NUMBER: {// 获得星星数量
			return saveData.userData.starCount >= onceTaskDef.TaskNum;
		}
		case OnceTaskType.RANK_LV: {// 军衔等级
			// rankLv is used as an index into Rank_Def.datas, and that row's LV is what gets
			// compared.
			return Rank_Def.datas[saveData.rankData.rankLv].LV >= onceTaskDef.TaskNum;
		}
		case OnceTaskType.PVP_RANK: {// 竞技排名限制
			// A rank of 0 or below counts as unranked. A lower rank is better, so rank 50 meets a
			// TaskNum of 100, while the default 999999 meets only a TaskNum at least that large.
			if (saveData.userData.getPvpRank() <= 0) {
				return false;
			} else {
				return saveData.userData.getPvpRank() <= onceTaskDef.TaskNum;
			}
		}
		case OnceTaskType.MISSION_MODE_COUNT: {// 完成主线次数
			return saveData.userData.MissionModeWinCount >= onceTaskDef.TaskNum;
		}
		case OnceTaskType.PVP_WIN_COUNT: {// 竞技胜利次数
			return saveData.userData.pvpWinCount >= onceTaskDef.TaskNum;
		}
		}
		// A task type with no case is never finished.
		return false;
	}

	public class DaylyTaskType {
		/** 登录 */
		public static final int LOGIN = 0;
		/** pvp获胜 */
		public static final int PVP = 1;
		/** 主线完成次数 */
		public static final int MISSION_WIN = 2;
		/** 无尽方式 */
		public static final int ENDLESS = 3;
		/** 矿场采集 */
		public static final int TREASURE = 4;
		/** 消灭Z个匪军矿区 */
		public static final int destroyEnemyCount = 7;
		/** 矿区采集Z分钟 */
		public static final int inCellTotalNum = 8;
		/** 查看Z个敌方星球 */
		public static final int seeEnemyNum = 9;

	}

	public class OnceTaskType {
		/** 主线关卡 */
		public static final int MISSION_PASS = 1;
		/** 无尽坚持次数 */
		public static final int ENDLESS_INSIST_COUNT = 2;
		/** 获得星星数量 */
		public static final int STAR_GET_NUMBER = 3;
		/** 军衔等级 */
		public static final int RANK_LV = 4;
		/** 竞技排名限制 */
		public static final int PVP_RANK = 5;
		/** 完成主线次数 */
		public static final int MISSION_MODE_COUNT = 6;
		/** 竞技胜绩 */
		public static final int PVP_WIN_COUNT = 7;

	}

	/**
	 * These byte values are stored in dailyTaskState; VIP_LV_LOW is only returned by
	 * getOnceTaskState and never stored.
	 */
	public class TaskState {
		/** 未完成 */
		public static final byte UNFINISHED = 0;
		/** 未领取 */
		public static final byte FINISHED = 1;
		/** 已领取 */
		public static final byte REWARDED = 2;
		/** vip不足 */
		public static final byte VIP_LV_LOW = 3;
	}
}
