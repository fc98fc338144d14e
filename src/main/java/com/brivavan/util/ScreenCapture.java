/*
 * Saves the current libGDX frame as an image file, either the whole screen or a region given in
 * HUD units. Both methods follow the same steps: normalise the path to end in the suffix, read
 * RGBA framebuffer bytes, repack each pixel into an ARGB int with byteToInt2, load the ints into a
 * BufferedImage, replace any existing file, and write it with ImageIO. The region version also
 * scales the region to screen pixels and then back.
 */
package com.brivavan.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ScreenUtils;
import com.brivavan.engine.Global;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ScreenCapture {

	/**
	 * Used both as the file extension and as the ImageIO format name, so changing it changes both.
	 */
	public static String suffix="jpg";
	
	public static File makeCapturePC(String location) throws IOException {
		String des;
		// An extension is appended only when it is missing, so "shot" and "shot.jpg" both give
		// "shot.jpg".
		if(!location.endsWith("."+suffix)){
			des=location+"."+suffix;
		}else{
			des = location;
		}
		
		int w = Gdx.graphics.getWidth();
		int h = Gdx.graphics.getHeight();
		
		
		int[] prt=new int[w*h];
		
		// The true argument asks libGDX to flip rows so row 0 is the top, matching BufferedImage
		// order; each pixel is four bytes R, G, B, A.
		byte[] lines = ScreenUtils.getFrameBufferPixels(true);
		for (int i = 0; i < prt.length; i++) {
			// The alpha byte (offset 3) is moved to the top byte, giving the ARGB layout that
			// setRGB expects.
			prt[i] = byteToInt2(lines[(i<<2)+3], lines[(i<<2)], lines[(i<<2)+1], lines[(i<<2)+2]);
		}
		
		// This image type has no alpha channel, so the alpha packed above is discarded.
		BufferedImage bImage = new BufferedImage(w, h, BufferedImage.TYPE_3BYTE_BGR);
		bImage.setRGB(0, 0, w, h, prt, 0, w);
		
		File f = new File(des);
		if(f.getParentFile() != null && !f.getParentFile().exists()){
			f.getParentFile().mkdirs();
		}
		
		// Any old file is deleted and recreated, so the capture always replaces it.
		if (f.exists()) {
			f.delete();
		}
		
		f.createNewFile();
		ImageIO.write(bImage, suffix, f);
		return f;
	}
	
	public static File makeCapturePC(String location,int x,int y,int w2,int h2) throws IOException {
		String des;
		if(!location.endsWith("."+suffix)){
			des=location+"."+suffix;
		}else{
			des = location;
		}
		
		// Converts HUD units to screen pixels. For example, a 1920-pixel-wide screen over a
		// 960-unit HUD gives scaleW 2, so w2 = 100 reads 200 pixels. The int casts truncate.
		float scaleW=Gdx.graphics.getWidth()/(float)Global.HUDWidth;
		float scaleH=Gdx.graphics.getHeight()/(float)Global.HUDHeight;
		int w = (int) (w2*scaleW);
		int h = (int) (h2*scaleH);
		
		int[] prt=new int[w*h];
		
		// The scaled origin is passed directly to the framebuffer read, so it uses that call's
		// coordinate convention.
		byte[] lines = ScreenUtils.getFrameBufferPixels((int)(x*scaleW), (int)(y*scaleH), w, h, true);
		for (int i = 0; i < prt.length; i++) {
			prt[i] = byteToInt2(lines[(i<<2)+3], lines[(i<<2)], lines[(i<<2)+1], lines[(i<<2)+2]);
		}
		
		BufferedImage bImage = new BufferedImage(w, h, BufferedImage.TYPE_3BYTE_BGR);
		bImage.setRGB(0, 0, w, h, prt, 0, w);
		
		BufferedImage bImage2 = new BufferedImage(w2, h2, BufferedImage.TYPE_3BYTE_BGR);
		
		// Draws the full-resolution capture scaled down or up into a w2×h2 image, so the saved
		// file has the requested HUD size.
		bImage2.getGraphics().drawImage(bImage, 0, 0, w2, h2, null);
		
		File f = new File(des);
		if(f.getParentFile() != null && !f.getParentFile().exists()){
			f.getParentFile().mkdirs();
		}
		
		if (f.exists()) {
			f.delete();
		}
		
		f.createNewFile();
		ImageIO.write(bImage2, suffix, f);
		return f;
	}
	
	/**
	 * Packs four bytes big-endian into one int. Each & 0xff stops sign extension, so bytes (-1,
	 * 0x10, 0x20, 0x30) give 0xFF102030, not a value whose high bits are all filled by the 0x10
	 * byte's shift.
	 */
	public static int byteToInt2(byte b3, byte b2, byte b1, byte b0) {
		return (b3 & 0xff) << 24 | (b2 & 0xff) << 16 | (b1 & 0xff) << 8 | b0 & 0xff;
	}
}
