/*
 * Serializable broadcast carrying a message ID with string arguments, stamped with the device's
 * current millisecond time when constructed.
 */
package com.brivavan.user.serverMessage;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class Broadcast extends SerializableBean {
	public int messageID;
	public ArrayList<String> messageArgs;
	public long time;
	public Broadcast() {
		this.messageArgs=new ArrayList<String>();
		time=System.currentTimeMillis();
	}
}
