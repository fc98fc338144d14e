package com.brivavan.j2me.lcdui;

/**
 * Stepped once per update by the DecalStage it is added to.
 */
public interface Updater {
	void update();
}
