/*
 * Drives a ship's per-frame behaviour from the integer curStatus: runTargetAndSide fires automatic
 * skills and then dispatches to one move_* handler. The handlers set the steering flags isMoving
 * and isRoting and the desired heading rockRota, and move to another state through setCurStatus.
 * Steering forces are appended to dodgeDirs as DodgeDir entries by the addImpulse helpers, and
 * move_duo躲碰撞 sums them into a final heading and a strength rockCoe capped at 1. Targets are found
 * by scanning the AllRole ship lists on every call. Most methods rely on fields inherited from
 * AllShip, such as curStatus, camp, cannons and curSkillType.
 */
package com.ixrerel.role.ship;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.user.interstellar.def.Bullet_Def;
import com.brivavan.user.interstellar.def.CoeCoe3_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.skill.AllSkills;
import com.ixrerel.ui.UI_PVP_Play;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;
import java.util.Vector;

public abstract class AllShipAI extends AllShip {

	/*
	 * 按当前状态执行对应的AI移动
	 */
	public void runTargetAndSide() {
		// Runs before the dispatch, so eligible skills fire whatever the status is, including 70.
		runAutoFireSkill();
		// Statuses not listed here, such as 45 to 50 and 60, do nothing in this switch; the skill
		// and main-gun handlers below are not reached from it.
		switch (curStatus) {
		case 14:
			move_fei非战斗();
			break;
		case 15:
			move_dai待机();
			break;
		case 21:
			move_zhan战斗();
			break;
		case 25:
			move_jie接近();
			break;
		case 35:
			move_pan盘旋();
			break;
		case 30:
			move_ding定点攻击();
			break;
		case 55:
			move_hui恢复();
			break;
		case 40:
			move_tao逃跑();
			break;
		case 20:
			move_xun巡逻();
			break;
		case 70:
			move死亡();
			break;
		}

	}

	/**
	 * Summed impulse (x, y) and its magnitude. move_duo躲碰撞 rebuilds it on each call.
	 */
	float[] p = { 0, 0, 0 };// x, y, 模

	/**
	 * Every addImpulse helper appends to this list. Type 1 entries are ship-avoidance forces and
	 * type 4 entries are steering forces; only these two types are summed.
	 */
	public Vector<DodgeDir> dodgeDirs = new Vector<>();

	/*********************************************************************
	 * 顶部是为主AI
	 ********************************************************************/
	public void move_fei非战斗() {
		// Only picks the next state: patrol (20) when a path exists, otherwise idle (15). Nothing
		// moves this frame.
		if (isHavePatrolPath) {
			setCurStatus(20);
		} else {
			setCurStatus(15);
		}
	}

	/**
	 * 巡逻
	 */
	public void move_xun巡逻() {
		if (isHavePatrolPath) {

			isMoving = true;// 物理移动
			isRoting = true;// 物理转头
			// Steers toward the current waypoint.
			rockRota = GameMath.getAngel(x, y, point_巡逻[curPoint_巡逻][0], point_巡逻[curPoint_巡逻][1]);// 加摇摆
			// A waypoint counts as reached within two frames' worth of maxSpeed; for example,
			// maxSpeed 3 gives a radius of 6. The index then wraps to 0 after the last point, so
			// the path loops.
			if (GameMath.GetDistance(x, y, point_巡逻[curPoint_巡逻][0], point_巡逻[curPoint_巡逻][1]) <= maxSpeed * 2) {
				curPoint_巡逻++;
				if (curPoint_巡逻 >= point_巡逻.length) {
					curPoint_巡逻 = 0;
				}
			}

			if (getNearestOppositeShipInAlertArea() != null) {
				setCurStatus(21);// 进入战斗待机
			}

		}

	}

	/**
	 * 待机
	 */
	public void move_dai待机() {
		// A ship that has a patrol path does nothing in status 15.
		if (!isHavePatrolPath) {
			// Within 40 units of the start position the ship stops; farther away it turns and
			// moves back home.
			if (GameMath.GetDistance(x, y, startPosX, startPosY) <= 40) {
				isMoving = false;
				isRoting = false;
			} else {
				isMoving = true;
				isRoting = true;
				rockRota = GameMath.getAngel(x, y, startPosX, startPosY);
			}

			if (getNearestOppositeShipInAlertArea() != null) {
				setCurStatus(21);// 进入战斗待机
			}
		}

	}

	/**
	 * 战斗待机
	 */
	public void move_zhan战斗() {
		// Status 21 only picks the next state: 35 for a small enemy, 25 for any other, or 14 when
		// no hostile ship is in alert range.
		if (getNearestOppositeShipInAlertArea() != null) {

			if (isEnemySmallShip()) {
				setCurStatus(35);// 进入盘旋攻击
			} else if (!isEnemySmallShip()) {
				setCurStatus(25);// 进入接近射击
			}
		} else {
			setCurStatus(14);// 进入非战斗待机
		}

	}

	/**
	 * 接近
	 */
	public void move_jie接近() {
		if (getNearestOppositeShipInAlertArea() != null) {
			// The lookup is repeated; each call rescans the hostile list.
			AllShip tarShip = getNearestOppositeShipInAlertArea();

			isMoving = true;
			isRoting = true;
			// Full steering strength while closing in.
			rockCoe = 1f;
			rockRota = GameMath.getAngel(x, y, tarShip.x, tarShip.y);

			// In PVP only the sentinel range matters. Outside PVP a small enemy sends the ship to
			// orbiting (35) even before it enters sentinel range.
			if (isPVP()) {
				if (getNearestOppositeShipInSentinelArea() != null) {
					setCurStatus(30);// 进入定点攻击
				}
			} else {
				if (!isEnemySmallShip() && getNearestOppositeShipInSentinelArea() != null) {
					setCurStatus(30);// 进入定点攻击
				} else if (isEnemySmallShip()) {
					setCurStatus(35);// 进入盘旋攻击
				}
			}

		}
	}

	/**
	 * Sub-states of the fixed-point attack, stored in move定点攻击Status.
	 */
	public static final byte move_默认 = 0;
	public static final byte move_小于180度不动 = 1;
	public static final byte move_大于180度反向左转头 = 2;
	public static final byte move_大于180度反向右转头 = 3;
	public static final byte move_小于180度瞄准 = 4;

	/**
	 * Persists across frames and is reset to 0 whenever isCanDodge is true. move_duo躲碰撞 writes
	 * rockCoe only while it is 0.
	 */
	public byte move定点攻击Status;

	/**
	 * 定点攻击
	 */
	public void move_ding定点攻击() {
		if (isCanDodge()) {
			move定点攻击Status = 0;
		}
		// At most one transition happens per frame: 0→1 within 90°; 1→2 or 1→3 beyond 90°, chosen
		// by which side the target is on; 2 or 3→4 once back within 90°; 4→1 within 30°. For
		// example, in state 1 with the target 120° away on the right, the state becomes 2. In
		// state 0 beyond 90°, it stays 0.
		if (getNearestOppositeShipInSentinelArea() != null && !isCanDodge()) {
			if (!isEnemySmallShip()) {
				AllShip tarShip = getNearestOppositeShipInSentinelArea();
				if (Math.abs(GameMath.rotaCha(rota, getRotaTarShip(tarShip))) <= 90 && move定点攻击Status == 0) {
					move定点攻击Status = move_小于180度不动;
				} else if (Math.abs(GameMath.rotaCha(rota, getRotaTarShip(tarShip))) > 90 && tarShip != null
						&& GameMath.isOnRight(tarShip.x, tarShip.y, x, y, rota) && move定点攻击Status == move_小于180度不动) {
					move定点攻击Status = move_大于180度反向左转头;
				} else if (Math.abs(GameMath.rotaCha(rota, getRotaTarShip(tarShip))) > 90 && tarShip != null
						&& !GameMath.isOnRight(tarShip.x, tarShip.y, x, y, rota) && move定点攻击Status == move_小于180度不动) {
					move定点攻击Status = move_大于180度反向右转头;
				} else if (Math.abs(GameMath.rotaCha(rota, getRotaTarShip(tarShip))) <= 90 && move定点攻击Status == move_大于180度反向左转头) {
					move定点攻击Status = move_小于180度瞄准;
				} else if (Math.abs(GameMath.rotaCha(rota, getRotaTarShip(tarShip))) <= 90 && move定点攻击Status == move_大于180度反向右转头) {
					move定点攻击Status = move_小于180度瞄准;
				} else if (Math.abs(GameMath.rotaCha(rota, getRotaTarShip(tarShip))) <= 30 && move定点攻击Status == move_小于180度瞄准) {
					move定点攻击Status = move_小于180度不动;
				}
			}
		}

		// State 1 holds still. States 2 and 3 add a unit impulse 40° to one side of the current
		// heading. State 4 moves and turns.
		switch (move定点攻击Status) {
		case move_默认:
			break;
		case move_小于180度不动:
			isRoting = false;
			isMoving = false;
			break;
		case move_大于180度反向左转头:
			isRoting = true;
			isMoving = true;
			rockCoe = 1f;
			addImpulse(1f, rota + 40);
			break;
		case move_大于180度反向右转头:
			isRoting = true;
			isMoving = true;
			rockCoe = 1f;
			addImpulse(1f, rota - 40);
			break;
		case move_小于180度瞄准:
			isRoting = true;
			isMoving = true;
			break;
		}

		// Dodging overrides any stop chosen above.
		if (isCanDodge()) {
			isRoting = true;
			isMoving = true;
		}

		// Aims at the nearest target in sentinel range on every frame, whatever the sub-state.
		if (getNearestOppositeShipInSentinelArea() != null) {
			AllShip tarShip = getNearestOppositeShipInSentinelArea();
			rockRota = GameMath.getAngel(x, y, tarShip.x, tarShip.y);
		}

		// Outside PVP, the flee and range checks run after the small-ship check, so one frame may
		// make more than one setCurStatus call.
		if (isPVP()) {
			if (getNearestOppositeShipInSentinelArea() == null) {
				setCurStatus(25);// 进入接近
			}
		} else {
			if (isEnemySmallShip()) {
				setCurStatus(35);// 进入盘旋攻击
			}
			if (isCanFlee()) {
				setCurStatus(40);// 进入逃跑
			} else if (getNearestOppositeShipInSentinelArea() == null) {
				setCurStatus(25);// 进入接近
			} else if (getNearestOppositeShipInAlertArea() == null) {
				setCurStatus(14);// 进入非战斗待机
			}
		}

	}

	/**
	 * 盘旋
	 */
	public void move_pan盘旋() {
		if (getNearestOppositeShipInAlertArea() != null) {
			AllShip tarShip = getNearestOppositeShipInAlertArea();

			isMoving = true;
			isRoting = true;
			// The radial force is skipped while dodging, unless every ship in the avoidance area
			// is lighter than this one.
			if (!isCanDodge() || (isCanDodge() && avoidTarIsSmall())) {
				// coe shrinks as the angle between the target's heading and the direction from the
				// target to this ship grows; 90° gives 1 - 90/360 = 0.75.
				float coe = 1 - Math.abs(GameMath.rotaCha(tarShip.rota, GameMath.getAngel(tarShip.x, tarShip.y, x, y))) / 360;
				// r1 is the desired orbit radius: the attack distance scaled by config and coe,
				// plus the target's nearDistance. r2 scales the radial error.
				float r1 = getAvgAtkDis() * CoeCoe3_Def.datas[0].panxuandar * coe + tarShip.nearDistance;
				float r2 = nearDistance * CoeCoe3_Def.datas[0].panxuanxiaor * coe;
				// Strength is the radial error over r2 raised to a configured power, plus a term
				// that grows as the heading lines up with or away from the target (|cos| of the
				// offset).
				float p = (float) Math.pow(Math.abs(getDisTarShip(tarShip) - r1) / (r2),
						CoeCoe3_Def.datas[0].panxuanxishu1) + CoeCoe3_Def.datas[0].panxuanxishu2
						* Math.abs(MathUtils.cos(GameMath.Hudu(Math.abs(GameMath.rotaCha(rota, getRotaTarShip(tarShip))))));

				// Outside r1 the push is toward the target; inside r1 it is away from it (+180°).
				if (getDisTarShip(tarShip) - r1 >= 0) {
					addImpulse(p, getRotaTarShip(tarShip));
				} else if (getDisTarShip(tarShip) - r1 < 0) {
					addImpulse(p, getRotaTarShip(tarShip) + 180);
				}
			}

			// The tangential push takes the perpendicular (−90° or +90°) closer to the current
			// heading, so the ship keeps circling in the same direction.
			if (Math.abs(GameMath.rotaCha(rota, getRotaTarShip(tarShip) - 90)) <= 90) {
				addImpulse(1f, getRotaTarShip(tarShip) - 90);
			} else if (Math.abs(GameMath.rotaCha(rota, getRotaTarShip(tarShip) - 90)) > 90) {
				addImpulse(1f, getRotaTarShip(tarShip) + 90);
			}

		}
		// isCanFlee returns false in this class, so this transition happens only in a subclass
		// that overrides it.
		if (isCanFlee()) {
			setCurStatus(40);// 进入逃跑
		}

	}

	/**
	 * 逃跑
	 */
	public void move_tao逃跑() {

		if (getNearestOppositeShipInAlertArea() != null) {
			isMoving = true;
			isRoting = true;
			// Heads along the direction from the enemy to this ship, that is, away from it.
			rockRota = GameMath.getAngel(getNearestOppositeShipInAlertArea().x, getNearestOppositeShipInAlertArea().y, x, y);
		}
		// Leaves for recovery (55) once curStatusTime reaches 600.
		if (curStatusTime >= 10 * 60) {
			setCurStatus(55);// 进入恢复
		}

	}

	/**
	 * 恢复
	 */
	public void move_hui恢复() {
		// Stays still until HP reaches the recovery threshold or curStatusTime reaches 60, then
		// returns to 14.
		isMoving = false;
		isRoting = false;
		if (isAlreadyHuifu()) {
			setCurStatus(14);// 进入非战斗待机
		}
		if (curStatusTime >= 1 * 60) {
			setCurStatus(14);// 进入非战斗待机
		}

	}

	/**
	 * 准备放技能1
	 */
	public void move_zhun1准备放技能1() {
		// The ship turns toward the skill-1 target without moving. It fires once the cooldown is
		// done and the heading is within rotaMax degrees, then enters 46. Without a target it goes
		// to 60 in PVP and 14 otherwise.
		if (getTarSkill1Ship() != null) {
			isMoving = false;
			isRoting = true;
			rockRota = GameMath.getAngel(x, y, getTarSkill1Ship().x, getTarSkill1Ship().y);

			int rotaMax = 10;
			// Skill type 42 needs tighter aim: 3° instead of 10°.
			if (curSkillType[1] == 42) {
				rotaMax = 3;
			}

			if (curCDTime[1] <= 0 && Math.abs(GameMath.rotaCha(rockRota, rota)) <= rotaMax) {
				fireSkill(curSkillType[1], 1);
				setCurStatus(46);
			}
		} else {
			if (isPVP()) {
				setCurStatus(60);
			} else {
				setCurStatus(14);// 进入非战斗待机
			}
		}

	}

	/**
	 * 准备放技能2
	 */
	public void move_zhun2准备放技能2() {
		// Mirrors the skill-1 handler for slot 2, entering 48 after firing.
		if (getTarSkill2Ship() != null) {
			isMoving = false;
			isRoting = true;

			rockRota = GameMath.getAngel(x, y, getTarSkill2Ship().x, getTarSkill2Ship().y);

			int rotaMax = 10;
			if (curSkillType[2] == 42) {
				rotaMax = 3;
			}

			if (curCDTime[2] <= 0 && Math.abs(GameMath.rotaCha(rockRota, rota)) <= rotaMax) {
				fireSkill(curSkillType[2], 2);
				setCurStatus(48);
			}
		} else {
			if (isPVP()) {
				setCurStatus(60);
			} else {
				setCurStatus(14);// 进入非战斗待机
			}
		}

	}

	/**
	 * 放技能1
	 */
	public void move_fang1放技能1() {
		if (getTarSkill1Ship() != null) {
			isMoving = false;
			isRoting = true;

			rockRota = GameMath.getAngel(x, y, getTarSkill1Ship().x, getTarSkill1Ship().y);

			// Time spent in the firing state: 30 by default. Skill 42 uses column 4 of its
			// active-skill property row instead.
			int time = 30;

			if (curSkillType[1] == 42) {
				time = curActiveSkillProp[getActiveSkillPropID(42)][4];
			}

			if (curStatusTime >= time) {
				if (isPVP()) {
					setCurStatus(60);
				} else {
					setCurStatus(14);// 进入非战斗待机
				}
			}
		} else {
			// With no target, skill 42 still waits out its duration, while other skills leave at
			// once.
			if (curSkillType[1] == 42) {
				int time = curActiveSkillProp[getActiveSkillPropID(42)][4];

				if (curStatusTime >= time) {
					if (isPVP()) {
						setCurStatus(60);
					} else {
						setCurStatus(14);// 进入非战斗待机
					}
				}
			} else {
				if (isPVP()) {
					setCurStatus(60);
				} else {
					setCurStatus(14);// 进入非战斗待机
				}
			}
		}
	}

	/**
	 * 放技能2
	 */
	public void move_fang2放技能2() {
		if (getTarSkill2Ship() != null) {
			isMoving = false;
			isRoting = true;

			rockRota = GameMath.getAngel(x, y, getTarSkill2Ship().x, getTarSkill2Ship().y);

			int time = 30;
			if (curSkillType[2] == 42) {
				time = curActiveSkillProp[getActiveSkillPropID(42)][4];
			}

			if (curStatusTime >= time) {
				if (isPVP()) {
					setCurStatus(60);
				} else {
					setCurStatus(14);// 进入非战斗待机
				}
			}
		} else {
			if (curSkillType[2] == 42) {
				int time = curActiveSkillProp[getActiveSkillPropID(42)][4];

				if (curStatusTime >= time) {
					if (isPVP()) {
						setCurStatus(60);
					} else {
						setCurStatus(14);// 进入非战斗待机
					}
				}
			} else {
				if (isPVP()) {
					setCurStatus(60);
				} else {
					setCurStatus(14);// 进入非战斗待机
				}
			}
		}
	}

	/**
	 * 准备放主炮
	 */
	public void move_zhunzhu准备放主炮() {
		if (getTarMainGunShip() != null) {
			isMoving = false;
			isRoting = true;

			rockRota = GameMath.getAngel(x, y, getTarMainGunShip().x, getTarMainGunShip().y);

			// Scans every kind-1 cannon. Type 8100 accepts any heading (359°). A cannon that is
			// not attacking, has at least 9000 energy and can start enters attack with its gather
			// and bullet counters reset, and the ship goes to status 50.
			for (int i = 0; i < cannons.length; i++) {
				if (cannons[i] != null && cannons[i].getKind() == 1) {

					int rotaMax = 10;

					if (cannons[i].type_小 == 8100) {
						rotaMax = 359;
					}

					if (cannons[i] != null && !cannons[i].isAtking && cannons[i].curCostEnergy >= 9000
							&& Math.abs(GameMath.rotaCha(rockRota, rota)) <= rotaMax && cannons[i].isCannonCanStartAtk2()) {
						setCurStatus(50);
						cannons[i].isAtking = true;
						cannons[i].gatherTime = 0;
						cannons[i].bulletNumber = 0;

					}

				}
			}
		} else {
			if (isPVP()) {
				setCurStatus(60);
			} else {
				setCurStatus(14);// 进入非战斗待机
			}
		}

	}

	/**
	 * 放主炮
	 */
	public void move_zhu放主炮() {
		if (getTarMainGunShip() != null) {
			isMoving = false;
			isRoting = true;

			rockRota = GameMath.getAngel(x, y, getTarMainGunShip().x, getTarMainGunShip().y);

			// The hold time is 30 by default. For cannon types 8090 and 8010 it is 51 plus the
			// DieTime of bullet 3780 or 3700. A negative getBulletID result leaves the default.
			int time = 30;

			if (cannons[0] != null && cannons[0].type_小 == 8090) {
				int bulletIndex = Bullet_Def.getBulletID(3780);
				if (bulletIndex >= 0) {
					time = 51 + Bullet_Def.datas[bulletIndex].DieTime;
				}
			} else if (cannons[0] != null && cannons[0].type_小 == 8010) {
				int bulletIndex = Bullet_Def.getBulletID(3700);
				if (bulletIndex >= 0) {
					time = 51 + Bullet_Def.datas[bulletIndex].DieTime;
				}
			}

			// Keeps cannon 0 in status 102 while its attack runs. Once isAtking clears, the cannon
			// is set to 100 and the ship leaves the firing state.
			if (!cannons[0].isCannonOnAtkingStatus()) {
				cannons[0].setCurStatus(102);
			}

			if (!cannons[0].isAtking) {
				cannons[0].setCurStatus(100);
				if (isPVP()) {
					setCurStatus(60);
				} else {
					setCurStatus(14);// 进入非战斗待机
				}
			}

			if (curStatusTime >= time && cannons[0] != null && !cannons[0].isAtking) {
				if (isPVP()) {
					setCurStatus(60);
				} else {
					setCurStatus(14);// 进入非战斗待机
				}
			}

		} else {
			if (isPVP()) {
				setCurStatus(60);
			} else {
				setCurStatus(14);// 进入非战斗待机
			}
		}
	}

	/**
	 * 直线移动
	 */
	public void move_zhi直线移动() {
		// With camera status 2, the shared gridSpeedX drops by 1 per call down to a floor of 5;
		// for example, from 12 it reaches 5 after 7 calls. Otherwise it resets to initGridSpeedX.
		if (InterstellarCover.pvp_play.cameraStatus == 2) {
			InterstellarCover.pvp_play.gridSpeedX--;
			if (InterstellarCover.pvp_play.gridSpeedX <= 5) {
				InterstellarCover.pvp_play.gridSpeedX = 5;
			}
		} else {
			InterstellarCover.pvp_play.gridSpeedX = InterstellarCover.pvp_play.initGridSpeedX;
		}

		// Camp 3 advances toward negative x and the other camps toward positive x. When movement
		// is blocked, the ship only faces that way (180° or 0°).
		if (isCanMoveLine(camp)) {
			if (camp == 3) {
				x -= InterstellarCover.pvp_play.gridSpeedX;
			} else {
				x += InterstellarCover.pvp_play.gridSpeedX;
			}
		} else {
			if (camp == 3) {
				rockRota = 180f;
			} else {
				rockRota = 0f;
			}
		}

		runAutoFireSkill();

	}

	/**
	 * 自动使用技能
	 */
	public void runAutoFireSkill() {
		// Only skill slots 1 and 2 are checked. General automatic skills also wait until existTime
		// reaches 30.
		if (isCanAutoFireSkill()) {

			for (int i = 1; i < 3; i++) {
				if (curSkillType[i] > -1 && curCDTime[i] <= 0 && isAutoSkill(curSkillType[i])) {
					if (existTime >= 30) {
						fireSkill(curSkillType[i], i);
					}
				}
			}

			// Type 31 fires only when the ship is damaged but alive.
			if (getHp() > 0 && getHp() < hp_max) {
				for (int i = 1; i < 3; i++) {
					if (curSkillType[i] > -1 && curCDTime[i] <= 0 && curSkillType[i] == 31) {
						fireSkill(curSkillType[i], i);
					}
				}
			}

			// Type 23 fires only while time_被打 is at most 10.
			if (time_被打 <= 10) {
				for (int i = 1; i < 3; i++) {
					if (curSkillType[i] > -1 && curCDTime[i] <= 0 && curSkillType[i] == 23) {
						fireSkill(curSkillType[i], i);
					}
				}
			}

		}
	}

	/**
	 * Types 31 and 23 are excluded because runAutoFireSkill fires them under their own conditions.
	 */
	public boolean isAutoSkill(int skillType) {
		if (skillType == 31) {
			return false;
		}
		if (skillType == 23) {
			return false;
		}
		return true;
	}

	/**
	 * 当前是否可以自动使用技能
	 */
	public boolean isCanAutoFireSkill() {
		// In PVP with camera status 2, a camp-1 flagship auto-fires only when the UI auto-fire
		// toggle is on, and other camps' flagships always auto-fire. Outside PVP, every ship not
		// in camp 1 auto-fires.
		if (isPVP() && InterstellarCover.pvp_play.cameraStatus == 2 && camp == 1
				&& UI_PVP_Play.isAutoFire && isFlagShip) {
			return true;
		}
		if (isPVP() && InterstellarCover.pvp_play.cameraStatus == 2 && camp != 1
				&& isFlagShip) {
			return true;
		}
		if (!isPVP() && camp != 1) {
			return true;
		}
		return false;
	}

	/*********************************************************************
	 * 下面为详细判读
	 ********************************************************************/

	/**
	 * 合力,目标
	 */
	public void move_duo躲碰撞() {
		// Dead ships (70) get no steering.
		if (curStatus == 70) {
			return;
		}
		// Orbiting (35) adds only avoidance because move_pan盘旋 adds its own forces. Fixed attack
		// (30) adds no target pull. Unlisted statuses such as 55 and 60 add nothing.
		switch (curStatus) {
		case 14:
		case 15:
		case 20:
		case 21:
		case 25:
			addImpulse_目标();
			addImpulse_补充();
			addImpulse_躲战舰();
			break;
		case 30:
			addImpulse_补充();
			addImpulse_躲战舰();
			break;
		case 35:
			addImpulse_躲战舰();
			break;
		case 40:
			addImpulse_目标();
			addImpulse_补充();
			addImpulse_躲战舰();
			break;

		case 45:
		case 46:
		case 47:
		case 48:
		case 49:
		case 50:
			addImpulse_目标();
			addImpulse_补充();
			addImpulse_躲战舰();
			break;
		}
		// Rebuilt on each call from every type 1 and type 4 entry in dodgeDirs.
		p = new float[] { 0, 0, 0 };
		for (int i = 0; i < dodgeDirs.size(); i++) {
			DodgeDir dd = dodgeDirs.get(i);
			if (dd.type == 1 || dd.type == 4) {
				p[0] += dd.dodgeDirX;// sumX
				p[1] += dd.dodgeDirY;// sumY
			}
		}
		p[2] = (float) Math.sqrt(p[0] * p[0] + p[1] * p[1]);// 模
		// The strength comes from the sum's magnitude only while the fixed-attack sub-state is 0;
		// otherwise the value set there is kept.
		if (move定点攻击Status == 0) {
			rockCoe = p[2];
		}

		// A zero sum keeps the previous heading. For example, a sum of (3, 4) gives magnitude 5,
		// and the strength is then capped to 1.
		if (p[2] != 0) {
			rockRota = GameMath.getAngel(0, 0, p[0], p[1]);
		}
		rockRota = GameMath.setRota(rockRota);

		if (rockCoe >= 1f) {
			rockCoe = 1f;
		}
	}

	/**
	 * rota为绝对值
	 */
	public void addImpulse(float coe, float rota) {
		GameMath.setRota(rota);

		float hudu = GameMath.Hudu(rota);

		// x uses cos and y uses the negated sin, both scaled by coe, and the result is appended as
		// a type 4 entry.
		float dx = MathUtils.cos(hudu) * coe;
		float dy = -coe * MathUtils.sin(hudu);

		dodgeDirs.addElement(new DodgeDir((byte) 4, dx, dy));
	}

	/**
	 * 目标
	 */
	public void addImpulse_目标() {
		// A unit-strength steering entry along the current rockRota.
		float hudu = GameMath.Hudu(rockRota);

		float dx = MathUtils.cos(hudu) * 1f;
		float dy = -1f * MathUtils.sin(hudu);

		dodgeDirs.addElement(new DodgeDir((byte) 4, dx, dy));
	}

	/**
	 * 补充
	 */
	public void addImpulse_补充() {
		if (isCanDodge()) {
			// Each pass overwrites both values, so only the last ship in AllRole.getShips(1) feeds
			// the check below.
			ArrayList<AllShip> tarShips = AllRole.getShips(1);
			float distense = 0;
			float nearDistence = 0;
			for (int i = 0; i < tarShips.size(); i++) {
				AllShip tarShip = tarShips.get(i);
				distense = GameMath.GetDistance(x, y, tarShip.x, tarShip.y);
				nearDistence = tarShip.nearDistance;
			}

			// The extra push applies only when the heading error reaches the configured threshold
			// and the ship is far enough away. Its strength is the excess angle raised to a power,
			// divided by a coefficient, and scaled by (1000/weight)^exponent; weight 500 gives a
			// base of 2, so lighter ships get larger pushes.
			if (Math.abs(GameMath.rotaCha(rockRota, rota)) >= CoeCoe3_Def.datas[0].sishiwudu
					&& distense > nearDistance + 4 * nearDistence) {
				float p = (float) (Math.pow(
						Math.abs(GameMath.rotaCha(rockRota, rota)) - CoeCoe3_Def.datas[0].sishiwudu,
						CoeCoe3_Def.datas[0].buchongzhishu) / CoeCoe3_Def.datas[0].buchongxishu
						* Math.pow(1000f / weight, CoeCoe3_Def.datas[0].buchongzhiliangzhishu));

				float hudu = GameMath.Hudu(rockRota);

				float dx = MathUtils.cos(hudu) * p;
				float dy = -p * MathUtils.sin(hudu);

				dodgeDirs.addElement(new DodgeDir((byte) 4, dx, dy));
			}

		}
	}

	/**
	 * 躲战舰
	 */
	public void addImpulse_躲战舰() {
		if (isCanDodge()) {

			// The first loop adds forces for ships this ship should dodge. The second adds forces
			// for ships that should dodge this one and are at least as heavy. eachShipForce is
			// evaluated twice per entry, and its elements 1 and 2 give x and y.
			for (int i = 0; i < allShips.size(); i++) {
				AllShip tarShip = allShips.get(i);
				if (isCanDodgeShip(tarShip)) {
					dodgeDirs.addElement(new DodgeDir((byte) 1, eachShipForce(this, tarShip)[1],
							eachShipForce(this, tarShip)[2]));
				}
			}

			for (int i = 0; i < allShips.size(); i++) {
				AllShip tarShip = allShips.get(i);
				if (tarShip.isCanDodgeShip(this) && tarShip.weight >= weight) {
					dodgeDirs.addElement(new DodgeDir((byte) 1, eachShipForce(this, tarShip)[1],
							eachShipForce(this, tarShip)[2]));
				}
			}

		}
	}

	/**
	 * 判断是否躲炮
	 */
	public boolean isCanDodgeCannon() {
		for (int i = 0; i < equips.size(); i++) {
			AllEquipment equ = equips.get(i);
			if (isHostile(equ.camp) && equ.getKind() == 1) {
				// Dodges when a hostile kind-1 cannon is mid-gather and pointing within 50° of the
				// direction to this ship.
				if (equ.gatherTime > 0 && equ.gatherTime < equ.totalGatherTime
						&& Math.abs(GameMath.rotaCha(equ.rota, GameMath.getAngel(equ.x, equ.y, x, y))) <= 50) {// 避开主炮
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 判断是否躲技能
	 */
	public boolean isCanDodgeSkill() {
		for (int i = 0; i < skills.size(); i++) {
			AllSkills skill = skills.get(i);
			if (isHostile(skill.camp) && skill.isActive()) {
				// Dodges when an active hostile skill lies within nearDistance of this ship.
				if (GameMath.GetDistance(x, y, skill.x, skill.y) <= nearDistance) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 判断是否躲碰撞
	 */
	public boolean isCanDodge() {
		// The field mirrors the result, and the method returns at the first ship that must be
		// dodged.
		is躲碰撞 = false;
		for (int i = 0; i < allShips.size(); i++) {
			AllShip tarShip = allShips.get(i);
			if (isCanDodgeShip(tarShip)) {
				is躲碰撞 = true;
				return true;
			}
		}

		return false;
	}

	/**
	 * 固定开技能的地方
	 */
	public boolean isFixFireSkillCon() {
		// Outside PVP skills may always be fired; in PVP only while the camera status is 2.
		if (!isPVP()) {
			return true;
		}
		if (isPVP() && InterstellarCover.pvp_play.cameraStatus == 2) {
			return true;
		}
		return false;
	}

	/**
	 * 判断是否能放技能1
	 */
	public boolean isCanFireSkill1() {
		// Needs a skill in the slot and a finished cooldown. A target is searched for only when
		// none is held yet.
		if (curSkillType[1] >= 0 && curCDTime[1] <= 0) {
			if (isFixFireSkillCon()) {
				if (getTarSkill1Ship() == null) {
					findClosestSkill1Ship();
					if (getTarSkill1Ship() != null) {
						return true;
					}
				} else {
					if (getTarSkill1Ship() != null) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 判断是否能放技能2
	 */
	public boolean isCanFireSkill2() {

		if (curSkillType[2] >= 0 && curCDTime[2] <= 0) {
			if (isFixFireSkillCon()) {
				if (getTarSkill2Ship() == null) {
					findClosestSkill2Ship();
					if (getTarSkill2Ship() != null) {
						return true;
					}
				} else {
					if (getTarSkill2Ship() != null) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * 判断是否能放主炮
	 */
	public boolean isCanFireMainGun() {
		for (int i = 0; i < cannons.length; i++) {
			if (cannons[i] != null && cannons[i].getKind() == 1 && isFixFireSkillCon()) {

				if (cannons[i] != null && !cannons[i].isAtking && cannons[i].curCostEnergy >= 9000
						&& cannons[i].isCannonCanStartAtk2()) {

					if (getTarMainGunShip() == null) {
						findClosestMainGunShip();

						if (getTarMainGunShip() != null) {
							return true;
						}
					} else {
						if (getTarMainGunShip() != null) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * 寻找最近的技能1的战舰
	 */
	public void findClosestSkill1Ship() {
		// A ship qualifies if any of its collision-box points is within skill range. Because of
		// <=, a later ship at an equal distance wins.
		ArrayList<AllShip> tarShips = AllRole.getHostileShips(camp);
		float distence = 999999;
		for (int i = 0; i < tarShips.size(); i++) {
			AllShip tarShip = tarShips.get(i);
			if (tarShip.isCanBeHurt(camp)) {
				for (int j = 0; j < tarShip.drawCoxBoxPointX.length; j++) {
					float distence_ = GameMath.GetDistance(x, y, tarShip.drawCoxBoxPointX[j], tarShip.drawCoxBoxPointY[j]);
					if (distence_ <= getFireSkillDis(1) && distence_ <= distence) {
						tarSkill1Ship = tarShip;
						distence = distence_;
					}
				}
			}
		}
	}

	/**
	 * 寻找最近的技能2的战舰
	 */
	public void findClosestSkill2Ship() {
		ArrayList<AllShip> tarShips = AllRole.getHostileShips(camp);
		float distence = 999999;
		for (int i = 0; i < tarShips.size(); i++) {
			AllShip tarShip = tarShips.get(i);
			if (tarShip.isCanBeHurt(camp)) {
				for (int j = 0; j < tarShip.drawCoxBoxPointX.length; j++) {
					float distence_ = GameMath.GetDistance(x, y, tarShip.drawCoxBoxPointX[j], tarShip.drawCoxBoxPointY[j]);
					if (distence_ <= getFireSkillDis(2) && distence_ <= distence) {
						tarSkill2Ship = tarShip;
						distence = distence_;
					}
				}
			}
		}
	}

	/**
	 * 寻找最近的主炮的战舰
	 */
	public void findClosestMainGunShip() {
		ArrayList<AllShip> tarShips = AllRole.getHostileShips(camp);
		float distence = 999999;
		for (int i = 0; i < tarShips.size(); i++) {
			AllShip tarShip = tarShips.get(i);
			// Distances are measured from cannon 0's position against its attackRange; no target
			// is found when cannon 0 is null.
			if (tarShip.isCanBeHurt(camp) && cannons[0] != null) {
				for (int j = 0; j < tarShip.drawCoxBoxPointX.length; j++) {
					float distence_ = GameMath.GetDistance(cannons[0].x, cannons[0].y, tarShip.drawCoxBoxPointX[j],
							tarShip.drawCoxBoxPointY[j]);
					if (distence_ <= cannons[0].attackRange && distence_ <= distence) {
						tarMainGunShip = tarShip;
						distence = distence_;
					}
				}
			}
		}
	}

	/**
	 * 寻找警报距离内最近的敌对单位
	 */
	public AllShip getNearestOppositeShipInAlertArea() {
		ArrayList<AllShip> tarShips = AllRole.getHostileShips(camp);
		float distence = 999999;
		float dis = 0;
		AllShip tarShip_ = null;
		for (int i = 0; i < tarShips.size(); i++) {
			AllShip tarShip = tarShips.get(i);
			dis = GameMath.GetDistance(tarShip.x, tarShip.y, x, y);
			if (tarShip.isCanBeHurt(camp)) {
				// Alert range counts both ships' nearDistance plus the alert distance, measured
				// between centres; for example, 50 + 30 + 200 = 280.
				if (dis <= tarShip.nearDistance + nearDistance + getAlertDis()) {
					if (dis < distence) {
						tarShip_ = tarShip;
						distence = dis;
					}
				}
			}
		}
		return tarShip_;
	}

	/**
	 * 寻找哨戒距离内最近的敌对单位
	 */
	public AllShip getNearestOppositeShipInSentinelArea() {
		ArrayList<AllShip> tarShips = AllRole.getHostileShips(camp);
		float distence = 999999;
		float dis = 0;
		AllShip tarShip_ = null;
		for (int i = 0; i < tarShips.size(); i++) {
			AllShip tarShip = tarShips.get(i);
			dis = GameMath.GetDistance(tarShip.x, tarShip.y, x, y);
			if (tarShip.isCanBeHurt(camp)) {
				// Sentinel range uses only getSentinelDis, with no ship radii added.
				if (dis <= getSentinelDis()) {
					if (dis < distence) {
						tarShip_ = tarShip;
						distence = dis;
					}
				}
			}
		}
		return tarShip_;
	}

	/**
	 * 得到当前舰船到aim船的角度
	 */
	public float getRotaTarShip(AllShip aimShip) {
		// A null ship gives an angle of 0.
		if (aimShip == null) {
			return 0;
		}
		return GameMath.getAngel(x, y, aimShip.x, aimShip.y);
	}

	/**
	 * 是否恢复完毕
	 */
	public boolean isAlreadyHuifu() {
		// For example, if gethuifuHp returns 0.8 and hp_max is 1000, the threshold is 800.
		return getHp() >= hp_max * gethuifuHp();
	}

	/**
	 * 躲避的战舰是否全都是小于自己的
	 */
	public boolean avoidTarIsSmall() {
		// Called before avoidR, avoidArcRota and avoidArcR are read below.
		getAvoidProp();

		ArrayList<AllShip> tarShips = AllRole.getShips(3);
		boolean isSmall = false;
		int amount = 0;

		for (int i = 0; i < tarShips.size(); i++) {
			AllShip tarShip = tarShips.get(i);

			if (tarShip.ID != ID) {
				for (int j = 0; j < tarShip.drawCoxBoxPointX.length; j++) {
					// A point counts if it lies inside the avoidance circle or the forward sector
					// centred on the current heading.
					if (GameMath.bInCircle(tarShip.drawCoxBoxPointX[j], tarShip.drawCoxBoxPointY[j], x, y, avoidR) || GameMath.isInSector(
							tarShip.drawCoxBoxPointX[j], tarShip.drawCoxBoxPointY[j], x, y, GameMath.setRota(rota - avoidArcRota / 2f),
							GameMath.setRota(rota + avoidArcRota / 2f), avoidArcR)) {

						// Any ship at least as heavy ends the check with false at once.
						if (tarShip.weight >= weight) {
							return false;
						}

						amount++;
					}
				}
			}
		}

		// True when at least one point of a lighter ship was found; false when nothing is in the
		// area.
		if (amount > 0) {
			return true;
		}

		return isSmall;
	}

	public float getDisTarShip(AllShip aimShip) {
		if (aimShip == null) {
			// A null ship gives the same 999999 used as the starting distance in the searches.
			return 999999;
		}
		return GameMath.GetDistance(x, y, aimShip.x, aimShip.y);
	}
	/*********************************************************************
	 * 上面为主AI
	 ********************************************************************/
	public void ____________________上面为主AI____________________________() {
	}

	/**
	 * Returns false in this class, so the flee transitions in states 30 and 35 happen only if a
	 * subclass overrides it.
	 */
	public boolean isCanFlee() {
		return false;
	}

	/**
	 * Returns false in this class.
	 */
	public boolean isCanFollow() {
		return false;
	}
}
