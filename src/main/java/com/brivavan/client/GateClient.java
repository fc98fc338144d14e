/*
 * Sends JSON requests to one game server over HTTP POST and parses its JSON replies into response
 * objects. Each public request method serializes a request object with fastjson and calls
 * sendMessage with its own type code. sendMessage opens a fresh connection for each call, writes
 * the type and text, reads the whole reply into memory, and takes one string from it. Every
 * failure is printed and swallowed, so a failed call yields a null reply string instead of an
 * exception.
 */
package com.brivavan.client;

import com.alibaba.fastjson.JSONObject;
import com.brivavan.msg.CheckVersionRequest;
import com.brivavan.msg.CheckVersionResponse;
import com.brivavan.msg.KeyRequest;
import com.brivavan.msg.KeyResponse;
import com.brivavan.msg.LoginRequest;
import com.brivavan.msg.LoginResponse;
import com.ixrerel.utils.FCStatics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GateClient {
	/**
	 * 获取连接
	 *
	 * @param url
	 * @return
	 * @throws IOException
	 */
	private static HttpURLConnection connect(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// The connect timeout is 10 seconds and the read timeout is 30 seconds, so a stalled
		// server makes the read fail after 30 seconds.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(30000);
		// 请求模式
		conn.setRequestMethod("POST");
		// 开始连接请求
		conn.setDoOutput(true);
		conn.setDoInput(true);
		// Output and input have to be enabled before connect, because a connection that is already
		// open rejects these settings.
		conn.connect();

		return conn;
	}

	/**
	 * 关闭输入流
	 *
	 * @param in
	 */
	private static void close(InputStream in) {
		// The close helpers accept null and only print a failed close, so callers can pass streams
		// that were never opened.
		if (null != in) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 关闭输出流
	 *
	 * @param out
	 */
	private static void close(OutputStream out) {
		if (null != out) {
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 关闭连接
	 *
	 * @param conn
	 */
	private static void close(HttpURLConnection conn) {
		if (null != conn) {
			conn.disconnect();
		}
	}

	/**
	 * 获取数据输入流
	 *
	 * @param conn
	 * @return
	 */
	private DataInputStream getDataInputStream(HttpURLConnection conn) {
		// Reads the reply one byte at a time until end of stream and copies it into a memory
		// buffer. If an IOException occurs, the bytes read so far are kept, so the returned stream
		// can be partial or empty.
		int ch = 0;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);

		try {
			InputStream in = conn.getInputStream();
			while ((ch = in.read()) != -1) {
				dos.write(ch);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		byte[] bos_bytes = bos.toByteArray();
		close(dos);
		close(bos);

		ByteArrayInputStream bis = new ByteArrayInputStream(bos_bytes);
		DataInputStream dis = new DataInputStream(bis);

		return dis;
	}

	private String sendMessage(int messageType, String message) {
		String result = null;

		HttpURLConnection conn = null;
		DataOutputStream dos = null;
		DataInputStream dis = null;

		try {
			conn = connect(FCStatics.SERVER_HOST);
			dos = new DataOutputStream(conn.getOutputStream());

			// Request layout: a 4-byte big-endian type code, then writeUTF, which is a 2-byte
			// length followed by modified UTF-8. A message longer than 65535 encoded bytes throws,
			// and the catch below turns that into a null result.
			dos.writeInt(messageType);
			// 写入请求消息
			dos.writeUTF(message);
			dos.flush();

			dis = getDataInputStream(conn);
			// 返数据
			result = dis.readUTF();

		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			// The connection is disconnected before the streams are closed; each close helper
			// tolerates null, since any step may have failed.
			close(conn);
			close(dos);
			close(dis);
		}

		return result;
	}

	/**
	 * 通过账号密码登陆
	 *
	 * @param username
	 * @param password
	 */
	public LoginResponse login(String username, String password) {
		LoginRequest loginRequest = new LoginRequest(username, password);
		String requestMessage = JSONObject.toJSONString(loginRequest);
		// login, register and thridPartyLogin send the same LoginRequest JSON and differ only in
		// the type code they pass here.
		String responseMessage = sendMessage(10010001, requestMessage);
		// 返回结果
		LoginResponse loginResponse = JSONObject.parseObject(responseMessage, LoginResponse.class);
		return loginResponse;
	}

	/**
	 * 注册账号
	 *
	 * @param userName
	 *            用户名
	 * @param passWord
	 *            密码
	 * @return
	 */
	public LoginResponse register(String userName, String passWord) {
		LoginRequest loginRequest = new LoginRequest(userName, passWord);
		String requestMessage = JSONObject.toJSONString(loginRequest);
		String responseMessage = sendMessage(10010003, requestMessage);
		// 返回结果
		LoginResponse loginResponse = JSONObject.parseObject(responseMessage, LoginResponse.class);
		return loginResponse;
	}

	/**
	 * 验证key
	 *
	 * @param key
	 * @param logicServerId
	 * @return
	 */
	public KeyResponse verifyKey(String key, int logicServerId) {
		KeyRequest keyRequest = new KeyRequest();
		keyRequest.setKey(key);
		keyRequest.setLogicServerId(logicServerId);

		String requestMessage = JSONObject.toJSONString(keyRequest);
		// The key and logic server id are sent as a KeyRequest JSON under their own type code, and
		// the reply string is parsed into a KeyResponse.
		String responseMessage = sendMessage(10020001, requestMessage);

		KeyResponse keyResponse = JSONObject.parseObject(responseMessage, KeyResponse.class);

		return keyResponse;
	}

	/**
	 * 检查版本
	 *
	 * @param channelId
	 * @param versionId
	 * @param channelName
	 * @return
	 */
	public CheckVersionResponse checkVersion(int channelId, int versionId, String channelName) {
		CheckVersionRequest keyRequest = new CheckVersionRequest();
		keyRequest.setChannelId(channelId);
		keyRequest.setChannelName(channelName);
		keyRequest.setVersionId(versionId);

		String requestMessage = JSONObject.toJSONString(keyRequest);
		String responseMessage = sendMessage(10030001, requestMessage);

		CheckVersionResponse checkVersionResponse = JSONObject.parseObject(responseMessage, CheckVersionResponse.class);

		return checkVersionResponse;
	}
	
	/**
	 * 第三方渠道SDK登陆
	 *
	 * @param username
	 * @param password
	 */
	public LoginResponse thridPartyLogin(String username, String password) {
		LoginRequest loginRequest = new LoginRequest(username, password);
		String requestMessage = JSONObject.toJSONString(loginRequest);
		String responseMessage = sendMessage(10010005, requestMessage);
		// 返回结果
		LoginResponse loginResponse = JSONObject.parseObject(responseMessage, LoginResponse.class);
		return loginResponse;
	}
	
}
