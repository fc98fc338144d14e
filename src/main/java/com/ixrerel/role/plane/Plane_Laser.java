/*
 * A laser plane run once per tick through a state machine on curStatus: takeoff (3), straight
 * chase (4), circling reposition (5), attack hold (2), return (6) and forced return (9). move()
 * picks the step for the current status and then applies speedX/speedY, except in status 2. atk()
 * advances the shared atkTime, fires from every weapon area at one fixed tick of the hold, and
 * chooses the next status. move绕圈 reads atkTime to end a reposition leg, and atk and move直线 reset
 * it. Once attackNumAndForceBack attacks are done the plane goes home, where it returns to its
 * equipment and its hp is set to 0.
 */
package com.ixrerel.role.plane;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.bullet.Bullet_Plane_Laser;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;

//激光飞机
public class Plane_Laser extends AllPlane {

	/**
	 * One eighth of maxSpeed, used to scale turn rates: 3x on takeoff and 4x while chasing or
	 * returning.
	 */
	public float bili;

	public int startTrackTime = 10;//飞出多少tick才开始追踪敌舰

	/**
	 * Length in ticks of one reposition leg; speedX/speedY are set to cover the whole offset in
	 * exactly this many ticks.
	 */
	private int totaltime_换位置 = 15;

	private float rotaA_换位置;
	// 目的攻击位置
	private float x_换位置 = -100000000, y_换位置 = -100000000;

	public Plane_Laser(int type, AllShip curShip, AllEquipment curEquip, float x, float y, float rota, int camp,
			float maxSpeed, int attackRange, int attack, String name, int interval, int hp, int level,
			AllShip tarShip) {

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
		this.name = name;
		this.AtkBigInterval = interval;
		this.hp_max = hp;
		this.setHp(this.hp_max);
		this.tarShip = tarShip;
		this.level = level;

		setID();

		initImage(type);
		initProp(type);
	}

	@Override
	public void initImage(int type) {
		super.initImage(type);
	}

	@Override
	public void init(int type) {

	}

	@Override
	public void initProp(int type) {

		// For example, maxSpeed 16 gives bili 2 and a takeoff rotaSpeed of 6.
		this.bili = this.maxSpeed * 0.125f;
		this.speed = 4f;

		this.rotaSpeed = bili * 3f;
		this.AtkBigInterval = 30;
		// The close-range radius is the width of the box rectangle in action 33 times that frame's
		// first module X scale.
		this.nearDistance = this.curAnim.getAction(33).getFrame(boxIndex).getRectangle().getWidth()
				* this.curAnim.getAction(33).getFrame(boxIndex).moduleScaleX[0];

		// Starting atkTime at the full interval keeps the first hold check from waiting on a
		// partial count.
		this.atkTime = AtkBigInterval;
		// 起飞
		setCurStatus(3);
		// The plane launches along its equipment's current heading.
		setRota(getCurEquip().rota);

		//28被动技能增加攻击次数
		this.attackNumAndForceBack = this.getPassiveSkillNum(this.curShip, 28) + 5;

	}

	@Override
	public void run() {
		if (this.isRemove()) {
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
		case 6:
			move返回();
			break;
		case 9:
			move强制返回();
			break;
		case 5:
			move绕圈();
			break;
		case 4:
			move直线();
			break;
		case 3:
			move起飞();
			break;
		}
		// 攻击状态时停在原地
		if (curStatus != 2) {
			// speedY is subtracted, matching move绕圈, which computes it as y minus the destination
			// y.
			x += speedX;
			y -= speedY;
		}
	}

	// 起飞时只直线运动
	private void move起飞() {
		setSpeed(5);
		// 当运行到一定时间,开始追踪敌舰
		if (existTime >= startTrackTime) {
			// This runs only once existTime reaches startTrackTime; until then the plane flies
			// straight.
			this.findTarShip();
			if (getTarShip() != null) {
				//找到舰船
				setCurStatus(4);
			} else if (getTarShip() == null) {
				//没找到跳舰船
				setCurStatus(6);
			}
		}
	}

	// 直线追踪
	private void move直线() {
		if (getTarShip() != null) {
			AllShip tarShip = getTarShip();
			rotaSpeed = bili * 4f;
			runRota(GameMath.getAngel(x, y, tarShip.x, tarShip.y));
			// Speed grows by 1 each tick of the chase before setSpeed applies it.
			speed += 1;
			setSpeed(speed);
			// Inside nearDistance + 200 of the target, atkTime goes to 0 so the coming reposition
			// leg is timed from zero.
			if (GameMath.bInCircle(x, y, tarShip.x, tarShip.y, tarShip.nearDistance + 200)) {
				atkTime = 0;
				setCurStatus(5);
			}
		} else if (getTarShip() == null) {
			//没找到跳舰船
			setCurStatus(6);
		}
	}

	// 绕圈
	private void move绕圈() {
		if (getTarShip() != null) {
			AllShip tarShip = getTarShip();
			setRota(GameMath.getAngel(x, y, tarShip.x, tarShip.y));

			// -100000000 marks that no destination is chosen; a new one is drawn only then.
			if (x_换位置 <= -100000000 || y_换位置 <= -100000000) {
				int distance = (int) (tarShip.nearDistance + 300);
				x_换位置 = GameRandom.result((int) tarShip.x - distance, (int) tarShip.x + distance);
				y_换位置 = GameRandom.result((int) tarShip.y - distance, (int) tarShip.y + distance);
				// Points are drawn in a square around the target until one falls in the ring
				// between distance-250 and distance and lies more than 100 from the plane;
				// nearDistance 100 gives a ring from 150 to 400.
				while (GameMath.GetDistance(x_换位置, y_换位置, tarShip.x, tarShip.y) <= distance - 250//小于最小范围
						|| GameMath.GetDistance(x_换位置, y_换位置, tarShip.x, tarShip.y) > distance//大于最大范围
						|| GameMath.GetDistance(x_换位置, y_换位置, x, y) <= 100) {//小于100 不满足条件

					logWhile("激光飞机");
					x_换位置 = GameRandom.result((int) tarShip.x - distance, (int) tarShip.x + distance);
					y_换位置 = GameRandom.result((int) tarShip.y - distance, (int) tarShip.y + distance);
				}
				// With the default 15 ticks, an offset of 300 gives 20 per tick.
				speedX = (x_换位置 - x) / totaltime_换位置;
				speedY = (y - y_换位置) / totaltime_换位置;
			}
			setRota(GameMath.getAngel(x, y, x_换位置, y_换位置));
			// After 15 ticks the destination is cleared, the plane faces the target and holds to
			// attack, and the attack counts toward the forced return.
			if (atkTime >= totaltime_换位置) {
				x_换位置 = -100000000;
				y_换位置 = -100000000;
				setRota(GameMath.getAngel(x, y, tarShip.x, tarShip.y));
				setCurStatus(2);
				attackNum++;
			}
		} else if (getTarShip() == null) {
			//没找到跳舰船
			setCurStatus(6);
		}
	}

	private void move返回() {
		if (getTarShip() != null) {
			// 找到舰船了
			setCurStatus(4);
		} else if (getTarShip() == null) {
			// 没找到舰船
			this.findTarShip();
			if (getTarShip() != null) {
				// 找到舰船了
				setCurStatus(4);
			} else if (getCurEquip() != null) {
				AllEquipment curEquip = getCurEquip();
				rotaSpeed = bili * 4f;
				runRota(GameMath.getAngel(x, y, curEquip.x, curEquip.y));
				speed += 1;
				setSpeed(speed);
				if (GameMath.bInCircle(x, y, curEquip.x, curEquip.y, 100)) {
					backAndSubPlane();
					this.setHp(0);
				}
			}
		}
	}

	private void move强制返回() {
		if (getCurEquip() != null) {
			AllEquipment curEquip = getCurEquip();
			rotaSpeed = bili * 4f;
			runRota(GameMath.getAngel(x, y, curEquip.x, curEquip.y));
			speed += 1;
			setSpeed(speed);
			if (GameMath.bInCircle(x, y, curEquip.x, curEquip.y, 100)) {
				backAndSubPlane();
				this.setHp(0);
			}
		}
	}

	private void atk() {
		atkTime++;
		if (curStatus == 2) {
			// atkTime was reset to 0 before the leg, so firing happens at tick 17, once per hold,
			// because the check is an equality.
			if (this.atkTime == totaltime_换位置 + 2) {
				fireBullet();
			}
			// The forced-return test comes first, so a spent plane goes home even while it still
			// has a target.
			if (atkTime >= AtkBigInterval && attackNum >= this.attackNumAndForceBack) {
				setCurStatus(9);
			} else if (atkTime >= AtkBigInterval && getTarShip() != null) {
				atkTime = 0;
				setCurStatus(5);
				// The same random value in [-1, 1] is stored in rotaA_换位置 and used as the turn
				// rate.
				rotaSpeed = rotaA_换位置 = GameRandom.result(-1f, 1f);
			} else if (atkTime >= AtkBigInterval && getTarShip() == null) {
				// 没找到舰船
				setCurStatus(6);
				// While returning with no target, maxSpeed is raised to 26.
				maxSpeed = 26;
			}
		}

	}

	public void fireBullet() {
		for (int i = 0; i < weaponArea.length; i++) {
			float x1 = this.weaponArea[i].centerX() * this.scaleX;
			float y1 = this.weaponArea[i].centerY() * this.scaleY;

			// The weapon offset's angle is taken relative to rota, with 720 added to keep it
			// positive before % 360, then passed through GameMath.Hudu for MathUtils.cos/sin.
			float angelA = GameMath.Hudu(
					(GameMath.getAngel(0f, 0f, x1, y1) - rota + 720f) % 360f);

			float dis = (float) Math.sqrt(x1 * x1 + y1 * y1);

			float x2 = this.x + MathUtils.cos(angelA) * dis;
			float y2 = this.y + MathUtils.sin(angelA) * dis;

			float _rota = this.rota;
			// The bullet type is the plane type minus 400, and the last timing argument is
			// AtkBigInterval - totaltime_换位置, which is 15 with the defaults.
			AllRole.addBullets(new Bullet_Plane_Laser(this.type_小 - 400, this.getCurShip(), this.getCurEquip(), this, x2, y2,
					this.attack, _rota, camp, AtkBigInterval - totaltime_换位置, this.level));
		}
	}

	@Override
	public void paint(Graphics g) {
		if (this.isRemove()) {
			return;
		}
		g.setAlpha(this.alpha);

		if (curAnim != null) {
			// Planes in camp 3 draw action 3; all other camps draw action 2.
			curAnim.getAction(camp != 3 ? 2 : 3).getFrameId(animIndex).paintFrame(g, x, y,
					rota, true, scaleX, scaleY);
		}
		// The color is reset to opaque white so later draws aren't tinted.
		g.setColor(1, 1, 1, 1);
	}

	@Override
	public void injure(int linghtIndex, int bulletIndex, float bulletX, float bulletY, AllShip tarShip, float attack,
			int plusAttack) {
		super.injure(linghtIndex, bulletIndex, bulletX, bulletY, tarShip, attack, plusAttack);
	}

	@Override
	public void check() {

	}

}
