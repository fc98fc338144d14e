/*
 * A SerializableBean message that carries only the team id of a team leaving a cell.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class C_CellOut extends SerializableBean{

	public byte teamId;
	
}
