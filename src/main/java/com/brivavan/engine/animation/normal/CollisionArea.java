/*
 * A rectangle tagged with one of five kinds, with helpers that return shifted or enlarged copies
 * and leave the original unchanged.
 */
package com.brivavan.engine.animation.normal;

import com.brivavan.engine.Global;
import com.brivavan.engine.util.Rectangle;

public class CollisionArea extends Rectangle {
	public static final int COLLISION = 0;
	public static final int HURT = 1;
	public static final int HURT_VERTIGO = 2;
	public static final int HURT_FLY_UP = 3;
	public static final int HURT_FLY_AWAY = 4;

	public static final int[] colors = { 0xFFFFFF00, 0xFFFF0000, 0xFF0000FF, 0xFF00FF00, 0xFFFFFFFF };

	public int type;

	public CollisionArea() {
	}

	public CollisionArea(float collidX, float collidY, float w, float h) {
		this.x = collidX;
		this.y = collidY;
		this.width = w;
		this.height = h;
	}

	@Override
	public String toString() {
		return "[" + this.x + "," + this.y + "," + this.width + "," + this.height + "]";
	}

	@Override
	public CollisionArea clone() {
		CollisionArea ca = new CollisionArea();
		ca.x = this.x;
		ca.y = this.y;
		ca.width = this.width;
		ca.height = this.height;
		ca.type = this.type;
		return ca;
	}

	public CollisionArea reform(int dx, int dy) {
		CollisionArea result = clone();
		result.x += dx;
		result.y += dy;
		return result;
	}

	/**
	 * Adds half the HUD width and height, so an area at 0,0 lands on the HUD's centre point.
	 */
	public CollisionArea reformByScreen() {
		CollisionArea result = clone();
		result.x += Global.halfHUDW;
		result.y += Global.halfHUDH;
		return result;
	}

	/**
	 * Grows by w and h around the centre; w / 2 is integer division, so w of 5 moves x left by 2
	 * but widens by 5, shifting the centre right by 0.5.
	 */
	public CollisionArea bigger(int w, int h) {
		CollisionArea ca = new CollisionArea();
		ca.x = this.x - w / 2;
		ca.y = this.y - h / 2;
		ca.width = this.width + w;
		ca.height = this.height + h;
		ca.type = this.type;
		return ca;
	}

	/**
	 * The cast truncates toward zero, so a centre of -1.5 gives -1.
	 */
	public int centerXInt() {
		return (int) this.centerX();
	}

	public int centerYInt() {
		return (int) this.centerY();
	}
}
