/*
 * Chat request carrying one content string, empty by default.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

public class C_sendChatMessage extends SerializableBean {
	/** 聊天内容 */
	public String content = "";
}
