/*
 * Shows a building panel for one hegemony grid cell in one of two layouts: building ID 0 lists the
 * current battle team's ships with their repair metal costs, and any other ID offers legion-energy
 * or personal-energy use plus removal. setShow stores the grid key and building ID, reloads the
 * shared hit areas and builds a fresh TeamShip for the current battle team. pressHUD records the
 * touched area, and releasedHUD acts only on the same area, passing control to the repair or
 * attack handler; each handler checks cost, construction and cooldown before useBuilding.
 * totalRepairMetal is summed during painting and read on release, so the repair button uses the
 * total from the latest paint. Closing is deferred: setNotShow starts a counter that run advances
 * until the panel hides.
 */
package com.ixrerel.role.hegemonygrid;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.PieceSynthesis_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Building_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.UI_WorldBattle_Map;

/**
 * Layout, hit testing and action are all chosen by the same test, buildingID != 0, so the three
 * places must stay in step.
 */
public class OperateBuildingDialog {
	public boolean isShow = false;
	/**
	 * The large negative sentinel keeps run's increments from reaching 3 until setNotShow resets
	 * it to 0.
	 */
	public int timeNotShow = -99999999;
	/**
	 * Both sprite sets are static, so every instance shares them.
	 */
	public static Playerr curImg = new Playerr(Sys.spriteRoot + "UI_zhengba", true, true, false);
	public static Playerr shipImg = new Playerr(Sys.spriteRoot + "UI_weapon", true, true, false);

	/**
	 * Index of the area under the current press, or -1 when none; painting uses it to show pressed
	 * frames.
	 */
	public int pressMenu = -1;
	public int buildingID;
	/**
	 * Static, so each initImage call replaces the areas for every instance. The repair layout uses
	 * indexes 1, 2 and 4 to 13; the attack layout uses indexes 1 to 6.
	 */
	public static CollisionArea[] curArea;
	/**
	 * Grid key used to look up the cell in UI_WorldBattle_Map.allHGrids.
	 */
	public int key;
	public TeamShip teamShip;
	/**
	 * Rebuilt on every repair-layout paint from the selected ships only.
	 */
	public int totalRepairMetal;
	/**
	 * Only 0 and 1 are accepted by is能量足够; 2 is passed only on the repair path.
	 */
	public static final int USETYPE_自己能量 = 0;
	public static final int USETYPE_军团能量 = 1;
	public static final int USETYPE_自己金属 = 2;
	/**
	 * Set by the attack handler just before useBuilding.
	 */
	public int curUseType;
	public long remainCDtime;
	public OperateBuildingDialog(int buildingID) {
		this.buildingID=buildingID;
		init();
	}

	public void init() {
		initImage();
		initProp();
	}

	/**
	 * Frame 2 of action 14 gives the repair layout and frame 1 the attack layout, both centred on
	 * the half HUD size.
	 */
	public void initImage() {
		if (buildingID != 0) {
			curArea = curImg.getAction(14).getFrameId(1).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
		}else {
			curArea = curImg.getAction(14).getFrameId(2).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
		}
	}
	/**
	 * A negative building, or any use type other than 0 or 1, gives false. The check is >=, so
	 * with UseEnergy 50 an energy of exactly 50 passes.
	 */
	public boolean is能量足够(int building,int useType){
		if (building<0) {
			return false;
		}
		if (useType==USETYPE_自己能量) {
		
			int totalEnergy=StaticsVariables.savedata[0].userData.commonUser.energy;
			int use=WorldBattle_Building_Def.datas[building].UseEnergy;
			if (totalEnergy>=use) {
				return true;
			}
		}else if (useType==USETYPE_军团能量) {
			float totalEnergy=StaticsVariables.mylegion.num_军团能源;
			int use=WorldBattle_Building_Def.datas[building].UseEnergy;
			if (totalEnergy>=use) {
				return true;
			}
		}
		
		return false;
	}
	/**
	 * A cell that is missing, or has no building or build data, counts as not ready; only a
	 * remaining time of zero or less gives true.
	 */
	public boolean  isCD完毕(int grid,int building){
		 if (building<0) {
			 return false;
		}
		 if (Sta_Hegemony.isGridExist(grid, UI_WorldBattle_Map.allHGrids)) {
			 HegemonyGrid hegemonyGrid= UI_WorldBattle_Map.allHGrids.get(grid);
			 if (hegemonyGrid.building!=null&&hegemonyGrid.building.buildData!=null) {
				 if (hegemonyGrid.building.getRemainCDtime()<=0) {
					return true;
				}
			}
		}
		 return false;
	 }
	/**
	 * True only when the cell's build data exists and is not finished; an empty cell counts as not
	 * under construction.
	 */
	public boolean  is正在建造(int grid,int building){
		 if (building<0) {
			 return false;
		}
		 if (Sta_Hegemony.isGridExist(grid, UI_WorldBattle_Map.allHGrids)) {
			
			 HegemonyGrid hegemonyGrid= UI_WorldBattle_Map.allHGrids.get(grid);
			 if (hegemonyGrid.building!=null&&hegemonyGrid.building.buildData!=null) {
				 if (!hegemonyGrid.building.buildData.finished) {
					return true;
				}
			}
		}
		 return false;
	 }
	/**通过血量 计算维修金属花费，修复到百分百**/
	public int  requireMetal(int id,float hpRatio){
	
		int res=0;
		// The cost grows with missing health and is clamped to [0, MetalRepair]. For example,
		// MetalRepair 120 and hpRatio 0.25 give ceil(120 × 0.75) = 90, while an hpRatio above 1
		// would go negative and becomes 0.
		res=(int)MathUtils.ceil(PieceSynthesis_Def.datas[id].MetalRepair*(1-hpRatio));
		if (res<=0) {
			res=0;
		} else  if (res>=PieceSynthesis_Def.datas[id].MetalRepair) {
			res=PieceSynthesis_Def.datas[id].MetalRepair;
		}
		return res;
	}
	/**
	 * A new TeamShip replaces the old one, so earlier ship selections are dropped with it.
	 */
	public void setShow(int aid,int gridKey) {
		key=gridKey;
		buildingID=aid;
		init();
		teamShip=new TeamShip(InterstellarCover.worldBattle_Map.curBattleTeam);
		isShow = true;
	}

	/**
	 * Does not hide at once; after this reset, run hides the panel on its third call (counter 1,
	 * 2, 3).
	 */
	public void setNotShow() {
		timeNotShow = 0;
	}

	/**
	 * When the counter reaches 3, it returns to the sentinel so it stays inert until the next
	 * setNotShow.
	 */
	public void run() {
		timeNotShow++;
		if (timeNotShow >= 3) {
			timeNotShow = -99999999;
			isShow = false;
		}

	}

	public void paintHUD(Graphics g) {
		if (!isShow) {
			return;
		}
		if (buildingID!=0) {
			draw攻击型建筑(g);
		}else {
			draw维修建筑(g);
		}

	}

	private void draw维修建筑(Graphics g) {
		curImg.getAction(14).getFrameId(2).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, true, 1, 1);
	
		AllUI.font.drawString(g, StaticsVariables.curLan.useBuilding, curArea[1].centerX(), curArea[1].centerY(), 3,
				-16528406, -16711681, 28);
		g.setFilter(true);
		// When kuangColorID is set, the second setColor at 0.5 replaces this one before anything
		// is drawn.
		if (UI_WorldBattle_Map.allHGrids.get(key).kuangColorID>=0) {
			g.setColor(AllUI.SELCOLOR2[UI_WorldBattle_Map.allHGrids.get(key).kuangColorID], 0.8f);
		}
		if (UI_WorldBattle_Map.allHGrids.get(key).kuangColorID>=0) {
			g.setColor(AllUI.SELCOLOR2[UI_WorldBattle_Map.allHGrids.get(key).kuangColorID], 0.5f);
		}
		// The ship is drawn twice, rotating with AllTime; the second pass uses a pulsing alpha of
		// 0.25 + sin(t/4)/4, which ranges from 0 to 0.5.
		shipImg.getAction(32).getFrameId(0).paintFrame(g, curArea[2].centerX(), curArea[2].centerY()-50, -StaticsVariables.AllTime%360, true, 1.4f, 1.4f);
		g.setAlpha(0.25f+MathUtils.sin(StaticsVariables.AllTime/4f)/4f);
		shipImg.getAction(32).getFrameId(0).paintFrame(g, curArea[2].centerX(), curArea[2].centerY()-50, -StaticsVariables.AllTime%360, true, 1.4f, 1.4f);
		// Resets colour and filter so the drawing that follows is not tinted.
		g.setColor(-1);g.setFilter(false);
		CreateBuildingDialog.buildingImg.getAction(buildingID).getFrameId(0).paintFrame(g,curArea[2].centerX(),curArea[2].centerY()-50, 0,true, 0.5f, 0.5f);
		InterstellarCover.legion.drawLegionLogo(g, curArea[2].centerX()+30, curArea[2].centerY()-20, 0.3f, 0.3f, StaticsVariables.mylegion.icon, StaticsVariables.mylegion.iconColor, true);
		AllUI.font.drawString(g, StaticsVariables.mylegion.name, curArea[2].centerX(), curArea[2].centerY()+20, 3, -1, 20);
		AllUI.font.drawString(g, WorldBattle_Building_Def.getName(buildingID), curArea[2].centerX(), curArea[2].centerY()+50, 3, -1, 20);
	
		
		totalRepairMetal=0;// 准备把飞机血量转变为金属
		if (teamShip!=null) {
			for (int i = 0; i < teamShip.teamships.size(); i++) {
				TeamShip.PerShip perShip = teamShip.teamships.get(i);
				// Entries with a negative tableID are skipped but still use index i, so area i+4
				// stays matched to list index j-4 in the release handler.
				if (perShip.tableID>=0) {
					boolean curSelect = perShip.is被选中;
					curImg.getAction(19).getFrameId(curSelect?1:0).paintFrame(g, curArea[i+4].centerX(),curArea[i+4].centerY(), 0,true, 1.5f, 1.1f);//头像框
					shipImg.getAction(29).getFrameId(perShip.tableID).paintFrame(g, curArea[i+4].centerX(),curArea[i+4].centerY(), 0,true, 0.4f, 0.4f);
					// The slot value is health scaled by 1e9; 500000000 becomes 0.5, which draws
					// the fill bar at 0.4 × 0.5 width.
					float bili_hp=StaticsVariables.runtime.bili_世界争霸槽位[perShip.slotID]/1000000000f;
					curImg.getAction(11).getFrameId(0).paintFrame(g, curArea[i+4].centerX()-26.6f+2f, curArea[i+4].centerY()+20, 0,true, 0.4f, 0.3f);
					AllUI.set修复条颜色(g, bili_hp);
					curImg.getAction(11).getFrameId(1).paintFrame(g, curArea[i+4].centerX()-26.6f+2f, curArea[i+4].centerY()+20, 0,true, 0.4f*bili_hp, 0.3f);
					g.setColor(1, 1, 1, 1);
					curImg.getAction(17).getFrameId(0).paintFrame(g, curArea[i+4].centerX()-10, curArea[i+4].bottom(), 0,true, 0.4f, 0.4f);
					// The cost is shown for every ship but added to the total only when that ship
					// is selected.
					int metal=requireMetal(perShip.tableID, bili_hp);
					if (curSelect) {
						totalRepairMetal+=metal;
					}
					AllUI.font.drawString(g, ""+metal, 5+curArea[i+4].centerX(), curArea[i+4].bottom(), 6, -1, 12);

				}
				
			}
			
		}
		
		
		
	
		curImg.getAction(13).getFrameId(pressMenu==12?1:0).paintFrame(g, curArea[12].centerX(), curArea[12].centerY(), 0, true,0.9f, 0.9f);
		AllUI.font.drawString(g, StaticsVariables.curLan.allSelect, curArea[12].centerX(), curArea[12].centerY(), 3, -1, 20);
		// With nothing to repair, the button uses its frame 2 and ignores pressMenu.
		if (totalRepairMetal<=0) {
			curImg.getAction(6).getFrameId(2).paintFrame(g, curArea[13].centerX(), curArea[13].centerY(), 0, true,1.5f, 1.5f);
		}else {
			curImg.getAction(6).getFrameId(pressMenu==13?1:0).paintFrame(g, curArea[13].centerX(), curArea[13].centerY(), 0, true,1.5f, 1.5f);
		}
		curImg.getAction(17).getFrameId(0).paintFrame(g, curArea[13].centerX()-50, curArea[13].centerY(), 0, true,0.6f, 0.6f);
		
		int color=-1;
		// The total is drawn in a different colour when it is more than the player's metal.
		if (totalRepairMetal>StaticsVariables.savedata[0].userData.commonUser.metal) {
			color=-0x10000;
		}
		AllUI.font.drawString(g, ""+totalRepairMetal, curArea[13].centerX()-25, curArea[13].centerY(), 6, color, 15);
		AllUI.font.drawString(g, StaticsVariables.curLan.repair, curArea[13].centerX()+30, curArea[13].centerY(), 3, -1, 20);
		
	}

	private void draw攻击型建筑(Graphics g) {
		curImg.getAction(14).getFrameId(1).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, true, 1, 1);
	
		AllUI.font.drawString(g, StaticsVariables.curLan.useBuilding, curArea[1].centerX(), curArea[1].centerY(), 3,
				-16528406, -16711681, 28);
		
	
		// Fits the building image to 98 units of width, then takes 90 percent; a 196-wide frame at
		// frameScaleX 1 gives 98/196 × 0.9 = 0.45.
		float scale = (98f/(CreateBuildingDialog.buildingImg.getAction(buildingID).getFrameId(0).frameScaleX*CreateBuildingDialog.buildingImg.getAction(buildingID).getFrameId(0).getRectangle().width))*0.9f;
		CreateBuildingDialog.buildingImg.getAction(buildingID).getFrameId(0).paintFrame(g,curArea[2].centerX(),curArea[2].centerY(), 0,true, scale, scale); 
		AllUI.font.drawString(g, WorldBattle_Building_Def.getName(buildingID), curArea[2].centerX(), curArea[2].centerY()+60, 3, -1, 20);
		// The cooldown text appears only when the cell holds a building with build data.
		if (Sta_Hegemony.isGridExist(key, UI_WorldBattle_Map.allHGrids)) {
			HegemonyGrid hegemonyGrid= UI_WorldBattle_Map.allHGrids.get(key);
			if (hegemonyGrid.building!=null&&hegemonyGrid.building.buildData!=null) {
				AllUI.font.drawString(g, hegemonyGrid.building.showRemainCDtime(),curArea[3].centerX(), curArea[3].centerY()-40, 3, -1, 18);
			}
		}
		
		/**使用军团能量**/
		int size=StaticsVariables.isEN()?12:20;
		// Each energy button's text colour is recomputed every frame from is能量足够, so it follows
		// the current energy totals.
		curImg.getAction(6).getFrameId(pressMenu==3?1:0).paintFrame(g, curArea[3].centerX(), curArea[3].centerY(), 0, true, 1.4f, 1.2f);
		int color=is能量足够(buildingID,USETYPE_军团能量)?-1:-0x10000;
		AllUI.font.drawString(g, StaticsVariables.curLan.usejuntuan, curArea[3].centerX(), curArea[3].centerY(), 10, color, size);
		curImg.getAction(17).getFrameId(1).paintFrame(g, curArea[3].centerX()+25, curArea[3].centerY(), 0, true,0.7f, 0.7f);
		 
		AllUI.font.drawString(g, ""+WorldBattle_Building_Def.datas[buildingID].UseEnergy, curArea[3].centerX()+45, curArea[3].centerY(), 6, color, 15);
		/**使用个人能量**/
		curImg.getAction(6).getFrameId(pressMenu==4?1:0).paintFrame(g, curArea[4].centerX(), curArea[4].centerY(), 0, true, 1.4f, 1.2f);
		color=is能量足够(buildingID,USETYPE_自己能量)?-1:-0x10000;
		AllUI.font.drawString(g, StaticsVariables.curLan.usegeren, curArea[4].centerX(), curArea[4].centerY(), 10, color, size);
		curImg.getAction(17).getFrameId(1).paintFrame(g, curArea[4].centerX()+25, curArea[4].centerY(), 0, true,0.7f, 0.7f);
		AllUI.font.drawString(g, ""+WorldBattle_Building_Def.datas[buildingID].UseEnergy, curArea[4].centerX()+45, curArea[4].centerY(), 6, color, 15);
		
		
	
		curImg.getAction(6).getFrameId(pressMenu==5?1:0).paintFrame(g, curArea[5].centerX(), curArea[5].centerY(), 0, true, 1.2f, 1.2f);
		AllUI.font.drawString(g, StaticsVariables.curLan.removeBuilding, curArea[5].centerX(), curArea[5].centerY(), 3, -1, size);
		int size2=StaticsVariables.isEN()?10:18;
		AllUI.font.setSize(size2);
		AllUI.font.drawBorderedStringMulti(g, WorldBattle_Building_Def.getDetail(buildingID), curArea[6].x , curArea[6].y+40, 6, -16777216, -1, 240f);
		// UseAtkBili × 1000 / 10 shows the ratio as a percentage, for example 0.15 becomes 15.0%.
		AllUI.font.drawString(g, StaticsVariables.curLan.baifenbishanghai+" : "+WorldBattle_Building_Def.datas[buildingID].UseAtkBili*1000f/10f+"%", curArea[6].x , curArea[6].y+30+90,6, -1, 18);
		AllUI.font.drawString(g, StaticsVariables.curLan.zhenshishanghai+" : "+WorldBattle_Building_Def.datas[buildingID].UseAtkHP, curArea[6].x , curArea[6].y+30+120,6, -1, 18);
	
		AllUI.font.drawString(g, StaticsVariables.curLan.cdTime+" : "+WorldBattle_Building_Def.datas[buildingID].AutoAtkCD+"min", curArea[6].x , curArea[6].y+30+150,6, -1, 18);
		
	}

	/**
	 * Dragging has no effect on this panel.
	 */
	public void moveHUD(float x, float y, int Pointer) {

	}

	/**
	 * Mode 1 marks a press; the index is kept for the release to compare against.
	 */
	public void pressHUD(float x, float y, int Pointer) {
		pressMenu = AllUI.getPointNum(curArea, x, y, (byte) 1);
	
	}

	/**
	 * Releasing over a different area cancels the action, and pressMenu is cleared in every case.
	 */
	public void releasedHUD(float x, float y, int Pointer) {
		int j = AllUI.getPointNum(curArea, x, y, (byte) 2);
		if (j == pressMenu) {
			if (buildingID!=0) {
				use攻击型建筑( x,  y,  Pointer, j);
			}else {
				use维修建筑( x,  y,  Pointer, j) ;
			}
			
		}
		pressMenu = -1;
	}
	/**
	 * Area 0 closes the panel, 4 to 11 toggle ship j-4 (bounded by the list size), 12 selects
	 * every entry and 13 starts the repair.
	 */
	private void use维修建筑(float x, float y, int Pointer, int j) {
		switch (j) {
		case 0:
			setNotShow();
			break;
		case 4:case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
			{
			if (teamShip!=null) {
				boolean b1 = j - 4 >= 0;
				boolean b2 = j - 4 < teamShip.teamships.size();
				if (b2 & b1) {
					TeamShip.PerShip perShip = teamShip.teamships.get(j - 4);
					perShip.is被选中 = !perShip.is被选中;

				}
				
			}
	
			}
			break;
		case 12:
			if (teamShip!=null) {
				for (int i = 0; i < teamShip.teamships.size(); i++) {
					TeamShip.PerShip perShip = teamShip.teamships.get(i);
					// This also selects entries with a negative tableID; those are not drawn and
					// add no cost.
					perShip.is被选中 = true; // 全选
				}
				
			}
		
			break;
		case 13:
			// Checks run in this order: not enough metal, then under construction, then a zero
			// total, which returns without any dialog.
			if (totalRepairMetal>StaticsVariables.savedata[0].userData.commonUser.metal) {
				StaticsVariables.setDialog((byte) -37); 
			}else {
				if (is正在建造(key, buildingID)) {
					StaticsVariables.setDialog((byte) -41); 
					return;
				}
				if (totalRepairMetal<=0) {
					return;
				}
				useBuilding(USETYPE_自己金属); 
			}
			
			break;
		default:
			break;
		}
		
	}
	/**
	 * Areas 3 and 4 check, in order, energy, construction and cooldown, each failure raising its
	 * own dialog; area 5 only raises a dialog.
	 */
	private void use攻击型建筑(float x, float y, int Pointer, int j) {
		switch (j) {
		case 0:
			setNotShow();
			break;
		case 3:
			if (!is能量足够(buildingID, USETYPE_军团能量)) {
				StaticsVariables.setDialog((byte) -36); 

			}else {
				if (is正在建造(key, buildingID)) {
					StaticsVariables.setDialog((byte) -41); 
					return;
				}
				if (!isCD完毕(key, buildingID)) {
					StaticsVariables.setDialog((byte) -39); 
					return;
				}
				curUseType=USETYPE_军团能量;
				useBuilding(USETYPE_军团能量); 
			
			}
			break;
		case 4:
			if (!is能量足够(buildingID, USETYPE_自己能量)) {
				StaticsVariables.setDialog((byte) -36); 

			}else {
				if (is正在建造(key, buildingID)) {
					StaticsVariables.setDialog((byte) -41); 
					return;
				}
				if (!isCD完毕(key, buildingID)) {
					StaticsVariables.setDialog((byte) -39); 
					return;
				}
				curUseType=USETYPE_自己能量;
				useBuilding(USETYPE_自己能量); 
			
			}
			break;
		case 5:
			StaticsVariables.setDialog((byte) -34); 
			break;
			
		default:
			break;
		}
		
	}

	/**
	 * The panel closes first in every listed case. IDs 0, 3 and 4 act on the grid under the
	 * current team's sprite, not on key, and IDs 1 and 2 switch the map to status 10; any other ID
	 * does nothing.
	 */
	private void useBuilding(int useType) {
		switch (buildingID) {
		case 0: // 维修
			setNotShow();
			// With no sprite for the current team, nothing is used, although the panel is already
			// closing.
			if (UI_WorldBattle_Map.hSprites[InterstellarCover.worldBattle_Map.curBattleTeam] != null) {
				int curGridKey=UI_WorldBattle_Map.hSprites[InterstellarCover.worldBattle_Map.curBattleTeam].key;
				float[] xy = Sta_Hegemony.setXY(curGridKey);
				InterstellarCover.worldBattle_Map.useBuilding( xy[0], xy[1], 0, curGridKey,useType);
			}
			break;
		case 1:
		case 2:
			setNotShow();
			InterstellarCover.worldBattle_Map.setStatus_map((byte) 10);
			break;
		case 3:case 4:
			 {
				 setNotShow();
					if (UI_WorldBattle_Map.hSprites[InterstellarCover.worldBattle_Map.curBattleTeam] != null) {
						int curGridKey=UI_WorldBattle_Map.hSprites[InterstellarCover.worldBattle_Map.curBattleTeam].key;
						float[] xy = Sta_Hegemony.setXY(curGridKey);
						InterstellarCover.worldBattle_Map.useBuilding( xy[0], xy[1], 0, curGridKey,useType);
					}
						
			}
			break;
		
		default:
			break;
		}
		
	}

	/**
	 * Empty, so init only reloads the hit areas.
	 */
	public void initProp() {
	}

}
