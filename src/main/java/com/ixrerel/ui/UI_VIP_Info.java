/*
 * Shows a VIP screen with two parts. A header shows recharge progress toward the next level and
 * that level's four rewards. Below it, a clipped strip of ten cards slides sideways, each card
 * listing one level's privileges, rewards and claim button. init picks the starting card and its
 * offset, run advances the slide state machine each frame, and paintHUD draws everything from
 * labelX and selVipInfoLabel. The touch handlers share pressMenuHUD between press and release,
 * show an item tooltip while a reward slot is held, and claiming sends a network request for the
 * selected card's level.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientFunctions;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.def.VipInfo_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.utils.GameMath;

public class UI_VIP_Info extends AllUI{

	
	/**
	 * Loads the store sprite and builds both hit-area sets from frames 0 and 2 of its first
	 * action, centred on the HUD. It then picks the starting card: levels 0 and 1 show card 1.
	 * Otherwise it shows the lowest reached level with an unclaimed pack, unless the previous
	 * state was 56, and failing that the current level. labelX = -(card-1)*width puts that card in
	 * the window, e.g. card 4 with width 900 gives -2700.
	 */
	public void init() {
		super.init();
		curImg = new Playerr(Sys.spriteRoot+"UI_store",true,true,false);
		curArea = curImg.getAction(0).getFrameId(0).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
		curHUDArea = curImg.getAction(0).getFrameId(2).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
		curImgHUD = new Playerr(Sys.spriteRoot+"UI_mailrenwu",true,true,false);
		
		setMoveStatus(MOVESTATUS_INIT);
		
		if(savedata[0].userData.vipLv <= 1)
		{
			selVipInfoLabel = 1;
			labelX = 0;
		}
		else
		{
			// notGetPackVIP returns either -1 or a level of at least 1, so >= 0 means an unclaimed
			// pack was found.
			if(notGetPackVIP() >=0 && lastGameStatus != 56)
			{
				selVipInfoLabel = notGetPackVIP();
				labelX = (int) -((selVipInfoLabel-1)*curArea[3].getWidth());			
			}else{
				selVipInfoLabel = savedata[0].userData.vipLv;
				labelX = (int) -((selVipInfoLabel-1)*curArea[3].getWidth());
			}
			
		}
		
	}		
	/**移动标签的状态机*/
	public static final byte MOVESTATUS_INIT = 0;//初始的状态
	public static final byte MOVESTATUS_MOVELEFT_START = 1;//标签左移
	public static final byte MOVESTATUS_MOVERIGHT_START = 2;//标签右移
	/**
	 * Only INIT accepts a new slide; each start state runs until one card width is covered, then
	 * returns to INIT.
	 */
	public byte moveStatus;
	/**标签从1-10*/
	public int selVipInfoLabel = 1;
	/**标签绘制的x偏移*/
	public int labelX;
	/**记录上次的left标签所停留的x位置*/
	public int lastLabelX;
	/**移动所花的时间*/
	public int moveTime;
	public float moveY;
	/**左右移动的速度*/
	public int speedLabelX = 90;
	/**显示的物品*/
	public int showInfo = -1;	
	public float showInfoX, showInfoY;
	/**选中的奖励物品序号*/
	public int selItemIndex;
	/**
	 * Touch-down point, kept so MoveHUD can dismiss the tooltip once the finger drifts away.
	 */
	public float pressX, pressY;
	public float pressY2;
	
	/**
	 * Bounds of the card strip; arrows and slide requests stop at these.
	 */
	public final int minVipInfoLabel = 1;
	public final int maxVipInfoLabel = 10;
	
	
	public void setMoveStatus(byte moveStatus)
	{
		// A repeat of the current state is ignored.
		if(this.moveStatus == moveStatus) return;
		
		this.moveStatus = moveStatus;
	}
	
	public String getPrivilegeDes(int vipIndex,int des)
	{
		switch (des) {
		case 1:
			return VipInfo_Def.getDes1(vipIndex-1);
		case 2:
			return VipInfo_Def.getDes2(vipIndex-1);
		case 3:
			return VipInfo_Def.getDes3(vipIndex-1);
		case 4:
			return VipInfo_Def.getDes4(vipIndex-1);
		case 5:
			return VipInfo_Def.getDes5(vipIndex-1);
		case 6:
			return VipInfo_Def.getDes6(vipIndex-1);		
		default:
			break;
		}
		return "";
	}
	/**获得VIP奖励物品的WangruiID*/
	public int getVipRewardWangruiID(int vipIndex,int rewardIndex)
	{
		// Slots 1 to 4 of a 1-based level read row vipIndex-1; any other slot gives -1.
		switch (rewardIndex) {
		case 1:
			return VipInfo_Def.datas[vipIndex-1].GainItemID1;
		case 2:
			return VipInfo_Def.datas[vipIndex-1].GainItemID2;
		case 3:
			return VipInfo_Def.datas[vipIndex-1].GainItemID3;
		case 4:
			return VipInfo_Def.datas[vipIndex-1].GainItemID4;			
		default:
			break;
		}
		return -1;
	}
	/**获得VIP奖励物品的数量*/
	public int getVipRewardWangruiIDNum(int vipIndex,int rewardIndex){
		// Same slot and row mapping as the reward ID lookup, returning the amount instead, or -1
		// for an unknown slot.
		switch (rewardIndex) {
		case 1:
			return VipInfo_Def.datas[vipIndex-1].GainNum1;
		case 2:
			return VipInfo_Def.datas[vipIndex-1].GainNum2;
		case 3:
			return VipInfo_Def.datas[vipIndex-1].GainNum3;
		case 4:
			return VipInfo_Def.datas[vipIndex-1].GainNum4;			
		default:
			break;
		}
		return -1;
	}
	/**VIP等级私人订制礼包可领是否*/
	public boolean isCanGetVipItem(int vipIndex)
	{
		// The claimed flags are indexed by the VIP level itself, not level-1, so a pack is
		// claimable once that level is reached and its flag is still false.
		return savedata[0].userData.getVipLv() >= vipIndex && !savedata[0].vipData.getIsGetVipItem()[vipIndex];
	}		
	/**是否满级VIP*/
	public boolean isMaxVipLV()
	{
		// Max level means total recharged crystals reach the last table row's BuyGemNum.
		return savedata[0].vipData.getRechargeCrystalNum() >= VipInfo_Def.datas[VipInfo_Def.datas.length-1].BuyGemNum;
	}
	public int notGetPackVIP()
	{
		// Scans upward from level 1, so it returns the lowest reached level whose pack is
		// unclaimed, or -1; slot 0 is never checked.
		for(int i=1;i<savedata[0].vipData.getIsGetVipItem().length;i++)
		{
			if(savedata[0].vipData.getIsGetVipItem()[i]== false && savedata[0].userData.vipLv >= i)
			{
				return i ;
			}
		}
		return -1;
	}
	public void run() {
		super.run();
		// Advances the slide by one step per frame after the base class update.
		runMoveStatus();
	}
	public void runMoveStatus()
	{
		switch (moveStatus) {
		case MOVESTATUS_INIT:
			// While idle, lastLabelX keeps tracking labelX, so a slide snaps relative to where it
			// started.
			moveTime = 0;
			lastLabelX = labelX;
			break;
		case MOVESTATUS_MOVELEFT_START:
			// Each tick moves the strip 90 pixels right. After width/speed ticks (a width of 900
			// gives 10), labelX is snapped to exactly one card width from the start, which absorbs
			// any remainder, and the selected card number steps down.
			moveTime++;
			labelX+=speedLabelX;
			if(moveTime >= curArea[3].getWidth()/speedLabelX)
			{
				labelX = (int) (lastLabelX + curArea[3].getWidth());
				setMoveStatus(MOVESTATUS_INIT);
				moveTime = 0;
				lastLabelX = labelX;
				selVipInfoLabel--;
			}
			break;
		case MOVESTATUS_MOVERIGHT_START:
			// Mirror of the left slide: the strip moves left and the next higher card becomes
			// selected.
			moveTime++;
			labelX-=speedLabelX;
			if(moveTime >= curArea[3].getWidth()/speedLabelX)
			{
				labelX = (int) (lastLabelX - curArea[3].getWidth());
				setMoveStatus(MOVESTATUS_INIT);
				moveTime = 0;
				lastLabelX = labelX;
				selVipInfoLabel++;
			}
			break;
		default:
			break;
		}
		
	}

	@Override
	public void paint(Graphics g) {
		
	}

	@Override
	public void paintHUD(Graphics g) {
		// Draws back to front in this order: background, framed panels, HUD overlay, progress bar
		// and header rewards, then the clipped card strip and a top frame. The tooltip comes last
		// so it sits above everything.
		curImg.getAction(0).getFrameId(0).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
		
		curImg.getAction(2).getFrameId(0).paintNinePatch(g, curArea[0].centerX(), curArea[0].centerY(), 
				curArea[0].getWidth(), curArea[0].getHeight(), curImg.getAction(2).getFrameId(0).getRectangle().getIntWidth()/3, curImg.getAction(2).getFrameId(0).getRectangle().getIntHeight()/3);
		
		curImg.getAction(2).getFrameId(0).paintNinePatch(g, curArea[1].centerX(), curArea[1].centerY(),
				curArea[1].getWidth(), curArea[1].getHeight(), curImg.getAction(2).getFrameId(0).getRectangle().getIntWidth()/3, curImg.getAction(2).getFrameId(0).getRectangle().getIntHeight()/3);
		
		curImg.getAction(2).getFrameId(0).paintNinePatch(g, curArea[3].centerX(), curArea[3].centerY(), 
				curArea[3].getWidth(), curArea[3].getHeight(), curImg.getAction(2).getFrameId(0).getRectangle().getIntWidth()/3, curImg.getAction(2).getFrameId(0).getRectangle().getIntHeight()/3);
		
		curImg.getAction(0).getFrameId(2).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
		drawVipExpBar(g);
		drawVipPackage(g);
				
		// Button frames come in pairs per language (0/1, 2/3, 4/5); the odd frame is the pressed
		// look while area 3 is held.
		int langkey = 0;
		switch (Sys.getLan()) {
		case 1:
			langkey = 2;
			break;
		case 2:
			langkey = 4;
			break;

		default:
			break;
		}
		
		curImg.getAction(5).getFrameId(pressMenuHUD==3?langkey+1:langkey).paintFrame(g, curHUDArea[3].centerX(), curHUDArea[3].centerY(), 0, true, 1, 1);
		font.drawString(g, ""+savedata[0].userData.getCoin(), curHUDArea[1].centerX(), curHUDArea[1].centerY(), Graphics.VCENTER|Graphics.HCENTER, 0xFF000000, 0xFFFFFFFF,25);
		font.drawString(g, ""+savedata[0].userData.getCrystal(), curHUDArea[2].centerX(), curHUDArea[2].centerY(), Graphics.VCENTER|Graphics.HCENTER, 0xFF000000, 0xFFFFFFFF,25);
		
		//绘制特权区域
		drawPrivilege(g);
		curImg.getAction(0).getFrameId(3).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
		drawInfo(g);
		font.drawString(g, curLan.mall, curHUDArea[6].centerX()+35, curHUDArea[6].centerY()-110, Graphics.VCENTER|Graphics.HCENTER, 0xFF03CBEA,0xFF00FFFF , 28);
	}
	/**绘制Exp进度条*/
	public void drawVipExpBar(Graphics g)
	{
		// At max level the bar is drawn full and the text compares against the current level's
		// row. Otherwise rate is recharged crystals over the next level's threshold, which is row
		// vipLv because row n holds level n+1. The rate is clamped to 1 and used as the bar's x
		// scale, e.g. 300 of 1000 draws it at 30%.
		if(isMaxVipLV())
		{
			curImg.getAction(3).getFrameId(0).paintFrame(g, curHUDArea[4].x+2, curHUDArea[4].centerY()-1, 0, true, 1, 1);
			drawName(g, ""+savedata[0].vipData.getRechargeCrystalNum()+" / "+VipInfo_Def.datas[savedata[0].userData.getVipLv()-1].BuyGemNum,
					curHUDArea[4].centerX()+2, curHUDArea[4].centerY()-2, Graphics.VCENTER|Graphics.HCENTER, 20, 1);
		}
		else
		{
			float rate = savedata[0].vipData.getRechargeCrystalNum()/(float)VipInfo_Def.datas[savedata[0].userData.getVipLv()].BuyGemNum;
			if(rate >= 1) rate = 1;
			
			curImg.getAction(3).getFrameId(0).paintFrame(g, curHUDArea[4].x+2, curHUDArea[4].centerY()-1, 0, true, rate*1, 1);
			drawName(g, ""+savedata[0].vipData.getRechargeCrystalNum()+" / "+VipInfo_Def.datas[savedata[0].userData.getVipLv()].BuyGemNum,
					curHUDArea[4].centerX()+2, curHUDArea[4].centerY()-2, Graphics.VCENTER|Graphics.HCENTER, 20, 1);
		}		
	}
	/**绘制vip标签View */
	public void drawVipPackage(Graphics g)
	{		
		//花费任务清单 背后大框
		curImg.getAction(2).getFrameId(0).paintNinePatch(g, curArea[2].centerX(), curArea[2].centerY(),
				curArea[2].getWidth(), curArea[2].getHeight(), curImg.getAction(2).getFrameId(0).getRectangle().getIntWidth()/3, curImg.getAction(2).getFrameId(0).getRectangle().getIntHeight()/3);
		//花费文字
		
		int lanKey = 0;
		switch (Sys.getLan()) {
		case 1:
			lanKey = 1;
			break;
		case 2:
			lanKey = 2;
			break;
		default:
			break;
		}
		
		curImg.getAction(7).getFrameId(lanKey).paintFrame(g, curHUDArea[7].centerX(), curHUDArea[7].centerY(), 0, false, 1, 1);
		
		// Header rewards preview the next level, or the current one once maxed; the two numbers
		// drawn below are vipLv-1 and vipLv, the current and next levels.
		int vipLv = savedata[0].userData.getVipLv()+1;
		if(isMaxVipLV()) vipLv = savedata[0].userData.getVipLv();
		drawName(g, ""+vipLv, curHUDArea[7].centerX()+5, curHUDArea[7].centerY()+7, Graphics.VCENTER|Graphics.HCENTER, 25,0.4f);
		draw4Package(g, vipLv, 0, 8, 0);
		//VIP私人礼包内容 1号礼包物品
		draw4Package(g, vipLv, 1, 9, 0);
		//VIP私人礼包内容 2号礼包物品
		draw4Package(g, vipLv, 2, 10,0);
		//VIP私人礼包内容 3号礼包物品
		draw4Package(g, vipLv, 3, 11,0);
		//VIP等级的数字显示
		
		int x = 0;
		if(!isMaxVipLV()) x = -5;
		
		
		drawName(g, "" +(vipLv-1), curHUDArea[5].centerX()+5+x, curHUDArea[5].centerY()+3, Graphics.VCENTER|Graphics.HCENTER, 32, 0.4f);
		drawName(g, "" +(vipLv) , curHUDArea[6].centerX()+5+x, curHUDArea[6].centerY()+3, Graphics.VCENTER|Graphics.HCENTER, 32, 0.4f);
	}
	
	/**
	 * Draws slot frame itemIndex, then the reward icon, then its count 40 pixels below; offX
	 * shifts the fixed HUD slot so it follows a sliding card. Items with table index 0 or 2 draw
	 * at half size, index 1 at full size, and any other index keeps scale 1.
	 */
	public void draw4Package(Graphics g,int vipIndex,int itemIndex,int HUDArea,int offX){
		curImg.getAction(8).getFrameId(itemIndex).paintFrame(g, curHUDArea[HUDArea].centerX()+offX, curHUDArea[HUDArea].centerY(), 0, false, 1, 1);
		float scale = 1;
		int wangruiID = getVipRewardWangruiID(vipIndex, itemIndex+1);
		switch(UserBiz.getTableIndex(wangruiID))
		{
		case 0:scale = 0.5f;break;
		case 1:scale = 1.0f;break;
		case 2:scale = 0.5f;break;
		}
		ItemPainter.drawItem(g, wangruiID,curHUDArea[HUDArea].centerX()+offX , curHUDArea[HUDArea].centerY(), scale, scale);
		font.drawString(g, " X "+getVipRewardWangruiIDNum(vipIndex, itemIndex+1), curHUDArea[HUDArea].centerX()+offX, curHUDArea[HUDArea].centerY()+40, Graphics.VCENTER|Graphics.HCENTER, 0xFF000000, 0xFFFFFFFF,15);
	}
	/**书写特权区域*/
	public void drawPrivilege(Graphics g)
	{		
			// Everything drawn until resetClip is cut to the card window, so neighbouring cards
			// only show while sliding.
			clipF(g, curArea[3].x, curArea[3].y, curArea[3].getWidth(),  curArea[3].getHeight());
		//标签
		for(int i=1;i<=10;i++)
		{
			int lan = 0;
			switch (Sys.getLan()) {
			case 1:
				lan = 1;
				break;
			case 2:
				lan = 2;
				break;
			default:
				break;
			}
			
			// Card i sits (i-1) widths right of the window centre, plus labelX. When idle, only
			// card selVipInfoLabel lands in the window, which is why the fixed hit areas 12 and 16
			// to 19 belong to that card.
			curImg.getAction(13).getFrameId(lan).paintFrame(g, curArea[3].centerX()+curArea[3].getWidth()*(i-1)+
					labelX, curArea[3].centerY()-10, 0, true, 1, 1);
			drawName(g, ""+i, curArea[3].centerX()+curArea[3].getWidth()*(i-1)+labelX-5, curArea[3].centerY()-150, Graphics.VCENTER|Graphics.HCENTER, 24, 0.4f);
			int index= 1;
			for(int j=1;j<=6;j++)
			{								
				// Lines reading 无 (none) are skipped and the rest stack 20 pixels apart, so empty
				// privileges leave no gaps.
				if(!getPrivilegeDes(i, j).equals("无"))
				{					
					int x =-100;
					if(isEN()) x = -200;
					font.drawString(g, ""+getPrivilegeDes(i, j), curArea[3].centerX()+curArea[3].getWidth()*(i-1)+labelX+x, curArea[3].y+70+index*20, Graphics.VCENTER|Graphics.LEFT, 0xFF000000, 0XFFFF00FF, 15);
					index ++;
				}
			}
			// Defaults to the Simplified Chinese title; language 1 switches to Traditional
			// characters and language 2 to English.
			String lanText = "VIP"+i+"奖励";
			
			switch (Sys.getLan()) {
			case 1:
				lanText = "VIP"+i+"獎勵";
				break;
			case 2:
				lanText ="VIP"+i+"  Reward"; 
				break;
			default:
				break;
			}
			
			font.drawString(g, lanText, curHUDArea[21].centerX()+curArea[3].getWidth()*(i-1)+labelX, curHUDArea[21].centerY(), Graphics.VCENTER|Graphics.HCENTER, 0xFF000000, 0xFF00FF00, 15);
			for(int j=0;j<4;j++){
				draw4Package(g, i, j, j+16, (int) (curArea[3].getWidth()*(i-1)+labelX));
			}
			//是否可以VIP礼包
			if(isCanGetVipItem(i))
			{
				curImg.getAction(6).getFrameId(pressMenuHUD==12?1:0).paintFrame(g, curHUDArea[12].centerX()
						+curArea[3].getWidth()*(i-1)+labelX, curHUDArea[12].centerY(), 0, false, 1, 1);
				
				// The overlay alpha swings between 0 and 0.4 around 0.2 over time, making the
				// claim button pulse.
				g.setAlpha(0.2f+MathUtils.sin(AllTime/4f)/5);
				curImg.getAction(6).getFrameId(pressMenuHUD==12?1:0).paintFrame(g, curHUDArea[12].centerX()
						+curArea[3].getWidth()*(i-1)+labelX, curHUDArea[12].centerY(), 0, false, 1, 1,true);
				g.setAlpha(1);
				
				font.drawString(g, curLan.lingqu , curHUDArea[12].centerX()+curArea[3].getWidth()*(i-1)+labelX, curHUDArea[12].centerY(), 
						3, 0xFF000000, 0xFFFFFFFF, 18); 
			}			
		}		
		
		// Arrows show only while idle and away from the first or last card; AllTime/5%6 steps
		// their six-frame animation every five ticks.
		if(moveStatus == MOVESTATUS_INIT)
		{
			if(selVipInfoLabel != minVipInfoLabel)
			{
				curImg.getAction(11).getFrameId(AllTime/5%6).paintFrame(g, curHUDArea[13].centerX(), curHUDArea[13].centerY(), 0, true, 1, 1);
			}
			
			if(selVipInfoLabel != maxVipInfoLabel)
			{
				curImg.getAction(12).getFrameId(AllTime/5%6).paintFrame(g, curHUDArea[14].centerX(), curHUDArea[14].centerY(), 0, true, 1, 1);
			}			
		}		
		
		g.resetClip();
	}
	/**绘制物品提示信息*/
	public void drawInfo(Graphics g)
	{
		// Drawn only while showInfo holds an item ID. It reuses selItemIndex for the slot frame
		// and the same table-index scale rule as draw4Package.
		if(showInfo >= 0)
		{
			curImgHUD.getAction(0).getFrameId(2).paintFrame(g, showInfoX, showInfoY, 0, true, 1, 1);
			drawName(g, ItemPainter.getName(showInfo), showInfoX, showInfoY - 100, Graphics.VCENTER|Graphics.HCENTER, 18,0.4f);
			
			curImg.getAction(8).getFrameId(selItemIndex).paintFrame(g,
					showInfoX, showInfoY-20, 0, false, 1, 1);
			
			
			
			float scale = 1;
			switch(UserBiz.getTableIndex(showInfo))
			{
			case 0:scale = 0.5f;break;
			case 1:scale = 1.0f;break;
			case 2:scale = 0.5f;break;
			}
			ItemPainter.drawItem(g, showInfo, showInfoX , showInfoY-20, scale, scale);
			//物品描述文字多行显示
			font.drawStringMulti(g,ItemPainter.getDes(showInfo), showInfoX-100, showInfoY+60,
					Graphics.VCENTER|Graphics.LEFT,0xFFFFFFFF,200,16);
		}
	}

	@Override
	public void PressedHUD(float x, float y, int id) {
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
		// Areas 8 to 11 are the header rewards, previewing level vipLv+1 capped at 10, and areas
		// 16 to 19 are the selected card's rewards. Either opens the tooltip 120 pixels right of
		// and 145 pixels above the touch.
		switch (pressMenuHUD) {
		case 8:
		case 9:
		case 10:
		case 11:
			selItemIndex = pressMenuHUD-8;
			int vipIndex = savedata[0].userData.getVipLv()+1;
			if(vipIndex >= 10) vipIndex = 10;
			showInfo = getVipRewardWangruiID(vipIndex, pressMenuHUD-8+1);
			showInfoX = x+120;
			showInfoY = y-145;
			break;
		case 16:
		case 17:
		case 18:
		case 19:
			selItemIndex = pressMenuHUD-16;
			showInfo = getVipRewardWangruiID(selVipInfoLabel, pressMenuHUD-16+1);
			showInfoX = x+120;
			showInfoY = y-145;
			break;
		default:
			break;
		}
		
		pressX = x;
		pressY = y;		
	}

	@Override
	public void ReleasedHUD(float x, float y, int id) {
		int releasePointHUD = getPointNum(curHUDArea, x, y, (byte) 2);
		
		// An area acts only if the release lands on the same area as the press.
		if(releasePointHUD == pressMenuHUD)
		{
			switch (releasePointHUD) {
			case 0:
				// Area 0 returns to the state stored in lastGameStatusMall.
				InterstellarCover.setST(lastGameStatusMall);
				break;
			case 3:
				// Area 3 switches to state 56, the same state init checks so the unclaimed-pack
				// card is not preselected.
				InterstellarCover.setST((byte) 56);
				break;
			case 12:
				// Rechecks claimability for the selected card before sending request 10050003 with
				// the session ID and that level; on success the reply goes to ClientFunctions.
				if(isCanGetVipItem(selVipInfoLabel))
				{
					ClientMessage clientMessage = new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10050003,
							new Object[]{sessionView.getSessionId(),selVipInfoLabel}, new FrontEvent() {
								@Override
								public void handlerSucess(Object[] obj, Message msg) {
									ClientFunctions.getVipLevelRewardSuccess(obj, msg);
								}
								@Override
								public void handlerFail(Object[] arg0, Message arg1) {
									
								}
							});
					MessageManager.putClientMessage(clientMessage);
				}			
				break;
			case 13:
				// Slides are refused mid-slide and at either end, which keeps selVipInfoLabel
				// within 1 to 10.
				if(moveStatus == MOVESTATUS_INIT && selVipInfoLabel > minVipInfoLabel)
				{
					setMoveStatus(MOVESTATUS_MOVELEFT_START);
				}
				break;
			case 14:
				if(moveStatus == MOVESTATUS_INIT && selVipInfoLabel < maxVipInfoLabel)
				{
					setMoveStatus(MOVESTATUS_MOVERIGHT_START);
				}
				break;
			default:
				break;
			}
		}
		// Clearing both on every release means the tooltip shows only while a slot is held.
		pressMenuHUD = -1;
		showInfo = -1;
	}
	@Override
	public void Pressed(float x, float y, int id) {
		
	}

	@Override
	public void Released(float x, float y, int id) {
		
	}
	
	@Override
	public void Move(float x, float y, int id) {}
	
	@Override
	public void MoveHUD(float x, float y, int id) {
		if(showInfo > -1)
		{
			// Once GameMath.bInCircle reports the touch outside radius 10 of the press point, the
			// tooltip is hidden.
			if(!GameMath.bInCircle(pressX, pressY, x, y, 10))
			{
				showInfo = -1;
			}
			
		}
	}
}
