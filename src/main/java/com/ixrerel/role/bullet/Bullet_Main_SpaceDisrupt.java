/*
 * Spinning projectile that moves in a straight line by its speed while its rotation keeps turning.
 * Each tick it counts existence, moves, checks its side, and then runs the plane and ship hit
 * helpers.
 */
package com.ixrerel.role.bullet;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;

public class Bullet_Main_SpaceDisrupt extends AllBullet {

	public Bullet_Main_SpaceDisrupt(int lv, AllShip myShip, AllEquipment fatherEquip, AllPlane myFighter, float x,
			float y, int campIndex, float initRota, int attack, int boomDis) {
		super();

		initConstructorProp(3750, myShip, fatherEquip, myFighter, x, y, campIndex, initRota, attack, boomDis);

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
	}

	@Override
	public void move() {
		// The spin leaves speedX and speedY unchanged, so the path stays straight; with rota in
		// degrees, as GameMath.Hudu treats it elsewhere, a full turn takes 9 ticks.
		this.addRota(-40);
		x += speedX;
		y -= speedY;

	}

	@Override
	public void check() {
		super.checkSide();
		this.checkEnemy();
	}

	private void checkEnemy() {
		this.hitPlaneAndRemoveAndNoHurt();
		this.hitShipAndRemoveNoHurt();
	}

	@Override
	public void paint(Graphics g) {
		drawAnim(g);
	}

}
