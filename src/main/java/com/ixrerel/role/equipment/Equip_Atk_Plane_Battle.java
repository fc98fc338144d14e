/*
 * Carrier equipment that builds planes up to a capacity and launches them at enemy ships. initProp
 * reads the Equip_Plane_Def row for the level and scales it by level. Each frame, run refreshes
 * the plane stats through getProp, then runStatus. runStatus adds plane batches through
 * producePlane and steps a state machine, 78 → 86 → 90 → 86. In state 90, putPlane launches a
 * Plane_Battle or Plane_Laser. maxPlaneNum (planes made so far) and putPlaneNum (planes launched)
 * are the state shared between production and launching.
 */
package com.ixrerel.role.equipment;

import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.CoeCoe4_Def;
import com.brivavan.user.interstellar.def.Equip_Plane_Def;
import com.ixrerel.role.plane.Plane_Battle;
import com.ixrerel.role.plane.Plane_Laser;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.ui.AllUI;
import com.ixrerel.utils.GameMath;

/**
 * 战机装备
 */
public class Equip_Atk_Plane_Battle extends Equip_Atk {
	// 类型 战机

	public int perPutTime = 40;// 每隔多久出去

	/**
	 * Frame counter for production. producePlane increments it only while maxPlaneNum is below
	 * totalMaxPlaneNum, and resets it to 0 once capacity is reached.
	 */
	public int produceTime;//造机时间
	/**
	 * Number of planes that producePlane adds to maxPlaneNum at the end of each production cycle.
	 */
	public int perProduceNum;//每次造机数量

	public Equip_Atk_Plane_Battle(int level, AllShip curShip, float x, float y,
			int camp, float rota, float scaleX, int id) {
		initConstructorProp(level, curShip, x, y, camp, rota, scaleX, id);
		init(level);
		firstTarget = 2;// 第一目标，在初始化init之后设置
	}

	@Override
	public void init(int level) {
		setLevel(level);
		initImage(level);
		initProp(level);
	}

	@Override
	public void initImage(int level) {
		super.initImage(level);
	}

	@Override
	public void initProp(int level) {
		// The plane table is loaded the first time any instance needs it.
		if( Equip_Plane_Def.datas == null )
			Equip_Plane_Def.load();
		name = Equip_Plane_Def.datas[Equip_Plane_Def.getEquipPlaneID(level)].Name;
		quality = Equip_Plane_Def.datas[Equip_Plane_Def.getEquipPlaneID(level)].Quality;
		load = qua_Load[quality];
		totalMaxPlaneNum = Equip_Plane_Def.datas[Equip_Plane_Def.getEquipPlaneID(level)].Capacity;// 最大载机量
		// Starts at full capacity, so producePlane only counts frames once maxPlaneNum falls below
		// totalMaxPlaneNum.
		maxPlaneNum = totalMaxPlaneNum;
		planeName = Equip_Plane_Def.datas[Equip_Plane_Def.getEquipPlaneID(level)].Planname;// 飞机的名字
		initTotalProduceTime = Equip_Plane_Def.datas[Equip_Plane_Def
		                                                          .getEquipPlaneID(level)].Time; // 造机时间
		totalProduceTime = initTotalProduceTime;
		perProduceNum = Equip_Plane_Def.datas[Equip_Plane_Def
		                                                       .getEquipPlaneID(level)].Number; // 每次生产的数量
		init_hp_max = Equip_Plane_Def.datas[Equip_Plane_Def
		                                                           .getEquipPlaneID(level)].HP; // 飞机的血量
		planeHP = init_hp_max;
		maxPlaneSpeed = Equip_Plane_Def.datas[Equip_Plane_Def
		                                                       .getEquipPlaneID(level)].Speed;// 飞机的速度
		planeAtkDis = (int) Equip_Plane_Def.datas[Equip_Plane_Def.getEquipPlaneID(level)].AttackRange;// 飞机的攻击距离
		// In PVP, every plane range is extended by pvpAddAtkDis from the first CoeCoe4_Def row.
		planeAtkDis += (isPVP() ? CoeCoe4_Def.datas[0].pvpAddAtkDis : 0);
		initAttack = Equip_Plane_Def.datas[Equip_Plane_Def.getEquipPlaneID(level)].Attack;// 飞机的攻击力
		planeAttack = initAttack;
		planeBulletInterval = Equip_Plane_Def.datas[Equip_Plane_Def
		                                                         .getEquipPlaneID(level)].BulletInterval;// 每个导弹时间间隔
		planeBulletNum = Equip_Plane_Def.datas[Equip_Plane_Def
		                                                        .getEquipPlaneID(level)].BulletNumber;// 飞机的导弹数量
		LvUpProp = Equip_Plane_Def.datas[Equip_Plane_Def
		                                              .getEquipPlaneID(level)].LvUp; // 每升一级提升的属性
		LvUpPropNum = Equip_Plane_Def.datas[Equip_Plane_Def
		                                                     .getEquipPlaneID(level)].Numerical1; // 属性的数值
		spLvUpProp = Equip_Plane_Def.datas[Equip_Plane_Def
		                                                .getEquipPlaneID(level)].LvSpecial;
		spLvUpPropNum = Equip_Plane_Def.datas[Equip_Plane_Def
		                                                       .getEquipPlaneID(level)].Numerical2;
		Desc = Equip_Plane_Def.datas[Equip_Plane_Def
		                                          .getEquipPlaneID(level)].Desc; // 描述信息
		// Attack gains LvUpPropNum per level. HP gains spLvUpPropNum only per full five levels,
		// because of integer division: at level 12 with Numerical2 = 20, 12/5 = 2, giving +40 HP.
		initAttack = (int) (initAttack + LvUpPropNum * this.level);
		planeAttack = initAttack;
		init_hp_max = (int) (init_hp_max + spLvUpPropNum * (this.level / 5));
		planeHP = init_hp_max;
		
		initAttackDis = Equip_Plane_Def.datas[Equip_Plane_Def
		                                                       .getEquipPlaneID(level)].AttackRange;
		// attackRange is the equipment's own launch range, used by putPlane. planeAtkDis is the
		// range handed to each launched plane.
		attackRange = (int)(initAttackDis
				+ (isPVP() ? CoeCoe4_Def.datas[0].pvpAddAtkDis : 0));
		this.rota_atk = 180;// 初始化为180度
		this.rotaSpeed = 300;
		
		// Unless the PVP frame check skips it, getProp replaces the attack, HP, production time
		// and attackRange set above with passive-skill-adjusted values.
		getProp();
		
		totalExistTime = 99999999;
		setCurStatus(78);
	}

	@Override
	public void run() {
		if (isRemove())
			return;
		// The order matters: existTime advances first, and the getProp frame check and the launch
		// timing in runStatus both read it.
		runExistTime();
		
		getProp();
		
		// 状态
		runStatus();

		// 位置平移
		runLocation();
	}

	/** PVP 中只在特定帧刷新属性 */
	public void getProp(){
		// Outside PVP, stats refresh every frame. In PVP they refresh only when existTime % 1000
		// == 5, that is at frames 5, 1005, 2005 and so on.
		if( isPVP() && existTime % 1000 != 5)
			return;
		
		getPlaneAtk();
		getPlaneMaxHp();
		getProductTime();
		getATTDis();
	}
	
	public void getPlaneAtk() {
		// getPlaneAtk, getPlaneMaxHp, getProductTime and getATTDis look up the table row by
		// type_小, while initProp looks it up by level.
		initAttack = (int) (Equip_Plane_Def.datas[Equip_Plane_Def.getEquipPlaneID(type_小)].Attack + LvUpPropNum
				* level);// 飞机的攻击力
		// d collects flat bonuses: passive skill 1, plus the addAtkBili of each kind-10 weapon on
		// the ship applied to initAttack.
		int d = getPassiveSkillNum(getCurShip(), 1) + 0;
		int e = 0;

		float d2 = 0;
		if( getCurShip() != null ){
			for( int i = 0 ; i < getCurShip().weapons.length ; i++ ){
				if( getCurShip().weapons[i] != null && getCurShip().weapons[i].getKind() == 10 )
					d2 += getCurShip().weapons[i].addAtkBili;
			}
		}
		
		// Example: initAttack 100 and a summed addAtkBili of 0.2 give d += 20.
		d += (int) (initAttack * d2);
		
		// 血量低于30%时的加成
		if (getCurShip() != null && getCurShip().getHp() <= getCurShip().hp_max * 0.3f) {
			e = getPassiveSkillNum(getCurShip(), 3);
		}

		// Example: initAttack 100, d = 25, e = 10 gives 100 + 25 + 100*10/100 = 135. The percent
		// term uses integer division.
		planeAttack = initAttack + d + initAttack * e / 100;// 飞机的攻击力
	}

	public void getPlaneMaxHp() {
		init_hp_max = (int) (Equip_Plane_Def.datas[Equip_Plane_Def
				.getEquipPlaneID(type_小)].HP + spLvUpPropNum * (this.level / 5));
		// Passive skill 25 adds a flat HP bonus on top of the level-scaled table HP.
		int c = getPassiveSkillNum(getCurShip(), 25) + 0;
		planeHP = init_hp_max + c;// 飞机的血量
	}
	
	/** 获得生产时间 */
	public void getProductTime(){
		initTotalProduceTime = Equip_Plane_Def.datas[Equip_Plane_Def
				.getEquipPlaneID(type_小)].Time;
		
		int a = getPassiveSkillNum(getCurShip(), 5);
		int b = getPassiveSkillNum(getCurShip(), 8);
		// Skill 5 cuts a percentage and skill 8 cuts a flat number of frames. Example: 200 -
		// 200*10/100 - 15 = 165.
		totalProduceTime = initTotalProduceTime - (int) (initTotalProduceTime * a / 100) - b;
		// The floor of 10 keeps the modulus in producePlane positive and its target,
		// totalProduceTime - 2, reachable.
		if( totalProduceTime <= 10 )
			totalProduceTime = 10;
	}

	/** 获得攻击距离 */
	public void getATTDis(){
		initAttackDis = Equip_Plane_Def.datas[Equip_Plane_Def
		                                           .getEquipPlaneID(type_小)].AttackRange;
		// d is a percentage multiplier: 100 plus passive skill 7.
		int d = getPassiveSkillNum(getCurShip(), 7) + 100;

		float d2 = 0;
		int d1 = 0;
		if( getCurShip() != null ){
			for( int i = 0 ; i < getCurShip().weapons.length ; i++ ){
				// Unlike the attack bonus, the range bonus counts only kind-10 weapons whose
				// isEquipAvailable is true.
				if( getCurShip().weapons[i] != null && getCurShip().weapons[i].isEquipAvailable() && getCurShip().weapons[i].getKind() == 10 ){
					d1 += getCurShip().weapons[i].attackRange;
					d2 += getCurShip().weapons[i].addAtkDisBili;
				}
			}
		}
		
		d1 = (int) (d1 + initAttackDis * d2);
		
		// Example: base 300, one weapon with range 50 and bili 0.1 gives d1 = 80. With no PVP and
		// skill 7 = 10, (300 + 80) * 1.1 = 418.
		attackRange = (int) ((initAttackDis + d1
				+ (isPVP() ? CoeCoe4_Def.datas[0].pvpAddAtkDis : 0)) * (d / 100f));
	}

	public void runStatus() { 
		// Production runs every frame before the state switch, whatever the current state.
		producePlane();

		switch (getCurStatus()) {
		case 78:// 正常状态
			runCurRoleRota();

			setCurStatus(86);
			break;
		case 86:// 正常状态 2
			runCurRoleRota();
			
			/** 放飞机 **/
			if (putPlaneNum < maxPlaneNum) {
				// The first launch waits on a 3-frame period and later ones on a 40-frame period.
				// It fires when existTime % perPutTime == 2 and there is a current action ship.
				perPutTime = putPlaneNum == 0 ? 3 : 40;
				if (existTime % perPutTime == 2) {
					if( getCurActionShip() != null )
						setCurStatus(90);
				}
			} 

			break;
		// State 90 remains until putPlane launches a plane and returns to 86. With no target in
		// range, it retries every frame.
		case 90:// 攻击命令

			// 朝向旋转
			runCurRoleRota();
			// 放飞机
			putPlane();

			break;
		case 87:

			// 朝向旋转
			runCurRoleRota();

			break;
		case 85:

			// 朝向旋转
			runCurRoleRota();

			// 失效状态处理
			run失效状态();
			break;
		case 88: 
			// 朝向旋转
			runCurRoleRota();
			break;
		}
		// Runs after the switch on every frame, in every state.
		setSTA_EQUIP_战舰死亡状态();
	}

	/** 造一批机子 **/
	private void producePlane() {
		if (maxPlaneNum < totalMaxPlaneNum) {
			produceTime++;
			// The first batch arrives at produceTime = totalProduceTime - 2, then every
			// totalProduceTime frames: with 100, at 98, 198 and so on. The count is clamped to
			// capacity.
			if (produceTime % totalProduceTime == totalProduceTime - 2) {
				maxPlaneNum += perProduceNum;// 现在能用的数量

				if (maxPlaneNum >= totalMaxPlaneNum) {
					maxPlaneNum = totalMaxPlaneNum;
				}
			}
		} else if (maxPlaneNum >= totalMaxPlaneNum) {
			// Resetting at full capacity makes the next production cycle start from zero.
			produceTime = 0;
		}
	}
	
	/** 放机子 **/
	private void putPlane() {
		// 寻敌
		findTarShip();

		if (getTarShip() != null) {
			// 朝同一个敌人放
			AllShip tarShip = getTarShip();

			// Launching is allowed up to 300 units beyond attackRange.
			if (GameMath.bInCircle(x, y, tarShip.x, tarShip.y,
					attackRange + 300)) {
				float r = GameMath.getAngel(x, y, tarShip.x, tarShip.y);
				// The launch sound is given the distance from the equipment to the camera
				// position.
				StaticsVariables.sound.playSound(1, camp, GameMath.GetDistance(
						x, y, AllUI.CameraX, AllUI.CameraY));
				// type_小 9560 launches a Plane_Laser, which takes no bullet count. Every other
				// type launches a Plane_Battle. Both receive type_小 - 5700 as their first
				// argument.
				if (type_小 == 9560)
					addPlane(new Plane_Laser(type_小 - 5700,
							getCurShip(), this, x, y, r, camp, maxPlaneSpeed,
							planeAtkDis, planeAttack, planeName,
							planeBulletInterval, planeHP, level, tarShip));
				else {
					addPlane(new Plane_Battle(type_小 - 5700,
							getCurShip(), this, x, y, r, camp, maxPlaneSpeed,
							planeAtkDis, planeAttack, planeName,
							planeBulletInterval, planeBulletNum, planeHP,
							level, tarShip));
				}
				// Each launch raises putPlaneNum, which runStatus compares against maxPlaneNum to
				// gate further launches.
				putPlaneNum++;
				setCurStatus(86);
			}
		}

	}

	@Override
	public void paint(Graphics g) {
		drawAnim(g);
	}

	@Override
	public void move() {
	}

	@Override
	public void check() {
	}

}
