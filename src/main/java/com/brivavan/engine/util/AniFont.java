package com.brivavan.engine.util;

import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;

/**
 * A bitmap font drawn from a sprite: character chars[i] is frame i of the sprite, every
 * character takes one charWidth x charHeight cell and each frame is drawn at its cell's centre.
 * Characters not in chars are skipped but keep their cell.
 */
public class AniFont {
	private Playerr sprite;
	private char[] chars;
	private int charWidth;
	private int charHeight;

	public AniFont(Playerr sprite, char[] chars, int charWidth, int charHeight) {
		this.sprite = sprite;
		this.chars = chars;
		this.charWidth = charWidth;
		this.charHeight = charHeight;
	}

	public void drawString(Graphics g, String s, float x, float y, int anchor) {
		drawString(g, s, x, y, anchor, 1f);
	}

	public void drawString(Graphics g, String s, float x, float y, int anchor, float scale) {
		float cw = charWidth * scale;
		float ch = charHeight * scale;
		float w = cw * s.length();
		if ((anchor & Graphics.HCENTER) != 0) {
			x -= w / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x -= w;
		}
		if ((anchor & Graphics.TOP) != 0) {
			y += ch / 2;
		} else if ((anchor & Graphics.BOTTOM) != 0) {
			y -= ch / 2;
		}
		for (int i = 0; i < s.length(); i++) {
			int index = indexOf(s.charAt(i));
			if (index >= 0 && index < sprite.getFrameSum()) {
				sprite.getFrame(index).paintFrame(g, x + cw * i + cw / 2, y, scale);
			}
		}
	}

	private int indexOf(char c) {
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == c) {
				return i;
			}
		}
		return -1;
	}
}
