/*
 * Stand-in for the game server's journal part (part of the stand-in server, see StandInServer):
 * daily and one-time tasks, system mail, notices, the monthly sign-in and the rankings. Each
 * player's mail and notices are kept in Account.mail, which the login's session view carries.
 * Tasks, sign-in and mail apply to the player's data the rules the client applies on success
 * (TaskBiz, UserBiz), after the checks the client makes before it sends.
 */
package standin.server;

import com.brivavan.user.client.interstellar.Affiche;
import com.brivavan.user.client.interstellar.ItemReward;
import com.brivavan.user.client.interstellar.RankInfo;
import com.brivavan.user.client.interstellar.S_GetRanks;
import com.brivavan.user.client.interstellar.S_GetTaskInfo;
import com.brivavan.user.client.interstellar.WaveRankInfo;
import com.brivavan.user.entity.CommonUser;
import com.brivavan.user.entity.Mail;
import com.brivavan.user.interstellar.Statics.ItemManager;
import com.brivavan.user.interstellar.biz.TaskBiz;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.def.TaskLogDayly_Def;
import com.brivavan.user.interstellar.def.TaskLogOnce_Def;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

public class Journal {
	/** LogAndMail ids of the mails this server sends (texts in def/LogAndMail.bin; #0, #1 are the args). */
	public static final int MAIL_WELCOME = 10;
	/** #0 the attacker's name. */
	public static final int MAIL_PVP_DEFENDED = 11;
	public static final int MAIL_PVP_DEFEATED = 12;
	/** #0 the legion's name. */
	public static final int MAIL_LEGION_PAY = 13;
	public static final int MAIL_WORLD_BATTLE_REWARD = 14;
	/** The make-up sign-in's price in crystals, as UI_SignIn shows and checks it. */
	static final int MAKE_UP_CRYSTALS = 50;
	/** Rows of the ladder and endless rankings. */
	static final int RANK_ROWS = 50;

	/** The notices every player sees; the newest (highest id) opens by itself on the hub once. */
	static final List<Affiche> NOTICES = new ArrayList<Affiche>();
	static {
		Affiche a = new Affiche();
		a.id = 1;
		a.type = 0;
		a.title = "Welcome to Interstellar";
		a.content = "Command your fleet, win missions and fight in the arena.\nDaily tasks and the monthly sign-in give rewards every day; rewards sent to you wait in the journal's mail.";
		Calendar c = Calendar.getInstance();
		c.set(2026, Calendar.JANUARY, 1, 0, 0, 0);
		a.begintime = c.getTimeInMillis();
		c.set(2027, Calendar.DECEMBER, 31, 23, 59, 59);
		a.endtime = c.getTimeInMillis();
		NOTICES.add(a);
	}

	/**
	 * Sends a player a system mail: its texts are LogAndMail row logAndMailId with args, its
	 * attachment the items (WangRuiID and number pairs); a mail with items waits to be taken.
	 */
	public static void mail(Account to, int logAndMailId, List<String> args, ItemReward... items) {
		Mail m = new Mail();
		m.to_user_id = to.sd.userData.commonUser.user_id;
		m.to_nick = to.sd.userData.commonUser.user_nick;
		m.type = Mail.TYPE_SYSTEM_REWARD;
		m.text.id = logAndMailId;
		if (args != null) {
			m.text.arguments.addAll(args);
		}
		m.items.addAll(Arrays.asList(items));
		m.status = items.length > 0 ? Mail.STATUS_CAN_RECEIVE : Mail.STATUS_UNREAD;
		to.mail.serverMails.add(m);
	}

	static ItemReward item(int wangRuiId, int num) {
		ItemReward r = new ItemReward();
		r.itemId = wangRuiId;
		r.itemNum = num;
		return r;
	}

	/**
	 * At each login: a new day deals the daily tasks afresh (the login task is done at once), a
	 * new month starts the sign-in card afresh, the notices are brought up to date and a new
	 * player gets the welcome mail once.
	 */
	static void login(Account a, long now) {
		SaveData sd = a.sd;
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(now);
		int day = c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
		if (a.taskDay != day) {
			a.taskDay = day;
			newDay(sd);
		}
		int month = c.get(Calendar.MONTH) + 1;
		if (sd.signInData.curMonth != month) {
			sd.signInData.curMonth = month;
			Arrays.fill(sd.signInData.isSignIned, false);
			sd.signInData.signInNum = 0;
			sd.signInData.addSignInNum = 0;
		}
		a.mail.affiches2.clear();
		a.mail.affiches2.addAll(NOTICES);
		if (!sd.userData.serverMailIds.contains(MAIL_WELCOME)) {
			sd.userData.serverMailIds.add(MAIL_WELCOME);
			mail(a, MAIL_WELCOME, null, item(1040001, 100), item(1040000, 5000));
		}
	}

	/** The daily counters the daily tasks read start at zero and every daily task is dealt. */
	private static void newDay(SaveData sd) {
		sd.userData.dailyWinPVPNum = 0;
		sd.userData.dailyWinOrdinaryMissionNum = 0;
		sd.userData.dailyMaxWaveCount = 0;
		sd.userData.dailyMapWinEnemyNum = 0;
		sd.userData.dailyMapInTime = 0;
		sd.userData.dailyMapSeeEnemyPlanet.clear();
		Arrays.fill(sd.userData.dailyPlayTreasureMissionNum, 0);
		int n = TaskLogDayly_Def.datas.length;
		sd.taskData.dailyTasks = new int[n];
		sd.taskData.dailyTaskState = new byte[n];
		for (int i = 0; i < n; i++) {
			sd.taskData.dailyTasks[i] = TaskLogDayly_Def.datas[i].WangRuiID;
		}
		TaskBiz.refreshTask(sd, TaskBiz.DaylyTaskType.LOGIN);
	}

	/** The journal's commands; false for any other command. */
	static boolean handle(StandInServer s, Account a, int cmd, DataInputStream in, DataOutputStream out) throws IOException {
		SaveData sd = a.sd;
		switch (cmd) {
		case 10080023: { // task info
			S_GetTaskInfo info = new S_GetTaskInfo();
			info.dailyMapInTime = sd.userData.dailyMapInTime;
			out.writeInt(Logic.OK);
			info.write(out);
			return true;
		}
		case 10080005: // a PVP win counts for the daily tasks
			TaskBiz.addDailyWinPVPNum(sd);
			out.writeInt(Logic.OK);
			return true;
		case 10080013: { // a daily task's reward: done, not yet taken, and the VIP level it needs
			int id = in.readInt();
			int slot = -1;
			for (int i = 0; i < sd.taskData.dailyTasks.length; i++) {
				if (sd.taskData.dailyTasks[i] == id && sd.taskData.dailyTaskState[i] == TaskBiz.TaskState.FINISHED) {
					slot = i;
				}
			}
			int row = TaskLogDayly_Def.getID(id);
			if (slot < 0 || row < 0 || sd.userData.getVipLv() < TaskLogDayly_Def.datas[row].VIPOnly) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			for (int i = 0; i < TaskLogDayly_Def.datas.length; i++) {
				if (TaskLogDayly_Def.datas[i].WangRuiID == id) {
					TaskBiz.getDaylyTaskReward(sd, TaskLogDayly_Def.datas[i]);
				}
			}
			out.writeInt(Logic.OK);
			return true;
		}
		case 10080015: { // a one-time task's reward
			int id = in.readInt();
			if (ItemManager.getTaskLogOnceBean(id) == null || TaskBiz.getOnceTaskState(sd, id) != TaskBiz.TaskState.FINISHED) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			for (int i = 0; i < TaskLogOnce_Def.datas.length; i++) {
				if (TaskLogOnce_Def.datas[i].WangRuiID == id) {
					TaskBiz.getOnceTaskReward(sd, TaskLogOnce_Def.datas[i]);
				}
			}
			out.writeInt(Logic.OK);
			return true;
		}
		case 10060003: // the mail tab was opened: unread mail becomes read
			UserBiz.updateMailStatus(a.mail.serverMails);
			out.writeInt(Logic.OK);
			return true;
		case 10060009: { // take a mail's attachment; the mail goes with it
			Mail m = findMail(a, in.readUTF());
			if (m == null || m.items.isEmpty() || m.status != Mail.STATUS_CAN_RECEIVE) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			UserBiz.getMailItem(sd, m);
			UserBiz.deleteMail(a.mail.serverMails, m.uuid);
			out.writeInt(Logic.OK);
			return true;
		}
		case 10060011: { // delete a mail with nothing attached
			Mail m = findMail(a, in.readUTF());
			if (m == null || !m.items.isEmpty()) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			UserBiz.deleteMail(a.mail.serverMails, m.uuid);
			out.writeInt(Logic.OK);
			return true;
		}
		case 10010161: // the newest notice was read
			UserBiz.setMaxAfficeID(sd, in.readInt());
			out.writeInt(Logic.OK);
			return true;
		case 10110001: // today's sign-in
			out.writeInt(UserBiz.signinToday(sd, today()) == 0 ? Logic.OK : Logic.REFUSED);
			return true;
		case 10110002: // yesterday's make-up sign-in, for crystals
			if (sd.userData.getCrystal() < MAKE_UP_CRYSTALS) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			out.writeInt(UserBiz.signinYesterday(sd, today()) == 0 ? Logic.OK : Logic.REFUSED);
			return true;
		case 10020027: // the rankings
			out.writeInt(Logic.OK);
			ranks(s).write(out);
			return true;
		default:
			return false;
		}
	}

	/** The day of the month on this machine's clock, as the client reads it from the server time. */
	private static int today() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	private static Mail findMail(Account a, String uuid) {
		for (Mail m : a.mail.serverMails) {
			if (m.uuid.equals(uuid)) {
				return m;
			}
		}
		return null;
	}

	/**
	 * Rankings from the named players: the ladder by PVP rank (1 first; the unranked by combat
	 * power), since the client numbers the rows 1, 2, ... and marks the row equal to the player's
	 * own rank; the endless board by this week's best wave, the faster time first on a tie.
	 */
	static S_GetRanks ranks(StandInServer s) {
		List<SaveData> users = new ArrayList<SaveData>();
		for (Account a : s.accounts.values()) {
			String nick = a.sd.userData.commonUser.user_nick;
			if (nick != null && !nick.isEmpty()) {
				users.add(a.sd);
			}
		}
		S_GetRanks r = new S_GetRanks();
		users.sort(Comparator.<SaveData>comparingInt(d -> d.userData.pvpRank)
				.thenComparing(Comparator.<SaveData>comparingInt(d -> d.rankData.curTotalCombat).reversed())
				.thenComparingLong(d -> d.userData.commonUser.user_id));
		for (SaveData d : users.subList(0, Math.min(RANK_ROWS, users.size()))) {
			CommonUser u = d.userData.commonUser;
			RankInfo i = new RankInfo();
			i.user_nick = u.user_nick;
			i.user_avatar = u.user_avatar;
			i.user_id = u.user_id;
			i.pvpWinCount = d.userData.pvpWinCount;
			i.pvp_rank = d.userData.pvpRank;
			i.num_挑战 = d.userData.num_挑战;
			i.maxCaptain = d.rankData.maxCaptain;
			i.maxShipNum = d.rankData.maxShipNum;
			i.curShipNum = d.rankData.curShipNum;
			i.curTotalCaptain = d.rankData.curTotalCaptain;
			i.curTotalCombat = d.rankData.curTotalCombat;
			i.last_login_time = u.last_login_time;
			i.rankLv = d.rankData.rankLv;
			i.skillPoint = d.userData.skillPoint;
			i.rankExp = d.rankData.rankExp;
			r.pvpRanking.add(i);
		}
		users.removeIf(d -> d.userData.commonUser.weekMaxWaveCount <= 0);
		users.sort(Comparator.<SaveData>comparingInt(d -> -d.userData.commonUser.weekMaxWaveCount)
				.thenComparingInt(d -> d.userData.commonUser.weekMaxWaveSpendTime)
				.thenComparingLong(d -> d.userData.commonUser.user_id));
		for (SaveData d : users.subList(0, Math.min(RANK_ROWS, users.size()))) {
			CommonUser u = d.userData.commonUser;
			WaveRankInfo i = new WaveRankInfo();
			i.user_nick = u.user_nick;
			i.user_avatar = u.user_avatar;
			i.user_id = u.user_id;
			i.completion_time = u.weekMaxWaveSpendTime;
			i.rankLv = d.rankData.rankLv;
			i.curTotalCaptain = d.rankData.curTotalCaptain;
			i.curTotalCombat = d.rankData.curTotalCombat;
			i.wave_count = u.weekMaxWaveCount;
			r.waveRanking.add(i);
		}
		return r;
	}
}
