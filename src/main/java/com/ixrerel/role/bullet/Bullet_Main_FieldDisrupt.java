/*
 * Fires a field-disruption shot, recorded as type 3770, that spins 40 degrees per frame while
 * moving straight. It is tested only against ships, through the NoHurt helper, after the
 * screen-edge check, so planes are never checked by this shot.
 */
package com.ixrerel.role.bullet;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;

/**
 * 电场干扰
 *
 */
public class Bullet_Main_FieldDisrupt extends AllBullet {

	public Bullet_Main_FieldDisrupt(int type, AllShip curShip, AllEquipment curEquip, AllPlane curPlane, float x, float y,
			int camp, float rota, int attack, int boomDis) {

		initConstructorProp(3770, curShip, curEquip, curPlane, x, y, camp, rota, attack, boomDis);
		init(type);
	}

	@Override
	public void init(int type) {
		initImage(type);
		initProp(type);
	}

	@Override
	public void initImage(int type) {
		super.initImage(type);
	}

	@Override
	public void initProp(int type) {
		super.initBulletProp(type);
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
		// 旋转
		addRota(-40);
		// 直线前进
		x += speedX;
		// Subtracted so that a positive speedY moves toward smaller y; the spin above does not
		// change the path.
		y -= speedY;
	}

	@Override
	public void check() {
		super.checkSide();
		checkEnemy();
	}

	private void checkEnemy() {
		// Only ships are tested here; planes are left out.
		hitShipAndRemoveNoHurt();
	}

	@Override
	public void paint(Graphics g) {
		drawAnim(g);
	}
}
