/*
 * Avatar picker for a new character: twelve heads sit in HUD areas 2 to 13, with an animated
 * marker behind the one chosen. Pressing a head selects it at once. Areas 14 and 16 return to
 * state 71, and area 15 sends the avatar and name to the server. Only when both calls return 0 are
 * they saved locally, then the tutorial step picks state 64 or 47. `selheadLoginAccountSuccess`
 * instead re-logs through the gate and enters the game from the session returned by the server.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.entity.LogicServer;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.client.interstellar.C_LoginRequest;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.main.RunTime;

public class UI_SelectHead extends AllUI {
    /**
     * Chosen head, 0 to 11; its HUD area is this value plus 2.
     */
    public byte selHeadcursor;

    public UI_SelectHead() {
    }

    @Override
    public void init() {
        super.init();
        // Every opening starts on head 0.
        selHeadcursor = 0;
        curImgHUD = new Playerr(Sys.spriteRoot + "UI_login", true, true,
                false);
        curHUDArea = curImgHUD.getAction(0).getFrameId(5)
                .getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);

    }

    @Override
    public void run() {
        super.run();
    }

    @Override
    public void paint(Graphics g) {
        InterstellarCover.menu.paint(g);
    }

    @Override
    public void paintHUD(Graphics g) {
        InterstellarCover.menu.paintHUD(g);
        drawMengban(g);
        curImgHUD.getAction(0).getFrameId(5).paintFrame(g, Global.halfHUDW,
                Global.halfHUDH, 0, false, 1, 1);

        font.drawString(g, curLan.selYourHead,
                curHUDArea[0].centerX(), curHUDArea[0].centerY(), Graphics.HCENTER
                        | Graphics.VCENTER, 0xff01eafb, 30);

        // Advances one frame every four ticks and loops over eight frames; for example, `AllTime`
        // 37 gives frame 9 % 8 = 1. It is drawn before the heads so they paint over it.
        head.getAction(1)
                .getFrameId(AllTime / 4 % 8)
                .paintFrame(g, curHUDArea[selHeadcursor + 2].centerX(),
                        curHUDArea[selHeadcursor + 2].centerY(), 0, false, 1, 1);
        // Head i is drawn at area 2 + i.
        for (byte i = 0; i < 12; i++) {
            drawHead(g, i, curHUDArea[2 + i].centerX(),
                    curHUDArea[2 + i].centerY(), 1, 1);
        }
        curImgHUD.getAction(6).getFrameId(pressMenuHUD == 14 ? 1 : 0)
                .paintFrame(g, curHUDArea[14].centerX(),
                        curHUDArea[14].centerY(), 0, false, 1, 1);
        font.drawString(g, curLan.previousStep,
                curHUDArea[14].centerX(), curHUDArea[14].centerY(), Graphics.HCENTER
                        | Graphics.VCENTER, 0xffffffff, pressMenuHUD == 14 ? 30
                        : 28);

        curImgHUD.getAction(6).getFrameId(pressMenuHUD == 15 ? 1 : 0)
                .paintFrame(g, curHUDArea[15].centerX(),
                        curHUDArea[15].centerY(), 0, false, 1, 1);
        font.drawString(g, curLan.ok,
                curHUDArea[15].centerX(), curHUDArea[15].centerY(), Graphics.HCENTER
                        | Graphics.VCENTER, 0xffffffff, pressMenuHUD == 15 ? 30
                        : 28);

    }

    @Override
    public void PressedHUD(float x, float y, int id) {
        pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
        switch (pressMenuHUD) {

            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                // Selection happens on press, not release; for example, area 7 maps to head 5.
                selHeadcursor = (byte) (pressMenuHUD - 2);
                break;

        }
    }

    @Override
    public void ReleasedHUD(float x, float y, int id) {
        int realsedNum = getPointNum(curHUDArea, x, y,
                (byte) 2);
        if (realsedNum == pressMenuHUD) {
            switch (realsedNum) {
                case 14:
                case 16:
                    InterstellarCover.setST((byte) 71);
                    break;
                case 15:
                    // Because of `&&`, the name change is sent only if the avatar change returned
                    // 0. Local data changes only when both succeed; otherwise the screen stays as
                    // it is.
                    if (client.changeAvatar(sessionView.getSessionId(),
                            selHeadcursor) == 0
                            && client
                            .changeNike(sessionView.getSessionId(), text_角色名称) == 0) {
                        // Copies the accepted name and avatar into save slot 0 and sets its
                        // `is主炮自动标准` flag before leaving.
                        savedata[0].userData.commonUser.user_nick = text_角色名称;
                        savedata[0].userData.commonUser.user_avatar = selHeadcursor;
                        savedata[0].userData.is主炮自动标准 = true;
                        // A tutorial step of 0 stores 62 in `lastGameStatusPVPPlay` and enters
                        // state 64; any other step enters state 47.
                        if (savedata[0].teachData.getTeach_CoolPlay_step() == 0) {
                            lastGameStatusPVPPlay = 62;
                            // teach关卡
                            InterstellarCover
                                    .setST((byte) 64);
                        } else {
                            InterstellarCover
                                    .setST((byte) 47);
                        }
                    }
                    break;
            }
        }
        // Cleared on every release, so a press does not stay highlighted.
        pressMenuHUD = -1;
    }

    public void selheadLoginAccountSuccess() {
        // Marks the server login as succeeded and stores the avatar before the request is sent,
        // not in the callback.
        StaticsVariables.isLoginServerSuccess = true;
        RunTime.run黑商刷新时间Time = 0;
        savedata[0].userData.commonUser.user_avatar = selHeadcursor;
        String userName = loginResponse.getUsername();
        String password = loginResponse.getPassword();
        // Fresh gate login with the stored credentials; its key and server list feed the request
        // below.
        loginResponse = gateClient.login(userName, password);
        client = new CommonUserClient(((LogicServer) loginResponse.getServers().get(
                curServerIndex)).getHttpurl());
        C_LoginRequest login = new C_LoginRequest(loginResponse.getKey(), true, InterstellarMain.handler.getApkSign(), InterstellarMain.handler.getVersionCode(), localUserData.selLanguage);
        // Queues the same login request 10070013 as server selection. On success it loads slot 0,
        // initialises, and picks state 64 or 47 from the tutorial step; failure does nothing.
        MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.SESSIONVIEW, 10070013, new Object[]{login}, new FrontEvent() {
            @Override
            public void handlerSucess(Object[] obj, Message mess) {
                StaticsVariables.file.loadData(0, StaticsVariables.sessionView.getSd());
                InterstellarCover.initLoginServerSuccess();
                if (StaticsVariables.savedata[0].teachData.getTeach_CoolPlay_step() == 0) {
                    StaticsVariables.lastGameStatusPVPPlay = 62;
                    // teach关卡
                    InterstellarCover.setST((byte) 64);
                } else {
                    InterstellarCover.setST((byte) 47);

                }
            }

            @Override
            public void handlerFail(Object[] obj, Message mess) {

            }

        }));
    }

    @Override
    public void Move(float x, float y, int id) {

    }

    @Override
    public void Pressed(float x, float y, int id) {

    }

    @Override
    public void Released(float x, float y, int id) {

    }

    @Override
    public void MoveHUD(float x, float y, int id) {

    }

}
