/*
 * Runs a PVP formation screen where the player picks ships from a scrollable list of unlocked
 * slots and drags them onto a 20-column grid of 28-pixel cells, or moves ships already on the
 * grid. PressedHUD, MoveHUD and ReleasedHUD step the shared conSta field through the CONTROL_
 * states. Each run call recomputes curShipOccupyGridIndex, the cells under the dragged ship, and
 * applies list scroll momentum. Placing or removing a ship writes savedata[0].gridData and
 * shipSlotData and records snap indexes. Releasing on area 1 or area 0 sends any gathered snap
 * data as a client message and then switches the cover state.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.data.StorageCard_Data;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.Item_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.utils.GameMath;

/**
 * pvp阵型配置界面
 */
public class UI_PVP_Place extends AllUI {

	// 各种操作状态
	public byte conSta;
	/**
	 * State flow: a press in the list goes from 0 to 1, and a press on a placed ship goes from 0
	 * to 5. From 1, a vertical move gives 2 and a leftward move gives 3, or 4 for an empty slot.
	 * From 5, the first move gives 6. Releasing a fast scroll from 2 gives 8 for non-negative
	 * speed and 7 for negative speed, and both decay back to 0.
	 */
	public static final byte CONTROL_无 = 0;
	public static final byte CONTROL_选中槽位 = 1;
	public static final byte CONTROL_拖动槽位 = 2;
	public static final byte CONTROL_拖动槽位战舰 = 3;
	public static final byte CONTROL_拖动槽位无战舰 = 4;
	public static final byte CONTROL_选中阵上战舰 = 5;
	public static final byte CONTROL_拖动阵上战舰 = 6;
	public static final byte CONTROL_槽位自动向上滑动 = 7;
	public static final byte CONTROL_槽位自动向下滑动 = 8;

	/**
	 * pressSlotX and pressSlotY hold the press point and are reset to the current point when a
	 * vertical scroll begins. releasedSlotY takes a copy of shipSlotY once scrolling settles.
	 */
	public float pressSlotX, pressSlotY;
	public float releasedSlotY;
	/**
	 * pressTime is stamped on press and again when scrolling starts. moveTime is stamped on every
	 * scroll move, so releasedCon can tell whether the finger was still moving just before
	 * release.
	 */
	public long pressTime, releasedTime;
	public long moveTime;
	// 穿梭机槽位
	public float stopShipSlotY = 0, shipSlotY = 0;
	/**
	 * pressSlotY2 is the list offset when the current drag began, so shipSlotY = (y - pressSlotY)
	 * + pressSlotY2. speedYSlot is the momentum in pixels per frame and moves one step toward 0 on
	 * each step.
	 */
	public float pressSlotY2, speedYSlot;
	/**
	 * The pointer must travel at least this many pixels from the press point before dragHOrV
	 * reports any direction.
	 */
	public float swipingDis = 2;
	/**
	 * Vertical pitch of the list rows; the hit rectangle of each row is slotDis - 2 pixels tall.
	 */
	public int slotDis = 100;
	/**
	 * selSlot is the list row under the press, or -1, and selGridShipSlot is the slot id of a ship
	 * picked up from the grid, or -1. Wherever both are read, selSlot wins when it is
	 * non-negative.
	 */
	public int selSlot = -1, selGridShipSlot = -1;

	// 阵型网格
	public float[][] gridXY = new float[savedata[0].gridData.getAllGrids().length][2];
	/**
	 * Footprint of the dragged ship. -1 marks an unused entry, a value below overlapping is a free
	 * cell index, and a value of overlapping or more is cell index + overlapping for a blocked
	 * cell. With 70 entries, a footprint can have at most 70 cells.
	 */
	public int[] curShipOccupyGridIndex = new int[70];
	/**
	 * Cells the grid ship held before it was lifted, kept so it can be put back when a drop fails.
	 */
	public int[] lastShipOccupyGridIndex = new int[70];
	/**
	 * Offset added to a cell index to mark it blocked, so every real cell index must stay below
	 * 1000.
	 */
	public final int overlapping = 1000;
	/**
	 * Alpha of the drag outline, pulsing between .6 and 1 in steps of .02 per frame while a ship
	 * is selected.
	 */
	public float xiaokuangAlpha;
	// 拖动中的战舰
	public float dragShipX = -100000000, dragShipY = -100000000;
	// 当前选中的战舰
	public int curSelModuleIndex = -1;
	/**
	 * Direction of the alpha pulse: true brightens and false dims.
	 */
	public boolean lOrD;
	// 拖动方向
	public final byte drag没拖 = 0, drag水平 = 1, drag竖直 = 2;

	public UI_PVP_Place() {
		xiaokuangAlpha = 1f;
	}

	/**
	 * Cell centres must exist before any hit test, and curSelModuleIndex is chosen before the
	 * first paint so the details panel already shows a ship.
	 */
	public void init() {
		super.init();
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_pvpbuzhen", true, true,false);
		curHUDArea = curImgHUD.getAction(0).getFrameId(0).getReformedCollisionAreas(Global.halfHUDW,
				Global.halfHUDH);

		// Cell i sits at column i % 20 and row i / 20, with its centre 14 pixels into a 28-pixel
		// cell. For example, i = 45 gives column 5 and row 2, which is area.x + 154 and area.y +
		// 70.
		for (int i = 0; i < gridXY.length; i++) {
			gridXY[i][0] = curHUDArea[2].x + 14 + 28 * (i % 20);
			gridXY[i][1] = curHUDArea[2].y + 14 + 28 * (i / 20);
		}
		initLastShipOccupyGridIndex();

		// 初始化时设置当前阵中旗舰
		curSelModuleIndex = -1;
		// Picks the flagged slot among the placed ships. If several qualify, the last in grid
		// order wins, and the value stays -1 when no placed ship is flagged.
		for (int i = 0; i < savedata[0].gridData.getAllGrids().length; i++) {
			if (savedata[0].gridData.getAllGrids()[i] >= 0) {
				if (savedata[0].shipSlotData[savedata[0].gridData.getAllGrids()[i]].isFlag()) {
					curSelModuleIndex = savedata[0].gridData.getAllGrids()[i];
				}
			}
		}
		// Both pending snap-data collections are emptied before any edit on this visit records
		// indexes.
		clearSendSnapData();
		clearTeamSendSnapData();
	}

	// 清空拖动前的位置
	public void initLastShipOccupyGridIndex() {
		// -1 marks each entry as holding no recorded cell.
		for (int i = 0; i < lastShipOccupyGridIndex.length; i++) {
			lastShipOccupyGridIndex[i] = -1;
		}
	}

	// 选中槽位
	public int selSlot(float x, float y) {
		// Row i is centred at area4.y + 50 + slotDis*i + shipSlotY, and the pointer is tested as a
		// 2x2 box. With shipSlotY = 0, row 1 spans area4.y + 101 to + 199. Only the first
		// getUnlockSchemeNum rows are tested, and the first hit is returned.
		for (int i = 0; i < getUnlockSchemeNum(); i++) {
			if (GameMath.hit2(x - 1, y - 1, 2, 2, curHUDArea[4].x + 0,
					curHUDArea[4].y + 50 + slotDis * i + shipSlotY - (slotDis - 2) / 2, curHUDArea[4].getWidth(), slotDis - 2)) {
				return i;
			}
		}
		return -1;
	}

	// 获取已解锁的方案数量
	public int getUnlockSchemeNum() {
		// Counts unlocked entries among the first shipSlots.length slot records; that count is
		// used as the number of list rows.
		int num = 0;
		for (int i = 0; i < shipSlots.length; i++) {
			if (savedata[0].shipSlotData[i].isUnlock()) {
				num++;
			}
		}
		return num;
	}

	// 是否没有将领在格子里
	public boolean isNoShipInGrid() {
		// True only when every cell holds a negative value, meaning the grid is empty.
		for (int i = 0; i < savedata[0].gridData.getAllGrids().length; i++) {
			if (savedata[0].gridData.getAllGrids()[i] >= 0) {
				return false;
			}
		}
		return true;
	}

	// 是否该槽位的将领在格子里
	public boolean isEquiped(int slot) {
		// A slot counts as equipped if its isInGrids flag is set or any cell holds it. The same
		// holds while its ship is picked up from the grid, because takeShip has already cleared
		// its cells by then.
		if (savedata[0].shipSlotData[slot].isInGrids) {
			return true;
		}
		for (int i = 0; i < savedata[0].gridData.getAllGrids().length; i++) {
			if (savedata[0].gridData.getAllGrids()[i] == slot) {
				return true;
			}
		}
		// Covers the lifted grid ship, so the list keeps showing it dimmed while it is held.
		if (conSta == CONTROL_选中阵上战舰 || conSta == CONTROL_拖动阵上战舰) {
			if (selSlot >= 0 || selGridShipSlot >= 0) {
				int selS = selSlot < 0 ? selGridShipSlot : selSlot;
				if (selS == slot) {
					return true;
				}
			}
		}
		return false;
	}

	// 拖动方向判断
	public byte dragHOrV(float x, float y) {
		// tan(45°) is 1, so the check reduces to |dy| >= |dx| for vertical. Horizontal is reported
		// only for leftward motion, and rightward motion returns drag没拖; for example dx = -5, dy =
		// 2 is horizontal, but dx = 5, dy = 2 is not.
		if (GameMath.GetDistance(x, y, pressSlotX, pressSlotY) >= swipingDis) {
			if (Math.abs(y - pressSlotY) >= Math.abs(x - pressSlotX) * Math.tan(GameMath.Hudu(45))) {
				return drag竖直;
			} else if (Math.abs(y - pressSlotY) < Math.abs(x - pressSlotX) * Math.tan(GameMath.Hudu(45))) {
				if (x < pressSlotX) {
					return drag水平;
				}
			}
		}
		return drag没拖;
	}

	/**
	 * Every state change goes through here, and setting the same state again is a no-op.
	 */
	public void setConSta(byte conSta) {
		if (this.conSta == conSta) {
			return;
		}
		this.conSta = conSta;
	}

	// 格子中飞船位置是否已满
	public boolean isMaxNearGrid(int ShipLength, int ShipWidth) {
		// True once the filled entries reach ShipLength * ShipWidth; a 3x2 ship needs 6.
		int gridNum = 0;
		for (int i = 0; i < curShipOccupyGridIndex.length; i++) {
			if (curShipOccupyGridIndex[i] >= 0) {
				gridNum++;
			}
		}
		if (gridNum >= ShipLength * ShipWidth) {
			return true;
		}
		return false;
	}

	// 是否没有旗舰
	public boolean isNoFlagShip() {
		// True when no ship on the grid has its slot flagged, including when the grid is empty.
		for (int i = 0; i < savedata[0].gridData.getAllGrids().length; i++) {
			if (savedata[0].gridData.getAllGrids()[i] >= 0) {
				if (savedata[0].shipSlotData[savedata[0].gridData.getAllGrids()[i]].isFlag()) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * run calls this each frame. It is skipped while a ship is picked up, so the flagship is not
	 * reassigned in the middle of a drag.
	 */
	public void setMaxCombatFlagShip() {
		if (conSta != CONTROL_拖动槽位战舰 && conSta != CONTROL_拖动阵上战舰 && conSta != CONTROL_选中阵上战舰) {
			if (isNoFlagShip()) {
				// 没有旗舰时战力最高的设为旗舰
				int maxCombat = 0;
				// The first pass finds the highest combat on the grid, starting from 0.
				for (int i = 0; i < savedata[0].gridData.getAllGrids().length; i++) {
					if (savedata[0].gridData.getAllGrids()[i] >= 0) {
						if (savedata[0].shipSlotData[savedata[0].gridData.getAllGrids()[i]].getCombat() > maxCombat) {
							maxCombat = savedata[0].shipSlotData[savedata[0].gridData.getAllGrids()[i]].getCombat();
						}
					}
				}
				// Every ship tied at the maximum gets setFlag in turn, and each call clears the
				// others, so the last tied ship in grid order ends up as flagship.
				for (int i = 0; i < savedata[0].gridData.getAllGrids().length; i++) {
					if (savedata[0].gridData.getAllGrids()[i] >= 0) {
						if (savedata[0].shipSlotData[savedata[0].gridData.getAllGrids()[i]]
								.getCombat() >= maxCombat) {
							setFlag(savedata[0], savedata[0].gridData.getAllGrids()[i]);
						}
					}
				}
			}
		}
	}

	// 该飞船是否可以放置
	public boolean isCanPut() {
		// Placement needs all of these: a drag in progress, the drag point inside grid area 2, a
		// full footprint, and no blocked entries. For example, a 2x2 ship over one occupied cell
		// has 3 free entries, which is fewer than 4, so it returns false.
		if (conSta == CONTROL_拖动阵上战舰 || conSta == CONTROL_拖动槽位战舰) {
			if (GameMath.IsInRect(dragShipX, dragShipY, curHUDArea[2].x, curHUDArea[2].y, curHUDArea[2].getWidth(),
					curHUDArea[2].getHeight())) {
				if (selSlot >= 0 || selGridShipSlot >= 0) {
					int selS = selSlot < 0 ? selGridShipSlot : selSlot;
					// The item id minus 74 indexes AllShip_Def.datas, and a negative result
					// rejects the drop.
					int ArraylistId = Item_Def.getItemsID(savedata[0].shipSlotData[selS].getType()) - 74;
					if (ArraylistId < 0)
						return false;
					int ShipLength = AllShip_Def.datas[ArraylistId].ShipLength;
					int ShipWidth = AllShip_Def.datas[ArraylistId].ShipWidth;
					if (isMaxNearGrid(ShipLength, ShipWidth)) {
						int blankNum = 0;
						for (int i = 0; i < curShipOccupyGridIndex.length; i++) {
							if (curShipOccupyGridIndex[i] >= 0) {
								if (curShipOccupyGridIndex[i] < overlapping) {
									blankNum++;
								}
							}
						}
						if (blankNum >= ShipLength * ShipWidth) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	// 当前飞船占领的格子ID
	public void getNearGridID(int ArraylistId, float curX, float curY) {
		// A negative index leaves the previous footprint untouched.
		if (ArraylistId < 0)
			return;
		int ShipLength = AllShip_Def.datas[ArraylistId].ShipLength;
		int ShipWidth = AllShip_Def.datas[ArraylistId].ShipWidth;
		float[][] shipXY = new float[ShipLength * ShipWidth][2];
		// Ship cell centres are laid out row-major, ShipLength across and ShipWidth down, around
		// the drag point. For a 3x2 ship, the first centre is (curX - 28, curY - 14).
		for (int i = 0; i < shipXY.length; i++) {
			shipXY[i][0] = curX - (28 * ShipLength) / 2.0f + 14 + 28 * (i % ShipLength);
			shipXY[i][1] = curY - (28 * ShipWidth) / 2.0f + 14 + 28 * (i / ShipLength);
		}

		for (int i = 0; i < curShipOccupyGridIndex.length; i++) {
			curShipOccupyGridIndex[i] = -1;
		}
		// Each ship cell claims the first grid cell whose hit rectangle contains its centre, and
		// stops adding once the footprint is full.
		for (int i = 0; i < shipXY.length; i++) {
			for (int j = 0; j < savedata[0].gridData.getAllGrids().length; j++) {
				if (GameMath.IsInRect(shipXY[i][0], shipXY[i][1], gridXY[j][0] - 14, gridXY[j][1] - 14, 29, 28)) {
					if (!isMaxNearGrid(ShipLength, ShipWidth)) {
						for (int k = 0; k < curShipOccupyGridIndex.length; k++) {
							if (curShipOccupyGridIndex[k] == -1) {
								if (savedata[0].gridData.getAllGrids()[j] >= 0
										&& savedata[0].gridData.getAllGrids()[j] < overlapping) {
									curShipOccupyGridIndex[k] = j + overlapping;
								} else {
									curShipOccupyGridIndex[k] = j;
								}

								break;
							}
						}
					}
					// The break ensures a ship cell matches at most one grid cell.
					break;
				}
			}
		}

		// If part of the ship lies off the grid, the footprint stays incomplete. Every entry is
		// then marked blocked, so the outline draws as blocked and isCanPut fails.
		if (!isMaxNearGrid(ShipLength, ShipWidth)) {
			// 使用 curShipOccupyGridIndex 该数据显示轮廓
			for (int i = 0; i < curShipOccupyGridIndex.length; i++) {
				if (curShipOccupyGridIndex[i] >= 0) {
					if (curShipOccupyGridIndex[i] < overlapping) {
						curShipOccupyGridIndex[i] += overlapping;
					}
				}
			}
		}
	}

	// 设置拖动前的位置
	public void setLastShipOccupyGridIndex(int selGridShipSlot) {
		// Collects every cell holding the slot, in grid order, into the first free entries. It
		// then clears those cells, so the ship no longer blocks its own old position while
		// dragged.
		initLastShipOccupyGridIndex();
		for (int i = 0; i < savedata[0].gridData.getAllGrids().length; i++) {
			for (int j = 0; j < lastShipOccupyGridIndex.length; j++) {
				if (savedata[0].gridData.getAllGrids()[i] == selGridShipSlot) {
					if (lastShipOccupyGridIndex[j] < 0) {
						lastShipOccupyGridIndex[j] = i;
						break;
					}
				}
			}
		}
		takeShip(savedata[0], selGridShipSlot, lastShipOccupyGridIndex);
	}

	// 在格子中放置战舰
	public void putShip(SaveData data, int slot, int[] shipOccupyGridIndex, boolean isBtn) {

		// Entries of -1 and blocked entries (at least overlapping, so beyond the grid length) are
		// skipped. Only free cells are written, and with isBtn set the sound plays once per
		// written cell.
		for (int i = 0; i < shipOccupyGridIndex.length; i++) {
			if (shipOccupyGridIndex[i] >= 0 && shipOccupyGridIndex[i] < data.gridData.allGrids.length) {
				data.gridData.allGrids[shipOccupyGridIndex[i]] = (byte) slot;
				data.gridData.slotType[slot] = data.shipSlotData[slot].getType();
				data.shipSlotData[slot].isInGrids = true;
				addSendSnapDataIndex(40);
				addSendSnapDataIndex(20 + slot);
				if (isBtn) {
					StaticsVariables.sound.playSound(12);
				}
			}
		}
		// Totals are recomputed once after all cells are written.
		UserBiz.setTotalCombatAndCaptain(data);
		addSendSnapDataIndex(50);

		// 新手引导
		if (InterstellarCover.pvp_place.conSta == CONTROL_拖动槽位战舰) {
			// The guide advances only while dragging from the list: step 1410 with slot 0 moves to
			// 1420, and step 1420 with slot 1 moves to 1430, each requiring the guide's uiTime to
			// be at least 5.
			if (savedata[0].teachData.getTeach_PVPPlace_step() == 1410 && InterstellarCover.teach.uiTime >= 5
					&& InterstellarCover.pvp_place.selSlot == 0) {
				InterstellarCover.teach.uiTime = 0;
				InterstellarCover.teach.setPVPPlaceStep((short) 1420);
				InterstellarCover.teach.initGragArrowXY();
				InterstellarCover.teach.dragArrowX = InterstellarCover.teach.startX;
				InterstellarCover.teach.dragArrowY = InterstellarCover.teach.startY;
			} else if (savedata[0].teachData.getTeach_PVPPlace_step() == 1420 && InterstellarCover.teach.uiTime >= 5
					&& InterstellarCover.pvp_place.selSlot == 1) {
				InterstellarCover.teach.uiTime = 0;
				InterstellarCover.teach.setPVPPlaceStep((short) 1430);
			}
		}
	}

	// 设置为旗舰
	public void setFlag(SaveData data, int slot) {
		// Only the first 10 slot records are cleared. Each cleared record adds its snap index
		// before the new slot is flagged, so exactly one of those records ends flagged.
		for (int i = 0; i < 10; i++) {
			if (data.shipSlotData[i].isFlag) {
				data.shipSlotData[i].isFlag = false;
				addSendSnapDataIndex(20 + i);
			}
		}
		data.shipSlotData[slot].isFlag = true;
		addSendSnapDataIndex(20 + slot);

		// 新手引导设置旗舰
		if (savedata[0].teachData.getTeach_PVPPlace_step() == 1430) {
			InterstellarCover.teach.setPVPPlaceStep((short) 1440);
		}
	}

	// 移除格子中的飞船
	public void takeShip(SaveData data, int slot, int[] shipOccupyGridIndex) {
		// Entries must be raw cell indexes, since an offset value would index past the grid.
		// Negative entries are skipped.
		for (int i = 0; i < shipOccupyGridIndex.length; i++) {
			if (shipOccupyGridIndex[i] >= 0) {
				data.gridData.slotType[slot] = -1;
				data.gridData.allGrids[shipOccupyGridIndex[i]] = -1;
				data.shipSlotData[slot].isInGrids = false;
				addSendSnapDataIndex(40);
				addSendSnapDataIndex(20 + slot);
			}
		}
		UserBiz.setTotalCombatAndCaptain(data);
		addSendSnapDataIndex(50);
	}

	/**
	 * runShipGrid runs first so the footprint is current, then the flagship fallback runs, then
	 * the scroll momentum is applied.
	 */
	public void run() {
		super.run();
		runShipGrid();
		
		setMaxCombatFlagShip();
		switch (conSta) {
		// Upward momentum starts negative and rises by 1 per frame. From -5 the list shifts -4,
		// -3, -2, -1 and then 0, a total of -10 pixels, before the state returns to idle.
		case CONTROL_槽位自动向上滑动:
			speedYSlot += 1;
			if (speedYSlot >= 0) {
				speedYSlot = 0;
				setConSta(CONTROL_无);
			}
			shipSlotY += speedYSlot;
			// Keeping pressSlotY2 in sync lets a following drag continue from the current offset.
			pressSlotY2 = shipSlotY;
			slotToSide();
			releasedSlotY = shipSlotY;
			break;

		case CONTROL_槽位自动向下滑动:
			speedYSlot -= 1;
			if (speedYSlot <= 0) {
				speedYSlot = 0;
				setConSta(CONTROL_无);
			}
			shipSlotY += speedYSlot;
			pressSlotY2 = shipSlotY;
			slotToSide();
			releasedSlotY = shipSlotY;
			break;
		}
	}

	/**
	 * Runs only while a list row or grid ship is selected. Outside the grid area the last
	 * footprint is kept, and drawing skips it.
	 */
	private void runShipGrid() {
		if (selSlot >= 0 || selGridShipSlot >= 0) {
			int selS = selSlot < 0 ? selGridShipSlot : selSlot;
			if (GameMath.IsInRect(dragShipX, dragShipY, curHUDArea[2].x, curHUDArea[2].y, curHUDArea[2].getWidth(),
					curHUDArea[2].getHeight())) {
				getNearGridID(Item_Def.getItemsID(savedata[0].shipSlotData[selS].getType()) - 74, dragShipX, dragShipY);
			}
			if (lOrD) {
				xiaokuangAlpha += .02f;
				if (xiaokuangAlpha >= 1) {
					xiaokuangAlpha = 1;
					lOrD = false;
				}
			} else if (!lOrD) {
				xiaokuangAlpha -= .02f;
				if (xiaokuangAlpha <= .6f) {
					xiaokuangAlpha = .6f;
					lOrD = true;
				}
			}
		}

	}

	public void paint(Graphics g) {
	}

	/**
	 * Later calls paint on top, so the dragged ship and the start button sit above the grid and
	 * the list.
	 */
	public void paintHUD(Graphics g) {
		curImgHUD.getAction(0).getFrameId(0).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);

		curImgHUD.getAction(0).getFrameId(2).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);

		font.drawString(g, curLan.buzhen, Global.halfHUDW + 10, Global.halfHUDH - 316, 3, -16528406,
				-16711681, 28);

		drawGrids(g);

		drawGridShip(g);
		
		drawProp(g);
		
		drawShipSlot(g);

		drawDragShip(g);

		drawStart(g);
	}

	private void drawGrids(Graphics g) {
		// Empty cells use frame 0, and occupied cells use frame 1 at 60% alpha.
		for (int i = 0; i < savedata[0].gridData.getAllGrids().length; i++) {
			if (savedata[0].gridData.getAllGrids()[i] < 0) {
				curImgHUD.getAction(2).getFrameId(0).paintFrame(g, gridXY[i][0], gridXY[i][1], 0, false, 1, 1);
			} else {
				g.setAlpha(.6f);
				curImgHUD.getAction(2).getFrameId(1).paintFrame(g, gridXY[i][0], gridXY[i][1], 0, false, 1, 1);
				g.setAlpha(1);
			}
		}
	}

	/**
	 * For each slot, the centres of its cells are averaged to find where to draw the ship; cells
	 * at (14,14) and (42,14) give (28,14). Slots with no stored ship or no valid definition are
	 * skipped.
	 */
	private void drawGridShip(Graphics g) {
		for (int j = 0; j < shipSlots.length; j++) {
			// Ships whose repair ratio is at or below minChallengeBili are drawn with a red tint,
			// and the colour is reset afterwards.
			float avgX = 0;
			float avgY = 0;
			int count = 0;
			for (int i = 0; i < savedata[0].gridData.getAllGrids().length; i++) {
				if (savedata[0].gridData.getAllGrids()[i] == j) {
					count++;
					avgX += gridXY[i][0];
					avgY += gridXY[i][1];
				}
			}
			if (count > 0) {
				if (savedata[0].shipSlotData[j].getShipArraylistID(StaticsVariables.savedata[0]) < 0)
					continue;
				int ArraylistId = Item_Def.getItemsID(savedata[0].shipSlotData[j].getType()) - 74;
				if (ArraylistId >= 0) {
					float rate = runtime.get战舰修复比例(savedata[0].shipSlotData[j].getType(), savedata[0].shipSlotData[j].getShipArraylistID(StaticsVariables.savedata[0]));
					if (rate <= minChallengeBili) {
						g.setColor(1f, .5f, .5f, 1f);
					}
					weaponAnim.getAction(7).getFrameId(ArraylistId).paintFrame(g, avgX / count, avgY / count, 0, false,
							.8f, .8f);
					if (rate <= minChallengeBili) {
						g.setColor(1f, 1f, 1f, 1f);
					}
					// zfY is the footprint's bottom edge moved up 14 pixels, and the name and
					// repair bar sit there.
					float zfY = avgY / count + (28 * AllShip_Def.datas[ArraylistId].ShipWidth) / 2.0f;
					StorageCard_Data scd = savedata[0].storeCardsData
							.get(savedata[0].shipSlotData[j].getShipArraylistID(StaticsVariables.savedata[0]));
					savedata[0].shipSlotData[j].isFlag();
					String showlanname = "" + scd.getShowShipName();
					zfY -= 14;
					if (savedata[0].shipSlotData[j].isFlag()) {
						// The flag icon goes on the centre of the footprint's top-left cell.
						float flagX = avgX / count - (28 * AllShip_Def.datas[ArraylistId].ShipLength) / 2.0f + 14;
						float flagY = avgY / count - (28 * AllShip_Def.datas[ArraylistId].ShipWidth) / 2.0f + 14;
						curImgHUD.getAction(11).getFrameId(0).paintFrame(g, flagX, flagY, 0, true, 1, 1);
					}
					drawName(g, showlanname, avgX / count, zfY, 3, 14, .4f);
					
					// The bar is scaled to the ship's width in pixels over 124; a length of 4
					// gives 112/124, about 0.9.
					float add = AllShip_Def.datas[ArraylistId].ShipLength * 28 / 124.0f;
					curImgHUD.getAction(4).getFrameId(0).paintFrame(g, avgX / count - 62 * add, zfY + 13, 0, true, 1*add,
							.3f);
					set修复条颜色(g, rate);
					curImgHUD.getAction(4).getFrameId(3).paintFrame(g,
							avgX / count - 62*add, zfY + 13, 0, true,
							1*add * rate, .3f);
					g.setColor(1, 1, 1, 1);
				}
			}

		}
	}
	
	/**
	 * Shows the player's avatar, nick, rank badge and bars, then the totals from getAllProp(0),
	 * then details of curSelModuleIndex.
	 */
	private void drawProp(Graphics g) {
		drawHead(g, savedata[0].userData.getUser_avatar(),curHUDArea[6].x + 31,curHUDArea[6].centerY(),.57f,.57f);

		// ID
		font.drawString(g, "ID : " + savedata[0].userData.getUser_nick(), curHUDArea[6].x + 65,
				curHUDArea[6].centerY() - 3, 6, -1, 14);

		drawBadge(g,savedata[0].rankData.getRankLv(),curHUDArea[6].x + 41 + 181,curHUDArea[6].centerY(),.4f,true);
		drawRankBar(g,savedata[0].rankData.getRankLv(),curHUDArea[6].x + 41 + 181 -158,curHUDArea[6].centerY() + 11,.5f,.5f);
		
		drawExpBar(g, savedata[0].rankData.getRankLv(),curHUDArea[6].x + 41 + 181 -158,curHUDArea[6].centerY() + 11 +8,.5f,.5f);

		int[] xyz = getAllProp(0);

		curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20, 0, true, 2,
				1);
		// The first total fills a bar scaled from 0 to 2, where 50000 is full; 25000 draws at
		// scale 1. Values above that are capped.
		float xuetiao = (xyz[0] * 2) / 100000.0f;
		if (xuetiao >= 2)
			xuetiao = 2;
		curImgHUD.getAction(4).getFrameId(2).paintFrame(g, curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20, 0, true,
				xuetiao, 1);
		font.drawString(g, curLan.buzhenProp[0] + " : ", curHUDArea[7].x + 5, curHUDArea[7].y + 15, 6,
				-8334337, 14);
		font.drawString(g, "" + xyz[0], curHUDArea[7].x + 5 + font.getWidth(curLan.buzhenProp[0] + " : "),
				curHUDArea[7].y + 15, 6, -1, 14);
		font.drawString(g, curLan.buzhenProp[1] + " : " + xyz[1], curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 19,
				6, -16745020, 14);
		// Captain and ship totals are shown against the rank limits, the same limits releasedCon
		// checks before a drop.
		font.drawString(g, curLan.buzhenProp[2] + " : " + xyz[2] + " / " + savedata[0].rankData.getMaxCaptain(),
				curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 38, 6, -16745020, 14);
		font.drawString(g, curLan.buzhenProp[3] + " : " + xyz[3] + " / " + savedata[0].rankData.getMaxShipNum(),
				curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 57, 6, -16745020, 14);
		font.drawString(g, curLan.buzhenProp[4] + " : " + xyz[4], curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 76,
				6, -16745020, 14);
		// The details and the flagship button are drawn only when the selected slot has a stored
		// ship with a valid definition index.
		if (curSelModuleIndex >= 0) {
			// 是否有船
			if (savedata[0].shipSlotData[curSelModuleIndex].getShipArraylistID(StaticsVariables.savedata[0]) >= 0) {
				int ArraylistId = Item_Def.getItemsID(savedata[0].shipSlotData[curSelModuleIndex].getType()) - 74;
				if (Item_Def.getItemsID(savedata[0].shipSlotData[curSelModuleIndex].getType()) - 74 >= 0) {

					weaponAnim.getAction(7).getFrameId(ArraylistId).paintFrame(g, curHUDArea[8].centerX(),
							curHUDArea[8].centerY(), 0, true, 1, 1);

					curImgHUD.getAction(5).getFrameId(pressMenuHUD == 5 ? 1 : 0).paintFrame(g, curHUDArea[5].centerX(),
							curHUDArea[5].centerY(), 0, false, .6f, .6f);
					int size = StaticsVariables.isEN() ? 11 : 15;
					font.drawString(g, curLan.setFlagShip, curHUDArea[5].centerX(),
							curHUDArea[5].centerY(), 3, -16777216, -65281, size);

					StorageCard_Data scd = savedata[0].storeCardsData
							.get(savedata[0].shipSlotData[curSelModuleIndex].getShipArraylistID(StaticsVariables.savedata[0]));
					font.drawString(g, scd.getShowShipName(), curHUDArea[9].x + 5, curHUDArea[9].y + 10,
							6, -8334337, 22);

					font.drawString(g, curLan.captain + " : " + savedata[0].shipSlotData[curSelModuleIndex].getCaptain(),
							curHUDArea[9].x + 5, curHUDArea[9].y + 40, 6, -8334337, 14);
					font.drawString(g, curLan.armor + " : " + savedata[0].shipSlotData[curSelModuleIndex].getHP(),
							curHUDArea[9].x + 5, curHUDArea[9].y + 60, 6, -8334337, 14);

					curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[9].x + 5, curHUDArea[9].y + 75, 0,
							true, 2, 1);
					curImgHUD.getAction(4).getFrameId(1).paintFrame(g, curHUDArea[9].x + 5, curHUDArea[9].y + 75, 0,
							true, 2, 1);
					// The combat bar is full at 20000 and the attack-distance bar at 5000; both
					// ratios are capped at 1 and drawn at double width.
					float armorBili = savedata[0].shipSlotData[curSelModuleIndex].getCombat() / 20000.0f;
					if (armorBili >= 1)
						armorBili = 1;
					font.drawString(g, curLan.power + " : " + savedata[0].shipSlotData[curSelModuleIndex].getCombat(),
							curHUDArea[9].x + 5, curHUDArea[9].y + 95, 6, -8334337, 14);
					curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[9].x + 5, curHUDArea[9].y + 95 + 15,
							0, true, 2, 1);
					curImgHUD.getAction(4).getFrameId(1).paintFrame(g, curHUDArea[9].x + 5, curHUDArea[9].y + 95 + 15,
							0, true, armorBili * 2, 1);
					float atkDisBili = savedata[0].shipSlotData[curSelModuleIndex].getAvgAtkDis() / 5000.0f;
					if (atkDisBili >= 1)
						atkDisBili = 1;
					font.drawString(g, curLan.avgAtkDis + " : " + savedata[0].shipSlotData[curSelModuleIndex].getAvgAtkDis(),
							curHUDArea[9].x + 5, curHUDArea[9].y + 130, 6, -8334337, 14);
					curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[9].x + 5, curHUDArea[9].y + 130 + 15,
							0, true, 2, 1);
					curImgHUD.getAction(4).getFrameId(1).paintFrame(g, curHUDArea[9].x + 5, curHUDArea[9].y + 130 + 15,
							0, true, atkDisBili * 2, 1);

				}
			}
		}
	}

	/**
	 * Rows use the same y formula as selSlot, so what is drawn lines up with what is hit, and
	 * drawing is clipped to list area 4.
	 */
	private void drawShipSlot(Graphics g) {
		drawName(g, curLan.selectShip, curHUDArea[3].centerX(), curHUDArea[3].centerY()-1, 3, 16, .4f);
		clipF(g, curHUDArea[4].x, curHUDArea[4].y, curHUDArea[4].getWidth(), curHUDArea[4].getHeight());
		// 穿梭机槽位
		for (int i = 0; i < getUnlockSchemeNum(); i++) {
			curImgHUD.getAction(3).getFrameId(0).paintFrame(g, curHUDArea[4].centerX(),
					curHUDArea[4].y + slotDis * i + 50 + shipSlotY, 0, false, 1, 1);
			// Row labels are two digits: rows 0 to 8 show 01 to 09, and later rows show 10 and up.
			font.drawString(g, (i < 9 ? ("0" + (i + 1)) : ((i + 1) + "")),
					curHUDArea[4].centerX() - 110 + 226,
					curHUDArea[4].y + slotDis * i + 50 + shipSlotY + 22 + 16, 3, -1,
					12);
			if (savedata[0].shipSlotData[i].getType() > 0 && savedata[0].shipSlotData[i].getShipArraylistID(StaticsVariables.savedata[0]) >= 0) {
				// Ships already equipped are drawn at 30% alpha.
				g.setAlpha(isEquiped(i) ? .3f : 1);
				drawWeaponCard(g, savedata[0].shipSlotData[i].getType(), curHUDArea[4].centerX(),
						curHUDArea[4].y + slotDis * i + 50 + shipSlotY - 7, .9f);
				g.setAlpha(1);
				StorageCard_Data scd = savedata[0].storeCardsData
						.get(savedata[0].shipSlotData[i].getShipArraylistID(StaticsVariables.savedata[0]));
				font.drawString(g, scd.getShowShipName(), curHUDArea[4].x + 24,
						curHUDArea[4].y + slotDis * i + 50 + shipSlotY + 35 - 5, 6, -8795403, 12);

				float rate = runtime.get战舰修复比例(savedata[0].shipSlotData[i].getType(), savedata[0].shipSlotData[i].getShipArraylistID(StaticsVariables.savedata[0]));
				curImgHUD.getAction(4).getFrameId(0).paintFrame(g, curHUDArea[4].x + 25,
						curHUDArea[4].y + slotDis * i + 50 + shipSlotY + 41, 0, true, 1.7f, .49f);
				set修复条颜色(g, rate);
				curImgHUD.getAction(4).getFrameId(3).paintFrame(g, curHUDArea[4].x + 25,
						curHUDArea[4].y + slotDis * i + 50 + shipSlotY + 41, 0, true,
						1.7f * rate, .49f);
				g.setColor(1, 1, 1, 1);
			}
		}
		g.resetClip();
	}

	private void drawDragShip(Graphics g) {
		// The outline and the ship follow dragShipX and dragShipY. These stay far off-screen
		// unless a drag set them, so the rectangle test fails otherwise.
		if (selSlot >= 0 || selGridShipSlot >= 0 && conSta == CONTROL_拖动阵上战舰) {
			int selS = selSlot < 0 ? selGridShipSlot : selSlot;
			// 显示拖动指示框
			if (GameMath.IsInRect(dragShipX, dragShipY, curHUDArea[2].x, curHUDArea[2].y, curHUDArea[2].getWidth(),
					curHUDArea[2].getHeight())) {
				g.setAlpha(xiaokuangAlpha);
				// Free entries draw cell frame 1, and blocked entries draw frame 2 at the index
				// minus overlapping.
				for (int i = 0; i < curShipOccupyGridIndex.length; i++) {
					if (curShipOccupyGridIndex[i] >= 0 && curShipOccupyGridIndex[i] < overlapping) {
						curImgHUD.getAction(2).getFrameId(1).paintFrame(g,
								gridXY[curShipOccupyGridIndex[i]][0], gridXY[curShipOccupyGridIndex[i]][1], 0, false,
								1, 1);
					} else if (curShipOccupyGridIndex[i] >= overlapping) {
						curImgHUD.getAction(2).getFrameId(2).paintFrame(g,
								gridXY[curShipOccupyGridIndex[i] - overlapping][0],
								gridXY[curShipOccupyGridIndex[i] - overlapping][1], 0, false, 1, 1);
					}
				}
				g.setAlpha(1);
			}

			// 顺带加绘正在拖动的飞船
			if(Item_Def.getItemsID(savedata[0].shipSlotData[selS].getType()) - 74 >= 0)
			weaponAnim.getAction(7).getFrameId(Item_Def.getItemsID(savedata[0].shipSlotData[selS].getType()) - 74)
					.paintFrame(g, dragShipX, dragShipY, 0, false, 1, 1);
		}
	}

	/**
	 * While area 1 is pressed, the start button uses its pressed frame and larger text.
	 */
	private void drawStart(Graphics g) {
		curImgHUD.getAction(1).getFrameId(pressMenuHUD == 1 ? 1 : 0).paintFrame(g,
				curHUDArea[1].centerX(), curHUDArea[1].centerY(), 0, false, 1, 1);
		drawName(g, "" + curLan.start, curHUDArea[1].centerX(), curHUDArea[1].centerY(), 3,
				pressMenuHUD == 1 ? 30 : 27, .4f);
	}

	/**
	 * The pressed HUD area is stored, and ReleasedHUD acts only if the release lands in the same
	 * area.
	 */
	public void PressedHUD(float x, float y, int pointerId) {
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);

		// 按下槽位区域
		if (pressMenuHUD == 4 && conSta == CONTROL_无) {
			// Slot type >= 0 is what makes a row update the details panel; the state moves to 1
			// even when no row was hit.
			pressSlotX = x;
			pressSlotY = y;
			selSlot = selSlot(x, y);
			if (selSlot >= 0 && savedata[0].shipSlotData[selSlot].getType() >= 0) {
				// 设置当前选中战舰
				curSelModuleIndex = selSlot;
			}
			setConSta(CONTROL_选中槽位);
			pressTime = GameMath.nowTimeMillis();
		}

		// Only reached while still idle, so a press that already selected a list row never also
		// picks up a grid ship.
		if (conSta == CONTROL_无) {
			// 选中战舰移动
			for (int i = 0; i < savedata[0].gridData.getAllGrids().length; i++) {
				// 在某个格子上
				if (GameMath.IsInRect(x, y, gridXY[i][0] - 14, gridXY[i][1] - 14, 29, 28)) {
					// 格子上有船
					if (savedata[0].gridData.getAllGrids()[i] >= 0) {
						// The grid ship is selected and shown in details. It is not lifted until
						// the first move, which lets a plain tap just select it.
						selGridShipSlot = savedata[0].gridData.getAllGrids()[i];
						if (selGridShipSlot == -1) {
							System.out.println("selGridShipSlot=" + selGridShipSlot);
							break;
						}
						dragShipX = x;
						dragShipY = y;
						// 设置当前选中战舰
						curSelModuleIndex = savedata[0].gridData.getAllGrids()[i];
						setConSta(CONTROL_选中阵上战舰);
						break;
					}
				}
			}
		} else if (conSta == CONTROL_槽位自动向上滑动 || conSta == CONTROL_槽位自动向下滑动) {
			// A press in the list during momentum stops the scroll at its current offset and
			// selects the row under the pointer.
			if (pressMenuHUD == 4) {
				pressSlotX = x;
				pressSlotY = y;
				pressTime = GameMath.nowTimeMillis();
				speedYSlot = 0;
				releasedSlotY = shipSlotY;
				// 选中哪个槽位
				selSlot = selSlot(x, y);
				setConSta(CONTROL_选中槽位);
			}
		}
	}

	public void ReleasedHUD(float x, float y, int pointerId) {
		// A release outside the pressed area gives -1, so no button action runs, but releasedCon
		// still finishes any drag.
		int num = pressMenuHUD == (getPointNum(curHUDArea, x, y, (byte) 2)) ? pressMenuHUD : -1;
		switch (num) {
		case 1:
			// An empty grid opens a dialog instead of leaving. Otherwise pending changes are
			// gathered and sent, and the state switches only on success, or at once when there is
			// nothing to send.
			if (isNoShipInGrid()) {
				setDialog((byte) 9);
			} else {
				addPvpPlaceSnapDatas();
				if (sendPvpPlaceInfo.datas.size() > 0) {
					MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10010131,
							new Object[] { sessionView.getSessionId(), sendPvpPlaceInfo }, new FrontEvent() {
								@Override
								public void handlerSucess(Object[] params, Message ouputMsg) {
									StaticsVariables.lastGameStatusPVPPre = 61;
									InterstellarCover.setST((byte) 62);
								}

								// On failure the screen stays as it is.
								@Override
								public void handlerFail(Object[] params, Message ouputMsg) {
								}
							}));
				} else {
					lastGameStatusPVPPre = 61;
					InterstellarCover.setST((byte) 62);
				}
			}
			break;
		
		// Saves the same way as case 1 but needs no ship on the grid, and goes to state 47.
		case 0:
			addPvpPlaceSnapDatas();
			if (sendPvpPlaceInfo.datas.size() > 0) {
				MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10010131,
						new Object[] { sessionView.getSessionId(), sendPvpPlaceInfo }, new FrontEvent() {
							@Override
							public void handlerSucess(Object[] params, Message outputMsg) {
								InterstellarCover.setST((byte) 47);
							}

							@Override
							public void handlerFail(Object[] params, Message outputMsg) {
							}
						}));
			} else {
				InterstellarCover.setST((byte) 47);
			}

			break;
			
		// Flags the ship shown in the details panel.
		case 5:
			if (curSelModuleIndex>=0) {
				setFlag(savedata[0], curSelModuleIndex);
			}
			
			break;
		}
		// Must run before the resets below, because it reads selSlot, selGridShipSlot and the
		// footprint.
		releasedCon(x, y);
		// 记录槽位当前位置
		pressSlotY2 = shipSlotY;
		// The drag point is moved far off-screen, so rectangle tests against the grid fail until
		// the next drag.
		pressSlotY = 0;
		selSlot = -1;
		selGridShipSlot = -1;
		dragShipX = -100000000;
		dragShipY = -100000000;
		pressMenuHUD = -1;
	}

	public void releasedCon(float x, float y) {
		switch (conSta) {
		case CONTROL_拖动槽位战舰:
			// 判断是否可以放置
			if (isCanPut()) {
				// A list drop is rejected with a dialog if it would push the captain total over
				// getMaxCaptain or the ship count over getMaxShipNum. The guide still advances
				// from step 1420 in those cases.
				int[] xyz = getAllProp(0);
				if (xyz[2] + savedata[0].shipSlotData[selSlot].getCaptain() > savedata[0].rankData.getMaxCaptain()) {
					setDialog((byte) 21);
					if (savedata[0].teachData.getTeach_PVPPlace_step() == 1420 && InterstellarCover.teach.uiTime >= 5
							&& InterstellarCover.pvp_place.selSlot == 1) {
						InterstellarCover.teach.uiTime = 0;
						InterstellarCover.teach.setPVPPlaceStep((short) 1430);
					}
				} else if (xyz[3] + 1 > savedata[0].rankData.getMaxShipNum()) {
					setDialog((byte) 22);
					if (savedata[0].teachData.getTeach_PVPPlace_step() == 1420 && InterstellarCover.teach.uiTime >= 5
							&& InterstellarCover.pvp_place.selSlot == 1) {
						InterstellarCover.teach.uiTime = 0;
						InterstellarCover.teach.setPVPPlaceStep((short) 1430);
					}
				} else {
					putShip(savedata[0], selSlot, curShipOccupyGridIndex, true);
				}
			}
			setConSta(CONTROL_无);
			break;

		case CONTROL_拖动槽位无战舰:
		case CONTROL_选中阵上战舰:
			setConSta(CONTROL_无);
			break;

		case CONTROL_拖动阵上战舰:
			// 判断是否可以放置
			if (isCanPut()) {
				// A failed drop released left of the grid's right edge puts the ship back on its
				// old cells. Released further right, the ship stays off the grid, since its cells
				// were cleared at lift-off.
				putShip(savedata[0], selGridShipSlot, curShipOccupyGridIndex, false);
			} else {
				// 判断是否是拖回阵容
				if (x < curHUDArea[2].x + curHUDArea[2].getWidth()) {
					putShip(savedata[0], selGridShipSlot, lastShipOccupyGridIndex, false);
				}
			}

			setConSta(CONTROL_无);
			break;

		case CONTROL_槽位自动向下滑动:
		case CONTROL_槽位自动向上滑动:

			break;
		// Computes the fling speed as (dy / 28) * (1000 / (dt + 1)) using integer division, capped
		// at ±30. For example, dy = 56 and dt = 99 give 2 * 10 = 20.
		case CONTROL_拖动槽位:

			// 放手后判断滑动速度，决定是否加速
			releasedTime = GameMath.nowTimeMillis();
			float GetDistance = y - pressSlotY;
			int timeDis = (int) (releasedTime - pressTime);
			int fps = 30;
			int frameDis = fps * timeDis / 1000;
			float speedFramePx = 28;
			float speed = ((GetDistance / speedFramePx) * (1000 / (timeDis + 1)));
			if (speed >= 30) {
				speed = 30;
			}
			if (speed <= -30) {
				speed = -30;
			}
			// Momentum starts only if the last move came within 20 ms of release. Otherwise the
			// list is clamped and goes idle.
			if (releasedTime - moveTime <= 20) {
				speedYSlot = speed;
				if (speedYSlot >= 0) {
					setConSta(CONTROL_槽位自动向下滑动);
				} else if (speedYSlot < 0) {
					setConSta(CONTROL_槽位自动向上滑动);
				}
			} else {
				slotToSide();
				releasedSlotY = shipSlotY;
				setConSta(CONTROL_无);
			}

			break;

		case CONTROL_选中槽位:
			setConSta(CONTROL_无);
			break;
		}
	}

	public void Pressed(float x, float y, int pointerId) {

	}

	public void MoveHUD(float x, float y, int pointerId) {

		switch (conSta) {
		case CONTROL_选中阵上战舰:
			// The first move after picking a grid ship records and clears its cells, and then it
			// follows the pointer.
			if (selGridShipSlot == -1) {
				System.out.println("!!!!!!!selGridShipSlot=-1");
				setConSta(CONTROL_无);
				break;
			}
			// 在阵上拖动后记录上次位置
			setLastShipOccupyGridIndex(selGridShipSlot);
			setConSta(CONTROL_拖动阵上战舰);
			break;

		case CONTROL_拖动阵上战舰:
			dragShipX = x;
			dragShipY = y;
			break;

		// 滑动槽位
		case CONTROL_选中槽位:
			// A vertical move scrolls the list. A leftward move drags the row's ship unless it is
			// already equipped, in which case the state stays at 1. An empty row (type < 0) enters
			// a state that does nothing.
			if (dragHOrV(x, y) == drag竖直) {
				pressSlotX = x;
				pressSlotY = y;
				pressTime = GameMath.nowTimeMillis();
				setConSta(CONTROL_拖动槽位);
			} else if (dragHOrV(x, y) == drag水平) {
				if (selSlot >= 0) {
					if (savedata[0].shipSlotData[selSlot].getType() < 0) {
						setConSta(CONTROL_拖动槽位无战舰);
					} else {// 检测拖动的槽位中有无船
						if (savedata[0].shipSlotData[selSlot].getType() >= 0) {
							if (!isEquiped(selSlot)) {
								setConSta(CONTROL_拖动槽位战舰);
							}
						}
					}
				}
			}
			break;

		case CONTROL_拖动槽位战舰:
			dragShipX = x;
			dragShipY = y;
			break;
		case CONTROL_拖动槽位无战舰:
			break;

		case CONTROL_拖动槽位:
			// The offset follows the pointer from the drag start; the int cast drops fractions of
			// the movement.
			shipSlotY = (int) (y - pressSlotY) + pressSlotY2;
			moveTime = GameMath.nowTimeMillis();
			slotToSide();
			break;

		// Each move event during momentum applies one more decay step, on top of the one run
		// applies each frame.
		case CONTROL_槽位自动向上滑动:
			speedYSlot += 1;
			if (speedYSlot >= 0) {
				speedYSlot = 0;
				setConSta(CONTROL_无);
			}
			shipSlotY += speedYSlot;
			slotToSide();
			releasedSlotY = shipSlotY;
			break;

		case CONTROL_槽位自动向下滑动:
			speedYSlot -= 1;
			if (speedYSlot <= 0) {
				speedYSlot = 0;
				setConSta(CONTROL_无);
			}
			shipSlotY += speedYSlot;
			slotToSide();
			releasedSlotY = shipSlotY;
			break;

		}
	}

	/**
	 * The list may scroll by the rows' total height minus the area's height, and only with at
	 * least 5 unlocked rows. For example, 7 rows in a 420-pixel area allow offsets from -280 to 0.
	 */
	public void slotToSide() {
		// 限制槽位滚动范围
		if (getUnlockSchemeNum() >= 5) {
			stopShipSlotY = getUnlockSchemeNum() * slotDis - curHUDArea[4].getHeight();
		} else {
			stopShipSlotY = 0;
		}
		// The top clamp is checked first, so when stopShipSlotY is 0 the offset ends at exactly 0.
		if (shipSlotY >= 0) {
			shipSlotY = 0;
		}
		if (shipSlotY <= -stopShipSlotY) {
			shipSlotY = -stopShipSlotY;
		}
	}

	public void Move(float x, float y, int pointerId) {

	}

	public void Released(float x, float y, int pointerId) {

	}

}
