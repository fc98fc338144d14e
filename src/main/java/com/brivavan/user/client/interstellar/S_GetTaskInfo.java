/*
 * Task info response holding a single int for the daily map.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

public class S_GetTaskInfo extends SerializableBean {
	/** 每日地图 */
	public int dailyMapInTime;

}
