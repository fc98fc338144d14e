/*
 * Builds and draws the stat panel for one item card from its type code and level. The constructor
 * stores the card's data and calls init, which picks a branch by the item's kind, reads that
 * kind's definition tables, and fills six display slots plus a copy for the next level. Each
 * slot's value sits in one of three parallel arrays (whole number, decimal, percent), with -1
 * meaning empty. paint then draws either a three-row shop layout with fill bars or a dock grid
 * that can show upgrade deltas. Whether the shop variant is built depends on the inherited
 * gameStatus and infoStatus at init time.
 */
package com.ixrerel.role;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.Armored_Def;
import com.brivavan.user.interstellar.def.Battery_Def;
import com.brivavan.user.interstellar.def.Bullet_Def;
import com.brivavan.user.interstellar.def.Cannon_Def;
import com.brivavan.user.interstellar.def.ClickAndShowIconIntro_Def;
import com.brivavan.user.interstellar.def.Engine_Def;
import com.brivavan.user.interstellar.def.Equip_Plane_Def;
import com.brivavan.user.interstellar.def.Guard_Def;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.Radar_Def;
import com.brivavan.user.interstellar.def.Repear_Def;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.UI_Shop;

public class CardInfo extends StaticsVariables {
	/**商店显示*/
	public static final byte infoType_商店显示=1;
	/**显示*/
	public static final byte infoType_船坞信息显示=2;
	public int type;
	public int level;
	public float x,y;
	public byte infoType;
	/**
	 * Painters read a slot from propInfo first, then propInfoFloat, then propInfoPercent, taking
	 * the first value that is not negative, so a filled slot should be non-negative in one array
	 * and -1 in the others.
	 */
	public int[] propInfo={-1,-1,-1,-1,-1,-1};//显示的属性
	/**
	 * Per-slot maximum used to scale the shop fill bar, copied from MAXPROP by initPropName; -1 or
	 * 0 leaves the bar full.
	 */
	public int[] maxPropInfo={-1,-1,-1,-1,-1,-1};
	public float[] propInfoFloat={-1,-1,-1,-1,-1,-1};
	public float[] propInfoPercent={-1,-1,-1,-1,-1,-1};
	
	/**
	 * Next-level values are compared slot by slot with the current ones, and any non-zero
	 * difference is drawn as the upgrade delta.
	 */
	public int[] nextPropInfo={-1,-1,-1,-1,-1,-1};//升级预览显示的属性
	public float[] nextPropInfoFloat={-1,-1,-1,-1,-1,-1};
	public float[] nextPropInfoPercent={-1,-1,-1,-1,-1,-1};
	public String[] propName={"","","","","",""};
	public float X_点住显示信息,Y_点住显示信息;
	/**
	 * Negative means no tooltip is shown; otherwise it is the position among the tooltip rows that
	 * belong to this card's kind (see get点住显示信息表ID).
	 */
	public byte index点住显示信息=-1;
	public Playerr player点住显示信息=new Playerr(Sys.spriteRoot + "UI_tip", true, true, false);
	public static final int TOTALTIME_升级预览=60;
	/**
	 * Starts far above TOTALTIME_升级预览 so no preview shows at first; paint adds 1 per call, so
	 * setting it to 0 shows deltas for the next 60 paint calls.
	 */
	public int time_升级预览=99999;
	/**
	 * Indexed by the same label id as curLan.propName, so label id and bar maximum stay paired
	 * through initPropName.
	 */
	public static final int[] MAXPROP={
			1600000,22,8,105,80000,12,400,3000,15,15,
			30000,1000,400,0,10,520,66,3,1000,8000,
			17,180000,50,10000,9000,1,100,
	};
	/**
	 * init runs right away, so the definition tables, curLan and the inherited status fields must
	 * already be set up when a card is built.
	 */
	public CardInfo(int type,int level,float x,float y,byte infoType) {
		this.type=type;
		this.level=level;
		this.x=x;
		this.y=y;
		this.infoType=infoType;
		init();
	}
	
	/**
	 * Only the value arrays are reset to -1 here; propName and maxPropInfo keep whatever
	 * initPropName last wrote.
	 */
	public void init() {
		for (int i = 0; i < propInfo.length; i++) {
			propInfo[i]=-1;
			propInfoFloat[i]=-1;
			propInfoPercent[i]=-1;
			nextPropInfo[i]=-1;
			nextPropInfoFloat[i]=-1;
			nextPropInfoPercent[i]=-1;
		}
		int level=getLevel();
		int nextLevel=getLevel()+1;
		// Caps the preview level at 20: level 19 previews 20, while level 20 also previews 20, so
		// every delta is zero and none is drawn.
		if(nextLevel>=20){
			nextLevel=20;
		}
		// A kind outside 0 to 11 fills nothing, leaving every slot at -1, which the painters draw
		// as "0".
		switch (getKind()) {
		case 0://舰船
			int shipId=AllShip_Def.getShipID(getType());
			propInfo[0]=AllShip_Def.datas[shipId].HP+AllShip_Def.datas[shipId].Numerical1*level;
			// Load rises by Numerical2 once per full five levels: at level 12, 12/5 = 2, so Load +
			// 2*Numerical2.
			propInfo[1]=AllShip_Def.datas[shipId].Load+(int)(level/5)*AllShip_Def.datas[shipId].Numerical2;
			propInfo[2]=AllShip_Def.datas[shipId].PositionNumber;
			propInfo[3]=AllShip_Def.datas[shipId].Thruster;
		
			// Must run after the current values and before the next-level overrides, so slots that
			// do not scale with level get a zero delta.
			setNextProp();
			nextPropInfo[0]=AllShip_Def.datas[shipId].HP+AllShip_Def.datas[shipId].Numerical1*nextLevel;
			nextPropInfo[1]=AllShip_Def.datas[shipId].Load+(int)(nextLevel/5)*AllShip_Def.datas[shipId].Numerical2;
			
			
			// Slot order for labels: each entry is a label id for that slot, and -1 leaves the
			// slot's name and maximum unchanged.
			initPropName(new int[]{0,3,1,2,-1,-1});
			break;
		case 1://火炮
			int cannonID=Cannon_Def.getCannonID(getType());
			propInfo[0]=Cannon_Def.datas[cannonID].Attack+level*Cannon_Def.datas[cannonID].Numerical1;//攻击
			propInfo[1]=Bullet_Def.datas[Cannon_Def.datas[cannonID].BulletType].BulletRange;//射程=(炮弹)				
			propInfo[2]=Cannon_Def.datas[cannonID].AttackRange;//攻击范围
			propInfo[3]=Cannon_Def.datas[cannonID].CostEnergy;//能量消耗
			propInfoFloat[4]=Cannon_Def.datas[cannonID].Interval/30;//间隔=
			propInfo[5]=AllRoleVariable.qua_Load_Cannon[Item_Def.datas[Item_Def.getItemsID(getType())].Quality];//负重=
			setNextProp();
			nextPropInfo[0]=Cannon_Def.datas[cannonID].Attack+nextLevel*Cannon_Def.datas[cannonID].Numerical1;//攻击
			// The shop painter draws only slots 0 to 2, so energy cost and load are moved into
			// slots 1 and 2 to be visible there.
			if(isShowInShop()){
				propInfo[1]=Cannon_Def.datas[cannonID].CostEnergy;//能量消耗
				propInfo[2]=AllRoleVariable.qua_Load_Cannon[Item_Def.datas[Item_Def.getItemsID(getType())].Quality];//负重=	
			}
			initPropName(new int[]{4,24,9,-1,-1,-1});
			break;
		case 2://炮台
			int batteryID=Battery_Def.getBatteryID(getType());
			propInfo[0]=Battery_Def.datas[batteryID].Attack+Battery_Def.datas[batteryID].Numerical1*level;
			propInfo[1]=Battery_Def.datas[batteryID].BulletNumber;
			propInfo[2]=Battery_Def.datas[batteryID].AttackRange+(int)(level/5)*(int)(Battery_Def.datas[batteryID].Numerical2);
			// Time for one full volley: base interval plus one bullet interval per bullet, divided
			// by 30.
			propInfoFloat[3]=(Battery_Def.datas[batteryID].Interval+Battery_Def.datas[batteryID].BulletInterval*Battery_Def.datas[batteryID].BulletNumber)/30f;
			// Truncates to one decimal: 47/30 = 1.566... becomes 15 after *10 and the int cast,
			// then 1.5.
			propInfoFloat[3]=(int)(propInfoFloat[3]*10.0f)/10.0f;
			propInfo[4]=AllRoleVariable.qua_Load[Item_Def.datas[Item_Def.getItemsID(getType())].Quality];
			setNextProp();
			nextPropInfo[0]=Battery_Def.datas[batteryID].Attack+Battery_Def.datas[batteryID].Numerical1*nextLevel;
			nextPropInfo[2]=Battery_Def.datas[batteryID].AttackRange+(int)(nextLevel/5)*(int)(Battery_Def.datas[batteryID].Numerical2);
			if(isShowInShop()){
				// Shop shows total damage per volley (attack times bullet count) and clears the
				// int in slot 1 so the float rate below is shown instead.
				propInfo[0]=propInfo[0]*propInfo[1];//伤害=
				propInfo[1]=-1;
				// 1800 divided by the ticks from one volley's start to its last bullet: Interval
				// 50, BulletInterval 5, 3 bullets gives 1800/60 = 30.0.
				propInfoFloat[1]=1800f/(Battery_Def.datas[batteryID].Interval+Battery_Def.datas[batteryID].BulletInterval*(Battery_Def.datas[batteryID].BulletNumber-1));
				propInfoFloat[1]=(int)(propInfoFloat[1]*10.0f)/10.0f;
			}					
			initPropName(new int[]{23,26,7,8,9,-1});
			break;
		case 3:
			int plasmabombID=Battery_Def.getBatteryID(getType());
			propInfo[0]=Battery_Def.datas[plasmabombID].Attack+Battery_Def.datas[plasmabombID].Numerical1*level;
			propInfo[1]=Battery_Def.datas[plasmabombID].BulletNumber;
			propInfo[2]=Battery_Def.datas[plasmabombID].AttackRange;//攻击范围
			// Unlike the other battery kinds, range stays fixed and the volley time instead
			// shrinks by Numerical2 per five levels before dividing by 30.
			propInfoFloat[3]=(Battery_Def.datas[plasmabombID].Interval+Battery_Def.datas[plasmabombID].BulletInterval*Battery_Def.datas[plasmabombID].BulletNumber-level/5*(int)(Battery_Def.datas[plasmabombID].Numerical2))/30f;
			propInfoFloat[3]=(int)(propInfoFloat[3]*10.0f)/10.0f;
			propInfo[4]=AllRoleVariable.qua_Load[Item_Def.datas[Item_Def.getItemsID(getType())].Quality];
			setNextProp();
			nextPropInfo[0]=Battery_Def.datas[plasmabombID].Attack+Battery_Def.datas[plasmabombID].Numerical1*nextLevel;
			// The shortened volley time also changes with level, so its next-level value is
			// recomputed, and the dock preview shows a negative delta when it drops.
			nextPropInfoFloat[3]=(Battery_Def.datas[plasmabombID].Interval+Battery_Def.datas[plasmabombID].BulletInterval*Battery_Def.datas[plasmabombID].BulletNumber-nextLevel/5*(int)(Battery_Def.datas[plasmabombID].Numerical2))/30f;
			nextPropInfoFloat[3]=(int)(nextPropInfoFloat[3]*10.0f)/10.0f;
			if(isShowInShop()){
				propInfo[0]=propInfo[0]*propInfo[1];//伤害=
				propInfo[1]=-1;
				propInfoFloat[1]=1800f/(Battery_Def.datas[plasmabombID].Interval+Battery_Def.datas[plasmabombID].BulletInterval*(Battery_Def.datas[plasmabombID].BulletNumber-1));
				propInfoFloat[1]=(int)(propInfoFloat[1]*10.0f)/10.0f;
			}						
			initPropName(new int[]{23,26,7,8,9,-1});
			break;
		case 4:
			int sprayID=Battery_Def.getBatteryID(getType());
			// Attack gains Numerical1 every level plus Numerical2 every five levels; range does
			// not scale for this kind.
			propInfo[0]=Battery_Def.datas[sprayID].Attack+Battery_Def.datas[sprayID].Numerical1*level+(int)(level/5)*(int)(Battery_Def.datas[sprayID].Numerical2);
			propInfo[1]=Battery_Def.datas[sprayID].BulletNumber;
			propInfo[2]=Battery_Def.datas[sprayID].AttackRange;//攻击范围
			propInfoFloat[3]=(Battery_Def.datas[sprayID].Interval+Battery_Def.datas[sprayID].BulletInterval*Battery_Def.datas[sprayID].BulletNumber)/30f;
			propInfoFloat[3]=(int)(propInfoFloat[3]*10.0f)/10.0f;
			propInfo[4]=AllRoleVariable.qua_Load[Item_Def.datas[Item_Def.getItemsID(getType())].Quality];
			setNextProp();
			nextPropInfo[0]=Battery_Def.datas[sprayID].Attack+Battery_Def.datas[sprayID].Numerical1*nextLevel+(int)(nextLevel/5)*(int)(Battery_Def.datas[sprayID].Numerical2);
			if(isShowInShop()){
				propInfo[0]=propInfo[0]*propInfo[1];//伤害=
				propInfo[1]=-1;
				propInfoFloat[1]=1800f/(Battery_Def.datas[sprayID].Interval+Battery_Def.datas[sprayID].BulletInterval*(Battery_Def.datas[sprayID].BulletNumber-1));
				propInfoFloat[1]=(int)(propInfoFloat[1]*10.0f)/10.0f;
			}						
			initPropName(new int[]{23,26,7,8,9,-1});
			break;
		case 5:
			int laserID=Battery_Def.getBatteryID(getType());
			propInfo[0]=Battery_Def.datas[laserID].Attack+Battery_Def.datas[laserID].Numerical1*level;
			propInfo[1]=Battery_Def.datas[laserID].BulletNumber;
			propInfo[2]=Battery_Def.datas[laserID].AttackRange+(int)(level/5)*(int)(Battery_Def.datas[laserID].Numerical2);
			propInfoFloat[3]=(Battery_Def.datas[laserID].Interval+Battery_Def.datas[laserID].BulletInterval*Battery_Def.datas[laserID].BulletNumber)/30f;
			propInfoFloat[3]=(int)(propInfoFloat[3]*10.0f)/10.0f;
			propInfo[4]=AllRoleVariable.qua_Load[Item_Def.datas[Item_Def.getItemsID(getType())].Quality];
			setNextProp();
			nextPropInfo[0]=Battery_Def.datas[laserID].Attack+Battery_Def.datas[laserID].Numerical1*nextLevel;
			nextPropInfo[2]=Battery_Def.datas[laserID].AttackRange+(int)(nextLevel/5)*(int)(Battery_Def.datas[laserID].Numerical2);
			if(isShowInShop()){
				propInfo[0]=propInfo[0]*propInfo[1];//伤害=
				propInfo[1]=-1;
				propInfoFloat[1]=1800f/(Battery_Def.datas[laserID].Interval+Battery_Def.datas[laserID].BulletInterval*(Battery_Def.datas[laserID].BulletNumber-1));
				propInfoFloat[1]=(int)(propInfoFloat[1]*10.0f)/10.0f;
			}						
			initPropName(new int[]{23,26,7,8,9,-1});
			break;
		case 6://舰载机
			int fighterplaneID=Equip_Plane_Def.getEquipPlaneID(getType());
			propInfo[0]=(int)(Equip_Plane_Def.datas[fighterplaneID].Attack+Equip_Plane_Def.datas[fighterplaneID].Numerical1*level);//攻击力=
			propInfo[1]=Equip_Plane_Def.datas[fighterplaneID].Capacity;
			propInfo[2]=(int)(Equip_Plane_Def.datas[fighterplaneID].HP+(int)(level/5)*Equip_Plane_Def.datas[fighterplaneID].Numerical2);//血量
			// Integer division by 30: a Time of 300 shows 10, and 310 also shows 10.
			propInfo[3]=Equip_Plane_Def.datas[fighterplaneID].Time/30;//持续时间=
			propInfo[4]=Equip_Plane_Def.datas[fighterplaneID].AttackRange;//攻击范围=
			propInfo[5]=AllRoleVariable.qua_Load[Item_Def.datas[Item_Def.getItemsID(getType())].Quality];//负重=

			setNextProp();
			nextPropInfo[0]=(int)(Equip_Plane_Def.datas[fighterplaneID].Attack+Equip_Plane_Def.datas[fighterplaneID].Numerical1*nextLevel);//攻击力=
			nextPropInfo[2]=(int)(Equip_Plane_Def.datas[fighterplaneID].HP+(int)(nextLevel/5)*Equip_Plane_Def.datas[fighterplaneID].Numerical2);//血量
			initPropName(new int[]{18,17,19,20,7,9});
			break;
		case 7://装甲
			int armoredID=Armored_Def.getArmoredID(getType());
			propInfo[0]=Armored_Def.datas[armoredID].HP+Armored_Def.datas[armoredID].Numerical1*level;
			// The multiplier starts at 1, so levels 0 to 4 give Numerical2, levels 5 to 9 give
			// twice that.
			propInfo[1]=((int)(level/5)+1)*Armored_Def.datas[armoredID].Numerical2;
			propInfo[2]=AllRoleVariable.qua_Load[Item_Def.datas[Item_Def.getItemsID(getType())].Quality];//负重=
			
			setNextProp();
			nextPropInfo[0]=Armored_Def.datas[armoredID].HP+Armored_Def.datas[armoredID].Numerical1*nextLevel;
			nextPropInfo[1]=((int)(nextLevel/5)+1)*Armored_Def.datas[armoredID].Numerical2;

			initPropName(new int[]{21,22,9,-1,-1,-1});
			break;
		case 8://维修
			int repearID=Repear_Def.getRepearID(getType());
			propInfo[0]=Repear_Def.datas[repearID].Number+Repear_Def.datas[repearID].Numerical1*level;//存量=
			// Per-five-level step times Numerical2, divided by 30, truncated to two decimals:
			// Numerical2 10 at level 7 gives 20/30 = 0.666..., shown as 0.66.
			propInfoFloat[1]=(int)((((int)(level/5)+1)*Repear_Def.datas[repearID].Numerical2)/30f*100)/100f;//秒回=
			propInfo[2]=AllRoleVariable.qua_Load[Item_Def.datas[Item_Def.getItemsID(getType())].Quality];//负重=
			setNextProp();
			nextPropInfo[0]=Repear_Def.datas[repearID].Number+Repear_Def.datas[repearID].Numerical1*nextLevel;//存量=
			nextPropInfoFloat[1]=(int)((((int)(nextLevel/5)+1)*Repear_Def.datas[repearID].Numerical2)/30f*100)/100f;//秒回=
			initPropName(new int[]{11,25,9,-1,-1,-1});
			break;
		case 9://护盾
			int guardID=Guard_Def.getGuardID(getType());
			propInfo[0]=Guard_Def.datas[guardID].HP+Guard_Def.datas[guardID].Numerical1*level;
			// Base interval/30 cut to an int, minus a reduction of (level/5)*Numerical2/30 cut to
			// one decimal: interval 300, Numerical2 15, level 10 gives 10 - 1.0 = 9.0.
			propInfoFloat[1]=(int)(Guard_Def.datas[guardID].interval/30)-(int)((int)(level/5)*Guard_Def.datas[guardID].Numerical2/30f*10)/10f;//冷却=
			propInfo[2]=AllRoleVariable.qua_Load[Item_Def.datas[Item_Def.getItemsID(getType())].Quality];//负重=
			setNextProp();	
			nextPropInfo[0]=Guard_Def.datas[guardID].HP+Guard_Def.datas[guardID].Numerical1*nextLevel;
			nextPropInfoFloat[1]=(int)(Guard_Def.datas[guardID].interval/30)-(int)((int)(nextLevel/5)*Guard_Def.datas[guardID].Numerical2/30f*10)/10f;//冷却=
			initPropName(new int[]{10,8,9,-1,-1,-1});
			break;
		case 10://雷达
			// The shop order puts the attack bonus and load into slots 1 and 2 because only three
			// rows are drawn there; the shop branch writes no next-level values.
			if(isShowInShop()){
				int radarID=Radar_Def.getRadarID(getType());
				propInfo[0]=Radar_Def.datas[radarID].AddRange;
				// The fraction is cut to four decimals, then scaled to percent: 0.12345 becomes
				// 1234, then 0.1234, then 12.34.
				propInfoPercent[1]=(int)((Radar_Def.datas[radarID].AddAttack+(int)(level/5)*Radar_Def.datas[radarID].Numerical2)*10000)/10000f*100f;
				propInfo[2]=AllRoleVariable.qua_Load[Item_Def.datas[Item_Def.getItemsID(getType())].Quality];//负重=
				propInfoPercent[3]=(int)(level*Radar_Def.datas[radarID].Numerical1*10000)/10000f*100f;
			
				initPropName(new int[]{12,8,9,14,-1,-1});
			}else{
				int radarID=Radar_Def.getRadarID(getType());
				propInfo[0]=Radar_Def.datas[radarID].AddRange;
				propInfoPercent[1]=(int)(level*Radar_Def.datas[radarID].Numerical1*10000)/10000f*100f;
				propInfoPercent[2]=(int)((Radar_Def.datas[radarID].AddAttack+(int)(level/5)*Radar_Def.datas[radarID].Numerical2)*10000)/10000f*100f;
				propInfo[3]=AllRoleVariable.qua_Load[Item_Def.datas[Item_Def.getItemsID(getType())].Quality];//负重=
			
				setNextProp();	
				nextPropInfoPercent[1]=(int)(nextLevel*Radar_Def.datas[radarID].Numerical1*10000)/10000f*100f;
				nextPropInfoPercent[2]=(int)((Radar_Def.datas[radarID].AddAttack+(int)(nextLevel/5)*Radar_Def.datas[radarID].Numerical2)*10000)/10000f*100f;
				initPropName(new int[]{12,14,8,9,-1,-1});
			}
			break;
		case 11://引擎
			int engineID=Engine_Def.getEngineID(getType());
			propInfo[0]=Engine_Def.datas[engineID].DrivePower+(int)(Engine_Def.datas[engineID].Numerical1)*level;
			propInfo[1]=(int)Engine_Def.datas[engineID].TurnPower+(int)(level/5)*(int)(Engine_Def.datas[engineID].Numerical2);
			propInfo[2]=AllRoleVariable.qua_Load_Engine[Item_Def.datas[Item_Def.getItemsID(getType())].Quality];//负重=
			setNextProp();	
			nextPropInfo[0]=Engine_Def.datas[engineID].DrivePower+(int)(Engine_Def.datas[engineID].Numerical1)*nextLevel;
			nextPropInfo[1]=(int)Engine_Def.datas[engineID].TurnPower+(int)(nextLevel/5)*(int)(Engine_Def.datas[engineID].Numerical2);
			
			initPropName(new int[]{15,16,9,-1,-1,-1});
			break;

		default:
			break;
		}

	}
	
	/**
	 * indexs needs at least six entries, one per slot; entries below 0 are skipped.
	 */
	public void initPropName(int[] indexs){
		for (int i = 0; i < propName.length; i++) {
			if(indexs[i]>=0){
				propName[i]=curLan.propName[indexs[i]];
				maxPropInfo[i]=MAXPROP[indexs[i]];
			}
		}
	}
	
	/**
	 * True only when gameStatus is 44 or 45 and infoStatus is neither -11 nor -13; both are
	 * inherited fields read when init runs.
	 */
	public boolean isShowInShop(){
		if(infoStatus!=-11&&infoStatus!=-13){
			if(gameStatus==44||gameStatus==45)
				return true;
		}
		return false;
	}
	
	/**
	 * Copies all three arrays so the next-level state starts equal to the current one.
	 */
	public void setNextProp(){
		for (int i = 0; i < propInfo.length; i++) {
			nextPropInfo[i]=propInfo[i];
			nextPropInfoFloat[i]=propInfoFloat[i];
			nextPropInfoPercent[i]=propInfoPercent[i];
		}
	}
	
	public void setXY(float x,float y){
		this.x=x;
		this.y=y;
	}

	public void paint(Graphics g) {
		// Advances the preview timer on every call, whatever infoType is.
		time_升级预览++;
		switch (infoType) {
		case infoType_商店显示:
			paint商店显示(g);
			break;
		case infoType_船坞信息显示:
			paint船坞信息显示(g);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Three rows spaced 42 apart: label on the left, value on the right, and a bar beneath each
	 * one offset by UI_Shop.goodsX; text is 12 in English, 14 otherwise.
	 */
	public void paint商店显示(Graphics g) {
		int textSize=14;
		if (isEN()) {
			textSize=12;
		}
		for (int i = 0; i < 3; i++) {
			AllUI.font.drawString(g, ""+propName[i], 
					x-85+UI_Shop.goodsX, y+i*42, 
					6,0xff7fd3fb,textSize);
			String string=null;
			float propValue=0;
			if(propInfo[i]>=0){
				propValue=propInfo[i];
				string=""+propInfo[i];
			}else if(propInfoFloat[i]>=0){
				propValue=propInfoFloat[i];
				string=""+(int)(propInfoFloat[i]*100)/100f;
			}else if(propInfoPercent[i]>=0){
				propValue=propInfoPercent[i];
				string=(int)(propInfoPercent[i]*100)/100f+"%";
			
			}else {
				string="0";
			}
			AllUI.font.drawString(g, string, 
					x+85+UI_Shop.goodsX, y+i*42, 
					10,0xff7fd3fb,textSize);
			AllUI.typeIcon.getAction(13).getFrameId(0)
			.paintFrame(g, x-85+UI_Shop.goodsX, y+i*42+20, 0,true,(float)1.37,1);
			// Fill ratio is value over maximum, capped at 1: 800000 against 1600000 draws the bar
			// at half of its full 1.37 scale; with no positive maximum the bar is full.
			float percent=1;
			if(maxPropInfo[i]>0){
				percent=propValue/maxPropInfo[i];
				if(percent>=1){
					percent=1;
				}
			}
			AllUI.typeIcon.getAction(13).getFrameId(1)
			.paintFrame(g, x-85+UI_Shop.goodsX, y+i*42+20, 0,true,1*(float)1.37*percent,1);
		}
		
	}
	
	/**
	 * One cell per frame of the icon action for kind+1, three cells per row 125 apart and rows 45
	 * apart; frame j is paired with slot j.
	 */
	public void paint船坞信息显示(Graphics g) {
		for (int j = 0; j < AllUI.typeIcon.getAction(getKind()+1).frames.length; j++) {
			Frame frame=AllUI.typeIcon.getAction(getKind()+1).getFrameId(j);
			frame.paintFrame(g, x+30+j%3*125, y+25+j/3*45, 0,false,1,1);
			int offset=0;
			// While the preview runs, the value moves down 5 and the delta is drawn 10 above the
			// cell's base line.
			if(time_升级预览<=TOTALTIME_升级预览)
				offset=5;
			if(propInfo[j]>=0){
				AllUI.font.drawString(g, propInfo[j]+"",x+30+j%3*125+60, y+25+j/3*45+offset,
						3, 0xff000000, -1, 16);
			}else if(propInfoFloat[j]>=0){
				AllUI.font.drawString(g, (int)(propInfoFloat[j]*100)/100f+"",x+30+j%3*125+60, y+25+j/3*45+offset,
						3, 0xff000000, -1, 16);
			}else if(propInfoPercent[j]>=0){
				AllUI.font.drawString(g, (int)(propInfoPercent[j]*100)/100f+"%",x+30+j%3*125+60, y+25+j/3*45+offset,
						3, 0xff000000, -1, 16);	
			}else{
				AllUI.font.drawString(g, "0",x+30+j%3*125+60, y+25+j/3*45+offset,
						3, 0xff000000, -1, 16);	
			}
			if(time_升级预览<=TOTALTIME_升级预览){
				// Shows only the first non-zero difference, checking int, float, then percent;
				// negative numbers already carry their minus sign, so only positives get "+", e.g.
				// 1200 to 1250 shows "+50".
				if((nextPropInfo[j]-propInfo[j])!=0){
					int num=nextPropInfo[j]-propInfo[j];
					AllUI.font.drawString(g, (num>0?"+":"")+num,x+30+j%3*125+60, y+25+j/3*45-offset*2,
						3, 0xff000000, 0xff00ff00, 16);
				}else if((nextPropInfoFloat[j]-propInfoFloat[j])!=0){
					float num=nextPropInfoFloat[j]-propInfoFloat[j];
					AllUI.font.drawString(g, (num>0?"+":"")+(int)(num*100)/100f,x+30+j%3*125+60, y+25+j/3*45-offset*2,
						3, 0xff000000, 0xff00ff00, 16);
				}else if((nextPropInfoPercent[j]-propInfoPercent[j])!=0){
					float num=nextPropInfoPercent[j]-propInfoPercent[j];
					AllUI.font.drawString(g, (num>0?"+":"")+(int)(num*100)/100f+"%",x+30+j%3*125+60, y+25+j/3*45-offset*2,
						3, 0xff000000, 0xff00ff00, 16);	
				}
			}
			
		}
	}
	
	/**
	 * The background frame is drawn three times at the same spot before the text; the font size is
	 * set before measuring so the width matches what is drawn.
	 */
	public void draw点住显示信息(Graphics g) {
		if(index点住显示信息>=0){
			int index点住显示信息表ID=get点住显示信息表ID(index点住显示信息);
			if(index点住显示信息表ID<0)
				return;
			player点住显示信息.getAction(0).getFrameId(2).paintFrame(g, X_点住显示信息, Y_点住显示信息, 0,true,1,0.5f);
			player点住显示信息.getAction(0).getFrameId(2).paintFrame(g, X_点住显示信息, Y_点住显示信息, 0,true,1,0.5f);
			player点住显示信息.getAction(0).getFrameId(2).paintFrame(g, X_点住显示信息, Y_点住显示信息, 0,true,1,0.5f);
			int lan=Sys.getLan();
			int textSize=20;
			// Language code 2 uses the smaller size 16; all others use 20.
			if(lan==2){
				textSize=16;
			}
			String text=ClickAndShowIconIntro_Def.getText(index点住显示信息表ID);
			AllUI.font.setSize(textSize);
			float textWidth=AllUI.font.getWidth(text);
			float maxWidth=400;
			// Text fitting in 400 is centred on the tap point; up to 800 it starts 200 left and 10
			// higher, and longer text 20 higher, all wrapped at 400.
			if(textWidth<=maxWidth){
				AllUI.font.drawBorderedStringMulti(g, 
						ClickAndShowIconIntro_Def.getText(index点住显示信息表ID), 
						X_点住显示信息-textWidth/2,
						Y_点住显示信息, 
						6, 
						0xff000000, 
						0xffffffff, 
						maxWidth);								
			}else if(textWidth>maxWidth&&textWidth<=800){
				AllUI.font.drawBorderedStringMulti(g, 
						ClickAndShowIconIntro_Def.getText(index点住显示信息表ID), 
						X_点住显示信息-200,
						Y_点住显示信息-10, 
						6, 
						0xff000000, 
						0xffffffff, 
						maxWidth);	
			}else{
				AllUI.font.drawBorderedStringMulti(g, 
						ClickAndShowIconIntro_Def.getText(index点住显示信息表ID), 
						X_点住显示信息-200,
						Y_点住显示信息-20, 
						6, 
						0xff000000, 
						0xffffffff, 
						maxWidth);
			}
		}
	}
	
	/**
	 * Counts only table rows whose Type equals kind+1 and returns the row of the type-th match: if
	 * matches are rows 3, 7 and 9, type 1 gives 7, and type 3 gives -1.
	 */
	public int get点住显示信息表ID(int type){
		int index=0;
		for (int i = 0; i < ClickAndShowIconIntro_Def.datas.length; i++) {
			if(getKind()+1==ClickAndShowIconIntro_Def.datas[i].Type){
				if(index==type){
					return i;
				}
				index++;
			}
		}
		return -1;
	}

	public int getType() {
		return type;
	}
	
	public int getLevel(){
		return level;
	}
	
	/**
	 * The kind is derived from the type code each time, so changing type alone does not refresh
	 * the slots until init runs again.
	 */
	public int getKind() {
		return StaticsFunction.getKind(type);
	}
}
