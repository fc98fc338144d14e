/*
 * Runs a level's script and its end-of-level settlement. Each call to runCondition checks the rows
 * of LvCondition_Def in order. The first row whose value has reached its threshold and whose
 * condition check passes fires its event through addEvent, then changes condition values through
 * dealConValue. Spawn events queue ChubingList entries, and runChubing releases them over time.
 * Win or loss sets isWinOrLose, after which runFinishTime waits a fixed number of frames and sends
 * one settlement message; its callback applies rewards and switches screens. Mission 20 adds
 * endless waves, per-wave settlement, record tracking and a ranking broadcast, and many flags live
 * in static arrays shared by every instance.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.user.client.interstellar.WaveRankInfo;
import com.brivavan.user.interstellar.Statics.SettlementReward;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.def.LvCondition_Def;
import com.brivavan.user.interstellar.def.LvMonster_Def;
import com.brivavan.user.interstellar.def.SpriteAppear_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.role.ship.ChubingList;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;

import java.util.ArrayList;

/**
 * Abstract play screen that relies on members it inherits from AllUI, such as chubinglist,
 * savedata, settleRewards, waveNO, curMission, playMode and AllTime; subclasses supply the
 * per-frame calls to runCondition, runChubing and runFinishTime.
 */
public abstract class UI_PlayEvent extends AllUI {
	/**
	 * runChubing releases at most one queued spawn on each tick where AllTime modulo this value
	 * equals 3.
	 */
	public static final int perChubingTime=30;//每次刷怪时间间隔
	public static final int maxGetCrystalNum=10;
	
	/**
	 * Counts calls to runCondition; condition type 4 compares it against its first argument and
	 * resets it to 0 when it fires.
	 */
	public int addEnemyTime;
	/**
	 * Static, so the last value written by nextWave is still visible when the server callbacks and
	 * the broadcast read it.
	 */
	public static int endLessWavetime;//ms计时
	/**
	 * Indexed by enemy mark: x in slot 0 and y in slot 1, read by appearEnemyAroundEnemy; marks
	 * must stay below 100.
	 */
	public static float[][] enemyDeadXY = new float[100][2];
	public static float[][] partnerDeadXY = new float[100][2];
	public static boolean[] isEnemyDead = new boolean[100];
	public static boolean[] isPartnerDead = new boolean[100];
	/**
	 * Per-type counters; isTypeEnemyDead reads one entry and isEnemyDeadToNum sums all 500.
	 */
	public static int[] isTypeEnemyDead = new int[500];
	public static int getCrystalNum=0;
	public int playGameTime;//剩余时间倒计时（帧）
	public int playGameTime2;//正向计时（帧）
	public static final int EVENTPARANUM = 4;//事件和条件的参数个数
	public final int totalWinTime=140;//胜利后进入结算的总帧数
	public final int totalLoseTime=150;//失败后进入结算的总帧数
	public int finishTime;
	public byte isWinOrLose;
	/**
	 * Animation played on the finish screen, scaled by scaleFinishZi.
	 */
	public Playerr finishZi=new Playerr(Sys.spriteRoot+"UI_finish",true,true,false);
	/**
	 * Set to 0.7 on every frame of the win or lose countdown in runFinishTime.
	 */
	public float scaleFinishZi=0;
	/**
	 * Guards runFinishTime so the settlement message is queued once, even though the countdown
	 * keeps running after the threshold.
	 */
	public boolean isSendSettle;//是否已经向服务器发送过结算信息。（仅用在结算的失败和胜利时）
	//护送成功和失败次数
	public static int convoySuccessNum;
	/**
	 * Static counters, so they add up across every instance and every level until something resets
	 * them.
	 */
	public static int convoyFailedNum;
	public boolean isNewWaveRecord;
	/**
	 * runChubing stops releasing queued spawns while the ship list returned by AllRole.getShips(3)
	 * holds this many entries or more.
	 */
	public final int MAXENEMYNUM=5;//同一时间存在的最大怪物数
	/**
	 * Starts at 60*60*30 = 108000 frames; nextWave overwrites it together with playGameTime.
	 */
	public int limitTime=60*60*30;//多少帧结束
	public UI_PlayEvent() {
	}
	public boolean isAtStart(){
		return uiTime>=1;
	}
	public boolean isAfterTime(int timeSec) {
		
		// Compares the forward frame counter with the argument unchanged, so the condition
		// argument has to be given in the same unit as playGameTime2.
		return playGameTime2>=timeSec;
	}
	public boolean isEnemyNumLess(int num) {//存活及待刷出的敌人数不超过num
		
		return getEnemyNum()<=num;
	}
	/**
	 * An empty field, with nothing alive and nothing queued, passes at once; otherwise both limits
	 * must hold. Example: timeSec 60, num 2, addEnemyTime 70 gives false with 3 enemies and true
	 * with 2.
	 */
	public boolean isAfterTimeOrEnemyNumLess(int timeSec, int num) {
		
		int enemyNum=getEnemyNum();
		if(enemyNum<=0){
			return true;
		}
		return addEnemyTime>=timeSec&&enemyNum<=num;
	}
	/**
	 * True when every camp-1 ship in getShips(2) has status 70, and also when no camp-1 ship is
	 * present.
	 */
	public boolean isSpriteDead() {
		
		boolean flag=true;
		ArrayList<AllShip> arrayList=AllRole.getShips(2);
		for(int i=0;i<arrayList.size();i++){
			AllShip allShip=arrayList.get(i);
			if(allShip.camp==1){
				if(allShip.curStatus!=70){//70为死亡状态
					flag=false;
					break;
				}
			}
		}
		return flag;
	}
	/**
	 * Reads a static flag set outside this class, so the answer reflects any death recorded since
	 * the flag was last cleared, not the current state.
	 */
	public boolean isPartnerDead(int ID_CAMP) {//对应ID_CAMP的侍从阵亡过就为true
		if(isPartnerDead[ID_CAMP]){
			return true;
		}
		return false;
	}
	/**
	 * Counts living camp-2 ships of every ID_CAMP; the test is inclusive, so num 0 passes only
	 * when none are alive.
	 */
	public boolean isPartnerNumLess(int num) {
		
		int count=0;
		ArrayList<AllShip> arrayList=AllRole.getShips(2);
		for(int i=0;i<arrayList.size();i++){
			AllShip allship=arrayList.get(i);
			if(allship.camp==2&&allship.curStatus!=70){
				count++;
			}
		}
		
		return count<=num;
	}
	public boolean isMarkEnemyDead(int mark) {
		
		if(isEnemyDead[mark]){
			return true;
		}
		return false;
	}
	/**
	 * Inclusive: mark 4 with num 3 passes once isTypeEnemyDead[4] reaches 3.
	 */
	public boolean isTypeEnemyDead(int mark,int num) {
		
		return isTypeEnemyDead[mark]>=num;
	}
	/**
	 * Sums all 500 per-type counters, so kills of every type count toward num.
	 */
	public boolean isEnemyDeadToNum(int num) {
		boolean flag=false;
		int count=0;
		for(int i=0;i<isTypeEnemyDead.length;i++){
			count+=isTypeEnemyDead[i];
		}
		if(count>=num){
			flag=true;
		}
		return flag;
	}
	/**
	 * True as soon as one living camp-1 ship is within radius r of (x, y); with no such ship it
	 * stays false.
	 */
	public boolean isSpriteInArea(float x,float y,float r) {
		boolean isIn=false;
		ArrayList<AllShip> arrayList=AllRole.getShips(2);
		for(int i=0;i<arrayList.size();i++){
			AllShip allShip=arrayList.get(i);
			if(allShip.camp==1&&allShip.curStatus!=70){
				if(GameMath.bInCircle(allShip.x, allShip.y, x, y, r)){
					isIn=true;
					break;
				}
			}
		}
		return isIn;
	}
	/**
	 * Only living camp-2 ships whose ID_CAMP matches are tested, so a dead or absent partner gives
	 * false.
	 */
	public boolean isPartnerInArea(int ID_CAMP,float x,float y,float r) {
		boolean isIn=false;
		ArrayList<AllShip> arrayList=AllRole.getShips(2);
		for(int i=0;i<arrayList.size();i++){
			AllShip allShip=arrayList.get(i);
			if(allShip.camp==2&&allShip.curStatus!=70){
				if(allShip.ID_CAMP==ID_CAMP){
					if(GameMath.bInCircle(allShip.x, allShip.y, x, y, r)){
						isIn=true;
						break;
					}
				}
			}
		}
		return isIn;
	}
	/**
	 * True when any living camp-1 ship lies outside the circle, which is not the negation of
	 * isSpriteInArea when several such ships exist.
	 */
	public boolean isSpriteOutArea(float x,float y,float r) {
		boolean isOut=false;
		ArrayList<AllShip> arrayList=AllRole.getShips(2);
		for(int i=0;i<arrayList.size();i++){
			AllShip allShip=arrayList.get(i);
			if(allShip.camp==1&&allShip.curStatus!=70){
				if(!GameMath.bInCircle(allShip.x, allShip.y, x, y, r)){
					isOut=true;
					break;
				}
			}
		}
		return isOut;
	}
	public boolean isPartnerOutArea(int ID_CAMP,float x,float y,float r) {
		boolean isOut=false;
		ArrayList<AllShip> arrayList=AllRole.getShips(2);
		for(int i=0;i<arrayList.size();i++){
			AllShip allShip=arrayList.get(i);
			if(allShip.camp==2&&allShip.curStatus!=70){
				if(allShip.ID_CAMP==ID_CAMP){
					if(!GameMath.bInCircle(allShip.x, allShip.y, x, y, r)){
						isOut=true;
						break;
					}
				}
			}
		}
		return isOut;
	}
	/**
	 * hp is a percentage of hp_max and the test is inclusive. Example: hp_max 800 and hp 25 give a
	 * threshold of 200, so a ship at exactly 200 passes.
	 */
	public boolean isSpriteLessBlood(float hp) {
		
		boolean isLessBlood=false;
		ArrayList<AllShip> arrayList=AllRole.getShips(2);
		for(int i=0;i<arrayList.size();i++){
			AllShip allShip=arrayList.get(i);
			if(allShip.camp==1&&allShip.curStatus!=70){
				if(allShip.getHp()<=allShip.hp_max*hp/100){
					isLessBlood=true;
					break;
				}
			}
		}
		return isLessBlood;
	}
	/**
	 * Unlike isSpriteLessBlood, the comparison here is strict and ships in status 70 are not
	 * skipped.
	 */
	public boolean isPartnerHpLess(int ID_CAMP,float hp) {
		
		boolean isLessHp=false;
		ArrayList<AllShip> arrayList=AllRole.getShips(2);
		for(int i=0;i<arrayList.size();i++){
			AllShip allShip=arrayList.get(i);
			if(allShip.camp==2){
				if(allShip.ID_CAMP==ID_CAMP){
					if(allShip.getHp()<allShip.hp_max*hp/100){
						isLessHp=true;
						break;
					}
				}
			}
		}
		return isLessHp;
	}
	public boolean isUseSkill() {
		
		return isUseSkill;
	}
	public boolean isUseCannon() {
		
		return isUseCannon;
	}
	/**
	 * Returns true as soon as one camp-1 ship whose status is not 70 is found in getShips(2), and
	 * false when there is none.
	 */
	public boolean isSpriteIsBeaten() {
		
		boolean isBeaten=false;
		ArrayList<AllShip> arrayList=AllRole.getShips(2);
		for(int i=0;i<arrayList.size();i++){
			AllShip allShip=arrayList.get(i);
			if(allShip.camp==1){
				if(allShip.curStatus!=70){
					isBeaten=true;
					break;
				}
			}
		}
		return isBeaten;
	}
	/**
	 * Looks only at living camp-3 ships in getShips(3) whose ID_CAMP matches the argument.
	 */
	public boolean isAppearEnemy(int ID_CAMP) {
		
		boolean isAppear=false;
		ArrayList<AllShip> arrayList=AllRole.getShips(3);
		for(int i=0;i<arrayList.size();i++){
			AllShip allShip=arrayList.get(i);
			if(allShip.camp==3){
				if(allShip.curStatus!=70){
					if(allShip.ID_CAMP==ID_CAMP){
						isAppear=true;
						break;
					}
				}
			}
		}
		return isAppear;
	}
	/**
	 * Starts true and becomes false when a camp-1 ship, or any entry in equips that equalShip
	 * matches to it, has a quality above the limit; ship status is not checked.
	 */
	public boolean isSpriteEquipLessQuality(int quality) {
		
		boolean isEnter=true;
		ArrayList<AllShip> arrayList=AllRole.getShips(2);
		// The labeled break leaves both the ship loop and the equipment loop at the first
		// violation.
		sprite:
		for(int i=0;i<arrayList.size();i++){
			AllShip allShip=arrayList.get(i);
			if(allShip.camp==1){
				if(allShip.getQuality()>quality){
					isEnter=false;
					break sprite;
				}else{
					for(int j=0;j<equips.size();j++){
						AllEquipment allEquipment=equips.get(j);
						if(allEquipment.equalShip(allShip)){
							if(allEquipment.getQuality()>quality){
								isEnter=false;
								break sprite;
							}
						}
					}
				}
			}
		}
		return isEnter;
	}
	/**
	 * Same percentage test as isPartnerHpLess, applied to camp-3 ships in getShips(3); dead ships
	 * are not skipped.
	 */
	public boolean isEnemyHpLess(int ID_CAMP,float hp) {
		
		boolean isLessHp=false;
		ArrayList<AllShip> arrayList=AllRole.getShips(3);
		for(int i=0;i<arrayList.size();i++){
			AllShip allShip=arrayList.get(i);
			if(allShip.camp==3){
				if(allShip.ID_CAMP==ID_CAMP){
					if(allShip.getHp()<allShip.hp_max*hp/100){
						isLessHp=true;
						break;
					}
				}
			}
		}
		
		return isLessHp;
	}
	/**
	 * Counts entries of getShips(3) whose status is not 70 without checking camp.
	 */
	public int getEnemyNum(){
		int enemyNum=0;
		ArrayList<AllShip> arrayList=AllRole.getShips(3);
		for(int i=0;i<arrayList.size();i++){
			AllShip allShip=arrayList.get(i);
			if(allShip.curStatus!=70){//统计存活的敌人数量
				enemyNum++;
			}
		}
		// The queue also holds entries added by addPartner, so queued partner spawns count here
		// too.
		enemyNum+=chubinglist.size();//加上待刷出的敌人数量
		return enemyNum;
	}
	/**
	 * True when the given result beats at least one loaded ranking entry. An entry is beaten by
	 * more waves, or by the same waves in less time; with no ranking data loaded the result is
	 * false.
	 */
	public boolean isCanSendBroadcast(int waveNO,long time) {
		boolean flag=false;
		if(UI_BigMission2.s_getWaveRankking!=null&&UI_BigMission2.s_getWaveRankking.rankInfos!=null&&UI_BigMission2.s_getWaveRankking.rankInfos.size()>=1){
			// Scans from the last entry back. Example: entries with 12 and 10 waves and waveNO 11
			// match at the 10-wave entry and stop.
			for(int i=UI_BigMission2.s_getWaveRankking.rankInfos.size()-1;i>=0;i--){
				WaveRankInfo info=UI_BigMission2.s_getWaveRankking.rankInfos.get(i);
				if(waveNO>info.wave_count){
					flag=true;
					break;
				}else if(waveNO==info.wave_count){
					if(time<info.completion_time){
						flag=true;
						break;
					}
				}
			}
		}
		return flag;
	}
	/**
	 * Splits a comma-terminated list into at most EVENTPARANUM ints, leaving unused slots at the
	 * -99999999 sentinel. Example: "-5,30," gives {-5, 30, -99999999, -99999999}.
	 */
	public int[] getConExpl(String S) {//条件参数，每个值以逗号结尾，'-'表示负数
		// A slot still holding the sentinel counts as empty, so a parsed value equal to -99999999
		// would be overwritten by the next value.
		int basicPara[]={-99999999, -99999999, -99999999, -99999999};
		String para="";
		boolean isMinus=false;
		for(int i=0;i<S.length();i++){
			// A minus sign clears any digits gathered so far, so "3-4," parses as -4.
			if(S.charAt(i)=='-'){
				para="";
				isMinus=true;
				continue;
			}
			// Digits after the last comma are dropped, values beyond the fourth are ignored, and
			// an empty field such as ",," makes Integer.parseInt throw NumberFormatException.
			if(S.charAt(i)==','){
				for(int j=0;j<EVENTPARANUM;j++){
					if(basicPara[j]>-99999999){
						continue;
					}else{
						basicPara[j]=Integer.parseInt(para);
						if(isMinus){
							basicPara[j]=-basicPara[j];
							isMinus=false;
						}
						break;
					}
				}
				para="";
			}else{
				para=para+S.charAt(i);
			}
		}
		
		
		return basicPara;
	}
	/**
	 * Parses up to EVENTPARANUM pairs of condition index and delta, then adds each delta to that
	 * condition's value. Example: "3,-2|" lowers LvCondition_Def.datas[3].value by 2.
	 */
	public void dealConValue(String S) {//修改条件变量的值，格式：条件编号,值|（可多组）
		// Each pair starts as {-10000, -10000}; an index slot counts as free while below 0, and a
		// delta slot while not above -10000.
		int basicPara[][]={{-10000,-10000},{-10000,-10000},{-10000,-10000},{-10000,-10000}};
		String para="";
		boolean isMinus=false;
		for(int i=0;i<S.length();i++){
			if(S.charAt(i)=='-'){
				para="";
				isMinus=true;
				continue;
			}
			// A comma ends an index, which fills the first free index slot; the minus flag is
			// applied only to deltas.
			if(S.charAt(i)==','){
				for(int j=0;j<EVENTPARANUM;j++){
					if(basicPara[j][0]<0){
						basicPara[j][0]=Integer.parseInt(para);
						break;
					}
				}
				para="";
			}else if(S.charAt(i)=='|'){
				for(int j=0;j<EVENTPARANUM;j++){
					if(basicPara[j][1]>-10000){
						continue;
					}else{
						basicPara[j][1]=Integer.parseInt(para);
						if(isMinus){
							basicPara[j][1]=-basicPara[j][1];
							isMinus=false;
						}
						break;
					}
				}
				para="";
			}else{
				para=para+S.charAt(i);
			}
		}
		// Only pairs whose index was parsed are applied; an index outside LvCondition_Def.datas
		// throws ArrayIndexOutOfBoundsException.
		for(int i=0;i<EVENTPARANUM;i++){
			if(basicPara[i][0]>=0){
				LvCondition_Def.datas[basicPara[i][0]].value+=basicPara[i][1];
			}
		}
		
		
	}
	/**无尽模式每波结束或失败时向服务器结算；未失败且未完成第一波时不结算
	 * @param isFail
	 */
	public void settleEndlessPerWave(boolean isFail) {
		// A wave that ends normally settles only once waveNO is at least 2, meaning one wave is
		// complete; a failure always settles.
		if(isFail==false){
			if (waveNO<2) {
				return;
			}
		}
		// waveNO already points at the wave in progress, so the completed count is one less.
		final int finishWave=waveNO-1;//当前完成波数
		// A new weekly record needs more completed waves than the stored best, or the same number
		// in less time. Example: with a best of 7, waveNO 8 ties and compares time, while waveNO 9
		// is a record outright.
		if (finishWave>= 1&&waveNO >= savedata[0].userData.getWeekMaxWaveCount()) {
			if (finishWave>savedata[0].userData.getWeekMaxWaveCount()||(finishWave==savedata[0].userData.getWeekMaxWaveCount()&&endLessWavetime<savedata[0].userData.getWeekMaxWaveSpendTime())) {
				isNewWaveRecord=true;
			}
		}
		// Endless settlement uses result byte 2 and carries the completed wave count and
		// endLessWavetime in milliseconds; the response goes to getPVPEndlessReward.
		ClientMessage clientMessage = new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10010111,
				new Object[] { sessionView.getSessionId(), (byte) 2, settleRewards, playMode, curMission,
						finishWave, endLessWavetime },
				new FrontEvent() {
					@Override
					public void handlerSucess(Object[] body, Message message) {
						getPVPEndlessReward(isFail, finishWave, body, message);
					}

					@Override
					public void handlerFail(Object[] body, Message message) {
					}
				});
		// The message is queued, so settlement and any game-over handling happen later, in the
		// callback.
		MessageManager.putClientMessage(clientMessage);
	}
	
	/**
	 * Applies a settlement response for an endless wave and, on failure, ends the run and may
	 * broadcast the result. body[1] to body[6] must have the types cast below, or a
	 * ClassCastException follows.
	 */
	protected void getPVPEndlessReward(final boolean isFail,final int finishWave , Object[] body, Message message) {
		// The unlock check reads missionData before settlePVE applies the result, so it sees
		// whether the next mission was locked beforehand.
		if((Byte)body[1]==1&&curMission<19&&playMode==0){
			if(savedata[0].missionData[curMission+1].isMissionUnlock<=0){
				InterstellarMain.handler.countEvents("unlockMission", curMission+1+"", curMission+1);
			}
		}
		UserBiz.settlePVE(savedata[0], (Byte)body[1], (SettlementReward)body[2], (Byte)body[3], (Integer)body[4], (Integer)body[5], (Integer)body[6]);
		if(isFail==true){//无尽模式失败时结束游戏
		// Screen state 50 is the same one getPVPLoseReward sets.
		InterstellarCover.setST((byte)50);
		UI_Play.setPvEStop(true);
			finishTime=0;
			isWinOrLose=0;
			InterstellarMain.handler.countEvents("finishWave", finishWave+"", finishWave);
			InterstellarMain.handler.failLevel(curMission+"");
			if(isCanSendBroadcast(finishWave,endLessWavetime)){//发送无尽模式跑马灯消息
				String s1=savedata[0].userData.getUser_nick();
				// Formats milliseconds as minutes, seconds and hundredths. Example: 125430 ms
				// gives 2, 125 % 60 = 5 and 12543 % 100 = 43, shown as 2 '5 "43.
				String s2=endLessWavetime/1000/60+" \'"+endLessWavetime/1000%60+" \""+endLessWavetime/10%100;
				String s3=finishWave+"";
				ArrayList<String> arrayList=new ArrayList<String>();
				arrayList.add(s1);
				arrayList.add(s2);
				arrayList.add(s3);
				StaticsFunction.sendBroadcast(2,arrayList);
			}
		}
		// Runs after every endless settlement, so each wave starts collecting rewards into an
		// empty list.
		settleRewards.rewards.clear();
	}
	
	/**
	 * Runs the level script once per call; at most one condition fires per call, and a firing
	 * condition returns early, which also skips the endless checks for that call.
	 */
	public void runCondition() {
		// Incremented on every call, including the odd ticks on which conditions are not
		// evaluated.
		addEnemyTime++;
		// Conditions are evaluated only when AllTime is even.
		if (AllTime%2==0) {
			for(int i=0;i<LvCondition_Def.datas.length;i++){
				// A row is checked only once its value has reached ConditionVal, so deltas from
				// dealConValue turn rows on or off. A row can disable itself by lowering its own
				// value.
				if(LvCondition_Def.datas[i].value>=LvCondition_Def.datas[i].ConditionVal){//条件值满足
					switch (LvCondition_Def.datas[i].ConditionType) {
					case 0:
						if(isNoCondition()){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 1:
						if(isAtStart()){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 2:
						if(isAfterTime(getConExpl(LvCondition_Def.datas[i].ConditionArgu)[0])){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 3:
						if(isEnemyNumLess(getConExpl(LvCondition_Def.datas[i].ConditionArgu)[0])){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 4:
						if(isAfterTimeOrEnemyNumLess(getConExpl(LvCondition_Def.datas[i].ConditionArgu)[0],getConExpl(LvCondition_Def.datas[i].ConditionArgu)[1])){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							// Restarts the timer used by type 4, so the next type 4 row waits its
							// full time again from this point.
							addEnemyTime=0;
							return;
						}
						break;
					case 5:
						if(isSpriteDead()){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 6:
						if(isPartnerDead(getConExpl(LvCondition_Def.datas[i].ConditionArgu)[0])){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 7:
						if(isPartnerNumLess(getConExpl(LvCondition_Def.datas[i].ConditionArgu)[0])){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 8:
						if(isMarkEnemyDead(getConExpl(LvCondition_Def.datas[i].ConditionArgu)[0])){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 9:
						if(isTypeEnemyDead(getConExpl(LvCondition_Def.datas[i].ConditionArgu)[0],getConExpl(LvCondition_Def.datas[i].ConditionArgu)[1])){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 10:
						if(isEnemyDeadToNum(getConExpl(LvCondition_Def.datas[i].ConditionArgu)[0])){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 11:
						if(isSpriteInArea(getConExpl(LvCondition_Def.datas[i].ConditionArgu)[0],getConExpl(LvCondition_Def.datas[i].ConditionArgu)[1],getConExpl(LvCondition_Def.datas[i].ConditionArgu)[2])){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 12:
						if(isPartnerInArea(getConExpl(LvCondition_Def.datas[i].ConditionArgu)[0],getConExpl(LvCondition_Def.datas[i].ConditionArgu)[1],getConExpl(LvCondition_Def.datas[i].ConditionArgu)[2],getConExpl(LvCondition_Def.datas[i].ConditionArgu)[3])){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 13:
						if(isSpriteOutArea(getConExpl(LvCondition_Def.datas[i].ConditionArgu)[0],getConExpl(LvCondition_Def.datas[i].ConditionArgu)[1],getConExpl(LvCondition_Def.datas[i].ConditionArgu)[2])){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 14:
						if(isPartnerOutArea(getConExpl(LvCondition_Def.datas[i].ConditionArgu)[0],getConExpl(LvCondition_Def.datas[i].ConditionArgu)[1],getConExpl(LvCondition_Def.datas[i].ConditionArgu)[2],getConExpl(LvCondition_Def.datas[i].ConditionArgu)[3])){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 15:
						if(isSpriteLessBlood(getConExpl(LvCondition_Def.datas[i].ConditionArgu)[0])){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 16:
						if(isPartnerHpLess(getConExpl(LvCondition_Def.datas[i].ConditionArgu)[0],getConExpl(LvCondition_Def.datas[i].ConditionArgu)[1])){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 17:
						if(isUseSkill()){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 18:
						if(isUseCannon()){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 19:
						if(isSpriteIsBeaten()){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 20:
						if(isAppearEnemy(getConExpl(LvCondition_Def.datas[i].ConditionArgu)[0])){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 21:
						if(isSpriteEquipLessQuality(getConExpl(LvCondition_Def.datas[i].ConditionArgu)[0])){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;
					case 22:
						if(isEnemyHpLess(getConExpl(LvCondition_Def.datas[i].ConditionArgu)[0],getConExpl(LvCondition_Def.datas[i].ConditionArgu)[1])){
							addEvent(LvCondition_Def.datas[i].EventType, getEventPara(LvCondition_Def.datas[i].EventArgu));
							dealConValue(LvCondition_Def.datas[i].LogicArgu);
							return;
						}
						break;

					default:
						break;
					}
			}
			}
			// A countdown at 1 or less in mission 20 fires event 14, which ends the game through
			// gameOver.
			if(playGameTime<=1){//无尽关卡时间耗尽则游戏结束
			if(curMission==20){
				addEvent(14, null);
			}
			}
			// Reached only on even ticks where no condition fired.
			runEndlessMissionCondition();
		}
	}

	/**
	 * Endless rules for mission 20, checked in one pass: losing partner 0 or the sprite ends the
	 * game, and the death of mark 19 advances the wave.
	 */
	public void runEndlessMissionCondition() {
			if(curMission==20){
				// Both checks raise event 14, and gameOver has no effect once a result is already
				// set.
				if(isPartnerDead(0)){//主侍从死了game over！
					addEvent(14, null);
				}else if(getSprite()==null){
					addEvent(14, null);
				}
				// The wave-advance check is not an else branch, so a wave can still advance in the
				// same pass as a game-over.
				if(isMarkEnemyDead(19)){//最后一个标记的敌人死了进入下一波
					// Every mark flag is cleared so the next wave's marked enemies, including mark
					// 19, start alive.
					for(int i=0;i<isEnemyDead.length;i++){
						isEnemyDead[i]=false;
					}
					// The star index is one less than the argument, so waves 5, 10 and 15 award
					// missionStar[0], [1] and [2].
					if(waveNO==5){
						getNOStar(1);
					}else if(waveNO==10){
						getNOStar(2);
					}else if(waveNO==15){
						getNOStar(3);
					}
					nextWave();
				}
				
			}
	}
	/**
	 * Moves to the next endless wave: it resets the countdown, records elapsed time, reloads
	 * tables, rolls new monster levels and settles the finished wave.
	 */
	public void nextWave() {
		waveNO++;
		frontDailyFinishOrdinaryMissionNum++;
		// Each five waves add 1800 frames. Example: TimerNum 120 at waveNO 7 gives 3600 + 1 * 1800
		// = 5400 frames.
		playGameTime=limitTime=SpriteAppear_Def.datas[curMission].TimerNum*30+(waveNO/5)*(60*30);//每5波增加1800帧
		// Multiplies frames by 1000/30 to get milliseconds, truncating toward zero. Example: 900
		// frames give 29999 ms.
		endLessWavetime=(int)(playGameTime2*33.3333f);//正向计时
		// Monster definitions load lazily here, while conditions are reloaded on every wave.
		if(LvMonster_Def.datas==null){
			LvMonster_Def.load();
		}
		LvCondition_Def.load();
		// The loops below require at least 20 monster rows and write lv20 in three bands: rows 0
		// to 14 get 0 to 200, rows 15 to 18 get 200 to 350, and row 19 gets 350 to 500.
		for(int i=0;i<15;i++){
			LvMonster_Def.datas[i].lv20=GameRandom.result(0, 200);
		}
		for(int i=15;i<19;i++){
			LvMonster_Def.datas[i].lv20=GameRandom.result(200, 350);
		}
		LvMonster_Def.datas[19].lv20=GameRandom.result(350, 500);
		// Runs after waveNO has been incremented, so the settlement reports the wave that just
		// ended.
		settleEndlessPerWave(false);
	}
	/**
	 * Counts frames after a result is decided and sends settlement once: 140 frames after a win,
	 * or 150 after a loss.
	 */
	public void runFinishTime() {
		if(isWinOrLose==1){
			finishTime++;
			scaleFinishZi=0.7f;
			if(finishTime>=totalWinTime){
				// The flag is set before the message is built, so later frames of the countdown
				// send nothing more.
				if(!isSendSettle){
					isSendSettle=true;
					// A win always grants the first star, in addition to any stars the script set.
					settleRewards.missionStar[0]=true;//因为是胜利
					// Converts the forward frame counter to milliseconds, as in nextWave.
					int playGameTime3 = (int) (playGameTime2*33.3333f);
					// Win result bytes are 1 for playMode 0 and 3 for playMode 1; no message is
					// sent for any other mode.
					if(playMode==0){
					ClientMessage clientMessage = new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10010111,new Object[] { sessionView.getSessionId(), (byte) 1, settleRewards, playMode, curMission,waveNO - 1,playGameTime3}, new FrontEvent() {
							@Override
							public void handlerSucess(Object[] body, Message message) {
								getPVPWinReward(body, message);
							}
							@Override
							public void handlerFail(Object[] body, Message message) {
							}
						}
						);
					MessageManager.putClientMessage(clientMessage);
					}else if(playMode==1){
						ClientMessage clientMessage = new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10010111,new Object[] { sessionView.getSessionId(), (byte) 3, settleRewards, playMode, curMission,waveNO - 1,playGameTime3}, new FrontEvent() {
							@Override
							public void handlerSucess(Object[] body, Message message) {
								getPVPWinReward(body, message);
							}
							@Override
							public void handlerFail(Object[] body, Message message) {
							}
						}
						);
						MessageManager.putClientMessage(clientMessage);
					}
				}
			}
		}else if(isWinOrLose==2){
			// On loss the countdown runs longer, 150 frames instead of 140.
			finishTime++;
			scaleFinishZi=0.7f;
			if(finishTime>=totalLoseTime){
				if(!isSendSettle){
					isSendSettle=true;
					// Outside endless mode a loss clears all three stars; in mission 20 the stars
					// earned during the waves are kept.
					if(curMission!=20){
						settleRewards.missionStar[0]=false;
						settleRewards.missionStar[1]=false;
						settleRewards.missionStar[2]=false;
					}
						// A loss in endless mode settles through settleEndlessPerWave(true), so it
						// gets the endless callback, the record check and the broadcast.
						if (playMode==0) {
							if (curMission == 20) {
								settleEndlessPerWave(true);
							} else {
								// Loss result bytes are 2 for playMode 0 and 4 for playMode 1, and
								// the time field is sent as -1.
								ClientMessage clientMessage = new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10010111,
										new Object[] { sessionView.getSessionId(), (byte) 2, settleRewards, playMode, curMission,
												waveNO - 1, -1 },
										new FrontEvent() {
											@Override
											public void handlerSucess(Object[] body, Message message) {
												getPVPLoseReward(body, message);
											}

											@Override
											public void handlerFail(Object[] body, Message message) {
											}
										});
								MessageManager.putClientMessage(clientMessage);
							}
						} else if (playMode == 1) {
							ClientMessage clientMessage = new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10010111,
									new Object[] { sessionView.getSessionId(), (byte) 4, settleRewards, playMode, curMission,
											waveNO - 1, -1 },
									new FrontEvent() {
										@Override
										public void handlerSucess(Object[] body, Message message) {
											getPVPLoseReward(body, message);
										}

										@Override
										public void handlerFail(Object[] body, Message message) {
										}
									});
							MessageManager.putClientMessage(clientMessage);
						}
				}
			}
		}
	}
	/**
	 * Applies a loss settlement, stops PvE, leaves for screen state 50 and clears the result so
	 * the next level starts undecided.
	 */
	protected void getPVPLoseReward(Object[] body, Message message) {
		if((Byte)body[1]==1&&curMission<19&&playMode==0){
			if(savedata[0].missionData[curMission+1].isMissionUnlock<=0){
				InterstellarMain.handler.countEvents("unlockMission", curMission+1+"", curMission+1);
			}
		}
		UserBiz.settlePVE(savedata[0], (Byte)body[1], (SettlementReward)body[2], (Byte)body[3], (Integer)body[4], (Integer)body[5], (Integer)body[6]);
		InterstellarCover.setST((byte)50);
		UI_Play.setPvEStop(true);
		finishTime=0;
		isWinOrLose=0;
		InterstellarMain.handler.failLevel(curMission+"");
	}
	/**
	 * Same as getPVPLoseReward, except it switches to screen state 49 and reports the level as
	 * finished.
	 */
	protected void getPVPWinReward(Object[] body, Message message) {
		if((Byte)body[1]==1&&curMission<19&&playMode==0){
			if(savedata[0].missionData[curMission+1].isMissionUnlock<=0){
				InterstellarMain.handler.countEvents("unlockMission", curMission+1+"", curMission+1);
			}
		}
		UserBiz.settlePVE(savedata[0], (Byte)body[1], (SettlementReward)body[2], (Byte)body[3], (Integer)body[4], (Integer)body[5], (Integer)body[6]);
		// The result is settled into savedata before the screen changes.
		InterstellarCover.setST((byte)49);
		UI_Play.setPvEStop(true);
		finishTime=0;
		isWinOrLose=0;
		InterstellarMain.handler.finishLevel(curMission+"");
	}
	/**
	 * Ticks every queued spawn entry, then may release the oldest one.
	 */
	public void runChubing() {
		// run is called on every queued entry on every call, whether or not any spawn is released.
		for(int i=0;i<chubinglist.size();i++){
			ChubingList list=chubinglist.get(i);
			list.run();
		}
		// The count below equals the size of the list, with no filter on camp or status.
		ArrayList<AllShip> arrayList=AllRole.getShips(3);
		int countShip=0;
		for(int i=0;i<arrayList.size();i++){
			countShip++;
		}
		// Spawning is first in, first out, at most one per 30 ticks, on ticks 3, 33, 63 and so on.
		// Example: four queued entries need at least 120 ticks to clear.
		if(AllTime%perChubingTime==3&&countShip<MAXENEMYNUM&&chubinglist.size()>0){
			chubinglist.get(0).chubing();
			chubinglist.remove(0);
		}
		
	}
	
	/**
	 * The third constructor argument is 3 here and 2 in addPartner; both go into the same queue.
	 */
	public void addEnemy(int type,int targetID,int monster,int x, int y,int r) {
		chubinglist.add(new ChubingList(type, targetID,3,monster,x, y, r));
	}
	public void addPartner(int type,int targetID,int monster,int x, int y,int r) {
		chubinglist.add(new ChubingList(type, targetID, 2, monster,x, y, r));
	}
	
	/**
	 * The first result set wins: once isWinOrLose is non-zero, a later win or gameOver does not
	 * change it.
	 */
	public void winAndGetNO1Star() {
		if (isWinOrLose==0) {
			isWinOrLose=1;
		}
	}
	/**
	 * no is 1-based, so 1 maps to missionStar[0]; 0 or a value past the array length throws.
	 */
	public void getNOStar(int no) {
		settleRewards.missionStar[no-1]=true;
	}
	public void loseNOStar(int no) {
		settleRewards.missionStar[no-1]=false;
	}
	/**
	 * Queues type 1, targets the sprite's ID_CAMP and uses its position truncated to int; nothing
	 * is queued when there is no sprite.
	 */
	public void appearEnemyAroundSprite(int monster,float r) {
		
		if(getSprite()!=null){
		AllShip allShip=getSprite();
		addEnemy(1, allShip.ID_CAMP, monster, (int)allShip.x, (int)allShip.y,(int) r);
		}
	}
	/**
	 * Spawns around the camp-2 ship with the lowest ID_CAMP, dead ones included, and falls back to
	 * the sprite when no camp-2 ship exists.
	 */
	public void appearEnemyAroundPartner(int monster,float r) {
		
		ArrayList<AllShip> arrayList=AllRole.getShips(2);
		// 999999 stays as the minimum only when no camp-2 ship was found.
		int ID_CAMP=999999;
		for(int i=0;i<arrayList.size();i++){
			AllShip allShip=arrayList.get(i);
			if(allShip.camp==2){
				if(allShip.ID_CAMP<ID_CAMP){
				ID_CAMP=allShip.ID_CAMP;//找出最小的ID_CAMP
				}
			}
		}
		// One entry is queued for each camp-2 ship that shares the lowest ID_CAMP, so duplicate
		// IDs produce several spawns.
		if(ID_CAMP<999999){
			for(int i=0;i<arrayList.size();i++){
				AllShip allShip=arrayList.get(i);
					if(allShip.camp==2){
						if(allShip.ID_CAMP==ID_CAMP){
							addEnemy(2, allShip.ID_CAMP, monster, (int)allShip.x, (int)allShip.y,(int)r);
						}
					}
			}
		}else if(getSprite()!=null){
		AllShip allShip=getSprite();
		addEnemy(1, allShip.ID_CAMP, monster, (int)allShip.x, (int)allShip.y,(int)r);
		}
	}
	/**
	 * Spawns at the position recorded for a dead marked enemy; the mark must be below 100.
	 */
	public void appearEnemyAroundEnemy(int monster,int mark,float r) {
		float point[]=enemyDeadXY[mark];
		addEnemy(3, mark, monster, (int)point[0], (int)point[1],(int) r);
	}
	/**
	 * -999999 is passed as both type and target ID for spawns at a fixed point.
	 */
	public void appearEnemyAroundXY(int monster,float x,float y,float r) {
		
		addEnemy(-999999, -999999, monster, (int)x, (int)y,(int)r);
	}
	public void appearPartnerAroundXY(int monster,float x,float y,float r) {
		
		addPartner(-999999, -999999, monster, (int)x, (int)y,(int)r);
	}
	/**
	 * Flags every camp-2 ship with this ID_CAMP for removal, dead ones included.
	 */
	public void setPartnerOutMap(int mark) {
		
		ArrayList<AllShip> arrayList=AllRole.getShips(2);
		for(int i=0;i<arrayList.size();i++){
			AllShip allShip=arrayList.get(i);
			if(allShip.camp==2){
				if(allShip.ID_CAMP==mark){
					allShip.setRemove(true);
				}
			}
		}
	}
	public void addConvoySuccessNum() {
		convoySuccessNum++;
	}
	public void addConvoyFailedNum() {
		convoyFailedNum++;
	}
	public void noEvent() {
	}
	/**
	 * Sets a loss only while undecided, so it cannot overwrite an earlier win.
	 */
	public void gameOver() {
		if (isWinOrLose==0) {
			isWinOrLose=2;
		}
	}
	/**
	 * Uses the same parsing as getConExpl. Example: "2,150," gives {2, 150, -99999999, -99999999}.
	 */
	public int[] getEventPara(String S) {//事件参数，每个值以逗号结尾，'-'表示负数
		int basicPara[]={-99999999, -99999999, -99999999, -99999999};
		String para="";
		boolean isMinus=false;
		for(int i=0;i<S.length();i++){
			if(S.charAt(i)=='-'){
				para="";
				isMinus=true;
				continue;
			}
			if(S.charAt(i)==','){
				for(int j=0;j<EVENTPARANUM;j++){
					if(basicPara[j]>-99999999){
						continue;
					}else{
						basicPara[j]=Integer.parseInt(para);
						if(isMinus){
							basicPara[j]=-basicPara[j];
							isMinus=false;
						}
						break;
					}
				}
				para="";
			}else{
				para=para+S.charAt(i);
			}
		}
		
		
		return basicPara;
	}
	/**
	 * Dispatches event codes 0 to 9 and 14, and every other code does nothing. Only codes 0, 1 and
	 * 14 accept a null para; the rest read from it, and codes 4 to 8 widen int arguments to float.
	 */
	public void addEvent(int type, int para[]) {
		switch (type) {
		case 0:
			noEvent();
			break;
		case 1:
			winAndGetNO1Star();
			break;
		case 2:
			getNOStar(para[0]);
			break;
		case 3:
			loseNOStar(para[0]);
			break;
		case 4:
			appearEnemyAroundSprite(para[0], para[1]);
			break;
		case 5:
			appearEnemyAroundPartner(para[0], para[1]);
			break;
		case 6:
			appearEnemyAroundEnemy(para[0], para[1],para[2]);
			break;
		case 7:
			appearEnemyAroundXY(para[0],para[1],para[2],para[3]);
			break;
		case 8:
			appearPartnerAroundXY(para[0],para[1],para[2],para[3]);
			break;
		case 9:
			setPartnerOutMap(para[0]);
			break;
		case 14:
			gameOver();
			break;
			

		default:
			break;
		}
	}
	/**
	 * Always true, so a type 0 row fires as soon as its value reaches ConditionVal.
	 */
	public boolean isNoCondition() {
		
		return true;
	}
	public void 事件() {
	}
	public void 条件() {
	}

}
