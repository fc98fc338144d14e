package com.brivavan.msg;

/**
 * Base of the gate's replies: status 0 means success, the other codes are in {@link Status}.
 */
public abstract class AbstractServerMsg {
	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
