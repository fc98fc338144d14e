/*
 * Loads a sprite animation file into images, modules, frames and actions, in that order, because
 * later records index into earlier arrays. Images are shared between groups through three static
 * parallel vectors holding keys, images and reference counts. getTextureFromBuffer raises the
 * count for a path already loaded, and clear lowers it, recycling the image when the count was 1.
 * Each module gets a texture region cut from its image. A growable array also records the players
 * attached to the group.
 */
package com.brivavan.engine.animation.normal;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.android.resource.TextureManager;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.j2me.lcdui.Image;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class ActionGroup {
	public Frame[] frames;
	public Module[] modules;
	public Action[] actions;
	public String[] imgPath;
	public Image[] imgSource;
	public int PLAYER_BUFF_SIZE = 16;
	public Playerr[] players = new Playerr[PLAYER_BUFF_SIZE];
	/**
	 * Number of players appended so far; slots freed by removePlayer are reused only once this
	 * reaches the capacity.
	 */
	public int playerBuffIndex = 0;
	/**
	 * Makes clear run once; reload resets it so the reread data can be cleared again.
	 */
	private boolean cleared;

	public String path;
	public boolean enableAvatar;
	public boolean longImageArray;
	public boolean enableActionOffset;
	public boolean enableFreeRotate;
	public boolean isLinkFile;
	public boolean couleUseCache = true;
	public boolean duplicatePadding = true;
	@Deprecated
	public boolean smooth;
	public boolean usePixmap;

	/**
	 * Optional per-image pixel format, indexed like imgPath; each entry decides whether
	 * TextureManager.useRGBA4444 is on while that image loads.
	 */
	private Pixmap.Format[] formats;

	public static final String DEF_ENABLE_LONG_IMAGE_ARRAY = "long-image-array";
	public static final String DEF_ENABLE_FREE_ROTATE = "enableFreeRotate";
	public static final String DEF_ENABLE_AVATAR = "enableAvatar";
	public static final String DEF_ENABLE_ACTION_OFFSET = "enableActionOffset";
	public static boolean tryReadFromSDCard = false;

	/**
	 * Parallel static vectors shared by every group: index j holds a path key, its image and how
	 * many loads hold it.
	 */
	private static Vector<String> textureKeys = new Vector<String>();
	private static Vector<Image> textureBuffers = new Vector<Image>();
	private static Vector<Integer> textureSums = new Vector<Integer>();

	public ActionGroup() {

	}

	public void setCouldUseCache(boolean couleUseCache) {
		this.couleUseCache = couleUseCache;
	}

	public void setDuplicatePadding(boolean b) {
		duplicatePadding = b;
	}

	public void setSmooth(boolean smooth) {
		this.smooth = smooth;
	}

	public void setUsePixmap(boolean usePixmap) {
		this.usePixmap = usePixmap;
	}

	public ActionGroup(String path, boolean enableFreeRotate) {
		this(path, enableFreeRotate, false);
	}

	public ActionGroup(String path, boolean enableFreeRotate, boolean longImageArray) {
		this(path, enableFreeRotate, longImageArray, null);
	}

	/**
	 * Reads from the external sprite root when tryReadFromSDCard is set and a file of the same
	 * name exists there, otherwise from path; failures are printed and leave the arrays unset.
	 */
	public ActionGroup(String path, boolean enableFreeRotate, boolean longImageArray, Pixmap.Format[] formats) {
		this.path = path;
		this.enableFreeRotate = enableFreeRotate;
		this.longImageArray = longImageArray;
		this.formats = formats;
		try {
			if (Global.ENABLE_LOG) {
				System.out.println("Load ActionGroup " + path);
			}
			DataInputStream dis = null;
			if (tryReadFromSDCard && Gdx.files.external(Sys.sdCardspriteRoot + Tool.getFileName(path)).exists()) {
				dis = Tool.getDataInputStream(Sys.sdCardspriteRoot + Tool.getFileName(path), 1);
			} else {
				dis = Tool.getDataInputStream(path);
			}
			read(dis, enableFreeRotate);
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void resetModulesVisible() {
		for (int i = 0; i < modules.length; i++) {
			modules[i].setVisible(true);
		}
	}

	/**
	 * With capacity 16 and 16 appended, a null slot left by removePlayer is reused; otherwise the
	 * array doubles to 32, the player goes at index 16 and the count becomes 17, so later calls
	 * append from 17.
	 */
	public void addPlayer(Playerr player) {
		if (playerBuffIndex == PLAYER_BUFF_SIZE) {
			for (int i = 0; i < players.length; i++) {
				if (players[i] == null) {
					players[i] = player;
					return;
				}
			}
			PLAYER_BUFF_SIZE <<= 1;
			Playerr[] recorders2 = new Playerr[PLAYER_BUFF_SIZE];
			System.arraycopy(players, 0, recorders2, 0, players.length);
			this.players = recorders2;
			this.players[PLAYER_BUFF_SIZE >> 1] = player;
			playerBuffIndex++;
		} else {
			this.players[playerBuffIndex] = player;
			playerBuffIndex++;
		}

	}

	public void removePlayer(Playerr player) {
		for (int i = 0; i < this.players.length; i++) {
			if (this.players[i] != null) {
				if (this.players[i].equals(player)) {
					this.players[i] = null;
					break;
				}
			}
		}
	}

	private void read(DataInputStream dis, boolean isRotate) {

		try {
			// img
			int imgSize = 0;
			if (longImageArray) {
				imgSize = dis.readInt();
			} else {
				imgSize = dis.readByte();
				// In short form the count is one unsigned byte: a read of -1 becomes 255.
				if (imgSize < 0) {
					imgSize = 256 + imgSize;
				}
			}
			imgPath = new String[imgSize];
			imgSource = new Image[imgSize];
			for (int i = 0; i < imgSize; i++) {
				// Duplicate names are only logged; getTextureFromBuffer then counts the shared
				// image once per occurrence.
				imgPath[i] = Sys.spriteRoot + dis.readUTF() + Sys.imageSuffix;
				for (int j = 0; j < i; j++) {
					if (imgPath[i].equals(imgPath[j])) {
						Gdx.app.error("cat-engine", "Sprite Image Duplicate " + imgPath[i]);
					}
				}

				Image img = null;
				if (this.formats != null) {
					Pixmap.Format f = this.formats[i];
					// Saves the global flag so the format override affects only this one load.
					boolean b = TextureManager.useRGBA4444;
					if (f == Pixmap.Format.RGBA4444) {
						TextureManager.useRGBA4444 = true;
					} else {
						TextureManager.useRGBA4444 = false;
					}
					img = getTextureFromBuffer(imgPath[i]);
					TextureManager.useRGBA4444 = b;
				} else {
					img = getTextureFromBuffer(imgPath[i]);
				}
				imgSource[i] = img;
			}
			// module
			int moduleCount = dis.readShort();
			this.modules = new Module[moduleCount];
			for (int i = 0; i < moduleCount; i++) {
				this.modules[i] = new Module();
				this.modules[i].read(i, dis, this, this.longImageArray);
				// Texture size is divided by the resolution scale to get UVs; e.g. a 512-pixel
				// texture at scale 2 is 256 units wide, so a module at x 64, width 32 spans u 0.25
				// to 0.375.
				float cellW = imgSource[this.modules[i].imgIndex].texture.getWidth() / Global.SPRITE_RES_SCALE;
				float cellH = imgSource[this.modules[i].imgIndex].texture.getHeight() / Global.SPRITE_RES_SCALE;

				float u = (modules[i].x / cellW);
				float v = (modules[i].y / cellH);

				float u2 = ((modules[i].x + modules[i].width) / cellW);
				float v2 = ((modules[i].y + modules[i].height) / cellH);

				TextureRegion tr = new TextureRegion(imgSource[this.modules[i].imgIndex].texture, u, v, u2, v2);
				modules[i].setTextureRegion(tr);
				this.modules[i].image = imgSource[this.modules[i].imgIndex];

				// Modules that Graphics cannot buffer are marked and keep their source image; for
				// the rest, the texture data is prepared now.
				if (couleUseCache) {
					if (!Graphics.couldBuffer(modules[i].getOrgTextureRegion())) {
						modules[i].setCantUseBuffer();
					} else {
						TextureRegion trr = modules[i].getOrgTextureRegion();
						if (!trr.getTexture().getTextureData().isPrepared()) {
							trr.getTexture().getTextureData().prepare();
						}
					}
				}
			}
			// frame
			int frameCount = dis.readShort();
			this.frames = new Frame[frameCount];
			for (int i = 0; i < frameCount; i++) {
				this.frames[i] = new Frame(this);
				this.frames[i].read(i, dis, this);
			}
			// action
			int actionCount = dis.readShort();
			this.actions = new Action[actionCount];
			for (int i = 0; i < actionCount; i++) {
				this.actions[i] = new Action();
				this.actions[i].read(i, dis, this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Switches on debug logging only to dump the shared texture table, then sets logging to none,
	 * whatever level was set before.
	 */
	public static void printMemoryUse() {
		Gdx.app.setLogLevel(Application.LOG_DEBUG);
		Gdx.app.debug("cat-engine", "================MEMORY USE(ActionGroup)===================");
		Gdx.app.debug("cat-engine", "Auth datas with:" + textureKeys.size() + " " + textureBuffers.size() + " " + textureSums.size());
		for (int i = 0; i < textureKeys.size(); i++) {
			Gdx.app.debug("cat-engine", "name: [" + textureKeys.get(i) + "], instance = " + textureSums.get(i));
		}
		Gdx.app.debug("cat-engine", "=======================END OF PRINT==========================");
		Gdx.app.setLogLevel(Application.LOG_NONE);
	}

	/**
	 * Gives back this group's share of each image, rebuilding the key with the same scale rewrite
	 * as getTextureFromBuffer: a count of 1 recycles the image and marks the entry for removal,
	 * while a larger count is lowered. All arrays are then released.
	 */
	public void clear() {
		if (cleared)
			return;
		cleared = true;

		Vector<String> willRemoveKeys = new Vector<String>();
		Vector<Image> willRemoveValues = new Vector<Image>();
		Vector<Integer> willRemoveSums = new Vector<Integer>();

		Gdx.app.debug("cat-engine", "clear " + path + " - " + textureKeys.size() + " " + textureBuffers.size() + " " + textureSums.size());

		for (int i = 0; i < imgPath.length; i++) {
			String key = Global.SPRITE_RES_SCALE != 1 ? imgPath[i].replace("sprite", "sprite@" + Global.SPRITE_RES_SCALE) : imgPath[i];
			for (int j = 0; j < textureKeys.size(); j++) {
				if (textureKeys.get(j).equals(key)) {
					if (textureSums.size() > j) {
						int s = textureSums.get(j);
						if (s == 1) {
							willRemoveKeys.add(textureKeys.get(j));
							willRemoveValues.add(textureBuffers.get(j));
							willRemoveSums.add(j);
							textureSums.set(j, 0);
							imgSource[i].recycle();
						} else if (s > 1) {
							textureSums.set(j, s - 1);
						}
					} else {
						Gdx.app.error("cat-engine", "===========================================================Clear Image Error " + path);
					}
					break;
				}
			}
		}

		// Removal waits until after the scan so index j stays valid during it; counts set to 0
		// above are dropped by the loop below, which steps i back after each removal so the
		// shifted next entry is checked.
		textureKeys.removeAll(willRemoveKeys);
		textureBuffers.removeAll(willRemoveValues);

		for (int i = 0; i < textureSums.size(); i++) {
			if (textureSums.get(i) == 0) {
				textureSums.removeElementAt(i);
				i--;
			}
		}
		for (int i = 0; i < imgSource.length; i++) {
			imgSource[i] = null;
		}
		imgSource = null;
		for (int i = 0; i < modules.length; i++) {
			modules[i].clear();
			modules[i] = null;
		}
		modules = null;
		for (int i = 0; i < frames.length; i++) {
			frames[i].clear();
			frames[i] = null;
		}
		frames = null;
		for (int i = 0; i < actions.length; i++) {
			actions[i].clear();
			actions[i] = null;
		}
		actions = null;
		for (int i = 0; i < imgPath.length; i++) {
			imgPath[i] = null;
		}
		imgPath = null;
	}

	/**
	 * Recycles every shared image and empties all three vectors, whatever groups still hold them.
	 */
	public static void clearAll() {
		textureKeys.clear();
		for (int i = 0; i < textureBuffers.size(); i++) {
			textureBuffers.get(i).recycle();
		}
		textureBuffers.clear();
		textureSums.clear();
	}

	/**
	 * Index of the shared entry the last getTextureFromBuffer call reused, or -1 after a fresh
	 * load or a failure.
	 */
	private int loadedIndex;

	/**
	 * With a scale other than 1, "sprite" in the path is rewritten, e.g. to "sprite@2" at scale 2,
	 * and the rewritten path is the key. On a hit the count is raised and the shared image
	 * returned. On a miss the image is loaded and recorded with count 1. On IOException null is
	 * returned and nothing is recorded.
	 */
	public Image getTextureFromBuffer(String path) {
		System.out.println("key=" + path);
		if (Global.SPRITE_RES_SCALE != 1) {
			path = path.replace("sprite", "sprite@" + Global.SPRITE_RES_SCALE);
		}
		int idx = -1;
		for (int i = 0; i < textureKeys.size(); i++) {
			if (textureKeys.get(i).equals(path)) {
				idx = i;
				break;
			}
		}
		if (idx != -1) {
			textureSums.set(idx, textureSums.get(idx) + 1);
			loadedIndex = idx;
			return textureBuffers.get(idx);
		}

		Image img = null;
		try {
			String f = Sys.sdCardspriteRoot + Tool.getFileName(path);
			if (Global.SPRITE_RES_SCALE != 1) {
				f = f.replace("sprite", "sprite@" + Global.SPRITE_RES_SCALE);
			}

			if (tryReadFromSDCard && Gdx.files.external(f).exists()) {
				img = Image.createImage(Sys.sdCardspriteRoot + Tool.getFileName(path), 1);
			} else {
				img = Image.createImage(path);
			}
		} catch (IOException e) {
			e.printStackTrace();
			loadedIndex = -1;
			return null;
		}

		textureKeys.add(path);
		textureBuffers.add(img);
		textureSums.add(1);
		loadedIndex = -1;
		return img;
	}

	@Override
	public String toString() {
		String str = "frames=";
		if (this.frames == null) {
			str += "null";
		} else {
			str += this.frames.length;
		}
		str += " action=";
		if (this.actions == null) {
			str += "null";
		} else
			str += this.actions.length;
		return str;
	}

	/**
	 * Clears first, returning the shared images, then rereads from path; unlike the constructor it
	 * does not check external storage.
	 */
	public void reload() {
		String path = this.path;
		clear();
		cleared = false;
		try {
			System.out.println("Reload ActionGroup " + path);
			DataInputStream dis = Tool.getDataInputStream(path);
			read(dis, enableFreeRotate);
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
