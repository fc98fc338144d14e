/*
 * Client-to-server payment check carrying the in-game order id, the signed data, a signature and
 * the Google order id.
 */
package com.brivavan.user.client.interstellar;

import com.brivavan.engine.util.SerializableBean;

/**C->S
 * 请求验证谷歌支付信息合法性
 */
public class C_ValidPayOrder extends SerializableBean{
	/** 旧：游戏内的订单id */
	public String payOrderId;
	/**得到支付信息实例*/
	public String signedData;

	public String signature;
	/**谷歌订单id*/
	public String googleOrderId;

	/**
	 * All four strings start as empty strings, so none of them is null on a fresh instance.
	 */
	public C_ValidPayOrder(){
		payOrderId = "";
		signedData = "";
		signature = "";
		googleOrderId = "";
	}

	/**
	 * @param payOrderId 游戏内的订单id 旧版本，后使用googleOrderId
	 * @param googleOrderId 谷歌订单id
	 */
	public C_ValidPayOrder(String payOrderId, String signedData, String signature, String googleOrderId) {
		this.payOrderId = payOrderId;
		this.signedData = signedData;
		this.signature = signature;
		this.googleOrderId = googleOrderId;
	}

}
