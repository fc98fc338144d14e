/*
 * Represents one team's fleet marker on the hegemony map and drives it each tick through run. run
 * steps the move state machine: status 5 turns toward the next grid, and status 6 slides onto it
 * and then either turns again or calls afterMove. For the current battle team, run also recomputes
 * the reachable grids and the path to moveTargetGridKey. It writes isCanBeSpriteMoveTo and
 * lastMoveLineGridKey into the static grid maps of UI_WorldBattle_Map, then walks those
 * back-pointers into movelineKey. afterMove reloads the team from saved data, reports the move and
 * opens a dialog chosen by the server's moveState. The paint methods layer a tinted base, a
 * spinning ring, the ship frame, an HP bar and the nick.
 */
package com.ixrerel.role.hegemonygrid;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.MapBiz;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.worldbattle.CombatTeam_Data;
import com.brivavan.worldbattle.MapCell;
import com.brivavan.worldbattle.S_ResponseMove;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.UI_WorldBattle_Map;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;
import java.util.Map;

public class HegemonySprite extends StaticsVariables {

	public byte teamID;
	public byte status;
	public int key;
	public CombatTeam_Data combatdata;
	public static final float SPEEDMOVE = 7.0f;
	public static final float SPEEDROTA = 8.0f;
	/**
	 * Ticks spent on the current one-grid step; reset to 0 whenever a step finishes.
	 */
	public int movetime;
	public int totalMovetime;
	public int existTime;
	public int shipType;
	public float x, y;
	public float scaleX = 1, scaleY = 1;
	public float rota;
	public int moveTargetGridKey;
	public int startMoveGridKey;
	/**
	 * This initializer runs while shipType is still 0; initProp overwrites the value.
	 */
	public int tableID = Item_Def.getItemsID(shipType);
	public static Playerr shipImg = new Playerr(Sys.spriteRoot + "UI_weapon", true, true, false);
	public static Playerr mapImg = new Playerr(Sys.spriteRoot + "UI_zhengba", true, true, false);

	public byte canMoveGridNum;
	/**
	 * Frontier of the reachable-grid search: it holds only the ring added in the latest step.
	 */
	public ArrayList<HegemonyGrid> tempHegemonyGrid = new ArrayList<HegemonyGrid>();
	/**
	 * Path as grid keys, target first. The last element is the next grid to enter.
	 */
	public ArrayList<Integer> movelineKey = new ArrayList<Integer>();

	public S_ResponseMove responseMove;

	public int updateAroundTime;
	/**
	 * Counted in run ticks.
	 */
	public static final int MAXUPDATEAROUNDTIME = 18000;

	public HegemonySprite(CombatTeam_Data combatdata, byte teamID) {
		this.teamID = teamID;
		init(combatdata);
	}

	public void init(CombatTeam_Data combatdata) {
		this.combatdata = combatdata;
		initImage();
		initProp();
	}

	public void initImage() {

	}

	public void initProp() {

		key = Sta_Hegemony.XYtoKey(combatdata.map_x, combatdata.map_y);
		shipType = savedata[0].allTeamData[teamID].getFlagShipType(savedata[0]);

		tableID = Item_Def.getItemsID(shipType);
		// A flagship item id of 80 gives frame 6. Ids below 74 give a negative value, which leaves
		// the scale at 1 and makes every draw method except drawBlood and the nick return early.
		tableID = tableID - 74; // 战舰表id偏移，换算为帧索引
		if (tableID >= 0) {
			scaleX = 0.4f;
			scaleY = 0.4f;
		}

		// The status comes from the server's team state. setStatus ignores a value equal to the
		// current one.
		setStatus(combatdata.teamState);

		initXY();

	}

	public boolean isCanCreateBuilding() {
		return false;
	}

	public void initXY() {
		// Index 0 of setXY's result is the screen x and index 1 is the screen y.
		x = Sta_Hegemony.setXY(combatdata.map_x, combatdata.map_y)[0];
		y = Sta_Hegemony.setXY(combatdata.map_x, combatdata.map_y)[1];
		rota = Sta_Hegemony.getRota(combatdata.map_side);
	}

	public void setStatus(byte status) {
		if (this.status == status)
			return;

		this.status = status;

	}

	public boolean isShowMoveGrid() { // 渲染是否渲染AllHGrids
		if (InterstellarCover.worldBattle_Map.is选择驻守方向)
			return false;
		// The reachable grids are shown in statuses 2 and 4, unless the map is in its
		// choose-defence-direction mode.
		return status == 2 || status == 4;
	}

	public boolean isShowMoveLine() {
		return status == 4;
	}

	public boolean isMoving() {
		return status == 5 || status == 6;
	}

	/**
	 * responseMove is used only if set. Its grids and move request are sent first, and then the
	 * sprite is rebuilt from the saved team data. That resets key, x, y and rota to the saved map
	 * cell before status is forced to 0.
	 */
	public void afterMove() {
		if (responseMove != null) {
			InterstellarCover.worldBattle_Map.setAfterMoveAroundGrids(teamID, responseMove);
			MapBiz.requestMove(savedata[0], teamID, responseMove.item);
		}
		init(savedata[0].allTeamData[teamID].combatTeamData);
		setStatus((byte) 0);

		if (responseMove == null)
			return;

		byte moveState = responseMove.item.moveState;
		// moveState 1 and 4 store the enemy team's key, user and team id plus our key in the
		// shared statics, start an attack and open a dialog. This happens only if the enemy cell
		// and its data are present. States 2 and 3 only open a dialog, and state 0 does nothing.
		switch ( moveState ) {
		case 0:

			break;
		case 1:
			MapCell enemyCell = responseMove.item.enemyCell;
			if (enemyCell != null && enemyCell.data != null) {
				enemyTeamKey_WB = Sta_Hegemony.XYtoKey(enemyCell.x, enemyCell.y);
				enemyUserID_WB = enemyCell.data.getCurPlayerId();
				enemyTeamID_WB = enemyCell.data.getCurPlayerTeamID();
				myTeamKey_WB = key;
				InterstellarCover.worldBattle_Map.startAttack(true);
				setDialog((byte) -22);
			}
			break;
		case 2:
			setDialog((byte) -23);
			break;
		case 3:
			setDialog((byte) -24);
			break;
		case 4:
			MapCell enemyCell1 = responseMove.item.enemyCell;
			if (enemyCell1 != null && enemyCell1.data != null) {
				enemyTeamKey_WB = Sta_Hegemony.XYtoKey(enemyCell1.x, enemyCell1.y);
				enemyUserID_WB = enemyCell1.data.getCurPlayerId();
				enemyTeamID_WB = enemyCell1.data.getCurPlayerTeamID();
				myTeamKey_WB = key;
				InterstellarCover.worldBattle_Map.startAttack(true);
				setDialog((byte) -25);
			}
			break;
		}

	}

	public void run() {
		existTime++;

		runStatus();
		runCanMoveGrid();
		runUpdateAround();
	}

	/**
	 * A teamState of 0 allows 3 rings of movement and 1 allows 1. Any other state keeps the
	 * previous count.
	 */
	public void runCanMoveGrid() {

		if (combatdata != null) {

			if (combatdata.teamState == 0) {
				canMoveGridNum = 3;
			} else if (combatdata.teamState == 1) {
				canMoveGridNum = 1;
			}

		}

		// Runs only for the team whose turn it is, and only while its own grid is in allHGrids.
		if (InterstellarCover.worldBattle_Map.curBattleTeam == teamID && Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)) {

			// Clears the marks and back-pointers on every shown grid, so that results from the
			// previous tick do not leak into this search.
			for (Map.Entry<Integer, HegemonyGrid> hgrid : UI_WorldBattle_Map.showHGrids.entrySet()) {
				HegemonyGrid temp = hgrid.getValue();
				temp.isCanBeSpriteMoveTo = false;
				temp.lastMoveLineGridKey = 0;
			}

			tempHegemonyGrid.clear();

			// Marks the own grid first so the search never adds it as a destination.
			UI_WorldBattle_Map.allHGrids.get(key).isCanBeSpriteMoveTo = true;

			// Breadth-first expansion with one ring per iteration. Each newly reached grid stores
			// the key it was reached from through addMoveLineGrid. With canMoveGridNum 3,
			// iteration 0 adds the neighbours of key, and iterations 1 and 2 each add one more
			// ring.
			for (int counter = 0; counter < canMoveGridNum; counter++) {

				if (counter == 0) {
					int[] around = Sta_Hegemony.getAroudGridsKey(key);
					for (int count = 0; count < around.length; count++) {
						if (UI_WorldBattle_Map.showHGrids.containsKey(around[count])) {

							HegemonyGrid temp = UI_WorldBattle_Map.showHGrids.get(around[count]);
							int theKey = Sta_Hegemony.XYtoKey(temp.getMapCell().x, temp.getMapCell().y);

							if (temp.isCanMove() && !temp.isCanBeSpriteMoveTo && theKey != key) {
								temp.isCanBeSpriteMoveTo = true;
								temp.addMoveLineGrid(key);
								tempHegemonyGrid.add(temp);
							}
						}
					}
				} else {

					// length is taken before expanding, so grids added in this pass are not
					// expanded until the next one.
					int length = tempHegemonyGrid.size();
					for (int count2 = 0; count2 < length; count2++) {
						HegemonyGrid temp = tempHegemonyGrid.get(count2);
						// Only grids that can be moved over spread further. Grids that accept a
						// move but not passage stay as end points.
						if (temp.isCanMoveOver()) {
							int tempKey = Sta_Hegemony.XYtoKey(temp.getMapCell().x, temp.getMapCell().y);
							int[] aroundGrid = Sta_Hegemony.getAroudGridsKey(tempKey); // 周围格id
							for (int count3 = 0; count3 < aroundGrid.length; count3++) {

								if (UI_WorldBattle_Map.showHGrids.containsKey(aroundGrid[count3])) {
									HegemonyGrid temp2 = UI_WorldBattle_Map.showHGrids.get(aroundGrid[count3]);
									int temp2Key = Sta_Hegemony.XYtoKey(temp2.getMapCell().x, temp2.getMapCell().y);
									if (temp2.isCanMove() && !temp2.isCanBeSpriteMoveTo && temp2Key != tempKey && temp2Key != key) {
										temp2.isCanBeSpriteMoveTo = true;
										temp2.addMoveLineGrid(tempKey);
										tempHegemonyGrid.add(temp2);
									}
								}

							}
						}
					}

					// Removes the old frontier from the back, which leaves only the ring just
					// added.
					for (int counter2 = length - 1; counter2 >= 0; counter2--) {
						tempHegemonyGrid.remove(counter2);
					}

				}
			}

			// Follows back-pointers from the target until it reaches the own grid or a key with no
			// grid. With A reached, then B from A, then C from B, a target of C gives [C, B].
			movelineKey.clear();

			int theKey = moveTargetGridKey;

			while (Sta_Hegemony.isGridExist(theKey, UI_WorldBattle_Map.allHGrids)) {
				if (theKey == key)
					break;
				movelineKey.add(theKey);
				if (Sta_Hegemony.isGridExist(theKey, UI_WorldBattle_Map.allHGrids)) {
					theKey = UI_WorldBattle_Map.allHGrids.get(theKey).lastMoveLineGridKey;
				}
			}
		}

	}

	private void runStatus() {
		switch ( status ) {
		case 6: {
			if (movelineKey.size() >= 1) {
				// The heading is taken from the centre of the grid the team occupies, not from the
				// current x and y. This keeps the direction fixed for the whole step.
				int[] target = Sta_Hegemony.KeytoXY(movelineKey.get(movelineKey.size() - 1));
				float[] startPoint = Sta_Hegemony.setXY(combatdata.map_x, combatdata.map_y);
				float[] targetPoint = Sta_Hegemony.setXY(target[0], target[1]);
				float angel = GameMath.getAngel(startPoint[0], startPoint[1], targetPoint[0], targetPoint[1]);
				movetime++;
				x = x + MathUtils.cosDeg(angel) * SPEEDMOVE;
				y = y - MathUtils.sinDeg(angel) * SPEEDMOVE;

				// The step snaps onto the target within 5.6 units or after 14 ticks, which at 7
				// units a tick is at most 98 units of travel.
				if (GameMath.bInCircle(x, y, targetPoint[0], targetPoint[1], 5.6f) || movetime >= 14) {
					combatdata.map_x = target[0];
					combatdata.map_y = target[1];
					this.key = Sta_Hegemony.XYtoKey(combatdata.map_x, combatdata.map_y);
					this.x = targetPoint[0];
					this.y = targetPoint[1];
					movelineKey.remove(movelineKey.size() - 1);

					// Each entered grid takes our legion colour and our guild id.
					UI_WorldBattle_Map.allHGrids.get(key).getMapCell().color = (byte) mylegion.iconColor;
					UI_WorldBattle_Map.allHGrids.get(key).getMapCell().guildId = savedata[0].userData.guildId;

					// If more path remains, the sprite turns again (status 5) before the next
					// slide. An empty path finishes the move.
					if (movelineKey.size() >= 1) {
						movetime = 0;
						setStatus((byte) 5);
					} else {
						movetime = 0;
						afterMove();
					}

				}

			} else {
				setStatus((byte) 0);
			}

			break;
		}
		case 5: {
			if (movelineKey.size() >= 1) {
				int[] target = Sta_Hegemony.KeytoXY(movelineKey.get(movelineKey.size() - 1));
				float[] targetPoint = Sta_Hegemony.setXY(target[0], target[1]);
				// The turn aims from the current position. The slide starts once the heading is
				// within 1 degree.
				float angel = GameMath.getAngel(x, y, targetPoint[0], targetPoint[1]);
				runRota(angel);

				if (Math.abs(rota - angel) <= 1.0f) {
					setStatus((byte) 6);
				}

			} else {
				setStatus((byte) 0);
			}

			break;
		}
		}
	}

	/**
	 * The parameter shadows the field. The target is normalised, and the heading then moves 8
	 * degrees a tick along the shorter arc, snapping when the gap is 8 or less. Example: from 350
	 * toward 10, the gap of -340 wraps to an increase, giving 358 and then 6, and a gap of 4 then
	 * snaps the heading to 10.
	 */
	public void runRota(float rota) {

		rota = GameMath.setRota(rota);
		float temp = Math.abs(rota - this.rota);
		if (rota - this.rota > 0.0f && rota - this.rota <= 180.0f && temp > SPEEDROTA) {
			addRota(SPEEDROTA);
			if (this.rota > rota) {
				this.rota = rota;
			}
		} else if (rota - this.rota <= -180.0f && temp > SPEEDROTA) {
			addRota(SPEEDROTA);
			if (this.rota > rota && this.rota < 180.0f) {
				this.rota = rota;
			}
		} else if (rota - this.rota < 0.0f && rota - this.rota > -180.0f && temp > SPEEDROTA) {
			subRota(SPEEDROTA);
			if (this.rota < rota) {
				this.rota = rota;
			}
		} else if (rota - this.rota > 180.0f && temp > SPEEDROTA) {
			subRota(SPEEDROTA);
			if (this.rota < rota && this.rota > 180.0f) {
				this.rota = rota;
			}
		} else if (temp <= SPEEDROTA) {
			this.rota = rota;
		}

		setRota(this.rota);

	}

	public void subRota(float rota) {
		this.rota -= rota;
		// Adding 1080 before % keeps the result in [0, 360) for inputs down to -1080. For example,
		// -5 gives 1075 % 360 = 355.
		this.rota = ( this.rota + 1080 ) % 360;
		if (shipImg != null)
			shipImg.setRotate(this.rota);
	}

	public void addRota(float rota) {
		this.rota += rota;
		this.rota = ( this.rota + 1080 ) % 360;
		if (shipImg != null)
			shipImg.setRotate(this.rota);
	}

	public void setRota(float rota) {
		this.rota = ( rota + 1080 ) % 360;
		if (shipImg != null)
			shipImg.setRotate(this.rota);
	}

	public void runUpdateAround() {
		updateAroundTime++;
		// Every 18000 ticks, and only for the current battle team, the grids around this team are
		// fetched again, with range 3.
		if (updateAroundTime >= MAXUPDATEAROUNDTIME && teamID == InterstellarCover.worldBattle_Map.curBattleTeam) {
			updateAroundTime = 0;
			InterstellarCover.worldBattle_Map.getAroundGrids((byte) 3, teamID);
		}
	}

	/**
	 * Hidden while teamState is 1 or when there is no ship frame. The base frame is sized from the
	 * ship frame's width and height times its frame and module scales over 200, and it is tinted
	 * with the legion colour at 0.8 when the map colour is non-negative.
	 */
	public void paint(Graphics g) {
		if (tableID < 0)
			return;
		if (combatdata != null && combatdata.teamState == 1)
			return;

		int showColor = 0xffffffff;
		if (this.combatdata.getMap_color() >= 0) {
			showColor = AllUI.SELCOLOR2[mylegion.iconColor];
			g.setColor(showColor, 0.8f);
		}

		// Frame scale 1, width 200 and module scale 0.8 give 200 * 0.8 / 200 = 0.8.
		float wid = ( (float) shipImg.getAction(29).getFrameId(tableID).frameScaleX * (float) shipImg.getAction(29).getFrameId(tableID).getRectangle().width
				* (float) shipImg.getAction(29).getFrameId(tableID).moduleScaleX[0] / 200.0f ) * 1;
		float hgt = ( (float) shipImg.getAction(29).getFrameId(tableID).frameScaleY * (float) shipImg.getAction(29).getFrameId(tableID).getRectangle().height
				* (float) shipImg.getAction(29).getFrameId(tableID).moduleScaleY[0] / 200.0f ) * 1;
		g.setFilter(true);
		shipImg.getAction(31).getFrameId(0).paintFrame(g, x, y, rota, true, wid, hgt);

		if (this.combatdata.getMap_color() >= 0) {
			showColor = AllUI.SELCOLOR2[mylegion.iconColor];
			g.setColor(showColor, 0.5f);
		}
		// The ring spins with AllTime, and tableID offsets its angle so different ships start at
		// different angles.
		shipImg.getAction(32).getFrameId(0).paintFrame(g, x, y, -AllTime % 360 + tableID, true, scaleX + 0.1f, scaleY + 0.1f);

		if (InterstellarCover.worldBattle_Map.curBattleTeam == teamID) {
			// The sine term adds ±0.25 to 0.25, so the extra ring on the active team pulses
			// between alpha 0 and 0.5.
			g.setAlpha(0.25f + MathUtils.sin(AllTime / 4.0f) / 4.0f);
			shipImg.getAction(32).getFrameId(0).paintFrame(g, x, y, -AllTime % 360 + tableID, true, scaleX + 0.1f, scaleY + 0.1f);
		}

		g.setColor(0xffffffff);
		g.setFilter(false);
		// The ship is drawn last and in white, so it sits on top of the tinted layers.
		shipImg.getAction(29).getFrameId(tableID).paintFrame(g, x, y, rota, true, scaleX, scaleY);

		drawBlood(g);

	}

	/**
	 * Draws the same base and ring layers as paint, but without the filter switch, the ship or the
	 * HP bar. draw战舰 draws the ship alone.
	 */
	public void draw战舰底部(Graphics g) {
		if (tableID < 0)
			return;
		if (combatdata != null && combatdata.teamState == 1)
			return;

		int showColor = 0xffffffff;
		if (this.combatdata.getMap_color() >= 0) {
			showColor = AllUI.SELCOLOR2[mylegion.iconColor];
			g.setColor(showColor, 0.8f);
		}

		float wid = ( (float) shipImg.getAction(29).getFrameId(tableID).frameScaleX * (float) shipImg.getAction(29).getFrameId(tableID).getRectangle().width
				* (float) shipImg.getAction(29).getFrameId(tableID).moduleScaleX[0] / 200.0f ) * 1;
		float hgt = ( (float) shipImg.getAction(29).getFrameId(tableID).frameScaleY * (float) shipImg.getAction(29).getFrameId(tableID).getRectangle().height
				* (float) shipImg.getAction(29).getFrameId(tableID).moduleScaleY[0] / 200.0f ) * 1;
		shipImg.getAction(31).getFrameId(0).paintFrame(g, x, y, rota, true, wid, hgt);

		if (this.combatdata.getMap_color() >= 0) {
			showColor = AllUI.SELCOLOR2[mylegion.iconColor];
			g.setColor(showColor, 0.5f);
		}
		shipImg.getAction(32).getFrameId(0).paintFrame(g, x, y, -AllTime % 360 + tableID, true, scaleX + 0.1f, scaleY + 0.1f);

		if (InterstellarCover.worldBattle_Map.curBattleTeam == teamID) {
			g.setAlpha(0.25f + MathUtils.sin(AllTime / 4.0f) / 4.0f);
			shipImg.getAction(32).getFrameId(0).paintFrame(g, x, y, -AllTime % 360 + tableID, true, scaleX + 0.1f, scaleY + 0.1f);
		}

		g.setColor(0xffffffff);

	}

	public void draw战舰(Graphics g) {
		if (tableID < 0)
			return;
		if (combatdata != null && combatdata.teamState == 1)
			return;
		shipImg.getAction(29).getFrameId(tableID).paintFrame(g, x, y, rota, true, scaleX, scaleY);
	}

	public void drawBlood(Graphics g) {
		if (combatdata != null && combatdata.teamState == 0) {
			mapImg.getAction(11).getFrameId(0).paintFrame(g, x - 37, y + 25, 0, true, 0.6f, 0.6f);
			g.setColor(0xff60dbf6);
			// The fill width is the ratio times 0.6 over 1.0E9. A value of 1.0E9 gives 0.6, the
			// background's scale, which is a full bar, and half of that gives half width.
			mapImg.getAction(11).getFrameId(1).paintFrame(g, x - 37, y + 25, 0, true,
					(float) runtime.getShowWBTeamTotalBili(savedata[0], teamID) * 0.6f / 1.0E9f, 0.6f);
			g.setColor(0xffffffff);
		}

	}

	/**
	 * Draws the local user's nickname above the ship, and only while teamState is 0.
	 */
	public void draw飘着战舰上层字(Graphics g) {
		if (combatdata != null && combatdata.teamState == 0) {
			AllUI.drawName(g, savedata[0].userData.getUser_nick(), x - 37, y + 15, 6, 12, 0.4f);
		}
	}
}
