/*
 * Serializable black-market refresh state with the same two fields as S_DarkRefreshInfo plus goods
 * data, which the constructor creates so bGoodData starts non-null.
 */
package com.brivavan.user.serverMessage;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.interstellar.data.BGoods_Data;

public class S_DarkRefreshDataInfo extends SerializableBean {
	/** 免费黑市刷新次数 **/
	public int freeFreshNum;
	/** 最后刷新日期 **/
	public long lastRefreshDate;
	/** bGoods **/
	public BGoods_Data bGoodData;
	public S_DarkRefreshDataInfo() {
		bGoodData=new BGoods_Data();
	}
}
