/*
 * Serializable guild record holding identity, level, four resource pools, honour, notices, join
 * state, members and earnings. getSelfMember looks for the SaveData's user among the members and
 * returns null when that user is absent, and getMaxMember derives capacity from the level.
 */
package com.brivavan.legion;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.worldbattle.GuildEarning;

import java.util.ArrayList;

public class Guild extends SerializableBean {
	
	public static final int ADD_STATE_NONE=0;
	public static final int ADD_STATE_AGREE=1;
	public static final int ADD_STATE_OFF=2;
	
	/**
	 * Used only as the initial capacity of memers; it is not a limit.
	 */
	public static final int MEMBER_COUNT=100;
	
	public int id;
	public String name="";
	public int lv=1;
	public long creatTime;
	
	public int num_军团晶体=0;
	public int num_军团金币=0;
	public float num_军团金属=0;
	public float num_军团能源=0;
	
	public int honorValue;//军团荣誉值
	public int icon;
	public int iconColor;
	public String notice_招募公告="";//招募公告
	public String notice_军团公告="";//军团公告
	public int addState;
	
	public ArrayList<GuildMember> memers=new ArrayList<GuildMember>(MEMBER_COUNT);
	
	public GuildEarning earning=new GuildEarning();
	
	public GuildMember getSelfMember(SaveData d){
		for(int i=0;i<memers.size();i++){
			GuildMember m=memers.get(i);
			if(m.playerId==d.userData.getUser_id()) return m;
		}
		return null;
	}
	
	public int getMaxMember(){
		// Level 1 gives 20 and level 4 gives 50.
		int size=(lv+1)*10;
		return size;
	}
	
	
}
