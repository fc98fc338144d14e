/*
 * Language picker popup drawn over the menu (status 2) or the setup screen (status 4). It offers
 * one button per entry in `curLan.languages`, with a title in area 3. A release on the same area
 * as the press sets the `Sys` language code and a matching `curLan` instance. It then writes that
 * code to local user data, saves the file, and hides the popup.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.lan.CN;
import com.ixrerel.lan.EN;
import com.ixrerel.lan.TW;
import com.ixrerel.main.InterstellarCover;

public class UI_SelectLanguage extends AllUI {
    public UI_SelectLanguage() {
    }

    @Override
    public void init() {
        super.init();
        curImgHUD = new Playerr(Sys.spriteRoot + "UI_tip", true, true, false);
        curHUDArea = curImgHUD.getAction(0)
                .getFrameId(3)
                .getReformedCollisionAreas(Global.halfHUDW,
                        Global.halfHUDH);
    }

    @Override
    public void run() {
        super.run();
    }

    @Override
    public void paint(Graphics g) {
        // Picks the screen drawn under the popup from `gameStatus`; other statuses draw nothing
        // underneath.
        switch (gameStatus) {
            case 2:
                InterstellarCover.menu.paint(g);
                break;
            case 4:
                InterstellarCover.setup.paint(g);
                break;

        }
    }

    @Override
    public void paintHUD(Graphics g) {
        switch (gameStatus) {
            case 2:
                InterstellarCover.menu.paintHUD(g);
                break;
            case 4:
                InterstellarCover.setup.paintHUD(g);
                break;

        }
        drawMengban(g);
        curImgHUD.getAction(0).getFrameId(3)
                .paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, true, 1, 1);
        drawName(g, curLan.setupLabel[6][0], curHUDArea[3].centerX(), curHUDArea[3].centerY(), Graphics.HCENTER | Graphics.VCENTER, 25,0.4f);
        // The button count comes from `curLan.languages.length`, so that many HUD areas, starting
        // at 0, must exist; the pressed button shows frame 1.
        for (int i = 0; i < curLan.languages.length; i++) {
            curImgHUD.getAction(1).getFrameId(pressMenuHUD == i ? 1 : 0).paintFrame(g, curHUDArea[i].centerX(), curHUDArea[i].centerY(), 0, true, 1, 1);
            drawName(g, curLan.languages[i], curHUDArea[i].centerX(), curHUDArea[i].centerY(), Graphics.HCENTER | Graphics.VCENTER, 20,0.4f);
        }
    }

    @Override
    public void PressedHUD(float x, float y, int id) {
        pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);

    }

    @Override
    public void ReleasedHUD(float x, float y, int id) {
        int realsedNum = getPointNum(curHUDArea, x, y, (byte) 2);
        // A matched release on area 3 (the title) also saves the current language and closes the
        // popup without changing it.
        if (realsedNum == pressMenuHUD) {
            switch (realsedNum) {
                case 0:
                    // Area 0 sets code 2 with English, area 1 sets code 0 with Chinese, and area 2
                    // sets code 1 with Traditional Chinese; these codes match the server-name
                    // choice in `UI_SelServer2`.
                    Sys.setLanguage(2);
                    StaticsVariables.curLan = new EN();
                    break;
                case 1:
                    Sys.setLanguage(0);
                    StaticsVariables.curLan = new CN();
                    break;
                case 2:
                    Sys.setLanguage(1);
                    StaticsVariables.curLan = new TW();
                    break;
            }
            // Reads back from `Sys`, so the saved value always equals the active language code.
            localUserData.selLanguage = Sys.getLan();
            file.saveUserData();
            setVisible(false);
        }
        pressMenuHUD = -1;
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
