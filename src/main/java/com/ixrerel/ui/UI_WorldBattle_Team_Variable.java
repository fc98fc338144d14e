/*
 * Holds the formation screen's shared state: control-state codes, slide and drag positions, grid
 * geometry, occupancy arrays and team selection.
 */
package com.ixrerel.ui;

public abstract class UI_WorldBattle_Team_Variable extends AllUI {
	/**
	 * The CONTROL_ codes are the values conSta takes. run reacts to the two slide codes and the
	 * two drag codes.
	 */
	public static final byte CONTROL_选中槽位战舰 = 9;

	public static final byte CONTROL_拖动槽位战舰 = 3;

	public static final byte CONTROL_按下槽位 = 1;
	public static final byte CONTROL_拖动槽位 = 2;
	public static final byte CONTROL_拖动槽位无战舰 = 4;

	public static final byte CONTROL_槽位自动向上滑动 = 7;
	public static final byte CONTROL_槽位自动向下滑动 = 8;

	public byte conSta;
	public static final byte CONTROL_拖动阵上战舰 = 6;
	public static final byte CONTROL_按下阵上战舰 = 5;

	public static final byte drag没拖 = 0;
	public static final byte drag水平 = 1;
	public static final byte drag竖直 = 2;
	public static final byte CONTROL_无 = 0;
	public long pressTime;
	public long moveTime;
	public long releasedTime;
	public float pressSlotX;
	public float pressSlotY;
	public float releasedSlotY;
	public float speedYSlot;
	public float shipSlotY = 0;
	public float stopShipSlotY = 0;
	public final float swipingDis = 5;
	public int slotDis = 100;
	public int selSlot = -1;
	public int selGridShipSlot = -1;
	public float dragShipX = -100000000;
	public float dragShipY = -100000000;
	public static final int teamGridWH = 26;
	/**
	 * There are 400 cells, one x/y pair each, filled in init as 20 columns by 20 rows.
	 */
	public float[][] gridXY = new float[20 * 20][2];
	public int[] allGridIndex = new int[400];
	/**
	 * These hold up to 70 grid indexes each, for the current and the previous occupancy.
	 */
	public int[] curShipOccupyGridIndex = new int[70];
	public int[] lastShipOccupyGridIndex = new int[70];
	public final int overlapping = 1000;

	public boolean lOrD;
	public float xiaokuangAlpha = 1;
	public int curSelSlotIndex = -1;
	public byte curTeam = -1;
	public boolean isCanPutShip = false;

	public boolean is放回维修战舰准备出征 = false;
	public int time放回维修战舰准备出征 = 0;

	public int time_拖动战舰 = 0;
	/**
	 * This is the number of frames a dragged ship must hover over another team's tab before that
	 * team becomes current.
	 */
	public final int maxTime_拖动战舰 = 10;
	public byte lastTeam = -1;
	public byte hoverTeamLabelIndex = -1;
}
