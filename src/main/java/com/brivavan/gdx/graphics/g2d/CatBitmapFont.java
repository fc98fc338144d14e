package com.brivavan.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.IntMap;
import com.brivavan.freetype.FairyFreeType;

/**
 * A bitmap font over glyphs packed in one region, with scale, colour and bounds in the manner of
 * the classic BitmapFont API (y up; draw's y is the top of the capitals). Glyph positions are
 * unscaled pixels in the region; setScale scales the metrics in data. With a FreeType handler,
 * glyphs that are missing are added through it before drawing or measuring, and a character the
 * handler cannot add is drawn as its EMPTY_CHAR box.
 */
public class CatBitmapFont {
	/** Characters whose height gives the x-height, in order of preference. */
	public static char[] xChars = { 'x', 'e', 'a', 'o', 'n', 's', 'r', 'c', 'u', 'm', 'v', 'w', 'z' };
	/** Characters whose height gives the cap height, in order of preference. */
	public static char[] capChars = { 'M', 'N', 'B', 'D', 'C', 'E', 'F', 'K', 'A', 'G', 'H', 'I', 'J', 'L', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };

	public static class Glyph {
		public int width, height;
		public int xoffset, yoffset;
		public int xadvance;
		public int srcX, srcY;
	}

	public static class TextBounds {
		public float width;
		public float height;
	}

	public static class BitmapFontData {
		public boolean flipped;
		public float ascent;
		public float descent;
		public float lineHeight;
		public float spaceWidth;
		public float xHeight = 1;
		public float capHeight = 1;
		public float down;
		public float scaleX = 1, scaleY = 1;
		private final IntMap<Glyph> glyphs = new IntMap<Glyph>();

		public void setGlyph(int ch, Glyph glyph) {
			glyphs.put(ch, glyph);
		}

		public Glyph getGlyph(char ch) {
			return glyphs.get(ch);
		}

		public void dispose() {
			glyphs.clear();
		}
	}

	public BitmapFontData data;
	private TextureRegion region;
	private boolean integer;
	private final Color color = new Color(1, 1, 1, 1);
	private final TextBounds bounds = new TextBounds();
	private FairyFreeType handler;
	private float[] vertices = new float[20 * 16];

	public CatBitmapFont(BitmapFontData data, TextureRegion region, boolean integer) {
		update(data, region, integer);
	}

	public void setFreeTypehandler(FairyFreeType handler) {
		this.handler = handler;
	}

	/**
	 * Takes new glyph data and region, e.g. after glyphs were added to the region's texture.
	 */
	public void update(BitmapFontData data, TextureRegion region, boolean integer) {
		this.data = data;
		this.region = region;
		this.integer = integer;
	}

	public BitmapFontData getData() {
		return data;
	}

	public TextureRegion getRegion() {
		return region;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		float x = scaleX / data.scaleX;
		float y = scaleY / data.scaleY;
		data.lineHeight *= y;
		data.spaceWidth *= x;
		data.xHeight *= y;
		data.capHeight *= y;
		data.ascent *= y;
		data.descent *= y;
		data.down *= y;
		data.scaleX = scaleX;
		data.scaleY = scaleY;
	}

	public float getScaleX() {
		return data.scaleX;
	}

	public float getCapHeight() {
		return data.capHeight;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color.set(color);
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public TextBounds getBounds(CharSequence str) {
		CatBitmapFont font = prepare(str);
		float w = 0;
		for (int i = 0; i < str.length(); i++) {
			Glyph glyph = font.glyph(str.charAt(i));
			if (glyph != null) w += glyph.xadvance * font.data.scaleX;
		}
		bounds.width = w;
		bounds.height = font.data.capHeight;
		return bounds;
	}

	public void draw(Batch batch, CharSequence str, float x, float y) {
		float c = color.toFloatBits();
		drawColored(batch, str, x, y, c, c);
	}

	/**
	 * Vertical gradient from c1 (ARGB8888) at the top of each glyph to c2 at its bottom.
	 */
	public void drawGradual(Batch batch, CharSequence str, float x, float y, int c1, int c2) {
		Color tmp = new Color();
		Color.argb8888ToColor(tmp, c1);
		float top = tmp.toFloatBits();
		Color.argb8888ToColor(tmp, c2);
		drawColored(batch, str, x, y, top, tmp.toFloatBits());
	}

	/**
	 * Glyph tops in colors[0], bottoms in colors[1] (both RGBA8888), blended in between.
	 */
	public void drawBiColor(Batch batch, CharSequence str, float x, float y, int[] colors) {
		Color tmp = new Color(colors[0]);
		float top = tmp.toFloatBits();
		tmp.set(colors[colors.length > 1 ? 1 : 0]);
		drawColored(batch, str, x, y, top, tmp.toFloatBits());
	}

	/**
	 * Adds the glyphs of str that are missing. Adding may rebuild the handler's font; the font to
	 * draw with is returned.
	 */
	private CatBitmapFont prepare(CharSequence str) {
		if (handler == null) return this;
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if (handler.bitmapFont.data.getGlyph(ch) == null) handler.addChar(ch);
		}
		return handler.bitmapFont;
	}

	private Glyph glyph(char ch) {
		Glyph glyph = data.getGlyph(ch);
		if (glyph == null && handler != null) glyph = data.getGlyph(FairyFreeType.EMPTY_CHAR);
		return glyph;
	}

	private void drawColored(Batch batch, CharSequence str, float x, float y, float top, float bottom) {
		CatBitmapFont font = prepare(str);
		if (font != this) {
			font.color.set(color);
			font.drawColored(batch, str, x, y, top, bottom);
			return;
		}
		if (str.length() * 20 > vertices.length) vertices = new float[str.length() * 20];
		Texture texture = region.getTexture();
		float invW = 1f / texture.getWidth();
		float invH = 1f / texture.getHeight();
		float sx = data.scaleX, sy = data.scaleY;
		y += data.ascent;
		int n = 0;
		for (int i = 0; i < str.length(); i++) {
			Glyph g = glyph(str.charAt(i));
			if (g == null) continue;
			if (g.width > 0 && g.height > 0) {
				float x1 = x + g.xoffset * sx;
				float y1 = y + g.yoffset * sy;
				if (integer) {
					x1 = Math.round(x1);
					y1 = Math.round(y1);
				}
				float x2 = x1 + g.width * sx;
				float y2 = y1 + g.height * sy;
				float u = (region.getRegionX() + g.srcX) * invW;
				float u2 = (region.getRegionX() + g.srcX + g.width) * invW;
				float vTop = (region.getRegionY() + g.srcY) * invH;
				float vBottom = (region.getRegionY() + g.srcY + g.height) * invH;
				// Pixmap rows run downward: an unflipped glyph's bottom edge is at the larger v.
				float v1 = data.flipped ? vTop : vBottom;
				float v2 = data.flipped ? vBottom : vTop;
				float c1 = data.flipped ? top : bottom;
				float c2 = data.flipped ? bottom : top;
				n = vertex(n, x1, y1, c1, u, v1);
				n = vertex(n, x1, y2, c2, u, v2);
				n = vertex(n, x2, y2, c2, u2, v2);
				n = vertex(n, x2, y1, c1, u2, v1);
			}
			x += g.xadvance * sx;
		}
		if (n > 0) batch.draw(texture, vertices, 0, n);
	}

	private int vertex(int n, float x, float y, float c, float u, float v) {
		vertices[n++] = x;
		vertices[n++] = y;
		vertices[n++] = c;
		vertices[n++] = u;
		vertices[n++] = v;
		return n;
	}
}
