/*
 * Stand-in for the game server's account record (part of the stand-in server, see
 * StandInServer): the gate's name, password and key, the logic session, and the player's save
 * data and mail as the client reads them back at login.
 */
package standin.server;

import com.brivavan.user.interstellar.biz.SaveDataBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.serverMessage.S_ServerMailView;

class Account {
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
		// Stand-in settings for trying out, on a new account, what needs crystals or a rank
		// (creating a legion): standin.startCrystal and standin.startRankExp.
		sd.userData.commonUser.crystal = Integer.getInteger("standin.startCrystal", sd.userData.commonUser.crystal);
		sd.rankData.rankExp = Integer.getInteger("standin.startRankExp", sd.rankData.rankExp);
	}
}
