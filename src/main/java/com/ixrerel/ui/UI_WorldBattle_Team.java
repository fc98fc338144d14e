/*
 * Runs the fleet-formation HUD screen. init lays out a 20-by-20 placement grid from the HUD
 * sprite's collision areas and resets team, selection and slide state. run advances each frame:
 * grid occupancy, the selection pulse, automatic removal of weakened ships, slot-list sliding and
 * drag-to-tab switching. Taps are resolved by collision-area index, and only when press and
 * release hit the same area. All HUD touch input is ignored while is放回维修战舰准备出征 is set; run clears
 * it after 20 frames and then moves to status 87.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.MapBiz;
import com.brivavan.user.interstellar.data.teamShip_Data;
import com.brivavan.worldbattle.C_RecoverWBbili;
import com.ixrerel.utils.FCStatics;
import com.ixrerel.utils.GameMath;

public class UI_WorldBattle_Team extends UI_WorldBattle_Team_Function {
	
	@Override
	public void init() {
		super.init();
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_worldbattleteam", true, true, false);
		// Areas are placed around the HUD centre. Later code uses index 2 as the grid origin and
		// indexes 11 to 15 as the team tabs.
		curHUDArea = curImgHUD.getAction(0).getFrameId(0).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
		for (int i = 0; i < gridXY.length; i++) {
			// Cells run in 20 columns, teamGridWH apart, inset 13 from area 2. For example, i = 45
			// gives column 5 and row 2, so x = area.x + 143 and y = area.y + 65.
			gridXY[i][0] = curHUDArea[2].x + 13 + i % 20 * teamGridWH;
			gridXY[i][1] = curHUDArea[2].y + 13 + i / 20 * teamGridWH;
		}
		initLastShipOccupyGridIndex();
		curTeam = 0;
		// Team 0 opens with its flag ship's slot selected.
		curSelSlotIndex = savedata[0].allTeamData[curTeam].flagSlotID;

		is放回维修战舰准备出征 = false;
		time放回维修战舰准备出征 = 0;
		clearSendSnapData();
		clearTeamSendSnapData();

		speedYSlot = 0;
		shipSlotY = 0;
		releasedSlotY = 0;
	}

	@Override
	public void run() {
		super.run();
		getAllGridIndex(curTeam);
		runShipGrid();
		setMaxCombatFlagShip();
		if (is放回维修战舰准备出征 == true) {
			time放回维修战舰准备出征++;

			// While the flag is set, a ship in a non-editing team is taken off the grid once its
			// battle ratio falls to minWBChallengeBili or below. The ratio is stored scaled by
			// 1e9, so 300000000 reads as 0.3.
			for (int i = 0; i < savedata[0].allTeamData[curTeam].teamShips.length; i++) {
				teamShip_Data teamShip = savedata[0].allTeamData[curTeam].teamShips[i];
				if (teamShip != null && teamShip.slotID >= 0) {
					if (savedata[0].allTeamData[curTeam].editStatus == 0) {
						if (runtime.bili_世界争霸槽位[teamShip.slotID] / 1000000000f <= minWBChallengeBili) {
							teamShip.slotID = -1;
							teamShip.gridIndex = -1;
							addSendTeamSnapDataIndex(2000 + curTeam);
							// The break removes at most one ship per frame and queues one team
							// snapshot, keyed 2000 + team, for each removal.
							break;
						}
					}
				}
			}

			// After 20 frames the removal phase ends and the team is sent on with status 87.
			if (time放回维修战舰准备出征 >= 20) {
				time放回维修战舰准备出征 = 0;
				is放回维修战舰准备出征 = false;
				goAndTo(curTeam, (byte) 87);
			}
		}
		switch (conSta) {
		// Upward slide starts with a negative speed and gains 1 per frame until it reaches 0. At 0
		// it stops and returns to CONTROL_无; releasedSlotY follows the final position.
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
		// Downward slide mirrors the upward one: the speed starts positive and loses 1 per frame
		// until it reaches 0.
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
		case CONTROL_拖动槽位战舰:
			// Hovering a dragged ship over an unlocked team tab counts frames only while the same
			// tab stays hovered and is not the current team. Moving to another tab restarts the
			// count at 0.
			for (int i = 0; i < getUnlockMaxTeamNum(); i++) {
				if (GameMath.bInRect(dragShipX, dragShipY, curHUDArea[i + 11].x, curHUDArea[i + 11].y, curHUDArea[i + 11].getWidth(), curHUDArea[i + 11].getHeight())) {
					if (hoverTeamLabelIndex == i && curTeam != hoverTeamLabelIndex) {
						time_拖动战舰++;
					} else {
						hoverTeamLabelIndex = (byte) i;
						time_拖动战舰 = 0;
					}
					break;
				}
			}
			// After maxTime_拖动战舰 frames, 10, the hovered tab becomes the current team while the
			// drag continues.
			if (time_拖动战舰 >= maxTime_拖动战舰) {
				curTeam = hoverTeamLabelIndex;
			}
			break;
		// A ship dragged from the grid switches teams by the same hover rule as one dragged from
		// the slot list.
		case CONTROL_拖动阵上战舰:
			for (int i = 0; i < getUnlockMaxTeamNum(); i++) {
				if (GameMath.bInRect(dragShipX, dragShipY, curHUDArea[i + 11].x, curHUDArea[i + 11].y, curHUDArea[i + 11].getWidth(), curHUDArea[i + 11].getHeight())) {
					if (hoverTeamLabelIndex == i && curTeam != hoverTeamLabelIndex) {
						time_拖动战舰++;
					} else {
						hoverTeamLabelIndex = (byte) i;
						time_拖动战舰 = 0;
					}
					break;
				}
			}
			if (time_拖动战舰 >= maxTime_拖动战舰) {
				curTeam = hoverTeamLabelIndex;
			}
			break;
		}
	}

	private void runShipGrid() {
		isCanPutShip(curTeam);
		// While a slot or grid ship is selected, the highlight alpha swings between 0.6 and 1.0 in
		// steps of 0.02, so each half-swing takes 20 frames.
		if (selSlot >= 0 || selGridShipSlot >= 0) {
			if (lOrD == true) {
				xiaokuangAlpha += 0.02f;
				if (xiaokuangAlpha >= 1.0f) {
					xiaokuangAlpha = 1.0f;
					lOrD = false;
				}
			} else if (lOrD == false) {
				xiaokuangAlpha -= 0.02f;
				if (xiaokuangAlpha <= 0.6f) {
					xiaokuangAlpha = 0.6f;
					lOrD = true;
				}
			}
		}
	}

	@Override
	public void paint(Graphics g) {

	}

	@Override
	public void paintHUD(Graphics g) {
		// Layers draw back to front, so the dragged ship and the start control paint over the grid
		// and slot list.
		curImgHUD.getAction(0).getFrameId(0).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
		curImgHUD.getAction(0).getFrameId(2).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
		AllUI.font.drawString(g, curLan.buzhen, Global.halfHUDW + 10, Global.halfHUDH - 316, 3, 0xff03cbea, 0xff00ffff, 28);
		drawGrids(g);
		drawGridShip(g);
		drawProp(g);
		drawShipSlot(g);
		drawShipChangeBar(g);
		drawDragShip(g);
		drawStart(g);
	}

	@Override
	public void Pressed(float x, float y, int id) {

	}

	@Override
	public void PressedHUD(float x, float y, int id) {
		// Presses are dropped during the removal phase so the team cannot be edited while ships
		// are taken off.
		if (is放回维修战舰准备出征 == true) {
			return;
		}
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
		pressHUDStatus(x, y, id);
	}

	@Override
	public void Released(float x, float y, int id) {

	}

	@Override
	public void ReleasedHUD(float x, float y, int id) {
		if (is放回维修战舰准备出征 == true) {
			return;
		}
		int index = getPointNum(curHUDArea, x, y, (byte) 2);
		// A tap acts only when release lands on the same area that was pressed.
		if (pressMenuHUD == index) {
			switch (index) {
			case 0:// 返回
				// Back returns to status 87 if the screen was entered from 87, and to 47
				// otherwise.
				backAndTo(lastGameStatus != 87 ? (byte) 47 : (byte) 87);
				break;
			case 1:
				byte editStatus = savedata[0].allTeamData[curTeam].editStatus;
				switch (editStatus) {
				case 0:
					// Launch checks in this order: an empty grid, the flag ship under repair, then
					// other ships under repair. Only when all pass does the team go to status 87.
					if (isNoShipInGrid()) {
						setDialog((byte) -3);
					} else if (is旗舰正在维修(curTeam)) {
						setDialog((byte) 78);
						break;
					} else if (is非旗舰正在维修(curTeam)) {
						setDialog((byte) 125);
						break;
					} else {
						goAndTo(curTeam, (byte) 87);
					}
					break;
				case 1:
					setDialog((byte) -7);
					break;
				}
				break;
			case 5:
				if (curSelSlotIndex >= 0) {
					setFlag(savedata[0], curSelSlotIndex, curTeam);
				}
				break;
			case 9:
				// This test-only button asks the server to restore a selected slot whose ratio is
				// below 1.
				if (FCStatics.isTest == true) {
					if (curSelSlotIndex >= 0 && savedata[0].shipSlotData[curSelSlotIndex].getShipArraylistID(StaticsVariables.savedata[0]) >= 0) {
						float bili = runtime.bili_世界争霸槽位[curSelSlotIndex] / 1000000000f;
						if (bili < 1) {
							C_RecoverWBbili c = new C_RecoverWBbili();
							c.slotID = (byte) curSelSlotIndex;
							c.curServerDate = GameMath.nowServerMilliisTime();
							MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10160025, new Object[] { sessionView.getSessionId(), c }, null));
						}
					}
				}
				break;
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				index -= 11;
				if (index < getUnlockMaxTeamNum()) {
					curTeam = (byte) index;
					curSelSlotIndex = -1;
				} else if (getUnlockMaxTeamNum() < 3) {
					if (index == getUnlockMaxTeamNum()) {
						if (savedata[0].userData.getCrystal() < 300) {
							setDialog((byte) 4);
						} else {
							setDialog((byte) -61);
						}
					}
				}
				break;
			case 18:
				// Repair-all gathers every slot the team uses. It shows the cost dialog only when
				// MapBiz prices the repair above 0, and otherwise shows the already-full dialog.
				if (curTeam >= 0) {
					if (savedata[0].allTeamData[curTeam].editStatus == 1) {
						setDialog((byte) -56);
					} else {
						repairShipSlots.clear();
						for (int i = 0; i < savedata[0].allTeamData[curTeam].teamShips.length; i++) {
							byte slotID = savedata[0].allTeamData[curTeam].teamShips[i].slotID;
							if (slotID >= 0) {
								repairShipSlots.add(slotID);
							}
						}
						if (repairShipSlots.size() > 0) {
							final long nowServerDate = GameMath.nowServerMilliisTime();
							diaNum = MapBiz.getRepairShipValue(savedata[0], repairShipSlots, nowServerDate);
							if (diaNum > 0) {
								setDialog((byte) -54);
							} else {
								setDialog((byte) -40);
							}
						} else {
							setDialog((byte) -40);
						}
					}
				}
				break;
			case 19:
				setDialog((byte) -47);
				break;
			case 20:
				if (curSelSlotIndex >= 0 && savedata[0].shipSlotData[curSelSlotIndex].getShipArraylistID(StaticsVariables.savedata[0]) >= 0) {
					float bili = runtime.bili_世界争霸槽位[curSelSlotIndex] / 1000000000f;
					int team = -1;
					// The break leaves only the inner loop, so a later team holding the same slot
					// overwrites team.
					for (int i = 0; i < savedata[0].allTeamData.length; i++) {
						for (int j = 0; j < savedata[0].allTeamData[i].teamShips.length; j++) {
							if (curSelSlotIndex == savedata[0].allTeamData[i].teamShips[j].slotID) {
								team = i;
								break;
							}
						}
					}
					// A slot in no team, or in a team that is not being edited, gets the full or
					// repair dialog based on its ratio. A team in edit status 1 blocks the repair.
					if (team < 0) {
						if (bili >= 1) {
							// 提示已满血
							setDialog((byte) -40);
						} else if (bili < 1) {
							// 维修
							repairShipSlots.clear();
							repairShipSlots.add((byte) curSelSlotIndex);
							diaNum = MapBiz.getRepairShipValue(savedata[0], repairShipSlots, GameMath.nowServerMilliisTime());
							setDialog((byte) -53);
						}
					} else {
						if (savedata[0].allTeamData[team].editStatus == 1) {
							setDialog((byte) -55);
						} else if (savedata[0].allTeamData[team].editStatus == 0 && bili >= 1) {
							setDialog((byte) -40);
						} else if (savedata[0].allTeamData[team].editStatus == 0 && bili < 1) { 
							repairShipSlots.clear();
							repairShipSlots.add((byte) curSelSlotIndex);
							diaNum = MapBiz.getRepairShipValue(savedata[0], repairShipSlots, GameMath.nowServerMilliisTime());
							setDialog((byte) -53);
						}
					}
				}
				break;
			}
		}
		// Whatever was tapped, press, selection and drag state all reset after the release is
		// handled.
		releasedHUDStatus(x, y, id);
		pressSlotY = 0;
		selSlot = -1;
		selGridShipSlot = -1;
		dragShipX = -100000000;
		dragShipY = -100000000;
		pressMenuHUD = -1;
	}

	@Override
	public void MoveHUD(float x, float y, int id) {
		if (is放回维修战舰准备出征 == true) {
			return;
		}
		moveHUDStatus(x, y, id);
	}

	@Override
	public void Move(float x, float y, int id) {

	}

}
