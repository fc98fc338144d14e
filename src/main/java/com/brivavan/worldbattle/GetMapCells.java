/*
 * Holds a list of MapCell entries, starting empty, with a getter and setter.
 */
package com.brivavan.worldbattle;

import java.util.ArrayList;

public class GetMapCells {
	public ArrayList<MapCell> cells = new ArrayList<MapCell>();
	public ArrayList<MapCell> getCells() {
		return cells;
	}
	public void setCells(ArrayList<MapCell> cells) {
		this.cells = cells;
	}
}
