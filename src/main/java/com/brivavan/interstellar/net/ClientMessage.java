/*
 * Holds one queued request: a ResultBodyType, a command number, the sendData arguments and the
 * FrontEvent callback, all set by the constructor.
 */
package com.brivavan.interstellar.net;

public class ClientMessage {
	public CommonUserClient.ResultBodyType resultType;
	public int cmd;
	public Object[] sendData;
	public FrontEvent event;

	public ClientMessage(CommonUserClient.ResultBodyType resultType, int cmd, Object[] sendData, FrontEvent event) {
		this.resultType = resultType;
		this.cmd = cmd;
		this.sendData = sendData;
		this.event = event;
	}
}
