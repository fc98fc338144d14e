/*
 * Static lookups over the shared equips list that choose one piece per ship. A forward scan finds
 * the first kind-11 piece and a backward scan finds the last piece of any other kind; both return
 * 0 for a null ship or no match, and drawing compares these IDs so only one piece per ship paints
 * each entry effect.
 */
package com.ixrerel.role.equipment;

import com.ixrerel.role.ship.AllShip;

public abstract class AllEquipmentGetSet extends AllEquipmentVariable {
    public static int firstEngineID(AllShip shipOn) {
        if (shipOn != null)
            for (int i = 0; i < equips.size(); i++) {
                AllEquipment equip = equips.get(i);
                if (equip.getKind() == 11 && equip.equalShip(shipOn)) {
                    return equip.ID;
                }
            }
        return 0;
    }

    public static int lastModuleID(AllShip shipOn) {
        if (shipOn != null)
            for (int i = equips.size() - 1; i >= 0; i--) {
                AllEquipment equip = equips.get(i);
                if (equip.getKind() != 11 && equip.equalShip(shipOn)) {
                    return equip.ID;
                }

            }
        return 0;
    }

    public void 全局方法() {
    }
}
