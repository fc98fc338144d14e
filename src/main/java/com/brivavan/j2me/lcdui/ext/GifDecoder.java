/*
 * Parses GIF bytes with one cursor, pos, that every reader advances. Each image is painted onto a
 * shared RGBA canvas, and the canvas is then copied into a new Texture for that frame. The
 * graphic-control extension read before an image sets that image's transparency and disposal.
 * loadGIFAnimation buffers the stream and runs decode, which walks the blocks in order and hands
 * each image's data to lzw. Frame timing comes from the caller, not from the file.
 */
package com.brivavan.j2me.lcdui.ext;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Decodes GIF files (87a/89a) into animations: one full-canvas frame per image, with
 * transparency and the frame disposal modes applied. */
public class GifDecoder {

  /**
   * Only the first four bytes, "GIF8", are checked, which covers both 87a and 89a. A missing file
   * or a short read gives false.
   */
  public static boolean isGif(FileHandle file) {
    if (file == null || !file.exists()) return false;
    InputStream in = file.read();
    try {
      byte[] head = new byte[4];
      return in.read(head) == 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
    } catch (IOException e) {
      return false;
    } finally {
      StreamUtils.closeQuietly(in);
    }
  }

  /** frameMs is the time each frame is shown. */
  public static Animation loadGIFAnimation(InputStream is, boolean loop, int frameMs) throws IOException {
    byte[] data;
    try {
      // The stream is read whole and is closed even when reading fails.
      data = StreamUtils.copyStreamToByteArray(is);
    } finally {
      StreamUtils.closeQuietly(is);
    }
    GifDecoder d = new GifDecoder(data);
    Array<TextureRegion> frames = d.decode();
    // The duration is in seconds, so frameMs 100 gives 0.1. NORMAL plays once and then holds the
    // last frame.
    Animation anim = new Animation(frameMs / 1000f, frames);
    anim.setPlayMode(loop ? Animation.PlayMode.LOOP : Animation.PlayMode.NORMAL);
    return anim;
  }

  private final byte[] data;
  private int pos;

  private GifDecoder(byte[] data) {
    this.data = data;
  }

  private int u8() throws IOException {
    // Reading past the end throws IOException, so a truncated file fails as an IO error rather
    // than an index error.
    if (pos >= data.length) throw new IOException("GIF ends early");
    return data[pos++] & 0xff;
  }

  private int u16() throws IOException {
    // Little-endian: the left u8 runs first and is the low byte, so bytes 0x40, 0x01 give 320.
    return u8() | u8() << 8;
  }

  private int[] table(int n) throws IOException {
    int[] t = new int[n];
    // Each RGB triple becomes an opaque RGBA8888 int (alpha 0xff), the layout that region writes
    // out.
    for (int i = 0; i < n; i++) t[i] = u8() << 24 | u8() << 16 | u8() << 8 | 0xff;
    return t;
  }

  /**
   * The first pass checks the chain of length-prefixed blocks through u8 and leaves pos past the
   * zero terminator. The second pass copies the payloads, already known to fit, into one array.
   */
  private byte[] subBlocks() throws IOException {
    int start = pos, total = 0;
    for (int n = u8(); n > 0; n = u8()) {
      total += n;
      pos += n;
    }
    byte[] out = new byte[total];
    int p = start, o = 0;
    for (int n = data[p++] & 0xff; n > 0; n = data[p++] & 0xff) {
      System.arraycopy(data, p, out, o, n);
      o += n;
      p += n;
    }
    return out;
  }

  private Array<TextureRegion> decode() throws IOException {
    if (u8() != 'G' || u8() != 'I' || u8() != 'F') throw new IOException("not a GIF");
    pos = 6;
    int w = u16(), h = u16(), flags = u8();
    // Skips the background colour index and the aspect ratio.
    pos += 2;
    // The table has 2 << n entries, so n = 7 gives 256 colours.
    int[] global = (flags & 0x80) != 0 ? table(2 << (flags & 7)) : null;
    // The canvas starts all zero, which is fully transparent, and carries over from image to
    // image.
    int[] canvas = new int[w * h];
    int transparent = -1, disposal = 0;
    Array<TextureRegion> frames = new Array<TextureRegion>();
    while (pos < data.length) {
      int block = u8();
      if (block == 0x21) {
        int label = u8();
        // Graphic control block: size, flags, delay (read past), transparent index. These settings
        // apply only to the next image.
        if (label == 0xF9) {
          u8();
          int packed = u8();
          u16();
          int index = u8();
          disposal = packed >> 2 & 7;
          transparent = (packed & 1) != 0 ? index : -1;
        }
        // Skips the remaining sub-blocks of any extension. For the control block, this is just its
        // terminator.
        subBlocks();
      } else if (block == 0x2C) {
        int ix = u16(), iy = u16(), iw = u16(), ih = u16(), pf = u8();
        int[] colors = (pf & 0x80) != 0 ? table(2 << (pf & 7)) : global;
        if (colors == null) throw new IOException("GIF without colour table");
        int minCode = u8();
        byte[] pixels = lzw(subBlocks(), minCode, iw * ih);
        // Disposal 3 restores the canvas to its state before this image, so the canvas is copied
        // first.
        int[] before = disposal == 3 ? canvas.clone() : null;
        boolean interlace = (pf & 0x40) != 0;
        for (int r = 0; r < ih; r++) {
          int y = iy + (interlace ? interlacedRow(r, ih) : r);
          if (y >= h) continue;
          for (int c = 0; c < iw; c++) {
            int x = ix + c;
            int index = pixels[r * iw + c] & 0xff;
            // Pixels outside the canvas are clipped. Transparent indices, and indices past the
            // table, leave the canvas pixel unchanged.
            if (x < w && index != transparent && index < colors.length) canvas[y * w + x] = colors[index];
          }
        }
        // The snapshot is taken before disposal, so disposal affects only later frames.
        frames.add(region(canvas, w, h));
        if (disposal == 2) {
          // Disposal 2 clears the image rectangle to transparent, not to a background colour.
          for (int y = iy; y < Math.min(h, iy + ih); y++)
            for (int x = ix; x < Math.min(w, ix + iw); x++) canvas[y * w + x] = 0;
        } else if (disposal == 3) {
          canvas = before;
        }
        // Reset so that an image without its own control block is opaque and is not disposed.
        transparent = -1;
        disposal = 0;
      } else {
        // The trailer (0x3B) or any unknown block ends decoding.
        break;
      }
    }
    if (frames.size == 0) throw new IOException("GIF without images");
    return frames;
  }

  /** Row of the image that the r-th stored row of an interlaced image belongs to. */
  private static int interlacedRow(int r, int h) {
    // Pass rows are 0,8,..; 4,12,..; 2,6,..; 1,3,... For h=10, r=5 falls past passes of 2, 1 and 2
    // rows, giving row 1.
    int pass1 = (h + 7) / 8, pass2 = (h + 3) / 8, pass3 = (h + 1) / 4;
    if (r < pass1) return r * 8;
    r -= pass1;
    if (r < pass2) return r * 8 + 4;
    r -= pass2;
    if (r < pass3) return r * 4 + 2;
    return (r - pass3) * 2 + 1;
  }

  /**
   * Expands LSB-first codes into n palette indices. Each entry is a prefix code plus a last byte,
   * and a chain is unwound onto stack in reverse. If the input ends early, the rest of out stays
   * 0.
   */
  private static byte[] lzw(byte[] in, int minCode, int n) {
    byte[] out = new byte[n];
    // With minCode 8: clear is 256, end is 257, the first free code is 258, and the width starts
    // at 9 bits.
    int clear = 1 << minCode, end = clear + 1;
    short[] prefix = new short[4096];
    byte[] suffix = new byte[4096];
    byte[] stack = new byte[4097];
    for (int i = 0; i < clear; i++) suffix[i] = (byte) i;
    int codeSize = minCode + 1, mask = (1 << codeSize) - 1, avail = clear + 2;
    int old = -1, first = 0, bits = 0, datum = 0, p = 0, o = 0;
    while (o < n) {
      while (bits < codeSize) {
        if (p >= in.length) return out;
        datum |= (in[p++] & 0xff) << bits;
        bits += 8;
      }
      int code = datum & mask;
      datum >>= codeSize;
      bits -= codeSize;
      if (code == clear) {
        codeSize = minCode + 1;
        mask = (1 << codeSize) - 1;
        avail = clear + 2;
        old = -1;
        continue;
      }
      if (code == end) break;
      if (old == -1) {
        out[o++] = suffix[code];
        old = first = code;
        continue;
      }
      int current = code, sp = 0;
      // A code not yet in the table must be old's string plus its own first byte.
      if (code >= avail) {
        stack[sp++] = (byte) first;
        code = old;
      }
      while (code >= clear) {
        stack[sp++] = suffix[code];
        code = prefix[code];
      }
      first = suffix[code] & 0xff;
      stack[sp++] = (byte) first;
      if (avail < 4096) {
        prefix[avail] = (short) old;
        suffix[avail] = (byte) first;
        avail++;
        // The width grows when avail reaches a power of two: avail 512 with mask 511 gives mask
        // 1023. At 4096 entries the table stops growing.
        if ((avail & mask) == 0 && avail < 4096) {
          codeSize++;
          mask += avail;
        }
      }
      old = current;
      while (sp > 0 && o < n) out[o++] = stack[--sp];
    }
    return out;
  }

  /**
   * Each frame gets its own Texture, held by the returned region and not disposed here.
   */
  private static TextureRegion region(int[] canvas, int w, int h) {
    Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
    ByteBuffer pixels = pixmap.getPixels();
    for (int i = 0; i < canvas.length; i++) {
      int c = canvas[i];
      pixels.put((byte) (c >>> 24)).put((byte) (c >> 16)).put((byte) (c >> 8)).put((byte) c);
    }
    // Rewinds after the relative puts so that the upload reads from the start.
    pixels.position(0);
    Texture texture = new Texture(pixmap);
    pixmap.dispose();
    return new TextureRegion(texture);
  }
}
