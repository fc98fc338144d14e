/*
 * Stand-in for the game server's PVE mission commands (part of the stand-in server, see
 * StandInServer; Logic hands them over): start a mission, settle it, sweep it, the endless mode's
 * weekly ranking and the auto-aim switch. Each applies to the player's data the UserBiz rule the
 * client applies to its own copy once the command is accepted; the ranking is built from the
 * endless results the stand-in's own players have settled.
 */
package standin.server;

import com.brivavan.user.client.interstellar.WaveRankInfo;
import com.brivavan.user.entity.CommonUser;
import com.brivavan.user.interstellar.Statics.SettlementReward;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.serverMessage.S_GetWaveRankking;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

class Missions {
	/** The ranking screen shows ten rows. */
	static final int RANK_ROWS = 10;

	/**
	 * Handles one of the mission commands (the session is already read) and writes the status
	 * and body; false for any other command.
	 */
	static boolean handle(StandInServer s, Account a, int cmd, DataInputStream in, DataOutputStream out) throws IOException {
		SaveData sd = a.sd;
		switch (cmd) {
		case 10090015: { // start: play mode, kind, mission, count
			byte playMode = in.readByte();
			byte kind = in.readByte();
			int mission = in.readInt();
			int num = in.readInt();
			UserBiz.playMissionMode(sd, playMode, kind, mission, num);
			out.writeInt(Logic.OK);
			return true;
		}
		case 10010111: { // settlement: result kind, rewards and stars, play mode, mission, waves, time
			byte kind = in.readByte();
			SettlementReward reward = new SettlementReward();
			reward.read(in);
			byte playMode = in.readByte();
			int mission = in.readInt();
			int wave = in.readInt();
			int time = in.readInt();
			UserBiz.settlePVE(sd, kind, reward, playMode, mission, wave, time);
			out.writeInt(Logic.OK);
			return true;
		}
		case 10090013: { // sweep: paid with crystals (1) or tickets (2), count, rewards, play mode, mission
			int type = in.readInt();
			int sweepNum = in.readInt();
			SettlementReward reward = new SettlementReward();
			reward.read(in);
			byte playMode = in.readByte();
			int mission = in.readInt();
			if (!UserBiz.isCanSweep(sd, type, sweepNum)) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			UserBiz.sweep(sd, type, sweepNum, reward, playMode, mission);
			out.writeInt(Logic.OK);
			return true;
		}
		case 10020025: // the endless mode's weekly ranking
			out.writeInt(Logic.OK);
			waveRanking(s, a).write(out);
			return true;
		case 10010159: // main gun auto-aim on/off
			UserBiz.changeAutoAim(sd);
			out.writeInt(Logic.OK);
			return true;
		default:
			return false;
		}
	}

	/**
	 * Players with a weekly endless result, more waves first and the faster time first among
	 * equal waves; the asking player's place counts from 1, -1 when he has no result. The
	 * ranking clears at the start of next week.
	 */
	static S_GetWaveRankking waveRanking(StandInServer s, Account me) {
		ArrayList<CommonUser> users = new ArrayList<CommonUser>();
		for (Account a : s.accounts.values()) {
			if (a.sd.userData.commonUser.weekMaxWaveCount > 0) {
				users.add(a.sd.userData.commonUser);
			}
		}
		users.sort((u1, u2) -> u1.weekMaxWaveCount != u2.weekMaxWaveCount ? u2.weekMaxWaveCount - u1.weekMaxWaveCount
				: Integer.compare(u1.weekMaxWaveSpendTime, u2.weekMaxWaveSpendTime));
		S_GetWaveRankking view = new S_GetWaveRankking();
		for (int i = 0; i < users.size(); i++) {
			CommonUser u = users.get(i);
			if (u == me.sd.userData.commonUser) {
				view.waveWeekRank = i + 1;
			}
			if (i < RANK_ROWS) {
				WaveRankInfo info = new WaveRankInfo();
				info.user_nick = u.user_nick;
				info.user_avatar = u.user_avatar;
				info.user_id = u.user_id;
				info.wave_count = u.weekMaxWaveCount;
				info.completion_time = u.weekMaxWaveSpendTime;
				view.rankInfos.add(info);
			}
		}
		Calendar next = Calendar.getInstance();
		next.set(Calendar.HOUR_OF_DAY, 0);
		next.set(Calendar.MINUTE, 0);
		next.set(Calendar.SECOND, 0);
		next.set(Calendar.MILLISECOND, 0);
		do {
			next.add(Calendar.DAY_OF_MONTH, 1);
		} while (next.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
		view.nextClearRankTime = next.getTimeInMillis();
		return view;
	}
}
