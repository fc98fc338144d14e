/*
 * Static helpers shared by the engine: random numbers, image and pixmap loading through the
 * engine's Image type and CatFileReader, HTTP downloads, geometry tests on rectangles, segments
 * and triangles, millisecond-to-text time formatting, and number and string formatting. Every
 * method is static and stands alone; the only shared state is the Random field, which every random
 * helper uses except getSequence, which makes its own. Network reads go through readAll, which
 * closes the connection. getImageFromUrl writes the downloaded bytes to a file and posts image
 * creation to the rendering thread through Gdx.app.postRunnable, so its callback runs there, or
 * runs on the caller's thread with null when the download fails.
 */
package com.brivavan.engine.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.brivavan.android.resource.CatFileReader;
import com.brivavan.engine.Sys;
import com.brivavan.j2me.lcdui.Image;
import com.brivavan.j2me.lcdui.ext.GifImage;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

public class Tool {

	/**
	 * Scale factor of 1/32 (0.03125); P2M is its reciprocal, so multiplying by one and then by the
	 * other restores the value.
	 */
	public static final float M2P = 1 / 32f;

	public static final float P2M = 32f;

	public static final float GRAVITY_EARTH = 9.8f;

	/**
	 * Unseeded and public, not final, so a caller can swap in a seeded Random and make every
	 * helper that uses it reproducible.
	 */
	public static Random random = new Random();

	public static int getRandom() {
		// The unsigned shift clears the sign bit, giving 0..Integer.MAX_VALUE; for example, -1 >>>
		// 1 is 2147483647.
		return random.nextInt() >>> 1;
	}

	public static float getRandomFloat() {
		return random.nextFloat();
	}

	public static int getRandom(int i) {
		// Zero would make the modulo throw ArithmeticException, so it returns 0 instead. For a
		// negative i the result still lies in 0..|i|-1, because Java's remainder takes the sign of
		// the dividend, which is never negative here.
		if (i == 0)
			return 0;
		return (random.nextInt() >>> 1) % i;
	}

	public static int getRandomIn(int start, int end) {
		// Both ends are inclusive: getRandomIn(3, 5) gives size 3 and returns 3, 4 or 5. When end
		// is start - 1 the size is zero and the modulo throws.
		int size = end - start + 1;
		return getRandom() % size + start;
	}

	public static float getRandomIn(float start, float end) {
		// The whole part of the span is picked by getRandom and a random fraction of the leftover
		// part is added. For 1.0 to 3.5, i is 2.5 and ii is 2, so the result is 1 + (0 or 1) + [0,
		// 0.5).
		float i = end - start;
		int ii = (int) i;
		return start + getRandom(ii) + getRandomFloat() * (i - ii);
	}

	public static Image getImage(String imagePath) {
		return getImage(imagePath, true);
	}

	/**
	 * Returns null instead of throwing when loading fails; the failure is only logged at debug
	 * level.
	 */
	public static Image getImage(String imagePath, boolean isEngineResource) {

		// Engine resources get Sys.imageSuffix appended unless the path already ends in .jpg or in
		// that suffix, so callers may pass bare names.
		if (isEngineResource) {
			if (!imagePath.endsWith(".jpg") && !imagePath.endsWith(Sys.imageSuffix))
				imagePath += Sys.imageSuffix;
		}

		try {
			Image image = Image.createImage(imagePath);
			return image;
		} catch (IOException e) {
			Gdx.app.debug("cat-engine", "error loading[" + Sys.imageSuffix + "] " + imagePath);
		}
		return null;
	}

	/**
	 * Applies the suffix rule every time, with no engine-resource switch, and passes sw and sh
	 * straight to Image.createImage.
	 */
	public static Image getImage(String imagePath, int sw, int sh) {

		if (!imagePath.endsWith(".jpg") && !imagePath.endsWith(Sys.imageSuffix))
			imagePath += Sys.imageSuffix;

		try {
			return Image.createImage(imagePath, sw, sh);
		} catch (IOException e) {
			Gdx.app.debug("cat-engine", "error loading[" + Sys.imageSuffix + "] " + imagePath);
		}
		return null;
	}

	/**
	 * Uses the same suffix rule and returns null on failure like getImage; it differs only by
	 * calling the two-argument createImage with 1.
	 */
	public static Image getImageFromSdCard(String imagePath) {
		if (!imagePath.endsWith(".jpg") && !imagePath.endsWith(Sys.imageSuffix))
			imagePath += Sys.imageSuffix;

		try {
			return Image.createImage(imagePath, 1);
		} catch (IOException e) {
			Gdx.app.debug("cat-engine", "error loading[" + Sys.imageSuffix + "] " + imagePath);
		}
		return null;
	}

	public static void getImageFromUrl(String url, Callback listener) {
		getImageFromUrl(url, null, listener);
	}

	/**
	 * The HTTP GET and the file write block the calling thread; only decoding with
	 * GifImage.createImage is deferred to the rendering thread. With no file given, the bytes go
	 * to a file from FileHandle.tempFile. Any exception before the post, such as a malformed URL
	 * or a failed read, calls listener with null directly on the caller's thread.
	 */
	public static void getImageFromUrl(String url, FileHandle file, Callback listener) {
		try {
			URL url1 = new URL(url);
			HttpURLConnection urlconn = (HttpURLConnection) url1.openConnection();
			urlconn.setRequestMethod("GET");
			urlconn.setDoOutput(false);
			urlconn.setDoInput(true);
			urlconn.connect();

			byte[] res = readAll(urlconn);

			if (file == null) {
				file = FileHandle.tempFile("temp");
			}
			// Creates any missing parent directories so writeBytes can create the file; false
			// overwrites the file instead of appending.
			file.parent().mkdirs();
			file.writeBytes(res, false);

			// Copied into final locals so the anonymous Runnable can capture them.
			final Callback callback = listener;
			final FileHandle imgFile = file;

			Runnable run = new Runnable() {

				@Override
				public void run() {
					try {
						Image img;
						img = GifImage.createImage(imgFile);
						callback.callback(img);
					} catch (Exception e) {
						e.printStackTrace();
						// A decoding failure is reported as null, on the rendering thread.
						callback.callback(null);
					}
				}
			};

			// the image is created on the rendering thread
			Gdx.app.postRunnable(run);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			listener.callback(null);
		}
	}

	public static Image getImage(Texture texture) {
		Image img = null;
		try {
			img = Image.createImage(texture);
		} catch (IOException e) {
			Gdx.app.debug("cat-engine", "error loading[" + Sys.imageSuffix + "] " + texture);
		}
		return img;
	}

	/**
	 * The path is resolved by CatFileReader.read; the returned Pixmap belongs to the caller, who
	 * must dispose it.
	 */
	public static Pixmap getPixmap(String imagePath) {
		FileHandle f = CatFileReader.read(imagePath);
		Pixmap p = new Pixmap(f);
		return p;
	}

	/**
	 * Drawing onto a fresh RGBA8888 pixmap of the same size gives the result an alpha channel
	 * whatever the source format was. The decoded source is disposed, and the copy belongs to the
	 * caller.
	 */
	public static Pixmap getTransparentPixmap(String imagePath) {
		FileHandle f = CatFileReader.read(imagePath);
		Pixmap p = new Pixmap(f);

		Pixmap pp = new Pixmap(p.getWidth(), p.getHeight(), Pixmap.Format.RGBA8888);
		pp.drawPixmap(p, 0, 0);
		p.dispose();
		return pp;
	}

	public static DataInputStream getDataInputStream(String imagePath) {
		return CatFileReader.getStream(imagePath);
	}

	/**
	 * Returns null when CatFileReader.read finds nothing for that path and index.
	 */
	public static DataInputStream getDataInputStream(String imagePath, int sdCardPathIndex) {
		FileHandle f = CatFileReader.read(imagePath, sdCardPathIndex);
		if (f != null)
			return new DataInputStream(f.read());
		return null;
	}

	/**
	 * Both inputs are internal files. The alpha map is read at the diffuse texture's size, so it
	 * must be at least that large. Both source textures and their pixmaps are released before the
	 * mixed texture is wrapped by Image.createImage; on failure the result is null.
	 */
	public static Image loadDiffuseAndAlpha(String diffusePath, String alphaPath) {

		Texture diffuse = new Texture(Gdx.files.internal(diffusePath));
		Texture alpha = new Texture(Gdx.files.internal(alphaPath));

		int width = diffuse.getWidth();
		int height = diffuse.getHeight();

		Gdx2DPixmap pix = new Gdx2DPixmap(width, height, Gdx2DPixmap.GDX2D_FORMAT_RGBA8888);

		TextureData alphaData = alpha.getTextureData();
		// libGDX requires prepare before consumePixmap on TextureData.
		alphaData.prepare();
		Pixmap alphaMap = alphaData.consumePixmap();

		TextureData diffuseData = diffuse.getTextureData();
		diffuseData.prepare();
		Pixmap diffuseMap = diffuseData.consumePixmap();

		// every channel of the diffuse pixel is scaled by the alpha of the alpha map
		for (int i = 0; i < width; i++) {
			for (int j = 0; j < height; j++) {
				// _a is the top byte of the alpha-map pixel; the four diffuse values are read from
				// the lowest byte upward.
				int _a = (alphaMap.getPixel(i, j) >> 24) & 0xFF;
				int _r = (diffuseMap.getPixel(i, j)) & 0xFF;
				int _g = (diffuseMap.getPixel(i, j) >> 8) & 0xFF;
				int _b = (diffuseMap.getPixel(i, j) >> 16) & 0xFF;
				int _da = (diffuseMap.getPixel(i, j) >> 24) & 0xFF;

				// Each byte is scaled by _a / 255: a byte of 200 with _a 128 becomes (int) 100.39
				// = 100, and _a 255 leaves it unchanged.
				_r = (int) (_r * _a / 255f);
				_g = (int) (_g * _a / 255f);
				_b = (int) (_b * _a / 255f);
				_da = (int) (_da * _a / 255f);
				// toIntBits packs its arguments into the same byte positions they were read from,
				// first argument lowest and last highest, so each diffuse byte keeps its place and
				// is only scaled.
				int mixPixel = Color.toIntBits(_r, _g, _b, _da);

				pix.setPixel(i, j, mixPixel);

			}
		}

		Pixmap mixPixmap = new Pixmap(pix);
		Texture texture = new Texture(mixPixmap);
		diffuse.dispose();
		alpha.dispose();
		pix.dispose();
		alphaData.disposePixmap();
		diffuseData.disposePixmap();
		alphaMap.dispose();
		diffuseMap.dispose();
		try {
			return Image.createImage(texture);
		} catch (IOException e) {
			Gdx.app.debug("cat-engine", "error loading[" + Sys.imageSuffix + "] " + diffusePath);
		}
		return null;
	}

	/* rectangles given as (x, y, width, height) */
	public static boolean intersects(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		// Compares the distance between centres with half the summed sizes on each axis. For
		// (0,0,10,10) and (10,0,10,10) the centres are 5 and 15, the distance is 10 and the limit
		// is (10+10)>>1 = 10, so rectangles that only touch count as intersecting. The shift binds
		// after the addition and floors odd sizes.
		int t1 = x1 + (w1 >> 1);
		t1 = Math.abs(t1 - (x2 + (w2 >> 1)));
		int t2 = y1 + (h1 >> 1);
		t2 = Math.abs(t2 - (y2 + (h2 >> 1)));
		return t1 <= (w1 + w2 >> 1) && t2 <= (h1 + h2 >> 1);
	}

	/* rectangles given as (x, y, width, height) */
	public static boolean intersects(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
		// Same centre-distance test with exact halves instead of shifts.
		float t1 = x1 + w1 / 2;
		t1 = Math.abs(t1 - (x2 + w2 / 2));
		float t2 = y1 + h1 / 2;
		t2 = Math.abs(t2 - (y2 + h2 / 2));
		return t1 <= (w1 + w2) / 2 && t2 <= (h1 + h2) / 2;
	}

	/**
	 * Null, a negative size, or a point left of or above the origin gives false.
	 */
	public static boolean inside(float tx, float ty, Rectangle src) {
		if (src == null) {
			return false;
		}
		float tw = src.width;
		float th = src.height;
		float sx = src.x;
		float sy = src.y;

		if (tw < 0 || th < 0 || tx < sx || ty < sy) {
			return false;
		}
		// The far edges are excluded while the near edges are included: with x 0 and width 10, tx
		// 10 is outside and 9.9 inside. A zero width or height therefore never contains a point.
		float tx2 = tw + sx;
		float ty2 = th + sy;
		if (tx2 >= sx && tx2 <= tx) {
			return false;
		}
		if (ty2 >= sy && ty2 <= ty) {
			return false;
		}
		return true;
	}

	public static double pointToLine(double px, double py, double x1, double y1, double x2, double y2) {
		return Math.sqrt(pointToLineSq(px, py, x1, y1, x2, y2));
	}

	/**
	 * Returns Double.MAX_VALUE when the angle at either endpoint is obtuse (l1 + l3 < l2 or l2 +
	 * l3 < l1), that is, when the perpendicular foot would fall outside the segment. The result is
	 * squared; pointToLine takes the root.
	 */
	public static double pointToLineSq(double px, double py, double x1, double y1, double x2, double y2) {
		double l1 = lineSpaceSq(px, py, x1, y1);
		double l2 = lineSpaceSq(px, py, x2, y2);
		double l3 = lineSpaceSq(x1, y1, x2, y2);
		if ((l1 + l3) < l2)
			return Double.MAX_VALUE;
		if ((l2 + l3) < l1)
			return Double.MAX_VALUE;
		double A = (px - x1);
		double B = (py - y1);
		double C = (x2 - x1);
		double D = (y2 - y1);

		double dot = (C * A + D * B);
		double len_sq = (C * C + D * D);

		// The squared perpendicular distance is |AP|² minus the squared projection onto the
		// segment. For P (0,1) and segment (0,0)-(2,0), A² + B² is 1 and dot is 0, so d is 1.
		// Rounding can push d slightly below zero for points on the line, hence the clamp.
		double d = A * A + B * B - dot * dot / len_sq;
		if (d < 0)
			return 0;
		return d;
	}

	public static double lineSpaceSq(double x1, double y1, double x2, double y2) {
		double dx = x1 - x2;
		double dy = y1 - y2;
		return dx * dx + dy * dy;
	}

	/**
	 * Digit-by-digit binary square root: p steps down the even bit positions from 2^62, q builds
	 * the root and r keeps the remainder, giving floor(sqrt(x)). x = 10 returns 3. A negative x
	 * never passes the r >= q + p test, so it returns 0.
	 */
	public static final long sqrt(long x) {
		long p = (long) 1 << 62;
		long q = 0L;
		long r = x;
		while (p > 0) {
			if (r >= q + p) {
				r = r - (q + p);
				q = q + (p << 1);
			}
			q = q >> 1;
			p = p >> 2;
		}
		return q;
	}

	public static boolean getProb(int n) {
		// True about once in n draws; n must not be zero, because the modulo would throw.
		return (getRandom() % n == 0);
	}

	public static boolean getProb(int n, int sum) {
		// Draws from 0..sum inclusive, which is sum + 1 values, so getProb(1, 4) is true only for
		// 0, one chance in five.
		return getRandomIn(0, sum) < n;
	}

	public static double getDistance(float x1, float y1, float x2, float y2) {
		float a = (float) (x1 - x2);
		float b = (float) (y1 - y2);
		return Math.sqrt(a * a + b * b);
	}

	public static double getDistance(double x1, double y1, double x2, double y2) {
		if (x1 == x2 && y1 == y2)
			return 0;
		double a = (x1 - x2);
		double b = (y1 - y2);
		return Math.sqrt(a * a + b * b);
	}

	public static float getDistanceF(float x1, float y1, float x2, float y2) {
		float a = (x1 - x2);
		float b = (y1 - y2);
		return (float) Math.sqrt(a * a + b * b);
	}

	/**
	 * 采用位运算做整型开方
	 */
	public static int getDistanceI(float x1, float y1, float x2, float y2) {
		float a = (x1 - x2);
		float b = (y1 - y2);
		// The squared distance is truncated to int before the root: a = 1.5 and b = 0 give c = 2
		// and a result of 1.
		int c = (int) (a * a + b * b);
		return (int) sqrt(c);
	}

	public static int getDistanceI2(float x1, float y1, float x2, float y2) {
		float a = (x1 - x2);
		float b = (y1 - y2);
		// The squared distance, truncated; compare it against a squared radius.
		return (int) (a * a + b * b);
	}

	public static float[] getIntersectPoint(float x1, float y1, float x2, float y2, float x3, float y3, float x4,
			float y4) {
		// Intersection of the infinite lines through the two point pairs, found with Cramer's
		// rule; segment bounds are not checked. Lines (0,0)-(2,2) and (0,2)-(2,0) give a
		// denominator of 8 and the point (1,1). Parallel lines make a*b - c*d zero, and the float
		// division yields infinite or NaN coordinates.
		float a = x2 - x1;
		float b = y3 - y4;
		float c = x4 - x3;
		float d = y1 - y2;
		float e = y3 * x4 - x3 * y4;
		float f = y1 * x2 - x1 * y2;
		float x = (a * e - c * f) / (a * b - c * d);
		float y = (f * b - e * d) / (a * b - c * d);
		return new float[] { x, y };
	}

	public static boolean getRandomBoolean() {
		// The remainder is -1, 0 or 1, and only 0 returns true.
		return random.nextInt() % 2 == 0;
	}

	/**
	 * 时间转换,格式：HH：mm：ss
	 *
	 * @param mm
	 *            时间毫秒数
	 * @param dayConvert
	 *            是否使用24小时制
	 */
	public static String mmToTimeHHMMSS(long mm, boolean dayConvert) {
		// A negative input returns the zero string. For non-negative input the + 60 leaves the
		// remainder unchanged; hours wrap at 24 only when dayConvert is set and are not
		// zero-padded. 3,725,000 ms gives H 1, M 62 % 60 = 2, S 3725 % 60 = 5, so "1:02:05".
		if (mm < 0) {
			return "0:00:00";
		}
		long H = dayConvert ? mm / (3600 * 1000) % 24 : mm / (3600 * 1000); // 小时
		long M = (mm / (60 * 1000) + 60) % 60; // 分钟
		long S = (mm / 1000 + 60) % 60; // 秒
		return H + ":" + (M < 10 ? "0" + M : M) + ":" + (S < 10 ? "0" + S : S);
	}

	/**
	 * 时间转换,格式：HH：mm
	 *
	 * @param mm
	 *            时间毫秒数
	 * @param dayConvert
	 *            是否使用24小时制
	 */
	public static String mmToTimeHHMM(long mm, boolean dayConvert) {
		if (mm < 0) {
			return "00:00";
		}
		// 90,000,000 ms is 25 hours: "1:00" with dayConvert, "25:00" without.
		long H = dayConvert ? mm / (3600 * 1000) % 24 : mm / (3600 * 1000); // 小时
		long M = (mm / (60 * 1000) + 60) % 60; // 分钟
		return H + ":" + (M < 10 ? "0" + M : M);
	}

	/**
	 * 时间转换,格式：mm：ss
	 *
	 * @param mm
	 *            时间毫秒数
	 */
	public static String mmToTimeMMSS(int mm) {
		if (mm < 0) {
			return "00:00";
		}
		// Hours are dropped, so minutes wrap at 60: 3,725,000 ms gives "02:05".
		int M = (mm / (60 * 1000) + 60) % 60; // 分钟
		int S = (mm / 1000 + 60) % 60; // 秒
		return (M < 10 ? "0" + M : M) + ":" + (S < 10 ? "0" + S : S);
	}

	/**
	 * 时间转换,格式：HH时mm分ss秒
	 *
	 * @param mm
	 *            时间毫秒数
	 * @param dayConvert
	 *            是否使用24小时制
	 */
	public static String mmToTimeHHMMSS_HMS(long mm, boolean dayConvert) {
		if (mm < 0) {
			return "0h00m00s";
		}
		long H = dayConvert ? mm / (3600 * 1000) % 24 : mm / (3600 * 1000); // 小时
		long M = (mm / (60 * 1000) + 60) % 60; // 分钟
		long S = (mm / 1000 + 60) % 60; // 秒
		StringBuffer sb = new StringBuffer();
		// Hours appear only above zero; minutes appear when above zero or when hours are shown;
		// seconds always appear. 65,000 ms gives "01m05s", and 3,605,000 ms gives "1h00m05s".
		if (H > 0) {
			sb.append(H);
			sb.append("h");
		}
		if (M > 0) {
			sb.append(M < 10 ? "0" + M : M);
			sb.append("m");
		} else if (H > 0) {
			sb.append("00m");
		}

		sb.append(S < 10 ? "0" + S : S);
		sb.append("s");
		return sb.toString();
	}

	/**
	 * 时间转换,格式：HH时mm分
	 *
	 * @param mm
	 *            时间毫秒数
	 * @param dayConvert
	 *            是否使用24小时制
	 */
	public static String mmToTimeHHMM_HM(long mm, boolean dayConvert) {
		if (mm < 0) {
			return "0h00m";
		}
		long H = dayConvert ? mm / (3600 * 1000) % 24 : mm / (3600 * 1000); // 小时
		long M = (mm / (60 * 1000) + 60) % 60; // 分钟
		StringBuffer sb = new StringBuffer();
		if (H > 0) {
			sb.append(H);
			sb.append("h");
		}

		// Unlike the seconds variant, minutes are always written, so 0 ms gives "00m".
		sb.append(M < 10 ? "0" + M : M);
		sb.append("m");
		return sb.toString();
	}

	/**
	 * 时间转换,格式：mm分ss秒
	 *
	 * @param mm
	 *            时间毫秒数
	 */
	public static String mmToTimeMMSS_MS(int mm) {
		if (mm < 0) {
			return "0m00s";
		}
		int M = (mm / (60 * 1000) + 60) % 60; // 分钟
		int S = (mm / 1000 + 60) % 60; // 秒
		StringBuffer sb = new StringBuffer();
		// Minutes are omitted when zero, so 5,000 ms gives "05s".
		if (M > 0) {
			sb.append(M < 10 ? "0" + M : M);
			sb.append("m");
		}

		sb.append(S < 10 ? "0" + S : S);
		sb.append("s");
		return sb.toString();
	}

	public static String getNumStr(int num) {
		String s = "" + num;
		Vector<Character> v = new Vector<Character>();
		for (int i = 0; i < s.length(); i++)
			v.addElement(s.charAt(i));

		// Commas go in every three digits counting from the right. The loop works leftward so an
		// insertion never shifts a later position, and it stops above index 0, so 123456 becomes
		// "123,456" with no leading comma.
		for (int i = s.length() - 3; i > 0; i -= 3)
			v.insertElementAt(',', i);

		s = "";
		for (int i = 0; i < v.size(); i++)
			s += v.elementAt(i);
		return s;
	}

	public static float scaleNum(int num, float floatValue) {
		try {
			// Rounds to num decimal places with halves going up: 0.125f at num 2 gives 0.13, and a
			// negative num rounds to tens, hundreds and so on. The BigDecimal constructor throws
			// for NaN or infinity, and the catch then returns the value cast to int.
			BigDecimal bd = new BigDecimal(floatValue);
			BigDecimal bd1 = bd.setScale(num, BigDecimal.ROUND_HALF_UP);
			floatValue = bd1.floatValue();
		} catch (Exception e) {
			return (int) floatValue;
		}
		return floatValue;
	}

	public static double scaleNum(int num, double doubleValue) {

		try {
			// The double is narrowed to float before rounding, and the result comes back through
			// floatValue, so only float precision survives.
			BigDecimal bd = new BigDecimal((float) doubleValue);
			BigDecimal bd1 = bd.setScale(num, BigDecimal.ROUND_HALF_UP);
			doubleValue = bd1.floatValue();
		} catch (Exception e) {
			return (int) doubleValue;
		}

		return doubleValue;
	}

	public static int[] getSequence(int num) {
		// Fills 0..num-1 and then swaps each slot with a slot drawn from the whole array. num 0
		// yields an empty array, and a negative num throws NegativeArraySizeException.
		int a[] = new int[num];
		int temp = 0;
		for (int i = 0; i < a.length; i++) {
			a[i] = i;
		}
		Random ran = new Random();
		for (int i = 0; i < a.length; i++) {
			int rr = ran.nextInt(a.length);
			temp = a[i];
			a[i] = a[rr];
			a[rr] = temp;
		}
		return a;
	}

	public static int getRandomPosNeg() {
		// abs maps remainders 1 and -1 alike, so even draws give 1 and odd draws give -1.
		return (Math.abs(random.nextInt() % 2) == 0) ? 1 : -1;
	}

	/**
	 * 得到从(x1,y1)到(x2,y2)的角度((x1,y1)为中心点)
	 */
	public static float getAngle(float x1, float y1, float x2, float y2) {
		// atan2 gives -180..180 degrees from +x toward +y; adding 270 makes the sum at least 90,
		// so % 360 leaves 0 to below 360. A target along +x gives 270, and one along +y gives 360
		// % 360 = 0.
		float angle = (float) (Math.atan2((y2 - y1), (x2 - x1)) * 180 / Math.PI + 270) % 360;
		return angle;
	}

	/**
	 * 得到从(x1,y1)到(x2,y2)的角度((x1,y1)为中心点,整型)
	 */
	public static int getAngleI(float x1, float y1, float x2, float y2) {
		// The angle is truncated to int before the modulo.
		int angle = (((int) ((Math.atan2((y2 - y1), (x2 - x1)) * 180 / Math.PI + 270))) % 360);
		return angle;
	}

	/**
	 * 得到从(x1,y1)到(x2,y2)的角度((x1,y1)为中心点)，并加上角度偏量
	 */
	public static float getAngle(float x1, float y1, float x2, float y2, float offset) {
		// A negative offset can make the result negative, because % keeps the sign of the
		// dividend.
		float angle = (float) (Math.atan2((y2 - y1), (x2 - x1)) * 180 / Math.PI + 270 + offset) % 360;
		return angle;
	}

	/**
	 * 得到从(x1,y1)到(x2,y2)的角度((x1,y1)为中心点,整型),并加上角度偏量
	 */
	public static int getAngleI(float x1, float y1, float x2, float y2, int offset) {
		int angle = (((int) ((Math.atan2((y2 - y1), (x2 - x1)) * 180 / Math.PI + 270 + offset))) % 360);
		return angle;
	}

	/**
	 * 得到xSpeed,ySpeed由从(x1,y1)到(x2,y2)方向的速度比例决定(两者绝对值之和等于speed)
	 */
	public static float[] calcSpeed(float x1, float y1, float x2, float y2, float speed) {
		// Splits speed so that |xSpeed| + |ySpeed| equals speed, which is not the Euclidean
		// length: from (0,0) to (3,1) at speed 8 it gives (6, 2). Equal points make xSubY zero and
		// both parts NaN.
		float xSubY = Math.abs(x2 - x1) + Math.abs(y2 - y1);
		float xSpeed = (x2 - x1) / xSubY * speed;
		float ySpeed = (y2 - y1) / xSubY * speed;
		return new float[] { xSpeed, ySpeed };
	}

	public static boolean inTriangle(Point p, Point p1, Point p2, Point p3) {
		boolean bln = true;

		// The point counts as inside, edges included, when the three triangles it forms with the
		// corners have areas summing to the whole area within 0.0001.
		double S = triangleArea(p1, p2, p3);
		double S1 = triangleArea(p, p1, p2) + triangleArea(p, p1, p3) + triangleArea(p, p2, p3);
		if (Math.abs(S - S1) < 0.0001) {
			bln = true;
		} else {
			bln = false;
		}
		return bln;
	}

	private static double triangleArea(Point p1, Point p2, Point p3) {
		double n = 2;
		// Shoelace formula: half the absolute value of the summed cross products.
		double s = Math.abs((p1.x * p2.y + p2.x * p3.y + p3.x * p1.y - p2.x * p1.y - p3.x * p2.y - p1.x * p3.y) / n);
		return s;
	}

	/**
	 * 生成抛物线的系数A,B,C
	 */
	public static float[] parseCurve(int x1, int y1, int x2, int y2) {
		float[] A_B_C = new float[3];
		// The equations ask for the value y1 - y2 at x1 + x2/2 (integer halving) and the value y1
		// at x1 + x2. The results are stored as quadratic, linear and constant coefficients, with
		// the constant chosen to fit (x1, y1).
		int Center_X1 = (x2 / 2 + x1);
		int Center_Y1 = y1;
		int FX1_1 = x1 * x1 - Center_X1 * Center_X1;
		int FY1_1 = Center_Y1 - (y1 - y2);

		int Center_X2 = (x1 + x2);
		int FX1_2 = x1 * x1 - Center_X2 * Center_X2;

		float c = (0 - FY1_1 * FX1_2) / ((x1 - Center_X2) * FX1_1 - FX1_2 * (x1 - Center_X1));
		float b = (FY1_1 - c * (x1 - Center_X1)) / FX1_1;
		A_B_C[0] = b;
		A_B_C[1] = c;
		A_B_C[2] = y1 - b * x1 * x1 - c * x1;
		return A_B_C;
	}

	public static boolean contains(ArrayList list, Object obj) {
		// A null list or a null object returns false; otherwise each element is compared with
		// equals until the first match.
		if (list == null || obj == null)
			return false;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(obj))
				return true;
		}
		return false;
	}

	public static int mmToDay(long mm) {
		// Whole days, with the remainder truncated.
		return (int) (mm / (24 * 3600 * 1000));
	}

	/**
	 * 将数值不足N位的补齐,如：trimNum(6,3)得到006
	 */
	public static String trimNum(int num, int bits) {
		String s = "";
		s += num;
		int size = s.length();
		// Numbers already at least bits characters long come back unchanged.
		if (size >= bits)
			return s;
		for (int i = 0; i < (bits - size); i++) {
			s = "0" + s;
		}
		return s;
	}

	/**
	 * No request method or timeout is set here. getNetResource passes the connection to readAll,
	 * which disconnects it.
	 */
	public static HttpURLConnection connect(String urlStr) throws IOException {
		URL url = new URL(urlStr);
		HttpURLConnection urlconn = (HttpURLConnection) url.openConnection();
		urlconn.setDoOutput(true);
		urlconn.setDoInput(true);
		urlconn.connect();
		return urlconn;
	}

	/**
	 * 读取网络资源
	 */
	public static byte[] getNetResource(String url) throws IOException {
		return readAll(connect(url));
	}

	/**
	 * Reads the whole response body, then closes the stream and disconnects, also when the read
	 * fails.
	 */
	private static byte[] readAll(HttpURLConnection conn) throws IOException {
		DataInputStream dis = null;
		try {
			InputStream is = conn.getInputStream();
			dis = new DataInputStream(is);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			int len = 0;
			byte[] res;
			// Reads 1 KB chunks until read returns -1, copying only the len bytes each read
			// actually filled.
			while (len != -1) {
				byte[] tmp = new byte[1024];
				len = dis.read(tmp);
				if (len != -1)
					baos.write(tmp, 0, len);
			}
			res = baos.toByteArray();
			return res;
		} finally {
			if (dis != null)
				dis.close();
			conn.disconnect();
		}
	}

	public static int getCharUnicodeLength(String StrOringinal) {
		int lngSrc = 0;
		// A character that encodes to one byte in the platform default charset counts 1, any other
		// counts 2; under UTF-8, "ab中" gives 4.
		for (int i = 0; i < StrOringinal.length(); i++) {
			String s = StrOringinal.charAt(i) + "";
			if (s.getBytes().length == 1)
				lngSrc++;
			else
				lngSrc += 2;
		}
		return lngSrc;
	}

	public static String getFileName(String path) {
		final String S = "/";
		int n = path.lastIndexOf(S);
		// Text after the last '/', or the whole path when it has none; a trailing slash yields an
		// empty string.
		return n == -1 ? path : path.substring(n + 1);
	}

	@Deprecated
	public static String[] cutString(int textSize, String s, int wstring) {
		int chognFu = 1;
		// Pieces hold count characters each; one more piece is added when length * textSize is not
		// a multiple of wstring, and the last piece takes the rest. textSize 10, wstring 30 and 7
		// characters give "abc", "def", "g".
		int count = wstring / textSize;
		int j = s.length() / count;
		int k = (s.length() * textSize) % wstring;
		String[] res = new String[j + (k == 0 ? 0 : chognFu)];
		for (int i = 0; i < res.length - 1; i++) {
			res[i] = s.substring(count * i, count * (i + 1));
		}
		res[res.length - 1] = s.substring(count * (res.length - 1));
		return res;
	}

	@Deprecated
	public static String[] cutToken(int textSize, String s, int wstring) {
		String[] strings = split(s, " ");
		Vector<String> v = new Vector<String>();
		int sum = 0;
		int first = 0;
		// Greedy wrap in which each word costs (length + 1) * textSize. When the sum passes
		// wstring, the words since first become a line and the current word starts the next.
		// textSize 1, wstring 6 and "ab cd ef" give "ab cd " and "ef ".
		for (int i = 0; i < strings.length; i++) {
			sum += (strings[i].length() + 1) * textSize;
			if (sum > wstring) {
				sum = (strings[i].length() + 1) * textSize;
				StringBuffer sb = new StringBuffer();
				for (int j = first; j < i; j++)
					sb.append(strings[j] + " ");
				first = i;
				v.addElement(sb.toString());
			}
		}
		StringBuffer sb = new StringBuffer();
		for (int j = first; j < strings.length; j++)
			sb.append(strings[j] + " ");
		// The rest is always added as the final line, so the result is never empty and every line
		// ends with a space.
		v.addElement(sb.toString());
		strings = new String[v.size()];
		v.copyInto(strings);
		return strings;
	}

	@Deprecated
	public static String[] cutToken(int textSize, String s, int wstring, String split) {
		String[] strings = split(s, split);
		Vector<String> v = new Vector<String>();
		int sum = 0;
		int first = 0;
		for (int i = 0; i < strings.length; i++) {
			sum += (strings[i].length() + 1) * textSize;
			if (sum > wstring) {
				sum = (strings[i].length() + 1) * textSize;
				StringBuffer sb = new StringBuffer();
				// Pieces are rejoined with a space whatever the separator was.
				for (int j = first; j < i; j++)
					sb.append(strings[j] + " ");
				first = i;
				v.addElement(sb.toString());
			}
		}
		StringBuffer sb = new StringBuffer();
		for (int j = first; j < strings.length; j++)
			sb.append(strings[j] + " ");
		v.addElement(sb.toString());
		strings = new String[v.size()];
		v.copyInto(strings);
		return strings;
	}

	@Deprecated
	public static String[] split(String s, String split) {
		int first = 0;
		int end = -1;
		Vector<String> vector = new Vector<String>();
		String result;
		end = s.indexOf(split);
		// Splits on each literal occurrence; adjacent separators give empty strings, and the text
		// after the last one is always added, so "a,,b" gives "a", "", "b" and "a," gives "a", "".
		while (end < s.length() && end != -1) {
			result = s.substring(first, end);
			vector.addElement(result);
			first = end + split.length();
			end = s.indexOf(split, first);
		}
		result = s.substring(first);
		vector.addElement(result);
		String[] strings = new String[vector.size()];
		for (int i = 0; i < vector.size(); i++) {
			strings[i] = (String) vector.elementAt(i);
		}
		return strings;
	}

	public static boolean contains(int groupA_X, int groupA_Y, int groupA_W, int groupA_H, int groupB_X, int groupB_Y,
			int groupB_W, int groupB_H) {
		// True when rectangle B lies within A, shared edges allowed. OR-ing the four sizes is
		// negative if any sign bit is set, so one test rejects every negative size.
		if ((groupA_W | groupA_H | groupB_W | groupB_H) < 0)
			return false;
		if (groupB_X < groupA_X || groupB_Y < groupA_Y)
			return false;
		// Sizes become far-edge coordinates. The branch taken when an edge is not beyond its start
		// covers zero sizes and int overflow of the sum. A(0,0,10,10) holds B(2,2,8,8), since 10 >
		// 10 is false, but not B(2,2,9,8).
		groupA_W += groupA_X;
		groupB_W += groupB_X;
		if (groupB_W <= groupB_X) {
			if (groupA_W >= groupA_X || groupB_W > groupA_W)
				return false;
		} else {
			if (groupA_W >= groupA_X && groupB_W > groupA_W)
				return false;
		}

		groupA_H += groupA_Y;
		groupB_H += groupB_Y;
		if (groupB_H <= groupB_Y) {
			if (groupA_H >= groupA_Y || groupB_H > groupA_H)
				return false;
		} else {
			if (groupA_H >= groupA_Y && groupB_H > groupA_H)
				return false;
		}
		return true;
	}

	public static float getBigger(float num1, float num2) {
		return num1 > num2 ? num1 : num2;
	}

	public static float getSmaller(float num1, float num2) {
		return num2 > num1 ? num1 : num2;
	}

	public static float getMax(float num1, float num2, float num3) {
		// Ties go to the earliest argument. If any argument is NaN, no branch matches except
		// possibly the first, and num1 is returned.
		if (num1 >= num2 && num1 >= num3)
			return num1;
		if (num2 >= num1 && num2 >= num3)
			return num2;
		if (num3 >= num1 && num3 >= num2)
			return num3;
		return num1;
	}

	/**
	 * 返回0,1,2对应第1个数到第3个数
	 */
	public static int getMaxId(float num1, float num2, float num3) {
		// Ties and NaN arguments resolve to 0, matching getMax.
		if (num1 >= num2 && num1 >= num3)
			return 0;
		if (num2 >= num1 && num2 >= num3)
			return 1;
		if (num3 >= num1 && num3 >= num2)
			return 2;
		return 0;
	}

	public static float getMin(float num1, float num2, float num3) {
		if (num1 <= num2 && num1 <= num3)
			return num1;
		if (num2 <= num1 && num2 <= num3)
			return num2;
		if (num3 <= num1 && num3 <= num2)
			return num3;
		return num1;
	}

	/**
	 * 返回0,1,2对应第1个数到第3个数
	 */
	public static int getMinId(float num1, float num2, float num3) {
		if (num1 <= num2 && num1 <= num3)
			return 0;
		if (num2 <= num1 && num2 <= num3)
			return 1;
		if (num3 <= num1 && num3 <= num2)
			return 2;
		return 0;
	}

	/**
	 * 以ms到hour的格式对ms进行时间叠加
	 */
	public static long getTimeMM(long ms, int hour) {
		// hour * 3600 is computed in int and then widened by the long 1000l, so 48 hours adds
		// 172,800,000 ms.
		return ms + hour * 3600 * 1000l;
	}

	public static boolean inside(float tx, float ty, float sx, float sy, float sw, float sh) {
		// Both edges are included, so a point on the right or bottom edge is inside; a zero or
		// negative size contains nothing.
		if (sw <= 0 || sh <= 0) {
			return false;
		}
		if (tx < sx || ty < sy) {
			return false;
		}
		if (tx < sx) {
			return false;
		}
		if (tx > sx + sw) {
			return false;
		}
		if (ty < sy) {
			return false;
		}
		if (ty > sy + sh) {
			return false;
		}
		return true;
	}

	public static boolean inside(int tx, int ty, int sx, int sy, int sw, int sh) {
		// Unlike the float version, a zero size is allowed here: (5,5) lies inside (5,5,0,0).
		if ((sw | sh) < 0) {
			// At least one of the dimensions is negative...
			return false;
		}
		if (tx < sx || ty < sy) {
			return false;
		}
		if (tx >= sx && tx <= sx + sw && ty >= sy && ty <= sy + sh) {
			return true;
		}
		return false;
	}
}
