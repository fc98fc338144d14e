/*
 * Shows a shop screen: a coin counter, a panel with the four rewards of the next VIP level, five
 * category tabs and a horizontally scrolling row of item cards. Touches become tab switches,
 * screen changes and purchase prompts. initGoodsXY lays out the cards of the selected tab, and
 * paint draws that layout shifted by the static goodsX. Pressed, Move, Released and the per-frame
 * run drive goodsX through the swipe states in swipingStatus. A drag needs Pressed, Move and
 * Released in that order, because the later handlers read the press position and time stored
 * earlier.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.VipInfo_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.CardInfo;
import com.ixrerel.utils.FCStatics;
import com.ixrerel.utils.GameMath;

public class UI_Shop extends AllUI {
	/**
	 * Sprite set for the VIP panel: action 7 holds the per-language header and action 8 the four
	 * slot frames.
	 */
	public Playerr pakImg;
	/**
	 * Unscrolled card centre for each EQUIPTYPE entry. Cards outside the selected tab sit at
	 * -100000000, so the draw range test skips them and taps never hit them.
	 */
	public float[][] goodsXY = new float[EQUIPTYPE.length][2];
	public CardInfo[] cardinfos = new CardInfo[EQUIPTYPE.length];

	public void init() {
		super.init();
		curImg = new Playerr(Sys.spriteRoot + "UI_shop", true, true, false);
		pakImg = new Playerr(Sys.spriteRoot + "UI_store", true, true, false);
		// Areas used below: 0 switches to state 47, 1 and 2 are the coin readout and its button, 5
		// to 9 the tabs, 10 the VIP panel, 11 the title and 12 the card strip.
		curArea = curImg.getAction(0).getFrameId(0).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		initGoodsXY(true);
		// If 4 is already the selected index, this call returns at once and the layout from the
		// line above stands.
		setShopLabelIndex((byte) 4);
		goodsX = 0;
		setSwipingStatus(0);

		// canBuyLevel caps the card quality shown; the layout above read the static's earlier
		// value.
		if (FCStatics.isTest) {
			canBuyLevel = 5;
		} else {
			canBuyLevel = 3;
		}
	}



	/**
	 * With b true every CardInfo is replaced; otherwise only missing ones are created. Cards of
	 * the selected tab get consecutive slots from the left of area 12, and XYID counts them.
	 */
	public void initGoodsXY(boolean b) {
		for (int i = 0; i < cardinfos.length; i++) {
			if (cardinfos[i] == null || b) {
				cardinfos[i] = new CardInfo(EQUIPTYPE[i], 0, -100000000f, -100000000f, (byte) 1);
			}
		}

		XYID = 0;
		SHOP_CARD_W = (int) (curArea[12].getWidth() / 6);
		for (int i = 0; i < goodsXY.length; i++) {
			if (StaticsFunction.getLabel(EQUIPTYPE[i]) != shopLabelIndex) {
				goodsXY[i][0] = -100000000f;
				goodsXY[i][1] = -100000000f;
				cardinfos[i].setXY(-100000000f, -100000000f);
				continue;
			}
			// Cards above the quality cap take no slot and keep their previous coordinates.
			if (Item_Def.datas[i].Quality > canBuyLevel) {
				continue;
			}

			// Example: area 12 at x 100 and 900 wide gives a card width of 150, so slots 0, 1 and
			// 2 centre at 175, 325 and 475.
			goodsXY[i][0] = curArea[12].x + SHOP_CARD_W / 2 + (float) SHOP_CARD_W * XYID;
			goodsXY[i][1] = curArea[12].centerY();
			cardinfos[i].setXY(goodsXY[i][0], goodsXY[i][1]);
			XYID++;
		}
		// stopGoodsX is the farthest left scroll: 9 cards of width 150 give 450, which shows the
		// last six. Rows of six or fewer cards never scroll.
		stopGoodsX = (XYID - 6) * SHOP_CARD_W;
		if (XYID <= 6) {
			stopGoodsX = 0;
		}
	}

	/**
	 * Reads row vipLev-1, so vipLev must be at least 1; an idx outside 1 to 4 yields -1.
	 */
	public int getVipRewardWangruiID(int vipLev, int idx) {
		int itemID = -1;
		switch (idx) {
		case 1:
			itemID = VipInfo_Def.datas[vipLev-1].GainItemID1;
			break;
		case 2:
			itemID = VipInfo_Def.datas[vipLev-1].GainItemID2;
			break;
		case 3:
			itemID = VipInfo_Def.datas[vipLev-1].GainItemID3;
			break;
		case 4:
			itemID = VipInfo_Def.datas[vipLev-1].GainItemID4;
			break;
		}
		return itemID;
	}

	/**
	 * Same lookup, returning the slot's item count.
	 */
	public int getVipRewardWangruiIDNum(int vipLev, int idx) {
		int itemNum = -1;
		switch (idx) {
		case 1:
			itemNum = VipInfo_Def.datas[vipLev-1].GainNum1;
			break;
		case 2:
			itemNum = VipInfo_Def.datas[vipLev-1].GainNum2;
			break;
		case 3:
			itemNum = VipInfo_Def.datas[vipLev-1].GainNum3;
			break;
		case 4:
			itemNum = VipInfo_Def.datas[vipLev-1].GainNum4;
			break;
		}
		return itemNum;
	}
	
	/**
	 * True once the recharged crystal total reaches the BuyGemNum of the last VIP row, so no
	 * higher level exists.
	 */
	public boolean isMaxVipLV(){
		return savedata[0].vipData.getRechargeCrystalNum()>=VipInfo_Def.datas[VipInfo_Def.datas.length-1].BuyGemNum;
	}

	public void paint(Graphics g) {
		curImg.getAction(0).getFrameId(0).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1, 1);

		drawGold(g);
		drawPackage(g);
		drawGoods(g);

		curImg.getAction(4).getFrameId(1).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1, 1);
		font.drawString(g, curLan.shop, curArea[11].centerX(), curArea[11].centerY() - 1, 3, 0xFF03CBEA,
				0xFF00FFFF, 28);
	}

	private void drawGold(Graphics g) {
		curImg.getAction(1).getFrameId(0)
				.paintFrame(g, curArea[2].centerX(), curArea[2].centerY(), 0, true, 1, 1);
		// While the press started on area 2, the button is drawn a second time with the extra flag
		// set.
		if (pressMenu == 2) {
			curImg.getAction(1).getFrameId(0)
					.paintFrame(g, curArea[2].centerX(), curArea[2].centerY(), 0, true, 1, 1, true);
		}

		font.setSize(18);
		font.drawString(g, savedata[0].userData.getCoin() + "", curArea[1].centerX() + 15, curArea[1].centerY(),
				3, 0xFFFFFFFF);

	}

	private void drawPackage(Graphics g) {
		int langFrameId = 0;
		switch (Sys.getLan()) {
		case 1:
			langFrameId = 1;
			break;
		case 2:
			langFrameId = 2;
			break;
		}
		
		pakImg.getAction(7).getFrameId(langFrameId).paintFrame(g, curArea[10].centerX()-10, curArea[10].centerY()-50, 0, true, 1, 1);
		
		// The panel previews the next level's rewards, or the current level's once the top level
		// is reached.
		int plevel = savedata[0].userData.getVipLv()+1;
		if(isMaxVipLV()){
			plevel =  savedata[0].userData.getVipLv();
		}
		
		drawName(g, plevel+"", curArea[10].centerX()-5, curArea[10].centerY()-44, 3, 25, 0.4f);
		
		for(int i=0;i<4;i++){
			draw4Package(g,plevel, i, curArea[10].x+70+i*100, curArea[10].centerY()+20);
		}
		
	}
	
	/**
	 * Panel slot id, 0 to 3, maps to reward slot id+1 of the given level.
	 */
	public void draw4Package(Graphics g,int level,int id,float x,float y){
		pakImg.getAction(8).getFrameId(id).paintFrame(g, x, y, 0, false, 0.8f, 0.8f);
		int label = id+1;
		int itemID =getVipRewardWangruiID(level, label);
		byte type = UserBiz.getTableIndex(itemID);
		float scale = 0.8f;
		// items from tables 0 and 2 are drawn at half size
		switch (type) {
		case 0:
		case 2:
			scale = 0.4f;
			break;
		}
		ItemPainter.drawItem(g,itemID, x, y, scale,scale);
		font.drawString(g, " X "+getVipRewardWangruiIDNum(level, label), x-2, y+30, 3, 0xffffffff, 14);
	}

	private void drawGoods(Graphics g) {

		// Tabs 4 down to 0 use areas 9 down to 5. Tab 4 uses action 10 with a second pass when
		// selected; the others switch between frames 0 and 1 of action 2.
		for (int i = 4; i >= 0; i--) {
			if (i == 4) {
				curImg.getAction(10).getFrameId(0)
						.paintFrame(g, curArea[i + 5].centerX(), curArea[i + 5].centerY(), 0, false, 1, 1);
				if (shopLabelIndex == i) {
					curImg.getAction(10).getFrameId(0)
							.paintFrame(g, curArea[i + 5].centerX(), curArea[i + 5].centerY(), 0, false, 1, 1, true);
				}
				font.drawString(g, curLan.labelName[i], curArea[i + 5].centerX(), curArea[i + 5].centerY(), 3,
						0xFF000000, 0xFFFFFFFF, 22);
				continue;
			}
			curImg.getAction(2)
					.getFrameId(shopLabelIndex == i ? 1 : 0)
					.paintFrame(g, curArea[i + 5].centerX(), curArea[i + 5].centerY(), 0, false, 1, 1);
			font.drawString(g, curLan.labelName[i], curArea[i + 5].centerX(), curArea[i + 5].centerY(), 3,
					0xFF01A3C0, 0xFFFFFFFF, 22);
		}

		// The corner size is a third of the source frame, and the patch spreads 44 by 34 px beyond
		// area 12 to frame it.
		int ninePW = curImg.getAction(9).getFrameId(0).getRectangle().getIntWidth() / 3;
		int ninePH = curImg.getAction(9).getFrameId(0).getRectangle().getIntHeight() / 3;
		float ninePathW = curArea[12].getWidth() + 44;
		float ninePathH = curArea[12].getHeight() + 34;
		curImg.getAction(9).getFrameId(0)
				.paintNinePatch(g, curArea[12].centerX(), curArea[12].centerY(), ninePathW, ninePathH, ninePW, ninePH);
		clipF(g, curArea[12].x, curArea[12].y, curArea[12].getWidth(), curArea[12].getHeight());
		for (int i = 0; i < goodsXY.length; i++) {
			// Cards more than 200 px past either screen edge are skipped, which also drops every
			// parked card.
			if (goodsXY[i][0] + goodsX >= Global.scrWidth + 200) {
				continue;
			}
			if (goodsXY[i][0] + goodsX <= -200) {
				continue;
			}
			curImg.getAction(3)
					.getFrameId(0)
					.paintFrame(g, goodsXY[i][0] + goodsX, goodsXY[i][1], 0, true, 1.515625f, 1.9873418f);
			curImg.getAction(3)
					.getFrameId(Item_Def.datas[i].Quality)
					.paintFrame(g, goodsXY[i][0] + goodsX, goodsXY[i][1] - 130, 0, true, 1, 1);
			typeIcon
					.getAction(0)
					.getFrameId(StaticsFunction.getKind(EQUIPTYPE[i]))
					.paintFrame(g, goodsXY[i][0] + goodsX - 78, goodsXY[i][1] - 130, 0, true, 0.55f, 0.55f);

			int fontSize = StaticsVariables.isEN() ? 12 : 15;
			font.drawString(g, Item_Def.getName(i), goodsXY[i][0] + goodsX + 10, goodsXY[i][1] - 131, 3,
					0xFFFFFFFF, fontSize);

			float drawScale = StaticsFunction.getKind(EQUIPTYPE[i]) == 0 ? 0.8f : 0.6f;
			drawWeaponCard(g, EQUIPTYPE[i], goodsXY[i][0] + goodsX, goodsXY[i][1] - 80, drawScale);

			cardinfos[i].paint(g);

			curImg.getAction(4)
					.getFrameId(8)
					.paintFrame(g, goodsXY[i][0] + goodsX - 38, goodsXY[i][1] + 130, 0, false, 0.5f, 0.5f);
			int ft_color = ((savedata[0].userData.getCoin() < Item_Def.datas[i].Gold) ? 0xFFFF0000 : 0xFFFFFFFF);
			font.drawString(g, Item_Def.datas[i].Gold + "", goodsXY[i][0] + goodsX + 10, goodsXY[i][1] + 130,
					3, 0xFF000000, ft_color, 16);
		}
		// A tab with one to five cards fills its empty slots up to six with blank backs; an empty
		// tab shows none.
		if (XYID < 6) {
			for (int i = XYID; i < 6; i++) {
				if (XYID == 0) {
					continue;
				}
				curImg.getAction(3)
						.getFrameId(0)
						.paintFrame(g, curArea[12].x + SHOP_CARD_W / 2 + SHOP_CARD_W * i, curArea[12].centerY(), 0,
								true, 1.515625f, 1.9873418f);
			}
		}
		g.resetClip();
	}


	/**
	 * A different tab re-lays the cards, keeping the existing CardInfo objects, and resets scroll
	 * and swipe state; the current tab does nothing.
	 */
	public void setShopLabelIndex(byte shopLabelIndex2) {
		if (shopLabelIndex == shopLabelIndex2) {
			return;
		}
		shopLabelIndex = shopLabelIndex2;
		initGoodsXY(false);
		setSwipingStatus(0);
		goodsX = 0;
		pressX2 = 0;
	}

	/**
	 * Entering state 0 or 13 stores the scroll in pressX2, the base that a later drag adds the
	 * finger's travel to.
	 */
	public void setSwipingStatus(int status) {
		if (swipingStatus == status) {
			return;
		}
		swipingStatus = status;
		if (status == 0 || status == 13) {
			pressX2 = goodsX;
		}
	}

	/**
	 * pressMenu is kept for Released's same-area check. An idle press on the strip arms a tap or
	 * drag (6). A press during a fling (11 or 12) catches the row in state 13, which runMove does
	 * not move.
	 */
	public void Pressed(float x, float y, int pointerID) {
		lastPressTime = GameMath.nowTimeMillis();
		lastPressX = x;
		pressMenu = getPointNum(curArea, x, y, (byte) 1);
		switch (pressMenu) {
		case 12:
			if (swipingStatus == 0) {
				for (int i = 0; i < goodsXY.length; i++) {
					if (GameMath.hit2(x - 1, y - 1, 2, 2, goodsXY[i][0]
							+ goodsX - SHOP_CARD_W / 2, goodsXY[i][1]
							- curArea[12].getHeight() / 2, SHOP_CARD_W,
							curArea[12].getHeight())) {
						break;
					}
				}
				setSwipingStatus(6);
				pressX = x;
				pressY = y;
			} else if (swipingStatus == 11 || swipingStatus == 12) {
				setSwipingStatus(13);
			}
			break;
		}
	}

	/**
	 * An area action fires only when press and release land in the same area; 2 and 10 first save
	 * gameStatus. Swipe handling then runs in every case.
	 */
	public void Released(float x, float y, int pointerID) {
		releaseTime = GameMath.nowTimeMillis();
		releaseX = x;
		int r = getPointNum(curArea, x, y, (byte) 2);
		if (r == pressMenu) {
			switch (r) {
			case 0:
				InterstellarCover.setST((byte) 47);
				break;
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				setShopLabelIndex((byte) (r - 5));
				break;
			case 2:
			case 10:
				lastGameStatusMall = gameStatus;
				InterstellarCover.setST((byte) 56);
				break;
			}
		}
		releaseSwiping(x, y);
		pressMenu = -1;
	}

	/**
	 * A press without movement (6) opens the touched card. A drag (7) that moved at most
	 * swipingDis also opens it, and any drag then flings or snaps. Releasing a caught row (13)
	 * snaps it.
	 */
	public void releaseSwiping(float x, float y) {
		switch (swipingStatus) {
		case 6:
			setSwipingStatus(0);
			buyCard(x, y);
			break;
		case 7:
			if (Math.abs(releaseX - pressX) <= swipingDis) {
				buyCard(x, y);
			}
			// Speed is pixels per 30 fps frame over the whole press: 300 px in 500 ms gives 300 /
			// 15 = 20, which is then clamped to plus or minus 80.
			float speedP = (releaseX - lastPressX)
					/ ((int) (releaseTime - lastPressTime) * 30 / 1000);
			if (speedP >= 80) {
				speedP = 80;
			}
			if (speedP <= -80) {
				speedP = -80;
			}
			// A fling needs a Move within 50 ms of release and a speed of at least speedSwiping.
			// Positive speed enters 12, negative enters 11.
			if (releaseTime - lastDragTime <= 50) {
				if (speedP >= speedSwiping) {
					speedX_自动 = speedP;
					setSwipingStatus(12);
				} else if (speedP <= -speedSwiping) {
					speedX_自动 = speedP;
					setSwipingStatus(11);
				} else {
					setSwipingStatus(5);
				}
			} else {
				setSwipingStatus(5);
			}
			break;
		case 13:
			setSwipingStatus(5);
			break;
		}
	}

	/**
	 * Picks the first card whose slot, SHOP_CARD_W wide and as tall as area 12 around its scrolled
	 * centre, holds the point. It then sets selID and info status -11; a miss changes nothing.
	 */
	public void buyCard(float x, float y) {
		int idx = -1;
		for (int i = 0; i < goodsXY.length; i++) {
			if (GameMath.hit2(x - 1, y - 1, 2, 2, goodsXY[i][0] + goodsX
					- SHOP_CARD_W / 2, goodsXY[i][1] - curArea[12].getHeight()
					/ 2, SHOP_CARD_W, curArea[12].getHeight())) {
				idx = i;
				break;
			}
		}
		if (idx == -1) {
			return;
		}
		selID = idx;
		setInfoStatus((byte) -11);
		setSwipingStatus(0);
	}

	/**
	 * The first move after a press or catch starts a drag and resets the finger reference to x.
	 * Later moves set goodsX to pressX2 plus the travel.
	 */
	public void Move(float x, float y, int pointerID) {
		lastDragTime = GameMath.nowTimeMillis();
		lastDragX = x;
		switch (swipingStatus) {
		case 6:
			setSwipingStatus(7);
			pressX = x;
			break;
		case 7:
			goodsX = (int) (pressX2 + (int) (x - pressX));
			cardToSide();
			break;
		case 13:
			setSwipingStatus(7);
			pressX = x;
			break;
		}
	}

	public void PressedHUD(float x, float y, int pointerID) {

	}

	public void MoveHUD(float x, float y, int pointerID) {

	}

	public void ReleasedHUD(float x, float y, int pointerID) {

	}

	public void paintHUD(Graphics g) {

	}

	public long lastPressTime;
	public long releaseTime;
	public float lastPressX;
	public float pressX;
	public float pressX2;
	public float pressY;
	public float lastDragX;
	public long lastDragTime;
	public float releaseX;
	public float speedX_自动;
	/**
	 * goodsX, stopGoodsX, SHOP_CARD_W and canBuyLevel are static and shared by every instance.
	 */
	public static int goodsX;

	public static float stopGoodsX = 999999;

	public static int SHOP_CARD_W = 200;
	public int swipingStatus;

	/**
	 * Offset past the card boundary below, in 0 to SHOP_CARD_W-1. goodsX is at most 0 and Java %
	 * keeps the dividend's sign, so 50 widths are added first. Width 150 and goodsX -200 give 7300
	 * % 150 = 100.
	 */
	public int getPianYiX() {
		return (goodsX + SHOP_CARD_W * 50) % SHOP_CARD_W;
	}

	public static int canBuyLevel = 3;
	public int XYID = 0;
	public int speedSwiping = 10;
	public float swipingDis = 10;

	/**
	 * Keeps goodsX in [-stopGoodsX, 0] and stops a fling at either end.
	 */
	public void cardToSide() {
		if (goodsX >= 0) {
			goodsX = 0;
			speedX_自动 = 0;
		}

		if (goodsX <= -stopGoodsX) {
			goodsX = (int) -stopGoodsX;
			speedX_自动 = 0;
		}

	}

	public void run() {
		super.run();
		runMove();
	}

	// 3/4: snap right/left to the next card edge, 5: pick snap direction, 11/12: inertial fling
	private void runMove() {
		switch (swipingStatus) {
		case 1:
			goodsX += speedSwiping;
			break;
		case 2:
			goodsX -= speedSwiping;
			break;
		// Steps right until the truncated quotient goodsX / width changes. From -200 with width
		// 150, the quotient -1 becomes 0 at -140, so goodsX is set to -150.
		case 3:
			if (getPianYiX() == 0) {
				setSwipingStatus(0);
				return;
			}
			int saWid = SHOP_CARD_W;
			int qudiao = (int) ((int) (goodsX) / saWid);
			if ((int) (((int) (goodsX += speedSwiping)) / saWid) != qudiao) {
				goodsX = qudiao * saWid;
				setSwipingStatus(0);
			}
			break;
		// From -100 the quotient 0 becomes -1 at -150, and goodsX settles on that multiple.
		case 4:
			if (getPianYiX() == 0) {
				setSwipingStatus(0);
				return;
			}
			saWid = SHOP_CARD_W;
			qudiao = (int) (goodsX / saWid);
			if ((int) ((goodsX -= speedSwiping)) / saWid != qudiao) {
				goodsX = (int) ((int) ((goodsX)) / saWid) * saWid;
				setSwipingStatus(0);
			}
			break;
		case 5:
			// Offset 100 of width 150 is past half, so the row snaps right to the nearer boundary.
			// Below half it snaps left, and exactly half stays.
			if ((getPianYiX() > (SHOP_CARD_W / 2))) {
				setSwipingStatus(3);
			} else if ((getPianYiX() < (SHOP_CARD_W / 2))) {
				setSwipingStatus(4);
			} else {
				setSwipingStatus(0);
			}
			break;
		case 11:
			// Speed rises by 4 per frame until it is slower than speedSwiping, then the row snaps
			// left; case 12 mirrors this.
			speedX_自动 += 4;
			if (speedX_自动 >= -speedSwiping) {
				speedX_自动 = 0;
				setSwipingStatus(4);
			}
			goodsX += speedX_自动;
			break;
		case 12:
			speedX_自动 -= 4;
			if (speedX_自动 <= speedSwiping) {
				speedX_自动 = 0;
				setSwipingStatus(3);
			}
			goodsX += speedX_自动;
			break;
		}
		// The clamp runs every frame, so flings and snaps never carry the row past either end.
		cardToSide();
	}
}
