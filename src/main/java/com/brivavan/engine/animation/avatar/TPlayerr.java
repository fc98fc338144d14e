package com.brivavan.engine.animation.avatar;

/**
 * A player of an avatar sprite; TActionGroup keeps the players that use it.
 */
public class TPlayerr {
}
