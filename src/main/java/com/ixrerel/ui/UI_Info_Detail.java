/*
 * Tip marker that holds a type, a position and a draw flag. The constructor loads the UI_tip
 * sprite once, and setInfo_Detail can later move or retype it. paint always draws frame 2 of
 * action 0 at (x, y), whatever type or isDraw hold; init and the other hooks do nothing.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

public class UI_Info_Detail extends StaticsVariables {
	public float x;
	public float y;
	public boolean isDraw;
	public Playerr curAnim;
	public byte type;

	public UI_Info_Detail(byte type, float x, float y, boolean isDraw) {
		curAnim = new Playerr(Sys.spriteRoot + "UI_tip", true, true, false);
		setInfo_Detail(type, x, y, isDraw);
	}

	public void setInfo_Detail(byte type, float x, float y, boolean isDraw) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.isDraw = isDraw;
		init();
	}

	public void init() {
	}

	public void initImage() {

	}

	public void initProp() {

	}

	public void run() {

	}

	public void paint(Graphics g) {
		curAnim.getAction(0).getFrameId(2).paintFrame(g, x, y, 0, true, 1, 1);
	}
}
