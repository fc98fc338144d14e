/*
 * Builds a hostile AI ship from its Enemy_Def entry and runs it each tick. init sets the level and
 * image, then initProp parses the Module, Thruster, MainGun and Skill strings into the three
 * arrays below and curSkillType, and initEquipment passes those arrays to the base class. run
 * updates timers and freeze state, then either plays the debut or moves under physics while
 * recording the position for the UI. paint draws the ship and, when enabled, a debug overlay.
 */
package com.ixrerel.role.ship;

import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.Armored_Def;
import com.brivavan.user.interstellar.def.Battery_Def;
import com.brivavan.user.interstellar.def.Cannon_Def;
import com.brivavan.user.interstellar.def.Enemy_Def;
import com.brivavan.user.interstellar.def.Engine_Def;
import com.brivavan.user.interstellar.def.Equip_Plane_Def;
import com.brivavan.user.interstellar.def.Guard_Def;
import com.brivavan.user.interstellar.def.LvMonster_Def;
import com.brivavan.user.interstellar.def.Radar_Def;
import com.brivavan.user.interstellar.def.Repear_Def;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.UI_PlayEvent;
import com.ixrerel.utils.GameMath;

public class Enemy extends AllShipAI{
	
	public Enemy(int id,float bx,float by,int id_camp, float rota,byte isBoss){
		super();
		initConstructorProp(id, bx, by, 3, rota, isBoss);
		this.startPosX = bx;
		this.startPosY = by;
		this.ID_CAMP = id_camp;
		// The arrays below already exist here, since Java runs field initializers right after
		// super(). ID_CAMP must be set before init because initProp looks up the mission level
		// with it.
		init(id);
	}
	
	public int []enemyCannon = new int[1];//敌人主炮id
	/**
	 * Slot i holds the looked-up type of the i-th Module entry; 35 matches the row count of
	 * getEquipsID.
	 */
	public int []enemyWeapon = new int[35];//敌人装备信息
	public int []enemyEngine = new int[15];//敌人引擎信息
	
	//初始化
	@Override
	public void init(int id){
		//等级设定
		setLevel(id);
		super.initImage(id);
		// initProp fills the three arrays, so it must run before initEquipment reads them.
		initProp(id);
		initBody(id);
		initEquipment(id);
		getProp();
	}
	
	//初始化收到影响的属性
	@Override
	public void initProp(int id){
		int enemyID = Enemy_Def.getEnemyID(id);
		job = (byte)Enemy_Def.datas[enemyID].Type;//敌人类型
		init_hp_max = Enemy_Def.datas[enemyID].HP;//初始hp
		hp_max = init_hp_max;
		setHp(hp_max);
		quality =AllShip_Def.datas[boxIndex].Quality;//品质的设定
		
		//装备数据
		initEnemyWeaponData(Enemy_Def.datas[enemyID].Module);//武器装备设定
		//推进器数据
		initEnemyEngineData(Enemy_Def.datas[enemyID].Thruster);//引擎id数组
		//主炮数据
		if(Enemy_Def.datas[enemyID].MainGun>=0){
			enemyCannon[0] = Cannon_Def.getCannonType(Enemy_Def.datas[enemyID].MainGun);
		}
		curSkillType = getSkillsType(Enemy_Def.datas[enemyID].Skill);
		setHavePatrolPath(false);
		
		//重量设定
		initWeight = AllShip_Def.datas[Enemy_Def.datas[LvMonster_Def.getCurMissionLv(ID_CAMP)].Spacecraft].Mass;
		//载重量设定
		initLoad = AllShip_Def.datas[Enemy_Def.datas[LvMonster_Def.getCurMissionLv(ID_CAMP)].Spacecraft].Load;
		// Weight and load come from the spacecraft of the Enemy_Def row picked by the current
		// mission level for ID_CAMP, not from the enemyID row. Load also grows by spLvUpPropNum
		// times level/5.
		initLoad += spLvUpPropNum*(level/5);
		load = initLoad;
		weight = initWeight;
		//旋转初速度
		rotaCoe = AllShip_Def.datas[boxIndex].TurnCoe;
		//小船设定
		this.setEnemySmallShip(Enemy_Def.datas[LvMonster_Def.getCurMissionLv(ID_CAMP)].Size==0);
		

		isMoving = true;
		isRoting = true;
		shipW = curAnim.getAction(0).getFrame(boxIndex).getRectangle().getWidth()*curAnim.getAction(0).getFrame(boxIndex).moduleScaleX[0];
		shipH = curAnim.getAction(0).getFrame(boxIndex).getRectangle().getHeight()*curAnim.getAction(0).getFrame(boxIndex).moduleScaleY[0];
		// For example, shipW 200 gives nearDistance 110 and guardR 130.
		this.nearDistance = shipW/2+10;
		this.guardR = nearDistance+20;
		this.setCurStatus(14);
	}
	
	//为敌机添加武器性能数据
	private void initEnemyEngineData(String s){
		int []iu = getEnginesID(s);
		for(int i =0;i<iu.length;i++){
			enemyEngine[i]=Engine_Def.getEngineType(iu[i]);
		}
	}
	private void initEnemyWeaponData(String s){
		int [][]iu = getEquipsID(s);
		for(int i =0;i<iu.length;i++){
			// Column 0 is the module kind from 1 to 6, which picks the lookup table, and column 1
			// is its id. Any other kind, including unused -1 rows, leaves enemyWeapon[i] at 0.
			switch(iu[i][0]){
			case 1:
				enemyWeapon[i] = Battery_Def.getBatteryType(iu[i][1]);
				continue;
			case 2:
				enemyWeapon[i] = Armored_Def.getArmoredType(iu[i][1]);
				continue;
			case 3:
				enemyWeapon[i] = Equip_Plane_Def.getEquipPlaneType(iu[i][1]);
				continue;
			case 4:
				enemyWeapon[i] = Radar_Def.getRadarType(iu[i][1]);
				continue;
			case 5:
				enemyWeapon[i] = Repear_Def.getRepearType(iu[i][1]);
				continue;
			case 6:
				enemyWeapon[i] = Guard_Def.getGuardType(iu[i][1]);
				continue;
			}
		}
	}
	/**
	 * Each number must end with '|'. Numbers fill slots 1 to 3, and slot 0 stays -1. A negative id
	 * leaves its slot open, so the next id lands in that same slot. Ids past the free slots are
	 * dropped.
	 */
	public int[] getSkillsType(String s){
		int []iu = null;
		iu = new int[4];
		for(int i=0;i<iu.length;i++){
			iu[i]=-1;//初始化为-1 代表肯定不存在复数次拾取的bug；
		}
		String ss = "";
		for(int i =0;i<s.length();i++){
			if(s.charAt(i)!='|'){
				ss+=s.charAt(i);
			}else{
				for(int j =1;j<iu.length;j++){
					if(iu[j]<0){
						iu[j]=Integer.parseInt(ss);
						if(iu[j]>=0){
							iu[j]= getActiveSkillPropType(iu[j]);//如果存在技能则换算成技能种类
						}
						break;
					}
				}
				ss="";
			}
		}
		return iu;
	}
	/**
	 * Comma-terminated ids fill slots 0 to 14 in order. For example "3,8," gives 3, 8 and then
	 * -1s. Text after the last comma is dropped.
	 */
	public int[] getEnginesID(String s){
		int []iu = null;
		iu = new int[15];
		for(int i=0;i<iu.length;i++){
			iu[i]=-1;//初始化为-1 代表肯定不存在复数次拾取的bug；
		}
		String ss = "";
		for(int i =0;i<s.length();i++){
			if(s.charAt(i)!=','){
				ss+=s.charAt(i);
			}else{
				for(int j =0;j<iu.length;j++){
					if(iu[j]<0){
						iu[j]=Integer.parseInt(ss);
						break;
					}
				}
				ss="";
			}
		}
		return iu;
	}
	/**
	 * '_' stores the buffered number as the kind in the first row whose kind is negative, and '|'
	 * stores it as the id in the first row whose id is negative. For example "1_5|4_2|" gives
	 * [1,5], [4,2], and [-1,-1] for every other row.
	 */
	public int[][] getEquipsID(String s){
		int [][]iu = null;
		iu = new int[35][2];
		for(int i=0;i<iu.length;i++){
			for(int j =0;j<iu[i].length;j++){
				iu[i][j] = -1;//初始化为-1 代表肯定不存在复数次拾取的bug；
			}
		}
		String ss = "";
		for(int i =0;i<s.length();i++){
			if(s.charAt(i)!='_'){
				if(s.charAt(i)!='|'){
					ss+=s.charAt(i);
				}else{
					for(int j =0;j<iu.length;j++){
						if(iu[j][1]<0){
							iu[j][1]=Integer.parseInt(ss);
							break;
						}
					}
					ss="";
				}
			}else{
				for(int j =0;j<iu.length;j++){
					if(iu[j][0]<0){
						iu[j][0]=Integer.parseInt(ss);
						break;
					}
				}
				ss="";
			}
		}
		return iu;
	}
	
	//初始化装备
	public void initEquipment(int id){
		addAllWeapon(ID, enemyWeapon);
		addAllEngine(ID, enemyEngine);
		addAllCannon(ID, enemyCannon);
	}
	
	@Override
	public void run(){
		// These four updates run even while frozen; nothing after the freeze check does.
		runExistTime();
		runFrozen();
		
		addModulesGuard();//仅用于判断，显示无护盾罩。
		runHuohua();
		if(isFronzen)return;
		
		getProp();
		// Cleared on each unfrozen tick so dodge entries don't pile up across ticks.
		dodgeDirs.clear();
		runTargetAndSide();
		
		//计时点出出现还是移动
		if(debutTime<=50){
			runDebut();
		}else{
			move();
		}
		
		runHuifu();
		
		
		put浮游之舞();//要放在最后
	}
	
	private void atk(){
	}
	
	@Override
	public void check(){
		
	}
	
	public void getProp(){
		getDrawCoxBoxPointXY(10);//获得现在碰撞区域。
		getMaxHp();
		
		// Skill properties refresh once every 30 ticks, at existTime 3, 33, 63 and so on.
		if(this.existTime%30==3){
			this.getSkillProp(Enemy_Def.enemy0UnlockSkill);
		}
	}
	
	@Override
	public void move(){
		// In status 30 the ship stays put and turns toward the nearest opposing ship in its
		// sentinel area. Once it is within 90 degrees of that ship, it stops moving and turning.
		// Small ships and ships able to dodge skip this.
		if(curStatus==30){//原地不动只旋转对位敌人
			if(this.getNearestOppositeShipInSentinelArea()!=null&&!isCanDodge()&&!this.isEnemySmallShip()){
				if(Math.abs(GameMath.rotaCha(rota, getRotaTarShip(getNearestOppositeShipInSentinelArea())))<=90){//已经大致正对敌方则停下
					isRoting = false;
					isMoving = false;
				}else{
					isRoting = true;
					isMoving = true;
				}
			}
		}
		
		setMoveAndRotaPower();
		add排水力();
		move_duo躲碰撞();
		add摇杆分力();
		runMovePower();
		runRockRota();
		this.getCurSpeed();
		// Position is read back from the physics body and copied into enemyDeadXY, so the UI keeps
		// this ship's latest location.
		x = bToC(body.getPosition().x, body.getPosition().y)[0];
		y = bToC(body.getPosition().x, body.getPosition().y)[1];
		
		//为界面显示做数据记录
		UI_PlayEvent.enemyDeadXY[this.ID_CAMP][0] = x;
		UI_PlayEvent.enemyDeadXY[this.ID_CAMP][1] = y;
		//为界面显示做数据记录
		
		if(this.isBaseShip()){
			// Base ships spin a fixed 0.2 per tick instead of following the body angle.
			rota -= 0.2f;
		}else{
			rota = GameMath.Jiaodu(body.getAngle());
		}
		//移动结束————————————————
	}
	
	
	//绘制主类
	@Override
	public void paint(Graphics g){
		if(isRemove()) return;
		
		drawShipAndEquip(g);//画船
		drawStatus(g);//画当前提示
	}
	private void drawStatus(Graphics g){
		// Status text, the dodge flag, size class and camp id show only with isShowStatus. The
		// avoidance circle, the arc centred on rota, the dodge lines and the p vector show only
		// with isShowXian.
		if(isShowStatus){//状态显示！
			AllUI.font.setSize(24);
			AllUI.font.drawString(g,getStaString(),x,y+100,3,-16711936);
			if(is躲碰撞){
				AllUI.font.drawString(g,"正在躲碰撞",x,y+70,3,-1);
			}
			AllUI.font.drawString(g, this.isEnemySmallShip()?"小战舰":"大战舰", x, y+130, 3, -1);
			AllUI.font.drawString(g,"ID :"+ID_CAMP,x,y+160,3,-16777216,-1,24);
		}
		if(isShowXian){
			g.setColor(0, 1, 0,0.3f);
			g.fillArc(x, y, avoidR, avoidR, 0, 360, 30);//躲避区域
			g.fillArc(x, y, avoidArcR, avoidArcR, (int)(rota-avoidArcRota/2), (int)(rota+avoidArcRota/2), 30);//躲避小弧
			g.setColor(1, 1, 1,1f);
			for(int i =0;i<dodgeDirs.size();i++){
				dodgeDirs.get(i).paint(g,x,y);
			}
			g.setColor(-65536);
			g.drawLine(x, y, x + p[0]*500, y + p[1]*500);
			g.setColor(-1);
		}
	}
	
	
	
	//以下所有的判定都在此—————————————
	//收到伤害处理
	@Override
	public void injure(int weaponType,int hurt,float ambushX,float ambushY,AllShip ship,float damageArea,int injureID){
		super.injure(weaponType, hurt, ambushX, ambushY, ship, damageArea,injureID);
	}
}
