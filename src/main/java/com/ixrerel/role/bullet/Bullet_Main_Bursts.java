/*
 * Draws a sweeping beam that stays attached to its firing equipment at a fixed offset. Each frame
 * run() advances the lifetime timer, widens or narrows the beam's thickness, and moves the beam
 * onto the equipment's position and rotation. It then damages hostile ships along the beam every
 * fifth frame. The beam length is fixed at attackRange, held in scaleX as attackRange / 360, and
 * drawAnim stretches it by scaleX_DrawLaser.
 */
package com.ixrerel.role.bullet;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

/**
 * 主武器-激光扫射
 */
public class Bullet_Main_Bursts extends AllBullet {

	private float offShipX;
	private float offShipY;
	private float maxScaleY = 2.5f;
	
	public Bullet_Main_Bursts(int type, AllShip curShip, AllEquipment curEquip, AllPlane curPlane, float x, float y,
			int camp, float rota, float offShipX, float offShipY, int attack, int existTime, int boomDis, int attackRange) {

		// Type 3791 is recorded as the bullet type, while image and properties come from the type
		// argument passed to init.
		initConstructorProp(3791, curShip, curEquip, curPlane, x, y, camp, rota,
				attack, boomDis);
		this.offShipX = offShipX;
		this.offShipY = offShipY;
		this.totalExistTime = existTime;
		this.attackRange = attackRange;
		init(type);
	}

	@Override
	public void init(int type) {
		initImage(type);
		initProp(type);
	}
	
	@Override
	public void initImage(int type) {
		super.initImage(type);
		scaleY = 0;
		scaleX_DrawLaser = 5.0f;
	}

	@Override
	public void initProp(int type) {
		super.initBulletProp(type);
	}

	@Override
	public void run() {
		if (isRemove()) {
			return;
		}
		runExistTime();
		runScaleY();
		move();
		check();
	}
	
	public void runScaleY() {
		// Thickness grows by 0.5 per frame, reaching 2.5 after 5 frames. In the last 10 frames it
		// shrinks by 0.25 per frame, back to 0 by the end.
		if (existTime < totalExistTime - 10) {
			scaleY += (maxScaleY / 5f);
			if (scaleY >= maxScaleY) {
				scaleY = maxScaleY;
			}
		} else {
			scaleY -= (maxScaleY / 10f);
			if (scaleY <= 0) {
				scaleY = 0;
			}
		}
	}
	
	@Override
	public void move() {
		x += speedX;
		y -= speedY;
		
		AllEquipment temp = getCurEquip();
		if (temp != null) {
			// The offset (offShipX, offShipY) is turned by the equipment's rotation and applied to
			// its position. An offset of (30, 40) stays 50 units from the equipment at its angle
			// plus the equipment rota, which overrides the speed step above.
			float rate= GameMath.Hudu(GameMath.setRota(temp.rota + GameMath
					.getAngel(0, 0, offShipX, offShipY)));
			float disance = (float) Math.sqrt(offShipX * offShipX + offShipY * offShipY);
			x = temp.x + MathUtils.cos(rate) * disance;
			y = temp.y - MathUtils.sin(rate) * disance;
			setRota(temp.rota);
		} else if (temp == null) {
			setRemove();
		}
	}
	
	@Override
	public void check() {
		super.checkSide();
		checkEnemy();
		checkCurShip();
	}
	
	public void checkEnemy() {
		int counter = 0;
		float minX_, minY_;
		scaleX = attackRange / 360f;
		// 判断是否能击中
		ArrayList<AllShip> temps = AllRole.getHostileShips(camp);
		for (int i2 = 0; i2 < temps.size(); i2++) {
			AllShip temp = temps.get(i2);
			if (temp.isCanBeHurt(camp)) {
				counter = 0;
				minX_ = -1e8f;
				minY_ = -1e8f;
				// A ship counts as hit if any of its collision-box points lies in the beam at
				// width 50. The loop stops at the first such point, and that point becomes the
				// impact point.
				for (int i = 0; i < temp.drawCoxBoxPointX.length; i++) {
					if (isInLaserRange(temp.drawCoxBoxPointX[i], temp.drawCoxBoxPointY[i],
							x, y, rota, attackRange, 50)) {
						counter++;
						minX_ = temp.drawCoxBoxPointX[i];
						minY_ = temp.drawCoxBoxPointY[i];
						break;
					}
				}
				// The ship centre is tested at the wider width 70. When it matches, it replaces
				// the box point as the impact point.
				if (isInLaserRange(temp.x, temp.y, x, y, rota, attackRange, 70)) {
					counter++;
					minX_ = temp.x;
					minY_ = temp.y;
				}
				if (counter >= 1) {
					// 造成伤害
					if (existTime % 5 == 0) {
						temp.injure(attack * 5 / totalExistTime, type_小, minX_, minY_, getCurShip(), boomDis, 99999999);
					}
				}
			}
		}
	}
	
	@Override
	public void paint(Graphics g) {
		drawAnim(g);
		g.setColor(color);
		g.setAlpha(alpha);
		if (curAnim != null) {
			curAnim.getAction(46).getFrameId(0).paintFrame(g, x, y, rota, true, 1.5f, 1.5f);
		}
		g.setColor(0xffffffff);
	}
	
	@Override
	public void drawAnim(Graphics g) {
		if (isRemove()) {
			return;
		}
		g.setColor(color);
		g.setAlpha(alpha);
		if (curAnim != null) {
			// Horizontal scale is the beam length times scaleX_DrawLaser, set to 5 in initImage,
			// and vertical scale is the animated thickness.
			curAnim.getAction(animIndex).getFrameId(curIndex).paintFrame(g, x, y, rota, true,
					scaleX * scaleX_DrawLaser, scaleY);
		}
		g.setColor(0xffffffff);
	}
}
