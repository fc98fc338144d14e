package com.ixrerel.role.skill;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;

/**
 * 紧急维修 (skill 31): gives the ship back attack hit points, spread over the skill's lifetime,
 * never above hp_max. The repair drones are Effect 85.
 */
public class Skill_Repair extends AllSkills {
	public Skill_Repair(int type, AllShip curShip,
			AllEquipment curEquip, AllPlane curPlane, final float x,
			final float y, int locationID, float locX, float locY,
			final int camp_me_enemy, int skillBtnNO) {
		initConstructorProp(ENGINE_ACTIVE31_SpeedUpTurning, curShip, curEquip,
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
		AllShip ship = getCurShip();
		if (ship == null || ship.getHp() <= 0 || ship.curStatus == ShipStatus70_Death)
			return;
		if (AllTime % 5 == 4) {
			// healing comes every 5 frames, spread over the total exist time
			int addHp = (int) (attack * 5 / (float) totalExistTime);
			ship.setHp(Math.min(ship.hp_max, ship.getHp() + addHp));
		}
	}

	@Override
	public void paint(Graphics g) {
	}
}
