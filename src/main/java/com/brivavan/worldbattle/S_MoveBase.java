/*
 * Holds a target cell as a JSON string and parses it into a MapCell on demand.
 */
package com.brivavan.worldbattle;

import com.alibaba.fastjson.JSONObject;
import com.brivavan.engine.util.SerializableBean;

public class S_MoveBase extends SerializableBean {
	public String targetCellJson = "";
	MapCell targetCell = null;

	public MapCell getTargetCell() {
		// Parses once and caches, so later edits to targetCellJson do not change the returned
		// cell.
		if (targetCell == null) {
			targetCell = JSONObject.parseObject(this.targetCellJson, MapCell.class);
		}
		return targetCell;
	}
}
