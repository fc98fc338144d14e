/*
 * A timed composition entry holding a ship ID, a remaining time that starts at -10000 rather than
 * 0, and a start date kept as a long.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

public class Time_Compose_Data extends SerializableBean{

	public int shipID;
	public int remainTime;
	public long startComposeDate;
	public Time_Compose_Data() {
		remainTime = -10000;
	}

	public int getShipID() {
		return shipID;
	}

	public int getRemainTime() {
		return remainTime;
	}

	public long getStartComposeDate() {
		return startComposeDate;
	}

	public void init() {

	}

}
