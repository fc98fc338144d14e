/*
 * Builds a radar equipment from its Radar_Def row and, on each tick, keeps its range and attack
 * bonuses in step with its level. The constructor sets the shared properties first. init then sets
 * level, image and stats in that order, because initProp reads level. run skips removed equipment,
 * ages it, and refreshes the bonuses from the type_小 row while isEquipAvailable holds. It then
 * runs the status switch and updates location; paint draws the current animation.
 */
package com.ixrerel.role.equipment;

import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.Radar_Def;
import com.ixrerel.role.ship.AllShip;

public class Equip_Radar extends AllEquipment{
	
	public Equip_Radar(int p_id, AllShip p_ship, float x, float y, int enemyGroupId, float xAniControl, float yAniControl, int p_pCur){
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
		// The def table loads lazily on first use, so each later getRadarID lookup reads a filled
		// table.
		if(Radar_Def.datas == null){
			Radar_Def.load();
		}
		
		name      	  	= Radar_Def.datas[Radar_Def.getRadarID(p_id)].Name;
		quality       	= Radar_Def.datas[Radar_Def.getRadarID(p_id)].Quality;
		load          	= qua_Load[quality];
		LvUpProp        = Radar_Def.datas[Radar_Def.getRadarID(p_id)].LvUp;
		LvUpPropNum     = Radar_Def.datas[Radar_Def.getRadarID(p_id)].Numerical1;
		spLvUpProp      = Radar_Def.datas[Radar_Def.getRadarID(p_id)].LvSpecial;
		spLvUpPropNum   = Radar_Def.datas[Radar_Def.getRadarID(p_id)].Numerical2;
		Desc          	= Radar_Def.datas[Radar_Def.getRadarID(p_id)].Desc;
		
		initAttackDis = Radar_Def.datas[Radar_Def.getRadarID(p_id)].AddRange;
		attackRange   = Radar_Def.datas[Radar_Def.getRadarID(p_id)].AddRange;
		// The range bonus grows linearly with level; for example, level 4 with a Numerical1 of 5
		// gives 20.
		addAtkDisBili = (level*LvUpPropNum);
		
		// The attack bonus steps once every five levels: at level 10 it adds 2 times Numerical2 to
		// AddAttack.
		addAtkBili    = Radar_Def.datas[Radar_Def.getRadarID(p_id)].AddAttack + (level/5)*spLvUpPropNum;
		rotaSpeed     = 2;
		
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
		getATTDis();
		getATTack();
	}
	
	public void getATTDis(){
		if(this.isEquipAvailable()){
			initAttackDis = Radar_Def.datas[Radar_Def.getRadarID(type_小)].AddRange;
			attackRange   = Radar_Def.datas[Radar_Def.getRadarID(type_小)].AddRange;
			addAtkDisBili = (level*LvUpPropNum);
		}
	}
	
	public void getATTack(){
		if(this.isEquipAvailable()){
			addAtkBili = Radar_Def.datas[Radar_Def.getRadarID(type_小)].AddAttack + (level/5)*spLvUpPropNum;	
		}
	}
	
	public void move(){
		

	}
	
	public void runStatus(){
		int status = this.getCurStatus();

		switch(status){
		case 78:
			// Status 78 is the initial one and turns the radar by rotaSpeed (2) each tick. The
			// other listed states follow the role rotation instead.
			this.subRota(rotaSpeed);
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
