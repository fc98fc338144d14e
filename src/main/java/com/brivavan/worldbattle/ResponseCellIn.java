/*
 * Pairs the map cell a team entered with a team state code; S_ResponseCellIn sends it as JSON.
 */
package com.brivavan.worldbattle;

public class ResponseCellIn {
	/**
	 * Null until set, unlike the cell fields of ResponseMove, so readers must handle a missing
	 * cell.
	 */
	public MapCell mapCell = null;// 格子
	public int teamState;// 组队状态，见@TeamState
	
	public MapCell getMapCell() {
		return mapCell;
	}
	public void setMapCell(MapCell mapCell) {
		this.mapCell = mapCell;
	}
	public int getTeamState() {
		return teamState;
	}
	public void setTeamState(int teamState) {
		this.teamState = teamState;
	}
}
