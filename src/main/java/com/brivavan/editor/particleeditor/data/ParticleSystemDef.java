/*
 * Holds the settings of one particle system: emission rates, the particle limit, image regions cut
 * from a texture, an emitter definition, and lists of initializer and modifier definitions. The
 * read methods fill the object from a binary stream in a fixed order and write emits the same
 * order, so the two must change together. createParticleSystem turns the stored definitions into a
 * live CatParticleSystem.
 */
package com.brivavan.editor.particleeditor.data;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.android.resource.TextureManager;
import com.brivavan.engine.Sys;
import com.brivavan.particle.CatParticleSystem;
import com.brivavan.particle.emitter.BaseParticleEmitter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class ParticleSystemDef extends PSTNode {

	// 最小增长速度
	public float pMinRate = 50.0f;
	// 最大增长速度
	public float pMaxRate = 50.0f;
	// 最大粒子总数
	public int pMaxParticles = 300;
	// 图片素材
	public TextureRegion[] imgSource;
	// 图片素材文件名
	public String imgName = "";

	/**
	 * x, y, width and height run parallel to imgSource: index i gives the rectangle of region i.
	 * write relies on these arrays being at least as long as imgSource.
	 */
	public int[] x;
	public int[] y;
	public int[] width;
	public int[] height;
	// 增长器定义
	public EmitterDef emitter;
	// 初始化 定义
	public Vector<InitializerDef> initializers = new Vector<InitializerDef>();
	// 修饰器 定义
	public Vector<ModifierDef> modifiers = new Vector<ModifierDef>();

	public ParticleSystemDef() {
		name = "Default Particle System";
	}

	/**
	 * An empty file gives a fresh default EmitterDef and returns null. A read error is printed and
	 * also returns null. Only a non-empty file that parses returns this.
	 */
	public ParticleSystemDef read(File f) {
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(new FileInputStream(f));
			if (dis.available() != 0) {
				return read(dis);
			} else {
				emitter = new EmitterDef();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (dis != null) {
				try {
					dis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public ParticleSystemDef read(InputStream dis) throws IOException {
		return read(new DataInputStream(dis));
	}

	public ParticleSystemDef read(InputStream dis, boolean allNew)
			throws IOException {
		return read(new DataInputStream(dis), allNew);
	}

	/**
	 * Layout: two floats, an int, a UTF image name, a region count followed by four ints per
	 * region, the emitter, then a counted list of initializers and a counted list of modifiers.
	 * For example, a count of 2 means 8 region ints follow.
	 */
	public ParticleSystemDef read(DataInputStream dis) throws IOException {

		pMinRate = dis.readFloat();
		pMaxRate = dis.readFloat();
		pMaxParticles = dis.readInt();
		imgName = dis.readUTF();
		int num = dis.readInt();
		x = new int[num];
		y = new int[num];
		width = new int[num];
		height = new int[num];

		// Every region is cut from one texture loaded from Sys.spriteRoot plus imgName.
		Texture texture = TextureManager.loadTexture(Sys.spriteRoot + imgName);
		imgSource = new TextureRegion[num];

		for (int i = 0; i < num; ++i) {
			x[i] = dis.readInt();
			y[i] = dis.readInt();
			width[i] = dis.readInt();
			height[i] = dis.readInt();
			
			imgSource[i] = new TextureRegion(texture, x[i], y[i], width[i], height[i]);
		}
		// The emitter is replaced, but initializers and modifiers are appended to the existing
		// lists, so reading into an object that already has entries keeps the old ones.
		emitter = new EmitterDef();
		emitter.read(dis);

		num = dis.readInt();
		for (int i = 0; i < num; ++i) {
			InitializerDef def = new InitializerDef();
			def.read(dis);
			initializers.add(def);
		}

		num = dis.readInt();
		for (int i = 0; i < num; ++i) {
			ModifierDef def = new ModifierDef();
			def.read(dis);
			modifiers.add(def);
		}

		return this;
	}

	/**
	 * Identical to the one-argument read except that allNew is passed on to the emitter read.
	 */
	public ParticleSystemDef read(DataInputStream dis, boolean allNew)
			throws IOException {
		pMinRate = dis.readFloat();
		pMaxRate = dis.readFloat();
		pMaxParticles = dis.readInt();
		imgName = dis.readUTF();
		int num = dis.readInt();
		x = new int[num];
		y = new int[num];
		width = new int[num];
		height = new int[num];
		Texture texture = TextureManager.loadTexture(Sys.spriteRoot + imgName);
		imgSource = new TextureRegion[num];
		for (int i = 0; i < num; ++i) {
			x[i] = dis.readInt();
			y[i] = dis.readInt();
			width[i] = dis.readInt();
			height[i] = dis.readInt();
			imgSource[i] = new TextureRegion(texture, x[i], y[i], width[i], height[i]);
		}
		emitter = new EmitterDef();
		emitter.read(dis, allNew);

		num = dis.readInt();
		for (int i = 0; i < num; ++i) {
			InitializerDef def = new InitializerDef();
			def.read(dis);
			initializers.add(def);
		}

		num = dis.readInt();
		for (int i = 0; i < num; ++i) {
			ModifierDef def = new ModifierDef();
			def.read(dis);
			modifiers.add(def);
		}

		return this;
	}

	public void save(File f) {
		DataOutputStream dos = null;
		try {
			dos = new DataOutputStream(new FileOutputStream(f));
			write(dos);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is printed and then rethrown unchecked, so a caller of save sees it. The
			// finally block still closes the file.
			throw new RuntimeException(e);
		} finally {
			if (dos != null) {
				try {
					dos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Mirrors read field by field. Only the region rectangles are written, not texture data, and
	 * imgSource and emitter must be set or this throws.
	 */
	public void write(DataOutputStream dos) throws IOException {
		dos.writeFloat(pMinRate);
		dos.writeFloat(pMaxRate);
		dos.writeInt(pMaxParticles);
		dos.writeUTF(imgName);
		dos.writeInt(imgSource.length);
		for (int i = 0; i < imgSource.length; ++i) {
			dos.writeInt(x[i]);
			dos.writeInt(y[i]);
			dos.writeInt(width[i]);
			dos.writeInt(height[i]);

		}
		emitter.write(dos);
		dos.writeInt(initializers.size());
		for (int i = 0; i < initializers.size(); ++i) {
			initializers.get(i).write(dos);
		}

		dos.writeInt(modifiers.size());
		for (int i = 0; i < modifiers.size(); ++i) {
			modifiers.get(i).write(dos);
		}

	}

	public CatParticleSystem createParticleSystem(boolean metamorphosis) {
		// The emitter is built first because each modifier is created with a reference to it.
		BaseParticleEmitter em = (BaseParticleEmitter) EmitterDef.getEmitter(emitter);

		CatParticleSystem ps = new CatParticleSystem(em, pMinRate, pMaxRate, pMaxParticles, imgSource);
		// The metamorphosis flag becomes the system's additive setting.
		ps.setAdditive(metamorphosis);
		for (int i = 0; i < initializers.size(); ++i) {
			ps.addParticleInitializer(InitializerDef.getInitializer(initializers.get(i)));
		}

		for (int i = 0; i < modifiers.size(); ++i) {
			ps.addParticleModifier(ModifierDef.getModifier(em, modifiers.get(i)));
		}
		return ps;
	}

}
