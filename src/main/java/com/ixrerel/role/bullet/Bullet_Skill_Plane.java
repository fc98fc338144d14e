/*
 * A skill bullet that, each frame, is moved onto the weapon area of the skill whose ID matches
 * skillID, then probed along its heading up to maxDis like a beam. The first hostile ship hit
 * takes periodic damage and fixes the drawn length. It always uses the animation of bullet type
 * 3460 and stays hidden for its first two ticks. When nothing is hit, it is stretched to full
 * length and removed in the same frame.
 */
package com.ixrerel.role.bullet;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.Bullet_Def;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.role.skill.AllSkills;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

/**
 * 技能子弹，跟随技能区域移动
 */
public class Bullet_Skill_Plane extends AllBullet {

	private int continueTime;// 持续时间

	private int skillID;

	/**
	 * Beam reach. Full drawn length is 2000/360, about 5.56.
	 */
	private int maxDis = 2000;

	public Bullet_Skill_Plane(int type, AllShip shooter, AllEquipment equip, int skillID, float x, float y, int attack, float rota, int camp, int totalTime, int lev) {
		initConstructorProp(type, shooter, equip, null, x, y, attack, rota, camp, lev);
		this.skillID = skillID;
		init(type);
		// Assigned after init so the caller's totalTime replaces any lifetime set by
		// initBulletProp.
		this.totalExistTime = totalTime;
	}

	public void init(int type) {
		initImage(type);
		initProp(type);
	}

	public void initImage(int type) {
		super.initImage(type);
		// Replaces the animation chosen by super.initImage with that of type 3460, whatever the
		// type.
		animIndex = Bullet_Def.getBulletID(3460);
	}

	public void initProp(int type) {
		// 初始化子弹基本属性
		super.initBulletProp(type);
	}

	public void run() {
		if (isRemove())
			return;
		runExistTime();
		move();
		check();
	}

	public void move() {
		// Velocity step. It is overwritten below whenever a matching skill is found; without one
		// the bullet keeps drifting.
		x += speedX;
		y -= speedY;
		// 炸弹跟随技能，沿着技能区域出现。
		for (int i = 0; i < skills.size(); i++) {
			AllSkills skill = skills.get(i);
			if (skill.ID == skillID) {
				// Each weapon area overwrites the position, so the last area of the last matching
				// skill decides where the bullet sits.
				for (int j = 0; j < skill.weaponArea.length; j++) {
					// The area centre is scaled to the skill and turned into an angle and a
					// distance from the skill origin. The angle is then offset by the skill's
					// rotation: an area at 30 degrees on a skill at 90 gives (30-90+720)%360 =
					// 300, and the +720 keeps the value positive before the modulo.
					float subX = skill.weaponArea[j].centerX() * skill.scaleX;
					float subY = skill.weaponArea[j].centerY() * skill.scaleY;
					float subRota = GameMath.getAngel(0, 0, subX, subY); // 方向
					subRota = (subRota - skill.rota + 720) % 360;
					subRota = GameMath.Hudu(subRota);
					float distance = (float) Math.sqrt(subX * subX + subY * subY);
					this.x = skill.x + MathUtils.cos(subRota) * distance;
					this.y = skill.y + distance * MathUtils.sin(subRota);
					this.setRota(skill.rota);
				}
			}
		}
	}

	public void check() {
		super.checkSide();
		checkEnemy();
	}

	private void checkEnemy() {
		boolean isCheckSuc = false;
		for (int i = 10; i < maxDis; i += 30) {
			float tempX = x + MathUtils.cos(GameMath.Hudu(rota)) * i;
			float tempY = y - MathUtils.sin(GameMath.Hudu(rota)) * i;
			ArrayList<AllShip> tarLst = AllRole.getHostileShips(camp);
			for (int j = 0; j < tarLst.size(); j++) {
				AllShip tarShip = tarLst.get(j);
				// Skips ships that are removed or have no HP left.
				if (tarShip.isRemove() || tarShip.getHp() <= 0)
					continue;
				if (isHitShip(tarShip, tempX, tempY)) {
					if (!isCheckSuc) {
						// Damage lands only on ticks where existTime%5 is 0, at
						// attack*5/totalExistTime each. With attack 400 and totalExistTime 100
						// that is 20 per hit.
						if (this.existTime % 5==0) {
							tarShip.injure(this.attack * 5 / totalExistTime, type_小, tempX, tempY, getCurShip(), boomDis, 99999999);
						}
						scaleX = (i) / 360.0f;
						isCheckSuc = true;
					}
				}
			}
			if (!isCheckSuc) {
				scaleX = maxDis / 360.0f;
			}
		}

		// Reached only when no sample hit this frame, since a hit stops at most at 1990/360. The
		// bullet is then ended and removed.
		if (scaleX >= maxDis / 360.0f) {
			scaleX = maxDis / 360.0f;
			existTime = totalExistTime;
			setRemove();
		}
	}

	public void paint(Graphics g) {
		// Not drawn until existTime reaches 2.
		if (existTime < 2)
			return;
		drawAnim(g);
	}
}
