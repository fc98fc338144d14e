/*
 * Help overlay whose visibility runs on a tick counter. setShow marks it shown, stores the help
 * type and reloads; only type 10 loads the UI_helppng sprite and draws anything. Each run call
 * raises notShowTime and hides the overlay once it reaches 3. Any HUD release calls setNotShow,
 * which resets the counter to 0, so the overlay disappears three run calls later.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;

public class UI_HelpAll extends AllUI {
	public void setShow(byte helpType) {
		isShow = true;
		this.helpType = helpType;
		// A very large negative start keeps run from reaching 3 until setNotShow resets the
		// counter.
		notShowTime = -99999999;
		init();
	}

	public void setNotShow() {
		notShowTime = 0;
	}

	public void init() {
		super.init();
		if (helpType == 10) {
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_helppng", true, true, false);
		}
	}

	// frame index by language: 1 and 2 have their own frames, all others use 0
	public int getAnimIndex() {
		switch (Sys.getLan()) {
		case 1:
			return 1;
		case 2:
			return 2;
		}
		return 0;
	}

	public void run() {
		super.run();
		// After setNotShow sets 0, the counts go 1, 2, 3, so the third run call hides the overlay.
		notShowTime++;
		if (notShowTime >= 3) {
			isShow = false;
		}
	}

	public void paintHUD(Graphics g) {

		if (helpType == 10) {
			curImgHUD.getAction(0).getFrameId(getAnimIndex()).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, true,
					1, 1);
		}
	}

	public void PressedHUD(float x, float y, int id) {
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
	}

	public void ReleasedHUD(float x, float y, int id) {
		getPointNum(curHUDArea, x, y, (byte) 2);
		setNotShow();
	}

	public void Pressed(float x, float y, int id) {
	}

	public void Released(float x, float y, int id) {
	}

	public void Move(float x, float y, int id) {
	}

	public void MoveHUD(float x, float y, int id) {
	}

	public void paint(Graphics g) {
	}

	public int notShowTime = -99999999;
	public boolean isShow;
	public byte helpType;
}
