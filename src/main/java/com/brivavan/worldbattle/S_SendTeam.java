/*
 * Carries a target cell, a source cell and a list of cells around the target as three JSON
 * strings. Each getter parses its own string into MapCell objects on its first call.
 */
package com.brivavan.worldbattle;

import com.alibaba.fastjson.JSONObject;
import com.brivavan.engine.util.SerializableBean;

import java.util.List;

public class S_SendTeam extends SerializableBean {
	public String targetCellJson = "";
	public String srcCellJson = "";
	public String targetRoundCellsJson = "";
	private List<MapCell> targetRondCells;
	private MapCell targetCell;
	private MapCell srcCell;

	public List<MapCell> getTargetRondCell() {
		// Each getter caches its result separately, so changing a JSON string after its getter has
		// run has no effect on what that getter returns.
		if (targetRondCells == null) {
			targetRondCells = JSONObject.parseArray(this.targetRoundCellsJson, MapCell.class);
		}
		return targetRondCells;
	}

	public MapCell getTargetCell() {
		if (targetCell == null) {
			targetCell = JSONObject.parseObject(this.targetCellJson, MapCell.class);
		}
		return targetCell;
	}

	public MapCell getSrcCell() {
		if (srcCell == null) {
			srcCell = JSONObject.parseObject(this.srcCellJson, MapCell.class);
		}
		return srcCell;
	}
}
