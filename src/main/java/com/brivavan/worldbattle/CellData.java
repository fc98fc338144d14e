/*
 * The occupant of a map cell: its ship list, guild name and icon, the occupying player's side,
 * team, id and nick, the flagship type and the combined health total. Each field has a plain
 * getter and setter.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class CellData extends SerializableBean{

	/**
	 * Created with capacity 0, so an empty cell allocates no backing slots until ships are added.
	 */
	public ArrayList<CellShip> cellShips = new ArrayList<CellShip>(0);
	public String curGuildName;
	public int curGuildIcon;
	/**已考虑经验。用于显示综合*/
	public int curAllTeamCombat;
	/**
	 * The side, team id and player id of the current occupant. Together they identify whose team
	 * holds the cell.
	 */
	public byte curPlayerSide;
	public byte curPlayerTeamID;
	public long curPlayerId;
	/**
	 * Starts as an empty string rather than null, so display code can use it without a null check.
	 */
	public String curPlayerNick = "";
	
	/**当前正出击的旗舰aircraftCardID*/
	public int flagShipType = -1;
	/**8个格子的总血量,需客户端计算堵塞，服务器算总能源消失。
	 * (1j之前不用传BP，防住入侵，主要算能源剩余用)
	 * */
	public int totalBloodBili = 1000000000;
	
	public int getTotalBloodBili() {
		return totalBloodBili;
	}
	public void setTotalBloodBili(int totalBloodBili) {
		this.totalBloodBili = totalBloodBili;
	}
	public int getFlagShipType() {
		return flagShipType;
	}
	public void setFlagShipType(int flagShipType) {
		this.flagShipType = flagShipType;
	}
	public ArrayList<CellShip> getCellShips() {
		return cellShips;
	}
	public void setCellShips(ArrayList<CellShip> cellShips) {
		this.cellShips = cellShips;
	}
	public int getCurAllTeamCombat() {
		return curAllTeamCombat;
	}
	public void setCurAllTeamCombat(int curAllTeamCombat) {
		this.curAllTeamCombat = curAllTeamCombat;
	}
	public String getCurGuildName() {
		return curGuildName;
	}
	public void setCurGuildName(String curGuildName) {
		this.curGuildName = curGuildName;
	}
	public int getCurGuildIcon() {
		return curGuildIcon;
	}
	public void setCurGuildIcon(int curGuildIcon) {
		this.curGuildIcon = curGuildIcon;
	}
	public byte getCurPlayerSide() {
		return curPlayerSide;
	}
	public void setCurPlayerSide(byte curPlayerSide) {
		this.curPlayerSide = curPlayerSide;
	}
	public byte getCurPlayerTeamID() {
		return curPlayerTeamID;
	}
	public void setCurPlayerTeamID(byte curPlayerTeamID) {
		this.curPlayerTeamID = curPlayerTeamID;
	}
	public long getCurPlayerId() {
		return curPlayerId;
	}
	public void setCurPlayerId(long curPlayerId) {
		this.curPlayerId = curPlayerId;
	}
	public String getCurPlayerNick() {
		return curPlayerNick;
	}
	public void setCurPlayerNick(String curPlayerNick) {
		this.curPlayerNick = curPlayerNick;
	}
}
