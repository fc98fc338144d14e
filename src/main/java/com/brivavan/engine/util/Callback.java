package com.brivavan.engine.util;

/**
 * A callback handed to a job; subclasses override the form the job calls.
 */
public class Callback {
	public boolean free;

	public void callback(int result) {
	}

	public void callback(Object result) {
	}
}
