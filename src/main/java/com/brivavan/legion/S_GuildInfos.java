/*
 * Serializable bean carrying a list of GuildInfo summaries, empty by default.
 */
package com.brivavan.legion;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class S_GuildInfos extends SerializableBean {
	
	public ArrayList<GuildInfo> guildInfos=new ArrayList<GuildInfo>();
	
	
}
