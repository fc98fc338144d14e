/*
 * Reports the end of a PVP or world-battle PVP fight to the server and applies the reply, and also
 * computes repair finish times and building bullet angles. pvpWin, pvpLose and pvp认输 first rebuild
 * prt.repairTimes with setShipReapairFinishTime, then send prt with the session id, a result flag
 * and the enemy user id. Their success callbacks switch the cover state and log events.
 * pvpFinish_WB instead packs health ratios, drops and experience into a C_settleWBPVP, and on
 * reply updates map grids and queues ship explosions. Every entry point first checks
 * DefCheat.isPlayerCheat: 1 reports once through cheatAndBack, and 2 sends nothing.
 */
package com.ixrerel.ui;

import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.user.client.interstellar.ShipRepairTime;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.Statics.StaticsVariables_Arraylist;
import com.brivavan.user.interstellar.biz.MapBiz;
import com.brivavan.user.interstellar.biz.TaskBiz;
import com.brivavan.user.interstellar.data.ShipSlot_Data;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.PieceSynthesis_Def;
import com.brivavan.worldbattle.C_settleWBPVP;
import com.brivavan.worldbattle.S_SettleWBPVP;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.BattleItem_WB;
import com.ixrerel.role.DefCheat;
import com.ixrerel.role.WBShipBoom;
import com.ixrerel.role.hegemonygrid.AppearBuildingBullet;
import com.ixrerel.role.hegemonygrid.HegemonyGrid;
import com.ixrerel.role.hegemonygrid.HegemonySprite;
import com.ixrerel.role.hegemonygrid.Sta_Hegemony;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.FCStatics;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

public abstract class UI_PVP_Play_Function extends UI_PVP_Play_Variable {

	/**
	 * Steps each building bullet, but only while lastGameStatusPVPPlay is 87; at any other status
	 * the bullets stay frozen.
	 */
	public void run建筑子弹() {
		if (lastGameStatusPVPPlay == 87) {
			for (int i = 0; i < appearBuildingBullets.size(); i++) {
				AppearBuildingBullet bu = appearBuildingBullets.get(i);
				bu.run();
			}
		}
	}

	/**
	 * Takes the shortest turn from the attack point's angle to the target to its angle to the
	 * building, turns the result 180 and normalizes it with setRota.
	 */
	public float getRota_建筑到目标(int hashFullBuildingKey, int hashAttackHpStaKey, int targetShipKey) {
		// All three keys become map coordinates; the attack point is the shared vertex of both
		// angles.
		float[] buildingXY = Sta_Hegemony.setXY(hashFullBuildingKey);
		float[] hashAttackHpStaXY = Sta_Hegemony.setXY(hashAttackHpStaKey);
		float[] targetShip_BsXY = Sta_Hegemony.setXY(targetShipKey);
		float angel_A = GameMath.getAngel(hashAttackHpStaXY[0], hashAttackHpStaXY[1], targetShip_BsXY[0], targetShip_BsXY[1]);
		float angel_B = GameMath.getAngel(hashAttackHpStaXY[0], hashAttackHpStaXY[1], buildingXY[0], buildingXY[1]);
		return GameMath.setRota(GameMath.rotaCha(angel_A, angel_B) + 180);
	}

	// 获取目标到建筑的向量角度
	public float getRota_目标到建筑(int hashFullBuildingKey, int hashAttackHpStaKey, int targetShipKey) {
		// Adding 180 to the already flipped result points it the opposite way from getRota_建筑到目标,
		// so the two methods give directions half a turn apart.
		return GameMath.setRota(getRota_建筑到目标(hashFullBuildingKey, hashAttackHpStaKey, targetShipKey) + 180);
	}

	// 设置玩家战舰的修理完成时间
	public void setShipReapairFinishTime() {
		// Clearing first leaves only this settlement's entries; the first loop adds one entry per
		// qualifying slot, and the second loop only adjusts those entries.
		prt.repairTimes.clear();
		// One server time is shared by both loops, so every finish time is measured from the same
		// instant.
		long nowtime = GameMath.nowServerMilliisTime();
		for (int i = 0; i < savedata[0].shipSlotData.length; i++) {
			ShipSlot_Data data = savedata[0].shipSlotData[i];
			// Slots not placed in grid 0, empty slots (type 0 or less) and slots without a storage
			// index (negative) get no repair entry.
			if (!isEquipedInGrid(0, i))
				continue;
			if (data.getType() <= 0)
				continue;
			if (data.getShipArraylistID(StaticsVariables.savedata[0]) >= 0) {
				ShipRepairTime time = new ShipRepairTime();
				time.storageCardIndex = data.getShipArraylistID(StaticsVariables.savedata[0]);
				int id = AllShip_Def.getShipID(data.getType());
				// Starts from a full repair, with RepairTime in seconds scaled to milliseconds;
				// for example, RepairTime 120 at time T gives T + 120000.
				time.finishTime = PieceSynthesis_Def.datas[id].RepairTime * 1000 + nowtime;
				// A later finish time already snapshotted for this slot wins, so a new fight never
				// shortens a pending repair, and the result is never before now.
				if (time.finishTime <= snapShipFinishTime[i]) {
					time.finishTime = snapShipFinishTime[i];
				}
				if (time.finishTime <= nowtime) {
					time.finishTime = nowtime;
				}
				prt.repairTimes.add(time);
			}
		}
		// Ships still on the field with camp 1 replace the full-repair estimate with one scaled by
		// lost health; slots with no such ship keep the full estimate.
		ArrayList<AllShip> mPlaythrough = AllRole.getShips(1);
		for (int i = 0; i < mPlaythrough.size(); i++) {// 根据战场上战舰的损坏值更新修理完成时间
			AllShip role = mPlaythrough.get(i);
			if (role.camp == 1) {
				if (isEquipedInGrid(0, role.inSlotID)) {
					for (int index = 0; index < prt.repairTimes.size(); index++) {
						ShipRepairTime time = prt.repairTimes.get(index);
						// Entries are matched by the slot's storage index, not by their position
						// in the list.
						if (time.storageCardIndex == savedata[0].shipSlotData[role.inSlotID].getShipArraylistID(StaticsVariables.savedata[0])) {
							int id = AllShip_Def.getShipID(role.type_小);
							int reapairTime = PieceSynthesis_Def.datas[id].RepairTime * 1000;
							// For example, RepairTime 120 and hp_bili 0.25 give nowtime + 120000 ×
							// 0.75 = nowtime + 90000, which is then clamped as in the first loop.
							time.finishTime = (long) (nowtime + reapairTime * (1 - role.hp_bili));
							if (time.finishTime <= snapShipFinishTime[role.inSlotID]) {
								time.finishTime = snapShipFinishTime[role.inSlotID];
							}
							if (time.finishTime <= nowtime) {
								time.finishTime = nowtime;
							}
						}
					}
				}
			}
		}
	}

	// PVP模式完成战斗后，就发送成功
	public void pvpWin() {
		// State 1 sends the cheat report once and returns; state 2 means that report already went
		// out, so no settlement is sent.
		if (DefCheat.isPlayerCheat == 1) {
			cheatAndBack();
			return;
		} else if (DefCheat.isPlayerCheat == 2) {
			return;
		}
		// The flag is set before the request, so repeated calls in later frames send nothing, even
		// if this request fails.
		if (!isSendPvpSettle) {
			isSendPvpSettle = true;
			// Repair times must be rebuilt before the payload is built, because prt carries them
			// to the server.
			setShipReapairFinishTime();

			CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.S_PVP_RESULT_VIEW;
			// Payload order: session id, true for a win, the opponent's user id, then prt.
			Object[] objs = new Object[] { sessionView.getSessionId(), true, savedata[selNetEnemyIndex].userData.getUser_id(), prt };
			FrontEvent onEvent = new FrontEvent() {
				@Override
				public void handlerSucess(Object[] args, Message data) {

					// A second message goes out only after the settlement succeeds; its own
					// success adds to the daily PVP win count in the local save.
					CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
					Object[] objs = new Object[1];
					objs[0] = StaticsVariables.sessionView.getSessionId();
					FrontEvent onEvent = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] args, Message data) {
							TaskBiz.addDailyWinPVPNum(StaticsVariables.savedata[0]);
						}

						@Override
						public void handlerFail(Object[] args, Message data) {
						}
					};
					MessageManager.putClientMessage(new ClientMessage(type, 10080005, objs, onEvent));

					// The state switch and the reset of the finish timer and result flag do not
					// wait for the follow-up message.
					InterstellarCover.setST((byte) 66);
					UI_PVP_Play.setPvPStop(true);
					pvpFinishTime = 0;
					isPvpWinOrLose = 0;
					InterstellarMain.handler.countEvents("pvp_win");
					InterstellarMain.handler.finishLevel("21");
					// Only ranks of 30 or better broadcast, sending the player's nickname, the
					// opponent's nickname and the rank as text, in that order.
					if (StaticsVariables.savedata[0].userData.getPvpRank() <= 30) {// 排名30名以内的，就进行广播
						String name1 = StaticsVariables.savedata[0].userData.getUser_nick();
						String name2 = StaticsVariables.savedata[selNetEnemyIndex].userData.getUser_nick();
						String key = StaticsVariables.savedata[0].userData.getPvpRank() + "";
						ArrayList<String> datas = new ArrayList<String>();
						datas.add(name1);
						datas.add(name2);
						datas.add(key);
						StaticsFunction.sendBroadcast(1, datas);
					}

				}

				@Override
				public void handlerFail(Object[] args, Message data) {

				}
			};
			MessageManager.putClientMessage(new ClientMessage(type, 10010087, objs, onEvent));
		}
	}

	// PVP模式完成战斗后，就发送失败
	public void pvpLose() {
		if (DefCheat.isPlayerCheat == 1) {
			cheatAndBack();
			return;
		} else if (DefCheat.isPlayerCheat == 2) {
			return;
		}
		if (!isSendPvpSettle) {
			isSendPvpSettle = true;
			// While the teaching step is below 10000, this returns after setting isSendPvpSettle,
			// so no settlement is sent now or on later calls.
			if (savedata[0].teachData.getTeach_CoolPlay_step() < 10000) {
				return;
			}

			setShipReapairFinishTime();
			CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.S_PVP_RESULT_VIEW;
			// Same payload as pvpWin, but with false as the result.
			Object[] objs = new Object[] { sessionView.getSessionId(), false, savedata[selNetEnemyIndex].userData.getUser_id(), prt };
			FrontEvent onEvent = new FrontEvent() {
				@Override
				public void handlerSucess(Object[] args, Message data) {
					InterstellarCover.setST((byte) 67);
					UI_PVP_Play.setPvPStop(true);
					pvpFinishTime = 0;
					isPvpWinOrLose = 0;
					InterstellarMain.handler.countEvents("pvp_lose");
					InterstellarMain.handler.failLevel("21");
				}

				@Override
				public void handlerFail(Object[] args, Message data) {
				}
			};
			MessageManager.putClientMessage(new ClientMessage(type, 10010087, objs, onEvent));
		}
	}

	// PVP认输，发送失败结算
	public void pvp认输() {
		// Unlike pvpLose, this neither checks nor sets isSendPvpSettle and skips the teaching-step
		// check, so each call sends another settlement.
		if (DefCheat.isPlayerCheat == 1) {
			cheatAndBack();
			return;
		} else if (DefCheat.isPlayerCheat == 2) {
			return;
		}
		setShipReapairFinishTime();

		CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.S_PVP_RESULT_VIEW;
		Object[] objs = new Object[] { sessionView.getSessionId(), false, savedata[selNetEnemyIndex].userData.getUser_id(), prt };
		FrontEvent onEvent = new FrontEvent() {
			@Override
			public void handlerSucess(Object[] args, Message data) {
				// On success it only switches state and logs; it does not stop PVP or reset the
				// finish timer as pvpLose does.
				InterstellarCover.setST((byte) 67);
				InterstellarMain.handler.countEvents("pvp_lose");
				InterstellarMain.handler.failLevel("21");
			}

			@Override
			public void handlerFail(Object[] args, Message data) {
			}
		};
		MessageManager.putClientMessage(new ClientMessage(type, 10010087, objs, onEvent));
	}

	// 世界大战PVP完成战斗后，发送结算
	public void pvpFinish_WB(byte finishStatus, boolean is退一格) {
		if (DefCheat.isPlayerCheat == 1) {
			cheatAndBack();
			return;
		} else if (DefCheat.isPlayerCheat == 2) {
			return;
		}
		// Declared final so the callback can read the coordinates and finishStatus that were sent.
		final C_settleWBPVP c_settleWBPVP = new C_settleWBPVP();
		c_settleWBPVP.curServetDate = GameMath.nowServerMilliisTime();
		c_settleWBPVP.myTeamID = InterstellarCover.worldBattle_Map.curBattleTeam;
		// The handler turns these coordinates back into a key to find the enemy grid.
		c_settleWBPVP.enemyMapX = Sta_Hegemony.KeytoXY(enemyTeamKey_WB)[0];
		c_settleWBPVP.enemyMapY = Sta_Hegemony.KeytoXY(enemyTeamKey_WB)[1];
		// Each of the eight ratio pairs is clamped to its maximum, and the clamped value is
		// written back into the shared fields before being sent as an int.
		for (int i = 0; i < myWBBili.length; i++) {
			if (myWBBili[i].getValue() >= maxMyWBBili[i].getValue()) {
				myWBBili[i].setValue(maxMyWBBili[i].getValue());
			}
			if (enemyWBBili[i].getValue() >= maxEnemyWBBili[i].getValue()) {
				enemyWBBili[i].setValue(maxEnemyWBBili[i].getValue());
			}
			c_settleWBPVP.myBloodBili[i] = myWBBili[i].getIntValue();
			c_settleWBPVP.enemyBloodBili[i] = enemyWBBili[i].getIntValue();
		}
		c_settleWBPVP.finishStatus = finishStatus;
		c_settleWBPVP.is退一格 = is退一格;
		// The enemy health fraction is scaled by 1e9 so it can travel as an int; for example, 0.25
		// becomes 250000000.
		c_settleWBPVP.enemyTotalBloodBili = (int) (percentHPEnemy * 1.0E9F);

		BattleItem_WB.addAllWB_DropItem(c_settleWBPVP.dropItems_我捡到的战利品_敌人掉的, 3);
		BattleItem_WB.addAllWB_DropItem(c_settleWBPVP.dropItems_敌人捡到的战利品_我掉的, 1);
		// Damage is the enemy health lost below maxEnemyDropWBBoxHP, over allEnemyMaxHP, times the
		// enemy team's combat value; for example, (10000 − 4000) / 20000 × 50000 = 15000.
		int damage = (int) ((float) (InterstellarCover.pvp_play.maxEnemyDropWBBoxHP - InterstellarCover.pvp_play.allEnemyCurHP) / InterstellarCover.pvp_play.allEnemyMaxHP
				* savedata[selNetEnemyIndex].allTeamData[enemyTeamID_WB].getCombat(savedata[selNetEnemyIndex]));
		// A negative result, which happens when current health exceeds the box value, becomes 0.
		damage = (damage <= 0) ? 0 : damage;
		// Experience is sqrt(damage) plus 30, or plus 10 when finishStatus is 1, capped at 200;
		// with damage 15000 that gives 122 + 30 = 152 or 132.
		c_settleWBPVP.exp = (int) Math.sqrt((double) damage) + 30;
		if (finishStatus == 1) {
			c_settleWBPVP.exp = (int) Math.sqrt((double) damage) + 10;
		}
		c_settleWBPVP.exp = (c_settleWBPVP.exp >= 200) ? 200 : c_settleWBPVP.exp;
		// In test builds, cheat option 6 multiplies experience by 100 after the cap, so it can
		// exceed 200.
		if (FCStatics.isTest && cheatOptions[6]) {
			c_settleWBPVP.exp = c_settleWBPVP.exp * 100;
		}

		CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.S_SettleWBPVP;
		Object[] objs = new Object[] { sessionView.getSessionId(), c_settleWBPVP };
		FrontEvent onEvent = new FrontEvent() {
			@Override
			public void handlerSucess(Object[] args, Message data) {
				StaticsVariables.wbPvpResult = (S_SettleWBPVP) data.getBody();
				int cell_key = Sta_Hegemony.XYtoKey(c_settleWBPVP.enemyMapX, c_settleWBPVP.enemyMapY);
				// On a win, the explosion is built from the old cell's flag ship type and side,
				// which must be read before setMapCell overwrites the cell.
				if (Sta_Hegemony.isGridExist(cell_key, UI_WorldBattle_Map.allHGrids) && StaticsVariables.wbPvpResult.item.enemyCell != null) {// 对方基地存在没有被攻陷
					HegemonyGrid grid = UI_WorldBattle_Map.allHGrids.get(cell_key);
					if (finishStatus == 0) {// 如果我方胜利
						if (grid.getMapCell().data != null && grid.getMapCell().data.flagShipType >= 0) {
							WBShipBoom boom = new WBShipBoom(cell_key, grid.getMapCell().data.flagShipType, Sta_Hegemony
									.getRota(grid.getMapCell().data.curPlayerSide));
							StaticsVariables_Arraylist.wbShipBooms.add(boom);
						}
					}
					UI_WorldBattle_Map.allHGrids.get(cell_key).setMapCell(StaticsVariables.wbPvpResult.item.enemyCell);
				}
				if (StaticsVariables.wbPvpResult.item.myCell != null) {
					// The player's own cell is found by the coordinates in the reply, not the
					// coordinates that were sent.
					int key = Sta_Hegemony.XYtoKey(StaticsVariables.wbPvpResult.item.myCell.getX(), StaticsVariables.wbPvpResult.item.myCell.getY());
					if (Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)) {
						UI_WorldBattle_Map.allHGrids.get(key).setMapCell(StaticsVariables.wbPvpResult.item.myCell);
					}
				}
				HegemonySprite sprite = null;
				// A negative battle team means no sprite, so no loss explosion is queued.
				if (InterstellarCover.worldBattle_Map.curBattleTeam >= 0) {
					sprite = UI_WorldBattle_Map.hSprites[InterstellarCover.worldBattle_Map.curBattleTeam];
				}
				if (sprite != null && is失败全灭) {
					WBShipBoom boom = new WBShipBoom(sprite.key, sprite.shipType, sprite.rota);
					StaticsVariables_Arraylist.wbShipBooms.add(boom);
				}

				// The local save is settled only after the grid cells change, and sprite info is
				// then rebuilt from that save.
				MapBiz.settleWBPVP(StaticsVariables.savedata[0], c_settleWBPVP, StaticsVariables.wbPvpResult);
				InterstellarCover.worldBattle_Map.initAllSpriteInfo(StaticsVariables.savedata[0]);
				// finishStatus 0 and 1 pick different states; any other value leaves the state
				// unchanged.
				switch (c_settleWBPVP.finishStatus) {
				case 0:
					InterstellarCover.setST((byte) 91);
					break;
				case 1:
					InterstellarCover.setST((byte) 92);
					break;
				}
			}

			@Override
			public void handlerFail(Object[] args, Message data) {
			}
		};
		MessageManager.putClientMessage(new ClientMessage(type, 10160019, objs, onEvent));
	}

	public void cheatAndBack() {
		// The flag moves to 2 before sending, so the report goes out at most once; the request has
		// no callback, so its result is ignored.
		if (DefCheat.isPlayerCheat == 1) {
			DefCheat.isPlayerCheat = 2;// 代表作弊结束
			CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.INT;
			Object[] objs = new Object[] { sessionView.getSessionId() };
			MessageManager.putClientMessage(new ClientMessage(type, 10010191, objs, null));
		}
	}
}
