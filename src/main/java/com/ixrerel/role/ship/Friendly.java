/*
 * Builds an allied escort ship from its Friendly_Def entry and steers it along a patrol path each
 * tick. init sets the level and image, parses the waypoints from the Friendly_Def row at ID_CAMP,
 * then reads HP, modules, thrusters, main gun and skills before building the body and equipment.
 * Saved skill choices then override skill slots 1 and 2. Each tick, moveToTarget aims the ship at
 * (5000,5000), and move路径 may re-aim it at the current waypoint. Reaching the last waypoint marks
 * the ship removed and counts one successful convoy.
 */
package com.ixrerel.role.ship;

import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.Armored_Def;
import com.brivavan.user.interstellar.def.Battery_Def;
import com.brivavan.user.interstellar.def.Cannon_Def;
import com.brivavan.user.interstellar.def.Engine_Def;
import com.brivavan.user.interstellar.def.Equip_Plane_Def;
import com.brivavan.user.interstellar.def.Friendly_Def;
import com.brivavan.user.interstellar.def.Guard_Def;
import com.brivavan.user.interstellar.def.Radar_Def;
import com.brivavan.user.interstellar.def.Repear_Def;
import com.ixrerel.ui.UI_PlayEvent;
import com.ixrerel.utils.GameMath;

public class Friendly extends AllShipAI{

	public Friendly(int id,float bx,float by,int id_camp, float rota,byte isBoss){
		super();
		initConstructorProp(id, bx, by, 2, rota, isBoss);
		this.startPosX = bx;
		this.startPosY = by;
		this.ID_CAMP = id_camp;
		// The arrays below are allocated before this call, because field initializers run right
		// after super(). ID_CAMP must already be set, since initLine indexes by it.
		init(id);
	}
	
	public int []enemyCannon = new int[1];//主炮id
	/**
	 * Slot i holds the looked-up type of the i-th Module entry, matching the 35 rows of
	 * getEquipsID.
	 */
	public int []enemyWeapon = new int[35];//装备信息
	public int []enemyEngine = new int[15];//引擎信息
	
	//初始化
	@Override
	public void init(int id){
		//等级设定
		setLevel(id);
		super.initImage(id);
		//基础路点设定
		initLine(id);
		
		// initLine reads the Friendly_Def row at ID_CAMP, while initProp uses the row given by
		// getPartnerID(id).
		initProp(id);
		initBody(id);
		initEquipment(id);
		// Must follow initProp, which sets curSkillType; the other order would let the parsed
		// skills overwrite the saved ones.
		initActiveSkill(id);
		
		getProp();
	}
	
	//初始化收到影响的属性
	@Override
	public void initProp(int id){
		int enemyID = Friendly_Def.getPartnerID(id);
		init_hp_max = Friendly_Def.datas[enemyID].HP;//初始hp
		hp_max = init_hp_max;
		setHp(hp_max);
		//装备数据
		initEnemyWeaponData(Friendly_Def.datas[enemyID].Module);//武器装备设定
		//推进器数据
		initEnemyEngineData(Friendly_Def.datas[enemyID].Thruster);//引擎id数组
		//主炮数据
		if(Friendly_Def.datas[enemyID].MainGun>=0){
			enemyCannon[0] = Cannon_Def.getCannonType(Friendly_Def.datas[enemyID].MainGun);
		}
		curSkillType = getSkillsID(Friendly_Def.datas[enemyID].Skill);
		setHavePatrolPath(true);
		
		//重量设定
		initWeight = AllShip_Def.datas[Friendly_Def.datas[enemyID].Spacecraft].Mass;
		//载重量设定
		initLoad = AllShip_Def.datas[Friendly_Def.datas[enemyID].Spacecraft].Load;
		// Load grows by spLvUpPropNum times level/5 on top of the spacecraft's base load.
		initLoad += spLvUpPropNum*(level/5);
		load = initLoad;
		weight = initWeight;
		//旋转初速度
		rotaCoe = AllShip_Def.datas[boxIndex].TurnCoe;
		isMoving = true;
		isRoting = true;
		shipW = curAnim.getAction(0).getFrame(boxIndex).getRectangle().getWidth()*curAnim.getAction(0).getFrame(boxIndex).moduleScaleX[0];
		shipH = curAnim.getAction(0).getFrame(boxIndex).getRectangle().getHeight()*curAnim.getAction(0).getFrame(boxIndex).moduleScaleY[0];
		// For example, shipW 200 gives nearDistance 110 and guardR 130.
		this.nearDistance = shipW/2+10;
		this.guardR = nearDistance+20;
	}
	
	public void initLine(int id){
		point_巡逻 = null;
		point_巡逻 = getPatrolLine(Friendly_Def.datas[ID_CAMP].XunLuoCoordinates);
	}
	
	//添加武器性能数据
	private void initEnemyEngineData(String s){
		int []iu = getEnginesID(s);
		for(int i =0;i<iu.length;i++){
			enemyEngine[i]=Engine_Def.getEngineType(iu[i]);
		}
	}
	private void initEnemyWeaponData(String s){
		int [][]iu = getEquipsID(s);
		for(int i =0;i<iu.length;i++){
			// Kinds 1 to 6 pick the lookup table. Any other kind, including unused -1 rows, leaves
			// enemyWeapon[i] at 0.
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
	//解析巡逻路点，格式 x,y| ，'-' 表示下一个数为负
	public int[][] getPatrolLine(String s){
		// The '|' count fixes the row count, so every waypoint needs a closing '|'.
		int count = 0;
		for(int i =0;i<s.length();i++){
			if(s.charAt(i)=='|'){
				count++;
			}
		}
		int [][]iu = new int[count][2];
		for(int i=0;i<iu.length;i++){
			// The fill loops treat anything at or below -1e8 as not yet set.
			iu[i][0] = -100000000;//未赋值的标记
			iu[i][1] = -100000000;
		}
		String ss = "";
		boolean isNegative = false;
		for(int i =0;i<s.length();i++){
			char c = s.charAt(i);
			// '-' drops any buffered digits and negates the next number stored. For example
			// "100,-200|300,400|" gives [[100,-200],[300,400]].
			if(c=='-'){
				ss="";
				isNegative = true;
			}else if(c==','){
				// ',' stores x in the first row whose x is unset, and '|' does the same for y.
				for(int j =0;j<iu.length;j++){
					if(iu[j][0]<=-1e8f){
						iu[j][0]=Integer.parseInt(ss);
						if(isNegative){
							iu[j][0]=-iu[j][0];
							isNegative = false;
						}
						break;
					}
				}
				ss="";
			}else if(c=='|'){
				for(int j =0;j<iu.length;j++){
					if(iu[j][1]<=-1e8f){
						iu[j][1]=Integer.parseInt(ss);
						if(isNegative){
							iu[j][1]=-iu[j][1];
							isNegative = false;
						}
						break;
					}
				}
				ss="";
			}else{
				ss+=c;
			}
		}
		return iu;
	}
	/**
	 * Numbers ending in '|' fill slots 1 to 3, leaving slot 0 at -1. A negative id leaves its slot
	 * open for the next id.
	 */
	public int[] getSkillsID(String s){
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
	 * Comma-terminated ids fill slots 0 to 14 in order. Text after the last comma is dropped.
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
	 * Reads "kind_id|" pairs; for example "1_5|4_2|" gives rows [1,5] and [4,2], and every other
	 * row stays [-1,-1].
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
	
	//初始化主动技能
	private void initActiveSkill(int id){
		// Saved equipped skills replace slots 1 and 2 only when they are -1 or more. Slot 0 keeps
		// the -1 from getSkillsID.
		if(savedata[0].skillData.equipSkill[1]>-1){
			curSkillType[1] = savedata[0].skillData.equipSkill[1];
		}
		if(savedata[0].skillData.equipSkill[2]>-1){
			curSkillType[2] = savedata[0].skillData.equipSkill[2];
		}
	}
	
	@Override
	public void run(){
		// These updates run even while frozen; nothing after the freeze check does.
		runExistTime();
		runFrozen();
		
		addModulesGuard();//仅用于判断，显示无护盾罩。
		runHuohua();
		if(isFronzen)return;
		
		getProp();
		
		// Runs before the debut check, so the default heading and the status-70 death move also
		// apply during debut.
		moveToTarget();
		
		//计时点出出现还是移动
		if(debutTime<=50){
			runDebut();
		}else{
			move();
		}
		
		runHuifu();
		
	}
	
	
	
	public void getProp(){
		getDrawCoxBoxPointXY(10);//获得现在碰撞区域。
		// Unlike Enemy, skill properties refresh every tick from the save data's unlocked skills.
		this.getSkillProp(savedata[0].skillData.getUnlockSkill());
	}
	
	public void moveToTarget(){
		this.rockRota = GameMath.getAngel(x, y, 5000, 5000);
		if(curStatus == 70){
			move死亡();
		}
	}
	
	@Override
	public void move(){
		move路径();
		setMoveAndRotaPower();
		add排水力();
		add摇杆分力();
		runMovePower();
		runRockRota();
		this.getCurSpeed();
		// Position is read back from the physics body and copied into partnerDeadXY for the UI.
		x = bToC(body.getPosition().x, body.getPosition().y)[0];
		y = bToC(body.getPosition().x, body.getPosition().y)[1];
		
		//为界面显示做数据记录
		UI_PlayEvent.partnerDeadXY[this.ID_CAMP][0] = x;
		UI_PlayEvent.partnerDeadXY[this.ID_CAMP][1] = y;
		//为界面显示做数据记录
		
		if(this.isBaseShip()){
			// Base ships spin a fixed 0.2 per tick instead of following the body angle.
			rota -= 0.2f;
		}else{
			rota = GameMath.Jiaodu(body.getAngle());
		}
		//移动结束————————————————
	}
	
	private void move路径(){
		// Base ships and ships past their last waypoint skip this, so the success count rises only
		// once per ship.
		if(point_巡逻!=null&&!isBaseShip()&&curPoint_巡逻<point_巡逻.length){
			rockRota = GameMath.getAngel(x, y, point_巡逻[curPoint_巡逻][0], point_巡逻[curPoint_巡逻][1]);
			// Within 900 of the waypoint, as GameMath.GetDistance measures it, the next waypoint
			// becomes the target. Passing the last one marks the ship removed and adds one to
			// convoySuccessNum.
			if(GameMath.GetDistance(x, y, point_巡逻[curPoint_巡逻][0], point_巡逻[curPoint_巡逻][1])<=900){
				curPoint_巡逻+=1;
				if(curPoint_巡逻>=point_巡逻.length){
					this.setRemove(true);
					UI_PlayEvent.convoySuccessNum+=1;
				}
			}
		}
		
		
	}
	
	
	//绘制主类
	@Override
	public void paint(Graphics g){
		if(isRemove()) return;
		
		drawShipAndEquip(g);//画船
	}
	
	
	
	//以下所有的判定都在此—————————————
	//收到伤害处理
	@Override
	public void injure(int weaponType,int hurt,float ambushX,float ambushY,AllShip ship,float damageArea,int injureID){
		super.injure(weaponType, hurt, ambushX, ambushY, ship, damageArea,injureID);
	}
	@Override
	public void check(){
		
	}
}
