package com.brivavan.android.resource;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Index of image packs. A pack starts with its header: int entry count, then per entry a UTF
 * file name, an int offset and an int length; the entries' bytes follow the header, each at
 * dataOffset + offset. The arrays below hold all entries of all added packs.
 */
public class CatPackReader {
	public String[] names;
	public String[] packPath;
	public int[] dataOffset;
	public int[] offsets;
	public int[] lens;

	public void addPackedData(String path) {
		DataInputStream in = CatFileReader.getStream(path);
		if (in == null) {
			System.out.println("no image pack " + path);
			return;
		}
		String[] oldNames = names;
		String[] oldPackPath = packPath;
		int[] oldDataOffset = dataOffset;
		int[] oldOffsets = offsets;
		int[] oldLens = lens;
		try {
			int n = in.readInt();
			int base = names == null ? 0 : names.length;
			grow(base + n);
			// header bytes: the count, then per entry the UTF (2 + length) and two ints
			int headerSize = 4;
			for (int i = base; i < base + n; i++) {
				names[i] = in.readUTF();
				packPath[i] = path;
				offsets[i] = in.readInt();
				lens[i] = in.readInt();
				headerSize += 2 + names[i].getBytes("UTF-8").length + 8;
			}
			for (int i = base; i < base + n; i++) {
				dataOffset[i] = headerSize;
			}
		} catch (IOException e) {
			names = oldNames;
			packPath = oldPackPath;
			dataOffset = oldDataOffset;
			offsets = oldOffsets;
			lens = oldLens;
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void grow(int size) {
		names = copy(names, new String[size]);
		packPath = copy(packPath, new String[size]);
		dataOffset = copy(dataOffset, new int[size]);
		offsets = copy(offsets, new int[size]);
		lens = copy(lens, new int[size]);
	}

	private static <T> T copy(Object from, T to) {
		if (from != null) {
			System.arraycopy(from, 0, to, 0, java.lang.reflect.Array.getLength(from));
		}
		return to;
	}
}
