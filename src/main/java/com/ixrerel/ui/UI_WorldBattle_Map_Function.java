/*
 * Turns touches on the world-battle map into camera drags, flings, fleet selection, marches,
 * garrisons, buildings, strategies and attacks, and sends the matching requests to the server. The
 * press, move and release handlers come in two layers: the HUD handlers drive the camera through
 * status_map 0 (idle), 1 (pressed), 2 (dragging) and 3 (flinging), while the map handlers act on
 * the grid key under the finger. Grid state lives in allHGrids and showHGrids, fleets in hSprites
 * indexed by team ID, and curBattleTeam picks the fleet that commands apply to. Server replies
 * come back through FrontEvent callbacks that can run after curBattleTeam has changed, so
 * callbacks use captured values.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Global;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.user.client.interstellar.C_Remove_build;
import com.brivavan.user.interstellar.biz.MapBiz;
import com.brivavan.user.interstellar.def.WorldBattle_Building_Def;
import com.brivavan.worldbattle.C_CellOut;
import com.brivavan.worldbattle.C_GetAllTeamAndCell;
import com.brivavan.worldbattle.C_NewBuild;
import com.brivavan.worldbattle.C_RequestCellIn;
import com.brivavan.worldbattle.C_RequestMove;
import com.brivavan.worldbattle.C_SendTeam;
import com.brivavan.worldbattle.C_StartWBFight;
import com.brivavan.worldbattle.C_UseSkillSpy;
import com.brivavan.worldbattle.C_getPlayerMapPosInfo;
import com.brivavan.worldbattle.CombatTeam_Data;
import com.brivavan.worldbattle.Coordinate;
import com.brivavan.worldbattle.GetAllTeamAndCell;
import com.brivavan.worldbattle.MapCell;
import com.brivavan.worldbattle.S_MapCellInfo;
import com.brivavan.worldbattle.S_ResponseMove;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.Effect;
import com.ixrerel.role.UseBuildingProp;
import com.ixrerel.role.hegemonygrid.HegemonyGrid;
import com.ixrerel.role.hegemonygrid.HegemonySprite;
import com.ixrerel.role.hegemonygrid.Sta_Hegemony;
import com.ixrerel.role.hegemonygrid.TeamShip;
import com.ixrerel.utils.GameMath;

public abstract class UI_WorldBattle_Map_Function extends UI_WorldBattle_Map_Init {
	/**
	 * Clamps the camera centre so half the visible width or height, which is screen size divided
	 * by the pinch zoom, stays inside the map bounds. For example, a width of 1280 at zoom 2 gives
	 * a half-width of 320, so X may not go above 4998 + 2 - 320 = 4680. The Y upper bound has an
	 * extra 82. When a clamp happens, releasedX/releasedY are set too, so the next drag starts
	 * from the clamped spot and does not jump back. Returns true if any axis was clamped.
	 */
	public boolean cameratoSide() {
		boolean cameratoside = false;

		if (hCameraX >= 4998  + 2 - Global.scrWidth / StageApplicationAdapter.instance.targetPinchZoom / 2) {
			hCameraX = 4998 + 2 - Global.scrWidth / StageApplicationAdapter.instance.targetPinchZoom / 2;
			releasedX = hCameraX;
			cameratoside = true;
		}
		if (hCameraX <= -4949 - 2 + Global.scrWidth / StageApplicationAdapter.instance.targetPinchZoom / 2) {
			hCameraX = -4949 - 2 + Global.scrWidth / StageApplicationAdapter.instance.targetPinchZoom / 2;
			releasedX = hCameraX;
			cameratoside = true;
		}

		if (hCameraY >= 4155 + 2 - Global.scrHeight / StageApplicationAdapter.instance.targetPinchZoom / 2 + 82) {
			hCameraY = 4155 + 2 - Global.scrHeight / StageApplicationAdapter.instance.targetPinchZoom / 2 + 82;
			releasedY = hCameraY;
			cameratoside = true;
		}
		if (hCameraY <= -4155 - 2 + Global.scrHeight / StageApplicationAdapter.instance.targetPinchZoom / 2) {
			hCameraY = -4155 - 2 + Global.scrHeight / StageApplicationAdapter.instance.targetPinchZoom / 2;
			releasedY = hCameraY;
			cameratoside = true;
		}

		return cameratoside;
	}

	public boolean isHaveTeam() {
		// True as soon as any team slot holds a fleet sprite; it returns false only when every
		// slot is null.
		for (int i = 0; i < hSprites.length; i++) {
			if (hSprites[i] != null) {
				return true;
			}
		}
		return false;
	}

	public boolean isCanUseBuilding(int key) {
		// 如果这个格子不是我们同一个军团的，不能使用
		if (Sta_Hegemony.isGridExist(key, allHGrids)) {
			HegemonyGrid hGrid = allHGrids.get(key);
			if (hGrid.building != null && hGrid.building.buildData != null) {
				if (hGrid.building.buildData.guildId == savedata[0].userData.guildId) {
					return true;
				}
			}
		}

		return false;
	}
	public boolean isCanUseStrategy() {
		return true;
	}

	public boolean isCanOperate() { // 控制各个状态下是否能操作地图
		
		// Any fleet in status 5 or 6 blocks map input. shipMove puts a fleet into status 5 when
		// the server accepts a march.
		for (int i = 0; i < hSprites.length; i++) {
			if (hSprites[i] != null) {
				if (hSprites[i].status == 5 || hSprites[i].status == 6) {
					return false;
				}
			}
		}

		// Map states 4 and 12 also block input, whatever state the fleets are in.
		if (status_map == 4 || status_map == 12) {
			return false;
		}

		return true;
	}

	public boolean isAround6GridsHaveOtherZhushou(int gridKey) {
		// A garrison on the centre grid counts whatever guild it belongs to. Only the neighbours
		// are filtered by guild.
		if (Sta_Hegemony.isGridExist(gridKey, allHGrids)) {
			if (allHGrids.get(gridKey).is有人驻守()) {
				return true;
			}
		}

		int[] keys = Sta_Hegemony.getAroudGridsKey(gridKey);
		for (int i = 0; i < keys.length; i++) {
			if (Sta_Hegemony.isGridExist(keys[i], allHGrids)) {
				HegemonyGrid hGrid = allHGrids.get(keys[i]);
				if (hGrid.is有人驻守()) {
					// A garrisoned neighbour counts only if its map cell is known and belongs to a
					// guild other than mylegion. A neighbour with no map cell is skipped.
					if (hGrid.getMapCell() != null && hGrid.getMapCell().guildId != mylegion.id) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public void clearLastMoveXY() {
		// Zero counts as a free slot in addLastMoveXY, so after this call every slot is free
		// again.
		for (int i = 0; i < lastMoveXY.length; i++) {
			lastMoveXY[i][0] = 0;
			lastMoveXY[i][1] = 0;
		}
	}

	/**
	 * Keeps the most recent drag samples in lastMoveXY, oldest at index 0. releasedHUDMapStatus
	 * uses index 0 as the start of the fling direction.
	 */
	public void addLastMoveXY(float x, float y) {
		for (int i = 0; i < lastMoveXY.length; i++) {
			// A slot is free if either coordinate is zero or below, so a sample taken at such a
			// position is overwritten by the next add.
			if (lastMoveXY[i][0] <= 0 || lastMoveXY[i][1] <= 0) {
				lastMoveXY[i][0] = x;
				lastMoveXY[i][1] = y;
				return;
			}
		}
		// When every slot is full, the entries shift left and the oldest is dropped. With three
		// slots holding a, b, c, adding d leaves b, c, d.
		for (int i = 0; i < lastMoveXY.length - 1; i++) {
			lastMoveXY[i][0] = lastMoveXY[i + 1][0];
			lastMoveXY[i][1] = lastMoveXY[i + 1][1];
		}
		lastMoveXY[lastMoveXY.length - 1][0] = x;
		lastMoveXY[lastMoveXY.length - 1][1] = y;
	}

	/**
	 * Rebuilds a team's surrounding-cell view from a move reply. It stores each reported cell on
	 * its grid and marks that grid with showStatus 3.
	 */
	public void setAfterMoveAroundGrids(byte teamID, S_ResponseMove reponse) {
		if (reponse != null && reponse.item != null && reponse.item.cells != null) {
			// A fresh S_MapCellInfo replaces the old view, and the code expects its item and cell
			// list to exist. The source cell becomes the march's end cell.
			aroundSpriteMapCellInfo[teamID] = new S_MapCellInfo();
			aroundSpriteMapCellInfo[teamID].item.srcCell = reponse.item.endCell;
			for (int i = 0; i < reponse.item.cells.size(); i++) {
				MapCell cell = reponse.item.cells.get(i);
				int key = Sta_Hegemony.XYtoKey(cell.x, cell.y);
				if (Sta_Hegemony.isGridExist(key)) {
					allHGrids.get(key).setMapCell(cell);
					// The view holds at most 40 cells. Once it is full, the oldest cell is removed
					// before the new one is added.
					if (aroundSpriteMapCellInfo[teamID].item.cells.size() >= 40) {
						aroundSpriteMapCellInfo[teamID].item.cells.remove(0);
					}
					aroundSpriteMapCellInfo[teamID].item.cells.add(cell);

					allHGrids.get(key).showStatus = 3;
				}
			}
		}

	}

	/**
	 * Asks the server for cell data around every team that is on expedition and whose teamState is
	 * 1.
	 */
	public void getMyGarrisonGridInfo() {
		C_GetAllTeamAndCell cell = new C_GetAllTeamAndCell();
		for (int i = 0; i < hSprites.length; i++) {
			if (hSprites[i] != null) {
				if (Sta_Hegemony.is出征中(savedata[0], (byte) i) && hSprites[i].combatdata.teamState == 1) {
					GetAllTeamAndCell item = new GetAllTeamAndCell();
					item.teamID = (byte) i;
					item.mapX = hSprites[i].combatdata.map_x;
					item.mapY = hSprites[i].combatdata.map_y;
					cell.teamsAndCells.add(item);
				}
			}
		}

		// No request is sent when no team qualifies. No callback is attached, so the reply is not
		// handled here.
		if (cell.teamsAndCells.size() > 0) {
			Object[] body = new Object[] { sessionView.getSessionId(), cell };
			MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_GetAllTeamAndCell, 10160027, body, null));
		}
	}

	public void getAllGridsBaseInfo() {
		// Sends only the session ID. No callback is attached, so the reply is not processed in
		// this method.
		Object[] body = new Object[] { sessionView.getSessionId() };
		MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_GetBaseMapAllCells, 10160041, body, null));
	}

	public void get驻守宝箱奖励信息() {
		// Same fire-and-forget shape as getAllGridsBaseInfo, with a different request and reply
		// type.
		Object[] body = new Object[] { sessionView.getSessionId() };
		MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_GetDefReward, 10160057, body, null));
	}
	
	public void getReal行动力() {
		// Same fire-and-forget shape: the session ID only, with no callback.
		Object[] body = new Object[] { sessionView.getSessionId() };
		MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_GetActionInfo, 10010169, body, null));
	}

	public void getAroundAllTeamGrids(byte scopeNumber, final boolean isGoToMap) {

		Object[] body = new Object[] { sessionView.getSessionId() };
		FrontEvent event = new FrontEvent() {
			@Override
			public void handlerSucess(Object[] bodys, Message message) {
				// The screen switches to cover state 87 only after the server has answered, and
				// only if the caller asked for it.
				if (isGoToMap) {
					InterstellarCover.setST((byte) 87);
				}
			}

			@Override
			public void handlerFail(Object[] bodys, Message message) {
			}
		};
		MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_AllTeamCells, 10160017, body, event));
	}

	/**
	 * Requests the cells within scopeNumber of one team. On success it refreshes the shared grid
	 * display with that data.
	 */
	public void getAroundGrids(byte scopeNumber, final int teamID) {
		C_getPlayerMapPosInfo cell = new C_getPlayerMapPosInfo();
		cell.scopeNumber = scopeNumber;
		cell.teamId = teamID;

		Object[] body = new Object[] { sessionView.getSessionId(), cell };
		FrontEvent event = new FrontEvent() {
			@Override
			public void handlerSucess(Object[] bodys, Message message) {
				// The reply is stored per team, so each team keeps its latest view in
				// aroundSpriteMapCellInfo.
				aroundSpriteMapCellInfo[teamID] = (S_MapCellInfo) message.getBody();

				if (aroundSpriteMapCellInfo[teamID].item.srcCell != null) {
					// First the area around the team's source cell is dimmed. Then every team's
					// stored cells are applied again below. This order matters: grids that another
					// team can still see become visible again (showStatus 3) after the dimming.
					Sta_Hegemony.set周围由亮变成半暗(aroundSpriteMapCellInfo[teamID].item.srcCell.x, aroundSpriteMapCellInfo[teamID].item.srcCell.y, allHGrids);
				}
				for (int i = 0; i < aroundSpriteMapCellInfo.length; i++) {
					if (aroundSpriteMapCellInfo[i] != null) {
						for (int j = 0; j < aroundSpriteMapCellInfo[i].item.cells.size(); j++) {
							MapCell cell = aroundSpriteMapCellInfo[i].item.cells.get(j);
							if (cell != null) {
								int key = Sta_Hegemony.XYtoKey(cell.x, cell.y);
								if (Sta_Hegemony.isGridExist(key, allHGrids)) {
									allHGrids.get(key).setMapCell(cell);
									allHGrids.get(key).showStatus = 3;
								}
							}
						}
					}
				}
			}

			@Override
			public void handlerFail(Object[] bodys, Message message) {
			}
		};
		MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_MapCellInfo, 10160003, body, event));
	}

	/**
	 * Sends the fleet's planned path to the server and, on success, cuts the local path back to
	 * the cell the server says the fleet reached.
	 */
	public void shipMove(final int teamID) {
		if (hSprites[teamID] == null) {
			return;
		}

		C_RequestMove request = new C_RequestMove();
		request.teamId = teamID;
		// movelineKey is walked from its last entry to its first, so the request lists the
		// coordinates in the reverse of their stored order.
		for (int i = hSprites[teamID].movelineKey.size() - 1; i >= 0 ; i--) {
			int targetKey = hSprites[teamID].movelineKey.get(i);
			Coordinate coor = new Coordinate();
			coor.x = Sta_Hegemony.KeytoXY(targetKey)[0];
			coor.y = Sta_Hegemony.KeytoXY(targetKey)[1];
			request.MoveCoordinates.add(coor);
		}

		Object[] body = new Object[] { sessionView.getSessionId(), request };
		FrontEvent event = new FrontEvent() {
			@Override
			public void handlerSucess(Object[] bodys, Message message) {
				S_ResponseMove response = (S_ResponseMove) message.getBody();
				if (hSprites[teamID] != null) {
					hSprites[teamID].responseMove = response;
				}

				// Entries are removed from the front until the front equals the reply's end cell.
				// For example, [K3, K2, K1] with an end cell of K2 becomes [K2, K1]. If the end
				// cell is not in the list, the whole list is emptied. The null checks are repeated
				// because the fleet slot can be cleared while the reply is pending.
				while (hSprites[teamID] != null && hSprites[teamID].movelineKey != null && hSprites[teamID].movelineKey.size() > 0 && hSprites[teamID].responseMove != null
						&& hSprites[teamID].movelineKey.get(0) != Sta_Hegemony.XYtoKey(hSprites[teamID].responseMove.item.endCell.x, hSprites[teamID].responseMove.item.endCell.y)) {
					hSprites[teamID].movelineKey.remove(0);
				}

				if (hSprites[teamID] == null) {
					return;
				}

				if (hSprites[teamID].movelineKey != null && hSprites[teamID].movelineKey.size() > 0) {
					// The front of the trimmed path becomes the target, and status 5 marks the
					// fleet as marching, which isCanOperate treats as blocking.
					hSprites[teamID].moveTargetGridKey = hSprites[teamID].movelineKey.get(0);
				}

				hSprites[teamID].setStatus((byte) 5);
			}

			@Override
			public void handlerFail(Object[] bodys, Message message) {
			}
		};
		MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_ResponseMove, 10160005, body, event));
	}

	/**
	 * Builds on the cell where the current fleet sits. The fleet and team index are captured now
	 * because curBattleTeam may change before the callbacks run.
	 */
	public void createBuilding(final int buildingID, final int mapX, final int mapY, final byte side, final int type_cost) {
		final HegemonySprite sprite = hSprites[curBattleTeam];
		final byte battleTeam = curBattleTeam;
		// With teamState 0 the fleet must first be placed on the cell with a cell-in request, and
		// the build request goes out only after that succeeds. With teamState 1 the build is sent
		// straight away. With any other state, or no fleet, nothing is sent.
		if (sprite != null && sprite.combatdata.teamState == 0) {
			long curTime = GameMath.nowServerMilliisTime();
			C_RequestCellIn request = new C_RequestCellIn();
			request.side = side;
			request.teamId = curBattleTeam;
			// The fleet's health ratio is computed at the current server time and sent with the
			// cell-in request.
			request.realTotalBloodBili = MapBiz.getRealWBTeamTotalBili(savedata[0], curBattleTeam, curTime);

			Object[] body = new Object[] { sessionView.getSessionId(), request };
			FrontEvent event = new FrontEvent() {
				@Override
				public void handlerSucess(Object[] bodys, Message message) {
					C_NewBuild request = new C_NewBuild();
					request.buildId = buildingID;
					request.map_x = mapX;
					request.map_y = mapY;
					request.side = side;
					request.consumeMetalType = type_cost;

					Object[] body = new Object[] { sessionView.getSessionId(), request };
					FrontEvent event = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] bodys, Message message) {
						}

						@Override
						public void handlerFail(Object[] bodys, Message message) {
							// If the build fails after the cell-in succeeded, the team is taken
							// out again. The team is the one selected when the request was made.
							set取消驻守(battleTeam, mapX, mapY, side);
						}
					};
					MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_NewBuild, 10160029, body, event));
				}

				@Override
				public void handlerFail(Object[] bodys, Message message) {
				}
			};
			MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_ResponseCellIn, 10160007, body, event));

		} else if (sprite != null && sprite.combatdata.teamState == 1) {
			C_NewBuild request = new C_NewBuild();
			request.buildId = buildingID;
			request.map_x = mapX;
			request.map_y = mapY;
			request.side = side;
			request.consumeMetalType = type_cost;

			Object[] body = new Object[] { sessionView.getSessionId(), request };
			MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_NewBuild, 10160029, body, null));
		}
	}

	/**
	 * Sends the current team to the coordinates held in key_跳转星球坐标 when the player has at least 10
	 * energy. Otherwise it shows dialog -36 and sends nothing.
	 */
	public void jumpToPlant(final int plantKey) {
		if (savedata[0].userData.commonUser.energy >= 10) {
			C_SendTeam request = new C_SendTeam();
			request.teamId = curBattleTeam;
			request.target.x = Sta_Hegemony.KeytoXY(key_跳转星球坐标)[0];
			request.target.y = Sta_Hegemony.KeytoXY(key_跳转星球坐标)[1];

			Object[] body = new Object[] { sessionView.getSessionId(), request };
			MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_SendTeam, 10160063, body, null));
		} else {
			setDialog((byte)-36);
		}
	}

	public void removeBuilding(final int mapX, final int mapY) {
		C_Remove_build request = new C_Remove_build();
		request.map_x = mapX;
		request.map_y = mapY;

		Object[] body = new Object[] { sessionView.getSessionId(), request };
		// The request uses the NONE result type and has no callback, so nothing here reacts to the
		// reply.
		MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10160031, body, null));
	}
	
	/**
	 * Fires the building on the current fleet's grid. What happens depends on
	 * operateBuildingDialog.buildingID, and any ID outside 0 to 4 does nothing. In every case the
	 * target key must be in the building's actionKeys, and on success the map goes back to state
	 * 0.
	 */
	public void useBuilding(float sx, float sy, int pointer, final int targetKey, final int type) {
		switch (operateBuildingDialog.buildingID) {
		case 2:
		// IDs 1 and 2 are aimed from the fleet's own grid at the pressed target grid.
		case 1: {
			if (hSprites[curBattleTeam] != null) {
				int key = hSprites[curBattleTeam].key;
				if (Sta_Hegemony.isGridExist(key, allHGrids)) {
					HegemonyGrid hGrid = allHGrids.get(key);
					if (hGrid.building != null && hGrid.building.buildData != null) {
						if (hGrid.building.actionKeys.contains(targetKey)) {
							int[] arr = Sta_Hegemony.KeytoXY(targetKey);
							int srcKey = key;

							int[] arrSrc = Sta_Hegemony.KeytoXY(srcKey);

							UseBuildingProp prop = new UseBuildingProp();
							prop.buildingID = hGrid.building.buildData.buildId;
							prop.targetMapX = arr[0];
							prop.targetMapY = arr[1];
							prop.sourceMapX = arrSrc[0];
							prop.sourceMapY = arrSrc[1];
							prop.useType = type;
							
							Effect.useBuilding(prop);
							setStatus_map((byte) 0);
						}
					}
				}
			}
		}
			break;
		// ID 0 acts on the fleet's own grid. Source and target are the same cell, and the effect
		// starts at that grid's screen position.
		case 0: {
			if (hSprites[curBattleTeam] != null) {
				int key = hSprites[curBattleTeam].key;
				if (Sta_Hegemony.isGridExist(key, allHGrids)) {
					HegemonyGrid hGrid = allHGrids.get(key);
					if (hGrid.building != null && hGrid.building.buildData != null) {
						if (hGrid.building.actionKeys.contains(targetKey)) {
							float[] xy = Sta_Hegemony.setXY(key);
							int[] arr = Sta_Hegemony.KeytoXY(key);
							UseBuildingProp prop = new UseBuildingProp();
							prop.buildingID = hGrid.building.buildData.buildId;
							prop.targetMapX = arr[0];
							prop.targetMapY = arr[1];
							prop.sourceMapX = arr[0];
							prop.sourceMapY = arr[1];
							prop.useType = type;
							prop.startX = xy[0];
							prop.startY = xy[1];
							prop.teamID = curBattleTeam;
							// Only the ships the player has ticked in the dialog are sent, by
							// their ship IDs.
							for (int i = 0; i < operateBuildingDialog.teamShip.teamships.size(); i++) {
								TeamShip.PerShip ps = operateBuildingDialog.teamShip.teamships.get(i);
								if (ps.is被选中) {
									prop.teamShipIndexs.add(ps.teamShipID);
								}
							}
							
							Effect.useRepairBuilding(prop);
							setStatus_map((byte) 0);
						}
					}
				}
			}
		}
			break;
		case 3:
		// IDs 3 and 4 fire in a straight line along the building's facing side.
		case 4: {
			if (hSprites[curBattleTeam] != null) {
				int key = hSprites[curBattleTeam].key;
				if (Sta_Hegemony.isGridExist(key, allHGrids)) {
					HegemonyGrid hGrid = allHGrids.get(key);
					if (hGrid.building != null && hGrid.building.buildData != null) {
						if (hGrid.building.actionKeys.contains(targetKey)) {
							// The reach is RangeSize times 98, cut to an int. For example, a
							// RangeSize of 3 gives 294.
							int range = (int) (WorldBattle_Building_Def.datas[hGrid.building.buildData.buildId].RangeSize * 98.0F);
							float rota = Sta_Hegemony.getRota(hGrid.building.buildData.side);

							float[] xy = Sta_Hegemony.setXY(key);
							int[] arr = Sta_Hegemony.KeytoXY(key);

							// The effect starts 20 units from the grid centre along the facing
							// angle. The sine term is subtracted, so Y moves the opposite way to X
							// for the same angle.
							float startX = xy[0] + MathUtils.cosDeg(rota) * 20;
							float startY = xy[1] - MathUtils.sinDeg(rota) * 20;

							UseBuildingProp prop = new UseBuildingProp();
							prop.buildingID = hGrid.building.buildData.buildId;
							prop.targetMapX = arr[0];
							prop.targetMapY = arr[1];
							prop.sourceMapX = arr[0];
							prop.sourceMapY = arr[1];
							prop.startX = startX;
							prop.startY = startY;
							prop.useType = type;
							prop.rota = rota;
							prop.length = range;

							Effect.useBuilding(prop);
							setStatus_map((byte) 0);
						}
					}
				}
			}
		}
			break;
		}

	}
	
	/**
	 * Type 1 asks to move the base to the given grid. Type 0 sends a spy skill toward operateSide.
	 * Other types do nothing.
	 */
	public void useStrategy(byte type, byte operateSide, int key, final int teamID) {
		switch (type) {
		case 1:
			if (Sta_Hegemony.isGridExist(key, allHGrids)) {
				HegemonyGrid hGrid = allHGrids.get(key);
				// The checks run in order: a grid that is not a planet gives dialog -44, a planet
				// owned by another guild gives -45, and an own planet that already has the guild's
				// building 0 gives -46. Only when all of these fail is the move request sent. A
				// missing grid sends nothing.
				if (!hGrid.isPlant()) {
					setDialog((byte) -44);
				} else if (hGrid.isPlant() && hGrid.plant.plantData != null && hGrid.plant.plantData.ownerGuildId != savedata[0].userData.guildId) {
					setDialog((byte) -45);
				} else if (hGrid.isPlant() && hGrid.plant.plantData != null && hGrid.plant.plantData.ownerGuildId == savedata[0].userData.guildId && hGrid.isBuilding() && hGrid.building.buildData != null && hGrid.building.buildData.buildId == 0 && hGrid.building.buildData.guildId == savedata[0].userData.guildId) {
					setDialog((byte) -46);
				} else {
					Coordinate coor = new Coordinate();
					coor.x = Sta_Hegemony.KeytoXY(key)[0];
					coor.y = Sta_Hegemony.KeytoXY(key)[1];
					Object[] body = new Object[] { sessionView.getSessionId(), coor };
					MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_MoveBase, 10160059, body, null));
				}
			}
			break;
		case 0:
			// The map leaves the side-selection state before the request goes out.
			setStatus_map((byte) 0);
			
			C_UseSkillSpy request = new C_UseSkillSpy();
			request.teamId = teamID;
			request.spySide = operateSide;
			// The skill ID is the strategy type itself, which is always 0 on this branch.
			request.skillId = type;
			
			Object[] body = new Object[] { sessionView.getSessionId(), request };
			MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_UseSkillSpy, 10160037, body, null));
			break;
		}
	}
	
	public void set驻守(byte teamID, final int mapX, final int mapY, byte side) {
		// Only a fleet in status 0 or 2 may garrison (see isCan驻守). Otherwise the call returns
		// without sending anything.
		if (!isCan驻守(teamID)) {
			return;
		}

		long curTime = GameMath.nowServerMilliisTime();
		C_RequestCellIn request = new C_RequestCellIn();
		request.side = side;
		request.teamId = (byte) teamID;
		request.realTotalBloodBili = MapBiz.getRealWBTeamTotalBili(savedata[0], teamID, curTime);

		Object[] body = new Object[] { sessionView.getSessionId(), request };
		MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_ResponseCellIn, 10160007, body, null));
	}

	public void set取消驻守(byte teamID, final int mapX, final int mapY, byte side) {
		// The garrison refresh is requested first. The cell-out is sent only when the team's edit
		// status is 1 and its combat state is 1.
		getMyGarrisonGridInfo();
		if (savedata[0].allTeamData[teamID].editStatus == 1) {
			if (savedata[0].allTeamData[teamID].combatTeamData.teamState == 1) {
				C_CellOut request = new C_CellOut();
				request.teamId = teamID;

				Object[] body = new Object[] { sessionView.getSessionId(), request };
				MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_MapCellOut, 10160013, body, null));
			}
		}
	}

	/**
	 * Puts every fleet except those in status 1 back to status 0.
	 */
	public void setAllShip飘着() {
		for (int i = 0; i < hSprites.length; i++) {
			if (hSprites[i] != null) {
				if (hSprites[i].status != 1)
					hSprites[i].setStatus((byte) 0);
			}
		}
	}
	
	public void 切换玩家队伍(byte teamID) {
		// The switch is allowed only for a team on expedition, and only while no fleet is
		// mid-action (see isCanChangeTeam).
		if (Sta_Hegemony.is出征中(savedata[0], teamID) && isCanChangeTeam()) {
			if (curBattleTeam != teamID) {
				// Switching to a different team and re-selecting the current one differ only in
				// the flag passed to setStatus迅速回到玩家战舰. Both end with the chosen fleet in status
				// 2.
				curBattleTeam = teamID;
				setAllShip飘着();
				setStatus迅速回到玩家战舰(curBattleTeam, false);
				hSprites[curBattleTeam].setStatus((byte) 2);
			} else if (curBattleTeam == teamID) {
				setAllShip飘着();
				setStatus迅速回到玩家战舰(curBattleTeam, true);
				hSprites[curBattleTeam].setStatus((byte) 2);
			}
		}
	}
	
	public boolean isCanChangeTeam() {
		for (int i = 0; i < hSprites.length; i++) {
			if (hSprites[i] != null) {
				if (Sta_Hegemony.is出征中(savedata[0], (byte)i)) {
					// An expedition fleet in any status other than 0, 1, 2 or 4 blocks switching.
					// This includes status 5, which a fleet gets when a march is accepted.
					if (hSprites[i].status != 1 && hSprites[i].status != 0
							&& hSprites[i].status != 2 && hSprites[i].status != 4) {
						return false;
					}
				}
				
			}
		}
		return true;
	}

	public byte selCombatTeamID(int key) {
		// Returns the lowest team index whose expedition fleet sits on the key, or -1 if none
		// does.
		for (int i = 0; i < hSprites.length; i++) {
			if (hSprites[i] != null) {
				if (Sta_Hegemony.is出征中(savedata[0], (byte) i)) {
					if (hSprites[i].key == key) {
						return (byte) i;
					}
				}
			}
		}
		return -1;
	}
	
	public boolean isCan驻守(int teamID) {
		if (hSprites[teamID] == null) {
			return false;
		}
		if (hSprites[teamID].status == 2 || hSprites[teamID].status == 0) {
			return true;
		}
		return false;
	}
	
	public boolean isCanBeAtk(int key) {
		if (Sta_Hegemony.isGridExist(key, allHGrids)) {

			// The cell must belong to a guild, that guild must not be ours, its state must be 2,
			// and a current fleet must exist. Then the key must also be one of the grids around
			// that fleet.
			if (allHGrids.get(key).getMapCell() != null && allHGrids.get(key).getMapCell().guildId != 0 && allHGrids.get(key).getMapCell().guildId != savedata[0].userData.guildId && allHGrids.get(key).getMapCell().state == 2 && hSprites[curBattleTeam] != null) {
				int[] aroundKeys = Sta_Hegemony.getAroudGridsKey(hSprites[curBattleTeam].key);
				for (int i = 0; i < aroundKeys.length; i++) {
					if (key == aroundKeys[i]) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Decides whether a touch on the outer HUD should stop the inner screen from taking presses.
	 * This method only ever clears isCanPressNeiping.
	 */
	public void setHUD点击外屏但是不能点击内屏(float slideX, float slideY, int pointer) {
		// Any touch at or below the y of HUD area 2 blocks the inner screen straight away.
		if (slideY >= curHUDArea[2].y) {
			isCanPressNeiping = false;
		}

		int status = getPointNum(curHUDArea, slideX, slideY, (byte) 1);
		// A negative result means no HUD area was hit, and the flag is left alone. Areas 11 to 18
		// leave it alone too. Area 21 blocks only while the defence reward box can be collected.
		// Every other area blocks.
		if (status >= 0) {
			switch (status) {
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
				break;
			case 21:
				if (isCanGetDefenseRewardBox) {
					isCanPressNeiping = false;
				}
				break;
			default:
				isCanPressNeiping = false;
				break;
			}
		}
	}

	public void startAttack(boolean fall) {
		// The retreat flag is stored before the request so it is already set when the fight reply
		// arrives. The enemy grid comes from enemyTeamKey_WB, which releasedMapStatus sets.
		is退一格 = fall;
		C_StartWBFight request = new C_StartWBFight();
		request.enemyMapX = Sta_Hegemony.KeytoXY(enemyTeamKey_WB)[0];
		request.enemyMapY = Sta_Hegemony.KeytoXY(enemyTeamKey_WB)[1];

		Object[] body = new Object[] { sessionView.getSessionId(), request };
		MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_StartWBFight, 10160021, body, null));
	}

	public void moveMapStatus(float slideX, float slideY, int pointer) {

	}

	/**
	 * In the selection states it checks the grid under the press (pressKey): 8 for garrison side,
	 * 9 for build side, 10 for building targets, 11 for spy side. If the press is not on an
	 * allowed key, the matching dialog is shown and the map goes back to state 0.
	 */
	public void pressMapStatus(float x, float y, int pointer) {
		// The flag starts true and is cleared only when a listed key matches.
		boolean isNoSideKey = true;
		switch (status_map) {
		case 8:
			if (garrisonSideKey != null) {
				for (int i = 0; i < garrisonSideKey.length; i++) {
					if (pressKey == garrisonSideKey[i]) {
						isNoSideKey = false;
					}
				}
			}
			if (isNoSideKey) {
				is选择驻守方向 = false;
				setDialog((byte) -8);
				setStatus_map((byte) 0);
			}
			break;
		case 9:
			if (buildSideKey != null) {
				for (int i = 0; i < buildSideKey.length; i++) {
					if (pressKey == buildSideKey[i]) {
						isNoSideKey = false;
					}
				}
			}
			if (isNoSideKey) {
				setDialog((byte) -33);
				setStatus_map((byte) 0);
			}
			break;
		case 10:
			if (hSprites[curBattleTeam] != null) {
				int srcKey = hSprites[curBattleTeam].key;
				if (Sta_Hegemony.isGridExist(srcKey, allHGrids)) {
					HegemonyGrid hGrid = allHGrids.get(srcKey);
					if (hGrid.building != null && hGrid.building.actionKeys.contains(pressKey)) {
						isNoSideKey = false;
					}
				}
			}
			if (isNoSideKey) {
				setDialog((byte) -38);
				setStatus_map((byte) 0);
			}
			break;
		case 11:
			if (sideKey_侦查 != null) {
				for (int i = 0; i < sideKey_侦查.length; i++) {
					if (pressKey == sideKey_侦查[i]) {
						isNoSideKey = false;
					}
				}
			}
			if (isNoSideKey) {
				setDialog((byte) -38);
				setStatus_map((byte) 0);
			}
			break;
		}
	}

	public void releasedMapStatus(float x, float y, int pointer) {
		// Acts on the grid under the release point. In states 9 and 11 that grid must equal the
		// pressed grid, so a press that slides onto another grid does nothing.
		int key = Sta_Hegemony.pressKey(x, y);

		switch (status_map) {
		// State 1 is a tap with no drag. The action depends on the current fleet's status, and the
		// map always goes back to state 0 afterwards.
		case 1: {
			if (curBattleTeam >= 0 && hSprites[curBattleTeam] != null) {
				switch (hSprites[curBattleTeam].status) {
				case 0:
					if (key == hSprites[curBattleTeam].key) {
						setAllShip飘着();
						hSprites[curBattleTeam].setStatus((byte) 2);

					} else if (key != hSprites[curBattleTeam].key && selCombatTeamID(key) >= 0) { // 放开点中己方其他队伍的战舰，则切换玩家当前指令战舰队伍
						切换玩家队伍(selCombatTeamID(key));
					}
					break;
				case 1:
					if (key == hSprites[curBattleTeam].key) {
						setAllShip飘着();
						hSprites[curBattleTeam].setStatus((byte) 2);
					} else if (key != hSprites[curBattleTeam].key && selCombatTeamID(key) >= 0) { // 放开点中己方其他队伍的战舰，则切换玩家当前指令战舰队伍
						切换玩家队伍(selCombatTeamID(key));
					} 
					break;
				case 2:
					// The branches are tested in order and the first match wins. So a movable grid
					// with a stationary fleet starts targeting (status 4) before the team-switch,
					// no-team dialog or attack checks are reached.
					if (key != hSprites[curBattleTeam].key
							&& Sta_Hegemony.isGridExist(key, showHGrids)
							&& showHGrids.get(key).isCanBeSpriteMoveTo
							&& hSprites[curBattleTeam].combatdata.teamState == 0) { // 选中点中的可移动区域，行军
						hSprites[curBattleTeam].moveTargetGridKey = key;
						hSprites[curBattleTeam].setStatus((byte) 4);
					} else if (key != hSprites[curBattleTeam].key
							&& hSprites[curBattleTeam].combatdata.teamState == 1
							&& selCombatTeamID(key) >= 0) {// 放开点中己方其他队伍的战舰，则切换玩家当前指令战舰队伍
						切换玩家队伍(selCombatTeamID(key));
					} else if (key != hSprites[curBattleTeam].key
							&& Sta_Hegemony.isGridExist(key, allHGrids)
							&& !allHGrids.get(key).isCanBeSpriteMoveTo
							&& hSprites[curBattleTeam].combatdata.teamState == 0
							&& selCombatTeamID(key) >= 0) { // 放开点中己方其他队伍的战舰，则切换玩家当前指令战舰队伍
						切换玩家队伍(selCombatTeamID(key));
					} else if (key != hSprites[curBattleTeam].key
							&& Sta_Hegemony.isGridExist(key, showHGrids)
							&& showHGrids.get(key).isCanBeSpriteMoveTo
							&& hSprites[curBattleTeam].combatdata.teamState == 1
							&& selCombatTeamID(key) < 0) {// 选中点中的可移动区域，没有队伍
						setDialog((byte) -6);
					} else if (isCanBeAtk(key)) {
						// 放开的地方是可攻击区域
						enemyTeamKey_WB = key;
						// The enemy player and team are read from the tapped cell for the attack
						// dialog -11. The later attack uses enemyTeamKey_WB.
						enemyUserID_WB = allHGrids.get(key).getMapCell().data.getCurPlayerId();
						enemyTeamID_WB = allHGrids.get(key).getMapCell().data.getCurPlayerTeamID();

						setDialog((byte) -11);
					}
					break;
				case 4:
					// Status 4 means a target is already chosen. Tapping the same movable grid
					// again confirms the march with shipMove, and tapping another movable grid
					// changes the target.
					if (key == hSprites[curBattleTeam].key) {// 放开点是自己，则选中在飘动的战舰
						setAllShip飘着();
						hSprites[curBattleTeam].setStatus((byte) 2);
					} else if (key != hSprites[curBattleTeam].key
							&& hSprites[curBattleTeam].combatdata.teamState == 1
							&& selCombatTeamID(key) >= 0) {// 放开点中己方其他队伍的战舰，则切换玩家当前指令战舰队伍
						切换玩家队伍(selCombatTeamID(key));
					} else if (key != hSprites[curBattleTeam].key
							&& Sta_Hegemony.isGridExist(key, allHGrids)
							&& !allHGrids.get(key).isCanBeSpriteMoveTo
							&& hSprites[curBattleTeam].combatdata.teamState == 0
							&& selCombatTeamID(key) >= 0) { // 放开点中己方其他队伍的战舰，则切换玩家当前指令战舰队伍
						切换玩家队伍(selCombatTeamID(key));
					} else if (key != hSprites[curBattleTeam].key
							&& Sta_Hegemony.isGridExist(key, allHGrids)
							&& !allHGrids.get(key).isCanBeSpriteMoveTo
							&& hSprites[curBattleTeam].combatdata.teamState == 0
							&& selCombatTeamID(key) < 0) {
						setAllShip飘着();
						hSprites[curBattleTeam].setStatus((byte) 2);
					} else if (key != hSprites[curBattleTeam].key
							&& Sta_Hegemony.isGridExist(key, showHGrids)
							&& showHGrids.get(key).isCanBeSpriteMoveTo
							&& hSprites[curBattleTeam].moveTargetGridKey == key) {
						// 这次选中的区域就是上一次选中的可移动区域，开始行军了
						shipMove(curBattleTeam);
					} else if (key != hSprites[curBattleTeam].key
							&& Sta_Hegemony.isGridExist(key, showHGrids)
							&& showHGrids.get(key).isCanBeSpriteMoveTo
							&& hSprites[curBattleTeam].moveTargetGridKey != key) {
						// 选中了一个新的可移动区域
						hSprites[curBattleTeam].moveTargetGridKey = key;
						hSprites[curBattleTeam].setStatus((byte) 4);
					}
					break;
				}
			}
			setStatus_map((byte) 0);
		}
			break;
		case 9: {
			if (key == pressKey && curBattleTeam >= 0 && hSprites[curBattleTeam] != null) {
				if (buildSideKey != null) {
					for (int i = 0; i < buildSideKey.length; i++) {
						// The index of the matching side key becomes the build side. The building
						// ID and cost type come from the build dialog.
						if (key == buildSideKey[i]) {
							CombatTeam_Data combatdata = hSprites[curBattleTeam].combatdata;
							createBuilding(createBuildingDialog.selBuildingIndex, combatdata.map_x, combatdata.map_y, (byte) i, createBuildingDialog.type_cost);
						}
					}
				}
			}
		}
			break;
		case 10: {
			// The use type comes from the building dialog, and useBuilding then checks the target
			// against the building's action keys.
			int operateType = operateBuildingDialog.curUseType;
			useBuilding(x, y, pointer, key, operateType);
		}
			break;
		case 11: {
			if (key == pressKey && curBattleTeam >= 0 && hSprites[curBattleTeam] != null) {
				if (sideKey_侦查 != null) {
					for (int i = 0; i < sideKey_侦查.length; i++) {
						// The index of the matching spy side key is passed as the side to spy on.
						if (key == sideKey_侦查[i]) {
							useStrategy((byte) 0, (byte) i, hSprites[curBattleTeam].key, curBattleTeam);
						}
					}
				}
			}
		}
			break;
		}
		
	}

	public void pressHUDMapStatus(float x, float y, int pointer) {
		switch (status_map) {
		case 0:
			// A press while idle records its point and time and enters state 1. moveHUDMapStatus
			// turns it into a drag only after it leaves a 5-unit circle.
			this.pressX = x;
			this.pressY = y;
			pressTime = GameMath.nowTimeMillis();
			setStatus_map((byte) 1);
			break;
		case 3: {
			pressTime = GameMath.nowTimeMillis();
			setStatus_map((byte) 1);

			// A press during a fling (state 3) stops it. Syncing releasedX/releasedY to the
			// current camera makes the next drag continue from where the fling stopped.
			speed_Map = 0;
			releasedX = hCameraX;
			releasedY = hCameraY;
			this.pressX = x;
			this.pressY = y;

			pressTime = GameMath.nowTimeMillis();
		}
			break;
		}
	}

	public void moveHUDMapStatus(float x, float y, int pointer) {
		switch (status_map) {
		case 1:
			// The drag starts only after the finger leaves a 5-unit circle and while the little
			// map is not being moved. Resetting the press point here makes the drag offset start
			// at zero.
			if (!GameMath.bInCircle(x, y, pressX, pressY, 5) && !isMovingLittleMap) {
				pressX = x;
				pressY = y;

				clearLastMoveXY();
				addLastMoveXY(x, y);
				setStatus_map((byte) 2);
			}
			break;
		case 2: {
			moveTime = GameMath.nowTimeMillis();
			// The camera is the last released position plus the press point minus the finger, so
			// dragging right moves the camera left. The result is then clamped to the map bounds.
			hCameraX = pressX - x;
			hCameraX += releasedX;
			hCameraY = pressY - y;
			hCameraY += releasedY;
			// 有边界
			addLastMoveXY(x, y);
			cameratoSide();
		}
			break;
		}
	}

	public void releasedHUDMapStatus(float x, float y, int pointer) {
		switch (status_map) {
		case 2: {
			releasedX = hCameraX;
			releasedY = hCameraY;

			releasedTime = GameMath.nowTimeMillis();
			float length = GameMath.GetDistance(pressX, pressY, x, y);
			int passTime = (int) (releasedTime - pressTime);

			// It flings only if the last move came within 20 ms of the release; otherwise the map
			// goes idle. The length runs from the drag start point, but passTime runs from the
			// original press.
			if ((releasedTime - moveTime) <= 20) {
				// The divisor is passTime * 30 / 1000 in integer math. For example, 200 ms gives
				// 6, so a 300-unit drag gives a speed of 50. Under 34 ms the divisor is 0, the
				// float division gives infinity, and the cap turns that into 80.
				float speed = length / (passTime * 30 / 1000);
				speed = Math.abs(speed);

				speed_Map = (speed >= 80 ? 80 : speed);
				// The fling direction is the angle from the oldest stored drag sample to the
				// release point.
				rotaSpeed_Map = GameMath.getAngel(lastMoveXY[0][0], lastMoveXY[0][1], x, y);
				setStatus_map((byte) 3);

			} else {
				setStatus_map((byte) 0);
			}
		}
			break;
		}
	}
	
}
