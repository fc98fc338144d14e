/*
 * Holds user-facing text and digit-font settings as public, mutable fields, so one Lan instance is
 * a string table that any code can assign and read directly. The class has no methods. Its values
 * come only from field initializers and later assignments. Most scalar strings start empty, the
 * arrays and a group of later strings start null, and the three font arrays come prefilled with
 * digits. Reading a null member before it is assigned throws NullPointerException, while an empty
 * one just yields no text.
 */
package com.ixrerel.lan;

public class Lan {
	// 频道用语
	public String[] chatChannels;
	// 设置界面显示
	public String[][] setupLabel;
	// 意见反馈
	public String[][] setupFeedBack;
	// 兑换码字符
	public String[] cheatText;
	//界面标签
	public String[] labelName;
	/**
	 * Twelve characters: the ten digits, then ':' at index 10 and ' ' at index 11. Any code that
	 * maps a character to its position in this array depends on that order, so inserting an entry
	 * shifts every later index.
	 */
	public char[] freshFont = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', ':', ' ' };
	/**
	 * These are independent public ints beside freshFont. Nothing ties them to the array, so
	 * replacing or resizing the array leaves 34 and 15 unchanged.
	 */
	public int freshFontWidth = 34;
	public int freshFontHeight = 15;
	/**
	 * Eleven characters: the digits, then ' ' at index 10, with no colon. A lookup of ':' finds
	 * nothing here, unlike in freshFont.
	 */
	public char[] curVipLVFont = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', ' ' };
	public int curVipLVWidth = 40;
	public int curVipLVHeight = 48;
	/**
	 * This set has the same eleven characters and the same 40 by 48 pair as the current-level set.
	 * It is a separate array created by its own initializer, so changing an element of one leaves
	 * the other untouched.
	 */
	public char[] nextVipLVFont = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', ' ' };
	public int nextVipLVWidth = 40;
	public int nextVipLVHeight = 48;

	/**
	 * From here through battleInfoDesc every String starts as the empty string, not null.
	 * Concatenating one, or taking its length, before assignment gives empty text or 0 instead of
	 * throwing.
	 */
	public String money = "";
	public String gem = "";
	public String shop = "";
	public String PVP = "";
	public String gvgGame = "";
	public String skillTree = "";
	public String storehouse = "";
	public String army = "";
	public String build = "";
	public String dock = "";
	public String techDian = "";
	public String refresh = "";
	public String price = "";
	public String ok = "";
	public String cancel = "";
	public String back = "";
	public String strengthen = "";
	public String buy = "";
	public String sell = "";
	public String max = "";
	public String allSlot = "";
	public String curSlot = "";
	public String unlock = "";
	public String lock = "";
	public String mission = "";
	public String study = "";
	public String equip = "";
	public String start = "";
	public String treasureHunt = "";
	public String view = "";

	public String sound = "";
	public String music = "";

	public String backMenu = "";
	public String restart = "";
	public String continueGame = "";
	public String nextMission = "";
	public String continueChallenge = "";

	/**
	 * Each DIALOG_ entry is its own field, named as it stands. Nothing indexes them, so a new
	 * message needs a new field plus an assignment, and readers must name the exact field.
	 */
	public String DIALOG_确认金币购买 = "";
	public String DIALOG_确认晶体购买 = "";
	public String DIALOG_确认卖掉装备 = "";
	public String DIALOG_没有战舰 = "";
	public String DIALOG_没装主炮 = "";
	public String DIALOG_没装引擎 = "";
	public String DIALOG_购买成功 = "";
	public String DIALOG_金币不足 = "";
	public String DIALOG_补全材料 = "";
	public String DIALOG_材料不足 = "";
	public String DIALOG_晶体不足 = "";
	public String DIALOG_去装战舰 = "";
	public String DIALOG_去装主炮 = "";
	public String DIALOG_去装引擎 = "";
	public String DIALOG_确认更换pvp已装备战舰 = "";
	public String DIALOG_至少装备一个主炮 = "";
	public String DIALOG_至少装备一个引擎 = "";
	public String DIALOG_超过最大统帅力 = "";
	public String DIALOG_超过最大战舰数量 = "";
	public String DIALOG_装备成功 = "";
	public String DIALOG_升级成功 = "";
	/**
	 * These are nine fields that differ only by the digit 1 to 9, not one array. A numeric index
	 * cannot select a field, so code choosing among them by number has to branch on that number.
	 */
	public String DIALOG_请先完成第1关 = "";
	public String DIALOG_请先完成第2关 = "";
	public String DIALOG_请先完成第3关 = "";
	public String DIALOG_请先完成第4关 = "";
	public String DIALOG_请先完成第5关 = "";
	public String DIALOG_请先完成第6关 = "";
	public String DIALOG_请先完成第7关 = "";
	public String DIALOG_请先完成第8关 = "";
	public String DIALOG_请先完成第9关 = "";
	public String DIALOG_船坞至少有两艘战舰在槽位上 = "";
	public String DIALOG_格式不符合要求 = "";
	public String DIALOG_登录成功 = "";
	public String DIALOG_账号或者密码错误 = "";
	public String DIALOG_注册成功 = "";
	public String DIALOG_账号已存在 = "";
	public String DIALOG_请输入账号 = "";
	public String DIALOG_请输入密码 = "";
	public String DIALOG_请输入角色名 = "";
	public String DIALOG_签到成功 = "";
	public String DIALOG_您今天已经签过到 = "";
	public String DIALOG_连接不到服务器请检查网络 = "";
	public String DIALOG_确认合成 = "";
	public String DIALOG_确认解锁槽位 = "";
	public String DIALOG_花晶体改名 = "";
	public String DIALOG_改名成功 = "";
	public String DIALOG_账号已绑定 = "";
	public String DIALOG_确定注销账号 = "";
	public String DIALOG_先绑定再注销 = "";
	public String DIALOG_用户名重复 = "";
	public String DIALOG_账号绑定成功 = "";
	public String DIALOG_加群成功 = "";
	public String DIALOG_加群失败 = "";
	public String DIALOG_确定花晶体重置技能 = "";
	public String DIALOG_确定花技能重置券重置技能 = "";
	public String DIALOG_确定花晶体扫荡关卡 = "";
	public String DIALOG_无尽模式不能扫荡 = "";
	public String DIALOG_满三颗星才能扫荡 = "";
	public String DIALOG_星星不足 = "";
	public String DIALOG_达到每日最大寻宝次数 = "";
	public String DIALOG_战舰修复完成 = "";
	public String DIALOG_领取成功 = "";
	public String DIALOG_负载不足 = "";
	public String DIALOG_晶体直接合成战舰 = "";
	public String DIALOG_强制登录 = "";
	public String DIALOG_确认全部卸载 = "";
	public String DIALOG_战舰正在维修是否强行出战 = "";
	public String DIALOG_全部战舰正在抢修不能出战 = "";
	public String DIALOG_旗舰正在抢修不能出战 = "";
	public String DIALOG_敬请期待 = "";
	public String DIALOG_战斗即将结束 = "";
	public String DIALOG_确定认输 = "";
	public String DIALOG_无法连接到服务器是否重新连接 = "";
	public String DIALOG_是否退出游戏 = "";
	public String DIALOG_断开连接请重新登录 = "";
	public String DIALOG_该装备为战舰初始装备不能贩卖 = "";
	public String DIALOG_只能用数字或者英文 = "";
	public String DIALOG_不能含有空格 = "";
	public String DIALOG_不能含有敏感词 = "";
	public String DIALOG_字符超出长度 = "";
	public String DIALOG_兑换码有误 = "";
	public String DIALOG_兑换成功 = "";
	public String DIALOG_确定花_____购买_____ = "";
	public String DIALOG_挑战前三名的玩家可能会全军覆没是否继续 = "";
	public String DIALOG_强制更新到最新版本 = "";
	public String DIALOG_兑换恭喜获得 = "";
	public String DIALOG_是否更新到最新版本 = "";
	public String DIALOG_确认卸载pvp已装备战舰 = "";

	public String DIALOG_此处是存放战舰的位置 = "";
	public String DIALOG_是否去关卡收集该材料 = "";
	public String DIALOG_已解锁的关卡无法获得该材料 = "";

	public String DIALOG_军团名称已存在 = "";
	public String DIALOG_请输入军团名称 = "";
	public String DIALOG_恭喜成功创建军团 = "";
	public String DIALOG_创建军团失败 = "";
	public String DIALOG_恭喜成功加入军团 = "";
	public String DIALOG_加入军团失败 = "";
	public String DIALOG_请选择军团徽章 = "";
	public String DIALOG_军衔等级不足 = "";
	public String DIALOG_权限不够 = "";
	public String DIALOG_确定退出军团 = "";
	public String DIALOG_确定将该成员踢出军团 = "";
	public String DIALOG_退团成功 = "";
	public String DIALOG_踢出成功 = "";
	public String DIALOG_申请数量达到上限 = "";
	public String DIALOG_该军团申请数量达到上限 = "";
	public String DIALOG_军团不存在 = "";
	public String DIALOG_已经申请过了等待验证 = "";
	public String DIALOG_军团成员已满 = "";
	public String DIALOG_申请已发送等待军团审核 = "";
	public String DIALOG_该军团禁止加入 = "";

	public String DIALOG_抢修战舰将不能出战是否继续挑战 = "";
	public String DIALOG_请先去布阵界面装上战舰 = "";
	/**
	 * This field and the one with the suffix 2 are separate strings. Neither is derived from the
	 * other, so each must be assigned on its own.
	 */
	public String DIALOG_封号提示 = "";
	public String DIALOG_封号提示2 = "";

	public String DIALOG_船坞至少有一艘战舰在槽位上 = "";

	public String DIALOG_请先加入一个军团 = "";
	public String DIALOG_当前队伍没有战舰 = "";
	public String DIALOG_出征中的队伍不能卸下战舰 = "";
	public String DIALOG_出征中的队伍不能放上战舰 = "";
	public String DIALOG_是否取消驻守 = "";
	public String DIALOG_确定召回战舰 = "";
	public String DIALOG_提示取消驻守 = "";
	public String DIALOG_提示驻守成功 = "";
	public String DIALOG_至少要有一个出征的队伍 = "";
	public String DIALOG_是否攻击 = "";
	public String DIALOG_队伍已经被干掉并移除出地图 = "";
	public String DIALOG_正在战斗不能撤回 = "";
	public String DIALOG_有人驻守 = "";
	public String DIALOG_正在战斗 = "";
	public String DIALOG_没人驻守 = "";
	public String DIALOG_发放失败 = "";
	public String DIALOG_领取失败 = "";
	public String DIALOG_发放成功 = "";
	public String DIALOG_请卸下装备后再卖 = "";
	public String DIALOG_战舰争霸模式出征中不能变更装备 = "";
	public String DIALOG_前方有野怪 = "";
	public String DIALOG_前方有人驻守 = "";
	public String DIALOG_前方正在战斗 = "";
	public String DIALOG_被驻守敌人触发战斗 = "";
	public String DIALOG_请先派出一个舰队 = "";
	public String DIALOG_建造成功 = "";

	public String DIALOG_你还没有驻守 = "";
	public String DIALOG_其他军团在驻守 = "";
	public String DIALOG_离其他建筑太近 = "";
	public String DIALOG_已经有建筑了 = "";
	public String DIALOG_离星球太近 = "";
	public String DIALOG_提示取消建造 = "";
	public String DIALOG_确定拆除建筑 = "";
	public String DIALOG_拆除成功 = "";
	public String DIALOG_能量不足 = "";
	public String DIALOG_金属不足 = "";

	public String DIALOG_取消操作 = "";
	public String DIALOG_还在冷却中 = "";
	public String DIALOG_维修完毕 = "";
	public String DIALOG_正在建造 = "";
	public String DIALOG_未开放 = "";
	public String DIALOG_开始建造 = "";
	public String DIALOG_只能迁移到星球上 = "";
	public String DIALOG_请先攻占星球 = "";
	public String DIALOG_基地已经在星球上 = "";
	public String DIALOG_确定清空编队 = "";
	public String DIALOG_确定星球跳跃 = "";
	public String DIALOG_星球跳跃成功 = "";
	public String DIALOG_失败后提示去装备辅助 = "";
	public String DIALOG_失败后提示去强化 = "";
	public String DIALOG_确定花金属维修战舰 = "";
	public String DIALOG_确定花金属维修当前队伍所有战舰 = "";
	public String DIALOG_出征战舰不能维修 = "";
	public String DIALOG_出征队伍不能维修 = "";
	public String DIALOG_建筑数量到达上限 =  "";
	public String DIALOG_提示驻守成功且获得星球收益的一半 = "";
	/**
	 * As with the suffix-2 pair above, these two are assigned and read independently.
	 */
	public String DIALOG_作弊退出游戏 = "";
	public String DIALOG_作弊退出游戏2 = "";
	public String DIALOG_确定解锁新的队伍 = "";
	public String purchase = "";
	public String selectShip = "";
	public String equiped = "";
	public String totalCombat = "";
	public String totalCaptain = "";
	public String totalShipNum = "";
	public String combat = "";
	public String captain = "";
	public String avgAtkDis = "";
	public String flagShip = "";
	public String setFlagShip = "";
	public String quit = "";
	public String pvpRank = "";
	public String technology = "";

	public String autoRepair = "";
	public String fastRepair = "";
	public String nowRepair = "";
	public String assistant = "";
	public String selYourHead = "";

	public String account = "";
	public String password = "";
	public String regist = "";
	public String login = "";
	public String createPlayerName = "";
	public String playerName = "";
	public String inputAccount = "";
	public String inputPassword = "";
	public String inputPlayerName = "";
	public String previousStep = "";
	public String nextStep = "";
	public String fastStart = "";

	public String signInTitle = "";
	public String signInNum = "";
	public String NoSignInNum = "";
	public String addSignIn = "";
	public String signIn = "";

	public String journal = "";
	public String charts = "";
	public String information = "";
	public String assemble = "";

	public String setupText1 = "";
	public String setupText2 = "";
	public String setupText3 = "";
	public String setupText4 = "";

	public String ON = "";
	public String OFF = "";
	public String exchangeCode = "";
	public String limitVipLv = "";
	public String weiwancheng = "";
	public String lingqu = "";
	public String yilingqu = "";
	public String yiwancheng = "";
	public String ticket_BlackShop = "";
	public String paper = "";
	public String sweep = "";
	public String fuchou = "";
	public String ticket_Sweep = "";
	public String delete = "";
	public String openAll = "";
	public String newRecord = "";
	public String tongguanboshu = "";
	public String tongguanshijian = "";
	public String danboshijian = "";
	public String quanbuxiezai = "";
	public String coinBuy = "";
	public String crystalBuy = "";
	public String armor = "";
	public String speed = "";
	public String load = "";
	public String power = "";
	public String free = "";
	public String challenge = "";
	public String mysteryMan = "";
	public String giveupTask = "";
	public String finished = "";
	public String skip = "";
	public String serversList = "";
	public String serversSelect = "";
	public String recommend = "";

	public String accountLogin = "";
	public String registOrLogin = "";
	public String character = "";
	public String mall = "";
	public String buzhen = "";
	public String enemySelect = "";
	public String berth = "";
	public String shipyard = "";
	public String assembleTime = "";
	public String day = "";
	public String purchased = "";
	public String gift = "";
	public String networking = "";
	public String endLessMode = "";
	public String welcomeBlackShop = "";
	public String help = "";
	public String repairTicket = "";
	public String congratulationsOnWin = "";

	public String waveNum = "";
	public String preRun = "";
	public String collectTreasure = "";
	public String fujian = "";
	public String lijiwancheng = "";
	public String fasong = "";
	public String translate = "";
	public String zidonganzhuang = "";
	public String hao = "";
	public String remainTime = "";
	/**
	 * The hour, minute and second unit strings, and hourShort further down, are independent
	 * fields. None is built from another, so changing one leaves the others as they were.
	 */
	public String hour = "";
	public String minute = "";
	public String second = "";
	public String zhanjianchuji = "";

	public String getShip = "";
	public String legion = "";
	public String search = "";
	public String buildLegion = "";
	public String join = "";
	public String legionLogo = "";
	public String createLegionNeed = "";
	public String inputLegionName = "";
	public String jixuxiala = "";
	public String loading = "";
	public String legionLogoSelect = "";
	public String zhaomuNotice = "";
	public String legionNotice = "";
	public String recruitStatus = "";
	public String lvUp = "";

	public String exit = "";
	public String agree = "";
	public String refuse = "";
	public String inApply = "";
	public String allRefuse = "";
	public String online = "";
	public String offline = "";
	public String inTranslate = "";

	public String move = "";
	public String garrison = "";
	public String strategy = "";
	public String construct = "";
	public String useBuilding = "";
	public String formation = "";
	public String battlefieldinfo = "";

	public String conquestExit = "";
	public String autoAim = "";
	public String read = "";
	public String team = "";
	public String yifuchou = "";
	public String goBattle = "";
	public String goBattled = "";
	public String reCall = "";
	public String selGarrisonSide = "";
	public String selBuildSide = "";
	public String removeBuilding = "";
	public String hourShort = "";
	public String legionBuild = "";
	public String personBuild = "";
	public String selBuildingAtkTarget = "";
	public String settleTime = "";
	public String allSelect = "";
	public String repair = "";
	public String reward = "";
	public String selZhenchaSide = "";

	public String coordinate = "";
	public String requireMetal = "";
	public String requireEnergy = "";
	public String requireTime = "";
	public String zhushoujiangli = "";
	public String quyuyulan = "";
	public String shipNum = "";
	public String inBattle = "";
	public String plantLv = "";
	public String gongzhanxingqiu = "";
	public String pohuaijianzhu = "";
	public String gongzhanzhong = "";
	public String pohuaizhong = "";
	public String naijiudu = "";
	public String baifenbishanghai = "";
	public String zhenshishanghai = "";
	public String qingkongbiandui = "";
	public String usejuntuan = "";
	public String usegeren = "";
	public String cdTime = "";
	public String cost = "";
	public String kelingjunxiang = "";
	public String juntuancangku = "";
	public String xiayidiantilihuifu = "";
	public String zongtilihuifu = "";
	public String tilihuifujiange = "";
	public String beigongzhanzhong = "";
	public String jianzaosheshizhong = "";
	public String gongzhanxingqiuzhong = "";
	public String gongzhansheshizhong = "";
	public String zhushousheshizhong = "";
	public String zhushouxingqiuzhong = "";
	public String planet = "";
	public String shiyongzuiqiangzhanjian = "";
	public String building = "";
	public String biangeng = "";
	public String xiufuduiwu = "";
	public String weixiuzhong = "";
	public String jianzaozhong = "";
	public String gongzhansudubeishu = "";
	public String qianghuayulan = "";
	public String honor = "";
	
	public String honorValue = "";
	public String planetValue = "";
	public String checkoutTime = "";
	public String battleEndTime = "";

	/**
	 * kebianji through battleInfoDesc are the last fields initialized to the empty string. No
	 * member after them starts as "".
	 */
	public String kebianji = "";
	public String chuzhengzhong = "";
	public String jinshuchanliang = "";
	public String nengyuanchanliang = "";
	public String battleInfoTitle = "";
	public String battleInfoDesc = "";

	/**
	 * Unlike the fields above, these two strings have no initializer, so they start null. Until
	 * they are assigned, concatenation inserts the text "null" and any method call on them throws
	 * NullPointerException.
	 */
	public String legionDonate;
	public String fafangjunxiang;
	
	/**
	 * These also start null, so a caller that shows or compares them before assignment has to
	 * handle null.
	 */
	public String showGrid;
	public String showSector;
	
	/**
	 * The explicit = null on the arrays matches the default an uninitialized field gets anyway.
	 * These arrays and the bare strings start in the same null state, so reading a length or an
	 * element before assignment throws NullPointerException.
	 */
	public String aerolite;
	public String[] juntuanziyuan = null;
	public String[] meifenjuntuanziyuan = null;
	public String extra;
	
	public String[] infoRole = null;
	/**
	 * This bare string is null by default, like aerolite and extra above.
	 */
	public String blackShop;
	public String[] battleOption = null;
	public String[] kelingjuntuanziyuan = null;
	public String[] extraGive = null;
	public String[] extraGive2 = null;
	public String[] waiterInfo = null;
	public String[] timeBefore = null;

	public String[] qualityBox = null;
	
	/**
	 * Both title strings, this one and title_Midmenu below, start null like the other
	 * uninitialized members of this tail section.
	 */
	public String title_PvETasks;
	
	public String title_Midmenu;
	public String[] skillKind = null;
	public String[] buzhenProp = null;
	public String[] plantProp = null;
	public String[] teamProp = null;
	public String[] buildingProp = null;
	
	
	/**
	 * Lan fixes no length for any array. Each length is whatever the assigned array has, so code
	 * indexing these must stay within that length or it gets ArrayIndexOutOfBoundsException.
	 */
	public String[] legionManagerInfo = null;
	public String[] legionState = null;
	public String[] legionManagerControl = null;
	public String[] rankLabel = null;
	public String[] legionMemberProp = null;
	public String[] legionMemberPropType = null;
	public String[] legionProp = null;
	public String[] dailyTask = null;
	public String[] legionInfo = null;
	public String[] boshuPaihang = null;
	public String[] propName = null;
	public String[] fenghaotianshu = null;
	
	/**
	 * This array also starts null, with no default list. Its length, and whether it has any
	 * entries, are unknown until some array is assigned.
	 */
	public String[] languages;
}
