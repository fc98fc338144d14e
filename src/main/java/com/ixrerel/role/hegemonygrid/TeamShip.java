/*
 * Builds one team's ship list from savedata[0]. Each team entry with data and a slot is traced to
 * its card in storeCardsData and to a ship table index, and only entries that pass every check
 * become PerShip records. init clears the list first, so calling it again rebuilds it, and a
 * negative teamID leaves it empty.
 */
package com.ixrerel.role.hegemonygrid;

import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.data.teamShip_Data;
import com.brivavan.user.interstellar.def.Item_Def;

import java.util.ArrayList;

public class TeamShip extends StaticsVariables{
	
	public ArrayList<PerShip> teamships=new ArrayList<PerShip>();
	public int teamID;//队伍编号
	
	public TeamShip(int teamID){
		this.teamID=teamID;
		init();
	}
	
	public void init(){
		if(teamID>=0){
			teamships.clear();
			for(int i=0;i<savedata[0].allTeamData[teamID].teamShips.length;i++){
				teamShip_Data jishi=savedata[0].allTeamData[teamID].teamShips[i];
				if(jishi!=null){
					byte slotID=jishi.slotID;
					//位置没有就跳过
					if(slotID>=0){
						int arraylistIndex=StaticsVariables.savedata[0].shipSlotData[slotID].getShipArraylistID(StaticsVariables.savedata[0]);
						if(arraylistIndex>=0&&arraylistIndex<StaticsVariables.savedata[0].storeCardsData.size()&&StaticsVariables.savedata[0].storeCardsData!=null&&StaticsVariables.savedata[0].storeCardsData.size()>0){
							// Item ids below 74 give a negative index, and that entry is skipped.
							int tableIndex=Item_Def.getItemsID(StaticsVariables.savedata[0].storeCardsData.get(arraylistIndex).getType())-74;
							if(tableIndex>=0){
								PerShip perShip=new PerShip();
								perShip.teamShipID=i;//队伍位置
								perShip.slotID=slotID;//插槽位置(星球Index)
								perShip.arrayListID=arraylistIndex;//数组Index（飞机卡牌Index）
								perShip.tableID=tableIndex;//飞机表对应的Index
								teamships.add(perShip);
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Links a selection flag to one ship's team position, slot, card index and table index.
	 */
	public class PerShip{
		public int teamShipID;
		public int slotID;
		public int arrayListID;
		public int tableID;
		public boolean is被选中=false;
	}
}
