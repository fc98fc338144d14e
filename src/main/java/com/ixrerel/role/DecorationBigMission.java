/*
 * A decorative sprite for the InterstellarCover.bigmission map that flies in a straight line
 * between two areas of curArea and then removes itself. For TYPE_暂无, construction picks the image
 * and plans the route. Each run() call advances one step and sets isRemove once the planned frame
 * count is used up; after that, run and paint do nothing. Coordinates are in background space, and
 * paint shifts x by bigmission.bgX.
 */
package com.ixrerel.role;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.SpriteAppear_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;

public class DecorationBigMission extends StaticsVariables {
	public static final int TYPE_暂无 = 1;// 暂无
	public Playerr curImg;
	public int animIndex, actionIndex;
	public float x, y;
	public float speedX, speedY;
	public float speed;
	public byte type;
	public boolean isRemove;
	public int existTime, totalExistTime;
	public float rota;
	public float scaleX = 1f, scaleY = 1f;

	public DecorationBigMission(byte type) {
		this.type = type;
		init(type);
	}

	public void init(byte type) {
		initImage(type);
		initProp(type);
	}

	public void initImage(byte type) {
		if (type == TYPE_暂无) {
			curImg = new Playerr(Sys.spriteRoot + "UI_weapon", true,
					true, false);
			actionIndex = 7;
			animIndex = GameRandom.result(12);
			// Both axes use scale 0.15, and animIndex picks a random frame of action 7.
			scaleX = scaleY = 0.15f;
		}
	}

	public void initProp(byte type) {
		if (type == TYPE_暂无) {
			initRandom飞机线路();
		}
	}


	public float beginX,beginY;// 初始位置
	public float endX,endY;// 终点位置

	public void initRandom飞机线路() {
		int a1, a2 = -1;
		// 随机选取一个在屏幕内的起点区域
		for (a1 = GameRandom.result(21); !InterstellarCover.bigmission.curArea[a1]
				.intersects(-InterstellarCover.bigmission.bgX, 0, Global.scrWidth, Global.scrHeight);) {
			// Redraws until the start area overlaps the visible window, which begins at x = -bgX
			// in background coordinates; the loop ends only once such an area is drawn.
			a1 = GameRandom.result(21);
		}
		// The destination index comes from GameRandom.restlt_3 applied to the start area's RAN飞机
		// entry.
		a2 = GameRandom.restlt_3(RAN飞机[a1]);

		beginX = InterstellarCover.bigmission.curArea[a1].centerX();
		beginY = InterstellarCover.bigmission.curArea[a1].centerY();
		endX = InterstellarCover.bigmission.curArea[a2].centerX();
		endY = InterstellarCover.bigmission.curArea[a2].centerY();


		rota = GameMath.getAngel(beginX, beginY, endX, endY);

		float angle = GameMath.Hudu(rota);
		// Both ends are pushed along the heading, the start forward and the end back, by StarSize
		// * 1.45 / 2. For example, StarSize 100 gives 72.5 units from the area center.
		float beginR = SpriteAppear_Def.datas[a1].StarSize * 145.0f / 100.0f / 2.0f;
		float endR = SpriteAppear_Def.datas[a2].StarSize * 145.0f / 100.0f / 2.0f;
		beginX += beginR * MathUtils.cos(angle);
		beginY += -beginR * MathUtils.sin(angle);

		endX += -endR * MathUtils.cos(angle);
		endY += endR * MathUtils.sin(angle);

		speed = GameRandom.result(1f, 2f);
		speedX = speed * MathUtils.cos(angle);
		speedY = -speed * MathUtils.sin(angle);
		x = beginX;
		y = beginY;
		// Frames to arrival are distance over speed, truncated. For example, 300 units at speed
		// 1.5 gives 200 calls to run().
		totalExistTime = (int) (GameMath.GetDistance(x, y, endX, endY) / speed);
	}


	public void setRemove() {
		isRemove = true;
	}

	public void run() {
		if (isRemove) {
			return;
		}

		existTime++;

		x += speedX;
		y += speedY;

		if (existTime >= totalExistTime) {
			setRemove();
		}
	}

	public void paint(Graphics g) {
		if (isRemove) {
			return;
		}

		if (type == TYPE_暂无) {
			curImg.getAction(actionIndex)
					.getFrameId(animIndex)
					.paintFrame(g,
							x + InterstellarCover.bigmission.bgX,
							y, rota, true, scaleX, scaleY);
		}
	}
}
