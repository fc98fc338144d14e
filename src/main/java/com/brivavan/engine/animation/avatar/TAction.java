/*
 * Holds one animation sequence read from a stream: its frames are taken by index from the owning
 * group's frame table, each with its own duration, and callers look up the frame to show by
 * elapsed count or by position.
 */
package com.brivavan.engine.animation.avatar;

import com.brivavan.engine.Sys;
import com.brivavan.j2me.lcdui.Graphics;

import java.io.DataInputStream;

public class TAction {

	public TFrame[] frames;

	public TAction[] linkedAction;

	public int id;
	public int[] lastTime;

	public TAction() {
	}

	public void read(int id, DataInputStream input, TActionGroup datas) {
		try {
			this.id = id;
			// action name, not used
			input.readUTF();
			short tmp = input.readShort();
			frames = new TFrame[tmp];
			lastTime = new int[tmp];
			for (int i = 0; i < tmp; i++) {
				short frameId = input.readShort();
				short time = input.readShort();
				// The frame index refers to datas.frames, so the group must read its frames before
				// its actions.
				frames[i] = datas.frames[frameId];
				lastTime[i] = time;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e.toString());
		}
	}

	public void paint(Graphics g, float x, float y) {
		frames[0].paintFrame(g, x, y);
	}

	/**
	 * 获得当前行动的最后一帧。
	 * 
	 * @return 如果当前行动没有帧返回null。
	 */
	public TFrame getLastFrame() {
		if (frames.length == 0)
			return null;
		else
			return frames[frames.length - 1];
	}

	/**
	 * Converts count to a time by multiplying by Sys.FRAME_PER_MM, wraps it over the summed
	 * durations, then returns the first frame whose cumulative duration exceeds it; e.g. durations
	 * {100, 50} and time 170 wraps to 20, giving frames[0], while 120 gives frames[1]. Zero total
	 * duration returns null.
	 */
	public TFrame getFrame(int count) {
		int time = count * Sys.FRAME_PER_MM;
		int alltime = 0;
		for (int j = 0; j < frames.length; j++) {
			alltime += lastTime[j];
		}
		if (alltime > 0 && time >= alltime) {
			time = time % alltime;
		}
		int j = 0;
		int total = 0;
		while (j < frames.length) {
			total += lastTime[j];
			if (total > time) {
				return frames[j];
			}
			j++;
		}
		return null;
	}

	public TFrame getFrameId(int currentPlayFrameIndex) {
		if (frames.length > currentPlayFrameIndex)
			return frames[currentPlayFrameIndex];
		else
			return null;
	}

	/**
	 * 获取当前行动的时间总毫秒数
	 */
	public int getActionTime() {
		int time = 0;
		for (int j = 0; j < frames.length; j++) {
			time += lastTime[j];
		}
		return time;
	}
}
