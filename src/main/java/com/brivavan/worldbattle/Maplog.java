/*
 * Holds one map log entry: ids, a time, x and y coordinates, a CommonText content and a separate
 * plain-text string with its own accessors.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.client.interstellar.CommonText;

public class Maplog extends SerializableBean{
	public long id;
	public long playerId;
	public long time;
	public CommonText content=new CommonText();//寻敌部分 谁把谁干了！！之类
	public int x;
	public int y;
	/**
	 * Starts as "" rather than null, so getContextText returns a non-null string until a caller
	 * sets null.
	 */
	private String contextText="";
	
	public Maplog() {
	}

	public String getContextText() {
		return contextText;
	}

	public void setContextText(String contextText) {
		this.contextText = contextText;
	}
}
