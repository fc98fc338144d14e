/*
 * Builds a repair equipment from its Repear_Def row and recomputes its heal amount and an extra
 * fail time on every tick. Construction sets the shared properties, then level, image and stats,
 * in that order because initProp reads level. Heal and fail time both scale with the ship's
 * passive skill 0x1b as a percentage. Both drop to zero whenever isEquipAvailable is false.
 */
package com.ixrerel.role.equipment;

import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.Repear_Def;
import com.ixrerel.role.ship.AllShip;

public class Equip_Repear extends AllEquipment{
	public Equip_Repear(int p_id, AllShip p_ship, float x, float y, int enemyGroupId, float xAniControl, float yAniControl, int p_pCur){
		initConstructorProp(p_id, p_ship, x, y, enemyGroupId, xAniControl, yAniControl, p_pCur);
		init(p_id);		
	}
	
	public void init(int p_id){
		this.setLevel(p_id);
		this.initImage(p_id);
		this.initProp(p_id);
	}
	
	public void initImage(int p_id){
		super.initImage(p_id);
	}
	
	public void initProp(int p_id){
		if(Repear_Def.datas == null){
			Repear_Def.load();
		}
		name      	     = Repear_Def.datas[Repear_Def.getRepearID(p_id)].Name;
		quality       	 = Repear_Def.datas[Repear_Def.getRepearID(p_id)].Quality;
		load          	 = qua_Load[quality];

		initAttack   	 = Repear_Def.datas[Repear_Def.getRepearID(p_id)].Number;
		attack           = initAttack;
		initAtkBigInterval = Repear_Def.datas[Repear_Def.getRepearID(p_id)].Interval;
		AtkBigInterval   = initAtkBigInterval;
	    
		LvUpProp        = Repear_Def.datas[Repear_Def.getRepearID(p_id)].LvUp;
		LvUpPropNum     = Repear_Def.datas[Repear_Def.getRepearID(p_id)].Numerical1;
		spLvUpProp      = Repear_Def.datas[Repear_Def.getRepearID(p_id)].LvSpecial;
		spLvUpPropNum   = Repear_Def.datas[Repear_Def.getRepearID(p_id)].Numerical2;
		Desc          	= Repear_Def.datas[Repear_Def.getRepearID(p_id)].Desc;
		
		// Heal per pulse is the base plus level growth, divided by a third of the interval. For
		// example, Number 30, Numerical1 2, level 5 and Interval 9 give 40 / 3, which is 13 with
		// integer fields.
		initAttack   += LvUpPropNum*level;
		initAttack   /= AtkBigInterval/3;
		attack        = initAttack;
		
		// getProp replaces attack at once: it is zero unless the equipment is available, and
		// otherwise it uses the same formula plus the skill bonus.
		getProp();
		
		rotaSpeed     = 360;
	
		totalExistTime = 99999999;
		
		initStatus     = 78;
		this.setCurStatus(initStatus);
	}
	
	public void run(){
		if(this.isRemove())return;
		this.runExistTime();
		this.getProp();
		this.runStatus();
		this.runLocation();
	}
	
	public void check(){		
		
	}
	
	public void getProp(){
		getHuifuliang();
		getfailTime();
	}
	
	public void getHuifuliang(){
		// Zeroing first means unavailable equipment heals nothing this tick.
		attack = 0;
		if(this.isEquipAvailable()){              
			initAttack   	  = (int)(Repear_Def.datas[Repear_Def.getRepearID(type_小)].Number +LvUpPropNum*level);
			initAttack   /= AtkBigInterval/3;
			int pSkillLevel137 = this.getPassiveSkillNum(this.getCurShip(), 0x1b);
			// The skill level acts as a percentage: 13 with a skill level of 20 becomes 13 * 120 /
			// 100 = 15.
			attack       = initAttack*(100+pSkillLevel137)/100;
		}
	}
	
	public void getfailTime(){
		otherReFailTime = 0;
		//其他失效时间
		if(this.isEquipAvailable()){  
			// Grows one step per five levels: a Numerical2 of 10 at level 7 gives 10 * 2 = 20 when
			// level is an integer.
			otherReFailTime   = (int)(spLvUpPropNum*(level/5+1));
			int pSkillLevel137 = this.getPassiveSkillNum(this.getCurShip(), 0x1b);
			otherReFailTime   = otherReFailTime*(100+pSkillLevel137)/100;
		}		
	}
	
	public void move(){

	}
	
	public void runStatus(){
		int status = this.getCurStatus();

		switch(status){
		case 78:
			this.runCurRoleRota();
			break;
			
		case 86:
			this.runCurRoleRota();
			break;
			
		case 87:
			this.runCurRoleRota();
			break;
			
		case 88:
			this.runCurRoleRota();
			break;
			
		case 85:
			this.runCurRoleRota();
			this.run失效状态();
			break;
		}
		
		this.setSTA_EQUIP_战舰死亡状态();
	}
	
	public void paint(Graphics g) {
		this.drawAnim(g);
	}
	

}
