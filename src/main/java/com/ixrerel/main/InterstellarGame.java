/*
 * Game root built on SimpleGame that keeps a static reference to its latest instance, switches to
 * an InterstellarCover once loading finishes, and records StageApplicationAdapter.renderTimes
 * after each world and HUD render.
 */
package com.ixrerel.main;

import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.SimpleGame;
import com.brivavan.j2me.lcdui.Graphics;

public class InterstellarGame extends SimpleGame {
	public int gameRender;
	public int hudRender;
	public static InterstellarGame instance;

	public InterstellarGame() {
		// Each construction overwrites the static instance.
		this.instance = this;
	}

	public InterstellarCover cover;

	@Override
	public void onLoadFinish() {
		super.onLoadFinish();
		setCurrSys(cover = new InterstellarCover(this), true, true);
	}

	@Override
	public void render(Graphics g) {
		super.render(g);
		gameRender = StageApplicationAdapter.renderTimes;

	}

	@Override
	public void renderHUD(Graphics g) {
		super.renderHUD(g);
		hudRender = StageApplicationAdapter.renderTimes;
	}
}
