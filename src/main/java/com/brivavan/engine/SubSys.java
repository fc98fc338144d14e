package com.brivavan.engine;

import com.brivavan.j2me.lcdui.Graphics;

/**
 * A screen or system run by SimpleGame: it paints, steps and receives the input.
 */
public interface SubSys {
	void init();

	void clear();

	void logic();

	void pause();

	void resume();

	void paint(Graphics g, float x, float y);

	void paintHUD(Graphics g);

	void pointerPressed(float x, float y, int pointer);

	void pointerReleased(float x, float y, int pointer);

	void pointerDragged(float x, float y, int pointer);

	void HUDPointerPressed(float x, float y, int pointer);

	void HUDPointerReleased(float x, float y, int pointer);

	void HUDPointerDragged(float x, float y, int pointer);

	void keyTyped(char character);

	void keyDown(int keycode);

	void keyUp(int keycode);
}
