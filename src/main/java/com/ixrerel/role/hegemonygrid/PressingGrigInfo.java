/*
 * Builds and draws the info panels that pop up on the hegemony world map when a grid is pressed,
 * plus a HUD readout of action-point recovery times. setShow(int) reads the pressed grid and the
 * fleet sprites from UI_WorldBattle_Map, encodes what is there into drawType, and then places the
 * panel with setCenterXY. Each frame run() advances time and paint() picks the draw methods for
 * drawType, stacking a second fleet panel under the first when a fleet is present. setNotShow()
 * hides the panel and may first open a dialog for the grid being closed.
 */
package com.ixrerel.role.hegemonygrid;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.data.teamShip_Data;
import com.brivavan.user.interstellar.def.WorldBattle_Building_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Plant_Def;
import com.brivavan.worldbattle.CellShip;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.UI_WorldBattle_Map;
import com.ixrerel.utils.GameMath;

import java.util.Map;

/**
 * Holds the state of one popup: which grid it shows, what kind of content it has and where its one
 * or two panels go.
 */
public class PressingGrigInfo {

    /**
     * Key of the grid being shown; -1 until setShow(int) sets it, and setNotShow() resets it to 0.
     */
    public int key = -1;
    /**
     * Map coordinates decoded from key by Sta_Hegemony.KeytoXY.
     */
    public int mapX, mapY;
    /**
     * Per-instance sprite sheet that supplies the panel background (action 12), the bar frames
     * (action 11) and the grid highlight (action 10).
     */
    public Playerr curImg;
    public boolean isShow;
    /**
     * Frames counted by run() since the popup was last shown; paint() waits until this reaches 3.
     */
    public int time = 0;

    /**
     * Map-space centre of the first panel, which holds the planet, building or aerolite, or the
     * fleet when nothing else is there.
     */
    public float centerX1, centerY1;
    /**
     * Centre of the second, stacked panel for fleet info; always BG_H + 5 below the first.
     */
    public float centerX2, centerY2;

    /**
     * Encodes the grid contents: 0 to 4 for the base content, plus 10 for a garrisoned fleet or
     * plus 20 for one of the player's sprites. For example, a planet with a building and a
     * garrison gives 4 + 10 = 14.
     */
    public byte drawType = 0;

    public static final byte drawType_无 = 0;
    public static final byte drawType_陨石 = 1;
    public static final byte drawType_星球 = 2;
    public static final byte drawType_建筑 = 3;
    public static final byte drawType_星球和建筑 = 4;

    public static final byte drawType_舰队 = 10;
    public static final byte drawType_舰队和陨石 = 11;
    public static final byte drawType_舰队和星球 = 12;
    public static final byte drawType_舰队和建筑 = 13;
    public static final byte drawType_舰队和星球和建筑 = 14;

    public static final byte drawType_我的舰队 = 20;
    public static final byte drawType_我的舰队和陨石 = 21;
    public static final byte drawType_我的舰队和星球 = 22;
    public static final byte drawType_我的舰队和建筑 = 23;
    public static final byte drawType_我的舰队和星球和建筑 = 24;

    /**
     * Only used by paintHUD; set via setShow(byte) and not tied to any grid.
     */
    public static final byte drawType_查看体力信息 = 50;

    /**
     * Shared static sprite used for the HUD stamina panel and the production icons (action 17).
     */
    public static Playerr zbImg = new Playerr(Sys.spriteRoot + "UI_zhengba", true, true, false);
    /**
     * Size of one panel in map pixels. BG_H works out to 214 and drives the stacking and clamping
     * in setCenterXY.
     */
    public static final float BG_W = 350, BG_H = 190 + 24;

    public PressingGrigInfo() {
        init();
    }

    public void init() {
        initImage();
        initProp();
    }

    public void initImage() {
        curImg = new Playerr(Sys.spriteRoot + "UI_zhengba", true, true, false);
    }

    /**
     * Shows a popup of a given type without selecting a grid; used for HUD-only types such as
     * drawType_查看体力信息, because paintHUD does not check key.
     */
    public void setShow(byte type) {
        drawType = type;
        isShow = true;
        time = 0;
    }

    /**
     * Does nothing when k is not a known grid. Otherwise it resets time and drawType before
     * classifying the grid, so stale content from an earlier grid is not kept.
     */
    public void setShow(int k) {
        if(Sta_Hegemony.isGridExist(k, UI_WorldBattle_Map.allHGrids)) {
            isShow = true;
            key = k;
            mapX = Sta_Hegemony.KeytoXY(key)[0];
            mapY = Sta_Hegemony.KeytoXY(key)[1];
            time = 0;
            drawType = 0;
            HegemonyGrid grid = UI_WorldBattle_Map.allHGrids.get(key);
            // A grid without a map cell stays at drawType 0 and never reaches setCenterXY, so
            // paint draws nothing for it.
            if(grid == null || grid.getMapCell() == null) {
                return;
            }
            // An aerolite is checked first, so an aerolite grid is never also classed as a planet
            // or building.
            if(grid.isAerolite()) {
                drawType = drawType_陨石;
            } else if(grid.isPlant() && grid.isBuilding()) {
                drawType = drawType_星球和建筑;
            } else if(grid.isPlant()) {
                drawType = drawType_星球;
            } else if(grid.isBuilding()) {
                drawType = drawType_建筑;
            }

            // 是否有舰队
            boolean isHaveShip = false;
            // Scans every non-null fleet sprite and matches its combat map position against this
            // grid's key.
            for(int i = 0; i < UI_WorldBattle_Map.hSprites.length; i++) {
                if(UI_WorldBattle_Map.hSprites[i] != null && Sta_Hegemony.XYtoKey(UI_WorldBattle_Map.hSprites[i].combatdata.map_x, UI_WorldBattle_Map.hSprites[i].combatdata.map_y) == key) {
                    isHaveShip = true;
                    break;
                }
            }

            // A garrison takes precedence: a grid with both a garrison and one of the player's
            // sprites gets +10, not +20. An aerolite with a fleet gives 11 or 21, which paint has
            // no case for, so nothing is drawn.
            if(grid.is有人驻守()) {
                drawType += 10;
            } else if(isHaveShip) {
                drawType += 20;
            }

            // Must run after drawType is final, because the vertical clamping depends on whether a
            // second panel will be stacked.
            setCenterXY(mapX, mapY);
        }
    }

    /**
     * Places the panels beside the grid and keeps them on screen. Position checks use the grid's
     * HUD position, and any corrections are converted back to map space.
     */
    public void setCenterXY(int mapX, int mapY) {
        // 设置显示位置
        float px, py;
        // pp is the grid's map-space position and hupv the same point in HUD space, so the
        // screen-edge tests are independent of camera pan and zoom.
        float[] pp = Sta_Hegemony.setXY(mapX, mapY);
        Vector2 hupv = StageApplicationAdapter.instance.convertPt2HUD(pp[0], pp[1]);
        // By default the panel sits 175 map pixels to the right of the grid, level with it.
        px = 175;
        py = 0;
        centerX1 = pp[0] + px;
        centerY1 = pp[1] + py;
        centerX2 = centerX1;
        centerY1 = pp[1] + py;
        // Grids at HUD x of 600 or more get the panel mirrored to the left instead.
        if(hupv.x >= 600) {
            centerX1 = pp[0] - px;
            centerX2 = centerX1;
        }
        // Keeps the first panel from rising above HUD y 177.
        if(hupv.y <= 177) {
            centerY1 = StageApplicationAdapter.instance.convertHUD2Pt(0, 177).y;
        }
        // With a stacked fleet panel, the bottom limit must fit both panels. For example, the test
        // hupv.y + 107 + 5 + 214 >= HUDHeight - 95 trips at hupv.y >= HUDHeight - 421, and the
        // panel is then pinned to HUD y HUDHeight - 421.
        if(drawType >= 10) {
            if(hupv.y + BG_H / 2 + 5 + BG_H >= Global.HUDHeight - 95) {
                centerY1 = StageApplicationAdapter.instance.convertHUD2Pt(0, Global.HUDHeight - BG_H / 2 - 5 - BG_H - 5 - 90).y;
            }
        } else {
            // For a single panel, the clamp trips at hupv.y >= HUDHeight - 202 and pins the centre
            // to HUD y HUDHeight - 202.
            if(hupv.y + BG_H / 2 + 5 >= Global.HUDHeight - 90) {
                centerY1 = StageApplicationAdapter.instance.convertHUD2Pt(0, Global.HUDHeight - 90 - BG_H / 2 - 5).y;
            }
        }
        centerY2 = centerY1 + BG_H + 5;
    }

    /**
     * Before hiding, may open dialog -49 with the grid key stored for a later jump. This happens
     * only when the map status is not 10, the grid's planet belongs to the player's legion, the
     * current battle team is out on expedition with a live sprite, and no grid with this key is
     * marked isCanBeSpriteMoveTo.
     */
    public void setNotShow() {

        if(Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)) {
            if(InterstellarCover.worldBattle_Map.status_map != 10) {

                HegemonyGrid gg = UI_WorldBattle_Map.allHGrids.get(key);
                if(
                        gg.getMapCell() != null
                                &&
                                gg.getMapCell().plantData != null
                                &&
                                gg.getMapCell().plantData.ownerGuildId == StaticsVariables.mylegion.id
                                &&
                                Sta_Hegemony.is出征中(StaticsVariables.savedata[0], InterstellarCover.worldBattle_Map.curBattleTeam)
                                &&
                                UI_WorldBattle_Map.hSprites[InterstellarCover.worldBattle_Map.curBattleTeam] != null
                ) {
                    boolean isShow = false;
                    // Searches all grids for one that carries this key and is marked as a valid
                    // sprite move target. Finding one suppresses the dialog.
                    for (Map.Entry<Integer, HegemonyGrid> entry : UI_WorldBattle_Map.allHGrids.entrySet()) {
                        HegemonyGrid value = entry.getValue();
                        if (value.isCanBeSpriteMoveTo && value.key == this.key) {
                            isShow = true;
                            break;
                        }
                    }
                    if(!isShow) {
                        InterstellarCover.worldBattle_Map.key_跳转星球坐标 = key;
                        StaticsVariables.diaNum = 10;
                        StaticsVariables.setDialog((byte) -49);
                    }
                }
            }
        }
        // The reset runs whether or not the dialog opened, so the popup always closes.
        key = 0;
        time = 0;
        isShow = false;
    }

    /**
     * Call once per frame; paint holds off drawing until time is at least 3.
     */
    public void run() {
        time++;
    }

    public void paint(Graphics g) {
        if(!isShow) {
            return;
        }
        // The grid is looked up again on every paint, so a grid removed from allHGrids stops
        // drawing even while isShow stays true.
        if(Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)) {
            if(time < 3)
                return;
            HegemonyGrid grid = UI_WorldBattle_Map.allHGrids.get(key);
            if(grid == null) {
                return;
            }
            // Types with a fleet draw the grid content at the first centre and the fleet at the
            // second. Garrisoned fleets use drawTeamInfo from cell data, and the player's own
            // sprites use drawMyTeamInfo from save data.
            switch (drawType) {
                case drawType_陨石:
                    drawBG(g, centerX1, centerY1);
                    drawAeroliteInfo(g, grid, centerX1, centerY1);
                    break;
                case drawType_星球:
                    drawBG(g, centerX1, centerY1);
                    drawPlantInfo(g, grid, centerX1, centerY1);
                    break;
                case drawType_建筑:
                    drawBG(g, centerX1, centerY1);
                    drawBuildingInfo(g, grid, centerX1, centerY1);
                    break;
                // For planet-with-building, drawPlantInfo draws both the planet and the building
                // image and adds the building HP into the total.
                case drawType_星球和建筑:
                    drawBG(g, centerX1, centerY1);
                    drawPlantInfo(g, grid, centerX1, centerY1);
                    break;
                case drawType_舰队:
                    drawBG(g, centerX1, centerY1);
                    drawTeamInfo(g, grid, centerX1, centerY1);
                    break;
                case drawType_舰队和星球:
                case drawType_舰队和星球和建筑:
                    drawBG(g, centerX1, centerY1);
                    drawPlantInfo(g, grid, centerX1, centerY1);
                    drawBG(g, centerX2, centerY2);
                    drawTeamInfo(g, grid, centerX2, centerY2);
                    break;
                case drawType_舰队和建筑:
                    drawBG(g, centerX1, centerY1);
                    drawBuildingInfo(g, grid, centerX1, centerY1);
                    drawBG(g, centerX2, centerY2);
                    drawTeamInfo(g, grid, centerX2, centerY2);
                    break;
                case drawType_我的舰队:
                    drawBG(g, centerX1, centerY1);
                    drawMyTeamInfo(g, grid, centerX1, centerY1);
                    break;
                case drawType_我的舰队和星球:
                case drawType_我的舰队和星球和建筑:
                    drawBG(g, centerX1, centerY1);
                    drawPlantInfo(g, grid, centerX1, centerY1);
                    drawBG(g, centerX2, centerY2);
                    drawMyTeamInfo(g, grid, centerX2, centerY2);
                    break;
                case drawType_我的舰队和建筑:
                    drawBG(g, centerX1, centerY1);
                    drawBuildingInfo(g, grid, centerX1, centerY1);
                    drawBG(g, centerX2, centerY2);
                    drawMyTeamInfo(g, grid, centerX2, centerY2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Draws in HUD space at fixed screen positions, independent of key. Only drawType_查看体力信息 draws
     * anything here.
     */
    public void paintHUD(Graphics g) {
        if(!isShow)
            return;
        switch (drawType) {
            case drawType_查看体力信息:
                zbImg.getAction(12).getFrameId(0).paintFrame(g, 840, 80, 0, true, 0.5f, 0.3f);
                // The time arrays come from GameMath.tra_Time and tra_Time2; each line prints the
                // elements it selects.
                int[] times = getNextTime();
                AllUI.font.drawString(g, StaticsVariables.curLan.xiayidiantilihuifu + " : " + times[2] + ":" + times[3], 750, 60, Graphics.VCENTER|Graphics.LEFT, -1, 13);
                times = getTotalTime();
                AllUI.font.drawString(g, StaticsVariables.curLan.zongtilihuifu + " : " + times[0] + ":" + times[1] + ":" + times[2], 750, 80, Graphics.VCENTER|Graphics.LEFT, -1, 13);
                AllUI.font.drawString(g, StaticsVariables.curLan.tilihuifujiange + " : " + "6min", 750, 100, Graphics.VCENTER|Graphics.LEFT, -1, 13);
                break;
            default:
                break;
        }
    }

    public void drawBG(Graphics g, float x, float y) {
        // Background frame drawn unscaled at the given centre; every panel's content is laid out
        // relative to that same centre.
        curImg.getAction(12).getFrameId(0).paintFrame(g, x, y, 0, true, 1, 1);
    }

    /**
     * Draws a garrisoned fleet from the map cell's data. It shows nothing unless the cell has
     * data, is garrisoned and has a non-zero guildId.
     */
    public void drawTeamInfo(Graphics g, HegemonyGrid grid, float cx, float cy) {
//team logo
//team name
//team包含玩家
//拥有舰船数 / 总舰船数
//战斗力
//战斗力百分比
        if(grid.getMapCell() == null || grid.getMapCell().data == null || !grid.is有人驻守()) {
            return;
        }
        if(grid.getMapCell().guildId == 0) {
            return;
        }
        InterstellarCover.legion.drawLegionLogo(g, (cx - BG_W / 3), cy, 0.7f, 0.7f, grid.getMapCell().data.curGuildIcon, grid.getMapCell().color, true);
        AllUI.font.drawString(g, StaticsVariables.curLan.teamProp[0] + " : " + grid.getMapCell().data.curGuildName, cx - 70, cy + -100 + 30, Graphics.VCENTER|Graphics.LEFT, -8334337, 20);
        AllUI.font.drawString(g, StaticsVariables.curLan.teamProp[2] + " : " + grid.getMapCell().data.curPlayerNick, cx - 70, cy + -100 + 60, Graphics.VCENTER|Graphics.LEFT, -8334337, 15);
        AllUI.font.drawString(g, StaticsVariables.curLan.teamProp[3] + " : " + grid.getMapCell().data.curAllTeamCombat, cx - 70, cy + -100 + 90, Graphics.VCENTER|Graphics.LEFT, -8334337, 15);
        CellShip bt;
        int curBattleSize = 0;
        int allBattleSize = 0;
        // Each cell ship counts toward the total. It counts as ready when curHpBili, read in
        // billionths, is at least minWBChallengeBili; for example 600000000 gives 0.6.
        for(int i = 0; i < grid.getMapCell().data.cellShips.size(); i++) {
            bt = grid.getMapCell().data.cellShips.get(i);
            allBattleSize++;
            if((bt.curHpBili / 1000000000f) >= StaticsVariables.minWBChallengeBili) {
                curBattleSize++;
            }
        }
        String tip_拥有战舰 = StaticsVariables.curLan.shipNum + " : " + curBattleSize + " / " + allBattleSize;
        AllUI.font.drawString(g, tip_拥有战舰, cx - 70, cy + -100 + 120, Graphics.VCENTER|Graphics.LEFT, -8334337, 15);
        float bili2 = grid.getMapCell().data.totalBloodBili / 100f;

        // totalBloodBili has two scales. Values of 1000 or more are read as billionths, smaller
        // ones as hundredths. So 500000000 and 50 both give 0.5, which shows as 50%.
        float bili = (grid.getMapCell().data.totalBloodBili >= 1000)?(grid.getMapCell().data.totalBloodBili / 1000000000f):bili2;
        String tip_战斗力 = StaticsVariables.curLan.teamProp[4] + " : " + (int)(100*bili) + "%";
        AllUI.font.drawString(g, tip_战斗力, cx - 70, cy + -100 + 150, Graphics.VCENTER|Graphics.LEFT, -8334337, 15);
        // Health bar: frame 0 is the full-width track at x-scale 1.7, and frame 1 is the fill
        // scaled by 1.7 * bili, so 0.5 gives 0.85.
        curImg.getAction(11).getFrameId(0).paintFrame(g, cx - 70, cy + -100 + 20 + 150, 0, true, 1.7f, 1);
        curImg.getAction(11).getFrameId(1).paintFrame(g, cx - 70, cy + -100 + + 20 + 150, 0, true, + 1.7f*bili, 1);

    }

    /**
     * Draws the player's own fleet standing on this grid from local save data rather than cell
     * data.
     */
    public void drawMyTeamInfo(Graphics g, HegemonyGrid grid, float cx, float cy) {
//team logo
//team name
//team包含玩家
//拥有舰船数 / 总舰船数
//战斗力
//战斗力百分比
        HegemonySprite hs = null;
        // The local key is the matching sprite's array index, not a grid key. It is reused as the
        // team index into allTeamData and as the byte team id for getShowWBTeamTotalBili.
        int key = -1;
        for(int i = 0; i < UI_WorldBattle_Map.hSprites.length; i++) {
            if(UI_WorldBattle_Map.hSprites[i] != null && Sta_Hegemony.XYtoKey(UI_WorldBattle_Map.hSprites[i].combatdata.map_x, UI_WorldBattle_Map.hSprites[i].combatdata.map_y) == this.key) {
                hs = UI_WorldBattle_Map.hSprites[i];
                key = i;
                break;
            }
        }
        if(hs == null) {
            return;
        }
        InterstellarCover.legion.drawLegionLogo(g, (cx - BG_W / 3), cy, 0.7f, 0.7f, StaticsVariables.mylegion.icon, StaticsVariables.mylegion.iconColor, true);
        AllUI.font.drawString(g, StaticsVariables.curLan.teamProp[0] + " : " + StaticsVariables.mylegion.name, cx - 70, cy + -100 + 30, Graphics.VCENTER|Graphics.LEFT, -8334337, 20);
        AllUI.font.drawString(g, StaticsVariables.curLan.teamProp[2] + " : " + StaticsVariables.savedata[0].userData.getUser_nick(), cx - 70, cy + -100 + 60, Graphics.VCENTER|Graphics.LEFT, -8334337, 15);
        int allcombat = StaticsVariables.savedata[0].allTeamData[key].getCombat(StaticsVariables.savedata[0]);
        AllUI.font.drawString(g, StaticsVariables.curLan.teamProp[3] + " : " + allcombat, cx - 70, cy + -100 + 90, Graphics.VCENTER|Graphics.LEFT, -8334337, 15);
        int curBattleSize = 0;
        int allBattleSize = 0;
        // Only ships with both a gridIndex and a slotID of 0 or more count. A ship is ready when
        // its slot's ratio in billionths is strictly greater than minWBChallengeBili.
        for(int i = 0; i < StaticsVariables.savedata[0].allTeamData[key].teamShips.length; i++) {
            teamShip_Data bt = StaticsVariables.savedata[0].allTeamData[key].teamShips[i];
            if(bt.gridIndex >= 0 && bt.slotID >= 0) {
                allBattleSize++;
                if((StaticsVariables.runtime.bili_世界争霸槽位[bt.slotID] / 1000000000f) > StaticsVariables.minWBChallengeBili) {
                    curBattleSize++;
                }
            }
        }
        String tip_拥有战舰 = StaticsVariables.curLan.shipNum + " : " + curBattleSize + " / " + allBattleSize;
        AllUI.font.drawString(g, tip_拥有战舰, cx - 70, cy + -100 + 120, Graphics.VCENTER|Graphics.LEFT, -8334337, 15);
        float bili = StaticsVariables.runtime.getShowWBTeamTotalBili(StaticsVariables.savedata[0], (byte)key) / 1000000000f;
        String tip_战斗力 = StaticsVariables.curLan.teamProp[4] + " : " + (int)(100*bili) + "%";
        AllUI.font.drawString(g, tip_战斗力, cx - 70, cy + -100 + 150, Graphics.VCENTER|Graphics.LEFT, -8334337, 15);
        curImg.getAction(11).getFrameId(0).paintFrame(g, cx - 70, cy + -100 + 20 + 150, 0, true, 1.7f, 1);
        curImg.getAction(11).getFrameId(1).paintFrame(g, cx - 70, cy + -100 + + 20 + 150, 0, true, + 1.7f*bili, 1);

    }

    // 星球图片
    // 名称
    // 星球 等级
    // 星球生命
    // 产出
    public void drawPlantInfo(Graphics g, HegemonyGrid grid, float cx, float cy) {
        if(!grid.isPlant()) {
            return;
        }
        // For combined planet-with-building types, the building image is painted over the planet
        // at the same spot.
        if((drawType == drawType_星球和建筑) || (drawType == drawType_舰队和星球和建筑) || (drawType == drawType_我的舰队和星球和建筑)) {
            grid.plant.drawPlant(g, cx - BG_W / 3, cy, 80);
            grid.plant.drawPlantName(g, cx + -80 + 75, cy + -100 + 30, Graphics.TOP|Graphics.LEFT);
            grid.building.paint(g, cx - BG_W / 3, cy);
        } else {
            grid.plant.drawPlant(g, cx - BG_W / 3, cy, 80);
            grid.plant.drawPlantName(g, cx + -80 + 75, cy + -100 + 30, Graphics.TOP|Graphics.LEFT);
        }
        // Without a plant definition for this key, only the image and name are shown.
        if(grid.getMapCell() == null || WorldBattle_Plant_Def.getPlantInfo(this.key) == null) {
            return;
        }
        if(grid.getMapCell() != null && grid.getMapCell().plantData != null && grid.getMapCell().plantData.ownerGuildId != 0) {
            InterstellarCover.legion.drawLegionLogo(g, cx - BG_W / 3 + 20, cy + 0 + 20, 0.3f, 0.3f, grid.getMapCell().plantData.ownerGuildIcon, grid.getMapCell().plantData.ownerGuildIconColor, true);
        }
        String ownerGuildName = "--";
        if(grid.getMapCell() != null && grid.getMapCell().plantData != null) {
            if(grid.getMapCell().plantData.ownerGuildName != null && !grid.getMapCell().plantData.ownerGuildName.equals("")) {
                ownerGuildName = grid.getMapCell().plantData.ownerGuildName;
            }
        }
        AllUI.font.drawString(g, StaticsVariables.curLan.plantProp[1] + " : " + ownerGuildName, cx - 70, cy + -100 + 60, Graphics.VCENTER|Graphics.LEFT, -8334337, 15);
        AllUI.font.drawString(g, StaticsVariables.curLan.plantLv + " : " + WorldBattle_Plant_Def.getPlantInfo(this.key).PlantLv, cx - 70, cy + -100 + 90, Graphics.VCENTER|Graphics.LEFT, -8334337, 15);
        zbImg.getAction(17).getFrameId(0).paintFrame(g, cx - BG_W / 6, cy + -100 + 120, 0, true, 0.5f, 0.5f);
        // Hourly output is the definition value times 10 times plantGainsFactor, truncated to int;
        // Metal 12 with factor 1.5 shows +180.
        AllUI.font.drawString(g, "+" + (int)(WorldBattle_Plant_Def.getPlantInfo(this.key).Metal *10* StaticsVariables.sessionView.plantGainsFactor) + "/" + StaticsVariables.curLan.hourShort, cx - BG_W / 6 + 15, cy + -100 + 120, Graphics.VCENTER|Graphics.LEFT, -8334337, 15);
        zbImg.getAction(17).getFrameId(1).paintFrame(g, cx - BG_W / 6 + 120, cy + -100 + 120, 0, true, 0.5f, 0.5f);
        AllUI.font.drawString(g, "+" + (int)(WorldBattle_Plant_Def.getPlantInfo(this.key).Energy *10* StaticsVariables.sessionView.plantGainsFactor) + "/" + StaticsVariables.curLan.hourShort, cx - BG_W / 6 + 120 + 15, cy + -100 + 120, Graphics.VCENTER|Graphics.LEFT, -8334337, 15);
        // curHp falls back to the definition HP when there is no live plantData, so an unowned
        // planet shows a full bar.
        int curHp = WorldBattle_Plant_Def.getPlantInfo(this.key).PlantHP;
        int allHp = WorldBattle_Plant_Def.getPlantInfo(this.key).PlantHP;
        if(grid.getMapCell().plantData != null) {
            curHp = grid.getMapCell().plantData.ownerHP;
        }
        // Combined types add the building's definition HP to the maximum. For example, plant 1000,
        // building 500 and ownerHP 900 show 900/1500 with a bar fill of 0.6.
        if(((drawType == drawType_星球和建筑) || (drawType == drawType_舰队和星球和建筑) || (drawType == drawType_我的舰队和星球和建筑))
                &&
                WorldBattle_Building_Def.getTableID(this.key) >= 0) {
            allHp = WorldBattle_Plant_Def.getPlantInfo(this.key).PlantHP + WorldBattle_Building_Def.datas[WorldBattle_Building_Def.getTableID(this.key)].BuildHP;
        }
        float bili = (float) curHp / (float) allHp;
        String tip_星球耐久 = StaticsVariables.curLan.plantProp[4] + " : " + curHp + "/" + allHp;
        AllUI.font.drawString(g, tip_星球耐久, cx - 70, cy + -100 + 150, Graphics.VCENTER|Graphics.LEFT, -8334337, 15);
        curImg.getAction(11).getFrameId(0).paintFrame(g, cx - 70, cy + -100 + 20 + 150, 0, true, 1.7f, 1);
        curImg.getAction(11).getFrameId(1).paintFrame(g, cx - 70, cy + -100 +  20 + 150, 0, true, 1.7f*bili, 1);

    }

    /**
     * Aerolites show only their image and a fixed label, with no stats.
     */
    public void drawAeroliteInfo(Graphics g, HegemonyGrid grid, float cx, float cy) {
        grid.drawAerolite(g, cx - BG_W / 3, cy);
        AllUI.font.drawString(g, StaticsVariables.curLan.aerolite, cx - 35, cy + -100 + 30, Graphics.VCENTER|Graphics.HCENTER, -8334337, 20);
    }

    /**
     * Highlights every existing grid in the building's actionKeys with a pulsing overlay. The
     * alpha, sin(AllTime/4)/5 + 1/5, swings between 0 and 0.4, and is reset to 1 afterwards so
     * later drawing is unaffected.
     */
    public void draw闪烁格子(Graphics g, HegemonyGrid grid, float cx, float cy) {
        g.setAlpha(1/5f* MathUtils.sin(StaticsVariables.AllTime/4f)+1/5f);
        for (int i = 0; i < grid.building.actionKeys.size(); i++) {
            Integer key = grid.building.actionKeys.get(i);
            if(Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)) {
                HegemonyGrid grid2 = UI_WorldBattle_Map.allHGrids.get(key);
                curImg.getAction(10).getFrameId(0).paintFrame(g, grid2.x, grid2.y, 0, true, 1, 1);
                curImg.getAction(10).getFrameId(0).paintFrame(g, grid2.x, grid2.y, 0, true, 1, 1);
            }
        }
        g.setAlpha(1);
    }

    // 建筑名字
    // 建筑生命
    public void drawBuildingInfo(Graphics g, HegemonyGrid grid, float cx, float cy) {
        if(!grid.isBuilding()) {
            return;
        }
        draw闪烁格子(g, grid, cx, cy);
        grid.building.paint(g, cx - BG_W / 3, cy);
        grid.building.drawName(g, cx - 35, cy + -100 + 30, Graphics.TOP|Graphics.LEFT);
        if(grid.building.buildData != null) {
            InterstellarCover.legion.drawLegionLogo(g, cx - BG_W / 3 + 20, cy + 0 + 20, 0.3f, 0.3f, grid.building.buildData.guildIcon, grid.building.buildData.guildColor, true);
        }
        String ownerGuildName = grid.building.buildData.guildName;
        if(ownerGuildName == null || ownerGuildName.equals("")) {
            ownerGuildName = "--";
        }
        AllUI.font.drawString(g, StaticsVariables.curLan.buildingProp[1] + " : " + ownerGuildName, cx - 70, cy + -100 + 90, Graphics.VCENTER|Graphics.LEFT, -8334337, 15);
        // Output is shown only when the building belongs to the player's own guild and its buildId
        // is 0.
        boolean 是否绘制产出 = grid.building.buildData != null && grid.building.buildData.guildId == StaticsVariables.savedata[0].userData.guildId;

        if(是否绘制产出  && grid.building.buildData.buildId == 0) {
            zbImg.getAction(17).getFrameId(0).paintFrame(g, cx - BG_W / 6, cy + -100 + 120, 0, true, 0.5f, 0.5f);
            // Metal and energy both show (legion level + 5) * 10 * plantGainsFactor per hour;
            // level 3 with factor 1 gives +80.
            AllUI.font.drawString(g, "+" + (int)((StaticsVariables.mylegion.lv + 5)*10* StaticsVariables.sessionView.plantGainsFactor) + "/" + StaticsVariables.curLan.hourShort, cx - BG_W / 6 + 15, cy + -100 + 120, Graphics.VCENTER|Graphics.LEFT, -8334337, 15);
            zbImg.getAction(17).getFrameId(1).paintFrame(g, cx - BG_W / 6 + 120, cy + -100 + 120, 0, true, 0.5f, 0.5f);
            AllUI.font.drawString(g, "+" + (int)((StaticsVariables.mylegion.lv + 5)*10* StaticsVariables.sessionView.plantGainsFactor) + "/" + StaticsVariables.curLan.hourShort, cx - BG_W / 6 + 120 + 15, cy + -100 + 120, Graphics.VCENTER|Graphics.LEFT, -8334337, 15);
        }
        // Durability is measured against the definition HP of the building's buildId.
        float bili = (float) grid.building.buildData.curHp / (float) WorldBattle_Building_Def.datas[grid.building.buildData.buildId].BuildHP;
        String tip_星球耐久 = StaticsVariables.curLan.buildingProp[4] + " : " + grid.building.buildData.curHp + "/" + WorldBattle_Building_Def.datas[grid.building.buildData.buildId].BuildHP;
        AllUI.font.drawString(g, tip_星球耐久, cx - 70, cy + -100 + 150, Graphics.VCENTER|Graphics.LEFT, -8334337, 15);
        curImg.getAction(11).getFrameId(0).paintFrame(g, cx - 70, cy + -100 + 20 + 150, 0, true, 1.7f, 1);
        curImg.getAction(11).getFrameId(1).paintFrame(g, cx - 70, cy + -100 +  20 + 150, 0, true, 1.7f*bili, 1);

    }

    public void initProp() {

    }

    /**
     * One recovery interval is 360000 in the same unit as localServerDate, which matches 1000 * 60
     * * 6 below. The result is what remains of the current interval, floored at 0; an elapsed time
     * of 100000 leaves 260000.
     */
    public long getNextRemainTime() {
        long next = (StaticsVariables.runtime.localServerDate - StaticsVariables.savedata[0].userData.actionLastSettleTime);
        next = 360000L - next;
        if(next <= 0) {
            next = 0;
        }
        return next;
    }

    /**
     * Same remaining-interval calculation as getNextRemainTime, passed to GameMath.tra_Time for
     * display.
     */
    public int[] getNextTime() {
        long next = (StaticsVariables.runtime.localServerDate - StaticsVariables.savedata[0].userData.actionLastSettleTime);
        next = 360000L - next;
        if(next <= 0) {
            next = 0;
        }

        return GameMath.tra_Time(next);
    }

    /**
     * Adds (299 - actionValue) full intervals to the remainder of the current one. With 60000
     * elapsed and actionValue 297, that is 300000 + 2 * 360000 = 1020000. The sum is then clamped
     * to the range 0 to 300 intervals.
     */
    public int[] getTotalTime() {
        long roneTime = 360000L;
        long next = (StaticsVariables.runtime.localServerDate - StaticsVariables.savedata[0].userData.actionLastSettleTime);
        next = roneTime - next;
        long OKa = 299;
        long actionV = StaticsVariables.savedata[0].userData.actionValue;
        next += (OKa - actionV) * 1000 * 60 * 6;

        if(next <= 0) {
            next = 0;
        }
        if(next >= (OKa + 1) * roneTime) {
            next = (OKa + 1) * roneTime;
        }
        return GameMath.tra_Time2(next);
    }
}
