/*
 * Payload holding a list of ShipRepairTime entries, each a card index and a finish time.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

/**
 * 发送码头中的基础数据
 */
public class C_SendPvpRepairTime extends SerializableBean {
	public ArrayList<ShipRepairTime> repairTimes = new ArrayList<ShipRepairTime>();
}
