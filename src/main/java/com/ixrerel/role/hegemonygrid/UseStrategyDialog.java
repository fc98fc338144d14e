/*
 * Draws a modal list of strategies from WorldBattle_Strategy_Def.datas as fixed-height rows inside
 * collision area 2 of one sprite frame, and turns touches on it into map actions. setShow opens it
 * and stores a key that is later passed to the map's useStrategy. pressHUD records the touched
 * area and row, and releasedHUD acts only when the release lands on that same area or row. Closing
 * is deferred: setNotShow restarts a counter, and run() hides the dialog on its third call after
 * that. curImg and curArea are static, so all instances share them.
 */
package com.ixrerel.role.hegemonygrid;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.WorldBattle_Strategy_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.ui.AllUI;
import com.ixrerel.utils.GameMath;

public class UseStrategyDialog {

	public static Playerr curImg = new Playerr(Sys.spriteRoot + "UI_zhengba", true, true, false);
	public boolean isShow = false;
	/**
	 * The large negative value keeps run() from reaching the hide threshold until setNotShow
	 * resets it to zero.
	 */
	public int timeNotShow = -99999999;

	public static CollisionArea[] curArea;

	public int pressMenu = -1;
	public int pressStrategyIndex = -1;
	public int key;
	/**
	 * The same row height is used by the hit test and by the drawing, so touch rows line up with
	 * painted rows.
	 */
	public static final float perH = 60f;

	public UseStrategyDialog() {
		init();
	}

	public void init() {
		initImage();
		initProp();
	}

	public void initImage() {
		// The areas are placed around the half-HUD point, which is where paintHUD draws this
		// frame. Area 0 closes the dialog, area 1 holds the title and area 2 holds the list.
		curArea = curImg.getAction(14).getFrameId(3).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
	}

	public void initProp() {

	}

	public void setShow(int key) {
		this.isShow = true;
		this.key = key;
	}

	public void setNotShow() {
		timeNotShow = 0;
	}

	/**
	 * Row i spans from area2.y + 2 + i*60 down 60 pixels. For example, with area2.y = 100 and y =
	 * 200, row 0 covers 102..162 and row 1 covers 162..222, so this returns 1. It returns -1 when
	 * no row contains the point.
	 */
	public int selStrategyIndex(float x, float y) {
		for (int i = 0; i < WorldBattle_Strategy_Def.datas.length; i++) {
			if (GameMath.bInRect(x, y, curArea[2].x, curArea[2].y + 2 + i * perH, curArea[2].getWidth(), perH)) {
				return i;
			}
		}
		return -1;
	}

	public void run() {
		timeNotShow++;
		// After setNotShow, calls one, two and three bring the counter to 1, 2 and 3, and the
		// third call hides the dialog and restores the sentinel.
		if (timeNotShow >= 3) {
			timeNotShow = -99999999;
			isShow = false;
		}
	}

	public void paintHUD(Graphics g) {
		if (!isShow)
			return;
		curImg.getAction(14).getFrameId(3).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, true, 1, 1);
		AllUI.font.drawString(g, StaticsVariables.curLan.strategy, curArea[1].centerX(), curArea[1].centerY(), 3, -16528406, -16711681, 28);
		// The clip keeps rows from painting outside the list box until resetClip at the end.
		StaticsVariables.clipF(g, curArea[2].x, curArea[2].y, curArea[2].getWidth(), curArea[2].getHeight());
		// A third of the source frame is used for each nine-patch corner, so the frame can stretch
		// to any box size.
		int patch_w = curImg.getAction(19).getFrameId(0).getRectangle().getIntWidth() / 3;
		int patch_h = curImg.getAction(19).getFrameId(0).getRectangle().getIntHeight() / 3;
		float width = curArea[2].getWidth();
		float height = curArea[2].getHeight();
		curImg.getAction(19).getFrameId(0).paintNinePatch(g, curArea[2].centerX(), curArea[2].centerY(), width, height, patch_w, patch_h);
		for (int i = 0; i < WorldBattle_Strategy_Def.datas.length; i++) {
			patch_w = curImg.getAction(22).getFrameId(0).getRectangle().getIntWidth() / 3;
			patch_h = curImg.getAction(22).getFrameId(0).getRectangle().getIntHeight() / 3;
			float width2 = curArea[2].getWidth() - 10;
			float centerX = curArea[2].centerX();
			// This centre is area2.y + 32 + i*60, which is the middle of the 60-pixel hit
			// rectangle used by selStrategyIndex.
			float centerY = curArea[2].y + 30 + 2 + i * perH;

			// Frame 1 highlights the row currently held down, and frame 0 is the normal look.
			curImg.getAction(22).getFrameId(pressStrategyIndex == i ? 1 : 0).paintNinePatch(g, centerX, centerY, width2, perH, patch_w, patch_h);
			AllUI.font.drawString(g, WorldBattle_Strategy_Def.getName(i), curArea[2].x + 10, centerY, 6, -1, 15);

			float deltaX = 0;
			if (StaticsVariables.isEN())
				deltaX += 30;
			AllUI.font.setSize(15);
			String intro = WorldBattle_Strategy_Def.getIntro(i);
			// The intro text wraps within the list width minus 270 pixels, leaving room for the
			// name on the left and the energy cost on the right.
			AllUI.font.drawStringMulti(g, intro, curArea[2].x + 10 + 110 + deltaX, centerY - 4, 6, -1, curArea[2].getWidth() - 110 - 160);
			if (i == 1) {
				curImg.getAction(17).getFrameId(1).paintFrame(g, curArea[2].x + 10 + 110 + 350, centerY - 5, 0, true, 0.7f, 0.7f);
			} else {
				curImg.getAction(17).getFrameId(1).paintFrame(g, curArea[2].x + 10 + 110 + 350, centerY, 0, true, 0.8f, 0.8f);
			}
			if (i == 1)
				AllUI.font.drawString(g, StaticsVariables.curLan.legion, curArea[2].x + 10 + 110 + 350, centerY + 10, 3, -1, 12);
			AllUI.font.drawString(g, WorldBattle_Strategy_Def.datas[i].UseEnergy + "", curArea[2].x + 110 + 350 + 30, centerY, 6, -1, 15);
		}

		g.resetClip();
	}

	public void pressHUD(float x, float y, int key) {
		pressMenu = AllUI.getPointNum(curArea, x, y, (byte) 1);
		this.pressStrategyIndex = selStrategyIndex(x, y);
	}

	public void releasedHUD(float x, float y, int key2) {
		int press = AllUI.getPointNum(curArea, x, y, (byte) 2);
		// The close area acts only if both the press and the release hit area 0.
		if (press == this.pressMenu) {
			if (press == 0) {
				setNotShow();
			}
		}
		int selStrategyIndex = selStrategyIndex(x, y);
		// The energy cost is checked before the row type, so an unaffordable row always shows
		// dialog -36. Row 0 closes and sets map status 11. Row 1 also needs guildMemberType of at
		// least UserType. Other rows do nothing.
		if (selStrategyIndex == pressStrategyIndex && selStrategyIndex >= 0) {
			if (WorldBattle_Strategy_Def.datas[selStrategyIndex].UseEnergy > StaticsVariables.savedata[0].userData.commonUser.energy) {
				StaticsVariables.setDialog((byte) -36);
			} else if (selStrategyIndex == 0) {
				setNotShow();
				InterstellarCover.worldBattle_Map.setStatus_map((byte) 11);
			} else if (selStrategyIndex == 1) {
				if (StaticsVariables.savedata[0].userData.guildMemberType >= WorldBattle_Strategy_Def.datas[selStrategyIndex].UserType) {
					setNotShow();
					InterstellarCover.worldBattle_Map.useStrategy((byte) 1, (byte) 3, key, InterstellarCover.worldBattle_Map.curBattleTeam); // 征服
				} else {
					StaticsVariables.setDialog((byte) 113);
				}
			}
		}

		// Both values are cleared so the next release cannot match without a new press.
		this.pressMenu = -1;
		this.pressStrategyIndex = -1;
	}

	public void moveHUD(float x, float y, int key) {

	}
}
