/*
 * Runs the ship formation screen for the world-battle mode. A scrollable list of unlocked ship
 * slots sits beside a placement grid whose cells are laid out row-major with a stride of 20. A
 * ship covers a ShipLength by ShipWidth block of cells. The touch handlers pressHUDStatus,
 * moveHUDStatus and releasedHUDStatus drive a small state machine held in conSta, where 0 is idle,
 * 1 is pressed, 2 is scrolling, 3 is dragging from the list, 5 and 6 are dragging a ship already
 * on the grid, and 7 and 8 are coasting. getAllGridIndex fills allGridIndex with the slot held by
 * each cell, isCanPutShip turns the drag position into the candidate cells in
 * curShipOccupyGridIndex, and putShip/takeShip change the team data and queue team indexes offset
 * by 2000. sendTeamInfo and the navigation methods send those queued changes to the server before
 * moving on. The draw methods read the same shared fields.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.MapBiz;
import com.brivavan.user.interstellar.data.AllTeam_Data;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.data.StorageCard_Data;
import com.brivavan.user.interstellar.data.teamShip_Data;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.worldbattle.C_InitCombatTeam;
import com.brivavan.worldbattle.C_RepairMultiShips;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.hegemonygrid.HegemonyGrid;
import com.ixrerel.role.hegemonygrid.Sta_Hegemony;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

public abstract class UI_WorldBattle_Team_Function extends UI_WorldBattle_Team_Variable{
	/**
	 * A value of -1 marks a free entry; setLastShipOccupyGridIndex looks for these when it records
	 * a ship's cells.
	 */
	public void initLastShipOccupyGridIndex(){
		for(int i = 0;i < lastShipOccupyGridIndex.length;i ++)
			lastShipOccupyGridIndex[i] = -1;
	}

	/**
	 * Tests a 2x2 box around the touch point against each list row; rows are slotDis apart and
	 * shifted by the scroll offset shipSlotY, each hit box is slotDis - 2 tall and centred on its
	 * row, and the first hit's index is returned or -1 when none matches.
	 */
	public int selSlot(float x, float y) {
		for (int i = 0; i < getUnlockSchemeNum(); i++) {
			if (GameMath.hit2(x - 1, y - 1, 2, 2,
					curHUDArea[4].x,
					curHUDArea[4].y + slotDis * i + 50 + shipSlotY - (slotDis - 2) / 2,
					curHUDArea[4].getWidth(), slotDis - 2))
				return i;
		}
		return -1;
	}
	
	/**
	 * The count is used as the number of list rows by selSlot, drawShipSlot and slotToSide, which
	 * test and draw indexes 0 to count - 1.
	 */
	public int getUnlockSchemeNum() {
		int unlockSchemeIndex = 0;
		for (int i = 0; i < shipSlots.length; i++) {
			if (savedata[0].shipSlotData[i].isUnlock()) {
				unlockSchemeIndex++;
			}
		}
		return unlockSchemeIndex;
	}
	
	/**
	 * Counts teams whose editStatus is 1, the same status that makes drawStart show the recall
	 * label.
	 */
	public int get出征战舰数量() {
		int num = 0;
		for (int i = 0; i < savedata[0].allTeamData.length; i++) {
			if (savedata[0].allTeamData[i].editStatus == 1)
				num++;
		}
		return num;
	}
	
	/**
	 * Returns the index of the first team whose ship list holds slotID, or -1 if no team does;
	 * releasedHUDStatus uses it to switch the current team when a list row is tapped.
	 */
	public byte getTeamID(byte slotID){
		for (int i = 0; i < savedata[0].allTeamData.length; i++) {
			for (int j = 0; j < savedata[0].allTeamData[i].teamShips
					.length; j++) {
				if (savedata[0].allTeamData[i].teamShips[j].slotID == slotID)
					return (byte) i;
			}
		}
		return -1;
	}
	
	/**
	 * Caps the value at 3 because drawShipChangeBar has three team tabs, in HUD areas 11 to 13.
	 */
	public int getUnlockMaxTeamNum() {
		return savedata[0].userData.unlockTeamNum < 3 ? savedata[0].userData.unlockTeamNum
				: 3;
	}
	
	public boolean isNoShipInGrid(){
		for(int i = 0;i < allGridIndex.length;i ++){
			if(allGridIndex[i] >= 0) return false;
		}
		return true;
	}
	
	/**
	 * The stored value is a ratio scaled by 1e9, so 500000000 reads as 0.5. The method returns
	 * false only when it finds the team's flag ship with a ratio above minWBChallengeBili. A team
	 * whose list does not hold its flag ship also yields true.
	 */
	public boolean is旗舰正在维修(int teamID){
		for(int i = 0;i < savedata[0].allTeamData[teamID].teamShips.length; i ++){
			byte shipSlotID = savedata[0].allTeamData[teamID].teamShips[i].slotID;
			if(shipSlotID >= 0)
				if(savedata[0].allTeamData[teamID].flagSlotID == shipSlotID){
					if(runtime.bili_世界争霸槽位[shipSlotID] / 1000000000f > minWBChallengeBili) return false;
				}
		}
		return true;
	}
	
	/**
	 * Returns true only when the flag ship is above the threshold and at least one other listed
	 * ship is at or below it.
	 */
	public boolean is非旗舰正在维修(int teamID){
		if(!is旗舰正在维修(teamID))
			for(int i = 0;i < savedata[0].allTeamData[teamID].teamShips.length; i ++){
				byte shipSlotID = savedata[0].allTeamData[teamID].teamShips[i].slotID;
				if(shipSlotID >= 0){
					if(savedata[0].allTeamData[teamID].flagSlotID != shipSlotID){
						if(runtime.bili_世界争霸槽位[shipSlotID] / 1000000000f <= minWBChallengeBili){
							return true;
						}
					}
				}
			}
		return false;
	}
	
	/**
	 * If the selected row's slotDis-tall band lies outside the list area, scrolls so the row sits
	 * near the top. With slotDis 60 and row 4, for example, shipSlotY becomes 60 - 240 - 43 =
	 * -223, and slotToSide then clamps it into the scroll range.
	 */
	public void fastToSlot(){
		if(!GameMath.bRectWithRect(curHUDArea[4].x,
				curHUDArea[4].y,
				curHUDArea[4].getWidth(),
				curHUDArea[4].getHeight(), 
				curHUDArea[4].x,
				curHUDArea[4].y + curSelSlotIndex * slotDis + 43 + shipSlotY - slotDis / 2,
				curHUDArea[4].getWidth(), 
				slotDis)
				){
			// Stops any coasting so the jump is not undone by leftover speed.
			speedYSlot = 0;
			shipSlotY = slotDis - curSelSlotIndex * slotDis - 43;
			slotToSide();
			// moveHUDStatus adds releasedSlotY to each new drag offset, so it must hold the new
			// position for the next drag to start from here.
			releasedSlotY = shipSlotY;
		}
	}
	
	/**
	 * Besides real team membership, also reports the ship being carried in states 5 and 6 as
	 * equipped. drawShipSlot uses this to dim the row to 30% alpha, and moveHUDStatus uses it to
	 * refuse starting a second drag of the same ship.
	 */
	public boolean isEquipedInTeam(int slotID) {
		for (int i = 0; i < savedata[0].allTeamData.length; i++) {
			if (savedata[0].allTeamData[i] != null) {
				if (savedata[0].allTeamData[i].teamShips != null) {
					for (int j = 0; j < savedata[0].allTeamData[i].teamShips
							.length; j++) {
						if (savedata[0].allTeamData[i].teamShips[j] != null
								&& savedata[0].allTeamData[i].teamShips[j].slotID == slotID)
							return true;
					}
				}
			}
		}

		if ((conSta == 5 || conSta == 6) && (selSlot >= 0 || selGridShipSlot >= 0)){
			if((selSlot >= 0 ? selSlot : selGridShipSlot) == slotID)
				return true;
		}

		return false;
	}

	/**
	 * Returns 0 until the touch has moved 5 pixels from the press point. After that, a move
	 * counted as steep by the 45 test returns 2 (scroll the list), a shallower move toward smaller
	 * x returns 1 (start dragging a ship out), and a shallower move toward larger x returns 0.
	 */
	public byte dragHOrV(float x, float y) {
		if (GameMath.GetDistance(x, y, pressSlotX, pressSlotY) >= 5) {
			if (Math.abs(y - pressSlotY) >= Math.abs(x - pressSlotX)
					* Math.tan(GameMath.Hudu(45))) {
				return 2;
			} else if (Math.abs(y - pressSlotY) < Math.abs(x - pressSlotX)
					* Math.tan(GameMath.Hudu(45)) && x < pressSlotX) {
				return 1;
			}
		}
		return 0;
	}

	public void setConSta(byte conSta) {
		if (this.conSta == conSta)
			return;
		this.conSta = conSta;
	}
	
	/**
	 * Counts every filled candidate entry, blocked or free, and reports whether the footprint size
	 * has been reached; a 2x3 ship needs 6 entries.
	 */
	public boolean isMaxNearGrid(int ShipLength, int ShipWidth){
		boolean isMaxNearGrid = false;
		int fencinum = ShipLength * ShipWidth;
		int curShipNum = 0;
		
		for(int i = 0;i < curShipOccupyGridIndex.length;i ++){
			if(curShipOccupyGridIndex[i] >= 0)
				curShipNum ++;
		}
		
		if(curShipNum >= fencinum) return true; 
		return isMaxNearGrid;
	}
	
	/**
	 * Counts only free entries (below 1000), so true means every cell of the footprint landed on
	 * an empty grid cell.
	 */
	public boolean isMaxNearGridAndGreen(int ShipLength, int ShipWidth){
		boolean isMaxNearGrid = false;
		int fencinum = ShipLength * ShipWidth;
		int curShipNum = 0;
		
		for(int i = 0;i < curShipOccupyGridIndex.length;i ++){
			if(curShipOccupyGridIndex[i] >= 0 && curShipOccupyGridIndex[i] < 1000)
				curShipNum ++;
		}
		
		if(curShipNum >= fencinum) return true; 
		return isMaxNearGrid;
	}
	
	/**
	 * A negative team, a team with no flag slot, and a flag slot holding no ship (type 0 or less)
	 * all count as having no flag ship.
	 */
	public boolean isNoFlagShip(byte curTeam){
		if(curTeam < 0)  return true;
		if(savedata[0].allTeamData[curTeam].flagSlotID < 0) return true;
		return savedata[0].shipSlotData[savedata[0].allTeamData[curTeam].flagSlotID].getType() <= 0;
	}
	
	/**
	 * Does nothing while a ship is being placed or carried (states 3, 5 and 6). The first loop
	 * finds the highest combat value on the grid. The second loop calls setFlag for every cell
	 * whose ship ties that value, so among tied ships the one reached last in grid order ends up
	 * as flag. It relies on allGridIndex already describing curTeam.
	 */
	public void setMaxCombatFlagShip(){
		if(conSta == 3 || conSta == 6 || conSta == 5) return;//如果是准备编辑舰船
		
		if(isNoFlagShip(curTeam)){
			int maxCombat = 0;
			for(int i = 0;i < allGridIndex.length;i ++){
				if(allGridIndex[i] >= 0)
					if(savedata[0].shipSlotData[allGridIndex[i]].getCombat() > maxCombat)
						maxCombat = savedata[0].shipSlotData[allGridIndex[i]].getCombat();
			}

			for(int i = 0;i < allGridIndex.length;i ++){
				if(allGridIndex[i] >= 0)
					if(savedata[0].shipSlotData[allGridIndex[i]].getCombat() >= maxCombat)
						setFlag(savedata[0], allGridIndex[i], curTeam);
			}
		}
	}
	
	public void isCanPutShip(byte teamID){
		// Reset first so that every early return below leaves placement disallowed.
		isCanPutShip = false;
		if(teamID < 0) return;
		
		if (!GameMath.IsInRect(dragShipX, dragShipY, curHUDArea[2].x,
				curHUDArea[2].y, curHUDArea[2].getWidth(),
				curHUDArea[2].getHeight())) {
			return;
		}
		
		if (selSlot >= 0 || selGridShipSlot >= 0) {
			int selShip = selSlot >= 0 ? selSlot : selGridShipSlot;
			// The item ID minus 74 indexes both AllShip_Def.datas and the ship frames of
			// weaponAnim; a negative result means the slot does not hold a ship item.
			int articleId = Item_Def
					.getItemsID(savedata[0].shipSlotData[selShip].getType()) - 74;
			if (articleId < 0) {
				return;
			}
			int ShipLength = AllShip_Def.datas[articleId].ShipLength;
			int ShipWidth = AllShip_Def.datas[articleId].ShipWidth;
			// Lays the footprint's 26-pixel cell centres around the drag point, using i %
			// ShipLength as the column and i / ShipLength as the row. For a 3x2 ship, the x
			// offsets are -26, 0 and +26, and the y offsets are -13 and +13.
			float[][] cell = new float[ShipLength * ShipWidth][2]; // 包含ship中心点
			
			for (int i = 0; i < cell.length; i++) {
				cell[i][0] = dragShipX - ShipLength * 26 / 2 + 26 / 2 + i
						% ShipLength * 26;
				cell[i][1] = dragShipY - ShipWidth * 26 / 2 + 26 / 2 + i
						/ ShipLength * 26;
			}
			
			// Entries from the previous move event must go, or isMaxNearGrid would count stale
			// cells.
			for (int i = 0; i < curShipOccupyGridIndex.length; i++) // 清除上一轮
				curShipOccupyGridIndex[i] = -1;
			
			// Each footprint cell maps to at most one grid cell, the first whose 27x26 box
			// contains its centre. Cells already holding a ship are stored as index + 1000, which
			// marks them blocked, and empty cells are stored as the plain index. No more entries
			// are added once the footprint count is reached.
			for (int i = 0; i < cell.length; i++) {
				for (int j = 0; j < allGridIndex.length; j++) {
					if (GameMath.IsInRect(cell[i][0], cell[i][1],
							gridXY[j][0] - 26 / 2, gridXY[j][1] - 26 / 2,
							26 + 1, 26)) {
						if (!isMaxNearGrid(ShipLength, ShipWidth)) {
							for (int k = 0; k < curShipOccupyGridIndex.length; k++) {
								if (curShipOccupyGridIndex[k] == -1) {
									if (allGridIndex[j] >= 0
											&& allGridIndex[j] < 1000) {
										
										curShipOccupyGridIndex[k] = j + 1000;
									} else {
										curShipOccupyGridIndex[k] = j;
									}
									break;
								}
							}
						}
						break;
					}
				}
			}

			// A short count means part of the footprint fell off the grid, so every free entry is
			// also marked blocked and the whole preview draws as blocked. A 2x2 ship with one cell
			// off the grid, for example, gets 3 entries, all at 1000 or above.
			if (!isMaxNearGrid(ShipLength, ShipWidth)) {
				for (int i = 0; i < curShipOccupyGridIndex.length; i++) {
					if (curShipOccupyGridIndex[i] >= 0
							&& curShipOccupyGridIndex[i] < 1000) {
						curShipOccupyGridIndex[i] += 1000;
					}
				}
			}
			
			// Placement is allowed only when the whole footprint is on the grid and every cell of
			// it is empty.
			if (isMaxNearGridAndGreen(ShipLength, ShipWidth)) {
				isCanPutShip = true;
			}
		}
	}
	
	/**
	 * Rebuilds the grid map for one team. Each listed ship writes its slot into a ShipLength by
	 * ShipWidth block that starts at its stored top-left gridIndex, with a row stride of 20, so a
	 * 2x2 ship at 41 fills 41, 42, 61 and 62. Indexes past the array end are skipped.
	 */
	public void getAllGridIndex(int curTeam){
		if(curTeam < 0) return;
		for(int i = 0;i < allGridIndex.length;i ++){
			allGridIndex[i] = -1;
		}
		
		AllTeam_Data curTeam_Data = savedata[0].allTeamData[curTeam];
		for(int i = 0;i < curTeam_Data.teamShips.length;i ++){
			
			if(curTeam_Data.teamShips[i].slotID >= 0){
				if(savedata[0].shipSlotData[curTeam_Data.teamShips[i].slotID].getType() > 0){
					int articleId = Item_Def.getItemsID(savedata[0].shipSlotData[curTeam_Data.teamShips[i].slotID].getType()) - 74;
					if(articleId < 0) return;
					int ShipLength = AllShip_Def.datas[articleId].ShipLength;
					int ShipWidth = AllShip_Def.datas[articleId].ShipWidth;
					
					for(int c = 0;c < ShipLength;c ++){
						for(int d = 0;d < ShipWidth;d ++){
							if(curTeam_Data.teamShips[i].gridIndex + d * 20 + c < allGridIndex.length)
								allGridIndex[curTeam_Data.teamShips[i].gridIndex + d * 20 + c] = curTeam_Data.teamShips[i].slotID;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Because the grid is row-major, the smallest free index is the footprint's top-left cell.
	 * Blocked entries (1000 and above) are ignored, and 9999999 is returned when there is no free
	 * entry.
	 */
	public int getLeftTopGridIndex(int[] shipOccupy){
		int leftTopIndex = 9999999;
		if(shipOccupy == null) return leftTopIndex;
		if(shipOccupy.length <= 0) return leftTopIndex;
		for(int i = 0;i < shipOccupy.length;i ++){
			if(shipOccupy[i] >= 0 && shipOccupy[i] < 1000){
				if(shipOccupy[i] < leftTopIndex){
					leftTopIndex = shipOccupy[i];
				}
			}
		}
		return leftTopIndex;
	}
	
	/**
	 * Records every grid cell currently holding the ship, then removes the ship from curTeam. The
	 * recorded cells let releasedHUDStatus put the ship back in its old place when a drop is
	 * refused.
	 */
	public void setLastShipOccupyGridIndex(int selShipSlot){
		initLastShipOccupyGridIndex();
		
		for(int i = 0;i < allGridIndex.length;i ++){
			for(int j = 0;j < lastShipOccupyGridIndex.length;j ++){
				// Each matching cell takes the first free entry; if the array runs out, further
				// cells are not recorded.
				if(allGridIndex[i] == selShipSlot){
					if(lastShipOccupyGridIndex[j] < 0){
						lastShipOccupyGridIndex[j] = i;
						break;
					}
				}
			}
		}
		takeShip(savedata[0], selShipSlot, curTeam, lastShipOccupyGridIndex);
	}
	
	public void putShip(SaveData savedata, int selShip, int[] curShipOccupyGridIndex,
			byte curTeam, boolean change) {
		// Casting 9999999 to short gives -27009, so in the empty case it is the gridIndex < 0 test
		// that rejects the call.
		short gridIndex = (short) getLeftTopGridIndex(curShipOccupyGridIndex);
		if (gridIndex < 0 || gridIndex >= 9999)
			return;
		// Writes to the static savedata[0] team table rather than to the savedata parameter.
		UI_WorldBattle_Team_Function.savedata[0].allTeamData[curTeam].addGridShips((byte) selShip, (short) gridIndex);
		// Team changes are queued as the team index plus 2000. When the ship came from a different
		// team, that team is queued too, so both sides of a move get sent.
		addSendTeamSnapDataIndex(curTeam + 2000);
		if(lastTeam != curTeam && lastTeam >= 0) addSendTeamSnapDataIndex(lastTeam + 2000);
		// Only drops from the list pass change = true and play the sound; moves of ships already
		// on the grid are silent.
		if (change) {
			StaticsVariables.sound.playSound(12);
		}
	}

	/**
	 * The flag is set only when the ship is in the team; each change queues the team for sending.
	 */
	public void setFlag(SaveData savedata, int selShip, byte curTeam) {
		if(curTeam < 0) return;
		AllTeam_Data team = savedata.allTeamData[curTeam];
		if (team.isExistShipSlot((byte) selShip)) {
			savedata.allTeamData[(byte) curTeam].flagSlotID = (byte) selShip;
			addSendTeamSnapDataIndex(curTeam + 2000);
		}
	}
	
	/**
	 * After the ship is removed the flag is cleared and a new flag is chosen. When this is called
	 * from moveHUDStatus in state 5, setMaxCombatFlagShip returns at once, so no flag is chosen
	 * during the drag.
	 */
	public void takeShip(SaveData savedata, int selShip, byte curTeam , int[] lastShipOccupyGridIndex){
		savedata.allTeamData[curTeam].subGridShips((byte) selShip);
		savedata.allTeamData[curTeam].flagSlotID = -1;
		setMaxCombatFlagShip();
		
		addSendTeamSnapDataIndex(curTeam + 2000);
		if(lastTeam != curTeam && lastTeam >= 0) addSendTeamSnapDataIndex(lastTeam + 2000);
	}
	
	/**
	 * Only teams with editStatus 0 are searched. The break leaves just the inner loop, so if
	 * several teams hold the slot the last one found is used. The new flag is chosen from the
	 * team's ship list rather than from allGridIndex, and every ship that ties the top combat
	 * value is passed to setFlag in turn.
	 */
	public void takeShipFromDock(SaveData savedata, int slotID){
		int teamid = -1;
		for(int i = 0;i < savedata.allTeamData.length;i ++){
			for(int m = 0;m < savedata.allTeamData[i].teamShips.length;m ++){
				teamShip_Data shipData = savedata.allTeamData[i].teamShips[m];
				if(shipData != null)
					if(shipData.slotID == slotID){
						if(slotID >= 0){
							if(savedata.allTeamData[i].editStatus == 0){
								teamid = i;
								break;
							}
						}
					}
			}
		}
		if(teamid >= 0){
			savedata.allTeamData[teamid].subGridShips((byte) slotID);
			savedata.allTeamData[teamid].flagSlotID = -1;
			if(isNoFlagShip((byte) teamid)){
				int maxCombat = 0;
				for(int c = 0;c < savedata.allTeamData[teamid].teamShips.length;c ++){
					teamShip_Data ship = savedata.allTeamData[teamid].teamShips[c];
					if(ship != null && ship.slotID >= 0 && savedata.shipSlotData[ship.slotID].getType() > 0)
						if(savedata.shipSlotData[ship.slotID].getCombat() > maxCombat)
							maxCombat = savedata.shipSlotData[ship.slotID].getCombat();
				}

				for(int c = 0;c < savedata.allTeamData[teamid].teamShips.length;c ++){
					teamShip_Data ship = savedata.allTeamData[teamid].teamShips[c];
					if(ship != null && ship.slotID >= 0 && savedata.shipSlotData[ship.slotID].getType() > 0)
						if(savedata.shipSlotData[ship.slotID].getCombat() >= maxCombat)
							setFlag(UI_WorldBattle_Team_Function.savedata[0], ship.slotID, (byte) teamid);
				}
			}
			addSendTeamSnapDataIndex(teamid + 2000);
			if(lastTeam != teamid && lastTeam >= 0) addSendTeamSnapDataIndex(lastTeam + 2000);
		}
	}
	
	/**
	 * Copies the chosen slots into one repair request and queues it as message 10160065 with the
	 * session id; no result body or callback is attached.
	 */
	public void repairShips(ArrayList<Byte> selShipSlots){
		if(selShipSlots == null) return;
		if(selShipSlots.size() <= 0) return;
		
		C_RepairMultiShips c = new C_RepairMultiShips();
		for(int i = 0;i < selShipSlots.size();i ++){
			c.slots.add(selShipSlots.get(i));
		}
		
		CommonUserClient.ResultBodyType rt = CommonUserClient.ResultBodyType.NONE;
		Object[] param = new Object[] { sessionView.getSessionId(), c };
		MessageManager.putClientMessage(new ClientMessage(rt, 10160065, param, null));
	}
	
	/**
	 * With 5 or more rows the list can scroll by rows * slotDis minus the area height; for
	 * example, 8 rows of 70 in a 400-pixel area allow 160. With fewer rows there is no scrolling.
	 * shipSlotY is kept within [-stopShipSlotY, 0], and coasting stops when it hits either end.
	 */
	public void slotToSide(){
		if(getUnlockSchemeNum() >= 5)
			stopShipSlotY = getUnlockSchemeNum() * slotDis - curHUDArea[4].getHeight();
		else stopShipSlotY = 0;
		
		if(shipSlotY >= 0){
			shipSlotY = 0;
			speedYSlot = 0;
		}
		if(shipSlotY <= -stopShipSlotY){
			shipSlotY = -stopShipSlotY;
			speedYSlot = 0;
		}
	}
	
	public void sendTeamInfo() {
		// Gathers the queued team changes into sendTeamInfo; the request is sent only when there
		// is something to send.
		addTeamSnapDatas();
		if (sendTeamInfo.snapDatas.size() > 0) {
			CommonUserClient.ResultBodyType rt = CommonUserClient.ResultBodyType.NONE;
			Object[] param = new Object[] { sessionView.getSessionId(),
					sendTeamInfo };
			MessageManager.putClientMessage(new ClientMessage(rt, 10160009, param, null));
		}
	}
	
	/**
	 * When changes are pending, the screen change waits for the save request (10160009) to
	 * succeed, and on failure nothing happens. Only 87 (open the map) and 47 (set that state) lead
	 * anywhere; any other value leaves the screen as it is.
	 */
	public void backAndTo(final byte nextST) {
		addTeamSnapDatas();
		if (sendTeamInfo.snapDatas.size() > 0) {
			CommonUserClient.ResultBodyType rt = CommonUserClient.ResultBodyType.NONE;
			Object[] param = new Object[] { sessionView.getSessionId(),
					sendTeamInfo };
			MessageManager.putClientMessage(new ClientMessage(rt, 10160009, param,
					new FrontEvent() {

						@Override
						public void handlerSucess(Object[] arg0, final Message msg) {
							if (nextST == 87) {
								InterstellarCover.worldBattle_Map.goToMap();
							} else if (nextST == 47) {
								InterstellarCover.setST(nextST);
							}
						}

						@Override
						public void handlerFail(Object[] arg0, final Message msg) {
						}

					}));
		} else {
			if (nextST == 87) {
				InterstellarCover.worldBattle_Map.goToMap();
			} else if (nextST == 47) {
				InterstellarCover.setST(nextST);
			}
		}
	}
	
	/**
	 * Chains two requests: save the pending team changes, then init the combat team (10160011)
	 * stamped with server time, and open the map only when the init succeeds. The save step is
	 * skipped when nothing is pending.
	 */
	public void goAndTo(final byte curTeam, final byte target) {
		addTeamSnapDatas();
		if (sendTeamInfo.snapDatas.size() > 0) {
			CommonUserClient.ResultBodyType rt = CommonUserClient.ResultBodyType.NONE;
			Object[] param = new Object[] { sessionView.getSessionId(),
					sendTeamInfo };
			MessageManager.putClientMessage(new ClientMessage(rt, 10160009, param,
					new FrontEvent() {

						@Override
						public void handlerSucess(Object[] arg0, final Message msg) {
							C_InitCombatTeam ct = new C_InitCombatTeam();
							ct.teamId = curTeam;
							ct.curServerDate = GameMath.nowServerMilliisTime();
							CommonUserClient.ResultBodyType rt = CommonUserClient.ResultBodyType.S_ResponseInitCombatTeam;
							Object[] param = new Object[] {
									StaticsVariables.sessionView.getSessionId(),
									ct };
							MessageManager.putClientMessage(new ClientMessage(rt, 10160011, param,
									new FrontEvent() {

										@Override
										public void handlerSucess(Object[] arg0,
												final Message msg) {
											
											InterstellarCover.worldBattle_Map.goToMap();
										}

										@Override
										public void handlerFail(Object[] arg0,
												final Message msg) {
										}

									}));

						}

						@Override
						public void handlerFail(Object[] arg0, final Message msg) {
						}

					}));
		}else {
			C_InitCombatTeam ct = new C_InitCombatTeam();
			ct.teamId = curTeam;
			ct.curServerDate = GameMath.nowServerMilliisTime();
			CommonUserClient.ResultBodyType rt = CommonUserClient.ResultBodyType.S_ResponseInitCombatTeam;
			Object[] param = new Object[] {
					StaticsVariables.sessionView.getSessionId(),
					ct };
			MessageManager.putClientMessage(new ClientMessage(rt, 10160011, param,
					new FrontEvent() {

						@Override
						public void handlerSucess(Object[] arg0,
								final Message msg) {
							InterstellarCover.worldBattle_Map.goToMap();
							
						}

						@Override
						public void handlerFail(Object[] arg0,
								final Message msg) {
						}

					}));

		}
	}
	
	/**
	 * For 87, if the requested team is not marked as sent out, the first team that is becomes
	 * curTeam and the map opens; if no team is, state 47 is set. For a sent-out team, the init
	 * request is sent without a server time when isSendTeamInfo is set, and otherwise the map
	 * opens straight away.
	 */
	public void set初始化队伍信息(byte teamId , boolean isSendTeamInfo , byte to) {
		if(to == 47){
			InterstellarCover.setST(to);
		}else if (to == 87) {
			if(!Sta_Hegemony.is出征中(StaticsVariables.savedata[0], teamId)){
				for(int i = 0;i < savedata[0].allTeamData.length;i ++){
					if(Sta_Hegemony.is出征中(StaticsVariables.savedata[0], (byte) i)){
						curTeam = (byte) i;
						InterstellarCover.worldBattle_Map.goToMap();
						return;
					}
				}
				InterstellarCover.setST((byte) 47);
				return;
			}
			
			if(isSendTeamInfo){
				C_InitCombatTeam ct = new C_InitCombatTeam();
				ct.teamId = teamId;
				CommonUserClient.ResultBodyType rt = CommonUserClient.ResultBodyType.S_ResponseInitCombatTeam;
				Object[] param = new Object[] {
						StaticsVariables.sessionView.getSessionId(),
						ct };
				MessageManager.putClientMessage(new ClientMessage(rt, 10160011, param,
						new FrontEvent() {

							@Override
							public void handlerSucess(Object[] arg0,
									final Message msg) {
								InterstellarCover.worldBattle_Map.goToMap();
							}

							@Override
							public void handlerFail(Object[] arg0,
									final Message msg) {
							}

						}));
			}else InterstellarCover.worldBattle_Map.goToMap();
		}
	}
	
	/**
	 * Pending changes are saved first, and the static snapshot queues are cleared only after that
	 * save succeeds, before the recall goes out.
	 */
	public void set召回队伍(final byte curTeam){
		addTeamSnapDatas();
		if (sendTeamInfo.snapDatas.size() > 0) {
			CommonUserClient.ResultBodyType rt = CommonUserClient.ResultBodyType.NONE;
			Object[] param = new Object[] { sessionView.getSessionId(),
					sendTeamInfo };
			MessageManager.putClientMessage(new ClientMessage(rt, 10160009, param,
					new FrontEvent() {

						@Override
						public void handlerSucess(Object[] arg0, final Message msg) {
							StaticsVariables.clearSendSnapData();
							StaticsVariables.clearTeamSendSnapData();
							set召回队伍2(curTeam , false);
						}

						@Override
						public void handlerFail(Object[] arg0, final Message msg) {
						}

					}));
		}else set召回队伍2(curTeam , false);
	}
	
	/**
	 * Sends the recall (10160015). When the recall is for a destroyed team, a successful reply
	 * sets every ship's life to 0, stamped with the request's server time.
	 */
	public void set召回队伍2(final byte curTeam , final boolean is被干掉召回队伍){
		final C_InitCombatTeam ct = new C_InitCombatTeam();
		ct.teamId = curTeam;
		ct.curServerDate = GameMath.nowServerMilliisTime();
		CommonUserClient.ResultBodyType rt = CommonUserClient.ResultBodyType.NONE;
		Object[] param = new Object[] {
				sessionView.getSessionId(),
				ct };
		MessageManager.putClientMessage(new ClientMessage(rt, 10160015, param,
				new FrontEvent() {
					
					@Override
					public void handlerSucess(Object[] arg0, Message arg1) {
						if(is被干掉召回队伍){
							int[] lifes = new int[savedata[0].allTeamData[ct.teamId].teamShips.length];
							long[] updateTime = new long[savedata[0].allTeamData[ct.teamId].teamShips.length];
							for(int i = 0;i < lifes.length;i ++)
							{
								lifes[i] = 0;
								updateTime[i] = ct.curServerDate;
							}
							MapBiz.setTeamAllShipsBili(savedata[0], ct.teamId, lifes , updateTime);
						}
					}
					
					@Override
					public void handlerFail(Object[] arg0, Message arg1) {
						
					}
				}));
	}
	
	public void drawGrids(Graphics g) {
		// The nine-patch corner size is a third of the frame's size, and the background is
		// stretched to 536x535 around the grid area's centre.
		int frameWidth = (curImgHUD.getAction(12).getFrameId(0)
				.getRectangle().getIntWidth()) / 3;
		int frameHeight = (curImgHUD.getAction(12).getFrameId(0)
				.getRectangle().getIntHeight()) / 3;
		curImgHUD.getAction(12).getFrameId(0).paintNinePatch(g, curHUDArea[2].centerX(), curHUDArea[2].centerY(),
				536, 535, frameWidth, frameHeight);
		for (int i = 0; i < allGridIndex.length; i++) {
			if (allGridIndex[i] < 0) {
				curImgHUD.getAction(2)
						.getFrameId(0)
						.paintFrame(g, gridXY[i][0], gridXY[i][1], 0, false,
								1, 1);
				
				// For a sent-out team, each empty cell is painted five more times, which stacks
				// the frame brighter.
				if (Sta_Hegemony.is出征中(StaticsVariables.savedata[0], curTeam))
					for( int j = 0 ;j < 5;j ++){
						curImgHUD.getAction(2)
						.getFrameId(0)
						.paintFrame(g, gridXY[i][0], gridXY[i][1], 0, false,
								1, 1);
					}
			} else {
				g.setAlpha(0.6f);
				curImgHUD.getAction(2)
						.getFrameId(1)
						.paintFrame(g, gridXY[i][0], gridXY[i][1], 0, false,
								1, 1);
				g.setAlpha(1);
			}
		}
		
		g.setFilter(true);
		for (int i = 0; i < allGridIndex.length; i++) {
			if (allGridIndex[i] >= 0)
				if(curSelSlotIndex == allGridIndex[i]){
					for (int j = 0; j < 2; j++) {
						// The alpha pulses between 0 and 0.4 (sin / 5 + 0.2), highlighting the
						// cells of the ship selected in the list.
						g.setAlpha(MathUtils.sin(AllTime / 4f) / 5f + 0.2f);
						curImgHUD.getAction(2)
								.getFrameId(1)
								.paintFrame(g, gridXY[i][0], gridXY[i][1], 0, false,
										1, 1);
						g.setAlpha(1);
					}
			}
		}
		g.setFilter(false);
	}

	/**
	 * For each slot, averages the centres of all grid cells holding it to find where to draw the
	 * ship; cells at x 100 and 126, for example, give 113. Slots with no cells, non-ship types or
	 * no storage card are skipped.
	 */
	public void drawGridShip(Graphics g) {
		for (int i = 0; i < shipSlots.length; i++) {
			float midshipPositionX = 0, midshipPositionY = 0;
			int tempShipRealSlot = -1;
			int cellnum = 0;
			int ShipLength = 0, ShipWidth = 0;
			for (int j = 0; j < allGridIndex.length; j++) {
				if (allGridIndex[j] == i) {
					tempShipRealSlot = Item_Def
							.getItemsID(savedata[0].shipSlotData[i].getType()) - 74;
					if(tempShipRealSlot < 0)
						continue;
					if(savedata[0].shipSlotData[i].getShipArraylistID(savedata[0]) < 0)
						continue;
					cellnum ++;
					ShipLength = AllShip_Def.datas[tempShipRealSlot].ShipLength;
					ShipWidth = AllShip_Def.datas[tempShipRealSlot].ShipWidth;
					midshipPositionX += gridXY[j][0];
					midshipPositionY += gridXY[j][1];
				}
			}
			if (tempShipRealSlot < 0)
				continue;
			if(savedata[0].shipSlotData[i].getShipArraylistID(savedata[0]) < 0)
				continue;
			if (cellnum <= 0)
				continue;
			if (ShipLength <= 0)
				continue;
			if (ShipWidth <= 0)
				continue;
			
			midshipPositionX /= cellnum;
			midshipPositionY /= cellnum;
			
			float ship诚意懒 = runtime.bili_世界争霸槽位[i] / 1000000000f;
			
			// A ship at or below the challenge threshold is tinted red, and the colour is reset
			// right after drawing.
			if(ship诚意懒 <= minWBChallengeBili)
				g.setColor(1, 0.5f, 0.5f, 1);
			weaponAnim
					.getAction(7)
					.getFrameId(
							Item_Def.getItemsID(savedata[0].shipSlotData[i].getType()) - 74)
					.paintFrame(g, midshipPositionX, midshipPositionY , 0, 
							false, 0.78f, 0.78f);
			if(ship诚意懒 <= minWBChallengeBili)
				g.setColor(1, 1, 1, 1);

			// Gives the centre of the footprint's bottom row; for a ship 2 cells wide, that is the
			// centre plus 26 minus 13, or centre + 13.
			float weaponHeight = midshipPositionY + ShipWidth / 2f * 26 - 26 / 2;
			
			StorageCard_Data Card_Data = savedata[0].storeCardsData.get(savedata[0].shipSlotData[i].getShipArraylistID(savedata[0]));
			boolean isDrawFlag = savedata[0].shipSlotData[i].isFlag();
			String shipName = "" + Card_Data.getShowShipName();
			// The flag marker goes at the centre of the top-left cell (half footprint back, plus
			// half a cell).
			if(savedata[0].allTeamData[curTeam].flagSlotID == i)
				curImgHUD
					.getAction(11)
					.getFrameId((byte) 0)
					.paintFrame(g, midshipPositionX - ShipLength / 2f * 26 + 13, midshipPositionY - ShipWidth / 2f * 26 + 13, 0, true, 1, 1);
			
			drawName(g, shipName, midshipPositionX, weaponHeight, HCENTER | VCENTER,
					14, 0.4f);
			
			// Scales the 124-pixel bar to the footprint's width, so a 3-cell ship gives 78 / 124,
			// about 0.63. Drawing from the centre minus 62 * w_b keeps the bar centred.
			float w_b = ShipLength * 26 / 124f;
			curImgHUD.getAction(4)
			.getFrameId((byte) 0)
			.paintFrame(
					g,
					midshipPositionX - 124 / 2 * w_b,
					weaponHeight + 26 / 2,
					0, true, 1 * w_b, 0.3f);
			set修复条颜色(g,ship诚意懒);
			curImgHUD.getAction(4)
			.getFrameId((byte) 3)
			.paintFrame(
					g,
					midshipPositionX - 124 / 2 * w_b,
					weaponHeight + 26 / 2,
					0, true, ship诚意懒 * w_b, 0.3f);
			g.setColor(1, 1, 1, 1);
		}
	}

	public void drawProp(Graphics g) {
		drawHead(
				g,
				savedata[0].userData.getUser_avatar(),
				curHUDArea[6].x + 15 + 16,
				curHUDArea[6].centerY(), .57f, .57f);
		AllUI.font.drawString(g,
				"ID : " + savedata[0].userData.getUser_nick(),
				curHUDArea[6].x + 34 + 15 + 16, curHUDArea[6].centerY() - 3,
				LEFT | VCENTER, 0xffffffff, 14);
		drawBadge(
				g,
				savedata[0].rankData.getRankLv(),
				curHUDArea[6].x + 15 + 26 + 181,
		        curHUDArea[6].centerY(),
						.4f, true);
		drawRankBar(
				g,
				savedata[0].rankData.getRankLv(),
				curHUDArea[6].x + 15 + 26 + 181 - 158, 
				curHUDArea[6].centerY() + 11,
						.5f,
				.5f);
		drawExpBar(
				g,
				savedata[0].rankData.getRankLv(),
				curHUDArea[6].x + 15 + 26 + 181 - 158,
				curHUDArea[6].centerY() + 11 + 8, 
										 .5f, .5f);

		curImgHUD
				.getAction(4)
				.getFrameId((byte) 0)
				.paintFrame(g, curHUDArea[7].x + 5,
						curHUDArea[7].y + 15 + 20, 0, true, 2, 1);
		
		// The bar scale is combat * 2 / 100000, capped at 2 to match the base bar drawn at scale
		// 2. Combat 30000, for example, gives 0.6.
		float f战斗力 = (savedata[0].allTeamData[curTeam].getCombat(savedata[0]) * 2f)
				/ 100000f > 2 ? 
						2 : 
							(savedata[0].allTeamData[curTeam].getCombat(savedata[0]) * 2f)
							/ 100000f;
		
		curImgHUD
				.getAction(4)
				.getFrameId((byte) 2)
				.paintFrame(g, curHUDArea[7].x + 5,
						curHUDArea[7].y + 15 + 20, 0, true,  f战斗力,
						1);
		
		AllUI.font.drawString(g, curLan.buzhenProp[0] + " : " , curHUDArea[7].x + 5, curHUDArea[7].y + 15,
				LEFT | VCENTER, 0xff80D3FF, 14);
		
		AllUI.font.drawString(g, "" + savedata[0].allTeamData[curTeam].getCombat(savedata[0]), 
				curHUDArea[7].x + 5 + font.getWidth(curLan.buzhenProp[0] + " : "),
				curHUDArea[7].y + 15, 
				LEFT | VCENTER, 0xffffffff, 14);
		
		// The capture-speed multiplier is shown divided by 10.
		AllUI.font.drawString(g, curLan.gongzhansudubeishu + " : " + 
					HegemonyGrid.get攻占速度倍数(savedata[0].allTeamData[curTeam].getCombat(savedata[0])) / 10f,
				curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 19,
				LEFT | VCENTER, 0xff007dc4, 14);
		
		AllUI.font.drawString(g,
				curLan.buzhenProp[2] + " : "
						+ savedata[0].allTeamData[curTeam].getCaptain(savedata[0]) + " / " + savedata[0].rankData.getMaxCaptain(),
				curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 38,
				LEFT | VCENTER, 0xff007dc4, 14);
		
		AllUI.font.drawString(g,
				curLan.buzhenProp[3] + " : " + savedata[0].allTeamData[curTeam].getShipNum() + " / " + savedata[0].rankData.getMaxShipNum(), 
				curHUDArea[7].x + 5, curHUDArea[7].y + 15 + 20 + 57,
				LEFT | VCENTER, 0xff007dc4, 14);
		
		// The detail panel is drawn only when the selected slot has a storage card and a ship
		// type.
		if (curSelSlotIndex >= 0)
			if(savedata[0].shipSlotData[curSelSlotIndex].getShipArraylistID(savedata[0]) >= 0){
				int articleId = Item_Def
						.getItemsID(savedata[0].shipSlotData[curSelSlotIndex]
								.getType()) - 74;
				if(Item_Def.getItemsID(savedata[0].shipSlotData[curSelSlotIndex]
						.getType()) - 74 < 0)
					return;
				weaponAnim.getAction(7).getFrameId(articleId)
						.paintFrame(g, curHUDArea[8].centerX(), curHUDArea[8].centerY(), 0, true, 1, 1);
				
				curImgHUD.getAction(5)
				.getFrameId(pressMenuHUD == 5 ? 1 : 0)
				.paintFrame(g, curHUDArea[5].centerX(), curHUDArea[5].centerY(), 0 , 
						false, 0.6f, 0.6f);
				int font_szie = isEN() ? 11 : 15;
				AllUI.font.drawString(g, curLan.setFlagShip, curHUDArea[5].centerX(), curHUDArea[5].centerY(), 
						HCENTER | VCENTER, 0xff000000, 0xffffffff, font_szie);
				
				curImgHUD.getAction(5)
				.getFrameId(pressMenuHUD == 20 ? 1 : 0)
				.paintFrame(g, curHUDArea[20].centerX(), curHUDArea[20].centerY(), 0 , 
						false, 0.6f, 0.6f);
				AllUI.font.drawString(g, curLan.nowRepair, 
						curHUDArea[20].centerX(), curHUDArea[20].centerY(), HCENTER | VCENTER, 0xff000000,
						0xffffffff, font_szie);
				
				StorageCard_Data Card_Data = savedata[0].storeCardsData.get(savedata[0].shipSlotData[curSelSlotIndex].getShipArraylistID(savedata[0]));
				
				int valueX = 5;
				
				AllUI.font.drawString(g, Card_Data.getShowShipName(),
						curHUDArea[9].x + valueX, curHUDArea[9].y + 10, LEFT | VCENTER,
						0xff80D3FF, 22);
				
				AllUI.font.drawString(g, curLan.captain + " : "
						+ savedata[0].shipSlotData[curSelSlotIndex].getCaptain(),
						curHUDArea[9].x + valueX, curHUDArea[9].y + 40, LEFT | VCENTER,
						0xff80D3FF, 14);
				
				float ship诚意懒 = runtime.bili_世界争霸槽位[curSelSlotIndex] / 1000000000f;
				// The ratio is capped at 1, so the armor shown never goes above full HP and the
				// bar never goes past its base.
				ship诚意懒 = (ship诚意懒 >= 1 ? 1 : ship诚意懒);
				
				AllUI.font.drawString(g, curLan.armor + " : "
								+ (int)(savedata[0].shipSlotData[curSelSlotIndex].getHP() * ship诚意懒)
								+ " / "
								+ savedata[0].shipSlotData[curSelSlotIndex]
										.getHP(), curHUDArea[9].x + valueX,
						curHUDArea[9].y + 60, LEFT | VCENTER, 0xff80D3FF, 14);
				curImgHUD
				.getAction(4).getFrameId((byte) 0).paintFrame(g, curHUDArea[9].x + valueX, curHUDArea[9].y + 75, 0, true, 1 * 2,
						1);
				curImgHUD.getAction(4).getFrameId((byte) 1)
						.paintFrame(g, curHUDArea[9].x + valueX, curHUDArea[9].y + 75, 0, true,
								ship诚意懒 * 2, 1);

				int fix = 1;
				// Combat fills the bar at 20000 and attack distance fills it at 5000, each capped
				// at 1 and drawn at twice the scale, like the base bar.
				float f = ((float) savedata[0].shipSlotData[curSelSlotIndex]
						.getCombat() / 20000f);
				f = (f >= 1 ? 1 : f);
				AllUI.font.drawString(g, curLan.power + " : "
								+ savedata[0].shipSlotData[curSelSlotIndex]
										.getCombat(), curHUDArea[9].x + valueX,
										curHUDArea[9].y + 95, LEFT | VCENTER, 0xff80D3FF, 14);
				curImgHUD.getAction(4).getFrameId((byte) 0).paintFrame(g, curHUDArea[9].x + valueX, curHUDArea[9].y + 95 + 15,
						0, true, fix * 2, 1);
				curImgHUD
						.getAction(4)
						.getFrameId((byte) 1)
						.paintFrame(g, curHUDArea[9].x + valueX, curHUDArea[9].y + 95 + 15 ,
								0, true, f * 2, 1);
				
				f = ((float) savedata[0].shipSlotData[curSelSlotIndex]
						.getAvgAtkDis() / 5000f);
				f = (f >= 1 ? 1 : f);
				AllUI.font.drawString(g, curLan.avgAtkDis + " : "
						+ savedata[0].shipSlotData[curSelSlotIndex].getAvgAtkDis(), curHUDArea[9].x + valueX,
						curHUDArea[9].y + 130, LEFT | VCENTER, 0xff80D3FF, 14);

				curImgHUD.getAction(4).getFrameId((byte) 0)
						.paintFrame(g, curHUDArea[9].x + valueX, curHUDArea[9].y + 130 + 15, 0, true, fix * 2, 1);
				curImgHUD
						.getAction(4)
						.getFrameId((byte) 1)
						.paintFrame(g, curHUDArea[9].x + valueX, curHUDArea[9].y + 130 + 15, 0, true, f * 2, 1);
			}
	}
	
	public void drawShipSlot(Graphics g) {

		drawName(g, curLan.selectShip, 
				curHUDArea[3].centerX(),
				curHUDArea[3].centerY() - 1, 
				HCENTER | VCENTER, 16, 0.4f);

		// Rows are clipped to the list area so that scrolled rows do not spill out; resetClip at
		// the end undoes this.
		clipF(g, 
				curHUDArea[4].x, curHUDArea[4].y, curHUDArea[4].getWidth(),
				curHUDArea[4].getHeight());
		for (int i = 0; i < getUnlockSchemeNum(); i++) {
				curImgHUD
					.getAction(3)
					.getFrameId((byte) 0)
					.paintFrame(g, curHUDArea[4].centerX(),
							curHUDArea[4].y + slotDis * i + 50 + shipSlotY, 0,
							false, 1, 1);
			
			if(curSelSlotIndex == i){
				g.setAlpha(MathUtils.sin(AllTime / 4f) / 5f + 0.2f);
				g.setFilter(true);
				for(int j = 0;j < 5;j ++){
					curImgHUD
					.getAction(3)
					.getFrameId((byte) 0)
					.paintFrame(g, curHUDArea[4].centerX(),
							curHUDArea[4].y + slotDis * i + 50 + shipSlotY, 0,
							false, 1, 1);
				}
				g.setFilter(false);
				g.setAlpha(1);
			}
			
			// Row labels show i + 1, zero-padded to two digits, so row 0 reads 01 and row 9 reads
			// 10.
			AllUI.font.drawString(g, (i < 9 ? "0" : "") + (i + 1),
					curHUDArea[4].centerX() - 110 + 236 - 10,
					curHUDArea[4].y + slotDis * i + 50 + shipSlotY + 22
							+ 16, HCENTER | VCENTER, 0xFFFFFFFF, 12);
			if (savedata[0].shipSlotData[i].getType() > 0)

				if(savedata[0].shipSlotData[i].getShipArraylistID(savedata[0]) >= 0){
					g.setAlpha(isEquipedInTeam(i) ? 0.3f : 1);
					drawWeaponCard(g, savedata[0].shipSlotData[i].getType(),
							curHUDArea[4].centerX(), curHUDArea[4].y + slotDis
									* i + 43 + shipSlotY,
							0.9f
					);
					g.setAlpha(1);
					StorageCard_Data Card_Data = savedata[0].storeCardsData.get(savedata[0].shipSlotData[i].getShipArraylistID(savedata[0]));
					
					font.drawString(g, Card_Data.getShowShipName(),
							curHUDArea[4].x + 24, curHUDArea[4].y + slotDis
							* i + 50 + shipSlotY + 35 - 5, LEFT | VCENTER
							, 0xff79CAF5, 12);
					float ship诚意懒 = runtime.bili_世界争霸槽位[i] / 1000000000f;
					curImgHUD.getAction(4).getFrameId((byte) 0)
							.paintFrame(g, curHUDArea[4].x + 25, curHUDArea[4].y + slotDis
									* i + 50 + shipSlotY + 41, 0, true,
									1.7f, 0.49f);
					set修复条颜色(g,ship诚意懒);
					curImgHUD
							.getAction(4)
							.getFrameId((byte) 3)
							.paintFrame(g, curHUDArea[4].x + 25, curHUDArea[4].y + slotDis
									* i + 50 + shipSlotY + 41, 0, true,
									ship诚意懒 * 1.7f, 0.49f);
					g.setColor(1, 1, 1, 1);
				}
		}
		g.resetClip();
	}

	public void drawShipChangeBar(Graphics g) {
		// The current team's tab uses the highlighted frame and larger text; every tab also shows
		// its status text.
		for (int i = 0; i < getUnlockMaxTeamNum(); i++) {
			if (i == curTeam) {
				curImgHUD
						.getAction(6)
						.getFrameId((byte) 1)
						.paintFrame(g, curHUDArea[11 + i].centerX(),
								curHUDArea[11 + i].centerY(), 0, false, 1, 1);
				AllUI.font.drawString(g, curLan.team + ( i + 1),
						curHUDArea[11 + i].centerX() - 10,
						curHUDArea[11 + i].centerY(), g.HCENTER | g.VCENTER,
						0xFF03CBEA, 0xFF00FFFF, 18);
			} else {
				curImgHUD
						.getAction(6)
						.getFrameId((byte) 0)
						.paintFrame(g, curHUDArea[11 + i].centerX(),
								curHUDArea[11 + i].centerY(), 0, false, 1, 1);
				AllUI.font.drawString(g, curLan.team 
						+  ( i + 1),
						curHUDArea[11 + i].centerX() - 15,
						curHUDArea[11 + i].centerY(), g.HCENTER | g.VCENTER,
						0xFFFFFFFF, 15);
			}
			AllUI.font.drawString(g, savedata[0].allTeamData[i].getStrStatus(), curHUDArea[11 + i].centerX() - 15 + 40,
					curHUDArea[11 + i].centerY() + 20, g.HCENTER | g.VCENTER,
					0xFFFFFFFF, 10);
		}
		
		
		// With fewer than 3 teams unlocked, the next tab shows the unlock price of 300, in red
		// when the player has fewer than 300 crystals.
		if (getUnlockMaxTeamNum() < 3) {
			curImgHUD
					.getAction(6)
					.getFrameId((byte) 0)
					.paintFrame(g, curHUDArea[11 + getUnlockMaxTeamNum()].centerX(),
							curHUDArea[11 + getUnlockMaxTeamNum()].centerY(), 0, false, 1, 1);
			
			curImgHUD.getAction(8).getFrameId(0)
			.paintFrame(g
					, curHUDArea[11 + getUnlockMaxTeamNum()].centerX() - 20
					, curHUDArea[11 + getUnlockMaxTeamNum()].centerY() - 8
					, 0, true, 0.4f, 0.4f);
			
			int col = savedata[0].userData.getCrystal() >= 300 ? 0xFFFFFFFF : 0xFFFF0000; 
			
			AllUI.font.drawString(g, "300" ,
					curHUDArea[11 + getUnlockMaxTeamNum()].centerX() + 13,
					curHUDArea[11 + getUnlockMaxTeamNum()].centerY() - 8, g.HCENTER | g.VCENTER,
					col, 15);
			
			AllUI.font.drawString(g, curLan.unlock,
					curHUDArea[11 + getUnlockMaxTeamNum()].centerX(),
					curHUDArea[11 + getUnlockMaxTeamNum()].centerY() + 12, g.HCENTER | g.VCENTER,
					0xFFFFFFFF, 15);
		}
		
		// English uses the smaller font size for the two button labels.
		int qingkongsize = 11;
		if(!isEN()) qingkongsize = 13;
		curImgHUD
				.getAction(5)
				.getFrameId((byte) (pressMenuHUD == 18 ? 1 : 0))
				.paintFrame(g, curHUDArea[18].centerX() - 4,
						curHUDArea[18].centerY(), 0, false, 0.55f, 0.6f);
		AllUI.font.drawString(g, curLan.xiufuduiwu,
				curHUDArea[18].centerX() - 4,
				curHUDArea[18].centerY(), g.HCENTER | g.VCENTER,
				0xFFFFFFFF, qingkongsize);
		
		curImgHUD
				.getAction(5)
				.getFrameId((byte) (pressMenuHUD == 19 ? 1 : 0))
				.paintFrame(g, curHUDArea[19].centerX() - 4,
						curHUDArea[19].centerY(), 0, false, 0.55f, 0.6f);
		AllUI.font.drawString(g, curLan.qingkongbiandui,
				curHUDArea[19].centerX() - 4,
				curHUDArea[19].centerY(), g.HCENTER | g.VCENTER,
				0xFFFFFFFF, qingkongsize);
	}
	
	public void drawDragShip(Graphics g){
		// Because && binds tighter than ||, this draws whenever selSlot >= 0, and draws for
		// selGridShipSlot only in state 6.
		if(!(selSlot >= 0 || selGridShipSlot >= 0 && conSta == 6))
			return;
		
		int selPutShip = selSlot >= 0 ? selSlot :selGridShipSlot;
		
		if (GameMath.IsInRect(dragShipX, dragShipY, curHUDArea[2].x,
				curHUDArea[2].y, curHUDArea[2].getWidth(),
				curHUDArea[2].getHeight())) {
			
			g.setAlpha(xiaokuangAlpha);
			
			for (int i = 0; i < curShipOccupyGridIndex.length; i++) {
				// When dragging from the list onto a sent-out team, every entry is drawn with the
				// blocked frame; otherwise free cells use frame 1 and blocked cells use frame 2.
				if (selSlot >= 0
						&& Sta_Hegemony.is出征中(StaticsVariables.savedata[0], curTeam)
						&& curShipOccupyGridIndex[i] >= 0) {
					int gridIndex = (curShipOccupyGridIndex[i] < 1000
							? curShipOccupyGridIndex[i]
									: curShipOccupyGridIndex[i] - 1000);
					curImgHUD
							.getAction(2)
							.getFrameId((byte) 2)
							.paintFrame(g, gridXY[gridIndex][0],
									gridXY[gridIndex][1], 0, false, 1, 1);
				} else if (curShipOccupyGridIndex[i] >= 0
						&& curShipOccupyGridIndex[i] < 1000)
					curImgHUD
							.getAction(2)
							.getFrameId((byte) 1)
							.paintFrame(g,
									gridXY[curShipOccupyGridIndex[i]][0],
									gridXY[curShipOccupyGridIndex[i]][1], 0,
									false, 1, 1);
				else if (curShipOccupyGridIndex[i] >= 1000) {
					curImgHUD
							.getAction(2)
							.getFrameId((byte) 2)
							.paintFrame(
									g,
									gridXY[curShipOccupyGridIndex[i] - 1000][0],
									gridXY[curShipOccupyGridIndex[i] - 1000][1],
									0, false, 1, 1);
				}
			}
			g.setAlpha(1);
		}
		if(Item_Def
				.getItemsID(savedata[0].shipSlotData[selPutShip]
						.getType()) - 74 >= 0)
			weaponAnim
					.getAction(7)
					.getFrameId(Item_Def
							.getItemsID(savedata[0].shipSlotData[selPutShip]
									.getType()) - 74)
					.paintFrame(g, dragShipX, dragShipY, 0, false, 0.95f, 0.95f);
	}

	public void drawStart(Graphics g) {
		String goBattle = curLan.goBattle;
		
		// A sent-out team (editStatus 1) shows the recall label and never the pressed frame.
		if (savedata[0].allTeamData[curTeam].editStatus != 1)
			curImgHUD.getAction(1).getFrameId((byte) (pressMenuHUD == 1 ? 1 : 0))
					.paintFrame(g, curHUDArea[1].centerX(),
		    			curHUDArea[1].centerY(), 0, false, 1, 1);
		else {
			goBattle = curLan.reCall;
			curImgHUD.getAction(1).getFrameId((byte) 0)
			.paintFrame(g, curHUDArea[1].centerX(),
		    			curHUDArea[1].centerY(), 0, false, 1, 1);
		}
		
		drawName(g, goBattle, 
				curHUDArea[1].centerX(), 
				curHUDArea[1].centerY(),
				HCENTER | VCENTER, 27, 0.4f);
	}

	/**
	 * In state 0, a press outside the list (pressMenuHUD not 4) that lands on a grid cell holding
	 * a ship picks that ship up: state 5 begins and the list scrolls to its row. A press on the
	 * list instead records the press point and time and enters state 1. In the coasting states 7
	 * and 8, a press on the list stops the coast and selects the row.
	 */
	public void pressHUDStatus(float pressHUDRealX, float pressHUDRealY,
			int pointer) {
		switch (conSta) {
		case 0:
			if(pressMenuHUD != 4)
			for (int i = 0; i < allGridIndex.length; i++) {
				if (GameMath.IsInRect(pressHUDRealX, pressHUDRealY,
						gridXY[i][0] - 26 / 2,
						gridXY[i][1] - 26 / 2,
						26 + 1, 26))
					if (allGridIndex[i] >= 0) {
						dragShipX = pressHUDRealX;
						dragShipY = pressHUDRealY;
						curSelSlotIndex = allGridIndex[i];
						selGridShipSlot = allGridIndex[i];
						setConSta((byte) 5);
						fastToSlot();
						break;
					}
			}else{
				pressSlotX = pressHUDRealX;
				pressSlotY = pressHUDRealY;
				pressTime = GameMath.nowTimeMillis();
				setConSta((byte) 1);
			}
			break;
		case 7:
		case 8:
			if(pressMenuHUD == 4)
			{
				pressSlotX = pressHUDRealX;
				pressSlotY = pressHUDRealY;
				pressTime = GameMath.nowTimeMillis();
				speedYSlot = 0;
				releasedSlotY = shipSlotY;
				selSlot = selSlot(pressHUDRealX, pressHUDRealY);
				if (selSlot >= 0)
					if (savedata[0].shipSlotData[selSlot].getType() >= 0)
						curSelSlotIndex = selSlot;
				setConSta((byte) 1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Each case ends by returning to state 0, except a flick in case 2, which starts coasting.
	 */
	public void releasedHUDStatus(float pressHUDRealX, float pressHUDRealY,
			int pointer) {
		switch (conSta) {
		case 1:
			selSlot = selSlot(pressHUDRealX, pressHUDRealY);
			// A tap on a row selects it and, if a team holds that ship, switches to that team.
			if (selSlot >= 0)
				if (savedata[0].shipSlotData[selSlot].getType() >= 0) {
					curSelSlotIndex = selSlot;
					if(getTeamID((byte) curSelSlotIndex) >= 0)
						curTeam = getTeamID((byte) curSelSlotIndex);
				}
			setConSta((byte) 0);
			break;
		case 2:
			releasedTime = GameMath.nowTimeMillis();
			float movey = (pressHUDRealY - pressSlotY);
			int len = (int) (releasedTime - pressTime);
			float second = (len * 30) / 1000;
			// The speed is dy / 28 times the integer 1000 / (1 + elapsed ms), clamped to ±30. A
			// 56-pixel move in 100 ms, for example, gives 2 * 9 = 18.
			float speed = (movey / 28f) * (1000 / (1 + len));
			if (speed >= 30)
				speed = 30;
			if (speed <= -30)
				speed = -30;
			// The list keeps coasting only when the last move was within 20 ms of release; a
			// finger that stopped before lifting just settles into the scroll range.
			if(releasedTime - moveTime <= 20)
			{
				speedYSlot = speed;
				if(speed >= 0)setConSta((byte) 8);
				else if(speed < 0)setConSta((byte) 7);
			}else{
				slotToSide();
				releasedSlotY = shipSlotY;
				setConSta((byte) 0);
			}
			break;
		case 3:
			if (isCanPutShip) {
				// A drop from the list is refused with dialog 21 if it would go over the captain
				// cap, with 22 if it would go over the ship count cap, and with -5 if the team is
				// sent out.
				if(savedata[0].allTeamData[curTeam].getCaptain(savedata[0]) + savedata[0].shipSlotData[curSelSlotIndex].getCaptain() > 
				savedata[0].rankData.getMaxCaptain()){
					setDialog((byte) 21);
				}else if(savedata[0].allTeamData[curTeam].getShipNum() + 1 > savedata[0].rankData.getMaxShipNum()){
					setDialog((byte) 22);
				}else if(Sta_Hegemony.is出征中(StaticsVariables.savedata[0], curTeam)){
					setDialog((byte) -5);
				}else{
					putShip(savedata[0], selSlot, curShipOccupyGridIndex, curTeam, true);
				}
			}
			setConSta((byte) 0);
			break;
		case 5:
			setConSta((byte) 0);
			break;
		case 6:
			
			if(isCanPutShip){
				// Within the same team, the ship is put at the new cells. When it moves between
				// teams, each refusal shows its dialog and puts the ship back in lastTeam at its
				// recorded cells.
				if(lastTeam == curTeam){
					putShip(savedata[0], selGridShipSlot, curShipOccupyGridIndex, curTeam, false);
								}else{
									if(Sta_Hegemony.is出征中(StaticsVariables.savedata[0], lastTeam))//从正在出征的编队
									{
										if(pressHUDRealX >= curHUDArea[2].x + curHUDArea[2].getWidth())//放到拖动UI后面
											setDialog((byte) -4);
										else setDialog((byte) -5);
										putShip(savedata[0], selGridShipSlot, lastShipOccupyGridIndex, lastTeam, false);
									}
									else if(Sta_Hegemony.is出征中(StaticsVariables.savedata[0], curTeam))//放入正在出征的编队
									{//提示不能放入正在出征编队
										setDialog((byte) -5);
										putShip(savedata[0], selGridShipSlot, lastShipOccupyGridIndex, lastTeam, false);
									}
									else if(savedata[0].allTeamData[curTeam].getCaptain(savedata[0]) + 
											savedata[0].shipSlotData[curSelSlotIndex].getCaptain() > 
			        		savedata[0].rankData.getMaxCaptain()){
										setDialog((byte) 21);
										putShip(savedata[0], selGridShipSlot, lastShipOccupyGridIndex, lastTeam, false);
									}
									else if(savedata[0].allTeamData[curTeam].getShipNum() + 1 > 
									savedata[0].rankData.getMaxShipNum()){
										setDialog((byte) 22);
										putShip(savedata[0], selGridShipSlot, lastShipOccupyGridIndex, lastTeam, false);
									}
									else putShip(savedata[0], selGridShipSlot, curShipOccupyGridIndex, curTeam, false);
								}
				}else{
					// For a drop that cannot be placed, releasing right of the grid area leaves
					// the ship out of its team unless lastTeam is sent out, in which case dialog
					// -4 shows and the ship is restored. Releasing anywhere else restores it.
					if(pressHUDRealX >= curHUDArea[2].x + curHUDArea[2].getWidth()){
							if(savedata[0].allTeamData[lastTeam].editStatus == 1){//是出征战舰
								setDialog((byte) -4);
								putShip(savedata[0], selGridShipSlot, lastShipOccupyGridIndex, lastTeam, false);
							}
					}else{
						putShip(savedata[0], selGridShipSlot, lastShipOccupyGridIndex, lastTeam, false);
					}
				}

			setConSta((byte) 0);
			break;
		}
	}

	public void moveHUDStatus(float pressHUDRealX, float pressHUDRealY,
			int pointer) {
		switch (conSta) {
		case 1:
			// While pressed, the first 5 pixels of travel decide the gesture: a leftward pull on a
			// row not already in a team starts a drag from the list (state 3), a negative type
			// leads to state 4, and a steep move starts scrolling (state 2) from a new origin.
			byte dragType = dragHOrV(pressHUDRealX, pressHUDRealY);
			switch (dragType) {
			case 1:
				selSlot = selSlot(pressHUDRealX, pressHUDRealY);
				if (selSlot >= 0)
					if (savedata[0].shipSlotData[selSlot].getType() >= 0) {
						curSelSlotIndex = selSlot;
						if (!isEquipedInTeam(selSlot)){
							
							setConSta((byte) 3);
						}
					} else if (savedata[0].shipSlotData[selSlot].getType() < 0)
						setConSta((byte) 4);
				break;
			case 2:
				pressSlotX = pressHUDRealX;
				pressSlotY = pressHUDRealY;
				pressTime = GameMath.nowTimeMillis();
				setConSta((byte) 2);
				break;

			default:
				break;
			}
			break;
		case 2:
			// The new offset is the drag distance added to the position saved at the last release;
			// moveTime feeds the flick check on release.
			shipSlotY = (int) (pressHUDRealY - pressSlotY);
			shipSlotY += releasedSlotY;
			moveTime = GameMath.nowTimeMillis();
			slotToSide();
			break;
		case 3:
				dragShipX = pressHUDRealX;
				dragShipY = pressHUDRealY;
			break;
		// The first move after picking up a grid ship records its cells and takes it out of the
		// team. lastTeam is set so that the release can tell whether the ship changed teams.
		case 5:
			setLastShipOccupyGridIndex(selGridShipSlot);
			setConSta((byte) 6);
			lastTeam = curTeam;
			break;
		case 6:
			dragShipX = pressHUDRealX;
			dragShipY = pressHUDRealY;
			break;

		}
	}

}
