/*
 * Shows the world-battle victory screen on top of the PvP battle view. paint and paintHUD first
 * draw InterstellarCover.pvp_play, then a mask, then the panel chosen by status_UI: 1 is the
 * victory panel and 0 is the reward stage, which init selects first. Touches are handled in two
 * steps: PressedHUD stores the hit area in pressMenuHUD, and the release handler acts only when
 * the finger lifts on that same area. Both run and drawRoleHpHUD work on the entries of the shared
 * shipBloods list whose isInGame is false.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.Rank_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.ship.AllShipBlood;

public class UI_WorldBattle_Win extends UI_WorldBattle_Finish {

	@Override
	public void PressedHUD(float x, float y, int finger) {
		// The area under the finger is recorded before dispatch, so the release handler and the
		// button drawing can compare against it.
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
		switch (status_UI) {
		case 1: {
			pressHUD胜利(x, y, finger);
		}
			break;
		case 0: {
			pressHUD领奖(x, y, finger);
		}
			break;
		}
	}

	@Override
	public void Pressed(float x, float y, int finger) {

	}

	@Override
	public void MoveHUD(float x, float y, int finger) {

	}

	@Override
	public void Move(float x, float y, int finger) {

	}

	@Override
	public void ReleasedHUD(float x, float y, int finger) {
		switch (status_UI) {
		case 1: {
			releasedHUD胜利(x, y, finger);
		}
			break;
		case 0: {
			releasedHUD领奖(x, y, finger);
		}
			break;
		}
		// The reset comes after dispatch, so the handler still sees the pressed area and the
		// button then goes back to its normal frame.
		pressMenuHUD = -1;
	}

	@Override
	public void Released(float x, float y, int finger) {

	}

	@Override
	public void init() {
		super.init();
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_finish", true, true, false);
		// Hit areas are centred on half the screen size; the victory panel uses indices 5 to 8 for
		// the player, 10 to 13 for the enemy and 14 for the back button.
		curHUDArea = curImgHUD.getAction(10).getFrameId(2)
				.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);

		// The screen opens in the reward stage, status 0.
		setStatus_UI((byte) 0);
	}

	@Override
	public void run() {
		super.run();
		switch (status_UI) {
		case 1: {
			run胜利();
		}
			break;
		case 0: {
			run领奖();
		}
			break;
		}
	}

	/**
	 * Only ships that are not in the game queue are advanced, which are the same ones
	 * drawRoleHpHUD paints.
	 */
	private void run胜利() {
		for (int i = 0; i < shipBloods.size(); i++) {
			AllShipBlood ship = shipBloods.get(i);
			if (ship.isInGame == false) {
				ship.run();
			}
		}
	}

	@Override
	public void paint(Graphics g) {
		InterstellarCover.pvp_play.paint(g);
	}

	@Override
	public void paintHUD(Graphics g) {
		InterstellarCover.pvp_play.paintHUD(g);
		drawMengban(g);
		switch (status_UI) {
		case 1: {
			draw胜利(g);
		}
			break;
		case 0: {
			draw领奖(g);
		}
			break;
		}
	}

	/**
	 * Player data comes from savedata[0] and enemy data from savedata[selNetEnemyIndex]; every
	 * position is an offset from the hit areas.
	 */
	private void draw胜利(Graphics g) {
		curImgHUD.getAction(4).getFrameId(0)
				.paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
		// 对战用户信息
		drawHead(g, savedata[0].userData.getUser_avatar(), curHUDArea[5]
				.centerX(), curHUDArea[5].centerY() + 15, 1, 1);
		curImgHUD
				.getAction(9)
				.getFrameId(0)
				.paintFrame(g, curHUDArea[6].centerX() - 36,
						curHUDArea[6].centerY() + 10, 0, false, 1, 1);
		AllUI.font.drawString(g, savedata[0].userData.getUser_nick(),
				curHUDArea[7].x - 25, curHUDArea[7].centerY() + 20, 6,
				0xFF000000, 0xFFFFFFFF, 18);

		// 我方血量条
		for (int i = 0; i < shipBloods.size(); i++) {
			AllShipBlood ship = shipBloods.get(i);
			// HP text as curHp/maxHP is drawn only for ships with hpBarType 9 that are in game;
			// the enemy loop below uses type 10.
			if (ship.hpBarType == 9
					&& ship.isInGame == true) {
				AllUI.font.drawString(g, ship.curHp + "/" + ship.maxHP,
						curHUDArea[7].x + 25 + 225, curHUDArea[7].centerY()
								+ 20, 10, 0xFFFFFFFF,
						14);
			}
		}
		drawMyExpBar(g, curHUDArea[8].x + 70, curHUDArea[8].centerY() + 25);
		InterstellarCover.legion.drawLegionLogo(g, curHUDArea[8].x + 35,
				curHUDArea[8].centerY() - 25, 0.5f, 0.5f,
				mylegion.icon, mylegion.iconColor, true);
		// The honor gain and the enemy legion logo are drawn only once wbPvpResult has arrived.
		if (wbPvpResult != null) {
			AllUI.font.drawString(g, curLan.honorValue + " + "
					+ wbPvpResult.item.honor, curHUDArea[8].x + 68,
					curHUDArea[8].centerY() + 70, 6, 0xFF000000, 0xFFFFFFFF, 20);
		}

		// 敌方信息
		drawHead(g,
				savedata[selNetEnemyIndex].userData.getUser_avatar(),
				curHUDArea[10].centerX() + 8, curHUDArea[10].centerY() - 20, -1,
				1);
		curImgHUD
				.getAction(9)
				.getFrameId(1)
				.paintFrame(g, curHUDArea[11].centerX() + 65,
						curHUDArea[11].centerY() - 9, 0, false, 1, 1);
		drawBadge(g, savedata[selNetEnemyIndex].rankData.getRankLv(),
				curHUDArea[13].centerX() + 140, curHUDArea[13].centerY() - 2,
				0.6f, false);
		AllUI.font
				.drawString(g,
						savedata[selNetEnemyIndex].userData.getUser_nick(),
						curHUDArea[12].x + 225, curHUDArea[12].centerY() + 1,
						10, 0xFF000000, 0xFFFFFFFF, 18);

		// 敌方血量条
		for (int i = 0; i < shipBloods.size(); i++) {
			AllShipBlood ship = shipBloods.get(i);
			if (ship.hpBarType == 10
					&& ship.isInGame == true) {
				AllUI.font.drawString(g, ship.curHp + "/" + ship.maxHP,
						curHUDArea[12].x - 47, curHUDArea[12].centerY() + 3,
						6, 0xFFFFFFFF, 14);
			}
		}
		if (wbPvpResult != null) {
			InterstellarCover.legion.drawLegionLogo(g, curHUDArea[12].right()
					+ 60, curHUDArea[12].centerY() - 30, 0.5f, 0.5f,
					wbPvpResult.item.enemyGuildIcon,
					wbPvpResult.item.enemyGuildColor, true);
		}

		// 血条框
		drawRoleHpHUD(g);

		// 返回按钮
		curImgHUD.getAction(3).getFrameId(pressMenuHUD == 14 ? 1 : 0)
				.paintFrame(g, curHUDArea[14].centerX(), curHUDArea[14].centerY(), 0, false, 1, 1);
		AllUI.font.drawString(g, curLan.back, curHUDArea[14].centerX(),
				curHUDArea[14].centerY(), 3,
				0xFF000000, 0xFFFFFFFF, 18);

	}

	/**
	 * Each call raises lastRankExp by expUpSpeed until it reaches the saved rank experience, so
	 * the bar fills over several frames. It then finds the rank bracket and scales the fill
	 * frame's width by the progress inside that bracket.
	 */
	public void drawMyExpBar(Graphics g, float x, float y) {
		badge.getAction(1).getFrameId(0)
				.paintFrame(g, x, 12 + y, 0, true, 0.8f, 0.8f);
		// 变换上升
		lastRankExp += expUpSpeed;
		if (lastRankExp >= savedata[0].rankData.getRankExp()) {
			lastRankExp = savedata[0].rankData.getRankExp();
		}

		// 始终保证各种值的读取在正确范围内
		int curr = 0;
		// The scan keeps the last bracket i where datas[i].Exp <= lastRankExp < datas[i+1].Exp.
		// For example, with thresholds 0, 100 and 300, a value of 150 gives curr 1. If no bracket
		// matches, curr stays 0.
		for (int i = 0; i < Rank_Def.datas.length - 1; i++) {
			if (lastRankExp >= Rank_Def.datas[i].Exp && lastRankExp < Rank_Def.datas[i + 1].Exp) {
				curr = i;
			}
		}
		// At or above the final threshold there is no upper bound, so the last level is used and
		// the fill is set to 1.
		curr = lastRankExp >= Rank_Def.datas[Rank_Def.datas.length - 1].Exp ? Rank_Def.datas.length - 1
				: curr;
		// 当前所处在经验值对应的等级curr

		float exp = curr < Rank_Def.datas.length - 1 ? (lastRankExp - Rank_Def.datas[curr].Exp)
				/ (Rank_Def.datas[curr + 1].Exp - Rank_Def.datas[curr].Exp) : 1;
		// 经验比例限制在0到1之间
		exp = exp <= 0 ? 0 : exp;
		exp = exp >= 1 ? 1 : exp;
		// 绘制经验条进度
		badge.getAction(1).getFrameId(1)
				.paintFrame(g, x, 12 + y, 0, true, 0.8f * exp, 0.8f);
		// 按Lvsmax选择动画绘制等级标记
		if (Rank_Def.datas[curr].Lvsmax > 0) {
			// Lvsmax values 2, 4 and 8 select actions 2, 3 and 4, and any other positive value
			// uses action 0; the frame is LVsgain - 1, so LVsgain counts from 1.
			switch (Rank_Def.datas[curr].Lvsmax) {
			case 2:
				badge.getAction(2).getFrameId(
						Rank_Def.datas[curr].LVsgain - 1)
						.paintFrame(g, x, y, 0, true, 0.8f, 0.8f);
				break;
			case 4:
				badge.getAction(3).getFrameId(
						Rank_Def.datas[curr].LVsgain - 1)
						.paintFrame(g, x, y, 0, true, 0.8f, 0.8f);
				break;
			case 8:
				badge.getAction(4).getFrameId(
						Rank_Def.datas[curr].LVsgain - 1)
						.paintFrame(g, x, y, 0, true, 0.8f, 0.8f);
				break;
			default:
				badge.getAction(0).getFrameId(
						Rank_Def.datas[curr].LVsgain - 1)
						.paintFrame(g, x, y, 0, true, 0.8f, 0.8f);
				break;
			}
		}
		// The badge is drawn using the computed bracket index, not the saved rank level.
		drawBadge(g, curr, x - 37, y + 8, 0.5f, false);
	}

	/**
	 * Bars are painted only for ships not in the game queue.
	 */
	public void drawRoleHpHUD(Graphics g) {
		for (int i = 0; i < shipBloods.size(); i++) {
			AllShipBlood ship = shipBloods.get(i);
			if (ship.isInGame == false) {// 非进入游戏队列的显示
				ship.drawShipBloodBarHUD(g);
			}
		}
	}

	private void pressHUD胜利(float x, float y, int finger) {

	}

	/**
	 * For area 14, the back button: if worldBattle_Team still has ships out, control returns to
	 * map 2; otherwise the global state is switched to 47.
	 */
	private void releasedHUD胜利(float x, float y, int finger) {
		int temp = getPointNum(curHUDArea, x, y, (byte) 2);
		if (temp == pressMenuHUD) {
			switch (temp) {
			case 14: {
					if (InterstellarCover.worldBattle_Team.get出征战舰数量() > 0) {
						InterstellarCover.worldBattle_Map.goToMap2();
					} else {
						InterstellarCover.setST((byte) 47);
					}
			}
				break;
			}
		}
	}

}
