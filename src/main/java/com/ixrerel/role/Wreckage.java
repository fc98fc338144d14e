/*
 * A drifting piece of ship debris that spins, fades out and sheds small fires. The constructor
 * picks a random frame, sets its scale from shipR, and gives it a random spin, heading and speed
 * of 0 to 4; it also pushes the start point outward along that heading. Each run() moves and
 * rotates it, fades it out near the end of its life, and now and then adds WreckageFire objects to
 * the shared WreckageFires list. paint() draws the chosen frame of action 2 at the current alpha.
 */
package com.ixrerel.role;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;

public class Wreckage extends StaticsVariables {

	/********************* 共有属性 */
	public float x, y;
	public float speed, speedX, speedY; // 飞行速度 ; x,y坐标速度
	public float flyRota;
	public boolean isRemove;
	public int drawlevel;
	public float rotaSpeed;
	public float scaleX = 1;
	public float scaleY = 1;
	public boolean isFilter = false; // true 加混合滤镜
	public float alpha = 1;
	public int totalExistTime = 120;
	/**
	 * Fire interval in ticks; run() rewrites it every tick, so this starting value is only a
	 * placeholder.
	 */
	int perFire = 2;// 每隔多少次产生 一波火焰

	/********************* 特有属性 */
	public float shipR;
	public float rota; // 特效旋转角度
	public Playerr wreckageAnim; // 残骸 动画
	public int wreckageAnimIndex; // 残骸 特效

	/**** 增加的 变量 ****/
	public int existTime = 0;

	public Wreckage(float x, float y, float shipR) {
		this.x = x;
		this.y = y;
		this.shipR = shipR;
		init();
	}

	public void init() {
		initImage();
		initProp();
	}

	/** 初始化图片 */
	public void initImage() {
		drawlevel = 1090;
		isFilter = false; // 加混合滤镜
		wreckageAnim = new Playerr(Sys.spriteRoot + "TX_shipcanhai", true, true, false);
		wreckageAnimIndex = GameRandom.result(0, 20);

		// Scale follows the ship's size, e.g. shipR 150 gives 1.5.
		scaleX = scaleY = shipR / 100;
		rotaSpeed = GameRandom.result(-1f, 1f);
		rota = GameRandom.result(0, 360);
	}

	/** 默认属性 */
	public void initProp() {
		flyRota = (float) GameRandom.result(0, 360); // 飞行方向
		speed = GameRandom.result(0f, 4f); // 飞行速度
		float hudu = GameMath.Hudu(flyRota);
		speedX = speed * MathUtils.cos(hudu);
		speedY = speed * MathUtils.sin(hudu);

		// Pushes the start outward by speed*shipR/6, e.g. speed 2 and shipR 120 start it 40 units
		// away, so faster pieces begin farther out.
		x += speed * shipR / 6 * MathUtils.cos(hudu);
		y += speed * shipR / 6 * MathUtils.sin(hudu);

	}

	/** 每次run()需执行 */
	public void run() {
		existTime++;
		x += speedX;
		y += speedY;
		// With totalExistTime 120, fading starts at tick 90; alpha reaches zero after about 34
		// ticks, so removal comes a little after totalExistTime.
		if (existTime >= totalExistTime - 30) {
			alpha -= 0.03;
			if (alpha <= 0) {
				alpha = 0f;
				setRemove(true);
			}
		}
		rota += rotaSpeed;

		// The interval grows with age: ticks 1-29 use 2 (every odd tick), and ticks 30-59 use 3
		// (e.g. 31 % 3 == 1 spawns). Each spawn adds GameRandom.result(0, 2) fires within 30 units
		// of the piece.
		if (existTime % (perFire = existTime / 30 + 2) == 1) {
			int min = GameRandom.result(0, 2);
			for (int i = 0; i < min; i++) {
				WreckageFires.add(new WreckageFire(x + GameRandom.result(-30, 30), y + GameRandom.result(-30, 30)));
			}
		}
	}

	/** 画 */
	public void paint(Graphics g) {
		if (isRemove() == true)
			return;
		if (wreckageAnim != null) {// 残骸
			g.setAlpha(alpha);
			wreckageAnim.getAction(2).getFrameId(wreckageAnimIndex).paintFrame(g, x, y, rota, true, scaleX, scaleY);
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
