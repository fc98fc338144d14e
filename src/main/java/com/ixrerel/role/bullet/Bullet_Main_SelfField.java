/*
 * Bullet with a one-tick lifetime that only moves by its speed and checks its side. Its enemy
 * check and paint are empty, so it neither hits nor draws anything itself.
 */
package com.ixrerel.role.bullet;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;

public class Bullet_Main_SelfField extends AllBullet {

	public Bullet_Main_SelfField(int lv, AllShip myShip, AllEquipment fatherEquip, AllPlane myFighter, float x, float y,
			int campIndex, float initRota, int attack, int boomDis) {
		super();

		initConstructorProp(3790, myShip, fatherEquip, myFighter, x, y, campIndex, initRota, attack, boomDis);

		init(lv);
	}

	@Override
	public void init(int lv) {
		initImage(lv);
		initProp(lv);
	}

	@Override
	public void initImage(int lv) {
		super.initImage(lv);
	}

	@Override
	public void initProp(int lv) {
		super.initBulletProp(lv);
		// This is set after initBulletProp, so it replaces any lifetime that call assigned.
		this.totalExistTime = 1;
	}

	@Override
	public void run() {
		if (isRemove()) {
			return;
		}
		runExistTime();

		move();
		check();
	}

	@Override
	public void move() {
		x += speedX;
		y -= speedY;
	}

	@Override
	public void check() {
		super.checkSide();
		this.checkEnemy();
	}

	private void checkEnemy() {

	}

	@Override
	public void paint(Graphics g) {

	}
}
