/*
 * Draws a legion screen and handles taps released on it. draw进入军团3 paints, in order, the legion
 * summary panel and its tab buttons, the four legion resource counts, and the current player's
 * four num_ counters with a claim button. Both drawing and tap handling index the shared
 * curHUDArea array, so the slot numbers used in each must stay in step. isCan领取 decides both how
 * the claim button is drawn and whether a release on it sends a request or opens a dialog.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.legion.GuildMember;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Legion_Def;
import com.ixrerel.main.InterstellarCover;

public abstract class UI_Legion_Into3  extends UI_Legion_Into2 {

	/**
	 * Looks up the member for savedata[0] and returns true only if that member exists and at least
	 * one of its four num_ counters is above zero. A null member gives false, so the claim button
	 * is drawn with frame 2.
	 */
	public static boolean isCan领取() {
		boolean canLing = false;
		GuildMember legion_Member = mylegion.getSelfMember(savedata[0]);
		if (legion_Member != null && (legion_Member.num_未领取的金币 > 0 || legion_Member.num_未领取的晶体 > 0
				|| legion_Member.num_未领取的金属 > 0 || legion_Member.num_未领取的能源 > 0)) {
			canLing = true;
		}
		return canLing;
	}

	public void draw进入军团3(Graphics g) {

		AllUI.font.drawString(g, curLan.legion, curHUDArea[0].centerX(),
				curHUDArea[0].centerY()+1, 3, -16528406, -16711681, 28);
		// The nine-patch corner size is a third of frame 0 of action 6; for example, a 90x60 frame
		// gives 30x20 corners stretched to an 840x210 panel.
		int nw = curImgHUD.getAction(6).getFrameId(0).getRectangle()
				.getIntWidth() / 3;
		int nh = curImgHUD.getAction(6).getFrameId(0).getRectangle()
				.getIntHeight() / 3;
		curImgHUD.getAction(6).getFrameId(0).paintNinePatch(g,Global.halfHUDW,Global.halfHUDH - 45, 840, 210, nw, nh);		
//		背景版项目：编号-名字
		 for (int m = 0; m < curLan.legionInfo.length; m++) {
				curImgHUD.getAction(3).getFrameId(m==2?1:0).paintFrame(g,
	        		this.curHUDArea[m + 2].centerX(),
					this.curHUDArea[m + 2].centerY(), 0,
					true, 1f, 1f);
			 
			drawName(g, curLan.legionInfo[m],
					curHUDArea[m + 2].centerX(), curHUDArea[m + 2].centerY(), 3, 16, .4f);
		}

		{ // 基础底框
			
			// The logo, name and warehouse label sit 80 pixels left of slot 7's centre, and the
			// stats column sits just right of it.
			drawLegionLogo(g,curHUDArea[7].centerX()-80,
					curHUDArea[7].centerY()-20, 1, 1,
					mylegion.icon,mylegion.iconColor,true);
			
			
			AllUI.font.drawString(g, mylegion.name,
					curHUDArea[7].centerX()-80,
					curHUDArea[7].centerY()+50, 3, -1,15);
			
			

			AllUI.font.drawString(g,curLan.juntuancangku, curHUDArea[7].centerX()-80, curHUDArea[7].centerY()+75,
					  3 , 0xffffffff, 13);
			
			// With dxdydy at -20, the four rows land at -60, -20, +20 and +60 from slot 7's
			// centre.
			float dxdydy=-20;
			AllUI.font.drawString(
					g,
					curLan.planet+":" + mylegion.earning.plantNumber, 
					curHUDArea[7].centerX()+3,
					curHUDArea[7].centerY() - 40+dxdydy + 0, 6, -1,
							20);

			// Legion_Def.datas is indexed by lv - 1, so level 1 reads entry 0 and lv must be at
			// least 1.
			AllUI.font.drawString(
					g,
					curLan.building+":" + mylegion.earning.buildNum + "/"
							+ Legion_Def.datas[mylegion.lv - 1].Building,
					curHUDArea[7].centerX()+3,
					curHUDArea[7].centerY() - 40+dxdydy+ 40, 6, -1,
					20);

			curImgHUD
					.getAction(21)
					.getFrameId(0 + 2)
					.paintFrame(
							g,
							curHUDArea[7].centerX() + 15,
							curHUDArea[7].centerY() - 40+dxdydy+ 80,
							0, true,.5f,.5f);

			// The cast to int drops any fraction, so an earning of 12.9 shows as +12.
			AllUI.font.drawString(
					g,
					"+" + (int) mylegion.earning.metalEarning + "/"
							+ curLan.hourShort,
					curHUDArea[7].centerX() + 40,
					curHUDArea[7].centerY() - 40 +dxdydy+ 80, 6, -1,
							20);

			curImgHUD
					.getAction(21)
					.getFrameId(1 + 2)
					.paintFrame(
							g,
							curHUDArea[7].centerX() + 15,
							curHUDArea[7].centerY() - 40+dxdydy + 120,
							0, true, .5f,.5f);

			AllUI.font.drawString(
					g,
					"+" + (int) mylegion.earning.energyEarning + "/"
							+ curLan.hourShort,
					curHUDArea[7].centerX() + 40,
					curHUDArea[7].centerY() - 40+dxdydy + 120,  6, -1,
							20);
		}


		{ // 资源框
			// Slots 8 to 11 show icon frames 0 to 3 with label and count index 0 to 3. Slots 8 and
			// 10 shift by 50 and slots 9 and 11 by 20. In slot 8 the icon is at centreX, the label
			// at -30 and the count at +30. The first count uses size 22 and the rest size 16.
			int y8 = 0;
			float dxdydx=50;
			curImgHUD.getAction(21)
			.getFrameId(0)
			.paintFrame(g,
					curHUDArea[8].centerX() -50+dxdydx,
					curHUDArea[8].centerY() + y8, 0, true, .7f, .7f);

			AllUI.font.drawString(g,
					curLan.juntuanziyuan[0],
					curHUDArea[8].centerX() - 80+dxdydx,
					curHUDArea[8].centerY() + y8, 10, -1, 22);
			AllUI.font.drawString(
					g,
					"" + InterstellarCover.legion.get资源数量(0),
					curHUDArea[8].centerX() - 20+dxdydx,
					curHUDArea[8].centerY() + y8, 6, -1,
							22);

			curImgHUD.getAction(21)
					.getFrameId(1)
					.paintFrame(g,
							curHUDArea[9].centerX() -50+20,
							curHUDArea[9].centerY() + y8, 0, true, .7f, .7f);

			AllUI.font.drawString(g,
					curLan.juntuanziyuan[1],
					curHUDArea[9].centerX() - 80+20,
					curHUDArea[9].centerY() + y8, 10, -1, 22);
			AllUI.font.drawString(g,
					"" + InterstellarCover.legion.get资源数量(1),
					curHUDArea[9].centerX() - 20+20,
					curHUDArea[9].centerY() + y8, 6, -1,
							16);

			curImgHUD.getAction(21)
			.getFrameId(2)
			.paintFrame(g,
					curHUDArea[10].centerX() -50+dxdydx,
					curHUDArea[10].centerY() + y8, 0, true, .7f, .7f);

			AllUI.font.drawString(g,
					curLan.juntuanziyuan[2],
					curHUDArea[10].centerX() - 80+dxdydx,
					curHUDArea[10].centerY() + y8, 10, -1, 22);
			AllUI.font.drawString(g,
					"" + InterstellarCover.legion.get资源数量(2),
					curHUDArea[10].centerX() - 20+dxdydx,
					curHUDArea[10].centerY() + y8, 6, -1,
							16);

			curImgHUD.getAction(21)
					.getFrameId(3)
					.paintFrame(g,
							curHUDArea[11].centerX() -50+20,
							curHUDArea[11].centerY() + y8, 0, true, .7f,.7f);

			AllUI.font.drawString(g,
					curLan.juntuanziyuan[3],
					curHUDArea[11].centerX() - 80+20,
					curHUDArea[11].centerY() + y8, 10, -1, 22);
			AllUI.font.drawString(g,
					"" + InterstellarCover.legion.get资源数量(3),
					curHUDArea[11].centerX() - 20+20,
					curHUDArea[11].centerY() + y8, 6, -1,
							16);

		}
	 
		
		
		// The second panel uses the same corner sizes as the first, placed 138 below the HUD
		// half-height and 110 tall.
		int nw2 = curImgHUD.getAction(6).getFrameId(0).getRectangle()
				.getIntWidth() / 3;
		int nh2 = curImgHUD.getAction(6).getFrameId(0).getRectangle()
				.getIntHeight() / 3;
		curImgHUD.getAction(6).getFrameId(0).paintNinePatch(g,Global.halfHUDW,Global.halfHUDH + 138, 840, 110, nw2,
				nh2);
		 
		// English text shifts the heading 22 pixels right of slot 13's centre.
		float dx=0;
		if(StaticsVariables.isEN()) {
			 dx=22;
		}
		
		AllUI.font.drawString(g,
				curLan.kelingjunxiang, curHUDArea[13].centerX()+dx, curHUDArea[13].centerY()-2,
				  3 , -1, 20);
		
		
		// Skipped when the member is not found, so slots 14 to 17 stay empty while the claim
		// button still draws.
		GuildMember legion_Member = mylegion.getSelfMember(savedata[0]);
		if (legion_Member != null) {
			curImgHUD
					.getAction(21)
					.getFrameId(0)
					.paintFrame(g, curHUDArea[14].centerX() -20,
							curHUDArea[14].centerY(), 0, true, .5f, .5f);
			AllUI.font.drawString(g,
					 "" + legion_Member.num_未领取的金币, 
					curHUDArea[14].centerX() +10,
					curHUDArea[14].centerY(), 6, -1, 16);

			curImgHUD
					.getAction(21)
					.getFrameId(1)
					.paintFrame(g, curHUDArea[15].centerX() -20,
							curHUDArea[15].centerY(), 0, true, .5f, .5f);
			AllUI.font.drawString(g,
					 "" + legion_Member.num_未领取的晶体, 
					curHUDArea[15].centerX() +10,
					curHUDArea[15].centerY(), 6, -1, 16);

			curImgHUD
					.getAction(21)
					.getFrameId(2)
					.paintFrame(g, curHUDArea[16].centerX() -20,
							curHUDArea[16].centerY(), 0, true, .5f, .5f);
			AllUI.font.drawString(g,
					  "" + legion_Member.num_未领取的金属, 
					 
					curHUDArea[16].centerX()+10,
					curHUDArea[16].centerY(), 6, -1, 16);

			curImgHUD
					.getAction(21)
					.getFrameId(3)
					.paintFrame(g, curHUDArea[17].centerX() -20,
							curHUDArea[17].centerY(), 0, true, .5f, .5f);
			AllUI.font.drawString(g,
					   ""+legion_Member.num_未领取的能源,
					 
					curHUDArea[17].centerX()+10,
					curHUDArea[17].centerY(), 6, -1, 16);
		}

		// Frame 1 shows while slot 12 is the pressed slot, frame 0 when idle, and frame 2 when
		// there is nothing to claim.
		if (isCan领取()) {
			curImgHUD.getAction(3).getFrameId(pressMenuHUD == 12 ? 1 : 0)
					.paintFrame(g, curHUDArea[12].centerX(),
							curHUDArea[12].centerY(), 0, true, 1, 1);
		} else {
			curImgHUD.getAction(3).getFrameId(2).paintFrame(g,
					curHUDArea[12].centerX(), curHUDArea[12].centerY(), 0,
					true, 1, 1);
		}
		
   
		AllUI.font.drawString(g,
				curLan.lingqu, curHUDArea[12].centerX(), curHUDArea[12].centerY(),
				  3 , 0xffffffff, 20);

	}

	/**
	 * Does nothing, so the release handler is the only place taps on this screen are acted on.
	 */
	public void pressHUD进入军团3(float x, float y, int button) {

	}

	public void releasedHUD进入军团3(float x, float y, int button) {
		// An action runs only when the release lands on the same slot as pressMenuHUD, so dragging
		// off a button cancels it.
		int b = getPointNum(this.curHUDArea, x, y, (byte) 2);
		if (b == pressMenuHUD) {
			switch (b) {
			case 1:
				InterstellarCover.setST((byte) 47);
				break;
			case 2:
			case 3:
			case 4:
				// Slot 2 maps to status 5, 3 to 6 and 4 to 7.
				setStatus_ui_legion((byte) (b + 3));
				break;
			case 12:
				// The check is repeated at release because the counters may have changed since the
				// frame was drawn. The request carries only the session id, and no counter is
				// cleared here.
				if (isCan领取()) { 
					MessageManager
					.putClientMessage(new ClientMessage(
							CommonUserClient.ResultBodyType.NONE,
							10140035,
							new Object[] { sessionView.getSessionId()     }, null));
				} else {
					// When nothing can be claimed, dialog -19 opens instead of sending a request.
					this.setDialog((byte) -19);
				}
				break;

			default:
				break;
			}
		}

	}
}
