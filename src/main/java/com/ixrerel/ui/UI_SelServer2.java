/*
 * Shows the login servers as a scrollable two-column list over the main menu, and lets the player
 * pick one, go back, or log into the chosen server. `init` fixes the scroll limits from the server
 * count and the current selection. `paintHUD` and `getPressServerIndex` share the same row
 * geometry. Touch handling runs press, move, release: `PressedHUD` records the area and start
 * point, `MoveHUD` scrolls `serverListPianYiY` from the anchor `pressY2`, and `ReleasedHUD` acts
 * only when the release lands in the pressed area. OK re-logs through `gateClient`, then queues a
 * session request to the chosen server's URL.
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
import com.ixrerel.utils.GameMath;

public class UI_SelServer2 extends AllUI {
    /**
     * Set once a drag inside the list passes 20 px; while true, releasing in the list does not
     * change the selection.
     */
    public boolean isMovingServerList;
    /**
     * Lowest scroll offset allowed, 0 or negative; `toSide` keeps `serverListPianYiY` between this
     * and 0.
     */
    public float maxServerListPianYiY;

    public float moveY;

    /**
     * Touch y at the moment the list was pressed; `MoveHUD` measures drag distance from it.
     */
    public float pressY;
    /**
     * Offset at the start of the current drag, refreshed on every release so the next drag
     * continues from where the list stopped.
     */
    public float pressY2;
    /**
     * Vertical scroll added to every row's y; negative values move rows upward.
     */
    public float serverListPianYiY;
    /**
     * Row pitch in pixels; each row holds two servers.
     */
    public int serverH = 70;
    /**
     * Server under the finger at press time, or -1; a release must hit the same server to select
     * it.
     */
    public int pressServerIndex = -1;

    public UI_SelServer2() {
    }

    @Override
    public void init() {
        super.init();
        curImgHUD = new Playerr(Sys.spriteRoot + "UI_login", true, true, false);
        curHUDArea = curImgHUD.getAction(0).getFrameId(6).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
        serverListPianYiY = 0;
        // Rows are (count + 1) / 2 and four rows fit. For example, 10 servers give 5 rows, so
        // -(350 - 280 + 20) = -90.
        maxServerListPianYiY = -(((loginResponse.getServers().size() + 1) / 2) * serverH - serverH * 4 + 20);
        // Eight or fewer servers fill at most four rows, so scrolling is disabled.
        if (loginResponse.getServers().size() <= 8) maxServerListPianYiY = 0;
        else {
            // Scrolls toward the selected row. Index 9 gives -(5 * 70 - 260) = -90, while index 0
            // gives 260, which `toSide` clamps to 0.
            serverListPianYiY = -(((curServerIndex + 1) / 2) * serverH - serverH * 4 + 20);
            toSide();
            pressY2 = serverListPianYiY;
        }

    }

    @Override
    public void run() {

    }

    public void toSide() {
        if (serverListPianYiY <= maxServerListPianYiY) serverListPianYiY = maxServerListPianYiY;
        if (serverListPianYiY >= 0) serverListPianYiY = 0;
    }

    @Override
    public void paint(Graphics g) {
        InterstellarCover.menu.paint(g);
    }

    @Override
    public void paintHUD(Graphics g) {
        InterstellarCover.menu.paintHUD(g);
        drawMengban(g);
        curImgHUD.getAction(0).getFrameId(6).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);

        font.drawString(g, curLan.serversSelect, curHUDArea[0].centerX(), curHUDArea[0].centerY(), Graphics.HCENTER | Graphics.VCENTER, 0xff01eafb, 30);
        font.drawString(g, curLan.serversList, curHUDArea[1].centerX(), curHUDArea[1].centerY(), Graphics.HCENTER | Graphics.VCENTER, 0xff75c3ef, 24);

        int tmpW = 0;
        int tmpH = 0;
        float colWidth = 0;
        float colH = 0;
        // Nine-patch corner slices are a third of the source frame's width and height.
        tmpW = curImgHUD.getAction(5).getFrameId(0).getRectangle().getIntWidth() / 3;
        tmpH = curImgHUD.getAction(5).getFrameId(0).getRectangle().getIntHeight() / 3;
        colWidth = curHUDArea[2].getWidth();
        colH = curHUDArea[2].getHeight();
        curImgHUD.getAction(5).getFrameId(0).paintNinePatch(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(), colWidth, colH, tmpW, tmpH);
        // Clips to the list area so rows scrolled past its edges are cut off; `resetClip` below
        // must run before the buttons are drawn.
        clipF(g, curHUDArea[2].x, curHUDArea[2].y, curHUDArea[2].getIntWidth(), curHUDArea[2].getIntHeight());
        for (int i = 0; i < loginResponse.getServers().size(); i++) {
            LogicServer s = (LogicServer) loginResponse.getServers().get(i);
            // Even indices take the left column and odd the right, each nudged 20 px toward the
            // middle. With an 800 px width, index 0 centres at x + 220 and index 1 at x + 580.
            float px = curHUDArea[2].x + (curHUDArea[2].getIntWidth() * (i % 2)) / 2 + curHUDArea[2].getIntWidth() / 4 + ((i % 2 == 0) ? 20 : -20);
            // Row i / 2 sits 70 px below the previous one, 50 px below the area top, shifted by
            // the scroll offset.
            float py = curHUDArea[2].y + (i / 2) * serverH + 50 + serverListPianYiY;
            tmpW = curImgHUD.getAction(5).getFrameId(0).getRectangle().getIntWidth() / 3;
            tmpH = curImgHUD.getAction(5).getFrameId(0).getRectangle().getIntHeight() / 3;
            float _h = curImgHUD.getAction(5).getFrameId(0).getRectangle().getIntHeight();
            curImgHUD.getAction(5).getFrameId(0).paintNinePatch(g, px, py, 320, _h, tmpW, tmpH);
            if (curServerIndex == i) {
                // The selected server's plate is painted twice more with filtering on, so it
                // stands out from the others.
                g.setFilter(true);
                curImgHUD.getAction(5).getFrameId(0).paintNinePatch(g, px, py, 320, _h, tmpW, tmpH);
                curImgHUD.getAction(5).getFrameId(0).paintNinePatch(g, px, py, 320, _h, tmpW, tmpH);
                g.setFilter(false);
            }
            String name = s.getName();
            // Language code 1 shows the `getTwname` name and 2 the `getEnname` name; any other
            // code keeps `getName`.
            switch (Sys.getLan()) {
                case 1:
                    name = s.getTwname();
                    break;
                case 2:
                    name = s.getEnname();
                    break;
            }

            font.drawString(g, name, px, py, Graphics.HCENTER | Graphics.VCENTER, 0xFFFFFFFF, 24);
        }
        g.resetClip();

        // Area 3 is Back and area 4 is OK; while pressed, a button shows frame 1 and a 30-size
        // label instead of 28.
        curImgHUD.getAction(6).getFrameId(pressMenuHUD == 3 ? 1 : 0).paintFrame(g, curHUDArea[3].centerX(), curHUDArea[3].centerY(), 0, false, 1, 1);
        font.drawString(g, curLan.back, curHUDArea[3].centerX(), curHUDArea[3].centerY(), Graphics.HCENTER | Graphics.VCENTER, 0xFFFFFFFF, pressMenuHUD == 3 ? 30 : 28);

        curImgHUD.getAction(6).getFrameId(pressMenuHUD == 4 ? 1 : 0).paintFrame(g, curHUDArea[4].centerX(), curHUDArea[4].centerY(), 0, false, 1, 1);
        font.drawString(g, curLan.ok, curHUDArea[4].centerX(), curHUDArea[4].centerY(), Graphics.HCENTER | Graphics.VCENTER, 0xFFFFFFFF, pressMenuHUD == 4 ? 30 : 28);

    }

    /**
     * Must mirror the layout in `paintHUD`. It tests a 2x2 box around the touch against a 320x62
     * box centred on each server and returns the first hit, or -1.
     */
    public int getPressServerIndex(float x, float y) {
        for (int i = 0; i < loginResponse.getServers().size(); i++) {
            LogicServer s = (LogicServer) loginResponse.getServers().get(i);
            float px = curHUDArea[2].x + (curHUDArea[2].getIntWidth() * (i % 2)) / 2 + curHUDArea[2].getIntWidth() / 4 + ((i % 2 == 0) ? 20 : -20);
            float py = curHUDArea[2].y + (i / 2) * serverH + 50 + serverListPianYiY;
            if (GameMath.hit2(x - 1, y - 1, 2, 2, px - 320 / 2, py - 62 / 2, 320, 62)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void PressedHUD(float x, float y, int id) {
        // Mode 1 is used on press and mode 2 on release; the two results are compared in
        // `ReleasedHUD`.
        pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
        if (pressMenuHUD == 2) {
            pressServerIndex = getPressServerIndex(x, y);
            pressY = y;
        }
    }

    @Override
    public void ReleasedHUD(float x, float y, int id) {
        int realsedNum = getPointNum(curHUDArea, x, y, (byte) 2);
        if (realsedNum == pressMenuHUD) {
            switch (realsedNum) {
                case 2:
                    if (!isMovingServerList) {
                        int s = getPressServerIndex(x, y);
                        // Selects only a tap that started and ended on the same server, not one
                        // released over empty space.
                        if (s >= 0 && s == pressServerIndex) {
                            curServerIndex = s;
                        }

                    }
                    break;
                case 3:
                case 5:
                    // Both 3 and 5 log off: they clear the login flags, reset the `RunTime` timer,
                    // and switch to state 69.
                    localUserData.isLogOff = true;
                    isLoginSuccess = false;
                    isLoginServerSuccess = false;
                    RunTime.run黑商刷新时间Time = 0;
                    InterstellarCover.setST((byte) 69);
                    break;
                case 4:
                    server2LoginServerSuccess();
                    break;
            }
        }

        // Runs on every release, even when press and release areas differ, so drag state never
        // carries over to the next touch.
        pressY2 = serverListPianYiY;
        isMovingServerList = false;
        pressServerIndex = -1;
        pressMenuHUD = -1;

    }

    public void server2LoginServerSuccess() {
        String userName = loginResponse.getUsername();
        String password = loginResponse.getPassword();
        // Replaces `loginResponse` with a fresh gate login using the stored credentials, so the
        // key and server list below come from this new response.
        loginResponse = gateClient.login(userName, password);
        RunTime.run黑商刷新时间Time = 0;
        is登陆转转转 = false;
        isCircle = -99999999;
        // `curServerIndex` indexes the new response's server list, so it assumes that list keeps
        // the same order and length.
        client = new CommonUserClient(((LogicServer) loginResponse.getServers().get(
                curServerIndex)).getHttpurl());
        C_LoginRequest login = new C_LoginRequest(loginResponse.getKey(), true, InterstellarMain.handler.getApkSign(), InterstellarMain.handler.getVersionCode(), localUserData.selLanguage);
        // Queues request 10070013 carrying the login key, APK signature, version code and chosen
        // language, with a session view expected back; the result arrives in the callback below.
        MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.SESSIONVIEW, 10070013, new Object[]{login}, new FrontEvent() {
            @Override
            public void handlerSucess(Object[] obj, Message mess) {
                // Without a session view nothing happens. A missing or empty nick leads to state
                // 71. Otherwise tutorial step 0 leads to state 64, and anything else to state 47.
                // Failure is ignored, and only a session marks the server login a success.
                if (StaticsVariables.sessionView != null) {
                    StaticsVariables.isLoginServerSuccess = true;
                    if (StaticsVariables.sessionView.getSd().userData.getUser_nick() == null
                            || StaticsVariables.sessionView.getSd().userData.getUser_nick().equals("")) {

                        // Loads save slot 0 from the session data before `initLoginServerSuccess`,
                        // so the tutorial step checked next reads the server's data.
                        StaticsVariables.file.loadData(0, StaticsVariables.sessionView.getSd());

                        InterstellarCover.initLoginServerSuccess();

                        InterstellarCover.setST((byte) 71);

                    } else {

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
                }
            }

            @Override
            public void handlerFail(Object[] obj, Message mess) {

            }

        }));
    }

    @Override
    public void MoveHUD(float x, float y, int id) {
        // Only drags that began inside the list scroll it.
        if (pressMenuHUD != 2) return;
        // The offset follows the finger from the drag's base. With `pressY` at 300 and y at 330,
        // the offset becomes `pressY2` + 30 and counts as a drag.
        serverListPianYiY = pressY2 + (y - pressY);
        if (Math.abs(y - pressY) >= 20) {
            isMovingServerList = true;
        }
        toSide();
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

}
