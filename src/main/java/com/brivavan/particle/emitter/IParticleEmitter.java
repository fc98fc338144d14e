package com.brivavan.particle.emitter;

public interface IParticleEmitter {
	/**
	 * Writes the position of the next particle into offset[0], offset[1].
	 */
	void getPositionOffset(float[] offset);
}
