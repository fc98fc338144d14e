/*
 * Abstract base for the game loop that also keeps shared touch state. Its default pointer handlers
 * write press, release and drag positions into Global's static fields, with separate fields for
 * world and HUD coordinates.
 */
package com.brivavan.engine;

import com.brivavan.j2me.lcdui.Graphics;

/**
 * The game loop contract. The pointer methods record the touch in Global.
 */
public abstract class BaseGame {
	public abstract void render(Graphics g);

	public abstract void logic();

	public abstract void clear();

	public abstract void init();

	public abstract void stop();

	public abstract void setPlatform(Platform platform);

	public abstract void repaint();

	public abstract void pause();

	public abstract boolean isPaused();

	public abstract void resume();

	/**
	 * A press sets the press, last and current positions to the same point, so the first drag is
	 * measured from the press. The pointer index is not used, so all touches share these fields.
	 */
	public void pointerPressed(float x, float y, int pointer) {
		Global.pointerPressed = true;
		Global.pointerDragged = false;
		Global.pressX = Global.lastX = Global.currX = x;
		Global.pressY = Global.lastY = Global.currY = y;
	}

	public void pointerReleased(float x, float y, int pointer) {
		Global.pointerPressed = false;
		Global.releaseX = x;
		Global.releaseY = y;
	}

	/**
	 * Each drag moves current into last before storing the new point, so currX - lastX is the
	 * movement since the previous event.
	 */
	public void pointerDragged(float x, float y, int pointer) {
		Global.pointerDragged = true;
		Global.lastX = Global.currX;
		Global.lastY = Global.currY;
		Global.currX = x;
		Global.currY = y;
	}

	/**
	 * The HUD handlers keep their own fields and leave the pressed and dragged flags alone.
	 */
	public void HUDPointerPressed(float x, float y, int pointer) {
		Global.HUDpressX = Global.HUDlastX = Global.HUDcurrX = x;
		Global.HUDpressY = Global.HUDlastY = Global.HUDcurrY = y;
	}

	public void HUDPointerReleased(float x, float y, int pointer) {
		Global.HUDReleasedX = x;
		Global.HUDReleasedY = y;
	}

	public void HUDPointerDragged(float x, float y, int pointer) {
		Global.HUDlastX = Global.HUDcurrX;
		Global.HUDlastY = Global.HUDcurrY;
		Global.HUDcurrX = x;
		Global.HUDcurrY = y;
	}
}
