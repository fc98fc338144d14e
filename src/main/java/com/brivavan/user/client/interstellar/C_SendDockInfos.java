/*
 * Dock payload: a list of SnapData entries, two byte slot values and a flag, with getters for the
 * first three.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

/**
 * 发送码头中的基础数据
 */
public class C_SendDockInfos extends SerializableBean {
	public ArrayList<SnapData> snapData = new ArrayList<SnapData>();
	public byte curslot;
	public byte pveBattleslot;
	public boolean is自动用最强战舰打PVE;

	public ArrayList<SnapData> getSnapData() {
		return snapData;
	}

	public byte getCurslot() {
		return curslot;
	}

	public byte getPveBattleslot() {
		return pveBattleslot;
	}
}
