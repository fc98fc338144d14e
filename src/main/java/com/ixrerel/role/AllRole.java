/*
 * Abstract base for battle actors. It holds references to a current ship, equipment and plane and
 * to several targets. Its getters check each reference on every read: removal, hit points, status
 * 70, and for targets, whether the current equipment can reach them. runCurRoleRomove() uses those
 * checks to clear stale references. The class also maps camps to sides (1 and 2 against 3), turns
 * the actor toward headings, turns collision areas into screen points for range tests, and files
 * new ships, planes and bullets into static per-side lists. Subclasses supply init, run, move,
 * paint and check.
 */
package com.ixrerel.role;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.SkillTree_Def;
import com.ixrerel.role.bullet.AllBullet;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

public abstract class AllRole extends AllRoleGetSet {

	/**
	 * 取当前战舰
	 */
	public AllShip getCurShip(){
		// A removed ship reads as null, but the field is kept until runCurRoleRomove() clears it.
		if(curShip != null && curShip.isRemove()){
			return null;
		}
		return curShip;
	}
	
	/**
	 * 取当前可操作的战舰
	 */
	public AllShip getCurActionShip(){
		if(curShip != null){
			// A ship counts as actionable only while it is not removed, has positive hit points
			// and is not in status 70, which drawAnim() also treats as dead.
			if(curShip.isRemove() || curShip.getHp()<=0 || curShip.curStatus == 70){
				return null;
			}
		}
		return curShip;
	}


	/**
	 * 当前配件
	 * @return
	 */
	public AllEquipment getCurEquip() {
		// Unlike the ship getters, this one clears the field itself when the equipment is removed,
		// has no ship or is in status 87.
		if(curEquip != null){
			if(curEquip.isRemove()){
				curEquip = null;
			} else {
				if(curEquip.getCurShip()==null){
					curEquip = null;
				} else if(curEquip.getCurStatus() == 87){
					curEquip = null;
				}
			}
		}
		return curEquip;
	}
	

	/**
	 * 当前战机
	 * @return
	 */
	public AllPlane getCurPlane() {
		if(curPlane != null){
			if(curPlane.isRemove() || curPlane.getHp()<=0){
				return null;
			}
		}	
		return curPlane;
	}



	/**
	 * 目标战舰
	 */
	public AllShip getTarShip() {
		if(tarShip != null){
			if(tarShip.isRemove() || tarShip.getHp()<=0 || tarShip.curStatus == 70){
				tarShip = null;
			} else {
				// Range and facing are tested only when valid current equipment exists; without it
				// any live target is returned.
				AllEquipment equipment = getCurEquip();
				if(equipment != null){
					if(!equipment.isShipInArea(tarShip, equipment.attackRange)){
						return null;
					}
					if (!equipment.isShipInAtkRota(tarShip)) {
						return null;
					}
				}
			}
		}
		return tarShip;
	}
	
	/**
	 * 炮台目标战舰
	 */
	public AllShip getCannonTarShip() {
		if(tarCannonShip != null){
			if(tarCannonShip.isRemove() || tarCannonShip.getHp()<=0 || tarCannonShip.curStatus == 70){
				return null;
			} else {
				if(getCurEquip() != null){
					AllEquipment equipment = getCurEquip();
					if(!equipment.isShipInArea(tarCannonShip, equipment.attackRange)){
						return null;
					}
					if (!equipment.isShipInAtkRota(tarCannonShip)) {
						return null;
					}
				}
			}
		}
		// The sight lock is updated on every call with the field's value, even when this method
		// returns null.
		SightLock.set选中战舰(tarCannonShip, sightLock_被锁定的敌方战舰);
		return tarCannonShip;
	}

	/**
	 * 目标主炮战舰
	 */
	public AllShip getTarBigShip() {
		if (tarBigShip != null) {
			if (tarBigShip.isRemove() || tarBigShip.getHp() <= 0 || tarBigShip.curStatus == 70) {
				return null;
			} else {
				if(getCurEquip() != null){
					AllEquipment equipment = getCurEquip();
					// Range is measured from this role's own position via isShipInArea, while
					// facing is tested on the equipment.
					if(!isShipInArea(tarBigShip, equipment.attackRange)){
						return null;
					}
					if (!equipment.isShipInAtkRota(tarBigShip)) {
						return null;
					}
				}
			}
		}
		return tarBigShip;
	}
	
	/**
	 * 目标敌方配件
	 */
	public AllEquipment getTarWeapon() {
		if(tarWeapon != null){
			if(tarWeapon.isRemove()){
				return null;
			} else {
				if(tarWeapon.getCurShip()==null){
					return null;
				} else {
					if(getCurEquip() != null){
						AllEquipment equipment = getCurEquip();
						if(!GameMath.bInCircle(tarWeapon.x, tarWeapon.y, equipment.x, equipment.y, equipment.attackRange)){
							return null;
						}
						if (!equipment.isInAtkRota(tarWeapon.x, tarWeapon.y)) {
							return null;
						}
					} else {
						// Status 87 rejects the target only when there is no current equipment;
						// with equipment the range and facing tests decide.
						if (tarWeapon.getCurStatus() == 87) {
							return null;
						}
					}
				}
			}
		}
		return tarWeapon;
	}

	public AllEquipment getTarEngine() {
		if(tarEngine != null){
			if(tarEngine.isRemove()){
				return null;
			} else {
				if(tarEngine.getCurShip()==null){
					return null;
				} else {
					if(getCurEquip() != null){
						AllEquipment equipment = getCurEquip();
						if(!GameMath.bInCircle(tarEngine.x, tarEngine.y, equipment.x, equipment.y, equipment.attackRange)){
							return null;
						}
						if (!equipment.isInAtkRota(tarEngine.x, tarEngine.y)) {
							return null;
						}
					} 
				}
			}
		}
		return tarEngine;
	}

	public AllPlane getTarPlane() {
		if(tarPlane != null){
			if(tarPlane.isRemove() || tarPlane.getHp()<=0){
				return null;
			} else {
				if(getCurEquip() != null){
					AllEquipment equipment = getCurEquip();
					if(!GameMath.bInCircle(tarPlane.x, tarPlane.y, equipment.x, equipment.y, equipment.attackRange)){
						return null;
					}
					if (!equipment.isInAtkRota(tarPlane.x, tarPlane.y)) {
						return null;
					}
				} 
			}
		}
		return tarPlane;
	}

	
	/**
	 * 是否在区域内
	 */
	public boolean isShipInArea(AllShip ship,float range) {
		if(ship==null){
			return false;
		}
		
		if(ship.drawCoxBoxPointX == null){
			return false;
		}
		
		// In PVP, a range above 5000 counts every ship as in range before any damage or distance
		// test.
		if(isPVP() && range>5000f){
			return true;
		}
		
		// A ship is in range if any one of its collision points lies inside the circle around this
		// role; ships that cannot be hurt by this camp never are.
		if(ship.isCanBeHurt(camp)){
			
			for (int i = 0; i < ship.drawCoxBoxPointX.length; i++) {
				if(GameMath.bInCircle(ship.drawCoxBoxPointX[i], ship.drawCoxBoxPointY[i], x, y, range)){
					return true;
				}
			}
		}
		
		return false;
	}

	/**
	 * 是否是相同的战舰
	 */
	public boolean equalShip(AllShip ship) {
		if (ship == null) {
			return false;
		}
		
		AllShip curShip = getCurShip();
		
		if (curShip == null) {
			return false;
		}
		
		return curShip.equals(ship);
	}

	/**
	 * 是否是敌对的
	 * @param otherCamp
	 * @return
	 */
	public boolean isHostile(int otherCamp) {
		boolean antipathy = false;
		switch (otherCamp) {
		case 1:
		case 2:
			// Camps 1 and 2 are allies. Only the pairing of either of them with camp 3 is hostile.
			// Any other camp value is never hostile.
			if (camp == 3) {
				antipathy = true;
			}
			break;
		case 3:
			if (camp == 1 || camp == 2) {
				antipathy = true;
			}
			break;
		}
		return antipathy;
	}
	
	/**
	 * 对立的阵营
	 * @return
	 */
	public int getOppositeCamp(){
		// Camps 1 and 2 map to 3, and 3 maps to 1. Any other camp falls back to 1.
		int campOppo = 1;
		switch (camp) {
		case 1:
		case 2:
			campOppo = 3;
			break;
		case 3:
			campOppo = 1;
			break;
		}
		
		return campOppo;
	}
	
	/**
	 * 运行当前选中的角色
	 */
	public void runCurRoleRomove(){
		// Each getter returns null for a stale reference, so this pass nulls every such field in
		// one place. Removed ships and targets are held by their fields until it runs.
		if(curShip != null){
			if(getCurShip()==null){
				curShip = null;
			}
		} 
		if(curEquip != null){
			if(getCurEquip()==null){
				curEquip = null;
			}
		} 
		if(curPlane != null){
			if(getCurPlane()==null){
				curPlane = null;
			}
		} 
		if(tarShip != null){
			if(getTarShip()==null){
				tarShip = null;
			}
		} 
		if(tarBigShip != null){
			if(getTarBigShip()==null){
				tarBigShip = null;
			}
		} 
		if(tarWeapon != null){
			if(getTarWeapon()==null){
				tarWeapon = null;
			}
		} 
		if(tarEngine != null){
			if(getTarEngine()==null){
				tarEngine = null;
			}
		} 
		if(tarPlane != null){
			if(getTarPlane()==null){
				tarPlane = null;
			}
		} 
	}
	
	/**
	 * 受伤
	 */
	public void injure(int crit,int type,float x,float y,AllShip shooter,float atk,int level){
		// Damage effects are tagged with the camp opposing this role. The level is passed through
		// as the effect's damage gain.
		addEffect(crit,type, x, y, shooter, atk, level,getOppositeCamp());
		appearHps(x, y, crit);
	}
	
	/**
	 * 初始化类型跟标签
	 * @param type
	 */
	public void initTypeKindLabel(int type){
		setType(type);
		setKind();
		setLabel();
	}
	
	/**
	 * 加入特效
	 * @param effectId
	 * @param xx
	 * @param yy
	 * @param atkShip
	 * @param atk
	 * @param damageGain
	 * @param camp
	 */
	public void addEffect(int crit,int effectId,float xx,float yy,AllShip atkShip,float atk,int damageGain,int camp){
		int effectType;
		// Maps a hit id to an effect type, for example 3410 to 5 and 3750 to 30. Ids not listed
		// use 8.
		switch (effectId) {
		case 4:
			effectType = 4;
			break;
		case 42:
		case 3330:
		case 3340:
		case 3350:
		case 3360:
		case 3370:
		case 3380:
		case 3390:
		case 3460:
		case 3490:
		case 3700:
		case 3780:
		case 3791:
			effectType = 7;
			break;
		case 3000:
		case 3010:
		case 3020:
		case 3030:
		case 3040:
		case 3400:
		case 3410:
		case 3720:
			effectType = 5;
			break;
		case 3130:
		case 3140:
		case 3440:
			effectType = 9;
			break;
		case 3300:
		case 3310:
		case 3320:
		case 3430:
			effectType = 6;
			break;
		case 3500:
		case 3510:
		case 3740:
			effectType = 140;
			break;
		case 3710:
			effectType = 15;
			break;
		case 3750:
			effectType = 30;
			break;
		case 3760:
			effectType = 35;
			break;
		case 3770:
			effectType = 20;
			break;
		case 3790:
			effectType = 25;
			break;
		default:
			effectType = 8;
			break;
		}
		
		if(effectType >= 0){
			effects.add(new Effect(effectType, xx, yy, camp, crit, atk, atkShip, 99999999));
		}
	}
	
	/**加入伤害数字动画*/
	public void appearHps(float xx, float yy, int crit) {
		appearHP.add(new AppearHP(xx, yy, crit));
	}

	/**
	 * 被动技能加成得到的属性
	 */
	public int getPassiveSkillNum(AllShip ship, int skillId){
		if(ship!=null && ship.curSkillsLv[SkillTree_Def.getAllSkillID(skillId)]>=1 ){
			// The bonus is the absolute value of the skill's Num times the ship's level in that
			// skill. For example, Num -3 at level 2 gives 6; level 0 gives 0.
			return (Math.abs(SkillTree_Def.datas[SkillTree_Def.getAllSkillID(skillId)].Num * ship.curSkillsLv[SkillTree_Def.getAllSkillID(skillId)]));
		}
		return 0;
	} 
	
	public void playAnim() {
		if (curAnim != null) {
			curAnim.playAction(animIndex, animType);
		}
		if (curAnim2 != null) {
			curAnim2.playAction(animIndex2, animType2);
		}
		if (curAnim3 != null) {
			curAnim3.playAction(animIndex3, animType3);
		}
		if (curAnim4 != null) {
			curAnim4.playAction(animIndex4, animType4);
		}
	}

	/**
	 * 画动画
	 */
	public void drawAnim(Graphics g) {
		// Status 70 tints the sprite with the grey level deadColor. The colour is reset to white
		// afterwards so later draws are not tinted.
		g.setAlpha(alpha);
		if (curStatus == 70) {
			g.setColor(deadColor, deadColor, deadColor, 1);
		}
		if (curAnim != null) {
			// Kind 0 draws frame animIndex of action actionIndex. Other kinds use animIndex as the
			// action and always draw its frame 0.
			if (getKind() == 0) {
				curAnim.getAction(actionIndex).getFrameId(animIndex).paintFrame(g, x, y, rota, true, scaleX, scaleY);
			} else {
				curAnim.getAction(animIndex).getFrameId(0).paintFrame(g, x, y, rota, true, scaleX, scaleY);
			}
		}
		g.setColor(1, 1, 1, 1);
	}
	
	/**
	 * 向左旋转一叫角度（需要画图角度）
	 */
	public void subRota(float angle) {
		rota -= angle;
		// Adding 1080 keeps the modulo non-negative for results down to -1080. For example, 10 -
		// 30 = -20 gives 1060 % 360 = 340.
		rota = (rota +1080) % 360;
		if (curAnim != null) {
			curAnim.setRotate(rota);
		}
	}
	
	public void addRota(float angle) {
		rota += angle;
		rota = (rota +1080) % 360;
		if (curAnim != null) {
			curAnim.setRotate(rota);
		}
	}
	
	/**
	 * 使角度慢慢偏向于某个角度（需要画图角度）
	 */
	public void runRota(float tarRota) {
		final float turnPiToRota = GameMath.setRota(tarRota);
		float rotaAbs = Math.abs(turnPiToRota - rota);
		// Picks the shorter way round. A difference in (0, 180] turns up; a difference at or below
		// -180 also turns up, through 360. Each step is rotaSpeed, and the heading snaps to the
		// target once within one step. For example, from 350 toward 10 (difference -340), the
		// heading moves to 355.
		if ((turnPiToRota - rota) > 0 && (turnPiToRota - rota) <= 180 && rotaAbs > rotaSpeed) {
			addRota(rotaSpeed);
			if (rota > turnPiToRota) {
				rota = turnPiToRota;
			}
		} else if ((turnPiToRota - rota) <= -180 && rotaAbs > rotaSpeed) {
			addRota(rotaSpeed);
			// After wrapping past 0, only a heading below 180 can have passed the target, so the
			// snap is limited to that half.
			if (rota > turnPiToRota && rota < 180) {
				rota = turnPiToRota;
			}
		} else if ((turnPiToRota - rota) < 0 && (turnPiToRota - rota) > -180 && rotaAbs > rotaSpeed) {
			subRota(rotaSpeed);
			if (rota < turnPiToRota) {
				rota = turnPiToRota;
			}
		} else if ((turnPiToRota - rota) > 180 && rotaAbs > rotaSpeed) {
			subRota(rotaSpeed);
			if (rota < turnPiToRota && rota > 180) {
				rota = turnPiToRota;
			}
		} else if (rotaAbs <= rotaSpeed) {
			rota = turnPiToRota;
		}
		setRota(rota);
	}
	

	/**
	 * 取碰撞区
	 */
	public void getCoxBox() {
		if(shape==null){
			shape=new Polygon();
		}
		// Vertex offsets are built once from the centres of the collision areas of frame boxIndex.
		// Later calls only move and rotate the polygon. An animation must be present on the first
		// call.
		if(initCoxBoxPoint==null && curAnim!=null){
			if(coxBox==null)
				coxBox = curAnim.getAction(actionIndex).getFrameId(boxIndex).getCollisionAreas(0);
			initCoxBoxPoint=new float[2*coxBox.length];
				for(int i=0;i<coxBox.length;i++){
					initCoxBoxPoint[i*2]=coxBox[i].centerX();
					initCoxBoxPoint[i*2+1]=coxBox[i].centerY();
			}
			shape.setVertices(initCoxBoxPoint);
		}
		
		shape.setPosition(x, y);
		// The polygon is rotated by the negated heading.
		shape.setRotation(-rota);
	}

	/**
	 * 取碰撞区中心在当前屏幕的坐标数组
	 */
	public void getDrawCoxBoxPointXY(int everyFrame) {
		// Screen points are refreshed every everyFrame ticks of existTime, and on every tick
		// during the first 60. initCoxBoxPoint must already exist, or the length read fails.
		if ((existTime%everyFrame == 0) || (existTime<=60)) {
			getCoxBox();
			if (drawCoxBoxPointX == null) {
				drawCoxBoxPointX = new float[initCoxBoxPoint.length / 2];
				drawCoxBoxPointY = new float[initCoxBoxPoint.length / 2];
			}
			for (int i = 0; i < initCoxBoxPoint.length; i++) {
				if (i % 2 == 1) {
					// Each stored offset is turned into an angle and a distance. The heading is
					// added to the angle, and the point is placed relative to x and y, with y
					// subtracted so a positive sine moves the point up the screen.
					float dAngle = GameMath.Hudu(GameMath.setRota(GameMath.getAngel(0, 0, initCoxBoxPoint[i - 1], initCoxBoxPoint[i])
							+ rota));
					float dis = (float) Math.sqrt(initCoxBoxPoint[i - 1] * initCoxBoxPoint[i - 1] + initCoxBoxPoint[i]
							* initCoxBoxPoint[i]);
					float dx = (dis) * (MathUtils.cos(dAngle));
					float dy = (dis) * (MathUtils.sin(dAngle));
					drawCoxBoxPointX[i / 2] = x + dx;
					drawCoxBoxPointY[i / 2] = y - dy;
				}
			}
		}
	}
	
	/**
	 * 专用于画碰撞区
	 */
	public void drarHitArea(Graphics graphics) {
		getDrawCoxBoxPointXY(10);
		// Joins consecutive collision points, then the last back to the first, to draw a closed
		// outline.
		for (int i = 0; i < drawCoxBoxPointX.length - 1; i++) {
			graphics.drawLine(drawCoxBoxPointX[i], drawCoxBoxPointY[i], drawCoxBoxPointX[i + 1],
					drawCoxBoxPointY[i + 1]);
		}
		graphics.drawLine(drawCoxBoxPointX[drawCoxBoxPointX.length - 1], drawCoxBoxPointY[drawCoxBoxPointX.length - 1],
				drawCoxBoxPointX[0], drawCoxBoxPointY[0]);
	}
	
	/**
	 * 清除方法
	 */
	public void clear(){
		setRemove(true);
		// The physics body is destroyed only while the world still holds bodies, and the field is
		// then nulled so it is not destroyed twice.
		if(body!=null && world.getBodyCount()>0){
			world.destroyBody(body);
			body=null;
		}
		coxBox=null;
		curAnimArea=null;
		shape=null;
		bodyShape=null;
		if (curAnim != null) {
			curAnim.clear();
			curAnim = null;
		}
		if (curAnim2 != null) {
			curAnim2.clear();
			curAnim2 = null;
		}
		if (curAnim3 != null) {
			curAnim3.clear();
			curAnim3 = null;
		}
		if (curAnim4 != null) {
			curAnim4.clear();
			curAnim4 = null;
		}
		curShip = null;
		curEquip = null;
		curPlane = null;
		tarShip = null;
		tarBigShip = null;
		tarWeapon = null;
		tarEngine = null;
		tarPlane = null;
		tarSkill1Ship = null;
		tarSkill2Ship = null;
		tarMainGunShip = null;
	}
	
	/**
	 * 根据自己的阵营是否为友方
	 * @return
	 */
	public boolean isFriendlyForce() {
		return (camp == 2) || (camp == 1);
	}
	
	
	public static void addPlane(AllPlane plane){
		// Camps 1 and 2 go to the friendly list and 3 to the enemy list. A plane with any other
		// camp is stored in neither.
		if(plane.camp == 2 || plane.camp == 1){
			planes.add(plane);
		}else if(plane.camp == 3){
			enemyPlanes.add(plane);
		}
	}
	
	public static void addBullets(AllBullet ammo){
		if(ammo.camp == 2 || ammo.camp == 1){
			bullets.add(ammo);
		}else if(ammo.camp == 3){
			enemyBullets.add(ammo);
		}
	}
	
	public static void addShip(AllShip ship){
		// Every ship goes into allShips, but only camps 1, 2 or 3 also place it in a side list.
		allShips.add(ship);
		if(ship.camp == 2 || ship.camp == 1){
			ships.add(ship);
		}else if(ship.camp == 3){
			enemyShips.add(ship);
		}
	}
	
	public static void addShip(AllShip ship, int n){
		allShips.add(ship);
		// Same as addShip(ship), but the side is chosen by n, not by the ship's own camp.
		if(n == 2 || n == 1){
			ships.add(ship);
		}else if(n == 3){
			enemyShips.add(ship);
		}
	}
	
	/**
	 * 取得指定阵营的舰队
	 * @param camp
	 * @return
	 */
	public static ArrayList<AllShip> getShips(int camp){
		// Any camp other than 1 or 2 is treated as the enemy side and gets enemyShips.
		ArrayList<AllShip> shipList = enemyShips;
		if(camp == 2 || camp == 1){
			shipList = ships;
		}
		return shipList;
	}
	
	/**
	 * 取得敌对舰队
	 * @param camp
	 * @return
	 */
	public static ArrayList<AllShip> getHostileShips(int camp){
		// Camps 1 and 2 get enemyShips. Any other camp gets the friendly list.
		ArrayList<AllShip> shipList = ships;
		if(camp == 2 || camp == 1){
			shipList = enemyShips;
		}
		return shipList;
	}
	
	/**
	 * 取得我方舰队
	 * @return
	 */
	public static ArrayList<AllShip> geOurShips(){
		return ships;
	}
	
	/**
	 * 取得敌方舰队
	 * @return
	 */
	public static ArrayList<AllShip> getEnemyShips(){
		return enemyShips;
	}
	
	
	public abstract void init(int type);
	
	public abstract void initProp(int type);
	
	public abstract void initImage(int type);
	
	public abstract void run();
	
	public abstract void move();
	
	public abstract void paint(Graphics g);
	
	public abstract void check();
}
