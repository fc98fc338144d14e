/*
 * Neighbour and area arithmetic for a hexagonal grid stored as offset rows, where a cell's six
 * neighbours depend on whether its row y is even. Each private helper steps one cell in one
 * direction. getCoordinate and getSide translate between those steps and the six SIDE codes,
 * numbered 0 to 5 from left through the upper sides to the lower sides. getCoordinates gathers
 * either rings around a centre or a three-lane strip ahead of a cell, building on the same step
 * helpers.
 */
package com.ixrerel.role.hegemonygrid;

import com.brivavan.worldbattle.Coordinate;

import java.util.ArrayList;

//六边形格子的坐标算法
public class CellUtil {
	//左边
	public static final byte SIDE_左边 = 0;
	//左上
	public static final byte SIDE_左上 = 1;
	//右上
	public static final byte SIDE_右上 = 2;
	//右边
	public static final byte SIDE_右边 = 3;
	//右下
	public static final byte SIDE_右下 = 4;
	//左下
	public static final byte SIDE_左下 = 5;

	private static Coordinate leftKey(int x, int y) {
		return new Coordinate(x-1, y);
	}
	
	/**
	 * 当前x,y的左上角坐标
	 */
	private static Coordinate leftTopKey(int x, int y) {
		int newx = 0;
		// Java's % keeps the sign, so for a negative odd y the result is -1 and the row is handled
		// as odd. Even rows put the upper-left neighbour at x-1, odd rows at x.
		if (y % 2 == 0) {
			newx = x-1;
		} else {
			newx = x;
		}
		return new Coordinate(newx, y+1);
	}
	
	/**
	 * 当前x,y的右上角坐标
	 */
	private static Coordinate rightTopKey(int x, int y) {
		int newx = 0;
		if (y % 2 == 0) {
			newx = x;
		} else {
			newx = x+1;
		}
		return new Coordinate(newx, y+1);
	}
	
	/**
	 * 当前x,y的右边坐标
	 */
	private static Coordinate rightKey(int x, int y) {
		return new Coordinate(x+1, y);
	}
	
	/**
	 * 当前x,y的右下角坐标
	 */
	private static Coordinate rightBottomKey(int x, int y) {
		int newx = 0;
		if (y % 2 == 0) {
			newx = x;
		} else {
			newx = x+1;
		}
		return new Coordinate(newx, y-1);
	}
	
	/**
	 * 当前x,y的左下角坐标
	 */
	private static Coordinate leftBottomKey(int x, int y) {
		int newx = 0;
		if (y % 2 == 0) {
			newx = x-1;
		} else {
			newx = x;
		}
		return new Coordinate(newx, y-1);
	}
	
	public static ArrayList<Coordinate> getCoordinates(int x, int y, int counts) {
		ArrayList<Coordinate> keys = new ArrayList<>();
		keys.add(new Coordinate(x, y));
		// Each ring i starts i cells to the left and walks six sides of i steps each, ending back
		// on its start cell. So counts rings add 3 * counts * (counts + 1) cells after the centre.
		// For ring 1 around (0, 0), the cells are (-1, 1), (0, 1), (1, 0), (0, -1), (-1, -1), (-1,
		// 0).
		for (int i = 1; i <= counts; i++) {//圈数
			Coordinate c = new Coordinate(x-i, y);
			for (int j = 0; j < i*6; j++) {//在同一圈数上,i*6是此圈上的格子总数
				int jj = j/i;//所属的边,方位
				if (jj == 0) {
					c = rightTopKey(c.getX(), c.getY());
					keys.add(c);
				} else if (jj == 1) {
					c = rightKey(c.getX(), c.getY());
					keys.add(c);
				} else if (jj == 2) {
					c = rightBottomKey(c.getX(), c.getY());
					keys.add(c);
				} else if (jj == 3) {
					c = leftBottomKey(c.getX(), c.getY());
					keys.add(c);
				} else if (jj == 4) {
					c = leftKey(c.getX(), c.getY());
					keys.add(c);
				} else if (jj == 5) {
					c = leftTopKey(c.getX(), c.getY());
					keys.add(c);
				}
			}
		}
		return keys;
	}
	
	public static byte getSide(int x1, int y1, int x2, int y2) {
		if (x2 == x1-1 && y2 == y1) {//左边方位
			return SIDE_左边;
		}
		if (x2 == (y1 % 2 == 0 ? x1-1 : x1) && y2 == y1+1) {//左上方位
			return SIDE_左上;
		}
		if (x2 == (y1 % 2 == 0 ? x1 : x1+1) && y2 == y1+1) {//右上方位
			return SIDE_右上;
		}
		if (x2 == x1+1 && y2 == y1) {//右边方位
			return SIDE_右边;
		}
		if (x2 == (y1 % 2 == 0 ? x1 : x1+1) && y2 == y1-1) {//右下方位
			return SIDE_右下;
		}
		if (x2 == (y1 % 2 == 0 ? x1-1 : x1) && y2 == y1-1) {//左下方位
			return SIDE_左下;
		}
		// Cells that are not adjacent, including the same cell, also fall through to SIDE_右边.
		return SIDE_右边;
	}
	
	/**
	 * 获取给定格子的反向方向格子的坐标,如给定左边返回右边的坐标
	 */
	public static Coordinate getReverseCoordinate(int x, int y, byte side) {
		byte d = getReverseSide(side);
		return getCoordinate(x, y, d);
	}
	
	private static byte getReverseSide(byte side) {
		switch (side) {
		case SIDE_左边:
			return SIDE_右边;
		case SIDE_左上:
			return SIDE_右下;
		case SIDE_右上:
			return SIDE_左下;
		case SIDE_右边:
			return SIDE_左边;
		case SIDE_右下:
			return SIDE_左上;
		case SIDE_左下:
			return SIDE_右上;
		default:
			throw new RuntimeException("获取反方向，不正确的源方向");
		}
	}
	
	public static Coordinate getCoordinate(int x, int y, byte side) {
		switch (side) {
		case SIDE_左边:
			return leftKey(x, y);
		case SIDE_左上:
			return leftTopKey(x, y);
		case SIDE_右上:
			return rightTopKey(x, y);
		case SIDE_右边:
			return rightKey(x, y);
		case SIDE_右下:
			return rightBottomKey(x, y);
		case SIDE_左下:
			return leftBottomKey(x, y);
		default:
			throw new RuntimeException("获取后退格子坐标错误，不正确的源方向");
		}
	}
	
	/**
	 * 获取前方的三个格子
	 */
	public static ArrayList<Coordinate> getThreeCoordinates(int x, int y, byte side) {
		// Side codes wrap around: side 0 gives 5, 0, 1, and side 5 gives 4, 5, 0. Any code outside
		// 0 to 5 makes getCoordinate throw.
		byte side0 = (byte)(side-1);
		byte side2 = (byte)(side+1);
		if (side0 < SIDE_左边) {
			side0 = SIDE_左下;
		}
		if (side2 > SIDE_左下) {
			side2 = SIDE_左边;
		}
		ArrayList<Coordinate> list = new ArrayList<>(3);
		list.add(getCoordinate(x, y, side0));
		list.add(getCoordinate(x, y, side));
		list.add(getCoordinate(x, y, side2));
		return list;
	}
	/**
	 * 基于(x, y)获得六边形的那六个格子
	 */
	public static ArrayList<Coordinate> getNearSixKey(int x, int y) {
		ArrayList<Coordinate> keys = new ArrayList<>();
		keys.add(rightTopKey(x, y));
		keys.add(rightKey(x, y));
		keys.add(rightBottomKey(x, y));
		keys.add(leftBottomKey(x, y));
		keys.add(leftKey(x, y));
		keys.add(leftTopKey(x, y));
		return keys;
	}
	
	public static void main(String[] args) {
		// Prints a strip of 1 + 3 * 3 = 10 cells heading in the SIDE_左上 direction from (4, -7).
		ArrayList<Coordinate> keys = getCoordinates(4, -7, (byte)1, 3);
		for (Coordinate c : keys) {
			System.out.println(c.x + " " + c.y);
		}
	}
	
	/**
	 * 获取前方格子三个，及沿side方向延伸，每条共sideCount个格子
	 */
	public static ArrayList<Coordinate> getCoordinates(int x, int y, byte side, int sideCount) {
		ArrayList<Coordinate> list = new ArrayList<>();
		list.add(new Coordinate(x, y));
		// A sideCount of 0 or less returns only the centre. Otherwise each of the three front
		// cells starts a line of sideCount cells that all advance in the same side direction,
		// giving 1 + 3 * sideCount entries.
		if (sideCount > 0) {
			ArrayList<Coordinate> three0 = getThreeCoordinates(x, y, side);
			for (int i = 0; i < three0.size(); i++) {
				Coordinate tmp = three0.get(i);
				list.add(tmp);
				for (int j = 1; j < sideCount; j++) {
					tmp = getCoordinate(tmp.x, tmp.y, side);
					list.add(tmp);
				}
			}
		}
		
		return list;
	}
}
