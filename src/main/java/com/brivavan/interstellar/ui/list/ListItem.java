package com.brivavan.interstellar.ui.list;

import com.brivavan.j2me.lcdui.Graphics;

/**
 * One row or column of a List. List assigns id and startPos. setListItems applies its size only
 * when itemSize is 0.
 */
public abstract class ListItem {

	public int id;

	public float centerX, centerY;

	public float startPos;

	public float itemSize;// 获得单元的尺寸

	public void setSize(float size) {
		this.itemSize = size;
	}

	/**
	 * 绘制该单元，并记录其中心坐标
	 * */
	public void drawItem(Graphics g, float x, float y) {
		// x and y are the centre computed by List, including the paint offset. An override keeps
		// this record only by calling super.
		this.centerX = x;
		this.centerY = y;
	}

	public void setCenter(float x, float y) {
		centerX = x;
		centerY = y;
	}

	/**
	 * 当列表单元完全释放的时候产生的事件
	 * 
	 * @param x
	 *            释放坐标
	 * @param y
	 *            释放坐标
	 * @param isForceClick
	 *            是否为单击（松开时未发生明显滑动）
	 */
	public void pointerReleased(float x, float y, boolean isForceClick) {
	}

	/**
	 * 当按住列表单元时产生的事件
	 * 
	 * @param x
	 *            按住时的坐标
	 * @param y
	 *            按住时的坐标
	 */
	public void pointerPressed(float x, float y) {
	}

	/**
	 * 列表单元在列表中移动产生的事件
	 * 
	 * @param x
	 *            移动时的坐标
	 * @param y
	 *            移动时的坐标
	 */
	public void pointerDragged(float x, float y) {
	}

	public void clear() {
		
	}
}
