/*
 * Task progress: daily task IDs with a parallel byte state array, both empty until filled, plus a
 * growing list of one-time task IDs already rewarded.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class Task_data extends SerializableBean{
	public int[] dailyTasks;
	public byte[] dailyTaskState;
	public ArrayList<Integer> onceTaskRewarded = new ArrayList<Integer>();

	public Task_data() {
		dailyTasks = new int[0];
		dailyTaskState = new byte[0];
	}

}
