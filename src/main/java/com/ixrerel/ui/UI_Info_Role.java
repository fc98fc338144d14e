/*
 * Character info screen. init loads the UI_lvselect sprite, takes hit areas from frame 10 centred
 * on the screen, and turns the saved profile into one display string per curLan.infoRole label.
 * paintHUD draws the bigmission screen under a dim layer, then the panel, avatar, name, current
 * and next rank badges, the label and value grid, and two buttons. A press records the touched
 * area, and a release on that same area opens the skill tree, the storehouse or another state.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Rank_Def;
import com.ixrerel.main.InterstellarCover;

public class UI_Info_Role extends AllUI {
	public void init() {
		super.init();
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_lvselect", true, true, false);
		curHUDArea = curImgHUD.getAction(0).getFrameId(10).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);

		initInfoData();
	}

	public String[] infoData;

	public void initInfoData() {
		// Indices 0 to 9 are written directly below, so curLan.infoRole must have at least ten
		// labels.
		infoData = new String[curLan.infoRole.length];
		for (int i = 0; i < infoData.length; i++) {
			infoData[i] = "0";
		}
		// cb ends as the combat of a flagged ship in PVP use (the last such ship if several), and
		// cbSum as the total combat of every ship in PVP use.
		int cb = 0;
		int cbSum = 0;
		for (int i = 0; i < savedata[0].shipSlotData.length; i++) {
			if (InterstellarCover.dock.isEquipInPVP(i)) {
				if (savedata[0].shipSlotData[i].isFlag()) {
					cb = savedata[0].shipSlotData[i].getCombat();
				}
				cbSum += savedata[0].shipSlotData[i].getCombat();
			}
		}
		// With no flagged PVP ship, or one whose combat is 0, cb falls back to the highest combat
		// of any slot; it stays 0 when every slot is 0.
		if (cb == 0) {
			for (int i = 0; i < savedata[0].shipSlotData.length; i++) {
				if (savedata[0].shipSlotData[i].getCombat() > cb) {
					cb = savedata[0].shipSlotData[i].getCombat();
				}
			}
		}
		infoData[0] = cb + "";
		// The total falls back to cb when no PVP ship adds any combat.
		infoData[1] = (cbSum > 0 ? cbSum : cb) + "";
		infoData[2] = savedata[0].userData.getMaxWaveCount() + "";
		infoData[3] = "NO." + savedata[0].userData.getPvpRank();
		// Ranks below 0 or at least 999999 show as N/A instead of a number.
		if (savedata[0].userData.getPvpRank() < 0 || savedata[0].userData.getPvpRank() >= 999999) {
			infoData[3] = "N/A";
		}
		// spend time is in milliseconds
		int totalTime = savedata[0].userData.getMaxWaveSpendTime();
		// Example: 125340 ms gives totalSec 125, min 2, sec 5, and msec 12534 % 100 = 34
		// hundredths, shown as 2 '5 "34.
		int totalSec = totalTime / 1000;
		int min = totalSec / 60;
		int sec = totalSec % 60;
		int msec = totalTime / 10 % 100;
		infoData[4] = min + " '" + sec + " \"" + msec;
		infoData[5] = "NO." + savedata[0].userData.getHighPvpRank();
		if (savedata[0].userData.getHighPvpRank() < 0 || savedata[0].userData.getHighPvpRank() >= 999999) {
			infoData[5] = "N/A";
		}
		infoData[6] = savedata[0].userData.getPlayOrdinaryMissionNum() + "";
		infoData[7] = savedata[0].userData.getNum_挑战() + "";
		infoData[8] = "" + savedata[0].userData.getSkillPoint();
		// Avoids dividing by zero when no challenges were played; otherwise the percent is rounded
		// down by integer division, e.g. 7 wins of 9 gives 700 / 9 = 77%.
		if (savedata[0].userData.getNum_挑战() <= 0) {
			infoData[9] = "0%";
		} else {
			infoData[9] = savedata[0].userData.getPvpWinCount() * 100 / savedata[0].userData.getNum_挑战() + "%";
		}
	}

	public void run() {
		super.run();
	}

	public void paint(Graphics g) {
		InterstellarCover.bigmission.paint(g);
	}

	public void paintHUD(Graphics g) {
		InterstellarCover.bigmission.paintHUD(g);
		drawMengban(g);
		curImgHUD.getAction(0).getFrameId(10).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1, 1);

		// draw标题
		font.drawString(g, curLan.character, curHUDArea[6].centerX(), curHUDArea[6].centerY(), 3, 0xff03cbea,
				0xff00ffff, 28);

		drawHead(g, savedata[0].userData.getUser_avatar(), curHUDArea[0].centerX(), curHUDArea[0].centerY(), 0.8f,
				0.8f);
		drawName(g, savedata[0].userData.getUser_nick(), curHUDArea[1].x, curHUDArea[1].bottom() - 15, 6, 30, 0.4f);
		int index = savedata[0].rankData.getRankLv();
		drawBadge(g, index, curHUDArea[2].centerX() - 180, curHUDArea[2].centerY(), 0.6f, true);
		drawExpBar(g, index, curHUDArea[2].centerX() - 130, curHUDArea[2].centerY() + 20, 1, 1);
		drawRankBar(g, index, curHUDArea[2].centerX() - 130, curHUDArea[2].centerY(), 1, 1);
		// The next badge defaults to the last rank entry, then takes the first entry whose LV is
		// one above the current rank's LV; at the top rank nothing matches and the last entry
		// stays.
		index = Rank_Def.datas.length - 1;
		for (int i = 0; i < Rank_Def.datas.length; i++) {
			if (Rank_Def.datas[i].LV == (Rank_Def.datas[savedata[0].rankData.getRankLv()]).LV + 1) {
				index = i;
				break;
			}
		}
		drawBadge(g, index, curHUDArea[2].centerX() + 168, curHUDArea[2].centerY(), 0.6f, true);
		// Two-column grid: even i at x offset 0 and odd i at 220, with row i / 2 every 30 pixels;
		// each value sits 170 to the right of its label.
		for (int i = 0; i < curLan.infoRole.length; i++) {
			int size = StaticsVariables.isEN() ? 12 : 16;
			font.drawString(g, curLan.infoRole[i], curHUDArea[3].x + (i % 2) * 220, curHUDArea[3].y + (i / 2) * 30 + 40,
					6, 0xff000000, 0xff80d3ff, size);
			font.drawString(g, infoData[i], curHUDArea[3].x + (i % 2) * 220 + 170, curHUDArea[3].y + (i / 2) * 30 + 40,
					10, 0xff000000, 0xff80d3ff, size);
		}

		drawSkillTreeBtn(g);
		drawItemBtn(g);
	}

	/**
	 * When is通关(1) holds, the button shows the pressed or normal frame with its label shifted
	 * right; otherwise it shows the locked frame 2 with a centred label.
	 */
	private void drawSkillTreeBtn(Graphics g) {
		int size = isEN() ? 18 : 25;
		if (is通关((byte) 1)) {
			curImgHUD.getAction(6).getFrameId(pressMenuHUD == 4 ? 1 : 0).paint(g, curHUDArea[4].centerX(),
					curHUDArea[4].centerY(), false);
			drawName(g, curLan.skillTree, curHUDArea[4].centerX() + 20, curHUDArea[4].centerY(), 3, size, 0.4f);
		} else {
			curImgHUD.getAction(6).getFrameId(2).paint(g, curHUDArea[4].centerX(), curHUDArea[4].centerY(), false);
			drawName(g, curLan.skillTree, curHUDArea[4].centerX(), curHUDArea[4].centerY(), 3, size, 0.4f);
		}
	}

	private void drawItemBtn(Graphics g) {
		curImgHUD.getAction(22).getFrameId(pressMenuHUD == 5 ? 1 : 0).paint(g, curHUDArea[5].centerX(),
				curHUDArea[5].centerY(), false);
		int size = isEN() ? 18 : 25;
		drawName(g, curLan.storehouse, curHUDArea[5].centerX() + 20, curHUDArea[5].centerY(), 3, size, 0.4f);
	}

	public void PressedHUD(float x, float y, int id) {
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
	}

	public void ReleasedHUD(float x, float y, int id) {
		int rel = getPointNum(curHUDArea, x, y, (byte) 2);
		// Acts only when the release lands on the pressed area. Area 4 opens skill tutorial step
		// 800 while its teach step is 0 and otherwise state 57, or dialog 64 while locked; area 5
		// sets state 68 and area 7 sets state 47.
		if (rel == pressMenuHUD)
			switch (pressMenuHUD) {
			case 4:
				if (is通关((byte) 1)) {
					if (savedata[0].teachData.getTeach_skill_step() == 0)
						InterstellarCover.teach.setSkillStep((short) 800);
					else
						InterstellarCover.setST((byte) 57);
				} else {
					setDialog((byte) 64);
				}
				break;
			case 5:
				InterstellarCover.setST((byte) 68);
				break;
			case 7:
				InterstellarCover.setST((byte) 47);
				break;
			}
		// Cleared after every release, so the buttons go back to their unpressed frames.
		pressMenuHUD = -1;
	}

	public void Pressed(float x, float y, int id) {
	}

	public void Released(float x, float y, int id) {
	}

	public void Move(float x, float y, int id) {
	}

	public void MoveHUD(float x, float y, int id) {
	}
}
