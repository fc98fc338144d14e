/*
 * Holds a server reply whose status starts at 1, with an untyped body and a command number.
 */
package com.brivavan.interstellar.net;

public class Message {
	public int status = 1;
	public Object body;
	public int cmd;

	public int getStatus() {
		return this.status;
	}

	public Object getBody() {
		return this.body;
	}

	public int getCmd() {
		return this.cmd;
	}
}
