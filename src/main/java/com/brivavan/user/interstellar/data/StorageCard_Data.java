/*
 * One owned card in the storage list, with its type code, copy count, level, random ID and
 * optional custom ship name. Kind, label, definition ID, quality and name all derive from the type
 * through StaticsFunction and Item_Def. isCanLvUp checks getRequiredGold and the material type and
 * count methods against the coin and material totals in SaveData. getShowCardNum subtracts the
 * copies fitted in ship slots.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.Material_Def;
import com.brivavan.user.interstellar.def.PieceSynthesis_Def;

public class StorageCard_Data extends SerializableBean{
	public String shipName = "";
	public int type;
	public boolean isNew = false;
	public byte level;
	public int ranID;
	public int num;
	public long lastWBRepairDate,finishRepairDate;
	public int lastWBRepairBili = 1000000000;

	public StorageCard_Data() {
		init();
	}

	/**
	 * Increments the save-wide counter before reading it, so a counter at 7 gives this card 8.
	 */
	public void setCardRanID(SaveData save) {
		save.userData.ranCardID ++;
		ranID = save.userData.getRanCardID();
	}

	public void initFirstCard(int type, SaveData sdSave) {
		this.type = type;

		// Called only for its side effect of syncing level from cardLvData.
		getLevel(sdSave);
		num = 1;
		isNew = true;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Cards of any kind other than 0 share one level per item definition, stored in cardLvData at
	 * Item_Def.getItemsID(type), so each call refreshes the cached field; kind 0 cards keep their
	 * own field.
	 */
	public byte getLevel(SaveData save) {
		if (getKind() != 0) {
			level = save.cardlvData.getCardLv()[Item_Def.getItemsID(type)];
		}
		return level;
	}

	public void setLevel(byte level) {
		this.level = level;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getRanID() {
		return ranID;
	}

	public byte getKind() {
		return StaticsFunction.getKind(getType());
	}

	public byte getLabel() {
		return StaticsFunction.getLabel(getType());
	}


	public int getDefID() {
		return Item_Def.getItemsID(getType());
	}

	public int getQuality() {
		int defID = Item_Def.getItemsID(getType());
		int quality = 1;
		if (defID >= 0) {
			quality = Item_Def.datas[defID].Quality;
		}
		return quality;
	}

	public String getName() {
		return Item_Def.getName(Item_Def.getItemsID(getType()));
	}

	public String getShipName() {
		return shipName;
	}

	/**
	 * Languages 0 and 1 replace a trailing 号 or 號 with the localized suffix, or append the suffix
	 * if neither is there, so it never appears twice. Language 2 shows the name unchanged, and any
	 * other language yields an empty string. With no custom name, the item name is used.
	 */
	public String getShowShipName() {

		if (getShipName() != null && !getShipName().equals("")) {
			String str = "";
			switch (Sys.getLan()) {
			case 0:
			case 1:
				if (getShipName().charAt(getShipName().length() - 1) == '号') {
					str = getShipName().substring(0, getShipName().length() - 1) + StaticsVariables.curLan.hao;
				}else if (getShipName().charAt(getShipName().length() - 1) == '號') {
					str = getShipName().substring(0, getShipName().length() - 1) + StaticsVariables.curLan.hao;
				}else {
					str = getShipName() + StaticsVariables.curLan.hao;
				}
				break;
			case 2:
				str = getShipName();
				break;
			}
			return str;
		}
		return getName();
	}

	public int getRequiredGold(SaveData save) {
		int temp = 0;
		// Multiplies before the integer divide: level 3 with BaseGold 100 gives 100 + 300 / 5 =
		// 160.
		if (StaticsFunction.getKind(getType()) == 0) {
			int defID = AllShip_Def.getShipID(getType());
			temp = PieceSynthesis_Def.datas[defID].BaseGold + getLevel(save) * PieceSynthesis_Def.datas[defID].BaseGold / 5;
		}else {
			// The price the card's info shows and UserBiz charges: (level + 1) * quality * 500.
			temp = (int) ((getLevel(save) + 1) * getQuality() * 500.0F);
		}
		return temp;
	}

	/**
	 * Index 1 follows quality (quality 2 gives 1), index 2 is the kind plus 5, and index 3 rises
	 * every 5 levels (levels 0-4 give 17, 5-9 give 18); any other index gives 0.
	 */
	public int getRequireMaterialType(SaveData save, int index) {
		switch (index) {
		case 1:
			return getQuality() - 1;
		case 2:
			return getKind() + 5;
		case 3:
			return getLevel(save) / 5  + 17;
		}
		return 0;
	}

	public int getRequireMaterialNum(SaveData save, int index) {
		switch (index) {
		case 1:
			// (level + 1) / 5 is integer division, so the level term steps only every fifth level.
			// With quality 2 and BaseNumber 10, level 3 gives (0 * 4 + 6) * 10 = 60, while level 4
			// gives (1 * 4 + 6) * 10 = 100.
			return (int) (((getLevel(save) + 1) / 5 * 4.0F + getQuality() * 3.0F) * Item_Def.datas[getDefID()].BaseNumber);
		case 2:
			return (int) (((getLevel(save) + 1) / 5 * 1.0F + getQuality() * 1.0F) * Item_Def.datas[getDefID()].ExclusiveNumber);
		case 3:
			return getQuality() * Item_Def.datas[getDefID()].SpecialNumber;
		}
		return 0;
	}

	/**
	 * Needs enough coin and a level below 20. At levels 4, 9, 14 and 19 the index 3 material is
	 * also required. Each material type becomes an index into the material counts through
	 * Material_Def.getMaterialID.
	 */
	public boolean isCanLvUp(SaveData save) {
		if (getRequiredGold(save) <= save.userData.getCoin() && getLevel(save) < 20) {
			if (getLevel(save) % 5 != 4) {
				if (getRequireMaterialNum(save, 1) <= save.materialData.getMaterialNum()[Material_Def.getMaterialID(getRequireMaterialType(save, 1))]
						&& getRequireMaterialNum(save, 2) <= save.materialData.getMaterialNum()[Material_Def.getMaterialID(getRequireMaterialType(save, 2))]) {
					return true;
				}
			}else {
				if (getRequireMaterialNum(save, 1) <= save.materialData.getMaterialNum()[Material_Def.getMaterialID(getRequireMaterialType(save, 1))]
						&& getRequireMaterialNum(save, 2) <= save.materialData.getMaterialNum()[Material_Def.getMaterialID(getRequireMaterialType(save, 2))]
								&& getRequireMaterialNum(save, 3) <= save.materialData.getMaterialNum()[Material_Def.getMaterialID(getRequireMaterialType(save, 3))]) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Starts from num and subtracts one for each matching cannon, weapon or engine entry in every
	 * slot, and one more when a slot holds this very card by both type and random ID.
	 */
	public int getShowCardNum(SaveData save) {

		int num = getNum();
		for (int i = 0; i < save.shipSlotData.length; i++) {
			for (int j = 0; j < save.shipSlotData[i].getCannons().length; j++) {
				if (save.shipSlotData[i].getCannons()[j] == getType()) {
					num -= 1;
				}
			}
			for (int j = 0; j < save.shipSlotData[i].getWeapons().length; j++) {
				if (save.shipSlotData[i].getWeapons()[j] == getType()) {
					num -= 1;
				}
			}
			for (int j = 0; j < save.shipSlotData[i].getEngines().length; j++) {
				if (save.shipSlotData[i].getEngines()[j] == getType()) {
					// Matches at engine positions 0 and 1 are not subtracted, so they still count
					// toward the shown number.
					if (j != 0 && j != 1) {
						num -= 1;
					}
				}
			}
			if (save.shipSlotData[i].getType() == getType()) {
				if (save.shipSlotData[i].getRanID() == getRanID()) {
					num -= 1;
				}
			}
		}
		return num;
	}

	public void init() {

	}

}
