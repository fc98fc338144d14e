/*
 * Applies the result of a server request to the local player once the reply arrives. Each handler
 * takes the request's sendData array, reading its arguments from index 1 upward, and the reply
 * Message. Most handlers pass those arguments to a UserBiz or TaskBiz method on savedata[0], then
 * rebuild a screen, set a dialog or info status, play a sound or count an analytics event. Only
 * refreshDarkShopSuccess and getEndlessModeRankSuccess read the reply body. Every cast assumes
 * sendData holds exactly the boxed type at each index; any other type throws ClassCastException.
 */
package com.brivavan.interstellar.net;

import com.brivavan.user.client.interstellar.C_SellManyCards;
import com.brivavan.user.interstellar.Statics.SettlementReward;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.TaskBiz;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.TaskLogDayly_Def;
import com.brivavan.user.interstellar.def.TaskLogOnce_Def;
import com.brivavan.user.serverMessage.S_DarkRefreshDataInfo;
import com.brivavan.user.serverMessage.S_GetWaveRankking;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.ui.UI_Shop_Black;

public class ClientFunctions {
	/**
	 * sendData[1] is the item id: it is applied as the coin purchase first, then used to look up
	 * the WangRuiID that is counted.
	 */
	public static void buyItemWithCoinsSuccess(Object[] sendData, Message res) {
		int itemid = ((Integer) sendData[1]).intValue();
		UserBiz.ShopCoinBuyCard(StaticsVariables.savedata[0], ((Integer) sendData[1]).intValue());
		StaticsVariables.setInfoStatus((byte) -8);
		StaticsVariables.setDialog((byte) 5);
		// getItemsID turns the item id into a row index of Item_Def.datas, so the event counts
		// that row's WangRuiID, not the raw item id.
		int wangruiid = Item_Def.datas[Item_Def.getItemsID(itemid)].WangRuiID;
		InterstellarMain.handler.countEvents("goldBuyItemWangruiID", wangruiid + "", wangruiid);
	}

	/**
	 * The reply body must be an S_DarkRefreshDataInfo; its goods list, free refresh count and last
	 * refresh date all come from the server rather than from the request.
	 */
	public static void refreshDarkShopSuccess(Object[] sendData, Message res) {
		UserBiz.refresh(StaticsVariables.savedata[0], ((Integer) sendData[1]).intValue());
		S_DarkRefreshDataInfo p = (S_DarkRefreshDataInfo) res.getBody();
		// The server's goods list replaces the saved one before the shop drawing is rebuilt on the
		// next line.
		StaticsVariables.savedata[0].bGoodData = p.bGoodData;
		UI_Shop_Black.initDrawBGoods();
		UserBiz.darkGetRefreshCount(StaticsVariables.savedata[0], p.freeFreshNum, p.lastRefreshDate);
	}

	/**
	 * After learning, the skill screen state is rebuilt and both skill-up effect fields are set
	 * back to zero.
	 */
	public static void studySkillSuccess(Object[] sendData, Message res) {
		UserBiz.studySkill(StaticsVariables.savedata[0], ((Integer) sendData[1]).intValue());
		InterstellarCover.skill.initSkillSta();
		StaticsVariables.sound.playSound(19);
		InterstellarCover.info.effectSkillUpTime = 0;
		InterstellarCover.info.effectSkillUpNum = 0;
	}

	public static void equipSkillSuccess(Object[] sendData, Message res) {
		UserBiz.equipSkill(StaticsVariables.savedata[0], ((Integer) sendData[1]).intValue());
		StaticsVariables.setInfoStatus((byte) -8);
		InterstellarCover.skill.initSkillSta();
		StaticsVariables.sound.playSound(20);
	}

	// 完美兑换2个材料
	public static void complete2MaterialSuccess(Object[] sendData, Message res) {
		// sendData[1] to sendData[4] must all be Integers and are passed in that order.
		UserBiz.completion2Material(StaticsVariables.savedata[0], ((Integer) sendData[1]).intValue(), ((Integer) sendData[2]).intValue(), ((Integer) sendData[3]).intValue(), ((Integer) sendData[4]).intValue());
		StaticsVariables.setDialog((byte) 0);
	}

	// 完美兑换3个材料
	public static void complete3MaterialSuccess(Object[] sendData, Message res) {
		// Same as the two-material case but with six Integer arguments, sendData[1] to
		// sendData[6].
		UserBiz.completion3Material(StaticsVariables.savedata[0], ((Integer) sendData[1]).intValue(), ((Integer) sendData[2]).intValue(), ((Integer) sendData[3]).intValue(),
				((Integer) sendData[4]).intValue(), ((Integer) sendData[5]).intValue(), ((Integer) sendData[6]).intValue());
		StaticsVariables.setDialog((byte) 0);
	}

	// 解锁格子
	public static void unlockSlot(Object[] sendData, Message res) {
		UserBiz.unlockSlot(StaticsVariables.savedata[0], ((Integer) sendData[1]).intValue());
		StaticsVariables.setDialog((byte) 0);
		InterstellarMain.handler.countEvents("crystalUnlockShipSlot", ((Integer) sendData[1]).intValue() + "", ((Integer) sendData[1]).intValue());
		// The dock tutorial moves from 1090 to 1100 only when it is at exactly 1090; at any other
		// step, unlocking a slot leaves the tutorial alone.
		if (StaticsVariables.savedata[0].teachData.getTeach_dock_step() == 1090) {
			InterstellarCover.teach.setDockStep((short) 1100);
		}
	}

	// 设置旗舰
	public static void setFlagShipSuccess(Object[] sendData, Message res) {
		UserBiz.setFlag(StaticsVariables.savedata[0], ((Integer) sendData[1]).intValue());
		// Same rule for the PVP placement tutorial: only step 1430 advances, to 1440.
		if (StaticsVariables.savedata[0].teachData.getTeach_PVPPlace_step() == 1430) {
			InterstellarCover.teach.setPVPPlaceStep((short) 1440);
		}
	}

	public static void buyDarkShopItemWithCoinsSuccess(Object[] sendData, Message res) {
		UserBiz.blackCoinBuy(StaticsVariables.savedata[0], ((Integer) sendData[1]).intValue(), ((Integer) sendData[2]).intValue());
		StaticsVariables.setInfoStatus((byte) -8);
		StaticsVariables.setDialog((byte) 5);
		// sendData[1] doubles as an index into bGoods, read after blackCoinBuy, so the counted
		// WangRuiID comes from the goods list as that call leaves it.
		int wangruiid = StaticsVariables.savedata[0].bGoodData.bGoods[((Integer) sendData[1]).intValue()];
		InterstellarMain.handler.countEvents("goldBuyItemWangruiID", wangruiid + "", wangruiid);
	}

	/**
	 * Same argument layout as the coin purchase; only the UserBiz call and the event name differ.
	 */
	public static void buyDarkShopItemWithCrystalsSuccess(Object[] sendData, Message res) {
		UserBiz.blackCrystalBuy(StaticsVariables.savedata[0], ((Integer) sendData[1]).intValue(), ((Integer) sendData[2]).intValue());
		StaticsVariables.setInfoStatus((byte) -8);
		StaticsVariables.setDialog((byte) 5);
		int wangruiid = StaticsVariables.savedata[0].bGoodData.bGoods[((Integer) sendData[1]).intValue()];
		InterstellarMain.handler.countEvents("crystalBuyItemWangruiID", wangruiid + "", wangruiid);
	}

	/**
	 * The failure path ignores both arguments and only shows dialog 4.
	 */
	public static void buyDarkShopItemWithCrystalsFailed(Object[] sendData, Message res) {
		StaticsVariables.setDialog((byte) 4);
	}

	// 开始任务函数
	public static void startMissionSuccess(Object[] sendData, Message res) {
		// Here sendData[1] and sendData[2] are Bytes, not Integers; the play mode is stored before
		// playMissionMode runs.
		StaticsVariables.setPlayMode((Byte) sendData[1]);
		UserBiz.playMissionMode(StaticsVariables.savedata[0], ((Byte) sendData[1]).byteValue(), ((Byte) sendData[2]).byteValue(), ((Integer) sendData[3]).intValue(),
				((Integer) sendData[4]).intValue());
		InterstellarCover.setST((byte) 1);
		// Records the daily finished ordinary-mission count as it stands right after
		// playMissionMode, before the level starts.
		StaticsVariables.frontDailyFinishOrdinaryMissionNum = StaticsVariables.savedata[0].userData.getDailyFinishOrdinaryMissionNum();
		InterstellarMain.handler.startLevel(StaticsVariables.curMission + "");
	}

	// 组装、收货、水晶快速组装
	public static void assembleShipSuccess(Object[] sendData, Message res) {
		// sendData[2] is a Long; casting it to Integer would fail.
		UserBiz.assembleShip(StaticsVariables.savedata[0], ((Integer) sendData[1]).intValue(), ((Long) sendData[2]).longValue());
		StaticsVariables.setDialog((byte) 0);
	}

	public static void receiveAssembleShipSuccess(Object[] sendData, Message res) {
		UserBiz.receiveAssembleShip(StaticsVariables.savedata[0], ((Integer) sendData[1]).intValue(), ((Long) sendData[2]).longValue());
		StaticsVariables.setDialog((byte) 0);
		// Receiving an assembly and the crystal fast path set is领取成功 to true; starting an assembly
		// does not.
		InterstellarCover.assemble.is领取成功 = true;
	}

	public static void getCrystalsShipSuccess(Object[] sendData, Message res) {
		UserBiz.crystalGetShip(StaticsVariables.savedata[0], ((Integer) sendData[1]).intValue(), ((Long) sendData[2]).longValue());
		StaticsVariables.setDialog((byte) 0);
		InterstellarCover.assemble.is领取成功 = true;
		InterstellarMain.handler.countEvents("crystalFastAssemble");
	}

	/**
	 * Only the assembly time is updated; no dialog or screen is touched.
	 */
	public static void updateAssembleTimeSuccess(Object[] sendData, Message res) {
		UserBiz.updateAssembleTime(StaticsVariables.savedata[0], ((Long) sendData[1]).longValue());
	}

	public static void sellCardSuccess(Object[] sendData, Message res) {
		// sendData[1] holds the whole C_SellManyCards request; only its arrayListID is used, and
		// the dock card locations are rebuilt after the sale.
		C_SellManyCards c = (C_SellManyCards) sendData[1];
		UserBiz.sellCard(StaticsVariables.savedata[0], c.arrayListID);
		StaticsVariables.setInfoStatus((byte) -8);
		StaticsVariables.setDialog((byte) 0);
		InterstellarCover.dock.initDockAllCardsLoction();
	}

	public static void getVipLevelRewardSuccess(Object[] sendData, Message res) {
		UserBiz.getVipLvReward(StaticsVariables.savedata[0], ((Integer) sendData[1]).intValue());
		StaticsVariables.setDialog((byte) 59);
	}

	public static void getEndlessModeRankSuccess(Object[] sendData, Message res) {
		// Replaces any earlier ranking with this reply body; sendData is not used.
		StaticsVariables.s_getWaveRankking = (S_GetWaveRankking) res.getBody();
	}

	public static void sweepMissionSuccess(Object[] sendData, Message res) {
		// sendData[3] is a SettlementReward passed through unchanged, sendData[4] is a Byte, and
		// the rest are Integers.
		UserBiz.sweep(StaticsVariables.savedata[0], ((Integer) sendData[1]).intValue(), ((Integer) sendData[2]).intValue(), (SettlementReward) sendData[3], ((Byte) sendData[4]).byteValue(),
				((Integer) sendData[5]).intValue());
		InterstellarCover.setST((byte) 49);
	}

	public static void repairShipSuccess(Object[] sendData, Message res) {
		// sendData[1] is a Long and sendData[2] an Integer.
		UserBiz.repair(StaticsVariables.savedata[0], ((Long) sendData[1]).longValue(), ((Integer) sendData[2]).intValue());
		StaticsVariables.setDialog((byte) 58);
	}

	public static void getDialyTaskReward(Object[] sendData, Message res) {
		// Every daily task whose WangRuiID equals sendData[1] is rewarded, once per match. If none
		// match, no reward is given, but the list is still rebuilt and dialog 59 still shows.
		for (int i = 0; i < TaskLogDayly_Def.datas.length; i++) {
			if (TaskLogDayly_Def.datas[i].WangRuiID == ((Integer) sendData[1]).intValue()) {
				TaskBiz.getDaylyTaskReward(StaticsVariables.savedata[0], TaskLogDayly_Def.datas[i]);
			}
		}
		InterstellarCover.dailyTask.initTaskList();
		StaticsVariables.setDialog((byte) 59);
	}

	public static void getOnceTaskReward(Object[] sendData, Message res) {
		for (int i = 0; i < TaskLogOnce_Def.datas.length; i++) {
			if (TaskLogOnce_Def.datas[i].WangRuiID == ((Integer) sendData[1]).intValue()) {
				// initOnceTaskKind runs once for each matching task, not once per call.
				TaskBiz.getOnceTaskReward(StaticsVariables.savedata[0], TaskLogOnce_Def.datas[i]);
				InterstellarCover.dailyTask.initOnceTaskKind();
			}
		}
		InterstellarCover.dailyTask.initTaskList();
		StaticsVariables.setDialog((byte) 59);
	}

	public static void getMailRewardSuccess(Object[] sendData, Message res) {
		for (int i = 0; i < StaticsVariables.mail.serverMails.size(); i++) {
			// Matches mail by uuid. If no mail matches, nothing changes and no dialog is shown.
			if (StaticsVariables.mail.serverMails.get(i).uuid.equals((String) sendData[1])) {
				UserBiz.getMailItem(StaticsVariables.savedata[0], StaticsVariables.mail.serverMails.get(i));
				UserBiz.deleteMail(StaticsVariables.mail.serverMails, (String) sendData[1]);
				StaticsVariables.setDialog((byte) 59);
			}
		}
	}

	public static void deleteMailSuccess(Object[] sendData, Message res) {
		// Removes the mail whose uuid is sendData[1]; res is not used.
		UserBiz.deleteMail(StaticsVariables.mail.serverMails, (String) sendData[1]);
	}

	public static void updateMailStatus(Object[] sendData, Message res) {
		// Both arguments are ignored; the mail statuses are updated, then the mail list screen is
		// rebuilt.
		UserBiz.updateMailStatus(StaticsVariables.mail.serverMails);
		InterstellarCover.dailyTask.initMailList();
	}

	public static void checkinSuccess(Object[] sendData, Message res) {
		UserBiz.signinToday(StaticsVariables.savedata[0], StaticsVariables.serverDate);
		// The seal index is the sign-in count read after signinToday, minus one; for example, a
		// count of 3 seals position 2.
		InterstellarCover.signIn.seal签到(StaticsVariables.savedata[0].signInData.getSignInNum() - 1);
		InterstellarCover.signIn.isExit = true;
		StaticsVariables.setDialog((byte) 35);
	}

	public static void recheckinSuccess(Object[] sendData, Message res) {
		UserBiz.signinYesterday(StaticsVariables.savedata[0], StaticsVariables.serverDate);
		// Same indexing as check-in, but through signinYesterday and seal补签, and no dialog is set.
		InterstellarCover.signIn.seal补签(StaticsVariables.savedata[0].signInData.getSignInNum() - 1);
		InterstellarCover.signIn.isExit = true;
	}

	public static void resetSkillsSuccess(Object[] sendData, Message res) {
		// Resets the skill given by sendData[1], rebuilds the skill screen state and closes to
		// dialog 0.
		UserBiz.resetSkill(StaticsVariables.savedata[0], ((Integer) sendData[1]).intValue());
		InterstellarCover.skill.initSkillSta();
		StaticsVariables.setDialog((byte) 0);
	}
}
