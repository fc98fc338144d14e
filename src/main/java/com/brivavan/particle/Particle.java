package com.brivavan.particle;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.j2me.lcdui.Graphics;

/**
 * One particle of a CatParticleSystem: a region drawn around its centre fix, moved by its
 * velocity and dead once its age reaches the life cycle (in milliseconds).
 */
public class Particle {
	public float x, y;
	public float velocityX, velocityY;
	public float rotation;
	public float scaleX = 1, scaleY = 1;
	/** seconds since spawn */
	public float lifeTime;
	private int lifeCycle;
	private float centerFixX, centerFixY;
	private final TextureRegion region;
	boolean mDead;

	public Particle(CatParticleSystem system, float x, float y, TextureRegion region) {
		this.region = region;
		this.lifeCycle = system.getLifeCycle();
		this.centerFixX = system.getCenterFixX();
		this.centerFixY = system.getCenterFixY();
		setPosition(x, y);
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public void setLifeCycle(int lifeCycle) {
		this.lifeCycle = lifeCycle;
	}

	public void setCenterFix(float x, float y) {
		centerFixX = x;
		centerFixY = y;
	}

	public void onUpdate(float secondsElapsed) {
		if (mDead) return;
		lifeTime += secondsElapsed;
		x += velocityX * secondsElapsed;
		y += velocityY * secondsElapsed;
		if (lifeTime * 1000 >= lifeCycle) mDead = true;
	}

	public boolean isDead() {
		return mDead;
	}

	/**
	 * Back to a fresh particle (same region and life cycle).
	 */
	public void reset() {
		mDead = false;
		lifeTime = 0;
		velocityX = velocityY = 0;
		rotation = 0;
		scaleX = scaleY = 1;
	}

	public void draw(Graphics g) {
		draw(g, 0, 0);
	}

	public void draw(Graphics g, float offsetX, float offsetY) {
		g.draw(region, x + offsetX - centerFixX, y + offsetY - centerFixY, centerFixX, centerFixY, region.getRegionWidth(), region.getRegionHeight(), scaleX, scaleY, rotation);
	}
}
