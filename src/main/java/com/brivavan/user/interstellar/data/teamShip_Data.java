/*
 * Pairs a grid index with a slot ID, both starting at -1.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

public class teamShip_Data extends SerializableBean{
	public short gridIndex = -1;
	public byte slotID = -1;
}
