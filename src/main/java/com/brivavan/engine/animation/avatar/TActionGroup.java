/*
 * Loads an avatar data file and builds, in order, its properties, image list, modules, frames,
 * actions, schemes and scheme groups. The order matters because each later table indexes an
 * earlier one: frames look up modules and actions look up frames. Images are shared across all
 * groups through static parallel vectors holding the key, the Image and a reference count.
 * getTextureFromBuffer raises that count and clear lowers it, recycling an image when its last
 * user clears. Players attached to the group sit in a growable buffer whose freed slots are
 * reused.
 */
package com.brivavan.engine.animation.avatar;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.j2me.lcdui.Image;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class TActionGroup {

	public TAction[] actions;
	public TSchemeGroup[] groups;
	public TFrame[] frames;
	public TModule[] modules;
	public TScheme[] schemes;
	public String[] imgPath;
	public Image[] imgSource;
	/**
	 * Static, so it applies to every group and to image loading: when set, a file of the same name
	 * under Sys.sdCardavatarRoot is used if it exists.
	 */
	public static boolean tryReadFromSDCard;
	public int PLAYER_BUFF_SIZE = 16;
	/**
	 * Slots below playerBuffIndex were filled in order; removePlayer nulls slots without lowering
	 * the index.
	 */
	public TPlayerr[] players = new TPlayerr[PLAYER_BUFF_SIZE];
	public int playerBuffIndex = 0;

	public Vector<Property> properties = new Vector<Property>();

	/**
	 * These three vectors are read together by the same index: entry i of each is one image's key,
	 * loaded Image and count of groups using it.
	 */
	private static Vector<String> textureKeys = new Vector<String>();
	private static Vector<Image> textureBuffers = new Vector<Image>();
	private static Vector<Integer> textureSums = new Vector<Integer>();

	public boolean couleUseCache = true;
	public boolean duplicatePadding = true;

	public String path;

	public TActionGroup() {

	}

	/**
	 * Read errors are printed and swallowed, so a failed load leaves the tables that were not
	 * reached null.
	 */
	public TActionGroup(String path) {
		this.path = path;
		try {
			java.io.DataInputStream in;
			if (tryReadFromSDCard) {
				if (Gdx.files.external(Sys.sdCardavatarRoot + Tool.getFileName(path)).exists()) {
					in = Tool.getDataInputStream(Sys.sdCardavatarRoot + Tool.getFileName(path), 1);
				} else {
					in = Tool.getDataInputStream(path);
				}
			} else
				in = Tool.getDataInputStream(path);

			this.read(in);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setCouldUseCache(boolean b) {
		this.couleUseCache = b;
	}

	public void setDuplicatePadding(boolean b) {
		this.duplicatePadding = b;
	}

	public void resetModulesVisible() {
		for (int i = 0; i < modules.length; i++) {
			modules[i].setVisible(true);
		}
	}

	/**
	 * Appends while there is room; once the buffer is full it first reuses a slot freed by
	 * removePlayer, and only then doubles the array. E.g. with 16 full slots and no nulls, the
	 * array grows to 32, the player goes to slot 16 and playerBuffIndex becomes 17.
	 */
	public void addPlayer(TPlayerr player) {
		if (playerBuffIndex == PLAYER_BUFF_SIZE) {
			for (int i = 0; i < players.length; i++) {
				if (players[i] == null) {
					players[i] = player;
					return;
				}
			}
			PLAYER_BUFF_SIZE <<= 1;
			TPlayerr[] temp = new TPlayerr[PLAYER_BUFF_SIZE];
			System.arraycopy(players, 0, temp, 0, players.length);
			players = temp;
			players[PLAYER_BUFF_SIZE >> 1] = player;
			playerBuffIndex++;
			return;
		}
		players[playerBuffIndex++] = player;
	}

	/**
	 * Clears only the first slot equal to player; the slot is refilled by addPlayer only after the
	 * buffer is full.
	 */
	public void removePlayer(TPlayerr player) {
		for (int i = 0; i < players.length; i++) {
			if (players[i] != null && players[i].equals(player)) {
				players[i] = null;
				return;
			}
		}
	}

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

	private void read(DataInputStream input) {
		try {

			properties.clear();
			// data name, not used
			input.readUTF();
			int ppt = input.readInt();
			int pptSize = 0;
			// Properties with a data_name already present are dropped, so the first one read wins.
			while (pptSize < ppt) {
				Property p = new Property();
				p.read(input);
				boolean same = false;
				Iterator<Property> it = properties.iterator();
				while (it.hasNext()) {
					Property pp = it.next();
					if (pp.data_name.equals(p.data_name)) {
						same = true;
						break;
					}
				}
				if (!same) {
					properties.add(p);
				}
				pptSize++;
			}
			int imgsize;

			imgsize = input.readInt();
			imgPath = new String[imgsize];
			imgSource = new Image[imgsize];
			for (int i = 0; i < imgsize; i++) {
				imgPath[i] = Sys.avatarRoot + input.readUTF() + Sys.imageSuffix;
				// A repeated image path is only logged; it is still loaded, and counted again in
				// the shared cache.
				for (int j = 0; j < i; j++) {
					if (imgPath[i].equals(imgPath[j])) {
						Gdx.app.error("cat-engine", "Sprite Image Error " + path);
					}
				}
				// Each call counts one more use of the image, which clear later releases once per
				// entry of imgPath.
				imgSource[i] = getTextureFromBuffer(imgPath[i]);
			}

			imgsize = input.readInt();
			modules = new TModule[imgsize];
			for (int i = 0; i < modules.length; i++) {
				modules[i] = new TModule();
				modules[i].read(i, input, this);
				// Each module's region is cut from the image at its imgIndex using the module's x,
				// y, width and height.
				modules[i].setTextureRegion(new TextureRegion(imgSource[modules[i].imgIndex].texture, modules[i].x, modules[i].y, modules[i].width, modules[i].height));
				if (couleUseCache) {
					// Modules that Graphics cannot buffer are marked so, and their image is kept
					// from disposal after buffering; the rest have their texture data prepared now
					// if not already.
					if (!Graphics.couldBuffer(modules[i].getOrgTextureRegion())) {
						modules[i].image.couldDisposeAfterBuffer = false;
						modules[i].cantUseBuffer = true;
					} else {
						TextureRegion t = modules[i].getOrgTextureRegion();
						if (!t.getTexture().getTextureData().isPrepared())
							t.getTexture().getTextureData().prepare();
					}
				}
			}

			imgsize = input.readInt();
			frames = new TFrame[imgsize];

			for (int i = 0; i < frames.length; i++) {
				frames[i] = new TFrame(this);
				frames[i].read(i, input, this);
			}

			imgsize = input.readInt();
			actions = new TAction[imgsize];
			for (int i = 0; i < actions.length; i++) {
				actions[i] = new TAction();
				actions[i].read(i, input, this);
			}

			imgsize = input.readInt();
			schemes = new TScheme[imgsize];
			for (int i = 0; i < schemes.length; i++) {
				schemes[i] = new TScheme();
				// Schemes are given the module count.
				schemes[i].read(input, modules.length);
			}

			imgsize = input.readInt();
			groups = new TSchemeGroup[imgsize];
			for (int i = 0; i < groups.length; i++) {
				groups[i] = new TSchemeGroup();
				groups[i].read(this, input);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the first group with that name, or null if none matches.
	 */
	public TSchemeGroup getSchemeGroup(String name) {
		for (int i = 0; i < groups.length; i++) {
			if (groups[i].name.equals(name)) {
				return groups[i];
			}
		}
		return null;
	}

	private boolean cleared;

	/**
	 * Runs once per group thanks to cleared. For each image path it rebuilds the same scaled key
	 * used when loading, then decrements its shared count; at count 1 the image is recycled and
	 * its entries are queued for removal. E.g. two groups sharing one image: the first clear
	 * leaves count 1, the second recycles it.
	 */
	public void clear() {
		if (cleared)
			return;
		cleared = true;
		Vector<String> keyToRemove = new Vector<String>();
		Vector<Image> bufferToRemove = new Vector<Image>();
		Vector<Integer> indexToRemove = new Vector<Integer>();
		Gdx.app.debug("cat-engine", "clear " + path + " - " + textureKeys.size() + " " + textureBuffers.size() + " " + textureSums.size());
		for (int j = 0; j < imgPath.length; j++) {
			int index = -1;
			String key = imgPath[j];
			if (Global.AVATAR_RES_SCALE != 1)
				key = key.replace("morgan", "morgan@" + Global.AVATAR_RES_SCALE);
			for (int l = 0; l < textureKeys.size(); l++) {
				if (textureKeys.get(l).equals(key)) {
					index = l;
					break;
				}
			}
			if (index != -1) {
				if (textureSums.size() > index) {
					int sum = textureSums.get(index);
					if (sum == 1) {
						keyToRemove.add(textureKeys.get(index));
						bufferToRemove.add(textureBuffers.get(index));
						indexToRemove.add(index);
						textureSums.set(index, 0);
						imgSource[j].recycle();
					} else if (sum > 1) {
						sum--;
						textureSums.set(index, sum);
					}
				} else {
					Gdx.app.error("cat-engine", "===========================================================Clear Image Error " + path);
				}
			}
		}

		// Keys and Images are removed by value and zero counts by position.
		textureKeys.removeAll(keyToRemove);
		textureBuffers.removeAll(bufferToRemove);
		for (int i = 0; i < textureSums.size(); i++) {
			int sum = textureSums.get(i);
			if (sum == 0) {
				textureSums.removeElementAt(i);
				// Steps back so the element shifted into slot i after the removal is checked too.
				i--;
			}
		}

		for (int i = 0; i < imgSource.length; i++) {
			imgSource[i] = null;
		}
		// After this the group's own image references are gone, so clear must come after the last
		// paint.
		imgSource = null;
	}

	/**
	 * Drops the whole shared cache and recycles every image whatever its count.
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
	 * Index of the cache hit from the last getTextureFromBuffer call, or -1 after a fresh load or
	 * a failed one.
	 */
	private int loadedIndex;

	/**
	 * A cache hit increments the count and returns the shared Image. A miss loads it and adds it
	 * with count 1. If loading throws IOException, null is returned and nothing is cached.
	 */
	public Image getTextureFromBuffer(String strImg) {
		// With a scale other than 1, the path is rewritten before lookup, so the cache key is the
		// scaled path, which clear must rebuild the same way.
		if (Global.AVATAR_RES_SCALE != 1)
			strImg = strImg.replace("morgan", "morgan@" + Global.AVATAR_RES_SCALE);
		int index = -1;
		for (int i = 0; i < textureKeys.size(); i++) {
			if (textureKeys.get(i).equals(strImg)) {
				index = i;
				break;
			}
		}
		if (index != -1) {
			int sum = textureSums.get(index);
			sum++;
			textureSums.set(index, sum);
			loadedIndex = index;
			return textureBuffers.get(index);
		} else {
			Image img = null;
			try {
				if (tryReadFromSDCard) {
					if (Gdx.files.external(Sys.sdCardavatarRoot + Tool.getFileName(strImg)).exists()) {
						img = Image.createImage(Sys.sdCardavatarRoot + Tool.getFileName(strImg), 1);
					} else {
						img = Image.createImage(strImg);
					}
				} else
					img = Image.createImage(strImg);
			} catch (IOException e) {
				e.printStackTrace();
				loadedIndex = -1;
				return null;
			}
			textureKeys.add(strImg);
			textureBuffers.add(img);
			textureSums.add(1);
			loadedIndex = -1;
			return img;
		}
	}

	@Override
	public String toString() {
		String frlen = frames == null ? "null" : (frames.length + "");
		String alen = actions == null ? "null" : (actions.length + "");
		return "frames=" + frlen + " action=" + alen;
	}

	/**
	 * 获取一个角色(非组合)
	 */
	public int[] getScheme(String string) {
		// An unknown name is printed and yields a fresh all-zero array with one entry per module.
		for (int i = 0; i < schemes.length; i++) {
			if (schemes[i].name.equals(string)) {
				return schemes[i].schemes;
			}
		}
		System.out.println("无法取到人物：" + string);
		return new int[modules.length];
	}

	/**
	 * Indexes scheme group g and scheme s directly, with no range check.
	 */
	public int[] getScheme(int g, int s) {
		return groups[g].schemes[s].schemes;
	}

	public TFrame getFrame(int i) {
		return frames[i];
	}

	public Image getImage(int i) {
		return imgSource[i];
	}
}
