package com.brivavan.user.entity;

import com.brivavan.engine.util.SerializableBean;

/**
 * The account part of a player's data, kept in InterstellarUser_Data.commonUser. An empty
 * user_nick marks a player who has not picked a name yet.
 */
public class CommonUser extends SerializableBean {
	public long user_id;
	public String user_nick = "";
	public int user_avatar;
	/** 金币 */
	public int coin;
	/** 晶体 */
	public int crystal;
	public int exp;
	public long last_login_time;
	public long registertime;
	public int maxWaveCount;
	public int maxWaveSpendTime;
	public int weekMaxWaveCount;
	public int weekMaxWaveSpendTime;
	public int weekWaveRank;
	/** 金属 */
	public int metal;
	/** 能源 */
	public int energy;

	public int getCoin() {
		return coin;
	}

	public long getLast_login_time() {
		return last_login_time;
	}
}
