/*
 * Stand-in for the game server's legion chat and for the outside translation web service that
 * TranslateUtil calls (part of the stand-in server, see StandInServer). Legion chats are kept per
 * legion, keyed by the guildId in the sender's save data, and go out with the world chats of a
 * poll to the players whose save data names the same legion. The translation page answers in the
 * form TranslateUtil parses (the text in the element with id result_box); it knows no languages,
 * so its "translation" is the text marked with the language asked for.
 */
package standin.server;

import com.brivavan.user.client.interstellar.Chat;
import com.brivavan.user.interstellar.data.SaveData;
import com.sun.net.httpserver.HttpExchange;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

class ChatRoom {
	/** Where the translation page is served; TranslateUtil's setting names it. */
	static final String TRANSLATE_PATH = "/translate";

	/** 10140001, legion chat: refused while the player belongs to no legion. */
	static boolean handle(StandInServer s, Account a, int cmd, DataInputStream in, DataOutputStream out, long now) throws IOException {
		if (cmd != 10140001) {
			return false;
		}
		String text = in.readUTF();
		int guildId = a.sd.userData.guildId;
		if (guildId == 0) {
			out.writeInt(Logic.REFUSED);
			return true;
		}
		ArrayList<Chat> chats = s.guildChats.get(guildId);
		if (chats == null) {
			chats = new ArrayList<Chat>();
			s.guildChats.put(guildId, chats);
		}
		Chat chat = new Chat();
		chat.fromNick = a.sd.userData.commonUser.user_nick;
		chat.fromUserId = a.sd.userData.commonUser.user_id;
		chat.content = text;
		chat.time = chats.isEmpty() ? now : Math.max(now, chats.get(chats.size() - 1).time + 1);
		chats.add(chat);
		if (chats.size() > Logic.KEPT_CHATS) {
			chats.remove(0);
		}
		out.writeInt(Logic.OK);
		return true;
	}

	/**
	 * The player's legion's chats newer than after, newest first, into list; the player's last
	 * legion poll time moves to the newest one.
	 */
	static void guildChats(StandInServer s, SaveData sd, long after, int max, List<Chat> list) {
		ArrayList<Chat> chats = s.guildChats.get(sd.userData.guildId);
		if (sd.userData.guildId == 0 || chats == null || chats.isEmpty()) {
			return;
		}
		for (int i = chats.size() - 1; i >= 0 && list.size() < max && chats.get(i).time > after; i--) {
			list.add(chats.get(i));
		}
		sd.userData.lastGetGuildChatTime = chats.get(chats.size() - 1).time;
	}

	/** GET ?langpair=from|to&text=...: the page with the result box. */
	static void translate(HttpExchange ex) throws IOException {
		String langpair = "";
		String text = "";
		String query = ex.getRequestURI().getRawQuery();
		for (String part : query == null ? new String[0] : query.split("&")) {
			int eq = part.indexOf('=');
			String name = eq < 0 ? part : part.substring(0, eq);
			String value = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8");
			if (name.equals("langpair")) {
				langpair = value;
			} else if (name.equals("text")) {
				text = value;
			}
		}
		String to = langpair.substring(langpair.indexOf('|') + 1);
		String page = "<html><body><div id=\"result_box\">[" + escape(to) + "] " + escape(text) + "</div></body></html>";
		byte[] body = page.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		ex.sendResponseHeaders(200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
