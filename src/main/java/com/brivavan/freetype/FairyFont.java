package com.brivavan.freetype;

import com.brivavan.android.resource.CatFileReader;
import com.brivavan.j2me.lcdui.Graphics;

/**
 * A FreeType font read from the game's files. The overloads with a trailing size set the size
 * (which stays in effect) before drawing.
 */
public class FairyFont extends FairyFreeType {

	public FairyFont(String path, int baseSize, int buffWidth, int buffHeight) {
		super(CatFileReader.read(path), baseSize, false, buffWidth, buffHeight, true);
	}

	@Override
	public void drawString(Graphics g, String str, float x, float y, int align) {
		super.drawString(g, str, x, y, align);
	}

	public void drawString(Graphics g, String str, float x, float y, int align, int fontCor, float size) {
		setSize(size);
		drawString(g, str, x, y, align, fontCor);
	}

	public void drawString(Graphics g, String str, float x, float y, int align, int borderCor, int fontCor, float size) {
		setSize(size);
		drawBorderedStringWidth(g, str, x, y, align, borderCor, fontCor, 1);
	}

	public void drawStringMulti(Graphics g, String str, float x, float y, int align, int fontCor, float lineWidth, float size) {
		setSize(size);
		drawStringMulti(g, str, x, y, align, fontCor, lineWidth);
	}

	/**
	 * The screens pass a line width here (5000: one line, never wrapped), not a line height; the
	 * line height is the font's own at the current size.
	 */
	@Override
	public void drawStringWithColor(Graphics g, String str, float x, float y, int align, float lineWidth) {
		super.drawStringWithColor(g, str, x, y, align, getHeight());
	}

	/**
	 * The line height at the current size.
	 */
	public float getHeight() {
		return -bitmapFont.getData().down;
	}
}
