/*
 * Shows the end-of-battle screen: a money and gem tally that counts up, five per-type item groups
 * that animate open one after another, and then a scrolling grid of the items that fades in one by
 * one. itemStatus picks between three phases, and setItemStatus is the only method that changes
 * it. run() advances the frame counters, but paintHUD also moves the animation forward: draw开宝箱
 * bumps boxOpenTime and draw开完宝箱 bumps the scroll offset, so the phase changes depend on both
 * being called each frame. init() must run before run() and paintHUD(), and a HUD press has to
 * come before its matching release.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.AfterBattleItem;

public class UI_Lose extends AllUI {

	/**
	 * Holds one of the three ITEMSTATUS_ constants. init() does not reset it, so setItemStatus
	 * compares against the value left from the previous use.
	 */
	public byte itemStatus;
	/**
	 * Set only by releasing area 2 during ITEMSTATUS_开宝箱. It gates boxTime and the group
	 * animations.
	 */
	public boolean isOpened;
	public float moveY;
	/**
	 * Counts frames since opening started and is compared with boxOpenStartTime. It is held at 0
	 * while not opened.
	 */
	public int boxTime;

	/**
	 * Only matters in ITEMSTATUS_开完宝箱, where it locks input until the grid reveal finishes (see
	 * isCanControl()).
	 */
	public boolean isCanControl;
	/**
	 * Frames spent in ITEMSTATUS_开完宝箱. The timing of each item's appearance and of the auto-scroll
	 * is computed from it.
	 */
	public int time_开完宝箱;
	/**
	 * Touch y at the start of a grid drag.
	 */
	public float pressY;
	public boolean isMovingItem;
	/**
	 * Scroll offset saved when the last drag or auto-scroll ended. The next drag adds its movement
	 * to this value.
	 */
	public float pressY2;

	/**
	 * These must stay final with constant initialisers, because run(), paintHUD() and
	 * ReleasedHUD() use them as switch case labels.
	 */
	public final byte ITEMSTATUS_开宝箱 = 0;
	public final byte ITEMSTATUS_没有宝箱 = 1;
	public final byte ITEMSTATUS_开完宝箱 = 2;

	public UI_Lose() {
		// Actions 4 to 8 of this sprite are the animations for item groups 1 to 5.
		boxAction = new Playerr(Sys.spriteRoot + "TX_dropitems", true, true, false);
	}

	public void setItemStatus(byte status) {
		// Repeated calls with the same status return here without side effects.
		if (itemStatus == status)
			return;
		// Only on entering ITEMSTATUS_没有宝箱 or ITEMSTATUS_开完宝箱, and only while the tutorial finish
		// step is still 0, is that step moved to 2000.
		if ((status == ITEMSTATUS_没有宝箱
				|| status == ITEMSTATUS_开完宝箱)
				&& savedata[0].teachData.getTeach_Finish_step() == 0) {
			InterstellarCover.teach.setFinishStep((short) 2000);
		}
		itemStatus = status;
	}

	public void init() {
		// The parent init runs first, because curMission, afterBattleItems and the money/gem
		// values read below come from AllUI.
		super.init();
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_finish", true, true, false);
		// Mission 20 uses frame 2 of the layout and every other mission uses frame 1. paintHUD
		// makes the same choice, so the hit areas match the drawn frame.
		if (curMission == 20) {
			curHUDArea = curImgHUD.getAction(0).getFrameId(2).getReformedCollisionAreas(Global.halfHUDW,
					Global.halfHUDH);
		} else {
			curHUDArea = curImgHUD.getAction(0).getFrameId(1).getReformedCollisionAreas(Global.halfHUDW,
					Global.halfHUDH);
		}
		// Sorting happens before positions are assigned, so the grid order follows the sorted
		// order.
		AfterBattleItem.sortAfterBattleItem();
		for (int i = 0; i < afterBattleItems.size(); i++) {
			// Items go into rows of 6, spaced 120 px across and itemjianjuY down. For example,
			// item 7 lands in column 1, row 1, at area 6 centre +120 in x and -10+108 in y.
			afterBattleItems.get(i).x = curHUDArea[6].centerX() + (i % 6) * 120;
			afterBattleItems.get(i).y = curHUDArea[6].centerY() - 10 + (i / 6) * itemjianjuY;
		}
		// Must come before initBoxOpenStartTime, and isOpened is cleared only afterwards.
		initItemStatus();
		isOpened = false;
		initBoxOpenStartTime();
		boxTime = 0;
		time_开完宝箱 = 0;

		itemPianYiY = 0;
		maxItemPianUiY = 0;
		pressY2 = 0;
		pressY = 0;
		initCoinAndCrystalUpSpeed();
	}

	public int totalGetGoinTime = 60;
	public float snapGetGoinNum = 0;
	public float snapGetGoinSpeed = 0;
	public int totalGetCrystalTime = 15;
	public float snapGetCrystalNum = 0;
	public float snapGetCrystalSpeed = 0;

	public void initCoinAndCrystalUpSpeed() {
		// Per-frame step chosen so the money count reaches its total in 60 frames and gems in 15.
		// For example, 300 money climbs 5 per frame. A total of 0 gives a step of 0.
		snapGetGoinSpeed = (float) curGetMoney.getIntValue() / totalGetGoinTime;
		snapGetGoinNum = 0;
		snapGetCrystalSpeed = (float) curGetGem.getIntValue() / totalGetCrystalTime;
		snapGetCrystalNum = 0;
	}

	public void toSide() {
		// Clamps itemPianYiY to the range [maxItemPianUiY, 0], so a drag can scroll back only as
		// far as the auto-scroll reached, and never below the top.
		if (itemPianYiY <= maxItemPianUiY)
			itemPianYiY = maxItemPianUiY;
		if (itemPianYiY >= 0)
			itemPianYiY = 0;
	}

	/**
	 * boxTime value at which each of the five groups starts animating. Empty groups get 99999999
	 * so they never start in practice.
	 */
	public int[] boxOpenStartTime = new int[5];
	public int[] boxOpenTime = new int[5];
	/**
	 * Frames per row scroll in the grid reveal. run() also waits for 2*12-1 = 23 frames of the
	 * last group's animation.
	 */
	public final int perFanyeTime = 12;

	public void initBoxOpenStartTime() {
		int b = 0;
		// Non-empty groups start 8 frames apart, in group order. For example, if only groups 1 and
		// 3 have items, the starts are [1, 99999999, 9, 99999999, 99999999].
		for (int i = 0; i < boxOpenStartTime.length; i++) {
			if (AfterBattleItem.getBattleItemNum(i + 1) > 0) {
				boxOpenStartTime[i] = 1 + b * 8;
				b++;
			} else if (AfterBattleItem.getBattleItemNum(i + 1) <= 0) {
				boxOpenStartTime[i] = 99999999;
			}

			boxOpenTime[i] = 0;
		}
	}

	public final int itemjianjuX = 120;
	/**
	 * Row height of the grid. The 216 px clip in draw开完宝箱 is exactly two rows, and its 720 px
	 * width is six 120 px columns.
	 */
	public final int itemjianjuY = 108;

	public void initItemStatus() {
		// With no items, control is given at once. Otherwise the flag stays false, so the later
		// grid reveal blocks input until it completes.
		if (AfterBattleItem.getAllBattleItemNum() <= 0) {
			setItemStatus(ITEMSTATUS_没有宝箱);
			isCanControl = true;
		} else {
			isCanControl = false;
			setItemStatus(ITEMSTATUS_开宝箱);
		}
	}

	public boolean isCanControl() {
		// Returns false only in ITEMSTATUS_开完宝箱 while the reveal is still running. Every other
		// phase accepts input.
		if (itemStatus != ITEMSTATUS_开完宝箱 || isCanControl) {
			return true;
		}
		return false;
	}


	public void run() {
		super.run();
		// After tutorial step 10000, a dialog opens on UI frame 3: -51 for missions up to 4, -52
		// for missions 5 to 7, and none otherwise.
		if (uiTime == 3 && savedata[0].teachData.teach_Finish_step >= 10000) {
			if (curMission <= 4) {
				setDialog((byte) -51);
			} else if (curMission > 4 && curMission <= 7) {
				setDialog((byte) -52);
			}
		}
		for (int i = 0; i < afterBattleItems.size(); i++) {
			afterBattleItems.get(i).run();
		}

		// The money count starts at once and the gem count only after the 60 money frames. Both
		// are clamped, because float accumulation can overshoot the integer total.
		if (uiTime >= 0) {
			snapGetGoinNum += snapGetGoinSpeed;
			if (snapGetGoinNum >= curGetMoney.getIntValue()) {
				snapGetGoinNum = curGetMoney.getIntValue();
			}
		}
		if (uiTime >= totalGetGoinTime) {
			snapGetCrystalNum += snapGetCrystalSpeed;
			if (snapGetCrystalNum >= curGetGem.getIntValue()) {
				snapGetCrystalNum = curGetGem.getIntValue();
			}
		}
		switch (itemStatus) {
			case ITEMSTATUS_开宝箱:
				if (isOpened) {
					boxTime++;
					// Scans from group 5 downward and stops at the first non-empty group, which is
					// the last to start. Once its animation has run 23 frames, the reveal phase
					// begins with its counter at 0.
					for (int i = boxOpenStartTime.length - 1; i >= 0; i--) {
						if (AfterBattleItem.getBattleItemNum(i + 1) > 0) {
							if (boxOpenTime[i] >= perFanyeTime * 2 - 1) {

								setItemStatus(ITEMSTATUS_开完宝箱);
								time_开完宝箱 = 0;
							}
							break;
						}
					}
				} else
					boxTime = 0;
				break;
			case ITEMSTATUS_没有宝箱:
				break;
			case ITEMSTATUS_开完宝箱:
				time_开完宝箱++;
				break;
		}
	}

	public Playerr boxAction;

	public void paint(Graphics g) {
		InterstellarCover.play.paint(g);
	}

	public void paintHUD(Graphics g) {
		InterstellarCover.play.paintHUD(g);

		// Drawn after the play HUD and before this screen's frame, so the results panel sits on
		// top of it.
		drawMengban(g);

		if (curMission == 20) {
			curImgHUD.getAction(0).getFrameId(2).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0f, false, 1f,
					1f);
			font.drawString(g, curLan.endLessMode, curHUDArea[21].centerX(), curHUDArea[21].centerY() - 1, Graphics.VCENTER | Graphics.HCENTER,
					0xff03cbea, 0xff00ffff, 28);
			if (waveNO >= 2) {
				// endLessWavetime is split as milliseconds. For example, 125340 gives min 2, sec
				// 5, and msec = 12534 % 100 = 34, shown as hundredths.
				int min = UI_PlayEvent.endLessWavetime / 1000 / 60;
				int sec = UI_PlayEvent.endLessWavetime / 1000 % 60;
				int msec = UI_PlayEvent.endLessWavetime / 10 % 100;
				drawName(g, curLan.tongguanboshu + " : " + (waveNO - 1) + "    " + curLan.tongguanshijian + " : " + min + " '"
						+ sec + " " + "\"" + msec, curHUDArea[18].centerX() + 150, curHUDArea[18].centerY(),
						Graphics.VCENTER | Graphics.HCENTER, 30, 1f);
				if (InterstellarCover.play.isNewWaveRecord) {
					// Alternates between sizes 25 and 22 every 8 AllTime ticks to make it blink.
					font.drawString(g, curLan.newRecord, curHUDArea[19].centerX(), curHUDArea[19].centerY() - 35,
							Graphics.VCENTER | Graphics.HCENTER, 0xffff0000, AllTime / 8 % 2 == 0 ? 25 : 22);
				}
			}
		} else {
			curImgHUD.getAction(0).getFrameId(1).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0f, false, 1f,
					1f);
		}
		float scaleSin;
		if (snapGetGoinNum < curGetMoney.getIntValue()) {
			// Icon pulses between 0.8 and 1.0 scale while its number is still counting. The gem
			// icon only pulses once its count has begun.
			scaleSin = 0.9f + 0.1f * MathUtils.sin(AllTime / 1.5f);
		} else {
			scaleSin = 1;
		}
		curImgHUD.getAction(8).getFrameId(0).paintFrame(g, curHUDArea[4].x - 10, curHUDArea[4].centerY(), 0f, false,
				scaleSin, scaleSin);

		font.drawString(g, "" + (int) snapGetGoinNum, curHUDArea[4].x + 20, curHUDArea[4].centerY(),
				Graphics.VCENTER | Graphics.LEFT, 0xff000000, 0xffffff00, 25);

		if (uiTime >= totalGetGoinTime && snapGetCrystalNum < curGetGem.getIntValue()) {
			scaleSin = 0.9f + 0.1f * MathUtils.sin(AllTime / 1.5f);
		} else {
			scaleSin = 1;
		}
		curImgHUD.getAction(8).getFrameId(1).paintFrame(g, curHUDArea[5].x - 10, curHUDArea[5].centerY(), 0f, false,
				scaleSin, scaleSin);

		font.drawString(g, "" + (int) snapGetCrystalNum, curHUDArea[5].x + 20, curHUDArea[5].centerY(),
				Graphics.VCENTER | Graphics.LEFT, 0xff000000, 0xff00ffff, 25);
		switch (itemStatus) {
			case ITEMSTATUS_开宝箱:
				draw开宝箱(g);
				break;
			case ITEMSTATUS_没有宝箱:
				draw没有宝箱(g);
				break;
			case ITEMSTATUS_开完宝箱:
				draw开完宝箱(g);
				break;
		}
	}

	public void draw开宝箱(Graphics g) {
		for (int i = 1; i < 6; i++) {
			int num = AfterBattleItem.getBattleItemNum(i);
			// Runs inside paint, so boxOpenTime advances once per paintHUD call, and run() reads
			// it to end the phase. The sound fires on its second frame, and the animation loops
			// every 60.
			if (isOpened && boxTime >= boxOpenStartTime[i - 1]) {
				boxOpenTime[i - 1]++;
				if (boxOpenTime[i - 1] == 2)
					StaticsVariables.sound.playSound(22);
				// Group i is drawn at area 6 centre -80+i*135, so group 1 is at +55 and group 5 at
				// +595.
				boxAction.getAction(3 + i).getFrameId(boxOpenTime[i - 1] % 60).paintFrame(g,
						curHUDArea[6].centerX() - 80 + i * 135, curHUDArea[6].centerY() + 40, 0f, true, 0.4f, 0.4f);
			} else
				boxAction.getAction(3 + i).getFrameId(0).paintFrame(g, curHUDArea[6].centerX() - 80 + i * 135,
						curHUDArea[6].centerY() + 40, 0f, true, 0.4f, 0.4f);

			font.drawString(g, "X" + " " + num, curHUDArea[6].centerX() - 80 + i * 135,
					curHUDArea[6].centerY() + 40 + 60, 3, 0xffffffff, 20);
		}

		curImgHUD.getAction(3).getFrameId(pressMenuHUD == 2 ? 1 : 0).paintFrame(g, curHUDArea[2].centerX(),
				curHUDArea[2].centerY(), 0f, false, 1f, 1f);
		font.drawString(g, curLan.openAll, curHUDArea[2].centerX(), curHUDArea[2].centerY() - 1,
				Graphics.VCENTER | Graphics.HCENTER, 0xff000000, 0xffffffff, pressMenuHUD == 2 ? 22 : 20);
	}

	public void draw没有宝箱(Graphics g) {
		for (int i = 1; i < 6; i++) {
			int num = AfterBattleItem.getBattleItemNum(i);
			if (isOpened && boxTime >= boxOpenStartTime[i - 1]) {
				boxOpenTime[i - 1]++;
				boxAction.getAction(3 + i).getFrameId(boxOpenTime[i - 1] % 60).paintFrame(g,
						curHUDArea[6].centerX() - 80 + i * 135, curHUDArea[6].centerY() + 40, 0f, true, 0.4f, 0.4f);
			} else
				boxAction.getAction(3 + i).getFrameId(0).paintFrame(g, curHUDArea[6].centerX() - 80 + i * 135,
						curHUDArea[6].centerY() + 40, 0f, true, 0.4f, 0.4f);

			font.drawString(g, "X" + " " + num, curHUDArea[6].centerX() - 80 + i * 135,
					curHUDArea[6].centerY() + 40 + 60, 3, 0xffffffff, 20);
		}
		// playMode 1 shows a single back button on area 2. playMode 0 shows three buttons on areas
		// 1, 2 and 3, matching the handling in ReleasedHUD.
		switch (playMode) {
			case 1:
				curImgHUD.getAction(3).getFrameId(pressMenuHUD == 2 ? 1 : 0).paintFrame(g, curHUDArea[2].centerX(),
						curHUDArea[2].centerY(), 0f, false, 1f, 1f);
				font.drawString(g, curLan.back, curHUDArea[2].centerX(), curHUDArea[2].centerY() - 1,
						Graphics.VCENTER | Graphics.HCENTER, 0xff000000, 0xffffffff, pressMenuHUD == 2 ? 22 : 20);
				break;
			case 0:
				curImgHUD.getAction(3).getFrameId(pressMenuHUD == 1 ? 1 : 0).paintFrame(g, curHUDArea[1].centerX(),
						curHUDArea[1].centerY(), 0f, false, 1f, 1f);
				font.drawString(g, curLan.backMenu, curHUDArea[1].centerX(), curHUDArea[1].centerY() - 1,
						Graphics.VCENTER | Graphics.HCENTER, 0xff000000, 0xffffffff, pressMenuHUD == 1 ? 22 : 20);
				curImgHUD.getAction(3).getFrameId(pressMenuHUD == 2 ? 1 : 0).paintFrame(g, curHUDArea[2].centerX(),
						curHUDArea[2].centerY(), 0f, false, 1f, 1f);
				font.drawString(g, curLan.restart, curHUDArea[2].centerX(), curHUDArea[2].centerY() - 1,
						Graphics.VCENTER | Graphics.HCENTER, 0xff000000, 0xffffffff, pressMenuHUD == 2 ? 22 : 20);
				curImgHUD.getAction(3).getFrameId(pressMenuHUD == 3 ? 1 : 0).paintFrame(g, curHUDArea[3].centerX(),
						curHUDArea[3].centerY(), 0f, false, 1f, 1f);
				font.drawString(g, curLan.dock, curHUDArea[3].centerX(), curHUDArea[3].centerY() - 1,
						Graphics.VCENTER | Graphics.HCENTER, 0xff000000, 0xffffffff, pressMenuHUD == 3 ? 22 : 20);
				break;
		}

	}

	public void draw开完宝箱(Graphics g) {
		// Clip to a 6×2 window of the grid. Later rows become visible through the itemPianYiY
		// scroll.
		clipF(g, curHUDArea[6].x, curHUDArea[6].y, 720, 216);

		for (int i = 0; i < afterBattleItems.size(); i++) {
			// Reveal frame for item i is 5 frames per item, plus 12 for each row past the second.
			// For example, i=5 gives 25, i=12 gives 72, and i=18 gives 114.
			int perI = (i >= 12 ? (i - 12) / 6 + 1 : 0) * perFanyeTime + i * 5;
			// scroll up one row before each new row beyond the first two
			if (i >= 12 && i % 6 == 0) {
				// During the 12 frames before a new row appears, the offset drops 9 per frame,
				// with 1 given back on the last frame, for a net 107 per row. The deepest point
				// reached is saved as the drag limit and the drag base.
				if (time_开完宝箱 >= perI - perFanyeTime && time_开完宝箱 < perI) {
					if (!isCanControl()) {
						float pianyi = 9;
						itemPianYiY -= pianyi;
						if (time_开完宝箱 == perI - 1)
							itemPianYiY += 1;
						maxItemPianUiY = itemPianYiY;
						pressY2 = itemPianYiY;
					}
				}
			}
			if (time_开完宝箱 >= perI)
				afterBattleItems.get(i).paint(g);
			if (i == afterBattleItems.size() - 1) {
				// Input unlocks 12 frames after the last item appears. For 8 items, the last perI
				// is 35, so control returns at frame 47.
				if (time_开完宝箱 == perI + perFanyeTime)
					isCanControl = true;
			}
		}
		// Cleared before the buttons so they are not cut by the grid clip.
		g.resetClip();
		switch (playMode) {
			case 1:
				curImgHUD.getAction(3).getFrameId(pressMenuHUD == 2 ? 1 : 0).paintFrame(g, curHUDArea[2].centerX(),
						curHUDArea[2].centerY(), 0f, false, 1f, 1f);
				font.drawString(g, curLan.back, curHUDArea[2].centerX(), curHUDArea[2].centerY() - 1,
						Graphics.VCENTER | Graphics.HCENTER, 0xff000000, 0xffffffff, pressMenuHUD == 2 ? 22 : 20);
				break;
			case 0:
				curImgHUD.getAction(3).getFrameId(pressMenuHUD == 1 ? 1 : 0).paintFrame(g, curHUDArea[1].centerX(),
						curHUDArea[1].centerY(), 0f, false, 1f, 1f);
				font.drawString(g, curLan.backMenu, curHUDArea[1].centerX(), curHUDArea[1].centerY() - 1,
						Graphics.VCENTER | Graphics.HCENTER, 0xff000000, 0xffffffff, pressMenuHUD == 1 ? 22 : 20);

				curImgHUD.getAction(3).getFrameId(pressMenuHUD == 2 ? 1 : 0).paintFrame(g, curHUDArea[2].centerX(),
						curHUDArea[2].centerY(), 0f, false, 1f, 1f);
				font.drawString(g, curLan.restart, curHUDArea[2].centerX(), curHUDArea[2].centerY() - 1,
						Graphics.VCENTER | Graphics.HCENTER, 0xff000000, 0xffffffff, pressMenuHUD == 2 ? 22 : 20);

				curImgHUD.getAction(3).getFrameId(pressMenuHUD == 3 ? 1 : 0).paintFrame(g, curHUDArea[3].centerX(),
						curHUDArea[3].centerY(), 0f, false, 1f, 1f);
				font.drawString(g, curLan.dock, curHUDArea[3].centerX(), curHUDArea[3].centerY() - 1,
						Graphics.VCENTER | Graphics.HCENTER, 0xff000000, 0xffffffff, pressMenuHUD == 3 ? 22 : 20);
				break;
		}
	}

	public void PressedHUD(float x, float y, int which) {
		if (!isCanControl()) {
			return;
		}
		// Remembered so ReleasedHUD only acts when the release lands on the same area.
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
		// A press on any of areas 6 to 17 starts a drag of the item grid.
		if (pressMenuHUD == 6 || pressMenuHUD == 7 || pressMenuHUD == 8 || pressMenuHUD == 9 || pressMenuHUD == 10
				|| pressMenuHUD == 11 || pressMenuHUD == 12	|| pressMenuHUD == 13 || pressMenuHUD == 14
				|| pressMenuHUD == 15 || pressMenuHUD == 16	|| pressMenuHUD == 17) {
			pressY = y;
			isMovingItem = true;
		}
	}

	public void MoveHUD(float x, float y, int which) {
		if (!isCanControl()) {
			return;
		}
		if (itemStatus == ITEMSTATUS_开完宝箱 && isMovingItem) {
			// New offset is the saved base plus the drag distance. For example, a base of -107
			// with a drag from y 400 to 450 gives -57, before clamping.
			itemPianYiY = y - pressY;
			itemPianYiY += pressY2;
			toSide();
		}
	}

	/**
	 * Touch events outside the HUD have no effect on this screen.
	 */
	public void Move(float x, float y, int which) {
	}

	public void Released(float x, float y, int which) {
	}

	public void Pressed(float x, float y, int which) {
	}

	public void ReleasedHUD(float x, float y, int which) {
		if (!isCanControl()) {
			return;
		}
		int num = getPointNum(curHUDArea, x, y, (byte) 2);
		if (num == pressMenuHUD) {
			switch (num) {
				case 1:
					switch (playMode) {
						case 0:
							if (itemStatus == ITEMSTATUS_没有宝箱 || itemStatus == ITEMSTATUS_开完宝箱) {
								InterstellarCover.setST((byte) 47);
							}
							break;
					}
					break;
				case 2:
					switch (playMode) {
						case 0:
							// Area 2 starts the opening only once, because later presses see
							// isOpened already true. Once items are resolved, it switches state
							// instead, with the target depending on playMode.
							if (itemStatus == ITEMSTATUS_开宝箱) {
								if (!isOpened) {
									isOpened = true;
									initBoxOpenStartTime();
									boxTime = 0;
								}
							} else if (itemStatus == ITEMSTATUS_没有宝箱 || itemStatus == ITEMSTATUS_开完宝箱) {
								InterstellarCover.setST((byte) 1);
							}
							break;
						case 1:
							if (itemStatus == ITEMSTATUS_开宝箱) {
								if (!isOpened) {
									isOpened = true;
									initBoxOpenStartTime();
									boxTime = 0;
								}
							} else if (itemStatus == ITEMSTATUS_没有宝箱 || itemStatus == ITEMSTATUS_开完宝箱) {
								InterstellarCover.setST((byte) 47);
							}
							break;
					}
					break;
				case 3:

					switch (playMode) {
						case 0:
							if (itemStatus == ITEMSTATUS_没有宝箱 || itemStatus == ITEMSTATUS_开完宝箱) {
								InterstellarCover.setST((byte) 52);
							}
							break;
					}
					break;
			}
		}
		// Saves the current offset as the base for the next drag.
		if (itemStatus == ITEMSTATUS_开完宝箱 && isCanControl()) {
			pressY2 = itemPianYiY;
		}
		// Clearing this removes the pressed highlight, and the drag ends with every release.
		pressMenuHUD = -1;
		isMovingItem = false;
	}
}
