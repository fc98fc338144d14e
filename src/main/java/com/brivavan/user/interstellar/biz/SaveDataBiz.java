/*
 * Builds the save for a newly registered player. It creates fresh mission and ship-slot arrays, a
 * reset CommonUser with zero coin and crystal, and a starting set of equipment picked through
 * UserBiz. It also places and equips the first ship card of type 1000 in slot 0. Mission 0 and
 * slots 0 and 1 start unlocked, piece and material counts are zeroed, and every card is marked as
 * not new.
 */
package com.brivavan.user.interstellar.biz;

import com.brivavan.user.entity.CommonUser;
import com.brivavan.user.interstellar.data.Mission_Data;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.data.ShipSlot_Data;
import com.brivavan.user.interstellar.data.StorageCard_Data;

public class SaveDataBiz {

    /**
     * The order matters: the arrays are filled first, the picks then add cards to storeCardsData,
     * and only after the picks can the ship card be found and moved into slot 0.
     */
    public static SaveData createRegisterDaveData() {
        SaveData saveDatNew = new SaveData();
        saveDatNew.userData.commonUser.registertime = System.currentTimeMillis();
        for (int i = 0; i < saveDatNew.missionData.length; i++) {
            saveDatNew.missionData[i] = new Mission_Data();
            if (i == 0) {
                saveDatNew.missionData[i].isMissionUnlock = 1;
            }
        }
        for (int i = 0; i < saveDatNew.shipSlotData.length; i++) {
            saveDatNew.shipSlotData[i] = new ShipSlot_Data();
            saveDatNew.shipSlotData[i].ID = i;
            if (i == 0 || i == 1) {
                saveDatNew.shipSlotData[i].isUnlock = true;
            }
        }
        // A new CommonUser replaces the one touched above, so registertime is set again on the new
        // object.
        saveDatNew.userData.commonUser = new CommonUser();
        saveDatNew.userData.commonUser.registertime = System.currentTimeMillis();
        saveDatNew.userData.commonUser.coin = 0;
        saveDatNew.userData.commonUser.crystal = 0;
        saveDatNew.userData.freeFreshNum = 3;
        saveDatNew.userData.skillPoint = 0;


        UserBiz.pickEquip(saveDatNew, 1000);
        UserBiz.pickEquip(saveDatNew, 1010);
        for (int i = 0; i < 2; i++) {
            UserBiz.pickEquip(saveDatNew, 9000);
        }
        for (int i = 0; i < 4; i++) {
            UserBiz.pickEquip(saveDatNew, 9100);
        }
        for (int i = 0; i < 4; i++) {
            UserBiz.pickEquip(saveDatNew, 9200);
        }
        for (int i = 0; i < 2; i++) {
            UserBiz.pickEquip(saveDatNew, 9300);
        }
        for (int i = 0; i < 2; i++) {
            UserBiz.pickEquip(saveDatNew, 9500);
        }

        {
            UserBiz.pickEquip(saveDatNew, 4000);
            UserBiz.pickEquip(saveDatNew, 4100);
            UserBiz.pickEquip(saveDatNew, 4200);
            UserBiz.pickEquip(saveDatNew, 4300);
            for (int i = 0; i < 2; i++) {
                UserBiz.pickEquip(saveDatNew, 4400);
            }
        }
        // Only the first card of type 1000 is used, and only while slot 0 is still empty (type
        // below 0). The break stops the loop after one placement.
        for (int i = 0; i < saveDatNew.storeCardsData.size(); i++) {
            StorageCard_Data card = saveDatNew.storeCardsData.get(i);
            if (card.getType() == 1000) {
                if (saveDatNew.shipSlotData[0].type < 0) {
                    UserBiz.shipCardToSlot(saveDatNew, i, 0);
                    UserBiz.equipCardToSlot(saveDatNew, 9100, 0,1, 0);
                    UserBiz.equipCardToSlot(saveDatNew, 9100, 0,1, 1);
                    UserBiz.equipCardToSlot(saveDatNew, 9200, 0,1, 2);
                    UserBiz.equipCardToSlot(saveDatNew, 9200, 0,1, 3);
                    break;
                }
            }
        }
        for (int i = 0; i < saveDatNew.pieceData.pieceNum.length; i++) {
            saveDatNew.pieceData.pieceNum[i] = 0;
        }
        for (int i = 0; i < saveDatNew.materialData.materialNum.length; i++) {
            saveDatNew.materialData.materialNum[i] = 0;
        }
        // Runs after all picks so that the cards created above are not flagged as new.
        for (int i = 0; i < saveDatNew.storeCardsData.size(); i++) {
            saveDatNew.storeCardsData.get(i).isNew = false;
        }
        return saveDatNew;
    }

}
