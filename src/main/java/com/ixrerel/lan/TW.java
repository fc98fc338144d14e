/*
 * Sets the Traditional Chinese wording for the game's user interface: currency and menu names,
 * button labels, dialog messages, and ordered arrays of tab, property and rank names. All of the
 * work happens in one constructor, which assigns inherited fields. Nothing here is computed, but
 * the order of entries inside each array decides which text appears at each index. Some strings
 * keep runs of spaces, empty entries or half sentences that the text relies on.
 */
package com.ixrerel.lan;

/**
 * Declares no fields of its own, so every name assigned below is a field inherited from Lan.
 * Creating a TW instance is the only way this file gives that text a value.
 */
public class TW extends Lan
{

	/**
	 * Java runs Lan's constructor before this body, so any value Lan gives one of these fields is
	 * replaced here. A field this body does not assign keeps whatever Lan left in it.
	 */
	public TW()
	{
		money = "金幣";
		gem = "晶體";
		shop = "商 店";
		PVP = "天 梯";
		gvgGame = "爭 霸";
		skillTree = "科 技";
		storehouse = "倉 庫";
		army = "軍 團";
		build = "建 造";
		dock = "船 塢";
		techDian = "科技點";
		// Six tab names in a fixed order. The position of each entry is its only key, so
		// reordering them changes which label shows at each index.
		labelName = new String[]
		{ "主炮", "攻擊", "輔助", "引擎", "戰艦", "倉庫" };
		refresh = "刷新";
		price = "價格";
		ok = "確定";
		cancel = "取消";
		back = "返回";
		strengthen = "強化";
		buy = "購買";
		sell = "賣掉";
		max = "已滿級";
		allSlot = "所有槽位";
		curSlot = "當前所在槽位";
		unlock = "解鎖";
		lock = "未解鎖";
		mission = "關卡";
		study = "研發";
		equip = "裝備";
		start = "開始";
		treasureHunt = "尋寶";
		view = "畫面";
		sound = "音效";
		music = "音樂";
		backMenu = "返回選關";
		restart = "重新開始";
		continueGame = "繼續遊戲";
		nextMission = "下一關";
		continueChallenge = "繼續挑戰";
		// Nine entries, matched to switches by position. Index 5 holds the English word
		// "coordinate", and the last two entries are the same text. The array length has to stay
		// nine, or a lookup at index 8 would throw ArrayIndexOutOfBoundsException.
		cheatText = new String[]
		{ "50倍金幣", "一擊必殺", "提高速度", "黑商5秒冷卻", "獲取10000晶體", "coordinate", "100倍爭霸軍銜經驗", "待補充", "待補充" };
		// The gold and crystal purchase prompts hold the same text here. Only the field that is
		// chosen tells them apart.
		DIALOG_确认金币购买 = "確定購買?";
		DIALOG_确认晶体购买 = "確定購買?";
		DIALOG_确认卖掉装备 = "確定賣掉?";
		DIALOG_没有战舰 = "沒有戰艦";
		DIALOG_没装主炮 = "請裝備主炮";
		DIALOG_没装引擎 = "請至少裝備一個引擎";
		DIALOG_购买成功 = "購買成功!";
		DIALOG_金币不足 = "金幣不足!";
		// The run of spaces inside the sentence is part of the string. Shortening or removing it
		// changes the gap between the words around it.
		DIALOG_补全材料 = "確定花                  補全材料?";
		DIALOG_材料不足 = "材料不足!";
		DIALOG_晶体不足 = "晶體不足!";
		DIALOG_去装战舰 = "沒裝備戰艦，是否去船塢？";
		DIALOG_去装主炮 = "沒裝備主炮，是否去船塢？";
		DIALOG_去装引擎 = "沒裝備引擎，是否去船塢？";
		// Same text as DIALOG_确认卸载pvp已装备战舰 further down. Editing one does not change the other.
		DIALOG_确认更换pvp已装备战舰 = "PVP已經裝備此戰艦。確定卸下?";
		DIALOG_至少装备一个主炮 = "至少裝備一個主炮!";
		DIALOG_至少装备一个引擎 = "至少裝備一個引擎!";
		DIALOG_超过最大统帅力 = "超過最大統帥力!";
		DIALOG_超过最大战舰数量 = "超過最大戰艦數量!";
		DIALOG_装备成功 = "裝備成功";
		DIALOG_升级成功 = "升級成功";
		// Nine separate fields, one per stage number from 1 to 9. They are not an array, so a
		// tenth stage would need a new field rather than a new entry.
		DIALOG_请先完成第1关 = "請先完成第1關";
		DIALOG_请先完成第2关 = "請先完成第2關";
		DIALOG_请先完成第3关 = "請先完成第3關";
		DIALOG_请先完成第4关 = "請先完成第4關";
		DIALOG_请先完成第5关 = "請先完成第5關";
		DIALOG_请先完成第6关 = "請先完成第6關";
		DIALOG_请先完成第7关 = "請先完成第7關";
		DIALOG_请先完成第8关 = "請先完成第8關";
		DIALOG_请先完成第9关 = "請先完成第9關";
		DIALOG_船坞至少有两艘战舰在槽位上 = "船塢至少有兩艘戰艦在槽位上";
		DIALOG_格式不符合要求 = "格式不符合要求";
		DIALOG_登录成功 = "登入成功";
		DIALOG_账号或者密码错误 = "帳號或者密碼錯誤!";
		DIALOG_注册成功 = "註冊成功";
		DIALOG_账号已存在 = "帳號已存在!";
		DIALOG_请输入账号 = "請輸入帳號";
		DIALOG_请输入密码 = "請輸入密碼";
		DIALOG_请输入角色名 = "請輸入角色名";
		DIALOG_签到成功 = "簽到成功!";
		DIALOG_您今天已经签过到 = "您今天已經簽過到!";
		DIALOG_连接不到服务器请检查网络 = "連接不到伺服器,請檢查網路!";
		DIALOG_确认合成 = "確認合成?";
		DIALOG_确认解锁槽位 = "確認解鎖槽位?";
		// Like the other "確定花" prompts, the wide gap of spaces is kept inside the literal between
		// "花" and the rest of the sentence.
		DIALOG_花晶体改名 = "確定花             改名?";
		DIALOG_改名成功 = "改名成功";
		DIALOG_账号已绑定 = "帳號已綁定";
		DIALOG_确定注销账号 = "是否確定登出賬號?";
		DIALOG_先绑定再注销 = "登出可能引起帳號丟失,建議先綁定帳號,是否確定登出賬號?";
		DIALOG_用户名重复 = "用戶名重複";
		DIALOG_账号绑定成功 = "帳號綁定成功";
		DIALOG_加群成功 = "加群成功";
		DIALOG_加群失败 = "加群失敗";
		DIALOG_确定花晶体重置技能 = "確定花               重置技能?";
		DIALOG_确定花技能重置券重置技能 = "花 1 個技能重置券重置技能？";
		DIALOG_确定花晶体扫荡关卡 = "確定花             掃蕩關卡?";
		DIALOG_无尽模式不能扫荡 = "無盡模式不能掃蕩";
		DIALOG_满三颗星才能扫荡 = "滿三顆星才能掃蕩";
		DIALOG_星星不足 = "星星不足,請在關卡完成任務收集更多星星";
		DIALOG_达到每日最大寻宝次数 = "達到每日最大尋寶次數";
		DIALOG_战舰修复完成 = "戰艦修復完成";
		DIALOG_领取成功 = "領取成功";
		DIALOG_负载不足 = "負載不足";
		DIALOG_晶体直接合成战舰 = "確認花              立即完成?";
		DIALOG_强制登录 = "已有帳戶在其他地方登入或者未正常下線，繼續強制登入?";
		DIALOG_确认全部卸载 = "確認卸載當前戰艦所有裝備？";
		DIALOG_战舰正在维修是否强行出战 = "戰艦正在維修,是否強行出戰?";
		DIALOG_全部战舰正在抢修不能出战 = "全部戰艦正在搶修,不能出戰!";
		DIALOG_旗舰正在抢修不能出战 = "旗艦正在搶修不能出戰";
		DIALOG_敬请期待 = "敬請期待...";
		DIALOG_战斗即将结束 = "戰鬥即將結束";
		DIALOG_确定认输 = "確定撤退?";
		DIALOG_无法连接到服务器是否重新连接 = "無法連接到伺服器,是否重新連接?";
		DIALOG_是否退出游戏 = "確定退出遊戲?";
		DIALOG_断开连接请重新登录 = "斷開連接,請重新登入";
		DIALOG_该装备为战舰初始装备不能贩卖 = "該裝備為戰艦初始裝備,不能販賣!";
		DIALOG_只能用数字或者英文 = "只能用數位或者英文!";
		DIALOG_不能含有空格 = "不能含有空格!";
		DIALOG_不能含有敏感词 = "不能含有敏感詞!";
		DIALOG_字符超出长度 = "字元超出長度!";
		DIALOG_兑换码有误 = "兌換碼有誤";
		DIALOG_兑换成功 = "兌換成功";
		// Holds only the opening word "確定花". The item and price named by the field are not part of
		// this string.
		DIALOG_确定花_____购买_____ = "確定花";
		DIALOG_挑战前三名的玩家可能会全军覆没是否继续 = "挑戰前三名的玩家可能會全軍覆沒,是否繼續?";
		DIALOG_强制更新到最新版本 = "版本有更新,請更新到最新版本.";
		DIALOG_兑换恭喜获得 = "恭喜獲得:";
		DIALOG_是否更新到最新版本 = "版本有更新,是否更新到最新版本?";
		DIALOG_确认卸载pvp已装备战舰 = "PVP已經裝備此戰艦。確定卸下?";
		DIALOG_此处是存放战舰的位置 = "此處是存放戰艦的位置!";
		DIALOG_是否去关卡收集该材料 = "是否去關卡收集該材料?";
		DIALOG_已解锁的关卡无法获得该材料 = "已解鎖的關卡無法獲得該材料!";
		DIALOG_军团名称已存在 = "軍團名稱已存在!";
		DIALOG_请输入军团名称 = "請輸入軍團名稱!";
		DIALOG_恭喜成功创建军团 = "恭喜您成功創建軍團!";
		DIALOG_创建军团失败 = "創建軍團失敗!";
		DIALOG_恭喜成功加入军团 = "恭喜您成功加入軍團!";
		DIALOG_加入军团失败 = "加入軍團失敗!";
		DIALOG_请选择军团徽章 = "請選擇軍團徽章!";
		DIALOG_军衔等级不足 = "軍銜等級不足!";
		DIALOG_权限不够 = "權限不夠!";
		DIALOG_确定退出军团 = "確定退出軍團?";
		DIALOG_确定将该成员踢出军团 = "確定將該成員踢出軍團?";
		DIALOG_退团成功 = "退團成功!";
		DIALOG_踢出成功 = "踢出成功!";
		DIALOG_申请数量达到上限 = "申請數量達到上限!";
		DIALOG_该军团申请数量达到上限 = "該軍團申請數量達到上限!";
		DIALOG_军团不存在 = "軍團不存在!";
		DIALOG_已经申请过了等待验证 = "已經申請過了,請等待驗證!";
		DIALOG_军团成员已满 = "軍團成員已滿!";
		DIALOG_申请已发送等待军团审核 = "申請已發送,請等待軍團審核!";
		DIALOG_该军团禁止加入 = "該軍團禁止加入!";
		DIALOG_抢修战舰将不能出战是否继续挑战 = "搶修戰艦將不能出戰,是否繼續?";
		DIALOG_请先去布阵界面装上战舰 = "請先去佈陣界面裝上戰艦!";
		// Ends with "凍結至", a sentence cut off before its object. DIALOG_封号提示2 starts with a comma
		// and finishes the sentence, so the two read as one message only when put together with
		// text between them.
		DIALOG_封号提示 = "您的賬號异常已被凍結,凍結至";
		DIALOG_封号提示2 = ",如有疑问请联系客服人员,郵箱:support@game.example";
		DIALOG_船坞至少有一艘战舰在槽位上 = "船塢至少有一艘戰艦在槽位上";
		DIALOG_请先加入一个军团 = "請先加入一個軍團";
		DIALOG_当前队伍没有战舰 = "當前隊伍沒有戰艦";
		DIALOG_出征中的队伍不能卸下战舰 = "出征中的隊伍不能卸下戰艦";
		DIALOG_出征中的队伍不能放上战舰 = "出征中的隊伍不能放上戰艦";
		DIALOG_是否取消驻守 = "是否取消駐守?";
		DIALOG_确定召回战舰 = "確定召回隊伍?";
		DIALOG_提示取消驻守 = "取消駐守";
		DIALOG_提示驻守成功 = "駐守成功";
		DIALOG_至少要有一个出征的队伍 = "至少要有一個出征的隊伍";
		DIALOG_是否攻击 = "是否攻擊?";
		DIALOG_队伍已经被干掉并移除出地图 = "隊伍已經被幹掉并移除出地圖";
		DIALOG_正在战斗不能撤回 = "正在戰鬥不能撤回";
		DIALOG_有人驻守 = "有人駐守";
		DIALOG_正在战斗 = "正在戰鬥";
		DIALOG_没人驻守 = "沒人駐守";
		DIALOG_发放失败 = "發放失敗";
		DIALOG_发放成功 = "發放成功";
		DIALOG_领取失败 = "領取失敗";
		DIALOG_请卸下装备后再卖 = "請卸下裝備後再賣";
		DIALOG_战舰争霸模式出征中不能变更装备 = "戰艦爭霸模式出征中,不能變更裝備";
		DIALOG_前方有野怪 = "遭遇星際海盜";
		DIALOG_前方有人驻守 = "前方有人駐守";
		DIALOG_前方正在战斗 = "前方正在戰鬥";
		DIALOG_被驻守敌人触发战斗 = "被駐守敵人觸發戰鬥";
		DIALOG_请先派出一个舰队 = "請先派出一個艦隊";
		DIALOG_建造成功 = "建造成功";
		DIALOG_你还没有驻守 = "你還沒有駐守";
		DIALOG_其他军团在驻守 = "其他軍團在駐守";
		// Same text as DIALOG_离星球太近. Both say that a planet or facility blocks building within two
		// cells.
		DIALOG_离其他建筑太近 = "星球及設施周圍兩格內不能建造設施";
		DIALOG_已经有建筑了 = "已經有建築了";
		DIALOG_离星球太近 = "星球及設施周圍兩格內不能建造設施";
		DIALOG_提示取消建造 = "取消建造";
		DIALOG_确定拆除建筑 = "確定拆除建築?";
		DIALOG_拆除成功 = "拆除成功";
		DIALOG_能量不足 = "能量不足";
		DIALOG_金属不足 = "金屬不足";
		DIALOG_取消操作 = "取消操作";
		DIALOG_还在冷却中 = "還在冷卻中";
		DIALOG_维修完毕 = "維修完畢";
		DIALOG_正在建造 = "還在建造中...";
		DIALOG_未开放 = "未開放";
		DIALOG_开始建造 = "開始建造";
		DIALOG_只能迁移到星球上 = "只能遷移到星球上";
		DIALOG_请先攻占星球 = "請先攻佔星球";
		DIALOG_基地已经在星球上 = "基地已經在星球上";
		DIALOG_确定清空编队 = "確定清空編隊?";
		DIALOG_确定星球跳跃 = "確定花             跳到該星球？";
		DIALOG_星球跳跃成功 = "躍遷完成";
		DIALOG_失败后提示去装备辅助 = "去船塢改造戰艦可以更好的通關,戰艦裝甲較少的話建議安裝裝甲或護盾提高防禦效能";
		DIALOG_失败后提示去强化 = "可以通過更換戰艦,更換模塊,或是强化模塊來提升戰鬥力,如果收集相同模塊一起强化能够獲得很高的收益";
		DIALOG_确定花金属维修战舰 = "確定花                      維修戰艦？";
		DIALOG_确定花金属维修当前队伍所有战舰 = "確定花                      維修隊伍？";
		DIALOG_出征战舰不能维修 = "出征戰艦不能維修";
		DIALOG_出征队伍不能维修 = "出征隊伍不能維修";
		DIALOG_建筑数量到达上限 = "建築數量到達上限";
		DIALOG_提示驻守成功且获得星球收益的一半 = "駐守成功，駐守時搶奪星球部分收益";
		DIALOG_作弊退出游戏 = "發現您的遊戲帳號异常，如果再次發現作弊我們將凍結您的帳號!";
		DIALOG_作弊退出游戏2 = "發現您的遊戲帳號异常，您的帳號被凍結";
		DIALOG_确定解锁新的队伍 = "確定解鎖新的隊伍?";
		purchase = "購買";
		selectShip = "選擇戰艦";
		equiped = "已裝備";
		totalCombat = "總戰鬥力";
		totalCaptain = "總統帥力";
		totalShipNum = "戰艦數量";
		combat = "戰鬥力";
		captain = "統帥力";
		avgAtkDis = "平均射程";
		flagShip = "旗艦";
		setFlagShip = "設為旗艦";
		quit = "撤退";
		pvpRank = "排名";
		technology = "科技";
		autoRepair = "自動修復";
		fastRepair = "快速修復";
		nowRepair = "立即修復";
		assistant = "指揮官助手";
		selYourHead = "選擇您的頭像";
		account = "帳號";
		password = "密碼";
		regist = "註冊";
		login = "登入";
		createPlayerName = "創建角色名稱";
		playerName = "名稱";
		inputAccount = "在此輸入英文數位16位元以內帳號";
		inputPassword = "在此輸入英文數位16位元以內密碼";
		inputPlayerName = "在此輸入角色名稱";
		previousStep = "上一步";
		nextStep = "下一步";
		fastStart = "快速註冊";
		// Four tab titles whose position is their index.
		dailyTask = new String[]
		{ "任務提示", "戰鬥日誌", "系統郵件", "活動資訊" };
		signInTitle = "簽到獎勵";
		// The spaces between "累計簽到" and "次" are kept in the string around the spot where the count
		// would sit.
		signInNum = "本月已累計簽到       次";
		NoSignInNum = "剩餘補簽次數:";
		addSignIn = "補簽昨日";
		signIn = "簽到";
		journal = "日誌";
		charts = "排行";
		information = "信息";
		assemble = "組裝";
		setupText1 = "系統資訊";
		// Ends with "v" and no number. The version text is not part of this string.
		setupText2 = "當前版本 : v";
		setupText3 = "抵制不良遊戲，拒絕盜版遊戲。注意自我保護，謹防上當受騙。";
		setupText4 = "適度遊戲益腦，沉迷遊戲傷身。合理安排時間，享受健康生活。";
		// Each row is a pair: index 0 is the short label and index 1 is its description. The row
		// order fixes which setting each row index names. The language row keeps an English
		// description.
		setupLabel = new String[][]
		{
		{ "加群", "加入玩家討論群" },
		{ "客服", "讓客服幫您解決問題" },
		{ "音樂:", "開啟或關閉背景音樂" },
		{ "音效:", "開啟或關閉遊戲音效" },
		{ "兌換碼", "兌換碼可兌換相關資源" },
		{ "説明說明", "產品說明書" },
		{ "語言", "Select Language" },
		{ "登出賬號", "退出當前賬號" } };
		// Uses the same pair layout as setupLabel, with one row.
		setupFeedBack = new String[][]
		{
		{ "回饋", "回饋意見" } };
		// Four contact lines, each holding its label and its value together in one string.
		waiterInfo = new String[]
		{ "客服電話： 00861000000000", "客服QQ： 100000000", "客服郵箱： support@game.example", "客服時間： 10:00-19:00" };
		ON = "開";
		OFF = "關";
		exchangeCode = "兌換碼";
		limitVipLv = "限制VIP   以上";
		weiwancheng = "未完成";
		lingqu = "領取";
		yilingqu = "已領取";
		yiwancheng = "已完成";
		// The literal "%EX" contains no digits. The percentage figures are written out only in
		// extraGive and extraGive2.
		extra = "%EX";
		// Index 0 is empty, so index n (1 to 4) reads n×10%EX. For example, index 3 gives "30%EX".
		extraGive = new String[]
		{ "", "10%EX", "20%EX", "30%EX", "40%EX" };
		// Indexes 0 and 1 are empty. Index 2 gives "10%EX" and index 3 gives "30%EX", so the steps
		// are not even the way they are in extraGive.
		extraGive2 = new String[]
		{ "", "", "10%EX", "30%EX" };
		ticket_BlackShop = "黑商刷新券";
		// Index 0 is empty, so the five quality names sit at 1 to 5, from white up to gold.
		qualityBox = new String[]
		{ "", "白色模組", "綠色模組", "藍色模組", "紫色模組", "金色模組" };
		paper = "圖紙";
		sweep = "掃蕩";
		fuchou = "復仇";
		ticket_Sweep = "關卡掃蕩券";
		delete = "刪除";
		openAll = "全部開啟";
		newRecord = "新紀錄";
		tongguanboshu = "通關波數";
		tongguanshijian = "通關時間";
		danboshijian = "單波時間";
		quanbuxiezai = "全部卸載";
		coinBuy = "金幣購買";
		crystalBuy = "晶體購買";
		armor = "裝甲";
		speed = "速度";
		load = "負載";
		power = "戰力";
		free = "免費";
		challenge = "挑戰";
		mysteryMan = "神秘人";
		giveupTask = "放棄任務";
		finished = "完成";
		skip = "跳過";
		serversList = "伺服器列表";
		serversSelect = "伺服器選擇";
		recommend = "推薦";
		accountLogin = "用 戶 登 入";
		// A single space, not an empty string.
		registOrLogin = " ";
		// Ten labels in display order; the two-line literal is still one array.
		infoRole = new String[]
		{ "旗艦戰力", "艦隊戰力", "無盡記錄", "目前排名", "所用時間",
				"歷史最高", "關卡次數", "挑戰場數", "科技點數", "挑戰勝率" };
		character = "角  色";
		mall = "商  城";
		// Five column headings for a ranking table, in column order.
		boshuPaihang = new String[]
		{ "名次", "昵稱", "波數", "用時", "獎勵" };
		buzhen = "布 陣";
		// Seven labels. Several of them repeat texts in infoRole, but the two arrays are separate.
		buzhenProp = new String[]
		{ "總戰鬥力", "目前排名", "總統帥力", "戰艦數量", "科技點數", "挑戰次數",
				"挑戰勝率" };
		enemySelect = "敵人選擇";
		berth = "槽位";
		shipyard = "船   塢";
		assembleTime = "合成時間";
		day = "天";
		// Twenty-seven property names spread over three literal lines. The position of each name
		// is its only link to the value shown beside it, so an insertion shifts every name after
		// it.
		propName = new String[]
		{ "裝甲", "模組數量", "引擎數量", "承載", "主炮攻擊力", "子彈數量", "爆炸範圍", "射程", "冷卻時間", "負載", "護盾值", "維修值", "增加射程", "增加射程百分比",
				"增加攻擊力百分比", "前進力", "轉向力", "飛機數量", "飛機攻擊力", "飛機血量", "飛機維修時間", "增加血量", "減傷", "模組攻擊力",
				"單發消耗", "減少干擾時間", "攻擊速度" };
		blackShop = "黑  商";
		purchased = "已購買";
		// Three skill categories, in index order 0 to 2.
		skillKind = new String[]
		{ "攻擊", "維修", "防禦" };

		title_Midmenu = "暫   停";
		title_PvETasks = "任   務";

		showGrid = "顯示網格";
		showSector = "顯示攻擊區域";
		gift = "禮包";
		networking = "聯網中";
		endLessMode = "無盡模式";
		welcomeBlackShop = "歡迎，這裡有市面上難得一見的稀有裝備，有什麼需要都可以找我";
		help = "幫助說明";
		repairTicket = "修理券";
		congratulationsOnWin = "恭喜獲得獎勵!";
		waveNum = "波數";
		preRun = "正在準備撤離.....";
		collectTreasure = "收集星星開啟尋寶";
		fujian = "附件";
		lijiwancheng = "立即完成";
		// Index 0 is the world channel and index 1 is the legion channel.
		chatChannels = new String[]
		{ "世界", "軍團" };
		fasong = "發 送";
		translate = "自動翻譯";
		zidonganzhuang = "自動安裝";
		hao = "號";
		remainTime = "剩餘時間";
		hour = "小時";
		minute = "分";
		second = "秒";
		zhanjianchuji = "關卡出擊";
		getShip = "獲得戰艦";

		legion = "軍團";
		search = "搜索";
		// Five column headings for the legion list.
		legionProp = new String[]
		{ "軍團名稱", "等級", "成員", "榮譽值", "狀態" };
		buildLegion = "創建";
		join = "加入";
		legionLogo = "軍團徽章";
		createLegionNeed = "創建需求";
		legionInfo = new String[]
		{ "信息", "管理", "倉庫" };
		inputLegionName = "請輸入軍團名稱";
		// Three join states, from open to closed, by index.
		legionState = new String[]
		{ "可加入", "需要驗證", "不可加入" };
		jixuxiala = "繼續下拉獲取更多...";
		loading = "加載中";
		legionLogoSelect = "軍團徽章選擇";
		zhaomuNotice = "招募公告";
		legionNotice = "軍團公告";
		// Five column headings for the member list.
		legionMemberProp = new String[]
		{ "職位", "暱稱", "戰鬥力", "榮譽值", "狀態" };
		// Ranks ordered from lowest (成員) at index 0 to highest (團長) at index 4.
		legionMemberPropType = new String[]
		{ "成員", "精英", "參謀", "副團長", "團長" };
		legionManagerInfo = new String[]
		{ "成員管理", "軍團升級", "申請審核", "軍餉發放" };
		recruitStatus = "招募狀態";
		lvUp = "升級";
		// The same rank names as legionMemberPropType, but from highest to lowest and with "副團長"
		// first. "團長" is left out and "踢出" is added at index 4, so the two arrays cannot share
		// indexes.
		legionManagerControl = new String[]
		{ "副團長", "參謀", "精英", "成員", "踢出" };
		exit = "退出";
		agree = "同意";
		refuse = "拒絕";
		// Each language name is written in its own script, so this list reads the same in every
		// language.
		languages = new String[]
		{ "English", "简体中文", "繁體中文" };
		inApply = "申請中";
		allRefuse = "全部拒絕";
		online = "在線";
		offline = "離線";
		inTranslate = "翻譯中";
		move = "取消駐守";
		garrison = "駐守區域";
		strategy = "特殊策略";
		construct = "建造設施";
		useBuilding = "使用設施";
		formation = "艦隊管理";
		battlefieldinfo = "爭霸信息";
		conquestExit = "退出爭霸";
		autoAim = "主炮自動瞄準";
		read = "查看";
		team = "隊伍";
		yifuchou = "已復仇";
		goBattle = "出征";
		goBattled = "已出征";
		reCall = "艦隊返航";
		selGarrisonSide = "選擇駐守方向";
		// Four resources in the order gold, crystal, metal, energy. meifenjuntuanziyuan and
		// kelingjuntuanziyuan below use that same order, so index n names the same resource in all
		// three arrays.
		juntuanziyuan = new String[]
		{ "軍團金幣", "軍團晶體", "軍團金屬", "軍團能源" };
		meifenjuntuanziyuan = new String[]
		{ "單份金幣", "單份晶體", "單份金屬", "單份能源" };
		kelingjuntuanziyuan = new String[]
		{ "可領金幣", "可領晶體", "可領金屬", "可領能源" };
		legionDonate = "軍團捐獻";
		fafangjunxiang = "發放軍餉";
		// Same five labels as buildingProp. They are kept as separate arrays.
		plantProp = new String[]
		{ "所屬軍團", "軍團名稱", "金屬", "能源", "耐久度" };
		teamProp = new String[]
		{ "軍團名稱", "駐守艦隊", "玩家名稱", "戰鬥力", "血量" };
		buildingProp = new String[]
		{ "所屬軍團", "軍團名稱", "金屬", "能源", "耐久度" };
		aerolite = "隕石";
		selBuildSide = "選擇建造方向";
		removeBuilding = "拆除建築";
		// Same text as hour.
		hourShort = "小時";
		legionBuild = "軍團建造";
		personBuild = "個人建造";
		selBuildingAtkTarget = "選擇攻擊目標";
		settleTime = "結算時間";
		allSelect = "全選";
		repair = "維修";
		reward = "獎 勵";
		selZhenchaSide = "選擇偵查方向";
		coordinate = "坐標";
		requireMetal = "所需金屬";
		requireEnergy = "所需能源";
		requireTime = "所需時間";
		zhushoujiangli = "駐守獎勵";
		quyuyulan = "區域預覽";
		shipNum = "戰艦數量";
		inBattle = "正在戰鬥";
		plantLv = "星球等級";
		gongzhanxingqiu = "攻佔星球";
		pohuaijianzhu = "破壞建築";
		gongzhanzhong = "攻佔中";
		pohuaizhong = "破壞中";
		naijiudu = "耐久度";
		baifenbishanghai = "百分比傷害";
		zhenshishanghai = "真實傷害";
		qingkongbiandui = "清空編隊";
		usejuntuan = "使用軍團";
		usegeren = "使用個人";
		cdTime = "冷卻時間";
		cost = "花費";
		kelingjunxiang = "可領軍餉";
		juntuancangku = "軍團倉庫";
		xiayidiantilihuifu = "下一點行動力恢復";
		zongtilihuifu = "總行動力恢復";
		tilihuifujiange = "行動力恢復間隔";

		// Relative-time suffixes from newest to oldest. Index 0 is a whole word, and the others
		// follow a number.
		timeBefore = new String[]
		{ "剛剛", "小時前", "天前", "個月前" };
		battleOption = new String[]
		{ "爭霸戰報", "星球信息", "友軍信息" };
		beigongzhanzhong = "被攻佔中";
		jianzaosheshizhong = "建造设施中";
		gongzhanxingqiuzhong = "攻佔星球中";
		gongzhansheshizhong = "攻佔設施中";
		zhushousheshizhong = "駐守設施中";
		zhushouxingqiuzhong = "駐守星球中";
		planet = "星球";
		shiyongzuiqiangzhanjian = "使用最強戰艦";
		building = "設施";
		biangeng = "變更";
		xiufuduiwu = "修復隊伍";
		weixiuzhong = "維修中";
		jianzaozhong = "建造中";
		gongzhansudubeishu = "攻佔速度倍數";
		qianghuayulan = "强化預覽";
		// Indexes 0 to 2 are empty. Indexes 3 to 8 give ban lengths of 1, 3, 7 and 30 days, and 30
		// days repeats for indexes 6 to 8.
		fenghaotianshu = new String[]
		{ "", "", "", "1天!", "3天!", "7天!", "30天!", "30天!", "30天!" };
		honor = "榮譽";
		honorValue = "榮譽值";
		planetValue = "得分 : ";
		checkoutTime = "獎勵結算時間 : ";
		battleEndTime = "本賽季結束倒計時：";
		kebianji = "可編輯";
		chuzhengzhong = "出征中";
		// Four rank tab names in index order.
		rankLabel = new String[]
		{ "軍團榮譽", "個人榮譽", "天梯總榜", "無盡周榜" };
		jinshuchanliang = "金屬產量";
		nengyuanchanliang = "能源產量";
		battleInfoTitle = "爭霸模式規則";
		// "\n\n" splits the rules into paragraphs, and the final gap is three newlines before the
		// closing line.
		battleInfoDesc = "每月為一個賽季，賽季結束時會根據軍團攻佔星球數量和星球等級為軍團發放晶體，預計的獎勵可以在排行榜中查看。更多的特殊獎勵也會在以後的賽季中加入。\n\n新的賽季開始會清空地圖中的全部資料，所有軍團重新從邊緣出發爭奪星球。\n\n\n指揮官們，是時候展現你們真正的謀略了！";
	}
}
