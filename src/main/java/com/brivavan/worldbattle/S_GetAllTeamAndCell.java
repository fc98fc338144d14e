/*
 * Holds a list of AllTeamAndZBBili items; 9 is the starting capacity, not a size limit.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class S_GetAllTeamAndCell extends SerializableBean {
	public ArrayList<AllTeamAndZBBili> items = new ArrayList<AllTeamAndZBBili>(9);
}
