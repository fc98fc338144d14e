/*
 * Drives the logo step of legion creation. Logos from legionLogo action 0 are laid out six per
 * row, 129 pixels apart across and 124 down, shifted vertically by the scroll offset y选择徽章. Touch
 * handling is a state machine in finger选择徽章: 0 idle, 1 pressed, 2 dragging, 3 and 4 coasting after
 * a fling. Press records the start point, move turns into a drag after 5 pixels, and release
 * either picks the tapped logo or starts a coast. run创建军团选徽章 must be called each frame to move a
 * coasting list, and the offset is kept between maxY选择徽章 and 0.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.utils.GameMath;

public abstract class UI_Legion_Create_SelectLogo extends UI_Legion_Create {

	/** 军团-选军徽-触屏 **/
	public void moveToSide选择徽章() {
		// Zero is the top and maxY选择徽章 is the lowest offset. If maxY选择徽章 is above 0, the second
		// check runs last and wins.
		if (y选择徽章 >= 0)
			y选择徽章 = 0;
		if (y选择徽章 <= maxY选择徽章)
			y选择徽章 = maxY选择徽章;
	}

	public void releasedToSide选择徽章() {
		if (y选择徽章 >= 0)
			y选择徽章 = 0;
		if (y选择徽章 <= maxY选择徽章)
			y选择徽章 = maxY选择徽章;
		// The clamped offset is saved as the base that the next drag adds to.
		pressY2_选择徽章 = y选择徽章;
	}

	/**
	 * Hitting either edge ends the coast: speed is zeroed and the finger state returns to idle.
	 */
	public void run自动ToSide选择徽章() {
		if (y选择徽章 >= 0) {
			y选择徽章 = 0;
			speedY_自动选择徽章 = 0;
			setFinger选择徽章((byte) 0);
		}
		if (y选择徽章 <= maxY选择徽章) {
			y选择徽章 = maxY选择徽章;
			speedY_自动选择徽章 = 0;
			setFinger选择徽章((byte) 0);
		}
		pressY2_选择徽章 = y选择徽章;
	}

	public void run创建军团选徽章() {
		switch (finger选择徽章) {
		case 3:
			// Upward coast speed drops by 0.9 per call. Starting at 20, it reaches 0 on the 23rd
			// call, and that call adds nothing because speed is zeroed before it is added.
			speedY_自动选择徽章 -= 0.9f;
			if (speedY_自动选择徽章 <= 0) {
				speedY_自动选择徽章 = 0;
				setFinger选择徽章((byte) 0);
			}
			y选择徽章 += speedY_自动选择徽章;
			run自动ToSide选择徽章();
			break;
		case 4:
			// This mirrors case 3 for negative speed, which rises toward 0.
			speedY_自动选择徽章 += 0.9f;
			if (speedY_自动选择徽章 >= 0) {
				speedY_自动选择徽章 = 0;
				setFinger选择徽章((byte) 0);
			}
			y选择徽章 += speedY_自动选择徽章;
			run自动ToSide选择徽章();
			break;
		}
	}

	public void draw创建军团选徽章(Graphics g) {
		AllUI.font.drawString(g, curLan.legion, curHUDArea[0].centerX(),
				curHUDArea[0].centerY() + 1, Graphics.HCENTER | Graphics.VCENTER, 0xFF03CBEA, 0xFF00FFFF, 28);
		AllUI.font.drawString(g, curLan.legionLogoSelect, curHUDArea[2].x + 3, curHUDArea[2].centerY(), Graphics.LEFT | Graphics.VCENTER, 0xFFFFFFFF, 14);
		int offSetWidth = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntWidth() / 3;
		int offSetHeight = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntHeight() / 3;
		float w = curHUDArea[3].getWidth();
		float h = curHUDArea[3].getHeight();
		curImgHUD.getAction(6).getFrameId(0).paintNinePatch(g, curHUDArea[3].centerX(), curHUDArea[3].centerY(), w, h, offSetWidth, offSetHeight);
		// Clipping keeps rows scrolled out of the list area from drawing over the rest of the
		// screen. resetClip below ends it.
		clipF(g, curHUDArea[3].x, curHUDArea[3].y, curHUDArea[3].getWidth(), curHUDArea[3].getHeight());
		// maxY = -(ceil((n − 7)/6)·124 − height + 25). For 31 logos and a 300-pixel area:
		// ceil(24/6) = 4, so 496 − 300 + 25 = 221 and maxY = −221.
		maxY选择徽章 = -(MathUtils.ceil((float) (legionLogo.getAction(0).frames.length - 7) / 6) * 124 - curHUDArea[3].getHeight() + 25);
		for (int i = 0; i < legionLogo.getAction(0).frames.length; i++) {
			Frame logoFrame = legionLogo.getAction(0).getFrameId(i);
			// Logo i is in column i%6 and row i/6. For example, logo 7 at offset 0 lands at x +
			// 209, y + 70, because the −124 cancels row 1's 124.
			logoFrame.paintFrame(g, curHUDArea[3].x + 80 + (i % 6) * 129, curHUDArea[3].y + 70 + (i / 6) * 124 + y选择徽章 - 124, 0, false, 1, 1);
			if (tempSelLegionLogoIndex == i) {
				g.setAlpha(0.8f + MathUtils.sin(AllTime / 5f) / 5);
				curImgHUD.getAction(13).getFrameId(0).paintFrame(g, curHUDArea[3].x + 80 + (i % 6) * 129, curHUDArea[3].y + 70 + (i / 6) * 124 + y选择徽章 - 124, 0, false, 1, 1, true);
				g.setAlpha(1);
			}
		}
		g.resetClip();
		curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[4].centerX(), curHUDArea[4].centerY(),0, false, 1, 1);
		if (pressMenuHUD == 4) {
			curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[4].centerX(), curHUDArea[4].centerY(),0, false, 1, 1, true);
		}
		drawName(g, curLan.cancel, curHUDArea[4].centerX(), curHUDArea[4].centerY(), Graphics.HCENTER | Graphics.VCENTER, 18, 0.4F);
		curImgHUD.getAction(3).getFrameId(pressMenuHUD == 5 ? 1 : 0).paintFrame(g, curHUDArea[5].centerX(), curHUDArea[5].centerY(),0, false, 1, 1);
		drawName(g, curLan.ok, curHUDArea[5].centerX(), curHUDArea[5].centerY(), Graphics.HCENTER | Graphics.VCENTER, 18, 0.4F);
	}

	public void pressHUD创建军团选徽章(float x, float y, int i_a) {
		// Presses matter only inside list area 3. Touching a coasting list stops it and rebases
		// pressY2 to the current offset so a drag continues from there.
		switch (pressMenuHUD) {
		case 3:
			switch (finger选择徽章) {
			// Idle becomes pressed, and the start y and time are recorded for the later fling
			// calculation.
			case 0:// 0无 1手指点中 ，2拖动中，3上自由 ，4下自由
				setFinger选择徽章((byte) 1);// 0无 1点中 ，2拖动中，3上自由 ，4下自由
				this.pressY_选择徽章 = y;
				lastPressTime选择徽章 = GameMath.nowTimeMillis();
				lastPressY选择徽章 = y;
				break;
			case 3:
			case 4:
				setFinger选择徽章((byte) 1);
				speedY_自动选择徽章 = 0;
				pressY2_选择徽章 = y选择徽章;
				this.pressY_选择徽章 = y;
				lastPressTime选择徽章 = GameMath.nowTimeMillis();
				lastPressY选择徽章 = y;
				break;
			}
			break;
		}
	}

	public void releasedHUD创建军团选徽章(float x, float y, int i_a) {
		int pressNum = getPointNum(curHUDArea, x, y, (byte) 2);
		// Buttons act only on a matching press and release. Finger handling below runs for every
		// release.
		if (pressNum == pressMenuHUD) {// if点中
			switch (pressNum) {
			case 1:// 返回
				selLegionLogoIndex = -1;
				selLegionColorIndex = -1;
				InterstellarCover.setST((byte) 47);
				break;
			case 4:// 取消
				setStatus_ui_legion((byte) 2);
				break;
			case 5:// ok
				// OK needs a logo. It seeds the pending colour from the committed one so the
				// colour screen starts from the current choice.
				if (tempSelLegionLogoIndex >= 0) {
					tempSelLegionColorIndex = selLegionColorIndex;
					setStatus_ui_legion((byte) 4);
				} else {
					setDialog((byte) 111);
				}
				break;
			}
		}
		// Called for every release so the finger state is updated even when the release lands
		// outside the pressed area.
		releasedfinger选择徽章(x, y, i_a);
	}

	private void releasedfinger选择徽章(float x, float y, int i_a) {
		// The check reads status after the buttons above run. If a button switched screens, the
		// finger state is left as it was.
		if (status_ui_legion == 3) {
			switch (finger选择徽章) {
			case 1:
				// A tap without a drag hit-tests each logo with a 120×120 box centred on its drawn
				// position. The first hit wins.
				int ia = getPointNum(curHUDArea, x, y, (byte) 2);
				if (ia == 3) {
					for (int i = 0; i < legionLogo.getAction(0).frames.length; i++) {
						if (GameMath.bInRect(x, y, curHUDArea[3].x + 80 + (i % 6) * 129 - 60,
								curHUDArea[3].y + 70 + (i / 6) * 124 + y选择徽章 - 60 - 124, 120, 120)) {
							tempSelLegionLogoIndex = i;
							break;
						}
					}
				}
				setFinger选择徽章((byte) 0);
				break;
			case 2:
				// 触屏释放速率捕捉
				releaseTime选择徽章 = GameMath.nowTimeMillis();
				releaseY选择徽章 = y;
				// Speed in pixels per 1/30 s tick, e.g. 120 px over 200 ms: 200*30/1000 = 6, so
				// 20. Under 34 ms the divisor counts as one tick, and the result is clamped to
				// ±30.
				float yA = ((float) (releaseY选择徽章 - lastPressY选择徽章)
						/ (float) Math.max(1, (int) (releaseTime选择徽章 - lastPressTime选择徽章) * 30 / 1000));
				if (yA >= 30)
					yA = 30;
				if (yA <= -30)
					yA = -30;
				// A fling starts only if the last drag sample came within 20 ms of release.
				// Otherwise the finger had stopped, so the list just clamps and goes idle. A speed
				// of exactly 0 enters state 3 and stops on the next run call.
				if ((releaseTime选择徽章 - lastDragTime选择徽章) <= 20) {
					if (yA >= 0) {
						speedY_自动选择徽章 = yA;
						setFinger选择徽章((byte) 3);// 3上自由 ，4下自由
					} else if (yA < 0) {
						speedY_自动选择徽章 = yA;
						setFinger选择徽章((byte) 4);// 3上自由 ，4下自由
					}
				} else {
					releasedToSide选择徽章();
					setFinger选择徽章((byte) 0);
				}
				break;
			}
		}
	}

	public void moveHUD创建军团选徽章(float x, float y, int i_a) {
		switch (finger选择徽章) {
		case 0:
			break;
		case 1:
			// A drag begins only after 5 pixels of movement so small jitter still counts as a tap.
			// pressY is reset to the current y so the list does not jump.
			if (Math.abs(y - pressY_选择徽章) >= 5) {
				setFinger选择徽章((byte) 2);
				pressY_选择徽章 = y;
			}
			break;
		case 2:
			lastDragTime选择徽章 = GameMath.nowTimeMillis();
			lastDragY选择徽章 = y;
			// The offset is the movement since the drag began plus the offset at that moment. For
			// example, moving 40 pixels from a base of −100 gives −60, then it is clamped.
			y选择徽章 = lastDragY选择徽章 - pressY_选择徽章;
			y选择徽章 += pressY2_选择徽章;// 从点击位置开始移动
			moveToSide选择徽章();
			break;
		// Moves are ignored while coasting. A new press first switches the state back to pressed.
		case 3:
			break;
		case 4:
			break;
		}
	}
	

}
