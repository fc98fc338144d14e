package com.brivavan.engine.storage;

import java.io.OutputStream;

/**
 * The phone-side save target; same layout as DataBase.
 */
public class DataBasePhone extends DataBase {
	public DataBasePhone(OutputStream out) {
		super(out);
	}
}
