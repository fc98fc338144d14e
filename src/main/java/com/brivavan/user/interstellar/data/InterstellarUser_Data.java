/*
 * Holds one player's saved game state. It covers lifetime and daily counters, which TaskBiz raises
 * and compares against task targets, along with item counts, guild and PVP rank data, and
 * settings. Coins, crystals and the endless-mode wave records live in the nested commonUser, and
 * many getters here just read from it.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.entity.CommonUser;

import java.util.ArrayList;

public class InterstellarUser_Data extends SerializableBean {

	/**
	 * Replaced by init, so whatever the constructor assigns here is discarded.
	 */
	public CommonUser commonUser;
	/** 星星数 */
	public int starCount;
	/** 技能点 */
	public int skillPoint = 500;
	/** 当前卡组位置 */
	public byte curSlot;
	/** 每天免费刷新次数 */
	public int freeFreshNum;
	// ------------------------------------------------------VIP系统
	public int vipLv;
	// ------------------------------------------------------

	/** 当前通过的关卡 */
	public int currentPassMission;

	/** 每天完成的主线关卡数量 */
	public int dailyFinishOrdinaryMissionNum;
	/** 每天胜利的PVP次数 */
	public int dailyWinPVPNum;
	/** 当日胜利主线关卡数 */
	public int dailyWinOrdinaryMissionNum;
	/** 当日最多的波次 */
	public int dailyMaxWaveCount;

	/**
	 * Raised one at a time by TaskBiz.addDailyMapWinEnemyNum and compared against
	 * destroyEnemyCount tasks.
	 */
	public int dailyMapWinEnemyNum;

	/**
	 * Sums times added by TaskBiz.addDailyMapInTime; inCellTotalNum tasks read it as milliseconds
	 * and convert it to whole minutes.
	 */
	public int dailyMapInTime;

	/**
	 * Holds distinct "galaxy_sector_position" keys; its size is the count that seeEnemyNum tasks
	 * compare against.
	 */
	public ArrayList<String> dailyMapSeeEnemyPlanet = new ArrayList<>();

	/** 挖矿关卡次数 */
	public int[] dailyPlayTreasureMissionNum = new int[21];

	public int num_白色宝箱;
	public int num_绿色宝箱;
	public int num_蓝色宝箱;
	public int num_紫色宝箱;
	public int num_橙色宝箱;
	/** 科技重置券 */
	public int num_科技重置券;
	/** 黑商刷新券 */
	public int num_黑商刷新券;
	/** 立即修理券 */
	public int num_立即修理券;
	/** 关卡扫荡券 */
	public int num_关卡扫荡券;
	/** 每天免费修理次数 */
	public int num_每天免费修理次数;
	/** 用于刷新免费修理次数 */
	public int num_每天免费修理次数_记录的天;
	/** 当前pve关卡ID */
	public int currDaily;

	/** 历史竞技A赢X次X */
	public int pvpWinCount;
	/** 历史绿色关卡完成A次X */
	public int MissionModeWinCount;
	/** 历史试炼完成次数 */
	public int playOrdinaryMissionNum;

	/**
	 * ActivityData equality uses only activityId, so contains and remove match by id.
	 */
	public ArrayList<ActivityData> activetyDatas = new ArrayList<>();

	public int cheatNum;

	public ArrayList<Integer> serverMailIds = new ArrayList<>();
	/**
	 * Because a lower rank is better, this large default fails any PVP_RANK one-time task whose
	 * TaskNum is smaller.
	 */
	public int pvpRank = 999999;
	public int highPvpRank = 999999;
	/** 军团ID */
	public int guildId;
	/** 军团成员类型 */
	public int guildMemberType;
	/** 荣誉 */
	public int honor;
	/** 军团荣耀 */
	public int honorM;
	/** 上次获取聊天时间戳 */
	public long lastGetChatTime;

	/** 上次获取军团聊天时间戳 */
	public long lastGetGuildChatTime;

	public long lastGetBattleInfoTime;

	/** 随机头像ID/军衔ID */
	public int ranCardID;

	public ArrayList<Integer> codeRewardIds = new ArrayList<>();
	/** 当前宇宙挑战次数 */
	public int num_挑战 = 0;
	/** 行动力 */
	public int actionValue;
	/** 上次结算行动力的时间戳 */
	public long actionLastSettleTime;
	/** 选择pve战斗用的槽位 */
	public byte pveBattleSlot = 0;
	/** 设置自动用最强打PVE */
	public boolean is自动用最强战舰打PVE = true;
	/** 设置主炮自动选标准炮台 */
	public boolean is主炮自动标准 = false;
	/** 最大官衔ID */
	public int maxAfficeID = -1;
	/** 解锁了的编队数量 */
	public int unlockTeamNum = 1;

	/**
	 * commonUser is created here and then replaced by init. The action timestamp starts at the
	 * moment of construction.
	 */
	public InterstellarUser_Data() {
		commonUser = new CommonUser();
		actionLastSettleTime = System.currentTimeMillis();
		init();
	}

	/**
	 * Gives a fresh player 10 coins, 10 crystals and 2 free refreshes; calling it later also
	 * discards the current commonUser.
	 */
	public void init() {
		commonUser = new CommonUser();

		commonUser.coin = 10;
		commonUser.crystal = 10;

		freeFreshNum = 2;
	}

	public int getCurrentPassMission() {
		return currentPassMission;
	}

	/**
	 * The wave record is read from commonUser, where TaskBiz.setDailyPlayEndlessCount keeps it.
	 */
	public int getMaxWaveCount() {
		return commonUser.maxWaveCount;
	}

	public void setMaxWaveCount(int maxWaveCount) {
		commonUser.maxWaveCount = maxWaveCount;
	}

	public int getMaxWaveSpendTime() {
		return commonUser.maxWaveSpendTime;
	}

	public void setMaxWaveSpendTime(int maxWaveSpendTimes) {
		commonUser.maxWaveSpendTime = maxWaveSpendTimes;
	}

	public int getStarCount() {
		return starCount;
	}

	public int getPvpWinCount() {
		return pvpWinCount;
	}

	public int getMissionModeWinCount() {
		return MissionModeWinCount;
	}

	public long getUser_id() {
		return commonUser.user_id;
	}

	public String getUser_nick() {
		return commonUser.user_nick;
	}

	public int getUser_avatar() {
		return commonUser.user_avatar;
	}

	public int getCoin() {
		return commonUser.coin;
	}

	public int getCrystal() {
		return commonUser.crystal;
	}

	public int getExp() {
		return commonUser.exp;
	}

	public long getLast_login_time() {
		return commonUser.last_login_time;
	}

	public int getSkillPoint() {
		return skillPoint;
	}

	public byte getCurSlot() {
		return curSlot;
	}

	public int getFreeFreshNum() {
		return freeFreshNum;
	}

	public int getVipLv() {
		return vipLv;
	}

	public int getDailyFinishOrdinaryMissionNum() {
		return dailyFinishOrdinaryMissionNum;
	}

	public int getDailyWinPVPNum() {
		return dailyWinPVPNum;
	}

	public int getDailyWinOrdinaryMissionNum() {
		return dailyWinOrdinaryMissionNum;
	}

	public int getDailyMaxWaveCount() {
		return dailyMaxWaveCount;
	}

	/**
	 * Returns the array itself, so any change a caller makes alters the stored counts.
	 */
	public int[] getDailyPlayTreasureMissionNum() {
		return dailyPlayTreasureMissionNum;
	}

	public int getNum_白色宝箱() {
		return num_白色宝箱;
	}

	public int getNum_绿色宝箱() {
		return num_绿色宝箱;
	}

	public int getNum_蓝色宝箱() {
		return num_蓝色宝箱;
	}

	public int getNum_紫色宝箱() {
		return num_紫色宝箱;
	}

	public int getNum_橙色宝箱() {
		return num_橙色宝箱;
	}

	public int getNum_科技重置券() {
		return num_科技重置券;
	}

	public int getNum_黑商刷新券() {
		return num_黑商刷新券;
	}

	public int getNum_立即修理券() {
		return num_立即修理券;
	}

	public int getNum_关卡扫荡券() {
		return num_关卡扫荡券;
	}

	/**
	 * Returns the daily free repair count, num_每天免费修理次数.
	 */
	public int getNum_免费修理次数() {
		return num_每天免费修理次数;
	}

	public int getPvpRank() {
		return pvpRank;
	}

	public int getHighPvpRank() {
		return highPvpRank;
	}

	public void setHighPvpRank(int highPvpRank) {
		this.highPvpRank = highPvpRank;
	}

	public int getPlayOrdinaryMissionNum() {
		return playOrdinaryMissionNum;
	}

	public void setPlayOrdinaryMissionNum(int playOrdinaryMissionNum) {
		this.playOrdinaryMissionNum = playOrdinaryMissionNum;
	}

	public int getNum_挑战() {
		return num_挑战;
	}

	public void setNum_挑战(int num_挑战) {
		this.num_挑战 = num_挑战;
	}

	public int getRanCardID() {
		return ranCardID;
	}

	public int getWeekMaxWaveCount() {
		return commonUser.weekMaxWaveCount;
	}

	public int getWeekMaxWaveSpendTime() {
		return commonUser.weekMaxWaveSpendTime;
	}

	public int getWeekWaveRank() {
		return commonUser.weekWaveRank;
	}

	public byte getPveBattleSlot() {
		return pveBattleSlot;
	}

	public int getGuildId() {
		return guildId;
	}

}
