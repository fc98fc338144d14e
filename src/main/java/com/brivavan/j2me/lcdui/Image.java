/*
 * Wraps a libGDX texture region, or a bare pixmap, as a drawable image with its own reported width
 * and height. Most factories load a texture through TextureManager, wrap it in a region and pass
 * it to the private constructor, which records the path and gives the image its own Graphics.
 * Sub-images share their source's texture and are marked so that recycling them releases nothing.
 * recycle decides what to dispose from needRecycle and from whether TextureManager still holds the
 * texture.
 */
package com.brivavan.j2me.lcdui;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.android.resource.TextureManager;

import java.io.IOException;

public class Image {

  public TextureRegion region;

  public Graphics g;

  public Pixmap pixmap;

  public Texture texture;

  public boolean useOwnGraphics;

  // 是否需要回收图片资源
  private boolean needRecycle = true;
  private boolean loaded = true;

  public boolean couldDisposeAfterBuffer = true;

  public String path;
  private int width;
  private int height;

  /**
   * Size comes from the region, and the caller decides whether recycle may release its texture.
   */
  public Image(TextureRegion region, boolean needRecycle) {
    this.region = region;
    texture = region.getTexture();
    width = region.getRegionWidth();
    height = region.getRegionHeight();
    loaded = true;
    this.needRecycle = needRecycle;
  }

  /**
   * Leaves every field null or zero, for subclasses that supply their own content.
   */
  public Image() {}

  /**
   * width and height are taken from the arguments, so getWidth and getHeight report them.
   */
  public Image(int width, int height) {
    this.width = width;
    this.height = height;
    pixmap = new Pixmap(width, height, Format.RGBA8888);
    texture = new Texture(width, height, Format.RGBA8888);
    region = new TextureRegion(this.texture);
  }

  /**
   * Only the pixmap is set: texture, region and path stay null and the size stays 0, so setLinear
   * prints a message instead of filtering.
   */
  public Image(Pixmap pixmap) {
    this.pixmap = pixmap;
  }

  public void setUseOwnGraphics(boolean useOwnGraphics) {
    this.useOwnGraphics = useOwnGraphics;
    if (useOwnGraphics) {
      g = new Graphics(true);
    } else {
      g = null;
    }
  }

  public TextureRegion getRegion() {
    return region;
  }

  public void setNeedRecycle(boolean needRecycle) {
    this.needRecycle = needRecycle;
  }

  /**
   * The path is unloaded at most once, because the flag is cleared. The texture is disposed only
   * when needRecycle was set and TextureManager no longer holds it, so a texture shared with a
   * sub-image or another load stays alive. The pixmap is always disposed. Calling this again does
   * nothing more, since the fields are nulled.
   */
  public void recycle() {
    // The flag is read before it is cleared, so the disposal check below still sees whether this
    // image owned the texture.
    boolean ownTexture = needRecycle;
    if (needRecycle) {
      TextureManager.unloadTexture(path);
      needRecycle = false;
    }
    if (texture != null) {
      if (ownTexture && !TextureManager.getTextures().contains(texture)) {
        texture.dispose();
      }
      texture = null;
    }
    if (pixmap != null) {
      pixmap.dispose();
      pixmap = null;
    }
  }

  public boolean needRecycle() {
    return needRecycle;
  }

  public static Image createImage(String name) throws IOException {
    // Flag 0 is passed to TextureManager.loadTexture.
    return createImage(name, 0);
  }

  public static Image createImage(FileHandle handle) throws IOException {
    Texture texture = TextureManager.loadTexture(handle);
    TextureRegion region = new TextureRegion(texture);
    return new Image(texture, region, handle.path());
  }

  public static Image createImage(FileHandle handle, Pixmap.Format format) throws IOException {
    Texture texture = TextureManager.loadTexture(handle, format);
    TextureRegion region = new TextureRegion(texture);
    return new Image(texture, region, handle.path());
  }

  public static Image createImage(String name, int flag) throws IOException {
    Texture texture = TextureManager.loadTexture(name, flag);
    TextureRegion region = new TextureRegion(texture);
    return new Image(texture, region, name);
  }

  public static Image createImage(String name, Pixmap.Format format) throws IOException {
    Texture texture = TextureManager.loadTexture(name, 0, format);
    TextureRegion region = new TextureRegion(texture);
    return new Image(texture, region, name);
  }

  public static Image createImage(Texture texture) throws IOException {
    TextureRegion region = new TextureRegion(texture);
    return new Image(texture, region, null);
  }

  public static Image createImage(TextureRegion region) throws IOException {
    return new Image(region.getTexture(), region, null);
  }

  public static Image createImage(String filename, int width, int height) throws IOException {
    Texture texture = TextureManager.loadTexture(filename);
    TextureRegion region = new TextureRegion(texture);
    // Only the reported size changes; the region still covers the whole texture.
    return new Image(texture, region, filename).setScaleTo(width, height);
  }

  public static Image createImageRegion(String fileName, int regionW, int regionH) throws IOException {
    Texture texture = TextureManager.loadTexture(fileName);
    // The region starts at the texture's top-left corner and spans regionW by regionH.
    TextureRegion region = new TextureRegion(texture, 0, 0, regionW, regionH);
    return new Image(texture, region, fileName);
  }

  /**
   * The result shares src.texture. needRecycle is cleared, so recycling the result neither unloads
   * the path nor disposes the texture; recycling src releases it.
   */
  public static Image createImage(Image src, int x, int y, int w, int h, int fx) {
    // The region is taken from the whole source texture, not from the source's region.
    TextureRegion region = new TextureRegion(src.texture, x, y, w, h);
    Image rtn = new Image(src.texture, region, src.path);
    rtn.needRecycle = false;
    return rtn;
  }

  /**
   * All factories end here, so every image they return has path set and a fresh Graphics from
   * setUseOwnGraphics(true).
   */
  private Image(Texture source, TextureRegion region, String name) {
    this.texture = source;
    this.region = region;
    path = name;
    this.width = region.getRegionWidth();
    this.height = region.getRegionHeight();
    loaded = true;
    setUseOwnGraphics(true);
  }

  public void setScale(float sx, float sy) {
    // The region size is scaled and truncated by the int cast, e.g. a 25-pixel-wide region with sx
    // 0.5 reports width 12.
    width = (int) (sx * region.getRegionWidth());
    height = (int) (sy * region.getRegionHeight());
  }

  /**
   * Returns this so it can be chained after construction, as createImage with a size does.
   */
  public Image setScaleTo(int width, int height) {
    this.width = width;
    this.height = height;
    return this;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public Image setLinear() {
    return setLinear(true);
  }

  public Image setLinear(boolean linear) {
    // Pixmap-only images have no texture, so there is nothing to filter.
    if (this.texture != null) {
      if (linear) {
        this.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
      } else {
        this.texture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
      }
    } else {
      System.out.println("pixmap image can't set filter");
    }

    return this;
  }

}
