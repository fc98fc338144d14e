package com.brivavan.engine;

/**
 * The system that runs before any other is set: it does nothing.
 */
public class NullSystem extends BaseSystem {
}
