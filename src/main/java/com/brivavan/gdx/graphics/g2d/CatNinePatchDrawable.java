/*
 * Wraps a CatNinePatch as a scene2d BaseDrawable. setPatch copies the patch's total size and pads
 * into the drawable's minimum size and margins. draw then shifts by the Graphics translation,
 * flips y and hands the rectangle to the patch.
 */
package com.brivavan.gdx.graphics.g2d;

import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.brivavan.engine.Global;
import com.brivavan.j2me.lcdui.Graphics;

public class CatNinePatchDrawable extends BaseDrawable {
	private CatNinePatch patch;

	public CatNinePatchDrawable() {
	}

	public CatNinePatchDrawable(CatNinePatch patch) {
		setPatch(patch);
		// Scaling happens after setPatch, so the minimum size and pads were read before it. The
		// factor is 1/SPRITE_RES_SCALE, for example 0.5 when the scale is 2.
		patch.scale(1f / Global.SPRITE_RES_SCALE, 1f / Global.SPRITE_RES_SCALE);
	}

	public CatNinePatchDrawable(CatNinePatchDrawable drawable) {
		super(drawable);

		setPatch(drawable.patch);
	}

	public void draw(Graphics g, float x, float y, float width, float height) {
		x += g.transx;
		y += g.transy;
		// Flip to a bottom-left origin
		y = Global.scrHeight - y - height;
		patch.draw(g, x, y, width, height);
	}

	public void setPatch(CatNinePatch patch) {
		this.patch = patch;
		setMinWidth(patch.getTotalWidth());
		setMinHeight(patch.getTotalHeight());
		setTopHeight(patch.getPadTop());
		setRightWidth(patch.getPadRight());
		setBottomHeight(patch.getPadBottom());
		setLeftWidth(patch.getPadLeft());
	}

	public CatNinePatch getPatch() {
		return patch;
	}

	public void resetPatch(int l, int t, int r, int b) {
		patch.resetPatch(l, t, r, b);
	}

}
