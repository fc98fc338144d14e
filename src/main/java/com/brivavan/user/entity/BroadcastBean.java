/*
 * A time-stamped text message with a random UUID, written to and read back from a data stream. The
 * no-argument constructor leaves the uuid empty until read fills it.
 */
package com.brivavan.user.entity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.UUID;

public class BroadcastBean {

	public String info = "";
	public long time;
	public String uuid = "";

	public BroadcastBean() {

	}

	public BroadcastBean(long time, String info) {
		this.time = time;
		this.info = info;
		uuid = UUID.randomUUID().toString();
	}

	/**
	 * Writes time, info and then uuid. read consumes them in that same order, so the two methods
	 * must change together. Any stream error is printed and swallowed.
	 */
	public void write(DataOutputStream dos) {
		try {
			dos.writeLong(time);
			dos.writeUTF(info);
			dos.writeUTF(uuid);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void read(DataInputStream dis) {
		try {
			this.time = dis.readLong();
			this.info = dis.readUTF();
			uuid = dis.readUTF();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
