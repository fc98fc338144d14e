/*
 * Abstract base that declares only public fields and constants, with no methods: touch press and
 * release positions and times, swipe and drag state, selection indices that start at -1, and slot
 * scroll offsets, all left for subclasses to read and update.
 */
package com.ixrerel.ui;

public abstract class UI_DockVariable extends AllUI {
	/**
	 * Three byte constants, 0, 1 and 2, name the possible drag states; nothing in this class reads
	 * them.
	 */
	public static final byte drag没拖 = 0;
	public static final byte drag水平 = 1;
	public static final byte drag竖直 = 2;
	public byte dockLabelIndex = -1;
	public int BoxR = 10;// 箱子半径
	public int speedSwiping = 10;
	public float swipingDis = 10;
	public long lastPressTime;
	public float lastPressX;// 每次按下屏别时记录
	public float pressX2;
	public float pressY;
	public float pressX;// 每次按下屏别时记录
	public float pressSlotY;// 每次按下屏别时记录
	public float pressSlotY2;
	public float releaseX;
	public long releaseTime;
	public float moveSlotY;
	public float lastDragX;
	public long lastDragTime;
	public int pressTime;
	public float speedX_自动;
	public int swipingStatus;
	public int selStoreCardID = -1;
	public int selEquipLocID = -1;
	public int selEquipType = -1;
	public int clickPressTime = 20;// 短按时长
	public float ShipSlotY = 0;
	public float stopShipSlotY = 0;
	public int slotDis = 100;
	public boolean isAutoEquip = false;
	/**
	 * Declared final with value 1, so no subclass or instance can change it.
	 */
	public final int perAutoEquipTime = 1;
	public int selStoreCardToShipID;
	public float dragSlotShipX = -1000;
	public float dragSlotShipY = -1000;
	public int selSlotIndex = -1;
	public int willChangeSlotIndex = -1;
	public int setModulePropTime;
	public float dragX = -1000;
	public float dragY = -1000;
	public byte dropToSlotIndex;
	public static float cardStopX;
	public static int cardX;
	public static int pianY = 12;
	public final float dragOffY = 120;
	public byte press选中pve出击战舰 = -1;
	public int enterPVeBattleSlot = -1;
	public boolean enter自动用最强战舰打PVE = false;
}
