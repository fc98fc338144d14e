/*
 * Wraps a libGDX SpriteBatch so callers can draw in a top-left-origin, y-down screen space. Each
 * positioned draw adds the translation transx/transy, then flips y with scrHeight - y - height
 * before passing it to the batch, and anchor flags shift the position before that step. Clip
 * rectangles are stored flipped (clipy counts from the bottom) and applied as a GL scissor box
 * scaled by Global.SCALE_WIDTH/HEIGHT and the clip scale and offset; setting one restarts the
 * batch. Shape calls end the sprite batch, draw with a ShapeRenderer through camera.combined and
 * begin the batch again, so they need a camera and an active batch. Static members hold a shared
 * 2x2 white texture, an optional DynamicTexture cache and a per-texture count of unpacked modules.
 */
package com.brivavan.j2me.lcdui;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.android.resource.DynamicTexture;
import com.brivavan.engine.Global;
import com.brivavan.engine.animation.normal.CollisionArea;

import java.util.HashMap;
import java.util.Vector;

public class Graphics extends SpriteBatch {

	/**
	 * Anchor bits: TOP, BOTTOM and VCENTER act on the vertical axis, and LEFT, RIGHT and HCENTER
	 * on the horizontal one. The anchor methods test BOTTOM before VCENTER and RIGHT before
	 * HCENTER, so when both bits of an axis are set, the edge wins. TOP and LEFT cause no shift.
	 */
	public static final int TOP = 1 << 4;
	public static final int BOTTOM = 1 << 5;
	public static final int LEFT = 1 << 2;
	public static final int RIGHT = 1 << 3;
	public static final int VCENTER = 1 << 1;
	public static final int HCENTER = 1;
	/**
	 * Equals HCENTER | VCENTER (1 | 2), so it centers on both axes.
	 */
	public static final int CENTER = 3;

	/**
	 * Transform codes read by drawRegion, where each one maps to a rotation and an x-scale sign.
	 * Any value outside 0..7 draws nothing there.
	 */
	public static final int TRANS_NONE = 0;
	public static final int TRANS_MIRROR_ROT180 = 1;
	public static final int TRANS_MIRROR = 2;
	public static final int TRANS_ROT180 = 3;
	public static final int TRANS_MIRROR_ROT270 = 4;
	public static final int TRANS_ROT90 = 5;
	public static final int TRANS_ROT270 = 6;
	public static final int TRANS_MIRROR_ROT90 = 7;
	public static final int TOP_HCENTER = TOP | HCENTER;
	public static final int BOTTOM_HCENTER = BOTTOM | HCENTER;
	public static final int LEFT_VCENTER = LEFT | VCENTER;
	public static final int LEFT_TOP = TOP | LEFT;
	public static final int LEFT_BOTTOM = BOTTOM | LEFT;
	public static final int RIGHT_VCENTER = RIGHT | VCENTER;
	public static final int RIGHT_TOP = RIGHT | TOP;
	public static final int RIGHT_BOTTOM = RIGHT | BOTTOM;
	public static final int BASELINE = 64;

	public static Matrix4 defaultTransformMatrix = new Matrix4();
	/**
	 * Current drawing color as 0..1 floats. The shape methods read these fields directly, so they
	 * can differ from the batch tint after setRenderColor, which does not touch the batch.
	 */
	public float r = 1, g = 1, b = 1, a = 1;
	/**
	 * Holds the alpha that was current before the latest setAlpha call.
	 */
	public float preAlpha = 1;

	public OrthographicCamera camera;

	/**
	 * setShader moves the current shader into lastShader, so only one previous shader is
	 * remembered.
	 */
	public ShaderProgram lastShader;
	public ShaderProgram currShader;

	private boolean inner;

	/**
	 * Logical screen size set by setScreen. scrHeight is the pivot for every y flip, and both
	 * values size the default clip set in begin.
	 */
	public int scrWidth, scrHeight;
	private TextureRegion tempRegion = new TextureRegion();

	/**
	 * Translation added to each positioned draw. begin resets it to offx/offy, and setClip
	 * restarts the batch, so a clip change also discards any translate calls made since the last
	 * begin.
	 */
	public int transx, transy;
	/**
	 * Base offset from setOffset. begin copies it into the translation and uses its negation as
	 * the clip origin.
	 */
	public int offx, offy;
	/**
	 * Window-pixel offset added to the scissor box, set by setClipScale.
	 */
	private int clipOffsetX, clipOffsetY;;

	/**
	 * Current clip in translated coordinates. clipy is stored flipped, measured from the bottom,
	 * as setClip computes it.
	 */
	private int clipx, clipy, clipw, cliph;
	private float clipScaleX = 1, clipScaleY = 1;

	/**
	 * Packed ARGB form of the last color given to setRenderColor or one of the int setColor
	 * overloads.
	 */
	public int hexColor;

	private ShapeRenderer shapeRenderer;
	private ShaderProgram defaultShader;

	/**
	 * A 2x2 opaque white texture shared by all instances and created once by the first public
	 * constructor. The iOS path of fillRect stretches and tints it.
	 */
	private static Pixmap pixmap;
	private static Texture rect;
	private static TextureRegion region;

	/**
	 * Shared cache texture. When it exists, flush forwards to it before each batch flush.
	 */
	public static DynamicTexture dynamic;
	private static boolean useDynamicTexture;

	/**
	 * Creating the cache happens only once. Later calls just set the flag to true again, and their
	 * sizes, format and packing limits are ignored.
	 */
	public static void initDynamicTexture(int width, int height, Format format, int maxPackArea, boolean b, int maxPackSize, boolean linear) {
		useDynamicTexture = true;
		if (dynamic == null) {
			dynamic = new DynamicTexture(width, height, format, maxPackArea, b, linear);
			dynamic.setMaxPackSize(maxPackSize);
		}
	}

	/**
	 * Returns whatever DynamicTexture.add gives, or null when no cache exists, so callers need a
	 * fallback to the original region.
	 */
	public static TextureRegion addCache(String key, TextureRegion texture, boolean copy) {
		if (dynamic != null) {
			return dynamic.add(key, texture, copy);
		}
		return null;
	}

	public static void notifyFlushBuffer() {
		if (dynamic != null) {
			dynamic.notifyFlushBuffer();
		}
	}

	public static boolean useDynamicTexture() {
		return useDynamicTexture;
	}

	public static void setUseDynamicTexture(boolean useDynamicTexture) {
		Graphics.useDynamicTexture = useDynamicTexture;
	}

	// Number of modules per source texture that have not yet been packed.
	private static final HashMap<Texture, Integer> unpackedUsers = new HashMap<Texture, Integer>();

	/** Counts one more module cut from t that has not been packed yet. */
	public static void addUnpackedUser(Texture t) {
		// Locked on the map so that counts changed from several threads do not lose updates.
		synchronized (unpackedUsers) {
			Integer c = unpackedUsers.get(t);
			unpackedUsers.put(t, c == null ? 1 : c + 1);
		}
	}

	/** Counts one module of t as packed; true when no unpacked module of t is left. */
	public static boolean releasePackedUser(Texture t) {
		synchronized (unpackedUsers) {
			Integer c = unpackedUsers.get(t);
			// An absent entry also reports true, so releasing a texture that was never counted
			// reads as fully packed. After two addUnpackedUser calls, the first release lowers the
			// count 2 to 1 and returns false, and the second removes the entry and returns true.
			if (c == null || c <= 1) {
				unpackedUsers.remove(t);
				return true;
			}
			unpackedUsers.put(t, c - 1);
			return false;
		}
	}

	/**
	 * Needs caching on, a cache present, and a region area no larger than maxPackArea. With a
	 * limit of 4096, a 64x64 region passes and a 65x64 one does not.
	 */
	public static boolean couldBuffer(TextureRegion img) {
		return useDynamicTexture && dynamic != null && img.getRegionWidth() * img.getRegionHeight() <= dynamic.maxPackArea;
	}

	/**
	 * Builds the shape renderer, the shared white texture if it does not exist yet, and a default
	 * shader. The camera stays null until setCamera, and every shape method reads camera.combined.
	 */
	public Graphics() {
		shapeRenderer = new ShapeRenderer();
		if (rect == null) {
			rect = new Texture(2, 2, Format.RGBA8888);
			pixmap = new Pixmap(2, 2, Format.RGBA8888);
			pixmap.setColor(1, 1, 1, 1);
			pixmap.fillRectangle(0, 0, 2, 2);
			rect.draw(pixmap, 0, 0);
			region = new TextureRegion(rect);
		}
		// Installed through the overridden setShader, so currShader becomes this shader and
		// lastShader stays null.
		ShaderProgram shader = SpriteBatch.createDefaultShader();
		defaultShader = shader;
		setShader(shader);
	}

	/**
	 * Leaves shapeRenderer and defaultShader null. dispose skips them, but the shape methods rely
	 * on the renderer that only the public constructor creates.
	 */
	Graphics(boolean b) {
		inner = b;
	}

	public void setScreen(int width, int height) {
		this.scrWidth = width;
		this.scrHeight = height;
	}

	@Override
	public void setShader(ShaderProgram shader) {
		lastShader = currShader;
		currShader = shader;
		flush();
		super.setShader(shader);
	}

	@Override
	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
		// The translated (x, y) is the top-left corner. Flipping gives the batch the bottom edge:
		// with scrHeight 480, y 100 and height 50, the batch receives 330. Rotation and scale then
		// pivot in the batch's y-up space.
		x += transx;
		y += transy;
		super.draw(region, x, scrHeight - y - height, originX, originY, width, height, scaleX, scaleY, rotation);
	}

	@Override
	public void draw(Texture texture, float x, float y) {
		x += transx;
		y += transy;
		super.draw(texture, x, scrHeight - y - texture.getHeight(), texture.getWidth(), texture.getHeight());
	}

	@Override
	public void draw(Texture texture, float x, float y, float width, float height) {
		x += transx;
		y += transy;
		super.draw(texture, x, scrHeight - y - height, width, height);
	}

	@Override
	public void draw(TextureRegion region, float x, float y) {
		x += transx;
		y += transy;
		super.draw(region, x, scrHeight - y - region.getRegionHeight(), region.getRegionWidth(), region.getRegionHeight());
	}

	/**
	 * With a 40x20 region, BOTTOM|HCENTER at (100, 200) draws from (80, 180). The >>> 1 halving
	 * rounds odd sizes down, so a 41-wide region shifts by 20.
	 */
	public void draw(TextureRegion region, float x, float y, int anchor) {
		if (anchor == 0) anchor = LEFT | TOP;
		if ((anchor & BOTTOM) != 0) {
			y -= (region.getRegionHeight());
		} else if ((anchor & VCENTER) != 0) {
			y -= (region.getRegionHeight() >>> 1);
		}

		if ((anchor & RIGHT) != 0) {
			x -= (region.getRegionWidth());
		} else if ((anchor & HCENTER) != 0) {
			x -= region.getRegionWidth() >>> 1;

		}

		draw(region, x, y, 0f, 0f, region.getRegionWidth(), region.getRegionHeight(), 1, 1, 0f);
	}

	/**
	 * Narrows the region to a fraction p of its width, keeping the left part of the texture, and
	 * moves x by half the removed width. With width 100 and p 0.6 the region is 60 wide and x
	 * drops by 20. Anchoring then uses the narrowed width. p above 1 is clamped, p below 0 draws
	 * nothing, and the width is restored at the end.
	 */
	public void drawRegionPercent(TextureRegion region, float x, float y, int anchor, float p) {
		if (p > 1) p = 1;
		if (p < 0) return;
		int ww = region.getRegionWidth();
		region.setRegionWidth((int) (ww * p));
		x += (ww * p - ww) * 0.5f;
		if (anchor == 0) anchor = LEFT | TOP;
		if ((anchor & BOTTOM) != 0) {
			y -= (region.getRegionHeight());
		} else if ((anchor & VCENTER) != 0) {
			y -= (region.getRegionHeight() >>> 1);
		}

		if ((anchor & RIGHT) != 0) {
			x -= (region.getRegionWidth());
		} else if ((anchor & HCENTER) != 0) {
			x -= region.getRegionWidth() >>> 1;

		}

		draw(region, x, y, region.getRegionWidth() / 2, region.getRegionHeight() / 2, region.getRegionWidth(), region.getRegionHeight(), 1, 1, 0f);
		region.setRegionWidth(ww);
	}

	/**
	 * Same narrowing as the overload above, but the x correction is scaled by zoom and the quad
	 * scales about its own center. The anchor shifts still use unscaled sizes.
	 */
	public void drawRegionPercent(TextureRegion region, float x, float y, float zoom, int anchor, float p) {
		if (p > 1) p = 1;
		if (p < 0) return;

		int ww = region.getRegionWidth();
		region.setRegionWidth((int) (ww * p));
		x += (ww * p - ww) * 0.5f * zoom;
		if (anchor == 0) anchor = LEFT | TOP;
		if ((anchor & BOTTOM) != 0) {
			y -= (region.getRegionHeight());
		} else if ((anchor & VCENTER) != 0) {
			y -= (region.getRegionHeight() >>> 1);
		}

		if ((anchor & RIGHT) != 0) {
			x -= (region.getRegionWidth());
		} else if ((anchor & HCENTER) != 0) {
			x -= region.getRegionWidth() >>> 1;

		}
		int w = region.getRegionWidth();
		int h = region.getRegionHeight();

		draw(region, x, y, w / 2, h / 2, w, h, zoom, zoom, 0f);
		region.setRegionWidth(ww);
	}

	/**
	 * Keeps the right part of the region instead. With width 100 and p 0.25, regionX moves by 75,
	 * the width becomes 25 and x grows by 37.5. setRegion then puts back all four original values.
	 */
	public void drawRegionPercentLeft(TextureRegion region, float x, float y, int anchor, float p) {
		if (p > 1) p = 1;
		if (p < 0) return;
		int regionX = region.getRegionX();
		int regionY = region.getRegionY();
		int regionW = region.getRegionWidth();
		int regionH = region.getRegionHeight();

		float ww = regionW * p;
		float offX = regionW - ww;
		region.setRegionX((int) offX + regionX);
		region.setRegionWidth((int) (ww));
		x += (offX) * 0.5f;
		if (anchor == 0) anchor = LEFT | TOP;
		if ((anchor & BOTTOM) != 0) {
			y -= (region.getRegionHeight());
		} else if ((anchor & VCENTER) != 0) {
			y -= (region.getRegionHeight() >>> 1);
		}

		if ((anchor & RIGHT) != 0) {
			x -= (region.getRegionWidth());
		} else if ((anchor & HCENTER) != 0) {
			x -= region.getRegionWidth() >>> 1;
		}
		draw(region, x, y, 0f, 0f, region.getRegionWidth(), region.getRegionHeight(), 1, 1, 0f);
		region.setRegion(regionX, regionY, regionW, regionH);
	}

	/**
	 * srcx and srcy serve as the width and height for anchoring. The quad is drawn region-wide and
	 * srcy tall, so the full region is scaled to that height rather than cropped.
	 */
	public void draw(TextureRegion region, float x, float y, int srcx, int srcy, int anchor) {
		if (anchor == 0) anchor = LEFT | TOP;
		if ((anchor & BOTTOM) != 0) {
			y -= (srcy);
		} else if ((anchor & VCENTER) != 0) {
			y -= (srcy >>> 1);
		}

		if ((anchor & RIGHT) != 0) {
			x -= (srcx);
		} else if ((anchor & HCENTER) != 0) {
			x -= srcx >>> 1;

		}

		draw(region, x, y, 0f, 0f, region.getRegionWidth(), srcy, 1, 1, 0f);
	}

	@Override
	public void draw(TextureRegion region, float x, float y, float w, float h) {
		x += transx;
		y += transy;
		super.draw(region, x, scrHeight - y - h, w, h);
	}

	@Override
	public void draw(Texture texture, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight, boolean flipX, boolean flipY) {
		x += transx;
		y += transy;
		super.draw(texture, x, scrHeight - y - height, originX, originY, width, height, scaleX, scaleY, rotation, srcX, srcY, srcWidth, srcHeight, flipX, flipY);
	}

	@Override
	public void draw(Texture texture, float[] spriteVertices, int offset, int count) {
		// Vertices are passed on untouched: no translation and no y flip.
		super.draw(texture, spriteVertices, offset, count);
	}

	@Override
	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation, boolean clockwise) {
		// Unlike the other region overloads, this one applies neither the translation nor the
		// flip.
		super.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation, clockwise);
	}

	@Override
	public void draw(Texture texture, float x, float y, float width, float height, int srcX, int srcY, int srcWidth, int srcHeight, boolean flipX, boolean flipY) {
		x += transx;
		y += transy;
		super.draw(texture, x, scrHeight - y - height, width, height, srcX, srcY, srcWidth, srcHeight, flipX, flipY);
	}

	@Override
	public void draw(Texture texture, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight) {
		x += transx;
		y += transy;
		super.draw(texture, x, scrHeight - y - srcHeight, srcX, srcY, srcWidth, srcHeight);
	}

	/**
	 * Updates r, g, b, a and hexColor but not the batch tint, so it affects the shape methods and
	 * the iOS fillRect path. A zero alpha byte becomes opaque, so 0x00FF0000 gives opaque red,
	 * while 0x80FF0000 gives alpha of about 0.502.
	 */
	public void setRenderColor(int color) {
		r = ((color >> 16) & 255) / 255f;
		g = ((color >> 8) & 255) / 255f;
		b = ((color >> 0) & 255) / 255f;
		a = ((color >> 24) & 255) / 255f;
		if (a == 0) a = 1;
		hexColor = Color.argb8888(a, r, g, b);

	}

	public void setRenderColor(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		hexColor = Color.argb8888(a, r, g, b);
	}

	/**
	 * Also tints the batch. hexColor keeps the raw int, so a zero alpha byte stays zero there even
	 * though a becomes 1.
	 */
	public void setColor(int color) {
		hexColor = color;
		r = ((color >> 16) & 255) / 255f;
		g = ((color >> 8) & 255) / 255f;
		b = ((color >> 0) & 255) / 255f;
		a = ((color >> 24) & 255) / 255f;
		if (a == 0) a = 1;

		super.setColor(r, g, b, a);
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		super.setColor(r, g, b, a);
	}

	/**
	 * The alpha byte of color is ignored, and a is used instead.
	 */
	public void setColor(int color, float a) {
		hexColor = color;
		this.r = ((color >> 16) & 255) / 255f;
		this.g = ((color >> 8) & 255) / 255f;
		this.b = ((color >> 0) & 255) / 255f;
		this.a = a;

		super.setColor(r, g, b, a);
	}

	/**
	 * Only alpha changes. preAlpha keeps the old value, and hexColor is not updated.
	 */
	public void setAlpha(float a) {
		preAlpha = this.a;
		super.setColor(r, g, b, a);
		this.a = a;
	}

	@Override
	public void begin() {
		super.begin();
		transx = offx;
		transy = offy;
		clipx = -offx;
		clipy = -offy;
		clipw = scrWidth;
		cliph = scrHeight;
	}

	@Override
	public void flush() {
		// The cache flushes before the batch's own flush. The counter is incremented on every
		// call, including calls with nothing queued.
		if (dynamic != null) dynamic.flush();
		super.flush();
		StageApplicationAdapter.renderTimes++;
	}

	@Override
	public void end() {
		super.end();
		// Turning the scissor test off stops a clip from carrying over into later GL drawing.
		// setClip re-enables it after its own end and begin.
		Gdx.gl.glDisable(GL20.GL_SCISSOR_TEST);
	}

	public void translate(int x, int y) {
		transx += x;
		transy += y;

	}

	public void translate(float x, float y) {
		// Each component is truncated toward zero, so translate(1.7f, -0.5f) adds 1 and 0.
		transx += (int) x;
		transy += (int) y;

	}

	public void drawImage(Image img, float x, float y, int anchor) {
		if (anchor == 0) anchor = LEFT | TOP;
		if ((anchor & BOTTOM) != 0) {
			y -= (img.getHeight());
		} else if ((anchor & VCENTER) != 0) {
			y -= (img.getHeight() >>> 1);
		}

		if ((anchor & RIGHT) != 0) {
			x -= (img.getWidth());
		} else if ((anchor & HCENTER) != 0) {
			x -= img.getWidth() >>> 1;
		}

		draw(img.getRegion(), x, y, 0f, 0f, img.getWidth(), img.getHeight(), 1, 1, 0f);
	}

	@Deprecated
	public void drawImage(Image img, float x, float y, int anchor, float zoom) {
		if (anchor == 0) anchor = LEFT | TOP;
		if ((anchor & BOTTOM) != 0) {
			y -= (img.getHeight());
		} else if ((anchor & VCENTER) != 0) {
			y -= (img.getHeight() >>> 1);
		}

		if ((anchor & RIGHT) != 0) {
			x -= (img.getWidth());
		} else if ((anchor & HCENTER) != 0) {
			x -= img.getWidth() >>> 1;
		}

		draw(img.getRegion(), x, y, 0f, 0f, img.getWidth(), img.getHeight(), zoom, zoom, 0f);
	}

	/**
	 * Halving uses floats here, so odd sizes are not rounded down.
	 */
	public void drawImage(Image img, float x, float y, float w, float h, int anchor) {
		if (anchor == 0) anchor = LEFT | TOP;
		if ((anchor & BOTTOM) != 0) {
			y -= h;
		} else if ((anchor & VCENTER) != 0) {
			y -= h * 0.5f;
		}

		if ((anchor & RIGHT) != 0) {
			x -= w;
		} else if ((anchor & HCENTER) != 0) {
			x -= w * 0.5f;
		}

		draw(img.getRegion(), x, y, 0f, 0f, w, h, 1, 1, 0f);
	}

	public void drawImage(TextureRegion img, float x, float y, float w, float h, int anchor) {
		if (anchor == 0) anchor = LEFT | TOP;
		if ((anchor & RIGHT) != 0) {
			x -= w;
		} else if ((anchor & HCENTER) != 0) {
			x -= w * 0.5f;
		}

		if ((anchor & BOTTOM) != 0) {
			y -= h;
		} else if ((anchor & VCENTER) != 0) {
			y -= h * 0.5f;
		}

		draw(img, x, y, 0f, 0f, w, h, 1f, 1f, 0f);
	}

	/**
	 * Centers the image on (x, y), with integer halves, and rotates and zooms it about that
	 * center. A width of 31 shifts x by 15.
	 */
	public void drawImageWithRotation(Image img, float x, float y, float zoom, float angle) {
		TextureRegion region = img.region;
		int w = region.getRegionWidth();
		int h = region.getRegionHeight();

		draw(region, x - w / 2, y - h / 2, w / 2, h / 2, w, h, zoom, zoom, angle);
	}

	/**
	 * Passes through setClip, so the rectangle is offset by the translation that the restart
	 * restores from offx/offy.
	 */
	public void resetClip() {
		setClip(0, 0, scrWidth, scrHeight);
	}

	/**
	 * Written by setClip and clipRectF before each change; only one earlier clip is kept.
	 */
	private int lastClipx, lastClipy, lastClipw, lastCliph;

	public void clipBack() {
		// Converts the saved flipped y back to top-down, because setClip flips it again.
		setClip(lastClipx, scrHeight - lastCliph - lastClipy, lastClipw, lastCliph);
	}

	public void setClipF(float x, float y, float w, float h) {
		// Truncates each value toward zero.
		setClip((int) x, (int) y, (int) w, (int) h);
	}

	public boolean inClipArea(float x, float y, float w, float h) {
		// Works in top-down coordinates: yt turns clipy back into a top edge. With scrHeight 480
		// and a clip of (0, 0, 100, 100), clipy is 380 and yt is 0. Rectangles that only touch the
		// clip edge count as inside. Zero or negative sizes return false.
		if (w <= 0 || h <= 0) return false;
		float yt = scrHeight - cliph - clipy;
		if (clipx + clipw < x) return false;
		if (x + w < clipx) return false;
		if (cliph + yt < y) return false;
		if (y + h < yt) return false;
		return true;
	}

	public void clipRectF(CollisionArea c) {
		clipRectF(c.x, c.y, c.width, c.height);
	}

	/**
	 * Intersects the requested rectangle with the current clip and applies the result. If they do
	 * not overlap, it returns after saving the old clip but without changing it. Clip (0, 0, 100,
	 * 100) with request (50, 50, 100, 100) yields (50, 50, 50, 50).
	 */
	public void clipRectF(float x, float y, float w, float h) {
		float yt = scrHeight - cliph - clipy;

		lastClipx = clipx;
		lastClipy = clipy;
		lastClipw = clipw;
		lastCliph = cliph;
		// right and bottom edges of the requested rectangle before clamping
		float right = x + w;
		float bottom = y + h;
		if (clipx + clipw < x) return;
		if (right < clipx) return;
		if (cliph + yt < y) return;
		if (bottom < yt) return;
		// After x or y is raised to the clip edge, the later width and height checks keep the
		// result within the requested right and bottom edges.
		if (clipx > x) x = clipx;
		if (clipx + clipw < x + w) w = clipx + clipw - x;
		if (x + w > right) w = right - x;
		if (yt > y) y = yt;
		if (cliph + yt < y + h) h = yt + cliph - y;
		if (y + h > bottom) h = bottom - y;
		setClipF(x, y, w, h);
	}

	public void setClipF(CollisionArea c) {
		setClip((int) c.x, (int) c.y, (int) c.width, (int) c.height);
	}

	/**
	 * Saves the old clip, then restarts the batch so queued quads draw under the old scissor. The
	 * restart also resets the translation and clip fields before the new values are computed.
	 */
	public void setClip(int x, int y, int w, int h) {
		lastClipx = clipx;
		lastClipy = clipy;
		lastClipw = clipw;
		lastCliph = cliph;
		end();
		begin();
		x += transx;
		y += transy;

		// Flip to the bottom-up form GL uses. With scrHeight 480, setClip(10, 20, 100, 50) and no
		// translation, y becomes 410. With a scale of 2 and a clip scale of 1, the scissor box
		// becomes (20, 820, 200, 100).
		y = (scrHeight - y - h);

		clipx = x;
		clipy = y;
		clipw = w;
		cliph = h;

		// A rectangle covering the whole offset screen turns scissoring off instead of setting a
		// box.
		if (x <= -offx && y <= -offy && w >= scrWidth && h >= scrHeight) {
			Gdx.gl.glDisable(GL20.GL_SCISSOR_TEST);
		} else {
			Gdx.gl.glScissor(clipOffsetX + (int) (x * Global.SCALE_WIDTH * clipScaleX), clipOffsetY + (int) (y * Global.SCALE_HEIGHT * clipScaleY), (int) (w * Global.SCALE_WIDTH * clipScaleX), (int) (h * Global.SCALE_HEIGHT * clipScaleY));
			Gdx.gl.glEnable(GL20.GL_SCISSOR_TEST);
		}
	}

	public void fill() {
		// Uses the batch's own end and begin, not this class's overrides, so the scissor stays
		// enabled and the translation and clip fields are kept. The translation is not applied,
		// and no shape transform matrix is set, so the last one set stays in effect.
		float r0 = r;
		float g0 = g;
		float b0 = b;
		float a0 = a;
		//End SpriteBatch
		super.end();
		// Re-enabled because SpriteBatch.end turns blending off.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(r0, g0, b0, a0);
		shapeRenderer.rect(0, 0, scrWidth, scrHeight);
		shapeRenderer.end();
		//Re begin SpriteBatch
		super.begin();
	}

	/**
	 * The colors are restored after the fill, but hexColor stays at color.
	 */
	public void fill(int color) {
		float r0 = r;
		float g0 = g;
		float b0 = b;
		float a0 = a;
		setColor(color);
		super.end();
		Gdx.gl.glEnable(GL20.GL_BLEND);
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(this.r, this.g, this.b, this.a);
		shapeRenderer.rect(0, 0, scrWidth, scrHeight);
		shapeRenderer.end();
		super.begin();
		setColor(r0, g0, b0, a0);
	}

	public void fillRect(float x, float y, float w, float h) {
		// On iOS the tinted white texture is drawn inside the batch without a restart, after which
		// the batch tint is set to opaque white.
		if (Gdx.app.getType() == ApplicationType.iOS) {
			x += transx;
			y += transy;
			super.setColor(r, g, b, a);
			super.draw(rect, x, scrHeight - y - h, w, h);
			super.setColor(1, 1, 1, 1);
			return;
		}

		// On other platforms, the shape renderer uses the batch's transform matrix, so both paths
		// draw in the same space.
		super.end();
		x += transx;
		y += transy;

		y = scrHeight - y - h;

		Gdx.gl.glEnable(GL20.GL_BLEND);
		shapeRenderer.setTransformMatrix(getTransformMatrix());
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(r, g, b, a);
		shapeRenderer.rect(x, y, w, h);
		shapeRenderer.end();
		super.begin();
	}

	/**
	 * The colors are restored on both paths, but hexColor is left at color.
	 */
	public void fillRect(float x, float y, float w, float h, int color) {
		float r0 = r;
		float g0 = g;
		float b0 = b;
		float a0 = a;
		setColor(color);
		if (Gdx.app.getType() == ApplicationType.iOS) {
			x += transx;
			y += transy;
			super.setColor(r, g, b, a);
			super.draw(rect, x, scrHeight - y - h, w, h);
			super.setColor(1, 1, 1, 1);
			setColor(r0, g0, b0, a0);
			return;
		}
		super.end();
		x += transx;
		y += transy;

		y = scrHeight - y - h;

		Gdx.gl.glEnable(GL20.GL_BLEND);
		shapeRenderer.setTransformMatrix(getTransformMatrix());
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(r, g, b, a);
		shapeRenderer.rect(x, y, w, h);
		shapeRenderer.end();
		super.begin();

		setColor(r0, g0, b0, a0);
	}

	/**
	 * Draws four bands f thick around (x, y, w, h): left, right, top and bottom. The top and
	 * bottom bands are w + 2f wide, so they cover the corners. The zero alpha byte is made opaque,
	 * so the bands are black, and that color stays set afterwards.
	 */
	public void drawOverlay(float x, float y, float w, float h, int f) {
		setRenderColor(0x00000000);
		fillRect(x - f, y - f, f, h + f + f);
		fillRect(x + w, y - f, f, h + f + f);
		fillRect(x - f, y - f, w + f + f, f);
		fillRect(x - f, y + h, w + f + f, f);
	}

	public void drawOverlayLR(float x, float y, float w, float h, int f) {
		setRenderColor(0xff000000);
		fillRect(x - f, y - f, f, h + f + f);
		fillRect(x + w, y - f, f, h + f + f);
	}

	public void drawOverlayUD(float x, float y, float w, float h, int f) {
		setRenderColor(0xff000000);
		fillRect(x - f, y - f, w + f + f, f);
		fillRect(x - f, y + h, w + f + f, f);
	}

	/**
	 * Normalizes sta into 0..360 and end into sta..sta+360. For example, sta -90 and end 90 become
	 * 270 and 450, a sweep of 180. (x, y) is the center after translation and flipping, w is the
	 * radius, and h is not used.
	 */
	public void fillArc(float x, float y, float w, float h, int sta, int end) {
		super.end();
		while (sta > 360) sta -= 360;
		while (sta < 0) sta += 360;
		while (end < sta) end += 360;
		while (end > sta + 360) end -= 360;
		x += transx;
		y += transy;
		y = scrHeight - y;

		Gdx.gl.glEnable(GL20.GL_BLEND);
		shapeRenderer.setTransformMatrix(getTransformMatrix());
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(r, g, b, a);
		shapeRenderer.arc(x, y, w, sta, Math.abs(end - sta));
		shapeRenderer.end();
		super.begin();

	}

	/**
	 * precise is passed to the arc as its segment count.
	 */
	public void fillArc(float x, float y, float w, float h, int sta, int end, int precise) {
		super.end();
		while (sta > 360) sta -= 360;
		while (sta < 0) sta += 360;
		while (end < sta) end += 360;
		while (end > sta + 360) end -= 360;
		x += transx;
		y += transy;
		y = scrHeight - y;

		Gdx.gl.glEnable(GL20.GL_BLEND);
		shapeRenderer.setTransformMatrix(getTransformMatrix());
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(r, g, b, a);
		shapeRenderer.arc(x, y, w, sta, Math.abs(end - sta), precise);
		shapeRenderer.end();
		super.begin();

	}

	public void drawArc(float x, float y, float w, float h, int sta, int end) {
		super.end();
		while (sta > 360) sta -= 360;
		while (sta < 0) sta += 360;
		while (end < sta) end += 360;
		while (end > sta + 360) end -= 360;
		x += transx;
		y += transy;
		y = scrHeight - y;

		Gdx.gl.glEnable(GL20.GL_BLEND);
		shapeRenderer.setTransformMatrix(getTransformMatrix());
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Line);
		shapeRenderer.setColor(r, g, b, a);
		shapeRenderer.arc(x, y, w, sta, Math.abs(end - sta));
		shapeRenderer.end();

		super.begin();

	}

	public void drawRect(float x, float y, float w, float h) {
		super.end();
		x += transx;
		y += transy;
		y = scrHeight - y - h;

		Gdx.gl.glEnable(GL20.GL_BLEND);
		shapeRenderer.setTransformMatrix(getTransformMatrix());
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Line);
		shapeRenderer.setColor(r, g, b, a);
		shapeRenderer.rect(x, y, w, h);
		shapeRenderer.end();
		super.begin();

	}

	public void drawLine(float x1, float y1, float x2, float y2) {
		super.end();
		// Local copies shadow the fields. Both endpoints are flipped without a height term.
		int transx = this.transx;
		int transy = this.transy;
		Gdx.gl.glEnable(GL20.GL_BLEND);
		shapeRenderer.setTransformMatrix(getTransformMatrix());
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Line);
		shapeRenderer.setColor(r, g, b, a);
		shapeRenderer.line(x1 + transx, scrHeight - (y1 + transy), x2 + transx, scrHeight - (y2 + transy));
		shapeRenderer.end();
		super.begin();
	}

	public int getClipX() {
		return clipx;
	}

	public int getClipY() {
		// Converts back to top-down, so clipy 410 with height 50 on scrHeight 480 returns 20. Like
		// the other getters, the result includes the translation.
		return scrHeight - clipy - cliph;
	}

	public int getClipWidth() {
		return clipw;
	}

	public int getClipHeight() {
		return cliph;
	}

	/**
	 * Cuts a w x h piece at (sx, sy) inside the image's region into the shared tempRegion, applies
	 * the anchor with the unrotated size, then picks a rotation and x-scale. Because the pivot is
	 * (0, 0), each case moves the position back into the same box. For TRANS_MIRROR, scale -1
	 * flips the quad leftward from x, so x + w puts it back on [x, x + w].
	 */
	public void drawRegion(Image region, float sx, float sy, int w,
			int h, int transform, float x, float y, int anchor) {
		tempRegion.setTexture(region.texture);
		tempRegion.setRegion((int) (region.region.getRegionX() + sx), (int) (region.region.getRegionY() + sy), w, h);
		if (anchor == 0) anchor = LEFT | TOP;
		if ((anchor & BOTTOM) != 0) {
			y -= h;
		} else if ((anchor & VCENTER) != 0) {
			y -= h >>> 1;
		}

		if ((anchor & RIGHT) != 0) {
			x -= w;
		} else if ((anchor & HCENTER) != 0) {
			x -= w >>> 1;
		}

		switch (transform) {
		case Graphics.TRANS_MIRROR_ROT180:
			draw(tempRegion, x, y - h, 0, 0, w, h, -1, 1, 180);
			break;

		case Graphics.TRANS_ROT180:
			draw(tempRegion, x + w, y - h, 0, 0, w, h, 1, 1, 180);
			break;

		case Graphics.TRANS_MIRROR:
			draw(tempRegion, x + w, y, 0, 0, w, h, -1, 1, 0);
			break;

		case Graphics.TRANS_NONE:
			draw(tempRegion, x, y, 0, 0, w, h, 1, 1, 0);
			break;

		case Graphics.TRANS_MIRROR_ROT90:
			draw(tempRegion, x, y + w - h, 0, 0, w, h, -1, 1, 270);
			break;

		case Graphics.TRANS_MIRROR_ROT270:
			draw(tempRegion, x + h, y - h, 0, 0, w, h, -1, 1, 90);
			break;

		case Graphics.TRANS_ROT90:
			draw(tempRegion, x, y - h, 0, 0, w, h, 1, 1, 270);
			break;

		case Graphics.TRANS_ROT270:
			draw(tempRegion, x + h, y + w - h, 0, 0, w, h, 1, 1, 90);
			break;

		default:
			break;
		}
	}

	/**
	 * Modifies the caller's arrays in place by adding the translation and flipping y. The loop
	 * runs over ys, while data is sized from xs.
	 */
	public void fillPolygon(float[] xs, float[] ys) {
		super.end();
		float[] data = new float[xs.length * 2];
		int j = 0;
		for (int i = 0; i < ys.length; i++) {
			xs[i] += transx;
			ys[i] += transy;
			ys[i] = scrHeight - ys[i];
			data[j++] = xs[i];
			data[j++] = ys[i];
		}

		Gdx.gl.glEnable(GL20.GL_BLEND);
		shapeRenderer.setTransformMatrix(getTransformMatrix());
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(r, g, b, a);
		// fan triangulation from the first vertex
		for (int i = 2; i <= data.length - 4; i += 2) {
			shapeRenderer.triangle(data[0], data[1], data[i], data[i + 1], data[i + 2], data[i + 3]);
		}
		shapeRenderer.end();
		super.begin();
	}

	public void fillPolygon(Vector<Vector2> vects) {
		float[] xs = new float[vects.size()];
		float[] ys = new float[vects.size()];
		for (int i = 0; i < vects.size(); i++) {
			Vector2 vec = vects.get(i);
			xs[i] = vec.x;
			ys[i] = vec.y;
		}
		fillPolygon(xs, ys);
	}

	public void fillPolygon(Polygon poly) {
		// Copied into new arrays, so the polygon's own vertex data is not altered by the in-place
		// translation.
		float[] vects = poly.getTransformedVertices();
		float[] xs = new float[vects.length / 2];
		float[] ys = new float[vects.length / 2];
		for (int i = 0; i < xs.length; i++) {
			xs[i] = vects[i * 2];
			ys[i] = vects[i * 2 + 1];
		}
		fillPolygon(xs, ys);
	}

	/**
	 * Also modifies the caller's arrays. The closed outline is drawn only with at least three
	 * vertices (six floats).
	 */
	public void drawPolygon(float[] xs, float[] ys) {
		super.end();
		float[] data = new float[xs.length * 2];
		int j = 0;
		for (int i = 0; i < ys.length; i++) {
			xs[i] += transx;
			ys[i] += transy;
			ys[i] = scrHeight - ys[i];
			data[j++] = xs[i];
			data[j++] = ys[i];
		}

		Gdx.gl.glEnable(GL20.GL_BLEND);
		shapeRenderer.setTransformMatrix(getTransformMatrix());
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Line);
		shapeRenderer.setColor(r, g, b, a);
		if (data.length >= 6) shapeRenderer.polygon(data);
		shapeRenderer.end();
		super.begin();
	}

	public void drawPolygon(Vector<Vector2> vects) {
		float[] xs = new float[vects.size()];
		float[] ys = new float[vects.size()];
		for (int i = 0; i < vects.size(); i++) {
			Vector2 vec = vects.get(i);
			xs[i] = vec.x;
			ys[i] = vec.y;
		}
		drawPolygon(xs, ys);
	}

	public void drawPolygon(Polygon poly) {
		float[] vects = poly.getTransformedVertices();
		float[] xs = new float[vects.length / 2];
		float[] ys = new float[vects.length / 2];
		for (int i = 0; i < xs.length; i++) {
			xs[i] = vects[i * 2];
			ys[i] = vects[i * 2 + 1];
		}
		drawPolygon(xs, ys);
	}

	/**
	 * Must be called before any shape method, since those read camera.combined.
	 */
	public void setCamera(OrthographicCamera camera) {
		this.camera = camera;
	}

	@Override
	public void dispose() {
		// Frees only this instance's resources. The static texture and pixmap shared by all
		// instances are kept.
		super.dispose();
		if (shapeRenderer != null) shapeRenderer.dispose();
		if (defaultShader != null) defaultShader.dispose();
	}

	/**
	 * Takes effect at the next begin.
	 */
	public void setOffset(int x, int y) {
		this.offx = x;
		this.offy = y;
	}

	/**
	 * Read only when setClip computes the next scissor box.
	 */
	public void setClipScale(int cx, int cy, float sx, float sy) {
		this.clipOffsetX = cx;
		this.clipOffsetY = cy;
		clipScaleX = sx;
		clipScaleY = sy;
	}

	/**
	 * In each blend toggle, false brings back normal alpha blending. True here adds the
	 * alpha-weighted source onto the destination.
	 */
	public void setFilter(boolean b) {
		if (b) {
			setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		} else {
			setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		}
	}

	public void setMultiply(boolean b) {
		if (b) {
			setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_ONE_MINUS_SRC_ALPHA);
		} else {
			setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
	}

	public void setDstColor(boolean b) {
		if (b) {
			setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_ONE);
		} else {
			setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
	}

	public void setLinearDodge(boolean b) {
		if (b) {
			setBlendFunction(GL20.GL_DST_ALPHA, GL20.GL_ONE);
		} else {
			setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
	}

	public void setColorDodge(boolean b) {
		if (b) {
			setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_ONE);
		} else {
			setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
	}

	/**
	 * Unlike fillArc, this flips with Global.scrHeight and subtracts h, so (x, y) is not used as
	 * the center in the same way. It always uses 360 segments.
	 */
	public void fillArc360(float x, float y, float w, float h, int sta, int end) {
		super.end();
		while (sta > 360) sta -= 360;
		while (sta < 0) sta += 360;
		while (end < sta) end += 360;
		while (end > sta + 360) end -= 360;
		x += transx;
		y += transy;
		y = Global.scrHeight - y - h;

		Gdx.gl.glEnable(GL20.GL_BLEND);
		shapeRenderer.setTransformMatrix(getTransformMatrix());
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(r, g, b, a);
		shapeRenderer.arc(x, y, w, sta, Math.abs(end - sta), 360);
		shapeRenderer.end();
		super.begin();
	}

	public void setPaintType() {

	}

	public void fillRect(Rectangle r) {
		fillRect(r.x, r.y, r.width, r.height);
	}

	public void fillRect(Rectangle r, int c) {
		fillRect(r.x, r.y, r.width, r.height, c);
	}

	/**
	 * One saved slot only. hexColor is not saved, and setStoredColor also pushes the color to the
	 * batch tint.
	 */
	private float storedRed, storedGreen, storedBlue, storedAlpha;

	public void storeColor() {
		storedRed = this.r;
		storedGreen = this.g;
		storedBlue = this.b;
		storedAlpha = this.a;
	}

	public void setStoredColor() {
		setColor(storedRed, storedGreen, storedBlue, storedAlpha);
	}

	/**
	 * Scales each channel of color0 by its factor. An opaque color0 with a = 0.5 gives an alpha
	 * byte of (int)(0.5 * 255) = 127.
	 */
	public static int mixColor(int color0, float r, float g, float b, float a) {
		r *= ((color0 >> 16) & 255) / 255f;
		g *= ((color0 >> 8) & 255) / 255f;
		b *= ((color0 >> 0) & 255) / 255f;
		a *= ((color0 >> 24) & 255) / 255f;
		return Color.argb8888(a, r, g, b);
	}
}
