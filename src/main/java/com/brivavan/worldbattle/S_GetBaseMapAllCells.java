/*
 * Carries a list of map cells and a list of Coordinate points, both empty rather than null at
 * construction.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;
import java.util.List;

public class S_GetBaseMapAllCells extends SerializableBean {

	public List<MapCell> cells = new ArrayList<MapCell>();
	public ArrayList<Coordinate> planetAndBuildCoordnates=new ArrayList<Coordinate>();

}
