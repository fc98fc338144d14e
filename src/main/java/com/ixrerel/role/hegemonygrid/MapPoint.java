/*
 * Keeps and draws markers on the hegemony map's small HUD map and on the battle report's middle
 * map. Each marker stores a key that Sta_Hegemony turns into coordinates. Markers live in the
 * shared mapPoints list and are added or recolored through addPoint. run must tick each marker so
 * its cached positions are set before any draw method uses them. The marker type picks a frame
 * from one shared sprite, and colorID indexes the AllUI.SELCOLOR2 tint palette.
 */
package com.ixrerel.role.hegemonygrid;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.ui.AllUI;

public class MapPoint extends StaticsVariables {

    public static final byte MAPPOINTTYPE_玩家基地 = 0;
    public static final byte MAPPOINTTYPE_四级星球 = 4;
    public static final byte MAPPOINTTYPE_五级星球 = 5;
    public static final byte MAPPOINTTYPE_自己军团星球 = 10;
    public static final byte MAPPOINTTYPE_友军驻守战舰 = 11;

    /**
     * Cached draw positions stay at zero until the first run. The middle-map pair is only updated
     * while a battle report dialog exists.
     */
    public float x_LittleMap, y_LittleMap, x_MiddleMap, y_MiddleMap;

    public int existTime;

    /**
     * One sprite is loaded when the class initializes and shared by every marker.
     */
    public static Playerr zbImg = new Playerr(Sys.spriteRoot + "UI_zhengba", true, true, false);

    public byte mapPointType;

    public int actionIndex, animIndex;

    public int key;

    public int colorID;

    public MapPoint(byte mapPointType, int key, int colorID) {
        this.mapPointType = mapPointType;
        this.key = key;
        this.colorID = colorID;
        init();
    }

    public void init() {
        initImage();
        initProp();
    }

    public void initProp() {

    }

    /**
     * Every listed type uses action 25 and differs only by frame. Levels four and five share frame
     * 1. Any other type value leaves both fields at their default 0, so it draws with the
     * player-base frame.
     */
    public void initImage() {
        switch (mapPointType) {
            case MAPPOINTTYPE_玩家基地:
                actionIndex = 25;
                animIndex = 0;
                break;
            case MAPPOINTTYPE_四级星球:
            case MAPPOINTTYPE_五级星球:
                actionIndex = 25;
                animIndex = 1;
                break;
            case MAPPOINTTYPE_自己军团星球:
                actionIndex = 25;
                animIndex = 2;
                break;
            case MAPPOINTTYPE_友军驻守战舰:
                actionIndex = 25;
                animIndex = 3;
                break;
        }
    }

    public void run() {
        existTime++;
        // refresh map positions every 10 ticks
        if (existTime % 10 == 1) {
            int[] xy = Sta_Hegemony.KeytoXY(key);
            x_LittleMap = Sta_Hegemony.setLittleMapXY(xy[0], xy[1], InterstellarCover.worldBattle_Map.curHUDArea)[0];
            y_LittleMap = Sta_Hegemony.setLittleMapXY(xy[0], xy[1], InterstellarCover.worldBattle_Map.curHUDArea)[1];
            if (InterstellarCover.worldBattle_Map.battleReportDialog != null) {
                // This adds 1 here, and drawMiddleMapPoint subtracts 2, so the net draw offset is
                // -1 on each axis.
                x_MiddleMap = Sta_Hegemony.setMiddleMapXY(xy[0], xy[1], BattleReportDialog.curArea)[0] + 1;
                y_MiddleMap = Sta_Hegemony.setMiddleMapXY(xy[0], xy[1], BattleReportDialog.curArea)[1] + 1;
            }
        }
    }

    public void drawLittleMapPoint(Graphics g) {
        switch (mapPointType) {
        case MAPPOINTTYPE_玩家基地:
        case MAPPOINTTYPE_四级星球:
        case MAPPOINTTYPE_五级星球:
            // A negative colorID skips tinting, so the marker draws in whatever color g already
            // holds.
            if (colorID >= 0)
                g.setColor(AllUI.SELCOLOR2[colorID], 1);
            zbImg.getAction(actionIndex).getFrameId(animIndex).paintFrame(g, x_LittleMap, y_LittleMap, 0, true, 0.15f, 0.15f);
            g.setColor(0xffffff, 1);
            break;
        }
    }

    /**
     * Works like drawLittleMapPoint but pulses the alpha. sin/2+0.5 keeps alpha within 0 to 1, and
     * it is 0.5 when AllTime is 0.
     */
    public void drawLittleMapPoint闪(Graphics g) {
        switch (mapPointType) {
        case MAPPOINTTYPE_玩家基地:
        case MAPPOINTTYPE_四级星球:
        case MAPPOINTTYPE_五级星球:
            if (colorID >= 0)
                g.setColor(AllUI.SELCOLOR2[colorID], 1);
            g.setAlpha(MathUtils.sin(StaticsVariables.AllTime / 4f) / 2 + 0.5f);
            zbImg.getAction(actionIndex).getFrameId(animIndex).paintFrame(g, x_LittleMap, y_LittleMap, 0, true, 0.15f, 0.15f);
            g.setColor(0xffffff, 1);
            break;
        }
    }

    /**
     * Unlike the little-map methods, this draws every type. It paints a solid frame, then a
     * filtered pulsing copy at the same spot.
     */
    public void drawMiddleMapPoint(Graphics g) {
        if (colorID >= 0)
            g.setColor(AllUI.SELCOLOR2[colorID], 1);
        zbImg.getAction(actionIndex).getFrameId(animIndex).paintFrame(g, x_MiddleMap - 2, y_MiddleMap - 2, 0, true, 0.3f, 0.3f);

        g.setFilter(true);
        g.setAlpha(MathUtils.sin(StaticsVariables.AllTime / 4f) / 2 + 0.5f);
        zbImg.getAction(actionIndex).getFrameId(animIndex)
                .paintFrame(g, x_MiddleMap - 2, y_MiddleMap - 2, 0, true, 0.3f, 0.3f);
        g.setFilter(false);
        g.setColor(0xffffff, 1);
    }

    public static void addPoint(byte mapPointType, int key, int colorID) {
        // A marker is identified by its type and key together. A match only gets its color
        // updated, so repeated calls never add duplicates.
        for (int i = 0; i < mapPoints.size(); i++) {
            MapPoint mapPoint = mapPoints.get(i);
            if (mapPoint.mapPointType == mapPointType && mapPoint.key == key) {
                mapPoint.colorID = colorID;
                return;
            }
        }

        MapPoint mapPoint = new MapPoint(mapPointType, key, colorID);
        mapPoints.add(mapPoint);
    }
}
