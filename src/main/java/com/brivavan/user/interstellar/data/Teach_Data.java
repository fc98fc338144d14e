/*
 * Fourteen tutorial step counters stored as shorts, one per tutorial named in the field. init sets
 * every counter to zero. checkLegal runs each counter through checkAndGetTeachState, so afterwards
 * each holds either 0 or 20000.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

public class Teach_Data extends SerializableBean{
	public short teach_shop_step;
	public short teach_shopBlack_step;
	public short teach_skill_step;
	public short teach_mission_step;
	public short teach_mission2_step;
	public short teach_dock_step;
	public short teach_PVPPlace_step;
	public short teach_PVPPre_step;
	public short teach_CoolPlay_step;
	public short teach_Finish_step;
	public short teach_Assemble_step;
	public short teach_PVPPlay_step;
	public short teach_DailyTask_step;
	public short teach_PvePlay_step;

	public Teach_Data() {
		init();
	}

	/**
	 * Zeroing here matches the Java defaults, so a freshly built object and one reset by init are
	 * identical.
	 */
	public void init() {
		teach_shop_step = 0;
		teach_shopBlack_step = 0;
		teach_skill_step = 0;
		teach_mission_step = 0;
		teach_mission2_step = 0;
		teach_dock_step = 0;
		teach_PVPPlace_step = 0;
		teach_PVPPre_step = 0;
		teach_CoolPlay_step = 0;
		teach_Finish_step = 0;
		teach_Assemble_step = 0;
		teach_PVPPlay_step = 0;
		teach_DailyTask_step = 0;
		teach_PvePlay_step = 0;
	}

	/**
	 * Covers only the fields listed here; a new counter needs its own line both here and in init,
	 * or a loaded value passes through unchecked.
	 */
	public void checkLegal() {
		// For example, a step of 3 or -1 becomes 20000, and 0 stays 0; a second call leaves 20000
		// as is, so repeated calls change nothing.
		teach_shop_step = checkAndGetTeachState(teach_shop_step);
		teach_shopBlack_step = checkAndGetTeachState(teach_shopBlack_step);
		teach_skill_step = checkAndGetTeachState(teach_skill_step);
		teach_mission_step = checkAndGetTeachState(teach_mission_step);
		teach_mission2_step = checkAndGetTeachState(teach_mission2_step);
		teach_dock_step = checkAndGetTeachState(teach_dock_step);
		teach_PVPPlace_step = checkAndGetTeachState(teach_PVPPlace_step);
		teach_PVPPre_step = checkAndGetTeachState(teach_PVPPre_step);
		teach_CoolPlay_step = checkAndGetTeachState(teach_CoolPlay_step);
		teach_Finish_step = checkAndGetTeachState(teach_Finish_step);
		teach_Assemble_step = checkAndGetTeachState(teach_Assemble_step);
		teach_PVPPlay_step = checkAndGetTeachState(teach_PVPPlay_step);
		teach_DailyTask_step = checkAndGetTeachState(teach_DailyTask_step);
		teach_PvePlay_step = checkAndGetTeachState(teach_PvePlay_step);
	}

	public short getTeach_shop_step() {
		return teach_shop_step;
	}

	public short getTeach_shopBlack_step() {
		return teach_shopBlack_step;
	}

	public short getTeach_skill_step() {
		return teach_skill_step;
	}

	public short getTeach_mission_step() {
		return teach_mission_step;
	}

	public short getTeach_mission2_step() {
		return teach_mission2_step;
	}

	public short getTeach_dock_step() {
		return teach_dock_step;
	}

	public short getTeach_PVPPlace_step() {
		return teach_PVPPlace_step;
	}

	public short getTeach_PVPPre_step() {
		return teach_PVPPre_step;
	}

	public short getTeach_CoolPlay_step() {
		return teach_CoolPlay_step;
	}

	public short getTeach_Finish_step() {
		return teach_Finish_step;
	}

	public short getTeach_Assemble_step() {
		return teach_Assemble_step;
	}

	public short getTeach_PVPPlay_step() {
		return teach_PVPPlay_step;
	}

	public short getTeach_DailyTask_step() {
		return teach_DailyTask_step;
	}

	public short getTeach_PvePlay_step() {
		return teach_PvePlay_step;
	}

	// any started tutorial counts as finished
	private short checkAndGetTeachState(short state) {
		// 20000 fits in a short, so the result goes back into each field without a cast.
		short teachState = 0;
		if (state == 0) teachState = state;
		else teachState = 20000;
		return teachState;
	}


}
