/*
 * Laser beam of fixed type 3530 that fades in, holds, then fades out over totalExistTime while
 * damaging hostile ships it overlaps. The constructor passes initDelay and baseRange into
 * initConstructorProp, then sets totalExistTime and attackRange itself. run plays the sound on
 * frame 1, adjusts the beam height, moves, and checks hits. Damage is split into small ticks every
 * fifth frame across the lifetime.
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

public class Bullet_Building_BigLaser extends AllBulletMoveStatus {
	private float offShipX, offShipY;
	private float maxScaleY = 2.5f;

	public Bullet_Building_BigLaser(int tar,AllShip s,AllEquipment e,AllPlane p,float x, float y,int attack,float rota,float offShipX,float offShipY,int initDelay,int totalExistTime, int baseRange, int attackRange) {
		// The tar argument reaches only init; the bullet type is always 3530.
		this.initConstructorProp(3530, s, e,p, x, y, attack, rota, initDelay,baseRange);
		this.offShipX = offShipX; this.offShipY = offShipY;
		// These assignments overwrite what initConstructorProp set from the positional arguments.
		this.totalExistTime = totalExistTime;
		this.attackRange = attackRange;
		init(tar);
	}

	
	@Override
	public void init(int tar) {
		initImage(tar);
		initProp(tar);
	}

	@Override
	public void initImage(int tar) {
		super.initImage(tar);
		// Height starts at 0 so runScaleY grows the beam in.
		this.scaleY = 0;
		this.scaleX_DrawLaser = 5;
	}

	@Override
	public void initProp(int tar) {
		super.initBulletProp(tar);
	}

	@Override
	public void run() {
		if (isRemove())
			return;
		this.runExistTime();
		if (existTime == 1) {
			StaticsVariables.sound.playCutMusic(0, this, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
		}
		this.runScaleY();
		this.move();
		this.check();
	}

	public void runScaleY() {
		// With maxScaleY 2.5 the beam reaches full height in 10 frames (0.25 per frame) and
		// shrinks to 0 in 20 frames (0.125 per frame), matching the final 20-frame window.
		if (existTime < totalExistTime - 20) {
			scaleY += maxScaleY / 10;
			if (scaleY >= maxScaleY)
				scaleY = maxScaleY;
		} else {
			scaleY -= maxScaleY / 20;
			if (scaleY <= 0)
				scaleY = 0;
		}
	}

	@Override
	public void move() {
		this.x += this.speedX;
		this.y -= this.speedY;
		this.setRota(this.rota);
	}

	@Override
	public void check() {
		this.checkEnemy();
	}

	public void checkEnemy() {
		// Beam width follows range, e.g. attackRange 720 draws at scaleX 2.
		this.scaleX = attackRange / 360f;
		
		ArrayList<AllShip> ships = AllRole.getHostileShips(camp);
		for (int i=0;i<ships.size();i++) {
			AllShip s = ships.get(i);
			if (s.isCanBeHurt(camp)) {
				boolean hit = false;
				float hitx = -100000000, hity = -100000000;
				// Stops at the first box corner inside the beam; a centre inside afterwards
				// replaces the hit point with the ship centre.
				for (int j=0;j<s.drawCoxBoxPointX.length;j++) {
					if (isInLaserRange(s.drawCoxBoxPointX[j],s.drawCoxBoxPointY[j],x, y,rota,attackRange,90)) {
						hit = true;
						hitx = s.drawCoxBoxPointX[j];
						hity = s.drawCoxBoxPointY[j];
						break;
					}
				}
				if (isInLaserRange(s.x, s.y, x, y, rota, attackRange, 90)) {
					hit = true;
					hitx = s.x;
					hity = s.y;
				}
				if (hit) {
					if (existTime % 5 == 0) {
						// Spreads attack over the lifetime: attack 300 over 150 frames gives 10
						// per tick, and 30 ticks total 300. Integer division yields 0 when
						// totalExistTime exceeds attack × 5.
						int addHurt = attack * 5 / totalExistTime;
						s.injure(addHurt, type_小, hitx, hity, getCurShip(), boomDis,99999999);
					}
				}
			}
		}
	}

	@Override
	public void paint(Graphics g) {
		// Alpha pulses between 0.25 and 0.75 with existTime.
		g.setAlpha(MathUtils.sin(existTime / 5F) / 4 + 0.5F);
		if (this.curAnim != null) this.curAnim.getAction(this.animIndex).getFrameId(this.curIndex).paintFrame(g, x, y, this.rota, true,100,3);
		g.setColor(0xffffffff);
		g.setColor(this.color);
		g.setAlpha(this.alpha);
		g.setColor(0xffffffff);
	}

}
