/*
 * A mail record that carries sender, recipient, type, status, text and a list of item rewards. It
 * extends SerializableBean and exposes its public fields again through getters and setters. Each
 * new instance gets a fresh random UUID and the current time. Callers may overwrite both through
 * setUuid and setTime, for example after loading a stored mail. toString builds a one-line summary
 * that ends with the attachment string and the status.
 */
package com.brivavan.user.entity;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.client.interstellar.CommonText;
import com.brivavan.user.client.interstellar.ItemReward;

import java.util.ArrayList;
import java.util.UUID;

public class Mail extends SerializableBean {

	/**
	 * type starts at 0, not at this value, so a mail counts as a system reward only when it is set
	 * explicitly.
	 */
	public static final int TYPE_SYSTEM_REWARD = 1;

	/**
	 * Status values used for the status field. A new mail starts at 0, which is STATUS_UNREAD.
	 */
	public static final int STATUS_UNREAD = 0;
	public static final int STATUS_READ = 1;
	public static final int STATUS_CAN_RECEIVE = 2;

	public String uuid = "";
	public long time;
	public long from_user_id;
	public String from_user_nick = "";
	public long to_user_id;
	public String to_nick = "";
	public int type;
	public int status;
	public String title = "";
	public String content = "";
	public CommonText text = new CommonText();
	public ArrayList<ItemReward> items = new ArrayList<ItemReward>();

	/**
	 * Sets the identity and timestamp here so every instance gets them even if no setter is
	 * called.
	 */
	public Mail() {
		uuid = UUID.randomUUID().toString();
		this.time = System.currentTimeMillis();
	}

	public String getContent() {
		return content;
	}

	@Override
	public String toString() {
		return from_user_id + " " + to_user_id + " " + time + " " + title + " " + content + " 附件："+getMailItemString()+" 状态："+status;
	}
	
	/**
	 * Joins each reward as "itemId,itemNum" and separates rewards with ';'. For example, rewards
	 * (5001,3) and (6002,1) give "5001,3;6002,1", and an empty list gives "".
	 */
	public String getMailItemString(){
		StringBuffer buffer=new StringBuffer();
		for(int i=0;i<items.size();i++){
			if(i>0){
				buffer.append(';');
			}
			buffer.append(items.get(i).itemId);
			buffer.append(',');
			buffer.append(items.get(i).itemNum);
		}
		return buffer.toString();
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public long getFrom_user_id() {
		return from_user_id;
	}

	public void setFrom_user_id(long from_user_id) {
		this.from_user_id = from_user_id;
	}

	public String getFrom_user_nick() {
		return from_user_nick;
	}

	public void setFrom_user_nick(String from_user_nick) {
		this.from_user_nick = from_user_nick;
	}

	public long getTo_user_id() {
		return to_user_id;
	}

	public void setTo_user_id(long to_user_id) {
		this.to_user_id = to_user_id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTo_nick() {
		return to_nick;
	}

	public void setTo_nick(String to_nick) {
		this.to_nick = to_nick;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<ItemReward> getItems() {
		return items;
	}

	public void setItems(ArrayList<ItemReward> items) {
		this.items = items;
	}
}
