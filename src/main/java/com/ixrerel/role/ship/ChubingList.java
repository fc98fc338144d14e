/*
 * Queues one spawn. run updates a center point from whatever it follows: the player sprite for
 * target camp 1, a recorded dead partner or enemy position for camps 2 and 3, or a fixed center
 * when tarCampID is at or below nul. run then searches a hexagonal lattice around that center for
 * a free spot. chubing adds a Friendly for camp 2 or an Enemy for camp 3 at that spot. run must be
 * called before chubing, or x and y stay 0.
 */
package com.ixrerel.role.ship;

import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Enemy_Def;
import com.brivavan.user.interstellar.def.Friendly_Def;
import com.brivavan.user.interstellar.def.LvMonster_Def;
import com.ixrerel.role.Aerolite;
import com.ixrerel.role.AllRole;
import com.ixrerel.ui.UI_PlayEvent;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;

/**
 * 出兵列队
 */
public class ChubingList extends StaticsVariables {
	/** 1我方 2友军 3敌军 */
	public int tarCamp;
	public int tarCampID;
	public int camp;
	public int idcamp;
	public int centerX, centerY;
	public int x, y;
	public int r;
	/**
	 * Roughly the square root of 3, which gives the row spacing of the hexagonal lattice.
	 */
	public static final float addEnemyA = 1.732f;
	public static final int addEnemyR = 200;
	/**
	 * Sentinel value for tarCampID meaning the center point does not follow any target.
	 */
	public final static int nul = -999999;

	public ChubingList(int tarCamp, int tarCampID, int camp, int idcamp, int centerX, int centerY, int r) {
		this.tarCamp = tarCamp;
		this.tarCampID = tarCampID;
		this.camp = camp;
		this.idcamp = idcamp;
		this.centerX = centerX;
		this.centerY = centerY;
		this.r = r;
	}

	public void run() {
		if (tarCampID <= nul) {
			x = centerX;
			y = centerY;
		} else {
			switch (tarCamp) {
			case 1:
				if (getSprite() != null) {
					centerX = (int) getSprite().x;
					centerY = (int) getSprite().y;
				}
				break;
			case 2:
				centerX = (int) UI_PlayEvent.partnerDeadXY[tarCampID][0];
				centerY = (int) UI_PlayEvent.partnerDeadXY[tarCampID][1];
				break;
			case 3:
				centerX = (int) UI_PlayEvent.enemyDeadXY[tarCampID][0];
				centerY = (int) UI_PlayEvent.enemyDeadXY[tarCampID][1];
				break;
			default:
				break;
			}
		}
		int[] xy = getAddShipXY(centerX, centerY, r);
		x = xy[0];
		y = xy[1];
	}

	public void chubing() {
		// 出兵
		switch (camp) {
		case 2:
			AllRole.addShip(new Friendly(Friendly_Def.getPartnerType(idcamp), x, y, idcamp, 0, savedata[0].userData.getPveBattleSlot()), 1);
			break;
		case 3:
			// Enemies face the player sprite when it exists, and otherwise get a random angle.
			float rota = GameRandom.result(0, 360);
			if (getSprite() != null) {
				rota = GameMath.getAngel(x, y, getSprite().x, getSprite().y);
			}
			AllRole.addShip(new Enemy(Enemy_Def.getEnemyType(LvMonster_Def.getCurMissionLv(idcamp)), x, y, idcamp, rota, savedata[0].userData.getPveBattleSlot()), 3);
			break;
		default:
			break;
		}
	}

	/**
	 * A spot counts as taken if any ship is within its nearDistance + 800, or any stationary
	 * aerolite (speed 0) is within 800. For nearDistance 100 the limit is 900.
	 */
	public static boolean isHaveShipInXY(float x, float y) {
		for (int i = 0; i < allShips.size(); i++) {
			AllShip s = allShips.get(i);
			if (GameMath.GetDistance(s.x, s.y, x, y) <= s.nearDistance + 600.0f + addEnemyR) {
				return true;
			}
		}
		for (int i = 0; i < aerolites.size(); i++) {
			Aerolite e = aerolites.get(i);
			if (e.speed == 0) {
				if (GameMath.GetDistance(e.x, e.y, x, y) <= 4 * addEnemyR) {
					return true;
				}
			}
		}
		return false;
	}

	// 以中心点为起点逐圈向外寻找没有战舰占据的出兵坐标
	public static int[] getAddShipXY(int centerX, int centerY, int r) {
		int[] xy = new int[2];
		// The ring index starts at r / 400 using integer division: r 1000 gives 2. If it is 0,
		// ring 0 has no inner loop, so the search effectively starts at ring 1.
		int initR = r / addEnemyR / 2;
		for (int i1 = initR; i1 < initR + 20; i1++) {
			for (int i2 = 1; i2 <= i1; i2++) {
				// Each step tries lattice sides from a random start up to 6, so the sides below
				// that start are skipped for that step.
				for (byte i3 = (byte) GameRandom.result(1, 6 + 1); i3 < 6 + 1; i3++) {
					if (i3 == 1) {
						xy[0] = (i2 * addEnemyR + addEnemyR) * i1 / 2 + centerX;
						xy[1] = (int) (centerY + i1 * ((1 - i2) * (addEnemyA * addEnemyR)));
					} else if (i3 == 2) {
						xy[0] = (i2 * 2 * addEnemyR - addEnemyR) * i1 + centerX;
						xy[1] = (int) (centerY + i1 * (addEnemyA * addEnemyR));
					} else if (i3 == 3) {
						xy[0] = (i2 * addEnemyR - 2 * addEnemyR) * i1 + centerX;
						xy[1] = (int) (centerY + i1 * (i2 * (addEnemyA * addEnemyR)));
					} else if (i3 == 4) {
						xy[0] = centerX - (i2 * addEnemyR + addEnemyR) * i1;
						xy[1] = (int) (centerY + i1 * ((i2 - 1) * (addEnemyA * addEnemyR)));
					} else if (i3 == 5) {
						xy[0] = (addEnemyR - i2 * 2 * addEnemyR) * i1 + centerX;
						xy[1] = (int) (centerY - i1 * (addEnemyA * addEnemyR));
					} else if (i3 == 6) {
						xy[0] = (2 * addEnemyR - i2 * addEnemyR) * i1 + centerX;
						xy[1] = (int) (centerY - i1 * (i2 * (addEnemyA * addEnemyR)));
					}
					if (!isHaveShipInXY(xy[0], xy[1])) {
						return xy;
					}
				}
			}
		}
		// After 20 rings with no free spot, the last tried coordinates are returned anyway.
		return xy;
	}
}
