/*
 * Lazily builds and caches a ship's collision boxes from its current animation frame. It derives
 * stats such as average attack range, top speed, mass and load from weapons and definition tables,
 * and tracks AI status changes. It also offers static checks that isCanMoveLine runs over every
 * ship of a camp in PVP. The box getters must be called after curAnim, actionIndex and boxIndex
 * are set, since the first call fixes the cache.
 */
package com.ixrerel.role.ship;

import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.CoeCoe4_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.AllRole;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

public abstract class AllShipGetSet extends AllShipVariable {

	public CollisionArea[] getCoxShipBox() {
		setCoxShipBox();
		return coxShipBox;
	}

	/**
	 * Layer 0 of frame boxIndex gives the hull boxes, and each one is copied into a new
	 * CollisionArea. Once built, the array is never rebuilt, so a later change of action or frame
	 * leaves the old boxes in place.
	 */
	public void setCoxShipBox() {
		if (this.coxShipBox == null) {
			this.coxShipBox = new CollisionArea[curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(0).length];
			for (int i = 0; i < this.coxShipBox.length; i++) {
				this.coxShipBox[i] = new CollisionArea(
						curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(0)[i].x,
						curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(0)[i].y,
						curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(0)[i].width,
						curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(0)[i].height);
			}
		}
	}

	public CollisionArea[] getWeaponBox() {
		setWeaponBox();
		return weaponBox;
	}

	/**
	 * Same caching as setCoxShipBox, but built from layer 1 of the frame.
	 */
	public void setWeaponBox() {
		if (this.weaponBox == null) {
			this.weaponBox = new CollisionArea[curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(1).length];
			for (int i = 0; i < this.weaponBox.length; i++) {
				this.weaponBox[i] = new CollisionArea(
						curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(1)[i].x,
						curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(1)[i].y,
						curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(1)[i].width,
						curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(1)[i].height);
			}
		}
	}

	public CollisionArea[] getEngineBox() {
		setEngineBox();
		return engineBox;
	}

	/**
	 * Engine boxes come from layer 2.
	 */
	public void setEngineBox() {
		if (this.engineBox == null) {
			this.engineBox = new CollisionArea[curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(2).length];
			for (int i = 0; i < this.engineBox.length; i++) {
				this.engineBox[i] = new CollisionArea(
						curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(2)[i].x,
						curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(2)[i].y,
						curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(2)[i].width,
						curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(2)[i].height);
			}
		}
	}

	public CollisionArea[] getCannonBox() {
		setCannonBox();
		return cannonBox;
	}

	/**
	 * Cannon boxes come from layer 3.
	 */
	public void setCannonBox() {
		if (this.cannonBox == null) {
			this.cannonBox = new CollisionArea[curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(3).length];
			for (int i = 0; i < this.cannonBox.length; i++) {
				this.cannonBox[i] = new CollisionArea(
						curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(3)[i].x,
						curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(3)[i].y,
						curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(3)[i].width,
						curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(3)[i].height);
			}
		}
	}

	public void setHavePatrolPath(boolean isHavePatrolPath) {
		this.isHavePatrolPath = isHavePatrolPath;
	}

	/**
	 * Recomputes the average on every call. In PVP, a ship with no attack weapons falls back to
	 * the table's pvpAddAtkDis instead of 0.
	 */
	public float getAvgAtkDis() {
		setAvgAtkDis();
		if (isPVP()) {
			if (avgAtkDis <= 0) {
				avgAtkDis = CoeCoe4_Def.datas[0].pvpAddAtkDis;
			}
		}

		return avgAtkDis;
	}

	/**
	 * Averages attackRange over the non-null slots whose isAtkEquip is true, truncating to int:
	 * ranges 300 and 301 give 601 / 2 = 300. With no such weapons the result is 0.
	 */
	public void setAvgAtkDis() {
		int totalDis = 0, weapNum = 0;
		for (int i = 0; i < this.weapons.length; i++) {
			if (this.weapons[i] != null) {
				if (this.weapons[i].isAtkEquip()) {
					totalDis += this.weapons[i].attackRange;
					weapNum++;
				}
			}
		}
		if (weapNum == 0) {
			avgAtkDis = 0;
		} else {
			avgAtkDis = (int) (totalDis / weapNum);
		}
	}

	public boolean isEnemySmallShip() {
		return isEnemySmallShip;
	}

	public void setEnemySmallShip(boolean isEnemySmallShip) {
		this.isEnemySmallShip = isEnemySmallShip;
	}

	/**
	 * Example: movePowerMax 100 and defaultLinearDamping 0.5 give 100 / 0.5 / 50 = 4. A damping of
	 * 0 yields infinity.
	 */
	public float getMaxSpeed() {
		return movePowerMax / defaultLinearDamping / 50.0f;
	}

	public int getWeight() {
		return weight;
	}

	public void setShipWeight() {
		initWeight = AllShip_Def.datas[AllShip_Def.getShipID(type_小)].Mass;
		this.weight = initWeight;
	}

	public int getLoad() {
		return load;
	}

	/**
	 * Base load comes from the ship table, plus spLvUpPropNum scaled by level / 5, with the bonus
	 * truncated to int.
	 */
	public void setShipLoad() {
		initLoad = AllShip_Def.datas[AllShip_Def.getShipID(type_小)].Load;
		initLoad += (int) (spLvUpPropNum * (level / 5));
		this.load = initLoad;
	}

	/**
	 * Ignores negative codes and repeats of the current status, so setting 40 (escape) again while
	 * already escaping does not bump escapeNum. Any real change resets curStatusTime to 0.
	 */
	@Override
	public void setCurStatus(int curStatus) {
		if (curStatus < 0) {
			return;
		}
		if (this.curStatus == curStatus) {
			return;
		}
		this.curStatus = curStatus;
		lastStatus = this.curStatus;
		curStatusTime = 0;
		if (this.curStatus == 40) {
			escapeNum++;
		}
	}

	/**
	 * Maps status codes to labels for display; an unknown code falls back to a text that appends
	 * lastStatus.
	 */
	public String getStaString() {
		switch (curStatus) {
		case 14:
			return "非战斗";
		case 15:
			return "待机";
		case 20:
			return "巡逻";
		case 21:
			return "战斗";
		case 25:
			return "接近";
		case 30:
			return "定点攻击";
		case 35:
			return "盘旋";
		case 40:
			return "逃跑";
		case 45:
			return "准备放技能1";
		case 46:
			return "放技能1";
		case 47:
			return "准备放技能2";
		case 48:
			return "放技能2";
		case 49:
			return "准备放主炮";
		case 50:
			return "放主炮";
		case 55:
			return "恢复";
		case 60:
			return "直线移动";
		default:
			return "无状态，上个状态是" + lastStatus;
		}
	}

	/**
	 * Only camp 1 is handled: the arguments are wrapped in a new Sprite, which is registered under
	 * camp 1. Any other camp adds nothing.
	 */
	public static void addShip(int camp, int type, float x, float y, float rota, byte direction) {
		switch (camp) {
		case 1:
			addShip(new Sprite(type, x, y, rota, direction), 1);
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * @param camp
	 *            阵营
	 */
	public static boolean isCanMoveLine(int camp) {
		// Outside camera status 2, movement is always allowed.
		if (InterstellarCover.pvp_play.cameraStatus != 2) {
			return true;
		}
		// Any ship of the camp that has reached the middle or is not facing forward blocks the
		// move.
		for (int i = 0; i < allShips.size(); i++) {
			AllShip ship = allShips.get(i);
			if (ship.camp == camp) {
				if (isToMiddle(ship)) {
					return false;
				}
				if (isNoFront(ship)) {
					return false;
				}
			}
		}
		for (int i = 0; i < allShips.size(); i++) {
			AllShip ship = allShips.get(i);
			if (ship.camp == camp) {
				if (isNoTar(ship)) {
					return true;
				}
			}
		}
		return true;
	}

	/**
	 * True when no hostile ship that this camp can hurt lies inside a circle of radius
	 * getAvgAtkDis around the ship. A null ship gives false.
	 */
	public static boolean isNoTar(AllShip ship) {
		if (ship == null) {
			return false;
		}
		ArrayList<AllShip> tarShips = AllRole.getHostileShips(ship.camp);
		for (int i = 0; i < tarShips.size(); i++) {
			AllShip tar = tarShips.get(i);
			if (tar.isCanBeHurt(ship.camp)) {
				if (GameMath.bInCircle(tar.x, tar.y, ship.x, ship.y, ship.getAvgAtkDis())) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Camp 3 checks its leading edge x - nearDistance against +pvpGridDis/2, and other camps check
	 * x + nearDistance against -pvpGridDis/2, both only under camera status 2. Example: pvpGridDis
	 * 400 and a camp 3 ship at x 500 with nearDistance 300 give 200 <= 200, so the result is true.
	 */
	public static boolean isToMiddle(AllShip ship) {
		if (ship == null) {
			return false;
		}
		if (ship.camp == 3) {

			if (ship.x - 1 * ship.nearDistance <= 0 + CoeCoe4_Def.datas[0].pvpGridDis / 2.0f) {
				if (InterstellarCover.pvp_play.cameraStatus == 2) {
					return true;
				}
			}
		} else {
			if (ship.x + 1 * ship.nearDistance >= 0 - CoeCoe4_Def.datas[0].pvpGridDis / 2.0f) {
				if (InterstellarCover.pvp_play.cameraStatus == 2) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Camp 3 returns false only when rota is within rotaSpeed of 180 while status is 60; otherwise
	 * it returns true. Other camps return false when rota is at most rotaSpeed, or when it is
	 * within rotaSpeed of 360 while status is 60. Example: with rotaSpeed 5, rota 3 gives false in
	 * any status.
	 */
	public static boolean isNoFront(AllShip ship) {
		if (ship == null) {
			return false;
		}
		if (ship.camp == 3) {
			if (ship.rota >= 180 - ship.rotaSpeed && ship.rota <= 180 + ship.rotaSpeed) {
				if (ship.curStatus == 60) {
					return false;
				}
			}
		}
		if (ship.camp == 3) {
			return true;
		}
		if (ship.rota <= 0 + ship.rotaSpeed) {
			return false;
		}
		if (ship.rota >= 360 - ship.rotaSpeed && ship.curStatus == 60) {
			return false;
		}

		return true;
	}

	public void 重载方法() {

	}

	public void 自定义() {
	}

}
