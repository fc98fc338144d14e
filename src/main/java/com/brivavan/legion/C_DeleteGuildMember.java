/*
 * Serializable bean carrying the player id of one guild member.
 */
package com.brivavan.legion;

import com.brivavan.engine.util.SerializableBean;

public class C_DeleteGuildMember extends SerializableBean {
	
	public long playerId;
}
