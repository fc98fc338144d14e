/*
 * Scrollable panel that lays ListItems end to end along one axis, each item's startPos being the
 * summed sizes before it. listPos is the scroll offset: 0 at the start, negative toward the end,
 * with the resting limit at listPaneSize minus the total size. Pointer events feed it: a press
 * picks an item, a drag moves listPos, and a release may set a fling speed. Each paint then
 * applies swing-back and fling decay, draws the visible items under a clip, and updates
 * scrollPercent. bounds must be set before setDirection, which reads them.
 */
package com.brivavan.interstellar.ui.list;

import com.brivavan.engine.Global;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.j2me.lcdui.Graphics;

import java.util.ArrayList;

/**
 * <ul>
 * <b>使用说明:</b>
 * <li>继承List类</li>
 * <li>添加一个列表Field</li>
 * <li>添加一个ListItem私有内部类来描述一行</li>
 * <li>实现initData()方法</li>
 * <li>要设定方向可以调用setDirection()来使得横向或纵向展开</li>
 * <li>直观来说绘制函数建设在每个ListItem类中完成绘制,受到List的坐标控制，由于类型是float请在参与计算时小心类型转换</li>
 * </ul>
 * */
public abstract class List extends AbstractPanel {

	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	/**
	 * Any value other than HORIZONTAL is laid out vertically.
	 */
	public int direction;

	public float listStart = 0;// 开始显示列表左上角坐标

	private float speed = 0; // 列表的滚动速度

	private int selectedItem = -1; // 当前选择的列表条目

	/**
	 * Default item size from setListItems; setListPos and the scroll methods assume every item has
	 * this size.
	 */
	public float itemSize = 0;

	public ArrayList<ListItem> items = new ArrayList<ListItem>();// 列表条目

	/**
	 * Visible length along the scroll axis. With a pane of 300 and items totalling 500, listPos
	 * rests between -200 and 0.
	 */
	public float listPaneSize;

	private boolean clipRectX = true;
	private boolean clipRectY = true;

	public float listPos = 0;

	public CollisionArea[] uiArea;

	public boolean enableSwingBack = true;

	private boolean scrollable; // 列表是否可滚动

	private long pressDownTime = 0;
	private long pressUpTime = 0;

	public long lastDragTime;

	public float pressPos, releasePos, dragPos;

	private float pressX, pressY;

	private float tempBufferPos;

	private float swingBackSpeed;

	private float speedMulti = 1f;

	/**
	 * Stays true from release until the next press; drags arriving in that time are ignored.
	 */
	private boolean released;

	private boolean dragged;

	/**
	 * 0 at the start and 1 at the end, recomputed on every paint.
	 */
	public float scrollPercent;

	/**
	 * 构造方法
	 * 
	 * @param rect
	 *            列表区域
	 */
	public List(CollisionArea rect) {
		setBounds(rect.x, rect.y, rect.width, rect.height);
	}

	@Override
	public void clear() {
		// Each item's clear runs before the list is emptied.
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				items.get(i).clear();
			}
			items.clear();
		}
	}
	
	public void setBounds(CollisionArea rect){
		setBounds(rect.x, rect.y, rect.width, rect.height);
	}

	/**
	 * 初始化列表数据
	 */
	public abstract void initData();

	public void setDirection(int direction) {
		this.direction = direction;

		if (direction == HORIZONTAL) {
			listStart = bounds.x;
			listPaneSize = bounds.width;

			// Content that fits turns scrolling off, overriding the flag passed to setListItems;
			// this method never turns it on.
			if (bounds.width > itemsTotalSize()) {
				scrollable = false;
			}
			clipRectX = true;
			clipRectY = false;
		} else {
			listStart = bounds.y;
			listPaneSize = bounds.height;
			if (bounds.height > itemsTotalSize()) {
				scrollable = false;
			}
			clipRectX = false;
			clipRectY = true;
		}
	}

	public float itemsTotalSize() {
		float total = 0;
		for (int i = 0; i < items.size(); i++) {
			ListItem item = items.get(i);
			// Null entries add nothing to the total.
			if (item != null) {
				total += item.itemSize;
			}
		}
		return total;
	}

	/**
	 * 设置列表条目，未设定尺寸的条目使用listSize作为尺寸
	 * 
	 * @param listItems
	 * @param listSize
	 * @param direction
	 * @param scroll
	 */
	public void setListItems(ArrayList listItems, float listSize, int direction, boolean scroll) {
		speed = 0;
		items = listItems;
		for (int i = 0; i < items.size(); i++) {
			ListItem it = items.get(i);
			it.id = i;
			// Items whose size is still 0 take listSize.
			if (it.itemSize == 0) {
				it.setSize(listSize);
			}

		}

		// Offsets accumulate: sizes 40, 60, 40 give startPos 0, 40, 100.
		float startPos = 0;
		for (int i = 0; i < items.size(); i++) {
			ListItem it = items.get(i);
			it.id = i;
			it.startPos = startPos;
			startPos += it.itemSize;
		}

		itemSize = listSize;
		scrollable = scroll;

		// Called after scrollable is assigned so that content which fits can switch it off.
		setDirection(direction);
		if (isHorizontal()) {// 横向排列
			for (int i = 0; i < items.size(); i++) {
				ListItem item = items.get(i);
				// Sets item centres before the first drawItem call.
				float itemStart = listStart + item.startPos + (scrollable ? listPos : 0);
				item.setCenter(itemStart + item.itemSize / 2, bounds.centerY());
			}
		} else {// 纵向排列
			for (int i = items.size() - 1; i >= 0; i--) {
				ListItem item = items.get(i);
				float itemStart = listStart + item.startPos + (scrollable ? listPos : 0);
				item.setCenter(bounds.centerX(), itemStart + item.itemSize / 2);
			}
		}
	}

	public void remove(int n) {
		// Later items shift back by the removed size, the first of them taking over its startPos;
		// scrollable is not recomputed.
		ListItem it = items.remove(n);
		float startPos = it.startPos;
		for (int i = n; i < items.size(); i++) {
			it = items.get(i);

			it.id = i;
			it.startPos = startPos;
			startPos += it.itemSize;
		}

	}

	public void add(ListItem it) {
		// The first item keeps whatever id and startPos it already has.
		if (items.size() == 0) {
			items.add(it);
		} else {
			ListItem last = items.get(items.size() - 1);
			it.id = last.id + 1;
			it.startPos = last.startPos + last.itemSize;
			items.add(it);
		}

		// Unlike setDirection, this can turn scrolling on as well as off.
		if (direction == HORIZONTAL) {
			if (bounds.width > itemsTotalSize()) {
				scrollable = false;
			} else {
				scrollable = true;
			}
		} else {
			if (bounds.height > itemsTotalSize()) {
				scrollable = false;
			} else {
				scrollable = true;
			}
		}
	}

	public int getSelectedItem() {
		return selectedItem;
	}

	public void setSelectedItem(int n) {
		selectedItem = n;
	}

	public ArrayList<ListItem> getListItems() {
		return items;
	}

	/**
	 * 注意：只绘制列表区域内看得到的条目
	 * */
	public void paint(Graphics g, float x, float y) {
		// Swing-back runs only after release, once the fling speed has reached 0.
		if (released && speed == 0 && enableSwingBack && scrollable) {
			if (swingBackSpeed == 0) {
				if (listPos > 0) {// 回弹过头了
					// The initial speed is 1/3.5 of the overshoot and is damped by 0.85 before
					// each step; listPos 35 gives -10, so the first step is -8.5.
					swingBackSpeed = -listPos / 3.5f;
				} else if (listPos < -itemsTotalSize() + listPaneSize) {
					swingBackSpeed = (-itemsTotalSize() + listPaneSize - listPos) / 3.5f;
				}
			}
			if (listPos >= 0) {// 向起点回弹
				swingBackSpeed *= 0.85f;
				listPos += swingBackSpeed;
				// Clamps at the edge instead of oscillating past it.
				if (listPos < 0) {
					listPos = 0;
					swingBackSpeed = 0;
					notifySwingBackFinish();
				}
			} else if (listPos < -itemsTotalSize() + listPaneSize) {
				swingBackSpeed *= 0.85f;
				listPos += swingBackSpeed;
				if (listPos > -itemsTotalSize() + listPaneSize) {
					listPos = -itemsTotalSize() + listPaneSize;
					notifySwingBackFinish();
				}
			}
		}
		if (!scrollable) {
			listPos = 0;
		}
		if (clipRectX && clipRectY) {
			g.setClipF(bounds.x + x, bounds.y + y, bounds.width, bounds.height);
		} else {
			if (clipRectX) {
				g.setClipF(bounds.x + x, 0, bounds.width, Global.scrHeight);
			} else if (clipRectY) {
				g.setClipF(0, bounds.y + y, Global.scrWidth, bounds.height);
			}
		}

		if (isHorizontal()) {
			for (int i = 0; i < items.size(); i++) {
				ListItem item = items.get(i);
				float listStart = this.listStart + item.startPos + (scrollable ? listPos : 0);
				// Skips items whose whole span lies outside bounds.
				if (listStart + item.itemSize < bounds.x || listStart > bounds.right()) {
					continue;
				}
				items.get(i).drawItem(g, listStart + item.itemSize / 2 + x, bounds.centerY() + y);
			}
		} else {
			for (int i = 0; i < items.size(); i++) {
				ListItem item = items.get(i);
				float listStart = this.listStart + item.startPos + (scrollable ? listPos : 0);
				if (listStart + item.itemSize < bounds.y || listStart > bounds.bottom()) {
					continue;
				}
				items.get(i).drawItem(g, bounds.centerX() + x, listStart + item.itemSize / 2 + y);
			}
		}

		if (clipRectX || clipRectY) {
			g.resetClip();
		}
		if (scrollable && speed != 0) {
			// Fast flings lose 10% per frame; below 3 in magnitude they lose 20% and stop under 1.
			// For example, 10 becomes 9, then 8.1.
			if (speed > 3) {
				speed *= 0.9f;
			} else if (speed < -3) {
				speed *= 0.9f;
			} else {
				speed *= 0.8f;
				if (Math.abs(speed) < 1)
					speed = 0;
			}

			// Overshooting either end brakes the fling harder.
			if (listPos > 0) {
				speed *= 0.6f;
			} else if (listPos < -itemsTotalSize() + listPaneSize) {
				speed *= 0.6f;
			}
			listPos += speed;
		}

		// With listPos -100, total 500 and pane 300, the result is 0.5; content that fits reads 0.
		scrollPercent = (0 - listPos) / (itemsTotalSize() - listPaneSize);
		if (itemsTotalSize() <= listPaneSize) {
			scrollPercent = 0f;
		}
		if (scrollPercent < 0) {
			scrollPercent = 0;
		} else if (scrollPercent > 1f) {
			scrollPercent = 1f;
		}
	}

	/**
	 * 返回列表是否为横向列表
	 * 
	 * @return 列表横向返回true 否则false
	 */
	public boolean isHorizontal() {
		return direction == HORIZONTAL;
	}

	/**
	 * 设定列表是否可滚动
	 * 
	 * @param canScroll
	 */
	public void setScrollable(boolean canScroll) {
		scrollable = canScroll;
	}

	/**
	 * 滚动到列表头
	 */
	public void toBegin() {
		listPos = 0;
		tempBufferPos = 0;
		speed = 0;
		swingBackSpeed = 0;
	}

	/**
	 * 滚动到列表尾
	 */
	public void toEnd() {
		listPos = -itemsTotalSize() + listPaneSize;
		tempBufferPos = 0;
		speed = 0;
		swingBackSpeed = 0;
	}

	public boolean pointerPressed(float x, float y) {
		pressX = x;
		pressY = y;
		released = false;
		pressPos = isHorizontal() ? x : y;
		speed = 0;
		swingBackSpeed = 0;
		if (scrollable) {
			dragPos = isHorizontal() ? x : y;
			tempBufferPos = listPos;
		}
		pressDownTime = System.currentTimeMillis();
		// A press outside bounds clears the selection but still consumes the event.
		if (!(x > bounds.x && x < bounds.right() && y > bounds.y && y < bounds.bottom())) {
			this.selectedItem = -1;
			return true;
		}

		// Picks the item just before the first one whose startPos exceeds the press position, or
		// the last item if none does. With startPos 0, 40, 100 and nowPos 70, this selects item 1.
		float nowPos = (isHorizontal() ? x : y) - listStart - listPos;

		int selectedItem = -2;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).startPos > nowPos) {
				selectedItem = i - 1;
				break;
			}
		}

		if (selectedItem == -2) {

			selectedItem = items.size() - 1;

		}
		if (selectedItem >= 0 && selectedItem < items.size()) {
			this.selectedItem = selectedItem;
			items.get(selectedItem).pointerPressed(x, y);
		} else {
			this.selectedItem = -1;
		}

		return true;
	}

	public boolean pointerDragged(float x, float y) {
		if (released)
			return false;
		lastDragTime = System.currentTimeMillis();
		if (scrollable) {
			// The delta is applied in 0.1 steps so that resistance can change as listPos crosses
			// an end. Past the start, each step is 0.05*0.9^k, with k = ceil(listPos/50); listPos
			// 120 gives k=3, a step of about 0.036.
			float delta = (isHorizontal() ? x : y) - dragPos;
			dragPos = isHorizontal() ? x : y;

			if (delta > 0) {
				while (delta > 0) {
					delta -= 0.1f;
					if (listPos > 0 && enableSwingBack) {
						float decLen = 0.5f;
						for (int i = 0; i < listPos / 50; i++) {
							decLen *= 0.9f;
						}
						listPos += decLen * 0.1f;
					} else {
						listPos += 0.1f;
					}
				}

			} else {
				while (delta < 0) {
					delta += 0.1f;
					if (listPos < -itemsTotalSize() + listPaneSize && enableSwingBack) {
						float decLen = 0.5f;
						float overshoot = -itemsTotalSize() + listPaneSize - listPos;
						for (int i = 0; i < overshoot / 50; i++) {
							decLen *= 0.9f;
						}
						listPos -= decLen * 0.1f;
					} else if (listPos > 0 && enableSwingBack) {
						float decLen = 0.5f;
						for (int i = 0; i < listPos / 50; i++) {
							decLen *= 0.9f;
						}
						listPos -= decLen * 0.1f;
					} else {
						listPos -= 0.1f;
					}
				}
			}
		}
		// The selected item receives drags even when the list cannot scroll.
		if (selectedItem >= 0 && selectedItem < items.size()) {
			items.get(selectedItem).pointerDragged(x, y);
		}
		return true;
	}

	public boolean pointerReleased(float x, float y) {
		released = true;
		pressUpTime = System.currentTimeMillis();
		releasePos = (isHorizontal() ? x : y);

		float dis = (releasePos - pressPos);
		int timeSpan = (int) (pressUpTime - pressDownTime);
		float rate = dis / timeSpan;
		// A fling needs over 15 px of travel, over 0.8 px/ms on average, a press under 1800 ms and
		// a drag within the last 200 ms. Because 1000/(timeSpan+1) is integer division, dis 300
		// over 250 ms gives 1000/251 = 3, so speed is about 32.1.
		if (Math.abs(dis) > 15) {
			if (Math.abs(rate) > 0.8f && timeSpan < 1800 && System.currentTimeMillis() - lastDragTime < 200) {
				speed = (dis / 28) * (1000 / (timeSpan + 1));
				speed *= speedMulti;
				if (selectedItem >= 0 && selectedItem < items.size()) {
					items.get(selectedItem).pointerReleased(x, y, false);
				}
			} else {
				speed = 0;
				if (selectedItem >= 0 && selectedItem < items.size()) {
					items.get(selectedItem).pointerReleased(x, y, false);
				}
			}
		} else {
			// A short movement counts as a click (true).
			if (!dragged && selectedItem >= 0 && selectedItem < items.size()) {
				items.get(selectedItem).pointerReleased(x, y, true);
			}
		}
		return true;
	}

	public void setSpeedMulti(float speed) {
		speedMulti = speed;
	}

	public void notifySwingBackFinish() {

	}

	public void setListPos(float x) {
		if (x > 0) {
			x = 0;
		} else if (x < -items.size() * itemSize + listPaneSize) {
			x = -items.size() * itemSize + listPaneSize;
		}
		listPos = x;
	}

	/**
	 * 滑动到指定项
	 * 
	 * @param line
	 *            项号，从0开始数起
	 * */
	public void scrollToLine(int line) {
		if (itemSize == 0) {
			listPos = 0;
		} else {
			listPos = ((int) listPos / itemSize) * itemSize;
		}

		listPos = -line * itemSize;

		if (listPos > 0) {
			listPos = 0;
		}

		if (listPos < -items.size() * itemSize + listPaneSize) {
			listPos = -items.size() * itemSize + listPaneSize;
		}

	}

	public void scrollUp(int lines) {
		if (itemSize == 0) {
			listPos = 0;
		} else {
			// Only listPos is cast, so the float division and multiply just drop the fraction:
			// -125.7 becomes -125.
			listPos = ((int) listPos / itemSize) * itemSize;
		}

		listPos += lines * itemSize;

		if (listPos > 0) {
			listPos = 0;
		}

	}

	public void scrollDown(int lines) {
		if (itemSize == 0) {
			listPos = 0;
		} else {
			listPos = ((int) listPos / itemSize) * itemSize;
		}

		listPos -= lines * itemSize;

		// Only the lower end is clamped here.
		if (listPos < -items.size() * itemSize + listPaneSize) {
			listPos = -items.size() * itemSize + listPaneSize;
		}

	}
}
