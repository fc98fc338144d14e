package com.brivavan.engine.animation.avatar;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A named property of an avatar sprite file: UTF name, UTF value.
 */
public class Property {
	public String data_name;
	public String data_value;

	public void read(DataInputStream input) throws IOException {
		data_name = input.readUTF();
		data_value = input.readUTF();
	}
}
