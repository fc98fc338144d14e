/*
 * Runs one PVP battle screen: it lays out two 20 by 20 placement grids far apart on the x axis,
 * spawns both sides' ships from saved slot and grid data, and then each tick advances time,
 * camera, ships, projectiles and effects, removes finished objects and decides win or loss. run
 * drives the logic in a fixed order, while paint and paintHUD draw the world layer by layer and
 * then the overlay. The touch handlers change selection and targeting state that run and the ships
 * read on later ticks. State is shared through inherited fields and lists such as allShips, so HUD
 * painting also refreshes the HP percentages that winOrlose compares on timeout. When
 * lastGameStatusPVPPlay is 87, a separate path uses team data, building bullets and pvpFinish_WB
 * in place of pvpWin, pvpLose and pvp认输.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.AntiCrackNumF;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.data.teamShip_Data;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.CoeCoe4_Def;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Building_Def;
import com.brivavan.worldbattle.C_GetMapCells;
import com.brivavan.worldbattle.Coordinate;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.Aerolite;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.BattleItem;
import com.ixrerel.role.BattleItem_WB;
import com.ixrerel.role.Cable;
import com.ixrerel.role.DefCheat;
import com.ixrerel.role.Effect;
import com.ixrerel.role.Huohua;
import com.ixrerel.role.ShowPvpShipInfo;
import com.ixrerel.role.SightLock;
import com.ixrerel.role.Wreckage;
import com.ixrerel.role.WreckageFire;
import com.ixrerel.role.bullet.AllBullet;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.hegemonygrid.AppearBuildingBullet;
import com.ixrerel.role.hegemonygrid.HegemonyGrid;
import com.ixrerel.role.hegemonygrid.Sta_Hegemony;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.role.ship.AllShipBlood;
import com.ixrerel.role.ship.Ship_Pvp;
import com.ixrerel.role.skill.AllSkills;
import com.ixrerel.utils.FCStatics;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

public class UI_PVP_Play extends UI_PVP_Play_Function {

    @Override
    public void init() {
        // The base init runs first, so every field set below overrides whatever the parent
        // prepared for this battle.
        super.init();
        // Scene0 supplies the background frame that drawBG paints, and UI_control supplies every
        // HUD button, icon and touch area used in this class.
        curImg = new Playerr(Sys.spriteRoot + "Scene0", true, true, false);
        curImgHUD = new Playerr(Sys.spriteRoot + "UI_control", true, true, false);

        // The collision areas of HUD frame 1, centred on the half screen, become the touch and
        // layout areas. Index 0 is auto fire, 1 is surrender, 2 is the clock, 3, 4, 6 and 7 are
        // the heads and names, and 17 and 18 are the skill buttons.
        curHUDArea = curImgHUD.getAction(0).getFrameId(1).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);

        // perGridWH is the side of one grid cell in world units. Each grid spans 20 cells in both
        // directions, and the grid centres sit 8000 units apart on x.
        perGridWH = (int) CoeCoe4_Def.datas[0].pvpGridWH;
        spriteGridCenterX = -4000.0f;
        // Dividing half the screen height by the current zoom puts the grid centre at the vertical
        // middle of the view in world units, so a zoom of 0.5 on a 720 high screen gives 720.
        spriteGridCenterY = Global.scrHeight / 2.0f / StageApplicationAdapter.instance.targetPinchZoom;
        enemyGridCenterX = 4000.0f;
        enemyGridCenterY = Global.scrHeight / 2.0f / StageApplicationAdapter.instance.targetPinchZoom;

        // These are the top left corners of the grids. With perGridWH 100, spriteGridX is -4000 -
        // 100 * 20 / 2 = -5000, and the grid runs to -3000.
        spriteGridX = spriteGridCenterX - perGridWH * 20 / 2;
        spriteGridY = spriteGridCenterY - perGridWH * 20 / 2;

        enemyGridX = enemyGridCenterX - perGridWH * 20 / 2;
        enemyGridY = enemyGridCenterY - perGridWH * 20 / 2;

        // cameraStatus 0 makes adjustScreen run its opening step once before adaptive following
        // starts.
        CameraX = 0;
        CameraY = 0;
        cameraStatus = 0;
        // GridDis is read only in the opening camera step of adjustScreen.
        GridDis = (int) CoeCoe4_Def.datas[0].pvpGridDis;
        allSprteMaxHP = 0;
        allEnemyMaxHP = 0;
        percentHPSprite = 0;
        percentHPEnemy = 0;
        // isPvpWinOrLose is 0 while undecided, 1 for a win and 2 for a loss, and winOrlose never
        // changes it once it is nonzero.
        isPvpWinOrLose = 0;
        isSendPvpSettle = false;
        pvpFinishTime = 0;

        // Auto fire starts from the saved preference, and ReleasedHUD writes it back when the
        // player toggles it.
        isAutoFire = localUserData.isPvpAutoFire;

        // This clears any pause left from an earlier battle. A false argument does not touch the
        // music.
        setPvPStop(false);

        // These flags stay true until runRole sees the matching side's flagship dead. After that,
        // focus selection and the auto fire toggle are disabled.
        is我方CanSelPvpFocusShip = true;
        is敌方CanSelPvpFocusShip = true;

        is认输 = false;
        // 300 ticks is the surrender countdown, 10 seconds at the 30 ticks per second that
        // drawHUDGameTime assumes.
        time认输 = 300;

        // The cheat flag is reset so that runDefCheat can check the new battle.
        DefCheat.isPlayerCheat = 0;

        is失败全灭 = false;

        showPvpShipInfo = new ShowPvpShipInfo(null);

        // All four ratio arrays are indexed with myWBBili's length, so they must be at least that
        // long. Each entry gets a fresh zeroed AntiCrackNumF.
        for (int i = 0; i < myWBBili.length; i++) {
            myWBBili[i] = new AntiCrackNumF();
            myWBBili[i].setValue(0);
            enemyWBBili[i] = new AntiCrackNumF();
            enemyWBBili[i].setValue(0);

            maxMyWBBili[i] = new AntiCrackNumF();
            maxMyWBBili[i].setValue(0);
            maxEnemyWBBili[i] = new AntiCrackNumF();
            maxEnemyWBBili[i].setValue(0);
        }
    }

    /**
     * Resets per battle counters and HUD objects. It adds to shipBloods without clearing it, so
     * the caller must not run it twice for one battle without emptying that list.
     */
    public void initData() {
        deadEnemyNum = 0;

        isUseSkill = false;
        isUseCannon = false;

        curGetMoney.setValue(0);
        curGetGem.setValue(0);

        // The clock counts down from limitTime in ticks. runGameTime decrements it and winOrlose
        // acts when it reaches 0.
        playTime = limitTime;
        battleItems_WB.clear();
        // Bar type 9 is the player's total HP bar and type 10 is the opponent's.
        // drawRoleHpAndHeadHUD picks them out by these values to draw the numbers and compute the
        // HP percentages.
        shipBloods.add(new AllShipBlood((byte) 9, null, 1, 305, 55, true));
        shipBloods.add(new AllShipBlood((byte) 10, null, 3, 980, 55, true));

        // Type 1 marks the enemy ship locked as the focus target, and type 2 marks the player ship
        // chosen for manual main cannon fire.
        sightLock_被锁定的敌方战舰 = new SightLock((byte) 1);
        sightLock_被选中的玩家战舰 = new SightLock((byte) 2);
    }

    /**
     * Turns off the camera limit rectangle and places the camera at the origin. The rectangle is
     * still set to the screen size divided by 0.12, about 8.3 times the screen, so it is ready if
     * the limit is re-enabled.
     */
    public void initMap() {
        StageApplicationAdapter.instance.setEnableLimitRect(false);
        StageApplicationAdapter.instance.setLimitRect(0, 0, (int) (Global.scrWidth / 0.12f),
                (int) (Global.scrHeight / 0.12f));
        StageApplicationAdapter.instance.setCameraPos(0, 0);
    }

    /**
     * Builds the side-panel list of building bullets for the 87 battle path. It sends two map cell
     * requests, one for each team's grid, and fills appearBuildingBullets from the success
     * callbacks as they arrive.
     */
    public void initAppearBuildingBullets() {
        if (StaticsVariables.savedata[StaticsVariables.selNetEnemyIndex] == null) {
            return;
        }
        // Only the 87 path has world-battle grids. In every other battle the method leaves
        // appearBuildingBullets untouched.
        if (lastGameStatusPVPPlay != 87) {
            return;
        }

        // The list is cleared once before both requests, so the two callbacks append to the same
        // list in whatever order the responses arrive.
        appearBuildingBullets.clear();

        // The coordinates are held in a final local so that the callback below iterates exactly
        // the cells that were requested.
        final C_GetMapCells c_getMapCells0 = new C_GetMapCells();
        // Collects the building coordinates of the player's own team grid, skipping null entries.
        // If the grid or its map cell is absent, nothing is requested.
        if (Sta_Hegemony.isGridExist(myTeamKey_WB, UI_WorldBattle_Map.allHGrids)) {
            HegemonyGrid HGrid0 = UI_WorldBattle_Map.allHGrids.get(myTeamKey_WB);
            if (HGrid0.getMapCell() != null)
                for (int i = 0; i < HGrid0.getMapCell().buildCoordinates.size(); i++) {
                    Coordinate buildCoor = HGrid0.getMapCell().buildCoordinates.get(i);
                    if (buildCoor != null) {
                        c_getMapCells0.coordinates.add(buildCoor);
                    }
                }
        }

        // No request is sent when there are no coordinates, and then no bullets are added for this
        // side.
        if (c_getMapCells0.coordinates.size() > 0) {
            CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.S_GetMapCells;
            Object[] objs0 = new Object[2];
            objs0[0] = sessionView.getSessionId();
            objs0[1] = c_getMapCells0;
            // The success handler does not read the cells from the message. It looks each
            // coordinate up again in UI_WorldBattle_Map.allHGrids and skips keys that are not
            // present there.
            FrontEvent frontEvent = new FrontEvent() {

                @Override
                public void handlerSucess(Object[] orgData, Message message) {
                    for (int i = 0; i < c_getMapCells0.coordinates.size(); i++) {
                        int key = Sta_Hegemony.XYtoKey(c_getMapCells0.coordinates.get(i).getX(),
                                c_getMapCells0.coordinates.get(i).getY());
                        if (Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)) {
                            HegemonyGrid hegemonyGrid = UI_WorldBattle_Map.allHGrids.get(key);

                            // A bullet is added only for a finished building with a non-zero guild
                            // id equal to the opponent's guild. On the player's grid, only the
                            // opponent's buildings count.
                            if (hegemonyGrid.getMapCell() != null && hegemonyGrid.getMapCell().buildData != null
                                    && hegemonyGrid.getMapCell().buildData.guildId == StaticsVariables.savedata[StaticsVariables.selNetEnemyIndex].userData.guildId
                                    && hegemonyGrid.getMapCell().buildData.guildId != 0
                                    && hegemonyGrid.getMapCell().buildData.isFinished()) {
                                // Camp 3 puts this bullet on the opponent's side, so
                                // drawAppearBuildingBulletTime stacks it at the right edge.
                                AppearBuildingBullet bullet = new AppearBuildingBullet(
                                        hegemonyGrid.getMapCell().buildData.buildId,
                                        WorldBattle_Building_Def.getBulletType(hegemonyGrid.getMapCell().buildData.buildId),
                                        3, key);
                                appearBuildingBullets.add(bullet);
                            }
                        }
                    }
                }

                // A failed request is ignored, so that side simply shows no building bullets.
                @Override
                public void handlerFail(Object[] orgData, Message message) {
                }
            };
            // Both requests use the same message code and result type and differ only in the
            // coordinate list and the callback.
            ClientMessage clientMessage = new ClientMessage(type,
                    10160023, objs0, frontEvent);
            MessageManager.putClientMessage(clientMessage);
        }

        // 他方据点建筑子弹显现
        final C_GetMapCells c_getMapCells1 = new C_GetMapCells();
        // Same collection as above, this time for the opponent's team grid.
        if (Sta_Hegemony.isGridExist(enemyTeamKey_WB, UI_WorldBattle_Map.allHGrids)) {
            HegemonyGrid HGrid0 = UI_WorldBattle_Map.allHGrids.get(enemyTeamKey_WB);
            if (HGrid0.getMapCell() != null)
                for (int i = 0; i < HGrid0.getMapCell().buildCoordinates.size(); i++) {
                    Coordinate buildCoor = HGrid0.getMapCell().buildCoordinates.get(i);
                    if (buildCoor != null) {
                        c_getMapCells1.coordinates.add(buildCoor);
                    }
                }
        }

        if (c_getMapCells1.coordinates.size() > 0) {
            CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.S_GetMapCells;
            Object[] objs0 = new Object[2];
            objs0[0] = sessionView.getSessionId();
            objs0[1] = c_getMapCells1;
            FrontEvent frontEvent = new FrontEvent() {

                @Override
                public void handlerSucess(Object[] orgData, Message message) {
                    for (int i = 0; i < c_getMapCells1.coordinates.size(); i++) {
                        int key = Sta_Hegemony.XYtoKey(c_getMapCells1.coordinates.get(i).getX(),
                                c_getMapCells1.coordinates.get(i).getY());
                        if (Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)) {
                            HegemonyGrid hegemonyGrid = UI_WorldBattle_Map.allHGrids.get(key);
                            // On the opponent's grid, only finished buildings of the player's own
                            // guild, savedata[0], are turned into bullets.
                            if (hegemonyGrid.getMapCell() != null && hegemonyGrid.getMapCell().buildData != null
                                    && hegemonyGrid.getMapCell().buildData.guildId == StaticsVariables.savedata[0].userData.guildId
                                    && hegemonyGrid.getMapCell().buildData.guildId != 0
                                    && hegemonyGrid.getMapCell().buildData.isFinished()) {
                                // Camp 1 is the player's side, which drawAppearBuildingBulletTime
                                // draws at the left edge.
                                AppearBuildingBullet bullet = new AppearBuildingBullet(
                                        hegemonyGrid.getMapCell().buildData.buildId,
                                        WorldBattle_Building_Def.getBulletType(hegemonyGrid.getMapCell().buildData.buildId),
                                        1, key);
                                appearBuildingBullets.add(bullet);
                            }
                        }
                    }
                }

                @Override
                public void handlerFail(Object[] orgData, Message message) {
                }
            };
            ClientMessage clientMessage = new ClientMessage(type,
                    10160023, objs0, frontEvent);
            MessageManager.putClientMessage(clientMessage);
        }
    }

    /*---------------------------------------------逻辑-----------------------------------------------------------------*/
    public static void setPvPStop(boolean isPvpStop) {
        // Only stopping pauses the cut music. Passing false sets the flag and leaves the music as
        // it is.
        UI_PVP_Play.isPvpStop = isPvpStop;
        if (UI_PVP_Play.isPvpStop) {
            sound.pauseAllCutMusic();
        }
    }

    @Override
    public void run() {

        // P toggles the pause flag directly rather than through setPvPStop, so this key does not
        // pause the music. O flips the shared object pool switch and prints its new value.
        if (Gdx.input.isKeyJustPressed(Input.Keys.P)) {
            isPvpStop = !isPvpStop;
        } else if (Gdx.input.isKeyJustPressed(Input.Keys.O)) {
            FCStatics.useObjectPool = !FCStatics.useObjectPool;
            System.out.println(FCStatics.useObjectPool);
        }
        // While paused, while the cover is busy, under a higher dialog, or while the surrender
        // dialog 81 is open, nothing below runs. That freezes the clock, the physics step and
        // every countdown.
        if (isPvpStop) {
            return;
        }
        if (InterstellarCover.isCircle()) {
            return;
        }
        if (InterstellarCover.instance.isHigherDialog()) {
            return;
        }
        if (StaticsVariables.dialogType == 81) {
            return;
        }

        // At tick 30 two tutorial states pause the battle and advance the tutorial step. The
        // second state also forces manual fire so the lesson can teach aiming.
        if (uiTime == 30) {
            if (savedata[0].teachData.getTeach_CoolPlay_step() == 1800) {
                InterstellarCover.teach.setCoolPlayStep((short) 1803);
                UI_PVP_Play.setPvPStop(true);
            } else if (savedata[0].teachData.getTeach_CoolPlay_step() == 11840
                    && savedata[0].teachData.getTeach_PVPPlay_step() == 2400) {
                InterstellarCover.teach.setPVPPlayStep((short) 2403);
                UI_PVP_Play.setPvPStop(true);
                isAutoFire = false;
            }
        }

        // The parent run comes before all battle logic each tick, and uiTime, which several steps
        // test, is read after it.
        super.run();

        // Order matters: ships are spawned before they are run, cooldowns and removals follow the
        // role updates, and the result is checked only after this tick's deaths have been applied.
        runGameTime();
        adjustScreen();
        addShip();
        addCable();
        runRole();
        run建筑子弹();
        runCD();
        roleDead();

        run认输();
        winOrlose();
        runFinishTime();

        runDefCheat();

        // The world advances by the frame's real delta time, not by one fixed tick like the
        // counters above.
        world.step(Gdx.app.getGraphics().getDeltaTime(), 3, 3);
    }

    /**
     * Counts down one tick per run and stops at 0, which winOrlose treats as time up.
     */
    private void runGameTime() {
        playTime--;
        if (playTime <= 0) {
            playTime = 0;
        }
    }

    /**
     * Moves the camera each tick through a small state machine and then applies CameraX and
     * CameraY to the stage.
     */
    public void adjustScreen() {

        switch (cameraStatus) {
            // The opening step slides the two grids toward each other by gridSpeedX once. It then
            // leaves the camera at x 0 with its y set 100 above the grid centre, and moves
            // straight to state 1.
            case 0:
                spriteGridCenterX += gridSpeedX;
                spriteGridX += gridSpeedX;
                enemyGridCenterX -= gridSpeedX;
                enemyGridX -= gridSpeedX;

                CameraX -= gridSpeedX * 10;
                CameraY = spriteGridCenterY + 100;

                if (CameraX <= spriteGridCenterX + perGridWH * 20 / 2 + GridDis / 2) {
                    CameraX = spriteGridCenterX + perGridWH * 20 / 2 + GridDis / 2;
                    cameraStatus = 1;
                    System.out.println(CameraX);
                }
                CameraX = 0;
                cameraStatus = 1;
                break;
            // State 1 already follows the ships and hands over to state 2 once uiTime reaches 30.
            // State 2 only keeps following.
            case 1:
                runCanAdaptive();
                if (uiTime >= 30) {
                    cameraStatus = 2;
                }
                break;
            case 2:
                runCanAdaptive();
                break;

            default:
                break;
        }
        StageApplicationAdapter.instance.setCameraPos(CameraX, CameraY);
    }

    /**
     * Eases the camera toward the middle of all ships and eases the zoom so that the ships'
     * bounding box, plus a 2400 unit margin, fits the screen.
     */
    public void runCanAdaptive() {
        if (!isCanAdaptivePVP) {
            return;
        }
        // Once either side has no ship outside status 70, the camera and zoom stop adjusting and
        // keep their last values.
        if (allOurShipDead() || allEnemyShipDead()) {
            return;
        }

        // Sentinels of plus and minus 99999 let the first ship set both bounds. Ships further out
        // than that on an axis would not move the bound.
        float min_x = 99999;
        float max_x = -99999;
        float min_y = 99999;
        float max_y = -99999;

        for (int i = 0; i < allShips.size(); i++) {
            AllShip ship = allShips.get(i);
            if (ship.x < min_x) {
                min_x = ship.x;
            }
            if (ship.y < min_y) {
                min_y = ship.y;
            }
            if (ship.x > max_x) {
                max_x = ship.x;
            }
            if (ship.y > max_y) {
                max_y = ship.y;
            }
        }
        // The target is the centre of the box, with y shifted down by 100, which matches the
        // offset used in the opening camera step.
        float newCameraX = (min_x + max_x) / 2.0f;
        float newCameraY = (min_y + max_y) / 2.0f + 100;

        // Each axis moves at most 4 world units per tick and snaps to the target when it would
        // pass it. A 200 unit gap therefore closes in 50 ticks.
        if (newCameraX > CameraX) {
            CameraX += 4.0f;
            if (CameraX > newCameraX) {
                CameraX = newCameraX;
            }
        } else if (newCameraX < CameraX) {
            CameraX -= 4.0f;
            if (CameraX < newCameraX) {
                CameraX = newCameraX;
            }
        }
        if (newCameraY > CameraY) {
            CameraY += 4.0f;
            if (CameraY > newCameraY) {
                CameraY = newCameraY;
            }
        } else if (newCameraY < CameraY) {
            CameraY -= 4.0f;
            if (CameraY < newCameraY) {
                CameraY = newCameraY;
            }
        }
        // The zoom that fits the padded box is the smaller of the two axis ratios. For a 1280 wide
        // screen and ships spread 2000 apart on x, that is 1280 / 4400, about 0.29.
        float curMinSize1 = Global.scrWidth / (max_x - min_x + 2400);
        float curMinSize2 = Global.scrHeight / (max_y - min_y + 2400);

        if (curMinSize1 < curMinSize2) {
            targetAdaptiveSize = curMinSize1;
        } else {
            targetAdaptiveSize = curMinSize2;
        }
        // A step of 0.0002 per tick makes zoom changes slow. Going from 0.5 to 0.29 takes about
        // 1050 ticks.
        adaptiveSizeSpeed = 0.0002f;

        // Zoom moves toward the fitted value and snaps to it when it would pass, in the same way
        // as the camera position.
        if (StageApplicationAdapter.instance.targetPinchZoom > targetAdaptiveSize) {
            StageApplicationAdapter.instance.targetPinchZoom -= adaptiveSizeSpeed;
            if (StageApplicationAdapter.instance.targetPinchZoom <= targetAdaptiveSize) {
                StageApplicationAdapter.instance.targetPinchZoom = targetAdaptiveSize;
            }

        } else if (StageApplicationAdapter.instance.targetPinchZoom < targetAdaptiveSize) {
            StageApplicationAdapter.instance.targetPinchZoom += adaptiveSizeSpeed;
            if (StageApplicationAdapter.instance.targetPinchZoom >= targetAdaptiveSize) {
                StageApplicationAdapter.instance.targetPinchZoom = targetAdaptiveSize;
            }
        }
    }

    /**
     * Spawns every ship once, on tick 1. Ships that do not meet the ratio threshold are still
     * created but placed far off the map in ships_未上阵 rather than in the battle.
     */
    private void addShip() {
        if (uiTime == 1) {
            // Ordinary battles place ships from slot data and the cell map. The 87 path below
            // places them from team data, and this branch returns before reaching it.
            if (lastGameStatusPVPPlay != 87) {
                float row0;
                float line0;
                int sum0;
                for (int i = 0; i < savedata[0].shipSlotData.length; i++) {
                    // Slots that are not placed on the grid, or whose ship type is 0 or less,
                    // produce no ship at all.
                    if (!isEquipedInGrid(0, i) || savedata[0].shipSlotData[i].getType() <= 0) {
                        continue;
                    }
                    // Only a ship whose repair ratio is above minChallengeBili fights. Otherwise
                    // it goes to the reserve list built in the else branch.
                    if (runtime.get战舰修复比例临时(savedata[0].shipSlotData[i].getType(), i) > minChallengeBili) {
                        row0 = 0;
                        line0 = 0;
                        sum0 = 0;
                        // Grid cells store the slot index that occupies them, so a ship's position
                        // is the average centre of all cells holding its index.
                        for (int j = 0; j < savedata[0].gridData.getAllGrids().length; j++) {
                            if (savedata[0].gridData.getAllGrids()[j] != i) {
                                continue;
                            }
                            sum0++;
                            // Column is j % 20 and row is j / 20. With spriteGridX -5000 and
                            // perGridWH 100, cell 45 is column 5, row 2, so its x is -5000 + 50 +
                            // 500 = -4450.
                            row0 += spriteGridX + perGridWH / 2 + j % 20 * perGridWH;
                            line0 += spriteGridY + perGridWH / 2 + j / 20 * perGridWH;
                        }
                        // A slot marked as equipped but owning no cell is skipped rather than
                        // divided by zero.
                        if (sum0 <= 0) {
                            continue;
                        }
                        // Camp 1 is the player's side and savedata index 0 is the player's save.
                        // The last argument keeps the slot index on the ship.
                        AllRole.addShip(new Ship_Pvp(savedata[0].shipSlotData[i].getType(), row0 / sum0,
                                line0 / sum0, 1,
                                savedata[0].shipSlotData[i].isFlag(), 0, (byte) i));
                    } else {
                        // 100000000 puts reserve ships far outside any visible area. They are kept
                        // in a separate list and never added to the fight here.
                        ships_未上阵.add(new Ship_Pvp(savedata[0].shipSlotData[i].getType(), 100000000,
                                100000000, 1,
                                savedata[0].shipSlotData[i].isFlag(), 0, (byte) i));
                    }
                }

                // The opponent's ships are placed without any repair ratio check, so every
                // equipped slot with a positive type fights.
                for (int i = 0; i < savedata[selNetEnemyIndex].shipSlotData.length; i++) {
                    if (!isEquipedInGrid(selNetEnemyIndex, i)
                            || savedata[selNetEnemyIndex].shipSlotData[i].getType() <= 0)
                        continue;
                    row0 = 0;
                    line0 = 0;
                    sum0 = 0;
                    for (int j = 0; j < savedata[selNetEnemyIndex].gridData.getAllGrids().length; j++) {
                        if (savedata[selNetEnemyIndex].gridData.getAllGrids()[j] != i) {
                            continue;
                        }
                        sum0++;
                        row0 += enemyGridX + perGridWH / 2 + j % 20 * perGridWH;
                        line0 += enemyGridY + perGridWH / 2 + j / 20 * perGridWH;
                    }
                    if (sum0 <= 0) {
                        continue;
                    }
                    // The averaged centre is reflected through the opponent grid centre so the
                    // formation faces the player. With a centre x of 4000 and an average of 3600,
                    // the ship lands at 4400.
                    AllRole.addShip(
                            new Ship_Pvp(savedata[selNetEnemyIndex].shipSlotData[i].getType(),
                                    enemyGridCenterX * 2 - row0 / sum0,
                                    enemyGridCenterY * 2 - line0 / sum0, 3,
                                    savedata[selNetEnemyIndex].shipSlotData[i].isFlag, selNetEnemyIndex, (byte) i));
                }
                // Returning here keeps the 87 team placement below from also running in an
                // ordinary battle.
                return;
            }

            // The player's team ships are placed only when the current battle team is reported as
            // out on campaign by is出征中. Otherwise the player side gets no ships.
            if (Sta_Hegemony.is出征中(StaticsVariables.savedata[0], InterstellarCover.worldBattle_Map.curBattleTeam)) {
                for (int i = 0; i < savedata[0].allTeamData[InterstellarCover.worldBattle_Map.curBattleTeam].teamShips.length; i++) {
                    teamShip_Data teamShip_Data = savedata[0].allTeamData[InterstellarCover.worldBattle_Map.curBattleTeam].teamShips[i];
                    if (teamShip_Data.slotID < 0) {
                        continue;
                    }
                    if (teamShip_Data.gridIndex < 0) {
                        continue;
                    }
                    if (savedata[0].shipSlotData[teamShip_Data.slotID].getType() <= 0) {
                        continue;
                    }
                    // The slot ratio is stored scaled by 1E09, so 750000000 means 0.75 before it
                    // is compared with minWBChallengeBili2.
                    if (runtime.bili_世界争霸槽位[teamShip_Data.slotID] / 1E09F >= minWBChallengeBili2) {
                        // Each team ship occupies the single cell given by gridIndex, using the
                        // same column and row arithmetic as the ordinary path.
                        float x = spriteGridX + perGridWH / 2 + teamShip_Data.gridIndex % 20 * perGridWH;
                        float y = spriteGridY + perGridWH / 2 + teamShip_Data.gridIndex / 20 * perGridWH;
                        Ship_Pvp ship_Pvp = new Ship_Pvp(savedata[0].shipSlotData[teamShip_Data.slotID].getType(), x, y, 1,
                                (savedata[0].allTeamData[InterstellarCover.worldBattle_Map.curBattleTeam].flagSlotID == teamShip_Data.slotID), 0, teamShip_Data.slotID);
                        AllRole.addShip(ship_Pvp);
                    } else {
                        Ship_Pvp ship_Pvp = new Ship_Pvp(savedata[0].shipSlotData[teamShip_Data.slotID].getType(), 100000000, 100000000, 1,
                                (savedata[0].allTeamData[InterstellarCover.worldBattle_Map.curBattleTeam].flagSlotID == teamShip_Data.slotID), 0, teamShip_Data.slotID);
                        ships_未上阵.add(ship_Pvp);
                    }
                }
            }

            // The opponent side needs a loaded save and a non-negative team id. Without them no
            // enemy ships spawn, and winOrlose later sees the enemy side as all dead.
            if (savedata[selNetEnemyIndex] != null && enemyTeamID_WB >= 0) {
                if (Sta_Hegemony.is出征中(savedata[selNetEnemyIndex], enemyTeamID_WB)) {

                    for (int i = 0; i < savedata[selNetEnemyIndex].allTeamData[enemyTeamID_WB].teamShips.length; i++) {
                        teamShip_Data teamShip_Data = savedata[selNetEnemyIndex].allTeamData[enemyTeamID_WB].teamShips[i];
                        if (teamShip_Data.slotID < 0) {
                            continue;
                        }
                        if (teamShip_Data.gridIndex < 0) {
                            continue;
                        }
                        if (savedata[selNetEnemyIndex].shipSlotData[teamShip_Data.slotID].getType() <= 0) {
                            continue;
                        }
                        // Rows of AllShip_Def are indexed by the ship's item id minus 74. A
                        // negative index skips the ship so the array is never read below 0.
                        int itemID = Item_Def.getItemsID(savedata[selNetEnemyIndex].shipSlotData[teamShip_Data.slotID].getType());
                        int itemIndex = itemID - 74;
                        if(itemIndex < 0) {
                            continue;
                        }
                        // 取中心位置
                        int gridXCenterIndex = (teamShip_Data.gridIndex + AllShip_Def.datas[itemIndex].ShipLength + (AllShip_Def.datas[itemIndex].ShipWidth * 20) - 21);
                        // 反向计算
                        gridXCenterIndex = 399 - gridXCenterIndex;
                        // The cell index is shifted by the ship's length and width and then
                        // mirrored with 399 - index, which flips both the row and the column of
                        // the 20 by 20 grid. For gridIndex 0, length 2 and width 1, the sum is 1,
                        // which mirrors to 398: column 18, row 19.
                        if (runtime.getShowWBTeamShipBili(savedata[selNetEnemyIndex], teamShip_Data.slotID) / 1E09F >= minWBChallengeBili2) {
                            // One extra cell is added on each axis after mirroring. The opponent
                            // ratio comes from getShowWBTeamShipBili, with the same 1E09 scale as
                            // the player's.
                            float x = enemyGridX + perGridWH / 2 + gridXCenterIndex % 20 * perGridWH + perGridWH;
                            float y = enemyGridY + perGridWH / 2 + gridXCenterIndex / 20 * perGridWH + perGridWH;
                            Ship_Pvp ship_Pvp = new Ship_Pvp(savedata[selNetEnemyIndex].shipSlotData[teamShip_Data.slotID].getType(), x, y, 3,
                                    (savedata[selNetEnemyIndex].allTeamData[enemyTeamID_WB].flagSlotID == teamShip_Data.slotID), selNetEnemyIndex, teamShip_Data.slotID);
                            AllRole.addShip(ship_Pvp);
                        } else {
                            Ship_Pvp ship_Pvp = new Ship_Pvp(savedata[selNetEnemyIndex].shipSlotData[teamShip_Data.slotID].getType(), 100000000, 100000000, 3,
                                    (savedata[selNetEnemyIndex].allTeamData[enemyTeamID_WB].flagSlotID == teamShip_Data.slotID), selNetEnemyIndex, teamShip_Data.slotID);
                            ships_未上阵.add(ship_Pvp);
                        }
                    }
                }
            }
        }
    }

    /**
     * Cable type 0 is identified by its x and type 1 by its y, both compared with exact float
     * equality. addCable passes whole multiples of cableDis, which keeps those matches exact.
     */
    public boolean isExistCable(byte type, float x, float y) {
        for (int i = 0; i < cables.size(); i++) {
            Cable cable = cables.get(i);
            if (cable.type == type) {
                if (type == 0 && cable.x == x) {
                    return true;
                } else if (type == 1 && cable.y == y) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Adds cables on a cableDis spacing across the visible area plus one spacing of margin,
     * skipping positions that already have one. roleDead removes cables once isRemove reports
     * true.
     */
    private void addCable() {
        // The cast applies to the whole expression, and integer division then truncates toward
        // zero. With CameraX 0, width 1280, zoom 0.5 and cableDis 200, the start is -1480 / 200 *
        // 200 = -1400.
        int startI = (int) (CameraX - (Global.scrWidth / 2
                / StageApplicationAdapter.instance.targetPinchZoom) - cableDis) / cableDis * cableDis;
        int endI = (int) (CameraX + (Global.scrWidth / 2
                / StageApplicationAdapter.instance.targetPinchZoom) + cableDis) / cableDis * cableDis;
        // Type 0 cables are keyed by x and created at the camera's current y.
        for (int i = startI; i <= endI; i += cableDis) {
            if (isExistCable((byte) 0, i, CameraY))
                continue;
            cables.add(new Cable((byte) 0, i, CameraY));
        }

        // The second pass covers the visible height the same way for type 1 cables keyed by y,
        // created at the camera's current x.
        startI = (int) (CameraY - (Global.scrHeight / 2 / StageApplicationAdapter.instance.targetPinchZoom)
                - cableDis) / cableDis * cableDis;
        endI = (int) (CameraY + (Global.scrHeight / 2 / StageApplicationAdapter.instance.targetPinchZoom)
                + cableDis) / cableDis;
        for (int i = startI; i <= endI * cableDis; i += cableDis) {
            if (isExistCable((byte) 1, CameraX, i))
                continue;
            cables.add(new Cable((byte) 1, CameraX, i));
        }
    }

    /**
     * Runs one tick for every live object. The ships run before planes and bullets, so projectiles
     * see this tick's ship positions.
     */
    private void runRole() {

        // isBeSightNum is cleared on every plane before anything runs, so whatever sets it during
        // this tick starts from zero.
        for (int i = 0; i < planes.size(); i++) {
            planes.get(i).isBeSightNum = 0;
        }

        for (int i = 0; i < enemyPlanes.size(); i++) {
            enemyPlanes.get(i).isBeSightNum = 0;
        }

        for (int i = 0; i < cables.size(); i++) {
            cables.get(i).run();
        }

        for (int i = 0; i < wreckages.size(); i++) {
            Wreckage wreckage = wreckages.get(i);
            wreckage.run();
        }

        for (int i = 0; i < WreckageFires.size(); i++) {
            WreckageFire wreckageFire = WreckageFires.get(i);
            wreckageFire.run();
        }
        // When the player's flagship dies, focus selection is switched off for good, auto fire is
        // forced on, and every lock the player placed on enemy ships is cleared.
        if(is我方CanSelPvpFocusShip) {
            if (isOurFlagShipDead()) {
                is我方CanSelPvpFocusShip = false;
                isAutoFire = true;
                ArrayList<AllShip> ships = AllRole.getShips(3);
                for (int j = 0; j < ships.size(); j++) {
                    AllShip ship_Pvp = ships.get(j);
                    if (ship_Pvp.isCanBeHurt(1)) {
                        ship_Pvp.is被玩家锁定 = false;
                    }
                }
            }
        }
        // When the opponent's flagship dies, the locks on the player's ships that camp 3 can hurt
        // are cleared, and the check does not repeat.
        if(is敌方CanSelPvpFocusShip) {
            if (isEnemyFlagShipDead()) {
                is敌方CanSelPvpFocusShip = false;
                ArrayList<AllShip> ships = AllRole.getShips(1);
                for (int j = 0; j < ships.size(); j++) {
                    AllShip ship_Pvp = ships.get(j);
                    if (ship_Pvp.isCanBeHurt(3)) {
                        ship_Pvp.is被玩家锁定 = false;
                    }
                }
            }
        }
        // Each ship list is walked by index while ships run. roleDead removes ships only after
        // this loop finishes.
        for (int i = 0; i < ships.size(); i++) {
            ships.get(i).run();
        }

        for (int i = 0; i < enemyShips.size(); i++) {
            enemyShips.get(i).run();
        }

        // The combat totals are recomputed every third AllTime tick and keep their previous values
        // in between.
        if (AllTime % 3 == 0) {
            combatPVP_我方 = 0;
            AllShip aship;
            for (int j = 0; j < ships.size(); j++) {
                aship = ships.get(j);
                combatPVP_我方 += aship.getCombat();
            }
            combatPVP_敌方 = 0;
            for (int j = 0; j < enemyShips.size(); j++) {
                aship = enemyShips.get(j);
                combatPVP_敌方 += aship.getCombat();
            }
        }

        for (int i = 0; i < huohuas.size(); i++) {
            huohuas.get(i).run();
        }
        for (int i = 0; i < shipBloods.size(); i++) {
            shipBloods.get(i).run();
        }
        for (int i = 0; i < equips.size(); i++) {
            equips.get(i).run();
        }

        for (int i = 0; i < planes.size(); i++) {
            planes.get(i).run();
        }

        for (int i = 0; i < enemyPlanes.size(); i++) {
            enemyPlanes.get(i).run();
        }

        for (int i = 0; i < bullets.size(); i++) {
            bullets.get(i).run();
        }
        for (int i = 0; i < enemyBullets.size(); i++) {
            enemyBullets.get(i).run();
        }

        for (int i = 0; i < skills.size(); i++) {
            skills.get(i).run();
        }

        for (int i = 0; i < appearHP.size(); i++) {
            appearHP.get(i).run();
        }

        for (int i = 0; i < aerolites.size(); i++) {
            aerolites.get(i).run();
        }

        // planeSmokes is a fixed array that can hold nulls. Only entries reporting isUse run.
        if (planeSmokes != null) {
            for (int i = 0; i < planeSmokes.length; i++) {
                if (planeSmokes[i] != null) {
                    if (planeSmokes[i].isUse()) {
                        planeSmokes[i].run();
                    }
                }
            }
        }
        for (int i = 0; i < battleItems.size(); i++) {
            BattleItem battleItem = battleItems.get(i);
            battleItem.run();
        }

        for (int i = 0; i < battleItems_WB.size(); i++) {
            battleItems_WB.get(i).run();
        }

        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).run();
        }
    }

    /**
     * Every cooldown of every ship drops by one each tick with no lower bound. Readers treat
     * values of 0 or below as ready, and ReleasedHUD fires only when the value is not above 0.
     */
    private void runCD() {
        for (int i = 0; i < ships.size(); i++) {
            AllShip ship = ships.get(i);
            for (int j = 0; j < ship.curCDTime.length; j++) {
                ship.curCDTime[j]--;
            }
        }
        for (int i = 0; i < enemyShips.size(); i++) {
            AllShip ship = enemyShips.get(i);
            for (int j = 0; j < ship.curCDTime.length; j++) {
                ship.curCDTime[j]--;
            }
        }
    }

    /**
     * Removes finished objects after the tick's updates. Reverse index loops let several entries
     * go in one pass without skipping the element that slides into a removed slot.
     */
    private void roleDead() {
        int i;
        // Cables, wreckages and fires are only dropped from their lists here, with no clear call.
        for (i = cables.size() - 1; i >= 0; i--) {
            Cable cable = cables.get(i);
            if (!cable.isRemove()) {
                continue;
            }
            cables.remove(i);
        }

        for (i = wreckages.size() - 1; i >= 0; i--) {
            Wreckage wreckage = wreckages.get(i);
            if (!wreckage.isRemove()) {
                continue;
            }
            wreckages.remove(i);
        }

        for (i = WreckageFires.size() - 1; i >= 0; i--) {
            WreckageFire wreckageFire = WreckageFires.get(i);
            if (!wreckageFire.isRemove()) {
                continue;
            }
            WreckageFires.remove(i);
        }
        // The ship loops run forward and stop after the first removal, so at most one player ship
        // and one opponent ship leave per tick. The ship is cleared and also taken out of
        // allShips.
        for (i = 0; i < ships.size(); i++) {
            AllShip ship = ships.get(i);
            if (!ship.isRemove()) {
                continue;
            }
            ship.clear();
            ships.remove(i);
            allShips.remove(ship);
            break;
        }
        for (i = 0; i < enemyShips.size(); i++) {
            AllShip ship = enemyShips.get(i);
            if (!ship.isRemove()) {
                continue;
            }
            ship.clear();
            enemyShips.remove(i);
            allShips.remove(ship);
            break;
        }
        // A spark is kept exactly as long as it still has a ship attached.
        for (i = huohuas.size() - 1; i >= 0; i--) {
            Huohua huohua = huohuas.get(i);
            if (huohua.getCurShip() != null) {
                continue;
            }
            huohuas.remove(i);
        }
        // Null entries in shipBloods are tolerated and removed here.
        for (i = shipBloods.size() - 1; i >= 0; i--) {
            AllShipBlood allShipBlood = shipBloods.get(i);
            if (allShipBlood == null) {
                shipBloods.remove(i);
                continue;
            }
            if (!allShipBlood.isRemove) {
                continue;
            }
            shipBloods.remove(i);
        }
        for (i = equips.size() - 1; i >= 0; i--) {
            AllEquipment allEquipment = equips.get(i);
            if (!allEquipment.isRemove()) {
                continue;
            }
            allEquipment.clear();
            equips.remove(i);
        }
        // A plane goes when its HP reaches 0 or it is flagged for removal, and like the ships only
        // one plane per list is removed per tick.
        for (i = planes.size() - 1; i >= 0; i--) {
            AllPlane equipment = planes.get(i);
            if (equipment.getHp() > 0 && !equipment.isRemove) {
                continue;
            }
            equipment.clear();
            planes.remove(i);
            break;
        }

        for (i = enemyPlanes.size() - 1; i >= 0; i--) {
            AllPlane equipment = enemyPlanes.get(i);
            if (equipment.getHp() > 0 && !equipment.isRemove) {
                continue;
            }
            equipment.clear();
            enemyPlanes.remove(i);
            break;
        }

        // Bullets have no one-per-tick limit. Every dead or flagged bullet is cleared and removed
        // in the same pass.
        for (i = bullets.size() - 1; i >= 0; i--) {
            AllBullet ball = bullets.get(i);
            if (ball.getHp() > 0 && !ball.isRemove) {
                continue;
            }
            ball.clear();
            bullets.remove(i);
        }

        for (i = enemyBullets.size() - 1; i >= 0; i--) {
            AllBullet ball = enemyBullets.get(i);
            if (ball.getHp() > 0 && !ball.isRemove) {
                continue;
            }
            ball.clear();
            enemyBullets.remove(i);
        }

        for (i = skills.size() - 1; i >= 0; i--) {
            AllSkills skill = skills.get(i);
            if (!skill.isRemove) {
                continue;
            }
            skill.clear();
            skills.remove(i);
        }

        for (i = effects.size() - 1; i >= 0; i--) {
            Effect effect = effects.get(i);
            if (!effect.isRemove) {
                continue;
            }
            effects.remove(i);
        }

        // HP popups are dropped once their alpha has faded to 0 or below.
        for (i = appearHP.size() - 1; i >= 0; i--) {
            if (appearHP.get(i).alpha > 0) {
                continue;
            }
            appearHP.remove(i);
        }

        // An aerolite that has drifted far away is replaced: a new one of the same type is added
        // at its position and speed before the old one leaves the list.
        for (i = aerolites.size() - 1; i >= 0; i--) {
            Aerolite aerolite = aerolites.get(i);
            if (!aerolite.isFarAway()) {
                continue;
            }
            aerolite.clear();
            Aerolite.addTypeAerolite(aerolite.type_小, aerolite.x, aerolite.y, aerolite.speed);
            aerolites.remove(i);
        }

        // BattleItem
        for (i = battleItems.size() - 1; i >= 0; i--) {
            BattleItem battleItem = battleItems.get(i);
            if (!battleItem.isRemove()) {
                continue;
            }
            battleItems.remove(i);
        }
    }

    /**
     * Returns true when every camp 1 ship has status 70, and also when the list is empty.
     */
    public boolean allOurShipDead() {

        ArrayList<AllShip> ships = AllRole.getShips(1);
        for (int i = 0; i < ships.size(); i++) {
            if (ships.get(i).curStatus == 70) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Only flagships are checked. The result is true when every flagship has status 70 or when the
     * player has no flagship at all.
     */
    public boolean isOurFlagShipDead() {
        ArrayList<AllShip> myShips = AllRole.getShips(1);
        for (int i = 0; i < myShips.size(); i++) {
            AllShip aShip = myShips.get(i);
            if (aShip.isFlagShip) {
                if(aShip.curStatus == 70) {
                    continue;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same test as allOurShipDead for camp 3, so an opponent with no ships counts as all dead.
     */
    public boolean allEnemyShipDead() {

        ArrayList<AllShip> ships = AllRole.getShips(3);
        for (int i = 0; i < ships.size(); i++) {
            if (ships.get(i).curStatus == 70) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Same flagship test as isOurFlagShipDead for camp 3, which also returns true when there is no
     * opponent flagship.
     */
    public boolean isEnemyFlagShipDead() {
        ArrayList<AllShip> myShips = AllRole.getShips(3);
        for (int i = 0; i < myShips.size(); i++) {
            AllShip aShip = myShips.get(i);
            if (aShip.isFlagShip) {
                if(aShip.curStatus == 70) {
                    continue;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Decides the result once. Later calls return at once because isPvpWinOrLose stays nonzero,
     * and runFinishTime then does the follow-up.
     */
    public void winOrlose() {

        // The first 5 ticks are skipped. Ships spawn on tick 1, and until then both sides would
        // count as all dead.
        if (uiTime < 5) {
            return;
        }
        if (isPvpWinOrLose != 0) {
            return;
        }
        // The player's side is checked first, so if both sides are wiped out on the same tick the
        // result is a loss with is失败全灭 set.
        if (playTime > 0) {
            if (allOurShipDead()) {
                isPvpWinOrLose = 2;
                is失败全灭 = true;
            } else if (allEnemyShipDead()) {
                isPvpWinOrLose = 1;
            }
        } else if (playTime <= 0.0f) {
            if (lastGameStatusPVPPlay == 87) {
                isPvpWinOrLose = 2;
            } else {
                // percentHPSprite and percentHPEnemy are set only by drawRoleHpAndHeadHUD, so the
                // comparison uses the values from the last HUD paint.
                if (percentHPSprite > percentHPEnemy) {
                    isPvpWinOrLose = 1;
                } else if (percentHPSprite <= percentHPEnemy) {
                    isPvpWinOrLose = 2;
                }
            }
        }
    }
    /**
     * Counts down the surrender delay after it has been confirmed. The actual surrender is sent
     * exactly once, when the counter reaches 1.
     */
    public void run认输() {
        if(is认输) {
            time认输 --;
            // Acting at 1 rather than 0 keeps the call from repeating, because the counter then
            // stays clamped at 0. If the battle was already decided by then, nothing is sent.
            if(time认输 == 1) {
                if (isPvpWinOrLose == 0) {
                    if (lastGameStatusPVPPlay == 87) {
                        // The 87 path ends through pvpFinish_WB with the same flag value 1 that
                        // runFinishTime uses for a loss, and it passes along is退一格.
                        pvpFinish_WB((byte)1, is退一格);
                    } else {
                        pvp认输();
                    }
                }
            }
            if(time认输 <= 0) {
                time认输 = 0;
            }

        }
    }
    /**
     * After a result, counts ticks so the finish banner stays on screen. At exactly 130 ticks,
     * about 4.3 seconds, it calls the matching finish method once.
     */
    public void runFinishTime() {
        if (isPvpWinOrLose == 1) {
            pvpFinishTime++;
            scalePvpFinishZi = 0.7f;
            // The == test fires once, and pvpFinishTime keeps increasing afterwards without
            // calling again.
            if (pvpFinishTime == 130) {
                if (lastGameStatusPVPPlay == 87) {
                    pvpFinish_WB((byte)0, false);
                } else {
                    pvpWin();
                }
            }
        } else if (isPvpWinOrLose == 2) {
            pvpFinishTime++;
            scalePvpFinishZi = 0.7f;
            if (pvpFinishTime == 130) {
                if (lastGameStatusPVPPlay == 87) {
                    pvpFinish_WB((byte)1, false);
                } else {
                    pvpLose();
                }
            }
        }
    }
    /**
     * Flags the player as cheating when any of their ships shows combat, HP, max HP or attack
     * above fixed limits. It is skipped while cheat option 1 is set, after a flag is already
     * raised, or outside game status 63.
     */
    private void runDefCheat() {
        if(cheatOptions[1] == true) {
            return;
        }
        if(DefCheat.isPlayerCheat != 0) {
            return;
        }
        if(gameStatus != 63) {
            return;
        }
        // The ships are scanned only on ticks where uiTime % 30 is 3, so once every 30 ticks.
        if(uiTime % 30 != 3) {
            return;
        }
        // The first ship over any limit sets the flag and ends the scan.
        for(int i = 0; i < ships.size(); i ++) {
            AllShip ship = ships.get(i);
            if(ship.getCombat() >= 150000) {
                DefCheat.isPlayerCheat = 1;
                return;
            }
            if(ship.getHp() >= 10000000) {
                DefCheat.isPlayerCheat = 1;
                return;
            }
            if(ship.hp_max >= 10000000) {
                DefCheat.isPlayerCheat = 1;
                return;
            }
            if(ship.attack >= 300000) {
                DefCheat.isPlayerCheat = 1;
                return;
            }
        }
    }

    /*----------------------------绘画----------------------------*/
    @Override
    public void paint(Graphics g) {

        // 画背景
        drawBG(g);
        // 画LAYER
        for (int i = 0; i < LAYER.length; i++) {
            // The first pass draws every layer with filtering off and only objects whose isFilter
            // is false.
            drawRole(g, LAYER[i], false);
        }
        // The second pass repeats all layers with filtering on, for objects whose isFilter is
        // true. Each object is therefore painted in exactly one pass, and the filtered objects sit
        // above all unfiltered ones.
        g.setFilter(true);
        // 画LAYER_SHADOW
        for (int i = 0; i < LAYER.length; i++) {
            drawRole(g, LAYER[i], true);
        }
        g.setFilter(false);

        // The sight locks are advanced here during painting rather than in run, so they keep
        // animating while the logic is paused.
        sightLock_被锁定的敌方战舰.run();
        sightLock_被选中的玩家战舰.run();

        sightLock_被锁定的敌方战舰.paint(g, 0, 0);
        sightLock_被选中的玩家战舰.paint(g, x_选中玩家战舰手指框, y_选中玩家战舰手指框);
    }

    /**
     * 画背景
     *
     * @param g
     */
    public void drawBG(Graphics g) {
        // The HUD centre is converted to world coordinates so the background stays centred on the
        // view wherever the camera is.
        Vector2 tar = StageApplicationAdapter.instance.convertHUD2Pt(Global.halfHUDW, Global.halfHUDH);
        float targetPosX = tar.x;
        float targetPosY = tar.y;
        // Scaling by the inverse of the zoom cancels the zoom, so the background always covers the
        // same screen size.
        float fxToPitION = 1 / StageApplicationAdapter.instance.targetPinchZoom;
        float fyToPitION = 1 / StageApplicationAdapter.instance.targetPinchZoom;
        curImg.getAction(1).getFrameId(0).paintFrame(g, targetPosX,
                targetPosY, 0, true, fxToPitION, fyToPitION);
    }

    public void drawRole(Graphics g, int layer, boolean isShadow) {

        // Each drawAll method checks the layer itself and draws only its own layer values, so the
        // order of these calls matters only when two of them share a layer.
        drawAllCable(g, layer, isShadow);
        drawAllShipWreckage(g, layer, isShadow);
        drawAllShipWreckageFire(g, layer, isShadow);
        drawAllShip(g, layer, isShadow);
        drawAllHuohua(g, layer, isShadow);
        drawAllEquip(g, layer, isShadow);
        drawAllItem(g, layer, isShadow);
        drawAllPlanes(g, layer, isShadow);
        drawAllPlaneSmoke(g, layer, isShadow);
        drawAllBullet(g, layer, isShadow);
        drawAllSkillAndTX(g, layer, isShadow);
    }

    public void drawAllCable(Graphics g, int layer, boolean isShadow) {
        // Cables are drawn without any off-screen check, because addCable creates them only around
        // the view.
        if (layer == 1081) {
            for(int i = 0; i < cables.size(); i ++){
                Cable cable = cables.get(i);
                if(cable.drawlevel != layer) {
                    continue;
                }
                if(cable.isFilter != isShadow) {
                    continue;
                }
                cable.paint(g);
            }
        }
    }

    public void drawAllShipWreckage(Graphics g, int layer, boolean isShadow) {
        if (layer == 1090) {
            for(int i = 0; i < wreckages.size(); i ++){
                Wreckage wreckage = wreckages.get(i);
                if(wreckage.drawlevel != layer) {
                    continue;
                }
                // The last argument of isOutScreen is a margin in world units, 200 here. Objects
                // up to that far outside the view are still drawn so they do not pop in at the
                // edges.
                if(isOutScreen(wreckage.x, wreckage.y, 200)) {
                    continue;
                }
                if(wreckage.isFilter != isShadow) {
                    continue;
                }
                wreckage.paint(g);
            }
        }
    }
    public void drawAllShipWreckageFire(Graphics g, int layer, boolean isShadow) {
        if (layer == 1091) {
            for(int i = 0; i < WreckageFires.size(); i ++){
                WreckageFire wreckageFire = WreckageFires.get(i);
                if(wreckageFire.drawlevel != layer) {
                    continue;
                }
                if(isOutScreen(wreckageFire.x, wreckageFire.y, 200)) {
                    continue;
                }
                if(wreckageFire.isFilter != isShadow) {
                    continue;
                }
                wreckageFire.paint(g);
            }
        }
    }
    public void drawAllShip(Graphics g, int layer, boolean isShadow) {
        if (layer == 1200) {
            for(int i = 0; i < allShips.size(); i ++){
                AllShip ship = allShips.get(i);
                if(ship.drawlevel != layer) {
                    continue;
                }
                // Ships use a 1000 unit margin, larger than wreckage, so big hulls are not cut off
                // while partly visible.
                if(isOutScreen(ship.x, ship.y, 1000)) {
                    continue;
                }
                if(ship.isFilter != isShadow) {
                    continue;
                }
                ship.paint(g);
            }
        }
    }

    private void drawAllHuohua(Graphics g, int layer, boolean isShadow) {
        if (layer == 1250) {
            for(int i = 0; i < huohuas.size(); i ++){
                Huohua huohua = huohuas.get(i);
                if(huohua.drawlevel != layer) {
                    continue;
                }
                if(isOutScreen(huohua.x, huohua.y, 1000)) {
                    continue;
                }
                if(huohua.isFilter != isShadow) {
                    continue;
                }
                huohua.paint(g);
            }
        }
    }

    private void drawAllEquip(Graphics g, int layer, boolean isShadow) {
        // Equipment is drawn on two layers, 1100 below the ships at 1200 and 1300 above them,
        // according to each item's drawlevel.
        if (layer == 1300 || layer == 1100) {
            for(int i = 0; i < equips.size(); i ++){
                AllEquipment allEquipment = equips.get(i);
                if(allEquipment.drawlevel != layer) {
                    continue;
                }
                if(isOutScreen(allEquipment.x, allEquipment.y, 1000)) {
                    continue;
                }
                if(allEquipment.isFilter != isShadow) {
                    continue;
                }
                allEquipment.paint(g);
            }
        }
    }

    private void drawAllItem(Graphics g, int layer, boolean isShadow) {
        if (layer == 1400) {
            for(int i = 0; i < battleItems.size(); i ++){
                BattleItem battleItem = battleItems.get(i);
                if(battleItem.drawlevel != layer) {
                    continue;
                }
                if(isOutScreen(battleItem.x, battleItem.y, 200)) {
                    continue;
                }
                if(battleItem.isFilter != isShadow) {
                    continue;
                }
                battleItem.paint(g);
            }
            
            // World-battle items share layer 1400 and the same checks as ordinary battle items and
            // are drawn after them.
            for (int i = 0; i < battleItems_WB.size(); i++) {
                BattleItem_WB battleItem_WB = battleItems_WB.get(i);
                if (battleItem_WB.drawlevel != layer) {
                    continue;
                }
                if (isOutScreen(battleItem_WB.x, battleItem_WB.y, 200)) {
                    continue;
                }
                if(battleItem_WB.isFilter != isShadow) {
                    continue;
                }
                battleItem_WB.paint(g);
            }
        }
    }

    private void drawAllPlanes(Graphics g, int layer, boolean isShadow) {

        if (layer == 1500) {
            for(int i = 0; i < planes.size(); i++){
                AllPlane plane = planes.get(i);
                if(plane.drawlevel != layer) {
                    continue;
                }
                if(plane.isFilter != isShadow) {
                    continue;
                }
                plane.paint(g);
            }
            for(int i = 0; i < enemyPlanes.size(); i++){
                AllPlane plane = enemyPlanes.get(i);
                if(plane.drawlevel != layer) {
                    continue;
                }
                if(plane.isFilter != isShadow) {
                    continue;
                }
                plane.paint(g);
            }
        }
    }

    private void drawAllPlaneSmoke(Graphics g, int layer, boolean isShadow) {
        // Plane smoke appears only in the filtered pass, so any smoke with isFilter false is never
        // painted.
        if (!isShadow) {
            return;
        }
        if (layer == 1800) {
            if (planeSmokes != null) {
                for (int i = 0; i < planeSmokes.length; i++) {
                    if (planeSmokes[i] == null) {
                        continue;
                    }
                    if (planeSmokes[i].drawLayer != layer) {
                        continue;
                    }
                    if (isOutScreen(planeSmokes[i].x, planeSmokes[i].y, 100)) {
                        continue;
                    }
                    if(planeSmokes[i].isFilter != isShadow) {
                        continue;
                    }
                    planeSmokes[i].paint(g);
                }
            }
        }
    }

    private void drawAllBullet(Graphics g, int layer, boolean isShadow) {
        if (layer == 1700) {
            for(int i = 0; i < bullets.size(); i++){
                AllBullet bullet = bullets.get(i);
                if(bullet.drawlevel != layer) {
                    continue;
                }
                if(bullet.isFilter != isShadow) {
                    continue;
                }
                // Bullets also skip the off-screen test and rely on isCanDrawBullet to decide
                // visibility.
                if(!bullet.isCanDrawBullet()) {
                    continue;
                }
                bullet.paint(g);
            }
            for(int i = 0; i < enemyBullets.size(); i++){
                AllBullet bullet = enemyBullets.get(i);
                if(bullet.drawlevel != layer) {
                    continue;
                }
                if(bullet.isFilter != isShadow) {
                    continue;
                }
                if(!bullet.isCanDrawBullet()) {
                    continue;
                }
                bullet.paint(g);
            }
        }
    }

    private void drawAllSkillAndTX(Graphics g, int layer, boolean isShadow) {
        // Skills and effects are drawn in two rounds, drawOrder 0 and then drawOrder 1. Everything
        // with order 1, skill or effect, ends up above everything with order 0 on the same layer.
        if (layer == 1600 ||
                layer == 1900) {
            for(int i = 0; i < skills.size(); i++){
                AllSkills skill = skills.get(i);
                if(skill.drawlevel != layer) {
                    continue;
                }
                if(isOutScreen(skill.x, skill.y, 1000)) {
                    continue;
                }
                if(skill.isFilter != isShadow) {
                    continue;
                }
                if(skill.drawOrder != 0) {
                    continue;
                }
                skill.paint(g);
            }

            for(int i = 0; i < effects.size(); i++){
                Effect effect = effects.get(i);
                // HUD effects are excluded here and drawn once in screen space by drawEffectHUD.
                if(effect.isHUD == true) {
                    continue;
                }
                if(effect.drawlevel != layer) {
                    continue;
                }
                if(isOutScreen(effect.x, effect.y, 1000)) {
                    continue;
                }
                if(effect.isFilter != isShadow) {
                    continue;
                }
                if(effect.drawOrder != 0) {
                    continue;
                }
                effect.paint(g);
            }
            for(int i = 0; i < skills.size(); i++){
                AllSkills skill = skills.get(i);
                if(skill.drawlevel != layer) {
                    continue;
                }
                if(isOutScreen(skill.x, skill.y, 1000)) {
                    continue;
                }
                if(skill.isFilter != isShadow) {
                    continue;
                }
                if(skill.drawOrder != 1) {
                    continue;
                }
                skill.paint(g);
            }
            for(int i = 0; i < effects.size(); i++){
                Effect effect = effects.get(i);
                if(effect.isHUD == true) {
                    continue;
                }
                if(effect.drawlevel != layer) {
                    continue;
                }
                if(isOutScreen(effect.x, effect.y, 1000)) {
                    continue;
                }
                if(effect.isFilter != isShadow) {
                    continue;
                }
                if(effect.drawOrder != 1) {
                    continue;
                }
                effect.paint(g);
            }
        }
    }

    /**
     * Draws the overlay in a fixed order, from the HUD frame through the buttons to the finish
     * banner, which comes last so it covers everything else.
     */
    @Override
    public void paintHUD(Graphics g) {

        curImgHUD.getAction(0).getFrameId(1).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, true,
                1.0f, 1.0f);
        drawHUDGameTime(g);
        drawRoleHpAndHeadHUD(g);
        drawAppearBuildingBulletTime(g);
        // The ship info panel is advanced inside the HUD paint, like the sight locks in paint.
        showPvpShipInfo.run();
        showPvpShipInfo.paintHUD(g);

        drawCannonAndSkillBtn(g);

        drawAutoFireBtn(g);

        drawDefeatBtnAndCountdown(g);

        drawEffectHUD(g);

        drawPvpFinish(g);

    }

    /**
     * Lists building bullets in two columns, camp 3 at the right edge and all other camps at the
     * left. Each column starts at y 170 and moves down 90 per entry, so a column's third entry
     * sits at 350.
     */
    private void drawAppearBuildingBulletTime(Graphics g) {
        if (lastGameStatusPVPPlay == 87) {
            int runIndex_Ente = 0;
            int runIndex_mine = 0;
            for (int i = 0; i < appearBuildingBullets.size(); i++) {
                AppearBuildingBullet bullet = appearBuildingBullets.get(i);
                if (bullet.camp == 3) {
                    bullet.paintEnemyBuilding(g, Global.HUDWidth, runIndex_Ente * 90 + 170);
                    runIndex_Ente++;
                } else {
                    bullet.paintMyBuilding(g, 0, runIndex_mine * 90 + 170);
                    runIndex_mine++;
                }
            }
        }
    }

    /**
     * Converts ticks to a clock at 30 ticks per second. playTime 2745 gives 91 seconds, which is
     * shown as 01:31, with each part padded to two digits.
     */
    private void drawHUDGameTime(Graphics g) {
        int totalSecond = playTime / 30;
        int sheng_minute = totalSecond % 3600 / 60;
        int sheng_second = totalSecond % 60;
        String temp = "";
        String nul1 = sheng_minute < 10 ? "0" : "";
        if (sheng_second < 10) {
            temp = "0";
        }
        // In the last 300 ticks, red stays 1 while green and blue follow sin(playTime / 3) / 3 +
        // 0.6666, swinging between about 0.33 and 1, so the clock flashes red. The colour is reset
        // to white after drawing.
        if (playTime <= 300) {
            g.setColor(1.0f, MathUtils.sin(playTime / 3.0f) / 3.0f + 0.6666f,
                    MathUtils.sin(playTime / 3.0f) / 3.0f + 0.6666f, 1.0f);
        }
        gameTimeFont.drawString(g, nul1 + sheng_minute + ":" + temp + sheng_second, curHUDArea[2].centerX(),
                curHUDArea[2].centerY(), Graphics.HCENTER | Graphics.VCENTER, 1.0f);
        g.setColor(0xffffff, 1.0f);
    }

    /**
     * Besides drawing heads, names and bars, this sets the max, current and percentage HP fields
     * that winOrlose reads when time runs out.
     */
    public void drawRoleHpAndHeadHUD(Graphics g) {
        for (int i = 0; i < shipBloods.size(); i++) {
            AllShipBlood blood = shipBloods.get(i);
            blood.drawShipBloodBarHUD(g);
        }
        for (int i = 0; i < shipBloods.size(); i++) {
            AllShipBlood blood = shipBloods.get(i);
            blood.drawCanFireNum(g);
        }
        // The player's head and badge are drawn at fixed offsets from HUD area 3, and the nickname
        // inside area 4.
        drawHead(g, savedata[0].userData.getUser_avatar(), curHUDArea[3].centerX() + 1,
                curHUDArea[3].centerY() + 3, 1.0f, 1.0f);
        drawBadge(g, savedata[0].rankData.getRankLv(), curHUDArea[3].centerX() + 73,
                curHUDArea[3].centerY() + 10, 0.4f, false);
        AllUI.font.drawString(g,
                savedata[0].userData.getUser_nick(), curHUDArea[4].x + 30,
                curHUDArea[4].centerY(), Graphics.LEFT | Graphics.VCENTER, -1, 16);

        AllShipBlood blood;
        for (int i = 0; i < shipBloods.size(); i++) {
            blood = shipBloods.get(i);
            // Only the bar of type 9 that is in game supplies the player's HP text and percentage.
            // If several qualify, the last one in the list wins.
            if (blood.hpBarType != 9
                    || blood.isInGame == false) {
                continue;
            }
            AllUI.font.drawString(
                    g,
                    blood.curHp + "/" + blood.maxHP,
                    curHUDArea[4].x + 305, curHUDArea[4].centerY() + 2,
                    Graphics.RIGHT | Graphics.VCENTER, -1, 14);
            allSprteMaxHP = blood.maxHP;
            percentHPSprite = (float) blood.curHp / blood.maxHP;
            allSprteCurHP = blood.curHp;
        }

        AllUI.font.drawString(g,
                savedata[selNetEnemyIndex].userData.getUser_nick(), curHUDArea[7].x + 130,
                curHUDArea[7].centerY() + 1, Graphics.RIGHT | Graphics.VCENTER, -1, 16);
        for (int i = 0; i < shipBloods.size(); i++) {
            blood = shipBloods.get(i);
            if (blood.hpBarType != 10
                    || blood.isInGame == false) {
                continue;
            }
            // The opponent's HP text is left aligned at area 7's x minus 145, reaching toward the
            // middle of the screen.
            AllUI.font.drawString(g, blood.curHp + "/" + blood.maxHP,
                    curHUDArea[7].x + 35 - 180, curHUDArea[7].centerY() + 2,
                    Graphics.LEFT | Graphics.VCENTER, -1, 14);
            allEnemyMaxHP = blood.maxHP;
            percentHPEnemy = (float) blood.curHp / blood.maxHP;
            allEnemyCurHP = blood.curHp;
        }
        // An x scale of -1 mirrors the opponent's head so it faces the player's head across the
        // top bar.
        drawHead(g, savedata[selNetEnemyIndex].userData.getUser_avatar(),
                curHUDArea[6].centerX() + 1,
                curHUDArea[6].centerY() + 3, -1.0f, 1.0f);
        drawBadge(g, savedata[selNetEnemyIndex].rankData.getRankLv(),
                curHUDArea[6].centerX() - 70,
                curHUDArea[6].centerY() + 10, 0.4f, false);

    }

    /**
     * Returns up to 8 slot indices, flagship slots first and then the other placed slots, each
     * group in slot order. Unused entries stay -1, and slots beyond the eighth are dropped.
     */
    public int[] slotDuiyingGridNum() {
        int[] datas = {-1, -1, -1, -1, -1, -1, -1, -1,};
        for (int i = 0; i < shipSlots.length; i++) {
            if (!isEquipedInGrid(0, i) || savedata[0].shipSlotData[i].getType() <= 0) {
                continue;
            }
            if (savedata[0].shipSlotData[i].isFlag == false) {
                continue;
            }
            // Each slot fills the first entry still at -1, which is what keeps the flagships ahead
            // of the rest.
            for (int j = 0; j < datas.length; j++) {
                if (datas[j] <= -1) {
                    datas[j] = i;
                    break;
                }
            }
        }

        for (int i = 0; i < shipSlots.length; i++) {
            if (!isEquipedInGrid(0, i) || savedata[0].shipSlotData[i].getType() <= 0) {
                continue;
            }
            if (savedata[0].shipSlotData[i].isFlag == true) {
                continue;
            }
            for (int j = 0; j < datas.length; j++) {
                if (datas[j] <= -1) {
                    datas[j] = i;
                    break;
                }
            }
        }

        return datas;
    }

    /**
     * Draws the two skill buttons of the player's flagship. Button j shows skill slot j + 1 in HUD
     * area 17 + j, which is the same mapping ReleasedHUD uses when firing.
     */
    private void drawCannonAndSkillBtn(Graphics g) {
        ArrayList<AllShip> ships = AllRole.getShips(1);
        for (int j = 0; j < 2; j++) {
            for (int i = 0; i < ships.size(); i++) {
                AllShip ship = ships.get(i);
                if (ship.curSkillType[j + 1] < 0) {
                    continue;
                }
                if (!ship.isFlagShip) {
                    continue;
                }
                // The icon frame is the position of the skill type in ACTIVESKILLTYPE. A type
                // missing from that array draws nothing.
                for (int k = 0; k < ACTIVESKILLTYPE.length; k++) {
                    if (ship.curSkillType[j + 1] != ACTIVESKILLTYPE[k]) {
                        continue;
                    }

                    // Column 1 of the skill's property row is taken as the full cooldown. The grey
                    // overlay is shown only while the remaining time is above 0 and below that
                    // full length.
                    if (ship.curCDTime[j + 1] < ship.curActiveSkillProp[getActiveSkillPropID(
                            ship.curSkillType[j + 1])][1] && ship.curCDTime[j + 1] > 0) {

                        if (ship.curCDTime[j + 1] <= 0) {
                            ship.curCDTime[j + 1] = 0;
                        }
                        curImgHUD.getAction(16).getFrameId(k).paintFrame(g,
                                curHUDArea[17 + j].centerX(), curHUDArea[17 + j].centerY(),
                                0, false, 0.7f, 0.7f);
                        g.setColor(0x222222, 0.5f);
                        // The arc end angle grows with the remaining time. With 150 of 300 ticks
                        // left it is 150 * 360 / 300 + 90 = 270, a half sweep from 90.
                        g.fillArc(curHUDArea[17 + j].centerX(), curHUDArea[17 + j].centerY(), 29,
                                29,
                                90, (int) (ship.curCDTime[j + 1] * 360.0f
                                        / ship.curActiveSkillProp[getActiveSkillPropID(
                                        ship.curSkillType[j + 1])][1])
                                + 90,
                                40);
                        g.setColor(0xffffff, 1.0f);
                    } else {
                        curImgHUD.getAction(16).getFrameId(k).paintFrame(g,
                                curHUDArea[17 + j].centerX(), curHUDArea[17 + j].centerY(),
                                0, false, 0.7f, 0.7f);
                        curImgHUD.getAction(16).getFrameId(k).paintFrame(g,
                                curHUDArea[17 + j].centerX(), curHUDArea[17 + j].centerY(),
                                0, false, 0.7f, 0.7f);

                    }
                }
            }
        }
    }

    /**
     * Frame 2 is the lit auto fire button and frame 0 the unlit one, drawn in area 0, which
     * ReleasedHUD toggles.
     */
    private void drawAutoFireBtn(Graphics g) {
        curImgHUD.getAction(20).getFrameId(isAutoFire ? 2 : 0)
                .paintFrame(g, curHUDArea[0].centerX(),
                        curHUDArea[0].centerY(), 0, false, 1.0f, 1.0f);
    }

    private void drawDefeatBtnAndCountdown(Graphics g) {
        // 认输or准备撤退
        curImgHUD.getAction(20).getFrameId(1).paintFrame(g, curHUDArea[1].centerX(),
                curHUDArea[1].centerY(), 0, false, 1.0f, 1.0f);
        // While area 1 is held, the button frame is painted a second time over the first.
        if (this.pressMenuHUD == 1) {
            curImgHUD.getAction(20).getFrameId(1).paintFrame(g, curHUDArea[1].centerX(),
                    curHUDArea[1].centerY(), 0, false, 1.0f, 1.0f);
        }

        // 倒计时
        if (is认输) {
            AllUI.fontBig.drawString(g, curLan.preRun, Global.halfHUDW, Global.halfHUDH - 200, Graphics.HCENTER | Graphics.VCENTER, -1, 30);
            // The countdown shows whole seconds left, so the 300 tick delay shows 9 down to 0.
            int sec = time认输 / 30;
            // The alpha simplifies to 1.0 while time认输 % 30 is 20 or less. For 21 to 29 it is (30
            // - remainder) * 0.1, so at 25 the digit is drawn at 0.5.
            g.setColor(0xffffff, 1 - 0.1f * 10 +  (time认输 % 30 <= 20 ? 10 : 30 - time认输 % 30 ) * 0.1f);
            // The size is 100 while the remainder is 20 or less and remainder * 10 - 100 above
            // that. Since the counter counts down, each second starts large and faint at 190 and
            // settles to 100 at full alpha.
            fontBig.setSize(-100 + (time认输 % 30 > 20 ? time认输 % 30 * 10 : 200));
            AllUI.fontBig.drawString(g, ""+sec, Global.halfHUDW, Global.halfHUDH - 120, Graphics.HCENTER | Graphics.VCENTER);
            g.setColor(0xffffff, 1.0f);
        }
    }

    /**
     * Draws only effects marked isHUD, the ones the world layers skip.
     */
    private void drawEffectHUD(Graphics g) {
        for(int i = 0; i < effects.size(); i ++) {
            Effect effect = effects.get(i);
            if(effect.isHUD) {
                effect.paint(g);
            }
        }
    }

    /**
     * Nothing is drawn until pvpFinishZi has been loaded. Frame 0 of action 2 is the win banner
     * and frame 1 the loss banner, both at half alpha.
     */
    private void drawPvpFinish(Graphics g) {
        if (pvpFinishZi == null) {
            return;
        }
        if (isPvpWinOrLose == 1) {
            g.setAlpha(0.5f);
            pvpFinishZi.getAction(2).getFrameId(0).paintFrame(g, Global.HUDWidth / 2,
                    Global.HUDHeight / 2 - 200, 0, false, scalePvpFinishZi, scalePvpFinishZi);
            g.setAlpha(1.0f);
        }
        if (isPvpWinOrLose == 2) {
            g.setAlpha(0.5f);
            pvpFinishZi.getAction(2).getFrameId(1).paintFrame(g, Global.HUDWidth / 2,
                    Global.HUDHeight / 2 - 200, 0, false, scalePvpFinishZi, scalePvpFinishZi);
            g.setAlpha(1.0f);
        }
    }

    /**
     * 手指按下
     *
     * @param x
     * @param y
     * @param pointer
     */
    @Override
    public void Pressed(float x, float y, int pointer) {
        // Only the first finger is handled. Touches from extra pointers are ignored by every world
        // and HUD handler in this class.
        if (pointer >= 1) {
            return;
        }
        // A single press can select a player ship, toggle a focus lock on an enemy, and open the
        // ship info panel at the same time.
        selPlayerShip(x, y, pointer);
        selPvpFocusShip(x, y, pointer);
        selShowPvpShipInfo(x, y, pointer);

    }

    /**
     * 手指松开
     *
     * @param x
     * @param y
     * @param pointer
     */
    @Override
    public void Released(float x, float y, int pointer) {
        if (pointer >= 1) {
            return;
        }
        // Lifting the finger may fire the selected ship's main cannon, and it always hides the
        // ship info panel.
        releasedSightLock_被选中的玩家战舰(x, y, pointer);
        showPvpShipInfo.isDraw = false;

    }

    /**
     * 做释放攻击
     *
     * @param x
     * @param y
     * @param pointer
     */
    public void releasedSightLock_被选中的玩家战舰(float x, float y, int pointer) {
        // Only pointer 0 can fire, which repeats the check already made in Released.
        if (pointer != 0) {
            return;
        }
            // Manual firing needs auto fire off and a selected player ship with camp 1 that is
            // still marked is选中的玩家战舰.
            if (!isAutoFire && sightLock_被选中的玩家战舰 != null && sightLock_被选中的玩家战舰.ship != null && sightLock_被选中的玩家战舰.ship.camp == 1 && sightLock_被选中的玩家战舰.ship.is选中的玩家战舰) {
                AllShip selPShip = sightLock_被选中的玩家战舰.ship;
                boolean f1 = false;
                ArrayList<AllShip> ships = AllRole.getShips(3);
                // Releasing over an enemy that camp 1 can hurt makes it the cannon target. The
                // first enemy in list order whose square of half side guardR contains the point
                // wins.
                for (int i = 0; i < ships.size(); i++) {
                    AllShip enemyShip = ships.get(i);
                    if (!enemyShip.isCanBeHurt(1)) {
                        continue;
                    }
                    if (GameMath.bInRect(x, y, enemyShip.x - enemyShip.guardR, enemyShip.y - enemyShip.guardR,
                            enemyShip.guardR * 2, enemyShip.guardR * 2)) {
                        selPShip.tarHandCannonShip = enemyShip;
                        f1 = true;
                        break;
                    }
                }
                boolean f2 = false;
                // Releasing on the selected ship itself also counts, but only if the finger never
                // dragged out to show the sight lock. A plain tap therefore fires without a chosen
                // target.
                if (GameMath.bInRect(x, y, selPShip.x - selPShip.guardR, selPShip.y - selPShip.guardR,
                        selPShip.guardR * 2, selPShip.guardR * 2) && !sightLock_被选中的玩家战舰.isDraw) {
                    f2 = true;
                }

                // Without an enemy under the finger, the target set during dragging is dropped.
                if(!f1) {
                    selPShip.tarHandCannonShip = null;
                }

                // The cannon's flag is raised only when it reports it can start and is not already
                // set, so repeated releases do not queue extra shots.
                if (selPShip.cannons[0] != null && selPShip.cannons[0].isCannonCanStartAtk2() && !selPShip.cannons[0].is主炮要放光能量 && (f1 || f2)) {
                    selPShip.cannons[0].is主炮要放光能量 = true;
                    // At tutorial step 2430, a successful manual shot advances to step 2440 and
                    // keeps auto fire off.
                    if(savedata[0].teachData.getTeach_PVPPlay_step() == 2430) {
                        InterstellarCover.teach.setPVPPlayStep((short) 2440);
                        isAutoFire = false;
                    }
                }
            }
            // The drag reticle is hidden after every release, whether or not a shot was made.
            sightLock_被选中的玩家战舰.isDraw = false;
        }


    /**
     * 手指按下并移动
     *
     * @param x
     * @param y
     * @param pointer
     */
    @Override
    public void Move(float x, float y, int pointer) {
        // Dragging moves the aiming reticle and also updates the ship info panel for whatever ship
        // is under the finger.
        if (pointer >= 1) {
            return;
        }
        moveSightLock_被选中的玩家战舰(x, y, pointer);
        selShowPvpShipInfo(x, y, pointer);
    }

    /**
     * 移动手指锁定的是敌方哪个战舰设定
     *
     * @param x_选中玩家战舰手指框
     * @param y_选中玩家战舰手指框
     * @param pointer
     */
    public void moveSightLock_被选中的玩家战舰(float x_选中玩家战舰手指框, float y_选中玩家战舰手指框, int pointer) {
        // With auto fire on there is no selected ship to aim with, so dragging does nothing.
        if (isAutoFire) {
            return;
        }
        if (pointer != 0) {
            return;
        }
        AllShip ship_a = sightLock_被选中的玩家战舰.ship;
        if (ship_a != null && ship_a.is选中的玩家战舰) {
            // While the finger is still inside the selected ship's own square, neither the reticle
            // nor the target changes.
            if (!GameMath.bInRect(x_选中玩家战舰手指框, y_选中玩家战舰手指框, ship_a.x - ship_a.guardR,
                    ship_a.y - ship_a.guardR, ship_a.guardR * 2, ship_a.guardR * 2)) {
                sightLock_被选中的玩家战舰.isDraw = true;
                ArrayList<AllShip> ships = AllRole.getShips(3);
                // The target is cleared first and set again only if the finger is over a hurtable
                // enemy, so it always follows the finger's current position.
                ship_a.tarHandCannonShip = null;
                for (int i = 0; i < ships.size(); i++) {
                    AllShip enemyShip = ships.get(i);
                    if (!enemyShip.isCanBeHurt(1)) {
                        continue;
                    }
                    if (GameMath.bInRect(x_选中玩家战舰手指框, y_选中玩家战舰手指框,
                            enemyShip.x - enemyShip.guardR, enemyShip.y - enemyShip.guardR,
                            enemyShip.guardR * 2, enemyShip.guardR * 2)) {
                        ship_a.tarHandCannonShip = enemyShip;
                        break;
                    }
                }
            }
        }
        // The reticle position is stored only once dragging has started. paint draws the player
        // sight lock at these stored coordinates.
        if (sightLock_被选中的玩家战舰.isDraw) {
            this.x_选中玩家战舰手指框 = x_选中玩家战舰手指框;
            this.y_选中玩家战舰手指框 = y_选中玩家战舰手指框;
        }
    }

    /**
     * 选中玩家战舰
     *
     * @param x
     * @param y
     * @param pointer
     */
    public void selPlayerShip(float x, float y, int pointer) {
        // Auto fire disables manual selection, so presses then leave no ship selected.
        if (isAutoFire) {
            return;
        }
        ArrayList<AllShip> ships = AllRole.getShips(1);
        // Every player ship is deselected first. The lock's ship is reset inside the loop, so an
        // empty list leaves the old lock ship in place.
        for (int i = 0; i < ships.size(); i++) {
            ships.get(i).is选中的玩家战舰 = false;
            sightLock_被选中的玩家战舰.ship = null;
        }

        // Only ships whose main cannon can start are eligible. There is no break, so every ship
        // under the finger is passed to set选中战舰 in list order.
        for (int i = 0; i < ships.size(); i++) {
            AllShip selfShip = ships.get(i);
            if (selfShip.cannons[0] != null && selfShip.cannons[0].isCannonCanStartAtk2()) {
                if (GameMath.bInRect(x, y, selfShip.x - selfShip.guardR, selfShip.y - selfShip.guardR, selfShip.guardR * 2, selfShip.guardR * 2)) {
                    SightLock.set选中战舰(selfShip, sightLock_被选中的玩家战舰);
                }
            }
        }

    }

    /**
     * 选中玩家战舰 teach2
     *
     * @param x
     * @param y
     * @param pointer
     */
    public void selPlayerShipTeach(float x, float y, int pointer) {
        // The same as selPlayerShip, except that it stops at the first eligible ship under the
        // finger.
        if (isAutoFire) {
            return;
        }
        ArrayList<AllShip> ships = AllRole.getShips(1);
        for (int i = 0; i < ships.size(); i++) {
            ships.get(i).is选中的玩家战舰 = false;
            sightLock_被选中的玩家战舰.ship = null;
        }
        for (int i = 0; i < ships.size(); i++) {
            AllShip selfShip = ships.get(i);
            if (selfShip.cannons[0] != null && selfShip.cannons[0].isCannonCanStartAtk2()) {
                if (GameMath.bInRect(x, y, selfShip.x - selfShip.guardR, selfShip.y - selfShip.guardR, selfShip.guardR * 2, selfShip.guardR * 2)) {
                    SightLock.set选中战舰(selfShip, sightLock_被选中的玩家战舰);
                    break;
                }
            }
        }
    }

    /**
     * 选中下一个pvp focus 敌方战舰
     *
     * @param x
     * @param y
     * @param pointer
     */
    public void selPvpFocusShip(float x, float y, int pointer) {
        // Focus locking works only while the player's flagship lives. A press toggles the lock on
        // each hurtable enemy under the finger: an unlocked enemy is locked through set选中战舰 and a
        // locked one is released.
        if (is我方CanSelPvpFocusShip) {
            ArrayList<AllShip> ships = AllRole.getShips(3);
            for (int i = 0; i < ships.size(); i++) {
                AllShip enemyShip = ships.get(i);
                if (!enemyShip.isCanBeHurt(1)) {
                    continue;
                }
                if (GameMath.bInRect(x, y, enemyShip.x - enemyShip.guardR, enemyShip.y - enemyShip.guardR, enemyShip.guardR * 2, enemyShip.guardR * 2)) {

                    if (!enemyShip.is被玩家锁定) {
                        SightLock.set选中战舰(enemyShip, sightLock_被锁定的敌方战舰);
                    } else if (enemyShip.is被玩家锁定) {
                        enemyShip.is被玩家锁定 = false;
                    }
                }
            }
        }
    }

    public void selShowPvpShipInfo(float x, float y, int pointer) {
        // The first ship in allShips whose square contains the point, from either side, fills the
        // panel. A press on empty space hides it.
        for (int i = 0; i < allShips.size(); i++) {
            AllShip ship = allShips.get(i);
            if (GameMath.bInRect(x, y, ship.x - ship.guardR, ship.y - ship.guardR, ship.guardR * 2, ship.guardR * 2)) {
                showPvpShipInfo.setUse(ship);
                return;
            }
        }
        showPvpShipInfo.isDraw = false;
    }

    /*-------------------------------------------------------------界面按钮---------------------------------------------------------*/

    @Override
    public void PressedHUD(float x, float y, int pointer) {
        // The pressed HUD area is remembered so that ReleasedHUD acts only when the finger is
        // lifted over the same area.
        if (pointer >= 1) {
            return;
        }
        pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
    }

    @Override
    public void ReleasedHUD(float x, float y, int pointer) {
        if (pointer >= 1) {
            return;
        }
        // The release is looked up with mode 2 and the press with mode 1. Any mismatch, such as
        // sliding off a button, cancels the action.
        int cIndex_HUD = getPointNum(curHUDArea, x, y, (byte) 2);
        if (pressMenuHUD == cIndex_HUD) {
            switch (cIndex_HUD) {
                case 0:
                    // Auto fire can be toggled only while the player's flagship is alive, and each
                    // toggle is saved to the local user data file.
                    if(is我方CanSelPvpFocusShip) {
                        isAutoFire = !isAutoFire;
                        localUserData.isPvpAutoFire = isAutoFire;
                        file.saveUserData();
                    }
                    break;

                case 1:
                    // Surrender is offered only after tutorial step 1810 and before a result. With
                    // more than 300 ticks left and no surrender pending, dialog 81 opens, which
                    // also pauses run. Otherwise dialog 80 opens.
                    if(savedata[0].teachData.getTeach_CoolPlay_step() >= 1810) {
                        if(isPvpWinOrLose == 0) {
                            if (playTime > 300) {
                                if(!is认输) {
                                    setDialog((byte) 81);
                                }
                            } else {
                                setDialog((byte) 80);
                            }
                        }
                    }
                    break;

                // Areas 17 and 18 map to skill slots 1 and 2 by subtracting 16. Every player
                // flagship whose cooldown for that slot is 0 or below fires it.
                case 17:
                case 18:
                    if (isAutoFire) {
                        break;
                    }

                    ArrayList<AllShip> ships = AllRole.getShips(1);
                    for (int i = 0; i < ships.size(); i++) {
                        AllShip ship = ships.get(i);
                        if (!ship.isFlagShip) {
                            continue;
                        }
                        if (ship.curCDTime[cIndex_HUD - 16] > 0) {
                            continue;
                        }
                        ship.fireSkill(ship.curSkillType[cIndex_HUD - 16], cIndex_HUD - 16);
                    }
                    break;
            }
        }
        // The press is forgotten after each release, so the next action needs a fresh press.
        pressMenuHUD = -1;
    }

    /**
     * Dragging across the HUD has no effect. Buttons respond only to matching press and release
     * areas.
     */
    @Override
    public void MoveHUD(float x, float y, int pointer) {
    }

    /**
     * Takes no action. Manual cannon targets are set by the drag and release handlers above.
     */
    public void selHandPvpCannonAtkShip(float x, float y, int pointer) {

    }
}
