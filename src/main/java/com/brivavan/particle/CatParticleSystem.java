/*
 * Pooled 2D particle system: an emitter supplies spawn positions, initializers set up each new
 * particle, and modifiers adjust particles as they spawn and on every update. Particles live in a
 * fixed array whose first mParticlesAlive slots are the live ones; dead particles are swapped past
 * that boundary and their objects are reused by later spawns. onUpdate spawns a rate-driven number
 * of particles, runs the modifiers and each particle's own update, moves the dead out of the live
 * range, and calls the die handler whenever none remain. paint draws the live range, switching to
 * additive blending when that is enabled.
 */
package com.brivavan.particle;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Global;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.particle.emitter.BaseParticleEmitter;
import com.brivavan.particle.emitter.IParticleEmitter;
import com.brivavan.particle.emitter.RectangleParticleEmitter;
import com.brivavan.particle.initializer.IParticleInitializer;
import com.brivavan.particle.modifier.IParticleModifier;
import com.brivavan.particle.modifier.ScaleModifier;

import java.util.ArrayList;
import java.util.Random;

public class CatParticleSystem {

    /**
     * onUpdate calls this on every update that ends with no live particles, not only once.
     */
    public static interface ParticleSystemDieHandler {
        abstract void handle();
    }

    /**
     * Default source factor; in OpenGL the value 1 is GL_ONE.
     */
    private static final int BLENDFUNCTION_SOURCE_DEFAULT = 1;
    /**
     * The default destination blend-function for particles. => <code>{@link GL20#GL_ONE_MINUS_SRC_ALPHA}</code>.
     */
    private static final int BLENDFUNCTION_DESTINATION_DEFAULT = 771;

    /**
     * Supplies spawn positions and the centre; setPosition and reformParticlePositions both work
     * through it.
     */
    private BaseParticleEmitter mParticleEmitter;

    /**
     * Set on every spawned particle, reused ones included, before the initializers run, so an
     * initializer can override it.
     */
    private float preRotate;

    /**
     * Only stored and returned by the getters; nothing else in this class reads these.
     */
    private float rotateAngleX, rotateAngleY, rotateAngleZ;

    /**
     * Spawn rate in particles per second; each update picks one value in this range.
     */
    private float mMinRate, mMaxRate;

    private int mMaxParticles;

    private final TextureRegion[] mTextureRegion;

    /**
     * Particle pool: slots 0 to mParticlesAlive-1 are live, and later slots hold dead particles
     * kept for reuse, or null.
     */
    private Particle[] mParticles;

    /**
     * Scratch array the emitter fills with each spawn position, reused for every spawn.
     */
    private final float[] POSITION_OFFSET = new float[2];

    private int mParticlesAlive;

    /**
     * Fractional spawn count carried between updates. For example, rate 10 at 0.04 s adds 0.4 each
     * update, giving 0.4, 0.8, then 1.2, so one particle spawns on the third update.
     */
    private float mParticlesDueToSpawn;

    private int mSourceBlendFunction = CatParticleSystem.BLENDFUNCTION_SOURCE_DEFAULT;

    private int mDestinationBlendFunction = CatParticleSystem.BLENDFUNCTION_DESTINATION_DEFAULT;

    private final ArrayList<IParticleInitializer> mParticleInitializers = new ArrayList<IParticleInitializer>();
    private final ArrayList<IParticleModifier> mParticleModifiers = new ArrayList<IParticleModifier>();
    /**
     * These counts, not the list sizes, bound the update and spawn loops, so they must stay equal
     * to the sizes of the lists.
     */
    private int mParticleInitializerCount;

    private int mParticleModifierCount;

    /**
     * When false, onUpdate spawns nothing, but it still ages and removes the live particles.
     */
    private boolean mParticlesSpawnEnabled = true;

    /**
     * When true, paint draws with GL_SRC_ALPHA, GL_ONE and then sets GL_SRC_ALPHA,
     * GL_ONE_MINUS_SRC_ALPHA.
     */
    private boolean additive = true;

    /**
     * Pivot offset handed to particles; the constructors set it to half the texture size.
     */
    private float centerFixX, centerFixY;
    /**
     * Timestep used by onUpdate when it is called with no argument.
     */
    private float defaultSecondsElapsed = 0.04f;

    private Random r = new Random();

    /**
     * Pushed to existing particles by setLifeCycle; it holds Integer.MAX_VALUE until then.
     */
    private int mLifeCycle = Integer.MAX_VALUE;

    /**
     * The default handler does nothing, so onUpdate can call it without a null check.
     */
    private ParticleSystemDieHandler handler = new ParticleSystemDieHandler() {

        @Override
        public void handle() {

        }
    };

    private boolean visible = true;

    /**
     * @param pParticleEmitter 粒子发射器类型
     * @param pRateMin         最小产生数量
     * @param pRateMax         最大产生数量
     * @param maxKept          粒子总数 最大数量
     * @param pTextures        粒子纹理
     */
    public CatParticleSystem(final BaseParticleEmitter pParticleEmitter, final float pRateMin, final float pRateMax,
                             final int maxKept, final TextureRegion pTextures) {

        this.mParticleEmitter = pParticleEmitter;
        // The pool is sized up front and its slots are filled lazily in spawnParticle.
        this.mParticles = new Particle[maxKept];

        this.mMinRate = pRateMin;
        this.mMaxRate = pRateMax;
        this.mMaxParticles = maxKept;
        this.mTextureRegion = new TextureRegion[]{pTextures};
        // The pivot sits at the region centre, so a 32x16 region gives (16, 8). The pool is still
        // empty, so only the fields change.
        this.setCenterFix(pTextures.getRegionWidth() * 0.5f, pTextures.getRegionHeight() * 0.5f);
    }

    /**
     * @param pParticleEmitter 粒子发射器类型
     * @param pRateMin         最小产生数量
     * @param pRateMax         最大产生数量
     * @param maxKept          粒子总数 最大数量
     * @param pTextures        粒子纹理，新粒子从中随机选取
     */
    public CatParticleSystem(final BaseParticleEmitter pParticleEmitter, final float pRateMin, final float pRateMax,
                             final int maxKept, final TextureRegion[] pTextures) {

        this.mParticleEmitter = pParticleEmitter;
        // This allocates mParticles, and it must run before setCenterFix, which walks that array.
        setParticleSum(pRateMin, pRateMax, maxKept);

        this.mTextureRegion = pTextures;


        // The pivot is half the largest width and half the largest height, each taken on its own:
        // regions 32x8 and 16x24 give (16, 12). An empty array leaves (0, 0), and spawning would
        // then throw because nextInt(0) is illegal.
        int width = 0;
        int height = 0;
        for (int i = 0; i < pTextures.length; i++) {
            if (width <= pTextures[i].getRegionWidth()) {
                width = pTextures[i].getRegionWidth();
            }
            if (height <= pTextures[i].getRegionHeight()) {
                height = pTextures[i].getRegionHeight();
            }
        }
        this.setCenterFix(width * 0.5f, height * 0.5f);
    }

    @Deprecated
    public CatParticleSystem(final float pX, final float pY, final float pWidth, final float pHeight,
                             final float pRateMin, final float pRateMax, final int maxKept, TextureRegion[] pTextureRegion) {
        // The rectangle's centre becomes the emitter centre, so x 10 with width 40 gives centre x
        // 30.
        this(new RectangleParticleEmitter(pX + pWidth * 0.5f, pY + pHeight * 0.5f, pWidth, pHeight), pRateMin, pRateMax, maxKept, pTextureRegion);
    }

    /**
     * Replaces the pool with an empty array, dropping every existing particle and setting the live
     * count to 0.
     */
    public void setParticleSum(float pMinRate, float pMaxRate,
                               int maxKept) {
        this.mMinRate = pMinRate;
        this.mMaxRate = pMaxRate;
        this.mMaxParticles = maxKept;
        this.mParticles = new Particle[maxKept];
        this.mParticlesAlive = 0;
    }

    public void setAdditive(boolean additive) {
        this.additive = additive;
    }

    public boolean isParticlesSpawnEnabled() {
        return this.mParticlesSpawnEnabled;
    }

    public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
        this.mParticlesSpawnEnabled = pParticlesSpawnEnabled;
    }

    public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
        this.mSourceBlendFunction = pSourceBlendFunction;
        this.mDestinationBlendFunction = pDestinationBlendFunction;
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public IParticleEmitter getParticleEmitter() {
        return this.mParticleEmitter;
    }

    /**
     * Existing particles do not move; reformParticlePositions moves them to the new centre.
     */
    public void setParticleEmitter(final BaseParticleEmitter pParticleEmitter) {
        this.mParticleEmitter = pParticleEmitter;
    }

    /**
     * Set CatParticleSystem position
     *
     * @param x
     * @param y
     */
    public void setPosition(float x, float y) {
        // y is stored flipped against Global.scrHeight, so with a height of 800, y 100 becomes
        // 700.
        this.mParticleEmitter.setCenter(x, Global.scrHeight - y);
    }

    /**
     * As the position of the system  is changing, all old particles need to be reformed for the system.
     */
    public void reformParticlePositions() {
        // Moves every pooled particle, dead or alive, to the emitter's current centre.
        if (this.mParticles == null) return;
        for (int i = 0; i < this.mParticles.length; i++) {
            Particle p = this.mParticles[i];
            if (p != null) {
                p.setPosition(mParticleEmitter.getCenterX(), mParticleEmitter.getCenterY());
            }
        }
    }

    /**
     * 粒子效果绘制
     */
    public void paint(final Graphics g) {
        // Blending is forced back to GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA afterwards, whatever was
        // active before.
        if (additive) {
            g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        }
        final Particle[] particles = this.mParticles;
        // Only the live range is drawn, from the last slot to the first.
        for (int i = this.mParticlesAlive - 1; i >= 0; i--) {
            particles[i].draw(g);
        }

        if (additive) {
            g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        }
    }

    public void paint(final Graphics g, float px, float py) {
        if (additive) {
            g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        }
        final Particle[] particles = this.mParticles;
        for (int i = this.mParticlesAlive - 1; i >= 0; i--) {
            // The y offset is negated to match the flipped y that setPosition uses.
            particles[i].draw(g, px, -py);
        }

        if (additive) {
            g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        }
    }

    public void setDefaultSecondsElapsed(float pSeconds) {
        this.defaultSecondsElapsed = pSeconds;
    }

    /**
     * 按默认时间间隔更新粒子
     */
    public void onUpdate() {
        onUpdate(this.defaultSecondsElapsed);
    }

    /**
     * 自动管理粒子生命周期
     *
     * @param pSecondsElapsed
     */
    public void onUpdate(final float pSecondsElapsed) {
        // Spawning comes first, so new particles are also modified and aged in this same update.
        if (this.mParticlesSpawnEnabled) {
			spawnParticles(pSecondsElapsed);
		}
        final Particle[] particles = this.mParticles;
        final ArrayList<IParticleModifier> particleModifiers = this.mParticleModifiers;

        final int particleModifierCount = this.mParticleModifierCount - 1;
        // 循环从最后一个结果开始解析
        for (int i = this.mParticlesAlive - 1; i >= 0; i--) {
            final Particle particle = particles[i];
            for (int j = particleModifierCount; j >= 0; j--) {
                particleModifiers.get(j).onUpdateParticle(particle);
            }
            particle.onUpdate(pSecondsElapsed);

            if (particle.isDead()) {// 粒子生命周期结束
                // Swap current particle with the last alive particle.
                final int particlesAlive = this.mParticlesAlive - 1;
                this.mParticlesAlive = particlesAlive;
                particles[i] = particles[particlesAlive];
                particles[particlesAlive] = particle;

            }
        }
        // This fires on every update with nothing alive, including early updates before the rate
        // has produced a first particle.
        if (isParticlesAlive()) handler.handle();
    }

    public void addParticleModifier(final IParticleModifier pParticleModifier) {
        this.mParticleModifiers.add(pParticleModifier);
        this.mParticleModifierCount++;
    }

    public void removeParticleModifier(final IParticleModifier pParticleModifier) {
        // The count drops even if the modifier is not in the list, so remove only modifiers that
        // were added.
        this.mParticleModifierCount--;
        this.mParticleModifiers.remove(pParticleModifier);
    }

    public void clearParticleModifiers() {
        this.mParticleModifierCount = 0;
        this.mParticleModifiers.clear();
    }

    public void addParticleInitializer(final IParticleInitializer pParticleInitializer) {
        this.mParticleInitializers.add(pParticleInitializer);
        this.mParticleInitializerCount++;
    }

    public void removeParticleInitializer(final IParticleInitializer pParticleInitializer) {
        // The count drops whether or not a match is found, and only the first equal entry is
        // removed.
        this.mParticleInitializerCount--;

        for (int i = 0; i < this.mParticleInitializers.size(); i++) {
            if (this.mParticleInitializers.get(i).equals(pParticleInitializer)) {
                this.mParticleInitializers.remove(i);
                break;
            }
        }
    }

    public void clearParticleInitializers() {
        this.mParticleInitializerCount = 0;
        this.mParticleInitializers.clear();
    }

    // ===========================================================
    // Methods
    // ===========================================================

    private void spawnParticles(final float pSecondsElapsed) {
        // floor of the accumulated count spawns, capped at the free slots, and the rest carries
        // over. For example, rate 50 at 0.04 s adds 2.0, and with one free slot one particle
        // spawns and 1.0 carries over.
        final float currentRate = this.determineCurrentRate();
        final float targetParticleSpawnCount = currentRate * pSecondsElapsed;


        final float particlesDueToSpawn = this.mParticlesDueToSpawn + targetParticleSpawnCount;
        final int particlesToSpawn = Math.min(this.mMaxParticles - this.mParticlesAlive, MathUtils.floor(particlesDueToSpawn));
        this.mParticlesDueToSpawn = particlesDueToSpawn - particlesToSpawn;
        for (int i = 0; i < particlesToSpawn; i++) {
            this.spawnParticle();
        }
    }

    /**
     * Uses the first free slot. A dead particle found there is reset and moved, while a null slot
     * gets a new Particle with a random texture; this method does not pick a new texture for a
     * reused particle.
     */
    private void spawnParticle() {
        final Particle[] particles = this.mParticles;
        final int particleIndex = this.mParticlesAlive;
        if (particleIndex < this.mMaxParticles) {// 产生的粒子数小于该系统中限定的最大粒子数
            Particle particle = particles[particleIndex];
            this.mParticleEmitter.getPositionOffset(POSITION_OFFSET);
            final float x, y;
            x = POSITION_OFFSET[0];
            y = POSITION_OFFSET[1];

            if (particle != null) {
                particle.reset();
                particle.setPosition(x, y);
            } else {
                final int ran = r.nextInt(this.mTextureRegion.length);
                particle = particles[particleIndex] = new Particle(this, x, y, this.mTextureRegion[ran]);
            }
            // Order matters: preRotate first, then the initializers, then the modifiers' init
            // hooks, with each list run from last to first.
            particle.setRotation(preRotate);
            final ArrayList<IParticleInitializer> particleInitializers = this.mParticleInitializers;
            for (int i = this.mParticleInitializerCount - 1; i >= 0; i--) {
                particleInitializers.get(i).onInitializeParticle(particle);
            }

            final ArrayList<IParticleModifier> particleModifiers = this.mParticleModifiers;
            for (int i = this.mParticleModifierCount - 1; i >= 0; i--) {
                particleModifiers.get(i).onInitializeParticle(particle);
            }

            // The particle joins the live range only after all of its initialization is done.
            this.mParticlesAlive++;
        }
    }

    public ArrayList<IParticleModifier> getParticleModifiers() {
        return mParticleModifiers;
    }

    /**
     * Returns the first ScaleModifier in the list, or null if there is none.
     */
    public ScaleModifier getSCaleParticleModifiers() {
        for (int i = 0; i < mParticleModifiers.size(); i++) {
            if (mParticleModifiers.get(i) instanceof ScaleModifier) {
                return ((ScaleModifier) mParticleModifiers.get(i));
            }
        }
        return null;
    }

    public ArrayList<IParticleInitializer> getParticleInitializers() {
        return mParticleInitializers;
    }

    private float determineCurrentRate() {
        final float rateMin = this.mMinRate;
        final float rateMax = this.mMaxRate;
        // Equal bounds skip the random draw. Otherwise the value is uniform in [min, max), so 10
        // and 30 with a draw of 0.25 gives 15.
        if (rateMin == rateMax) {
            return rateMin;
        } else {
            return MathUtils.random() * (rateMax - rateMin) + rateMin;
        }
    }

    /**
     * 重置粒子系统
     */
    public void reset() {
        // Marks every pooled particle dead and zeroes the live count, so the next spawn starts at
        // slot 0; the carried spawn fraction is kept.
        for (int i = 0; i < mParticles.length; i++) {
            if (mParticles[i] != null) {
                mParticles[i].mDead = true;
                this.mParticlesAlive = 0;
            }
        }
    }

    public void setLifeCycle(int pLifeCycle) {
        this.mLifeCycle = pLifeCycle;
        // Applies the value to every pooled particle, live or dead.
        for (int i = 0; i < mParticles.length; i++) {
            if (mParticles[i] != null) {
                mParticles[i].setLifeCycle(pLifeCycle);
            }
        }
    }

    public int getLifeCycle() {
        return this.mLifeCycle;
    }

    /**
     * Returns true when no particle is alive.
     */
    private boolean isParticlesAlive() {
        boolean b = false;
        if (this.mParticlesAlive <= 0) b = true;
        return b;
    }

    public void setOnParticlesDie(ParticleSystemDieHandler handler) {
        this.handler = handler;
    }

    public void setCenterFix(float pX, float pY) {
        this.centerFixX = pX;
        this.centerFixY = pY;
        // Also pushes the pivot to every existing particle, which needs mParticles to be allocated
        // already.
        for (int i = 0; i < mParticles.length; i++) {
            if (mParticles[i] != null) {
                mParticles[i].setCenterFix(pX, pY);
            }
        }
    }

    public float getCenterFixX() {
        return this.centerFixX;
    }

    public float getCenterFixY() {
        return this.centerFixY;
    }

    public void setRotateAngleX(float pAngleX) {
        rotateAngleX = pAngleX;
    }

    public float getRotationX() {
        return rotateAngleX;
    }

    public void setRotateAngleY(float pAngleY) {
        rotateAngleY = pAngleY;
    }

    public float getRotateAngleY() {
        return rotateAngleY;
    }

    public void setRotateAngleZ(float pAngleZ) {
        rotateAngleZ = pAngleZ;
    }

    public float getRotateAngleZ() {
        return rotateAngleZ;
    }

    public Particle[] getParticles() {
        return mParticles;
    }

    public int getAliveParticleSum() {
        return mParticlesAlive;
    }

    public int getMaxParticles() {
        return mMaxParticles;
    }

    /**
     * 设置新粒子的初始旋转角度
     *
     * @param pRotation
     */
    public void setPreRotete(int pRotation) {
        // Affects only particles spawned from now on; live particles keep their rotation.
        preRotate = pRotation;
    }

    public void clear(boolean assClear) {

        // true also disposes the textures, while false only drops the initializers and modifiers.
        if (assClear) {
            clear();
        } else {
            clearParticleInitializers();
            clearParticleModifiers();
        }
    }

    public void clear() {
        // Disposes the Texture behind every region, so this system and anything sharing those
        // textures must not draw with them afterwards.
        for (int i = 0; i < this.mTextureRegion.length; i++) {
            this.mTextureRegion[i].getTexture().dispose();
        }
        clearParticleInitializers();
        clearParticleModifiers();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
