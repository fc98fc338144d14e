/*
 * Checks a payment order with the server, sending the signed text, signature and order id together
 * with the stored pay order id and session id; returns true only when the reply status is 0.
 */
package com.brivavan.client;

import com.brivavan.user.client.interstellar.C_ValidPayOrder;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

public class FCClient {
	
	public boolean checkGooglePlaySignAsync(String signText, String signature, String orderID){
		C_ValidPayOrder p = new C_ValidPayOrder(StaticsVariables.registerPayOrder.payOrderId,signText,signature, orderID);
		
		if(StaticsVariables.client.newValidPayOrder(StaticsVariables.sessionView.getSessionId(), p).getStatus()==0){
			return true;
		}
		return false;
	}

}
