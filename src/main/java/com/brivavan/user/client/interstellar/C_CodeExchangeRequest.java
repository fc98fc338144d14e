/*
 * Carries a single code string, which is empty unless a code is passed to the constructor or set
 * on the field.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

/**
 * 兑换码请求
 */
public class C_CodeExchangeRequest extends SerializableBean {
	public String code = "";

	public C_CodeExchangeRequest() {
	}

	public C_CodeExchangeRequest(String code) {
		this.code = code;
	}
}
