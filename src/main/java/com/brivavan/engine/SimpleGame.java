/*
 * Runs the top-level game loop and hands each frame, input event and pause to one current SubSys,
 * which setCurrSys swaps. Rendering happens in two passes: render paints the world with an
 * optional screen shake, and renderHUD paints the HUD with an optional colour flash. While
 * loading, renderHUD instead only advances the loading counter. Shake, flash and loading state
 * live in static fields that other code arms by setting counts, and logic and world touches stay
 * blocked until loadingProgress reaches loadingStop.
 */
package com.brivavan.engine;

import com.badlogic.gdx.Gdx;
import com.brivavan.engine.util.Callback;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;

import java.util.Vector;

public class SimpleGame extends BaseGame {
	/**
	 * Starts as a NullSystem so every delegating call has a non-null target before the first
	 * setCurrSys.
	 */
	public SubSys currSubSys = new NullSystem();
	public SubSys lastSubSys;

	public Vector subSys = new Vector();
	private Platform platform;
	private boolean paused;
	public static SimpleGame instance;
	public boolean shockUp = true;
	public boolean shockLeft = true;
	public static int shockType;
	public static final int shockType_I = 0;
	public static final int shockType_V = 1;
	public static final int shockType_Hor = 2;
	public static final int shockType_Ran = 3;

	public static int shockRemain;
	public static int shockY;
	public static int shockX;

	/**
	 * Bounds for shockY, indexed by shockType in the order I, V, Hor, Ran.
	 */
	public static int[] shockLimit = {10, 2, 10, 2};

	public static int splashColor;
	public static int splashColor2;
	public static int splashRemain;
	public static int shock_displace = 2;

	public static final int loadingMax = 100;
	public static int loadingProgress = 100;
	public static int loadingStop;
	public static boolean showLoading;

	public SimpleGame() {
		// onLoadFinish is called from this constructor, so a subclass override runs before that
		// subclass's own field initializers.
		instance = this;
		onLoadFinish();
	}

	public void addSubSys(SubSys s) {
		subSys.addElement(s);
	}

	@Override
	public void render(Graphics g) {

		// This fill runs every frame, so while showLoading is set it is all the world pass draws.
		g.setRenderColor(0xFF000000);
		g.fillRect(0.0F, 0.0F, Global.scrWidth, Global.scrHeight);

		if (showLoading) {
			return;
		}
		// Each frame with shockRemain above zero uses up one shake step. For shockType_Hor the
		// offsets are passed swapped, so the vertical oscillation moves the picture sideways.
		if (SimpleGame.shockRemain > 0) {
			drawShock(g);
			if (shockType == shockType_Hor) {
				currSubSys.paint(g, SimpleGame.shockY, SimpleGame.shockX);
			} else {
				currSubSys.paint(g, SimpleGame.shockX, SimpleGame.shockY);
			}
			// Translates by the negated offsets in the same order they were passed to paint, so
			// render and endShock must stay in step.
			endShock(g);
		} else {
			currSubSys.paint(g, 0.0F, 0.0F);
		}
	}

	public void renderHUD(Graphics g) {
		if (showLoading) {
			drawLoading(g);
			return;
		}
		currSubSys.paintHUD(g);
		if (SimpleGame.splashRemain > 0) {
			drawSplash(g);
		}
	}

	/**
	 * With displacement 2 and shockType_I (limit 10), shockY runs 0, -2, and so on down to -12,
	 * turns below -10, climbs to 12, turns above 10, and repeats. With shockType_V (limit 2) it
	 * runs -2, -4, then turns and runs -2, 0, turning at zero. Each downward turn flips shockLeft,
	 * so shockX takes shockY or its negation depending on shockLeft and the current direction.
	 * shockType_Ran instead takes fresh offsets from Tool.getRandomIn(0, 10) shifted down by 5.
	 */
	public void drawShock(Graphics g) {
		SimpleGame.shockRemain--;
		if (shockType == shockType_Ran) {
			SimpleGame.shockX = Tool.getRandomIn(0, 10) - 5;
			SimpleGame.shockY = Tool.getRandomIn(0, 10) - 5;
		} else {
			if (shockUp) {
				SimpleGame.shockY -= shock_displace;
				if (SimpleGame.shockY < -shockLimit[shockType]) {
					shockUp = false;
					shockLeft = !shockLeft;// 用于左右震动
				}
			} else {
				SimpleGame.shockY += shock_displace;
				boolean wan = false;
				if (shockType == shockType_V) {
					wan = SimpleGame.shockY >= 0;
				} else {
					wan = SimpleGame.shockY > shockLimit[shockType];
				}
				if (wan) {
					shockUp = true;
				}
			}

			if (shockType == shockType_V) {
				if (shockLeft) {
					SimpleGame.shockX = shockUp ? SimpleGame.shockY
							: -SimpleGame.shockY;
				} else {
					SimpleGame.shockX = shockUp ? -SimpleGame.shockY
							: SimpleGame.shockY;
				}
			}
		}

	}

	public void endShock(Graphics g) {
		if (shockType == shockType_Hor) {
			g.translate(-SimpleGame.shockY, -SimpleGame.shockX);
		} else {
			g.translate(-SimpleGame.shockX, -SimpleGame.shockY);
		}
	}

	/**
	 * Colours alternate by the parity of the remaining count: with splashRemain 3, successive
	 * frames draw splashColor2, splashColor, splashColor2, and renderHUD stops calling this at
	 * zero.
	 */
	public void drawSplash(Graphics g) {
		if (splashRemain % 2 == 0) {
			g.setRenderColor(splashColor);
		} else {
			g.setRenderColor(splashColor2);
		}
		g.fillRect(0.0F, 0.0F, Global.scrWidth, Global.scrHeight);
		SimpleGame.splashRemain--;
	}

	/**
	 * Only ever raises the value, so a lower report never moves progress back.
	 */
	public static void setLoadingProgress(int v) {
		if (loadingProgress < v)
			loadingProgress = v;
	}

	/**
	 * Progress creeps up by one per HUD frame until it meets loadingStop. Only when it lands
	 * exactly on 100 is loadingStop reset to 0 and showLoading cleared, so a loadingStop below 100
	 * holds the loading state until setLoadingProgress lifts loadingProgress.
	 */
	public void drawLoading(Graphics g) {
		if (showLoading) {
			if (loadingProgress < loadingStop) {
				loadingProgress++;
			}
			if (SimpleGame.loadingProgress == 100) {
				loadingStop = 0;
				showLoading = false;
			}
		}
	}

	public void onLoadFinish() {

	}

	public void setCurrSys(SubSys s, boolean clear, boolean init) {

		setCurrSys(s, clear, init, new Callback());
	}

	/**
	 * The new system becomes current before the old one is cleared and the new one initialised.
	 * lastSubSys keeps the outgoing system either way, and passing clear or init as false skips
	 * that step.
	 */
	public void setCurrSys(SubSys s, boolean clear, boolean init, Callback c) {
		Gdx.app.debug("cat-engine","====SimpleGame.setGameState from" + currSubSys + " ");
		lastSubSys = currSubSys;
		currSubSys = s;
		Gdx.app.debug("cat-engine","====to " + currSubSys);
		if (clear) {
			Gdx.app.debug("cat-engine","====" + lastSubSys + " clear");
			lastSubSys.clear();
		}
		if (init) {
			Gdx.app.debug("cat-engine","====" + currSubSys + " init");
			currSubSys.init();
		}

	}

	@Override
	public void logic() {
		// The counters advance before the pause and loading checks, so they keep counting while
		// paused or loading; MAIN_LOOP_N drops by 1 and MAIN_LOOP_N2 by 2 per call.
		Global.MAIN_LOOP++;
		Global.MAIN_LOOP_N--;
		Global.MAIN_LOOP_N2 -= 2;
		if (isPaused())
			return;
		// With progress 40 and loadingStop 60 the whole frame is skipped; past this gate,
		// checkLogic still needs progress of at least 100.
		if (loadingProgress < loadingStop)
			return;
		checkLogic();
	}

	public void checkLogic() {
		if (loadingProgress >= 100)
			currSubSys.logic();
	}

	@Override
	public void clear() {

	}

	@Override
	public void init() {

	}

	@Override
	public void stop() {
		// Requires setPlatform to have been called beforehand.
		platform.exit();
	}

	@Override
	public void setPlatform(Platform platform) {
		this.platform = platform;
	}

	@Override
	public void repaint() {
		if (this.platform != null) this.platform.repaint();
	}

	@Override
	public void pause() {
		currSubSys.pause();
		paused = true;
	}

	@Override
	public boolean isPaused() {
		return paused;
	}

	@Override
	public void resume() {
		currSubSys.resume();
		paused = false;
	}

	@Override
	public void pointerPressed(float x, float y, int pointer) {
		super.pointerPressed(x, y, pointer);
		// World touches always reach BaseGame, but they reach the current system only once loading
		// has caught up with loadingStop. The HUD touch handlers below forward without that check.
		if (loadingProgress < loadingStop)
			return;
		currSubSys.pointerPressed(x, y, pointer);
	}

	@Override
	public void pointerReleased(float x, float y, int pointer) {
		super.pointerReleased(x, y, pointer);
		if (loadingProgress < loadingStop)
			return;
		currSubSys.pointerReleased(x, y, pointer);
	}

	@Override
	public void pointerDragged(float x, float y, int pointer) {
		super.pointerDragged(x, y, pointer);
		if (loadingProgress < loadingStop)
			return;
		currSubSys.pointerDragged(x, y, pointer);
	}

	@Override
	public void HUDPointerPressed(float x, float y, int pointer) {
		super.HUDPointerPressed(x, y, pointer);
		currSubSys.HUDPointerPressed(x, y, pointer);
	}

	@Override
	public void HUDPointerReleased(float x, float y, int pointer) {
		super.HUDPointerReleased(x, y, pointer);
		currSubSys.HUDPointerReleased(x, y, pointer);
	}

	@Override
	public void HUDPointerDragged(float x, float y, int pointer) {
		super.HUDPointerDragged(x, y, pointer);
		currSubSys.HUDPointerDragged(x, y, pointer);
	}

	public void keyTyped(char character) {
		currSubSys.keyTyped(character);
	}

	public void keyDown(int keycode) {
		currSubSys.keyDown(keycode);
	}

	public void keyUp(int keycode) {
		currSubSys.keyUp(keycode);

	}

}
