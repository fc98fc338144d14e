/*
 * Drops used in world battles that float upward and fade out after they appear. run() moves and
 * fades each one, while paint() draws its icon from the shared itemImg. The static helpers add up
 * the drops in StaticsVariables.battleItems_WB for one camp, merging entries that share wangruiID
 * and camp.
 */
package com.ixrerel.role;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Common_Def;
import com.brivavan.worldbattle.WB_DropItem;

import java.util.ArrayList;

public class BattleItem_WB {
    public float x, y;
    public int wangruiID;
    public int num;
    public int quality;

    public int camp;
    public int drawlevel = 1400; //1400
    public boolean isFilter = false;
    public float alpha = 1f;
    public int existTime = 0;
    /**
     * Row in Common_Def whose WangRuiID matches. It stays -1 when none matches, and then paint
     * draws nothing.
     */
    public int imgIndex = -1;
    public boolean isRemove = false;

    /**
     * Loaded once when the class loads and shared by every instance.
     */
    public static Playerr itemImg = new Playerr(Sys.spriteRoot + "UI_OperateItems", true, true, false);

    public void run() {
        // The icon lookup runs only on the first tick, before existTime is incremented.
        if (existTime == 0) {
            for (int i = 0; i < Common_Def.datas.length; i++) {
                if (Common_Def.datas[i].WangRuiID == wangruiID) {
                    imgIndex = i;
                    break;
                }
            }
        }
        existTime++;
        y -= 3;
        // Alpha falls 0.02 a tick, so the item rises 150 units over 50 ticks and is then removed.
        alpha -= 0.02f;
        if (alpha <= 0) {
            alpha = 0;
            isRemove = true;
        }
    }

    public void paint(Graphics g) {
        if (isRemove) {
            return;
        }
        if (imgIndex >= 0) {
            itemImg.getAction(0).getFrameId(imgIndex).paintFrame(g, x, y, 0f, false, 2, 2);
        }
    }

    /**
     * Returns the first entry matching both wangruiID and camp, or null when none matches or the
     * list is null.
     */
    public static WB_DropItem is战利品种类已经存在(ArrayList<WB_DropItem> wb_dropItems, int wangruiID, int camp) {
        if (wb_dropItems == null) {
            return null;
        }
        for (int i = 0; i < wb_dropItems.size(); i++) {
            WB_DropItem item = wb_dropItems.get(i);
            if (item.wangruiID == wangruiID && item.camp == camp) {
                return item;
            }
        }
        return null;
    }

    /**
     * wb_dropItems must not be null once any item matches camp, because new entries are added to
     * it. Quality and camp come from the first item seen for each wangruiID.
     */
    public static void addAllWB_DropItem(ArrayList<WB_DropItem> wb_dropItems, int camp) {
        for (int i = 0; i < StaticsVariables.battleItems_WB.size(); i++) {
            BattleItem_WB b = StaticsVariables.battleItems_WB.get(i);
            if (b.camp == camp) {
                WB_DropItem dropItem = is战利品种类已经存在(wb_dropItems, b.wangruiID, camp);
                if (dropItem != null) {
                    dropItem.num += b.num;
                } else {
                    dropItem = new WB_DropItem();
                    dropItem.wangruiID = b.wangruiID;
                    dropItem.num = b.num;
                    dropItem.quality = b.quality;
                    dropItem.camp = b.camp;
                    wb_dropItems.add(dropItem);
                }
            }
        }
    }
}
