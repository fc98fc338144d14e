/*
 * Holds the game's shared constants: status and result codes for teams, map points, moves,
 * battles, stages and assembly, limits and prices, snapshot type numbers, and two lookup tables.
 * Fields of an interface are implicitly public, static and final, so any class that implements it
 * reads them by bare name.
 */
package com.brivavan.user.interstellar.Statics;

public interface StaticsConstansUserBiz {
	
	/**
	 * Team status codes run 0, 1, 2, 4, 5, 6; no constant here takes 0x03.
	 */
	byte COMBATTEAMSTATUS_飘着=0x00;
	byte COMBATTEAMSTATUS_驻守=0x01;
	byte COMBATTEAMSTATUS_被选中=0x02;
	byte COMBATTEAMSTATUS_准备移动=0x04;
	byte COMBATTEAMSTATUS_转动=0x05;
	byte COMBATTEAMSTATUS_移动=0x06;
	
	byte FINISHSTATUS_胜利=0x00;
	byte FINISHSTATUS_失败=0x01;
	
	/**
	 * PVP results start at 1 while the FINISHSTATUS results above start at 0, so the two sets
	 * cannot be swapped for each other.
	 */
	byte PVP_胜利=0x01;
	byte PVP_失败=0x02;
	byte PVP_撤退=0x03;
	
	/**
	 * Nine teams lines up with the nine snapshot codes TEAM00 to TEAM08 below.
	 */
	int MAXTEAMS=9; 
	int MAXSHIPSPERTEAM=8;
	int MAXWBREPAIRBILI=1000000000;
	int SELLPRICEBILI=5;//卖出价格的比例
	int NOWMAXTEAMS=3;
	int INITMAPX=-10000;
	int INITMAPY=-10000;
	
	byte TEAMEDITSTATUS_可编辑=0x00;
	byte TEAMEDITSTATUS_出征=0x01;
	
	/**
	 * Point states 0x02 and 0x03 share their numbers with the move results 前方有人驻守 and 前方正在战斗
	 * below.
	 */
	byte 正在战斗=0x03;
	byte 有人驻守=0x02;
	byte 有人来过=0x01;
	byte 没有人来过=0x00;
	
	byte 移动成功=0x00;
	byte 前方有野怪=0x01;
	byte 前方有人驻守=0x02;
	byte 前方正在战斗=0x03;
	byte 被驻守敌人触发战斗=0x04;
	byte 前面有我的队伍飘着=0x05;
	byte 体力不足=0x06;
	
	float WBREPAIR_SPEED_出征=0.0f;
	float WBREPAIR_SPEED_不出征=1.0f;
	float WBREPAIR_SPEED_建筑=1.0f;
	float WBREPAIR_SPEED_外因1=1.0f;
	float WBREPAIR_SPEED_外因2=1.0f;
	
	int TYPE_RAEPAIR_免费次数=1;
	int TYPE_RAEPAIR_修理券=2;
	int TYPE_RAEPAIR_晶体=3;
	
	int TYPE_STORAGECARD=1000;//仓库操作
	
	/**
	 * Snapshot codes are a base plus an index: ship slot n is 20 + n, so slot 3 is 23, and team n
	 * is 2000 + n, so team 8 is 2008.
	 */
	int TYPE_SNAPDATA_SHIPSLOT00=20;//舰船槽
	int TYPE_SNAPDATA_SHIPSLOT01=21;
	int TYPE_SNAPDATA_SHIPSLOT02=22;
	int TYPE_SNAPDATA_SHIPSLOT03=23;
	int TYPE_SNAPDATA_SHIPSLOT04=24;
	int TYPE_SNAPDATA_SHIPSLOT05=25;
	int TYPE_SNAPDATA_SHIPSLOT06=26;
	int TYPE_SNAPDATA_SHIPSLOT07=27;
	int TYPE_SNAPDATA_SHIPSLOT08=28;
	int TYPE_SNAPDATA_SHIPSLOT09=29;
	int TYPE_SNAPDATA_GRIDS=40;//背包
	int TYPE_SNAPDATA_TEAM00=2000;//TeamData  
	int TYPE_SNAPDATA_TEAM01=2001;
	int TYPE_SNAPDATA_TEAM02=2002;
	int TYPE_SNAPDATA_TEAM03=2003;
	int TYPE_SNAPDATA_TEAM04=2004;
	int TYPE_SNAPDATA_TEAM05=2005;
	int TYPE_SNAPDATA_TEAM06=2006;
	int TYPE_SNAPDATA_TEAM07=2007;
	int TYPE_SNAPDATA_TEAM08=2008;
	int TYPE_SNAPDATA_RANK=50;//排行变化
	
	/**
	 * 战斗结果
	 */
	int BATTLE_防御方胜利=1;//则防御方排名不变，攻击方失败
	/**
	 * The values do not follow the outcome order: the defender's win is 1, while the two defender
	 * losses are 0 and 2.
	 */
	int BATTLE_防御方失败排名下降=0;
	int BATTLE_防御方失败排名不变=2;
	
	byte SIDE_左边=0;
	byte SIDE_左上=1;
	byte SIDE_右上=2;
	byte SIDE_右边=3;
	byte SIDE_右下=4;
	byte SIDE_左下=5;
	
	int  guild_request_max=50;//联盟请求列表最多50个
	int  player_request_max=10;//最多邀请10个人
	int  sendTeam_energy=10;//派独立舰队所需体力
	int  unlockTeamCrystal=300;//解锁队伍所需晶体
	int  CRYSTAL_创建军团=200;
	
	/**
	 * 46 entries: index 0 holds 0 and indexes 1 to 45 all hold 100.
	 */
	int[] MAXMEMBER= new int[] { 0, 100,100,100,100,100,100,100,100,100,
			100,100,100,100,100,100,100,100,100,100,
			100,100,100,100,100,100,100,100,100,100,
			100,100,100,100,100,100,100,100,100,100,
			100,100,100,100,100,100
			};
	
	/**
	 * 40 entries: indexes 0 and 1 hold 0, then index n holds (n - 1) * 100, so index 10 is 900 and
	 * index 39 is 3800.
	 */
	int[] REQUIREEXP= new int[] { 0, 0,100,200,300,400,500,600,700,800,
			900,1000,1100,1200,1300,1400,1500,1600,1700,1800,
			1900,2000,2100,2200,2300,2400,2500,2600,2700,2800,
			2900,3000,3100,3200,3300,3400,3500,3600,3700,3800
			};
	
	
	int NUM_每天送免费修理次数=3;
	
	int NUM_最大每天免费修理次数=5;
	
	int Energy迁移军团=1000;
	
	int[]fenshu_发放军饷= new int[] {1,2,3,5,7};
	
	//收费部分
	int MAX_寻宝次数=2;
	int PRICE_每10分钟价格=1;
	int GEM_技能重置=300;//钻石重置
	int RESETSKILL_宝石=1;
	int RESETSKILL_技能重置券=2;
	int GEM_关卡扫荡=30;
	int SWEEP_宝石=1;
	int SWEEP_关卡扫荡券=2;
	int REFREESH_黑商刷新券=2;
	int BUY_ACTION_CONSUME_CRYSTAL=10;//购买体力资源数
	int BUY_ACTION_ADD_VALUE=300;//购买体力增加数
	int REFREESH_宝石=1;
	int REFREESH_免费次数=3;
	int ACTION_SETTLE_ADD_VALUE=1;
	int ACTION_SETTLE_MAX_VALUE=300;
	long ACTION_SETTLE_INTERVAL_TIME=360000;
	int SECOND_10分钟=600;
	int PERHOURBUILDBLOOD=100;
	
	
	/**
	 * Mode codes are spread through the file: 普通 is 1, 寻宝 2, 无尽 3 and PVP 4.
	 */
	byte MODE_普通模式=0x01;
	byte MODE_寻宝模式=0x02;
	
	
	/**
	 * Finish codes run 1 to 5, with 普通关卡胜利 (0x01) listed last.
	 */
	byte FINISH_普通关卡失败=0x02;
	byte FINISH_寻宝关卡胜利=0x03;
	byte FINISH_寻宝关卡失败=0x04;
	byte FINISH_扫荡普通关卡胜利=0x05;
	byte FINISH_普通关卡胜利=0x01;
	
	byte MODE_无尽模式=0x03;
	
	byte ASSEMBLE_碎片不足=0x01;
	byte ASSEMBLE_材料不足=0x02;
	byte ASSEMBLE_金币不足=0x03;
	byte ASSEMBLE_可以合成=0x04;
	byte ASSEMBLE_正在合成=0x05;
	byte ASSEMBLE_可以领取=0x06;
	byte MODE_PVP模式=0x04;
	
}
