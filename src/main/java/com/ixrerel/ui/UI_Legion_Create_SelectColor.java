/*
 * Drives the colour step of legion creation. It shows the chosen logo and a six-frame preview
 * tinted with the pending colour, 24 colour swatches, and cancel and OK buttons. Tapping swatch
 * areas 8–31 sets tempSelLegionColorIndex to 0–23. OK copies the pending logo and colour into the
 * committed fields and returns to the create form (status 2). Cancel goes back to logo selection
 * (status 3) without committing.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.main.InterstellarCover;

public abstract class UI_Legion_Create_SelectColor extends UI_Legion_Create_SelectLogo {

	public void draw创建军团选颜色(Graphics g) {
		AllUI.font.drawString(g, curLan.legion, curHUDArea[0].centerX(),
				curHUDArea[0].centerY() + 1, Graphics.HCENTER | Graphics.VCENTER, 0xFF03CBEA, 0xFF00FFFF, 28);
		drawLegionLogo(g, curHUDArea[4].centerX(), curHUDArea[4].centerY(), 1, 1, tempSelLegionLogoIndex, tempSelLegionColorIndex, true);
		AllUI.font.drawString(g, curLan.legionLogo, curHUDArea[5].centerX(), curHUDArea[5].centerY(),  Graphics.HCENTER | Graphics.VCENTER, 0xFFFFFFFF, 14);

		// The tint is applied only once a colour is chosen. Colour and filter are reset after the
		// loop so later drawing is untinted.
		if (tempSelLegionColorIndex >= 0) {
			g.setColor(SELCOLOR[tempSelLegionColorIndex]);
			g.setFilter(true);
		}
		int battleIndex = 1;
		// The six frames of zb action 1 are stacked at the same centre to form one layered
		// preview.
		for (int i = 0; i < 6; i++) {
			Frame f = zb.getAction(battleIndex).getFrameId(i);
			f.paintFrame(g, curHUDArea[6].centerX(), curHUDArea[6].centerY(), 0, true, 1, 1);
		}
		g.setColor(0xFFFFFFFF);
		g.setFilter(false);
		AllUI.font.drawString(g,curLan.quyuyulan, curHUDArea[7].centerX(), curHUDArea[7].centerY(), Graphics.HCENTER | Graphics.VCENTER, 0xFFFFFFFF,  14);
		// Swatch i sits in area i + 8 and is tinted SELCOLOR[i]. This needs at least 24 SELCOLOR
		// entries and 32 HUD areas.
		for (int i = 0; i < 24; i++) {
			g.setColor(SELCOLOR[i]);
			curImgHUD.getAction(15).getFrameId(0).paintFrame(g, curHUDArea[i + 8].centerX(), curHUDArea[i + 8].centerY(), 0, true, 1, 1);
		}
		g.setColor(0xFFFFFFFF);
		// The pulsing highlight uses alpha 0.8 + sin(AllTime/5)/5, which ranges from 0.6 to 1.0.
		// For example, colour 5 is highlighted on area 13.
		if (tempSelLegionColorIndex >= 0) {
			g.setAlpha(0.8f + MathUtils.sin(AllTime / 5f) / 5);
			curImgHUD.getAction(16).getFrameId(0).paintFrame(g, curHUDArea[tempSelLegionColorIndex + 8].centerX(), curHUDArea[tempSelLegionColorIndex + 8].centerY(), 0, true, 1, 1);
			g.setAlpha(1);
		}
		curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(),0, false, 1, 1);
		if (pressMenuHUD == 2) {
			curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(),0, false, 1, 1, true);
		}
		drawName(g, curLan.cancel, curHUDArea[2].centerX(), curHUDArea[2].centerY(), Graphics.HCENTER | Graphics.VCENTER, 18, 0.4F);
		curImgHUD.getAction(3).getFrameId(pressMenuHUD == 3 ? 1 : 0).paintFrame(g, curHUDArea[3].centerX(), curHUDArea[3].centerY(),0, false, 1, 1);
		drawName(g, curLan.ok, curHUDArea[3].centerX(), curHUDArea[3].centerY(), Graphics.HCENTER | Graphics.VCENTER, 18, 0.4F);
	}

	public void releasedHUD创建军团选颜色(float x, float y, int i_a) {
		int pressNum = getPointNum(curHUDArea, x, y, (byte) 2);
		if (pressNum == pressMenuHUD) {
			switch (pressNum) {
			case 2:
				setStatus_ui_legion((byte) 3);// 选军团标志
				break;
			case 3:
				// OK does nothing until a colour is picked. Logo and colour are committed together
				// so the create form always receives a matching pair.
				if (tempSelLegionColorIndex >= 0) {
					selLegionColorIndex = tempSelLegionColorIndex;
					selLegionLogoIndex = tempSelLegionLogoIndex;
					setStatus_ui_legion((byte) 2);
				}
				break;
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
				// For example, area 8 gives colour 0 and area 31 gives colour 23.
				tempSelLegionColorIndex = pressNum - 8;
				break;
			case 1:
				// Same as back on the create form: clear both selections and leave to state 47.
				selLegionLogoIndex = -1;
				selLegionColorIndex = -1;
				InterstellarCover.setST((byte) 47);
				break;
			}
		}
	}
	

	
	

}
