/*
 * Ranking response that bundles four lists of PVP, wave, guild and guild-member entries, each
 * empty by default, together with the time of the next guild rank clear.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

/**
 * 排行榜
 */
public class S_GetRanks extends SerializableBean {
	public ArrayList<RankInfo>			pvpRanking		= new ArrayList<RankInfo>();
	/**
	 * 波次榜
	 */
	public ArrayList<WaveRankInfo>		waveRanking		= new ArrayList<WaveRankInfo>();

	/**
	 * 联盟排行榜
	 */
	public ArrayList<GuildRankItem>		guildRanking			= new ArrayList<GuildRankItem>();

	/**
	 * 玩家的联盟排行榜
	 */
	public ArrayList<GuildMemberRankItem>		guildMemberRanking			= new ArrayList<GuildMemberRankItem>();

	/** 清理军团排行奖励倒计时 */
	public long nextClearGuildRankTime;
}
