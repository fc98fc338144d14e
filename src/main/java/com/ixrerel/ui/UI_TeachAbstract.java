/*
 * Runs the step-by-step tutorial for several game areas. Each setter compares a requested step
 * with the one stored in savedata[0].teachData, then either asks the server to change it through
 * MessageManager (passing a session id and the step) or stores it locally through UserBiz. After
 * the step changes, curTextIndex is chosen from hard-coded cases or from the duiyingIndex
 * step-to-text table. initAreaIndex then turns it into a highlight frame and touch areas read from
 * the lazily built curImgHUD, so curImgHUD must exist before initAreaIndex runs. initGragArrowXY
 * recomputes the drag hint path from the dock, placement and PVP play steps, and the battle
 * helpers overwrite the ship slots of savedata[0] and savedata[1] with fixed fleets through
 * CoolPlayShipEquip.
 */
package com.ixrerel.ui;

import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientFunctions;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.user.interstellar.Statics.StaticsConstants;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.def.TeachText_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.ShowCardDock;
import com.ixrerel.role.ship.AllShip;

import java.util.ArrayList;

public abstract class UI_TeachAbstract extends AllUI {
	
	/**
	 * Index into TeachText_Def.datas of the open tutorial text box; -1 means no box, and
	 * initAreaIndex then leaves the highlight untouched. Setters fill it from fixed cases or from
	 * getCurTextIndex.
	 */
	public int curTextIndex = -1;// 当前教学文本框索引
	/**
	 * Frame id in action 0 of curImgHUD, copied by initAreaIndex from the Type of the current text
	 * entry; it keeps its last value while curTextIndex is -1.
	 */
	public int curTextAreaIndex = -1;// 当前快亮点区
	
	/**
	 * 以下是不同的点区
	 */
	public float startX;//拖拽起始点X
	public float startY;//拖拽起始点Y
	/**
	 * The end point is a fixed screen value for the dock and placement steps, and a ship position
	 * converted to HUD space for PVP play step 2430.
	 */
	public float endX;//拖拽结束点X
	public float endY;//拖拽结束点Y
	/**
	 * Position of the moving drag icon; initGragArrowXY resets it to the start point each time it
	 * runs.
	 */
	public float dragArrowX;//拖拽图标的X
	public float dragArrowY;//拖拽图标的Y
	
	public final int minPressWaitTime=10;//拖拽最少等多久后 重新播放
	public final int minDrawWaitTime=15;//拖拽最少等多久后 重新播放
	/**
	 * Checks three stored step values in turn: dock, then PVP placement, then PVP play, so a later
	 * match overwrites what an earlier one set. When none match, the start and end points keep
	 * their previous values. Callers must store the new step first, because this reads the steps
	 * from savedata[0] rather than taking them as arguments.
	 */
	public void initGragArrowXY(){
		switch (savedata[0].teachData.getTeach_dock_step()) {
		case 1010:
			// Step 1010 starts the drag at the centre of dock area 15, raised 10 pixels, and ends
			// at (600, 300).
			startX=InterstellarCover.dock.curArea[15].centerX();
			startY=InterstellarCover.dock.curArea[15].centerY()-10;
			endX=600;
			endY=300;
			break;
		case 1110:
		{
			// Step 1110 starts at the first card dock whose card type is 1010 and whose shown
			// count for the player is above zero. The break leaves only this loop. If no dock
			// matches, neither the start nor the end changes.
			for(int i=0;i<showCardDocks.size();i++){
				ShowCardDock showCardDock=showCardDocks.get(i);
				if(showCardDock.stoCard.getType()==1010 && 
						showCardDock.stoCard.getShowCardNum(savedata[0])>0){
					startX=showCardDock.getX();
					startY=showCardDock.getY();
					endX=1100;
					endY=300;
					break;
				}
			}
		}
			break;
		default:
			break;
		}
		// 设置拖拽点时，红色提示动画动态获取
		switch (savedata[0].teachData.getTeach_PVPPlace_step()) {
		// Placement steps override any dock result: 1410 drags from (1080, 160) and 1420 from
		// (1080, 260), both to (600, 350).
		case 1410:// 玩家设置旗舰
			startX=1080;
			startY=160;
			endX=600;
			endY=350;
			break;
		case 1420:// 玩家设置小兵
			startX=1080;
			startY=260;
			endX=600;
			endY=350;
			break;
		default:
			break;
		}
		// 设置拖拽点时，红色提示动画动态获取
		if (savedata[0].teachData.getTeach_PVPPlay_step()==2430) {
			ArrayList<AllShip> playerShips=AllRole.getShips(1);
			for(int i=0;i<playerShips.size();i++){
				AllShip ship=playerShips.get(i);
				if(ship.camp==1 && ship.cannons[0]!=null && ship.cannons[0].isCannonCanStartAtk2())
				{
					startX=StageApplicationAdapter.instance.convertPt2HUD(ship.x, ship.y).x;
					startY=StageApplicationAdapter.instance.convertPt2HUD(ship.x, ship.y).y;
					break;
				}
			}
			ArrayList<AllShip> enemyShips=AllRole.getShips(3);
			if(enemyShips.size()>0){
					AllShip ship=enemyShips.get(0);
					endX=StageApplicationAdapter.instance.convertPt2HUD(ship.x+ship.guardR, ship.y).x;
					endY=StageApplicationAdapter.instance.convertPt2HUD(ship.x+ship.guardR, ship.y).y;
			}
		}
		// The icon restarts from the start point, so the hint replays from the beginning of the
		// newly computed path.
		dragArrowX=startX;
		dragArrowY=startY;
	}
	
	/**
	 * Rows of {step value, text index} read by getCurTextIndex. Steps from every tutorial area
	 * share this one table, so a repeated step value would only ever return its first row.
	 */
	public int[][] duiyingIndex = {
		//进入游戏-成就
		{1040,6},
		
		//初始状态
		{1010 ,3},
		//飞机出场问题
		{1030	,4},
		//三角拖拽
		{1170	,5},
		//拖拽小兵
		{1100	,33},
		//固定拖拽
		{1110	,33},
		//小兵已经拖拽
		{1112,30},
		//小兵部署
		{1130	,3},
		{1140	,31},
		//箱子
		{1150	,7},
		
		//商店-大头像
		{500 ,8},
		//商店-购买
		{410,24},
		//PVP
		{600,9},
		//pvp-返回按钮
		{620,10},
		//pvp-战舰图鉴
		{800,11},
		//战舰图鉴-淘汰
		{810,12},
		//战舰图鉴-商店按钮提示
		{830,13},
		
		//pvp界面-获取大字提示
		{1400,15},
		//pvp-拖选中船到圣杯点考虑转向等待问题
		{1430	,16},
		//pvp-拖选中船到小兵点考虑转向等待问题
		{1440	,17},
		
		//关卡-平时奖励完美提示
		{1803	,21},
		{1820	,1},
		
		//pvp-开关
		{2403	,34},
		//pvp-成就
		{2410	,35},
		//pvp-任务
		{2430	,36},
		
		{2450	,37},
		{2470	,38},
		//汇集页
		{2700	,40},
		//结束
		{2900	,0}
	};
	
	
	
	/**
	 * 获取当前教学文本框索引
	 * @param currentStep
	 * @return 对应的文本框索引，没有则为-1
	 */
	public int getCurTextIndex(int currentStep){
		// Linear search for the first row whose step matches. For example, 1110 returns 33 and
		// 2900 returns 0, while a step with no row, such as 520, returns -1 and so closes the text
		// box.
		for(int i=0;i<duiyingIndex.length;i++){
			if(currentStep==duiyingIndex[i][0]){
				return duiyingIndex[i][1];
			}
		}
		return -1;
	}
	
	/**
	 * 闭关岛步骤
	 * @param nextMissionStep
	 */
	public void setMissionStep(final short nextMissionStep) {
		// Returns early when the step is already stored, so a repeated call sends nothing and
		// leaves the text box as it is.
		if(savedata[0].teachData.getTeach_mission_step() == nextMissionStep ) return;
		// Built on first use because initAreaIndex reads frames from curImgHUD; each setter
		// repeats this guard before anything can reach initAreaIndex.
		if(curImgHUD==null)
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
		//-----------------
		//向服务器请求修改教学步骤
		CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
		// Parameters are the session id followed by the requested step, the same layout every
		// server-backed setter here uses.
		Object[] params = new Object[2];
		params[0] = sessionView.getSessionId();
		params[1] = nextMissionStep;
		FrontEvent event = new FrontEvent() {
			@Override
			public void handlerSucess(Object[] params, Message msg) {
				// Runs only on success; handlerFail is empty, so on failure the text box and
				// highlight stay as they were.
				curTextIndex = -1;// 直接关闭文本框
				// Switches on the step read back from savedata[0] when the reply is handled, not
				// on nextMissionStep, and maps it to fixed text indices rather than the
				// duiyingIndex table; unlisted steps leave the box closed.
				switch (savedata[0].teachData.getTeach_mission_step()) {// 开始步骤进行文本框
				case 200:// 开场-界面
					InterstellarCover.bigmission.setStarCenter(0);
					curTextIndex = 2;
					break;
				case 210:// 开场-界面
					InterstellarCover.bigmission.setStarCenter(0);
					curTextIndex=-1;
					break;
				case 220:// 闭关-护盾
					curTextIndex = 22;
					break;
				case 230:// 闭关-武灵
					curTextIndex = 23;
					break;
				case 250:// 闭关-限制
					curTextIndex = 14;
					break;
				case 270:// 闭关-信号池
					curTextIndex = 26;
					break;
				case 280:// 闭关-奸细
					curTextIndex = 27;
					break;
				case 222:// 护卫舰开始
					curTextIndex = -1;//初始化
					break;
				case 223:// 护卫舰结束
					curTextIndex =39;//结束
					break;
				case 10222:// 离开有护卫舰的星球
					curTextIndex=-1;//初始化
					break;
				case 10223:// 通过护卫舰
					curTextIndex =-1;//初始化
					InterstellarCover.setST((byte) 73);
					break;
				default:
					break;
				}
				initAreaIndex();// 无论是否改变，都要刷新选择区索引
			}

			@Override
			public void handlerFail(Object[] params, Message msg) {
			}

		};
		MessageManager.putClientMessage(new ClientMessage(type,10010095, params, event));
	}
	
	/**
	 * 任务2步骤
	 * @param nextMission2Step
	 */
	public void setMission2Step(final short nextMission2Step) {
		// Same early-return and lazy curImgHUD guard as setMissionStep.
		if(savedata[0].teachData.getTeach_mission2_step() == nextMission2Step ) return;
		if(curImgHUD==null)
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
		//-----------------
		//向服务器请求修改教学步骤
		CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
		Object[] params = new Object[2];
		params[0] = sessionView.getSessionId();
		params[1] = nextMission2Step;
		FrontEvent event = new FrontEvent() {
			@Override
			public void handlerSucess(Object[] params, Message msg) {
				curTextIndex = -1;// 直接关闭文本框
				// Both handled steps call setST(53); 400 leaves the box closed, while 410 opens
				// text 24, the same index duiyingIndex gives for 410.
				switch (savedata[0].teachData.getTeach_mission2_step()) {
				case 400:
					curTextIndex = -1;
					InterstellarCover.setST((byte) 53);
					break;
				case 410:
					curTextIndex = 24;
					InterstellarCover.setST((byte) 53);
					break;
				default:
					break;
				}
				initAreaIndex();// 无论是否改变，都要刷新选择区索引
			}

			@Override
			public void handlerFail(Object[] params, Message msg) {
			}

		};
		MessageManager.putClientMessage(new ClientMessage(type,10090017, params, event));
	}
	
	/**
	 * 商店步骤
	 * @param nextShopStep
	 */
	public void setShopStep(final short nextShopStep) {
		if(savedata[0].teachData.getTeach_shop_step() == nextShopStep ) return;
		if(curImgHUD==null)
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
		//-----------------
		curTextIndex = -1;// 直接关闭文本框
		// Steps 500 and 10540 go through the server; every other value, including the labelled 520
		// and 540, is stored locally at once.
		switch (nextShopStep) {
		case 500://开场大头像
		{
			CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
			Object[] params = new Object[2];
			params[0] = sessionView.getSessionId();
			params[1] = nextShopStep;
			FrontEvent event = new FrontEvent() {
				@Override
				public void handlerSucess(Object[] params, Message msg) {
					InterstellarCover.setST((byte) 44);
					// Looks up the shop step stored at reply time; if that is 500, the table gives
					// text 8.
					curTextIndex = getCurTextIndex(savedata[0].teachData.getTeach_shop_step());
					initAreaIndex();// 无论是否改变，都要刷新选择区索引
				}
				@Override
				public void handlerFail(Object[] params, Message msg) {
				}
			};
			MessageManager.putClientMessage(new ClientMessage(type,10010091, params, event));
			break;
		}
		case 10540://商店-购买点
		{
			// The step before the request is captured so the reply handler can choose the
			// follow-up from it.
			final short lastTeachStep=savedata[0].teachData.getTeach_shop_step();
			CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
			Object[] params = new Object[2];
			params[0] = sessionView.getSessionId();
			params[1] = nextShopStep;
			FrontEvent event = new FrontEvent() {
				@Override
				public void handlerSucess(Object[] params, Message msg) {
					// From 500 the local shop step moves to 520, which has no table row, so the
					// box stays closed. From 540 a purchase request is sent for
					// StaticsConstants.EQUIPTYPE at StaticsVariables.selID, and its reply goes to
					// ClientFunctions.buyItemWithCoinsSuccess.
					if(lastTeachStep==500)
					{//等点
						UserBiz.setShopTeachStep(savedata[0],(short) 520);
					}else if(lastTeachStep==540){//点 直接买
					//购买指定道具
					CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
					Object[] args = new Object[2];
					args[0] = sessionView.getSessionId();
					args[1] = StaticsConstants.EQUIPTYPE[StaticsVariables.selID];
					FrontEvent event = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] params, Message msg) {
							ClientFunctions.buyItemWithCoinsSuccess(params, msg);
						}
						@Override
						public void handlerFail(Object[] params, Message msg) {
						}
					};
					MessageManager.putClientMessage(new ClientMessage(type,10100001, args, event));
					}
					// Computed from the stored shop step, not from nextShopStep.
					curTextIndex = getCurTextIndex(savedata[0].teachData.getTeach_shop_step());
					initAreaIndex();
				}
				@Override
				public void handlerFail(Object[] params, Message msg) {
				}
			};
			MessageManager.putClientMessage(new ClientMessage(type,10010091, params, event));
			break;
		}
		case 540://商店-道具等待
		case 520://商店-新闻页等一娃
			default:
			{
				// Local path: text comes from the table for the new step (540 and 520 have no row
				// and give -1), then the step is stored and the highlight refreshed without a
				// server call.
				curTextIndex = getCurTextIndex(nextShopStep);
				UserBiz.setShopTeachStep(savedata[0],nextShopStep);
				initAreaIndex();// 无论是否改变，都要刷新选择区索引
			};
		}
	}	
	
	/**
	 * 黑市步骤
	 * @param nextShopBlackStep
	 */
	public void setShopBlackStep(final short nextShopBlackStep) {
		if(savedata[0].teachData.getTeach_shopBlack_step() == nextShopBlackStep ) return;
		if(curImgHUD==null)
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
		//-----------------
		curTextIndex = -1;// 直接关闭文本框
		// Same layout as setShopStep: 600 and 10620 use the server, and anything else, including
		// 610, is stored locally.
		switch (nextShopBlackStep) {
		case 600://开场大头像
		{
			CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
			Object[] params = new Object[2];
			params[0] = sessionView.getSessionId();
			params[1] = nextShopBlackStep;
			FrontEvent event = new FrontEvent() {
				@Override
				public void handlerSucess(Object[] params, Message msg) {
					InterstellarCover.setST((byte) 45);
					curTextIndex = getCurTextIndex(savedata[0].teachData.getTeach_shopBlack_step());
					initAreaIndex();// 无论是否改变，都要刷新选择区索引
				}
				@Override
				public void handlerFail(Object[] params, Message msg) {
				}
			};
			MessageManager.putClientMessage(new ClientMessage(type,10010139, params, event));
			break;
		}
		case 10620://黑市-购买点
		{
			final short lastTeachStep=savedata[0].teachData.getTeach_shopBlack_step();
			CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
			Object[] params = new Object[2];
			params[0] = sessionView.getSessionId();
			params[1] = nextShopBlackStep;
			FrontEvent event = new FrontEvent() {
				@Override
				public void handlerSucess(Object[] params, Message msg) {
					// From 600 the black-market step becomes 610; the text is then looked up for
					// the stored step, and 610 has no row, giving -1.
					if(lastTeachStep==600)
					{//等点
						UserBiz.setShopBlackTeachStep(savedata[0],(short) 610);
					}
					curTextIndex = getCurTextIndex(savedata[0].teachData.getTeach_shopBlack_step());
					initAreaIndex();
				}
				@Override
				public void handlerFail(Object[] params, Message msg) {
				}
			};
			MessageManager.putClientMessage(new ClientMessage(type,10010139, params, event));
			break;
		}
		case 610://道具等点
			default:
			{
				// Table lookup for the new step, stored locally without a server request.
				curTextIndex = getCurTextIndex(nextShopBlackStep);
				UserBiz.setShopBlackTeachStep(savedata[0],nextShopBlackStep);
				initAreaIndex();// 无论是否改变，都要刷新选择区索引
			};
		}
	}	
	
	/**
	 * 技能步骤
	 * @param nextSkillStep
	 */
	public void setSkillStep(final short nextSkillStep) {
		if(savedata[0].teachData.getTeach_skill_step() == nextSkillStep ) return;
		if(curImgHUD==null)
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
		//-----------------
		curTextIndex = -1;// 直接关闭文本框
		// 800 and 10830 use the server; other values, including 810, are stored locally, and 810
		// gives text 12 from the table.
		switch (nextSkillStep) {
		case 800://开场大头像
		{
			CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
			Object[] params = new Object[2];
			params[0] = sessionView.getSessionId();
			params[1] = nextSkillStep;
			FrontEvent event = new FrontEvent() {
				@Override
				public void handlerSucess(Object[] params, Message msg) {
					InterstellarCover.setST((byte) 57);
					curTextIndex = getCurTextIndex(savedata[0].teachData.getTeach_skill_step());
					initAreaIndex();// 无论是否改变，都要刷新选择区索引
				}
				@Override
				public void handlerFail(Object[] params, Message msg) {
				}
			};
			MessageManager.putClientMessage(new ClientMessage(type,10010093, params, event));
			break;
		}
		case 10830://技能-点技能
		{
			final short lastTeachStep=savedata[0].teachData.getTeach_skill_step();
			CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
			Object[] params = new Object[2];
			params[0] = sessionView.getSessionId();
			params[1] = nextSkillStep;
			FrontEvent event = new FrontEvent() {
				@Override
				public void handlerSucess(Object[] params, Message msg) {
					// From 800 the skill step becomes 810, whose table row gives text 12.
					if(lastTeachStep==800)
					{//等点
						UserBiz.setSkillTeachStep(savedata[0],(short) 810);
					}
					curTextIndex = getCurTextIndex(savedata[0].teachData.getTeach_skill_step());
					initAreaIndex();
				}
				@Override
				public void handlerFail(Object[] params, Message msg) {
				}
			};
			MessageManager.putClientMessage(new ClientMessage(type,10010093, params, event));
			break;
		}
		case 810:
			default:
			{
				curTextIndex = getCurTextIndex(nextSkillStep);
				UserBiz.setSkillTeachStep(savedata[0],nextSkillStep);
				initAreaIndex();// 无论是否改变，都要刷新选择区索引
			};
		}
	}	
	
	/**
	 * 启航步骤
	 * @param nextDockStep
	 */
	public void setDockStep(final short nextDockStep) {
		if(savedata[0].teachData.getTeach_dock_step() == nextDockStep ) return;
		if(curImgHUD==null)
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
		//-----------------
		curTextIndex = -1;// 直接关闭文本框
		// 1040 and 11170 use the server; other values are stored locally and the drag path is
		// recomputed.
		switch (nextDockStep) {
		case 1040:
		{
			CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
			Object[] params = new Object[2];
			params[0] = sessionView.getSessionId();
			params[1] = nextDockStep;
			FrontEvent event = new FrontEvent() {
				@Override
				public void handlerSucess(Object[] params, Message msg) {
					InterstellarCover.setST((byte) 52);
					// A stored step of 1040 gives text 6 from the table.
					curTextIndex = getCurTextIndex(savedata[0].teachData.getTeach_dock_step());
					initAreaIndex();// 无论是否改变，都要刷新选择区索引
				}
				@Override
				public void handlerFail(Object[] params, Message msg) {
				}
			};
			MessageManager.putClientMessage(new ClientMessage(type,10010097, params, event));
			break;
		}
		case 11170:
		{
			final short lastTeachStep=savedata[0].teachData.getTeach_dock_step();
			CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
			Object[] params = new Object[2];
			params[0] = sessionView.getSessionId();
			params[1] = nextDockStep;
			FrontEvent event = new FrontEvent() {
				@Override
				public void handlerSucess(Object[] params, Message msg) {
					// From 1040 the dock step jumps to 1100, whose table row gives text 33.
					if(lastTeachStep==1040)
					{//等点
						UserBiz.setDockTeachStep(savedata[0],(short) 1100);
					}
					curTextIndex = getCurTextIndex(savedata[0].teachData.getTeach_dock_step());
					initAreaIndex();
				}
				@Override
				public void handlerFail(Object[] params, Message msg) {
				}
			};
			MessageManager.putClientMessage(new ClientMessage(type,10010097, params, event));
			break;
		}
		default:
			{
				curTextIndex = getCurTextIndex(nextDockStep);
				// Stored before initGragArrowXY, which reads the dock step from savedata[0]. For
				// 1010 the arrow then runs from dock area 15 to (600, 300), unless a placement or
				// PVP play step overrides it.
				UserBiz.setDockTeachStep(savedata[0],nextDockStep);
				initAreaIndex();// 无论是否改变，都要刷新选择区索引
				initGragArrowXY();//拖拽动画更新XY
			};
		}
	}	
	
	/**
	 * pvp设置战舰步骤
	 * @param nextPVPPlaceStep
	 */
	public void setPVPPlaceStep(final short nextPVPPlaceStep) {
		if(savedata[0].teachData.getTeach_PVPPlace_step() == nextPVPPlaceStep ) return;
		if(curImgHUD==null)
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
		//-----------------
		curTextIndex = -1;// 直接关闭文本框
		// 1400 and 11440 use the server. Other values, including 1410 and 1420, are stored
		// locally; they have no table row, so the box closes, and this branch does not recompute
		// the drag path.
		switch (nextPVPPlaceStep) {
		case 1400:
		{
			CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
			Object[] params = new Object[2];
			params[0] = sessionView.getSessionId();
			params[1] = nextPVPPlaceStep;
			FrontEvent event = new FrontEvent() {
				@Override
				public void handlerSucess(Object[] params, Message msg) {
					InterstellarCover.setST((byte) 61);
					// A stored step of 1400 gives text 15 from the table.
					curTextIndex = getCurTextIndex(savedata[0].teachData.getTeach_PVPPlace_step());
					initAreaIndex();// 无论是否改变，都要刷新选择区索引
				}
				@Override
				public void handlerFail(Object[] params, Message msg) {
				}
			};
			MessageManager.putClientMessage(new ClientMessage(type,10010099, params, event));
			break;
		}
		case 11440:
		{
			final short lastTeachStep=savedata[0].teachData.getTeach_PVPPlace_step();
			CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
			Object[] params = new Object[2];
			params[0] = sessionView.getSessionId();
			params[1] = nextPVPPlaceStep;
			FrontEvent event = new FrontEvent() {
				@Override
				public void handlerSucess(Object[] params, Message msg) {
					// From 1400 the placement step becomes 1410, and initGragArrowXY on
					// InterstellarCover.teach then sets the path from (1080, 160) to (600, 350)
					// with the icon placed at its start.
					if(lastTeachStep==1400)
					{//等点
						UserBiz.setPVPPlaceTeachStep(savedata[0],(short) 1410);
						InterstellarCover.teach.initGragArrowXY();// 拖拽动画更新XY
						InterstellarCover.teach.dragArrowX=InterstellarCover.teach.startX;
						InterstellarCover.teach.dragArrowY=InterstellarCover.teach.startY;
					}
					curTextIndex = getCurTextIndex(savedata[0].teachData.getTeach_PVPPlace_step());
					initAreaIndex();
				}
				@Override
				public void handlerFail(Object[] params, Message msg) {
				}
			};
			MessageManager.putClientMessage(new ClientMessage(type,10010099, params, event));
			break;
		}
		case 1410://第2次摆
		case 1420://结束
		default:
			{
				curTextIndex = getCurTextIndex(nextPVPPlaceStep);
				UserBiz.setPVPPlaceTeachStep(savedata[0],nextPVPPlaceStep);
				initAreaIndex();// 无论是否改变，都要刷新选择区索引
			};
		}
	}
	
	/**
	 * pvp预备步骤
	 * @param nextPVPPreStep
	 */
	public void setPVPPreStep(final short nextPVPPreStep) {
		if(savedata[0].teachData.getTeach_PVPPre_step() == nextPVPPreStep ) return;
		if(curImgHUD==null)
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
		//-----------------
		//向服务器请求修改教学步骤
		CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
		Object[] params = new Object[2];
		params[0] = sessionView.getSessionId();
		params[1] = nextPVPPreStep;
		FrontEvent event = new FrontEvent() {
			@Override
			public void handlerSucess(Object[] params, Message msg) {
				curTextIndex = -1;// 直接关闭文本框
				// Fixed mapping of the stored step: 1600, 1610 and 1630 open texts 18, 19 and 20;
				// 1620 and any other step leave the box closed.
				switch (savedata[0].teachData.getTeach_PVPPre_step()) {
				case 1600:
					curTextIndex = 18;
					break;
				case 1610:
					curTextIndex = 19;
					break;
				case 1620:
					curTextIndex = -1;
					break;
				case 1630:
					curTextIndex = 20;
					break;
				default:
					break;
				}
				initAreaIndex();// 无论是否改变，都要刷新选择区索引
			}
			@Override
			public void handlerFail(Object[] params, Message msg) {
			}
		};
		MessageManager.putClientMessage(new ClientMessage(type,10010101, params, event));
	}

	/**
	 * coolplay步骤
	 * @param nextCoolPlayStep
	 */
	public void setCoolPlayStep(final short nextCoolPlayStep) {
		if(savedata[0].teachData.getTeach_CoolPlay_step() == nextCoolPlayStep ) return;
		if(curImgHUD==null)
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
		//-----------------
		curTextIndex = -1;// 直接关闭文本框
		// Done before branching, so both the server and local paths start with PVP unpaused and
		// the timer on InterstellarCover.teach at zero.
		UI_PVP_Play.setPvPStop(false);
		InterstellarCover.teach.uiTime=0;
		switch (nextCoolPlayStep) {
		case 11840://coolplay开始
		{
			final short lastTeachStep=savedata[0].teachData.getTeach_CoolPlay_step();
			CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
			Object[] params = new Object[2];
			params[0] = sessionView.getSessionId();
			params[1] = nextCoolPlayStep;
			FrontEvent event = new FrontEvent() {
				@Override
				public void handlerSucess(Object[] params, Message msg) {
					// Only when no coolplay step was stored before: both fleets are written into
					// savedata, setST_PVP(63, 0) is called and the local step set to 1800, which
					// has no table row. Otherwise only setST(47) is called.
					if(lastTeachStep==0)
					{
						InterstellarCover.teach.initCoolPlaySprite();
						InterstellarCover.teach.initCoolPlayEnemy();
						InterstellarCover.setST_PVP((byte) 63, (byte) 0);
						UserBiz.setCoolPlayTeachStep(savedata[0],(short) 1800);//等点
					}else{
						InterstellarCover.setST((byte) 47);
					}
					curTextIndex = getCurTextIndex(savedata[0].teachData.getTeach_CoolPlay_step());
					initAreaIndex();// 无论是否改变，都要刷新选择区索引
				}
				@Override
				public void handlerFail(Object[] params, Message msg) {
				}
			};
			MessageManager.putClientMessage(new ClientMessage(type,10010103, params, event));
			break;
		}
		default:
		{
			// Local path: for example, 1803 opens text 21 and 1820 opens text 1 from the table.
			curTextIndex = getCurTextIndex(nextCoolPlayStep);
			UserBiz.setCoolPlayTeachStep(savedata[0],nextCoolPlayStep);
			initAreaIndex();// 无论是否改变，都要刷新选择区索引
		}
		}
	}
	/**
	 * finish步骤
	 * @param nextFinishStep
	 */
	public void setFinishStep(final short nextFinishStep) {
		if(savedata[0].teachData.getTeach_Finish_step() == nextFinishStep ) return;
		if(curImgHUD==null)
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
		//-----------------
		//向服务器请求修改教学步骤
		CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
		Object[] params = new Object[2];
		params[0] = sessionView.getSessionId();
		params[1] = nextFinishStep;
		FrontEvent event = new FrontEvent() {
			@Override
			public void handlerSucess(Object[] params, Message msg) {
				curTextIndex = -1;// 直接关闭文本框
				// Both branches leave curTextIndex at -1, so any stored finish step ends with the
				// box closed and the following highlight refresh changes nothing.
				switch (savedata[0].teachData.getTeach_Finish_step()) {
				case 2000://结尾
					curTextIndex = -1;
					break;
				default:
					break;
				}
				initAreaIndex();// 无论是否改变，都要刷新选择区索引
			}
			@Override
			public void handlerFail(Object[] params, Message msg) {
			}
		};
		MessageManager.putClientMessage(new ClientMessage(type,10010134, params, event));
	}
	
	/**
	 * assemble步骤
	 * @param nextAssembleStep
	 */
	public void setAssembleStep(final short nextAssembleStep) {
		if(savedata[0].teachData.getTeach_Assemble_step() == nextAssembleStep ) return;
		if(curImgHUD==null)
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
		//-----------------
		//向服务器请求修改教学步骤
		CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
		Object[] params = new Object[2];
		params[0] = sessionView.getSessionId();
		params[1] = nextAssembleStep;
		FrontEvent event = new FrontEvent() {
			@Override
			public void handlerSucess(Object[] params, Message msg) {
				curTextIndex = -1;// 直接关闭文本框
				// Stored 2200 and 2210 open texts 28 and 29; other steps leave the box closed.
				switch (savedata[0].teachData.getTeach_Assemble_step()) {
				case 2200:
					curTextIndex = 28;
					break;
				case 2210:
					curTextIndex = 29;
					break;
				default:
					break;
				}
				initAreaIndex();// 无论是否改变，都要刷新选择区索引
			}
			@Override
			public void handlerFail(Object[] params, Message msg) {
			}
		};
		MessageManager.putClientMessage(new ClientMessage(type,10010137, params, event));
	}
	
	/**
	 * PVPPlay步骤
	 * @param nextPVPPlayStep
	 */
	public void setPVPPlayStep(final short nextPVPPlayStep) {
		if(savedata[0].teachData.getTeach_PVPPlay_step() == nextPVPPlayStep ) return;
		if(curImgHUD==null)
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
		//-----------------
		curTextIndex = -1;// 直接关闭文本框
		// As in setCoolPlayStep, PVP is unpaused and the timer cleared before either path.
		UI_PVP_Play.setPvPStop(false);
		InterstellarCover.teach.uiTime=0;
		switch (nextPVPPlayStep) {
		case 12470://PVPPlay开始
		{
			final short lastTeachStep=savedata[0].teachData.getTeach_PVPPlay_step();
			CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
			Object[] params = new Object[2];
			params[0] = sessionView.getSessionId();
			params[1] = nextPVPPlayStep;
			FrontEvent event = new FrontEvent() {
				@Override
				public void handlerSucess(Object[] params, Message msg) {
					// Only from an unset step: the PVP state is entered and the local step becomes
					// 2400, which has no table row. The drag path is then rebuilt from the stored
					// steps.
					if(lastTeachStep==0)
					{
						InterstellarCover.setST_PVP((byte) 63, (byte) 0);
						UserBiz.setPVPPlayTeachStep(savedata[0],(short) 2400);//等点
					}
					curTextIndex = getCurTextIndex(savedata[0].teachData.getTeach_PVPPlay_step());
					initAreaIndex();// 无论是否改变，都要刷新选择区索引
					initGragArrowXY();// 拖拽动画更新XY
				}
				@Override
				public void handlerFail(Object[] params, Message msg) {
				}
			};
			MessageManager.putClientMessage(new ClientMessage(type,10010143, params, event));
			break;
		}
		default:
		{
			curTextIndex = getCurTextIndex(nextPVPPlayStep);
			// Stored before initGragArrowXY reads it. For 2430 the table gives text 36, and the
			// arrow runs from an attack-ready player ship to the first enemy's guard edge.
			UserBiz.setPVPPlayTeachStep(savedata[0],nextPVPPlayStep);
			initAreaIndex();// 无论是否改变，都要刷新选择区索引
			initGragArrowXY();// 拖拽动画更新XY
		}
		}
	}
	
	/**
	 * DailyTask步骤
	 * @param nextDailyTaskStep
	 */
	public void setDailyTaskStep(final short nextDailyTaskStep) {
		if(savedata[0].teachData.getTeach_DailyTask_step() == nextDailyTaskStep ) return;
		if(curImgHUD==null)
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
		//-----------------
		//向服务器请求修改教学步骤
		CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
		Object[] params = new Object[2];
		params[0] = sessionView.getSessionId();
		params[1] = nextDailyTaskStep;
		FrontEvent event = new FrontEvent() {
			@Override
			public void handlerSucess(Object[] params, Message msg) {
				curTextIndex = -1;// 直接关闭文本框
				switch (savedata[0].teachData.getTeach_DailyTask_step()) {
				case 2700://开始
					// Only stored step 2700 opens a box, text 40 via the table.
					curTextIndex =getCurTextIndex(savedata[0].teachData.getTeach_DailyTask_step()) ;
					break;
				default:
					break;
				}
				initAreaIndex();// 无论是否改变，都要刷新选择区索引
			}
			@Override
			public void handlerFail(Object[] params, Message msg) {
			}
		};
		MessageManager.putClientMessage(new ClientMessage(type,10010145, params, event));
	}
	
	/**
	 * PvePlay步骤
	 * @param nextPvePlayStep
	 */
	public void setPvePlayStep(final short nextPvePlayStep) {
		if(savedata[0].teachData.getTeach_PvePlay_step() == nextPvePlayStep ) return;
		if(curImgHUD==null)
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
		//-----------------
		//向服务器请求修改教学步骤
		CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
		Object[] params = new Object[2];
		params[0] = sessionView.getSessionId();
		params[1] = nextPvePlayStep;
		FrontEvent event = new FrontEvent() {
			@Override
			public void handlerSucess(Object[] params, Message msg) {
				curTextIndex = -1;// 直接关闭文本框
				switch (savedata[0].teachData.getTeach_PvePlay_step()) {
				case 2900://开始
					// Only stored step 2900 opens a box, text 0 via the table, which is a real
					// entry rather than the -1 for no box.
					curTextIndex =getCurTextIndex(savedata[0].teachData.getTeach_PvePlay_step()) ;
					break;
				default:
					break;
				}
				initAreaIndex();// 无论是否改变，都要刷新选择区索引
			}
			@Override
			public void handlerFail(Object[] params, Message msg) {
			}
		};
		MessageManager.putClientMessage(new ClientMessage(type,10010155, params, event));
	}
	
	public void ________各种教学步骤跳转(){};
	
	/**
	 * 战斗教学才初始化战船
	 */
	public void initCoolPlaySprite(){
		//取消传统入场船
		for(int i=0;i<savedata[0].shipSlotData.length;i++){
			// Each slot is cleared to type -1 and non-flag first, so slots other than 0, 2, 4, 5
			// and 6 stay empty after the calls below.
			savedata[0].shipSlotData[i].type = -1;
			savedata[0].shipSlotData[i].isFlag = false;
		}
		//初始化 玩家 図艦
		savedata[0].gridData.allGrids=CoolPlaySpriteGrid;
		// After the slot index come the card code, the cannon code, then four weapon code and
		// count pairs; a -1 code fills nothing.
		CoolPlayShipEquip(savedata[0],0,1000,
				8020,
				9100,2,
				9200,2,
				-1,0,
				-1,0,
				false
				);
		CoolPlayShipEquip(savedata[0],4,1090,
				8050,
				9220,5,
				9500,4,
				9030,2,
				-1,0,
				false
				);
		CoolPlayShipEquip(savedata[0],6,1120,
				8030,
				9530,8,
				9270,4,
				4020,3,
				-1,0,
				true
				);
		CoolPlayShipEquip(savedata[0],2,1040,
				8040,
				9150,4,
				9210,2,
				9030,2,
				-1,0,
				 false
				);
		CoolPlayShipEquip(savedata[0],5,1100,
				8010,
				9150,4,
				9500,4,
				9330,1,
				-1,0,
				false
				);
	}
	
	/**
	 * 战斗教学才初始化敌方战船
	 */
	public void initCoolPlayEnemy(){
		// Copies the rank from fightInfo into the player's data and fixes the enemy to savedata[1]
		// through selNetEnemyIndex, which the lines below index with.
		savedata[0].userData.pvpRank=fightInfo.myPvpRank;
		selNetEnemyIndex=1;
		// Enemy slots are cleared as the player's were; slots 4 to 8 are then filled, with slot 8
		// as the only flag ship.
		for(int i=0;i<savedata[selNetEnemyIndex].shipSlotData.length;i++){
			savedata[selNetEnemyIndex].shipSlotData[i].type = -1;
			savedata[selNetEnemyIndex].shipSlotData[i].isFlag = false;
		}
		//初始化 怪物 図艦
		savedata[selNetEnemyIndex].gridData.allGrids=CoolPlaySpriteEnemy;
		// The enemy's nickname comes from curLan.mysteryMan, and a fixed avatar value is set.
		savedata[selNetEnemyIndex].userData.commonUser.user_nick=curLan.mysteryMan;
		savedata[selNetEnemyIndex].userData.commonUser.user_avatar=11;
		CoolPlayShipEquip(savedata[selNetEnemyIndex],5,1110,
				8050,
				9310,4,
				9530,4,
				9270,4,
				-1,0,
				false
				);
		CoolPlayShipEquip(savedata[selNetEnemyIndex],6,1080,
				8040,
				9330,4,
				9500,4,
				9150,4,
				-1,0,
				false
				);
		CoolPlayShipEquip(savedata[selNetEnemyIndex],8,1170,
				8070,
				9560,8,
				9360,8,
				4040,4,
				-1,0,
				true
				);
		CoolPlayShipEquip(savedata[selNetEnemyIndex],7,1080,
				8080,
				9330,4,
				9500,4,
				9150,4,
				-1,0,
				false
				);
		CoolPlayShipEquip(savedata[selNetEnemyIndex],4,1110,
				8050,
				9310,4,
				9530,4,
				9270,4,
				-1,0,
				false
				);
	}
	
	/**
	 * 根据当前文本框索引刷新高亮区
	 */
	public void initAreaIndex(){
		// Does nothing when no box is open, so curTextAreaIndex and curHUDArea keep their previous
		// values.
		if(curTextIndex >= 0){
			// The entry's Type selects a frame of action 0 in curImgHUD; that frame's collision
			// areas, reformed with the half screen width and height, become curHUDArea.
			curTextAreaIndex = TeachText_Def.datas[curTextIndex].Type;
			curHUDArea = curImgHUD.getAction(0).getFrameId(curTextAreaIndex)
					.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		}
	}
	
	
	/**
	 * 初始化godships
	 * @param savedata
	 * @param index
	 * @param cardcode
	 * @param cannoncode
	 * @param a1code
	 * @param a1num
	 * @param a2code
	 * @param a2num
	 * @param a3code
	 * @param a3num
	 * @param a4code
	 * @param a4num
	 * @param isBig
	 */
	public void CoolPlayShipEquip(SaveData savedata,int index,int cardcode
			,int cannoncode,int a1code,int a1num,int a2code,int a2num,int a3code,int a3num,int a4code,int a4num,boolean isBig){
		// The card code goes both to the grid slot type and to the ship slot, followed by the flag
		// state and the first cannon.
		savedata.gridData.slotType[index]=cardcode;
		savedata.shipSlotData[index].type=cardcode;
		savedata.shipSlotData[index].isFlag = isBig;
		savedata.shipSlotData[index].cannons[0]=cannoncode;
		// Weapons fill consecutive runs: the first a1num slots get a1code, the next a2num get
		// a2code, and so on. For player slot 4 (9220×5, 9500×4, 9030×2), weapons 0–4 get 9220, 5–8
		// get 9500 and 9–10 get 9030. Later slots, and any run whose code is not above zero, keep
		// their old values, and runs beyond the array length are cut off.
		for (int i = 0; i < savedata.shipSlotData[index].weapons.length; i++) {
			if (i < a1num) {// 第1种武器
				if(a1code>0){
					savedata.shipSlotData[index].weapons[i] = a1code;
				}
			} else if (i >= a1num && i < (a1num + a2num)) {// 第2种武器
				if(a2code>0){
					savedata.shipSlotData[index].weapons[i] = a2code;
				}
			} else if (i >= (a1num + a2num)
					&& i < (a1num + a2num + a3num)) {// 第3种武器
				if(a3code>0){
					savedata.shipSlotData[index].weapons[i] = a3code;
				}
			} else if (i >= (a1num + a2num + a3num)
					&& i < (a1num + a2num + a3num + a4num)) {// 第4种武器
				if(a4code>0){
					savedata.shipSlotData[index].weapons[i] = a4code;
				}
			}
		}
	}
	
}
