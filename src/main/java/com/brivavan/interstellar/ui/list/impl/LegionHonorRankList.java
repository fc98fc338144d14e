/*
 * Shows the legion members' honour ranking as a scrolling list with one row per entry of
 * StaticsVariables.rankData.guildMemberRanking, plus a detail panel for the member last tapped.
 * initData builds one LegionHonorRankItem per entry in order, so a row's id indexes straight back
 * into guildMemberRanking and id plus one is the displayed rank. Tapped rows store their id in the
 * shared selectedItem field. paint overlays the panel after the rows whenever that field is not
 * -1.
 */
package com.brivavan.interstellar.ui.list.impl;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.ui.list.List;
import com.brivavan.interstellar.ui.list.ListItem;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.legion.GuildMember;
import com.brivavan.user.client.interstellar.GuildMemberRankItem;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.ui.AllUI;

import java.util.ArrayList;

public class LegionHonorRankList extends List {
	public CollisionArea[] curHUDArea;
	public Playerr curImgHUD;

	public CollisionArea[] curArea;
	public Playerr curImg;
	public int itemSum;
	public int itemHeight = 57;
	/**
	 * Zero-based index into guildMemberRanking of the tapped row; -1 hides the detail panel.
	 */
	public int selectedItem = -1;

	/**
	 * Uses the same sprite and layout areas as the ladder list: area 1 for rows, 5 for the panel
	 * title, 6 for the member details and 7 for sizing the panel.
	 */
	public LegionHonorRankList(CollisionArea area) {
		super(area);
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_pvpbuzhen", true, true, false);
		curHUDArea = curImgHUD.getAction(0).getFrame(4).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
	}

	/**
	 * Rebuilds the rows from the current guildMemberRanking, so it must be called again after that
	 * list changes.
	 */
	@Override
	public void initData() {
		clear();

		ArrayList list = new ArrayList();
		for (int i = 0; i < StaticsVariables.rankData.guildMemberRanking.size(); i++) {
			LegionHonorRankItem temp = new LegionHonorRankItem();
			temp.bean = StaticsVariables.rankData.guildMemberRanking.get(i);
			list.add(temp);
		}
		setListItems(list, itemHeight, 1, true);
	}

	@Override
	public void paint(Graphics g, float dx, float dy) {
		super.paint(g, dx, dy);
		if (selectedItem != -1)
			drawSel争霸个人信息(g);
	}

	/**
	 * Reads the member straight from guildMemberRanking at selectedItem, so that list must still
	 * hold the index captured when the row was tapped; the background is sized like the ladder
	 * panel, area 7 grown by 50 wide and 114 tall and centred 58 higher.
	 */
	private void drawSel争霸个人信息(Graphics g) {
		int paddingW = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntWidth() / 3;
		int paddingH = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntHeight() / 3;
		float tempW = curHUDArea[7].getWidth() + 50;
		float tempH = curHUDArea[7].getHeight() + 114;
		curImgHUD.getAction(10).getFrameId(0).paintNinePatch(g, curHUDArea[7].centerX(), curHUDArea[7].centerY() - 58, tempW, tempH, paddingW, paddingH);
		curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[5].centerX(), curHUDArea[5].centerY(), 0, false, 1.02f, 1f);
		AllUI.font.drawString(g, StaticsVariables.curLan.information, curHUDArea[5].x + 5, curHUDArea[5].centerY(), 6, 0xFF80D3FF, 16);
		// 头像
		GuildMemberRankItem item = StaticsVariables.rankData.guildMemberRanking.get(selectedItem);
		// English text uses size 15 and other languages 18; the detail lines start 60 below area
		// 6's centre and step down 30 pixels each.
		int font15 = StaticsVariables.isEN() ? 15 : 18;
		AllUI.drawHead(g, item.avatar, curHUDArea[6].x + 31 + 20, 10 + curHUDArea[6].centerY(), 0.7f, 0.7f);
		InterstellarCover.legion.drawLegionLogo(g, curHUDArea[6].right() - 70, curHUDArea[6].centerY() + 20, 0.9f, 0.9f, item.guildIcon, item.guildIconColor, true);
		AllUI.font.drawString(g, "ID : " + item.nickName, curHUDArea[6].x + 20, curHUDArea[6].centerY() + 0 + 60, 6, 0xFFFFFFFF, font15);
		AllUI.font.drawString(g, StaticsVariables.curLan.combat + " : " + item.combatValue, curHUDArea[6].x + 20, curHUDArea[6].centerY() + 30 + 60, 6, 0xFFFFFFFF, font15);
		AllUI.font.drawString(g, StaticsVariables.curLan.legion + " : " + item.guildName, curHUDArea[6].x + 20, curHUDArea[6].centerY() + 60 + 60, 6, 0xFF007DC4, font15);
		AllUI.font.drawString(g, StaticsVariables.curLan.legionMemberProp[0] + " : " + GuildMember.getType(item.memberType), curHUDArea[6].x + 20, curHUDArea[6].centerY() + 90 + 60, 6, 0xFF007DC4, font15);
		AllUI.font.drawString(g, StaticsVariables.curLan.honorValue + " : " + item.honorValue, curHUDArea[6].x + 20, curHUDArea[6].centerY() + 120 + 60, 6, 0xFF007DC4, font15);
	}

	class LegionHonorRankItem extends ListItem {
		public GuildMemberRankItem bean;
		public boolean buttonPressed;

		@Override
		public void drawItem(Graphics g, float x, float y) {
			super.drawItem(g, x, y);
			// Stripe and selection highlight follow the ladder layout, but the badge slot shows
			// the member's legion logo and the right column shows honour instead of combat.
			if (id % 2 == 0)
				curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[1].centerX(), y, 0, false, curHUDArea[1].width / 266f, itemHeight / 28f);
			if (selectedItem == id)
				curImgHUD.getAction(6).getFrameId(1).paintFrame(g, curHUDArea[1].centerX() - 61, y, 0, false, 1, 1);
			int rank = id + 1;
			// Ranks under 10 are zero-padded, so id 0 shows "No.01".
			String tempRank = rank >= 10 ? rank + "" : "0" + rank;
			if (id < 3) {
				AllUI.font.drawString(g, "No." + tempRank, curHUDArea[1].x + 60, y, 3, 0xFFFFFFFF, 25);
			} else
				AllUI.font.drawString(g, "No." + tempRank, curHUDArea[1].x + 60, y, 3, 0xFF0173B5, 25);

			AllUI.drawHead(g, bean.avatar, curHUDArea[1].x + 60 + 90 + 6, y, 0.5f, 0.5f);
			InterstellarCover.legion.drawLegionLogo(g, curHUDArea[1].x + 60 + 90 + 90, y, 0.5f, 0.5f, bean.guildIcon, bean.guildIconColor, true);
			AllUI.font.drawString(g, bean.nickName, curHUDArea[1].x + 60 + 90 + 90 + 150, y, 3, 0xFF80D3FF, 25);
			AllUI.font.drawString(g, StaticsVariables.curLan.honorValue + " : " + bean.honorValue, curHUDArea[1].x + 60 + 90 + 90 + 150 + 330, y, 10, 0xFF80D3FF, 25);
		}

		@Override
		public void pointerPressed(float mx, float my) {
			super.pointerPressed(mx, my);
			buttonPressed = true;
			StaticsVariables.sound.playSound(0);
		}

		@Override
		public void pointerReleased(float mx, float my, boolean behit) {
			super.pointerReleased(mx, my, behit);

			// Selection needs both a press on this row and a release that hits it; buttonPressed
			// is cleared afterwards so a stray release cannot select.
			if (buttonPressed && behit) {
				selectedItem = id;
			}
			buttonPressed = false;
		}
	}

	/**
	 * Takes an int parameter and has an empty body, so calling it has no effect.
	 */
	public void pointerReleased(float mx, float my, int behit) {
	}
}
