package com.brivavan.engine.util;

/**
 * libGDX's Rectangle with screen-style helpers: y grows downward, so bottom() is y + height.
 */
public class Rectangle extends com.badlogic.gdx.math.Rectangle {

	public Rectangle() {
	}

	public Rectangle(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public float centerX() {
		return x + width / 2;
	}

	public float centerY() {
		return y + height / 2;
	}

	public float right() {
		return x + width;
	}

	public float bottom() {
		return y + height;
	}

	public int getIntWidth() {
		return (int) width;
	}

	public int getIntHeight() {
		return (int) height;
	}

	/**
	 * Left and top edges are inside, right and bottom edges are not.
	 */
	public boolean inside(float px, float py) {
		return Tool.inside(px, py, this);
	}

	/**
	 * Touching edges count as intersecting.
	 */
	public boolean intersects(float x, float y, float width, float height) {
		return Tool.intersects(this.x, this.y, this.width, this.height, x, y, width, height);
	}

	public void setBounds(float x, float y, float width, float height) {
		set(x, y, width, height);
	}
}
