/*
 * Broadcast request made of an integer ID plus a list of string arguments, empty by default.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class C_SendBroadcast extends SerializableBean {
	public int ID = 0;
	public ArrayList<String> args = new ArrayList<String>();

	public C_SendBroadcast() {
	}
}
