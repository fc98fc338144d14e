package com.brivavan.engine;

/**
 * What the game asks of the program that hosts it.
 */
public interface Platform {
	void exit();

	void repaint();
}
