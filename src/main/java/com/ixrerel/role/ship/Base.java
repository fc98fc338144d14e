/*
 * A ship subclass whose constructor stores the type and position and then runs init, which calls
 * initImage and initProp. Both of those, like the update and paint hooks, do nothing.
 */
package com.ixrerel.role.ship;

import com.brivavan.j2me.lcdui.Graphics;

public class Base extends AllShip {

	public Base(int type_小, float x, float y) {
		this.type_小 = type_小;
		this.x = x;
		this.y = y;
		init(type_小);
	}

	@Override
	public void init(int type_小) {
		initImage(type_小);
		initProp(type_小);
	}

	@Override
	public void initImage(int type_小) {

	}

	@Override
	public void initProp(int type_小) {

	}

	@Override
	public void run() {
	}

	@Override
	public void check() {
	}

	@Override
	public void move() {
	}

	@Override
	public void paint(Graphics g) {
	}

}
