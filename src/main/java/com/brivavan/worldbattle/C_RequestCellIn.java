/*
 * A request for a team to enter a cell on a given side.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class C_RequestCellIn extends SerializableBean{
	public int teamId;
	public int side;
	
	/**客户端需赛前伤，均分为8份*/
	public int realTotalBloodBili = 8;
}
