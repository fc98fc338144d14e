/*
 * Stand-in for the game server's PVP part (part of the stand-in server, see Logic): the formation
 * upload, the opponents (the other players' uploaded formations, by PVP rank), the enemy's
 * snapshot, the repair, the challenge and its settlement, and the defenders' battle reports whose
 * revenge leads back to the attacker. The result is computed with the client's own rules
 * (UserBiz.setPvpResultView, which uses getUpRankLv) and applied to the save data with the rule
 * the client applies to its copy (UserBiz.settlePVP).
 */
package standin.server;

import com.brivavan.user.client.interstellar.BattleInfo;
import com.brivavan.user.client.interstellar.C_SendPvpPlaceInfo;
import com.brivavan.user.client.interstellar.C_SendPvpRepairTime;
import com.brivavan.user.client.interstellar.ItemReward;
import com.brivavan.user.entity.FightInfo;
import com.brivavan.user.interstellar.Statics.StaticsConstansUserBiz;
import com.brivavan.user.interstellar.biz.TaskBiz;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.def.Common_Def;
import com.brivavan.user.interstellar.def.MailInfo_Def;
import com.brivavan.user.serverMessage.S_FightInfosView;
import com.brivavan.user.serverMessage.S_PvpResultView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

class Pvp {
	/** The client's "no rank" value (InterstellarUser_Data.pvpRank). */
	static final int UNRANKED = 999999;
	/** UI_PVP_Prepare lists nine opponents; UI_PVP_Win shows five boxes. */
	static final int OPPONENTS = 9;
	static final int BOXES = 5;
	/** The LogAndMail.bin rows (by their ID) that word a report: the defender lost / held. */
	static final int REPORT_LOST = 1701;
	static final int REPORT_HELD = 1702;
	/** Box contents (Common_Def WangRuiIDs): coins, crystals, repair, black-market and skill-reset tickets. */
	static final int[] BOX_ITEMS = { 1040000, 1040001, 1040009, 1040008, 1040007 };
	static final int[] BOX_COUNTS = { 200, 2, 1, 1, 1 };
	static final long DAY = 24L * 60 * 60 * 1000;

	private static final Random random = new Random();

	/** The PVP commands, answered to out; false for any other command. */
	static boolean handle(StandInServer s, Account a, int cmd, DataInputStream in, DataOutputStream out, long now) throws IOException {
		SaveData sd = a.sd;
		switch (cmd) {
		case 10010131: { // the formation: ship slots, grid and rank data
			C_SendPvpPlaceInfo req = new C_SendPvpPlaceInfo();
			req.read(in);
			UserBiz.sendPvpPlaceInfo(sd, req.datas);
			// A player enters the ladder below everyone ranked when the first formation arrives.
			if (sd.userData.pvpRank == UNRANKED) {
				int ranked = 0;
				for (Account o : s.accounts.values()) {
					if (o.sd.userData.pvpRank != UNRANKED) {
						ranked++;
					}
				}
				sd.userData.pvpRank = ranked + 1;
			}
			out.writeInt(Logic.OK);
			break;
		}
		case 10020015: { // the opponents: the nearest ranks above, then below
			ArrayList<Account> ranked = new ArrayList<Account>();
			for (Account o : s.accounts.values()) {
				if (o != a && o.sd.userData.pvpRank != UNRANKED) {
					ranked.add(o);
				}
			}
			Collections.sort(ranked, Comparator.comparingInt((Account o) -> o.sd.userData.pvpRank));
			int mine = sd.userData.pvpRank;
			int above = 0;
			while (above < ranked.size() && ranked.get(above).sd.userData.pvpRank < mine) {
				above++;
			}
			int from = Math.max(0, Math.min(above - OPPONENTS, ranked.size() - OPPONENTS));
			S_FightInfosView view = new S_FightInfosView();
			for (int i = from; i < ranked.size() && view.fightInfos.size() < OPPONENTS; i++) {
				view.fightInfos.add(fightInfo(ranked.get(i).sd));
			}
			view.myPvpRank = mine;
			out.writeInt(Logic.OK);
			view.write(out);
			break;
		}
		case 10020019: { // one player's formation (the revenge target)
			Account o = byUserId(s, in.readLong());
			if (o == null) {
				out.writeInt(Logic.REFUSED);
				break;
			}
			out.writeInt(Logic.OK);
			fightInfo(o.sd).write(out);
			break;
		}
		case 10010107: { // another player's save data: the enemy fleet of a fight
			Account o = byUserId(s, in.readLong());
			if (o == null) {
				out.writeInt(Logic.REFUSED);
				break;
			}
			out.writeInt(Logic.OK);
			o.sd.write(out);
			break;
		}
		case 10010041: // repair: the client's time and the way it pays
			UserBiz.repair(sd, in.readLong(), in.readInt());
			out.writeInt(Logic.OK);
			break;
		case 10010141: // the challenge starts: the placed ships go under repair
			UserBiz.startPvpChallenge(sd, now);
			out.writeInt(Logic.OK);
			break;
		case 10010087: { // the result of a fight
			boolean win = in.readBoolean();
			Account enemy = byUserId(s, in.readLong());
			C_SendPvpRepairTime repair = new C_SendPvpRepairTime();
			repair.read(in);
			S_PvpResultView r = result(sd, enemy == null ? null : enemy.sd, win);
			UserBiz.settlePVP(sd, r, repair);
			if (enemy != null) {
				enemy.sd.userData.pvpRank = r.afterEnemyPvpRank;
				enemy.battleReports.add(0, report(sd, r, win));
				Journal.mail(enemy, win ? Journal.MAIL_PVP_DEFEATED : Journal.MAIL_PVP_DEFENDED,
						Arrays.asList(sd.userData.commonUser.user_nick));
				if (win) {
					// Beating the attacker of a lost defence is its revenge.
					for (BattleInfo b : a.battleReports) {
						if (b.attack_user_id == enemy.sd.userData.commonUser.user_id && b.defenders_win != 1) {
							b.revengeState = 1;
						}
					}
				}
			}
			out.writeInt(Logic.OK);
			r.write(out);
			break;
		}
		case 10080005: // a PVP win for the daily tasks
			TaskBiz.addDailyWinPVPNum(sd);
			out.writeInt(Logic.OK);
			break;
		case 10020021: // the battle reports, newest first
			a.reportsSeen = a.battleReports.size();
			out.writeInt(Logic.OK);
			out.writeInt(a.battleReports.size());
			for (BattleInfo b : a.battleReports) {
				b.write(out);
			}
			break;
		case 10060013: // how many reports came since the battle log was last opened (the tab's badge)
			out.writeInt(Logic.OK);
			out.writeInt(a.battleReports.size() - a.reportsSeen);
			break;
		default:
			return false;
		}
		return true;
	}

	/**
	 * At login: each new day gives the day's free repairs, up to the most a player may hold
	 * (StaticsConstansUserBiz).
	 */
	static void login(SaveData sd, long now) {
		int day = (int) (now / DAY);
		if (sd.userData.num_每天免费修理次数_记录的天 != day) {
			sd.userData.num_每天免费修理次数_记录的天 = day;
			sd.userData.num_每天免费修理次数 = Math.min(StaticsConstansUserBiz.NUM_最大每天免费修理次数,
					sd.userData.num_每天免费修理次数 + StaticsConstansUserBiz.NUM_每天送免费修理次数);
		}
	}

	/**
	 * The ranks swap when the attacker beats a better-ranked player; exp, coins and the rank-level
	 * rise come from UserBiz.setPvpResultView. A win opens one box of five, a better colour when
	 * the rank rose.
	 */
	static S_PvpResultView result(SaveData sd, SaveData enemy, boolean win) {
		S_PvpResultView r = new S_PvpResultView();
		r.beforeMyPvpRank = sd.userData.pvpRank;
		r.beforeEnemyPvpRank = enemy == null ? UNRANKED : enemy.userData.pvpRank;
		r.afterMyPvpRank = r.beforeMyPvpRank;
		r.afterEnemyPvpRank = r.beforeEnemyPvpRank;
		if (win && enemy != null && r.beforeEnemyPvpRank < r.beforeMyPvpRank) {
			r.afterMyPvpRank = r.beforeEnemyPvpRank;
			r.afterEnemyPvpRank = r.beforeMyPvpRank;
		}
		UserBiz.setPvpResultView(sd, win, r);
		r.boxColor = r.afterMyPvpRank < r.beforeMyPvpRank ? 2 : 1;
		r.boxOpenCount = win ? 1 : 0;
		ArrayList<Integer> order = new ArrayList<Integer>();
		for (int i = 0; i < BOXES; i++) {
			order.add(i);
		}
		Collections.shuffle(order, random);
		for (int i : order) {
			ItemReward item = new ItemReward();
			item.itemId = BOX_ITEMS[i];
			item.itemNum = BOX_COUNTS[i] * r.boxColor;
			r.boxRewards.add(item);
		}
		return r;
	}

	/** The defender's report: the attacker's name and the defender's rank before and after. */
	static BattleInfo report(SaveData attacker, S_PvpResultView r, boolean attackerWon) {
		BattleInfo b = new BattleInfo();
		b.time = System.currentTimeMillis();
		b.attack_user_id = attacker.userData.commonUser.user_id;
		b.defenders_win = attackerWon ? 0 : 1;
		int id = attackerWon ? REPORT_LOST : REPORT_HELD;
		b.text.id = -1;
		for (int i = 0; i < MailInfo_Def.datas.length; i++) {
			if (MailInfo_Def.datas[i].ID == id) {
				b.text.id = i;
			}
		}
		b.text.arguments.add(attacker.userData.commonUser.user_nick);
		b.text.arguments.add(rank(r.beforeEnemyPvpRank));
		b.text.arguments.add(rank(r.afterEnemyPvpRank));
		return b;
	}

	private static String rank(int rank) {
		return rank >= UNRANKED ? "N/A" : "" + rank;
	}

	/** A player as the opponent list shows them, with the strongest ship for an empty formation. */
	static FightInfo fightInfo(SaveData sd) {
		FightInfo f = new FightInfo();
		f.userData = sd.userData;
		f.gridData = sd.gridData;
		f.rankData = sd.rankData;
		for (int i = 0; i < sd.shipSlotData.length; i++) {
			if (sd.shipSlotData[i].type > 0 && sd.shipSlotData[i].combat > f.maxCombat) {
				f.maxCombat = sd.shipSlotData[i].combat;
				f.maxCombatShipSlotType = sd.shipSlotData[i].type;
			}
		}
		return f;
	}

	static Account byUserId(StandInServer s, long userId) {
		for (Account o : s.accounts.values()) {
			if (o.sd.userData.commonUser.user_id == userId) {
				return o;
			}
		}
		return null;
	}
}
