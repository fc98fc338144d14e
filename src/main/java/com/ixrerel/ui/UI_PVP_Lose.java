/*
 * Shows the PVP defeat panel over the still-drawn pvp_play scene. init derives per-call rates so
 * the rank-exp and gold counters count up from their pre-match values. paintHUD advances those
 * counters on each call while drawing both players' avatars, names, HP, ranks and two buttons. run
 * only updates the two ship HP bars created in init. A state change needs PressedHUD followed by
 * ReleasedHUD on the same area.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Action;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.Rank_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.ship.AllShipBlood;

public class UI_PVP_Lose extends AllUI {

    /**
     * This is the length of the exp animation. init divides by this value minus 5, so the bar
     * reaches its target after 55 paintHUD calls.
     */
    public int totalExpUpTime = 60;
    public float expUpSpeed;
    public int expUpTime;
    /**
     * Gold counts up over this value minus 5 calls, which is 35.
     */
    public int totalAddGoldTime = 40;
    public float addGoldSpeed;
    public float lastAddGold;
    public float lastRankExp;

    @Override
    public void init() {
        super.init();
        curImgHUD = new Playerr(Sys.spriteRoot + "UI_finish", true, true, false);
        curHUDArea = curImgHUD.getAction(4).getFrame(0).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
        // The start value is the saved exp minus this match's gain, so the bar animates from the
        // pre-match total up to the saved one.
        lastRankExp = savedata[0].rankData.getRankExp() - pvpResult.addexp;
        expUpSpeed = (float) pvpResult.addexp / (totalExpUpTime - 5);

        lastAddGold = 0;
        // For example, addCoin 70 gives 2 per paintHUD call and reaches 70 after 35 calls.
        addGoldSpeed = (float) pvpResult.addCoin / (totalAddGoldTime - 5);
        // The type 9 bar sits beside area 8 for the player and the type 10 bar beside area 13 for
        // the enemy. paintHUD chooses each bar's HP text by this type.
        shipBloods.add(new AllShipBlood((byte) 9, null, 1, curHUDArea[8].centerX() + 30, curHUDArea[8].centerY(), false));
        shipBloods.add(new AllShipBlood((byte) 10, null, 3, curHUDArea[13].centerX() - 30, curHUDArea[13].centerY(), false));
    }

    @Override
    public void run() {
        super.run();
        for (int i = 0; i < shipBloods.size(); i++) {
            AllShipBlood bb = shipBloods.get(i);
            // Only bars whose isInGame is false are updated here, which are the same bars
            // drawRoleHpHUD draws.
            if (!bb.isInGame) {
                bb.run();
            }
        }
    }

    @Override
    public void paint(Graphics g) {
        // The match scene stays visible behind the panel.
        InterstellarCover.pvp_play.paint(g);
    }

    @Override
    public void paintHUD(Graphics g) {
        InterstellarCover.pvp_play.paintHUD(g);

        drawMengban(g);

        curImgHUD.getAction(4).getFrameId(1).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
        drawHead(g, savedata[0].userData.getUser_avatar(), curHUDArea[5].centerX(), curHUDArea[5].centerY(), 1, 1);
        curImgHUD.getAction(9).getFrameId(1).paintFrame(g, curHUDArea[6].centerX() - 65, curHUDArea[6].centerY() + 10, 0, false, 1, 1);

        AllUI.font.drawString(g, savedata[0].userData.getUser_nick(), curHUDArea[7].x - 25,
                curHUDArea[7].centerY() + 20, 6, 0xff000000/*Color.BLACK*/, 0xffffffff/*Color.WHITE*/, 18);

        for (int i = 0; i < shipBloods.size(); i++) {
            AllShipBlood bb = shipBloods.get(i);
            // HP text shows only while a bar's isInGame is set, and drawRoleHpHUD draws bars only
            // when it is unset, so the text and the bar never appear together.
            if (bb.hpBarType == 9 && bb.isInGame) {
                AllUI.font.drawString(g, bb.curHp + "/" + bb.maxHP, curHUDArea[7].x + 25 + 225.0f,
                        curHUDArea[7].centerY() + 20, 10, 0xffffffff/*Color.WHITE*/, 14);
            }
        }

        /*========根据当前经验值获取rank========*/
        drawMyExpBar(g, curHUDArea[8].x + 70, curHUDArea[8].centerY() + 25);
        // selNetEnemyIndex selects the opponent's save slot; slot 0 holds the player's data, as
        // read above.
        drawHead(g, savedata[selNetEnemyIndex].userData.getUser_avatar(), curHUDArea[10].centerX(), curHUDArea[10].centerY() - 2, -1, 1);
        curImgHUD.getAction(9).getFrameId(0).paintFrame(g, curHUDArea[11].centerX() + 35, curHUDArea[11].centerY() - 7, 0, false, 1, 1);
        drawBadge(g, savedata[selNetEnemyIndex].rankData.getRankLv(),
                curHUDArea[13].centerX() + 140, curHUDArea[13].centerY() - 8, 0.6f, false);
        AllUI.font.drawString(g, savedata[selNetEnemyIndex].userData.getUser_nick(), curHUDArea[12].x + 225,
                curHUDArea[12].centerY() + 3, 10, 0xff000000/*Color.BLACK*/, 0xffffffff/*Color.WHITE*/, 18);

        for (int i = 0; i < shipBloods.size(); i++) {
            AllShipBlood bb = shipBloods.get(i);
            if (bb.hpBarType == 10 && bb.isInGame) {
                AllUI.font.drawString(g, bb.curHp + "/" + bb.maxHP, curHUDArea[12].x - 47.0f,
                        curHUDArea[12].centerY() + 3, 6, 0xffffffff/*Color.WHITE*/, 14);
            }
        }
        drawRoleHpHUD(g);
        AllUI.font.drawString(g, "NO."+pvpResult.afterMyPvpRank, curHUDArea[4].centerX(), curHUDArea[4].centerY(),
                3, 0xff000000/*Color.BLACK*/, 0xffff0000/*Color.RED*/, 40);
        AllUI.font.drawString(g, "NO."+pvpResult.afterEnemyPvpRank, curHUDArea[9].centerX(), curHUDArea[9].centerY(),
                3, 0xff000000/*Color.BLACK*/, 0xff00ff00/*Color.GREEN*/, 40);

        // The gold counter advances here, once per paintHUD call, and is clamped so it stops
        // exactly at addCoin.
        lastAddGold += addGoldSpeed;
        lastAddGold = lastAddGold >= pvpResult.addCoin ? pvpResult.addCoin : lastAddGold;
        curImgHUD.getAction(8).getFrameId(0).paintFrame(g, curHUDArea[3].centerX() - 80, curHUDArea[3].centerY(), 0, false, 1, 1);
        AllUI.font.drawString(g, "" + (int) lastAddGold, curHUDArea[3].centerX(), curHUDArea[3].centerY(), 3,
                0xff000000/*Color.BLACK*/, 0xffffffff/*Color.WHITE*/, 25);
        // Each button shows frame 1 and a larger label (18 instead of 16) while pressMenuHUD holds
        // its index.
        curImgHUD.getAction(3).getFrameId(pressMenuHUD == 1 ? 1 : 0).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(),
                0, false, 1, 1);
        AllUI.font.drawString(g, curLan.backMenu, curHUDArea[1].centerX(), curHUDArea[1].centerY() - 1,
                3, 0xff000000/*Color.BLACK*/, 0xffffffff/*Color.WHITE*/, (pressMenuHUD == 1) ? 18 : 16);
        curImgHUD.getAction(3).getFrameId(pressMenuHUD == 2 ? 1 : 0).paintFrame(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(),
                0, false, 1, 1);
        AllUI.font.drawString(g, curLan.continueChallenge, curHUDArea[2].centerX(), curHUDArea[2].centerY() - 1, 3,
                0xff000000/*Color.BLACK*/, 0xffffffff/*Color.WHITE*/, (pressMenuHUD == 2) ? 18 : 16);
    }

    public void drawRoleHpHUD(Graphics g) {
        for (int i = 0; i < shipBloods.size(); i++) {
            AllShipBlood bb = shipBloods.get(i);
            if (!bb.isInGame) {
                bb.drawShipBloodBarHUD(g);
            }
        }
    }

    /**
     * lastRankExp is advanced on every call here and clamped at the saved rank exp, so the bar and
     * badge follow the animated value rather than the final one.
     */
    public void drawMyExpBar(Graphics g, float pX, float py) {
        Action act = badge.getAction(1);
        Frame frm = act.getFrameId(0);
        frm.paintFrame(g, pX, py + 12, 0, true, 1, 1);

        lastRankExp += expUpSpeed;
        lastRankExp = lastRankExp >= savedata[0].rankData.getRankExp() ? savedata[0].rankData.getRankExp() : lastRankExp;

        int currRankIndex = 0;
        // Finds i with Exp[i] <= lastRankExp < Exp[i+1]; an exp below the first threshold leaves
        // the index at 0.
        for (int i = 0; i < Rank_Def.datas.length - 1; i++) {
            if (lastRankExp >= Rank_Def.datas[i].Exp && lastRankExp < Rank_Def.datas[i + 1].Exp) {
                currRankIndex = i;
            }
        }

        // At or above the last threshold the top rank is used, and the bar is drawn full.
        currRankIndex = lastRankExp >= Rank_Def.datas[Rank_Def.datas.length - 1].Exp ? Rank_Def.datas.length - 1 : currRankIndex;

        float scale = 0;
        if (currRankIndex < Rank_Def.datas.length - 1) {
            // This is the fraction through the current rank, which scales the fill frame's width.
            // For example, a threshold of 100, a next threshold of 300 and lastRankExp 150 give
            // 0.25.
            scale = (lastRankExp - Rank_Def.datas[currRankIndex].Exp) / (Rank_Def.datas[currRankIndex + 1].Exp - Rank_Def.datas[currRankIndex].Exp);
        } else {
            scale = 1;
        }
        // Clamping to 0..1 makes exp below the first threshold draw an empty bar.
        scale = scale <= 0 ? 0 : scale;
        scale = scale >= 1 ? 1 : scale;

        badge.getAction(1).getFrameId(1).paintFrame(g, pX, py + 12, 0, true, scale * 1, 1);

        if (Rank_Def.datas[currRankIndex].Lvsmax > 0) {
            int vic = 0;
            // Lvsmax values 2, 4 and 8 select badge actions 2, 3 and 4; any other positive value
            // leaves action 0.
            switch (Rank_Def.datas[currRankIndex].Lvsmax) {
                case 2:
                    vic = 2;
                    break;
                case 4:
                    vic = 3;
                    break;
                case 8:
                    vic = 4;
                    break;
            }
            act = badge.getAction(vic);
            // LVsgain is 1-based, so it must be at least 1 to select a valid frame.
            frm = act.getFrameId(Rank_Def.datas[currRankIndex].LVsgain - 1);
            frm.paintFrame(g, pX, py, 0, true, 1, 1);
        }
        drawBadge(g, currRankIndex, pX - 37, py - 35, 0.5f, false);
    }

    @Override
    public void Pressed(float x, float y, int id) {
    }

    @Override
    public void PressedHUD(float x, float y, int id) {
        // Records the touched area so that ReleasedHUD can require the release to land on the same
        // one.
        pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
    }

    @Override
    public void Move(float x, float y, int id) {
    }

    @Override
    public void MoveHUD(float x, float y, int id) {
    }

    @Override
    public void Released(float x, float y, int id) {
    }

    @Override
    public void ReleasedHUD(float x, float y, int id) {
        int xy = getPointNum(curHUDArea, x, y, (byte) 2);
        // A press that slides off to a different area does nothing.
        if (xy == pressMenuHUD) {
            switch (xy) {
                case 0:
                    // Results 0 and 2 lead to the same state, while 1 leads to a different one.
                    InterstellarCover.setST((byte) 62);
                    break;
                case 1:
                    InterstellarCover.setST((byte) 47);
                    break;
                case 2:
                    InterstellarCover.setST((byte) 62);
                    break;
            }
        }
        // Resetting to -1 clears the pressed look of both buttons.
        pressMenuHUD = -1;
    }
}
