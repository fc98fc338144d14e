/*
 * One team's id together with the map x/y of the cell it is on.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class GetAllTeamAndCell extends SerializableBean{
	public int mapX;
	public int mapY;
	public byte teamID;
}
