/*
 * Serializable list of Broadcast messages, created empty so that a reply with no messages still
 * carries a list.
 */
package com.brivavan.user.serverMessage;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class S_getBroadCastMessages extends SerializableBean {
	public ArrayList<Broadcast> broadCasts;
	public S_getBroadCastMessages() {
		broadCasts=new ArrayList<Broadcast>();
	}
	
}
