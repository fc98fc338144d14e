/*
 * Serializable bean carrying one player's join request: nickname, player id, avatar, guild id,
 * combat total and message.
 */
package com.brivavan.legion;

import com.brivavan.engine.util.SerializableBean;

public class AddRequest extends SerializableBean {
	
	public String nickName="";
	public long playerId;
	public int avatar;
	public int guildId;
	public int curTotalCombat;
	public String message="";
	
}
