/*
 * Carries cells as a JSON array string and parses them into a MapCell list on the first getCells
 * call.
 */
package com.brivavan.worldbattle;

import com.alibaba.fastjson.JSONObject;
import com.brivavan.engine.util.SerializableBean;

import java.util.List;

public class S_UseSkillSpy extends SerializableBean {
	public String jsonCells ="[]";
	private List<MapCell> cells=null;
	
	public List<MapCell> getCells() {
		// Parsed once and cached; later changes to jsonCells are not reflected in the returned
		// list.
		if(cells==null)
		cells=JSONObject.parseArray(jsonCells, MapCell.class);
		
		return cells;
	}
}
