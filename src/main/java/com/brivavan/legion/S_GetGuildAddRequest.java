/*
 * Serializable bean carrying a list of AddRequest entries, empty by default.
 */
package com.brivavan.legion;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class S_GetGuildAddRequest extends SerializableBean {
	
	public ArrayList<AddRequest> addRequests=new ArrayList<AddRequest>();
	
	
}
