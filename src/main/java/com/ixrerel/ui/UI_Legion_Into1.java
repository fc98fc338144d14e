/*
 * Draws the first legion screen (tabs, legion summary, two notice boxes and a scrollable member
 * list) and turns touches on it into tab switches, notice editing and a drag-and-fling member
 * list. The list gesture is a state machine in finger成员列表: set to 1 on press, 2 once the finger
 * moves, 3 or 4 while coasting with positive or negative speed, and back to 0 when done. run成员列表
 * advances a coast each tick. y成员列表 is the scroll offset, kept between maxY成员列表 and 0, and
 * pressY2_成员列表 is the offset a drag starts from. maxY成员列表 is recomputed only while drawing, so the
 * clamps use the bound from the last frame drawn.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.legion.GuildMember;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.utils.GameMath;

public abstract class UI_Legion_Into1 extends UI_Legion_Create_SelectColor {

	/**
	 * Clamps the offset during a drag; maxY成员列表 is zero or negative, so a list that fits stays at
	 * exactly 0.
	 */
	public void moveToSide成员列表() {
		if (y成员列表 >= 0) {
			y成员列表 = 0;
		}

		if (y成员列表 <= maxY成员列表) {
			y成员列表 = maxY成员列表;
		}
	}

	/**
	 * Same clamp, then stores the settled offset as the base for the next drag, so the next drag
	 * does not start from an overshoot.
	 */
	public void releasedToSide成员列表() {
		if (y成员列表 >= 0) {
			y成员列表 = 0;
		}

		if (y成员列表 <= maxY成员列表) {
			y成员列表 = maxY成员列表;
		}

		pressY2_成员列表 = y成员列表;
	}

	/**
	 * Clamp used while coasting: reaching either end also zeroes the speed and returns the finger
	 * state to 0, ending the fling early.
	 */
	public void run自动ToSide成员列表() {
		if (y成员列表 >= 0) {
			y成员列表 = 0;
			speedY_自动成员列表 = 0;
			setFinger成员列表((byte) 0);
		}

		if (y成员列表 <= maxY成员列表) {
			y成员列表 = maxY成员列表;
			speedY_自动成员列表 = 0;
			setFinger成员列表((byte) 0);
		}

		pressY2_成员列表 = y成员列表;
	}

	/**
	 * The speed moves one unit toward zero before it is added, so a fling of 5 moves the list
	 * 4+3+2+1 = 10 pixels and then stops.
	 */
	public void run成员列表() {
		switch (finger成员列表) {
		case 3:
			speedY_自动成员列表--;
			if (speedY_自动成员列表 <= 0) {
				speedY_自动成员列表 = 0;
				setFinger成员列表((byte) 0);
			}
			y成员列表 += speedY_自动成员列表;
			run自动ToSide成员列表();
			break;
		case 4:
			speedY_自动成员列表++;
			if (speedY_自动成员列表 >= 0) {
				speedY_自动成员列表 = 0;
				setFinger成员列表((byte) 0);
			}
			y成员列表 += speedY_自动成员列表;
			run自动ToSide成员列表();
			break;
		}
	}

	public void draw进入军团1(Graphics g) {
		AllUI.font.drawString(g, curLan.legion, curHUDArea[0]
				.centerX(),
				curHUDArea[0].centerY() + 1, 3,
				0xff03cbea, 0xff00ffff, 28);
		for (int i = 0; i < curLan.legionInfo.length; i++) {
			curImgHUD
					.getAction(3)
					.getFrameId(i == 0 ? 1 : 0)
					.paintFrame(g, curHUDArea[i + 2].centerX(),
							curHUDArea[i + 2].centerY(), 0, false, 1, 1);
			if (i == 2 && UI_Legion_Into3.isCan领取()) {
				// Pulses the third tab while isCan领取 holds: the alpha swings between 0 and 1 as
				// AllTime advances.
				g.setAlpha(0.5f + MathUtils.sin(AllTime / 4f) / 2);
				curImgHUD
						.getAction(3)
						.getFrameId(i == 0 ? 1 : 0)
						.paintFrame(g, curHUDArea[i + 2].centerX(),
								curHUDArea[i + 2].centerY(), 0, false, 1, 1,
								true);
				g.setAlpha(1f);
			}

			drawName(g, curLan.legionInfo[i], curHUDArea[i + 2].centerX(),
					curHUDArea[i + 2].centerY(), 3, 16, 0.4f);
		}

		drawInfoKuang(g);

		// With no legion, only the tabs and info frame are drawn, and maxY成员列表 is not updated.
		if (mylegion == null) {
			return;
		}

		drawLegionLogo(g, curHUDArea[7].centerX() - 110, curHUDArea[7].y + 55, 1, 1,
				mylegion.icon, mylegion.iconColor, true);

		AllUI.font.drawString(g, mylegion.name,
				curHUDArea[7].centerX() - 48,
				curHUDArea[7].y + 16, 6, 0xff80d3ff, 18);

		AllUI.font.drawStringWithColor(g,
				"#ffffff" + curLan.legionProp[2] + " : #80d3ff"
						+ mylegion.memers.size() + "/" + mylegion.getMaxMember(),
				curHUDArea[7].centerX() - 48,
				curHUDArea[7].y + 45, 6, 5000);

		AllUI.font.drawString(g, curLan.legion
				+ curLan.honorValue + " : "
				+ mylegion.honorValue,
				curHUDArea[7].centerX() - 48,
				curHUDArea[7].y + 45 + 30, 6, 0xff80d3ff, 18);

		AllUI.font.drawStringWithColor(g, "#ffffff"
						+ "LV" + "#80d3ff"
						+ mylegion.lv, curHUDArea[8].x + 3,
				curHUDArea[8].centerY() - 9, 6, 5000);

		curImgHUD.getAction(10).getFrameId(0).paintFrame(g,
				curHUDArea[8].x + 3,
				curHUDArea[8].centerY() + 9, 0, true,
				2.6f, 1);
		AllUI.font.drawStringWithColor(g, "#ffffff"
						+ "LV" + "#80d3ff"
						+ (mylegion.lv + 1), curHUDArea[8].right() - 3,
				curHUDArea[8].centerY() - 9, 10, 5000);

		// Nine-patch borders are a third of the source frame's width and height; the same values
		// are recomputed for the boxes in areas 11, 9 and 10.
		int imgSize = curImgHUD
				.getAction(6)
				.getFrameId(0)
				.getRectangle()
				.getIntWidth()
				/ 3;
		int leng = curImgHUD
				.getAction(6)
				.getFrameId(0)
				.getRectangle()
				.getIntHeight()
				/ 3;

		float rectane_width = curHUDArea[11].getWidth();
		float rectane_height = curHUDArea[11].getHeight();

		curImgHUD
				.getAction(6)
				.getFrameId(0)
				.paintNinePatch(g, curHUDArea[11].centerX(),
						curHUDArea[11].centerY(),
						rectane_width, rectane_height, imgSize, leng);

		AllUI.font.drawString(g, curLan.zhaomuNotice,
				curHUDArea[11].x + 5,
				curHUDArea[11].y + 10, 6, 0xffffffff, 10);

		AllUI.font.drawString(g,
				mylegion.notice_招募公告,
				curHUDArea[11].x + 5,
				curHUDArea[11].y + 10 + 15, 6, 0xffffffff, 12);


		// Member types 4 and 3 get an edit icon here; releasedHUD进入军团1 checks the same types
		// before asking for input.
		if (savedata[0].userData.guildMemberType == 4
				|| savedata[0].userData.guildMemberType == 3) {
			curImgHUD
					.getAction(20)
					.getFrameId(0)
					.paintFrame(g, curHUDArea[11].right() - 10,
							curHUDArea[11].y + 10, 0, true, 0.6f, 0.6f);
		}

		imgSize = curImgHUD
				.getAction(6)
				.getFrameId(0)
				.getRectangle()
				.getIntWidth()
				/ 3;
		leng = curImgHUD
				.getAction(6)
				.getFrameId(0)
				.getRectangle()
				.getIntHeight()
				/ 3;

		rectane_width = curHUDArea[9].getWidth();
		rectane_height = curHUDArea[9].getHeight();

		curImgHUD
				.getAction(6)
				.getFrameId(0)
				.paintNinePatch(g, curHUDArea[9].centerX(),
						curHUDArea[9].centerY(), rectane_width, rectane_height, imgSize, leng);
		AllUI.font.drawString(g, curLan.legionNotice,
				curHUDArea[9].x + 5,
				curHUDArea[9].y + 10, 6, 0xffffffff, 10);
		AllUI.font.setSize(12);
		AllUI.font.drawBorderedStringMulti(g, mylegion.notice_军团公告,
				curHUDArea[9].x + 5,
				curHUDArea[9].y + 10 + 15, 16, 0xff000000, 0xffffffff, rectane_width - 30);

		if (savedata[0].userData.guildMemberType == 4
				|| savedata[0].userData.guildMemberType == 3) {
			curImgHUD
					.getAction(20)
					.getFrameId(0)
					.paintFrame(g, curHUDArea[9].right() - 10,
							curHUDArea[9].y + 10, 0, true, 0.6f, 0.6f);
		}

		imgSize = curImgHUD
				.getAction(6)
				.getFrameId(0)
				.getRectangle()
				.getIntWidth()
				/ 3;
		leng = curImgHUD
				.getAction(6)
				.getFrameId(0)
				.getRectangle()
				.getIntHeight()
				/ 3;

		rectane_width = curHUDArea[10].getWidth();
		rectane_height = curHUDArea[10].getHeight();
		curImgHUD
				.getAction(6)
				.getFrameId(0)
				.paintNinePatch(g, curHUDArea[10].centerX(),
						curHUDArea[10].centerY(),
						rectane_width, rectane_height, imgSize, leng);
		clipF(g, curHUDArea[10].x, curHUDArea[10].y,
				curHUDArea[10].getWidth(), curHUDArea[10].getHeight());


		// Column x offsets from the list's left edge; the header and row loops index this array
		// and the five-entry row array by legionMemberProp's length, so that length must stay at
		// most five.
		float[] disPosy = { 60, 170, 280, 390, 490 };
		curImgHUD
				.getAction(7)
				.getFrameId(0)
				.paintFrame(g, curHUDArea[10].centerX(),
						curHUDArea[10].y + 30, 0, true,
						3.15f, 1.5f);
		for (int i = 0; i < curLan.legionMemberProp.length; i++) {
			AllUI.font.drawString(g,
					curLan.legionMemberProp[i], disPosy[i]
							+ curHUDArea[10].x,
					curHUDArea[10].y + 30, 3, 0xffffffff, 16);
		}
		g.resetClip();

		float y = curHUDArea[10].y + 51;
		float y2 = curHUDArea[10].bottom();
		// Each row is one eighth of the area below the 51-pixel header, so eight rows fit;
		// releasedfinger成员列表 repeats this layout for hit testing.
		float bianchang = (y2 - y) / 8;

		clipF(g, curHUDArea[10].x, y, curHUDArea[10].getWidth(), y2 - y);

		int tt2 = mylegion.memers.size();
		if (tt2 <= 8) {
			maxY成员列表 = 0;
		} else {
			// For example, 10 members with 40-pixel rows give -(10-8)*40 = -80, letting the list
			// scroll up by two rows.
			maxY成员列表 = -(tt2 - 8) * bianchang;
		}

		for (int i = 0; i < mylegion.memers.size(); i++) {
			GuildMember l = mylegion.memers.get(i);

			if (i % 2 == 1) {
				curImgHUD
						.getAction(7)
						.getFrameId(0)
						.paintFrame(
								g,
								curHUDArea[10].centerX(),
								y
										+ bianchang
										/ 2
										+ i
										* bianchang + y成员列表,
								0, true, 3.15f, 1.5f);
			}

			String[] ss = new String[5];
			ss[0] = l.getType();
			ss[1] = l.nickName;
			ss[2] = "" + l.power;
			ss[3] = "" + l.honor;
			ss[4] = l.getState();

			for (int j = 0; j < curLan.legionMemberProp.length; j++) {
				AllUI.font.drawString(
						g,
						ss[j],
						disPosy[j] + curHUDArea[10].x,
						y + bianchang
								/ 2 + i
								* bianchang
								+ y成员列表, 3, 0xffffffff, 16);
			}

			if (sel成员列表Index == i) {
				curImgHUD
						.getAction(8)
						.getFrameId(0)
						.paintFrame(
								g,
								curHUDArea[10].centerX(),
								y
										+ bianchang
										/ 2
										+ i
										* bianchang - 2 + y成员列表,
								0, true, 3.15f, 0.7f);
			}
		}

		g.resetClip();

		if (tt2 > 8) {
			float tubiao = curHUDArea[10].getHeight() - 10;

			for (int i = 0; i < 3; i++) {
				curImgHUD
						.getAction(14)
						.getFrameId(1)
						.paintFrame(
								g,
								curHUDArea[10].right() - 4,
								curHUDArea[10].y + 5, 0,
								true, tubiao / 314f, tubiao / 314f);
			}

			tubiao = tubiao - curImgHUD.getAction(14).getFrameId(0).getRectangle().getHeight();
			tubiao -= 1;
			// Both values are negative, so the ratio runs from 0 at the top to 1 at the bottom; an
			// offset of -40 with a limit of -80 puts the thumb halfway down its travel.
			float tt = y成员列表 / maxY成员列表;
			if (tt >= 1) {
				tt = 1;
			} else if (tt <= 0) {
				tt = 0;
			}

			// 绘制滑块
			curImgHUD
					.getAction(14)
					.getFrameId(0)
					.paintFrame(
							g,
							curHUDArea[10].right() - 4,
							curHUDArea[10].y + 5 + tubiao
									* tt, 0, true, 1f, 1f);
		}

	}

	/**
	 * Only a press in area 10 affects the list; a coasting list (state 3 or 4) is stopped, and its
	 * current offset becomes the drag base.
	 */
	public void pressHUD进入军团1(float x, float y, int index) {
		if (pressMenuHUD == 10) {
			switch (finger成员列表) {
			case 0:// 没有
				setFinger成员列表((byte) 1);
				pressY_成员列表 = y;
				lastPressTime成员列表 = GameMath.nowTimeMillis();
				lastPressY成员列表 = y;
				break;
			case 3:// 已经松开了
			case 4:
				setFinger成员列表((byte) 1);
				speedY_自动成员列表 = 0;
				pressY2_成员列表 = y成员列表;
				pressY_成员列表 = y;
				lastPressTime成员列表 = GameMath.nowTimeMillis();
				lastPressY成员列表 = y;
				break;
			}
		}
	}

	/**
	 * A button acts only when the release lands on the area that was pressed, so sliding off
	 * cancels it; the list gesture is finished afterwards either way.
	 */
	public void releasedHUD进入军团1(float x, float y, int index) {
		int tt = getPointNum(curHUDArea, x, y, (byte) 2);

		if (tt == pressMenuHUD) {
			switch (tt) {
			// For member types 4 and 3, the current legion notice is copied into StaticsVariables
			// before input request 1140; case 11 does the same for the recruit notice with 1150.
			case 9:
				if ( savedata[0].userData.guildMemberType == 4
						|| savedata[0].userData.guildMemberType == 3) {
					if (isCanInput()) {
						StaticsVariables.text_军团公告 = mylegion.notice_军团公告;
						InterstellarMain.handler.input(1140);
					}
				}
				break;
			case 11:
				if (savedata[0].userData.guildMemberType == 4
						|| savedata[0].userData.guildMemberType == 3) {
					if (isCanInput()) {
						StaticsVariables.text_招募公告 = mylegion.notice_招募公告;
						InterstellarMain.handler.input(1150);
					}
				}
				break;
			case 1:
				InterstellarCover.setST((byte) 47);
				break;
			case 2:
			case 3:
			case 4:
				// Tab areas 2, 3 and 4 map to statuses 5, 6 and 7; status 5 is the only one in
				// which releasedfinger成员列表 handles the list.
				setStatus_ui_legion((byte) (tt + 3));
				break;
			default:

				break;
			}
		}

		releasedfinger成员列表(x, y, index);
	}

	private void releasedfinger成员列表(float x, float y, int index) {
		if (status_ui_legion != 5) {
			return;
		}

		switch (finger成员列表) {
		// A press that never moved 5 pixels counts as a tap: the first row whose rectangle holds
		// the release point is selected, and a tap outside every row keeps the old selection.
		case 1:
			int tt = getPointNum(curHUDArea, x, y, (byte) 2);
			if (tt == 10) {
				if (mylegion != null) {
					float y1 = curHUDArea[tt].y + 51;
					float y2 = curHUDArea[tt].bottom();
					float width2 = curHUDArea[tt]
							.getWidth();

					float bianchang = (y2 - y1) / 8;

					for (int i = 0; i < mylegion.memers.size(); i++) {
						float x1 = curHUDArea[tt].centerX() - width2 / 2;
						// The half-row terms cancel, leaving y1 + i*bianchang + offset, the same
						// row top the drawing uses.
						float y11 = y1 + bianchang/ 2 + i
								* bianchang + y成员列表 - bianchang / 2;
						float w = width2;
						float h = bianchang;
						if (GameMath.bInRect(x, y, x1, y11, w, h)) {
							sel成员列表Index = i;
							break;
						}
					}
				}
			}
			setFinger成员列表((byte) 0);
			break;
		case 2:

			releaseTime成员列表 = GameMath.nowTimeMillis();
			releaseY成员列表 = y;

			// Speed is pixels per 30 fps frame since the press, with elapsed milliseconds
			// converted by integer division and floored at 1: 120 pixels in 200 ms gives 6 frames,
			// a speed of 20, and the lines below cap it at ±40.
			float speedY = ((releaseY成员列表 - lastPressY成员列表) / Math.max(1, (int) (releaseTime成员列表 - lastPressTime成员列表) * 30 / 1000));
			if (speedY >= 40) {
				speedY = 40;
			}

			if (speedY <= -40) {
				speedY = -40;
			}

			// A fling needs the last move within 20 ms of release; a finger that paused before
			// lifting just settles in place. A speed of exactly 0 enters state 3, which run成员列表
			// ends on its next tick.
			if (releaseTime成员列表 - lastDragTime成员列表 <= 20) {
				if (speedY >= 0) {
					speedY_自动成员列表 = speedY;
					setFinger成员列表((byte) 3);
				} else if (speedY < 0) {
					speedY_自动成员列表 = speedY;
					setFinger成员列表((byte) 4);
				}
			} else {
				releasedToSide成员列表();
				setFinger成员列表((byte) 0);
			}
			break;
		}
	}

	public void moveHUD进入军团1(float x, float y, int index) {
		float tt = 0;
		switch (finger成员列表) {
		case 1:
			tt = y - pressY_成员列表;
			// A move of 5 pixels or more starts the drag, and resetting pressY_ to this point
			// keeps the list from jumping by the threshold.
			if (Math.abs(tt) >= 5f) {
				setFinger成员列表((byte) 2);
				pressY_成员列表 = y;
			}
			break;
		case 2:
			lastDragTime成员列表 = GameMath.nowTimeMillis();
			lastDragY成员列表 = y;

			// New offset is the finger's travel since the drag began plus the offset at that time,
			// then clamped.
			y成员列表 = lastDragY成员列表 - pressY_成员列表;
			y成员列表 += pressY2_成员列表;
			moveToSide成员列表();
		}

	}
}
