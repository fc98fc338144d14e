package com.brivavan.interstellar.net;

import static org.junit.Assert.assertEquals;

import com.brivavan.client.GateClient;
import com.brivavan.msg.LoginResponse;
import com.brivavan.user.client.interstellar.C_LoginRequest;
import com.brivavan.user.client.interstellar.C_SendDockInfos;
import com.brivavan.user.client.interstellar.SnapData;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.serverMessage.SessionView;
import com.ixrerel.utils.FCStatics;

import org.junit.Test;

import standin.server.StandInServer;

/**
 * The dock job as UI_DockFunction runs it: a ship card and a weapon card are fitted to the second
 * slot on the client's copy, the dock's snapshot goes to the stand-in server on leaving the dock,
 * and the next login returns them in place.
 */
public class FleetJobTest {

	@Test
	public void shipFittedInTheDockStaysAfterLoggingInAgain() throws Exception {
		StandInServer server = new StandInServer();
		FCStatics.SERVER_HOST = "http://127.0.0.1:" + server.start(0) + StandInServer.GATE_PATH;
		try {
			GateClient gate = new GateClient();
			assertEquals(0, gate.register("docker", "secret").getStatus());
			CommonUserClient client = new CommonUserClient(gate.login("docker", "secret").getServers().get(0).getHttpurl());
			SessionView view = logIn(client, gate);
			SaveData sd = view.getSd();
			int ship = -1;
			for (int i = 0; i < sd.storeCardsData.size(); i++) {
				if (sd.storeCardsData.get(i).getType() == 1010) {
					ship = i;
				}
			}
			UserBiz.shipCardToSlot(sd, ship, 1);
			UserBiz.equipCardToSlot(sd, 9200, 1, 1, 0);
			UserBiz.changeShipSlot(sd, (byte) 1);

			C_SendDockInfos infos = new C_SendDockInfos();
			infos.snapData.add(new SnapData(21, UserBiz.getSnapData(sd, 21)));
			infos.curslot = sd.userData.getCurSlot();
			infos.pveBattleslot = sd.userData.getPveBattleSlot();
			assertEquals(0, client.sendDockInfo(view.getSessionId(), infos).getStatus());

			SaveData again = logIn(client, gate).getSd();
			assertEquals(1010, again.shipSlotData[1].getType());
			assertEquals(9200, again.shipSlotData[1].weapons[0]);
			assertEquals(1, again.userData.getCurSlot());
		} finally {
			server.stop();
		}
	}

	private static SessionView logIn(CommonUserClient client, GateClient gate) {
		LoginResponse login = gate.login("docker", "secret");
		Message m = client.sendAndReader(CommonUserClient.ResultBodyType.SESSIONVIEW, 10070013, new C_LoginRequest(login.getKey(), true, "", 1, 0));
		assertEquals(0, m.getStatus());
		return (SessionView) m.getBody();
	}
}
