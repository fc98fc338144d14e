/*
 * Server reply to a pay request: the in-game order id, empty by default, and a pay index.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

/**S->C
 * 请求谷歌充值
 */
public class S_RegisterPayOrder extends SerializableBean{
	/**游戏内的订单id*/
	public String payOrderId = "";
	public int payIndex;
}
