/*
 * Stand-in for the game server's account record (part of the stand-in server, see
 * StandInServer): the gate's name, password and key, the logic session, and the player's save
 * data and mail as the client reads them back at login.
 */
package standin.server;

import com.brivavan.user.interstellar.biz.SaveDataBiz;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.Teach_Data;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.serverMessage.S_ServerMailView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

class Account {
	/** The step a finished tutorial keeps (Teach_Data.checkLegal). */
	static final short TEACH_DONE = 20000;
	final String username;
	final String password;
	/** The current gate key and logic session; a new login replaces both. */
	String key;
	String session;
	/** 0 until the player has entered a logic server. */
	int lastServerId;
	final SaveData sd;
	final S_ServerMailView mail = new S_ServerMailView();

	/** A new account gets the starting save data that the client's own rules build. */
	Account(String username, String password, long userId) {
		this.username = username;
		this.password = password;
		sd = SaveDataBiz.createRegisterDaveData();
		sd.userData.commonUser.user_id = userId;
		sd.userData.commonUser.registertime = System.currentTimeMillis();
		// Stand-in settings for trying out, on a new account, what needs progress (the legion needs
		// mission 4 cleared, and a rank and crystals to found one): standin.startMissions (that many
		// missions cleared and the tutorials done), standin.startCrystal and standin.startRankExp.
		int missions = Integer.getInteger("standin.startMissions", 0);
		for (int i = 1; i <= missions; i++) {
			UserBiz.unLockNextMission(sd, (byte) i);
		}
		for (Field f : Teach_Data.class.getFields()) {
			if (missions > 0 && f.getType() == short.class && !Modifier.isStatic(f.getModifiers())) {
				try {
					f.setShort(sd.teachData, TEACH_DONE);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		sd.userData.commonUser.crystal = Integer.getInteger("standin.startCrystal", sd.userData.commonUser.crystal);
		sd.rankData.rankExp = Integer.getInteger("standin.startRankExp", sd.rankData.rankExp);
	}
}
