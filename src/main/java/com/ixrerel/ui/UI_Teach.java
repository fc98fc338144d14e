/*
 * Runs the tutorial overlay: the UI_Teach sprite is loaded once, then every frame and touch event
 * calls each tutorial step's draw or input routine from UI_TeachPressHUD in a fixed order. The
 * skip control in InterstellarCover.skipTeach takes priority over all of them. While its
 * pressMenuHUD is above -1, the tutorial input routines are bypassed and HUD releases go to that
 * control instead.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.main.InterstellarCover;

public class UI_Teach extends UI_TeachPressHUD {
	/**
	 * Guards init so setup runs once, even though the constructor already calls it and callers may
	 * call it again.
	 */
	private boolean inited = false;

	public UI_Teach() {
		init();
	}

	public void init() {
		if (inited == true) {
			return;
		}
		super.init();
		// Reset before loading, so the touch areas come from frame 0 of action 0.
		curTextAreaIndex = 0;
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
		curHUDArea = curImgHUD.getAction(0).getFrameId(curTextAreaIndex).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		
		inited = true;
	}

	public void run() {
		super.run();
	}

	public void paint(Graphics g) {

	}

	public void paintHUD(Graphics g) {
		// Draws nothing while uiTime is 5 or less.
		if (uiTime <= 5) {
			return;
		}
		// Every step routine is called each frame; if several draw, later ones paint over earlier
		// ones.
		drawTeach_Mission(g);
		drawTeach_Mission2(g);
		drawTeach_Shop(g);
		drawTeach_ShopBlack(g);
		drawTeach_Skill(g);
		drawTeach_Dock(g);
		drawTeach_PVPPlace(g);
		drawTeach_PVPPre(g);
		drawTeach_CoolPlay(g);
		drawTeach_Finish(g);
		drawTeach_Assemble(g);
		drawTeach_PVPPlay(g);
		drawTeach_DailyTask(g);
		drawTeach_PvePlay(g);
	}

	public void Pressed(float xf, float yf, int pid) {
		// A press held on the skip control blocks tutorial touches on the world layer.
		if (InterstellarCover.skipTeach.pressMenuHUD > -1) {
			return;
		}
		pressTeach_Mission(xf, yf, pid);
		pressTeach_Mission2(xf, yf, pid);
		pressTeach_Shop(xf, yf, pid);
		pressTeach_ShopBlack(xf, yf, pid);
		pressTeach_Skill(xf, yf, pid);
		pressTeach_Dock(xf, yf, pid);
		pressTeach_PVPPlace(xf, yf, pid);
		pressTeach_PVPPre(xf, yf, pid);
		pressTeach_CoolPlay(xf, yf, pid);
		pressTeach_Finish(xf, yf, pid);
		pressTeach_Assemble(xf, yf, pid);
		pressTeach_PVPPlay(xf, yf, pid);
		pressTeach_DailyTask(xf, yf, pid);
		pressTeach_PvePlay(xf, yf, pid);
	}

	public void Released(float xf, float yf, int pid) {
		if (InterstellarCover.skipTeach.pressMenuHUD > -1) {
			return;
		}
		releasedTeach_Mission(xf, yf, pid);
		releasedTeach_Mission2(xf, yf, pid);
		releasedTeach_Shop(xf, yf, pid);
		releasedTeach_ShopBlack(xf, yf, pid);
		releasedTeach_Skill(xf, yf, pid);
		releasedTeach_Dock(xf, yf, pid);
		releasedTeach_PVPPlace(xf, yf, pid);
		releasedTeach_PVPPre(xf, yf, pid);
		releasedTeach_CoolPlay(xf, yf, pid);
		releasedTeach_Finish(xf, yf, pid);
		releasedTeach_Assemble(xf, yf, pid);
		releasedTeach_PVPPlay(xf, yf, pid);
		releasedTeach_DailyTask(xf, yf, pid);
		releasedTeach_PvePlay(xf, yf, pid);
	}

	public void Move(float xf, float yf, int pid) {
		if (InterstellarCover.skipTeach.pressMenuHUD > -1) {
			return;
		}
		// Only the Dock and PVPPlay steps react to world-layer drags.
		moveTeach_Dock(xf, yf, pid);
		moveTeach_PVPPlay(xf, yf, pid);
	}

	public void PressedHUD(float xf, float yf, int pid) {
		// The skip control sees the press first, so its pressMenuHUD is current before the check
		// below.
		InterstellarCover.skipTeach.PressedHUD(xf, yf, pid);
		if (InterstellarCover.skipTeach.pressMenuHUD > -1) {
			return;
		}
		pressHUDTeach_Mission(xf, yf, pid);
		pressHUDTeach_Mission2(xf, yf, pid);
		pressHUDTeach_Shop(xf, yf, pid);
		pressHUDTeach_ShopBlack(xf, yf, pid);
		pressHUDTeach_Skill(xf, yf, pid);
		pressHUDTeach_Dock(xf, yf, pid);
		pressHUDTeach_PVPPlace(xf, yf, pid);
		pressHUDTeach_PVPPre(xf, yf, pid);
		pressHUDTeach_CoolPlay(xf, yf, pid);
		pressHUDTeach_Finish(xf, yf, pid);
		pressHUDTeach_Assemble(xf, yf, pid);
		pressHUDTeach_PVPPlay(xf, yf, pid);
		pressHUDTeach_DailyTask(xf, yf, pid);
		pressHUDTeach_PvePlay(xf, yf, pid);
	}

	public void ReleasedHUD(float xf, float yf, int pid) {
		if (InterstellarCover.skipTeach.pressMenuHUD > -1) {
			// The release goes to the skip control only while it holds the press, and the tutorial
			// steps then ignore it.
			InterstellarCover.skipTeach.ReleasedHUD(xf, yf, pid);
			return;
		}
		releasedHUDTeach_Mission(xf, yf, pid);
		releasedHUDTeach_Mission2(xf, yf, pid);
		releasedHUDTeach_Shop(xf, yf, pid);
		releasedHUDTeach_ShopBlack(xf, yf, pid);
		releasedHUDTeach_Skill(xf, yf, pid);
		releasedHUDTeach_Dock(xf, yf, pid);
		releasedHUDTeach_PVPPlace(xf, yf, pid);
		releasedHUDTeach_PVPPre(xf, yf, pid);
		releasedHUDTeach_CoolPlay(xf, yf, pid);
		releasedHUDTeach_Finish(xf, yf, pid);
		releasedHUDTeach_Assemble(xf, yf, pid);
		releasedHUDTeach_PVPPlay(xf, yf, pid);
		releasedHUDTeach_DailyTask(xf, yf, pid);
		releasedHUDTeach_PvePlay(xf, yf, pid);
	}

	public void MoveHUD(float xf, float yf, int pid) {
		if (InterstellarCover.skipTeach.pressMenuHUD > -1) {
			return;
		}
		// Only the PVPPlace step reacts to HUD drags.
		moveHUDTeach_PVPPlace(xf, yf, pid);
	}

}
