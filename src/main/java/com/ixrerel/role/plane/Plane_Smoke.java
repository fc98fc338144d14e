/*
 * Fading smoke puffs kept in the shared static planeSmokes pool. addSmoke reuses the first null or
 * unused slot and doubles the array when every slot is in use. Each tick, run lowers a puff's
 * alpha by perSub until it reaches 0.1 or less, and then the slot is freed. paint tints one frame
 * of a shared animation with the puff's color and alpha.
 */
package com.ixrerel.role.plane;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

//喷的烟
public class Plane_Smoke extends StaticsVariables {

	/**
	 * Shared by all puffs and loaded lazily by the first initImage call.
	 */
	public static Playerr planeSmokeAnim;

	public int animIndex;

	public float x, y;

	public float rota;

	public float cr, cg, cb;// 烟的颜色

	/**
	 * Alpha lost per tick: 0.2 unless the type sets its own value.
	 */
	public float perSub = 0.2f;

	public float initAlpha = 0.6f;

	public float scaleX = 1f, scaleY = 1f;

	public float alpha = 0.6f;

	public int color = 255 << 24 | 255 << 16 | 255 << 8 | 255;

	public int drawLayer;// 绘图层

	public boolean isUse;

	public int type;

	public boolean isFilter = true;

	public Plane_Smoke(int type, float x, float y, float rota, float scaleX, float scaleY, float initAlpha) {

		this.setUse(type, x, y, rota, scaleX, scaleY, initAlpha);
	}

	/**
	 * Reinitializes a pooled instance, including alpha, so a reused slot starts fully visible.
	 */
	public void setUse(int type, float x, float y, float rota, float scaleX, float scaleY, float initAlpha) {

		this.isUse = true;
		this.type = type;
		this.x = x;
		this.y = y;
		this.rota = rota;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.initAlpha = initAlpha;
		this.alpha = initAlpha;

		this.init(this.type);
	}

	public void init(int type) {

		initImage(type);
		initProp(type);
	}

	public void initImage(int type) {
		drawLayer = 1800;
		if (planeSmokeAnim == null) {
			planeSmokeAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
		}

		animIndex = 47;// 默认动作

		// Types not listed keep their earlier color and perSub, which on a reused instance come
		// from its previous use.
		switch (type) {
			case 10000:
			case 10040:
				color = 105 << 16 | 123 << 8 | 234;
				// For example, 105 / 255 gives a red of about 0.41.
				cr = (color >> 16 & 0xff) / 255f;
				cg = (color >> 8 & 0xff) / 255f;
				cb = (color & 0xff) / 255f;
				perSub = 0.06f;
				break;
			case 10020:
			case 10030:
				color = 255 << 16 | 255 << 8 | 255;
				cr = (color >> 16 & 0xff) / 255f;
				cg = (color >> 8 & 0xff) / 255f;
				cb = (color & 0xff) / 255f;
				perSub = 0.01f;
				break;
			case 10010:
				color = 255 << 16 | 0 << 8 | 0;
				cr = (color >> 16 & 0xff) / 255f;
				cg = (color >> 8 & 0xff) / 255f;
				cb = (color & 0xff) / 255f;
				perSub = 0.06f;
				break;
		}
	}

	public boolean isUse() {
		return this.isUse;
	}

	public void run() {
		if (!this.isUse) {
			return;
		}

		alpha -= perSub;
		// With initAlpha 0.6 and perSub 0.06, the puff disappears after about nine ticks.
		if (alpha <= 0.1f) {
			alpha = 0f;
			isUse = false;
		}
	}

	public void paint(Graphics g) {
		if (!this.isUse) {
			return;
		}
		g.setColor(cr, cg, cb, alpha);
		if (planeSmokeAnim != null) {
			planeSmokeAnim.getAction(animIndex).getFrameId(0).paintFrame(g, x, y, rota, true, scaleX, scaleY);
		}
		g.setColor(1, 1, 1, 1);
	}

	public void initProp(int type) {

	}

	public void clear() {}

	public static void addSmoke(int type, float x, float y, float rota, float scaleX, float scaleY, float initAlpha) {
		if (planeSmokes == null) {
			planeSmokes = new Plane_Smoke[256];
		}
		//寻找空位
		for (int i = 0; i < planeSmokes.length; i++) {
			if (planeSmokes[i] == null) {
				planeSmokes[i] = new Plane_Smoke(type, x, y, rota, scaleX, scaleY, initAlpha);
				return;
			} else if (!planeSmokes[i].isUse) {
				planeSmokes[i].setUse(type, x, y, rota, scaleX, scaleY, initAlpha);
				return;
			}
		}
		//没有空位插入数组
		Plane_Smoke[] enemys;
		// When full, the array doubles and keeps its old entries; from 256 slots to 512, the new
		// puff goes in index 256.
		enemys = new Plane_Smoke[planeSmokes.length * 2];
		for (int i = 0; i < planeSmokes.length; i++) {
			enemys[i] = planeSmokes[i];
		}
		planeSmokes = enemys;
		planeSmokes[planeSmokes.length / 2] = new Plane_Smoke(type, x, y, rota, scaleX, scaleY, initAlpha);
	}

	/**
	 * Counts only puffs in use; null and spent slots are skipped.
	 */
	public static int getUseSMokeNum() {
		int num = 0;
		if (planeSmokes != null) {
			for (int i = 0; i < planeSmokes.length; i++) {
				if (planeSmokes[i] != null && planeSmokes[i].isUse) {
					num++;
				}
			}
		}

		return num;
	}
}
