/*
 * Flies an electric ball, recorded as type 3760, that turns 40 degrees per frame through
 * addRota(-40) while moving straight. Each frame it tests the screen edges, then planes, then
 * ships through the NoHurt hit helpers. WhirlpoolTime is taken from the constructor and kept in a
 * public field.
 */
package com.ixrerel.role.bullet;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;

/**
 * 主武器-电球
 */
public class Bullet_Main_ElecBall extends AllBullet {

	public int WhirlpoolTime;
	
	public Bullet_Main_ElecBall(int type, AllShip curShip, AllEquipment curEquip, AllPlane curPlane, float x, float y,
			int camp, float rota, int attack, int WhirlpoolTime, int boomDis) {
		
		initConstructorProp(3760, curShip, curEquip, curPlane, x, y, camp, rota, attack, boomDis);
		this.WhirlpoolTime = WhirlpoolTime;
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
		// Only the drawn rotation changes; the path stays straight because speedX and speedY are
		// not recomputed from rota.
		addRota(-40);
		x += speedX;
		y -= speedY;
	}

	@Override
	public void check() {
		super.checkSide();
		checkEnemy();
	}

	private void checkEnemy() {
		// Planes are checked before ships, using the NoHurt variants of the hit helpers.
		hitPlaneAndRemoveAndNoHurt();
		hitShipAndRemoveNoHurt();
	}
	
	@Override
	public void paint(Graphics g) {
		drawAnim(g);
	}
}
