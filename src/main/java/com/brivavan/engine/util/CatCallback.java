package com.brivavan.engine.util;

/**
 * Marker type for callbacks handed to the platform handlers.
 */
public interface CatCallback {
}
