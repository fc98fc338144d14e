/*
 * Straight-flying projectile. Each tick it advances the existence counter, moves by its speed, and
 * runs the side check and then the plane and ship hit helpers.
 */
package com.ixrerel.role.bullet;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;

public class Bullet_Main_Nuclear extends AllBullet {

	public Bullet_Main_Nuclear(int lv, AllShip myShip, AllEquipment fatherEquip, AllPlane myFighter, float x, float y,
			int campIndex, float initRota, int attack, int boomDis) {
		super();

		initConstructorProp(3740, myShip, fatherEquip, myFighter, x, y, campIndex, initRota, attack, boomDis);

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
	}

	@Override
	public void run() {
		if (isRemove()) {
			return;
		}
		runExistTime();

		move();
		check();
		// This passes 5 in PVP and 2 otherwise, and it runs after check(), so it still runs on a
		// tick where check() removed the bullet.
		runPenYan(this.isPVP() ? 5 : 2);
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
		// Planes are tested before ships on every tick.
		this.hitPlaneAndRemoveAndNoHurt();
		this.hitShipAndRemoveNoHurt();
	}

	@Override
	public void paint(Graphics g) {
		drawAnim(g);
	}
}
