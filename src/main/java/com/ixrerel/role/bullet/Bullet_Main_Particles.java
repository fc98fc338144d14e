/*
 * Particle beam that stays attached to its firing equipment for a set lifetime. Each tick it
 * counts existence, plays a sound on the first tick, ramps its thickness up and later down, moves
 * to the equipment's facing point and tests hostile ships along the beam. If the equipment goes
 * away, the beam is removed.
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

public class Bullet_Main_Particles extends AllBullet {

	private float offShipX, offShipY;
	private float maxScaleY = 2.5f, maxDis = 2000;

	public Bullet_Main_Particles(int lv, AllShip myShip, AllEquipment fatherEquip, AllPlane myFighter, float x, float y,
			int campIndex, float initRota, float offShipX, float offShipY, int attack, int existTime, int boomDis,
			int attackRange) {
		super();

		initConstructorProp(3780, myShip, fatherEquip, myFighter, x, y, campIndex, initRota, attack, boomDis);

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
		// Unlike the laser, it does not reset scaleY here, so the ramp in run() starts from
		// whatever scaleY already holds.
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

		// Thickness rises 0.25 per tick until capped at 2.5 and falls 0.125 per tick over the
		// final 20 ticks; with a lifetime of 60, it grows while existTime is below 40.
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

		move();
		check();

	}

	@Override
	public void move() {
		x += speedX;
		y -= speedY;

		AllEquipment e = this.getCurEquip();
		if (e != null) {
			float rad = GameMath.Hudu(e.rota);
			// The beam is placed at the offset's length along the equipment rotation and takes
			// that rotation; an offset of (6, 8) sits 10 units out.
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
	}

	private void checkEnemy() {
		// At 360 range units per unit of scale, a range of 1080 draws at scaleX 3.
		this.scaleX = this.attackRange / 360f;
		ArrayList<AllShip> shipList = AllRole.getHostileShips(camp);
		for (int i = 0; i < shipList.size(); i++) {
			AllShip aShip = shipList.get(i);
			if (!aShip.isCanBeHurt(this.camp)) {
				continue;
			}
			boolean canBeBoom = false;
			float ax = -100000000, ay = -100000000;
			// The box corners are tried first and the loop stops at the first one in range; a ship
			// centre in range replaces that point.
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
					// Each hit deals attack*5/totalExistTime, truncated, on ticks where existTime
					// is a multiple of 5; 600 over 60 ticks gives 50 per hit.
					aShip.injure(this.attack * 5 / this.totalExistTime, this.type_小, ax, ay, getCurShip(),
							this.boomDis, 99999999);
				}
			}
		}
	}

	@Override
	public void paint(Graphics g) {
		drawAnim(g);

		g.setAlpha(MathUtils.sin(this.existTime / 5f) / 4f + .5f);
		if (curAnim != null) {
			curAnim.getAction(this.animIndex).getFrameId(this.curIndex).paintFrame(g, x, y, this.rota, true, scaleX,
					scaleY);
		}

		g.setColor(-1);
		g.setColor(this.color);
		g.setAlpha(this.alpha);
		if (curAnim != null) {
			// The glow scale is scaleY*1.5/2.5, so it grows and fades together with the beam.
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
