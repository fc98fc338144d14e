/*
 * An area field that follows its owner ship and, every fifth frame, hurts all hostile ships and
 * planes within hurtRange of it. Its type is always ENGINE_ACTIVE4_JiduJiaxiFadongji, and it draws
 * nothing of its own.
 */
package com.ixrerel.role.skill;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;

public class Skill_DestructiveField extends AllSkills {
	public Skill_DestructiveField(int type, AllShip curShip,
			AllEquipment curEquip, AllPlane curPlane, final float x,
			final float y, int locationID, float locX, float locY,
			final int camp_me_enemy, int skillBtnNO) {
		initConstructorProp(ENGINE_ACTIVE4_JiduJiaxiFadongji, curShip, curEquip,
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
		animIndex = 1;
		scaleX = 0.1f;
		scaleY = 0.1f;
		animType = -1;

		drawOrder = 1;
	}

	@Override
	public void initProp(int type) {
		super.initProp(type);

		// The radius is the skill row's range plus 70% of the owner's nearDistance, or plus 50
		// with no owner ship, e.g. 300 + 0.7 * 200 = 440.
		this.hurtRange = (int) (getCurShip().curActiveSkillProp[getActiveSkillPropID(type)][3]
				+ (curShip != null ? curShip.nearDistance * 0.7f : 50));
		attackRange = 99999999;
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
		if (curShip != null) {
			this.x = curShip.x;
			this.y = curShip.y;
		}
	}

	@Override
	public void check() {
		if (AllTime % 5 == 4) {
			// damage is dealt every 5 frames, spread over the total exist time
			int addAttack = (int) (attack * 5 / (float) totalExistTime);
			hurtAllEnemy(addAttack);
		}
	}

	@Override
	public void paint(Graphics g) {
	}
}
