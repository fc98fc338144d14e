/*
 * Moves bullets one frame at a time according to moveStatus, and looks up targets for tracking
 * missiles. Plain and steady states add the velocity each frame, with y reduced by speedY. Laser
 * states pin the bullet to a point on its owning equipment or plane, and remove it once that owner
 * is gone. A tracking missile first slows along its launch line, then turns toward the target
 * returned by get跟踪导弹TarRole. If that target is lost, it switches to flying straight. The target
 * getter clears the stored ship once it becomes invalid, so later lookups return null.
 */
package com.ixrerel.role.bullet;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.ui.AllUI;
import com.ixrerel.utils.GameMath;

public abstract class AllBulletMoveStatus extends AllBullet {
	/**
	 * 获得对象
	 */
	public AllShip get跟踪导弹TarShip() {
		if (this.tar跟踪导弹Ship == null)
			return null;
		if (this.tar跟踪导弹Ship != null) {
			// A target is dropped when it is removed, has no hp left, or has curStatus 70; the
			// field is cleared so the check is not repeated.
			if (this.tar跟踪导弹Ship.isRemove() || this.tar跟踪导弹Ship.getHp() <= 0
					|| this.tar跟踪导弹Ship.curStatus == 70) {
				this.tar跟踪导弹Ship = null;
				return null;
			}
		}
		return this.tar跟踪导弹Ship;
	}

	/**
	 * 获得对象
	 */
	public AllRole get跟踪导弹TarRole() {
		// type_小 picks which part of the enemy to track: 3270 prefers the plane target and falls
		// back to the ship, 3280 uses the engine, 3290 the weapon, and any other type the ship.
		switch (this.type_小) {
		case 3270:
			if (this.getTarPlane() != null) {
				return this.getTarPlane();
			} else {
				return this.get跟踪导弹TarShip();
			}
		case 3280:
			return this.getTarEngine();
		case 3290:
			return this.getTarWeapon();
		default:
			return this.get跟踪导弹TarShip();
		}
	}

	public void runMoveStatus() {
		// MOVESTATUS_原地不动 has no case and reaches default, so such a bullet is not moved here.
		switch (this.moveStatus) {
		case MOVESTATUS_永久直线: {
			this.x += this.speedX;
			this.y -= this.speedY;
			break;
		}
		case MOVESTATUS_跟踪_继续匀速直线: {
			this.x += this.speedX;
			this.y -= this.speedY;
			break;
		}
		case MOVESTATUS_装备激光原地不动: {
			// Matching on existTime 2 plays the sound once per bullet, scaled by its distance from
			// the camera.
			if (this.existTime == 2) {
				StaticsVariables.sound.playCutMusic(0, this, camp,GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
			}
			AllEquipment equip = this.getCurEquip();
			if (equip != null) {
				// Each pass overwrites x, y and rota, so the position from the last anim area is
				// the one kept.
				for (int i = 0; i < equip.curAnimArea.length; i++) {
					float offx = equip.curAnimArea[i].centerX() * equip.scaleX;
					float offy = equip.curAnimArea[i].centerY() * equip.scaleY;
					float aa = GameMath.getAngel(0, 0, offx, offy);
					// The offset's own angle is turned by the equipment rotation; adding 1080
					// keeps the value non-negative before % 360 for rota up to 1080, e.g. rota 30
					// gives aa + 1050.
					aa += 1080f - equip.rota;
					float temp = GameMath.Hudu(aa % 360);
					// l is the offset length, so the bullet sits at the rotated offset from the
					// equipment centre.
					float l = (float) Math.sqrt(offx * offx + offy * offy);
					this.x = equip.x + MathUtils.cos(temp) * l;
					this.y = equip.y + MathUtils.sin(temp) * l;
					this.setRota(equip.rota);
				}
			} else {
				this.setRemove();
			}
			break;
		}
		case MOVESTATUS_飞机激光原地不动: {
			AllPlane plane = this.getCurPlane();
			if (plane != null) {
				for (int i = 0; i < plane.weaponArea.length; i++) {
					float offx = plane.weaponArea[i].centerX() * plane.scaleX;
					float offy = plane.weaponArea[i].centerY() * plane.scaleY;
					float aa = GameMath.getAngel(0, 0, offx, offy);
					// Same polar placement as the equipment laser, using the plane's weapon areas;
					// the 720 offset keeps aa non-negative for rota up to 720.
					aa += 720f - plane.rota;
					float temp = GameMath.Hudu(aa % 360);
					float l = (float) Math.sqrt(offx * offx + offy * offy);
					this.x = plane.x + MathUtils.cos(temp) * l;
					this.y = plane.y + MathUtils.sin(temp) * l;
					this.setRota(plane.rota);
				}
			} else {
				this.setRemove();
			}
			break;
		}
		case MOVESTATUS_跟踪_开始匀减速直线: {
			// Speed falls 0.02 per frame. With initSpeed 1.0 the turn starts after about 10
			// frames, once 0.2 has been lost, or earlier if speed reaches 0.
			this.setSpeed(this.speed - 0.02f);
			this.runRota(this.initRota);
			this.x += this.speedX;
			this.y -= this.speedY;
			if (this.initSpeed - this.speed >= 0.2f || this.speed <= 0) {
				this.setMoveStatus(MOVESTATUS_跟踪_转弯);
			}
			break;
		}
		case MOVESTATUS_跟踪_转弯: {
			// Applies the turn rate computed on the previous frame before the new one is derived
			// below.
			this.setRota(this.rota + this.rotaSpeed);
			this.setSpeed(this.speed);
			this.x += this.speedX;
			this.y -= this.speedY;
			AllRole role = this.get跟踪导弹TarRole();
			if (role != null) {
				float distance = GameMath.GetDistance(x, y, role.x, role.y);
				float tarRota = GameMath.getAngel(x, y, role.x, role.y);
				GameMath.Hudu(tarRota);
				float rotaCha = GameMath.rotaCha(rota, tarRota);
				float rotaT = (float) Math.PI * rotaCha / 180f;
				float s = Math.abs(rotaT);
				// Fits a circular arc from the missile to the target: the chord gives radius
				// distance/(2·sin θ), and the arc length over speed gives the frames needed to
				// turn 2·rotaCha. Example: distance 100, rotaCha 30, speed 2 gives radius 100, arc
				// 104.7, 52.4 frames, about 1.15 degrees per frame. A zero difference is caught
				// first because sin 0 would divide by zero.
				float rotaSpeed = rotaCha == 0 ? 0 : rotaCha * 2 / ((distance / 2 / MathUtils.sin(rotaT)) * s * 2 / speed);
				this.rotaSpeed = rotaSpeed;
				// The computed rate is unsigned; isOnRight chooses the turn direction.
				boolean b = GameMath.isOnRight(rota, x, y, tarRota);
				if (!b)
					this.rotaSpeed = -this.rotaSpeed;
			} else {
				// Without a target the missile keeps its current heading at constant speed.
				this.setMoveStatus(MOVESTATUS_跟踪_继续匀速直线);
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Empty because movement for these bullets goes through runMoveStatus.
	 */
	@Override
	public void move() {
	}

}
