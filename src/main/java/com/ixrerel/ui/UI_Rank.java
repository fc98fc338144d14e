/*
 * Shows the rank screen, which has four tabs, each with its own scrollable list. init loads the
 * sprite layout and sends a rank request to the server; only a successful reply stores the data in
 * StaticsVariables.rankData and builds the four lists. Until that happens the list fields stay
 * null, so every paint and input path checks the active list before using it. chartLabelIndex
 * chooses the list, and all four lists share the same panel area (curHUDArea[1]). listPressed is
 * set by a press inside that panel, which sends the following drags and the release to the active
 * list instead of the tab buttons.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.interstellar.ui.list.impl.EndlessModeRankList;
import com.brivavan.interstellar.ui.list.impl.LadderRankList;
import com.brivavan.interstellar.ui.list.impl.LegionHonorRankList;
import com.brivavan.interstellar.ui.list.impl.LegionRankList;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.client.interstellar.S_GetRanks;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.SkillTree_Def;
import com.ixrerel.main.InterstellarCover;

public class UI_Rank extends AllUI {

    /**
     * These four values are tab indices from 0 to 3. Each one is also the tab's hit area minus 8,
     * so tab 2 maps to curHUDArea[10].
     */
    public static final byte CHARTLABELINDEX_争霸军团 = 0;
    public static final byte CHARTLABELINDEX_争霸个人 = 1;
    public static final byte CHARTLABELINDEX_天梯个人 = 2;
    public static final byte CHARTLABELINDEX_无尽个人 = 3;
    public int chartLabelIndex = 0;
    /**
     * Set only by a press inside curHUDArea[1] and cleared on every release, so drags outside a
     * list gesture are ignored.
     */
    public boolean listPressed;

    public LegionRankList legionRankkList;
    public LegionHonorRankList legionHonorList;
    public LadderRankList ladderList;
    public EndlessModeRankList endlessList;

    @Override
    public void init() {
        super.init();
        curImgHUD = new Playerr(Sys.spriteRoot + "UI_pvpbuzhen", true, true, false);
        // Every hit area used below, including 0, 1 and 8 to 11, comes from this frame and is
        // placed around the HUD center.
        curHUDArea = curImgHUD.getAction(0).getFrameId(4).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);

        // The failure handler is empty, so after a failed request the lists stay null and the
        // panel shows only its frame.
        MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_GetRanks, 10020027, new Object[]{sessionView.getSessionId()},
                new FrontEvent() {
                    @Override
                    public void handlerSucess(Object[] params, Message body) {
                        StaticsVariables.rankData = ((S_GetRanks) body.getBody());
                        initRankLists();
                    }

                    @Override
                    public void handlerFail(Object[] params, Message body) {

                    }
                }));
        // chartLabelIndex is already 0 by default, so this call returns early and the screen opens
        // on the first tab.
        setChartLabelIndex(CHARTLABELINDEX_争霸军团);
    }

    /**
     * Called only from the success callback, after rankData has been stored. All four lists are
     * built at once, so switching tabs never needs another request.
     */
    public void initRankLists() {
        legionRankkList = new LegionRankList(curHUDArea[1]);
        legionRankkList.initData();
        legionHonorList = new LegionHonorRankList(curHUDArea[1]);
        legionHonorList.initData();
        ladderList = new LadderRankList(curHUDArea[1]);
        ladderList.initData();
        endlessList = new EndlessModeRankList(curHUDArea[1]);
        endlessList.initData();
    }

    @Override
    public void paint(Graphics g) {

    }

    /**
     * Adds the point cost of each skill times its unlock level for one save slot. Entries below 1
     * add nothing. Example: levels {0,2,1} with Point values {3,5,4} give 0 + 10 + 4 = 14.
     */
    public int getUsedPointNum(int arenaRobotIndex) {
        int result = 0;
        for (int i = 0; i < savedata[arenaRobotIndex].skillData.getUnlockSkill().length; i++) {
            if (savedata[arenaRobotIndex].skillData.getUnlockSkill()[i] >= 1) {
                // The unlock array and SkillTree_Def.datas are read at the same index, so the
                // unlock array cannot be longer than datas.
                result += SkillTree_Def.datas[i].Point * savedata[arenaRobotIndex].skillData.getUnlockSkill()[i];
            }
        }
        return result;
    }

    public void setChartLabelIndex(int chartLabelIndex) {
        // Setting the same tab again does nothing.
        if (this.chartLabelIndex == chartLabelIndex) return;
        this.chartLabelIndex = chartLabelIndex;
    }

    @Override
    public void paintHUD(Graphics g) {
        // Frames 4 and 2 are drawn first so that the tabs, the panel and the list are layered on
        // top of them.
        curImgHUD.getAction(0).getFrameId(4).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, true, 1, 1);
        curImgHUD.getAction(0).getFrameId(2).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, true, 1, 1);
        drawChartsLabel(g);
        // A third of the source frame's size is used as the fixed border for the nine-patch
        // stretch, so only the middle part scales to the panel size.
        int ww = curImgHUD.getAction(9).getFrameId(0).getRectangle().getIntWidth() / 3;
        int hh = curImgHUD.getAction(9).getFrameId(0).getRectangle().getIntHeight() / 3;
        float w = curHUDArea[1].getWidth();
        float h = curHUDArea[1].getHeight();
        curImgHUD.getAction(9).getFrameId(0).paintNinePatch(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), w, h, ww, hh);
        // Only the active tab's list is painted. A list that is still null, because no reply has
        // arrived yet, is skipped.
        switch (chartLabelIndex) {
        case CHARTLABELINDEX_争霸军团:
            if (legionRankkList != null) {
                legionRankkList.paint(g, 0, 0);
            }
            break;
        case CHARTLABELINDEX_争霸个人:
            if (legionHonorList != null) {
                legionHonorList.paint(g, 0, 0);
            }
            break;
        case CHARTLABELINDEX_天梯个人:
            if (ladderList != null) {
                ladderList.paint(g, 0, 0);
            }
            break;
        case CHARTLABELINDEX_无尽个人:
            if (endlessList != null) {
                endlessList.paint(g, 0, 0);
            }
            break;
        }
        // The title is drawn last and centered 316 units above the HUD center.
        font.drawString(g, curLan.charts, Global.halfHUDW, Global.halfHUDH - 316, 3, 0xFF03CBEA, 0xFF00FFFF, 28);
    }

    /**
     * Draws the four tab buttons in areas 8 to 11, each with a nine-patch frame 20 units larger
     * than its hit area.
     */
    private void drawChartsLabel(Graphics g) {
        for (int i = 0; i < 4; i++) {
            int ww = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntWidth() / 3;
            int hh = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntHeight() / 3;
            float w = curHUDArea[8 + i].getWidth() + 20;
            float h = curHUDArea[8 + i].getHeight() + 20;
            curImgHUD.getAction(10).getFrameId(0).paintNinePatch(g, curHUDArea[8 + i].centerX(), curHUDArea[8 + i].centerY(), w, h, ww, hh);
            // Only the selected tab has its frame painted ten more times at the same place and
            // size, which is how it stands out from the others.
            if (i == chartLabelIndex) {
                for (int j = 0; j < 10; j++)
                    curImgHUD.getAction(10).getFrameId(0).paintNinePatch(g, curHUDArea[8 + i].centerX(), curHUDArea[8 + i].centerY(), w, h, ww, hh);
            }
            // English text uses the smaller font size of 22.
            int fontSize = isEN() ? 22 : 26;
            font.drawString(g, curLan.rankLabel[i], curHUDArea[8 + i].centerX(), curHUDArea[8 + i].centerY(), 3, 0xFF03CBEA, 0xFF00FFFF, fontSize);
        }
    }

    @Override
    public void PressedHUD(float x, float y, int pointerId) {
        // Presses outside the list panel are not handled here; tab and exit presses take effect on
        // release.
        if (curHUDArea[1].contains(x, y)) {
            listPressed = true;
            switch (chartLabelIndex) {
            case CHARTLABELINDEX_争霸军团:
                if (legionRankkList != null) {
                    legionRankkList.pointerPressed(x, y);
                }
                break;
            case CHARTLABELINDEX_争霸个人:
                if (legionHonorList != null) {
                    legionHonorList.pointerPressed(x, y);
                }
                break;
            case CHARTLABELINDEX_天梯个人:
                if (ladderList != null) {
                    ladderList.pointerPressed(x, y);
                }
                break;
            case CHARTLABELINDEX_无尽个人:
                if (endlessList != null) {
                    endlessList.pointerPressed(x, y);
                }
                break;
            }
        }
    }

    @Override
    public void ReleasedHUD(float x, float y, int pointerId) {
        // When the gesture began in the list, the release goes to the active list and the tab and
        // exit areas are not checked in this branch.
        if (listPressed) {
            switch (chartLabelIndex) {
            case CHARTLABELINDEX_争霸军团:
                if (legionRankkList != null) {
                    legionRankkList.pointerReleased(x, y);
                }
                break;
            case CHARTLABELINDEX_争霸个人:
                if (legionHonorList != null) {
                    legionHonorList.pointerReleased(x, y);
                }
                break;
            case CHARTLABELINDEX_天梯个人:
                if (ladderList != null) {
                    ladderList.pointerReleased(x, y);
                }
                break;
            case CHARTLABELINDEX_无尽个人:
                if (endlessList != null) {
                    endlessList.pointerReleased(x, y);
                }
                break;
            }
        } else {
            // Areas 8 to 11 select tabs 0 to 3, and area 0 leaves the screen by switching to state
            // 47.
            if (curHUDArea[8].contains(x, y)) {
                setChartLabelIndex(CHARTLABELINDEX_争霸军团);
            } else if (curHUDArea[9].contains(x, y)) {
                setChartLabelIndex(CHARTLABELINDEX_争霸个人);
            } else if (curHUDArea[10].contains(x, y)) {
                setChartLabelIndex(CHARTLABELINDEX_天梯个人);
            } else if (curHUDArea[11].contains(x, y)) {
                setChartLabelIndex(CHARTLABELINDEX_无尽个人);
            } else if (curHUDArea[0].contains(x, y)) {
                InterstellarCover.setST((byte) 47);
            }
        }
        // Reset before the second check so that the next gesture starts fresh.
        listPressed = false;
        // A second hit test in mode 2. It acts only when the release lands on the same area as
        // pressMenuHUD. Example: area 10 gives 10 - 8 = tab 2.
        int i = getPointNum(curHUDArea, x, y, (byte) 2);
        if (i == pressMenuHUD) {
            switch (i) {
            case 0:
                InterstellarCover.setST((byte) 47);
                break;
            case 8:
            case 9:
            case 10:
            case 11:
                setChartLabelIndex((byte) (i - 8));
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void MoveHUD(float x, float y, int pointerId) {
        // Drags are forwarded only while a list gesture is active.
        if (listPressed) {
            switch (chartLabelIndex) {
            case CHARTLABELINDEX_争霸军团:
                if (legionRankkList != null) {
                    legionRankkList.pointerDragged(x, y);
                }
                break;
            case CHARTLABELINDEX_争霸个人:
                if (legionHonorList != null) {
                    legionHonorList.pointerDragged(x, y);
                }
                break;
            case CHARTLABELINDEX_天梯个人:
                if (ladderList != null) {
                    ladderList.pointerDragged(x, y);
                }
                break;
            case CHARTLABELINDEX_无尽个人:
                if (endlessList != null) {
                    endlessList.pointerDragged(x, y);
                }
                break;
            }
        }
    }

    @Override
    public void Move(float x, float y, int pointerId) {

    }

    @Override
    public void Pressed(float x, float y, int pointerId) {

    }

    @Override
    public void Released(float x, float y, int pointerId) {

    }

}
