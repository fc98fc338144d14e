/*
 * Shows the PvP ladder as a scrolling list with one row per entry of
 * StaticsVariables.rankData.pvpRanking, plus a detail panel for the row last tapped. initData
 * turns each ranking entry into a LadderRankItem in list order, so a row's id plus one is its
 * displayed rank. Rows write the tapped id into the shared selectedItem field on release. paint
 * then draws the rows through the base List and, while selectedItem is not -1, overlays the panel.
 * The row matching the local player's own PvP rank is drawn from local save data rather than from
 * its ranking entry.
 */
package com.brivavan.interstellar.ui.list.impl;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.ui.list.List;
import com.brivavan.interstellar.ui.list.ListItem;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.client.interstellar.RankInfo;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.ui.AllUI;

import java.util.ArrayList;

public class LadderRankList extends List {
	public CollisionArea[] curHUDArea;
	public Playerr curImgHUD;

	public CollisionArea[] curArea;
	public Playerr curImg;
	public int itemSum;
	public int itemHeight = 57;
	/**
	 * Holds the seven values shown in the detail panel, in display order: total combat, rank,
	 * captains, ships, skill points, challenge count and win percentage.
	 */
	public int[] allprop = new int[7];
	/**
	 * Zero-based index of the tapped row; -1 means nothing has been tapped and paint draws no
	 * detail panel.
	 */
	public int selectedItem = -1;

	/**
	 * Loads the UI_pvpbuzhen sprite and takes the layout areas from frame 4 of action 0, offset by
	 * half the HUD size; index 1 lays out each row, 5 the panel title strip, 6 the identity line
	 * and 7 the property block.
	 */
	public LadderRankList(CollisionArea area) {
		super(area);
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_pvpbuzhen", true, true, false);
		curHUDArea = curImgHUD.getAction(0).getFrame(4).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
	}

	/**
	 * Rebuilds the rows from the current ranking data, so it must run again after pvpRanking
	 * changes for new entries to show; an empty ranking gives an empty list.
	 */
	@Override
	public void initData() {
		clear();

		ArrayList list = new ArrayList();
		for (int i = 0; i < StaticsVariables.rankData.pvpRanking.size(); i++) {
			LadderRankItem temp = new LadderRankItem();
			temp.bean = StaticsVariables.rankData.pvpRanking.get(i);
			list.add(temp);
		}
		setListItems(list, itemHeight, 1, true);
	}

	/**
	 * Rows are painted first so the detail panel lands on top of them.
	 */
	@Override
	public void paint(Graphics g, float dx, float dy) {
		super.paint(g, dx, dy);
		if (selectedItem != -1)
			drawSelInfo(g);
	}

	/**
	 * The background is a nine-patch whose fixed borders are a third of the frame's size each way;
	 * it is area 7 grown by 50 wide and 114 tall and centred 58 above area 7's centre, so its top
	 * sits 115 above area 7's top edge while its bottom ends 1 above area 7's bottom edge, leaving
	 * room for the title and identity line.
	 */
	private void drawSelInfo(Graphics g) {
		int paddingW = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntWidth() / 3;
		int paddingH = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntHeight() / 3;
		float tempW = curHUDArea[7].getWidth() + 50;
		float tempH = curHUDArea[7].getHeight() + 114;
		curImgHUD.getAction(10).getFrameId(0).paintNinePatch(g, curHUDArea[7].centerX(), curHUDArea[7].centerY() - 58, tempW, tempH, paddingW, paddingH);
		curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[5].centerX(), curHUDArea[5].centerY(), 0, false, 1.02f, 1f);
		AllUI.font.drawString(g, StaticsVariables.curLan.information, curHUDArea[5].x + 5, curHUDArea[5].centerY(), 6, 0xFF80D3FF, 16);
		// 头像
		int head = StaticsVariables.savedata[0].userData.getUser_avatar();
		// The local player's save data are loaded first as defaults; they stay in place when the
		// tapped row has no ranking entry.
		String nick = StaticsVariables.savedata[0].userData.getUser_nick();
		int lv = StaticsVariables.savedata[0].rankData.getRankLv();
		int exp = StaticsVariables.savedata[0].rankData.getRankExp();
		int maxCaptain = StaticsVariables.savedata[0].rankData.getMaxCaptain();
		int maxShip = StaticsVariables.savedata[0].rankData.getMaxShipNum();
		int rank = StaticsVariables.savedata[0].userData.getPvpRank();
		// Another player's entry is read only when the tapped row is neither the player's own rank
		// nor index 30; for the own row (for example rank 5 with selectedItem 4) or index 30,
		// every value comes from save data and AllUI.getAllProp(0) instead.
		if (rank != selectedItem + 1 && selectedItem != 30) {
			// When the tapped index has no ranking entry, the save-data defaults remain for
			// identity and caps, and allprop keeps whatever it last held.
			if (StaticsVariables.rankData == null || StaticsVariables.rankData.pvpRanking == null || selectedItem < 0 || selectedItem >= StaticsVariables.rankData.pvpRanking.size() || StaticsVariables.rankData.pvpRanking.get(selectedItem) == null) {

			} else {
				RankInfo r = StaticsVariables.rankData.pvpRanking.get(selectedItem);
				head = r.user_avatar;
				nick = r.user_nick;
				lv = r.rankLv;
				exp = r.rankExp;
				allprop[0] = r.curTotalCombat;
				// The rank is derived from the row position, not read from the entry.
				allprop[1] = selectedItem + 1;
				allprop[2] = r.curTotalCaptain;
				allprop[3] = r.curShipNum;
				allprop[4] = r.skillPoint;
				allprop[5] = r.num_挑战;
				// Win percentage uses integer division and is 0 when no challenges were fought,
				// which also avoids dividing by zero: 7 wins in 20 challenges gives 700 / 20 = 35.
				if (r.num_挑战 <= 0)
					allprop[6] = 0;
				else
					allprop[6] = r.pvpWinCount * 100 / r.num_挑战;
				maxCaptain = r.maxCaptain;
				maxShip = r.maxShipNum;
			}
		} else {
			head = StaticsVariables.savedata[0].userData.getUser_avatar();
			nick = StaticsVariables.savedata[0].userData.getUser_nick();
			lv = StaticsVariables.savedata[0].rankData.getRankLv();
			exp = StaticsVariables.savedata[0].rankData.getRankExp();
			allprop = AllUI.getAllProp(0);
			maxCaptain = StaticsVariables.savedata[0].rankData.getMaxCaptain();
			maxShip = StaticsVariables.savedata[0].rankData.getMaxShipNum();
		}
		// The identity line holds the avatar, nick, rank badge and the experience and rank bars,
		// all placed relative to area 6.
		AllUI.drawHead(g, head, curHUDArea[6].x + 31, curHUDArea[6].centerY(), 0.57f, 0.57f);
		AllUI.font.drawString(g, "ID : " + nick, curHUDArea[6].x + 65, curHUDArea[6].centerY() - 3, 6, 0xFFFFFFFF, 14);
		// 段位标志框
		AllUI.drawBadge(g, lv, curHUDArea[6].x + 41 + 181, curHUDArea[6].centerY(), 0.4f, true);
		// 经验条 框
		AllUI.drawExpBar(g, lv, exp, curHUDArea[6].x + 41 + 181 - 158, curHUDArea[6].centerY() + 11 + 8, 0.5f, 0.5f);
		// 段位条
		AllUI.drawRankBar(g, lv, curHUDArea[6].x + 41 + 181 - 158, curHUDArea[6].centerY() + 11, 0.5f, 0.5f);
		// 属性条
		curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20, 0, true, 2, 1);
		// The combat bar sits over a track stretched to twice its width, and the fill scales
		// linearly to reach that width at 100000 combat: 30000 gives 0.6, 50000 gives 1.0, and
		// anything from 100000 up is capped at 2.
		float blood = allprop[0] * 2f / 100000f;
		if (blood >= 2) {
			blood = 2;
		}
		curImgHUD.getAction(4).getFrameId(2).paintFrame(g, curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20, 0, true, blood, 1);
		AllUI.font.drawString(g, StaticsVariables.curLan.buzhenProp[0] + " : ", curHUDArea[7].x + 5, curHUDArea[7].y + 15, 6, 0xFF80D3FF, 14);
		AllUI.font.drawString(g, allprop[0] + "", curHUDArea[7].x + 5 + AllUI.font.getWidth(StaticsVariables.curLan.buzhenProp[0] + " : "), curHUDArea[7].y + 15, 6, 0xFFFFFFFF, 14);

		// A rank of -1 or below is shown as "--"; the remaining values each take their own line,
		// 20 pixels apart.
		AllUI.font.drawString(g, StaticsVariables.curLan.buzhenProp[1] + " : " + (allprop[1] <= -1 ? "--" : allprop[1]), curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 20, 6, 0xFF007DC4, 14);
		AllUI.font.drawString(g, StaticsVariables.curLan.buzhenProp[2] + " : " + allprop[2] + " / " + maxCaptain, curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 40, 6, 0xFF007DC4, 14);
		AllUI.font.drawString(g, StaticsVariables.curLan.buzhenProp[3] + " : " + allprop[3] + " / " + maxShip, curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 60, 6, 0xFF007DC4, 14);
		AllUI.font.drawString(g, StaticsVariables.curLan.buzhenProp[4] + " : " + allprop[4], curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 80, 6, 0xFF007DC4, 14);
		AllUI.font.drawString(g, StaticsVariables.curLan.buzhenProp[5] + " : " + allprop[5], curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 100, 6, 0xFF007DC4, 14);
		AllUI.font.drawString(g, StaticsVariables.curLan.buzhenProp[6] + " : " + allprop[6] + "%", curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 120, 6, 0xFF007DC4, 14);
	}

	/**
	 * One ladder row; bean holds its ranking entry and buttonPressed records whether a press began
	 * on this row.
	 */
	class LadderRankItem extends ListItem {
		public RankInfo bean;
		public boolean buttonPressed;

		/**
		 * A row whose rank equals the player's own PvP rank is handed to drawPlayerInfo and skips
		 * the normal layout.
		 */
		@Override
		public void drawItem(Graphics g, float x, float y) {
			super.drawItem(g, x, y);
			if (StaticsVariables.savedata[0].userData.getPvpRank() == id + 1) {
				drawPlayerInfo(g, id, y);
				return;
			}
			// Even rows get a stripe scaled from its 266 by 28 source to the row: width area 1's
			// width / 266, height 57 / 28, about 2.04.
			if (id % 2 == 0)
				curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[1].centerX(), y, 0, false, curHUDArea[1].width / 266f, itemHeight / 28f);
			if (selectedItem == id)
				curImgHUD.getAction(6).getFrameId(1).paintFrame(g, curHUDArea[1].centerX() - 61, y, 0, false, 1, 1);
			int rank = id + 1;
			// Ranks under 10 are zero-padded, so id 6 shows "No.07" and id 11 shows "No.12".
			String tempRank = rank >= 10 ? rank + "" : "0" + rank;
			// The top three ranks are drawn in white and the rest in blue.
			if (id < 3) {
				AllUI.font.drawString(g, "No." + tempRank, curHUDArea[1].x + 60, y, 3, 0xFFFFFFFF, 25);
			} else
				AllUI.font.drawString(g, "No." + tempRank, curHUDArea[1].x + 60, y, 3, 0xFF0173B5, 25);

			AllUI.drawHead(g, bean.user_avatar, curHUDArea[1].x + 60 + 90 + 6, y, 0.5f, 0.5f);
			AllUI.drawBadge(g, bean.rankLv, curHUDArea[1].x + 60 + 90 + 90, y, 0.5f, false);
			AllUI.font.drawString(g, bean.user_nick, curHUDArea[1].x + 60 + 90 + 90 + 170, y, 3, 0xFF80D3FF, 25);
			AllUI.font.drawString(g, StaticsVariables.curLan.power + " : " + bean.curTotalCombat, curHUDArea[1].x + 60 + 90 + 90 + 150 + 330, y, 10, 0xFF80D3FF, 25);
		}

		/**
		 * Draws the player's own row from local save data, with its own background frame under the
		 * optional selection highlight.
		 */
		private void drawPlayerInfo(Graphics g, int i, float rowY) {
			// y comes from the row's drawn position, so it follows the list's scrolling.
			curImgHUD.getAction(6).getFrameId(0).paintFrame(g, curHUDArea[1].centerX() - 61, rowY, 0, false, 1, 1);
			if (selectedItem == i)
				curImgHUD.getAction(6).getFrameId(1).paintFrame(g, curHUDArea[1].centerX() - 61, rowY, 0, false, 1, 1);
			int rank = i + 1;
			String tempRank = rank >= 10 ? rank + "" : "0" + rank;
			// The rank text becomes "--" when the saved PvP rank is -1 or below, or above 30.
			if (StaticsVariables.savedata[0].userData.getPvpRank() <= -1 || StaticsVariables.savedata[0].userData.getPvpRank() > 30) {
				tempRank = "--";
			}
			// A top-three own row keeps the "NO." prefix; lower ones show only the padded number.
			if (i < 3) {
				AllUI.font.drawString(g, "NO." + tempRank, curHUDArea[1].x + 60, rowY, 3, 0xFFFFFFFF, 25);
			} else
				AllUI.font.drawString(g, "" + tempRank, curHUDArea[1].x + 60, rowY, 3, 0xFF0173B5, 25);

			AllUI.drawHead(g, StaticsVariables.savedata[0].userData.getUser_avatar(), curHUDArea[1].x + 60 + 90, rowY, 0.55f, 0.55f);
			AllUI.drawBadge(g, StaticsVariables.savedata[0].rankData.getRankLv(), curHUDArea[1].x + 60 + 90 + 90, rowY, 0.55f, false);
			AllUI.font.drawString(g, StaticsVariables.savedata[0].userData.getUser_nick(), curHUDArea[1].x + 60 + 90 + 90 + 150, rowY, 3, 0xffffffff, 25);
			// Combat comes from AllUI.getAllProp(0)[0], the same source the detail panel uses for
			// the own row.
			AllUI.font.drawString(g, StaticsVariables.curLan.power + " : " + AllUI.getAllProp(0)[0], curHUDArea[1].x + 60 + 90 + 90 + 150 + 310, rowY, 10, 0xffffffff, 25);

		}

		/**
		 * Marks that the press started on this row and plays sound 0 as tap feedback.
		 */
		@Override
		public void pointerPressed(float mx, float my) {
			super.pointerPressed(mx, my);
			buttonPressed = true;
			StaticsVariables.sound.playSound(0);
		}

		/**
		 * A row becomes selected only when the press began on it and the release still hits it;
		 * clearing buttonPressed afterwards keeps a later release without a fresh press from
		 * selecting it.
		 */
		@Override
		public void pointerReleased(float mx, float my, boolean behit) {
			super.pointerReleased(mx, my, behit);

			if (buttonPressed && behit) {
				selectedItem = id;
			}
			buttonPressed = false;
		}
	}

	/**
	 * Takes an int instead of a boolean and has an empty body, so calling it changes nothing.
	 */
	public void pointerReleased(float mx, float my, int behit) {
	}
}
