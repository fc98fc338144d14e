/*
 * Describes a planet: its map position, names in three languages, type, metal and energy, level
 * and HP, as public fields with a getter and setter each.
 */
package com.brivavan.worldbattle;

public class ZBPlant {
	/**
	 * Fields start with a capital letter while the accessors use bean names such as getMapX, and
	 * each setter assigns to the capitalised field.
	 */
	public int MapX;
	public int MapY;
	/**
	 * The three names start null and the int fields start at zero, so an unset PlantType is 0,
	 * outside the values listed in its comment.
	 */
	public String NameCN;
	public String NameTW;
	public String NameEN;
	public int PlantType; // 1地球，2木星，3暗丛，4冥王星
	public int Metal;
	public int Energy;
	public int PlantLv; //星球等级，通过玩家开采员扩建提升
	public int PlantHP; //HP血量
	public int getMapX() {
		return MapX;
	}
	public void setMapX(int mapX) {
		MapX = mapX;
	}
	public int getMapY() {
		return MapY;
	}
	public void setMapY(int mapY) {
		MapY = mapY;
	}
	public String getNameCN() {
		return NameCN;
	}
	public void setNameCN(String nameCN) {
		NameCN = nameCN;
	}
	public String getNameTW() {
		return NameTW;
	}
	public void setNameTW(String nameTW) {
		NameTW = nameTW;
	}
	public String getNameEN() {
		return NameEN;
	}
	public void setNameEN(String nameEN) {
		NameEN = nameEN;
	}
	public int getPlantType() {
		return PlantType;
	}
	public void setPlantType(int plantType) {
		PlantType = plantType;
	}
	public int getMetal() {
		return Metal;
	}
	public void setMetal(int metal) {
		Metal = metal;
	}
	public int getEnergy() {
		return Energy;
	}
	public void setEnergy(int energy) {
		Energy = energy;
	}
	public int getPlantLv() {
		return PlantLv;
	}
	public void setPlantLv(int plantLv) {
		PlantLv = plantLv;
	}
	public int getPlantHP() {
		return PlantHP;
	}
	public void setPlantHP(int plantHP) {
		PlantHP = plantHP;
	}
	
}
