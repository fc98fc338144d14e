/*
 * Holds one saved activity's progress, and treats two records as equal when their activityId
 * matches.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

public class ActivityData extends SerializableBean {
	/** 活动ID */
	public int activityId;
	/** 活动类型 */
	public int activityType;
	/** 当前值 */
	public int curValue;
	/** 参数 */
	public int param;
	/** 状态 */
	public int state;

	@Override
	public boolean equals(Object other) {
		// The other fields are ignored, so a list lookup matches any record with the same id.
		if (other != null && other instanceof ActivityData) {
			int otherActivityId = ((ActivityData) other).activityId;
			return otherActivityId == activityId;
		}
		return false;
	}
}
