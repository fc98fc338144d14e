/*
 * Serializable wave ranking reply whose constructor sets the empty state the field comments
 * define: an empty list, a zero clear time and rank -1.
 */
package com.brivavan.user.serverMessage;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.client.interstellar.WaveRankInfo;

import java.util.ArrayList;

public class S_GetWaveRankking extends SerializableBean {
	/** 波数排行信息 **/
	public ArrayList<WaveRankInfo> rankInfos;
	/** 下一次清除WaveRank时间，如果为0并RankInfos为空表示没有清除时间 **/
	public long nextClearRankTime;
	/** 自己的波数排名，-1未上榜 **/
	public int waveWeekRank;
	public S_GetWaveRankking() {
		rankInfos=new ArrayList<WaveRankInfo>();
		nextClearRankTime=0;
		waveWeekRank=-1;
	}
}
