/*
 * Runs the scrollable legion list: drawing its rows, scrollbar and two buttons, and turning touch
 * press, move and release into row selection, dragged scrolling and inertial flings. The touch
 * handlers and the per-frame run选择军团 share state in finger选择军团 (0 idle, 1 pressed, 2 dragging, 3
 * and 4 coasting with positive or negative speed) and the offset y选择军团, kept between maxY选择军团 and
 * 0. draw选择军团 recomputes maxLegionListNum and maxY选择军团 from legionInfos, so the scroll methods act
 * on values from the latest draw. Releases on buttons send join requests or switch screens.
 */
package com.ixrerel.ui;

import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.legion.AddRequest;
import com.brivavan.legion.GuildInfo;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.utils.GameMath;

abstract public class UI_Legion_Select extends UI_Legion_variable {
	/**
	 * Clamps the offset while dragging: 0 at the top, and maxY选择军团 at the bottom, or 100 px
	 * further when a full multiple of 20 rows is loaded and the page index is at most 10, leaving
	 * room to pull for more.
	 */
	public void moveToSide选择军团() {
		if (y选择军团 >= 0) {
			y选择军团 = 0;
		}
		// Seven rows fit under the header, so shorter lists never scroll.
		if (maxLegionListNum <= 7) {
			y选择军团 = 0;
		} else {
			if (getLegionListPageIndex <= 10 && maxLegionListNum % 20 == 0) {
				if (y选择军团 <= maxY选择军团 - 100) {
					y选择军团 = maxY选择军团 - 100;
				}
			} else {
				if (y选择军团 <= maxY选择军团) {
					y选择军团 = maxY选择军团;
				}
			}
		}
	}

	/**
	 * Snaps back after a slow drag release, and asks the server for more legions when the list was
	 * pulled at least 50 px past its end.
	 */
	public void releasedToSide选择军团() {
		if (y选择军团 >= 0) {
			y选择军团 = 0;
		}
		if (maxLegionListNum <= 7) {
			y选择军团 = 0;
		} else {
			// The offset is saved before clamping so the overshoot can still be measured
			// afterwards.
			float temp_y = y选择军团;
			if (y选择军团 <= maxY选择军团) {
				y选择军团 = maxY选择军团;
			}
			if (getLegionListPageIndex <= 10 && maxLegionListNum % 20 == 0) {
				if (temp_y <= maxY选择军团 - 50) {
					// dragged past the end of a full page: request the next page of legions
					MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_GuildInfos,
							10140009, new Object[] { sessionView.getSessionId(), getLegionListPageIndex },
							null));
				}
			}
		}
	}

	/**
	 * Ends a fling at either edge by zeroing speed and returning to the idle state.
	 */
	public void run自动ToSide选择军团() {
		if (y选择军团 >= 0) {
			y选择军团 = 0;
			speedY_自动选择军团 = 0;
			setFinger选择军团((byte) 0);
		}
		if (maxLegionListNum <= 7) {
			y选择军团 = 0;
		} else {
			if (y选择军团 <= maxY选择军团) {
				y选择军团 = maxY选择军团;

				speedY_自动选择军团 = 0;
				setFinger选择军团((byte) 0);
			}
		}

		// Keeps the drag base equal to the current offset, so a press during coasting continues
		// from where the list stopped.
		pressY2_选择军团 = y选择军团;
	}

	/**
	 * Advances a fling once per frame, easing speed toward zero by 0.9 each frame; a start speed
	 * of 20 moves the list for 22 frames.
	 */
	public void run选择军团() {
		switch (finger选择军团) {
		case 3:
			speedY_自动选择军团 -= 0.9f;

			if (speedY_自动选择军团 <= 0) {
				speedY_自动选择军团 = 0;
				setFinger选择军团((byte) 0);
			}

			y选择军团 += speedY_自动选择军团;
			run自动ToSide选择军团();
			break;
		case 4:
			speedY_自动选择军团 += 0.9f;

			if (speedY_自动选择军团 >= 0) {
				speedY_自动选择军团 = 0;
				setFinger选择军团((byte) 0);
			}

			y选择军团 += speedY_自动选择军团;
			run自动ToSide选择军团();

			break;
		}
	}

	public void draw选择军团(Graphics g) {

		AllUI.font.drawString(g, curLan.legion, curHUDArea[0].centerX(), curHUDArea[0].centerY() + 1, 3,
				0xFF03CBEA, 0xFF00ffff, 28);

		float wI = curHUDArea[3].getWidth();
		float hI = curHUDArea[3].getHeight();

		float wTable = curHUDArea[4].getWidth();
		float hTable = curHUDArea[4].getHeight();
		float hline = hTable / 8;

		Frame frame;

		frame = curImgHUD.getAction(6).getFrameId(0);
		frame.paintNinePatch(g, curHUDArea[4].centerX(), curHUDArea[4].centerY(), wTable, hTable,
				(int) (frame.getRectangle().getIntWidth() / 3), (int) (frame.getRectangle().getIntHeight() / 3));
		// X offsets of the five columns, measured from the table's left edge.
		int[] gx_列宽 = new int[] { 150, 345, 470, 620, 785 };

		frame = curImgHUD.getAction(7).getFrameId(0);
		frame.paintFrame(g, curHUDArea[4].centerX() - 3, curHUDArea[4].y + hline / 2 + 1 + hline * 0, 0, false, 3.2f,
				1.4f);

		for (int p = 0; p < 5; p++) {
			AllUI.font.drawString(g, curLan.legionProp[p], curHUDArea[4].x + gx_列宽[p],
					curHUDArea[4].y + hline / 2 + 1 + hline * 0, 3, 0xFFffffff, 15);

		}

		// Clips the rows below the header row so scrolled rows do not draw over it or outside the
		// table.
		clipF(g, curHUDArea[4].x, curHUDArea[4].y + hline + 1, wTable, hTable - hline - 1);

		// The row count is one past the last entry with a non-empty name, so empty slots in
		// between are still drawn.
		maxLegionListNum = 0;
		for (int p = legionInfos.length - 1; p >= 0; p--) {
			if (legionInfos[p] != null && legionInfos[p].name != null && !legionInfos[p].name.equals("")) {
				maxLegionListNum = p + 1;
				break;
			}
		}

		// For example, 12 rows with hline 60 give -5*60+1 = -299, the offset that shows the last
		// row at the bottom.
		maxY选择军团 = -(maxLegionListNum - 7) * hline + 1;

		for (int p = 0; p < maxLegionListNum; p++) {
			GuildInfo info = legionInfos[p];

			// Odd rows get a background stripe.
			if (p % 2 == 1) {
				frame = curImgHUD.getAction(7).getFrameId(0);
				frame.paintFrame(g, curHUDArea[4].centerX() - 3, curHUDArea[4].y + hline + hline / 2 + 1 + p * hline + y选择军团,
						0, true, 3.2f, 1.4f);
			}
			// The selected row is framed by the same image drawn twice, mirrored by the negative x
			// scale.
			if (sel选择军团Index == p) {
				frame = curImgHUD.getAction(8).getFrameId(0);
				frame.paintFrame(g, curHUDArea[4].centerX() - 3, curHUDArea[4].y + hline + hline / 2 + 1 + p * hline + y选择军团,
						0, true, 0.915f, 0.65f);

				frame = curImgHUD.getAction(8).getFrameId(0);
				frame.paintFrame(g, curHUDArea[4].centerX() - 3, curHUDArea[4].y + hline + hline / 2 + 1 + p * hline + y选择军团,
						0, true, -0.915f, 0.65f);
			}
			String[] msg = new String[] { info.name, info.lv + "", info.memersNumber + "/" + mylegion.getMaxMember(),
					info.honorValue + "", curLan.legionState[info.addState] };
			drawLegionLogo(g, curHUDArea[4].x + gx_列宽[0] - 100, curHUDArea[4].y + hline / 2 + 1 + (p + 1) * hline + y选择军团,
					0.25f, 0.25f, info.icon, info.iconColor, true);

			for (int m = 0; m < 5; m++) {

				// State 1 normally shows the state-1 text, but shows the applying text when a
				// pending request from the player names this guild.
				switch (info.addState) {
				case 1:
					// show "applying" when the player has a pending request to this legion
					if (m == 4) {
						for (int i = 0; i < playerAddGuildRequests.addRequests.size(); i++) {
							if (playerAddGuildRequests.addRequests.get(i).guildId == info.id) {
								msg[m] = curLan.inApply;
								break;
							}
						}
					}

					break;
				}

				// On the selected row, a non-empty recruitment notice takes the place of columns 1
				// to 3, blinking every 45 ticks against the normal values.
				if (sel选择军团Index == p && (m == 1 || m == 2 || m == 3)) {

					if (info.notice_招募公告 != null && !info.notice_招募公告.equals("")) {
						if (uiTime % 90 <= 45) {
							AllUI.font.drawString(g, info.notice_招募公告, curHUDArea[4].x + gx_列宽[2],
									curHUDArea[4].y + hline / 2 + 1 + (p + 1) * hline + y选择军团, 3, 0xFFffffff,
									15);
						} else {
							AllUI.font.drawString(g, msg[m], curHUDArea[4].x + gx_列宽[m],
									curHUDArea[4].y + hline / 2 + 1 + (p + 1) * hline + y选择军团, 3, 0xFFffffff,
									15);
						}
					} else {
						AllUI.font.drawString(g, msg[m], curHUDArea[4].x + gx_列宽[m],
								curHUDArea[4].y + hline / 2 + 1 + (p + 1) * hline + y选择军团, 3, 0xFFffffff,
								15);
					}

				} else {
					AllUI.font.drawString(g, msg[m], curHUDArea[4].x + gx_列宽[m],
							curHUDArea[4].y + hline / 2 + 1 + (p + 1) * hline + y选择军团, 3, 0xFFffffff, 15);
				}

			}

		}

		// Shows the pull-for-more hint below the last row only under the same more-rows condition
		// the scroll methods use, and only once the list is scrolled past its normal end.
		if (getLegionListPageIndex <= 10 && maxLegionListNum % 20 == 0 && maxLegionListNum > 7 && y选择军团 < maxY选择军团) {

			AllUI.font.drawString(g, curLan.jixuxiala, curHUDArea[4].centerX(),
					curHUDArea[4].y + hline / 2 + 1 + (maxLegionListNum + 1) * hline + y选择军团, 3, 0xFFffffff,
					20);

		}

		g.resetClip();

		if (maxLegionListNum > 7) {
			curImgHUD.getAction(14).getFrameId(1).paintFrame(g, curHUDArea[4].right() - 5, curHUDArea[4].y + 2, 0, false,
					1, 1);
			float hh = curImgHUD.getAction(14).getFrameId(1).getRectangle().getHeight()
					- curImgHUD.getAction(14).getFrameId(0).getRectangle().getHeight() - 1;
			// Both values are negative, so the ratio runs from 0 at the top to 1 at the bottom;
			// overshoot is clamped to that range.
			float moveY = y选择军团 / maxY选择军团;
			if (moveY >= 1) {
				moveY = 1;
			}
			if (moveY <= 0) {
				moveY = 0;
			}
			curImgHUD.getAction(14).getFrameId(0).paintFrame(g, curHUDArea[4].right() - 5, curHUDArea[4].y + 2 + hh * moveY,
					0, false, 1, 1);
		}

		curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[5].centerX(), curHUDArea[5].centerY(), 0, false, 1,
				1);

		// The create button gets a pressed overlay, and the join button uses frame 1 while
		// pressed.
		if (pressMenuHUD == 5) {
			curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[5].centerX(), curHUDArea[5].centerY(), 0, false,
					1, 1, true);
		}
		drawName(g, curLan.buildLegion, curHUDArea[5].centerX(), curHUDArea[5].centerY(), 3, 18, 0.4f);

		frame = curImgHUD.getAction(3).getFrameId(pressMenuHUD == 6 ? 1 : 0);
		frame.paintFrame(g, curHUDArea[6].centerX(), curHUDArea[6].centerY(), 0, false, 1, 1);
		drawName(g, curLan.join, curHUDArea[6].centerX(), curHUDArea[6].centerY(), 3, 18, 0.4f);

	}

	/**
	 * Only presses on the list area start touch tracking; a press during a fling stops it at once.
	 */
	public void pressHUD军团选择(float pressX, float pressY, int id) {
		switch (pressMenuHUD) {
		case 4:
			switch (this.finger选择军团) {
			case 0:
				setFinger选择军团((byte) 1);
				this.pressY_选择军团 = pressY;
				lastPressTime选择军团 = GameMath.nowTimeMillis();
				lastPressY选择军团 = pressY;

				break;

			case 3:
			case 4:

				setFinger选择军团((byte) 1);
				this.speedY_自动选择军团 = 0;
				this.pressY2_选择军团 = y选择军团;

				this.pressY_选择军团 = pressY;

				lastPressTime选择军团 = GameMath.nowTimeMillis();
				lastPressY选择军团 = pressY;
				break;
			}
			break;
		}

	}

	/**
	 * A button acts only if the release lands in the same area as the press; finger tracking is
	 * then finished for every release.
	 */
	public void releasedHUD军团选择(float releasedX, float releasedY, int id) {
		int mm = getPointNum(curHUDArea, releasedX, releasedY, (byte) 2);
		if (mm == pressMenuHUD) {
			switch (mm) {
			case 5:
				setStatus_ui_legion((byte) 2);
				break;
			case 6:
				// Joining needs a selected row; states 0 and 1 send an add request with the
				// player's id, avatar and nickname, and state 2 opens dialog 124.
				if (sel选择军团Index >= 0) {
					switch (legionInfos[sel选择军团Index].addState) {
					case 0:
					case 1:
						AddRequest addRequest = new AddRequest();
						addRequest.playerId = savedata[0].userData.getUser_id();
						addRequest.guildId = legionInfos[sel选择军团Index].id;
						addRequest.avatar = savedata[0].userData.getUser_avatar();
						addRequest.nickName = savedata[0].userData.getUser_nick();
						addRequest.message = "";
						MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE,
								10140011, new Object[] { sessionView.getSessionId(), addRequest }, null));
						break;
					case 2:
						setDialog((byte) 124);
						break;
					}
				}
				break;
			// Clears the logo and colour choices before switching screen.
			case 1:
				selLegionLogoIndex = -1;
				selLegionColorIndex = -1;
				InterstellarCover.setST((byte) 47);
				break;
			}

		}
		releasedfinger选择军团(releasedX, releasedY, id);
	}

	private void releasedfinger选择军团(float releasedX, float releasedY, int id) {
		switch (this.finger选择军团) {
		case 1:
			// a tap without dragging selects the row under the finger
			int mm = getPointNum(curHUDArea, releasedX, releasedY, (byte) 2);
			if (mm == 4) {
				// Rows are one eighth of the table height, the same layout draw选择军团 uses, so hit
				// rows match the drawn rows.
				float hline = this.curHUDArea[4].getHeight() / 8;
				for (int p = 0; p < maxLegionListNum; p++) {
					// Presses on the header row are ignored; each row's hit box is one row high
					// around its drawn centre, shifted by the scroll offset.
					if (releasedY >= this.curHUDArea[4].y + hline + 1 && GameMath.bInRect(releasedX, releasedY,
							this.curHUDArea[4].centerX() - this.curHUDArea[4].getWidth() / 2,
							this.curHUDArea[4].y + hline / 2 + 1 + (p + 1) * hline + y选择军团 - hline / 2,
							this.curHUDArea[4].getWidth(), hline)) {
						sel选择军团Index = p;
						break;
					}
				}
			}
			setFinger选择军团((byte) 0);
			break;
		case 2:
			// releasing a drag: fling with inertia if the finger was still moving, else snap back
			releaseTime选择军团 = GameMath.nowTimeMillis();
			this.releaseY选择军团 = releasedY;
			// Elapsed time is turned into whole frames at 30 per second before dividing, so speed
			// is pixels per frame; 300 ms and 180 px give 9 frames and 20. Under 34 ms the divisor
			// counts as one frame, and the clamp below caps the result at ±30.
			float speed = (this.releaseY选择军团 - lastPressY选择军团)
					/ Math.max(1, (int) (releaseTime选择军团 - lastPressTime选择军团) * 30 / 1000);
			if (speed >= 30) {
				speed = 30;
			}
			if (speed <= -30) {
				speed = -30;
			}
			// Momentum applies only if the finger was still moving within 20 ms before release;
			// otherwise the list snaps into range and stops.
			if (releaseTime选择军团 - lastDragTime选择军团 <= 20) {
				if (speed >= 0) {
					speedY_自动选择军团 = speed;
					setFinger选择军团((byte) 3);
				} else if (speed < 0) {
					speedY_自动选择军团 = speed;
					setFinger选择军团((byte) 4);
				}
			} else {
				releasedToSide选择军团();
				pressY2_选择军团 = y选择军团;
				setFinger选择军团((byte) 0);
			}
			break;
		}

	}

	/**
	 * A press becomes a drag once the finger moves 5 px vertically; the drag base is reset then so
	 * the list does not jump by those 5 px.
	 */
	public void moveHUD军团选择(float moveX, float moveY, int id) {

		switch (this.finger选择军团) {
		case 2:
			lastDragTime选择军团 = GameMath.nowTimeMillis();
			this.lastDragY选择军团 = moveY;
			// New offset equals the offset at drag start plus the finger travel since the drag
			// began.
			y选择军团 = moveY - pressY_选择军团;
			y选择军团 += pressY2_选择军团;

			moveToSide选择军团();
			break;
		case 1:
			if (Math.abs(moveY - pressY_选择军团) >= 5) {
				setFinger选择军团((byte) 2);
				this.pressY_选择军团 = moveY;
			}
			break;
		}

	}
}
