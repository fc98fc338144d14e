/*
 * Acts as the top-level screen controller: it holds one object for every UI screen, switches
 * between them by a byte status code, and uses each paintHUD call to run the whole per-frame
 * update and layered drawing. setST records the previous status, adjusts the camera zoom, and then
 * sets up the matching screen, music and advert roll. Touch and key input pass through a fixed
 * priority chain before reaching the current screen: blocking dialogs, tutorial, dialog lists,
 * network spinner, language picker and info panel. Frame counters here and in StaticsVariables
 * pace server requests for chat, broadcasts and assemble time, and time out login or register
 * retries.
 */
package com.ixrerel.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.client.GateClientTask;
import com.brivavan.client.TaskThread;
import com.brivavan.engine.BaseSystem;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientFunctions;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.GameState;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.SpriteAppear_Def;
import com.brivavan.user.serverMessage.Broadcast;
import com.ixrerel.main.thread.BeatThread;
import com.ixrerel.main.thread.ShipCombineTimeThread;
import com.ixrerel.main.thread.TranslationThread;
import com.ixrerel.main.thread.UpdateGridsDetailInfoThread;
import com.ixrerel.role.Effect;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.UI_Assemble;
import com.ixrerel.ui.UI_BigMission;
import com.ixrerel.ui.UI_BigMission2;
import com.ixrerel.ui.UI_Chat;
import com.ixrerel.ui.UI_Cheat;
import com.ixrerel.ui.UI_Dialog;
import com.ixrerel.ui.UI_Dock;
import com.ixrerel.ui.UI_HelpAll;
import com.ixrerel.ui.UI_Info;
import com.ixrerel.ui.UI_Info_Role;
import com.ixrerel.ui.UI_Legion;
import com.ixrerel.ui.UI_Load;
import com.ixrerel.ui.UI_Login;
import com.ixrerel.ui.UI_Logo;
import com.ixrerel.ui.UI_Lose;
import com.ixrerel.ui.UI_Mall;
import com.ixrerel.ui.UI_Menu;
import com.ixrerel.ui.UI_MidMenu;
import com.ixrerel.ui.UI_PVP_Load;
import com.ixrerel.ui.UI_PVP_Lose;
import com.ixrerel.ui.UI_PVP_Place;
import com.ixrerel.ui.UI_PVP_Play;
import com.ixrerel.ui.UI_PVP_Prepare;
import com.ixrerel.ui.UI_PVP_Win;
import com.ixrerel.ui.UI_Play;
import com.ixrerel.ui.UI_PlayerName;
import com.ixrerel.ui.UI_Rank;
import com.ixrerel.ui.UI_Regist;
import com.ixrerel.ui.UI_SelServer1;
import com.ixrerel.ui.UI_SelServer2;
import com.ixrerel.ui.UI_SelectHead;
import com.ixrerel.ui.UI_SelectLanguage;
import com.ixrerel.ui.UI_Setup;
import com.ixrerel.ui.UI_Shop;
import com.ixrerel.ui.UI_Shop_Black;
import com.ixrerel.ui.UI_ShowAffiche;
import com.ixrerel.ui.UI_SignIn;
import com.ixrerel.ui.UI_Skill;
import com.ixrerel.ui.UI_SkipTeach;
import com.ixrerel.ui.UI_StoreRoom;
import com.ixrerel.ui.UI_Tasks;
import com.ixrerel.ui.UI_Tasks_PvE;
import com.ixrerel.ui.UI_Teach;
import com.ixrerel.ui.UI_VIP_Info;
import com.ixrerel.ui.UI_Win;
import com.ixrerel.ui.UI_WorldBattle_Lose;
import com.ixrerel.ui.UI_WorldBattle_Map;
import com.ixrerel.ui.UI_WorldBattle_Play;
import com.ixrerel.ui.UI_WorldBattle_Team;
import com.ixrerel.ui.UI_WorldBattle_Win;
import com.ixrerel.ui.dialog.AllDialog;
import com.ixrerel.utils.FCStatics;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;

public class InterstellarCover extends BaseSystem implements GameState {

    /**
     * Set by the constructor, so a second construction replaces the object that static code
     * reaches through it.
     */
    public static InterstellarCover instance;
    /**
     * Read only by drawfps, for its render-call counts.
     */
    private InterstellarGame game;

    /**
     * The screen that receives run, paint and input calls when no higher layer takes them. In this
     * class it is assigned only in initCurUI, so it is null until setST first reaches a status
     * listed there.
     */
    public static AllUI curGameUI;
    /**
     * Each screen field below is created once in initAllUI and then reused; setST calls init()
     * again on the chosen screen each time it becomes current.
     */
    public static UI_Logo logo;
    public static UI_Load load;
    public static UI_Login login;
    public static UI_Regist regist;
    public static UI_PlayerName playerName;
    public static UI_SelectHead selHead;
    public static UI_Menu menu;
    public static UI_MidMenu midmenu;
    public static UI_Play play;
    public static UI_Win win;
    public static UI_Lose lose;
    public static UI_Setup setup;
    public static UI_Shop shop;
    public static UI_Info info;
    public static UI_Mall mall;

    public static UI_Tasks dailyTask;
    public static UI_SignIn signIn;
    public static UI_Rank charts;
    public static UI_Assemble assemble;
    public static UI_VIP_Info vip_info;

    public static UI_Info_Role info_Role;
    public static UI_Tasks_PvE tasks_PvE;

    public static UI_Shop_Black shopBlack;
    public static UI_Dock dock;

    public static UI_BigMission bigmission;
    public static UI_BigMission2 bigmission2;

    public static UI_HelpAll helpAll;

    public static UI_Skill skill;
    public static UI_Dialog dialog;

    public static UI_Cheat cheat;
    public static UI_SelServer1 selServer1;
    public static UI_SelServer2 selServer2;
    public static UI_Teach teach;
    public static UI_Chat chat;
    public static UI_Legion legion;
    public static UI_StoreRoom storeroom;
    public static UI_SelectLanguage selLanguage;
    public static UI_SkipTeach skipTeach;
    /*
     * PVP
     */
    public static UI_PVP_Place pvp_place;
    public static UI_PVP_Prepare pvp_prepare;
    public static UI_PVP_Play pvp_play;
    public static UI_PVP_Load pvp_load;
    public static UI_PVP_Win pvp_win;
    public static UI_PVP_Lose pvp_lose;
    /*
     * WORLD_BATTLE
     */
    public static UI_WorldBattle_Play worldBattle_Play;
    public static UI_WorldBattle_Map worldBattle_Map;
    public static UI_WorldBattle_Team worldBattle_Team;
    public static UI_WorldBattle_Win worldBattle_Win;
    public static UI_WorldBattle_Lose worldBattle_Lose;

    public static UI_ShowAffiche showAffiche;

    /**
     * Guard that lets initBeatThread start its two threads at most once. Nothing in this class
     * sets it back to false.
     */
    public static boolean isOpenThread = false;

    /**
     * Counts runEveryTime calls since the last assemble-time request. It starts far above the
     * 36000 threshold, so the first call in status 77 sends a request at once.
     */
    public int assembleTime = 9999999;
    /**
     * Changed from 0 to 1 the first time runReadChat sends a chat request; this class never sets
     * it back to 0.
     */
    public static int isFirstReadChatMessage = 0;
    /**
     * Shared call counter for runReadChat. The large start value makes the first call in status
     * 47, 84 or 87 request chats immediately.
     */
    public static int jiange_聊天界面 = 999999;
    /**
     * Threshold runReadChat uses while the status is 84: 300 calls between chat fetches.
     */
    public static final int totaljiange_聊天界面 = 5 * 60;
    /**
     * Threshold used while the status is 47 or 87: 1800 calls between chat fetches.
     */
    public static final int totaljiange_选关界面 = 30 * 60;
    /**
     * Number of drawBroadCast calls in status 47 or 53 that must pass before getNewBroadCast asks
     * the server again: 36000.
     */
    public final int totalGetNewBroadCastTime = 10 * 60 * 60;
    /**
     * Reset to 0 by initBroadCast. It is static, so every instance shares it.
     */
    public static int getNewBroadCastTime = 0;

    /**
     * Index into StaticsVariables.broadCastMessages.broadCasts of the message now scrolling, as
     * chosen by getLastBroadCastIndex.
     */
    public int curBroadCastIndex;
    /**
     * Time value of the last message picked. Later picks accept only entries whose time is
     * strictly greater.
     */
    public long lastBroadCastTime;
    /**
     * Current x of the scrolling text; each drawBroadCast call lowers it by speedBroadCastX. It
     * starts at 0, which equals the starting minBroadCastX, so the very first call can pick a
     * message.
     */
    public float broadCastX;
    /**
     * Replaced with a value derived from the scroll span whenever a new message is picked, so 3.0
     * is used only before the first pick.
     */
    public float speedBroadCastX = 3.0f;// 修改滚动字符串速度
    /**
     * Scroll end point. On each pick it is set to -600, and maxBroadCastX and the start position
     * are set to HUDWidth + 600.
     */
    public float minBroadCastX;
    public float maxBroadCastX;
    /**
     * Sprite whose action 10, frames 0 to 5, draws the network spinner in drawCircle.
     */
    public Playerr circleAnim;

    /**
     * Loads the spinner sprite and publishes this object through instance. No screen exists until
     * init runs.
     */
    public InterstellarCover(InterstellarGame game) {
        circleAnim = new Playerr(Sys.spriteRoot + "TX_dropitems", true, true, false);
        this.game = game;
        instance = this;
    }

    /**
     * Order matters here: the network threads start first, then every screen is built, and only
     * then does setST(0) run. setST leads to initCurUI, which calls logo.init() and would fail if
     * logo were still null.
     */
    @Override
    public void init() {
        createBeatThreat();
        initAllUI();
        setST((byte) 0);
    }

    /**
     * Starts three background workers: BeatThread, UpdateGridsDetailInfoThread, and a TaskThread
     * wrapping a GateClientTask. The last one is stored in StaticsVariables.gateclientThread so
     * other code can reach it. It is called once from init; each further call would start another
     * set.
     */
    public void createBeatThreat() {
        BeatThread beatThread = new BeatThread();
        Thread beat = new Thread(beatThread);
        beat.start();

        UpdateGridsDetailInfoThread updateGridsDetailInfoThread = new UpdateGridsDetailInfoThread();
        Thread appidMgr = new Thread(updateGridsDetailInfoThread);
        appidMgr.start();

        StaticsVariables.gateclientThread = new TaskThread("gateThread", new GateClientTask((byte) 4));

        StaticsVariables.gateclientThread.start();
    }

    /**
     * Starts ShipCombineTimeThread and TranslationThread on the first call only, because
     * isOpenThread stays true afterwards. It is reached from initLoginServerSuccess, so in this
     * class these threads start only after a server login.
     */
    public static void initBeatThread() {
        if (isOpenThread == false) {
            isOpenThread = true;
            ShipCombineTimeThread shipCombineTimeThread = new ShipCombineTimeThread();
            Thread shipCombineThread = new Thread(shipCombineTimeThread);
            shipCombineThread.start();

            TranslationThread translationThread = new TranslationThread();
            Thread translation = new Thread(translationThread);
            translation.start();
        }
    }

    /**
     * Maps position 0, 1 or 2 to the first, second or third star name for the given id from
     * SpriteAppear_Def. Any other position returns "noTask". For example, getTask(5, 1) returns
     * SpriteAppear_Def.getStar2Name(5).
     */
    public static String getTask(int curXingQuID, int curWeiZhi) {
        String tex = "noTask";
        switch (curWeiZhi) {
            case 0:
                tex = SpriteAppear_Def.getStar1Name(curXingQuID);
                break;
            case 1:
                tex = SpriteAppear_Def.getStar2Name(curXingQuID);
                break;
            case 2:
                tex = SpriteAppear_Def.getStar3Name(curXingQuID);
                break;
        }
        return tex;
    }

    /**
     * Does nothing unless isLoginServerSuccess is set. The session's game-start ad rate is copied
     * into the local user data before saveUserData, so the saved file holds it. The once-only
     * threads are started last.
     */
    public static void initLoginServerSuccess() {
        if (StaticsVariables.isLoginServerSuccess) {
            UI_Shop_Black.initDrawBGoods();

            StaticsVariables.initDate();
            StaticsVariables.localUserData.rate_Advertisement = StaticsVariables.sessionView.getRateAdGameStart();// 游戏开始广告概率
            StaticsVariables.file.saveUserData();
            InterstellarCover.initBeatThread();
        }
    }

    @Override
    public void keyUp(int keyUp) {
        // Only key code 4 is handled, and only when nothing sits above the screen. That means no
        // higher or lower dialog, no tutorial press step, and infoStatus at -8, the value at which
        // pointer input goes to curGameUI rather than info.
        if (keyUp == 4) {
            if (isHigherDialog()) return;
            if (isLowerDialog()) return;
            if (StaticsVariables.infoStatus != -8) return;
            if (Tutorial.isTeachPress()) return;

            // The first group of statuses goes back to 47, the bigmission screen in initCurUI.
            // Statuses 56 and 78 return to lastGameStatusMall, and 62 returns to 61. On 2 or 47,
            // dialog 86 opens only when dialogType is 0; once it shows, isHigherDialog is true and
            // later presses return early. Any other status ignores the key.
            switch (StaticsVariables.gameStatus) {
                case 4:
                case 44:
                case 52:
                case 53:
                case 57:
                case 61:
                case 68:
                case 73:
                case 74:
                case 75:
                case 77:
                case 81:
                    setST((byte) 47);
                    break;
                case 56:
                case 78:
                    setST(StaticsVariables.lastGameStatusMall);
                    break;
                case 62:
                    setST((byte) 61);
                    break;
                case 2:
                case 47:
                    if (StaticsVariables.dialogType == 0)
                        StaticsVariables.setDialog((byte) 86);
                    break;
            }

        }
    }

    /**
     * Builds one object per screen. Only teach and skipTeach get init() here, because initCurUI
     * never selects them; every other screen is initialized when setST makes it current.
     */
    private void initAllUI() {
        bigmission = new UI_BigMission();
        bigmission2 = new UI_BigMission2();
        dialog = new UI_Dialog();
        load = new UI_Load();
        logo = new UI_Logo();
        lose = new UI_Lose();
        menu = new UI_Menu();
        midmenu = new UI_MidMenu();
        play = new UI_Play();
        setup = new UI_Setup();
        shop = new UI_Shop();
        shopBlack = new UI_Shop_Black();
        mall = new UI_Mall();
        dock = new UI_Dock();
        win = new UI_Win();

        skill = new UI_Skill();
        info = new UI_Info();
        cheat = new UI_Cheat();
        pvp_place = new UI_PVP_Place();
        pvp_prepare = new UI_PVP_Prepare();
        pvp_play = new UI_PVP_Play();
        pvp_load = new UI_PVP_Load();
        pvp_win = new UI_PVP_Win();
        pvp_lose = new UI_PVP_Lose();
        storeroom = new UI_StoreRoom();
        teach = new UI_Teach();
        teach.init();

        login = new UI_Login();
        regist = new UI_Regist();
        playerName = new UI_PlayerName();
        selHead = new UI_SelectHead();
        dailyTask = new UI_Tasks();
        signIn = new UI_SignIn();
        charts = new UI_Rank();
        assemble = new UI_Assemble();
        vip_info = new UI_VIP_Info();

        selServer1 = new UI_SelServer1();
        selServer2 = new UI_SelServer2();
        info_Role = new UI_Info_Role();
        tasks_PvE = new UI_Tasks_PvE();
        chat = new UI_Chat();
        legion = new UI_Legion();

        selLanguage = new UI_SelectLanguage();
        showAffiche = new UI_ShowAffiche();

        worldBattle_Play = new UI_WorldBattle_Play();
        worldBattle_Map = new UI_WorldBattle_Map();
        skipTeach = new UI_SkipTeach();
        skipTeach.init();

        worldBattle_Team = new UI_WorldBattle_Team();
        worldBattle_Win = new UI_WorldBattle_Win();
        worldBattle_Lose = new UI_WorldBattle_Lose();

        helpAll = new UI_HelpAll();
    }

    /**
     * Asks each listed screen to drop its images. For info, only ballBottom is cleared and nulled,
     * and the null check lets a repeat call skip it. load, dialog, pvp_load, teach, skipTeach,
     * selLanguage and helpAll are not touched. It must run after initAllUI, because every other
     * field is used without a null check.
     */
    public static void clearAllImage() {
        bigmission.clearImage();
        bigmission2.clearImage();
        logo.clearImage();
        lose.clearImage();
        menu.clearImage();
        midmenu.clearImage();
        play.clearImage();
        setup.clearImage();
        shop.clearImage();
        shopBlack.clearImage();
        mall.clearImage();
        dock.clearImage();
        win.clearImage();
        skill.clearImage();
        if (info.ballBottom != null) {
            info.ballBottom.clear();
            info.ballBottom = null;
        }
        cheat.clearImage();
        pvp_place.clearImage();
        pvp_prepare.clearImage();
        pvp_play.clearImage();
        pvp_win.clearImage();
        pvp_lose.clearImage();
        storeroom.clearImage();

        login.clearImage();
        regist.clearImage();
        playerName.clearImage();
        selHead.clearImage();
        dailyTask.clearImage();
        signIn.clearImage();
        charts.clearImage();
        assemble.clearImage();
        vip_info.clearImage();

        selServer1.clearImage();
        selServer2.clearImage();
        info_Role.clearImage();
        tasks_PvE.clearImage();
        chat.clearImage();

        legion.clearImage();
        worldBattle_Play.clearImage();
        worldBattle_Map.clearImage();
        showAffiche.clearImage();

        worldBattle_Team.clearImage();
        worldBattle_Win.clearImage();
        worldBattle_Lose.clearImage();
    }

    /**
     * Acts only for status 63, pvp_play in initCurUI. For any other st nothing changes, not even
     * gameStatus or the stored scene.
     */
    public static void setST_PVP(byte st, byte PVP所在场景) {
        if (st == 63) {
            setST(st);
            StaticsVariables.PVP所在场景 = PVP所在场景;
        }
    }

    public static void setST(byte st) {
        // Setting the current status again does nothing, so reselecting a screen does not
        // re-initialize it. lastGameStatus changes only on a real switch.
        if (StaticsVariables.gameStatus == st) return;
        StaticsVariables.lastGameStatus = StaticsVariables.gameStatus;
        StaticsVariables.gameStatus = st;

        // Statuses 3, 49, 50, 66, 67 and 82 keep the current camera untouched. Every status other
        // than those, 7 and 63 resets the zoom to 1, limits the view to the HUD rectangle and sets
        // the scale to 1.
        switch (StaticsVariables.gameStatus) {
            case 3:
            case 49:
            case 50:
            case 66:
            case 67:
            case 82:
                break;
            // Play status 7 keeps whatever viewSize already holds when it is entered from 3 or 82.
            // From any other status it reloads the user's saved PVE zoom.
            case 7:
                if (StaticsVariables.lastGameStatus != 3 && StaticsVariables.lastGameStatus != 82)
                    StaticsVariables.viewSize = StaticsVariables.localUserData.getPveZoomSize();// 初次进入根据用户设定
                StageApplicationAdapter.instance.targetPinchZoom = StaticsVariables.viewSize;
                break;
            // PVP play status 63 starts at viewSize 0.11, unless it is entered from 3, in which
            // case viewSize is left as it is.
            case 63:
                if (StaticsVariables.lastGameStatus != 3)
                    StaticsVariables.viewSize = 0.11f;
                StageApplicationAdapter.instance.targetPinchZoom = StaticsVariables.viewSize;
                break;
            default:
                StageApplicationAdapter.instance.targetPinchZoom = 1.0f;
                StageApplicationAdapter.instance.setEnableLimitRect(true);
                StageApplicationAdapter.instance.setLimitRect(0, 0, Global.HUDWidth, Global.HUDHeight);
                StageApplicationAdapter.instance.setScreenScale(1.0f);
                break;
        }
        // After the status fields are updated, the tutorial step, screen, music and advert are set
        // up in that order. Each of them reads the new gameStatus and lastGameStatus.
        Tutorial.initTeachStep();
        initCurUI(StaticsVariables.gameStatus);
        initCurMusic(StaticsVariables.gameStatus);
        initShowAdvertisement(StaticsVariables.gameStatus);
    }

    /**
     * Makes the screen for st current and calls its init(). A status not listed here, such as 51,
     * leaves curGameUI unchanged and reports "-". Every call, listed or not, sends a setUI event
     * with that label and the status.
     */
    public static void initCurUI(byte st) {
        String uiStr = "-";
        switch (st) {
            case 0:
                curGameUI = logo;
                logo.init();
                uiStr = "ST_LOGO";
                break;
            case 1:
                curGameUI = load;
                load.init();
                uiStr = "ST_LOAD";
                break;
            case 2:
                curGameUI = menu;
                menu.init();
                uiStr = "ST_MENU";
                break;
            case 3:
                curGameUI = midmenu;
                midmenu.init();
                uiStr = "ST_MIDMENU";
                break;
            case 7:
                curGameUI = play;
                play.init();
                uiStr = "ST_PLAY";
                break;
            case 49:
                curGameUI = win;
                win.init();
                uiStr = "ST_WIN";
                break;
            case 50:
                curGameUI = lose;
                lose.init();
                uiStr = "ST_LOSE";
                break;
            case 52:
                curGameUI = dock;
                dock.init();
                uiStr = "ST_DOCK";
                break;
            case 4:
                curGameUI = setup;
                setup.init();
                uiStr = "ST_SETUP";
                break;
            case 44:
                curGameUI = shop;
                shop.init();
                uiStr = "ST_SHOP";
                break;
            case 45:// black
                curGameUI = shopBlack;
                shopBlack.init();
                uiStr = "ST_SHOPBLACK";
                break;
            case 56:
                curGameUI = mall;
                mall.init();
                uiStr = "ST_MALL";
                break;
            case 82:
                curGameUI = tasks_PvE;
                tasks_PvE.init();
                uiStr = "ST_TASK_PVE";
                break;
            case 57:
                curGameUI = skill;
                skill.init();
                uiStr = "ST_SKILL";
                break;
            case 61:
                curGameUI = pvp_place;
                pvp_place.init();
                uiStr = "ST_PVP_PLACE";
                break;
            case 62:
                curGameUI = pvp_prepare;
                pvp_prepare.init();
                uiStr = "ST_PVP_PREPARE";
                break;
            case 63:
                curGameUI = pvp_play;
                pvp_play.init();
                uiStr = "ST_PVP_PLAY";
                break;
            case 64:
                curGameUI = pvp_load;
                pvp_load.init();
                uiStr = "ST_PVP_LOAD";
                break;
            case 66:
                curGameUI = pvp_win;
                pvp_win.init();
                uiStr = "ST_PVP_WIN";
                break;
            case 67:
                curGameUI = pvp_lose;
                pvp_lose.init();
                uiStr = "ST_PVP_LOSE";
                break;
            case 46:
                curGameUI = dialog;
                dialog.init();
                uiStr = "ST_DIALOG";
                break;
            case 47:
                curGameUI = bigmission;
                bigmission.init();
                uiStr = "ST_BIGMISSION";
                break;
            case 53:
                curGameUI = bigmission2;
                bigmission2.init();
                uiStr = "ST_BIGMISSION2";
                break;
            case 83:
                curGameUI = cheat;
                cheat.init();
                uiStr = "ST_CHEAT";
                break;
            case 68:
                curGameUI = storeroom;
                storeroom.init();
                uiStr = "ST_STOREROOM";
                break;
            case 69:
                curGameUI = login;
                login.init();
                uiStr = "ST_LOGIN";
                break;
            case 70:
                curGameUI = regist;
                regist.init();
                uiStr = "ST_REGIST";
                break;
            case 71:
                curGameUI = playerName;
                playerName.init();
                uiStr = "ST_PLAYERNAME";
                break;
            case 72:
                curGameUI = selHead;
                selHead.init();
                uiStr = "ST_SELHEAD";
                break;
            case 73:
                curGameUI = dailyTask;
                dailyTask.init();
                uiStr = "ST_DAILYTASKS";
                break;
            case 74:
                curGameUI = signIn;
                signIn.init();
                uiStr = "ST_SIGNIN";
                break;
            case 75:
                curGameUI = charts;
                charts.init();
                uiStr = "ST_CHARTS";
                break;
            case 77:
                curGameUI = assemble;
                assemble.init();
                uiStr = "ST_ASSEMBLE";
                break;
            case 78:
                curGameUI = vip_info;
                vip_info.init();
                uiStr = "ST_VIPINFO";
                break;
            case 79:
                curGameUI = selServer1;
                selServer1.init();
                uiStr = "ST_SELSERVER1";
                break;
            case 80:
                curGameUI = selServer2;
                selServer2.init();
                uiStr = "ST_SELSERVER2";
                break;
            case 81:
                curGameUI = info_Role;
                info_Role.init();
                uiStr = "ST_INFO_ROLE";
                break;
            case 84:
                curGameUI = chat;
                chat.init();
                uiStr = "ST_CHAT";
                break;
            case 85:
                curGameUI = legion;
                legion.init();
                uiStr = "ST_LEGION";
                break;
            case 86:
                curGameUI = worldBattle_Play;
                worldBattle_Play.init();
                uiStr = "ST_HEGEMONY_PLAY";
                break;
            case 87:
                curGameUI = worldBattle_Map;
                worldBattle_Map.init();
                uiStr = "ST_WORLDBATTLE_MAP";
                break;
            case 89:
                curGameUI = showAffiche;
                showAffiche.init();
                uiStr = "ST_SHOWAFFICHE";
                break;
            case 90:
                curGameUI = worldBattle_Team;
                worldBattle_Team.init();
                uiStr = "ST_WORLDBATTLE_TEAM";
                break;
            case 91:
                curGameUI = worldBattle_Win;
                worldBattle_Win.init();
                uiStr = "ST_WORLDBATTLE_WIN";
                break;
            case 92:
                curGameUI = worldBattle_Lose;
                worldBattle_Lose.init();
                uiStr = "ST_WORLDBATTLE_LOSE";
                break;
        }
        InterstellarMain.handler.countEvents("setUI", uiStr, st);
    }

    /**
     * Starts no track while AllTime is below 30, so screens entered that early get no music
     * change. Track 1 loops for 3, 7 and 51; track 3 plays once for 49, 66 and 91; track 4 plays
     * once for 50, 67 and 92; track 2 loops for 63; track 0 loops for every other status.
     */
    public static void initCurMusic(int st) {
        if (StaticsVariables.AllTime < 30) return;
        switch (st) {
            case 3:
            case 7:
            case 51:
                StaticsVariables.sound.playBGMusic(1, true);
                break;
            case 49:
            case 66:
            case 91:
                StaticsVariables.sound.playBGMusic(3, false);
                break;
            case 50:
            case 67:
            case 92:
                StaticsVariables.sound.playBGMusic(4, false);
                break;
            case 63:
                StaticsVariables.sound.playBGMusic(2, true);
                break;
            default:
                StaticsVariables.sound.playBGMusic(0, true);
                break;
        }
    }

    /**
     * Skipped when rechargeCrystalNum is above 0. Entering 2 from 0 uses the local rate. Leaving
     * 49 or 50 for any status but 1 uses the PVE-end rate, and leaving 66 or 67 for any status but
     * 64 uses the PVP-end rate. Each case passes its rate to GameRandom.isSuccess.
     */
    private static void initShowAdvertisement(byte st) {
        if (StaticsVariables.savedata[0].vipData.rechargeCrystalNum > 0) return;
        if (st == 2) {
            if (StaticsVariables.lastGameStatus == 0) {
                GameRandom.isSuccess(StaticsVariables.localUserData.getRate_Advertisement());
            }
        } else if ((StaticsVariables.lastGameStatus == 49 || StaticsVariables.lastGameStatus == 50) && st != 1) {
            GameRandom.isSuccess(StaticsVariables.sessionView.getRateAdPveEnd());
        } else if ((StaticsVariables.lastGameStatus == 66 || StaticsVariables.lastGameStatus == 67) && st != 64) {
            GameRandom.isSuccess(StaticsVariables.sessionView.getRateAdPvpEnd());
        }
    }

    /**
     * Queues request 10010129 with the session id and the current server time. On success the
     * reply goes to ClientFunctions.updateAssembleTimeSuccess; a failure is dropped and not
     * retried. runEveryTime decides when it is called.
     */
    public static void initAssembleTime() {
        long now = GameMath.nowServerTime();

        CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
        Object[] value = {StaticsVariables.sessionView.getSessionId(), now};

        FrontEvent event = new FrontEvent() {

            @Override
            public void handlerSucess(Object[] values, Message message) {
                ClientFunctions.updateAssembleTimeSuccess(values, message);
            }

            @Override
            public void handlerFail(Object[] values, Message message) {
            }
        };
        ClientMessage message = new ClientMessage(type, 10010129, value, event);
        MessageManager.putClientMessage(message);
    }

    /**
     * Queues an S_getBroadCastMessages request with no callback event. It restarts
     * getNewBroadCastTime when the request is queued, not when a reply arrives, so a lost reply
     * waits another full 36000 calls.
     */
    public static void initBroadCast() {
        CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.S_getBroadCastMessages;
        Object[] value = {StaticsVariables.sessionView.getSessionId()};
        MessageManager.putClientMessage(new ClientMessage(type, 10040007, value, null));
        getNewBroadCastTime = 0;
    }

    /**
     * Counts only while both login flags are set. Once assembleTime reaches 36000 it requests the
     * assemble time, but only in status 77. Outside 77 the counter keeps rising, so entering 77
     * after a long gap sends a request on the first call.
     */
    public void runEveryTime() {
        if (StaticsVariables.isLoginSuccess == false) return;
        if (StaticsVariables.isLoginServerSuccess == false) return;

        assembleTime++;
        if (assembleTime >= 60 * 60 * 10) {
            if (StaticsVariables.gameStatus == 77) {
                assembleTime = 0;
                initAssembleTime();
            }
        }
    }

    /**
     * World-space pass: resets the tint to opaque white and draws only the current screen. The
     * screen's run step happens in paintHUD, not here.
     */
    @Override
    public void paint(Graphics g, float cameraX, float cameraY) {
        g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        curGameUI.paint(g);
    }

    @Override
    public void paintHUD(Graphics g) {
        // Drives the frame in this order: counters and network timeouts, then the current screen,
        // then overlays in rising order. The overlays are language picker, info, help, both dialog
        // lists, tutorial, effects, broadcast and spinner. The main dialog and the skip-tutorial
        // layer come last, so each later item is drawn above the earlier ones.
        g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        // AllTime advances once per call. initCurMusic and the spinner animation in drawCircle
        // both read it.
        StaticsVariables.AllTime++;
        runCircle();
        StaticsVariables.runtime.runAllTime();
        StaticsVariables.sound.runSoundAndMusic();
        runEveryTime();
        curGameUI.run();
        curGameUI.paintHUD(g);
        if (selLanguage.isVisible()) {
            selLanguage.run();
            selLanguage.paintHUD(g);
        }

        info.run();
        info.paintHUD(g);

        if (helpAll.isShow) {
            helpAll.run();
            helpAll.paintHUD(g);
        }

        runAndPaintDialogs(g);
        runAndPaintAllDialogs(g);

        // Visible world size at the target zoom, truncated to int. For example, a 1280-wide screen
        // at zoom 0.11 gives 11636.
        StaticsVariables.realScrWidth = (int) (Global.scrWidth / StageApplicationAdapter.instance.targetPinchZoom);
        StaticsVariables.realScrHeight = (int) (Global.scrHeight / StageApplicationAdapter.instance.targetPinchZoom);

        teach.run();
        teach.paintHUD(g);

        // Only effects whose type_小 is 176 are run and drawn here on the HUD; the others are left
        // untouched. The removal pass walks backwards so that deleting index i does not shift
        // entries still waiting to be checked.
        Effect permisson;
        for (int i = 0; i < StaticsVariables.effects.size(); i++) {
            permisson = StaticsVariables.effects.get(i);
            if (permisson.type_小 == 176) {
                permisson.run();
                permisson.paint(g);
            }
        }
        for (int i = StaticsVariables.effects.size() - 1; i >= 0; i--) {
            permisson = StaticsVariables.effects.get(i);
            if (permisson.type_小 == 176) {
                if (permisson.isRemove()) StaticsVariables.effects.remove(i);
            }
        }

        drawBroadCast(g);
        drawCircle(g);
        runReadChat();
        // Advances the legion screen's static timer every frame, whatever the current status.
        UI_Legion.timeGet选择军团++;
        dialog.run();
        dialog.paintHUD(g);
        // When the tutorial shop step is 540, the tutorial is drawn a second time after dialog, so
        // it appears above it.
        if (isHigherTeachDraw()) {
            teach.paintHUD(g);
        }
        skipTeach.run();
        skipTeach.paintHUD(g);

        // Debug overlay, drawn only when FCStatics.showFPS is set.
        if (FCStatics.showFPS) drawfps(g);
    }

    /**
     * Runs every entry, then removes entries whose callBack.free is set, then paints what is left.
     * The removal walks backwards so removals keep lower indices valid. A dialog freed during its
     * own run is not painted that frame.
     */
    private void runAndPaintAllDialogs(Graphics g) {
        for (int i = 0; i < StaticsVariables.allDialogs.size(); i++)
            StaticsVariables.allDialogs.get(i).run();
        for (int i = StaticsVariables.allDialogs.size() - 1; i >= 0; i--)
            if (StaticsVariables.allDialogs.get(i).callBack.free) StaticsVariables.allDialogs.remove(i);
        for (int i = 0; i < StaticsVariables.allDialogs.size(); i++)
            StaticsVariables.allDialogs.get(i).paintHUD(g);
    }

    /**
     * Same three passes as runAndPaintAllDialogs, but over StaticsVariables.dialogs and painting
     * with paintDialog. It runs before the allDialogs pass, so allDialogs are drawn on top.
     */
    private void runAndPaintDialogs(Graphics g) {
        for (int i = 0; i < StaticsVariables.dialogs.size(); i++)
            StaticsVariables.dialogs.get(i).run();
        for (int i = StaticsVariables.dialogs.size() - 1; i >= 0; i--)
            if (StaticsVariables.dialogs.get(i).callBack.free) StaticsVariables.dialogs.remove(i);
        for (int i = 0; i < StaticsVariables.dialogs.size(); i++)
            StaticsVariables.dialogs.get(i).paintDialog(g);
    }

    /**
     * Both branches share jiange_聊天界面, so a count carried from one status continues in the other.
     * For example, leaving 84 at 200 and entering 47 sends the next request after 1600 more calls.
     * Other statuses leave the counter as it is. The request carries only the session id and has
     * no callback event.
     */
    private void runReadChat() {

        if (StaticsVariables.gameStatus == 47 || StaticsVariables.gameStatus == 87) {

            jiange_聊天界面++;
            if (jiange_聊天界面 >= totaljiange_选关界面) {
                jiange_聊天界面 = 0;
                if (isFirstReadChatMessage == 0) {
                    isFirstReadChatMessage = 1;
                }

                CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.S_getLatestChats;
                Object[] value = {StaticsVariables.sessionView.getSessionId()};
                MessageManager.putClientMessage(new ClientMessage(type, 10130007, value, null));
            }
        } else if (StaticsVariables.gameStatus == 84) {
            jiange_聊天界面++;
            if (jiange_聊天界面 >= totaljiange_聊天界面) {
                jiange_聊天界面 = 0;
                if (isFirstReadChatMessage == 0) {
                    isFirstReadChatMessage = 1;
                }

                CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.S_getLatestChats;
                Object[] value = {StaticsVariables.sessionView.getSessionId()};
                MessageManager.putClientMessage(new ClientMessage(type, 10130007, value, null));
            }
        }
    }


    /**
     * Advances three wait counters on every frame, but only isCircle is acted on here. Between 0
     * and 300 the inner check fires at 55, 115, 175, 235 and 295, calling dialog.callback with 0
     * while the login or register wait flag is set.
     */
    private void runCircle() {
        StaticsVariables.isCircle++;
        StaticsVariables.isBeatCircle++;
        StaticsVariables.isGateCircle++;
        if (StaticsVariables.isCircle >= 0) {
            if (StaticsVariables.isCircle <= 30 * 10) {
                // resend the pending login/register request once per second while waiting
                if (StaticsVariables.isCircle % 60 == 60 - 5) {
                    if (StaticsVariables.is登陆转转转) {
                        if (dialog.callback != null) {
                            dialog.callback.callback(0);
                            if (FCStatics.isTest) {
                                System.out.println("发送时间" + GameMath.getTime(GameMath.nowTimeMillis()) + ", 重发登陆指令 ");
                            }
                        }
                    } else if (StaticsVariables.is注册转转转) {
                        if (dialog.callback != null) {
                            dialog.callback.callback(0);
                            if (FCStatics.isTest) {
                                System.out.println("发送时间" + GameMath.getTime(GameMath.nowTimeMillis()) + ", 重发注册指令 ");
                            }
                        }
                    }
                }
            } else {
                // Past 300 with a wait flag still set, the flag is cleared and dialog 83 (login)
                // or 84 (register) opens. The counter is parked at -99999999, which takes about
                // 10^8 calls to climb back to 0.
                if (StaticsVariables.is登陆转转转) {
                    StaticsVariables.is登陆转转转 = false;
                    StaticsVariables.isCircle = -99999999;
                    StaticsVariables.setDialog((byte) 83);
                } else if (StaticsVariables.is注册转转转) {
                    StaticsVariables.is注册转转转 = false;
                    StaticsVariables.isCircle = -99999999;
                    StaticsVariables.setDialog((byte) 84);
                }
            }

            // Reached only when no wait flag was set after 300. At 600 the counter is parked and
            // dialog 87 opens.
            if (StaticsVariables.isCircle >= 60 * 10) {
                StaticsVariables.isCircle = -99999999;
                StaticsVariables.setDialog((byte) 87);
            }
        }
    }

    /**
     * Picks a message only after the previous one has scrolled to minBroadCastX. It scans from the
     * highest index down and takes the first entry whose time exceeds lastBroadCastTime. With
     * times [5, 9, 7] and lastBroadCastTime 0, it takes index 2, then index 1 next time, and never
     * index 0, since 5 is not above 9.
     */
    public void getLastBroadCastIndex() {
        if (broadCastX <= minBroadCastX) {
            if (StaticsVariables.broadCastMessages != null && StaticsVariables.broadCastMessages.broadCasts != null && StaticsVariables.broadCastMessages.broadCasts.size() > 0) {
                for (int i = StaticsVariables.broadCastMessages.broadCasts.size() - 1; i >= 0; i--) {
                    Broadcast vo = StaticsVariables.broadCastMessages.broadCasts.get(i);
                    if (vo.time > lastBroadCastTime) {
                        lastBroadCastTime = vo.time;
                        curBroadCastIndex = i;
                        broadCastX = maxBroadCastX = Global.HUDWidth + 600;
                        minBroadCastX = -600;
                        // Any picked message crosses its span in 360 calls. With HUDWidth 1280,
                        // the span is 1880 + 600 = 2480 and the step is about 6.89.
                        speedBroadCastX = (maxBroadCastX - minBroadCastX) / 360.0f;// 修改滚动字符串速度
                        break;
                    }
                }
            }
        }
    }

    /**
     * Asks the server again only between messages, once the text is past minBroadCastX, and only
     * after 36000 drawBroadCast calls in status 47 or 53.
     */
    public void getNewBroadCast() {
        if (broadCastX <= minBroadCastX) {
            if (getNewBroadCastTime >= totalGetNewBroadCastTime) {
                initBroadCast();
            }
        }
    }

    /**
     * All broadcast timing and scrolling happens only in statuses 47 and 53 after both logins; in
     * any other status the text position and the request timer stay frozen.
     */
    public void drawBroadCast(Graphics g) {
        if (StaticsVariables.isLoginSuccess == false) return;
        if (StaticsVariables.isLoginServerSuccess == false) return;
        if (StaticsVariables.gameStatus == 47 || StaticsVariables.gameStatus == 53) {
            getNewBroadCastTime++;
            AllUI.font.setSize(25);
            getNewBroadCast();
            getLastBroadCastIndex();
            broadCastX -= speedBroadCastX;// 修改滚动字符串速度
            // Drawing continues until the text is 100 px past minBroadCastX, which is x = -700 for
            // a picked message. The index is checked against the list size on every call.
            if (StaticsVariables.broadCastMessages != null) if (StaticsVariables.broadCastMessages.broadCasts != null) if (StaticsVariables.broadCastMessages.broadCasts.size() > curBroadCastIndex) if (broadCastX >= minBroadCastX - 100) {
                g.setColor(0xffffffff & 0x80000000);
                float js = 0.65f;
                int JU_ZhongX = 1200;
                AllUI.mengban.getAction(0).getFrameId(0).paintFrame(g, broadCastX, Global.halfHUDH - 263, 0, false, JU_ZhongX, js);
                g.setColor(0xffffffff);
                int fz = 0;
                // English uses font size 19 instead of 24.
                fz = StaticsVariables.isEN() ? 19 : 24;

                AllUI.font.drawString(g, StaticsFunction.getBroadcastText(curBroadCastIndex), broadCastX, Global.halfHUDH - 230, 3, -1, fz);
            }
        }
    }

    /**
     * The spinner shows when isCircle or isBeatCircle has reached 30, or when isGateCircle is at
     * least 0. Three layers rotate at AllTime*2, -AllTime*3 and AllTime; two swing by a sine of
     * AllTime/100; one fixed layer sits 30 px off centre at 1.5 scale.
     */
    public void drawCircle(Graphics g) {
        if (StaticsVariables.isCircle >= 30 || StaticsVariables.isBeatCircle >= 30 || StaticsVariables.isGateCircle >= 0) {
            circleAnim.getAction(10).getFrameId(0).paintFrame(g, Global.halfHUDW,
                    Global.halfHUDH, StaticsVariables.AllTime * 2, true, 1, 1);
            circleAnim.getAction(10).getFrameId(1).paintFrame(g, Global.halfHUDW,
                    Global.halfHUDH, -StaticsVariables.AllTime * 3, true, 1, 1);
            circleAnim.getAction(10).getFrameId(2).paintFrame(g, Global.halfHUDW,
                    Global.halfHUDH, StaticsVariables.AllTime, true, 1, 1);
            circleAnim.getAction(10).getFrameId(3).paintFrame(g, Global.halfHUDW,
                    Global.halfHUDH, MathUtils.sin(StaticsVariables.AllTime / 100f) * 130, true, 1, 1);
            circleAnim.getAction(10).getFrameId(4).paintFrame(g, Global.halfHUDW,
                    Global.halfHUDH, -MathUtils.sin(StaticsVariables.AllTime / 100f) * 430 - 150, true, 1, 1);
            circleAnim.getAction(10).getFrameId(5).paintFrame(g, Global.halfHUDW + 30,
                    Global.halfHUDH + 30, 0, true, 1.5f, 1.5f);

            AllUI.drawName(g, StaticsVariables.curLan.networking, Global.halfHUDW + 130,
                    Global.halfHUDH + 80, 6, 25, 0.4f);

            // (AllTime / 10) % 4 cycles from 0 to 3 dots every 40 calls; for example, AllTime 57
            // gives 1 dot. English shifts the dots 90 px to the right.
            int num = (StaticsVariables.AllTime / 10) % 4;
            int offset = 0;
            if (StaticsVariables.isEN()) {
                offset = 90;
            }

            for (int i = 0; i < num; i++)
                AllUI.drawName(g, ".", Global.halfHUDW + 210 + i * 10 + offset,
                        Global.halfHUDH + 80, 6, 25, 0.4f);
        }
    }

    /**
     * Shows the frame rate and the game's render-call counts in the bottom-left corner.
     */
    private void drawfps(Graphics g) {
        int fps = Gdx.graphics.getFramesPerSecond();
        AllUI.font.drawString(g, "fps:" + fps, 0, Global.HUDHeight - 35, 20, 0xffff00ff, 12);

        AllUI.font.drawString(g, "renderCalls:" + game.gameRender + " - " + game.hudRender, 0, Global.HUDHeight - 20, 20, 0xffff00ff, 12);
    }


    /**
     * True only when the tutorial shop step is exactly 540. paintHUD then draws the tutorial again
     * above dialog.
     */
    public boolean isHigherTeachDraw() {
        if (StaticsVariables.savedata[0].teachData.getTeach_shop_step() == 540) {
            return true;
        } else return false;
    }

    /**
     * Returns false for the listed types, including 0, and for any type that isHigherDialog
     * accepts. Every other dialogType counts as a lower dialog, which takes all input ahead of the
     * dialog lists. A new dialog type therefore blocks input unless it is added to this list.
     */
    public boolean isLowerDialog() {
        switch (StaticsVariables.dialogType) {
            case -58:
            case -57:
            case -56:
            case -55:
            case -50:
            case -46:
            case -45:
            case -44:
            case -43:
            case -42:
            case -41:
            case -40:
            case -39:
            case -38:
            case -37:
            case -36:
            case -35:
            case -33:
            case -32:
            case -31:
            case -30:
            case -29:
            case -28:
            case -27:
            case -26:
            case -25:
            case -24:
            case -23:
            case -22:
            case -21:
            case -20:
            case -19:
            case -18:
            case -17:
            case -16:
            case -15:
            case -14:
            case -13:
            case -12:
            case -10:
            case -9:
            case -8:
            case -5:
            case -4:
            case -3:
            case -2:
            case -1:
            case 0:
            case 3:
            case 4:
            case 5:
            case 14:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 43:
            case 44:
            case 47:
            case 49:
            case 50:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 77:
            case 78:
            case 79:
            case 80:
            case 88:
            case 89:
            case 90:
            case 92:
            case 93:
            case 94:
            case 102:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
                return false;
        }
        if (isHigherDialog()) return false;
        return true;
    }

    /**
     * These eight types take input ahead of the tutorial and everything else, and they make keyUp
     * ignore key 4.
     */
    public boolean isHigherDialog() {
        return StaticsVariables.dialogType == 82 || StaticsVariables.dialogType == 83 || StaticsVariables.dialogType == 84 || StaticsVariables.dialogType == 86 || StaticsVariables.dialogType == 87 || StaticsVariables.dialogType == 85 || StaticsVariables.dialogType == 97 || StaticsVariables.dialogType == -59;
    }

    /**
     * True when any entry's allDialogType lies outside 1000 to 1999; entries inside that range
     * never take input. Types [1500, 20] give true, [1000, 1999] give false, and an empty list
     * gives false.
     */
    public boolean isExistCanPressAllDialogs() {
        if (StaticsVariables.allDialogs.size() > 0) {
            for (int i = 0; i < StaticsVariables.allDialogs.size(); i++) {
                AllDialog dia = StaticsVariables.allDialogs.get(i);
                if (dia.allDialogType >= 1000 && dia.allDialogType <= 1999) {
                } else return true;
            }
        }
        return false;
    }

    /**
     * True as soon as any of the three counters is 0 or more, which blocks input below the
     * allDialogs layer. The spinner for isCircle and isBeatCircle appears only from 30, so counts
     * from 0 to 29 block touches with nothing drawn.
     */
    public static boolean isCircle() {
        if (StaticsVariables.isBeatCircle >= 0) {
            return true;
        }
        if (StaticsVariables.isCircle >= 0) {
            return true;
        }
        if (StaticsVariables.isGateCircle >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Outside play statuses 7 and 63, any pointer id above 0 is dropped, so only the first touch
     * reaches the screens. In 7 and 63, extra pointers pass through.
     */
    public static boolean isOnlySinglePoint(int pointerId) {
        if (StaticsVariables.gameStatus != 7 && StaticsVariables.gameStatus != 63) {
            if (pointerId > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void HUDPointerPressed(float x, float y, int pointerId) {
        // Priority chain shared by the three HUD handlers. Text input blocks everything; next come
        // the higher dialog, tutorial and lower dialog, then one eligible allDialog. After that
        // the spinner blocks, then the language picker, and extra pointers are dropped outside
        // play. Then the dialog list, help, and finally info if infoStatus is not -8, otherwise
        // the current screen.
        if (StaticsVariables.isInputing) return;
        if (isHigherDialog()) {
            dialog.PressedHUD(x, y, pointerId);
            return;
        }
        if (Tutorial.isTeachPress()) {
            teach.PressedHUD(x, y, pointerId);
            return;
        }
        if (isLowerDialog()) {
            dialog.PressedHUD(x, y, pointerId);
            return;
        }
        if (isExistCanPressAllDialogs()) {
            // Walks from the end so the last-added eligible dialog receives the event, and returns
            // on the first one found. isExistCanPressAllDialogs has already shown that such a
            // dialog exists.
            for (int i = StaticsVariables.allDialogs.size() - 1; i >= 0; i--) {
                AllDialog dia = StaticsVariables.allDialogs.get(i);
                if (dia.allDialogType >= 1000 && dia.allDialogType <= 1999) {
                } else {
                    dia.PressedHUD(x, y, pointerId);
                    return;
                }
            }
        }

        if (isCircle()) return;
        if (selLanguage.isVisible()) {
            selLanguage.PressedHUD(x, y, pointerId);
            return;
        }
        if (isOnlySinglePoint(pointerId)) return;
        // Every dialog in the list receives the press, not just the top one, and the event stops
        // here.
        if (StaticsVariables.dialogs.size() > 0) {
            for (int i = 0; i < StaticsVariables.dialogs.size(); i++)
                StaticsVariables.dialogs.get(i).PressedDialog(x, y, pointerId);
            return;
        }
        if (helpAll.isShow) {
            helpAll.PressedHUD(x, y, pointerId);
            return;
        }

        if (StaticsVariables.infoStatus != -8) {
            info.PressedHUD(x, y, pointerId);
        } else {
            curGameUI.PressedHUD(x, y, pointerId);
        }
    }

    @Override
    public void HUDPointerReleased(float x, float y, int pointerId) {
        // Same chain as HUDPointerPressed, calling the release methods. Keeping the two handlers
        // in the same order lets a release reach the same layer as its press while the state is
        // unchanged.
        if (StaticsVariables.isInputing) return;
        if (isHigherDialog()) {
            dialog.ReleasedHUD(x, y, pointerId);
            return;
        }
        if (Tutorial.isTeachPress()) {
            teach.ReleasedHUD(x, y, pointerId);
            return;
        }
        if (isLowerDialog()) {
            dialog.ReleasedHUD(x, y, pointerId);
            return;
        }
        if (isExistCanPressAllDialogs()) {
            for (int i = StaticsVariables.allDialogs.size() - 1; i >= 0; i--) {
                AllDialog dia = StaticsVariables.allDialogs.get(i);
                if (dia.allDialogType >= 1000 && dia.allDialogType <= 1999) {
                } else {
                    dia.ReleasedHUD(x, y, pointerId);
                    return;
                }
            }
        }
        if (isCircle()) return;
        if (selLanguage.isVisible()) {
            selLanguage.ReleasedHUD(x, y, pointerId);
            return;
        }
        if (isOnlySinglePoint(pointerId)) return;
        if (StaticsVariables.dialogs.size() > 0) {
            for (int i = 0; i < StaticsVariables.dialogs.size(); i++)
                StaticsVariables.dialogs.get(i).ReleasedDialog(x, y, pointerId);
            return;
        }
        if (helpAll.isShow) {
            helpAll.ReleasedHUD(x, y, pointerId);
            return;
        }

        if (StaticsVariables.infoStatus != -8) {
            info.ReleasedHUD(x, y, pointerId);
        } else {
            curGameUI.ReleasedHUD(x, y, pointerId);
        }
    }

    @Override
    public void HUDPointerDragged(float x, float y, int pointerId) {
        // Same chain again, calling the move methods for drags.
        if (StaticsVariables.isInputing) return;
        if (isHigherDialog()) {
            dialog.MoveHUD(x, y, pointerId);
            return;
        }
        if (Tutorial.isTeachPress()) {
            teach.MoveHUD(x, y, pointerId);
            return;
        }
        if (isLowerDialog()) {
            dialog.MoveHUD(x, y, pointerId);
            return;
        }
        if (isExistCanPressAllDialogs()) {
            for (int i = StaticsVariables.allDialogs.size() - 1; i >= 0; i--) {
                AllDialog dia = StaticsVariables.allDialogs.get(i);
                if (dia.allDialogType >= 1000 && dia.allDialogType <= 1999) {
                } else {
                    dia.MoveHUD(x, y, pointerId);
                    return;
                }
            }
        }
        if (isCircle()) return;
        if (selLanguage.isVisible()) {
            selLanguage.MoveHUD(x, y, pointerId);
            return;
        }
        if (isOnlySinglePoint(pointerId)) return;
        if (StaticsVariables.dialogs.size() > 0) {
            for (int i = 0; i < StaticsVariables.dialogs.size(); i++)
                StaticsVariables.dialogs.get(i).MoveDialog(x, y, pointerId);
            return;
        }
        if (helpAll.isShow) {
            helpAll.MoveHUD(x, y, pointerId);
            return;
        }

        if (StaticsVariables.infoStatus != -8) {
            info.MoveHUD(x, y, pointerId);
        } else {
            curGameUI.MoveHUD(x, y, pointerId);
        }
    }

    @Override
    public void pointerPressed(float x, float y, int pointerId) {
        // World-space chain. It differs from the HUD one in three ways: an input-taking allDialog
        // just swallows the event, the dialog list is skipped, and info is checked before helpAll.
        if (StaticsVariables.isInputing) return;
        if (isHigherDialog()) {
            dialog.Pressed(x, y, pointerId);
            return;
        }
        if (Tutorial.isTeachPress()) {
            teach.Pressed(x, y, pointerId);
            return;
        }
        if (isLowerDialog()) {
            dialog.Pressed(x, y, pointerId);
            return;
        }
        if (isExistCanPressAllDialogs()) {
            return;
        }
        if (isCircle()) return;
        if (selLanguage.isVisible()) {
            selLanguage.Pressed(x, y, pointerId);
            return;
        }
        if (isOnlySinglePoint(pointerId)) return;
        if (StaticsVariables.infoStatus != -8) {
            info.Pressed(x, y, pointerId);
            return;
        }

        if (helpAll.isShow) {
            helpAll.Pressed(x, y, pointerId);
            return;
        }

        curGameUI.Pressed(x, y, pointerId);
    }

    @Override
    public void pointerReleased(float x, float y, int pointerId) {
        // Same world-space order as pointerPressed, calling the release methods.
        if (StaticsVariables.isInputing) return;
        if (isHigherDialog()) {
            dialog.Released(x, y, pointerId);
            return;
        }
        if (Tutorial.isTeachPress()) {
            teach.Released(x, y, pointerId);
            return;
        }
        if (isLowerDialog()) {
            dialog.Released(x, y, pointerId);
            return;
        }
        if (isExistCanPressAllDialogs()) {
            return;
        }
        if (isCircle()) return;
        if (selLanguage.isVisible()) {
            selLanguage.Released(x, y, pointerId);
            return;
        }
        if (isOnlySinglePoint(pointerId)) return;
        if (StaticsVariables.infoStatus != -8) {
            info.Released(x, y, pointerId);
            return;
        }
        if (helpAll.isShow) {
            helpAll.Released(x, y, pointerId);
            return;
        }
        curGameUI.Released(x, y, pointerId);
    }

    @Override
    public void pointerDragged(float x, float y, int pointerId) {
        // Same world-space order as pointerPressed, calling the move methods.
        if (StaticsVariables.isInputing) return;
        if (isHigherDialog()) {
            dialog.Move(x, y, pointerId);
            return;
        }
        if (Tutorial.isTeachPress()) {
            teach.Move(x, y, pointerId);
            return;
        }
        if (isLowerDialog()) {
            dialog.Move(x, y, pointerId);
            return;
        }
        if (isExistCanPressAllDialogs()) {
            return;
        }
        if (isCircle()) return;
        if (selLanguage.isVisible()) {
            selLanguage.Move(x, y, pointerId);
            return;
        }
        if (isOnlySinglePoint(pointerId)) return;
        if (StaticsVariables.infoStatus != -8) {
            info.Move(x, y, pointerId);
            return;
        }
        if (helpAll.isShow) {
            helpAll.Move(x, y, pointerId);
            return;
        }
        curGameUI.Move(x, y, pointerId);
    }

    /**
     * Releases nothing; screens and started threads are left as they are.
     */
    @Override
    public void clear() {
    }
}
