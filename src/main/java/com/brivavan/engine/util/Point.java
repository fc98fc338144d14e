/*
 * Mutable float x,y pair; the no-argument constructor leaves it at 0,0.
 */
package com.brivavan.engine.util;

public class Point {
	public float x;
	public float y;

	public Point() {
	}

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
