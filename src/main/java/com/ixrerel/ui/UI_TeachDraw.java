/*
 * Draws the beginner-tutorial overlays: tip boxes, bouncing arrows, drag fingers and masked
 * highlights, each chosen by the current step counter in savedata[0].teachData and, in most
 * tutorials, by gameStatus. Every drawing helper first ensures that the shared tutorial sprite
 * curImgHUD and its layout rectangles curHUDArea are loaded, and picks animation frames from
 * uiTime. The drag guides share the startX/startY, endX/endY and dragArrowX/dragArrowY fields and
 * move one step each time addDragArrowXY runs. Some steps draw nothing: once a uiTime or
 * game-state condition holds, they advance the step counter, pause PvP or switch auto-fire.
 */
package com.ixrerel.ui;

import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.TeachText_Def;
import com.ixrerel.button.GameRocker;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.ShowCardDock;
import com.ixrerel.role.ship.AllShip;

import java.util.ArrayList;

/**
 * 画各种新手指引
 * 
 */
public abstract class UI_TeachDraw extends UI_TeachAbstract {
	
	/**
	 * 确认一下指引用的资源加载了没，没的话加载一次。
	 */
	private void doubleConfirmRes() {
		// Loads only once; curHUDArea is computed at that moment from the frame at
		// curTextAreaIndex, so later changes to curTextAreaIndex do not recompute these
		// rectangles.
		if (curImgHUD == null) {
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
			// 按当前屏幕中心修正碰撞区域位置
			curHUDArea = curImgHUD.getAction(0).getFrameId(curTextAreaIndex)
					.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		}
	}

	/**
	 * 画下箭头
	 * 
	 * @param g
	 * @param x
	 * @param y
	 */
	public void drawDownArrow(Graphics g, float x, float y) {
		// Every public drawing helper starts with this check, so curImgHUD is non-null before it
		// is dereferenced.
		doubleConfirmRes();
		// The frame index advances every third uiTime tick and wraps at action 3's real frame
		// count, so uiTime 10 on a 4-frame action gives 10/3=3, 3%4=3.
		curImgHUD
				.getAction(3)
				.getFrameId(
						uiTime
								/ 3
								% curImgHUD.getAction(
										3).frames.length)
				.paint(g, x, y, false);
	}

	/**
	 * 画按钮指示箭头
	 * 
	 * @param g
	 * @param x
	 * @param y
	 */
	public void drawBtnArrow(Graphics g, float x, float y) {
		doubleConfirmRes();
		// Each frame is held for two ticks and the index cycles 0 to 6; unlike drawDownArrow, the
		// count 7 is fixed rather than read from the action.
		curImgHUD.getAction(2)
				.getFrameId(uiTime / 2 % 7).paint(g, x, y, false);
	}

	/**
	 * 拖拽的手指
	 * 
	 * @param g
	 * @param x
	 * @param y
	 */
	public void drawMoveArrow(Graphics g, float x, float y) {
		doubleConfirmRes();
		// Frame 0 only, with no animation; the movement comes from the dragArrowX/dragArrowY
		// coordinates the caller passes in.
		curImgHUD.getAction(4)
				.getFrameId(0).paint(g, x, y, false);
	}

	/**
	 * 画新手指引文本框
	 * 
	 * @param g
	 * @param x
	 * @param y
	 */
	public void drawTip(Graphics g, float x, float y) {
		doubleConfirmRes();
		// A negative text or area index means no tip is set, so nothing is drawn, although the
		// resources are still loaded.
		if (curTextIndex < 0)
			return;
		if (curTextAreaIndex < 0)
			return;
		String tip = TeachText_Def.getText(curTextIndex);
		// curTextAreaIndex 非0时用行为1的对应帧作为对话框样式，
		// 为0时用默认的对话框，带助手名字
		if (curTextAreaIndex != 0) {
			// The nine-patch is stretched to curHUDArea[1]'s size, with border slices of one third
			// of the source frame's width and height; a 90x60 frame gives 30 and 20.
			curImgHUD.getAction(1).getFrameId(
					curTextAreaIndex).paintNinePatch(g, x, y, curHUDArea[1].getWidth(),
					curHUDArea[1].getHeight(),
					curImgHUD.getAction(1).getFrameId(
							curTextAreaIndex).getRectangle().getIntWidth() / 3,
					curImgHUD.getAction(1).getFrameId(
							curTextAreaIndex).getRectangle().getIntHeight() / 3);

			// The initial values equal the English branch, and each branch overwrites both, so
			// only isEN() decides: 18pt wrapped at 450, otherwise 22pt wrapped at 480.
			int tipFont = 18, tipWidth = 450;
			if (isEN()) {
				tipFont = 18;
				tipWidth = 450;
			} else {
				tipFont = 22;
				tipWidth = 480;
			}
			// The size is set on font while the text is drawn through AllUI.font.
			font.setSize(tipFont);
			// 文字输出坐标按curHUDArea[0]的尺寸修正
			AllUI.font.drawStringMulti(g, tip, x - curHUDArea[0].getWidth() / 2.0F,
					y - curHUDArea[0].getHeight() / 2.0F + 10,
					20, -8334337, tipWidth);
		} else {
			// In this branch x and y are unused: the dialog is placed at the HUD centre and the
			// name and text use the fixed curHUDArea rectangles, so callers' coordinates only
			// matter for styled boxes.
			curImgHUD.getAction(curTextAreaIndex).getFrameId(0).paint(g, Global.halfHUDW, Global.halfHUDH,
					false);
			// 需要加背景框，用9宫格来做
			curImgHUD.getAction(11).getFrameId(0)
					.paintNinePatch(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(),
							curHUDArea[2].getWidth(), curHUDArea[2].getHeight(),
							curImgHUD.getAction(11).getFrameId(0).getRectangle().getIntWidth() / 3,
							curImgHUD.getAction(11).getFrameId(0).getRectangle().getIntHeight() / 3);

			// curHUDArea[0] holds the assistant name, curHUDArea[1] the wrapped tip text (880
			// wide) and curHUDArea[2] the background box drawn above.
			AllUI.font.drawString(g, curLan.assistant, curHUDArea[0].x + 10, curHUDArea[0].centerY(),
					6,
					-8334337, 22);
			AllUI.font.drawStringMulti(g, tip, curHUDArea[1].x, curHUDArea[1].y + 10,
					20, -8334337, 880.0F);
		}
	}

	/**
	 * 拖拽箭头从起点向终点移动，接近终点后重置
	 * 
	 */
	public void addDragArrowXY() {
		// Each call covers 1/40 of the start-to-end distance; with startX 100 and endX 500 the
		// step is 10 px.
		float stepX = (endX - startX) / 40.0F;
		float stepY = (endY - startY) / 40.0F;

		dragArrowX += stepX;
		dragArrowY += stepY;

		// The arrow snaps back once it is within 1.5 steps of the end on either moving axis; in
		// the example that happens at dragArrowX 485 or more. With both steps zero it never
		// resets.
		if ((stepX != 0 && Math.abs(dragArrowX - endX) <= Math.abs(stepX) * 1.5F)
				|| (stepY != 0 && Math.abs(dragArrowY - endY) <= Math.abs(stepY) * 1.5F)) {
			initGragArrowXY();
		}
	}

	/**
	 * 主线教学
	 * 
	 * @param g
	 */
	public void drawTeach_Mission(Graphics g) {
		// Each case draws only while gameStatus is 47, except step 232, which needs gameStatus 81.
		short mission_step = savedata[0].teachData
				.getTeach_mission_step();

		switch (mission_step) {
		case 200:
			if (gameStatus == 47)
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
			break;
		case 210:
			// curArea positions are shifted by bigmission.bgX so the arrow follows the scrolled
			// map, whereas the curHUDArea targets in steps 222 to 231 are drawn unshifted.
			if (gameStatus == 47)
				drawDownArrow(g, InterstellarCover.bigmission.curArea[0]
						.centerX()
						+ InterstellarCover.bigmission.bgX, InterstellarCover.bigmission.curArea[0]
						.centerY()
						- 60);
			break;
		case 250:
			if (gameStatus == 47) {
				drawDownArrow(g, InterstellarCover.bigmission.curArea[20]
						.centerX()
						+ InterstellarCover.bigmission.bgX
						+ 20, InterstellarCover.bigmission.curArea[20]
						.centerY()
						- 60);
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
			}
			break;
		case 220:
			if (gameStatus == 47) {
				// The text index is overwritten on every call while this step is active, so the
				// tip always shows text 22 here.
				curTextIndex = 22 ;
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
			}
			break;
		case 230:
			if (gameStatus == 47) {
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
			}
			break;
		case 270:
		case 280:
		case 410:
			if (gameStatus == 47)
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
			break;
		case 222:
			if (gameStatus == 47) {
				drawDownArrow(g, InterstellarCover.bigmission.curHUDArea[9]
						.centerX(), InterstellarCover.bigmission.curHUDArea[9]
						.centerY()
						- 30);
			}
			break;
		case 223:
			if (gameStatus == 47) {
				drawTip(g, Global.halfHUDW + 240, Global.halfHUDH - 100);
				drawBtnArrow(g, InterstellarCover.bigmission.curHUDArea[10]
						.centerX(), InterstellarCover.bigmission.curHUDArea[10]
						.centerY()
						+ 20);
			}
			break;
		case 231:
			if (gameStatus == 47) {
				drawBtnArrow(g, InterstellarCover.bigmission.curHUDArea[0]
						.centerX()
						- 150, InterstellarCover.bigmission.curHUDArea[0]
						.centerY()
						+ 20);
			}
			break;
		case 232:
			if (gameStatus == 81)
				drawBtnArrow(g, InterstellarCover.info_Role.curHUDArea[4]
						.centerX(), InterstellarCover.info_Role.curHUDArea[4]
						.centerY());
			break;
		}
	}

	/**
	 * 循环关卡教学
	 * @param g
	 */
	public void drawTeach_Mission2(Graphics g) {
		// Nothing is drawn unless gameStatus is 53, whatever the saved step.
		if (gameStatus == 53) {
			short mission2_step = savedata[0].teachData
					.getTeach_mission2_step();
			switch (mission2_step) {
			case 400:
				drawBtnArrow(g, InterstellarCover.bigmission2.curHUDArea[3]
				                                                         .centerX()
				                                                         + 10, InterstellarCover.bigmission2.curHUDArea[3]
				                                                                                                        .centerY()
				                                                                                                        + 10);
				break;
			case 410:
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
				break;
			}
		}
	}

	/**
	 * 商店教学
	 * 
	 * @param g
	 */
	public void drawTeach_Shop(Graphics g) {
		if (gameStatus == 44) {
			short shop_step = savedata[0].teachData.getTeach_shop_step();
			switch (shop_step) {
			case 500:
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
				break;
			case 520:
				drawBtnArrow(g, InterstellarCover.shop.curArea[8].centerX(), InterstellarCover.shop.curArea[8].centerY()+20);
				break;
			case 530:
				drawBtnArrow(g, InterstellarCover.shop.curArea[12].x+100, InterstellarCover.shop.curArea[12].centerY()-40);
				break;
			case 540:
				// The arrow appears only while infoStatus is -11; otherwise step 540 draws
				// nothing.
				if (infoStatus == -11)
					drawBtnArrow(g, InterstellarCover.info.curHUDArea[10]
							.centerX(), InterstellarCover.info.curHUDArea[10]
							.centerY());
				break;
			}
		}
	}

	/**
	 * 黑市商店教学
	 */
	public void drawTeach_ShopBlack(Graphics g) {
		// Steps 600 and 620 both show the centred tip; only 610 points at shopBlack.curArea[6].
		if (gameStatus == 45) {
			short shop_step = savedata[0].teachData.getTeach_shopBlack_step();
			switch (shop_step) {
			case 600:
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
				break;
			case 610:
				drawBtnArrow(g, InterstellarCover.shopBlack.curArea[6]
						.centerX()
						+ 10, InterstellarCover.shopBlack.curArea[6].centerY()
						+ 10);
				break;
			case 620:
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
				break;
			}
		}
	}

	/**
	 * 技能界面教学
	 * 
	 * @param g
	 */
	public void drawTeach_Skill(Graphics g) {
		if (gameStatus == 57) {
			short step = savedata[0].teachData.getTeach_skill_step();
			switch (step) {
			case 800:
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
				break;
			case 810:
				// skillX and skillY are added so the arrow and the tip follow the scrolled skill
				// tree; the tip sits 150 px below the node and the arrow 30 px above.
				drawDownArrow(g, InterstellarCover.skill.curArea[0].centerX()
						+ InterstellarCover.skill.skillX, InterstellarCover.skill.curArea[0]
						.centerY()
						+ InterstellarCover.skill.skillY - 30);
				drawTip(g, InterstellarCover.skill.curArea[0].centerX()
						+ InterstellarCover.skill.skillX, InterstellarCover.skill.curArea[0]
						.centerY()
						+ InterstellarCover.skill.skillY + 150);
				break;
			case 820:
				drawBtnArrow(g, InterstellarCover.info.curHUDArea[0].centerX()+10, InterstellarCover.info.curHUDArea[0].centerY()+10);
				break;
			case 830:
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
				break;
			}
		}
	}

	/**
	 * 改装教学
	 * 
	 * @param g
	 */
	public void drawTeach_Dock(Graphics g) {
		// All dock steps require gameStatus 52.
		if (gameStatus == 52) {
			short step = savedata[0].teachData.getTeach_dock_step();
			switch (step) {
			case 1000:
				drawBtnArrow(g, InterstellarCover.info.curHUDArea2[11]
						.centerX()
						+ 10, InterstellarCover.info.curHUDArea2[11]
						.centerY()
						+ 10);
				break;
			case 1010:
				// 画文字
				drawTip(g, 950, 450);
				// 在起点画拖拽起始图标
				curImgHUD.getAction(5)
						.getFrameId(0).paint(g, startX, startY, false);
				// 移动拖拽箭头
				this.addDragArrowXY();
				this.drawMoveArrow(g, dragArrowX, dragArrowY);

				break;
			case 1020:
				// This step draws nothing; once uiTime reaches 15 it jumps the dock tutorial
				// straight to 1140.
				if (uiTime >= 15) {
					InterstellarCover.teach.setDockStep((short) 1140);
				}
				break;
			case 1030:
				drawTip(g, 700, 600);
				for (int i = 0; i < showCardDocks.size(); i++) {
					ShowCardDock card = showCardDocks.get(i);
					// The arrayListID >= 0 check comes first so storeCardsData is never indexed
					// with a negative id; a card qualifies when its stored type is 9000, the dock
					// shows label 1 and the card's x is not negative.
					if (card.arrayListID>=0&& savedata[0].storeCardsData.get(card.arrayListID).type==9000) { //找牌
						if (InterstellarCover.dock.isSameLabel((byte)1, InterstellarCover.dock.dockLabelIndex)) {
							if (card.getX() >= 0) {
								drawBtnArrow(g, card.getX()+10, card.getY());
								// Returning here skips the ship-weapon search below, so at most
								// one of the two arrows is drawn.
								return;
							}
						}
					}
				}
				
				// With no qualifying card, the arrow falls back to the first equipped weapon of
				// type 9000 on the current ship; null slots are skipped.
				AllShip s = getSprite();
				if(s!=null)
				for (int i = 0; i < s.weapons.length; i++) {
					if(s.weapons[i]!=null)
					if(s.weapons[i].getType() == 9000){
						drawBtnArrow(g, s.weapons[i].x, s.weapons[i].y+10);
						break;
					}
				}
				break;
			case 1040:
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
				break;
			case 1050:
				// Same wait as step 1020: after 15 uiTime ticks it advances to 1060 without
				// drawing.
				if (uiTime >= 15) {
					InterstellarCover.teach.setDockStep((short) 1060);
				}
				break;
			case 1060:
				drawBtnArrow(g, InterstellarCover.info.curHUDArea2[0].centerX()
						- 30, InterstellarCover.info.curHUDArea2[0].centerY());
				break;
			case 1080:
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
				break;
			case 1090:
				// The target y adds the dock's slot spacing and ship slot offset to curArea[5].y,
				// plus 60 px.
				drawBtnArrow(g, InterstellarCover.dock.curArea[5].centerX(), InterstellarCover.dock.curArea[5].y+InterstellarCover.dock.slotDis+50+InterstellarCover.dock.ShipSlotY +10);
				break;
			case 1100:
				drawBtnArrow(g, InterstellarCover.dock.curArea[13].centerX(), InterstellarCover.dock.curArea[13].centerY()); //给个箭头
				drawTip(g, InterstellarCover.dock.curArea[13].centerX()+350 ,InterstellarCover.dock.curArea[13].centerY()+100);
				break;
			case 1110:
				// 在起点画拖拽起始图标
				curImgHUD.getAction(5)
						.getFrameId(0).paint(g, startX, startY, false);
				// 移动拖拽箭头
				this.addDragArrowXY();
				// 画文字
				drawTip(g, 600, 600);
				this.drawMoveArrow(g, dragArrowX, dragArrowY);
				break;
			case 1112:
				// The four numbers are left, top, right and bottom, as in drawTeach_PvePlay, which
				// passes centre minus and plus radius; the mask leaves a hole over that band and
				// drawWhite marks the same rectangle.
				AllUI.drawMengbanWithHole(g, 45,  430, 875,  480);
				AllUI.drawWhite(g,  45,  430, 875,  480);
				drawTip(g, 950, 350);
				break;
			case 1130:
				drawTip(g, 700, 600);
				drawBtnArrow(g, InterstellarCover.dock.curArea[10].centerX()+10,InterstellarCover.dock.curArea[10].centerY()+10);
				break;
			case 1140:
				drawTip(g, 950, 450);
				break;
			case 1145:
				drawBtnArrow(g, 975, 270);
				break;
			case 1150:
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
				break;
			case 1170:
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
				break;
			}
		}
	}

	/**
	 * PVP Place 界面教学
	 * 
	 * @param g
	 */
	public void drawTeach_PVPPlace(Graphics g) {
		// Only while gameStatus is 61; steps 1410 and 1420 share the same drag animation.
		if (gameStatus == 61) {
			short step = savedata[0].teachData.getTeach_PVPPlace_step();
			switch (step) {
			case 1400:
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
				break;
			case 1430:
				drawTip(g, 600, 500);
				drawBtnArrow(g, InterstellarCover.pvp_place.curHUDArea[5].centerX()+10, InterstellarCover.pvp_place.curHUDArea[5].centerY()+10);
				break;
			case 1410:
			case 1420:
				curImgHUD.getAction(5).getFrameId(0).paint(g, startX, startY, false);
				this.addDragArrowXY();
				this.drawMoveArrow(g, dragArrowX, dragArrowY);
				break;
			case 1440:
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
				break;
			}
		}
	}

	/**
	 * PVP准备教学
	 * 
	 * @param g
	 */
	public void drawTeach_PVPPre(Graphics g) {
		// Only while gameStatus is 62; steps 1600, 1610 and 1630 all show the centred tip.
		if (gameStatus == 62) {
			short step = savedata[0].teachData.getTeach_PVPPre_step();
			switch (step) {
			case 1600:
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
				break;
			case 1610:
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
				break;
			case 1620:
				drawBtnArrow(g, InterstellarCover.pvp_prepare.curHUDArea[4].centerX(), InterstellarCover.pvp_prepare.curHUDArea[4].centerY()+10);
				break;
			case 1630:
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
				break;
			}
		}
	}

	/**
	 * 酷跑教学
	 * 
	 * @param g
	 */
	public void drawTeach_CoolPlay(Graphics g) {
		// There is no gameStatus check here; the PvP pause flag gates the tips instead.
		short step = savedata[0].teachData.getTeach_CoolPlay_step();
		switch (step) {
		case 1803:
			// While PvP is not paused, step 1803 draws nothing.
			if(UI_PVP_Play.isPvpStop!=true)break;
			drawTip(g, Global.halfHUDW, Global.halfHUDH);
			break;
		case 1810:  //旗舰死
			// When our flagship dies, the step moves to 1820 and PvP is paused, so the next call
			// shows the tip.
			if (InterstellarCover.pvp_play.isOurFlagShipDead()) {
				InterstellarCover.teach.setCoolPlayStep((short) 1820);
				UI_PVP_Play.setPvPStop(true);
			}
			break;
		case 1820:
			if(UI_PVP_Play.isPvpStop)
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
			break;
		}
	}

	/**
	 * 结束教学
	 * 
	 * @param g
	 */
	public void drawTeach_Finish(Graphics g) {
		short step = savedata[0].teachData.getTeach_Finish_step();
		// The same step points at button 1 of whichever result screen is open: gameStatus 49 uses
		// win, 50 uses lose.
		if (step == 2000) {
			if (gameStatus == 49) {
				drawBtnArrow(g, InterstellarCover.win.curHUDArea[1]
				                                                 .centerX(), InterstellarCover.win.curHUDArea[1]
				                                                                                        .centerY());
			} else if (gameStatus == 50) {
				drawBtnArrow(g, InterstellarCover.lose.curHUDArea[1]
				                                                  .centerX(), InterstellarCover.lose.curHUDArea[1]
				                                                                                         .centerY());
			}
		}
	}

	/**
	 * 组装教学
	 * @param g
	 */
	public void drawTeach_Assemble(Graphics g) {
		short step = savedata[0].teachData.getTeach_Assemble_step();
		// There is no gameStatus check, so the tip shows on any screen while the assemble step is
		// 2200 or 2210.
		if (step == 2200 || step == 2210) {
			drawTip(g, Global.halfHUDW, Global.halfHUDH);
		}
	}

	/**
	 * PVP战斗教学
	 * 
	 * @param g
	 */
	public void drawTeach_PVPPlay(Graphics g) {
		short step = savedata[0].teachData.getTeach_PVPPlay_step();
		switch (step) {
		case 2403:
			if (AllShip.isPVP()&& UI_PVP_Play.isPvpStop) {
				drawTip(g, Global.halfHUDW, Global.halfHUDH);
			}
			break;
		case 2405:
			// Steps 2405, 2440 and 2460 draw nothing; each waits 90 uiTime ticks, then moves to
			// the next step and pauses PvP.
			if(uiTime>=90){
				setPVPPlayStep((short) 2410);
				UI_PVP_Play.setPvPStop(true);
			}
			break; 
		case 2410:
			if(AllShip.isPVP() && UI_PVP_Play.isPvpStop){
				drawTip(g, 650, 600);
				// Every flagship in AllRole.getShips(3) gets an arrow 30 px below its position,
				// converted from world to HUD coordinates.
				ArrayList<AllShip> ships = AllRole.getShips(3);
				for (int i = 0; i < ships.size(); i++) {
					AllShip ship = ships.get(i);
					if(ship.isFlagShip){
						drawBtnArrow(g, StageApplicationAdapter.instance.convertPt2HUD(ship.x, ship.y).x,
								StageApplicationAdapter.instance.convertPt2HUD(ship.x, ship.y).y+30);
					}
				}
			}
			break;
		case 2420:
			if(uiTime>=90){
				// After 90 ticks, the first ship from getShips(1) in camp 1 whose first cannon
				// reports it can start its attack moves the tutorial to 2430, pauses and turns
				// auto-fire off. The return skips the rest of the list.
				ArrayList<AllShip> list = AllRole.getShips(1);
				for (AllShip s : list) {
					// cannons[0] is checked for null before its readiness is asked.
					if (s.camp == 1 && s.cannons[0] != null) {
						if (s.cannons[0].isCannonCanStartAtk2()) {
							setPVPPlayStep((short) 2430);
							UI_PVP_Play.setPvPStop(true);
							UI_PVP_Play.isAutoFire = false;
							return;
						}
					}
				}
			}
			break;
		case 2430:
			drawTip(g, 650, 600);
			this.addDragArrowXY();
			this.drawMoveArrow(g, dragArrowX, dragArrowY);
			break;
		case 2440:
			// Auto-fire is forced off on every call during this step, not only when the step
			// advances.
			UI_PVP_Play.isAutoFire = false;
			if(uiTime>=90){
				setPVPPlayStep((short) 2450);
				UI_PVP_Play.setPvPStop(true);
				UI_PVP_Play.isAutoFire = false;
			}
			break;
		case 2450:
			drawTip(g, 650, 600); 
			// The arrow points at the top edge of HUD area 0, not its centre; step 2470 does the
			// same for area 1.
			drawDownArrow(g, InterstellarCover.pvp_play.curHUDArea[0].centerX(), InterstellarCover.pvp_play.curHUDArea[0].y);
			break;
		case 2460:
			// Auto-fire is switched back on for the whole of step 2460.
			UI_PVP_Play.isAutoFire = true;
			if(uiTime>=90){
				setPVPPlayStep((short) 2470);
				UI_PVP_Play.setPvPStop(true);
			}
			break;
		case 2470:
			drawTip(g, 650, 600);
			drawDownArrow(g, InterstellarCover.pvp_play.curHUDArea[1].centerX(), InterstellarCover.pvp_play.curHUDArea[1].y);
			break;
		}
	}

	/**
	 * 日常教学
	 * 
	 * @param g
	 */
	public void drawTeach_DailyTask(Graphics g) {
		short step = savedata[0].teachData.getTeach_DailyTask_step();
		// Both the tip and the arrow use fixed HUD coordinates rather than a layout rectangle.
		if (step == 2700) {
			drawTip(g, 600, 600);
			drawBtnArrow(g,960,260);
		}
	}

	/**
	 * PVE战斗教学，露出摇杆和攻击按钮
	 * 
	 * @param g
	 */
	public void drawTeach_PvePlay(Graphics g) {
		short step = savedata[0].teachData.getTeach_PvePlay_step();
		if (step == 2900) {
			// The joystick hole is 80 px smaller than the rocker circle on every side, while the
			// attack button hole below is 10 px larger than its circle.
			AllUI.drawMengbanWithHole(
					g,
					GameRocker.RockerCircleX - GameRocker.RockerCircleR + 80,
					GameRocker.RockerCircleY - GameRocker.RockerCircleR + 80,
					GameRocker.RockerCircleX + GameRocker.RockerCircleR - 80,
					GameRocker.RockerCircleY + GameRocker.RockerCircleR - 80);
			AllUI.drawMengbanWithHole(g, GameRocker.atkCircleX - GameRocker.atkCircleR - 10,
					GameRocker.atkCircleY - GameRocker.atkCircleR - 10,
					GameRocker.atkCircleX + GameRocker.atkCircleR + 10,
					GameRocker.atkCircleY + GameRocker.atkCircleR + 10);
			// drawWhite is given the same two rectangles as the holes so that each is marked.
			AllUI.drawWhite(
					g,
					GameRocker.RockerCircleX - GameRocker.RockerCircleR + 80,
					GameRocker.RockerCircleY - GameRocker.RockerCircleR + 80,
					GameRocker.RockerCircleX + GameRocker.RockerCircleR - 80,
					GameRocker.RockerCircleY + GameRocker.RockerCircleR - 80);
			AllUI.drawWhite(g, GameRocker.atkCircleX - GameRocker.atkCircleR - 10,
					GameRocker.atkCircleY - GameRocker.atkCircleR - 10,
					GameRocker.atkCircleX + GameRocker.atkCircleR + 10,
					GameRocker.atkCircleY + GameRocker.atkCircleR + 10);
			drawTip(g, 700, 600);
		}
	}
	
	/**
	 * The body is empty, so calling this method has no effect.
	 */
	public void _____画各种教学(){}
}
