/*
 * Holds engine-wide mutable state as public statics: screen and HUD sizes with cached half-sizes,
 * device scale factors, touch coordinates, loop counters, and a device category chosen once from
 * the startup resolution. Its setters keep each derived value in step with the value it comes
 * from, so other code can read the fields directly every frame. The static initializer queries
 * Gdx.app and Gdx.graphics, so the class must not be touched before the libGDX backend has set
 * them up.
 */
package com.brivavan.engine;

import com.badlogic.gdx.Gdx;
import com.brivavan.android.StageApplicationAdapter;

import java.util.Hashtable;

public class Global extends Sys {
	public static final int IP4S = 0;
	public static final int IP5 = 1;
	public static final int IPAD = 2;
	public static final int ANDROID = 3;
	/**
	 * The static block below sets this by first match on either dimension: 1136 gives IP5, then
	 * 960 or 480 gives IP4S, then 2048 or 1024 gives IPAD, and anything else gives ANDROID. For
	 * example, 1024x768 gives IPAD and 1280x720 gives ANDROID.
	 */
	public static int deviceType;
	static {
		Gdx.app.debug("cat-engine", "==========================screen resolution "+Gdx.graphics.getWidth()+"-"+Gdx.graphics.getHeight());
		if (Gdx.graphics.getWidth() == 1136
				|| Gdx.graphics.getHeight() == 1136) {
			deviceType = IP5;
		} else if (Gdx.graphics.getWidth() == 960
				|| Gdx.graphics.getHeight() == 960
				|| Gdx.graphics.getWidth() == 480
				|| Gdx.graphics.getHeight() == 480) {
			deviceType = IP4S;
		} else if (Gdx.graphics.getWidth() == 2048
				|| Gdx.graphics.getHeight() == 2048
				|| Gdx.graphics.getWidth() == 1024
				|| Gdx.graphics.getHeight() == 1024) {
			deviceType = IPAD;
		} else {
			deviceType = ANDROID;
		}
	}

	public static long MAIN_LOOP = 0;
	public static long MAIN_LOOP_N;
	public static long MAIN_LOOP_N2;

	public static int focusNpc = 0;
	public static int focusMoveX;
	public static int focusMoveY;

	public static int scrWidth = 800;
	public static int scrHeight =480;
	/**
	 * Half-sizes come from a one-bit right shift, so 800 gives 400 and an odd 801 also gives 400;
	 * setScreenResolution and setHUDResolution recompute them.
	 */
	public static int halfScrW = scrWidth >> 1;
	public static int halfScrH = scrHeight >> 1;

	public static int HUDWidth = 800;
	public static int HUDHeight = 480;
	public static int halfHUDW = HUDWidth >> 1;
	public static int halfHUDH = HUDHeight >> 1;

	public static float SCALE_WIDTH;
	public static float SCALE_HEIGHT;

	public static float SPRITE_RES_SCALE = 1;
	public static float AVATAR_RES_SCALE = 1;

	public static boolean cacheFont = false;

	public static Hashtable sconst = new Hashtable();
	public static boolean noneActiveScript;

	// Touch Event
	public static boolean pointerPressed;
	public static boolean pointerDragged;
	public static float pressX = -1;
	public static float pressY = -1;
	public static float releaseX = -1;
	public static float releaseY = -1;
	public static float lastX = -1;
	public static float lastY = -1;
	public static float currX = -1;
	public static float currY = -1;

	public static float HUDlastX = -1;
	public static float HUDlastY = -1;
	public static float HUDcurrX = -1;
	public static float HUDcurrY = -1;
	public static float HUDpressX = -1;
	public static float HUDpressY = -1;
	public static float HUDReleasedX = -1;
	public static float HUDReleasedY = -1;

	public static int DEV_WIDTH;
	public static int DEV_HEIGHT;

	/**
	 * Writes the FRAME_PER_MM field inherited from Sys.
	 */
	public static void setFrameDuration(int duration) {
		FRAME_PER_MM = duration;
	}

	public static void setScreenResolution(int w, int h) {
		scrWidth = w;
		scrHeight = h;
		halfScrW = scrWidth >> 1;
		halfScrH = scrHeight >> 1;
	}

	public static void setHUDResolution(int w, int h) {
		HUDWidth = w;
		HUDHeight = h;
		halfHUDW = HUDWidth >> 1;
		halfHUDH = HUDHeight >> 1;
	}

	/**
	 * The scales are measured against the current scrWidth and scrHeight, so call
	 * setScreenResolution first. A 1600x960 device against 800x480 gives 2.0 for both, and a zero
	 * screen size yields infinite or NaN scales.
	 */
	public static void setDevSize(int w, int h) {
		DEV_WIDTH = w;
		DEV_HEIGHT = h;
		SCALE_WIDTH = w / (float) Global.scrWidth;
		SCALE_HEIGHT = h / (float) Global.scrHeight;
	}

	public static void setFps(int fps){
		StageApplicationAdapter.instance.setFps(fps);
	}
}
