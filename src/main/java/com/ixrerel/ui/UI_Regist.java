/*
 * Shows the registration dialog on top of the main menu. The account and password fields open text
 * input on release, and the next-step button calls regist. regist checks that both fields are
 * filled, sends them through gateClient.register, and then either saves the new account and moves
 * to state 80, shows a status dialog, or sets a waiting flag with a retry callback when no
 * response comes back. On desktop the password field starts with a fixed value, while the account
 * field always starts empty.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Callback;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.msg.LoginResponse;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;

public class UI_Regist extends AllUI {

    @Override
    public void init() {
        super.init();
        curImgHUD = new Playerr(Sys.spriteRoot + "UI_login", true, true, false);
        curHUDArea = curImgHUD.getAction(0).getFrameId(3).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
        // Clearing both fields here means that reopening the screen never shows earlier input.
        text_注册账号 = "";
        text_注册密码 = "";
        if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            text_注册密码 = "123456";
        }
    }

    @Override
    public void run() {
        super.run();
    }

    @Override
    public void Pressed(float x, float y, int pointerId) {
    }

    @Override
    public void Move(float x, float y, int pointerId) {
    }

    @Override
    public void Released(float x, float y, int pointerId) {
    }

    @Override
    public void paint(Graphics g) {
        InterstellarCover.menu.paint(g);
    }

    @Override
    public void paintHUD(Graphics g) {
        InterstellarCover.menu.paintHUD(g);
        // The menu and the dim layer are painted first, so the dialog appears over a darkened
        // menu.
        drawMengban(g);
        curImgHUD.getAction(0).getFrameId(3).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
        font.drawString(g, "" + curLan.regist, curHUDArea[7].centerX(), curHUDArea[7].centerY(), 3, 0xFF01EAFB, 30);
        /** 注册账号 **/
        font.drawString(g, curLan.account + ":", curHUDArea[0].centerX() + 30, curHUDArea[0].centerY(), 10, 0xFF75C3EF, 24);
        int ww = curImgHUD.getAction(5).getFrameId(0).getRectangle().getIntWidth() / 3;
        int hh = curImgHUD.getAction(5).getFrameId(0).getRectangle().getIntHeight() / 3;
        float w = curHUDArea[2].getWidth();
        // The box is as wide as the field's hit area but keeps the source frame's full height. Its
        // borders are a third of the source size.
        curImgHUD.getAction(5).getFrameId(0).paintNinePatch(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(), w, curImgHUD.getAction(5).getFrameId(0).getRectangle().getIntHeight(), ww, hh);
        // An empty or null value shows the faded hint text instead. Alpha is set back to 1
        // afterwards so later drawing is not affected.
        if (text_注册账号 != null && !text_注册账号.equals("")) {
            font.drawString(g, text_注册账号, curHUDArea[2].x + 20, curHUDArea[2].centerY(), 6, 0xFFC2C2C2, 18);
        } else {
            g.setAlpha(0.6f);
            font.drawString(g, curLan.inputAccount, curHUDArea[2].centerX() - 10, curHUDArea[2].centerY(), 3, 0xFFC2C2C2, 18);
            g.setAlpha(1);
        }
        /** 注册密码 **/
        font.drawString(g, curLan.password + ":", curHUDArea[1].centerX() + 30, curHUDArea[1].centerY(), 10, 0xFF75C3EF, 24);
        ww = curImgHUD.getAction(5).getFrameId(0).getRectangle().getIntWidth() / 3;
        hh = curImgHUD.getAction(5).getFrameId(0).getRectangle().getIntHeight() / 3;
        w = curHUDArea[3].getWidth();
        curImgHUD.getAction(5).getFrameId(0).paintNinePatch(g, curHUDArea[3].centerX(), curHUDArea[3].centerY(), w, curImgHUD.getAction(5).getFrameId(0).getRectangle().getIntHeight(), ww, hh);
        if (text_注册密码 != null && !text_注册密码.equals("")) {
            font.drawString(g, text_注册密码, curHUDArea[3].x + 20, curHUDArea[3].centerY(), 6, 0xFFC2C2C2, 18);
        } else {
            g.setAlpha(0.6f);
            font.drawString(g, curLan.inputPassword, curHUDArea[3].centerX() - 10, curHUDArea[3].centerY(), 3, 0xFFC2C2C2, 18);
            g.setAlpha(1);
        }
        // The pressed button uses frame 1 and larger text (30 instead of 28), driven by
        // pressMenuHUD.
        curImgHUD.getAction(6).getFrameId(pressMenuHUD == 5 ? 1 : 0).paintFrame(g, curHUDArea[5].centerX(), curHUDArea[5].centerY(), 0, false, 1, 1);
        font.drawString(g, curLan.back, curHUDArea[5].centerX(), curHUDArea[5].centerY(), 3, 0xFFFFFFFF, pressMenuHUD == 5 ? 30 : 28);
        curImgHUD.getAction(6).getFrameId(pressMenuHUD == 6 ? 1 : 0).paintFrame(g, curHUDArea[6].centerX(), curHUDArea[6].centerY(), 0, false, 1, 1);
        font.drawString(g, curLan.nextStep, curHUDArea[6].centerX(), curHUDArea[6].centerY(), 3, 0xFFFFFFFF, pressMenuHUD == 6 ? 30 : 28);
    }

    @Override
    public void PressedHUD(float x, float y, int pointerId) {
        // Stores which area the press started on, so the release can require the same area.
        pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
    }

    @Override
    public void MoveHUD(float x, float y, int pointerId) {
    }

    @Override
    public void ReleasedHUD(float x, float y, int pointerId) {
        int i = getPointNum(curHUDArea, x, y, (byte) 2);
        // A button acts only when press and release land on the same area. Areas 5 and 8 both
        // return to state 69.
        if (i == pressMenuHUD) {
            switch (i) {
            case 2:// 注册账号
                if (isCanInput()) {
                    // Text input opens only when isCanInput allows it. The codes 1040 and 1050
                    // tell the input handler which field to fill.
                    InterstellarMain.handler.input(1040);
                }
                break;
            case 3:// 注册密码
                if (isCanInput()) {
                    InterstellarMain.handler.input(1050);
                }
                break;
            case 5:// 返回
                InterstellarCover.setST((byte) 69);
                break;
            case 6:// 下一步
                regist();
                break;
            case 8:
                InterstellarCover.setST((byte) 69);
                break;
            }
        }
        // Always cleared, so the pressed highlight goes away after any release.
        pressMenuHUD = -1;
    }

    /**
     * The account is checked before the password: an empty account shows dialog 32, and an empty
     * password shows dialog 33.
     */
    public void regist() {
        if (text_注册账号 != null && !text_注册账号.equals("")) {
            if (text_注册密码 != null && !text_注册密码.equals("")) {
                loginResponse = gateClient.register(text_注册账号, text_注册密码);
                // Any response clears the waiting state. Status 0 completes the registration and
                // 202 shows dialog 31; other statuses show nothing.
                if (loginResponse != null) {
                    is注册转转转 = false;
                    // The large negative value lets a later null response reset the counter to 0
                    // through the isCircle < 0 test.
                    isCircle = -99999999;
                    switch (loginResponse.getStatus()) {
                    case 0:
                        registSuccess(loginResponse);
                        break;
                    case 202:
                        setDialog((byte) 31);
                        break;
                    }
                } else {
                    // With no response, the counter is started only if it is not already running,
                    // so a pending count is not reset.
                    if (isCircle < 0) {
                        isCircle = 0;
                    }
                    is注册转转转 = true;
                    // The callback retries only when the dialog reports button 0, which calls
                    // regist again with the current field values.
                    InterstellarCover.dialog.callback = new Callback() {
                        @Override
                        public void callback(int diag) {
                            if (diag == 0) {
                                regist();
                            }
                        }
                    };
                }
            } else {
                setDialog((byte) 33);
            }
        } else {
            setDialog((byte) 32);
        }
    }

    /**
     * Resets the server choice to the first entry and saves the account locally and to the user
     * file. It then copies the returned credentials into the login fields before switching to
     * state 80.
     */
    public void registSuccess(LoginResponse loginResponse) {
        curServerIndex = 0;
        isLoginSuccess = true;
        setDialog((byte) 30);
        StaticsVariables.localUserData.saveLocalUserData(loginResponse, false);
        StaticsVariables.file.saveUserData();
        text_登陆账号 = loginResponse.getUsername();
        text_登陆密码 = loginResponse.getPassword();
        InterstellarCover.setST((byte) 80);
    }

}
