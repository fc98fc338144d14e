/*
 * Drives two kinds of laser chosen by type. Short lasers (3300, 3310 and 3320) fly under movement
 * status 0 and are removed on the first hostile ship they touch. Every other type is a beam under
 * movement status 11: it stretches from (x, y) to a target plane, weapon or ship and applies
 * damage spread over its lifetime. scaleX carries the beam length in units of 360, so a length of
 * 720 gives 2. Every laser ends once that length reaches maxDis / 360. Pooling through newObject
 * and set() works as in the gun shell, with the target references stored on every reuse.
 */
package com.ixrerel.role.bullet;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.FCStatics;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

/**
 * 激光 
 */
public class Bullet_Laser extends AllBulletMoveStatus {

	public static Bullet_Laser[] nodes = new Bullet_Laser[512];
	private static int currIndex;
	
	private int maxDis;
	/**
	 * Set in initImage from the constructor type and read by check, checkEnemy and paint. It
	 * agrees with is短激光(), which tests the stored type_小 instead.
	 */
	public boolean isShort;

	public Bullet_Laser(int type, AllShip curShip, AllEquipment curEquip, AllPlane curPlane, float x, float y,
			int camp, float rota, int attack, int boomDis, float maxDis, AllShip tarShip, AllShip tarBigShip,
			AllEquipment tarWeapon, AllEquipment tarEngine, AllPlane tarPlane) {

		set(type, curShip, curEquip, curPlane, x, y, camp, rota, attack, boomDis, maxDis, tarShip, tarBigShip, tarWeapon,
				tarEngine, tarPlane);
	}

	public Bullet_Laser set(int type, AllShip curShip, AllEquipment curEquip, AllPlane curPlane, float x, float y,
			int camp, float rota, int attack, int boomDis, float maxDis, AllShip tarShip, AllShip tarBigShip,
			AllEquipment tarWeapon, AllEquipment tarEngine, AllPlane tarPlane) {
		initConstructorProp(type, curShip, curEquip, curPlane, x, y, camp, rota, attack, boomDis);
		// Truncated to int, so a maxDis of 540.9 caps the beam at 540, a scaleX of 1.5.
		this.maxDis = (int) maxDis;
		this.tarShip = tarShip;
		this.tarBigShip = tarBigShip;
		this.tarWeapon = tarWeapon;
		this.tarEngine = tarEngine;
		this.tarPlane = tarPlane;
		init(type);
		existTime = 0;
		alpha = 1;
		isRemove = false;
		return this;
	}

	@Override
	public void init(int type) {
		initImage(type);
		initProp(type);
	}

	@Override
	public void initImage(int type) {
		super.initImage(type);
		// 判断是否是短激光
		if (type == 3300 || 
				type == 3310 ||
				type == 3320) {
			isShort = true;
		}else {
			isShort = false;
		}
	}

	@Override
	public void initProp(int type) {
		super.initBulletProp(type);
		// 初始化移动状态
		if (is短激光()) {
			setMoveStatus((byte) 0);
		} else {
			setMoveStatus((byte) 11);
		}
	}

	// 是否是短激光
	public boolean is短激光() {
		return (type_小 == 3300 || type_小 == 3310
				|| type_小 == 3320);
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
		checkEnemy();
		// 检测当前的英雄
		if (!isShort) {
			checkCurShip();
		}
	}

	private void checkEnemy() {
		// A short laser skips ships that have no hp or are removed, hits the first remaining ship
		// it overlaps, and ends at once.
		if (isShort) {
			ArrayList<AllShip> enemies = AllRole.getHostileShips(camp);
			for (int i = 0; i < enemies.size(); i++) {
				AllShip temp = enemies.get(i);
				if (temp.getHp() <= 0 || temp.isRemove()) {
					continue;
				}
				if (isHitShip(temp, x, y)) {
					// 击中
					temp.injure(attack, type_小, x, y, getCurShip(), boomDis, 99999999);
					setRemove();
					return;
				}
			}
		} else if (!isShort) {
			//  判断攻击目标 
			switch (type_小) {
			case 3360:
				checkPlane();
				break;
			case 3390:
				checkWeapon();
				break;
			default:
				checkShip();
				break;
			}
		}
		// 达到最大距离后移除
		if (scaleX >= maxDis / 360f) {
			scaleX = maxDis / 360f;
			existTime = totalExistTime;
			setRemove();
		}
	}

	private void checkWeapon() {
		if (getTarWeapon() != null) {
			AllEquipment temp = getTarWeapon();
			// The beam length follows the weapon each frame, so a moving target keeps the beam
			// attached.
			scaleX = GameMath.GetDistance(x, y, temp.x, temp.y) / 360f;
			// Damage starts at frame 5 and only lands while the carrying ship can be hurt by this
			// camp.
			if (temp.getCurShip() != null && temp.getCurShip().isCanBeHurt(camp) && existTime >= 5) {
				AllShip tempS = temp.getCurShip();
				if (existTime % 5 == 1) {
					// 每隔5帧造成一次伤害
					tempS.injure(attack * 5 / totalExistTime, type_小, temp.x, temp.y, getCurShip(), boomDis, 99999999);
					// This sits inside the damage branch, so the weapon is disabled only when
					// totalExistTime - 1 is itself a damage frame, for example frame 61 of 62. A
					// ship with any shield open prevents it.
					if (!tempS.isOpen任一护盾() && existTime == totalExistTime - 1) {
						temp.set失效状态(temp.curTIME_激光干扰炮);
					}
				} 
				// On every other frame from 5 on, the same per-tick amount is passed to addEffect
				// instead of injure.
				if (existTime % 5 != 1) {
					// 持续效果
					tempS.addEffect(attack * 5 / totalExistTime, type_小, temp.x, temp.y, getCurShip(), boomDis, 99999999, camp);
				}
			}
		}
		// Losing the weapon target ends the beam. checkPlane does not do this, because it falls
		// back to the ship target.
		if (getTarWeapon() == null) {
			setRemove();
		}
	}

	private void checkPlane() {
		//  击中无人机
		if (getTarPlane() != null) {
			// 计算距离
			AllPlane temp = getTarPlane();
			scaleX = GameMath.GetDistance(x, y, temp.x, temp.y) / 360f;
			if (existTime >= 5) {
				if (existTime % 5 == 1) {
					// 每隔5帧造成一次伤害
					temp.injure(attack * 5 / totalExistTime, type_小, temp.x, temp.y, getCurShip(), boomDis, 99999999);
				} 
				if (existTime % 5 != 1) {
					// 持续效果
					temp.addEffect(attack * 5 / totalExistTime, type_小, temp.x, temp.y, getCurShip(), boomDis, 99999999, camp);
				}
			}
		}
		// With no plane left, the beam re-aims at tarShip with the same timing. If neither target
		// exists, the beam is left to the length cap and its lifetime.
		if (getTarPlane() == null) {
			AllShip temp = getTarShip();
			if (tarShip != null) {
				// 计算距离
				scaleX = GameMath.GetDistance(x, y, temp.x, temp.y) / 360f;
				if (existTime >= 5) {
					if (existTime % 5 == 1) {
						// 每隔5帧造成一次伤害
						temp.injure(attack * 5 / totalExistTime, type_小, temp.x, temp.y, getCurShip(), boomDis, 99999999);
					} 
					if (existTime % 5 != 1) {
						// 持续效果
						temp.addEffect(attack * 5 / totalExistTime, type_小, temp.x, temp.y, getCurShip(), boomDis, 99999999, camp);
					}
				}
			}
		}
	}

	private void checkShip() {
		if (getTarShip() != null) {
			// 击中敌人
			AllShip tempC = getTarShip();
			AllEquipment curEquip = getCurEquip();
			if (curEquip != null && curEquip.isEquipAvailable()) {
				// A ship beam takes its length from curLaserDis rather than the target distance,
				// and its hit point is the beam's end along rota.
				scaleX = curLaserDis / 360f;
				if (existTime >= 5) {
					// 射线上的补充判定点
					float[] patchs = GameMath.getAngelPoint(x, y, rota, curLaserDis);
					if (existTime % 5 == 1) {
						tempC.injure(attack * 5 / totalExistTime, type_小, patchs[0], patchs[1], getCurShip(), boomDis,
								99999999);
					} 
					if (existTime % 5 != 1) {
						tempC.addEffect(attack * 5 / totalExistTime, type_小, patchs[0], patchs[1], getCurShip(), boomDis,
								99999999, camp);
					}
				}
				// 装备状态不符时移除
				if (curEquip.getCurStatus() != 92 &&
						curEquip.getCurStatus() != 84) {
					setRemove();
				}
			} else {
				setRemove();
			}
		} else if (getTarShip() == null) {
			setRemove();
		}
	}

	@Override
	public void paint(Graphics g) {
		drawAnim(g);
		// Beams draw an extra frame from action 46 at 1.5 scale over the animation. Colour is set
		// back to opaque white afterwards so later drawing is not tinted.
		if (!isShort) {
			g.setColor(color);
			g.setAlpha(alpha);
			if (curAnim != null) {
				curAnim.getAction(46).getFrameId(0).paintFrame(g, x, y, rota, true, 1.5f, 1.5f);
			}
			g.setColor(0xffffffff);
		}
	}

	public static Bullet_Laser newObject(int type, AllShip curShip, AllEquipment curEquip, AllPlane curPlane, float x,
			float y, int camp, float rota, int attack, int boomDis, float maxDis, AllShip tarShip, AllShip tarBigShip,
			AllEquipment tarWeapon, AllEquipment tarEngine, AllPlane tarPlane) {
		// Slot reuse and growth follow the gun shell: first null slot, then first removed
		// instance, otherwise double the array and retry.
		if (FCStatics.useObjectPool) {
			for (int i = 0; i < nodes.length; i++) {
				if (nodes[i] == null) {
					nodes[i] = new Bullet_Laser(type, curShip, curEquip, curPlane, x, y, camp, rota, attack, boomDis,
							maxDis, tarShip, tarBigShip, tarWeapon, tarEngine, tarPlane);
					return nodes[i];

				} else if (nodes[i].isRemove()) {
					return nodes[i].set(type, curShip, curEquip, curPlane, x, y, camp, rota, attack, boomDis, maxDis,
							tarShip, tarBigShip, tarWeapon, tarEngine, tarPlane);
				}
			}

			Bullet_Laser[] temp = new Bullet_Laser[nodes.length * 2];
			for (int i = 0; i < nodes.length; i++) {
				temp[i] = nodes[i];
			}
			nodes = temp;

			return newObject(type, curShip, curEquip, curPlane, x, y, camp, rota, attack, boomDis, maxDis, tarShip,
					tarBigShip, tarWeapon, tarEngine, tarPlane);
		}
		return new Bullet_Laser(type, curShip, curEquip, curPlane, x, y, camp, rota, attack, boomDis, maxDis, tarShip,
				tarBigShip, tarWeapon, tarEngine, tarPlane);
	}
	
}
