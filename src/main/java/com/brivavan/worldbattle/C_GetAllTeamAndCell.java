/*
 * A message carrying a list of team/cell position entries, which starts empty.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class C_GetAllTeamAndCell extends SerializableBean{
	public ArrayList<GetAllTeamAndCell> teamsAndCells = new ArrayList<GetAllTeamAndCell>();

}
