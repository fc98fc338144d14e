/*
 * Shows a monthly sign-in grid of reward cells from MonthSign_Def.datas, six per row and 135 px
 * apart, which scrolls vertically as a whole through dragY. Pressing a cell opens a tooltip for
 * its reward, and moving away from the press point closes it. The sign-in and make-up buttons send
 * a request with the session id; success is handled in ClientFunctions, and seal签到 / seal补签 pick a
 * cell whose stamp shrinks from scale 3 to 1 over the following paints. run switches to status 47
 * when the exit countdown ends, or on any tick where the teach mission step is below 10000.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientFunctions;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.def.MonthSign_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.utils.GameMath;

public class UI_SignIn extends AllUI {

	/**
	 * Lowest allowed dragY, set in init.
	 */
	public float sideY;
	public float dragY;
	public float pressX, pressY;
	/**
	 * dragY at the start of a gesture; MoveHUD adds the finger's travel to it.
	 */
	public float pressY2;
	public float moveY;

	public final int perLineNum = 6;
	public final float perDis = 135;
	/**
	 * gemRange0 is the crystal minimum checked before a make-up sign-in.
	 */
	public final int gemRange0 = 50, gemRange1 = 100, gemRange2 = 200;
	public final int coinCoe = 500;

	/**
	 * Item id shown in the tooltip, or -1 for none; selItemIndex holds the cell it came from.
	 */
	public int showInfo = -1;
	public float showInfoX, showInfoY;
	public boolean isExit;

	/**
	 * Index of the cell whose stamp is animating, or -1 for none.
	 */
	public int seal_签到 = -1;
	public int seal_补签 = -1;
	public float scale_签到 = 1;
	public float scale_补签 = 1;
	public int exitTime = 0;
	public final int totalExitTime = 25;
	public int selItemIndex = -1;

	@Override
	public void init() {
		super.init();
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_mailrenwu", true, true, false);
		curHUDArea = curImgHUD.getAction(0).getFrameId(1)
			.getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
		// The row count uses integer division. For example, 30 entries give 5 rows, so -675 + 200
		// = -475.
		sideY = -(MonthSign_Def.datas.length / perLineNum) * perDis + 200;
		seal_签到 = -1;
		seal_补签 = -1;
		scale_签到 = 1;
		scale_补签 = 1;
		exitTime = 0;
		isExit = false;

		// scroll so that the row of the latest sign-in is visible
		if (savedata[0].signInData.getSignInNum() >= 12) {
			// Scrolls one row per six sign-ins past the first twelve. For example, 20 sign-ins
			// give -(1 + 1) × 135 = -270, which toSide then clamps.
			dragY = -(1 + (savedata[0].signInData.getSignInNum() - 12) / 6) * perDis;
			// Synced so that the first drag starts from this offset.
			pressY2 = dragY;
			toSide();
		}
	}

	public void seal签到(int id) {
		seal_签到 = id;
		// drawSignInItems subtracts 0.5 per paint: 3, 2.5, 2, 1.5, then 1.
		scale_签到 = 3;
	}

	public void seal补签(int id) {
		seal_补签 = id;
		scale_补签 = 3;
	}

	/**
	 * When sideY is positive, as with 6 entries (sideY 65), both checks run in turn and dragY ends
	 * up equal to sideY.
	 */
	public void toSide() {
		if (dragY >= 0) {
			dragY = 0;
		}
		if (dragY <= sideY) {
			dragY = sideY;
		}
	}

	@Override
	public void run() {
		super.run();

		// Counts totalExitTime ticks, then leaves for status 47.
		if (isExit) {
			exitTime++;
			if (exitTime >= totalExitTime) {
				isExit = false;
				exitTime = 0;
				InterstellarCover.setST((byte) 47);
			}
		}

		if (savedata[0].teachData.getTeach_mission_step() < 10000) {
			InterstellarCover.setST((byte) 47);
		}
	}

	public void Pressed(float px, float py, int id) {

	}

	public void PressedHUD(float px, float py, int id) {
		pressMenuHUD = getPointNum(curHUDArea, px, py, (byte) 1);
		if (pressMenuHUD == 0) {
			for (int i = 0; i < MonthSign_Def.datas.length; i++) {
				// Tests a 2×2 box at the touch point against a 120×120 square centred on each
				// cell, with the same centre math as drawing; when cells overlap, the last match
				// wins.
				if (GameMath.hit2(px - 1, py - 1, 2, 2, curHUDArea[0].x + 100 + i % perLineNum * perDis - 60, curHUDArea[0].y + 70 + i / perLineNum * perDis + dragY - 60, 120, 120)) {
					showInfo = MonthSign_Def.datas[i].GainItemID;

					selItemIndex = i;
					showInfoX = px - 130;
					showInfoY = py - 50;
				}
			}
		}

		// Stored both as the drag origin and as the tooltip's cancel point.
		this.pressX = px;
		pressY = py;
	}

	public void Released(float px, float py, int id) {
	}

	public void ReleasedHUD(float px, float py, int id) {
		int num = getPointNum(curHUDArea, px, py, (byte) 2);
		// A button fires only when the press and the release land on the same area.
		if (pressMenuHUD == num) {
			switch (num) {

				case 3:// check in
					// If today can't be signed, dialog 36 is shown instead of sending a request.
					if (UserBiz.canSigninToday(savedata[0], serverDate)) {
						MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10110001, new Object[] {
							sessionView.getSessionId()
						},
							new FrontEvent() {
								@Override
								public void handlerSucess(Object[] params, Message m) {
									ClientFunctions.checkinSuccess(params, m);
								}

								@Override
								public void handlerFail(Object[] params, Message m) {

								}
							}));
					} else {
						setDialog((byte) 36);
					}

					break;
				case 4:// recheck
					// A make-up needs yesterday to be signable and at least gemRange0 crystal,
					// otherwise dialog 4 is shown; if yesterday can't be signed, nothing happens.
					if (UserBiz.canSigninYesterday(savedata[0], serverDate)) {
						if (savedata[0].userData.getCrystal() < gemRange0) {
							setDialog((byte) 4);
						} else {
							MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10110002, new Object[] {
								sessionView.getSessionId()
							},
								new FrontEvent() {
									@Override
									public void handlerSucess(Object[] params, Message m) {
										ClientFunctions.recheckinSuccess(params, m);
									}

									@Override
									public void handlerFail(Object[] params, Message m) {

									}
								}));
						}
					}
					break;
				case 6:
					// exit
					InterstellarCover.setST((byte) 47);
					break;
			}
		}
		// Every release saves the offset for the next drag and closes the tooltip.
		pressY2 = dragY;

		pressMenuHUD = -1;
		showInfo = -1;
		selItemIndex = -1;
	}

	public void MoveHUD(float px, float py, int id) {
		// Leaving a 10 px radius closes the tooltip; the list drags either way.
		if (showInfo > -1 && !GameMath.bInCircle(pressX, pressY, px, py, 10)) {
			showInfo = -1;
			selItemIndex = -1;
		}
		dragY = py - pressY + pressY2;
		toSide();
	}

	@Override
	public void Move(float px, float py, int id) {

	}

	@Override
	public void paint(Graphics g) {
		InterstellarCover.bigmission.paint(g);
	}

	@Override
	public void paintHUD(Graphics g) {
		InterstellarCover.bigmission.paintHUD(g);
		drawMengban(g);
		curImgHUD.getAction(0).getFrameId(1)
			.paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
		font.drawString(g, curLan.signInTitle, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 3,
			0xff03cbea, 0xff00ffff, 26);
		// Offset of the count number; it is -3 in English.
		int d = 40;
		if (StaticsVariables.isEN()) {
			d = -3;
		}
		drawName(g, curLan.signInNum, curHUDArea[2].x, curHUDArea[2].centerY(), 6, 20, 0.4f);
		drawName(g, "" + savedata[0].signInData.getSignInNum(), curHUDArea[2].centerX() + d, curHUDArea[2].centerY(),
			3, 0xff96f036, 20, 0.4f);
		drawSignInItems(g);

		int r = 41;
		int fontSize = 20;
		if (StaticsVariables.isEN()) {
			r = 35;
			fontSize = 12;
		}
		// Price label drawn next to the make-up button; it is fixed at 50, the same value as
		// gemRange0.
		int gem = 50;
		savedata[0].userData.getCrystal();
		// When enabled, the button uses action 3 (frame 1 while pressed); when disabled it uses
		// action 4.
		if (UserBiz.canSigninYesterday(savedata[0], serverDate)) {

			curImgHUD.getAction(3).getFrameId(pressMenuHUD == 4 ? 1 : 0)
				.paintFrame(g, curHUDArea[4].centerX(), curHUDArea[4].centerY(), 0, false, 1, 1);
			drawName(g, curLan.addSignIn, curHUDArea[4].centerX() + (-r + 10), curHUDArea[4].centerY(), 3,
				pressMenuHUD == 4 ? fontSize + 2 : fontSize, 0.4f);

			curImgHUD.getAction(8).getFrameId(0)
				.paintFrame(g, curHUDArea[4].centerX() + 60, curHUDArea[4].centerY(), 0, false, pressMenuHUD == 4 ? 0.8f : 0.7f,
					pressMenuHUD == 4 ? 0.6f : 0.5f);
			drawName(g, gem + "", curHUDArea[4].centerX() + 62, curHUDArea[4].centerY(), 3,
				15, 0.4f);

		} else {
			curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[4].centerX(),
				curHUDArea[4].centerY(), 0, false, 1, 1);
			drawName(g, curLan.addSignIn, curHUDArea[4].centerX() + (-r + 10), curHUDArea[4].centerY(), 3,
				fontSize, 0.4f);
			curImgHUD.getAction(8).getFrameId(0).paintFrame(g, curHUDArea[4].centerX() + 35, curHUDArea[4].centerY(), 0, false, 0.5f, 0.5f);
			drawName(g, gem + "", curHUDArea[4].centerX() + 62, curHUDArea[4].centerY(), 3,
				15, 0.4f);
		}

		if (UserBiz.canSigninToday(savedata[0], serverDate)) {
			curImgHUD.getAction(3).getFrameId(pressMenuHUD == 3 ? 1 : 0)
				.paintFrame(g, curHUDArea[3].centerX(), curHUDArea[3].centerY(), 0, false, 1, 1);
			drawName(g, curLan.signIn, curHUDArea[3].centerX(), curHUDArea[3].centerY(), 3,
				pressMenuHUD == 3 ? 22 : 20, 0.4f);

		} else {
			curImgHUD.getAction(4).getFrameId(0)
				.paintFrame(g, curHUDArea[3].centerX(), curHUDArea[3].centerY(), 0, false, 1, 1);
			drawName(g, curLan.signIn, curHUDArea[3].centerX(), curHUDArea[3].centerY(), 3, 20, 0.4f);
		}
		drawInfo(g);
	}

	private void drawSignInItems(Graphics g) {// 签到绘制道具
		clipF(g, curHUDArea[0].x, curHUDArea[0].y, curHUDArea[0].getWidth(), curHUDArea[0].getHeight());
		g.setColor(0x30000000);
		// Frame drawn at scale 120 after setting a translucent black color.
		mengban.getAction(0).getFrameId(0).paintFrame(g, 0, 0, 0, false, 120.0f, 120.0f);
		g.setColor(0xffffffff);
		for (int i = 0; i < MonthSign_Def.datas.length; i++) {
			// 道具背景
			float xx = curHUDArea[0].x + 100 + i % perLineNum * perDis;
			float yy = curHUDArea[0].y + 70 + i / perLineNum * perDis + dragY;
			// Background frame derived from the item id. For example, 1020005 gives 20005 / 10000
			// - 1 = 1.
			int id = (MonthSign_Def.datas[i].GainItemID - 1000000) / 10000 - 1;
			curImgHUD.getAction(5).getFrameId(id).paintFrame(g, xx, yy, 0, true, 1, 1);
			// 道具图标
			int iid = MonthSign_Def.datas[i].GainItemID;
			float scale = 1;
			// Icons whose table index is 0 or 2 are drawn at half size.
			switch (UserBiz.getTableIndex(iid)) {
				case 0:
					scale = 0.5f;
					break;
				case 1:
					scale = 1;
					break;
				case 2:
					scale = 0.5f;
					break;
				default:
					scale = 1;
					break;
			}
			ItemPainter.drawItem(g, iid, xx, yy, scale, scale);
			// 品阶底图
			curImgHUD.getAction(11).getFrameId(ItemPainter.getQuality(iid) - 1)
				.paintFrame(g, xx, yy + 60, 0, true, 0.9f, 0.9f);
			// 道具名字
			int ps = isEN() ? 10 : 13;
			font.drawString(g, ItemPainter.getName(iid) + "x" + MonthSign_Def.datas[i].GainNum,
				xx, yy + 60, 3, 0xffffffff, ps);
			// Only VIPNum values from 1 to 98 get the action-6 marker.
			if (MonthSign_Def.datas[i].VIPNum >= 1 && MonthSign_Def.datas[i].VIPNum < 99) {
				curImgHUD.getAction(6).getFrameId(0)
					.paintFrame(g, xx, yy, 0, true, 1, 1);
			}
			// days already signed get a seal; a fresh seal shrinks into place
			if (i < savedata[0].signInData.getSignInNum()) {
				if (i == seal_签到) {
					scale_签到 -= 0.5f;
					if (scale_签到 <= 1) {
						scale_签到 = 1;
					}
					curImgHUD.getAction(7).getFrameId(0)
						.paintFrame(g, xx, yy, 0, true, scale_签到, scale_签到);
				}
			}
			if (i < savedata[0].signInData.getSignInNum()) {

				if (i == seal_补签) {
					scale_补签 -= 0.5f;
					if (scale_补签 <= 1) {
						scale_补签 = 1;
					}
					curImgHUD.getAction(7).getFrameId(0)
						.paintFrame(g, xx, yy, 0, true, scale_补签, scale_补签);
				}
			}

			// Signed cells that are not animating get a full-size seal; animating cells were
			// stamped above with their own scale.
			if (i < savedata[0].signInData.getSignInNum()) {

				if (i != seal_签到 && i != seal_补签) {
					curImgHUD.getAction(7).getFrameId(0)
						.paintFrame(g, xx, yy, 0, true, 1, 1);
				}
			}

		}
		g.resetClip();
	}

	private void drawInfo(Graphics g) {
		if (showInfo >= 0) {
			curImgHUD.getAction(0).getFrameId(2)
				.paintFrame(g, showInfoX, showInfoY, 0, true, 1, 1);
			drawName(g, ItemPainter.getName(showInfo), showInfoX, showInfoY - 100, 3, 18, 0.4f);
			// Uses the same frame formula as the grid, taken from the pressed cell.
			int id = (MonthSign_Def.datas[selItemIndex].GainItemID - 1000000) / 10000 - 1;
			curImgHUD.getAction(5).getFrameId(id)
				.paintFrame(g, showInfoX, showInfoY - 20, 0, true, 1, 1);
			int pid = showInfo;
			float scale = 1;
			switch (UserBiz.getTableIndex(pid)) {
				case 0:
					scale = 0.5f;
					break;
				case 1:
					scale = 1;
					break;
				case 2:
					scale = 0.5f;
					break;
				default:
					scale = 1;
					break;
			}

			ItemPainter.drawItem(g, pid, showInfoX, showInfoY - 20, scale, scale);
			// The item description wraps at 200 px below the icon.
			font.drawStringMulti(g, ItemPainter.getDes(showInfo), showInfoX - 100, showInfoY + 60, 6, 0xffffffff, 200, 16);
		}
	}
}
