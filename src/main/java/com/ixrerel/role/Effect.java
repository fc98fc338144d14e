/*
 * Drives short-lived visual effects on ships, equipment and map grid cells, each chosen by an
 * integer type: a constructor or set() stores the caller's fields, initImage picks sprites, scale
 * and start values and sometimes spawns children, and initProp fixes the lifetime and other
 * per-type starting state. Once per frame run() advances existTime, steps the animations and runs
 * the type's behaviour, such as growing, fading, following a ship or equipment, dealing area
 * damage or adding follow-up effects to the shared effects list, and paint() then draws by type.
 * Chained types hand control on by spawning at set frames, and a DelayShow callback carried along
 * a chain lets a server reply be applied at a chosen visual moment. The static useBuilding and
 * useRepairBuilding send a request and start such a chain on success, and newObject recycles
 * removed instances from a pool that grows on demand.
 */
package com.ixrerel.role;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.Statics.StaticsVariables_Arraylist;
import com.brivavan.user.interstellar.biz.MapBiz;
import com.brivavan.user.interstellar.def.Cannon_Def;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.worldbattle.C_RepairShips;
import com.brivavan.worldbattle.C_UseBuilding;
import com.brivavan.worldbattle.MapCell;
import com.brivavan.worldbattle.S_RepairShips;
import com.brivavan.worldbattle.S_Use_build;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.hegemonygrid.Sta_Hegemony;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.role.skill.AllSkills;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.UI_WorldBattle_Map;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;

import java.util.ArrayList;

public class Effect extends AllRole {

	/**
	 * Object pool scanned by newObject. Slots start null and are filled on demand, and a removed
	 * instance in a slot is reused through set(). When every slot holds a live effect the array is
	 * replaced by one twice as long, so 512 is only the starting size.
	 */
	public static Effect[] nodes = new Effect[512];

	private static int currIndex;
	/**
	 * Destination of the current leg of a wandering repair effect (types 85 and 193), in world
	 * coordinates, picked by initTargetRepairShipXY or initWBTargetRepairShipXY.
	 */
	public float targetRepairShipX, targetRepairShipY;
	/**
	 * Start point of the current leg. run() divides target minus start by the leg length in frames
	 * to get a constant step, so this must be refreshed whenever a new leg begins.
	 */
	public float curRepairShipX, curRepairShipY;
	/**
	 * Types 110, 170, 171 and 210 keep their spawn position here. Type 110 passes it to
	 * GameMath.relativePosition on its first frame.
	 */
	public float initX, initY; // 初始位置

	/**
	 * Rows 0 and 1 hold two offsets in the ship's own frame, and rows 2 and 3 hold the matching
	 * world points. The huge negative value marks a row as not yet chosen, so initSparkXY draws
	 * offsets once and later calls keep them.
	 */
	public float sparkXY[][] = { { -100000000, -100000000 }, { -100000000, -100000000 }, { -100000000, -100000000 }, { -100000000, -100000000 } };
	/**
	 * R is the radius used for damage reach, child scaling and spawn spread. R2 caches its square,
	 * so R 150 gives R2 22500.
	 */
	public float R, R2;// 作用范围
	/**
	 * Target point for the type 180 projectile. Movement stops and the chain continues once the
	 * effect comes within 1.1 steps of it.
	 */
	public float endX, endY;
	/**
	 * Parent effect of the spinning child types 130, 160, 186 and 230. Each child removes itself
	 * as soon as the parent is removed or absent.
	 */
	public Effect UpEffect;
	/**
	 * Base angle in degrees for a type 91 ray. Type 90 spawns eight rays with side 0, 45, ...,
	 * 315, and each ray re-rolls its rotation within about 30 degrees either side of this value.
	 */
	public float side;
	/**
	 * Its show() is run by the effect at a fixed moment: arrival for 180, frame 10 for 191 and
	 * frame 3 for 192. Server results are therefore applied in step with the animation. When a 190
	 * spawns its 191, it copies this reference across.
	 */
	public DelayShow delayShow;
	public int drawOrder;
	/**
	 * Frame id at which a type 91 ray restarts its animation from frame 0 and picks a new angle.
	 * It is drawn from 3 to 7 by GameRandom.result.
	 */
	public int endIndex;
	/**
	 * Upper limit for scaleX and scaleY in the expandScale methods. Several types derive it from
	 * R, so R must be set before initImage runs.
	 */
	public float maxScale;
	/**
	 * Phase flag. For type 90 it tells whether alpha is rising or falling. For types 120, 150, 183
	 * and 220 it switches from the growing formula to the shrinking one after frame 10.
	 */
	public boolean isAlphaChange;

	/**
	 * Per-layer rotation, scale and alpha for curAnim2 to curAnim5, read by the multi-layer paint
	 * branch. The base layer keeps using rota, scaleX and alpha.
	 */
	public float rota2, rota3, rota4, rota5;
	public float scale2, scale3, scale4, scale5;
	public float alpha2 = 1.0f, alpha3 = 1.0f, alpha4 = 1.0f, alpha5 = 1.0f;

	/**
	 * Tint applied together with alpha through g.setColor by the shield types 75, 76 and 80. Type
	 * 76 overrides this default in initImage.
	 */
	public int color = 0xffffff; // 颜色
	/**
	 * Independent sprite layers for types 25, 190 and 191, each with its own rotation, scale and
	 * alpha. playAnim advances every non-null entry, and paint draws them for those types.
	 */
	public EffectAnim[] anims = new EffectAnim[5];

	/**
	 * Index into the owning equipment's curAnimArea array. It chooses which anim area a following
	 * effect stays attached to.
	 */
	public int bltAnimIndex;
	/**
	 * Leg timers for the repair motion. The move counter runs up to its total during a leg, and
	 * then the stop counter runs up to its total before the next leg starts.
	 */
	public int repairShipMoveTime, totalRepairShipMoveTime; // 维修船移动计时
	public int repairShipStopTime, totalRepairShipStopTime; // 维修船停留计时
	public float repairShipX, repairShipY;
	public float repairShipRotajiajiao; // 维修船朝向的相对角度
	public float repairShipjiajiao; // 维修船相对中心的方位角 角度值
	public float repairShipLocR; // 维修船到中心的距离
	public float repairShipLocRad; // 维修船相对中心的方位角 弧度值
	/**
	 * Signed combat power difference shown by type 176. The sign picks the colour and prefix in
	 * paint, and a negative value turns the second layer by 180 degrees.
	 */
	public int powerChange;
	/**
	 * True while the repair effect travels a leg and false while it holds a position relative to
	 * its anchor. initProp starts it as true.
	 */
	public boolean isRepairShipMove;
	public boolean isHUD; // 判断是否是HUD界面
	/**
	 * shipType is passed on through types 200 and 210 and feeds Item_Def.getItemsID when type 200
	 * paints. equipType picks the frame drawn by type 174.
	 */
	public int shipType, equipType;

	/**
	 * Map-cell and building data carried through the world-map chain (180, 190, 191, 192, 193).
	 * targetMapX and targetMapY locate the cell that type 193 circles, and length sets the width
	 * of the type 191 beam.
	 */
	public int buildingID, targetMapX, targetMapY, sourceMapX, sourceMapY, useType, length;

	/**
	 * Every constructor stores its fields before calling initImage and then initProp. Both read
	 * fields such as R, camp, side, length and curShip, and initImage may move x and y or spawn
	 * children from them.
	 */
	public Effect(int type, float x, float y, float scaleX, float scaleY) {
		this.type_小 = type;
		this.x = x;
		this.y = y;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		initImage(type);
		initProp(type);
	}

	/**
	 * Takes the same path as a pooled reuse: it delegates to set(), which also clears isRemove.
	 */
	public Effect(int type, float x, float y, float rota, AllEquipment curEquip, int bltAnimIndex) {
		set(type, x, y, rota, curEquip, bltAnimIndex);
	}

	public Effect(int type, float x, float y, float rota, AllEquipment curEquip, int bltAnimIndex, int totalExistTime, int camp) {
		this.type_小 = type;
		this.x = x;
		this.y = y;
		this.rota = rota;
		this.curEquip = curEquip;
		this.bltAnimIndex = bltAnimIndex;
		this.totalExistTime = totalExistTime;
		this.camp = camp;
		initImage(type);
		initProp(type);
	}

	public Effect(int type, float x, float y, int powerChange) {
		this.type_小 = type;
		this.powerChange = powerChange;
		this.x = x;
		this.y = y;
		initImage(type);
		initProp(type);
	}

	/**
	 * Used for child effects that follow a parent Effect rather than a ship, so the parent's
	 * removal ends the child.
	 */
	public Effect(int type, float x, float y, int camp, int hurt, float R, Effect UpEffect, int totalExistTime) {
		this.type_小 = type;
		this.x = x;
		this.y = y;
		this.camp = camp;
		this.attack = hurt;
		this.R = R;
		this.R2 = this.R * this.R;
		this.UpEffect = UpEffect;
		this.totalExistTime = totalExistTime;
		initImage(type);
		initProp(type);
	}

	/**
	 * Most spawned effects use this form. hurt becomes attack, which types 15 and 140 deal once
	 * and types 20, 30 and 35 spread over repeated hits.
	 */
	public Effect(int type, float x, float y, int camp, int hurt, float R, AllShip curShip, int totalExistTime) {
		this.type_小 = type;
		this.x = x;
		this.y = y;
		this.camp = camp;
		this.attack = hurt;
		this.R = R;
		this.R2 = this.R * this.R;
		this.curShip = curShip;
		this.totalExistTime = totalExistTime;
		initImage(type);
		initProp(type);
	}

	/**
	 * Adds side, which must be set before initImage because type 91 reads it there to pick its
	 * starting rotation.
	 */
	public Effect(int type, float x, float y, int camp, int hurt, float R, AllShip curShip, int totalExistTime, float side) {
		this.type_小 = type;
		this.x = x;
		this.y = y;
		this.camp = camp;
		this.attack = hurt;
		this.R = R;
		this.R2 = this.R * this.R;
		this.curShip = curShip;
		this.totalExistTime = totalExistTime;
		this.side = side;
		initImage(type);
		initProp(type);
	}

	public Effect(int type, int equipType, float x, float y) {
		this.type_小 = type;
		this.equipType = equipType;
		this.x = x;
		this.y = y;
		initImage(type);
		initProp(type);
	}

	/**
	 * Used by type 200 and its children. shipType is carried through so the children and paint can
	 * use it.
	 */
	public Effect(int type, int shipType, float rota, float x, float y, float R) {
		this.type_小 = type;
		this.shipType = shipType;
		this.rota = rota;
		this.x = x;
		this.y = y;
		this.R = R;
		this.R2 = this.R * this.R;
		initImage(type);
		initProp(type);
	}

	/**
	 * The source cell defaults to the target cell, so effects built this way treat both as the
	 * same place.
	 */
	public Effect(int type, int buildingID, int targetMapX, int targetMapY, int useType, float x, float y) {
		this.type_小 = type;
		this.buildingID = buildingID;
		this.targetMapX = targetMapX;
		this.targetMapY = targetMapY;
		this.sourceMapX = targetMapX;
		this.sourceMapY = targetMapY;
		this.useType = useType;
		this.x = x;
		this.y = y;
		initImage(type);
		initProp(type);
	}

	public Effect(int type, int buildingID, int targetMapX, int targetMapY, int useType, float x, float y, float rota, int length) {
		this.type_小 = type;
		this.buildingID = buildingID;
		this.targetMapX = targetMapX;
		this.targetMapY = targetMapY;
		this.sourceMapX = targetMapX;
		this.sourceMapY = targetMapY;
		this.useType = useType;
		this.x = x;
		this.y = y;
		this.rota = rota;
		this.length = length;
		initImage(type);
		initProp(type);
	}

	/**
	 * Full form used by useBuilding. Source and target cells, world start and end points, scale,
	 * rotation and length all come from the caller.
	 */
	public Effect(int type, int buildingID, int targetMapX, int targetMapY, int sourceMapX, int sourceMapY, int useType, float x, float y, float endX, float endY, float scaleX,
			float scaleY, float rota, int length) {
		this.type_小 = type;
		this.buildingID = buildingID;
		this.targetMapX = targetMapX;
		this.targetMapY = targetMapY;
		this.sourceMapX = sourceMapX;
		this.sourceMapY = sourceMapY;
		this.useType = useType;
		this.x = x;
		this.y = y;
		this.endX = endX;
		this.endY = endY;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.rota = rota;
		this.length = length;
		initImage(type);
		initProp(type);
	}

	/**
	 * Reinitialises a pooled instance in place. isRemove is cleared only after initImage and
	 * initProp have run for the new type. The frame count starts again from 0. Animation players
	 * already present are kept, because initImage creates them only when null.
	 */
	public Effect set(int type, float x, float y, float rota, AllEquipment curEquip, int bltAnimIndex) {
		this.type_小 = type;
		// Resetting the counter makes the first run() see existTime 1 again, so triggers keyed on
		// early frames also fire for the reused instance.
		this.existTime = 0;
		this.x = x;
		this.y = y;
		this.rota = rota;
		this.curEquip = curEquip;
		this.bltAnimIndex = bltAnimIndex;
		initImage(type);
		initProp(type);
		this.isRemove = false;
		return this;
	}

	/**
	 * Recomputes the two world spark points from the stored ship-frame offsets, so the sparks stay
	 * on the ship as it moves and turns. It needs a ship, and its results are only meaningful
	 * after initSparkXY has filled rows 0 and 1.
	 */
	public void initSparkXY2() {
		if (getCurShip() != null) {
			float jiajiaosub = 0;
			float distance = 0;

			// The offset's angle minus the ship rotation is wrapped and then turned into radians.
			// Adding 720 before % 360 keeps the result non-negative, because Java's % keeps the
			// sign of its left side: -30 becomes 690 % 360 = 330.
			jiajiaosub = GameMath.getAngel(0, 0, sparkXY[0][0], sparkXY[0][1]) - getCurShip().rota;
			jiajiaosub = (jiajiaosub + 720) % 360;
			jiajiaosub = GameMath.Hudu(jiajiaosub);
			distance = (float) Math.sqrt(sparkXY[0][0] * sparkXY[0][0] + sparkXY[0][1] * sparkXY[0][1]);
			// Converts back from polar form to world space. The offset length is kept and only its
			// direction turns with the ship.
			sparkXY[2][0] = getCurShip().x + distance * MathUtils.cos(jiajiaosub);
			sparkXY[2][1] = getCurShip().y + distance * MathUtils.sin(jiajiaosub);

			jiajiaosub = GameMath.getAngel(0, 0, sparkXY[1][0], sparkXY[1][1]) - getCurShip().rota;
			jiajiaosub = (jiajiaosub + 720) % 360;
			jiajiaosub = GameMath.Hudu(jiajiaosub);
			distance = (float) Math.sqrt(sparkXY[1][0] * sparkXY[1][0] + sparkXY[1][1] * sparkXY[1][1]);
			sparkXY[3][0] = getCurShip().x + distance * MathUtils.cos(jiajiaosub);
			sparkXY[3][1] = getCurShip().y + distance * MathUtils.sin(jiajiaosub);
			// The effect takes the ship's rotation so its sprite turns with the hull.
			rota = getCurShip().rota;
		}

	}

	/**
	 * Chooses the two spark offsets once per effect. Each offset lies in a box spanning two thirds
	 * of nearDistance either side on x and half of it on y. It is turned into a world point the
	 * same way as in initSparkXY2.
	 */
	public void initSparkXY() {
		if (getCurShip() != null) {
			if (sparkXY[0][0] <= -100000000) {
				sparkXY[0][0] = GameRandom.result(-getCurShip().nearDistance * 2 / 3, getCurShip().nearDistance * 2 / 3);
				sparkXY[0][1] = GameRandom.result(-getCurShip().nearDistance / 2, getCurShip().nearDistance / 2);

				float jiajiaosub = 0;
				float distance = 0;
				jiajiaosub = GameMath.getAngel(0, 0, sparkXY[0][0], sparkXY[0][1]) - getCurShip().rota;
				jiajiaosub = (jiajiaosub + 720) % 360;
				jiajiaosub = GameMath.Hudu(jiajiaosub);
				distance = (float) Math.sqrt(sparkXY[0][0] * sparkXY[0][0] + sparkXY[0][1] * sparkXY[0][1]);
				sparkXY[2][0] = getCurShip().x + distance * MathUtils.cos(jiajiaosub);
				sparkXY[2][1] = getCurShip().y + distance * MathUtils.sin(jiajiaosub);

				// The ship outline is built lazily by getCoxBox. If it is still null afterwards,
				// the containment checks below are skipped and the first random point is kept.
				if (getCurShip().shape == null) {
					getCurShip().getCoxBox();
				}

				if (getCurShip().shape != null) {
					// Redraws the first offset until its world point falls inside the ship
					// outline.
					while (!getCurShip().shape.contains(sparkXY[2][0], sparkXY[2][1])) {
						logWhile("初始化冒火花1");

						sparkXY[0][0] = GameRandom.result(-getCurShip().nearDistance * 2 / 3, getCurShip().nearDistance * 2 / 3);
						sparkXY[0][1] = GameRandom.result(-getCurShip().nearDistance / 2, getCurShip().nearDistance / 2);

						jiajiaosub = GameMath.getAngel(0, 0, sparkXY[0][0], sparkXY[0][1]) - getCurShip().rota;
						jiajiaosub = (jiajiaosub + 720) % 360;
						jiajiaosub = GameMath.Hudu(jiajiaosub);
						distance = (float) Math.sqrt(sparkXY[0][0] * sparkXY[0][0] + sparkXY[0][1] * sparkXY[0][1]);
						sparkXY[2][0] = getCurShip().x + distance * MathUtils.cos(jiajiaosub);
						sparkXY[2][1] = getCurShip().y + distance * MathUtils.sin(jiajiaosub);

					}
				}

				sparkXY[1][0] = GameRandom.result(-getCurShip().nearDistance * 2 / 3, getCurShip().nearDistance * 2 / 3);
				sparkXY[1][1] = GameRandom.result(-getCurShip().nearDistance / 2, getCurShip().nearDistance / 2);

				jiajiaosub = GameMath.getAngel(0, 0, sparkXY[1][0], sparkXY[1][1]) - getCurShip().rota;
				jiajiaosub = (jiajiaosub + 720) % 360;
				jiajiaosub = GameMath.Hudu(jiajiaosub);
				distance = (float) Math.sqrt(sparkXY[1][0] * sparkXY[1][0] + sparkXY[1][1] * sparkXY[1][1]);
				sparkXY[3][0] = getCurShip().x + distance * MathUtils.cos(jiajiaosub);
				sparkXY[3][1] = getCurShip().y + distance * MathUtils.sin(jiajiaosub);

				if (getCurShip().shape != null) {
					// The second point is redrawn only while it is both outside the outline and
					// within a fifth of nearDistance of the first point. If it is outside but far
					// enough away, the loop breaks and keeps it.
					while (!getCurShip().shape.contains(sparkXY[3][0], sparkXY[3][1])) {
						// 只在两个火花点离得太近时重新取点
						if (!(GameMath.GetDistance(sparkXY[2][0], sparkXY[2][1], sparkXY[3][0], sparkXY[3][1]) <= getCurShip().nearDistance / 5)) {
							break;
						}
						logWhile("初始化冒火花2");
						sparkXY[1][0] = GameRandom.result(-getCurShip().nearDistance * 2 / 3, getCurShip().nearDistance * 2 / 3);
						sparkXY[1][1] = GameRandom.result(-getCurShip().nearDistance / 2, getCurShip().nearDistance / 2);

						jiajiaosub = GameMath.getAngel(0, 0, sparkXY[1][0], sparkXY[1][1]) - getCurShip().rota;
						jiajiaosub = (jiajiaosub + 720) % 360;
						jiajiaosub = GameMath.Hudu(jiajiaosub);
						distance = (float) Math.sqrt(sparkXY[1][0] * sparkXY[1][0] + sparkXY[1][1] * sparkXY[1][1]);
						sparkXY[3][0] = getCurShip().x + distance * MathUtils.cos(jiajiaosub);
						sparkXY[3][1] = getCurShip().y + distance * MathUtils.sin(jiajiaosub);
					}
				}
			}
		}
	}

	/**
	 * Starts a new leg for type 85. The current position becomes the leg start. The destination is
	 * drawn from a square extending two thirds of nearDistance around the ship, and is redrawn
	 * until it lies inside the ship outline.
	 */
	public void initTargetRepairShipXY() {
		if (getCurShip() != null) {
			curRepairShipX = x;
			curRepairShipY = y;
			// The outline is rebuilt first, because the ship may have moved since the last leg and
			// the loop below calls shape.contains.
			getCurShip().getCoxBox();
			targetRepairShipX = GameRandom.result(getCurShip().x - getCurShip().nearDistance * 2 / 3, getCurShip().x + getCurShip().nearDistance * 2 / 3);
			targetRepairShipY = GameRandom.result(getCurShip().y - getCurShip().nearDistance * 2 / 3, getCurShip().y + getCurShip().nearDistance * 2 / 3);
			while (!getCurShip().shape.contains(targetRepairShipX, targetRepairShipY)) {
				logWhile("初始化维修船位置");
				targetRepairShipX = GameRandom.result(getCurShip().x - getCurShip().nearDistance * 2 / 3, getCurShip().x + getCurShip().nearDistance * 2 / 3);
				targetRepairShipY = GameRandom.result(getCurShip().y - getCurShip().nearDistance * 2 / 3, getCurShip().y + getCurShip().nearDistance * 2 / 3);
			}
			// Stores the heading as a raw angle towards a random point within 100 units of the
			// ship. run() adds the ship's rotation to it each frame.
			repairShipRotajiajiao = GameMath.getAngel(targetRepairShipX, targetRepairShipY, GameRandom.result(getCurShip().x - 100, getCurShip().x + 100),
					GameRandom.result(getCurShip().y - 100, getCurShip().y + 100));
		}

	}

	/**
	 * World-map variant for type 193. The anchor is the screen position of the target cell from
	 * Sta_Hegemony.setXY, and no outline test is made.
	 */
	public void initWBTargetRepairShipXY() {
		curRepairShipX = x;
		curRepairShipY = y;
		float xy[] = Sta_Hegemony.setXY(targetMapX, targetMapY);
		// Offsets of 98/3 and 82/3, about 32.7 and 27.3 units, keep the destination inside a box
		// around the cell centre.
		targetRepairShipX = GameRandom.result(xy[0] - 98 / 3f, xy[0] + 98 / 3f);
		targetRepairShipY = GameRandom.result(xy[1] - 82 / 3f, xy[1] + 82 / 3f);
		repairShipRotajiajiao = GameMath.getAngel(targetRepairShipX, targetRepairShipY, GameRandom.result(targetRepairShipX - 100, targetRepairShipX + 100),
				GameRandom.result(targetRepairShipY - 100, targetRepairShipY + 100));
	}

	/**
	 * Raises alpha by a/time per call and clamps it at a, so expandAlpha(10, 1) goes from 0 to 1
	 * in ten calls.
	 */
	public void expandAlpha(float time, float a) {
		this.alpha += a / time;
		if (this.alpha >= a)
			this.alpha = a;
	}

	/**
	 * Lowers alpha by a/time per call and clamps it at 0, so reduceAlpha(10, 1) empties full alpha
	 * in ten calls.
	 */
	public void reduceAlpha(float time, float a) {
		alpha -= a / time;
		if (alpha <= 0) {
			alpha = 0;
		}
	}

	/**
	 * Fade-out step for a shield, called every frame while the shield is off. On the frame alpha
	 * reaches 0 it removes the effect and plays the closing sound, passing the distance to the
	 * camera.
	 */
	public void run护盾关闭() {
		reduceAlpha(10, 1);
		if (alpha <= 0) {
			alpha = 0;
			alpha = 0;
			this.setRemove(true);
			StaticsVariables.sound.playSound(35, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
		}
	}

	/**
	 * Grows both scales by a fifth of maxScale and clamps them at maxScale, so from the usual
	 * start of 0.1 the limit is reached within five calls. With maxScale 2 the sequence is 0.5,
	 * 0.9, 1.3, 1.7, then 2.
	 */
	public void expandScale() {
		scaleX += maxScale / 5;
		scaleY += maxScale / 5;

		if (scaleX >= maxScale) {
			scaleX = maxScale;
			scaleY = maxScale;
		}
	}

	/**
	 * Same growth spread over time calls: expandScale(90) with maxScale 30 adds about 0.33 per
	 * frame. Types 124 to 226 remove themselves once scaleX reaches maxScale, so time sets their
	 * length in frames.
	 */
	public void expandScale(float time) {
		scaleX += maxScale / time;
		scaleY += maxScale / time;

		if (scaleX >= maxScale) {
			scaleX = maxScale;
			scaleY = maxScale;
		}

	}

	/**
	 * Inverse of expandScale(time), clamped at 0 on both axes.
	 */
	public void reduceScale(float time) {
		scaleX -= maxScale / time;
		scaleY -= maxScale / time;

		if (scaleX <= 0) {
			scaleX = 0;
			scaleY = 0;
		}

	}

	// 主要分为范围和点顶点之间的检测：若点在范围内也算碰撞成功
	public void damageEnemy(int injureValue, int curseType) {
		// A radius of 3 or less counts as no area and deals no damage.
		if (R <= 3)// 范围不够大时 不处理
			return;

		// 检测其他船是否碰撞
		ArrayList<AllShip> prAShip = AllRole.getHostileShips(this.camp);
		// A ship is hit at most once per call. The loop over its outline points breaks after the
		// first point lying within R plus the ship's nearDistance.
		for (int i = 0; i < prAShip.size(); i++) {
			AllShip tShip = prAShip.get(i);
			if (tShip.isCanBeHurt(this.camp)) {
				for (int j = 0; j < tShip.drawCoxBoxPointX.length; j++) {
					if (GameMath.GetDistance(x, y, tShip.drawCoxBoxPointX[j], tShip.drawCoxBoxPointY[j]) <= R + tShip.nearDistance) {
						tShip.injure(injureValue, curseType, tShip.x, tShip.y, getCurShip(), 0, 99999999);
						break;
					}
				}

			}
		}

		// 计算范围 敌方飞机在范围内则受到伤害
		ArrayList<AllPlane> pAP;
		// The plane list is picked once from this effect's own side, not per plane. A plane is hit
		// when its centre lies within R plus 5.
		if (this.isFriendlyForce()) {
			pAP = StaticsVariables.enemyPlanes;
		} else {
			pAP = StaticsVariables.planes;
		}
		for (int i = 0; i < pAP.size(); i++) {
			AllPlane plane = pAP.get(i);
			if (GameMath.GetDistance(x, y, plane.x, plane.y) <= R + 5) {
				plane.injure(injureValue, curseType, plane.x, plane.y, getCurShip(), 0, 99999999);
			}
		}
	}

	@Override
	public void initProp(int type) {
		// Cannon definitions are loaded on first use, because several types read their lifetime
		// from them.
		if (Cannon_Def.datas == null) {
			Cannon_Def.load();
		}
		switch (type) {
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
			isHUD = false;
			break;
		case 15:
			isHUD = false;
			break;
		case 20:
			isHUD = false;
			// Types 20, 30 and 35 take their lifetime from the Time field of a cannon definition.
			// Their damage split in run() divides attack by this value.
			totalExistTime = Cannon_Def.datas[Cannon_Def.getCannonID(8080)].Time;
			break;
		case 25:
			isHUD = false;
			// There is effectively no time limit. Type 25 normally ends through its own fade-out
			// in run().
			totalExistTime = 99999999;
			break;
		case 30:
			isHUD = false;
			totalExistTime = Cannon_Def.datas[Cannon_Def.getCannonID(8060)].Time;
			break;
		case 35:
			isHUD = false;
			totalExistTime = Cannon_Def.datas[Cannon_Def.getCannonID(8070)].Time;
			break;
		case 40:
		case 45:
		case 50:
			isHUD = false;
			break;
		case 55:
		case 56:
			isHUD = false;
			break;
		case 60:
		case 61:
		case 62:
		case 63:
		case 64:
		case 65:
			isHUD = false;
			break;
		case 70:
			isHUD = false;
			break;
		case 75:
		case 76:
			// The shield types play their opening sound here, passing camp and the distance to the
			// camera.
			StaticsVariables.sound.playSound(4, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
			break;
		case 80:
			StaticsVariables.sound.playSound(4, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
			break;
		case 85:
			isHUD = false;
			// Leg lengths are drawn per effect: 6 to 10 frames to move and 40 to 60 frames to
			// hold, as GameRandom.result gives them.
			totalRepairShipMoveTime = GameRandom.result(6, 10);
			totalRepairShipStopTime = GameRandom.result(40, 60);
			repairShipMoveTime = 0;
			repairShipStopTime = 0;
			isRepairShipMove = true;
			// This call needs curShip, x and y to be set already, because it records the current
			// position as the start of the first leg.
			initTargetRepairShipXY();
			break;
		case 90:
		case 91:
			isHUD = false;
			break;
		case 100:
			isHUD = false;
			totalExistTime = 500;
			break;
		case 110:
			isHUD = false;
			break;
		case 115:
		case 116:
			isHUD = true;
			break;
		case 120:
			isHUD = false;
			break;
		case 130:
		case 230:
			isHUD = false;
			break;
		case 135:
			isHUD = true;
			{
				// Projects a world point onto the minimap. The angle from the camera is kept, the
				// distance is scaled separately by the minimap's x and y ratios, and the result is
				// measured from the minimap centre with y subtracted.
				float r = GameMath.getRad(AllUI.CameraX, AllUI.CameraY, x, y);
				float lenx = GameMath.GetDistance(AllUI.CameraX, AllUI.CameraY, x, y) * InterstellarCover.play.litMapXRatio;
				float leny = GameMath.GetDistance(AllUI.CameraX, AllUI.CameraY, x, y) * InterstellarCover.play.litMapYRatio;
				x = InterstellarCover.play.midLitMapX + lenx * MathUtils.cos(r);
				y = InterstellarCover.play.midLitMapY - leny * MathUtils.sin(r);
			}
			break;
		case 140:
			isHUD = false;
			totalExistTime = 500;
			break;
		case 145:
			isHUD = true;
			break;
		case 170:
		case 171:
			isHUD = false;
			break;
		case 181:
			isHUD = false;
			totalExistTime = 500;
			break;
		case 182:
			isHUD = true;
			break;
		case 190:
			// Lifetimes for the world-map chain. run() keys its spawns and callbacks on frames
			// inside these spans: type 190, for example, spawns its 191 at frame 46 of 48.
			totalExistTime = 48;
			break;
		case 191:
			totalExistTime = 50;
			break;
		case 192:
			totalExistTime = 150;
			break;
		case 193:
			isHUD = false;
			totalRepairShipMoveTime = GameRandom.result(6, 10);
			totalRepairShipStopTime = GameRandom.result(40, 60);
			repairShipMoveTime = 0;
			repairShipStopTime = 0;
			isRepairShipMove = true;
			initWBTargetRepairShipXY();
			// Each wandering drone lives 120 to 150 frames, so the six spawned by one 192 end at
			// different times.
			totalExistTime = GameRandom.result(120, 150);
			break;
		case 200:
			isHUD = false;
			totalExistTime = 500;
			break;
		case 210:
			isHUD = false;
			break;
		case 216:
			isHUD = true;
			break;
		case 220:
			isHUD = false;
			break;
		default:
			break;
		}
	}

	@Override
	public void initImage(int type) {
		// Every type starts at the same draw level. The switch below only sets sprites and
		// per-type start values.
		drawlevel = 1900;
		switch (type) {
		case 5:
			// A Playerr is created only when one is missing, so a reused pooled instance keeps its
			// existing player. The index, scale and flags are set on every call.
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 48;
			scaleX = 1;
			scaleY = 1;
			isFilter = true;
			animType = 1;
			drawOrder = 0;
			break;
		case 6:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 66;
			scaleX = 1;
			scaleY = 1;
			isFilter = true;
			animType = 1;
			drawOrder = 0;

			// 声效
			StaticsVariables.sound.playSound(32, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
			break;
		case 7:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 49;
			scaleX = 1;
			scaleY = 1;
			isFilter = true;
			animType = 1;
			drawOrder = 0;
			break;
		case 8:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 50;
			scaleX = 1;
			scaleY = 1;
			isFilter = true;
			animType = 1;
			drawOrder = 0;

			StaticsVariables.sound.playSound(27, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
			break;
		case 9:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 51;
			scaleX = 0.2f;
			scaleY = 0.2f;
			isFilter = true;
			animType = 1;
			drawOrder = 0;

			// 声效
			StaticsVariables.sound.playSound(28, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
			break;
		case 15:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 54;
			// Scale follows the radius: R 70 draws the sprite at natural size and R 140 draws it
			// twice as large.
			scaleX = R / 70f;
			scaleY = R / 70f;
			isFilter = true;
			animType = 1;
			drawOrder = 0;

			// 声效
			StaticsVariables.sound.playSound(39, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
			break;
		case 20:
			// All four layers are created under one check, so a non-null curAnim is taken to mean
			// the other three exist as well.
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
				curAnim2 = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
				curAnim3 = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
				curAnim4 = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 77;
			animIndex2 = 75;
			animIndex3 = 75;
			animIndex4 = 76;
			scaleX = 0.1f;
			scaleY = 0.1f;
			// Scale grows from 0.1 to R/160, so R 320 gives a final scale of 2.
			maxScale = R / 160;
			isFilter = true;
			animType = -1;
			animType2 = -1;
			animType3 = -1;
			animType4 = -1;
			drawOrder = 0;

			// 声效
			StaticsVariables.sound.playSound(40, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
			break;
		case 25:
			// The layers are built once. Each starts fully transparent and scaled to R/120 (R 240
			// gives 2), and run() fades them in.
			if (anims[0] == null) {
				anims = new EffectAnim[5];

				anims[0] = new EffectAnim(new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false), 62, 0.0f, 0xffffff, R / 120.0f, R / 120.0f, R / 120.0f,
						0, -1);
				anims[1] = new EffectAnim(new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false), 68, 0.0f, 0xffffff, R / 120.0f, R / 120.0f, R / 120.0f,
						0, -1);
				anims[2] = new EffectAnim(new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false), 69, 0.0f, 0xffffff, R / 120.0f, R / 120.0f, R / 120.0f,
						0, -1);
				anims[3] = new EffectAnim(new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false), 71, 0.0f, 0xffffff, R / 120.0f, R / 120.0f, R / 120.0f,
						0, -1);
			}

			isFilter = true;
			drawOrder = 0;
			break;
		case 30:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
				curAnim2 = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
				curAnim3 = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 58;
			animIndex2 = 58;
			animIndex3 = 58;
			scaleX = 0.1f;
			scaleY = 0.1f;
			// Caps differ per cannon type: R/110 here and R/100 for type 35, so R 220 ends at
			// scale 2 here.
			maxScale = R / 110f;
			isFilter = true;
			animType = -1;
			animType2 = -1;
			animType3 = -1;
			drawOrder = 0;

			// 声效
			StaticsVariables.sound.playSound(41, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
			break;
		case 35:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
				curAnim2 = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
				curAnim3 = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
				curAnim4 = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
				curAnim5 = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 76;
			animIndex2 = 73;
			animIndex3 = 72;
			animIndex4 = 73;
			animIndex5 = 72;
			scaleX = 0.1f;
			scaleY = 0.1f;
			maxScale = R / 100f;
			isFilter = true;
			animType = -1;
			animType2 = -1;
			animType3 = -1;
			animType4 = -1;
			animType5 = -1;
			drawOrder = 0;

			// 声效
			StaticsVariables.sound.playSound(40, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
			break;
		case 40:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 42;
			isFilter = false;
			animType = 1;
			drawOrder = 0;

			break;
		case 45:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 43;
			isFilter = false;
			animType = 1;
			drawOrder = 0;

			break;
		case 50:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 44;
			isFilter = false;
			animType = 1;
			drawOrder = 0;

			break;
		case 55:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 45;
			isFilter = false;
			animType = 1;
			drawOrder = 0;

			break;
		case 56:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 44;
			isFilter = false;
			animType = 1;
			drawOrder = 0;

			break;
		case 60:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_jineng", true, true, false);
			}
			animIndex = 4;
			scaleX = 1;
			scaleY = 1;
			isFilter = true;
			animType = 1;
			drawOrder = 1;
			break;
		case 61:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 65;
			scaleX = 1;
			scaleY = 1;
			isFilter = true;
			animType = -1;
			drawOrder = 0;
			break;
		case 62:
		case 63:
		case 64:
		case 65:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 70;
			scaleX = 1;
			scaleY = 1;
			isFilter = true;
			animType = 1;
			drawOrder = 0;
			break;
		case 70:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_jineng", true, true, false);
			}
			animIndex = 8;
			scaleX = 1;
			scaleY = 1;
			isFilter = true;
			animType = 1;
			drawOrder = 1;
			break;
		case 75:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_jineng", true, true, false);
				curAnim2 = new Playerr(Sys.spriteRoot + "TX_jineng", true, true, false);
			}
			animIndex = 6;
			animIndex2 = 5;
			// Shields start invisible, and run() raises alpha while the ship's shield is on. The
			// start scale is also stored as the cap, so shields do not grow.
			alpha = 0;
			alpha2 = 0;
			scaleX = R / 110f;
			scaleY = R / 110f;
			maxScale = scaleX;
			isFilter = true;
			animType = -1;
			drawOrder = 1;

			break;
		case 76:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_jineng", true, true, false);
				curAnim2 = new Playerr(Sys.spriteRoot + "TX_jineng", true, true, false);
			}
			animIndex = 7;
			animIndex2 = 5;
			alpha = 0;
			alpha2 = 0;
			scaleX = R / 110f;
			scaleY = R / 110f;
			maxScale = scaleX;
			isFilter = true;
			animType = -1;
			color = 0xfffd70;
			drawOrder = 1;
			break;
		case 80:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_jineng", true, true, false);
				curAnim2 = new Playerr(Sys.spriteRoot + "TX_jineng", true, true, false);
			}

			animIndex = 7;
			animIndex2 = 5;
			alpha = 0;
			alpha2 = 0;
			scaleX = R / 110f;
			scaleY = R / 110f;
			maxScale = scaleX;
			isFilter = true;
			animType = -1;
			drawOrder = 1;
			break;
		case 85:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_jineng", true, true, false);
				curAnim2 = new Playerr(Sys.spriteRoot + "TX_jineng", true, true, false);
			}
			animIndex = 16;
			animIndex2 = 17;
			scaleX = 1f;
			scaleY = 1f;
			scale2 = 1f;
			isFilter = false;
			animType = -1;
			animType2 = -1;
			drawOrder = 0;
			break;
		case 90:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_jineng", true, true, false);
			}

			animIndex = 1;
			scaleX = 0.1f;
			scaleY = 0.1f;
			maxScale = R / 185f;
			animType = -1;
			drawOrder = 1;

			// Spawns eight ray children spaced 45 degrees apart. Each follows the same ship and
			// lives one frame less than this effect.
			for (int i = 0; i < 8; i++) {
				effects.add(new Effect(91, x, y, camp, 0, R, getCurShip(), totalExistTime - 1, i * 45));
			}
			break;
		case 91:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_jineng", true, true, false);
			}
			animIndex = 18;
			scaleX = 0.1f;
			scaleY = 0.1f;
			maxScale = R / 185f;
			animType = -1;
			drawOrder = 1;
			// A random loop frame, spin speed and start angle make each ray differ from the
			// others.
			endIndex = GameRandom.result(3, 7);
			rotaSpeed = GameRandom.result(-2, 3);
			rota = GameRandom.result(side - 30, side + 31);
			break;
		case 110:
			if (curAnim == null)
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			// The particle types pick one of a few frames and a random size and angle. They play
			// an impact sound only when GameRandom.isSuccess(25) passes.
			animIndex = GameRandom.result(84, 86);
			scaleX = GameRandom.result(0.5f, 1.5f);
			scaleY = scaleX;
			isFilter = true;
			alpha = .8f;
			initX = x;
			initY = y;
			rota = GameRandom.result(0, 360);
			animType = 1;
			drawOrder = 1;
			if (GameRandom.isSuccess(25)) {
				int si = GameRandom.result(42, 45);
				StaticsVariables.sound.playSound(si, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
			}
			break;
		case 120:
		case 220:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 80;
			// The cap is R*7/215, so R 215 gives 7.
			maxScale = R * 7 / 215;
			scaleX = 0.1f;
			scaleY = 0.1f;
			isFilter = true;
			alpha = 1;
			animType = -1;
			drawOrder = 1;
			break;
		case 130:
		case 230:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = GameRandom.result(82, 84);
			maxScale = R * 7 / 215;
			scaleX = 0.1f;
			scaleY = 0.1f;
			rota = GameRandom.result(0, 360);
			rotaSpeed = GameRandom.result(-5f, 6f);
			isFilter = true;
			alpha = 1;
			animType = 1;
			drawOrder = 1;
			break;
		case 135:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "UI_control", true, true, false);
			}
			animIndex = 17;
			animType = 1;
			isFilter = false;
			break;
		case 140:
		case 181:
			StaticsVariables.sound.playSound(33, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
			break;
		case 115:
		case 116:
		case 145:
		case 182: {
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 79;
			scaleX = 10000;
			scaleY = 10000;
			isFilter = false;
			alpha = 1;
			// 转换到HUD坐标
			Vector2 hudPos = StageApplicationAdapter.instance.convertPt2HUD(x, y);
			x = hudPos.x;
			y = hudPos.y;
			animType = -1;
			drawOrder = 1;
		}
			break;
		case 150:
		case 183:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 80;
			maxScale = R / 215;
			scaleX = 0.01f;
			scaleY = 0.01f;
			isFilter = true;
			alpha = 1f;
			animType = -1;
			drawOrder = 1;
			break;
		case 160:
		case 186:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}

			animIndex = GameRandom.result(82, 84);
			maxScale = R / 215;
			scaleX = 0.01f;
			scaleY = 0.01f;
			rota = GameRandom.result(0, 360);
			rotaSpeed = GameRandom.result(-5f, 6f);
			isFilter = true;
			alpha = 1;
			animType = 1;
			drawOrder = 1;
			break;
		case 170:
			if (curAnim == null)
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			animIndex = GameRandom.result(84, 86);
			scaleX = GameRandom.result(0.2f, 1f);
			scaleY = scaleX;
			isFilter = true;
			alpha = .8f;
			initX = x;
			initY = y;
			rota = GameRandom.result(0, 360);
			animType = 1;
			drawOrder = 1;
			break;
		case 171:
			if (curAnim == null)
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			animIndex = GameRandom.result(84, 86);
			scaleX = GameRandom.result(0.5f, 1.5f);
			scaleY = scaleX;
			isFilter = true;
			alpha = .8f;
			initX = x;
			initY = y;
			rota = GameRandom.result(0, 360);
			animType = 1;
			drawOrder = 1;
			StaticsVariables.sound.playSound(45, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
			break;
		case 172:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "UI_shipyard", true, true, false);
			}
			animIndex = 22;
			animType = 1;
			break;
		case 173:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "UI_shipyard", true, true, false);
			}
			animIndex = 23;
			animType = 1;
			break;
		case 174:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "UI_weapon", true, true, false);
			}
			// The frame to draw comes from the item definition of equipType. Items of kind 0 are
			// drawn at full size and all others at 0.8.
			animIndex = Item_Def.getItemsID(equipType);
			animType = -1;
			alpha = 1;
			if (StaticsFunction.getKind(equipType) == 0) {
				scaleX = 1;
				scaleY = 1;
			} else {
				scaleX = 0.8f;
				scaleY = 0.8f;
			}
			break;
		case 176:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "UI_shipyard", true, true, false);
				curAnim2 = new Playerr(Sys.spriteRoot + "UI_shipyard", true, true, false);
			}
			animIndex = 25;
			animIndex2 = 24;
			animType = -1;
			animType2 = -1;

			// A negative change turns the second layer half a turn.
			if (powerChange < 0) {
				rota2 = 180;
			}
			break;
		case 180:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}

			animIndex = 14;
			// The heading is computed once from the start point to the end point. run() then steps
			// 4 units a frame along it.
			rota = GameMath.getAngel(x, y, endX, endY);
			isFilter = false;
			speed = 4;
			alpha = 1;
			animType = -1;
			drawOrder = 1;
			break;
		case 154:
		case 155:
		case 184:
		case 185:
		case 226:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 81;
			// The cap is a fixed 6 whatever R is. expandScale(30) reaches it in 30 frames for
			// types 154 and 184, expandScale(90) in 90 frames for 155 and 185, and
			// expandScale(300) in 300 frames for 226.
			maxScale = 6f;
			scaleX = 0.01f;
			scaleY = 0.01f;
			isFilter = true;
			alpha = 1f;
			animType = -1;
			drawOrder = 1;
			break;
		case 194:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "UI_zhengba", true, true, false);
			}
			animIndex = 24;
			scaleX = 9;
			scaleY = 9;
			isFilter = true;
			animType = 1;
			drawOrder = 0;
			break;
		case 195:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "UI_zhengba", true, true, false);
			}
			animIndex = 28;
			scaleX = 9;
			scaleY = 9;
			isFilter = true;
			animType = -1;
			drawOrder = 0;
			totalExistTime = 20;
			break;
		case 210:
			if (curAnim == null)
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			animIndex = GameRandom.result(84, 86);
			scaleX = GameRandom.result(0.1f, 0.5f);
			scaleY = scaleX;
			isFilter = true;
			alpha = .8f;
			initX = x;
			initY = y;
			rota = GameRandom.result(0, 360);
			animType = 1;
			drawOrder = 1;
			if (GameRandom.isSuccess(25)) {
				int si = GameRandom.result(42, 45);
				StaticsVariables.sound.playSound(si, camp, GameMath.GetDistance(x, y, AllUI.CameraX, AllUI.CameraY));
			}
			break;
		case 216:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 79;
			scaleX = 2000;
			scaleY = 2000;
			isFilter = false;
			alpha = 1;
			// Type 216 is pinned to the HUD centre instead of converting its own position.
			x = Global.halfHUDW;
			y = Global.halfHUDH;
			animType = -1;
			drawOrder = 1;
			break;
		case 124:
		case 125:
		case 126:
		case 225:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false);
			}
			animIndex = 81;
			// The cap is R*30/200, so R 200 gives 30. It is reached after about 90 frames for 124
			// and 125 and about 300 for 126.
			maxScale = R * 30 / 200;
			scaleX = 0.1f;
			scaleY = 0.1f;
			isFilter = true;
			alpha = 1;
			animType = -1;
			drawOrder = 1;
			break;
		case 190:

			// Built on every call, fully opaque, at scale 1.6 and the given rotation.
			anims[0] = new EffectAnim(new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false), 65, 1.0f, 0xffffff, 1.6f, 1.6f, 1.0f, rota, -1);

			isFilter = true;
			drawOrder = 0;
			break;
		case 191:
			if (anims[0] == null) {
				// The beam layer's width comes from length/360 (length 720 gives 2) and its height
				// starts at 0. run() grows the height towards the 1.5 cap, and the other two
				// layers follow it.
				anims[0] = new EffectAnim(new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false), 87, 1.0f, 0xffffff, length / 360.0f, 0.0f, 1.5f, rota, -1);
				anims[1] = new EffectAnim(new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false), 64, 1.0f, 0xffffff, 0.0f, 0.0f, 1.5f, rota, -1);
				anims[2] = new EffectAnim(new Playerr(Sys.spriteRoot + "TX_zidan", true, true, false), 86, 1.0f, 0xffffff, 0.0f, 0.0f, 1.5f, rota, -1);
			}

			isFilter = true;
			drawOrder = 1;
			break;
		case 192:
		case 193:
			if (curAnim == null) {
				curAnim = new Playerr(Sys.spriteRoot + "TX_jineng", true, true, false);
				curAnim2 = new Playerr(Sys.spriteRoot + "TX_jineng", true, true, false);
			}
			animIndex = 16;
			animIndex2 = 17;
			scaleX = 0.25f;
			scaleY = 0.25f;
			scale2 = 0.25f;
			isFilter = false;
			animType = -1;
			animType2 = -1;
			drawOrder = 0;
			break;
		default:
			break;
		}
	}

	@Override
	public void move() {

	}

	@Override
	public void check() {

	}

	@Override
	public void init(int type) {

	}

	/**
	 * Counts frames from 1 and marks the effect removed once existTime reaches totalExistTime. The
	 * rest of run() still executes on that frame.
	 */
	public void runExistTime() {
		if (isRemove())
			return;
		existTime++;

		runCurRoleRomove();

		if (existTime >= totalExistTime) {
			this.setRemove(true);
		}
	}

	/**
	 * 运行动画
	 */
	@Override
	public void playAnim() {
		// The base class advances the curAnim layers. The extra EffectAnim layers are advanced
		// here, each with its own index and type.
		super.playAnim();

		for (int i = 0; i < anims.length; i++) {

			if (anims[i] == null)
				continue;

			anims[i].curAnim.playAction(anims[i].animIndex, anims[i].animType);

		}
	}

	@Override
	public void run() {
		if (isRemove())
			return;
		// Timing runs first, so every existTime check below sees the value already incremented for
		// this frame.
		runExistTime();
		playAnim();
		switch (type_小) {
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
			// These one-shot animations end when their animation ends.
			if (curAnim.isEnd()) {
				this.setRemove(true);
			}
			break;
		case 15:
			// Damage lands once, on the third frame.
			if (existTime == 3) {
				damageEnemy(this.attack, 4);
			}
			if (curAnim.isEnd()) {
				this.setRemove(true);
			}
			break;
		case 20:
			expandScale();
			addRota(-3);

			// While growing, the three extra layers copy the base scale. Once at full size, each
			// layer gets a new random angle and a scale near scaleX whenever its own animation
			// cycle ends, so the layers drift apart.
			if (scaleX < maxScale) {
				scale2 = scale3 = scale4 = scaleX;
			} else {
				if (curAnim2.isCurrEnd()) {
					rota2 = GameRandom.result(360);
					scale2 = GameRandom.result(scaleX - 0.8f, scaleX - 0.7f);
				}
				if (curAnim3.isCurrEnd()) {
					rota3 = GameRandom.result(360);
					scale3 = GameRandom.result(scaleX - 0.5f, scaleX + 0.1f);
				}
				if (curAnim4.isCurrEnd()) {
					rota4 = GameRandom.result(360);
					scale4 = GameRandom.result(scaleX + 0.5f, scaleX + 0.8f);
				}

			}

			// Damage is spread over the lifetime: every fifth frame deals attack*5/totalExistTime.
			// With totalExistTime 100 the hits fall on frames 2, 7, ..., 97, which is twenty hits
			// of attack/20 each.
			if (existTime % 5 == 2) {
				damageEnemy(this.attack * 5 / totalExistTime, 4);
			}

			// Every 30 frames (frames 2, 32, 62, ...), hostile equipment within R that is
			// available and is a module is disabled for 30 frames through set失效状态.
			if (existTime % 30 == 2) {
				for (int i = 0; i < equips.size(); i++) {
					AllEquipment equip = equips.get(i);
					if (equip.isHostile(this.camp) && equip.isEquipAvailable()) {
						if (GameMath.GetDistance(x, y, equip.x, equip.y) <= R && equip.isMoKuai()) {
							equip.set失效状态(30);
						}
					}
				}
			}

			if (existTime >= totalExistTime) {
				this.setRemove(true);
			}
			break;
		case 25:

			// Layers 0 and 1 spin one way, layer 2 spins the other way, and layer 3 stays upright.
			// Layer 2 copies layer 0's scale.
			anims[0].addRota(-8);
			anims[1].addRota(-8);
			anims[2].addRota(8);
			anims[3].rota = 0;

			anims[1].setScale(0.4f, 0.4f);
			anims[2].setScale(anims[0].scaleX, anims[0].scaleY);
			anims[3].setScale(1.0f, 1.0f);

			if (getCurShip() != null) {
				this.x = getCurShip().x;
				this.y = getCurShip().y;
			}
			if (getCurShip() != null) {
				// The shield fades in while the ship reports it open and fades out otherwise. The
				// effect is removed on the frame layer 0 reaches 0.
				if (getCurShip().isOpen主炮护盾()) {
					anims[0].upAlpha(20, 1.0f);
					anims[1].upAlpha(20, 0.3f);
					anims[2].upAlpha(20, 0.3f);
					anims[3].upAlpha(20, 0.3f);
				} else {
					anims[0].downAlpha(10, 1.0f);
					anims[1].downAlpha(10, 0.3f);
					anims[2].downAlpha(10, 0.3f);
					anims[3].downAlpha(10, 0.3f);

					if (anims[0].alpha <= 0) {
						anims[0].alpha = 0;
						anims[0].alpha = 0;
						this.setRemove(true);
					}
				}
			}
			break;
		case 30: {
			expandScale();
			addRota(10);

			rota2 -= 7;
			rota3 += 5;

			// Adding three full turns before % 360 keeps both angles between 0 and 360 after
			// repeated subtraction.
			rota2 = (rota2 + 360 * 3) % 360;
			rota3 = (rota3 + 360 * 3) % 360;

			scale2 = scaleX * 0.7f;
			scale3 = scaleX * 0.5f;

			alpha = 0.3f;
			alpha2 = 0.5f;
			alpha3 = 0.5f;

			if (existTime % 5 == 2) {
				damageEnemy(this.attack * 5 / totalExistTime, 4);
			}

			// For each hostile ship that can be hurt, the first equipment item that equalShip
			// matches to it and that lies within R resets the ship's slowdown counter to 0. The
			// break stops after one match per ship.
			ArrayList<AllShip> AShip = AllRole.getHostileShips(this.camp);
			// 变慢
			for (int i = 0; i < AShip.size(); i++) {
				AllShip ship = AShip.get(i);
				for (int j = 0; j < equips.size(); j++) {
					AllEquipment equiped = equips.get(j);
					if (GameMath.GetDistance(x, y, equiped.x, equiped.y) <= R && equiped.equalShip(ship) && ship.isCanBeHurt(camp)) {
						ship.time被空间扰乱炮减速 = 0;
						break;
					}
				}
			}

			if (existTime >= totalExistTime) {
				this.setRemove(true);
			}
		}
			break;
		case 35:
			// Type 35 spins four extra layers in opposite directions at two speeds, all at the
			// base scale and 0.3 alpha. It uses the same damage split and module-disabling timing
			// as type 20.
			addRota(5);

			rota2 += 5;
			rota3 += 15;

			rota4 -= 5;
			rota5 -= 15;

			expandScale();
			scale2 = scaleX;
			scale3 = scaleX;
			scale4 = scaleX;
			scale5 = scaleX;
			alpha2 = 0.3f;
			alpha3 = 0.3f;
			alpha4 = 0.3f;
			alpha5 = 0.3f;
			if (existTime % 5 == 2) {
				damageEnemy(this.attack * 5 / totalExistTime, 4);
			}

			if (existTime % 30 == 2) {
				for (int i = 0; i < equips.size(); i++) {
					AllEquipment curEquip = equips.get(i);
					if (curEquip.isHostile(this.camp) && curEquip.isEquipAvailable()) {
						if (GameMath.GetDistance(this.x, this.y, curEquip.x, curEquip.y) <= R) {
							if (curEquip.isMoKuai()) {// 目前仅模块受到影响
								curEquip.set失效状态(30);
							}
						}
					}
				}
			}

			if (existTime >= totalExistTime) {
				this.setRemove(true);
			}

			break;
		case 40:
		case 45:
		case 50:
		case 55:
		case 62:
		case 63:
		case 64:
		case 65:
			// 跟随装备的动画区域位置、缩放和角度
			if (getCurEquip() != null) {
				AllEquipment curEquip = getCurEquip();
				// The anim-area centre is scaled by the equipment's scale and then turned through
				// the equipment's rotation in polar form: the length dd is kept and the angle is
				// shifted by -rota and wrapped. An area centre of (3, 4) at scale 1 therefore sits
				// 5 units from the equipment.
				float cx = curEquip.curAnimArea[bltAnimIndex].centerX() * curEquip.scaleX;
				float cy = curEquip.curAnimArea[bltAnimIndex].centerY() * curEquip.scaleY;
				float az = GameMath.Hudu((GameMath.getAngel(0, 0, cx, cy) - curEquip.rota + 3 * 360) % 360);
				float dd = (float) Math.sqrt(cx * cx + cy * cy);
				scaleX = curEquip.scaleX;
				scaleY = curEquip.scaleY;
				x = curEquip.x + dd * MathUtils.cos(az);
				y = curEquip.y + dd * MathUtils.sin(az);
				setRota(curEquip.rota);
			} else {
				// With no owner there is nothing to follow, so the effect ends.
				this.setRemove(true);
			}

			if (curAnim.isEnd()) {
				this.setRemove(true);
			}
			break;
		case 61:
			// Follows an anim area like the group above, but keeps its own scale and rotation and
			// ends by lifetime rather than at the end of the animation.
			if (getCurEquip() != null) {
				AllEquipment curEquip = getCurEquip();
				float cx = curEquip.curAnimArea[bltAnimIndex].centerX() * curEquip.scaleX;
				float cy = curEquip.curAnimArea[bltAnimIndex].centerY() * curEquip.scaleY;
				float az = GameMath.getAngel(0, 0, cx, cy);
				az = GameMath.Hudu((az - curEquip.rota + 3 * 360) % 360);
				float dd = (float) Math.sqrt(cx * cx + cy * cy);
				x = curEquip.x + dd * MathUtils.cos(az);
				y = curEquip.y + dd * MathUtils.sin(az);
			} else {
				this.setRemove(true);
			}

			if (existTime >= totalExistTime) {
				this.setRemove(true);
			}
			break;
		case 56:
		case 60:
			if (getCurEquip() != null) {
				AllEquipment curEquip = getCurEquip();
				// Fixed offset of 20 units along the equipment's rotated x axis; sqrt(400) is that
				// same 20.
				float az = GameMath.getAngel(0, 0, 20, 0);
				az = GameMath.Hudu((az - curEquip.rota + 2 * 360) % 360);
				float dd = (float) Math.sqrt(400);
				x = curEquip.x + dd * MathUtils.cos(az);
				y = curEquip.y + dd * MathUtils.sin(az);
			} else {
				this.setRemove(true);
			}

			if (curAnim.isEnd()) {
				this.setRemove(true);
			}
			break;
		case 70: {
			AllEquipment curEquip = getCurEquip();
			if (curEquip != null) {
				x = curEquip.x;
				y = curEquip.y;
			}
			if (curAnim.isEnd()) {
				this.setRemove(true);
			}
		}
			break;
		case 75:
			rota2 = rota;
			scale2 = scaleX;
			if (getCurShip() != null) {
				this.x = getCurShip().x;
				this.y = getCurShip().y;
				// Follows the ship and fades in over ten frames while its guard is open. Otherwise
				// run护盾关闭 fades it out and removes it, and the same happens when the ship is gone.
				if (getCurShip().isOpenGuard()) {
					expandAlpha(10, 1);
				} else {
					run护盾关闭();
				}
			} else {
				run护盾关闭();
			}
			break;
		case 76:
			rota2 = rota;
			scale2 = scaleX;
			if (getCurShip() != null) {
				this.x = getCurShip().x;
				this.y = getCurShip().y;
				if (getCurShip().isOpen主炮护盾()) {
					expandAlpha(10, 1);
				} else {
					run护盾关闭();
				}
			} else {
				run护盾关闭();
			}
			break;
		case 80:
			rota2 = rota;
			scale2 = scaleX;
			boolean isExpandAlpha = true;
			if (getCurShip() != null) {
				this.x = getCurShip().x;
				this.y = getCurShip().y;

				// Visibility follows the ship's type 23 skill. An attack above 0 fades the shield
				// in. An attack of 0 or less, no such skill, or no ship fades it out.
				for (int i = 0; i < skills.size(); i++) {
					AllSkills curSkill = skills.get(i);
					if (curSkill.equalShip(getCurShip())) {
						if (curSkill.type_小 == 23) {
							isExpandAlpha = curSkill.attack <= 0 ? true : false;
						}
					}
				}
			} else {
				getCurShip();
			}
			if (isExpandAlpha == false) {
				expandAlpha(10, 1);
			}
			if (isExpandAlpha == true) {
				run护盾关闭();
			}
			break;
		case 85:
			if (getCurShip() != null) {
				if (isRepairShipMove) {
					repairShipMoveTime++;

					// The step is constant: the leg distance divided by its frame count, so the
					// position reaches the target after totalRepairShipMoveTime frames. For
					// example, 30 units over 6 frames moves 5 units per frame.
					speedX = (targetRepairShipX - curRepairShipX) / totalRepairShipMoveTime;
					speedY = (targetRepairShipY - curRepairShipY) / totalRepairShipMoveTime;
					x += speedX;
					y += speedY;

					if (repairShipMoveTime >= totalRepairShipMoveTime) {
						curRepairShipX = x;
						curRepairShipY = y;

						repairShipMoveTime = 0;
						repairShipStopTime = 0;
						isRepairShipMove = false;
						// At the end of a leg the position is stored as an angle relative to the
						// ship's rotation plus a distance from the ship, so it can be replayed
						// while the ship turns.
						repairShipjiajiao = GameMath.getAngel(getCurShip().x, getCurShip().y, targetRepairShipX, targetRepairShipY) - getCurShip().rota;
						repairShipjiajiao = (repairShipjiajiao + 720) % 360;
						repairShipLocR = GameMath.GetDistance(getCurShip().x, getCurShip().y, curRepairShipX, curRepairShipY);
					}
				} else {
					if (!isRepairShipMove) {
						repairShipStopTime++;
						// Re-anchors every frame. The stored relative angle plus the ship's
						// current rotation gives the world direction, and y is subtracted,
						// matching the step used by type 180.
						repairShipLocRad = GameMath.Hudu((repairShipjiajiao + getCurShip().rota + 720) % 360);
						x = getCurShip().x + repairShipLocR * MathUtils.cos(repairShipLocRad);
						y = getCurShip().y - repairShipLocR * MathUtils.sin(repairShipLocRad);

						if (repairShipStopTime >= totalRepairShipStopTime) {
							curRepairShipX = x;
							curRepairShipY = y;

							repairShipMoveTime = 0;
							repairShipStopTime = 0;
							isRepairShipMove = true;
							initTargetRepairShipXY();
						}
					}
				}
				// The drawn heading also turns with the ship.
				rota = (repairShipRotajiajiao + getCurShip().rota + 360 * 3) % 360;
				if (existTime >= totalExistTime) {
					this.setRemove(true);
				}
			} else {
				if (getCurShip() == null) {
					this.setRemove(true);
				}
			}
			break;
		case 90:
			addRota(1);
			// Pulses alpha between about 0.6 and 1 at 0.04 per frame, roughly ten frames each way,
			// while the scale grows to R/185.
			if (!isAlphaChange) {
				alpha -= 0.04f;
				if (alpha <= 0.6f) {
					isAlphaChange = true;
				}
			} else if (isAlphaChange) {
				alpha += 0.04f;
				if (alpha >= 1) {
					isAlphaChange = false;
				}
			}
			expandScale();
			if (getCurShip() != null) {
				this.x = getCurShip().x;
				this.y = getCurShip().y;
			} else {
				if (getCurShip() == null) {
					this.setRemove(true);
				}
			}

			if (existTime >= totalExistTime) {
				this.setRemove(true);
			}
			break;
		case 91:
			addRota(rotaSpeed);
			expandScale();
			// Restarts the ray animation at endIndex and gives it a new angle near side, so each
			// ray flickers within its own sector.
			if (curAnim.currentFrameID == endIndex) {
				curAnim.currentFrameID = 0;
				rota = GameRandom.result(side - 30, side + 31);
			}
			if (getCurShip() != null) {
				this.x = getCurShip().x;
				this.y = getCurShip().y;
			} else {
				if (getCurShip() == null) {
					this.setRemove(true);
				}
			}

			if (existTime >= totalExistTime) {
				this.setRemove(true);
			}
			break;
		case 100:
			if (getCurShip() != null) {
				AllShip curShip = getCurShip();
				this.x = curShip.x;
				this.y = curShip.y;
			}

			// Odd frames up to 70 scatter impact particles (type 110) at random weaponBox centres,
			// each offset up to 50 units either way. The count per frame grows with R: R 300 gives
			// between 3 and 6 as drawn by GameRandom.result. Null weaponBox slots are skipped.
			if (existTime % 2 == 1 && existTime <= 70) {
				if (getCurShip() != null && getCurShip().weaponBox != null) {
					AllShip curShip = getCurShip();
					int di = GameRandom.result((int) (R / 100), (int) (R / 100) + 3);
					for (int j = 0; j < di; j++) {
						int i = GameRandom.result(curShip.weaponBox.length);
						if (curShip.weaponBox[i] == null)
							continue;

						effects.add(new Effect(110, curShip.weaponBox[i].centerX() + GameRandom.result(-50f, 50f), curShip.weaponBox[i].centerY()
								+ GameRandom.result(-50f, 50f), camp, 0, nearDistance, this.curShip, 99999999));
					}
				}
			}

			// Frame 68 picks a HUD flash (115 or 116) from the PVP state, camp, job, quality and
			// flagship flag, and plays one of three sounds. It then scatters between R/100 + 4 and
			// R/100 + 7 wreckages at the effect's position.
			if (existTime == 68) {
				AllShip curShip = getCurShip();
				if (curShip != null) {
					if (!isPVP()) {
						if (curShip.camp == 3) {
							if (curShip.job == 2) {
								effects.add(new Effect(115, AllUI.CameraX, AllUI.CameraY, camp, 0, R, this.curShip, 99999999));
							} else if (curShip.job == 3) {
								effects.add(new Effect(116, AllUI.CameraX, AllUI.CameraY, camp, 0, R, this.curShip, 99999999));
							}
						} else {
							effects.add(new Effect(116, AllUI.CameraX, AllUI.CameraY, camp, 0, R, this.curShip, 99999999));
						}
					} else if (isPVP()) {
						if (curShip.quality == 4) {
							effects.add(new Effect(115, AllUI.CameraX, AllUI.CameraY, camp, 0, R, this.curShip, 99999999));
						} else if (curShip.quality == 5 || curShip.isFlagShip) {
							effects.add(new Effect(116, AllUI.CameraX, AllUI.CameraY, camp, 0, R, this.curShip, 99999999));
						}
					}

					if (curShip.camp != 3 || curShip.job == 3) {
						StaticsVariables.sound.playSound(47);
					} else if (curShip.job == 2 || curShip.quality == 4) {
						StaticsVariables.sound.playSound(48);
					} else {
						StaticsVariables.sound.playSound(49);
					}
				}
				int di = GameRandom.result((int) (R / 100) + 4, (int) (R / 100) + 7);
				for (int i = 0; i < di; i++) {
					wreckages.add(new Wreckage(x, y, R));
				}
			}

			// Frame 60 starts the main blast (type 120) and, depending on job and quality, one of
			// two ring types.
			if (existTime == 60) {
				effects.add(new Effect(120, x, y, camp, 0, R, this.curShip, 99999999));
				AllShip curShip = getCurShip();
				if (curShip != null) {
					if (curShip.job == 1 || curShip.quality < 4) {
						effects.add(new Effect(124, x, y, camp, 0, R, this.curShip, 99999999));
					} else if (curShip.job != 1 || curShip.camp != 3 || curShip.quality == 4) {
						effects.add(new Effect(125, x, y, camp, 0, R, this.curShip, 99999999));
					}
				}
			}

			// Frame 70 adds a third, slower ring for the ships that pass this check.
			if (existTime == 70) {
				if (getCurShip() != null) {
					AllShip curShip = getCurShip();
					if (curShip.job == 3 || curShip.camp != 3 || curShip.isFlagShip || curShip.quality == 5) {
						effects.add(new Effect(126, x, y, camp, 0, R, this.curShip, 99999999));
					}
				}
			}

			if (existTime >= totalExistTime) {
				this.setRemove(true);
			}

			break;
		case 110:
			if (getCurShip() != null) {
				if (existTime == 1) {
					// On its first frame, a particle is repositioned once through
					// GameMath.relativePosition, using the ship's position and rotation and the
					// stored spawn point.
					AllShip curShip = getCurShip();
					float xy[] = GameMath.relativePosition(curShip.getX(), curShip.getY(), curShip.getRota(), initX, initY);
					x = xy[0];
					y = xy[1];
				}
			}

			if (curAnim.isEnd()) {
				this.setRemove(true);
			}
			break;
		case 115:
			alpha -= 0.05f;
			// The flash fades by 0.05 a frame, so it goes from full to gone in 20 frames.
			if (alpha <= 0) {
				alpha = 0;
				this.setRemove(true);
			}
			break;
		case 116:
		case 216:
			// This slower flash fades by 0.015 a frame, about 67 frames from full.
			alpha -= 0.015f;
			if (alpha <= 0) {
				alpha = 0;
				this.setRemove(true);
			}
			break;
		case 120:
			// During its first eight frames the blast adds one spinning child per frame, with this
			// effect as the child's parent.
			if (!isRemove() && existTime % 1 == 0 && existTime <= 8) {
				effects.add(new Effect(130, x, y, camp, 0, R, this, 99999999));
			}

			// Grow phase: scale is 0.035*t*t, rising to 3.5 at frame 10, when the flag flips.
			// Shrink phase: scale is 0.035*(20-t)^2, so 2.835 at frame 11 and 0 at frame 20, when
			// the effect is removed. Alpha falls by 0.1 a frame during the shrink.
			if (isAlphaChange == false) {
				scaleX = 0.035f * existTime * existTime;
				scaleY = 0.035f * existTime * existTime;
				addRota(-10);
				if (existTime >= 10) {
					isAlphaChange = true;
				}
			} else {
				if (isAlphaChange) {
					scaleX = 0.035f * (20 - existTime) * (20 - existTime);
					scaleY = 0.035f * (20 - existTime) * (20 - existTime);
					alpha -= 0.1f;
					if (alpha <= 0) {
						alpha = 0;
					}

					if (scaleX <= 0) {
						this.setRemove(true);
					}
				}
			}
			break;
		case 124:
			// The ring grows by maxScale/90 a frame and is removed once full. Alpha falls by 0.05
			// a frame, so it is invisible after 20 frames.
			expandScale(90);

			alpha -= 0.05f;

			if (alpha <= 0) {
				alpha = 0;
			}
			addRota(-20);
			if (scaleX >= maxScale) {
				this.setRemove(true);
			}
			break;
		case 125:
		case 225:
			expandScale(90);

			alpha -= 0.03f;

			if (alpha <= 0) {
				alpha = 0;
			}
			addRota(-20);
			if (scaleX >= maxScale) {
				this.setRemove(true);
			}
			break;
		case 126:
		case 226:
			expandScale(300);
			alpha -= 0.02f;
			if (alpha <= 0) {
				alpha = 0;
			}
			addRota(-20);
			if (scaleX >= maxScale) {
				this.setRemove(true);
			}
			break;
		case 130:
		case 230:
			expandScale(10);
			addRota(rotaSpeed);
			alpha -= 0.15f;
			if (alpha <= 0) {
				alpha = 0;
			}

			// Children live exactly as long as their parent and end as soon as the parent is
			// removed or missing.
			if (UpEffect != null && !UpEffect.isRemove()) {
				break;
			} else if (UpEffect != null && UpEffect.isRemove()) {
				this.setRemove(true);
				break;
			} else if (UpEffect == null) {
				this.setRemove(true);
				break;
			}

			if (curAnim.isEnd()) {
				this.setRemove(true);
			}
			break;
		case 135:
			addRota(-10);
			if (curAnim.isEnd()) {
				this.setRemove(true);
			}
			break;
		case 140:
			// Frame 1 spawns the blast and two rings, frame 3 deals attack once across the area,
			// and frame 10 adds a HUD flash centred on the camera.
			if (existTime == 1) {
				effects.add(new Effect(150, x, y, camp, 0, R, this.curShip, 99999999));
				effects.add(new Effect(154, x, y, camp, 0, R, this.curShip, 99999999));
				effects.add(new Effect(155, x, y, camp, 0, R, this.curShip, 99999999));
			}

			if (existTime == 10) {
				effects.add(new Effect(145, AllUI.CameraX, AllUI.CameraY, camp, 0, R, this.curShip, 99999999));
			}
			if (existTime == 3) {
				damageEnemy(this.attack, 4);
			}
			if (existTime >= totalExistTime) {

				this.setRemove(true);
			}
			break;
		case 145:
		case 182:
			alpha -= 0.05f;
			if (alpha <= 0) {
				alpha = 0;
				this.setRemove(true);
			}
			break;
		case 150:
			if (!isRemove() && existTime % 1 == 0 && existTime <= 8) {
				effects.add(new Effect(160, x, y, camp, 0, R, this, 99999999));
			}

			if (isAlphaChange == false) {
				scaleX = 0.035f * existTime * existTime;
				scaleY = 0.035f * existTime * existTime;
				addRota(-10);
				if (existTime >= 10) {
					isAlphaChange = true;
				}
			} else {
				if (isAlphaChange) {
					// The shrink phase uses 0.025*(100 - (t/3)^2), which reaches 0 at frame 30 and
					// removes the effect.
					scaleX = 0.025f * (100 - (existTime / 3) * (existTime / 3));
					scaleY = 0.025f * (100 - (existTime / 3) * (existTime / 3));
					alpha -= 0.03f;
					if (alpha <= 0) {
						alpha = 0;
					}

					if (scaleX <= 0) {
						this.setRemove(true);
					}
				}
			}
			break;
		case 155:
		case 185:
			expandScale(90);

			alpha -= 0.025f;

			if (alpha <= 0) {
				alpha = 0;
			}
			addRota(-20);
			if (scaleX >= maxScale) {
				this.setRemove(true);
			}
			break;
		case 160:
		case 186:
			expandScale(10);
			addRota(rotaSpeed);
			alpha -= 0.15f;
			if (alpha <= 0) {
				alpha = 0;
			}

			if (UpEffect != null && !UpEffect.isRemove()) {
				break;
			} else if (UpEffect != null && UpEffect.isRemove()) {
				this.setRemove(true);
				break;
			} else if (UpEffect == null) {
				this.setRemove(true);
				break;
			}

			if (curAnim.isEnd()) {
				this.setRemove(true);
			}
			break;
		case 170:
		case 171:
			if (curAnim.isEnd()) {
				this.setRemove(true);
			}
			break;
		case 172:
			if (curAnim.isEnd()) {
				this.setRemove(true);
			}
			break;
		case 173:
			// Spawns the item icon (type 174) when the animation shows frame 5.
			if (curAnim.currentFrameID == 5) {
				effects.add(new Effect(174, equipType, x, y));
			}

			if (curAnim.isEnd()) {
				this.setRemove(true);
			}
			break;
		case 174:

			// The icon fades by 0.1 a frame, so it is gone ten frames after it appears.
			alpha -= 0.1f;

			if (alpha <= 0) {
				alpha = 0;
				this.setRemove(true);
			}
			break;
		case 176:
			// The display holds for 30 frames and then fades by 0.1 a frame, so it is gone about
			// ten frames later.
			if (existTime >= 30) {
				alpha -= 0.1f;
				if (alpha <= 0) {
					alpha = 0;
					this.setRemove(true);
				}
			}
			break;
		case 180:
			// Steps 4 units along rota, with y subtracted.
			x = x + speed * MathUtils.cosDeg(rota);
			y = y - speed * MathUtils.sinDeg(rota);

			// The arrival radius is 1.1 times the step, 4.4 units, so a path that passes through
			// the end point lands inside it on some step. On arrival the effect runs the callback,
			// starts the type 181 blast at the end point with radius 150 and no ship, and ends.
			if (GameMath.bInCircle(x, y, endX, endY, speed * 1.1f)) {
				if (delayShow != null) {
					delayShow.show();
				}
				effects.add(new Effect(181, endX, endY, 0, 0, 150, (AllShip) null, 99999999));
				setRemove(true);
			}
			break;
		case 181:
			if (existTime == 1) {
				// Same sequence as type 140 without damage. Here the flash is placed at the
				// hCamera position.
				effects.add(new Effect(183, x, y, camp, 0, R, this.curShip, 99999999));
				effects.add(new Effect(184, x, y, camp, 0, R, this.curShip, 99999999));
				effects.add(new Effect(185, x, y, camp, 0, R, this.curShip, 99999999));
			}

			if (existTime == 10) {
				effects.add(new Effect(182, AllUI.hCameraX, AllUI.hCameraY, camp, 0, R, this.curShip, 99999999));
			}
			if (existTime >= totalExistTime) {

				this.setRemove(true);
			}
			break;
		case 183:
			if (!isRemove() && existTime % 1 == 0 && existTime <= 8) {
				effects.add(new Effect(186, x, y, camp, 0, R, this, 99999999));
			}

			if (isAlphaChange == false) {
				scaleX = 0.035f * existTime * existTime;
				scaleY = 0.035f * existTime * existTime;
				addRota(-10);
				if (existTime >= 10) {
					isAlphaChange = true;
				}
			} else {
				if (isAlphaChange) {
					scaleX = 0.025f * (100 - (existTime / 3) * (existTime / 3));
					scaleY = 0.025f * (100 - (existTime / 3) * (existTime / 3));
					alpha -= 0.03f;
					if (alpha <= 0) {
						alpha = 0;
					}

					if (scaleX <= 0) {
						this.setRemove(true);
					}
				}
			}
			break;
		case 154:
		case 184:
			expandScale(30);

			alpha -= 0.025f;

			if (alpha <= 0) {
				alpha = 0;
			}
			addRota(-20);
			if (scaleX >= maxScale) {
				this.setRemove(true);
			}
			break;
		case 190:
			// Hands over two frames before its own end, passing the callback on to the beam.
			if (existTime == this.totalExistTime - 2) {
				Effect effect = new Effect(191, buildingID, targetMapX, targetMapY, useType, x, y, rota, length);
				effect.delayShow = delayShow;
				effects.add(effect);
			}
			if (existTime >= totalExistTime) {
				this.setRemove(true);
			}
			break;
		case 191:
			if (existTime == 10) {
				if (delayShow != null) {
					delayShow.show();
				}
			}
			// Beam height grows by 0.15 a frame up to 1.5 until 20 frames before the end, then
			// shrinks by 0.075 a frame. With a lifetime of 50, it starts shrinking at frame 30 and
			// reaches 0 at frame 49.
			if (existTime < this.totalExistTime - 20) {

				anims[0].upScaleY(10, anims[0].maxScale);
			} else {

				anims[0].downScaleY(20, anims[0].maxScale);
				if (anims[0].scaleY <= 0) {
					this.setRemove(true);
				}
			}

			// The glow and core layers scale with the beam height.
			anims[1].setScale(1.6f * anims[0].scaleY, 1.6f * anims[0].scaleY);
			anims[2].setScale(anims[0].scaleY, anims[0].scaleY);

			break;
		case 192:
			if (existTime == 2) {
				// Frame 2 spawns six wandering drones around the target cell, and frame 3 runs the
				// callback.
				for (int i = 0; i < 6; i++) {

					Effect effect = new Effect(193, buildingID, targetMapX, targetMapY, useType, x, y);
					effects.add(effect);

				}
			}
			if (existTime == 3) {
				if (delayShow != null) {
					delayShow.show();
				}
			}
			if (existTime >= totalExistTime) {
				this.setRemove(true);
			}
			break;
		case 193: {
			// The anchor is the target cell's screen position, read every frame. Otherwise this is
			// the same move-and-hold cycle as type 85, with no ship rotation involved.
			float xy[] = Sta_Hegemony.setXY(targetMapX, targetMapY);
			if (isRepairShipMove) {
				repairShipMoveTime++;

				speedX = (targetRepairShipX - curRepairShipX) / totalRepairShipMoveTime;
				speedY = (targetRepairShipY - curRepairShipY) / totalRepairShipMoveTime;
				x += speedX;
				y += speedY;

				if (repairShipMoveTime >= totalRepairShipMoveTime) {
					curRepairShipX = x;
					curRepairShipY = y;

					repairShipMoveTime = 0;
					repairShipStopTime = 0;
					isRepairShipMove = false;
					// The hold angle is kept absolute because the anchor does not turn.
					repairShipjiajiao = GameMath.getAngel(xy[0], xy[1], targetRepairShipX, targetRepairShipY);
					repairShipjiajiao %= 360;
					repairShipLocR = GameMath.GetDistance(xy[0], xy[1], curRepairShipX, curRepairShipY);
				}
			} else {
				if (!isRepairShipMove) {
					repairShipStopTime++;
					repairShipLocRad = GameMath.Hudu((repairShipjiajiao + 720) % 360);
					x = xy[0] + repairShipLocR * MathUtils.cos(repairShipLocRad);
					y = xy[1] - repairShipLocR * MathUtils.sin(repairShipLocRad);

					if (repairShipStopTime >= totalRepairShipStopTime) {
						curRepairShipX = x;
						curRepairShipY = y;

						repairShipMoveTime = 0;
						repairShipStopTime = 0;
						isRepairShipMove = true;
						initWBTargetRepairShipXY();
					}
				}
			}
			rota = (repairShipRotajiajiao + 360 * 3) % 360;

			if (existTime >= totalExistTime) {
				this.setRemove(true);
			}
		}
			break;
		case 194:
			addRota(-10);
			if (curAnim.isEnd()) {
				this.setRemove(true);
				// When the first animation finishes, a follow-up type 195 spins in place for 20
				// frames.
				effects.add(new Effect(195, x, y, 0));
			}
			break;
		case 195:
			addRota(-10);

			if (existTime >= totalExistTime) {
				this.setRemove(true);
			}
			break;
		case 200:
			// Same timeline as type 100 but without a ship. Odd frames up to 70 scatter 2 to 4
			// particles within R of the centre, and frames 60, 68 and 70 add the blast, the HUD
			// flash and the rings.
			if (existTime % 2 == 1 && existTime <= 70) {
				int di = GameRandom.result(2, 4);
				for (int j = 0; j < di; j++) {
					effects.add(new Effect(210, shipType, rota + GameRandom.result(360), x + GameRandom.result(-R, R), y + GameRandom.result(-R, R), R));
				}
			}
			if (existTime == 68) {
				effects.add(new Effect(216, shipType, 0, x, y, R));
			}
			if (existTime == 60) {
				effects.add(new Effect(220, shipType, 0, x, y, R));
				effects.add(new Effect(225, shipType, 0, x, y, R));
			}

			if (existTime == 70) {
				effects.add(new Effect(226, shipType, 0, x, y, R));
			}
			if (existTime >= totalExistTime) {
				this.setRemove(true);
			}
			break;
		case 210:
			if (curAnim.isEnd()) {
				this.setRemove(true);
			}
			break;
		case 220:
			if (!isRemove() && existTime % 1 == 0 && existTime <= 8) {
				effects.add(new Effect(230, x, y, camp, 0, R, this, 99999999));
			}

			if (isAlphaChange == false) {
				scaleX = 0.035f * existTime * existTime;
				scaleY = 0.035f * existTime * existTime;
				addRota(-10);
				if (existTime >= 10) {
					isAlphaChange = true;
				}
			} else {
				if (isAlphaChange) {
					scaleX = 0.035f * (20 - existTime) * (20 - existTime);
					scaleY = 0.035f * (20 - existTime) * (20 - existTime);
					alpha -= 0.1f;
					if (alpha <= 0) {
						alpha = 0;
					}

					if (scaleX <= 0) {
						this.setRemove(true);
					}
				}
			}

			break;
		default:
			break;
		}
	}

	// /////////////////绘制/////////////////
	private void drawAniEffect(Graphics g, float x, float y) {
		// Draws the base layer with the effect's rotation, scale and alpha, then sets alpha back
		// to 1 for later drawing.
		if (curAnim != null) {
			g.setAlpha(alpha);
			curAnim.setRotate(rota);
			curAnim.setScale(scaleX, scaleY);
			curAnim.paint(g, x, y);
			g.setAlpha(1);
		}
	}

	/**
	 * Draws the second layer with the base rotation and scale. It sets no alpha of its own.
	 */
	private void drawAniEffect2(Graphics g, float x, float y) {
		if (curAnim2 != null) {
			curAnim2.setRotate(rota);
			curAnim2.setScale(scaleX, scaleY);
			curAnim2.paint(g, x, y);
		}
	}

	/**
	 * Draws the second layer at the uniform scale2.
	 */
	private void drawAniEffect22(Graphics g, float x, float y) {
		if (curAnim2 != null) {
			curAnim2.setRotate(rota);
			curAnim2.setScale(scale2, scale2);
			curAnim2.paint(g, x, y);
		}
	}

	@Override
	public void paint(Graphics g) {
		// Removed effects are not drawn, even if they are still in a list.
		if (isRemove)
			return;

		// Effects with no base sprite and no EffectAnim layers remove themselves here. The listed
		// types are exempt because they only spawn children, draw through anims, or paint a
		// different sprite.
		if (this.curAnim == null && this.type_小 != 100 && this.type_小 != 140 && this.type_小 != 25 && this.type_小 != 181 && this.type_小 != 191 && this.type_小 != 200
				&& this.anims[0] == null) {
			this.setRemove(true);
			return;
		}

		switch (type_小) {
		case 4:
			break;
		case 20:
		case 30:
		case 35:
		case 85:
			if (curAnim != null) {
				g.setAlpha(alpha);
				curAnim.setRotate(rota);
				curAnim.setScale(scaleX, scaleY);
				curAnim.paint(g, this.x, this.y);
				g.setAlpha(1);
			}
			// Type 85 draws its second layer at 0.8 alpha only while holding, skipping the first
			// and last five frames of the hold. Other types draw it with alpha2.
			if (curAnim2 != null) {
				// 维修船只在停留期间绘制第二层
				if (type_小 == 85 && !isRepairShipMove && repairShipStopTime >= 5 && repairShipStopTime <= totalRepairShipStopTime - 5) {
					g.setAlpha(0.8f);
					curAnim2.setRotate(rota2);
					curAnim2.setScale(scale2, scale2);
					curAnim2.paint(g, this.x, this.y);
					g.setAlpha(1);
				} else if (type_小 != 85) {
					g.setAlpha(alpha2);
					curAnim2.setRotate(rota2);
					curAnim2.setScale(scale2, scale2);
					curAnim2.paint(g, this.x, this.y);
					g.setAlpha(1);
				}
			}
			if (curAnim3 != null) {
				g.setAlpha(alpha3);
				curAnim3.setRotate(rota3);
				curAnim3.setScale(scale3, scale3);
				curAnim3.paint(g, this.x, this.y);
				g.setAlpha(1);
			}
			if (curAnim4 != null) {
				g.setAlpha(alpha4);
				curAnim4.setRotate(rota4);
				curAnim4.setScale(scale4, scale4);
				curAnim4.paint(g, this.x, this.y);
				g.setAlpha(1);
			}
			if (curAnim5 != null) {
				g.setAlpha(alpha5);
				curAnim5.setRotate(rota5);
				curAnim5.setScale(scale5, scale5);
				curAnim5.paint(g, this.x, this.y);
				g.setAlpha(1);
			}
			break;
		case 25:
		case 190:
			for (int i = 0; i < anims.length; i++) {
				if (anims[i] != null) {
					anims[i].drawAnim(g, this.x, this.y);
				}
			}
			break;
		// The default label sits before the later cases, but Java still sends types 75, 76, 80,
		// 173, 174, 176, 191, 192 and 200 to their own labels. Only unlisted types are drawn here.
		default:

			drawAniEffect(g, this.x, this.y);
			drawAniEffect2(g, this.x, this.y);

			break;
		case 75:
		case 76:
		case 80:
			// Shields are drawn through a colour tint that carries alpha. Tint and alpha are then
			// reset to white and 1.
			g.setColor(color, alpha);
			if (curAnim != null) {
				curAnim.setRotate(rota);
				curAnim.setScale(scaleX, scaleY);
				curAnim.paint(g, this.x, this.y);
			}
			if (curAnim2 != null) {
				curAnim2.setRotate(rota2);
				curAnim2.setScale(scale2, scale2);
				curAnim2.paint(g, this.x, this.y);
			}
			g.setColor(0xffffff, 1);
			break;
		case 173:
			drawAniEffect(g, this.x, this.y - 25);
			drawAniEffect2(g, this.x, this.y - 25);
			break;
		case 174:
			g.setAlpha(alpha);
			// Draws a single frame chosen by animIndex from action 0 rather than playing the
			// animation.
			curAnim.getAction(0).getFrameId(animIndex).paintFrame(g, this.x, this.y, 0, true, scaleX, scaleY, true);
			g.setAlpha(1);
			break;
		case 176: {
			if (curAnim != null) {
				g.setAlpha(alpha);
				curAnim.setRotate(rota);
				curAnim.setScale(0.7f, 0.7f);
				curAnim.paint(g, this.x, this.y);
				g.setAlpha(1);
			}
			if (curAnim2 != null) {
				g.setAlpha(alpha);
				curAnim2.setRotate(rota2);
				curAnim2.setScale(0.4f, 0.4f);
				curAnim2.paint(g, this.x - 60, this.y);
			}
			// Positive changes are shown in green with a plus sign. Zero and negative changes are
			// shown in red with a minus sign, using the absolute value.
			if (powerChange > 0) {
				AllUI.font.drawString(g, curLan.combat + "+" + Math.abs(powerChange), this.x - 40, this.y, 6, 0x00ff00, 20);
			} else {
				AllUI.font.drawString(g, curLan.combat + "-" + Math.abs(powerChange), this.x - 40, this.y, 6, 0xff0000, 20);
			}

			g.setAlpha(1);
		}
			break;
		case 191:
			anims[0].drawAnim(g, this.x, this.y);
			// Second pass of the beam with alpha 0.5 + sin(t/5)/4, pulsing between 0.25 and 0.75.
			g.setAlpha(0.5f + MathUtils.sin(existTime / 5.f) / 4);
			anims[0].drawAnim(g, this.x, this.y);
			g.setColor(-1);

			anims[1].drawAnim(g, this.x, this.y);
			break;
		case 192:
			break;
		case 200:
			if (existTime <= 68) {
				// The frame index is the ship's item id minus 74, so ids below 74 draw nothing.
				// The frame is drawn only up to frame 68.
				int frameIndex = Item_Def.getItemsID(shipType) - 74;
				if (frameIndex >= 0) {
					weaponAnim.getAction(29).getFrameId(frameIndex).paintFrame(g, this.x, this.y, rota, true, 0.4f, 0.4f);
				}
			}
			break;
		}
	}

	// //////////////////对象池///////////////////////
	public static Effect newObject(int type, float x, float y, float rota, AllEquipment equipped, int bltAnimIndex) {
		// Returns the first empty slot filled with a new Effect, or the first removed one
		// reinitialised with set(). Slots are scanned in order, so reuse favours low indices.
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] == null) {
				nodes[i] = new Effect(type, x, y, rota, equipped, bltAnimIndex);
				return nodes[i];
			} else if (nodes[i].isRemove()) {
				return nodes[i].set(type, x, y, rota, equipped, bltAnimIndex);
			}
		}

		// With no free slot, the pool is copied into an array twice as long and the call is
		// retried. The retry finds the first new slot null, for example slot 512 after growing
		// from 512 to 1024.
		Effect[] es = new Effect[nodes.length * 2];
		for (int i = 0; i < nodes.length; i++) {
			es[i] = nodes[i];
		}
		nodes = es;

		return newObject(type, x, y, rota, equipped, bltAnimIndex);
	}

	/**
	 * One independently transformed sprite layer. The owning Effect drives its values each frame
	 * and asks it to draw.
	 */
	public static class EffectAnim {
		public Playerr curAnim;
		public int animIndex;
		public int animType;
		public int color;
		public float alpha;
		public float rota;
		public float scaleX;
		public float scaleY;
		public float maxScale;

		public EffectAnim(Playerr curAnim, int animIndex, float alpha, int color, float scaleX, float scaleY, float maxScale, float rota, int animType) {
			super();
			this.curAnim = curAnim;
			this.animIndex = animIndex;
			this.alpha = alpha;
			this.color = color;
			this.scaleX = scaleX;
			this.scaleY = scaleY;
			this.maxScale = maxScale;
			this.rota = rota;
			this.animType = animType;
		}

		public void addRota(float r) {
			// Adds r and wraps the result to 0 to 360. The three extra turns stop negative steps
			// such as -8 from giving a negative result.
			this.rota = (this.rota + r + 360 * 3) % 360;
		}

		/**
		 * Grows both axes by a/time per call and clamps them at a.
		 */
		public void upScale(int time, float a) {
			scaleX += a / time;
			scaleY += a / time;

			if (scaleX >= a) {
				scaleX = a;
				scaleY = a;
			}

		}

		public void downScale(int time, float a) {
			scaleX -= a / time;
			scaleY -= a / time;

			if (scaleX <= 0) {
				scaleX = 0;
				scaleY = 0;
			}

		}

		/**
		 * Vertical-only growth, used for the type 191 beam height. upScaleY(10, 1.5) adds 0.15 per
		 * call up to 1.5.
		 */
		public void upScaleY(int time, float a) {
			scaleY += a / time;

			if (scaleY >= a) {
				scaleY = a;
			}

		}

		/**
		 * Vertical-only shrink, clamped at 0. Type 191 removes itself once the height reaches 0.
		 */
		public void downScaleY(int time, float a) {
			scaleY -= a / time;

			if (scaleY <= 0) {
				scaleY = 0;
			}

		}

		public void setScale(float scaleX, float scaleY) {

			this.scaleX = scaleX;
			this.scaleY = scaleY;

		}

		/**
		 * The fade-in is clamped at a, so a layer can stop below full opacity, such as 0.3 for the
		 * outer shield layers.
		 */
		public void upAlpha(int time, float a) {
			alpha += a / time;
			alpha += a / time;

			if (alpha >= a) {
				alpha = a;
			}
		}

		/**
		 * The fade-out is clamped at 0. Type 25 removes itself when layer 0 gets there.
		 */
		public void downAlpha(int time, float a) {
			alpha -= a / time;
			alpha -= a / time;

			if (alpha <= 0) {
				alpha = 0;
			}
		}

		// ////////////////////animation///////////////////////////
		public void drawAnim(Graphics g, float x, float y) {
			// Alpha is applied through the tint colour, and afterwards the tint is reset to opaque
			// white.
			if (curAnim != null) {
				g.setColor(color, alpha);
				curAnim.setRotate(rota);
				curAnim.setScale(scaleX, scaleY);
				curAnim.paint(g, x, y);
				g.setColor(0xffffff, 1);
			}
		}

	}

	/**
	 * Linear scan of the shared effects list for any entry of this type; isRemove is not checked.
	 */
	public static boolean isHaveSameEffect(int eType) {
		for (int i = 0; i < effects.size(); i++) {
			if (effects.get(i).type_小 == eType)
				return true;
		}

		return false;
	}

	/**
	 * A zero change shows nothing. Any earlier power display is marked removed first, so the new
	 * one at the HUD centre replaces it.
	 */
	public static void addEFFECT_战斗力变化(int powerChange) {
		if (powerChange == 0)
			return;

		for (int i = 0; i < effects.size(); i++) {
			Effect curEffect = effects.get(i);
			if (curEffect.type_小 == 176) {
				curEffect.setRemove(true);
			}
		}
		effects.add(new Effect(176, (float) Global.halfHUDW, (float) Global.halfHUDH, powerChange));
	}

	/**
	 * Sends a repair request for the team's listed ships. On success the local repair is wrapped
	 * in a DelayShow that a type 192 effect runs, so the save data changes when that effect
	 * reaches frame 3.
	 */
	public static void useRepairBuilding(final UseBuildingProp ubp) {
		final C_RepairShips c_repairShips = new C_RepairShips();
		c_repairShips.teamId = ubp.teamID;
		// Copies each index into the request's own list.
		for (int i = 0; i < ubp.teamShipIndexs.size(); i++) {
			c_repairShips.teamShipIndexs.add(ubp.teamShipIndexs.get(i));
		}
		Object[] params = new Object[] { sessionView.getSessionId(), c_repairShips };
		FrontEvent fe = new FrontEvent() {
			@Override
			public void handlerSucess(Object[] callbackParams, final Message message) {
				DelayShow delayShow = new DelayShow() {
					@Override
					public void show() {
						super.show();
						S_RepairShips back = (S_RepairShips) message.getBody();
						if (UI_WorldBattle_Map.hSprites[c_repairShips.teamId] != null) {
							// Team state 0 repairs without map cell data. Otherwise the data of
							// the grid under the team sprite's key is passed to
							// MapBiz.repairTeamShips.
							if (UI_WorldBattle_Map.hSprites[c_repairShips.teamId].combatdata.teamState == 0) {
								MapBiz.repairTeamShips(StaticsVariables.savedata[0], c_repairShips.teamId, c_repairShips.teamShipIndexs, null);
							} else {
								MapBiz.repairTeamShips(StaticsVariables.savedata[0], c_repairShips.teamId, c_repairShips.teamShipIndexs, UI_WorldBattle_Map.allHGrids
										.get(Integer.valueOf(UI_WorldBattle_Map.hSprites[c_repairShips.teamId].key)).getMapCell().data);
							}
						}
						StaticsVariables.setDialog((byte) -40);
					}
				};
				float[] sourceXY = Sta_Hegemony.setXY(ubp.sourceMapX, ubp.sourceMapY);
				float[] targetXY = Sta_Hegemony.setXY(ubp.targetMapX, ubp.targetMapY);

				// Only building id 0 starts the repair animation here.
				if (ubp.buildingID == 0) {
					Effect effect = new Effect(192, ubp.buildingID, ubp.targetMapX, ubp.targetMapY, ubp.useType, ubp.startX, ubp.startY);
					effect.delayShow = delayShow;
					StaticsVariables_Arraylist.effects.add(effect);
				}
				// The map status is reset whether or not an effect was started.
				InterstellarCover.worldBattle_Map.setStatus_map((byte) 0);
			}

			@Override
			public void handlerFail(Object[] callbackParams, Message message) {
			}
		};
		// Queued with the session id and the request; the FrontEvent receives the reply.
		MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_RepairShips, 10160035, params, fe));
	}

	/**
	 * Sends a use-building request and, on success, starts the matching animation chain. The
	 * returned map cells and the local building use are applied only when that chain calls show().
	 */
	public static void useBuilding(final UseBuildingProp ubp) {
		final C_UseBuilding c_useBuilding = new C_UseBuilding();
		c_useBuilding.buildingID = ubp.buildingID;
		c_useBuilding.targetMapX = ubp.targetMapX;
		c_useBuilding.targetMapY = ubp.targetMapY;
		c_useBuilding.sourceMapX = ubp.sourceMapX;
		c_useBuilding.sourceMapY = ubp.sourceMapY;
		c_useBuilding.useType = ubp.useType;

		Object[] params = new Object[] { sessionView.getSessionId(), c_useBuilding };
		FrontEvent fe = new FrontEvent() {
			@Override
			public void handlerSucess(Object[] callbackParams, final Message message) {
				DelayShow delayShow = new DelayShow() {
					@Override
					public void show() {
						super.show();
						S_Use_build back = (S_Use_build) message.getBody();
						// Replaces the stored map cell for every returned cell whose key exists in
						// the map's grid table. Cells with unknown keys are skipped.
						if (back.getCells() != null) {
							for (int i = 0; i < back.getCells().size(); i++) {
								MapCell mapCell = (MapCell) back.getCells().get(i);
								int KEY = Sta_Hegemony.XYtoKey(mapCell.getX(), mapCell.getY());
								if (Sta_Hegemony.isGridExist(KEY, UI_WorldBattle_Map.allHGrids)) {
									UI_WorldBattle_Map.allHGrids.get(KEY).setMapCell(mapCell);
								}
							}
						}
						MapBiz.useBuilding(StaticsVariables.savedata[0], c_useBuilding);
					}
				};
				float[] sourceXY = Sta_Hegemony.setXY(ubp.sourceMapX, ubp.sourceMapY);
				float[] targetXY = Sta_Hegemony.setXY(ubp.targetMapX, ubp.targetMapY);
				Effect effect;
				// Ids 1 and 2 fly a projectile (type 180) from the source cell to the target cell
				// at half scale. Ids 3 and 4 start the beam chain (190, then 191). Only these four
				// ids create an effect here.
				switch (ubp.buildingID) {
				case 1:
				case 2:
					effect = new Effect(180, ubp.buildingID, ubp.targetMapX, ubp.targetMapY, ubp.sourceMapX, ubp.sourceMapY, ubp.useType, sourceXY[0], sourceXY[1],
							targetXY[0], targetXY[1], .5f, .5f, ubp.rota, ubp.length);
					effect.delayShow = delayShow;
					StaticsVariables_Arraylist.effects.add(effect);
					break;
				case 3:
					effect = new Effect(190, ubp.buildingID, ubp.targetMapX, ubp.targetMapY, ubp.sourceMapX, ubp.sourceMapY, ubp.useType, sourceXY[0], sourceXY[1],
							targetXY[0], targetXY[1], 1, 1, ubp.rota, ubp.length);
					effect.delayShow = delayShow;
					StaticsVariables_Arraylist.effects.add(effect);
					break;
				case 4:
					effect = new Effect(190, ubp.buildingID, ubp.targetMapX, ubp.targetMapY, ubp.sourceMapX, ubp.sourceMapY, ubp.useType, sourceXY[0], sourceXY[1],
							targetXY[0], targetXY[1], 1, 1, ubp.rota, ubp.length);
					effect.delayShow = delayShow;
					StaticsVariables_Arraylist.effects.add(effect);
					break;
				}
				// The map status is reset after the effect, if any, has been queued.
				InterstellarCover.worldBattle_Map.setStatus_map((byte) 0);
			}

			@Override
			public void handlerFail(Object[] callbackParams, Message message) {
			}
		};
		MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_Use_build, 10160033, params, fe));
	}

}
