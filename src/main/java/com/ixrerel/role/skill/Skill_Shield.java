package com.ixrerel.role.skill;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;

/**
 * 能量护盾 (skill 23): attack is the shield's hit points. AllShip.injure drains it before the hull
 * and removes the skill at 0; Effect 80 draws the shield while attack is above 0.
 */
public class Skill_Shield extends AllSkills {
	public Skill_Shield(int type, AllShip curShip,
			AllEquipment curEquip, AllPlane curPlane, final float x,
			final float y, int locationID, float locX, float locY,
			final int camp_me_enemy, int skillBtnNO) {
		initConstructorProp(ENGINE_ACTIVE23_HunxuanHuixuan, curShip, curEquip,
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
		drawOrder = 1;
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
	}

	@Override
	public void paint(Graphics g) {
	}
}
