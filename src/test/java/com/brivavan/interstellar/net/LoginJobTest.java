package com.brivavan.interstellar.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivavan.client.GateClient;
import com.brivavan.msg.LoginResponse;
import com.brivavan.user.client.interstellar.C_LoginRequest;
import com.brivavan.user.serverMessage.SessionView;
import com.ixrerel.utils.FCStatics;

import org.junit.Test;

import standin.server.StandInServer;

/**
 * The login job as the title screen, the register screen, the server list and the avatar screen
 * run it, through the client's GateClient and CommonUserClient against the stand-in server.
 */
public class LoginJobTest {

	@Test
	public void registerNameAndLogInAgain() throws Exception {
		StandInServer server = new StandInServer();
		FCStatics.SERVER_HOST = "http://127.0.0.1:" + server.start(0) + StandInServer.GATE_PATH;
		try {
			GateClient gate = new GateClient();
			LoginResponse reg = gate.register("pilot", "secret");
			assertEquals(0, reg.getStatus());
			assertEquals(0, reg.getLastloginserverid());
			assertEquals(202, gate.register("pilot", "other").getStatus());
			// Neither 0 nor 4 (logged in elsewhere): the login-failed dialog.
			int failed = gate.login("pilot", "wrong").getStatus();
			assertTrue(failed != 0 && failed != 4);

			// The server list logs in to the gate again, then to the picked server.
			LoginResponse login = gate.login("pilot", "secret");
			CommonUserClient client = new CommonUserClient(login.getServers().get(0).getHttpurl());
			SessionView view = logIn(client, login.getKey());
			assertEquals("", view.getSd().userData.getUser_nick());
			assertEquals(0, client.changeAvatar(view.getSessionId(), 7));
			assertEquals(0, client.changeNike(view.getSessionId(), "Ace"));
			// The first-login demo battle's loading screen starts the tutorial battle.
			assertEquals(0, client.sendAndReader(CommonUserClient.ResultBodyType.NONE, 10010103, view.getSessionId(), (short) 11840).getStatus());
			assertEquals(0, client.sendAndReader(CommonUserClient.ResultBodyType.NONE, 10010123, view.getSessionId()).getStatus());
			assertEquals(2, client.beat(view.getSessionId()).getStatus());

			// Started again, the title screen goes straight to the last server, and on to the hub.
			login = gate.login("pilot", "secret");
			assertEquals(login.getServers().get(0).getId(), login.getLastloginserverid());
			client = new CommonUserClient(login.getServers().get(0).getHttpurl());
			view = logIn(client, login.getKey());
			assertEquals("Ace", view.getSd().userData.getUser_nick());
			assertEquals(7, view.getSd().userData.getUser_avatar());
			assertEquals(11840, view.getSd().teachData.getTeach_CoolPlay_step());
			assertEquals(0, client.beat(view.getSessionId()).getStatus());
		} finally {
			server.stop();
		}
	}

	private static SessionView logIn(CommonUserClient client, String key) {
		Message m = client.sendAndReader(CommonUserClient.ResultBodyType.SESSIONVIEW, 10070013, new C_LoginRequest(key, true, "", 1, 0));
		assertEquals(0, m.getStatus());
		return (SessionView) m.getBody();
	}
}
