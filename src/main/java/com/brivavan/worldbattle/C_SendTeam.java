/*
 * A request to send a team to a target coordinate.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class C_SendTeam extends SerializableBean{
	public Coordinate target = new Coordinate();
	public byte teamId;
}
