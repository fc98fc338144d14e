/*
 * A scrolling list of TaskItem rows that keeps only the rows in use.
 */
package com.brivavan.interstellar.ui.list.impl;

import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.interstellar.ui.list.List;

import java.util.ArrayList;

public class TaskList extends List {

	public TaskList(CollisionArea area) {
		super(area);
	}

	@Override
	public void initData() {
	}

	/**
	 * Passes on only the rows where isInUse is set, in their original order.
	 */
	public void setListItems(ArrayList<TaskItem> a, int tap, boolean isResetPx) {
		ArrayList tasks = new ArrayList<>();
		for (int i = 0; i < a.size(); i++) {
			TaskItem item = a.get(i);
			if (item.isInUse)
				tasks.add(item);
		}
		super.setListItems(tasks, tap, 1, true);
	}

	public int itemSum;

	/**
	 * Ignores the id and handles the release as a normal one.
	 */
	public void pointerReleased(float x, float y, int id) {
		pointerReleased(x, y);
	}

}
