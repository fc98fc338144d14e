/*
 * One attachment entry made of a type, an id and an amount, with a no-argument constructor
 * alongside the full one.
 */
package com.brivavan.user.entity;

import com.brivavan.engine.util.SerializableBean;

public class MailGoods extends SerializableBean {
	
	public int type;

	public int id;

	public int sum;
	
	public MailGoods(){
		
	}
	
	public MailGoods(int type, int id, int sum) {
		this.type = type;
		this.id = id;
		this.sum = sum;
	}

}
