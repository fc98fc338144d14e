/*
 * Shows the loss screen of a world-battle PVP fight on top of the frozen match, drawn by
 * InterstellarCover.pvp_play. Starting in STATUS_UI_领奖, it passes each frame's run, HUD paint and
 * touch events to the inherited reward handlers or to its own 失败 handlers, according to status_UI.
 * The 失败 panel shows both players' avatars, names, HP text and guild logos. It also shows the
 * honour gained and an exp bar that animates from lastRankExp toward the stored rank exp. The back
 * button in area 14 returns to the world-battle map.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.Rank_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.ship.AllShipBlood;

public class UI_WorldBattle_Lose extends UI_WorldBattle_Finish {
	@Override
	public void init(){
		super.init();
		// The sprite has to be loaded before the HUD areas can be read from its action 10.
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_finish", true, true,false);
		// Areas are set here directly because setStatus_UI returns early when status_UI already
		// equals the requested value, as it does while the field is still at its default 0.
		curHUDArea = curImgHUD.getAction(10).getFrameId(2).getReformedCollisionAreas(
				Global.halfScrW, Global.halfScrH);
  		setStatus_UI(UI_WorldBattle_Finish.STATUS_UI_领奖);
	}
	@Override
	public void run(){
		super.run();
		// Only the reward and 失败 states have per-frame logic here.
		switch (status_UI) {
		case UI_WorldBattle_Finish.STATUS_UI_领奖:
			run领奖();
			break;
		case UI_WorldBattle_Finish.STATUS_UI_失败:
			run失败();
			break;

		default:
			break;
		}
	}
	private void run失败(){
		// Only blood bars whose isInGame is false are advanced. drawRoleHpHUD draws the same set.
		for(int i=0; i<shipBloods.size(); i++){
			AllShipBlood asb = shipBloods.get(i);
			if(asb.isInGame){
				continue;
			}else{
				asb.run();
			}
		}
	}
	
	@Override
	public void paint(Graphics g){
		// The battle scene stays visible behind the result panel.
		InterstellarCover.pvp_play.paint(g);
	}
	
	@Override
	public void paintHUD(Graphics g){
		InterstellarCover.pvp_play.paintHUD(g);
		// Drawn after the match HUD and before the panel, so the overlay sits between them.
		drawMengban(g);
		switch (status_UI) {
		case STATUS_UI_领奖:
			draw领奖(g);
			break;
		case STATUS_UI_失败:
			draw失败(g);
			break;
		default:
			break;
		}
		
		
		
	}
	private void draw失败(Graphics g){
		
		curImgHUD.getAction(10).getFrameId(1).paintFrame(g,
				Global.halfHUDW, Global.halfHUDH, 0, true, 1, 1);
		drawHead(g, savedata[0].userData.getUser_avatar(),
				curHUDArea[5].centerX(), curHUDArea[5].centerY() + 15, 1,
				1);
		
		curImgHUD.getAction(9).getFrameId(1).paintFrame(g,
				curHUDArea[6].centerX() - 65, curHUDArea[6].centerY() + 10, 0,
				false, 1, 1);
		font.drawString(g, savedata[0].userData.getUser_nick(), curHUDArea[7].x - 25,
				curHUDArea[7].centerY() + 20, 6, 0xff000000,0xffffffff, 18);
		// HP text is shown only for the type-9 bar on the player's side, and only while that bar's
		// isInGame is set.
		for (int i = 0; i < shipBloods.size(); i++) {
			AllShipBlood asb = shipBloods.get(i);
			if (asb.hpBarType == 9) {
				if (asb.isInGame) {
					font.drawString(g, asb.curHp + "/" + asb.maxHP, curHUDArea[7].x + 25
							+ 225,
							curHUDArea[7].centerY() + 20, 10, 0xffffffff, 14);
				}
			}

		}

		// Each paint also advances the exp animation, so its speed follows the frame rate.
		drawMyExpBar(g, curHUDArea[8].x + 70, curHUDArea[8].centerY() + 25);
		// 绘制军团徽章
		
		InterstellarCover.legion.drawLegionLogo(g, curHUDArea[8].x + 35,
				curHUDArea[8].centerY() - 25, 0.5f, 0.5f, mylegion.icon,
				mylegion.iconColor, true);
		if (wbPvpResult != null) {
			font.drawString(g, curLan.honorValue + " + "
					+ wbPvpResult.item.honor, curHUDArea[8].x + 68,
					curHUDArea[8].centerY() + 70, 6, 0xff000000, 0xffffffff,20);
		}
		drawHead(g, savedata[selNetEnemyIndex].userData.getUser_avatar(),
				curHUDArea[10].centerX() + 8, curHUDArea[10].centerY() - 20,
				-1, 1);
		curImgHUD.getAction(9).getFrameId(0).paintFrame(g,
				curHUDArea[11].centerX() + 35, curHUDArea[11].centerY() - 7, 0,
				false, 1, 1);
		drawBadge(g, savedata[selNetEnemyIndex].rankData.getRankLv(),
				curHUDArea[13].centerX() + 140, curHUDArea[13].centerY() - 2,
				0.6f, false);
		font.drawString(g, savedata[selNetEnemyIndex].userData.getUser_nick(),
				curHUDArea[12].x + 225, curHUDArea[12].centerY() + 3, 10, 0xff000000,
				0xffffffff, 18);

		// Same as above for the enemy's type-10 bar, with text placed left of area 12.
		for (int i = 0; i < shipBloods.size(); i++) {
			AllShipBlood asb = shipBloods.get(i);
			if (asb.hpBarType == 10) {
				if (asb.isInGame) {
					font.drawString(g, asb.curHp + "/" + asb.maxHP, curHUDArea[12].x  -47,
							curHUDArea[12].centerY() + 3, 6, 0xffffffff, 14);
				}
			}

		}
		// 绘制军团徽章
		if (wbPvpResult != null) {
			InterstellarCover.legion.drawLegionLogo(g, curHUDArea[12].right() + 60,
					curHUDArea[12].centerY() - 30, 0.5f, 0.5f,
					wbPvpResult.item.enemyGuildIcon,
					wbPvpResult.item.enemyGuildColor, true);
		}
		drawRoleHpHUD(g);
		curImgHUD.getAction(3).getFrameId(pressMenuHUD == 14?1:0).paintFrame(g, curHUDArea[14].centerX(), curHUDArea[14].centerY(), 0, false,1,1);
		font.drawString(g, curLan.back, curHUDArea[14].centerX(), curHUDArea[14].centerY()-1, 3, 0xff000000,0xffffffff,18);
	}
	public void drawMyExpBar(Graphics g,float x, float y) {
		badge.getAction(1).getFrameId(0).paintFrame(g, x, y+12, 0, true,1,1);
		// Adds one frame's step and clamps at the stored rank exp, so the bar stops exactly at the
		// real value.
		lastRankExp += expUpSpeed;
		if(lastRankExp>=savedata[0].rankData.getRankExp()){
			lastRankExp= savedata[0].rankData.getRankExp();
		}
		int LV=0;
		// Finds the level whose threshold range holds lastRankExp. With thresholds 0, 100, 300 and
		// exp 150, LV becomes 1. Exp below the first threshold leaves LV at 0.
		for (int i = 0; i < Rank_Def.datas.length - 1; i++) {

			if (lastRankExp >= Rank_Def.datas[i].Exp
					&& lastRankExp < Rank_Def.datas[i + 1].Exp) {

				LV = i;
			}
		}
		// At or above the last threshold, the top level is used and the bar stays full.
		if(lastRankExp >= Rank_Def.datas[Rank_Def.datas.length - 1].Exp){
			LV=Rank_Def.datas.length - 1;
		}
		float per = 1;
		// Fill is the progress inside the level. For example, with thresholds 100 and 300 and exp
		// 150, per is 50 / 200 = 0.25. The result is clamped to 0..1.
		if(LV<Rank_Def.datas.length - 1){
			per = (lastRankExp - Rank_Def.datas[LV].Exp)
					/ (Rank_Def.datas[LV + 1].Exp - Rank_Def.datas[LV].Exp);
		}
		if (per <= 0) {
			per = 0;
		}
		if (per >= 1) {
			per = 1;
		}
		float scA = 1;
		badge.getAction(1).getFrameId(1)
				.paintFrame(g, x, y+12, 0, true, per * scA, 1);
		// Lvsmax 2, 4 and 8 choose badge actions 2, 3 and 4, and any other positive value uses
		// action 0. LVsgain is treated as 1-based when picking the frame.
		if(Rank_Def.datas[LV].Lvsmax>0){
			int frame = 0;
			switch (Rank_Def.datas[LV].Lvsmax) {
			case 2:
				frame = 2;
				break;
			case 4:
				frame = 3;
				break;
			case 8:
				frame = 4;
				break;
			default:
				break;
			}
			badge.getAction(frame).getFrameId(Rank_Def.datas[LV].LVsgain-1).paintFrame(g, x, y, 0, true,1,1);
		}
		drawBadge(g, LV, x - 37, y + 8, 0.5f, false);
	}
	
	@Override
	public void Move(float x, float y, int id){
		
	}
	
	@Override
	public void MoveHUD(float x, float y, int id){
		
	}
	@Override
	public void Pressed(float x, float y, int id){
		
	}
	public void drawRoleHpHUD(Graphics g) {
		for (int i = 0; i < shipBloods.size(); i++) {
			AllShipBlood asb = shipBloods.get(i);
			if (asb.isInGame) {
				continue;
			} else {
				asb.drawShipBloodBarHUD(g);
			}

		}
	}
	@Override
	public void Released(float x, float y, int id){
		
	}
	@Override
	public void ReleasedHUD(float x, float y, int id){
		switch (status_UI) {
		case STATUS_UI_领奖:
			releasedHUD领奖(x, y, id);
			break;
		case STATUS_UI_失败:
			releasedHUD失败(x, y, id);
			break;
		default:
			break;
		}
		
		// Clears the pressed area after every release, so a later release without a new press
		// matches nothing.
		pressMenuHUD = -1;
	}
	private void releasedHUD失败(float x, float y, int id){
		int num = getPointNum(curHUDArea, x, y, (byte) 2);
		// The release counts only on the same area that was pressed. Area 14 is the back button.
		if (num == pressMenuHUD) {
			switch (num) {
			case 0:
				break;
			case 14:
				//返回
				InterstellarCover.worldBattle_Map.goToMap2();
				break;
			default:
				break;
			}

		}
	}
	@Override
	public void PressedHUD(float x, float y, int id){
		// Records the area under the finger, which drives the pressed-button frames and the
		// press/release match.
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
		switch (status_UI) {
		case STATUS_UI_领奖:
			pressHUD领奖(x, y, id);
			break;
		case STATUS_UI_失败:
			pressHUD失败(x, y, id);
			break;
		default:
			break;
		}
	
	}
	private void pressHUD失败(float x, float y, int id){
	}

}
