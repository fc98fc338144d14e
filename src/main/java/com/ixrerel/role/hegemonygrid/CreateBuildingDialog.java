/*
 * Runs a build picker on the HUD: a carousel of building sprites that the player drags sideways,
 * which snaps to the nearest slot and shows the selected building's costs and stats above two
 * build buttons. pressHUD, moveHUD and releasedHUD drive the moveStatus state machine. Each run
 * tick hides the dialog after a delay, advances any snap, then maps the scroll offset buildingX to
 * selBuildingIndex. paintHUD and the inner Building objects draw from that shared state. A build
 * request goes to InterstellarCover.worldBattle_Map once the current battle team's sprite passes
 * the checks in createBuilding.
 */
package com.ixrerel.role.hegemonygrid;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.WorldBattle_Building_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.UI_WorldBattle_Map;
import com.ixrerel.utils.GameMath;

public class CreateBuildingDialog {

	public Building[] buildings = new Building[WorldBattle_Building_Def.datas.length];

	public int selBuildingIndex;
	/**
	 * Index of the curArea region hit at press time, or -1 when no press is active. releasedHUD
	 * acts only when the release lands in this same region, and paintHUD uses 2 and 3 to pick the
	 * pressed button frame.
	 */
	public int pressMenu = -1;
	
	public final static float SPEED_自动调整 = 5;
	public final static byte MOVESTATUS_无 = 0;
	public final static byte MOVESTATUS_按下 = 1;
	public final static byte MOVESTATUS_滑动 = 2;
	public final static byte MOVESTATUS_松开自动调整 = 3;
	public final static byte MOVESTATUS_往右自动调整 = 4;
	public final static byte MOVESTATUS_往左自动调整 = 5;
	public final static byte MOVESTATUS_往右自动滑动 = 6;
	public final static byte MOVESTATUS_往左自动滑动 = 7;
	/**
	 * Holds 按下 after a press in area 0 and 滑动 once the pointer moves. On release it becomes
	 * 松开自动调整, then one of the 自动调整 directions until the offset snaps, then 无 again.
	 */
	public byte moveStatus;
	public long pressTime;
	public long moveTime;
	public long releasedTime;

	public float pressX;
	/**
	 * Offset where the last drag or snap came to rest; moveHUD adds the drag distance to it.
	 */
	public float releasedX;
	/**
	 * Carousel scroll offset. Building i is centred in area 0 when this equals -i*jiange, so the
	 * offset stays at zero or below.
	 */
	public float buildingX;
	public static Playerr buildingImg = new Playerr(Sys.spriteRoot + "ZB_build", true, true, false);
	public static Playerr curImg = new Playerr(Sys.spriteRoot + "UI_zhengba", true, true, false);
	/**
	 * Pixel spacing between slots, and the unit that every snap and selection threshold is
	 * measured in.
	 */
	public final static float jiange = 90;
	/**
	 * Hit regions from frame 0 of curImg action 14, placed at the HUD centre. Area 0 is the
	 * carousel, 1 anchors the stats text, 2 and 3 are the build buttons, 4 holds the title, and 5
	 * closes the dialog.
	 */
	public static CollisionArea[] curArea;
	public boolean isShow = false;
	/**
	 * Ticks since setNotShow. The large negative reset keeps a shown dialog far from the hide
	 * threshold of 3.
	 */
	public int time_NotShow = -99999999;
	
	/**
	 * Payment choice of the last build request: 1 from the area 2 button, 0 from the area 3
	 * button.
	 */
	public int type_cost;
	public CreateBuildingDialog() {
		init();
	}
	
	/**
	 * Resting at -jiange makes the next runSelBuilding pick index 1, since -90 lies in [-135,
	 * -45).
	 */
	public void setShow() {
		isShow = true;
		selBuildingIndex = 0;
		time_NotShow = -99999999;
		buildingX = -jiange;
		releasedX = -jiange;
		setMoveStatus(MOVESTATUS_无);
	}
	
	/**
	 * Hiding is deferred: isShow turns false on the third run tick after this call, so the dialog
	 * still paints until then.
	 */
	public void setNotShow() {
		time_NotShow = 0;
	}
	
	/**
	 * initImage must come first because each Building constructor reads curArea[0].
	 */
	public void init() {
		initImage();
		initProp();
	}

	public void initImage() {
		// curArea is static, so only the first dialog computes it.
		if(curArea==null) {
			curArea = curImg.getAction(14).getFrameId(0).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
		}
	}

	public void initProp() {
		for (int i = 0; i < buildings.length; i++) {
			buildings[i] = new Building(i);
		}
		setMoveStatus(MOVESTATUS_无);
	}

	public void setMoveStatus(byte moveStatus) {
		if(this.moveStatus==moveStatus) {
			return;
		}
		this.moveStatus = moveStatus;
	}

	/**
	 * Keeps a dragged offset between -jiange (slot 1) and -jiange*(buildings.length-1) (last
	 * slot), so dragging cannot reach slot 0 or run past the end.
	 */
	public void toSide() {
		if(buildingX>=-jiange) {
			buildingX = -jiange;
		}
		if(buildingX<=-jiange*(buildings.length-1)) {
			buildingX = -jiange*(buildings.length-1);
		}
	}

	/**
	 * Each guard returns quietly and leaves the dialog open. The checks are: the current battle
	 * team fails Sta_Hegemony.is出征中, it has no sprite, or its sprite's cell is not in allHGrids.
	 */
	public void createBuilding(int type) {
		if(!Sta_Hegemony.is出征中(StaticsVariables.savedata[0], InterstellarCover.worldBattle_Map.curBattleTeam)) {
			return;
		}
		if(UI_WorldBattle_Map.hSprites[InterstellarCover.worldBattle_Map.curBattleTeam]==null) {
			return;
		}
		HegemonySprite hSprite = UI_WorldBattle_Map.hSprites[InterstellarCover.worldBattle_Map.curBattleTeam];
		if(!Sta_Hegemony.isGridExist(Sta_Hegemony.XYtoKey(hSprite.combatdata.map_x,hSprite.combatdata.map_y), UI_WorldBattle_Map.allHGrids)) {
			return;
		}

		// Indices other than 0, 1 and 2 close the dialog and switch the map to status 9. The first
		// three build at once on the sprite's own cell.
		if(isNeedSelSide(selBuildingIndex)) {
			setNotShow();
			InterstellarCover.worldBattle_Map.setStatus_map((byte) 9);
		}else {
			setNotShow();
			InterstellarCover.worldBattle_Map.createBuilding(selBuildingIndex, hSprite.combatdata.map_x, hSprite.combatdata.map_y, (byte) 0, type);
		}
	}
	/**
	 * Snapping moves buildingX before runSelBuilding reads it, so the selection follows the
	 * snapped position within the same tick.
	 */
	public void run() {
		runNotShow();
		runMoveStatus();
		runSelBuilding();
	}

	public void runNotShow() {
		time_NotShow++;
		if(time_NotShow>=3) {
			isShow = false;
		}
		
	}

	public void runMoveStatus() {
		switch (moveStatus) {
		// Moves up 5 per tick and stops at the first slot boundary it passes. From -100, the steps
		// -95 and -90 leave remainders above -45. At -85 the remainder is -85, so the offset snaps
		// to ((int)(-85/90)-1)*90 = -90.
		case MOVESTATUS_往右自动调整:
			buildingX += SPEED_自动调整;
			if(buildingX>=0) {
				buildingX = 0;
				setMoveStatus(MOVESTATUS_无);
			} else if((int)buildingX%jiange<-jiange/2) {
				buildingX = ((int) (buildingX/jiange)-1)*jiange;
				setMoveStatus(MOVESTATUS_无);
			}
			releasedX = buildingX;
			break;
		// Mirror case moving down 5 per tick. From -140 the remainders run -55 to -85. At -180 the
		// remainder is -0.0, so the offset snaps to (int)(-180/90)*90 = -180. At the last slot the
		// lower clamp applies first.
		case MOVESTATUS_往左自动调整:
			buildingX += -SPEED_自动调整;
			if(buildingX<=-jiange*(buildings.length-1)) {
				buildingX = -jiange*(buildings.length-1);
				setMoveStatus(MOVESTATUS_无);
			} else if((int)buildingX%jiange>=-jiange/2) {
				buildingX = (int) (buildingX/jiange)*jiange;
				setMoveStatus(MOVESTATUS_无);
			}
			releasedX = buildingX;
			break;
		// Picks the nearer boundary from the offset's remainder within its slot. Released at -100,
		// the remainder is -10, so it moves up to -90. Released at -140, the remainder is -50, so
		// it moves down to -180.
		case MOVESTATUS_松开自动调整:
			if((int)buildingX%jiange>=-jiange/2) {
				setMoveStatus(MOVESTATUS_往右自动调整);
				break;
			} 
			if((int)buildingX%jiange<-jiange/2) {
				setMoveStatus(MOVESTATUS_往左自动调整);
				break;
			}
			break;
		default:
			break;
		}
	}

	public void runSelBuilding() {
		// Each slot owns a band one jiange wide centred on -i*jiange; for example, -200 lies in
		// [-225, -135) and selects 2. Every offset below -3.5*jiange maps to 4.
		if(buildingX>=-jiange/2) {
			selBuildingIndex = 0;
		}else if(buildingX>=-jiange*1.5f&&buildingX<-jiange/2) {
			selBuildingIndex = 1;
		}else if(buildingX>=-jiange*2.5f&&buildingX<-jiange*1.5f) {
			selBuildingIndex = 2;
		}else if(buildingX>=-jiange*3.5f&&buildingX<-jiange*2.5f) {
			selBuildingIndex = 3;
		}else if(buildingX<-jiange*3.5f) {
			selBuildingIndex = 4;
		}
		
	}
	/**
	 * The stats block shows time as BuildHP/100 plus the hour label. Damage is
	 * AutoAtkBili*1000/10f, so 0.25 shows 25.0%. Each build label changes colour when BuildMetal
	 * exceeds its stock: num_军团金属 for area 2, commonUser.metal for area 3.
	 */
	public void paintHUD(Graphics g) {
		if(!isShow) {
			return;
		}
		curImg.getAction(14).getFrameId(0).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, true, 1, 1);
		//字
		AllUI.font.drawString(g, StaticsVariables.curLan.construct, curArea[4].centerX(), curArea[4].centerY(), Graphics.HCENTER|Graphics.VCENTER, -16528406, -16711681, 28);
		//建筑背景
		StaticsVariables.clipF(g, curArea[0].x, curArea[0].y, curArea[0].getWidth(), curArea[0].getHeight());
		// Buildings are painted inside the clip of area 0, so slots scrolled outside it are cut
		// off. resetClip restores full drawing for the text that follows.
		for (int i = 0; i < buildings.length; i++) {
			buildings[i].paint(g);
		}
		g.resetClip();
		//建筑名字
		AllUI.font.drawString(g, WorldBattle_Building_Def.getName(selBuildingIndex), curArea[0].centerX(), curArea[0].centerY()+jiange-10, Graphics.HCENTER|Graphics.VCENTER, -1, 25);
		//需求
		if(selBuildingIndex>=0) {
			//需求金属
			AllUI.font.drawString(g,StaticsVariables.curLan.requireMetal+" : " + WorldBattle_Building_Def.datas[selBuildingIndex].BuildMetal, curArea[1].x+-30, curArea[1].y+50+0, Graphics.LEFT|Graphics.VCENTER, -1, 18);
			//需求时间
			AllUI.font.drawString(g,StaticsVariables.curLan.requireTime+" : " + WorldBattle_Building_Def.datas[selBuildingIndex].BuildHP/100+StaticsVariables.curLan.hour, curArea[1].x+-30, curArea[1].y+50+25, Graphics.LEFT|Graphics.VCENTER, -1, 18);
			//耐久度
			AllUI.font.drawString(g,StaticsVariables.curLan.naijiudu+" : " + WorldBattle_Building_Def.datas[selBuildingIndex].BuildHP, curArea[1].x+-30, curArea[1].y+50+50, Graphics.LEFT|Graphics.VCENTER, -1, 18);
			//伤害百分比
			AllUI.font.drawString(g,StaticsVariables.curLan.baifenbishanghai+" : " + WorldBattle_Building_Def.datas[selBuildingIndex].AutoAtkBili*1000/10f+"%", curArea[1].x+-30, curArea[1].y+50+75, Graphics.LEFT|Graphics.VCENTER, -1, 18);
			//真实伤害
			AllUI.font.drawString(g,StaticsVariables.curLan.zhenshishanghai+" : " + WorldBattle_Building_Def.datas[selBuildingIndex].AutoAtkHP, curArea[1].x+-30, curArea[1].y+50+100, Graphics.LEFT|Graphics.VCENTER, -1, 18);
		}
		//我的军团金属
		//图标
		curImg.getAction(17).getFrameId(0).paintFrame(g, curArea[2].centerX()-45, curArea[2].centerY()-53, 0, true, 0.8f, 0.8f);
		//军团
		AllUI.font.drawString(g,StaticsVariables.curLan.legion, curArea[2].centerX()-45, curArea[2].centerY()-53+18, Graphics.HCENTER|Graphics.VCENTER, -1, 12);
		//数量
		AllUI.font.drawString(g,""+(int)StaticsVariables.mylegion.num_军团金属, curArea[2].centerX()-45+30, curArea[2].centerY()-40-10, Graphics.LEFT|Graphics.VCENTER, -1, 18);
		//解释
		AllUI.font.setSize(18);
		AllUI.font.drawBorderedStringMulti(g, WorldBattle_Building_Def.getDetail(selBuildingIndex), curArea[1].x+220, curArea[1].y+50-15, 64, -16777216, -1, 240);
		//左边按钮
		curImg.getAction(6).getFrameId(pressMenu==2?1:0).paintFrame(g, curArea[2].centerX()+0, curArea[2].centerY(), 0, true, 1.5f, 1.2f);
		//军团建造
		AllUI.font.drawString(g,StaticsVariables.curLan.legionBuild, curArea[2].centerX()+0,curArea[2].centerY(), Graphics.HCENTER|Graphics.VCENTER, WorldBattle_Building_Def.datas[selBuildingIndex].BuildMetal>(int)StaticsVariables.mylegion.num_军团金属?-65536:-1, 18);
		//右边按钮
		curImg.getAction(6).getFrameId(pressMenu==3?1:0).paintFrame(g, curArea[3].centerX()+0, curArea[3].centerY(), 0, true, 1.5f, 1.2f);
		//个人建造
		AllUI.font.drawString(g,StaticsVariables.curLan.personBuild, curArea[3].centerX()+0,curArea[3].centerY(), Graphics.HCENTER|Graphics.VCENTER, WorldBattle_Building_Def.datas[selBuildingIndex].BuildMetal>StaticsVariables.savedata[0].userData.commonUser.metal?-65536:-1, 18);
	}

	public void pressHUD(float x, float y, int pointerId) {
		// A press starts a drag only inside area 0 and only when idle, so pressing during a snap
		// does not scroll. pressX anchors the drag distance.
		pressMenu = AllUI.getPointNum(curArea, x, y, (byte) 1);
		if(pressMenu == 0) {
			if(moveStatus == MOVESTATUS_无) {
				setMoveStatus(MOVESTATUS_按下);
				pressTime = GameMath.nowTimeMillis();
				pressX = x;
			}
		}
	}

	public void releasedHUD(float x, float y, int pointerId) {
		int num = AllUI.getPointNum(curArea, x, y, (byte) 2);
		// A button fires only when press and release hit the same region. If the stock is too low,
		// dialog -37 opens instead of a build.
		if(num==pressMenu) {
			switch (num) {
			case 2:
				if(StaticsVariables.mylegion.num_军团金属<WorldBattle_Building_Def.datas[selBuildingIndex].BuildMetal) {
					StaticsVariables.setDialog((byte) -37);
				}else {
					type_cost = 1;
					createBuilding(1);
				}
				break;
			case 3:
				if(WorldBattle_Building_Def.datas[selBuildingIndex].BuildMetal>StaticsVariables.savedata[0].userData.commonUser.metal) {
					StaticsVariables.setDialog((byte) -37);
				}else {
					type_cost = 0;
					createBuilding(0);
				}
				break;
			case 5:
				setNotShow();
				break;
			default:
				break;
			}
		}
		// A finished drag stores its end offset as the new resting point and hands over to the
		// snap logic in run.
		if(moveStatus == MOVESTATUS_滑动) {
			releasedTime = GameMath.nowTimeMillis();
			releasedX = buildingX;
			setMoveStatus(MOVESTATUS_松开自动调整);
		}
		pressMenu = -1;
		pressX = -1;
	}

	/**
	 * The first move after a press only switches to 滑动. Later moves set buildingX to releasedX
	 * plus the distance from pressX, then clamp it. For example, releasedX -90, pressX 500 and x
	 * 440 give -150.
	 */
	public void moveHUD(float x, float y, int pointerId) {
		switch (moveStatus) {
		case MOVESTATUS_按下:
			setMoveStatus(MOVESTATUS_滑动);
			break;
		case MOVESTATUS_滑动:
			moveTime = GameMath.nowTimeMillis();
			buildingX = x-pressX+releasedX;
			toSide();
			break;
		default:
			break;
		}
	}

	public boolean isNeedSelSide(int index) {
		return index!=0&&index!=1&&index!=2;
	}
	/**
	 * One carousel slot. Its x is the unscrolled slot centre; buildingX is added only when
	 * painting.
	 */
	public class Building{
		public int imgIndex;
		public float x,y;
		public float scale;
		public float disScale = 1;//离中间越远越小

		public Building(int i){
			imgIndex = i;
			x = curArea[0].centerX()+imgIndex*jiange;
			y = curArea[0].centerY();
		}
		public void paint(Graphics g) {
			// Slot 0 never draws a sprite.
			if(imgIndex==0) {
				return;
			}
			scale = 0.5f;
			// Shrinks with distance from the carousel centre, measured over three slots and
			// floored at 0.5. One slot away gives 1-90/270 ≈ 0.67, a final scale of about 0.33.
			// Two or more slots away give 0.5, a final scale of 0.25.
			disScale = 1-Math.abs((x+buildingX)-curArea[0].centerX())/(jiange*3);
			if(disScale<=0.5f) {
				disScale = 0.5f;
			}
			buildingImg.getAction(imgIndex).getFrameId(0).paintFrame(g, x+buildingX, y, 0, true, scale*disScale, scale*disScale);
			// The selected slot is drawn a second time at alpha 0.8, and alpha then returns to 1
			// for the next slots.
			if(selBuildingIndex==imgIndex){
				g.setAlpha(0.8f);
				buildingImg.getAction(imgIndex).getFrameId(0).paintFrame(g, x+buildingX, y, 0, true, scale*disScale, scale*disScale,true);
				g.setAlpha(1f);
			}
			
		}
	}
}
