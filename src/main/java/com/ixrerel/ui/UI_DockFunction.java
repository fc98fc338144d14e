/*
 * Runs the ship dock screen on state held by UI_DockVariable and savedata[0]. It rebuilds the
 * docked ship sprite and the row of stored cards, maps touch points to equipment boxes and
 * ship-slot rows, and applies equip, unload, move, auto-equip and slot-exchange actions. Each
 * change updates the save data through UserBiz, queues snapshot indexes with addSendSnapDataIndex
 * (slot + 20, card index + 1000, or 40 and 50), rebuilds card positions and updates the live
 * sprite so view and data agree. back() gathers those snapshots and sends them to the server.
 * getDockSprite() is the hub, and dockLabelIndex picks the equipment family every lookup works on.
 */
package com.ixrerel.ui;

import com.brivavan.engine.util.Callback;
import com.brivavan.interstellar.net.ClientFunctions;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.data.StorageCard_Data;
import com.brivavan.user.interstellar.def.Item_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.Effect;
import com.ixrerel.role.ShowCardDock;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.role.ship.Sprite;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

/**
 * Abstract. The fields and helpers it uses, such as initWorld, setDialog, getPointNum and
 * addSendSnapDataIndex, are not declared here, so they come from UI_DockVariable or a type above
 * it.
 */
public abstract class UI_DockFunction extends UI_DockVariable {
	/**
	 * Clears ships, enemyShips, allShips and equips before adding, so after each call the dock
	 * holds at most one sprite, built for the current slot. A slot whose type is 0 or below leaves
	 * the dock with no ship. The sprite is centred on curArea[7], which is the area
	 * isPressShipRect tests.
	 */
	public void addDockShip() {
		initWorld();
		ships.clear();
		enemyShips.clear();
		allShips.clear();
		equips.clear();
		if (savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getType() > 0) {
			AllRole.addShip(new Sprite(savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getType(), curArea[7].centerX(), curArea[7].centerY(), 0, savedata[0].userData.getCurSlot()), 1);
		}
		// Must run after the add, because it finds the sprite through getDockSprite; called
		// earlier, it would see no ship and leave the box positions unset.
		initDockShipBoxXY();
	}

	/**
	 * Returns the first ship in list 1 whose camp is 1, or null when there is none. Every call
	 * also sets debutTime to 51 on the ship it returns, so each caller in this class resets that
	 * field as a side effect.
	 */
	public AllShip getDockSprite() {
		ArrayList<AllShip> ships = AllRole.getShips(1);
		for (int i = 0; i < ships.size(); i++) {
			AllShip sprite = ships.get(i);
			if (sprite.camp == 1) {
				sprite.debutTime = 51;
				return sprite;
			}
		}
		return null;
	}

	/**
	 * Rebuilds one ShowCardDock per stored card, then lays out only the cards that belong to the
	 * current tab. Visible cards run left to right from the centre of curArea[15] in steps of
	 * card_W. For example, the third visible card gets x = centreX + 2 * card_W and y = centreY -
	 * 18.
	 */
	public void initDockAllCardsLoction() {
		showCardDocks.clear();
		{
			for (int i = 0; i < savedata[0].storeCardsData.size(); i++) {
				showCardDocks.add(new ShowCardDock(savedata[0].storeCardsData.get(i)));
				// arrayListID records the card's index in storeCardsData while list position i
				// still matches it. After the sort below reorders the list, removeNew and the
				// selection code use this ID to get back to the save entry.
				showCardDocks.get(i).arrayListID = i;
			}
			// The sort runs after the IDs are set, so the placement loop walks the sorted order
			// and xID follows that order.
			ShowCardDock.sordShowCardDock();
			int xID = 0;
			for (int i = 0; i < showCardDocks.size(); i++) {
				ShowCardDock showCardDock = showCardDocks.get(i);
				// A card is visible only when its label equals dockLabelIndex and at least one
				// copy is shown. getLabelNum counts cards by the same rule.
				if (showCardDock.stoCard.getLabel() == dockLabelIndex && showCardDock.stoCard.getShowCardNum(savedata[0]) >= 1) {
					showCardDock.initX = curArea[15].centerX() + card_W * xID;
					showCardDock.initY = curArea[15].centerY() - 18;
					xID++;
				} else {
					// Hidden cards are parked far off-screen, so the card hit test in look卡片装备信息
					// can never match them.
					showCardDock.initX = -100000000;
					showCardDock.initY = -100000000;
				}
			}
		}
	}

	/**
	 * Turns the sprite's box rectangles, which are relative to the ship, into absolute screen
	 * centres by adding the sprite's x and y. Labels 1 and 2 share weaponBox. Label 4 sets the
	 * array to null, which getSelLocID treats as having no targets. Any other label leaves the
	 * previous array unchanged.
	 */
	public void initDockShipBoxXY() {
		if (getDockSprite() != null) {
			AllShip dockSprite = getDockSprite();
			switch (dockLabelIndex) {
				case 0:
					dockSprite.curDockBoxXY = new float[dockSprite.cannonBox.length][2];
					for (int j = 0; j < dockSprite.curDockBoxXY.length; j++) {
						dockSprite.curDockBoxXY[j][0] = dockSprite.x + dockSprite.cannonBox[j].centerX();
						dockSprite.curDockBoxXY[j][1] = dockSprite.y + dockSprite.cannonBox[j].centerY();
					}
					break;
				case 1:
				case 2:
					dockSprite.curDockBoxXY = new float[dockSprite.weaponBox.length][2];
					for (int j = 0; j < dockSprite.curDockBoxXY.length; j++) {
						dockSprite.curDockBoxXY[j][0] = dockSprite.x + dockSprite.weaponBox[j].centerX();
						dockSprite.curDockBoxXY[j][1] = dockSprite.y + dockSprite.weaponBox[j].centerY();
					}
					break;
				case 3:
					dockSprite.curDockBoxXY = new float[dockSprite.engineBox.length][2];
					for (int j = 0; j < dockSprite.curDockBoxXY.length; j++) {
						dockSprite.curDockBoxXY[j][0] = dockSprite.x + dockSprite.engineBox[j].centerX();
						dockSprite.curDockBoxXY[j][1] = dockSprite.y + dockSprite.engineBox[j].centerY();
					}
					break;
				case 4:
					dockSprite.curDockBoxXY = null;
					break;
			}
		}
	}
	/**
	 * Returns early when the status is unchanged, so the side effects below run only on a real
	 * change. speedSwiping is the fling threshold that cardSpeedDown compares against: 30 for
	 * statuses 1 and 2, and 5 for statuses 3 and 4.
	 */
	public void setSwipingStatus(int status) {
		if (swipingStatus == status)
			return;
		swipingStatus = status;
		switch (swipingStatus) {
			case 0:
				// Statuses 0 and 13 take cardX as the new reference point pressX2.
				pressX2 = cardX;
				break;
			case 1:
			case 2:
				speedSwiping = 30;
				break;
			case 3:
			case 4:
				speedSwiping = 5;
				break;
			case 11:
			case 12:
				break;
			case 13:
				pressX2 = cardX;
				break;
		}
	}

	/**
	 * Counts the unlocked records among the first shipSlots.length entries of shipSlotData, so
	 * shipSlotData must have at least that many entries. The slot-row code treats rows below this
	 * count as usable and the row at this count as the next one to unlock.
	 */
	public int getUnlockSchemeNum() {
		int unlockNum = 0;
		for (int i = 0; i < shipSlots.length; i++) {
			if (savedata[0].shipSlotData[i].isUnlock()) {
				unlockNum += 1;
			}
		}
		return unlockNum;
	}

	// 是否按在中间战舰区域
	public boolean isPressShipRect(float x2, float y2) {
		// Tests a 2x2 square around the point against the area where addDockShip centres the
		// sprite.
		return GameMath.hit2(x2 - 1, y2 - 1, 2, 2, curArea[7].x, curArea[7].y, curArea[7].getWidth(), curArea[7].getHeight());
	}

	/**
	 * Returns the index of the nearest box centre within hitR of the press, or -1 when no box is
	 * in range. Because the second test uses <=, a later box at equal distance wins a tie. For
	 * example, with boxes at distances 40 and 30 and a radius of 50, the box at 30 is returned; at
	 * radius 150 on label 0 the same result holds.
	 */
	public int getSelLocID(float pressX, float pressY) {
		int id = -1;
		float dis = 99999;
		float hitR = 50;
		if (dockLabelIndex == 0) {
			// On label 0 the catch radius is 150 instead of 50.
			hitR = 150;
		}
		if (getDockSprite() != null && getDockSprite().curDockBoxXY != null) {
			for (int i = 0; i < getDockSprite().curDockBoxXY.length; i++) {
				if (dockLabelIndex == 3) {
					// On label 3, engine boxes 0 and 1 are skipped, so they can never be chosen by
					// a drop or a move.
					if (i == 0 || i == 1) {
						continue;
					}
				}
				if (GameMath.GetDistance(pressX, pressY, getDockSprite().curDockBoxXY[i][0], getDockSprite().curDockBoxXY[i][1]) <= hitR) {
					if (GameMath.GetDistance(pressX, pressY, getDockSprite().curDockBoxXY[i][0], getDockSprite().curDockBoxXY[i][1]) <= dis) {
						id = i;
						dis = GameMath.GetDistance(pressX, pressY, getDockSprite().curDockBoxXY[i][0], getDockSprite().curDockBoxXY[i][1]);
					}
				}
			}
		}
		return id;
	}

	/**
	 * Clears the new flag on the card at this storeCardsData index and queues snapshot id + 1000.
	 * An out-of-range index, a null list or an already cleared flag changes nothing and queues
	 * nothing.
	 */
	public void removeNew(int id) {
		if (id >= 0 && savedata[0].storeCardsData != null && id < savedata[0].storeCardsData.size()) {
			if (savedata[0].storeCardsData.get(id).isNew == true) {
				savedata[0].storeCardsData.get(id).isNew = false;
				addSendSnapDataIndex(id + 1000);
			}
		}
	}

	/**
	 * Picks a stored card for autoEquip. It clears that card's new flag and returns the save-data
	 * object, or returns null when nothing fits. maxLoad is the load the card may cost, and each
	 * branch reads the cost for the card's quality from the table of its family. Any kind outside
	 * 1 to 11 returns null.
	 */
	public StorageCard_Data getMaxQuality(int isWhatKindOfShip, int maxLoad) {
		switch (isWhatKindOfShip) {
			case 1:// 大炮
				// Scans the sorted row from its end and returns the first cannon card that has
				// copies shown and fits the budget.
				for (int j = showCardDocks.size() - 1; j >= 0; j--) {
					ShowCardDock showCard = showCardDocks.get(j);
					if (showCard.stoCard.getKind() == isWhatKindOfShip && showCard.stoCard.getShowCardNum(savedata[0]) > 0 && AllShip.qua_Load_Cannon[showCard.stoCard.getQuality()] <= maxLoad) {
						// Type 8020 is never returned here, so autoEquip, which replaces 8020
						// cannons, cannot pick that same type again.
						if (showCard.stoCard.getType() == 8020) {
							continue;
						} else {
							removeNew(showCard.arrayListID);
							return showCard.stoCard;
						}
					}
				}
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
				// Quality is the outer loop, so a quality-5 module from either group beats any
				// quality-4 one. Within one quality, is攻击模块 cards are tried first, scanning from
				// the end of the row, and is辅助模块 cards next, scanning from the start.
				for (int quality = 5; quality >= 1; quality--) {
					for (int j = showCardDocks.size() - 1; j >= 0; j--) {
						ShowCardDock showCard = showCardDocks.get(j);
						if (StaticsFunction.is攻击模块(showCard.stoCard.getKind()) && showCard.stoCard.getQuality() == quality && showCard.stoCard.getShowCardNum(savedata[0]) > 0 && AllShip.qua_Load[showCard.stoCard.getQuality()] <= maxLoad) {
							removeNew(showCard.arrayListID);
							return showCard.stoCard;
						}
					}
					for (int j = 0; j < showCardDocks.size(); j++) {
						ShowCardDock showCard = showCardDocks.get(j);
						if (StaticsFunction.is辅助模块(showCard.stoCard.getKind()) && showCard.stoCard.getQuality() == quality && showCard.stoCard.getShowCardNum(savedata[0]) > 0 && AllShip.qua_Load[showCard.stoCard.getQuality()] <= maxLoad) {
							removeNew(showCard.arrayListID);
							return showCard.stoCard;
						}
					}
				}
				break;
			case 11:// 发动机
				// Engines follow the same rule as cannons, from the end of the row, but without
				// the type exclusion.
				for (int j = showCardDocks.size() - 1; j >= 0; j--) {
					ShowCardDock showCard = showCardDocks.get(j);
					if (showCard.stoCard.getKind() == isWhatKindOfShip && showCard.stoCard.getShowCardNum(savedata[0]) > 0 && AllShip.qua_Load_Engine[showCard.stoCard.getQuality()] <= maxLoad) {
						removeNew(showCard.arrayListID);
						return showCard.stoCard;
					}
				}
				break;

		}
		return null;
	}

	/**
	 * Each call places at most one card and returns right after it. isAutoEquip therefore stays
	 * true until a call finds nothing left to place. The order is: replace a cannon of type 8020,
	 * then fill empty weapon boxes, then fill empty engine boxes.
	 */
	public void autoEquip() {
		if (isAutoEquip && AllTime % 1 == 0) {
			AllShip sp = getDockSprite();
			if (sp != null) {
				for (int i = 0; i < sp.cannonBox.length; i++) {
					if (sp.cannons[i] != null && sp.cannons[i].type_小 == 8020) {
						// Combat is taken before the change so the popup can show the difference.
						int combat = sp.getCombat();
						// The free load is widened by qua_Load_Cannon[1] because the cannon in
						// this box is removed before the new one goes in.
						StorageCard_Data data = getMaxQuality(1, sp.load - sp.getCurLoad() + AllShip.qua_Load_Cannon[1]);
						if (data != null) {
							// Removes from the sprite only the last 8020 equipment in equips,
							// clearing it before removing it from the list.
							for (int j = equips.size() - 1; j >= 0; j--) {
								AllEquipment equip = equips.get(j);
								if (equip.type_小 == 8020) {
									equip.clear();
									equips.remove(j);
									break;
								}
							}
							// In the save data the old cannon leaves family 0 box i before the new
							// card goes in. The card row and the sprite are updated only after the
							// save data.
							UserBiz.removeShipEquip(savedata[0], savedata[0].userData.getCurSlot(), 0, i);
							UserBiz.equipCardToSlot(savedata[0], data.getType(), savedata[0].userData.getCurSlot(), 0,i);
							StaticsVariables.sound.playSound(12);
							initDockAllCardsLoction();
							addSendSnapDataIndex(savedata[0].userData.getCurSlot() + 20);
							sp.addEquip(data.getType(), i);
							// 特效
							float xx = sp.x + sp.cannonBox[i].centerX();
							float yy = sp.y + sp.cannonBox[i].centerY();
							// Cannon effect scale grows with ship quality: quality 2 gives (2 *
							// 0.375 + 2) * 0.7 = 1.925.
							float scale = (sp.quality * 0.375f + 2) * 0.7f;
							// Flags the part addEquip just placed. The null check covers a box
							// that addEquip left empty.
							if(sp.cannons[i] != null){
								sp.cannons[i].is船坞界面延时画 = true;
							}
							effects.add(new Effect(172, xx, yy, scale, scale));
							// Shows the combat change; for example 1200 before and 1350 after
							// shows 150.
							Effect.addEFFECT_战斗力变化(sp.getCombat() - combat);
							return;
						}
					}
				}
				for (int i = 0; i < sp.weaponBox.length; i++) {
					if (sp.weapons[i] == null) {
						int combat = sp.getCombat();
						// Weapons ask getMaxQuality for kind 2, which covers kinds 2 to 10, and
						// are stored under family 1.
						StorageCard_Data data = getMaxQuality(2, sp.load - sp.getCurLoad());
						if (data != null) {
							UserBiz.equipCardToSlot(savedata[0], data.getType(), savedata[0].userData.getCurSlot(), 1, i);
							StaticsVariables.sound.playSound(12);
							initDockAllCardsLoction();
							addSendSnapDataIndex(savedata[0].userData.getCurSlot() + 20);
							sp.addEquip(data.getType(), i);
							// 特效
							float xx = sp.x + sp.weaponBox[i].centerX();
							float yy = sp.y + sp.weaponBox[i].centerY();
							if(sp.weapons[i] != null){
								sp.weapons[i].is船坞界面延时画 = true;
							}
							effects.add(new Effect(172, xx, yy, 0.91f, 0.91f));
							Effect.addEFFECT_战斗力变化(sp.getCombat() - combat);
							return;
						}
					}
				}
				for (int i = 0; i < sp.engineBox.length; i++) {
					if (sp.engines[i] == null) {
						int combat = sp.getCombat();
						// Engines use kind 11 with the engine cost table and are stored under
						// family 3.
						StorageCard_Data data = getMaxQuality(11, sp.load - sp.getCurLoad());
						if (data != null) {
							UserBiz.equipCardToSlot(savedata[0], data.getType(), savedata[0].userData.getCurSlot(), 3, i);
							StaticsVariables.sound.playSound(12);
							initDockAllCardsLoction();
							addSendSnapDataIndex(savedata[0].userData.getCurSlot() + 20);
							sp.addEquip(data.getType(), i);
							// 特效
							float xx = sp.x + sp.engineBox[i].centerX();
							float yy = sp.y + sp.engineBox[i].centerY();
							if(sp.engines[i] != null){
								sp.engines[i].is船坞界面延时画 = true;
							}
							effects.add(new Effect(172, xx, yy, 0.91f, 0.91f));
							Effect.addEFFECT_战斗力变化(sp.getCombat() - combat);
							return;
						}
					}
				}
				// Reached only when no box received a card on this call, which ends auto-equip.
				isAutoEquip = false;
				// At tutorial step 1140, six or more weapons with a type above 0 advance the step
				// to 1030. cardToEquip runs the same check.
				if (savedata[0].teachData.getTeach_dock_step() == 1140) {
					int weaponNum = 0;
					for (int i = 0; i < sp.weapons.length; i++) {
						if (sp.weapons[i] != null && sp.weapons[i].type_小 > 0) {
							weaponNum++;
						}
					}
					if (weaponNum >= 6) {
						InterstellarCover.teach.uiTime = 0;
						InterstellarCover.teach.setDockStep((short) 1030);
					}
				}

			}
		}
	}

	/**
	 * Counts stored cards with this label that have at least one copy shown, the same rule
	 * initDockAllCardsLoction uses for visibility.
	 */
	public int getLabelNum(byte labID) {
		int n = 0;
		for (int i = 0; i < savedata[0].storeCardsData.size(); i++) {
			StorageCard_Data data = savedata[0].storeCardsData.get(i);
			if (data.getLabel() == labID && data.getShowCardNum(savedata[0]) > 0)
				n++;
		}
		return n;
	}

	public void showThrengthenInfo(int level) {
		// Levels 4, 9, 14 and so on (level % 5 == 4) open info status -15, and every other level
		// opens -14. For example, level 9 gives -15 and level 10 gives -14.
		if (level % 5 == 4 && level > 0) {
			setInfoStatus((byte) -15);
		} else {
			setInfoStatus((byte) -14);
		}
	}

	/**
	 * A slot counts as in PVP when its own isInGrids flag is set or when any grid entry holds its
	 * index.
	 */
	public boolean isEquipInPVP(int slot) {
		if (savedata[0].shipSlotData[slot].isInGrids) {
			return true;
		}
		for (int i = 0; i < savedata[0].gridData.getAllGrids().length; i++) {
			if (savedata[0].gridData.getAllGrids()[i] == slot) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true for any part whose kind is 1. For the five listed types, it returns true while
	 * the docked ship holds at most one equipment of those types, so that part stays fitted. With
	 * no docked ship, those types return false.
	 */
	public boolean isCannotUnload(int type) {
		if (StaticsFunction.getKind(type) == 1) {
			return true;
		}
		if (type == 4400
				|| type == 4410
				|| type == 4420
				|| type == 4430
				|| type == 4440) {
			if (getDockSprite() != null) {
				int n = 0;
				for (int i = 0; i < equips.size(); i++) {
					AllEquipment equip = equips.get(i);
					if (equip.equalShip(getDockSprite()) && (
							equip.type_小 == 4400
							|| equip.type_小 == 4410
							|| equip.type_小 == 4420
							|| equip.type_小 == 4430
							|| equip.type_小 == 4440)) {
						n++;
					}
				}
				if (n <= 1)
					return true;
			}
		}
		return false;
	}

	/**
	 * Only the current slot, and only when it is not already the PVE battle slot, has this button.
	 * The button is 100 x 32 with its left edge at curArea[5].x + 5 and its top at curArea[5].y +
	 * i * slotDis + ShipSlotY + 7.
	 */
	public boolean isPress战舰出击(float x, float y, int i) {
		if (i == savedata[0].userData.getCurSlot() && savedata[0].userData.getPveBattleSlot() != i) {
			if (GameMath.bInRect(x, y, curArea[5].x + 55 - 50, curArea[5].y + i * slotDis - 25 + ShipSlotY + 48 - 16, 100, 32)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true when the slot appears in any team whose editStatus is 1. A negative slot
	 * returns false at once.
	 */
	public boolean is出征中(int slot) {
		if (slot < 0) {
			return false;
		}
		for (int i = 0; i < savedata[0].allTeamData.length; i++) {
			if (savedata[0].allTeamData[i].editStatus == 1) {
				for (int j = 0; j < savedata[0].allTeamData[i].teamShips.length; j++) {
					if (savedata[0].allTeamData[i].teamShips[j].slotID == slot) {
						return true;
					}
				}
			}
		}
		return false;

	}

	/**
	 * Because the comparison is >=, a tie goes to the later slot, and when every combat is 0 the
	 * last slot counts as highest. setBestShip uses > and so picks the earliest slot.
	 */
	public boolean isHighestCombatShip(int slot) {
		int combatSlot = 0;
		int combat = 0;
		for (int i = 0; i < savedata[0].shipSlotData.length; i++) {
			if (savedata[0].shipSlotData[i].getCombat() >= combat) {
				combat = savedata[0].shipSlotData[i].getCombat();
				combatSlot = i;
			}
		}
		return combatSlot == slot;
	}

	/**
	 * Collects the dock's queued changes and leaves the screen through state 47. When there are no
	 * snapshots and the PVE slot and the auto flag still equal the values stored at entry, it
	 * switches at once without a server call.
	 */
	public void back() {
		if (savedata[0].userData.is自动用最强战舰打PVE) {
			// Applies the best ship first, so the slot it chooses is included in the snapshots
			// gathered below.
			setBestShip();
		}

		InterstellarCover.worldBattle_Team.sendTeamInfo();
		addDockSnapDatas();
		sendDockInfos.curslot = savedata[0].userData.getCurSlot();
		sendDockInfos.pveBattleslot = savedata[0].userData.getPveBattleSlot();
		sendDockInfos.is自动用最强战舰打PVE = savedata[0].userData.is自动用最强战舰打PVE;
		if (sendDockInfos.snapData.size() <= 0 && (enterPVeBattleSlot == sendDockInfos.pveBattleslot && enter自动用最强战舰打PVE == sendDockInfos.is自动用最强战舰打PVE)) {
			InterstellarCover.setST((byte) 47);
			return;
		}
		// Otherwise it sends message 10010157 with the session id and sendDockInfos. State 47 is
		// set only in the success handler, so a failure leaves the state as it is.
		CommonUserClient.ResultBodyType ob = CommonUserClient.ResultBodyType.NONE;
		Object[] parms = { sessionView.getSessionId(), sendDockInfos };
		FrontEvent call = new FrontEvent() {

			@Override
			public void handlerSucess(Object[] parm, Message message) {
				InterstellarCover.setST((byte) 47);
			}

			@Override
			public void handlerFail(Object[] parm, Message message) {

			}

		};
		ClientMessage msg = new ClientMessage(ob, 10010157, parms, call);
		MessageManager.putClientMessage(msg);
	}

	/**
	 * The release counts as a tap only when the press lasted no longer than clickPressTime. Longer
	 * presses only reset the swipe status. A tap opens a card only when it ends in the same area,
	 * 15 to 22, where the press began (pressMenu).
	 */
	public void look卡片装备信息(float x, float y) {

		if (pressTime <= clickPressTime) {
			int id2 = getPointNum(curArea, x, y, (byte) 2);
			switch (id2) {
				default:
					break;
				case 15:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 22:
					if (id2 == pressMenu) {
						for (int i = 0; i < showCardDocks.size(); i++) {
							ShowCardDock showCard = showCardDocks.get(i);
							// Each card's hit box is card_W by card_H, centred on the card. The
							// loop does not stop at a hit, so when boxes overlap the last card in
							// the row that matches wins.
							if (GameMath.hit2(x - 1, y - 1, 2, 2, showCard.getX() - card_W / 2, showCard.getY() - card_H / 2, card_W, card_H) && showCard.stoCard.getLabel() == dockLabelIndex) {
								selID = showCard.arrayListID;
								selType = showCard.stoCard.type;

								removeNew(showCard.arrayListID);
								isNoEquipAndAllowSell = true;
								// The info panel is chosen from the card's level; status 0 then
								// cancels any swipe in progress.
								showThrengthenInfo(showCard.stoCard.getLevel(savedata[0]));
								setSwipingStatus(0);
								// 新手引导
								if (savedata[0].teachData.getTeach_dock_step() == 1030) {
									InterstellarCover.teach.setDockStep((short) 1000);
								}
							}

						}
					}
					break;
			}
		} else if (pressTime > clickPressTime) {
			setSwipingStatus(0);
		}

	}
	/**
	 * Maps the selected equipped type back to a stored card with at least one copy. Label-4 cards
	 * must also match the ranID of the current ship slot. Neither loop stops at a match, so the
	 * last matching index becomes selID. When selEquipType is below 0, only the swipe status is
	 * reset.
	 */
	public void look已装备卡片信息(float x, float y) {

		if (selEquipType >= 0 && StaticsFunction.getLabel(selEquipType) != 4) {
			for (int i = 0; i < savedata[0].storeCardsData.size(); i++) {
				StorageCard_Data card_data = savedata[0].storeCardsData.get(i);
				if (card_data.getType() == selEquipType && card_data.getNum() > 0) {
					selID = i;
					// False here, while a tap on an unequipped card in look卡片装备信息 sets it true.
					isNoEquipAndAllowSell = false;
					showThrengthenInfo(card_data.getLevel(savedata[0]));
					setSwipingStatus(0);
					if (savedata[0].teachData.getTeach_dock_step() == 1030) {
						InterstellarCover.teach.setDockStep((short) 1000);
					}
				}
			}
		} else if (selEquipType >= 0 && StaticsFunction.getLabel(selEquipType) == 4) {
			for (int i = 0; i < savedata[0].storeCardsData.size(); i++) {
				StorageCard_Data card_data = savedata[0].storeCardsData.get(i);
				if (card_data.getType() == selEquipType && card_data.getNum() > 0 && card_data.getRanID() == savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getRanID()) {
					selID = i;
					isNoEquipAndAllowSell = false;
					showThrengthenInfo(card_data.getLevel(savedata[0]));
					setSwipingStatus(0);
				}
			}
		}
		setSwipingStatus(0);

	}
	public void cardSpeedDown(float x, float y) {
		// Speed is the drag distance divided by the elapsed milliseconds times 30 over 1000, using
		// integer arithmetic. For example, 200 px over 500 ms gives a divisor of 15 and a speed of
		// about 13.3. The result is then clamped to the range -80 to 80.
		float speedX = (releaseX - lastPressX) / ((int) (releaseTime - lastPressTime) * 30 / 1000);
		if (speedX >= 80)
			speedX = 80;
		if (speedX <= -80)
			speedX = -80;
		// The release flings only when the last drag happened within 50 ms. Beyond +speedSwiping
		// it sets status 12, beyond -speedSwiping status 11, and anything else sets status 5.
		if (releaseTime - lastDragTime <= 50) {
			if (speedX >= speedSwiping) {
				speedX_自动 = speedX;
				setSwipingStatus(12);
			} else if (speedX <= -speedSwiping) {
				speedX_自动 = speedX;
				setSwipingStatus(11);
			} else
				setSwipingStatus(5);
		} else {
			setSwipingStatus(5);
		}
	}

	/**
	 * Drops the selected stored card onto the box under the point. It requires a docked ship, a
	 * selected card, a box in range and a ship that is not on expedition (otherwise dialog -21).
	 * When no box is hit but the point lies in the slot area, dialog 102 opens.
	 */
	public void cardToEquip(float x, float y) {
		AllShip ship = getDockSprite();
		if (ship == null) {
			return;
		}
		if (selStoreCardID >= 0) {
			if (getSelLocID(x, y) >= 0) {
				if (is出征中(savedata[0].userData.getCurSlot())) {
					setDialog((byte) -21);
					return;
				}
				int combat = ship.getCombat();
				int type2 = -1;
				for (int j = equips.size() - 1; j >= 0; j--) {
					AllEquipment equip = equips.get(j);
					// Finds the type already in the target box. Because of isSameLabel, a
					// weapon-label part matches on both tabs 1 and 2.
					if (getSelLocID(x, y) == equip.locID && isSameLabel(equip.getLabel(), dockLabelIndex)) {
						type2 = equip.type_小;
					}
				}
				int itemID = savedata[0].storeCardsData.get(selStoreCardID).getDefID();
				int cardType = savedata[0].storeCardsData.get(selStoreCardID).getType();
				if (type2 == -1) {
					// The cost table follows the tab: the cannon table for 0, the engine table for
					// 3, and qua_Load otherwise. For example, with a load limit of 100, a current
					// load of 90, a new cost of 20 and a replaced cost of 15, the total is 95 and
					// the drop is allowed.
					int loadAdd = AllRole.qua_Load[Item_Def.datas[itemID].Quality];
					if (dockLabelIndex == 0) {
						loadAdd = AllRole.qua_Load_Cannon[Item_Def.datas[itemID].Quality];
					} else if (dockLabelIndex == 3) {
						loadAdd = AllRole.qua_Load_Engine[Item_Def.datas[itemID].Quality];
					}
					if (loadAdd + ship.getCurLoad() > ship.load) {
						setSwipingStatus(0);
						// A failed load check also parks the drag point off-screen before showing
						// dialog 60.
						dragX = -1000;
						dragY = -1000;
						setDialog((byte) 60);
						return;
					}
				} else {
					int loadAdd = AllRole.qua_Load[Item_Def.datas[itemID].Quality];
					int loadAdd2 = AllRole.qua_Load[Item_Def.datas[Item_Def.getItemsID(type2)].Quality];
					if (dockLabelIndex == 0) {
						loadAdd = AllRole.qua_Load_Cannon[Item_Def.datas[itemID].Quality];
						loadAdd2 = AllRole.qua_Load_Cannon[Item_Def.datas[Item_Def.getItemsID(type2)].Quality];
					} else if (dockLabelIndex == 3) {
						loadAdd = AllRole.qua_Load_Engine[Item_Def.datas[itemID].Quality];
						loadAdd2 = AllRole.qua_Load_Engine[Item_Def.datas[Item_Def.getItemsID(type2)].Quality];
					}
					if (loadAdd + ship.getCurLoad() - loadAdd2 > ship.load) {
						setSwipingStatus(0);
						dragX = -1000;
						dragY = -1000;
						setDialog((byte) 60);
						return;
					}
				}
				// Removes every part in the target box before the save data and addEquip run, so
				// the box ends up holding only the new card. The check is repeated per removed
				// part.
				for (int j = equips.size() - 1; j >= 0; j--) {
					AllEquipment equip = equips.get(j);
					if (getSelLocID(x, y) == equip.locID && isSameLabel(equip.getLabel(), this.dockLabelIndex)) {
						int loadAdd = AllRole.qua_Load[Item_Def.datas[itemID].Quality];
						int loadAdd2 = AllRole.qua_Load[Item_Def.datas[Item_Def.getItemsID(equip.type_小)].Quality];
						if (dockLabelIndex == 0) {
							loadAdd = AllRole.qua_Load_Cannon[Item_Def.datas[itemID].Quality];
							loadAdd2 = AllRole.qua_Load_Cannon[Item_Def.datas[Item_Def.getItemsID(equip.type_小)].Quality];
						} else if (dockLabelIndex == 3) {
							loadAdd = AllRole.qua_Load_Engine[Item_Def.datas[itemID].Quality];
							loadAdd2 = AllRole.qua_Load_Engine[Item_Def.datas[Item_Def.getItemsID(equip.type_小)].Quality];
						}
						if (loadAdd + ship.getCurLoad() - loadAdd2 > ship.load) {
							setDialog((byte) 60);
							return;
						}
						// Parts with kind_中 7 add hp_max. Removing one lowers the ship's maximum
						// and refills its HP to the new value.
						if (equip.kind_中 == 7) {
							ship.hp_max = ship.hp_max - equip.hp_max;
							ship.setHp(ship.hp_max);
						}
						equip.clear();
						equips.remove(j);
					}
				}
				// The point is unchanged, so this resolves to the same box found above.
				int locaID = getSelLocID(x, y);
				UserBiz.equipCardToSlot(savedata[0], cardType, savedata[0].userData.getCurSlot(), dockLabelIndex, locaID);
				StaticsVariables.sound.playSound(12);
				initDockAllCardsLoction();
				addSendSnapDataIndex(savedata[0].userData.getCurSlot() + 20);
				ship.addEquip(cardType, locaID);
				// 特效
				float xx = ship.curDockBoxXY[locaID][0];
				float yy = ship.curDockBoxXY[locaID][1];
				float scale = 1;
				switch (dockLabelIndex) {
					case 0:
						scale = (ship.quality * 0.375f + 2) * 0.7f;
						if(ship.cannons[locaID] != null){
							ship.cannons[locaID].is船坞界面延时画 = true;
						}
						break;
					case 1:
					case 2:
						scale = 0.91f;
						if(ship.weapons[locaID] != null){
							ship.weapons[locaID].is船坞界面延时画 = true;
						}
						break;
					case 3:
						scale = 0.91f;
						if(ship.engines[locaID] != null){
							ship.engines[locaID].is船坞界面延时画 = true;
						}
						break;
					case 4:
						break;
				}
				effects.add(new Effect(172, xx, yy, scale, scale));
				Effect.addEFFECT_战斗力变化(ship.getCombat() - combat);
				// At tutorial step 1010, an equip opens dialog 23 and moves the tutorial to step
				// 1020.
				if (savedata[0].teachData.getTeach_dock_step() == 1010) {
					this.setDialog((byte) 23);
					InterstellarCover.teach.uiTime = 0;
					InterstellarCover.teach.setDockStep((short) 1020);
				}
				if (savedata[0].teachData.getTeach_dock_step() == 1140) {
					int weaponNum = 0;
					for (int i = 0; i < ship.weapons.length; i++) {
						if (ship.weapons[i] != null && ship.weapons[i].type_小 > 0) {
							weaponNum++;
						}
					}
					if (weaponNum >= 6) {
						InterstellarCover.teach.uiTime = 0;
						InterstellarCover.teach.setDockStep((short) 1030);
					}
				}
			} else if (GameMath.bInRect(x, y, curArea[5].x, curArea[5].y, curArea[5].getWidth(), curArea[5].getHeight())) {
				this.setDialog((byte) 102);
			}
		}
	}

	/**
	 * Installs the selected stored ship card. A drop on area 7 targets the current slot, and a
	 * drop on area 5 targets the slot row under the point. Both paths refuse a ship on expedition
	 * (dialog -21). A slot in PVP stores the target and the card for dialog 18 instead of
	 * installing.
	 */
	public void cardToShip(float x, float y) {
		int id = getPointNum(curArea, x, y, (byte) 2);
		if (id == 7) {
			if (is出征中(savedata[0].userData.getCurSlot())) {
				setDialog((byte) -21);
				return;
			}
			if (this.isEquipInPVP(savedata[0].userData.getCurSlot())) {
				dropToSlotIndex = savedata[0].userData.getCurSlot();
				selStoreCardToShipID = selStoreCardID;
				this.setDialog((byte) 18);
				return;
			}
			AllShip dockSprite = getDockSprite();
			int combat = 0;
			// Combat before the install comes from the old sprite, or is 0 when the slot was
			// empty.
			if (dockSprite != null)
				combat = dockSprite.getCombat();
			UserBiz.shipCardToSlot(savedata[0], selStoreCardID, savedata[0].userData.getCurSlot());
			addSendSnapDataIndex(savedata[0].userData.getCurSlot() + 20);
			InterstellarCover.dock.addDockShip();
			InterstellarCover.dock.initDockAllCardsLoction();
			// 新手引导
			if (savedata[0].teachData.getTeach_dock_step() == 1110) {
				InterstellarCover.teach.setDockStep((short) 1112);
			}
			InterstellarCover.worldBattle_Team.takeShipFromDock(savedata[0], savedata[0].userData.getCurSlot());
			// 特效
			Effect.addEFFECT_战斗力变化(((getDockSprite() != null) ? getDockSprite().getCombat() : combat) - combat);
		} else if (id == 5 && selStoreCardID >= 0) {
			int cardType = savedata[0].storeCardsData.get(selStoreCardID).getType();
			int shipType = savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getType();

			// Row i is slotDis - 2 high, centred at curArea[5].y + slotDis * i + 50 + ShipSlotY.
			// For example, with slotDis 100 and ShipSlotY 0, row 1 spans from y + 101 to y + 199.
			// Only unlocked rows above curArea[15] minus 50 accept the drop.
			for (int i = 0; i < this.getUnlockSchemeNum(); i++) {
				if (GameMath.hit2(x - 1, y - 1, 2, 2, curArea[5].centerX() - curArea[5].getWidth() / 2, //
						curArea[5].y + (slotDis) * i + 50 + ShipSlotY - (slotDis - 2) / 2, //
						curArea[5].getWidth(), slotDis - 2) && y < curArea[15].getY() - 50) {
					if (is出征中(i)) {
						setDialog((byte) -21);
						return;
					}
					if (this.isEquipInPVP(i)) {
						dropToSlotIndex = (byte) i;
						selStoreCardToShipID = selStoreCardID;
						this.setDialog((byte) 18);
						return;
					}

					// The target slot becomes current first, so the install and the rebuild below
					// act on it.
					UserBiz.changeShipSlot(savedata[0], (byte) i);
					int combat = 0;
					combat = savedata[0].shipSlotData[i].getCombat();
					UserBiz.shipCardToSlot(savedata[0], selStoreCardID, savedata[0].userData.getCurSlot());
					addSendSnapDataIndex(savedata[0].userData.getCurSlot() + 20);
					InterstellarCover.dock.addDockShip();
					InterstellarCover.dock.initDockAllCardsLoction();
					// 新手引导
					if (savedata[0].teachData.getTeach_dock_step() == 1110) {
						InterstellarCover.teach.setDockStep((short) 1112);
					}
					InterstellarCover.worldBattle_Team.takeShipFromDock(savedata[0], savedata[0].userData.getCurSlot());
					// 特效
					Effect.addEFFECT_战斗力变化((getDockSprite() != null ? getDockSprite().getCombat() : combat) - combat);

					return;
				}
			}

		}

	}

	/**
	 * Unloads the part at selEquipLocID in the current family. Parts blocked by isCannotUnload
	 * open dialog 19 for kind 1 and dialog 20 otherwise, returning before any data changes.
	 */
	public void removeEquip(float x, float y) {
		AllShip ship = getDockSprite();

		if (ship != null) {
			int combat = 0;
			for (int j = equips.size() - 1; j >= 0; j--) {
				AllEquipment equip = equips.get(j);
				if (equip.locID == selEquipLocID && isSameLabel(equip.getLabel(), this.dockLabelIndex)) {
					combat = ship.getCombat();
					if (this.isCannotUnload(equip.type_小)) {
						if (equip.getKind() == 1) {
							this.setDialog((byte) 19);
						} else {
							this.setDialog((byte) 20);

						}
						return;
					}
					if (equip.kind_中 == 7) {
						ship.hp_max = ship.hp_max - equip.hp_max;
						ship.setHp(ship.hp_max);
					}
					equip.clear();
					equips.remove(j);
					break;
				}
			}
			StaticsVariables.sound.playSound(12);
			// Save data is updated first. The sprite then gets addEquip with the value the slot
			// now holds at that box, after which its array entry is set to null.
			UserBiz.removeShipEquip(savedata[0], savedata[0].userData.getCurSlot(), dockLabelIndex, selEquipLocID);
			addSendSnapDataIndex(savedata[0].userData.getCurSlot() + 20);
			switch (dockLabelIndex) {
				case 0:
					ship.addEquip(savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getCannons()[selEquipLocID], selEquipLocID);
					ship.cannons[selEquipLocID] = null;
					break;
				case 1:
				case 2:
					ship.addEquip(savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getWeapons()[selEquipLocID], selEquipLocID);
					ship.weapons[selEquipLocID] = null;
					break;
				case 3:
					ship.addEquip(savedata[0].shipSlotData[savedata[0].userData.getCurSlot()].getEngines()[selEquipLocID], selEquipLocID);
					ship.engines[selEquipLocID] = null;
					break;
			}
			initDockAllCardsLoction();
			// 特效
			Effect.addEFFECT_战斗力变化(ship.getCombat() - combat);

		}

	}

	/**
	 * Moves or swaps the part at selEquipLocID with the box under the point, within one family.
	 * Parts at both boxes leave the sprite first, with kind 7 parts lowering hp_max, and
	 * UserBiz.exchangeEquip swaps them in the save data. If the same box is chosen, nothing
	 * changes.
	 */
	public void exchangeEquip(float x, float y) {
		if (this.getDockSprite() != null && selEquipLocID >= 0 && getSelLocID(x, y) >= 0) {
			if (getSelLocID(x, y) != selEquipLocID) {
				int type2 = -1;
				for (int j = equips.size() - 1; j >= 0; j--) {
					AllEquipment equip = equips.get(j);
					if ((equip.locID == selEquipLocID || equip.locID == getSelLocID(x, y)) && isSameLabel(equip.getLabel(), dockLabelIndex)) {
						if (equip.locID == getSelLocID(x, y)) {
							type2 = equip.type_小;
						}
						if (equip.getKind() == 7) {
							this.getDockSprite().hp_max -= equip.hp_max;
							this.getDockSprite().setHp(this.getDockSprite().hp_max);
						}
						equip.clear();
						equips.remove(j);
					}
				}
				StaticsVariables.sound.playSound(12);
				UserBiz.exchangeEquip(savedata[0], savedata[0].userData.getCurSlot(), dockLabelIndex, selEquipType, selEquipLocID, type2, getSelLocID(x, y));
				addSendSnapDataIndex(savedata[0].userData.getCurSlot() + 20);

				// A side whose incoming type is -1 becomes empty, so its sprite entry is nulled
				// before both boxes are refilled by addEquip.
				switch (dockLabelIndex) {
					case 0:
						if (selEquipType == -1)
							getDockSprite().cannons[getSelLocID(x, y)] = null;
						if (type2 == -1)
							getDockSprite().cannons[selEquipLocID] = null;
						break;
					case 1:
					case 2:
						if (selEquipType == -1)
							getDockSprite().weapons[getSelLocID(x, y)] = null;
						if (type2 == -1)
							getDockSprite().weapons[selEquipLocID] = null;
						break;
					case 3:
						if (selEquipType == -1)
							getDockSprite().engines[getSelLocID(x, y)] = null;
						if (type2 == -1)
							getDockSprite().engines[selEquipLocID] = null;
						break;
				}

				getDockSprite().addEquip(selEquipType, getSelLocID(x, y));
				getDockSprite().addEquip(type2, selEquipLocID);

			} else {
				getSelLocID(x, y);
			}
		}

	}

	/**
	 * Acts only when the swipe status is 0. It scans the unlocked rows plus one extra, the next
	 * row to unlock, records the hit row in selSlotIndex and marks a press on the sortie button.
	 * Status 15 is then set. The press coordinates are stored in every case.
	 */
	public void press选中槽位(float pressX, float pressSlotY) {
		if (swipingStatus == 0) {
			for (int i = 0; i < this.getUnlockSchemeNum() + 1; i++) {
				if (GameMath.hit2(pressX - 1, pressSlotY - 1, 2, 2, curArea[5].centerX() - curArea[5].getWidth() / 2, //
						curArea[5].y + (slotDis) * i + 50 + ShipSlotY - (slotDis - 2) / 2, //
						curArea[5].getWidth(), slotDis - 2)) {
					this.selSlotIndex = i;
					if (isPress战舰出击(pressX, pressSlotY, i)) {
						press选中pve出击战舰 = (byte) i;
						StaticsVariables.sound.playSound(0);
					}
					break;
				}
			}
			setSwipingStatus(15);
		}
		this.pressSlotY = pressSlotY;
		this.pressX = pressX;
		pressY = pressSlotY;
	}

	/**
	 * On an unlocked row, the row becomes current and the dock is rebuilt. If the press and the
	 * release both fell on that row's sortie button and the slot holds a ship, it also becomes the
	 * PVE battle slot and auto-best is turned off. The swipe status and the press marker are reset
	 * whether or not a row was hit.
	 */
	public void released选中槽位(float x, float y) {
		for (int i = 0; i < this.getUnlockSchemeNum() + 1; i++) {
			if (GameMath.hit2(x - 1, y - 1, 2, 2, curArea[5].centerX() - curArea[5].getWidth() / 2, //
					curArea[5].y + (slotDis) * i + 50 + ShipSlotY - (slotDis - 2) / 2, //
					curArea[5].getWidth(), slotDis - 2)) {

				if (i < this.getUnlockSchemeNum()) {
					if (press选中pve出击战舰 == i && isPress战舰出击(x, y, i) && savedata[0].shipSlotData[i].getType() > 0) {
						savedata[0].userData.pveBattleSlot = (byte) i;
						savedata[0].userData.is自动用最强战舰打PVE = false;
						addSendSnapDataIndex(i + 20);
					}
					UserBiz.changeShipSlot(savedata[0], (byte) i);
					InterstellarCover.dock.addDockShip();
				} else if (i == this.getUnlockSchemeNum() && this.getUnlockSchemeNum() < 10) {
					if (slotPrice[i] <= 0) {
						CommonUserClient.ResultBodyType ob = CommonUserClient.ResultBodyType.NONE;
						Object[] parms = { sessionView.getSessionId(), i };
						FrontEvent call = new FrontEvent() {

							@Override
							public void handlerSucess(Object[] parm, Message message) {
								ClientFunctions.unlockSlot(parm, message);
							}

							@Override
							public void handlerFail(Object[] parm, Message message) {

							}
						};
						ClientMessage msg = new ClientMessage(ob, 10010077, parms, call);
						MessageManager.putClientMessage(msg);

					} else if (savedata[0].userData.getCrystal() >= StaticsVariables.slotPrice[i]) {
						diaNum = i;
						setDialog((byte) 41);
					} else {
						setDialog((byte) 4);
					}
				}
				break;
			}
		}
		setSwipingStatus(0);
		press选中pve出击战舰 = -1;
	}

	/**
	 * Unloads the ship from the selected unlocked slot if it holds one. A slot in PVP first asks
	 * for confirmation through dialog 101, and only result 0 unloads it, also calling takeShip and
	 * queueing snapshots 40 and 50.
	 */
	public void released拆下槽位战舰(float x, float y) {
		if (selSlotIndex >= 0) {
			if (selSlotIndex < this.getUnlockSchemeNum()) {
				if (savedata[0].shipSlotData[selSlotIndex].getType() > 0) {
					if (this.isEquipInPVP(selSlotIndex)) {
						// The callback runs after the dialog closes, when selSlotIndex may already
						// hold another value, so the index is captured here.
						final int finalselSlotIndex = selSlotIndex;
						InterstellarCover.dialog.callback = new Callback() {
							@Override
							public void callback(int result) {
								switch (result) {
									case 0:
										UserBiz.unloadSlotShip(savedata[0], finalselSlotIndex);
										addSendSnapDataIndex(finalselSlotIndex + 20);
										InterstellarCover.dock.addDockShip();
										InterstellarCover.dock.initDockAllCardsLoction();
										InterstellarCover.worldBattle_Team.takeShipFromDock(savedata[0], finalselSlotIndex);

										UserBiz.takeShip(savedata[0], finalselSlotIndex);
										addSendSnapDataIndex(finalselSlotIndex + 20);
										addSendSnapDataIndex(40);
										addSendSnapDataIndex(50);
										break;
									default:
										break;
								}
							}
						};
						setDialog((byte) 101);
					} else {
						UserBiz.unloadSlotShip(savedata[0], selSlotIndex);
						addSendSnapDataIndex(selSlotIndex + 20);
						InterstellarCover.dock.addDockShip();
						InterstellarCover.dock.initDockAllCardsLoction();
						InterstellarCover.worldBattle_Team.takeShipFromDock(savedata[0], selSlotIndex);
					}
				}
			}
		}
	}

	/**
	 * Swaps only when the selected slot holds a ship and both indexes lie within the unlocked
	 * range. The target slot may be empty.
	 */
	public void released交换槽位战舰(float x, float y) {
		if (selSlotIndex >= 0)
			if (selSlotIndex < this.getUnlockSchemeNum())
				if (savedata[0].shipSlotData[selSlotIndex].getType() > 0)
					if (willChangeSlotIndex >= 0 && willChangeSlotIndex < this.getUnlockSchemeNum()) {
						Exchange槽位战舰(savedata[0], selSlotIndex, willChangeSlotIndex);
					}
	}

	/**
	 * Swaps every field of two slot records. Grid entries are first redirected so that each grid
	 * keeps the ship it held: an entry pointing at A now points at B, and slotType at A takes the
	 * type of the ship that will land in A. The else-if keeps an entry redirected in one pass from
	 * being matched again.
	 */
	public void Exchange槽位战舰(SaveData data, int slotIndexA, int slotIndexB) {
		if (data.shipSlotData[slotIndexA].isInGrids && data.shipSlotData[slotIndexB].isInGrids) {
			for (int i = 0; i < data.gridData.allGrids.length; i++) {
				if (data.gridData.allGrids[i] == slotIndexA) {
					data.gridData.slotType[slotIndexA] = data.shipSlotData[slotIndexB].getType();
					data.gridData.allGrids[i] = (byte) slotIndexB;
				} else if (data.gridData.allGrids[i] == slotIndexB) {
					data.gridData.slotType[slotIndexB] = data.shipSlotData[slotIndexA].getType();
					data.gridData.allGrids[i] = (byte) slotIndexA;
				}
			}
		} else if (data.shipSlotData[slotIndexA].isInGrids && !data.shipSlotData[slotIndexB].isInGrids) {
			for (int i = 0; i < data.gridData.allGrids.length; i++) {
				if (data.gridData.allGrids[i] == slotIndexA) {
					data.gridData.slotType[slotIndexA] = data.shipSlotData[slotIndexB].getType();
					data.gridData.allGrids[i] = (byte) slotIndexB;
				}
			}
		} else if (!data.shipSlotData[slotIndexA].isInGrids && data.shipSlotData[slotIndexB].isInGrids) {
			for (int i = 0; i < data.gridData.allGrids.length; i++) {
				if (data.gridData.allGrids[i] == slotIndexB) {
					data.gridData.slotType[slotIndexB] = data.shipSlotData[slotIndexA].getType();
					data.gridData.allGrids[i] = (byte) slotIndexA;
				}
			}
		}
		addSendSnapDataIndex(40);
		addSendSnapDataIndex(50);
		// A's fields are saved in locals, A is overwritten from B, and B is then filled from the
		// locals.
		int ID = data.shipSlotData[slotIndexA].ID;
		/**
		 * 星舰代码
		 */
		int type = data.shipSlotData[slotIndexA].type;
		/**
		 * 星舰等级
		 */
		int level = data.shipSlotData[slotIndexA].level;
		/**
		 * 是否是旗舰
		 */
		boolean isFlag = data.shipSlotData[slotIndexA].isFlag;
		/**
		 * 星舰总作战力;
		 */
		int combat = data.shipSlotData[slotIndexA].combat;
		/**
		 * 星舰船长配置类型
		 */
		int captain = data.shipSlotData[slotIndexA].captain;
		/**
		 * 星舰hp
		 */
		int HP = data.shipSlotData[slotIndexA].HP;
		/**
		 * 星舰平均攻击距离 <br>
		 */
		int avgAtkDis = data.shipSlotData[slotIndexA].avgAtkDis;

		// Copies are needed because the loops below overwrite A's arrays in place. They hold 1, 35
		// and 15 entries, so A's weapons and engines must have at least 35 and 15.
		int[] cannons = { data.shipSlotData[slotIndexA].cannons[0] };
		int[] weapons = new int[35];
		for (int i = 0; i < weapons.length; i++) {
			weapons[i] = data.shipSlotData[slotIndexA].weapons[i];
		}
		int[] engines = new int[15];
		for (int i = 0; i < engines.length; i++) {
			engines[i] = data.shipSlotData[slotIndexA].engines[i];
		}
		int ranID = data.shipSlotData[slotIndexA].ranID;
		boolean inGrids = data.shipSlotData[slotIndexA].isInGrids;
		data.shipSlotData[slotIndexA].ID = data.shipSlotData[slotIndexB].ID;
		data.shipSlotData[slotIndexA].type = data.shipSlotData[slotIndexB].type;
		data.shipSlotData[slotIndexA].level = data.shipSlotData[slotIndexB].level;
		data.shipSlotData[slotIndexA].isFlag = data.shipSlotData[slotIndexB].isFlag;
		data.shipSlotData[slotIndexA].combat = data.shipSlotData[slotIndexB].combat;
		data.shipSlotData[slotIndexA].captain = data.shipSlotData[slotIndexB].captain;
		data.shipSlotData[slotIndexA].HP = data.shipSlotData[slotIndexB].HP;
		data.shipSlotData[slotIndexA].avgAtkDis = data.shipSlotData[slotIndexB].avgAtkDis;

		for (int i = 0; i < data.shipSlotData[slotIndexA].cannons.length; i++) {
			data.shipSlotData[slotIndexA].cannons[i] = data.shipSlotData[slotIndexB].cannons[i];
		}
		for (int i = 0; i < data.shipSlotData[slotIndexA].weapons.length; i++) {
			data.shipSlotData[slotIndexA].weapons[i] = data.shipSlotData[slotIndexB].weapons[i];
		}
		for (int i = 0; i < data.shipSlotData[slotIndexA].engines.length; i++) {
			data.shipSlotData[slotIndexA].engines[i] = data.shipSlotData[slotIndexB].engines[i];
		}
		data.shipSlotData[slotIndexA].ranID = data.shipSlotData[slotIndexB].ranID;
		data.shipSlotData[slotIndexA].isInGrids = data.shipSlotData[slotIndexB].isInGrids;
		data.shipSlotData[slotIndexB].ID = ID;
		data.shipSlotData[slotIndexB].type = type;
		data.shipSlotData[slotIndexB].level = level;
		data.shipSlotData[slotIndexB].isFlag = isFlag;
		data.shipSlotData[slotIndexB].combat = combat;
		data.shipSlotData[slotIndexB].captain = captain;
		data.shipSlotData[slotIndexB].HP = HP;
		data.shipSlotData[slotIndexB].avgAtkDis = avgAtkDis;

		for (int i = 0; i < data.shipSlotData[slotIndexB].cannons.length; i++) {
			data.shipSlotData[slotIndexB].cannons[i] = cannons[i];
		}
		for (int i = 0; i < data.shipSlotData[slotIndexB].weapons.length; i++) {
			data.shipSlotData[slotIndexB].weapons[i] = weapons[i];
		}
		for (int i = 0; i < data.shipSlotData[slotIndexB].engines.length; i++) {
			data.shipSlotData[slotIndexB].engines[i] = engines[i];
		}
		data.shipSlotData[slotIndexB].ranID = ranID;
		data.shipSlotData[slotIndexB].isInGrids = inGrids;

		// Both slots are queued and rebuilt, and team data is refreshed for each slot.
		addSendSnapDataIndex(slotIndexA + 20);
		addSendSnapDataIndex(slotIndexB + 20);
		InterstellarCover.dock.addDockShip();
		InterstellarCover.worldBattle_Team.takeShipFromDock(savedata[0], slotIndexA);
		InterstellarCover.worldBattle_Team.takeShipFromDock(savedata[0], slotIndexB);
	}

	/**
	 * Toggles auto-best. Turning it on applies setBestShip at once, while turning it off keeps the
	 * current PVE slot.
	 */
	public void useBestShip(float x, float y) {
		if (savedata[0].userData.is自动用最强战舰打PVE) {
			savedata[0].userData.is自动用最强战舰打PVE = false;
		} else {
			savedata[0].userData.is自动用最强战舰打PVE = true;
			setBestShip();
		}
	}

	/**
	 * Picks the slot with the strictly greatest combat, the earliest on a tie. For example,
	 * combats 0, 500 and 500 select slot 1. When no combat is above 0, nothing changes and nothing
	 * is queued.
	 */
	public void setBestShip() {
		int combatSlot = -1;
		int combat = 0;
		for (int i = 0; i < savedata[0].shipSlotData.length; i++) {
			if (savedata[0].shipSlotData[i].getCombat() > combat) {
				combat = savedata[0].shipSlotData[i].getCombat();
				combatSlot = i;
			}
		}
		if (combatSlot >= 0) {
			savedata[0].userData.pveBattleSlot = (byte) combatSlot;
			addSendSnapDataIndex(combatSlot + 20);
		}
	}

	// =======================按键方法============================
	public void ________按键方法______() {
	}

	/**
	 * Labels match when they are equal or when they are 1 and 2 in either order, which mirrors the
	 * weaponBox that both tabs share.
	 */
	public boolean isSameLabel(byte l1, byte l2) {
		if (l1 == l2) {
			return true;
		} else if ((l1 == 1 && l2 == 2) || (l1 == 2 && l2 == 1)) {
			return true;
		} else {
			return false;
		}
	}

}
