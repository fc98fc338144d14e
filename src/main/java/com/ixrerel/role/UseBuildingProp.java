/*
 * Plain data record for one building use: ids, map cells, start and end points with angle, scale,
 * team and team ship indexes.
 */
package com.ixrerel.role;

import java.util.ArrayList;

public class UseBuildingProp {
	public int buildingID;
	public int length;
	public int useType;
	public int sourceMapX, sourceMapY, targetMapX, targetMapY;
	/** 起始点的X,Y ---角度 Y向下 目标点的X,Y */
	public float startX, startY, rota, endX, endY;
	/** 整个建筑物的放大比例 */
	public float scaleX = 1f, scaleY = 1f;
	/** 建筑所属阵营 */
	public byte teamID;
	public ArrayList<Integer> teamShipIndexs = new ArrayList<Integer>();
}
