/*
 * Shared state for the world battle map screen: status codes for map interaction, static grid maps
 * keyed by Sta_Hegemony.XYtoKey, per-team sprites, touch positions and times, dialogs, and tick
 * counters. The grid maps and sprite array are static, so the loading screen and every map
 * instance read and write the same objects. The status codes are not in value order; what matters
 * is that each value is distinct.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.graphics.Texture;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.ixrerel.role.hegemonygrid.BattleReportDialog;
import com.ixrerel.role.hegemonygrid.CreateBuildingDialog;
import com.ixrerel.role.hegemonygrid.DefenseRewardBoxDialog;
import com.ixrerel.role.hegemonygrid.HegemonyGrid;
import com.ixrerel.role.hegemonygrid.HegemonySprite;
import com.ixrerel.role.hegemonygrid.OperateBuildingDialog;
import com.ixrerel.role.hegemonygrid.PressingGrigInfo;
import com.ixrerel.role.hegemonygrid.UseStrategyDialog;

import java.util.HashMap;

/** 大地图界面-变量相关 */
public abstract class UI_WorldBattle_Map_Variable extends AllUI{
	/**生命周期中 无 */
	public static final byte STATUS_MAP_无=0;
	/**生命周期中 按下地图*/
	public static final byte STATUS_MAP_按下地图=1;
	/**生命周期中 滑动地图 */
	public static final byte STATUS_MAP_滑动地图=2;
	/**生命周期中 地图自动滑动*/
	public static final byte STATUS_MAP_地图自动滑动=3;
	/**生命周期中 迅速回到指定坐标*/
	public static final byte STATUS_MAP_迅速回到指定坐标=12;
	/**生命周期中 迅速回到玩家战舰*/
	public static final byte STATUS_MAP_迅速回到玩家战舰=4;
	/**生命周期中 选中地图格子*/
	public static final byte STATUS_MAP_选中地图格子=5;

	/**生命周期中 选择侦查方向*/
	public static final byte STATUS_MAP_选择侦查方向=11;
	/**生命周期中 选择建造方向*/
	public static final byte STATUS_MAP_选择建造方向=9;
	/**生命周期中 选择驻守方向*/
	public static final byte STATUS_MAP_选择驻守方向=8;
	/**生命周期中 选中位于自己战舰周围敌人所在地图格子*/
	public static final byte STATUS_MAP_选中自己战舰周围一个敌人所在地图格子=7;
	/**生命周期中 选择使用己方自己建筑*/
	public static final byte STATUS_MAP_选择使用设施的格子=10;
	
	public static HashMap<Integer,HegemonyGrid> showHGrids=new HashMap<>();
	/**
	 * Holds every grid of the map. initMapGrid fills it once, and the loading screen's server
	 * reply updates its entries in place.
	 */
	public static HashMap<Integer,HegemonyGrid> allHGrids=new HashMap<>();
	/**
	 * Indexed by team index. A slot is non-null while runDefaultCurBattleTeam finds that team 出征中.
	 */
	public static HegemonySprite[] hSprites=new HegemonySprite[9];
	
	public float pressHUDXX,pressHUDYY;
	public float pressXX,pressYY;
	public float pressX,pressY;
	public long pressTime;

	public float releasedX,releasedY;
	public long releasedTime;
	public long moveTime;
	
	/**
	 * Movement distance used as the slide threshold for map dragging.
	 */
	public final float slideDis=5;	//滑动距离
	public float speed_Map;
	public float rotaSpeed_Map;
	
	/**生命周期*/
	public byte status_map;
	
	public static final int TIME_STARTSHOW=3;
	
	/**战斗队伍*/
	public byte curBattleTeam;
	
	public final float speed迅速回到玩家战舰=120;//迅速回到玩家战舰的移动速度
	/**迅速回到玩家战舰 是否朝向指定坐标*/
	public boolean isAbsolute迅速回到玩家战舰;
	/**
	 * These flags and isMovingLittleMap are reset to false by initData on every load.
	 */
	public boolean is选择驻守方向=false;
	public boolean is准备建造建筑=false;
	public boolean is准备使用建筑=false;
	public boolean is准备使用策略=false;
	public boolean is极速回到玩家战舰=true;
	
	public void setStatus_map(byte status_map) {
		// Setting the current value returns early, so code added after the assignment would run
		// only on a real change.
		if(this.status_map==status_map) {
			return;
		}
		this.status_map=status_map;
	}
	
	/**
	 * 
	 * @param type 目标类型
	 * @param isAbsolute 是否朝向指定坐标
	 */
	public void setStatus迅速回到玩家战舰(byte type,boolean isAbsolute) {
		// Enters STATUS_MAP_迅速回到玩家战舰 (value 4). It then stores whether the move heads for a given
		// coordinate rather than a team ship.
		setStatus_map(STATUS_MAP_迅速回到玩家战舰);
		isAbsolute迅速回到玩家战舰=isAbsolute;
	}
	
/**选择驻守方向---------------------------------------------分割线*/
	public int[] garrisonSideKey;
	public int[] sideKey_侦查;
/**选择驻守方向---------------------------------------------分割线*/
	
/**选择建造方向---------------------------------------------分割线*/
	public int[] buildSideKey;
/**选择建造方向---------------------------------------------分割线*/
	/**
	 * 小地图的鸟瞰图
	 */
	public Texture littleMapTexture;
/**创建小地图的鸟瞰图---------------------------------------------分割线*/
	
	public Playerr qipaoImg;//气泡
	public CollisionArea[] qipaoHUDArea;//气泡

	public PressingGrigInfo pressingGrigInfo;
	
	public int pressKey;
	
/**创建建筑---------------------------------------------分割线*/
	public OperateBuildingDialog operateBuildingDialog;
	public UseStrategyDialog useStrategyDialog;
	public BattleReportDialog battleReportDialog;
	public DefenseRewardBoxDialog defenseRewardBoxDialog;
	public CreateBuildingDialog createBuildingDialog;
/**创建建筑---------------------------------------------分割线*/
	
	public int timeGetAllGridsBaseInfo;//维护所有格子基础信息
	public int timeGetMyGarrisonGridInfo;//维护自己驻守格子信息
	
	/**
	 * Three x,y pairs of recent move positions.
	 */
	public float[][] lastMoveXY=new float[3][2];
	
	/**
	 * Starts at -999999, far outside the -50 to 50 index range of the grid, so the first real
	 * center never matches it.
	 */
	public int centerXindex=-999999,centerYindex=-999999;
	
	public boolean isCanPressNeiping=true;//是否可以点击内城图标
	public int pressGridKey=-1;
	/**
	 * Starts far off screen, so no grid position matches before a real press.
	 */
	public float pressGridHUDX=-100000000,pressGridHUDY=-100000000;
	
	
	public boolean isCanGetDefenseRewardBox=false;/**是否正在驻守奖励宝箱*/
	
	public boolean isMovingLittleMap=false;
	
	/**
	 * Set back to 0 by initData.
	 */
	public byte isFirstGetAllGridsBaseInfo=0;
	
	/**
	 * These counters start high at 999999 instead of 0.
	 */
	public int timeGet驻守宝箱奖励信息=999999;
	public int timeGetRealActionValue=999999;
	
	public int key_回到指定坐标=0;
	public int key_跳转星球坐标=0;
}
