package com.brivavan.engine.storage;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes saved state in the layout DataInputStream reads back (big-endian short, one-byte
 * boolean).
 */
public class DataBase {
	private final DataOutputStream out;

	public DataBase(OutputStream out) {
		this.out = new DataOutputStream(out);
	}

	public void putShort(int v) {
		try {
			out.writeShort(v);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void putBool(boolean v) {
		try {
			out.writeBoolean(v);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
