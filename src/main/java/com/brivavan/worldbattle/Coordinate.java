package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

/**
 * A map grid position. Equal when x and y are, so lists can find and remove it by value.
 */
public class Coordinate extends SerializableBean{
	public int x;
	public int y;

	public Coordinate() {
	}

	public Coordinate(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Coordinate) {
			Coordinate other = (Coordinate) obj;
			return other.x == x && other.y == y;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return 31 * x + y;
	}
}
