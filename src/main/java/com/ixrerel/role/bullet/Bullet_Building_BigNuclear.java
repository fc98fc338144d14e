/*
 * Straight-moving projectile of fixed type 3500. Each frame it moves by its velocity, checks the
 * sides and ship contact through hitShipAndRemoveNoHurt, and then runs runPenYan with 5 in PVP and
 * 2 otherwise.
 */
package com.ixrerel.role.bullet;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;

public class Bullet_Building_BigNuclear extends AllBulletMoveStatus {

	public Bullet_Building_BigNuclear(int tar,AllShip s,AllEquipment e,AllPlane p,float x,float y,int attack,float rota,int totalExistTime, int attackRange) {
		// Type is fixed at 3500; tar only reaches init.
		this.initConstructorProp(3500, s, e,p, x, y, attack, rota, totalExistTime,attackRange);
		init(tar);
	}

	@Override
	public void init(int tar) {
		initImage(tar);
		initProp(tar);
	}

	@Override
	public void initImage(int tar) {
		super.initImage(tar);
	}

	@Override
	public void initProp(int tar) {
		super.initBulletProp(tar);
	}

	@Override
	public void run() {
		if (isRemove())
			return;
		this.runExistTime();
		this.move();
		this.check();
		// Runs after check, so it also runs on the frame the bullet is removed.
		this.runPenYan(isPVP() ? 5 : 2);
	}

	@Override
	public void move() {
		this.x += this.speedX;
		this.y -= this.speedY;
	}

	@Override
	public void check() {
		this.checkSide();
		this.checkEnemy();
	}

	private void checkEnemy() {
		this.hitShipAndRemoveNoHurt();
	}

	@Override
	public void paint(Graphics g) {
		this.drawAnim(g);
	}

}
