/*
 * A request to move a team along an ordered list of coordinates.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class C_RequestMove extends SerializableBean
{
	public int						teamId;
	public ArrayList<Coordinate>	MoveCoordinates	= new ArrayList<Coordinate>();
}
