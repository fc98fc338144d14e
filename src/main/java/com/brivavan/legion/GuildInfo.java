/*
 * Serializable guild summary holding Guild's identity, level, honour, icon, recruitment notice and
 * join state. memersNumber counts the members instead of listing them, and name defaults to null.
 */
package com.brivavan.legion;

import com.brivavan.engine.util.SerializableBean;

public class GuildInfo extends SerializableBean {
	
	public static final int ADD_STATE_NONE=0;
	public static final int ADD_STATE_AGREE=1;
	public static final int ADD_STATE_OFF=2;
	
	public static final int MEMBER_COUNT=100;
	
	public int id;
	public String name;
	public int lv;
	public long creatTime;
	public int honorValue;//军团荣誉值
	public int memersNumber;
	public int icon;
	public int iconColor;
	public String notice_招募公告="";//招募公告
	public int addState;
	
	

}
