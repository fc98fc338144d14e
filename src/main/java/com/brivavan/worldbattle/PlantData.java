/*
 * Records which guild holds a planet and the timing of that hold as mutable fields with a getter
 * and setter each. Unlike the S_ message classes here, it does not extend SerializableBean.
 */
package com.brivavan.worldbattle;

public class PlantData {
	/**
	 * Defaults to "" while every other field defaults to zero, so an unowned record still yields a
	 * non-null name.
	 */
	public String ownerGuildName = "";// 拥有的公会name
	public byte ownerGuildIconColor;// 拥有的公会icon颜色
	public int ownerGuildIcon;// 拥有的公会iconid
	public long ownerSettleTime;//占有结算时间
	public int ownerGuildId;//占有公会id
	/**
	 * Paired with ownerHpSettleTime, which is stored separately, so updating one does not touch
	 * the other.
	 */
	public int ownerHP;//占领方占有hp+最后结算hp
	public long ownerHpSettleTime;//最后结算占有hp结算时间
	public long occupyTime;//占有时间
	
	/**
	 * The accessors mirror the public fields one to one and add no checks, so any value, including
	 * negative HP or times, is stored as given.
	 */
	public long getOwnerHpSettleTime() {
		return ownerHpSettleTime;
	}
	public void setOwnerHpSettleTime(long ownerHpSettleTime) {
		this.ownerHpSettleTime = ownerHpSettleTime;
	}
	public int getOwnerGuildId() {
		return ownerGuildId;
	}
	public void setOwnerGuildId(int ownerGuildId) {
		this.ownerGuildId = ownerGuildId;
	}
	public String getOwnerGuildName() {
		return ownerGuildName;
	}
	public void setOwnerGuildName(String ownerGuildName) {
		this.ownerGuildName = ownerGuildName;
	}

	public int getOwnerGuildIcon() {
		return ownerGuildIcon;
	}
	public void setOwnerGuildIcon(int ownerGuildIcon) {
		this.ownerGuildIcon = ownerGuildIcon;
	}
	public byte getOwnerGuildIconColor() {
		return ownerGuildIconColor;
	}
	public void setOwnerGuildIconColor(byte ownerGuildIconColor) {
		this.ownerGuildIconColor = ownerGuildIconColor;
	}
	public long getOwnerSettleTime() {
		return ownerSettleTime;
	}
	public void setOwnerSettleTime(long ownerSettleTime) {
		this.ownerSettleTime = ownerSettleTime;
	}
	public int getOwnerHP() {
		return ownerHP;
	}
	public void setOwnerHP(int ownerHP) {
		this.ownerHP = ownerHP;
	}
	public long getOccupyTime() {
		return occupyTime;
	}
	public void setOccupyTime(long occupyTime) {
		this.occupyTime = occupyTime;
	}
}
