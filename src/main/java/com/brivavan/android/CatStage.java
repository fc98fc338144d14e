package com.brivavan.android;

import com.brivavan.gdx.scenes.scene2d.Stage;

/**
 * A world or HUD stage of StageApplicationAdapter.
 */
public class CatStage extends Stage {
	public CatStage(int width, int height, boolean keepAspectRatio) {
		super(width, height, keepAspectRatio);
	}
}
