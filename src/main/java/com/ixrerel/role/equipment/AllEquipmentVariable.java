/*
 * Holds the per-instance state that equipment roles build on: animations, energy and failure
 * timers, gather and produce times, movement and rotation power, carried-plane stats, weapon
 * cooldowns and firing settings. It extends AllRole and overrides 全局变量 and 全局常量 with empty bodies,
 * so it adds no setup of its own. Fields keep their declared defaults until code elsewhere sets
 * them.
 */
package com.ixrerel.role.equipment;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.ixrerel.role.AllRole;
import com.ixrerel.utils.GameRandom;

public abstract class AllEquipmentVariable extends AllRole {

	/**
	 * Static, so one value is shared by every instance of every subclass rather than held per
	 * equipment.
	 */
	public static int										roleID;

	/** 失效动画 */
	public Playerr											failTexiao					= new Playerr(Sys.spriteRoot + "UI_weapon", true, true, false);
	/** 开始画的时间 */
	public int												startDrawTime				= 1;
	/** 装备穿戴实体ID */
	public int locID;
	public float											locX;
	public float											locY;
	public Playerr											chubingTexiao;

	public float											addAtkBili;
	public float											addAtkDisBili;
	public int												bltAnimIndex;
	public int												bulletNumber;
	public int												bulletType;
	public int												totalBulletNumber;
	public int												curCostEnergy;
	public int												perCostEnergy;
	public int												perRecoveryCostEnergy		= 36;
	public int												failureTime;
	/**
	 * Starts equal to initTotalFailureTime (60), so both hold the same value until one of them is
	 * changed.
	 */
	public int												totalFailureTime			= 60;
	public int												initTotalFailureTime		= 60;
	public int												otherReFailTime;
	public Playerr											firelightAnim;
	public float											firelightScale				= 1.0f;
	public Playerr											flameAnim;
	public float											flameX;
	public float											flameY;
	public float											flameScaleX					= 0.4f;
	public int												gatherTime;
	public int												totalGatherTime;
	public int												totalContinuousTime;
	public float											initMovePower;
	public float											movePower;
	public float											initRotaPower;
	public float											rotaPower;
	public boolean											isArriveMaxRota;
	public boolean											isFreeRota					= true;
	public int												initTotalProduceTime;
	public int												totalProduceTime;
	public int												reInjure;

	public String											planeName;
	public int												planeHP;
	public int												planeAttack;
	public int												planeAtkDis;
	public int												planeBulletInterval;
	public int												planeBulletNum;
	public float											maxPlaneSpeed;
	public int												putPlaneNum;
	public int												totalMaxPlaneNum			= 3;
	public int												maxPlaneNum					= 3;

	/** 动力摧毁弹冷却 */
	public int												curTIME_动力摧毁弹				= 50 * 3;
	/** 远程干扰弹冷却 */
	public int												curTIME_远程干扰弹				= 30 * 3;
	/** 激光干扰炮冷却 */
	public int												curTIME_激光干扰炮				= 30 * 3;
	/** 减速导弹冷却 */
	public int												curTIME_减速导弹				= 100 * 2;
	
	// 火力发射类
	public static final byte								ATKTYPE_正常					= 1;
	public static final byte								ATKTYPE_预判					= 2;
	public static final byte								ATKTYPE_跟踪					= 3;
	/**
	 * Defaults to 1, the value of ATKTYPE_正常; ATKTYPE_预判 and ATKTYPE_跟踪 are the other declared
	 * choices.
	 */
	public byte												attackType					= 1;

	public float											rota_atk					= 30.0f;
	public float											initRota					= 0.0f;
	public float											alphaRota_atk				= 0.1f;
	public float											addSpeedAlphaRota_atk		= 0.05f;
	public float											subSpeedAlphaRota_atk		= 0.02f;
	public float											muzzleRange					= 0.0f;
	public float											bulletSpeed					= 0.0f;

	/**
	 * Set once per instance at construction from GameRandom.result with bounds 0.01 and 0.2, so
	 * separate instances can start with different values.
	 */
	public float											ranLaserBili				= GameRandom.result(0.01f, 0.2f);
	public int												laserNearestPoint			= -1;
	public boolean											is主炮要放光能量;
	public boolean											is船坞界面延时画				= false;

	@Override
	public void 全局变量() {}
	@Override
	public void 全局常量() {}

}
