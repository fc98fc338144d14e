/*
 * Carries a map position, map_x and map_y, plus a byte color.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

// 博弈游戏地图
public class S_ResponseInitCombatTeam extends SerializableBean {

	public int map_x; 
	public int map_y; 
	public byte map_color;

}
