package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.worldbattle.CombatTeam_Data;

/**
 * 添加编队的响应
 *
 */
public class S_ResponseAddCombatTeam extends SerializableBean {
	/**
	 * 新的编队数据
	 */
	public CombatTeam_Data newCombatTeam = new CombatTeam_Data();
}
