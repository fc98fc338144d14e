/*
 * Supplies libGDX with a Pixmap-type texture image cut from a byte range of a larger file. prepare
 * skips to the range, reads exactly len bytes, decodes them and, if asked, converts them to the
 * requested format. consumePixmap then hands the pixmap over once and clears the prepared flag, so
 * each upload or reload needs a new prepare.
 */
package com.brivavan.android.resource;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Texture data decoded from len bytes at dataStart of a pack file (see CatPackReader). Managed:
 * the bytes are read again after a context loss.
 */
public class CatPackedTextureData implements TextureData {
	private final FileHandle pack;
	private final int dataStart;
	private final int len;
	private final boolean useMipMaps;
	private Format format;
	private Pixmap pixmap;
	private int width, height;
	private boolean prepared;

	public CatPackedTextureData(FileHandle pack, int dataStart, int len, boolean useMipMaps, Format format) {
		this.pack = pack;
		this.dataStart = dataStart;
		this.len = len;
		this.useMipMaps = useMipMaps;
		this.format = format;
	}

	public TextureDataType getType() {
		return TextureDataType.Pixmap;
	}

	public boolean isPrepared() {
		return prepared;
	}

	/**
	 * A second call before consumePixmap throws. A short file or failed read becomes a
	 * GdxRuntimeException, and the stream is closed either way.
	 */
	public void prepare() {
		if (prepared) throw new GdxRuntimeException("Already prepared");
		byte[] bytes = new byte[len];
		InputStream in = pack.read();
		try {
			long skip = dataStart;
			// skip may return fewer bytes than asked, so it loops; a return of 0 or less is taken
			// as end of file, which also keeps the loop from spinning.
			while (skip > 0) {
				long s = in.skip(skip);
				if (s <= 0) throw new IOException("pack too short");
				skip -= s;
			}
			int off = 0;
			while (off < len) {
				int r = in.read(bytes, off, len - off);
				if (r < 0) throw new IOException("pack too short");
				off += r;
			}
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't read packed image of " + pack, e);
		} finally {
			StreamUtils.closeQuietly(in);
		}
		Pixmap p = new Pixmap(bytes, 0, len);
		// The conversion draws with blending off so alpha is copied, not mixed over the blank
		// target. The global blending mode is put back afterwards, and the decoded pixmap is
		// freed.
		if (format != null && p.getFormat() != format) {
			Pixmap converted = new Pixmap(p.getWidth(), p.getHeight(), format);
			Pixmap.Blending blending = Pixmap.getBlending();
			Pixmap.setBlending(Pixmap.Blending.None);
			converted.drawPixmap(p, 0, 0);
			Pixmap.setBlending(blending);
			p.dispose();
			p = converted;
		}
		pixmap = p;
		// From here on, format reports the pixmap's real format, so a null requested format
		// becomes the decoded one.
		format = p.getFormat();
		width = p.getWidth();
		height = p.getHeight();
		prepared = true;
	}

	public Pixmap consumePixmap() {
		if (!prepared) throw new GdxRuntimeException("Call prepare() before calling consumePixmap()");
		prepared = false;
		Pixmap p = pixmap;
		pixmap = null;
		return p;
	}

	/**
	 * true tells the texture to dispose the pixmap after upload, since prepare builds a fresh one
	 * each time.
	 */
	public boolean disposePixmap() {
		return true;
	}

	public void consumeCustomData(int target) {
		throw new GdxRuntimeException("This TextureData implementation does not upload data itself");
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public Format getFormat() {
		return format;
	}

	public boolean useMipMaps() {
		return useMipMaps;
	}

	public boolean isManaged() {
		return true;
	}
}
