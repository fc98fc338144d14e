/*
 * Repair entry pairing a storage card index with a finish time.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

public class ShipRepairTime extends SerializableBean {
	public int storageCardIndex;
	public long finishTime;
}
