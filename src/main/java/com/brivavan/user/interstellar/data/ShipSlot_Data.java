/*
 * One ship slot: unlock and flagship state, combat stats, the held ship's type and random card ID,
 * and three part arrays of 1, 35 and 15 entries. init resets everything except ID and isInGrids.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

public class ShipSlot_Data extends SerializableBean{

	public int type;
	public int ID;
	public int ranID;
	public boolean isUnlock;
	public int level;
	public boolean isFlag;
	public int combat;
	public int captain;
	public int HP;
	public int avgAtkDis;

	public boolean isInGrids;

	public int cannons[] = new int[1];
	public int weapons[] = new int[35];
	public int engines[] = new int[15];

	public ShipSlot_Data() {
		init();
	}

	public void init() {
		isUnlock = false;
		// type -1 and part value -1 are the empty markers; StorageCard_Data.getShowCardNum
		// compares card types against these fields.
		type = -1;
		level = 0;

		isFlag = false;
		combat = 0;
		captain = 0;
		HP = 0;
		avgAtkDis = 0;

		for (int i = 0; i < cannons.length; i++) {
			cannons[i] = -1;
		}
		for (int i = 0; i < weapons.length; i++) {
			weapons[i] = -1;
		}
		for (int i = 0; i < engines.length; i++) {
			engines[i] = -1;
		}
		ranID = 0;
	}

	public int getID() {
		return ID;
	}

	public boolean isUnlock() {
		return isUnlock;
	}

	public int getType() {
		return type;
	}

	public int getLevel() {
		return level;
	}

	public boolean isFlag() {
		return isFlag;
	}

	public int getCombat() {
		return combat;
	}

	public int getCaptain() {
		return captain;
	}

	public int getHP() {
		return HP;
	}

	public int getAvgAtkDis() {
		return avgAtkDis;
	}

	public int[] getCannons() {
		return cannons;
	}

	public int[] getWeapons() {
		return weapons;
	}

	public int[] getEngines() {
		return engines;
	}

	public int getRanID() {
		return ranID;
	}

	/**
	 * Linear search of save.storeCardsData for the card whose random ID matches this slot's. It
	 * returns the first matching index, or -1 when nothing matches or the list is empty. For
	 * example, cards with random IDs [5, 8, 8] and ranID 8 give 1.
	 */
	public int getShipArraylistID(SaveData save) {
		int arrIndex = -1;
		for (int i = 0; i < save.storeCardsData.size(); i++) {
			if (save.storeCardsData.get(i).getRanID() == getRanID()) {
				arrIndex = i;
				break;
			}
		}
		return arrIndex;
	}

	public boolean isInGrids() {
		return isInGrids;
	}

}
