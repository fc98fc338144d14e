/*
 * Plays frame animations whose data lives in an ActionGroup loaded from a ".bin" file, and draws
 * the frame that is current. Every constructor goes through init, which uses three parallel static
 * vectors as a reference-counted cache, so players of the same file share one ActionGroup; clear,
 * or _clear from the finalizer, lowers the count and frees the group when it reaches zero. Each
 * tick, playAction adds frame_per_mm to the time spent on the current frame, moves to later
 * frames, counts down playCount and fires the finish callback. It first snapshots state into the
 * ls_ fields, so playBack can undo the latest call. The static isCollision helpers test two sets
 * of offset collision rectangles against each other.
 */
package com.brivavan.engine.animation.normal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.brivavan.android.resource.TextureManager;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.storage.DataBasePhone;
import com.brivavan.engine.util.Rectangle;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class Playerr {

	private PlayerCallback callback;

	/**
	 * currentFrameID indexes the current action's frames. currLast is the time spent on that
	 * frame, in the units of the action's lastTime entries.
	 */
	public int currentFrameID;
	public int currLast;
	public int currActionId;
	public float x, y;
	public float rotation;
	public float scaleX = 1, scaleY = 1;
	public final Color color = new Color(1, 1, 1, 1);

	public ActionGroup ag;
	/**
	 * 当前动作结束 ,总播放结束
	 */
	public boolean isEnd = true;
	/**
	 * 当前动作播放次数为0
	 */
	public boolean isCurrEnd = true;
	/**
	 * 是否最后一帧
	 */
	public boolean isLastFrame = true;
	/**
	 * 需要播放次数
	 */
	public int playCount = 0;

	/**
	 * Time added by each playAction call; setFps replaces it with 1000 / fps, so 25 fps gives 40.
	 */
	private int frame_per_mm = Sys.FRAME_PER_MM;

	/**
	 * Parallel vectors: one index holds a file name, its loaded group and the number of players
	 * sharing it, so every add or remove must touch all three.
	 */
	public static Vector<String> loadedActionFile = new Vector<String>();
	public static Vector<ActionGroup> loadedActionGroup = new Vector<ActionGroup>();
	public static Vector<Integer> loadedActionFileSum = new Vector<Integer>();

	/**
	 * Passed to Frame.paintFrame; the flipped draw path ignores both centerRotate and rotateAngle.
	 */
	private boolean centerRotate = false;
	private float rotateAngle;

	private Object userData;

	private boolean colorFilter;
	/**
	 * When true, clear() returns at once and release is left to finalize through _clear.
	 */
	public static boolean autoRelease;

	/**
	 * When true, init loads new single-format groups as RGBA4444 whatever format was requested.
	 */
	public static boolean useRGBA4444;
	public boolean cleared;

	/** 翻转 */
	private boolean flip;

	public Playerr(String filename) {
		init(filename, false, false, Global.spriteAntiAlias, TextureManager.useRGBA4444 ? Format.RGBA4444 : Format.RGBA8888);
	}

	@Deprecated
	public Playerr(String filename, boolean centerRotate) {
		init(filename, false, false, Global.spriteAntiAlias, TextureManager.useRGBA4444 ? Format.RGBA4444 : Format.RGBA8888);
		setCenterRotateMode(centerRotate);
	}

	/**
	 * Center rotation is enabled only when collision blocks are also loaded; with
	 * withCollisionBlock false, centerRotate is ignored.
	 */
	public Playerr(String filename, boolean centerRotate, boolean withCollisionBlock) {
		init(filename, withCollisionBlock, false, Global.spriteAntiAlias, TextureManager.useRGBA4444 ? Format.RGBA4444
				: Format.RGBA8888);
		setCenterRotateMode(withCollisionBlock && centerRotate);
	}

	public Playerr(String filename, boolean centerRotate, boolean withCollisionBlock, boolean linear) {
		init(filename, withCollisionBlock, false, linear, TextureManager.useRGBA4444 ? Format.RGBA4444 : Format.RGBA8888);
		setCenterRotateMode(withCollisionBlock && centerRotate);
	}

	public Playerr(String filename, boolean centerRotate, boolean withCollisionBlock, boolean linear, Format pixelFormat) {
		init(filename, withCollisionBlock, false, linear, pixelFormat);
		setCenterRotateMode(withCollisionBlock && centerRotate);
	}

	public Playerr(String filename, boolean centerRotate, boolean withCollisionBlock, boolean linear, Format[] pixelFormat) {
		init(filename, withCollisionBlock, false, linear, pixelFormat);
		setCenterRotateMode(withCollisionBlock && centerRotate);
	}

	@Override
	protected void finalize() throws Throwable {
		if (autoRelease) {
			_clear();
		}
		super.finalize();
	}

	public int getActionSum() {
		return ag.actions.length;
	}

	/**
	 * Applies the filters only when both are Linear and the texture path is not excluded by
	 * TextureManager; any other pair of filters changes nothing.
	 */
	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
		for (int i = 0; i < ag.imgSource.length; i++) {
			if (minFilter.equals(TextureFilter.Linear) && magFilter.equals(TextureFilter.Linear)
					&& !TextureManager.cantAntiAlias(ag.imgSource[i].path))
				ag.imgSource[i].texture.setFilter(minFilter, magFilter);
		}
	}

	public Playerr setLinear() {
		for (int i = 0; i < ag.imgSource.length; i++) {
			if (!TextureManager.cantAntiAlias(ag.imgSource[i].path))
				ag.imgSource[i].setLinear(true);
		}
		return this;
	}

	/**
	 * Unlike setLinear(), this sets every texture, including paths that TextureManager excludes
	 * from anti-aliasing.
	 */
	public Playerr setLinear(boolean linear) {
		for (int i = 0; i < ag.imgSource.length; i++) {
			ag.imgSource[i].setLinear(linear);
		}
		return this;
	}

	/**
	 * The ".bin" suffix is added first so that cache lookups and ag.path use the same key. On a
	 * cache hit the existing group is reused, and withCollisionBlock, keepData and pixelFormat
	 * have no effect.
	 */
	private void init(String fileName, boolean withCollisionBlock, boolean keepData, boolean antiAlias, Format pixelFormat) {
		if (!fileName.endsWith(".bin"))
			fileName += ".bin";
		synchronized (loadedActionFile) {
		int idx = loadedActionFile.indexOf(fileName);
		if (idx != -1) {
			ActionGroup ag = (ActionGroup) loadedActionGroup.elementAt(idx);
			int sum = loadedActionFileSum.elementAt(idx);
			loadedActionFileSum.setElementAt(sum + 1, idx);
			this.ag = ag;

		} else {
			// The global TextureManager flag is switched only while the ActionGroup constructor
			// runs, so the group loads in the chosen format, and then it is restored.
			boolean lastFlag = TextureManager.useRGBA4444;
			if (pixelFormat == Format.RGBA4444 || useRGBA4444)
				TextureManager.useRGBA4444 = true;
			else
				TextureManager.useRGBA4444 = false;
			ActionGroup ag = new ActionGroup(fileName, withCollisionBlock, keepData);
			TextureManager.useRGBA4444 = lastFlag;
			this.ag = ag;

			loadedActionFile.addElement(fileName);
			loadedActionGroup.addElement(ag);
			loadedActionFileSum.addElement(1);
		}
		}
		// The group is shared, so turning linear filtering on here also changes every other player
		// of the same file.
		if (antiAlias)
			setLinear();
		ag.addPlayer(this);
	}

	/**
	 * Same cache logic as the other init, but the per-texture format array goes straight to
	 * ActionGroup and the global flag is left alone.
	 */
	private void init(String fileName, boolean withCollisionBlock, boolean keepData, boolean antiAlias, Format[] pixelFormat) {
		if (!fileName.endsWith(".bin"))
			fileName += ".bin";
		synchronized (loadedActionFile) {
		int idx = loadedActionFile.indexOf(fileName);
		if (idx != -1) {
			ActionGroup ag = (ActionGroup) loadedActionGroup.elementAt(idx);
			int sum = loadedActionFileSum.elementAt(idx);
			loadedActionFileSum.setElementAt(sum + 1, idx);
			this.ag = ag;

		} else {
			ActionGroup ag = new ActionGroup(fileName, withCollisionBlock, keepData, pixelFormat);
			this.ag = ag;

			loadedActionFile.addElement(fileName);
			loadedActionGroup.addElement(ag);
			loadedActionFileSum.addElement(1);
		}
		}
		if (antiAlias)
			setLinear();
		ag.addPlayer(this);
	}

	/**
	 * 重置
	 */
	public void reset() {
		currentFrameID = 0;
		currLast = 0;
		currActionId = 0;
		isEnd = true;
		isCurrEnd = true;
		isLastFrame = true;
		playCount = 0;
	}

	public void setLoopCount(int loopcount) {
		this.playCount = loopcount;
	}

	/**
	 * Restarts the given action from frame 0 and leaves playCount and isLastFrame as they are.
	 */
	public void setAction(int id) {
		this.currActionId = id;
		currentFrameID = 0;
		currLast = 0;
		isEnd = false;
		isCurrEnd = false;

		listener.actionChanged(id);
	}

	/**
	 * With restart false, only the action id changes, so currentFrameID must still be a valid
	 * index in the new action.
	 */
	public void setAction(int id, boolean restart) {
		this.currActionId = id;
		if (restart) {
			currentFrameID = 0;
			currLast = 0;
			isEnd = false;
			isCurrEnd = false;
			isLastFrame = false;
		}
		listener.actionChanged(id);
	}

	public void setAction(int id, int num) {
		this.currActionId = id;
		int repeat = num;
		this.playCount = repeat;
		currentFrameID = 0;
		currLast = 0;
		isEnd = false;
		isCurrEnd = false;

		listener.actionChanged(id);
	}

	public void setAction(int id, int num, boolean restart) {
		this.currActionId = id;
		int repeat = num;
		this.playCount = repeat;
		if (restart) {
			currentFrameID = 0;
			currLast = 0;
			isEnd = false;
			isCurrEnd = false;
		}
		listener.actionChanged(id);
	}

	public void setFlip(boolean flip) {
		this.flip = flip;
	}

	/**
	 * Like setAction(id, num), but it also clears isLastFrame.
	 */
	public void setAction1(int id, int num) {
		this.currActionId = id;
		int repeat = num;
		this.playCount = repeat;
		currentFrameID = 0;
		currLast = 0;
		isEnd = false;
		isCurrEnd = false;
		isLastFrame = false;

		listener.actionChanged(id);
	}

	public void notifyFinish() {
		if (callback != null)
			callback.callback();
	}

	public void setFinishCallback(PlayerCallback callback) {
		this.callback = callback;
	}

	public void playAction() {
		playAction(currActionId, playCount);
	}

	public void playAction(int repeat) {
		playAction(currActionId, repeat);
	}

	/**
	 * Snapshot of the playback state taken at the start of each playAction call and restored by
	 * playBack.
	 */
	private boolean ls_isEnd;
	private boolean ls_isCurrEnd;
	private boolean ls_isLastFrame;
	private int ls_currActionId;
	private int ls_currentFrameID;
	private int ls_currLast;
	private int ls_playCount;

	public void playBack() {
		isEnd = ls_isEnd;
		isCurrEnd = ls_isCurrEnd;
		isLastFrame = ls_isLastFrame;
		currActionId = ls_currActionId;
		currentFrameID = ls_currentFrameID;
		currLast = ls_currLast;
		playCount = ls_playCount;

	}

	/**
	 * Example: lastTime {100, 100} with frame_per_mm 40. Calls 1 to 3 keep frame 0 and raise
	 * currLast to 120; call 4 finds 120 >= 100, moves to frame 1 and sets currLast to 40. A repeat
	 * of 0 or less never brings playCount back to 0 after it is decremented, so the action loops
	 * and never finishes.
	 */
	public void playAction(int id, int repeat) {
		ls_isEnd = isEnd;
		ls_isCurrEnd = isCurrEnd;
		ls_isLastFrame = isLastFrame;
		ls_currActionId = currActionId;
		ls_currentFrameID = currentFrameID;
		ls_currLast = currLast;
		ls_playCount = playCount;
		isEnd = false;
		isCurrEnd = false;
		boolean flag = false;
		// An action id out of range marks the player ended and leaves the other fields as they
		// were.
		if (id >= ag.actions.length) { // 结果跳出了
			isEnd = true;
			isCurrEnd = true;
			return;
		}
		if (currActionId == id && ag.actions[id].frames.length <= currentFrameID) {
			isEnd = true;
			isCurrEnd = true;
			return;
		}
		// Switching to another action starts it from its first frame and takes the new repeat
		// count.
		if (currActionId != id) {
			currActionId = id;
			currentFrameID = 0;
			currLast = 0;
			playCount = repeat;
		}
		// A count of 0 means a fresh start, so the requested repeat is loaded.
		if (playCount == 0) // 这个是第一次执行
			playCount = repeat;
		if (currLast >= ag.actions[currActionId].lastTime[currentFrameID]) {
			currLast = 0;
			if (currentFrameID < ag.actions[currActionId].frames.length - 1) {
				currentFrameID++;
				isLastFrame = false;
			} else {
				// After the last frame the index wraps to 0, and one repeat is used up.
				isLastFrame = true;
				currentFrameID = 0;
				playCount--;
				if (playCount == 0) {
					flag = true;
					isEnd = true;
				}
				isCurrEnd = true;
			}
		}
		// The time is added after the check, so on the first tick of any frame currLast equals
		// frame_per_mm.
		currLast += frame_per_mm;
		// The callback runs last, so it sees the fully updated state.
		if (flag)
			notifyFinish();

	}

	/**
	 * Integer division: 60 fps gives 16, and fps 0 throws ArithmeticException.
	 */
	public void setFps(int fps) {
		this.frame_per_mm = 1000 / fps;
	}

	/**
	 * Draws at the centre of the HUD.
	 */
	public void paint(Graphics g) {
		paint(g, Global.HUDWidth / 2, Global.HUDHeight / 2);
	}

	public void paint(Graphics g, CollisionArea c) {
		paint(g, c.centerX(), c.centerY());
	}

	/**
	 * colorFilter switches to additive blending (SRC_ALPHA, ONE) for this draw and then restores
	 * normal alpha blending.
	 */
	public void paint(Graphics g, float draw_x, float draw_y) {
		Action ac = ag.actions[currActionId];
		Frame f = (Frame) ac.frames[currentFrameID];
		if (colorFilter) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		}
		if (flip) {
			f.paintFrameFlipX(g, draw_x, draw_y, scaleX, scaleY);
		} else {
			f.paintFrame(g, draw_x, draw_y, rotateAngle, centerRotate, scaleX, scaleY);
		}

		if (colorFilter) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
	}

	public void paintFlipX(Graphics g, float x, float y) {
		Action ac = ag.actions[currActionId];
		Frame f = (Frame) ac.frames[currentFrameID];
		if (colorFilter) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		}

		f.paintFrameFlipX(g, x, y, scaleX, scaleY);

		if (colorFilter) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
	}

	/**
	 * Adds the player's own x, y and rotation to the given origin and tints with color, then
	 * resets the tint to white for later draws.
	 */
	public void paintActor(Graphics g, float draw_x, float draw_y) {
		Action ac = ag.actions[currActionId];
		Frame f = (Frame) ac.frames[currentFrameID];
		if (colorFilter) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		}
		g.setColor(color.r, color.g, color.b, color.a);
		f.paintFrame(g, draw_x + x, draw_y + y, rotateAngle + rotation, centerRotate, scaleX, scaleY);

		g.setColor(1, 1, 1, 1);
		if (colorFilter) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
	}

	/**
	 * 是否按照旋转的轴心进行旋转
	 * 
	 * @param isCenterRotate
	 */
	public void setCenterRotateMode(boolean isCenterRotate) {
		centerRotate = isCenterRotate;
	}

	/**
	 * Returns true as soon as any rectangle of the first set, offset by (dx, dy), overlaps any
	 * rectangle of the second set, offset by (dx1, dy1). A null set never collides.
	 */
	public static boolean isCollision(CollisionArea[] ca, int dx, int dy, CollisionArea[] ca1, int dx1, int dy1) {
		if (ca == null || ca1 == null)
			return false;
		for (int j = 0; j < ca.length; j++) {
			CollisionArea fc1 = ca[j];
			for (int i = 0; i < ca1.length; i++) {
				CollisionArea fc2 = ca1[i];
				if (Tool.intersects(fc1.x + dx, dy + fc1.y, fc1.width, fc1.height, dx1 + fc2.x, dy1 + fc2.y,
						fc2.width, fc2.height)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Like the version above, but it compares only areas whose type is t1 in the first set and t2
	 * in the second.
	 */
	public static boolean isCollision(CollisionArea[] ca, float dx, float dy, int t1, CollisionArea[] ca1, float dx1, float dy1, int t2) {
		if (ca == null || ca1 == null)
			return false;
		for (int j = 0; j < ca.length; j++) {
			CollisionArea fc1 = (CollisionArea) ca[j];
			if (fc1.type != t1)
				continue;
			for (int i = 0; i < ca1.length; i++) {
				CollisionArea fc2 = ca1[i];

				if (fc2.type != t2)
					continue;
				if (Tool.intersects(fc1.x + dx, fc1.y + dy, fc1.width, fc1.height,
						fc2.x + dx1, fc2.y + dy1, fc2.width, fc2.height)) {
					return true;
				}
			}
		}
		return false;
	}

	public Frame getCurrFrame() {
		return ag.actions[currActionId].frames[currentFrameID];
	}

	/**
	 * Returns the previous frame of the current action; at frame 0 it returns frame 0 and does not
	 * wrap to the end.
	 */
	public Frame getLastFrame() {
		int id = currentFrameID == 0 ? 0 : currentFrameID - 1;
		return ag.actions[currActionId].frames[id];
	}

	public Rectangle getRectangle(int id) {
		return ag.actions[currActionId].frames[id].getRectangle();
	}

	public boolean isEnd() {
		return isEnd;
	}

	public boolean isCurrEnd() {
		return isCurrEnd;

	}

	public void setEnd(boolean f) {
		isEnd = f;
	}

	public boolean isLastFrame() {
		return isLastFrame;
	}

	/**
	 * Jumps to the last frame and marks everything ended without calling the finish callback.
	 */
	public void endAction() {
		playCount = 0;
		isLastFrame = true;
		currentFrameID = ag.actions[currActionId].frames.length - 1;
		isEnd = true;
		isCurrEnd = true;
	}

	public Frame getFrame(int id) {
		return ag.frames[id];
	}

	public Action getAction(int i) {
		return ag.actions[i];
	}

	public Action getCurrAction() {
		return ag.actions[currActionId];
	}

	public boolean cleared() {
		return cleared;
	}

	/**
	 * The cleared flag makes repeated calls harmless. When this is the last player of the file,
	 * its entries are removed from all three vectors and the shared group is freed.
	 */
	public void clear() {
		if (cleared)
			return;

		if (autoRelease == true)
			return;

		cleared = true;
		int idx = loadedActionFile.indexOf(ag.path);
		if (idx == -1) {
			Gdx.app.error("cat-engine", "===================================error occurs when clear the Playerr[" + ag.path + "]");
			return;
		}
		int sum = loadedActionFileSum.elementAt(idx);
		if (sum > 1) {
			loadedActionFileSum.setElementAt(sum - 1, idx);
		} else {
			loadedActionFile.removeElementAt(idx);
			loadedActionGroup.removeElementAt(idx);
			ag.clear();
			loadedActionFileSum.removeElementAt(idx);
		}
		ag.removePlayer(this);
	}

	public void reload() {
		ag.reload();
	}

	/**
	 * Same release steps as clear, but done under the cache lock, and it still runs when
	 * autoRelease is set.
	 */
	private synchronized void _clear() {
		synchronized (loadedActionFile) {
		if (cleared)
			return;
		cleared = true;
		int idx = loadedActionFile.indexOf(ag.path);
		if (idx == -1) {
			Gdx.app.error("cat-engine", "===================================error occurs when clear the Playerr[" + ag.path + "]");
			return;
		}
		int sum = loadedActionFileSum.elementAt(idx);
		if (sum > 1) {
			loadedActionFileSum.setElementAt(sum - 1, idx);
		} else {
			loadedActionFile.removeElementAt(idx);
			loadedActionGroup.removeElementAt(idx);
			ag.clear();
			loadedActionFileSum.removeElementAt(idx);
		}
		ag.removePlayer(this);
		}
	}

	/**
	 * 带"外框"检测区域
	 * 
	 * @param actionid
	 * @return
	 */
	public boolean withCollisionBlock(int actionid) {
		// Scans each frame of the action and stops at the first collision area of type 0.
		Action a = ag.actions[actionid];
		Frame f;
		int N1;
		CollisionArea c1;
		for (int i = 0; i < a.frames.length; i++) {
			f = a.frames[i];
			N1 = f.collides.length;
			for (int j = 0; j < N1; j++) {
				c1 = f.collides[j];
				if (c1.type == 0)
					return true;
			}
		}
		return false;
	}

	/**
	 * 带"攻击"检测区域
	 * 
	 * @param actionid
	 * @return
	 */
	public boolean withHurtBlock(int actionid) {
		// Scans each frame of the action and stops at the first collision area of type 1.
		Action a = ag.actions[actionid];
		Frame f;
		int N1;
		CollisionArea c1;
		for (int i = 0; i < a.frames.length; i++) {
			f = a.frames[i];
			N1 = f.collides.length;
			for (int j = 0; j < N1; j++) {
				c1 = f.collides[j];
				if (c1.type == 1)
					return true;
			}
		}
		return false;
	}

	/**
	 * Frees every cached group and empties all three vectors, whatever their counts; players that
	 * still exist keep references to groups that were cleared.
	 */
	public static void clearAll() {

		for (int i = 0; i < loadedActionGroup.size(); i++) {
			ActionGroup p = (ActionGroup) loadedActionGroup.elementAt(i);
			p.clear();
		}
		loadedActionFile.removeAllElements();
		loadedActionGroup.removeAllElements();
		loadedActionFileSum.removeAllElements();
	}

	public boolean isFirstFrame() {
		// The comparison is against Sys.FRAME_PER_MM, so it matches the first tick of a frame only
		// while setFps has not changed the step.
		return currLast == Sys.FRAME_PER_MM;
	}

	public int getFrameSum() {
		return ag.frames.length;
	}

	public int getCurrActionFrameSum() {
		return ag.actions[currActionId].frames.length;
	}

	/**
	 * 保存进度信息
	 * 
	 * @param out
	 */
	public void save(DataBase out) {
		// The field order here must match load(); isCurrEnd is neither written nor read.
		out.putShort(currActionId);
		out.putShort(currentFrameID);
		out.putShort(currLast);
		out.putShort(playCount);
		out.putBool(isEnd);
		out.putBool(isLastFrame);
	}

	public void save(DataBasePhone out) {
		// Writes the same fields in the same order as save(DataBase), so load() can read either
		// output.
		out.putShort(currActionId);
		out.putShort(currentFrameID);
		out.putShort(currLast);
		out.putShort(playCount);
		out.putBool(isEnd);
		out.putBool(isLastFrame);
	}

	public void load(DataInputStream dis) throws IOException {
		// The shorts are widened back into the int fields.
		currActionId = dis.readShort();
		currentFrameID = dis.readShort();
		currLast = dis.readShort();
		playCount = dis.readShort();
		isEnd = dis.readBoolean();
		isLastFrame = dis.readBoolean();
	}

	public void setScale(float scale) {
		this.scaleX = scale;
		this.scaleY = scale;
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public Object getUserData() {
		return userData;
	}

	public void setRotate(float angle) {
		this.rotateAngle = angle;
	}

	public float getRotateAngle() {
		return rotateAngle;
	}

	/**
	 * 使用alpha通道进行颜色滤镜效果渲染
	 * 
	 * @param colorFilter
	 */
	public void setColorFilterDraw(boolean colorFilter) {
		this.colorFilter = colorFilter;
	}

	public static interface ActionChangeListener {
		public void actionChanged(int actionId);
	}

	/**
	 * A no-op default, so the setAction methods can call the listener without a null check.
	 */
	private ActionChangeListener listener = new ActionChangeListener() {

		@Override
		public void actionChanged(int actionId) {
		}
	};

	/**
	 * Replaces the current listener; only one listener is kept at a time.
	 */
	public void addActionChangeListener(ActionChangeListener listener) {
		this.listener = listener;
	}

	public void setDuplicatePadding(boolean duplicatePadding) {
		// Applied to the shared group, so every player of the same file is affected.
		ag.setDuplicatePadding(duplicatePadding);
	}

}
