/*
 * A floating HP number: each run() call is one tick, which moves it up by 0.8 and lowers alpha by
 * 0.05 down to a floor of 0.
 */
package com.ixrerel.role;

import com.brivavan.j2me.lcdui.Graphics;

public class AppearHP {
	public float x;
	public float y;
	public int hpNum;

	public int existTime = 0;
	public int size = 1;
	public float scaleX = 1;
	public float scaleY = 1;
	public float alpha = 1;
	public AppearHP(float x, float y, int hpNum) {
		this.x = x;
		this.y = y;
		this.hpNum = hpNum;
		init();
	}

	public void init() {
	}

	public void run() {
		existTime++;
		// size grows from 1 to 17 over ticks 1–4, then from tick 13 drops by one every fourth
		// tick, stopping at 1.
		if (existTime <= 4) {
			size += 4;
		}
		else if (existTime > 10 && existTime % 4 == 1
				&& size >= 2) {
			size--;
		}
		y -= 0.8f;

		alpha -= 0.05f;
		if (alpha <= 0)
			alpha = 0;
	}

	public void paint(Graphics g) {
	}
}
