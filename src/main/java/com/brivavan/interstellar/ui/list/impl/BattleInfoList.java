/*
 * Shows the player's battle reports from StaticsVariables.fightMails as a scrolling list, one
 * BattleInfoItem per report, using frames of the UI_mailrenwu sprite. Each row draws a background,
 * an icon, a title and text looked up by the row id, and the report time. When defenders_win is 0
 * or 2, the row also draws either a revenge button or a marker that revenge has already been
 * taken. Pressing and releasing on that button, while revenge is still open, passes the row id to
 * the PvP preparation screen and switches the game state to 62.
 */
package com.brivavan.interstellar.ui.list.impl;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.ui.list.List;
import com.brivavan.interstellar.ui.list.ListItem;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.client.interstellar.BattleInfo;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.ui.AllUI;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

public class BattleInfoList extends List {
	public Playerr curImg;
	public CollisionArea curArea[];

	public int itemHeight = 90;
	public int itemSum;
	public float startY = 45;
	public int startTitleX = 110;

	public BattleInfoList(CollisionArea scollArea) {
		super(scollArea);
	}

	@Override
	public void initData() {
		super.clear();
		ArrayList<ListItem> is = new ArrayList<>();

		for (int i = 0; i < StaticsVariables.fightMails.size(); i++) {
			BattleInfoItem item = new BattleInfoItem();
			item.bi = StaticsVariables.fightMails.get(i);
			is.add(item);
		}

		// One row per report, in fightMails order, each 90 pixels high.
		super.setListItems(is, itemHeight, 1, true);
	}

	/**
	 * curHUDArea and itemArea are built from this sprite during field initialization, so they must
	 * stay declared after it.
	 */
	public Playerr curImgHUD = new Playerr(Sys.spriteRoot + "UI_mailrenwu", true,
			true, false);
	public CollisionArea curHUDArea[] = curImgHUD.getAction(0).getFrame(0)
			.getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
	/**
	 * These areas are not reformed and are row-relative: drawItem adds the row offsets to them,
	 * and the pointer handlers subtract the row centre before testing them.
	 */
	public CollisionArea itemArea[] = curImgHUD.getAction(1).getFrame(0)
			.getCollisionAreas();

	class BattleInfoItem extends ListItem {
		public boolean selected;
		public BattleInfo bi;

		@Override
		public void drawItem(Graphics g, float offsetX, float dy) {
			super.drawItem(g, offsetX, dy);

			// nine-patch borders are a third of the source frame
			int h = curImgHUD.getAction(13).getFrameId(0)
					.getRectangle().getIntWidth() / 3;
			int hTop = curImgHUD.getAction(13).getFrameId(0)
					.getRectangle().getIntHeight() / 3;

			curImgHUD
					.getAction(13)
					.getFrameId(0)
					.paintNinePatch(g, curHUDArea[4].centerX(),
							dy, curHUDArea[4].getWidth() - 10,
							80, h, hTop);

			curImgHUD.getAction(10).getFrameId(1)
					.paintFrame(g, curHUDArea[4].x + 51 - 5, dy, 0, true, 0.8f, 0.8f);

			// Title and text come from the row id rather than from bi, so they match the report
			// only while the rows keep fightMails order.
			AllUI.font.drawString(
					g,
					StaticsFunction.getBattleLogTitle(id),
					curHUDArea[4].x + startTitleX,
					dy - 17,
					6,
					0xffffff00, 16);

			AllUI.font.drawString(g,
					StaticsFunction.getBattleLogText(id),
					curHUDArea[4].x + startTitleX, dy + 13,
					6, 0xffffffff,
					16);

			AllUI.font.drawString(g, GameMath.getTime(bi.time),
					curHUDArea[4].x + startTitleX + 350, dy - 17,
					6, 0xff878787,
					16);

			// Outcomes 0 and 2 get a revenge control; for any other value nothing is drawn in that
			// slot.
			if (bi.defenders_win == 2 || bi.defenders_win == 0) {
				if (bi.revengeState == 0) { //可以复仇
					curImgHUD
							.getAction(3)
							.getFrameId(!selected ? 0 : 1)
							.paintFrame(g, itemArea[2].centerX() + offsetX, itemArea[2].centerY() + dy, 0, true,
									1, 1);

					AllUI.font.drawString(g, StaticsVariables.curLan.fuchou, itemArea[2].centerX() + offsetX, itemArea[2]
							.centerY()
							+ dy, 3, 0xffffffff,
							selected ? 19 : 16);
				} else { //已经复仇过了
					curImgHUD

							.getAction(4)

							.getFrameId(0)
							.paintFrame(g, itemArea[2].centerX() + offsetX, itemArea[2].centerY() + dy, 0, true, 1, 1);

					AllUI.font.drawString(g, StaticsVariables.curLan.yifuchou, itemArea[2].centerX() + offsetX, itemArea[2]
							.centerY()
							+ dy, 3, 0xffffffff,
							16);
				}
			}

		}

		@Override
		public void pointerPressed(float px, float py) {
			super.pointerPressed(px, py);
			// Pointer is shifted to row-local coordinates before the test, so presses outside the
			// button leave selected false.
			if (itemArea[2].contains(px - centerX, py - centerY)) {
				selected = true;
				StaticsVariables.sound.playSound(0);
			}
		}

		@Override
		public void pointerReleased(float px, float py, boolean inside) {
			super.pointerReleased(px, py, inside);

			// Both the press and the release must land on the button.
			if (itemArea[2].contains(px - centerX, py - centerY)
					&& selected) {
				// 检测这封战报的状态
				if (bi.defenders_win == 2 || bi.defenders_win == 0) {
					if (bi.revengeState == 0) { //可以复仇
						// Both values are written before setST(62), so they are in place when the
						// state changes.
						InterstellarCover.pvp_prepare.fuchouIndex = id;
						StaticsVariables.lastGameStatusPVPPre = 73;
						InterstellarCover.setST((byte) 62);
					}
				}

			}
			// Reset on every release so a stale press cannot trigger revenge later.
			selected = false;
		}

	}

	/**
	 * Releases that come with a place id are ignored.
	 */
	public void pointerReleased(float px, float py, int placeId) {

	}

}
