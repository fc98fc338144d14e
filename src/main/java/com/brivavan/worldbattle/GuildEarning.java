/*
 * Guild income totals: plantation and building counts, plus metal and energy earnings as floats.
 * Everything starts at zero.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class GuildEarning extends SerializableBean{

	public int plantNumber = 0;//种植园数量
	
	public int buildNum = 0;//其他建筑建筑数量
	
	public float metalEarning = 0;//铁矿收益

	public float energyEarning = 0;//能源收益
}
