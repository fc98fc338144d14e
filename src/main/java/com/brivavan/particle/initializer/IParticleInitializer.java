package com.brivavan.particle.initializer;

import com.brivavan.particle.Particle;

public interface IParticleInitializer {
	/** Sets up a particle as it spawns. */
	void onInitializeParticle(Particle particle);
}
