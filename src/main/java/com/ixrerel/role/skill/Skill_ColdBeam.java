/*
 * A cold beam that sits at its emitting equipment and damages the first hostile ship along its
 * line. run updates timers, then move keeps the origin 20 units from the equipment along its
 * rotation, then check marches along the beam in 30-unit steps. At the first point that hits a
 * ship in the beam's corridor, check deals damage or adds an effect, applies a slowdown and cuts
 * the drawn length to that point. paint stretches the beam sprite by scaleX and draws the origin
 * ball on top.
 */
package com.ixrerel.role.skill;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.CoeCoe4_Def;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.GameMath;

public class Skill_ColdBeam extends AllSkills {

	public float maxAttackRange;

	public Skill_ColdBeam(int type, AllShip curShip, AllEquipment curEquip,
			AllPlane curPlane, final float x, final float y, int locationID,
			float locX, float locY, final int camp_me_enemy, int skillBtnNO) {
		// type_小 is always WPActionType42_HandHeart, whatever type is passed in; the passed type
		// is used only by init for the image and the property row.
		initConstructorProp(WPActionType42_HandHeart, curShip, curEquip,
				curPlane, x, y, locationID, locX, locY, camp_me_enemy,
				skillBtnNO);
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

		coldBeamBall = new Playerr(Sys.spriteRoot + "TX_jineng", true, true,
				false);

		animIndex = 11;
		scaleX = 1;
		scaleY = 1;
		animType = -1;
		drawOrder = 0;
	}

	@Override
	public void initProp(int type) {
		super.initProp(type);
		// The range from the skill row is replaced with a fixed 3000, and the scanned length is
		// 6000 outside PVP. In PVP both become 3000 plus twice pvpAddAtkDis, e.g. pvpAddAtkDis 100
		// gives 3200.
		attackRange = 3000;
		maxAttackRange = attackRange * 2;
		if (isPVP()) {
			attackRange = (int) (attackRange + CoeCoe4_Def.datas[0].pvpAddAtkDis
					* 2.0f);
			maxAttackRange = attackRange;
		}
	}

	@Override
	public void run() {
		if (isRemove())
			return;
		super.run();
		move();
		check();
	}

	@Override
	public void move() {
		AllEquipment curEquip = getCurEquip();
		if (curEquip != null) {

			float rot = GameMath.getAngel(0, 0, 20, 0);
			// Subtracting the equipment's rotation and adding 720 keeps the value positive before
			// mod 360, e.g. 0 - 90 + 720 = 630, mod 360 = 270; the result is turned into radians.
			rot = GameMath.Hudu((rot - curEquip.rota + 720) % 360);

			// steden is simply 20, the distance of the beam origin from the equipment.
			float steden = (float) Math.sqrt(20 * 20);
			this.x = curEquip.x
					+ MathUtils.cos(rot)
					* steden;
			this.y = curEquip.y
					+ steden
					* MathUtils.sin(rot);
			this.setRota(curEquip.rota);
		}
	}

	@Override
	public void check() {
		boolean canKillShip = false;
		int step = 30;
		byte attackTimes = 5;// 多少帧造成一次攻击

		// The beam is sampled every 30 units, e.g. 200 points for a length of 6000; y uses minus
		// sine because screen y grows downward.
		for (int i = 0; i < maxAttackRange; i += step) {
			float hitX = x
					+ i
					* MathUtils.cos(GameMath.Hudu(rota));
			float hitY = y
					- i
					* MathUtils.sin(GameMath.Hudu(rota));

			for (int j = 0; j < getHostileShips(camp).size(); j++) {
				AllShip ship = getHostileShips(camp).get(j);

				// A ship counts only if its centre lies in the beam's corridor, 800 wide, and the
				// sample point falls on its hull or shield.
				boolean t = isInLaserRange(ship.x, ship.y, this.x, this.y, rota,
						maxAttackRange, 800);
				if (t && this.isHitShip(ship, hitX, hitY)) {

					// only the first ship hit along the beam takes damage
					if (ship.getHp() <= 0 || canKillShip)
						continue;

					canKillShip = true;
					// Damage is dealt on frames where AllTime mod 5 is 1 and spread over the
					// beam's life. Example: attack 1000 and totalExistTime 250 give 1000 * 5 / 250
					// = 20 per hit, and 50 hits in 250 frames add up to 1000.
					if (AllTime % attackTimes == 1) {
						int attackVal = (int) (attack * attackTimes
								/ (float) totalExistTime);
						ship.injure(attackVal, type_小, hitX, hitY,
								getCurShip(), 0, 99999999);

						// Only unshielded ships are slowed. The timer resets, and the ratio is 0.5
						// minus the owner's SD54 passive percent, e.g. 20 gives 0.30, never below
						// 0.
						if (!ship.isOpen任一护盾()) {
							ship.time被冷凝光束减速 = 0;
							if (curShip != null) {
								ship.bili被冷凝光束减速 = 0.50f - getPassiveSkillNum(
										curShip,
										SD54_FresnelAttenuation) / 100.0f;
								if (ship.bili被冷凝光束减速 <= 0.0f)
									ship.bili被冷凝光束减速 = 0.0f;
							}
						}

					} else if (AllTime % attackTimes != 1) {
						// On the other four frames the hit ship only gets an effect and loses no
						// hp here.
						ship.addEffect(attack, type_小, hitX,
								hitY, getCurShip(),
								boomDis, 99999999, camp);
					}

					// One sprite-scale unit is 360 world units, so the beam is drawn to the hit
					// point; later samples skip through the canKillShip check, so this length is
					// kept.
					scaleX = i / 360f;
					break;
				}
			}
			// Until a ship is hit, the beam length is set to the full range.
			if (!canKillShip)
				scaleX = this.maxAttackRange / 360f;
		}
		scaleX_DrawLaser = 1;
		// At full length the sprite is drawn five times wider in x, and scaleX is capped at
		// maxAttackRange / 360, e.g. 16.67 for 6000.
		if (scaleX >= this.maxAttackRange / 360)
		{
			scaleX = this.maxAttackRange / 360;
			scaleX_DrawLaser = 5;
		}

		// Losing the owner ship ends the beam at once.
		if (getCurShip() == null) {
			existTime = totalExistTime;
			setRemove();
		}
	}

	public boolean isInLaserRange(float targetX,float targetY, float originX,float
			originY, float rotaDeg,float length,float drawScaleYWidth) {
		float angleRad = GameMath.Hudu(rotaDeg);
		// With y growing downward, the beam line is y - originY = -k(x - originX), and distance is
		// the perpendicular gap of the target from that line.
		float k = (float)java.lang.Math.tan(angleRad);// 斜率
		float distance = (float) java.lang.Math.abs((k * targetX + targetY - k* originX - originY) /
				(java.lang.Math.sqrt(k * k + 1)));
		// The target must also lie within half the length of the beam's midpoint, e.g. length 6000
		// means within 3000 of a point 3000 along the beam, and within half the width of the line.
		return GameMath.bInCircle(targetX,targetY,originX +
				length / 2 * MathUtils.cos(angleRad),originY - length / 2 *
				MathUtils.sin(angleRad),length / 2) && distance <=drawScaleYWidth
				/ 2;
	}

	@Override
	public void paint(Graphics g) {
		if (isRemove())
			return;
		if (!isDraw)
			return;
		if (existTime < 2)
			return;
		g.setColor(color);
		// The x scale combines the length from check with the full-length multiplier.
		curAnim.setScale(scaleX * scaleX_DrawLaser, scaleY);
		curAnim.setRotate(rota);
		curAnim.paint(g, x, y);
		g.setColor(1, 1, 1, 1);

		// The origin ball is drawn unrotated at the beam's start, using frame 4 of action 4.
		if (coldBeamBall != null)
			coldBeamBall.getAction(4).getFrameId(4)
					.paintFrame(g, x, y, 0, false, 1, 1);
	}
}
