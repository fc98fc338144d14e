/*
 * A request for a team to use a spy skill on a side.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class C_UseSkillSpy extends SerializableBean {

	public byte spySide;
	public int skillId;

	public int teamId;
}
