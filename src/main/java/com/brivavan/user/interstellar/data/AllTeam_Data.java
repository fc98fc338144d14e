/*
 * Holds a fleet of eight ship entries, each pointing at a ship slot by index and placed on a grid
 * cell. It adds, moves and removes entries, and it sums captain and combat values by looking up
 * each slotID in saveData.shipSlotData.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.worldbattle.CombatTeam_Data;

public class AllTeam_Data extends SerializableBean {
	public teamShip_Data[] teamShips;
	public CombatTeam_Data combatTeamData;
	public byte flagSlotID = -1;

	public byte editStatus = 0;

	/** 上一次战场 维修速度 */
	public float lastWBRepairSpeed = 1;

	public AllTeam_Data() {
		combatTeamData = new CombatTeam_Data();
		// The fleet has a fixed size of eight; adding an entry never grows the array.
		teamShips = new teamShip_Data[8];// 8搜战舰
		for (int i = 0; i < teamShips.length; i++) {
			teamShips[i] = new teamShip_Data();
		}
	}

	/**
	 * If the slot is already in the fleet, only its grid cell moves. Otherwise the first entry
	 * with a negative slotID takes it, and when no entry is free the call does nothing.
	 */
	public void addGridShips(byte slotID, short grid) {
		for (int i = 0; i < teamShips.length; i++) {
			if (teamShips[i].slotID == slotID) {
				teamShips[i].gridIndex = grid;
				return;
			}
		}
		for (int i = 0; i < teamShips.length; i++) {
			if (teamShips[i].slotID < 0) {
				teamShips[i].slotID = slotID;
				teamShips[i].gridIndex = grid;
				return;
			}
		}
	}

	/**
	 * The entry is cleared by setting both fields to -1, which frees it for addGridShips.
	 */
	public void subGridShips(byte slotID) {
		for (int i = 0; i < teamShips.length; i++) {
			if (teamShips[i].slotID == slotID) {
				teamShips[i].slotID = -1;
				teamShips[i].gridIndex = -1;
				return;
			}
		}
	}

	public int getCaptain(SaveData saveData) {
		int captain = 0;
		for (int i = 0; i < teamShips.length; i++) {
			// Only entries with slotID >= 0 count; slotID indexes saveData.shipSlotData directly.
			if (teamShips[i].slotID >= 0) captain += saveData.shipSlotData[teamShips[i].slotID].getCaptain();
		}
		return captain;
	}

	public int getCombat(SaveData saveData) {
		int combat = 0;
		for (int i = 0; i < teamShips.length; i++) {
			if (teamShips[i].slotID >= 0) combat += saveData.shipSlotData[teamShips[i].slotID].getCombat();
		}
		return combat;
	}

	public int getShipNum() {
		int num = 0;
		for (int i = 0; i < teamShips.length; i++) {
			if (teamShips[i].slotID >= 0) num++;
		}
		return num;
	}

	public int getFlagShipType(SaveData saveData) {
		// A negative flagSlotID means there is no flagship and gives -1.
		if (flagSlotID >= 0) return saveData.shipSlotData[flagSlotID].getType();
		return -1;
	}

	public boolean isExistShipSlot(byte slotID) {
		for (int i = 0; i < teamShips.length; i++) {
			if (teamShips[i].slotID == slotID) return true;
		}
		return false;
	}

	public String getStrStatus() {
		// Status 0 and status 1 map to localized labels; any other value gives an empty string.
		switch (editStatus) {
		case 0:
			return StaticsVariables.curLan.kebianji;

		case 1:
			return StaticsVariables.curLan.chuzhengzhong;
		}
		return "";
	}
}
