/*
 * Runs the end-of-match screen for a world-battle PVP fight as a small state machine over
 * status_UI: STATUS_UI_领奖 shows the rewards, then the screen moves to STATUS_UI_胜利 or STATUS_UI_失败
 * depending on gameStatus. setStatus_UI loads the HUD hit areas for the new state and, for the two
 * result states, adds two ship blood bars and sets where the rank-exp animation starts and how
 * fast it moves. draw领奖 sums wbPvpResult's box rewards into four counters and animates the single
 * BoxReward through the inner ItemBox. Subclasses call these pieces from their own per-frame run,
 * paint and touch methods.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.client.interstellar.ItemReward;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.ixrerel.role.ship.AllShipBlood;
import com.ixrerel.utils.GameRandom;

public abstract class UI_WorldBattle_Finish extends AllUI{
	public static final byte STATUS_UI_领奖 = 0;
	public static final byte STATUS_UI_胜利 = 1;
	public static final byte STATUS_UI_失败 = 2;
	/**
	 * Starts at the byte default 0, the same value as STATUS_UI_领奖. Only setStatus_UI changes it.
	 */
	public  byte status_UI;
	/**
	 * Static, so one sprite is shared by every result screen. It supplies the reward icons drawn
	 * in draw领奖.
	 */
	public static Playerr itemImg = new Playerr(Sys.spriteRoot + "UI_OperateItems", true, true,false);
	/**
	 * Passed to each ItemBox as its quality, which picks boxAction action quality + 3 (1 gives
	 * action 4).
	 */
	public static int itemBoxQuality = 1;
	public ItemBox itemBox;
	/**
	 * Exp value the animated rank bar currently shows. It starts below the real rank exp by the
	 * exp just earned and climbs by expUpSpeed each frame.
	 */
	public float lastRankExp;
	public int expUpTime;
	public int totalExpUpTime = 60;
	public float expUpSpeed;
	
	public void setStatus_UI(byte status){
		// Re-entering the current state is ignored, so calls made every frame cannot add duplicate
		// blood bars or reset the exp animation.
		if(status_UI == status)return;
		status_UI = status;
		switch (status_UI) {
		case STATUS_UI_领奖:
			// Dropping the box makes the next draw领奖 build a fresh one from the current BoxReward.
			itemBox = null;
			curHUDArea = curImgHUD.getAction(10).getFrameId(2).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			break;
		case STATUS_UI_胜利:
			
			curHUDArea = curImgHUD.getAction(10).getFrameId(0).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			// Adds two blood bars of types 9 and 10, placed 30 px inside the centres of areas 8
			// and 13. Later draws find them by hpBarType.
			shipBloods.add(new AllShipBlood((byte)9, null, 1, curHUDArea[8].centerX()+30, curHUDArea[8].centerY(), false));
	  		shipBloods.add(new AllShipBlood((byte)10, null, 3, curHUDArea[13].centerX()-30, curHUDArea[13].centerY(), false));
			// The bar starts at the exp held before this match, because the stored rank exp
			// already includes wbPvpResult.item.exp.
			lastRankExp = savedata[0].rankData.getRankExp() - wbPvpResult.item.exp;
			// The gain is spread over totalExpUpTime - 5 frames: with 60 and a gain of 110 exp,
			// the bar moves 2 exp per frame and finishes after 55 frames.
			expUpSpeed = wbPvpResult.item.exp/(float)(totalExpUpTime-5);
			break;
		case STATUS_UI_失败:
			curHUDArea = curImgHUD.getAction(10).getFrameId(1).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			shipBloods.add(new AllShipBlood((byte)9, null, 1, curHUDArea[8].centerX()+30, curHUDArea[8].centerY(), false));
	  		shipBloods.add(new AllShipBlood((byte)10, null, 3, curHUDArea[13].centerX()-30, curHUDArea[13].centerY(), false));
	  		lastRankExp = savedata[0].rankData.getRankExp() - wbPvpResult.item.exp;
			expUpSpeed = wbPvpResult.item.exp/(float)(totalExpUpTime-5);
			break;
		default:
			break;
		}
	}
	
	
	public void draw领奖(Graphics g){
		curImgHUD.getAction(10).getFrameId(2).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, true,1f,1f);
    	font.drawString(g, curLan.reward, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 3, 0xff03cbea,0xff00ffff,28);
    	int dollarNum = 0;
    	int moneyNum = 0;
    	int wood = 0;
    	int iron = 0;
    	// Sums item counts by id into the four totals. Ids outside the four checked are ignored,
    	// and repeated ids add up.
    	for(int i=0; i<wbPvpResult.item.boxRewards.size(); i++){
    		ItemReward ir = wbPvpResult.item.boxRewards.get(i);
    		if(ir.itemId == 1040000){
    			dollarNum+=ir.itemNum;
    		}else if(ir.itemId == 1040001){
    			moneyNum+=ir.itemNum;
    		}else if(ir.itemId == 1040011){
    			wood +=ir.itemNum;
    		}else if(ir.itemId == 1040012){
    			iron+= ir.itemNum;
    		}
    	}
    	ItemReward ir = wbPvpResult.item.BoxReward;
    	if(ir!=null){
    		// Built on the first frame only, with ID 1, so it is drawn around curHUDArea[3].
    		if(itemBox==null){
    			itemBox = new ItemBox(1,ir.itemId,ir.itemNum,itemBoxQuality);
    		}
    		// run precedes paint on each draw, so the open animation moves one step per rendered
    		// frame.
    		itemBox.run();
    		itemBox.paint(g);
    	}
    	itemImg.getAction(0).getFrameId(0).paintFrame(g, curHUDArea[4].x + 50, curHUDArea[4].centerY(), 0, true,0.6f,0.6f);
    	font.drawString(g, dollarNum+"", curHUDArea[4].centerX(), curHUDArea[4].centerY(), 6, 0xffffffff,28);
    	
    	itemImg.getAction(0).getFrameId(1).paintFrame(g, curHUDArea[5].x + 50, curHUDArea[5].centerY(), 0, true,0.6f,0.6f);
    	font.drawString(g, moneyNum+"", curHUDArea[5].centerX(), curHUDArea[5].centerY(), 6, 0xffffffff,28);
    	
    	itemImg.getAction(0).getFrameId(11).paintFrame(g, curHUDArea[6].x + 50, curHUDArea[6].centerY(), 0, true,0.6f,0.6f);
    	font.drawString(g, wood+"", curHUDArea[6].centerX(), curHUDArea[6].centerY(), 6, 0xffffffff,28);
    	
    	itemImg.getAction(0).getFrameId(12).paintFrame(g, curHUDArea[7].x + 50, curHUDArea[7].centerY(), 0, true,0.6f,0.6f);
    	font.drawString(g, iron+"", curHUDArea[7].centerX(), curHUDArea[7].centerY(), 6, 0xffffffff,28);
    	
    	
    	// Frame 1 shows the button as pressed while area 1 is the held HUD area.
    	curImgHUD.getAction(6).getFrameId(pressMenuHUD == 1?1:0).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 0, true,1f,1f);
    	font.drawString(g, curLan.ok, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 3, 0xffffffff,25);
    	//有奖励才显示
    	if(dollarNum<=0&&moneyNum<=0&&wood<=0&&iron<=0&&ir==null){
    		if(gameStatus == 92){
    			setStatus_UI(STATUS_UI_失败);
    		}else{
    			setStatus_UI(STATUS_UI_胜利);
    		}
    	}
	}
	public void releasedHUD领奖(float x, float y, int id){
		int num = getPointNum(curHUDArea, x, y, (byte) 2);
		// Acts only when the finger lifts on the same area it went down on. Areas 0 and 1 both
		// leave the reward panel.
		if (num == pressMenuHUD) {
			switch (num) {
			case 0:
			case 1:
				if(gameStatus == 92){
	    			setStatus_UI(STATUS_UI_失败);
	    		}else{
	    			setStatus_UI(STATUS_UI_胜利);
	    		}
				break;
			default:
				break;
			}

		}
	}
	public void pressHUD领奖(float x, float y, int id){
		
	}
	public void run领奖(){
		
	}
	public class ItemBox implements Cloneable{
		public int actTime = GameRandom.result(0, 200);
		public float actY=0;
		public float x;
		public float y;
		public String name;
		public int fontColor;
		public Playerr boxAction;
		public int ID;
		public int wangruiID;
		public int quality;
		public int num;
		public float scale;
		public int openTime;
		public float rota;
		public boolean isOpened;
		public int ranActTime;
		public float alpha; 
		public ItemBox(int id,int wangrui,int num,int quality ) {
			this.ID = id;
			this.wangruiID = wangrui;
			this.num = num;
			this.quality = quality;
			init();
		}

		/**
		 * Looks up the display name and quality colour from the item id. It also loads the drop
		 * animation that paint draws.
		 */
		public void init() {
			this.name = ItemPainter.getName(wangruiID);
			this.fontColor = ItemPainter.getQualityColor2(wangruiID);
			boxAction = new Playerr(Sys.spriteRoot + "TX_dropitems", true, true,
					false);
			ranActTime = GameRandom.result(150, 250);
		}

		public void run() {
			// Set on every call, so once run has been called the box is always treated as open.
			isOpened = true;
			fontColor = ItemPainter.getQualityColor2(wangruiID);
			if (isOpened) {
				openTime++;
				// y drops 5 px per call and stops at -70 after 14 calls. scale and alpha each grow
				// by 0.1 and reach 1 after about 10 calls.
				y-=5;
				if(y<=-70){
					y=-70;
				}
				scale+=0.1f;
				if(scale>=1){
					scale=1;
				}
				alpha +=0.1f;
				if(alpha>=1){
					alpha=1;
				}
			}

		}

		public void paint(Graphics g) {
			int time = openTime;
			String nameN = " x " + num;
			font.setSize(15);
			font.getWidth(name);
			float w3 = font.getWidth(nameN);
			float w = font.getWidth(name + nameN);
			if (isOpened) {
				// openTime reaches 3 only once, so the sound plays a single time.
				if(openTime==3){
					StaticsVariables.sound.playSound(22);
				}
				// After frame 50 the animation alternates between frames 50 and 51. For example,
				// openTime 53 gives frame 51.
				if (time > 50) {
					time = time % 2 + 50;
				}
				boxAction.getAction(quality + 3).getFrameId(time).paintFrame(g,
						curHUDArea[ID + 2].centerX(),
						curHUDArea[ID + 2].centerY() + 70, 0, true, 0.45f,
						0.45f);
				curImgHUD.getAction(7).getFrameId(0).paintFrame(
						g,
						curHUDArea[ID + 2].centerX(),
						curHUDArea[ID + 2].centerY() + 10 + y,
						-StaticsVariables.AllTime, true, 0.9f*scale, 0.9f*scale, true);
				// The fade-in alpha applies only to the item and its text. It is reset to 1 below
				// so later HUD drawing is not faded.
				g.setAlpha(alpha);
				drawItem(g, wangruiID, curHUDArea[ID + 2].centerX(),
						curHUDArea[ID + 2].centerY() + 10 + y, scale);
				// The name is shifted left by half the width of the " x num" text, and the count
				// is placed at half the combined width minus half its own width.
				font.drawString(g, name, curHUDArea[ID + 2].centerX()
						- w3 / 2, curHUDArea[ID + 2].centerY() + 70 + 55,
						3, fontColor, 15);
				font.drawString(g, nameN, curHUDArea[ID + 2].centerX()
						+ w / 2 - w3 / 2,
						curHUDArea[ID + 2].centerY() + 70 + 55, 3, 0xffffffff,
						15);
				g.setAlpha(1f);
			} else {
				boxAction.getAction(quality + 3).getFrameId(0).paintFrame(g,
						curHUDArea[ID + 2].centerX(),
						curHUDArea[ID + 2].centerY() + 70-actY, 
						rota, true, 0.45f, 0.45f);
			}
		}
		public void drawItem(Graphics g,int id,float x,float y,float scale) {
			// Table index 2 shrinks the item to 75% and raises it 14 px. Index 0 first draws a
			// weapon backing frame at full scale, then draws the item at 2/5 of that scale.
			byte type = UserBiz.getTableIndex(id);
			float jk = 0;
			switch (type) {
			case 2:
				scale *=0.75f;
				jk=-14;
				break;
			case 0:
				StaticsVariables.weaponAnim.getAction(6).getFrameId(0).paintFrame(g, x, y, 0, true,scale,scale);
				scale = 2 * scale / 5f;
				break;
			default:
				break;
			}
			ItemPainter.drawItem(g, id, x, y+jk, scale, scale);
			
		}
	}
	
	
	
	
}
