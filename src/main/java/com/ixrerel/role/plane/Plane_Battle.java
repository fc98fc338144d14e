/*
 * Fighter that flies a status-driven attack pattern. Each run() ages the plane, moves it by
 * curStatus, attacks, emits smoke and fades if its equipment is gone. Status 3 launches and after
 * the delay moves to 4 (chase) or 6 (return). Chasing and circling (5) set status 2 when isCanAtk
 * fires. atk() then fires that same frame and moves to 8, a short straight run, or to 6. From 8
 * the plane circles again, or after enough attacks moves to 9, a forced return. Both kinds of
 * return end by docking within 100 units of the equipment.
 */
package com.ixrerel.role.plane;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.bullet.Bullet_Plane_Battle;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;

public class Plane_Battle extends AllPlane {

	public Plane_Battle(int type, AllShip curShip, AllEquipment curEquip, float x, float y, float rota, int camp, float maxSpeed, int attackRange, int attack, String Name, int AtkInt,
			int atkNum, int fullhp, int level, AllShip tarShip) {
		this.type_小 = type;
		this.curShip = curShip;
		this.curEquip = curEquip;
		this.x = x;
		this.y = y;
		this.rota = rota;
		this.camp = camp;
		this.maxSpeed = maxSpeed;
		this.totalMaxSpeed = maxSpeed;
		this.attackRange = attackRange;
		this.attack = attack;
		this.name = Name;
		this.AtkSmallInterval = AtkInt;
		this.planeBulletNum = atkNum;
		// For example, AtkInt 4 and atkNum 3 give a long interval of 4*3 + 30 = 42 frames.
		this.AtkBigInterval = (AtkSmallInterval * planeBulletNum + 30);
		this.hp_max = fullhp;
		this.setHp(hp_max);
		this.tarShip = tarShip;
		this.level = level;
		setID();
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

	public float rotaBili;

	@Override
	public void initProp(int type) {
		// Turn rates scale with top speed. For example, maxSpeed 16 gives rotaBili 2, a launch
		// turn rate of 6 and a chase turn rate of 8.
		rotaBili = maxSpeed / 8;
		nearDistance = curAnim.getAction(33).getFrame(boxIndex).getRectangle().getWidth() * curAnim.getAction(33).getFrame(boxIndex).moduleScaleX[0];
		speed = 4f;
		rotaSpeed = rotaBili * 3;
		atkTime = 0;
		// Starting full lets the burst-start branch of isCanAtk open the first burst.
		fireNum = planeBulletNum;
		setCurStatus(3);
		if (getCurEquip() != null) {
			setRota(getCurEquip().rota);
		}
		// Passive skill 28 on the ship adds to the base of five attacks before a forced return.
		attackNumAndForceBack = initAttackNumAndForceBack + getPassiveSkillNum(curShip, 28);
	}

	@Override
	public void run() {
		if (isRemove()) {
			return;
		}
		runExistTime();
		move();
		atk();
		runPenYan(2);
		toSide();
	}

	@Override
	public void move() {
		switch (curStatus) {
		case 3:
			move起飞();
			break;
		case 4:
			move直线();
			break;
		case 5:
			move绕圈();
			break;
		case 6:
			move返回();
			break;
		case 8:
			move临时直线();
			break;
		case 9:
			move强制返回();
			break;
		}
		// Position is updated after the status handler, so a status change applies its speed in
		// the same frame.
		x += speedX;
		y -= speedY;
	}

	private void move起飞() {
		setSpeed(5f);
		if (existTime >= startTrackTime) {
			findTarShip();
			if (getTarShip() != null) {
				setCurStatus(4);
			} else if (getTarShip() == null) {
				setCurStatus(6);
			}
		}
	}

	private void move直线() {
		if (getTarShip() != null) {
			AllRole T = getTarShip();
			rotaSpeed = rotaBili * 4;
			float angel = GameMath.getAngel(x, y, T.x, T.y);
			runRota(angel);

			speed += 1;
			setSpeed(speed);

			// Getting close hands over to the straight run, but a ready attack below overrides
			// this with status 2.
			if (GameMath.GetDistance(x, y, T.x, T.y) <= T.nearDistance + 100) {
				setCurStatus(8);
			}
			if (isCanAtk()) {
				setCurStatus(2);
				attackNum++;
			}
		} else if (getTarShip() == null) {
			setCurStatus(6);
		}
	}

	private int totaltime_绕圈 = 30;
	private int time_绕圈;
	private float rotaA_绕圈;

	private void move绕圈() {
		time_绕圈++;
		if (getTarShip() != null) {
			AllRole T = getTarShip();
			// For 30 frames the plane turns at its random rate and speeds up. After that it turns
			// toward the target at four times rotaBili in the same direction. At 90 frames it
			// breaks into the straight run.
			if (time_绕圈 < totaltime_绕圈) { // 绕圈

				addRota(rotaSpeed);

				speed += 1;
				setSpeed(speed);

			} else { // 冲向目标
				float tarRota = GameMath.getAngel(x, y, T.x, T.y);

				if (rotaSpeed > 0) {
					rotaSpeed = rotaBili * 4;
				} else if (rotaSpeed <= 0) {
					rotaSpeed = rotaBili * (-4);
				}
				runRota2(tarRota);

				setSpeed(speed);
			}
			if (isCanAtk()) {
				setCurStatus(2);
				attackNum++;
			}
			if (time_绕圈 >= totaltime_绕圈 * 3) {
				setCurStatus(8);
			}
		} else if (getTarShip() == null) {
			setCurStatus(6);
		}

	}

	public int totalSnapLineTime = GameRandom.result(0, 4);
	public int snapLineTime;

	/**
	 * The current heading and speed are held for 0..4 frames. Then the plane returns if attackNum
	 * has reached the limit, or starts a new circle with a fresh random turn rate.
	 */
	public void move临时直线() {
		snapLineTime++;
		if (snapLineTime >= totalSnapLineTime) {
			if (attackNum >= attackNumAndForceBack) {
				setCurStatus(9);
			} else {
				snapLineTime = 0;
				setCurStatus(5);
				rotaSpeed = rotaA_绕圈 = GameRandom.result(-1f, 1f);
				time_绕圈 = 0;
			}
		}
	}

	private void move返回() {
		// An existing target sends the plane back to chasing. Otherwise it searches again, and
		// only if that fails does it fly home, docking by setting hp to 0.
		if (getTarShip() != null) {
			setCurStatus(4);
		} else if (getTarShip() == null) {
			findTarShip();
			if (getTarShip() != null) {
				setCurStatus(4);
			} else if (getCurEquip() != null) {
				AllEquipment curEquip = getCurEquip();
				rotaSpeed = rotaBili * 4;
				float angel = GameMath.getAngel(x, y, curEquip.x, curEquip.y);
				runRota(angel);
				speed += 1;
				setSpeed(speed);
				if (GameMath.bInCircle(x, y, curEquip.x, curEquip.y, 100)) {
					backAndSubPlane();
					setHp(0);
				}
			}
		}
	}

	/**
	 * Unlike the plain return, this ignores targets entirely.
	 */
	private void move强制返回() {
		if (getCurEquip() != null) {
			AllEquipment curEquip = getCurEquip();
			rotaSpeed = rotaBili * 4;
			float angel = GameMath.getAngel(x, y, curEquip.x, curEquip.y);
			runRota(angel);
			speed += 1;
			setSpeed(speed);
			if (GameMath.bInCircle(x, y, curEquip.x, curEquip.y, 100)) {
				backAndSubPlane();
				setHp(0);
			}
		}

	}

	private void atk() {
		// atkTime counts every frame and drives the pacing in isCanAtk.
		atkTime++;
		if (curStatus == 2) {
			// 开始进行攻击
			for (int i = 0; i < weaponArea.length; i++) {
				float tx = weaponArea[i].centerX() * scaleX;
				float ty = weaponArea[i].centerY() * scaleY;
				float zjj = GameMath.getAngel(0, 0, tx, ty);
				float adjacent = (zjj - rota + 720f) % 360;
				float tempRota = GameMath.Hudu(adjacent);
				float ll = (float) Math.sqrt(tx * tx + ty * ty);
				float bx = x + ll * MathUtils.cos(tempRota);
				float by = y + ll * MathUtils.sin(tempRota);
				AllRole.addBullets(new Bullet_Plane_Battle(type_小 - 400, getCurShip(), getCurEquip(), this, bx, by, attack, rota, camp, level));
				fireNum++;
			}
			// After a shot, a plane with no target returns at a raised top speed of 26. Otherwise
			// it takes a short straight run.
			if (getTarShip() == null) {
				setCurStatus(6);
				maxSpeed = 26;
			} else if (getTarShip() != null) {
				snapLineTime = 0;
				setCurStatus(8);
			}
		}
	}

	@Override
	public void paint(Graphics g) {
		if (isRemove())
			return;
		g.setAlpha(alpha);
		if (curAnim != null) {
			// Camp selects action 2 or 3, and animIndex picks the frame.
			curAnim.getAction((camp != 3 ? 2 : 3)).getFrameId(animIndex).paintFrame(g, x, y, rota, true, scaleX, scaleY);
		}
		g.setColor(1, 1, 1, 1);
	}

	@Override
	public void injure(int hp, int lucky, float vs_behurt, float vs_cri, AllShip tar, float wpet, int wepType) {
		super.injure(hp, lucky, vs_behurt, vs_cri, tar, wpet, wepType);
	}

	@Override
	public void check() {

	}

}
