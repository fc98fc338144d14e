/*
 * Skill state as two arrays in which -1 marks an empty entry: 60 unlock bytes and 4 equip slots,
 * both reset by init.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

public class Skill_Data extends SerializableBean{
	public byte unlockSkill[];
	public int[] equipSkill = new int[4];

	public Skill_Data() {
		unlockSkill = new byte[30 * 2];
		init();
	}

	public void init() {
		for (int i = 0; i < unlockSkill.length; i++) {
			unlockSkill[i] = -1;
		}
		for (int i = 0; i < equipSkill.length; i++) {
			equipSkill[i] = -1;
		}
	}

	public byte[] getUnlockSkill() {
		return unlockSkill;
	}

	public int[] getEquipSkill() {
		return equipSkill;
	}


}
