/*
 * Screen that hands init and run to AllUI and leaves every input and paint handler empty.
 */
package com.ixrerel.ui;

import com.brivavan.j2me.lcdui.Graphics;

public class UI_WorldBattle_Play extends AllUI {

	@Override
	public void init() {
		super.init();
	}

	@Override
	public void run() {
		super.run();
	}

	@Override
	public void PressedHUD(float x, float y, int pointer) {

	}

	@Override
	public void MoveHUD(float x, float y, int pointer) {

	}

	@Override
	public void ReleasedHUD(float x, float y, int pointer) {

	}

	/**
	 * Nothing is drawn here or in paint.
	 */
	@Override
	public void paintHUD(Graphics g) {
	}

	@Override
	public void Pressed(float x, float y, int pointer) {

	}

	@Override
	public void Move(float x, float y, int pointer) {

	}

	@Override
	public void Released(float x, float y, int pointer) {

	}

	@Override
	public void paint(Graphics g) {
	}

}
