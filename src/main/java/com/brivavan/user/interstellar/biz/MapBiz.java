/*
 * Handles world-map team logistics for one save. It prices and pays for ship repair, where HP is a
 * ratio scaled so 1000000000 means full. It copies HP between a team's storage cards and the ships
 * of a map cell, and it updates team map state for entering and leaving cells, deploying,
 * recalling and moving. Every ship lookup goes from a team's teamShips entry through its slotID
 * into shipSlotData, then via getShipArraylistID into storeCardsData. Negative slots and
 * out-of-range card indices are skipped. Entering a cell copies card HP into the cell, and leaving
 * or recalling copies it back before the cell data is cleared.
 */
package com.brivavan.user.interstellar.biz;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.user.interstellar.data.AllTeam_Data;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.data.StorageCard_Data;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.PieceSynthesis_Def;
import com.brivavan.worldbattle.C_CellOut;
import com.brivavan.worldbattle.C_InitCombatTeam;
import com.brivavan.worldbattle.C_RequestCellIn;
import com.brivavan.worldbattle.CellData;
import com.brivavan.worldbattle.CellShip;
import com.brivavan.worldbattle.CombatTeam_Data;
import com.brivavan.worldbattle.Coordinate;
import com.brivavan.worldbattle.MapCell;
import com.brivavan.worldbattle.ResponseCellIn;
import com.brivavan.worldbattle.ResponseMove;
import com.brivavan.worldbattle.S_MapCellOut;
import com.brivavan.worldbattle.S_Use_build;

import java.util.ArrayList;
import java.util.HashMap;

public class MapBiz extends MapBiz_C {
	
	/**
	 * 获取所有星舰 维修 所需金属数量
	 * @param save
	 * @param slotIds
	 * @param currTime
	 * @return
	 */
	public static int getRepairShipValue(SaveData save, ArrayList<Byte> slotIds, long currTime) {
		// setSlotShipsBili runs for every listed slot, including negative ones, before any cost is
		// summed.
		for (byte slotId : slotIds) {
			setSlotShipsBili(save, slotId, currTime);
		}
		int value = 0;
		for (byte slotId : slotIds) {
			if (slotId < 0) {
				continue;
			}
			int shipId = save.shipSlotData[slotId].getShipArraylistID(save);
			if (shipId < 0 || shipId >= save.storeCardsData.size() || save.storeCardsData == null || save.storeCardsData.size() <= 0) {
				continue;
			}
			StorageCard_Data data = save.storeCardsData.get(shipId);
			int shipTypeId = PieceSynthesis_Def.getShipID(data.type);
			// The stored ratio is scaled by 1e9. If MetalRepair is 200 and lastWBRepairBili is
			// 250000000, the ratio is 0.25 and this ship costs ceil(200 × 0.75) = 150. A negative
			// ratio is treated as 0, which charges the full cost.
			float hpBili = data.lastWBRepairBili / 1000000000f;
			if (hpBili <= 0) {
				hpBili = 0;
			}
			// Rounding up happens per ship, so each damaged ship costs at least a whole unit.
			value += MathUtils.ceil(PieceSynthesis_Def.datas[shipTypeId].MetalRepair * (1 - hpBili ));
		}
		return value;
	}
	
	/**
	 * 维修所有星舰
	 * @param save
	 * @param slotIds
	 * @param currTime
	 * @return
	 */
	public static boolean repairShips(SaveData save, ArrayList<Byte> slotIds, long currTime) {
		// Repair is all or nothing: if metal is short, nothing is deducted and no slot changes.
		int value = getRepairShipValue(save, slotIds, currTime);
		if (value > save.userData.commonUser.metal) {
			return false;
		}
		save.userData.commonUser.metal -= value;
		for (byte slotId : slotIds) {
			recoverWBbili(save, slotId, currTime);
		}
		return true;
	}
	
	/**
	 * 获取队伍中所选星舰维修所需金属数量
	 * @param save
	 * @param teamId
	 * @param shipIds
	 * @return
	 */
	public static int getRepairShipValue(SaveData save, byte teamId, ArrayList<Integer> shipIds) {
		// Uses the local clock, unlike the slot version, which takes currTime from the caller.
		sentOrRecallTeamSetTeamAllShipsBili(save, teamId, System.currentTimeMillis());
		int value = 0;
		for (int idx = 0; idx < save.allTeamData[teamId].teamShips.length; idx++) {
			byte slotId = save.allTeamData[teamId].teamShips[idx].slotID;
			if (slotId < 0) {
				continue;
			}
			int shipId = save.shipSlotData[slotId].getShipArraylistID(save);
			// shipIds holds positions in teamShips, not card indices, so only ships at the listed
			// team positions are priced.
			if (shipId < 0 || shipId >= save.storeCardsData.size() || save.storeCardsData == null || save.storeCardsData.size() <= 0
					|| !shipIds.contains(idx)) {
				continue;
			}
			StorageCard_Data data = save.storeCardsData.get(shipId);
			int shipTypeId = PieceSynthesis_Def.getShipID(data.type);
			float hpBili = data.lastWBRepairBili / 1000000000f;
			if (hpBili <= 0) {
				hpBili = 0;
			}
			value += MathUtils.ceil(PieceSynthesis_Def.datas[shipTypeId].MetalRepair * (1 - hpBili ));
		}
		return value;
	}
	
	/**
	 * 修理单条或多条 战舰
	 * @param save
	 * @param teamId
	 * @param shipIndexs
	 */
	public static void repairTeamShips(SaveData save, byte teamId, ArrayList<Integer> shipIndexs) {
		// Each index is used directly on teamShips, so it must be within that array's bounds.
		for (int i : shipIndexs) {
			byte slotId = save.allTeamData[teamId].teamShips[i].slotID;
			if (slotId < 0) {
				continue;
			}
			int shipId = save.shipSlotData[slotId].getShipArraylistID(save);
			if (shipId < 0 || shipId >= save.storeCardsData.size() || save.storeCardsData == null || save.storeCardsData.size() <= 0) {
				continue;
			}
			StorageCard_Data data = save.storeCardsData.get(shipId);
			// Sets the card to full HP without charging anything; payment is handled by the
			// four-argument overload.
			data.lastWBRepairBili = 1000000000;
		}
	}
	
	public static void repairTeamShips(CellData data, ArrayList<Integer> shipIndexs) {
		for (CellShip ship : data.cellShips) {
			if (shipIndexs.contains(ship.teamShipIndex)) {
				// Only cell ships whose teamShipIndex is listed are restored, then the cell's
				// total is recomputed so it matches.
				ship.curHpBili = 1000000000;
			}
		}
		data.totalBloodBili = getTotalBloodBili(data);
	}
	
	public static void repairTeamShips(SaveData save, byte teamId, ArrayList<Integer> shipIndexs, CellData data) {
		// Charges first and returns silently if metal is short. Otherwise it restores both the
		// storage cards and, when a cell is given, the cell copy, so both agree.
		int value = getRepairShipValue(save, teamId, shipIndexs);
		if (value > save.userData.commonUser.metal) {
			return;
		}
		save.userData.commonUser.metal -= value;
		repairTeamShips(save, teamId, shipIndexs);
		if (data != null) {
			repairTeamShips(data, shipIndexs);
		}
	}
	
	public static int getTotalBloodBili(CellData data) {
		int morBili = 0;
		int max = 0;
		for (CellShip ship : data.cellShips) {
			max += ship.maxShipHp;
			// Each ship's HP is weighted by its max HP. For a 1000-HP ship at full and a 3000-HP
			// ship at 500000000, that gives 2500 of 4000, so 625000000 is returned. With no ships
			// the NaN result converts to 0.
			morBili += (int)(ship.curHpBili * 1.0 / 1000000000 * ship.maxShipHp);
		}
		return (int)(morBili * 1.0 / max * 1000000000);
	}
	
	/**
	 * 返回星舰维修百比
	 * @param useValue
	 * @param maxHp
	 * @param bili
	 * @return
	 */
	public static int getBuildUseHpBili(int useValue, int maxHp, float bili) {
		// The ratio bili is added to the gained fraction and then scaled. With useValue 200, maxHp
		// 1000 and bili 0.1 the result is 300000000.
		return (int) ((bili + useValue * 1.0 / maxHp) * 1000000000);
	}
	
	public static void addTeamHpBili(SaveData save, S_Use_build packet, int energy, float lastWBRepairSpeed) {
		for (Byte b : packet.updateTeamIds) {
			byte idx = b.byteValue();
			AllTeam_Data team = save.allTeamData[idx];
			for (int shipId = 0; shipId < team.teamShips.length; shipId++) {
				byte slotId = team.teamShips[shipId].slotID;
				if (slotId < 0) {
					continue;
				}
				int arrayId = save.shipSlotData[slotId].getShipArraylistID(save);
				if (arrayId < 0 || arrayId >= save.storeCardsData.size() || save.storeCardsData.size() < 0) {
					continue;
				}
				StorageCard_Data data = save.storeCardsData.get(arrayId);
				// Each ship of every listed team gains energy relative to its slot's HP plus
				// lastWBRepairSpeed, capped at full.
				data.lastWBRepairBili += getBuildUseHpBili(energy, save.shipSlotData[slotId].HP, lastWBRepairSpeed);
				if (data.lastWBRepairBili > 1000000000) {
					data.lastWBRepairBili = 1000000000;
				}
			}
		}
	}
	
	public static void getAllTeamMapCellInfo(SaveData save) {
	}
	
	public static void teamHpToCell(SaveData save, int teamId, MapCell cell) {
		// Builds a new list that replaces the cell's ships, so ships skipped here are missing from
		// the cell. teamShipIndex records the team position so cellHpToTeam can match them back.
		ArrayList<CellShip> ships = new ArrayList<>();
		long now = System.currentTimeMillis();
		for (int idx = 0; idx < save.allTeamData[teamId].teamShips.length; idx++) {
	    	byte slotId = save.allTeamData[teamId].teamShips[idx].slotID;
	    	if (slotId < 0) {
	    		continue;
	    	}
	    	int arrayId = save.shipSlotData[slotId].getShipArraylistID(save);
	    	if (arrayId < 0 || arrayId >= save.storeCardsData.size() || save.storeCardsData.size() < 0) {
	    		continue;
	    	}
	    	StorageCard_Data data = save.storeCardsData.get(arrayId);
	    	CellShip ship = new CellShip();
	    	ship.curHpBili = data.lastWBRepairBili;
	    	ship.lastSettleTime = now;
	    	ship.maxShipHp = save.shipSlotData[slotId].HP;
	    	ship.shipUpgradeIndex = AllShip_Def.getShipID(data.type);
	    	ship.teamShipIndex = idx;
	    	ships.add(ship);
	    }
		cell.data.cellShips = ships;
		cell.data.curAllTeamCombat = save.allTeamData[teamId].getCombat(save);
	}
	
	public static void cellHpToTeam(SaveData save, int teamId, MapCell cell) {
		// Ships are keyed by team position; if two share a position, the later one wins.
		HashMap<Integer, CellShip> map = new HashMap<Integer, CellShip>(cell.data.cellShips.size());
		for (CellShip ship : cell.data.cellShips) {
			map.put(ship.teamShipIndex, ship);
		}
		for (int idx = 0; idx < save.allTeamData[teamId].teamShips.length; idx++) {
			CellShip ship = map.get(idx);
			if (ship == null) {
				continue;
			}
	    	byte slotId = save.allTeamData[teamId].teamShips[idx].slotID;
	    	if (slotId < 0) {
	    		continue;
	    	}
	    	int arrayId = save.shipSlotData[slotId].getShipArraylistID(save);
	    	if (arrayId < 0 || arrayId >= save.storeCardsData.size() || save.storeCardsData.size() < 0) {
	    		continue;
	    	}
	    	StorageCard_Data data = save.storeCardsData.get(arrayId);
	    	// Both the HP ratio and the cell's settle time are copied back onto the card.
	    	data.lastWBRepairBili = ship.curHpBili;
	    	data.lastWBRepairDate = ship.lastSettleTime;
	    }
	}
	
	public static void getMapCellInfo(SaveData save) {
		
	}
	
	public static void requestInCell(SaveData save, C_RequestCellIn packet, ResponseCellIn in) {
		// When the response teamState is 0, the save is left untouched.
		if (in.teamState == 0) {
			return;
		}
		CombatTeam_Data data = save.allTeamData[packet.teamId].combatTeamData;
		
		data.map_color = in.mapCell.color;
		data.map_side = (byte)packet.side;
		data.teamState = (byte)in.teamState;
		
		// Runs before teamHpToCell, so the cell receives card values as that call leaves them.
		sentOrRecallTeamSetTeamAllShipsBili(save, (byte)packet.teamId, System.currentTimeMillis());
		teamHpToCell(save, packet.teamId, in.mapCell);
	}
	
	public static void cellOut(SaveData save, C_CellOut packet, S_MapCellOut out) {
		save.allTeamData[packet.teamId].combatTeamData.teamState = 0;
		// HP must be copied back before cell.data is cleared, because cellHpToTeam reads
		// cell.data.cellShips.
		cellHpToTeam(save, packet.teamId, out.item.cell);
		out.item.cell.data = null;
	}
	
	public static void initCombatTeam(SaveData save, C_InitCombatTeam packet, int x, int y, byte type) {
		// Uses the packet's server time rather than the local clock.
		sentOrRecallTeamSetTeamAllShipsBili(save, packet.teamId, packet.curServerDate);
		save.allTeamData[packet.teamId].combatTeamData.map_color = type;
		save.allTeamData[packet.teamId].combatTeamData.map_x = x;
		save.allTeamData[packet.teamId].combatTeamData.map_y = y;
		save.allTeamData[packet.teamId].combatTeamData.map_teamId = packet.teamId;
		// editStatus 1 with lastWBRepairSpeed 0 while deployed; recall sets the opposite pair, 0
		// and 1.
		save.allTeamData[packet.teamId].editStatus = 1;
		save.allTeamData[packet.teamId].lastWBRepairSpeed = 0;
	}
	
	public static void recallCombatTeam(SaveData save, C_InitCombatTeam packet, MapCell cell) {
		// 格子状态 2 且为本玩家本队伍占据时，释放格子(状态 1)
		if (cell != null && cell.state == 2                    && 
				cell.data.curPlayerId == save.userData.getUser_id() && 
				cell.data.curPlayerTeamID == packet.teamId          ) {
			cell.state = 1;
			cellHpToTeam(save, packet.teamId, cell);
			cell.data = null;
		}
		// The team is recalled even when the cell was not released.
		recallCombatTeam(save, packet.teamId, packet.curServerDate);
	}
	
	public static void recallCombatTeam(SaveData save, byte teamId, long currTime) {
		sentOrRecallTeamSetTeamAllShipsBili(save, teamId, currTime);
		save.allTeamData[teamId].combatTeamData.map_x = 0;
		save.allTeamData[teamId].combatTeamData.map_y = 0;
		save.allTeamData[teamId].combatTeamData.teamState = 0;
		save.allTeamData[teamId].editStatus = 0;
		save.allTeamData[teamId].lastWBRepairSpeed = 1;
	}
	
	public static void afterBattleResetCombatTeam(SaveData save, byte teamId, int[] shipBilis, long currTime) {
		afterBattleSetTeamAllShipsBili(save, teamId, shipBilis, currTime);
	}
	
	public static void requestMove(SaveData save, int teamId, ResponseMove move) {
		CombatTeam_Data data = save.allTeamData[teamId].combatTeamData;
		// Position and side come from the move's end cell. Action value, energy and settle time
		// are overwritten with the response's values, not added.
		data.map_x = move.getEndCell().x;
		data.map_y = move.getEndCell().y;
		data.map_color = move.getEndCell().color;
		data.map_side = move.teamSide;
		
		save.userData.actionValue = move.actionValue;
		save.userData.commonUser.energy = move.energy;
		save.userData.actionLastSettleTime = move.actionLastSettleTime;
		
		// 维度统计 每日看到的敌人星球
		for (MapCell cell : move.cells) {
			// Each visible planet owned by a different guild is reported once per move, with its
			// coordinates.
			if (cell.plantData != null && cell.plantData.ownerGuildId != save.userData.guildId) {
				TaskBiz.addDailyMapSeeEnemyPlanetNum(save, 0, cell.x, cell.y);
			}
		}
	}
	
	/**
	 * 购买行动力
	 * @param save
	 * @return
	 */
	public static boolean buyActionValue(SaveData save) {
		// Locking save.userData makes the check and the deduction one step for threads locking the
		// same object: 10 crystals buy 300 action value.
		synchronized (save.userData) {
			if (save.userData.commonUser.crystal >= 10) {
				save.userData.commonUser.crystal -= 10;
				save.userData.actionValue += 300;
				return true;
			}
			return false;
		}
	}
	
	/**
	 * 发兵
	 * @param save
	 * @param teamId
	 * @param target
	 */
	public static void sendTeam(SaveData save, byte teamId, Coordinate target) {
		// Costs 10 energy; with less energy the call does nothing and reports nothing.
		if (save.userData.commonUser.energy >= 10) {
			save.allTeamData[teamId].editStatus = 1;
			save.allTeamData[teamId].combatTeamData.map_x = target.x;
			save.allTeamData[teamId].combatTeamData.map_y = target.y;
			save.allTeamData[teamId].combatTeamData.teamState = 0;
			save.userData.commonUser.energy -= 10;
		}
	}
	
}
