/*
 * Holds one animation sequence as frames shared from an ActionGroup, each paired with a duration,
 * and picks the frame for a given time by walking the running total of durations, wrapping once
 * the time passes the sum.
 */
package com.brivavan.engine.animation.normal;

import com.brivavan.engine.Sys;
import com.brivavan.j2me.lcdui.Graphics;

import java.io.DataInputStream;

public class Action {
	public int id;
	public Frame[] frames;
	public short[] lastTime;

	public void read(int idd, DataInputStream dis, ActionGroup actionGroup) {
		try {
			id = idd;
			// The leading byte is read and discarded so that the frame count that follows lines
			// up.
			dis.readByte();
			int frameSize = dis.readShort();
			frames = new Frame[frameSize];
			lastTime = new short[frameSize];
			for (int i = 0; i < frameSize; i++) {
				frames[i] = actionGroup.frames[dis.readShort()];
				lastTime[i] = dis.readShort();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g) {
		frames[0].paintFrame(g);
	}

	public void paint(Graphics g, float x, float y) {
		frames[0].paintFrame(g, x, y);
	}

	/**
	 * Example: durations 2 and 3 give a total of 5; a scaled time of 7 wraps to 2, and the running
	 * sum first exceeds 2 at frame 1.
	 */
	public Frame getFrameByTime(int t) {
		t *= Sys.FRAME_PER_MM;
		int totalT = 0;
		for (int i = 0; i < frames.length; i++) {
			totalT += lastTime[i];
		}
		if (t >= totalT)
			t = t % totalT;
		int time = 0;
		for (int i = 0; i < frames.length; i++) {
			time += lastTime[i];
			if (time > t)
				return frames[i];
		}
		return null;
	}

	public Frame getFrame(int i) {
		if (i < frames.length)
			return frames[i];
		else {
			System.out.println("ArrayIndexOutOfBound：" + i + "/" + frames.length);
			return null;
		}
	}

	public Frame getLastFrame() {
		return frames[frames.length - 1];
	}

	public Frame getFrameId(int frameId) {
		return frames[frameId];
	}

	public void clear() {
		for (int i = 0; i < frames.length; i++) {
			frames[i] = null;
		}
		frames = null;
		lastTime = null;
	}
}
