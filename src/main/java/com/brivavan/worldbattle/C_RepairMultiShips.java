/*
 * A request listing the slot indexes to repair in a single action.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

/**领奖修理，多个船单队型修理索引*/
public class C_RepairMultiShips extends SerializableBean{
	public ArrayList<Byte> slots=new ArrayList<Byte>();
}
