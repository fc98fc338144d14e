/*
 * Serializable view of fight records together with the player's own PVP rank, with the fight list
 * created empty rather than null.
 */
package com.brivavan.user.serverMessage;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.entity.FightInfo;

import java.util.ArrayList;

public class S_FightInfosView extends SerializableBean {
	public ArrayList<FightInfo> fightInfos;
	public int myPvpRank;
	public S_FightInfosView() {
		fightInfos=new ArrayList<FightInfo>();
	}
}
