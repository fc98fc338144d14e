/*
 * Carries cells as a JSON array string, parsed into a MapCell list on the first getCells call.
 */
package com.brivavan.worldbattle;

import com.alibaba.fastjson.JSONArray;
import com.brivavan.engine.util.SerializableBean;

import java.util.List;

/** 沙盘 新建质点器*/
public class S_NewBuild extends SerializableBean {
	public String jsonColls = "[]";
	private List<MapCell> cells;


	public List<MapCell> getCells() {
		// The list is cached after the first parse, so setCellString only affects getCells if it
		// is called before it.
		if (cells == null)
			cells = JSONArray.parseArray(jsonColls, MapCell.class);
		return cells;
	}

	public void setCellString(String cellString) {
		this.jsonColls = cellString;
	}
	
}
