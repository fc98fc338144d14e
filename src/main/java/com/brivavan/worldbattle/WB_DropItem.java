/*
 * Carries four int fields for a drop, wangruiID, quality, camp and num, and has no methods.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class WB_DropItem extends SerializableBean {
	public int wangruiID;		//概率ID
	public int quality;			//掉落稀有度
	public int camp;			//是否是挖掘来的道具
	public int num;				//数量
	
}
