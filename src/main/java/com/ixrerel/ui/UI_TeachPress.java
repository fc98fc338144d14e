/*
 * Routes touch input during the tutorials. Each press, move and release handler reads the current
 * step of one tutorial from savedata[0].teachData and acts only on the steps it lists, ignoring
 * all others. Press handlers record the hit area and start a swipe state on the shared screen
 * objects in InterstellarCover (pressMenu, swipingStatus, pressX/pressY, the selected card or
 * equipment). moveTeach_Dock turns that state into a drag point. Release handlers check the same
 * area or drop target, then advance the step and clear the state. Several release checks compare
 * against the pressMenu stored by the press for the same step, so the press must have run first.
 */
package com.ixrerel.ui;

import com.brivavan.interstellar.net.ClientFunctions;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.ShowCardDock;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.utils.GameMath;

public abstract class UI_TeachPress extends UI_TeachDraw {

	public void pressTeach_Assemble(float x, float y, int id) {
	}

	public void pressTeach_Finish(float x, float y, int id) {
	}

	public void pressTeach_Mission(float x, float y, int id) {
	}

	public void pressTeach_Shop(float x, float y, int id) {
		// Only shop step 520 reacts to a press. It stores area 8 in pressMenu so that
		// releasedTeach_Shop can require both press and release on area 8 before it switches tabs.
		if (savedata[0].teachData.getTeach_shop_step() == 520) {
			int num = getPointNum(InterstellarCover.shop.curArea, x, y, (byte) 1);
			if (num == 8) {
				InterstellarCover.shop.pressMenu = 8;
			}
		}
	}

	// 黑铁商店
	public void pressTeach_ShopBlack(float x, float y, int id) {
		// Same pattern as the shop: only step 610 reacts, and only area 6 is remembered for the
		// matching release check.
		if (savedata[0].teachData.getTeach_shopBlack_step() == 610) {
			int menuNum = getPointNum(InterstellarCover.shopBlack.curArea, x, y, (byte) 1);
			if (menuNum == 6) {
				InterstellarCover.shopBlack.pressMenu = menuNum;
			}
		}
	}

	public void pressTeach_Dock(float x, float y, int id) {
		switch (savedata[0].teachData.getTeach_dock_step()) {
			case 1010:
				// pressMenu keeps the area under the touch. The release handler for step 1010
				// resets it to -1.
				InterstellarCover.dock.pressMenu = getPointNum(InterstellarCover.dock.curArea, x, y, (byte) 1);
				//卡牌拖拽换装
				switch (InterstellarCover.dock.pressMenu) {
					case 15:
						// A card drag starts only when no swipe is running (status 0). The hit
						// test puts a 2x2 box around the touch and checks it against the card
						// rectangle centred on getX/getY with size card_W by card_H. Only cards on
						// the current dockLabelIndex qualify. The loop does not stop at a match,
						// so if cards overlap, the last one hit sets selStoreCardID. Status 6 is
						// what moveTeach_Dock waits for.
						if (InterstellarCover.dock.swipingStatus == 0) {
							for (int i = 0; i < showCardDocks.size(); i++) {
								ShowCardDock dk = showCardDocks.get(i);
								if (GameMath.hit2(x - 1, y - 1, 2, 2, dk.getX() - card_W / 2, dk.getY() - card_H / 2, card_W, card_H)) {
									if (dk.stoCard.getLabel() == InterstellarCover.dock.dockLabelIndex) {
										InterstellarCover.dock.setSwipingStatus(6);
										InterstellarCover.dock.selStoreCardID = dk.arrayListID;
										InterstellarCover.dock.pressTime = 0;
									}
								}
							}
						}
						// The press point is stored whenever area 15 is hit, whether or not a card
						// was picked.
						InterstellarCover.dock.pressX = x;
						InterstellarCover.dock.pressY = y;
						break;
				}
				break;
			case 1030://长按捕获点是否滑动的起点
				InterstellarCover.dock.pressMenu = getPointNum(InterstellarCover.dock.curArea, x, y, (byte) 1);
				// isPressSpecialCard records whether a card of type 9000 was grabbed. The loop
				// breaks on the first such card, so at most one is selected.
				boolean isPressSpecialCard = false;
				if (InterstellarCover.dock.pressMenu == 15) {
					if (InterstellarCover.dock.swipingStatus == 0) {
						for (int i = 0; i < showCardDocks.size(); i++) {
							ShowCardDock dk = showCardDocks.get(i);
							if (GameMath.hit2(x - 1, y - 1, 2, 2, dk.getX() - card_W / 2, dk.getY() - card_H / 2, card_W, card_H)) {
								if (dk.stoCard.getLabel() == InterstellarCover.dock.dockLabelIndex) {
									if (savedata[0].storeCardsData.get(dk.arrayListID).getType() == 9000) {
										InterstellarCover.dock.setSwipingStatus(6);
										InterstellarCover.dock.selStoreCardID = dk.arrayListID;
										InterstellarCover.dock.pressTime = 0;
										isPressSpecialCard = true;
										break;
									}
								}
							}
						}
					}
					InterstellarCover.dock.pressX = x;
					InterstellarCover.dock.pressY = y;
				}
				// A second scan looks for any shown card of type 9000 (arrayListID >= 0, getX() >=
				// 0) while isSameLabel(1, dockLabelIndex) holds. Finding one blocks the equipment
				// drag below.
				boolean isSpecialCardShown = false;
				for (int i = 0; i < showCardDocks.size(); i++) {
					ShowCardDock dk = showCardDocks.get(i);
					if (dk.arrayListID >= 0) {
						if (savedata[0].storeCardsData.get(dk.arrayListID).type == 9000) {//特殊卡
							if (InterstellarCover.dock.isSameLabel((byte) 1, InterstellarCover.dock.dockLabelIndex)) {
								if (dk.getX() >= 0) {
									isSpecialCardShown = true;
									break;
								}
							}
						}
					}
				}
				// The press falls through to dragging an equipped item only when no type-9000 card
				// was pressed or shown. The item must be of type 9000, sit in the slot under the
				// touch (getSelLocID), and match the current label. That drag uses swipe status 9.
				if (!isPressSpecialCard && !isSpecialCardShown) {
					//战舰装备拖拽换装
					for (int i = 0; i < equips.size(); i++) {
						AllEquipment eqp = equips.get(i);
						if (eqp.getType() == 9000 && eqp.locID == InterstellarCover.dock.getSelLocID(x, y) && InterstellarCover.dock.isSameLabel(eqp.getLabel(), InterstellarCover.dock.dockLabelIndex)) {
							InterstellarCover.dock.selEquipLocID = eqp.locID;
							InterstellarCover.dock.selEquipType = eqp.getType();
							InterstellarCover.dock.setSwipingStatus(9);
							InterstellarCover.dock.pressX = x;
							InterstellarCover.dock.pressY = y;
							break;
						}
					}
				}
				break;
			//默认卡牌装备
			case 1110:
				// Step 1110 accepts any of areas 15 to 22, but only cards of type 1010 on the
				// current label can be picked.
				InterstellarCover.dock.pressMenu = getPointNum(InterstellarCover.dock.curArea, x, y, (byte) 1);
				//卡牌拖拽换装
				switch (InterstellarCover.dock.pressMenu) {
					case 15:
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 21:
					case 22:
						if (InterstellarCover.dock.swipingStatus == 0) {
							for (int i = 0; i < showCardDocks.size(); i++) {
								ShowCardDock dk = showCardDocks.get(i);
								if (GameMath.hit2(x - 1, y - 1, 2, 2, dk.getX() - card_W / 2, dk.getY() - card_H / 2, card_W, card_H)) {
									if (dk.stoCard.getLabel() == InterstellarCover.dock.dockLabelIndex && dk.stoCard.getType() == 1010) {
										InterstellarCover.dock.setSwipingStatus(6);
										InterstellarCover.dock.selStoreCardID = dk.arrayListID;
										InterstellarCover.dock.pressTime = 0;
									}
								}
							}
						}
						InterstellarCover.dock.pressX = x;
						InterstellarCover.dock.pressY = y;
						break;
				}
				break;
			case 1140:
				InterstellarCover.dock.pressMenu = getPointNum(InterstellarCover.dock.curArea, x, y, (byte) 1);
				switch (InterstellarCover.dock.pressMenu) {
					case 15:
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 21:
					case 22:
						if (InterstellarCover.dock.swipingStatus == 0) {
							// Here status 6 is set as soon as one of areas 15 to 22 is hit, even
							// if no card is under the touch. In that case selStoreCardID keeps its
							// previous value.
							InterstellarCover.dock.setSwipingStatus(6);
							for (int i = 0; i < showCardDocks.size(); i++) {
								ShowCardDock dk = showCardDocks.get(i);
								if (GameMath.hit2(x - 1, y - 1, 2, 2, dk.getX() - card_W / 2, dk.getY() - card_H / 2, card_W, card_H)) {
									if (dk.stoCard.getLabel() == InterstellarCover.dock.dockLabelIndex) {
										InterstellarCover.dock.selStoreCardID = dk.arrayListID;
										InterstellarCover.dock.pressTime = 0;
									}
								}
							}
						}
						InterstellarCover.dock.pressX = x;
						InterstellarCover.dock.pressY = y;
						break;
				}
				break;
			case 1145:
				InterstellarCover.dock.pressMenu = getPointNum(InterstellarCover.dock.curArea, x, y, (byte) 1);
				switch (InterstellarCover.dock.pressMenu) {
					case 5: //点击或长按 战舰立刻出击或滑动选中
						if (InterstellarCover.dock.swipingStatus == 0) {
							for (int i = 0; i < InterstellarCover.dock.getUnlockSchemeNum() + 1; i++) {
								// ty is the top of slot row i: area 5's y, plus i times slotDis,
								// plus 50 and ShipSlotY, minus half of the row height slotDis - 2.
								// For example, y 100, slotDis 82, ShipSlotY 0 and i 1 give 100 +
								// 82 + 50 - 40 = 192, with an 80-high row. Only i == 1 is ever
								// tested.
								float ty = InterstellarCover.dock.curArea[5].y + InterstellarCover.dock.slotDis * i + 50.0F + InterstellarCover.dock.ShipSlotY - (InterstellarCover.dock.slotDis - 2) / 2;
								if (i == 1 && GameMath.hit2(x - 1, y - 1, 2, 2, InterstellarCover.dock.curArea[5].centerX() - InterstellarCover.dock.curArea[5].getWidth() / 2.0F, ty, InterstellarCover.dock.curArea[5].getWidth(), InterstellarCover.dock.slotDis - 2)) {
									InterstellarCover.dock.selSlotIndex = i;
									if (InterstellarCover.dock.isPress战舰出击(x, y, i))
										InterstellarCover.dock.press选中pve出击战舰 = (byte) i;
									break;
								}
							}
							// Status 15 is set whether or not row 1 was hit. The release for step
							// 1145 resets it to 0.
							InterstellarCover.dock.setSwipingStatus(15);
						}
						InterstellarCover.dock.pressSlotY = y;
						InterstellarCover.dock.pressX = x;
						InterstellarCover.dock.pressY = y;
						break;
				}
				break;
			default:
				break;
		}
	}

	public void pressTeach_Skill(float x, float y, int id) {
	}

	public void pressTeach_PVPPre(float x, float y, int id) {
	}

	public void pressTeach_PVPPlace(float x, float y, int id) {
	}

	//点击玩家头像自动锁定我方战舰
	public void pressTeach_PVPPlay(float x, float y, int id) {
		// Only step 2430 reacts; choosing the ship is left to pvp_play.
		if (savedata[0].teachData.getTeach_PVPPlay_step() == 2430) {
			InterstellarCover.pvp_play.selPlayerShipTeach(x, y, id);
		}
	}

	public void pressTeach_PvePlay(float x, float y, int id) {
	}

	public void pressTeach_CoolPlay(float x, float y, int id) {
	}

	public void pressTeach_DailyTask(float x, float y, int id) {
	}

	public void pressTeach_Mission2(float x, float y, int id) {
	}

	public void releasedTeach_Assemble(float x, float y, int id) {
	}

	public void releasedTeach_Finish(float x, float y, int id) {
	}

	//点击任务伊始 mission_selstar
	public void releasedTeach_Mission(float x, float y, int id) {
		switch (savedata[0].teachData.getTeach_mission_step()) {
			case 200:
				// Steps advanced by a plain tap need uiTime to have reached 10, so an earlier
				// release is ignored.
				if (uiTime >= 10) {
					setMissionStep((short) 210);
					// On entering step 210, ship slot and grid data are replaced from the client
					// save through backSavedata.
					backSavedata();
				}
				break;
			case 210:
				int no = InterstellarCover.bigmission.getStarNO(x, y);
				// Only star 0 is accepted. The mission step always becomes 10210. Mission2 then
				// goes to 400 if it has not started, or to 410 if it is at 10400 and is通关(2)
				// holds. Otherwise the state switches to 53.
				if (no == 0) {
					curMission = no;
					InterstellarCover.teach.setMissionStep((short) 10210);
					if (savedata[0].teachData.getTeach_mission2_step() == 0) {
						InterstellarCover.teach.setMission2Step((short) 400);
					} else if (savedata[0].teachData.getTeach_mission2_step() == 10400 && is通关((byte) 2)) {
						InterstellarCover.teach.setMission2Step((short) 410);
					} else {
						InterstellarCover.setST((byte) 53);
					}
				}
				break;
			case 220://点击下一步的时间
				if (uiTime >= 10) {
					setMissionStep((short) 222);
				}
				break;
			case 230:
				if (uiTime >= 10) {
					setMissionStep((short) 231);
				}
				break;
			case 250:
			case 270://点击下一步的时间
			case 280:
				if (uiTime >= 10) {
					// These three steps finish by adding 10000, for example 270 becomes 10270.
					setMissionStep((short) (savedata[0].teachData.getTeach_mission_step() + 10000));
				}
				break;
		}
	}

	public void releasedTeach_Shop(float x, float y, int id) {
		short step = savedata[0].teachData.getTeach_shop_step();
		switch (step) {
			case 500:
				// Step 500 jumps directly to 10540 once both this uiTime and the shop's uiTime are
				// at least 10 and gameStatus is 44.
				if (uiTime >= 10 && gameStatus == 44 && InterstellarCover.shop.uiTime >= 10) setShopStep((short) 10540);
				break;
			case 520://点击特殊武器tab
				int menuId = getPointNum(InterstellarCover.shop.curArea, x, y, (byte) 2);
				// The tab change needs press and release on area 8. pressMenu is cleared on every
				// release in this step, so a failed attempt needs a new press.
				if (InterstellarCover.shop.pressMenu == menuId && menuId == 8) {
					setShopStep((short) 530);
					InterstellarCover.shop.setShopLabelIndex((byte) 3);
				}
				InterstellarCover.shop.pressMenu = -1;
				break;
			case 530:
				if (getPointNum(InterstellarCover.shop.curArea, x, y, (byte) 2) == 12) {
					// Inside area 12, each goods slot is tested, but only a card of type 4400 can
					// match. Its hit box is offset by UI_Shop.goodsX, centred on SHOP_CARD_W, and
					// as tall as area 12. The first match stores its index in selID, opens info
					// status -11 and stops the shop swipe.
					for (int i = 0; i < InterstellarCover.shop.goodsXY.length; i++) {
						if (InterstellarCover.shop.cardinfos[i].type == 4400 && GameMath.hit2(x - 1, y - 1, 2, 2, InterstellarCover.shop.goodsXY[i][0] + UI_Shop.goodsX - UI_Shop.SHOP_CARD_W / 2, InterstellarCover.shop.goodsXY[i][1] - InterstellarCover.shop.curArea[12].getHeight() / 2.0F, UI_Shop.SHOP_CARD_W, InterstellarCover.shop.curArea[12].getHeight())) {
							setShopStep((short) 540);
							selID = i;
							setInfoStatus((byte) -11);
							InterstellarCover.shop.setSwipingStatus(0);
							break;
						}
					}
				}
				break;
		}
	}

	public void releasedTeach_ShopBlack(float x, float y, int id) {
		short step = savedata[0].teachData.getTeach_shopBlack_step();
		switch (step) {
			case 600:
				// Step 600 needs both uiTime values at 10 and gameStatus 45 before it finishes as
				// 10620.
				if (uiTime >= 10 && gameStatus == 45)
					if (InterstellarCover.shopBlack.uiTime >= 10) {
						setShopBlackStep((short) 10620);
					}
				break;
			case 610://点击特殊武器tab
				int menuId = getPointNum(InterstellarCover.shopBlack.curArea, x, y, (byte) 2);
				// As in the shop, press and release must both land on area 6. Then the black shop
				// list is refreshed with 3.
				if (menuId == InterstellarCover.shopBlack.pressMenu && menuId == 6) {
					setShopBlackStep((short) 620);
					UI_Shop_Black.refreshAll(3);
				}
				InterstellarCover.shopBlack.pressMenu = -1;
				break;
			case 620:
				setShopBlackStep((short) 10620);
				break;
		}
	}

	public void releasedTeach_Skill(float x, float y, int id) {
		short step = savedata[0].teachData.getTeach_skill_step();
		switch (step) {
			case 800:
				// Step 800 skips straight to 10830 under the same timing checks, with gameStatus
				// 57.
				if (uiTime >= 10 && gameStatus == 57 && InterstellarCover.skill.uiTime >= 10) {
					setSkillStep((short) 10830);
				}
				break;
			case 810:
				int skillNo = InterstellarCover.skill.getSkillNO(x, y);
				// Only skill 0 advances the step. It is stored in selID before info status -9 is
				// shown.
				if (skillNo == 0) {
					selID = skillNo;
					setSkillStep((short) 820);
					setInfoStatus((byte) -9);
					InterstellarCover.skill.initSkillSta();
				}
				break;
			case 820:
				// At 820 the release must hit area 0 of the info HUD to move on to 830 with info
				// status -8.
				if (getPointNum(InterstellarCover.info.curHUDArea, x, y, (byte) 2) == 0) {
					setSkillStep((short) 830);
					setInfoStatus((byte) -8);
				}
				break;
			case 830:
				setSkillStep((short) 10830);
				break;
		}
	}

	public void releasedTeach_Dock(float x, float y, int id) {
		switch (savedata[0].teachData.getTeach_dock_step()) {
			case 1010:
				// The drop is applied only when the last drag point lies over a slot location
				// (getSelLocID >= 0). Either way the swipe, pressMenu and drag point are reset,
				// and -1000 puts the drag point far outside every area.
				if (InterstellarCover.dock.getSelLocID(InterstellarCover.dock.dragX, InterstellarCover.dock.dragY) >= 0) {
					InterstellarCover.dock.releaseSwiping(x, y);
				}
				InterstellarCover.dock.setSwipingStatus(0);
				InterstellarCover.dock.pressMenu = -1;
				InterstellarCover.dock.dragX = -1000.0F;
				InterstellarCover.dock.dragY = -1000.0F;
				break;
			case 1030:
				// Step 1030 always hands the release to releaseSwiping and leaves swipingStatus as
				// it is.
				InterstellarCover.dock.releaseSwiping(x, y);
				InterstellarCover.dock.pressMenu = -1;
				break;
			case 1040:
				if (uiTime >= 10 && gameStatus == 52 && InterstellarCover.dock.uiTime >= 10) {
					setDockStep((short) 11170);
				}
				break;
			case 1080:
				if (uiTime >= 10) {
					setDockStep((short) 1090);
				}
				break;
			//开启战舰位
			case 1090:
				// Only row 1 is tested. The unlock request is sent only when that row is the first
				// locked one (i equals getUnlockSchemeNum) and fewer than 10 are unlocked. It
				// carries the session id and the row index. On success ClientFunctions.unlockSlot
				// handles the reply, and a failure does nothing. The tutorial step is not changed
				// here.
				if (getPointNum(InterstellarCover.dock.curArea, x, y, (byte) 2) == 5) {
					for (int i = 0; i < InterstellarCover.dock.getUnlockSchemeNum() + 1; i++) {
						float ty = InterstellarCover.dock.curArea[5].y + InterstellarCover.dock.slotDis * i + 50.0F + InterstellarCover.dock.ShipSlotY - (InterstellarCover.dock.slotDis - 2) / 2;
						if (i == 1 && GameMath.hit2(x - 1, y - 1, 2, 2, InterstellarCover.dock.curArea[5].centerX() - InterstellarCover.dock.curArea[5].getWidth() / 2.0F, ty, InterstellarCover.dock.curArea[5].getWidth(), InterstellarCover.dock.slotDis - 2)) {
							//没开的战舰
							if (i == InterstellarCover.dock.getUnlockSchemeNum() && InterstellarCover.dock.getUnlockSchemeNum() < 10) {
								ClientMessage msg = new ClientMessage(CommonUserClient.ResultBodyType.NONE, 10010077, new Object[] {
										sessionView.getSessionId(), i
								}, new FrontEvent() {

									@Override
									public void handlerSucess(Object[] params, Message msg) {
										ClientFunctions.unlockSlot(params, msg);
									}

									@Override
									public void handlerFail(Object[] params, Message msg) {
									}

								});
								MessageManager.putClientMessage(msg);
							}
							break;
						}
					}
				}
				break;
			//默认卡牌属性
			case 1100:
				int index = getPointNum(InterstellarCover.dock.curArea, x, y, (byte) 2);
				switch (index) {
					// Area 13 selects label 13 - 9 = 4 and moves to step 1110.
					case 13:
						setDockStep((short) 1110);
						initGragArrowXY();
						InterstellarCover.dock.setDockLabelIndex((byte) (index - 9));
						break;
				}
				break;
			case 1110:
				for (int i = 0; i < InterstellarCover.dock.getUnlockSchemeNum() + 1; i++) {
					float ty = InterstellarCover.dock.curArea[5].y + InterstellarCover.dock.slotDis * i + 50.0F + InterstellarCover.dock.ShipSlotY - (InterstellarCover.dock.slotDis - 2) / 2;
					// Unlike the other steps, 1110 tests the drag point rather than the release
					// point against row 1 before applying the drop.
					if (i == 1 && GameMath.hit2(InterstellarCover.dock.dragX - 1, InterstellarCover.dock.dragY - 1, 2, 2, InterstellarCover.dock.curArea[5].centerX() - InterstellarCover.dock.curArea[5].getWidth() / 2.0F, ty, InterstellarCover.dock.curArea[5].getWidth(), InterstellarCover.dock.slotDis - 2)) {
						InterstellarCover.dock.releaseSwiping(x, y);
						break;
					}
				}
				InterstellarCover.dock.setSwipingStatus(0);
				InterstellarCover.dock.pressMenu = -1;
				InterstellarCover.dock.dragX = -1000.0F;
				InterstellarCover.dock.dragY = -1000.0F;
				break;
			case 1112:
				setDockStep((short) 1130);
				break;
			case 1130:
				index = getPointNum(InterstellarCover.dock.curArea, x, y, (byte) 2);
				// Area 10 selects label 10 - 9 = 1 and returns the tutorial to step 1010.
				if (index == 10) {
					setDockStep((short) 1010);
					initGragArrowXY();
					InterstellarCover.dock.setDockLabelIndex((byte) (index - 9));
				}
				break;
			case 1140:
				index = getPointNum(InterstellarCover.dock.curArea, x, y, (byte) 2);
				// A press and release on area 4 turns on auto-equip once, only while a dock sprite
				// exists. The drag handling below still runs afterwards.
				if (index == InterstellarCover.dock.pressMenu && index == 4 && InterstellarCover.dock.getDockSprite() != null && !InterstellarCover.dock.isAutoEquip) {
					InterstellarCover.dock.isAutoEquip = true;
				}
				if (InterstellarCover.dock.getSelLocID(InterstellarCover.dock.dragX, InterstellarCover.dock.dragY) >= 0) {
					InterstellarCover.dock.releaseSwiping(x, y);
				}
				InterstellarCover.dock.setSwipingStatus(0);
				InterstellarCover.dock.pressMenu = -1;
				InterstellarCover.dock.dragX = -1000.0F;
				InterstellarCover.dock.dragY = -1000.0F;
				break;
			case 1145:
				for (int i = 0; i < InterstellarCover.dock.getUnlockSchemeNum() + 1; i++) {
					float ty = InterstellarCover.dock.curArea[5].y + InterstellarCover.dock.slotDis * i + 50.0F + InterstellarCover.dock.ShipSlotY - (InterstellarCover.dock.slotDis - 2) / 2;
					if (i == 1 && GameMath.hit2(x - 1, y - 1, 2, 2, InterstellarCover.dock.curArea[5].centerX() - InterstellarCover.dock.curArea[5].getWidth() / 2.0F, ty, InterstellarCover.dock.curArea[5].getWidth(), InterstellarCover.dock.slotDis - 2)) {
						// A release on row 1 works only if that row is unlocked. It becomes the
						// PVE battle slot and the step moves to 1112 only when it is the row
						// pressed, isPress战舰出击 agrees, and the slot holds a ship type above 0. The
						// current ship slot is switched and the dock ship refreshed either way.
						if (i < InterstellarCover.dock.getUnlockSchemeNum()) {
							// 点中已选的战舰则设为出击战舰
							if (InterstellarCover.dock.press选中pve出击战舰 == i && InterstellarCover.dock.isPress战舰出击(x, y, i) && savedata[0].shipSlotData[i].getType() > 0) {
								savedata[0].userData.pveBattleSlot = (byte) i;
								InterstellarCover.teach.setDockStep((short) 1112);
							}
							UserBiz.changeShipSlot(savedata[0], (byte) i);
							InterstellarCover.dock.addDockShip();
						}
						break;
					}
				}
				InterstellarCover.dock.setSwipingStatus(0);
				InterstellarCover.dock.press选中pve出击战舰 = -1;
				InterstellarCover.dock.pressMenu = -1;
				break;
			case 1150:
				// Steps 1150 and 1170 each finish on any release by adding 10000.
				setDockStep((short) 11150);
				break;
			case 1170:
				setDockStep((short) 11170);
				break;
			default:
				break;
		}
	}

	public void releasedTeach_PVPPre(float x, float y, int id) {
	}

	public void releasedTeach_PVPPlace(float x, float y, int id) {
	}

	public void releasedTeach_PVPPlay(float x, float y, int id) {
		switch (savedata[0].teachData.getTeach_PVPPlay_step()) {
			case 2403:
				// Any release at 2403 moves to 2405 and turns off UI_PVP_Play.isAutoFire.
				setPVPPlayStep((short) 2405);
				UI_PVP_Play.isAutoFire = false;
				break;
			case 2410://锁死敌方战舰
				InterstellarCover.pvp_play.selPvpFocusShip(x, y, id);
				// Step 2410 moves to 2420 after any release, wherever it lands.
				setPVPPlayStep((short) 2420);
				break;
			case 2430://锁死被选中的我方战舰
				// Step 2430 is not advanced by this handler.
				InterstellarCover.pvp_play.releasedSightLock_被选中的玩家战舰(x, y, id);
				break;
		}
	}

	public void releasedTeach_PvePlay(float x, float y, int id) {
	}

	public void releasedTeach_CoolPlay(float x, float y, int id) {
	}

	// 用客户端存档恢复战舰位和格子数据
	public void backSavedata() {
		// Only shipSlotData and gridData are taken from the client's save for this session.
		// Nothing is assigned when savedata[0] is null.
		SaveData saveData = StaticsVariables.client.getSaveData(StaticsVariables.sessionView.getSessionId());
		if (savedata[0] != null) {
			savedata[0].shipSlotData = saveData.shipSlotData;
			savedata[0].gridData = saveData.gridData;
		}
	}

	public void releasedTeach_Mission2(float x, float y, int id) {
		// Mission2 step 410 finishes as 10410 once uiTime reaches 10.
		if (savedata[0].teachData.getTeach_mission2_step() == 410) {
			if (uiTime >= 10) {
				setMission2Step((short) (savedata[0].teachData.getTeach_mission2_step() + 10000));
			}
		}
	}

	public void releasedTeach_DailyTask(float x, float y, int id) {
	}

	//卡片滑动 任务拖拽卡牌穿装备
	public void moveTeach_Dock(float x, float y, int id) {
		int step = savedata[0].teachData.getTeach_dock_step();
		switch (step) {
			case 1010:
			case 1110:
			case 1140:
				// Status 6 waits until dragHOrV returns 2, then switches to 8 and calls removeNew
				// on the selected card. Status 8 keeps the drag point 120 above the finger, so a
				// touch at (300, 500) gives (300, 380). The release handlers test that point.
				switch (InterstellarCover.dock.swipingStatus) {
					case 6:
						byte dir = InterstellarCover.dock.dragHOrV(x, y);//先让屏幕判断滑动是不是属于水平垂直方向？
						if (dir == 2) {
							InterstellarCover.dock.setSwipingStatus(8);
							InterstellarCover.dock.removeNew(InterstellarCover.dock.selStoreCardID);
						}
						break;
					case 8:
						InterstellarCover.dock.dragX = x;
						InterstellarCover.dock.dragY = y - 120.0F;
						break;
				}
				break;
		}
	}

	public void moveTeach_PVPPlay(float x, float y, int id) {
		// Moves only steer the sight lock during step 2430.
		if (savedata[0].teachData.getTeach_PVPPlay_step() == 2430) {
			InterstellarCover.pvp_play.moveSightLock_被选中的玩家战舰(x, y, id);
		}
	}
}
