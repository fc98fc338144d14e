/*
 * Checks how CatFileReader finds a path by location: 0 reads a plain file path, and 1 reads a path
 * relative to the desktop external storage root. A file is found only at the location it sits in,
 * and a missing file gives null instead of an exception.
 */
package com.brivavan.android.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CatFileReaderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void desktopFiles() {
		// CatFileReader goes through Gdx.files, so the desktop backend is installed once before
		// any test.
		Gdx.files = new LwjglFiles();
	}

	private static File file(File f, int content) throws IOException {
		FileOutputStream out = new FileOutputStream(f);
		// DataInputStream reads ints big-endian, so readInt of these four bytes gives back content
		// for values 0 to 127.
		out.write(new byte[] { 0, 0, 0, (byte) content });
		out.close();
		return f;
	}

	@Test
	public void locationZeroIsTheGamesOwnFiles() throws IOException {
		String path = file(tmp.newFile("a.bin"), 5).getPath();
		assertNotNull(CatFileReader.read(path));
		assertEquals(5, CatFileReader.getStream(path).readInt());
		// not an SD-card path
		assertNull(CatFileReader.read(path, 1));
		assertNull(CatFileReader.read(path + ".missing", 0));
		assertNull(CatFileReader.getStream(path + ".missing"));
	}

	@Test
	public void locationOneIsTheSdCardCopy() throws IOException {
		// nanoTime keeps the folder name unique per run; the finally block deletes the file before
		// the folder, because File.delete fails on a folder that still holds a file.
		File dir = new File(LwjglFiles.externalPath, "catfilereader-test-" + System.nanoTime());
		dir.mkdirs();
		try {
			file(new File(dir, "s.bin"), 6);
			String path = dir.getName() + "/s.bin";
			assertEquals(6, CatFileReader.read(path, 1).readBytes()[3]);
			assertNull(CatFileReader.read(path, 0));
		} finally {
			new File(dir, "s.bin").delete();
			dir.delete();
		}
	}
}
