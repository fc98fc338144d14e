/*
 * Gives a particle the uniform scale fromScale when it spawns, then moves that scale linearly
 * toward toScale as its age crosses the time window.
 */
package com.brivavan.particle.modifier;

import com.brivavan.particle.Particle;

/**
 * Scales a particle from fromScale to toScale while its age goes from fromTime to toTime
 * (seconds).
 */
public class ScaleModifier implements IParticleModifier {
	public float fromScale, toScale, fromTime, toTime;

	public ScaleModifier(float fromScale, float toScale, float fromTime, float toTime) {
		this.fromScale = fromScale;
		this.toScale = toScale;
		this.fromTime = fromTime;
		this.toTime = toTime;
	}

	public void onInitializeParticle(Particle particle) {
		particle.scaleX = particle.scaleY = fromScale;
	}

	public void onUpdateParticle(Particle particle) {
		float t = particle.lifeTime;
		// Outside the window the scale is left as it is, so the last value reached inside the
		// window stays.
		if (t < fromTime || t > toTime) return;
		// With fromTime 1, toTime 3 and age 2, p is 0.5, so a scale going from 1 to 2 becomes 1.5.
		// An empty window jumps to toScale.
		float p = toTime > fromTime ? (t - fromTime) / (toTime - fromTime) : 1;
		particle.scaleX = particle.scaleY = fromScale + (toScale - fromScale) * p;
	}
}
