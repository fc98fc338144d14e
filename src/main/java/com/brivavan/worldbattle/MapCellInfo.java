/*
 * A source cell together with a list of related cells. Both start as empty, non-null objects.
 */
package com.brivavan.worldbattle;

import java.util.ArrayList;

public class MapCellInfo {
	public MapCell srcCell = new MapCell();
	public ArrayList<MapCell> cells = new ArrayList<MapCell>();

	public MapCell getSrcCell() {
		return srcCell;
	}

	public void setSrcCell(MapCell srcCell) {
		this.srcCell = srcCell;
	}

	public ArrayList<MapCell> getCells() {
		return cells;
	}

	public void setCells(ArrayList<MapCell> cells) {
		this.cells = cells;
	}
}
