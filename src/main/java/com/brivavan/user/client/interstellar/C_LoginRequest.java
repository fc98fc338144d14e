/*
 * Login request from the client carrying a key, a force-login flag, a signature, the client
 * version, a time zone ID and a language code.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

import java.util.TimeZone;

/**
 * 登陆请求
 */
public class C_LoginRequest extends SerializableBean {
	/** 钥匙 */
	public String key = "";
	/** 是否强制登陆 */
	public boolean isForced = false;
	/** 签名 */
	public String signature = "";

	public int clientVersion = 1;

	/**
	 * Set from the JVM default time zone when the object is built; the five-argument constructor
	 * does not touch it, so it keeps that default.
	 */
	public String timeZoneId = TimeZone.getDefault().getID();
	/**
	 * 客户端发送玩家使用的语言
	 */
	public int clientLanguage;

	public C_LoginRequest() {
	}

	public C_LoginRequest(String key, boolean isForced, String signature, int clientVersion, int clientLanguage) {
		this.key = key;
		this.isForced = isForced;
		this.signature = signature;
		this.clientVersion = clientVersion;
		this.clientLanguage = clientLanguage;
	}
}
