/*
 * Applies game actions to one player's SaveData: buying and spending coins and crystals, storage
 * cards and materials, ship slots and grid placement, skills, missions, sign-in, mail, VIP
 * rewards, ship assembly timers and snapshot sync. Higher-level actions funnel into a few
 * low-level helpers: addCoin and addCrystal clamp at zero, addCard stacks cards, and
 * addItemByWangRuiId routes a reward id to the right table through getTableIndex. Paired methods
 * split checking from acting: isCanRefresh, isCanSweep, isCanResetSkill, canSignin* and isCan合成
 * check a cost or state, and refresh, sweep, resetSkill, signin* and assembleShip apply it, mostly
 * without checking again. In PvP, setPvpResultView must fill the result before settlePVP applies
 * it, and assembly records are created by assembleShip, kept current by updateAssembleTime and
 * read by isCan合成.
 */
package com.brivavan.user.interstellar.biz;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.client.interstellar.C_SendPvpRepairTime;
import com.brivavan.user.client.interstellar.C_sweep;
import com.brivavan.user.client.interstellar.ItemReward;
import com.brivavan.user.client.interstellar.ShipRepairTime;
import com.brivavan.user.client.interstellar.SnapData;
import com.brivavan.user.entity.Mail;
import com.brivavan.user.interstellar.Statics.ItemManager;
import com.brivavan.user.interstellar.Statics.Reward;
import com.brivavan.user.interstellar.Statics.SettlementReward;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.data.AllTeam_Data;
import com.brivavan.user.interstellar.data.Grids_Data;
import com.brivavan.user.interstellar.data.Rank_Data;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.data.ShipSlot_Data;
import com.brivavan.user.interstellar.data.StorageCard_Data;
import com.brivavan.user.interstellar.data.Time_Compose_Data;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.Common_Def;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.Material_Def;
import com.brivavan.user.interstellar.def.MonthSign_Def;
import com.brivavan.user.interstellar.def.PieceSynthesis_Def;
import com.brivavan.user.interstellar.def.Piece_def;
import com.brivavan.user.interstellar.def.Rank_Def;
import com.brivavan.user.interstellar.def.SkillTree_Def;
import com.brivavan.user.interstellar.def.SpriteAppear_Def;
import com.brivavan.user.interstellar.def.TaskLogDayly_Def;
import com.brivavan.user.interstellar.def.TaskLogOnce_Def;
import com.brivavan.user.interstellar.def.VipInfo_Def;
import com.brivavan.user.serverMessage.S_MallValue;
import com.brivavan.user.serverMessage.S_PvpResultView;
import com.brivavan.worldbattle.DefRewardItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static methods and keeps no state of its own; all changes land in the SaveData passed
 * in, and apart from addRewardItems nothing takes a lock.
 */
public class UserBiz {

	@Deprecated
	public static void crystalBuyCoin(SaveData data, int buyNum) {
		addCoin(data, StaticsVariables.goldNum[buyNum]);
		addCrystal(data, -StaticsVariables.goldPrice[buyNum]);
	}

	public static void crystalBuyCoinNew(SaveData data, int buyNum) {
		// Prices come from a freshly built S_MallValue, and the trade goes ahead only when the
		// crystals cover the price; otherwise the call changes nothing.
		S_MallValue mallValue = new S_MallValue();
		if (mallValue.goldPrice[buyNum] <= data.userData.getCrystal()) {
			addCoin(data, mallValue.goldNum[buyNum]);
			// The crystal spend also goes through addCrystal, so it counts toward activity type 2
			// as well.
			addCrystal(data, -mallValue.goldPrice[buyNum]);
		}
	}

	public static void buyCrystal(SaveData data, int buyNum) {
		// Credits the bought crystals, then raises the cumulative recharge total that the VIP
		// level is derived from.
		addCrystal(data, StaticsVariables.crystalNum[buyNum]);
		int BuyCrystalNum = StaticsVariables.crystalNum[buyNum];

		data.vipData.rechargeCrystalNum += BuyCrystalNum;
		// Finds the VIP tier whose [BuyGemNum, next BuyGemNum) band holds the total, e.g.
		// thresholds 0, 100, 500 and a total of 300 match i = 1; a total below the first threshold
		// leaves vipLv as it was.
		for (int i = 0; i < VipInfo_Def.datas.length - 1; i++) {
			if (data.vipData.getRechargeCrystalNum() >= VipInfo_Def.datas[i].BuyGemNum
					&& data.vipData.getRechargeCrystalNum() < VipInfo_Def.datas[i + 1].BuyGemNum) {
				data.userData.vipLv = VipInfo_Def.datas[i].VIPLV;
			}
		}
		// The loop stops one row short, so a total at or above the last threshold is handled here
		// and gets the top tier.
		if (data.vipData.getRechargeCrystalNum() >= VipInfo_Def.datas[VipInfo_Def.datas.length - 1].BuyGemNum) {
			data.userData.vipLv = VipInfo_Def.datas[VipInfo_Def.datas.length - 1].VIPLV;
		}
		// Activity type 1 is credited with the number of crystals bought, whereas addCrystal
		// credits type 2 only for spending.
		ActivityBiz.addActivityValue(data, 1, BuyCrystalNum);

	}
    public static void buyCrystalNew(SaveData data, int buyNum) {
		// Same flow as buyCrystal, but the amount comes from S_MallValue.crystalNumNew rather than
		// the StaticsVariables table.
		S_MallValue mallValue = new S_MallValue();
		int BuyCrystalNum = mallValue.crystalNumNew[buyNum];
		addCrystal(data, BuyCrystalNum);
		data.vipData.rechargeCrystalNum += BuyCrystalNum;
		for (int i = 0; i < VipInfo_Def.datas.length - 1; i++) {
			if (data.vipData.getRechargeCrystalNum() >= VipInfo_Def.datas[i].BuyGemNum
					&& data.vipData.getRechargeCrystalNum() < VipInfo_Def.datas[i + 1].BuyGemNum) {
				data.userData.vipLv = VipInfo_Def.datas[i].VIPLV;
			}
		}
		if (data.vipData.getRechargeCrystalNum() >= VipInfo_Def.datas[VipInfo_Def.datas.length - 1].BuyGemNum) {
			data.userData.vipLv = VipInfo_Def.datas[VipInfo_Def.datas.length - 1].VIPLV;
		}
		ActivityBiz.addActivityValue(data, 1, BuyCrystalNum);
	}

	public static void sellCard(SaveData data, int index) {
		// An out-of-range index skips the sale but still reaches the logging loop below.
		if (index >= 0 && index < data.storeCardsData.size()) {
			int type = data.storeCardsData.get(index).getType();
			// Pays a fifth of the item's Gold price by integer division, e.g. Gold 1234 gives 246
			// coins; subCard then removes one card or the whole ship entry.
			addCoin(data, Item_Def.datas[Item_Def.getItemsID(type)].Gold / 5);
			subCard(data, data.storeCardsData.get(index).getType(), index);
		}
		System.out.println("卖东西log日志（3-28）：");
		// Prints every storage entry after each sale; this runs whether or not anything was sold.
		StorageCard_Data stcard;
		for (int i = 0; i < data.storeCardsData.size(); i++) {
			stcard = data.storeCardsData.get(i);
			System.out.println("位置：" + i + " number:" + stcard.num + " type:" + stcard.type);
		}
	}

	public static void cardLvUp2Material(SaveData data, int cardId, int storeIndex, int m1, int n1, int m2, int n2) {
		if (storeIndex < 0) {
			return;
		}
		if (storeIndex >= data.storeCardsData.size()) {
			return;
		}
		// The cost is read before the level is raised, so the player pays the price of the current
		// level.
		int cost = getRequiredGold(data, storeIndex);
		addCoin(data, -cost);

		// subMaterial clamps each count at zero, so a shortfall is not refused here; callers are
		// expected to have checked stock.
		subMaterial(data, m1, n1);
		subMaterial(data, m2, n2);

		// Ship cards (kind 0) keep their level on the card alone; other kinds also raise a
		// per-type level in cardLvData, indexed by the Item_Def row.
		if (StaticsFunction.getKind(cardId) == 0) {
			data.storeCardsData.get(storeIndex).level++;
		} else {
			data.cardlvData.getCardLv()[Item_Def.getItemsID(cardId)]++;
			data.storeCardsData.get(storeIndex).level++;
		}
	}

	public static void cardLvUp3Material(SaveData data, int cardId, int storeIndex, int m1, int n1, int m2, int n2,
			int m3, int n3) {
		// Unlike the two-material version there are no early returns, so callers must pass an
		// in-range storeIndex.
		int cost = getRequiredGold(data, storeIndex);
		addCoin(data, -cost);

		subMaterial(data, m1, n1);
		subMaterial(data, m2, n2);
		subMaterial(data, m3, n3);

		if (StaticsFunction.getKind(cardId) == 0) {
			data.storeCardsData.get(storeIndex).level++;
		} else {
			data.cardlvData.getCardLv()[Item_Def.getItemsID(cardId)]++;
			data.storeCardsData.get(storeIndex).level++;
		}

	}

	public static void pickCoin(SaveData data, int num) {
		addCoin(data, num);
	}

	public static void pickCrystal(SaveData data, int num) {
		addCrystal(data, num);
	}

	/**
	 * Always adds exactly one unit of the material type.
	 */
	public static void pickMaterial(SaveData data, int typ) {
		addMaterial(data, typ, 1);
	}

	public static void pickEquip(SaveData data, int cardId) {
		addCard(data, cardId);
	}

	public static void refresh(SaveData data, int kind) {
		// Kind 1 costs 10 crystals (id 1040001 reaches addCrystal), kind 2 one ticket (1040008)
		// and kind 3 one free refresh; isCanRefresh checks the same costs, and this method does
		// not.
		switch (kind) {
		case 1:
			addMoneyAndBoxAndTicket(data, 1040001, -10);
			break;
		case 2:
			addMoneyAndBoxAndTicket(data, 1040008, -1);
			break;
		case 3:
			addFreeFreshNum(data, -1);
			break;
		default:
			break;
		}
	}

	public static void darkGetRefreshCount(SaveData data, int freeFreshNum, long lastRefreshTime) {
		// Overwrites both values as given, without the 0..3 clamp that addFreeFreshNum applies.
		data.userData.freeFreshNum = freeFreshNum;
		data.timeData.lastRefreshDate = lastRefreshTime;
	}

	public static void shipCardToSlot(SaveData data, int cardIndex, int slotIndex) {
		// Only lower bounds are checked; indexes past the end of either store are the caller's
		// concern.
		if (data == null) {
			return;
		}
		if (cardIndex < 0) {
			return;
		}
		if (slotIndex < 0) {
			return;
		}
		// Only ship cards (kind 0) go into a slot, and only into an unlocked one.
		if (data.storeCardsData.get(cardIndex).getKind() == 0) {
			if (data.shipSlotData[slotIndex].isUnlock()) {
				// The old ship's parts are cleared first, so nothing from the previous ship stays
				// on the slot.
				unloadSlotShip(data, slotIndex);
				data.shipSlotData[slotIndex].type = data.storeCardsData.get(cardIndex).getType();
				// Every ship gets default cannon 8020 and two engines tied to its quality, e.g.
				// quality 3 gives (3 - 1) * 10 + 4400 = 4420.
				data.shipSlotData[slotIndex].cannons[0] = 8020;
				int quality = Item_Def.datas[Item_Def.getItemsID(data.shipSlotData[slotIndex].type)].Quality;
				data.shipSlotData[slotIndex].engines[0] = (quality - 1) * 10 + 4400;
				data.shipSlotData[slotIndex].engines[1] = (quality - 1) * 10 + 4400;

				// The ranID links the slot to its storage card; subCard uses it to find and clear
				// the slot when the ship card is removed.
				data.shipSlotData[slotIndex].ranID = data.storeCardsData.get(cardIndex).getRanID();
			}
		}
	}

	public static void unLockNextMission(SaveData data, byte index) {
		data.missionData[index].isMissionUnlock = 1;
	}

	public static void getMissionStar(SaveData data, byte index, int starIndex) {
		// Each star is granted only once, and its first award also adds one to starCount and one
		// skill point.
		if (!data.missionData[index].missionStar[starIndex]) {
			data.missionData[index].missionStar[starIndex] = true;
			data.userData.starCount++;
			addSkillPoint(data, 1);
		}
	}

	public static void addMissionSearchStar(SaveData data, byte index, int value) {
		data.missionData[index].missionSearchStar += value;
		// Keeps the value in 0..10, e.g. 8 + 3 gives 10, and 2 - 10 gives 0.
		if (data.missionData[index].missionSearchStar <= 0) {
			data.missionData[index].missionSearchStar = 0;
		}
		if (data.missionData[index].missionSearchStar >= 10) {
			data.missionData[index].missionSearchStar = 10;
		}
	}

	public static void addFreeFreshNum(SaveData data, int num) {
		// Keeps free refreshes in 0..3.
		data.userData.freeFreshNum += num;
		if (data.userData.getFreeFreshNum() >= 3) {
			data.userData.freeFreshNum = 3;
		}
		if (data.userData.getFreeFreshNum() <= 0) {
			data.userData.freeFreshNum = 0;
		}
	}

	public static void settleRefreshCount(SaveData data, long currentTime) {
		long lastRefreshTime = data.timeData.lastRefreshDate;
		long refreshTime = currentTime - lastRefreshTime;

		// Grants one free refresh per whole totalFreshTime elapsed and moves lastRefreshDate
		// forward by whole periods only, so a partial period carries over; e.g. 2.5 periods at a
		// count of 1 give 3 refreshes and leave half a period counted.
		while (data.userData.freeFreshNum < 3 && refreshTime >= StaticsVariables.totalFreshTime) {
			// Once the count reaches 3 the loop stops without moving lastRefreshDate, so time that
			// passes while the count is full still counts once a refresh is spent.
			refreshTime -= StaticsVariables.totalFreshTime;
			lastRefreshTime += StaticsVariables.totalFreshTime;
			data.timeData.lastRefreshDate = lastRefreshTime;
			addFreeFreshNum(data, 1);
		}
	}

	public static void studySkill(SaveData data, int index) {
		int AllSkillID = SkillTree_Def.getAllSkillID(index);
		// -1 marks an unlearned skill, so the first study sets level 1 and each later study adds
		// one.
		if (data.skillData.unlockSkill[AllSkillID] == -1) {
			data.skillData.unlockSkill[AllSkillID] = 1;
		} else {
			data.skillData.unlockSkill[AllSkillID]++;
		}
		// Caps the level at the table's Lv and stores it as a byte.
		if (data.skillData.unlockSkill[AllSkillID] >= SkillTree_Def.datas[AllSkillID].Lv) {
			data.skillData.unlockSkill[AllSkillID] = (byte) SkillTree_Def.datas[AllSkillID].Lv;
		}

	}

	public static void equipSkill(SaveData data, int index) {
		int AllSkillID = SkillTree_Def.getAllSkillID(index);
		// Uses equip entries 1 and 2 only, while getEquipSkillNum counts every entry above -1,
		// entry 0 included; with a count of 3 or more this method changes nothing.
		if (getEquipSkillNum(data) == 0) {
			data.skillData.equipSkill[1] = SkillTree_Def.getAllSkillType(AllSkillID);
		} else if (getEquipSkillNum(data) == 1) {
			if (data.skillData.equipSkill[1] != SkillTree_Def.getAllSkillType(AllSkillID)) {
				data.skillData.equipSkill[2] = SkillTree_Def.getAllSkillType(AllSkillID);
			}
		} else if (getEquipSkillNum(data) == 2) {
			if (data.skillData.equipSkill[2] != SkillTree_Def.getAllSkillType(AllSkillID)) {
				data.skillData.equipSkill[1] = data.skillData.equipSkill[2];
				data.skillData.equipSkill[2] = SkillTree_Def.getAllSkillType(AllSkillID);
			}
		}
	}

	public static void putShip(SaveData data, int index, int[] grids) {
		for (int i = 0; i < grids.length; i++) {
			// Negative cell numbers are skipped; every remaining cell is marked with the slot
			// index, and the slot is flagged as placed only if at least one cell was non-negative.
			if (grids[i] >= 0) {
				data.gridData.allGrids[grids[i]] = (byte) index;
				data.gridData.slotType[index] = data.shipSlotData[index].getType();
				data.shipSlotData[index].isInGrids = true;

			}
		}
		// Totals are recomputed after each placement, so rankData always reflects the ships in the
		// grid.
		setTotalCombatAndCaptain(data);
	}

	public static void takeShip(SaveData data, int index, int[] grids) {
		for (int i = 0; i < grids.length; i++) {
			// Clears only the listed cells; the other takeShip overload finds the slot's cells by
			// scanning the whole grid.
			if (grids[i] >= 0) {
				data.gridData.slotType[index] = -1;
				data.gridData.allGrids[grids[i]] = -1;
				data.shipSlotData[index].isInGrids = false;

			}
		}
		setTotalCombatAndCaptain(data);

	}

	public static void changeShipSlot(SaveData data, byte index) {
		data.userData.curSlot = index;
	}

	public static void completion2Material(SaveData data, int type1, int num1, int type2, int num2) {
		// Buys each missing amount at the table price, e.g. price 5 and 3 units cost 15 crystals;
		// there is no balance check, and addCrystal clamps at zero and reports the spend to
		// activity type 2.
		addCrystal(data, -Material_Def.datas[Material_Def.getMaterialID(type1)].Price * num1);
		addMaterial(data, type1, num1);
		addCrystal(data, -Material_Def.datas[Material_Def.getMaterialID(type2)].Price * num2);
		addMaterial(data, type2, num2);
	}

	public static void completion3Material(SaveData data, int type1, int num1, int type2, int num2, int type3,
			int num3) {
		addCrystal(data, -Material_Def.datas[Material_Def.getMaterialID(type1)].Price * num1);
		addMaterial(data, type1, num1);
		addCrystal(data, -Material_Def.datas[Material_Def.getMaterialID(type2)].Price * num2);
		addMaterial(data, type2, num2);
		addCrystal(data, -Material_Def.datas[Material_Def.getMaterialID(type3)].Price * num3);
		addMaterial(data, type3, num3);
	}

	public static void unlockSlot(SaveData data, int index) {
		// Requires a locked slot and enough crystals for that slot's price; unlocking also grants
		// a cannon card 8020.
		if (!data.shipSlotData[index].isUnlock() && data.userData.getCrystal() >= StaticsVariables.slotPrice[index]) {
			data.shipSlotData[index].isUnlock = true;
			addCrystal(data, -StaticsVariables.slotPrice[index]);
			addCard(data, 8020);
		}
	}

	public static void setFlag(SaveData data, int slotIndex) {
		// Clears the flag on slots 0 to 9 so that only one slot carries it afterwards; this
		// assumes at least ten slots.
		for (int i = 0; i < 10; i++) {
			data.shipSlotData[i].isFlag = false;
		}
		data.shipSlotData[slotIndex].isFlag = true;
	}

	public static void equipCardToSlot(SaveData data, int cardId, int slotIndex, int kind, int partIndex) {
		// Kinds 1 and 2 both write to weapons, kind 0 to cannons and kind 3 to engines; other
		// kinds are ignored.
		switch (kind) {
		case 0:
			data.shipSlotData[slotIndex].cannons[partIndex] = cardId;
			break;
		case 1:
			data.shipSlotData[slotIndex].weapons[partIndex] = cardId;
			break;
		case 2:
			data.shipSlotData[slotIndex].weapons[partIndex] = cardId;
			break;
		case 3:
			data.shipSlotData[slotIndex].engines[partIndex] = cardId;
			break;
		default:
			break;
		}
	}

	public static void exchangeEquip(SaveData data, int slotIndex, int kind, int cardId1, int index1, int cardId2,
			int index2) {
		switch (kind) {
		case 0:
			data.shipSlotData[slotIndex].cannons[index1] = cardId2;
			data.shipSlotData[slotIndex].cannons[index2] = cardId1;
			break;
		case 1:
			data.shipSlotData[slotIndex].weapons[index1] = cardId2;
			data.shipSlotData[slotIndex].weapons[index2] = cardId1;
			break;
		case 2:
			data.shipSlotData[slotIndex].weapons[index1] = cardId2;
			data.shipSlotData[slotIndex].weapons[index2] = cardId1;
			break;
		case 3:
			data.shipSlotData[slotIndex].engines[index1] = cardId2;
			data.shipSlotData[slotIndex].engines[index2] = cardId1;
			break;
		default:
			break;
		}
	}

	public static void removeShipEquip(SaveData data, int slotIndex, int kind, int index) {
		// -1 is the empty-position marker, the same one unloadSlotShip writes.
		switch (kind) {
		case 0:
			data.shipSlotData[slotIndex].cannons[index] = -1;
			break;
		case 1:
			data.shipSlotData[slotIndex].weapons[index] = -1;
			break;
		case 2:
			data.shipSlotData[slotIndex].weapons[index] = -1;
			break;
		case 3:
			data.shipSlotData[slotIndex].engines[index] = -1;
			break;
		default:
			break;
		}
	}

	public static void settlePVP(SaveData data, S_PvpResultView r, C_SendPvpRepairTime repairTimes) {
		// Applies values computed by setPvpResultView; that must run first, because getUpRankLv
		// reads rankExp before this line adds to it.
		data.rankData.rankExp += r.addexp;
		// Coins are added directly to the field, outside addCoin and its zero clamp.
		data.userData.commonUser.coin += r.addCoin;
		data.userData.pvpRank = r.afterMyPvpRank;
		// A smaller pvpRank number is treated as better, so highPvpRank keeps the lowest rank ever
		// reached.
		if (data.userData.pvpRank < data.userData.highPvpRank) {
			data.userData.highPvpRank = data.userData.pvpRank;
		}

		int preRankLv = data.rankData.rankLv;

		data.rankData.rankLv += r.upRanklv;
		// The rank level is capped at the last Rank_Def row.
		if (data.rankData.rankLv >= Rank_Def.datas.length - 1) {
			data.rankData.rankLv = Rank_Def.datas.length - 1;
		}
		// Only the first boxOpenCount entries of boxRewards are granted.
		for (int i = 0; i < r.boxOpenCount; i++) {
			addItemByWangRuiId(data, r.boxRewards.get(i).itemId, r.boxRewards.get(i).itemNum);
		}

		// Skill points equal the LV gap between the new rank row and the old one, e.g. LV 4 to LV
		// 6 gives 2.
		addSkillPoint(data, Rank_Def.datas[data.rankData.rankLv].LV - Rank_Def.datas[preRankLv].LV);

		for (int i = 0; i < repairTimes.repairTimes.size(); i++) {
			ShipRepairTime repaire = repairTimes.repairTimes.get(i);
			// Each repair time is written to the storage card at the index the client sent.
			data.storeCardsData.get(repaire.storageCardIndex).finishRepairDate = repaire.finishTime;
		}
	}

	public static void setPvpResultView(SaveData data, boolean win, S_PvpResultView r) {
		if (win) {
			// Rank numbers fall as the player improves, so a positive difference means the player
			// climbed.
			int pvpRankChanged = r.beforeMyPvpRank - r.afterMyPvpRank;
			if (pvpRankChanged > 0) {
				// E.g. rank 10 to 6 (a change of 4): exp = 600 * 5 / 13 + 15 = 245 and coins =
				// 1500 * 5 / 13 + 150 = 726, using integer division.
				r.addexp = 600 * (pvpRankChanged + 1) / (r.beforeMyPvpRank + 3) + 15;
				r.addCoin = 1500 * (pvpRankChanged + 1) / (r.beforeMyPvpRank + 3) + 150;
			} else {
				// A win with no climb from rank 10 gives 600 / 13 + 15 = 61 exp and 1500 / 13 +
				// 150 = 265 coins.
				r.addexp = 600 / (r.beforeMyPvpRank + 3) + 15;
				r.addCoin = 1500 / (r.beforeMyPvpRank + 3) + 150;
			}
		} else {
			// A loss always pays a flat 10 exp and 100 coins.
			r.addexp = 10;
			r.addCoin = 100;
		}
		r.upRanklv = getUpRankLv(data, r.addexp);
	}

	public static int getUpRankLv(SaveData data, int addexp) {
		// Works out which rank row the exp total would fall in after the gain and returns how many
		// levels that is above the current one.
		int beforeRankLv = data.rankData.rankLv;
		int afterRankExp = data.rankData.getRankExp() + addexp;
		int upRankLv = beforeRankLv;
		for (int i = 0; i < Rank_Def.datas.length - 1; i++) {
			// E.g. Exp thresholds 0, 100 and 300, current level 0 with 80 exp plus 245 gives 325;
			// no band matches, the last-row check below gives 2, and the method returns 2.
			if (afterRankExp >= Rank_Def.datas[i].Exp && afterRankExp < Rank_Def.datas[i + 1].Exp) {
				upRankLv = i;
			}
		}
		if (afterRankExp >= Rank_Def.datas[Rank_Def.datas.length - 1].Exp) {
			upRankLv = Rank_Def.datas.length - 1;
		}

		// Never returns a negative number, even if the current rankLv sits above the band the exp
		// falls in.
		if (upRankLv > beforeRankLv) {
			return upRankLv - beforeRankLv;
		} else {
			return 0;
		}

	}


	public static void renameShip(SaveData data, int index, String name) {
		// Naming a ship whose name is null or empty is free; renaming a named ship costs 30
		// crystals, clamped at zero by addCrystal.
		if (data.storeCardsData.get(index).getShipName() != null
				&& !data.storeCardsData.get(index).getShipName().equals("")) {
			addCrystal(data, -30);
		}
		data.storeCardsData.get(index).shipName = name;
	}

	public static void setShopTeachStep(SaveData data, short step) {
		data.teachData.teach_shop_step = step;
		// The 1800-coin bonus is paid on every call that passes step 500.
		if (step == 500) {
			pickCoin(data, 1800);
		}
	}

	public static void setShopBlackTeachStep(SaveData data, short step) {
		data.teachData.teach_shopBlack_step = step;
	}

	public static void setSkillTeachStep(SaveData data, short step) {
		data.teachData.teach_skill_step = step;
	}

	public static void setMissionTeachStep(SaveData data, short step) {
		data.teachData.teach_mission_step = step;
	}

	public static void setMission2TeachStep(SaveData data, short step) {
		data.teachData.teach_mission2_step = step;
	}

	public static void setDockTeachStep(SaveData data, short step) {
		data.teachData.teach_dock_step = step;

		// Step 1040 pays 500 coins, three units of material type 0 and one unit of type 7.
		if (step == 1040) {
			pickCoin(data, 500);
			pickMaterial(data, 0);
			pickMaterial(data, 0);
			pickMaterial(data, 0);
			pickMaterial(data, 7);
		}
	}

	public static void setPVPPlaceTeachStep(SaveData data, short step) {
		data.teachData.teach_PVPPlace_step = step;
	}

	public static void setPVPPreTeachStep(SaveData data, short step) {
		data.teachData.teach_PVPPre_step = step;
	}

	public static void setFinishTeachStep(SaveData data, short step) {
		data.teachData.teach_Finish_step = step;
	}

	public static void setCoolPlayTeachStep(SaveData data, short step) {
		data.teachData.teach_CoolPlay_step = step;
	}

	public static void setAssembleTeachStep(SaveData data, short step) {
		data.teachData.teach_Assemble_step = step;
	}

	public static void setPVPPlayTeachStep(SaveData data, short step) {
		data.teachData.teach_PVPPlay_step = step;
	}

	public static void setDailyTaskTeachStep(SaveData data, short step) {
		data.teachData.teach_DailyTask_step = step;
	}

	public static void setPvePlayTeachStep(SaveData data, short step) {
		data.teachData.teach_PvePlay_step = step;
	}

	public static void ShopCoinBuyCard(SaveData data, int cardId) {
		// Coin purchases use the item's Gold price and crystal purchases use its Money price;
		// neither method checks the balance.
		addCoin(data, -Item_Def.datas[Item_Def.getItemsID(cardId)].Gold);
		addCard(data, cardId);
	}

	public static void ShopCrystalBuyCard(SaveData data, int cardId) {
		addCrystal(data, -Item_Def.datas[Item_Def.getItemsID(cardId)].Money);
		addCard(data, cardId);
	}

	public static void blackCoinBuy(SaveData data, int goodSlot, int num) {

		// The black-market slot holds a WangRui id; a negative coin price from ItemManager means
		// the item cannot be bought with coins.
		int wangRuiId = data.bGoodData.bGoods[goodSlot];
		int coin = ItemManager.getBuyCoin(wangRuiId);
		if (coin < 0) {
			return;
		}
		if (coin > data.userData.commonUser.coin) {
			return;
		}
		// Only one unit is granted per call, and the slot is then marked as bought.
		addCoin(data, -coin);

		addItemByWangRuiId(data, wangRuiId, 1);
		data.bGoodData.isBuybGoods[goodSlot] = true;
	}

	public static void blackCrystalBuy(SaveData data, int goodSlot, int num) {

		int wangRuiId = data.bGoodData.bGoods[goodSlot];
		// Mirrors blackCoinBuy, but with the crystal price and balance.
		int crystal = ItemManager.getBuyCrystal(wangRuiId);
		if (crystal < 0) {
			return;
		}
		if (crystal > data.userData.commonUser.crystal) {
			return;
		}
		addCrystal(data, -crystal);
		addItemByWangRuiId(data, wangRuiId, 1);
		data.bGoodData.isBuybGoods[goodSlot] = true;
	}

	public static void addItemByWangRuiId(SaveData data, int wangRuiId, int itemNum) {
		// Picks the table from the id range, then scans the whole table for rows with that id; an
		// id outside tables 0 to 3 is ignored.
		byte index = getTableIndex(wangRuiId);
		switch (index) {
		case 0:
			for (int j = 0; j < Item_Def.datas.length; j++) {
				if (Item_Def.datas[j].WangRuiID == wangRuiId) {
					// Items are added one card at a time, so ship cards become separate entries
					// while other cards stack in addCard.
					for (int k = 0; k < itemNum; k++) {
						addCard(data, Item_Def.getItemsType(j));
					}
				}
			}
			break;
		case 1:
			for (int j = 0; j < Material_Def.datas.length; j++) {
				if (Material_Def.datas[j].WangRuiID == wangRuiId) {
					addMaterial(data, Material_Def.getMaterialType(j), itemNum);
				}
			}
			break;
		case 2:
			for (int j = 0; j < Piece_def.datas.length; j++) {
				if (Piece_def.datas[j].WangRuiID == wangRuiId) {
					// Pieces are counted by Piece_def row index, not by piece type.
					data.pieceData.pieceNum[j] += itemNum;
				}
			}
			break;
		case 3:
			for (int j = 0; j < Common_Def.datas.length; j++) {
				if (Common_Def.datas[j].WangRuiID == wangRuiId) {
					// Coins, crystals, boxes and tickets are applied by WangRui id in
					// addMoneyAndBoxAndTicket.
					addMoneyAndBoxAndTicket(data, wangRuiId, itemNum);
				}
			}
			break;
		default:
			break;
		}
	}

	public static void pickPiece(SaveData data, int piece) {
		addItemByWangRuiId(data, piece, 1);

	}

	public static void getMailItem(SaveData data, Mail m) {
		for (ItemReward t : m.items) {
			addItemByWangRuiId(data, t.itemId, t.itemNum);
		}
		// Clearing the items and setting status 1 means a second call on the same Mail grants
		// nothing.
		m.items.clear();
		m.status = 1;
	}

	public static void updateMailStatus(List<Mail> mails) {
		for (Mail mail : mails) {
			if (mail.status == Mail.STATUS_UNREAD) {
				mail.status = Mail.STATUS_READ;
			}
		}
	}

	public static void deleteMail(List<Mail> mails, String uuid) {
		int size = mails.size();
		// Scans from the end and removes only the first match found there; Objects.equals lets a
		// null uuid match a null uuid.
		for (int i = size; i > 0; i--) {
			if (Objects.equals(mails.get(i - 1).uuid, uuid)) {
				mails.remove(i - 1);
				break;
			}
		}
	}

	public static int signinToday(SaveData data, int event) {
		// event is a 1-based day number; returns 0 on success, and 1 for an out-of-range day or a
		// day already signed.
		if (event <= MonthSign_Def.datas.length && event >= 1) {
			if (data.signInData.isSignIned[event - 1])
				return 1;
			// The reward row is picked by how many sign-ins are done so far, not by the day, e.g.
			// after 3 sign-ins row 3 is paid.
			MonthSign_Def.MonthSign28Bean dayReward = MonthSign_Def.datas[data.signInData.signInNum];
			// Players at or above the row's VIPNum get double the amount.
			if (data.userData.getVipLv() >= dayReward.VIPNum) {
				addItemByWangRuiId(data, dayReward.GainItemID, dayReward.GainNum * 2);
			} else {
				addItemByWangRuiId(data, dayReward.GainItemID, dayReward.GainNum);
			}
			data.signInData.isSignIned[event - 1] = true;
			data.signInData.signInNum++;
			System.out.println("签到成功");
			return 0;
		} else {
			return 1;
		}
	}

	public static int signinYesterday(SaveData data, int event) {
		// Makes up the day before event, so event must be 2 to length + 1; a make-up costs 50
		// crystals and is limited to getMaxAddSignInNum uses.
		if (event == 1 || event - 1 > MonthSign_Def.datas.length || event - 1 < 1) {
			return 1;
		}
		if (data.signInData.isSignIned[event - 2]) {
			return 1;
		}
		if (data.signInData.addSignInNum < data.signInData.getMaxAddSignInNum() && data.userData.getCrystal() >= 50) {
			// As in signinToday, the reward row follows signInNum, and the make-up raises both
			// addSignInNum and signInNum.
			MonthSign_Def.MonthSign28Bean dayReward = MonthSign_Def.datas[data.signInData.signInNum];
			if (data.userData.getVipLv() >= dayReward.VIPNum) {
				addItemByWangRuiId(data, dayReward.GainItemID, dayReward.GainNum * 2);
			} else {
				addItemByWangRuiId(data, dayReward.GainItemID, dayReward.GainNum);
			}
			data.signInData.addSignInNum++;
			data.signInData.signInNum++;
			data.signInData.isSignIned[event - 2] = true;
			addCrystal(data, -50);
			System.out.println("补签成功");
			return 0;
		} else {
			return 1;
		}
	}

	public static void resetSkill(SaveData data, int kind) {
		// Every learned and equipped skill goes back to -1; skillPoint is not touched here.
		for (int i = 0; i < data.skillData.unlockSkill.length; i++) {
			data.skillData.unlockSkill[i] = -1;
		}
		for (int i = 0; i < data.skillData.equipSkill.length; i++) {
			data.skillData.equipSkill[i] = -1;
		}
		// Kind 1 costs 300 crystals, kind 2 one 1040007 ticket, and any other kind is free;
		// isCanResetSkill checks these costs.
		switch (kind) {
		case 1:
			addCrystal(data, -300);
			break;
		case 2:
			addMoneyAndBoxAndTicket(data, 1040007, -1);
			break;
		default:
			break;
		}
	}

	public static void sweep(SaveData data, C_sweep c_sweep) {
		switch (c_sweep.type) {
		case 1:
			// E.g. sweepNum 3 costs 90 crystals or 3 sweep tickets; isCanSweep checks the same
			// amounts.
			addCrystal(data, -30 * c_sweep.sweepNum);
			break;
		case 2:
			addMoneyAndBoxAndTicket(data, 1040010, -1 * c_sweep.sweepNum);
			break;
		default:
			break;
		}
		// settlePVE runs once, with kind 5, num 1 and score -1, whatever sweepNum is.
		settlePVE(data, (byte) 5, c_sweep.settleReward, c_sweep.playMode, c_sweep.mission, 1, -1);
	}
	
	public static void sweep(SaveData data, int type, int sweepNum, SettlementReward settleReward, byte playMode, int mission) {
		// Same as the C_sweep overload, with the request fields passed one by one.
		switch (type) {
		case 1:
			addCrystal(data, -30 * sweepNum);
			break;
		case 2:
			addMoneyAndBoxAndTicket(data, 1040010, -1 * sweepNum);
			break;
		default:
			break;
		}
		settlePVE(data, (byte) 5, settleReward, playMode, mission, 1, -1);
	}

	public static void settlePVE(SaveData data, byte kind, SettlementReward settleReward, byte playMode, int mission,
			int num, int score) {
		// Each reward is matched on its kind (104 equipment, 108 piece, 101 to 103 material) and
		// again on its type, so one entry can trigger both switches.
		for (int i = 0; i < settleReward.rewards.size(); i++) {
			Reward r = settleReward.rewards.get(i);
			switch (r.getRewardKind()) {
			case 104:
				pickEquip(data, r.getRewardType());
				break;
			case 108:
				pickPiece(data, r.getRewardType());
				break;
			case 101:
			case 102:
			case 103:
				pickMaterial(data, r.getRewardType());
				break;
			}
			switch (r.getRewardType()) {
			case 10050:
				pickCoin(data, r.getRewardNUM());
				break;
			case 10060:
				// Crystals are capped at 10 per reward entry, e.g. a 25-crystal reward gives 10.
				if (r.getRewardNUM() > 10) {
					pickCrystal(data, 10);
				} else {
					pickCrystal(data, r.getRewardNUM());
				}
				break;
			}
		}
		// missionData[mission] is read here for every kind, so mission must be a valid index even
		// for sweeps and endless runs.
		for (int i = 0; i < settleReward.missionStar.length; i++) {
			if (!data.missionData[mission].missionStar[i]) {
				if (settleReward.missionStar[i]) {
					getMissionStar(data, (byte) mission, i);
				}
			}
		}

		switch (kind) {
		case 1:
			if (mission < 20 && playMode == 0) {
				// A normal win adds one search star for every star set in the result, including
				// stars earned before.
				for (int i = 0; i < settleReward.missionStar.length; i++) {
					if (settleReward.missionStar[i]) {
						addMissionSearchStar(data, (byte) mission, 1);
					}
				}
				TaskBiz.addDailyWinOrdinaryMissionNum(data);

				// Records mission + 1 as the current pass mission and unlocks each SpriteAppear
				// row whose Unlock value equals this mission.
				TaskBiz.seCurrentPassMission(data, mission + 1);
				for (int i = 0; i < SpriteAppear_Def.datas.length; i++) {
					if (mission == SpriteAppear_Def.datas[i].Unlock) {
						unLockNextMission(data, (byte) i);
					}
				}
				ActivityBiz.addMissionActivityValue(data, mission, 1);
			}
			break;
		case 2:
		case 4:
			// Mission 20 is handled as the endless mode, and num also raises
			// dailyWinOrdinaryMissionNum num times.
			if (mission == 20) {
				TaskBiz.setDailyPlayEndlessCount(data, num, score);
				for (int i = 0; i < num; i++) {
					data.userData.dailyWinOrdinaryMissionNum++;
				}

			}
			if (playMode == 1) {
				// A playMode 1 run subtracts 10 search stars, which the clamp turns into 0.
				addMissionSearchStar(data, (byte) mission, -10);
				TaskBiz.addDailyPlayTreasureMissionNum(data, mission);
			}
			break;
		case 3:
			if (mission < 20 && playMode == 1) {
				addMissionSearchStar(data, (byte) mission, -10);
				TaskBiz.addDailyPlayTreasureMissionNum(data, mission);
			}
			break;
		case 5:
			// Kind 5 is the sweep path: a normal mission gains 3 search stars, clamped at 10.
			if (mission < 20 && playMode == 0) {
				addMissionSearchStar(data, (byte) mission, 3);
			}
			return;
		}
	}

	public static void playMissionMode(SaveData data, byte playMode, byte kind, int mission, int num) {
		// Only kind 1, playMode 0 runs on missions below 20 count toward the daily
		// finished-mission total.
		if (kind == 1 && mission < 20 && playMode == 0) {
			TaskBiz.addDailyFinishOrdinaryMissionNum(data);
		}
	}

	public static int getVipLvReward(SaveData data, int event) {
		// Returns 0 when the four rewards are granted, and 1 for an unknown level, an event
		// outside 1 to length - 1, or a reward already claimed.
		VipInfo_Def.VIPlevelBean vipReward = ItemManager.getVIPlevelBean(event);
		if (vipReward == null) {
			return 1;
		}
		if (event < 1 || event >= data.vipData.isGetVipItem.length) {
			return 1;
		}
		if (data.vipData.isGetVipItem[event]) {
			return 1;
		} else {
			addItemByWangRuiId(data, vipReward.GainItemID1, vipReward.GainNum1);
			addItemByWangRuiId(data, vipReward.GainItemID2, vipReward.GainNum2);
			addItemByWangRuiId(data, vipReward.GainItemID3, vipReward.GainNum3);
			addItemByWangRuiId(data, vipReward.GainItemID4, vipReward.GainNum4);
			data.vipData.isGetVipItem[event] = true;
			return 0;
		}
	}

	public static void repair(SaveData data, long currentTime, int kind) {
		// Kind 1 uses a daily free repair, kind 2 a repair ticket and kind 3 crystals; each sets
		// every placed ship's finish date to currentTime, which means repaired now.
		switch (kind) {
		case 1:
			if (data.userData.num_每天免费修理次数 > 0) {
				data.userData.num_每天免费修理次数--;
				setRepairTimeFull(data, currentTime);
			}
			break;
		case 2:
			if (data.userData.num_立即修理券 > 0) {
				data.userData.num_立即修理券--;
				setRepairTimeFull(data, currentTime);
			}
			break;
		case 3:
			// If nothing is under repair the cost is 0, and the repair still runs.
			int crystal = get修复所需宝石(data, currentTime);
			if (data.userData.getCrystal() >= crystal) {
				addCrystal(data, -crystal);
				setRepairTimeFull(data, currentTime);
			}
			break;
		default:
			break;
		}
	}

	public static void assembleShip(SaveData data, int type, long kindTime) {

		// Status 4 means every piece is present and the materials and coins cover the cost.
		if (isCan合成(data, type) == 4) {
			for (int i = 0; i < Piece_def.getPieceTypeNum(type); i++) {
				// Takes one of each piece, and then the materials are subtracted by the Material
				// fields used as direct materialNum indexes, the same indexes isCan合成 checks.
				data.pieceData.pieceNum[Piece_def.getShipPieceID(type)[i]]--;
			}
			int m1 = PieceSynthesis_Def.datas[AllShip_Def.getShipID(type)].Material1;
			int n1 = PieceSynthesis_Def.datas[AllShip_Def.getShipID(type)].Number1;
			int m2 = PieceSynthesis_Def.datas[AllShip_Def.getShipID(type)].Material2;
			int n2 = PieceSynthesis_Def.datas[AllShip_Def.getShipID(type)].Number2;
			int m3 = PieceSynthesis_Def.datas[AllShip_Def.getShipID(type)].Material3;
			int n3 = PieceSynthesis_Def.datas[AllShip_Def.getShipID(type)].Number3;
			data.materialData.materialNum[m1] -= n1;
			data.materialData.materialNum[m2] -= n2;
			data.materialData.materialNum[m3] -= n3;
			pickCoin(data, -PieceSynthesis_Def.datas[AllShip_Def.getShipID(type)].Gold);

			int AllShipID = AllShip_Def.getShipID(type);
			Time_Compose_Data compose = new Time_Compose_Data();
			compose.shipID = AllShipID;

			// Starts at BuildTime - 1 so that a new record has a positive remainTime, which
			// isCan合成 reports as 5 (assembling).
			compose.remainTime = PieceSynthesis_Def.datas[AllShipID].BuildTime - 1;
			compose.startComposeDate = kindTime;
			// BuildTime is compared with differences of the times passed in, so it uses the same
			// unit as kindTime and currentTime.
			data.timeComposeData.add(compose);
		}
	}

	public static void receiveAssembleShip(SaveData data, int type, long currentTime) {
		// Status 6 means a record for this ship has reached remainTime 0; the elapsed time is
		// still checked again before the ship is handed over.
		if (isCan合成(data, type) == 6) {
			int shipID = AllShip_Def.getShipID(type);

			for (int i = 0; i < data.timeComposeData.size(); i++) {
				Time_Compose_Data data2 = data.timeComposeData.get(i);
				if (data2.shipID == shipID && data2.getRemainTime() >= 0) {
					// Enough time has passed, so the ship card is granted and its record removed;
					// otherwise remainTime is recomputed and floored at 0.
					if (currentTime - data2.startComposeDate >= PieceSynthesis_Def.datas[shipID].BuildTime) {
						pickEquip(data, type);
						data.timeComposeData.remove(i);
					} else {
						data2.remainTime = PieceSynthesis_Def.datas[data2.shipID].BuildTime
								- (int) (currentTime - data2.startComposeDate);
						if (data2.remainTime <= 0) {
							data2.remainTime = 0;
						}
					}
				}

			}

		}
	}

	public static void crystalGetShip(SaveData data, int type, long currentTime) {
		// Status 5 means a build is still running and can be finished early for crystals.
		if (isCan合成(data, type) == 5) {
			int shipID = AllShip_Def.getShipID(type);
			for (int i = 0; i < data.timeComposeData.size(); i++) {
				Time_Compose_Data com = data.timeComposeData.get(i);
				if (com.shipID == shipID && com.getRemainTime() >= 0) {
					// One crystal per 600 units of remaining time, rounded up by the +1, e.g. 1500
					// remaining costs 3; remainTime is only as fresh as the last
					// updateAssembleTime.
					int t = com.getRemainTime() / 600 + 1;
					if (data.userData.getCrystal() >= t) {
						addCrystal(data, -t);
						pickEquip(data, type);
						data.timeComposeData.remove(i);
					}
				}
			}
		}
	}

	public static void updateAssembleTime(SaveData data, long currentTime) {
		// Recomputes only records still above 0; finished records stay at 0 until
		// receiveAssembleShip removes them.
		for (int i = 0; i < data.timeComposeData.size(); i++) {
			Time_Compose_Data data2 = data.timeComposeData.get(i);
			if (data2.getRemainTime() > 0) {
				data2.remainTime = PieceSynthesis_Def.datas[data2.shipID].BuildTime
						- (int) (currentTime - data2.startComposeDate);
				if (data2.remainTime <= 0) {
					data2.remainTime = 0;
				}
			}
		}
	}


	public static void sendPvpPlaceInfo(SaveData data, ArrayList<SnapData> snaps) {
		// Types 20 to 29 replace slot objects 0 to 9, type 40 the grid and type 50 the rank data,
		// each by whole object reference; other types are ignored.
		for (int i = 0; i < snaps.size(); i++) {
			SnapData snapData = snaps.get(i);
			switch (snapData.getType()) {
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
				data.shipSlotData[snapData.getType() - 20] = (ShipSlot_Data) snapData
						.getObj();
				break;
			case 40:
				data.gridData = (Grids_Data) snapData.getObj();
				break;
			case 50:
				data.rankData = (Rank_Data) snapData.getObj();
				break;
			default:
				break;
			}
		}
	}

	public static void sendTeamInfo(SaveData data, ArrayList<SnapData> snaps) {
		for (int i = 0; i < snaps.size(); i++) {
			SnapData snapData = snaps.get(i);
			switch (snapData.getType()) {
			// Types 2000 to 2008 replace team objects 0 to 8.
			case 2000:
			case 2001:
			case 2002:
			case 2003:
			case 2004:
			case 2005:
			case 2006:
			case 2007:
			case 2008:
				int teamIndex = snapData.getType() - 2000;
				if (teamIndex >= 0) {
					data.allTeamData[teamIndex] = (AllTeam_Data) snapData.getObj();
				}
				break;

			default:
				break;
			}
		}
	}

	public static boolean checkTeamInfo(SaveData data, ArrayList<SnapData> snaps) {
		// Returns true only if every snapshot is a team type, so an empty list passes.
		for (int i = 0; i < snaps.size(); i++) {
			SnapData snapData = snaps.get(i);
			switch (snapData.getType()) {
			case 2000:
			case 2001:
			case 2002:
			case 2003:
			case 2004:
			case 2005:
			case 2006:
			case 2007:
			case 2008:

				break;
			default:
				return false;
			}
		}
		return true;
	}

	public static void sendDockInfo(SaveData data, ArrayList<SnapData> snaps, byte curSlot, byte pveBattleSlot,
			boolean is自动用最强战舰打PVE) {

		// The slot, grid and rank snapshots are applied first, so the combat values read below
		// already include them.
		sendPvpPlaceInfo(data, snaps);

		for (int i = 0; i < snaps.size(); i++) {
			SnapData snapData = snaps.get(i);
			// Types 1000 to 1999 name storage card (type - 1000), which is then no longer marked
			// new; indexes past the end are skipped.
			if (snapData.getType() < 2000
					&& snapData.getType() >= 1000) {
				if (snapData.getType() - 1000 < data.storeCardsData.size()) {
					data.storeCardsData.get(snapData.getType() - 1000).isNew = false;
				}
			}
		}

		data.userData.curSlot = curSlot;

		// When the chosen PvE slot holds no ship, the slot with the highest combat is used
		// instead; ties keep the lower index, and if every combat is 0 pveBattleSlot stays as it
		// was.
		if (data.shipSlotData[pveBattleSlot].getType() <= 0) {
			int maxCombat = 0;
			for (int i = 0; i < data.shipSlotData.length; i++) {
				if (data.shipSlotData[i].getCombat() > maxCombat) {
					maxCombat = data.shipSlotData[i].getCombat();
					data.userData.pveBattleSlot = (byte) i;
				}
			}

		} else {
			data.userData.pveBattleSlot = pveBattleSlot;
		}

		data.userData.is自动用最强战舰打PVE = is自动用最强战舰打PVE;
	}

	public static void startPvpChallenge(SaveData data, long currentTime) {
		for (int i = 0; i < data.shipSlotData.length; i++) {
			ShipSlot_Data shipSlot = data.shipSlotData[i];
			// Only ships placed in the grid that have a storage card go into repair.
			if (shipSlot.isInGrids && shipSlot.getType() > 0 && shipSlot.getShipArraylistID(data) >= 0) {

				int shipID = AllShip_Def.getShipID(shipSlot.getType());
				// RepairTime is multiplied by 1000, so finishRepairDate is in milliseconds, which
				// get总剩余时间 divides back to seconds.
				int repairTime = PieceSynthesis_Def.datas[shipID].RepairTime * 1000;
				data.storeCardsData.get(shipSlot.getShipArraylistID(data)).finishRepairDate = repairTime + currentTime;
			}
		}
		data.userData.num_挑战++;
	}

	public static void changeAutoAim(SaveData data) {
		data.userData.is主炮自动标准 = !data.userData.is主炮自动标准;
	}

	public static void setMaxAfficeID(SaveData data, int maxAfficeID) {
		data.userData.maxAfficeID = maxAfficeID;
	}


	public static void sellManyCards(SaveData data, int index, int num) {
		// Sells the same index num times; checkSellManyCards requires num to equal the whole
		// stack, so the calls empty exactly that stack.
		for (int i = 0; i < num; i++) {
			sellCard(data, index);
		}
	}

	public static void addRewardItems(SaveData data, ArrayList<DefRewardItem> reWardItems) {
		// Locks on data so that reward grants made through this method do not interleave; the
		// other methods here take no lock.
		synchronized (data) {
			for (DefRewardItem reWardItem : reWardItems) {
				UserBiz.addItemByWangRuiId(data, reWardItem.wangruiId, reWardItem.number);
			}
		}
	}

	public static boolean canSigninToday(SaveData data, int event) {
		// Same checks as signinToday, but grants nothing.
		if (event <= MonthSign_Def.datas.length && event >= 1) {
			if (data.signInData.isSignIned[event - 1])
				return false;
		} else {
			return false;
		}
		return true;
	}

	public static boolean canSigninYesterday(SaveData data, int event) {
		// Same checks as signinYesterday except the 50-crystal balance, which signinYesterday
		// checks as well.
		if (event == 1 || event - 1 > MonthSign_Def.datas.length || event - 1 < 1) {
			return false;
		}
		if (data.signInData.isSignIned[event - 2]) {
			return false;
		}
		if (data.signInData.addSignInNum < data.signInData.getMaxAddSignInNum()) {
			return true;
		}
		return false;
	}

	public static void addCoin(SaveData data, int num) {
		// A negative num spends coins; the balance never goes below 0.
		data.userData.commonUser.coin += num;
		if (data.userData.commonUser.coin <= 0) {
			data.userData.commonUser.coin = 0;
		}
	}

	public static void addCrystal(SaveData data, int num) {
		data.userData.commonUser.crystal += num;
		if (data.userData.commonUser.crystal <= 0) {
			data.userData.commonUser.crystal = 0;
		}
		// Activity is credited with the full amount spent even when the clamp stopped the balance
		// from falling that far; a num of 0 reports 0.
		if (num > 0) {
			return;
		}
		// spent crystals count towards the activity progress
		ActivityBiz.addActivityValue(data, 2, -num);
	}

	public static void subMaterial(SaveData data, int type, int num) {
		if (data == null) {
			return;
		}
		// The type is mapped to its table row first, and the count never goes below 0.
		data.materialData.materialNum[Material_Def.getMaterialID(type)] -= num;
		if (data.materialData.materialNum[Material_Def.getMaterialID(type)] <= 0) {
			data.materialData.materialNum[Material_Def.getMaterialID(type)] = 0;
		}
	}

	/**
	 * Returns the coin cost of levelling up the storage card at index, or 0 for an index out of
	 * range.
	 */
	public static int getRequiredGold(SaveData data, int index) {
		if (data.storeCardsData.size() < 0) {
			return 0;
		}
		if (index < 0) {
			return 0;
		}
		if (index >= data.storeCardsData.size()) {
			return 0;
		}
		if (data.storeCardsData.get(index).getKind() == 0) {
			// Ships cost base + level * base / 5, e.g. base 1000 at level 3 gives 1000 + 600 =
			// 1600.
			int baseGold = PieceSynthesis_Def.datas[AllShip_Def.getShipID(data.storeCardsData.get(index).getType())].BaseGold;
			return baseGold + data.storeCardsData.get(index).getLevel(data) * baseGold / 5;
		}
		// Other cards cost (level + 1) * quality * 500, e.g. level 2 and quality 3 give 4500.
		return (int) ((data.storeCardsData.get(index).getLevel(data) + 1) * data.storeCardsData.get(index).getQuality() * 500.0F);
	}

	public static void addMaterial(SaveData data, int type, int num) {
		if (data == null) {
			return;
		}
		// Adds without an upper or lower clamp, so a negative num can take the count below 0.
		data.materialData.materialNum[Material_Def.getMaterialID(type)] += num;
	}

	public static void addSkillPoint(SaveData data, int num) {
		data.userData.skillPoint += num;
	}

	public static void addCard(SaveData data, int cardId) {
		if (data == null) {
			return;
		}
		// Ids of 0 or below are ignored.
		if (cardId <= 0) {
			return;
		}
		if (StaticsFunction.getKind(cardId) == 0) {
			// a ship card always comes with a default cannon card
			StorageCard_Data card = new StorageCard_Data();
			// Each ship card is its own entry with its own ranID, and always comes with a cannon
			// card 8020 added by the recursive call.
			card.setCardRanID(data);
			card.initFirstCard(cardId, data);
			data.storeCardsData.add(card);
			addCard(data, 8020);
			int quality = Item_Def.datas[Item_Def.getItemsID(cardId)].Quality;
		} else if (data.storeCardsData.size() == 0) {
			StorageCard_Data card = new StorageCard_Data();
			card.setCardRanID(data);
			card.initFirstCard(cardId, data);
			data.storeCardsData.add(card);
		} else {
			// Other cards stack: every entry of the same type has its num raised, and a new entry
			// is made only when none matches.
			int found = 0;
			for (int i = 0; i < data.storeCardsData.size(); i++) {
				StorageCard_Data card = data.storeCardsData.get(i);
				if (card.type == cardId) {
					card.num++;
					found = 1;
				}
			}
			if (found == 0) {
				StorageCard_Data card = new StorageCard_Data();
				card.setCardRanID(data);
				card.initFirstCard(cardId, data);
				data.storeCardsData.add(card);
			}
		}
	}

	public static void subCard(SaveData data, int cardId, int index) {
		if (data == null) {
			return;
		}
		if (index >= data.storeCardsData.size()) {
			return;
		}
		// Nothing happens when the entry at index is not of cardId.
		if (data.storeCardsData.get(index).getType() == cardId) {
			if (StaticsFunction.getKind(cardId) == 0) {
				for (int i = 0; i < data.shipSlotData.length; i++) {
					// Removing a ship card also clears the type of the slot holding its ranID;
					// that slot's parts are left as they were.
					if (data.storeCardsData.get(index).getRanID() == data.shipSlotData[i].getRanID()) {
						data.shipSlotData[i].type = -1;
						break;
					}
				}
				data.storeCardsData.remove(index);
				return;
			}
			StorageCard_Data card = data.storeCardsData.get(index);
			// A stack loses one card and its entry is removed when the count reaches 0.
			card.num--;
			if (card.num <= 0) {
				data.storeCardsData.remove(index);
			}
		}
	}

	public static void addMoneyAndBoxAndTicket(SaveData data, int wangRuiId, int num) {
		// Coins and crystals go through the clamped helpers; every other counter is added to as is
		// and can fall below 0 when num is negative.
		switch (wangRuiId) {
		case 1040000:
			addCoin(data, num);
			break;
		case 1040001:
			addCrystal(data, num);
			break;
		case 1040002:
			data.userData.num_白色宝箱 += num;
			break;
		case 1040003:
			data.userData.num_绿色宝箱 += num;
			break;
		case 1040004:
			data.userData.num_蓝色宝箱 += num;
			break;
		case 1040005:
			data.userData.num_紫色宝箱 += num;
			break;
		case 1040006:
			data.userData.num_橙色宝箱 += num;
			break;
		case 1040007:
			data.userData.num_科技重置券 += num;
			break;
		case 1040008:
			data.userData.num_黑商刷新券 += num;
			break;
		case 1040009:
			data.userData.num_立即修理券 += num;
			break;
		case 1040010:
			data.userData.num_关卡扫荡券 += num;
			break;
		case 1040011:
			data.userData.commonUser.metal += num;
			break;
		case 1040012:
			data.userData.commonUser.energy += num;
			break;
		case 1040013:
			data.userData.actionValue += num;
			break;
		case 1040014:
			// 1040014 raises both honorM and honor by the same amount.
			data.userData.honorM += num;
			data.userData.honor += num;
			break;
		default:
			break;
		}
	}

	public static int getEquipSkillNum(SaveData data) {
		int count = 0;
		for (int i = 0; i < data.skillData.equipSkill.length; i++) {
			if (data.skillData.equipSkill[i] > -1) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Returns the row index of the id in the table chosen by getTableIndex, the first match if
	 * rows repeat, or -1 when none matches.
	 */
	public static int getTableItemID(int wangRuiId) {
		byte index = getTableIndex(wangRuiId);
		switch (index) {
		case 0:
			for (int j = 0; j < Item_Def.datas.length; j++) {
				if (Item_Def.datas[j].WangRuiID == wangRuiId) {
					return j;
				}
			}
			break;
		case 1:
			for (int j = 0; j < Material_Def.datas.length; j++) {
				if (Material_Def.datas[j].WangRuiID == wangRuiId) {
					return j;
				}
			}
			break;
		case 2:
			for (int j = 0; j < Piece_def.datas.length; j++) {
				if (Piece_def.datas[j].WangRuiID == wangRuiId) {
					return j;
				}
			}
			break;
		case 3:
			for (int j = 0; j < Common_Def.datas.length; j++) {
				if (Common_Def.datas[j].WangRuiID == wangRuiId) {
					return j;
				}
			}
			break;
		case 4:
			for (int j = 0; j < TaskLogDayly_Def.datas.length; j++) {
				if (TaskLogDayly_Def.datas[j].WangRuiID == wangRuiId) {
					return j;
				}
			}
			break;
		case 5:
			for (int j = 0; j < TaskLogOnce_Def.datas.length; j++) {
				if (TaskLogOnce_Def.datas[j].WangRuiID == wangRuiId) {
					return j;
				}
			}
			break;
		default:
			break;
		}
		return -1;
	}

	public static int getItemType(int wangRuiId) {
		// Items and materials map to their table types; pieces, common goods and task ids return
		// the id itself, and unknown ids return -1.
		int tableItemID = getTableItemID(wangRuiId);
		if (tableItemID >= 0) {
			byte index = getTableIndex(wangRuiId);
			switch (index) {
			case 0:
				return Item_Def.getItemsType(tableItemID);
			case 1:
				return Material_Def.getMaterialType(tableItemID);
			case 2:
			case 3:
			case 4:
			case 5:
				return wangRuiId;
			default:
				break;
			}
		}
		return -1;
	}

	public static boolean isCanRefresh(SaveData data, int kind) {
		// each kind needs its own crystals, ticket or free refresh
		switch (kind) {
		case 1:
			return data.userData.getCrystal() >= 10;
		case 2:
			return data.userData.getNum_黑商刷新券() >= 1;
		case 3:
			return data.userData.getFreeFreshNum() >= 1;
		default:
			return false;
		}
	}

	public static boolean isCanResetSkill(SaveData data, int kind) {
		switch (kind) {
		case 1:
			return data.userData.getCrystal() >= 300;
		case 2:
			return data.userData.getNum_科技重置券() >= 1;
		default:
			return false;
		}
	}

	public static boolean isCanSweep(SaveData data, int kind, int sweepNum) {
		switch (kind) {
		case 1:
			return data.userData.getCrystal() >= sweepNum * 30;
		case 2:
			return data.userData.getNum_关卡扫荡券() >= sweepNum;
		default:
			return false;
		}
	}

	public static int get修复所需宝石(SaveData data, long currentTime) {
		// Uses the longest remaining repair time in seconds among placed ships.
		int remainTime = get总剩余时间(data, currentTime);
		// one crystal per 20 minutes started, at most 30
		int crystal = remainTime / 1200 + 1;
		if (remainTime <= 0) {
			return 0;
		}
		return crystal >= 30 ? 30 : crystal;
	}

	public static int get总剩余时间(SaveData data, long currentTime) {
		// Starts at 0, so finished repairs never give a negative result.
		int maxRemain = 0;
		for (int i = 0; i < data.shipSlotData.length; i++) {
			ShipSlot_Data shipSlot = data.shipSlotData[i];
			int shipArraylistID = shipSlot.getShipArraylistID(data);
			if (shipSlot.isInGrids && shipSlot.getType() > 0 && shipArraylistID >= 0
					&& shipArraylistID < data.storeCardsData.size()) {
				// Milliseconds are divided by 1000, so the result is in whole seconds.
				int remain = (int) ((data.storeCardsData.get(shipArraylistID).finishRepairDate - currentTime) / 1000L);
				if (remain > maxRemain) {
					maxRemain = remain;
				}
			}
		}
		return maxRemain;
	}

	/**
	 * Passing the current time marks every placed ship's repair as finished.
	 */
	public static void setRepairTimeFull(SaveData data, long finishRepairDate) {
		for (int i = 0; i < data.shipSlotData.length; i++) {
			ShipSlot_Data shipSlot = data.shipSlotData[i];
			if (shipSlot.isInGrids && shipSlot.getType() > 0 && shipSlot.getShipArraylistID(data) >= 0) {
				data.storeCardsData.get(shipSlot.getShipArraylistID(data)).finishRepairDate = finishRepairDate;
			}
		}
	}

	public static void setTotalCombatAndCaptain(SaveData data) {
		// Sums combat, captain and ship count over slots in the grid; it is called after every
		// change to placement or slot stats.
		data.rankData.curTotalCombat = 0;
		data.rankData.curTotalCaptain = 0;
		data.rankData.curShipNum = 0;
		for (int i = 0; i < data.shipSlotData.length; i++) {
			if (data.shipSlotData[i].isInGrids) {
				data.rankData.curTotalCombat += data.shipSlotData[i].getCombat();
				data.rankData.curTotalCaptain += data.shipSlotData[i].getCaptain();
				data.rankData.curShipNum++;
			}
		}
	}

	// 1: pieces missing, 2: materials missing, 3: coins missing, 4: can assemble,
	// 5: assembling, 6: finished
	public static byte isCan合成(SaveData data, int type) {
		// Compose records are checked first, so a build in progress (5) or finished (6) is
		// reported before resources; records with a negative remainTime are ignored.
		int shipID = AllShip_Def.getShipID(type);
		for (int i = 0; i < data.timeComposeData.size(); i++) {
			Time_Compose_Data compose = data.timeComposeData.get(i);
			if (compose.shipID == shipID && compose.remainTime >= 0) {
				if (compose.remainTime > 0) {
					return 5;
				}
				if (compose.remainTime == 0) {
					return 6;
				}
			}
		}
		// Checks run in order pieces, materials, coins, and the first shortfall found is returned.
		for (int i = 0; i < Piece_def.getPieceTypeNum(type); i++) {
			if (Piece_def.getPieceNum(data, type)[i] < 1) {
				return 1;
			}
		}
		int m1 = PieceSynthesis_Def.datas[AllShip_Def.getShipID(type)].Material1;
		int n1 = PieceSynthesis_Def.datas[AllShip_Def.getShipID(type)].Number1;
		int m2 = PieceSynthesis_Def.datas[AllShip_Def.getShipID(type)].Material2;
		int n2 = PieceSynthesis_Def.datas[AllShip_Def.getShipID(type)].Number2;
		int m3 = PieceSynthesis_Def.datas[AllShip_Def.getShipID(type)].Material3;
		int n3 = PieceSynthesis_Def.datas[AllShip_Def.getShipID(type)].Number3;
		if (data.materialData.materialNum[m1] >= n1 && data.materialData.materialNum[m2] >= n2
				&& data.materialData.materialNum[m3] >= n3) {
			if (data.userData.getCoin() < PieceSynthesis_Def.datas[AllShip_Def.getShipID(type)].Gold) {
				return 3;
			}
			return 4;
		}
		return 2;
	}

	public static SerializableBean getSnapData(SaveData data, int snapType) {
		// Reverses sendPvpPlaceInfo and sendTeamInfo, and also serves storage cards as types 1000
		// to 1999; returns null for any other type or a card index past the end.
		switch (snapType) {
		case 40:
			return data.gridData;
		case 50:
			return data.rankData;
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
			return data.shipSlotData[snapType - 20];
		case 2000:
		case 2001:
		case 2002:
		case 2003:
		case 2004:
		case 2005:
		case 2006:
		case 2007:
		case 2008:
			return data.allTeamData[snapType - 2000];
		default:
			if (snapType >= 1000 && snapType < 2000) {
				int cardIndex = snapType - 1000;
				if (cardIndex < data.storeCardsData.size()) {
					return data.storeCardsData.get(cardIndex);
				}
			}
			return null;
		}
	}

	public static void setSlotProp(SaveData data, int slotIndex, int combat, int captain, int hp, int avgAtkDis) {
		// Stores the stats given and recomputes the grid totals, since they depend on per-slot
		// combat and captain values.
		data.shipSlotData[slotIndex].combat = combat;
		data.shipSlotData[slotIndex].captain = captain;
		data.shipSlotData[slotIndex].HP = hp;
		data.shipSlotData[slotIndex].avgAtkDis = avgAtkDis;
		setTotalCombatAndCaptain(data);
	}

	public static void unloadSlotShip(SaveData data, int slotIndex) {
		// Resets parts, type, ranID and combat; the grid cells and isInGrids are left for takeShip
		// to clear.
		for (int i = 0; i < data.shipSlotData[slotIndex].cannons.length; i++) {
			data.shipSlotData[slotIndex].cannons[i] = -1;
		}
		for (int i = 0; i < data.shipSlotData[slotIndex].weapons.length; i++) {
			data.shipSlotData[slotIndex].weapons[i] = -1;
		}
		for (int i = 0; i < data.shipSlotData[slotIndex].engines.length; i++) {
			data.shipSlotData[slotIndex].engines[i] = -1;
		}
		data.shipSlotData[slotIndex].type = -1;
		data.shipSlotData[slotIndex].ranID = 0;
		data.shipSlotData[slotIndex].combat = 0;
	}

	public static void takeShip(SaveData data, int index) {
		// Finds the slot's cells by scanning every grid cell, so callers need no list of cells.
		for (int i = 0; i < data.gridData.allGrids.length; i++) {
			if (data.gridData.allGrids[i] == index) {
				data.gridData.slotType[index] = -1;
				data.gridData.allGrids[i] = -1;
			}
		}
		data.shipSlotData[index].isInGrids = false;
		setTotalCombatAndCaptain(data);
	}

	public static boolean checkSellManyCards(SaveData data, int index, int num, int type) {
		// True only when num is the whole stack and the type matches, which is the case
		// sellManyCards relies on.
		StorageCard_Data card = data.storeCardsData.get(index);
		return card.num == num && type == card.type;
	}

	// maps a WangRui id range to its definition table
	public static byte getTableIndex(int wangRuiId) {
		// Ranges map as: 1010000 to 1019999 items, 1020000 to 1029999 pieces, 1030000 to 1039999
		// materials, 1040000 to 1049999 common goods, 2020000 to 2029999 daily tasks and 2010000
		// to 2019999 one-time tasks; e.g. 1040001 gives 3, and anything else gives -1.
		if (wangRuiId >= 1020000 && wangRuiId < 1030000) {
			return 2;
		}
		if (wangRuiId >= 1010000 && wangRuiId < 1020000) {
			return 0;
		}
		if (wangRuiId >= 1030000 && wangRuiId < 1040000) {
			return 1;
		}
		if (wangRuiId >= 1040000 && wangRuiId < 1050000) {
			return 3;
		}
		if (wangRuiId >= 2020000 && wangRuiId < 2030000) {
			return 4;
		}
		if (wangRuiId >= 2010000 && wangRuiId < 2020000) {
			return 5;
		}
		return -1;
	}

	public static void 以下为非指令() {
	}

}
