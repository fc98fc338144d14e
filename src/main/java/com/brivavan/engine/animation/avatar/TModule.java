/*
 * Holds one avatar sprite piece read from a binary stream: either a base slot whose scheme array
 * holds alternative pieces, or an extend piece that draws a texture region. read fills scaled
 * coordinates; a base slot then reads a count and that many extend children, each given a region
 * cut from the action group's source texture. paint on a base delegates to the child at
 * currScheme; an extend piece draws its region, possibly swapped for a packed cached copy.
 */
package com.brivavan.engine.animation.avatar;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.engine.Global;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.j2me.lcdui.Image;

import java.io.DataInputStream;

public class TModule {

	public static final int MODULE_BASE = 0;
	public static final int MODULE_EXTEND = 1;

	public int id;
	public int x, y;
	public int width;
	public int height;
	public float halfW, halfH;
	public int refX;
	public int refY;
	public int imgIndex;
	public String path;

	public int boneParentNodeID;
	public Image image;
	public int type;
	public TModule schemeParentModule;
	public int currScheme;
	public TModule[] scheme;
	public boolean visible = true;
	
	public TActionGroup ag;
	private TextureRegion textureRegion, packedTextureRegion;
	public boolean cantUseBuffer;

	public TextureRegion getTextureRegion() {
		// Caching is tried only while the group allows it and no earlier packing attempt has
		// failed.
		if (ag.couleUseCache && !cantUseBuffer) {
			if (Graphics.useDynamicTexture()) {
				if (packedTextureRegion != null && packedTextureRegion.getTexture() != null) {
					return packedTextureRegion;
				} else {
					// The cache key combines the image path with the region's rectangle.
					packedTextureRegion = Graphics.addCache(ag.imgPath[imgIndex] + "-" + x + "," + y + "," + width + "," + height, textureRegion, ag.duplicatePadding);
					if (packedTextureRegion != null) {
						// The source texture is disposed only when the image allows it and
						// releasePackedUser reports true.
						if (image.couldDisposeAfterBuffer && Graphics.releasePackedUser(textureRegion.getTexture())) {
							textureRegion.getTexture().dispose();
						}
						return packedTextureRegion;
					} else {
						// Failure sticks: later calls skip caching and return the original region.
						cantUseBuffer = true;
						return textureRegion;
					}
				}
			}
		}
		return textureRegion;
	}
	
	public TextureRegion getOrgTextureRegion() {
		return textureRegion;
	}

	public void setTextureRegion(TextureRegion region) {
		textureRegion = region;
		Graphics.addUnpackedUser(region.getTexture());
	}

	int i = 0;

	public void paint(Graphics g, float drawPosX, float drawPosY, float scaleX, float scaleY, float Anglez) {
		if (!visible) {
			return;
		}

		if (type == MODULE_BASE) {
			int index = currScheme;
			// A value of -1 means no scheme is selected, so nothing is drawn.
			if (index == -1) {
				return;
			}
			scheme[index].paint(g, drawPosX, drawPosY, scaleX, scaleY, Anglez);
		} else {
			TextureRegion region = getTextureRegion();
			// The origin is (refX, height - refY), so scale and rotation pivot on the reference
			// point; dividing by AVATAR_RES_SCALE undoes the scaling applied in read.
			g.draw(region, drawPosX - refX, drawPosY - refY, refX, height - refY, width, height, scaleX / Global.AVATAR_RES_SCALE, scaleY / Global.AVATAR_RES_SCALE, -Anglez);
		}
	}

	public void read(int index, DataInputStream dis, TActionGroup ag) {
		this.ag = ag;
		try {
			this.id = index;
			// With a scale of 0.5, a stored 101 becomes 50 after truncation to int.
			this.x = (int) (dis.readInt() * Global.AVATAR_RES_SCALE);
			this.y = (int) (dis.readInt() * Global.AVATAR_RES_SCALE);
			this.width = (int) (dis.readInt() * Global.AVATAR_RES_SCALE);
			this.height = (int) (dis.readInt() * Global.AVATAR_RES_SCALE);
			this.refX = (int) (dis.readInt() * Global.AVATAR_RES_SCALE);
			this.refY = (int) (dis.readInt() * Global.AVATAR_RES_SCALE);
			this.imgIndex = dis.readInt();
			this.boneParentNodeID = dis.readInt();
			
			this.image = ag.getImage(imgIndex);
			
			// The type must be set before read, because a new TModule defaults to 0 (MODULE_BASE);
			// this is why children are marked MODULE_EXTEND first.
			if (type == TModule.MODULE_BASE) {
				int len = dis.readInt();
				scheme = new TModule[len];
				for (int i = 0; i < len; i++) {
					TModule module = new TModule();
					module.type = TModule.MODULE_EXTEND;
					
					module.read(index, dis, ag);
					module.schemeParentModule = this;
					scheme[i] = module;
					TModule m = scheme[i];
					m.image = ag.getImage(m.imgIndex);
					m.setTextureRegion(new TextureRegion(ag.imgSource[m.imgIndex].texture, m.x, m.y, m.width, m.height));
				}
			}
			halfW = this.width / 2f;
			halfH = this.height / 2f;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setVisible(boolean v) {
		visible = v;
	}
}
