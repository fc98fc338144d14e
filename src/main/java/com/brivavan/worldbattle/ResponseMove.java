/*
 * Describes the outcome of a move: start and end cells, cells to build team info for, energy, a
 * state code, a side, an enemy cell and action figures. S_ResponseMove writes it as one JSON
 * string.
 */
package com.brivavan.worldbattle;

import java.util.ArrayList;

public class ResponseMove {
	/**
	 * startCell, endCell and enemyCell all start as MapCell(0,0) instead of null, so they are
	 * non-null unless a setter assigns null.
	 */
	public MapCell startCell = new MapCell(0,0);// 移动之前所在的格子
	public MapCell endCell= new MapCell(0,0);// 移动之后所在的格子
	/**
	 * Starts empty; setCells replaces the list object rather than copying into it.
	 */
	public ArrayList<MapCell> cells = new ArrayList<MapCell>();// 要生成队伍信息的格子
	public int energy;// 战斗中则为当前x 让自己的队伍hp > 0 正好攻击敌方队伍则无此项
	public byte moveState;// 移动结果 见@MoveToGridState
	public byte teamSide;// mapCell 为null的情况，1为我方 2为敌方
	public MapCell enemyCell = new MapCell(0, 0); //战斗中移动后的敌方格子
	/**
	 * actionLastSettleTime and actionValue have no accessors and are reached as public fields, the
	 * same two values S_GetActionInfo carries.
	 */
	public long actionLastSettleTime;
	public int actionValue; 

	public MapCell getStartCell() {
		return startCell;
	}

	public void setStartCell(MapCell startCell) {
		this.startCell = startCell;
	}

	public MapCell getEndCell() {
		return endCell;
	}

	public void setEndCell(MapCell endCell) {
		this.endCell = endCell;
	}

	public ArrayList<MapCell> getCells() {
		return cells;
	}

	public void setCells(ArrayList<MapCell> cells) {
		this.cells = cells;
	}

	public byte getMoveState() {
		return moveState;
	}

	public void setMoveState(byte moveState) {
		this.moveState = moveState;
	}

	public byte getTeamSide() {
		return teamSide;
	}

	public void setTeamSide(byte teamSide) {
		this.teamSide = teamSide;
	}

	public MapCell getEnemyCell() {
		return enemyCell;
	}

	public void setEnemyCell(MapCell enemyCell) {
		this.enemyCell = enemyCell;
	}

}
