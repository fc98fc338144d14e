/*
 * Holds one animation frame as parallel per-module arrays (module, offset, legacy placement code,
 * free rotation, transparency, scale), all indexed alike, plus the frame's collision boxes. read
 * fills them from a binary stream using the owning ActionGroup's module table, and addModule grows
 * them one slot at a time; every array must keep the length of modules. The many paint, paintFrame
 * and paintNinePatch overloads funnel into a few loops that draw each visible module through
 * Graphics.draw or a nine-patch. datas.enableFreeRotate decides whether those loops use the
 * free-rotation layout or the legacy eight-code layout. Collision helpers return the boxes raw,
 * filtered, or shifted to a position, and addCache records the frame into a libGDX SpriteCache.
 */
package com.brivavan.engine.animation.normal;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.brivavan.engine.Global;
import com.brivavan.engine.util.Rectangle;
import com.brivavan.engine.util.Tool;
import com.brivavan.gdx.graphics.g2d.CatNinePatch;
import com.brivavan.gdx.graphics.g2d.CatNinePatchDrawable;
import com.brivavan.j2me.lcdui.Graphics;

import java.io.DataInputStream;

public class Frame {
	/**
	 * ActionGroup whose modules table and enableFreeRotate flag drive reading and drawing; read
	 * sets it, and addModule replaces it with the added module's group.
	 */
	private ActionGroup datas;
	/**
	 * Group passed to the one-argument constructor; read consults its smooth flag to choose float
	 * or short encoding for free-rotate module data.
	 */
	public ActionGroup ag;
	/**
	 * Modules drawn by this frame, in draw order; every per-module array below is indexed the same
	 * way and must match this length.
	 */
	public Module[] modules;
	public float[] locx;
	public float[] locy;
	/**
	 * Legacy placement code per module, 0 to 7, used by the non-free-rotation draw branches and by
	 * getRectangle, where codes of 4 and above swap width and height.
	 */
	public byte[] rotate;
	/**
	 * Per-module extra rotation in degrees, added to rotateAngle when drawing in free-rotation
	 * mode.
	 */
	public float[] moduleFreeRotate;
	public float[] moduleFreeRotateRefX;
	public float[] moduleFreeRotateRefY;
	/**
	 * Frame-wide rotation in degrees, added into every module's draw angle.
	 */
	public int rotateAngle;
	public int rotateRefX, rotateRefY;
	public int frameScaleRefX, frameScaleRefY;
	public float transparency = 1;
	/**
	 * Per-module alpha factor multiplied into the current Graphics alpha; read sets it to 1 for
	 * legacy data, and several paint paths skip modules whose value is 0 or less.
	 */
	public float[] moduleTransparency;
	public float frameScaleX = 1, frameScaleY = 1;
	public float[] moduleScaleX;
	public float[] moduleScaleY;

	public float[] modulePosX;
	public float[] modulePosY;

	public CollisionArea[] collides;
	public int buffOffx;
	public int buffOffy;
	public static boolean debugRenderCalls = false;

	/**
	 * Bounds computed lazily by getRectangle and kept from then on.
	 */
	private Rectangle rectangle;

	/**
	 * Starts with empty arrays so the paint loops draw nothing and addModule can grow from length
	 * zero; datas stays null until addModule sets it.
	 */
	public Frame() {
		modules = new Module[0];
		locx = new float[0];
		locy = new float[0];
		rotate = new byte[0];
		moduleFreeRotate = new float[0];
		moduleFreeRotateRefX = new float[0];
		moduleFreeRotateRefY = new float[0];
		moduleTransparency = new float[0];
		moduleScaleX = new float[0];
		moduleScaleY = new float[0];
		modulePosX = new float[0];
		modulePosY = new float[0];
		collides = new CollisionArea[0];
	}

	/**
	 * Leaves every array null, so read must run before any paint, bounds or collision call.
	 */
	public Frame(ActionGroup ag) {
		this.ag = ag;
	}

	/**
	 * 读取帧
	 */
	protected void read(int id, DataInputStream dis, ActionGroup datas) {
		this.id = id;
		this.datas = datas;
		try {
			// The frame header exists only in free-rotate data: angle and reference point as
			// shorts, transparency and scale as floats, then the scale reference as shorts. The
			// read order defines the binary layout, so reordering any read shifts every later
			// field.
			if (datas.enableFreeRotate) {
				rotateAngle = dis.readShort();
				rotateRefX = dis.readShort();
				rotateRefY = dis.readShort();
				transparency = dis.readFloat();
				frameScaleX = dis.readFloat();
				frameScaleY = dis.readFloat();
				frameScaleRefX = dis.readShort();
				frameScaleRefY = dis.readShort();
			}

			// All per-module arrays are allocated at the stream's count so they stay parallel; a
			// negative count throws NegativeArraySizeException, which the catch below swallows.
			short moduleCount = dis.readShort();
			locx = new float[moduleCount];
			locy = new float[moduleCount];
			rotate = new byte[moduleCount];
			moduleFreeRotate = new float[moduleCount];
			moduleFreeRotateRefX = new float[moduleCount];
			moduleFreeRotateRefY = new float[moduleCount];
			moduleTransparency = new float[moduleCount];
			moduleScaleX = new float[moduleCount];
			moduleScaleY = new float[moduleCount];

			modulePosX = new float[moduleCount];
			modulePosY = new float[moduleCount];

			modules = new Module[moduleCount];
			for (int i = 0; i < moduleCount; i++) {
				// Each entry starts with an index into the group's shared module table, so the
				// same module may appear several times in one frame.
				int moduleIndex = dis.readShort();
				Module m = datas.modules[moduleIndex];
				if (datas.enableFreeRotate) {
					// Smooth data stores positions, angles and reference points as floats;
					// otherwise they are shorts widened to float. Transparency and scales are
					// floats either way.
					if (ag.smooth) {
						locx[i] = dis.readFloat();
						locy[i] = dis.readFloat();
						moduleFreeRotate[i] = dis.readFloat();
						moduleFreeRotateRefX[i] = dis.readFloat();
						moduleFreeRotateRefY[i] = dis.readFloat();
						moduleTransparency[i] = dis.readFloat();
						moduleScaleX[i] = dis.readFloat();
						moduleScaleY[i] = dis.readFloat();
						modulePosX[i] = dis.readFloat();
						modulePosY[i] = dis.readFloat();
					} else {
						locx[i] = dis.readShort();
						locy[i] = dis.readShort();
						moduleFreeRotate[i] = dis.readShort();
						moduleFreeRotateRefX[i] = dis.readShort();
						moduleFreeRotateRefY[i] = dis.readShort();
						moduleTransparency[i] = dis.readFloat();
						moduleScaleX[i] = dis.readFloat();
						moduleScaleY[i] = dis.readFloat();
						modulePosX[i] = dis.readShort();
						modulePosY[i] = dis.readShort();
					}
				} else {// 打开freerotate标记后无法使用旧rotate
					// Legacy entries carry only an offset and a placement code; transparency and
					// scale default to 1 so the scale and alpha arithmetic elsewhere stays
					// neutral, while free-rotation angle and references stay 0.
					locx[i] = dis.readShort();
					locy[i] = dis.readShort();
					rotate[i] = dis.readByte();
					moduleTransparency[i] = 1;
					moduleScaleX[i] = 1;
					moduleScaleY[i] = 1;
				}
				modules[i] = m;
			}
			// The collision count is a signed byte, so at most 127 boxes can be read; each box is
			// five shorts in the order type, x, y, width, height.
			byte collideCount = dis.readByte();
			collides = new CollisionArea[collideCount];
			for (int i = 0; i < collideCount; i++) {
				CollisionArea cl = new CollisionArea();
				cl.type = dis.readShort();
				cl.x = dis.readShort();
				cl.y = dis.readShort();
				cl.width = dis.readShort();
				cl.height = dis.readShort();
				collides[i] = cl;
			}
		} catch (Exception e) {
			// A read failure is only printed; the frame keeps whatever was assigned before it,
			// including partly filled arrays.
			e.printStackTrace();
		}
	}

	public void paint(Graphics g) {
		// Draws centred on the HUD with no quad transform, no arc and scale 1.
		paintFrame(g, Global.HUDWidth / 2, Global.HUDHeight / 2, false);
	}

	public void paint(Graphics g, boolean isLight) {
		// Light mode switches to additive blending (source alpha, one) for this frame and
		// afterwards sets standard alpha blending, not whatever blend was active before the call.
		if (isLight) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			paintFrame(g, Global.HUDWidth / 2, Global.HUDHeight / 2, false);
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		} else {
			paintFrame(g, Global.HUDWidth / 2, Global.HUDHeight / 2, false);
		}
	}

	public void paintFrameFlipX(Graphics g, float x, float y, float scalex, float scaley) {

		// Mirrors horizontally by negating the X scale; the reference X offset is doubled and
		// subtracted together with locx. Example: refX 8, locx 5 and x 100 give a draw x of 100 -
		// (16 + 5) = 79. The angle is rotateAngle plus the module angle without the sign flip
		// paintFrame uses.
		for (int m = 0; m < modules.length; m++) {
			Module mm = modules[m];
			if (!mm.visible)
				continue;
			if (moduleTransparency[m] <= 0)
				continue;
			float sx1 = -moduleScaleX[m] * frameScaleX * scalex;
			float sy1 = moduleScaleY[m] * frameScaleY * scaley;
			float moduleRefOffx = moduleFreeRotateRefX[m];
			moduleRefOffx += moduleRefOffx;
			// Only alpha is scaled here; afterwards the colour is set to white with the saved
			// alpha, so an earlier tint is not put back.
			float oldAlpha = g.a;
			if (moduleTransparency[m] != 1) {
				g.setColor(g.r, g.g, g.b, moduleTransparency[m] * oldAlpha);
			}
			g.draw(mm.getTextureRegion(), // 纹理
					x + (-(moduleRefOffx + locx[m])), y + (locy[m]), // 位置坐标
					mm.halfW, mm.halfH, mm.width, mm.height, sx1, sy1, rotateAngle + moduleFreeRotate[m]);
			if (moduleTransparency[m] != 1) {
				g.setColor(1, 1, 1, oldAlpha);
			}
		}
	}

	public void paintFrame(Graphics g) {
		paintFrame(g, Global.HUDWidth / 2, Global.HUDHeight / 2, false);
	}

	public void paintFrame(Graphics g, boolean isQuadTransform) {
		paintFrame(g, Global.HUDWidth / 2, Global.HUDHeight / 2, isQuadTransform);
	}

	public void paintFrame(Graphics g, float x, float y) {
		paintFrame(g, x, y, false);
	}

	/**
	 * The CollisionArea overloads anchor the frame at the area's centre.
	 */
	public void paintFrame(Graphics g, CollisionArea ca) {
		paintFrame(g, ca.centerX(), ca.centerY(), false);
	}

	/**
	 * The single scale applies to both axes.
	 */
	public void paintFrame(Graphics g, CollisionArea ca, float scale) {
		paintFrame(g, ca.centerX(), ca.centerY(), false, scale);
	}

	public void paintFrame(Graphics g, CollisionArea ca, boolean isQuadTransform, float scale) {
		paintFrame(g, ca.centerX(), ca.centerY(), isQuadTransform, scale);
	}

	/**
	 * Calls paint, so isLight here selects additive blending rather than a quad transform.
	 */
	public void paintFrame(Graphics g, CollisionArea ca, boolean isLight) {
		paint(g, ca.centerX(), ca.centerY(), isLight);
	}

	public void paintFrame(Graphics g, CollisionArea ca, float offsetX, float offsetY) {
		paintFrame(g, ca.centerX() + offsetX, ca.centerY() + offsetY, false);
	}

	public void paintFrame(Graphics g, CollisionArea ca, float offsetX, float offsetY, float scale) {
		paintFrame(g, ca.centerX() + offsetX, ca.centerY() + offsetY, false, scale);
	}

	public void paint(Graphics g, float x, float y, boolean isLight) {
		if (isLight) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			paintFrame(g, x, y, false);
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		} else {
			paintFrame(g, x, y, false);
		}
	}

	public void paintFrame(Graphics g, float x, float y, boolean isQuadTransform) {
		paintFrame(g, x, y, 0, isQuadTransform, false, 1, 1);
	}

	public void paintFrame(Graphics g, float x, float y, boolean isQuadTransform, float scale) {
		paintFrame(g, x, y, 0, isQuadTransform, false, scale, scale);
	}

	public void paintFrame(Graphics g, float x, float y, float w, float h) {
		// Fits the frame's cached bounds to a w by h box: scale = w / bounds width. Example:
		// bounds 40 wide and w 80 give scale 2. A zero bounds width gives an infinite or NaN float
		// scale.
		paintFrame(g, x, y, 0, false, false, w / getRectangle().width, h / getRectangle().height);
	}

	/**
	 * Wraps the seven-argument drawing in the same additive blend switch as paint; forceFreeRotate
	 * is always false here.
	 */
	public void paintFrame(Graphics g, float x, float y, float arc, boolean isQuadTransform, float scalex, float scaley, boolean isLight) {
		if (isLight) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			paintFrame(g, x, y, arc, isQuadTransform, false, scalex, scaley);
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		} else {
			paintFrame(g, x, y, arc, isQuadTransform, false, scalex, scaley);
		}
	}

	/**
	 * The third argument's type picks the overload: paintFrame(g, x, y, 2f) lands here as a
	 * uniform zoom, while paintFrame(g, x, y, true) lands on the quad-transform overload.
	 */
	public void paintFrame(Graphics g, float x, float y, float zoomFactor) {
		paintFrame(g, x, y, 0, false, false, zoomFactor, zoomFactor);
	}

	public void paintFrame(Graphics g, float x, float y, float arc, boolean isQuadTransform, float scalex, float scaley) {
		paintFrame(g, x, y, arc, isQuadTransform, false, scalex, scaley);
	}

	public void paintPartModule(Graphics g, float x, float y, float arc, boolean isQuadTransform, float scalex, float scaley, int regionX, int regionY, int regionWidth, int regionHeight) {
		// Covers a 9999-pixel square from the origin with the given fill colour before drawing the
		// frame.
		g.fillRect(0, 0, 9999, 9999, 0x88888888);

		int ox = modules[0].getTextureRegion().getRegionX();
		int oy = modules[0].getTextureRegion().getRegionY();
		int ow = modules[0].getTextureRegion().getRegionWidth();
		int oh = modules[0].getTextureRegion().getRegionHeight();

		// The visible height grows with the global loop counter and wraps at the full region
		// height. Example: height 64 and MAIN_LOOP 130 give 130 % 64 = 2 rows; an oh of 0 makes
		// the int modulo throw ArithmeticException.
		int h = (int) (Global.MAIN_LOOP % oh);

		// Only modules[0] is cropped, and its texture region and size fields change in place, so
		// anything else using this module sees the crop until the restore below.
		modules[0].getTextureRegion().setRegion(ox, oy, ow, h);

		modules[0].x = ox;
		modules[0].y = oy;
		modules[0].width = ow;
		// ow / 2 is integer division, so an odd width of 65 gives 32.
		float hw = modules[0].halfW = ow / 2;

		modules[0].height = h;
		modules[0].halfH = modules[0].height / 2;

		// Draws through the seven-argument paintFrame, so forceFreeRotate is false and datas
		// decides the layout.
		paintFrame(g, x, y, 0, isQuadTransform, scalex, scaley);

		// Puts back the saved region and size so later draws show the whole module again.
		modules[0].getTextureRegion().setRegion(ox, oy, ow, oh);
		modules[0].x = ox;
		modules[0].y = oy;
		modules[0].width = ow;
		modules[0].halfW = hw;
		modules[0].height = oh;
		modules[0].halfH = modules[0].height / 2;
	}

	/**
	 * 绘制帧
	 * 
	 * @param g
	 *            ：Graphics
	 * @param x
	 *            ：坐标 x
	 * @param y
	 *            ：坐标 y
	 * @param isQuadTransform
	 *            是否按帧角度旋转模块位置
	 * @param forceFreeRotate
	 *            是否强制使用自由旋转绘制
	 */
	public void paintFrame(Graphics g, float x, float y, float arc, boolean isQuadTransform, boolean forceFreeRotate, float scalex, float scaley) {
		// Draws every visible module in order. The caller's scale multiplies the frame scale and
		// that product is the base for each module's own scale; arc is an extra rotation in
		// degrees.
		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i];
			if (!m.visible)
				continue;
			float sx = frameScaleX * scalex;// frame 的Scale 比较特殊。被 mainModule和所有子模块的scale影响
			float sy = frameScaleY * scaley;

			// forceFreeRotate selects the free-rotation layout even for legacy data, in which case
			// the module scales and transparency are the 1 defaults set by read.
			if (datas.enableFreeRotate || forceFreeRotate) {
				// All four channels are saved so the alpha change can be undone exactly after the
				// draw; unlike the nine-patch and flip paths this keeps an existing tint.
				float oldR = g.r;
				float oldG = g.g;
				float oldB = g.b;
				float oldAlpha = g.a;
				if (moduleTransparency[i] != 1) {
					g.setColor(g.r, g.g, g.b, moduleTransparency[i] * oldAlpha);
				}
				// The quad transform rotates the module centre about the frame origin: centre
				// (locx + halfW, locy + halfH) goes to polar form, the radius is scaled by sx
				// only, and the angle is reduced by rotateAngle + arc converted from degrees to
				// radians. Example: centre (10, 0), sx 1 and a total of 90 degrees give angle
				// -pi/2, so the new centre is (0, -10) and the draw corner is that minus the half
				// size.
				if (isQuadTransform) {
					// 模块中心绕帧原点旋转
					float cx = locx[i] + m.halfW;
					float cy = locy[i] + m.halfH;
					double r = Math.sqrt(cx * cx + cy * cy) * sx;
					float angle = MathUtils.atan2(cy, cx) - (rotateAngle + arc) * 0.017453292f;
					float ox = (float) (MathUtils.cos(angle) * r) - m.halfW;
					float oy = (float) (r * MathUtils.sin(angle)) - m.halfH;
					// In this branch the module itself turns by arc - rotateAngle -
					// moduleFreeRotate degrees.
					g.draw(m.getTextureRegion(), // 纹理
							x + ox, y + oy, // 位置坐标
							m.halfW, m.halfH, m.width, m.height, // 原点位置/尺寸
							sx * moduleScaleX[i], sy * moduleScaleY[i], // 单元缩放
							-(-arc + rotateAngle + moduleFreeRotate[i]));// 单元旋转角度
				} else {
					// Without the quad transform each module spins about its own centre at its
					// stored offset, by the negated sum of frame, arc and module angles.
					g.draw(m.getTextureRegion(), // 纹理
							x + (locx[i]), y + (locy[i]), // 位置坐标
							m.halfW, m.halfH, m.width, m.height, // 原点位置/尺寸
							sx * moduleScaleX[i], sy * moduleScaleY[i], // 单元缩放
							-(rotateAngle + arc + moduleFreeRotate[i]));// 单元旋转角度
				}

				if (moduleTransparency[i] != 1) {
					g.setColor(oldR, oldG, oldB, oldAlpha);
				}
			} else {
				// Legacy codes pick a flip and a quarter turn; every code but 0 draws with origin
				// (0, 0) and shifts the position by the width or height so the turned or mirrored
				// image lands back in the intended box. Module scale and transparency are not
				// applied, and a code outside 0 to 7 draws nothing.
				switch (rotate[i]) {
				// Code 0 turns by rotateAngle about the module centre with no flip.
				case 0:
					g.draw(m.getTextureRegion(), // 纹理
							x + locx[i], y + locy[i], // 位置坐标
							m.halfW, m.halfH, m.width, m.height, // 原点位置/尺寸
							sx, sy, rotateAngle);
					break;
				case 1:
					g.draw(m.getTextureRegion(), // 纹理
							x + locx[i], y + locy[i] - m.height, // 位置坐标
							0, 0, m.width, m.height, // 原点位置/尺寸
							-sx, sy, rotateAngle + 180);
					break; //垂直方向
				case 2:
					// Negating sx mirrors across the draw point, so x moves right by the width.
					// Example: locx 10 and width 32 draw from 42 leftwards, covering 10 to 42
					// again.
					g.draw(m.getTextureRegion(), // 纹理
							x + locx[i] + m.width, y + locy[i], // 位置坐标
							0, 0, m.width, m.height, // 原点位置/尺寸
							-sx, sy, rotateAngle);
					break; //水平方向旋转
				case 3:
					g.draw(m.getTextureRegion(), // 纹理
							x + locx[i] + m.width, y + locy[i] - m.height, // 位置坐标
							0, 0, m.width, m.height, // 原点位置/尺寸
							sx, sy, rotateAngle + 180);
					break; //垂直方向旋转
				case 5:
					g.draw(m.getTextureRegion(), // 纹理
							x + locx[i], y + locy[i] - m.height, // 位置坐标
							0, 0, m.width, m.height, // 原点位置/尺寸
							sx, sy, rotateAngle + 270);
					break; //顺时针旋转270
				case 4:
					g.draw(m.getTextureRegion(), // 纹理
							x + locx[i] + m.height, y + locy[i] - m.height, // 位置坐标
							0, 0, m.width, m.height, // 原点位置/尺寸
							-sx, sy, rotateAngle + 90);
					break; //垂直方向旋转90度
				case 6:
					g.draw(m.getTextureRegion(), // 纹理
							x + locx[i] + m.height, y + locy[i] + (m.width - m.height), // 位置坐标
							0, 0, m.width, m.height, // 原点位置/尺寸
							sx, sy, rotateAngle + 90);
					break; //顺时针旋转90度
				case 7:
					g.draw(m.getTextureRegion(), // 纹理
							x + locx[i], y + locy[i] + (m.width - m.height), // 位置坐标
							0, 0, m.width, m.height, // 原点位置/尺寸
							-sx, sy, rotateAngle + 270);
					break; //垂直方向旋转270度
				}
			}
		}
	}

	public void paintFrame(Graphics g, float x, float y, float arc, boolean isQuadTransform, boolean forceFreeRotate, float scalex, float scaley, float originX, float originY) {
		// Same layout as the previous paintFrame, but the free-rotate draws pivot on the caller's
		// originX and originY instead of the module centre, and modules with transparency 0 or
		// below are skipped. The legacy branch ignores the origin, and the quad position uses
		// double-precision Math.cos and Math.sin.
		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i];
			if (!m.visible)
				continue;
			if (moduleTransparency[i] <= 0)
				continue;

			float sx = frameScaleX * scalex;// frame 的Scale 比较特殊。被 mainModule和所有子模块的scale影响
			float sy = frameScaleY * scaley;
			if (datas.enableFreeRotate || forceFreeRotate) {
				float oldR = g.r;
				float oldG = g.g;
				float oldB = g.b;
				float oldAlpha = g.a;
				if (moduleTransparency[i] != 1) {
					g.setColor(g.r, g.g, g.b, moduleTransparency[i] * oldAlpha);
				}
				if (isQuadTransform) {
					// 模块中心绕帧原点旋转
					float cx = locx[i] + m.halfW;
					float cy = locy[i] + m.halfH;
					double r = Math.sqrt(cx * cx + cy * cy) * sx;
					double angle = (double) MathUtils.atan2(cy, cx) - (rotateAngle + arc) * 0.017453292f;
					float ox = (float) (Math.cos(angle) * r) - m.halfW;
					float oy = (float) (r * Math.sin(angle)) - m.halfH;
					g.draw(m.getTextureRegion(), // 纹理
							x + ox, y + oy, // 位置坐标
							originX, originY, m.width, m.height, // 原点位置/尺寸
							sx * moduleScaleX[i], sy * moduleScaleY[i], // 单元缩放
							-(-arc + rotateAngle + moduleFreeRotate[i]));// 单元旋转角度
				} else {
					g.draw(m.getTextureRegion(), // 纹理
							x + (locx[i]), y + (locy[i]), // 位置坐标
							originX, originY, m.width, m.height, // 原点位置/尺寸
							sx * moduleScaleX[i], sy * moduleScaleY[i], // 单元缩放
							-(rotateAngle + arc + moduleFreeRotate[i]));// 单元旋转角度
				}

				if (moduleTransparency[i] != 1) {
					g.setColor(oldR, oldG, oldB, oldAlpha);
				}
			} else {
				switch (rotate[i]) {
				case 0:
					g.draw(m.getTextureRegion(), // 纹理
							x + locx[i], y + locy[i], // 位置坐标
							m.halfW, m.halfH, m.width, m.height, // 原点位置/尺寸
							sx, sy, rotateAngle);
					break;
				case 1:
					g.draw(m.getTextureRegion(), // 纹理
							x + locx[i], y + locy[i] - m.height, // 位置坐标
							0, 0, m.width, m.height, // 原点位置/尺寸
							-sx, sy, rotateAngle + 180);
					break; //垂直方向
				case 2:
					g.draw(m.getTextureRegion(), // 纹理
							x + locx[i] + m.width, y + locy[i], // 位置坐标
							0, 0, m.width, m.height, // 原点位置/尺寸
							-sx, sy, rotateAngle);
					break; //水平方向旋转
				case 3:
					g.draw(m.getTextureRegion(), // 纹理
							x + locx[i] + m.width, y + locy[i] - m.height, // 位置坐标
							0, 0, m.width, m.height, // 原点位置/尺寸
							sx, sy, rotateAngle + 180);
					break; //垂直方向旋转
				case 5:
					g.draw(m.getTextureRegion(), // 纹理
							x + locx[i], y + locy[i] - m.height, // 位置坐标
							0, 0, m.width, m.height, // 原点位置/尺寸
							sx, sy, rotateAngle + 270);
					break; //顺时针旋转270
				case 4:
					g.draw(m.getTextureRegion(), // 纹理
							x + locx[i] + m.height, y + locy[i] - m.height, // 位置坐标
							0, 0, m.width, m.height, // 原点位置/尺寸
							-sx, sy, rotateAngle + 90);
					break; //垂直方向旋转90度
				case 6:
					g.draw(m.getTextureRegion(), // 纹理
							x + locx[i] + m.height, y + locy[i] + (m.width - m.height), // 位置坐标
							0, 0, m.width, m.height, // 原点位置/尺寸
							sx, sy, rotateAngle + 90);
					break; //顺时针旋转90度
				case 7:
					g.draw(m.getTextureRegion(), // 纹理
							x + locx[i], y + locy[i] + (m.width - m.height), // 位置坐标
							0, 0, m.width, m.height, // 原点位置/尺寸
							-sx, sy, rotateAngle + 270);
					break; //垂直方向旋转270度
				}
			}
		}
	}

	/**
	 * 绘制帧中的某个特定模块
	 * 
	 * @param index
	 *            模块下标
	 * @param x
	 *            坐标 x
	 * @param y
	 *            坐标 y
	 * @param arc
	 *            角度
	 */
	public void paintModuleInFrame(Graphics g, int index, float x, float y, float arc, boolean isQuadTransform, float scalex, float scaley) {
		// Draws one module by index with the same arithmetic as paintFrame, but with no visibility
		// check and no forceFreeRotate, so a hidden module still draws; the index must lie within
		// modules.
		Module m = modules[index];
		float sx = frameScaleX * scalex;// frame 的Scale 比较特殊。被 mainModule和所有子模块的scale影响
		float sy = frameScaleY * scaley;
		if (datas.enableFreeRotate) {
			float oldR = g.r;
			float oldG = g.g;
			float oldB = g.b;
			float oldAlpha = g.a;
			if (moduleTransparency[index] != 1) {
				g.setColor(g.r, g.g, g.b, moduleTransparency[index] * oldAlpha);
			}
			if (isQuadTransform) {
				// 模块中心绕帧原点旋转
				float cx = locx[index] + m.halfW;
				float cy = locy[index] + m.halfH;
				double r = Math.sqrt(cx * cx + cy * cy) * sx;
				float angle = MathUtils.atan2(cy, cx) - (rotateAngle + arc) * 0.017453292f;
				float ox = (float) (MathUtils.cos(angle) * r) - m.halfW;
				float oy = (float) (r * MathUtils.sin(angle)) - m.halfH;
				g.draw(m.getTextureRegion(), // 纹理
						x + ox, y + oy, // 位置坐标
						m.halfW, m.halfH, m.width, m.height, // 原点位置/尺寸
						sx * moduleScaleX[index], sy * moduleScaleY[index], // 单元缩放
						-(-arc + rotateAngle + moduleFreeRotate[index]));// 单元旋转角度
			} else {
				g.draw(m.getTextureRegion(), // 纹理
						x + (locx[index]), y + (locy[index]), // 位置坐标
						m.halfW, m.halfH, m.width, m.height, // 原点位置/尺寸
						sx * moduleScaleX[index], sy * moduleScaleY[index], // 单元缩放
						-(arc + rotateAngle + moduleFreeRotate[index]));// 单元旋转角度
			}
			if (moduleTransparency[index] != 1) {
				g.setColor(oldR, oldG, oldB, oldAlpha);
			}
		} else {
			switch (rotate[index]) {
			case 0:
				g.draw(m.getTextureRegion(), // 纹理
						x + locx[index], y + locy[index], // 位置坐标
						m.halfW, m.halfH, m.width, m.height, // 原点位置/尺寸
						sx, sy, rotateAngle);
				break;
			case 1:
				g.draw(m.getTextureRegion(), // 纹理
						x + locx[index], y + locy[index] - m.height, // 位置坐标
						0, 0, m.width, m.height, // 原点位置/尺寸
						-sx, sy, rotateAngle + 180);
				break; //垂直方向
			case 2:
				g.draw(m.getTextureRegion(), // 纹理
						x + locx[index] + m.width, y + locy[index], // 位置坐标
						0, 0, m.width, m.height, // 原点位置/尺寸
						-sx, sy, rotateAngle);
				break; //水平方向旋转
			case 3:
				g.draw(m.getTextureRegion(), // 纹理
						x + locx[index] + m.width, y + locy[index] - m.height, // 位置坐标
						0, 0, m.width, m.height, // 原点位置/尺寸
						sx, sy, rotateAngle + 180);
				break; //垂直方向旋转
			case 4:
				g.draw(m.getTextureRegion(), // 纹理
						x + locx[index] + m.height, y + locy[index] - m.height, // 位置坐标
						0, 0, m.width, m.height, // 原点位置/尺寸
						-sx, sy, rotateAngle + 90);
				break; //垂直方向旋转90度
			case 5:
				g.draw(m.getTextureRegion(), // 纹理
						x + locx[index], y + locy[index] - m.height, // 位置坐标
						0, 0, m.width, m.height, // 原点位置/尺寸
						sx, sy, rotateAngle + 270);
				break; //顺时针旋转270
			case 6:
				g.draw(m.getTextureRegion(), // 纹理
						x + locx[index] + m.height, y + locy[index] + (m.width - m.height), // 位置坐标
						0, 0, m.width, m.height, // 原点位置/尺寸
						sx, sy, rotateAngle + 90);
				break; //顺时针旋转90度
			case 7:
				g.draw(m.getTextureRegion(), // 纹理
						x + locx[index], y + locy[index] + (m.width - m.height), // 位置坐标
						0, 0, m.width, m.height, // 原点位置/尺寸
						-sx, sy, rotateAngle + 270);
				break; //垂直方向旋转270度
			}
		}
	}

	public int id;

	public Rectangle getRectangle() {
		// The bounds are built once; addModule and paintPartModule do not reset this field, so it
		// reflects the modules present at the first call.
		if (rectangle != null) {
			return rectangle;
		}
		// These starting extremes let the first module set every bound. With no modules they stay
		// untouched and max - min overflows int: Integer.MIN_VALUE - Integer.MAX_VALUE wraps to 1,
		// giving a 1 by 1 box at Integer.MAX_VALUE.
		int max_x = Integer.MIN_VALUE;
		int max_y = Integer.MIN_VALUE;
		int min_x = Integer.MAX_VALUE;
		int min_y = Integer.MAX_VALUE;

		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i];
			byte r = rotate[i];

			min_x = (int) Math.min(locx[i], min_x);
			min_y = (int) Math.min(locy[i], min_y);
			// Codes 4 and above are quarter turns, so width and height swap. Example: locx 5,
			// width 20, height 10 and code 6 extend x to 15 and y by 20. The int casts truncate
			// float offsets toward zero, and scales are ignored.
			max_x = (int) Math.max(locx[i] + (r < 0x04 ? m.width : m.height), max_x);
			max_y = (int) Math.max(locy[i] + (r < 0x04 ? m.height : m.width), max_y);
		}

		rectangle = new Rectangle(min_x, min_y, max_x - min_x, max_y - min_y);

		return rectangle;
	}

	/**
	 * 获取碰撞区域
	 * 
	 * @param index
	 *            碰撞区域数组的索引
	 * @return 碰撞区域
	 */
	public CollisionArea getCollisionArea(final int index) {
		return collides[index];
	}

	public Vector2 getCollisionAreaCenter(final int index, float arc) {
		// Rotates the area's centre about the frame origin by arc degrees with the same polar
		// method as the quad transform. Example: centre (10, 0) and arc 90 give about (0, -10).
		// rotateAngle and the frame scale are not applied.
		CollisionArea ca = collides[index].clone();

		float cx = ca.centerX();
		float cy = ca.centerY();
		double r = Math.sqrt(cx * cx + cy * cy);
		double angle = (double) MathUtils.atan2(cy, cx) - arc * 0.017453292f;

		float sx = (float) (Math.cos(angle) * r);
		float sy = (float) (r * Math.sin(angle));
		Vector2 v = new Vector2();
		v.set(sx, sy);
		return v;
	}

	public CollisionArea getRandomCollisionArea() {
		// The index comes from Tool.getRandom with the area count as its bound.
		int randomIndex = Tool.getRandom(collides.length);
		return collides[randomIndex];
	}

	public CollisionArea[] getCollisionAreas() {
		return collides;
	}

	public CollisionArea[] getCollisionAreas(int start, int end) {
		// end is inclusive: start 2 and end 4 give three entries, collides[2] to collides[4]. The
		// entries are the same objects this frame holds.
		int count = end - start + 1;
		CollisionArea[] colls = new CollisionArea[count];
		for (int i = start; i < (start + count); i++) {
			colls[i - start] = collides[i];
		}
		return colls;
	}

	public CollisionArea[] getCollisionAreas(int hurtBoxID) {
		// Two passes: count the matching type to size the array exactly, then copy the matches in
		// their original order; no match gives an empty array.
		int count = 0;
		for (int i = 0; i < collides.length; i++) {
			if (collides[i].type == hurtBoxID)
				count++;
		}
		int index = 0;
		CollisionArea[] colls = new CollisionArea[count];
		for (int i = 0; i < collides.length; i++) {
			if (collides[i].type == hurtBoxID) {
				colls[index] = collides[i];
				index++;
			}
		}
		return colls;
	}

	public static CollisionArea[] reformCollisionAreas(CollisionArea[] collisionAreas, int x, int y) {
		// Each result is the CollisionArea.clone of an entry shifted by x and y, so the shift goes
		// onto the clones and not onto the array entries.
		CollisionArea[] backup = new CollisionArea[collisionAreas.length];
		for (int i = 0; i < collisionAreas.length; i++) {
			CollisionArea a = collisionAreas[i].clone();
			backup[i] = a;
			backup[i].x += x;
			backup[i].y += y;
		}
		return backup;
	}

	public static CollisionArea reformCollisionArea(CollisionArea collisionArea, int x, int y) {
		CollisionArea backup = collisionArea.clone();
		backup.x += x;
		backup.y += y;
		return backup;
	}

	public CollisionArea[] getReformedCollisionAreas(float x, float y) {
		// Shifts each clone by a caller position; the float offsets are added to the clone's x and
		// y.
		CollisionArea[] ca = getCollisionAreas();
		CollisionArea[] backup = new CollisionArea[ca.length];
		for (int i = 0; i < ca.length; i++) {
			CollisionArea a = ca[i].clone();
			backup[i] = a;
			backup[i].x += x;
			backup[i].y += y;
		}
		return backup;
	}

	public CollisionArea[] getReformedCollisionAreas() {
		CollisionArea[] ca = getCollisionAreas();
		CollisionArea[] backup = new CollisionArea[ca.length];
		for (int i = 0; i < ca.length; i++) {
			CollisionArea a = ca[i].clone();
			backup[i] = a;
			// Shifts each clone by Global.halfHUDW and Global.halfHUDH.
			backup[i].x += Global.halfHUDW;
			backup[i].y += Global.halfHUDH;
		}
		return backup;
	}

	public CollisionArea[] getReformedCollisionAreas(CollisionArea ca) {
		CollisionArea[] cas = getCollisionAreas();
		CollisionArea[] backup = new CollisionArea[cas.length];
		for (int i = 0; i < cas.length; i++) {
			CollisionArea a = cas[i].clone();
			backup[i] = a;
			// Shifts each clone by the centre of the given area.
			backup[i].x += ca.centerX();
			backup[i].y += ca.centerY();
		}
		return backup;
	}

	public CollisionArea getReformedCollisionArea(int index) {
		CollisionArea a = collides[index].clone();
		a.x += Global.halfHUDW;
		a.y += Global.halfHUDH;
		return a;
	}

	public CollisionArea[] getReformedCollisionAreas(int hurtBoxID, int hitBoxID, int x, int y) {
		// Both ids are ints, so this resolves to the getCollisionAreas(int, int) overload: they
		// act as an inclusive start and end index into collides, not as type filters.
		CollisionArea[] ca = getCollisionAreas(hurtBoxID, hitBoxID);
		CollisionArea[] backup = new CollisionArea[ca.length];
		for (int i = 0; i < ca.length; i++) {
			CollisionArea a = ca[i].clone();
			backup[i] = a;
			backup[i].x += x;
			backup[i].y += y;
		}
		return backup;
	}

	public CollisionArea getReformedCollisionArea(int index, int x, int y) {
		CollisionArea ca = getCollisionArea(index).clone();
		ca.x += x;
		ca.y += y;
		return ca;
	}

	public void paintNinePatch(Graphics g, float x, float y, float w, float h) {
		// Borders take a third of each module's size.
		paintNinePatchP(g, x, y, w, h, 0.33333f);
	}

	public void paintNinePatchP(Graphics g, float x, float y, float w, float h, float p) {

		// The target size is truncated to whole pixels before scaling.
		w = (int) w;
		h = (int) h;

		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i];
			if (!m.visible)
				continue;
			if (moduleTransparency[i] <= 0)
				continue;
			// This scale stretches the module to w by h and is then multiplied by the frame scale.
			float sx = w / m.width;
			float sy = h / m.height;
			float sx1 = frameScaleX * sx;// frame 的Scale 比较特殊。被 mainModule和所有子模块的scale影响
			float sy1 = frameScaleY * sy;
			if (datas.enableFreeRotate) {
				float oldAlpha = g.a;
				if (moduleTransparency[i] != 1) {
					g.setColor(g.r, g.g, g.b, moduleTransparency[i] * oldAlpha);
				}
				float w1 = m.width * moduleScaleX[i] * sx1;
				float h1 = m.height * moduleScaleY[i] * sy1;
				// The deltas keep the stretched patch centred on the module's own box. Example:
				// module 30 wide, w 90, all scales 1: w1 = 90 and deltaW = -30, so the patch spans
				// locx - 30 to locx + 60 around the centre locx + 15.
				float deltaW = (m.width - m.width * moduleScaleX[i] * sx1) * 0.5f;
				float deltaH = (m.height - m.height * moduleScaleY[i] * sy1) * 0.5f;

				// Example: width 30 and p 0.33333 give 9.9999, truncated to a 9-pixel border.
				int border_l = (int) (m.width * p);
				int border_t = (int) (m.height * p);
				// The patch is cached on the module; an existing one only has its borders reset,
				// and if the reset throws, a new patch is built from the module's texture region.
				if (m.ninePatch == null) {
					CatNinePatch cachePatch = new CatNinePatch(m.getTextureRegion(), border_l, border_l, border_t, border_t);
					m.ninePatch = new CatNinePatchDrawable(cachePatch);
				} else {
					try {
						m.ninePatch.getPatch().resetPatch(border_l, border_l, border_t, border_t);
					} catch (Exception e) {
						CatNinePatch cachePatch = new CatNinePatch(m.getTextureRegion(), border_l, border_l, border_t, border_t);
						m.ninePatch = new CatNinePatchDrawable(cachePatch);
					}
				}
				m.ninePatch.draw(g, deltaW + (x + locx[i]), y + locy[i] + deltaH, w1, h1);
				if (moduleTransparency[i] != 1) {
					// Restores white with the saved alpha, dropping any earlier tint.
					g.setColor(1, 1, 1, oldAlpha);
				}
			} else {
				// Legacy data draws each patch at the module's own size, so w and h have no effect
				// in this branch.
				int border_l = (int) (m.width * p);
				int border_t = (int) (m.height * p);
				if (m.ninePatch == null) {
					CatNinePatch cachePatch = new CatNinePatch(m.getTextureRegion(), border_l, border_l, border_t, border_t);
					m.ninePatch = new CatNinePatchDrawable(cachePatch);
				} else {
					try {
						m.ninePatch.getPatch().resetPatch(border_l, border_l, border_t, border_t);
					} catch (Exception e) {
						CatNinePatch cachePatch = new CatNinePatch(m.getTextureRegion(), border_l, border_l, border_t, border_t);
						m.ninePatch = new CatNinePatchDrawable(cachePatch);
					}
				}
				m.ninePatch.draw(g, x + locx[i], y + locy[i], m.width, m.height);
			}
		}
	}

	public void paintNinePatch(Graphics g, CollisionArea ca) {
		// Fits the frame to the area around its centre, with borders a third of modules[0]'s size
		// applied to every module.
		paintNinePatch(g, ca.centerX(), ca.centerY(), ca.width, ca.height, 1, (int) (modules[0].width * 0.333f), (int) (modules[0].height * 0.333f));
	}

	public void paintNinePatch(Graphics g, CollisionArea ca, float scale) {
		// Here scale is the border fraction of modules[0]'s size, not a draw scale.
		paintNinePatch(g, ca.centerX(), ca.centerY(), ca.width, ca.height, 1, (int) (modules[0].width * scale), (int) (modules[0].height * scale));
	}

	public void paintNinePatch(Graphics g, CollisionArea ca, float deltaX, float deltaY, float scale) {
		// deltaX and deltaY enlarge the target size.
		paintNinePatch(g, ca.centerX(), ca.centerY(), ca.width + deltaX, ca.height + deltaY, 1, (int) (modules[0].width * scale), (int) (modules[0].height * scale));
	}

	public void paintNinePatch(Graphics g, float x, float y) {
		// The five-argument call selects the scale-based paintNinePatchP with scale 1.
		paintNinePatchP(g, x, y, 1, 0.33333f);
	}

	public void paintNinePatch(Graphics g, float x, float y, float scale) {
		paintNinePatchP(g, x, y, scale, 0.33333f);
	}

	public void paintNinePatchP(Graphics g, float x, float y, float scale, float p) {
		// Like the sized version, but the size comes from the frame scale times scale rather than
		// a target box.
		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i];
			if (!m.visible)
				continue;
			if (moduleTransparency[i] <= 0)
				continue;
			float sx1 = frameScaleX * scale;// frame 的Scale 比较特殊。被 mainModule和所有子模块的scale影响
			float sy1 = frameScaleY * scale;
			if (datas.enableFreeRotate) {
				float oldAlpha = g.a;
				if (moduleTransparency[i] != 1) {
					g.setColor(g.r, g.g, g.b, moduleTransparency[i] * oldAlpha);
				}
				float w1 = m.width * moduleScaleX[i] * sx1;
				float h1 = m.height * moduleScaleY[i] * sy1;
				float deltaW = (m.width - m.width * moduleScaleX[i] * sx1) * 0.5f;
				float deltaH = (m.height - m.height * moduleScaleY[i] * sy1) * 0.5f;

				int border_l = (int) (m.width * p);
				int border_t = (int) (m.height * p);
				if (m.ninePatch == null) {
					CatNinePatch cachePatch = new CatNinePatch(m.getTextureRegion(), border_l, border_l, border_t, border_t);
					m.ninePatch = new CatNinePatchDrawable(cachePatch);
				} else {
					try {
						m.ninePatch.getPatch().resetPatch(border_l, border_l, border_t, border_t);
					} catch (Exception e) {
						CatNinePatch cachePatch = new CatNinePatch(m.getTextureRegion(), border_l, border_l, border_t, border_t);
						m.ninePatch = new CatNinePatchDrawable(cachePatch);
					}
				}
				m.ninePatch.draw(g, x + locx[i] + deltaW, y + locy[i] + deltaH, w1, h1);
				if (moduleTransparency[i] != 1) {
					g.setColor(1, 1, 1, oldAlpha);
				}
			} else {
				int border_l = (int) (m.width * p);
				int border_t = (int) (m.height * p);
				if (m.ninePatch == null) {
					CatNinePatch cachePatch = new CatNinePatch(m.getTextureRegion(), border_l, border_l, border_t, border_t);
					m.ninePatch = new CatNinePatchDrawable(cachePatch);
				} else {
					try {
						m.ninePatch.getPatch().resetPatch(border_l, border_l, border_t, border_t);
					} catch (Exception e) {
						CatNinePatch cachePatch = new CatNinePatch(m.getTextureRegion(), border_l, border_l, border_t, border_t);
						m.ninePatch = new CatNinePatchDrawable(cachePatch);
					}
				}
				m.ninePatch.draw(g, x + locx[i], y + locy[i], m.width, m.height);
			}
		}

	}

	/**
	 * patch is the border on all four sides. Free-rotate data looks up a shared patch through
	 * Module.getNinePatch, keyed by region text, border and drawn size, and on a miss builds one
	 * and registers it with setNinePatch under the same key; each distinct size makes a separate
	 * entry.
	 */
	public void paintNinePatch(Graphics g, float x, float y, float scale, int patch) {
		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i];
			if (!m.visible)
				continue;
			if (moduleTransparency[i] <= 0)
				continue;
			float sx1 = frameScaleX * scale;
			float sy1 = frameScaleY * scale;

			if (datas.enableFreeRotate) {
				float oldAlpha = g.a;
				if (moduleTransparency[i] != 1) {
					g.setColor(g.r, g.g, g.b, moduleTransparency[i] * oldAlpha);
				}
				float w = m.width * moduleScaleX[i] * sx1;
				float h = m.height * moduleScaleY[i] * sy1;
				float deltaW = (m.width - m.width * moduleScaleX[i] * sx1) * 0.5f;
				float deltaH = (m.height - m.height * moduleScaleY[i] * sy1) * 0.5f;

				CatNinePatchDrawable ninePatch = Module.getNinePatch(m.getTextureRegion().toString() + patch + "-" + patch + "-" + w + "-" + h);
				if (ninePatch == null) {
					CatNinePatch cachePatch = new CatNinePatch(m.getTextureRegion(), patch, patch, patch, patch);
					ninePatch = new CatNinePatchDrawable(cachePatch);
					m.setNinePatch(m.getTextureRegion().toString() + patch + "-" + patch + "-" + w + "-" + h, ninePatch);
					ninePatch.draw(g, x + locx[i] + deltaW, y + locy[i] + deltaH, w, h);
				} else {
					ninePatch.draw(g, x + locx[i] + deltaW, y + locy[i] + deltaH, w, h);
				}
				if (moduleTransparency[i] != 1) {
					g.setColor(1, 1, 1, oldAlpha);
				}
			} else {
				CatNinePatchDrawable ninePatch = Module.getNinePatch(m.getTextureRegion().toString() + patch + "-" + patch + "-" + m.width + "-" + m.height);
				if (ninePatch == null) {
					CatNinePatch cachePatch = new CatNinePatch(m.getTextureRegion(), patch, patch, patch, patch);
					ninePatch = new CatNinePatchDrawable(cachePatch);
					m.setNinePatch(m.getTextureRegion().toString() + patch + "-" + patch + "-" + m.width + "-" + m.height, ninePatch);
					ninePatch.draw(g, x + locx[i], y + locy[i], m.width, m.height);
				} else {
					ninePatch.draw(g, x + locx[i], y + locy[i], m.width, m.height);
				}
			}
		}
	}

	public void paintNinePatch(Graphics g, float x, float y, float w, float h, int patch) {
		paintNinePatch(g, x, y, w, h, 1, patch, patch);
	}

	public void paintNinePatch(Graphics g, float x, float y, float w, float h, int patchW, int patchH) {
		paintNinePatch(g, x, y, w, h, 1, patchW, patchH);
	}

	public void paintNinePatch(Graphics g, float x, float y, float w, float h, float scaleImage, int patchW, int patchH) {
		// Borders scale with Global.SPRITE_RES_SCALE; compound assignment keeps the int type, so
		// any fractional product is truncated.
		patchW *= Global.SPRITE_RES_SCALE;
		patchH *= Global.SPRITE_RES_SCALE;
		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i];
			if (!m.visible)
				continue;
			if (moduleTransparency[i] <= 0)
				continue;
			// scaleImage multiplies the fit-to-box scale, so 1 exactly fills w by h.
			float sx = (w / m.width) * scaleImage;
			float sy = (h / m.height) * scaleImage;
			float sx1 = frameScaleX * sx;
			float sy1 = frameScaleY * sy;

			if (datas.enableFreeRotate) {
				float oldAlpha = g.a;
				if (moduleTransparency[i] != 1) {
					g.setColor(g.r, g.g, g.b, moduleTransparency[i] * oldAlpha);
				}
				float w1 = m.width * moduleScaleX[i] * sx1;
				float h1 = m.height * moduleScaleY[i] * sy1;
				float deltaW = (m.width - m.width * moduleScaleX[i] * sx1) * 0.5f;
				float deltaH = (m.height - m.height * moduleScaleY[i] * sy1) * 0.5f;
				CatNinePatchDrawable ninePatch = Module.getNinePatch(m.getTextureRegion().toString() + patchW + "-" + patchH + "-" + w1 + "-" + h1);
				if (ninePatch == null) {
					CatNinePatch cachePatch = new CatNinePatch(m.getTextureRegion(), patchW, patchW, patchH, patchH);
					ninePatch = new CatNinePatchDrawable(cachePatch);
					m.setNinePatch(m.getTextureRegion().toString() + patchW + "-" + patchH + "-" + m.width + "-" + m.height, ninePatch);
					ninePatch.draw(g, x + locx[i] + deltaW, y + locy[i] + deltaH, w1, h1);
				} else {
					ninePatch.draw(g, x + locx[i] + deltaW, y + locy[i] + deltaH, w1, h1);
				}
				if (moduleTransparency[i] != 1) {
					g.setColor(1, 1, 1, oldAlpha);
				}
			} else {
				CatNinePatchDrawable ninePatch = Module.getNinePatch(m.getTextureRegion().toString() + patchW + "-" + patchH + "-" + m.width + "-" + m.height);
				if (ninePatch == null) {
					CatNinePatch cachePatch = new CatNinePatch(m.getTextureRegion(), patchW, patchW, patchH, patchH);
					ninePatch = new CatNinePatchDrawable(cachePatch);
					m.setNinePatch(m.getTextureRegion().toString() + patchW + "-" + patchH + "-" + m.width + "-" + m.height, ninePatch);
					ninePatch.draw(g, x + locx[i], y + locy[i], m.width, m.height);
				} else {
					ninePatch.draw(g, x + locx[i], y + locy[i], m.width, m.height);
				}
			}
		}
	}

	public void paintNinePatch(Graphics g, float x, float y, int patchW, int patchH) {

		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i];
			if (!m.visible)
				continue;
			if (moduleTransparency[i] <= 0)
				continue;
			// Only the frame scale sizes the patch; there is no target box.
			float sx1 = frameScaleX;
			float sy1 = frameScaleY;
			if (datas.enableFreeRotate) {
				float oldAlpha = g.a;
				if (moduleTransparency[i] != 1) {
					g.setColor(g.r, g.g, g.b, moduleTransparency[i] * oldAlpha);
				}
				float w1 = m.width * moduleScaleX[i] * sx1;
				float h1 = m.height * moduleScaleY[i] * sy1;
				float deltaW = (m.width - m.width * moduleScaleX[i] * sx1) * 0.5f;
				float deltaH = (m.height - m.height * moduleScaleY[i] * sy1) * 0.5f;
				CatNinePatchDrawable ninePatch = Module.getNinePatch(m.getTextureRegion().toString() + patchW + "-" + patchH + "-" + m.width + "-" + m.height);
				if (ninePatch == null) {
					CatNinePatch cachePatch = new CatNinePatch(m.getTextureRegion(), patchW, patchW, patchH, patchH);
					ninePatch = new CatNinePatchDrawable(cachePatch);
					m.setNinePatch(m.getTextureRegion().toString() + patchW + "-" + patchH + "-" + m.width + "-" + m.height, ninePatch);
					ninePatch.draw(g, x + locx[i] + deltaW, y + locy[i] + deltaH, w1, h1);
				} else {
					ninePatch.draw(g, x + locx[i] + deltaW, y + locy[i] + deltaH, w1, h1);
				}
				if (moduleTransparency[i] != 1) {
					g.setColor(1, 1, 1, oldAlpha);
				}
			} else {
				CatNinePatchDrawable ninePatch = Module.getNinePatch(m.getTextureRegion().toString() + patchW + "-" + patchH + "-" + m.width + "-" + m.height);
				if (ninePatch == null) {
					CatNinePatch cachePatch = new CatNinePatch(m.getTextureRegion(), patchW, patchW, patchH, patchH);
					ninePatch = new CatNinePatchDrawable(cachePatch);
					m.setNinePatch(m.getTextureRegion().toString() + patchW + "-" + patchH + "-" + m.width + "-" + m.height, ninePatch);
					ninePatch.draw(g, x + locx[i], y + locy[i], m.width, m.height);
				} else {
					ninePatch.draw(g, x + locx[i], y + locy[i], m.width, m.height);
				}
			}
		}
	}

	/**
	 * Drops all arrays so they can be collected; the frame cannot be painted or queried
	 * afterwards, and collides must still be non-null when this runs.
	 */
	public void clear() {
		modules = null;
		locx = null;
		locy = null;
		rotate = null;
		moduleFreeRotate = null;
		moduleFreeRotateRefX = null;
		moduleFreeRotateRefY = null;
		moduleTransparency = null;
		moduleScaleX = null;
		moduleScaleY = null;

		modulePosX = null;
		modulePosY = null;
		for (int i = 0; i < collides.length; i++) {
			collides[i] = null;
		}
		collides = null;
	}

	/**
	 * Appends one module by copying each of the twelve parallel arrays into ones a slot longer,
	 * keeping every array the same length; each call costs time linear in the module count.
	 */
	public void addModule(Module m, Vector2 pos, float sx, float sy) {
		int count = modules.length;
		Module[] tmp1 = new Module[count + 1];// 模块
		float[] tmp2 = new float[count + 1];// 模块X坐标
		float[] tmp3 = new float[count + 1];// 模块y坐标
		byte[] tmp4 = new byte[count + 1];// 模块旋转
		float[] tmp6 = new float[count + 1];// TRANSPARENCY
		float[] tmp7 = new float[count + 1];// FREE ROTATE ANGLE
		float[] tmp8 = new float[count + 1];// FREE ROTATE REF X
		float[] tmp9 = new float[count + 1];// FREE ROTATE REF Y
		float[] tmpa = new float[count + 1];// MODULE SCALE X
		float[] tmpb = new float[count + 1];// MODULE SCALE Y
		float[] tmp11 = new float[count + 1];// MODULE POS X
		float[] tmp12 = new float[count + 1];// MODULE POS Y

		for (int i = 0; i < count; i++) {
			tmp1[i] = modules[i];
			tmp2[i] = locx[i];
			tmp3[i] = locy[i];
			tmp4[i] = rotate[i];
			tmp6[i] = moduleTransparency[i];
			tmp7[i] = moduleFreeRotate[i];
			tmp8[i] = moduleFreeRotateRefX[i];
			tmp9[i] = moduleFreeRotateRefY[i];
			tmpa[i] = moduleScaleX[i];
			tmpb[i] = moduleScaleY[i];
			tmp11[i] = modulePosX[i];
			tmp12[i] = modulePosY[i];
		}

		tmp1[count] = m;
		tmp2[count] = pos.x;
		tmp3[count] = pos.y;
		// The new entry gets legacy code 0, full opacity, the frame's current rotateAngle as its
		// own angle, its centre as the rotation reference and zero pos offsets.
		tmp4[count] = 0;
		tmp6[count] = 1;
		tmp7[count] = rotateAngle;
		tmp8[count] = m.halfW;
		tmp9[count] = m.halfH;
		tmpa[count] = sx;
		tmpb[count] = sy;
		tmp11[count] = 0;
		tmp12[count] = 0;

		modules = tmp1;
		locx = tmp2;
		locy = tmp3;
		rotate = tmp4;
		moduleTransparency = tmp6;
		moduleFreeRotate = tmp7;
		moduleFreeRotateRefX = tmp8;
		moduleFreeRotateRefY = tmp9;
		moduleScaleX = tmpa;
		moduleScaleY = tmpb;
		modulePosX = tmp11;
		modulePosY = tmp12;
		// Switches the group that decides free-rotate drawing to the module's group.
		datas = m.ag;
	}

	/**
	 * 将一个精灵转化为SpriteCache静态图片
	 * 
	 * @param cache
	 *            ：SpriteCache
	 * @param x
	 *            ：坐标 x
	 * @param y
	 *            ：坐标 y
	 */
	public int addCache(SpriteCache cache, float x, float y) {
		// Records each visible module with positive transparency into a new cache and returns the
		// ID from endCache, which SpriteCache.draw takes.
		cache.beginCache();
		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i];
			if (!m.visible)
				continue;
			if (moduleTransparency[i] <= 0)
				continue;
			float h = m.height;
			// Flips the y axis against the screen height. Example: scrHeight 480, locy 10 and
			// height 20 give y1 = 450.
			float y1 = Global.scrHeight - locy[i] - h;
			// Uses the module's original region, and the angle is rotateAngle plus the module
			// angle without negation.
			cache.add(m.getOrgTextureRegion(), x + locx[i], y + y1, m.halfW, m.halfH, m.width, m.height, moduleScaleX[i] * frameScaleX, moduleScaleY[i] * frameScaleY, rotateAngle + moduleFreeRotate[i]);
		}
		return cache.endCache();
	}
}
