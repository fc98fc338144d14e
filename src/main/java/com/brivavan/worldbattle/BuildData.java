/*
 * A building placed on a map cell. It records the building's config id, whether it is finished,
 * who built it and for which side, its current hp, the last time it was used and the last time its
 * hp was settled, plus the builder's guild id, name, icon and colour for display. Each field has a
 * plain getter and setter with no checks, so any validation must happen in the callers.
 */
package com.brivavan.worldbattle;

public class BuildData {
	/****建筑(矿石堆之类，人家造在我的地盘)*/
	public int buildId;// npc.cfg
	/**
	 * Whether construction has completed.
	 */
	public boolean finished;
	public long lastUseTime;// 最后一次启动时间
	/**
	 * The builder's player id. This can differ from the owner of the cell the building sits on.
	 */
	public long builderPlayerId;// 哪个建筑主人造的？
	public String builderPlayerName;
	/**
	 * The side the builder placed it for, kept as a byte.
	 */
	public byte side;
	/**
	 * Current hit points. The setter accepts any int, including negative values.
	 */
	public int curHp;
	/**最后一次结算经验建筑加血的时间，活人改格子时，可以给我建筑加血了*/
	public long settleHpTime;
	/**
	 * The builder's guild id, name, icon and colour are kept here so the building can be shown
	 * without looking up the guild.
	 */
	public int guildId;
	public String guildName;
	public int guildIcon;
	public int guildColor;
	
	public int getGuildColor() {
		return guildColor;
	}
	public void setGuildColor(int guildColor) {
		this.guildColor = guildColor;
	}
	public int getGuildIcon() {
		return guildIcon;
	}
	public void setGuildIcon(int guildIcon) {
		this.guildIcon = guildIcon;
	}
	public String getGuildName() {
		return guildName;
	}
	public void setGuildName(String guildName) {
		this.guildName = guildName;
	}
	public int getGuildId() {
		return guildId;
	}
	public void setGuildId(int guildId) {
		this.guildId = guildId;
	}
	public long getLastUseTime() {
		return lastUseTime;
	}
	public void setLastUseTime(long lastUseTime) {
		this.lastUseTime = lastUseTime;
	}
	public long getBuilderPlayerId() {
		return builderPlayerId;
	}
	public void setBuilderPlayerId(long builderPlayerId) {
		this.builderPlayerId = builderPlayerId;
	}
	public String getBuilderPlayerName() {
		return builderPlayerName;
	}
	public void setBuilderPlayerName(String builderPlayerName) {
		this.builderPlayerName = builderPlayerName;
	}
	public boolean isFinished() {
		return finished;
	}
	public void setFinished(boolean finished) {
		this.finished = finished;
	}
	public int getBuildId() {
		return buildId;
	}
	public void setBuildId(int buildId) {
		this.buildId = buildId;
	}
	public int getCurHp() {
		return curHp;
	}
	public void setCurHp(int curHp) {
		this.curHp = curHp;
	}
	public byte getSide() {
		return side;
	}
	public void setSide(byte side) {
		this.side = side;
	}
	public long getSettleHpTime() {
		return settleHpTime;
	}
	public void setSettleHpTime(long settleHpTime) {
		this.settleHpTime = settleHpTime;
	}

	
}
