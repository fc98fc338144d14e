/*
 * Serializable reply with two Chat lists, chats and guildChats, both created empty by the
 * constructor.
 */
package com.brivavan.user.serverMessage;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.client.interstellar.Chat;

import java.util.ArrayList;

public class S_getLatestChatMessage extends SerializableBean {
	public ArrayList<Chat> chats;
	/** 公会聊天记录 **/
	public ArrayList<Chat> guildChats;
	public S_getLatestChatMessage() {
		chats=new ArrayList<Chat>();
		guildChats=new ArrayList<Chat>();
	}
	
}
