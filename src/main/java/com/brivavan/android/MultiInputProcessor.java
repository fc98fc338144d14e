package com.brivavan.android;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;

/**
 * Hands each input event to the registered processors in registration order, until one
 * handles it.
 */
public class MultiInputProcessor extends InputMultiplexer {
	public void registerInputProcessor(InputProcessor processor) {
		addProcessor(processor);
	}

	public void unregisterInputProcessor(InputProcessor processor) {
		removeProcessor(processor);
	}
}
