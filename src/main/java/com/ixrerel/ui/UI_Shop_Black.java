/*
 * Runs the black-market shop screen, which offers six goods whose item type codes sit in the
 * static table showBGoodsProp. run() checks each frame for invalid slots: a slot is invalid if it
 * is empty, or if it is not kind 12 and its code is 1000000 or more. It sends one automatic
 * refresh request per invalid streak and skips layout until the goods are valid again.
 * runBGoodsPropXY lays the goods out as cards across area 9 and writes each card's centre into the
 * table, and paint and touch hit-testing then read those centres. Released acts only when the
 * release lands on the same area, and the same card, that Pressed recorded.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientFunctions;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.Piece_def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.role.CardInfo;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;

public class UI_Shop_Black extends AllUI {

    /**
     * Index of the card under the finger at press time, or -1 for none. Released compares it with
     * the card under the release point, so a purchase needs press and release on the same card,
     * and it is reset to -1 after every release.
     */
    public int pressBGoodIndex = -1;

    // 黑市只有6件商品
    public CardInfo[] blackCardInfos = new CardInfo[6];

    /**
     * 第一维：商品下标 第二维：3个属性（type，x，y）
     */
    public static int[][] showBGoodsProp = new int[6][3];

    /**
     * Width of one card column, recomputed on each layout pass as one sixth of area 9's width, so
     * a 1200-wide area gives 200. It is static, so hit-testing reads whatever value the last
     * layout wrote.
     */
    public static int BLACKSHOP_CARD_W = 200;

    /**
     * Set by init so that the next layout pass rebuilds every card even when one already exists;
     * runBGoodsPropXY clears it as its last step.
     */
    public boolean isEnterShopBlack = false;

    /**
     * Ensures only one automatic refresh request is queued while the goods stay invalid;
     * noGoodsAndRefresh clears it once the goods are valid again, and init clears it on entry.
     */
    private boolean autoRefreshSent = false;
    @Override
    public void init() {
        super.init();
        curImg = new Playerr(Sys.spriteRoot + "UI_shop", true, true, false);
        // Collision areas of frame 1, centred on the screen; the code treats 0 as back, 2 and 4 as
        // the coin and crystal buttons, 6 as the refresh button and 9 as the goods strip.
        curArea = curImg.getAction(0).getFrameId(1).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);

        // Cleared before the check so that entering the screen can send a fresh automatic refresh
        // even if an earlier visit already sent one.
        autoRefreshSent = false;
        noGoodsAndRefresh();
        UI_Shop.goodsX = 0;
        isEnterShopBlack = true;
    }

    /**
     * Returns true at the first slot whose code is -1, or whose kind is not 12 with a code of
     * 1000000 or more. For example, code 1000005 of kind 3 forces a refresh, while any kind-12
     * code passes. run, paint and the buy branch of Released all call it, so layout, drawing and
     * buying are skipped while it is true.
     */
    public boolean isMustRefresh() {
        boolean flag = false;
        for (int i = 0; i < showBGoodsProp.length; i++) {
            // 空位，或非碎片的装备类型
            if (showBGoodsProp[i][0] == -1
                    || StaticsFunction.getKind(showBGoodsProp[i][0]) != 12 && showBGoodsProp[i][0] >= 1000000) {
                flag = true;
                return flag;
            }
        }
        return flag;
    }

    /**
     * Uses refresh type 3, the same type the refresh button sends while free refreshes remain.
     */
    public void noGoodsAndRefresh() {
        // 商品无效，自动刷新
        if (isMustRefresh()) {
            if (!autoRefreshSent) {
                autoRefreshSent = true;
                refreshAll(3);
            }
        } else {
            autoRefreshSent = false;
        }
    }
    /**
     * Column 0 is filled from the saved goods list, slot by slot, through UserBiz.getItemType;
     * columns 1 and 2 are left for runBGoodsPropXY to set.
     */
    public static void initDrawBGoods() {
        for (int k = 0; k < showBGoodsProp.length; k++) {
            showBGoodsProp[k][0] = UserBiz.getItemType(savedata[0].bGoodData.bGoods[k]);
        }
    }

    /**
     * Weighted random pick among items whose Quality lies in [min, max]. The first loop sums their
     * weights, then a draw from GameRandom.result walks the same items, subtracting each weight
     * until the remainder falls below one. For example, with weights 5 and 3 the total is 8, and a
     * draw of 6 passes the first item, leaving 1, and selects the second. If no item lies in
     * range, type stays 0 and EQUIPTYPE[0] is returned.
     */
    public static int refresh(int min, int max) {
        int tempNum = 0;
        for (int i = 0; i < Item_Def.datas.length; i++) {
            if (Item_Def.datas[i].Quality >= min && Item_Def.datas[i].Quality <= max) {
                tempNum += Item_Def.datas[i].Weight;
            }
        }
        int randomType = GameRandom.result(0, tempNum);
        int type = 0;
        for (int i = 0; i < Item_Def.datas.length; i++) {
            if (Item_Def.datas[i].Quality >= min && Item_Def.datas[i].Quality <= max) {
                if (randomType < Item_Def.datas[i].Weight) {
                    type = i;
                    break;
                } else {
                    randomType -= Item_Def.datas[i].Weight;
                }
            }
        }
        return EQUIPTYPE[type];
    }

    @Override
    public void run() {
        super.run();
        // 防止特殊情况出现引起的没有商品
        noGoodsAndRefresh();
        // Returning here keeps layout from building cards out of invalid type codes while the
        // refresh reply is still pending.
        if (isMustRefresh()) {
            return;
        }
        runBGoodsPropXY();
    }

    private void runBGoodsPropXY() {
        BLACKSHOP_CARD_W = (int) (curArea[9].getWidth() / 6.0f);
        for (int i = 0; i < blackCardInfos.length; i++) {
            // Pieces (kind 12) are shown as a card of the ship type the piece belongs to. New
            // cards start far off screen until setXY in the next loop places them.
            if (blackCardInfos[i] == null || isEnterShopBlack) {
                if (StaticsFunction.getKind(showBGoodsProp[i][0]) == 12) {
                    int type = Piece_def.getShipType(Piece_def.getPieceID(showBGoodsProp[i][0]));
                    blackCardInfos[i] = new CardInfo(type, 0, -100000000, -100000000, (byte) 1);
                } else {
                    blackCardInfos[i] = new CardInfo(showBGoodsProp[i][0], 0, -100000000,
                            -100000000, (byte) 1);
                }
            }
        }

        for (int i = 0; i < showBGoodsProp.length; i++) {
            // Column centres step by one card width; with area x 100 and width 200, card 2 is
            // centred at 100 + 100 + 400 = 600.
            showBGoodsProp[i][1] = (int) (curArea[9].x + BLACKSHOP_CARD_W / 2 + BLACKSHOP_CARD_W * i);
            showBGoodsProp[i][2] = (int) curArea[9].centerY();
            int shopType = showBGoodsProp[i][0];
            if (StaticsFunction.getKind(showBGoodsProp[i][0]) == 12) {
                shopType = Piece_def.getShipType(Piece_def.getPieceID(showBGoodsProp[i][0]));
            }
            // Replaces the card when a refresh has changed the slot's type, so the card always
            // matches the current goods.
            if (blackCardInfos[i].type != shopType) {
                blackCardInfos[i] = new CardInfo(shopType, 0, -100000000, -100000000, (byte) 1);
            }
            blackCardInfos[i].setXY(showBGoodsProp[i][1], showBGoodsProp[i][2]);
        }
        // 必须在方法的最后
        isEnterShopBlack = false;
    }

    /**
     * Queues a dark-shop refresh request carrying the session id and refreshType; Released uses 3
     * for free, 2 for a ticket and 1 for crystals. A success reply goes to
     * ClientFunctions.refreshDarkShopSuccess, and the fail handler is empty.
     */
    public static void refreshAll(int refreshType) {
        CommonUserClient.ResultBodyType bodyType = CommonUserClient.ResultBodyType.S_DarkRefreshDataInfo;
        Object[] eventParams = new Object[] { sessionView.getSessionId(), refreshType };
        FrontEvent event = new FrontEvent() {

            @Override
            public void handlerSucess(Object[] params, Message message) {
                ClientFunctions.refreshDarkShopSuccess(params, message);

            }

            @Override
            public void handlerFail(Object[] params, Message message) {

            }
        };
        ClientMessage message = new ClientMessage(bodyType, 10100011, eventParams, event);
        MessageManager.putClientMessage(message);
    }

    /**
     * Draw order matters: background, currencies, timer, then the goods only when valid, then
     * frame 6 of action 4 over the goods, and last the welcome text and title on top.
     */
    @Override
    public void paint(Graphics g) {
        curImg.getAction(0).getFrameId(1).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1.0f,
                1.0f);
        drawGoldAndCrystal(g);// 画金币和晶石
        drarFreshTime(g);// 刷新时间

        if (!isMustRefresh()) {
            drawGoods(g);
        }

        curImg.getAction(4).getFrameId(6).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1.0f,
                1.0f);
        font.setSize(17);// 欢迎光临黑商
        font.drawStringMulti(g, curLan.welcomeBlackShop, curArea[7].x, curArea[7].y + 30, 6, 0XFF80D3FF, 290);
        // 黑商标题
        font.drawString(g, curLan.blackShop, curArea[8].centerX(), curArea[8].centerY() - 1, 3, 0XFF03CBEA, 0XFF00FFFF,
                28);
    }

    /**
     * Each currency button is painted again with the extra flag while its area is held, giving it
     * a pressed look.
     */
    private void drawGoldAndCrystal(Graphics g) {
        // 金币框
        curImg.getAction(1).getFrameId(0).paintFrame(g, curArea[2].centerX(), curArea[2].centerY(), 0, false, 1.0f,
                1.0f);
        if (pressMenu == 2) {
            curImg.getAction(1).getFrameId(0).paintFrame(g, curArea[2].centerX(), curArea[2].centerY(), 0, false,
                    1.0f, 1.0f, true);
        }
        font.drawString(g, savedata[0].userData.getCoin() + "", curArea[1].centerX() + 15, curArea[1].centerY(), 3,
                0XFFFFFFFF, 18);
        curImg.getAction(1).getFrameId(0).paintFrame(g, curArea[4].centerX(), curArea[4].centerY(), 0, false, 1.0f,
                1.0f);
        if (pressMenu == 4) {
            curImg.getAction(1).getFrameId(0).paintFrame(g, curArea[4].centerX(), curArea[4].centerY(), 0, false,
                    1.0f, 1.0f, true);
        }
        font.drawString(g, savedata[0].userData.getCrystal() + "", curArea[3].centerX() + 15, curArea[3].centerY(), 3,
                0XFFFFFFFF, 18);
    }

    /**
     * Draws a nine-patch panel 20 wider than area 6 and 210 high, with corners a third of the
     * source frame's size. It then shows the countdown and labels the refresh button with the same
     * priority Released uses: free count, then tickets, then the price of 10 crystals.
     */
    public void drarFreshTime(Graphics g) {
        int decoradeBG_w = curImg.getAction(9).getFrameId(0).getRectangle().getIntWidth() / 3;
        int decoradeBG_h = curImg.getAction(9).getFrameId(0).getRectangle().getIntHeight() / 3;

        float bgW = curArea[6].getWidth() + 20;
        int bgH = 210;

        int bgX = Global.scrWidth / 2;
        int buBody = Global.scrHeight / 2 - 170;
        curImg.getAction(9).getFrameId(0).paintNinePatch(g, bgX, buBody, bgW, bgH, decoradeBG_w, decoradeBG_h);

        drawName(g, "NEXT TIME", curArea[5].centerX(), curArea[5].centerY() - 10, 3, 20, 0.7f);

        int h, m, s;
        // reFreshTime is in milliseconds; 3725000 gives 3725 s, so h=1, m=2, s=5, shown as
        // "01:02:05". Each field is padded to two digits, and hours of 100 or more print all their
        // digits.
        int seconds = (int) (reFreshTime / 1000);
        h = (Integer) (seconds / 3600);
        m = (Integer) ((seconds % 3600) / 60);
        s = (Integer) (seconds % 60);
        String every = h >= 10 ? "" : "0";
        String ever = m >= 10 ? "" : "0";
        String every1 = s < 10 ? "0" : "";
        String show = every + h + ":" + ever + m + ":" + every1 + s;
        freshFont.drawString(g, show, curArea[5].centerX(), curArea[5].centerY() + 30, 3, 0.8f);

        // Frame 1 is the pressed look of the refresh button.
        curImg.getAction(6).getFrameId(pressMenu == 6 ? 1 : 0).paintFrame(g, curArea[6].centerX(), curArea[6].centerY(),
                0, false, 1.0f, 1.0f);

        if (savedata[0].userData.getFreeFreshNum() > 0) {
            drawName(g, curLan.free + "  x  " + savedata[0].userData.getFreeFreshNum(), curArea[6].centerX(),
                    curArea[6].centerY(), 3, 20, 0.3f);
        } else if (savedata[0].userData.getFreeFreshNum() <= 0 && savedata[0].userData.getNum_黑商刷新券() > 0) {
            drawName(g, curLan.ticket_BlackShop + "  x  " + savedata[0].userData.getNum_黑商刷新券(),
                    curArea[6].centerX(), curArea[6].centerY(), 3, 20, 0.4f);
        } else if (savedata[0].userData.getFreeFreshNum() <= 0 && savedata[0].userData.getNum_黑商刷新券() <= 0) {
            curImg.getAction(4).getFrameId(7).paintFrame(g, curArea[6].centerX() - 80, curArea[6].centerY(), 0, false,
                    0.60f, 0.60f);
            int crystal = savedata[0].userData.getCrystal();
            drawName(g, "10", curArea[6].centerX() - 40, curArea[6].centerY(), 3, 20, 0.3f);
            drawName(g, curLan.refresh, curArea[6].centerX() + 40, curArea[6].centerY(), 3, 20, 0.3f);
        }
    }

    /**
     * Kind 12 codes are pieces, and every other code is drawn as equipment.
     */
    private void drawGoods(Graphics g) {
        for (int i = 0; i < showBGoodsProp.length; i++) {
            if (StaticsFunction.getKind(showBGoodsProp[i][0]) == 12) {
                draw碎片(g, i);
            } else {
                draw装备(g, i);
            }
        }
    }

    /**
     * Draws a piece card: quality frame and name come from Piece_def, and the type icon comes from
     * the kind of the piece's ship type. The price is always Money in crystals, shown red when the
     * player holds fewer crystals than that, and a purchased label covers the card once bought.
     */
    public void draw碎片(Graphics g, int i) {
        int selPiece = Piece_def.getPieceID(showBGoodsProp[i][0]);
        int qu = Piece_def.datas[selPiece].Quality;
        int currShipType = Piece_def.getShipType(selPiece);

        String name = Piece_def.getName(selPiece);

        // paint card bg
        Frame currFrameCard = curImg.getAction(3).getFrameId(0);
        currFrameCard.paintFrame(g, showBGoodsProp[i][1], showBGoodsProp[i][2], 0, true, 1.515625f,
                1.9873418f);

        currFrameCard = curImg.getAction(3).getFrameId(qu);
        currFrameCard.paintFrame(g, showBGoodsProp[i][1], showBGoodsProp[i][2] - 130, 0, true, 1.0f, 1.0f);

         Frame itemTYPE = AllUI.typeIcon.getAction(0)
         .getFrameId(StaticsFunction
         .getKind(currShipType));

         itemTYPE.paintFrame(g, showBGoodsProp[i][1] - 78, showBGoodsProp[i][2] - 130, 0, true, 0.55f,
         0.55f);

        int fontSize = StaticsVariables.isEN() ? 12 : 15;
        font.drawString(g, name, showBGoodsProp[i][1] + 10, showBGoodsProp[i][2] - 131, 3, 0XFFFFFFFF,
                fontSize);

        drawWeaponCard(g, showBGoodsProp[i][0], showBGoodsProp[i][1], showBGoodsProp[i][2] - 80, 0.80f);
        if (blackCardInfos[i] != null) {
            blackCardInfos[i].paint(g);
        }

        curImg.getAction(4).getFrameId(7).paintFrame(g, showBGoodsProp[i][1] - 50, showBGoodsProp[i][2] + 130, 0, true,
                0.50f, 0.50f);
        int currCrystal = savedata[0].userData.getCrystal();
        int color = 0XFFFFFFFF;
        if (currCrystal < Piece_def.datas[selPiece].Money) {
            color = 0XFFFF0000;
        }

        font.drawString(g, Piece_def.datas[selPiece].Money + "", showBGoodsProp[i][1] + 10, showBGoodsProp[i][2] + 130,
                3, 0XFF000000, color, 20);
        if (savedata[0].bGoodData.isBuybGoods[i]) {
            font.drawString(g, curLan.purchased, showBGoodsProp[i][1], showBGoodsProp[i][2] - 55, 3, 0XFF000000,
                    0XFFFF0000, 30);
        }
    }

    /**
     * Draws an equipment card. The item is drawn at 0.8 scale for kind 0 and 0.6 otherwise.
     * Quality 3 and above is priced in crystals (Money) and lower quality in gold (Gold), each
     * shown red when the player cannot afford it.
     */
    public void draw装备(Graphics g, int i) {
        int type = Item_Def.getItemsID(showBGoodsProp[i][0]);
        int qu = Item_Def.datas[type].Quality;

        String name = Item_Def.getName(Item_Def.getItemsID(showBGoodsProp[i][0]));

        // paint equip bg
        Frame currFrameCard = curImg.getAction(3).getFrameId(0);
        currFrameCard.paintFrame(g, showBGoodsProp[i][1], showBGoodsProp[i][2], 0, true, 1.515625f,
                1.9873418f);

        currFrameCard = curImg.getAction(3).getFrameId(qu);
        currFrameCard.paintFrame(g, showBGoodsProp[i][1], showBGoodsProp[i][2] - 130, 0, true, 1.0f, 1.0f);

         Frame itemTYPE = AllUI.typeIcon.getAction(0)
         .getFrameId(StaticsFunction
         .getKind(showBGoodsProp[i][0]));

         itemTYPE.paintFrame(g, showBGoodsProp[i][1] - 78, showBGoodsProp[i][2] - 130, 0, true, 0.55f,
         0.55f);

        int fontSize = StaticsVariables.isEN() ? 12 : 15;
        font.drawString(g, name, showBGoodsProp[i][1] + 10,
                showBGoodsProp[i][2] - 131, 3, 0XFFFFFFFF, fontSize);

        float scaleXY = StaticsFunction.getKind(showBGoodsProp[i][0]) == 0 ? 0.8f : 0.6f;

        drawWeaponCard(g, showBGoodsProp[i][0], showBGoodsProp[i][1], showBGoodsProp[i][2] - 80, scaleXY);
        if (blackCardInfos[i] != null) {
            blackCardInfos[i].paint(g);
        }

        // buyCard also splits at quality 3, opening info status -13 for these goods and -11 for
        // the gold-priced ones.
        if (Item_Def.datas[Item_Def.getItemsID(showBGoodsProp[i][0])].Quality >= 3) {
            curImg.getAction(4).getFrameId(7).paintFrame(g, showBGoodsProp[i][1] - 50, showBGoodsProp[i][2] + 130, 0,
                    false, 0.50f, 0.50f);

            int currCrystal = savedata[0].userData.getCrystal();
            int color = 0XFFFFFFFF;
            if (currCrystal < Item_Def.datas[Item_Def.getItemsID(showBGoodsProp[i][0])].Money) {
                color = 0XFFFF0000;
            }

            font.drawString(g, Item_Def.datas[Item_Def.getItemsID(showBGoodsProp[i][0])].Money + "",
                    showBGoodsProp[i][1] + 10, showBGoodsProp[i][2] + 130, 3, 0XFF000000, color, 20);
        } else {
            curImg.getAction(4).getFrameId(8).paintFrame(g, showBGoodsProp[i][1] - 50, showBGoodsProp[i][2] + 130, 0,
                    true, 0.50f, 0.50f);
            int currGold = savedata[0].userData.getCoin();
            int color = 0XFFFFFFFF;
            if (currGold < Item_Def.datas[Item_Def.getItemsID(showBGoodsProp[i][0])].Gold) {
                color = 0XFFFF0000;
            }

            font.drawString(g, Item_Def.datas[Item_Def.getItemsID(showBGoodsProp[i][0])].Gold + "",
                    showBGoodsProp[i][1] + 10, showBGoodsProp[i][2] + 130, 3, 0XFF000000, color, 20);
        }

        if (savedata[0].bGoodData.isBuybGoods[i]) {
            font.drawString(g, curLan.purchased, showBGoodsProp[i][1], showBGoodsProp[i][2] - 55, 3, 0XFF000000,
                    0XFFFF0000, 30);
        }
    }

    /**
     * Hit-tests against rectangles one card width wide and as tall as area 9, centred on each
     * laid-out column. It returns the first index hit, or -1, so results are only meaningful after
     * run has written the centres.
     */
    public int pressBGoodIndex(float x, float y) {
        for (int i = 0; i < showBGoodsProp.length; i++) {
            if (GameMath.bInRect(x, y, showBGoodsProp[i][1] - BLACKSHOP_CARD_W / 2,
                    showBGoodsProp[i][2] - curArea[9].getHeight() / 2, BLACKSHOP_CARD_W, curArea[9].getHeight())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void Pressed(float x, float y, int id) {
        pressMenu = getPointNum(curArea, x, y, (byte) 1);
        pressBGoodIndex = pressBGoodIndex(x, y);
    }

    @Override
    public void Move(float x, float y, int id) {

    }

    @Override
    public void Released(float x, float y, int id) {
        int currPress = getPointNum(curArea, x, y, (byte) 2);
        // Acts only if the release lands in the same area as the press, so sliding off a button
        // cancels it.
        if (currPress == pressMenu) {
            switch (currPress) {
            case 0:// back
                InterstellarCover.setST((byte) 47);
                break;

            case 2:// 金币
            case 4:// 晶石
                lastGameStatusMall = gameStatus;
                InterstellarCover.setST((byte) 56);
                break;

            case 6:// 刷新黑商

                // The checks run in order of cost: free refreshes first, then tickets, then 10
                // crystals, and a dialog if none of these is available.
                if (savedata[0].userData.getFreeFreshNum() > 0) {
                    refreshAll(3);// 此时免费刷新
                } else if (savedata[0].userData.getFreeFreshNum() <= 0 && savedata[0].userData.getNum_黑商刷新券() > 0) {
                    refreshAll(2);// 此时用道具刷新
                } else if (savedata[0].userData.getFreeFreshNum() <= 0 && savedata[0].userData.getNum_黑商刷新券() <= 0
                        && savedata[0].userData.getCrystal() >= 10) {
                    refreshAll(1);// 此时用晶石刷新
                    InterstellarMain.handler.countEvents("crystalRefreshBlackShop");
                } else if (savedata[0].userData.getFreeFreshNum() <= 0 && savedata[0].userData.getNum_黑商刷新券() <= 0
                        && savedata[0].userData.getCrystal() < 10) {// 此时晶石不足
                    // Dialog 4 is shown when there are no free refreshes, no tickets and fewer
                    // than 10 crystals.
                    setDialog((byte) 4);
                }
                break;

            case 9: // buy goods
                // Buying is ignored while the goods are invalid, because the card centres may not
                // have been laid out.
                if (isMustRefresh()) {
                    break;
                }
                int num = pressBGoodIndex(x, y);

                if (num == pressBGoodIndex) {
                    if (num >= 0) {
                        // Goods already bought are skipped, and no dialog opens for them.
                        if (!savedata[0].bGoodData.isBuybGoods[num]) {
                            buyCard(num);
                        }
                    }
                }
                break;

            }
        }
        pressMenu = -1;
        pressBGoodIndex = -1;
    }

    /**
     * Sets the selection fields read by the info dialog and chooses its status. For a piece,
     * selType is the saved goods value and selID is the item id of the piece's ship type.
     * Equipment of quality 3 or more also sets selType and opens -13, while lower quality sets
     * only selID and selBGoodsID and opens -11.
     */
    public void buyCard(int num) {
        if (StaticsFunction.getKind(showBGoodsProp[num][0]) == 12) {
            selType = savedata[0].bGoodData.bGoods[num];
            selID = Item_Def.getItemsID(Piece_def.getShipType(UserBiz.getTableItemID(selType)));
            selBGoodsID = num;
            setInfoStatus((byte) -13);
        } else {
            if (ItemPainter.getQuality(savedata[0].bGoodData.bGoods[num]) >= 3) {
                selID = Item_Def.getItemsID(showBGoodsProp[num][0]);
                selType = showBGoodsProp[num][0];
                selBGoodsID = num;
                setInfoStatus((byte) -13);
            } else {
                int gold = Item_Def.datas[Item_Def.getItemsID(showBGoodsProp[num][0])].Gold;
                selID = Item_Def.getItemsID(showBGoodsProp[num][0]);
                selBGoodsID = num;
                setInfoStatus((byte) -11);

            }
        }
    }

    /**
     * The HUD hooks are empty; this screen draws and takes input only through paint, Pressed and
     * Released.
     */
    @Override
    public void MoveHUD(float x, float y, int id) {

    }

    @Override
    public void PressedHUD(float x, float y, int id) {

    }

    @Override
    public void ReleasedHUD(float x, float y, int id) {

    }

    @Override
    public void paintHUD(Graphics g) {

    }

}
