package com.ixrerel.role.skill;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.role.bullet.AllBullet;
import com.ixrerel.role.bullet.Bullet_Skill_Plane;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.GameMath;

/**
 * 浮游之舞 (skill 10): a thunder fighter (plane 3860) launched from the main gun along rota. It flies
 * out attackRange, then holds, and each of its weapon areas fires a Bullet_Skill_Plane beam that
 * follows it. A beam ends when it hits nothing, and a new one is fired.
 */
public class Skill_Plane extends AllSkills {

	/** 雷神战机 in the plane art: 3860 → 6. */
	public static final int PLANE_INDEX = 6;

	public float flyDis;
	public AllBullet[] beams;

	public Skill_Plane(int type, AllShip curShip, AllEquipment curEquip,
			float x, float y, float rota, int camp, int skillBtnNO) {
		initConstructorProp(ENGINE_ACTIVE10_JiaxiFadongji, curShip, curEquip,
				null, x, y, 0, 0, 0, camp, skillBtnNO);
		this.rota = rota;
		init(type);
	}

	@Override
	public void init(int type) {
		initImage(type);
		initProp(type);
	}

	@Override
	public void initImage(int type) {
		drawlevel = 1600;
		isFilter = false;
		// The plane art and its weapon boxes, as AllPlane reads them.
		curAnim = new Playerr(Sys.spriteRoot + "UI_weapon", true, true, false);
		int boxIndex = (camp == 3 ? 76 : 69) + PLANE_INDEX;
		weaponArea = curAnim.getAction(33).getFrame(boxIndex).getCollisionAreas(1);
		beams = new AllBullet[weaponArea.length];
		scaleX = 1;
		scaleY = 1;
		drawOrder = 1;
	}

	@Override
	public void initProp(int type) {
		super.initProp(type);
		speed = 12;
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
		if (flyDis < attackRange) {
			float rad = GameMath.Hudu(rota);
			x += MathUtils.cos(rad) * speed;
			y -= MathUtils.sin(rad) * speed;
			flyDis += speed;
		}
	}

	@Override
	public void check() {
		if (isRemove())
			return;
		int lev = getCurEquip() != null ? getCurEquip().level : 0;
		for (int i = 0; i < beams.length; i++) {
			if (beams[i] == null || beams[i].isRemove()) {
				beams[i] = new Bullet_Skill_Plane(3460, getCurShip(), getCurEquip(), ID, x, y, attack, rota,
						camp, totalExistTime, lev);
				addBullets(beams[i]);
			}
		}
	}

	@Override
	public void paint(Graphics g) {
		if (isRemove() || existTime < 2)
			return;
		g.setAlpha(alpha);
		curAnim.getAction(camp != 3 ? 2 : 3).getFrameId(PLANE_INDEX).paintFrame(g, x, y, rota, true, scaleX, scaleY);
		g.setColor(1, 1, 1, 1);
	}
}
