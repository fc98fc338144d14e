/*
 * A request to start a fight against the cell at the given map position.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class C_StartWBFight extends SerializableBean{

	public int enemyMapX;
	public int enemyMapY;

}
