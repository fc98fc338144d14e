/*
 * Loading screen for the world battle map. run() advances uiTime and performs one setup step at
 * each of several fixed tick values: it builds the grid, resets map data, requests every team's
 * surrounding cells from the server, makes background stars, clears UI images and switches state.
 * paintHUD draws a progress bar that fills as uiTime grows. The server reply writes into the
 * shared UI_WorldBattle_Map.allHGrids, so it needs the grid built at an earlier tick.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.LoadingInfo_Def;
import com.brivavan.worldbattle.MapCell;
import com.brivavan.worldbattle.S_AllTeamCells;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.hegemonygrid.Sta_Hegemony;

public class UI_WorldBattle_MapLoad extends AllUI {
	
	/**
	 * Drives the sweeping arrow on the bar. It counts from 0 to totalFireArrowTime-1 and wraps,
	 * starting at totalLoadTime after init.
	 */
	private int fireArrowTime;
	/**
	 * The uiTime at which the bar is full. It is also the tick of the final state switch in run().
	 */
	private final int totalLoadTime=15;
	
	private final int totalFireArrowTime=25;

	public UI_WorldBattle_MapLoad() {
	}

	public void init() {
		super.init();
		curImgHUD=new Playerr(Sys.spriteRoot + "UI_loading", true, true, false);
		curHUDArea=curImgHUD.getAction(0).getFrameId(0).getReformedCollisionAreas(Global.halfHUDW,Global.halfHUDH);
		fireArrowTime=totalLoadTime;
		initRanLoadingTip();
		// Re-arms the one-shot server request at uiTime 5 each time this screen is initialised.
		isFirstAndGetAllCombatTeamAroundInfo=true;
	}

	public void run() {
		// uiTime advances only while isCircle is negative. Otherwise the same switch case runs
		// again on every tick.
		if(isCircle<0) {
			uiTime++;
		}
		// The arrow cycles on its own, whatever the loading progress.
		fireArrowTime++;
		if(fireArrowTime>=totalFireArrowTime) {
			fireArrowTime=0;
		}
		// By value the steps run as: 2 grid, 4 data, 5 request, 6 stars, 10 clear images, 15
		// switch state. Each fires as uiTime passes its value, so the grid exists before the reply
		// arrives.
		switch (uiTime) {
		case 6://初始化背景星星
			InterstellarCover.worldBattle_Map.initBGstar();
			break;case 5://从server拿战舰周围地图格子的基础信息
				if(isFirstAndGetAllCombatTeamAroundInfo) {
					isFirstAndGetAllCombatTeamAroundInfo=false;
					//从server拿战舰周围地图格子的基础信息
					CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.S_AllTeamCells;
					Object[] params = new Object[1];
					params[0] = sessionView.getSessionId();
					FrontEvent mue = new FrontEvent() {
						public void handlerSucess(Object[] object, Message message) {
							S_AllTeamCells result = (S_AllTeamCells)message.getBody();
							// A null body leaves every grid untouched.
							if (result == null){
								return;
							}
							for(int i=0;i<result.item.cells.size();i++) {
								MapCell mapCell=result.item.cells.get(i);
								int key=Sta_Hegemony.XYtoKey(mapCell.x, mapCell.y);
								// Cells whose key has no grid in allHGrids are dropped.
								if(Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)) {
									UI_WorldBattle_Map.allHGrids.get(key).setMapCell(mapCell);
									UI_WorldBattle_Map.allHGrids.get(key).showStatus=3;
								}
							}
						}
						
						public void handlerFail(Object[] object, Message message) {
						}
					};
					// The only parameter is the session id. Failure is ignored, so grids then keep
					// their previous cell data.
					MessageManager.putClientMessage(new ClientMessage(type, 10160017, params, mue));
				}
			break;case 4://初始化大地图数据
				InterstellarCover.worldBattle_Map.initData();
			break;case 2://初始化所有格子
				InterstellarCover.worldBattle_Map.initMapGrid();
			break;case 15:
				InterstellarCover.setST((byte) 87);
			break;case 10://清空所有UI贴图
				InterstellarCover.clearAllImage();
			break;
		default:
			break;
		}
	}

	public void PressedHUD(float x, float y, int pointer) {
		
	}

	public void MoveHUD(float x, float y, int pointer) {
		
	}

	public void ReleasedHUD(float x, float y, int pointer) {
		
	}

	public void paintHUD(Graphics g) {
		curImgHUD.getAction(0).getFrameId(0).paintFrame(g, Global.halfHUDW,Global.halfHUDH, 0, false, 1, 1);
		int ninePatchWidth=curImgHUD.getAction(1).getFrameId(0).getRectangle().getIntWidth()/3;
		int ninePatchHeight=curImgHUD.getAction(1).getFrameId(0).getRectangle().getIntHeight()/3;
		// Len is how far the bar can grow beyond its own frame width, up to 563. With a frame
		// width of 63, Len is 500. At uiTime 6, curLen = 6*500/15+63 = 263. From uiTime 15 on,
		// curLen stays 563.
		float Len=563-curImgHUD.getAction(1).getFrameId(0).getRectangle().getIntWidth();
		float curLen=(float)uiTime*Len/(float)totalLoadTime+curImgHUD.getAction(1).getFrameId(0).getRectangle().getIntWidth();
		if(uiTime>=totalLoadTime) {
			curLen=Len+curImgHUD.getAction(1).getFrameId(0).getRectangle().getIntWidth();
		}
		
		// Centring at x+3+curLen/2 keeps the left edge fixed at x+3 while the bar grows to the
		// right.
		curImgHUD.getAction(1).getFrameId(0).paintNinePatch(g, curHUDArea[0].x+3+curLen/2, curHUDArea[0].centerY(), curLen,curImgHUD.getAction(1).getFrameId(0).getRectangle().getIntHeight(), ninePatchWidth,ninePatchHeight);
		//loading中的箭头
		float fireArrowLen=(Len+60)/(float)totalFireArrowTime;
		if((fireArrowTime*fireArrowLen-20)<=(curLen-20)) {
			g.setAlpha(0.5f);
			curImgHUD.getAction(2).getFrameId(0).paintFrame(g, curHUDArea[0].x+fireArrowTime*fireArrowLen-20, curHUDArea[0].centerY(), 0, true, 1, 1);
			g.setAlpha(1);
		}
		// A solid arrow always marks the end of the filled part.
		curImgHUD.getAction(2).getFrameId(0).paintFrame(g, curHUDArea[0].x+curLen-20, curHUDArea[0].centerY(), 0, true, 1, 1);
		//提示框
		curImgHUD.getAction(3).getFrameId(0).paintFrame(g, Global.halfHUDW,Global.halfHUDH, 0, false, 1, 1);
		int fontSize=19;
		// English text uses a smaller font, 15 instead of 19.
		if(StaticsVariables.isEN()) {
			fontSize=15;
		}
		drawName(g, LoadingInfo_Def.getText(ranLoadingTip), Global.halfHUDW, curHUDArea[0].centerY()-60, 3, fontSize,0.2f);
	}

	public void Pressed(float x, float y, int pointer) {
		
	}

	public void Move(float x, float y, int pointer) {
		
	}

	public void Released(float x, float y, int pointer) {
		
	}

	public void paint(Graphics g) {
	}
	
	public boolean isFirstAndGetAllCombatTeamAroundInfo=true;

}
