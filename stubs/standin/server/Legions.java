/*
 * Stand-in for the game server's legions (part of the stand-in server, see StandInServer): the
 * legion list, creation with a name check, join requests and the join policy, members and their
 * ranks, quitting and kicking, the two notices, and the pay-out of the legion's stock, which the
 * members then collect. Each command checks what the client checks before it sends it and applies
 * the rule the client applies on success (LegionBiz for the pay-out and the collection), to the
 * legion and to each member's save data, so a member who logs in again finds his legion.
 */
package standin.server;

import com.brivavan.legion.AddRequest;
import com.brivavan.legion.C_AddGuild;
import com.brivavan.legion.C_ChangGuildAddState;
import com.brivavan.legion.C_DeleteGuildMember;
import com.brivavan.legion.C_Fafangjunxiang;
import com.brivavan.legion.C_HandleAddRequest;
import com.brivavan.legion.Guild;
import com.brivavan.legion.GuildInfo;
import com.brivavan.legion.GuildMember;
import com.brivavan.legion.S_GetGuildAddRequest;
import com.brivavan.legion.S_GuildInfos;
import com.brivavan.legion.S_PlayerAddGuildRequests;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.biz.LegionBiz;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.def.Legion_Def;
import com.brivavan.user.interstellar.def.Rank_Def;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

class Legions {
	/** The statuses the client shows its own dialogs for (MessageParse.parse). */
	static final int TOO_MANY_OWN_REQUESTS = 501;
	static final int TOO_MANY_LEGION_REQUESTS = 502;
	static final int NO_LEGION = 503;
	static final int ALREADY_ASKED = 504;
	static final int LEGION_FULL = 505;
	static final int ASKED = 506;
	/** How many requests one player, and one legion, may have waiting. */
	static final int OWN_REQUESTS = 3;
	static final int LEGION_REQUESTS = 20;
	/** The client's list pages (UI_Legion_variable.perPageListNum). */
	static final int PAGE = 20;
	/** The client's checks before it sends: UI_Legion_Create and InterstellarDesktop's inputs. */
	static final int CREATE_RANK = 22;
	static final int CREATE_CRYSTAL = 200;
	static final int NAME_LENGTH = 16;
	static final int NOTICE_LENGTH = 224;
	static final int RECRUIT_NOTICE_LENGTH = 32;

	/** Legions in order of creation, and the requests waiting, oldest first. */
	final ArrayList<Guild> guilds = new ArrayList<Guild>();
	final ArrayList<AddRequest> requests = new ArrayList<AddRequest>();
	int nextId = 1;

	/**
	 * Answers a legion command (status, then the body on success); false for any other command,
	 * with nothing read or written.
	 */
	boolean handle(StandInServer s, Account a, int cmd, DataInputStream in, DataOutputStream out) throws IOException {
		SaveData sd = a.sd;
		long me = sd.userData.getUser_id();
		Guild mine = guild(sd.userData.guildId);
		GuildMember self = mine == null ? null : mine.getSelfMember(sd);
		switch (cmd) {
		case 10140005: { // name check
			String name = in.readUTF();
			out.writeInt(nameFree(name) ? Logic.OK : Logic.REFUSED);
			return true;
		}
		case 10140007: { // create
			C_AddGuild req = new C_AddGuild();
			req.read(in);
			if (mine != null || !nameFree(req.name) || req.icon < 0 || req.iconColor < 0
					|| sd.rankData.getRankExp() < Rank_Def.datas[CREATE_RANK].Exp || sd.userData.getCrystal() < CREATE_CRYSTAL) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			Guild g = new Guild();
			g.id = nextId++;
			g.name = req.name;
			g.icon = req.icon;
			g.iconColor = req.iconColor;
			g.creatTime = System.currentTimeMillis();
			// New legions ask their leaders about each request; the leader can open or close them.
			g.addState = Guild.ADD_STATE_AGREE;
			// The founding fee goes to the legion's storage, up to what its level holds.
			UserBiz.addCrystal(sd, -CREATE_CRYSTAL);
			g.num_军团晶体 = Math.min(CREATE_CRYSTAL, Legion_Def.datas[g.lv - 1].Crystal);
			guilds.add(g);
			join(a, g, GuildMember.TYPE_团长);
			out.writeInt(Logic.OK);
			return true;
		}
		case 10140009: { // the list, 20 a page from page 1
			int page = in.readInt();
			S_GuildInfos view = new S_GuildInfos();
			for (int i = (page - 1) * PAGE; i >= 0 && i < guilds.size() && view.guildInfos.size() < PAGE; i++) {
				view.guildInfos.add(info(guilds.get(i)));
			}
			out.writeInt(Logic.OK);
			view.write(out);
			return true;
		}
		case 10140011: { // ask to join
			AddRequest req = new AddRequest();
			req.read(in);
			Guild g = guild(req.guildId);
			int own = 0;
			int theirs = 0;
			boolean asked = false;
			for (AddRequest r : requests) {
				own += r.playerId == me ? 1 : 0;
				theirs += r.guildId == req.guildId ? 1 : 0;
				asked |= r.playerId == me && r.guildId == req.guildId;
			}
			if (g == null) {
				out.writeInt(NO_LEGION);
			} else if (mine != null || g.addState == Guild.ADD_STATE_OFF) {
				out.writeInt(Logic.REFUSED);
			} else if (asked) {
				out.writeInt(ALREADY_ASKED);
			} else if (g.memers.size() >= g.getMaxMember()) {
				out.writeInt(LEGION_FULL);
			} else if (g.addState == Guild.ADD_STATE_NONE) {
				join(a, g, GuildMember.TYPE_成员);
				out.writeInt(Logic.OK);
			} else if (own >= OWN_REQUESTS) {
				out.writeInt(TOO_MANY_OWN_REQUESTS);
			} else if (theirs >= LEGION_REQUESTS) {
				out.writeInt(TOO_MANY_LEGION_REQUESTS);
			} else {
				req.playerId = me;
				req.nickName = sd.userData.getUser_nick();
				req.avatar = sd.userData.getUser_avatar();
				requests.add(req);
				out.writeInt(ASKED);
			}
			return true;
		}
		case 10140013: { // accept or refuse one request
			C_HandleAddRequest req = new C_HandleAddRequest();
			req.read(in);
			AddRequest r = request(req.requestPlayerId, mine);
			Account asker = r == null ? null : s.account(r.playerId);
			if (!manager(self) || r == null || asker == null) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			requests.remove(r);
			if (req.agree) {
				if (guild(asker.sd.userData.guildId) != null) {
					out.writeInt(Logic.REFUSED);
					return true;
				}
				if (mine.memers.size() >= mine.getMaxMember()) {
					out.writeInt(LEGION_FULL);
					return true;
				}
				join(asker, mine, GuildMember.TYPE_成员);
			}
			out.writeInt(Logic.OK);
			return true;
		}
		case 10140015: // refuse all
			if (!manager(self)) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			for (int i = requests.size() - 1; i >= 0; i--) {
				if (requests.get(i).guildId == mine.id) {
					requests.remove(i);
				}
			}
			out.writeInt(Logic.OK);
			return true;
		case 10140017: { // the requests to my legion
			if (mine == null) {
				out.writeInt(NO_LEGION);
				return true;
			}
			S_GetGuildAddRequest view = new S_GetGuildAddRequest();
			for (AddRequest r : requests) {
				if (r.guildId == mine.id) {
					view.addRequests.add(r);
				}
			}
			out.writeInt(Logic.OK);
			view.write(out);
			return true;
		}
		case 10140019: // quit; the last one out closes the legion
			if (self == null) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			leave(s, a, mine);
			out.writeInt(Logic.OK);
			return true;
		case 10140023: { // give a member a rank, as UI_Legion_Info2_MemberManager.isHavePermission allows
			long id = in.readLong();
			int role = in.readInt();
			GuildMember m = member(mine, id);
			if (self == null || m == null || m == self || self.type <= m.type || role < GuildMember.TYPE_成员
					|| role > GuildMember.TYPE_副团长 || self.type < role + 1) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			m.type = role;
			s.account(id).sd.userData.guildMemberType = role;
			out.writeInt(Logic.OK);
			return true;
		}
		case 10140025: // my legion; none is status 1, which the client takes silently
			if (self == null) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			for (GuildMember m : mine.memers) {
				Account who = s.account(m.playerId);
				m.nickName = who.sd.userData.getUser_nick();
				m.avatar = who.sd.userData.getUser_avatar();
				m.lastTime = who.sd.userData.commonUser.last_login_time;
				m.state = who.session == null ? 0 : 1;
			}
			out.writeInt(Logic.OK);
			mine.write(out);
			return true;
		case 10140027: { // the join policy
			C_ChangGuildAddState req = new C_ChangGuildAddState();
			req.read(in);
			if (!manager(self) || req.addState < Guild.ADD_STATE_NONE || req.addState > Guild.ADD_STATE_OFF) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			mine.addState = req.addState;
			out.writeInt(Logic.OK);
			return true;
		}
		case 10140029: { // kick a member of a lower rank
			C_DeleteGuildMember req = new C_DeleteGuildMember();
			req.read(in);
			GuildMember m = member(mine, req.playerId);
			if (self == null || m == null || m == self || self.type < GuildMember.TYPE_参谋 || self.type <= m.type) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			leave(s, s.account(m.playerId), mine);
			out.writeInt(Logic.OK);
			return true;
		}
		case 10140031: { // my own requests
			S_PlayerAddGuildRequests view = new S_PlayerAddGuildRequests();
			for (AddRequest r : requests) {
				if (r.playerId == me) {
					view.addRequests.add(r);
				}
			}
			out.writeInt(Logic.OK);
			view.write(out);
			return true;
		}
		case 10140033: { // pay out the legion's stock to every member by rank
			C_Fafangjunxiang req = new C_Fafangjunxiang();
			req.read(in);
			if (!manager(self) || !LegionBiz.fafangjunxiang(mine, req)) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			// Each member is told by mail; the share itself is collected with 10140035.
			for (GuildMember m : mine.memers) {
				Journal.mail(s.account(m.playerId), Journal.MAIL_LEGION_PAY, Arrays.asList(mine.name));
			}
			out.writeInt(Logic.OK);
			return true;
		}
		case 10140035: // collect my share
			if (self == null) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			LegionBiz.lingquJunxiang(sd, mine);
			out.writeInt(Logic.OK);
			return true;
		case 10140037: // the legion notice
		case 10140039: { // the recruiting notice, shown in the list
			String text = in.readUTF();
			boolean legion = cmd == 10140037;
			if (!manager(self) || StaticsFunction.isOutLength(text, legion ? NOTICE_LENGTH : RECRUIT_NOTICE_LENGTH)) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			if (legion) {
				mine.notice_军团公告 = text;
			} else {
				mine.notice_招募公告 = text;
			}
			out.writeInt(Logic.OK);
			return true;
		}
		default:
			return false;
		}
	}

	/** The client's own name checks (InterstellarDesktop input 1130), and no other legion has it. */
	private boolean nameFree(String name) {
		if (name == null || name.equals("") || StaticsFunction.isInputNameHaveSpace(name) || StaticsFunction.isOutLength(name, NAME_LENGTH)) {
			return false;
		}
		for (Guild g : guilds) {
			if (g.name.equalsIgnoreCase(name)) {
				return false;
			}
		}
		return true;
	}

	/** The leader and the vice leaders manage requests, notices, the join policy and the pay-out. */
	private static boolean manager(GuildMember m) {
		return m != null && m.type >= GuildMember.TYPE_副团长;
	}

	Guild guild(int id) {
		for (Guild g : guilds) {
			if (g.id == id) {
				return g;
			}
		}
		return null;
	}

	private static GuildMember member(Guild g, long playerId) {
		if (g != null) {
			for (GuildMember m : g.memers) {
				if (m.playerId == playerId) {
					return m;
				}
			}
		}
		return null;
	}

	private AddRequest request(long playerId, Guild g) {
		for (AddRequest r : requests) {
			if (g != null && r.playerId == playerId && r.guildId == g.id) {
				return r;
			}
		}
		return null;
	}

	/** A new member; his other requests are dropped. */
	private void join(Account a, Guild g, int type) {
		GuildMember m = new GuildMember();
		m.playerId = a.sd.userData.getUser_id();
		m.nickName = a.sd.userData.getUser_nick();
		m.avatar = a.sd.userData.getUser_avatar();
		m.type = type;
		g.memers.add(m);
		a.sd.userData.guildId = g.id;
		a.sd.userData.guildMemberType = type;
		for (int i = requests.size() - 1; i >= 0; i--) {
			if (requests.get(i).playerId == m.playerId) {
				requests.remove(i);
			}
		}
	}

	/**
	 * A member leaves (as the client sets it on 10140019: no legion, rank 0). A leader who leaves
	 * hands the legion to the highest rank left; with nobody left the legion and its requests go.
	 */
	private void leave(StandInServer s, Account a, Guild g) {
		GuildMember m = g.getSelfMember(a.sd);
		g.memers.remove(m);
		a.sd.userData.guildId = 0;
		a.sd.userData.guildMemberType = 0;
		if (g.memers.isEmpty()) {
			guilds.remove(g);
			for (int i = requests.size() - 1; i >= 0; i--) {
				if (requests.get(i).guildId == g.id) {
					requests.remove(i);
				}
			}
		} else if (m.type == GuildMember.TYPE_团长) {
			GuildMember next = g.memers.get(0);
			for (GuildMember o : g.memers) {
				next = o.type > next.type ? o : next;
			}
			next.type = GuildMember.TYPE_团长;
			s.account(next.playerId).sd.userData.guildMemberType = next.type;
		}
	}

	private static GuildInfo info(Guild g) {
		GuildInfo i = new GuildInfo();
		i.id = g.id;
		i.name = g.name;
		i.lv = g.lv;
		i.creatTime = g.creatTime;
		i.honorValue = g.honorValue;
		i.memersNumber = g.memers.size();
		i.icon = g.icon;
		i.iconColor = g.iconColor;
		i.notice_招募公告 = g.notice_招募公告;
		i.addState = g.addState;
		return i;
	}
}
