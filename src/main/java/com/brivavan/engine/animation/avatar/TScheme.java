package com.brivavan.engine.animation.avatar;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A named outfit of an avatar: one int per module (UTF name, then moduleCount ints).
 */
public class TScheme {
	public String name;
	public int[] schemes;

	public void read(DataInputStream input, int moduleCount) throws IOException {
		name = input.readUTF();
		schemes = new int[moduleCount];
		for (int i = 0; i < moduleCount; i++) {
			schemes[i] = input.readInt();
		}
	}
}
