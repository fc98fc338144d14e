/*
 * Declares a show method whose body is empty, so calling it does nothing.
 */
package com.ixrerel.role;

public class DelayShow {

	public void show() {

	}
}
