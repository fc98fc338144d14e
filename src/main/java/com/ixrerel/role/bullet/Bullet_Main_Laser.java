/*
 * Beam weapon held to the equipment that fired it. Each run() tick advances the existence counter,
 * plays a sound on the first tick, sizes the beam in runScaleY, re-anchors it to the equipment in
 * move, then checks side, hostile ships and the owning ship. Losing the equipment removes the
 * beam, and its damage is spread across its lifetime.
 */
package com.ixrerel.role.bullet;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.ui.AllUI;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

public class Bullet_Main_Laser extends AllBullet {

	private float offShipX, offShipY;
	private float maxScaleY = 2.5f;

	public Bullet_Main_Laser(int lv, AllShip myShip, AllEquipment fatherEquip, AllPlane myFighter, float x, float y,
			int campIndex, float initRota, float offShipX, float offShipY, int attack, int existTime, int boomDis,
			int attackRange) {
		super();

		initConstructorProp(3700, myShip, fatherEquip, myFighter, x, y, campIndex, initRota, attack, boomDis);

		this.offShipX = offShipX;
		this.offShipY = offShipY;
		this.totalExistTime = existTime;
		this.attackRange = attackRange;

		init(lv);
	}

	@Override
	public void init(int lv) {
		initImage(lv);
		initProp(lv);
	}

	@Override
	public void initImage(int lv) {
		super.initImage(lv);
		// The beam starts with zero thickness, so it is invisible until runScaleY grows it.
		this.scaleY = 0;
		this.scaleX_DrawLaser = 5f;
	}

	@Override
	public void initProp(int lv) {
		super.initBulletProp(lv);
	}

	@Override
	public void run() {
		if (isRemove()) {
			return;
		}
		runExistTime();

		if (this.existTime == 1) {
			StaticsVariables.sound.playCutMusic(0, this, this.camp,
					GameMath.GetDistance(this.x, this.y, AllUI.CameraX, AllUI.CameraY));
		}

		runScaleY();
		move();
		check();
	}

	public void runScaleY() {
		// Grows by 0.25 per tick up to the 2.5 cap, then shrinks by 0.125 per tick in the last 20
		// ticks; a 100-tick beam is full from tick 10 to tick 79 and reaches zero at tick 99.
		if (existTime < this.totalExistTime - 20) {
			scaleY += maxScaleY / 10f;
			if (scaleY >= maxScaleY) {
				scaleY = maxScaleY;
			}
		} else {
			scaleY -= maxScaleY / 20f;
			if (scaleY <= 0) {
				scaleY = 0;
			}

		}
	}

	@Override
	public void move() {

		x += speedX;
		y -= speedY;

		AllEquipment e = this.getCurEquip();
		if (e != null) {
			float rad = GameMath.Hudu(e.rota);
			// Only the offset's length is used, and the beam sits that far along the equipment's
			// facing, so an offset of (30, 40) puts it 50 units out whatever the offset's own
			// direction.
			float leng = (float) Math.sqrt(this.offShipX * this.offShipX + this.offShipY * this.offShipY);
			x = e.x + MathUtils.cos(rad) * leng;
			y = e.y - MathUtils.sin(rad) * leng;

			this.setRota(e.rota);
		} else if (e == null) {
			this.setRemove();
		}
	}

	@Override
	public void check() {
		this.checkSide();
		this.checkEnemy();
		this.checkCurShip();
	}

	public void checkEnemy() {
		// The drawn length follows the damage reach, so a range of 720 gives a scaleX of 2.
		this.scaleX = this.attackRange / 360f;
		ArrayList<AllShip> shipList = AllRole.getHostileShips(camp);
		for (int i = 0; i < shipList.size(); i++) {
			AllShip aShip = shipList.get(i);
			if (!aShip.isCanBeHurt(this.camp)) {
				continue;
			}
			boolean canBeBoom = false;
			float ax = -100000000, ay = -100000000;
			// The first box point inside the beam becomes the impact point, and a centre hit below
			// overrides it.
			for (int j = 0; j < aShip.drawCoxBoxPointX.length; j++) {

				if (isInLaserRange(aShip.drawCoxBoxPointX[j], aShip.drawCoxBoxPointY[j], this.x, this.y, this.rota,
						this.attackRange, 70)) {
					canBeBoom = true;

					ax = aShip.drawCoxBoxPointX[j];
					ay = aShip.drawCoxBoxPointY[j];
					break;
				}

			}
			if (isInLaserRange(aShip.x, aShip.y, this.x, this.y, this.rota, this.attackRange, 70)) {
				canBeBoom = true;

				ax = aShip.x;
				ay = aShip.y;
			}

			if (canBeBoom) {
				if (this.existTime % 5 == 0) {
					// Integer damage of attack*5/totalExistTime lands on every fifth tick; 1000
					// over 100 ticks gives 50 about 20 times, which totals near attack.
					aShip.injure(this.attack * 5 / this.totalExistTime, this.type_小, ax, ay, getCurShip(),
							this.boomDis, 99999999);
				}
			}

		}
	}

	@Override
	public void paint(Graphics g) {
		drawAnim(g);

		// The alpha pulses between 0.25 and 0.75 as existTime advances.
		g.setAlpha(MathUtils.sin(this.existTime / 5f) / 4f + .5f);
		if (curAnim != null) {
			curAnim.getAction(this.animIndex).getFrameId(this.curIndex).paintFrame(g, x, y, this.rota, true, scaleX,
					scaleY);
		}

		g.setColor(-1);
		g.setColor(this.color);
		g.setAlpha(this.alpha);
		if (curAnim != null) {
			// The muzzle glow is drawn twice, first at the bullet alpha and then at the pulsing
			// alpha, and reaches scale 1.5 at full beam thickness.
			curAnim.getAction(64).getFrameId(0).paintFrame(g, x, y, this.rota, true, scaleY * 1.5f / maxScaleY,
					scaleY * 1.5f / maxScaleY);
			g.setAlpha(MathUtils.sin(this.existTime / 5f) / 4f + .5f);
			curAnim.getAction(64).getFrameId(0).paintFrame(g, x, y, this.rota, true, scaleY * 1.5f / maxScaleY,
					scaleY * 1.5f / maxScaleY);
			g.setColor(-1);
		}

		g.setColor(-1);
	}

}
