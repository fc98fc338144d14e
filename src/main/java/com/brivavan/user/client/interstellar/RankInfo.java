/*
 * PVP ranking entry: nick, avatar and player id, win count and rank, challenge count, captain and
 * ship counts, combat total, last login time, rank level, skill points and rank experience.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

public class RankInfo extends SerializableBean {
	public String user_nick;
	public int user_avatar;
	public long user_id;
	public int pvpWinCount;
	public int pvp_rank;

	public int num_挑战;

	public int maxCaptain;
	public int maxShipNum;
	public int curShipNum;
	public int curTotalCaptain;
	public int curTotalCombat;
	public long last_login_time;

	public int rankLv;
	public int skillPoint;
	public int rankExp;
}
