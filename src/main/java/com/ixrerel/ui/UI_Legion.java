/*
 * Legion screen driven by status_ui_legion. init loads the UI_juntuan sprite and the bar area from
 * action 19 frame 0, then enters state 0 when the guild id is 0 and state 5 otherwise. run,
 * paintHUD, PressedHUD, MoveHUD and ReleasedHUD each dispatch on that state to handlers from
 * UI_Legion_Into3, but not every state has a handler in each method; states 2 and 4 only paint and
 * handle releases.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.main.InterstellarCover;

public class UI_Legion extends UI_Legion_Into3 {

	public void init() {
		super.init();
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_juntuan", true, true, false);
		barArea_发放军饷 = curImgHUD.getAction(19).getFrameId(0).getReformedCollisionAreas(Global.halfScrW,
				Global.halfScrH);

		// -1 matches no case in any dispatch switch; it holds only until the starting state is
		// chosen just below.
		status_ui_legion = -1;
		// 0: 去选择军团, 5: 我的军团
		if (savedata[0].userData.getGuildId() == 0)
			setStatus_ui_legion((byte) 0);
		else
			setStatus_ui_legion((byte) 5);
	}

	public void run() {
		super.run();
		switch (status_ui_legion) {
		case 0:
			run选择军团();
			break;
		case 3:
			run创建军团选徽章();
			break;
		case 5:
			run成员列表();
			break;
		case 6:
			run进入军团2();
			break;
		default:
			break;
		}
	}

	public void paint(Graphics g) {
		InterstellarCover.bigmission.paint(g);
	}

	public void paintHUD(Graphics g) {
		InterstellarCover.bigmission.paintHUD(g);
		drawMengban(g);
		curImgHUD.getAction(0).getFrameId(6).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1, 1);
		switch (status_ui_legion) {
		case 0:
			draw选择军团(g);
			break;
		case 2:
			draw创建军团(g);
			break;
		case 3:
			draw创建军团选徽章(g);
			break;
		case 4:
			draw创建军团选颜色(g);
			break;
		case 5:
			draw进入军团1(g);
			break;
		case 6:
			draw进入军团2(g);
			break;
		case 7:
			draw进入军团3(g);
			break;
		default:
			break;
		}

	}

	public void PressedHUD(float x, float y, int id) {
		// The generic hit index is recorded first, then the current state's handler processes the
		// same press.
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);

		switch (status_ui_legion) {
		case 0:
			pressHUD军团选择(x, y, id);
			break;
		case 3:
			pressHUD创建军团选徽章(x, y, id);
			break;
		case 5:
			pressHUD进入军团1(x, y, id);
			break;
		case 6:
			pressHUD进入军团2(x, y, id);
			break;
		case 7:
			pressHUD进入军团3(x, y, id);
			break;
		default:
			break;
		}

	}

	public void ReleasedHUD(float x, float y, int id) {
		switch (status_ui_legion) {
		case 0:
			releasedHUD军团选择(x, y, id);
			break;
		case 2:
			releasedHUD创建军团(x, y, id);
			break;
		case 3:
			releasedHUD创建军团选徽章(x, y, id);
			break;
		case 4:
			releasedHUD创建军团选颜色(x, y, id);
			break;
		case 5:
			releasedHUD进入军团1(x, y, id);
			break;
		case 6:
			releasedHUD进入军团2(x, y, id);
			break;
		case 7:
			releasedHUD进入军团3(x, y, id);
			break;
		default:
			break;
		}
		// Cleared only after the state's release handler has run, so that handler still sees the
		// pressed area.
		pressMenuHUD = -1;

	}

	public void Pressed(float x, float y, int id) {

	}

	public void Released(float x, float y, int id) {

	}

	public void Move(float x, float y, int id) {

	}

	public void MoveHUD(float x, float y, int id) {
		switch (status_ui_legion) {
		case 0:
			moveHUD军团选择(x, y, id);
			break;
		case 3:
			moveHUD创建军团选徽章(x, y, id);
			break;
		case 5:
			moveHUD进入军团1(x, y, id);
			break;
		case 6:
			moveHUD进入军团2(x, y, id);
			break;
		default:
			break;
		}

	}

}
