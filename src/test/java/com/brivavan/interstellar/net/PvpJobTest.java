package com.brivavan.interstellar.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.brivavan.client.GateClient;
import com.brivavan.engine.Sys;
import com.brivavan.msg.LoginResponse;
import com.brivavan.user.client.interstellar.BattleInfo;
import com.brivavan.user.client.interstellar.C_LoginRequest;
import com.brivavan.user.client.interstellar.C_SendPvpPlaceInfo;
import com.brivavan.user.client.interstellar.C_SendPvpRepairTime;
import com.brivavan.user.client.interstellar.ShipRepairTime;
import com.brivavan.user.client.interstellar.SnapData;
import com.brivavan.user.entity.FightInfo;
import com.brivavan.user.entity.Mail;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.biz.TaskBiz;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.def.MailInfo_Def;
import com.brivavan.user.serverMessage.S_FightInfosView;
import com.brivavan.user.serverMessage.S_PvpResultView;
import com.brivavan.user.serverMessage.SessionView;
import com.ixrerel.utils.FCStatics;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.List;

import org.junit.Test;

import standin.server.StandInServer;

/**
 * The PVP job as the formation, opponent and fight screens and the journal's battle log run it,
 * through CommonUserClient against the stand-in server: each player's copy takes the client's
 * own rules on every success, and the server's copy must end up the same.
 */
public class PvpJobTest {

	@Test
	public void challengeSettleAndRevenge() throws Exception {
		StandInServer server = new StandInServer();
		FCStatics.SERVER_HOST = "http://127.0.0.1:" + server.start(0) + StandInServer.GATE_PATH;
		try {
			Player ann = new Player("ann");
			Player bob = new Player("bob$1");
			ann.place();
			bob.place();

			// Bob's opponents: Ann, ranked above him, with her formation.
			S_FightInfosView list = (S_FightInfosView) bob.call(CommonUserClient.ResultBodyType.S_FIGHTINFOS_VIEW, 10020015);
			assertEquals(2, list.myPvpRank);
			assertEquals(1, list.fightInfos.size());
			assertEquals(ann.id(), list.fightInfos.get(0).userData.getUser_id());
			assertArrayEquals(ann.sd.gridData.allGrids, list.fightInfos.get(0).gridData.allGrids);

			// The challenge puts the placed ships under repair; the fight loads Ann's snapshot.
			bob.call(CommonUserClient.ResultBodyType.NONE, 10010141);
			UserBiz.startPvpChallenge(bob.sd, System.currentTimeMillis());
			SaveData enemy = (SaveData) bob.client.getOthersSaveData(bob.session, ann.id()).getBody();
			assertArrayEquals(ann.sd.gridData.allGrids, enemy.gridData.allGrids);

			S_PvpResultView r = bob.settle(true, ann);
			assertEquals(2, r.beforeMyPvpRank);
			assertEquals(1, r.afterMyPvpRank);
			assertEquals(2, r.afterEnemyPvpRank);
			assertTrue(r.boxRewards.size() >= 5 && r.boxOpenCount == 1);
			assertTrue(r.addexp > 0 && r.addCoin > 0);
			bob.call(CommonUserClient.ResultBodyType.NONE, 10080005);
			TaskBiz.addDailyWinPVPNum(bob.sd);

			// A free repair (three come with the day's first login).
			long now = System.currentTimeMillis();
			bob.call(CommonUserClient.ResultBodyType.NONE, 10010041, now, 1);
			UserBiz.repair(bob.sd, now, 1);
			assertEquals(2, bob.sd.userData.getNum_免费修理次数());
			bob.assertSavedAsCopy();

			// Ann's battle log lists the lost defence (the hub's count shows it until the log is
			// opened); its revenge beats Bob and marks it done.
			assertEquals(1, ann.call(CommonUserClient.ResultBodyType.INT, 10060013));
			BattleInfo report = ann.reports().get(0);
			assertEquals(0, ann.call(CommonUserClient.ResultBodyType.INT, 10060013));
			assertEquals(bob.id(), report.attack_user_id);
			assertEquals(0, report.defenders_win);
			assertEquals(0, report.revengeState);
			assertTrue(report.text.id >= 0);
			FightInfo target = (FightInfo) ann.call(CommonUserClient.ResultBodyType.FIGHTINFO, 10020019, bob.id());
			assertEquals(bob.id(), target.userData.getUser_id());
			r = ann.settle(true, bob);
			assertEquals(1, r.afterMyPvpRank);
			assertEquals(1, ann.reports().get(0).revengeState);
			ann.assertSavedAsCopy();
			assertEquals(2, bob.saved().userData.getPvpRank());

			// Ann's next login brings, after the welcome gift, the mail about the lost defence, naming
			// its attacker as he spelled his name.
			Gdx.files = new LwjglFiles();
			Sys.setRootSuffix("assets/Interstellar/");
			MailInfo_Def.load();
			LoginResponse login = new GateClient().login("ann", "secret");
			Message m = new CommonUserClient(login.getServers().get(0).getHttpurl()).sendAndReader(CommonUserClient.ResultBodyType.SESSIONVIEW,
					10070013, new C_LoginRequest(login.getKey(), true, "", 1, 0));
			List<Mail> mails = ((SessionView) m.getBody()).getServerMailView().serverMails;
			Mail lost = mails.get(mails.size() - 1);
			assertTrue((StaticsFunction.getMailTitle(lost) + StaticsFunction.getMailText(lost)).contains("bob$1"));
		} finally {
			server.stop();
		}
	}

	/** One logged-in player and the client's copy of its save data. */
	private static class Player {
		final CommonUserClient client;
		final String session;
		final SaveData sd;

		Player(String name) {
			GateClient gate = new GateClient();
			assertEquals(0, gate.register(name, "secret").getStatus());
			LoginResponse login = gate.login(name, "secret");
			client = new CommonUserClient(login.getServers().get(0).getHttpurl());
			Message m = client.sendAndReader(CommonUserClient.ResultBodyType.SESSIONVIEW, 10070013, new C_LoginRequest(login.getKey(), true, "", 1, 0));
			assertEquals(0, m.getStatus());
			session = ((SessionView) m.getBody()).getSessionId();
			sd = ((SessionView) m.getBody()).getSd();
			assertEquals(0, client.changeNike(session, name));
			// As the name screen does once the name is accepted.
			sd.userData.commonUser.user_nick = name;
			sd.userData.is主炮自动标准 = true;
		}

		long id() {
			return sd.userData.getUser_id();
		}

		Object call(CommonUserClient.ResultBodyType type, int cmd, Object... args) {
			Object[] all = new Object[args.length + 2];
			all[0] = cmd;
			all[1] = session;
			System.arraycopy(args, 0, all, 2, args.length);
			Message m = client.sendAndReader(type, all);
			assertEquals(0, m.getStatus());
			return m.getBody();
		}

		/**
		 * The dock fits the second starting ship into slot 1; the formation screen puts both
		 * ships on the grid and uploads the slots, the grid and the rank data.
		 */
		void place() {
			for (int i = 0; i < sd.storeCardsData.size(); i++) {
				if (sd.storeCardsData.get(i).getType() == 1010) {
					UserBiz.shipCardToSlot(sd, i, 1);
				}
			}
			UserBiz.putShip(sd, 0, new int[] { 168, 169, 188, 189 });
			UserBiz.putShip(sd, 1, new int[] { 172, 173, 192, 193 });
			UserBiz.setFlag(sd, 0);
			C_SendPvpPlaceInfo info = new C_SendPvpPlaceInfo();
			for (int type : new int[] { 20, 21, 40, 50 }) {
				info.datas.add(new SnapData(type, UserBiz.getSnapData(sd, type)));
			}
			call(CommonUserClient.ResultBodyType.NONE, 10010131, info);
			UserBiz.sendPvpPlaceInfo(sd, info.datas);
		}

		/** The fight's end: both placed ships' repair times, then the client's settlement. */
		S_PvpResultView settle(boolean win, Player enemy) {
			C_SendPvpRepairTime prt = new C_SendPvpRepairTime();
			for (int slot = 0; slot < 2; slot++) {
				ShipRepairTime t = new ShipRepairTime();
				t.storageCardIndex = sd.shipSlotData[slot].getShipArraylistID(sd);
				t.finishTime = System.currentTimeMillis() + 60000;
				prt.repairTimes.add(t);
			}
			S_PvpResultView r = (S_PvpResultView) call(CommonUserClient.ResultBodyType.S_PVP_RESULT_VIEW, 10010087, win, enemy.id(), prt);
			UserBiz.settlePVP(sd, r, prt);
			return r;
		}

		@SuppressWarnings("unchecked")
		List<BattleInfo> reports() {
			return (List<BattleInfo>) call(CommonUserClient.ResultBodyType.BATTLEINFO_ARRAYLIST, 10020021);
		}

		SaveData saved() {
			return (SaveData) call(CommonUserClient.ResultBodyType.SAVEDATA, 10010017);
		}

		void assertSavedAsCopy() {
			assertArrayEquals(bytes(sd), bytes(saved()));
		}

		private static byte[] bytes(SaveData d) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			d.write(new DataOutputStream(b));
			return b.toByteArray();
		}
	}
}
