/*
 * Draws a fading hit flash for a ship. init or setUse picks an action from the shared UI_control
 * animation and a starting alpha, based on flash type and camp. Each run call lowers alpha until
 * the flash switches itself off, and drawFlash paints the chosen frame while the flash is active.
 * An instance can be reused through setUse instead of being rebuilt.
 */
package com.ixrerel.role.ship;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

/**
 * 损失血量的特效
 */
public class AllShipBloodFlash extends StaticsVariables {
	public int camp;
	public byte type;
	public int grid_index;

	public static final byte BLOOD_小延时 = 1;
	public static final byte BLOOD_大延时 = 2;
	public static final byte BLOOD_小即时 = 3;
	public static final byte BLOOD_大即时 = 4;

	public float alpha = 1;
	public float alphaSpeed = 0.1f;

	public int action_index;
	public int anim_index;
	public boolean isUse;
	/**
	 * Loaded once and shared by every flash; only the action and frame indices differ per
	 * instance.
	 */
	public static Playerr animBloodFlash = new Playerr(Sys.spriteRoot + "UI_control", true, true, false);

	public AllShipBloodFlash(byte type, int grid_index, int anim_index, int camp, AllShip ship) {
		init(type, grid_index, anim_index, camp, ship);
	}

	public void init(byte type, int grid_index, int anim_index, int camp, AllShip ship) {
		this.type = type;
		this.grid_index = grid_index;
		this.anim_index = anim_index;
		this.camp = camp;
		initImage();
		initProp();
	}

	public void initProp() {

	}

	/**
	 * Delayed types start fully opaque and instant types start at 0.7. Small types use action 21
	 * (22 for camp 3) and large types use action 10 (9 for camp 3). An unknown type keeps the
	 * current values.
	 */
	public void initImage() {
		switch (type) {
		case BLOOD_小延时:
			alpha = 1;
			alphaSpeed = 0.1f;
			if (camp != 3) {
				action_index = 21;
			} else {
				action_index = 22;
			}
			break;
		case BLOOD_大延时:
			alpha = 1f;
			alphaSpeed = 0.1f;
			if (camp != 3) {
				action_index = 10;
			} else {
				action_index = 9;
			}
			break;
		case BLOOD_小即时:
			alpha = 0.7f;
			alphaSpeed = 0.1f;
			if (camp != 3) {
				action_index = 21;
			} else {
				action_index = 22;
			}
			break;
		case BLOOD_大即时:
			alpha = 0.7f;
			alphaSpeed = 0.1f;
			if (camp != 3) {
				action_index = 10;
			} else {
				action_index = 9;
			}
			break;

		default:
			break;
		}
	}

	public void setUse(byte type, int grid_index, int anim_index, int camp, AllShip ship) {
		isUse = true;
		init(type, grid_index, anim_index, camp, ship);
	}

	/**
	 * At 0.1 per call, a delayed flash lasts about ten calls and an instant one about seven before
	 * isUse is cleared.
	 */
	public void run() {
		alpha -= alphaSpeed;
		if (alpha <= 0) {
			alpha = 0;
			isUse = false;
		}
	}

	public void drawFlash(Graphics g, float drawX, float drawY) {
		if (!isUse) {
			return;
		}
		g.setAlpha(alpha);
		animBloodFlash.getAction(action_index).getFrameId(anim_index).paintFrame(g, drawX, drawY, 0, true, 1, 1);
		// Delayed types paint the same frame a second time at the same alpha, so they show
		// stronger than instant ones.
		if (type == BLOOD_小延时 || type == BLOOD_大延时) {
			animBloodFlash.getAction(action_index).getFrameId(anim_index).paintFrame(g, drawX, drawY, 0, true, 1, 1);
		}
		g.setAlpha(1);
	}

	public void ____全局() {

	}

}
