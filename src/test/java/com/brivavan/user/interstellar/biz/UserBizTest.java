/*
 * Fills small definition tables in their static fields and builds a fresh registration save before
 * each test, then drives UserBiz and TaskBiz on that save and checks the coins, crystals, cards,
 * materials, mission and task state they leave. The tests share no save, because the @Before
 * method rebuilds the tables and the save every time. The count helper sums stacked cards, so the
 * checks see how many cards a type holds, not how many list entries it has.
 */
package com.brivavan.user.interstellar.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivavan.user.interstellar.NoScreenGdx;
import com.brivavan.user.interstellar.Statics.Reward;
import com.brivavan.user.interstellar.Statics.SettlementReward;
import com.brivavan.user.interstellar.Statics.StaticsConstants;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.data.StorageCard_Data;
import com.brivavan.user.interstellar.def.Common_Def;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.PieceSynthesis_Def;
import com.brivavan.user.interstellar.def.SpriteAppear_Def;
import com.brivavan.user.interstellar.def.TaskLogDayly_Def;
import com.brivavan.user.interstellar.def.VipInfo_Def;

import org.junit.Before;
import org.junit.Test;

/** The rules the shop, upgrade, mission settlement and daily-task jobs apply to a save. */
public class UserBizTest {

	private SaveData save;

	@Before
	public void tables() {
		// Installed first, because the game's static state reads the screen size when it loads,
		// and these tests run without a window.
		NoScreenGdx.install();
		int[] types = StaticsConstants.EQUIPTYPE;
		// One row per EQUIPTYPE entry, in the same order, so row i describes types[i] and
		// Item_Def.getItemsID can map a type back to its row.
		Item_Def.datas = new Item_Def.RefreshShopBean[types.length];
		for (int i = 0; i < types.length; i++) {
			Item_Def.RefreshShopBean b = new Item_Def.RefreshShopBean();
			// Type 9100 gets quality 3 and every other type gets 1. The cannon price of 1 * 3 *
			// 500 = 1500 checked below rests on this.
			b.Quality = types[i] == 9100 ? 3 : 1;
			// Each row gets a different price, so if a lookup reads the wrong row, the coin check
			// after a shop buy fails.
			b.Gold = 1000 + i;
			// The crystal buy of 9100 below takes 100 crystals down to 50.
			b.Money = 50;
			// Uses the same scheme, 1010000 plus the row, that UI_LogoTablesTest requires of the
			// shipped table. addItemByWangRuiId is given this id to find the card.
			b.WangRuiID = 1010000 + i;
			Item_Def.datas[i] = b;
		}
		// With BaseGold 2000, a level 5 ship is expected to cost 2000 + 5 * 2000 / 5 = 4000.
		PieceSynthesis_Def.datas = new PieceSynthesis_Def.ShipUpgradeBean[18];
		for (int i = 0; i < 18; i++) {
			PieceSynthesis_Def.datas[i] = new PieceSynthesis_Def.ShipUpgradeBean();
			PieceSynthesis_Def.datas[i].BaseGold = 2000;
		}
		// Row r holds Unlock r - 1, so row 0 holds -1 and row 5 holds 4.
		SpriteAppear_Def.datas = new SpriteAppear_Def.LvchushiBean[21];
		for (int i = 0; i < 21; i++) {
			SpriteAppear_Def.datas[i] = new SpriteAppear_Def.LvchushiBean();
			SpriteAppear_Def.datas[i].Unlock = i - 1;
		}
		// Gives 15 rows, the same minimum that UI_LogoTablesTest requires of the shipped Common
		// table.
		Common_Def.datas = new Common_Def.OperateItemsBean[15];
		for (int i = 0; i < 15; i++) {
			Common_Def.datas[i] = new Common_Def.OperateItemsBean();
			Common_Def.datas[i].WangRuiID = 1040000 + i;
		}
		// Row i is VIP level i + 1, so VIP 3 reads row 2 (DescNum2 30) and VIP 4 reads row 3
		// (DescNum2 40, DescNum4 4). These are the numbers the daily-task test expects.
		VipInfo_Def.datas = new VipInfo_Def.VIPlevelBean[10];
		for (int i = 0; i < 10; i++) {
			VipInfo_Def.datas[i] = new VipInfo_Def.VIPlevelBean();
			VipInfo_Def.datas[i].VIPLV = i + 1;
			VipInfo_Def.datas[i].DescNum2 = 10 * (i + 1);
			VipInfo_Def.datas[i].DescNum4 = i + 1;
		}
		// Built after the tables, so each test starts from a new registration save.
		save = SaveDataBiz.createRegisterDaveData();
	}

	/**
	 * Adds up num across every card of the type, because a stacked card holds several copies in a
	 * single entry.
	 */
	private int count(int type) {
		int n = 0;
		for (StorageCard_Data c : save.storeCardsData) {
			if (c.getType() == type)
				n += c.num;
		}
		return n;
	}

	@Test
	public void shopBuysChargeThePriceAndFileTheCard() {
		save.userData.commonUser.coin = 5000;
		save.userData.commonUser.crystal = 100;
		int ships = save.storeCardsData.size();
		int guns = count(8020);

		// A coin-bought ship becomes a new entry and also files one 8020 main gun, which is why
		// the list size and the gun count each rise by one.
		UserBiz.ShopCoinBuyCard(save, 1010);
		assertEquals(5000 - Item_Def.datas[Item_Def.getItemsID(1010)].Gold, save.userData.commonUser.coin);
		// a ship is a card of its own and brings a main gun 8020 with it
		assertEquals(ships + 1, save.storeCardsData.size());
		assertEquals(guns + 1, count(8020));

		int size = save.storeCardsData.size();
		// The crystal buy stacks 9100 onto an existing entry, so the list size stays the same
		// while the total reaches 5.
		UserBiz.ShopCrystalBuyCard(save, 9100);
		assertEquals(50, save.userData.commonUser.crystal);
		assertEquals(size, save.storeCardsData.size());
		assertEquals(5, count(9100));

		// a reward, mail or code that grants several cards files every one of them
		UserBiz.addItemByWangRuiId(save, Item_Def.datas[Item_Def.getItemsID(9100)].WangRuiID, 3);
		// Granting 3 more raises the total from 5 to 8.
		assertEquals(8, count(9100));
	}

	@Test
	public void upgradeCostsGoldAndMaterialsAndRaisesTheSharedLevel() {
		int ship = -1, cannon = -1;
		// Remembers the last entry of each type.
		for (int i = 0; i < save.storeCardsData.size(); i++) {
			if (save.storeCardsData.get(i).getType() == 1000)
				ship = i;
			if (save.storeCardsData.get(i).getType() == 9100)
				cannon = i;
		}
		save.storeCardsData.get(ship).level = 5;
		// Ship cards are priced from the upgrade table's BaseGold and their level: 4000 at level
		// 5.
		assertEquals(2000 + 5 * 2000 / 5, UserBiz.getRequiredGold(save, ship));
		// other cards: (level + 1) * quality * 500
		assertEquals(1 * 3 * 500, UserBiz.getRequiredGold(save, cannon));
		// the dock's "can upgrade" mark asks the card for the same price
		assertEquals(1 * 3 * 500, save.storeCardsData.get(cannon).getRequiredGold(save));
		// One coin short of the 1500 price, so the dock must not offer the upgrade.
		save.userData.commonUser.coin = 1499;
		assertFalse(save.storeCardsData.get(cannon).isCanLvUp(save));

		save.userData.commonUser.coin = 10000;
		save.materialData.materialNum[2] = 4;
		save.materialData.materialNum[8] = 1;
		// Pays 1500 coins and takes 3 of material 2, leaving 4 - 3 = 1.
		UserBiz.cardLvUp2Material(save, 9100, cannon, 2, 3, 8, 2);
		assertEquals(10000 - 1500, save.userData.commonUser.coin);
		assertEquals(1, save.materialData.materialNum[2]);
		assertEquals(0, save.materialData.materialNum[8]);
		// The new level sits in cardlvData under the item row of type 9100, not on the card, so
		// every 9100 card shares it. The next price is then 2 * 3 * 500 = 3000.
		assertEquals(1, save.cardlvData.getCardLv()[Item_Def.getItemsID(9100)]);
		assertEquals(2 * 3 * 500, UserBiz.getRequiredGold(save, cannon));
	}

	@Test
	public void missionWinPaysRewardsOnceAndUnlocksTheNextMission() {
		SettlementReward reward = new SettlementReward();
		reward.rewards.add(new Reward(10050, 0, 300));
		reward.rewards.add(new Reward(10060, 0, 25));
		reward.missionStar[0] = true;
		reward.missionStar[2] = true;

		// Settles a won mission 3 with stars 0 and 2. This pays 300 coins, cuts the 25 crystals to
		// 10, gives one skill point per star, unlocks only mission 4 and records 4 as the passed
		// mission.
		UserBiz.settlePVE(save, (byte) 1, reward, (byte) 0, 3, 1, -1);
		assertEquals(300, save.userData.commonUser.coin);
		assertEquals(10, save.userData.commonUser.crystal); // at most 10 crystals a mission
		assertEquals(2, save.userData.skillPoint);
		assertEquals(1, save.missionData[4].isMissionUnlock);
		assertEquals(0, save.missionData[5].isMissionUnlock);
		assertEquals(4, save.userData.currentPassMission);

		// The same stars settled again add no skill point and leave starCount at 2.
		UserBiz.settlePVE(save, (byte) 1, reward, (byte) 0, 3, 1, -1);
		assertEquals(2, save.userData.skillPoint); // a star counts once
		assertEquals(2, save.userData.starCount);
	}

	@Test
	public void vipDailyTaskGivesCrystalsAndFromVip4SweepTickets() {
		TaskLogDayly_Def.TaskLogDaylyBean task = new TaskLogDayly_Def.TaskLogDaylyBean();
		task.WangRuiID = 2020000;
		// The task must be in the save's daily list in the FINISHED state before its reward can be
		// taken.
		save.taskData.dailyTasks = new int[] { 2020000 };
		save.taskData.dailyTaskState = new byte[] { TaskBiz.TaskState.FINISHED };

		save.userData.vipLv = 3;
		// At VIP 3, the crystals equal DescNum2 of row VIPLV 3 (30), and no sweep tickets are
		// given.
		TaskBiz.getDaylyTaskReward(save, task);
		assertEquals(30, save.userData.commonUser.crystal);
		assertEquals(0, save.userData.num_关卡扫荡券);
		assertEquals(TaskBiz.TaskState.REWARDED, save.taskData.dailyTaskState[0]);

		save.userData.vipLv = 4;
		// At VIP 4, another 40 crystals (30 to 70) and DescNum4 = 4 sweep tickets are given.
		TaskBiz.getDaylyTaskReward(save, task);
		assertEquals(70, save.userData.commonUser.crystal);
		assertEquals(4, save.userData.num_关卡扫荡券);
	}

	@Test
	public void slotUnlockNeedsTheSlotPrice() {
		int price = StaticsConstants.slotPrice[2];
		// Holding one crystal less than the price leaves the slot locked.
		save.userData.commonUser.crystal = price - 1;
		UserBiz.unlockSlot(save, 2);
		assertFalse(save.shipSlotData[2].isUnlock());

		save.userData.commonUser.crystal = price;
		int guns = count(8020);
		// The exact price unlocks the slot, leaves 0 crystals and files one more 8020 gun.
		UserBiz.unlockSlot(save, 2);
		assertTrue(save.shipSlotData[2].isUnlock());
		assertEquals(0, save.userData.commonUser.crystal);
		assertEquals(guns + 1, count(8020));
	}
}
