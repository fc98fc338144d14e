/*
 * Holds, saves and loads the four floats of a scale change and builds a ScaleModifier from them;
 * read and write must keep the same order.
 */
package com.brivavan.editor.particleeditor.data;

import com.brivavan.particle.emitter.BaseParticleEmitter;
import com.brivavan.particle.modifier.IParticleModifier;
import com.brivavan.particle.modifier.ScaleModifier;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A scale modifier: from scale, to scale, from time, to time (floats; times in seconds of a
 * particle's age).
 */
public class ModifierDef extends PSTNode {
	/**
	 * Both scales default to 1, so a new node leaves particles at normal size until edited.
	 */
	public float fromScale = 1, toScale = 1, fromTime, toTime;

	public ModifierDef() {
		name = "Scale";
	}

	public void read(DataInputStream dis) throws IOException {
		fromScale = dis.readFloat();
		toScale = dis.readFloat();
		fromTime = dis.readFloat();
		toTime = dis.readFloat();
	}

	public void write(DataOutputStream dos) throws IOException {
		dos.writeFloat(fromScale);
		dos.writeFloat(toScale);
		dos.writeFloat(fromTime);
		dos.writeFloat(toTime);
	}

	/**
	 * emitter is not used, and the modifier gets def's values as they are now, so later edits to
	 * def do not reach it.
	 */
	public static IParticleModifier getModifier(BaseParticleEmitter emitter, ModifierDef def) {
		return new ScaleModifier(def.fromScale, def.toScale, def.fromTime, def.toTime);
	}
}
