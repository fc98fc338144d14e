/*
 * A team's state and map placement: position, colour, side and team id. The getters return byte
 * fields widened to int, but the setters take byte, so callers must cast when passing a value read
 * back through a getter.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

public class CombatTeam_Data extends SerializableBean{
	public byte teamState;
	public int map_x;
	public int map_y;
	/**
	 * -1 marks a team with no map colour yet.
	 */
	public byte map_color = -1;
	public byte map_side;
	public byte map_teamId;
	
	
	public int getTeamState() {
		return teamState;
	}
	public void setTeamState(byte teamState) {
		this.teamState = teamState;
	}
	public int getMap_x() {
		return map_x;
	}
	public void setMap_x(int map_x) {
		this.map_x = map_x;
	}
	public int getMap_y() {
		return map_y;
	}
	public void setMap_y(int map_y) {
		this.map_y = map_y;
	}
	public int getMap_color() {
		return map_color;
	}
	public void setMap_color(byte map_color) {
		this.map_color = map_color;
	}
	public byte getMap_side() {
		return map_side;
	}
	public void setMap_side(byte map_side) {
		this.map_side = map_side;
	}
	public int getMap_teamId() {
		return map_teamId;
	}
	public void setMap_teamId(byte map_teamId) {
		this.map_teamId = map_teamId;
	}

}
