/*
 * Static Android and libGDX helpers for screen capture to PNG, Bitmap to pixmap conversion, bitmap
 * loading, stream and file copying, HTTP download and random integers. Every bitmap decoded here
 * shares one options object that requests RGB_565, a format without alpha. makeCapture relies on
 * byteToInt2 to repack frame-buffer bytes into Android's ARGB ints. The loaders print failures and
 * return null or false, while makeCapture and downloadFile throw IOException.
 */
package com.brivavan.util;

import android.app.Activity;
import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Vibrator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.ScreenUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;

public class AndroidTools {

	public static final int CM = 0;
	public static final int CU = 1;
	public static final int CT = 2;

	private static BitmapFactory.Options sBitmapOptions = new BitmapFactory.Options();
	static {
		sBitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
	}
	public static File makeCapture(String _name) throws IOException {
		return makeCapture(_name, 1);
	}

	/**
	 * _rate scales the saved image, so 0.5 on a 1280x720 screen gives 640x360, and exactly 1 skips
	 * scaling.
	 */
	public static File makeCapture(String _name, float _rate) throws IOException {
		// _name should /example_name.png or example_name.png
		if (!_name.endsWith(".png")) {
			_name = _name + ".png";
		}

		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();
		// One ARGB int per pixel, while the frame buffer holds four bytes per pixel, so pixel p
		// starts at byte p << 2; pixel 3, for example, starts at byte 12.
		int[] px = new int[width * height];
		// Passing true flips the rows so that the top screen row comes first, matching Bitmap row
		// order.
		byte[] text = ScreenUtils.getFrameBufferPixels(true);
		for (int p = 0; p < px.length; p++) {
			int n = p << 2;
			int n1 = n + 1;
			int n2 = n + 2;
			int n3 = n + 3;
			// The buffer is RGBA, so alpha byte n3 goes first and red, green and blue follow,
			// giving the ARGB int that Bitmap.createBitmap expects.
			px[p] = byteToInt2(text[n3], text[n], text[n1], text[n2]);
		}
		System.gc();
		Bitmap bmp = Bitmap.createBitmap(px, width, height, Bitmap.Config.ARGB_8888);
		System.gc();
		if (_rate != 1) {
			int rw = (int) (width * _rate);
			int rh = (int) (height * _rate);
			Bitmap small_b = Bitmap.createBitmap(rw, rh, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(small_b);
			Paint paint = new Paint();
			// Draws the full-size bitmap scaled into the smaller one. The full-size bitmap is then
			// recycled and replaced, so only the scaled one is written.
			canvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0, 0, rw, rh), paint);

			bmp.recycle();
			bmp = small_b;
		}
		File file = new File(_name);
		// Any existing file is removed first so that the new PNG replaces it.
		if (file.exists()) {
			file.delete();
		}
		file.createNewFile(); // 创建1个文件,位置由第1个形参映射


		DataOutputStream dos = new DataOutputStream(new FileOutputStream(file));


		// PNG is lossless, so the quality value 100 has no effect here.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, dos);
		dos.close();
		bmp.recycle();
		System.gc();

		return file;
	}


	/**
	 * Each side grows to the next power of two, so 300x200 becomes 512x256. Only the top-left area
	 * the size of the bitmap is drawn, and the rest is left untouched.
	 */
	public static Pixmap convertBitmapToPixmap(Bitmap bitmap) {

		int wids = bitmap.getWidth();
		int heig = bitmap.getHeight();

		Pixmap pixmap = new Pixmap(MathUtils.nextPowerOfTwo(wids),MathUtils.nextPowerOfTwo(heig), Pixmap.Format.RGBA8888);

		int[] pix = new int[wids * heig];
		bitmap.getPixels(pix, 0, wids, 0, 0, wids, heig);
		for (int widi = 0; widi < wids; widi++) {
			for (int hein = 0; hein < heig; hein++) {
				// pix is row-major, so pixel (x, y) sits at x + y * width; the shifts split the
				// ARGB int into channels from 0 to 255.
				int pi = pix[widi + hein * wids];
				int pa = 0xff & (pi >> 24);
				int pr = 0xff & (pi >> 16);
				int pg = 0xff & (pi >> 8);
				int pb = 0xff & pi;
				// 这里必须根据Android中bitmap每个像素点的RGB，计算出0~1之间的比例才行
				pixmap.setColor(pr / 255f, pg / 255f, pb / 255f, pa / 255f);
				pixmap.drawPixel(widi, hein);
			}
		}
		return pixmap;
	}

	/**
	 * Round-trips the bitmap through PNG bytes in memory and passes 4 to newPixmap as the
	 * requested format.
	 */
	public static Gdx2DPixmap convertBitmapToGdx2DPixmap(Bitmap bitmap) {
	    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
	    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
	    return Gdx2DPixmap.newPixmap(new ByteArrayInputStream(byteStream.toByteArray()), 4);
	}
	private static final String suffix = "/assets";

	public static Bitmap createImageFromAssets(String filename) {
		try {

			// A name such as /x.png becomes /assets/x.png and is resolved as a class-path
			// resource. A missing resource gives a null stream, which the finally block guards
			// before closing.
			if (!filename.startsWith(suffix)) {
				filename = suffix + filename;
			}
			InputStream is = AndroidTools.class.getResourceAsStream(filename);
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(is, null, sBitmapOptions);
				return bitmap;
			} finally {
				if (is != null) {
					is.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Decodes with the shared options; a missing or unreadable file is printed and yields null.
	 */
	public static Bitmap createImage(File file) {
		
		try {
			FileInputStream is=new FileInputStream(file);
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(is, null, sBitmapOptions);
				return bitmap;
			} finally {
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static Bitmap createImage(int _width, int _height) {
		Bitmap bitmap = Bitmap.createBitmap((int) _width, (int) _height, Bitmap.Config.ARGB_8888);
		return bitmap;
	}

	public static boolean vibrate(Activity _activity, int _time) {
		Vibrator vibrator = (Vibrator) _activity.getSystemService(Service.VIBRATOR_SERVICE);
		return true;
	}

	/**
	 * Asset names are relative, so a leading slash is dropped and /data/x.bin opens data/x.bin.
	 * Returns null if the asset cannot be opened.
	 */
	public static DataInputStream getDataInputStream(Activity _act, String _resName){
		if (_resName.startsWith("/")) {
			_resName = _resName.substring(1);
		}
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(_act.getAssets().open(_resName));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return dis;
	}

	/**
	 * Copies the whole stream and then closes both sides, the source also when the destination
	 * cannot be opened. Returns false on any error.
	 */
	public static boolean copyFile(DataInputStream sSrcFilePath, File sDicFilePath) {
		try {
			try {
				sDicFilePath.createNewFile();
				FileOutputStream fos = new FileOutputStream(sDicFilePath);
				try {
					byte[] buffer = new byte[4096];
					int read = 0;
					while ((read = sSrcFilePath.read(buffer)) != -1) {
						fos.write(buffer, 0, read);
					}
					fos.flush();
				} finally {
					fos.close();
				}
			} finally {
				sSrcFilePath.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Refuses to copy a path onto the same path, comparing them as File objects. It then hands a
	 * new stream to the overload above, which closes it.
	 */
	public static boolean copyFile(String sSrcFilePath, String sDicFilePath) {
		try {
			File sFile = new File(sSrcFilePath);
			File sDicFile = new File(sDicFilePath);
			if (sFile.equals(sDicFile)) {
				return false;
			}
			sDicFile.createNewFile();

			return copyFile(new DataInputStream(new FileInputStream(sFile)), sDicFile);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Writes to _filename plus _temp and renames only after the whole body is read. A read or
	 * write exception therefore never reaches the rename, and the target name is left untouched.
	 */
	public static void downloadFile(String _url, String _filename) throws IOException {
		URL rUrl    = new URL(_url);    
        URLConnection conn = rUrl.openConnection();

        conn.connect(); 
        InputStream inputStream = conn.getInputStream();  
        try {
            OutputStream outputStream = new FileOutputStream(_filename +"_temp");
            try {
                byte[] buffer = new byte[1024];  
                for (;;) {
                    int count = inputStream.read(buffer);  
                    if (count == -1)  
                        break;  
                    outputStream.write(buffer, 0, count);  
                }  
            } finally {
                outputStream.close();  
            }
        } finally {
            inputStream.close();  
        }
        File file = new File(_filename +"_temp"); 
        file.renameTo(new File(_filename));
	}
	/**
	 * Shared generator behind every getRandom variant.
	 */
	public static Random random = new Random();

	/**
	 * The >>> 1 clears the sign bit, giving 0 to Integer.MAX_VALUE, and the remainder then falls
	 * in 0 to _bound - 1 for a positive _bound.
	 */
	public static int getRandom(int _bound){
		int i = (random.nextInt() >>> 1) % _bound;
		return i;
	}

	/**
	 * Inclusive on both ends: 3 and 5 give a value mod 3 plus 3, so 3, 4 or 5.
	 */
	public static int getRandomIn(int _i0, int _i1) {
		return ((getRandom() % (_i1 - _i0 + 1)) + _i0);
	}

	public static int getRandom(){
		// every time get a new nuber
		int i = (random.nextInt() >>> 1);
		return i;
	}


	/**
	 * Packs the four bytes as ARGB. Masking with 255 stops sign extension, so byte -1 becomes 0xFF
	 * and (-1, 0, 0, 0) gives 0xFF000000.
	 */
	public static int byteToInt2(byte alpha, byte red, byte green, byte blue) { // byte 转 int
		int value;
		value = alpha & 255;
		value <<= 8;
		value |= red & 255;
		value <<= 8;
		value |= green & 255;
		value <<= 8;
		value |= blue & 255;
		return value;
	}

}
