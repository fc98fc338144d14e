/*
 * A reward entry holding an item id, a count and an optional box id.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class DefRewardItem extends SerializableBean{
	public int wangruiId;
	public int number;
	public int boxId=-1;
	/**
	 * Leaves boxId at -1, which marks an entry with no box.
	 */
	public DefRewardItem(){
		
	}
	
	public DefRewardItem(int wangruiId, int number,int boxId) {
		super();
		this.wangruiId = wangruiId;
		this.number = number;
		this.boxId = boxId;
	}
	
}
