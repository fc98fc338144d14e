/*
 * Holds a single last-refresh date as a long; init leaves it at the Java default of 0.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

public class Time_Data extends SerializableBean{
	public long lastRefreshDate;

	public Time_Data() {
		init();
	}

	public long getLastRefreshDate() {
		return lastRefreshDate;
	}

	public void init() {
	}

}
