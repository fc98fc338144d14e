/*
 * Holds the shared state and sub-screen switching for the legion screens. status_ui_legion selects
 * the sub-screen, and status_legion_info2 selects a sub-page of the second info screen. Each list
 * (the legion list, the badge list and three member lists) keeps its own touch state, scroll
 * offset and selection index. setStatus_ui_legion and setStatus_Legion_Info2 rebind curHUDArea to
 * a frame of curImgHUD, reset the matching list fields, and for some screens queue server requests
 * through MessageManager. drawLegionLogo paints one tinted badge frame, and drawInfoKuang paints
 * the panel border. The class is abstract, so a subclass supplies the rest of AllUI's behavior.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.AntiCrackNumF;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient.ResultBodyType;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.legion.GuildInfo;
import com.ixrerel.main.InterstellarCover;

public abstract class UI_Legion_variable extends AllUI
{
	public Playerr zb = new Playerr(Sys.spriteRoot + "UI_zhengba", true, true, false);
	
	/**军团入口的二级子UI*/
	public byte status_ui_legion = -1;
		/**
		 * These are the values for status_ui_legion. Its start value of -1 matches none of them,
		 * so the first setStatus_ui_legion call with any of them gets past the equality guard.
		 */
		public static final byte STATUS_UI_LEGION_选择军团 = 0;
		public static final byte STATUS_UI_LEGION_加入军团 = 1;
		public static final byte STATUS_UI_LEGION_创建军团 = 2;
		public static final byte STATUS_UI_LEGION_创建军团_选徽章 = 3;
		public static final byte STATUS_UI_LEGION_创建军团_选颜色 = 4;
		public static final byte STATUS_UI_LEGION_进入军团信息1 = 5;
		public static final byte STATUS_UI_LEGION_进入军团信息2 = 6;
		public static final byte STATUS_UI_LEGION_进入军团信息3 = 7;
		
	/**
	 * Scroll offset of the legion list, set back to 0 each time the list screen is entered.
	 */
	public float y选择军团 = 0;
	public int sel选择军团Index = -1;
	/**
	 * Static, so the value is shared by every instance. It starts far above totaltimeGet选择军团
	 * (9*1000 = 9000), so the first entry to the list screen always fetches. The fetch sets it to
	 * 0, and no refetch happens until it reaches 9000 again.
	 */
	public static int timeGet选择军团 = 999999;
	public final static int totaltimeGet选择军团 = 9*1000;
	/**
	 * Reset to 1 before a fresh fetch and sent as the page argument of the guild-list request.
	 */
	public int getLegionListPageIndex = 1;
	public final int maxGetLegionListPageIndex = 10;
	public int maxLegionListNum = 0;
	public static final int perPageListNum = 20;
	/**组件是否有按下情况(比如是按下动画动作还是放开动画动作)*/
	public byte finger选择军团 = FINGER选择军团无;
		/**
		 * Touch states for the legion list, stored through setFinger选择军团.
		 */
		public static final byte FINGER选择军团无 = 0;
		public static final byte FINGER选择军团按下列表 = 1;
		public static final byte FINGER选择军团滑动列表 = 2;
		public static final byte FINGER选择军团自动向下滑动 = 3;
		public static final byte FINGER选择军团自动向上滑动 = 4;
		public static final byte FINGER选择军团选中军团 = 5;
	public final float slideDis = 5;
	public float pressY_选择军团;
	public float lastDragY选择军团;
	public float releaseY选择军团;
	public float lastPressY选择军团;
	public long lastPressTime选择军团;
	public long lastDragTime选择军团;
	public long releaseTime选择军团;
	public float maxY选择军团;
	public float pressY2_选择军团;
	public float speedY_自动选择军团;
	public final float speedSlide选择军团 = 10;//移动列表的时候的滑动速度//接近底还有顶
			
	//=========== 关于创建军团 | 勋章徽章 ====================================================================
	public final int tableID_创建军团最低军衔 = 22;
		/**军团标志帧-随鼠标浮动的*/
		public Playerr legionLogo = new Playerr(Sys.spriteRoot + "UI_juntuanlogo", true, true, false);
		/**
		 * Scroll offset of the badge list. Unlike the legion list, entering the badge screen
		 * resets only finger选择徽章, not this offset.
		 */
		public float y选择徽章 = 0;
		/**组件是否有按下情况(比如是按下动画动作还是放开动画动作)*/
		public byte finger选择徽章 = FINGER选择徽章无;
			public static final byte FINGER选择徽章无 = 0;
			public static final byte FINGER选择徽章按下列表 = 1;
			public static final byte FINGER选择徽章滑动列表 = 2;
			public static final byte FINGER选择徽章自动向下滑动 = 3;
			public static final byte FINGER选择徽章自动向上滑动 = 4;
			public static final byte FINGER选择徽章选中徽章 = 5;
		public float pressY_选择徽章;
		public float lastDragY选择徽章;
		public float releaseY选择徽章;
		public float lastPressY选择徽章;
		public long lastPressTime选择徽章;
		public long lastDragTime选择徽章;
		public long releaseTime选择徽章;
		public float maxY选择徽章;
		public float pressY2_选择徽章;
		public float speedY_自动选择徽章;
			
		/**
		 * A value of -1 means no badge or color is chosen. drawLegionLogo draws nothing for a
		 * negative badge index and uses its default color for a negative color index.
		 */
		public int tempSelLegionLogoIndex = -1;
		public int tempSelLegionColorIndex = -1;
		public int selLegionLogoIndex = -1;
		public int selLegionColorIndex = -1;
	
	//==== 关于已加入军团 ====================================================================
		public byte finger成员列表 = FINGER成员列表无;
			public static final byte FINGER成员列表无 = 0;
			public static final byte FINGER成员列表按下列表 = 1;
			public static final byte FINGER成员列表滑动列表 = 2;
			public static final byte FINGER成员列表自动向下滑动 = 3;
			public static final byte FINGER成员列表自动向上滑动 = 4;
			public static final byte FINGER成员列表选中成员 = 5;//列表操作一整行的按钮
			public static final byte FINGER成员列表操作成员 = 6;//对一行的某个按钮进行操作
		public float pressY_成员列表;
		public float lastDragY成员列表;
		public float releaseY成员列表;
		public float lastPressY成员列表;
		public long lastPressTime成员列表;
		public long lastDragTime成员列表;
		public long releaseTime成员列表;
		public float maxY成员列表;
		public float pressY2_成员列表;
		public float speedY_自动成员列表;
		
		public byte lastFinger成员列表 = FINGER成员列表无;
		public float y成员列表 = 0;
		public int sel成员列表Index = -1;
		
		public byte status_legion_info2 = -1;//属于STATUS_LEGION_INFO的子状态
			public final static byte STATUS_LEGION_INFO2_成员管理 		= 0;
			public final static byte STATUS_LEGION_INFO2_军团升级 		= 1;
			public final static byte STATUS_LEGION_INFO2_申请审核 		= 2;
			public final static byte STATUS_LEGION_INFO2_军饷发放 		= 3;
			
		//------- 关于成员操作 -----------------------------------------------------------------------------
			public byte finger成员列表2 = 0;
			public float pressY_成员列表2;
			public float lastDragY成员列表2;
			public float releaseY成员列表2;
			public float lastPressY成员列表2;
			public long lastPressTime成员列表2;
			public long lastDragTime成员列表2;
			public long releaseTime成员列表2;
			public float maxY成员列表2;
			public float pressY2_成员列表2;
			public float speedY_自动成员列表2;
			
			public float y成员列表2 = 0;
			public int sel成员列表2Index = -1;
			
			public float midX_ManagerMember = 710;
			public float midY_ManagerMember = 410;
			public int selManagerMemberIndex = -1;//选中的某个成员对他进行操作
			public boolean is操作成员 = false;
		
		//------- 关于申请审核 -----------------------------------------------------------------------------
			public byte finger成员列表3 = 0;
			public float pressY_成员列表3;
			public float lastDragY成员列表3;
			public float releaseY成员列表3;
			public float lastPressY成员列表3;
			public long lastPressTime成员列表3;
			public long lastDragTime成员列表3;
			public long releaseTime成员列表3;
			public float maxY成员列表3;
			public float pressY2_成员列表3;
			public float speedY_自动成员列表3;
			
			public float y成员列表3 = 0;
			public int sel成员列表3Index = -1;
			public int press成员列表3ControlIndex = -1;//0:拒绝申请人, 1:接受申请人;
			public int selRecruitStatus = -1;//0表示不招募,1表示出来招募,这个跟对方的存储是不一样的
	
	//=== 关于军饷的发放 ====================================================================
			public CollisionArea[] barArea_发放军饷;
			public int pressBarArea_发放军饷Menu = -1;
			
			/**
			 * Upper limits and requested amounts for the four legion resources, each held in an
			 * AntiCrackNumF that starts at 0.
			 */
			public AntiCrackNumF maxNum_军团晶体 = new AntiCrackNumF(0);
			public AntiCrackNumF maxNum_军团金币 = new AntiCrackNumF(0);
			public AntiCrackNumF maxNum_军团金属 = new AntiCrackNumF(0);
			public AntiCrackNumF maxNum_军团能源 = new AntiCrackNumF(0);
			
			public AntiCrackNumF requireNum_军团晶体 = new AntiCrackNumF(0);
			public AntiCrackNumF requireNum_军团金币 = new AntiCrackNumF(0);
			public AntiCrackNumF requireNum_军团金属 = new AntiCrackNumF(0);
			public AntiCrackNumF requireNum_军团能源 = new AntiCrackNumF(0);
			
			public byte selBar_发放军饷 = -1;//选中的
			/**
			 * -1 is also the value setStatus_Legion_Info2 passes to setBar_发放军饷 when the pay page
			 * opens, so no bar starts selected.
			 */
			public static final byte SELBAR_发放军饷_无 = -1;
			public static final byte SELBAR_发放军饷_晶体 = 0;//是否以晶体这个资源为基准去增大全部项目称呼比例来获取军饷
			public static final byte SELBAR_发放军饷_金币 = 1;//是否以金币这个资源为基准去增大全部项目称呼比例来获取军饷
			public static final byte SELBAR_发放军饷_金属 = 2;//是否以金属这个资源为基准去增大全部项目称呼比例来获取军饷
			public static final byte SELBAR_发放军饷_能源 = 3;//是否以能源这个资源为基准去增大全部项目称呼比例来获取军饷
	
	
	
		
	/**
	 * Stores the touch state only when it changes. Nothing else runs on a change, and the same
	 * holds for the other finger setters below.
	 */
	public void setFinger选择军团(byte b){
		if(finger选择军团==b)return;
		finger选择军团 = b;
	}
	
	public void setFinger选择徽章(byte b){
		if(finger选择徽章==b)return;
		finger选择徽章 = b;
	}
	
	public void setFinger成员列表(byte b){
		if(finger成员列表==b)return;
		finger成员列表 = b;
	}
	
	public void setFinger成员列表2(byte b){
		if(finger成员列表2==b)return;
		finger成员列表2 = b;
	}
	
	public void setFinger成员列表3(byte b){
		if(finger成员列表3==b)return;
		finger成员列表3 = b;
	}
	
	/**
	 * Returns at once when the screen is unchanged, so repeated calls neither reset scrolling nor
	 * resend requests. 加入军团 has no case below, so switching to it only stores the value and leaves
	 * curHUDArea as it was.
	 */
	public void setStatus_ui_legion(byte i) {
		if (status_ui_legion == i) return;
		status_ui_legion = i;
		
		switch (status_ui_legion) {
		case STATUS_UI_LEGION_选择军团:{
				// Each case takes a frame of action 0 of curImgHUD and reforms its collision areas
				// around the screen centre. Frames 0, 1, 2, 7, 3 and 11 belong to the top-level
				// screens; frames 9, 4, 5 and 10 belong to the info2 sub-pages.
				curHUDArea = curImgHUD.getAction(0).getFrameId(0).getReformedCollisionAreas(Global.halfScrW,Global.halfScrH);
				y选择军团 = 0;
				pressY2_选择军团 = 0;
				
				sel选择军团Index = -1;
				setFinger选择军团(FINGER选择军团无);
				
				// The refetch is throttled. Inside this window, re-entering the list keeps the
				// previous results and only resets scroll and selection.
				if (timeGet选择军团 >= totaltimeGet选择军团) {
					timeGet选择军团 = 0;
					
					getLegionListPageIndex = 1;
					// Before the new page is requested, every slot of legionInfos gets a new
					// GuildInfo with an empty name and the pending add requests are cleared, so
					// results from the earlier fetch are dropped.
					for (int j = 0; j < legionInfos.length; j++) {
						legionInfos[j] = new GuildInfo();
						legionInfos[j].name = "";
					}
					playerAddGuildRequests.addRequests.clear();
					
					// Two requests are queued: the guild list for the session and page, and the
					// player's own join requests for the session.
					MessageManager.putClientMessage(new ClientMessage(ResultBodyType.S_GuildInfos, 10140009, new Object[] {sessionView.getSessionId(), getLegionListPageIndex}, null));
					
					MessageManager.putClientMessage(new ClientMessage(ResultBodyType.S_PlayerAddGuildRequests, 10140031, new Object[] {sessionView.getSessionId()}, null));
				}
			} break;
		case STATUS_UI_LEGION_创建军团:{
				curHUDArea = curImgHUD.getAction(0).getFrameId(1).getReformedCollisionAreas(Global.halfScrW,Global.halfScrH);
			} break;
		case STATUS_UI_LEGION_进入军团信息1:{
				curHUDArea = curImgHUD.getAction(0).getFrameId(3).getReformedCollisionAreas(Global.halfScrW,Global.halfScrH);
				// Resets the member list and queues the same Guild request that the 成员管理 sub-page
				// sends.
				setFinger成员列表((byte) 0);
				sel成员列表Index = -1;
				y成员列表 = 0;
				pressY2_成员列表 = 0;
				MessageManager.putClientMessage(new ClientMessage(ResultBodyType.Guild, 10140025, new Object[] {sessionView.getSessionId()}, null));
			}break;
		case STATUS_UI_LEGION_创建军团_选徽章:{
				curHUDArea = curImgHUD.getAction(0).getFrameId(2).getReformedCollisionAreas(Global.halfScrW,Global.halfScrH);
				setFinger选择徽章((byte) 0);
			} break;
		case STATUS_UI_LEGION_创建军团_选颜色:{
				curHUDArea = curImgHUD.getAction(0).getFrameId(7).getReformedCollisionAreas(Global.halfScrW,Global.halfScrH);
			} break;
		case STATUS_UI_LEGION_进入军团信息2:{
				// Forcing -1 first lets the guard in setStatus_Legion_Info2 pass even when 成员管理
				// was the last sub-page, so its reset and request always run on entry.
				status_legion_info2 = -1;
				setStatus_Legion_Info2(STATUS_LEGION_INFO2_成员管理);
			}break;
		case STATUS_UI_LEGION_进入军团信息3:{
				// Both this screen and the 军饷发放 sub-page run the same three legion init calls
				// before binding their frame.
				InterstellarCover.legion.initSetResourceAll();
				InterstellarCover.legion.initShowMaxResources();
				InterstellarCover.legion.initShowRequireResources();
				
				curHUDArea = curImgHUD.getAction(0).getFrameId(11).getReformedCollisionAreas(Global.halfScrW,Global.halfScrH);
				
			}break;
		}
	}
	
	/**
	 * Same guard pattern as setStatus_ui_legion: the switch runs only when the sub-page actually
	 * changes.
	 */
	public void setStatus_Legion_Info2(byte status_){
		if(status_legion_info2==status_)return;
		status_legion_info2 = status_;
		switch (status_legion_info2) {
		case STATUS_LEGION_INFO2_成员管理:{
				setFinger成员列表2((byte)0);
				sel成员列表2Index = -1;
				y成员列表2 = 0;
				pressY2_成员列表2 = 0;
				
				curHUDArea = curImgHUD.getAction(0).getFrameId(9).getReformedCollisionAreas(Global.halfScrW,Global.halfScrH);
				MessageManager.putClientMessage(new ClientMessage(ResultBodyType.Guild, 10140025, new Object[] {sessionView.getSessionId()}, null));
			} break;
		case STATUS_LEGION_INFO2_军团升级:{
				curHUDArea = curImgHUD.getAction(0).getFrameId(4).getReformedCollisionAreas(Global.halfScrW,Global.halfScrH);
			} break;
		case STATUS_LEGION_INFO2_申请审核:{
				setFinger成员列表3((byte)0);
				sel成员列表3Index = -1;
				y成员列表3 = 0;
				pressY2_成员列表3 = 0;
					
				curHUDArea = curImgHUD.getAction(0).getFrameId(5).getReformedCollisionAreas(Global.halfScrW,Global.halfScrH);
				
				//刷新数据
				if(mylegion!=null)selRecruitStatus = mylegion.addState;
				MessageManager.putClientMessage(new ClientMessage(ResultBodyType.S_GETGUILDADDREQUEST,10140017,new Object[]{sessionView.getSessionId()},null));
				
			}break;
		case STATUS_LEGION_INFO2_军饷发放:{
				// Clears the bar selection before the resource values are reinitialised.
				setBar_发放军饷((byte) -1);
				
				InterstellarCover.legion.initSetResourceAll();
				InterstellarCover.legion.initShowMaxResources();
				InterstellarCover.legion.initShowRequireResources();
				
				curHUDArea = curImgHUD.getAction(0).getFrameId(10).getReformedCollisionAreas(Global.halfScrW,Global.halfScrH);
			} break;
		}
	}
	
	public void setBar_发放军饷(byte b){
		if(selBar_发放军饷==b)return;
		selBar_发放军饷 = b;
	}
	
	
	/**
	 * 画军团标志logo
	 * @param g
	 * @param cx
	 * @param cy
	 * @param scaleX
	 * @param scaleY
	 * @param slectedLegionLogoID 外部指定的i不是数据库指定的l
	 * @param anotherColorID 外部指定的i不是数据库指定的l
	 * @param isTransform
	 */
	public void drawLegionLogo(Graphics g,float cx,float cy,float scaleX,float scaleY,int slectedLegionLogoID,int anotherColorID,boolean isTransform){
		// Badge indices below 0 or beyond the frame count of action 0 draw nothing.
		if(slectedLegionLogoID<0){
			return;
		}
		if(slectedLegionLogoID >= legionLogo.getAction(0).frames.length){
			return;
		}
		
		// Filtering is switched on only for transformed draws and switched off again at the end.
		if(isTransform)g.setFilter(true);
		// A colour index of 0 or more picks an entry of SELCOLOR. Otherwise 16777215 is used, the
		// same value that is restored after painting, so later drawing is not tinted.
		if(anotherColorID>=0)g.setColor(SELCOLOR[anotherColorID]);
		else g.setColor(16777215);
		float frameSpeed = 0;
		boolean anchor = true;
		// The frame is painted with zero frame speed and the anchor set, scaled by scaleX and
		// scaleY.
		legionLogo.getAction(0).getFrameId(slectedLegionLogoID).paintFrame(g, cx, cy, frameSpeed, anchor, scaleX,scaleY);
		g.setColor(16777215);
		
		if(isTransform)g.setFilter(false);
	}
	
	/**UI画面方框*/
	public void drawInfoKuang(Graphics g){
		// The nine-patch border is a third of the frame's size on each axis; for example, a
		// 60-pixel-wide frame gives a 20-pixel border. The patch is stretched to 940 by 424,
		// centred on the HUD and shifted 22 pixels down.
		int borderWidth = curImgHUD.getAction(17).getFrameId(0).getRectangle().getIntWidth() / 3;
		int borderHeight = curImgHUD.getAction(17).getFrameId(0).getRectangle().getIntHeight() / 3;
		int tmp_plus_w = (int) 940;
		int tmp_plus_h = (int) 424;
		curImgHUD.getAction(17).getFrameId(0).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH+22, tmp_plus_w, tmp_plus_h, borderWidth, borderHeight);
	}
}
