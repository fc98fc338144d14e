/*
 * Holds one enemy map cell, null until set.
 */
package com.brivavan.worldbattle;

public class StartWBFight {
	public MapCell enemyCell;

	public MapCell getEnemyCell() {
		return enemyCell;
	}

	public void setEnemyCell(MapCell enemyCell) {
		this.enemyCell = enemyCell;
	}
}
