/*
 * Serializable pair of the free black-market refresh count and the last refresh date.
 */
package com.brivavan.user.serverMessage;

import com.brivavan.engine.util.SerializableBean;

public class S_DarkRefreshInfo extends SerializableBean {
	/** 免费黑市刷新次数 **/
	public int freeFreshNum;
	/** 最后刷新日期 **/
	public long lastRefreshDate;
}
