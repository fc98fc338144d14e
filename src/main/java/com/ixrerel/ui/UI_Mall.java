/*
 * Draws and drives a shop screen on the HUD layer: VIP progress toward the next level, that
 * level's four reward items, the coin and crystal balances, a grid of purchasable packs and a
 * pop-up with item details. init loads the sprites and hit areas and asks the server for the shop
 * data once. While mallValue is null, no packs are drawn and pack taps do nothing. Touch state is
 * shared between input and painting: PressedHUD sets pressMenuHUD and showInfo, paintHUD reads
 * them, and ReleasedHUD acts only when the release lands on the pressed area, then clears both.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Callback;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.def.VipInfo_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.utils.GameMath;

public class UI_Mall extends AllUI {

    /**
     * Press position, stored by PressedHUD so that MoveHUD can measure how far the finger has
     * moved.
     */
    public float pressX;
    public float pressY;
    public float pressY2;
    public float moveY;
    /**
     * Item id shown in the pop-up, or -1 when no pop-up is open; drawInfo paints only when it is 0
     * or more.
     */
    public int showInfo = -1;
    public float showInfoX, showInfoY;
    /**
     * Reward slot 0 to 3 whose frame is drawn behind the item in the pop-up.
     */
    public int selItemIndex;

    /**
     * Horizontal offset of the small crystal icon beside each gold pack's price, indexed by pack
     * index, so it covers packs 0 to 7 (HUD areas 12 to 19).
     */
    private final int[] crystalXpianyi = {0, 0, 0, 0, 0, -31, -40, -45};

    @Override
    public void init() {
        super.init();
        curImg = new Playerr(Sys.spriteRoot + "UI_store", true, true, false);
        // curArea holds the panel rectangles from frame 0 and curHUDArea the touch and layout
        // areas from frame 1. Every index below (0 back, 3 VIP button, 4 bar, 8 to 11 rewards, 12
        // and up packs) refers to these arrays.
        curArea = curImg.getAction(0).getFrameId(0).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
        curHUDArea = curImg.getAction(0).getFrameId(1).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);

        curImgHUD = new Playerr(Sys.spriteRoot + "UI_mailrenwu", true, true, false);
        // Asked only while mallValue is null, so re-entering the screen does not repeat the
        // request.
        if (mallValue == null) {
            MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_MallValue, 10170001, new Object[]{sessionView.getSessionId()}, null));
        }

    }

    /**
     * Maps a 1-based VIP level and a 1-based reward slot to an item id from row vipLv-1. For
     * example, level 3 and slot 2 read datas[2].GainItemID2. Any slot outside 1 to 4 gives -1.
     */
    public int getVipRewardWangruiID(int vipLv,int rewardIndex){
        switch (rewardIndex){
            case 1:
                return VipInfo_Def.datas[vipLv-1].GainItemID1;
            case 2:
                return VipInfo_Def.datas[vipLv-1].GainItemID2;
            case 3:
                return VipInfo_Def.datas[vipLv-1].GainItemID3;
            case 4:
                return VipInfo_Def.datas[vipLv-1].GainItemID4;
            default:
                return -1;
        }
    }

    /**
     * Same lookup as getVipRewardWangruiID but returns the item count for that slot, with -1 for
     * an unknown slot.
     */
    public int getVipRewardWangruiIDNum(int vipLv,int rewardIndex){
        switch (rewardIndex){
            case 1:
                return VipInfo_Def.datas[vipLv-1].GainNum1;
            case 2:
                return VipInfo_Def.datas[vipLv-1].GainNum2;
            case 3:
                return VipInfo_Def.datas[vipLv-1].GainNum3;
            case 4:
                return VipInfo_Def.datas[vipLv-1].GainNum4;
            default:
                return -1;
        }
    }

    /**
     * True once total recharged crystals reach the threshold in the last table row, meaning no
     * higher VIP level remains.
     */
    public boolean isMaxVipLV(){
        return savedata[0].vipData.getRechargeCrystalNum()
                >= VipInfo_Def.datas[VipInfo_Def.datas.length-1].BuyGemNum;
    }

    @Override
    public void run() {
        super.run();
    }

    /**
     * Nothing is painted on the world layer; the whole screen is drawn in paintHUD.
     */
    @Override
    public void paint(Graphics g) {

    }

    @Override
    public void paintHUD(Graphics g) {
        // Layers are painted back to front: base frame, nine-patch panels, overlay frame, VIP
        // parts, balances, packs, foreground frame 3, and the pop-up last so it sits on top.
        curImg.getAction(0).getFrameId(0).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);

        // Each nine-patch corner takes a third of the source frame's width and height, so the
        // panel can stretch to any area size.
        curImg.getAction(2).getFrameId(0).paintNinePatch(g, curArea[0].centerX(), curArea[0].centerY(), curArea[0].getWidth(), curArea[0].getHeight(),
                curImg.getAction(2).getFrameId(0).getRectangle().getIntWidth() / 3,
                curImg.getAction(2).getFrameId(0).getRectangle().getIntHeight() / 3);
        curImg.getAction(2).getFrameId(0).paintNinePatch(g, curArea[1].centerX(), curArea[1].centerY(), curArea[1].getWidth(), curArea[1].getHeight(),
                curImg.getAction(2).getFrameId(0).getRectangle().getIntWidth() / 3,
                curImg.getAction(2).getFrameId(0).getRectangle().getIntHeight() / 3);

        curImg.getAction(0).getFrameId(1).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);

        drawVipExpBar(g);
        drawVipPackage(g);

        // Each language has a pair of button frames, normal then pressed: language 0 uses 0 and 1,
        // language 1 uses 2 and 3, language 2 uses 4 and 5. Other languages fall back to 0.
        int row = 0;
        switch (Sys.getLan()) {
        case 0:
            row = 0;
            break;
        case 1:
            row = 2;
            break;
        case 2:
            row = 4;
            break;
        }
        curImg.getAction(4).getFrameId(((pressMenuHUD == 3) ? row + 1 : row)).paintFrame(g, curHUDArea[3].centerX(), curHUDArea[3].centerY(), 0, true, 1, 1);
        // When VIP packs remain unclaimed, the button is drawn again with alpha sin(AllTime/4)/5 +
        // 0.2, which pulses between 0 and 0.4. Alpha is then reset to 1 so later drawing stays
        // opaque.
        if(InterstellarCover.vip_info.notGetPackVIP()>=1){
            g.setAlpha(MathUtils.sin(AllTime / 4.0f) / 5.0f + 0.2f);
            curImg.getAction(4).getFrameId(((pressMenuHUD == 3) ? row + 1 : row)).paintFrame(g, curHUDArea[3].centerX(), curHUDArea[3].centerY(), 0, true, 1, 1,true);
            g.setAlpha(1);
        }

        font.drawString(g, savedata[0].userData.getCoin() + "", curHUDArea[1].centerX(), curHUDArea[1].centerY(), 3, 0xff000000, 0xffffffff, 25);
        font.drawString(g, savedata[0].userData.getCrystal() + "", curHUDArea[2].centerX(), curHUDArea[2].centerY(), 3, 0xff000000, 0xffffffff, 25);

        drawGoods(g);

        curImg.getAction(0).getFrameId(3).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);

        drawInfo(g);

        font.drawString(g, curLan.mall, curHUDArea[6].centerX() + 35, curHUDArea[6].centerY() - 110, 3, 0xFF03CBEA, 0xFF00FFFF,28);
    }

    /**
     * At max level the bar is drawn full with the current level's threshold. Otherwise
     * datas[vipLv] (the next level's row, because levels are 1-based) gives the target. For
     * example, 150 recharged of 300 gives a horizontal scale of 0.5. The ratio is clamped to 1.
     */
    public void drawVipExpBar(Graphics g){
        if(isMaxVipLV()){
            curImg.getAction(3).getFrameId(0).paintFrame(g,
                    curHUDArea[4].x+2,
                    curHUDArea[4].centerY()-1,
                    0,true,1,1);
            drawName(g,savedata[0].vipData.getRechargeCrystalNum()+" / "+VipInfo_Def.datas[savedata[0].userData.getVipLv()-1].BuyGemNum,curHUDArea[4].centerX()+2,curHUDArea[4].centerY()-2,3,20,1);

        }else {
            float percent=(float)savedata[0].vipData.getRechargeCrystalNum()/(float) VipInfo_Def.datas[savedata[0].userData.getVipLv()].BuyGemNum;
            percent=percent>=1?1:percent;
            curImg.getAction(3).getFrameId(0).paintFrame(g,
                    curHUDArea[4].x+2,
                    curHUDArea[4].centerY()-1,
                    0,true,percent*1,1);

            drawName(g,savedata[0].vipData.getRechargeCrystalNum()+" / "+VipInfo_Def.datas[savedata[0].userData.getVipLv()].BuyGemNum,curHUDArea[4].centerX()+2,curHUDArea[4].centerY()-2,3,20,1);

        }
    }

    /**
     * Shows the reward package of the next VIP level, or of the current level once the maximum is
     * reached.
     */
    public void drawVipPackage(Graphics g){
        //背景
        curImg.getAction(2).getFrameId(0).paintNinePatch(g, curArea[2].centerX(), curArea[2].centerY(), curArea[2].getWidth(), curArea[2].getHeight(),
                curImg.getAction(2).getFrameId(0).getRectangle().getIntWidth() / 3,
                curImg.getAction(2).getFrameId(0).getRectangle().getIntHeight() / 3);

        // Title frame row per language, 0 by default.
        int row = 0;
        switch (Sys.getLan()) {
            case 1:
                row = 1;
                break;
            case 2:
                row = 2;
                break;
        }
        //标题
        curImg.getAction(7).getFrameId(row).paintFrame(g, curHUDArea[7].centerX(), curHUDArea[7].centerY(), 0, false, 1f, 1f);

        int vipLV=savedata[0].userData.getVipLv()+1;
        if(isMaxVipLV()){
            vipLV=savedata[0].userData.getVipLv();
        }
        drawName(g,vipLV+"",curHUDArea[7].centerX()+5,curHUDArea[7].centerY()+7,3,25,0.4f);


        // Reward slots 1 to 4 go to HUD areas 8 to 11.
        for(int i=0;i<4;i++){
            draw4Package(g,vipLV,i,i+8,0);
        }
        // Below max level, the two level digits shift 5 pixels left.
        int pianyi=0;
        if(!isMaxVipLV()){
            pianyi=-5;
        }

        // Areas 5 and 6 show the levels on each side of the bar: below max these are the current
        // and next levels.
        drawName(g,""+(vipLV-1),curHUDArea[5].centerX()+5+pianyi,curHUDArea[5].centerY()+3,3,32,0.4f);
        drawName(g,""+vipLV,curHUDArea[6].centerX()+5+pianyi,curHUDArea[6].centerY()+3,3,32,0.4f);
    }

    /**
     * Draws one reward slot: its frame, the item icon and the count 40 pixels below. index is
     * 0-based, while the table lookups take index+1.
     */
    public void draw4Package(Graphics g, int vipLv, int index, int curHUDAreaIndex, int pianyi){
        curImg.getAction(8).getFrameId(index).paintFrame(g,
                curHUDArea[curHUDAreaIndex].centerX()+pianyi,
                curHUDArea[curHUDAreaIndex].centerY(),
                0,false,1,1);

        int wangruiID=getVipRewardWangruiID(vipLv,index+1);

        float scale=1f;
        // Items whose table index is 0 or 2 are drawn at half size. The pop-up in drawInfo uses
        // the same rule.
        switch (UserBiz.getTableIndex(wangruiID)) {
            case 0:
            case 2:
                scale=0.5f;
                break;
        }

        ItemPainter.drawItem(g, wangruiID,
                curHUDArea[curHUDAreaIndex].centerX()+pianyi,
                curHUDArea[curHUDAreaIndex].centerY(), scale, scale);

        font.drawString(g, " X "+getVipRewardWangruiIDNum(vipLv,index+1),
                curHUDArea[curHUDAreaIndex].centerX()+pianyi,
                curHUDArea[curHUDAreaIndex].centerY()+40,
                3, 0xff000000, 0xffffffff, 15);
    }

    /**
     * One slot per entry of crystalDollar in HUD area 12+i. A positive dollar price marks a
     * real-money crystal pack; otherwise it is a gold pack priced in crystals. The pressed slot
     * uses frame i*2+1, so pack 2 pressed shows frame 5.
     */
    private void drawGoods(Graphics g) {
        if(mallValue!=null){
            for (int i = 0; i < mallValue.crystalDollar.length; i++) {
                curImg.getAction(9).getFrameId(0).paintFrame(g, curHUDArea[12+i].centerX(), curHUDArea[12+i].centerY(), 0, false, 1, 1);
                curImg.getAction(10).getFrameId((pressMenuHUD == 12+i ? i * 2 + 1 : i * 2)).paintFrame(g, curHUDArea[12+i].centerX(), curHUDArea[12+i].centerY(), 0, false, 1, 1);
                if(mallValue.crystalDollar[i]>0){
                    font.drawString(g, "X" + mallValue.crystalNumNew[i], curHUDArea[12+i].centerX(), curHUDArea[12+i].centerY() + 20, 3, 0xff000000, 0xffffffff, 20);
                    // The bonus line appears only when there is a bonus greater than zero, 25
                    // pixels under the amount.
                    if(mallValue.crystalAddBili[i] > 0)
                        font.drawString(g, mallValue.crystalAddBili[i] + curLan.extra, curHUDArea[12+i].centerX(), curHUDArea[12+i].centerY() + 20 + 25, 3, 0xff000000, 0xff00ff00, 18);

                    font.drawString(g,"$ "+mallValue.crystalDollar[i], curHUDArea[12+i].centerX(), curHUDArea[12+i].centerY() + 20 + 55, 3, 0xff000000, 0xffffffff, 20);
                }else {
                    font.drawString(g, "X" + mallValue.goldNum[i], curHUDArea[12+i].centerX(), curHUDArea[12+i].centerY() + 20, 3, 0xff000000, 0xffffffff, 20);
                    if (mallValue.goldAddBili[i] > 0)
                        font.drawString(g, mallValue.goldAddBili[i] + curLan.extra, curHUDArea[12+i].centerX(), curHUDArea[12+i].centerY() + 20 + 25, 3, 0xff000000, 0xff00ff00, 18);

                    // Small crystal icon at half scale next to the crystal price, offset per pack
                    // by crystalXpianyi.
                    curImg.getAction(10).getFrameId(0).paintFrame(g, curHUDArea[12+i].centerX()+crystalXpianyi[i], curHUDArea[12+i].centerY() + 20 + 55 + 6, 0, true, 0.5f, 0.5f);

                    font.drawString(g, "" + mallValue.goldPrice[i], curHUDArea[12+i].centerX(), curHUDArea[12+i].centerY() + 20 + 55, 3, 0xff000000, 0xffffffff, 20);
                }
            }
        }
    }


    /**
     * The pop-up is anchored at showInfoX/showInfoY: name 100 above, slot frame and item 20 above,
     * and the description wrapped to 200 pixels starting 100 to the left.
     */
    public void drawInfo(Graphics g) {
        if (showInfo >= 0) {
            curImgHUD.getAction(0).getFrameId(2).paintFrame(g, showInfoX, showInfoY, 0, true, 1, 1);
            drawName(g, ItemPainter.getName(showInfo), showInfoX, showInfoY - 100, 3, 18, 0.4f);
            curImg.getAction(8).getFrameId(selItemIndex).paintFrame(g, showInfoX, showInfoY - 20, 0, false, 1, 1);
            float scale = 1f;
            switch (UserBiz.getTableIndex(showInfo)) {
            case 0:
            case 2:
                scale = 0.5f;
                break;
            }
            ItemPainter.drawItem(g, showInfo, showInfoX, showInfoY - 20, scale, scale);

            font.drawStringMulti(g, ItemPainter.getDes(showInfo), showInfoX - 100, showInfoY + 60, 6, 0xffffffff, 200, 16);
        }
    }

    @Override
    public void Pressed(float x, float y, int pointerId) {

    }

    @Override
    public void PressedHUD(float x, float y, int pointerId) {
        // Hit-tests the HUD areas; the stored index drives pressed-frame highlighting until
        // release.
        pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
        switch (pressMenuHUD) {
        case 8:
        case 9:
        case 10:
        case 11:
            // Uses the same level as drawVipPackage, so the pop-up matches the item under the
            // finger. Slot areas 8 to 11 become selItemIndex 0 to 3 and reward slot 1 to 4.
            if(isMaxVipLV()){
                selItemIndex=pressMenuHUD - 8;
                showInfo=getVipRewardWangruiID(savedata[0].userData.getVipLv(),pressMenuHUD - 7);//显示最高VIP包裹物品
                // The pop-up opens up and to the right of the touch point.
                showInfoX=x+120;
                showInfoY=y-145;
            }else {
                selItemIndex=pressMenuHUD - 8;
                showInfo=getVipRewardWangruiID(savedata[0].userData.getVipLv()+1,pressMenuHUD - 7);//显示玩家VIP
                showInfoX=x+120;
                showInfoY=y-145;
            }
            break;
        default:
            break;
        }
        pressX = x;
        pressY = y;
    }

    @Override
    public void Released(float x, float y, int pointerId) {

    }

    @Override
    public void ReleasedHUD(float x, float y, int pointerId) {
        int point = getPointNum(curHUDArea, x, y, (byte) 2);
        // Acts only when the release lands on the area that was pressed, so dragging off a button
        // cancels it.
        if (point == pressMenuHUD) {
            switch (point) {
            case 0:
                // Returns to the screen status saved before entering the shop.
                InterstellarCover.setST(lastGameStatusMall);
                break;
            case 3:
                InterstellarCover.setST((byte) 78);
                break;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                // A pack with a dollar price goes to the platform billing handler with its pack
                // index. Otherwise, if the crystal balance covers goldPrice, confirmation dialog
                // 95 shows the cost and gold gain, and only callback param 0 sends purchase
                // message 10170003 with the session and pack index. Without enough crystals,
                // dialog 4 is shown.
                if (mallValue != null) {
                    if (mallValue.crystalDollar[point - 12] > 0) {
                        InterstellarMain.handler.setBillHandler(point - 12);
                        InterstellarMain.handler.countEvents("purchase_open_dialog");
                    } else if (savedata[0].userData.getCrystal() >= mallValue.goldPrice[point - 12]) {
                        InterstellarCover.dialog.callback = new Callback() {
                            @Override
                            public void callback(int param) {
                                if (param == 0) {
                                    MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10170003, new Object[]{StaticsVariables.sessionView.getSessionId(), point - 12}, null));
                                }
                            }
                        };
                        diaBuyType[0] = 3;
                        diaNum = mallValue.goldPrice[point - 12];

                        diaBuyType[1] = 4;
                        diaNum2 = mallValue.goldNum[point - 12];
                        setDialog((byte) 95);
                    } else {
                        setDialog((byte) 4);
                    }
                }
                break;
            default:
                break;
            }
        }
        // Always cleared, so the highlight and the pop-up last only while the finger is down.
        pressMenuHUD = -1;

        showInfo=-1;
    }

    @Override
    public void Move(float x, float y, int pointerId) {

    }

    @Override
    public void MoveHUD(float x, float y, int pointerId) {
        // A drag of more than 10 pixels from the press point closes the pop-up.
        if (showInfo > -1 && !GameMath.bInCircle(pressX, pressY, x, y, 10)) {
            showInfo = -1;
        }
    }

}
