/*
 * Pairs a team's data with per-ship damage percentages, repair dates for eight slots, and its map
 * cell stored as JSON text.
 */
package com.brivavan.worldbattle;

import com.alibaba.fastjson.JSONObject;
import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.interstellar.data.AllTeam_Data;

public class AllTeamAndZBBili extends SerializableBean{
	public AllTeam_Data allTeam_Data = new AllTeam_Data();
	/**各船损坏百分比，正数是从旗舰找*/
	public int[] teamAllShipsBili = new int[8];
	/**db中的"下次维修日期":已进号角(开始减)  ，设定档期 ，维修(设0)*/
	public long[] repairDates = new long[8];
	public String mapCellJson = "null";
	
	/**
	 * Returns the cached cell if one is set. Otherwise it parses mapCellJson with fastjson; the
	 * result is not stored back, so each such call parses again.
	 */
	public MapCell getMapCell(){
		if(mapCell!=null){
			return mapCell;
		}
		return JSONObject.parseObject(mapCellJson, MapCell.class);
	}

	private MapCell mapCell;//缓存运行时
	
}
