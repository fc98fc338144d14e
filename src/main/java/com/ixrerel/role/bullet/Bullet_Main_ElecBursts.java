/*
 * Fires an electric burst, recorded as type 3710, that moves straight by speedX and speedY with no
 * spin. Each frame it checks the screen edges, then planes, then ships, through the same NoHurt
 * helpers as the electric ball. The fire fields are declared here but are not assigned anywhere in
 * this class.
 */
package com.ixrerel.role.bullet;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;

/**
 * 主武器-电爆发
 *
 */
public class Bullet_Main_ElecBursts extends AllBullet {

	private float fireX;
	private float fireY;
	private float fireDis;
	private float fireRota;
	
	public Bullet_Main_ElecBursts(int type, AllShip curShip, AllEquipment curEquip, AllPlane curPlane, float x, float y,
			int camp, float rota, int attack, int boomDis) {
		
		initConstructorProp(3710, curShip, curEquip, curPlane, x, y, camp, rota, attack, boomDis);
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
		// 直线前进
		x += speedX;
		// Subtracted so that a positive speedY moves toward smaller y.
		y -= speedY;
	}

	@Override
	public void check() {
		super.checkSide();
		checkEnemy();
	}

	private void checkEnemy() {
		// Planes are tested first, so a burst reaching a plane and a ship in the same frame goes
		// to the plane.
		hitPlaneAndRemoveAndNoHurt();
		hitShipAndRemoveNoHurt();
	}
	
	@Override
	public void paint(Graphics g) {
		drawAnim(g);
	}
}
