/*
 * Drives the loading screen. run uses uiTime from AllUI to trigger one setup step per listed tick:
 * clearing roles, initialising data, map, background stars and script, resetting the rocker and
 * clearing images. At tick 60 it switches the game state. paintHUD draws a progress bar that grows
 * with uiTime, an arrow that cycles along the bar, and a loading tip picked at random in init. All
 * input handlers are empty.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Friendly_Def;
import com.brivavan.user.interstellar.def.LoadingInfo_Def;
import com.ixrerel.button.GameRocker;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.ship.Friendly;

public class UI_Load extends AllUI
{
	/**
	 * Cycles 0 to 24, wrapping at totalFireArrowTime. init starts it at 15.
	 */
	private int fireArrowTime;
	
	/**
	 * The tick at which loading ends; it is also the denominator of the progress bar.
	 */
	private final int totalLoadTime = 60;
	private final int totalFireArrowTime = 25;
	
	public UI_Load(){}
	
	@Override
	public void init() {
		super.init();
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_loading", true, true, false);
		curHUDArea = curImgHUD.getAction(0).getFrameId(0).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
		fireArrowTime = 15;
		
		//随机取得一个加载时的提示 
		initRanLoadingTip();
	}
	
	@Override
	public void run() {
		super.run();
		// Wraps from 24 to 0, because 25 reaches totalFireArrowTime.
		fireArrowTime ++;
		if (fireArrowTime >= totalFireArrowTime) {
			fireArrowTime = 0;
		}
		switch(uiTime)
		{
			case 1:
			{
				InterstellarCover.play.clearRole();
				
				// Mission 20 adds a friendly ship at x -1500 in camp 2. This happens after
				// clearRole, so the ship is not wiped.
				if(curMission==20)
				{
					Friendly friend = new Friendly(Friendly_Def.getPartnerType(10),-1500,0,0,0,savedata[0].userData.getPveBattleSlot());
					friend.camp = 2;
					AllRole.addShip(friend);
				}
			}break;
			case 2:
			{
				InterstellarCover.play.initData();
			}break;
			case 3:
			{
				InterstellarCover.play.initMap();
			}break;
			case 4:
			{
				InterstellarCover.play.initBGstar();
			}break;
			case 6:
			{
				//清空之前关卡的脚本
				InterstellarCover.play.initScript();
			}break;
			case 8:
			{
				GameRocker.initRockXY();
			}break;
			case 10:
			{
				InterstellarCover.clearAllImage();
			}break;
			case totalLoadTime:
			{
				InterstellarCover.setST((byte) 7);
			}break;
		}
		
		// From tick 12 on, mission 20 runs every ship and equip each tick, so they move while the
		// rest of the loading screen plays.
		if(curMission==20)
		{
			if(uiTime>=12)
			{
				for(int i=0;i<allShips.size();i++)
				{
					allShips.get(i).run();
				}
				for(int j=0;j<equips.size();j++)
				{
					equips.get(j).run();
				}
			}
		}
	}

	@Override
	public void paintHUD(Graphics g) {
		//背景
		curImgHUD.getAction(0).getFrameId(0).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1.0f, 1.0f);
		// Both borders are a third of the bar frame's size.
		int borderWidth = curImgHUD.getAction(1).getFrameId(0).getRectangle().getIntWidth() / 3;
		int borderHeight = curImgHUD.getAction(1).getFrameId(0).getRectangle().getIntHeight() / 3;
		// The bar grows from the frame width at tick 0 to 563 at tick 60. For example, with a
		// 43-pixel frame, allWidth is 520, and tick 30 gives 30*520/60+43 = 303.
		float allWidth = 563-curImgHUD.getAction(1).getFrameId(0).getRectangle().getIntWidth();
		//根据总用时和总进度绘制进度条
		float width = uiTime*allWidth/(float) totalLoadTime + curImgHUD.getAction(1).getFrameId(0).getRectangle().getIntWidth();
		if(uiTime>=totalLoadTime)
		{
			width = allWidth + curImgHUD.getAction(1).getFrameId(0).getRectangle().getIntWidth();
		}
		// Centring at x+3+width/2 keeps the left edge fixed at x+3 while the bar grows to the
		// right.
		curImgHUD.getAction(1).getFrameId(0).paintNinePatch(g, curHUDArea[0].x+3+width/2f, curHUDArea[0].centerY(), width, curImgHUD.getAction(1).getFrameId(0).getRectangle().getIntHeight(), borderWidth, borderHeight);
		// The faded arrow advances fireWidth per tick and is drawn only while it has not passed
		// the bar's current right end.
		float fireWidth = (allWidth+totalLoadTime)/(float) totalFireArrowTime;
		if ((float) fireArrowTime * fireWidth - 20 <= width - 20) {
			g.setAlpha(0.5f);
			curImgHUD.getAction(2).getFrameId(0).paintFrame(g, curHUDArea[0].x + (float) fireArrowTime * fireWidth - 20, curHUDArea[0].centerY(), 0, true, 1.0f, 1.0f);
			g.setAlpha(1.0f);
		}
		// The solid arrow always sits at the bar's right end.
		curImgHUD.getAction(2).getFrameId(0).paintFrame(g, curHUDArea[0].x + width - 20, curHUDArea[0].centerY(), 0, true, 1.0f, 1.0f);
		
		curImgHUD.getAction(3).getFrameId(0).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1.0f, 1.0f);
		int tip_fontSize=19;
		// The tip font is 19, or 15 for English.
		if(StaticsVariables.isEN())tip_fontSize-=4;
		drawName(g, LoadingInfo_Def.getText(ranLoadingTip), Global.halfHUDW, curHUDArea[0].centerY()-60, 3, tip_fontSize, 0.2f);
	}
	
	@Override
	public void paint(Graphics g) {
		
	}

	@Override
	public void PressedHUD(float x, float y, int id) {
		
	}

	@Override
	public void MoveHUD(float x, float y, int id) {
		
	}

	@Override
	public void ReleasedHUD(float x, float y, int id) {
		
	}

	@Override
	public void Pressed(float x, float y, int id) {
		
	}

	@Override
	public void Move(float x, float y, int id) {
		
	}

	@Override
	public void Released(float x, float y, int id) {
		
	}
	
}
