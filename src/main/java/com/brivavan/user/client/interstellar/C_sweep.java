/*
 * Sweep request holding a play mode, a mission, a type, a sweep count and a SettlementReward
 * created for each instance.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.interstellar.Statics.SettlementReward;

public class C_sweep extends SerializableBean {
	public byte playMode;
	public int mission;
	public int type;
	public int sweepNum;
	public SettlementReward settleReward = new SettlementReward();
}
