/*
 * Shows four leaderboards as tabs in one HUD dialog: legion contest, member contest, ladder PvP
 * and endless waves. Each tab has a scrollable list, and three of them also have a detail panel
 * for the selected row. init loads the sprite and hit areas, queues a rank request carrying the
 * session id, and resets scroll and selection; s_getRanks holds the lists that run and every draw
 * method read. Each frame, run sets maxRanking and the scroll limit from the active list, and
 * paintHUD draws the tabs, list and panel. The touch handlers share pressY, pressY2, isMovingRank
 * and rankPianyiY to tell a tap that selects a row from a drag that scrolls, and
 * setChartLabelIndex resets scroll and selection when the tab changes.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.legion.GuildMember;
import com.brivavan.user.client.interstellar.GuildMemberRankItem;
import com.brivavan.user.client.interstellar.GuildRankItem;
import com.brivavan.user.client.interstellar.RankInfo;
import com.brivavan.user.client.interstellar.S_GetRanks;
import com.brivavan.user.client.interstellar.WaveRankInfo;
import com.brivavan.user.interstellar.def.EndlessReward_Def;
import com.brivavan.user.interstellar.def.SkillTree_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.utils.GameMath;

/**
 * @Description: 榜单页面，争霸个人榜，军团榜。天梯榜，无尽榜
 */

public class RankDialog extends AllUI {

    /**
     * Tab ids stored in chartLabelIndex. ReleasedHUD maps hit areas 8 to 11 onto them by
     * subtracting 8, and drawChartsLabel paints tab i in area 8 + i with the label rankLabel[i].
     */
    public static final byte CHARTLABELINDEX_争霸军团 = 0;
    public static final byte CHARTLABELINDEX_争霸个人 = 1;
    public static final byte CHARTLABELINDEX_天梯个人 = 2;
    public static final byte CHARTLABELINDEX_无尽个人 = 3;


    /**
     * Number of rows the list loops draw and the tap hit test scans. run replaces it with the
     * active list's size, plus one for the appended player row on the ladder tab, and leaves it
     * unchanged while that list is null or empty.
     */
    public int maxRanking = 30;//当前最大排行个数，防止需要绘制的个数越过有效值导致弹吧1~30
    /**
     * Pointer y recorded when a press lands in the list area; drag distance is measured from it.
     */
    public float pressY;
    /**
     * Height in pixels of one list row. Row i is centred at area 1's y plus rankJiange / 2
     * (integer 28) plus i * rankJiange, and the stripe frame is stretched vertically by rankJiange
     * / 28f, about 2.04.
     */
    public int rankJiange = 57;
    /**
     * Current vertical scroll offset, added to every row's y. toSide keeps it between
     * maxRankPianyiY and 0, so 0 is the top and negative values move the rows up.
     */
    public float rankPianyiY = 0;
    /**
     * Lowest allowed scroll offset, computed in run from the row count; at 0 the list cannot
     * scroll.
     */
    public float maxRankPianyiY = 0;
    /**
     * Touch state for the list: 0 idle, 1 pressed in area 1 but not yet moved, 2 dragging. Only
     * state 1 at release counts as a tap that selects a row.
     */
    public byte isMovingRank;
    public float moveY;
    /**
     * Zero-based row index; each info panel checks it against its list before reading.
     */
    public int selNOinfoIndex = 0;//选中的item,单击选择
    /**
     * Scroll offset saved at the last release and used as the base that the drag distance is added
     * to, so a new drag continues from where the list was left.
     */
    public float pressY2;
    /**
     * Seven values for the ladder detail panel, in the order of the buzhenProp labels: power,
     * rank, captains, ships, skill points, challenge count and win percent. drawSelInfo refills it
     * for the selected row.
     */
    public int[] allprop = new int[7];
    public byte chartLabelIndex = 0;//当前选择的榜单标签
    /**
     * Holds the four rank lists. It starts as an empty instance, and every reader checks a list
     * for null and size before using it.
     */
    public S_GetRanks s_getRanks = new S_GetRanks();


    /**
     * Sets up the dialog before it is shown. The collision areas come from action 0 frame 4 placed
     * at the HUD centre, and their indices drive every layout and hit test below. The rank request
     * is only queued here, so the lists may still be null or empty on early frames; run and the
     * draw methods return early in that case.
     */
    @Override
    public void init() {
        super.init();
        curImgHUD = new Playerr(Sys.spriteRoot + "UI_pvpbuzhen", true, true, false);
        curHUDArea = curImgHUD.getAction(0).getFrameId(4).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
        // Reset here directly because setChartLabelIndex below returns early when the tab is
        // already the legion tab, and would not clear these values then.
        rankPianyiY = 0;
        pressY2 = 0;
        MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_GetRanks, 10020027, new Object[]{sessionView.getSessionId()}, null));
        selNOinfoIndex = 0;
        setChartLabelIndex(CHARTLABELINDEX_争霸军团);
    }

    /**
     * Clamps the scroll offset into [maxRankPianyiY, 0]. The upper check runs second, so a
     * positive limit still ends at 0. For example, a ladder tab with 5 rows gives -(57 * -3) =
     * 171: the offset first becomes 171 and then 0, so the list stays at the top.
     */
    public void toSide() {
        if (rankPianyiY <= maxRankPianyiY) {
            rankPianyiY = maxRankPianyiY;
        }
        if (rankPianyiY >= 0) {
            rankPianyiY = 0;
        }
    }

    /**
     * Totals the skill points spent in save slot index. For each skill at unlock level 1 or
     * higher, it adds that skill's Point cost times the level, where the array position matches
     * the row in SkillTree_Def.datas. Example: levels {2, 0, 1} with costs {3, 5, 4} give 3*2 +
     * 4*1 = 10. Skills at level 0 or below add nothing.
     */
    public int getUsedPointNum(int index) {
        int point = 0;
        for (int i = 0; i < savedata[index].skillData.getUnlockSkill().length; i++) {
            if (savedata[index].skillData.getUnlockSkill()[i] >= 1) {
                point += SkillTree_Def.datas[i].Point * savedata[index].skillData.getUnlockSkill()[i];
            }
        }
        return point;
    }


    /**
     * Switches the visible board. Choosing the tab already shown does nothing, so scroll and
     * selection are kept; a different tab starts at the top with row 0 selected.
     */
    public void setChartLabelIndex(byte index) {

        if (chartLabelIndex == index) {
            return;
        }
        chartLabelIndex = index;
        rankPianyiY = 0;
        pressY2 = 0;
        selNOinfoIndex = 0;
    }

    /**
     * Refreshes maxRanking and the scroll limit for the active tab every frame, so both follow the
     * lists as they are replaced.
     */
    @Override
    public void run() {
        super.run();
        switch (chartLabelIndex) {
            case CHARTLABELINDEX_争霸军团:
                if (s_getRanks != null) {
                    if (s_getRanks.guildRanking != null) {
                        if (s_getRanks.guildRanking.size() > 0) {
                            maxRanking = s_getRanks.guildRanking.size();

                            // Eight rows fit without scrolling, so each row past eight adds one
                            // rankJiange of travel. 30 entries give -(57 * 22) = -1254, 8 entries
                            // give 0, and 7 or fewer skip the formula.
                            if (maxRanking > 7) {
                                maxRankPianyiY = -(rankJiange * (maxRanking - 8));
                            } else {
                                maxRankPianyiY = 0;
                            }
                        }
                    }
                }
                break;
            case CHARTLABELINDEX_争霸个人:
                if (s_getRanks != null) {
                    if (s_getRanks.guildMemberRanking != null) {//成员列表
                        if (s_getRanks.guildMemberRanking.size() > 0) {
                            maxRanking = s_getRanks.guildMemberRanking.size();

                            if (maxRanking > 7) {
                                maxRankPianyiY = -(rankJiange * (maxRanking - 8));
                            } else {
                                maxRankPianyiY = 0;
                            }
                        }
                    }
                }
                break;
            case CHARTLABELINDEX_天梯个人:
                if (s_getRanks != null) {
                    if (s_getRanks.pvpRanking != null) {
                        if (s_getRanks.pvpRanking.size() > 0) {
                            maxRanking = s_getRanks.pvpRanking.size();
                            // A player whose rank lies beyond the received list, or is -1 or
                            // lower, gets one extra row at the end, so draw天梯个人排行 can show them
                            // after the listed players.
                            if (savedata[0].userData.getPvpRank() > s_getRanks.pvpRanking.size() || savedata[0].userData.getPvpRank() <= -1) {
                                maxRanking = s_getRanks.pvpRanking.size() + 1;
                            }
                            // Computed without the seven-row test used on the other tabs. With
                            // fewer than eight rows the result is positive, and toSide then pins
                            // the offset to 0.
                            maxRankPianyiY = -(rankJiange * (maxRanking - 8));
                        }
                    }
                }
                break;
            case CHARTLABELINDEX_无尽个人:
                if (s_getRanks != null) {
                    if (s_getRanks.waveRanking != null) {
                        if (s_getRanks.waveRanking.size() > 0) {
                            maxRanking = s_getRanks.waveRanking.size();

                            if (maxRanking > 7) {
                                maxRankPianyiY = -(rankJiange * (maxRanking - 8));
                            } else {
                                maxRankPianyiY = 0;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Nothing is drawn in this layer; all content goes through paintHUD.
     */
    @Override
    public void paint(Graphics g) {

    }

    /**
     * Draws in layers: background frames 4 and 2 at the HUD centre, the four tabs, the active
     * board and its detail panel, then the title last so it sits above the rest. The endless tab
     * has no detail panel, so there a selection only moves the row highlight.
     */
    @Override
    public void paintHUD(Graphics g) {

        curImgHUD.getAction(0).getFrameId(4).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, true, 1, 1);
        curImgHUD.getAction(0).getFrameId(2).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, true, 1, 1);

        //绘制图表label
        drawChartsLabel(g);
        switch (chartLabelIndex) {
            case CHARTLABELINDEX_争霸军团:
                //绘制排名label
                draw争霸军团排行(g);
                drawSel争霸军团信息(g);
                break;
            case CHARTLABELINDEX_争霸个人:
                draw争霸个人排行(g);
                drawSel争霸个人信息(g);
                break;
            case CHARTLABELINDEX_天梯个人:
                draw天梯个人排行(g);
                drawSelInfo(g);
                break;
            case CHARTLABELINDEX_无尽个人:
                draw无尽个人排行(g);
                break;
            default:
                break;
        }
        font.drawString(g, curLan.charts, Global.halfHUDW, Global.halfHUDH - 316, 3, 0xff03cbea, 0xff00ffff, 28);
    }

    /**
     * Paints the four tab buttons in areas 8 to 11. Each is a nine-patch 20 pixels larger than its
     * area, with corners a third of the source frame in each direction, and the localised label is
     * centred on it. English labels use size 22 instead of 26.
     */
    private void drawChartsLabel(Graphics g) {
        for (int i = 0; i < 4; i++) {
            int nineW = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntWidth() / 3;
            int nineH = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntHeight() / 3;
            float designW = curHUDArea[8 + i].getWidth() + 20;
            float designH = curHUDArea[8 + i].getHeight() + 20;
            curImgHUD.getAction(10).getFrameId(0).paintNinePatch(g, curHUDArea[8 + i].centerX(), curHUDArea[8 + i].centerY(), designW, designH, nineW, nineH);

            // Only the active tab gets these ten extra passes of the same nine-patch drawn over
            // itself; the other tabs keep the single pass above.
            if (i == chartLabelIndex) {
                for (int j = 0; j < 10; j++) {
                    curImgHUD.getAction(10).getFrameId(0).paintNinePatch(g, curHUDArea[8 + i].centerX(), curHUDArea[8 + i].centerY(), designW, designH, nineW, nineH);
                }
            }
            int textLablSize = 26;
            if (isEN()) {
                textLablSize = 22;
            }
            font.drawString(g, curLan.rankLabel[i], curHUDArea[8 + i].centerX(), curHUDArea[8 + i].centerY(), 3, 0xff03cbea, 0xff00ffff, textLablSize);
        }
    }

    /**
     * Draws the legion board inside area 1. It clips to the area, paints a nine-patch panel over
     * it, then draws one row per index up to maxRanking: a stripe on even rows, the selection
     * marker, the rank number, legion logo, level, name and honour value. It returns without
     * drawing when the list is null or empty, and it resets the clip at the end so later HUD
     * drawing is not cut to the list.
     */
    private void draw争霸军团排行(Graphics g) {
        if (s_getRanks == null) {
            return;
        }
        if (s_getRanks.guildRanking == null) {
            return;
        }
        if (s_getRanks.guildRanking.size() <= 0) {
            return;
        }
        // Rows scrolled above or below the panel are cut off by this clip rather than skipped by
        // the loop.
        clipF(g, curHUDArea[1].x, curHUDArea[1].y, curHUDArea[1].getWidth(), curHUDArea[1].getHeight());
        int nineW = curImgHUD.getAction(9).getFrameId(0).getRectangle().getIntWidth() / 3;
        int nineH = curImgHUD.getAction(9).getFrameId(0).getRectangle().getIntHeight() / 3;
        float designW = curHUDArea[1].getWidth();
        float designH = curHUDArea[1].getHeight();
        curImgHUD.getAction(9).getFrameId(0).paintNinePatch(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), designW, designH, nineW, nineH);
        for (int i = 0; i < maxRanking; i++) {
            GuildRankItem mRank = s_getRanks.guildRanking.get(i);
            if (s_getRanks.guildRanking != null) {
                if (mRank == null) {
                    continue;
                }
                // Even indexes (ranks 1, 3, 5, ...) get the stretched stripe frame, which gives
                // alternating row shading.
                if (i % 2 == 0) {
                    curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0, false, 5, rankJiange / 28f);
                }
                if (selNOinfoIndex == i) {
                    curImgHUD.getAction(6).getFrameId(1).paintFrame(g, curHUDArea[1].centerX() - 61, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0, false, 1, 1);
                }
                // Ranks under 10 get a leading zero: index 4 is rank 5 and shows No.05, while
                // index 11 shows No.12. The top three ranks are drawn in white and the rest in
                // blue.
                int rankNo = i + 1;
                String rankNo_s = "";
                if (rankNo < 10) {
                    rankNo_s += "0";
                }
                rankNo_s += rankNo;
                if (i < 3) {
                    font.drawString(g, "No." + rankNo_s, curHUDArea[1].x + 60, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 3, 0xffffffff, 25);
                } else {
                    font.drawString(g, "No." + rankNo_s, curHUDArea[1].x + 60, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 3, 0xff0173b5, 25);
                }
                //logo
                InterstellarCover.legion.drawLegionLogo(g, curHUDArea[1].x + 60 + 90 + 6, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0.5f, 0.5f, mRank.guildIcon, mRank.guildIconColor, true);
                //等级
                font.drawString(g, "Lv " + mRank.guildLv, curHUDArea[1].x + 60 + 90 + 90, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 3, 0xff80d3ff, 25);

                //姓名
                font.drawString(g, mRank.guildName, curHUDArea[1].x + 60 + 90 + 90 + 150, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 3, 0xff80d3ff, 25);

                //荣誉值
                font.drawString(g, curLan.honorValue + " : " + mRank.guildHonorValue, curHUDArea[1].x + 60 + 90 + 90 + 150 + 330, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 10, 0xff80d3ff, 25);


            }
        }
        g.resetClip();
    }

    /**
     * Same layout as the legion board, fed by guildMemberRanking. Where the legion board has the
     * logo, each row shows the member's avatar, followed by the legion logo, nickname and honour
     * value.
     */
    private void draw争霸个人排行(Graphics g) {
        if (s_getRanks == null) {
            return;
        }
        if (s_getRanks.guildMemberRanking == null) {
            return;
        }
        if (s_getRanks.guildMemberRanking.size() <= 0) {
            return;
        }
        clipF(g, curHUDArea[1].x, curHUDArea[1].y, curHUDArea[1].getWidth(), curHUDArea[1].getHeight());
        int nineW = curImgHUD.getAction(9).getFrameId(0).getRectangle().getIntWidth() / 3;
        int nineH = curImgHUD.getAction(9).getFrameId(0).getRectangle().getIntHeight() / 3;
        float designW = curHUDArea[1].getWidth();
        float designH = curHUDArea[1].getHeight();
        curImgHUD.getAction(9).getFrameId(0).paintNinePatch(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), designW, designH, nineW, nineH);
        for (int i = 0; i < maxRanking; i++) {
            GuildMemberRankItem mRank = s_getRanks.guildMemberRanking.get(i);
            if (s_getRanks.guildMemberRanking != null) {
                if (mRank == null) {
                    continue;
                }
                if (i % 2 == 0) {
                    curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0, false, 5, rankJiange / 28f);
                }
                if (selNOinfoIndex == i) {
                    curImgHUD.getAction(6).getFrameId(1).paintFrame(g, curHUDArea[1].centerX() - 61, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0, false, 1, 1);
                }
                int rankNo = i + 1;
                String rankNo_s = "";
                if (rankNo < 10) {
                    rankNo_s += "0";
                }
                rankNo_s += rankNo;
                if (i < 3) {
                    font.drawString(g, "No." + rankNo_s, curHUDArea[1].x + 60, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 3, 0xffffffff, 25);
                } else {
                    font.drawString(g, "No." + rankNo_s, curHUDArea[1].x + 60, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 3, 0xff0173b5, 25);
                }
                //头像
                int head = mRank.avatar;
                drawHead(g, head, curHUDArea[1].x + 60 + 90 + 6, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0.5f, 0.5f);

                //logo
                InterstellarCover.legion.drawLegionLogo(g, curHUDArea[1].x + 60 + 90 + 90, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0.5f, 0.5f, mRank.guildIcon, mRank.guildIconColor, true);

                //姓名
                font.drawString(g, mRank.nickName, curHUDArea[1].x + 60 + 90 + 90 + 150, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 3, 0xff80d3ff, 25);

                //荣誉值
                font.drawString(g, curLan.honorValue + " : " + mRank.honorValue, curHUDArea[1].x + 60 + 90 + 90 + 150 + 330, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 10, 0xff80d3ff, 25);


            }
        }
        g.resetClip();
    }

    /**
     * Draws the ladder board. An index below 30 that also lies within pvpRanking shows that listed
     * player, except the row matching the local player's own rank, which drawPlayerInfo draws from
     * local save data. Any index at 30 or beyond, or past the list (such as the extra row added in
     * run), also goes to drawPlayerInfo. Listed rows show rank, avatar, a badge for rankLv,
     * nickname and total combat power.
     */
    private void draw天梯个人排行(Graphics g) {
        if (s_getRanks == null) {
            return;
        }
        if (s_getRanks.pvpRanking == null) {
            return;
        }
        if (s_getRanks.pvpRanking.size() <= 0) {
            return;
        }
        clipF(g, curHUDArea[1].x, curHUDArea[1].y, curHUDArea[1].getWidth(), curHUDArea[1].getHeight());
        int nineW = curImgHUD.getAction(9).getFrameId(0).getRectangle().getIntWidth() / 3;
        int nineH = curImgHUD.getAction(9).getFrameId(0).getRectangle().getIntHeight() / 3;
        float designW = curHUDArea[1].getWidth();
        float designH = curHUDArea[1].getHeight();
        curImgHUD.getAction(9).getFrameId(0).paintNinePatch(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), designW, designH, nineW, nineH);
        for (int i = 0; i < maxRanking; i++) {
            if (i < 30 && i < s_getRanks.pvpRanking.size()) {
                RankInfo mRank = s_getRanks.pvpRanking.get(i);
                if (s_getRanks.pvpRanking != null) {
                    if (mRank == null) {
                        continue;
                    } else {
                        // getPvpRank is one-based and i is zero-based, so rank 4 matches i = 3.
                        if (savedata[0].userData.getPvpRank() == (i + 1)) {
                            drawPlayerInfo(g, i);
                        } else {
                            if (i % 2 == 0) {
                                curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0, false, 5, rankJiange / 28f);
                            }
                            if (selNOinfoIndex == i) {
                                curImgHUD.getAction(6).getFrameId(1).paintFrame(g, curHUDArea[1].centerX() - 61, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0, false, 1, 1);
                            }
                            int rankNo = i + 1;
                            String rankNo_s = "";
                            if (rankNo < 10) {
                                rankNo_s += "0";
                            }
                            rankNo_s += rankNo;
                            if (i < 3) {
                                font.drawString(g, "No." + rankNo_s, curHUDArea[1].x + 60, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 3, 0xffffffff, 25);
                            } else {
                                font.drawString(g, "No." + rankNo_s, curHUDArea[1].x + 60, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 3, 0xff0173b5, 25);
                            }
                            int head = mRank.user_avatar;
                            drawHead(g, head, curHUDArea[1].x + 60 + 90 + 6, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0.5f, 0.5f);
                            int rankLv = mRank.rankLv;
                            drawBadge(g, rankLv, curHUDArea[1].x + 60 + 90 + 90, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0.5f, false);
                            //姓名
                            font.drawString(g, mRank.user_nick, curHUDArea[1].x + 60 + 90 + 90 + 150 + 20, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 3, 0xff80d3ff, 25);

                            //战力
                            font.drawString(g, curLan.power + " : " + mRank.curTotalCombat, curHUDArea[1].x + 60 + 90 + 90 + 150 + 330, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 10, 0xff80d3ff, 25);
                        }

                    }
                }
            } else {
                drawPlayerInfo(g, i);
            }
        }
        g.resetClip();
    }

    /**
     * Draws the endless board: rank, avatar, nickname, wave count, completion time, a crystal
     * icon, and the crystal reward for that rank from EndlessReward_Def. Like the other boards, it
     * returns early on a null or empty list and resets the clip afterwards.
     */
    private void draw无尽个人排行(Graphics g) {
        if (s_getRanks == null) {
            return;
        }
        if (s_getRanks.waveRanking == null) {
            return;
        }
        if (s_getRanks.waveRanking.size() <= 0) {
            return;
        }


        clipF(g, curHUDArea[1].x, curHUDArea[1].y, curHUDArea[1].getWidth(), curHUDArea[1].getHeight());
        int nineW = curImgHUD.getAction(9).getFrameId(0).getRectangle().getIntWidth() / 3;
        int nineH = curImgHUD.getAction(9).getFrameId(0).getRectangle().getIntHeight() / 3;
        float designW = curHUDArea[1].getWidth();
        float designH = curHUDArea[1].getHeight();
        curImgHUD.getAction(9).getFrameId(0).paintNinePatch(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), designW, designH, nineW, nineH);
        for (int i = 0; i < maxRanking; i++) {
            WaveRankInfo mRank = s_getRanks.waveRanking.get(i);
            if (s_getRanks.waveRanking != null) {
                if (mRank == null) {
                    continue;
                }
                if (i % 2 == 0) {
                    curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0, false, 5, rankJiange / 28f);
                }
                if (selNOinfoIndex == i) {
                    curImgHUD.getAction(6).getFrameId(1).paintFrame(g, curHUDArea[1].centerX() - 61, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0, false, 1, 1);
                }
                int rankNo = i + 1;
                String rankNo_s = "";
                if (rankNo < 10) {
                    rankNo_s += "0";
                }
                rankNo_s += rankNo;
                if (i < 3) {
                    font.drawString(g, "No." + rankNo_s, curHUDArea[1].x + 60, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 3, 0xffffffff, 25);
                } else {
                    font.drawString(g, "No." + rankNo_s, curHUDArea[1].x + 60, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 3, 0xff0173b5, 25);
                }
                //头像
                int head = mRank.user_avatar;
                drawHead(g, head, curHUDArea[1].x + 60 + 90 + 6, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0.5f, 0.5f);

                //姓名
                font.drawString(g, mRank.user_nick, curHUDArea[1].x + 60 + 90 + 150, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 3, 0xff80d3ff, 25);

                //波数
                font.drawString(g, curLan.waveNum + " : " + mRank.wave_count, curHUDArea[1].x + 60 + 90 + 150 + 200, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 3, 0xff80d3ff, 25);

                //用时

                int miao = (int) mRank.completion_time / 1000;
                // completion_time is treated as milliseconds and cut to whole seconds, then split
                // into minutes and leftover seconds: 125000 gives 125 s, shown as 2 '5.
                int min = miao / 60;
                miao = miao % 60;
                font.drawString(g, curLan.boshuPaihang[3] + " " + min + " '" + miao, curHUDArea[1].x + 60 + 90 + 150 + 200 + 150, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 6, 0xff80d3ff, 25);
                //灵晶奖励
                curImgHUD.getAction(8).getFrameId(0).paintFrame(g, curHUDArea[1].x + 60 + 90 + 150 + 200 + 150 + 230, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0, true, 0.6f, 0.6f);

                //奖励
                font.drawString(g, "" + EndlessReward_Def.getCrystalReward(i + 1), curHUDArea[1].x + 60 + 90 + 150 + 200 + 150 + 250, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 6, 0xff80d3ff, 25);


            }
        }
        g.resetClip();
    }

    /**
     * Draws ladder row i for the local player from savedata[0]. It shows a highlight frame behind
     * the row, the selection marker when selected, the rank text, avatar and badge at 0.55 scale,
     * the nickname, and power from getAllProp(0)[0], all in white.
     */
    private void drawPlayerInfo(Graphics g, int i) {
        curImgHUD.getAction(6).getFrameId(0).paintFrame(g, curHUDArea[1].centerX() - 61, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0, false, 1, 1);

        if (selNOinfoIndex == i) {
            curImgHUD.getAction(6).getFrameId(1).paintFrame(g, curHUDArea[1].centerX() - 61, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0, false, 1, 1);
        }
        // The number comes from the row position but becomes -- when the stored rank is -1 or
        // lower or above 30, so a player outside the top 30 is not shown the row position as a
        // rank. Only the first three rows get the NO. prefix here; later rows show the bare
        // number.
        int rankNo = i + 1;
        String rankNo_s = "";
        if (rankNo < 10) {
            rankNo_s += "0";
        }
        rankNo_s += rankNo;
        if (savedata[0].userData.getPvpRank() <= -1 || savedata[0].userData.getPvpRank() > 30) {
            rankNo_s = "--";
        }
        if (i < 3) {
            font.drawString(g, "NO." + rankNo_s, curHUDArea[1].x + 60, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 3, 0xffffffff, 25);
        } else {
            font.drawString(g, rankNo_s + "", curHUDArea[1].x + 60, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 3, 0xff0173b5, 25);
        }

        int head = savedata[0].userData.getUser_avatar();
        drawHead(g, head, curHUDArea[1].x + 60 + 90, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0.55f, 0.55f);
        int rankLv = savedata[0].rankData.getRankLv();
        drawBadge(g, rankLv, curHUDArea[1].x + 60 + 90 + 90, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 0.55f, false);
        //姓名
        font.drawString(g, savedata[0].userData.getUser_nick(), curHUDArea[1].x + 60 + 90 + 90 + 150, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 3, 0xffffffff, 25);

        //战力
        font.drawString(g, curLan.power + " : " + (getAllProp(0)[0]), curHUDArea[1].x + 60 + 90 + 90 + 150 + 310, curHUDArea[1].y + rankJiange / 2 + i * rankJiange + rankPianyiY, 10, 0xffffffff, 25);
    }

    /**
     * Fills the detail panel (areas 5, 6 and 7) for the selected legion: frame and header, then
     * logo, name, level, planet count, building count, hourly metal and energy output, and honour
     * value. It draws nothing unless the list holds the selected index.
     */
    private void drawSel争霸军团信息(Graphics g) {
        if (s_getRanks == null) {
            return;
        }
        if (s_getRanks.guildRanking == null) {
            return;

        }
        if (s_getRanks.guildRanking.size() <= 0) {
            return;
        }
        if (selNOinfoIndex < 0) {
            return;
        }
        if (selNOinfoIndex >= s_getRanks.guildRanking.size()) {
            return;
        }

        int nineW = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntWidth() / 3;
        int nineH = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntHeight() / 3;
        float designW = curHUDArea[7].getWidth() + 50;
        float designH = curHUDArea[7].getHeight() + 114;
        curImgHUD.getAction(10).getFrameId(0).paintNinePatch(g, curHUDArea[7].centerX(), curHUDArea[7].centerY() - 58, designW, designH, nineW, nineH);
        curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[5].centerX(), curHUDArea[5].centerY(), 0, false, 1.02f, 1);
        font.drawString(g, curLan.information, curHUDArea[5].x + 5, curHUDArea[5].centerY(), 6, 0xff80d3ff, 16);
        GuildRankItem info = s_getRanks.guildRanking.get(selNOinfoIndex);
        // Detail text size is 18, or 15 for English.
        int selInfoExpSize = 18;
        if (isEN()) {
            selInfoExpSize = 15;
        }
        //缩略图
        InterstellarCover.legion.drawLegionLogo(g, curHUDArea[6].right() - 70, curHUDArea[6].centerY() + 20, 0.9f, 0.9f, info.guildIcon, info.guildIconColor, true);
        //名字
        font.drawString(g, "" + info.guildName, curHUDArea[6].x + 20, curHUDArea[6].centerY() + 0 - 10, 6, 0xffffffff, selInfoExpSize);
        //等级
        font.drawString(g, "LV：" + info.guildLv, curHUDArea[6].x + 20, curHUDArea[6].centerY() + 30 - 10, 6, 0xffffffff, selInfoExpSize);

        //星球
        font.drawString(g, curLan.planet + ":" + info.planetNumber, curHUDArea[6].x + 20, curHUDArea[6].centerY() + 60 - 10, 6, 0xff007dc4, selInfoExpSize);
        //建筑
        font.drawString(g, curLan.building + ": " + info.buildNum, curHUDArea[6].x + 20, curHUDArea[6].centerY() + 90 - 10, 6, 0xff007dc4, selInfoExpSize);
        //金属
        font.drawString(g, curLan.jinshuchanliang + ": " + info.metal + "/" + curLan.hourShort, curHUDArea[6].x + 20, curHUDArea[6].centerY() + 120 - 10, 6, 0xff007dc4, selInfoExpSize);
        //能源
        font.drawString(g, curLan.nengyuanchanliang + ": " + info.energy + "/" + curLan.hourShort, curHUDArea[6].x + 20, curHUDArea[6].centerY() + 150 - 10, 6, 0xff007dc4, selInfoExpSize);
        //荣誉值
        font.drawString(g, curLan.honorValue + ": " + info.guildHonorValue, curHUDArea[6].x + 20, curHUDArea[6].centerY() + 180 - 10, 6, 0xff007dc4, selInfoExpSize);

    }

    /**
     * Detail panel for the selected member: large avatar, legion logo, nickname, combat value,
     * legion name, role text from GuildMember.getType, and honour value. It is guarded like the
     * legion panel, so an index outside the list draws nothing.
     */
    private void drawSel争霸个人信息(Graphics g) {
        if (s_getRanks == null) {
            return;
        }
        if (s_getRanks.guildMemberRanking == null) {
            return;

        }
        if (s_getRanks.guildMemberRanking.size() <= 0) {
            return;
        }
        if (selNOinfoIndex < 0) {
            return;
        }
        if (selNOinfoIndex >= s_getRanks.guildMemberRanking.size()) {
            return;
        }

        int nineW = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntWidth() / 3;
        int nineH = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntHeight() / 3;
        float designW = curHUDArea[7].getWidth() + 50;
        float designH = curHUDArea[7].getHeight() + 114;
        curImgHUD.getAction(10).getFrameId(0).paintNinePatch(g, curHUDArea[7].centerX(), curHUDArea[7].centerY() - 58, designW, designH, nineW, nineH);
        curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[5].centerX(), curHUDArea[5].centerY(), 0, false, 1.02f, 1);
        font.drawString(g, curLan.information, curHUDArea[5].x + 5, curHUDArea[5].centerY(), 6, 0xff80d3ff, 16);
        GuildMemberRankItem info = s_getRanks.guildMemberRanking.get(selNOinfoIndex);
        int selInfoExpSize = 18;
        if (isEN()) {
            selInfoExpSize = 15;
        }
        //大头像
        drawHead(g, info.avatar, curHUDArea[6].x + 31 + 20, curHUDArea[6].centerY() + 10, 0.7f, 0.7f);

        //公会标志
        InterstellarCover.legion.drawLegionLogo(g, curHUDArea[6].right() - 70, curHUDArea[6].centerY() + 20, 0.9f, 0.9f, info.guildIcon, info.guildIconColor, true);
        //姓名
        font.drawString(g, "ID : " + info.nickName, curHUDArea[6].x + 20, curHUDArea[6].centerY() + 0 + 60, 6, 0xffffffff, selInfoExpSize);
        //战斗力
        font.drawString(g, curLan.combat + " : " + info.combatValue, curHUDArea[6].x + 20, curHUDArea[6].centerY() + 30 + 60, 6, 0xffffffff, selInfoExpSize);
        //所属军团
        font.drawString(g, curLan.legion + " : " + info.guildName, curHUDArea[6].x + 20, curHUDArea[6].centerY() + 60 + 60, 6, 0xff007dc4, selInfoExpSize);

        //成员职务
        font.drawString(g, curLan.legionMemberProp[0] + " : " + GuildMember.getType(info.memberType), curHUDArea[6].x + 20, curHUDArea[6].centerY() + 90 + 60, 6, 0xff007dc4, selInfoExpSize);
        //荣誉值
        font.drawString(g, curLan.honorValue + " : " + info.honorValue, curHUDArea[6].x + 20, curHUDArea[6].centerY() + 120 + 60, 6, 0xff007dc4, selInfoExpSize);

    }

    /**
     * Detail panel for the ladder tab. It starts from the local player's save data and switches to
     * the selected RankInfo only in the else branch, when that row is another listed player;
     * allprop holds the seven stats either way. It then draws the avatar, nickname, badge, exp and
     * rank bars, a power bar and the seven labelled stats.
     */
    private void drawSelInfo(Graphics g) {
        int nineW = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntWidth() / 3;
        int nineH = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntHeight() / 3;
        float designW = curHUDArea[7].getWidth() + 50;
        float designH = curHUDArea[7].getHeight() + 114;
        curImgHUD.getAction(10).getFrameId(0).paintNinePatch(g, curHUDArea[7].centerX(), curHUDArea[7].centerY() - 58, designW, designH, nineW, nineH);
        curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[5].centerX(), curHUDArea[5].centerY(), 0, false, 1.02f, 1);
        font.drawString(g, curLan.information, curHUDArea[5].x + 5, curHUDArea[5].centerY(), 6, 0xff80d3ff, 16);
        int head = savedata[0].userData.getUser_avatar();
        String nickname = savedata[0].userData.getUser_nick();
        int rankLv = savedata[0].rankData.getRankLv();
        int rankExp = savedata[0].rankData.getRankExp();
        int capLimit = savedata[0].rankData.getMaxCaptain();
        int shipLimit = savedata[0].rankData.getMaxShipNum();
        // The reserved player row (index 30, or any row past the received list) and the player's
        // own rank both show local data.
        if (savedata[0].userData.getPvpRank() == selNOinfoIndex + 1 || selNOinfoIndex == 30
                || (s_getRanks != null && s_getRanks.pvpRanking != null && selNOinfoIndex >= s_getRanks.pvpRanking.size())) {
            head = savedata[0].userData.getUser_avatar();
            nickname = savedata[0].userData.getUser_nick();
            rankLv = savedata[0].rankData.getRankLv();
            rankExp = savedata[0].rankData.getRankExp();
            allprop = getAllProp(0);
            capLimit = savedata[0].rankData.getMaxCaptain();
            shipLimit = savedata[0].rankData.getMaxShipNum();
        } else {
            if (s_getRanks != null) {
                if (s_getRanks.pvpRanking != null) {
                    if (selNOinfoIndex >= 0 && selNOinfoIndex < s_getRanks.pvpRanking.size()) {
                        RankInfo info = s_getRanks.pvpRanking.get(selNOinfoIndex);
                        if (info != null) {
                            head = info.user_avatar;
                            nickname = info.user_nick;
                            rankLv = info.rankLv;
                            rankExp = info.rankExp;
                            allprop[0] = info.curTotalCombat;
                            // The rank shown is the row position plus one, not a field of
                            // RankInfo.
                            allprop[1] = selNOinfoIndex + 1;
                            allprop[2] = info.curTotalCaptain;
                            allprop[3] = info.curShipNum;
                            allprop[4] = info.skillPoint;
                            allprop[5] = info.num_挑战;
                            // With no challenges the win rate is 0 rather than a division by zero.
                            // Otherwise the percent is truncated, for example 7 wins in 20
                            // challenges give 35.
                            if (info.num_挑战 <= 0) {
                                allprop[6] = 0;
                            } else {
                                allprop[6] = (info.pvpWinCount * 100) / info.num_挑战;
                            }
                            capLimit = info.maxCaptain;
                            shipLimit = info.maxShipNum;
                        }
                    }
                }
            }
        }
        int selInfoExpSize = 14;
        //头像
        drawHead(g, head, curHUDArea[6].x + 31, curHUDArea[6].centerY(), 0.57f, 0.57f);

        //昵称
        font.drawString(g, "ID : " + nickname, curHUDArea[6].x + 65, curHUDArea[6].centerY() - 3, 6, 0xffffffff, selInfoExpSize);
        //等级
        drawBadge(g, rankLv, curHUDArea[6].x + 41 + 181, curHUDArea[6].centerY(), 0.4f, true);
        //进度条
        drawExpBar(g, rankLv, rankExp, curHUDArea[6].x + 41 + 181 - 158, curHUDArea[6].centerY() + 11 + 8, 0.5f, 0.5f);
        //段位进度条
        drawRankBar(g, rankLv, curHUDArea[6].x + 41 + 181 - 158, curHUDArea[6].centerY() + 11, 0.5f, 0.5f);
        // Background of the power bar at x scale 2; the filled part below is drawn on top at a
        // smaller x scale.
        curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20, 0, true, 2, 1);
        //战力条
        float scl = allprop[0] * 2f / 100000f;
        if (scl >= 2) {
            scl = 2;
        }
        curImgHUD.getAction(4).getFrameId(2).paintFrame(g, curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20, 0, true, scl, 1);

        //战力
        font.drawString(g, curLan.buzhenProp[0] + " : ", curHUDArea[7].x + 5, curHUDArea[7].y + 15, 6, 0xff80d3ff, selInfoExpSize);
        // The number is placed right after the label by measuring the label's width, so the two
        // can use different colours.
        font.drawString(g, allprop[0] + "", curHUDArea[7].x + 5 + font.getWidth(curLan.buzhenProp[0] + " : "), curHUDArea[7].y + 15, 6, 0xffffffff, selInfoExpSize);

        //排名
        font.drawString(g, curLan.buzhenProp[1] + " : " + (allprop[1] <= -1 ? "--" : allprop[1]), curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 20, 6, 0xff007dc4, selInfoExpSize);

        //舰长
        font.drawString(g, curLan.buzhenProp[2] + " : " + allprop[2] + " / " + capLimit, curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 40, 6, 0xff007dc4, selInfoExpSize);

        //战舰
        font.drawString(g, curLan.buzhenProp[3] + " : " + allprop[3] + " / " + shipLimit, curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 60, 6, 0xff007dc4, selInfoExpSize);

        //技能点
        font.drawString(g, curLan.buzhenProp[4] + " : " + allprop[4], curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 80, 6, 0xff007dc4, selInfoExpSize);

        //挑战次数
        font.drawString(g, curLan.buzhenProp[5] + " : " + allprop[5], curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 100, 6, 0xff007dc4, selInfoExpSize);

        //胜率
        font.drawString(g, curLan.buzhenProp[6] + " : " + allprop[6] + "%", curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 120, 6, 0xff007dc4, selInfoExpSize);

    }

    /**
     * Records which hit area the press landed in; getPointNum is called with 1 here and with 2 on
     * release. A press in the list area stores this y and arms either a tap or a drag.
     */
    @Override
    public void PressedHUD(float x, float y, int pointerId) {
        pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
        switch (pressMenuHUD) {
            case 1:
                pressY = y;
                isMovingRank = 1;
                break;
        }
    }

    /**
     * Acts only when the release lands on the same area as the press, so sliding off a button
     * cancels it. Areas 8 to 11 switch tabs, and a tap inside the list selects the row under the
     * finger.
     */
    @Override
    public void ReleasedHUD(float x, float y, int pointerId) {
        int id = getPointNum(curHUDArea, x, y, (byte) 2);
        if (id == pressMenuHUD) {
            switch (id) {
                case 0:
                    InterstellarCover.setST((byte) 47);
                    break;
                case 8:
                case 9:
                case 10:
                case 11:
                    int temp = id - 8;
                    setChartLabelIndex((byte) temp);
                    break;
                case 1:
                    // Only a press that never became a drag selects a row, because MoveHUD sets
                    // isMovingRank to 2 once dragging starts. Selection also requires pvpRanking
                    // to be non-null, whichever tab is shown.
                    if (isMovingRank == 1) {
                        if (s_getRanks == null) {
                            break;
                        }
                        if (s_getRanks.pvpRanking == null) {
                            break;
                        }
                        if (GameMath.bInRect(x, y, curHUDArea[1].x, curHUDArea[1].y, curHUDArea[1].getWidth(), curHUDArea[1].getHeight())) {
                            for (int i = 0; i < maxRanking; i++) {
                                //获取选中第几个item
                                if (GameMath.bInRect(x, y, curHUDArea[1].x, curHUDArea[1].y + i * rankJiange + rankPianyiY, 750, rankJiange)) {
                                    selNOinfoIndex = i;
                                }
                            }
                        }
                    }
                    break;
            }
        }
        // Saving the offset here lets the next drag start from the current scroll position.
        // Resetting the touch state and pressMenuHUD ends this gesture whichever branch ran.
        pressY2 = rankPianyiY;
        isMovingRank = 0;
        pressMenuHUD = -1;
    }

    /**
     * Turns a press into a drag once the pointer has moved 10 pixels or more vertically from
     * pressY; smaller jitter leaves it a tap. While dragging, the offset is the finger's travel
     * added to pressY2, clamped by toSide. Example: pressY2 = -100, press at y 400 and finger now
     * at 340 give -160.
     */
    @Override
    public void MoveHUD(float x, float y, int pointerId) {
        if (Math.abs(y - pressY) >= 10 && isMovingRank == 1) {
            isMovingRank = 2;
        }

        switch (isMovingRank) {
            case 1:
                break;
            case 2:
                rankPianyiY = y - pressY + pressY2;//拖动滚动排行榜
                toSide();
                break;
        }
    }

    /**
     * Input outside the HUD handlers is ignored; this and the next two handlers do nothing.
     */
    @Override
    public void Pressed(float x, float y, int pointerId) {

    }

    @Override
    public void Released(float x, float y, int pointerId) {

    }

    @Override
    public void Move(float x, float y, int pointerId) {

    }
}
