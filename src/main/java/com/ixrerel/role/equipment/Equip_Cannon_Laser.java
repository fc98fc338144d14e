/*
 * Cannon equipment whose constructor passes the fixed value 8010 to initConstructorProp and then
 * calls init with the caller's level. init sets the level, loads images, then calls
 * initCannonProp. run does nothing once removed and otherwise defers to Equip_Cannon.run. paint
 * draws the animation, and move and check are empty.
 */
package com.ixrerel.role.equipment;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.ship.AllShip;

/**
 * 激光系列
 */
public class Equip_Cannon_Laser extends Equip_Cannon
{

	public Equip_Cannon_Laser(int level, AllShip curShip, float x, float y,
			int camp, float rota, float scaleX, int id) {
		super();
		initConstructorProp(8010, curShip, x, y, camp, rota, scaleX, id);
		init(level);
	}

	@Override
	public void init(int level) {
		setLevel(level);
		initImage(level);
		initProp(level);
	}

	@Override
	public void initImage(int level) {
		super.initImage(level);
	}

	@Override
	public void initProp(int level) {
		initCannonProp(level);
	}

	@Override
	public void run() {
		if (isRemove())
			return;
		super.run();
	}

	@Override
	public void move() {
	}

	@Override
	public void paint(Graphics g) {
		drawAnim(g);
	}

	@Override
	public void check() {
	}

}
