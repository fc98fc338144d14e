/*
 * Serializable reply holding the item rewards of a code exchange, with the reward list created
 * empty rather than null.
 */
package com.brivavan.user.serverMessage;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.client.interstellar.ItemReward;

import java.util.ArrayList;

public class S_CodeExchangeResponse extends SerializableBean {
	public ArrayList<ItemReward> rewards;
	public S_CodeExchangeResponse(){
		rewards =new ArrayList<ItemReward>();
	}
}
