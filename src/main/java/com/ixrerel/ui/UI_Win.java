/*
 * Runs the victory result screen. init lays out the reward items and resets the timers, run
 * advances the coin and crystal counters and the box-panel state, and paintHUD draws the game HUD
 * underneath, the earned stars, the counters and one of three box panels chosen by itemStatus. The
 * panel goes from state 0 (boxes waiting) to state 2 (items revealed) once the open button is
 * released and the last present box animation reaches frame 23; it starts in state 1 when nothing
 * dropped. Box play counters and the item scroll advance inside the draw methods, so those effects
 * move once per paint call. Touch input is gated by isCanControl() and drives the buttons and
 * vertical dragging of the item list.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.SpriteAppear_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.AfterBattleItem;

public class UI_Win extends AllUI {
	
	/**
	 * Current box-panel state, one of the three constants below; run, paintHUD and ReleasedHUD all
	 * switch on it. Change it through setItemStatus so the tutorial step check runs.
	 */
	public byte itemStatus;
	public final byte ITEMSTATUS_开宝箱 = 0;
	public final byte ITEMSTATUS_没有宝箱 = 1;
	public final byte ITEMSTATUS_开完宝箱 = 2;

	/**
	 * Draw scale of each mission star: init sets 3 for an earned star and 0 otherwise, and
	 * drawGetStar shrinks earned ones down to 1.
	 */
	public float[] starScale = new float[3];
	
	public boolean isOpened;
	/**
	 * Frames since the open button was released; compared with boxOpenStartTime to stagger the box
	 * animations.
	 */
	public int boxTime;
	/**
	 * Indexed by item number minus one: the boxTime at which that box type starts animating, and
	 * how many frames it has played so far.
	 */
	public int boxOpenStartTime[] = new int[5];
	public int boxOpenTime[] = new int[5];
	/**
	 * Extra frames added in draw开完宝箱 for each new row of items that scrolls into view.
	 */
	public final int perFanyeTime = 12;
	/**
	 * Grid spacing of item icons, six per row; the clip in draw开完宝箱 is six columns by two rows of
	 * these.
	 */
	public final int itemjianjuX = 120;
	public final int itemjianjuY = 108;
	/**
	 * Frames spent in state 2; drives the one-by-one item reveal and the automatic scroll.
	 */
	public int time_开完宝箱;
	/**
	 * Raw flag read by isCanControl(); it only blocks input in state 2, where it stays false until
	 * the last item has appeared.
	 */
	public boolean isCanControl;
	public float moveY;
	
	/**
	 * Coins count up over 60 frames, then crystals over 15; the snap numbers are the displayed
	 * float counters and the speeds are added to them each frame.
	 */
	public int totalGetGoinTime = 60;
	public float snapGetGoinNum = 0;
	public float snapGetGoinSpeed = 0;
	public int totalGetCrystalTime = 15;
	public float snapGetCrystalNum = 0;
	public float snapGetCrystalSpeed = 0;
	
	/**
	 * Box sprite whose actions 4 to 8 hold the five box types.
	 */
	public Playerr boxAction = new Playerr(Sys.spriteRoot + "TX_dropitems", true,
			true, false);
	
	/**
	 * Ignores a repeated state. Moving to state 1 or 2 while the saved tutorial finish step is
	 * still 0 sets that step to 2000.
	 */
	public void setItemStatus(byte itemStatus) {
		if (this.itemStatus == itemStatus) return;
		if (itemStatus == ITEMSTATUS_没有宝箱 || itemStatus == ITEMSTATUS_开完宝箱) {
			if (StaticsVariables.savedata[0].teachData.getTeach_Finish_step() == 0) {
				InterstellarCover.teach.setFinishStep((short) 2000);
			}
		}
		this.itemStatus = itemStatus;
	}

	public UI_Win() {
		super();
	}

	@Override
	public void init() {
		super.init();
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_finish", true, true, false);
		// Panel areas centred on screen; below, areas 1 to 3 are buttons, 4 and 5 the counters, 6
		// the item and box region, 6 to 17 the drag areas and 18 to 20 the star slots.
		curHUDArea = curImgHUD.getAction(0).getFrame(0)
				.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);

		for (int i = 0; i < starScale.length; i++) {
			if (settleRewards.missionStar[i] == true) {
				starScale[i] = 3;
			} else {
				starScale[i] = 0;
			}
		}

		// Items are sorted, then placed six per row from the centre of area 6: item 7 lands in
		// column 1, row 1, so x = centerX + 120 and y = centerY - 10 + 108.
		AfterBattleItem.sortAfterBattleItem();
		for (int i = 0; i < afterBattleItems.size(); i++) {
			afterBattleItems.get(i).x = curHUDArea[6].centerX() + i % 6
					* itemjianjuX;
			afterBattleItems.get(i).y = curHUDArea[6].centerY() - 10 + i / 6
					* itemjianjuY;
		}

		// Resets box opening, reveal timer and scroll, so a reused instance starts again from
		// closed boxes and an unscrolled list.
		initItemStatus();
		isOpened = false;
		initBoxOpenStartTime();
		boxTime = 0;
		time_开完宝箱 = 0;
		
		itemPianYiY = maxItemPianUiY = pressY2 = pressY = 0;
		initCoinAndCrystalUpSpeed();
	}
	
	public void initCoinAndCrystalUpSpeed() {
		// Speed is total over frames: 300 coins / 60 gives 5 per frame, 30 crystals / 15 gives 2;
		// a zero total gives speed 0 and the counter stays at 0.
		snapGetGoinSpeed = (float)curGetMoney.getIntValue() / (float)totalGetGoinTime;
		snapGetGoinNum = 0;
		snapGetCrystalSpeed = (float)curGetGem.getIntValue() / (float)totalGetCrystalTime;
		snapGetCrystalNum = 0;
	}

	/**
	 * Keeps the scroll offset between maxItemPianUiY (the furthest auto-scrolled position) and 0;
	 * if the two ever cross, the check against 0 wins.
	 */
	public void toSide() {
		if (itemPianYiY <= maxItemPianUiY) itemPianYiY = maxItemPianUiY;
		if (itemPianYiY >= 0) itemPianYiY = 0;
	}
	
	/**
	 * Staggers dropped box types 8 frames apart in type order, skipping absent ones: with only
	 * types 2 and 4, type 2 starts at boxTime 1 and type 4 at 9.
	 */
	public void initBoxOpenStartTime() {
		int numboxopened = 0;
		for (int i = 0; i < boxOpenStartTime.length; i++) {
			if (AfterBattleItem.getBattleItemNum(i + 1) > 0) {
				boxOpenStartTime[i] = numboxopened * 8 + 1;
				numboxopened++;
			} else if(AfterBattleItem.getBattleItemNum(i + 1) <= 0) {
				// 没有该类宝箱，开启时间设为永远达不到
				boxOpenStartTime[i] = 99999999;
			}
			// Cleared so draw开宝箱 restarts each animation from frame 0.
			boxOpenTime[i] = 0;
		}
	}

	public void initItemStatus() {
		// With boxes the flag is cleared now, so once the panel reaches state 2 input stays
		// blocked until the reveal ends.
		if (AfterBattleItem.getAllBattleItemNum() <= 0) {
			setItemStatus(ITEMSTATUS_没有宝箱);
			isCanControl = true;
		} else {
			isCanControl = false;
			setItemStatus(ITEMSTATUS_开宝箱);
		}
	}
	
	/**
	 * Input is refused only in state 2 while the flag is false; in states 0 and 1 it is always
	 * allowed.
	 */
	public boolean isCanControl() {
		if (itemStatus == this.ITEMSTATUS_开完宝箱 && !isCanControl) return false;
		return true;
	}

	@Override
	public void run() {
		super.run();
		for (int i = 0; i < afterBattleItems.size(); i++) {
			afterBattleItems.get(i).run();
		}
		// Coins count from the first frame and crystals from uiTime 60; each is clamped to its
		// total so float steps can't overshoot.
		if ( uiTime >= 0 ) {
			snapGetGoinNum += snapGetGoinSpeed;
			if (snapGetGoinNum >= curGetMoney.getIntValue()) snapGetGoinNum = curGetMoney.getIntValue();
		}
		if ( uiTime >= totalGetGoinTime ) {
			snapGetCrystalNum += snapGetCrystalSpeed;
			if (snapGetCrystalNum >= curGetGem.getIntValue()) snapGetCrystalNum = curGetGem.getIntValue();
		}
		switch (itemStatus) {
		case ITEMSTATUS_开宝箱:
			if (isOpened) {
				boxTime++;
				// Finds the highest dropped type, which starts last; once it has played 23 frames
				// the panel moves to state 2. If no type is present nothing changes.
				for (int i = boxOpenStartTime.length - 1; i >= 0; i--) {
					if (AfterBattleItem.getBattleItemNum(i + 1) > 0) {
						if  (boxOpenTime[i] >= 23) {
							setItemStatus(ITEMSTATUS_开完宝箱);
							time_开完宝箱 = 0;
						}
						break;
					}
				}
			} else {
				boxTime = 0;
			}
			break;
		case ITEMSTATUS_没有宝箱:
			break;
		case ITEMSTATUS_开完宝箱:
			time_开完宝箱++;
			break;
		}
	}

	@Override
	public void paint(Graphics g) {
		// Background comes from bigmission2 when the last game state was 53, otherwise from play;
		// paintHUD chooses the same way.
		if (lastGameStatus == 53) {
			InterstellarCover.bigmission2.paint(g);
		} else {
			InterstellarCover.play.paint(g);
		}
	}

	@Override
	public void paintHUD(Graphics g) {
		if (lastGameStatus == 53) {
			InterstellarCover.bigmission2.paintHUD(g);
		} else {
			InterstellarCover.play.paintHUD(g);
		}
		drawMengban(g);

		curImgHUD.getAction(0).getFrameId(0).paintFrame(g,
				Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1, 1);

		drawGetStar(g);

		// While counting, the icon pulses with 0.9 + 0.1 * sin, a scale between 0.8 and 1.0, then
		// returns to 1 once the total is reached.
		float goinScale = 1;
		if (snapGetGoinNum < curGetMoney.getIntValue()) {
			goinScale = 0.9f + 0.1f * MathUtils.sin(AllTime / 1.5f);
		}
		curImgHUD.getAction(8).getFrameId(0).paintFrame(g,
				curHUDArea[4].x - 10, curHUDArea[4].centerY(), 0, false,
				goinScale, goinScale);
		font.drawString(g, ""+(int)snapGetGoinNum,
				curHUDArea[4].x + 20, curHUDArea[4].centerY(),
				Graphics.LEFT | Graphics.VCENTER, -16777216, -256, 25);
		float crystalScale = 1;
		// The crystal icon pulses only during its own counting phase, after the coin phase.
		if (uiTime >= totalGetGoinTime && snapGetCrystalNum < curGetGem.getIntValue()) {
			crystalScale = 0.9f + 0.1f * MathUtils.sin(AllTime / 1.5f);
		}
		curImgHUD.getAction(8).getFrameId(1).paintFrame(g,
				curHUDArea[5].x - 10, curHUDArea[5].centerY(), 0, false,
				crystalScale, crystalScale);
		font.drawString(g, ""+(int)snapGetCrystalNum,
				curHUDArea[5].x + 20, curHUDArea[5].centerY(),
				Graphics.LEFT | Graphics.VCENTER, -16777216, -16711681, 25);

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

		// Item numbers 1 to 5, drawn at centerX - 80 + i * 135, offsets 55, 190, 325, 460 and 595.
		for (int i = 1; i < 6; i++) {
			int count = AfterBattleItem.getBattleItemNum(i);
			if (isOpened) {
				if (boxTime >= boxOpenStartTime[i - 1]) {
					// The play counter advances here once per paint and run reads it to leave
					// state 0; sound 22 plays when it reaches 2, and the frame index wraps at 60.
					boxOpenTime[i - 1]++;
					if (boxOpenTime[i - 1] == 2) {
						StaticsVariables.sound.playSound(22);
					}
					boxAction
							.getAction(i + 3)
							.getFrameId(boxOpenTime[i - 1] % 60)
							.paintFrame(
									g,
									curHUDArea[6].centerX() - 80 + i * 135,
									curHUDArea[6].centerY() + 40, 0, true, 0.4f,
									0.4f);
				} else {
					boxAction.getAction(i + 3).getFrameId(0)
							.paintFrame(g,
									curHUDArea[6].centerX() - 80 + i * 135,
									curHUDArea[6].centerY() + 40, 0, true,
									0.4f, 0.4f);
				}
			} else {
				boxAction.getAction(i + 3).getFrameId(0)
						.paintFrame(g, curHUDArea[6].centerX() - 80 + i * 135,
								curHUDArea[6].centerY() + 40, 0, true, 0.4f, 0.4f);
			}
			drawName(g, "X " + count, curHUDArea[6].centerX() - 80 + i * 135,
					curHUDArea[6].centerY() + 40 + 60,
					Graphics.HCENTER | Graphics.VCENTER, 20, 0.4f);
		}
		// The open-all button shares area 2, and the press highlight, with ReleasedHUD case 2.
		curImgHUD.getAction(3)
				.getFrameId(pressMenuHUD == 2 ? 1 : 0)
				.paintFrame(g, curHUDArea[2].centerX(),
						curHUDArea[2].centerY(), 0.0f, false, 1.0f, 1.0f);
		font.drawString(g, curLan.openAll,
				curHUDArea[2].centerX(), curHUDArea[2].centerY() - 1,
				Graphics.HCENTER | Graphics.VCENTER,
				-16777216, -1,
				pressMenuHUD == 2 ? 22 : 20);
	}

	public void draw没有宝箱(Graphics g) {
		// Same box layout as draw开宝箱 but with no sound and plain font counts, then the result
		// buttons.
		for (int i = 1; i < 6; i++) {
			int count = AfterBattleItem.getBattleItemNum(i);
			if (isOpened) {
				if (boxTime >= boxOpenStartTime[i - 1]) {
					boxOpenTime[i - 1]++;
					boxAction
							.getAction(i + 3)
							.getFrameId(boxOpenTime[i - 1] % 60)
							.paintFrame(
									g,
									curHUDArea[6].centerX() - 80 + i * 135,
									curHUDArea[6].centerY() + 40, 0, true, 0.4f,
									0.4f);
				} else {
					boxAction.getAction(i + 3).getFrameId(0)
							.paintFrame(g, curHUDArea[6].centerX() - 80 + i * 135,
									curHUDArea[6].centerY() + 40, 0, true,
									0.4f, 0.4f);
				}
			} else {
				boxAction.getAction(i + 3).getFrameId(0)
						.paintFrame(g, curHUDArea[6].centerX() - 80 + i * 135,
								curHUDArea[6].centerY() + 40, 0, true, 0.4f, 0.4f);
			}
			font.drawString(g, "X " + count, curHUDArea[6].centerX() - 80 + i * 135,
					curHUDArea[6].centerY() + 40 + 60,
					Graphics.HCENTER | Graphics.VCENTER, -1,
					20);
		}
		drawMenuButtons(g);
	}

	public void draw开完宝箱(Graphics g) {

		// Reveals one item every 5 frames inside a 720 x 216 clip, six columns of 120 by two rows
		// of 108.
		int perAppearTime = 5;
		clipF(g,
				curHUDArea[6].x,
				curHUDArea[6].y,
				720, 216);

		for (int i = 0; i < afterBattleItems.size(); i++) {
			int drawCount = 0;//该物品出现前已翻页的次数
			// The first 12 items fill the two visible rows; each later row adds one 12-frame page
			// turn, so item 12 starts at 60 + 12 = 72 and item 18 at 90 + 24 = 114.
			if (i >= 12) {
				drawCount = (i - 12) / 6 + 1;
			}
			int startDrawTime = i * perAppearTime + drawCount * perFanyeTime;
			
			// In the 12 frames before each new row, while input is locked, the list moves up 9 per
			// frame with 1 back on the last frame, 107 in all; maxItemPianUiY and pressY2 follow
			// so later drags start from here and can't pass it.
			if (i >= 12 && (i % 6) == 0 && time_开完宝箱 >= startDrawTime - perFanyeTime && time_开完宝箱 < startDrawTime) {
				if (!isCanControl()) {
					itemPianYiY -= 9;
					if (time_开完宝箱 == startDrawTime - 1) {
						itemPianYiY += 1;
					}
					maxItemPianUiY = itemPianYiY;
					pressY2 = itemPianYiY;
				}
			}
			
			if (time_开完宝箱 >= startDrawTime) {
				afterBattleItems.get(i).paint(g);
			}
			// Control unlocks on the frame exactly 12 after the last item's start time.
			if (i == afterBattleItems.size() - 1
					&& time_开完宝箱 == startDrawTime + perFanyeTime) {
				isCanControl = true;
			}
		}
		g.resetClip();
		drawMenuButtons(g);
	}

	/**
	 * The result buttons: menu, restart and next mission, or only back when the last state was 53
	 * or playMode is 1, as ReleasedHUD reads them.
	 */
	public void drawMenuButtons(Graphics g) {
		if (lastGameStatus != 53 && playMode != 1) {
			curImgHUD.getAction(3)
					.getFrameId(pressMenuHUD == 1 ? 1 : 0)
					.paintFrame(g, curHUDArea[1].centerX(),
							curHUDArea[1].centerY(), 0.0f, false, 1.0f, 1.0f);
			font.drawString(g, curLan.backMenu,
					curHUDArea[1].centerX(),
					curHUDArea[1].centerY() - 1,
					Graphics.HCENTER | Graphics.VCENTER,
					-16777216,
					-1,
					pressMenuHUD == 1 ? 22 : 20);
			curImgHUD.getAction(3)
					.getFrameId(pressMenuHUD == 2 ? 1 : 0)
					.paintFrame(g, curHUDArea[2].centerX(),
							curHUDArea[2].centerY(), 0.0f, false, 1.0f, 1.0f);
			font.drawString(g, curLan.restart,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY() - 1,
					Graphics.HCENTER | Graphics.VCENTER,
					-16777216,
					-1,
					pressMenuHUD == 2 ? 22 : 20);
			curImgHUD.getAction(3)
					.getFrameId(pressMenuHUD == 3 ? 1 : 0)
					.paintFrame(g, curHUDArea[3].centerX(),
							curHUDArea[3].centerY(), 0.0f, false, 1.0f, 1.0f);
			font.drawString(g, curLan.nextMission,
					curHUDArea[3].centerX(),
					curHUDArea[3].centerY() - 1,
					Graphics.HCENTER | Graphics.VCENTER,
					-16777216,
					-1,
					pressMenuHUD == 3 ? 22 : 20);
		} else {
			// Here back uses area 2, the same area as open-all, so ReleasedHUD case 2 handles
			// both.
			curImgHUD.getAction(3)
					.getFrameId(pressMenuHUD == 2 ? 1 : 0)
					.paintFrame(g, curHUDArea[2].centerX(),
							curHUDArea[2].centerY(), 0.0f, false, 1.0f, 1.0f);
			font.drawString(g, curLan.back,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY() - 1,
					Graphics.HCENTER | Graphics.VCENTER,
					-16777216,
					-1,
					pressMenuHUD == 2 ? 22 : 20);
		}
	}

	public void drawGetStar(Graphics g) {
		// Empty slots in areas 18 to 20 are drawn first, earned stars over them.
		for (int i = 0; i < 3; i++) {
			curImgHUD.getAction(1).getFrameId(0)
					.paintFrame(g, curHUDArea[18 + i].centerX(),
							curHUDArea[18 + i].centerY(), 0, false, 1, 1);
		}
		// Earned stars appear at uiTime 1, 14 and 27, each with sound 16 a frame later; scale
		// drops 0.4 per paint, 3, 2.6, 2.2, 1.8, 1.4, then clamps to 1.
		if (uiTime >= 1) {
			if (settleRewards.missionStar[0] == true) {
				if (uiTime == 2){
					StaticsVariables.sound.playSound(16);
				}
				starScale[0] -= 0.4f;
				if (starScale[0] <= 1) {
					starScale[0] = 1;
				}
				curImgHUD.getAction(1).getFrameId(1)
						.paintFrame(g, curHUDArea[18].centerX(),
								curHUDArea[18].centerY(), 0, false, starScale[0], starScale[0]);
			}
		}
		if (uiTime >= 14) {
			if (settleRewards.missionStar[1] == true) {
				if (uiTime == 15) {
					StaticsVariables.sound.playSound(16);
				}
				starScale[1] -= 0.4f;
				if (starScale[1] <= 1) {
					starScale[1] = 1;
				}
				curImgHUD.getAction(1).getFrameId(1)
						.paintFrame(g, curHUDArea[19].centerX(),
								curHUDArea[19].centerY(), 0, false, starScale[1], starScale[1]);
			}
		}
		if (uiTime >= 27) {
			if (settleRewards.missionStar[2] == true) {
				if (uiTime == 28){
					StaticsVariables.sound.playSound(16);
				}
				starScale[2] -= 0.4f;
				if (starScale[2] <= 1) {
					starScale[2] = 1;
				}
				curImgHUD.getAction(1).getFrameId(1)
						.paintFrame(g, curHUDArea[20].centerX(),
								curHUDArea[20].centerY(), 0, false, starScale[2], starScale[2]);
			}
		}
	}

	/**
	 * pressY is the touch y at press; pressY2 is the scroll offset a drag starts from.
	 */
	public float pressY, pressY2;
	public boolean isMovingItem;

	@Override
	public void PressedHUD(float x, float y, int ID) {
		if (!isCanControl()) return;
		// Areas 6 to 17 start a drag; ReleasedHUD acts only if the release lands in the same area
		// as this press.
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
		if (pressMenuHUD == 6 || pressMenuHUD == 7 || pressMenuHUD == 8
				|| pressMenuHUD == 9 || pressMenuHUD == 10 || pressMenuHUD == 11
				|| pressMenuHUD == 12 || pressMenuHUD == 13 || pressMenuHUD == 14
				|| pressMenuHUD == 15 || pressMenuHUD == 16 || pressMenuHUD == 17) {
			pressY = y;
			isMovingItem = true;
		}
	}

	@Override
	public void ReleasedHUD(float x, float y, int ID) {
		if (!isCanControl()) return;

		int num = getPointNum(curHUDArea, x, y, (byte) 2);
		if (num == pressMenuHUD) {
			switch (num) {
			// Menu area: only outside state 53 with playMode 0, and not while boxes wait; goes to
			// state 47.
			case 1:
				if (lastGameStatus != 53 && playMode == 0) {
					switch (itemStatus) {
					case ITEMSTATUS_开宝箱:
						break;
					case ITEMSTATUS_没有宝箱:
						InterstellarCover.setST((byte) 47);
						break;
					case ITEMSTATUS_开完宝箱:
						InterstellarCover.setST((byte) 47);
						break;
					}
				}
				break;
			// In state 0 this opens all boxes, restarting the stagger on the first release only;
			// otherwise it is back (state 47) or restart (state 1).
			case 2:
				if (lastGameStatus == 53 || playMode == 1) {
					switch (itemStatus) {
						case ITEMSTATUS_开宝箱:
							if (!isOpened) {
								isOpened = true;
								initBoxOpenStartTime();
								boxTime = 0;
							}
							break;
						case ITEMSTATUS_开完宝箱:
							InterstellarCover.setST((byte) 47);
							break;
						case ITEMSTATUS_没有宝箱:
							InterstellarCover.setST((byte) 47);
							break;
					}
				} else {
					switch (itemStatus) {
						case ITEMSTATUS_开宝箱:
							if (!isOpened) {
								isOpened = true;
								initBoxOpenStartTime();
								boxTime = 0;
							}
							break;
						case ITEMSTATUS_开完宝箱:
							InterstellarCover.setST((byte) 1);
							break;
						case ITEMSTATUS_没有宝箱:
							InterstellarCover.setST((byte) 1);
							break;
					}
				}
				break;
			case 3:
				if (lastGameStatus != 53 && playMode == 0) {
					switch (itemStatus) {
						case ITEMSTATUS_开宝箱:
							break;
						case ITEMSTATUS_没有宝箱:
							// Moves curMission on when the table gives a positive Next, otherwise
							// the same mission is played again.
							if (SpriteAppear_Def.datas[curMission].Next > 0)
								curMission = SpriteAppear_Def.datas[curMission].Next;
							InterstellarCover.setST((byte) 1);
							break;
						case ITEMSTATUS_开完宝箱:
							if (SpriteAppear_Def.datas[curMission].Next > 0)
								curMission = SpriteAppear_Def.datas[curMission].Next;
							InterstellarCover.setST((byte) 1);
							break;
					}
				}
				break;
			}
		}
		// Saves the current offset as the base for the next drag.
		if (itemStatus == this.ITEMSTATUS_开完宝箱 && isCanControl()) {
			pressY2 = itemPianYiY;
		}
		pressMenuHUD = -1;
		isMovingItem = false;
	}

	@Override
	public void MoveHUD(float x, float y, int ID) {
		if (!isCanControl()) return;
		
		if (itemStatus == this.ITEMSTATUS_开完宝箱 && isMovingItem ) {
			// Offset is the base plus finger travel: pressed at y 400 with base -107 and moved to
			// 450 gives -57, then toSide clamps it.
			itemPianYiY = y - pressY;
			itemPianYiY += pressY2;
			
			toSide();
		}
	}

	/**
	 * The raw touch handlers do nothing on this screen.
	 */
	@Override
	public void Pressed(float x, float y, int ID) {

	}

	@Override
	public void Released(float x, float y, int ID) {

	}

	@Override
	public void Move(float x, float y, int ID) {

	}

}
