/*
 * Lets a system implement SubSys by overriding only the calls it needs; every other lifecycle,
 * paint, pointer and key call does nothing.
 */
package com.brivavan.engine;

import com.brivavan.j2me.lcdui.Graphics;

/**
 * SubSys with empty bodies; a system overrides what it handles.
 */
public abstract class BaseSystem implements SubSys {
	public void init() {
	}

	public void clear() {
	}

	public void logic() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void paint(Graphics g, float x, float y) {
	}

	public void paintHUD(Graphics g) {
	}

	/**
	 * Unlike BaseGame's handlers, these pointer defaults record nothing in Global.
	 */
	public void pointerPressed(float x, float y, int pointer) {
	}

	public void pointerReleased(float x, float y, int pointer) {
	}

	public void pointerDragged(float x, float y, int pointer) {
	}

	public void HUDPointerPressed(float x, float y, int pointer) {
	}

	public void HUDPointerReleased(float x, float y, int pointer) {
	}

	public void HUDPointerDragged(float x, float y, int pointer) {
	}

	public void keyTyped(char character) {
	}

	public void keyDown(int keycode) {
	}

	public void keyUp(int keycode) {
	}
}
