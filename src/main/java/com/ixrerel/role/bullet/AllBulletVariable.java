/*
 * Holds the per-bullet fields shared by the bullet classes: a move-state byte with its named
 * values, launch and path data for guided missiles, a sound index, smoke position and animation,
 * and the current laser length. The move-state values 0 to 3 are the tracking sequence driven by
 * runMoveStatus, and 10 to 12 are the stationary and laser-anchored states.
 */
package com.ixrerel.role.bullet;

import com.brivavan.engine.animation.normal.Playerr;
import com.ixrerel.role.AllRole;

public abstract class AllBulletVariable extends AllRole {
	// -------------------------扑向目标类型导弹-----------------------
	public byte angleAStatus;
	/**
	 * Values stored in angleAStatus.
	 */
	public final static byte angleAStatus_加速 = 0;
	public final static byte angleAStatus_减速 = 1;

	// -----------------------------------------------------------------------------------------------------
	/** 移动状态 导弹用 */
	public byte moveStatus;
	/** 移动状态·永久直线 */
	public final static byte MOVESTATUS_永久直线 = 0;
	/** 移动状态·跟踪_开始直线 */
	public final static byte MOVESTATUS_跟踪_开始匀减速直线 = 1;
	/** 移动状态·跟踪_开始旋转 */
	public final static byte MOVESTATUS_跟踪_转弯 = 2;
	/** 移动状态·跟踪_继续直线 */
	public final static byte MOVESTATUS_跟踪_继续匀速直线 = 3;
	/** 移动状态·装备激光不动 */
	public final static byte MOVESTATUS_装备激光原地不动 = 11;
	/** 移动状态·原地不动 */
	public final static byte MOVESTATUS_原地不动 = 10;
	/** 移动状态·飞机激光不动 */
	public final static byte MOVESTATUS_飞机激光原地不动 = 12;

	// -----------------------感应制导导弹-----------------------------------
	/** 是否加入追踪模块 */
	public boolean isTrack;
	/** 发射点 */
	public float fireX, fireY;
	/** 距离距离 */
	public float fireDis;
	/** 发射角度 */
	public float fireRota;
	/** 最后个点 */
	public float lastFireX, lastFireY;
	/** 累计路程 */
	public float sumLength;
	// ----------------------------------------------------------------------------------------------------------
	public int musicIndex = -1;

	// ----------------------------------------------------------------------------------------------------------
	// ---------------------追踪------------
	public int bulletType;

	// ----------------------------------------------------------------------------------------------------------
	public float missilesSmokeX;
	/**
	 * Smoke position and the player that animates it, kept per bullet.
	 */
	public float missilesSmokeY;
	public Playerr missilesSmoke;

	/**
	 * Empty body; calling it has no effect here.
	 */
	public void 全局() {
	}
	// ----------------------------------------------------------------------------------------------------------
	// ----------------------激光---------------------------------------------------------------------------------
	// ----------------------------------------------------------------------------------------------------------

	public float curLaserDis;

}
