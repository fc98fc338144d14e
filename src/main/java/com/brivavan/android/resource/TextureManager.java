/*
 * Caches libGDX textures by path with a use count, so repeated loads of one path share a single
 * Texture and only the last unload disposes it. Four parallel static lists hold the cache, and
 * index i in each describes the same entry, so every add and remove touches all four together.
 * getTexture does the actual creation, from a loose file or, when useImagePackage is set, from a
 * slice of a packed file located through the CatPackReader tables. reloadTexture and
 * reloadAllTexture rebuild textures in place while keeping names, counts and locations.
 */
package com.brivavan.android.resource;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.brivavan.engine.Global;
import com.brivavan.engine.util.Tool;

import java.util.ArrayList;

public class TextureManager {

	/**
	 * Parallel lists: name, Texture, use count and location share one index per cached entry.
	 */
	private static ArrayList<String> texturesName		= new ArrayList<String>();
	private static ArrayList<Texture> textures			= new ArrayList<Texture>();
	private static ArrayList<Integer> texturesSum		= new ArrayList<Integer>();
	private static ArrayList<Integer> textureLocation	= new ArrayList<Integer>();
	/**
	 * When true and the reader has names, getTexture looks images up in the packed data before
	 * falling back to loose files.
	 */
	public static boolean useImagePackage = false;
	public static boolean useRGBA4444 = false;
	
	public static ArrayList<String> nearestTextureName = new ArrayList<String>();
	public static CatPackReader reader = new CatPackReader();

	static final String[] noCompressExt = { ".jpg", ".jpeg", ".png", ".gif", ".wav", ".mp2", ".mp3", ".ogg", ".aac",
	".mpg", ".mpeg", ".mid", ".midi", ".smf", ".jet", ".rtttl", ".imy", ".xmf", ".mp4", ".m4a", ".m4v", ".3gp", ".3gpp", ".3g2",
	".3gpp2", ".amr", ".awb", ".wma", ".wmv"};

	/**
	 * Last packed file opened and its path, reused by getTexture while consecutive lookups hit the
	 * same pack.
	 */
	public static FileHandle handle;
	public static String handlePath;

	private static final boolean buffTexture = true;
	private static final boolean linear = false;
	

	/**
	 * Estimates size as 4 bytes per pixel whatever the format, e.g. 512x512 gives 1,048,576 bytes
	 * = 1.00MB; the log level ends at LOG_NONE, so debug output stays off afterwards.
	 */
	public static void printMemoryUse() {
		Gdx.app.setLogLevel(Application.LOG_DEBUG);
		Gdx.app.debug("cat-engine", "===============MEMORY USE(TextureManager)=================");
		Gdx.app.debug("cat-engine", "Auth datas with:" + texturesName.size() + " " + textures.size() + " " + texturesSum.size());
		for (int i = 0; i < texturesName.size(); i++) {
			Texture t = textures.get(i);
			int l = (t.getWidth() * t.getHeight() * 4);
			Gdx.app.debug("cat-engine", "name: [" + texturesName.get(i) + "][size=" + Tool.scaleNum(2, l / 1024f / 1024f) + "MB], instance = " + texturesSum.get(i));
		}

		long allTex = 0;
		for (Texture t : textures) {
			allTex += (t.getWidth() * t.getHeight() * 4);
		}
		
		System.out.println("Total texture memory = " + Tool.scaleNum(2, allTex / 1024 / 1024f) + "MB");

		Gdx.app.debug("cat-engine", "=======================END OF PRINT==========================");
		Gdx.app.setLogLevel(Application.LOG_NONE);
	}

	public static void addNearestTexture(String path) {
		nearestTextureName.add(path);
	}

	/**
	 * Substring match against every registered name, e.g. path "img/ui/font.png" matches entry
	 * "ui/".
	 */
	public static boolean cantAntiAlias(String path) {
		boolean cant = false;
		for (int i = 0; i < nearestTextureName.size(); i++) {
			if (path.contains((String) nearestTextureName.get(i))) {
				cant = true;
				System.out.println("无法设置抗锯齿【" + path + "】");
				return cant;
			}
		}
		return false;
	}

	public static Texture loadTexture(String path) {
		return loadTexture(path, 0);
	}

	public static Texture loadTexture(String path, int location) {
		return loadTexture(path, location, useRGBA4444 ? Pixmap.Format.RGBA4444 : Pixmap.Format.RGBA8888);
	}

	/**
	 * Cache hits are found by exact string equality and only bump the use count, so the location
	 * and format given on a hit are ignored.
	 */
	public static Texture loadTexture(String path, int location, Pixmap.Format format) {
		for (int i = 0; i < texturesName.size(); i++) {
			String s = (String) texturesName.get(i);
			if (path.equals(s)) {
				texturesSum.set(i, Integer.valueOf(((Integer) texturesSum.get(i)).intValue() + 1));
				return textures.get(i);
			}

			if (path.equals(s)) {
				texturesSum.set(i, Integer.valueOf(((Integer) texturesSum.get(i)).intValue() + 1));
				return textures.get(i);
			}
		}
		// On a miss the texture is created fresh; a null result leaves the cache unchanged and is
		// returned to the caller.
		Texture texture = getTexture(path, format, location);
		if (texture == null) {
			Gdx.app.debug("cat-engine", "loadTexture(" + path + ")");
			texture = getTexture(path, format, location);
			if (texture == null) {
				return null;
			}
			// New entries start with a count of 1, appended to all four lists at the same index.
			textures.add(texture);
			texturesName.add(path);
			texturesSum.add(Integer.valueOf(1));
			textureLocation.add(Integer.valueOf(location));
		} else {
			Gdx.app.debug("cat-engine", "loadTexture(" + path + ")");
			textures.add(texture);
			texturesName.add(path);
			texturesSum.add(Integer.valueOf(1));
			textureLocation.add(Integer.valueOf(location));
		}

		return texture;
	}

	public static ArrayList<Texture> getTextures() {
		return textures;
	}

	/**
	 * Disposes and recreates every cached texture, taking the format from the current useRGBA4444
	 * rather than any format passed to loadTexture; counts are kept.
	 */
	public static void reloadAllTexture() {
		for (int i = 0; i < textures.size(); i++) {
			Texture t = textures.get(i);
			String path = (String) texturesName.get(i);
			int noCompress = ((Integer) textureLocation.get(i)).intValue();
			Pixmap.Format format = useRGBA4444 ? Pixmap.Format.RGBA4444 : Pixmap.Format.RGBA8888;
			t.dispose();
			Texture texture = getTexture(path, format, noCompress);
			textures.set(i, texture);
			System.out.println("reload " + path);
		}

	}

	@Deprecated
	public static void setUseImagePackage(String... paths) {
		useImagePackage = true;

		for (int i = 0; i < paths.length; i++) {
			reader.addPackedData(paths[i]);
		}
	}
	
	public static String[] imgNames = null;

	public static void setExcept(String... names) {
		imgNames = names;
	}
	
	/**
	 * Creates a texture without caching or counting, so the caller owns and must dispose it;
	 * returns null when the file reader yields no file.
	 */
	public static Texture getTexture(String path, Pixmap.Format format, int location) {

		Texture texture = null;
		if (useImagePackage && reader.names != null) {
			// Pack entries are matched by file name only, e.g. "data/img/ship.png" looks up
			// "ship.png".
			String namePath = path.substring(path.lastIndexOf("/") + 1, path.length());
			int offsets = 0;
			int dataOffset = 0;
			int len = 0;
			String packPath = null;

			boolean isExcept = false;
			
			// A full path listed in imgNames skips the pack lookup and is loaded from its loose
			// file.
			if (imgNames != null) {
				for (int i = 0; i < imgNames.length; i++) {
					if (imgNames[i].equals(path))
						isExcept = true;
				}
			}

			boolean found = false;
			if (!isExcept) {
				for (int i = 0; i < reader.names.length; i++) {
					if (reader.names[i].equals(namePath)) {
						found = true;
						packPath = reader.packPath[i];
						dataOffset = reader.dataOffset[i];
						offsets = reader.offsets[i];
						len = reader.lens[i];
						break;
					}
				}
			}

			if (!found) {
				len = 0;
				dataOffset = 0;
				offsets = 0;
			}
			
			// A length of 0 means no packed entry, so the image is read as a standalone file.
			if (len == 0) {

				Gdx.app.error("cat-engine", "No Pcaked Image as \"" + namePath + "\"! load image from original file: " + path);
				FileHandle file = CatFileReader.read(path, location);
				if (Global.ENABLE_LOG)
					System.out.println("load img " + path);
				if (file == null) {
					return null;
				}

				texture = new Texture(file, format, false);

			} else {

				if (handle == null || !packPath.equals(handlePath)) {
					handle = CatFileReader.read(packPath, location);
					handlePath = packPath;
				}

				// The image bytes start at the entry offset plus the data offset, e.g. 128 + 4096
				// = 4224.
				int dataStart = offsets + dataOffset;

				CatPackedTextureData data = new CatPackedTextureData(handle, dataStart, len, false, format);

				texture = new Texture(data);
			}
		} else {
			FileHandle file = CatFileReader.read(path, location);
			if (file == null) {
				return null;
			}
			texture = new Texture(file, format, false);
			if (Global.ENABLE_LOG)
				System.out.println("load img " + path);
		}

		return texture;
	}

	/**
	 * Only entries whose texture object handle reads 0 are recreated; others are left untouched.
	 */
	public static void reloadTexture() {
		Gdx.app.debug("cat-engine", "TextureManager.reloadTexture()");
		for (int i = 0; i < texturesName.size(); i++) {
			String path = (String) texturesName.get(i);
			int sum = ((Integer) texturesSum.get(i)).intValue();
			int location = ((Integer) textureLocation.get(i)).intValue();
			Texture t = textures.get(i);
			if (t.getTextureObjectHandle() == 0) {
				t.dispose();
				Texture texture = getTexture(path, useRGBA4444 ? Pixmap.Format.RGBA4444 : Pixmap.Format.RGBA8888, location);
				textures.set(i, texture);

			}
		}
	}

	/**
	 * With a count of 1 the entry is removed from all four lists and disposed; with more, the
	 * count drops by one.
	 */
	public static void unloadTexture(String path) {
		Gdx.app.debug("cat-engine", "TextureManager.unloadTexture(" + path + ")");
		boolean unload = false;
		if (path != null) {
			for (int i = 0; i < texturesName.size(); i++) {
				if (path.equals(texturesName.get(i))) {
					int sum = ((Integer) texturesSum.get(i)).intValue();
					if (sum == 1) {
						Texture t = textures.get(i);
						textures.remove(i);
						texturesName.remove(i);
						texturesSum.remove(i);
						textureLocation.remove(i);
						t.dispose();
					} else if (sum > 1) {
						texturesSum.set(i, Integer.valueOf(((Integer) texturesSum.get(i)).intValue() - 1));
					}

					unload = true;
				}
			}
		}
		if (!unload)
			Gdx.app.error("cat-engine", "Unload Texture Error: No such texture[" + path + "]!");
	}

	/**
	 * Finds the entry with indexOf on the Texture and applies the same count rule as the path
	 * overload.
	 */
	public static void unloadTexture(Texture tex) {
		int idx = textures.indexOf(tex);
		if (idx == -1) {
			Gdx.app.error("cat-engine", "Unload Texture Error: No such texture[" + tex + "]!");
		} else {
			int sum = ((Integer) texturesSum.get(idx)).intValue();
			if (sum == 1) {
				Texture t = textures.get(idx);
				textures.remove(idx);
				texturesName.remove(idx);
				texturesSum.remove(idx);
				textureLocation.remove(idx);
				t.dispose();
			} else if (sum > 1) {
				texturesSum.set(idx, Integer.valueOf(((Integer) texturesSum.get(idx)).intValue() - 1));
			}
		}
	}

	/**
	 * Disposes every cached texture regardless of its count and empties all four lists.
	 */
	public static void clear() {

		for (int i = 0; i < textures.size(); i++) {
			Texture tex = textures.get(i);
			tex.dispose();
		}

		texturesName.clear();
		textures.clear();
		texturesSum.clear();
		textureLocation.clear();
	}

	/**
	 * Changes the filter of the first cached entry with this exact path; does nothing if the path
	 * is not cached.
	 */
	public static void setTextureFilter(String path, Texture.TextureFilter minFilter, Texture.TextureFilter maxFilter) {
		for (int i = 0; i < texturesName.size(); i++) {
			if (texturesName.get(i).equals(path)) {
				Texture t = textures.get(i);
				t.setFilter(minFilter, maxFilter);
				break;
			}
		}
	}

	/**
	 * Uncached texture; it is never counted or disposed here.
	 */
	public static Texture loadTexture(FileHandle fileHandle) {
		return new Texture(fileHandle, useRGBA4444 ? Pixmap.Format.RGBA4444 : Pixmap.Format.RGBA8888, false);
	}

	public static Texture loadTexture(FileHandle fileHandle, Pixmap.Format format) {
		return new Texture(fileHandle, format, false);
	}

	
}
