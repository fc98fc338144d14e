/*
 * Runs the victory screen shown after a PVP match, drawn over the battle scene, in two phases
 * selected by itemStatus. In the first phase five ItemBox objects wobble on screen, and each tap
 * opens one until pvpResult.boxOpenCount boxes are open. The unopened boxes then reveal their
 * contents, and a claim button switches to the second phase. The second phase shows both players,
 * their final ranks, HP text, an exp bar and a coin count that climbs frame by frame from speeds
 * prepared in init. Touches act only when press and release land on the same HUD area, and what
 * each area index means depends on the phase because setItemStatus swaps the area layout.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.def.Rank_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.ship.AllShipBlood;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;

public class UI_PVP_Win extends AllUI {

	
	/**
	 * One reward box tied to HUD area ID+2; run advances its animation once per tick and paint
	 * draws it, reading the outer screen's counters to decide whether its contents are shown.
	 */
	public class ItemBox implements Cloneable{
		public Playerr boxAction;
		public int ID;
		public int wangruiID;
		public int num;
		public float alpha;
		public float x, y;
		/**
		 * Random start phase so the five boxes do not rock in step.
		 */
		public int actTime = GameRandom.result(0, 200);
		public float actY = 0;
		public float rota;
		/**
		 * Idle length of 150 to 250 ticks, after which the rocking cycle restarts.
		 */
		public int ranActTime;
		public float scale;
		public boolean isOpened;
		public int openTime;
		public String name;
		public int fontColor;
		public int quality;

		public ItemBox(int ID, int wangruiID, int num,int quality) {
			this.ID = ID;
			this.wangruiID = wangruiID;
			this.num = num;
			this.quality = quality;
			init();
		
		}

		/**
		 * The constructor calls this, so every replacement box built by openBox starts with fresh
		 * animation values and a new random idle length.
		 */
		public void init() {
			name = ItemPainter.getName(wangruiID);
			fontColor = ItemPainter.getQualityColor2(wangruiID);
			boxAction = new Playerr(Sys.spriteRoot + "TX_dropitems", true, true, false);
			ranActTime = GameRandom.result(150, 250);
		}
		

		
		/**
		 * Opened boxes move their item up 5 per tick until y reaches -70 (14 ticks), while scale
		 * and alpha grow by 0.1 per tick up to 1 (10 ticks). Unopened boxes rock until the outer
		 * openAllBoxTime reaches totalOpenAllBoxTime, which only counts once every chance is used;
		 * after that they fade their contents in and bob by sin(t/10)*3.
		 */
		public void run(){
			fontColor = ItemPainter.getQualityColor2(wangruiID);
			if(isOpened){
				openTime++;
				y-=5;
				if(y<=-70)y=-70;
				scale+=0.1f;
				if(scale>=1) scale = 1;
				alpha+=0.1f;
				if(alpha>=1) alpha=1;
			}else{
				if(openAllBoxTime<totalOpenAllBoxTime){
					actTime++;
					// For the first 15 ticks of each cycle the box rocks; for example, actTime 3
					// gives rota = sin(2)*6 ≈ 5.46, and actY lifts the box by the absolute sine of
					// rota after GameMath.Hudu, times 54.
					if(actTime<=15){
						rota= MathUtils.sin(actTime/1.5f)*6;
						double y = Math.abs(Math.sin(GameMath.Hudu(rota))*54);
						actY = (float)y;
					}else{
						rota = 0;
						actY = 0;
					}
					// This reset also catches a random start above ranActTime, which then restarts
					// on its first tick.
					if(actTime>=ranActTime){
						actTime = 0;
					}
				}else if(openAllBoxTime>=totalOpenAllBoxTime){
					rota = 0;
					scale=1;
					alpha+=0.1f;
					if(alpha>=1) alpha = 1;
					y=MathUtils.sin(openAllBoxTime/10f) *3;
				}
				
			}
		}

		public void paint(Graphics g) {
			String num_int = " x " + num;
			font.setSize(15);
			@SuppressWarnings("unused")
			float name_width = font.getWidth(name);
			float num_int_width = font.getWidth(num_int);
			float num_width = font.getWidth(name+num_int);
			if(isOpened){
				// The sound is triggered on the paint that sees openTime equal to 3, which run has
				// advanced a few ticks after opening.
				if(openTime==3){
					StaticsVariables.sound.playSound(22);
				}
				// The opening animation plays frames 0 to 50 once, then alternates between frames
				// 50 and 51 by openTime parity; for example, openTime 57 gives frame 51.
				int tmp = openTime;
				if(tmp>50){
					tmp = 50+openTime%2;
				}
				boxAction.getAction(quality+3).getFrameId(tmp).paintFrame(g, curHUDArea[ID + 2].centerX(), curHUDArea[ID + 2].centerY()+70, 0, true, 0.45f, 0.45f);
				
				// A glow behind the item spins with -AllTime and grows with the same scale as the
				// item.
				curImgHUD.getAction(7).getFrameId(0).paintFrame(g, curHUDArea[ID + 2].centerX(), curHUDArea[ID + 2].centerY() + 10 + y, (-StaticsVariables.AllTime), true, scale*0.9f, scale*0.9f, true);
				g.setAlpha(alpha);
				draw5Item(g, wangruiID, curHUDArea[ID + 2].centerX(), curHUDArea[ID + 2].centerY() + 10 + y, scale);
				// The name is shifted left by half the count's width, and the count is placed so
				// its left edge meets the name's right edge; if anchor 3 centres text, the
				// combined string of width num_width ends up centred on the area.
				font.drawString(g, name, curHUDArea[ID + 2].centerX() - num_int_width / 2, curHUDArea[ID + 2].centerY() + 70+55, 3, fontColor, 15);
				font.drawString(g, num_int, curHUDArea[ID + 2].centerX() + num_width / 2 - num_int_width / 2, curHUDArea[ID + 2].centerY() + 70+55, 3, -1, 15);
				g.setAlpha(1);
			}else{
				// The closed box is lifted by actY and tilted by rota, both set by run.
				boxAction.getAction(quality+3).getFrameId(0).paintFrame(g, curHUDArea[ID + 2].centerX(), curHUDArea[ID + 2].centerY() + 70 - actY, rota, true, 0.45f, 0.45f);
				// Once every chance is used, the unopened boxes also show their contents, faded by
				// an alpha that run only starts raising after the 30-tick delay.
				if(openBoxNum>=maxCanOpenBoxNum){
					g.setAlpha(alpha);
					draw5Item(g, wangruiID, curHUDArea[ID + 2].centerX(), curHUDArea[ID + 2].centerY() + y, scale);
					font.drawString(g, name, curHUDArea[ID + 2].centerX() - num_int_width / 2, curHUDArea[ID + 2].centerY() + 70+55, 3, fontColor, 15);
					font.drawString(g, num_int, curHUDArea[ID + 2].centerX() + num_width / 2 - num_int_width / 2, curHUDArea[ID + 2].centerY() + 70+55, 3, -1, 15);
					g.setAlpha(1);
				}
			}
		
		}
		
	}

	
	
	/**
	 * Reloads curHUDArea from action 4: frame 2 for box opening and frame 0 for the results view,
	 * so the area indices used by the paint and touch code change with the phase. Setting the
	 * current phase again returns early and keeps the existing areas.
	 */
	public void setItemStatus(byte itemStatus){
		if(this.itemStatus==itemStatus){
			return;
		}
		this.itemStatus = itemStatus;
		int frameId = 2;
		if(itemStatus == ITEMSTATUS_开宝箱){
			frameId = 2;
		}
		else if(itemStatus == ITEMSTATUS_开完宝箱){
			frameId = 0;
		}
		curHUDArea=curImgHUD.getAction(4).getFrameId(frameId).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
	}
	
	public final byte ITEMSTATUS_开宝箱 = 0, ITEMSTATUS_开完宝箱 = 2;
	/**
	 * Starts at -1 so the setItemStatus call in init is not skipped by its early return.
	 */
	public byte itemStatus = -1;
	
	public int maxCanOpenBoxNum = 1;
	public int openBoxNum = 0;
	public int time_开完宝箱;
	/**
	 * Counts ticks since the last chance was used; it advances only in the box phase.
	 */
	public int openAllBoxTime = 0;
	public int totalOpenAllBoxTime=30;
	/**
	 * Five boxes, drawn at and opened through HUD areas 2 to 6.
	 */
	public ItemBox [] itemboxs= new ItemBox[5];
	/**
	 * Order matters here. curHUDArea is first loaded from frame 0, the results layout, so the two
	 * AllShipBlood bars are placed at areas 8 and 13 of that layout, and only then does
	 * setItemStatus switch to the box layout. Each count-up divides its total by its phase length
	 * minus 5 ticks; for example, addexp 110 over 60-5 = 55 gives 2 exp per tick.
	 */
	@Override
	public void init() {
		super.init();
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_finish", true, true,false);
		curHUDArea=curImgHUD.getAction(4).getFrameId(0).getReformedCollisionAreas(Global.halfHUDW , Global.halfHUDH );  ;
		itemStatus = -1;
		maxCanOpenBoxNum = pvpResult.boxOpenCount;
		// 初始化5个item
		for (int i = 0; i < itemboxs.length; i++) {
			itemboxs[i] = null;
			// Boxes start with rewards 0 to 4 in order, and openBox only ever reads those same
			// indices, so boxRewards needs at least five entries.
			ItemBox itemBox = new ItemBox(i, pvpResult.boxRewards.get(i).itemId, pvpResult.boxRewards.get(i).itemNum,(int) pvpResult.boxColor);
			itemboxs[i] = itemBox  ;
		}
		time_开完宝箱 = 0	;
		openBoxNum =0;
		openAllBoxTime = 0;
		
		lastMyRankLv = pvpResult.beforeMyPvpRank;
		myRankUpSpeed = (lastMyRankLv-pvpResult.afterMyPvpRank)/(totalRankUpTime-5);
		lastEnemyRankLv = pvpResult.beforeEnemyPvpRank;
		enemyRankDownSpeed = (pvpResult.afterEnemyPvpRank-lastEnemyRankLv)/(totalRankUpTime-5);
		// The exp bar starts from the exp held before this match and climbs back to the saved
		// value in drawMyExpBar.
		lastRankExp = savedata[0].rankData.getRankExp() - pvpResult.addexp;
		expUpSpeed = pvpResult.addexp / (totalExpUpTime-5f);
		lastAddGold = 0;
		addGoldSpeed = pvpResult.addCoin /(totalAddGoldTime-5f);
		//添加shipblood
		shipBloods.add(new AllShipBlood((byte) 9, null, 1,curHUDArea[8].centerX() + 30, curHUDArea[8].centerY(), false));
		shipBloods.add(new AllShipBlood((byte) 10, null, 3, curHUDArea[13].centerX() - 30, curHUDArea[13].centerY(), false));
		setItemStatus(ITEMSTATUS_开宝箱);
	}

	

	/**
	 * Rewards are handed out in list order whichever box is tapped: the tapped box gets reward
	 * openBoxNum, then every other unopened box is rebuilt with the rewards that follow. For
	 * example, tapping box 3 first gives it reward 0 and boxes 0, 1, 2 and 4 rewards 1 to 4;
	 * tapping box 0 next gives it reward 1 and boxes 1, 2 and 4 rewards 2 to 4. nextIndex never
	 * passes 4, since opened and unopened boxes always total five.
	 */
	public void openBox(int index){
		if(itemboxs[index].isOpened){
			return;
		}
		//如果该box没有开,则开启box索引对应的规定的box数据
		if(!itemboxs[index].isOpened){
			itemboxs[index] = new ItemBox(index, pvpResult.boxRewards.get(openBoxNum).itemId, pvpResult.boxRewards.get(openBoxNum).itemNum,(int) pvpResult.boxColor);
			itemboxs[index].isOpened = true;
			openBoxNum++;
		}
		//再次用规定的其他box数据刷新,未开的box
		int nextIndex = openBoxNum;
		for (int i = 0; i < itemboxs.length; i++) {
			
			if(itemboxs[i].isOpened==false && i!=index){
				ItemBox newItemBox = new ItemBox(i, pvpResult.boxRewards.get(nextIndex).itemId, pvpResult.boxRewards.get(nextIndex).itemNum,(int) pvpResult.boxColor);
				itemboxs[i] = newItemBox  ;
				nextIndex++;
			}
		}
		
		
	}
	
	
	/**
	 * Box animations and the reveal delay advance only in the box phase, while ship bars that are
	 * not in game run in both phases.
	 */
	@Override
	public void run() {
		super.run();
		if(itemStatus == ITEMSTATUS_开宝箱){
			for (int i = 0; i < itemboxs.length; i++) {
				itemboxs[i].run();
			}
			if(openBoxNum>=maxCanOpenBoxNum){
				openAllBoxTime++;
			}
		}
		else if(itemStatus == ITEMSTATUS_开完宝箱){
			time_开完宝箱++;
		}
		for (int i = 0; i < shipBloods.size(); i++) {
			AllShipBlood shipBlood = shipBloods.get(i);
			if(!shipBlood.isInGame){
				shipBlood.run();
			}
		}
	}

	@Override
	public void paint(Graphics g) {
		InterstellarCover.pvp_play.paint(g);
	}

	/**
	 * The battle HUD and the overlay from drawMengban are drawn first, so this screen sits on top
	 * of them.
	 */
	@Override
	public void paintHUD(Graphics g) {
		InterstellarCover.pvp_play.paintHUD(g);
		drawMengban(g);
		if(itemStatus == ITEMSTATUS_开宝箱){
			draw开宝箱(g);
		}
		else if(itemStatus == ITEMSTATUS_开完宝箱){
			
			curImgHUD.getAction(4).getFrameId(0).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
			
			//head，play,角色名字，人物血条
			drawHead(g, savedata[0].userData.getUser_avatar(), curHUDArea[5].centerX(), curHUDArea[5].centerY(), 1, 1);
			curImgHUD.getAction(9).getFrameId(0).paintFrame(g, curHUDArea[6].centerX()-36, curHUDArea[6].centerY()+10, 0, false, 1, 1);
			font.drawString(g, savedata[0].userData.getUser_nick(), curHUDArea[7].x-25, curHUDArea[7].centerY()+20, 6, 0xff000000, -1,18);
			for (int i = 0; i < shipBloods.size(); i++) {
				AllShipBlood shipBlood = shipBloods.get(i);
				if(shipBlood.hpBarType==9&&shipBlood.isInGame){
					font.drawString(g, shipBlood.curHp+"/"+shipBlood.maxHP, curHUDArea[7].x+25+225, curHUDArea[7].centerY()+20, 10, -1,14);
				}
			}
			drawMyExpBar(g, curHUDArea[8].x+70, curHUDArea[8].centerY()+25);
			
			drawHead(g, savedata[selNetEnemyIndex].userData.getUser_avatar(), curHUDArea[10].centerX(), curHUDArea[10].centerY()-2, -1, 1);
			curImgHUD.getAction(9).getFrameId(1).paintFrame(g, curHUDArea[11].centerX()+65, curHUDArea[11].centerY()-9, 0, false, 1, 1);
			drawBadge(g, savedata[selNetEnemyIndex].rankData.getRankLv(), curHUDArea[13].centerX()+140, curHUDArea[13].centerY()-8, 0.6f, false);
			font.drawString(g, savedata[selNetEnemyIndex].userData.getUser_nick(), curHUDArea[12].x+225, curHUDArea[12].centerY()+1, 10, 0xff000000,-1,18);
			for (int i = 0; i < shipBloods.size(); i++) {
				AllShipBlood shipBlood = shipBloods.get(i);
				if(shipBlood.hpBarType==10&&shipBlood.isInGame){
					font.drawString(g, shipBlood.curHp+"/"+shipBlood.maxHP, curHUDArea[12].x-47, curHUDArea[12].centerY()+3, 6, -1,14);
				}
			}
			drawRoleHpHUD(g);
			
			// The arrows appear only when the rank number fell, and they slide through a 20-pixel
			// loop every 40 ticks of AllTime, up for mine and down for the enemy's.
			if(pvpResult.beforeMyPvpRank>pvpResult.afterMyPvpRank)curImgHUD.getAction(5).getFrameId(0).paintFrame(g, curHUDArea[4].centerX(), curHUDArea[4].centerY()+10-(AllTime/2%20), 0, false,1, 1);
			// The tweened rank values are clamped at the final ranks, while the text always shows
			// the final rank.
			lastMyRankLv -= myRankUpSpeed;
			if(lastMyRankLv <= pvpResult.afterMyPvpRank){
				lastMyRankLv = pvpResult.afterMyPvpRank;
			}
			font.drawString(g, "NO."+pvpResult.afterMyPvpRank, curHUDArea[4].centerX(), curHUDArea[4].centerY(), 3, 0xff000000,0xff00ff00,40);
			
			if(pvpResult.beforeMyPvpRank>pvpResult.afterMyPvpRank)curImgHUD.getAction(5).getFrameId(1).paintFrame(g, curHUDArea[9].centerX(), curHUDArea[9].centerY()-10+(AllTime/2%20), 0, false,1, 1);
			lastEnemyRankLv += enemyRankDownSpeed;
			if(lastEnemyRankLv >= pvpResult.afterEnemyPvpRank){
				lastEnemyRankLv = pvpResult.afterEnemyPvpRank;
			}
			font.drawString(g, "NO."+pvpResult.afterEnemyPvpRank, curHUDArea[9].centerX(), curHUDArea[9].centerY(), 3, 0xff000000,0xffff0000,40);
			
			// The coin counter rises by addGoldSpeed on each paint and is capped at addCoin; for
			// example, addCoin 700 over 40-5 = 35 gives 20 per frame.
			lastAddGold += addGoldSpeed;
			if(lastAddGold >= pvpResult.addCoin){
				lastAddGold = pvpResult.addCoin;
			}
			curImgHUD.getAction(8).getFrameId(0).paintFrame(g, curHUDArea[3].centerX()-80, curHUDArea[3].centerY(), 0, false, 1, 1);
			font.drawString(g, (int)lastAddGold+"", curHUDArea[3].centerX(), curHUDArea[3].centerY(), 3, 0xff000000,-1,25);
			
			// Buttons switch to their pressed frame and larger text while pressMenuHUD holds their
			// area index.
			curImgHUD.getAction(3).getFrameId((pressMenuHUD==1)?1:0).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 0, false, 1, 1);
			font.drawString(g, curLan.backMenu, curHUDArea[1].centerX(), curHUDArea[1].centerY()-1, 3, 0xff000000, -1,(pressMenuHUD==1)?18:16);
			curImgHUD.getAction(3).getFrameId((pressMenuHUD==2)?1:0).paintFrame(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 0, false, 1, 1);
			font.drawString(g, curLan.continueChallenge, curHUDArea[2].centerX(), curHUDArea[2].centerY()-1, 3, 0xff000000, -1,(pressMenuHUD==2)?18:16);
		}

		
		
	}

	private void draw开宝箱(Graphics g) {
		curImgHUD.getAction(4).getFrameId(2).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
		if(openBoxNum<maxCanOpenBoxNum){
			
			//绘制提示玩家还有几次开宝箱的机会提示
			String str = "";
			// gapIndex moves the separately drawn count into the blank spaces left in each
			// sentence: -53 for the two Chinese texts and 2 for English.
			int gapIndex=2;
			if (Sys.getLan() == 1) {
				gapIndex=-53;
				str = "剩餘    次開寶箱的機會";
			}else if (StaticsVariables.isEN()) {
				str = "You can open    more boxes.";
			} else {
				gapIndex=-53;
				str = "剩余    次开宝箱的机会";
			}
			font.drawString(g, str, curHUDArea[7].centerX(), curHUDArea[7].centerY()-18, 3, -1,20);
			font.drawString(g, " "+(maxCanOpenBoxNum-openBoxNum), curHUDArea[7].centerX()+gapIndex, curHUDArea[7].centerY()-18, 3, 0xff00ff00,20);
		}else{
			font.drawString(g, curLan.congratulationsOnWin, curHUDArea[7].centerX(), curHUDArea[7].centerY()-18, 3, -1,25);
		}
		
		//绘制box
		for (int i = 0; i < itemboxs.length; i++) {
			itemboxs[i].paint(g);
		}
		// The claim button shows only after every chance is used, matching the check in
		// released开宝箱.
		if(openBoxNum>=maxCanOpenBoxNum){
			curImgHUD.getAction(6).getFrameId((pressMenuHUD==1)?1:0).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 0, false, 1, 1);
			font.drawString(g, curLan.lingqu, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 3, 0xff000000, -1, 18);
		}
	}
	
	/**
	 * Items from table 0 get a weaponAnim frame behind them and shrink to 2/5 of scale. Table 2
	 * items are raised 14 and drawn at 0.75 scale, and all others keep scale unchanged.
	 */
	public void draw5Item(Graphics g, int wangruiID, float x, float y, float scale){
		float a = 0;  
		float s = scale;
		switch (UserBiz.getTableIndex(wangruiID)) {
		case 0:
			weaponAnim.getAction(6).getFrameId(0).paintFrame(g, x, y, 0, true, scale, scale);
			a = 0;  
			s = scale*2/5;
			break;
		case 2:
			a = -14;  
			s = scale*0.75f;
			break;
		default:
			break;
		}
		
		ItemPainter.drawItem(g, wangruiID , x, y+a, s, s);
	}
	
	public float expUpSpeed ;
	public float enemyRankDownSpeed ;
	public float addGoldSpeed ;
	public float lastMyRankLv ;
	public float myRankUpSpeed ;
	public float lastEnemyRankLv ;

	public int totalRankUpTime=45;
	public int totalExpUpTime=60;
	public int totalAddGoldTime=40;
	public float lastRankExp ;
	public float lastAddGold;
	/**
	 * Draws only the ship bars that are not in game, the same filter run applies.
	 */
	public void drawRoleHpHUD(Graphics g) {
		for (int i = 0; i < shipBloods.size(); i++) {
			AllShipBlood shipBlood = shipBloods.get(i);
			if(!shipBlood.isInGame){
				shipBlood.drawShipBloodBarHUD(g);
			}
		}
	}

	/**
	 * Moves lastRankExp toward the saved exp, finds the rank band it lies in, and stretches the
	 * fill frame horizontally by the fraction of that band reached.
	 */
	public void drawMyExpBar(Graphics g,float cenX,float cenY){
		badge.getAction(1).getFrameId(0).paintFrame(g,cenX,cenY+12, 0, true, 0.8f, 0.8f);
		
		lastRankExp += expUpSpeed;
		if(lastRankExp >= savedata[0].rankData.getRankExp() ){
			lastRankExp = savedata[0].rankData.getRankExp() ;
		}
		
		
		float rankGain = 0;
		int RankLv = 0;
		//寻找排位等级
		for (int i = 0; i < Rank_Def.datas.length - 1; i++) {
			if (lastRankExp >= Rank_Def.datas[i].Exp&&lastRankExp < Rank_Def.datas[i+1].Exp) {
				RankLv = i;
			}
		}
		
		// 如果排位经验高于最大经验
		if (lastRankExp >= Rank_Def.datas[Rank_Def.datas.length - 1].Exp) {
			RankLv = Rank_Def.datas.length - 1;
		}
		
		// 获取Lv的百分比
		if (RankLv < Rank_Def.datas.length - 1) {
			// 当前等级内已获得的经验
			float temp = lastRankExp - Rank_Def.datas[RankLv].Exp;
			// 当前等级和下一等级的经验差
			float temp2 = Rank_Def.datas[RankLv + 1].Exp - Rank_Def.datas[RankLv].Exp;
			// For example, thresholds 100 and 300 with exp 150 give 50 / 200 = 0.25.
			rankGain = temp / temp2;
		} else {
			// 如果是最大等级就满经验绘制
			rankGain = 1;
		}
		
		if (rankGain <= 0) {
			rankGain = 0;
		}
		if (rankGain >= 1) {
			rankGain = 1;
		}
		
		
		badge.getAction(1).getFrameId(1).paintFrame(g, cenX, cenY+12, 0, true, 0.8f*rankGain, 0.8f);
		
		// Lvsmax values 8, 4 and 2 select badge actions 4, 3 and 2, and any other positive value
		// falls back to action 0; the frame drawn is LVsgain - 1.
		int lvsMaxAct = 0;
		if(Rank_Def.datas[RankLv].Lvsmax>0){
			switch (Rank_Def.datas[RankLv].Lvsmax) {
			case 8:
				lvsMaxAct = 4;
				break;
			case 4:
				lvsMaxAct = 3;
				break;
			case 2:
				lvsMaxAct = 2;
				break;
			default:
				break;
			}
			
			float maxLv = Rank_Def.datas[RankLv].LVsgain-1;
			badge.getAction(lvsMaxAct).getFrameId((int)maxLv).paintFrame(g, cenX, cenY, 0, true, 0.8f, 0.8f);
		}
		
		int badgeLv = RankLv;
		drawBadge(g, badgeLv, cenX-37, cenY-35, 0.5f, false);
	}
	
	@Override
	public void Pressed(float x, float y, int pointerID) {}
	
	/**
	 * Remembers the area under the press, because ReleasedHUD acts only if the release lands on
	 * that same area.
	 */
	@Override
	public void PressedHUD(float x, float y, int pointerID) {
		pressMenuHUD=getPointNum(curHUDArea, x, y, (byte) 1);
	}
	
	

	@Override
	public void Released(float x, float y, int pointerID) {}

	/**
	 * pressMenuHUD is cleared after every release, so no button stays drawn as pressed.
	 */
	@Override
	public void ReleasedHUD(float x, float y, int pointerID) {
		int itemIndex = getPointNum(curHUDArea, x, y, (byte) 2);
		if(itemIndex == pressMenuHUD){
			if(itemStatus==ITEMSTATUS_开宝箱){
				released开宝箱(x, y, itemIndex);
			}
			else if(itemStatus==ITEMSTATUS_开完宝箱){
				released开完宝箱(x, y, itemIndex);
			}
		}
		pressMenuHUD = -1;
	}
	
	/**
	 * Areas 0 and 1 claim the rewards and switch to results once every chance is used. Areas 2 to
	 * 6 open box itemIndex-2 while chances remain.
	 */
	private void released开宝箱(float x, float y, int itemIndex) {
		switch (itemIndex) {
		case 0:
		case 1:
			//领取按钮
			if(openBoxNum>=maxCanOpenBoxNum){
				setItemStatus(ITEMSTATUS_开完宝箱);
			}
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			//开宝箱
			if(openBoxNum<maxCanOpenBoxNum){
				openBox(itemIndex-2);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Area 1, where backMenu is drawn, passes 47 to setST. Area 2, where continueChallenge is
	 * drawn, passes 62, and area 0 also passes 62.
	 */
	private void released开完宝箱(float x, float y, int itemIndex) {
		switch (itemIndex) {
		case 0:
			InterstellarCover.setST((byte) 62);
			break;
		case 1:
			InterstellarCover.setST((byte) 47);
			break;
		case 2:
			InterstellarCover.setST((byte) 62);
			break;
		default:
			break;
		}
	}

	@Override
	public void Move(float x, float y, int pointerID) {}

	@Override
	public void MoveHUD(float x, float y, int pointerID) {}

}
