/*
 * Draws a pulsing skip button over a tutorial while one is in progress, and jumps that tutorial to
 * a fixed step when the button is tapped. isTakeEffect decides from gameStatus (63, 61 or 52) and
 * the matching teach step, which counts as in progress only strictly between 0 and 10000. It also
 * picks which frame of action 13 supplies the button's hit area. paintHUD and both HUD touch
 * handlers call it first, so the hit areas are loaded before they are used.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.main.InterstellarCover;

public class UI_SkipTeach extends AllUI {

	/**
	 * Frame of action 13 whose areas are in curHUDArea; -1 means none loaded. It lets isTakeEffect
	 * rebuild the areas only when the tutorial changes.
	 */
	public int curHUDAreaIndex = -1;
	
	public void init() {
		super.init();
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_Teach", true, true, false);
	}
	
	/**
	 * In status 63 the CoolPlay tutorial is checked before PVPPlay, so it wins when both are in
	 * progress.
	 */
	public boolean isTakeEffect() {
		switch (gameStatus) {
		case 63: {
			if (savedata[0].teachData.getTeach_CoolPlay_step() < 10000 
					&& savedata[0].teachData.getTeach_CoolPlay_step() > 0) {
				if(curHUDAreaIndex != 0) {
					curHUDAreaIndex = 0;
					curHUDArea = curImgHUD.getAction(13).getFrameId(curHUDAreaIndex)
							.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
				}
				return true;
			} 
			else if (savedata[0].teachData.getTeach_PVPPlay_step() < 10000 
					&& savedata[0].teachData.getTeach_PVPPlay_step() > 0) {
				if(curHUDAreaIndex != 3) {
					curHUDAreaIndex = 3;
					curHUDArea = curImgHUD.getAction(13).getFrameId(curHUDAreaIndex)
							.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
				}
				return true;
			}
			break;
		}
		case 61: {
			if (savedata[0].teachData.getTeach_PVPPlace_step() < 10000 
					&& savedata[0].teachData.getTeach_PVPPlace_step() > 0) {
				if(curHUDAreaIndex != 2) {
					curHUDAreaIndex = 2;
					curHUDArea = curImgHUD.getAction(13).getFrameId(curHUDAreaIndex)
							.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
				}
				return true;
			} 
			break;
		}
		case 52: {
			if (savedata[0].teachData.getTeach_dock_step() < 10000
					&& savedata[0].teachData.getTeach_dock_step() > 0) {
				if(curHUDAreaIndex != 1) {
					curHUDAreaIndex = 1;
					curHUDArea = curImgHUD.getAction(13).getFrameId(curHUDAreaIndex)
							.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
				}
				return true;
			}
			break;
		}
		default:
			break;
		
		}
		return false;
	}

	public void run() {
		super.run();
	}

	public void paint(Graphics g) {
		
	}
	
	public void paintHUD(Graphics g) {
		if(isTakeEffect()) {
			drawSkipTeachBtn(g);
		}
	}
	
	public void drawSkipTeachBtn(Graphics g) {
		//画跳过按钮图片
		curImgHUD.getAction(12).getFrameId(pressMenuHUD == 0 ? 1 :0) 
		.paint(g, curHUDArea[0].centerX(), curHUDArea[0].centerY(), false);
		// Alpha swings between 0 and 0.4 with AllTime to pulse a highlight over the button; it is
		// set back to 1 so later drawing is not faded.
		g.setAlpha(MathUtils.sin(AllTime / 4.0f) / 5.0f + 0.2f);
		curImgHUD.getAction(12).getFrameId(0)
	    .paintFrame(g, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 0, true, 1, 1, true);
		g.setAlpha(1.0f);
		//画跳过文字
		font.drawString(g, curLan.skip, curHUDArea[0].centerX(), 
				curHUDArea[0].centerY(), 3, 0xFFFFFFFF, 23);
	}

	
	public void Pressed(float px, float py, int p) {
		
	}


	public void Released(float px, float py, int p) {
		
	}


	public void Move(float px, float py, int p) {
		
	}

	public void PressedHUD(float px, float py, int p) {
		if(isTakeEffect()) {
			pressMenuHUD = getPointNum(curHUDArea, px, py, (byte) 1);
		}
	}

	public void ReleasedHUD(float px, float py, int p) {
		if(isTakeEffect()) {
			int tmp = getPointNum(curHUDArea, px, py, (byte) 2);
			// The branch conditions repeat those in isTakeEffect, so the step that is set belongs
			// to the tutorial whose button is shown.
			if (tmp == pressMenuHUD && tmp > -1) {
				// 跳过当前教程，直接设置到指定步骤
				switch (gameStatus) {
				case 63: {
					if (savedata[0].teachData.getTeach_CoolPlay_step() < 10000 
							&& savedata[0].teachData.getTeach_CoolPlay_step() > 0) {
						InterstellarCover.teach.setCoolPlayStep((short) 11840);
					} else if (savedata[0].teachData.getTeach_PVPPlay_step() < 10000 
							&& savedata[0].teachData.getTeach_PVPPlay_step() > 0) {
						InterstellarCover.teach.setPVPPlayStep((short) 12470);
					}
					break;
				}
				case 61: {
					if (savedata[0].teachData.getTeach_PVPPlace_step() < 10000 
							&& savedata[0].teachData.getTeach_PVPPlace_step() > 0) {
						InterstellarCover.teach.setPVPPlaceStep((short) 11440);
					} 
					break;
				}
				case 52: {
					if (savedata[0].teachData.getTeach_dock_step() < 10000
							&& savedata[0].teachData.getTeach_dock_step() > 0) {
						InterstellarCover.teach.setDockStep((short) 11170);
					}
					break;
				}
				default:
					break;
				
				}
			}
		}
		// Cleared even when the button is inactive, so a stale press cannot match a later release.
		pressMenuHUD = -1;
	}

	public void MoveHUD(float px, float py, int p) {

	}



}
