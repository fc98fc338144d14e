/*
 * Serializable bean carrying a requesting player's id, an agree or refuse flag and a guild id.
 */
package com.brivavan.legion;

import com.brivavan.engine.util.SerializableBean;

public class C_HandleAddRequest extends SerializableBean {
	
	public long requestPlayerId;
	public boolean agree;
	public int guildId;
}
