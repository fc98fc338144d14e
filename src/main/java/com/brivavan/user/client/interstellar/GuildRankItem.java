/*
 * Guild ranking entry: name, id, level, member count, honour, stored metal and energy, planet
 * count and planet totals, building count, icon and icon colour.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

public class GuildRankItem extends SerializableBean{
	public String guildName;
	// 军团成员数量
	public int memberSize;
	/**贡献度*/
	public int guildHonorValue;
	// 军团id
	public int guildId;
	// 等级
	public int guildLv;
	/** 军团储存的矿石 */
	public int metal;

	/** 军团储存的能量 */
	public int energy;

	/** 星球个数 */
	public int planetNumber;
	/** 联盟占领全部可占领星球总等级 */
	public int sumPlanetLv;
	/** 联盟占领全部可占领星球总晶砖产量 */
	public int sumPlanetRewardCrystal;

	/** 建筑个数 */
	public int buildNum;
	public int guildIcon;
	public int guildIconColor;
}
