/*
 * A ship in PVP or AI-building play, set up from one save-data slot and moved only by its own
 * status. The constructor stores position, camp, flagship flag and slot, then init loads level,
 * image, properties, physics body, equipment and skills, and the ship starts in
 * ShipStatus60_BeCtrlBehav. Each run advances timers, stops early while frozen, refreshes
 * properties, moves it straight as its status asks and turns it toward rockRota. paint draws the
 * ship and, behind debug flags, status text and avoidance shapes.
 */
package com.ixrerel.role.ship;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.ui.AllUI;

public class Ship_Pvp extends AllShipAI {
	public Ship_Pvp(int type, float x, float y, int camp, boolean isFlagShip, int saveDataIndex,
			byte inSlotID) {
		// Every field must be set before init: init reads saveDataIndex and inSlotID for level and
		// equipment, camp for facing and isFlagShip for skills, and equipment is added under ID,
		// so setID has to come first.
		initTypeKindLabel(type);
		this.type_小 = type;
		this.x = x;
		this.y = y;
		this.camp = camp;
		this.isFlagShip = isFlagShip;
		this.saveDataIndex = saveDataIndex;
		this.inSlotID = inSlotID;
		setID();

		init(type);
		setCurStatus(ShipStatus60_BeCtrlBehav);
	}

	@Override
	public void init(int type) {
		level = StaticsFunction.getLevel(saveDataIndex, type, inSlotID);
		initImage(type);
		initProp(type);
		initBody(type);
		initEquipment(type);
		initActiveSkill(type);
		getProp();
	}

	@Override
	public void initImage(int type) {
		drawlevel = 1200;
		isFilter = false;

		// Turns the type into a two-digit ship number, e.g. 1023 gives 2 and the sprite "ship02",
		// and 1120 gives 12 and "ship12"; in PVP the same number picks the animation and box in
		// UI_weapon instead.
		int shipNum = (type - 1000) / 10;
		String numStr = "" + (shipNum < 10 ? "0" + shipNum : shipNum);
		if (isPVP())
			curAnim = new Playerr(Sys.spriteRoot + "UI_weapon", true, true, false);
		else
			curAnim = new Playerr(Sys.spriteRoot + "ship" + numStr, true, true, false);
		actionIndex = 0;
		animIndex = 0;
		boxIndex = 0;
		if (isPVP()) {
			actionIndex = 27;
			animIndex = shipNum;
			boxIndex = shipNum;
		}

		scaleX = 1;
		scaleY = 1;
		color = 0xFFFFFFFF;
		// In AI-building status alpha keeps whatever value it already had; otherwise the ship is
		// made fully opaque.
		if (gameStatus != GameStatus52_BuildAI)
			alpha = 1;
		// Enemy-camp ships face 180 degrees, and rockRota is set to match so that move keeps
		// turning them toward that heading.
		if (camp == CampType3_KeleEnemy) {
			setRota(180);
			rockRota = 180;
		}
	}

	@Override
	public void initProp(int type) {
		super.initProp(type);
		isMoving = true;
		isRoting = true;

	}

	public void initEquipment(int type) {
		// All three equipment lists come from slot inSlotID of save entry saveDataIndex and are
		// attached under this ship's ID.
		addAllWeapon(ID,
				savedata[saveDataIndex].shipSlotData[inSlotID].getWeapons());
		addAllEngine(ID,
				savedata[saveDataIndex].shipSlotData[inSlotID].getEngines());
		addAllCannon(ID,
				savedata[saveDataIndex].shipSlotData[inSlotID].getCannons());
	}

	private void initActiveSkill(int type) {
		// Only a flagship takes the equipped skills in positions 1 and 2; a stored value of -1 or
		// less means no skill, and curSkillType is then left unchanged.
		if (isFlagShip) {
			if (savedata[saveDataIndex].skillData.equipSkill[1] > -1) {
				curSkillType[1] = savedata[saveDataIndex].skillData.equipSkill[1];
			}
			if (savedata[saveDataIndex].skillData.equipSkill[2] > -1) {
				curSkillType[2] = savedata[saveDataIndex].skillData.equipSkill[2];
			}
		}
	}

	@Override
	public void run() {
		runExistTime();
		runFrozen();
		addModulesGuard();
		// A frozen ship still runs its timers and guard modules, but skips property refresh,
		// movement and healing for the frame.
		if (isFronzen)
			return;
		getProp();
		// The dodge directions are rebuilt each frame, and drawStatus paints whatever list this
		// frame leaves.
		dodgeDirs.clear();
		runTargetAndSide();
		runHuohua();
		move();
		// Healing runs only while the PVP camera status is 2.
		if (InterstellarCover.pvp_play.cameraStatus == 2)
			runHuifu();
		put浮游之舞();
	}

	public void getProp() {
		getDrawCoxBoxPointXY(10);
		getMaxHp();
		if (isFlagShip) {
			// Skill properties are refreshed only on frames where existTime mod 1000 is 5, e.g. 5,
			// 1005 and 2005, rather than every frame.
			if (existTime % 1000 == 5) {
				getSkillProp(savedata[saveDataIndex].skillData.getUnlockSkill());
			}
		}
	}
	@Override
	public void runTargetAndSide() {
		// Only the controlled and death statuses move the ship; in any other status it stays in
		// place.
		switch (curStatus) {
		case ShipStatus60_BeCtrlBehav:
			move_zhi直线移动();
			break;
		case ShipStatus70_Death:
			move_zhi直线移动();// 直线移动
			move死亡();
			break;
		default:
			break;
		}
	}
	@Override
	public void move() {
		if (isFronzen)
			return;

		// The turn speed is reset to 1 every frame before turning toward rockRota, so any other
		// value is overwritten.
		rotaSpeed = 1;
		runRota(rockRota);
	}

	@Override
	public void paint(Graphics g) {
		if (isRemove())
			return;
		drawShip(g);
		drawStatus(g);
	}

	private void drawStatus(Graphics g) {
		// Each debug overlay is drawn only when its flag is set; text is placed at fixed offsets
		// of 70 to 160 below the ship.
		if (isShowStatus) {
			AllUI.font.setSize(24);
			AllUI.font.drawString(g, getStaString(), x, y + 100, 3, 0xff00ff00);
			if (is躲碰撞) {
				AllUI.font.drawString(g, "正在躲碰撞", x, y + 70, 3, 0xffffffff);
			}
			AllUI.font.drawString(g, isEnemySmallShip() ? "小战舰" : "大战舰", x, y + 130, 3,
					0xffffffff);
			AllUI.font.drawString(g, "ID_CAMP :" + ID_CAMP, x, y + 160, 3, 0xff000000, 0xffffffff, 24);
		}
		if (isShowXian) {
			g.setColor(0, 1, 0, 0.3f);
			g.fillArc(x, y, avoidR, avoidR, 0, 360, 30);
			g.fillArc(x, y, avoidArcR, avoidArcR, (int) (rota - avoidArcRota / 2),
					(int) (rota + avoidArcRota / 2), 30);
			g.setColor(1, 1, 1, 1);
			for (int i = 0; i < dodgeDirs.size(); i++) {
				dodgeDirs.get(i).paint(g, x, y);
			}
			g.setColor(0xffff0000);
			// The red line shows vector p scaled by 500 from the ship's centre.
			g.drawLine(x, y, x + p[0] * 500, y + p[1] * 500);
			g.setColor(0xffffffff);
		}
		if (isShowAvgAtk) {
			g.setColor(1, 0, 0, 0.25f);
			g.fillArc(x, y, getAvgAtkDis(), getAvgAtkDis(), 0, 360, 30);
			g.setColor(1, 1, 1, 1);
		}
	}

	@Override
	public void injure(final int attack, final int atkType, float bulletX,
			float bulletY, AllShip sender, float pushForce, int bulletLiveTime) {
		super.injure(attack, atkType, bulletX, bulletY, sender, pushForce, bulletLiveTime);
	}

	@Override
	public void check() {
	}

}
