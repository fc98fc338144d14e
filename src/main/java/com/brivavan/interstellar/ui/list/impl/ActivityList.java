/*
 * Builds a scrolling list of notices from the shared list StaticsVariables.mail.affiches2 and
 * draws each row with frames of the UI_mailrenwu sprite. initData rebuilds the rows with one
 * ActivityItem per notice, so it has to be called again whenever that shared list changes. Each
 * row paints a nine-patch background, the title, a shortened one-line body, a progress counter for
 * some notice types, a date range and a read button. A press followed by an inside release on a
 * row stores its notice in StaticsVariables.curAffiche and switches the game state to 89.
 */
package com.brivavan.interstellar.ui.list.impl;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.ui.list.List;
import com.brivavan.interstellar.ui.list.ListItem;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.client.interstellar.Affiche;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.ActivityBiz;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.ui.AllUI;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

public class ActivityList extends List {
	public Playerr curImg;
	public CollisionArea curArea[];

	/**
	 * Row height handed to setListItems; the background drawn in drawItem stays 80 pixels tall
	 * whatever this is set to.
	 */
	public int itemHeight = 90;
	public int itemSum;
	public float startY = 45;
	/**
	 * Horizontal offset from curHUDArea[4].x where the title, body, counter and date columns
	 * begin.
	 */
	public int startTitleX = 110;

	public ActivityList(CollisionArea scollArea) {
		super(scollArea);
	}

	@Override
	public void initData() {
		super.clear();
		ArrayList<ListItem> is = new ArrayList<>();

		for (int i = 0; i < StaticsVariables.mail.affiches2.size(); i++) {
			ActivityItem item = new ActivityItem();
			item.mail = StaticsVariables.mail.affiches2.get(i);
			is.add(item);
		}
		// Rows are added in affiches2 order.
		super.setListItems(is, itemHeight, 1, true);
	}

	/**
	 * Loaded per list instance when the field initializers run; curHUDArea and itemArea read from
	 * it, so they must stay declared after it.
	 */
	public Playerr curImgHUD = new Playerr(Sys.spriteRoot + "UI_mailrenwu", true,
			true, false);
	/**
	 * Areas are reformed around the half HUD size, and area 4 anchors every row's background and
	 * text positions.
	 */
	public CollisionArea curHUDArea[] = curImgHUD.getAction(0).getFrame(0)
			.getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
	public CollisionArea itemArea[] = curImgHUD.getAction(1).getFrame(0)
			.getCollisionAreas();

	class ActivityItem extends ListItem {
		public boolean buttonPressed;
		public Affiche mail;

		@Override
		public void drawItem(Graphics g, float offsetX, float dy) {
			super.drawItem(g, offsetX, dy);
			// nine-patch borders are a third of the source frame
			int h = curImgHUD.getAction(13).getFrameId(0)
					.getRectangle().getIntWidth() / 3;
			int hTop = curImgHUD.getAction(13).getFrameId(0)
					.getRectangle().getIntHeight() / 3;
			// Background is centred on area 4 at the row's dy and is 10 pixels narrower than that
			// area.
			curImgHUD
					.getAction(13)
					.getFrameId(0)
					.paintNinePatch(g, curHUDArea[4].centerX(),
							dy, curHUDArea[4].getWidth() - 10,
							80, h, hTop);

			AllUI.font.drawString(
					g,
					mail.getAfficeTitle(),
					curHUDArea[4].x + startTitleX,
					dy - 17,
					6,
					0xffffff00, 16);

			// Body is cut to 30 characters and line breaks become spaces so it fits on one line; a
			// 45-character text shows its first 30 characters followed by six dots.
			String str = getFontText(mail.getAfficeContext(), 30);
			str = str.replaceAll("\r|\n", " ");
			AllUI.font.drawString(g, str, curHUDArea[4].x
					+ startTitleX, dy + 13, 6, 0xffffffff, 16);
			// Only types 1, 2 and 6 show the "( current / target )" counter, placed after the
			// title at the width of mail.title plus 20.
			if (mail.type == 1 || mail.type == 2 || mail.type == 6) {
				float startHasFinishX = AllUI.font.getWidth(mail.title) + 20;
				String value = "( " + mail.getCurValue(StaticsVariables.savedata[0]) + " / " + mail.satisfactValue + " )";
				int color = 0xffff0000;

				// Counter is green when getActivetyState returns 1 and red for any other state.
				if (ActivityBiz.getActivetyState(mail, StaticsVariables.savedata[0]) == 1) {
					color = 0xff00ff00;
				}

				AllUI.font.drawString(g, value, curHUDArea[4].x + startTitleX + startHasFinishX, dy - 17, 6,
						color, 16);
			}

			AllUI.font.drawString(g, GameMath.getTime2(mail.begintime) + " ~ "
					+ GameMath.getTime2(mail.endtime), curHUDArea[4].x
					+ startTitleX + 550, dy - 17,
					10, 0xff878787,
					16);

			curImgHUD.getAction(10).getFrameId(1)
					.paintFrame(g, curHUDArea[4].x + 51 - 5, dy, 0, true, 0.8f, 0.8f);

			// Pressed rows use button frame 1 and font size 19 instead of 16.
			curImgHUD.getAction(3)
					.getFrameId(buttonPressed ? 1 : 0)
					.paintFrame(g, curHUDArea[4].centerX() + 320,
							dy, 0, true, 1, 1);
			AllUI.font.drawString(g, StaticsVariables.curLan.read,
					curHUDArea[4].centerX() + 320, dy,
					3, 0xffffffff,
					buttonPressed ? 19
							: 16);
		}

		/**
		 * Null gives an empty string, text of at most maxLen characters is returned unchanged, and
		 * longer text is truncated with "......" appended.
		 */
		public  String getFontText(String str, int maxLen) {
			if (str == null)
				return "";
			if (str.length() <= maxLen)
				return str;
			return str.substring(0, maxLen) + "......";
		}

		@Override
		public void pointerPressed(float px, float py) {
			super.pointerPressed(px, py);
			// Any press on the row arms it, not only a press on the read button.
			buttonPressed = true;
			StaticsVariables.sound.playSound(0);
		}

		@Override
		public void pointerReleased(float px, float py, boolean inside) {
			super.pointerReleased(px, py, inside);
			// Only a release that follows a press on this row opens the notice, and only when the
			// inside flag marks the release as a tap.
			if (buttonPressed && inside) {
				StaticsVariables.curAffiche = mail;
				InterstellarCover.setST((byte) 89);
			}
			// Cleared on every release, so a later release without a new press cannot open the
			// notice.
			buttonPressed = false;
		}

	}

	/**
	 * Releases that come with a place id are ignored.
	 */
	public void pointerReleased(float px, float py, int placeId) {

	}

}
