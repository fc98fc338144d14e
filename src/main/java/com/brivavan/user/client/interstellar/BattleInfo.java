package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

/**
 * 战报: one PVP battle in which the player defended.
 */
public class BattleInfo extends SerializableBean {
	/** text id and arguments of the report, looked up in MailInfo_Def */
	public CommonText text = new CommonText();
	public long time;
	/** 进攻方的用户id, the target of a revenge */
	public long attack_user_id;
	/** 0 or 2: the defender lost, so the attacker can be revenged */
	public int defenders_win;
	/** 0: not revenged yet */
	public int revengeState;
}
