/*
 * Drives a ship assembly end to end over HTTP. The server's stored account is seeded with the
 * chosen ship's pieces, materials, coins and crystals before login. The assembly is then started
 * and finished with crystals, and each step is mirrored on the client copy through UserBiz. A
 * second login checks the server's save against the client's expectations.
 */
package standin.server;

import static org.junit.Assert.assertEquals;

import com.brivavan.client.GateClient;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.Message;
import com.brivavan.user.client.interstellar.C_LoginRequest;
import com.brivavan.user.interstellar.Statics.StaticsConstants;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.Material_Def;
import com.brivavan.user.interstellar.def.PieceSynthesis_Def;
import com.brivavan.user.interstellar.def.Piece_def;
import com.brivavan.user.serverMessage.SessionView;
import com.ixrerel.utils.FCStatics;

import org.junit.Test;

/**
 * The assembly job as UI_Assemble and its dialogs run it: with a ship's pieces in store (given
 * here through the stand-in's data, as missions would), the assembly starts, is finished at once
 * with crystals, and the next login finds the ship among the cards.
 */
public class AssembleJobTest {

	@Test
	public void assembledShipFinishedWithCrystalsIsInTheStoreAfterLoggingInAgain() throws Exception {
		StandInServer server = new StandInServer();
		// start(0) returns the port the server took, and the gate address is set from it before
		// any client is built.
		FCStatics.SERVER_HOST = "http://127.0.0.1:" + server.start(0) + StandInServer.GATE_PATH;
		try {
			AllShip_Def.load();
			Material_Def.load();
			Piece_def.load();
			PieceSynthesis_Def.load();
			GateClient gate = new GateClient();
			assertEquals(0, gate.register("builder", "secret").getStatus());
			// The first ship the assemble screen lists: a ship card of quality 3 or more.
			int type = -1;
			// The loop stops at the first match because it runs only while type is still -1. Index
			// i serves both EQUIPTYPE and Item_Def.datas.
			for (int i = 0; i < StaticsConstants.EQUIPTYPE.length && type < 0; i++) {
				if (StaticsFunction.getKind(StaticsConstants.EQUIPTYPE[i]) == 0 && Item_Def.datas[i].Quality >= 3) {
					type = StaticsConstants.EQUIPTYPE[i];
				}
			}
			// The pieces go into the server's stored account before login, so the first login's
			// save data already holds them.
			SaveData stored = server.accounts.get("builder").sd;
			for (int piece : Piece_def.getShipPieceID(type)) {
				stored.pieceData.pieceNum[piece] = 1;
			}
			for (int i = 0; i < stored.materialData.materialNum.length; i++) {
				stored.materialData.materialNum[i] = 50;
			}
			stored.userData.commonUser.coin = 100000;
			stored.userData.commonUser.crystal = 10;

			CommonUserClient client = new CommonUserClient(gate.login("builder", "secret").getServers().get(0).getHttpurl());
			SessionView view = logIn(client, gate);
			SaveData sd = view.getSd();
			assertEquals(4, UserBiz.isCan合成(sd, type));
			long now = System.currentTimeMillis();
			assertEquals(0, client.sendAndReader(CommonUserClient.ResultBodyType.NONE, 10010075, view.getSessionId(), type, now).getStatus());
			// The same start time goes to the server and to assembleShip on the client copy, so
			// both count the assembly's remaining time from one moment.
			UserBiz.assembleShip(sd, type, now);
			assertEquals(5, UserBiz.isCan合成(sd, type));
			// The finishing cost is remaining time / 600 + 1 in integer division. For example,
			// 1500 gives 2 + 1 = 3 crystals, which are taken off the current balance.
			int crystals = sd.userData.getCrystal() - (sd.timeComposeData.get(0).getRemainTime() / 600 + 1);
			assertEquals(0, client.sendAndReader(CommonUserClient.ResultBodyType.NONE, 10010127, view.getSessionId(), type, now).getStatus());

			SaveData again = logIn(client, gate).getSd();
			int ships = 0;
			for (int i = 0; i < again.storeCardsData.size(); i++) {
				if (again.storeCardsData.get(i).getType() == type) {
					ships++;
				}
			}
			assertEquals(1, ships);
			assertEquals(crystals, again.userData.getCrystal());
			assertEquals(0, again.timeComposeData.size());
			assertEquals(1, UserBiz.isCan合成(again, type));
		} finally {
			server.stop();
		}
	}

	/**
	 * Logs in through the gate again on each call and passes its key in a C_LoginRequest. The
	 * reply must have status 0 and carry a SessionView.
	 */
	private static SessionView logIn(CommonUserClient client, GateClient gate) {
		Message m = client.sendAndReader(CommonUserClient.ResultBodyType.SESSIONVIEW, 10070013,
				new C_LoginRequest(gate.login("builder", "secret").getKey(), true, "", 1, 0));
		assertEquals(0, m.getStatus());
		return (SessionView) m.getBody();
	}
}
