package com.brivavan.android.resource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;

/**
 * Opens the game's files by location: 0 is the game's own assets (internal files), 1 is the
 * copy on the SD card (external files, paths under Sys.sdCard*Root). A file that is not there
 * gives null.
 */
public class CatFileReader {
	public static final int LOCATION_ASSETS = 0;
	public static final int LOCATION_SDCARD = 1;

	public static FileHandle read(String path) {
		return read(path, LOCATION_ASSETS);
	}

	public static FileHandle read(String path, int location) {
		FileHandle file = location == LOCATION_SDCARD ? Gdx.files.external(path) : Gdx.files.internal(path);
		return file.exists() ? file : null;
	}

	public static DataInputStream getStream(String path) {
		FileHandle file = read(path);
		return file == null ? null : new DataInputStream(file.read());
	}
}
