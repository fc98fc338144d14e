/*
 * Serializable bean carrying a guild name, icon and icon colour.
 */
package com.brivavan.legion;

import com.brivavan.engine.util.SerializableBean;

public class C_AddGuild extends SerializableBean {
	
	public String name="";
	public int icon;
	public int iconColor;
	
}
