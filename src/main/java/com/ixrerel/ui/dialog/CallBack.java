/*
 * Completion flag: every callback overload ignores its arguments and only sets free to true, and
 * setFree lets callers set or clear the flag directly.
 */
package com.ixrerel.ui.dialog;

public class CallBack {

	public static final int	SUCCESS		= 0;
	public static final int	FAILED		= 1;

	public static final int	BUTTON0		= 0;
	public static final int	BUTTON1		= 1;
	public static final int	BUTTON2		= 2;

	public boolean			free;

	public void callback(int type) {
		free = true;
	}

	public void callback(Object parm) {
		free = true;
	}
	
	public void callback(int type, Object parm) {
		free = true;
	}

	public void callback(byte code) {
		free = true;
	}

	public void setFree(boolean free) {
		this.free = free;
	}

}
