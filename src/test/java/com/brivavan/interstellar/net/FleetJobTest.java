/*
 * Two tests of ship handling. The first registers on a local StandInServer and edits the logged-in
 * SaveData with UserBiz. It then sends the dock snapshot with the slot numbers and checks a fresh
 * login's save data. The second needs no server: it fills Item_Def.datas by hand and builds a new
 * save with one type-1150 card in the current slot. It drives InterstellarDesktop's text input and
 * plays the server's answer by calling the queued rename message's success handler, then reads the
 * broadcast that handler queues.
 */
package com.brivavan.interstellar.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import com.brivavan.client.GateClient;
import com.brivavan.msg.LoginResponse;
import com.brivavan.user.client.interstellar.C_LoginRequest;
import com.brivavan.user.client.interstellar.C_SendBroadcast;
import com.brivavan.user.client.interstellar.C_SendDockInfos;
import com.brivavan.user.client.interstellar.SnapData;
import com.brivavan.user.interstellar.NoScreenGdx;
import com.brivavan.user.interstellar.Statics.StaticsConstants;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.SaveDataBiz;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.serverMessage.SessionView;
import com.ixrerel.main.InterstellarDesktop;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.utils.FCStatics;

import java.lang.reflect.Proxy;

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
			// The loop has no break, so ship ends as the last index holding a type-1010 card, or
			// -1 when there is none.
			int ship = -1;
			for (int i = 0; i < sd.storeCardsData.size(); i++) {
				if (sd.storeCardsData.get(i).getType() == 1010) {
					ship = i;
				}
			}
			UserBiz.shipCardToSlot(sd, ship, 1);
			// Per the checks below, weapon 9200 ends up in weapons[0] of slot 1.
			UserBiz.equipCardToSlot(sd, 9200, 1, 1, 0);
			UserBiz.changeShipSlot(sd, (byte) 1);

			C_SendDockInfos infos = new C_SendDockInfos();
			infos.snapData.add(new SnapData(21, UserBiz.getSnapData(sd, 21)));
			infos.curslot = sd.userData.getCurSlot();
			infos.pveBattleslot = sd.userData.getPveBattleSlot();
			// Up to here all changes are on the local copy; this send is what the server keeps.
			assertEquals(0, client.sendDockInfo(view.getSessionId(), infos).getStatus());

			// A new login reads the save data back from the server, not from sd.
			SaveData again = logIn(client, gate).getSd();
			assertEquals(1010, again.shipSlotData[1].getType());
			assertEquals(9200, again.shipSlotData[1].weapons[0]);
			assertEquals(1, again.userData.getCurSlot());
		} finally {
			server.stop();
		}
	}

	/**
	 * Naming a quality-5 ship for the first time, through the desktop start's text input: once the
	 * server accepts the name, a broadcast with the pilot, the ship and its new name is queued.
	 */
	@Test
	public void firstNamingOfAHighQualityShipIsBroadcast() throws Exception {
		NoScreenGdx.install();
		int[] types = StaticsConstants.EQUIPTYPE;
		// One row per EQUIPTYPE entry; rows for type 1150 get quality 5, and every row's English
		// unit name is "Titan", which becomes the broadcast's second argument.
		Item_Def.datas = new Item_Def.RefreshShopBean[types.length];
		for (int i = 0; i < types.length; i++) {
			Item_Def.datas[i] = new Item_Def.RefreshShopBean();
			Item_Def.datas[i].Quality = types[i] == 1150 ? 5 : 1;
			Item_Def.datas[i].UnitIdEN = "Titan";
		}
		SaveData sd = SaveDataBiz.createRegisterDaveData();
		sd.userData.commonUser.user_nick = "Nova";
		UserBiz.addCard(sd, 1150);
		// The renamed card is read at the last index below, so size() - 1 picks the card just
		// added; it goes into the current slot.
		UserBiz.shipCardToSlot(sd, sd.storeCardsData.size() - 1, sd.userData.getCurSlot());
		StaticsVariables.savedata[0] = sd;
		StaticsVariables.sessionView = new SessionView();
		StaticsVariables.dialogType = 43;
		InterstellarDesktop desktop = new InterstellarDesktop();
		InterstellarMain.handler = desktop;
		Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class }, (p, m, a) -> null);
		try {
			MessageManager.queue.clear();
			desktop.input(1070);
			desktop.textInputListener.input("Aurora");
			ClientMessage rename = MessageManager.queue.poll();
			assertEquals(10010089, rename.cmd);
			// Called as if the server accepted the name; the handler renames the card and queues
			// the broadcast checked next.
			rename.event.handlerSucess(rename.sendData, null);
			assertEquals("Aurora", sd.storeCardsData.get(sd.storeCardsData.size() - 1).getShipName());
			ClientMessage broadcast = MessageManager.queue.poll();
			assertEquals(10040005, broadcast.cmd);
			// sendData[1] carries the broadcast, and its args are the pilot's nickname, the unit
			// name and the new name.
			assertEquals(java.util.Arrays.asList("Nova", "Titan", "Aurora"), ((C_SendBroadcast) broadcast.sendData[1]).args);
			// Exactly two messages were queued.
			assertNull(MessageManager.queue.poll());
		} finally {
			Gdx.input = null;
		}
	}

	private static SessionView logIn(CommonUserClient client, GateClient gate) {
		LoginResponse login = gate.login("docker", "secret");
		Message m = client.sendAndReader(CommonUserClient.ResultBodyType.SESSIONVIEW, 10070013, new C_LoginRequest(login.getKey(), true, "", 1, 0));
		assertEquals(0, m.getStatus());
		return (SessionView) m.getBody();
	}
}
