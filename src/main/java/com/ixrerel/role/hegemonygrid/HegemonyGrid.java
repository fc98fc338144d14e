/*
 * Wraps one world-battle map cell: it holds a MapCell, derives the cell's key and screen position
 * from its map coordinates, and builds optional stone, plant and building components from the
 * static definition tables. The map screen calls run() each tick to advance those components,
 * refresh the frame colour every six ticks and recompute the remaining-time array. The paint and
 * draw methods then render fog, borders, reachable-area outlines, path segments, garrisoned ship,
 * HP and guild text. The drawLittleMapcolor and drawMiddleMapcolor variants fill small Pixmaps for
 * the overview maps and register MapPoint markers. Neighbour lookups go through the static
 * UI_WorldBattle_Map.hSprites, allHGrids and showHGrids, and ownership checks read the player's
 * save data.
 */
package com.ixrerel.role.hegemonygrid;

import com.badlogic.gdx.graphics.Pixmap;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Building_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Plant_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Stone_Def;
import com.brivavan.worldbattle.MapCell;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.UI_WorldBattle_Map;
import com.ixrerel.utils.GameMath;

public class HegemonyGrid {
    public MapCell curMapCell = new MapCell();
    /**
     * One sprite sheet shared by every cell; its actions are indexed by number below, e.g. 8 holds
     * the fog frames, 1 and 2 the border edges and corners, 3 the path segments.
     */
    public static Playerr curImg = new Playerr(Sys.spriteRoot + "UI_zhengba", true, true, false);
    /**
     * The three components are null when the cell has none of that feature; isAerolite, isPlant
     * and isBuilding only test for null.
     */
    public HegemonyGrid_Aerolite aerolite = null;
    public HegemonyGrid_Plant plant = null;
    public HegemonyGrid_Building building = null;
    /**
     * Guild whose colour frames the cell, chosen by runKuangColor; drawColor compares it with
     * neighbouring cells to decide where borders go.
     */
    public long kuangGuildId;


    /**
     * Per-cell overview textures: 2x2 for the small map, 6x6 for the middle map, refilled by the
     * draw*Mapcolor methods.
     */
    public Pixmap littleMapColor = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
    public Pixmap middleMapColor = new Pixmap(6, 6, Pixmap.Format.RGBA8888);
    /**
     * Start at -1 before the first fill; each fill compares the new colour with the previous one
     * to raise the matching change flag.
     */
    public int curMapColor = -1;
    public int curMapColor2 = -1;

    /**
     * This class only ever sets these flags to true, when a fill changes colour.
     */
    public boolean isLittleMapColorChange = true;
    public boolean isMiddleMapColorChange = true;


    /**
     * Scratch buffer written by setColor, each component in 0..1; the Pixmap fills read only the
     * first three and pass a fixed alpha of 1.
     */
    public float[] rgba = new float[4];

    /**
     * Marks the cell as reachable by the current team; drawMoveGrid outlines only the boundary
     * between marked and unmarked cells.
     */
    public boolean isCanBeSpriteMoveTo = false;
    /**
     * Key of the preceding cell on a movement path, stored by addMoveLineGrid; drawMoveLine draws
     * the segment from that cell to this one.
     */
    public int lastMoveLineGridKey = 0;
    /**
     * 0 draws fog in draw战争迷雾, 1 draws nothing there, 3 is set when the cell belongs to the
     * player's guild and is required for guild colours and isCanUpdateInfo().
     */
    public byte showStatus = 0;
    /**
     * Index into AllUI.SELCOLOR and SELCOLOR2; -1 means no colour, so every lookup is guarded by a
     * check for >= 0.
     */
    public int kuangColorID = -1;
    public float x, y;
    /**
     * Fog frame index chosen once in initImage from the coordinates.
     */
    public int imgIndex_云;
    public int imgIndex_建筑 = 0;


    /**
     * Cell identifier from Sta_Hegemony.XYtoKey; used to look cells up in allHGrids and showHGrids
     * and to match hSprites[i].key and movement path keys.
     */
    public int key;
    /**
     * Three timer fields, all -1 when no timer applies; draw正在破坏 shows element 0 as hours and
     * element 1 as minutes.
     */
    public int[] remainTime = new int[3];
    public int lastLittleMapColor;
    public int lastMiddleMapColor;
    public boolean isMyGuildCanSee1;
    public boolean isMyGuildCanSee2;
    public boolean isMyGuild;
    /**
     * Raised by setBaseMapCell when the cell id changes or on the first full fetch; the accessor
     * also requires showStatus 3.
     */
    public boolean isCanUpdateInfo;

    /**
     * Builds a fresh MapCell at the given coordinates and runs the full init so key, position and
     * components exist before the first run().
     */
    public HegemonyGrid(int mapX, int mapY) {
        curMapCell = new MapCell();
        curMapCell.x = mapX;
        curMapCell.y = mapY;
        init(curMapCell);
    }

    /**
     * setMapCell runs first so initImage reads the new cell; a null argument keeps the current
     * cell.
     */
    public void init(MapCell mapCell) {
        setMapCell(mapCell);
        initImage();
        initProp(mapCell);
    }

    public void initImage() {
        // Picks a fog frame in 1..frames-1 from |x + y + x*y|, needing action 8 to have at least
        // two frames. Example with 5 frames and cell (3,2): 3+2+6 = 11, 11 % 4 = 3, plus 1 gives
        // frame 4.
        imgIndex_云 = (int) (Math.abs(getMapCell().x + getMapCell().y + getMapCell().x * getMapCell().y) % (curImg.getAction(8).frames.length - 1)) + 1;
    }

    /**
     * initXY must precede initPlant and initBuilding because both read key.
     */
    public void initProp(MapCell mapCell) {
        setMapCell(mapCell);
        initXY();
        initAerolite();
        initPlant();
        initBuilding();
    }

    public void initXY() {
        if (getMapCell() != null) {
            // setXY returns an array whose element 0 is the screen x and element 1 the screen y.
            key = Sta_Hegemony.XYtoKey(getMapCell().x, getMapCell().y);
            x = Sta_Hegemony.setXY(getMapCell().x, getMapCell().y)[0];
            y = Sta_Hegemony.setXY(getMapCell().x, getMapCell().y)[1];
        }
    }

    /**
     * Null is ignored, so curMapCell stays non-null once set.
     */
    public void setMapCell(MapCell mapCell) {
        if (mapCell != null) {
            curMapCell = mapCell;
        }
    }

    /**
     * Applies base info received for the cell. Coordinates, key and screen position are
     * recomputed, but the components are not rebuilt here.
     */
    public void setBaseMapCell(int cell_ID, int curX, int curY, byte curColor, byte curState, long curGuildID) {
        if (getMapCell() == null) {
            return;
        }

        // A changed cell id, or the map's first full fetch (flag value 1), marks the cell's
        // details for a refresh.
        if (getMapCell().cellId != cell_ID) {
            isCanUpdateInfo = true;
        }
        if (InterstellarCover.worldBattle_Map.isFirstGetAllGridsBaseInfo == 1) {
            isCanUpdateInfo = true;
        }


        getMapCell().cellId = cell_ID;
        getMapCell().x = curX;
        getMapCell().y = curY;
        this.key = Sta_Hegemony.XYtoKey(getMapCell().x, getMapCell().y);
        this.x = Sta_Hegemony.setXY(getMapCell().x, getMapCell().y)[0];
        this.y = Sta_Hegemony.setXY(getMapCell().x, getMapCell().y)[1];
        getMapCell().color = curColor;
        getMapCell().state = curState;
        getMapCell().guildId = curGuildID;
        // On a match the cell becomes visible and marked as the player's guild; a mismatch leaves
        // showStatus and isMyGuild as they were.
        if (getMapCell().guildId == StaticsVariables.savedata[0].userData.guildId) {
            showStatus = 3;
            isMyGuild = true;
        }
    }

    public MapCell getMapCell() {
        return curMapCell;
    }

    /**
     * Scans the stone table linearly and stops at the first entry with matching coordinates; with
     * no match, aerolite keeps its previous value.
     */
    public void initAerolite() {
        for (int i = 0; i < WorldBattle_Stone_Def.datas.length; i++) {
            if (getMapCell().x == WorldBattle_Stone_Def.datas[i].MapX && getMapCell().y == WorldBattle_Stone_Def.datas[i].MapY) {
                // Stone frame comes from |x + y| mod the frame count; e.g. cell (4,-7) with 4
                // frames gives |-3| % 4 = 3.
                int stoneStyle = Math.abs(getMapCell().x + getMapCell().y) % HegemonyGrid_Aerolite.stoneImg.getAction(0).frames.length;
                aerolite = new HegemonyGrid_Aerolite(stoneStyle);
                break;
            }
        }
    }

    public void initPlant() {
        // A plant exists only where the plant table has an entry for this key; the cell's
        // plantData may still be null here and is refreshed later by runPlant and addPoint.
        if (WorldBattle_Plant_Def.getPlantInfo(key) != null && this.getMapCell() != null) {
            this.plant = new HegemonyGrid_Plant(key, getMapCell().plantData, key);
        }
    }

    /**
     * Each call with building data creates a new HegemonyGrid_Building, so runBuilding replaces
     * the component every 15 ticks; without data the component is dropped.
     */
    public void initBuilding() {
        if (getMapCell().buildData != null) {
            building = new HegemonyGrid_Building(key, getMapCell().buildData);
        } else if (getMapCell().buildData == null) {
            building = null;
        }
    }


    public boolean isAerolite() {
        return aerolite != null;
    }

    public boolean isPlant() {
        return plant != null;
    }

    public boolean isBuilding() {
        return building != null;
    }


    /**
     * Compares with the guild id in save slot 0; other checks here use
     * StaticsVariables.mylegion.id instead.
     */
    public boolean isMyGuildGrid() {
        return getMapCell() != null && getMapCell().guildId == StaticsVariables.savedata[0].userData.guildId;
    }

    public boolean isCanUpdateInfo() {
        return isCanUpdateInfo && showStatus == 3;
    }

    /**
     * States 2 and 3 both count as garrisoned; draw正在战斗 additionally labels state 3.
     */
    public boolean is有人驻守() {
        return getMapCell().state == 2 || getMapCell().state == 3;
    }

    /**
     * A stone blocks entry. A cell garrisoned by a player of another guild blocks entry. So does
     * one of the player's teams that is standing on this key, is reported by Sta_Hegemony.is出征中
     * for its index, and has teamState 0.
     */
    public boolean isCanMove() {
        if (isAerolite()) {
            return false;
        }

        if (getMapCell().data != null) {
            if (getMapCell().data != null) {
                if (getMapCell().data.curPlayerId != 0 && getMapCell().guildId != StaticsVariables.savedata[0].userData.guildId) {
                    if (is有人驻守()) {
                        return false;
                    }
                }
            }
        }
        if (UI_WorldBattle_Map.hSprites != null) {
            // The byte counter scans at most 127 team slots.
            for (byte i = 0; i < UI_WorldBattle_Map.hSprites.length; i++) {
                if (UI_WorldBattle_Map.hSprites[i] != null) {
                    if (Sta_Hegemony.is出征中(StaticsVariables.savedata[0], i) && UI_WorldBattle_Map.hSprites[i].key == key) {
                        if (UI_WorldBattle_Map.hSprites[i].combatdata.teamState == 0) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Same tests as isCanMove, plus a neighbour test: a cell next to a garrisoned cell of another
     * legion can be entered but not passed through.
     */
    public boolean isCanMoveOver() {
        if (isAerolite()) {
            return false;
        }

        if (getMapCell().data != null) {
            if (getMapCell().data != null) {
                if (getMapCell().data.curPlayerId != 0 && getMapCell().guildId != StaticsVariables.savedata[0].userData.guildId) {
                    if (is有人驻守()) {
                        return false;
                    }
                }
            }
        }
        if (UI_WorldBattle_Map.hSprites != null) {
            for (byte i = 0; i < UI_WorldBattle_Map.hSprites.length; i++) {
                if (UI_WorldBattle_Map.hSprites[i] != null) {
                    if (Sta_Hegemony.is出征中(StaticsVariables.savedata[0], i) && UI_WorldBattle_Map.hSprites[i].key == key) {
                        if (UI_WorldBattle_Map.hSprites[i].combatdata.teamState == 0) {
                            return false;
                        }
                    }
                }
            }
        }

        // Only neighbours present in allHGrids are checked, so the map edge never blocks.
        int[] aroudGrids = Sta_Hegemony.getAroudGridsKey(key);
        for (byte i = 0; i < aroudGrids.length; i++) {
            if (Sta_Hegemony.isGridExist(aroudGrids[i], UI_WorldBattle_Map.allHGrids)) {
                HegemonyGrid aroudHGridTemp = UI_WorldBattle_Map.allHGrids.get(aroudGrids[i]);
                if (aroudHGridTemp.is有人驻守()) {
                    if (aroudHGridTemp.getMapCell() != null) {
                        if (aroudHGridTemp.getMapCell().guildId != StaticsVariables.mylegion.id) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * The parameter shadows the key field; it stores the predecessor's key, not this cell's.
     */
    public void addMoveLineGrid(int key) {
        this.lastMoveLineGridKey = key;
    }

    /**
     * Requires hSprites to be non-null; true when this key appears in the current team's movement
     * path list.
     */
    public boolean isInline() {
        HegemonySprite tempSprite = UI_WorldBattle_Map.hSprites[InterstellarCover.worldBattle_Map.curBattleTeam];
        if (tempSprite != null && tempSprite.movelineKey != null) {
            for (byte i = 0; i < tempSprite.movelineKey.size(); i++) {
                if (tempSprite.movelineKey.get(i) == key) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Called each tick; the component updates use StaticsVariables.AllTime phases so each refresh
     * happens only on some ticks.
     */
    public void run() {
        runAerolite();
        runPlant();
        runBuilding();
        runKuangColor();
        run正在破坏();
    }

    public void runAerolite() {
        if (isAerolite()) {
            aerolite.run();
        }
    }

    public void runPlant() {
        // On ticks where AllTime % 15 is 5, cells within 200 units of the screen copy the cell's
        // plant data into the plant; off-screen cells keep older data until addPoint copies it.
        if (StaticsVariables.AllTime % 15 == 5) {
            if (!StaticsVariables.isOutHScreen(x, y, 200)) {
                if (plant != null) {
                    plant.plantData = getMapCell().plantData;
                }
            }
        }
        if (isPlant()) {
            plant.run();
        }
    }

    public void runBuilding() {
        // Rebuilds the building on ticks where AllTime % 15 is 1, picking up added or removed
        // building data.
        if (StaticsVariables.AllTime % 15 == 1) {
            initBuilding();
        }

        if (isBuilding()) {
            building.run();
        }
    }

    /**
     * Runs on ticks where AllTime % 6 is 3, including when called from the draw*Mapcolor methods.
     * Priority: a plant owner, else a building guild, else the cell's own guild. Example: owner id
     * 0 on the plant but building guild 42 makes 42 the frame guild, with the building's colour.
     */
    private void runKuangColor() {
        if (StaticsVariables.AllTime % 6 == 3) {
            if (getMapCell() != null) {
                kuangGuildId = getMapCell().guildId;
                kuangColorID = getMapCell().color;

                if (getMapCell().plantData != null && getMapCell().plantData.ownerGuildId != 0) {
                    kuangGuildId = getMapCell().plantData.ownerGuildId;
                    kuangColorID = getMapCell().plantData.ownerGuildIconColor;
                } else if (getMapCell().buildData != null && getMapCell().buildData.guildId != 0) {
                    kuangGuildId = getMapCell().buildData.guildId;
                    kuangColorID = getMapCell().buildData.guildColor;
                }
            }
        }
    }

    /**
     * Recomputes remainTime for a garrisoned cell; the first matching branch wins and the array
     * stays all -1 if none match.
     */
    private void run正在破坏() {
        for (int i = 0; i < remainTime.length; i++) {
            remainTime[i] = -1;
        }

        if (is有人驻守() && getMapCell() != null && getMapCell().data != null) {
            // Example: combat 16000 gives speed 11; an enemy plant with 500 HP gives 500*3600 =
            // 1800000, /11 = 163636, /2 = 81818, /10 = 8181, *1000 = 8181000, each step
            // truncating.
            int speedMultiple = 1;

            int fortCombat = getMapCell().data.curAllTeamCombat;
            speedMultiple = get攻占速度倍数(fortCombat);


            // A plant owned by a guild other than the garrison's counts down its owner HP, with
            // the extra /2 halving the time.
            if (isPlant() && plant.plantData != null && !plant.plantData.ownerGuildName.equals(getMapCell().data.curGuildName)) {
                remainTime = GameMath.tra_Time2(plant.plantData.ownerHP * 3600 / speedMultiple / 2 / 10 * 1000);
            } else if (isPlant() && plant.plantData != null && plant.plantData.ownerGuildName.equals(getMapCell().data.curGuildName)
                    && isBuilding() && building.buildData != null
                    && building.buildData.guildName.equals(getMapCell().data.curGuildName)
                    && WorldBattle_Building_Def.datas[building.buildData.buildId].BuildHP + WorldBattle_Plant_Def.plantInfos.get(key).PlantHP > plant.plantData.ownerHP) {

                // Same-guild plant and building: time to restore combined building and plant max
                // HP from the plant owner's HP.
                remainTime = GameMath.tra_Time2((WorldBattle_Building_Def.datas[building.buildData.buildId].BuildHP + WorldBattle_Plant_Def.plantInfos.get(key).PlantHP - plant.plantData.ownerHP) * 3600 / speedMultiple / 10 * 1000);
            } else if (isPlant() && plant.plantData != null && plant.plantData.ownerGuildName.equals(getMapCell().data.curGuildName)
                    && WorldBattle_Plant_Def.plantInfos.get(key).PlantHP > plant.plantData.ownerHP) {

                // Same-guild plant alone: time to restore the plant's max HP.
                remainTime = GameMath.tra_Time2((WorldBattle_Plant_Def.plantInfos.get(key).PlantHP - plant.plantData.ownerHP) * 3600 / speedMultiple / 10 * 1000);
            } else if (isBuilding() && building.buildData != null && !building.buildData.guildName.equals(getMapCell().data.curGuildName)) {
                // A building of another guild counts down its current HP at the halved rate.
                remainTime = GameMath.tra_Time2(building.buildData.curHp * 3600 / speedMultiple / 2 / 10 * 1000);
            } else if (isBuilding() && building.buildData != null && building.buildData.guildName.equals(getMapCell().data.curGuildName)
                    && building.buildData.isFinished() && WorldBattle_Building_Def.datas[building.buildData.buildId].BuildHP > building.buildData.curHp) {

                // A finished, damaged same-guild building restores to max HP; an unfinished one
                // uses the same formula as build time.
                remainTime = GameMath.tra_Time2((WorldBattle_Building_Def.datas[building.buildData.buildId].BuildHP - building.buildData.curHp) * 3600 / speedMultiple / 10 * 1000);
            } else if (isBuilding() && building.buildData != null && building.buildData.guildName.equals(getMapCell().data.curGuildName)
                    && !building.buildData.isFinished()) {
                remainTime = GameMath.tra_Time2((WorldBattle_Building_Def.datas[building.buildData.buildId].BuildHP - building.buildData.curHp) * 3600 / speedMultiple / 10 * 1000);
            }
        }
    }

    /**
     * Registers overview markers through MapPoint; isPlant implies getPlantInfo(key) was non-null
     * when the plant was made, which the PlantLv lookups rely on.
     */
    public void addPoint() {
        if (getMapCell() != null && getMapCell().buildData != null) {
            if (getMapCell().buildData.guildId == StaticsVariables.savedata[0].userData.guildId) {
                if (getMapCell().buildData.buildId == 0) {
                    // Marker 0 appears only for the player's guild building whose buildId is 0,
                    // drawn in the legion icon colour.
                    MapPoint.addPoint((byte) 0, key, StaticsVariables.mylegion.iconColor);
                }
            }
        }

        if (isPlant()) {
            if (WorldBattle_Plant_Def.getPlantInfo(key).PlantLv == 4) {
                // Level 4 and level 5 plants get markers 4 and 5 in the current frame colour,
                // whatever their owner.
                MapPoint.addPoint((byte) 4, key, kuangColorID);
            }
        }


        if (isPlant()) {
            if (WorldBattle_Plant_Def.getPlantInfo(key).PlantLv == 5) {
                MapPoint.addPoint((byte) 5, key, kuangColorID);
            }
        }


        if (isPlant()) {
            // Copies fresh plant data even for off-screen cells that runPlant skips.
            this.plant.plantData = getMapCell().plantData;
            if (this.plant.plantData != null && this.plant.plantData.ownerGuildId == StaticsVariables.mylegion.id) {
                if (this.plant.plantData.ownerGuildId != 0) {
                    MapPoint.addPoint((byte) 10, key, StaticsVariables.mylegion.iconColor);
                }
            }
        }

        if (is有人驻守() && getMapCell() != null) {
            if (getMapCell().guildId == StaticsVariables.mylegion.id) {
                // Marker 11 flags a cell garrisoned by the player's legion.
                MapPoint.addPoint((byte) 11, key, StaticsVariables.mylegion.iconColor);
            }
        }
    }

    /**
     * Later rules override earlier ones: guild colour only when visible with a valid index, else
     * the fixed default; a stone, then an unowned plant, replace it with the fixed neutral colour.
     */
    public void drawLittleMapcolor() {
        runKuangColor();
        if (littleMapColor != null) {
            lastLittleMapColor = curMapColor;
            if (kuangColorID >= 0 && showStatus == 3) {
                curMapColor = AllUI.SELCOLOR[kuangColorID];
            } else {
                curMapColor = 0xff282828;
            }


            if (aerolite != null) {
                curMapColor = 0xff888888;
            }


            if (isPlant()) {
                if (plant.plantData == null || (plant.plantData != null && plant.plantData.ownerGuildId == 0)) {
                    curMapColor = 0xff888888;
                }
            }


            setColor(curMapColor);
            // Alpha is forced to 1, so the alpha byte unpacked by setColor is ignored.
            littleMapColor.setColor(rgba[0], rgba[1], rgba[2], 1);
            littleMapColor.fillRectangle(0, 0, 2, 2);

            // The flag is raised only on a change; an unchanged colour leaves it as it was.
            if (lastLittleMapColor != curMapColor) {
                isLittleMapColorChange = true;
            }

            addPoint();

        }
    }

    /**
     * Unlike the small map, any plant forces the neutral outer colour. A 4x4 centre at (1,1) then
     * shows the owner colour, or black for an unowned plant, leaving a one-pixel ring.
     */
    public void drawMiddleMapcolor() {
        runKuangColor();
        if (middleMapColor != null) {
            lastMiddleMapColor = curMapColor2;
            if (kuangColorID >= 0 && showStatus == 3) {
                curMapColor2 = AllUI.SELCOLOR[kuangColorID];

            } else {
                curMapColor2 = 0xff282828;
            }


            if (aerolite != null) {
                curMapColor2 = 0xff888888;
            }


            if (isPlant()) {
                curMapColor2 = 0xff888888;
            }

            setColor(curMapColor2);
            middleMapColor.setColor(rgba[0], rgba[1], rgba[2], 1);
            middleMapColor.fillRectangle(0, 0, 6, 6);


            // An owned plant without a valid colour index keeps the neutral colour in the centre.
            if (isPlant() && plant.plantData != null && plant.plantData.ownerGuildId != 0) {
                if (kuangColorID >= 0) {
                    setColor(AllUI.SELCOLOR[kuangColorID]);
                    middleMapColor.setColor(rgba[0], rgba[1], rgba[2], 1);
                    middleMapColor.fillRectangle(1, 1, 4, 4);
                }
            } else if (isPlant() && (plant.plantData == null || (plant.plantData != null && plant.plantData.ownerGuildId == 0))) {
                setColor(0);
                middleMapColor.setColor(rgba[0], rgba[1], rgba[2], 1);
                middleMapColor.fillRectangle(1, 1, 4, 4);
            }


            if (lastMiddleMapColor != curMapColor2) {
                isMiddleMapColorChange = true;
            }
            addPoint();
        }
    }


    /**
     * Same as drawMiddleMapcolor except the guild colour is never used for the ring; only an owned
     * plant shows colour, in the centre.
     */
    public void drawMiddleMapcolor2() {
        runKuangColor();
        if (middleMapColor != null) {
            lastMiddleMapColor = curMapColor2;

            curMapColor2 = 0xff282828;


            if (aerolite != null) {
                curMapColor2 = 0xff888888;
            }


            if (isPlant()) {
                curMapColor2 = 0xff888888;
            }

            setColor(curMapColor2);
            middleMapColor.setColor(rgba[0], rgba[1], rgba[2], 1);
            middleMapColor.fillRectangle(0, 0, 6, 6);


            if (isPlant() && plant.plantData != null && plant.plantData.ownerGuildId != 0) {
                if (kuangColorID >= 0) {
                    setColor(AllUI.SELCOLOR[kuangColorID]);
                    middleMapColor.setColor(rgba[0], rgba[1], rgba[2], 1);
                    middleMapColor.fillRectangle(1, 1, 4, 4);
                }
            } else if (isPlant() && (plant.plantData == null || (plant.plantData != null && plant.plantData.ownerGuildId == 0))) {
                setColor(0);
                middleMapColor.setColor(rgba[0], rgba[1], rgba[2], 1);
                middleMapColor.fillRectangle(1, 1, 4, 4);
            }


            if (lastMiddleMapColor != curMapColor2) {
                isMiddleMapColorChange = true;
            }
            addPoint();
        }
    }


    /**
     * Same steps as drawMiddleMapcolor2.
     */
    public void drawMiddleMapcolor3() {
        runKuangColor();
        if (middleMapColor != null) {
            lastMiddleMapColor = curMapColor2;

            curMapColor2 = 0xff282828;
            if (aerolite != null) {
                curMapColor2 = 0xff888888;
            }

            if (isPlant()) {
                curMapColor2 = 0xff888888;
            }

            setColor(curMapColor2);
            middleMapColor.setColor(rgba[0], rgba[1], rgba[2], 1);
            middleMapColor.fillRectangle(0, 0, 6, 6);


            if (isPlant() && plant.plantData != null && plant.plantData.ownerGuildId != 0) {
                if (kuangColorID >= 0) {
                    setColor(AllUI.SELCOLOR[kuangColorID]);
                    middleMapColor.setColor(rgba[0], rgba[1], rgba[2], 1);
                    middleMapColor.fillRectangle(1, 1, 4, 4);
                }
            } else if (isPlant() && (plant.plantData == null || (plant.plantData != null && plant.plantData.ownerGuildId == 0))) {
                setColor(0);
                middleMapColor.setColor(rgba[0], rgba[1], rgba[2], 1);
                middleMapColor.fillRectangle(1, 1, 4, 4);
            }


            if (lastMiddleMapColor != curMapColor2) {
                isMiddleMapColorChange = true;
            }
            addPoint();
        }
    }

    /**
     * Cells more than 200 units off screen draw nothing. draw正在破坏 also refreshes remainTime here.
     */
    public void paint(Graphics g) {
        if (StaticsVariables.isOutHScreen(x, y, 200)) {
            return;
        }
        draw正在战斗(g);
        draw正在破坏(g);
        drawMoveLine(g);
    }

    public void draw底框(Graphics g) {
        // Quarter-alpha base frame; alpha is restored to 1 afterwards.
        g.setAlpha(0.25f);
        curImg.getAction(0).getFrameId(0).paintFrame(g, x, y, 0, true, 1, 1);
        g.setAlpha(1f);
    }

    /**
     * Components are drawn at caller-supplied coordinates rather than the cell's own x and y.
     */
    public void drawAerolite(Graphics g, float x, float y) {
        if (isAerolite()) {
            aerolite.paint(g, x, y);
        }
    }

    /**
     * Returns whether a plant was drawn.
     */
    public boolean drawPlant(Graphics g, float x, float y) {
        if (isPlant()) {
            plant.paint(g, x, y);
            return true;
        }
        return false;
    }

    public void drawBuliding(Graphics g, float x, float y) {
        if (isBuilding()) {
            building.paint(g, x, y);
        }
    }

    /**
     * Outlines the reachable area for the current team; nothing is drawn unless that team's sprite
     * shows move grids and this cell is marked. Graphics alpha is left at lineAlpha * 2 on return.
     */
    public void drawMoveGrid(Graphics g, float lineAlpha) {
        if (UI_WorldBattle_Map.hSprites[InterstellarCover.worldBattle_Map.curBattleTeam] != null) {
            if (UI_WorldBattle_Map.hSprites[InterstellarCover.worldBattle_Map.curBattleTeam].isShowMoveGrid()) {
                if (isCanBeSpriteMoveTo) {
                    g.setAlpha(lineAlpha / 2);
                    //自身底框
                    curImg.getAction(10).getFrameId(0).paintFrame(g, x, y, 0, false, 1, 1);
                    g.setAlpha(lineAlpha * 2);

                    int[] aroudGrids = Sta_Hegemony.getAroudGridsKey(key);
                    for (int i = 0; i < aroudGrids.length; i++) {
                        int nextGrid = 0;
                        // Neighbour indices wrap, so the last neighbour pairs with neighbour 0.
                        if (i >= aroudGrids.length - 1) {
                            nextGrid = 0;
                        } else {
                            nextGrid = i + 1;
                        }

                        // A reachable neighbour needs no border on that side; neighbours absent
                        // from showHGrids count as unreachable.
                        HegemonyGrid aroudHGrid_CurIndex = UI_WorldBattle_Map.showHGrids.get(aroudGrids[i]);
                        if (aroudHGrid_CurIndex != null) {
                            if (aroudHGrid_CurIndex.isCanBeSpriteMoveTo) {
                                continue;
                            }
                        }

                        HegemonyGrid aroudHGrid_NextIndex = UI_WorldBattle_Map.showHGrids.get(aroudGrids[nextGrid]);
                        // When neighbour i is unreachable but the next one is reachable, a corner
                        // piece is drawn at neighbour i's position with frame (i + 2) % 6 instead
                        // of this cell's edge i.
                        if (aroudHGrid_NextIndex != null && aroudHGrid_NextIndex.isCanBeSpriteMoveTo) {
                            if (aroudHGrid_NextIndex.isCanBeSpriteMoveTo) {
                                int toX = Sta_Hegemony.KeytoXY(aroudGrids[i])[0];
                                int toY = Sta_Hegemony.KeytoXY(aroudGrids[i])[1];
                                float paintX = Sta_Hegemony.setXY(toX, toY)[0];
                                float paintY = Sta_Hegemony.setXY(toX, toY)[1];
                                curImg.getAction(2).getFrameId((i + 2) % 6).paintFrame(g, paintX, paintY, 0, false, 1, 1);
                                continue;
                            }
                        }
                        // Otherwise the edge frame for side i is drawn at this cell.
                        curImg.getAction(1).getFrameId(i).paintFrame(g, x, y, 0, false, 1, 1);
                    }
                }
            }
        }
    }

    /**
     * Draws guild borders like drawMoveGrid, but the test is shared kuangGuildId rather than
     * reachability; unowned cells (guild 0) or cells without a colour index draw nothing.
     */
    public void drawColor(Graphics g) {
        int[] aroudGrids = Sta_Hegemony.getAroudGridsKey(key);
        for (int i = 0; i < aroudGrids.length; i++) {
            int nextGrid = 0;
            if (i >= aroudGrids.length - 1) {
                nextGrid = 0;
            } else {
                nextGrid = i + 1;
            }
            if (kuangGuildId != 0) {
                if (kuangColorID >= 0) {
                    g.setColor(AllUI.SELCOLOR[kuangColorID]);
                    // A faint 0.05-alpha tint of the guild colour fills the cell's base before the
                    // border for side i.
                    g.setAlpha(0.05f);
                    //自身底框
                    curImg.getAction(10).getFrameId(0).paintFrame(g, x, y, 0, false, 1, 1);
                    g.setColor(0xFFFFFFFF);

                    int[] xy = Sta_Hegemony.KeytoXY(aroudGrids[i]);
                    if (kuangColorID >= 0) {
                        HegemonyGrid aroudHGrid_CurIndex = UI_WorldBattle_Map.showHGrids.get(aroudGrids[i]);
                        // Same guild on side i means no border there.
                        if (aroudHGrid_CurIndex != null && kuangGuildId == aroudHGrid_CurIndex.kuangGuildId) {
                            continue;
                        }

                        HegemonyGrid aroudHGrid_NextIndex = UI_WorldBattle_Map.showHGrids.get(aroudGrids[nextGrid]);
                        if (aroudHGrid_NextIndex != null) {
                            // Same guild on the next side draws a corner piece at neighbour i,
                            // tinted with SELCOLOR2 at 0.8.
                            if (kuangGuildId == aroudHGrid_NextIndex.kuangGuildId) {
                                if (kuangGuildId == aroudHGrid_NextIndex.kuangGuildId) {
                                    float paintX = Sta_Hegemony.setXY(xy[0], xy[1])[0];
                                    float paintY = Sta_Hegemony.setXY(xy[0], xy[1])[1];

                                    g.setColor(AllUI.SELCOLOR2[kuangColorID], 0.8f);
                                    curImg.getAction(2).getFrameId((i + 2) % 6).paintFrame(g, paintX, paintY, 0, false, 1, 1);
                                    g.setColor(0xFFFFFFFF);
                                }
                                continue;
                            }
                        }

                        // Otherwise the edge for side i; the colour is reset to white after each
                        // piece.
                        g.setColor(AllUI.SELCOLOR2[kuangColorID], 0.8f);
                        curImg.getAction(1).getFrameId(i).paintFrame(g, x, y, 0, false, 1, 1);
                        g.setColor(0xFFFFFFFF);
                    }
                }
            }
        }
    }

    /**
     * Draws the path segment into this cell. Needs the current team to show its move line, this
     * key to be on the path, and the predecessor to be in showHGrids.
     */
    public void drawMoveLine(Graphics g) {

        if (UI_WorldBattle_Map.hSprites[InterstellarCover.worldBattle_Map.curBattleTeam] != null) {
            if (UI_WorldBattle_Map.hSprites[InterstellarCover.worldBattle_Map.curBattleTeam].isShowMoveLine()) {
                if (isInline() && Sta_Hegemony.isGridExist(lastMoveLineGridKey, UI_WorldBattle_Map.showHGrids)) {
                    HegemonyGrid hGrid = UI_WorldBattle_Map.showHGrids.get(lastMoveLineGridKey);
                    // Segment frame 1 sits on the predecessor, rotated by the angle from it to
                    // this cell; frame 0 marks this cell.
                    float curAngel = GameMath.getAngel(hGrid.x, hGrid.y, x, y);
                    curImg.getAction(3).getFrameId(1).paintFrame(g, hGrid.x, hGrid.y, curAngel, true, 1, 1);
                    curImg.getAction(3).getFrameId(0).paintFrame(g, x, y, 0, true, 1, 1);
                }
            }
        }
    }

    /**
     * Enemy garrisons use radar frames 2 and 3, the player's legion frames 0 and 1.
     */
    public void draw驻守战舰底部雷达(Graphics g) {
        if (is有人驻守() && getMapCell().data != null) {
            int p = 0;
            int q = 0;
            if (getMapCell().guildId != StaticsVariables.mylegion.id) {
                p = 2;
                q = 3;
            } else {
                p = 0;
                q = 1;
            }

            // 有人驻守的外层炮台图
            g.setAlpha(0.5f);
            curImg.getAction(9).getFrameId(p).paintFrame(g, x, y + 2, 0, true, 1, 1);
            g.setAlpha(0.3f);
            // The upper layer turns 2 degrees per tick, a full turn every 180 ticks.
            curImg.getAction(9).getFrameId(q).paintFrame(g, x, y + 2, (StaticsVariables.AllTime * 2) % 360, true, 1, 1);
            g.setAlpha(1);
        }
    }

    /**
     * Item ids below 74 give a negative frame index and draw nothing.
     */
    public void draw驻守战舰底部光圈(Graphics g) {
        if (is有人驻守() && getMapCell().data != null) {
            int spr = Item_Def.getItemsID(getMapCell().data.flagShipType) - 74;
            float rota = Sta_Hegemony.getRota(getMapCell().data.curPlayerSide);

            if (spr < 0) {
                return;
            }
            if (getMapCell().color >= 0) {
                g.setColor(AllUI.SELCOLOR2[getMapCell().color], 0.8f);
            }
            // Base size is frame scale times rectangle size times the first module scale, over
            // 200; e.g. scales 1 and width 100 give 0.5.
            float spriteW = StaticsVariables.weaponAnim.getAction(29).getFrameId(spr).frameScaleX
                    * StaticsVariables.weaponAnim.getAction(29).getFrameId(spr).getRectangle().width
                    * StaticsVariables.weaponAnim.getAction(29).getFrameId(spr).moduleScaleX[0]
                    / 200 * 1;
            float spriteH = StaticsVariables.weaponAnim.getAction(29).getFrameId(spr).frameScaleY
                    * StaticsVariables.weaponAnim.getAction(29).getFrameId(spr).getRectangle().height
                    * StaticsVariables.weaponAnim.getAction(29).getFrameId(spr).moduleScaleY[0]
                    / 200 * 1;
            StaticsVariables.weaponAnim.getAction(31).getFrameId(0).paintFrame(g, x, y, rota, true, spriteW, spriteH);
            // Tint is reset to white after drawing.
            g.setColor(0xFFFFFFFF);
        }
    }

    public void draw驻守战舰(Graphics g) {
        if (is有人驻守() && getMapCell().data != null) {
            int spr = Item_Def.getItemsID(getMapCell().data.flagShipType) - 74;
            float rota = Sta_Hegemony.getRota(getMapCell().data.curPlayerSide);

            if (spr < 0) {
                return;
            }
            // Ship frame from weapon action 29 at fixed 0.4 scale, rotated by the garrisoning
            // player's side.
            StaticsVariables.weaponAnim.getAction(29).getFrameId(spr).paintFrame(g, x, y, rota, true, 0.4f, 0.4f);
        }
    }

    public void draw驻守战舰血条(Graphics g) {
        if (is有人驻守() && getMapCell().data != null) {
            // Background bar at 0.6 scale, offset left and below the cell.
            curImg.getAction(11).getFrameId(0).paintFrame(g, x - 37, y + 25, 0, true, 0.6f, 0.6f);
            if (isMyGuildGrid()) {
                g.setColor(0xff60DBF6);
            } else {
                g.setColor(0xffE84D9C);
            }

            // Fill width is totalBloodBili * 0.6 / 1e9, so 1e9 fills the bar and 5e8 gives 0.3,
            // half width.
            curImg.getAction(11).getFrameId(1).paintFrame(g, x - 37, y + 25, 0, true, getMapCell().data.totalBloodBili * 0.6f / 1e9f, 0.6f);
            g.setColor(0xFFFFFFFF);
        }
    }

    private void draw正在战斗(Graphics g) {
        // Only state 3 shows the label; the trailing dot toggles every 10 ticks.
        if (getMapCell().data != null && getMapCell().state == 3) {
            AllUI.drawName(g, StaticsVariables.curLan.inBattle + (StaticsVariables.AllTime / 10 % 2 == 1 ? "" : "."), x - 27, y - 10, 6, 12, .4f);
        }
    }

    /**
     * Same branch order and formulas as run正在破坏, with a matching label for each branch at y + 35.
     */
    private void draw正在破坏(Graphics g) {
        for (int i = 0; i < remainTime.length; i++) {
            remainTime[i] = -1;
        }

        if (is有人驻守() && getMapCell() != null && getMapCell().data != null) {
            int speedMultiple = 1;

            int fortCombat = getMapCell().data.curAllTeamCombat;
            speedMultiple = get攻占速度倍数(fortCombat);


            if (isPlant() && plant.plantData != null && !plant.plantData.ownerGuildName.equals(getMapCell().data.curGuildName)) {
                AllUI.drawName(g, StaticsVariables.curLan.gongzhanzhong + "...", x, y + 35, 3, 12, .4f);
                remainTime = GameMath.tra_Time2(plant.plantData.ownerHP * 3600 / speedMultiple / 2 / 10 * 1000);
            } else if (isPlant() && plant.plantData != null && plant.plantData.ownerGuildName.equals(getMapCell().data.curGuildName)
                    && isBuilding() && building.buildData != null
                    && building.buildData.guildName.equals(getMapCell().data.curGuildName)
                    && WorldBattle_Building_Def.datas[building.buildData.buildId].BuildHP + WorldBattle_Plant_Def.plantInfos.get(key).PlantHP > plant.plantData.ownerHP) {
                AllUI.drawName(g, StaticsVariables.curLan.weixiuzhong + "...", x, y + 35, 3, 12, .4f);

                remainTime = GameMath.tra_Time2((WorldBattle_Building_Def.datas[building.buildData.buildId].BuildHP + WorldBattle_Plant_Def.plantInfos.get(key).PlantHP - plant.plantData.ownerHP) * 3600 / speedMultiple / 10 * 1000);
            } else if (isPlant() && plant.plantData != null && plant.plantData.ownerGuildName.equals(getMapCell().data.curGuildName)
                    && WorldBattle_Plant_Def.plantInfos.get(key).PlantHP > plant.plantData.ownerHP) {
                AllUI.drawName(g, StaticsVariables.curLan.weixiuzhong + "...", x, y + 35, 3, 12, .4f);
                remainTime = GameMath.tra_Time2((WorldBattle_Plant_Def.plantInfos.get(key).PlantHP - plant.plantData.ownerHP) * 3600 / speedMultiple / 10 * 1000);
            } else if (isBuilding() && building.buildData != null && !building.buildData.guildName.equals(getMapCell().data.curGuildName)) {
                AllUI.drawName(g, StaticsVariables.curLan.pohuaizhong + "...", x, y + 35, 3, 12, .4f);
                remainTime = GameMath.tra_Time2(building.buildData.curHp * 3600 / speedMultiple / 2 / 10 * 1000);
            } else if (isBuilding() && building.buildData != null && building.buildData.guildName.equals(getMapCell().data.curGuildName)
                    && building.buildData.isFinished() && WorldBattle_Building_Def.datas[building.buildData.buildId].BuildHP > building.buildData.curHp) {
                AllUI.drawName(g, StaticsVariables.curLan.weixiuzhong + "...", x, y + 35, 3, 12, .4f);
                remainTime = GameMath.tra_Time2((WorldBattle_Building_Def.datas[building.buildData.buildId].BuildHP - building.buildData.curHp) * 3600 / speedMultiple / 10 * 1000);
            } else if (isBuilding() && building.buildData != null && building.buildData.guildName.equals(getMapCell().data.curGuildName)
                    && !building.buildData.isFinished()) {
                AllUI.drawName(g, StaticsVariables.curLan.jianzaozhong + "...", x, y + 35, 3, 12, .4f);
                remainTime = GameMath.tra_Time2((WorldBattle_Building_Def.datas[building.buildData.buildId].BuildHP - building.buildData.curHp) * 3600 / speedMultiple / 10 * 1000);
            }

            // The timer line is shown when any element is non-negative, but only elements 0 and 1
            // are printed.
            if (remainTime[0] >= 0 || remainTime[1] >= 0 || remainTime[2] >= 0) {
                AllUI.drawName(g, StaticsVariables.curLan.remainTime + " " + remainTime[0] + "h:" + remainTime[1] + "min", x, y + 35 + 15, 3, 12, .4f);
            }

        }
    }

    /**
     * Plant current HP is summed with plant max; building max is always added, but building
     * current HP only counts when there is no plant data. Example: plant 800 of 1000 plus building
     * max 500 shows 800/1500, i.e. 53%.
     */
    public void draw血量比例字(Graphics g) {
        boolean canDraw = false;
        int 总生命1 = 0;
        int 总生命2 = 0;

        if (isPlant() && plant.plantData != null) {
            canDraw = true;
            总生命1 += plant.plantData.ownerHP;
            总生命2 += WorldBattle_Plant_Def.plantInfos.get(plant.plantInfoKey).PlantHP;
        }
        if (isBuilding() && building.buildData != null) {
            canDraw = true;
            if (!isPlant() || plant.plantData == null) {
                总生命1 += building.buildData.curHp;
            }
            总生命2 += WorldBattle_Building_Def.datas[building.buildData.buildId].BuildHP;
        }
        if (canDraw) {
            AllUI.drawName(g, "HP:" + (int) (总生命1 / (float) 总生命2 * 100) + "%", x, y + 15, 3, 11, .4f);
        }
    }

    /**
     * A plant with a non-empty owner name takes precedence over the building's guild logo.
     */
    public void draw军团图标(Graphics g) {
        if (isPlant() && plant.plantData != null && plant.plantData.ownerGuildName != null && !plant.plantData.ownerGuildName.equals("")) {
            InterstellarCover.legion.drawLegionLogo(g, x + 30, y + 18, .3f, .3f, plant.plantData.ownerGuildIcon, plant.plantData.ownerGuildIconColor, false);
        } else if (isBuilding() && building.buildData != null) {
            InterstellarCover.legion.drawLegionLogo(g, x + 30, y + 18, .3f, .3f, building.buildData.guildIcon, building.buildData.guildColor, false);
        }
    }

    /**
     * Requires hSprites to be non-null; HP and owner name are hidden on garrisoned cells and on
     * cells where any of the player's teams stands.
     */
    public void draw格子字(Graphics g) {
        boolean 自己 = false;
        for (byte i = 0; i < UI_WorldBattle_Map.hSprites.length; i++) {
            if (UI_WorldBattle_Map.hSprites[i] != null) {
                if (UI_WorldBattle_Map.hSprites[i].key == key) {
                    自己 = true;
                }
            }
        }
        if (!is有人驻守() && !自己) {

            draw血量比例字(g);

            if (isPlant() && plant.plantData != null && plant.plantData.ownerGuildName != null && !plant.plantData.ownerGuildName.equals("")) {
                AllUI.drawName(g, plant.plantData.getOwnerGuildName(), x, y, 3, 11, .4f);
            } else if (isBuilding() && building.buildData != null) {
                AllUI.drawName(g, building.buildData.getGuildName(), x, y, 3, 11, .4f);
            }
        }

        // Debug view adds coordinates and the garrisoning player's nickname.
        if (StaticsVariables.isShowMapGridInfo) {
            AllUI.drawName(g, getMapCell().x + "," + getMapCell().y, x, y + 35, 3, 7, .4f);
            if (getMapCell().data != null) {
                AllUI.drawName(g, getMapCell().data.curPlayerNick, x, y + 10, 3, 17, .4f);
            }
        }
    }

    public void draw驻守战舰上字(Graphics g) {
        if (is有人驻守() && getMapCell() != null) {
            if (getMapCell().data != null) {
                AllUI.drawName(g, getMapCell().data.curPlayerNick, x - 37, y + 15, 6, 12, .4f);
            }
        }
    }

    /**
     * Only status 0 draws fog; 1, 3 and any other value fall through without drawing.
     */
    public void draw战争迷雾(Graphics g) {

        switch (showStatus) {
            case 1:
                break;
            case 0:
                g.setAlpha(0.4f);
                curImg.getAction(8).getFrameId(imgIndex_云).paintFrame(g, x, y, 0, true, 1, 1);
                g.setAlpha(1);
                break;
        }
    }

    public void draw坐标(Graphics g) {
        AllUI.drawName(g, getMapCell().x + "," + getMapCell().y, x, y + 35, 3, 10, .4f);
    }

    /**
     * Unpacks an ARGB int; e.g. 0x80FF4000 gives r 1.0, g 64/255, b 0, a 128/255. Masking with
     * 0xff after the shift keeps alpha positive for high-bit colours.
     */
    public void setColor(int color) {
        this.rgba[0] = (color >> 16 & 0xff) / 255f;
        this.rgba[1] = (color >> 8 & 0xff) / 255f;
        this.rgba[2] = (color & 0xff) / 255f;
        this.rgba[3] = (color >> 24 & 0xff) / 255f;
    }


    /**
     * 3 + 2*sqrt(combat/1000), truncated and capped at 15. Examples: 0 gives 3, 16000 gives 11,
     * 36000 reaches the cap of 15.
     */
    public static int get攻占速度倍数(int curAllTeamCombat) {
        int speedMultiple = (int) (3 + Math.sqrt(curAllTeamCombat / 1000f) * 2);
        if (speedMultiple >= 15) {
            speedMultiple = 15;
        }
        return speedMultiple;
    }
}
