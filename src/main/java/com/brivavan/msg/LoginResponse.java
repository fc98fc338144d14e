package com.brivavan.msg;

import com.brivavan.entity.LogicServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Gate reply to a login or register. key is handed to the logic server chosen from servers;
 * lastloginserverid is 0 when the account has not entered any server yet.
 */
public class LoginResponse extends AbstractServerMsg {
	private String key;
	private String username;
	private String password;
	private int lastloginserverid;
	/** 封号结束时间 */
	private long titlesEndTime;
	private List<LogicServer> servers = new ArrayList<LogicServer>();

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getLastloginserverid() {
		return lastloginserverid;
	}

	public void setLastloginserverid(int lastloginserverid) {
		this.lastloginserverid = lastloginserverid;
	}

	public long getTitlesEndTime() {
		return titlesEndTime;
	}

	public void setTitlesEndTime(long titlesEndTime) {
		this.titlesEndTime = titlesEndTime;
	}

	public List<LogicServer> getServers() {
		return servers;
	}

	public void setServers(List<LogicServer> servers) {
		this.servers = servers;
	}

}
