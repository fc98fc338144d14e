/*
 * Stores the emitter's centre for subclasses, which read centerX and centerY directly when placing
 * a particle. setCenter can move the centre at any time.
 */
package com.brivavan.particle.emitter;

/**
 * An emitter placed at a centre point.
 */
public abstract class BaseParticleEmitter implements IParticleEmitter {
	protected float centerX, centerY;

	public BaseParticleEmitter(float centerX, float centerY) {
		setCenter(centerX, centerY);
	}

	public void setCenter(float centerX, float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}

	public float getCenterX() {
		return centerX;
	}

	public float getCenterY() {
		return centerY;
	}
}
