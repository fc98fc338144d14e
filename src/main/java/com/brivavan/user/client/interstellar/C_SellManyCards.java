/*
 * Request carrying a list ID, a type and a number to sell.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

public class C_SellManyCards extends SerializableBean {
	public int arrayListID;
	public int type;
	public int sellNum;
}
