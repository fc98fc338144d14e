/*
 * GZIP helpers for byte arrays. Both methods return null or empty input unchanged, and they turn
 * any Exception into an empty array, so callers get no exception from them.
 */
package com.brivavan.user.client.interstellar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipUtil {

	public static byte[] compress(byte[] data){
		try {
			if(data == null || data.length == 0) return data;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			GZIPOutputStream gzip = new GZIPOutputStream(out);
			gzip.write(data);
			// Closing the GZIP stream writes out the rest of the compressed data, so the bytes are
			// read from out only after close.
			gzip.close();
			return out.toByteArray();
		} catch (Exception e) {
			data = new byte[0];
		}
		return data;
	}

	public static byte[] uncompress(byte[] data){
		try {
			if(data == null || data.length == 0) return data;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ByteArrayInputStream in = new ByteArrayInputStream(data);
			try (GZIPInputStream gzip = new GZIPInputStream(in)) {
				// Each read uses a chunk ten times the input length, e.g. 100 compressed bytes
				// give a 1000-byte chunk. out grows as needed, so this sets only the size of each
				// read.
				byte[] buffer = new byte[data.length * 10];
				int offset = -1;
				while ((offset = gzip.read(buffer)) >= 0) {
					out.write(buffer, 0, offset);
				}
				return out.toByteArray();
			}
		} catch (Exception e) {
			data = new byte[0];
		}
		return data;
	}

	public static void main(String[] args) throws IOException {
	}
}
