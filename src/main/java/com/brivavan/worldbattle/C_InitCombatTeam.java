/*
 * A relay message carrying a team id and the current server time.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

/**只中转，用以存serverDate到对面*/
public class C_InitCombatTeam extends SerializableBean{
	public long curServerDate;
	public byte teamId;
}
