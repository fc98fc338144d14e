package com.ixrerel.role.skill;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;

/**
 * 快速生产飞机 (skill 29): while it lasts the hangar (curEquip) may keep attack planes more than
 * its usual maximum in the air; at the end the limit falls back.
 */
public class Skill_FastProductPlane extends AllSkills {
	public Skill_FastProductPlane(int type, AllShip curShip,
			AllEquipment curEquip, AllPlane curPlane, final float x,
			final float y, int locationID, float locX, float locY,
			final int camp_me_enemy, int skillBtnNO) {
		initConstructorProp(ENGINE_ACTIVE29_FangxiangXiaoyin, curShip, curEquip,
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
	public void initProp(int type) {
		super.initProp(type);
		AllEquipment hangar = getCurEquip();
		if (hangar != null) {
			// The planes are ready at once: no production wait.
			hangar.maxPlaneNum = hangar.totalMaxPlaneNum + attack;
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
		AllEquipment hangar = getCurEquip();
		if (hangar != null) {
			this.x = hangar.x;
			this.y = hangar.y;
		}
	}

	@Override
	public void check() {
		// runExistTime has just ended the skill: take the extra planes' room back.
		if (isRemove()) {
			AllEquipment hangar = getCurEquip();
			if (hangar != null && hangar.maxPlaneNum > hangar.totalMaxPlaneNum) {
				hangar.maxPlaneNum = hangar.totalMaxPlaneNum;
			}
		}
	}

	@Override
	public void paint(Graphics g) {
	}
}
