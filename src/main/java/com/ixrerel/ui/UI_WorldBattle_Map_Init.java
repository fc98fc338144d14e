/*
 * Setup steps for the world battle map, called one at a time from the loading screen's timed steps
 * or all together through initLoad. They build the shared grid, reset selection flags, pick the
 * current team and place background stars. runDefaultCurBattleTeam keeps the per-team sprite array
 * in step with which teams are 出征中 and keeps curBattleTeam pointing at a team that has a sprite.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.user.interstellar.def.Aerolite_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.Aerolite;
import com.ixrerel.role.hegemonygrid.HegemonyGrid;
import com.ixrerel.role.hegemonygrid.HegemonySprite;
import com.ixrerel.role.hegemonygrid.Sta_Hegemony;

/** 初始化数据相关 */
public abstract class UI_WorldBattle_Map_Init extends UI_WorldBattle_Map_Variable {
	
	//初始化所有格子----------------------------------------------------------------------------------分割线
	public void initMapGrid() {
		// Builds only when the map is empty, so later calls keep existing grids and any cell data
		// written into them. That gives 101 by 101 = 10201 grids, with x and y from -50 to 50.
		if(allHGrids.size()<=0) {
			for(int i=-50;i<=50;i++) {
				for(int j=-50;j<=50;j++) {
					HegemonyGrid oneHG=new HegemonyGrid(i, j);
					allHGrids.put(Sta_Hegemony.XYtoKey(i, j), oneHG);
				}	
			}
		}
	}
	
	public void initData() {
		is选择驻守方向=false;
		is准备建造建筑=false;
		is准备使用建筑=false;
		is准备使用策略=false;
		isMovingLittleMap=false;
		isFirstGetAllGridsBaseInfo=0;
		//初始化当前选中战斗队伍
		mapPoints.clear();
		initDefaultCurBattleTeam();
	}

    public void initDefaultCurBattleTeam() {
		// A negative curTeam picks the lowest team index that is 出征中. If none is, curBattleTeam
		// stays as it was.
		if(InterstellarCover.worldBattle_Team.curTeam<0) {
			for(int i=0;i<savedata[0].allTeamData.length;i++) {
				if(Sta_Hegemony.is出征中(savedata[0], (byte) i)) {
					curBattleTeam= (byte) i;
					break;
				}
			}
		}else {
			curBattleTeam=InterstellarCover.worldBattle_Team.curTeam;
		}
	}
    
    public void runDefaultCurBattleTeam() {
    	//定期维护出征中战舰的表
       if(AllTime%3==0) {
           for(int i=0;i<savedata[0].allTeamData.length;i++) {
               // hSprites has 9 slots indexed by team index, so this relies on allTeamData having
               // at most 9 entries.
               if(Sta_Hegemony.is出征中(savedata[0], (byte) i)&&hSprites[i]==null) {
            	   hSprites[i]=new HegemonySprite(savedata[0].allTeamData[i].combatTeamData, (byte)i);
               }else if(!Sta_Hegemony.is出征中(savedata[0], (byte) i)&&hSprites[i]!=null){
            	   hSprites[i]=null;
               }
           }
           //保证当前选中有战舰
           if(curBattleTeam<0||hSprites[curBattleTeam]==null) {
               for(int i=0;i<savedata[0].allTeamData.length;i++) {
                   if(Sta_Hegemony.is出征中(savedata[0], (byte) i)) {
                   	curBattleTeam= (byte) i;
                       break;
                   }
               }
           }
       }
    }
    
    public void initBGstar() {
		aerolites.clear();
		for (int i = 0; i < Aerolite_Def.datas.length; i++) {
			// Only definition index 0 produces stars; any other index adds nothing.
			switch (i) {
			case 0:
				for(int j=0;j<9;j++) {
					// Tiles nine screen-sized rectangles in a 3 by 3 block from
					// (-HUDWidth,-HUDHeight) to (2*HUDWidth,2*HUDHeight). For j=4, j%3=1 and j/3=1
					// give the rectangle (0,0) to (HUDWidth,HUDHeight).
					aerolites.add(new Aerolite(i,Aerolite_Def.datas[i].Type,0-Global.HUDWidth+Global.HUDWidth*(j%3),0-Global.HUDHeight+Global.HUDHeight*(j/3),0-Global.HUDWidth+Global.HUDWidth*(j%3)+Global.HUDWidth,0-Global.HUDHeight+Global.HUDHeight*(j/3)+Global.HUDHeight, 1, 0.987f));
				}	
				break;
			default:
				break;
			}
		}
	}

    /**
     * Does in one call what the loading screen spreads over several ticks. It then resets the map
     * location and fetches the grids around all teams.
     */
    public void initLoad() {
        initMapGrid();
        initData();
        initBGstar();
        InterstellarCover.worldBattle_Map.setResetLocation(true);
        InterstellarCover.worldBattle_Map.getAroundAllTeamGrids((byte) 3, true);
    }
    
    public void goToMap() {
        initLoad();
    }
    
    /**
     * Rebuilds only the stars before switching state, keeping the existing grid and data.
     */
    public void goToMap2() {
        initBGstar();
        InterstellarCover.setST((byte) 87);
	}
}
