/*
 * Shows the pause menu over the running game: paint and paintHUD draw the play screen first, then
 * a dim layer and the UI_pause frame with checkboxes, sliders and buttons. The view, sound and
 * music sliders follow the finger in PressedHUD and MoveHUD, writing the new value to the zoom
 * target or the sound player and saving user data. Buttons act in ReleasedHUD only when released
 * over the area that was pressed, then switch state or resume play. run keeps the aerolites moving
 * while the menu is open.
 */
package com.ixrerel.ui;

import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;

public class UI_MidMenu extends AllUI {
	/**
	 * Left edge and width of hit area 4; all three sliders, including areas 5 and 6, map a touch x
	 * through these two values.
	 */
	public float firstX = 0;
	public float length = 0;

	@Override
	public void init() {
		super.init();
		curImg = new Playerr(Sys.spriteRoot + "UI_pause", true, true, false);
		curHUDArea = curImg.getAction(0).getFrameId(0).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		firstX = curHUDArea[4].x;
		length = curHUDArea[4].getWidth();
		// Starts from the current target zoom so the view slider opens at the live setting.
		viewSize=StageApplicationAdapter.instance.targetPinchZoom;
	}

	@Override
	public void run() {
		super.run();
		for (int i = 0; i < aerolites.size(); i++) {
			aerolites.get(i).run();
		}
	}

	@Override
	public void paint(Graphics g) {
		InterstellarCover.play.paint(g);
	}

	@Override
	public void paintHUD(Graphics g) {
		InterstellarCover.play.paintHUD(g);
		drawMengban(g);
		curImg.getAction(0).getFrameId(0)
				.paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1.0f, 1.0f);
		
		font.drawString(g, curLan.title_Midmenu + "", curHUDArea[13].centerX(), curHUDArea[13].centerY(), Graphics.VCENTER | Graphics.HCENTER, 0xff03cbea, 0xff00ffff, 28);
		
		curImg.getAction(4).getFrameId((localUserData.isShowGrid) ? 1 : 0).paintFrame(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(), 0, true, 1.0f, 1.0f);
		font.drawString(g, curLan.showGrid, curHUDArea[2].right(), curHUDArea[2].centerY(), Graphics.VCENTER | Graphics.LEFT, 0xffffffff, 22);
		
		curImg.getAction(4).getFrameId((localUserData.isShowSector) ? 1 : 0).paintFrame(g, curHUDArea[3].centerX(), curHUDArea[3].centerY(), 0, true, 1.0f, 1.0f);
		font.drawString(g, curLan.showSector, curHUDArea[3].right(), curHUDArea[3].centerY(), Graphics.VCENTER | Graphics.LEFT, 0xffffffff, 22);
		
		curImg.getAction(4).getFrameId((savedata[0].userData.is主炮自动标准) ? 1 : 0).paintFrame(g, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 0, true, 1.0f, 1.0f);
		font.drawString(g, curLan.autoAim, curHUDArea[0].right(), curHUDArea[0].centerY(), Graphics.VCENTER | Graphics.LEFT, 0xffffffff, 22);
		
		// Fill frames scale by area 4's width over 124. The view bar inverts viewSize: 0.56 gives
		// (1 - 0.56) / 0.88 = 0.5, so fill and knob sit halfway, matching the touch that produced
		// it.
		float scalex = curHUDArea[4].getWidth() / 124.0f;
		font.drawString(g, curLan.view + ":", curHUDArea[7].centerX()+20, curHUDArea[7].centerY(), Graphics.RIGHT | Graphics.VCENTER, 0xffffffff, 20);
		curImg.getAction(2).getFrameId(0).paintFrame(g, curHUDArea[4].x + 2, curHUDArea[4].centerY(), 0, true, scalex, 1.5f);
		curImg.getAction(2).getFrameId(1).paintFrame(g, curHUDArea[4].x + 2, curHUDArea[4].centerY(), 0, true, (1-viewSize)*scalex/0.88f, 1.5f);
		curImg.getAction(2).getFrameId(2).paintFrame(g, curHUDArea[4].x + (1 - viewSize) * length/0.88f, curHUDArea[4].centerY(), 0, false, 1, 1);
		
		font.drawString(g, curLan.sound + ":", curHUDArea[8].centerX()+20, curHUDArea[8].centerY(), Graphics.RIGHT | Graphics.VCENTER, 0xffffffff, 20);
		curImg.getAction(2).getFrameId(0).paintFrame(g, curHUDArea[5].x + 2, curHUDArea[5].centerY(), 0, true, scalex, 1.5f); // 设置音量背景
		// Sound and music use the stored volume directly as the fraction of the bar to fill and to
		// place the knob.
		curImg.getAction(2).getFrameId(1).paintFrame(g, curHUDArea[5].x + 2, curHUDArea[5].centerY(), 0, true, scalex * localUserData.getSoundSize(), 1.5f);
		curImg.getAction(2).getFrameId(2).paintFrame(g, curHUDArea[5].x + localUserData.getSoundSize() * length, curHUDArea[5].centerY(), 0, false, 1, 1); // 设置音量

		font.drawString(g, curLan.music + ":", curHUDArea[9].centerX()+20, curHUDArea[9].centerY(), Graphics.RIGHT | Graphics.VCENTER, 0xffffffff, 20);
		curImg.getAction(2).getFrameId(0).paintFrame(g, curHUDArea[6].x + 2, curHUDArea[6].centerY(), 0, true, scalex, 1.5f); // 设置音量背景
		curImg.getAction(2).getFrameId(1).paintFrame(g, curHUDArea[6].x + 2, curHUDArea[6].centerY(), 0, true, scalex * localUserData.getMusicSize(), 1.5f);
		curImg.getAction(2).getFrameId(2).paintFrame(g, curHUDArea[6].x + localUserData.getMusicSize() * length, curHUDArea[6].centerY(), 0, false, 1, 1); // 设置音量

		// English text uses size 15 instead of 18 on the three buttons.
		int sc =18;
		if(StaticsVariables.isEN()){
			sc =15;
		}
		
		curImg.getAction(3).getFrameId((pressMenuHUD == 10) ? 1 : 0).paintFrame(g, curHUDArea[10].centerX(), curHUDArea[10].centerY(), 0, false, 1, 1);
		font.drawString(g, curLan.giveupTask, curHUDArea[10].centerX(), curHUDArea[10].centerY(), Graphics.VCENTER | Graphics.HCENTER, 0xff000000, 0xffffffff, sc);
		
		curImg.getAction(3).getFrameId(2).paintFrame(g, curHUDArea[11].centerX(), curHUDArea[11].centerY(), 0, false, 1, 1);
		// The restart button draws its frame a second time with the extra flag while pressed,
		// instead of switching frames like the other two.
		if (pressMenuHUD == 11) {
			curImg.getAction(3).getFrameId(2).paintFrame(g, curHUDArea[11].centerX(), curHUDArea[11].centerY(), 0, false, 1, 1, true);
		}
		font.drawString(g, curLan.restart, curHUDArea[11].centerX(), curHUDArea[11].centerY(), Graphics.VCENTER | Graphics.HCENTER, 0xff000000, 0xffffffff, sc);
		
		curImg.getAction(3).getFrameId((pressMenuHUD == 12) ? 1 : 0).paintFrame(g, curHUDArea[12].centerX(), curHUDArea[12].centerY(), 0, false, 1, 1);
		font.drawString(g, curLan.continueGame, curHUDArea[12].centerX(), curHUDArea[12].centerY(), Graphics.VCENTER | Graphics.HCENTER, 0xff000000, 0xffffffff, sc);
	}

	@Override
	public void Pressed(float x, float y, int pointer) {
	}

	@Override
	public void Released(float x, float y, int pointer) {
	}

	@Override
	public void PressedHUD(float x, float y, int pointer) {
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
		switch(pressMenuHUD){
		case 4:
			// A touch at the left edge gives 1.0 and at the right edge 1 - 0.88 = 0.12; the clamp
			// keeps touches outside the bar in that range. A tap sets targetPinchZoom but, unlike
			// a drag in MoveHUD, leaves pveZoomSize and the saved file unchanged.
			viewSize=1-(x - firstX) / length*0.88f;
			if(viewSize <= 0.12f){
				viewSize = 0.12f;
			}else if (viewSize >= 1.0f) {
				viewSize = 1.0f; 
			}
			StageApplicationAdapter.instance.targetPinchZoom = viewSize;
			break;
		case 5:
			// Volume is the fraction of the bar left of the touch, clamped to 0..1; a touch
			// halfway across gives 0.5. It is applied to the player and saved at once.
			localUserData.soundSize = (x - firstX) / length;
			if (localUserData.getSoundSize() <= 0) {
				localUserData.soundSize = 0;
			} else if (localUserData.getSoundSize() >= 1.0f) {
				localUserData.soundSize = 1.0f;
			}
			sound.setSoundVolume(localUserData.getSoundSize());
			file.saveUserData();
			break;
		case 6:
			// Music uses the same mapping and clamp as sound.
			localUserData.musicSize = (x - firstX) / length;
			if (localUserData.getMusicSize() <= 0) {
				localUserData.musicSize = 0;
			} else if (localUserData.getMusicSize() >= 1.0f) {
				localUserData.musicSize = 1.0f;
			}
			sound.setMusicVolume(localUserData.getMusicSize());
			file.saveUserData();
			break;
		}
	}

	@Override
	public void ReleasedHUD(float x, float y, int pointer) {
		int menu = getPointNum(curHUDArea, x, y, (byte) 2);
		if(pressMenuHUD==menu){
			switch(menu){
			// Give up ends the game, sets finishTime to 145 and switches to state 7.
			case 10:
				InterstellarCover.play.gameOver();
				InterstellarCover.play.finishTime = 120 + 25;
				InterstellarCover.setST((byte) 7);
				break;
			case 11:
				// Restart reports the current mission as failed and then started, passing its
				// number as a string, before state 1.
				InterstellarMain.handler.failLevel(curMission + "");
				InterstellarMain.handler.startLevel(curMission + "");
				InterstellarCover.setST((byte) 1);
				break;
			// Continue and area 1 both unpause PvE and return to state 7.
			case 12:
				UI_Play.setPvEStop(false);
				InterstellarCover.setST((byte) 7);
				break;
			case 1:
				UI_Play.setPvEStop(false);
				InterstellarCover.setST((byte) 7);
				break;
			case 0:
				// The auto-aim box does not flip a flag here; it only sends message 10010159 with
				// the session id and no event handler, so its check mark follows
				// savedata[0].userData.
				MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10010159, new Object[] { sessionView.getSessionId() }, null));
				break;
			case 2:
				// Grid and sector boxes flip their local flag and save at once.
				localUserData.isShowGrid=!localUserData.isShowGrid;
				file.saveUserData();
				break;
			case 3:
				localUserData.isShowSector=!localUserData.isShowSector;
				file.saveUserData();
				break;
			}
		}
		// Cleared after every release so later moves adjust no slider.
		pressMenuHUD = -1;
	}

	@Override
	public void Move(float x, float y, int pointer) {
	}


	@Override
	public void MoveHUD(float x, float y, int pointer) {
		// A drag moves only the slider picked in PressedHUD, which pressMenuHUD holds until
		// release; each move saves user data, and the zoom path also stores pveZoomSize.
		switch(pressMenuHUD){
		case 4:
			viewSize=1-(x - firstX) / length*0.88f;
			if(viewSize <= 0.12f){
				viewSize = 0.12f;
			}else if (viewSize >= 1.0f) {
				viewSize = 1.0f; 
			}
			StageApplicationAdapter.instance.targetPinchZoom = viewSize;
			localUserData.pveZoomSize = viewSize;
			file.saveUserData();
			break;
		case 5:
			localUserData.soundSize = (x - firstX) / length;
			if (localUserData.getSoundSize() <= 0) {
				localUserData.soundSize = 0;
			} else if (localUserData.getSoundSize() >= 1.0f) {
				localUserData.soundSize = 1.0f;
			}
			file.saveUserData();
			sound.setSoundVolume(localUserData.getSoundSize());
			break;
		case 6:
			localUserData.musicSize = (x - firstX) / length;
			if (localUserData.getMusicSize() <= 0) {
				localUserData.musicSize = 0;
			} else if (localUserData.getMusicSize() >= 1.0f) {
				localUserData.musicSize = 1.0f;
			}
			file.saveUserData();
			sound.setMusicVolume(localUserData.getMusicSize());
			break;
		}
	}
	
}
