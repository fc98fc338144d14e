/*
 * Carries one int, metal, and overrides no serialization methods.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class S_RepairShips extends SerializableBean{
	public int metal;
}
