/*
 * Wraps one MapCell, which starts as a fresh empty cell.
 */
package com.brivavan.worldbattle;

public class MapCellOut {

	public MapCell cell = new MapCell();

	public MapCell getCell() {
		return cell;
	}

	public void setCell(MapCell cell) {
		this.cell = cell;
	}
}
