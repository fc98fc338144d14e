/*
 * Ranking entry for one guild member: honour value, guild name, icon and icon colour, nickname,
 * role, avatar, combat value and player id.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

public class GuildMemberRankItem extends SerializableBean {
	/**排名*/
	public int honorValue;
	public String guildName;
	/**昵称*/
	public String nickName;
	/**职位*/
	public int memberType;
	/**头像*/
	public int avatar;
	public int guildIcon;
	public int guildIconColor;
	/**战队战力*/
	public int combatValue;
	/**玩家id*/
	public long playerId;
}
