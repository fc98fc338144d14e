/*
 * Serializable chat log for one guild with its own binary layout: the guild id, then the chat
 * count, then each Chat written by its own write method. read consumes the same order and appends
 * to chats rather than replacing them.
 */
package com.brivavan.legion;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.client.interstellar.Chat;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedList;

public class GuildChat extends SerializableBean {
	
	public int guildId;
	public LinkedList<Chat> chats=new LinkedList<Chat>();
	
	

	@Override
	public boolean write(DataOutputStream output) {
		try {
			output.writeInt(guildId);
			int size=chats.size();
			output.writeInt(size);
			for(int i=0;i<size;i++){
				Chat chat=chats.get(i);
				chat.write(output);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public void read(DataInputStream input) {
		try {
			guildId=input.readInt();
			int size=input.readInt();
			for(int i=0;i<size;i++){
				Chat chat=new Chat();
				chat.read(input);
				chats.add(chat);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}



}
