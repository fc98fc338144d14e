package com.brivavan.editor.particleeditor.data;

import com.brivavan.particle.emitter.IParticleEmitter;
import com.brivavan.particle.emitter.RectangleParticleEmitter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A rectangle emitter: centre x, centre y, width, height (floats).
 */
public class EmitterDef extends PSTNode {
	public float centerX, centerY, width, height;

	public EmitterDef() {
		name = "Emitter";
	}

	public void read(DataInputStream dis) throws IOException {
		centerX = dis.readFloat();
		centerY = dis.readFloat();
		width = dis.readFloat();
		height = dis.readFloat();
	}

	/**
	 * allNew: the emitter's centre is not taken from the file but starts at 0,0.
	 */
	public void read(DataInputStream dis, boolean allNew) throws IOException {
		read(dis);
		if (allNew) {
			centerX = centerY = 0;
		}
	}

	public void write(DataOutputStream dos) throws IOException {
		dos.writeFloat(centerX);
		dos.writeFloat(centerY);
		dos.writeFloat(width);
		dos.writeFloat(height);
	}

	public static IParticleEmitter getEmitter(EmitterDef def) {
		return new RectangleParticleEmitter(def.centerX, def.centerY, def.width, def.height);
	}
}
