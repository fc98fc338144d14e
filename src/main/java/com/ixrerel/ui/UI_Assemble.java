/*
 * Runs the shipyard screen: a horizontally scrolling strip of ship cards built from the equipment
 * table, the selected ship's pieces and three materials, and a central button whose label and
 * action depend on UserBiz.isCan合成 for the selected card. run() advances the strip's scroll state
 * machine and the pop-in scale of the ship-received overlay each tick, while paintHUD draws
 * everything from curHUDArea regions, shipCardsXY and savedata[0]. PressedHUD, MoveHUD and
 * ReleasedHUD share swipingStatus, pressMenuHUD and the press and drag timestamps: a press picks a
 * region, a move may turn a card press into a drag, and the release performs the button action and
 * then hands the gesture to releaseSwiping. init must run first, since it loads curImg and the HUD
 * areas that the card positions are computed from.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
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
import com.brivavan.user.interstellar.data.Time_Compose_Data;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.DropRate_Def;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.Material_Def;
import com.brivavan.user.interstellar.def.PieceSynthesis_Def;
import com.brivavan.user.interstellar.def.Piece_def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.utils.GameMath;

/**
 * 造船界面
 */
public class UI_Assemble extends AllUI {

	/**
	 * Item type of the selected card; setCurCardType keeps curHUDArea and curImgHUD in step with
	 * it, and the piece, material, build-state and dialog code all read it.
	 */
	public int curCardType;
	
	/**
	 * One row per card slot: {item type, base x, y, index into Item_Def.datas}; unused rows hold
	 * -1 type and index, which drawShipCard and releaseSwiping skip. The array holds at most 40
	 * cards.
	 */
	public int[][] shipCardsXY = new int[40][4];
	/**
	 * Horizontal scroll offset added to every card's base x; cardToSide holds it between
	 * -shipCardStopMoveX and 0, and more negative values show later cards.
	 */
	public int shipCardMoveX;
	/**
	 * Largest scroll distance: card_W times the number of cards beyond the first eight.
	 */
	public int shipCardStopMoveX;
	/**
	 * Vertical lift applied to card rows and arrow icons.
	 */
	public int pianY;
	
	/**
	 * Scroll state: 0 idle, 1 and 2 arrow panning, 3 and 4 snapping up or down to a card boundary,
	 * 5 choosing a snap direction, 6 card pressed but not yet dragged, 7 dragging, 11 and 12
	 * decelerating flings.
	 */
	public int swipingStatus;
	/**
	 * Millisecond timestamps that releaseSwiping uses to measure fling speed and to tell whether
	 * the finger was still moving at release.
	 */
	public long lastPressTime, lastDragTime, releaseTime;
	public float pressX, pressY;
	public float releaseX;
	/**
	 * Scroll offset captured when status 0 is entered; a drag adds the finger's travel to it.
	 */
	public float pressX2;
	public float moveX;
	public float lastPressX;
	public float lastDragX;
	/**
	 * Fling speed in pixels per tick, negative toward later cards; it changes by 4 per tick in
	 * states 11 and 12 and is zeroed at either scroll bound.
	 */
	public float speedX_自动;
	/**
	 * Pixels per tick for panning and snapping; setSwipingStatus sets 30 for arrows and 5 for
	 * snapping, and the fling thresholds compare against whatever value it holds.
	 */
	public int speedSwiping = 10;
	/**
	 * Finger travel needed before a card press becomes a drag.
	 */
	public float swipingDis = 10;

	public UI_Assemble() {
		pianY = 18;
		// The overlay's sun sprite is loaded once here; init does not reload it.
		sun=new Playerr(Sys.spriteRoot + "UI_finish", true, true, false);
	}

	@Override
	public void init() {
		// curImg must be loaded before curHUDArea and initShipCardsXY, which both read its frames;
		// frame 6 is the four-piece layout.
		curImg = new Playerr(Sys.spriteRoot + "UI_shipyard", true, true, false);
		curHUDArea = curImg.getAction(0).getFrameId(6).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
		// Building the cards also selects the first card through setCurCardType, which may swap
		// curHUDArea for frame 7 or 8 before the remaining cards are placed.
		initShipCardsXY();
		// pressX2 is set here as well, because setSwipingStatus(0) below does nothing when the
		// status is already 0.
		shipCardMoveX = 0;
		pressX2 = shipCardMoveX;
		// Clearing the flag here means the screen never opens with the success overlay showing.
		is领取成功=false;
		setSwipingStatus(0);
	}
	public void setSwipingStatus(int status){
		// Setting the current status again is a no-op, so re-entering a state never resets the
		// speed or pressX2; codes without a case (6, 7, 11, 12) are only stored.
		if(swipingStatus==status)return;
		swipingStatus=status;
		switch(swipingStatus){
		case 0://静止
			pressX2=shipCardMoveX;
			break;
		case 1://点击左箭头平移
			speedSwiping=30;
			break;
		case 2://点击右箭头平移
			speedSwiping=30;
			break;
		case 3://自动平移直到卡片对齐
		case 4:
			speedSwiping=5;
			break;
		case 5://正常停止
			break;
		}
	}
	
	public void setCurCardType(int type){
		this.curCardType=type;
		// The layout frame follows the piece count: 4 gives frame 6, 5 gives frame 7, 6 gives
		// frame 8, and any other count keeps the current curHUDArea.
		switch(Piece_def.getPieceTypeNum(curCardType)){
		case 4:
			curHUDArea = curImg.getAction(0).getFrameId(6).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
			break;
		case 5:
			curHUDArea = curImg.getAction(0).getFrameId(7).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
			break;
		case 6:
			curHUDArea = curImg.getAction(0).getFrameId(8).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
			break;
		}
		// Ship sprite number from the item type: 1070 gives 7 and loads "ship07", while 1150 gives
		// 15 and loads "ship15".
		int images=(curCardType-1000)/10;
		String s = "";
		if (images < 10)
			s = "0" + images;
		else 
			s = images + "";
		curImgHUD = new Playerr(Sys.spriteRoot + "ship" + s, true, true, false);
	}
	
	public final int totalTime领取成功 = 10;// 弹出动画时间
	/**
	 * Overlay scales that run领取成功 grows while the overlay shows and resets to 0 otherwise.
	 */
	public float scale领取成功战舰=0;
	public float scale领取成功太阳=0;
	/**
	 * While true, presses and moves are ignored and the next release only clears it.
	 */
	public boolean is领取成功=false;
	public Playerr sun;

	public void initShipCardsXY() {
		// Reset every row so that leftovers from an earlier build read as empty.
		for (int i = 0; i < shipCardsXY.length; i++) {
			shipCardsXY[i][0] = -1;//类型
			shipCardsXY[i][1] = -100000000;//x坐标
			shipCardsXY[i][2] = -100000000;//y坐标
			shipCardsXY[i][3] = -1;//物品索引
		}
		int num = 0;// 卡片数量
		// Only kind-0 items of quality 3 and above get a card; Item_Def.datas is indexed in step
		// with EQUIPTYPE, and cards are laid out card_W apart from the centre of curHUDArea[3].
		// More than 40 matches would run past the end of shipCardsXY.
		for (int i = 0; i < EQUIPTYPE.length; i++) {
			if (StaticsFunction.getKind(EQUIPTYPE[i]) == 0) {
				if (Item_Def.datas[i].Quality >= 3) {
					shipCardsXY[num][0] = EQUIPTYPE[i];//类型
					shipCardsXY[num][1] = (int) (curHUDArea[3].centerX() + card_W * num);//x
					shipCardsXY[num][2] = (int) (curHUDArea[3].centerY() - pianY);//y
					shipCardsXY[num][3] = i;//物品索引
					if (num == 0) setCurCardType(shipCardsXY[num][0]);
					num++;
				}
			}
		}
		// Eight cards fit the strip, so 12 cards allow scrolling by 4 card widths.
		shipCardStopMoveX = card_W * (num - 8);
	}
	
	// 跳转到可获得该物品的关卡
	public void setTarStar(int type){
		// 找到最后一个已解锁的关卡
		int 通底self = savedata[0].missionData.length - 2;
		// Scan down from the second-to-last mission to the highest unlocked one; with none
		// unlocked the value is -1, which leaves the search loops below empty.
		for (int i = 通底self; i >= 0; i--) {
			if (savedata[0].missionData[i].isMissionUnlock >= 1) {
				通底self = i;
				break;
			}
			if (i == 0) 
				通底self = -1;
		}
		// Types 5 to 16 first look for a mission whose Paper1 is the type, then for any of the
		// seven drop fields; other types check the seven fields first and then a mission dropping
		// the ship's blueprint. Each scan starts at the highest unlocked mission, so the latest
		// matching mission wins.
		if(type>=5&&type<=16){
			//某个关卡是否必定掉落
			for (int i = 通底self; i >= 0; i--) {
				if (DropRate_Def.datas[i].Paper1 == type) {
					// Centre the mission map on the match, remember it, then switch to state 47
					// followed by state 53.
					InterstellarCover.bigmission.setStarCenter(i);
					this.curMission = i;// 保存所在关卡
					InterstellarCover.setST((byte) 47);
					InterstellarCover.setST((byte) 53);
					return;
				}
			}
			//某个关卡是否概率掉落
			for (int i = 通底self; i >= 0; i--) {
				if (DropRate_Def.datas[i].Paper1 == type||DropRate_Def.datas[i].Paper2 ==type||DropRate_Def.datas[i].Paper3 ==type||DropRate_Def.datas[i].Paper4 == type
						||DropRate_Def.datas[i].BaceMaterial1 == type 
						||DropRate_Def.datas[i].BaceMaterial2 ==type
						||DropRate_Def.datas[i].BreakMaterial1 ==type) {
					InterstellarCover.bigmission.setStarCenter(i);
					this.curMission = i;// 保存所在关卡
					InterstellarCover.setST((byte) 47);
					InterstellarCover.setST((byte) 53);
					return;
				}
			}
		}else{
			//某个关卡是否概率掉落
			for (int i = 通底self; i >= 0; i--) {
				if (DropRate_Def.datas[i].Paper1 == type||DropRate_Def.datas[i].Paper2 ==type||DropRate_Def.datas[i].Paper3 ==type||DropRate_Def.datas[i].Paper4 == type
						||DropRate_Def.datas[i].BaceMaterial1 == type 
						||DropRate_Def.datas[i].BaceMaterial2 ==type
						||DropRate_Def.datas[i].BreakMaterial1 ==type) {
					InterstellarCover.bigmission.setStarCenter(i);
					this.curMission = i;// 保存所在关卡
					InterstellarCover.setST((byte) 47);
					InterstellarCover.setST((byte) 53);
					return;
				}
			}
			//某个关卡是否掉落该战舰的图纸
			for (int i = 通底self; i >= 0; i--) {
				if (DropRate_Def.datas[i].ShipIDForPaper == AllShip_Def.getShipID(type)) {
					// Rows with a negative ShipIDForPaper are passed over even when they equal the
					// looked-up id.
					if(DropRate_Def.datas[i].ShipIDForPaper<0){
						continue;
					}
					InterstellarCover.bigmission.setStarCenter(i);
					this.curMission = i;// 保存所在关卡
					InterstellarCover.setST((byte) 47);
					InterstellarCover.setST((byte) 53);
					return;
				}
			}
		} 
	}

	/**
	 * Runs the same searches as setTarStar in the same order and reports whether any would
	 * succeed, without moving the map or changing state; the choice between dialogs 103 and 104
	 * rests on it.
	 */
	public boolean isCansetTarStar(int type){
		// 找到最后一个已解锁的关卡
		int 通底self = savedata[0].missionData.length - 2;
		for (int i = 通底self; i >= 0; i--) {
			if (savedata[0].missionData[i].isMissionUnlock >= 1) {
				通底self = i;
				break;
			}
			if (i == 0) 
				通底self = -1;
		}
		if(type>=5&&type<=16){
			//某个关卡是否必定掉落
			for (int i = 通底self; i >= 0; i--) {
				if (DropRate_Def.datas[i].Paper1 == type) {
					
					return true;
				}
			}
			//某个关卡是否概率掉落
			for (int i = 通底self; i >= 0; i--) {
				if (DropRate_Def.datas[i].Paper1 == type||DropRate_Def.datas[i].Paper2 ==type||DropRate_Def.datas[i].Paper3 ==type||DropRate_Def.datas[i].Paper4 == type
						||DropRate_Def.datas[i].BaceMaterial1 == type 
						||DropRate_Def.datas[i].BaceMaterial2 ==type
						||DropRate_Def.datas[i].BreakMaterial1 ==type) {
					
					return true;
				}
			}
		}else{
			//某个关卡是否概率掉落
			for (int i = 通底self; i >= 0; i--) {
				if (DropRate_Def.datas[i].Paper1 == type||DropRate_Def.datas[i].Paper2 ==type||DropRate_Def.datas[i].Paper3 ==type||DropRate_Def.datas[i].Paper4 == type
						||DropRate_Def.datas[i].BaceMaterial1 == type 
						||DropRate_Def.datas[i].BaceMaterial2 ==type
						||DropRate_Def.datas[i].BreakMaterial1 ==type) {
					
					return true;
				}
			}
			//某个关卡是否掉落该战舰的图纸
			for (int i = 通底self; i >= 0; i--) {
				if (DropRate_Def.datas[i].ShipIDForPaper == AllShip_Def.getShipID(type)) {
					if(DropRate_Def.datas[i].ShipIDForPaper<0){
						continue;
					}
					
					return true;
				}
			}
		} 
		return false;
	}
	
	/**
	 * Nothing is drawn in world space; the whole screen is drawn in paintHUD.
	 */
	@Override
	public void paint(Graphics g) {

	}

	@Override
	public void run() {
		// Scroll first, then the overlay animation.
		runSwiping();
		run领取成功();
	}

	private void run领取成功(){
		if (is领取成功) {
			// The ratio sizes the sun to 2.5 times the ship's height: a ship 200 tall and a sun
			// 250 tall give 2.0.
			float 底高比值=curImgHUD.getAction(0).getFrameId(0).getRectangle().getHeight()*2.5f/sun.getAction(7).getFrameId(0).getRectangle().getHeight();
			// Both scales reach full size in ten ticks: the ship in steps of 0.1 and the sun in
			// steps of ratio/10 (0.2 in that example).
			scale领取成功战舰+=0.1f;
			scale领取成功太阳+=底高比值/10;
			if(scale领取成功战舰>=1.0f)scale领取成功战舰=1.0f;
			if(scale领取成功太阳>=底高比值)scale领取成功太阳=底高比值;
		}else {
			// Resetting while hidden makes the next overlay grow from zero.
			scale领取成功战舰=0;
			scale领取成功太阳=0;
		}
		
	}

	public void cardToSide(){
		// Clamp to [-shipCardStopMoveX, 0]; hitting either edge also stops any fling.
		if(shipCardMoveX>=0){
			shipCardMoveX=0;
			speedX_自动=0;
		}
		if(shipCardMoveX<=-shipCardStopMoveX){
			shipCardMoveX=-shipCardStopMoveX;
			speedX_自动=0;
		}
	}

	public int getPianYiX(){
		// Offset inside the current card, in [0, card_W) for offsets down to -50 card widths; the
		// added 50 widths keep the dividend non-negative, because Java's % keeps the dividend's
		// sign. With card_W 100, -230 gives 4770 % 100 = 70.
		return (shipCardMoveX+card_W*50)%card_W;
	}
	
	public void runSwiping() {
		switch(swipingStatus){
		case 0://静止

			break;
		case 1://平移
			// Left arrow: the offset rises toward 0, revealing earlier cards.
			shipCardMoveX+=speedSwiping;
			break;
		case 2://平移
			shipCardMoveX-=speedSwiping;
			break;
		case 3://自动平移直到卡片对齐
			//如果余数是0，就停止
			if(getPianYiX()==0){
				setSwipingStatus(0);
				return;
			}
			// Step up by speedSwiping. Java division truncates toward zero, so a negative offset
			// that crosses a boundary changes the index and is snapped to it: with card_W 100 and
			// step 5, -202 becomes -197, the index goes from -2 to -1, and the offset is set to
			// -200.
			int cardIndex1=shipCardMoveX/card_W;
			shipCardMoveX+=speedSwiping;
			int cardIndex2=shipCardMoveX/card_W;
			if(cardIndex2!=cardIndex1){
				shipCardMoveX=cardIndex1*card_W;
				setSwipingStatus(0);
			}
			break;
		case 4:
			if(getPianYiX()==0){
				setSwipingStatus(0);
				return;
			}
			// Stepping down, -298 becomes -303, the index goes from -2 to -3, and the offset is
			// snapped to -300.
			int cardIndex3=shipCardMoveX/card_W;
			shipCardMoveX-=speedSwiping;
			int cardIndex4=shipCardMoveX/card_W;
			if(cardIndex4!=cardIndex3){
				shipCardMoveX=cardIndex4*card_W;
				setSwipingStatus(0);
			}
			break;
		case 5://正常停止
			// Snap toward the nearer boundary: with card_W 100, an offset of -230 has remainder
			// 70, so state 3 moves it up to -200; a remainder of exactly half stops without
			// snapping.
			if(getPianYiX()>card_W/2){
				setSwipingStatus(3);
			}else if(getPianYiX()<card_W/2){
				setSwipingStatus(4);
			}else{
				setSwipingStatus(0);
			}
			break;
		case 11://减速，速度足够小时转为状态4
			// Negative fling: -40 with speedSwiping 5 goes -36, -32 and so on to -4, then stops
			// and hands over to state 4, which keeps moving toward later cards until the next
			// boundary.
			speedX_自动 += 4;
			if (speedX_自动 >= -speedSwiping) {
				speedX_自动 = 0;
				setSwipingStatus(4);
			}
			shipCardMoveX += speedX_自动;
			break;
		case 12://减速，速度足够小时转为状态3
			// Mirror of state 11 for positive flings, ending in state 3.
			speedX_自动 -= 4;
			if (speedX_自动 <= speedSwiping) {
				speedX_自动 = 0;
				setSwipingStatus(3);
			}
			shipCardMoveX += speedX_自动;
			break;
		}
		// Clamping after every state keeps each tick inside both ends of the strip.
		cardToSide();
	}

	@Override
	public void paintHUD(Graphics g) {
		// The background is painted from frame 6 whichever layout frame curHUDArea was taken from.
		curImg.getAction(0).getFrameId(6).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
		//显示飞机和零件
		drawShipAndPiece(g);
		//显示下面框框
		drawMaterials(g);
		
		//底盖
		int w9 = curImg.getAction(6).getFrameId(4).getRectangle().getIntWidth()/3 ;
		int h9 = curImg.getAction(6).getFrameId(4).getRectangle().getIntHeight()/3 ;
		float xx=Global.scrWidth-50;
		float yy=curHUDArea[3].getHeight()+14;
		float dx=0;
		float dy=-19;
		// Nine-patch behind the card strip, with corners one third of the source frame's size.
		curImg.getAction(6).getFrameId(4).paintNinePatch(g, Global.halfScrW+dx, curHUDArea[3].centerY()+dy, xx, yy, w9, h9);
		curImg.getAction(6).getFrameId(17).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);

		//显示飞机卡片
		clipF(g,curHUDArea[3].x-7,curHUDArea[3].y,curHUDArea[2].x-curHUDArea[3].x+7+26,curHUDArea[3].getHeight());
		// Cards are clipped to the strip, from 7 px left of area 3 to 26 px past the left edge of
		// area 2, so scrolled cards don't paint over the rest of the screen.
		drawShipCard(g);
		
		//显示左箭头
		if(shipCardMoveX<0){
			// The left arrow shows only once the strip is scrolled away from 0 and the right arrow
			// only while later cards remain; each shows its pressed frame while held.
			curImg.getAction(6).getFrameId(pressMenuHUD==1?11:10).paintFrame(g,curHUDArea[1].centerX()+22,curHUDArea[1].centerY()-pianY,0,false,1,1);
		}
		//显示右箭头
		
		if(shipCardMoveX>-shipCardStopMoveX){
			curImg.getAction(6).getFrameId(pressMenuHUD==2?13:12).paintFrame(g,curHUDArea[2].centerX()-20,curHUDArea[2].centerY()-pianY,0,false,1,1);
		}
		// The clip is reset before the title and overlay, which draw outside the strip.
		g.resetClip();
		// 显示标题
 		font.drawString(g, curLan.assemble, curHUDArea[11].centerX(),
 				curHUDArea[11].centerY() + 1, 3, -16528406, -16711681, 28);
 		// The overlay is drawn last so that it covers everything else.
 		draw领取成功(g);
	}

	public void drawShipAndPiece(Graphics g){
		// Nothing is drawn until setCurCardType has loaded a ship sprite.
		if(curImgHUD==null)return;
		curImgHUD.getAction(0).getFrameId(0).paintFrame(g, 350, 288, 0, false, 0.8f, 0.8f);
		for (int i = 0; i < Piece_def.getPieceTypeNum(curCardType); i++) {
			// Slot i uses frame i*2 when its piece is held, and frame i*2+1 with the other colour
			// when it is not, so a missing slot 2 uses frame 5; slot boxes are curHUDArea[17+i].
			int pingfen=i*2;
			int pieceNum = Piece_def.getPieceNum(savedata[0], curCardType)[i];
			int color = 0;
			if (pieceNum >= 1) {
				color = -16711936;
			} else {
				color = -65536;
				pingfen++;
			}
			curImg.getAction(17).getFrameId(pingfen).paintFrame(g, curHUDArea[17+i].centerX(),curHUDArea[17+i].centerY(), 0, false, 1, 1);
			font.drawString(g, Piece_def.getName(Piece_def.getShipPieceID(curCardType)[i]), curHUDArea[17+i].centerX(),curHUDArea[17+i].centerY() - 23,3, -16777216, -1,20);
			font.drawString(g, "Complete", curHUDArea[17+i].centerX(),curHUDArea[17+i].centerY(),3,color, 20);
			font.drawString(g, pieceNum + " / 1",curHUDArea[17+i].centerX(),curHUDArea[17+i].centerY() + 23,3, color, 20);

		}
	}
	
	public void drawMaterials(Graphics g){
		int i=0;
		int materialID=0;
		int neededNum=0;
		
		//底框
		int w9 = curImg.getAction(6).getFrameId(4).getRectangle().getIntWidth()/3 ;
		int h9 = curImg.getAction(6).getFrameId(4).getRectangle().getIntHeight()/3 ;
		float xx=curHUDArea[15].getWidth()+376;
		float yy=curHUDArea[15].getHeight()+52;
		float dx=2;
		float dy=0;
		curImg.getAction(6).getFrameId(4).paintNinePatch(g, this.curHUDArea[15].centerX()+dx, this.curHUDArea[15].centerY()+dy, xx, yy, w9, h9);
		
		int materialNameFontSize=15;
		// The smaller English size is also used for the build-time text further down.
		if(StaticsVariables.isEN())materialNameFontSize=11;
		// 显示造船所需原料
		for (i=0;i<3;i++ ) {
			// The three material slots come from the synthesis row for the ship id; the values
			// read before the switch are replaced in every case. Slot i draws in curHUDArea[14+i].
			materialID=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Material1;
			neededNum=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Number1;
			switch(i){
			case 0:
				materialID=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Material1;
				neededNum=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Number1;
				break;
			case 1:
				materialID=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Material2;
				neededNum=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Number2;
				break;	
			case 2:
				materialID=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Material3;
				neededNum=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Number3;
				break;
			}
		
			curImg.getAction(5).getFrameId(materials[materialID].quality).paintFrame(g, curHUDArea[14+i].centerX(),curHUDArea[14+i].centerY(),0, true, 1f, 1f);
			materials[materialID].paint(g, curHUDArea[14+i].centerX(),curHUDArea[14+i].centerY(),1);
			font.drawString(g, materials[materialID].name ,curHUDArea[14+i].centerX(),curHUDArea[14+i].centerY()-60,3, -16777216, -1, materialNameFontSize);
			// The count takes the warning colour when fewer are held than needed.
			int 该点color= savedata[0].materialData.getMaterialNum()[materialID] < neededNum? -65536:-1;
			font.drawString(g,savedata[0].materialData.getMaterialNum()[materialID]+" / "+ neededNum,curHUDArea[14+i].centerX(),curHUDArea[14+i].centerY()+60,3, -16777216, 该点color,16);
  		}

		// The codes match ReleasedHUD: 1 buildable, 2 short of material, 3 short of coin, 4 short
		// of blueprint or pieces, 5 building, 6 ready to claim; everything except 5 and 6 falls to
		// default.
		byte isCan合成 =UserBiz.isCan合成(savedata[0], this.curCardType);
		//造船需要的时间
		int days, hours, minutes, seconds;
		String daysStr,hoursStr,minStr,secStr;
		int shipID;
		Time_Compose_Data tcd;
		switch(isCan合成){
			//已可领取
			case 6:	
				shipID = AllShip_Def.getShipID(curCardType);
				// 更新倒计时
				for (int j = 0; j < savedata[0].timeComposeData.size(); j++) {
					tcd = savedata[0].timeComposeData.get(j);
					// The ready state shows the time text and the claim button for each entry of
					// this ship whose remaining time is zero or below.
					if (tcd.shipID == shipID && tcd.getRemainTime() <= 0) {
						if (tcd.getRemainTime() >= 24 * 3600) {
							// 剩余时间，天时分秒
							days = (tcd.getRemainTime()) / (24 * 3600);
							hours = (tcd.getRemainTime()) % (24 * 3600) / (3600);
							minutes = (tcd.getRemainTime()) % (3600) / 60;
							seconds = (tcd.getRemainTime()) % 60;
							daysStr = days >= 10 ?  "":"0";
							hoursStr = hours >= 10 ? "":"0";
							minStr = minutes >= 10 ? "":"0";
							secStr = seconds >= 10 ? "":"0";
							drawName(g, curLan.remainTime + " : " + daysStr + days + " " + curLan.day + " "+ hoursStr +  hours + " " + curLan.hour + " "+minStr+ minutes + " "+ curLan.minute + " " +secStr+ seconds + " " + curLan.second, 
									curHUDArea[13].centerX(), curHUDArea[13].centerY()+2, 3, -1, 20, 1);
						} else {
							// 剩余时间，时分秒
							hours = (tcd.getRemainTime()) / 3600;
							minutes = (tcd.getRemainTime()) % 3600 / 60;
							seconds = (tcd.getRemainTime()) % 60;
							hoursStr = hours >= 10 ? "":"0";
							minStr = minutes >= 10 ? "":"0";
							secStr = seconds >= 10 ? "":"0";
							drawName(g, curLan.remainTime + " : " + hoursStr +  hours + " " + curLan.hour + " "+minStr+ minutes + " "+ curLan.minute + " " +secStr+ seconds + " " + curLan.second, 
									curHUDArea[13].centerX(), curHUDArea[13].centerY()+2, 3, -1, 20, 1);								
						}
						curImg.getAction(13).getFrameId(pressMenuHUD == 12 ? 1 : 0).paintFrame(g, curHUDArea[12].centerX(), curHUDArea[12].centerY(), 0, true, 1, 1);
						drawName(g, curLan.lingqu , curHUDArea[12].centerX(), curHUDArea[12].centerY(), 3, pressMenuHUD == 12?30:27,1);
					}	
				}
				
				break;
			//正在打造中
			case 5:
				shipID = AllShip_Def.getShipID(curCardType);
				for (int j = 0; j < savedata[0].timeComposeData.size(); j++) {
					tcd = savedata[0].timeComposeData.get(j);
					// The building state draws for each entry of this ship that is still running.
					if (tcd.shipID == shipID && tcd.getRemainTime() > 0) {
						if (tcd.getRemainTime() >= 24 * 3600) {
							// 剩余时间，天时分秒
							days = (tcd.getRemainTime()) / (24 * 3600);
							hours = (tcd.getRemainTime()) % (24 * 3600) / (3600);
							minutes = (tcd.getRemainTime()) % (3600) / 60;
							seconds = (tcd.getRemainTime()) % 60;
							daysStr = days >= 10 ?  "":"0";
							hoursStr = hours >= 10 ? "":"0";
							minStr = minutes >= 10 ? "":"0";
							secStr = seconds >= 10 ? "":"0";
							font.drawString(g,curLan.assembleTime + " : ", curHUDArea[13].x - 49, curHUDArea[13].centerY()- 4, 6, -8334337, 14);
							font.drawString(g, daysStr + days + curLan.day + "  " +hoursStr +  hours + " : "+minStr+ minutes + " : " + secStr+seconds
									,curHUDArea[13].right() + 37, curHUDArea[13].centerY()- 4, 10, -1, 14);
						} else {
							// 剩余时间，时分秒
							hours = (tcd.getRemainTime()) / 3600;
							minutes = (tcd.getRemainTime()) % 3600 / 60;
							seconds = (tcd.getRemainTime()) % 60;
							hoursStr = hours >= 10 ? "":"0";
							minStr = minutes >= 10 ? "":"0";
							secStr = seconds >= 10 ? "":"0";
							
							font.drawString(g,curLan.assembleTime + " : ", curHUDArea[13].x - 49, curHUDArea[13].centerY()- 4, 6, -8334337, 14);
							font.drawString(g, hoursStr +  hours + " : "+minStr+ minutes + " : " + secStr+seconds
									,curHUDArea[13].right() + 37, curHUDArea[13].centerY()- 4, 10, -1, 14);
						}
						
						//进度条
						curImg.getAction(6).getFrameId(0).paintFrame(g, curHUDArea[13].x -49, curHUDArea[13].centerY() + 15, 0, true, 3.45f, 1.5f);
						
						// Progress is 1 - remaining/(BuildTime-1): BuildTime 3601 with 900 left
						// gives 0.75, so the fill frame is stretched to 0.75 of the bar's 3.45
						// scale.
						float hududec = 1-(float)tcd.getRemainTime()/(float)(PieceSynthesis_Def.datas[shipID].BuildTime-1);
						curImg.getAction(6).getFrameId(1).paintFrame(g, curHUDArea[13].x - 49, curHUDArea[13].centerY() + 16, 0, true, (hududec * 3.45f), 1.5f);
					
						curImg.getAction(13).getFrameId(pressMenuHUD == 12 ? 1 : 0).paintFrame(g, curHUDArea[12].centerX(), curHUDArea[12].centerY(), 0, true, 1, 1);
						
						//钻石图标	
						curImg.getAction(18).getFrameId(0).paintFrame(g, curHUDArea[12].centerX()-100, curHUDArea[12].centerY(), 0, true, (pressMenuHUD == 12 ? 0.8f : 0.7f), (pressMenuHUD == 12 ? 0.8f : 0.7f));
						// Rush cost is remaining/600 + 1 with integer division, so 3725 s costs 7
						// and 599 s costs 1; ReleasedHUD computes it the same way.
						int neededCrystal = (int)(tcd.getRemainTime()/600)+1;
						int color = savedata[0].userData.getCrystal() < neededCrystal ? -65536 : -1;
						drawName(g,"" + neededCrystal, curHUDArea[12].centerX()-40, curHUDArea[12].centerY(), 3,color,pressMenuHUD == 12?30:27,1);
						
						int font_num=20;
						if(!StaticsVariables.isEN())font_num=25;
						drawName(g, curLan.lijiwancheng,curHUDArea[12].centerX(), curHUDArea[12].centerY(), 6, font_num,1);
					}
				}
				
				break;
			//造船
			default:
				int coinColor, coinStrokeColor;
				// The gold figure takes warning colours when the player holds less than the recipe
				// needs.
				if (savedata[0].userData.getCoin() < PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Gold) {
					coinColor = -65536;
					coinStrokeColor = -16777216;
				} else {
					coinStrokeColor = -16724737;
					coinColor = -1;
				}
				//金币图标
				curImg.getAction(18).getFrameId(1).paintFrame(g, curHUDArea[13].centerX()-120, curHUDArea[13].centerY()+2, 0, true, 1, 1);
				drawName(g, "" + PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Gold, curHUDArea[13].centerX()-5, curHUDArea[13].centerY()+2, 3, coinColor, coinStrokeColor, 30, 1);
				shipID = AllShip_Def.getShipID(curCardType);
				String buildTimeStr;
				// BuildTime is in seconds; quality 5 and above shows whole days, other ships whole
				// hours, truncated, so 172800 gives 2 days and 5400 gives 1 hour. Languages 1 and
				// 2 get their own texts, and any other value gets the default.
				if (AllShip_Def.datas[shipID].Quality >= 5) {
					// 造船时间，按天显示
					days = PieceSynthesis_Def.datas[shipID].BuildTime / 3600 / 24;
					switch (Sys.getLan()) {
					case 1:
						buildTimeStr = "( 需用時 : " + days + " 天 )";
						break;
					case 2:
						buildTimeStr = "( TIME : " + days + " DAYS )";
						break;
					default:
						buildTimeStr = "( 需用时 : " + days + " 天 )";
						break;
					}
				} else {
					// 造船时间，按小时显示
					hours = PieceSynthesis_Def.datas[shipID].BuildTime / 3600;
					switch (Sys.getLan()) {
					case 1:
						buildTimeStr = "( 需用時 : " + hours + " 小時 )";
						break;
					case 2:
						buildTimeStr = "( TIME : " + hours + " HOURS )";
						break;
					default:
						buildTimeStr = "( 需用时 : " + hours + " 小时 )";
						break;
					}
				}
				drawName(g, buildTimeStr, curHUDArea[13].centerX()+140, curHUDArea[13].centerY()+2, 3, -1, materialNameFontSize, 1);
				curImg.getAction(13).getFrameId(pressMenuHUD == 12 ? 1 : 0).paintFrame(g, curHUDArea[12].centerX(), curHUDArea[12].centerY(), 0, true, 1, 1);
				drawName(g, curLan.assemble , curHUDArea[12].centerX(), curHUDArea[12].centerY()-2, 3, pressMenuHUD == 12?30:27,1);
				break;
		}
	}
	
	/**
	 * 显示飞机卡牌的信息，包括战舰名称，类型，品质，打造进度或持有零件
	 * @param g
	 */
	private void drawShipCard(Graphics g){
		for (int i = 0; i < shipCardsXY.length; i++) {
			// Empty rows are skipped.
			if(shipCardsXY[i][0]<0||shipCardsXY[i][3]<0)continue;
			byte isCan合成 =UserBiz.isCan合成(savedata[0], shipCardsXY[i][0]);
			// The card frame is the item quality plus 5.
			Frame frame = curImg.getAction(5).getFrameId(Item_Def.datas[shipCardsXY[i][3]].Quality +5);
			// Cards move only horizontally: base x plus the scroll offset.
			frame.paintFrame(g, shipCardsXY[i][1]+shipCardMoveX,shipCardsXY[i][2],0,false,1,1);
			
			int font_size=14;
			if(StaticsVariables.isEN())font_size=11;
			font.drawString(g,Item_Def.getName(shipCardsXY[i][3]) , shipCardsXY[i][1]+shipCardMoveX-30,shipCardsXY[i][2]-61, 6, -1,font_size);
			drawWeaponCard(g,shipCardsXY[i][0],shipCardsXY[i][1]+shipCardMoveX,shipCardsXY[i][2]-13,0.6f);
			
			AllUI.typeIcon.getAction(0).getFrameId(StaticsFunction.getKind(shipCardsXY[i][0])).paintFrame(g, shipCardsXY[i][1]+shipCardMoveX-45,shipCardsXY[i][2]-62,0,false,0.6f,0.6f, true);
			
			//正在打造中或已可领取
			if (isCan合成 == 5 || isCan合成 == 6) {
				// Building or ready cards show the progress percent and bar of the first matching
				// entry.
				int shipID = AllShip_Def.getShipID(shipCardsXY[i][0]);
				for (int j = 0; j < savedata[0].timeComposeData.size(); j++) {
					Time_Compose_Data tcd = savedata[0].timeComposeData.get(j);
					if (tcd.shipID == shipID ) {
						float hududec = 1- (float)tcd.getRemainTime()/(float)(PieceSynthesis_Def.datas[shipID].BuildTime-1);
						font.drawString(g,(int)(100*hududec) + " %", shipCardsXY[i][1]+shipCardMoveX,shipCardsXY[i][2]+47, 3, -1, 14);
						// 进度条
						curImg.getAction(6).getFrameId(0).paintFrame(g, shipCardsXY[i][1]+shipCardMoveX-62, shipCardsXY[i][2]+62, 0, true, 1, 1);
						// A finished bar pulses by tinting with a sine of AllTime, and the colour
						// is restored afterwards so later draws are unaffected.
						if(hududec>=1)g.setColor(1f,0.8f-MathUtils.sin(AllTime/5f)/5f,0.8f-MathUtils.sin(AllTime/5f)/5f,1f);
						curImg.getAction(6).getFrameId(1).paintFrame(g, shipCardsXY[i][1]+shipCardMoveX-62, shipCardsXY[i][2]+62, 0, true, hududec * 1f, 1);
						if(hududec>=1)g.setColor(16777215, 1f);
						break;
					}
				}
			} else {
				Frame frame2 = curImg.getAction(6).getFrameId(0);//质量框
				frame2.paintFrame(g, shipCardsXY[i][1]+shipCardMoveX-62, shipCardsXY[i][2]+62, 0, true, 1, 1);
				// Other cards show held piece types over the total, in the warning colour while
				// short.
				int havePieceNum = Piece_def.getHavePieceTypeNum(shipCardsXY[i][0]);
				int color = havePieceNum < Piece_def.getPieceTypeNum(shipCardsXY[i][0]) ? -65536 : -1;
				font.drawString(g,havePieceNum+ " / "+Piece_def.getPieceTypeNum(shipCardsXY[i][0]),shipCardsXY[i][1]+shipCardMoveX,shipCardsXY[i][2]+47, 3, -16777216, color, 14);
			}
		}
	}
	
	/**
	 * 完成造船后界面
	 * @param g
	 */
	public void draw领取成功(Graphics g){
		if(is领取成功){
			drawMengban(g);
			// The sun spins with AllTime while its scale grows.
			sun.getAction(7).getFrameId(0).paintFrame(g, Global.halfHUDW, Global.halfHUDH, AllTime, false,scale领取成功太阳,scale领取成功太阳,true);
			curImgHUD.getAction(0).getFrameId(0).paintFrame(g,Global.halfHUDW, Global.halfHUDH, 0, false,scale领取成功战舰,scale领取成功战舰);
			font.drawString(g, "CONGRATULATIONS", Global.halfHUDW, Global.halfHUDH-280, 3, -16528406, -16711681, 45);
			drawName(g, curLan.getShip + " : " + Item_Def.getName(Item_Def.getItemsID(curCardType)), Global.halfHUDW, Global.halfHUDH-240, 3,32,0.4f);
		}
	}

	@Override
	public void PressedHUD(float x, float y, int touchId) {
		
		// While the overlay shows, the press is dropped and the following release closes it.
		if (is领取成功) return;
		
		lastPressTime = GameMath.nowTimeMillis();
		lastPressX = x;
		
		// The region under the finger also drives pressed-frame highlighting until release clears
		// it.
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
		this.pressX = x;
		this.pressY = y;
		
		switch (pressMenuHUD) {
		case 0://关闭
			break;
		case 1://左侧箭头
			// Arrows start panning only from idle, so a press during a snap or fling does not
			// start a pan.
			if(swipingStatus==0)setSwipingStatus(1);
			break;
		case 2://右侧箭头
			if(swipingStatus==0)setSwipingStatus(2);
			break;
		//造船和领取
		case 12://中间按钮
			break;
			//原料
			case 14:case 15:case 16:

			break;
			case 3:case 4:case 5:case 6:case 7:case 8:case 9:case 10:
				// Card regions 3 to 10 arm a possible tap or drag; MoveHUD decides which it
				// becomes.
				if(swipingStatus==0)setSwipingStatus(6);
				break;
		}
	}

	@Override
	public void ReleasedHUD(float x, float y, int touchId) {
		if (is领取成功){
			// This release only ends the overlay and does nothing with what lies under the finger.
			is领取成功=false;
			return;
		}
			
		this.releaseTime = GameMath.nowTimeMillis();// 保存释放的时间
		releaseX = x;
		
		int curMenu = getPointNum(curHUDArea, x, y, (byte) 2);

		// A button acts only when released over the region it was pressed on.
		if (pressMenuHUD == curMenu) {

			switch (pressMenuHUD) {
			case 0:// 关闭
				InterstellarCover.setST((byte) 47);
				break;
			case 12:
				byte isCan合成 =UserBiz.isCan合成(savedata[0], this.curCardType);
				switch(isCan合成){
				//能够合成
				case 1:
						setDialog((byte) 14);
					break;
				//原料不足
				case 2:{
					int material1=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Material1;
					int 原料系=Material_Def.getMaterialType(material1);
					int materialNeeded1=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Number1;
					int materialNumBelow1=0;
					if(materialNeeded1>savedata[0].materialData.getMaterialNum()[material1])
						materialNumBelow1=materialNeeded1-savedata[0].materialData.getMaterialNum()[material1];
					int material2=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Material2;
					int 原料系2=Material_Def.getMaterialType(material2);
					int materialNeeded2=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Number2;
					int materialNumBelow2=0;
					if(materialNeeded2>savedata[0].materialData.getMaterialNum()[material2])
						materialNumBelow2=materialNeeded2-savedata[0].materialData.getMaterialNum()[material2];
					int material3=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Material3;
					int 原料系3=Material_Def.getMaterialType(material3);
					int materialNeeded3=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Number3;
					int materialNumBelow3=0;
					if(materialNeeded3>savedata[0].materialData.getMaterialNum()[material3])
						materialNumBelow3=materialNeeded3-savedata[0].materialData.getMaterialNum()[material3];
				
					// Dialog 39 reads three pairs of material type and shortfall: needing 30 with
					// 12 held gives 18, and holding enough gives 0.
					diaNum=原料系;
					diaNum2=materialNumBelow1;
					diaNum3=原料系2;
					diaNum4=materialNumBelow2;
					diaNum5=原料系3;
					diaNum6=materialNumBelow3;
					setDialog((byte) 39);
					break;
				}
				//金币不足
				case 3:
					setDialog((byte) 3);
					break;
				//设计图不足或零件不足
				case 4:
					this.diaNum=curCardType;
					setDialog((byte) 40);
					break;
				//正在打造中
				case 5:
					int shipID = AllShip_Def.getShipID(curCardType);
					for (int j = 0; j < savedata[0].timeComposeData.size(); j++) {
						Time_Compose_Data tcd = savedata[0].timeComposeData.get(j);
						// With enough crystals, confirmation dialog 61 opens with the cost and
						// card type; with too few, dialog 4 opens.
						if (tcd.shipID == shipID && tcd.getRemainTime()>0) {
							int neededCrystal = (int)(tcd.getRemainTime()/600)+1;
							if(savedata[0].userData.getCrystal()>=neededCrystal){
								InterstellarCover.initAssembleTime();
								this.diaNum=neededCrystal;
								this.diaNum2=curCardType;
								setDialog((byte) 61);
							}else{
								setDialog((byte) 4);
							}
						}
							
					}
					break;
				//已可领取
				case 6:
					InterstellarCover.initAssembleTime();
					shipID = AllShip_Def.getShipID(curCardType);
					for (int j = 0; j < savedata[0].timeComposeData.size(); j++) {
						Time_Compose_Data tcd = savedata[0].timeComposeData.get(j);
						if (tcd.shipID == shipID ) {
							// Only entries at exactly zero are claimed, by queuing request
							// 10010121 with the session id, card type and server time; success
							// goes to ClientFunctions.receiveAssembleShipSuccess and failure does
							// nothing.
							if (tcd.getRemainTime() == 0){
								long currentTime = GameMath.nowServerTime();
								CommonUserClient.ResultBodyType r= CommonUserClient.ResultBodyType.NONE;
								Object[] objs={sessionView.getSessionId(),curCardType,currentTime};
								FrontEvent fe=new FrontEvent() {
										@Override
										public void handlerSucess(Object[] objs, Message msg) {
											ClientFunctions.receiveAssembleShipSuccess(objs, msg);
										}

										@Override
										public void handlerFail(Object[] objs, Message msg) {
											
										}
								};
								// 请求领取造好的战舰
								ClientMessage cm=new ClientMessage(r, 10010121, objs, fe);
								MessageManager.putClientMessage(cm);		
							}else {
								tcd.getRemainTime();
							}
						}
						
					}
					break;
				}
				break;
			case 14://原料系1
				int material1=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Material1;
				int 原料系=Material_Def.getMaterialType(material1);
				int materialNeeded=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Number1;
				// Material slots pass type+1 to both the dialog and the drop search; dialog 103
				// opens when an unlocked mission drops the material, 104 when none does, and
				// nothing opens when enough is held.
				diaNum=原料系+1;
				if(materialNeeded>savedata[0].materialData.getMaterialNum()[material1]){
					if(isCansetTarStar(原料系+1)){
						setDialog((byte)103);
						}else{
							setDialog((byte)104);
						}
					}
				break;
			case 15://原料系2
				int material2=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Material2;
				int materialType=Material_Def.getMaterialType(material2);
				int materialNeeded2=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Number2;
				diaNum=materialType+1;
				if(materialNeeded2>savedata[0].materialData.getMaterialNum()[material2]){
					if(isCansetTarStar(materialType+1)){
						setDialog((byte)103);
						}else{
							setDialog((byte)104);
						}
					}
				break;
			case 16://原料系3
				int material3=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Material3;
				int materialType3=Material_Def.getMaterialType(material3);
				int materialNeeded3=PieceSynthesis_Def.datas[AllShip_Def.getShipID(curCardType)].Number3;
				diaNum=materialType3+1;
				if(materialNeeded3>savedata[0].materialData.getMaterialNum()[material3])
					if(isCansetTarStar(materialType3+1)){
					setDialog((byte)103);
					}else{
						setDialog((byte)104);
					}
				break;
			case 17:case 18:case 19:case 20:case 21:case 22:
				// Piece slots act only for a slot within this ship's piece count whose piece is
				// missing, and they open dialog 103 only if a mission drops it.
				for(int i=0;i<Piece_def.getPieceTypeNum(curCardType);i++){
					if(pressMenuHUD-17==i&&Piece_def.getPieceNum(savedata[0],curCardType)[i]<1){
						diaNum=curCardType;
						if(isCansetTarStar(curCardType)){
							setDialog((byte)103);
							}
					}
				}
				break;
			}
		}

		// Swipe handling runs on every release, whether or not a button matched.
		releaseSwiping(releaseX, y);
		// Clears the pressed-button highlight.
		pressMenuHUD = -1;
	}

	public void releaseSwiping(float x, float y){
		lastDragX = x;
		switch(swipingStatus){
		case 1://平移
			// An arrow release keeps moving in the same direction at snapping speed until the next
			// boundary.
			setSwipingStatus(3);
			break;
		case 2://平移
			setSwipingStatus(4);
			break;
		case 6:
		{
			for (int i = 0; i < shipCardsXY.length; i++) {
				if(shipCardsXY[i][0]<0||shipCardsXY[i][3]<0)continue;
				// A tap without a drag selects the card whose card_W by card_H box, centred on its
				// drawn position, meets the 2×2 box at the finger; with overlaps, the last hit
				// wins.
				if (GameMath.hit2(x-1, y-1, 2, 2,shipCardsXY[i][1]+shipCardMoveX-card_W/2,shipCardsXY[i][2]-card_H/2,card_W,card_H))
					setCurCardType(shipCardsXY[i][0]);
			}
			setSwipingStatus(0);
		}
			break;
		case 7://横向滑动卡牌
		{
			float deltaPageX = releaseX - lastPressX;
			int deltaPageTime = (int) (releaseTime - lastPressTime);
			// deltaPageTime*30/1000 is an integer tick count at 30 per second, so 300 px in 200 ms
			// gives 300/6 = 50 per tick. Under 34 ms the divisor is 0, giving an infinite speed
			// that is clamped to ±100, or NaN when nothing moved, which falls through to state 5.
			float speed = (deltaPageX / (deltaPageTime * 30 / 1000));
			if (speed >= 100.0f) {
				speed = 100.0f;
			}
			if (speed <= -100.0f) {
				speed = -100.0f;
			}
			
			// A fling starts only if the last move came within 50 ms of release; a finger that
			// paused first just snaps through state 5.
			if (releaseTime - lastDragTime <= 50) {
				if (speed >= speedSwiping) {// 滑动速度较快,自动滑动
					speedX_自动 = speed;
					setSwipingStatus(12);
				} else if (speed <= -speedSwiping) {// 滑动速度较快,自动滑动
					speedX_自动 = speed;
					setSwipingStatus(11);
				} else {
					this.setSwipingStatus(5);
				}
			} else {
				this.setSwipingStatus(5);
			}
		}
		break;
		
		}

	}

	@Override
	public void MoveHUD(float x, float y, int touchId) {
		if (is领取成功)  return;
		// Drag time is recorded for releaseSwiping's 50 ms check.
		lastDragTime = GameMath.nowTimeMillis();
		switch(swipingStatus){
		case 6://判断准备
			//如果达到一定距离，进入状态7
			if (GameMath.GetDistance(x, y, pressX, pressY) >= swipingDis) {// 以水平方向滑动为主时才开始滑动
				
				// A drag starts only when |dy| is below |dx| times Math.tan(GameMath.Hudu(20));
				// steeper moves stay in status 6, so the release is treated as a tap. pressX and
				// pressY are reset so the strip does not jump by the threshold distance.
				if (Math.abs(y - pressY) < Math.abs(x - pressX) * Math.tan(GameMath.Hudu(20))) {
					setSwipingStatus(7);
					pressX = x;
					pressY = y;
				}
			}
			break;
		case 7:
			//实际位移=按下时初始位移+手指位移
			shipCardMoveX = (int)((int)(x-pressX)+pressX2);
			// Clamped at once so that dragging past either end stops at the bound.
			cardToSide();
			break;
		case 5:

			break;
		}
	}

	/**
	 * Touches outside the HUD are ignored by this screen.
	 */
	@Override
	public void Pressed(float x, float y, int touchId) {

	}

	@Override
	public void Move(float x, float y, int touchId) {

	}

	@Override
	public void Released(float x, float y, int touchId) {
		
	}


}
