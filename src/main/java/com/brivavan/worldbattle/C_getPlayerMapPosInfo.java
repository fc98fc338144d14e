/*
 * A request for map position info around a team, limited by scopeNumber.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class C_getPlayerMapPosInfo extends SerializableBean {

	public byte scopeNumber;
	public int teamId;
}
