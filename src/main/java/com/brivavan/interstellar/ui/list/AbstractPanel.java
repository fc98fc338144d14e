/*
 * Base for overlay panels that grow in and shrink out around the HUD centre while dimming the
 * screen behind them. Each paint call advances one frame: first through the appear scale table,
 * then, once hide() has set hiding, through the disappear table. After the last exit frame the
 * panel becomes invisible, and is also dismissed when hide(true) started the exit.
 * setVisible(true) restarts the entrance. block() reports whether the panel is both visible and
 * modal.
 */
package com.brivavan.interstellar.ui.list;

import com.badlogic.gdx.math.Matrix4;
import com.brivavan.engine.Global;
import com.brivavan.engine.util.Callback;
import com.brivavan.engine.util.Rectangle;
import com.brivavan.j2me.lcdui.Graphics;

public abstract class AbstractPanel {

	public boolean mode; // true 为模态

	public Callback callback, closeCallback;

	public Callback visibleCallback;

	public Matrix4 transform = new Matrix4();

	/**
	 * Scale tables with one entry per paint call. Entry 0 is never drawn because paint
	 * pre-increments the index; smallPanel overshoots to 1.1 before settling at 1.
	 */
	public float smallPanel[] = { 0f, .8f, 1f, 1.05f, 1.1f, 1.05f, 1.025f, 1f };
	public float bigPanel[] = { 0f, .6f, .7f, 0.8f, .9f, .95f, 1f, 1.005f, 1.01f, 1.015f, 1.01f, 1.005f, 1f };

	/**
	 * Assign bigPanel here for a longer, gentler entrance.
	 */
	public float[] appear = smallPanel;
	public int appearIndex = 0;

	/**
	 * The exit shrinks from 1 to 0.93 over seven paint calls.
	 */
	public float[] disappear = { 1f, 0.99f, 0.98f, 0.97f, 0.96f, 0.95f, 0.94f, 0.93f };
	public int disappearIndex = 0;

	public float baseAlpha = 0.3f;

	public boolean visible;

	public Rectangle bounds = new Rectangle();

	public boolean hiding = false;
	public boolean shouldDismiss;

	public boolean dismissed;

	public long visibleTime;

	public boolean isHiding() {
		// True only after at least one exit frame has been painted, not merely after hide() was
		// called.
		return hiding && disappearIndex > 0;
	}

	public AbstractPanel() {
		callback = new Callback();
		mode = true;
		visible = true;
	}

	public abstract void clear();

	public void paint(Graphics g, float x, float y) {
		if (appearIndex < appear.length - 1) {
			// Translating by halfHUD*(1-scale) keeps the HUD centre fixed. With scale 0.8 and
			// halfHUDW 240 the shift is 48, and 240*0.8+48 = 240.
			float scale = appear[++appearIndex];
			transform.setToScaling(scale, scale, 1f);
			transform.setTranslation(Global.halfHUDW * (1 - scale), Global.halfHUDH * (1 - scale), 0);
			g.setTransformMatrix(transform);

			// The dimming fades in with the frame index. With smallPanel, index 4 gives
			// baseAlpha*4/7, about 0.171.
			g.setColor(0x44000000, baseAlpha * appearIndex / (appear.length - 1));
			g.fill();
			g.setColor(0xffffff);
		} else if (!hiding) {
			g.setColor(0x44000000, baseAlpha);
			g.fill();
			g.setColor(0xffffff);
		}
		if (hiding) {
			if (disappearIndex < disappear.length - 1) {
				float scale = disappear[++disappearIndex];
				transform.setToScaling(scale, scale, 1f);
				transform.setTranslation(Global.halfHUDW * (1 - scale), Global.halfHUDH * (1 - scale), 0);
				g.setTransformMatrix(transform);

				// Alpha falls linearly to 0 on the last table entry; with 8 entries, index 7 gives
				// 0.
				float alpha = baseAlpha - baseAlpha * disappearIndex / (disappear.length - 1);

				g.setColor(0x44000000, alpha);
				g.fill();
				g.setColor(0xffffff);
				g.setAlpha(alpha);

			} else {

				// Both branches hide the panel; only hide(true) also dismisses it, which marks the
				// callback free.
				if (shouldDismiss) {
					setVisible(false);
					dismiss();
				} else {
					setVisible(false);
				}
				g.setAlpha(0f);
			}
		}

	}

	public void logic() {

	}

	public void setMode(boolean modal) {
		mode = modal;
	}

	public void setBounds(Rectangle r) {
		bounds = r;
	}

	public void setBounds(float x, float y, float w, float h) {
		bounds.setBounds(x, y, w, h);
	}

	public void setCallback(Callback c) {
		callback = c;
	}

	public void setCloseCallback(Callback c) {
		closeCallback = c;
	}

	public void hide(boolean suicide) {
		// hide acts once per exit. closeCallback receives 0 and is cleared, so it fires at most
		// once.
		if (!hiding) {
			if (closeCallback != null) {
				closeCallback.callback(0);
				closeCallback = null;
			}
			hiding = true;
			shouldDismiss = suicide;
			disappearIndex = 0;
		}
	}

	public void setVisible(boolean b) {
		// Returns early so visibleCallback and visibleTime change only on a real transition; the
		// callback gets 0 for shown and 1 for hidden.
		if (visible == b)
			return;
		visible = b;
		if (visibleCallback != null) {
			visibleCallback.callback(b ? 0 : 1);
		}
		visibleTime = System.currentTimeMillis();
		// Showing again resets the entrance and cancels hiding, so a panel hidden with hide(false)
		// can be reused.
		if (b) {
			appearIndex = 0;
			hiding = false;
		}
	}

	public void setVisibleCallback(Callback c) {
		visibleCallback = c;
	}

	public boolean isVisible() {
		return visible;
	}

	public void dismiss() {

		if (callback != null) {
			callback.free = true;
		}
		// Sets visible directly, bypassing setVisible, so visibleCallback is not told.
		visible = false;

		dismissed = true;
	}

	public boolean pointerPressed(float x, float y) {
		return false;
	}

	public boolean pointerDragged(float x, float y) {
		return false;
	}

	public boolean pointerReleased(float x, float y) {
		return false;
	}

	public boolean block() {
		return visible && mode;
	}
}
