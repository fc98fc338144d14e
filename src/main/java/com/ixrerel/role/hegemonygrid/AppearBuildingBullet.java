/*
 * Drives a building's automatic attack in the world battle and draws its HUD card. A countdown
 * fires a bullet at the hostile ship with the most HP. run must be called once per tick: it
 * decrements time, and when time reaches zero it resets it to maxTime, clears time_shan and spawns
 * a bullet. The bullet type picks the class and the spawn distance. time_shan counts ticks since
 * the last shot and makes the portrait pulse for 120 ticks afterwards. paintMyBuilding and
 * paintEnemyBuilding are mirror images of each other.
 */
package com.ixrerel.role.hegemonygrid;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Bullet_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Building_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.bullet.Bullet_Building_BigLaser;
import com.ixrerel.role.bullet.Bullet_Building_BigNuclear;
import com.ixrerel.role.bullet.Bullet_Building_LittleLaser;
import com.ixrerel.role.bullet.Bullet_Building_LittleNuclear;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.ui.AllUI;

import java.util.ArrayList;

public class AppearBuildingBullet {
	public int buildingID;
	public int bullteType;
	public int time;
	public int maxTime;
	public int camp;
	public int buildingKey;
	/**
	 * Starts far above 120, so no portrait pulse shows before the first shot.
	 */
	public int time_shan = 999;
	public AppearBuildingBullet(int buildingID, int bullteType, int _camp, int buildingKey) {
		this.buildingID = buildingID;
		this.bullteType = bullteType;
		this.camp = _camp;
		this.buildingKey = buildingKey;
		// The cooldown in ticks is AutoAtkCD times 30, so the first shot waits a full cycle.
		this.time = this.maxTime = WorldBattle_Building_Def.datas[this.buildingID].AutoAtkCD*30;
	}
	
	/**
	 * 获取血最多的敌人，无敌人返回 (0, 3000)
	 */
	public float[] getTargetXY() {
		float[] xy = new float[]{0, 3000};
		ArrayList<AllShip> ships = AllRole.getHostileShips(camp);
		// Starting at 0 with a strict comparison means a ship with HP of 0 or less is never
		// chosen. On ties, the earliest ship in the list wins.
		int hp = 0;
		for (int i = 0; i < ships.size(); i++) {
			AllShip s = ships.get(i);
			if (!s.isCanBeHurt(camp)) continue;
			if (s.getHp() > hp) {
				hp = s.getHp();
				xy[0] = s.getX();//获取血最多的敌人
				xy[1] = s.getY();
			}
		}
		return xy;
	}
	
	public void run() {
		time_shan++;
		if (--time <= 0) {
			time_shan = 0;
			time = maxTime;
			// This angle offsets the spawn point from the target. Each bullet's heading comes from
			// the separate getRota_建筑到目标 call instead.
			float rota = InterstellarCover.pvp_play.getRota_目标到建筑(buildingKey, StaticsVariables.myTeamKey_WB, StaticsVariables.enemyTeamKey_WB);
			float[] xy = getTargetXY();
			// Sentinel check: with no hurtable hostile, the cooldown has still reset and nothing
			// fires. A target standing exactly at (0, 3000) is taken as none.
			if (xy[0] == 0 && xy[1] == 3000) {//无敌人
				return;
			}
			// Nuclear types spawn 5000 units out, while the laser cases overwrite x and y with a
			// 13000 offset. With rota 0, the spawn point is 5000 to the right of the target at the
			// same y.
			float x = xy[0] + MathUtils.cosDeg(rota)*5000;//从后边打过来
			float y = xy[1] - MathUtils.sinDeg(rota)*5000;
			
			switch (bullteType) {
			case 3500:
				AllRole.addBullets(new Bullet_Building_LittleNuclear(bullteType, null, null, null, x, y, WorldBattle_Building_Def.datas[buildingID].AutoAtkHP, InterstellarCover.pvp_play.getRota_建筑到目标(buildingKey, StaticsVariables.myTeamKey_WB, StaticsVariables.enemyTeamKey_WB), this.camp, 1));//小核弹
				break;
				
			case 3510:
				AllRole.addBullets(new Bullet_Building_BigNuclear(bullteType, null, null, null, x, y, WorldBattle_Building_Def.datas[buildingID].AutoAtkHP, InterstellarCover.pvp_play.getRota_建筑到目标(buildingKey, StaticsVariables.myTeamKey_WB, StaticsVariables.enemyTeamKey_WB), this.camp, 1));//大核弹
				break;
			case 3520:
				x = xy[0] + MathUtils.cosDeg(rota)*13000;//从后边打过来
				y = xy[1] - MathUtils.sinDeg(rota)*13000;
				AllRole.addBullets(new Bullet_Building_LittleLaser(bullteType, null, null, null, x, y, WorldBattle_Building_Def.datas[buildingID].AutoAtkHP, InterstellarCover.pvp_play.getRota_建筑到目标(buildingKey, StaticsVariables.myTeamKey_WB, StaticsVariables.enemyTeamKey_WB), 0, 0, this.camp, Bullet_Def.datas[Bullet_Def.getBulletID(bullteType)].DieTime, 1, 20000));
				break;
			case 3530:
				x = xy[0] + MathUtils.cosDeg(rota)*13000;//从后边打过来
				y = xy[1] - MathUtils.sinDeg(rota)*13000;
				AllRole.addBullets(new Bullet_Building_BigLaser(bullteType, null, null, null, x, y, WorldBattle_Building_Def.datas[buildingID].AutoAtkHP, InterstellarCover.pvp_play.getRota_建筑到目标(buildingKey, StaticsVariables.myTeamKey_WB, StaticsVariables.enemyTeamKey_WB), 0, 0, this.camp, Bullet_Def.datas[Bullet_Def.getBulletID(bullteType)].DieTime, 1, 20000));
				break;

			// An unknown bullet type fires nothing, but the timer has already been reset.
			default:
				break;
			}
		}
	}
	
	public void paintMyBuilding(Graphics g, float ox, float oy) {
		// The nine-patch corner sizes are a third of the frame's width and height.
		int w = InterstellarCover.pvp_play.curImgHUD.getAction(26).getFrameId(1).getRectangle().getIntWidth()/3;
		int h = InterstellarCover.pvp_play.curImgHUD.getAction(26).getFrameId(1).getRectangle().getIntHeight()/3;
		InterstellarCover.pvp_play.curImgHUD.getAction(26).getFrameId(1).paintNinePatch(g, ox+100-10, oy, 200, 100, w, h);
		
		//血条
		InterstellarCover.pvp_play.curImgHUD.getAction(28).getFrameId(0).paintFrame(g, ox+57, oy+11, 0, true, 0.5f, 0.6f);
		// Fill is 1 − time/maxTime scaled by 0.5. For example, time at half of maxTime gives 0.25.
		InterstellarCover.pvp_play.curImgHUD.getAction(28).getFrameId(1).paintFrame(g, ox+57, oy+10, 0, true, 0.5f*(1f-time/(float)maxTime), 0.6f);//蓝色
		//头像
		InterstellarCover.pvp_play.curImgHUD.getAction(29).getFrameId(buildingID).paintFrame(g, ox+12, oy+27, 0, true, 0.4f, 0.4f);
		if (time_shan <= 120) {
			g.setFilter(true);
			// Alpha swings between 0 and 1 with the global clock. Filter and alpha are both
			// restored afterwards so later drawing is unaffected.
			g.setAlpha(0.5f + MathUtils.sin(StaticsVariables.AllTime/4f)/2);
			InterstellarCover.pvp_play.curImgHUD.getAction(29).getFrameId(buildingID).paintFrame(g, ox+12, oy+27, 0, true, 0.4f, 0.4f);
			g.setFilter(false);
			g.setAlpha(1f);
		}
		//名字
		AllUI.font.drawString(g, WorldBattle_Building_Def.getName(buildingID), ox+115, oy-17, 3, 0xFFFFFFFF, 12);
	}
	
	/**
	 * Mirrors paintMyBuilding about ox, with the x offsets and horizontal scales negated. The
	 * portrait also sits 30 above oy rather than 27 below it.
	 */
	public void paintEnemyBuilding(Graphics g, float ox, float oy) {
		int w = InterstellarCover.pvp_play.curImgHUD.getAction(26).getFrameId(1).getRectangle().getIntWidth()/3;
		int h = InterstellarCover.pvp_play.curImgHUD.getAction(26).getFrameId(1).getRectangle().getIntHeight()/3;
		InterstellarCover.pvp_play.curImgHUD.getAction(26).getFrameId(1).paintNinePatch(g, ox-100+10, oy, 200, 100, w, h);
		
		//血条
		InterstellarCover.pvp_play.curImgHUD.getAction(28).getFrameId(0).paintFrame(g, ox-57, oy+11, 0, true, -0.5f, 0.6f);
		InterstellarCover.pvp_play.curImgHUD.getAction(28).getFrameId(1).paintFrame(g, ox-57, oy+10, 0, true, -0.5f*(1f-time/(float)maxTime), 0.6f);//蓝色
		//头像
		InterstellarCover.pvp_play.curImgHUD.getAction(29).getFrameId(buildingID).paintFrame(g, ox-12, oy-30, 0, true, -0.4f, 0.4f);
		if (time_shan <= 120) {
			g.setFilter(true);
			g.setAlpha(0.5f + MathUtils.sin(StaticsVariables.AllTime/4f)/2);
			InterstellarCover.pvp_play.curImgHUD.getAction(29).getFrameId(buildingID).paintFrame(g, ox-12, oy-30, 0, true, -0.4f, 0.4f);
			g.setFilter(false);
			g.setAlpha(1f);
		}
		//名字
		AllUI.font.drawString(g, WorldBattle_Building_Def.getName(buildingID), ox-115, oy-17, 3, 0xFFFFFFFF, 12);
	}
}
