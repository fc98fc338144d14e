package com.ixrerel.role.skill;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;

/**
 * 电磁振荡 (skill 12): a field that rides on the ship and hurts every hostile ship and plane in
 * range, spreading attack over the skill's lifetime.
 */
public class Skill_ElecOscillation extends AllSkills {
	public Skill_ElecOscillation(int type, AllShip curShip,
			AllEquipment curEquip, AllPlane curPlane, final float x,
			final float y, int locationID, float locX, float locY,
			final int camp_me_enemy, int skillBtnNO) {
		initConstructorProp(ENGINE_ACTIVE12_SimuHuixuan, curShip, curEquip,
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
		animIndex = 2;
		animType = -1;
		drawOrder = 1;
	}

	@Override
	public void initProp(int type) {
		super.initProp(type);
		// Same reach as the destructive field: skill range plus 70% of the ship's nearDistance.
		this.hurtRange = (int) (attackRange + (curShip != null ? curShip.nearDistance * 0.7f : 50));
		scaleX = hurtRange / 185f;
		scaleY = scaleX;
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
		addRota(3);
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
		if (isRemove() || existTime < 2)
			return;
		drawAnim(g);
	}
}
