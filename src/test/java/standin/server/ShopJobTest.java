package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.brivavan.client.GateClient;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.Message;
import com.brivavan.msg.LoginResponse;
import com.brivavan.user.client.interstellar.C_LoginRequest;
import com.brivavan.user.client.interstellar.C_ValidPayOrder;
import com.brivavan.user.client.interstellar.S_RegisterPayOrder;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.data.StorageCard_Data;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.serverMessage.S_DarkRefreshDataInfo;
import com.brivavan.user.serverMessage.S_DarkRefreshInfo;
import com.brivavan.user.serverMessage.SessionView;
import com.ixrerel.utils.FCStatics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static com.brivavan.interstellar.net.CommonUserClient.ResultBodyType.*;

/**
 * The shop, black-market, mall and VIP jobs as the screens send them (CommonUserClient, the
 * commands and arguments of UI_Info, UI_Shop_Black, UI_Mall and UI_VIP_Info) against the
 * stand-in. The client applies the same UserBiz rule to its copy on success; the server's copy
 * must agree with it. Coins, crystals and the VIP level a player would earn elsewhere are set on
 * the server's copy by the test.
 */
public class ShopJobTest {
	private StandInServer server;
	private CommonUserClient client;
	private String session;
	/** The client's copy of the save data, and the server's. */
	private SaveData sd;
	private SaveData served;

	@Before
	public void logIn() throws Exception {
		server = new StandInServer();
		FCStatics.SERVER_HOST = "http://127.0.0.1:" + server.start(0) + StandInServer.GATE_PATH;
		GateClient gate = new GateClient();
		LoginResponse login = gate.register("trader", "secret");
		client = new CommonUserClient(login.getServers().get(0).getHttpurl());
		Message m = client.sendAndReader(SESSIONVIEW, 10070013, new C_LoginRequest(login.getKey(), true, "", 1, 0));
		SessionView view = (SessionView) m.getBody();
		session = view.getSessionId();
		sd = view.getSd();
		served = server.accounts.get("trader").sd;
	}

	@After
	public void stop() {
		server.stop();
	}

	private int send(int cmd, Object... args) {
		return call(NONE, cmd, args).getStatus();
	}

	private Message call(CommonUserClient.ResultBodyType type, int cmd, Object... args) {
		Object[] data = new Object[args.length + 2];
		data[0] = cmd;
		data[1] = session;
		System.arraycopy(args, 0, data, 2, args.length);
		return client.sendAndReader(type, data);
	}

	private void earn(int coins, int crystals) {
		UserBiz.addCoin(served, coins);
		UserBiz.addCrystal(served, crystals);
		UserBiz.addCoin(sd, coins);
		UserBiz.addCrystal(sd, crystals);
	}

	private static boolean holds(SaveData data, int type) {
		for (StorageCard_Data card : data.storeCardsData) {
			if (card.getType() == type)
				return true;
		}
		return false;
	}

	@Test
	public void buyInTheShopAndTheBlackMarket() {
		// The shop tutorial's step 500 pays the first coins.
		assertEquals(0, send(10010091, (short) 500));
		UserBiz.setShopTeachStep(sd, (short) 500);
		int price = Item_Def.datas[0].Gold;
		assertTrue(price <= sd.userData.getCoin());
		assertEquals(0, send(10100001, Item_Def.getItemsType(0)));
		UserBiz.ShopCoinBuyCard(sd, Item_Def.getItemsType(0));
		// Too few coins: refused, nothing changes.
		int dear = Item_Def.datas.length - 1;
		assertTrue(Item_Def.datas[dear].Gold > sd.userData.getCoin());
		assertEquals(1, send(10100001, Item_Def.getItemsType(dear)));

		// The black market opens stocked with six goods the client can price.
		for (int slot = 0; slot < 6; slot++) {
			assertTrue(UserBiz.getTableItemID(sd.bGoodData.bGoods[slot]) >= 0);
		}
		// Three free refreshes, then none; without tickets or crystals a refresh is refused.
		for (int left = 2; left >= 0; left--) {
			Message m = call(S_DarkRefreshDataInfo, 10100011, 3);
			assertEquals(0, m.getStatus());
			S_DarkRefreshDataInfo p = (S_DarkRefreshDataInfo) m.getBody();
			UserBiz.refresh(sd, 3);
			sd.bGoodData = p.bGoodData;
			UserBiz.darkGetRefreshCount(sd, p.freeFreshNum, p.lastRefreshDate);
			assertEquals(left, sd.userData.getFreeFreshNum());
		}
		assertEquals(1, send(10100011, 3));
		assertEquals(1, send(10100011, 1));
		// Once the interval has run (RunTime then asks 10100009), one free refresh is back.
		served.timeData.lastRefreshDate -= StaticsVariables.totalFreshTime;
		S_DarkRefreshInfo count = (S_DarkRefreshInfo) call(S_DarkRefreshInfo, 10100009).getBody();
		assertEquals(1, count.freeFreshNum);
		UserBiz.darkGetRefreshCount(sd, count.freeFreshNum, count.lastRefreshDate);
		assertEquals(0, send(10100011, 3));
		UserBiz.refresh(sd, 3);
		earn(20000, 300);
		Message m = call(S_DarkRefreshDataInfo, 10100011, 1);
		assertEquals(0, m.getStatus());
		UserBiz.refresh(sd, 1);
		sd.bGoodData = ((S_DarkRefreshDataInfo) m.getBody()).bGoodData;
		assertEquals(290, sd.userData.getCrystal());

		// Slot 0 is bought for crystals from quality 3 up, else for coins (UI_Shop_Black.buyCard).
		int goods = sd.bGoodData.bGoods[0];
		boolean crystal = Item_Def.datas[UserBiz.getTableItemID(goods)].Quality >= 3;
		int buy = crystal ? 10100005 : 10100007;
		assertEquals(0, send(buy, 0, 1));
		if (crystal)
			UserBiz.blackCrystalBuy(sd, 0, 1);
		else
			UserBiz.blackCoinBuy(sd, 0, 1);
		assertTrue(sd.bGoodData.isBuybGoods[0]);
		assertEquals(1, send(buy, 0, 1));

		SaveData saved = (SaveData) call(SAVEDATA, 10010017).getBody();
		assertEquals(sd.userData.getCoin(), saved.userData.getCoin());
		assertEquals(sd.userData.getCrystal(), saved.userData.getCrystal());
		assertTrue(holds(saved, Item_Def.getItemsType(0)));
		assertTrue(holds(saved, UserBiz.getItemType(goods)));
		assertTrue(saved.bGoodData.isBuybGoods[0]);
		assertFalse(saved.bGoodData.isBuybGoods[1]);
	}

	@Test
	public void mallExchangesCrystalsPacksStayUnpaidAndVipPacksWaitForTheirLevel() {
		earn(0, 100);
		// Slot 5 turns 60 crystals into coins; slot 0 is a pack for money, not for crystals.
		assertEquals(0, send(10170003, 5));
		UserBiz.crystalBuyCoinNew(sd, 5);
		assertEquals(1, send(10170003, 0));
		assertEquals(40, sd.userData.getCrystal());

		// A pack gets an order, which is never paid: verifying it is refused, nothing is credited.
		Message m = call(S_RegisterPayOrder, 10170005, 1);
		assertEquals(0, m.getStatus());
		S_RegisterPayOrder order = (S_RegisterPayOrder) m.getBody();
		assertEquals(1, order.payIndex);
		assertNotEquals(0, call(INT, 10170007, new C_ValidPayOrder(order.payOrderId, "", "", "")).getStatus());

		// The VIP 1 pack only at VIP 1, and once.
		assertEquals(1, send(10050003, 1));
		served.userData.vipLv = 1;
		assertEquals(0, send(10050003, 1));
		assertEquals(1, send(10050003, 1));
		assertEquals(1, send(10050003, 2));

		SaveData saved = (SaveData) call(SAVEDATA, 10010017).getBody();
		assertEquals(40 + 50, saved.userData.getCrystal());
		assertEquals(0, saved.vipData.getRechargeCrystalNum());
		assertTrue(saved.vipData.getIsGetVipItem()[1]);
	}
}
