/*
 * Client for a remote order-checking HTTP service. checkSignAsync POSTs a small binary message
 * built with DataOutputStream: an int type code followed by three modified-UTF strings. It reads
 * back a single boolean and returns false on any exception. Creating an instance starts a
 * background probe that resolves each configured domain and tests the addresses in parallel. The
 * probe overwrites the static serverIP with the first address that answers, so checkSignAsync uses
 * whichever address is current when it runs.
 */
package com.brivavan.billing.google.utils;

import com.brivavan.engine.util.Callback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;

public class OrderCheckerClient {
	public Callback callback;

	/**
	 * protocal, serverIP and serverPath are joined into the base URL; initServerIP replaces
	 * serverIP at runtime.
	 */
	public static String protocal = "http://";
	public static String serverIP = "203.0.113.10";
	public static String serverPath = ":8080/GooglePlayOrderChecker/";

	/**
	 * Type codes written as the first int of each message; in this class only
	 * TYPE_CHECK_ORDER_SIGN is sent.
	 */
	public static final int TYPE_CREATE_ORDER = 0;
	public static final int TYPE_PAY_ORDER = 1;
	public static final int TYPE_SEND_POINTS = 2;
	public static final int TYPE_CHECK_ORDER_SIGN = 3;

	public String[] serverDomain = new String[] { "order.shop.example", "order2.shop.example" };

	/**
	 * Set to true when the probe finishes, whether or not any server answered.
	 */
	public boolean serverReturned = false;

	/**
	 * Written by the probe threads; the first reachable one stores its address, and later ones see
	 * it non-null and skip.
	 */
	public String connectedServer = null;

	/**
	 * Blocks the caller for the whole round trip. Any failure, including a timeout, an empty reply
	 * or a string longer than the 65535 encoded bytes writeUTF accepts, is caught and returned as
	 * false.
	 */
	public static boolean checkSignAsync(String signData, String signature, String name) {
		HttpURLConnection conn = null;

		DataOutputStream output = null;
		DataInputStream input = null;
		try {
			conn = connect(protocal + serverIP + serverPath + "OrderChecker");
			output = getDataOutputStream(conn);

			output.writeInt(TYPE_CHECK_ORDER_SIGN);
			output.writeUTF(signData);
			output.writeUTF(signature);
			output.writeUTF(name);
			output.flush();

			input = getDataInputStream(conn);
			return input.readBoolean();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conn);
			close(output);
			close(input);
		}
		return false;
	}

	/**
	 * Starts the server probe on another thread and returns at once, before serverIP has been
	 * updated.
	 */
	public OrderCheckerClient() {
		System.out.println("OrderCheckerClient.OrderCheckerClient()");

		initServerIP(new Callback());
	}

	public static HttpURLConnection connect(String url) throws IOException {
		URL postUrl = new URL(url);
		HttpURLConnection connection = (HttpURLConnection) postUrl.openConnection();
		connection.setRequestMethod("POST");
		// Only a 20-second connect timeout is set; no read timeout is set here.
		connection.setConnectTimeout(20000);
		connection.setDoOutput(true);
		connection.setDoInput(true);
		connection.connect();
		return connection;
	}

	public static DataOutputStream getDataOutputStream(HttpURLConnection conn) throws IOException {
		OutputStream output_stream = conn.getOutputStream();
		DataOutputStream output = new DataOutputStream(output_stream);
		return output;
	}

	/**
	 * Reads the whole response body into memory until end of stream, then returns a
	 * DataInputStream over that copy, so callers parse a complete buffer.
	 */
	public static DataInputStream getDataInputStream(HttpURLConnection conn) throws IOException {
		InputStream inputStream = conn.getInputStream();
		DataInputStream dataInputStream = new DataInputStream(inputStream);
		ByteArrayOutputStream array = new ByteArrayOutputStream();
		int len = 0;
		while (len != -1) {
			byte[] buffer = new byte[1024];
			len = dataInputStream.read(buffer);
			if (len != -1) {
				array.write(buffer, 0, len);
			}
		}
		dataInputStream = new DataInputStream(new ByteArrayInputStream(array.toByteArray()));
		return dataInputStream;
	}

	protected static void close(DataOutputStream output) {
		if (output != null)
			try {
				output.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
	}

	protected static void close(DataInputStream input) {
		if (input != null)
			try {
				input.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
	}

	protected static void close(HttpURLConnection c) {
		if (c != null) {
			c.disconnect();
		}
	}

	public void sleep(int t) {
		try {
			Thread.sleep(t);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getServerUrl() {
		return protocal + serverIP + serverPath;
	}

	/**
	 * Runs _initServerIP on a new thread, stores its result in the static serverIP, then calls
	 * callback with 0.
	 */
	public void initServerIP(final Callback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				serverIP = _initServerIP();
				System.out.println("connected server ip = " + serverIP);
				callback.callback(0);
			}
		}).start();
	}

	/**
	 * Resolves the domains one after another on this thread, and for each starts a thread that
	 * tests its first address with a 5000 ms reachability timeout. It then polls connectedServer
	 * and returns the first address found or the current serverIP.
	 */
	public String _initServerIP() {
		// Probe every server in its own thread; the first reachable one is used.
		try {
			int i = 0;
			while (i < serverDomain.length) {
				final int serverIndex = i;
				// A lookup failure throws to the outer catch, so no domain after the failing one
				// is probed.
				final InetAddress[] address = InetAddress.getAllByName(serverDomain[i]);
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							long t = System.currentTimeMillis();
							if (InetAddress.getByName(address[0].getHostAddress()).isReachable(5000)) {
								if (connectedServer == null) {
									System.out.println("【订单服务器】use server " + serverIndex + " with ip "
											+ address[0].getHostAddress() + " in " + (System.currentTimeMillis() - t));
									connectedServer = address[0].getHostAddress();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
				i++;
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// 50 checks 100 ms apart wait about 5 seconds, matching the reachability timeout.
		for (int j = 0; j < 50; j++) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (connectedServer != null) {
				serverReturned = true;
				return connectedServer;
			}
		}

		serverReturned = true;

		// No probe answered in time, so the previous serverIP is kept.
		return serverIP;
	}
}
