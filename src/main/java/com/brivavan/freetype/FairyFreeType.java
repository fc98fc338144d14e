/*
 * Builds a bitmap font lazily from a FreeType face. init sets the pixel size, fills a new glyph
 * table with line metrics, clears or creates a shared RGBA4444 pixmap and texture that serve as
 * the glyph atlas, and adds the fallback box glyph. A character that getWidth finds without a
 * glyph goes through addChar, which renders it (falling back to a backup generator or the box
 * glyph), packs it row by row into the atlas and updates the font. When rows run out, expandBuff
 * may enlarge the atlas and always re-runs init, which discards every glyph. Drawing methods map
 * Graphics coordinates onto the font's y-up axis, apply alignment bits, and build borders, shadows
 * and bold text by drawing the same string many times at small offsets before the fill; '#RRGGBB'
 * colour markup is skipped or applied by the width, wrapping and multi-line methods.
 */
package com.brivavan.freetype;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.brivavan.android.resource.DynamicTexture;
import com.brivavan.engine.Global;
import com.brivavan.gdx.graphics.g2d.CatBitmapFont;
import com.brivavan.j2me.lcdui.Graphics;

import java.util.ArrayList;

/**
 * Acts as the glyph cache for one FreeType face at one base pixel size, and through
 * notifyClearCache rebuilds that cache when told that texture memory was dropped.
 */
public class FairyFreeType extends FairyFreeTypeFontGenerator implements DynamicTexture.ClearCacheNotifier {

	/**
	 * init registers this as the first glyph. When a character renders with zero width and no
	 * backup face is set, addChar substitutes the main face's rendering of this character, and
	 * getWidth can fall back to its advance.
	 */
	public static final char EMPTY_CHAR = '\u25a1';
	/**
	 * Alpha weights for a 1-pixel border. Entry [k][r] scales the alpha of the copy drawn at x
	 * offset k-1 and y offset r-1, so the diagonal copies get half alpha here. The centre entry is
	 * never read, because the drawing loops skip the centre cell.
	 */
	private static final float border1Soft[][] = { { 0.5f, 1f, 0.5f },
	                                               { 1f, 1f, 1f },
	                                               { 0.5f, 1f, 0.5f } };
	/**
	 * Sharp variant of the 1-pixel kernel: all eight neighbours are drawn at the full border
	 * alpha.
	 */
	private static final float border1Hard[][] = { { 1f, 1f, 1f },
	                                               { 1f, 1f, 1f },
	                                               { 1f, 1f, 1f } };
	/**
	 * 5×5 kernel for a 2-pixel border, indexed like the 1-pixel one with offsets k-2 and r-2.
	 * Weights fall from 1 on the centre cross to 0.075 in the corners; for example, the copy at
	 * (-2, -2) gets 0.075 of the alpha.
	 */
	private static final float border2Soft[][] = { { 0.075f, 0.15f, 0.3f, 0.15f, 0.075f },
	                                               { 0.15f, 0.15f, 1f, 0.15f, 0.15f },
	                                               { 0.3f, 1f, 1f, 1f, 0.3f },
	                                               { 0.15f, 0.15f, 1f, 0.15f, 0.15f },
	                                               { 0.075f, 0.15f, 0.3f, 0.15f, 0.075f } };
	/**
	 * Sharp 2-pixel kernel. The zero corners make the copies at (±2, ±2) fully transparent, which
	 * rounds the outline's corners.
	 */
	private static final float border2Hard[][] = { { 0f, 1f, 1f, 1f, 0f },
	                                               { 1f, 1f, 1f, 1f, 1f },
	                                               { 1f, 1f, 1f, 1f, 1f },
	                                               { 1f, 1f, 1f, 1f, 1f },
	                                               { 0f, 1f, 1f, 1f, 0f } };
	/**
	 * 7×7 kernel for a 3-pixel border with offsets k-3 and r-3. As in the other kernels the centre
	 * cell is skipped, so only the surrounding weights affect the output.
	 */
	private static final float border3Soft[][] = { { 0, 0.1f, 0.15f, 0.3f, 0.15f, 0.1f, 0 },
	                                               { 0.1f, 0.15f, 0.3f, 1, 0.3f, 0.15f, 0.1f },
	                                               { 0.15f, 0.3f, 1f, 1f, 1f, 0.3f, 0.15f },
	                                               { 0.3f, 1f, 1f, 9.999f, 1f, 1f, 0.3f },
	                                               { 0.15f, 0.3f, 1f, 1f, 1f, 0.3f, 0.15f },
	                                               { 0.1f, 0.15f, 0.3f, 1, 0.3f, 0.15f, 0.1f },
	                                               { 0, 0.1f, 0.15f, 0.3f, 0.15f, 0.1f, 0 } };
	/**
	 * Sharp 3-pixel kernel; its zeros cut the corners so the copies cover a rough disc of radius
	 * 3.
	 */
	private static final float border3Hard[][] = { { 0f, 0f, 1f, 1f, 1f, 0f, 0f },
	                                               { 0f, 1f, 1f, 1f, 1f, 1f, 0f },
	                                               { 1f, 1f, 1f, 1f, 1f, 1f, 1f },
	                                               { 1f, 1f, 1f, 1f, 1f, 1f, 1f },
	                                               { 1f, 1f, 1f, 1f, 1f, 1f, 1f },
	                                               { 0f, 1f, 1f, 1f, 1f, 1f, 0f },
	                                               { 0f, 0f, 1f, 1f, 1f, 0f, 0f } };

	/**
	 * Extra translation added to every draw position, set by setOffset.
	 */
	private int offx, offy;
	/**
	 * Covers the whole buffWidth×buffHeight atlas; each glyph's srcX and srcY are positions inside
	 * it.
	 */
	private TextureRegion region;
	public CatBitmapFont bitmapFont;
	/**
	 * Glyph table and line metrics. init replaces it, so all previously rendered glyphs are
	 * forgotten at that point.
	 */
	private CatBitmapFont.BitmapFontData data;
	/**
	 * Pixel size most recently passed to init. notifyClearCache and expandBuff rebuild at this
	 * size, and drawStringMulti uses a quarter of it as a vertical nudge.
	 */
	private int size;
	private boolean flip;
	private boolean linear;

	/**
	 * Atlas size in pixels. setBuffSize and expandBuff change it, and init clears only this area
	 * of the pixmap.
	 */
	public int buffWidth, buffHeight;
	/**
	 * When true, addChar surrounds each glyph with a one-pixel ring copied from its own edges.
	 */
	public boolean duplicatePadding;

	/**
	 * Packing cursor: the top-left corner where the next glyph goes. init resets both values to 2
	 * and addChar advances them.
	 */
	private int currX, currY;

	/**
	 * Face ascender in pixels, captured before data.ascent is reduced by the cap height; addChar
	 * uses it for glyph y offsets.
	 */
	private float baseLine;
	/**
	 * CPU-side copy of the atlas. Glyphs are drawn into it only when useDynamicTexture is set.
	 */
	public Pixmap pixmap;
	public Texture texture;
	/**
	 * Set only by the constructor that receives an external pixmap and texture; it selects the
	 * pixmap-drawing path in addChar.
	 */
	public boolean useDynamicTexture;

	/**
	 * Secondary generator that renders characters the main face draws with zero width. Its glyphs
	 * are placed with backupOffx and backupOffy added to the cursor.
	 */
	public FairyFreeType backup;
	public int backupOffx, backupOffy;
	/**
	 * Time of the last expandBuff rebuild in milliseconds. An overflow within 300 ms of it allows
	 * the atlas to grow.
	 */
	private long lastInitTime;
	/**
	 * Pixel size given to the constructor; setSize and getSize measure scale relative to it.
	 */
	private float baseSize;
	private boolean needResetFont;
	/**
	 * Returned by getFreeTypeString; init replaces it with an empty buffer.
	 */
	private StringBuffer characters;
	/**
	 * Lets expandBuff enlarge the atlas. When false, an overflow only clears the atlas and starts
	 * packing again.
	 */
	private boolean couldExpandBuff;

	/**
	 * Creates a generator that owns its own pixmap and texture: init allocates both at
	 * buffWidth×buffHeight, and glyphs are uploaded straight to the texture. The assignments must
	 * come before init, which reads buffWidth, buffHeight, flip and linear.
	 */
	public FairyFreeType(FileHandle mainType, int baseSize, boolean flip, int buffWidth, int buffHeight,
	        boolean linear) {
		super(mainType);
		this.buffWidth = 512;
		this.buffHeight = 512;
		currX = 1;
		currY = 1;
		duplicatePadding = true;
		characters = new StringBuffer();
		couldExpandBuff = true;
		currScale = 1f;
		this.linear = linear;
		this.buffWidth = buffWidth;
		this.buffHeight = buffHeight;
		this.baseSize = baseSize;
		this.flip = flip;
		init(baseSize);
	}

	/**
	 * Reuses a caller-supplied pixmap and texture. Instead of allocating, init clears the
	 * buffWidth×buffHeight area of the pixmap and uploads it, and addChar draws glyphs into the
	 * pixmap rather than the texture.
	 */
	public FairyFreeType(FileHandle mainType, int baseSize, boolean flip, int buffWidth, int buffHeight, boolean linear,
	        Pixmap pixmap, Texture texture) {
		super(mainType);
		this.buffWidth = 512;
		this.buffHeight = 512;
		currX = 1;
		currY = 1;
		duplicatePadding = true;
		characters = new StringBuffer();
		couldExpandBuff = true;
		currScale = 1f;
		this.linear = linear;
		this.buffWidth = buffWidth;
		this.buffHeight = buffHeight;
		this.baseSize = baseSize;
		this.flip = flip;
		this.pixmap = pixmap;
		this.texture = texture;
		this.useDynamicTexture = true;
		init(baseSize);
	}

	public void setCouldExpandBuff(boolean couldExpandBuff) {
		this.couldExpandBuff = couldExpandBuff;
	}

	@Deprecated
	private void registerReloadListener() {
		Gdx.app.addLifecycleListener(new LifecycleListener() {
			public void resume() {
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						reloadBuff();
					}
				});
			}

			public void pause() {}

			public void dispose() {
			}
		});
	}

	public void setDuplicatePadding(boolean duplicatePadding) {
		this.duplicatePadding = duplicatePadding;
	}

	/**
	 * With unchanged dimensions, this only clears the existing pixmap to transparent and uploads
	 * it, so pixmap and texture must already exist. Otherwise both are disposed and recreated at
	 * the new size. The region is not touched here, so init has to run afterwards to point it at
	 * the new texture and size, as reloadBuff and expandBuff do.
	 */
	public void setBuffSize(int width, int height) {
		if (buffWidth == width && buffHeight == height) { // Clean up
			buffWidth = width;
			buffHeight = height;
			System.out.println("set buffer size " + width + "x" + height);
			pixmap.setColor(Color.CLEAR);
			pixmap.fill();
			texture.draw(pixmap, 0, 0);
			Gdx.app.debug("cat-engine", "=============buff size = " + width + "x" + height);
		} else {
			buffWidth = width;
			buffHeight = height;
			System.out.println("set buffer size " + width + "x" + height);
			if (pixmap != null) pixmap.dispose();
			pixmap = new Pixmap(width, height, Pixmap.Format.RGBA4444);
			pixmap.setColor(Color.CLEAR);
			pixmap.fill();
			if (texture != null) texture.dispose();
			texture = new Texture(pixmap);
			texture.draw(pixmap, 0, 0);
			Gdx.app.debug("cat-engine", "=============buff size = " + width + "x" + height);
		}

	}

	public void setLinear(boolean linear) {
		this.linear = linear;
	}

	/**
	 * Re-running init at the current size clears the atlas and the glyph table, so every character
	 * is rendered again the next time it is added or measured.
	 */
	public void notifyClearCache() {
		// rebuild pixmap and texture
		init(size);
	}

	/**
	 * Sets the face to baseSize pixels, rebuilds the glyph table with line metrics, and clears or
	 * creates the atlas. Because bitmapFont is nulled first, the closing addChar of EMPTY_CHAR
	 * creates a fresh font object. Throws GdxRuntimeException when the size cannot be set or when
	 * no x-height character loads.
	 */
	public CatBitmapFont init(int baseSize) {
		this.size = baseSize;

		if (data != null) data.dispose();
		data = new CatBitmapFont.BitmapFontData();

		// A width of 0 makes FreeType use the given height for both dimensions.
		boolean scaled = face.setPixelSizes(0, baseSize);
		if (!scaled)
			throw new GdxRuntimeException("Couldn't set size for font");

		FreeType.SizeMetrics fontMetrics = face.getSize().getMetrics();

		data.flipped = flip;
		// FreeType size metrics are 26.6 fixed-point values; FreeType.toInt converts them to whole
		// pixels.
		data.ascent = FreeType.toInt(fontMetrics.getAscender());
		data.descent = FreeType.toInt(fontMetrics.getDescender());
		data.lineHeight = FreeType.toInt(fontMetrics.getHeight());
		baseLine = data.ascent;

		// determine space width
		if (face.loadChar(' ', FreeType.FT_LOAD_DEFAULT))
			data.spaceWidth = FreeType.toInt(face.getGlyph().getMetrics().getHoriAdvance());
		else
			data.spaceWidth = face.getMaxAdvanceWidth();

		// add some chars for metrics
		CatBitmapFont.Glyph spaceGlyph = new CatBitmapFont.Glyph();
		spaceGlyph.xadvance = (int) data.spaceWidth;
		data.setGlyph(' ', spaceGlyph);

		// The first candidate character that loads sets the height, and the loop stops there.
		for (char xChar : CatBitmapFont.xChars) {
			if (face.loadChar(xChar, FreeType.FT_LOAD_DEFAULT)) {
				data.xHeight = FreeType.toInt(face.getGlyph().getMetrics().getHeight());
				break;
			}
		}
		if (data.xHeight == 0) throw new GdxRuntimeException("No x-height character found in font");

		for (char capChar : CatBitmapFont.capChars) {
			if (face.loadChar(capChar, FreeType.FT_LOAD_DEFAULT)) {
				data.capHeight = FreeType.toInt(face.getGlyph().getMetrics().getHeight());
				break;
			}
		}
		if (data.capHeight == 1) throw new GdxRuntimeException("No cap character found in font");

		// After this step, ascent is the distance from the cap height up to the ascender; for
		// example, an ascender of 18 and a cap height of 14 give 4. down is minus the line height,
		// and both signs are flipped for a flipped font.
		data.ascent -= data.capHeight;
		data.down = -data.lineHeight;
		if (flip) {
			data.ascent = -data.ascent;
			data.down = -data.down;
		}

		if (pixmap == null) pixmap = new Pixmap(buffWidth, buffHeight, Pixmap.Format.RGBA4444);
		else {
			// Blending is switched off while filling, so the transparent colour replaces existing
			// pixels instead of being composited over them; the previous mode is restored
			// afterwards.
			Pixmap.Blending temp = Pixmap.getBlending();
			Pixmap.setBlending(Pixmap.Blending.None);
			pixmap.setColor(Color.CLEAR);
			pixmap.fillRectangle(0, 0, buffWidth, buffHeight);
			Pixmap.setBlending(temp);
		}

		// In both branches the texture receives the cleared pixmap, so old glyph pixels also
		// disappear from the GPU copy.
		if (texture == null) {
			texture = new Texture(pixmap);
			texture.draw(pixmap, 0, 0);
		} else texture.draw(pixmap, 0, 0);
		if (linear) texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		if (region == null) region = new TextureRegion(texture, 0, 0, buffWidth, buffHeight);
		else {
			region.setTexture(texture);
			region.setRegion(0, 0, buffWidth, buffHeight);
		}

		// Starting the cursor at 2 leaves room at the atlas edge for the one-pixel padding ring
		// drawn at startX - 1 and startY - 1.
		characters = new StringBuffer();
		bitmapFont = null;
		currX = 2;
		currY = 2;

		return addChar(EMPTY_CHAR);
	}

	@Deprecated
	public void reloadBuff() {
		System.out.println("=============================reset buf=====================");
		Color color = bitmapFont.getColor();
		setBuffSize(buffWidth, buffHeight);
		lastInitTime = 0;
		init(size);
		bitmapFont.setScale(currScale);
		bitmapFont.setColor(color);
	}

	/**
	 * addChar calls this when the atlas has no room for another row. Growth requires
	 * couldExpandBuff and a previous rebuild less than 300 ms ago. The smaller side is then
	 * doubled (the height when both are equal) as long as either side is under 2048: 512×512
	 * becomes 512×1024, then 1024×1024. In every case init then clears the atlas and all glyphs.
	 */
	private void expandBuff() {
		Gdx.app.debug("cat-engine", "=============================reset buf====================="
		        + (System.currentTimeMillis() - lastInitTime));
		// The colour is read here because init replaces bitmapFont with a new object; colour and
		// scale are reapplied to that new font at the end.
		Color color = bitmapFont.getColor();
		// grow only when the buffer overflows again shortly after the last rebuild
		if (couldExpandBuff && System.currentTimeMillis() - lastInitTime < 300) {
			int width = buffWidth;
			int height = buffHeight;
			if (width < 2048 || height < 2048) {
				if (width < height) width *= 2;
				else height *= 2;
				setBuffSize(width, height);
				System.out.println("bigger! now " + width + "x" + height);
			}
		}
		lastInitTime = System.currentTimeMillis();
		init(size);
		bitmapFont.setScale(currScale);
		bitmapFont.setColor(color);
	}

	/**
	 * Used on the backup generator. setSize only rescales its bitmapFont, while loadChar renders
	 * at the pixel size set by its init. The rendered bitmap is left in the face's glyph slot for
	 * the caller to read.
	 */
	private void prepare(float size, char c) {
		setSize(size);
		face.loadChar(c, FreeType.FT_LOAD_DEFAULT);
		face.getGlyph().renderGlyph(FreeType.FT_RENDER_MODE_NORMAL);
	}

	public void setBackupFreeType(FairyFreeType type, int backupOffx, int backupOffy) {
		this.backup = type;
		this.backupOffx = backupOffx;
		this.backupOffy = backupOffy;
	}

	/**
	 * Returns the font unchanged when c already has a glyph. Otherwise renders c, falling back to
	 * the backup face or to EMPTY_CHAR when the main face yields a zero-width bitmap. It stores
	 * the image at the packing cursor and records a glyph for c pointing there. The glyph is
	 * stored under c even when its image came from a fallback, so the fallback is not repeated for
	 * that character.
	 */
	public CatBitmapFont addChar(char c) {

		if (data.getGlyph(c) != null) return bitmapFont;
		float temp = 1f;

		// The font's scale is set to 1 while the glyph is added and restored after update at the
		// end. On the call that creates the font, the scale stays at 1.
		if (bitmapFont != null) {
			temp = bitmapFont.getScaleX();
			bitmapFont.setScale(1f);
		}

		// The row pitch is 1.5 times the cap height plus 2 * extraWidth, whatever the actual glyph
		// heights. With a cap height of 20, each row is 30 + 4 = 34 pixels high.
		int height = (int) (data.capHeight * 3.0f / 2);
		int extraWidth = 2;
		face.loadChar(c, FreeType.FT_LOAD_DEFAULT);
		face.getGlyph().renderGlyph(FreeType.FT_RENDER_MODE_NORMAL);
		FreeType.GlyphSlot slot = face.getGlyph();
		FreeType.GlyphMetrics metrics = slot.getMetrics();
		Pixmap pixmap = slot.getBitmap().getPixmap(Pixmap.Format.RGBA4444);
		boolean useBackup = false;
		// A zero-width bitmap means the main face drew nothing for c.
		if (pixmap.getWidth() == 0) {
			pixmap.dispose();
			if (backup != null) {
				backup.prepare(getSize(), c);
				slot = backup.face.getGlyph();
				metrics = slot.getMetrics();
				pixmap = slot.getBitmap().getPixmap(Pixmap.Format.RGBA4444);
				useBackup = true;
			} else {
				face.loadChar(EMPTY_CHAR, FreeType.FT_LOAD_DEFAULT);
				face.getGlyph().renderGlyph(FreeType.FT_RENDER_MODE_NORMAL);
				slot = face.getGlyph();
				metrics = slot.getMetrics();
				pixmap = slot.getBitmap().getPixmap(Pixmap.Format.RGBA4444);
			}
		}

		// A glyph that would reach the right edge moves to a new row, and only then is the bottom
		// checked. If the new row plus one more pitch would reach buffHeight, the rendered bitmap
		// is discarded, expandBuff rebuilds the atlas and c is added again from scratch. For
		// example, with a pitch of 34 and buffHeight 512, moving to currY 480 triggers a rebuild
		// because 480 + 34 >= 512.
		if (currX + pixmap.getWidth() + 1 >= buffWidth) {
			currX = 2;
			currY += (height + extraWidth * 2);
			if (currY + (height + extraWidth * 2) >= buffHeight) {
				pixmap.dispose();
				expandBuff();
				return addChar(c);
			}
		}
		Rectangle worldRegion;
		// Blending is disabled so that glyph pixels, including transparent ones, overwrite the
		// atlas rather than mixing with it. notifyFlushBuffer is called once the pixmap has
		// changed.
		if (useDynamicTexture) {
			Pixmap.Blending temp1 = Pixmap.getBlending();
			Pixmap.setBlending(Pixmap.Blending.None);
			if (useBackup) {
				// The backup glyph's rectangle and image are shifted from the cursor by backupOffx
				// and backupOffy. The glyph's srcX and srcY later take this shifted position.
				worldRegion = new Rectangle(currX + backupOffx, currY + backupOffy, pixmap.getWidth(), pixmap.getHeight());
				this.pixmap.drawPixmap(pixmap, currX + backupOffx, currY + backupOffy);
				int startX = currX + backupOffx;
				int startY = currY + backupOffy;
				int endX = pixmap.getWidth();
				int endY = pixmap.getHeight();
				// Copies the glyph's corner pixels, top and bottom rows, and left and right
				// columns one pixel outward. Anything sampling just outside the glyph rectangle
				// then reads the glyph's own edge rather than a neighbouring glyph.
				if (duplicatePadding) {
					this.pixmap.drawPixmap(pixmap, 0, 0, 1, 1, startX - 1, startY - 1, 1, 1);// left, top
					this.pixmap.drawPixmap(pixmap, endX - 1, 0, 1, 1, startX + endX, startY - 1, 1, 1);// right, top
					this.pixmap.drawPixmap(pixmap, 0, endY - 1, 1, 1, startX - 1, startY + endY, 1, 1);// left, bottom
					this.pixmap.drawPixmap(pixmap, endX - 1, endY - 1, 1, 1, startX + endX, startY + endY, 1, 1);// right,
					                                                                                              // bottom
					this.pixmap.drawPixmap(pixmap, 0, 0, endX, 1, startX, startY - 1, endX, 1);// top
					this.pixmap.drawPixmap(pixmap, 0, endY - 1, endX, 1, startX, startY + endY, endX, 1);// bottom
					this.pixmap.drawPixmap(pixmap, 0, 0, 1, endY, startX - 1, startY, 1, endY);// left
					this.pixmap.drawPixmap(pixmap, endX - 1, 0, 1, endY, startX + endX, startY, 1, endY);// right
				}
			} else {
				worldRegion = new Rectangle(currX, currY, pixmap.getWidth(), pixmap.getHeight());
				this.pixmap.drawPixmap(pixmap, currX, currY);
				int startX = currX;
				int startY = currY;
				int endX = pixmap.getWidth();
				int endY = pixmap.getHeight();
				if (duplicatePadding) {
					this.pixmap.drawPixmap(pixmap, 0, 0, 1, 1, startX - 1, startY - 1, 1, 1);// left, top
					this.pixmap.drawPixmap(pixmap, endX - 1, 0, 1, 1, startX + endX, startY - 1, 1, 1);// right, top
					this.pixmap.drawPixmap(pixmap, 0, endY - 1, 1, 1, startX - 1, startY + endY, 1, 1);// left, bottom
					this.pixmap.drawPixmap(pixmap, endX - 1, endY - 1, 1, 1, startX + endX, startY + endY, 1, 1);// right,
					                                                                                              // bottom
					this.pixmap.drawPixmap(pixmap, 0, 0, endX, 1, startX, startY - 1, endX, 1);// top
					this.pixmap.drawPixmap(pixmap, 0, endY - 1, endX, 1, startX, startY + endY, endX, 1);// bottom
					this.pixmap.drawPixmap(pixmap, 0, 0, 1, endY, startX - 1, startY, 1, endY);// left
					this.pixmap.drawPixmap(pixmap, endX - 1, 0, 1, endY, startX + endX, startY, 1, endY);// right
				}
			}
			Pixmap.setBlending(temp1);
			Graphics.notifyFlushBuffer();
		} else {
			// On this path glyphs go straight into the texture through texture.draw, and
			// this.pixmap is not updated.
			if (useBackup) {
				int startX = currX + backupOffx;
				int startY = currY + backupOffy;
				worldRegion = new Rectangle(startX, startY, pixmap.getWidth(), pixmap.getHeight());
				Pixmap temp1 = new Pixmap(pixmap.getWidth(), pixmap.getHeight(), pixmap.getFormat());
				// Drawing the image shifted one pixel left, right, up and down leaves a smeared
				// one-pixel ring around the glyph. The later draws at the exact spot overwrite the
				// inside, and the glyph, drawn last, decides the final pixels of its rectangle.
				if (duplicatePadding) {
					texture.draw(pixmap, startX - 1, startY);
					texture.draw(pixmap, startX + 1, startY);
					texture.draw(pixmap, startX, startY - 1);
					texture.draw(pixmap, startX, startY + 1);
				}
				texture.draw(temp1, startX, startY);
				texture.draw(pixmap, startX, startY);
				temp1.dispose();
			} else {
				worldRegion = new Rectangle(currX, currY, pixmap.getWidth(), pixmap.getHeight());
				Pixmap temp1 = new Pixmap(pixmap.getWidth(), pixmap.getHeight(), pixmap.getFormat());
				if (duplicatePadding) {
					texture.draw(pixmap, currX - 1, currY);
					texture.draw(pixmap, currX + 1, currY);
					texture.draw(pixmap, currX, currY - 1);
					texture.draw(pixmap, currX, currY + 1);
				}
				texture.draw(temp1, currX, currY);
				texture.draw(pixmap, currX, currY);
				temp1.dispose();
			}
		}
		// Advancing by the width plus 4 leaves a 4-pixel gap before the next glyph, which holds
		// the padding rings of both neighbours.
		currX += (pixmap.getWidth() + 2 * extraWidth);

		CatBitmapFont.Glyph glyph = new CatBitmapFont.Glyph();
		glyph.width = pixmap.getWidth();
		glyph.height = pixmap.getHeight();
		glyph.xoffset = slot.getBitmapLeft();
		// Converts FreeType's bitmap top into the font's y offset. Example with a height of 20,
		// bitmapTop 15 and baseLine 18: unflipped gives -(20 - 15) - 18 = -23, and flipped gives
		// -15 + 18 = 3.
		glyph.yoffset = (flip ? -slot.getBitmapTop() + (int) baseLine : -(glyph.height - slot.getBitmapTop())
		        - (int) baseLine);
		glyph.xadvance = FreeType.toInt(metrics.getHoriAdvance());

		glyph.srcX = (int) worldRegion.x;
		glyph.srcY = (int) worldRegion.y;

		// add the glyph to the page
		data.setGlyph(c, glyph);

		pixmap.dispose();

		// The first glyph after init creates the font over the whole atlas region and registers
		// this generator as its FreeType handler. Later glyphs update the existing font with the
		// grown table.
		if (bitmapFont == null) {
			bitmapFont = new CatBitmapFont(data, region, false);
			bitmapFont.setFreeTypehandler(this);
			bitmapFont.setScale(1f);
		} else {
			bitmapFont.update(data, region, false);
			bitmapFont.setScale(temp);
		}

		return bitmapFont;
	}

	private float currScale = 1f;

	/**
	 * Stores the ratio to the base size and applies it to the font: a base of 20 and a size of 30
	 * give a scale of 1.5, and getSize multiplies back to 30. bitmapFont must already exist, which
	 * holds once the constructor has run init.
	 */
	public void setSize(float size) {
		this.currScale = size / baseSize;
		bitmapFont.setScale(size / baseSize);
	}

	public float getSize() {
		return baseSize * currScale;
	}

	/**
	 * Sets the font scale directly without touching currScale, so getSize does not reflect this
	 * scale.
	 */
	public void setScale(float x, float y) {
		bitmapFont.setScale(x, y);
	}

	public String getFreeTypeString() {
		return characters.toString();
	}

	/**
	 * Same as the nine-argument version, using the soft kernels.
	 */
	public void drawBorderedStringWidth(Graphics g, String str, float x, float y, int align, int borderCor,
	        int fontCor, int borderWidth) {
		drawBorderedStringWidth(g, str, x, y, align, borderCor, fontCor, borderWidth, false);
	}

	/**
	 * Draws a border by repeating the string in borderCor at every offset within borderWidth
	 * except the centre, then draws the string twice in fontCor at (x, y), and finally restores
	 * g's colour. For widths 1 to 3, each copy's alpha is the kernel weight times g's original
	 * alpha; with width 2 soft, the copy at (-2, -2) gets 0.075 of it. Other widths draw the full
	 * (2w+1)² square at unchanged alpha, and width 0 draws only the fill.
	 */
	public void drawBorderedStringWidth(Graphics g, String str, float x, float y, int align, int borderCor,
	        int fontCor, int borderWidth, boolean sharped) {
		float preR = g.r;
		float preG = g.g;
		float preB = g.b;
		float preA = g.a;
		g.setColor(borderCor, g.a);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		float alpha = g.a;
		// Bounds are measured once at the font's current scale and passed on, so the many copies
		// do not measure again.
		float w = bitmapFont.getBounds(str).width;
		float h = bitmapFont.getCapHeight();
		if (borderWidth == 1) {
			float mat[][] = sharped ? border1Hard : border1Soft;
			for (int k = 0; k < mat.length; k++)
				for (int r = 0; r < mat.length; r++) {
					if (k - borderWidth == 0 && r - borderWidth == 0) continue;
					g.setAlpha(mat[k][r] * alpha);
					drawString(g, str, x - borderWidth + k, y - borderWidth + r, align, w, h);
				}

		} else
			if (borderWidth == 2) {
				float mat[][] = sharped ? border2Hard : border2Soft;
				for (int k = 0; k < mat.length; k++)
					for (int r = 0; r < mat.length; r++) {
						if (k - borderWidth == 0 && r - borderWidth == 0) continue;
						g.setAlpha(mat[k][r] * alpha);
						drawString(g, str, x - borderWidth + k, y - borderWidth + r, align, w, h);
					}
			} else
				if (borderWidth == 3) {
					float mat[][] = sharped ? border3Hard : border3Soft;
					for (int k = 0; k < mat.length; k++)
						for (int r = 0; r < mat.length; r++) {
							if (k - borderWidth == 0 && r - borderWidth == 0) continue;
							g.setAlpha(mat[k][r] * alpha);
							drawString(g, str, x - borderWidth + k, y - borderWidth + r, align, w, h);
						}
				} else
					for (int k = 0; k < borderWidth * 2 + 1; k++)
						for (int r = 0; r < borderWidth * 2 + 1; r++) {
							if (k - borderWidth == 0 && r - borderWidth == 0) continue;
							drawString(g, str, x - borderWidth + k, y - borderWidth + r, align, w, h);
						}

		// The original alpha is restored before switching to fontCor, because the kernel loop
		// leaves the last weighted alpha in g.
		g.setAlpha(alpha);
		g.setColor(fontCor, g.a);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		drawString(g, str, x, y, align, w, h);
		drawString(g, str, x, y, align, w, h);

		g.setColor(preR, preG, preB, preA);
	}

	/**
	 * Same border pass as drawBorderedStringWidth, but the fill blends from fontCor1 to fontCor2
	 * through drawGradual, and it is skipped when alpha is 0.
	 */
	public void drawBorderedStringWidthGradual(Graphics g, String str, float x, float y, int align, int borderCor,
	        int fontCor1, int fontCor2, int borderWidth, boolean sharped) {
		float preR = g.r;
		float preG = g.g;
		float preB = g.b;
		float preA = g.a;
		g.setColor(borderCor, g.a);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		float alpha = g.a;
		float w = bitmapFont.getBounds(str).width;
		float h = bitmapFont.getCapHeight();
		if (borderWidth == 1) {
			float mat[][] = sharped ? border1Hard : border1Soft;
			for (int k = 0; k < mat.length; k++)
				for (int r = 0; r < mat.length; r++) {
					if (k - borderWidth == 0 && r - borderWidth == 0) continue;
					g.setAlpha(mat[k][r] * alpha);
					drawString(g, str, x - borderWidth + k, y - borderWidth + r, align, w, h);
				}

		} else
			if (borderWidth == 2) {
				float mat[][] = sharped ? border2Hard : border2Soft;
				for (int k = 0; k < mat.length; k++)
					for (int r = 0; r < mat.length; r++) {
						if (k - borderWidth == 0 && r - borderWidth == 0) continue;
						g.setAlpha(mat[k][r] * alpha);
						drawString(g, str, x - borderWidth + k, y - borderWidth + r, align, w, h);
					}
			} else
				if (borderWidth == 3) {
					float mat[][] = sharped ? border3Hard : border3Soft;
					for (int k = 0; k < mat.length; k++)
						for (int r = 0; r < mat.length; r++) {
							if (k - borderWidth == 0 && r - borderWidth == 0) continue;
							g.setAlpha(mat[k][r] * alpha);
							drawString(g, str, x - borderWidth + k, y - borderWidth + r, align, w, h);
						}
				} else
					for (int k = 0; k < borderWidth * 2 + 1; k++)
						for (int r = 0; r < borderWidth * 2 + 1; r++) {
							if (k - borderWidth == 0 && r - borderWidth == 0) continue;
							drawString(g, str, x - borderWidth + k, y - borderWidth + r, align, w, h);
						}

		if (alpha > 0) {
			// g.setColor only turns each int colour into components at the original alpha, which
			// argb8888 then packs. g is left in fontCor2 until the final restore.
			g.setColor(fontCor1, alpha);
			int c1 = Color.argb8888(alpha, g.r, g.g, g.b);
			g.setColor(fontCor2, alpha);
			int c2 = Color.argb8888(alpha, g.r, g.g, g.b);
			drawStringGradual(g, str, x, y, align, w, h, c1, c2);
			drawStringGradual(g, str, x, y, align, w, h, c1, c2);
		}
		g.setColor(preR, preG, preB, preA);
	}

	/**
	 * Border copies use g.setColor(borderCor) without an explicit alpha, and their alpha is the
	 * resulting g.a times the previous alpha. The fill uses the colour array fontCors through
	 * drawBiColor and is skipped when that product is 0.
	 */
	public void drawBorderedStringWidthBiColorRGBA(Graphics g, String str, float x, float y, int align,
	        int borderCor, int fontCors[], int borderWidth, boolean sharped) {
		float preR = g.r;
		float preG = g.g;
		float preB = g.b;
		float preA = g.a;
		g.setColor(borderCor);
		bitmapFont.setColor(g.r, g.g, g.b, g.a * preA);
		float alpha = g.a * preA;
		float w = bitmapFont.getBounds(str).width;
		float h = bitmapFont.getCapHeight();
		if (borderWidth == 1) {
			float mat[][] = sharped ? border1Hard : border1Soft;
			for (int k = 0; k < mat.length; k++)
				for (int r = 0; r < mat.length; r++) {
					if (k - borderWidth == 0 && r - borderWidth == 0) continue;
					g.setAlpha(mat[k][r] * alpha);
					drawString(g, str, x - borderWidth + k, y - borderWidth + r, align, w, h);
				}

		} else
			if (borderWidth == 2) {
				float mat[][] = sharped ? border2Hard : border2Soft;
				for (int k = 0; k < mat.length; k++)
					for (int r = 0; r < mat.length; r++) {
						if (k - borderWidth == 0 && r - borderWidth == 0) continue;
						g.setAlpha(mat[k][r] * alpha);
						drawString(g, str, x - borderWidth + k, y - borderWidth + r, align, w, h);
					}
			} else
				if (borderWidth == 3) {
					float mat[][] = sharped ? border3Hard : border3Soft;
					for (int k = 0; k < mat.length; k++)
						for (int r = 0; r < mat.length; r++) {
							if (k - borderWidth == 0 && r - borderWidth == 0) continue;
							g.setAlpha(mat[k][r] * alpha);
							drawString(g, str, x - borderWidth + k, y - borderWidth + r, align, w, h);
						}
				} else
					for (int k = 0; k < borderWidth * 2 + 1; k++)
						for (int r = 0; r < borderWidth * 2 + 1; r++) {
							if (k - borderWidth == 0 && r - borderWidth == 0) continue;
							drawString(g, str, x - borderWidth + k, y - borderWidth + r, align, w, h);
						}

		if (alpha > 0) {
			drawStringBiColor(g, str, x, y, align, w, h, fontCors);

			drawStringBiColor(g, str, x, y, align, w, h, fontCors);
		}
		g.setColor(preR, preG, preB, preA);
	}

	/**
	 * Fixed-pattern border. Width 1 draws the diagonals at half alpha and the four axis neighbours
	 * at full. Width 2 draws the corners (±2, ±2) at a quarter; the (±1, ±2) and (±2, ±1) cells
	 * and the diagonals at half; and the axis cells at distances 1 and 2 at full. Any other width
	 * draws eight copies at ±borderWidth at full alpha. Border alpha is g.a after
	 * setColor(borderCor), times the previous alpha.
	 */
	public void drawBorderedStringWidthRGBA(Graphics g, String str, float x, float y, int align, int borderCor,
	        int fontCor, int borderWidth) {
		float preR = g.r;
		float preG = g.g;
		float preB = g.b;
		float preA = g.a;
		g.setColor(borderCor);
		bitmapFont.setColor(g.r, g.g, g.b, g.a * preA);
		float alpha = g.a * preA;
		float w = bitmapFont.getBounds(str).width;
		float h = bitmapFont.getCapHeight();

		if (borderWidth == 1) {
			float _alpha = alpha * 0.5f;

			g.setAlpha(_alpha);
			float dx = x + 1, dy = y + 1;
			drawString(g, str, dx, dy, align, w, h);
			dx = x - 1;
			dy = y - 1;
			drawString(g, str, dx, dy, align, w, h);
			dx = x + 1;
			dy = y - 1;
			drawString(g, str, dx, dy, align, w, h);
			dx = x - 1;
			dy = y + 1;
			drawString(g, str, dx, dy, align, w, h);

			g.setAlpha(alpha);
			dx = x + 0;
			dy = y + 1;
			drawString(g, str, dx, dy, align, w, h);
			dx = x + 1;
			dy = y + 0;
			drawString(g, str, dx, dy, align, w, h);

			dx = x - 0;
			dy = y - 1;
			drawString(g, str, dx, dy, align, w, h);
			dx = x - 1;
			dy = y - 0;
			drawString(g, str, dx, dy, align, w, h);

		} else
			if (borderWidth == 2) {
				float _alpha = alpha * 0.25f;

				g.setAlpha(_alpha);
				float dx = x + 2, dy = y + 2;
				drawString(g, str, dx, dy, align, w, h);
				dx = x - 2;
				dy = y - 2;
				drawString(g, str, dx, dy, align, w, h);
				dx = x + 2;
				dy = y - 2;
				drawString(g, str, dx, dy, align, w, h);
				dx = x - 2;
				dy = y + 2;
				drawString(g, str, dx, dy, align, w, h);

				g.setAlpha(alpha);
				_alpha = alpha * 0.5f;

				g.setAlpha(_alpha);
				dx = x + 1;
				dy = y + 2;
				drawString(g, str, dx, dy, align, w, h);
				dx = x - 1;
				dy = y - 2;
				drawString(g, str, dx, dy, align, w, h);
				dx = x + 1;
				dy = y - 2;
				drawString(g, str, dx, dy, align, w, h);
				dx = x - 1;
				dy = y + 2;
				drawString(g, str, dx, dy, align, w, h);

				dx = x + 2;
				dy = y + 1;
				drawString(g, str, dx, dy, align, w, h);
				dx = x - 2;
				dy = y - 1;
				drawString(g, str, dx, dy, align, w, h);
				dx = x + 2;
				dy = y - 1;
				drawString(g, str, dx, dy, align, w, h);
				dx = x - 2;
				dy = y + 1;
				drawString(g, str, dx, dy, align, w, h);

				g.setAlpha(_alpha);
				dx = x + 1;
				dy = y + 1;
				drawString(g, str, dx, dy, align, w, h);
				dx = x - 1;
				dy = y - 1;
				drawString(g, str, dx, dy, align, w, h);
				dx = x + 1;
				dy = y - 1;
				drawString(g, str, dx, dy, align, w, h);
				dx = x - 1;
				dy = y + 1;
				drawString(g, str, dx, dy, align, w, h);

				g.setAlpha(alpha);
				dx = x + 2;
				dy = y + 0;
				drawString(g, str, dx, dy, align, w, h);
				dx = x - 2;
				dy = y - 0;
				drawString(g, str, dx, dy, align, w, h);
				dx = x + 0;
				dy = y - 2;
				drawString(g, str, dx, dy, align, w, h);
				dx = x - 0;
				dy = y + 2;
				drawString(g, str, dx, dy, align, w, h);

				dx = x + 0;
				dy = y + 1;
				drawString(g, str, dx, dy, align, w, h);
				dx = x + 1;
				dy = y + 0;
				drawString(g, str, dx, dy, align, w, h);

				dx = x - 0;
				dy = y - 1;
				drawString(g, str, dx, dy, align, w, h);
				dx = x - 1;
				dy = y - 0;
				drawString(g, str, dx, dy, align, w, h);

			} else {
				drawString(g, str, x + borderWidth, y + borderWidth, align, w, h);
				drawString(g, str, x + 0, y + borderWidth, align, w, h);
				drawString(g, str, x + borderWidth, y + 0, align, w, h);

				drawString(g, str, x + borderWidth, y - borderWidth, align, w, h);
				drawString(g, str, x - borderWidth, y - borderWidth, align, w, h);
				drawString(g, str, x - 0, y - borderWidth, align, w, h);
				drawString(g, str, x - borderWidth, y - 0, align, w, h);
				drawString(g, str, x - borderWidth, y + borderWidth, align, w, h);
			}

		// drawString copies g's colour to the font again, so the fill's alpha is the preA set on
		// the next line, not the product passed here.
		g.setColor(fontCor);
		bitmapFont.setColor(g.r, g.g, g.b, g.a * preA);
		g.setAlpha(preA);

		drawString(g, str, x, y, align, w, h);
		drawString(g, str, x, y, align, w, h);

		g.setColor(preR, preG, preB, preA);
	}

	/**
	 * Fakes bold by drawing the string four times at diagonal half-pixel offsets in fontCor; no
	 * copy is drawn at (x, y) itself.
	 */
	public void drawBoldString(Graphics g, String str, float x, float y, int align, int fontCor) {
		float preR = g.r;
		float preG = g.g;
		float preB = g.b;
		float preA = g.a;
		g.setColor(fontCor, g.a);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		float alpha = g.a;
		float w = bitmapFont.getBounds(str).width;
		float h = bitmapFont.getCapHeight();

		float dx = x + 0.5f, dy = y + 0.5f;
		drawString(g, str, dx, dy, align, w, h);
		dx = x - 0.5f;
		dy = y - 0.5f;
		drawString(g, str, dx, dy, align, w, h);
		dx = x + 0.5f;
		dy = y - 0.5f;
		drawString(g, str, dx, dy, align, w, h);
		dx = x - 0.5f;
		dy = y + 0.5f;
		drawString(g, str, dx, dy, align, w, h);

		g.setColor(preR, preG, preB, preA);
	}

	/**
	 * Fixed 1-pixel border: diagonal copies at half of g's alpha and axis neighbours at full, then
	 * the fill twice in fontCor. g's colour is restored at the end.
	 */
	public void drawBorderedString(Graphics g, String str, float x, float y, int align, int borderCor,
	        int fontCor) {

		float preR = g.r;
		float preG = g.g;
		float preB = g.b;
		float preA = g.a;
		g.setColor(borderCor, g.a);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		float alpha = g.a;
		float w = bitmapFont.getBounds(str).width;
		float h = bitmapFont.getCapHeight();
		{
			float _alpha = alpha * 0.5f;

			g.setAlpha(_alpha);
			float dx = x + 1, dy = y + 1;
			drawString(g, str, dx, dy, align, w, h);
			dx = x - 1;
			dy = y - 1;
			drawString(g, str, dx, dy, align, w, h);
			dx = x + 1;
			dy = y - 1;
			drawString(g, str, dx, dy, align, w, h);
			dx = x - 1;
			dy = y + 1;
			drawString(g, str, dx, dy, align, w, h);

			g.setAlpha(alpha);
			dx = x + 0;
			dy = y + 1;
			drawString(g, str, dx, dy, align, w, h);
			dx = x + 1;
			dy = y + 0;
			drawString(g, str, dx, dy, align, w, h);

			dx = x - 0;
			dy = y - 1;
			drawString(g, str, dx, dy, align, w, h);
			dx = x - 1;
			dy = y - 0;
			drawString(g, str, dx, dy, align, w, h);

		}

		g.setColor(fontCor, g.a);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);

		drawString(g, str, x, y, align, w, h);
		drawString(g, str, x, y, align, w, h);

		g.setColor(preR, preG, preB, preA);
	}

	/**
	 * Like drawBorderedString, but both colours are set with the single-argument g.setColor, so
	 * their alpha comes from that call rather than from g's current alpha.
	 */
	public void drawBorderedStringRGBA(Graphics g, String str, float x, float y, int align, int borderCor,
	        int fontCor) {

		float preR = g.r;
		float preG = g.g;
		float preB = g.b;
		float preA = g.a;
		g.setColor(borderCor);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		float alpha = g.a;
		float w = bitmapFont.getBounds(str).width;
		float h = bitmapFont.getCapHeight();

		{
			float _alpha = alpha * 0.5f;

			g.setAlpha(_alpha);
			float dx = x + 1, dy = y + 1;
			drawString(g, str, dx, dy, align, w, h);
			dx = x - 1;
			dy = y - 1;
			drawString(g, str, dx, dy, align, w, h);
			dx = x + 1;
			dy = y - 1;
			drawString(g, str, dx, dy, align, w, h);
			dx = x - 1;
			dy = y + 1;
			drawString(g, str, dx, dy, align, w, h);

			g.setAlpha(alpha);
			dx = x + 0;
			dy = y + 1;
			drawString(g, str, dx, dy, align, w, h);
			dx = x + 1;
			dy = y + 0;
			drawString(g, str, dx, dy, align, w, h);

			dx = x - 0;
			dy = y - 1;
			drawString(g, str, dx, dy, align, w, h);
			dx = x - 1;
			dy = y - 0;
			drawString(g, str, dx, dy, align, w, h);

		}

		g.setColor(fontCor);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		drawString(g, str, x, y, align, w, h);
		drawString(g, str, x, y, align, w, h);

		g.setColor(preR, preG, preB, preA);
	}

	/**
	 * Draws a copy in borderCor offset by (+2, +2) under a copy in fontCor at (x, y). Each of the
	 * two calls measures the string again.
	 */
	public void drawShadowString(Graphics g, String str, float x, float y, int align, int borderCor, int fontCor) {
		float preR = g.r;
		float preG = g.g;
		float preB = g.b;
		float preA = g.a;
		g.setColor(borderCor, g.a);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		drawString(g, str, x + 2, y + 2, align);

		g.setColor(fontCor, g.a);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		drawString(g, str, x, y, align);

		g.setColor(preR, preG, preB, preA);
	}

	/**
	 * Draws in fontCor while keeping g's current alpha, then restores g's colour.
	 */
	public void drawString(Graphics g, String str, float x, float y, int align, int fontCor) {
		float preR = g.r;
		float preG = g.g;
		float preB = g.b;
		float preA = g.a;

		g.setColor(fontCor, g.a);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		drawString(g, str, x, y, align);

		g.setColor(preR, preG, preB, preA);
	}

	/**
	 * Unlike drawString with a colour, the alpha here comes from the single-argument
	 * g.setColor(fontCor).
	 */
	public void drawStringRGBA(Graphics g, String str, float x, float y, int align, int fontCor) {
		float preR = g.r;
		float preG = g.g;
		float preB = g.b;
		float preA = g.a;

		g.setColor(fontCor);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		drawString(g, str, x, y, align);

		g.setColor(preR, preG, preB, preA);
	}
	
	/**
	 * Splits an ARGB int into components between 0 and 1 and applies them to the font. Example:
	 * 0xFF8000 gives r 1, g 128/255 and b 0, and its zero alpha byte makes the six-digit markup
	 * colours opaque.
	 */
	public void setColor(int cor) {
        float r = ((cor >> 16) & 0xff) / 255.0f;
        float g = ((cor >> 8) & 0xff) / 255.0f;
        float b = ((cor >> 0) & 0xff) / 255.0f;
        float a = ((cor >> 24) & 0xff) / 255.0f;
        // a zero alpha byte means fully opaque
        if (a == 0) a = 1;
        
        bitmapFont.setColor(r,g,b,a);
    }

	/**
	 * Converts y-down screen coordinates into the font's y-up space: translation and offset are
	 * added, then y becomes scrHeight + capHeight - y. With scrHeight 480, a cap height of 16 and
	 * y 100, the font draws at 396. Callers passing align 20 (0x14) get only the 0x10 shift,
	 * because bit 4 is not tested.
	 */
	protected void drawString(Graphics g, String str, float x, float y, int align) {
		float _x = x + (g.transx + offx);
		float _y = y + (g.transy + offy);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		_y = Global.scrHeight + bitmapFont.getCapHeight() - _y;
		float w = bitmapFont.getBounds(str).width;
		float h = bitmapFont.getCapHeight();

		// align bits: 0x10 / 2 shift by the full / half height, 8 / 1 by the full / half width
		if ((align & 0x10) != 0) _y -= h;
		else
			if ((align & 2) != 0) {
				h *= 0.5f;
				_y -= h;
			}

		if ((align & 8) != 0) _x -= w;
		else
			if ((align & 1) != 0) {
				w *= 0.5f;
				_x -= w;
			}
		bitmapFont.draw(g, str, _x, _y);
	}

	/**
	 * Same conversion and alignment as the five-argument drawString, but the width and height are
	 * measured once by the caller for all the repeated copies.
	 */
	protected void drawString(Graphics g, String str, float x, float y, int align, float w, float h) {
		float _x = x + (g.transx + offx);
		float _y = y + (g.transy + offy);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		_y = Global.scrHeight + bitmapFont.getCapHeight() - _y;

		if ((align & 0x10) != 0) _y -= h;
		else
			if ((align & 2) != 0) {
				h *= 0.5f;
				_y -= h;
			}

		if ((align & 8) != 0) _x -= w;
		else
			if ((align & 1) != 0) {
				w *= 0.5f;
				_x -= w;
			}
		bitmapFont.draw(g, str, _x, _y);
	}

	/**
	 * Same positioning, then drawGradual with the two ARGB8888 colours c1 and c2.
	 */
	protected void drawStringGradual(Graphics g, String str, float x, float y, int align, float w, float h, int c1,
	        int c2) {

		float _x = x + (g.transx + offx);
		float _y = y + (g.transy + offy);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		_y = Global.scrHeight + bitmapFont.getCapHeight() - _y;

		if ((align & 0x10) != 0) _y -= h;
		else
			if ((align & 2) != 0) {
				h *= 0.5f;
				_y -= h;
			}

		if ((align & 8) != 0) _x -= w;
		else
			if ((align & 1) != 0) {
				w *= 0.5f;
				_x -= w;
			}
		bitmapFont.drawGradual(g, str, _x, _y, c1, c2);
	}

	/**
	 * Same positioning, then drawBiColor with the colour array.
	 */
	protected void drawStringBiColor(Graphics g, String str, float x, float y, int align, float w, float h, int c[]) {

		float _x = x + (g.transx + offx);
		float _y = y + (g.transy + offy);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		_y = Global.scrHeight + bitmapFont.getCapHeight() - _y;

		if ((align & 0x10) != 0) _y -= h;
		else
			if ((align & 2) != 0) {
				h *= 0.5f;
				_y -= h;
			}

		if ((align & 8) != 0) _x -= w;
		else
			if ((align & 1) != 0) {
				w *= 0.5f;
				_x -= w;
			}
		bitmapFont.drawBiColor(g, str, _x, _y, c);
	}

	/**
	 * Draws the wrapped text with a border of eight one-pixel copies around it, diagonals at half
	 * alpha and axis neighbours at full, then the fill twice in fontCor.
	 */
	public void drawBorderedStringMulti(Graphics g, String str, float x, float y, int align, int borderCor,
	        int fontCor, float lineWidth) {
		float preR = g.r;
		float preG = g.g;
		float preB = g.b;
		float preA = g.a;
		g.setColor(borderCor, g.a);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		float alpha = g.a;

		g.setAlpha(alpha * 0.5f);
		float dx = x + 1, dy = y + 1;
		drawStringMulti(g, str, dx, dy, align, lineWidth);
		dx = x + 1;
		dy = y - 1;
		drawStringMulti(g, str, dx, dy, align, lineWidth);
		dx = x - 1;
		dy = y - 1;
		drawStringMulti(g, str, dx, dy, align, lineWidth);
		dx = x - 1;
		dy = y + 1;
		drawStringMulti(g, str, dx, dy, align, lineWidth);
		g.setAlpha(alpha);

		dx = x + 0;
		dy = y + 1;
		drawStringMulti(g, str, dx, dy, align, lineWidth);
		dx = x + 1;
		dy = y + 0;
		drawStringMulti(g, str, dx, dy, align, lineWidth);

		dx = x - 0;
		dy = y - 1;
		drawStringMulti(g, str, dx, dy, align, lineWidth);
		dx = x - 1;
		dy = y - 0;
		drawStringMulti(g, str, dx, dy, align, lineWidth);

		g.setColor(fontCor, g.a);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		drawStringMulti(g, str, x, y, align, lineWidth);
		drawStringMulti(g, str, x, y, align, lineWidth);
		g.setColor(preR, preG, preB, preA);
	}

	/**
	 * Shadow for wrapped text, drawn at (+2, +2) under the fill.
	 */
	public void drawShadowStringMulti(Graphics g, String str, float x, float y, int align, int borderCor,
	        int fontCor, float lineWidth) {
		float preR = g.r;
		float preG = g.g;
		float preB = g.b;
		float preA = g.a;
		g.setColor(borderCor, g.a);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		drawStringMulti(g, str, x + 2, y + 2, align, lineWidth);

		g.setColor(fontCor, g.a);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		drawStringMulti(g, str, x, y, align, lineWidth);
		g.setColor(preR, preG, preB, preA);
	}

	/**
	 * Draws wrapped text in fontCor at g's current alpha, then restores g's colour.
	 */
	public void drawStringMulti(Graphics g, String str, float x, float y, int align, int fontCor, float lineWidth) {
		float preR = g.r;
		float preG = g.g;
		float preB = g.b;
		float preA = g.a;

		g.setColor(fontCor, g.a);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		drawStringMulti(g, str, x, y, align, lineWidth);
		g.setColor(preR, preG, preB, preA);
	}

	/**
	 * Wraps str by characters with cutLine, ignoring colour markup, and draws each line lower by
	 * data.down, which is minus the line height for an unflipped font. y is first lowered by a
	 * quarter of the base size, and unlike drawString the flip adds no cap height. Alignment 0x20
	 * lifts the block by its full height and 2 by half its height; with 3 lines and down -20, 0x20
	 * puts the lines at _y+60, _y+40 and _y+20. Each line is aligned horizontally by its own
	 * width.
	 */
	protected void drawStringMulti(Graphics g, String str, float x, float y, int align, float lineWidth) {
		y += size * 0.25f;
		float _x = x + (g.transx + offx);
		float _y = y + (g.transy + offy);
		bitmapFont.setColor(g.r, g.g, g.b, g.a);
		_y = Global.scrHeight - _y;
		ArrayList<String> lines = cutLine(str, lineWidth, false);
		for (int i = 0; i < lines.size(); i++) {
			float tmpX, tmpY;

			String line = lines.get(i);

			float w = getWidth(line);
			float h = bitmapFont.getData().down;

			if ((align & 0x20) != 0) {
				tmpY = _y - h * lines.size();
			} else if ((align & 2) != 0) {
				tmpY = _y - h * lines.size() * 0.5f;
			} else {
				tmpY = _y;
			}

			if ((align & 8) != 0) {
				tmpX = _x - w;
			} else if ((align & 1) != 0) {
				w *= 0.5f;
				tmpX = _x - w;
			} else {
				tmpX = _x;
			}

			bitmapFont.draw(g, line, tmpX, tmpY + h * i);
		}
	}

	/**
	 * Uses the font's line height, -data.down, which is positive for an unflipped font.
	 */
	public void drawStringWithColor(Graphics g, String str, float x, float y, int align) {
		drawStringWithColor(g, str, x, y, align, -bitmapFont.data.down);
	}

	/**
	 * Draws a single line character by character at a running x, each with align 20. The line is
	 * aligned by its width measured with markup removed. The '#' and its six characters are
	 * skipped even when they are not valid hex, and a '#' with fewer than six characters after it
	 * is skipped without drawing. g ends white at its current alpha.
	 */
	public void drawStringWithColor(Graphics g, String str, float x, float y, int align, float lineHeight) {
		y += lineHeight * 0.25f;

		float w = getWidth(removeColor(str));

		if ((align & 0x20) != 0) y -= lineHeight;
		else
			if ((align & 2) != 0) {
				lineHeight *= 0.5f;
				y -= lineHeight;
			}

		if ((align & 8) != 0) x -= w;
		else
			if ((align & 1) != 0) {
				w *= 0.5f;
				x -= w;
			}
		char cs[] = str.toCharArray();
		for (int i = 0; i < cs.length; i++) {
			char c = cs[i];
			if (c == '#') {
				// '#' followed by six hex digits switches the color
				StringBuffer sb = new StringBuffer();
				// The labelled block exists only so the break can leave it; both paths then
				// continue past the markup.
				if (cs.length > i + 6) drawStringWithColor: {
					sb.append(cs[i + 1]).append(cs[i + 2]).append(cs[i + 3]).append(cs[i + 4]).append(cs[i + 5])
					        .append(cs[i + 6]);
					i += 6;

					try {
						// The colour goes to both g and the font; drawString copies g's colour to
						// the font again for each character.
						int colStr = Integer.parseInt(sb.toString(), 16);
						g.setColor(colStr, g.a);
						setColor(colStr);
					} catch (Exception e) {}
					break drawStringWithColor;
				}
				continue;
			}

			String s = c + "";
			float tmpW = getWidth(s);
			drawString(g, s, x, y, 20);
			x += tmpW;
		}
		g.setColor(1, 1, 1, g.a);
	}

	/**
	 * Passing 9999999 for maxRow and maxCount sets no practical limit.
	 */
	public int drawStringMultiWithColor(Graphics g, String str, float x, float y, int align, float lineWidth) {
		return drawStringMultiWithColor(g, str, x, y, align, lineWidth, -bitmapFont.data.down, 9999999, 9999999);
	}

	public int drawBorderedStringMultiWithColor(Graphics g, String str, float x, float y, int align,
	        int borderCor, int borderWidth, float lineWidth) {
		return drawBorderedStringMultiWithColor(g, str, x, y, align, lineWidth, -bitmapFont.data.down, borderCor,
		        borderWidth, 9999999, 9999999);
	}

	public int drawStringMultiWithColor(Graphics g, String str, float x, float y, int align, float lineWidth, int maxRow) {
		return drawStringMultiWithColor(g, str, x, y, align, lineWidth, -bitmapFont.data.down, maxRow, 9999999);
	}

	/**
	 * Draws colour-marked text with per-character wrapping and returns how many lines were
	 * started, lineAt + 1. cutLine runs first only to get each line's width for horizontal
	 * alignment and the row count for vertical alignment; the drawing loop makes its own wrap
	 * decisions as it goes. Drawing stops after maxRow lines or maxCount characters, and '\n'
	 * starts a new line.
	 */
	public int drawStringMultiWithColor(Graphics g, String str, float x, float y, int align, float lineWidth, float lineHeight,
	        int maxRow, int maxCount) {
		y += lineHeight * 0.25f;

		float w = getWidth(removeColor(str));
		ArrayList<String> lines = cutLine(str, lineWidth, true);
		int rows = Math.min(maxRow, lines.size());

		if ((align & 0x20) != 0) y -= lineHeight * rows;
		else
			if ((align & 2) != 0) {
				y -= rows * lineHeight * 0.5f;
			}

		// row is the unaligned x where the next character starts; the alignment shift is applied
		// only to the drawn position.
		int lineAt = 0;
		char cs[] = str.toCharArray();
		float row = x;
		float count = 0;
		i: for (int i = 0; i < cs.length; i++) {
			char c = cs[i];
			if (c == '\n') {
				lineAt++;
				y += lineHeight;
				if (lineAt >= maxRow) break i;
				row = x;
				continue;
			} else if (c == '#') {
				StringBuffer sb = new StringBuffer();
				if (cs.length > i + 6) drawStringWithColor: {
					sb.append(cs[i + 1]).append(cs[i + 2]).append(cs[i + 3]).append(cs[i + 4]).append(cs[i + 5])
					        .append(cs[i + 6]);
					i += 6;

					try {
						int colStr = Integer.parseInt(sb.toString(), 16);
						g.setColor(colStr, g.a);
						setColor(colStr);
					} catch (Exception e) {}
					break drawStringWithColor;
				}
				continue;
			}
			String s = c + "";
			float tmpW = getWidth(c);
			float next = row + tmpW;
			// The line wraps when a character would end more than lineWidth past x; that character
			// is then drawn at the start of the next line.
			if (next - x > lineWidth) {
				lineAt++;
				y += lineHeight;
				if (lineAt >= maxRow) break i;
				w = getWidth(lines.get(lineAt));
				float startX;
				if ((align & 8) != 0) startX = x - w;
				else
					if ((align & 1) != 0) {
						w *= 0.5f;
						startX = x - w;
					} else startX = x;
				drawString(g, s, startX, y, 20);
				row = x + tmpW;
			} else {
				w = getWidth(lines.get((lineAt)));
				if ((align & 8) != 0) row -= w;
				else
					if ((align & 1) != 0) {
						w *= 0.5f;
						row -= w;
					}
				// row is set to next, which was computed before the alignment shift, so the shift
				// does not add up from character to character.
				drawString(g, s, row, y, 20);
				row = next;
			}
			// Only drawn characters count here; markup and newlines are not counted.
			if (++count >= maxCount) {
				break i;
			}
		}
		lineAt++;
		g.setColor(1, 1, 1, g.a);
		return lineAt;
	}

	/**
	 * Same as drawStringMultiWithColor, but each character is drawn with a border in borderCor
	 * around its current colour, g.hexColor.
	 */
	public int drawBorderedStringMultiWithColor(Graphics g, String str, float x, float y, int align, float lineWidth,
	        float lineHeight, int borderCor, int borderWidth, int maxRow, int maxCount) {
		y += lineHeight * 0.25f;

		float w = getWidth(removeColor(str));
		ArrayList<String> lines = cutLine(str, lineWidth, true);
		int rows = Math.min(maxRow, lines.size());

		if ((align & 0x20) != 0) y -= lineHeight * rows;
		else
			if ((align & 2) != 0) {
				y -= rows * lineHeight * 0.5f;
			}

		int lineAt = 0;
		char cs[] = str.toCharArray();
		float row = x;
		float count = 0;
		i: for (int i = 0; i < cs.length; i++) {
			char c = cs[i];
			if (c == '\n') {
				lineAt++;
				y += lineHeight;
				if (lineAt >= maxRow) break i;
				row = x;
				continue;
			} else if (c == '#') {
				StringBuffer sb = new StringBuffer();
				if (cs.length > i + 6) drawStringWithColor: {
					sb.append(cs[i + 1]).append(cs[i + 2]).append(cs[i + 3]).append(cs[i + 4]).append(cs[i + 5])
					        .append(cs[i + 6]);
					i += 6;

					try {
						int colStr = Integer.parseInt(sb.toString(), 16);
						g.setColor(colStr, g.a);
						setColor(colStr);
					} catch (Exception e) {}
					break drawStringWithColor;
				}
				continue;
			}
			String s = c + "";
			float tmpW = getWidth(c);
			float next = row + tmpW;
			if (next - x > lineWidth) {
				lineAt++;
				y += lineHeight;
				if (lineAt >= maxRow) break i;
				w = getWidth(lines.get(lineAt));
				float startX;
				if ((align & 8) != 0) startX = x - w;
				else
					if ((align & 1) != 0) {
						w *= 0.5f;
						startX = x - w;
					} else startX = x;
				drawBorderedStringWidth(g, s, startX, y, 20, borderCor, g.hexColor, borderWidth);
				row = x + tmpW;
			} else {
				w = getWidth(lines.get((lineAt)));
				if ((align & 8) != 0) row -= w;
				else
					if ((align & 1) != 0) {
						w *= 0.5f;
						row -= w;
					}
				drawBorderedStringWidth(g, s, row, y, 20, borderCor, g.hexColor, borderWidth);
				row = next;
			}
			if (++count >= maxCount) {
				break i;
			}
		}
		lineAt++;
		g.setColor(1, 1, 1, g.a);
		return lineAt;
	}

	/**
	 * Counts the lines drawStringMultiWithColor would produce for lineWidth, without drawing; an
	 * empty string gives 1. Colour markup is still applied to the font through setColor, so the
	 * font's colour may change.
	 */
	public int getLineStringMultiWithColor(String str, float lineWidth) {

		float w = getWidth(removeColor(str));
		ArrayList<String> lines = cutLine(str, lineWidth, true);
		int lineAt = 0;

		char cs[] = str.toCharArray();
		float row = 0;
		i: for (int i = 0; i < cs.length; i++) {
			char c = cs[i];
			if (c == '\n') {
				lineAt++;
				row = 0;
				continue;
			} else if (c == '#') {
				StringBuffer sb = new StringBuffer();
				if (cs.length > i + 6) drawStringWithColor: {
					sb.append(cs[i + 1]).append(cs[i + 2]).append(cs[i + 3]).append(cs[i + 4]).append(cs[i + 5])
					        .append(cs[i + 6]);
					i += 6;

					try {
						int colStr = Integer.parseInt(sb.toString(), 16);
						setColor(colStr);
					} catch (Exception e) {}
					break drawStringWithColor;
				}
				continue;
			}
			float tmpW = getWidth(c);
			if (row + tmpW > lineWidth) {
				lineAt++;
				w = getWidth(lines.get(lineAt));
				row = 0 + tmpW;
			} else {
				w = getWidth(lines.get((lineAt)));
				row += tmpW;
			}
		}
		return lineAt + 1;
	}

	/**
	 * Word-wrapping draw in which each word goes out together with its trailing space. A word
	 * wraps when it would end more than lineWidth + 5 past the line start, while the last word,
	 * drawn after the loop, wraps at exactly lineWidth. Returns the number of line breaks rather
	 * than lines, so one unbroken line returns 0.
	 */
	public int drawTokenMultiWithColor(Graphics g, String str, float x, float y, int align, float lineWidth,
	        float lineHeight) {

		float w = getWidth(removeColor(str));
		if ((align & 0x20) != 0) y -= lineHeight;
		else
			if ((align & 2) != 0) {
				y -= lineHeight * 0.5f;
			}

		if ((align & 8) != 0) x -= w;
		else
			if ((align & 1) != 0) {
				// For centring, text longer than lineWidth is treated as exactly one line wide.
				if (w < lineWidth) w *= 0.5f;
				else w = 0.5f * lineWidth;
				x -= w;
			}
		char cs[] = str.toCharArray();
		StringBuffer sb = new StringBuffer();
		float tmpX = x, ix = x;
		int lineAt = 0;
		i: for (int i = 0; i < cs.length; i++) {
			char c = cs[i];
			if (c == '\n') {
				lineAt++;
				y += lineHeight;
				tmpX = x;
				ix = x;
				continue;
			} else if (c == '#') {
				StringBuffer sb2 = new StringBuffer();
				if (cs.length > i + 6) drawStringWithColor: {
					sb2.append(cs[i + 1]).append(cs[i + 2]).append(cs[i + 3]).append(cs[i + 4]).append(cs[i + 5])
					        .append(cs[i + 6]);
					i += 6;

					try {
						int colStr = Integer.parseInt(sb2.toString(), 16);
						g.setColor(colStr, g.a);
						setColor(colStr);
					} catch (Exception e) {}
					break drawStringWithColor;
				}
				continue;
			}
			sb.append(c);
			// words are flushed at each space
			if (c == ' ') {
				String s = sb.toString();
				sb = new StringBuffer();
				float tmpW = getWidth(s);
				float d = tmpW + tmpX;
				// Example: with lineWidth 100, line start 0, tmpX 90 and a 14-pixel word, 104 is
				// within the 5-pixel slack, so the word stays on the line.
				if (d - ix > lineWidth + 5) {
					lineAt++;
					y += lineHeight;
					drawString(g, s, ix, y, 20);
					tmpX = ix + tmpW;
				} else {
					drawString(g, s, tmpX, y, 20);
					tmpX += tmpW;
				}
			}
		}
		String s = sb.toString();

		if (getWidth(s) + tmpX - ix > lineWidth) {
			lineAt++;
			drawString(g, s, ix, y + lineHeight, 20);
		} else drawString(g, s, tmpX, y, 20);
		g.setColor(1, 1, 1, g.a);
		return lineAt;
	}

	/**
	 * Strips '#' together with the six characters after it; a '#' with fewer than six characters
	 * after it is kept as text.
	 */
	private String removeColor(String str) {
		StringBuffer sb = new StringBuffer();
		char cs[] = str.toCharArray();
		for (int i = 0; i < cs.length; i++) {
			char c = cs[i];
			if (c == '#') {
				if (i + 6 < cs.length) {
					i += 6;
				} else sb.append(c);
			} else sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Sums advances at the font's current scaleX, skipping '#' markup. A character without a glyph
	 * is first added through addChar, which may rebuild the atlas and replace bitmapFont, so the
	 * font is read again afterwards rather than held in a local.
	 */
	public float getWidth(String s) {
		float w = 0;
		char cs[] = s.toCharArray();
		for (int i = 0; i < cs.length; i++) {
			char c = cs[i];
			if (c == '#' && i + 6 < cs.length) {
				i += 6;
				continue;
			}
			if (bitmapFont.data.getGlyph(c) != null) w += bitmapFont.data.getGlyph(c).xadvance * bitmapFont.data.scaleX;
			else {
				addChar(c);
				if (bitmapFont.data.getGlyph(c) == null) w += bitmapFont.data.getGlyph(EMPTY_CHAR).xadvance * bitmapFont.data.scaleX;
				else w += bitmapFont.data.getGlyph(c).xadvance * bitmapFont.data.scaleX;
			}
		}
		return w + 0;
	}

	/**
	 * Same lookup as the string version for one character, with no markup check.
	 */
	public float getWidth(char c) {
		float w = 0;
		if (bitmapFont.data.getGlyph(c) != null) w += bitmapFont.data.getGlyph(c).xadvance * bitmapFont.data.scaleX;
		else {
			addChar(c);
			if (bitmapFont.data.getGlyph(c) == null) w += bitmapFont.data.getGlyph(EMPTY_CHAR).xadvance * bitmapFont.data.scaleX;
			else w += bitmapFont.data.getGlyph(c).xadvance * bitmapFont.data.scaleX;
		}
		return w + 0;
	}

	public TextureRegion getRegion() {
		return bitmapFont.getRegion();
	}

	/**
	 * Word wrap over tmpSb, the text measured since the last break, which excludes markup. When
	 * tmpSb exceeds lineWidth, the text before the last space becomes a line; if no space was
	 * seen, the current character starts a new line. Markup is kept in the output but not
	 * measured, and a '#' with fewer than six characters after it is dropped. '\n' always ends a
	 * line, even an empty one, and a non-empty remainder is added last.
	 */
	public ArrayList<String> cutToken(String s, float lineWidth, boolean withColor) {
		ArrayList<String> Strs = new ArrayList<String>();
		float w = getWidth(s);
		char cs[] = s.toCharArray();
		StringBuffer sb = new StringBuffer();
		StringBuffer tmpSb = new StringBuffer();
		String tempStr = "";
		i: for (int i = 0; i < cs.length; i++) {
			char c = cs[i];
			if (c == '\n') {
				Strs.add(sb.toString());
				sb = new StringBuffer();
				tmpSb = new StringBuffer();
			} else if (withColor && c == '#') {
				StringBuffer tmpStr = new StringBuffer();
				tmpStr.append(c);
				if ((cs.length) > i + 6) drawStringWithColor: {
					tmpStr.append(cs[i + 1]).append(cs[i + 2]).append(cs[i + 3]).append(cs[i + 4]).append(cs[i + 5])
					        .append(cs[i + 6]);
					i += 6;

					sb.append(tmpStr.toString());
					break drawStringWithColor;
				}
				continue i;
			} else {
				// remember the text up to the last space as the wrap point
				if (c == ' ') {
					tempStr = sb.toString();
					sb.append(c);
					tmpSb.append(c);
					continue i;
				}
				sb.append(c + "");
				tmpSb.append(c + "");
				if (getWidth(tmpSb.toString()) > lineWidth) {
					if (tempStr.equals("")) {
						sb.deleteCharAt(sb.length() - 1);
						Strs.add(sb.toString());
						sb = new StringBuffer();
						sb.append(c + "");
						tmpSb = new StringBuffer();
						tmpSb.append(c + "");
					} else {
						Strs.add(tempStr);
						// The remainder, which starts with the space, stays in the buffers for the
						// next line.
						sb.replace(0, tempStr.length(), "");
						tmpSb.replace(0, tempStr.length(), "");
					}
				} else continue i;
			}
			// Reached after '\n' or a wrap, so the last remembered space no longer applies to the
			// new line.
			tempStr = "";
		}
		tempStr = sb.toString();
		if (!tempStr.equals("")) Strs.add(tempStr);
		return Strs;
	}

	/**
	 * Character wrap: when the measured text since the last break passes lineWidth, the character
	 * that caused it begins the next line. Example with 8-pixel characters and lineWidth 20:
	 * "abcd" gives "ab" and "cd", since "abc" measures 24. With withColor set, markup is copied
	 * into the lines but not measured. The last buffer is always added, so "" gives one empty line
	 * and a trailing '\n' gives a final empty line.
	 */
	public ArrayList<String> cutLine(String s, float lineWidth, boolean withColor) {
		ArrayList<String> Strs = new ArrayList<String>();
		float w = getWidth(s);
		char cs[] = s.toCharArray();
		StringBuffer sb = new StringBuffer();
		StringBuffer tmpSb = new StringBuffer();
		i: for (int i = 0; i < cs.length; i++) {
			char c = cs[i];
			if (c == '\n') {
				Strs.add(sb.toString());
				sb = new StringBuffer();
				tmpSb = new StringBuffer();
			} else if (withColor && c == '#') {
				StringBuffer tmpStr = new StringBuffer();
				tmpStr.append(c);
				if ((cs.length) > i + 6) drawStringWithColor: {
					tmpStr.append(cs[i + 1]).append(cs[i + 2]).append(cs[i + 3]).append(cs[i + 4]).append(cs[i + 5])
					        .append(cs[i + 6]);
					i += 6;

					sb.append(tmpStr.toString());
					break drawStringWithColor;
				}
			} else {
				sb.append(c + "");
				tmpSb.append(c + "");
				if (getWidth(tmpSb.toString()) > lineWidth) {
					sb.deleteCharAt(sb.length() - 1);
					Strs.add(sb.toString());
					sb = new StringBuffer();
					sb.append(c + "");
					tmpSb = new StringBuffer();
					tmpSb.append(c + "");
				}
			}
		}
		Strs.add(sb.toString());
		return Strs;
	}

	/**
	 * Every drawString and drawStringMulti variant adds these offsets to x and y.
	 */
	public void setOffset(int offx2, int offy2) {
		offx = offx2;
		offy = offy2;
	}
}
