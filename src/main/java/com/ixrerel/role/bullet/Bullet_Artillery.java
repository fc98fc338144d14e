/*
 * Straight-flying shell that is pooled for reuse. set reinitializes all state through
 * initConstructorProp and init. Each frame run advances the lifetime, moves the shell in a
 * permanent straight line, and then checks the screen sides and hits. newObject hands out pooled
 * instances when FCStatics.useObjectPool is on.
 */
package com.ixrerel.role.bullet;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.FCStatics;

public class Bullet_Artillery extends AllBulletMoveStatus {

	public Bullet_Artillery(int tar,AllShip s,AllEquipment e,AllPlane p,float x,float y,int attack,float rota,int totalExistTime, int attackRange) {
		set(tar, s, e,p, x, y, attack, rota, totalExistTime, attackRange);
	}

	/**
	 * Returns this so newObject can recycle an instance in one call; existTime, alpha and isRemove
	 * are reset so a reused shell starts fresh.
	 */
	public Bullet_Artillery set(int tar,AllShip s,AllEquipment e,AllPlane p,float x, float y,int attack,float rota,int totalExistTime, int attackRange) {
		initConstructorProp(tar, s, e, p,x, y, attack, rota, totalExistTime, attackRange);
		init(tar);
		this.existTime = 0;this.alpha = 1;
		this.isRemove = false;
		return this;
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
		this.setMoveStatus(MOVESTATUS_永久直线);
	}

	@Override
	public void run() {
		// Removed shells are skipped, which also marks them free for newObject.
		if (this.isRemove())
			return;
		this.runExistTime();
		this.runMoveStatus();
		this.check();
	}



	@Override
	public void check() {
		this.checkSide();
		this.checkEnemy();
	}

	private void checkEnemy() {
		// Planes are tested before ships.
		this.hitPlaneAndRemove();
		this.hitShipAndRemove();
	}

	@Override
	public void paint(Graphics g) {
		this.drawAnim(g);
	}
	
	private static int currIndex;
	public static Bullet_Artillery[] nodes = new Bullet_Artillery[512];
	public static Bullet_Artillery newObject(int tar,AllShip s,AllEquipment e,AllPlane p,float x, float y,int attack,float rota,int totalExistTime, int attackRange) {
		// Scans for the first removed instance to reuse, or the first empty slot to fill.
		if (FCStatics.useObjectPool) {
			for (int i = 0; i < nodes.length; i++) {
				Bullet_Artillery n = nodes[i];
				if (n != null) {
					if (n.isRemove()) {
						return nodes[i].set(tar, s, e,p, x, y, attack, rota, totalExistTime, attackRange);
					}
				} else {
					nodes[i] = new Bullet_Artillery(tar,s,e,p, x, y, attack, rota, totalExistTime, attackRange);
					return nodes[i];
				}
			}
			// pool is full: double its size and retry
			{
				// Doubles the pool when every slot is live: 512 becomes 1024, and the recursive
				// call then fills index 512.
				Bullet_Artillery[] temp = new Bullet_Artillery[nodes.length * 2];
				for (int i = 0; i < nodes.length; i++) {
					temp[i] = nodes[i];
				}
				nodes = temp;
			}
			return newObject(tar,s,e,p,x,y,attack,rota,totalExistTime,attackRange);
		} else {
			return new Bullet_Artillery(tar,s,e,p,x,y,attack,rota,totalExistTime,attackRange);
		}
	}


}
