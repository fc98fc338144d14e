/*
 * Holds the per-ship state shared by the ship classes: equipment slots, skill levels and
 * cooldowns, lazily filled collision box caches, patrol points, escape counters and timers for
 * slowing effects. Several arrays are sized when the object is created. In particular, curSkillsLv
 * needs savedata[0] and its skill data to be loaded before any ship is built.
 */
package com.ixrerel.role.ship;

import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.equipment.AllEquipment;

public abstract class AllShipVariable extends AllRole {
	public static final byte JOB_小兵 = 1;
	public static final byte JOB_精英 = 2;
	public static final byte JOB_BOSS = 3;
	public boolean is选中的玩家战舰;
	public boolean is得宝石, is得金币;
	public float PowHuaX, PowHuaY;
	public int ID_CAMP;// 消耗了多少金币的ID阵营
	public int saveDataIndex;// 是第几个存档的
	public static final int ESCAPETIME = 10 * 60;
	public boolean isFlagShip;
	public int escapeNum;// 逃跑的次数
	public int time_被打;
	public static final int totalTime_被打 = 300;// 被点击的状态，主炮，血条
	public AllShipBlood shipBlood;
	public static final float backMaxSpeedBili = 0.3f;
	public float backMaxSpeed;
	public float maxDebutSpeed;
	/**
	 * Provides one cannon slot, 35 weapon slots and 15 engine slots. Empty slots stay null, and
	 * setAvgAtkDis skips them.
	 */
	public AllEquipment[] cannons = new AllEquipment[1], weapons = new AllEquipment[35], engines = new AllEquipment[15];
	public byte[] curSkillsLv = new byte[savedata[0].skillData.getUnlockSkill().length];
	/**
	 * One row of five ints for each entry of activeSkillProp.
	 */
	public int[][] curActiveSkillProp = new int[activeSkillProp.length][5];
	/**
	 * Null until the matching getter in AllShipGetSet first builds them from the current frame.
	 */
	public CollisionArea[] coxShipBox, weaponBox, engineBox, cannonBox;// 碰撞矩形，武器碰撞矩形，引擎火焰碰撞矩形
	public float shipW, shipH;
	public float initX, initY;
	public static final int MAXESCAPENUM = 1;
	public Playerr arrow;
	public float rockCoe = 1;
	/** 移动时的最大功率 */
	public float movePowerMax = 0.000001f;
	/** 转向时最大功率 */
	public float rotaPowerMax = 0.000001f;
	/** 晃动 */
	public float rockRota = -1;
	public boolean is被玩家锁定;
	public boolean is躲碰撞;
	/** PVE的小兵，精英，BOSS */
	public byte job = JOB_小兵;
	public boolean isHavePatrolPath = true;
	public boolean isEnemySmallShip;
	/** 巡逻的播放怪的坐标。第一个东西是index，第二，三个是x，y，最后一个是是否显示 */
	public int[][] point_巡逻;
	/** 当前播放到几个点了 */
	public int curPoint_巡逻;
	/** 技能冷却时间 */
	public int[] curCDTime = { 0, 0, 0, 0 };
	/** 当前技能类型 */
	public int[] curSkillType = { -1, -1, -1, -1 };

	public int isPut浮游之舞;
	public int timePut浮游之舞, curNUM_浮游之舞 = 6;
	public boolean isDrawArrow;
	public float[][] curDockBoxXY;
	/**
	 * Thirty rows of four floats each, allocated up front for every ship.
	 */
	public float[][] clipStart = new float[30][4];

	public float chubingTexiaoX, chubingTexiaoY, chubingTexiaoScale = 1;
	public int curTeXiaoAnimIndex;
	public Playerr hpPlayer;
	public CollisionArea[] hpAreaAll;
	// ---加成属性---
	public float newInertia;
	public float CCC;
	public float rotaCoe;
	public float skillAddPowerBili;
	public static final float scaleDock = 0.7f;
	/** 这是口袋式逃跑里面的东西 */
	public float avoidR, avoidArcR, avoidArcRota;
	public float avgAtkDis;
	public float huohuaBili = .5f;// 火滑毒药攻速减速比例
	/**
	 * Each slowing effect pairs a running timer with its length. The timers start at 9999, far
	 * above every length.
	 */
	public int time被空间扰乱炮减速 = 9999, totalTime被空间扰乱炮减速 = 60;
	/** 冷凝花的减速比例 */
	public float bili被冷凝光束减速 = 1;
	public int time被冷凝光束减速 = 9999, totalTime被冷凝光束减速 = 90;
	public int time被减速导弹减速 = 9999, totalTime被减速导弹减速 = 180;

	@Override
	public void 全局变量() {
	}

	@Override
	public void 全局常量() {
	}

}
