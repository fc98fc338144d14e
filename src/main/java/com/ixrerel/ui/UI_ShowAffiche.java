/*
 * Shows a notice popup that grows in with a scale animation and has a body of text that can be
 * scrolled vertically, while the screen it was opened from (status 47 or 73) is painted beneath
 * it. Touch input runs through a small state machine in statusSwiping: 0 is idle, 14 is pressed, 7
 * is dragging, and 23 and 24 are the coasting states after a flick. run() slows a flick by 1 each
 * tick. paintHUD recomputes maxtextY every frame, and textToSide uses it to keep textY between
 * -maxtextY and 0.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.utils.GameMath;

public class UI_ShowAffiche extends AllUI {

	/**
	 * Scroll offset of the body text: 0 shows the top, and negative values scroll further down.
	 */
	public float textY;
	/**
	 * Offset at the start of the current drag; MoveHUD adds the finger's travel to it.
	 */
	public float releasedY;
	public float pressY;
	public long moveTime, pressTime;
	public byte statusSwiping;
	public float speedY_Text;
	public long releasedTime;
	public float pressX;
	public float releasedX;
	public float maxtextY;

	/**
	 * Per-tick scale for the opening animation, indexed by uiTime; it overshoots to 1.05 and then
	 * settles at 1.
	 */
	public final float[] SCALEUI = {
		0,
		0.3f,
		0.6f,
		1,
		1.05f,
		1.02f,
		1f,
		1f,
		1f
	};

	public float scaleUI = 0f;

	@Override
	public void init() {
		super.init();
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_lvselect", true, true, false);
		curHUDArea = curImgHUD.getAction(0).getFrameId(13).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		textY = 0;
		releasedY = textY;
		scaleUI = 0;
		setStatusSwiping((byte) 0);

		// report the newest affiche as read
		if (curAffiche != null && curAffiche.id > savedata[0].userData.maxAfficeID) {
			MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10010161, new Object[] {
				sessionView.getSessionId(),
				curAffiche.id
			}, null));
		}
	}

	public void setStatusSwiping(byte ss) {
		if (statusSwiping == ss) {
			return;
		}

		statusSwiping = ss;
	}

	private void textToSide() {
		if (textY >= 0) {
			textY = 0;
		}
		if (textY <= -maxtextY) {
			textY = -maxtextY;
		}
	}

	@Override
	public void run() {
		super.run();
		// With 9 entries, uiTime 0 to 7 reads the table and later ticks use 1, so the last entry
		// is never read.
		if (uiTime <= SCALEUI.length - 2) {
			scaleUI = SCALEUI[uiTime];
		}
		else {
			scaleUI = 1;
		}
		switch (statusSwiping) {
			// Upward flick: the negative speed rises by 1 per tick until it reaches 0. For
			// example, -5 moves the text by -4, -3, -2, -1 and then 0, for -10 in total.
			case 23:
				speedY_Text += 1;
				if (speedY_Text >= 0) {
					speedY_Text = 0;
					setStatusSwiping((byte) 0);
				}
				textY = releasedY = speedY_Text + textY;
				textToSide();
				break;
			case 24:
				speedY_Text -= 1;
				if (speedY_Text <= 0) {
					speedY_Text = 0;
					setStatusSwiping((byte) 0);
				}
				textY = releasedY = speedY_Text + textY;
				textToSide();
				break;
			default:
				break;
		}

	}

	@Override
	public void Pressed(float px, float py, int id) {

	}

	@Override
	public void PressedHUD(float px, float py, int id) {
		// Area 2 is the text region; only presses inside it start a drag.
		pressMenuHUD = getPointNum(curHUDArea, px, py, (byte) 1);
		if (pressMenuHUD == 2) {
			switch (statusSwiping) {
				case 0:
					pressTime = GameMath.nowTimeMillis();
					pressY = py;
					setStatusSwiping((byte) 14);
					break;
				// A press during a flick stops it, and syncing releasedY lets the next drag
				// continue from the current position.
				case 23:
				case 24:
					speedY_Text = 0;
					releasedY = textY;
					pressTime = GameMath.nowTimeMillis();
					pressY = py;
					setStatusSwiping((byte) 14);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void Released(float px, float py, int id) {

	}

	@Override
	public void ReleasedHUD(float px, float py, int id) {
		int num = getPointNum(curHUDArea, px, py, (byte) 2);
		// Area 0, pressed and released, closes the popup; the check against 73 uses the status
		// read before setST.
		if (num == pressMenuHUD && num == 0) {
			byte thisST = lastGameStatus;
			InterstellarCover.setST(lastGameStatus);
			if (thisST == 73) {

				InterstellarCover.dailyTask.setDailyTask_Label(3);

			}
		}

		switch (statusSwiping) {
			// A press that never moved just returns to idle.
			case 14:
				setStatusSwiping((byte) 0);
				break;
			case 7:
				releasedTime = GameMath.nowTimeMillis();
				float speed;
				speed = py - pressY;
				// The divisor is the elapsed time in 1/30 s units. For example, 90 px in 300 ms
				// gives 90 / 9 = 10, and the result is clamped to ±30.
				speed = speed / ((int) (releasedTime - pressTime) * 30 / 1000);
				if (speed >= 30) {
					speed = 30;
				}
				if (speed <= -30) {
					speed = -30;
				}
				// The text only coasts if the last move came within 20 ms of the release;
				// otherwise it stays where it was dropped.
				if (releasedTime - moveTime <= 20) {
					speedY_Text = speed;
					if (speed >= 0) {
						setStatusSwiping((byte) 24);
					} else if (speed < 0) {
						setStatusSwiping((byte) 23);
					}
				} else {
					textToSide();
					releasedY = textY;
					setStatusSwiping((byte) 0);
				}
				break;
			default:
				break;
		}
		// Cleared so that a later release cannot match a stale press.
		pressMenuHUD = -1;
	}

	@Override
	public void Move(float px, float py, int id) {

	}

	@Override
	public void MoveHUD(float px, float py, int id) {
		switch (statusSwiping) {
			case 14:
				// A 2 px threshold separates a tap from a drag; resetting pressY keeps the text
				// from jumping by that threshold.
				if (Math.abs(py - pressY) >= 2) {
					pressY = py;
					setStatusSwiping((byte) 7);
				}
				break;
			case 7:
				moveTime = GameMath.nowTimeMillis();
				textY = py - pressY + releasedY;
				textToSide();
				break;
			default:
				break;
		}
	}

	@Override
	public void paint(Graphics g) {
		switch (lastGameStatus) {
			case 47:
				InterstellarCover.bigmission.paint(g);
				break;
			case 73:
				InterstellarCover.dailyTask.paint(g);
				break;
			default:
				break;
		}
	}

	@Override
	public void paintHUD(Graphics g) {

		switch (lastGameStatus) {
			case 47:
				InterstellarCover.bigmission.paintHUD(g);
				break;
			case 73:
				InterstellarCover.dailyTask.paintHUD(g);
				break;
			default:
				break;
		}

		curImgHUD.getAction(0).getFrameId(13)
			.paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, true, scaleUI, scaleUI);
		if (uiTime < SCALEUI.length - 2) {
			return;
		}
		if (curAffiche == null) {
			return;
		}
		//标
		font.drawString(g, curAffiche.getAfficeTitle(), curHUDArea[1].centerX(), curHUDArea[1].centerY(), 3,
			0xff03cbea, 0xff00ffff, 24);
		//文描述
		clipF(g, curHUDArea[2].x, curHUDArea[2].y, curHUDArea[2].width, curHUDArea[2].height);
		// The 500 is always overwritten by the branch below.
		maxtextY = 500;
		font.setSize(18);
		String text = curAffiche.getAfficeContext();
		float pw = font.getWidth(text);
		text = text.replaceAll("\r", "");
		// Estimates the line count as the full text width divided by the usable width (the area
		// minus 30 px); the width is measured before the \r characters are removed.
		int line = (int) (pw / (curHUDArea[2].width - 30));
		// Scrolling begins only beyond 10 lines, at 18 × 1.333 px per extra line. For example, 13
		// lines give 3 × 23.994 ≈ 72 px.
		if (line + 4 > 14) {
			maxtextY = (line - 10) * (18 * 1.333f);
		} else {
			maxtextY = 0;
		}
		// Drawn one line height below the area top, shifted by textY; the clip keeps it inside
		// area 2.
		font.drawStringMulti(g, text, curHUDArea[2].x + 10, curHUDArea[2].y + 9 + textY + 18 * 1.333f * 1.0f, 64, 0xffffffff, curHUDArea[2].width - 30);
		g.resetClip();
	}

}
