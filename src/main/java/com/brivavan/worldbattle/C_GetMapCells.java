/*
 * A message carrying the list of coordinates whose map cells are requested.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class C_GetMapCells extends SerializableBean{
	public ArrayList<Coordinate> coordinates = new ArrayList<Coordinate>();
}
