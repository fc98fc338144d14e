/*
 * Supplies the English interface text for the game: a single constructor assigns a literal to each
 * inherited text field of Lan, covering menu labels, confirmation and error dialogs, stat and
 * table headings, and the legion and conquest screens. Nothing is computed. What matters is the
 * layout of the entries: many fields are arrays read by position, and several strings carry
 * embedded runs of spaces, a leading comma or an unfinished sentence that only reads correctly
 * when joined with other text. All assignments happen in the constructor, so the values exist only
 * once an EN object has been built, and they replace whatever Lan's own constructor stored.
 */
package com.ixrerel.lan;

/**
 * The only member of this subclass is its constructor, and every field it writes is inherited from
 * Lan. Adding a new text therefore needs a matching field there, and any inherited field not
 * assigned here keeps the value Lan leaves in it.
 */
public class EN extends Lan{
	/**
	 * Java always runs the superclass constructor first, so each assignment below overwrites any
	 * default Lan set for that field. Every call builds its arrays with new, so two EN instances
	 * hold separate array objects.
	 */
	public EN() {
		money = "Coins";
		gem="Crystal";
		shop ="Shop";
		PVP ="Ladder";
		gvgGame="Conquest";
		skillTree ="Tech";
		storehouse ="Storage";
		army ="Legion";
		build ="Build";
		dock ="Shipyard";
		techDian ="Tech Points";
		// Six labels read by position. Any screen that indexes this array beyond 5 would throw
		// ArrayIndexOutOfBoundsException, so the length must stay in step with the categories that
		// use it.
		labelName =new String[]{"Main Gun",			"Attack",		"Assist",		"Engine",		"Warship",		"Weaponry"};

		refresh="Refresh";
		price ="Price";
		ok  ="OK";
		cancel  ="Cancel";
		back ="Back";
		strengthen ="Enhance";
		buy  ="Buy";
		sell = "Sell";
		max  = "MAX";
		allSlot ="Slot";
		curSlot ="In Use";
		unlock ="Unlock";
		lock ="Locked";
		mission ="Stage";
		
		study ="R&D";
		equip ="Equip";
		start     ="Start";
		treasureHunt   ="Treasure Hunt";
		view ="View";
		sound ="Sound";
		music ="Music";
		backMenu ="Back";
		restart ="Restart";
		continueGame   ="Continue";
		nextMission ="Next Stage";
		continueChallenge   ="Continue";
		
		// Nine entries read by position. Indexes 7 and 8 carry the identical text "Continue...",
		// so code that tells them apart must use the index, not the string.
		cheatText =new String[]{"50Gold",    "A mortal blow",   "Speed Up",   "5secCooldown",    "Get10000Crystal",
					"coordinate",   "100 times for the rank of experience","Continue...","Continue..."};
		// This field and the next hold identical text, so the dialog reads the same whichever of
		// the two fields a caller picks.
		DIALOG_确认金币购买  ="Do you want to buy the item?";
		DIALOG_确认晶体购买  ="Do you want to buy the item?";
		DIALOG_确认卖掉装备	="Do you want to sell the item?";
		DIALOG_没有战舰  ="Please Equip Warship";
		DIALOG_没装主炮	 ="Please Equip Maingun";
		DIALOG_没装引擎	 ="Please Equip At Least One Engine";
		DIALOG_购买成功	 ="Purchase successful!";
		DIALOG_金币不足	 ="Need more coins!";
		// The long run of spaces is part of the literal and is drawn as is. Trimming or shortening
		// it changes where the words after it land on screen.
		DIALOG_补全材料  ="Speed                  to purchase the missing materials?";
		DIALOG_材料不足  ="Need more materials!";
		DIALOG_晶体不足  ="Need more crystals!";
		DIALOG_去装战舰  ="There must be 1 warship in shipyard at least!Go Dock?";
		DIALOG_去装主炮  ="No MainGun.Go Dock?";
		DIALOG_去装引擎  ="No Engine.Go Dock?";
		// The same sentence appears again in the pvp unequip field further down, so the two
		// prompts look identical to the player.
		DIALOG_确认更换pvp已装备战舰  ="Do you want to unequip the warship?";
		DIALOG_至少装备一个主炮  ="Please equip one Main Gun at least!";
		DIALOG_至少装备一个引擎  ="Please equip one Engine at least!";
		DIALOG_超过最大统帅力  ="Cannot exceed max command ability!";
		DIALOG_超过最大战舰数量  ="Cannot exceed max number of warships!";
		DIALOG_装备成功  ="Equip Scucess!";
		DIALOG_升级成功  ="Module Upgrade Successful!";
		// One field per stage from 1 to 9 rather than one formatted string. A tenth stage would
		// need its own field declared in Lan and assigned here.
		DIALOG_请先完成第1关  ="Please clear stage 1 first.";
		DIALOG_请先完成第2关  ="Please clear stage 2 first.";
		DIALOG_请先完成第3关  ="Please clear stage 3 first.";
		DIALOG_请先完成第4关  ="Please clear stage 4 first.";
		DIALOG_请先完成第5关  ="Please clear stage 5 first.";
		DIALOG_请先完成第6关  ="Please clear stage 6 first.";
		DIALOG_请先完成第7关  ="Please clear stage 7 first.";
		DIALOG_请先完成第8关  ="Please clear stage 8 first.";
		DIALOG_请先完成第9关  ="Please clear stage 9 first.";
		DIALOG_船坞至少有两艘战舰在槽位上  ="There must be 2 warships In Shipyard at least";
		DIALOG_格式不符合要求  ="Incorrect format.";
		DIALOG_登录成功  ="Login successful!";
		DIALOG_账号或者密码错误  ="Incorrect account name or password!";
		DIALOG_注册成功  ="Registration successful!";
		DIALOG_账号已存在  ="The account name already exists.";
		DIALOG_请输入账号  ="Please enter the account name.";
		DIALOG_请输入密码  ="Please enter the password.";
		DIALOG_请输入角色名  ="Please enter the character name.";
		DIALOG_签到成功  ="Check-in successful!";
		DIALOG_您今天已经签过到  ="You have checked in today!";
		DIALOG_连接不到服务器请检查网络  ="Cannot connect to server, please check your network setting!";
		DIALOG_确认合成  ="Do you want to build a warship?";
		DIALOG_确认解锁槽位  ="Do you want to unlock the slot?";
		// Same embedded gap of spaces as the material prompt above. The number of spaces between
		// the two words is significant layout, and the same holds for the similar gaps in the
		// reset, sweep, instant-build and planet-move prompts below.
		DIALOG_花晶体改名  ="Spend             to change the name?";
		DIALOG_改名成功  ="Renamed";
		DIALOG_账号已绑定  ="The account is already linked to your email.";
		DIALOG_确定注销账号  ="Do you want to logout?";
		// Holds exactly the same text as the field above it, so both paths show the same logout
		// question.
		DIALOG_先绑定再注销  ="Do you want to logout?";
		// Repeats the wording of the existing-account message above, so the two checks show one
		// sentence.
		DIALOG_用户名重复  ="The account name already exists.";
		DIALOG_账号绑定成功  ="Link successful!";
		DIALOG_加群成功  ="You have joined the group.";
		DIALOG_加群失败  ="Failed to join the group.";
		DIALOG_确定花晶体重置技能  ="Spend               to reset skills?";
		DIALOG_确定花技能重置券重置技能  ="Do you wish to spend 1 Skill Reset Scroll to reset skills?";
		DIALOG_确定花晶体扫荡关卡  ="Do you wish to spend             To Sweep?";
	    DIALOG_无尽模式不能扫荡  ="Cannot sweep in the endless mode stage!";
		DIALOG_满三颗星才能扫荡  ="A three-star rating will allow you to sweep the stage.";
		DIALOG_星星不足  ="Complete missions in the stage to get more stars.";
		DIALOG_达到每日最大寻宝次数  ="You have used up your treasure hunt chances today.";
		DIALOG_战舰修复完成  ="Warship repair completed.";
		DIALOG_领取成功  ="Claim Successful!";
		DIALOG_负载不足  ="Not enough Load!";
		DIALOG_晶体直接合成战舰  ="Spend               to complete right now?";
		DIALOG_强制登录  ="This account has been logged on another device. Continue to log in?";
		DIALOG_确认全部卸载  ="Do you want to unequip all modules on the warship?";
		DIALOG_战舰正在维修是否强行出战  ="The warship is under repair. Do you want to send it to battle?";
		DIALOG_全部战舰正在抢修不能出战  ="All warships are under repair, cannot go into battle now!";
		DIALOG_旗舰正在抢修不能出战  ="The flagship is under repair, cannot go into battle now!";
		DIALOG_敬请期待  ="Coming soon...";
		DIALOG_战斗即将结束  ="The battle will end soon.";
		DIALOG_确定认输  ="Do you want to retreat?";
		DIALOG_无法连接到服务器是否重新连接  ="Cannot connect to the server. Do you wish to reconnect?";
		DIALOG_是否退出游戏  ="Are you sure you want to exit?";
		DIALOG_断开连接请重新登录  ="Disconnected from the server! Please login again.";
		DIALOG_该装备为战舰初始装备不能贩卖  ="Initial moudles cannot be sold!";
		DIALOG_只能用数字或者英文  ="Numbers and English letters only!";
		DIALOG_不能含有空格  ="It should not contain space.";
		DIALOG_不能含有敏感词  ="It should not contain invalid character.";
		DIALOG_字符超出长度  ="It is too long!";
		DIALOG_兑换码有误  ="The redeem code is invalid.";
		DIALOG_兑换成功  ="Exchange successful!";
		// Ends mid-sentence with no amount, item or question mark. The prompt is only complete
		// when more text is joined after it, so editing this string alone can break the combined
		// sentence.
		DIALOG_确定花_____购买_____  ="Do you wish to spend";
		DIALOG_挑战前三名的玩家可能会全军覆没是否继续  ="Your fleet may be annihilated. Do you wish  to challenge the top 3 players?";
		DIALOG_强制更新到最新版本  ="New updates available. Please update to the latest version.";
		DIALOG_兑换恭喜获得  ="Congratulations!";
		DIALOG_是否更新到最新版本  ="New updates available. Do you wish to update to the latest version?";
		DIALOG_确认卸载pvp已装备战舰  ="Do you want to unequip the warship?";
		DIALOG_此处是存放战舰的位置  ="This area use to  berth warships";
		DIALOG_是否去关卡收集该材料  ="Do you want to get this material from stage?";
		DIALOG_已解锁的关卡无法获得该材料  ="The stage which drop this material is locked!";
		DIALOG_军团名称已存在  ="Legion name already exists!";
		DIALOG_请输入军团名称  ="Enter a Legion name.";
		DIALOG_恭喜成功创建军团  ="You've created a Legion!";
		DIALOG_创建军团失败  ="Failed to create Legion!";
		DIALOG_恭喜成功加入军团  ="You've joined a Legion!";
		DIALOG_加入军团失败  ="Failed to join!";
		DIALOG_请选择军团徽章  ="Choose a Legion insignia!";
		DIALOG_军衔等级不足  ="Rank too low!";
		DIALOG_权限不够  ="Unauthorized!";
		DIALOG_确定退出军团  ="Leave this Legion?";
		DIALOG_确定将该成员踢出军团  ="Discharge this soldier?";
		DIALOG_退团成功  ="Resigned!";
		DIALOG_踢出成功  ="Discharged!";
		DIALOG_申请数量达到上限  ="Application limit met!";
		DIALOG_该军团申请数量达到上限  ="This Legion has reached its application limit!";
		DIALOG_军团不存在  ="Legion doesn't exist!";
		DIALOG_已经申请过了等待验证  ="Application sent, wait for approval.";
		DIALOG_军团成员已满  ="Legion is full!";
		DIALOG_申请已发送等待军团审核  ="Application sent, wait for the Legion's approval.";
		DIALOG_该军团禁止加入  ="This Legion is private!";
		DIALOG_抢修战舰将不能出战是否继续挑战  ="You can't fight while the ship is being repaired. Continue?";
		DIALOG_请先去布阵界面装上战舰  ="Go to the Sortie interface and choose a ship!";
		// Opening half of a two-part message. This part ends mid-sentence and the next field
		// begins with a comma, so the two read as one sentence only when something is placed
		// between them.
		DIALOG_封号提示  ="Your account has been frozen until";
		DIALOG_封号提示2  =", if you have questions, contact our customer service:support@studio.example";
		DIALOG_船坞至少有一艘战舰在槽位上  ="There is at least one ship currently docked";
		DIALOG_请先加入一个军团  ="Please first join a Legion";
		DIALOG_当前队伍没有战舰  ="The current platoon has no battleship";
		DIALOG_出征中的队伍不能卸下战舰  ="Dispatched platoons can't disembark battleships";
		DIALOG_出征中的队伍不能放上战舰  ="Dispatched platoons can't board battleships";
		DIALOG_是否取消驻守  ="Cancel garrison?";
		DIALOG_确定召回战舰  ="Call the platoon back?";
		DIALOG_提示取消驻守  ="Cancel garrison";
		DIALOG_提示驻守成功  ="Garrisoned";
		DIALOG_至少要有一个出征的队伍  ="Need at least one dispatch platoon";
		DIALOG_是否攻击  ="Attack?";
		DIALOG_队伍已经被干掉并移除出地图  ="The platoon has been eliminated and removed from the map";
		DIALOG_正在战斗不能撤回  ="In combat, cannot call back";
		DIALOG_有人驻守 ="Garrisoned";
		DIALOG_正在战斗 ="In combat";
		DIALOG_没人驻守 ="No garrison";
		DIALOG_发放失败 ="Send failed";
		DIALOG_发放成功 ="Sent";
		DIALOG_领取失败 ="Claim failed";
		DIALOG_请卸下装备后再卖 ="Must unequip to sell";
		DIALOG_战舰争霸模式出征中不能变更装备 ="Battleship is dispatched in Conquest mode, can't change equipment";
		DIALOG_前方有野怪 ="You've run into interstellar pirates";
		DIALOG_前方有人驻守 ="Garrison ahead";
		DIALOG_前方正在战斗 ="Combat ahead";
		DIALOG_被驻守敌人触发战斗 ="The garrisoned enemy has initiated combat";
		DIALOG_请先派出一个舰队 ="Choose a fleet to dispatch";
		DIALOG_建造成功 ="Established";
		DIALOG_你还没有驻守 ="You haven't garrisoned";
		DIALOG_其他军团在驻守 ="Another Legion is garrisoned";
		DIALOG_离其他建筑太近 ="Facilities can't be built within 2 squares of planets and other facilities.";
		DIALOG_已经有建筑了 ="Facility exists";
		// Same sentence as the field two lines up, so both placement checks show one wording.
		DIALOG_离星球太近 ="Facilities can't be built within 2 squares of planets and other facilities.";
		DIALOG_提示取消建造 ="Cancel construction";
		DIALOG_确定拆除建筑 ="Dismantle facility?";
		DIALOG_拆除成功	="Dismantled";
		DIALOG_能量不足	="Not enough Energy";
		DIALOG_金属不足	="Not enough Metal";
		DIALOG_取消操作	="Cancel";
		DIALOG_还在冷却中 ="On cooldown";
		DIALOG_维修完毕 ="Repairs complete";
		DIALOG_正在建造 ="Still building...";
		DIALOG_未开放 ="Locked";
		DIALOG_开始建造 ="Begin construction";
		DIALOG_只能迁移到星球上 ="Can only move onto a planet";
		DIALOG_请先攻占星球 ="Occupy the planet first";
		DIALOG_基地已经在星球上 ="Base is already on the planet";
		DIALOG_确定清空编队 ="Clear formation?";
		DIALOG_确定星球跳跃 ="Use               Move to this planet?";
		DIALOG_星球跳跃成功 ="Move complete";
		DIALOG_失败后提示去装备辅助 ="Go to the dock to upgrade your battleship. Not having enough armor will make things hard; install armor or shields to increase survivability";
		DIALOG_失败后提示去强化 ="You can change ships, change modules, or fortify modules to increase your power. Fortifying identical modules together yields big bonuses";
		DIALOG_确定花金属维修战舰		="Repair ship?";
		DIALOG_确定花金属维修当前队伍所有战舰 ="Repair platoon?";
		DIALOG_出征战舰不能维修 ="Dispatched ships cannot be repaired";
		DIALOG_出征队伍不能维修 ="Dispatched platoons cannot be repaired";
		DIALOG_建筑数量到达上限 ="Structure limit reached";
		DIALOG_提示驻守成功且获得星球收益的一半 ="Garrison complete, garrisons let you steal part of a planet's income";
		// This warning and the next share their opening sentence and differ only in the second,
		// which separates the warning case from the frozen case.
		DIALOG_作弊退出游戏 ="We've detected abnormalities in your account. If cheating is detected again, we will freeze your account.";
		DIALOG_作弊退出游戏2 ="We've detected abnormalities in your account. Your account has been frozen.";
		DIALOG_确定解锁新的队伍 ="Unlock new platoon?";
		purchase ="Purchase";
		selectShip  ="Choose Warships";
		equiped ="Equipped";
		totalCombat ="Total FC";
		totalCaptain ="Total CA";
		totalShipNum ="Warships";
		combat ="FC";	
		captain ="CA";	
		avgAtkDis ="Average Range";
		flagShip ="Flagship";
		setFlagShip ="Set as Flagship";
		quit ="Retreat";
		pvpRank="Ranking";
		technology ="Tech";
		autoRepair ="Auto Repair";
		fastRepair ="Quick Repair";
		nowRepair ="Instant Repair";
		assistant ="Assistant";
		
		selYourHead ="Choose avatar";
		account  ="Account";
		password  ="Password";
		regist ="Register";
		login  ="Login";
		createPlayerName ="Character Name";
		playerName ="Name";
		inputAccount ="Enter account name (16 letters max)";
		inputPassword ="Enter password (16 letters max)";
		inputPlayerName ="Enter character name";
		previousStep  ="Prev Step";
		nextStep  ="Next Step";
		fastStart ="Auto Reigstration";  
		
		// Four headings read by position, at indexes 0 to 3.
		dailyTask =new String[]{"Quest Reminder",		"Battle Log",		"System Mail",	"Event Info"};
		signInTitle ="Check-in Rewards";
		// The inner run of spaces is part of the text, the same kind of layout gap used in the
		// dialog prompts.
		signInNum ="Check-in      times in this month";
		NoSignInNum ="Remaining times for late check-ins:";
		addSignIn ="Late check-in";
		signIn ="Check In";
		journal  ="Journal";
		charts ="Ranking";
		information  ="Info";
		
		assemble ="Assembly";
		setupText1 ="System Info";
		// Ends with the letter v and no number, so it reads as a full line only with a version
		// appended after it.
		setupText2 ="Version : v";
		// setupText3, setupText4 and registOrLogin are each one space rather than an empty string,
		// which still gives them a small drawn width.
		setupText3 =" ";
		setupText4 =" ";
		// Eight rows, each a pair with the title at index 0 and the description at index 1. Every
		// row keeps that two-element shape, so reading index 1 of any row is valid.
		setupLabel =new String[][]{
				 {"Player Group:",	"Join a discussion group of players"},
				 {"GM",				"Ask the GM staff for help"},
				 {"Music:",			"Turn on/off BGM"},
				 {"Sound:",			"Turn on/off sound effect"},
				 {"Redeem code",	"Exchange for various stuff"},
				 {"Help",			"Instruction to the product"},
				 {"Language",			"Select Language"},
				 {"Logout",			"Log out your account"},
		};
		// Same two-column shape as setupLabel, with a single row.
		setupFeedBack =new String[][]{
				 {"Feedback",			"Feedback"},
		};
		
		// Four display lines, each using a full-width colon after its label. The comma after the
		// last element is allowed in a Java array initializer and adds no entry.
		waiterInfo =new String[]{
				 "GM Tel： 000-0000-0000",
				 "GM QQ： 0000000000",
				 "GM Email： support@studio.example",
				 "Working Hours： 10:00-19:00",
		};
		ON ="ON";
		OFF ="OFF";
		exchangeCode ="Redeem Code";
		// The trailing spaces are kept in the literal, which leaves room after the words when the
		// string is drawn.
		limitVipLv ="Limit Above VIP    ";
		weiwancheng ="Uncompleted";
		lingqu ="Claim";
		yilingqu ="Claimed";
		yiwancheng ="Completed";
		extra ="%EX";
		// Five entries with index 0 empty, so index n shows n times ten percent. Index 2 gives
		// "20%EX", index 4 gives "40%EX" and index 0 shows nothing.
		extraGive =new String[]{"",         "10%EX",     "20%EX",     "30%EX",  "40%EX"};
		// Only four entries, and the first two are empty. Indexes 0 and 1 show nothing, 2 gives
		// "10%EX" and 3 gives "30%EX", so this array does not follow the ten-percent steps of
		// extraGive, and index 4 is out of range.
		extraGive2 =new String[]{"",  "",          "10%EX",     "30%EX",};
		
		ticket_BlackShop ="Refresh Scroll";
		// Index 0 is empty, so indexes 1 to 5 match the five module colors in order from White to
		// Orange.
		qualityBox =new String[]{"",  "White Module",  "Green Module",  "Blue Module",  "Purple Module",  "Orange Module"};
		paper ="Blueprint";
		sweep ="Sweep";
		fuchou ="Revenge";
		ticket_Sweep ="Sweep Scroll";
		delete ="Delete";
		openAll ="Open All";
		newRecord ="New Record";
		tongguanboshu  ="Waves Cleared";
		tongguanshijian  ="Clear time";
		danboshijian  ="Single Wave Time";
		quanbuxiezai  ="Unequip All";
		coinBuy   ="Buy Coins";
		crystalBuy   ="Buy Crystal";
		armor ="Armor";
		speed ="Speed";
		load ="Load";
		power ="FC";
		free ="Free";
		challenge ="Challenge";
		mysteryMan ="Mystery Man";
		giveupTask ="Abandon Stage";
		finished ="Completed";
		skip ="Skip";
		serversList = "Server List"; 
		serversSelect ="Choose Server";
		recommend ="Recommended";
		accountLogin ="Account Login";
		registOrLogin =" ";
		// Ten headings read by position. Index 9 is the last valid one.
		infoRole =new String[]{"Flagship FC",	"Totle FC",	"Endless Mode",	"Current Ranking",	"Time Spent", "Record","Attempts","Challenges Times","Tech Points","Winning Percent"};
		character ="Character";
		mall ="Mall";
		// Five column headings for the ranking table, read by position from 0 to 4.
		boshuPaihang =new String[]{"Ranking"	,	"Name",	"Waves",	"Time",	"Reward"};
		buzhen ="Formation";
		// Seven headings, read by position from 0 to 6.
		buzhenProp =new String[]{"Totle FC",	"RANKING",	"Total CA",	"Warships",	"Tech Points", "Challenges Times","Winning Percent"};
		enemySelect ="Choose player";
		berth ="Berth";
		shipyard ="Shipyard";
		assembleTime ="Build Time";
		day ="DAY";
		// Twenty-seven property names looked up by position. Inserting or removing one shifts
		// every later index, so a new name must go at the exact index the code uses for its
		// property.
		propName =new String[]
		{
				"HP",
				"Number of Modules",
				"Number of Engines",
				"Loading Capacity",
				"Main Gun ATK",
				"Number of Bullets",
				"Explosion Range",
				"Range",
				"Cooldown",
				"Load",
				"Shield Value",
				"Repair Value",
				"Increase Range",
				"Range Percent Boosted",
				"ATK Percent Boosted",
				"Forward Force",
				"Steering Force",
				"Number of Warplanes",
				"Warplane ATK",
				"Warplane HP",
				"Warplane Rebuild Time",
				"HP Boost",
				"Damage Reduction",
				"Module ATK",
				"Single-shot Cost",
				"Reduce Disruption",
				"Attack Speed"};
		
		blackShop ="Black Market";
		purchased ="Sell Out";
		
		// Three categories read by position, at indexes 0 to 2.
		skillKind =new String[]{"Attack",	"Repair",	"Defense"};
		title_Midmenu ="Pause";
		title_PvETasks ="Quest";
		showGrid ="Show Grid";
		showSector ="Show Range";
		gift ="Pack";
		networking ="Connecting";
		endLessMode  ="Endless Mode";
		welcomeBlackShop  ="Welcome! I am selling rare modules. Feel free to let me know if you need something.";
		help ="Help";
		repairTicket ="Repair Scroll";
		congratulationsOnWin="Congratulations!";
		waveNum  ="Waves";
		preRun ="Prepare to retreat";
		collectTreasure="Collect 10Stars For The Treasure Hunt";
		fujian = "Att";
		lijiwancheng = "Complete";
		// Two channel names. Index 0 is the world channel and index 1 the legion channel.
		chatChannels = new String[]{"World","Legion"};
		fasong = "Send";
		translate = "Auto-translate";
		zidonganzhuang = "Auto-install";
		remainTime = "Time remaining";
		hour = "hour";
		minute = "min";
		second = "s";
		zhanjianchuji = "Use In Stage";
		getShip = "Get battleship";
		
////////////////////////////////gvg相关/////////////////////////////////////////////		
		legion = "Legion";
		search = "Search";
		// Five column headings. legionMemberProp, plantProp, teamProp and buildingProp below keep
		// the same five-column shape.
		legionProp =new String[]{"LEGION NAME", "LV", "MEMBERS",		 "HONOR",			"STATUS"};
		buildLegion = "Create";
		join = "Join";
		legionLogo = "Legion Insignia";
		createLegionNeed = "Requirements";
		legionInfo =new String[]{"Info",		 "Manage",		 "Storage"};
		inputLegionName = "Enter a Legion Name";
		legionState =new String[]{"Open",		 "Invite",		 "Closed"};
		jixuxiala = "Continue to get more...";
		loading = "Loading";
		legionLogoSelect = "Choose a Legion Insignia";
		zhaomuNotice = "Recruitment Announcement";
		legionNotice = "Legion Announcement";
		legionMemberProp =new String[]{"Position",		 "Name",		 "Power",		 "honor",		 "State"};
		// Five position titles. legionManagerControl below lists four of these titles in the
		// opposite order and then a fifth action, so the same index does not name the same title
		// in both arrays.
		legionMemberPropType =new String[]{"Member",		 "Elite",		 "Officer",		 "Commander",		 "Admiral"};
		legionManagerInfo =new String[]{"Management",		 "Upgrade",		 "Recruitment", "Provisions"};
		recruitStatus = "Recruit Type";
		lvUp = "Upgrade";
		legionManagerControl =new String[]{"Commander", 		 "Officer", 		 "Elite", 		 "Member",		 "Boot"};
		exit = "Exit";
		agree = "Approve";
		refuse = "Reject";
		// Each language name is written in its own script instead of in English. The order of the
		// three entries is the order in which the choices are listed.
		languages= new String[]{"English","简体中文","繁體中文"};
		inApply = "Applying";
		allRefuse = "Reject All";
		online = "Online";
		offline = "Offline";
		inTranslate = "Translating中";
		move = "Cancel Garrison";
		garrison = "Garrison";
		strategy = "Strategy";
		construct = "Build Facility";
		useBuilding = "Use Facility";
		formation = "Formation";
		battlefieldinfo = "Conquest Info";
		conquestExit = "Exit Conquest";
		autoAim = "Main cannon auto-aim";
		read = "View";
		team = "Fleet";
		yifuchou = "Revenged";
		goBattle = "Dispatch";
		goBattled = "Dispatched";
		reCall = "Recall Fleet";
		selGarrisonSide = "Choose garrison direction";
		// This array and the next two share one resource order, Gold, Crystal, Metal and Energy at
		// indexes 0 to 3, so one index names the same resource in all three.
		juntuanziyuan =new String[]{"LegionGold",		 "LegionCrystal",		 "LegionMetal",		 "LegionEnergy"};
		meifenjuntuanziyuan =new String[]{"Unit Of Gold",		 "Unit Of Crystal",		 "Unit Of Metal", 		 "Unit Of Energy"};
		kelingjuntuanziyuan =new String[]{"Claim Gold",		 "Claim Crystal",		 "Claim Metal", 		 "Claim Energy"};
		legionDonate = "Legion donations";
		fafangjunxiang = "Send provisions grant";
		plantProp = new String[]{"The Legion", "Legion Name",	"Metal",	"Energy",	"HP"};
		teamProp =new String[]{"Legion Name", "Fleet stationed",	"Player", "Power", "HP"};
		buildingProp =new String[]{"The Legion", "Legion Name",	"Metal",	"Energy", "HP"};
		aerolite = "Meteorite";
		selBuildSide = "Choose construction direction";
		removeBuilding = "Dismantle Facility";
		hourShort = "h";
		legionBuild = "Legion construction";
		personBuild = "Individual construction";
		selBuildingAtkTarget = "Choose attack target";
		settleTime = "Calculation time";
		allSelect = "Select all";
		repair = "Repair";
		reward = "Reward";
		selZhenchaSide = "Choose scouting direction";
		coordinate = "Coordinates";
		requireMetal = "Metal needed";
		requireEnergy = "Energy needed";
		requireTime = "Time needed";
		zhushoujiangli = "Garrison reward";
		quyuyulan = "Preview region";
		shipNum = "Battleship amount";
		inBattle = "In combat";
		plantLv = "Planet rank";
		gongzhanxingqiu = "Occupy Planet";
		pohuaijianzhu = "Destroy Facility";
		gongzhanzhong = "Occupying";
		pohuaizhong = "Destroying";
		naijiudu = "Durability";
		baifenbishanghai = "Per damage";
		zhenshishanghai = "Actual damage";
		qingkongbiandui = "Clear formation";
		usejuntuan = "Use Legion";
		usegeren = "Use Individual";
		cdTime = "Cooldown time";
		cost = "Spend";
		kelingjunxiang = "Can claim provisions";
		juntuancangku = "Legion storage";
		xiayidiantilihuifu = "Next action point recovery";
		zongtilihuifu = "Total action point recovery";
		tilihuifujiange = "Action point recovery interval";
		// Index 0 is a whole phrase. The other entries begin with a space and hold only a unit, so
		// they read correctly only after a number. For example, 3 followed by index 2 gives "3
		// days".
		timeBefore =new String[]{"Just now",		 " hours", " days", " months"};
		battleOption =new String[]{"Battle Log", "Planet Info", "Friendly Info"};
		beigongzhanzhong = "Being occupied";
		jianzaosheshizhong = "Constructing Facility";
		gongzhanxingqiuzhong = "Occupying Planet";
		gongzhansheshizhong = "Occupying Facility";
		zhushousheshizhong = "Garrisoning Facility";
		zhushouxingqiuzhong = "Garrisoning Planet";
		planet = "Planet";
		shiyongzuiqiangzhanjian = "Use Strongest";
		building = "Facility";
		biangeng = "Change";
		xiufuduiwu = "Repair Fleet";
		weixiuzhong = "Repairing";
		jianzaozhong = "Constructing";
		gongzhansudubeishu = "Occupation speed multiplier";
		qianghuayulan = "Preview";
		// Nine entries. The first three are empty, and the rest start with a space and end in "!".
		// Indexes 6, 7 and 8 hold the same text, and any index from 0 to 2 shows nothing.
		fenghaotianshu =new String[]{"","","",	 " 1 days!", " 3 days!", " 7 days!", " 30 days!", " 30 days!", " 30 days!"};
		honor = "Honor";
		honorValue = "Honor";
		planetValue = "Score : ";
		checkoutTime = "Reward Time : ";
		battleEndTime = "Season countdown:";
		kebianji = "Editable";
		
		chuzhengzhong = "On dispatch";
		// Four ranking tab labels read by position, at indexes 0 to 3.
		rankLabel =new String[]{"Honor Of Legion", "Honor Of Player", "Ladder Ranking", "Endless Ranking"};
		
		jinshuchanliang = "Metal";
		nengyuanchanliang = "Energy";
		
		battleInfoTitle = "Conquest Mode Rules:";
		// Built by joining literals with +, which Java folds into one constant at compile time.
		// The \n sequences and the long runs of spaces inside the pieces decide where lines break
		// when the text is drawn. The piece that ends in "number of" relies on the next piece
		// starting with \n to separate the words.
		battleInfoDesc =
			"Every month will be treated as one season. At    " +
			"the end of the season, the system will send out crystals as rewards according to the number of" +
			"\nplanets every legion captured, the expected        " +
			"reward can be viewed in the legion rankings.      More special awards will be added in future           seasons." +
			"\n\n" +
			"When the new season starts, the conquest map will be cleared, all the legions will reset to the     edge of the galaxy." +
			"\n\n" +
			"Commander, it is time to show you the real            strategy! ";
		
	}
}
