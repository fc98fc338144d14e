/*
 * Holds the game's shared session state as static fields and offers small helpers that read and
 * change it. The fields cover network clients, save slots, UI selections and text-input buffers,
 * PvP and world-battle results, chat and guild data, and the Box2D physics world. The helpers
 * convert coordinates between screen space and Box2D space through RATIO and WORLD_H, and test
 * whether points fall outside the camera or HUD view. Ship snapshot indexes are collected into
 * fixed tables by the add/sub methods, and the add*SnapDatas methods later turn those tables into
 * outgoing messages built from savedata[0]. Call initWorld before any physics use, assign
 * weaponAnim before drawing cards, and call initDate after each login to reset per-session UI
 * state.
 */
package com.brivavan.user.interstellar.Statics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.client.GateClient;
import com.brivavan.client.TaskThread;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.AniFont;
import com.brivavan.engine.util.AntiCrackNumF;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.userdata.FacebookUserBean;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.legion.Guild;
import com.brivavan.legion.GuildInfo;
import com.brivavan.legion.S_GetGuildAddRequest;
import com.brivavan.legion.S_PlayerAddGuildRequests;
import com.brivavan.msg.LoginResponse;
import com.brivavan.user.client.interstellar.Affiche;
import com.brivavan.user.client.interstellar.BattleInfo;
import com.brivavan.user.client.interstellar.C_SendDockInfos;
import com.brivavan.user.client.interstellar.C_SendPvpPlaceInfo;
import com.brivavan.user.client.interstellar.C_SendPvpRepairTime;
import com.brivavan.user.client.interstellar.C_SendTeamInfo;
import com.brivavan.user.client.interstellar.Chat;
import com.brivavan.user.client.interstellar.S_GetRanks;
import com.brivavan.user.client.interstellar.S_RegisterPayOrder;
import com.brivavan.user.client.interstellar.SnapData;
import com.brivavan.user.entity.FightInfo;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.LocalUser_Data;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.data.StorageCard_Data;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.LoadingInfo_Def;
import com.brivavan.user.interstellar.def.Material_Def;
import com.brivavan.user.interstellar.def.Piece_def;
import com.brivavan.user.serverMessage.S_CodeExchangeResponse;
import com.brivavan.user.serverMessage.S_FightInfosView;
import com.brivavan.user.serverMessage.S_GetWaveRankking;
import com.brivavan.user.serverMessage.S_MallValue;
import com.brivavan.user.serverMessage.S_PvpResultView;
import com.brivavan.user.serverMessage.S_ServerMailView;
import com.brivavan.user.serverMessage.S_getBroadCastMessages;
import com.brivavan.user.serverMessage.S_getLatestChatMessage;
import com.brivavan.user.serverMessage.SessionView;
import com.brivavan.worldbattle.S_MapCellInfo;
import com.brivavan.worldbattle.S_SettleWBPVP;
import com.ixrerel.handler.BillingSend;
import com.ixrerel.lan.Lan;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.RunTime;
import com.ixrerel.main.Tutorial;
import com.ixrerel.music.SoundPlayerUtil;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.Materials;
import com.ixrerel.role.MyContactListener;
import com.ixrerel.role.ShipSlot;
import com.ixrerel.role.ShowCardDock;
import com.ixrerel.role.SightLock;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.UI_Legion;
import com.ixrerel.ui.UI_WorldBattle_Map;
import com.ixrerel.ui.dialog.AllDialog;
import com.ixrerel.ui.dialog.CallBack;
import com.ixrerel.ui.dialog.Dialog;
import com.ixrerel.ui.dialog.Dialog_SellEquip;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;
import com.me.save_load.GameFile;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * allDialogs, which addAllDialog appends to, is not declared here, so it comes from the superclass
 * StaticsVariables_Arraylist.
 */
public class StaticsVariables extends StaticsVariables_Arraylist{
	
	/**
	 * playMode starts in this mode; setPlayMode switches between these two byte values.
	 */
	public static final byte PLAYMODE_正常 =0;
	public static final byte PLAYMODE_寻宝=1;
	public static byte lastGameStatus, lastGameStatusMall,lastGameStatusPVPPre,lastGameStatusPVPPlay, PVP所在场景;
	public static long enemyUserID_WB;
	public static Lan curLan;
	public static AniFont curVIPLVFont,nextVIPLVFont,freshFont,gameTimeFont;
	public static final boolean isMustLogin=true;
	
	public static boolean[] KeyboardAtk = new boolean[4];
	public static boolean isNoEquipAndAllowSell;
	
	
	public static int newBattleFieldNum;
	public static int frontDailyFinishOrdinaryMissionNum;
	public static int curMission;
	public static int handlerNum;
	public static int realScrWidth, realScrHeight;
	
	public static final int BLACKITEMNUM = 12;
	public static final int BLACKITEMNUM2 = 6;
	public static final int freeGem = 10;
	public static final int searchStarNum = 10;
	public static final int sToMs = 1000;
	/**
	 * Like totalFreshTime, this is a long whose magnitude fits milliseconds when paired with sToMs
	 * = 1000: 10000 would be ten seconds.
	 */
	public static final long reSendTime = 10000L;
	public static long reFreshTime;
	
	public static CommonUserClient client;
	public static GameFile file;
	public static SoundPlayerUtil sound;
	public static S_MallValue mallValue;
	public static S_GetWaveRankking s_getWaveRankking;
	public static boolean isUseSkill;
	public static boolean isUseCannon;
	public static boolean isShowMapGridInfo;
	public static boolean isShowAvgAtk;
	public static boolean isShowCardRanID;
	public static boolean isShowStatus;
	public static boolean isShowShipInfo;
	public static boolean isShowXian;
	public static BillingSend billing;
	public static FacebookUserBean fbUser;
	public static Playerr weaponAnim;
	public static boolean isLoginSuccess = false;
	public static boolean isLoginServerSuccess = false;
	public static boolean isInputing = false;
	public static String text_登陆账号 = "";
	public static String text_登陆密码 = "";
	public static String text_注册账号 = "";
	public static String text_注册密码 = "";
	public static String text_角色名称 = "";
	public static String text_战舰名称 = "";
	public static String text_兑换码 = "";
	public static String text_更改账号 = "";
	public static String text_更改密码 = "";
	public static String text_聊天内容 = "";
	public static String text_军团搜索 = "";
	public static String text_军团命名 = "";
	public static String text_军团公告 = "";
	public static String text_招募公告 = "";
	public static boolean isCanAdaptive = false;
	public static boolean isCanAdaptivePVP =true;
	/**
	 * Created eagerly when the class loads, so it is never null; gateclientThread stays null until
	 * something assigns it.
	 */
	public static GateClient gateClient = new GateClient();
	public static TaskThread gateclientThread;
	public static int curServerIndex = -1;
	/**
	 * infoStatus starts at -8, the same value that setInfoStatus treats as the reset case that
	 * clears selType back to -1.
	 */
	public static byte gameStatus = -1;
	public static byte infoStatus = -8;
	public static int selID = -1;
	public static int selType=-1;
	public static int selBGoodsID = -1,diaNum,diaNum2,diaNum3,diaNum4,diaNum5,diaNum6,diaNum7,diaNum8;
	public static byte dialogType = 0;
	public static long selPlayerId = 0;
	public static String fenghaotime = "";
	public static byte[] diaBuyType = new byte[3];
	public static int pressNum = 0;
	public static int totalPressNum = 3;
	
	/**
	 * Nine flags, all off at class load.
	 */
	public static boolean[] cheatOptions = { false, false, false, false,false,false,false,false,false };
	
	/**
	 * The literal sizes 25 and 10 match MAXMATERIALSNUM and MAXSLOTNUM below, but they are not
	 * tied to them, so change both together.
	 */
	public static Materials[] materials = new Materials[25];
	public static ShipSlot[] shipSlots = new ShipSlot[10];
	
	public static final int MAXSLOTNUM = 10;
	public static final int MAXLEVEL = 20;
	public static final int MAXMATERIALSNUM = 25;
	public static final int MAXEQUIPSKILLNUM=2;
	
	/**
	 * 0角色类型，1持续时间，2范围，3威力，4体积
	 */
	public static int[][] activeSkillProp = {{4, 600,0,0,0}, {10, 600,0,0,0},{12, 600,0,0,0},{23, 600,0,0,0},
		{29, 600,0,0,0},{31, 600,0,0,0},{42, 600,0,0,0},{48, 600,0,0,0},{50, 600,0,0,0}};
	
	public static int NUM_浮游之舞=6;
	public static final int maxFreeFreshNum=3;
	
	public static int perRepairTime = 60;
	public static int selNetEnemyIndex = 10;
	public static float minChallengeBili = 0.1f;
	
	public static byte shopLabelIndex = -1;
	public static float minWBChallengeBili = 0.1f;
	public static float minWBChallengeBili2 = 0.0001f;
	public static int card_W = 146, card_H = 171;
	
	public static int deadEnemyNum = 0;
	
	
	public static AntiCrackNumF curGetMoney = new AntiCrackNumF(0f);
	public static AntiCrackNumF curGetGem = new AntiCrackNumF(0f);
	/**
	 * 保存的各个数据
	 */
	public static SaveData[] savedata = new SaveData[12];
	/**
	 * Matches the 12 entries in savedata and isPvpNoShip. Elements of savedata stay null until
	 * filled, and every helper in this class reads only savedata[0].
	 */
	public static final int SAVEDATANUM=12;
	public static boolean isPvpNoShip[] = new boolean[12];
	
	/**
	 * These message and result holders are allocated at class load, so readers get empty objects
	 * rather than null before any server reply arrives.
	 */
	public static LocalUser_Data localUserData = new LocalUser_Data();
	public static S_ServerMailView mail = new S_ServerMailView();
	public static Affiche curAffiche = new Affiche();
	
	public static S_FightInfosView fightInfo = new S_FightInfosView();
	public static FightInfo revengeInfo = new FightInfo();
	
	public static ArrayList<BattleInfo> fightMails = new ArrayList<BattleInfo>();
	public static S_RegisterPayOrder registerPayOrder = new S_RegisterPayOrder();
	public static int billIndex=-1;
	
	public static S_PvpResultView pvpResult = new S_PvpResultView();
	public static S_SettleWBPVP wbPvpResult = new S_SettleWBPVP();
	
	public static SettlementReward settleRewards = new SettlementReward();
	public static S_getLatestChatMessage latestChatMessage;
	public static SessionView sessionView = new SessionView();
	public static LoginResponse loginResponse;
	public static byte playMode=PLAYMODE_正常;
	
	public static S_CodeExchangeResponse codeExchangeResponse;
	
	/**显示卡牌封装栏*/
	public static ArrayList<ShowCardDock> showCardDocks = new ArrayList<ShowCardDock>();
	
	public static S_getBroadCastMessages broadCastMessages = new S_getBroadCastMessages();
	public static ArrayList<Dialog> dialogs = new ArrayList<Dialog>();
	
	public static ArrayList<Chat> c_world_chats = new ArrayList<Chat>();
	public static ArrayList<Chat> c_legion_chats = new ArrayList<Chat>();
	
	
	/**
	 * showChatTime starts at 9999, well above totalShowChatTime (5*60 = 300).
	 */
	public static int showChatTime = 9999;
	
	public static int totalShowChatTime = 5*60;
	
	public static ArrayList<Chat> qipao_chats = new ArrayList<Chat>();
	
	public static SightLock sightLock_被锁定的敌方战舰 = new SightLock((byte) 1);
	public static SightLock sightLock_被选中的玩家战舰 = new SightLock((byte) 2);
	
	/**组队所用代码*/
	public static String QQTeamCode = "";
	/**军团所用的变量*/
	public static GuildInfo legionInfos[]=new GuildInfo[200];
	public static Guild mylegion = new Guild();
	public static S_GetGuildAddRequest getGuildAddRequest = new S_GetGuildAddRequest();
	
	public static S_PlayerAddGuildRequests playerAddGuildRequests = new S_PlayerAddGuildRequests();
	/**存储排名数据所用的类*/
	public static S_GetRanks rankData = new S_GetRanks();
	
	
	
	public static S_MapCellInfo[] aroundSpriteMapCellInfo = new S_MapCellInfo[9];/**为绘制出要绘制的玩家群而设定*/
	
	
	
	/**
	 * A value of 0 marks a free slot. Because of this, snapshot index 0 can never be stored, and
	 * negative values are ignored when the messages are built.
	 */
	public static int[] sendSnapDataIndex= new int[100];//选取发送快照到服务器的数量序列
	public static int[] sendTeamSnapDataIndex= new int[100];/**传送编队信息时保存快照用*/
	/**
	 * addDockSnapDatas replaces this object with a new one. Any code holding the old reference
	 * keeps stale data, unlike the two objects below, which are cleared in place.
	 */
	public static C_SendDockInfos sendDockInfos = new C_SendDockInfos();
	public static C_SendPvpPlaceInfo sendPvpPlaceInfo = new C_SendPvpPlaceInfo();
	public static C_SendTeamInfo sendTeamInfo = new C_SendTeamInfo();
	
	public static float viewSize = 1f;
	/**
	 * A thin wrapper that passes the float clip rectangle straight to Graphics.setClipF.
	 */
	public static void clipF(Graphics graphics, float x, float y, float w, float h) {
		graphics.setClipF(x, y, w, h);
	}
	/**
	 * 0.05 world units per screen pixel, so 20 pixels make one Box2D unit.
	 */
	public static float RATIO=0.05f;
	/**
	 * WORLD_W and WORLD_H are computed once, from Global.scrWidth and scrHeight as they are when
	 * this class initialises. A later screen-size change does not update them. For example, with a
	 * scrHeight of 720, WORLD_H is 36.
	 */
	public static float WORLD_W = Global.scrWidth * RATIO;
	public static float WORLD_H = Global.scrHeight * RATIO;
	
	public static RunTime runtime = new RunTime();
	
	/**
	 * Null until initWorld runs; myContactListener is set at the same time.
	 */
	public static World world;
	public static Box2DDebugRenderer renderer;
	public static MyContactListener myContactListener;
	
	public static final int DEADTIME=70;
	
	/**
	 * 6*60*60*1000 is evaluated in int arithmetic and gives 21,600,000, six hours in milliseconds.
	 * It fits below Integer.MAX_VALUE, but a larger factor would overflow before the value widens
	 * to long.
	 */
	public static long totalFreshTime=6*60*60*1000;
	
	public static int shipRequireRepairTimeLength=300;
	/**
	 * The array length is taken from shipRequireRepairTimeLength at class load. Changing that int
	 * later does not resize the array.
	 */
	public static long[] shipRequireRepairTime = new long[shipRequireRepairTimeLength];
	public static C_SendPvpRepairTime prt = new C_SendPvpRepairTime();
	/**
	 * Ten entries, one per ship slot, matching MAXSLOTNUM.
	 */
	public static long[] snapShipFinishTime = new long[10];
	public static int waveNO=0;
	
	/**
	 * 21 daily limits, each set to 1.
	 */
	public static int[] maxDailyPlayTreasureMissionNum={1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};/**每天寻宝模式最多可以进行的进行的次数*/
	public static float defaultAngularDamping=0.5f;
	public static float defaultLinearDamping=0.5f;
	public static int isCircle=-99999999;
	public static int isBeatCircle=-99999999;
	
	public static boolean is登陆转转转=false;
	public static boolean is注册转转转=false;
	public static int isGateCircle=-99999999;
	/**转生装备相关变量*/
	public static HashMap<Integer,Material_Def.MaterialBean> materialMAp = new HashMap<Integer, Material_Def.MaterialBean>();
	
	public static int AllTime;
	/**
	 * initDate fills serverMonth and serverDate from the login server time.
	 */
	public static int serverYear,serverMonth,serverDate;
	
	public static int ranLoadingTip=0;/**本局出现的tip*/
	public static float itemPianYiY;
	public static float maxItemPianUiY;
	public static final String cheatCode = "cehualiminghuaqianduansunjiahouduanhezhiqiangmeishuguoyaping";
	public static String downURL=null;
	public static boolean isFirstEnterGameAndShowSign = true;
	public static byte isForceUpdateVersion=-1;
	
	public static int pve_出战槽位=0;
	
	public static byte enemyTeamID_WB = -1;
	public static int enemyTeamKey_WB = -1,myTeamKey_WB = -1;
	public static boolean is退一格 = true;
	
	/**
	 * Disposing the previous World first frees its native Box2D memory before a replacement is
	 * made. The new world has zero gravity and allows bodies to sleep, and a fresh contact
	 * listener is attached each time.
	 */
	public static void initWorld() {
		if(world!=null){
			world.dispose();
		}
		world = new World(new Vector2(0, 0), true);
		myContactListener = new MyContactListener();
		world.setContactListener(myContactListener);
	}
	
	// 假如是横屏情况,将java中的XY换成box2D的XY,将box2D的XY换成java中的XY
	public static float[] cToB(float x, float y) {
		// Scales by RATIO and flips y against WORLD_H. With WORLD_H 36, screen point (100, 100)
		// maps to (5, 36 - 5) = (5, 31).
		float[] ax = { 0, 0 };
		ax[0] = x * RATIO;
		ax[1] = WORLD_H - y * RATIO;
		return ax;
	}

	/**
	 * Inverse of cToB: Box2D point (5, 31) with WORLD_H 36 gives (5 / 0.05, (36 - 31) / 0.05) =
	 * (100, 100).
	 */
	public static float[] bToC(float x, float y) {
		float[] zb = { 0, 0 };
		zb[0] = x / RATIO;
		zb[1] = (WORLD_H - y) / RATIO;
		return zb;
	}
	public static boolean isOutScreen(float x,float y,float r){
		// The visible area is the screen size divided by the pinch zoom, centred on the camera,
		// then widened by r (half on each side). For example, with scrWidth 1280, zoom 2 and r 40,
		// the test spans from CameraX - 340 with width 680. The method returns true when the point
		// lies outside that area.
		float rx=AllUI.CameraX-Global.scrWidth/StageApplicationAdapter.instance.targetPinchZoom*0.5f;
		float ry=AllUI.CameraY-Global.scrHeight/StageApplicationAdapter.instance.targetPinchZoom*0.5f;
		float rw=Global.scrWidth/StageApplicationAdapter.instance.targetPinchZoom;
		float rh=Global.scrHeight/StageApplicationAdapter.instance.targetPinchZoom;
		boolean rt =!GameMath.IsInRect(x, y, rx-r*0.5f,ry-r*0.5f,rw+r,rh+r);
		return rt;
	}
	public static boolean isOutHUDScreen(float x,float y,float r){
		// HUD space is fixed at the origin with no camera offset or zoom. The margin reaches from
		// -r/2 to HUDWidth + r/2.
		float rx=-r*0.5f;
		float ry=-r*0.5f;
		float rw = Global.HUDWidth;
		float rh = Global.HUDHeight;
		boolean rt =!GameMath.IsInRect(x, y, rx,ry,rw+r,rh+r);
		return rt;
	}
	public static boolean isOutHScreen(float x,float y,float r){
		// Same test as isOutScreen, but centred on the hCameraX and hCameraY camera.
		float rx=AllUI.hCameraX-Global.scrWidth/StageApplicationAdapter.instance.targetPinchZoom*0.5f;
		float ry=AllUI.hCameraY-Global.scrHeight/StageApplicationAdapter.instance.targetPinchZoom*0.5f;
		float rw=Global.scrWidth/StageApplicationAdapter.instance.targetPinchZoom;
		float rh=Global.scrHeight/StageApplicationAdapter.instance.targetPinchZoom;
		boolean rt =!GameMath.IsInRect(x, y, rx-r*0.5f,ry-r*0.5f,rw+r,rh+r);
		return rt;
	}
	public static boolean isEN(){
		// True only when Sys.getLan() returns 2.
		return Sys.getLan()==2;
	}
	public static boolean isCanInput(){
		// Input is refused while another text entry is in progress, as flagged by isInputing.
		if(isInputing)return false;
		return true;
	}
	public static void setPlayMode(byte mode){
		if(playMode == mode)return;
		playMode=mode;
	}
	public static void setInfoStatus(byte status){
		// Unlike setDialog, this re-initialises the info panel even when the status is unchanged.
		// Returning to -8 also drops the current selection type.
		infoStatus=status;
		InterstellarCover.info.init();
		if(infoStatus == -8)
			selType = -1;
	}
	public static void showSelLanguage(){
		// init runs before the panel becomes visible, so it opens with fresh content.
		InterstellarCover.selLanguage.init();
		InterstellarCover.selLanguage.setVisible(true);
	}
	public static boolean isCanSell(int type){
		// Nothing can be sold unless isNoEquipAndAllowSell is set. Only type 8020 gets the extra
		// check, which needs savedata[0] loaded. Selling is blocked when a stored card of that
		// type shows no more copies than there are ship slots: with 10 slots, a count of 10 blocks
		// the sale, while 11 allows it.
		if(!isNoEquipAndAllowSell)return false;
		if(type == 8020){
			for(int i = 0;i < savedata[0].storeCardsData.size();i ++){
				StorageCard_Data data = savedata[0].storeCardsData.get(i);
				if(data.getType() == type && data.getShowCardNum(savedata[0]) <= savedata[0].shipSlotData.length){
					return false;
				}
			}
		}
		return true;
	}
	public static boolean is通关(byte id){
		// Clearing mission id is read from the unlock value of the next entry. For example, id 3
		// checks missionData[4].isMissionUnlock >= 1.
		return savedata[0].missionData[id+1].isMissionUnlock>=1;
	}
	public static void setDialog(byte type){
		// Repeating the current type does nothing, so reopening the same dialog type needs
		// dialogType changed first.
		if(dialogType == type)return;
		dialogType = type;
		InterstellarCover.dialog.init();
	}
	
	public static void addAllDialog(short label,CallBack callBack){
		AllDialog ad = null;
		// Only label 1 produces a dialog. Any other label, or a null callback, adds nothing to
		// allDialogs.
		if (label == 1) {
			ad = new Dialog_SellEquip(label);
		}
		if(callBack!=null&&ad!=null){
			ad.callBack = callBack;
			allDialogs.add(ad);
		}
	}

	public static AllShip getSprite(){
		// Returns the first ship from AllRole.getShips(1) whose camp is 1 and that isCanBeHurt(3)
		// accepts, or null when none qualifies.
		ArrayList<AllShip> listr = AllRole.getShips(1);
		for(int i = 0;i < listr.size();i ++){
			AllShip as=listr.get(i);
			if((as.camp == 1)
					&&as.isCanBeHurt(3)){
				return as;
			}
		}
		return null;
	}
	
	public static int getActiveSkillPropID(int type){
		// Each row of activeSkillProp holds a role type in column 0 followed by duration, range,
		// power and size. The method returns the row whose column 0 equals type, so type 23 gives
		// 3. An unknown type also returns 0, which cannot be told apart from the first row (type
		// 4).
		for(int i = 0;i < activeSkillProp.length;i ++){
			if(activeSkillProp[i][0] == type){
				return i;
			}
		}
		return 0;
	}
	public static int getActiveSkillPropType(int id){
		// Reverse lookup, so id 3 gives 23. A negative id gives -1, and an id at or beyond the 9
		// rows throws ArrayIndexOutOfBoundsException.
		if(id >=0){
			return activeSkillProp[id][0];
		}
		return -1;
	}
	public static void logWhile(String s){
	}
	public static void drawWeaponCard(Graphics g, int type, float centerX,float centerY,float scale) {
		// Kind 12 pieces draw a backing card (action 20, frame 1) at 1.3 times scale, offset
		// 18*scale down. The icon for the piece's ship type is then drawn on top at scale / 1.8,
		// offset 30*scale. Other kinds draw only the item icon, with a fixed unscaled 30-pixel
		// offset, and are skipped when Item_Def has no id for them. weaponAnim must be set
		// beforehand.
		int kind = StaticsFunction.getKind(type);
		if (kind == 12) {
			int wuqi_类型 = Piece_def.getShipType(Piece_def.getPieceID(type));
			// 画第一层牌
			weaponAnim.getAction(20).getFrameId(1).paintFrame(g, centerX, centerY+18*scale, 0, true,scale*1.3f,scale*1.3f);
			//画武器图标
			weaponAnim.getAction(0).getFrameId(Item_Def.getItemsID(wuqi_类型)).paintFrame(g, centerX, centerY+30*scale, 0, true,scale/1.8f,scale/1.8f,true);
		}else{
			if (Item_Def.getItemsID(type) < 0)
			{
				return;
			}
			//画道具图标
			weaponAnim.getAction(0).getFrameId(Item_Def.getItemsID(type)).paintFrame(g, centerX, centerY+30, 0, true,scale,scale);
		}
	}
	
	public static void drawWeaponCard2(Graphics g, int type,float centerX,float centerY,float scale,boolean isWeapon) {
		// Same drawing as drawWeaponCard, but the caller chooses the weapon layout. In the weapon
		// case, type goes straight to Item_Def.getItemsID instead of through Piece_def.
		if(isWeapon){
		// 画第一层牌
		weaponAnim.getAction(20).getFrameId(1).paintFrame(g, centerX, centerY+18*scale, 0, true,scale*1.3f,scale*1.3f);
		//画武器图标
			weaponAnim.getAction(0).getFrameId(Item_Def.getItemsID(type)).paintFrame(g, centerX, centerY+30*scale, 0, true,scale/1.8f,scale/1.8f,true);
		}else{
			if (Item_Def.getItemsID(type) < 0)
			{
				return;
			}
			//画道具图标
			weaponAnim.getAction(0).getFrameId(Item_Def.getItemsID(type)).paintFrame(g, centerX, centerY+30, 0, true,scale,scale);
		}
		
}
	public static void initDate(){
		// initLoginTime runs first because it sets runtime.loginServerDate, which is read next.
		// Date months are zero-based, hence the +1. The remaining steps clear chat lists,
		// broadcast state and world-battle state left over from the previous session.
		runtime.initLoginTime();
		Date date = new Date(runtime.loginServerDate);
		serverMonth = date.getMonth()+1;
		serverDate = date.getDate();
		Tutorial.teachCorrection();
		InterstellarCover.initBroadCast();
		InterstellarCover.instance.getLastBroadCastIndex();
		UI_Legion.timeGet选择军团=9999999;
		c_world_chats.clear();
		c_legion_chats.clear();
		InterstellarCover.isFirstReadChatMessage = 0; // 重新登录需要再次读取历史消息
		InterstellarCover.jiange_聊天界面 = 999999;
		InterstellarCover.worldBattle_Team.curTeam = -1;
		UI_WorldBattle_Map.allHGrids.clear();
		UI_WorldBattle_Map.allHGrids = new HashMap<>();
		InterstellarCover.worldBattle_Map.is极速回到玩家战舰 = true;
		InterstellarCover.worldBattle_Map.isCanGetDefenseRewardBox = false; // 重登时,不画可领取的宝箱
		InterstellarCover.worldBattle_Map.timeGet驻守宝箱奖励信息 = 999999;
	}
	public static void clearSendSnapData(){
		// Zeroing every entry marks all slots free, the same state the tables start in.
		for(int i = 0;i < StaticsVariables.sendSnapDataIndex.length;i ++){
			sendSnapDataIndex[i] = 0;
		}
	}
	
	public static void clearTeamSendSnapData(){
		for(int i = 0;i < StaticsVariables.sendTeamSnapDataIndex.length;i ++){
			sendTeamSnapDataIndex[i] = 0;
		}
	}
	
	/**
	 * Duplicates are ignored, and the index goes into the first free (zero) slot. The dock's
	 * setModulePropTime is reset only on an actual insert. If all 100 slots are full, the index is
	 * dropped silently. Passing 0 is a no-op, because the first loop matches any free slot.
	 */
	public static void addSendSnapDataIndex(int index){
		for(int i = 0;i < StaticsVariables.sendSnapDataIndex.length;i ++){
			if(sendSnapDataIndex[i] == index)return;
		}
		for(int i = 0;i < StaticsVariables.sendSnapDataIndex.length;i ++){
			if(sendSnapDataIndex[i] == 0){
				sendSnapDataIndex[i] = index;
				InterstellarCover.dock.setModulePropTime = 0;
				return;
			}
		}
	}
	
	/**
	 * Same insertion rules as addSendSnapDataIndex, but on the team table, and without touching
	 * the dock.
	 */
	public static void addSendTeamSnapDataIndex(int index){
		for(int i = 0;i < StaticsVariables.sendTeamSnapDataIndex.length;i ++){
			if(sendTeamSnapDataIndex[i] == index)return;
		}
		for(int i = 0;i < StaticsVariables.sendTeamSnapDataIndex.length;i ++){
			if(sendTeamSnapDataIndex[i] == 0){
				sendTeamSnapDataIndex[i] = index;
				return;
			}
		}
	}
	
	public static void subSendSnapDataIndex(int index){
		// Clears only the first match, and because adds refuse duplicates there is at most one.
		// The freed hole is reused by the next add.
		for(int i = 0;i < StaticsVariables.sendSnapDataIndex.length;i ++){
			if(sendSnapDataIndex[i] == index){
				sendSnapDataIndex[i] = 0;
				return;
			}
		}
	}
	public static void addDockSnapDatas(){
		// Builds a fresh message from the non-zero entries of sendSnapDataIndex. Indexes whose
		// snapshot lookup in savedata[0] returns null are skipped.
		sendDockInfos = new C_SendDockInfos();
		for(int i = 0;i < StaticsVariables.sendSnapDataIndex.length;i ++){
			if(sendSnapDataIndex[i]>0&&UserBiz.getSnapData(savedata[0], sendSnapDataIndex[i])!=null)
				sendDockInfos.snapData.add(new SnapData(sendSnapDataIndex[i],UserBiz.getSnapData(savedata[0], sendSnapDataIndex[i])));
		}
	}
	public static void addPvpPlaceSnapDatas(){
		// Reads the same sendSnapDataIndex table as addDockSnapDatas, but refills the existing
		// list after clearing it.
		sendPvpPlaceInfo.datas.clear();
		for(int i = 0;i < StaticsVariables.sendSnapDataIndex.length;i ++){
			if(sendSnapDataIndex[i]>0&&UserBiz.getSnapData(savedata[0], sendSnapDataIndex[i])!=null)
				sendPvpPlaceInfo.datas.add(new SnapData(sendSnapDataIndex[i],UserBiz.getSnapData(savedata[0], sendSnapDataIndex[i])));
		}
	}
	public static void addTeamSnapDatas(){
		// Uses the separate team table, so team and dock/PvP selections do not mix.
		sendTeamInfo.snapDatas.clear();
		for(int i = 0;i < StaticsVariables.sendTeamSnapDataIndex.length;i ++){
			if(sendTeamSnapDataIndex[i]>0&&UserBiz.getSnapData(savedata[0], sendTeamSnapDataIndex[i])!=null)
				sendTeamInfo.snapDatas.add(new SnapData(sendTeamSnapDataIndex[i],UserBiz.getSnapData(savedata[0], sendTeamSnapDataIndex[i])));
		}
	}
	public static void initRanLoadingTip() {
		// Picks the tip shown for this loading screen, bounded by the number of LoadingInfo_Def
		// entries.
		ranLoadingTip=GameRandom.result(LoadingInfo_Def.datas.length);
	}


}
