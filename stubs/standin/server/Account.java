/*
 * Stand-in for the game server's account record (part of the stand-in server, see
 * StandInServer): the gate's name, password and key, the logic session, and the player's save
 * data and mail as the client reads them back at login.
 */
package standin.server;

import com.brivavan.user.client.interstellar.BattleInfo;
import com.brivavan.user.client.interstellar.S_RegisterPayOrder;
import com.brivavan.user.interstellar.biz.SaveDataBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.serverMessage.S_ServerMailView;

import java.util.ArrayList;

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
	/** Journal: the day (year * 1000 + day of the year) whose daily tasks the player holds. */
	int taskDay = -1;
	/** PVP (see Pvp): the reports of the fights this player defended, newest first. */
	final ArrayList<BattleInfo> battleReports = new ArrayList<BattleInfo>();
	/** PVP: how many of those reports the player had when the battle log was last fetched. */
	int reportsSeen;
	/** Shop: the pay orders this player asked for; none is ever paid. */
	final ArrayList<S_RegisterPayOrder> payOrders = new ArrayList<S_RegisterPayOrder>();

	/** A new account gets the starting save data that the client's own rules build. */
	Account(String username, String password, long userId) {
		this.username = username;
		this.password = password;
		sd = SaveDataBiz.createRegisterDaveData();
		sd.userData.commonUser.user_id = userId;
		sd.userData.commonUser.registertime = System.currentTimeMillis();
		// The black market opens stocked: the server chooses its goods.
		Shop.stock(sd, sd.userData.commonUser.registertime);
	}
}
