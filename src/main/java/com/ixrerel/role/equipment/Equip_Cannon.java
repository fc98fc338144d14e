/*
 * Runs a ship's main cannon. Initialisation copies a row of Cannon_Def into the fields. Each
 * frame, run() refreshes the level-based stats, advances time and energy recovery, and then steps
 * one of three integer-coded status machines: player, AI or PvP AI. Every machine follows the same
 * cycle of turning to aim, charging with gatherTime until it reaches totalGatherTime, firing
 * through cannonFire, and then picking the next status after the shot. These steps share
 * tarCannonShip, curCostEnergy (capped at 9000), isAtking and bltAnimIndex.
 */
package com.ixrerel.role.equipment;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Cannon_Def;
import com.brivavan.user.interstellar.def.CoeCoe4_Def;
import com.brivavan.user.interstellar.def.SkillTree_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.Effect;
import com.ixrerel.role.bullet.AllBullet;
import com.ixrerel.role.bullet.Bullet_Main_Bursts;
import com.ixrerel.role.bullet.Bullet_Main_Diffusion;
import com.ixrerel.role.bullet.Bullet_Main_ElecBall;
import com.ixrerel.role.bullet.Bullet_Main_ElecBursts;
import com.ixrerel.role.bullet.Bullet_Main_FieldDisrupt;
import com.ixrerel.role.bullet.Bullet_Main_Laser;
import com.ixrerel.role.bullet.Bullet_Main_Nuclear;
import com.ixrerel.role.bullet.Bullet_Main_Particles;
import com.ixrerel.role.bullet.Bullet_Main_SelfField;
import com.ixrerel.role.bullet.Bullet_Main_SpaceDisrupt;
import com.ixrerel.role.bullet.Bullet_Main_TrackingMissiles;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.UI_PVP_Play;
import com.ixrerel.ui.UI_Play;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;

import java.util.ArrayList;

public abstract class Equip_Cannon extends AllEquipment {

	/**
	 * 主炮数据初始化
	 */
	public void initCannonProp(int type) {
		// The table is loaded lazily on first use, so the row lookups below never index a null
		// array.
		if (Cannon_Def.datas == null) {
			Cannon_Def.load();
		}
		name = Cannon_Def.datas[Cannon_Def.getCannonID(type)].Name;
		quality = Cannon_Def.datas[Cannon_Def.getCannonID(type)].Quality;

		// The load cost is read from a table indexed by the quality just read, so the quality must
		// be set first.
		load = qua_Load_Cannon[quality];

		initAttack = Cannon_Def.datas[Cannon_Def.getCannonID(type)].Attack;
		attack = initAttack;
		totalGatherTime = Cannon_Def.datas[Cannon_Def.getCannonID(type)].ChargeTime;
		totalContinuousTime = Cannon_Def.datas[Cannon_Def.getCannonID(type)].Time;
		// The player camp starts at the 9000 cap that runRecoveryEnermy also clamps to.
		curCostEnergy = 9000;
		if (camp != 1)
			curCostEnergy = 0;// 非玩家阵营的主炮初始能量为0
		perCostEnergy = Cannon_Def.datas[Cannon_Def.getCannonID(type)].CostEnergy;
		rotaSpeed = Cannon_Def.datas[Cannon_Def.getCannonID(type)].Speed;
		cannonAtkInterval = Cannon_Def.datas[Cannon_Def.getCannonID(type)].Interval;
		totalBulletNumber = 1;
		attack = initAttack / totalBulletNumber;

		LvUpProp = Cannon_Def.datas[Cannon_Def.getCannonID(type)].LvUp;
		LvUpPropNum = Cannon_Def.datas[Cannon_Def.getCannonID(type)].Numerical1;
		spLvUpProp = Cannon_Def.datas[Cannon_Def.getCannonID(type)].LvSpecial;
		spLvUpPropNum = Cannon_Def.datas[Cannon_Def.getCannonID(type)].Numerical2;
		Desc = Cannon_Def.datas[Cannon_Def.getCannonID(type)].Desc;

		initAttackDis = Cannon_Def.datas[Cannon_Def.getCannonID(type)].AttackRange;
		// In PvP the range gains the bonus from CoeCoe4_Def row 0, and the sum is truncated to
		// int.
		attackRange = (int) (initAttackDis + (isPVP() ? CoeCoe4_Def.datas[0].pvpAddAtkDis : 0));
		// getCannonProp calls getCannonATTack, which replaces initAttack and attack with the
		// level-adjusted value, so the attack set above only lasts until here.
		getCannonProp();
		initRotaAtk();
		totalExistTime = 99999999;

		bulletSpeed = Cannon_Def.datas[Cannon_Def.getCannonID(type)].BulletSpeed;
		// muzzleRange is the random spread in degrees that cannonFire adds to the heading; type
		// 8040 recomputes it on every shot.
		muzzleRange = 0;
		switch (this.type_小) {
		case 8030:
			muzzleRange = 10;
			break;
		case 8040:
			muzzleRange = 60;
			break;
		}

		// Status 79 is the start-up state in all three machines, which leave it once existTime
		// passes 50.
		setCurStatus(79);
	}

	/**
	 * 设置主炮可旋转角度
	 */
	public void initRotaAtk() {
		// rota_atk is the half-width in degrees of the search sector used by findCannonTarShip.
		// PvP is checked last, so it gives 70 even when the auto-aim setting would give 179.
		rota_atk = 15;
		if (savedata[0].userData.is主炮自动标准)
			rota_atk = 179;
		if (isPVP())
			rota_atk = 70;
	}

	@Override
	public void run() {
		if (isRemove())
			return;
		// Stats are refreshed every frame, so a level change takes effect on the next frame
		// without re-initialising.
		getCannonProp();
		runExistTime();
		runRecoveryEnermy();
		// Outside PvP, camps 2 and 3 run the AI machine and camp 1 runs the player machine; any
		// other camp only recovers energy and updates its location. In PvP every camp runs the PvP
		// machine.
		if (!isPVP()) {
			switch (camp) {
			case 2:
				runCannonAIStatus();
				break;
			case 1:
				runCannonStatus();
				break;
			case 3:
				runCannonAIStatus();
				break;
			}
		} else
			runCannonPvpAIStatus();
		runLocation();
	}

	public void getCannonProp() {
		getPerRecoveryEnergytime();
		getCannonATTack();
		initRotaAtk();
		// For kind 1 the size grows by 0.15 per ship quality step, so quality 1 gives 1.0 and
		// quality 3 gives 1.3.
		if (getCurShip() != null && getKind() == 1) {
			scaleX = 1 + (getCurShip().quality - 1) * 0.15f;
			scaleY = 1 + (getCurShip().quality - 1) * 0.15f;
		}
	}

	/**
	 * 主炮能量恢复
	 */
	public void getPerRecoveryEnergytime() {
		// Only kind 1 recomputes the recovery amount; other kinds keep the value they already had.
		if (getKind() == 1) {
			perRecoveryCostEnergy = 36;

			byte addPerRecoverEnergy = 0;
			if (getCurShip() != null)
				addPerRecoverEnergy = savedata[0].skillData.unlockSkill[SkillTree_Def.getAllSkillID(24)];
			// A negative skill byte is skipped rather than subtracted.
			if (addPerRecoverEnergy >= 0)
				perRecoveryCostEnergy += addPerRecoverEnergy;

			// This is integer division, so level 12 adds 2; with a skill value of 3 the total is
			// 36 + 3 + 2 = 41.
			perRecoveryCostEnergy += level / 5;// 每5级加1能量回复
		}
	}

	public void getCannonATTack() {
		// Base attack plus growth times level; the int cast truncates, so 100 + 2.5 × 3 = 107.5
		// would become 107.
		initAttack = (int) (Cannon_Def.datas[Cannon_Def.getCannonID(type_小)].Attack + LvUpPropNum
				* level);
		attack = initAttack ;// 攻击力+等级*成长属性
	}

	public void findCannonTarShip() {
		// The target is cleared first, so it stays null when no ship qualifies.
		tarCannonShip = null;
		ArrayList<AllShip> ships = AllRole.getHostileShips(camp);
		float dis = 999999;
		for (int i = 0; i < ships.size(); i++) {
			AllShip ship = ships.get(i);

			if (!ship.isCanBeHurt(camp))
				continue;
			// The distance is always measured centre to centre, even when only a collision-box
			// point falls inside the sector.
			float distance = GameMath.GetDistance(x, y, ship.x, ship.y);
			float start = setRota2(rota - rota_atk);
			float end = setRota2(rota + rota_atk);
			// A ship qualifies if any collision-box point lies in the ±rota_atk sector within the
			// fixed 3000 radius, not attackRange. The nearest qualifying ship wins.
			for (int j = 0; j < ship.drawCoxBoxPointX.length; j++) {
				float range = 3000;
				if (distance <= range
						&& distance <= dis
						&& GameMath.isInSector(ship.drawCoxBoxPointX[j],
								ship.drawCoxBoxPointY[j], x, y, start, end, range)) {
					tarCannonShip = ship;
					dis = distance;
				}
			}

			float range = 3000;
			// The centre test needs a strictly shorter distance, while the box-point test above
			// accepts an equal one.
			if (distance <= range && distance < dis && GameMath.isInSector(ship.x, ship.y, x, y, start, end, range)) {
				tarCannonShip = ship;
				dis = distance;
			}
		}
	}

	/**
	 * Picks the nearest damageable hostile ship with no angle or range limit. Because of the <=
	 * test, a tie goes to the later ship in the list.
	 */
	public void findAICannonTarShip() {
		tarCannonShip = null;
		ArrayList<AllShip> ships = AllRole.getHostileShips(camp);
		float dis = 999999;
		for (int i = 0; i < ships.size(); i++) {
			AllShip ship = ships.get(i);

			if (!ship.isCanBeHurt(camp))
				continue;
			float distance = GameMath.GetDistance(x, y, ship.x, ship.y);
			if (distance <= dis) {
				tarCannonShip = ship;
				dis = distance;
			}
		}
	}

	/**
	 * Works in passes where each later pass overrides the earlier ones: first the nearest ship,
	 * then the best ratio in range, then a player-locked ship, then the manual target.
	 */
	public void findPvpAICannonTarShip() {
		if (isPVP()) {
			tarCannonShip = null;
			ArrayList<AllShip> ships = AllRole.getHostileShips(camp);
			// attackDef starts at 0, so a ship only replaces the nearest pick when its ratio is
			// positive.
			float attackDef = 0;
			float dis = 999999;
			for (int i = 0; i < ships.size(); i++) {
				AllShip ship = ships.get(i);

				if (!ship.isCanBeHurt(camp))
					continue;
				float distance = GameMath.GetDistance(x, y, ship.x, ship.y);
				if (distance <= dis) {
					tarCannonShip = ship;
					dis = distance;
				}
			}

			for (int i = 0; i < ships.size(); i++) {
				AllShip ship = ships.get(i);

				if (!ship.isCanBeHurt(camp))
					continue;
				float distance = GameMath.GetDistance(x, y, ship.x, ship.y);
				float atk = ship.getAtkDivDef() / ship.getHp();
				if (distance <= attackRange
						&& atk > attackDef
						&& ship.x >= 0 - InterstellarCover.pvp_play.GridDis/2- 10
								* InterstellarCover.pvp_play.perGridWH) {
					tarCannonShip = ship;
					attackDef = atk;
				}
			}
			if (camp == 1 && UI_PVP_Play.is我方CanSelPvpFocusShip) {
				for (int i = 0; i < ships.size(); i++) {
					AllShip ship = ships.get(i);

					if (!ship.isCanBeHurt(camp))
						continue;
					float distance = GameMath.GetDistance(x, y, ship.x, ship.y);
					// Only the first player-locked ship in range is taken, because the loop breaks
					// there.
					if (ship.is被玩家锁定 && distance <= attackRange) {
						tarCannonShip = ship;
						break;
					}
				}
			}
			if (camp == 1) {
				if (!UI_PVP_Play.isAutoFire) {
					// With auto fire off, a living manual target from the ship takes precedence
					// over everything found above.
					if (getCurShip() != null
							&& getCurShip().tarHandCannonShip != null
							&& getCurShip().tarHandCannonShip.getHp() > 0) {
						tarCannonShip = getCurShip().tarHandCannonShip;
					}
				}
			}
		}

	}

	/**
	 * Returns the target only while it is neither removed, at 0 hp or below, nor in status 70;
	 * otherwise it returns null.
	 */
	public AllShip get锁定Ship() {
		if (tarCannonShip == null)
			return null;
		if (tarCannonShip != null) {
			if (tarCannonShip.isRemove() || tarCannonShip.getHp() <= 0
					|| tarCannonShip.curStatus == 70)
				return null;
		}
		return tarCannonShip;
	}

	public boolean get锁定Ship2(AllShip aimShip) {
		if (aimShip == null)
			return false;
		if (aimShip != null) {
			if (aimShip.isRemove() || aimShip.getHp() <= 0
					|| aimShip.curStatus == 70)
				return false;
		}
		// The range is checked with the current equipment's attackRange; when getCurEquip() is
		// null, no range check is made.
		if (getCurEquip() != null
				&& !getCurEquip().isShipInArea(aimShip, getCurEquip().attackRange)
				&& aimShip != null)
			return false;
		return true;
	}

	public void runRecoveryEnermy() {
		// Energy is added on every third frame. At 36 per tick that is 12 per frame, so going from
		// 0 to the 9000 cap takes 750 frames.
		if (existTime % 3 == 0) {
			curCostEnergy += perRecoveryCostEnergy;
			if (curCostEnergy >= 9000)
				curCostEnergy = 9000;
		}
	}

	public void runCannonStatus() {
		// atkTime counts frames since the last shot, and cannonFire resets it. initRota keeps the
		// heading from before this frame's turning.
		atkTime++;
		initRota = rota;
		switch (getCurStatus()) {
		case 79:
			runCurRoleRota();
			if (existTime > 50)
				setCurStatus(100);
			break;
		case 100:
			run不动();
			break;
		case 101:
			run跟随摇杆转动();
			break;
		case 102:
			run锁定目标();
			break;
		case 103:
			run主炮蓄力();
			break;
		case 104:
			run主炮攻击();
			break;
		case 105:
			run按住攻击键跟随目标();
			break;
		case 91:
			run正在放激光不转向();
			break;
		case 88:
			// Status 88 only drops the target and never leaves on its own here.
			tarCannonShip = null;
			break;
		}
		// This runs after the switch on every frame, whatever the status.
		setSTA_EQUIP_战舰死亡状态();
	}

	/**
	 * Only camps 2 and 3 reach this machine, so the camp != 1 tests in status 91 always hold here.
	 */
	public void runCannonAIStatus() {
		atkTime++;
		initRota = rota;
		switch (getCurStatus()) {
		case 79:
			runCurRoleRota();
			if (existTime > 50)
				setCurStatus(110);
			break;
		case 110:
			runCurRoleRota();
			// A new attack starts only when the AI is not already attacking, and isAtking blocks
			// another start until a later step clears it.
			if (!isAtking && isAICannonCanAim()) {
				isAtking = true;
				setCurStatus(111);
			}
			break;
		case 111:
			runAI主炮瞄准目标();
			break;
		case 112:
			runAI主炮蓄力();
			break;
		case 113:
			runAI主炮攻击();
			break;
		case 91:
			if (!isFiringLaser()) {
				if (camp != 1
						&& perCostEnergy > curCostEnergy) {
					isAtking = false;
					setCurStatus(110);
				} else if (camp != 1
						&& perCostEnergy <= curCostEnergy) {
					setCurStatus(111);
				}
			}
			break;
		}
		setSTA_EQUIP_战舰死亡状态();
	}

	public void runCannonPvpAIStatus() {
		atkTime++;
		initRota = rota;
		// Energy is zeroed on every frame while the camera status is not 2, so no shot can be
		// afforded before then.
		if (InterstellarCover.pvp_play.cameraStatus != 2)
			curCostEnergy = 0;
		switch (getCurStatus()) {
		case 79:
			runCurRoleRota();
			if (existTime > 50)
				setCurStatus(111);
			break;
		case 110:
			setCurStatus(111);
			break;
		case 111:
			runPvpAI主炮瞄准目标();
			break;
		case 112:
			runAI主炮蓄力();
			break;
		case 113:
			runPvpAI主炮攻击();
			break;
		case 91:
			// Once the laser ends, both camps go back to 110 when energy is below the per-shot
			// cost, and to 111 otherwise.
			if (!isFiringLaser()) {
				if (camp != 1
						&& perCostEnergy > curCostEnergy) {
					isAtking = false;
					setCurStatus(110);
				} else if (camp != 1
						&& perCostEnergy <= curCostEnergy) {
					setCurStatus(111);
				} else if (camp == 1
						&& perCostEnergy > curCostEnergy) {
					isAtking = false;
					setCurStatus(110);
				} else if (camp == 1
						&& perCostEnergy <= curCostEnergy) {
					setCurStatus(111);
				}
			}
			break;
		}
		setSTA_EQUIP_战舰死亡状态();
	}

	private void run不动() {
		// The sector search runs every idle frame, so a target is ready as soon as an attack
		// begins.
		findCannonTarShip();
		if (isRoting)
			setCurStatus(101);
		else if (savedata[0].userData.is主炮自动标准)
			setCurStatus(101);
		else if (isAtking) {
			if (isCannonCanStartAtk())
				setCurStatus(102);
		}
	}

	private void run跟随摇杆转动() {
		findCannonTarShip();
		if (getCurShip() != null
				&& (isRoting || savedata[0].userData.is主炮自动标准)) {
			AllShip ship = getCurShip();
			// With auto-aim outside PvP, the cannon faces a drawn, player-locked sight target
			// directly, with no prediction; in every other case it follows the ship's rockRota.
			if (savedata[0].userData.is主炮自动标准 && !isPVP() && UI_Play.sightLock_被锁定的敌方战舰 != null) {
				if (UI_Play.sightLock_被锁定的敌方战舰.isShipExist()) {
					if (UI_Play.sightLock_被锁定的敌方战舰.isDraw
							&& UI_Play.sightLock_被锁定的敌方战舰.ship.is被玩家锁定) {
						runRota(GameMath
								.getAngel(x, y, sightLock_被锁定的敌方战舰.ship.x,
										sightLock_被锁定的敌方战舰.ship.y));
					} else
						runRota(ship.rockRota);
				} else
					runRota(ship.rockRota);
			} else
				runRota(ship.rockRota);
		}
		// An attack that can start takes priority. Releasing the stick returns to idle only when
		// auto-aim is off.
		if (isAtking && isCannonCanStartAtk()) {
			setCurStatus(102);
		} else if (!isRoting) {
			if (!savedata[0].userData.is主炮自动标准)
				setCurStatus(100);
		}
	}

	public void run锁定目标() {
		AllShip aimShip = get锁定Ship();
		if (aimShip != null) {
			float targetRota = getPredictRota(aimShip);// 瞄准预测
			runRota(targetRota);

			// Charging begins once the heading is within 10 degrees of the predicted angle. With
			// no target, charging starts at once in the current direction.
			if (Math.abs(GameMath.rotaCha(rota, targetRota)) <= 10) {
				setCurStatus(103);
			}
		} else if (aimShip == null) {
			setCurStatus(103);
		}
	}

	public void run主炮蓄力() {
		// The status guard means this does nothing unless the machine is in status 103.
		if (getCurStatus() == 103) {
			gatherTime++;
			// The sound and effect fire once per charge, on its second frame, because gatherTime
			// was reset to 0 after the last shot.
			if (gatherTime == 2) {
				StaticsVariables.sound.playSound(26, camp, GameMath.GetDistance(x, y,
						AllUI.CameraX, AllUI.CameraY));
				add蓄力特效();
			}
			AllShip ship = get锁定Ship();
			if (ship != null) {
				float predictRota = getPredictRota(ship);// 瞄准预测
				runRota(predictRota);
			} else if (ship == null) {
				if (getCurShip() != null && isRoting) {
					runRota(getCurShip().rockRota);
				}
			}
			// With totalGatherTime 30, the cannon switches to firing on the 30th charge frame.
			if (gatherTime >= totalGatherTime) {
				gatherTime = 0;
				setCurStatus(104);
			}
		}
	}

	public void run主炮攻击() {
		// The shot leaves at the current heading; the turn below only affects the next shot.
		cannonFire();
		AllShip ship = get锁定Ship();
		if (ship != null) {
			float predictRota = getPredictRota(ship);// 瞄准预测
			runRota(predictRota);
		} else if (ship == null) {
			if (getCurShip() != null && isRoting) {
				runRota(getCurShip().rockRota);
			}
		}
		afterFireBullet();
	}

	private void run按住攻击键跟随目标() {
		AllShip aimShip = get锁定Ship();
		if (aimShip != null) {
			float targetRota = getPredictRota(aimShip);// 瞄准预测
			runRota(targetRota);
			
			// A later check in this same frame can still replace the 102 set here, for example
			// when get锁定Ship2 finds the target out of range.
			if (isAtking && isCannonCanStartAtk()) {
				setCurStatus(102);
			}
		} else if (aimShip == null) {
			setCurStatus(100);
		}
		if (!isAtking)
			setCurStatus(100);

		if (isAtking && !get锁定Ship2(aimShip))
			setCurStatus(100);
	}

	private void run正在放激光不转向() {
		// The cannon holds its heading and only returns to idle once the laser stops.
		if (!isFiringLaser()) {
			setCurStatus(100);
		}
	}

	private void runAI主炮瞄准目标() {
		findAICannonTarShip();
		if (get锁定Ship() != null) {
			AllShip aimShip = get锁定Ship();

			// The AI aims straight at the target with no prediction, and it charges only when the
			// target is inside the attackRange circle and within 10 degrees.
			float targetRota = GameMath.getAngel(x, y, aimShip.x, aimShip.y);
			runRota(targetRota);
			if (GameMath.bInCircle(aimShip.x, aimShip.y, x, y, attackRange)
					&& Math.abs(GameMath.rotaCha(targetRota, rota)) <= 10) {
				if (isAICannonCanStartAtk()) {
					setCurStatus(112);
				}
			}
		}
	}

	private void runAI主炮蓄力() {
		gatherTime++;
		if (gatherTime == 2) {
			StaticsVariables.sound.playSound(26, camp, GameMath.GetDistance(x, y,
					AllUI.CameraX, AllUI.CameraY));
			add蓄力特效();
		}
		// Unlike the player charge, losing the target does not fall back to the stick direction.
		AllShip ship = get锁定Ship();
		if (ship != null) {
			float predictRota = getPredictRota(ship);// 瞄准预测
			runRota(predictRota);
		}
		if (gatherTime >= totalGatherTime) {
			gatherTime = 0;
			setCurStatus(113);
		}

	}

	private void runAI主炮攻击() {
		cannonFire();
		AllShip ship = get锁定Ship();
		if (ship != null) {
			float predictRota = getPredictRota(ship);// 瞄准预测
			runRota(predictRota);
		} else if (ship == null) {
			// Losing the target clears isAtking, so afterAIFireBullet sends the machine back to
			// 110.
			isAtking = false;
		}
		afterAIFireBullet();
	}

	private void runPvpAI主炮瞄准目标() {
		findPvpAICannonTarShip();
		if (get锁定Ship() != null) {
			AllShip aimShip = get锁定Ship();

			float targetRota = GameMath.getAngel(x, y, aimShip.x, aimShip.y);
			runRota(targetRota);
			if (GameMath.bInCircle(aimShip.x, aimShip.y, x, y, attackRange)
					&& Math.abs(GameMath.rotaCha(targetRota, rota)) <= 10
					&& isAICannonCanStartAtk()) {
				// Camp 1 starts a charge only with auto fire on or a manual fire request; other
				// camps start whenever a shot is allowed.
				if (camp == 1) {
					if (UI_PVP_Play.isAutoFire) {
						if (isAICannonCanStartAtk()) {
							setCurStatus(112);
						}
					} else if (is主炮要放光能量 && isAICannonCanStartAtk()) {
						setCurStatus(112);
					}
				} else if (isAICannonCanStartAtk())
					setCurStatus(112);
			}
		}
	}

	private void runPvpAI主炮攻击() {
		// PvP firing matches the AI, but afterPvpAIFireBullet always returns to aiming rather than
		// waiting.
		cannonFire();
		AllShip ship = get锁定Ship();
		if (ship != null) {
			float predictRota = getPredictRota(ship);// 瞄准预测
			runRota(predictRota);
		} else if (ship == null) {
			isAtking = false;
		}
		afterPvpAIFireBullet();
	}

	@Override
	public void runRota(float aimRota) {
		float r = GameMath.setRota(aimRota);
		float chaRota = Math.abs(r - rota);
		if (r - rota > 0 && r - rota <= 180 && chaRota > rotaSpeed) {
			if (getCurShip() != null) {
				AllShip ship = getCurShip();
				if (ship.rotaDir == 1 || ship.rotaDir == 3)
					addRota(rotaSpeed + ship.rotaSpeed);
				else
					addRota(rotaSpeed);
			}
			// This clamp stops the step from overshooting the target.
			if (rota > r) {
				rota = r;
			}
		} else if (r - rota <= -180 && chaRota > rotaSpeed) {
			if (getCurShip() != null) {
				AllShip ship = getCurShip();
				if (ship.rotaDir == 1 || ship.rotaDir == 3)
					addRota(rotaSpeed + ship.rotaSpeed);
				else
					addRota(rotaSpeed);
			}
			if (rota > r && rota < 180) {
				rota = r;
			}
		} else if (r - rota < 0 && r - rota > -180 && chaRota > rotaSpeed) {
			if (getCurShip() != null) {
				AllShip ship = getCurShip();
				if (ship.rotaDir == 2 || ship.rotaDir == 4)
					subRota(rotaSpeed + ship.rotaSpeed);
				else
					subRota(rotaSpeed);
			}
			if (rota < r) {
				rota = r;
			}
		} else if (r - rota > 180 && chaRota > rotaSpeed) {
			if (getCurShip() != null) {
				AllShip ship = getCurShip();
				if (ship.rotaDir == 2 || ship.rotaDir == 4)
					subRota(rotaSpeed + ship.rotaSpeed);
				else
					subRota(rotaSpeed);
			}
			if (rota < r && rota > 180) {
				rota = r;
			}
		} else if (chaRota <= rotaSpeed) {
			rota = r;
		}
		setRota(rota);
	}

	/**
	 * Types 8010 and 8090 use an effect lasting exactly the charge time; the other listed types
	 * pass 99999999. Types that are not listed get no charge effect.
	 */
	public void add蓄力特效() {
		switch (type_小) {
		case 8010:
			effects.add(new Effect(61, x, y, rota, this, locID,
					totalGatherTime, camp));
			break;
		case 8020:
			effects.add(new Effect(62, x, y, rota,
					this, locID, 99999999, camp));
			break;
		case 8060:
			effects.add(new Effect(63, x, y, rota, this,
					locID, 99999999, camp));
			break;
		case 8070:
			effects.add(new Effect(65, x, y, rota, this,
					locID, 99999999, camp));
			break;
		case 8080:
			effects.add(new Effect(64, x, y, rota, this, locID,
					99999999, camp));
			break;
		case 8090:
			effects.add(new Effect(61, x, y, rota, this, locID,
					totalGatherTime, camp));
			break;
		}
	}

	/**
	 * Order matters here: a running laser holds the cannon in 91; a shot that can start at once
	 * goes straight back to lock; otherwise a held attack key keeps tracking in 105 and a released
	 * key returns to idle.
	 */
	public void afterFireBullet() {
		if (isFiringLaser())
			setCurStatus(91);
		else if (isCannonCanStartAtk()) {
			setCurStatus(102);
		} else if (!isAtking) {
			setCurStatus(100);
		} else if (isAtking) {
			setCurStatus(105);
		} else
			setCurStatus(100);
	}

	public void afterAIFireBullet() {
		// A non-player cannon without energy for the next shot stops attacking and returns to
		// waiting in 110.
		if (camp != 1 && perCostEnergy > curCostEnergy)
			isAtking = false;
		if (isFiringLaser())
			setCurStatus(91);
		else if (!isAtking)
			setCurStatus(110);
		else
			setCurStatus(111);
	}

	public void afterPvpAIFireBullet() {
		// The manual PvP fire request lasts until energy drops below the cost of one shot.
		if (isPVP() && perCostEnergy > curCostEnergy)
			is主炮要放光能量 = false;
		if (isFiringLaser())
			setCurStatus(91);
		else
			setCurStatus(111);
	}

	public void cannonFire() {
		// The muzzle is the centre of the current animation area. Its offset is scaled, turned
		// into an angle and distance, and rotated against rota to give the world position x3, y3.
		float x2 = curAnimArea[bltAnimIndex].centerX() * scaleX;
		float y2 = curAnimArea[bltAnimIndex].centerY() * scaleY;
		float angle = GameMath.getAngel(0, 0, x2, y2);
		// Adding 1080 keeps the operand positive before the modulo. For example, angle 30 and rota
		// 300 give 810 % 360 = 90.
		float angle2 = GameMath.Hudu((angle - rota + 360 * 3) % 360);
		float dis2 = (float) Math.sqrt(x2 * x2 + y2 * y2);
		float x3 = x + MathUtils.cos(angle2) * dis2;
		float y3 = y + MathUtils.sin(angle2) * dis2;

		// Only type 8030 uses this spread heading; the other types fire along rota, except 8040,
		// which draws its own spread.
		float r = rota + GameRandom.result(-muzzleRange, muzzleRange + 1);

		Effect e = null;
		AllBullet bullet = null;
		int soundID = 24;
		switch (type_小) {
		case 8010:
			bullet = new Bullet_Main_Laser(3700, getCurShip(),
					this, null, x3, y3, attack, rota, x2, y2, camp,
					totalContinuousTime, level, attackRange);
			soundID = 25;
			break;
		case 8020:
			bullet = new Bullet_Main_ElecBursts(3710,
					getCurShip(), this, null, x3, y3, attack, rota, camp, level);
			soundID = 8;
			break;
		case 8030:
			bullet = new Bullet_Main_Diffusion(3720,
					getCurShip(), this, null, x3, y3, attack, r, camp, level);
			e = new Effect(40, x3, y3, rota, this, bltAnimIndex);
			soundID = 6;
			break;
		case 8040:
			// The spread grows by one degree per 70 units of distance and is capped at 45. For
			// example, 700 units gives 10, 2100 gives 30, and with no target it stays 10.
			muzzleRange = 10;
			if (get锁定Ship() != null)
				muzzleRange = (int) (GameMath.GetDistance(x, y, get锁定Ship().x,
						get锁定Ship().y) / 70);
			if (muzzleRange >= 45)
				muzzleRange = 45;
			// Six missiles each carry a sixth of the attack and each gets its own random angle.
			for (int j = 0; j < 6; j++) {
				bullet = new Bullet_Main_TrackingMissiles(
						3730, getCurShip(), this,
						null, x3, y3, attack / 6, rota + GameRandom.result(-muzzleRange,
								muzzleRange + 1), camp, level, attackRange, get锁定Ship());
				addBullets(bullet);
			}
			e = new Effect(50, x3, y3, rota, this, bltAnimIndex);
			soundID = 3;
			break;
		case 8050:
			bullet = new Bullet_Main_Nuclear(3740,
					getCurShip(), this, null, x3, y3, attack, rota, camp, level);
			e = new Effect(50, x3, y3, rota, this, bltAnimIndex);
			soundID = 23;
			break;
		case 8060:
			bullet = new Bullet_Main_SpaceDisrupt(
					3750, getCurShip(), this, null, x3, y3,
					attack, rota, camp, level);
			break;
		case 8070:
			bullet = new Bullet_Main_ElecBall(3760, getCurShip(),
					this, null, x3, y3, attack, rota, camp, totalContinuousTime, level);
			break;
		case 8080:
			bullet = new Bullet_Main_FieldDisrupt(3770,
					getCurShip(), this, null, x3, y3, attack, rota, camp, level);
			break;
		case 8090:
			bullet = new Bullet_Main_Particles(3780,
					getCurShip(), this, null, x3, y3, attack, rota, x2, y2, camp,
					totalContinuousTime, level, attackRange);
			soundID = 25;
			break;
		case 8100:
			bullet = new Bullet_Main_SelfField(3790,
					getCurShip(), this, null, x3, y3, attack, rota, camp, level);
			soundID = 38;
			break;
		case 8110:
			bullet = new Bullet_Main_Bursts(3791, getCurShip(),
					this, null, x3, y3, attack, rota, x2, y2, camp,
					totalContinuousTime, level, attackRange);
			soundID = 5;
			break;
		default:
			// An unknown type makes no bullet and no sound, but still resets the timers and spends
			// energy below.
			soundID = -1;
			break;
		}

		// 跟踪导弹已在循环中逐个加入
		if (bullet != null) {
			// The 8040 missiles were already added in the loop, so this test stops the last one
			// from being added twice.
			if (type_小 != 8040)
				addBullets(bullet);
		}
		if (e != null)
			effects.add(e);
		if (soundID != -1)
			sound.playSound(soundID, camp, GameMath.GetDistance(x, y,
					AllUI.CameraX, AllUI.CameraY));
		atkTime = 0;
		gatherTime = 0;
		// Each shot advances to the next animation area, wrapping to 0, so multi-area cannons take
		// turns between muzzles.
		bltAnimIndex++;
		if (bltAnimIndex >= curAnimArea.length)
			bltAnimIndex = 0;
		// Each shot costs perCostEnergy, and the result is floored at 0 so energy never goes
		// negative.
		curCostEnergy -= perCostEnergy;
		// 能量耗尽
		if (curCostEnergy <= 0)
			curCostEnergy = 0;
	}
}
