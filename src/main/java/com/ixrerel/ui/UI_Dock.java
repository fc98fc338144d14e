/*
 * Runs the ship dock screen: it loads a sprite sheet whose collision areas (curArea) act both as
 * layout anchors and as touch zones, then each frame runs the ship and equipment roles, scrolls
 * the storage-card strip and the slot list, and paints the ship, its stats, the slot list, the
 * label tabs and the cards. Touch handling is a state machine held in swipingStatus. Pressed picks
 * a starting state from the touched area, Move promotes it (for example 6 to 7 for strip scrolling
 * or 8 for dragging a card), and Released commits the action through releaseSwiping and clears
 * every selection. Horizontal offset cardX and vertical offset ShipSlotY are kept in range by
 * cardToSide and slotToSide after every change.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.StorageCard_Data;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.PieceSynthesis_Def;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.Effect;
import com.ixrerel.role.ShowCardDock;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

public class UI_Dock extends UI_DockFunction {
	
	/**
	 * Screen Y of the latest HUD press and release; ReleasedHUD uses their difference to work out
	 * a flick speed for the slot list.
	 */
	private float slipPressY, slipReleaseY;
	/**
	 * Millisecond timestamps: startSlipTime is set when Move enters state 16, and ReleasedHUD
	 * compares it with releaseSlipTime to decide whether the gesture was a quick flick.
	 */
	private long startSlipTime,releaseSlipTime,moveSlipTime;
	/**
	 * Per-frame vertical velocity of the slot list; run moves ShipSlotY by it and steps it one
	 * unit toward zero each frame.
	 */
	private float speedYSlot;					//自动回弹的速度。
	@Override
	public void init() {
		super.init();
		// The slot list scroll is kept when the previous status is one of these three values, and
		// reset to the top otherwise.
		if(lastGameStatus != 68 && 
				lastGameStatus != 56&&
				lastGameStatus != 77){
			ShipSlotY=0f;
		}
		pressSlotY2=0f;
		curImg = new Playerr(Sys.spriteRoot + "UI_shipyard", true, true, false);
		// Areas come from frame 0 of action 0 and are placed relative to the screen centre; their
		// indices (0–24) are the menu numbers used by Pressed, Released and Move.
		curArea = curImg.getAction(0).getFrameId(0).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		addDockShip();
		// Setting -1 first makes setDockLabelIndex skip its same-index early return, so the card
		// layout and ship boxes are rebuilt on every entry, even when the previous tab was also 1.
		dockLabelIndex = -1;
		setDockLabelIndex((byte)1);
		// Saves the PVE slot and the auto-strongest-ship flag as they were on entry to the dock.
		enterPVeBattleSlot = savedata[0].userData.getPveBattleSlot();//保存进入码头时的出击槽位
		enter自动用最强战舰打PVE = savedata[0].userData.is自动用最强战舰打PVE;
		clearSendSnapData();
		clearTeamSendSnapData();
		// Starts far above 4, so the one-off snapshot send in drawShipProp (fires at exactly 4)
		// cannot happen on entry until the counter is set lower.
		setModulePropTime=9999;
	}
	/**
	 * Camera is zeroed so roles draw in screen coordinates, then ship groups 1 and 3 take the dock
	 * sprite's type as their level and recompute its load once per ship. Equipment uses its own
	 * type as level. Card positions are updated last.
	 */
	public void runRole(){
		AllUI.CameraX=0;
		AllUI.CameraY=0;
		ArrayList<AllShip> ships = AllRole.getShips(1);
		for(int i=0;i<ships.size();i++){
			AllShip s = ships.get(i);
			s.setLevel(getDockSprite().getType());
			getDockSprite().setShipLoad();
			s.run();
		}
		ships = AllRole.getShips(3);
		for(int i=0;i<ships.size();i++){
			AllShip s = ships.get(i);
			s.setLevel(getDockSprite().getType());
			getDockSprite().setShipLoad();
			s.run();
		}
		for (int i = 0; i < equips.size(); i++) {
			AllEquipment e = equips.get(i);
			e.setLevel(e.getType());
			e.run();
		}
		
		
		
		runStorageCardMove();
	}
	/**
	 * Every card gets the same cardX offset added to its initial x, so the strip moves as one
	 * block.
	 */
	public void runStorageCardMove(){
		for (int i = 0; i < showCardDocks.size(); i++) {
			ShowCardDock d = showCardDocks.get(i);
			d.x = d.initX +cardX;
			d.y = d.initY;
			
		}
		//上为计算x坐标
		if(getLabelNum(dockLabelIndex)>8){
			cardStopX = card_W*(getLabelNum(dockLabelIndex) - 8);
			
		}else{
			cardStopX = 0;
		}
	}
	/**获取偏移位置相对于每个格子左边横坐标的像素单位*/
	public int getPianYiX(){
		// Adding 50 card widths keeps the left operand positive for cardX down to -50 widths, so
		// the result stays in 0..card_W-1. For example, with card_W 100 and cardX -130:
		// (-130+5000)%100 = 70.
		int pianYiX=(cardX + card_W*50)%card_W;
		return pianYiX;
	}
	/**根据swipingStatus做x轴运动*/
	public void runSwiping(){
		
		// States 1 and 2 scroll steadily while an arrow is held. States 3 and 4 creep toward the
		// next cell edge and snap. States 11 and 12 are flings that slow down and then hand over
		// to a snap. State 5 picks the snap direction.
		switch (swipingStatus) {
		case 1:
			cardX += speedSwiping;
			break;
		case 2:
			cardX -= speedSwiping;
			break;
		case 3:
			// Already on a cell edge, so there is nothing to snap.
			if(getPianYiX() == 0){
				setSwipingStatus(0);
				return;
			}
			// Integer division truncates toward zero, so the cell index changes when a boundary is
			// crossed. With card_W 100 and cardX -130, j is -1; stepping right reaches 0 and j
			// changes, so cardX is set to -100.
			int j = cardX/card_W;
			cardX += speedSwiping;
			if(cardX/card_W != j){
				cardX = j * card_W;
				setSwipingStatus(0);
			}
			break;
		case 4:
			if(getPianYiX() == 0){
				setSwipingStatus(0);
				return;
			}
			// Mirror of state 3. From -130, stepping left past -200 changes the quotient to -2,
			// and cardX becomes -200.
			int i = cardX/card_W;
			cardX -= speedSwiping;
			if(cardX/card_W != i){
				cardX = cardX/card_W * card_W;
				setSwipingStatus(0);
			}
			break;
		case 12:
			// Positive fling speed drops by 4 per frame; once it falls to the creep speed, the
			// snap state 3 finishes the move.
			speedX_自动 -= 4;
			if(speedX_自动 <= speedSwiping){
				speedX_自动 = 0;
				setSwipingStatus(3);
			}
			cardX += speedX_自动;
			break;
		case 11:
				// Negative fling speed rises by 4 per frame, then state 4 finishes the snap.
				speedX_自动 += 4;
				if(speedX_自动 >= -speedSwiping){
					speedX_自动 = 0;
					setSwipingStatus(4);
				}
				cardX += speedX_自动;
			break;
		case 5://滑动活动卡片向最近一个格子靠拢。
				// Takes the shorter way to a cell edge. An offset of 70 (card_W 100) creeps right
				// 30 px through state 3; an offset of 30 creeps left 30 px through state 4;
				// exactly half stops where it is.
				if(getPianYiX() > card_W/2){
					setSwipingStatus(3);
				}else if(getPianYiX() < card_W/2){
					setSwipingStatus(4);
				}else{
					setSwipingStatus(0);
				}
			break;
		default:
			break;
		}
		// Clamped every frame whatever the state, so no state can carry the strip past either end.
		cardToSide();
	}
	@Override
	public void run() {
		super.run();
		pressTime++;
		// Counts frames; drawShipProp acts when this reaches exactly 4.
		setModulePropTime++;
		
		runRole();
		runSwiping();
		autoEquip();
		// Inertia after a slot-list flick, which ReleasedHUD sets. A start speed of 30 adds
		// 29+28+…+1 = 435 px over 30 frames. pressSlotY2 follows along so a new drag starts from
		// the current offset.
		if(speedYSlot>0){
			speedYSlot--;
			if(speedYSlot <=0)speedYSlot=0;
			ShipSlotY+= speedYSlot;
			pressSlotY2 = ShipSlotY;
			slotToSide();
		}else if(speedYSlot<0){
			speedYSlot ++;
			if(speedYSlot >=0){
				speedYSlot=0;
			}
			ShipSlotY+= speedYSlot;
			pressSlotY2 = ShipSlotY;
			slotToSide();
		}

	}
	
	@Override
	public void paint(Graphics g) {
		curImg.getAction(0).getFrame(0).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2);
		
		drawShip(g);
		drawShipProp(g);
		drawShipSlot(g);
		drawEquip(g);
		AllUI.font.drawString(g, curLan.shipyard, curArea[23].centerX(), curArea[23].centerY()+1, 3, 0xFF03CBEA, 0xFF00FFFF, 28);
		
		drawDragSlotShip(g);
	}
	public void drawFreshTime(Graphics g){
		// reFreshTime is in milliseconds and is shown as zero-padded hh:mm:ss. For example,
		// 3,725,000 ms gives 3725 s, which is 1 h 2 min 5 s, shown as "01:02:05". Hours are not
		// wrapped at 24.
		int l = (int) (reFreshTime/1000);
		int hour = (int) (l/3600);
		int min =(int) ((l%3600)/60);
		int seconds = (int) (l%60);
		String s1 = "";
		String s2 = "";
		String s3 = "";
		if(hour >=10){
			s1 = "";
		}else{
			s1 = "0";
		}
		if(min >= 10){
			s2 = "";
		}else{
			s2 = "0";
		}
		if(seconds >=10){
			s3 = "";
		}else{
			s3 = "0";
		}
		freshFont.drawString(g, s1+hour+":"+s2+min+":"+s3+seconds, curArea[6].centerX(), curArea[6].centerY(), 3);
	}
	private void drawShipSlot(Graphics g) {
		// A third of the frame size is used as the nine-patch corner size, and the panel is padded
		// by 32×27 around area 24.
		int dw = curImg.getAction(6).getFrameId(4).getRectangle().getIntWidth()/3;
		int dh = curImg.getAction(6).getFrameId(4).getRectangle().getIntHeight()/3;
		float tmepW = curArea[24].getWidth() + 32;
		float tmepH = curArea[24].getHeight() + 27;
		curImg.getAction(6).getFrameId(4).paintNinePatch(g, curArea[24].centerX(),
				curArea[24].centerY(), tmepW, tmepH, dw, dh);
		curImg.getAction(16).getFrameId(1).paintFrame(g, curArea[24].centerX(), curArea[24].y+29,0, false, 1, 0.9f);
		AllUI.font.drawString(g, curLan.berth, curArea[24].x+10, curArea[24].y+28, 6, 0XFF80D3FF, 16);
		
		// The toggle icon shows frame 1 when the auto-strongest-ship flag is set, and frame 0
		// otherwise.
		curImg.getAction(28).getFrameId(savedata[0].userData.is自动用最强战舰打PVE?1:0).paintFrame(g, curArea[6].centerX(), curArea[6].centerY()+5, 0, true, 0.7f,0.7f);
		int size = 16;
		if(isEN()){
			size=12;
		}
		AllUI.font.drawString(g, curLan.shiyongzuiqiangzhanjian, curArea[6].centerX()+20, curArea[6].centerY()+5, 6, 0XFF80D3FF, size);
		int 数 = getUnlockSchemeNum();
		// Clips to the slot list area so rows scrolled out by ShipSlotY are cut off; the clip is
		// reset at the end of the method.
		clipF(g, curArea[5].x, curArea[5].y, curArea[5].getWidth(), curArea[5].getHeight());
		for (int i = 0; i < 数; i++) {
			
			// Row i sits at curArea[5].y + slotDis*i + 50 + ShipSlotY; Released uses the same
			// formula to hit-test drop targets.
			curImg.getAction(1).getFrameId(0).paintFrame(g, curArea[5].centerX(), curArea[5].y+slotDis*i+50+ShipSlotY, 0, false,1,1);
			// Slots for which is出征中 holds are painted over again under a green colour.
			if(is出征中(i)){
				
				g.setColor(0,1,0,1);
				
				curImg.getAction(1).getFrameId(0).paintFrame(g, curArea[5].centerX(), curArea[5].y+slotDis*i+50+ShipSlotY, 0, false, 1,1);
				curImg.getAction(1).getFrameId(0).paintFrame(g, curArea[5].centerX(), curArea[5].y+i*slotDis+50+ShipSlotY, 0, false,1,1);
				curImg.getAction(1).getFrameId(0).paintFrame(g, curArea[5].centerX(), curArea[5].y+i*slotDis+50+ShipSlotY, 0, false,1,1);
				
				g.setColor(1,1,1,1);
			}
			// The current slot is repainted three times with filtering on, using the last flag
			// true.
			if(i==savedata[0].userData.getCurSlot()){
				g.setFilter(true);
				for (int j = 0; j < 3; j++) {
					curImg.getAction(1).getFrameId(0).paintFrame(g, curArea[5].centerX(), curArea[5].y+slotDis*i+50+ShipSlotY, 0, true,1,1);
				}
				g.setFilter(false);
			}
			// Slot numbers are padded to two digits: "01" to "09", then "10".
			AllUI.font.drawString(g, (i<9?"0":"")+(i+1), curArea[5].x+25+231, curArea[5].y+slotDis*i+50+ShipSlotY+25+13, 3, 0XFFFFFFFF, 12);;
			
			// Empty slots, or slots whose card index does not resolve, show only the frame and
			// number.
			if(savedata[0].shipSlotData[i].getType()<=0)continue;
			if(savedata[0].shipSlotData[i].getShipArraylistID(StaticsVariables.savedata[0])<0)continue;
			// While a slot ship is being dragged (state 17), its source row is dimmed and
			// drawDragSlotShip draws the copy under the finger.
			if(swipingStatus == 17){
				if(selSlotIndex == i){
					g.setAlpha(0.4f);
				}
			}
			drawWeaponCard(g, savedata[0].shipSlotData[i].getType(), curArea[5].centerX(), curArea[5].y+slotDis*i+35+8+ShipSlotY, 0.9f);
			g.setAlpha(1);
			StorageCard_Data d = savedata[0].storeCardsData.get(savedata[0].shipSlotData[i].getShipArraylistID(StaticsVariables.savedata[0]));
			font.drawString(g, d.getShowShipName(), curArea[5].x+28, curArea[5].y+slotDis*i+50+ShipSlotY+30, 6, 0XFF79CAF5, 12);
			//绘制槽位战舰的血条。
			float bili = runtime.bili_世界争霸槽位[i]/1E9f;
			curImg.getAction(6).getFrameId(18).paintFrame(g, curArea[5].x+30, curArea[5].y+slotDis*i+43+ShipSlotY+48, 0, true, 1.7f,0.49f);
			set修复条颜色(g, bili);
			curImg.getAction(6).getFrameId(19).paintFrame(g, curArea[5].x+30, curArea[5].y+slotDis*i+43+ShipSlotY+48, 0, true, 1.7f*bili,0.49f);
			g.setColor(1, 1, 1, 1);
			if(StaticsVariables.isShowCardRanID){
				font.drawString(g, ""+d.ranID, curArea[5].centerX(), curArea[5].y+slotDis*i+50+ShipSlotY, 6, 0xFFff0000, 25);
			}
			// The PVE battle slot gets the zhanjianchuji button; otherwise the current slot gets a
			// half-transparent biangeng button. A held press adds the pressed frame.
			if(savedata[0].userData.getPveBattleSlot()==i){
				curImg.getAction(20).getFrameId(0).paintFrame(g, curArea[5].x+55, curArea[5].y+slotDis*i-25+ShipSlotY+48, 0, true, 0.5f, 0.6f);
				curImg.getAction(20).getFrameId(0).paintFrame(g, curArea[5].x+55, curArea[5].y+slotDis*i-25+ShipSlotY+48, 0, true, 0.5f, 0.6f, true);
				if(press选中pve出击战舰==i)curImg.getAction(20).getFrameId(0).paintFrame(g, curArea[5].x+55, curArea[5].y+slotDis*i-25+ShipSlotY+48, 0, true, 0.5f, 0.6f, true);
				size=16;
				if(isEN()){
					size=11;
				}
				AllUI.font.drawString(g, curLan.zhanjianchuji, curArea[5].x+55, curArea[5].y+slotDis*i-25+ShipSlotY+48, 3, 0xFF000000, -1, size);
			}else if(i==savedata[0].userData.getCurSlot()){
				g.setAlpha(0.5f);
				curImg.getAction(20).getFrameId(0).paintFrame(g, curArea[5].x+55, curArea[5].y+slotDis*i-25+ShipSlotY+48, 0, true, 0.5f, 0.6f);
				if(press选中pve出击战舰==i)curImg.getAction(20).getFrameId(0).paintFrame(g, curArea[5].x+55, curArea[5].y+slotDis*i-25+ShipSlotY+48, 0, true, 0.5f, 0.6f, true);
				size=16;
				if(isEN()){
					size=11;
				}
				AllUI.font.drawString(g, curLan.biangeng, curArea[5].x+55, curArea[5].y+slotDis*i-25+ShipSlotY+48, 3, 0xFF000000, -1, size);
				g.setAlpha(1f);
			}
		}
		// With fewer than 10 slots unlocked, one locked row is drawn after the last unlocked one,
		// showing slotPrice[数]. The price is red when the crystals fall short and green otherwise,
		// so slotPrice needs entries up to index 9.
		if(数<10){
			curImg.getAction(1).getFrameId(0).paintFrame(g, curArea[5].centerX(), curArea[5].y+slotDis*数+50+ShipSlotY, 0, false,1,1);
			curImg.getAction(18).getFrameId(0).paintFrame(g, curArea[5].centerX()-80, curArea[5].y+slotDis*数+50+ShipSlotY, 0, false,0.7f,0.7f);
			int color = savedata[0].userData.getCrystal()<slotPrice[数]?0XFFFF0000:0xFF00FF00;
			drawName(g, ""+slotPrice[数], curArea[5].centerX()-20, curArea[5].y+slotDis*数+50+ShipSlotY, 3, color, 20, 1);
			drawName(g, curLan.unlock, curArea[5].centerX()+10, curArea[5].y+slotDis*数+50+ShipSlotY, 6, 20, 1);
		}
		g.resetClip();
	}
	/**画出格子里面的舰船*/
	private void drawShip(Graphics g) {
		// Ships are drawn layer by layer in LAYER order, so earlier layers end up beneath later
		// ones.
		for (int i = 0; i < LAYER.length; i++) {
			drawRoleShip(g, LAYER[i]);
		}
		g.setColor(1, 1, 1, 0.8f);
		AllShip s = getDockSprite();
		// Equipment boxes of the dock sprite, drawn in a translucent white. Label 3 leaves out the
		// first two boxes. Label 0 scales the box by quality: quality 2 gives 0.7*(2+0.75) =
		// 1.925.
		if(s!=null&&s.curDockBoxXY!=null){
		for (int i = 0; i < s.curDockBoxXY.length; i++) {
			//按标签区分格子的显示。
			switch (dockLabelIndex) {
			case 3:
				if(i!=0&&i!=1)
				curImg.getAction(6).getFrameId(7).paintFrame(g, s.curDockBoxXY[i][0], s.curDockBoxXY[i][1],0, false, 0.91f, 0.91f);
				break;
			default:
				if(dockLabelIndex == 0){
					curImg.getAction(6).getFrameId(7).paintFrame(g, s.curDockBoxXY[i][0], s.curDockBoxXY[i][1], 0, false, (0.7f*(2+s.quality*0.375f)),(0.7f*(2+s.quality*0.375f)));
				}else{
					curImg.getAction(6).getFrameId(7).paintFrame(g, s.curDockBoxXY[i][0], s.curDockBoxXY[i][1], 0,false, 0.91f, 0.91f);
				}
				break;
			}
		}
		
		}
		for (int j = 0; j < effects.size(); j++) {
			Effect e = effects.get(j);
			// Effects of type 172 are advanced here, inside paint, so they move only on frames
			// when this screen is drawn.
			if(e.getType() == 172){
				e.run();
				e.paint(g);
			}
		}
		g.setColor(1, 1, 1, 1);
		// Equipment is drawn after the boxes so it sits on top of them.
		for (int i = 0; i < LAYER.length; i++) {
			drawRoleEquip(g, LAYER[i]);
		}
	}
	
	private void drawShipProp(Graphics g) {
		int dw = curImg.getAction(6).getFrameId(4).getRectangle().getIntWidth()/3;
		int dh = curImg.getAction(6).getFrameId(4).getRectangle().getIntHeight()/3;
		float tmepW = curArea[8].getWidth() + 32;
		float tmepH = curArea[8].getHeight() + 27;

		curImg.getAction(6).getFrameId(4).paintNinePatch(g, curArea[8].centerX(),
				curArea[8].centerY(), tmepW, tmepH, dw, dh);
		curImg.getAction(16).getFrameId(1).paintFrame(g, curArea[8].centerX(), curArea[8].y+28,0, false, 1, 0.9f);
		// Name and level are shown only when the current slot points to a valid storage card.
		if (savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getShipArraylistID(StaticsVariables.savedata[0]) >= 0) {
			StorageCard_Data d = savedata[0].storeCardsData
					.get(savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getShipArraylistID(StaticsVariables.savedata[0]));
			AllUI.font.drawString(g, "ID : " + d.getShowShipName() + " +" + (int)d.getLevel(savedata[0]), curArea[8].x + 22, curArea[8].y + 27, 6,
					0XFF80D3FF, 18);
			AllUI.font.drawString(g, d.getName(), curArea[8].x + 22, curArea[8].y + 27 + 27, 6, 0XFFFFFFFF, 14);
		}
		int dis = 22;
		if (getDockSprite() != null) {

			float w = 235;

			AllUI.font.drawString(g, curLan.armor+":", curArea[8].x + dis, curArea[8].y + 54 + dis, 6, 0XFF80D3FF, 14);
			AllUI.font.drawString(g, "" + getDockSprite().hp_max, curArea[8].x + dis + w, curArea[8].y + 54 + dis, 10,
					0XFFFFFFFF, 14);
			curImg.getAction(6).getFrameId(0).paintFrame(g, curArea[8].x + dis, curArea[8].y + 54 + 44, 0, true,
					1.9f, 1);
			curImg.getAction(6).getFrameId(1).paintFrame(g, curArea[8].x + dis, curArea[8].y + 54 + 44, 0, true,
					1.9f, 1);

			// Speed is cut to one decimal, and anything under 0.1 shows as 0. For example, 2.37
			// shows as 2.3. The value is capped at the maximum so the bar never overfills.
			float a = getDockSprite().getCurA()<0.1f?0:(int)(getDockSprite().getCurA()*10)/10f;
			if(a>=getDockSprite().getMaxA()){
				a=getDockSprite().getMaxA();
			}
			AllUI.font.drawString(g, curLan.speed+":", curArea[8].x + dis, curArea[8].y + 54 + 66, 6, 0XFF80D3FF, 14);
			AllUI.font.drawString(g, "" + a, curArea[8].x + dis + w, curArea[8].y + 54 + 66, 10, 0XFFFFFFFF, 14);
			curImg.getAction(6).getFrameId(0).paintFrame(g, curArea[8].x + dis, curArea[8].y + 54 + 88, 0, true,
					1.9f, 1);
			curImg.getAction(6).getFrameId(1).paintFrame(g, curArea[8].x + dis, curArea[8].y + 54 + 88, 0, true,
					a / getDockSprite().getMaxA() * 1.9f, 1);

			AllUI.font.drawString(g, curLan.load+ ":", curArea[8].x + dis, curArea[8].y + 54 + 110, 6, 0XFF80D3FF,
					14);

			AllUI.font.drawString(g, getDockSprite().getCurLoad() + " / " + getDockSprite().load, curArea[8].x + dis + w,
					curArea[8].y + 54 + 110, 10, 0XFFFFFFFF, 14);
			curImg.getAction(6).getFrameId(0).paintFrame(g, curArea[8].x + dis, curArea[8].y + 54 + 132, 0, true,
					1.9f, 1);
			curImg.getAction(6).getFrameId(1).paintFrame(g, curArea[8].x + dis, curArea[8].y + 54 + 132, 0, true,
					getDockSprite().getCurLoad() * 1.9f / getDockSprite().load, 1);

			AllUI.font.drawString(g, curLan.power + ":", curArea[8].x + dis, curArea[8].y + 54 + 154, 6,
					0XFF80D3FF, 14);
			AllUI.font.drawString(g, "" + getDockSprite().getCombat(), curArea[8].x + dis + w, curArea[8].y + 54 + 154, 10,
					0XFFFFFFFF, 14);
			curImg.getAction(6).getFrameId(0).paintFrame(g, curArea[8].x + dis, curArea[8].y + 54 + 176, 0, true,
					1.9f, 1);
			// The power bar reaches full at 20000 combat: 5000 fills 5000*1.9/20000 = 0.475 of the
			// scale.
			int health = 20000;
			int health_Now = getDockSprite().getCombat() < health ? getDockSprite().getCombat() : health;
			curImg.getAction(6).getFrameId(1).paintFrame(g, curArea[8].x + dis, curArea[8].y + 54 + 176, 0, true,
					health_Now * 1.9f / health, 1);
			//全部卸载按钮。
			curImg.getAction(20).getFrameId(0).paintFrame(g, curArea[3].centerX(), curArea[3].centerY(), 0, true, 0.7f,0.8f);
			if(pressMenu==3)curImg.getAction(20).getFrameId(0).paintFrame(g, curArea[3].centerX(), curArea[3].centerY(), 0, true, 0.7f,0.8f, true);
			AllUI.font.drawString(g, curLan.quanbuxiezai, curArea[3].centerX(), curArea[3].centerY(), 3, 0xFF000000, -1, 16);
			curImg.getAction(20).getFrameId(0).paintFrame(g, curArea[4].centerX(), curArea[4].centerY(), 0, true, 0.7f,0.8f);
			if(pressMenu==4)curImg.getAction(20).getFrameId(0).paintFrame(g, curArea[4].centerX(), curArea[4].centerY(), 0, true, 0.7f,0.8f,true);
			
			// During teaching step 1140 the auto-equip button pulses; its alpha sin(t/4)/5+0.2
			// swings between 0 and 0.4.
			if(savedata[0].teachData.getTeach_dock_step()==1140){
				g.setAlpha(MathUtils.sin(AllTime/4f)/5+0.2f);
				for(int n=0;n<3;n++){
					curImg.getAction(20).getFrameId(0).paintFrame(g, curArea[4].centerX(), curArea[4].centerY(), 0, true, 0.7f,0.8f, true);
				}
				g.setAlpha(1);	
			}
			AllUI.font.drawString(g, curLan.zidonganzhuang, curArea[4].centerX(), curArea[4].centerY(), 3, 0xFF000000, -1, 16);
		}
		// Every third frame, the current slot's combat, load, hp and average attack distance are
		// copied into the save through UserBiz.
		if(AllTime%3==0&&getDockSprite()!=null){
			//同步当前槽位的战舰属性。
			UserBiz.setSlotProp(savedata[0], savedata[0].userData.getCurSlot(), getDockSprite().getCombat(), AllShip_Def.datas[AllShip_Def.getShipID(getDockSprite().type_小)].Load, getDockSprite().hp_max, (int)getDockSprite().getAvgAtkDis());
		}
		// Because run increments the counter every frame, this queues snapshot indexes slot+20 and
		// 50 only once after each reset.
		if(setModulePropTime==4&&getDockSprite()!=null){
			addSendSnapDataIndex(savedata[0].userData.getCurSlot()+20);//savedata[0].userData.getCurSlot()是槽位的下标值。
			addSendSnapDataIndex(50);
		}
		
	}

	/**
	 * Paints only ships whose drawlevel matches the given layer; drawShip calls it once per layer.
	 */
	private void drawRoleShip(Graphics g, int layer) {
		for (int i = 0; i < ships.size(); i++) {
			AllShip s = ships.get(i);
			if (s.drawlevel == layer) {
				s.paint(g);
			}
		}
	}

	private void drawRoleEquip(Graphics g, int layer) {
		for (int i = 0; i < equips.size(); i++) {
			AllEquipment e = equips.get(i);
			if (e.drawlevel == layer) {
				e.paint(g);
			}
		}
	}
	

	private void drawEquip(Graphics g) {
		// Tabs are drawn from 4 down to 0, so lower-index tabs overlap higher ones. Tab i uses
		// area i+9, which matches Released cases 9–13.
		for (int i = 4; i >= 0; i--) {
			if (i == 4) {
				curImg.getAction(20).getFrameId(0).paintFrame(g, curArea[i + 9].centerX(),curArea[i + 9].centerY() - pianY+8, 0, false, 1, 1);
				if (dockLabelIndex == i)
					curImg.getAction(20).getFrameId(0).paintFrame(g, curArea[i + 9].centerX(),curArea[i + 9].centerY() - pianY+8, 0, false, 1, 1, true);
				// A tab pulses when at least one stored card with its label is still marked new;
				// the loop stops at the first such card.
				for (int j = 0; j < savedata[0].storeCardsData.size(); j++) {
					StorageCard_Data d = savedata[0].storeCardsData.get(j);
					if(d.getLabel()==i&&d.isNew){
						g.setAlpha(MathUtils.sin(AllTime/4f)/5+0.2f);
						curImg.getAction(20).getFrameId(0).paintFrame(g, curArea[i + 9].centerX(),curArea[i + 9].centerY() - pianY+8, 0, false, 1, 1, true);
						g.setAlpha(1);
						break;
					}
				}
				AllUI.font.drawString(g, curLan.labelName[i], curArea[i + 9].centerX(), curArea[i + 9].centerY() - pianY+8, 3, 0xFF000000,-1,22);
			} else {
				
					curImg.getAction(4).getFrameId(dockLabelIndex == i ? 1 : 0).paintFrame(g, curArea[i + 9].centerX(),
							curArea[i + 9].centerY() - pianY+8, 0, false, 1, 1);
				for (int j = 0; j < savedata[0].storeCardsData.size(); j++) {
					StorageCard_Data d = savedata[0].storeCardsData.get(j);
					if(d.getLabel()==i&&d.isNew){
						g.setAlpha(MathUtils.sin(AllTime/4f)/5+0.2f);
						curImg.getAction(4).getFrameId(1).paintFrame(g, curArea[i + 9].centerX(),curArea[i + 9].centerY() - pianY+8, 0, false, 1, 1, true);
						g.setAlpha(1);
						break;
					}
				}
				AllUI.font.drawString(g, curLan.labelName[i], curArea[i + 9].centerX(), curArea[i + 9].centerY() - pianY+8, 3,0XFF01A3C0,-1,22);

			}
		}
		//画出背景
		int dw = curImg.getAction(6).getFrameId(4).getRectangle().getIntWidth()/3;
		int dh = curImg.getAction(6).getFrameId(4).getRectangle().getIntHeight()/3;
		float tmepW = Global.scrWidth-50;
		float tmepH = curArea[18].getHeight() + 14;
		float 中心Y = curArea[18].centerY()-19;
		curImg.getAction(6).getFrameId(4).paintNinePatch(g, Global.halfScrW, 中心Y, tmepW, tmepH, dw, dh);
		// Clipped to the card strip, from area 15 to the right arrow area, so cards scrolled
		// outside it are hidden.
		clipF(g, curArea[15].x-7, curArea[15].y, curArea[2].x - curArea[15].x+7+26, curArea[15].getHeight());
		// With eight cards or fewer, nine empty cell frames are drawn behind them, moving with
		// cardX.
		if (getLabelNum(dockLabelIndex)<=8) {
			for (int i = 0; i <= 8; i++) {
				curImg.getAction(5).getFrameId(0).paintFrame(g, cardX+curArea[15].centerX()+card_W*i,
						curArea[15].centerY()-18, 0, false, 1, 1);
			}
		}
		drawStorageCard(g);
		g.resetClip();
		//这个是那个顶框
		curImg.getAction(6).getFrameId(5).paint(g);
		
		// The left arrow shows only when the strip is not at its start, and the right arrow only
		// when it is not at -cardStopX.
		if (cardX != 0)
			curImg.getAction(6).getFrameId(pressMenu == 1 ? 11 : 10).paintFrame(g, 22+curArea[1].centerX(), curArea[1].centerY() - pianY, 0, false, 1, 1);
		if (cardX != -cardStopX)
			curImg.getAction(6).getFrameId(pressMenu == 2 ? 13 : 12).paintFrame(g, curArea[2].centerX()-20, curArea[2].centerY() - pianY, 0, false, 1, 1);

		// The dragged card icon appears only when tab and card agree: ship cards (label 4) on the
		// ship tab from action 0, other cards off the ship tab from action 1.
		if (selStoreCardID >= 0) {
			if(dockLabelIndex != 4&&savedata[0].storeCardsData.get(selStoreCardID).getLabel()!= 4){
				weaponAnim.getAction(1).getFrameId(savedata[0].storeCardsData.get(selStoreCardID).getDefID()).paintFrame(g,
						dragX, dragY, 0, false, 1.4f, 1.4f);
			}else if(dockLabelIndex == 4&&savedata[0].storeCardsData.get(selStoreCardID).getLabel()== 4){
				weaponAnim.getAction(0).getFrameId(savedata[0].storeCardsData.get(selStoreCardID).getDefID()).paintFrame(g,
						dragX, dragY, 0, false, 1.4f, 1.4f);
			}
		}
		// A dragged equipped item, not on the ship tab, follows the same drag point.
		if (selEquipLocID >= 0 && selEquipType > 0 && dockLabelIndex != 4) {
			weaponAnim.getAction(1).getFrameId(Item_Def.getItemsID(selEquipType)).paintFrame(g, dragX, dragY, 0, false, 1.4f,
					1.4f);
		}
	}

	public void drawStorageCard(Graphics g) {
		for (int i = 0; i < showCardDocks.size(); i++) {
			ShowCardDock s = showCardDocks.get(i);
			// Cards more than 100 px off either screen edge are skipped.
			if(s.getX()>=Global.scrWidth+100||s.getX()<=-100){
				continue;
			}
			
			// The background frame index is the card quality, shifted by 5 for kind 0 cards.
			int sub = s.stoCard.getQuality();
			//状态条
			if(StaticsFunction.getKind(s.stoCard.getType())==0) sub += 5;
			curImg.getAction(5).getFrameId(sub).paintFrame(g, s.getX(), s.getY(), 0, false, 1, 1);
//装备类型		
			float tTypeX = s.getX() - 45;
			float tTypeY = s.getY()- 62;
			//typeIcon
			
			AllUI.typeIcon.getAction(0).getFrameId(s.stoCard.getKind()).paintFrame(g, tTypeX, tTypeY, 0, false, 0.6f, 0.6f);
			
				
			//名字
			int size=14;
			if(StaticsVariables.isEN()){
				size=10;
			}
			if(dockLabelIndex==4){
				AllUI.font.drawString(g, s.stoCard.getShowShipName(), s.getX()-32, s.getY()-61, 6, 0xFFFFFFFF, size);
			}else{
				AllUI.font.drawString(g, s.stoCard.getName(), s.getX()-32, s.getY()-61, 6, 0xFFFFFFFF, size);
			}
			
			float tmpScale = StaticsFunction.getKind(s.stoCard.getType())==0?0.7f:0.6f;
			drawWeaponCard(g, s.stoCard.getType(), s.getX(), s.getY()-13, tmpScale);
			
			if(StaticsVariables.isShowCardRanID){
				AllUI.font.drawString(g, ""+s.stoCard.ranID, s.getX(), s.getY(), 3, 0xFFFF0000, 25);
			}
			// Kind 0 cards show a repair bar instead of a count.
			if(StaticsFunction.getKind(s.stoCard.getType())!=0){
				//非星戟的显示数量
				AllUI.font.drawString(g, "X " +s.stoCard.getShowCardNum(savedata[0]), s.getX(), s.getY()+61, 3, 0XFFFFffff, 16);
			}else{
				StorageCard_Data d = savedata[0].storeCardsData.get(s.arrayListID);
				int rankCard = AllShip_Def.getShipID(s.stoCard.getType());
				float speed = PieceSynthesis_Def.datas[rankCard].RepairSpeed; 
				// Repair progress is worked out in whole seconds since the last repair. For
				// example, a stored value of 4E8, 100 s elapsed and a RepairSpeed of 1E6 give
				// (4E8+1E8)/1E9 = 0.5, clamped to 0..1.
				long wait = d.lastWBRepairDate/1000;//将毫秒转换为秒。
				long now = System.currentTimeMillis()/1000;
				float repair = (now-wait)*speed;
				float bili = (d.lastWBRepairBili+repair)*1f/1E9f;
				if(bili>=1){
					bili=1;
				}else if(bili<=0){
					bili = 0;
				}
				curImg.getAction(6).getFrameId(18).paintFrame(g, s.getX()-62, s.getY()+63, 0, true, 1.0f, 1.0f);
				set修复条颜色(g, bili);
				curImg.getAction(6).getFrameId(19).paintFrame(g, s.getX()-62, s.getY()+63, 0, true, 1f*bili, 1.0f);
				g.setColor(1, 1, 1, 1);
			}
			AllUI.font.drawString(g, "+"+(int)s.stoCard.getLevel(savedata[0]), 45+s.getX(), s.getY()-40, 3, 0XFFFFFFFF, 16);
			if(s.stoCard.isCanLvUp(savedata[0])){
				// The level-up hint steps through 5 frames, advancing every 7 frames.
				curImg.getAction(11).getFrameId((AllTime/7)%5).paintFrame(g, s.getX()-35, 30+s.getY(), 0, true, 0.5f, 0.5f);
			}
			if(s.stoCard.isNew){
				
				// The NEW text size swings between 14 and 16±2 as AllTime advances 20 degrees per
				// frame.
				AllUI.font.drawString(g, "NEW", s.getX()-35, s.getY()-40, 3, 0xFF000000, 0XFFFF0000, (int)(MathUtils.sinDeg(AllTime*20)*2+16));
			}
		}
	}
	private void drawDragSlotShip(Graphics g) {
		// Draws only while state 17 holds, a slot is selected and that slot has a ship.
		if(swipingStatus == 17 && selSlotIndex >=0 && savedata[0].shipSlotData[selSlotIndex].getType() > 0){
		
			drawWeaponCard(g, savedata[0].shipSlotData[selSlotIndex].getType(), dragSlotShipX, dragSlotShipY, 0.9f);
		}
	}
	
	//------------------------------------------------------------------操作码头中的舰船数据。---------------------------
	public void setDockLabelIndex(byte dockLabelIndex) {
		// Selecting the tab already shown keeps the current scroll and selections.
		if (this.dockLabelIndex == dockLabelIndex) // 不做任何操作
			return;
		
		this.dockLabelIndex = dockLabelIndex;
		// Rebuilds the card positions for the new tab, stops any scrolling, returns the strip to
		// the start, drops card and equipment selections, and recomputes the ship boxes.
		initDockAllCardsLoction();
		setSwipingStatus(0);
		cardX = 0;
		selStoreCardID = -1;
		selEquipLocID = -1;
		initDockShipBoxXY();

	}

	/**判断当前槽位是否有舰船*/
	public boolean isHaveShip() {
		// Counts as having a ship if the slot type is positive or a dock sprite exists.
		if (savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getType() > 0)
			return true;
		return getDockSprite() != null;
	}

	/**判断当前槽位是否装有火炮*/
	public boolean isHaveCannon() {
		// True as soon as any cannon entry is positive; an empty array gives false.
		for (int i = 0; i < savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getCannons().length; i++) {
			if (savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getCannons()[i] > 0)
				return true;
		}
		return false;
	}

	/**判断当前槽位是否装有引擎*/
	public boolean isHaveEngine() {
		// True as soon as any engine entry is positive; an empty array gives false.
		for (int i = 0; i < savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getEngines().length; i++) {
			if (savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getEngines()[i] > 0)
				return true;
		}
		return false;
	}

	public byte dragHOrV(float moveX, float moveY) {
		// Returns 0 until the finger has moved swipingDis. After that it returns 2 for an upward
		// move steeper than 20°, and 1 for a move flatter than 20°. A steep downward move stays 0.
		// For example, dx 30, dy -20 gives 2, and dx 30, dy +20 gives 0.
		if (GameMath.GetDistance(moveX, moveY, pressX, pressY) >= swipingDis) {
			if (Math.abs(moveY - pressY) >= (Math.abs(moveX - pressX) * Math.tan(GameMath.Hudu(20)))
					&& moveY < pressY) { // move up,
				return 2;
			} else if (Math.abs(moveY - pressY) < (Math.abs(moveX - pressX) * Math.tan(GameMath.Hudu(20)))) {// move
																												// left_right
				return 1;
			}
		}
		return 0;
	}
	public byte dragSlotShipHorV(float moveX, float moveY) {
		// Same distance test with a 45° split (tan 45° = 1) and no direction check, so past the
		// threshold it always returns 1 or 2.
		if (GameMath.GetDistance(moveX, moveY, pressX, pressY) >= swipingDis) {
			if (Math.abs(moveY - pressY) >= (Math.abs(moveX - pressX) * Math.tan(GameMath.Hudu(45)))) { // move up,
				return 2;
			} else if (Math.abs(moveY - pressY) < (Math.abs(moveX - pressX) * Math.tan(GameMath.Hudu(45)))) {// move
																										// left_right
				return 1;
			}
		}
		return 0;
	}

	@Override
	public void PressedHUD(float screenX, float screenY, int pointer){
		// A new touch stops any slot-list inertia.
		speedYSlot=0;
		lastPressTime = GameMath.nowTimeMillis();
		slipPressY = screenY;
	}
	@Override
	public void ReleasedHUD(float screenX, float screenY, int pointer){
		releaseSlipTime = GameMath.nowTimeMillis();
		slipReleaseY = screenY;
		if(swipingStatus==16){//检测退拉动、弹性动画
			// The time is taken again from System.currentTimeMillis so it uses the same clock as
			// startSlipTime.
			releaseSlipTime = System.currentTimeMillis();
			// Only a move of more than 20 px within 200 ms counts as a flick. Integer division is
			// used in 1000/(aa+1). For example, dy 140 and aa 99 give 140/28 * 10 = 50, clamped to
			// 30.
			if(Math.abs(slipReleaseY-slipPressY)>20f){
				long aa = releaseSlipTime-startSlipTime;
				if(aa<200){
					float speed = (slipReleaseY-slipPressY)/28f*(1000/((int)aa+1));
					if(speed>=30f)speed = 30f;
					if(speed<=-30f)speed=-30f;
					speedYSlot = speed;
				}
			}
		}
	}
	@Override
	public void MoveHUD(float screenX, float screenY, int pointer){
		
		
		moveSlipTime = System.currentTimeMillis();
	}
	@Override
	public void paintHUD(Graphics g) {
		
	}
	@Override
	public void Pressed(float screenX, float screenY, int pointer) {
		
		// Touch input is ignored while auto-equip runs; Released and Move do the same.
		if(isAutoEquip)return;
		lastPressX = screenX;
		// pressMenu is the index of the curArea the touch landed in; Released acts only if the
		// finger lifts in the same area.
		pressMenu = getPointNum(curArea, lastPressX, screenY, (byte) 1);
		switch (pressMenu) {
		case 1: //左滑
			setSwipingStatus(1);
			break;
		case 2: //右滑
			setSwipingStatus(2);
			break;
		case 5://选择槽位了。
			press选中槽位(lastPressX,screenY);
			break;
		case 6:
			//这里是对槽位进行“使用最强战舰”设置的部分。
			useBestShip(lastPressX,screenY);
			break;
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
			// In idle state, the card under the finger is selected only if its label matches the
			// open tab. If the strip is in a fling (11 or 12), touching it catches it in state 13.
			switch (swipingStatus) {
			case 0:
				setSwipingStatus(6);
				for(int i=0;i<showCardDocks.size();i++){
					ShowCardDock s = showCardDocks.get(i);
					if(GameMath.hit2(lastPressX-1, screenY-1, 2, 2, s.getX()-card_W/2,s.getY()-card_H/2, card_W, card_H)){
						if(s.stoCard.getLabel()==dockLabelIndex){
							selStoreCardID = s.arrayListID;
							pressTime=0;
						}
					}
				}
				break;
			case 11:
			case 12:
				setSwipingStatus(13);
				break;
			}

			pressX = lastPressX;
			pressY = screenY;
			break;

		default:
			break;
		}
		// Still idle, so the touch may be on the ship. On the ship tab this picks the slot's ship;
		// on other tabs it picks the equipment at the touched location whose label matches. Either
		// one arms state 9.
		if(swipingStatus==0){
			switch (dockLabelIndex) {
			case 4:
				if(isPressShipRect(lastPressX, screenY)){
					selEquipLocID=-1;
					selEquipType = savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getType();
					setSwipingStatus(9);
					pressX = lastPressX;
					pressY = screenY;
				}
				break;
			default:
				if(getSelLocID(lastPressX, screenY)>=0){
					for (int i = 0; i < equips.size(); i++) {
						AllEquipment e = equips.get(i);
						if(e.locID == getSelLocID(lastPressX, screenY)&&isSameLabel(e.getLabel(), dockLabelIndex)){
							selEquipLocID = e.locID;
							selEquipType = e.getType();
							setSwipingStatus(9);
							pressX = lastPressX;
							pressY = screenY;
						}
					}
				}
				break;
			}
		}
	}
	
	@Override
	public void Released(float screenX, float screenY, int pointer) {
		if(isAutoEquip)return;
		releaseX = screenX;
		int pointMenu = getPointNum(curArea, screenX, screenY, (byte) 2);
		// Menu actions fire only when the press and release land in the same area, so sliding off
		// a button cancels it.
		if(pointMenu == pressMenu){
			switch (pointMenu) {
			case 0: //返回
				back();
				break;
			case 3:

				// Dialog -21 blocks changes to a slot for which is出征中 holds; otherwise dialog 75
				// opens, if a ship is present.
				if(is出征中(savedata[0].userData.getCurSlot())){
					setDialog((byte) -21);
				}else{
					if(getDockSprite()!=null)
						setDialog((byte) 75);
				}
				break;
			case 4:
				if(is出征中(savedata[0].userData.getCurSlot())){
					setDialog((byte) -21);
					break;
				}
				if(getDockSprite()!=null && isAutoEquip==false){
					// Setting the flag locks touch input until it is cleared; autoEquip is called
					// from run.
					isAutoEquip = true;
					break;
				}
				break;
			case 8://看已装备战舰详细.
				if(savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getType()<0)
					break;
				if(savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getShipArraylistID(StaticsVariables.savedata[0])<0)
					break;
				selID = savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getShipArraylistID(StaticsVariables.savedata[0]);
				isNoEquipAndAllowSell=false;
				showThrengthenInfo(savedata[0].storeCardsData.get(selID).getLevel(savedata[0]));
				setSwipingStatus(0);
				break;
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
				// Areas 9–13 map onto labels 0–4.
				setDockLabelIndex((byte) (pointMenu - 9));
				break;
			}
		}
		
		// The swipe is resolved first, then every selection is cleared. pressX2 keeps the strip
		// offset so the next drag in state 7 continues from it.
		releaseSwiping(screenX,screenY);
		pressMenu = -1;
		pressX2 = cardX;
		selStoreCardID = -1;
		selEquipType = -1;
		selEquipLocID = -1;
		selSlotIndex = -1;
		willChangeSlotIndex=-1;
		press选中pve出击战舰=-1;
		
	}

	/**松开时根据当前的滑动状态做相应处理*/
	public void releaseSwiping(float screenX, float screenY){
		switch (swipingStatus) {
		// After an arrow is held, the strip snaps to the nearest cell in the direction it was
		// moving.
		case 1:
			setSwipingStatus(3);
			break;
		case 2:
			setSwipingStatus(4);
			break;
		case 6:
			look卡片装备信息(screenX, screenY);
			break;
		case 7:
			cardSpeedDown(screenX, screenY);
			break;
		case 8://松开拖动的卡片
			switch (dockLabelIndex) {
			case 0:
			case 1:
			case 2:
			case 3:
				// Labels 0–3 fit the card as equipment; label 4 places it as the slot's ship. The
				// drag point is then parked off screen.
				cardToEquip(dragX, dragY);
				break;
			case 4:
				cardToShip(dragX, dragY);
				break;
			default:
				break;
			}
			setSwipingStatus(0);
			dragX = -1000;
			dragY = -1000;
			break;
		case 9:
			look已装备卡片信息(screenX, screenY);
			break;
		case 10://松开拖动的装备，拖到卡片栏则卸下，否则交换位置
			switch (dockLabelIndex) {
			case 0:
			case 1:
			case 2:
			case 3:
				// Dropping within 50 px above the top of the card strip, or lower, removes the
				// item; a drop anywhere higher swaps it with the equipment at the drop point.
				if(dragY >= curArea[15].getY()-50){
					removeEquip(dragX, dragY);
				}else{
					exchangeEquip(dragX, dragY);
				}
				break;
			default:
				break;
			}
			setSwipingStatus(0);
			dragX = -1000;
			dragY = -1000;
			break;
		case 13:
			setSwipingStatus(5);
			break;
		case 15:
			released选中槽位(screenX, screenY);
			break;
		case 16:
			// pressSlotY2 is updated only when pressSlotY was set.
			if(pressSlotY>0){
				pressSlotY2 = ShipSlotY;
				pressSlotY = 0;
			}
			setSwipingStatus(0);
			break;
		case 17://松开槽位上拖动的战舰，拖到卡片栏则拆下，拖到其他槽位则交换
			// Dropping within 20 px above the top of the card strip, or lower, removes the ship
			// from its slot. Otherwise each unlocked row except the source is hit-tested with the
			// same row layout drawShipSlot uses, and a row for which is出征中 holds refuses the swap.
			if(dragSlotShipY >= curArea[15].getY()-20){
				released拆下槽位战舰(screenX, screenY);
			}else{
				for (int i = 0; i < getUnlockSchemeNum(); i++) {
					if(i != selSlotIndex && GameMath.hit2(screenX-1, screenY-1, 2, 2,
							curArea[5].centerX()-curArea[5].getWidth()/2,
							curArea[5].y+slotDis*i+50+ShipSlotY-(slotDis-2)/2,
							curArea[5].getWidth(), slotDis-2)){
						if(is出征中(i)){
							setDialog((byte) -21);
							setSwipingStatus(0);
							break;
						}
						willChangeSlotIndex = i;
						released交换槽位战舰(screenX, screenY);
						break;
					}
				}
			}
			dragSlotShipX = -1000;
			dragSlotShipY = -1000;
			setSwipingStatus(0);
			break;
		default:
			break;
		}
	}

	@Override
	public void Move(float screenX, float screenY, int pointer) {
		if(isAutoEquip)return;
		lastDragTime = GameMath.nowTimeMillis();
		lastDragX = screenX;
		int moveMenu = getPointNum(curArea, screenX, screenY, (byte) 3);
		// Holding area 23 or 24 keeps the strip scrolling (state 1 or 2); sliding off the area
		// switches to the matching snap (state 3 or 4).
		if(pressMenu == 23&&moveMenu!=23){
			setSwipingStatus(3);
		}
		if(pressMenu == 23&&moveMenu==23){
			setSwipingStatus(1);
		}
		if(pressMenu == 24&&moveMenu!=24){
			setSwipingStatus(4);
		}
		if(pressMenu == 24&&moveMenu==24){
			setSwipingStatus(2);
		}
		switch (swipingStatus) {
		case 6:

			// A sideways drag turns a card press into strip scrolling; pressX is reset so the
			// strip does not jump. An upward drag lifts the card (state 8) and clears its new
			// mark.
			if(dragHOrV(screenX, screenY) == 1){//卡片在进行一定的拖动之后触发的事件
				setSwipingStatus(7);
				pressX = screenX;
				break;
			}
			if(dragHOrV(screenX, screenY) == 2){//手指向上快速滑动从而移动单个卡片的特定情况
				setSwipingStatus(8);
				removeNew(selStoreCardID);
				break;
			}
			break;
		case 7:
			// The offset is the finger travel plus the offset at the last release. For example,
			// pressX2 -200 with the finger 60 px to the left gives -260.
			cardX = (int) (screenX - pressX);
			
			cardX += pressX2;
			cardToSide();
			break;
		case 13:
			if(dragHOrV(screenX, screenY) == 1){
				setSwipingStatus(7);
				pressX = screenX;
				break;
			}
			
			break;
		case 9:
			// Equipped items need twice the usual distance before they come loose; a slot for
			// which is出征中 holds cancels the drag.
			if(GameMath.GetDistance(screenX, screenY, pressX, pressY)>=(swipingDis*2)){
				if(is出征中(savedata[0].userData.getCurSlot())){
					setDialog((byte) -21);
					setSwipingStatus(0);
					break;
				}
				setSwipingStatus(10);
			}
			break;
		case 8:
		case 10:
			
			dragX = screenX;
			// The dragged icon is drawn 120 px above the finger so the finger does not cover it.
			dragY = screenY - 120;
			break;
		case 15://判断具体如何移动。
			// A shallow move (1) drags the slot's ship, unless is出征中 holds for that slot. A steep
			// move (2) scrolls the slot list and starts the flick timer.
			byte jieGuo = dragSlotShipHorV(screenX, screenY);
			switch (jieGuo) {
			case 0:
				break;
			case 1:
				if(is出征中(selSlotIndex)){
					setDialog((byte) -21);
					setSwipingStatus(0);
					break;
				}
				setSwipingStatus(17);//拖动槽位上的战舰。
				break;
			case 2:
				setSwipingStatus(16);		//移动槽位槽，上下滑动
				startSlipTime = System.currentTimeMillis();
				break;
			default:
				break;
			}
			break;
		case 17://拖动槽位的战舰
					if(selSlotIndex>=0&&savedata[0].shipSlotData[selSlotIndex].isUnlock&&savedata[0].shipSlotData[selSlotIndex].getType() > 0){
						dragSlotShipX = screenX;
						dragSlotShipY = screenY;
					}
				
			break;
		case 16:
			if(pressSlotY>0){
				// Same pattern as the card strip: finger travel plus the saved offset, then
				// clamped.
				ShipSlotY = (int) (screenY - pressSlotY);
				ShipSlotY += pressSlotY2;
				slotToSide();
			}
			break;
		default:
			break;
		}
		
	}
	//检测边缘。
	public void cardToSide(){
		// Keeps cardX within -cardStopX to 0. Hitting either end zeroes the fling speed, so states
		// 11 and 12 end at once.
		if(cardX >= 0){
			cardX = 0;
			speedX_自动=0;
		}
		if(cardX <= -cardStopX){
			cardX = (int) -cardStopX;
			speedX_自动=0;
		}
		
	}
	public void slotToSide(){
		float index = getUnlockSchemeNum();

		// The scroll range is 100 px per row beyond the first 2 rows, or beyond 3 rows once 10
		// slots are unlocked. For example, 5 unlocked slots allow ShipSlotY from -300 to 0; fewer
		// than 3 allow no scrolling.
		if(getUnlockSchemeNum()>=3&&getUnlockSchemeNum()<10)
			stopShipSlotY = ((index-2)*100);
		else if(getUnlockSchemeNum()>=10)
			stopShipSlotY = ((index-3)*100);
		else
			stopShipSlotY=0;
		
		if(ShipSlotY >= 0){
			ShipSlotY = 0;
		}
		if(ShipSlotY <= -stopShipSlotY){
			ShipSlotY = -stopShipSlotY;
		}
		
	}
}
