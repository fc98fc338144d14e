/*
 * Serializable bean carrying a list of Chat messages; the list starts empty, not null.
 */
package com.brivavan.legion;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.client.interstellar.Chat;

import java.util.ArrayList;

public class S_GuildChatInfo extends SerializableBean{
	
	public ArrayList<Chat> guildChats=new ArrayList<Chat>();

}
