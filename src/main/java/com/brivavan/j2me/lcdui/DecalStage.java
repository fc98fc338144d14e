/*
 * Draws libGDX decals through a DecalBatch that uses one camera, and runs a list of Updater
 * objects. Decals come from addDecal or from addFrame, which turns each module of a Frame into a
 * placed decal. render submits every stored decal, updates the camera and flushes the batch.
 * update calls each updater in insertion order, clear empties both lists, and dispose frees the
 * batch and the strategy.
 */
package com.brivavan.j2me.lcdui;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g3d.decals.CameraGroupStrategy;
import com.badlogic.gdx.graphics.g3d.decals.Decal;
import com.badlogic.gdx.graphics.g3d.decals.DecalBatch;
import com.brivavan.engine.animation.normal.Frame;

import java.util.ArrayList;
import java.util.Iterator;

public class DecalStage {

  public ArrayList<Decal> decals = new ArrayList<Decal>();

  public ArrayList<Updater> updaters = new ArrayList<Updater>();

  public Frame frame;

  private int width;
  private int height;

  private Camera cam;

  private DecalBatch db;

  private CameraGroupStrategy groupStrategy;

  public DecalStage(int width, int height) {
    this.width = width;
    this.height = height;

    cam = new OrthographicCamera(width, height);
    cam.near = 1f / 10;
    cam.far = 1000;
    // The camera sits at z 512 facing -z with near 0.1 and far 1000, so decals at z 0 are 512
    // units in front of it and inside the clip range.
    cam.position.set(0, 0, 512);
    cam.direction.set(0, 0, -1);

    // group strategy
    groupStrategy = new CameraGroupStrategy(cam);
    db = new DecalBatch(groupStrategy);

  }

  public DecalStage(int width, int height, Camera cam) {
    this.width = width;
    this.height = height;

    this.cam = cam;
    this.cam.near = 1f / 10;
    this.cam.far = 1000;
    // Keeps the given camera's x and y but forces z to 512 and the view down -z, as in the other
    // constructor.
    this.cam.position.set(this.cam.position.x, this.cam.position.y, 512);
    this.cam.direction.set(0, 0, -1);

    // group strategy
    groupStrategy = new CameraGroupStrategy(this.cam);
    db = new DecalBatch(groupStrategy);

  }

  public void addDecal(Decal decal) {
    decals.add(decal);
  }

  public ArrayList<Decal> addFrame(Frame f, boolean blendRelateDst) {
    this.frame = f;
    ArrayList<Decal> decalsList = new ArrayList<Decal>();
    for (int i = 0; i < frame.modules.length; ++i) {
      Decal decal = Decal.newDecal(frame.modules[i].width, frame.modules[i].height,
          frame.modules[i].getOrgTextureRegion());
      // Frame locations give a module's top-left corner with y pointing down, and decals are
      // placed by their centre with y up: locx 10, locy 20 and a 40x30 module give (30, -35, 0).
      decal.setPosition(frame.locx[i] + frame.modules[i].width / 2, -frame.locy[i] - frame.modules[i].height / 2, 0f);
      decal.rotateZ(frame.moduleFreeRotate[i]);
      if (blendRelateDst) {
        // additive blending
        decal.setBlending(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
      }
      decalsList.add(decal);
      // Each decal also goes into the stage list, so it is drawn on every render until clear is
      // called.
      decals.add(decal);
    }
    return decalsList;
  }

  public void render() {

    // Decals stay in the list after rendering, so each render submits them all again.
    Iterator<Decal> ite = decals.iterator();
    while (ite.hasNext()) {
      Decal decal = ite.next();
      db.add(decal);
    }
    // The camera is updated before the flush so the group strategy draws with its current
    // matrices.
    cam.update();
    db.flush();
  }

  public void addUpdater(Updater updater) {
    updaters.add(updater);
  }

  public void update() {
    Iterator<Updater> ite = updaters.iterator();
    while (ite.hasNext()) {
      Updater u = ite.next();
      u.update();
    }
  }

  public void clear() {
    decals.clear();
    updaters.clear();
  }

  /**
   * Releases the batch mesh and the group strategy shader. The stage must not be rendered after
   * this.
   */
  public void dispose() {
    db.dispose();
    groupStrategy.dispose();
  }
}
