/*
 * Describes one frame: frame-wide transforms, a list of placed modules taken from the group's
 * module table with per-module offset, scale, rotation and transparency, and its collision areas.
 * Painting draws each module relative to a given origin, mirrored in the flip variant, and can
 * tint the modules listed by setColor. Collision lookups return the stored areas, filter them by
 * type, or return copies shifted to a reference point.
 */
package com.brivavan.engine.animation.avatar;

import com.brivavan.engine.Global;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.j2me.lcdui.Graphics;

import java.io.DataInputStream;

public class TFrame {
	public int id;
	public float rotateAngle;
	public float transparency = 1;
	public float frameScaleX = 1;
	public float frameScaleY = 1;
	public float[] locx;
	public float[] locy;
	public TModule[] modules;
	public int[] paintMode;
	public float[] moduleFreeRotate;
	/** 模块透明度 */
	public float[] moduleTransparency;
	/** 模块的放大缩小值 */
	public float[] moduleScaleX;
	public float[] moduleScaleY;

	private int color;
	private float color_a;
	private float color_r;
	private float color_g;
	private float color_b;
	private int[] effectModule;
	private TActionGroup datas;
	public TActionGroup ag;
	/** 碰撞区域 */
	public CollisionArea[] collides;
	public int buffOffx, buffOffy;

	public TFrame() {
	}
	public TFrame(TActionGroup ag) {
		this.ag = ag;
	}

	/**
	 * Reads the frame name, four frame floats, then per module its index, x, y, paint mode,
	 * rotation, transparency and x and y scale, then collision areas as type, x, y, width and
	 * height. A read error is printed, leaving arrays partly filled.
	 */
	protected void read(int id, DataInputStream input, TActionGroup datas) {
		this.id = id;
		this.datas = datas;
		try {
			// frame name, not used
			input.readUTF();
			rotateAngle = input.readFloat();
			transparency = input.readFloat();
			frameScaleX = input.readFloat();
			frameScaleY = input.readFloat();

			int size = input.readInt();

			locx = new float[size];
			locy = new float[size];
			paintMode = new int[size];
			moduleFreeRotate = new float[size];
			moduleTransparency = new float[size];
			moduleScaleX = new float[size];
			moduleScaleY = new float[size];
			modules = new TModule[size];
			for (int i = 0; i < modules.length; i++) {
				int index = input.readInt();
				// The index refers to datas.modules, which must already be read.
				TModule t = datas.modules[index];
				locx[i] = input.readFloat();
				locy[i] = input.readFloat();
				paintMode[i] = input.readInt();
				moduleFreeRotate[i] = input.readFloat();
				moduleTransparency[i] = input.readFloat();
				moduleScaleX[i] = input.readFloat();
				moduleScaleY[i] = input.readFloat();
				modules[i] = t;
			}

			size = input.readInt();
			collides = new CollisionArea[size];

			for (int i = 0; i < collides.length; i++) {
				CollisionArea area = new CollisionArea();
				area.type = input.readInt();
				area.x = input.readInt();
				area.y = input.readInt();
				area.width = input.readInt();
				area.height = input.readInt();
				collides[i] = area;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void paintFrame(Graphics g, float x, float y) {
		this.paintFrame(g, x, y, 0, false, 1, 1);
	}

	/**
	 * Draws each module at x + locx * rx, y + locy * ry, scaled by its own scale times rx and ry
	 * and rotated by its own angle; modules whose transparency is zero or below are skipped. When
	 * effectModule is set, the current color of g is saved, multiplied by the tint for listed
	 * modules while alpha stays as in g, and restored after each such module.
	 */
	public void paintFrame(Graphics g, float x, float y, float z_x, boolean b, float rx, float ry) {

		for (int i = 0; i < modules.length; i++) {
			TModule t = modules[i];
			if (effectModule != null) {
				float R = g.r;
				float G = g.g;
				float B = g.b;
				float A = g.a;
				boolean c = false;
				for (int j = 0; j < effectModule.length; j++) {
					if (t.id == effectModule[j]) {
						c = true;

						// E.g. with g at (1, 1, 1, 1) and a tint of 0xFFFF0000, the module is
						// drawn with (1, 0, 0, 1).
						g.setColor(color_r * R, color_g * G, color_b * B, A);
						break;
					}
				}
				if (c) {
					if (moduleTransparency[i] > 0) {
						t.paint(g, x + locx[i] * rx, y + locy[i] * ry, moduleScaleX[i] * rx, moduleScaleY[i] * ry, moduleFreeRotate[i]);
					}
					g.setColor(R, G, B, A);
				} else {
					if (moduleTransparency[i] > 0) {
						t.paint(g, x + locx[i] * rx, y + locy[i] * ry, moduleScaleX[i] * rx, moduleScaleY[i] * ry, moduleFreeRotate[i]);
					}
				}
			} else {
				if (moduleTransparency[i] > 0) {
					t.paint(g, x + locx[i] * rx, y + locy[i] * ry, moduleScaleX[i] * rx, moduleScaleY[i] * ry, moduleFreeRotate[i]);
				}
			}
		}
	}

	/**
	 * Decodes an ARGB int into 0 to 1 components; e.g. 0x80FF8000 gives red 1, green 128/255, blue
	 * 0 and alpha 128/255. Passing null as module turns tinting off; the paint methods keep the
	 * alpha of g.
	 */
	public void setColor(int[] module, int color) {
		this.effectModule = module;
		this.color = color;
		color_r = ((color >> 16) & 0xFF) / 255.0f;
		color_g = ((color >> 8) & 0xFF) / 255.0f;
		color_b = (color & 0xFF) / 255.0f;
		color_a = ((color >> 24) & 0xFF) / 255.0f;
	}

	/**
	 * Mirror of paintFrame about x: offsets are subtracted, x scale is negated and rotation is
	 * reversed; e.g. locx 10 with rx 1 puts the module at x - 10.
	 */
	public void paintFrameFlipX(Graphics g, float x, float y, float z_x, boolean b, float rx, float ry) {

		for (int i = 0; i < modules.length; i++) {
			TModule t = modules[i];
			if (effectModule != null) {
				float R = g.r;
				float G = g.g;
				float B = g.b;
				float A = g.a;
				boolean c = false;
				for (int j = 0; j < effectModule.length; j++) {
					if (t.id == effectModule[j]) {
						c = true;
						g.setColor(color_r * R, color_g * G, color_b * B, A);
						break;
					}
				}
				if (c) {
					if (moduleTransparency[i] > 0) {
						t.paint(g, x - locx[i] * rx, y + locy[i] * ry, moduleScaleX[i] * (-rx), moduleScaleY[i] * ry, -moduleFreeRotate[i]);
					}

					g.setColor(R, G, B, A);
				} else {
					if (moduleTransparency[i] > 0) {
						t.paint(g, x - locx[i] * rx, y + locy[i] * ry, moduleScaleX[i] * (-rx), moduleScaleY[i] * ry, -moduleFreeRotate[i]);
					}
				}
			} else {
				if (moduleTransparency[i] > 0) {
					t.paint(g, x - locx[i] * rx, y + locy[i] * ry, moduleScaleX[i] * (-rx), moduleScaleY[i] * ry, -moduleFreeRotate[i]);
				}
			}
		}
	}

	public CollisionArea getCollisionArea(int i) {
		return collides[i];
	}

	public CollisionArea[] getCollisionAreas() {
		return collides;
	}

	/**
	 * Counts matches first so the result array is sized exactly; an unmatched type gives an empty
	 * array.
	 */
	public CollisionArea[] getCollisionAreas(int type) {
		int num = 0;
		for (int i = 0; i < collides.length; i++) {
			if (collides[i].type == type)
				num++;
		}
		CollisionArea[] cas = new CollisionArea[num];
		num = 0;
		for (int i = 0; i < collides.length; i++) {
			if (collides[i].type == type)
				cas[num++] = collides[i];
		}
		return cas;
	}

	/***
	 * 返回一组碰撞区域的副本，位置按参照物坐标偏移
	 * 
	 * @param worldX 参照物x坐标
	 * @param worldY 参照物Y坐标
	 */
	public CollisionArea[] getReformedCollisionAreas(int worldX, int worldY) {
		// Clones each area and shifts the clone, so the stored areas keep their offsets; e.g. x 5
		// with worldX 100 gives 105.
		CollisionArea[] cas = getCollisionAreas();
		CollisionArea[] ca = new CollisionArea[cas.length];
		for (int i = 0; i < cas.length; i++) {
			ca[i] = cas[i].clone();
			ca[i].x += worldX;
			ca[i].y += worldY;
		}
		return ca;
	}

	/***
	 * 返回一组碰撞区域的副本，位置按屏幕中心偏移
	 */
	public CollisionArea[] getReformedCollisionAreas() {
		return getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
	}

	public CollisionArea getReformedCollisionArea(int i, int worldX, int worldY) {
		CollisionArea ca = getCollisionArea(i).clone();
		ca.x += worldX;
		ca.y += worldY;
		return ca;
	}
}
