/*
 * Connects the platform's stage adapter to the game. Setup fixes the resolution, frame timing,
 * asset root and shaders. On create it picks a supported language and builds the InterstellarGame,
 * which every later frame, HUD, touch and key callback forwards to, so game is null until create
 * has run. Text-input callbacks read and write shared StaticsVariables fields. Rename, notice and
 * pay-order calls put the session id into a ClientMessage with a FrontEvent and queue it on
 * MessageManager, so any local state change they make waits for the success handler.
 */
package com.ixrerel.main;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.client.FCClient;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Callback;
import com.brivavan.interstellar.FCGameHandler;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.interstellar.utils.DataCallBack;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.msg.CheckVersionResponse;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.ixrerel.handler.BrivaVanHandler;
import com.ixrerel.lan.CN;
import com.ixrerel.lan.EN;
import com.ixrerel.lan.TW;
import com.ixrerel.music.SoundPlayerUtil;
import com.ixrerel.ui.UI_PVP_Play;
import com.ixrerel.utils.Shaders;
import com.me.save_load.GameFile;

import java.util.ArrayList;

public class InterstellarMain extends StageApplicationAdapter implements FCGameHandler {

    public InterstellarGame game;
    /**
     * Set by the constructor to the newest object, so code without a reference can reach the
     * adapter.
     */
    public static InterstellarMain instance;
    public FCClient client;
    /**
     * Platform bridge passed to the constructor. It is static so the anonymous FrontEvent handlers
     * and other classes can use it for analytics events, version code, system language and payment
     * reporting.
     */
    public static BrivaVanHandler handler;
    protected int lastTouchX;
    protected int lastTouchY;


    public InterstellarMain(BrivaVanHandler handler) {
        instance = this;
        InterstellarMain.handler = handler;
    }


    @Override
    public void initGameSettings() {
        // Design size is 1280x720 for both world and HUD. The calls further down apply the
        // resolution again from Global's current width and height fields.
        Global.setScreenResolution(1280, 720);
        Global.setHUDResolution(1280, 720);

        StageApplicationAdapter.instance.pinchSpeed = 0.5f;
        if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            // On desktop the asset root comes from the interstellar.root system property, with a
            // built-in default path. Every other platform uses a relative folder.
            Global.setRootSuffix(System.getProperty("interstellar.root", "G:/test_workspace/Fleet Commander/"));
        } else {
            Global.setRootSuffix("Interstellar/");
        }

        // Catching the back key sends it to the game as a key event instead of letting the system
        // handle it.
        Gdx.input.setCatchBackKey(true);
        Global.setScreenResolution(Global.scrWidth, Global.scrHeight);
        Global.setHUDResolution(Global.HUDWidth, Global.HUDHeight);
        setFps(30);
        Global.setFrameDuration(50);

        setEnablePinchZoom(false);
        // With pedantic off, libGDX does not throw when a uniform or attribute that a shader lacks
        // is looked up. This holds for the programs that Shaders.init prepares next.
        ShaderProgram.pedantic = false;

        Shaders.init();

        // The client is created here, so checkGooglePlaySignAsync depends on this setup having
        // run.
        client = new FCClient();
    }

    @Override
    public void create() {
        super.create();

        // Records the real backbuffer size, which is separate from the fixed 1280x720 design size.
        Global.setDevSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        StaticsVariables.sound = new SoundPlayerUtil();
        StaticsVariables.file = new GameFile();

        // Registers languages 2, 0 and 1 as supported and makes 2 the default. The switch below
        // maps 0 to CN, 1 to TW and 2 to EN.
        Sys.setSupportedLanguage(2, 0, 1);

        Sys.setDefaultLanguage(2);
        // A stored selLanguage of -1 means the user never chose, so the platform's system language
        // is used. A value Sys reports as unsupported then falls back to the default, 2, which
        // gives EN.
        int lang = StaticsVariables.localUserData.selLanguage;

        if (lang == -1) {
            // 设置一个默认
            lang = handler.getSystemLanguage();
        }
        if (!Sys.isSupported(lang)) {
            lang = Sys.getDefaultLanguage();
        }
        Sys.setLanguage(lang);

        switch (lang) {
            case 0:
                StaticsVariables.curLan = new CN();
                break;

            case 1:
                StaticsVariables.curLan = new TW();
                break;

            case 2:
                StaticsVariables.curLan = new EN();
                break;

        }

        // 初始化游戏
        game = new InterstellarGame();
    }

    @Override
    public void render(Graphics g) {
        // Logic runs before drawing, so each frame shows the state after this tick's update.
        // Blending is enabled inside the batch so translucent sprites draw correctly.
        game.logic();
        g.begin();
        g.enableBlending();
        game.render(g);
        g.end();
    }

    @Override
    public void renderHUD(Graphics g) {
        // The HUD gets its own begin/end pass on the HUD coordinates, after the world pass.
        g.begin();
        g.enableBlending();
        game.renderHUD(g);
        g.end();
    }

    @Override
    public boolean pTouchDown(float sx, float sy, int pointer) {
        game.pointerPressed(sx, sy, pointer);
        return false;
    }

    @Override
    public boolean pTouchDragged(float sx, float sy, int pointer) {
        game.pointerDragged(sx, sy, pointer);
        return false;
    }

    @Override
    public boolean pTouchUp(float sx, float sy, int pointer) {
        game.pointerReleased(sx, sy, pointer);
        return false;
    }

    @Override
    public void pHUDToucDown(float sx, float sy, int pointer) {
        game.HUDPointerPressed(sx, sy, pointer);
    }

    @Override
    public void pHUDTouchDragged(float sx, float sy, int pointer) {
        game.HUDPointerDragged(sx, sy, pointer);
    }

    @Override
    public void pHUDTouchUp(float sx, float sy, int pointer) {
        game.HUDPointerReleased(sx, sy, pointer);
    }

    /**
     * Step applied to targetPinchZoom per debug key press. For example, 1.0 becomes 0.9 on
     * zoom-in.
     */
    public float zoomSpeed = 0.1f;

    @Override
    public void pKeyDown(int key) {
        // The current subsystem sees every key first, and the debug shortcuts then run for the
        // same key. One press can therefore trigger both.
        game.currSubSys.keyDown(key);
        debugKeyHandle(key);
    }

    // Debug keyboard shortcuts
    private void debugKeyHandle(int key) {
        // The decrement is clamped to minPinchZoom. For example, a target of 0.55 with a minimum
        // of 0.5 first drops to 0.45, then is raised back to 0.5.
        if (key == 51) {
            StageApplicationAdapter.instance.targetPinchZoom -= zoomSpeed;
            if (StageApplicationAdapter.instance.targetPinchZoom < StageApplicationAdapter.instance.minPinchZoom) {
                StageApplicationAdapter.instance.targetPinchZoom = StageApplicationAdapter.instance.minPinchZoom;
            }
        }

        if (key == 47) {
            StageApplicationAdapter.instance.targetPinchZoom += zoomSpeed;
        }

        if (key == 37) {
            StaticsVariables.isShowShipInfo = !StaticsVariables.isShowShipInfo;
        }

        if (key == 43) {
            StaticsVariables.isShowXian = !StaticsVariables.isShowXian;
        }
        if (key == 44) {
            StaticsVariables.isShowStatus = !StaticsVariables.isShowStatus;
        }
        // Cycles 0 to 1 to 2 and back to 0. Sys's language and curLan are set together so that
        // text lookups and the language index stay matched.
        if (key == 40) {
            // 切换语言
            switch (Sys.getLan()) {
                case 0:
                    Sys.setLanguage(1);
                    StaticsVariables.curLan = new TW();
                    break;

                case 1:
                    Sys.setLanguage(2);
                    StaticsVariables.curLan = new EN();
                    break;

                case 2:
                    Sys.setLanguage(0);
                    StaticsVariables.curLan = new CN();
                    break;

            }
        }
        if (key == 39) {
            StaticsVariables.isShowAvgAtk = !StaticsVariables.isShowAvgAtk;
        }
        if (key == 52) {
            // Toggles through setPvPStop rather than writing isPvpStop directly.
            UI_PVP_Play.setPvPStop(!UI_PVP_Play.isPvpStop);
        }
        if (key == 46) {
            StaticsVariables.isShowCardRanID = !StaticsVariables.isShowCardRanID;
        }
        if (key == 96 && StaticsVariables.gameStatus == 87) {
            InterstellarCover.setST((byte) 47);
        }
        if (key == 63) {
            StaticsVariables.isShowMapGridInfo = !StaticsVariables.isShowMapGridInfo;
        }
    }

    @Override
    public void pKeyUp(int key) {
        game.currSubSys.keyUp(key);
    }

    @Override
    public boolean checkGooglePlaySignAsync(String signedData, String signature, String publicKey)  {
        // Delegates to the FCClient built in initGameSettings.
        return client.checkGooglePlaySignAsync(signedData,signature,publicKey);
    }

    @Override
    public void uploadLog(String log) {

    }

    @Override
    public void setDialog(byte SystemTip) {
        // Forwards the dialog code to StaticsVariables. The legion-rename failure handler also
        // calls this method.
        StaticsVariables.setDialog(SystemTip);
    }

    @Override
    public String getText_聊天内容() {
        return StaticsVariables.text_聊天内容;
    }

    @Override
    public String getText_军团公告() {
        return StaticsVariables.text_军团公告;
    }

    @Override
    public String getText_招募公告() {
        return StaticsVariables.text_招募公告;
    }

    /**
     * These setters store platform text-input results in shared StaticsVariables fields, and the
     * matching getters return those same fields.
     */
    @Override
    public void setText_登陆账号(String myText) {
        StaticsVariables.text_登陆账号 = myText;
    }

    @Override
    public void setText_登陆密码(String myText) {
        StaticsVariables.text_登陆密码 = myText;
    }

    @Override
    public void setText_注册账号(String myText) {
        StaticsVariables.text_注册账号 = myText;
    }

    @Override
    public void setText_注册密码(String myText) {
        StaticsVariables.text_注册密码 = myText;
    }

    @Override
    public void setText_角色名称(String myText) {
        StaticsVariables.text_角色名称 = myText;
    }

    @Override
    public void setText_战舰名称(String myText) {
        StaticsVariables.text_战舰名称 = myText;
    }

    @Override
    public void setText_兑换码(String myText) {
        StaticsVariables.text_兑换码 = myText;
    }

    @Override
    public void setText_更改账号(String myText) {
        StaticsVariables.text_更改账号 = myText;
    }

    @Override
    public void setText_更改密码(String myText) {
        StaticsVariables.text_更改密码 = myText;
    }

    @Override
    public void setText_聊天内容(String myText) {
        StaticsVariables.text_聊天内容 = myText;
    }

    @Override
    public String getQQTeamCode() {
        return StaticsVariables.QQTeamCode;
    }

    @Override
    public String getText_战舰名称() {

        return StaticsVariables.text_战舰名称;
    }

    @Override
    public void setLegionNotice_军团公告(String text_军团公告_new) {
        // Changes only the local legion record and sends nothing to the server. change军团公告, by
        // contrast, updates both fields after the server accepts the change.
        StaticsVariables.mylegion.notice_军团公告 = text_军团公告_new;
    }

    @Override
    public void change战舰名称(final String toString) {
        // The new name is stored locally before the request is sent, so text_战舰名称 holds it even if
        // the server rejects the rename.
        setText_战舰名称(toString);

        // Index in storeCardsData of the ship in the current slot. A negative value returns before
        // the old name is read or any message is queued.
        final int arraylistID = StaticsVariables.savedata[0].shipSlotData[StaticsVariables.savedata[0].userData
                .getCurSlot()].getShipArraylistID(StaticsVariables.savedata[0]);

        if (arraylistID < 0) {
            return;
        }

        // The old name is captured before the rename so the success handler can tell a first
        // naming from a rename.
        final String lastShipName = StaticsVariables.savedata[0].storeCardsData.get(arraylistID)
                .getShipName();

        if (arraylistID >= 0) {

            CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
            // handlerSucess casts args[1] to Integer and args[2] to String. This order of session
            // id, ship index and name must be kept.
            Object[] args = new Object[]{StaticsVariables.sessionView.getSessionId(),
                    StaticsVariables.savedata[0].shipSlotData[StaticsVariables.savedata[0].userData
                            .getCurSlot()].getShipArraylistID(StaticsVariables.savedata[0]),
                    getText_战舰名称()};

            FrontEvent event = new FrontEvent() {

                @Override
                public void handlerSucess(Object[] args, Message data) {
                    UserBiz.renameShip(StaticsVariables.savedata[0], (Integer) args[1], (String) args[2]);

                    // Broadcasts only when the ship had no name before, has one now, and has
                    // quality 5 or more. For example, naming an unnamed quality-5 ship sends nick,
                    // base name and ship name. Renaming an already named ship does not.
                    if ((lastShipName == null || lastShipName.equals(""))
                            && !StaticsVariables.savedata[0].storeCardsData.get(arraylistID).getShipName()
                            .equals("")) {
                        // >=5星
                        if (StaticsVariables.savedata[0].storeCardsData.get(arraylistID).getQuality() >= 5) {

                            String user_nick = StaticsVariables.savedata[0].userData.getUser_nick();
                            String baseName = StaticsVariables.savedata[0].storeCardsData.get(arraylistID).getName();
                            String shipName = StaticsVariables.savedata[0].storeCardsData.get(arraylistID)
                                    .getShipName();

                            ArrayList<String> argsList = new ArrayList<String>();
                            argsList.add(user_nick);
                            argsList.add(baseName);
                            argsList.add(shipName);
                            StaticsFunction.sendBroadcast(0, argsList);
                        }
                    }

                    // The confirmation dialog and analytics event follow every successful rename,
                    // whether or not a broadcast was sent.
                    StaticsVariables.setDialog((byte) 43);
                    InterstellarMain.handler.countEvents("crystalRenameShip");
                }

                @Override
                public void handlerFail(Object[] args, Message data) {
                }
            };

            ClientMessage message = new ClientMessage(type, 10010089, args, event);
            MessageManager.putClientMessage(message);
        }
    }

    @Override
    public void change军团名称(final String text) {

        CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
        Object[] args = new Object[]{StaticsVariables.sessionView.getSessionId(), text};

        FrontEvent event = new FrontEvent() {

            @Override
            public void handlerSucess(Object[] args, Message data) {
                // The local legion name changes only after the server accepts it. Failure shows
                // dialog 105 and leaves the old name.
                StaticsVariables.text_军团命名 = text;
            }

            @Override
            public void handlerFail(Object[] args, Message data) {
                InterstellarMain.this.setDialog((byte) 105);
            }
        };

        ClientMessage message = new ClientMessage(type, 10140005, args, event); // 公会改名
        MessageManager.putClientMessage(message);
    }

    @Override
    public void change军团公告(final String text) {

        CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
        Object[] args = new Object[]{StaticsVariables.sessionView.getSessionId(), text};

        FrontEvent event = new FrontEvent() {

            @Override
            public void handlerSucess(Object[] args, Message data) {
                // Updates both the input field and the legion record so the edit box and the
                // legion view agree.
                StaticsVariables.text_军团公告 = text;
                StaticsVariables.mylegion.notice_军团公告 = text;
            }

            @Override
            public void handlerFail(Object[] args, Message data) {

            }
        };

        ClientMessage message = new ClientMessage(type, 10140037, args, event); // 更新军团公告
        MessageManager.putClientMessage(message);
    }

    @Override
    public void change招募公告(final String text) {

        CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
        Object[] args = new Object[]{StaticsVariables.sessionView.getSessionId(), text};

        FrontEvent event = new FrontEvent() {

            @Override
            public void handlerSucess(Object[] args, Message data) {
                // As with the legion notice, both the text field and the legion record change only
                // on success.
                StaticsVariables.text_招募公告 = text;
                StaticsVariables.mylegion.notice_招募公告 = text;
            }

            @Override
            public void handlerFail(Object[] args, Message data) {

            }
        };

        ClientMessage message = new ClientMessage(type, 10140039, args, event); // 更新招募公告
        MessageManager.putClientMessage(message);
    }

    /**
     * Returns 2 when the server forces an update, and 1 when an optional newer version exists. It
     * returns 0 when the client is current or there is no response, and -1 on a non-zero status
     * after reporting it through returnFail. For example, current 10, latest 12 and isToUpdate
     * false give 1. The download URL is stored whenever the status is 0.
     */
    public byte isNeedUpdate() {
        int curV = handler.getVersionCode();
        CheckVersionResponse cvr = StaticsVariables.gateClient.checkVersion(1, curV, "google");
        if (cvr != null) {
            if (cvr.getStatus() == 0) {
                StaticsVariables.downURL = cvr.getUpdateUrl();
                if (cvr.isToUpdate()) {
                    return 2;

                } else if (!cvr.isToUpdate() && curV < cvr.getLatestVersion()) {
                    return 1;

                } else {
                    return 0;
                }
            } else {
                StaticsVariables.gateclientThread.returnFail(cvr.getStatus());
                return -1;
            }

        } else {
            return 0;
        }
    }

    @Override
    public void onBillingSuccess(int crystalIndex) {

        // Crystals are credited before the purchase is reported. Reporting happens only when
        // mallValue is loaded, and it indexes a five-entry item array, so crystalIndex must be 0
        // to 4.
        UserBiz.buyCrystalNew(StaticsVariables.savedata[0], crystalIndex);

        if (StaticsVariables.mallValue != null) {
            String[] items = new String[]{"item0", "item1", "item2", "item3", "item4"};
            handler.pay(StaticsVariables.mallValue.crystalDollar[crystalIndex], items[crystalIndex], 1,
                    StaticsVariables.mallValue.crystalNumNew[crystalIndex],
                    9);
            handler.countEvents("purchase_success");
            System.out.println("purchase_success");
        }
    }

    @Override
    public void onGoogleBillingInitFailed() {
        handler.setHandler(1010);
    }

    @Override
    public void syncUserCrystals() {
    }

    @Override
    public String getAppPackage() {
        return "com.brivavan.interstellar";
    }

    @Override
    public void checkPayment(String itemCode) {
    }

    @Override
    public void logout() {

    }

    @Override
    public void loginWithDeviceId() {

    }

    @Override
    public String getAccount() {
        return null;
    }

    @Override
    public boolean isLogined() {
        return false;
    }

    @Override
    public int getUserId() {
        return 0;
    }

    @Override
    public void pauseGame() {
    }

    @Override
    public void resumeGame() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void startGoogleBilling(final int crystalIndex, final DataCallBack dataCallBack) {
        // The success handler passes StaticsVariables.registerPayOrder.payOrderId to the callback,
        // so that field must hold this order's result when the handler runs. On failure the
        // callback is never invoked.
        CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.S_RegisterPayOrder;
        Object[] args = new Object[]{StaticsVariables.sessionView.getSessionId(), crystalIndex};
        FrontEvent event = new FrontEvent() {

            @Override
            public void handlerSucess(Object[] args, Message data) {
                dataCallBack.callback(StaticsVariables.registerPayOrder.payOrderId);
            }

            @Override
            public void handlerFail(Object[] args, Message data) {
            }
        };
        ClientMessage message = new ClientMessage(type, 10170005, args, event);
        MessageManager.putClientMessage(message);

    }

    @Override
    public void saveGooglePlayOrderState(String orderId, String productId, int state, long purchaseTime,
                                         String developerPayload, String token, String originalJson, String signData, String signature,
                                         double money, int currency, Callback callback) {

    }

    @Override
    public boolean isPaused() {
        return false;
    }

}
