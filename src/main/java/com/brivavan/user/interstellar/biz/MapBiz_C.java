/*
 * Applies world-battle results and costs to a player's SaveData, and tracks each ship's repair
 * ratio over time. Ratios use a fixed scale on which 1000000000 means full. Each ship card stores
 * one as lastWBRepairBili, together with the server time of that snapshot, lastWBRepairDate.
 * getRealWBTeamShipBili and getRealSlotShipBili add the regeneration earned since that time, using
 * getPerSecRecoverWBBili and getRecoverWBRequireTime. The set methods write snapshots back by
 * resolving a team position through teamShips, then shipSlotData, then an index into
 * storeCardsData. settleWBPVP ties these together after a fight: it grants rewards, rank, skill
 * points and honor, then stores the ships' remaining ratios.
 */
package com.brivavan.user.interstellar.biz;

import com.brivavan.user.client.interstellar.ItemReward;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.data.AllTeam_Data;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.data.StorageCard_Data;
import com.brivavan.user.interstellar.data.teamShip_Data;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.PieceSynthesis_Def;
import com.brivavan.user.interstellar.def.Rank_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Building_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Strategy_Def;
import com.brivavan.worldbattle.C_NewBuild;
import com.brivavan.worldbattle.C_StartWBFight;
import com.brivavan.worldbattle.C_UseBuilding;
import com.brivavan.worldbattle.C_settleWBPVP;
import com.brivavan.worldbattle.S_SettleWBPVP;
import com.brivavan.worldbattle.S_StartWBFight;

public class MapBiz_C extends StaticsVariables {


    /**
     * Spends 300 crystal to raise unlockTeamNum by one. With less than 300, nothing changes and
     * the caller gets no signal.
     */
    public static void unlockNewTeam(SaveData saveData_C
    ) {///解锁新舰队
        if (saveData_C.userData.getCrystal() >= 300) {
            saveData_C.userData.commonUser.crystal -= 300;
            saveData_C.userData.unlockTeamNum++;
        }
    }

    /**
     * Applies a PvP settlement in a fixed order: rewards from boxRewards and the optional single
     * BoxReward, then rank and skill points, then the team's ship ratios, then the outcome branch,
     * and honor last.
     */
    public static void settleWBPVP(SaveData saveData_C, C_settleWBPVP c_settleWBPVP, S_SettleWBPVP s_settleWBPVP) {

        for (ItemReward itemReward : s_settleWBPVP.item.boxRewards) {
            UserBiz.addItemByWangRuiId(saveData_C, itemReward.itemId, itemReward.itemNum);
        }
        if (s_settleWBPVP.item.BoxReward != null)
            UserBiz.addItemByWangRuiId(saveData_C, s_settleWBPVP.item.BoxReward.itemId, s_settleWBPVP.item.BoxReward.itemNum);

        saveData_C.rankData.rankExp += s_settleWBPVP.item.exp;
        int tempRankLv = saveData_C.rankData.rankLv;
        saveData_C.rankData.rankLv += s_settleWBPVP.item.upRanklv;
        // Caps rankLv at the last Rank_Def index so the lookup below stays inside the table.
        if (saveData_C.rankData.rankLv >= Rank_Def.datas.length - 1) {
            saveData_C.rankData.rankLv = Rank_Def.datas.length - 1;
        }
        // tempRankLv holds the level from before the increase, so only levels gained in this
        // settlement add points. Example: going from rankLv 3 (LV 5) to rankLv 5 (LV 8) adds 3
        // skill points.
        saveData_C.userData.skillPoint += Rank_Def.datas[saveData_C.rankData.rankLv].LV - Rank_Def.datas[tempRankLv].LV;
        // Stores each ship's post-battle ratio with the current server time, so regeneration
        // starts counting from this fight.
        afterBattleSetTeamAllShipsBili(saveData_C, c_settleWBPVP.myTeamID, c_settleWBPVP.myBloodBili, c_settleWBPVP.curServetDate);

        // The outcome comes from the ratio arrays. Every enemy ship at 0 or below counts as a win.
        // Every own ship at 0 or below recalls the team. Otherwise the team may step back to
        // lastMyCell.
        if (MapBiz.is被干掉(c_settleWBPVP.enemyBloodBili)) {///对面被干掉了
            TaskBiz.addDailyMapWinEnemyNum(saveData_C);
        } else if (is被干掉(c_settleWBPVP.myBloodBili)) {///我被干掉了
            MapBiz.recallCombatTeam(saveData_C, c_settleWBPVP.myTeamID, c_settleWBPVP.curServetDate);
        } else {///没被干掉
            // The retreat needs the flag, a previous cell in the settlement and a valid team
            // index. If any of these is missing, the team keeps its current map position.
            if (c_settleWBPVP.is退一格 && s_settleWBPVP != null && s_settleWBPVP.item.lastMyCell != null
                    && isTeamIDInRange(saveData_C, c_settleWBPVP.myTeamID)) {///退一格
                saveData_C.allTeamData[c_settleWBPVP.myTeamID].combatTeamData.map_x = s_settleWBPVP.item.lastMyCell.x;
                saveData_C.allTeamData[c_settleWBPVP.myTeamID].combatTeamData.map_y = s_settleWBPVP.item.lastMyCell.y;
            }
        }

        // The settlement honor may be negative. Both running totals are floored at 0 separately,
        // so honor 5 with a change of -8 becomes 0.
        saveData_C.userData.honor += s_settleWBPVP.item.honor;
        if (saveData_C.userData.honor < 0) {
            saveData_C.userData.honor = 0;
        }
        saveData_C.userData.honorM += s_settleWBPVP.item.honor;
        if (saveData_C.userData.honorM < 0) {
            saveData_C.userData.honorM = 0;
        }
    }


    /**
     * Writes each team ship's post-battle ratio, clamped to 0..1000000000, into its card and
     * stamps curServetDate. myBloodBili is read by position in teamShips, not by slot number.
     * Positions whose slotID is negative are skipped. An array shorter than teamShips, or a slot
     * that resolves to no valid card, stops the loop and leaves later ships untouched.
     */
    public static void afterBattleSetTeamAllShipsBili(SaveData saveData_C,
                                                      byte myTeamID,
                                                      int[]  myBloodBili,
                                                      long curServetDate) {
        // An out-of-range team or a null array leaves every card as it was.
        if (!isTeamIDInRange(saveData_C, myTeamID) || myBloodBili == null) {
            return;
        }
        int shipArraylistID;
        for (int i = 0; i < saveData_C.allTeamData[myTeamID].teamShips.length; i++) {
            if (i >= myBloodBili.length) {
                return;
            }
            byte slotID = saveData_C.allTeamData[myTeamID].teamShips[i].slotID;
            if (slotID >= 0) {
                shipArraylistID = saveData_C.shipSlotData[slotID].getShipArraylistID(saveData_C);
                if (shipArraylistID < 0) {
                    return;
                }
                if (shipArraylistID >= saveData_C.storeCardsData.size()) {
                    return;
                }
                if (saveData_C.storeCardsData == null) {
                    return;
                }
                if (saveData_C.storeCardsData.size() <= 0) {
                    return;
                }

                StorageCard_Data storeCard = saveData_C.storeCardsData.get(shipArraylistID);
                storeCard.lastWBRepairBili = myBloodBili[i];
                // Clamping keeps the stored value on the full scale even when the supplied value
                // exceeds full or is negative.
                if (storeCard.lastWBRepairBili >= 1000000000) {
                    storeCard.lastWBRepairBili = 1000000000;
                }
                if(storeCard.lastWBRepairBili<=0){
                    storeCard.lastWBRepairBili=0;
                }
                storeCard.lastWBRepairDate = curServetDate;
            }
        }
    }


    /**
     * Restores ratios and their dates per team position, mirroring the arrays from
     * getTeamAllShipsBili and getTeamAllShipsLastWBRepairDate in the same position order. Each
     * ship keeps its own saved date rather than one shared time, so regeneration resumes from
     * those moments.
     */
    public static void setTeamAllShipsBili(SaveData saveData_C,
                                           byte myTeamID,
                                           int[] myBloodBili,
                                           long[]  lastWBRepairDate) {
        if (!isTeamIDInRange(saveData_C, myTeamID) || myBloodBili == null || lastWBRepairDate == null) {
            return;
        }
        int shipArraylistID;
        for (int i = 0; i < saveData_C.allTeamData[myTeamID].teamShips.length; i++) {
            // Stops as soon as either array runs out, so both must cover every team position for
            // all ships to be updated.
            if (i >= myBloodBili.length || i >= lastWBRepairDate.length) {
                return;
            }
            byte slotID = saveData_C.allTeamData[myTeamID].teamShips[i].slotID;
            if (slotID >= 0) {
                shipArraylistID = saveData_C.shipSlotData[slotID].getShipArraylistID(saveData_C);
                if (shipArraylistID < 0) {
                    return;
                }
                if (shipArraylistID >= saveData_C.storeCardsData.size()) {
                    return;
                }
                if (saveData_C.storeCardsData == null) {
                    return;
                }
                if (saveData_C.storeCardsData.size() <= 0) {
                    return;
                }

                StorageCard_Data storeCard = saveData_C.storeCardsData.get(shipArraylistID);
                storeCard.lastWBRepairBili = myBloodBili[i];
                if (storeCard.lastWBRepairBili >= 1000000000) {
                    storeCard.lastWBRepairBili = 1000000000;
                }
                if(storeCard.lastWBRepairBili<=0){
                    storeCard.lastWBRepairBili=0;
                }
                storeCard.lastWBRepairDate = lastWBRepairDate[i];
            }
        }
    }


    /**
     * Freezes one slot's regenerated ratio. It computes the value with getRealSlotShipBili, which
     * ignores any team repair speed, and stores it with curServetDate as the new base. Later reads
     * then add only the regeneration earned after this point.
     */
    public static void setSlotShipsBili(SaveData saveData_C,
                                        byte slotID,
                                        long curServetDate) {
        int shipArraylistID;

        if (slotID >= 0) {
            shipArraylistID = saveData_C.shipSlotData[slotID].getShipArraylistID(saveData_C);
            if (shipArraylistID < 0) {
                return;
            }
            if (shipArraylistID >= saveData_C.storeCardsData.size()) {
                return;
            }
            if (saveData_C.storeCardsData == null) {
                return;
            }
            if (saveData_C.storeCardsData.size() <= 0) {
                return;
            }

            StorageCard_Data storeCard = saveData_C.storeCardsData.get(shipArraylistID);
            // This must be computed before lastWBRepairDate is overwritten below, because the
            // calculation measures elapsed time from the old date.
            storeCard.lastWBRepairBili = getRealSlotShipBili(saveData_C,
                    slotID,
                    curServetDate);
            if (storeCard.lastWBRepairBili >= 1000000000) {
                storeCard.lastWBRepairBili = 1000000000;
            }
            if(storeCard.lastWBRepairBili<=0){
                storeCard.lastWBRepairBili=0;
            }
            storeCard.lastWBRepairDate = curServetDate;
        }
    }



    /**
     * Same snapshot as setSlotShipsBili but for every ship in a team. It uses
     * getRealWBTeamShipBili, so the team's lastWBRepairSpeed applies to the regeneration banked so
     * far. myTeamID is not range-checked here and must index allTeamData.
     */
    public static void sentOrRecallTeamSetTeamAllShipsBili(SaveData saveData_C,
                                           byte myTeamID,
                                           long curServetDate) {
        int shipArraylistID;
        for (int i = 0; i < saveData_C.allTeamData[myTeamID].teamShips.length; i++) {
            byte slotID = saveData_C.allTeamData[myTeamID].teamShips[i].slotID;
            if (slotID >= 0) {
                shipArraylistID = saveData_C.shipSlotData[slotID].getShipArraylistID(saveData_C);
                if (shipArraylistID < 0) {
                    return;
                }
                if (shipArraylistID >= saveData_C.storeCardsData.size()) {
                    return;
                }
                if (saveData_C.storeCardsData == null) {
                    return;
                }
                if (saveData_C.storeCardsData.size() <= 0) {
                    return;
                }

                StorageCard_Data storeCard = saveData_C.storeCardsData.get(shipArraylistID);
                // Read before lastWBRepairDate is reset below. Reversing the order would measure
                // zero elapsed time and lose the earned regeneration.
                storeCard.lastWBRepairBili = getRealWBTeamShipBili(saveData_C,
                        myTeamID,
                        (byte) slotID,
                        curServetDate);

                if (storeCard.lastWBRepairBili >= 1000000000) {
                    storeCard.lastWBRepairBili = 1000000000;
                }
                if(storeCard.lastWBRepairBili<=0){
                    storeCard.lastWBRepairBili=0;
                }
                storeCard.lastWBRepairDate = curServetDate;
            }
        }
    }


    /**
     * Returns the stored (not regenerated) ratio of each team position in an eight-entry array.
     * Empty positions stay 0, as do all positions after the first slot that resolves to no valid
     * card. The team must have at most eight teamShips entries, because index i goes straight into
     * the array.
     */
    public static int[] getTeamAllShipsBili(SaveData saveData_C, byte myTeamID) {
        int[]  myBloodBili = new int[8];
        myBloodBili[0] = 0;
        myBloodBili[1] = 0;
        myBloodBili[2] = 0;
        myBloodBili[3] = 0;
        myBloodBili[4] = 0;
        myBloodBili[5] = 0;
        myBloodBili[6] = 0;
        myBloodBili[7] = 0;
        int shipArraylistID;
        for (int i = 0; i < saveData_C.allTeamData[myTeamID].teamShips.length; i++) {
            byte slotID = saveData_C.allTeamData[myTeamID].teamShips[i].slotID;
            if (slotID >= 0) {
                shipArraylistID = saveData_C.shipSlotData[slotID].getShipArraylistID(saveData_C);
                if (shipArraylistID < 0) {
                    return  myBloodBili;
                }
                if (shipArraylistID >= saveData_C.storeCardsData.size()) {
                    return  myBloodBili;
                }
                if (saveData_C.storeCardsData == null) {
                    return  myBloodBili;
                }
                if (saveData_C.storeCardsData.size() <= 0) {
                    return  myBloodBili;
                }


                myBloodBili[i] = saveData_C.storeCardsData.get(shipArraylistID).lastWBRepairBili;

                if (myBloodBili[i] >= 1000000000) {
                    myBloodBili[i] = 1000000000;
                }
                if(myBloodBili[i]<=0){
                    myBloodBili[i]=0;
                }

            }
        }
        return myBloodBili;
    }



    /**
     * Companion to getTeamAllShipsBili, with the same position order and early-stop rules. It
     * returns each ship's lastWBRepairDate, and 0 wherever none was read.
     */
    public static long[]  getTeamAllShipsLastWBRepairDate(SaveData saveData_C, byte myTeamID) {
        long[]  lastWBRepairDate = new long[8];
        lastWBRepairDate[0] = 0;
        lastWBRepairDate[1] = 0;
        lastWBRepairDate[2] = 0;
        lastWBRepairDate[3] = 0;
        lastWBRepairDate[4] = 0;
        lastWBRepairDate[5] = 0;
        lastWBRepairDate[6] = 0;
        lastWBRepairDate[7] = 0;
        int shipArraylistID;
        for (int i = 0; i < saveData_C.allTeamData[myTeamID].teamShips.length; i++) {
            byte slotID = saveData_C.allTeamData[myTeamID].teamShips[i].slotID;
            if (slotID >= 0) {
                shipArraylistID = saveData_C.shipSlotData[slotID].getShipArraylistID(saveData_C);
                if (shipArraylistID < 0) {
                    return  lastWBRepairDate;
                }
                if (shipArraylistID >= saveData_C.storeCardsData.size()) {
                    return  lastWBRepairDate;
                }
                if (saveData_C.storeCardsData == null) {
                    return  lastWBRepairDate;
                }
                if (saveData_C.storeCardsData.size() <= 0) {
                    return  lastWBRepairDate;
                }

                lastWBRepairDate[i] = saveData_C.storeCardsData.get(shipArraylistID).lastWBRepairDate;
            }
        }
        return lastWBRepairDate;
    }


    /**
     * Sets a slot's ship to a full ratio as of serverDate. A negative slot, or a slot whose
     * getType() is 0 or less, is left alone.
     */
    public static void recoverWBbili(SaveData saveData_C, byte slotID, long serverDate) {
        if (slotID >= 0 && saveData_C.shipSlotData[slotID].getType() > 0) {
            int shipArraylistID = saveData_C.shipSlotData[slotID].getShipArraylistID(saveData_C);
            if (shipArraylistID < 0) {
                return;
            }
            if (shipArraylistID >= saveData_C.storeCardsData.size()) {
                return;
            }
            if (saveData_C.storeCardsData == null) {
                return;
            }
            if (saveData_C.storeCardsData.size() <= 0) {
                return;
            }
            saveData_C.storeCardsData.get(shipArraylistID).lastWBRepairBili = 1000000000;
            saveData_C.storeCardsData.get(shipArraylistID).lastWBRepairDate = serverDate;
        }
    }


    /**
     * Charges BuildMetal from the player's metal for consumeMetalType 0, or from mylegion.num_军团金属
     * for 1. Any other type, or a balance below the cost, charges nothing and still returns
     * normally.
     */
    public static void newBuild(SaveData saveData_C, C_NewBuild c_newBuild){
        if (c_newBuild.buildId < 0 || c_newBuild.buildId >= WorldBattle_Building_Def.datas.length) {
            return;
        }
        switch (c_newBuild.consumeMetalType){
            case 0:///普通金属
                if (saveData_C.userData.commonUser.metal >= WorldBattle_Building_Def.datas[c_newBuild.buildId].BuildMetal) {
                    saveData_C.userData.commonUser.metal -= WorldBattle_Building_Def.datas[c_newBuild.buildId].BuildMetal;
                }
                break;
            case 1:
                if (mylegion.num_军团金属 >= WorldBattle_Building_Def.datas[c_newBuild.buildId].BuildMetal) {
                    mylegion.num_军团金属 -= WorldBattle_Building_Def.datas[c_newBuild.buildId].BuildMetal;
                }
                break;
        }

    }


    /**
     * Works like newBuild but charges UseEnergy from WorldBattle_Building_Def: from the player's
     * energy for useType 0, or from mylegion.num_军团能源 for 1.
     */
    public static void useBuilding(SaveData s, C_UseBuilding c) {
        if (c.buildingID < 0 || c.buildingID >= WorldBattle_Building_Def.datas.length) {
            return;
        }
        switch (c.useType) {
            case 0:
                if (s.userData.commonUser.energy >= WorldBattle_Building_Def.datas[c.buildingID].UseEnergy) {
                    s.userData.commonUser.energy -= WorldBattle_Building_Def.datas[c.buildingID].UseEnergy;
                }
                break;
            case 1:
                if (mylegion.num_军团能源 >= WorldBattle_Building_Def.datas[c.buildingID].UseEnergy) {
                    mylegion.num_军团能源 -= WorldBattle_Building_Def.datas[c.buildingID].UseEnergy;
                }
                break;
        }
    }

    /**
     * Same charge rule as useBuilding, with the cost taken from WorldBattle_Strategy_Def at index
     * buildingID.
     */
    public static void useStrategy(SaveData s, int buildingID, int useType) {
        if(buildingID<0 || buildingID >= WorldBattle_Strategy_Def.datas.length){
            return;
        }
        switch (useType) {
            case 0:
                if (s.userData.commonUser.energy >= WorldBattle_Strategy_Def.datas[buildingID].UseEnergy) {
                    s.userData.commonUser.energy -= WorldBattle_Strategy_Def.datas[buildingID].UseEnergy;
                }
                break;
            case 1:
                if (mylegion.num_军团能源 >= WorldBattle_Strategy_Def.datas[buildingID].UseEnergy) {
                    mylegion.num_军团能源 -= WorldBattle_Strategy_Def.datas[buildingID].UseEnergy;
                }
                break;
        }
    }


    public static void startWB战斗(SaveData saveData_C, C_StartWBFight c_startWBFight, S_StartWBFight s_startWBFight) {
    }



    /**
     * Returns the current ratio of the team ship in slot slotOrdinal. It scans teamShips for that
     * slot, with the last match winning. It returns full when the slot is not in the team, its
     * card is missing, or the card's getType() is not positive. Otherwise it adds the per-second
     * rate times whole elapsed seconds. Example: stored 400000000, rate 1000000 and 100 s give
     * 500000000; the required time is 1000 s.
     */
    public static int getRealWBTeamShipBili(SaveData saveData_C,
                                            byte teamID, byte slotOrdinal, long battleServerDate) {
        AllTeam_Data allTeamData = saveData_C.allTeamData[teamID];
        teamShip_Data selectShip = null;
        for (int j = 0; j < allTeamData.teamShips.length; j++) {
            if (allTeamData.teamShips[j].slotID == slotOrdinal) {
                selectShip = allTeamData.teamShips[j];
            }
        }

        int bili = 0;
        int bili_return = 1000000000;
        if (selectShip != null) {
            int type = saveData_C.shipSlotData[selectShip.slotID].getType();
            ///得到这个位置的船是在filedID是几的位置上
            int shipArraylistID = saveData_C.shipSlotData[selectShip.slotID].getShipArraylistID(saveData_C);
            if (shipArraylistID < 0) {
                return 1000000000;
            }
            if (shipArraylistID >= saveData_C.storeCardsData.size()) {
                return 1000000000;
            }
            if (saveData_C.storeCardsData == null) {
                return 1000000000;
            }
            if (saveData_C.storeCardsData.size() <= 0) {
                return 1000000000;
            }

            StorageCard_Data selectShipStorageCard_Data = saveData_C.storeCardsData.get(shipArraylistID);
            if (selectShipStorageCard_Data.getType() > 0) {
                // Elapsed time is counted in whole seconds since the snapshot. An earlier
                // battleServerDate gives a negative count.
                int deltaTemp = (int) ((battleServerDate - selectShipStorageCard_Data.lastWBRepairDate) / 1000);
                int addbili = getPerSecRecoverWBBili(saveData_C, teamID, type) * deltaTemp;
                // A non-positive product, such as one from negative elapsed time, adds nothing
                // rather than lowering the ratio.
                if (addbili <= 0) {
                    addbili = 0;
                }
                bili = selectShipStorageCard_Data.lastWBRepairBili + addbili;
                if (bili >= 1000000000) {
                    bili = 1000000000;
                }
                if (bili <= 0) {
                    bili = 0;
                }

                deltaTemp = (int) ((battleServerDate - selectShipStorageCard_Data.lastWBRepairDate) / 1000);
                int shipRequireT = getRecoverWBRequireTime(saveData_C, teamID, type);

                // Once the full-repair time has passed, the result is full regardless of the sum.
                // This also covers truncation: a rate of 3 gives 333333333 s, after which 3 ×
                // 333333333 still falls 1 short of full.
                if (deltaTemp >= shipRequireT) {
                    bili_return = 1000000000;
                } else {
                    bili_return = bili;
                }
            }
        }
        return bili_return;
    }


    /**
     * Slot-only variant of getRealWBTeamShipBili. It skips the team lookup and passes teamID -1,
     * so the rate is the ship's base RepairSpeed with no team multiplier. A negative slot, a
     * missing card, or a card whose getType() is not positive yields full.
     */
    public static int getRealSlotShipBili(SaveData saveData_C,
                                          byte slotOrdinal,
                                          long battleServerDate) {
        int type;
        int bili = 0;
        int bili_return = 1000000000;
        if (slotOrdinal < 0) {
            return 1000000000;
        }
        type = saveData_C.shipSlotData[slotOrdinal].getType();
        int shipArraylistID = saveData_C.shipSlotData[slotOrdinal].getShipArraylistID(saveData_C);
        if (shipArraylistID < 0) {
            return 1000000000;
        }
        if (shipArraylistID >= saveData_C.storeCardsData.size()) {
            return 1000000000;
        }
        if (saveData_C.storeCardsData == null) {
            return 1000000000;
        }
        if (saveData_C.storeCardsData.size() <= 0) {
            return 1000000000;
        }


        StorageCard_Data s;
        s = saveData_C.storeCardsData.get(shipArraylistID);
        if (s.getType() > 0) {
            int deltaTemp = (int) ((battleServerDate - s.lastWBRepairDate) / 1000);
            int addbili = getPerSecRecoverWBBili(saveData_C, (byte) -1, type) * deltaTemp;
            if (addbili <= 0) {
                addbili = 0;
            }
            bili = s.lastWBRepairBili + addbili;
            if (bili >= 1000000000) {
                bili = 1000000000;
            }
            if (bili <= 0) {
                bili = 0;
            }

            deltaTemp = (int) ((battleServerDate - s.lastWBRepairDate) / 1000);
            int shipRequireT = getRecoverWBRequireTime(saveData_C, (byte) -1, type);
            if (deltaTemp >= shipRequireT) {
                bili_return = 1000000000;
            } else {
                bili_return = bili;
            }
        }

        return bili_return;
    }


    /**
     * Returns the HP-weighted average ratio of a team's occupied slots. Each ratio is scaled to
     * 0..1, multiplied by the slot's HP and added into an int, truncating each term. Example: HP
     * 100 at full plus HP 300 at half gives 250, and 250 / 400 gives 625000000. With no occupied
     * slot, the float 0/0 is NaN, which casts to 0, so the result is 0.
     */
    public static int getRealWBTeamTotalBili(SaveData saveData_C, byte allTeam_ID, long curServetDate) {
        // A negative team index means no team and reports 0.
        if (allTeam_ID < 0) {
            return 0;
        }
        int bili_return = 0;
        AllTeam_Data allTeamData = saveData_C.allTeamData[allTeam_ID];
        int totalBloodBili = 0;
        int totalHP = 0;
        int biliTemp;
        int slotID;
        for (int j = 0; j < allTeamData.teamShips.length; j++) {
            slotID = allTeamData.teamShips[j].slotID;
            if (slotID >= 0 && saveData_C.shipSlotData[slotID].getType() > 0) {
                biliTemp = getRealWBTeamShipBili(saveData_C,
                        allTeam_ID,
                        (byte) allTeamData.teamShips[j].slotID,
                        curServetDate);
                totalHP += saveData_C.shipSlotData[slotID].HP;
                totalBloodBili += (float) (1.0f * biliTemp / 1000000000f) * saveData_C.shipSlotData[slotID].HP;
            }
        }

        totalBloodBili = (int) ((float)totalBloodBili / totalHP * 1000000000);
        if (totalBloodBili > 0) {
            bili_return = totalBloodBili;
        }
        if (bili_return >= 1000000000) {
            bili_return = 1000000000;
        }
        return bili_return;
    }


    ///每秒恢复的血量比例，teamID<0 时不计舰队修理速度
    public static int getPerSecRecoverWBBili(SaveData saveData_C, byte teamID, int type) {
        // Unknown types (getShipID below 0) regenerate nothing. Otherwise the rate is the ship's
        // RepairSpeed, multiplied by the team's lastWBRepairSpeed when a team is given, then
        // truncated to int. Example: RepairSpeed 2000 with a speed of 2 gives 4000.
        int shipID = AllShip_Def.getShipID(type);
        if (shipID < 0) {
            return 0;
        }
        return (int) ((teamID < 0 ? PieceSynthesis_Def.datas[shipID].RepairSpeed * 1.0f
                : saveData_C.allTeamData[teamID].lastWBRepairSpeed * PieceSynthesis_Def.datas[shipID].RepairSpeed) * 1.0f * 1.0f);
    }


    /**
     * Variant without save data. A team (teamID 0 or more) with a non-zero noRepair regenerates
     * nothing; every other case uses the base RepairSpeed. No team multiplier is applied.
     */
    public static int getPerSecRecoverWBBili(byte teamID, int type, byte noRepair) {
        int shipID = AllShip_Def.getShipID(type);
        if (shipID < 0) {
            return 0;
        }
        int repairSpeed;
        float speed;
        if (teamID < 0) {
            repairSpeed = PieceSynthesis_Def.datas[shipID].RepairSpeed;
            speed = repairSpeed * 1.0f;
        } else if (noRepair != 0) {
            speed = PieceSynthesis_Def.datas[shipID].RepairSpeed * 0.0f;
        } else {
            repairSpeed = PieceSynthesis_Def.datas[shipID].RepairSpeed;
            speed = repairSpeed * 1.0f;
        }
        return (int) (speed * 1.0f * 1.0f);
    }


    ///恢复满血需要的秒数
    public static int getRecoverWBRequireTime(SaveData saveData_C, byte teamID, int type) {
        // An unknown type needs 0 seconds, so callers treat any non-negative elapsed time as fully
        // repaired.
        if (AllShip_Def.getShipID(type) < 0) {
            return 0;
        }
        int perSecBili = getPerSecRecoverWBBili(saveData_C, teamID, type);
        // A zero rate returns 1000000000 seconds. The callers then report the stored ratio
        // unchanged until that many seconds pass.
        if (perSecBili <= 0) {
            return 1000000000;
        }
        // Integer division rounds down, so a rate of 3 gives 333333333 s.
        return 1000000000 / perSecBili;
    }


    ///所有船的血量比例都不大于0
    public static boolean is被干掉(int[] bloodBili) {
        // An empty array counts as all down and returns true. A null array throws.
        for (int i = 0; i < bloodBili.length; i++) {
            if (bloodBili[i] > 0) {
                return false;
            }
        }
        return true;
    }


    public static void updateCellAndTeamInfo() {
    }

    /**
     * True only for a valid index into allTeamData.
     */
    private static boolean isTeamIDInRange(SaveData saveData_C, byte teamID) {
        return teamID >= 0 && teamID < saveData_C.allTeamData.length;
    }

    public void 指令() {
    }

    public void 非指令() {
    }

}
