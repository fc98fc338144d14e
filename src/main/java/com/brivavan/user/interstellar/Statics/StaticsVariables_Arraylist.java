/*
 * Holds shared runtime collections as public static fields: battle objects such as bullets,
 * planes, ships, effects and wreckage, plus dialogs, map placement data and ships that need
 * repair. Each list is created empty when the class loads, and other code reads and changes it
 * through the class name; implementing StaticsConstants gives the class those constants by bare
 * name.
 */
package com.brivavan.user.interstellar.Statics;

import com.brivavan.worldbattle.Coordinate;
import com.ixrerel.role.Aerolite;
import com.ixrerel.role.AfterBattleItem;
import com.ixrerel.role.AppearHP;
import com.ixrerel.role.BattleItem;
import com.ixrerel.role.BattleItem_WB;
import com.ixrerel.role.Cable;
import com.ixrerel.role.Effect;
import com.ixrerel.role.Huohua;
import com.ixrerel.role.WBShipBoom;
import com.ixrerel.role.Wreckage;
import com.ixrerel.role.WreckageFire;
import com.ixrerel.role.bullet.AllBullet;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.hegemonygrid.DefBox;
import com.ixrerel.role.hegemonygrid.MapPoint;
import com.ixrerel.role.hegemonygrid.Strategy;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.plane.Plane_Smoke;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.role.ship.AllShipBlood;
import com.ixrerel.role.ship.ChubingList;
import com.ixrerel.role.skill.AllSkills;
import com.ixrerel.ui.dialog.AllDialog;

import java.util.ArrayList;

/**
 * allShips, ships and enemyShips are separate list objects, so adding a ship to one does not put
 * it in the others. repairShipSlots holds boxed Byte values: remove with a byte argument widens to
 * int and removes by index, so removing by value needs a Byte object.
 */
public class StaticsVariables_Arraylist implements StaticsConstants {

	

	//缆射
	public static ArrayList<Cable> cables = new ArrayList<Cable>();
	//我方的弹射飞机
	public static ArrayList<AllPlane> planes = new ArrayList<AllPlane>();
	//敌方的弹射飞机
	public static ArrayList<AllPlane> enemyPlanes = new ArrayList<AllPlane>();
	/**
	 * Unlike the lists, planeSmokes has no initial value, so it stays null until something assigns
	 * it.
	 */
	public static Plane_Smoke[] planeSmokes;
	
	//我方子弹
	public static ArrayList<AllBullet> bullets = new ArrayList<AllBullet>();
	//敌方子弹
	public static ArrayList<AllBullet> enemyBullets = new ArrayList<AllBullet>();
	//技能
	public static ArrayList<AllSkills> skills = new ArrayList<AllSkills>();
	
	//所有飞机
	public static ArrayList<AllShip> allShips = new ArrayList<AllShip>();
	//己方飞机
	public static ArrayList<AllShip> ships = new ArrayList<AllShip>();
	//敌方飞机
	public static ArrayList<AllShip> enemyShips = new ArrayList<AllShip>();
	//未上阵舰船
	public static ArrayList<AllShip> ships_未上阵 = new ArrayList<AllShip>();
	//火花
	public static ArrayList<Huohua> huohuas = new ArrayList<Huohua>();
	//装备
	public static ArrayList<AllEquipment> equips = new ArrayList<AllEquipment>();
	//飘字
	public static ArrayList<AppearHP> appearHP = new ArrayList<AppearHP>();
	//陨石
	public static ArrayList<Aerolite> aerolites = new ArrayList<Aerolite>();
	//出兵列表
	public static ArrayList<ChubingList> chubinglist = new ArrayList<ChubingList>();
	//战斗中的道具
	public static ArrayList<BattleItem> battleItems = new ArrayList<BattleItem>();
	//战斗中的世界boss道具
	public static ArrayList<BattleItem_WB> battleItems_WB = new ArrayList<BattleItem_WB>();
	//战斗结束时所有还存活的部分
	public static ArrayList<AfterBattleItem> afterBattleItems = new ArrayList<AfterBattleItem>();
	//特效
	public static ArrayList<Effect> effects = new ArrayList<Effect>();
	//掉落的残骸
	public static ArrayList<Wreckage> wreckages = new ArrayList<Wreckage>();
	//燃烧的残骸
	public static ArrayList<WreckageFire> WreckageFires = new ArrayList<WreckageFire>();
	//血量显示
	public static ArrayList<AllShipBlood> shipBloods = new ArrayList<AllShipBlood>();
	//对话框
	public static ArrayList<AllDialog> allDialogs = new ArrayList<AllDialog>();
	public static ArrayList<Strategy> strategys=new ArrayList<Strategy>();//策略索引
	public static ArrayList<DefBox> defBoxes=new ArrayList<DefBox>();//临时可放置点
	public static ArrayList<Coordinate> dCoordnates=new ArrayList<Coordinate>();//临时的方向点
	public static ArrayList<MapPoint> mapPoints=new ArrayList<MapPoint>();//所有可放置的点
	
	
	//有需要修理的舰船
	public static ArrayList<Byte> repairShipSlots=new ArrayList<Byte>();
	
	//世界boss的飞机死亡爆炸
	public static ArrayList<WBShipBoom> wbShipBooms = new ArrayList<WBShipBoom>();
}
