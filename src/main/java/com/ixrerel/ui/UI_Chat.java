/*
 * Draws a chat panel over the screen it was opened from and turns HUD touches into channel
 * switches, scrolling and outgoing chat messages. paintHUD first paints the underlying screen
 * chosen by lastGameStatus (47 or 87), then the panel frame, channel tabs, message history, input
 * line and buttons. PressedHUD records which HUD area was touched, MoveHUD scrolls the history
 * while that touch began on area 10, and ReleasedHUD acts only when the release lands on the
 * pressed area. chatY holds the scroll offset; the history painters recompute maxChatY on every
 * paint and toSide clamps chatY against it.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.client.interstellar.C_sendChatMessage;
import com.brivavan.user.client.interstellar.Chat;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.utils.FCStatics;

public class UI_Chat extends AllUI {

	/**
	 * Scroll offset of the history in pixels, added to every line's y; 0 shows the newest lines at
	 * the bottom, and toSide keeps it within 0..maxChatY.
	 */
	public float chatY;
	/**
	 * Largest allowed scroll offset, rewritten by the history painter on each paint; zero or
	 * negative means the history fits without scrolling.
	 */
	public float maxChatY;
	public float moveHUDY;

	@Override
	public void init() {
		super.init();
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_lvselect", true, true, false);
		// Areas come from frame 11 of action 0, placed around the screen centre; indices used
		// below are 0 and 9 close, 2 send, 3 input line, 4 and 5 channel tabs, 6 auto-translate,
		// 10 history and 11 chat box.
		curHUDArea = curImgHUD.getAction(0).getFrameId(11).getReformedCollisionAreas((float) Global.halfScrW, (float) Global.halfScrH);

		// Empty input and a reset scroll make a reopened panel show the newest messages.
		text_聊天内容 = "";
		chatY = 0;
		pressHUDY2 = 0;
	}

	/**
	 * Selecting the channel that is already active returns early, so the scroll position survives;
	 * a real switch resets both chatY and the drag base pressHUDY2.
	 */
	public void setChatChannel(byte chatChannel) {
		if (this.chatChannel == chatChannel)
			return;
		this.chatChannel = chatChannel;
		chatY = 0;
		pressHUDY2 = 0;
	}

	/**
	 * Queues the text as a client message: chatChannel_世界频道 wraps it in a C_sendChatMessage under
	 * code 10130005, chatChannel_帮派频道 sends the raw string under code 10140001, and any other
	 * channel sends nothing. Exceptions while building or queuing are printed and swallowed.
	 */
	public void sendChatStr(String chatStr, byte chatChannel) {
		switch (chatChannel) {
		case chatChannel_世界频道:
			try {
				C_sendChatMessage chat = new C_sendChatMessage();
				chat.content = chatStr;
				Object[] objs = new Object[] { sessionView.getSessionId(), chat };
				MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10130005, objs, null));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case chatChannel_帮派频道:
			try {
				Object[] objs = new Object[] { sessionView.getSessionId(), chatStr };
				MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10140001, objs, null));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

	}

	public void run() {
		super.run();
	}

	/**
	 * Paints the world layer of the screen the chat was opened over, so the panel reads as an
	 * overlay; other lastGameStatus values paint nothing here.
	 */
	public void paint(Graphics g) {
		switch (lastGameStatus) {
		case 47:
			InterstellarCover.bigmission.paint(g);
			break;
		case 87:
			InterstellarCover.worldBattle_Map.paint(g);
			break;
		default:
			break;
		}

	}

	public void paintHUD(Graphics g) {
		switch (lastGameStatus) {
		case 47:
			InterstellarCover.bigmission.paintHUD(g);
			break;
		case 87:
			InterstellarCover.worldBattle_Map.paintHUD(g);
			break;
		default:
			break;
		}

		drawMengban(g);
		drawMengban(g);
		// The panel background is centred on screen, and the calls after it draw on top in this
		// order.
		curImgHUD.getAction(0).getFrameId(11).paintFrame(g, (Global.scrWidth) / 2, (Global.scrHeight) / 2, 0, false, 1, 1);
		drawChatIcon(g);
		drawChat(g);
		drawBack(g);
	}

	private void drawChatIcon(Graphics g) {
		curImgHUD.getAction(21).getFrameId(pressMenuHUD == 0 ? 1 : 0).paintFrame(g, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 0, true, 1, 1.f);
	}

	/**
	 * Each box is a nine-patch whose corner slice is one third of the source frame's width and
	 * height, stretched to fill its HUD area.
	 */
	private void drawChat(Graphics g) {
		// 聊天框尺寸
		int chatboxSliceW = curImgHUD.getAction(27).getFrameId(0).getRectangle().getIntWidth() / 3;
		int chatboxSliceH = curImgHUD.getAction(27).getFrameId(0).getRectangle().getIntHeight() / 3;
		float chatboxX = curHUDArea[11].centerX();
		float chatboxY = curHUDArea[11].centerY();
		float chatboxW = curHUDArea[11].getWidth();
		float chatboxH = curHUDArea[11].getHeight();

		curImgHUD.getAction(27).getFrameId(0).paintNinePatch(g, chatboxX, chatboxY, chatboxW, chatboxH, chatboxSliceW, chatboxSliceH);

		// 世界、军团滑动框尺寸
		int msgboxSliceW = curImgHUD.getAction(20).getFrameId(1).getRectangle().getIntWidth() / 3;
		int msgboxSliceH = curImgHUD.getAction(20).getFrameId(1).getRectangle().getIntHeight() / 3;
		float msgboxX = curHUDArea[10].centerX();
		float msgboxY = curHUDArea[10].centerY();
		float msgboxW = curHUDArea[10].getWidth();
		float msgboxH = curHUDArea[10].getHeight();

		curImgHUD.getAction(20).getFrameId(1).paintNinePatch(g, msgboxX, msgboxY, msgboxW, msgboxH, msgboxSliceW, msgboxSliceH);

		// 渠道内容
		for (int i = 0; i < curLan.chatChannels.length; i++) {
			// Tab i sits in area 4+i and uses the highlighted frame when it is the current
			// channel; ReleasedHUD decodes the same areas as m - 4.
			curImgHUD.getAction(30).getFrameId(chatChannel == i ? 1 : 0).paintFrame(g, curHUDArea[4 + i].centerX(), curHUDArea[4 + i].centerY(), 0, true, 1,
					1.f);
			font.drawString(g, curLan.chatChannels[i], curHUDArea[4 + i].centerX(), curHUDArea[4 + i].centerY(), Graphics.HCENTER | Graphics.VCENTER, 0xff000000, 0xff80d3ff, 20);
		}
		// 自动翻译内容
		int translateTextSize = isEN() ? 14 : 20;
		// The label uses 14px text when isEN() is true and 20px otherwise; the frame reflects the
		// saved auto-translate toggle.
		curImgHUD.getAction(30).getFrameId(localUserData.isAutoTranslate ? 1 : 0).paintFrame(g, curHUDArea[6].centerX(), curHUDArea[6].centerY(), 0, true, 1, 1.f);
		font.drawString(g, curLan.translate, curHUDArea[6].centerX(), curHUDArea[6].centerY(), Graphics.HCENTER | Graphics.VCENTER, 0xff000000, 0xff80d3ff, translateTextSize);

		switch (chatChannel) {
		case chatChannel_世界频道:
			draw世界频道(g);
			break;
		case chatChannel_帮派频道:
			draw军团频道(g);
			break;
		}

		// 输入框尺寸
		int chatSBSliceW = curImgHUD.getAction(28).getFrameId(0).getRectangle().getIntWidth() / 3;
		int chatSBSliceH = curImgHUD.getAction(28).getFrameId(0).getRectangle().getIntHeight() / 3;
		float chatSBX = curHUDArea[3].centerX();
		// The input bar sits 4px below the area centre and takes the frame's own height instead of
		// the area height.
		float chatSBY = curHUDArea[3].centerY() + 4;
		float chatSBW = curHUDArea[3].getWidth();
		float chatSBH = curImgHUD.getAction(28).getFrameId(0).getRectangle().getIntHeight();

		curImgHUD.getAction(28).getFrameId(0).paintNinePatch(g, chatSBX, chatSBY, chatSBW, chatSBH, chatSBSliceW, chatSBSliceH);
		font.drawString(g, savedata[0].userData.getUser_nick() + " : ", curHUDArea[3].x + 20, chatSBY, Graphics.LEFT | Graphics.VCENTER, 0xff000000, 0xff80d3ff, 20);
		float fNickName = font.getWidth(savedata[0].userData.getUser_nick() + " : ");
		// With empty input a cursor bar shows for 10 of every 20 AllTime ticks, so it blinks;
		// non-empty input is clipped to a 740x30 strip after the nickname prefix.
		if (AllTime % 20 < 10 && (text_聊天内容 == null || text_聊天内容.equals("")))
			font.drawString(g, "|", curHUDArea[3].x + 20 + fNickName + 10, chatSBY, Graphics.LEFT | Graphics.VCENTER, 0xffffffff, 0xffffffff, 20);
		else if (text_聊天内容 != null && !text_聊天内容.equals("")) {
			clipF(g, curHUDArea[3].x + 20 + fNickName, curHUDArea[3].centerY() - 15, 740, 30);
			font.drawString(g, text_聊天内容, curHUDArea[3].x + 20 + fNickName, chatSBY, Graphics.LEFT | Graphics.VCENTER, 0xffffffff, 20);
			g.resetClip();
		}

		// While pressMenuHUD is 2 the send button is painted a second time with the extra true
		// flag to show it pressed; the back button uses the same pattern.
		curImgHUD.getAction(29).getFrameId(0).paintFrame(g, curHUDArea[2].centerX() + 12, curHUDArea[2].centerY() + 5, 0, true, 1, 1.f);
		if (pressMenuHUD == 2)
			curImgHUD.getAction(29).getFrameId(0).paintFrame(g, curHUDArea[2].centerX() + 12, curHUDArea[2].centerY() + 5, 0, true, 1, 1.f, true);
		font.drawString(g, curLan.fasong, curHUDArea[2].centerX() + 12, curHUDArea[2].centerY() + 5, Graphics.HCENTER | Graphics.VCENTER, 0xff000000, 0xff80d3ff, 20);

	}

	/**
	 * Lays messages out bottom-up: lineNum[i] counts the wrapped lines of all earlier messages,
	 * lineCount is the total, and each line is 26px. A message takes width/clipw + 1 lines, so
	 * width 900 with clipw 400 gives 3. Message i starts at bottom - 10 - 26*lineCount +
	 * 26*lineNum[i] + 8, which puts the last message near the bottom; a larger chatY pushes
	 * everything down to reveal older messages.
	 */
	private void draw世界频道(Graphics g) {
		if (c_world_chats != null && c_world_chats.size() > 0) {
			int chatLishi_w = curHUDArea[10].getIntWidth();
			int chatLishi_h = curHUDArea[10].getIntHeight();
			int lineNum[] = new int[c_world_chats.size()];
			font.setSize(20);
			int clipw = chatLishi_w - 60;
			float chatPAY = curHUDArea[10].bottom() - 10;
			int lineCount = 0;
			Chat chat;
			Chat chat_2;
			for (int i = 0; i < c_world_chats.size(); i++) {
				chat = c_world_chats.get(i);
				for (int j = 0; j < i; j++) {
					chat_2 = c_world_chats.get(j);
					lineNum[i] += (int) font.getWidth(chat_2.fromNick + " : " + chat_2.getCurContext()) / clipw + 1;
				}
				lineCount += (int) font.getWidth(chat.fromNick + " : " + chat.getCurContext()) / clipw + 1;
			}
			clipF(g, curHUDArea[10].x, curHUDArea[10].y + 2, chatLishi_w, chatLishi_h - 3);
			for (int i = 0; i < c_world_chats.size(); i++) {
				chat = c_world_chats.get(i);
				String nick = chat.fromNick;
				String context = chat.fromNick + ":" + chat.getCurContext();
				// The full line is drawn in white, then the nickname alone over its start in the
				// tab colour, so the name stands out.
				font.drawBorderedStringMulti(g, context, curHUDArea[10].x + 10, chatPAY - 26 * lineCount + 26 * lineNum[i] + 8 + chatY, 20, 0xff000000, 0xffffffff, clipw);
				font.drawBorderedStringMulti(g, nick, curHUDArea[10].x + 10, chatPAY - 26 * lineCount + 26 * lineNum[i] + 8 + chatY, 20, 0xff000000, 0xff80d3ff, clipw);
			}
			g.resetClip();
			// Scrolling is only possible once the content height 26*lineCount exceeds 494px.
			maxChatY = 26 * lineCount - 494;

			// percent is the visible share of the content. Below 1 a scrollbar is drawn; the
			// thumb's size factor is percent (floored at 0.03) and it rises by chatY/maxChatY of
			// (1 - percent) times the area height. maxChatY is positive whenever percent < 1, so
			// the division is defined. Example: lineCount 38 gives 988px, percent 0.5 and maxChatY
			// 494; chatY 247 lifts the thumb by 0.25 of the height.
			float percent = 494f / (26 * lineCount);
			if (percent < 1) {
				curImgHUD.getAction(32).getFrameId(0).paintFrame(g, curHUDArea[10].right() - 6, curHUDArea[10].bottom(), 0, true, 1, 1);
				if (percent <= 0.03f)
					percent = 0.03f;
				curImgHUD.getAction(32).getFrameId(1).paintFrame(g, curHUDArea[10].right() - 6, curHUDArea[10].bottom() - chatY / (maxChatY) * (1 - percent) * chatLishi_h, 0,
						true, percent, 1);
			}
		}
	}

	/**
	 * Same layout and scrollbar arithmetic as draw世界频道, reading c_legion_chats instead.
	 */
	private void draw军团频道(Graphics g) {
		if (c_legion_chats != null && c_legion_chats.size() > 0) {

			int chatLishi_w = curHUDArea[10].getIntWidth();
			int chatLishi_h = curHUDArea[10].getIntHeight();
			int lineNum[] = new int[c_legion_chats.size()];
			font.setSize(20);
			int clipw = chatLishi_w - 60;
			float chatPAY = curHUDArea[10].bottom() - 10;
			int lineCount = 0;
			Chat chat;
			Chat chat_2;
			for (int i = 0; i < c_legion_chats.size(); i++) {
				chat = c_legion_chats.get(i);
				for (int j = 0; j < i; j++) {
					chat_2 = c_legion_chats.get(j);
					lineNum[i] += (int) font.getWidth(chat_2.fromNick + " : " + chat_2.getCurContext()) / clipw + 1;
				}
				lineCount += (int) font.getWidth(chat.fromNick + " : " + chat.getCurContext()) / clipw + 1;
			}
			clipF(g, curHUDArea[10].x, curHUDArea[10].y + 2, chatLishi_w, chatLishi_h - 3);
			for (int i = 0; i < c_legion_chats.size(); i++) {
				chat = c_legion_chats.get(i);
				String nick = chat.fromNick;
				String context = chat.fromNick + ":" + chat.getCurContext();
				font.drawBorderedStringMulti(g, context, curHUDArea[10].x + 10, chatPAY - 26 * lineCount + 26 * lineNum[i] + 8 + chatY, 20, 0xff000000, 0xffffffff, clipw);
				font.drawBorderedStringMulti(g, nick, curHUDArea[10].x + 10, chatPAY - 26 * lineCount + 26 * lineNum[i] + 8 + chatY, 20, 0xff000000, 0xff80d3ff, clipw);
			}
			g.resetClip();
			maxChatY = 26 * lineCount - 494;

			float percent = 494f / (26 * lineCount);
			if (percent < 1) {
				curImgHUD.getAction(32).getFrameId(0).paintFrame(g, curHUDArea[10].right() - 6, curHUDArea[10].bottom(), 0, true, 1, 1);
				if (percent <= 0.03f)
					percent = 0.03f;
				curImgHUD.getAction(32).getFrameId(1).paintFrame(g, curHUDArea[10].right() - 6, curHUDArea[10].bottom() - chatY / (maxChatY) * (1 - percent) * chatLishi_h, 0,
						true, percent, 1);
			}
		}
	}

	private void drawFree(Graphics g) {
		curImgHUD.getAction(26).getFrameId(pressMenuHUD == 1 ? 1 : 0).paintFrame(g, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 0, true, 1, 1.f);
	}

	private void drawBack(Graphics g) {
		curImgHUD.getAction(31).getFrameId(0).paintFrame(g, curHUDArea[9].centerX(), curHUDArea[9].centerY(), 0, true, 1, 1);
		if (pressMenuHUD == 9)
			curImgHUD.getAction(31).getFrameId(0).paintFrame(g, curHUDArea[9].centerX(), curHUDArea[9].centerY(), 0, true, 1, 1, true);
	}

	/**
	 * World-space touches do nothing; this panel reacts only to HUD touches.
	 */
	public void Pressed(float x, float y, int pointerID) {
	}

	public void Released(float x, float y, int pointerID) {
	}

	/**
	 * Remembers the area under the touch. pressHUDY stays -1 unless the press began on history
	 * area 10, and only then does MoveHUD scroll.
	 */
	public void PressedHUD(float x, float y, int id) {
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
		pressHUDY = -1;
		switch (pressMenuHUD) {
		case 10:
			pressHUDY = y;
			break;
		}
	}

	public void ReleasedHUD(float x, float y, int id) {
		int m = getPointNum(curHUDArea, x, y, (byte) 2);
		// Acts only when the release area matches the press area, so sliding off a button cancels
		// it.
		if (m == pressMenuHUD) {
			switch (m) {
			case 0:
				// Closing returns to state 47, unless the chat was opened from 87, in which case
				// goToMap2 reopens the world battle map.
				if (lastGameStatus != 87)
					InterstellarCover.setST((byte) 47);
				else {
					InterstellarCover.worldBattle_Map.goToMap2();
				}
				break;
			case 2:
				if (text_聊天内容 != null && !text_聊天内容.equals("")) {
					// Text failing the isOutLength check at 100 opens dialog 92 instead of
					// sending. One fixed text on a desktop build with FCStatics.isTest switches to
					// state 83.
					if (StaticsFunction.isOutLength(text_聊天内容, 100))
						StaticsVariables.setDialog((byte) 92);
					else if (Gdx.app.getType() == Application.ApplicationType.Desktop && text_聊天内容.equals("devteamsecretcode")
							&& FCStatics.isTest) {
						InterstellarCover.setST((byte) 83);
					} else {
						sendChatStr(text_聊天内容, chatChannel);
					}
				}
				break;
			case 3:
				if (isCanInput()) {
					// Requests text input with code 1110, only when isCanInput allows it.
					InterstellarMain.handler.input(1110);
				}
				break;
			case 4:
			case 5:
				// Areas 4 and 5 map to channels 0 and 1.
				setChatChannel((byte) (m - 4));
				break;
			case 6:
				// Flips auto-translate and saves user data at once so the choice persists.
				StaticsVariables.localUserData.isAutoTranslate = !StaticsVariables.localUserData.isAutoTranslate;
				StaticsVariables.file.saveUserData();
				break;
			case 9:
				if (lastGameStatus != 87)
					InterstellarCover.setST((byte) 47);
				else
					InterstellarCover.worldBattle_Map.goToMap2();

				break;
			}
		}
		// Every release stores the current offset as the base for the next drag and clears the
		// pressed area.
		pressHUDY2 = chatY;
		pressMenuHUD = -1;
	}

	public void Move(float x, float y, int id) {
	}

	public void MoveHUD(float x, float y, int id) {
		// The drag moves the history by the finger's vertical travel since the press, added to the
		// offset saved at the last release. For example, pressHUDY 300, y 340 and pressHUDY2 100
		// give chatY 140 before clamping.
		if (pressHUDY >= 0) {
			chatY = y - pressHUDY + pressHUDY2;
			toSide();
		}
	}

	/**
	 * Clamps chatY into 0..maxChatY, and forces it to 0 when the content fits (maxChatY <= 0).
	 */
	public void toSide() {
		if (chatY <= 0)
			chatY = 0;
		if (maxChatY > 0 && chatY >= maxChatY)
			chatY = maxChatY;
		else if (maxChatY <= 0)
			chatY = 0;
	}

	/**
	 * y of a press that began on the history area, or -1 when the touch started elsewhere.
	 */
	public float pressHUDY;
	/**
	 * Scroll offset captured at the last release or channel switch; drags are measured from it.
	 */
	public float pressHUDY2;

	/**
	 * Channel ids equal the tab index, so tab area 4+i selects channel i.
	 */
	public final byte chatChannel_世界频道 = 0;
	public final byte chatChannel_帮派频道 = 1;
	public final byte chatChannel_GM频道 = 2;
	/**
	 * The selected channel decides which history list is drawn and which message code is sent.
	 */
	public byte chatChannel;

}
