/*
 * Gathers all of one player's saved sub-records into a single SerializableBean: fixed arrays for
 * 21 missions, 10 ship slots and 9 teams, growable lists for storage cards and timed compositions,
 * and single records for the rest. The constructor fills every array position, so no element is
 * null after construction. ShipSlot_Data searches storeCardsData by random ID to find the card a
 * slot holds.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

import java.util.ArrayList;

public class SaveData extends SerializableBean{
	public InterstellarUser_Data userData = new InterstellarUser_Data();
	public Mission_Data []missionData = new Mission_Data[21];

	public Material_Data materialData = new Material_Data();
	public Skill_Data skillData = new Skill_Data();
	public BGoods_Data bGoodData = new BGoods_Data();
	public ShipSlot_Data shipSlotData[] = new ShipSlot_Data[10];
	public Grids_Data gridData = new Grids_Data();
	public Rank_Data rankData = new Rank_Data();
	public Time_Data timeData = new Time_Data();
	public Teach_Data teachData = new Teach_Data();
	public SignIn_Data signInData = new SignIn_Data();
	public Task_data taskData = new Task_data();
	public VIP_Data vipData = new VIP_Data();
	public ArrayList<StorageCard_Data> storeCardsData = new ArrayList<StorageCard_Data>();
	public cardLv_Data cardlvData = new cardLv_Data();
	public Piece_Data pieceData = new Piece_Data();
	public ArrayList<Time_Compose_Data> timeComposeData = new ArrayList<Time_Compose_Data>();

	public AllTeam_Data allTeamData[] = new AllTeam_Data[9];

	public void initData() {

	}

	public SaveData() {
		// only the first mission and the first ship slot start unlocked
		for (int i = 0; i < missionData.length; i++) {
			missionData[i] = new Mission_Data();
			if (i == 0) {
				missionData[i].isMissionUnlock = 1;
			}
		}
		for (int i = 0; i < shipSlotData.length; i++) {
			shipSlotData[i] = new ShipSlot_Data();
			// Each slot's ID equals its array index, so shipSlotData[i].getID() == i.
			shipSlotData[i].ID = i;
			if (i == 0) {
				shipSlotData[i].isUnlock = true;
			}
		}


		// Teams get plain default records, with nothing unlocked or preset.
		for (int i = 0; i < allTeamData.length; i++) {
			allTeamData[i] = new AllTeam_Data();
		}
	}


}
