package com.brivavan.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A NinePatch over one region whose borders can be changed later with resetPatch. The borders
 * are given in NinePatch's order: left, right, top, bottom. A scale set with scale() is kept
 * across resetPatch.
 */
public class CatNinePatch {
	private final TextureRegion region;
	private NinePatch patch;
	private float scaleX = 1, scaleY = 1;

	public CatNinePatch(TextureRegion region, int left, int right, int top, int bottom) {
		this.region = region;
		patch = new NinePatch(region, left, right, top, bottom);
	}

	public void resetPatch(int left, int right, int top, int bottom) {
		patch = new NinePatch(region, left, right, top, bottom);
		patch.scale(scaleX, scaleY);
	}

	public void scale(float x, float y) {
		scaleX *= x;
		scaleY *= y;
		patch.scale(x, y);
	}

	public void draw(Batch batch, float x, float y, float width, float height) {
		patch.draw(batch, x, y, width, height);
	}

	public float getTotalWidth() {
		return patch.getTotalWidth();
	}

	public float getTotalHeight() {
		return patch.getTotalHeight();
	}

	public float getPadLeft() {
		return patch.getPadLeft();
	}

	public float getPadRight() {
		return patch.getPadRight();
	}

	public float getPadTop() {
		return patch.getPadTop();
	}

	public float getPadBottom() {
		return patch.getPadBottom();
	}
}
