/*
 * A short fire effect placed at a fixed point, created by Wreckage while it burns. The constructor
 * picks a random action from GameRandom.result(0, 2), a random rotation and a scale between 0.3
 * and 0.8. run() plays the action and marks the fire removed once the Playerr reports isEnd().
 * paint() applies the rotation and scale before drawing and then restores alpha to 1.
 */
package com.ixrerel.role;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.utils.GameRandom;

public class WreckageFire extends StaticsVariables {

	/********************* 共有属性 */
	public float x, y;
	public boolean isRemove;
	public int drawlevel;
	public float scaleX = 1;
	public float scaleY = 1;
	public boolean isFilter = false; // true 加混合滤镜
	public float alpha = 1;

	/********************* 特有属性 */
	public float rota; // 特效旋转角度
	public Playerr fireAnim; // 火焰 动画
	public int fireAnimIndex; // 火焰 动作

	public WreckageFire(float x, float y) {
		this.x = x;
		this.y = y;
		init();
	}

	public void init() {
		initImage();
		initProp();
	}

	/** 初始化图片 */
	public void initImage() {
		// One level above Wreckage's 1090.
		drawlevel = 1091;
		isFilter = false; // 加混合滤镜
		fireAnim = new Playerr(Sys.spriteRoot + "TX_shipcanhai", true, true, false);
		// Index of the action to play, not a frame index as in Wreckage.
		fireAnimIndex = GameRandom.result(0, 2);
		rota = GameRandom.result(0, 360);

		scaleX = scaleY = GameRandom.result(0.3f, 0.8f);
	}

	/** 默认属性 */
	public void initProp() {

	}

	/** 每次run()需执行 */
	public void run() {
		if (fireAnim != null) {
			fireAnim.playAction(fireAnimIndex, 1);
			// Removal depends only on the animation ending; unlike Wreckage, there is no tick
			// limit.
			if (fireAnim.isEnd()) {
				setRemove(true);
			}
		}
	}

	/** 画 */
	public void paint(Graphics g) {
		if (isRemove() == true)
			return;
		if (fireAnim != null) {
			g.setAlpha(alpha);
			fireAnim.setRotate(rota);
			fireAnim.setScale(scaleX, scaleY);
			fireAnim.paint(g, x, y);
			g.setAlpha(1.0f);
		}
	}

	public boolean isRemove() {
		return isRemove;
	}

	public void setRemove(boolean isRemove) {
		this.isRemove = isRemove;
	}
}
