package com.brivavan.particle.modifier;

import com.brivavan.particle.Particle;
import com.brivavan.particle.initializer.IParticleInitializer;

public interface IParticleModifier extends IParticleInitializer {
	/** Changes a live particle before each of its updates. */
	void onUpdateParticle(Particle particle);
}
