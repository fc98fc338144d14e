/*
 * Shows the PVP loading screen. As uiTime advances, run performs one match-setup step on each of
 * several fixed ticks, and at tick 60 it picks the next state from the tutorial progress held in
 * savedata. Meanwhile paintHUD draws a progress bar whose width follows uiTime, a sweeping arrow
 * and a random loading tip. fireArrowTime is shared state: run cycles it and paintHUD reads it to
 * place the moving arrow.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.LoadingInfo_Def;
import com.ixrerel.main.InterstellarCover;

public class UI_PVP_Load extends AllUI {

    /**
     * Cycles from 0 to 24, resetting on reaching totalFireArrowTime, and sets the moving arrow's
     * position along the bar.
     */
    private int fireArrowTime;
    private final int totalLoadTime = 60;
    private final int totalFireArrowTime = 25;

    @Override
    public void init() {
        super.init();
        curImgHUD = new Playerr(Sys.spriteRoot + "UI_loading", true, true, false);
        curHUDArea = curImgHUD.getAction(0).getFrameId(0).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);

        // Starting at 15 rather than 0 puts the sweeping arrow partway through its cycle on the
        // first frame.
        fireArrowTime = 15;
        initRanLoadingTip();
    }

    @Override
    public void run() {
        super.run();
        if (++fireArrowTime >= totalFireArrowTime) {
            fireArrowTime = 0;
        }
        // Each setup call runs on its own tick, so the work is spread over separate frames.
        // clearRole at tick 1 comes before the pvp_play init calls at ticks 2 to 4, and images are
        // cleared at tick 10.
        switch (uiTime) {
            case 1:
                InterstellarCover.play.clearRole();
                break;
            case 2:
                InterstellarCover.pvp_play.initData();
                break;
            case 3:
                InterstellarCover.pvp_play.initMap();
                break;
            case 4:
                InterstellarCover.pvp_play.initAppearBuildingBullets();
                break;
            case 10:
                InterstellarCover.clearAllImage();
                break;
            // When uiTime equals totalLoadTime, a CoolPlay tutorial still at step 0 is started. If
            // CoolPlay has reached its set step and PVPPlay is still 0, the PVP tutorial starts
            // instead; otherwise the PVP state is entered.
            case totalLoadTime:
                //向导开始了，则直接进新手向导，不进home
                if (savedata[0].teachData.getTeach_CoolPlay_step() == 0) {
                    InterstellarCover.teach.setCoolPlayStep((short) 0x2e40);
                } else if (savedata[0].teachData.getTeach_CoolPlay_step() == 0x2e40 && savedata[0].teachData.getTeach_PVPPlay_step() == 0) {
                    InterstellarCover.teach.setPVPPlayStep((short) 0x30b6);
                } else {
                    InterstellarCover.setST_PVP((byte) 63, (byte) 0);
                }
        }
    }

    @Override
    public void paint(Graphics g) {

    }

    @Override
    public void paintHUD(Graphics g) {
        curImgHUD.getAction(0).getFrameId(0).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
        int nineW = curImgHUD.getAction(1).getFrameId(0).getRectangle().getIntWidth() / 3;
        int nineH = curImgHUD.getAction(1).getFrameId(0).getRectangle().getIntHeight() / 3;
        // This is how far the bar can grow beyond its frame width. For example, a 63-wide frame
        // gives 500, and uiTime 30 then yields oInitW = 500*30/60 + 63 = 313.
        float oFullW = 563 - curImgHUD.getAction(1).getFrameId(0).getRectangle().getIntWidth();
        float oInitW = oFullW * uiTime / (float) totalLoadTime + curImgHUD.getAction(1).getFrameId(0).
                getRectangle().getIntWidth();
        // Once uiTime reaches or passes totalLoadTime, the width is pinned to the full 563.
        oInitW = uiTime >= totalLoadTime ? curImgHUD.getAction(1).getFrameId(0).getRectangle().getIntWidth() + oFullW : oInitW;
        float pX = curHUDArea[0].x;
        float pY = curHUDArea[0].centerY();

        // Centering the nine-patch at pX + 3 + oInitW/2 keeps its left edge fixed near pX while it
        // widens to the right.
        curImgHUD.getAction(1).getFrameId(0).paintNinePatch(g, pX + 3 + oInitW / 2, pY, oInitW,
                curImgHUD.getAction(1).getFrameId(0).getRectangle().getIntHeight(), nineW, nineH);

        // This is the step per tick that makes the arrow cover oFullW + 60 over one 25-tick cycle;
        // with oFullW at 500, dW is 22.4.
        float dW = (oFullW + 60) / totalFireArrowTime;
        // The moving arrow is hidden once it passes the bar's current right end.
        if ((fireArrowTime * dW - 20 <= oInitW - 20/*20为arrow图片的宽度的一半*/)) {
            curImgHUD.getAction(2).getFrameId(0).paintFrame(g, pX + fireArrowTime * dW - 20, pY, 0, true, 1, 1);
        }
        // A second arrow always marks the bar's tip.
        curImgHUD.getAction(2).getFrameId(0).paintFrame(g, pX + oInitW - 20, pY, 0, true, 1, 1);

        curImgHUD.getAction(3).getFrameId(0).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
        if (StaticsVariables.isEN()) {
            drawName(g, LoadingInfo_Def.getText(ranLoadingTip), Global.halfHUDW, pY - 60, 3, 15, 0.2f);
        } else {
            drawName(g, LoadingInfo_Def.getText(ranLoadingTip), Global.halfHUDW, pY - 60, 3, 19, 0.2f);
        }
    }

    /**
     * Touch input is ignored on this screen; this handler and the ones below do nothing.
     */
    @Override
    public void Pressed(float x, float y, int id) {
    }

    @Override
    public void Released(float x, float y, int id) {
    }

    @Override
    public void Move(float x, float y, int id) {
    }

    @Override
    public void PressedHUD(float x, float y, int id) {
    }

    @Override
    public void ReleasedHUD(float x, float y, int id) {
    }

    @Override
    public void MoveHUD(float x, float y, int id) {
    }
}
