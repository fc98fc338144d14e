/*
 * Stand-in for com.facebook.R, the resource-id class that Android's aapt generates for the
 * Facebook SDK. The desktop build has no such class; this holds only the one constant the game
 * reads (AllUI.drawUI碰撞框 uses -R.anim.abc_fade_in as the colour 0x80FF0000).
 */
package com.facebook;

public final class R {
	public static final class anim {
		public static final int abc_fade_in = 0x7f010000;
	}
}
