package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

/**
 * 波次排行榜
 */
public class WaveRankInfo extends SerializableBean {
	/**
	 * user_nick starts empty, not null; completion_time and the counts start at zero.
	 */
	public String user_nick="";
	public int user_avatar;
	public long user_id;
	public long completion_time;
	public int rankLv;

	public int curTotalCaptain;
	public int curTotalCombat;
	public int wave_count;
}
