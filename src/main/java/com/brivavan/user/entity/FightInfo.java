/*
 * Holds the user, grid and rank data along with two combat numbers, extending SerializableBean.
 * All three data objects are created at construction, so they are never null until reassigned.
 */
package com.brivavan.user.entity;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.interstellar.data.Grids_Data;
import com.brivavan.user.interstellar.data.InterstellarUser_Data;
import com.brivavan.user.interstellar.data.Rank_Data;

public class FightInfo extends SerializableBean {

	public InterstellarUser_Data userData = new InterstellarUser_Data();

	public Grids_Data gridData = new Grids_Data();
	
	public Rank_Data rankData = new Rank_Data();

	public int maxCombatShipSlotType;
	// 这个值只是代表敌人 或者自己的
	public int maxCombat;
	
	public FightInfo(){
	
	}
}
