/*
 * Every 800 milliseconds while logged in and gameStatus is 87, gathers up to PERNUM map
 * coordinates whose grid details still need fetching. It requests them through client.getMapCells
 * and writes the returned cells back into UI_WorldBattle_Map.allHGrids. Grids that received a cell
 * have isCanUpdateInfo cleared, so later passes move on to other grids. After storing the cells,
 * updateGrid also checks marching teams and recalls any team whose grid cell now reports state 1.
 */
package com.ixrerel.main.thread;

import com.brivavan.interstellar.net.Message;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.worldbattle.C_GetMapCells;
import com.brivavan.worldbattle.CombatTeam_Data;
import com.brivavan.worldbattle.Coordinate;
import com.brivavan.worldbattle.MapCell;
import com.brivavan.worldbattle.S_GetMapCells;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.hegemonygrid.HegemonyGrid;
import com.ixrerel.role.hegemonygrid.Sta_Hegemony;
import com.ixrerel.ui.UI_WorldBattle_Map;

import java.util.Iterator;
import java.util.Map;

/**
 * 更新格子信息线程
 */
public class UpdateGridsDetailInfoThread extends StaticsVariables implements Runnable{
	/**
	 * Reused request object; its coordinate list is cleared at the start of each pass and is then
	 * read by updateGrid.
	 */
	C_GetMapCells c_getMapCells = new C_GetMapCells();
	/**
	 * Upper limit on coordinates per request, enforced across all three gathering steps through
	 * the shared counter i.
	 */
	public final int PERNUM = 100;
	
	@Override
	public void run() {
		while (true) {
			try {
				while (true) {
					if (!localUserData.isLogOff() && isLoginSuccess && isLoginServerSuccess && gameStatus == 87) {
						if (UI_WorldBattle_Map.allHGrids != null && client != null) {
							c_getMapCells.coordinates.clear();
							int i = 0;
							//先更新植物
							Iterator<Map.Entry<Integer, HegemonyGrid>> iterator = UI_WorldBattle_Map.allHGrids.entrySet().iterator();
							while (iterator.hasNext() && i < PERNUM) {
								Map.Entry<Integer, HegemonyGrid> next = iterator.next();
								HegemonyGrid value = next.getValue();
								if (value.isCanUpdateInfo() && value.getMapCell() != null && value.isPlant()) {
									Coordinate cd = new Coordinate();
									cd.x = value.getMapCell().x;
									cd.y = value.getMapCell().y;
									c_getMapCells.coordinates.add(cd);
									i++;
								}
							}
							
							//再更新剩下没更新过的格子
							iterator = UI_WorldBattle_Map.allHGrids.entrySet().iterator();
							while (iterator.hasNext() && i < PERNUM) {
								Map.Entry<Integer, HegemonyGrid> next = iterator.next();
								HegemonyGrid value = next.getValue();
								if (value.isCanUpdateInfo() && value.getMapCell() != null && !value.isPlant()) {
									Coordinate cd = new Coordinate();
									cd.x = value.getMapCell().x;
									cd.y = value.getMapCell().y;
									c_getMapCells.coordinates.add(cd);
									i++;
								}
							}
							for (int j = 0; j < dCoordnates.size(); j++) {
								Coordinate coordinate = dCoordnates.get(j);
								/**检测指定坐标的格子是否存在，不存在不取数据*/
								if (coordinate != null && i < PERNUM && Sta_Hegemony.isGridExist(Sta_Hegemony.XYtoKey(coordinate.x, coordinate.y), UI_WorldBattle_Map.allHGrids)) {
									c_getMapCells.coordinates.add(coordinate);
									i++;
								}
							}
							// Cleared even when some queued coordinates did not fit under PERNUM
							// or named no existing grid, so those are dropped rather than carried
							// to the next pass.
							dCoordnates.clear();
							if (c_getMapCells.coordinates.size() > 0) {
								updateGrid();
							}
						}
					}
					Thread.sleep(800);
				}
				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	public void updateGrid() {
		Message msg = client.getMapCells(sessionView.getSessionId(), c_getMapCells);
		// Only status 0 is processed. On any other status the grids keep isCanUpdateInfo set and
		// are requested again in a later pass.
		if (msg.getStatus() == 0) {
			S_GetMapCells body = (S_GetMapCells) msg.getBody();
			if (body != null && body.item != null && body.item.cells != null) {
				for (int i = 0; i < body.item.cells.size(); i++) {
					MapCell cell = body.item.cells.get(i);
					if (cell != null) {
						int key = Sta_Hegemony.XYtoKey(cell.x, cell.y);
						if (Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)) {
							HegemonyGrid hGrid = UI_WorldBattle_Map.allHGrids.get(key);
							hGrid.setMapCell(cell);
							// Clearing the flag excludes this grid from both gathering loops until
							// something sets it again.
							hGrid.isCanUpdateInfo = false;
						}
					}
				}
				
				for(int i = 0; i < savedata[0].allTeamData.length; i++) {
					if (savedata[0].allTeamData[i].editStatus == 1
							&& savedata[0].allTeamData[i].combatTeamData.teamState == 1) {
						CombatTeam_Data ctData = savedata[0].allTeamData[i].combatTeamData;
						int key = Sta_Hegemony.XYtoKey(ctData.map_x, ctData.map_y);
						// A marching team (editStatus 1, teamState 1) whose grid cell has state 1
						// is recalled, its sprite slot is cleared and dialog -12 is shown.
						if (Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids) && UI_WorldBattle_Map.allHGrids.get(key).getMapCell().getState() == 1) {
							InterstellarCover.worldBattle_Team.set召回队伍2((byte)i, true);
							UI_WorldBattle_Map.hSprites[i] = null;
							// If the recalled team was the selected one, selection moves to the
							// first other team for which is出征中 is true; if there is none, the
							// selection is left unchanged.
							if (InterstellarCover.worldBattle_Map.curBattleTeam == i) {
								for (int j = 0; j < savedata[0].allTeamData.length; j++) {
									if (j != i && Sta_Hegemony.is出征中(savedata[0], (byte)j)) {
										InterstellarCover.worldBattle_Map.curBattleTeam = (byte)j;
										break;
									}
								}
							}
							setDialog((byte) -12);
						}
					}
				}
			}
		}
	}
}
