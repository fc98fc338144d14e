/*
 * Gives attack equipment its battery setup, its target searches and a per-tick aim-and-fire state
 * machine. initBatteryProp copies one Battery_Def row into the fields and puts the unit in status
 * 79. runRotaAndAtk is then called once per tick: it recomputes initRota from the mount position
 * and moves through statuses 79, 78, 82, 84 and 89, plus the laser status 92. The findTar*
 * searches, chosen by firstTarget through findTarRole, store their picks in fields such as
 * tarPlane and tarShip, and the fire step passes these to fireBullet through their getters.
 * runRota keeps turning within rota_atk of initRota whenever rota_atk is below 180.
 */
package com.ixrerel.role.equipment;

import com.brivavan.engine.Global;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Battery_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.bullet.AllBullet;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.ui.UI_PVP_Play;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;


public abstract class Equip_Atk extends AllEquipment {

	/**
	 * ran10 is compared with Global.MAIN_LOOP%10 in the plane and ship searches, so each instance
	 * skips its search on its own frame of each ten rather than every turret skipping on the same
	 * frame.
	 */
	public int ran10, ran30;
	public Equip_Atk() {
		ran10=Tool.getRandom(10);
		ran30=Tool.getRandom(30);
	}
	/**
	 * 根据武器配置初始化所有属性
	 * @param indexInBatteryDef Battery_Def.datas中组号
	 */
	public void initBatteryProp(int indexInBatteryDef) {
		// Battery_Def is loaded on first use, so callers need not load it before configuring a
		// turret.
		if (Battery_Def.datas==null) {
			Battery_Def.load();
		}
		name = Battery_Def.datas[Battery_Def.getBatteryID(indexInBatteryDef)].Name;						/** 名字 */
		rotaSpeed = Battery_Def.datas[Battery_Def.getBatteryID(indexInBatteryDef)].TrunSpeed;				/** 转向速度 */
		
		quality = Battery_Def.datas[Battery_Def.getBatteryID(indexInBatteryDef)].Quality;			/** 品质 */
		load = qua_Load[quality];										/** 负载 */
		firstTarget =(byte)Battery_Def.datas[Battery_Def.getBatteryID(indexInBatteryDef)].Aim;		/** 首选目标 */
		initAttackDis = Battery_Def.datas[Battery_Def.getBatteryID(indexInBatteryDef)].AttackRange;		/** 初始默认的攻击范围 */
		attackRange = initAttackDis;													/** 攻击范围	*/
		initAttack = Battery_Def.datas[Battery_Def.getBatteryID(indexInBatteryDef)].Attack;						/** 初始攻击力 */
		attack = initAttack;															/** 攻击力 */
		AtkSmallInterval = Battery_Def.datas[Battery_Def.getBatteryID(indexInBatteryDef)].BulletInterval;			/** 一组齐射中单发的攻击间隔*/
		totalBulletNumber = Battery_Def.datas[Battery_Def.getBatteryID(indexInBatteryDef)].BulletNumber;			/** 单次攻击中的总计弹头数量   */
		// The volley interval adds the time spent firing the burst to the configured pause. For
		// example, Interval 60 with 3 bullets spaced 5 apart gives 60+3*5=75 ticks, which
		// runRotaAndAtk uses both as the aiming wait and as the length of status 84.
		initAtkBigInterval = Battery_Def.datas[Battery_Def.getBatteryID(indexInBatteryDef)].Interval+totalBulletNumber*AtkSmallInterval;	/** 齐射攻击间隔		*/
		AtkBigInterval = initAtkBigInterval;
		attackType = (byte)Battery_Def.datas[Battery_Def.getBatteryID(indexInBatteryDef)].AttackType;				/** 攻击类型 */
		bulletType = Battery_Def.datas[Battery_Def.getBatteryID(indexInBatteryDef)].BulletType;						/** 子弹类型 */
		LvUpProp = Battery_Def.datas[Battery_Def.getBatteryID(indexInBatteryDef)].LvUp;								/** 升级提高的 属性 */
		LvUpPropNum = Battery_Def.datas[Battery_Def.getBatteryID(indexInBatteryDef)].Numerical1;								/**  提高的 属性 数值*/
	    spLvUpProp=Battery_Def.datas[Battery_Def.getBatteryID(indexInBatteryDef)].LvSpecial;
	    spLvUpPropNum =Battery_Def.datas[Battery_Def.getBatteryID(indexInBatteryDef)].Numerical2;
		Desc=Battery_Def.datas[Battery_Def.getBatteryID(indexInBatteryDef)].Desc;
		rota_atk=Battery_Def.datas[Battery_Def.getBatteryID(indexInBatteryDef)].AttackAngle;
		// In PVP the arc becomes 180, and runRota only clamps below 180, so turning is never
		// limited there.
		if (isPVP()) {
			rota_atk =180;
		}

		totalExistTime = 99999999;    //这些设备永不消失
		// Status 79 is the initial-alignment state of runRotaAndAtk, so a freshly configured
		// turret first snaps to initRota.
		setCurStatus(79);
	}
	/**
	 * @return: 根据 探测距离 探测敌机
	 */
	public AllPlane findTarPlane(){
		// On the one frame in ten where MAIN_LOOP%10 equals ran10, the search is skipped and the
		// cached target is returned unchanged.
		if (Global.MAIN_LOOP%10==ran10) {
			return tarPlane;
		}
		ArrayList<AllPlane> ps;
		if (isFriendlyForce()) {
			ps = StaticsVariables.enemyPlanes;
		}else{
			ps = StaticsVariables.planes;
		}
		// The search takes two passes: the first finds the smallest in-range distance among
		// visible planes, and the second picks a plane at that distance. Because both passes use
		// <=, ties go to the last such plane in the list. If no plane qualifies, tarPlane keeps
		// its earlier value.
		float minDis=999999;
		for (int k=0;k<ps.size();k++) {
			AllPlane p = ps.get(k);
			float dis = GameMath.GetDistance(x, y, p.x, p.y);
			if (dis<=attackRange && dis<=minDis  && p.isCanBeSight()) {
				minDis=dis;
			}
		}
		for (int k=0;k<ps.size();k++) {
			AllPlane p = ps.get(k);
			float dis = GameMath.GetDistance(x, y, p.x, p.y);
			if (dis<=attackRange && dis<=minDis  && p.isCanBeSight()) {
				tarPlane = p;
			}
		}
		return tarPlane;
	}
	/**
	 * @return: 根据 探测距离 探测敌舰
	 */
	public AllShip findTarShip(){
		if (Global.MAIN_LOOP%10==ran10) {
			return tarShip;
		}
		if (isPVP()) {
			// For camp 1, while this lock option is active, a hostile ship flagged is被玩家锁定 takes
			// priority as soon as any of its drawCoxBoxPoint corners is within attackRange.
			if (camp==1 && UI_PVP_Play.is我方CanSelPvpFocusShip) {
				//如果还有我方怪的主动锁定机会
				ArrayList<AllShip> ss = AllRole.getHostileShips(this.camp);
				for (int k=0;k<ss.size();k++) {
					AllShip s = ss.get(k);
					if (s.isCanBeHurt(camp) && s.is被玩家锁定) {
						for (int j=0;j<s.drawCoxBoxPointX.length;j++) {
							if (GameMath.GetDistance(x,y, s.drawCoxBoxPointX[j],s.drawCoxBoxPointY[j])<=attackRange) {
								tarShip=s;
								return tarShip;
							}
						}
					}
				}
			}
			
			//PVP 处理 是追击 残血或高攻目标
			ArrayList<AllShip> ss = AllRole.getHostileShips(this.camp);
			// Ships are ranked by getAtkDivDef()/getHp(), so a strong ship with little health
			// wins: ratio 2 at 100 hp scores 0.02 and beats ratio 3 at 300 hp, which scores 0.01.
			// Starting the best score at 0 means only positive scores can be chosen. The s.x bound
			// excludes ships beyond a line derived from the PVP grid's GridDis and perGridWH.
			float pvp_my_hp = 0;
			for (int k=0;k<ss.size();k++) {
				AllShip s = ss.get(k);
				if (s.isCanBeHurt(camp)) {
					float dis = GameMath.GetDistance(x,y, s.x,s.y);	
					float hp_c = s.getAtkDivDef() / s.getHp();//攻防比相对剩余血量越高越优先

					if (dis<=attackRange
						&& hp_c > pvp_my_hp
						&& s.x >= 0 - InterstellarCover.pvp_play.GridDis/2 - InterstellarCover.pvp_play.perGridWH*10) {
						tarShip = s;
						pvp_my_hp = hp_c;
					}
				}
			}
			return tarShip;
		}else{
			//单机战斗
			ArrayList<AllShip> ss = AllRole.getHostileShips(this.camp);
			// Outside PVP the nearest ship is measured by its closest box corner rather than its
			// centre, so a large hull counts as in range once any corner is.
			float minDis = 999999;
			for (int k=0;k<ss.size();k++) {
				AllShip s = ss.get(k);
				if (s.isCanBeHurt(camp)) {
					for (int j=0;j<s.drawCoxBoxPointX.length;j++) {
						float dis = GameMath.GetDistance(x,y,s.drawCoxBoxPointX[j],s.drawCoxBoxPointY[j]);
						if (dis <= attackRange && dis<=minDis) {
							tarShip = s;
							minDis = dis;
						}
					}
				}
			}
			return tarShip;
		}
	}
	/**
	 * @return: 根据 探测距离 探测非小型敌舰
	 */
	public AllShip findTarBigShip(){
		// This uses the same frame skip and PVP ranking as findTarShip. The locked search and the
		// nearest search exclude ships for which isEnemySmallShip is true, but the PVP ranking
		// below does not.
		if (Global.MAIN_LOOP%10==ran10) {
			return tarBigShip;
		}
		if (isPVP()) {
			if (camp==1 && UI_PVP_Play.is我方CanSelPvpFocusShip) {
				//如果还有我方怪的主动锁定机会
				ArrayList<AllShip> ss = AllRole.getHostileShips(this.camp);
				for (int k=0;k<ss.size();k++) {
					AllShip s = ss.get(k);
					if (s.isCanBeHurt(camp) && !s.isEnemySmallShip()) {
						for (int j=0;j<s.drawCoxBoxPointX.length;j++) {
							if (GameMath.GetDistance(x,y, s.drawCoxBoxPointX[j],s.drawCoxBoxPointY[j])<=attackRange && s.is被玩家锁定) {
								tarBigShip=s;
								return tarBigShip;
							}
						}
					}
				}
			}
			//PVP 处理 是追击 残血或高攻目标
			ArrayList<AllShip> ss = AllRole.getHostileShips(this.camp);
			float pvp_my_hp = 0;
			for (int k=0;k<ss.size();k++) {
				AllShip s = ss.get(k);
				if (s.isCanBeHurt(camp)) {
					float dis = GameMath.GetDistance(x,y, s.x,s.y);	
					float hp_c = s.getAtkDivDef() / s.getHp();//攻防比相对剩余血量越高越优先

					if (dis<=attackRange
						&& hp_c > pvp_my_hp
						&& s.x >= 0 - InterstellarCover.pvp_play.GridDis/2 - InterstellarCover.pvp_play.perGridWH*10 ) {
						tarBigShip = s;
						pvp_my_hp = hp_c;
					}
				}
			}
			return tarBigShip;
		}
		ArrayList<AllShip> ss = AllRole.getHostileShips(this.camp);
		float minDis = 999999;
		for (int k=0;k<ss.size();k++) {
			AllShip s = ss.get(k);
			if (s.isCanBeHurt(camp) && !s.isEnemySmallShip()) {
				for (int j=0;j<s.drawCoxBoxPointX.length;j++) {
					float dis = GameMath.GetDistance(x,y,s.drawCoxBoxPointX[j],s.drawCoxBoxPointY[j]);
					if (dis<=attackRange && dis<=minDis) {
						tarBigShip = s;
						minDis = dis;
					}
				}
			}
		}
		return tarBigShip;
	}
	/**
	 * @return: 根据 探测距离 探测敌设备
	 */
	public AllEquipment findTarWeapon(){
		// Unlike the plane and ship searches, this runs on every call. It takes the nearest entry
		// in equips that passes every filter, including a status other than 87; among equal
		// distances the last one wins, and with no match tarWeapon keeps its earlier value.
		float minDis = 999999;
		for (int k=0;k<equips.size();k++) {
			AllEquipment e = equips.get(k);
			float dis = GameMath.GetDistance(x,y,e.x,e.y);
			if (dis<=attackRange && dis<=minDis && e.isCanBeHurt(camp) 
					&& e.isMoKuai() && e.isEquipAvailable() && e.getCurShip()!=null && e.getCurStatus()!=87) {
				tarWeapon = e;
				minDis = dis;
			}
		}
		return tarWeapon;
	}
	/**
	 * @return: 根据 探测距离 探测敌设备中的引擎
	 */
	public AllEquipment findTarEngine(){
		// This is the same nearest-in-range search as findTarWeapon, restricted to equipment whose
		// getKind() is 11 and without the isMoKuai and status filters.
		float minDis = 999999;
		for (int k=0;k<equips.size();k++) {
			AllEquipment e = equips.get(k);
			float dis = GameMath.GetDistance(x,y,e.x,e.y);
			if (dis<=attackRange && dis<=minDis 
					&& e.isCanBeHurt(camp) && e.getKind()==11 && e.isEquipAvailable() && e.getCurShip()!=null) {
				tarEngine = e;
				minDis = dis;
			}
		}
		return tarEngine;
	}
	/**
	 * @return: 根据 首选目标 查找目标
	 */
	public AllRole findTarRole(){
		// firstTarget 1 and 5 fall back to findTarShip when their own search leaves no target; any
		// value outside 1 to 5 returns null.
		AllRole tar = null;
		switch (this.firstTarget) {
		case 1:
			tar = findTarPlane();
			if (getTarPlane()==null) {
				tar = findTarShip();//防空炮对舰队也有效
			}
			break;
		case 2:
			tar = findTarShip();
			break;
		case 3:
			tar = findTarWeapon();
			break;
		case 4:
			tar = findTarEngine();
			break;
		case 5:
			tar = findTarBigShip();
			if (getTarBigShip()==null) {
				tar = findTarShip();
			}
			break;
		default:
			break;
		}
		return tar;
	}
	
	/**
	 * 判断 攻击设备  目标，在 攻击方向 的 不同侧
	 */
	//注意传入的参数不是设备当前的位置，而是模拟转向后的位置（比如瞄准中就要传入预瞄位置）
	//如果传入原角度，那么角度差距为0，判断为 在同一侧
	public boolean isTarOnOppositeSide(float _place){
		// A turret within 3 degrees of initRota counts as pointing straight ahead and is never
		// reported as being on the opposite side.
		if (Math.abs(GameMath.rotaCha(initRota, rota))<=3) {
			//炮台直指
			return false;
		}
		// Otherwise the target angle and the current rota are each tested against the line through
		// (x,y) at initRota, and the method returns true when they lie on different sides. Status
		// 89 uses this to skip re-engaging a target that would need a swing across the base
		// direction.
		if (GameMath.isOnRight(_place,x,y,initRota)) {
			//目标在右， 且 炮台在左
			if (!GameMath.isOnRight(rota,x,y,initRota)) {
				return true;
			}
		}
		else{
			//目标在左， 且 炮台在右
			if (GameMath.isOnRight(rota,x,y,initRota)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * 判断 舰船姿态 x 设备位置，得出 设备的初始角度 
	 */
	public void runInitAtkRota(){
		AllShip s = this.getCurShip();
		if (s!=null) {
			float sW = s.shipW;
			float sH = s.shipH;
			
			// When gameStatus is 52, the zone grid shrinks to 70% of the hull size.
			if (gameStatus==52) {
				sW = s.shipW*0.7f;
				sH = s.shipH*0.7f;
			}
			// The rectangles are tested in order on (locX, -locY), and the first one that contains
			// the mount sets the offset from the ship's heading: 0, ±30, ±60, ±90 or 180 degrees.
			// If none contains it, initRota keeps its previous value.
			if (GameMath.bInRect(locX,-locY, -sW*0.25f,-sH*0.15f, sW*0.5f,sH*0.3f)) {
				initRota =s.rota;
			}
			else if (GameMath.bInRect(locX,-locY, sW*0.25f,-sH*0.5f, sW*0.25f,sH*1f)) {
				initRota = s.rota;
			}
			else if (GameMath.bInRect(locX,-locY, 0,-sH*0.5f, sW*0.25f,sH*0.35f)) {
				initRota = setRota2(s.rota + 30);
			}
			else if (GameMath.bInRect(locX,-locY, 0,sH*0.15f, sW*0.25f,sH*0.35f)) {
				initRota = setRota2(s.rota - 30);
			}
			else if (GameMath.bInRect(locX,-locY, -sW*0.25f,-sH*0.5f, sW*0.25f,sH*0.35f)) {
				initRota = setRota2(s.rota + 60);
			}
			else if (GameMath.bInRect(locX,-locY, -sW*0.25f,sH*0.15f, sW*0.25f,sH*0.35f)) {
				initRota = setRota2(s.rota - 60);
			}
			else if (GameMath.bInRect(locX,-locY, -sW*0.5f,-sH*0.5f, sW*0.25f,sH*0.35f)) {
				initRota = setRota2(s.rota + 90);
			}
			else if (GameMath.bInRect(locX,-locY, -sW*0.5f,sH*0.15f, sW*0.25f,sH*0.35f)) {
				initRota = setRota2(s.rota - 90);
			}
			else if (GameMath.bInRect(locX,-locY, -sW*0.5f,-sH*0.15f, sW*0.25f,sH*0.3f)) {
				initRota = setRota2(s.rota + 180);
			}
			// This flag overrides every zone and aligns the base direction with the ship.
			if(is默认方向和战舰同向()) {
				initRota = s.rota;
			}
		}
	}

	/**
	 * 转向不可以超出 基准线的 角 rota_atk
	 */
	@Override
	public void runRota(float _place) {
		// isArriveMaxRota is cleared on each call and set only when a clamp applies. Status 82
		// fires on it, so a target beyond the arc does not stall the turret.
		isArriveMaxRota = false;
		super.runRota(_place);
		GameMath.setRota(_place);
		setRota2(initRota-rota_atk);
		setRota2(initRota+rota_atk);
		//以下正角度和负角度分别进行判断
		if (rota_atk<180) {
			// The four branches compare rota-initRota in both directions with wrap-around. With
			// initRota 350 and rota_atk 45, rota 20 gives -330 and (360-350)+20=30, which is
			// inside the arc; rota 60 gives (360-350)+60=70, so rota is set to initRota+45. With
			// initRota 10 and rota 320 the difference is 310 and (360-320)+10=50, so rota is set
			// to initRota-45.
			if(rota-initRota>rota_atk && rota-initRota<=180)
			{
				setRota(initRota+rota_atk);
				isArriveMaxRota = true;
			}		
			else if (rota-initRota<=-180 && (360-initRota)+rota>rota_atk) {
				setRota(initRota+rota_atk);
				isArriveMaxRota = true;
			}
			else if(rota-initRota<-rota_atk && rota-initRota>-180){
				setRota(initRota-rota_atk);
				isArriveMaxRota = true;
			}
			else if (rota-initRota>180 && (360-rota)+initRota>rota_atk) {
				setRota(initRota-rota_atk);
				isArriveMaxRota = true;
			}
			setRota(rota);
		}

	}
	/**
	 * 转向中 为了 连贯，带入最大 角度损耗
	 */
	public void runRotaAndAtk(int _mESD) {
		// atkTime counts ticks in the current phase and is reset to 0 on each entry to status 84.
		// runInitAtkRota runs on every tick, so initRota follows the ship's heading.
		atkTime ++;
		runInitAtkRota();
		switch (curStatus) {
		case 79:
			//初始对齐
			setRota(initRota);
			// Alignment ends after existTime 50, while searching and firing also require existTime
			// of at least 55.
			if (existTime>50) {
				setCurStatus(78);
			}
			break;
			
		case 78:
			//待机，搜索目标
			runRota(initRota);
			if (findTarRole()!=null && existTime>=55) {//卡炮台 锁定的一瞬 不发射
				// Turrets that need aiming go to status 82 first; the others reset the burst
				// counters and fire straight away.
				if(isNeedAim()){
					setCurStatus(82);
				}
				else if(!isNeedAim()){
					atkTime = 0;
					bulletNumber = 0;
					setCurStatus(84);
				}
			}
			break;

		case 82:      //瞄准目标
			AllRole tarRole = getTarRole();
			if (tarRole!=null) {
				float rotaPre = GameMath.getAngel(x,y,tarRole.x,tarRole.y);
				// attackType 2 aims at the angle from getPredictRota instead of the direct bearing
				// to the target.
				if (attackType == 2) {
					rotaPre = getPredictRota(tarRole);
				}
				runRota(rotaPre);
				// A burst starts only once a full volley interval has passed and the turret is
				// within _mESD degrees of the aim angle. The 360-_mESD test covers wrap-around:
				// rota 358 and aim 2 with _mESD 5 give a difference of 356, which is at least 355.
				if (atkTime>=initAtkBigInterval) {
					float tarRet = Math.abs(rota-rotaPre);
					if ((tarRet<=_mESD || tarRet>=360-_mESD) || isArriveMaxRota) {
						atkTime=0;
						bulletNumber = 0;
						setCurStatus(84);
					}
				}
			}
			else{
				if (tarRole == null) {
					setCurStatus(78);
				}
			}
			break;
		case 84:      //发射
			AllRole tarRole2 = getTarRole();
			if (isNeedAim()) {
				if (tarRole2!=null) {
					float rotaPre = GameMath.getAngel(x,y,tarRole2.x,tarRole2.y);
					if (attackType == 2) {
						rotaPre = getPredictRota(tarRole2);
					}
					runRota(rotaPre);
					// A shot leaves when atkTime is a multiple of AtkSmallInterval while
					// bulletNumber is below totalBulletNumber. atkTime is already 1 on the first
					// tick after the reset, so with spacing 5 the candidate ticks are 5, 10, 15
					// and so on.
					if (bulletNumber < totalBulletNumber && atkTime % AtkSmallInterval == 0) {
						fireBullet(type_小-6000, 2, kind_中, getTarShip(), getTarBigShip(), getTarWeapon(), getTarEngine(), getTarPlane());
					}
				}
				else if (tarRole2 == null && bulletNumber < totalBulletNumber && atkTime % AtkSmallInterval == 0) {
					fireBullet(type_小-6000, 2, kind_中, getTarShip(), getTarBigShip(), getTarWeapon(), getTarEngine(), getTarPlane());
				}
			}else{
				if (bulletNumber < totalBulletNumber && atkTime % AtkSmallInterval == 0) {
					fireBullet(type_小-6000, 2, kind_中, getTarShip(), getTarBigShip(), getTarWeapon(), getTarEngine(), getTarPlane());
				}
			}
			if (tarRole2 == null && bulletNumber >= totalBulletNumber) {
				runRota(initRota);
			}
			// The whole status-84 phase lasts initAtkBigInterval ticks from the reset before
			// moving to status 89.
			if (atkTime>=initAtkBigInterval) {
				setCurStatus(89);
			}
			break;
			
		case 89:
			//攻击结束，回正并重新搜索目标
			runRota(initRota);
			// Re-targeting is attempted only on every tenth existTime tick.
			if (existTime%10==0) {
				AllRole taj = findTarRole();
				if (taj!=null &&existTime>=55) {//卡炮台 锁定的一瞬 不发射
					if(!isTarOnOppositeSide(GameMath.getAngel(x,y,taj.x, taj.y))) {
						if(isNeedAim()){
							setCurStatus(82);
						}
						else if(!isNeedAim()){
							atkTime = 0;
							bulletNumber = 0;
							setCurStatus(84);
						}	
					}
				}
			}
			break;
		case 85:
			runRota(initRota);
			break;
		case 87:
			runRota(initRota);
			break;
		case 88:
			runRota(initRota);
			break;
			
		// 激光
		case 92:
			AllRole rola = getTarRole();
			if (rola!= null) {
				boolean isShip = rola instanceof AllShip;
				if (isShip) {
					//计算 激光 终点坐标
					((AllShip)rola).getDrawCoxBoxPointXY(1);
				}

				if (rola.drawCoxBoxPointX != null) {
					//敌方目标第一次中心点确立后，锁定周边一点造成伤害
					float minDis = 999999;
					//////////////////先判断上一次的点 是否还在攻击扇区内
					if (laserNearestPoint >= 0) {
						// The previous lock point is kept while it stays inside the sector from
						// initRota-rota_atk to initRota+rota_atk and within attackRange; otherwise
						// the nearest corner is chosen again.
						float th = setRota2(initRota - rota_atk);
						float rightTh = setRota2(initRota + rota_atk);
						if (!GameMath.isInSector(rola.drawCoxBoxPointX[laserNearestPoint], rola.drawCoxBoxPointY[laserNearestPoint]
								, x,y, th, rightTh, attackRange)) {
							laserNearestPoint = -1;
							for (int k = 0; k < rola.drawCoxBoxPointX.length; k++) {
								float dis = GameMath.GetDistance(x, y, rola.drawCoxBoxPointX[k], rola.drawCoxBoxPointY[k]);
								if (dis <= minDis) {
									if (dis <= minDis) {
										laserNearestPoint = k;
										minDis = dis;
									}
								}
							}
						}
					}
					else{
						for (int k = 0; k < rola.drawCoxBoxPointX.length; k++) {
							float dis = GameMath.GetDistance(x, y, rola.drawCoxBoxPointX[k], rola.drawCoxBoxPointY[k]);
							if (dis <= minDis) {
								if (dis <= minDis) {
									laserNearestPoint = k;
									minDis = dis;
								}
							}
						}
					}
				}

				///////////////////计算激光终点和长度
				if (laserNearestPoint >= 0) {
					// The endpoint moves from the lock point toward the target's centre by
					// ranLaserBili. For example, point (100,0), centre (0,0) and ranLaserBili 0.25
					// give x1 = 75.
					float x1 = rola.drawCoxBoxPointX[laserNearestPoint] + (rola.x - rola.drawCoxBoxPointX[laserNearestPoint])*ranLaserBili;
					float y1 = rola.drawCoxBoxPointY[laserNearestPoint] + (rola.y - rola.drawCoxBoxPointY[laserNearestPoint])*ranLaserBili;
					float laserDis = GameMath.GetDistance(x, y, x1, y1);
					if (isShip) {
						AllShip ship = (AllShip)rola;
						//开启护盾时，激光长度截止到与护盾圆的交点
						if (ship.isOpen任一护盾() && type_小 != 9370 && type_小 != 9380) {
							// With a shield open, laserDis becomes the nearer intersection of the
							// beam with the circle of radius guardR around the ship. The law of
							// cosines turns the three squared distances into the beam's projection
							// k toward the ship centre, and the expression solves t² - 2tk +
							// |self-ship|² - guardR² = 0 for the smaller t.
							float disShipEnd = GameMath.GetDistanceSquare(ship.x, ship.y, x1, y1);
							float disShipSelf = GameMath.GetDistanceSquare(ship.x, ship.y, x, y);
							float disSelfEnd = GameMath.GetDistanceSquare(x, y, x1, y1);
							float diff = disShipEnd - disShipSelf - disSelfEnd;
							float fourSelfEnd = 4.0f * disSelfEnd;
							laserDis = (float) ((disShipSelf + disSelfEnd - disShipEnd
									- Math.sqrt(diff * diff - disShipSelf * fourSelfEnd + fourSelfEnd * ship.guardR * ship.guardR))
									/ (Math.sqrt(disSelfEnd) * 2.0));
						}
					}
					runRota(GameMath.getAngel(x,y,x1, y1));
					ArrayList<AllBullet> all = null;
					if (isFriendlyForce()) {
						all = AllRole.bullets;
					}else{
						all = AllRole.enemyBullets;
					}
					AllBullet laser = null;
					// The laser is a bullet in this side's list whose owner equals this equipment.
					// Its rota and curLaserDis are updated each tick, and if no such bullet exists
					// the laser phase ends in status 89.
					for (int k=0;k<all.size();k++) {
						AllBullet s = all.get(k);
						AllEquipment oberOfThisBullet = s.getCurEquip();
						if (oberOfThisBullet != null && oberOfThisBullet.equals(this)) {
							s.setRota(rota);
							s.curLaserDis = laserDis;
							laser = s;
						}
					}
					if (laser == null) {
						setCurStatus(89);
					}
					break;
				} else if (laserNearestPoint < 0) {
					setCurStatus(89);
				}
				break;
			}
			else{
				//无参考点
				setCurStatus(89);
			}
			break;
		default:
			break;
		}
		if (getTarRole()!=null && getTarPlane()!=null &&getTarPlane().type_小 >=3800 && getTarPlane().type_小 <=3900) {
			getTarPlane().isBeSightNum++;
		}
		noTurn();
		setSTA_EQUIP_战舰死亡状态();
	}
	
}
