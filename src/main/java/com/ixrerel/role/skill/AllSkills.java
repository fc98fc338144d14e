/*
 * Base for active-skill effects attached to a ship, a piece of equipment or a plane.
 * initConstructorProp records the owners, position, camp and button, and initImage loads the
 * TX_jineng sprite. initProp copies attack, range and duration from the owning ship's
 * curActiveSkillProp row. run advances existTime and the animation, and removes the skill once its
 * time runs out, its hp reaches zero or its acting ship is gone. isHitShip and hurtAllEnemy are
 * the hit and area-damage helpers that subclasses call from check.
 */
package com.ixrerel.role.skill;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Battery_Def;
import com.brivavan.user.interstellar.def.SkillTree_Def;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

public abstract class AllSkills extends AllRole {
	/** AllSkill 的 属性 */
	public static final int SKILL_ATTACK_RANGE = 3000;

	public int locationID;
	public float locX, locY;
	public CollisionArea[] curSkillAnimArea;
	public CollisionArea[] weaponArea;
	public CollisionArea[] engineArea;
	public int skillBtnNO, TimeCD;
	public int drawOrder;// 绘制顺序
	/**
	 * Extra animation for a beam's origin ball; in this code only Skill_ColdBeam assigns it and
	 * paints it.
	 */
	public Playerr coldBeamBall;

	public void initConstructorProp(int type, AllShip curShip,
			AllEquipment curEquip, AllPlane curPlane, final float x,
			final float y, int locationID, float locX, float locY,
			final int camp_me_enemy, int skillBtnNO) {
		// setID runs last, after type and owners are stored.
		this.type_小 = type;
		this.curShip = curShip;
		this.curEquip = curEquip;
		this.curPlane = curPlane;
		this.x = x;
		this.y = y;
		this.locationID = locationID;
		this.locX = locX;
		this.locY = locY;
		this.camp = camp_me_enemy;
		this.skillBtnNO = skillBtnNO;
		setID();
	}

	@Override
	public void initImage(int type) {// 图片
		drawlevel = 1600;
		curAnim = new Playerr(Sys.spriteRoot + "TX_jineng", true, true, false);
		// Only these three skill types are drawn with filtering; the others are drawn unfiltered.
		if (type == WPActionType12_CoolBeam
				|| type == WPActionType42_HandHeart
				|| type == AP48_ZeroTimeDecay) {
			isFilter = true;
		} else {
			isFilter = false;
		}
	}

	@Override
	public void initProp(int type) {// 属性
		// Columns 2, 3 and 4 of the row are attack, range and duration; with no current ship,
		// those fields keep their earlier values.
		if (getCurShip() != null) {
			attack = getCurShip().curActiveSkillProp[getActiveSkillPropID(type)][2];
			attackRange = getCurShip().curActiveSkillProp[getActiveSkillPropID(type)][3];
			totalExistTime = getCurShip().curActiveSkillProp[getActiveSkillPropID(type)][4];
		}
		// A duration of 0 or 1 is treated as effectively unlimited (99999999 frames), so the skill
		// then ends only through hp or the loss of its acting ship.
		if (totalExistTime <= 1)
			totalExistTime = 99999999;
		hp_max = 50;
		setHp(hp_max);
	}

	/**
	 * Loads both definition tables on demand, then fills columns 1 to 4 of each activeSkillProp
	 * row with CD, Num, SkillRange and Time for the skill ID in column 0; rows must not be read
	 * for those values before this runs.
	 */
	public static void loadActiveSkillProp() {
		if (Battery_Def.datas == null)
			Battery_Def.load();
		if (SkillTree_Def.datas == null)
			SkillTree_Def.load();
		for (int i = 0; i < activeSkillProp.length; i++) {
			activeSkillProp[i][1] = SkillTree_Def.datas[SkillTree_Def
					.getAllSkillID(activeSkillProp[i][0])].CD;
			activeSkillProp[i][2] = SkillTree_Def.datas[SkillTree_Def
					.getAllSkillID(activeSkillProp[i][0])].Num;
			activeSkillProp[i][3] = SkillTree_Def.datas[SkillTree_Def
					.getAllSkillID(activeSkillProp[i][0])].SkillRange;
			activeSkillProp[i][4] = SkillTree_Def.datas[SkillTree_Def
					.getAllSkillID(activeSkillProp[i][0])].Time;
		}
	}

	public boolean isHitShip(AllShip ship, float mouseX, float mouseY) {
		// Cheap rejections come first: a missing, removed or dead ship, or a removed skill, can't
		// be hit.
		if (ship == null)
			return false;
		if (ship.isRemove)
			return false;
		if (ship.getHp() <= 0)
			return false;
		if (isRemove)
			return false;

		// Points outside the ship's nearDistance circle are rejected before any shape test.
		if (!GameMath.bInCircle(mouseX, mouseY, ship.x, ship.y, ship.nearDistance))
			return false;

		// With any shield open, the shield circle counts as a hit with 10 units of slack, e.g.
		// guardR 200 accepts a point 205 away.
		if (ship.isOpen任一护盾()) {
			if (GameMath.GetDistance(mouseX, mouseY, ship.x, ship.y) <= ship.guardR + 10) {
				return true;
			}
		}

		// getCoxBox refreshes the ship's shape first; the bounding rectangle then filters points
		// before the exact polygon test.
		ship.getCoxBox();
		if (ship.shape.getBoundingRectangle().contains(mouseX, mouseY)) {
			return ship.shape.contains(mouseX, mouseY);
		}

		return false;
	}

	public boolean isActive() {
		// The active skills are nine fixed types, and the skill counts as active only when type_小
		// is one of them.
		int[] 主动类 = { ENGINE_ACTIVE10_JiaxiFadongji,
				ENGINE_ACTIVE12_SimuHuixuan, ENGINE_ACTIVE23_HunxuanHuixuan,
				ENGINE_ACTIVE29_FangxiangXiaoyin,
				ENGINE_ACTIVE31_SpeedUpTurning, ENGINE_ACTIVE4_JiduJiaxiFadongji,
				WPActionType42_HandHeart, AP48_ZeroTimeDecay,
				AP50_MachineContrlInterfere };
		for (int i = 0; i < 主动类.length; i++) {
			if (主动类[i] == type_小)
				return true;
		}
		return false;
	}

	@Override
	public void run() {
		if (isRemove())
			return;
		runExistTime();
		playAnim();
	}

	public void runExistTime() {
		if (isRemove())
			return;
		existTime++;
		// After counting the frame, the skill is removed when existTime reaches totalExistTime,
		// when hp is 0 or less, or when there is no acting ship.
		runCurRoleRomove();
		if (existTime >= totalExistTime || getHp() <= 0) {
			setRemove(true);
		}
		if(getCurActionShip()==null)
			setRemove(true);
	}

	@Override
	public void drawAnim(Graphics g) {
		g.setAlpha(alpha);

		// A dying skill is tinted grey by deadColor, and the colour is reset to white after
		// drawing.
		if (curStatus == ShipStatus70_Death)
			g.setColor(deadColor, deadColor, deadColor, 1.0f);

		if (curAnim != null) {
			curAnim.getAction(animIndex).getFrameId(0)
					.paintFrame(g, x, y, rota, true, scaleX, scaleY);
		}
		g.setColor(1, 1, 1, 1);

	}

	public void hurtAllEnemy(int addAttack) {
		// Ships take damage only if hostile to this camp, hurtable by it and within hurtRange of
		// the skill's position, and the damage type is WPActionType4_ZeroTimeDecay.
		ArrayList<AllShip> ships = getHostileShips(camp);

		for (int i = 0; i < ships.size(); i++) {
			AllShip ship = ships.get(i);
			if (ship.isCanBeHurt(camp)) {
				if (ship.isInRange(this.x, this.y, this.hurtRange)) {
					ship.injure(addAttack, WPActionType4_ZeroTimeDecay, ship.x,
							ship.y, getCurShip(), 0, 99999999);
				}
			}
		}

		// A friendly skill hits enemyPlanes and an enemy skill hits the player's planes; planes
		// get the skill's own type and are not checked for being hurtable.
		ArrayList<AllPlane> planes = (isFriendlyForce()) ? StaticsVariables.enemyPlanes
				: StaticsVariables.planes;
		for (int i = 0; i < planes.size(); i++) {
			AllPlane plane = planes.get(i);
			if (plane.isInRange(this.x, this.y, this.hurtRange)) {
				plane.injure(addAttack, this.type_小, plane.x, plane.y,
						getCurShip(), 0, 99999999);
			}
		}
	}

	public void setRemove() {
		super.setRemove(true);
	}

	@Override
	public void clear() {
		super.clear();
		// The collision-area arrays are dropped after the base cleanup.
		curSkillAnimArea = null;
		weaponArea = null;
		engineArea = null;
	}

	public boolean isCanDrawSkill() {
		return true;
	}
}
