/*
 * Flies a spread-cannon pellet, recorded as type 3720, in a straight line by its speed. Each frame
 * it tests the screen edges and then planes before ships; the hit helpers' names suggest it is
 * removed on its first hit. Subtracting speedY means a positive speedY moves it toward smaller y.
 */
package com.ixrerel.role.bullet;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;

/**
 * 主武器-扩散炮
 */
public class Bullet_Main_Diffusion extends AllBullet {

	public Bullet_Main_Diffusion(int type, AllShip curShip, AllEquipment curEquip, AllPlane curPlane, float x, float y,
			int camp, float rota, int attack, int boomDis) {
		
		initConstructorProp(3720, curShip, curEquip, curPlane, x, y, camp, rota, attack, boomDis);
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
		x += speedX;
		// Subtracted rather than added, so a positive speedY lowers y.
		y -= speedY;
	}

	@Override
	public void check() {
		super.checkSide();
		checkEnemy();
	}

	private void checkEnemy() {
		// 击中无人机并消失
		hitPlaneAndRemove();
		// 击中敌人并消失
		hitShipAndRemove();
	}
	
	@Override
	public void paint(Graphics g) {
		drawAnim(g);
	}
}
