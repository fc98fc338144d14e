/*
 * Runs two players through the legion commands over HTTP. A founder, given rank and crystals on
 * the server's stored account, creates a legion; a recruit asks to join and is accepted. The
 * leader then sets the notice and pays out crystals, and the recruit quits. Each step asserts the
 * reply status, and checks read back save data or the guild through the same client.
 */
package standin.server;

import static org.junit.Assert.assertEquals;

import com.brivavan.client.GateClient;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.CommonUserClient.ResultBodyType;
import com.brivavan.legion.AddRequest;
import com.brivavan.legion.C_AddGuild;
import com.brivavan.legion.C_Fafangjunxiang;
import com.brivavan.legion.C_HandleAddRequest;
import com.brivavan.legion.Guild;
import com.brivavan.legion.GuildInfo;
import com.brivavan.legion.S_GetGuildAddRequest;
import com.brivavan.legion.S_GuildInfos;
import com.brivavan.msg.LoginResponse;
import com.brivavan.user.entity.Mail;
import com.brivavan.user.client.interstellar.C_LoginRequest;
import com.brivavan.user.interstellar.data.SaveData;
import com.ixrerel.utils.FCStatics;

import java.util.ArrayList;

import org.junit.Test;

/**
 * The legion job as the legion screens send it (UI_Legion_Create, UI_Legion_Select,
 * UI_Legion_Info2_MemberVerify, the notice input, UI_Legion_Info2_Distribute, UI_Legion_Into3,
 * the quit dialog), through CommonUserClient against the stand-in server, for two players.
 */
public class LegionJobTest {

	@Test
	public void createJoinAcceptPayOutAndQuit() throws Exception {
		StandInServer server = new StandInServer();
		FCStatics.SERVER_HOST = "http://127.0.0.1:" + server.start(0) + StandInServer.GATE_PATH;
		try {
			// A founder needs the rank and the crystals that UI_Legion_Create checks.
			Player a = new Player("founder");
			server.accounts.get("founder").sd.userData.commonUser.crystal = 300;
			server.accounts.get("founder").sd.rankData.rankExp = 60000;
			Player b = new Player("recruit");

			C_AddGuild create = new C_AddGuild();
			create.name = "Vega";
			create.icon = 2;
			create.iconColor = 5;
			assertEquals(0, a.send(ResultBodyType.NONE, 10140005, "Vega").getStatus());
			assertEquals(0, a.send(ResultBodyType.NONE, 10140007, create).getStatus());
			// Founding took 200 of the 300 crystals.
			assertEquals(100, a.saveData().userData.getCrystal());
			// The name is taken now; B can't found a legion without the rank.
			assertEquals(1, a.send(ResultBodyType.NONE, 10140005, "vega").getStatus());
			create.name = "Lyra";
			assertEquals(1, b.send(ResultBodyType.NONE, 10140007, create).getStatus());

			GuildInfo listed = ((S_GuildInfos) b.send(ResultBodyType.S_GuildInfos, 10140009, 1).getBody()).guildInfos.get(0);
			assertEquals("Vega", listed.name);
			AddRequest ask = new AddRequest();
			ask.guildId = listed.id;
			// New legions check each request: 506 is "sent, wait", 504 "already asked".
			assertEquals(506, b.send(ResultBodyType.NONE, 10140011, ask).getStatus());
			assertEquals(504, b.send(ResultBodyType.NONE, 10140011, ask).getStatus());
			ask.guildId = listed.id + 1;
			// A guild id one past the listed legion gets 503 instead.
			assertEquals(503, b.send(ResultBodyType.NONE, 10140011, ask).getStatus());

			S_GetGuildAddRequest asked = (S_GetGuildAddRequest) a.send(ResultBodyType.S_GETGUILDADDREQUEST, 10140017).getBody();
			assertEquals(1, asked.addRequests.size());
			C_HandleAddRequest accept = new C_HandleAddRequest();
			// The request is accepted under the player id that the founder's request list reports.
			accept.requestPlayerId = asked.addRequests.get(0).playerId;
			accept.agree = true;
			accept.guildId = listed.id;
			assertEquals(0, a.send(ResultBodyType.NONE, 10140013, accept).getStatus());
			Guild guild = (Guild) a.send(ResultBodyType.Guild, 10140025).getBody();
			assertEquals(2, guild.memers.size());
			// The recruit comes second in the member list, after the founder.
			assertEquals("recruit", guild.memers.get(1).nickName);
			assertEquals(listed.id, b.saveData().userData.guildId);

			// Notices: the member can't edit them, the leader can, within the input's limit.
			assertEquals(1, b.send(ResultBodyType.NONE, 10140037, "Gather at dawn").getStatus());
			assertEquals(0, a.send(ResultBodyType.NONE, 10140037, "Gather at dawn").getStatus());
			// A 34-character notice goes past what this command accepts, so it answers 1.
			assertEquals(1, a.send(ResultBodyType.NONE, 10140039, "0123456789012345678901234567890123").getStatus());
			assertEquals("Gather at dawn", ((Guild) b.send(ResultBodyType.Guild, 10140025).getBody()).notice_军团公告);

			// 100 crystals in stock, 8 shares (leader 7, member 1): 12 a share at most.
			C_Fafangjunxiang pay = new C_Fafangjunxiang();
			pay.perNum_晶体 = 13;
			// A share of 13 would need 13 * 8 = 104 crystals, more than the 100 in stock, while 12
			// needs 96.
			assertEquals(1, a.send(ResultBodyType.NONE, 10140033, pay).getStatus());
			pay.perNum_晶体 = 12;
			assertEquals(0, a.send(ResultBodyType.NONE, 10140033, pay).getStatus());
			assertEquals(0, b.send(ResultBodyType.NONE, 10140035).getStatus());
			// The recruit's single share of 12 is checked after its own claim command succeeds.
			assertEquals(12, b.saveData().userData.getCrystal());
			ArrayList<Mail> mails = server.accounts.get("recruit").mail.serverMails;
			// The payout is also recorded as the newest mail on the recruit's server account.
			assertEquals(Journal.MAIL_LEGION_PAY, mails.get(mails.size() - 1).text.id);

			assertEquals(0, b.send(ResultBodyType.NONE, 10140019).getStatus());
			// After quitting, the recruit's guild request fails and the legion is down to its
			// founder.
			assertEquals(1, b.send(ResultBodyType.Guild, 10140025).getStatus());
			assertEquals(1, ((Guild) a.send(ResultBodyType.Guild, 10140025).getBody()).memers.size());
		} finally {
			server.stop();
		}
	}

	/** A registered, named player logged in to the logic server. */
	static class Player {
		/**
		 * One HTTP client per player, bound to the first logic server the gate returned.
		 */
		final CommonUserClient client;
		/**
		 * Session id from the login reply, sent as the second element of every request.
		 */
		final String session;

		Player(String name) {
			LoginResponse login = new GateClient().register(name, "secret");
			client = new CommonUserClient(login.getServers().get(0).getHttpurl());
			Message m = client.sendAndReader(ResultBodyType.SESSIONVIEW, 10070013, new C_LoginRequest(login.getKey(), true, "", 1, 0));
			session = ((com.brivavan.user.serverMessage.SessionView) m.getBody()).getSessionId();
			// The nickname is set so that member lists show the account name, since the accepted
			// recruit's entry is checked by it.
			assertEquals(0, client.changeNike(session, name));
		}

		Message send(ResultBodyType type, int cmd, Object... args) {
			// Every request is laid out as command, session, then the caller's arguments, so the
			// array is two longer than args.
			Object[] all = new Object[args.length + 2];
			all[0] = cmd;
			all[1] = session;
			System.arraycopy(args, 0, all, 2, args.length);
			return client.sendAndReader(type, all);
		}

		SaveData saveData() {
			// Fetches the server's current save data, so checks see server state rather than a
			// client copy.
			return (SaveData) send(ResultBodyType.SAVEDATA, 10010017).getBody();
		}
	}
}
