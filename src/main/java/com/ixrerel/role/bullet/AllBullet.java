/*
 * An abstract base for bullets that holds setup, per-tick lifetime handling, collision tests and
 * drawing shared by subclasses. Setup stores the owner, position, attack id, angle, camp and level
 * (initConstructorProp). initBulletProp then reads the Bullet_Def row for the attack to set speed,
 * damage type, blast range and lifetime, and initImage picks the sprite. runExistTime counts
 * ticks, fades the bullet in its last ticks, removes it and may spawn an explosion effect. The hit
 * methods scan hostile planes or ships: the damaging ones injure the first one hit and remove the
 * bullet, while the no-hurt ones only shorten its life. clear() releases the smoke animation and
 * stops any sound.
 */
package com.ixrerel.role.bullet;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Bullet_Def;
import com.brivavan.user.interstellar.def.CoeCoe2_Def;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.plane.Plane_Smoke;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

public abstract class AllBullet extends AllbulletGetSet {
	/**
	 * Incremented by every constructor and never decremented here, so it counts all bullets ever
	 * created.
	 */
	public static int initedBulletSum = 0; // 初始化创建的bullet数量

	public AllBullet() {
		initedBulletSum++;
	}

	/** 初始化构造函数 参数 */

	public void initConstructorProp(int type, AllShip curShip, AllEquipment curEquip, AllPlane curPlane, float x,
			float y, int attack, float rota, int side, int level) {
		this.type_小 = type;
		this.curShip = curShip;
		// this.curShip.equip禁止在此引用
		this.curEquip = curEquip;
		this.curPlane = curPlane;
		this.x = x;
		this.y = y;
		this.attack = attack;
		this.rota = rota;
		this.camp = side;
		this.level = level;

		// Called only after all fields above are assigned.
		setID();
	}

	public void initTrackBody() {
		// Create our body definition
		BodyDef groundBodyDef = new BodyDef();
		// Set its world position
		groundBodyDef.type = BodyDef.BodyType.DynamicBody;
		// cToB is evaluated twice, once for each coordinate of the converted position.
		groundBodyDef.position.set(cToB(x, y)[0], cToB(x, y)[1]);

		// Create a body from the defintion and add it to the world
		body = world.createBody(groundBodyDef);
		body.setLinearDamping(defaultLinearDamping); // 自然停止
		body.setAngularDamping(defaultAngularDamping);

		// Create a polygon shape
		PolygonShape groundBox = new PolygonShape();
		// (setAsBox takes half-width and half-height as arguments)
		groundBox.setAsBox(0.5f, 0.2f);
		// Create a sensor fixture from the polygon shape and add it to the body
		FixtureDef boxFixtureDef = new FixtureDef();
		boxFixtureDef.shape = groundBox;
		boxFixtureDef.density = 0.00001f;
		boxFixtureDef.friction = 0.0f;
		// As a sensor, the fixture reports contacts without any physical response, so near-zero
		// density and friction keep the body from affecting others.
		boxFixtureDef.isSensor = true;
		boxFixtureDef.restitution = CoeCoe2_Def.datas[0].tanxingxishu; // 弹性系数 velocity / elasticity

		body.createFixture(boxFixtureDef);
		// Box2D copies the shape into the fixture, so the native shape can be freed right after
		// createFixture.
		groundBox.dispose();
	}

	/** 初始化图片 */
	@Override
	public void initImage(int curAttack) {
		drawlevel = 1700; // 绘画层次

		if (curAnim == null) {
			// 子弹特效
			curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
		}

		// Default action comes from the Bullet_Def row; the attack ids below override it.
		animIndex = Bullet_Def.getBulletID(curAttack); // 动作帧

		/* 例外 动画 animIndex */
		if (curAttack == 3500 || curAttack == 3510) {
			animIndex = 27; // 火球弹 动画 Index
		} else if (curAttack == 3520 || curAttack == 3530) {
			animIndex = 29; // 蓄能特效 动画
		}

		isFilter = Bullet_Def.datas[Bullet_Def.getBulletID(curAttack)].FilterYorN != 0 ? true : false;

		// Integer division: level 12 gives frame 2, and levels 0 to 4 give frame 0.
		curIndex = level / 5; // 子弹等级

		scaleX = 1f;
		scaleY = 1f;

		// Opaque white, so drawAnim tints nothing unless a subclass changes color.
		color = 0xffffffff;
	}

	/** 设置移动状态 */
	public void setMoveStatus(byte moveStatus) {
		if (this.moveStatus == moveStatus) {
			return;
		}
		this.moveStatus = moveStatus;
	}

	/** 设置速度 */
	public void setSpeed(float speed) {
		// A negative speed is clamped to 0 and then split along rota, e.g. speed 10 at rota 0
		// gives speedX 10 and speedY 0. rota must already be set.
		this.speed = speed;
		if (this.speed <= 0) {
			this.speed = 0;
		}

		float hudu = GameMath.Hudu(rota);
		speedX = this.speed * MathUtils.cos(hudu);
		speedY = this.speed * MathUtils.sin(hudu);
	}

	public void setRotaSpeed(float rotaSpeed) {
		this.rotaSpeed = rotaSpeed;
	}

	/** 设置角度 */
	@Override
	public void setRota(float rota) {
		// Adding 720 lets the result wrap into 0-359 for angles down to -720, e.g. -30 gives 330
		// and 400 gives 40. Below that, Java's % keeps the sign, so -800 gives -80.
		this.rota = (rota + 720) % 360;
		if (curAnim != null) {
			curAnim.setRotate(this.rota);
		}
	}

	/** 防内存溢出 时间 */
	public void runExistTime() {
		if (isRemove() == true)
			return;
		existTime += 1;

		// Ticks T-4 through T each take 0.22 off alpha (T = totalExistTime): 0.78, 0.56, 0.34,
		// 0.12 and -0.10, and the bullet is removed on tick T.
		if (existTime >= totalExistTime - 4) {
			alpha -= 0.22f;
		}

		if (existTime >= totalExistTime) {
			setRemove();
		}
		runCurRoleRomove();
		setBltBoom(); // 爆炸检测

		// The method returns at the top once removed, so this block runs only on the call where
		// removal was set. Bullets from kind-1 equipment and types 3500/3510 then add an explosion
		// effect at their last position.
		if (isRemove) { // 剩余最后一帧
			if (getCurEquip() != null && getCurEquip().getKind() == 1) {// 当是潜攻导弹时
				addEffect(attack, type_小, x, y, getCurShip(), boomDis, 99999999, camp);
			}
			if (type_小 == 3500 || type_小 == 3510) {// 导弹
				addEffect(attack, type_小, x, y, getCurShip(), boomDis, 99999999, camp);
			}
		}
	}

	/**
	 * 回避爆炸
	 * */
	public void setBltBoom() {
		// Only for bullets of kind-1 equipment with boomDis of at least 20 that are older than 2
		// ticks and more than 200 units from their equipment. If a hurtable hostile ship lies
		// within boomDis*4/5 + nearDistance (boomDis 100 and nearDistance 50 give 130) and its
		// bearing is 80 or more degrees off the heading, existTime jumps to T-4. runExistTime then
		// removes the bullet and adds its effect four calls later.
		AllEquipment equip = getCurEquip();
		if (equip != null && equip.getKind() == 1) {// 当是潜攻导弹时 回避爆炸
			if (boomDis >= 20 && existTime >= 3) {
				ArrayList<AllShip> ships = AllRole.getHostileShips(camp);
				for (int i = 0; i < ships.size(); i++) {
					AllShip s = ships.get(i);
					if (s.isCanBeHurt(camp)) {
						// 不绕圈远离范围
						if (GameMath.bInCircle(x, y, equip.x, equip.y, 200) == false) {
							if (GameMath.bInCircle(x, y, s.x, s.y, boomDis * 4 / 5f + s.nearDistance)) {// 子弹将要对准
								if (Math.abs(GameMath.rotaCha(rota, GameMath.getAngel(x, y, s.x, s.y))) >= 80) {// 子弹不对准 敌舰
									if (existTime < totalExistTime - 4) {
										existTime = totalExistTime - 4;// 四帧后回避爆炸
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/** 获取移动方向 */
	public float getMoveRota() {
		float curRota = 0f;

		// Axis-aligned velocities get fixed angles, with negative speedY mapping to 90 and
		// positive to 270. A bullet at rest reports 0, and other velocities go through getAngel.
		if (speedX == 0 && speedY == 0) {
			curRota = 0;
		} else if (speedX == 0 && speedY < 0) {
			curRota = 90;
		} else if (speedX == 0 && speedY > 0) {
			curRota = 270;
		} else if (speedX > 0 && speedY == 0) {
			curRota = 0;
		} else if (speedX < 0 && speedY == 0) {
			curRota = 180;
		} else {
			curRota = GameMath.getAngel(0, 0, speedX, speedY);
		}
		return curRota;
	}

	/** 检测 销毁 */
	private int checkStep = 0;

	/**
	 * The counter resets after reaching 31, so the out-of-bounds test (margin 10000) runs once per
	 * 31 calls.
	 */
	public void checkSide() {
		checkStep++;
		if (checkStep > 30) {
			checkStep = 0;
			if (isOutScreen(x, y, 10000)) {
				// 防出界
				setRemove();
				return;
			}
		}
	}

	/**************************** 公共类 ****************************/

	/** 自船速度 */
	public float curRoleSpeed() {
		float speed = 0f;
		if (getCurShip() != null) {
			speed = getCurShip().speed;
		}
		return speed;
	}

	public float curPlaneSpeed() {
		float speed = 0f;
		if (getCurPlane() != null) {
			speed = getCurPlane().speed;
		}
		return speed;
	}

	/** 获取发射口坐标 */
	public void getfireXY(int fireDis) {
		// || 当前发射口
		lastFireX = fireX;
		lastFireY = fireY;

		this.fireDis = -fireDis; // 距离 精灵中心
		float hudu = GameMath.Hudu(rota);
		fireX = x + this.fireDis * MathUtils.cos(hudu);
		fireY = y - this.fireDis * MathUtils.sin(hudu); // 需加 负号
	}

	/**
	 * 补炮烟
	 * 
	 * @param interval : 时间间隔
	 */
	public void runPenYan(int interval) {
		// getfireXY runs twice, so lastFireX/lastFireY end up holding the 20-unit point, and
		// fireX/fireY hold the final distance.
		if (existTime % interval == 0) {
			int fireDis = 20;
			getfireXY(20);
			float speed;
			float size;
			if (isPVP()) {
				if (type_小 == 3261 || type_小 == 3270) {
					size = 0.4f;
					speed = 3f;
				} else {
					size = 0.5f;
					speed = 5f;
					fireDis = 65;
				}
			} else {
				size = 0.4f;
				speed = 3f;
			}
			// 导弹烟雾
			if (isPVP()) {
				if (type_小 == 3500 || type_小 == 3510) {
					size = 1f;
					speed = 7f;
					fireDis = 65;
				}
			}
			getfireXY(fireDis);

			// For size 0.4: allTime = (int)(1.6/0.3) = 5 and the alpha step is 0.4/5 = 0.08. At
			// existTime 3, the puff size is 2 - 0.9 = 1.1 and alpha is 0.76; both shrink toward
			// the floors of size and 0.6.
			int allTime = (int) ((2.0f - size) / 0.3f);
			float downSize = 2.0f - existTime * 0.3f;
			if (downSize <= size) {
				downSize = size;
			}
			float downAlpha1 = (1.0f - 0.6f) / allTime;
			float downAlpha = 1.0f - existTime * downAlpha1;
			if (downAlpha <= 0.6f) {
				downAlpha = 0.6f;
			}
			// Puffs larger than 0.8 are drawn 0.1 more transparent. Camp 3 uses smoke id 10030,
			// and other camps use 10020.
			if (downSize > 0.8) {
				Plane_Smoke.addSmoke(camp == 3 ? 10030 : 10020, fireX, fireY, rota, speed, downSize,
						downAlpha - 0.1f);
			} else {
				Plane_Smoke.addSmoke(camp == 3 ? 10030 : 10020, fireX, fireY, rota, speed, downSize,
						downAlpha);
			}
		}
	}

	/** 设置烟雾位置 */
	private void runYanLocation() {
		// Created on first use; the smoke sits 15 units behind the bullet along rota.
		if (missilesSmoke == null) {
			missilesSmoke = new Playerr(Sys.spriteRoot + "TX_jineng", true, true, false);
		}
		// || 发射口 ~ 烟雾
		float hudu = GameMath.Hudu(rota);
		missilesSmokeX = x + MathUtils.cos(hudu) * -15f;
		missilesSmokeY = y - MathUtils.sin(hudu) * -15f;
	}

	/**
	 * 播放导弹烟雾
	 */
	public void playMissilesSmoke() {
		runYanLocation();
		if (missilesSmoke != null) {
			// Called every tick while the smoke plays; action 13 comes from the TX_jineng sheet.
			missilesSmoke.playAction(13, -1);
		}
	}

	public void drawMissilesSmoke(Graphics g) {
		if (isRemove() == true)
			return;
		if (missilesSmoke != null) {
			// Smoke is drawn at half size and turned to the bullet's heading.
			missilesSmoke.setCenterRotateMode(true);
			missilesSmoke.setScale(0.5f, 0.5f);
			missilesSmoke.setRotate(rota);
			missilesSmoke.paint(g, missilesSmokeX, missilesSmokeY);
		}
	}

	/********************************** 画图 *******************************************/

	/** 显示动画 */
	@Override
	public void drawAnim(Graphics g) {
		if (isRemove() == true)
			return;

		// || 显示动画
		g.setColor(color);
		g.setAlpha(alpha);
		if (curAnim != null) {
			// Only the x scale is multiplied by scaleX_DrawLaser, so the sprite stretches along
			// its length only.
			curAnim.getAction(animIndex).getFrameId(curIndex).paintFrame(g, x, y, rota, true, scaleX * scaleX_DrawLaser, scaleY);
		}
		g.setColor(0xffffffff);
	}

	/********************************** 子弹碰撞检测 *******************************************/

	/***** 激光范围 *****/
	/**
	 * @param pointX  目标点x
	 * @param pointY  目标点y
	 * @param x       激光起始x
	 * @param y       激光起始y
	 * @param rota    激光旋转角度
	 * @param length  激光长度
	 * @param weight  激光宽度
	 * @return
	 */
	public boolean isInLaserRange(float pointX, float pointY, float x, float y, float rota, float length, float weight) {
		// The point must satisfy two tests. First, its distance to the line through (x, y) at this
		// angle, in y-down form k*px + py - k*x - y = 0, must be at most half the width. Second,
		// it must lie in the circle centred mid-length with radius length/2. E.g. with rota 0,
		// length 100 and weight 10, the point (x+99, y+4) lies 4 from the line and 49.2 from the
		// centre, so it counts as a hit.
		boolean isInRange = false;
		float k = (float) Math.tan(GameMath.Hudu(rota));
		float distanceToLine = (float) Math.abs((k * pointX + pointY - k * x - y) / Math.sqrt(k * k + 1));

		float hudu = GameMath.Hudu(rota);

		if (GameMath.bInCircle(pointX, pointY, x + length / 2 * MathUtils.cos(hudu),
				y - length / 2 * MathUtils.sin(hudu), length / 2)) {
			if (distanceToLine <= weight / 2) {
				isInRange = true;
			}
		}

		return isInRange;
	}

	/***** 子弹攻击判断 *****/

	/**
	 * 子弹和敌舰是否碰撞
	 */
	public boolean isHitShip(AllShip s, float x, float y) {
		// Dead, removed or missing ships, and removed bullets, never hit.
		if (s == null) {
			return false;
		}
		if (s.isRemove == true)
			return false;
		if (s.getHp() <= 0)
			return false;
		if (isRemove == true)
			return false;
		
		// || 优化 || 
		// 优势: 获得精确碰撞
		// 劣势: 浪费性能 （建议：先进行筛选）
		if (GameMath.hit2(x - 1, y - 1, 2, 2, s.x - s.guardR, s.y - s.guardR, s.guardR * 2, s.guardR * 2) == false) {
			// 没有碰撞到舰船的上下左右
			return false;
		}

		// 单独 游戏中护盾碰撞检测 ||
		if (s.isOpen任一护盾()) {
			// With any shield open, a hit within guardR+10 counts without checking the hull shape.
			if (GameMath.bInCircle(x, y, s.x, s.y, s.guardR + 10)) {
				return true;
			}
		}

		// 炮弹精灵方式碰撞检测

		// || 游戏中精灵方式碰撞检测 || 需要性能
		s.getCoxBox();

		// || 优化2 || 
		// 优势: 获得精确碰撞
		// 劣势: 浪费性能 （建议：先进行筛选）
		if (s.shape.getBoundingRectangle().contains(x, y)) {
			return s.shape.contains(x, y);
		} else {
			return false;
		}
	}

	/**
	 * 子弹与敌装备是否碰撞
	 */
	public boolean isHitEquip(AllEquipment e, float x, float y) {
		if (e == null) {
			return false;
		}
		// Non-hostile equipment is skipped before any geometry.
		if (!isHostile(e.camp))
			return false;
		if (e.isRemove == true)
			return false;
		if (isRemove == true)
			return false;
		if (e.getCurShip() != null) {
			AllShip s = e.getCurShip(); // 船
			// 单独 游戏中护盾碰撞检测 ||
			if (GameMath.bInCircle(x, y, s.x, s.y, s.guardR + 15)) {
				if (s.isOpen任一护盾()) {
					if (GameMath.bInCircle(x, y, s.x, s.y, s.guardR + 10)) {
						return true;
					}
				}
			} else {
				return false;
			}
		}

		// A 4x4 box at the point is tested against a 30x30 box centred on the equipment.
		if (GameMath.hit2(x - 2, y - 2, 2 * 2, 2 * 2, e.x - 15, e.y - 15, 15 * 2, 15 * 2)) {
			return true;
		}
		return false;
	}

	/**
	 * 子弹与战机是否碰撞
	 */
	public boolean isHitPlane(AllPlane p, float x, float y) {
		if (p.isRemove == true)
			return false;
		// 优化
		if (GameMath.bInCircle(x, y, p.x, p.y, p.nearDistance)) {
			return true;
		} else {
			return false;
		}
	}

	/** 初始化子弹构造 */
	// 常用变量
	public void initBulletProp(int curAttack) {
		int index = Bullet_Def.getBulletID(curAttack);
		// An unknown attack id leaves every property at its prior value.
		if (index < 0) {
			return;
		}
		if (Bullet_Def.datas == null) {
			Bullet_Def.load();
		}

		// || 基本属性

		maxSpeed = Bullet_Def.datas[index].BulletSpeed + curRoleSpeed();
		speed = maxSpeed;
		bulletType = Bullet_Def.datas[index].BulletType; // 伤害类型
		boomDis = Bullet_Def.datas[index].BulletRange;
		totalExistTime = Bullet_Def.datas[index].DieTime + 1;
		float curTime = 1.3f; // 默认 1.3x 充足 移动后可以销毁

		if (bulletType == 1) { // 鱼雷
			curTime = 1.3f;
		} else if (bulletType == 2) { // 反潜
			curTime = 1.3f;
		} else if (bulletType == 3) { // 鱼雷
			curTime = 2.5f;
		}

		// 存在时间 = 倍数 * (射程/速度)
		if (getCurEquip() != null) {
			// Lifetime covers the equipment's range with margin, e.g. attackRange 600, factor 1.3
			// and maxSpeed 10 give 78 ticks. Types 1 and 2 keep the default 1.3, and type 3 uses
			// 2.5.
			totalExistTime = (int) (getCurEquip().attackRange * curTime / maxSpeed);
		}
		// Types 4 and 5 ignore range and use the table lifetime again.
		if (bulletType == 5 || bulletType == 4 ) {
			totalExistTime = Bullet_Def.datas[index].DieTime + 1;
		}

		setSpeed(speed);
		setHp(50);
		initFirstTarget(curAttack); // 初始化默认优先攻击目标
	}

	/** 默认攻击 优先目标 */
	public void initFirstTarget(int curAttack) {
		if (getCurEquip() != null) {
			// Without equipment, firstTarget keeps whatever value it already had.
			firstTarget = getCurEquip().firstTarget;
		}
	}

	public void checkCurShip() {
		if (getCurShip() == null || getCurEquip() == null) {
			// A bullet whose ship or equipment is gone ends at once, with its lifetime marked as
			// used up.
			existTime = totalExistTime;
			setRemove();
		}
	}

	/** 攻击目标 */
	// 碰撞检测（类型 战机 船 ）
	// 战机 优先攻击
	public void hitPlaneAndRemove() {
		// Runs every tick at speed 30 or more and otherwise on even ticks; it only applies when
		// firstTarget is 1. Friendly bullets scan enemyPlanes, and others scan planes; only the
		// first plane hit is injured.
		if (existTime % (speed >= 30 ? 1 : 2) == 0 && firstTarget == 1) { // 优化「速度快时」能检测到，「速度慢时」节约性能
			ArrayList<AllPlane> planes = null;
			if (isFriendlyForce()) { // 友军
				planes = StaticsVariables.enemyPlanes;
			} else {
				planes = StaticsVariables.planes;
			}

			for (int i = 0; i < planes.size(); i++) {
				AllPlane p = planes.get(i);
				if (isHitPlane(p, x, y)) {
					p.injure(attack, type_小, x, y, getCurShip(), boomDis, 99999999);// 击中爆炸
					setRemove();
					break;
				}
			}
		}
	}

	public void hitShipAndRemove() {
		// Same cadence as the plane check; ships this camp cannot hurt are skipped.
		if (existTime % (speed >= 30 ? 1 : 2) == 0) { // 优化「速度快时」能检测到，「速度慢时」节约性能
			ArrayList<AllShip> ships = AllRole.getHostileShips(camp);
			for (int i = 0; i < ships.size(); i++) {
				AllShip s = ships.get(i);
				if (!s.isCanBeHurt(camp))
					continue;

				if (isHitShip(s, x, y)) {
					s.injure(attack, type_小, x, y, getCurShip(), boomDis, 99999999);
					setRemove();
					break;
				}
			}
		}
	}

	// 判断 击到 战机 提前结束，不造成伤害
	public void hitPlaneAndRemoveAndNoHurt() {
		if (firstTarget == 1) {
			ArrayList<AllPlane> planes = null;
			if (isFriendlyForce()) { // 友军
				planes = StaticsVariables.enemyPlanes;
			} else {
				planes = StaticsVariables.planes;
			}

			for (int i = 0; i < planes.size(); i++) {
				AllPlane p = planes.get(i);
				if (isHitPlane(p, x, y)) {
					// No damage is done; the bullet jumps to its final four ticks, so it fades out
					// and is removed.
					if (existTime < totalExistTime - 4) {
						existTime = totalExistTime - 4;
					}
					break;
				}
			}
		}
	}

	public void hitShipAndRemoveNoHurt() {
		ArrayList<AllShip> ships = AllRole.getHostileShips(camp);
		for (int i = 0; i < ships.size(); i++) {
			AllShip s = ships.get(i);
			if (!s.isCanBeHurt(camp))
				continue;
			if (isHitShip(s, x, y)) {
				// Unlike the plane variant, existTime is set to the full lifetime, so the next
				// runExistTime call removes the bullet. The loop stops only when this branch is
				// taken.
				if (existTime < totalExistTime - 4) {
					existTime = totalExistTime;
					break;
				}
			}
		}
	}

	/**********************************************/
	public boolean isCanDrawBullet() {
		// Always true in this class.
		return true;
	}

	/************************************** 单个子弹特性 *******************************************/

	public void setRemove() {
		super.setRemove(true);
	}

	/**
	 * Left empty, so bullets cannot be damaged.
	 */
	@Override
	public void injure(int attack, int type, float x, float y, AllShip recorde, float damageRange, int maxHurt) {
	}

	/** 销毁 */
	@Override
	public void clear() {
		super.clear();

		if (missilesSmoke != null) {
			missilesSmoke.clear();
			missilesSmoke = null;
		}

		// A negative musicIndex means no sound is playing. Resetting it to -1 keeps a second
		// clear() from stopping the sound again.
		if (musicIndex >= 0) {
			sound.stopCutMusic(musicIndex);
			musicIndex = -1;
		}
	}
}
