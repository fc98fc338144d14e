package com.brivavan.android.resource;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

/**
 * A runtime atlas: small regions (area up to maxPackArea, sides up to maxPackSize) are copied
 * into one texture row by row, so drawing them needs no texture switch. Each region gets a
 * one-pixel gutter; with copyPadding its edge pixels are repeated into the gutter. When the
 * atlas is full, add returns null and the caller keeps its own region. Copied pixels reach the
 * texture on the next flush.
 */
public class DynamicTexture {
	/** Told when the atlas is emptied and the regions it handed out are no longer valid. */
	public interface ClearCacheNotifier {
		void notifyClearCache();
	}

	public int maxPackArea;
	private int maxPackSize;
	private final boolean blend;
	private final Pixmap pixmap;
	private final Texture texture;
	private final HashMap<String, TextureRegion> regions = new HashMap<String, TextureRegion>();
	private int currX = 1, currY = 1, rowHeight;
	private boolean dirty;

	public DynamicTexture(int width, int height, Format format, int maxPackArea, boolean blend, boolean linear) {
		this.maxPackArea = maxPackArea;
		this.maxPackSize = Math.max(width, height);
		this.blend = blend;
		pixmap = new Pixmap(width, height, format);
		texture = new Texture(pixmap);
		if (linear) texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	public void setMaxPackSize(int maxPackSize) {
		this.maxPackSize = maxPackSize;
	}

	public TextureRegion add(String key, TextureRegion region, boolean copyPadding) {
		TextureRegion packed = regions.get(key);
		if (packed != null) return packed;
		int w = region.getRegionWidth();
		int h = region.getRegionHeight();
		if (w * h > maxPackArea || w > maxPackSize || h > maxPackSize) return null;
		if (currX + w + 1 > pixmap.getWidth()) {
			currX = 1;
			currY += rowHeight + 2;
			rowHeight = 0;
		}
		if (currY + h + 1 > pixmap.getHeight()) return null;

		TextureData data = region.getTexture().getTextureData();
		if (!data.isPrepared()) data.prepare();
		Pixmap src = data.consumePixmap();
		Pixmap.Blending blending = Pixmap.getBlending();
		Pixmap.setBlending(blend ? Pixmap.Blending.SourceOver : Pixmap.Blending.None);
		int sx = region.getRegionX(), sy = region.getRegionY();
		if (copyPadding) {
			pixmap.drawPixmap(src, currX - 1, currY, sx, sy, w, h);
			pixmap.drawPixmap(src, currX + 1, currY, sx, sy, w, h);
			pixmap.drawPixmap(src, currX, currY - 1, sx, sy, w, h);
			pixmap.drawPixmap(src, currX, currY + 1, sx, sy, w, h);
		}
		pixmap.drawPixmap(src, currX, currY, sx, sy, w, h);
		Pixmap.setBlending(blending);
		if (data.disposePixmap()) src.dispose();

		packed = new TextureRegion(texture, currX, currY, w, h);
		packed.flip(region.isFlipX(), region.isFlipY());
		regions.put(key, packed);
		currX += w + 2;
		rowHeight = Math.max(rowHeight, h);
		dirty = true;
		return packed;
	}

	public void notifyFlushBuffer() {
		dirty = true;
	}

	public void flush() {
		if (dirty) {
			dirty = false;
			texture.draw(pixmap, 0, 0);
		}
	}
}
