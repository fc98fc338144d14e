/*
 * Animates a lock-on reticle around one ship and can draw a line of markers from a cannon to it.
 * set选中战舰 binds a ship to a SightLock and resets its frame counter and every scale, rotation and
 * alpha. After that, run is called once per frame to step those values, and paint draws frames
 * from weaponAnim using them. An enemy lock is drawn at the ship's own position, scaled by 2 in
 * PVP and 1 otherwise. A selected player ship is drawn at the caller's coordinates with scales
 * doubled. paint returns without drawing when isDraw is false or the bound ship is gone.
 */
package com.ixrerel.role;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

/**
 * 被锁定的敌方，被锁定的玩家战舰
 */
public class SightLock extends StaticsVariables {
	/**
	 * Mode values kept in type; they choose where paint centres the reticle and which flag on the
	 * ship gates drawing.
	 */
	public static final byte type_被锁定的敌方战舰 = 1;// 敌方
	public static final byte type_被选中的玩家战舰 = 2;
	/**
	 * Multiplier applied to every enemy-lock scale when AllShip.isPVP() is true.
	 */
	public static final float maxScale = 2.0f;// PVP中锁定动画的放大比例
	public AllShip ship = null;
	// 外框
	public float x = 0, y = 0;
	public float scale外框1;// 三个逆时针
	public float scale外框2;
	public float scale外框3;
	public float rota外框1;
	public float rota外框2;// 30 150 270
	public float rota外框3;

	// 中间两个圈
	public float scale外圈;
	public float scale内圈;

	// 凹型的长杠
	public float scale杠1;
	public float scale杠2;
	public float scale杠3;
	public float rota杠11;// 60 180 300
	public float rota杠12;
	public float rota杠13;
	public float rota杠21;// 0 120 240
	public float rota杠22;
	public float rota杠23;
	public float rota杠31;// 300 420 540
	public float rota杠32;
	public float rota杠33;
	public float alpha杠;
	// 小球扩散动画
	public float alpha小球白, alpha小球蓝;
	/**
	 * Twenty alphas for the two balls, read by run at index time - 11, so they cover frames 11 to
	 * 30.
	 */
	public static final float[] alpha小球 = { 0.3f, 0.7f, 1.0f, 1.0f, 0.7f, 0.3f, 0.0f, 0.0f, 0.3f, 0.7f, 1.0f, 1.0f, 0.7f, 0.3f, 0.0f, 0.0f, 0.3f, 0.7f, 1.0f,//
			1.0f };// 20帧
	public float scale小球白;
	public float scale小球蓝;

	/**
	 * Frame counter, incremented at the start of run and reset to 0 by set选中战舰; every timed phase
	 * is keyed to it.
	 */
	public int time = 0;
	public byte type;
	/**
	 * set选中战舰 sets this true for enemy locks and false for player selections.
	 */
	public boolean isDraw = true;

	public SightLock(byte type) {
		this.type = type;
	}

	public void init() {
	}

	public void run() {
		// 外框
		time++;
		// With scales reset to 0, ten steps of 0.26 reach 2.6 at frame 10, where the clamp catches
		// float drift.
		if (time <= 10) {
			scale外框1 += 0.26f;
			scale外框2 += 0.26f;
			scale外框3 += 0.26f;
			if (scale外框1 >= 2.6f) {
				scale外框1 = 2.6f;
				scale外框2 = 2.6f;
				scale外框3 = 2.6f;
			}
		} else if (time > 10 && time <= 15) {
			// Five steps of 0.12 on frames 11 to 15 take 2.6 back down to 2.0, so the frame
			// overshoots and then settles.
			scale外框1 -= 0.11999998f;
			scale外框2 -= 0.11999998f;
			scale外框3 -= 0.11999998f;// 后5帧
			if (scale外框1 <= 2.0f) {
				scale外框1 = 2.0f;
				scale外框2 = 2.0f;
				scale外框3 = 2.0f;
			}
		}
		rota外框1 = GameMath.setRota(rota外框1 - 3);
		rota外框2 = GameMath.setRota(rota外框2 - 3);
		rota外框3 = GameMath.setRota(rota外框3 - 3);

		// 中间两个圈
		scale外圈 -= 0.1f;
		// The outer ring starts at 2.0 and loses 0.1 per frame, reaching 0 after about 20 frames.
		// Only then does the inner ring grow by 0.2 per frame, hitting 2.0 about ten frames later.
		if (scale外圈 <= 0.0f) {
			scale外圈 = 0.0f;
			scale内圈 += 0.2f;
			if (scale内圈 >= 2.0f) {
				scale内圈 = 2.0f;
			}
		}

		// 凹型的长杠
		if (time >= 10) {
			// Bars start at 1.6 and gain 0.04 per frame from frame 10, so they reach 2 by frame
			// 19.
			scale杠1 += 0.04f;
			scale杠2 += 0.04f;
			scale杠3 += 0.04f;
			// ---
			if (scale杠1 >= 2) {
				scale杠1 = 2;
				scale杠2 = 2;
				scale杠3 = 2;
			}
			// The three bar sets spin at different rates: set 1 turns -7 per frame, set 2 turns
			// -1.5, and set 3 turns +3.
			rota杠11 = GameMath.setRota(rota杠11 - 7);
			rota杠12 = GameMath.setRota(rota杠12 - 7);
			rota杠13 = GameMath.setRota(rota杠13 - 7);

			rota杠21 = GameMath.setRota(rota杠21 - 1.5f);
			rota杠22 = GameMath.setRota(rota杠22 - 1.5f);
			rota杠23 = GameMath.setRota(rota杠23 - 1.5f);// 逆时针

			rota杠31 = GameMath.setRota(rota杠31 + 3);
			rota杠32 = GameMath.setRota(rota杠32 + 3);
			rota杠33 = GameMath.setRota(rota杠33 + 3);
			// --
			if (time >= 20) {
				// From frame 20 the bar alpha drops by 0.1 per frame and is clamped at 0 about ten
				// frames later. paint then skips bar sets 1 and 3.
				alpha杠 -= 0.1f;
				if (alpha杠 <= 0) {
					alpha杠 = 0;
				}
			}

		}

		// 小球扩散动画
		int t = time - 11;
		// Before frame 11, t is negative and neither branch changes anything.
		if (time >= 11 && t < alpha小球.length) {
			alpha小球白 = alpha小球[t];
			alpha小球蓝 = alpha小球[t];
		} else {
			// Once the table is used up (frame 31 on), both balls stay opaque. White grows 0.2 per
			// frame from 1.0 and reaches 2 in five frames. Blue starts five frames later, at frame
			// 36, and grows 0.1 per frame.
			if (t >= alpha小球.length) {
				alpha小球白 = 1.0f;
				alpha小球蓝 = 1.0f;
				scale小球白 += 0.2f;
				if (t >= alpha小球.length + 5) {
					scale小球蓝 += 0.1f;
				}
				if (scale小球白 >= 2f) {
					scale小球白 = 2f;
				}
				if (scale小球蓝 >= 2f) {
					scale小球蓝 = 2f;
				}
			}
		}
	}

	public boolean isShipExist() {
		if (ship == null) {
			return false;
		}
		// A ship counts as gone when removed, when its hp is 0 or below, or when its curStatus is
		// 70. set选中战舰 applies the same test.
		if (ship.isRemove() || ship.getHp() <= 0 || ship.curStatus == 70) {
			return false;
		} else {
			return true;
		}
	}

	public void paint(Graphics g, float x1, float y1) {
		if (!isDraw) {
			return;
		}

		if (!isShipExist()) {
			return;
		}
		// For an enemy lock the x1 and y1 arguments are ignored and the reticle follows the ship.
		if (type == type_被锁定的敌方战舰) {
			x = ship.x;
			y = ship.y;
		} else if (type == type_被选中的玩家战舰) {
			x = x1;
			y = y1;
		}

		if (type == type_被锁定的敌方战舰) {
			float s = AllShip.isPVP() ? maxScale : 1;
			if (ship.is被玩家锁定) {
				// 外框
				weaponAnim.getAction(24).getFrameId(0).paintFrame(g, x, y, rota外框1, true, scale外框1 * s, scale外框1 * s);// 0
				weaponAnim.getAction(24).getFrameId(0).paintFrame(g, x, y, rota外框2, true, scale外框2 * s, scale外框2 * s);// 0
				weaponAnim.getAction(24).getFrameId(0).paintFrame(g, x, y, rota外框3, true, scale外框3 * s, scale外框3 * s);// 0
				// 中间两个圈
				weaponAnim.getAction(23).getFrameId(0).paintFrame(g, x, y, 0, true, scale外圈 * s, scale外圈 * s);// 1
				weaponAnim.getAction(23).getFrameId(1).paintFrame(g, x, y, 0, true, scale内圈 * s, scale内圈 * s);// 1
				// 凹型的长杠
				if (time >= 10 && alpha杠 > 0) {
					g.setAlpha(alpha杠);
					weaponAnim.getAction(24).getFrameId(1).paintFrame(g, x, y, rota杠11, true, scale杠1 * s, scale杠1 * s);// 1
					weaponAnim.getAction(24).getFrameId(1).paintFrame(g, x, y, rota杠12, true, scale杠1 * s, scale杠1 * s);// 1
					weaponAnim.getAction(24).getFrameId(1).paintFrame(g, x, y, rota杠13, true, scale杠1 * s, scale杠1 * s);// 1

					weaponAnim.getAction(24).getFrameId(3).paintFrame(g, x, y, rota杠31, true, scale杠3 * s, scale杠3 * s);// 3
					weaponAnim.getAction(24).getFrameId(3).paintFrame(g, x, y, rota杠32, true, scale杠3 * s, scale杠3 * s);// 3
					weaponAnim.getAction(24).getFrameId(3).paintFrame(g, x, y, rota杠33, true, scale杠3 * s, scale杠3 * s);// 3
					g.setAlpha(1.0f);
				}
				if (time >= 10) {
					weaponAnim.getAction(24).getFrameId(2).paintFrame(g, x, y, rota杠21, true, scale杠2 * s, scale杠2 * s);// 2
					weaponAnim.getAction(24).getFrameId(2).paintFrame(g, x, y, rota杠22, true, scale杠2 * s, scale杠2 * s);// 2
					weaponAnim.getAction(24).getFrameId(2).paintFrame(g, x, y, rota杠23, true, scale杠2 * s, scale杠2 * s);// 2
				}

				// 小球扩散动画
				if (time >= 11) {
					g.setAlpha(alpha小球白);
					weaponAnim.getAction(23).getFrameId(2).paintFrame(g, x, y, 0, true, scale小球白 * s, scale小球白 * s);// 1
					g.setAlpha(1.0f);
					g.setAlpha(alpha小球蓝);
					weaponAnim.getAction(23).getFrameId(3).paintFrame(g, x, y, 0, true, scale小球蓝 * s, scale小球蓝 * s);// 1
					g.setAlpha(1.0f);
				}
				// Restores white tint before drawing the line of markers.
				g.setColor(1, 1, 1, 1);
				// 从主角炮口到锁定目标的虚线
				if (!AllShip.isPVP() && time >= 5) {
					AllShip p = getSprite();
					if (p != null && p.cannons[0] != null) {
						// Markers are placed every 130 units from j = 0 while j < distance. A
						// distance of 400 gives markers at 0, 130, 260 and 390. The sine term is
						// subtracted, so a positive angle moves toward smaller y.
						float rota = GameMath.getAngel(p.cannons[0].x, p.cannons[0].y, x, y);
						float distance = GameMath.GetDistance(p.cannons[0].x, p.cannons[0].y, x, y);
						int interval = 130;
						for (int j = 0; j < distance; j += interval) {
							weaponAnim.getAction(26).getFrameId(0).paintFrame(g, p.cannons[0].x + j * MathUtils.cosDeg(rota),
									p.cannons[0].y - j * MathUtils.sinDeg(rota), rota, true, 3, 3);
						}
					}
				}
			}
		} else if (type == type_被选中的玩家战舰) {
			// A red tint is set when the ship has a cannon but no tarHandCannonShip. If is选中的玩家战舰
			// is true, the tint is replaced by white after the reticle, at the end of that block.
			if (ship.cannons[0] != null && ship.tarHandCannonShip == null) {
				g.setColor(1, 0.3f, 0.3f, 1);
			}
			if (ship.is选中的玩家战舰) {
				// 外框
				weaponAnim.getAction(24).getFrameId(0).paintFrame(g, x, y, rota外框1, true, scale外框1 * 2, scale外框1 * 2);// 0
				weaponAnim.getAction(24).getFrameId(0).paintFrame(g, x, y, rota外框2, true, scale外框2 * 2, scale外框2 * 2);// 0
				weaponAnim.getAction(24).getFrameId(0).paintFrame(g, x, y, rota外框3, true, scale外框3 * 2, scale外框3 * 2);// 0
				// 中间两个圈
				weaponAnim.getAction(23).getFrameId(0).paintFrame(g, x, y, 0, true, scale外圈 * 2, scale外圈 * 2);// 1
				weaponAnim.getAction(23).getFrameId(1).paintFrame(g, x, y, 0, true, scale内圈 * 2, scale内圈 * 2);// 1
				// 凹型的长杠
				if (time >= 10 && alpha杠 > 0) {
					g.setAlpha(alpha杠);
					weaponAnim.getAction(24).getFrameId(1).paintFrame(g, x, y, rota杠11, true, scale杠1 * 2, scale杠1 * 2);// 1
					weaponAnim.getAction(24).getFrameId(1).paintFrame(g, x, y, rota杠12, true, scale杠1 * 2, scale杠1 * 2);// 1
					weaponAnim.getAction(24).getFrameId(1).paintFrame(g, x, y, rota杠13, true, scale杠1 * 2, scale杠1 * 2);// 1

					weaponAnim.getAction(24).getFrameId(3).paintFrame(g, x, y, rota杠31, true, scale杠3 * 2, scale杠3 * 2);// 3
					weaponAnim.getAction(24).getFrameId(3).paintFrame(g, x, y, rota杠32, true, scale杠3 * 2, scale杠3 * 2);// 3
					weaponAnim.getAction(24).getFrameId(3).paintFrame(g, x, y, rota杠33, true, scale杠3 * 2, scale杠3 * 2);// 3
					g.setAlpha(1.0f);
				}
				if (time >= 10) {
					weaponAnim.getAction(24).getFrameId(2).paintFrame(g, x, y, rota杠21, true, scale杠2 * 2, scale杠2 * 2);// 2
					weaponAnim.getAction(24).getFrameId(2).paintFrame(g, x, y, rota杠22, true, scale杠2 * 2, scale杠2 * 2);// 2
					weaponAnim.getAction(24).getFrameId(2).paintFrame(g, x, y, rota杠23, true, scale杠2 * 2, scale杠2 * 2);// 2
				}

				// 小球扩散动画
				if (time >= 11) {
					g.setAlpha(alpha小球白);
					weaponAnim.getAction(23).getFrameId(2).paintFrame(g, x, y, 0, true, scale小球白 * 2, scale小球白 * 2);// 1
					g.setAlpha(1.0f);
					g.setAlpha(alpha小球蓝);
					weaponAnim.getAction(23).getFrameId(3).paintFrame(g, x, y, 0, true, scale小球蓝 * 2, scale小球蓝 * 2);// 1
					g.setAlpha(1.0f);
				}
				g.setColor(1, 1, 1, 1);
			}
			if (ship.cannons[0] != null) {
				float rota = GameMath.getAngel(ship.cannons[0].x, ship.cannons[0].y, x, y);
				float rotaHudu = GameMath.Hudu(rota);
				// The marker count is the cannon-to-target distance divided by 150, truncated. A
				// distance of 470 gives 3 markers, placed 20, 170 and 320 units out. Hudu converts
				// the angle for MathUtils.cos and sin, which take radians.
				int num = (int) (GameMath.GetDistance(ship.cannons[0].x, ship.cannons[0].y, x, y) / 150);
				if (ship.tarHandCannonShip == null) {
					g.setColor(1, 0.3f, 0.3f, 1);
				}
				for (int i = 0; i < num; i++) {
					float x0 = (20 + i * 150) * MathUtils.cos(rotaHudu);
					float y0 = -(20 + i * 150) * MathUtils.sin(rotaHudu);
					weaponAnim.getAction(26).getFrameId(0).paintFrame(g, ship.cannons[0].x + x0, ship.cannons[0].y + y0, rota, true, 5, 15);
				}
				if (ship.tarHandCannonShip == null) {
					g.setColor(1, 1, 1, 1);
				}
			}
		}
	}

	public static void set选中战舰(final AllShip ship, final SightLock sightLock) {
		if (ship == null) {
			return;
		}
		// A ship that fails the liveness test leaves the SightLock untouched.
		if (ship.isRemove() || ship.getHp() <= 0 || ship.curStatus == 70) {
			return;
		}
		if (sightLock == null) {
			return;
		}
		if (sightLock.type == type_被锁定的敌方战舰) {
			// Returning when the ship is already locked keeps the running animation from
			// restarting.
			if (ship.is被玩家锁定) {
				return;
			}
			// 取消之前的被锁定的敌方战舰
			ArrayList<AllShip> se = AllRole.getEnemyShips();
			// Clears the lock flag on every other enemy ship so at most one stays locked.
			for (int i = 0; i < se.size(); i++) {
				AllShip e = se.get(i);
				if (!e.equals(ship)) {
					e.is被玩家锁定 = false;
				}
			}
			ship.is被玩家锁定 = true;
			sightLock.isDraw = true;
		} else if (sightLock.type == type_被选中的玩家战舰) {
			if (ship.is选中的玩家战舰) {
				return;
			}
			// Unflags the previously bound ship before the new one is flagged.
			if (sightLock.ship != null && sightLock.ship != ship) {
				sightLock.ship.is选中的玩家战舰 = false;
			}
			ArrayList<AllShip> se = AllRole.getEnemyShips();
			for (int i = 0; i < se.size(); i++) {
				AllShip e = se.get(i);
				if (!e.equals(ship)) {
					e.is选中的玩家战舰 = false;
				}
			}
			ship.is选中的玩家战舰 = true;
			// Player selections start hidden; paint draws nothing for them until isDraw becomes
			// true.
			sightLock.isDraw = false;
		}
		// Every reset below is needed before run and paint: the frame starts at scale 0 at angles
		// 120 degrees apart, the outer ring starts full, and the balls start invisible.
		sightLock.ship = ship;
		sightLock.time = 0;
		sightLock.rota外框1 = 30;
		sightLock.rota外框2 = 150;
		sightLock.rota外框3 = 270;
		sightLock.scale外框1 = 0.0f;
		sightLock.scale外框2 = 0.0f;
		sightLock.scale外框3 = 0.0f;
		sightLock.scale外圈 = 2.0f;
		sightLock.scale内圈 = 0.0f;

		sightLock.scale杠1 = 1.6f;
		sightLock.scale杠2 = 1.6f;
		sightLock.scale杠3 = 1.6f;
		sightLock.rota杠11 = 60;
		sightLock.rota杠12 = 180;
		sightLock.rota杠13 = 300;
		sightLock.rota杠21 = 0;// 0 120 240
		sightLock.rota杠22 = 120;
		sightLock.rota杠23 = 240;
		sightLock.rota杠31 = GameMath.setRota(300);// 300 420 540
		sightLock.rota杠32 = GameMath.setRota(420);
		sightLock.rota杠33 = GameMath.setRota(540);
		sightLock.alpha杠 = 1.0f;

		sightLock.alpha小球白 = 0f;
		sightLock.alpha小球蓝 = 0f;
		sightLock.scale小球白 = 1.0f;
		sightLock.scale小球蓝 = 1.0f;

	}

}
