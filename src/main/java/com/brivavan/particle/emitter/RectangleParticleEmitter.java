package com.brivavan.particle.emitter;

import com.badlogic.gdx.math.MathUtils;

/**
 * Emits at random points of a width x height rectangle around the centre.
 */
public class RectangleParticleEmitter extends BaseParticleEmitter {
	public float width, height;

	public RectangleParticleEmitter(float centerX, float centerY, float width, float height) {
		super(centerX, centerY);
		this.width = width;
		this.height = height;
	}

	public void getPositionOffset(float[] offset) {
		offset[0] = centerX + (MathUtils.random() - 0.5f) * width;
		offset[1] = centerY + (MathUtils.random() - 0.5f) * height;
	}
}
