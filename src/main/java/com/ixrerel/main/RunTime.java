/*
 * Keeps client-side timers in step with the server clock for the black-market refresh countdown,
 * per-ship repair countdowns and world-battle HP recovery ratios. initLoginTime stores a server
 * timestamp and a local timestamp taken together, and the periodic runAllTime adds the local time
 * elapsed since then to estimate current server time. Each run step writes its results into shared
 * fields: reFreshTime, shipRequireRepairTime and bili_世界争霸槽位. The getters read those fields, so
 * repair ratios, gem cost and team HP ratios are only as fresh as the last run call.
 */
package com.ixrerel.main;

import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.MapBiz;
import com.brivavan.user.interstellar.data.AllTeam_Data;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.data.ShipSlot_Data;
import com.brivavan.user.interstellar.data.StorageCard_Data;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.PieceSynthesis_Def;
import com.ixrerel.ui.AllUI;
import com.ixrerel.utils.GameMath;

public class RunTime extends StaticsVariables{

	
	/**
	 * Server time in ms at login; loginLocalDate is the local clock at the same moment, so server
	 * time now is loginServerDate plus local time elapsed since loginLocalDate.
	 */
	public long loginServerDate;// 毫秒
	public long loginLocalDate;

	public long localServerDate;
	/**
	 * The run methods and getters measure time from the two stamps set here, so this must run
	 * before them.
	 */
	public void initLoginTime(){
		loginServerDate = GameMath.nowServerMilliisTime();
		loginLocalDate  = GameMath.nowTimeMillis() ;
		init黑商刷新时间();
		init战舰修复();
		init世界争霸血量比例();
	}


	
	/**
	 * Counts calls to run黑商刷新时间; no refresh request is sent until it reaches 150.
	 */
	public static int run黑商刷新时间Time;
	
	public void runAllTime(){
		// Example: server stamp 1,000,000 and 5,000 local ms since login give 1,005,000.
		localServerDate = loginServerDate+GameMath.nowTimeMillis()-loginLocalDate   ;
		
		run黑商刷新时间();
		run战舰修复();
		run世界争霸血量比例();

	}
	public boolean isCanAddRefresh = true;
	public void run黑商刷新时间(){
		
		if(!isLoginSuccess) return;
		if(!isLoginServerSuccess) return;
		
		// Remaining ms until the refresh comes due. Example: last refresh at 900,000, period
		// 600,000, server time now 1,200,000 gives 300,000.
		reFreshTime = savedata[0].timeData.getLastRefreshDate()+totalFreshTime -loginServerDate  - (GameMath.nowTimeMillis() - loginLocalDate);// 刷新时间
		
		// With three or more free refreshes stored, the countdown is shown as full and never
		// reaches 0, so no request is sent.
		if(savedata[0].userData.getFreeFreshNum() >= 3){
			reFreshTime = totalFreshTime;
		}
		
		if(reFreshTime >= totalFreshTime){
			reFreshTime = totalFreshTime;
		}
		
		run黑商刷新时间Time ++;
		// A request is sent only when the countdown has run out, the flag allows it, and the
		// current screen is not one of the listed gameStatus values.
		if(run黑商刷新时间Time >= 150
				&& reFreshTime <= 0 
				&& isCanAddRefresh
				&& gameStatus != 2
				&& gameStatus != 69
				&& gameStatus != 79
				&& gameStatus != 80
				&& gameStatus != 70
				&& gameStatus != 72
				&& gameStatus != 71
				){
			// Cleared before sending so later calls send nothing more until the flag is set true
			// again.
			isCanAddRefresh = false;
			
			
			MessageManager.putClientMessage(new ClientMessage(
					CommonUserClient.ResultBodyType.S_DarkRefreshInfo,
					10100009, new Object[]{ sessionView.getSessionId()}, null));
		}
		
		
	}
	public void init黑商刷新时间(){
		
	}

	
	public void init战舰修复(){
		
	}
	public void run战舰修复(){
		// The array only grows, so it always has a slot for each storage card index.
		if(shipRequireRepairTimeLength<savedata[0].storeCardsData.size()){
			shipRequireRepairTimeLength = savedata[0].storeCardsData.size();
			shipRequireRepairTime = new long[shipRequireRepairTimeLength];
		}
		long nowTime = GameMath.nowTimeMillis();
		for(int i = 0;i < savedata[0].storeCardsData.size();i ++){
			StorageCard_Data data = savedata[0].storeCardsData.get(i);
			// Only cards of kind 0 get a countdown; other indexes keep whatever value they held
			// before.
			if(StaticsFunction.getKind(data.getType())!=0) continue;
			// Example: repair finishing 60,000 ms after the login server time, with 20,000 local
			// ms elapsed, leaves 40,000.
			shipRequireRepairTime[i] = (data.finishRepairDate-loginServerDate - (nowTime -loginLocalDate));
			if(shipRequireRepairTime[i] <= 0){
				shipRequireRepairTime[i] = 0;
			}
		}
	}

	
	public int[] bili_世界争霸槽位 = new int[10];
	public void init世界争霸血量比例(){
		for(int i = 0;i < savedata[0].shipSlotData.length;i ++){
			getShowWBTeamShipBili(savedata[0],(byte)i);
		}
	}
	public void run世界争霸血量比例(){
		if(AllTime%30!=0) return;
		if(gameStatus==87
				||gameStatus==90
				||gameStatus==52  
				){
		}else{
			return;
		}
		
		for(int i = 0;i < savedata[0].shipSlotData.length;i ++){
			getShowWBTeamShipBili(savedata[0],(byte)i);
		}
		
	}
	
	
	
	
	
	public float get战舰修复比例(int type,int arrayID){
		int id = AllShip_Def.getShipID(type);
		int time = PieceSynthesis_Def.datas[id].RepairTime*1000;
		// Example: RepairTime 120 s gives 120,000 ms; with 30,000 remaining the ratio is 0.75.
		float bili = 1.0f-((float)shipRequireRepairTime[arrayID]/(float)time);
		if(bili <= 0) bili = 0;
		return bili;
	}
	
	public float get战舰修复比例临时(int type,int arrayID){
		
		int id = AllShip_Def.getShipID(type);
		int time = PieceSynthesis_Def.datas[id].RepairTime*1000;
		// Reads the remaining time from snapShipFinishTime rather than from the per-frame array,
		// using the same login-stamp arithmetic.
		long shiptime = snapShipFinishTime[arrayID]-runtime.loginServerDate-(GameMath.nowTimeMillis() -runtime.loginLocalDate);
		if(shiptime <= 0) shiptime = 0;

		float bili = 1.0f-((float)shiptime/(float)time);
		return bili;
	}
	
	public float get总战舰修复比例(){
		long total_takeTime = 0;
		long requireRepairTime = 0;
		
		
		// Adds up full and already-repaired time over equipped slots. Example: ships of 100 s and
		// 50 s with 50,000 and 0 ms left give 100,000/150,000 ≈ 0.67.
		for(int i = 0;i < savedata[0].shipSlotData.length;i ++){
			ShipSlot_Data data = savedata[0].shipSlotData[i];
			if(!AllUI.isEquipedInGrid(0,i) 
					|| data.getType() <= 0) continue;
			int arrayID = data.getShipArraylistID(savedata[0]);
			if(arrayID < 0) continue;
			int id = AllShip_Def.getShipID(data.getType());
			int time = PieceSynthesis_Def.datas[id].RepairTime*1000;
			total_takeTime += time;
			requireRepairTime += (time - shipRequireRepairTime[arrayID]);
		}
		float bili = (float)requireRepairTime/(float)total_takeTime;
		// When no slot counts, 0/0 gives NaN, and the result is forced to 0.
		if(bili <= 0 || Float.isNaN(bili)) bili = 0;
		return bili;
		
	}
	
	//返回秒
	public int get总剩余时间(){
		// Keeps the largest remaining repair time among equipped ships, in whole seconds.
		long t = 0;
		for(int i = 0;i < savedata[0].shipSlotData.length;i ++){
			ShipSlot_Data data = savedata[0].shipSlotData[i];
			int arrayID = data.getShipArraylistID(savedata[0]);
			if(!AllUI.isEquipedInGrid(0,i) 
					|| data.getType() <= 0
					|| arrayID < 0) continue;
			
			if(shipRequireRepairTime[arrayID] > t*1000){
				t = (int)(shipRequireRepairTime[arrayID]/1000);
			}
		}
		return (int)t;
	}
	
	public int get修复所需宝石(){
		//返回需要宝石
		int totaltime = runtime.get总剩余时间();
		// One gem per started 1,200 s, capped at 30. Example: 2,500 s gives 3, and 36,000 s gives
		// 31, capped to 30.
		int gem = totaltime/1200+1;
		if(totaltime <= 0){
			return 0;
		}
		if(gem >= 30) gem = 30;
		return gem;
	}
	
	
	
	/**
	 * Result is also cached in bili_世界争霸槽位 for getShowWBTeamTotalBili.
	 */
	public int getShowWBTeamShipBili(SaveData saveData,byte shipIndex){//返回0-1000000000
		if(shipIndex<0) return 0;
		bili_世界争霸槽位[shipIndex] = 0;
		//找到队伍
		byte teamIndex = -1;
		// If several teams hold the slot, the last one found wins; teamIndex stays -1 when no team
		// holds it.
		for(int i = 0;i < saveData.allTeamData.length;i ++){
			for(int j = 0;j < savedata[0].allTeamData[i].teamShips.length;j ++){
				if(saveData.allTeamData[i].teamShips[j].slotID == shipIndex){
					teamIndex = (byte)i;
				}
			}
		}
		
		
		int type = saveData.shipSlotData[shipIndex].getType();
		int arrayIndex = saveData.shipSlotData[shipIndex].getShipArraylistID(saveData);
		if(arrayIndex < 0) return bili_世界争霸槽位[shipIndex];
		if(arrayIndex >= saveData.storeCardsData.size()) return bili_世界争霸槽位[shipIndex];
		if(saveData.storeCardsData == null) return bili_世界争霸槽位[shipIndex];
		if(saveData.storeCardsData.size() <= 0) return bili_世界争霸槽位[shipIndex];
		StorageCard_Data data = saveData.storeCardsData.get(arrayIndex);
		// Cards with type 0 or less leave the ratio at 0.
		if(data.getType() <= 0){
		}else{
			// Seconds since the last world-battle repair, measured against estimated server time.
			int stayInSecond = (int)((loginServerDate - data.lastWBRepairDate)/1000);
			stayInSecond += (int)((GameMath.nowTimeMillis() -loginLocalDate)/1000);
			
			if(stayInSecond >= MapBiz.getRecoverWBRequireTime(savedata[0], teamIndex, type)){
				MapBiz.getRecoverWBRequireTime(savedata[0], teamIndex, type);
				bili_世界争霸槽位[shipIndex] = 1000000000;
				return 1000000000;
			}
			
			// Example: stored ratio 400,000,000, 1,000,000 per second, 100 s elapsed gives
			// 500,000,000.
			int bili = MapBiz.getPerSecRecoverWBBili(saveData, teamIndex, type)*stayInSecond;
			
			bili_世界争霸槽位[shipIndex] = data.lastWBRepairBili + bili;
			if(bili_世界争霸槽位[shipIndex] >= 1000000000) bili_世界争霸槽位[shipIndex] = 1000000000;
			
			if(bili_世界争霸槽位[shipIndex] <= 0) bili_世界争霸槽位[shipIndex] = 0;
			if(stayInSecond >= MapBiz.getRecoverWBRequireTime(saveData, teamIndex, type)){
				bili_世界争霸槽位[shipIndex] = 1000000000;
			}
		}
		
		return bili_世界争霸槽位[shipIndex];
	}
	
	/**
	 * HP-weighted average of the cached slot ratios, so those ratios must be computed first.
	 * Example: HP 1000 at 500,000,000 and HP 3000 at full gives 3500/4000, which is 875,000,000.
	 */
	public int getShowWBTeamTotalBili(SaveData savedata,byte teamIndex){//返回0-1000000000
		if(teamIndex<0) return 0;
		AllTeam_Data teamdata = savedata.allTeamData[teamIndex];
		int allShipMaxHp=0 ,allShipHPBili = 0;
		for(int j = 0;j < teamdata.teamShips.length;j ++){
			byte shipIndex = teamdata.teamShips[j].slotID;
			if(shipIndex < 0) continue;
			if(savedata.shipSlotData[shipIndex].getType() <= 0) continue;
			int rate = bili_世界争霸槽位[shipIndex];
			allShipMaxHp += savedata.shipSlotData[shipIndex].HP ; 
			allShipHPBili = (int)( allShipHPBili + rate/1E09F * savedata.shipSlotData[shipIndex].HP );
		}
		
		// With no ships, 0/0 is NaN and the int cast gives 0.
		int bili_队伍 = (int)(((float)allShipHPBili/(float)allShipMaxHp)*1E09F);
	
		if(bili_队伍 <= 0 ) bili_队伍 = 0;
		if(bili_队伍 >= 1000000000) bili_队伍 = 1000000000;
		return bili_队伍;
	}
	
}
