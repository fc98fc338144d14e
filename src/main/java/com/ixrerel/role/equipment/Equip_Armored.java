/*
 * Armor-repair equipment whose stats come from Armored_Def rows picked by level. Construction sets
 * the level, then the image, then the properties, and initProp starts hp at hp_max in status 78.
 * Each run call, unless the item is removed, advances exist time, recomputes max HP and reInjure,
 * steps a small status machine and updates location. paint only draws the animation.
 */
package com.ixrerel.role.equipment;

import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.Armored_Def;
import com.ixrerel.role.ship.AllShip;

/**<CODE>装甲修复</CODE> 
 * 作用：装备血量上限、每5等级回复能力 
 */
public class Equip_Armored extends AllEquipment {

	public Equip_Armored(int level, AllShip ship, float x, float y, int aiid, float brotaSpeed1, float bbulletSpeed, int loadNum) {
		this.initConstructorProp(level, ship, x, y, aiid, brotaSpeed1, bbulletSpeed, loadNum);
		init(level);
	}

	@Override
	public void init(int level) {
		// Level must be set first because initProp and getMaxHp read it.
		this.setLevel(level);
		this.initImage(level);
		this.initProp(level);
	}

	@Override
	public void initImage(int level) {
		super.initImage(level);
	}

	@Override
	public void initProp(int level) {
		// 装甲的属性初始化

		this.name = Armored_Def.datas[Armored_Def.getArmoredID(level)].Name;
		quality = Armored_Def.datas[Armored_Def.getArmoredID(level)].Quality;
		load = qua_Load[quality];
		LvUpProp = Armored_Def.datas[Armored_Def.getArmoredID(level)].LvUp;
		LvUpPropNum = Armored_Def.datas[Armored_Def.getArmoredID(level)].Numerical1;
		spLvUpProp = Armored_Def.datas[Armored_Def.getArmoredID(level)].LvSpecial;
		spLvUpPropNum = Armored_Def.datas[Armored_Def.getArmoredID(level)].Numerical2;
		Desc = Armored_Def.datas[Armored_Def.getArmoredID(level)].Desc;

		getProp();

		this.setHp(this.hp_max);
		// 初始属性
		rotaSpeed = 300;
		totalExistTime = 99999999;
		initStatus = 78;
		setCurStatus(initStatus);
	}

	@Override
	public void run() {
		if (isRemove()) {
			return;
		}
		runExistTime();
		getProp();
		runStatus();
		runLocation();
	}

	public void getProp() {
		getMaxHp();
		getReInjureNum();
	}

	public void getMaxHp() {
		hp_max = 0;
		// Base HP comes from the type_小 row plus LvUpPropNum per level. For example, HP 100,
		// LvUpPropNum 10 and level 5 give 150. A passive bonus of 20 then gives 150 * 120 / 100 =
		// 180, with integer division truncating.
		init_hp_max = (int) (Armored_Def.datas[Armored_Def.getArmoredID(type_小)].HP + LvUpPropNum * level);
		// 被动技能加成
		int additionNum = getPassiveSkillNum(getCurShip(), 46);
		hp_max = init_hp_max * (100 + additionNum) / 100;
	}

	public void getReInjureNum() {
		// 未满足条件，告诉值为0
		reInjure = 0;
		if (!isEquipAvailable()) {
			// 不可用的时候
			return;
		}
		// level / 5 is integer division, so the multiplier steps every five levels: levels 0 to 4
		// give 1 and levels 5 to 9 give 2. For example, spLvUpPropNum 4 at level 7 yields 8.
		reInjure = (int) (spLvUpPropNum * (level / 5 + 1));
		// 被动技能加成
		int additionNum = getPassiveSkillNum(getCurShip(), 46);
		reInjure = reInjure * (100 + additionNum) / 100;
	}

	@Override
	public void move() {
	}

	/**
	 * 状态机
	 */
	public void runStatus() {

		switch (getCurStatus()) {
			// Status 78 lasts only one call: it rotates once and then moves to 86.
			case 78:
				// 初始状态，旋转后转入 86
				runCurRoleRota();
				setCurStatus(86);
				break;

			case 85:
				// 旋转
				runCurRoleRota();
				// 附带动画播放
				run失效状态();
				break;

			case 86:
			case 87:
			case 88:
				// 旋转
				runCurRoleRota();
				break;
			default:
				break;
		}
		setSTA_EQUIP_战舰死亡状态();
	}

	@Override
	public void check() {
	}

	@Override
	public void paint(Graphics g) {
		drawAnim(g);
	}

	public void getFailTime() {
	}
}
