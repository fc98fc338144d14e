/*
 * Serializable bean carrying a list of AddRequest entries, with the same shape as
 * S_GetGuildAddRequest.
 */
package com.brivavan.legion;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class S_PlayerAddGuildRequests extends SerializableBean {
	public ArrayList<AddRequest> addRequests=new ArrayList<AddRequest>();
}
