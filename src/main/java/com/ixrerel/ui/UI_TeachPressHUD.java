/*
 * Routes touch input during tutorial phases to the matching screen. Each handler reads one
 * tutorial's saved step from savedata[0].teachData and acts only on the steps it lists. Press
 * handlers hit-test the touch against that screen's current HUD area and record the button in its
 * pressMenuHUD field. Release handlers hit-test again and mostly advance the step only when the
 * release lands on that same button, then clear the record to -1, so a press must come before the
 * release for a button to count. Other steps advance on any release once uiTime reaches 10, and
 * the PvP placement steps also feed press, move and release into the placement screen's slot-drag
 * state.
 */
package com.ixrerel.ui;

import com.brivavan.interstellar.net.ClientFunctions;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.interstellar.ui.list.impl.TaskItem;
import com.ixrerel.main.InterstellarCover;

/**
 * Declares no fields of its own; the handlers work on state inherited from UI_TeachPress and on
 * the screen objects reached statically through InterstellarCover.
 */
abstract public class UI_TeachPressHUD extends UI_TeachPress {
	public void pressHUDTeach_Mission(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_mission_step();
		switch (step) {
		case 222:
			// Only button 9 is recorded at this step; a press anywhere else leaves pressMenuHUD as
			// the last release left it, normally -1, so the release check for 9 cannot pass.
			int point = getPointNum(InterstellarCover.bigmission.curHUDArea, xx, yy, (byte) 1);
			if (point == 9) {
				InterstellarCover.bigmission.pressMenuHUD = 9;
			}
			break;

		case 232:
			point = getPointNum(InterstellarCover.info_Role.curHUDArea, xx, yy, (byte) 1);
			if (point == 4) {
				InterstellarCover.info_Role.pressMenuHUD = 4;
			}
			break;
		}
	}

	public void pressHUDTeach_Mission2(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_mission2_step();
		switch (step) {
		case 400:
			int point = getPointNum(InterstellarCover.bigmission2.curHUDArea, xx, yy, (byte) 1);
			if (point == 3) {
				InterstellarCover.bigmission2.pressMenuHUD = 3;
			}
			break;
		}
	}

	public void pressHUDTeach_Shop(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_shop_step();
		switch (step) {
		case 540:
			int point = getPointNum(InterstellarCover.info.curHUDArea, xx, yy, (byte) 1);
			if (point == 10) {
				InterstellarCover.info.pressMenuHUD = 10;
			}
			break;
		}
	}

	public void pressHUDTeach_Dock(float xx, float yy, int id) {
		int step = savedata[0].teachData.getTeach_dock_step();
		switch (step) {
		case 1000:
		case 1060:
			// Unlike the other press handlers, whatever area is hit is stored, so the release at
			// step 1000 or 1060 decides which button counts; both steps share this press logic.
			InterstellarCover.info.pressMenuHUD2 = getPointNum(InterstellarCover.info.curHUDArea2, xx, yy, (byte) 1);
			break;
		}
	}

	public void pressHUDTeach_PVPPlace(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_PVPPlace_step();
		switch (step) {
		case 1410:
			// Only button 4 is accepted; any other result is reset to -1 and the method returns
			// before the slot-drag state is touched.
			InterstellarCover.pvp_place.pressMenuHUD = getPointNum(InterstellarCover.pvp_place.curHUDArea, xx, yy, (byte) 1);
			if (InterstellarCover.pvp_place.pressMenuHUD != 4) {
				InterstellarCover.pvp_place.pressMenuHUD = -1;
				return;
			}
			// A slot press begins only while conSta is 0: it records the press point, picks the
			// slot under it and sets conSta to 1, which moveHUDTeach_PVPPlace reads to decide
			// whether a drag may start.
			if (InterstellarCover.pvp_place.conSta == 0) {
				InterstellarCover.pvp_place.pressSlotX = xx;
				InterstellarCover.pvp_place.pressSlotY = yy;
				InterstellarCover.pvp_place.selSlot = InterstellarCover.pvp_place.selSlot(xx, yy);
				// Step 1410 accepts only slot 0, and only when the saved slot data there has a
				// non-negative type; the selSlot test comes first, so shipSlotData is indexed only
				// with 0 here.
				if (InterstellarCover.pvp_place.selSlot == 0 && savedata[0].shipSlotData[InterstellarCover.pvp_place.selSlot].getType() >= 0) {
					InterstellarCover.pvp_place.curSelModuleIndex = InterstellarCover.pvp_place.selSlot;
				}
				InterstellarCover.pvp_place.setConSta((byte) 1);
			}
			break;

		case 1420:
			InterstellarCover.pvp_place.pressMenuHUD = getPointNum(InterstellarCover.pvp_place.curHUDArea, xx, yy, (byte) 1);
			if (InterstellarCover.pvp_place.pressMenuHUD != 4) {
				InterstellarCover.pvp_place.pressMenuHUD = -1;
				return;
			}
			if (InterstellarCover.pvp_place.conSta == 0) {
				InterstellarCover.pvp_place.pressSlotX = xx;
				InterstellarCover.pvp_place.pressSlotY = yy;
				InterstellarCover.pvp_place.selSlot = InterstellarCover.pvp_place.selSlot(xx, yy);
				// Same as step 1410 but for slot 1.
				if (InterstellarCover.pvp_place.selSlot == 1 && savedata[0].shipSlotData[InterstellarCover.pvp_place.selSlot].getType() >= 0) {
					InterstellarCover.pvp_place.curSelModuleIndex = InterstellarCover.pvp_place.selSlot;
				}
				InterstellarCover.pvp_place.setConSta((byte) 1);
			}
			break;
		}
	}

	public void pressHUDTeach_PVPPre(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_PVPPre_step();
		switch (step) {
		case 1620:
			int point = getPointNum(InterstellarCover.pvp_prepare.curHUDArea, xx, yy, (byte) 1);
			if (point == 4) {
				InterstellarCover.pvp_prepare.pressMenuHUD = 4;
			}
			break;
		}
	}

	public void pressHUDTeach_CoolPlay(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_CoolPlay_step();
		switch (step) {
		case 1810:
			int point = getPointNum(InterstellarCover.pvp_play.curHUDArea, xx, yy, (byte) 1);
			if (point == 1) {
				InterstellarCover.pvp_play.pressMenuHUD = 1;
			}
			break;
		}
	}

	public void pressHUDTeach_Finish(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_Finish_step();
		// Step 2000 uses one of two result screens chosen by gameStatus: 49 hit-tests the win HUD,
		// 50 the lose HUD, and any other status ignores the press.
		if (step == 2000) {
			if (gameStatus == 49) {
				int point = getPointNum(InterstellarCover.win.curHUDArea, xx, yy, (byte) 1);
				if (point == 1) {
					InterstellarCover.win.pressMenuHUD = 1;
				}
			} else if (gameStatus == 50) {
				int point = getPointNum(InterstellarCover.lose.curHUDArea, xx, yy, (byte) 1);
				if (point == 1) {
					InterstellarCover.lose.pressMenuHUD = 1;
				}
			}
		}
	}

	public void pressHUDTeach_DailyTask(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_DailyTask_step();
		switch (step) {
		case 2700:
			// The touch goes straight to the daily task list instead of being hit-tested here.
			InterstellarCover.dailyTask.taskList.pointerPressed(xx, yy);
			break;
		}
	}
	
	public void pressHUDTeach_Assemble(float xx, float yy, int id) {
	}
	
	public void pressHUDTeach_Skill(float xx, float yy, int id) {
	}
	
	public void pressHUDTeach_PVPPlay(float xx, float yy, int id) {
	}

	public void pressHUDTeach_PvePlay(float xx, float yy, int id) {
	}
	
	public void pressHUDTeach_ShopBlack(float xx, float yy, int id) {
	}

	public void releasedHUDTeach_Mission(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_mission_step();
		int point;
		switch (step) {
		case 222:
			point = getPointNum(InterstellarCover.bigmission.curHUDArea, xx, yy, (byte) 2);
			// The release counts only if it hits button 9 and the press recorded the same button;
			// for example, a press on 9 and a release on 8 gives point 8, the check fails, and
			// pressMenuHUD is still cleared below.
			if (point == InterstellarCover.bigmission.pressMenuHUD && point == 9) {
				// 10222 is the current step plus 10000, a value none of these cases handle, so
				// this step no longer reacts to touches.
				this.setMissionStep((short) 10222);
				// The dock tutorial is started at 1040 only while its step is still 0, so progress
				// already made there is kept.
				if (savedata[0].teachData.getTeach_dock_step() == 0) {
					InterstellarCover.teach.setDockStep((short) 1040);
				}
			}
			// Cleared on every release at this step, hit or miss, so an old press cannot confirm a
			// later release.
			InterstellarCover.bigmission.pressMenuHUD = -1;
			break;

		case 223:
			// Steps 223 and 231 check only the release area, because the press handler records no
			// button at those steps.
			if (getPointNum(InterstellarCover.bigmission.curHUDArea, xx, yy, (byte) 2) == 10) {
				this.setMissionStep((short) 10223);
			}
			InterstellarCover.bigmission.pressMenuHUD = -1;
			break;

		case 231:
			if (getPointNum(InterstellarCover.bigmission.curHUDArea, xx, yy, (byte) 2) == 0) {
				this.setMissionStep((short) 232);
				// After moving to step 232 the screen is switched with setST(81); from then on
				// both handlers hit-test the info_Role HUD.
				InterstellarCover.setST((byte) 81);
			}
			InterstellarCover.bigmission.pressMenuHUD = -1;
			break;

		case 232:
			point = getPointNum(InterstellarCover.info_Role.curHUDArea, xx, yy, (byte) 2);
			if (point == InterstellarCover.info_Role.pressMenuHUD && point == 4) {
				this.setMissionStep((short) 10232);
				// 打开技能教学
				if (savedata[0].teachData.getTeach_skill_step() == 0) {
					// The skill tutorial starts at 800 only if it has not begun; otherwise the
					// screen is switched directly with setST(57).
					InterstellarCover.teach.setSkillStep((short) 800);
				} else {
					InterstellarCover.setST((byte) 57);
				}
			}
			InterstellarCover.info_Role.pressMenuHUD = -1;
			break;
		}
	}

	public void releasedHUDTeach_Mission2(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_mission2_step();

		switch (step) {
		case 400:
			int point = getPointNum(InterstellarCover.bigmission2.curHUDArea, xx, yy, (byte) 2);
			if (point == InterstellarCover.bigmission2.pressMenuHUD && point == 3) {
				// A confirmed tap on button 3 ends this step, sets play mode 0 and switches screen
				// with setST(1).
				this.setMission2Step((short) 10400);
				setPlayMode((byte) 0);
				InterstellarCover.setST((byte) 1);
			}
			InterstellarCover.bigmission2.pressMenuHUD = -1;
			break;
		}
	}

	public void releasedHUDTeach_Shop(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_shop_step();
		int point;
		switch (step) {
		case 540:
			point = getPointNum(InterstellarCover.info.curHUDArea, xx, yy, (byte) 2);
			if (point == InterstellarCover.info.pressMenuHUD && point == 10) {
				this.setShopStep((short) 10540);
			}
			InterstellarCover.info.pressMenuHUD = -1;
			break;
		}
	}

	public void releasedHUDTeach_Dock(float xx, float yy, int id) {
		int step = savedata[0].teachData.getTeach_dock_step();
		int point;
		switch (step) {
		case 1000:
			point = getPointNum(InterstellarCover.info.curHUDArea2, xx, yy, (byte) 2);
			// A confirmed tap on button 11 of the second HUD area calls lvUp两材料 with the release
			// point, opens dialog 24 and resets uiTime to 0 before moving to step 1050.
			if (point == InterstellarCover.info.pressMenuHUD2 && point == 11) {
				InterstellarCover.info.lvUp两材料(xx, yy);
				setDialog((byte) 24);
				uiTime = 0;
				this.setDockStep((short) 1050);
			}
			InterstellarCover.info.pressMenuHUD2 = -1;
			break;

		case 1060:
			point = getPointNum(InterstellarCover.info.curHUDArea2, xx, yy, (byte) 2);
			// At step 1060 only button 0 confirms; info status is set to -8 before the jump to
			// step 1170.
			if (point == InterstellarCover.info.pressMenuHUD2 && point == 0) {
				setInfoStatus((byte) -8);
				this.setDockStep((short) 1170);
			}
			InterstellarCover.info.pressMenuHUD2 = -1;
			break;
		}
	}

	public void releasedHUDTeach_PVPPlace(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_PVPPlace_step();
		switch (step) {
		case 1400:
			// Step 1400 waits until this UI's uiTime and the placement screen's uiTime both reach
			// 10 while gameStatus is 61, so an early tap is ignored.
			if (uiTime >= 10 && gameStatus == 61 && InterstellarCover.pvp_place.uiTime >= 10) {
				setPVPPlaceStep((short) 11440);
			}
			break;

		case 1410:
		case 1420:
			// Any release ends the drag: the screen handles the drop at the release point first,
			// then selection is cleared, the drag position is parked far outside the screen
			// coordinates, and conSta returns to 0 for the next press.
			InterstellarCover.pvp_place.releasedCon(xx, yy);
			InterstellarCover.pvp_place.selSlot = -1;
			InterstellarCover.pvp_place.selGridShipSlot = -1;
			InterstellarCover.pvp_place.dragShipX = -100000000;
			InterstellarCover.pvp_place.dragShipY = -100000000;
			InterstellarCover.pvp_place.setConSta((byte) 0);
			break;

		case 1430:
			int point = getPointNum(InterstellarCover.pvp_place.curHUDArea, xx, yy, (byte) 2);
			// Button 5 sends the flagship request only when curSelModuleIndex is 0 or more, as set
			// by the slot presses above; otherwise nothing is sent.
			if (point == 5) {
				if (InterstellarCover.pvp_place.curSelModuleIndex >= 0) {
					// 设置旗舰
					CommonUserClient.ResultBodyType t = CommonUserClient.ResultBodyType.NONE;
					// The request carries the session id and the selected index; this case does
					// not change the tutorial step itself.
					Object[] os = { sessionView.getSessionId(), InterstellarCover.pvp_place.curSelModuleIndex };
					FrontEvent e = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] os, Message message) {
							ClientFunctions.setFlagShipSuccess(os, message);
						}

						@Override
						public void handlerFail(Object[] os, Message message) {
						}
					};
					// Queued with request code 10010079; a success reply goes to
					// ClientFunctions.setFlagShipSuccess and a failure does nothing.
					MessageManager.putClientMessage(new ClientMessage(t, 10010079, os, e));
				}
			}
			break;
			
		case 1440:
			// Any release at step 1440 finishes the placement tutorial with the same value step
			// 1400 reaches after its wait.
			setPVPPlaceStep((short) 11440);
			break;
		}
	}

	public void releasedHUDTeach_PVPPre(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_PVPPre_step();
		switch (step) {
		// Cases are not in numeric order; note that 1600 jumps straight to 11600, while 1610 leads
		// to 1620, which needs a confirmed tap on button 4, and 1630 finishes on any release.
		case 1600:
			if (uiTime >= 10) {
				this.setPVPPreStep((short) 11600);
			}
			break;

		case 1620:
			int point = getPointNum(InterstellarCover.pvp_prepare.curHUDArea, xx, yy, (byte) 2);
			if (InterstellarCover.pvp_prepare.pressMenuHUD == point && point == 4) {
				this.setPVPPreStep((short) 1630);
			}
			InterstellarCover.pvp_prepare.pressMenuHUD = -1;
			break;

		case 1610:
			if (uiTime >= 10) {
				this.setPVPPreStep((short) 1620);
			}
			break;

		case 1630:
			this.setPVPPreStep((short) 11630);
			break;
		}
	}

	public void releasedHUDTeach_CoolPlay(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_CoolPlay_step();
		switch (step) {
		case 1803:
			if (uiTime >= 10) {
				this.setCoolPlayStep((short) 1810);
			}
			break;

		case 1810:
			// At step 1810 a release only clears the recorded button; the step is not advanced
			// here.
			InterstellarCover.pvp_play.pressMenuHUD = -1;
			break;

		case 1820:
			if (uiTime >= 10) {
				this.setCoolPlayStep((short) 11840);
			}
			break;
		}
	}

	public void releasedHUDTeach_Finish(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_Finish_step();
		if (step == 2000) {
			if (gameStatus == 49) {
				// On either result screen a release on button 1 switches screen with setST(47) and
				// sets step 12000; only the release area is checked, not the recorded press.
				int point = getPointNum(InterstellarCover.win.curHUDArea, xx, yy, (byte) 2);
				if (point == 1) {
					InterstellarCover.setST((byte) 47);
					this.setFinishStep((short) 12000);
				}
				InterstellarCover.win.pressMenuHUD = -1;
			} else if (gameStatus == 50) {
				int point = getPointNum(InterstellarCover.lose.curHUDArea, xx, yy, (byte) 2);
				if (point == 1) {
					InterstellarCover.setST((byte) 47);
					this.setFinishStep((short) 12000);
				}
				InterstellarCover.lose.pressMenuHUD = -1;
			}
		}
	}
	
	public void releasedHUDTeach_Assemble(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_Assemble_step();
		switch (step) {
		// Both steps wait for uiTime 10: a release moves 2200 to 2210, and a release at 2210 moves
		// it to 12210.
		case 2200:
			if (uiTime >= 10) {
				this.setAssembleStep((short) 2210);
			}
			break;
			
		case 2210:
			if (uiTime >= 10) {
				this.setAssembleStep((short) 12210);
			}
			break;
		}
	}
	
	public void releasedHUDTeach_Skill(float xx, float yy, int id) {
	}
	
	public void releasedHUDTeach_PVPPlay(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_PVPPlay_step();
		switch (step) {
		case 2450:
			int point = getPointNum(InterstellarCover.pvp_play.curHUDArea, xx, yy, (byte) 2);
			// A release on button 0 at step 2450 advances to 2460 and switches on auto fire
			// through the static UI_PVP_Play flag.
			if (point == 0) {
				this.setPVPPlayStep((short) 2460);
				UI_PVP_Play.isAutoFire = true;
			}
			break;
			
		case 2470:
			if (uiTime >= 10) {
				this.setPVPPlayStep((short) 12470);
			}
			
			break;
		}
	}
	
	public void releasedHUDTeach_DailyTask(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_DailyTask_step();
		switch (step) {
		case 2700:
			InterstellarCover.dailyTask.taskList.pointerReleased(xx, yy, 4);
			break;
		}
		// These resets run after the switch, so every release clears the task press and button
		// state whatever the step, even when the list was not given the release.
		TaskItem.pressTaskIndex = -1;
		InterstellarCover.dailyTask.pressMenuHUD = -1;
		InterstellarCover.dailyTask.getBtnIndex = -1;
	}
	
	public void releasedHUDTeach_PvePlay(float xx, float yy, int id) {
		short step = savedata[0].teachData.getTeach_PvePlay_step();
		switch (step) {
		case 2900:
			if (uiTime >= 10) {
				// Ending step 2900 also clears the PvE stop flag through
				// UI_Play.setPvEStop(false).
				this.setPvePlayStep((short) 12900);
				UI_Play.setPvEStop(false);
			}
			break;
		}
	}
	
	public void releasedHUDTeach_ShopBlack(float xx, float yy, int id) {
	}

	public void moveHUDTeach_PVPPlace(float mXX, float mYY, int id) {
		short step = savedata[0].teachData.getTeach_PVPPlace_step();
		switch (step) {
		case 1410:
			// With conSta 3 the dragged ship follows the touch; with conSta 1 the press is still
			// pending and dragHOrV decides whether this move starts the drag.
			if (InterstellarCover.pvp_place.conSta == 3) {
				InterstellarCover.pvp_place.dragShipX = mXX;
				InterstellarCover.pvp_place.dragShipY = mYY;
			} else if (InterstellarCover.pvp_place.conSta == 1) {
				int hOrVorRelease = InterstellarCover.pvp_place.dragHOrV(mXX, mYY);
				if (hOrVorRelease == 1) {
					// Only a dragHOrV result of 1 on slot 0, with a non-negative ship type and
					// isEquiped false, moves conSta to 3; otherwise conSta stays 1 and later moves
					// test again.
					if (InterstellarCover.pvp_place.selSlot == 0 && savedata[0].shipSlotData[InterstellarCover.pvp_place.selSlot].getType() >= 0
							&& !InterstellarCover.pvp_place.isEquiped(InterstellarCover.pvp_place.selSlot)) {
						InterstellarCover.pvp_place.setConSta((byte) 3);
					}
				}
			}
			break;

		// Same as step 1410 but for slot 1, matching the slot the 1420 press accepts.
		case 1420:
			if (InterstellarCover.pvp_place.conSta == 3) {
				InterstellarCover.pvp_place.dragShipX = mXX;
				InterstellarCover.pvp_place.dragShipY = mYY;
			} else if (InterstellarCover.pvp_place.conSta == 1) {
				int hOrVorRelease = InterstellarCover.pvp_place.dragHOrV(mXX, mYY);
				if (hOrVorRelease == 1) {
					if (InterstellarCover.pvp_place.selSlot == 1 && savedata[0].shipSlotData[InterstellarCover.pvp_place.selSlot].getType() >= 0
							&& !InterstellarCover.pvp_place.isEquiped(InterstellarCover.pvp_place.selSlot)) {
						InterstellarCover.pvp_place.setConSta((byte) 3);
					}
				}
			}
			break;
		}
	}
}
