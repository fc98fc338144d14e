/*
 * A dialog for selling several units of the selected storage card. Each tick, run reads the card
 * at selID, caps the sellable count and the chosen count, and updates the knob position and the
 * gold total. Pressing or dragging on the slider area snaps sellNum to a step via setSellNum.
 * paintHUD draws the slider, the labels and the buttons from the same state. Releasing on the sell
 * button sends a C_SellManyCards message and calls back with 0; releasing on cancel calls back
 * with 1.
 */
package com.ixrerel.ui.dialog;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.AntiCrackNumF;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.client.interstellar.C_SellManyCards;
import com.brivavan.user.interstellar.data.StorageCard_Data;
import com.brivavan.user.interstellar.def.Item_Def;
import com.ixrerel.ui.AllUI;

public class Dialog_SellEquip extends AllDialog {

    /** 滑动条X坐标*/
    public float            barX_选择个数;
    /** 最大数量*/
    public AntiCrackNumF    maxNum = new AntiCrackNumF(1.0f);
    /** 要出售的数量*/
    public AntiCrackNumF    sellNum = new AntiCrackNumF(1.0f);

    /**
     * Recomputed by run as one fifth of the item's Gold times sellNum.
     */
    public AntiCrackNumF sellGold = new AntiCrackNumF(0.0f);

    public Dialog_SellEquip(short type) {
        allDialogType = type;
        init();
    }

    public void init() {
        super.init();
        curImgHUD = new Playerr(Sys.spriteRoot + "UI_shipyard", true, true, false);
        // The areas are used as 0 for the sell button, 1 for the slider bar, 2 and 3 for the zero
        // and maximum labels, 4 for the gold display and 5 for cancel.
        curHUDArea = curImgHUD.getAction(27).getFrameId(0).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
    }

    /** 设置出售数量*/
    private void setSellNum(float touch_x) {
        // The touch x is first clamped to the bar, so drags past either end select 0 or the
        // maximum.
        float x = touch_x;
        if (x < curHUDArea[1].x) {
            x = curHUDArea[1].x;
        }
        if (x > curHUDArea[1].right()) {
            x = curHUDArea[1].right();
        }
        // Each unit gets an equal slice of the bar; for example, a 300-pixel bar with maxNum 3
        // gives 100 pixels per unit.
        float oneNumWidth = (curHUDArea[1].right() - curHUDArea[1].x) / maxNum.getIntValue();
        float temp_x = x - curHUDArea[1].x;
        float xf = temp_x % oneNumWidth;
        float halfW = oneNumWidth / 2;
        // Snaps to the nearer step: with 100-pixel steps, an offset of 140 leaves a remainder of
        // 40, within the half step of 50, so 1.4 is passed. An offset of 160 leaves 60, so 1.6 + 1
        // = 2.6 is passed.
        if (xf <= halfW) {
            sellNum.setValue((x - curHUDArea[1].x) / oneNumWidth);
        } else {
            if ((x - curHUDArea[1].x) % oneNumWidth > halfW) {
                sellNum.setValue((x - curHUDArea[1].x) / oneNumWidth + 1);
            }
        }
        // Keeps the selection from exceeding the maximum after rounding up near the right end.
        if (sellNum.getIntValue() >= maxNum.getIntValue()) {
            sellNum.setValue(maxNum.getIntValue());
        }
        // Places the knob exactly on the chosen step instead of at the raw touch x.
        barX_选择个数 = sellNum.getIntValue() * oneNumWidth;
    }

    public void run() {
        super.run();
        // The whole update is skipped while selID is outside the stored cards list.
        if (selID >= 0 && selID < savedata[0].storeCardsData.size()) {
            StorageCard_Data storageCardData = savedata[0].storeCardsData.get(selID);
            maxNum.setValue(storageCardData.getShowCardNum(savedata[0]));

            // For cards of type 8020, the count held in shipSlotData is taken off, so those units
            // cannot be sold.
            if (storageCardData.getType() == 8020) {//卖飞机的话，要把目前使用的减去
                maxNum.setValue(storageCardData.getShowCardNum(savedata[0]) - savedata[0].shipSlotData.length);
            }
            // The subtraction can go negative; clamping to 0 also brings sellNum down to 0 and
            // greys out the sell button.
            if (maxNum.getIntValue() < 0) {
                maxNum.setValue(0);
            }
            if (sellNum.getIntValue() > maxNum.getIntValue()) {
                sellNum.setValue(maxNum.getIntValue());
            }

            // A zero maximum gives a zero step width here, which pins the knob at the bar start
            // instead of dividing by zero.
            float oneNumWidth = maxNum.getIntValue() > 0 ? (curHUDArea[1].right() - curHUDArea[1].x) / maxNum.getIntValue() : 0;
            barX_选择个数 = sellNum.getIntValue() * oneNumWidth;

            int itemsID = Item_Def.getItemsID(storageCardData.getType());
            // For example, a Gold value of 500 and 3 selected units give 300.
            sellGold.setValue(Item_Def.datas[itemsID].Gold * sellNum.getIntValue() / 5);
        }

    }

    public void paintHUD(Graphics g) {
        curImgHUD.getAction(27).getFrameId(0).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, true, 1, 1);
        /** 绘制迪纳住 */
        curImgHUD.getAction(18).getFrameId(1).paintFrame(g, curHUDArea[4].centerX()-100, curHUDArea[4].centerY(), 0, true, 1, 1);
        AllUI.font.drawString(g, ""+sellGold.getIntValue(), curHUDArea[4].centerX()+5, curHUDArea[4].centerY(), 3, -1, 23);

        /** 数字为0的*/
        AllUI.font.drawString(g, "0", curHUDArea[2].centerX(), curHUDArea[2].centerY(), 3, -1, 23);

        /** 最大数量*/
        AllUI.font.drawString(g, "" + maxNum.getIntValue(), curHUDArea[3].centerX() - 40, curHUDArea[3].centerY(), 3, -1, 23);

        /** 大条上的具体数字*/
        AllUI.font.drawString(g, "" + sellNum.getIntValue(), curHUDArea[1].x + barX_选择个数, curHUDArea[1].centerY() - 45, 3, -1, 20);

        /** 拉动的条长度 */
        clipF(g, curHUDArea[1].x, curHUDArea[1].y - 50, barX_选择个数, curHUDArea[1].getHeight() + 100);
        // The clip set just before this limits the filled bar to the width up to the knob;
        // resetClip afterwards restores full drawing for the knob and buttons.
        curImgHUD.getAction(27).getFrameId(1).paintFrame(g, curHUDArea[1].x, curHUDArea[1].centerY() - 3, 0, true, 1, 1);
        g.resetClip();

        /** 红色控制拉动的点*/
        curImgHUD.getAction(27).getFrameId(2).paintFrame(g, curHUDArea[1].x + barX_选择个数, curHUDArea[1].centerY() - 2, 0, true, 1, 1);

        curImgHUD.getAction(4).getFrameId(pressMenuHUD == 5 ? 1 : 0).paintFrame(g, curHUDArea[5].centerX(), curHUDArea[5].centerY(), 0, true, 1, 1);
        AllUI.font.drawString(g, curLan.cancel, curHUDArea[5].centerX(), curHUDArea[5].centerY(), 3, -1, 23);

        //出售数量为0时候，sell按钮变灰色
        if (sellNum.getIntValue() <= 0) {
            // Frame 2 is the greyed sell button, drawn whenever nothing is selected so that a
            // press never looks active.
            curImgHUD.getAction(4).getFrameId(2).paintFrame(g, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 0, true, 1, 1);
        } else {
            curImgHUD.getAction(4).getFrameId(pressMenuHUD == 0 ? 1 : 0).paintFrame(g, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 0, true, 1, 1);
        }
        AllUI.font.drawString(g, curLan.sell, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 3, -1, 23);
    }

    public void PressedHUD(float x, float y, int pointerID) {
        // Mode 1 is the press hit test; only a press on the bar, index 1, starts adjusting the
        // count.
        pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
        if (pressMenuHUD == 1) {// 设置出售数量
            setSellNum(x);
        }
    }

    public void MoveHUD(float x, float y, int pointerID) {
        // Dragging keeps adjusting only while the press began on the bar.
        if (pressMenuHUD == 1) {// 设置出售数量
            setSellNum(x);
        }
    }

    public void ReleasedHUD(float x, float y, int pointerID) {
        // Acts only when the release is over the same area as the press, so sliding off a button
        // cancels it.
        int releasedMenu = getPointNum(curHUDArea, x, y, (byte) 2);
        if (releasedMenu == pressMenuHUD) {
            switch (releasedMenu) {
            case 0:// 出售
                // Selling zero units sends nothing and keeps the dialog open.
                if (sellNum.getIntValue() <= 0) {
                    break;}
                C_SellManyCards C_sellManyCards = new C_SellManyCards();
                C_sellManyCards.arrayListID = selID;
                C_sellManyCards.sellNum = sellNum.getIntValue();

                C_sellManyCards.type = selType;
                System.out.println("Dialog_SellEquip selType:" + selType);

                // The request carries the session id and the sell message, and is queued instead
                // of sent directly.
                ClientMessage clientMessage = new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10010165, new Object[] { sessionView.getSessionId(), C_sellManyCards }, null);
                MessageManager.putClientMessage(clientMessage);

                // Called right after queuing, without waiting for any server reply.
                callBack.callback(0);

                break;
            case 5:// 取消
                callBack.callback(1);
                break;
            }
        }
        // Cleared on every release, which also ends any slider drag.
        pressMenuHUD = -1;
    }
}
