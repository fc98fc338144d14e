/*
 * Serializable session reply bundling the session ID, SaveData, ad rates, a guild rank clearing
 * time, a server mail view and a gathering multiplier. The constructor creates the SaveData and
 * the mail view so both start non-null, and the string fields default to empty.
 */
package com.brivavan.user.serverMessage;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.interstellar.data.SaveData;

public class SessionView extends SerializableBean {
	
	public String sessionId = "";
	
	public SaveData sd;
	
	/**
	 * Ad rate at game start, an int defaulting to 0 like the two rates below it.
	 */
	public int rateAdGameStart = 0;
	/** 游戏破关界面出广告率，0-1 **/
	public int rateAdPveEnd = 0;
	/** 游戏pvp结束界面出广告率，0-1 **/
	public int rateAdPvpEnd = 0;
	/** qq team **/
	public String qqTeamCode = "";
	/**
	 * Stays 0 unless it is set after construction.
	 */
	public long nextClearGuildRankTime;
	public S_ServerMailView serverMailView;
	/** 加成每次* 采集的次数 **/
	public float plantGainsFactor=1f;
	public SessionView() {
		sd=new SaveData();
		this.serverMailView=new S_ServerMailView();
	}
	public String getQqTeamCode() {
		return qqTeamCode;
	}

	public S_ServerMailView getServerMailView() {
		return serverMailView;
	}

	public int getRateAdGameStart() {
		return rateAdGameStart;
	}

	public int getRateAdPveEnd() {
		return rateAdPveEnd;
	}

	public int getRateAdPvpEnd() {
		return rateAdPvpEnd;
	}

	public String getSessionId() {
		return sessionId;
	}

	public SaveData getSd() {
		return sd;
	}

}
