/*
 * Stand-in for the game server's shop commands (part of the stand-in server, see StandInServer):
 * the item shop, the black market, the mall and the VIP reward packs. A command passes the same
 * check the client makes before it sends it, then applies the client's own UserBiz rule to the
 * player's data. The black market's goods are the server's to choose: six RefreshShop rows drawn
 * by their Weight, as UI_Shop_Black.refresh draws them. Pay orders are registered but never
 * marked paid, so verifying one is always refused and no pack's crystals are credited.
 */
package standin.server;

import com.brivavan.user.client.interstellar.C_ValidPayOrder;
import com.brivavan.user.client.interstellar.S_RegisterPayOrder;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.BGoods_Data;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.serverMessage.S_DarkRefreshDataInfo;
import com.brivavan.user.serverMessage.S_DarkRefreshInfo;
import com.brivavan.user.serverMessage.S_MallValue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.UUID;

class Shop {
	/** UI_Shop_Black shows the first six of BGoods_Data's slots. */
	static final int BLACK_SLOTS = 6;
	/** Free refreshes are full at 3 (UserBiz.addFreeFreshNum). */
	static final int FULL_FREE_REFRESHES = 3;
	private static final Random RANDOM = new Random();

	/**
	 * The shop's commands: writes the status (and the body on success) and returns true; false for
	 * any other command.
	 */
	static boolean handle(Account a, int cmd, DataInputStream in, DataOutputStream out) throws IOException {
		SaveData sd = a.sd;
		long now = System.currentTimeMillis();
		switch (cmd) {
		case 10100001: { // item shop, coins (UI_Info: the price is checked before sending)
			int type = in.readInt();
			int row = Item_Def.getItemsID(type);
			boolean ok = row >= 0 && Item_Def.datas[row].Gold <= sd.userData.getCoin();
			if (ok) {
				UserBiz.ShopCoinBuyCard(sd, type);
			}
			out.writeInt(ok ? Logic.OK : Logic.REFUSED);
			return true;
		}
		case 10100005: // black market, crystals; a refusal shows the client's "too few crystals"
		case 10100007: { // black market, coins
			int slot = in.readInt();
			int num = in.readInt();
			boolean ok = slot >= 0 && slot < BLACK_SLOTS && !sd.bGoodData.isBuybGoods[slot];
			if (ok) {
				if (cmd == 10100005) {
					UserBiz.blackCrystalBuy(sd, slot, num);
				} else {
					UserBiz.blackCoinBuy(sd, slot, num);
				}
				// Both rules return without marking the slot when the price is missing or too high.
				ok = sd.bGoodData.isBuybGoods[slot];
			}
			out.writeInt(ok ? Logic.OK : Logic.REFUSED);
			return true;
		}
		case 10100009: { // free refresh count, after the timer has run
			settleRefreshCount(sd, now);
			S_DarkRefreshInfo info = new S_DarkRefreshInfo();
			info.freeFreshNum = sd.userData.getFreeFreshNum();
			info.lastRefreshDate = sd.timeData.getLastRefreshDate();
			out.writeInt(Logic.OK);
			info.write(out);
			return true;
		}
		case 10100011: { // refresh the black market: 1 crystals, 2 a ticket, 3 a free refresh
			int kind = in.readInt();
			settleRefreshCount(sd, now);
			// A free refresh with none left is what UI_Shop_Black sends for a market with no
			// goods; it is refused like any other refresh the player cannot pay.
			if (!UserBiz.isCanRefresh(sd, kind)) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			UserBiz.refresh(sd, kind);
			stock(sd, now);
			S_DarkRefreshDataInfo info = new S_DarkRefreshDataInfo();
			info.freeFreshNum = sd.userData.getFreeFreshNum();
			info.lastRefreshDate = sd.timeData.getLastRefreshDate();
			info.bGoodData = sd.bGoodData;
			out.writeInt(Logic.OK);
			info.write(out);
			return true;
		}
		case 10170001: // the mall's packs and prices
			out.writeInt(Logic.OK);
			new S_MallValue().write(out);
			return true;
		case 10170003: { // crystals to coins, slots 5-7 (UI_Mall checks the price before sending)
			int index = in.readInt();
			S_MallValue mall = new S_MallValue();
			boolean ok = index >= 0 && index < mall.goldPrice.length && mall.goldPrice[index] > 0
					&& mall.goldPrice[index] <= sd.userData.getCrystal();
			if (ok) {
				UserBiz.crystalBuyCoinNew(sd, index);
			}
			out.writeInt(ok ? Logic.OK : Logic.REFUSED);
			return true;
		}
		case 10170005: { // a pay order for a crystal pack; it stays unpaid
			int index = in.readInt();
			S_MallValue mall = new S_MallValue();
			if (index < 0 || index >= mall.crystalDollar.length || mall.crystalDollar[index] <= 0) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			S_RegisterPayOrder order = new S_RegisterPayOrder();
			order.payOrderId = UUID.randomUUID().toString();
			order.payIndex = index;
			a.payOrders.add(order);
			out.writeInt(Logic.OK);
			order.write(out);
			return true;
		}
		case 10170007: { // verify a store receipt: no order is ever paid here
			new C_ValidPayOrder().read(in);
			out.writeInt(Logic.REFUSED);
			return true;
		}
		case 10050003: { // a VIP level's reward pack, once, from that level on (UI_VIP_Info)
			int level = in.readInt();
			boolean ok = level <= sd.userData.getVipLv() && UserBiz.getVipLvReward(sd, level) == 0;
			out.writeInt(ok ? Logic.OK : Logic.REFUSED);
			return true;
		}
		default:
			return false;
		}
	}

	/**
	 * New goods in the black market's six slots, none bought: RefreshShop rows drawn by Weight,
	 * each row at most once. The other slots stay empty (-1).
	 */
	static void stock(SaveData sd, long now) {
		BGoods_Data goods = new BGoods_Data();
		boolean[] taken = new boolean[Item_Def.datas.length];
		for (int slot = 0; slot < BLACK_SLOTS; slot++) {
			int total = 0;
			for (int i = 0; i < Item_Def.datas.length; i++) {
				if (!taken[i]) {
					total += Item_Def.datas[i].Weight;
				}
			}
			int roll = RANDOM.nextInt(total);
			for (int i = 0; i < Item_Def.datas.length; i++) {
				if (taken[i]) {
					continue;
				}
				if (roll < Item_Def.datas[i].Weight) {
					taken[i] = true;
					goods.bGoods[slot] = Item_Def.datas[i].WangRuiID;
					break;
				}
				roll -= Item_Def.datas[i].Weight;
			}
		}
		sd.bGoodData = goods;
		settleRefreshCount(sd, now);
	}

	/**
	 * The client's rule (one free refresh per interval, up to 3). While the count is full the
	 * timer does not run, as RunTime holds the client's countdown at a full interval then.
	 */
	static void settleRefreshCount(SaveData sd, long now) {
		UserBiz.settleRefreshCount(sd, now);
		if (sd.userData.getFreeFreshNum() >= FULL_FREE_REFRESHES) {
			sd.timeData.lastRefreshDate = now;
		}
	}
}
