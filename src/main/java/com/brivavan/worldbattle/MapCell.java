/*
 * A single grid cell of the world map. It holds its position, colour, guild, state, id, and
 * optional occupant, plantation and building data, plus the sides defending it and the extra
 * coordinates a building covers. Identity depends only on x and y, through equals and hashCode.
 * The two lists are changed only through synchronized add and remove methods, and add skips
 * duplicates. The write and read methods use a compact binary form that carries only position,
 * colour, guild, state and id.
 */
package com.brivavan.worldbattle;

import com.brivavan.engine.util.SerializableBean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class MapCell extends SerializableBean{
	
	public int cellId;
	
	public int x;
	public int y;
	/**-1代表黑色*/
	public byte color = -1;
	/**与公会名绑定在一起*/
	public long guildId;
	public byte state;
	/**npc	*/
	public CellData data = null;
	/**陨石*/
	public boolean isStone = false;
	/****种植园*/
	public PlantData plantData = null;
	
	/****建筑(矿石堆之类，人家造在我的地盘)*/
	public BuildData buildData = null;
	/**占领防守的方*/
	public ArrayList<Byte> defSides = new ArrayList<Byte>(6);
	
	/**建筑的另几个cell，第一个就是本身的算block的*/
	public ArrayList<Coordinate> buildCoordinates = new ArrayList<Coordinate>(0);
	
	/**
	 * Locks the list while it checks contains and adds, so two threads cannot both add the same
	 * coordinate. Duplicates are judged with the list's equals-based contains.
	 */
	public void addBuildCoordinate(Coordinate t){
		synchronized(buildCoordinates){
			if(!buildCoordinates.contains(t)){
				buildCoordinates.add(t);
			}
		}
	}
	
	/**
	 * ArrayList.remove(Object) removes the first equal element and does nothing if none is found.
	 */
	public void subBuildCoordinate(Coordinate t){
		synchronized(buildCoordinates){
			buildCoordinates.remove(t);
		}
	}
	
	public BuildData getBuildData() {
		return buildData;
	}

	public void setBuildData(BuildData buildData) {
		this.buildData = buildData;
	}

	public ArrayList<Coordinate> getBuildCoordinates() {
		return buildCoordinates;
	}

	public void setBuildCoordinates(ArrayList<Coordinate> buildCoordinates) {
		this.buildCoordinates = buildCoordinates;
	}

	/**
	 * Adds the side only if it is not already in the list, so the list keeps each side once, in
	 * the order first added.
	 */
	public void addDefSide(Byte t){
		synchronized(defSides){
			if(!defSides.contains(t))
				defSides.add(t);
		}
	}
	
	/**
	 * The parameter is a Byte, so remove(Object) is chosen: this removes the side value, not the
	 * element at that index.
	 */
	public void subDefSide(Byte t){
		synchronized(defSides){
			defSides.remove(t);
		}
	}
	
	/**
	 * Returns the earliest added defending side, or -1 when the list is empty.
	 */
	public byte getFirstDefSide(){
		synchronized(defSides){
			if(defSides.size()<1)
				return -1;
			return defSides.get(0);
		}
	}
	
	public ArrayList<Byte> getDefSides() {
		return defSides;
	}

	public void setDefSides(ArrayList<Byte> defSide) {
		this.defSides = defSide;
	}
	
	public MapCell(){}
	
	public MapCell(int x, int y){
		this.x = x;
		this.y = y;
	}
	
	/**
	 * Increments cellId while holding the instance lock, so concurrent calls never lose an
	 * increment.
	 */
	public synchronized void setNextCellId(){
		cellId++;
	}
	
	/**
	 * Hashes the string "x_y", for example "3_4" for (3,4). Cells with equal coordinates therefore
	 * get equal hashes, which keeps hashCode consistent with equals.
	 */
	@Override
	public int hashCode() {
		return (x + "_" + y).hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		// Only x and y are compared. Two cells at the same position are equal even if their
		// colour, owner or data differ.
		if(obj != null && obj instanceof MapCell){
			MapCell dest = (MapCell) obj;
			if(dest.x == this.x && dest.y == this.y){
				return true;
			}
		}
		return false;
	}
	
	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	/**-1是黑色*/
	public byte getColor() {
		return color;
	}

	public void setColor(byte color) {
		this.color = color;
	}

	public byte getState() {
		return state;
	}

	public void setState(byte state) {
		this.state = state;
	}

	public long getGuildId() {
		return guildId;
	}

	public void setGuildId(long guildId) {
		this.guildId = guildId;
	}

	public CellData getCellData() {
		return data;
	}

	public void setData(CellData data) {
		this.data = data;
	}

	public boolean isStone() {
		return isStone;
	}

	public void setStone(boolean isStone) {
		this.isStone = isStone;
	}

	public PlantData getPlantData() {
		return plantData;
	}

	public void setPlantData(PlantData plantData) {
		this.plantData = plantData;
	}
	
	/**
	 * Writes 18 bytes: x (4), y (4), colour (1), guildId narrowed to an int (4), state (1) and
	 * cellId (4). No other field is serialised. On an exception it prints the stack trace and
	 * returns false.
	 */
	@Override
	public boolean write(DataOutputStream dos) {
		try {
			dos.writeInt(x);
			dos.writeInt(y);
			dos.write(((byte) color));
			dos.writeInt((int) guildId);
			dos.write(state);
			dos.writeInt(cellId);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	@Override
	public void read(DataInputStream dis){
		try{
			x = dis.readInt();
			y = dis.readInt();
			
			color = dis.readByte();
			guildId = dis.readInt();
			state = dis.readByte();
			cellId = dis.readInt();
			
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

}
