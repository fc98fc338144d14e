/*
 * Keeps and draws a segmented hit-point bar, either for one ship or, for the large PvP types, for
 * a whole side. The constructor stores the bar type and calls initImage, which picks the sprite
 * actions, the cell count (10 for small types, 25 for large) and the collision areas that give
 * each cell's x centre. The per-frame run method refreshes position and HP, computes the
 * filled-cell values and queues flash elements when HP falls. drawShipBloodBarHUD then paints the
 * background, low-layer flashes, filled cells and top-layer flashes in that order. Flash elements
 * come from a 30-slot pool that is built on first use.
 */
package com.ixrerel.role.ship;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.data.teamShip_Data;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.AllRole;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.UI_PVP_Play;

import java.util.ArrayList;

public class AllShipBlood extends StaticsVariables {

	public static final byte HpBarType_PvE我方小战舰 = 1;
	public static final byte HpBarType_PvE友军小战舰 = 2;
	public static final byte HpBarType_PvE敌方小战舰 = 3;

	public static final byte HpBarType_PvP我方小战舰 = 4;
	public static final byte HpBarType_PvP友军小战舰 = 5;
	public static final byte HpBarType_PvP敌方小战舰 = 6;

	public static final byte HpBarType_PvE我方大战舰 = 7;
	public static final byte HpBarType_PvE敌方大战舰 = 8;

	public static final byte HpBarType_PvP我方大战舰 = 9;
	public static final byte HpBarType_PvP敌方大战舰 = 10;

	public byte hpBarType;
	public AllShip curShip;
	/**
	 * Shared by every bar and replaced in each initImage call, so all bars draw from the most
	 * recently loaded sprite.
	 */
	public static Playerr bloodAnim = new Playerr(Sys.spriteRoot + "UI_control", true, true, false);
	public int camp;
	public float hudX, hudY;
	/**
	 * areaIndex and areaIndex_Lit choose the action and frame whose collision areas give cell
	 * centres. actionBottomIndex and its _Lit choose the background frame, and actionIndex chooses
	 * the cell fill. geziNum is the cell count. lastHp is the HP at the last flash check.
	 * existTime counts run calls.
	 */
	public int maxHP, curHp, lastHp, areaIndex = 0, areaIndex_Lit = 0, actionBottomIndex = 0, actionBottomIndex_Lit = 0,
			actionIndex = 0, geziNum = 0, existTime;
	public CollisionArea[] bloodArea;
	public AllShipBloodFlash[] bloodFlash;
	/**
	 * percent1 is the fractional count of filled cells, capped at geziNum. percent2 is the 0–10
	 * fill level of the partial cell.
	 */
	public float percent1, percent2;
	public boolean isInGame, isRemove;

	public AllShipBlood(byte hpBarType, AllShip curShip, int camp, float hudX, float hudY, boolean isInGame) {
		this.hpBarType = hpBarType;
		this.curShip = curShip;
		this.camp = camp;
		this.hudX = hudX;
		this.hudY = hudY;
		this.isInGame = isInGame;
		init();
	}

	public void init() {
		initImage();
		initProp();
	}

	public void initProp() {

	}

	public void initImage() {
		// This default stays in place if hpBarType matches no case.
		areaIndex = 8;
		switch (hpBarType) {
		case HpBarType_PvE我方小战舰:
		case HpBarType_PvP我方小战舰:
			areaIndex = 23;
			actionBottomIndex = 23;
			actionIndex = 21;
			geziNum = 10;
			if (curShip != null) {
				// Small bars start at the ship's HUD point shifted by +20 x and +80 y; run
				// replaces this with a height-based offset.
				hudX = StageApplicationAdapter.instance.convertPt2HUD(curShip.x, curShip.y).x + 20;
				hudY = StageApplicationAdapter.instance.convertPt2HUD(curShip.x, curShip.y).y + 80;
				maxHP = curShip.hp_max;
				lastHp = curShip.hp_max;
				curHp = curShip.hp_max;
			}
			break;
		case HpBarType_PvE友军小战舰:
		case HpBarType_PvP友军小战舰:
			areaIndex = 8;
			actionBottomIndex = 8;
			actionIndex = 21;
			geziNum = 10;
			if (curShip != null) {
				hudX = StageApplicationAdapter.instance.convertPt2HUD(curShip.x, curShip.y).x + 20;
				hudY = StageApplicationAdapter.instance.convertPt2HUD(curShip.x, curShip.y).y + 80;
				maxHP = curShip.hp_max;
				lastHp = curShip.hp_max;
				curHp = curShip.hp_max;
			}
			break;
		case HpBarType_PvE敌方小战舰:
			areaIndex = 12;
			actionBottomIndex = 12;
			actionIndex = 22;
			geziNum = 10;
			if (curShip != null) {
				hudX = StageApplicationAdapter.instance.convertPt2HUD(curShip.x, curShip.y).x + 20;
				hudY = StageApplicationAdapter.instance.convertPt2HUD(curShip.x, curShip.y).y + 80;
				maxHP = curShip.hp_max;
				lastHp = curShip.hp_max;
				curHp = curShip.hp_max;
			}
			break;
		case HpBarType_PvP敌方小战舰:
			areaIndex = 12;
			areaIndex_Lit = 1;
			actionBottomIndex = 12;
			actionBottomIndex_Lit = 1;
			actionIndex = 22;
			geziNum = 10;
			if (curShip != null) {
				hudX = StageApplicationAdapter.instance.convertPt2HUD(curShip.x, curShip.y).x + 20;
				hudY = StageApplicationAdapter.instance.convertPt2HUD(curShip.x, curShip.y).y + 80;
				maxHP = curShip.hp_max;
				lastHp = curShip.hp_max;
				curHp = curShip.hp_max;
			}
			break;
		case HpBarType_PvE我方大战舰:
			areaIndex = 7;
			actionBottomIndex = 7;
			actionIndex = 10;
			geziNum = 25;
			if (curShip != null) {
				maxHP = curShip.hp_max;
				lastHp = curShip.hp_max;
				curHp = curShip.hp_max;
			}
			break;
		// Neither large PvP type sets HP here; run rebuilds the totals from the ship lists during
		// its first 30 ticks.
		case HpBarType_PvP我方大战舰:
			areaIndex = 7;
			actionBottomIndex = 7;
			actionIndex = 10;
			geziNum = 25;
			break;
		case HpBarType_PvE敌方大战舰:
			areaIndex = 11;
			actionBottomIndex = 11;
			actionIndex = 9;
			geziNum = 25;
			if (curShip != null) {
				maxHP = curShip.hp_max;
				lastHp = curShip.hp_max;
				curHp = curShip.hp_max;
			}
			break;
		case HpBarType_PvP敌方大战舰:
			areaIndex = 11;
			areaIndex_Lit = 1;
			actionBottomIndex = 11;
			actionBottomIndex_Lit = 1;
			actionIndex = 9;
			geziNum = 25;
			break;
		}

		bloodAnim = new Playerr(Sys.spriteRoot + "UI_control", true, true, false);
		// Only collision areas from frame 0 onward are read, so bloodArea must have at least
		// geziNum entries for the cell loop in drawShipBloodBarHUD.
		bloodArea = bloodAnim.getAction(areaIndex).getFrameId(areaIndex_Lit).getReformedCollisionAreas(0, 0);
	}

	/**
	 * True exactly for the six small types, codes 1–6.
	 */
	public boolean isSmallBar() {
		return (hpBarType == HpBarType_PvE我方小战舰 || hpBarType == HpBarType_PvE友军小战舰
				|| hpBarType == HpBarType_PvE敌方小战舰 || hpBarType == HpBarType_PvP我方小战舰
				|| hpBarType == HpBarType_PvP友军小战舰 || hpBarType == HpBarType_PvP敌方小战舰);
	}

	/**
	 * Call once per frame before drawing. existTime drives the 30-tick setup window here and the
	 * 60-tick warning in drawing.
	 */
	public void run() {
		existTime++;
		switch (hpBarType) {
		case HpBarType_PvE我方小战舰:
		case HpBarType_PvE友军小战舰:
		case HpBarType_PvE敌方小战舰:
		case HpBarType_PvP我方小战舰:
		case HpBarType_PvP友军小战舰:
		case HpBarType_PvP敌方小战舰:
			if (curShip != null) {
				// In PvP the x offset becomes 0. The y offset is taken from the ship's height
				// instead.
				int hudYPianyi = 80;
				int hudXPianyi = 20;
				if (AllShip.isPVP()) {
					hudYPianyi = 40;
					hudXPianyi = 0;
				}
				int minusY = 0;
				if (curShip != null) {
					// Places the bar below the ship by half its scaled height plus 20, e.g. shipH
					// 100 at zoom 1.2 gives 60 + 20 = 80.
					minusY = (int) (curShip.shipH * 0.5f * 1.0f
							* StageApplicationAdapter.instance.targetPinchZoom) + 20;
				} else {
					minusY = hudYPianyi;
				}
				hudX = StageApplicationAdapter.instance.convertPt2HUD(curShip.x, curShip.y).x + hudXPianyi;
				hudY = StageApplicationAdapter.instance.convertPt2HUD(curShip.x, curShip.y).y + minusY;
				curHp = curShip.getHp();

				// This block runs only while lastGameStatusPVPPlay equals 87. It mirrors this
				// ship's HP into the PvP UI's per-slot values, found by matching the team entry's
				// slotID to curShip.inSlotID.
				if (lastGameStatusPVPPlay == 87) {
					switch (hpBarType) {
					case HpBarType_PvP我方小战舰:
					case HpBarType_PvP友军小战舰:
						for (int i = 0; i < savedata[0].allTeamData[InterstellarCover.worldBattle_Map.curBattleTeam].teamShips.length; i++) {
							teamShip_Data data = savedata[0].allTeamData[InterstellarCover.worldBattle_Map.curBattleTeam].teamShips[i];
							if (curShip != null) {
								if (data.slotID >= 0 && data.slotID == curShip.inSlotID) {
									if (InterstellarCover.pvp_play.myWBBili[i] != null) {
										if (curShip.hp_max <= 0) {
											InterstellarCover.pvp_play.myWBBili[i].setValue(0);
										} else {
											// The ratio is scaled by 1e9, e.g. 600 of 1000 HP
											// stores 6.0E8.
											InterstellarCover.pvp_play.myWBBili[i].setValue(
													(float) curShip.getHp() / (float) curShip.hp_max * 1.0E9f);

											// During the first 30 ticks the starting ratio is also
											// recorded as the maximum.
											if (existTime <= 30) {
												InterstellarCover.pvp_play.maxMyWBBili[i].setValue(
														(float) curShip.getHp() / (float) curShip.hp_max * 1.0E9f);
											}
											// Once a result is set or time认输 is at most 30, a
											// value at or above the recorded maximum is pinned to
											// it. The ship's HP is then rewritten from that value,
											// hp_max / 1e9 * value.
											if ((InterstellarCover.pvp_play.isPvpWinOrLose != 0 || InterstellarCover.pvp_play.time认输 <= 30)
													&& InterstellarCover.pvp_play.myWBBili[i].getValue() >= InterstellarCover.pvp_play.maxMyWBBili[i]
															.getValue()) {
												InterstellarCover.pvp_play.myWBBili[i].setValue(InterstellarCover.pvp_play.maxMyWBBili[i].getValue());
												curShip.setHp(
														(int) (curShip.hp_max / 1.0E9f * InterstellarCover.pvp_play.myWBBili[i].getValue()));
											}
										}
									}
								}
							} else if (curShip == null) {
								InterstellarCover.pvp_play.myWBBili[i].setValue(0);
							}
						}

						break;
					// Same syncing as the friendly case, but for enemyWBBili. The entries are read
					// from savedata[selNetEnemyIndex] and skipped unless enemyTeamID_WB is
					// non-negative.
					case HpBarType_PvP敌方小战舰:
						if (savedata[selNetEnemyIndex] != null && enemyTeamID_WB >= 0)
							for (int i = 0; i < savedata[selNetEnemyIndex].allTeamData[enemyTeamID_WB].teamShips.length; i++) {
								teamShip_Data data = savedata[selNetEnemyIndex].allTeamData[enemyTeamID_WB].teamShips[i];
								if (curShip != null) {
									if (data.slotID >= 0 && data.slotID == curShip.inSlotID) {
										if (InterstellarCover.pvp_play.enemyWBBili[i] != null) {
											if (curShip.hp_max <= 0) {
												InterstellarCover.pvp_play.enemyWBBili[i].setValue(0);
											} else {
												InterstellarCover.pvp_play.enemyWBBili[i].setValue(
														(float) curShip.getHp() / (float) curShip.hp_max * 1.0E9f);

												if (existTime <= 30) {
													InterstellarCover.pvp_play.maxEnemyWBBili[i].setValue(
															(float) curShip.getHp() / (float) curShip.hp_max * 1.0E9f);
												}
												if ((InterstellarCover.pvp_play.isPvpWinOrLose != 0 || InterstellarCover.pvp_play.time认输 <= 30)
														&& InterstellarCover.pvp_play.enemyWBBili[i].getValue() >= InterstellarCover.pvp_play.maxEnemyWBBili[i]
																.getValue()) {
													InterstellarCover.pvp_play.enemyWBBili[i].setValue(InterstellarCover.pvp_play.maxEnemyWBBili[i].getValue());
													curShip.setHp(
															(int) (curShip.hp_max / 1.0E9f * InterstellarCover.pvp_play.enemyWBBili[i].getValue()));
												}
											}
										}
									}
								} else if (curShip == null) {
									InterstellarCover.pvp_play.enemyWBBili[i].setValue(0);
								}
							}
						break;
					}
				}
			}
			break;
		case HpBarType_PvE我方大战舰:
		case HpBarType_PvE敌方大战舰:
			if (curShip != null) {
				curHp = curShip.getHp();
			}
			break;
		case HpBarType_PvP我方大战舰:
			// During the first 30 ticks all three totals are rebuilt. Undeployed ships in
			// ships_未上阵 add to the maximum and starting values but not to current HP. Afterwards
			// only curHp is re-summed, so maxHP keeps the early total and losses show against it.
			if (existTime <= 30) {
				maxHP = 0;
				curHp = 0;
				lastHp = 0;
				ArrayList<AllShip> ships = AllRole.getShips(1);
				for (int i = 0; i < ships.size(); i++) {
					AllShip curShip = ships.get(i);
					if (curShip.camp == 1) {
						maxHP += curShip.hp_max;
						curHp += curShip.getHp();
						lastHp += curShip.hp_max;
					}
				}
				for (int i = 0; i < ships_未上阵.size(); i++) {
					AllShip curShip = ships_未上阵.get(i);
					if (curShip.camp == 1) {
						maxHP += curShip.hp_max;
						lastHp += curShip.hp_max;
					}
				}
			} else {
				curHp = 0;
				ArrayList<AllShip> ships = AllRole.getShips(1);
				for (int i = 0; i < ships.size(); i++) {
					AllShip curShip = ships.get(i);
					if (curShip.camp == 1) {
						curHp += curShip.getHp();
					}
				}
			}
			// A bar not in game copies maxHP from the in-game bar of the same type in shipBloods,
			// so both share one scale.
			if (!isInGame) {
				for (int i = 0; i < shipBloods.size(); i++) {
					AllShipBlood curBlood = shipBloods.get(i);
					if (curBlood.isInGame && curBlood.hpBarType == hpBarType) {
						maxHP = curBlood.maxHP;
					}
				}
			}
			break;
		case HpBarType_PvP敌方大战舰:
			if (existTime <= 30) {
				maxHP = 0;
				curHp = 0;
				lastHp = 0;
				// Unlike the camp-1 case, the deployed sums are not filtered by camp.
				ArrayList<AllShip> ships = AllRole.getShips(3);
				for (int i = 0; i < ships.size(); i++) {
					AllShip curShip = ships.get(i);
					maxHP += curShip.hp_max;
					curHp += curShip.getHp();
					lastHp += curShip.hp_max;
				}
				for (int i = 0; i < ships_未上阵.size(); i++) {
					AllShip curShip = ships_未上阵.get(i);
					if (curShip.camp != 1) {
						maxHP += curShip.hp_max;
						lastHp += curShip.hp_max;
					}
				}
			} else {
				curHp = 0;
				ArrayList<AllShip> ships = AllRole.getShips(3);
				for (int i = 0; i < ships.size(); i++) {
					AllShip curShip = ships.get(i);
					curHp += curShip.getHp();
				}
			}
			if (!isInGame) {
				for (int i = 0; i < shipBloods.size(); i++) {
					AllShipBlood curBlood = shipBloods.get(i);
					if (curBlood.isInGame && curBlood.hpBarType == hpBarType) {
						maxHP = curBlood.maxHP;
					}
				}
			}
			break;
		}
		// Example: curHp 450, maxHP 1000 and 10 cells give 4.5 filled cells. percent2 is then (450
		// % 100) / 100 * 10 = 5.
		percent1 = (float) curHp / (float) maxHP * geziNum;
		if (percent1 >= geziNum) {
			percent1 = geziNum;
		}

		percent2 = (curHp % ((float) maxHP / geziNum)) / ((float) maxHP / geziNum) * 10;
		// Flashes are queued before running the pool, so new ones advance in the same tick.
		addBloodFlash();
		if (bloodFlash != null) {
			for (int i = 0; i < bloodFlash.length; i++) {
				AllShipBloodFlash hpFlash = bloodFlash[i];
				if (hpFlash != null && hpFlash.isUse) {
					bloodFlash[i].run();
				}
			}
		}

		// Small bars are dropped when their ship is gone. HpBarType_PvE敌方大战舰 is also dropped when
		// its ship reports isRemove.
		if (isSmallBar()) {
			if (curShip == null) {
				isRemove = true;
			}
		}
		if (hpBarType == HpBarType_PvE敌方大战舰) {
			if (curShip == null || (curShip != null && curShip.isRemove())) {
				isRemove = true;
			}
		}
	}

	/**
	 * Only acts when HP fell since the last check. It flashes every cell from the current level up
	 * to the previous one, then sets lastHp to curHp so each loss is flashed once.
	 */
	public void addBloodFlash() {
		if (curHp < lastHp) {
			// Example: lastHp 1000 → index 10, clamped to 9. curHp 450 → index 4. Cells 4–9 flash:
			// cells 4–8 use frame 12, and cell 9 uses a frame derived from a remainder.
			int index1 = (int) ((float) lastHp / maxHP * geziNum);
			int index2 = (int) ((float) curHp / maxHP * geziNum);
			if (index1 >= geziNum) {
				index1 = geziNum - 1;
			}
			if (index2 >= geziNum) {
				index2 = geziNum - 1;
			}
			for (int i = index2; i <= index1; i++) {
				if (i <= geziNum - 1) {
					int grid_frame_id;
					if (i < index1) {
						grid_frame_id = 12;
					} else {
						// Small bars take the remainder from curHp, large bars from lastHp. For
						// curHp 450 with 100 HP per cell, 22 − 5 = 17.
						if (isSmallBar()) {
							grid_frame_id = 22 - (int) (curHp % ((float) maxHP / geziNum) / ((float) maxHP / geziNum)
									* 10);
						} else {
							grid_frame_id = 22 - (int) (lastHp % ((float) maxHP / geziNum) / ((float) maxHP / geziNum)
									* 10);
						}
					}
					// Each cell gets a pair of flashes. Types 1 and 3 are for small bars and types
					// 2 and 4 for large ones; the second of each pair uses the next frame id.
					if (isSmallBar()) {
						addBloodFlashElement(curShip, (byte) 1, i, grid_frame_id, camp);
						addBloodFlashElement(curShip, (byte) 3, i, grid_frame_id + 1,
								camp);
					} else {
						addBloodFlashElement(curShip, (byte) 2, i, grid_frame_id, camp);
						addBloodFlashElement(curShip, (byte) 4, i, grid_frame_id + 1, camp);
					}
				}
			}
			lastHp = curHp;
		}
	}

	public void drawShipBloodBarHUD(Graphics g) {

		// HpBarType_PvE敌方大战舰 shows only the warning for its first 60 ticks. After that it draws
		// nothing while maxHP is not positive.
		if (hpBarType == HpBarType_PvE敌方大战舰) {
			if (existTime <= 60) {
				drawWarning(g);
				return;
			} else {
				if(maxHP<=0) {
					return;
				}
			}
		}
		
		bloodAnim.getAction(actionBottomIndex).getFrameId(actionBottomIndex_Lit).paintFrame(g, hudX, hudY, 0, true,
				1.0f, 1.0f);
		if (hpBarType == HpBarType_PvP我方小战舰 || hpBarType == HpBarType_PvE我方小战舰) {
			if (curShip != null) {
				if (curShip.cannons[0] != null) {
					// The energy strip's horizontal scale is curCostEnergy / 9000, e.g. 4500 draws
					// it at half width.
					bloodAnim.getAction(24).getFrameId(0).paintFrame(g, hudX - 55, hudY + 8, 0, true,
							curShip.cannons[0].curCostEnergy * 1.0f / 9000f,
							1.0f);
					// The ready marker is drawn only when the cost is covered, is主炮要放光能量 is false,
					// the mode is PvP and auto-fire is off. Its frame cycles with AllTime.
					if (curShip.cannons[0].curCostEnergy >= curShip.cannons[0].perCostEnergy
							&& !curShip.cannons[0].is主炮要放光能量) {
						if (AllShip.isPVP()) {
							if (!UI_PVP_Play.isAutoFire) {
								bloodAnim.getAction(25).getFrameId(AllTime % bloodAnim.getAction(25).frames.length)
										.paintFrame(g, hudX, hudY - 11, 0, true, 1.0f, 1.0f);
							}
						}
					}
				}
			}
		}

		// Types 1 and 2 are drawn before the cells so the fill covers them. Types 3 and 4 are
		// drawn after, on top.
		if (bloodFlash != null && isInGame) {
			for (int i = 0; i < bloodFlash.length; i++) {
				if (bloodFlash[i] != null && bloodFlash[i].isUse) {
					if (bloodFlash[i].type == 1
							|| bloodFlash[i].type == 2) {
						if (bloodFlash[i].grid_index < bloodArea.length)
							bloodFlash[i].drawFlash(g, hudX + bloodArea[bloodFlash[i].grid_index].centerX() - 1, hudY);
					}
				}
			}
		}

		// Cells below the integer part of percent1 use frame 0. The one partial cell uses frame 10
		// − percent2, e.g. 4.5 draws cells 0–3 full and cell 4 with frame 5.
		for (int i = 0; i < percent1; i++) {
			if (i < (int) percent1) {
				bloodAnim.getAction(actionIndex).getFrameId(0).paintFrame(g, hudX + bloodArea[i].centerX() - 1, hudY, 0,
						true, 1.0f, 1.0f);
			} else {
				bloodAnim.getAction(actionIndex).getFrameId(10 - (int) percent2).paintFrame(g,
						hudX + bloodArea[i].centerX() - 1, hudY, 0, true, 1.0f, 1.0f);
			}

		}

		if (bloodFlash != null && isInGame) {
			for (int i = 0; i < bloodFlash.length; i++) {
				if (bloodFlash[i] != null && bloodFlash[i].isUse && (bloodFlash[i].type == 3
						|| bloodFlash[i].type == 4)) {
					if (bloodFlash[i].grid_index < bloodArea.length)
						bloodFlash[i].drawFlash(g, hudX + bloodArea[bloodFlash[i].grid_index].centerX() - 1, hudY);
				}
			}
		}
	}

	public void drawCanFireNum(Graphics g) {
		if (hpBarType == HpBarType_PvP我方小战舰 || hpBarType == HpBarType_PvE我方小战舰) {
			if (curShip != null) {
				if (curShip.cannons[0] != null) {
					// Integer division gives the number of whole shots stored, e.g. 2500 / 1000
					// shows 2.
					int num = curShip.cannons[0].curCostEnergy / curShip.cannons[0].perCostEnergy;
					AllUI.font.drawString(g, num + "", hudX - 66, hudY - 5, 3, 0xffffffff, 12);
				}
			}
		}
	}

	public void drawWarning(Graphics g) {
		if (hpBarType == HpBarType_PvE敌方大战舰) {
			if (existTime <= 60) {
				if (InterstellarCover.play.isWinOrLose != 0) {
					return;
				}
				// The sound plays once, on the second tick.
				if (existTime == 2) {
					sound.playSound(55);
				}
				bloodAnim.getAction(27).getFrameId(0).paintFrame(g, hudX, hudY + 50, 0, true, 1.0f, 1.0f);
				// The last three channels swing between about 0.33 and 1.0 with sin(existTime /
				// 3). The colour is reset afterwards so later draws are not tinted.
				g.setColor(1, 0.6666f + MathUtils.sin(existTime / 3.0f) / 3, 0.6666f + MathUtils.sin(existTime / 3.0f) / 3,
						0.6666f + MathUtils.sin(existTime / 3.0f) / 3);
				bloodAnim.getAction(27).getFrameId(1).paintFrame(g, hudX, hudY + 50, 0, true, 1.0f, 1.0f);
				g.setColor(1, 1, 1, 1);
			}
		}
	}

	/**
	 * The pool is filled lazily with 30 idle flashes. Each request takes the first idle slot; when
	 * all 30 are in use, the request is dropped.
	 */
	public void addBloodFlashElement(AllShip who, byte flash_type, int grid_index, int grid_frame_id,
			int flashCamp) {
		if (bloodFlash == null) {
			bloodFlash = new AllShipBloodFlash[30];
			for (int i = 0; i < bloodFlash.length; i++) {
				bloodFlash[i] = new AllShipBloodFlash((byte) 1, -1, -1, -1, who);
				bloodFlash[i].isUse = false;
			}
		}
		for (int i = 0; i < bloodFlash.length; i++) {
			if (bloodFlash[i] != null && !bloodFlash[i].isUse) {
				bloodFlash[i].setUse(flash_type, grid_index, grid_frame_id, flashCamp, who);
				return;
			}
		}
	}

	public void ____全局() {
	}
}
