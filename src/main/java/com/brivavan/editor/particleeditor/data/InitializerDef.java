/*
 * Holds, saves and loads four velocity bounds and turns them into a particle initializer; read and
 * write must keep the same float order.
 */
package com.brivavan.editor.particleeditor.data;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.particle.Particle;
import com.brivavan.particle.initializer.IParticleInitializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A velocity initializer: each new particle gets a random velocity in [minVelocityX,
 * maxVelocityX] x [minVelocityY, maxVelocityY] (pixels per second; floats in that order).
 */
public class InitializerDef extends PSTNode {
	public float minVelocityX, maxVelocityX, minVelocityY, maxVelocityY;

	public InitializerDef() {
		name = "Velocity";
	}

	public void read(DataInputStream dis) throws IOException {
		minVelocityX = dis.readFloat();
		maxVelocityX = dis.readFloat();
		minVelocityY = dis.readFloat();
		maxVelocityY = dis.readFloat();
	}

	public void write(DataOutputStream dos) throws IOException {
		dos.writeFloat(minVelocityX);
		dos.writeFloat(maxVelocityX);
		dos.writeFloat(minVelocityY);
		dos.writeFloat(maxVelocityY);
	}

	/**
	 * The initializer reads def's fields on every call, so edits to def after creation change
	 * later particles. With minVelocityX 10 and maxVelocityX 20, each particle gets a velocityX
	 * between 10 and 20.
	 */
	public static IParticleInitializer getInitializer(final InitializerDef def) {
		return new IParticleInitializer() {
			public void onInitializeParticle(Particle particle) {
				particle.velocityX = MathUtils.random(def.minVelocityX, def.maxVelocityX);
				particle.velocityY = MathUtils.random(def.minVelocityY, def.maxVelocityY);
			}
		};
	}
}
