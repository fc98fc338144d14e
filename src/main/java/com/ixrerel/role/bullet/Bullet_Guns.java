/*
 * Fires a pooled straight-line gun shell: newObject hands out an instance from the shared nodes
 * array, and each frame run() ages it, advances it under movement status 0 and tests it against
 * the screen edges. The instance is set up through set(), which both the constructor and pool
 * reuse call, so a recycled shell starts from the same state as a new one. A slot counts as free
 * once isRemove() is true. Hits on planes and ships are tested only on frames where
 * Global.MAIN_LOOP is a multiple of 3, so collision work is spread out.
 */
package com.ixrerel.role.bullet;

import com.brivavan.engine.Global;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.FCStatics;

/**
 * 主武器-远程炮
 */
public class Bullet_Guns extends AllBulletMoveStatus {

	/**
	 * Shared pool of shells. Slots are filled lazily, and the array doubles when every slot holds
	 * a live shell.
	 */
	public static Bullet_Guns[] nodes = new Bullet_Guns[512];
	private static int currIndex;

	private boolean poolObject;

	public Bullet_Guns(int type, AllShip curShip, AllEquipment curEquip, AllPlane curPlane, float x, float y, int camp,
					   float rota, int attack, int boomDis) {

		set(type, curShip, curEquip, curPlane, x, y, camp, rota, attack, boomDis);
	}

	public Bullet_Guns set(int type, AllShip curShip, AllEquipment curEquip, AllPlane curPlane, float x, float y,
						   int camp, float rota, int attack, int boomDis) {
		initConstructorProp(type, curShip, curEquip, curPlane, x, y, camp, rota, attack, boomDis);
		// Runs after initConstructorProp so image and property setup see the new type; the resets
		// below then clear timer, fade and removal left over from a previous use.
		init(type);
		existTime = 0;
		alpha = 1;
		isRemove = false;
		// Marks this as a pooled instance when pooling is on, so clear() skips super.clear() and
		// the object stays usable for the next set() call.
		this.poolObject = FCStatics.useObjectPool;
		return this;
	}

	@Override
	public void clear() {
		// A pooled shell keeps its state so newObject can recycle it; only a shell built without
		// pooling runs the parent cleanup.
		if (!poolObject) {
			super.clear();
		}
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
		// 初始化移动状态
		setMoveStatus((byte) 0);
	}

	@Override
	public void run() {
		if (isRemove()) {
			return;
		}
		runExistTime();
		runMoveStatus();
		check();
	}

	@Override
	public void check() {
		super.checkSide();
		// For example, a shell flying across frames 0 to 5 is hit-tested only on frames 0 and 3,
		// so a fast shell can pass through a thin target between checks.
		if (Global.MAIN_LOOP % 3 == 0) {
			// 每3帧检测一次
			checkEnemy();
		}
	}

	private void checkEnemy() {
		// Planes are tested before ships, so a shell that reaches both in the same check is spent
		// on the plane.
		hitPlaneAndRemove();
		hitShipAndRemove();
	}

	@Override
	public void paint(Graphics g) {
		drawAnim(g);
	}

	public static Bullet_Guns newObject(int type, AllShip curShip, AllEquipment curEquip, AllPlane curPlane, float x,
										float y, int camp, float rota, int attack, int boomDis) {
		// The first null slot gets a new shell. Otherwise the first removed shell is reset in
		// place, so an existing object is always reused before the pool grows.
		if (FCStatics.useObjectPool) {
			for (int i = 0; i < nodes.length; i++) {
				if (nodes[i] == null) {
					nodes[i] = new Bullet_Guns(type, curShip, curEquip, curPlane, x, y, camp, rota, attack, boomDis);
					return nodes[i];

				} else if (nodes[i].isRemove()) {
					return nodes[i].set(type, curShip, curEquip, curPlane, x, y, camp, rota, attack, boomDis);
				}
			}

			// When all 512 slots are live, the pool grows to 1024 and the old entries are copied
			// over. The recursive call then finds slot 512 null and builds the shell there.
			Bullet_Guns[] temp = new Bullet_Guns[nodes.length * 2];
			for (int i = 0; i < nodes.length; i++) {
				temp[i] = nodes[i];
			}
			nodes = temp;

			return newObject(type, curShip, curEquip, curPlane, x, y, camp, rota, attack, boomDis);
		}
		return new Bullet_Guns(type, curShip, curEquip, curPlane, x, y, camp, rota, attack, boomDis);
	}
}
