/*
 * Stand-in for the game's logic server (part of the stand-in server, see StandInServer): the
 * commands CommonUserClient sends. Request: int command, the session (writeUTF) for every command
 * but 10070013 and 10070003, then the command's arguments; reply: int status, then the body only
 * when the status is 0. On success each command applies to the player's data the same rule the
 * client applies to its own copy, so the data the next login returns is current.
 */
package standin.server;

import com.brivavan.user.client.interstellar.C_LoginRequest;
import com.brivavan.user.client.interstellar.C_SendBroadcast;
import com.brivavan.user.client.interstellar.C_sendChatMessage;
import com.brivavan.user.client.interstellar.Chat;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.serverMessage.Broadcast;
import com.brivavan.user.serverMessage.S_getBroadCastMessages;
import com.brivavan.user.serverMessage.S_getLatestChatMessage;
import com.brivavan.user.serverMessage.SessionView;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

class Logic {
	/** Statuses: 0 done, 1 refused (no dialog), 2 session unknown (the client goes back to login). */
	static final int OK = 0;
	static final int REFUSED = 1;
	static final int NO_SESSION = 2;
	/** The client keeps the newest 50 chats; 10130009 asks for the newest 20. */
	static final int KEPT_CHATS = 50;
	static final int LATEST_CHATS = 20;
	static final int KEPT_BROADCASTS = 20;

	static byte[] handle(StandInServer s, DataInputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		int cmd = in.readInt();
		Account a = null;
		if (cmd != 10070013 && cmd != 10070003) {
			a = s.sessions.get(in.readUTF());
			if (a == null) {
				out.writeInt(NO_SESSION);
				return bytes.toByteArray();
			}
		}
		long now = System.currentTimeMillis();
		if (a != null && (Fleet.handle(a, cmd, in, out) // dock, cards, slots, assembly, skills
				|| s.legions.handle(s, a, cmd, in, out) || s.worldBattle.handle(s, a, cmd, in, out))) {
			return bytes.toByteArray();
		}
		switch (cmd) {
		case 10070003: // server time
		case 10010125: // heartbeat
			out.writeInt(OK);
			out.writeLong(now);
			break;
		case 10070013: { // login by the gate's key
			C_LoginRequest req = new C_LoginRequest();
			req.read(in);
			a = s.keys.get(req.key);
			if (a == null) {
				out.writeInt(NO_SESSION);
				break;
			}
			s.sessions.remove(a.session);
			a.session = UUID.randomUUID().toString();
			s.sessions.put(a.session, a);
			a.lastServerId = StandInServer.LOGIC_SERVER_ID;
			a.sd.userData.commonUser.last_login_time = now;
			Journal.login(a, now);
			Pvp.login(a.sd, now);
			SessionView view = new SessionView();
			view.sessionId = a.session;
			view.sd = a.sd;
			view.serverMailView = a.mail;
			out.writeInt(OK);
			view.write(out);
			break;
		}
		case 10010005: // nickname; the client sets it, and the main-gun flag, once it is accepted
			a.sd.userData.commonUser.user_nick = in.readUTF();
			a.sd.userData.is主炮自动标准 = true;
			out.writeInt(OK);
			break;
		case 10010007: // avatar
			a.sd.userData.commonUser.user_avatar = in.readInt();
			out.writeInt(OK);
			break;
		case 10010017: // own save data
			out.writeInt(OK);
			a.sd.write(out);
			break;
		case 10010123: // logout
			s.sessions.remove(a.session);
			a.session = null;
			out.writeInt(OK);
			break;
		case 10130005: { // world chat
			C_sendChatMessage req = new C_sendChatMessage();
			req.read(in);
			Chat chat = new Chat();
			chat.fromNick = a.sd.userData.commonUser.user_nick;
			chat.fromUserId = a.sd.userData.commonUser.user_id;
			chat.content = req.content;
			// Times only grow, so "newer than the last poll" never skips a chat.
			chat.time = s.chats.isEmpty() ? now : Math.max(now, s.chats.get(s.chats.size() - 1).time + 1);
			s.chats.add(chat);
			if (s.chats.size() > KEPT_CHATS) {
				s.chats.remove(0);
			}
			out.writeInt(OK);
			break;
		}
		case 10130007: // chats newer than this player's last poll
			out.writeInt(OK);
			latestChats(s, a.sd, a.sd.userData.lastGetChatTime, KEPT_CHATS).write(out);
			break;
		case 10130009: // the newest chats, whatever was read before
			out.writeInt(OK);
			latestChats(s, a.sd, Long.MIN_VALUE, LATEST_CHATS).write(out);
			break;
		case 10040005: { // post a broadcast
			C_SendBroadcast req = new C_SendBroadcast();
			req.read(in);
			Broadcast b = new Broadcast();
			b.messageID = req.ID;
			b.messageArgs = req.args;
			s.broadcasts.add(b);
			if (s.broadcasts.size() > KEPT_BROADCASTS) {
				s.broadcasts.remove(0);
			}
			out.writeInt(OK);
			break;
		}
		case 10040007: { // broadcasts, newest first: the client shows them from the end
			S_getBroadCastMessages view = new S_getBroadCastMessages();
			for (int i = s.broadcasts.size() - 1; i >= 0; i--) {
				view.broadCasts.add(s.broadcasts.get(i));
			}
			out.writeInt(OK);
			view.write(out);
			break;
		}
		default:
			if (Missions.handle(s, a, cmd, in, out) || Journal.handle(s, a, cmd, in, out) || Pvp.handle(s, a, cmd, in, out, now)
					|| Shop.handle(a, cmd, in, out) || ChatRoom.handle(s, a, cmd, in, out, now) || Codes.handle(a, cmd, in, out)
					|| CheatReports.handle(a, cmd, out)) {
				break;
			}
			out.writeInt(teachStep(a.sd, cmd, in) ? OK : REFUSED);
			break;
		}
		return bytes.toByteArray();
	}

	/**
	 * The tutorial steps: the step (a short) is stored with the UserBiz setter the client calls
	 * on success, so the next login skips what was done. False for any other command.
	 */
	private static boolean teachStep(SaveData sd, int cmd, DataInputStream in) throws IOException {
		switch (cmd) {
		case 10010091: UserBiz.setShopTeachStep(sd, in.readShort()); return true;
		case 10010093: UserBiz.setSkillTeachStep(sd, in.readShort()); return true;
		case 10010095: UserBiz.setMissionTeachStep(sd, in.readShort()); return true;
		case 10010097: UserBiz.setDockTeachStep(sd, in.readShort()); return true;
		case 10010099: UserBiz.setPVPPlaceTeachStep(sd, in.readShort()); return true;
		case 10010101: UserBiz.setPVPPreTeachStep(sd, in.readShort()); return true;
		case 10010103: UserBiz.setCoolPlayTeachStep(sd, in.readShort()); return true;
		case 10010134: UserBiz.setFinishTeachStep(sd, in.readShort()); return true;
		case 10010137: UserBiz.setAssembleTeachStep(sd, in.readShort()); return true;
		case 10010139: UserBiz.setShopBlackTeachStep(sd, in.readShort()); return true;
		case 10010143: UserBiz.setPVPPlayTeachStep(sd, in.readShort()); return true;
		case 10010145: UserBiz.setDailyTaskTeachStep(sd, in.readShort()); return true;
		case 10010155: UserBiz.setPvePlayTeachStep(sd, in.readShort()); return true;
		case 10090017: UserBiz.setMission2TeachStep(sd, in.readShort()); return true;
		case 10010079: UserBiz.setFlag(sd, in.readInt()); return true; // the formation tutorial's flagship
		default: return false;
		}
	}

	/**
	 * Newest first, since the client appends them from the end; the player's last poll time moves
	 * to the newest chat. The player's legion's chats go the same way (ChatRoom).
	 */
	private static S_getLatestChatMessage latestChats(StandInServer s, SaveData sd, long after, int max) {
		S_getLatestChatMessage view = new S_getLatestChatMessage();
		for (int i = s.chats.size() - 1; i >= 0 && view.chats.size() < max && s.chats.get(i).time > after; i--) {
			view.chats.add(s.chats.get(i));
		}
		if (!s.chats.isEmpty()) {
			sd.userData.lastGetChatTime = s.chats.get(s.chats.size() - 1).time;
		}
		ChatRoom.guildChats(s, sd, after == Long.MIN_VALUE ? after : sd.userData.lastGetGuildChatTime, max, view.guildChats);
		return view;
	}
}
