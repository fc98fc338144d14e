package com.brivavan.interstellar.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivavan.client.GateClient;
import com.brivavan.msg.LoginResponse;
import com.brivavan.user.client.interstellar.C_LoginRequest;
import com.brivavan.user.interstellar.Statics.Reward;
import com.brivavan.user.interstellar.Statics.SettlementReward;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.def.CoeCoe4_Def;
import com.brivavan.user.serverMessage.S_GetWaveRankking;
import com.brivavan.user.serverMessage.SessionView;
import com.ixrerel.utils.FCStatics;

import org.junit.Test;

import standin.server.StandInServer;

/**
 * The PVE mission job as the mission screen, the battle's settlement and the sweep send it,
 * through the client's CommonUserClient against the stand-in server: the rewards, stars and the
 * unlocked next mission stay in the save data the next login returns, and the endless mode's
 * result shows in its ranking.
 */
public class MissionJobTest {

	@Test
	public void winSweepAndEndless() throws Exception {
		StandInServer server = new StandInServer();
		FCStatics.SERVER_HOST = "http://127.0.0.1:" + server.start(0) + StandInServer.GATE_PATH;
		try {
			GateClient gate = new GateClient();
			assertEquals(0, gate.register("pilot", "secret").getStatus());
			LoginResponse login = gate.login("pilot", "secret");
			CommonUserClient client = new CommonUserClient(login.getServers().get(0).getHttpurl());
			SessionView view = logIn(client, login.getKey());
			String session = view.getSessionId();
			assertEquals(0, client.changeNike(session, "Ace"));
			assertFalse(view.getSd().missionData[1].isMissionUnlock > 0);

			// Mission 0 won three times with all stars, as UI_BigMission2 and UI_PlayEvent send it:
			// coins, crystals (10 at most a battle) and a material picked up in the battle.
			for (int i = 0; i < 3; i++) {
				assertEquals(0, client.sendAndReader(CommonUserClient.ResultBodyType.NONE, 10090015, session, (byte) 0, (byte) 1, 0, 0).getStatus());
				SettlementReward won = new SettlementReward(new boolean[] { true, true, true });
				won.rewards.add(new Reward(10050, 105, 120));
				won.rewards.add(new Reward(10060, 106, 15));
				won.rewards.add(new Reward(2, 102, 1));
				assertEquals(0, client.settlePVE(session, (byte) 1, won, (byte) 0, 0, 0, 65000));
			}
			SaveData sd = saveData(client, session);
			assertEquals(360, sd.userData.getCoin());
			assertEquals(30, sd.userData.getCrystal());
			assertEquals(3, sd.materialData.materialNum[2]);
			assertTrue(sd.missionData[0].missionStar[2]);
			assertTrue(sd.missionData[1].isMissionUnlock > 0);
			assertEquals(9, sd.missionData[0].getMissionSearchStar());

			// A lost battle keeps nothing but what was picked up.
			assertEquals(0, client.settlePVE(session, (byte) 2, new SettlementReward(), (byte) 0, 1, 0, -1));
			assertFalse(saveData(client, session).missionData[1].missionStar[0]);

			// The cleared mission swept with crystals (30 each), then refused without them.
			assertEquals(0, client.sendAndReader(CommonUserClient.ResultBodyType.NONE, 10090013, session, 1, 1, new SettlementReward(), (byte) 0, 0).getStatus());
			sd = saveData(client, session);
			assertEquals(0, sd.userData.getCrystal());
			assertEquals(10, sd.missionData[0].getMissionSearchStar());
			assertEquals(1, client.sendAndReader(CommonUserClient.ResultBodyType.NONE, 10090013, session, 1, 1, new SettlementReward(), (byte) 0, 0).getStatus());

			// The endless mode: 4 waves in 200 s, settled as the lost last wave sends it, ranks first.
			assertEquals(0, client.settlePVE(session, (byte) 2, new SettlementReward(), (byte) 0, 20, 4, 200000));
			S_GetWaveRankking rank = (S_GetWaveRankking) client.getWaveRanking_new(session).getBody();
			assertEquals(1, rank.waveWeekRank);
			assertEquals("Ace", rank.rankInfos.get(0).user_nick);
			assertEquals(4, rank.rankInfos.get(0).wave_count);
			assertEquals(200000, rank.rankInfos.get(0).completion_time);
			// AllShip.injure scales each later wave's damage by PAtkDelta and EAtkDelta to the power
			// of the wave: below 1, the ships of wave 2 on took no damage and no wave could be cleared.
			CoeCoe4_Def.load();
			assertTrue(CoeCoe4_Def.datas[0].PAtkDelta >= 1 && CoeCoe4_Def.datas[0].EAtkDelta >= 1);

			// The pause menu's auto-aim switch.
			boolean aim = saveData(client, session).userData.is主炮自动标准;
			assertEquals(0, client.changeAutoAim(session).getStatus());
			assertEquals(!aim, saveData(client, session).userData.is主炮自动标准);
		} finally {
			server.stop();
		}
	}

	private static SessionView logIn(CommonUserClient client, String key) {
		Message m = client.sendAndReader(CommonUserClient.ResultBodyType.SESSIONVIEW, 10070013, new C_LoginRequest(key, true, "", 1, 0));
		assertEquals(0, m.getStatus());
		return (SessionView) m.getBody();
	}

	private static SaveData saveData(CommonUserClient client, String session) {
		Message m = client.sendAndReader(CommonUserClient.ResultBodyType.SAVEDATA, 10010017, session);
		assertEquals(0, m.getStatus());
		return (SaveData) m.getBody();
	}
}
