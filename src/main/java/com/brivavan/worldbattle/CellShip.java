/*
 * One ship in a cell's team: its slot index, maximum hp, current health ratio, last settle time
 * and experience-based upgrade index.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class CellShip extends SerializableBean{
	/**0~7旗舰，之间*/
	public int teamShipIndex = -1;
	public int maxShipHp;
	public int curHpBili;
	/**
	 * Set to the wall-clock time when the object is constructed. A deserialised copy keeps this
	 * value unless the field is overwritten.
	 */
	public long lastSettleTime = System.currentTimeMillis();
	/**船累起飞经验，用于算各方血条，伤势等*/
	public int shipUpgradeIndex;

	public int getMaxShipHp() {
		return maxShipHp;
	}

	public void setMaxShipHp(int maxShipHp) {
		this.maxShipHp = maxShipHp;
	}

	public int getCurHpBili() {
		return curHpBili;
	}

	/**
	 * Stores the value in curHpBili despite the parameter being named curHp.
	 */
	public void setCurHpBili(int curHp) {
		this.curHpBili = curHp;
	}

	public long getLastSettleTime() {
		return lastSettleTime;
	}

	public void setLastSettleTime(long lastSettleTime) {
		this.lastSettleTime = lastSettleTime;
	}

	public int getShipUpgradeIndex() {
		return shipUpgradeIndex;
	}

	public void setShipUpgradeIndex(int shipUpgradeIndex) {
		this.shipUpgradeIndex = shipUpgradeIndex;
	}

	public int getTeamShipIndex() {
		return teamShipIndex;
	}

	public void setTeamShipIndex(int buildingShipsGrp0Index) {
		this.teamShipIndex = buildingShipsGrp0Index;
	}
}
