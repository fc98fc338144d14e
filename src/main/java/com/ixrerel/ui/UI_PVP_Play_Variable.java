/*
 * Holds the per-battle state shared by the PVP play screen and its settlement code: camera mode
 * constants, formation positions and speed, health totals and fractions, finish and surrender
 * timers, world-battle ratios and building bullets.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.AntiCrackNumF;
import com.ixrerel.role.ShowPvpShipInfo;
import com.ixrerel.role.hegemonygrid.AppearBuildingBullet;

import java.util.ArrayList;

public abstract class UI_PVP_Play_Variable extends AllUI {

	public final static byte CAMERASTA_寻找目标 = 0;
	public final static byte CAMERASTA_跟随战阵 = 1;
	public final static byte CAMERASTA_交火 = 2;
	public static boolean isAutoFire = true;// 自动开火
	public static boolean isPvpStop = false;
	public byte isPvpWinOrLose;
	public boolean is失败全灭, is认输;

	// 是否可以手动选择对方焦点战舰
	public static boolean is我方CanSelPvpFocusShip = true;
	public static boolean is敌方CanSelPvpFocusShip = true;

	public float x_选中玩家战舰手指框;
	public float y_选中玩家战舰手指框;

	public float enemyGridX, spriteGridX, enemyGridY, spriteGridY;// 两边方阵的所在的坐标
	public float enemyGridCenterX, spriteGridCenterX, enemyGridCenterY, spriteGridCenterY;
	public int limitTime = 90 * 60;
	public int playTime;
	public int perGridWH = 60 * 3;
	public int initGridSpeedX = 20;// 默认方阵移动速度
	/**
	 * Copied from initGridSpeedX during field initialisation, so later changes to initGridSpeedX
	 * do not reach it.
	 */
	public int gridSpeedX = initGridSpeedX;// 方阵移动速度
	public float showFinishPercentHPSprite;// 用于显示滑动的血量变化
	public int allSprteMaxHP, allSprteCurHP, allEnemyMaxHP, allEnemyCurHP;// 我方和敌方的当前血
	public int maxMyDropWBItemHP, maxMyDropWBBoxHP, maxEnemyDropWBItemHP, maxEnemyDropWBBoxHP;
	/**
	 * Computed elsewhere; pvpFinish_WB scales percentHPEnemy by 1e9 for the server.
	 */
	public float percentHPSprite, percentHPEnemy;
	public byte cameraStatus = CAMERASTA_寻找目标;
	public int cableDis = 800;// 拉锁
	public int GridDis = 10;// 方阵之间的间隙
	public int totalAdaptiveTime = 60;
	public float adaptiveSizeSpeed, targetAdaptiveSize;
	public ShowPvpShipInfo showPvpShipInfo;
	public final int totalPvpFinishTime = 130;// 结束动画显示时长
	public int pvpFinishTime;
	public Playerr pvpFinishZi = new Playerr(Sys.spriteRoot + "UI_finish", true, true, false);
	public float scalePvpFinishZi = 0;
	public final int totalTime认输 = 300;// 倒计时
	public int time认输 = 0;

	/**
	 * The four arrays of eight start with null elements, and all four must be filled before
	 * pvpFinish_WB reads and clamps them.
	 */
	public AntiCrackNumF[] myWBBili = new AntiCrackNumF[8];
	public AntiCrackNumF[] enemyWBBili = new AntiCrackNumF[8];
	public AntiCrackNumF[] maxMyWBBili = new AntiCrackNumF[8];
	public AntiCrackNumF[] maxEnemyWBBili = new AntiCrackNumF[8];
	public ArrayList<AppearBuildingBullet> appearBuildingBullets = new ArrayList<AppearBuildingBullet>();
	public int combatPVP_我方 = 100;
	public int combatPVP_敌方 = 100;
	/**
	 * Set by pvpWin and pvpLose so each sends at most one settlement; nothing in these classes
	 * clears it.
	 */
	public boolean isSendPvpSettle;
}
