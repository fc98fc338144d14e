/*
 * A rectangle of one source image, drawn through a texture region. read fills the geometry from
 * the stream, and ActionGroup then sets the region. getTextureRegion lazily swaps in a region
 * packed by Graphics when caching is allowed, and falls back to the original region, remembering
 * the failure. A static map also holds nine-patch drawables by key.
 */
package com.brivavan.engine.animation.normal;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.gdx.graphics.g2d.CatNinePatchDrawable;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.j2me.lcdui.Image;

import java.io.DataInputStream;
import java.util.HashMap;

public class Module {

	public static final int TYPE_IMG = 0;
	public ActionGroup ag;
	public int type;
	public int id;
	public int x;
	public int y;
	public int width;
	public int height;
	public int imgIndex;
	/**
	 * Set once packing is refused or fails; from then on the original region is returned.
	 */
	public boolean cantUseBuffer;
	private TextureRegion textureRegion;
	public Image image;
	public byte level;
	public float halfW;
	public float halfH;

	private TextureRegion packedTextureRegion;

	public String path;

	public CatNinePatchDrawable ninePatch;

	public TextureRegion getTextureRegion() {
		if (!ag.couleUseCache || cantUseBuffer) {
			return textureRegion;
		}
		if (Graphics.useDynamicTexture()) {
			// A packed region is kept and returned on later calls while its texture is non-null.
			if (packedTextureRegion != null && packedTextureRegion.getTexture() != null) {
				return packedTextureRegion;
			}
			// The key joins the image path and the rectangle, so identical cuts of the same image
			// give the same key.
			packedTextureRegion = Graphics.addCache(this.ag.imgPath[imgIndex] + "-" + x + "," + y + "," + width + "," + height, textureRegion, this.ag.duplicatePadding);
			if (packedTextureRegion != null) {
				// After the last module cut from it is packed, the source texture may be disposed,
				// and getOrgTextureRegion then returns a region on a disposed texture.
				if (image.couldDisposeAfterBuffer && Graphics.releasePackedUser(textureRegion.getTexture())) {
					textureRegion.getTexture().dispose();
				}
				return packedTextureRegion;
			} else {
				cantUseBuffer = true;
				return textureRegion;
			}
		} else {
			return textureRegion;
		}
	}

	public TextureRegion getOrgTextureRegion() {
		return textureRegion;
	}

	/**
	 * Clears the flag on the shared image, so getTextureRegion in any module on that image no
	 * longer disposes its texture.
	 */
	public void setCantUseBuffer() {
		this.image.couldDisposeAfterBuffer = false;
		cantUseBuffer = true;
	}

	public boolean visible = true;

	public void paint(Graphics g, float tx, float ty, int angle) {
		if (!visible)
			return;
		if (type == TYPE_IMG) {
			// Draws the packed region when there is one, else the original.
			g.draw(getTextureRegion(), tx, ty, angle);
		}
	}

	public void read(int idd, DataInputStream dis, ActionGroup actionGroup) {
		read(idd, dis, actionGroup, false);
	}

	public void read(int idd, DataInputStream dis, ActionGroup actionGroup, boolean longImgIdx) {
		this.ag = actionGroup;
		try {
			id = idd;
			type = dis.readByte();
			if (type == TYPE_IMG) {
				x = dis.readShort();
				y = dis.readShort();
				width = dis.readShort();
				height = dis.readShort();
				if (longImgIdx) {
					imgIndex = dis.readInt();
				} else {
					// Same unsigned byte rule as the image count: -1 means index 255.
					imgIndex = dis.readByte();
					if (imgIndex < 0) {
						imgIndex = 256 + imgIndex;
					}
				}
			}
			halfW = width / 2.0F;
			halfH = height / 2.0F;
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the other readers, a failure is rethrown, which ends ActionGroup.read at this
			// module.
			throw new RuntimeException(e);
		}
	}

	public void setTextureRegion(TextureRegion textureRegion) {
		this.textureRegion = textureRegion;
		// Registers the texture with Graphics once per module cut from it; getTextureRegion
		// disposes it only when releasePackedUser returns true.
		Graphics.addUnpackedUser(textureRegion.getTexture());
	}

	public void setVisible(boolean v) {
		this.visible = v;
	}

	/**
	 * Static, so a nine-patch stored through any module is found by key from all of them and
	 * outlives clear.
	 */
	public static HashMap<String, CatNinePatchDrawable> ninePatches = new HashMap<String, CatNinePatchDrawable>();

	public void setNinePatch(String key, CatNinePatchDrawable ninePatch) {
		ninePatches.put(key, ninePatch);
		this.ninePatch = ninePatch;
	}

	public static CatNinePatchDrawable getNinePatch(String key) {
		return ninePatches.get(key);
	}

	public void clear() {
		this.image = null;
		this.ninePatch = null;
		this.ag = null;
		this.textureRegion = null;
		this.path = null;
	}

	public static Module create(Image img) {
		Module module = new Module();
		module.image = img;
		module.textureRegion = img.region;
		module.width = img.getWidth();
		module.height = img.getHeight();
		// Float division, so width 5 gives halfW 2.5, the same as read().
		module.halfW = img.getWidth() / 2.0F;
		module.halfH = img.getHeight() / 2.0F;
		return module;
	}
}
