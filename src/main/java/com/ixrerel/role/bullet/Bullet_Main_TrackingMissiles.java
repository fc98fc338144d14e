/*
 * Homing missile steered by AllBulletMoveStatus. It keeps a target ship, tracks at a rota speed of
 * 6 in move status 1, removes itself when it hits a plane or ship, and draws smoke under its
 * sprite.
 */
package com.ixrerel.role.bullet;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;

public class Bullet_Main_TrackingMissiles extends AllBulletMoveStatus {

	public float fixPointX = -100000000, fixPointY = -100000000;

	public Bullet_Main_TrackingMissiles(int lv, AllShip myShip, AllEquipment fatherEquip, AllPlane myFighter, float x,
			float y, int campIndex, float initRota, int attack, int boomDis, int attackRange, AllShip targetShip) {
		super();

		initConstructorProp(3730, myShip, fatherEquip, myFighter, x, y, campIndex, initRota, attack, boomDis);

		this.initRota = initRota;
		this.attackRange = attackRange;
		this.tar跟踪导弹Ship = targetShip;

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
		// This is copied after initBulletProp, so initSpeed holds the speed that call loaded.
		this.initSpeed = this.speed;
		super.setRotaSpeed(6);
		this.isTrack = true;
		setMoveStatus((byte) 1);
	}

	@Override
	public void run() {
		if (isRemove()) {
			return;
		}
		runExistTime();
		runMoveStatus();
		check();
		// isRemove is tested only at the top of run(), so this still runs on a tick where check()
		// has just removed the missile.
		runPenYan((this.isPVP() ? 5 : 2));
	}

	@Override
	public void check() {
		this.checkSide();
		this.checkEnemy();
	}

	private void checkEnemy() {
		this.hitPlaneAndRemove();
		this.hitShipAndRemove();
	}

	@Override
	public void paint(Graphics g) {
		// The smoke is drawn first so the missile sprite is painted over it.
		drawMissilesSmoke(g);
		drawAnim(g);
	}

}
