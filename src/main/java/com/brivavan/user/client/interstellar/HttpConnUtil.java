/*
 * HTTP helpers. connect opens a POST connection with fixed timeouts. The close overloads skip null
 * and print failures instead of throwing. The two getters read a response stream fully into memory
 * and return a DataInputStream over the bytes; the second getter first decompresses them with
 * GZipUtil.uncompress. Both getters return null on null input, a read error or a body shorter than
 * four bytes.
 */
package com.brivavan.user.client.interstellar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnUtil {
	public static HttpURLConnection connect(String url) throws IOException {
		URL connUrl = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) connUrl.openConnection();
		// Ten seconds to connect and thirty seconds per read, both given in milliseconds.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(30000);
		conn.setRequestProperty("Accept-Charset", "UTF-8");
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setDoInput(true);
		// The connection is opened before it is returned, with output enabled so the caller can
		// write the POST body.
		conn.connect();
		return conn;
	}

	/**
	 * The source stream is never closed by the two getters, so the caller still has to close it
	 * with these helpers.
	 */
	public static void close(InputStream stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void close(OutputStream stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void close(HttpURLConnection conn) {
		if (conn != null) {
			conn.disconnect();
		}
	}

	/**
	 * Reads the whole stream into memory one byte at a time; a read error yields null.
	 */
	public static DataInputStream getDataInputStream(InputStream stream) {
		if (stream == null) {
			return null;
		}

		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream output = new DataOutputStream(buffer);
		try {
			while (true) {
				int data = stream.read();
				if (data == -1) {
					break;
				}
				output.write(data);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		byte[] r = buffer.toByteArray();

		close(output);
		close(buffer);

		// A body of three bytes or fewer, an empty response among them, gives null instead of a
		// stream.
		if (r.length < 4) {
			return null;
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(r));
		return in;
	}

	public static DataInputStream getGzipDataInputStream(InputStream stream) {
		if (stream == null) {
			return null;
		}

		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream output = new DataOutputStream(buffer);
		try {
			while (true) {
				int data = stream.read();
				if (data == -1) {
					break;
				}
				output.write(data);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		byte[] r = null;
		try {
			r = buffer.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the bytes are not valid GZIP, uncompress returns an empty array, so a body of four or
		// more such bytes yields a stream with nothing to read.
		byte[] uncompressed = GZipUtil.uncompress(r);

		close(output);
		close(buffer);

		// 长度检查针对压缩前的数据
		if (r.length < 4) {
			return null;
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(uncompressed));
		return in;
	}
}
