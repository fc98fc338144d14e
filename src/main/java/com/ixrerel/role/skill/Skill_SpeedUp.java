/*
 * Applies a speed bonus for the skill's lifetime. Each tick it sets the ship's skillAddPowerBili
 * from the skill-tree table, the unlocked level and attack, and draws a flame on engine equipment.
 * When totalExistTime is reached it resets the bonus to 0 and removes itself.
 */
package com.ixrerel.role.skill;

import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.SkillTree_Def;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;

public class Skill_SpeedUp extends AllSkills {

	public Skill_SpeedUp(int kind, AllShip curShip, AllEquipment curEquip, AllPlane curPlane, float x, float y, int camp, float locX, float locY, int skillBtnNO, int count) {
		// The fixed id 48 is passed instead of kind, so the constructor always registers as skill
		// 48.
		initConstructorProp(48, curShip, curEquip, curPlane, x, y, camp, locX, locY, skillBtnNO, count);
		init(kind);
	}

	@Override
	public void init(int kind) {
		initImage(kind);
		initProp(kind);
	}

	@Override
	public void initImage(int kind) {
		super.initImage(kind);

		animIndex = 3;
		scaleX = 1;
		scaleY = 1;

		animType = 1;
		drawOrder = 1;
	}

	@Override
	public void initProp(int kind) {
		super.initProp(kind);

		// The range is set very large so range checks never restrict this skill.
		attackRange = 99999999;

	}

	@Override
	public void run() {
		if (isRemove()) {
			return;
		}

		super.run();

		move();
		check();
	}

	@Override
	public void move() {
		if (getCurShip() != null) {
			// Saved unlock levels of 0 or 1 are treated as level 1.
			byte skillLevel = savedata[0].skillData.unlockSkill[SkillTree_Def
					.getAllSkillID(48)] > 1 ? savedata[0].skillData.unlockSkill[SkillTree_Def
					.getAllSkillID(48)] : 1;
			// Example: Num 10, level 3 and attack 50 give 10·3·1.5/100 = 0.45.
			getCurShip().skillAddPowerBili = SkillTree_Def.datas[SkillTree_Def
					.getAllSkillID(type_小)].Num
					* skillLevel * (this.attack / 100.0f + 1) / 100.0f;
		}

		if (curAnim.isEnd()) {
			// After one play the animation is hidden, while the bonus continues until the lifetime
			// ends.
			isDraw = false;
		}

		if (existTime >= this.totalExistTime) {
			if (getCurShip() != null) {
				getCurShip().skillAddPowerBili = 0;
			}
			setRemove();
		}
	}

	@Override
	public void paint(Graphics g) {
		if (isRemove()) {
			return;
		}

		if (!isDraw) {
			return;
		}

		if (existTime < 2) {
			return;
		}
		AllEquipment equip = getCurEquip();
		// The flame is drawn only on kind-11 equipment, at its flame point and rotation.
		if(equip!=null && equip.getKind()==11){
			g.setColor(color);
			curAnim.setScale(scaleX, scaleY);
			curAnim.setRotate(equip.rota);
			curAnim.paint(g, equip.flameX, equip.flameY);
			// The colour is reset to opaque white so later drawing is not tinted by the skill
			// colour.
			g.setColor(1, 1, 1, 1);
		}
	}

	@Override
	public void check() {
	}

}
