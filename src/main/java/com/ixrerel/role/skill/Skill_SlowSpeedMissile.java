/*
 * Fires a missile that flies straight on the launching equipment's heading while slowing down. It
 * then circles and homes on the nearest engine-kind equipment (kind 11) that can be hurt, and
 * damages that equipment's ship when it hits. Each tick, run() advances existTime, then moves
 * through runMoveStatus, tests for a hit in checkEnemy, emits smoke, and finally checks whether
 * the lifetime or hp has run out. speedX and speedY are cached from rota, so setSpeed must run
 * after any heading change. Positive speedY is subtracted from y, so headings are measured with y
 * pointing up.
 */
package com.ixrerel.role.skill;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.CoeCoe4_Def;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.plane.Plane_Smoke;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.ui.AllUI;
import com.ixrerel.utils.GameMath;

/**
 * 
 * 减速导弹
 */
public class Skill_SlowSpeedMissile extends AllSkills {

	/**
	 * The fire point is a smoke emission point 60 units behind the missile, recomputed by
	 * getfireXY before each puff.
	 */
	public float fireDis;
	public float fireX;
	public float fireY;
	public float fireRota;

	public byte moveStatus;// 跟踪导弹的当前运动状态
	public static final byte MOVESTATUS_跟踪_开始匀减速直线 = 1;
	public static final byte MOVESTATUS_跟踪_转弯 = 2;
	public static final byte MOVESTATUS_跟踪_继续匀速直线 = 3;
	public static final byte MOVESTATUS_飞机激光原地不动 = 12;

	/**
	 * Heading taken from the equipment at launch; runRota steers toward it during the deceleration
	 * phase.
	 */
	public float initRota;
	/**
	 * Launch speed; the deceleration phase ends once speed has dropped 0.2 below this value.
	 */
	public float initSpeed;

	/**
	 * The fields are assigned before initImage and initProp because initProp reads curEquip and
	 * curShip.
	 */
	public Skill_SlowSpeedMissile(int kind, AllShip curShip, AllEquipment curEquip, AllPlane curPlane, float x, float y, float locX, float locY, int camp, int skillBtnNO) {
		this.type_小 = kind;
		this.curShip = curShip;
		this.curEquip = curEquip;
		this.curPlane = curPlane;

		this.x = x;
		this.y = y;
		this.locX = locX;
		this.locY = locY;
		this.camp = camp;
		this.skillBtnNO = skillBtnNO;
		setID();
		initImage(kind);
		initProp(kind);
	}

	@Override
	public void init(int kind) {
	}

	@Override
	public void initImage(int kind) {
		super.initImage(kind);

		animIndex = 12;
		// The collision area of the first frame of action 12 is kept as the skill's area, matching
		// animIndex.
		curSkillAnimArea = curAnim.getAction(12).getFrame(0).getReformedCollisionAreas(0, 0);

		scaleX = 1;
		scaleY = 1;

		drawOrder = 0;
	}

	@Override
	public void initProp(int kind) {
		if (curEquip != null) {
			rota = curEquip.rota;
			initRota = curEquip.rota;
		}
		hp_max = 50;
		setHp(hp_max);
		speed = 25;
		rotaSpeed = 2;
		// Called after rota is set so that speedX and speedY start on the launch heading.
		setSpeed(speed);
		initSpeed = speed;
		maxSpeed = 25;
		setHp(50);

		if (getCurShip() != null) {
			// Attack, range and lifetime come from the ship's active-skill row for skill 50, in
			// columns 2, 3 and 4; the lifetime gets 300 extra ticks.
			attack = getCurShip().curActiveSkillProp[getActiveSkillPropID(50)][2];
			attackRange = getCurShip().curActiveSkillProp[getActiveSkillPropID(50)][3];

			totalExistTime = getCurShip().curActiveSkillProp[getActiveSkillPropID(50)][4] + 300;
		}

		// Replaces the ship-derived range with the equipment's own range, plus the PVP bonus in
		// PVP matches.
		attackRange = (int) (curEquip.attackRange + (isPVP() ? (CoeCoe4_Def.datas[0].pvpAddAtkDis) : 0));

		setMoveStatus(MOVESTATUS_跟踪_开始匀减速直线);// 开始匀减速直线扩散
	}

	public void setMoveStatus(byte status) {
		if (moveStatus == status) {
			return;
		}
		moveStatus = status;
	}
	/**
	 * Distances are measured from the launching equipment, not from the missile. The first pass
	 * keeps the nearest match inside a 170 arc. The second pass uses the default arc and
	 * overwrites tarEngine if it finds any match. Because <= is used, a later equipment wins a
	 * tie. tarEngine is not cleared first, so an earlier target survives if nothing qualifies.
	 */
	public void findTarEngine() {
		if(this.getCurEquip()!=null)
		{
			AllEquipment equip = getCurEquip();
			float minDist = 999999;
			//优先找引擎
			float minDistEngine = 999999;
			for (int i = 0; i < equips.size(); i++) {
				AllEquipment equipTemp = equips.get(i);
				final float dist = GameMath.GetDistance(equip.x, equip.y,
						equipTemp.x, equipTemp.y);

				if (dist <= attackRange && dist <= minDistEngine && equipTemp.isCanBeHurt(camp)
						&& equipTemp.getKind()==11
						&& equipTemp.isEquipAvailable() && equipTemp.getCurShip() != null
						&& equip.isInAtkRota(equipTemp.x, equipTemp.y, 170)) {
						tarEngine = equipTemp;
						minDistEngine = dist;
				}

			}
			
			for (int i = 0; i < equips.size(); i++) {
				AllEquipment equipTemp = equips.get(i);
				final float dist = GameMath.GetDistance(equip.x, equip.y,
						equipTemp.x, equipTemp.y);

				if (dist <= attackRange && dist <= minDist && equipTemp.isCanBeHurt(camp)
						&& equipTemp.getKind() == 11
						&& equipTemp.isEquipAvailable() && equipTemp.getCurShip() != null
						&& equip.isInAtkRota(equipTemp.x, equipTemp.y)) {

						tarEngine = equipTemp;
						minDist = dist;
				}

			}
		}
	}

	@Override
	public AllEquipment getTarEngine() {
		// A removed or ship-less target reads as null, but tarEngine itself is kept, so later
		// calls repeat these checks.
		if (tarEngine == null) {
			return null;
		}

		if (tarEngine != null) {

			if (tarEngine.isRemove()) {
				return null;
			}

			if (tarEngine.getCurShip() == null) {
				return null;
			}
		}

		return tarEngine;
	}

	public void getfireXY() {// 脱离推进器的位置

		float len = 60;

		// The negative distance places the point behind the missile: for a heading whose cosine is
		// 1, fireX is x-60 and fireY is y.
		fireDis = -len;
		float rads = GameMath.Hudu(rota);
		fireX = x + (fireDis * MathUtils.cos((rads)));
		fireY = y - (fireDis * MathUtils.sin((rads)));
	}

	public void runPenYan(int heat) {
		// Smoke is emitted only on ticks divisible by heat; with heat 2 and the existTime >= 3
		// guard, the first puff comes at tick 4.
		if (existTime % heat != 0)
			return;

		getfireXY();

		float sss = 0.07f;

		// Size shrinks by 0.07 per tick from 2 down to a floor of 0.4, reached after about 23
		// ticks; at tick 10 it is 1.3.
		float startSize = 2 - sss * existTime;
		startSize = startSize <= 0.4f ? 0.4f : startSize;

		float sss2 = ((float) (1 - 0.6f)) / 22;

		// Alpha falls by 0.4/22 per tick to a floor of 0.6 at tick 22; at tick 10 it is about
		// 0.82.
		float alpha = 1 - sss2 * existTime;
		alpha = alpha <= 0.6f ? 0.6f : alpha;
		int myID = camp == 3 ? 10030 : 10020;
		if (existTime >= 3) {
			Plane_Smoke.addSmoke(myID, fireX, fireY, rota, 6, startSize, alpha);
			

		}
	}

	@Override
	public void run() {
		if (isRemove()) {
			return;
		}

		runExistTime();

		// Movement comes before checkEnemy so the hit test uses this tick's position.
		runMoveStatus();

		checkEnemy();
		runPenYan(2);
		playAnim();

		if (existTime >= totalExistTime || getHp() <= 0) {
			setRemove();
		}
	}

	public void setSpeed(float speed) {
		this.speed = speed;

		float rad = GameMath.Hudu(rota);
		speedX = (this.speed * MathUtils.cos(rad));
		speedY = (this.speed * MathUtils.sin(rad));
	}

	/**
	 * Phase 1 loses 0.02 speed per tick, so the 0.2 drop takes about ten ticks before turning
	 * starts and the first target search runs.
	 */
	public void runMoveStatus() {
		switch (moveStatus) {
		case MOVESTATUS_跟踪_开始匀减速直线: {

			setSpeed(speed - 0.02f);

			runRota(initRota);

			x += speedX;
			y -= speedY;

			if (initSpeed - speed >= 0.2f || speed <= 0) {
				setMoveStatus(MOVESTATUS_跟踪_转弯);

				findTarEngine();

			}
		}
			break;
		case MOVESTATUS_跟踪_转弯: {
			// Each tick turns by rotaSpeed, which starts at 2 from initProp, then refreshes the
			// velocity for the new heading.
			setRota(rota + rotaSpeed);
			setSpeed(speed);
			x += speedX;
			y -= speedY;

			if (getTarEngine() != null) {// 如果存在targetRole
				float targetRota2 = 0;

				AllRole role = getTarEngine();
				final float dis = GameMath.GetDistance(x, y, role.x, role.y);

			

				targetRota2 = GameMath.getAngel(x, y, role.x, role.y);

				float targetRota2Hudu = GameMath.Hudu(targetRota2);

				float cha = GameMath.rotaCha(rota, targetRota2);

				float runAngE = MathUtils.PI * cha / 180;
				float runHuDu = Math.abs(runAngE);

				// These steps fit a circle that is tangent to the heading and passes through the
				// target. The chord dis and the half-angle give the radius dis/(2·sin). For dis
				// 100 and cha 30 this gives R 100 and a half-arc of 52.36, so at speed 24.8 the
				// full arc takes about 4.22 ticks. The missile must turn by 2·cha, which is 60,
				// over that time, about 14.2 per tick.
				float circleR = (float) (dis / 2 / MathUtils.sin(runAngE));

				float arcLength = circleR * runHuDu;

				float time = arcLength * 2 / speed;

				// When cha is 0, sin is zero and the arc would be NaN, so the turn rate is set to
				// 0 instead.
				rotaSpeed = cha == 0 ? 0 : cha * 2 / time;
				if (!GameMath.isOnRight(rota, x, y, targetRota2)) {
					rotaSpeed = -rotaSpeed;
				}

			} else {
				// With no valid target the missile keeps circling at its current rate and searches
				// again every tick.
				findTarEngine();
			}

		}
			break;
		case MOVESTATUS_跟踪_继续匀速直线:
			x += speedX;
			y -= speedY;
			break;
		}
	}

	public boolean isHitEquip(AllEquipment equip, float x, float y) {
		if (equip == null) {
			return false;
		}

		if (equip.isRemove) {
			return false;
		}

		if (isRemove) {
			return false;
		}

		// An open shield makes the missile hit anything within the shield radius plus 10 of the
		// ship centre.
		if (equip.getCurShip() != null) {
			AllShip ship = equip.getCurShip();
			if ((ship.isOpen任一护盾())
					&& (GameMath.GetDistance(x, y, ship.x, ship.y) <= ship.guardR + 10)) {
				return true;
			}
		}

		// Otherwise hit2 compares a 4x4 box around the point with a 30x30 box centred on the
		// equipment.
		if (GameMath.hit2(x - 2, y - 2, 4, 4, equip.x - 15, equip.y - 15, 30, 30)) {
			return true;
		}

		return false;
	}
	private void checkEnemy(){
		if(getTarEngine()!=null){
		    final AllEquipment tarEnemy = this.getTarEngine();
			
			if(tarEnemy!=null&&this.isHitEquip(tarEnemy, x, y))
     		{
				if(tarEnemy.getCurShip()!=null){
					AllShip ship = tarEnemy.getCurShip();
					ship.injure(attack, type_小, x, y, getCurShip(), 0, 99999999);
					
					// The slow effect, equipment disable and sound apply only if no shield is open
					// after the damage has been dealt; the sound call receives the ship's distance
					// from the camera.
					if(!ship.isOpen任一护盾()){
						ship.time被减速导弹减速=0;
						tarEnemy.set失效状态(tarEnemy.curTIME_减速导弹);
						StaticsVariables.sound.playSound(14,
								ship.camp, GameMath.GetDistance(ship.x, ship.y, AllUI.CameraX, AllUI.CameraY));
					}
				}
				
				// The missile is removed on any hit, even when the target has no ship.
				this.setRemove();
			}
		}
	}

	@Override
	public void check() {

	}

	@Override
	public void move() {
	
	}

	@Override
	public void paint(Graphics g) {
		if (isRemove()) {
			return;
		}

		// The first two ticks are not drawn.
		if (existTime < 2) {
			return;
		}

		drawAnim(g);
	}

}
