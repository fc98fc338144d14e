/*
 * Carries an action value and its last settle time, and overrides no methods.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class S_GetActionInfo  extends SerializableBean{ 
	public long actionLastSettleTime;
	public int actionValue; 
}
