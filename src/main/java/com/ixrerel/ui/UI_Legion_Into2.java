/*
 * Second legion screen, a holder for four sub-pages chosen by status_legion_info2. Each run, draw,
 * press, release and move entry point forwards to the matching 成员管理/成员列表2, 军团升级, 申请审核 or 军饷发放
 * method, and drawing also paints the shared tabs, info frame and sub-page buttons.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

public abstract class UI_Legion_Into2 extends UI_Legion_Info2_Distribute {


	public void run进入军团2() {
		switch (status_legion_info2) {
		case 0:
			run成员列表2();
			break;
		case 1:
			break;
		case 2:
			run申请审核();
			break;
		case 3:
			run军饷发放();
			break;
		}
	}

	public void draw进入军团2(Graphics g) {
		AllUI.font.drawString(g, curLan.legion, curHUDArea[0]
				.centerX(),
				curHUDArea[0].centerY() + 1, 3,
				0xff03cbea, 0xff00ffff, 28);

		for (int i = 0; i < curLan.legionInfo.length; i++) {
			// Frame 1 marks tab 1 as the active tab on this screen.
			curImgHUD
					.getAction(3)
					.getFrameId(i == 1 ? 1 : 0)
					.paintFrame(g, curHUDArea[i + 2].centerX(),
							curHUDArea[i + 2].centerY(), 0, false, 1, 1);

			if (i == 2 && UI_Legion_Into3.isCan领取()) {
				g.setAlpha(0.5f + MathUtils.sin(AllTime / 4f) / 2);
				// Because i is 2 here, this overlay always uses frame 0.
				curImgHUD
						.getAction(3)
						.getFrameId(i == 0 ? 1 : 0)
						.paintFrame(g, curHUDArea[i + 2].centerX(),
								curHUDArea[i + 2].centerY(), 0, false, 1, 1,
								true);
				g.setAlpha(1f);
			}

			drawName(g, curLan.legionInfo[i], curHUDArea[i + 2].centerX(),
					curHUDArea[i + 2].centerY(), 3, 16, 0.4f);
		}

		drawInfoKuang(g);

		switch (status_legion_info2) {
		case 0:
			draw成员管理(g);
			break;
		case 1:
			draw军团升级(g);
			break;
		case 2:
			draw申请审核(g);
			break;
		case 3:
			draw军饷发放(g);
			break;
		}

		int fontSize = 15;
		if(StaticsVariables.isEN()){
			fontSize = 14;
		}

		// Sub-page buttons sit in areas 7 onward; the current one is painted again with frame 1
		// and lighter text, and English text is one size smaller.
		for (int i = 0; i < curLan.legionManagerInfo.length; i++) {
			curImgHUD
					.getAction(18)
					.getFrameId(0)
					.paintFrame(g, curHUDArea[i + 7].centerX() + 2,
							curHUDArea[i + 7].centerY(), 0, true, 1, 1);

			AllUI.font.drawString(g, curLan.legionManagerInfo[i],
					curHUDArea[i + 7].centerX(),
					curHUDArea[i + 7].centerY(), 3,
					0xff0099cc, fontSize);

			if (status_legion_info2 == i) {
				curImgHUD
						.getAction(18)
						.getFrameId(1)
						.paintFrame(g, curHUDArea[i + 7].centerX() + 2,
								curHUDArea[i + 7].centerY(), 0, true, 1,
								1);
				AllUI.font.drawString(g, curLan.legionManagerInfo[i],
						curHUDArea[i + 7].centerX(),
						curHUDArea[i + 7].centerY(), 3,
						0xff99ccff, fontSize);
			}
		}
	}

	
	/**
	 * Sub-page 1 has no press, move or run handling and reacts only on release.
	 */
	public void pressHUD进入军团2(float x, float y, int index) {
		switch (status_legion_info2) {
		case 0:
			pressHUD成员管理(x, y, index);
			break;

		case 2:
			pressHUD申请审核(x, y, index);
			break;
		case 3:
			pressHUD军饷发放(x, y, index);
			break;
		}
	}

	
	public void releasedHUD进入军团2(float x, float y, int index) {
		switch (status_legion_info2) {
		case 0:
			releasedHUD成员管理(x, y, index);
			break;
		case 1:
			releasedHUD军团升级(x, y, index);
			break;
		case 2:
			releasedHUD申请审核(x, y, index);
			break;
		case 3:
			releasedHUD军饷发放(x, y, index);
			break;
		}
	}

	
	public void moveHUD进入军团2(float x, float y, int index) {
		switch (status_legion_info2) {
		case 0:
			moveHUD成员管理(x, y, index);
			break;
		case 2:
			moveHUD申请审核(x, y, index);
			break;
		case 3:
			moveHUD军饷发放(x, y, index);
			break;
		}
	}
}
