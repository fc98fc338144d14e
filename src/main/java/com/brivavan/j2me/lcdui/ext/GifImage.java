/*
 * Loads a GIF into an Animation of texture regions and plays it by the time elapsed since
 * construction; files that are not GIFs fall back to a plain Image. File names are turned into
 * handles through CatFileReader.read(fileName, 0). Width and height come from the first key frame,
 * recycle disposes each frame's texture, and setLinear filters each frame.
 */
package com.brivavan.j2me.lcdui.ext;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.android.resource.CatFileReader;
import com.brivavan.j2me.lcdui.Image;

import java.io.IOException;

/** <p>
 * 单文件 GIF 文件载入与播放(单文件，路径名称对外接口与CreateImage一致) */
public class GifImage extends Image {

  private long createTime;

  public GifImage(Animation anim) {
    this.anim = anim;
    // Playback time is measured from here, so getRegion starts at frame 0 when the object is
    // built.
    createTime = System.currentTimeMillis();
    // Estimates memory at 4 bytes per pixel per frame, e.g. 10 frames of 100x100 give
    // 10*100*100*4/1024 = 390k.
    System.out.println(
        "Gif[" + path + "]占用内存：" + anim.getKeyFrames().length * getWidth() * getHeight() * 4 / 1024 + "k");
  }

  /** 载入GIF文件
   *
   * @param fileHandle
   * @param loop */
  public static Image createImage(FileHandle fileHandle, boolean loop) throws IOException {
    if (GifDecoder.isGif(fileHandle)) {
      // The loop flag from the caller is passed to the decoder together with 30.
      Animation anim = GifDecoder.loadGIFAnimation(fileHandle.read(), loop, 30);
      GifImage gif = new GifImage(anim);
      // path is set after construction, since the constructor takes only the animation.
      gif.path = fileHandle.toString();
      return gif;
    } else {
      return Image.createImage(fileHandle);
    }
  }

  /** 载入GIF文件
   *
   * @param fileName
   * @param loop */
  public static Image createImage(String fileName, boolean loop) throws IOException {
    return createImage(CatFileReader.read(fileName, 0), loop);
  }

  /** 载入GIF文件
   *
   * @param fileHandle */
  public static Image createImage(FileHandle fileHandle) throws IOException {
    if (GifDecoder.isGif(fileHandle)) {
      // Same as the loop overload, with loop false.
      Animation anim = GifDecoder.loadGIFAnimation(fileHandle.read(), false, 30);
      GifImage gif = new GifImage(anim);
      gif.path = fileHandle.toString();
      return gif;
    } else {
      return Image.createImage(fileHandle);
    }
  }

  /** 载入GIF文件
   *
   * @param fileName */
  public static Image createImage(String fileName) throws IOException {
    return createImage(CatFileReader.read(fileName, 0));
  }

  @Override
  public int getWidth() {
    return anim.getKeyFrames()[0].getRegionWidth();
  }

  @Override
  public int getHeight() {
    return anim.getKeyFrames()[0].getRegionHeight();
  }

  @Override
  public void recycle() {
    for (int i = 0; i < anim.getKeyFrames().length; i++) {
      // Each frame's texture is disposed and its slot nulled, then the animation reference is
      // dropped.
      anim.getKeyFrames()[i].getTexture().dispose();
      anim.getKeyFrames()[i] = null;
    }
    anim = null;
  }

  @Override
  public TextureRegion getRegion() {
    // Elapsed milliseconds are converted to seconds, e.g. 2500 ms gives state time 2.5, and the
    // frame is looked up with looping on.
    TextureRegion region = anim.getKeyFrame((System.currentTimeMillis() - createTime) * 0.001f, true);
    // If the lookup gives null, the first frame is shown.
    if (region == null) region = anim.getKeyFrames()[0];
    return region;
  }

  @Override
  public Image setLinear() {
    for (int i = 0; i < anim.getKeyFrames().length; i++) {
      // Filters each frame's texture; the texture field inherited from Image is not used here.
      anim.getKeyFrames()[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    }
    return this;
  }

  private Animation anim;

}
