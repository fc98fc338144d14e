/*
 * Renders the legion-creation form and handles touch releases on it. The form has a name field, a
 * logo preview, the creation requirements and cancel and build buttons. The requirements are the
 * rank from Rank_Def entry 22 and 200 crystals, and each turns red when it is not met. A release
 * counts only on the HUD area that was pressed, and the area index chooses the action: open text
 * input, go to logo selection (status 3), return to the list (status 0), or validate and queue a
 * create request. The name, logo index and colour index are fields shared with the logo and colour
 * selection screens.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.legion.C_AddGuild;
import com.brivavan.user.interstellar.def.Rank_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.utils.FCStatics;

public abstract class UI_Legion_Create extends UI_Legion_Select {

	public void draw创建军团(Graphics g) {
		AllUI.font.drawString(g, curLan.legion, curHUDArea[0].centerX(),
				curHUDArea[0].centerY() + 1, Graphics.HCENTER | Graphics.VCENTER, 0xFF03CBEA, 0xFF00FFFF, 28);

		AllUI.font.drawString(g, curLan.legionProp[0], curHUDArea[2].right() - 10, curHUDArea[2].centerY(),  Graphics.RIGHT | Graphics.VCENTER, 0xFFFFFFFF, 16);
		// The nine-patch border sizes are a third of the frame's size, so a 90-pixel-wide frame
		// gives 30-pixel borders. The same values are reused for area 6.
		int offSetWidth = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntWidth() / 3;
		int offSetHeight = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntHeight() / 3;

		float w = curHUDArea[5].getWidth();
		float h = curHUDArea[5].getHeight();
		curImgHUD.getAction(6).getFrameId(0).paintNinePatch(g, curHUDArea[5].centerX(), curHUDArea[5].centerY(), w, h, offSetWidth, offSetHeight);
		// A null or empty name shows the placeholder at 60% alpha. Alpha is then set back to 1 so
		// later drawing is not faded.
		if (text_军团命名 != null && !text_军团命名.equals("")) {
			AllUI.font.drawString(g, text_军团命名, curHUDArea[5].x + 20, curHUDArea[5].centerY(),
					Graphics.LEFT | Graphics.VCENTER, 0xFFC2C2C2, 18);
		} else {
			g.setAlpha(0.6f);
			AllUI.font.drawString(g, curLan.inputLegionName, curHUDArea[5].centerX(),
					curHUDArea[5].centerY(), Graphics.HCENTER | Graphics.VCENTER, 0xFFC2C2C2, 18);
			g.setAlpha(1);
		}
		AllUI.font.drawString(g, curLan.legionLogo, curHUDArea[3].right() - 10, curHUDArea[3].centerY(),  Graphics.RIGHT | Graphics.VCENTER, 0xFFFFFFFF, 16);
		w = curHUDArea[6].getWidth();
		h = curHUDArea[6].getHeight();
		curImgHUD.getAction(6).getFrameId(0).paintNinePatch(g, curHUDArea[6].centerX(), curHUDArea[6].centerY(), w, h, offSetWidth, offSetHeight);
		// A negative logo index means no logo is chosen, so a placeholder pulses instead. Its
		// alpha is 0.3 + sin(AllTime/6)/5, which swings between 0.1 and 0.5.
		if (selLegionLogoIndex < 0) {
			g.setAlpha(0.3f + MathUtils.sin(AllTime / 6f) / 5);
			curImgHUD.getAction(12).getFrameId(0).paintFrame(g, curHUDArea[6].centerX(), curHUDArea[6].centerY(),0, false, 0.7f, 0.7f, true);
			g.setAlpha(1);
		} else {
			drawLegionLogo(g, curHUDArea[6].centerX(), curHUDArea[6].centerY(), 0.8f, 0.8f, selLegionLogoIndex, selLegionColorIndex, true);
		}
		AllUI.font.drawString(g, curLan.createLegionNeed, curHUDArea[4].right() - 10, curHUDArea[4].centerY(),  Graphics.RIGHT | Graphics.VCENTER, 0xFFFFFFFF, 16);

		// Red marks an unmet requirement. These are the same rank-exp and 200-crystal thresholds
		// that the build button checks.
		int color = (savedata[0].rankData.getRankExp() < Rank_Def.datas[22].Exp ? 0xFFFF0000 : 0xFFFFFFFF);
		badge.getAction(0).getFrameId(Rank_Def.datas[22].LV).paintFrame(g, curHUDArea[7].centerX() - 100, curHUDArea[7].centerY() - 20, 0, true, 0.7f, 0.7f);
		AllUI.font.drawString(g, Rank_Def.getName(22), curHUDArea[7].centerX() - 100, curHUDArea[7].centerY() + 30, Graphics.HCENTER | Graphics.VCENTER, color, 16);
		color = (savedata[0].userData.getCrystal() < 200 ? 0xFFFF0000 : 0xFFFFFFFF);
		curImgHUD.getAction(9).getFrameId(0).paintFrame(g, curHUDArea[7].centerX() + 100, curHUDArea[7].centerY() - 20, 0, false, 1, 1);
		AllUI.font.drawString(g, "x200", curHUDArea[7].centerX() + 100, curHUDArea[7].centerY() +30 , Graphics.HCENTER | Graphics.VCENTER, color, 16);
		curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[8].centerX(), curHUDArea[8].centerY(),0, false, 1, 1);
		// A pressed cancel button is painted a second time with the extra flag over the normal
		// frame. The build button shows its pressed state by using frame 1 instead.
		if (pressMenuHUD == 8) {
			curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[8].centerX(), curHUDArea[8].centerY(),0, false, 1, 1, true);
		}
		drawName(g, curLan.cancel, curHUDArea[8].centerX(), curHUDArea[8].centerY(), Graphics.HCENTER | Graphics.VCENTER, 18, 0.4F);
		curImgHUD.getAction(3).getFrameId(pressMenuHUD == 9 ? 1 : 0).paintFrame(g, curHUDArea[9].centerX(), curHUDArea[9].centerY(),0, false, 1, 1);
		drawName(g, curLan.buildLegion, curHUDArea[9].centerX(), curHUDArea[9].centerY(), Graphics.HCENTER | Graphics.VCENTER, 18, 0.4F);
	}

	public void releasedHUD创建军团(float x, float y, int i_a) {
		// Acting only when the release area matches the pressed area means sliding off a button
		// cancels it.
		int pressNum = getPointNum(curHUDArea, x, y, (byte) 2);
		if (pressNum == pressMenuHUD) {
			switch (pressNum) {
			case 5:
				// Text input with code 1130 opens only when isCanInput allows it.
				if (isCanInput()) {
					InterstellarMain.handler.input(1130);
				}
				break;
			case 6:
				// The current logo is seeded into the temporary index so selection starts from it.
				// The committed fields change only when a colour is confirmed.
				tempSelLegionLogoIndex = selLegionLogoIndex;
				setStatus_ui_legion((byte) 3);// 选军团标志
				break;
			case 8:
				setStatus_ui_legion((byte) 0);// 军团列表
				break;
			case 9:
				// The checks run in order and the first failure shows its dialog: empty name 106,
				// missing logo or colour 111, low rank 112, too few crystals 4. When
				// FCStatics.isTest is set, the rank and crystal checks are skipped.
				if (text_军团命名 == null || text_军团命名.equals("")) {
					setDialog((byte) 106);
				} else if (selLegionLogoIndex < 0 || selLegionColorIndex < 0) {
					setDialog((byte) 111);
				} else if (savedata[0].rankData.getRankExp() < Rank_Def.datas[22].Exp
						&& !FCStatics.isTest) {
					setDialog((byte) 112);
				} else if (savedata[0].userData.getCrystal() < 200 && !FCStatics.isTest) {
					setDialog((byte) 4);
				} else {
					C_AddGuild temp = new C_AddGuild();
					temp.name = text_军团命名;
					temp.icon = selLegionLogoIndex;
					temp.iconColor = selLegionColorIndex;
					// The request, message id 10140007, carries the session id and a C_AddGuild
					// holding the name, icon and colour, and expects no result body. It is only
					// queued, and no screen state changes here.
					CommonUserClient.ResultBodyType resultBodyType = CommonUserClient.ResultBodyType.NONE;
					Object[] para = new Object[] { sessionView.getSessionId(), temp };

					MessageManager.putClientMessage(new ClientMessage(resultBodyType, 10140007, para,
							null));
				}
				break;
			case 1:// 返回
				// Back clears both selections so the next visit starts empty, then switches to
				// top-level state 47.
				selLegionLogoIndex = -1;
				selLegionColorIndex = -1;
				InterstellarCover.setST((byte) 47);
				break;
			}
		}
	}
	

}
