/*
 * A request to place a building at a map position for a side. consumeMetalType selects whose metal
 * pays.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class C_NewBuild extends SerializableBean {

	/**
	 * The values accepted by consumeMetalType: 0 uses the player's own metal, 1 uses the guild's.
	 */
	public static final int CONSUME_METAL_TYPE_PLAYER = 0;
	public static final int CONSUME_METAL_TYPE_GUILD = 1;

	public int buildId;
	public int map_x;
	public int map_y;
	public byte side;
	public int consumeMetalType;//0，用自己的能源；1，用公会的能源	参见 CONSUME_METAL_TYPE_XXX
}
