/*
 * Shows the create-player-name dialog over the menu, draws the entered name or a faded prompt, and
 * routes HUD taps to text input, back or next. A tap acts only when press and release land on the
 * same area. pressMenuHUD, set on press, also selects the highlighted button frame in paintHUD.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.main.RunTime;

public class UI_PlayerName extends AllUI {

	@Override
	public void init() {
		super.init();

		curImgHUD = new Playerr(Sys.spriteRoot + "UI_login", true, true, false);
		// The hit areas come from the same frame that paintHUD draws as the background, centred on
		// the HUD, so the drawn boxes and touch areas line up; areas 0, 1, 3, 4 and 6 are used.
		curHUDArea = curImgHUD.getAction(0).getFrameId(4).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);

		// The name starts empty, so next opens dialog 34 until text is entered; on desktop it is
		// prefilled from text_注册账号.
		text_角色名称 = "";
		if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
			text_角色名称 = AllUI.text_注册账号;
		}
	}

	@Override
	public void run() {
		super.run();
	}

	@Override
	public void paint(Graphics g) {
		// 背后的信息绘制
		InterstellarCover.menu.paint(g);
	}

	@Override
	public void paintHUD(Graphics g) {
		InterstellarCover.menu.paintHUD(g);
		drawMengban(g);

		// /////////////////////////////////////////////////////////////////////////////////////绘制背景框
		int id = 0;
		curImgHUD.getAction(0).getFrameId(4).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0.0f, false, 1f, 1f);
		font.drawString(g, "" + curLan.createPlayerName, curHUDArea[6].centerX(), curHUDArea[6].centerY(), 3, -16651525, 30);
		font.drawString(g, curLan.playerName + ":", curHUDArea[0].centerX() + 30, curHUDArea[0].centerY(), 10, -9059345, 24);

		// /////////////////////////////////////////////////////////////////////////////////////绘制输入框
		int w = curImgHUD.getAction(5).getFrameId(0).getRectangle().getIntWidth() / 3;
		int h = curImgHUD.getAction(5).getFrameId(0).getRectangle().getIntHeight() / 3;
		float sw = curHUDArea[1].getWidth();
		curImgHUD.getAction(5).getFrameId(0).paintNinePatch(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), sw, curImgHUD.getAction(5).getFrameId(0).getRectangle().getIntHeight(), w, h);

		// /////////////////////////////////////////////////////////////////////////////////////输入玩家名称ー>判断是否为空，若不为空则直接显示，若为空则显示默认名称
		float alpha = 0.6f;
		// A null or empty name shows the prompt at 60% alpha; alpha returns to 1 afterwards so
		// later drawing is not faded.
		if (text_角色名称 == null || text_角色名称.equals("")) {
			g.setAlpha(alpha);
			font.drawString(g, curLan.inputPlayerName, curHUDArea[1].centerX() - 10, curHUDArea[1].centerY(), 3, -4013374, 18);
			g.setAlpha(1f);
		} else {
			float tx = 20;
			font.drawString(g, text_角色名称, curHUDArea[1].x + tx, curHUDArea[1].centerY(), 6, -4013374, 18);
		}

		// /////////////////////////////////////////////////////////////////////////////////////绘制按钮
		int frameId;
		frameId = 0;
		if (pressMenuHUD == 3) {
			frameId = 1;
		}
		curImgHUD.getAction(6).getFrameId(frameId).paintFrame(g, curHUDArea[3].centerX(), curHUDArea[3].centerY(), 0, false, 1, 1);
		String s = curLan.back;
		font.drawString(g, s, curHUDArea[3].centerX(), curHUDArea[3].centerY(), 3, -1, pressMenuHUD == 3 ? 30 : 28);

		// id is never changed from 0, so next uses frame 0 unless it is pressed, just like back.
		frameId = id;
		if (pressMenuHUD == 4) {
			frameId = 1;
		}
		curImgHUD.getAction(6).getFrameId(frameId).paintFrame(g, curHUDArea[4].centerX(), curHUDArea[4].centerY(), 0, false, 1, 1);
		s = curLan.nextStep;
		font.drawString(g, s, curHUDArea[4].centerX(), curHUDArea[4].centerY(), 3, -1, pressMenuHUD == 4 ? 30 : 28);
	}

	@Override
	public void Pressed(float x, float y, int pointerId) {
	}

	@Override
	public void Released(float x, float y, int pointerId) {
	}

	@Override
	public void Move(float x, float y, int pointerId) {
	}

	@Override
	public void PressedHUD(float x, float y, int pointerId) {
		int num = getPointNum(curHUDArea, x, y, (byte) 1);
		pressMenuHUD = num;
	}

	@Override
	public void ReleasedHUD(float x, float y, int pointerId) {
		int num = getPointNum(curHUDArea, x, y, (byte) 2);
		// The area hit on release must match the one pressed; pressMenuHUD is reset to -1
		// afterwards to clear the highlight.
		if (num == pressMenuHUD) {
			switch (num) {
			case 1:// 键盘输入
				// Input opens only when isCanInput allows it.
				if (isCanInput()) {
					InterstellarMain.handler.input(1060);
				}
				break;
			case 3:
			case 7:// 返回
				// Back clears the login flag and the 黑商刷新时间 timer before switching state.
				isLoginServerSuccess = false;
				RunTime.run黑商刷新时间Time = 0;// 清空数据
				InterstellarCover.setST((byte) 80);
				break;
			case 4:// 下一步
				// This uses the same empty test as paintHUD, so the prompt shown and the dialog
				// always agree.
				if (text_角色名称 == null || text_角色名称.equals("")) {
					setDialog((byte) 34);
				} else {
					InterstellarCover.setST((byte) 72);
				}
				break;
			}
		}
		pressMenuHUD = -1;
	}

	@Override
	public void MoveHUD(float x, float y, int pointerId) {
	}

}
