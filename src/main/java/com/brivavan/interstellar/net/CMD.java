/*
 * Defines the integer command codes for network messages. Each code is a service type times 10000
 * plus a sub-code, so code / 10000 gives back the type and code % 10000 the sub-code; for example
 * C_MAP_MOVE_BASE is 1016 * 10000 + 59 = 10160059. All are compile-time constants, so classes
 * using them keep the inlined values until they are recompiled.
 */
package com.brivavan.interstellar.net;

/**
 * Sub-codes must stay below 10000 or a code spills into the next type: TYPE_USER with sub-code
 * 10000 would give 10020000, the base of TYPE_RANK. The largest code here, 10170007, is far below
 * the int limit of 2147483647.
 */
public class CMD {
	/** 玩家服务号 */
	public static final int TYPE_USER = 1001;
	/** 排行 */
	public static final int TYPE_RANK = 1002;
	/** 广播 */
	public static final int TYPE_BROADCAST = 1004;
	/** 封装所有解包发包奖励物品信息的服务号 */
	public static final int TYPE_AWARD = 1005;
	/** 邮件 */
	public static final int TYPE_MAIL = 1006;
	/** 系统 */
	public static final int TYPE_SYSTEM = 1007;
	/** 任务 */
	public static final int TYPE_TASK = 1008;
	/** 战役 */
	public static final int TYPE_MISSION = 1009;
	/** 商店 */
	public static final int TYPE_SHOP = 1010;
	/** 签到 */
	public static final int TYPE_SIGNIN = 1011;
	/** 活动 */
	public static final int TYPE_ACTIVITY = 1012;
	/**聊天 */
	public static final int TYPE_CHAT = 1013;
	/**公会 */
	public static final int TYPE_GUILD = 1014;
	/**兑换码 */
	public static final int TYPE_CODE = 1015;
	/**远征 */
	public static final int TYPE_MAP = 1016;
	/**支付 */
	public static final int TYPE_PAY = 1017;
	
	/**获取所有广播消息 */
	public static final int C_getBroadCastMessages = TYPE_BROADCAST * 10000 + 7;
	
	/**
	 * Map codes sit in 10160000 to 10169999; this one is 10160003.
	 */
	public static final int C_MAP_GET_CELL_INFO = TYPE_MAP * 10000 + 3;
	
	/**远征 */
	public static final int C_MAP_REQUEST_MOVE  =  TYPE_MAP * 10000 + 5;
	
	/**
	 * Value 10160007; C_MAP_SEND_TEAM_INFO and C_MAP_INIT_COMBATTEAM continue at 10160009 and
	 * 10160011.
	 */
	public static final int C_MAP_REQUEST_IN = TYPE_MAP * 10000 + 7;
	
	public static final int C_MAP_SEND_TEAM_INFO = TYPE_MAP * 10000 + 9;
	
	public static final int C_MAP_INIT_COMBATTEAM = TYPE_MAP * 10000 + 11;
	
	/**
	 * Value 10160013.
	 */
	public static final int C_MAP_CELL_OUT = TYPE_MAP * 10000 + 13;
	
	/**
	 * Value 10160017. Sub-code 15, between this and C_MAP_CELL_OUT, belongs to
	 * C_MAP_RECALL_COMBATTEAM further down, because codes are not declared in numeric order.
	 */
	public static final int C_MAP_GETALL_TEAMCELLS = TYPE_MAP * 10000 + 17;
	
	/**
	 * Value 10160019, followed by 10160021 and 10160023 for the next two map codes.
	 */
	public static final int C_MAP_STTLE_WB_PVP = TYPE_MAP * 10000 + 19;
	
	public static final int C_MAP_START_WBFIGHT = TYPE_MAP * 10000 + 21;
	
	public static final int C_MAP_GET_CELLS = TYPE_MAP * 10000 + 23;
	
	/**
	 * Value 10160025.
	 */
	public static final int C_MAP_recoverWBbili = TYPE_MAP * 10000 + 25;
	
	/**
	 * Value 10160027.
	 */
	public static final int C_MAP_getAllTeamAndCells = TYPE_MAP * 10000 + 27;
	
	/**
	 * Value 10160029; sub-code 31 comes next as C_MAP_remove_build.
	 */
	public static final int C_MAP_newBuild = TYPE_MAP * 10000 + 29;
	
	/**远征 移除建筑 */
	public static final int C_MAP_remove_build = TYPE_MAP * 10000 + 31;
	
	/**
	 * Value 10160033.
	 */
	public static final int C_MAP_use_build = TYPE_MAP * 10000 + 33;
	
	/**
	 * Value 10160035.
	 */
	public static final int C_MAP_REPAIR_TEAMSHIPS = TYPE_MAP * 10000 + 35;
	
	/**
	 * Value 10160037.
	 */
	public static final int C_MAP_useSkillSpy = TYPE_MAP * 10000 + 37;
	
	/**
	 * Value 10160039.
	 */
	public static final int C_MAP_getMapLogs = TYPE_MAP * 10000 + 39;
	
	/**
	 * Value 10160041.
	 */
	public static final int C_MAP_GetBaseMapAllCells = TYPE_MAP * 10000 + 41;
	
	/**
	 * Value 10160043.
	 */
	public static final int C_MAP_getDefReward = TYPE_MAP * 10000 + 43;
	
	/**
	 * Value 10160045, the last of the consecutive odd map sub-codes; the documented map codes
	 * after it use 57 through 67, plus 15.
	 */
	public static final int C_MAP_canReward = TYPE_MAP * 10000 + 45;
	
	/**远征 修复多个船只 */
	public static final int C_MAP_RepairMultiShips  =  TYPE_MAP * 10000 + 65;
	
	/**远征 召回 */
	public static final int C_MAP_RECALL_COMBATTEAM =  TYPE_MAP * 10000 + 15;
	
	/**远征 设置进攻远征战舰列表 */
	public static final int C_MAP_SEND_TEAM = TYPE_MAP * 10000 + 63;
	
	/**远征 迁移基地 */
	public static final int C_MAP_MOVE_BASE = TYPE_MAP * 10000 + 59;
	
	
	/**远征 结算NPC战斗 */
	public static final int C_MAP_SETTLE_NPC_PVP = TYPE_MAP * 10000 + 61;
	
	
	/**远征 搜索宝藏 */
	public static final int C_MAP_seachReward = TYPE_MAP * 10000 + 57;
	
	/**远征 解锁新队伍 */
	public static final int C_MAP_unlockNewTeam = TYPE_MAP * 10000 + 67;
	
	/**获取充值信息 */
	public static final int C_PAY_获取充值信息 = TYPE_PAY * 10000 + 1;
	/**晶体兑换金币 */
	public static final int C_PAY_晶体兑换金币 = TYPE_PAY * 10000 + 3;
	/**申请订单 */
	public static final int C_PAY_申请订单 = TYPE_PAY * 10000 + 5;
	/**验证支付订单 */
	public static final int C_PAY_验证支付订单 = TYPE_PAY * 10000 + 7;
	
	/**获取军团列表 */
	public static final int C_GUILD_GET_LIST = TYPE_GUILD * 10000 + 9;
	/**修改军团名称 */
	public static final int C_GUILD_MAKEOVER = TYPE_GUILD * 10000  + 21;
	/**申请加入军团 */
	public static final int C_GUILD_REQUEST_ADD  = TYPE_GUILD * 10000  + 11;
	/**获取申请列表 */
	public static final int C_GUILD_GET_REQUEST  = TYPE_GUILD * 10000  + 17;
	/**获取我的入团申请列表 */
	public static final int C_GUILD_GET_MY_ADDREQUEST = TYPE_GUILD * 10000 + 31;
	/**创建军团 */
	public static final int C_GUILD_ADD = TYPE_GUILD * 10000  + 7;
	/**军团检查军团名称 */
	public static final int C_GUILD_CHECK_GUILD_NAME = TYPE_GUILD * 10000  + 5;
	/**获取自己所属军团信息 */
	public static final int C_GUILD_GET_MY_GUILD_INFO = TYPE_GUILD * 10000  + 25;
	/**处理入团申请 */
	public static final int C_GUILD_HANDLE_REQUEST = TYPE_GUILD * 10000  + 13;
	/**解散军团或退出军团 */
	public static final int C_GUILD_EXIT = TYPE_GUILD * 10000  + 19;
	/**改变军团成员职位 */
	public static final int C_GUILD_CHANGE_ROLE = TYPE_GUILD * 10000  + 23;
	/**修改军团是否需要同意加入 */
	public static final int C_GUILD_CHANGE_ADDSTATE = TYPE_GUILD * 10000  + 27;
	/**踢人 */
	public static final int C_GUILD_DELETE_MEMBER = TYPE_GUILD * 10000  + 29;
	/**发放徽章 */
	public static final int C_GUILD_FAFAGN_JUNXIANG = TYPE_GUILD * 10000  + 33;
	/**领取军团勋章 */
	public static final int C_GUILD_LINGQU_JUNXIANG = TYPE_GUILD * 10000  + 35;
	/**改变军团公告 */
	public static final int C_GUILD_CHANGE_GUILD_AFFICHE = TYPE_GUILD * 10000  + 37;
	/**改变军团招募公告 */
	public static final int C_GUILD_CHANGE_RECRUIT_NOTICE = TYPE_GUILD * 10000  + 39;
	/**清空军团申请列表 */
	public static final int C_GUILD_CLEAR_ADD_REQUEST = TYPE_GUILD * 10000  + 15;
	
	
	
	/**发送公会消息 */
	public static final int C_GUILD_CHAT_SEND = TYPE_GUILD * 10000 + 1;
	/** 获取公会消息*/
	public static final int C_GUILD_CHAT_GET_LATEST = TYPE_GUILD * 10000 + 3;
	
	/**
	 * Chat codes use sub-codes 1, 3, 5, 7 and 9, giving 10130001 through 10130009 for these five
	 * constants in declaration order.
	 */
	public static final int C_CHAT_SEND = TYPE_CHAT * 10000 + 1;
	public static final int C_CHAT_GET_LATEST = TYPE_CHAT * 10000 + 3;
	public static final int C_CHAT_SEND_MESSAGE = TYPE_CHAT * 10000 + 5;
	public static final int C_CHAT_GET_LATEST_MESSAGE = TYPE_CHAT * 10000 + 7;
	public static final int C_CHAT_GET_LATEST_TWENTY = TYPE_CHAT * 10000 + 9;
	
	/**兑换礼品码 */
	public static final int C_CODE_EXCHANGE = TYPE_CODE * 10000 + 1;
	
	
	
	/** 发送广播消息*/
	public static final int C_sendBroadCastMessage = TYPE_BROADCAST * 10000 + 5; 
	
	/** 签到 奖励*/
	public static final int C_SIGNIN_TODAY_REWARD = TYPE_SIGNIN * 10000 + 1; 
	/** 补签 奖励*/
	public static final int C_SIGNIN_YESTERDAY_REWARD = TYPE_SIGNIN * 10000 + 2; 
	
	/**领取VIP等级礼包 */
	public static final int C_AWARD_VIP_LV_REWARD = TYPE_AWARD * 10000 + 3; 
	
	
	/** 活动领取*/
	public static final int C_ACTIVITY_GET_AWARD = TYPE_ACTIVITY * 10000 + 1; 
	/** 发送邮件*/
	public static final int C_MAIL_SEND = TYPE_MAIL * 10000 + 1; 
	/** 更新邮件*/
	public static final int C_MAIL_UPDATE = TYPE_MAIL * 10000 + 3; 
	/** 获取邮件*/
	public static final int C_MAIL_GET = TYPE_MAIL * 10000 + 5; 
	/** 获取系统邮件信息*/
	public static final int C_MAIL_GET_SERVER_MAIL_ITEM = TYPE_MAIL * 10000 + 9; 
	/** 删除邮件*/
	public static final int C_MAIL_DELETE = TYPE_MAIL * 10000 + 11; 
	/** 获取系统邮件视图*/
	public static final int C_GET_SERVER_MAIL_VIEW = TYPE_MAIL * 10000 + 7; 
	/** 最近战斗信息数量*/
	public static final int C_MAIL_LATEST_FIGHT_INFO_COUNT = TYPE_MAIL * 10000 + 13; 
	
	
	/**
	 * Mission codes sit at 10090000; this one is 10090013.
	 */
	public static final int C_MISSION_SWEEP = TYPE_MISSION * 10000 + 13; 
	
	/**
	 * Value 10090015.
	 */
	public static final int C_MISSION_PLAY_MISSION_MODE = TYPE_MISSION * 10000 + 15; 
	
	/**
	 * Value 10090017; C_MISSION_NEW_SWEEP takes the next odd sub-code, 19, giving 10090019.
	 */
	public static final int C_MISSION_SET_MISSION_TEACH_STEP2 = TYPE_MISSION * 10000 + 17; 
	
	/**扫荡新版 */
	public static final int C_MISSION_NEW_SWEEP = TYPE_MISSION * 10000 + 19; 

	
	/** 某个任务解锁下一任务*/
	public static final int C_MISSION_UNLOCK_NEXT_TO_MISSION = TYPE_MISSION * 10000 +7; 
	
	/** 增加每日 当前剿灭分数*/
	public static final int C_TASK_DAILY_ADD_DAI_ORD_MISS_NUM = TYPE_TASK * 10000 + 3; 
	/**增加每日当前pvp 胜利次数 */
	public static final int C_TASK_DAILY_ADD_WIN_PVP_NUM = TYPE_TASK * 10000 + 5; 
	
	
	/**增加每日 当前剿灭胜利次数 */
	public static final int C_TASK_DAILY_ADD_WIN_ORD_MIS_NUM = TYPE_TASK * 10000 + 7; 
	
	/** 领取每日任务奖励*/
	public static final int C_TASK_DAILY_GET_TASK_REWARD = TYPE_TASK * 10000 + 13; 
	
	/** 领取一次性任务奖励*/
	public static final int C_TASK_ONCE_GET_TASK_REWARD = TYPE_TASK * 10000 + 15; 
	
	
	/**增加每日 今日打完PVP次数 */
	public static final int C_TASK_DAILY_ADD_PVP_SUM_COUNT = TYPE_TASK * 10000 + 17; 
	
	/** 通过关卡*/
	public static final int C_TASK_ONCE_SET_PASS_MISSION = TYPE_TASK * 10000 + 21; 
	
	/**获取任务信息 */
	public static final int C_TASK_GET_TASK_INFO = TYPE_TASK * 10000 + 23; 
	/**任务添加胜利 跟宝藏*/
	public static final int C_TASK_DAILY_ADD_WIN_TREA_MISS_NUM = TYPE_TASK * 10000 + 19; 
	
	
	/** 远征和大屠杀获胜最高分数*/
	public static final int C_RANK_GET_WAVE_TOP_NEW= TYPE_RANK * 10000 +25; 
	
	/**
	 * Value 10020027, the sub-code right after C_RANK_GET_WAVE_TOP_NEW's 25.
	 */
	public static final int C_RANK_GET_ALL = TYPE_RANK * 10000 +27; 
	
	/** PVP排行榜*/
	public static final int C_RANK_GET_PVP_TOP = TYPE_RANK * 10000 +17; 
	/** 按PVP获取玩家*/
	public static final int C_RANK_USERS_BY_PVP= TYPE_RANK * 10000 +15; 
	
	
	
	/** 获取战斗信息*/
	public static final int C_RANK_GET_FIGHT_INFO = TYPE_RANK * 10000 +19; 
	
	/**
	 * Value 10020021, between C_RANK_GET_FIGHT_INFO's 19 and the 25 used above.
	 */
	public static final int C_RANK_GET_BATTLE_INFO = TYPE_RANK * 10000 +21; 
	
	
	/** 黑市商店购买水晶*/
	public static final int C_SHOP_DARK_CRYSTAL_BUY = TYPE_SHOP * 10000 +5; 
	/** 黑市商店购买金币*/
	public static final int C_SHOP_DARK_COIN_BUY = TYPE_SHOP * 10000 +7; 
	/** 黑市商店刷新次数*/
	public static final int C_SHOP_DARK_GET_REFRESH_COUNT = TYPE_SHOP * 10000 +9; 
	/** 黑市商店刷新*/
	public static final int C_SHOP_DARK_REFRESH = TYPE_SHOP * 10000 +11; 
	
	/** 普通商店金币购买*/
	public static final int C_SHOP_COMMON_COIN_BUY = TYPE_SHOP * 10000 +1; 
	/**
	 * Value 10100013; the shop type now has sub-codes 1, 5, 7, 9, 11 and 13 in use.
	 */
	public static final int C_SHOP_COMMON_SELL_CARD = TYPE_SHOP * 10000 +13; 
	
	
	/** 修改昵称*/
	public static final int C_USER_CHANGE_NICK = TYPE_USER * 10000 + 5;
	/**
	 * User codes sit at 10010000; this one is 10010079.
	 */
	public static final int C_USER_SET_FLAG = TYPE_USER * 10000 + 79;
	
	/**
	 * Value 10010053.
	 */
	public static final int C_USER_SHIP_CARD_TO_SLOT = TYPE_USER * 10000 + 53;
	
	/**
	 * Value 10010077, one odd step below C_USER_SET_FLAG's 79.
	 */
	public static final int C_USER_UNLOCK_SLOT = TYPE_USER * 10000 + 77;
	
	/**
	 * Value 10010081, starting a run of consecutive odd sub-codes 81 to 89.
	 */
	public static final int C_USER_EQUIP_CARD_TO_SLOT = TYPE_USER * 10000 + 81;
	
	/**
	 * Value 10010083.
	 */
	public static final int C_USER_EXCHANGE_EQUIP = TYPE_USER * 10000 + 83;
	
	/**
	 * Value 10010085.
	 */
	public static final int C_USER_REMOVE_SHIP_EQUIP = TYPE_USER * 10000 + 85;
	
	/**
	 * Value 10010087.
	 */
	public static final int C_USER_SETTLE_PVP = TYPE_USER * 10000 + 87;
	
	/**
	 * Value 10010089, the end of the 81 to 89 run.
	 */
	public static final int C_USER_RENAME_SHIP = TYPE_USER * 10000 +89;  
	
	/**设置购买商店教学步骤 */
	public static final int C_USER_SHOP_BLACK_TEACHSTEP = TYPE_USER * 10000 + 139;
	
	/**
	 * Value 10010095.
	 */
	public static final int C_USER_SET_MISSION_TEACH_STEP = TYPE_USER * 10000 + 95; 

	/**
	 * Value 10010093. Together with C_USER_SET_SHOP_TEACH_STEP at 91, the teach-step sub-codes run
	 * 91, 93, 95, 97, 99, 101 and 103.
	 */
	public static final int C_USER_SET_SKILL_TEACH_STEP = TYPE_USER * 10000 + 93;
	
	
	/** 学习技能*/
	public static final int C_USER_STUDY_SKILL = TYPE_USER * 10000 + 59;
	
	/** 装备技能*/
	public static final int C_USER_EQUIP_SKILL = TYPE_USER * 10000 + 61;
	
	
	/**设置商店教学 */
	public static final int C_USER_SET_SHOP_TEACH_STEP = TYPE_USER * 10000 + 91;
	
	/**设置自动瞄准开关 */
	public static final int C_USER_changeAutoAim = TYPE_USER * 10000 + 159;
	/**
	 * Value 10010161, between the sub-codes 159 and 165 around it.
	 */
	public static final int C_USER_setMaxAfficeID = TYPE_USER * 10000 + 161;
	
	/**批量出售卡牌 */
	public static final int C_USER_sellManyCards = TYPE_USER * 10000 + 165;
	
	/**
	 * Value 10010167; C_USER_GET_CURRENT_ACTION_INFO follows at 10010169.
	 */
	public static final int C_USER_BUY_ACTION_VALUE = TYPE_USER * 10000 + 167; 
	
	/** 获取当前购买体力信息 */
	public static final int C_USER_GET_CURRENT_ACTION_INFO = TYPE_USER * 10000 + 169;

	/** 作弊*/
	public static final int C_USER_PLAYER_CHEAT = TYPE_USER * 10000 + 191;
	
	/**
	 * Value 10010063.
	 */
	public static final int C_USER_PUT_SHIP = TYPE_USER * 10000 + 63;
	
	/**
	 * Value 10010067, although C_USER_TAKE_SHIP below has the lower sub-code 65.
	 */
	public static final int C_USER_TAKE_FIGHT_SHIP = TYPE_USER * 10000 + 67;
	
	/**
	 * Value 10010065.
	 */
	public static final int C_USER_TAKE_SHIP = TYPE_USER * 10000 + 65;
	
	/**
	 * Value 10010145; its name lacks the C_USER_ prefix, but it sits in the user range like its
	 * neighbours at 143 and 155.
	 */
	public static final int setDailyTaskTeachStep = TYPE_USER * 10000 + 145;
	
	/**
	 * Value 10010143.
	 */
	public static final int setPVPPlayTeachStep = TYPE_USER * 10000 + 143;
	
	/**
	 * Value 10010155.
	 */
	public static final int setPvePlayTeachStep = TYPE_USER * 10000 + 155;
	
	/**
	 * Value 10010141.
	 */
	public static final int C_USER_PVP_START = TYPE_USER * 10000 + 141;
	
	/** 战舰升级*/
	public static final int C_USER_LV_UP2_CARD = TYPE_USER * 10000 + 29;
	/**
	 * Value 10010031, two above C_USER_LV_UP2_CARD's 10010029.
	 */
	public static final int C_USER_LV_UP3_CARD = TYPE_USER * 10000 + 31;
	
	/**
	 * Value 10010033; the pick codes continue at 35, 37, 45 and 49.
	 */
	public static final int C_USER_PICK_COIN = TYPE_USER * 10000 + 33;
	
	/** 水晶捡*/
	public static final int C_USER_PICK_CRYSTAL = TYPE_USER * 10000 +35;  

	/** 材料捡*/
	public static final int C_USER_PICK_MATERIAL = TYPE_USER * 10000 +37;  
	/**
	 * Value 10010045.
	 */
	public static final int C_USER_PICK_PIECE = TYPE_USER * 10000 +45;  
	
	/**
	 * Value 10010131.
	 */
	public static final int C_USER_SEND_PLACE_INFO = TYPE_USER * 10000 +131;  
	
	/**
	 * Value 10010049.
	 */
	public static final int C_USER_PICK_EQUIP = TYPE_USER * 10000 +49;
	
	/**
	 * Value 10010129.
	 */
	public static final int C_USER_UPDATE_ASSEMBLE_TIME = TYPE_USER * 10000 +129;
	
	/** 修理*/
	public static final int C_USER_REPAIR = TYPE_USER * 10000 +41;  
	
	/** 材料添加*/
	public static final int C_USER_COMPLETION_MATERIAL = TYPE_USER * 10000 + 39; 
	
	/** 材料添加*/
	public static final int C_USER_COMPLETION_MATERIAL2 = TYPE_USER * 10000 + 71;
	/** 材料添加*/
	public static final int C_USER_COMPLETION_MATERIAL3 = TYPE_USER * 10000 + 73;
	
	/**
	 * Value 10010075.
	 */
	public static final int C_USER_ASSEMBLE_SHIP = TYPE_USER * 10000 + 75;
	
	/** 换船槽子*/
	public static final int C_USER_CHANGE_SHIP_SLOT = TYPE_USER * 10000 + 69;
	
	/** 请求切换头像*/
	public static final int C_USER_CHANGE_AVATAR = TYPE_USER * 10000 + 7; 
	
	/** 发送水晶买金币 */ 
	public static final int C_USER_BUY_COIN = TYPE_USER * 10000 +21; 
	
	/** 水晶购买战舰*/
	public static final int C_USER_CRYSTAL_GET_SHIP = TYPE_USER * 10000 + 127;
		
	/**
	 * Value 10010125.
	 */
	public static final int C_User_BEAT = TYPE_USER * 10000 +125;  
	
	/** 组装完成*/
	public static final int C_USER_RECEIVE_ASSEMBLE_SHIP = TYPE_USER * 10000 +121;  
	
	/** 退出登录*/
	public static final int C_USER_LOGINOUT = TYPE_USER * 10000 +123;  
	
	
	/**
	 * System codes sit at 10070000; this one is 10070003.
	 */
	public static final int C_SYSTEM_GET_SERVER_TIME = TYPE_SYSTEM * 10000 +3; 
	
	/**
	 * Value 10010103.
	 */
	public static final int C_USER_SET_COOL_PLAY_TEACH_STEP = TYPE_USER * 10000 + 103;
	
	/**获取其他玩家数据*/
	public static final int C_USER_GET_OTHERS_DATA = TYPE_USER * 10000 + 107;
	
	/** 重置技能*/
	public static final int C_USER_RESET_SKILL = TYPE_USER * 10000 + 109;  
	/**
	 * Value 10010113, declared before C_USER_SETTLE_PVE even though its sub-code is higher.
	 */
	public static final int C_USER_SET_SLOTPROP = TYPE_USER * 10000 + 113;  
	/**
	 * Value 10010111.
	 */
	public static final int C_USER_SETTLE_PVE = TYPE_USER * 10000 + 111;  
	
	
	/**
	 * Value 10010101.
	 */
	public static final int C_USER_SET_PVPPRE_TEACH_STEP = TYPE_USER * 10000 + 101;
	
	
	/** 设置PVP教学步骤*/
	public static final int C_USER_SET_PVPPLACE_TEACH_STEP = TYPE_USER * 10000 + 99;
	
	/**设置 UNLOCK DOCK*/
	public static final int C_USER_SET_DOCK_TEACH_STEP = TYPE_USER * 10000 + 97;
	
	/** 获取用户数据 */  
	public static final int C_USER_GET_DATA = TYPE_USER * 10000 +17;  
	
	/** 完成教学步骤*/
	public static final int C_USER_FINISH_TEACH_STEP = TYPE_USER * 10000 +134; 
	
	/**
	 * Value 10010157.
	 */
	public static final int C_USER_SEND_DOCK_INFOS = TYPE_USER * 10000 +157; 
	
	
	/**
	 * Value 10010137.
	 */
	public static final int C_USER_ASSEMBLE_TEACH_STEP = TYPE_USER * 10000 +137; 
	
	/**
	 * Value 10070013. This code is built on TYPE_SYSTEM, not TYPE_USER, so code / 10000 gives 1007
	 * rather than 1001.
	 */
	public static final int C_loginByKey = TYPE_SYSTEM * 10000 +13;
}
