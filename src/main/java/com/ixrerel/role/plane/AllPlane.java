/*
 * Base for carrier-launched aircraft on top of AllRole, with shared steering, targeting, fire
 * timing, lifetime, smoke trails and hangar bookkeeping. Subclasses call these from their
 * per-frame run(). findTarShip and isLitAngle feed isCanAtk, which opens and paces bursts by
 * resetting atkTime and fireNum. getfireXY keeps the previous nozzle point so runPenYan can fill
 * the gap between frames with smoke. When a plane dies or lands, subPlane and backAndSubPlane
 * lower the counts held on the launching equipment.
 */
package com.ixrerel.role.plane;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.Effect;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;

import java.util.ArrayList;

public abstract class AllPlane extends AllRole {

	public int fireNum; // 开火索引
	public int planeBulletNum; // 每次飞机飞机携带炮弹数量
	public CollisionArea[] weaponArea;
	public CollisionArea[] engineArea;

	public int attackNum;
	public static final int initAttackNumAndForceBack = 5;
	public int attackNumAndForceBack = initAttackNumAndForceBack;
	/**
	 * Random delay in frames before tracking and attacking. Both isCanAtk and the launch movement
	 * wait until existTime passes it.
	 */
	public int startTrackTime = GameRandom.result(5, 40);

	public float lastFireX, fireX;
	public float lastFireY, fireY;
	public float fireRota; // 发射角度(射击机方向为0)
	public float fireDis; // 发射距离(射击机方向正为0)

	/**
	 * Speed is clamped to maxSpeed, then split by rota in degrees. For example, speed 10 at rota
	 * 90 gives speedX 0 and speedY 10, and because callers subtract speedY from y, the plane moves
	 * up the screen.
	 */
	public void setSpeed(float speed) {
		this.speed = speed;
		if (this.speed >= maxSpeed)
			this.speed = maxSpeed;
		float tempy = GameMath.Hudu(rota);
		this.speedX = this.speed * MathUtils.cos(tempy);
		this.speedY = this.speed * MathUtils.sin(tempy);
	}

	/**
	 * There are two passes. The first finds the smallest distance from the equipment (not the
	 * plane) to any collision point of a damageable hostile ship within attackRange. The second
	 * picks the last ship with a point at that distance. If nothing is in range, tarShip keeps its
	 * old value.
	 */
	public void findTarShip() {
		if (getCurEquip() != null) {
			AllEquipment curEquip = getCurEquip();
			float minDis = 999999;
			ArrayList<AllShip> ships = AllRole.getHostileShips(camp);
			for (int i = 0; i < ships.size(); i++) {
				AllShip as = ships.get(i);
				if (!as.isCanBeHurt(camp))
					continue;
				for (int j = 0; j < as.drawCoxBoxPointX.length; j++) {
					float distance = GameMath.GetDistance(curEquip.x, curEquip.y, as.drawCoxBoxPointX[j], as.drawCoxBoxPointY[j]);
					if (distance <= attackRange && distance <= minDis) {
						minDis = distance;
					}
				}
			}
			for (int i = 0; i < ships.size(); i++) {
				AllShip as = ships.get(i);
				if (!as.isCanBeHurt(camp))
					continue;
				for (int j = 0; j < as.drawCoxBoxPointX.length; j++) {
					float distance = GameMath.GetDistance(curEquip.x, curEquip.y, as.drawCoxBoxPointX[j], as.drawCoxBoxPointY[j]);
					if (distance <= attackRange && distance <= minDis) {
						tarShip = as;
					}
				}
			}
		}
	}

	/**
	 * The first branch starts a burst once the long interval has passed, the delay is over, the
	 * target is ahead and the last burst is finished. It then resets both counters. The second
	 * branch fires within a burst: with AtkSmallInterval 5, shots come at atkTime 1, 6, 11 and so
	 * on, until planeBulletNum shots are spent.
	 */
	public boolean isCanAtk() {
		if (atkTime >= AtkBigInterval && existTime > startTrackTime && isLitAngle() && fireNum >= planeBulletNum) {
			atkTime = 0;
			fireNum = 0;
			return true;
		}
		return atkTime < AtkBigInterval && atkTime % AtkSmallInterval == 1 && existTime > startTrackTime && fireNum < planeBulletNum;
	}

	public boolean isLitAngle() {
		if (getTarShip() != null) {
			AllRole T = getTarShip();
			float angel = GameMath.getAngel(x, y, T.x, T.y);
			// The heading must be within 15 degrees of the bearing, and the 345 test covers the
			// wrap at 0/360. The target must also lie within its nearDistance + 300.
			if ((Math.abs(rota - angel) <= 15 || Math.abs(rota - angel) >= 345) && GameMath.bInCircle(x, y, T.x, T.y, T.nearDistance + 300)) {
				return true;
			}
		}
		return false;
	}

	public boolean isCanBeHurt(int camp) {
		return !isRemove() && isHostile(camp) && getHp() > 0;
	}

	public boolean isCanBeSight() {
		return this.isBeSightNum < 1;
	}

	public boolean isInRange(float x, float y, float range) {
		if (GameMath.bInCircle(this.x, this.y, x, y, range)) {
			return true;
		}
		return false;
	}

	/**
	 * The plane is removed when its lifetime runs out, or when its ship or action ship is gone.
	 */
	public void runExistTime() {
		if (isRemove()) {
			return;
		}
		existTime++;
		runCurRoleRomove();
		if (existTime >= totalExistTime) {
			setRemove(true);
		}
		if (getCurActionShip() == null) {
			setRemove(true);
		}
		if (getCurShip() == null) {
			setRemove(true);
		}
	}

	public void runRota2(float tarRota) {
		// Adding 1080 before the modulo maps angles down to -1080 into 0..360. The heading steps
		// by the signed rotaSpeed until it is within two steps, then snaps. For example, with
		// rotaSpeed 2, a gap of 3 snaps at once.
		tarRota = (tarRota + 1080) % 360;
		float roteA = Math.abs(tarRota - rota);
		if (roteA >= Math.abs(rotaSpeed) * 2) {
			addRota(rotaSpeed);
		} else if (roteA < Math.abs(rotaSpeed) * 2) {
			rota = tarRota;
		}
		setRota(rota);
	}

	@Override
	public void initImage(int type) {
		drawlevel = 1500;
		isFilter = false;
		this.curAnim = new Playerr(Sys.spriteRoot + "UI_weapon", true, true, false);
		// For example, type 3860 gives animIndex 6, and camp then offsets this into the frames of
		// action 33 that hold the weapon and engine boxes.
		this.animIndex = (type - 3800) / 10;
		if (this.camp == 3) {
			boxIndex = 76 + animIndex;
		} else {
			boxIndex = 69 + animIndex;
		}
		initWeaponArea(boxIndex);
		initEngineArea(boxIndex);

		scaleX = 1;
		scaleY = 1;
		color = 0xffffffff;
		this.curAnim.setRotate(rota);
	}

	public void initWeaponArea(int boxIndex) {
		// The areas load only once, and clear() nulls them.
		if (weaponArea == null && curAnim != null)
			weaponArea = curAnim.getAction(33).getFrame(boxIndex).getCollisionAreas(1);
	}

	public void initEngineArea(int boxIndex) {
		if (engineArea == null && curAnim != null)
			engineArea = curAnim.getAction(33).getFrame(boxIndex).getCollisionAreas(0);
	}

	public void toSide() {
		if (getSprite() != null) {
			AllEquipment curEquip = getCurEquip();
			// With no live equipment, alpha drops 0.02 per frame, so a plane at alpha 1 fades out
			// over 50 frames and is then removed.
			if (curEquip == null || (curEquip != null && curEquip.isRemove())) {
				alpha -= 0.02f;
				if (alpha <= 0) {
					alpha = 0;
					setRemove();
				}
			}
		}
	}

	public void getfireXY() {
		// 取枯燥炮的摆放坐标
		lastFireX = fireX;
		lastFireY = fireY;
		// The negative distance places the nozzle 25 units opposite the heading when fireRota is
		// 0. The y value is subtracted because screen y grows downward.
		fireDis = -25;
		float fireTempRota = GameMath.Hudu(rota + fireRota);
		fireX = x + fireDis * MathUtils.cos(fireTempRota);
		fireY = y - fireDis * MathUtils.sin(fireTempRota);
	}

	public void runPenYan(int time) {
		getfireXY();
		// Outside PVP, no smoke is made in the first three frames.
		if (existTime < 3 || isPVP()) {
			if (isPVP()) {
				if (existTime % time == 0) {
					getfireXY();
					// In PVP, puffs shrink with age: at existTime 10, the scale is 2 - 0.7 = 1.3,
					// with a floor of 0.5.
					float temp = (2 - existTime * 0.07f);
					if (temp <= 0.5f) {
						temp = 0.5f;
					}
					// This step makes temp2 reach its 0.6 floor at existTime 22.
					float temp1 = (0.39999998f / 22);
					float temp2 = 1 - existTime * temp1;
					if (temp2 <= 0.6f) {
						temp2 = 0.6f;
					}
					if (existTime >= 3) {
						Plane_Smoke.addSmoke((camp == 3 ? 10010 : 10000), fireX, fireY, rota, 5, temp, temp2);
					}
				}
			}
		} else {
			if (type_小 == 3860 && curStatus == 2) {
				return;
			}
			float angel = GameMath.getAngel(lastFireX, lastFireY, fireX, fireY);
			// One puff is placed every 100 units along the path from the last nozzle point, with
			// at least one per frame.
			int L = (int) (GameMath.GetDistance(lastFireX, lastFireY, fireX, fireY) / 100);
			if (L < 1)
				L = 1;
			for (int i = 0; i < L; i++) {
				float tempy = GameMath.Hudu(angel);
				int id = (camp == 3 ? 10010 : 10000);
				float tx = lastFireX + i * 100 * MathUtils.cos(tempy);
				float ty = lastFireY - i * 100 * MathUtils.sin(tempy);
				Plane_Smoke.addSmoke(id, tx, ty, angel, 3, 0.4f, 0.6f);
			}
		}
	}

	public void setRemove() {
		super.setRemove(true);
	}

	@Override
	public void injure(int hp, int lucky, float vs_behurt, float vs_cri, AllShip tar, float wpet, int wepType) {
		// The damage is applied here, and the full hp is still passed on to the super call
		// afterwards.
		setHp(getHp() - hp);
		if (getHp() <= 0) {
			setHp(0);
			subPlane();
			setRemove();
			effects.add(new Effect(171, x, y, camp, 0, 0, curShip, 99999999));
		}
		super.injure(hp, lucky, vs_behurt, vs_cri, tar, wpet, wepType);
	}

	/**
	 * A destroyed plane lowers both the deployed count and the maximum, and neither goes below
	 * zero.
	 */
	public void subPlane() {
		if (curEquip != null) {
			if (curEquip.putPlaneNum > 0) {
				curEquip.putPlaneNum--;
			}
			if (curEquip.maxPlaneNum > 0) {
				curEquip.maxPlaneNum--;
			}
		}
	}

	/**
	 * A returning plane lowers only the deployed count, so the maximum is kept. It is removed only
	 * when that count was positive.
	 */
	public void backAndSubPlane() {
		if (curEquip != null) {
			if (curEquip.putPlaneNum > 0) {
				curEquip.putPlaneNum--;

				setRemove();
			}

		}
	}

	@Override
	public void clear() {
		super.clear();
		weaponArea = null;
		engineArea = null;
	}
}
