/*
 * Lists battle reports from StaticsVariables.fightMails with frames of the UI_mailrenwu sprite.
 * initData creates one BattleInfoItem per report, in list order, with 90-pixel rows. Each row
 * shows a background, an icon, a title and text fetched by the row id, and the report time. For
 * outcome values 0 and 2, a revenge button or a done marker follows. A revenge tap sets
 * pvp_prepare.fuchouIndex to the row id and lastGameStatusPVPPre to 73, then changes the game
 * state to 62.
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

public class DockList extends List {
	public Playerr curImg;
	public CollisionArea curArea[];

	public int itemHeight = 90;
	public int itemSum;
	public float startY = 45;
	public int startTitleX = 110;

	public DockList(CollisionArea scollArea) {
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

		// Rows keep fightMails order, which the id-based title lookup in drawItem depends on.
		super.setListItems(is, itemHeight, 1, true);
	}

	public Playerr curImgHUD = new Playerr(Sys.spriteRoot + "UI_mailrenwu", true,
			true, false);
	/**
	 * Area 4 of this reformed set positions every row's background, icon and text.
	 */
	public CollisionArea curHUDArea[] = curImgHUD.getAction(0).getFrame(0)
			.getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
	/**
	 * Raw areas, relative to the row centre; area 2 is the revenge button's hit and draw box.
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

			// Time sits 350 pixels right of the text start, on the title's baseline row.
			AllUI.font.drawString(g, GameMath.getTime(bi.time),
					curHUDArea[4].x + startTitleX + 350, dy - 17,
					6, 0xff878787,
					16);

			// Other outcome values leave the button slot empty.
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
			// Subtracting the row centre converts screen coordinates to the button area's
			// row-relative space.
			if (itemArea[2].contains(px - centerX, py - centerY)) {
				selected = true;
				StaticsVariables.sound.playSound(0);
			}
		}

		@Override
		public void pointerReleased(float px, float py, boolean inside) {
			super.pointerReleased(px, py, inside);

			// Requires the release on the button as well as a prior press there; revenge state is
			// checked again, so a row already marked as revenged does nothing.
			if (itemArea[2].contains(px - centerX, py - centerY)
					&& selected) {
				// 检测这封战报的状态
				if (bi.defenders_win == 2 || bi.defenders_win == 0) {
					if (bi.revengeState == 0) { //可以复仇
						InterstellarCover.pvp_prepare.fuchouIndex = id;
						StaticsVariables.lastGameStatusPVPPre = 73;
						InterstellarCover.setST((byte) 62);
					}
				}

			}
			// Cleared on every release, whether or not the action ran.
			selected = false;
		}

	}

	/**
	 * Releases that come with a place id are ignored.
	 */
	public void pointerReleased(float px, float py, int placeId) {

	}

}
