/*
 * Serializable bean holding one addState value, the field name Guild uses with its ADD_STATE
 * constants.
 */
package com.brivavan.legion;

import com.brivavan.engine.util.SerializableBean;

public class C_ChangGuildAddState extends SerializableBean {
	
	public int addState;
}
