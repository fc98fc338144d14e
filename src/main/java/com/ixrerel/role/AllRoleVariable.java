/*
 * Declares the fields and status codes shared by every role, together with static values that all
 * roles see at once. The status codes fall in numeric bands: 1–12 for general movement and attack,
 * 14–70 for STA_ behaviour states, 78–92 for equipment, 100–105 for controlled cannons and 110–113
 * for cannon AI. AllRoleGetSet fills in the chain type_小 → kind_中 → label, the ID and the level,
 * and reads position, angle, frame and collision data from the fields here. level_敌方, level_友军 and
 * roleID are static, so a write by one role is seen by all.
 */
package com.ixrerel.role;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.AntiCrackNumF;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;

public abstract class AllRoleVariable extends StaticsVariables {
	public static final byte STATUS_ATTACK = 2;// 攻击状态
	public static final byte STATUS_MOVE = 1;// 移动状态
	public static final byte STATUS_STARTFLY = 3;
	public static final byte STATUS_LINE = 4;// 直线移动
	public static final byte STATUS_CRITERIUM = 5;
	public static final byte STATUS_BACK = 6;
	public static final byte STATUS_ESCORT = 7;// 保护友军
	public static final byte STATUS_SNAPLINE = 8;
	public static final byte STATUS_FORCEBACK = 9;// 强制返回母舰
	public static final byte STATUS_回复转向 = 10;// 恢复默认方向
	public static final byte STATUS_瞄准 = 11;
	/**
	 * Its value differs from STATUS_ATTACK (2) although both name an attack, so the two do not
	 * match in comparisons.
	 */
	public static final byte STATUS_攻击 = 12;
	public static final byte STA_非战斗 = 14;
	public static final byte STA_待机 = 15;
	public static final byte STA_巡逻 = 20;
	public static final byte STA_战斗 = 21;
	public static final byte STA_接近 = 25;
	public static final byte STA_定点攻击 = 30;
	public static final byte STA_盘旋 = 35;
	public static final byte STA_逃跑 = 40;
	public static final byte STA_准备放技能1 = 45;
	public static final byte STA_放技能1 = 46;
	public static final byte STA_准备放技能2 = 47;
	public static final byte STA_放技能2 = 48;
	public static final byte STA_准备放主炮 = 49;
	public static final byte STA_放主炮 = 50;

	public static final byte STA_恢复 = 55;
	public static final byte STA_直线移动 = 60;
	public static final byte STA_死亡 = 70;

	/**
	 * The equipment states sit above 70, so they do not overlap the role states that end at
	 * STA_死亡.
	 */
	public static final byte STA_EQUIP_没有敌人恢复默认方向 = 78;// 没有敌人，恢复默认方向
	public static final byte STA_EQUIP_初始为默认方向 = 79;// 初始为默认方向
	public static final byte STA_EQUIP_没有敌人和战舰同向 = 80;// 没有敌人，和战舰同向
	public static final byte STA_EQUIP_匀速旋转 = 81;
	public static final byte STA_EQUIP_瞄准 = 82;// 瞄准
	public static final byte STA_EQUIP_蓄力 = 83;// 蓄力
	public static final byte STA_EQUIP_攻击 = 84;// 攻击
	public static final byte STA_EQUIP_失效 = 85;
	public static final byte STA_EQUIP_永远和战舰同向 = 86;
	public static final byte STA_EQUIP_本关永久失效恢复默认方向 = 87;
	public static final byte STA_EQUIP_战舰死亡状态 = 88;
	public static final byte STA_EQUIP_强制恢复默认方向 = 89;// 直接恢复默认方向
	public static final byte STA_EQUIP_放出飞机 = 90;// 放飞机
	public static final byte STA_EQUIP_主炮正在放激光不转向 = 91;
	public static final byte STA_EQUIP_攻击模块正在放激光 = 92;

	public static final byte STA_CANNON_不动 = 100;
	public static final byte STA_CANNON_跟随摇杆转动 = 101;
	public static final byte STA_CANNON_锁定目标 = 102;
	public static final byte STA_CANNON_蓄力 = 103;
	public static final byte STA_CANNON_攻击 = 104;
	public static final byte STA_CANNON_按住攻击键跟随目标 = 105;

	public static final byte STA_CANNON_AI_和战舰同向 = 110;
	public static final byte STA_CANNON_AI_瞄准目标 = 111;
	public static final byte STA_CANNON_AI_蓄力 = 112;
	public static final byte STA_CANNON_AI_攻击 = 113;

	public String name;// 名字
	public String Desc;
	/**
	 * Raw type number; setKind derives kind_中 from the range it falls in, e.g. 8010–8509 gives
	 * kind 1.
	 */
	public int type_小;
	/**
	 * Set by setID from the shared roleID counter: negative for camp 3, positive for camps 1 and
	 * 2.
	 */
	public int ID;
	/**
	 * Camps 1, 2 and 3 are the only values setID and setLevel act on; camp 2 takes levels from
	 * Friendly_Def and camp 3 from Enemy_Def.
	 */
	public int camp;// 阵营
	public byte kind_中;
	/**
	 * Derived from kind_中 by setLabel, one of 0–4.
	 */
	public byte label;

	public byte style_大;
	public byte bodyType;// 种类

	public int hp_max;
	public int init_hp_max;
	public int mp_max;
	public int mp;
	public int attack;
	public int initAttack;
	public int defend;

	public int magic_attack;
	public int magic_defend;
	public int hitrate;
	public int strikerate;
	public int strikeatk;
	public int lucky = 0;// 幸运
	public float hp_bili;
	/**
	 * actionIndex and boxIndex select the action and frame of curAnim whose collision areas
	 * setBodyArea measures.
	 */
	public int actionIndex;
	public int boxIndex;
	public byte rotaDir;

	public Playerr curAnim;
	public int curIndex, index, animIndex;
	public Playerr curAnim2;
	public int curIndex2, animIndex2;
	public Playerr curAnim3;
	public int curIndex3, animIndex3;
	public Playerr curAnim4;
	public int curIndex4, animIndex4;
	public Playerr curAnim5;
	public int curIndex5, animIndex5;

	public int weight;// 重量
	public int initWeight; // 初始重量
	public int load;// 能量
	public int initLoad; // 开局给的能量
	public int existTime;// 存在时间
	public int injureTime;
	public int[] attackBox = null;
	// 其他
	public int huifuli;
	public int imgIndex = 0;

	public int color = 0xFFFFFFFF;

	public int quality;// 品质
	/**
	 * Changed through setCurStatus, which also copies the old value into lastStatus on each call.
	 */
	public int curStatus;// 当前状态
	public int curStatusTime;// 当前进入的状态的时间
	public int debutTime = 0;// 进场时间

	public int lastStatus;// 上一状态
	public int nextStatus;// 下一状态
	public CollisionArea[] curAnimArea;// 当前帧的碰撞区域
	public int level = 0;
	/**
	 * Read back through getHp as its integer value and written through setHp.
	 */
	public AntiCrackNumF hp = new AntiCrackNumF();

	public int bloodStatus = 100;

	public float x, y;

	public float startPosX, startPosY;// 初始位置点
	public float nearDistance = 50;
	// 碰撞相关
	public Polygon shape;

	// 物理属性
	public boolean isMoving;
	public float totalMaxSpeed = 1000, maxSpeed, speedX, speedY, speed, a = 0.1f, aX = 0.1f, aY = 0.1f;// 速度和加速度
	/**
	 * bodyArea starts at 1 and is replaced by the polygon area whenever setBodyArea runs with an
	 * animation loaded.
	 */
	public float h, w, bodyArea = 1;// 高度、宽度

	public Body body;// box2d 的body
	public PolygonShape bodyShape;// 物理碰撞框

	public static final float chubingTexiaoR = 250f;
	public static final float RATIO_绝地反击 = 0.3f;
	public int animType = -1, animType2 = -1, animType3 = -1, animType4 = -1, animType5 = -1;
	/**
	 * Kept in 0 to 360 by setRota for inputs from -1080 upward; setRota also applies it to
	 * curAnim.
	 */
	public float rota;// 角度
	/**
	 * Equal to 360, a value setRota never returns for inputs from -1080 upward.
	 */
	public static final float ROTA_跟随战舰 = 360;
	public boolean isRoting;// 是不是在旋转
	public boolean isDraw = true;// 是否绘制
	public boolean isAtking;// 是不是攻击中
	public int atkTime = 99999;
	public int AtkBigInterval = 50;// 攻击间隔
	public int AtkSmallInterval = 3;// 多次发射的间隔
	public int initAtkBigInterval = 50;
	public int cannonAtkInterval = 150;
	public int drawlevel = 1000;// 绘制的等级
	public byte firstTarget = 2;// 优先攻击的目标
	public boolean isFilter = false;

	public CollisionArea[] coxBox;// 碰撞框
	public float[] drawCoxBoxPointX;// 碰撞框的点
	public float[] drawCoxBoxPointY;
	public float[] initCoxBoxPoint;// 初始碰撞框
	public boolean isLeft;// 判断左向右还是右向左
	public float boomDis;

	public float alpha = 1;// 透明度
	public float scale = 1;// 长宽同比例缩放
	public float rotaSpeed = 0;
	public float maxRotaSpeed = 4;
	public float totalMaxRotaSpeed = 400;
	public float scaleX = 1;
	public float scaleY = 1;

	public float deadColor = 1;

	public int totalExistTime = 99999999;// 存在时间
	public int initStatus;// 初始状态
	public float initSpeed;// 初始速度
	public float initRota;// 初始方向

	/**
	 * Static: setLevel refreshes these only for kind 0 roles, and other roles of the same camp
	 * copy the last stored value.
	 */
	public static int level_敌方;// 敌方等级
	public static int level_友军;// 友军等级
	public AllShip curShip;// 当前战舰
	public AllEquipment curEquip;// 当前配备
	public AllPlane curPlane;// 当前飞机

	public AllShip tarShip;// 任意目标
	public AllShip tarBigShip;
	public AllPlane tarPlane;// 飞机目标
	public AllShip tarSkill1Ship;// 技能1目标
	public AllShip tarSkill2Ship;// 技能2目标
	public AllShip tarMainGunShip;// 主炮目标
	public AllShip tar跟踪导弹Ship;// 跟踪导弹目标
	public AllShip tarCannonShip;// 加农炮目标
	public AllShip tarHandCannonShip;// 手炮的目标
	public AllEquipment tarEngine;// 目标引擎部件
	public AllEquipment tarWeapon;// 目标武器部件

	/**
	 * Each quality table holds six entries with entry 0 being zero; qua_Load_Cannon is three times
	 * qua_Load at every index, e.g. 4 gives 12.
	 */
	public static final int[] qua_Load = { 0, 1, 2, 3, 4, 5 };// 装备占用的能量
	public static final int[] qua_Load_Cannon = { 0, 3, 6, 9, 12, 15 };// 装备占用的能量
	public static final int[] qua_Load_Engine = { 0, 0, 0, 0, 0, 0 };// 装备占用的能量
	/**
	 * qua_MainGun_Combat is exactly five times this table at each index, e.g. 220 becomes 1100.
	 */
	public static final int[] qua_Combat = { 0, 100, 220, 390, 640, 1050 };
	public static final int[] qua_MainGun_Combat = { 0, 500, 1100, 1950, 3200, 5250 };
	/**
	 * Passed to StaticsFunction.getLevel together with the index and id.
	 */
	public byte inSlotID;
	public int hurtRange = 40;// 原始伤害范围
	public float guardR;// 武器的警戒范围
	public int attackRange = 40;// 武器的攻击范围
	public int initAttackDis = 40;// 武器的初始攻击范围
	// LvUp
	public int exp_up;// 升级的经验
	public int exp;
	public int LvUpProp;
	public float LvUpPropNum;
	public int spLvUpProp;
	public float spLvUpPropNum;
	/**
	 * Incremented by each setID call before the ID is chosen, so the first role gets 1, or -1 in
	 * camp 3.
	 */
	public static int roleID = 0;// AllRole的ID

	public static final int totalDebutTime = 50;
	public static final int totalCostEnergy = 9000;
	public float scaleX_DrawLaser = 1;// 激光画的长度
	public final int maxBeSightNum = 1;
	public int isBeSightNum;

	public static final float skillPianyiX = 20;
	public boolean isRemove;

	public void 全局变量() {
	}

	public void 全局常量() {
	}
}
