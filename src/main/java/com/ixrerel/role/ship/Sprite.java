/*
 * The player's own ship, always in camp CampType1_Me and built from save entry 0. Equipment comes
 * from the current slot while building AI, and from the PVE battle slot otherwise. Each run
 * updates timers, properties, healing, freezing and guard modules. For the first frames it plays
 * the debut; after that physics-driven movement applies forces to the body and copies the body's
 * position and angle back into x, y and rota.
 */
package com.ixrerel.role.ship;

import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.utils.GameMath;

public class Sprite extends AllShip {

	public Sprite(int type, float x, float y, float rota,
			byte inSlotID) {
		initConstructorProp(type, x, y, CampType1_Me, rota, inSlotID);
		init(type);
	}

	@Override
	public void init(int type) {
		setLevel(type);
		super.initImage(type);// 图片
		super.initProp(type);// 属性
		initBody(type);// Body
		initEquipment(type);
		initActiveSkill(type);
		getProp();
	}

	public void initEquipment(int type) {
		// AI building uses the slot being edited, and every other game status uses the slot chosen
		// for PVE battle.
		if (gameStatus == GameStatus52_BuildAI) {
			addAllWeapon(ID, savedata[0].shipSlotData[savedata[0].userData
					.getCurSlot()].getWeapons());
			addAllEngine(ID, savedata[0].shipSlotData[savedata[0].userData
					.getCurSlot()].getEngines());
			addAllCannon(ID, savedata[0].shipSlotData[savedata[0].userData
					.getCurSlot()].getCannons());
		} else {
			addAllWeapon(ID, savedata[0].shipSlotData[savedata[0].userData
					.getPveBattleSlot()].getWeapons());
			addAllEngine(ID, savedata[0].shipSlotData[savedata[0].userData
					.getPveBattleSlot()].getEngines());
			addAllCannon(ID, savedata[0].shipSlotData[savedata[0].userData
					.getPveBattleSlot()].getCannons());
		}
	}

	private void initActiveSkill(int type) {
		// Unlike the PVP ship, skills are taken whether or not the ship is a flagship; a value of
		// -1 or less leaves the skill unchanged.
		if (savedata[0].skillData.equipSkill[1] > -1) {
			curSkillType[1] = savedata[0].skillData.equipSkill[1];
		}
		if (savedata[0].skillData.equipSkill[2] > -1) {
			curSkillType[2] = savedata[0].skillData.equipSkill[2];
		}
	}

	@Override
	public void run() {
		runExistTime();
		getProp();
		runHuifu();
		runFrozen();
		addModulesGuard();
		runHuohua();
		// While debutTime is 50 or less, the debut replaces move, so no forces or physics sync run
		// during that time.
		if(debutTime<=50)
			runDebut();
		else move();
		put浮游之舞();
	}

	public void getProp() {
		getDrawCoxBoxPointXY(10);
		getMaxHp();
		// Skill properties are recomputed every frame here.
		getSkillProp(savedata[0].skillData.getUnlockSkill());
	}

	@Override
	public void move() {
		if (isFronzen)
			return;
		// A dying ship gets its death motion and then still takes the normal force steps below.
		if (curStatus == ShipStatus70_Death)
			move死亡();

		// The order matters: powers are set, thrust and joystick forces are added, then applied,
		// and only after that are rotation and speed read.
		setMoveAndRotaPower();
		add排水力();
		add摇杆分力();
		runMovePower();
		runRockRota();
		getCurSpeed();

		// The physics body is the source of truth: its position goes through bToC into screen x
		// and y, and its angle through GameMath.Jiaodu into rota.
		x = bToC(body.getPosition().x, body.getPosition().y)[0];
		y = bToC(body.getPosition().x, body.getPosition().y)[1];
		rota = GameMath.Jiaodu(body.getAngle());
	}

	@Override
	public void paint(Graphics g) {
		if (isRemove())
			return;
		drawShipAndEquip(g);

		if (isShowAvgAtk) {
			g.setColor(1, 0, 0, 0.25f);
			g.fillArc(x, y, getAvgAtkDis(), getAvgAtkDis(), 0, 360, 30);
			g.setColor(1, 1, 1, 1);
		}
	}

	@Override
	public void injure(final int attack, final int atkType, float bulletX,
			float bulletY, AllShip sender, float pushForce, int bulletLiveTime) {
		super.injure(attack, atkType, bulletX, bulletY, sender, pushForce,
				bulletLiveTime);
	}

	@Override
	public void check() {

	}

}
