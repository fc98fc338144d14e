/*
 * A request to use a building on a source cell against a target cell. useType selects the action.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class C_UseBuilding extends SerializableBean{

	public int useType;// WBHelper.USE_BUILDING_TYPE_XXX
	public int targetMapX;
	public int targetMapY;
	public int sourceMapX;
	public int sourceMapY;
	public int buildingID;

}
