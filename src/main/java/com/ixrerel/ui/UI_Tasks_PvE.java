/*
 * Shows the PvE mission task panel over the play screen. init loads the panel sprite and its touch
 * areas. paintHUD draws the play view, the panel, its title, and one star and task line per entry
 * of settleRewards.missionStar. A press and release on area 0 switches the state to 7, and the
 * same frame's areas serve both drawing and hit-testing.
 */
package com.ixrerel.ui;

import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.freetype.FairyFont;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.main.InterstellarCover;

public class UI_Tasks_PvE extends AllUI {

	@Override
	public void init() {
		super.init();
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_pause", true, true, false);
		// Areas are offset to screen center, matching the panel painted at that center in
		// paintHUD; area 0 acts as the button and area 7 holds the title.
		curHUDArea = curImgHUD.getAction(0).getFrameId(1).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		viewSize = StageApplicationAdapter.instance.targetPinchZoom;
	}

	@Override
	public void run() {
		super.run();
	}

	@Override
	public void paint(Graphics g) {
		InterstellarCover.play.paint(g);
	}

	@Override
	public void paintHUD(Graphics g) {
		InterstellarCover.play.paintHUD(g);
		drawMengban(g);
		
		curImgHUD.getAction(0).getFrameId(1).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0.0f, false, 1.0f, 1.0f);
		font.drawString(g, "" + curLan.title_PvETasks, curHUDArea[7].centerX(), curHUDArea[7].centerY(), 3, 0xff03cbea, 0xff00ffff, 28);
		// Entry i uses area i+1 for text and area i+4 for its star, so entry 0 uses areas 1 and 4;
		// a set entry gets star frame 1 with yellow text, otherwise frame 2 with blue text.
		for (int i = 0; i < settleRewards.missionStar.length; i++) {
			if (settleRewards.missionStar[i] == true) {
				curImgHUD.getAction(1).getFrameId(1).paintFrame(g, curHUDArea[i + 4].centerX(), curHUDArea[i + 4].centerY(), 0.0f, false, 0.6f, 0.6f, true);
				font.drawString(g, InterstellarCover.getTask(curMission, i), curHUDArea[i + 1].x, curHUDArea[i + 1].centerY(), 6, 0xff000000, 0xffffff00, 24);
			} else if (settleRewards.missionStar[i] != true) {
				curImgHUD.getAction(1).getFrameId(2).paintFrame(g, curHUDArea[i + 4].centerX(), curHUDArea[i + 4].centerY(), 0.0f, false, 0.6f, 0.6f, true);
				font.drawString(g, InterstellarCover.getTask(curMission, i), curHUDArea[i + 1].x, curHUDArea[i + 1].centerY(), 6, 0xff000000, 0xff1a9fc8, 24);
			}
		}
		
	}

	@Override
	public void Pressed(float xf, float yf, int pid) {

	}

	@Override
	public void Released(float xf, float yf, int pid) {

	}

	@Override
	public void Move(float xf, float yf, int pid) {

	}

	@Override
	public void PressedHUD(float xf, float yf, int pid) {
		pressMenuHUD = getPointNum(curHUDArea, xf, yf, (byte) 1);
	}

	@Override
	public void ReleasedHUD(float xf, float yf, int pid) {
		int curPressID = getPointNum(curHUDArea, xf, yf, (byte) 2);
		// Acts only when release and press hit the same area, so sliding off a button cancels it.
		if (pressMenuHUD == curPressID) {
			switch (curPressID) {
			case 0:
				InterstellarCover.setST((byte) 7);
				break;
			}
		}
		// Cleared after every release so an old press cannot match a later release.
		pressMenuHUD = -1;
	}

	@Override
	public void MoveHUD(float xf, float yf, int pid) {

	}

}
