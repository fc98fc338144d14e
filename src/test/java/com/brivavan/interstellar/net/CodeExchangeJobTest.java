/*
 * Registers one account on a local StandInServer, logs in, redeems "WELCOME", then tries it again
 * and tries an unknown code. A final fresh login shows whether the rewards were saved on the
 * server. Each logIn takes a new gate key, so the second SessionView is read back from the server
 * rather than kept from the first.
 */
package com.brivavan.interstellar.net;

import static org.junit.Assert.assertEquals;

import com.brivavan.client.GateClient;
import com.brivavan.msg.LoginResponse;
import com.brivavan.user.client.interstellar.C_CodeExchangeRequest;
import com.brivavan.user.client.interstellar.C_LoginRequest;
import com.brivavan.user.serverMessage.S_CodeExchangeResponse;
import com.brivavan.user.serverMessage.SessionView;
import com.ixrerel.utils.FCStatics;

import org.junit.Test;

import standin.server.StandInServer;

/**
 * The settings screen's code exchange (10150001, as UI_Setup sends it) against the stand-in with
 * its shipped code list: a known code gives its rewards once, kept in the save data the next
 * login returns; a used or unknown one fails (the screen then shows dialog 93).
 */
public class CodeExchangeJobTest {

	@Test
	public void aKnownCodeRewardsOnceAndAnUnknownOneFails() throws Exception {
		StandInServer server = new StandInServer();
		FCStatics.SERVER_HOST = "http://127.0.0.1:" + server.start(0) + StandInServer.GATE_PATH;
		try {
			GateClient gate = new GateClient();
			gate.register("redeemer", "secret");
			// The client is built from one gate login's server URL; logIn then takes a new key for
			// its own login.
			CommonUserClient client = client(gate);
			SessionView view = logIn(client, gate);
			// Balances before redeeming, for the comparison after the second login.
			int coins = view.getSd().userData.getCoin();
			int crystals = view.getSd().userData.getCrystal();

			Message m = client.exchangeCode(view.getSessionId(), new C_CodeExchangeRequest("WELCOME"));
			assertEquals(0, m.getStatus());
			S_CodeExchangeResponse got = (S_CodeExchangeResponse) m.getBody();
			assertEquals(2, got.rewards.size());
			assertEquals(1040000, got.rewards.get(0).getItemId());
			assertEquals(5000, got.rewards.get(0).getItemNum());
			// The same code a second time gives status 602, and an unknown one gives 601.
			assertEquals(602, client.exchangeCode(view.getSessionId(), new C_CodeExchangeRequest("WELCOME")).getStatus());
			assertEquals(601, client.exchangeCode(view.getSessionId(), new C_CodeExchangeRequest("NOSUCHCODE")).getStatus());

			view = logIn(client, gate);
			// Coins rise by the first reward's 5000 and crystals by 50, each added once despite
			// the repeated try.
			assertEquals(coins + 5000, view.getSd().userData.getCoin());
			assertEquals(crystals + 50, view.getSd().userData.getCrystal());
		} finally {
			server.stop();
		}
	}

	private static CommonUserClient client(GateClient gate) {
		return new CommonUserClient(gate.login("redeemer", "secret").getServers().get(0).getHttpurl());
	}

	private static SessionView logIn(CommonUserClient client, GateClient gate) {
		LoginResponse login = gate.login("redeemer", "secret");
		Message m = client.sendAndReader(CommonUserClient.ResultBodyType.SESSIONVIEW, 10070013, new C_LoginRequest(login.getKey(), true, "", 1, 0));
		assertEquals(0, m.getStatus());
		return (SessionView) m.getBody();
	}
}
