/*
 * A request to repair the listed ship indexes of one team; the list starts empty.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class C_RepairShips extends SerializableBean{
	public byte teamId;
	public ArrayList<Integer> teamShipIndexs = new ArrayList<Integer>();//db中buildingShipsGrp0的各船
}
