package com.brivavan.engine.animation.normal;

/**
 * Told when a Playerr finishes its action.
 */
public interface PlayerCallback {
	void callback();
}
