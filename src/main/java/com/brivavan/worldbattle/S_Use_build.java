/*
 * Carries a list of byte team ids and cells as a JSON array string, parsed into MapCell objects on
 * the first getCells call.
 */
package com.brivavan.worldbattle;

import com.alibaba.fastjson.JSONArray;
import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;
import java.util.List;

public class S_Use_build extends SerializableBean{
	 public ArrayList<Byte> updateTeamIds = new ArrayList<Byte>();
     public String jsonCells="[]";
     private List<MapCell> cells=null;
     
     
     
    public List<MapCell> getCells() {
    	// The parsed list is cached, so jsonCells must be set before the first call.
    	if(cells==null)
		cells=JSONArray.parseArray(jsonCells, MapCell.class);
    	
		return cells;
	}

}
