/*
 * Runs one battle screen of the game, frame by frame. Each run() call polls keyboard shortcuts and
 * stops there while paused. Otherwise it advances the timers, the camera zoom state machine,
 * spawning, every role, cooldowns and removals, and then steps the world. paint() walks every draw
 * layer twice, once unfiltered and once filtered, and paintHUD() draws the overlays on top: bars,
 * timer, mission box, minimap and result banner. Touch events put each of the first two pointers
 * into a finger state, and those states drive the joystick, the main cannon and pinch zoom. The
 * adaptive zoom eases StageApplicationAdapter.instance.targetPinchZoom toward a target chosen by
 * setAdaptiveStatus.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.MathUtils;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Aerolite_Def;
import com.brivavan.user.interstellar.def.Enemy_Def;
import com.brivavan.user.interstellar.def.LvCondition_Def;
import com.brivavan.user.interstellar.def.LvMonster_Def;
import com.brivavan.user.interstellar.def.SpriteAppear_Def;
import com.ixrerel.button.GameRocker;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.Aerolite;
import com.ixrerel.role.AllRole;
import com.ixrerel.role.BattleItem;
import com.ixrerel.role.Cable;
import com.ixrerel.role.Effect;
import com.ixrerel.role.Huohua;
import com.ixrerel.role.SightLock;
import com.ixrerel.role.Wreckage;
import com.ixrerel.role.WreckageFire;
import com.ixrerel.role.bullet.AllBullet;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.plane.AllPlane;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.role.ship.AllShipBlood;
import com.ixrerel.role.ship.AllShipGetSet;
import com.ixrerel.role.skill.AllSkills;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

/**
 * The role lists, timers, CameraX/CameraY, savedata and curMission are not declared in this class
 * and come from the superclass chain. This class adds the camera zoom state, the mission box
 * animation and the per-pointer finger state.
 */
public class UI_Play extends UI_PlayEvent {

	/**
	 * Static pause flag. While it is true, run() returns right after keyboard polling, so no
	 * timer, role or physics step advances. Set it through setPvEStop so that pausing also pauses
	 * the cut music.
	 */
	public static boolean isPvEStop = false;

	/**
	 * 静态摄像机移动
	 */
	public float sprStartX = 400;
	/**
	 * Together with sprStartX this is the spawn point. initMap and addSprite both overwrite it
	 * from SpriteAppear_Def for curMission, so the 400/240 defaults only matter before those run.
	 */
	public float sprStartY = 240;
	
	/**
	 * Spacing in world units between the grid lines made by addCable. The same amount is also
	 * added as a margin beyond each screen edge, so lines exist before they scroll into view.
	 */
	public int cableDis = 800;
	
	/**
	 * Number of frames a zoom transition is spread over. setAdaptiveStatus sets it to 45 or 15 and
	 * divides the zoom gap by it to get adaptiveSpeed. The three charge states also use it as a
	 * dwell time, compared against adaptiveTime.
	 */
	public int totalAdaptiveTime = 45;
	/**
	 * -1 means no zoom state has been chosen yet. runCanAdaptive does nothing while this is
	 * negative, and addSprite sets the first state once the camp-1 ship has spawned.
	 */
	public byte adaptiveStatus = -1;
	/**
	 * The codes 0 to 5 below are the states of the adaptive zoom machine. Both setAdaptiveStatus
	 * and runCanAdaptive switch on them, so the values must stay distinct.
	 */
	public final byte ADAPTIVESTATUS_非战斗无友军 = 0;
	public final byte ADAPTIVESTATUS_战斗无友军 = 1;
	public final byte ADAPTIVESTATUS_有友军 = 2;
	public final byte ADAPTIVESTATUS_主炮蓄力 = 3;
	public final byte ADAPTIVESTATUS_主炮蓄力不动 = 4;
	public final byte ADAPTIVESTATUS_主炮释放 = 5;
	
	/**
	 * Frames since the last real state change. setAdaptiveStatus resets it to 0, and
	 * runCanAdaptive adds 1 per frame before handling the state.
	 */
	public int adaptiveTime;
	/**
	 * Zoom change per frame, always stored as a positive size. toTargetAdaptiveSize decides
	 * whether to add or subtract it. When the zoom already equals the new target, it keeps its old
	 * value, which does no harm because nothing moves then.
	 */
	public float adaptiveSpeed;
	
	/**
	 * Copied from nearDistance of the camp-1 ship when it spawns. It sets the base zoom 0.7 -
	 * spriteNear/2000; for example, 400 gives 0.5. A value of 0 also tells addSprite that this
	 * setup has not run yet.
	 */
	public float spriteNear;
	/**
	 * Zoom value the camera eases toward. Every path that sets it clamps it to the range 0.12 to
	 * 1.
	 */
	public float targetAdaptiveSize;
	/**
	 * Largest attackRange among the camp-1 ship's weapons. Enemies within 1.1 times this start the
	 * combat zoom and none within 1.2 times ends it. The value also scales every combat target
	 * size.
	 */
	public float maxSpriteWeaponDis;

	public float playCutMusicVolume = 1.0f;

	/**
	 * Frames since the mission box started growing. run任务框 sets it back to 0 on every frame the
	 * box is not in its grown state, so it only counts during the 60-frame grown period.
	 */
	public int time任务框;
	/**
	 * Set by releasing a touch on HUD area 13 that also started there. run任务框 clears it 60 frames
	 * later, and initData clears it at the start of a battle.
	 */
	public boolean is任务框大小 = false;
	public float cur任务框ScaleX = 1.0f;
	public float cur任务框ScaleY = 1.0f;
	/**
	 * Scale bounds for the mission box. X changes by 0.1 and Y by 0.2 per frame, so both reach
	 * their maximum (1.5 and 2.0) after 5 frames and return to 1 in 5 frames.
	 */
	public final float min任务框ScaleX = 1.0f;
	public final float min任务框ScaleY = 1.0f;
	public final float max任务框ScaleX = 1.5f;
	public final float max任务框ScaleY = 2.0f;
	public final int time任务框Speed = 5;
	
	/**
	 * Returns the largest camera distance among camp-2 ships in AllRole.getShips(1), or 0 when
	 * there are none. setAdaptiveStatus uses it so that the framing also covers friendly ships.
	 */
	public float farFriendDis() {
		float farDis = 0;
		ArrayList<AllShip> list = AllRole.getShips(1);
		for (int i = 0; i < list.size(); i++) {
			AllShip s = list.get(i);
			if (s.camp == 2 
					&& GameMath.GetDistance(CameraX, CameraY, s.x, s.y) > farDis) {
				farDis = GameMath.GetDistance(CameraX, CameraY, s.x, s.y);
			}
		}
		return farDis;
	}

	/**
	 * Returns the smallest camera distance among ships in AllRole.getShips(3). The 999999 start
	 * value is a sentinel: if no ship beat it, the list was empty and 0 is returned instead.
	 */
	public float nearEnemyDis() {
		float nearDis = 999999;
		ArrayList<AllShip> list = AllRole.getShips(3);
		for (int i = 0; i < list.size(); i++) {
			AllShip s = list.get(i);
			if (GameMath.GetDistance(CameraX, CameraY, s.x, s.y) < nearDis) {
				nearDis = GameMath.GetDistance(CameraX, CameraY, s.x, s.y);
			}
		}
		if (nearDis == 999999)
			return 0;
		return nearDis;
	}

	/**
	 * Calling this again with the current state returns at once. That lets runCanAdaptive call it
	 * every frame without restarting the timer or recomputing the target. A real change resets
	 * adaptiveTime, picks the frame budget and target, clamps the target and derives
	 * adaptiveSpeed.
	 */
	public void setAdaptiveStatus(byte AdaptiveStatus) {
		if (adaptiveStatus == AdaptiveStatus)
			return;
		adaptiveStatus = AdaptiveStatus;
		adaptiveTime = 0;
		switch (adaptiveStatus) {
		case ADAPTIVESTATUS_非战斗无友军:
			totalAdaptiveTime = 45;
			// Out of combat the camera uses the base zoom alone. For example, spriteNear 400 gives
			// 0.7 - 0.2 = 0.5.
			targetAdaptiveSize = 0.7f - spriteNear / 2000f;
			break;
		case ADAPTIVESTATUS_战斗无友军:
			float enemyDis2 = 0;

			// The framing distance is the larger of the nearest enemy and the farthest friend, so
			// both fit on screen. A larger distance gives a smaller target. If both are 0, the
			// float division below yields infinity for a positive numerator, and the clamp turns
			// that into 1.
			if (nearEnemyDis() > farFriendDis()) {
				enemyDis2 = nearEnemyDis();
			} else {
				enemyDis2 = farFriendDis();
			}
			totalAdaptiveTime = 45;
			// Example with base 0.5, range 800 and distance 1000: 0.5 / (1 + 800/800) = 0.25,
			// times 880 / 1000, gives 0.22.
			targetAdaptiveSize = (0.7f - spriteNear / 2000f)
					/ (1 + (this.maxSpriteWeaponDis / 800f)) * (maxSpriteWeaponDis * 1.1f) / enemyDis2;
			break;
		case ADAPTIVESTATUS_有友军:
			float enemyDis = 0;
			if (nearEnemyDis() > farFriendDis()) {
				enemyDis = nearEnemyDis();
			} else {
				enemyDis = farFriendDis();
			}
			totalAdaptiveTime = 45;
			// Same formula as the combat state but with 400 as the divisor, which gives a smaller
			// target. With base 0.5, range 800 and distance 1000: 0.5 / 3 × 880 / 1000 ≈ 0.147.
			targetAdaptiveSize = (0.7f - spriteNear / 2000f)
					/ (1 + (this.maxSpriteWeaponDis / 400f)) * (maxSpriteWeaponDis * 1.1f) / enemyDis;
			break;
		case ADAPTIVESTATUS_主炮蓄力:
			// Both charge states return to the base zoom, but over 15 frames instead of 45, so the
			// change is quicker.
			totalAdaptiveTime = 15;
			targetAdaptiveSize = 0.7f - spriteNear / 2000f;
			break;
		case ADAPTIVESTATUS_主炮蓄力不动:
			totalAdaptiveTime = 15;
			targetAdaptiveSize = 0.7f - spriteNear / 2000f;
			break;
		case ADAPTIVESTATUS_主炮释放:
			totalAdaptiveTime = 45;
			// The release target ignores enemy distance: with base 0.5 and range 800 it is 0.5 /
			// (1 + 2) ≈ 0.167. It is reached over 45 frames.
			targetAdaptiveSize = (0.7f - spriteNear / 2000f)
					/ (1 + (this.maxSpriteWeaponDis / 400f));
			break;
		}
		// Clamps the target to the same range of 0.12 to 1 that zoomByFinger enforces for pinch
		// zoom.
		if (targetAdaptiveSize < 0.12f){
			targetAdaptiveSize = 0.12f;
		}
		if (targetAdaptiveSize > 1f) {
			targetAdaptiveSize = 1;
		}
		// The speed is the remaining gap divided by the frame budget, so the target is reached in
		// about totalAdaptiveTime frames. For example, going from 0.5 to 0.22 over 45 frames gives
		// about 0.00622 per frame.
		if (StageApplicationAdapter.instance.targetPinchZoom > targetAdaptiveSize) {
			adaptiveSpeed = (StageApplicationAdapter.instance.targetPinchZoom - targetAdaptiveSize)
					/ totalAdaptiveTime;
		} else if (StageApplicationAdapter.instance.targetPinchZoom < targetAdaptiveSize) {
			adaptiveSpeed = (targetAdaptiveSize - StageApplicationAdapter.instance.targetPinchZoom)
					/ totalAdaptiveTime;
		}
	}

	public UI_Play() {

	}

	@Override
	public void init() {
		// super.init runs first. The HUD sprite loaded after it provides two sets of collision
		// rectangles: frame 1 becomes curArea and frame 0 becomes curHUDArea. Index 5 of
		// curHUDArea is the minimap rectangle used below.
		super.init();

		setPvEStop(false);

		curImg = new Playerr(Sys.spriteRoot + "UI_control", true, true, false);
		curArea = curImg.getAction(0).getFrameId(1).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		curHUDArea = curImg.getAction(0).getFrameId(0).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);

		// The minimap is 4 px smaller than its rectangle. The ratios turn world distance into
		// minimap pixels; for example, a 124 px rectangle gives 120 / 20000 = 0.006.
		litMap_W = curHUDArea[5].getIntWidth() - 4;
		litMap_H = curHUDArea[5].getIntHeight() - 4;
		midLitMapX = curHUDArea[5].centerX();
		midLitMapY = curHUDArea[5].centerY();
		litMapXRatio = litMap_W / bigMapX;
		litMapYRatio = litMap_H / bigMapY;

		// Cleared so that run() can start the tutorial again on frame 10 of this screen.
		isYifa = false;
	}

	/**
	 * World span covered by the minimap. drawLitMap skips ships more than half this span away from
	 * the camera on either axis.
	 */
	public final float bigMapX = 20000;
	public final float bigMapY = 20000;
	public float midLitMapX;
	public float midLitMapY;
	public float litMap_W;
	public float litMap_H;
	public float litMapXRatio;
	public float litMapYRatio;

	/**
	 * Calls clear() on every role first and then empties the lists, so each object is cleared
	 * before its last list reference is dropped. Both sight locks become null here. run() calls
	 * sightLock_被锁定的敌方战舰.run() without a null check, so initData, which creates new locks, has to
	 * run before the next run().
	 */
	public void clearRole() {
		sightLock_被锁定的敌方战舰 = null;
		sightLock_被选中的玩家战舰 = null;

		for (int i = 0; i < ships.size(); i++) {
			ships.get(i).clear();
		}
		for (int i = 0; i < enemyShips.size(); i++) {
			enemyShips.get(i).clear();
		}
		for (int i = 0; i < huohuas.size(); i++) {
			huohuas.get(i).clear();
		}
		for (int i = 0; i < equips.size(); i++) {
			equips.get(i).clear();
		}
		for (int i = 0; i < bullets.size(); i++) {
			bullets.get(i).clear();
		}
		for (int i = 0; i < enemyBullets.size(); i++) {
			enemyBullets.get(i).clear();
		}
		for (int i = 0; i < planes.size(); i++) {
			planes.get(i).clear();
		}
		for (int i = 0; i < enemyPlanes.size(); i++) {
			enemyPlanes.get(i).clear();
		}
		for (int i = 0; i < skills.size(); i++) {
			skills.get(i).clear();
		}
		for (int i = 0; i < effects.size(); i++) {
			effects.get(i).clear();
		}
		for (int i = 0; i < aerolites.size(); i++) {
			aerolites.get(i).clear();
		}

		// Rewards gathered in the previous battle are dropped here so they do not carry into the
		// next settlement.
		settleRewards.rewards.clear();

		initWorld();

		cables.clear();
		ships.clear();
		enemyShips.clear();
		allShips.clear();
		ships_未上阵.clear();
		huohuas.clear();
		equips.clear();
		bullets.clear();
		enemyBullets.clear();
		planes.clear();
		enemyPlanes.clear();
		skills.clear();
		effects.clear();
		appearHP.clear();
		aerolites.clear();
		// Each smoke slot is nulled and then the array itself. runRole and drawAllPlaneSmoke both
		// check for a null array, so leaving it null is valid.
		if(planeSmokes != null){
			for (int i = 0; i < planeSmokes.length; i++) {
				if(planeSmokes[i] != null) {
					planeSmokes[i] = null;
				}
			}
			planeSmokes = null;
		}
		chubinglist.clear();
		battleItems.clear();
		afterBattleItems.clear();
		wreckages.clear();
		WreckageFires.clear();
		shipBloods.clear();
	}

	/**
	 * Resets all per-battle counters and flags. It then starts the first wave through nextWave,
	 * sets the timer, reloads Enemy_Def and creates new sight locks in modes 1 and 2.
	 */
	public void initData() {
		waveNO = 0;
		endLessWavetime = 0;
		isNewWaveRecord = false;
		nextWave();
		initPlayGameTime();

		deadEnemyNum = 0;
		isUseSkill = false;
		isUseCannon = false;
		curGetMoney.setValue(0f);
		curGetGem.setValue(0f);
		addEnemyTime = 0;
		isWinOrLose = 0;// 0:不胜利也不失败 1:胜利 2:失败

		isSendSettle = false;
		finishTime = 0;

		getCrystalNum = 0;

		// The loop bound is isEnemyDead.length, but it also indexes isPartnerDead and enemyDeadXY.
		// Those arrays must therefore be at least as long.
		for (int i = 0; i < isEnemyDead.length; i++) {
			isEnemyDead[i] = false;
			isPartnerDead[i] = false;
			enemyDeadXY[i][0] = 0;
			enemyDeadXY[i][1] = 0;
		}
		for (int i = 0; i < isTypeEnemyDead.length; i++) {
			isTypeEnemyDead[i] = 0;
		}

		convoySuccessNum = 0;
		convoyFailedNum = 0;

		scaleFinishZi = 0;
		is任务框大小 = false;
		for (int i = 0; i < settleRewards.missionStar.length; i++) {
			settleRewards.missionStar[i] = false;
		}
		
		// Resets active skill 3 for the new battle. The shortcut and button handlers call the same
		// method again after each use of that skill.
		InterstellarCover.skill.initActiveSkill_3();

		Enemy_Def.load();

		sightLock_被锁定的敌方战舰 = new SightLock((byte) 1);
		sightLock_被选中的玩家战舰 = new SightLock((byte) 2);
	}

	/**
	 * Timers run at 30 frames per second. A mission with TimerNum ≤ 0 counts up, starting at 2.
	 * Otherwise the timer counts down from TimerNum × 30; for example, TimerNum 120 gives 3600
	 * frames. playGameTime2 always restarts from 0.
	 */
	public void initPlayGameTime() {
		if (SpriteAppear_Def.datas[curMission].TimerNum <= 0) {
			playGameTime = 2;
		} else {
			limitTime = SpriteAppear_Def.datas[curMission].TimerNum * 30;
			playGameTime = limitTime;
		}
		playGameTime2 = 0;
	}

	/**
	 * LvMonster_Def is loaded only the first time, but LvCondition_Def is reloaded on every call.
	 */
	public void initScript() {
		if (LvMonster_Def.datas == null)
			LvMonster_Def.load();
		LvCondition_Def.load();
	}

	public void initMap() {
		StageApplicationAdapter.instance.setEnableLimitRect(false);
		// The limit rectangle is sized to the screen divided by the smallest zoom of 0.12; for
		// example, 800×480 gives about 6666×4000. It is stored while the limit is switched off.
		StageApplicationAdapter.instance.setLimitRect(0, 0, (int) (Global.scrWidth / 0.12f),
				(int) (Global.scrHeight / 0.12f));

		StageApplicationAdapter.instance.setCameraPos(0f, 0f);

		sprStartX = SpriteAppear_Def.datas[curMission].PlayerX;
		sprStartY = SpriteAppear_Def.datas[curMission].PlayerY;
		// The camera starts on the spawn point, so the first addCable and zoom checks measure from
		// where the ship will appear.
		CameraX = sprStartX;
		CameraY = sprStartY;
	}

	public void initBGstar() {
		// Definition 0 becomes nine background tiles. All other definitions are seeded through
		// Aerolite.firstAddTypeAerolite for j from -10 to 9, which is 20 calls each.
		for (int i = 0; i < Aerolite_Def.datas.length; i++) {
			if (i == 0) {
				for (int j = 0; j < 9; j++) {
					// The tiles form a 3×3 grid of HUD-sized cells: j % 3 picks the column and j /
					// 3 the row, starting one cell left of and above the origin. For example, j =
					// 4 gives the cell from (0,0) to (HUDWidth,HUDHeight). Speed 0.987 marks these
					// tiles for the drawing code.
					aerolites.add(new Aerolite(i, Aerolite_Def.datas[i].Type, 0 - Global.HUDWidth + Global.HUDWidth * (j % 3), 0 - Global.HUDHeight + Global.HUDHeight * (j / 3), 0 - Global.HUDWidth + Global.HUDWidth * (j % 3) + Global.HUDWidth, 0 - Global.HUDHeight + Global.HUDHeight * (j / 3) + Global.HUDHeight, 1f, 0.987f));
				}
			} else {
				for (int j = -10; j < 10; j++) {
					Aerolite.firstAddTypeAerolite(j);
				}
			}
		}
	}

	/**
	 * Only pausing touches the cut music, which it pauses. Unpausing just clears the flag and does
	 * not resume the music here.
	 */
	public static void setPvEStop(boolean stop) {
		isPvEStop = stop;
		if (stop) {
			UI_Play.sound.pauseAllCutMusic();
		}
	}

	@Override
	public void run() {

		// Runs before the pause check, so held keys still update KeyboardAtk[0] and the skill keys
		// still fire while the game is paused.
		pressSideByJoyStick();

		if (isPvEStop || InterstellarCover.isCircle() || InterstellarCover.instance.isHigherDialog()) {
			return;
		}

		// 教学未开始时，在第10帧暂停游戏并进入教学步骤
		if (uiTime == 10 && !isYifa) {
			// The tutorial starts only when its saved step is 0. isYifa stops this check from
			// repeating while uiTime stays at 10.
			if (savedata[0].teachData.getTeach_PvePlay_step() == 0) {
				isYifa = true;
				InterstellarCover.teach.setPvePlayStep((short) 2900);
				setPvEStop(true);
			}
		}

		// The order below matters. Spawning and grid lines come before runRole, runRole runs every
		// object before roleDead removes finished ones, and cooldowns drop after the roles have
		// used them.
		super.run();

		runRedarSound();

		runGameTime();
		runAdjustScreen();
		runCanAdaptive();
		addSprite();
		addCable();
		runCondition();
		runFinishTime();
		runChubing();
		runFinger();
		run任务框();
		runRole();
		sightLock_被锁定的敌方战舰.run();
		runCD();
		roleDead();
		runShortcuts();

		// Steps the world last, using the real frame delta time and 3 and 3 as iteration counts,
		// so it sees this frame's role updates.
		world.step(Gdx.app.getGraphics().getDeltaTime(), 3, 3);
	}

	/**
	 * True when any ship in AllRole.getShips(3) with curStatus not 70 and job 3 is within 2000
	 * units of the camera.
	 */
	public boolean is2000内有BOSS() {
		ArrayList<AllShip> list = AllRole.getShips(3);
		for (int i = 0; i < list.size(); i++) {
			AllShip ship = list.get(i);
			if (ship.curStatus != 70 && ship.job == 3 && GameMath.bInCircle(
					ship.x, ship.y, UI_Play.CameraX, UI_Play.CameraY, 2000)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A job-3 ship in range makes this false even when other ships are also in range. It returns
	 * true only when a ship with another job is within 2000 units and no job-3 ship is.
	 */
	public boolean is2000内有小怪() {
		ArrayList<AllShip> list = AllRole.getShips(3);
		for (int i = 0; i < list.size(); i++) {
			AllShip ship = list.get(i);
			if (ship.curStatus != 70 && ship.job == 3 && GameMath.bInCircle(
					ship.x, ship.y, UI_Play.CameraX, UI_Play.CameraY, 2000)) {
				return false;
			}
		}
		for (int i = 0; i < list.size(); i++) {
			AllShip ship = list.get(i);
			if (ship.curStatus != 70 && ship.job != 3 && GameMath.bInCircle(
					ship.x, ship.y, UI_Play.CameraX, UI_Play.CameraY, 2000)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when no ship in AllRole.getShips(3) with curStatus not 70 is within 2000 units of the
	 * camera. runRedarSound uses it to allow the calm ping.
	 */
	public boolean is2000内没有敌人() {
		ArrayList<AllShip> aship = AllRole.getShips(3);
		for (int j = 0; j < aship.size(); j++) {
			AllShip ship = aship.get(j);
			if (ship.curStatus != 70 && GameMath.bInCircle(ship.x, ship.y, UI_Play.CameraX,
					UI_Play.CameraY, 2000)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Plays alert sounds for each camp-1 ship whose curStatus is not 70. Sound 29 plays once every
	 * 60 frames (when AllTime % 60 == 10), and only with no enemy within 2000 units. Below 30% HP,
	 * sound 30 plays with a period that shrinks as HP falls.
	 */
	private void runRedarSound() {
		ArrayList<AllShip> ships = AllRole.getShips(1);
		for (int i = 0; i < ships.size(); i++) {
			AllShip ship = ships.get(i);
			if (ship.camp == 1 && ship.curStatus != 70) {
				float hpPecent = ((float) ship.getHp() / ship.hp_max);
				if (hpPecent >= 0.3f) {
					if (AllTime % 60 == 10 && is2000内没有敌人()){
						sound.playSound(29);
					}
				} else {
					// The period is (int)(100 × hp fraction) + 30 frames. For example, 20% HP
					// gives 20 + 30 = 50 frames and 0 HP gives 30 frames, so the beeping speeds
					// up.
					if (AllTime % ((int) (100 * hpPecent) + 30) == 10) {
						sound.playSound(30);
					}
				}
			}
		}
	}

	/**
	 * The direction follows the same TimerNum rule as initPlayGameTime. The value never goes below
	 * 0, so a countdown stays at 0 once it expires. playGameTime2 counts frames since start and is
	 * what the fade in drawTask1 compares against.
	 */
	private void runGameTime() {
		if (SpriteAppear_Def.datas[curMission].TimerNum <= 0) {
			playGameTime++;
		} else {
			playGameTime--;
		}
		if (playGameTime <= 0) {
			playGameTime = 0;
		}
		playGameTime2++;
	}

	public void runCanAdaptive() {
		// Does nothing until adaptive zoom is allowed and addSprite has chosen the first state.
		if (!UI_Play.isCanAdaptive || adaptiveStatus < 0)
			return;
		adaptiveTime++;
		switch (adaptiveStatus) {
		// Within one frame each later check can override an earlier one, because setAdaptiveStatus
		// only ignores repeats of the current state. In practice the main-cannon charge effect
		// wins over a friendly ship, which wins over an enemy in range.
		case ADAPTIVESTATUS_非战斗无友军:
			toTargetAdaptiveSize();
			ArrayList<AllShip> list = AllRole.getShips(3);
			for (int i = 0; i < list.size(); i++) {
				AllShip s = list.get(i);
				// Any ship of AllRole.getShips(3) within 1.1 times weapon range switches to the
				// combat zoom.
				if (GameMath.bInCircle(CameraX, CameraY, s.x, s.y, this.maxSpriteWeaponDis * 1.1f)) {
					setAdaptiveStatus(ADAPTIVESTATUS_战斗无友军);
				}
			}

			// Any camp-2 ship in AllRole.getShips(2) switches to the friendly framing.
			ArrayList<AllShip> list2 = AllRole.getShips(2);
			for (int i = 0; i < list2.size(); i++) {
				AllShip s = list2.get(i);
				if (s.camp == 2) {
					setAdaptiveStatus(ADAPTIVESTATUS_有友军);
				}
			}

			for (int i = 0; i < effects.size(); i++) {
				Effect e = effects.get(i);
				// A camp-1 effect whose type is 61 to 65 starts the charge sequence.
				if (e.camp == 1 && is主炮炮口蓄力特效(e.type_小)) {
					setAdaptiveStatus(ADAPTIVESTATUS_主炮蓄力);
				}
			}
			break;
		case ADAPTIVESTATUS_战斗无友军:
			toTargetAdaptiveSize();
			ArrayList<AllShip> list3 = AllRole.getShips(3);
			boolean isKillDis = true;
			for (int i = 0; i < list3.size(); i++) {
				AllShip s = list3.get(i);
				// The exit radius (1.2 × range) is larger than the entry radius used above (1.1 ×
				// range). An enemy between the two radii therefore neither starts nor ends this
				// state, which keeps the zoom from flipping back and forth.
				if (GameMath.bInCircle(CameraX, CameraY, s.x, s.y, this.maxSpriteWeaponDis * 1.2f)) {
					isKillDis = false;
				}
			}
			if (isKillDis) {
				setAdaptiveStatus(ADAPTIVESTATUS_非战斗无友军);
			}

			ArrayList<AllShip> list4 = AllRole.getShips(2);
			for (int i = 0; i < list4.size(); i++) {
				AllShip s = list4.get(i);
				if (s.camp == 2) {
					setAdaptiveStatus(ADAPTIVESTATUS_有友军);
				}
			}

			for (int i = 0; i < effects.size(); i++) {
				Effect e = effects.get(i);
				if (e.camp == 1 && is主炮炮口蓄力特效(e.type_小)) {
					setAdaptiveStatus(ADAPTIVESTATUS_主炮蓄力);
				}
			}
			break;
		case ADAPTIVESTATUS_有友军:
			// Here the target is recomputed every frame from the farthest non-camp-1 ship in
			// AllRole.getShips(2). It does not go through setAdaptiveStatus, so adaptiveTime and
			// adaptiveSpeed from entering the state stay as they were.
			ArrayList<AllShip> list5 = AllRole.getShips(2);
			float enemyDis2 = 0;
			for (int i = 0; i < list5.size(); i++) {
				AllShip s = list5.get(i);
				if (s.camp == 1) {
					continue;
				}
				if (GameMath.GetDistance(CameraX, CameraY, s.x, s.y) > enemyDis2) {
					enemyDis2 = GameMath.GetDistance(CameraX, CameraY, s.x, s.y);
				}
			}

			targetAdaptiveSize = (0.7f - spriteNear / 2000f) / (1 + (this.maxSpriteWeaponDis / 400f))
					* (maxSpriteWeaponDis * 1.1f) / enemyDis2;
			if (targetAdaptiveSize < 0.12f){
				targetAdaptiveSize = 0.12f;
			}
			if (targetAdaptiveSize > 1) {
				targetAdaptiveSize = 1f;
			}
			toTargetAdaptiveSize();

			boolean isHaveFriend = false;
			for (int i = 0; i < list5.size(); i++) {
				AllShip s = list5.get(i);
				if (s.camp == 2) {
					isHaveFriend = true;
				}
			}
			if (!isHaveFriend) {
				setAdaptiveStatus(ADAPTIVESTATUS_战斗无友军);
			}

			for (int i = 0; i < effects.size(); i++) {
				Effect e = effects.get(i);
				if (e.camp == 1 && is主炮炮口蓄力特效(e.type_小)) {
					setAdaptiveStatus(ADAPTIVESTATUS_主炮蓄力);
				}
			}
			break;
		// The charge sequence runs to completion without checking ships or effects: 15 frames
		// charging, then 15 frames holding, then 45 frames for the release, and then back to the
		// combat zoom. That is 75 frames in all.
		case ADAPTIVESTATUS_主炮蓄力:
			toTargetAdaptiveSize();
			if (adaptiveTime >= totalAdaptiveTime) {
				setAdaptiveStatus(ADAPTIVESTATUS_主炮蓄力不动);
			}
			break;
		case ADAPTIVESTATUS_主炮蓄力不动:
			toTargetAdaptiveSize();
			if (adaptiveTime >= totalAdaptiveTime) {
				setAdaptiveStatus(ADAPTIVESTATUS_主炮释放);
			}
			break;
		case ADAPTIVESTATUS_主炮释放:
			toTargetAdaptiveSize();
			if (adaptiveTime >= totalAdaptiveTime) {
				setAdaptiveStatus(ADAPTIVESTATUS_战斗无友军);
			}
			break;
		}
	}

	/**
	 * States stored in finger[] for each touch pointer. 0 means the pointer is doing nothing
	 * special.
	 */
	public static final int FINGER_默认 = 0;
	public static final int FINGER_按下摇杆 = 1;
	public static final int FINGER_移动摇杆 = 2;
	public static final int FINGER_主炮攻击 = 3;
	public static final int FINGER_缩放指头 = 4;

	/**
	 * Moves targetPinchZoom one adaptiveSpeed step toward the target and snaps to it on overshoot.
	 * Float rounding would otherwise leave it wobbling around the target. For example, from 0.5
	 * toward 0.22 at 0.00622 per step, the 45th step lands on 0.22.
	 */
	public void toTargetAdaptiveSize() {
		if (StageApplicationAdapter.instance.targetPinchZoom > targetAdaptiveSize) {
			StageApplicationAdapter.instance.targetPinchZoom -= adaptiveSpeed;
			if (StageApplicationAdapter.instance.targetPinchZoom <= targetAdaptiveSize) {
				StageApplicationAdapter.instance.targetPinchZoom = targetAdaptiveSize;
			}
		} else if (StageApplicationAdapter.instance.targetPinchZoom < targetAdaptiveSize) {
			StageApplicationAdapter.instance.targetPinchZoom += adaptiveSpeed;
			if (StageApplicationAdapter.instance.targetPinchZoom >= targetAdaptiveSize) {
				StageApplicationAdapter.instance.targetPinchZoom = targetAdaptiveSize;
			}
		}
	}

	/**
	 * Passes each camp-1 ship's position, rotation, speed and turn speed to adjustScreen every
	 * frame, together with the fixed factor 0.1.
	 */
	private void runAdjustScreen() {
		ArrayList<AllShip> ships = AllRole.getShips(1);
		for (int i = 0; i < ships.size(); i++) {
			AllShip ship = ships.get(i);
			if (ship.camp == 1) {
				adjustScreen(ship.x, ship.y, ship.rota, 0.1f, ship.speed, ship.rotaSpeed);
			}
		}
	}

	private void addSprite() {
		// Spawns the ship only on the first frame of the screen, and only if getSprite() still
		// returns null. The ship type and slot come from the save data's PvE battle slot.
		if (uiTime == 1 && getSprite() == null) {
			sprStartX = SpriteAppear_Def.datas[curMission].PlayerX;
			sprStartY = SpriteAppear_Def.datas[curMission].PlayerY;
			AllShipGetSet.addShip(1, savedata[0].shipSlotData[savedata[0].userData.getPveBattleSlot()].getType(), sprStartX, sprStartY, 0f, savedata[0].userData.getPveBattleSlot());

			// spriteNear == 0 is the "not yet measured" check. The scan below reads nearDistance
			// and the longest weapon range from the camp-1 ship, skipping empty weapon slots.
			if (spriteNear == 0) {
				ArrayList<AllShip> list = AllRole.getShips(1);
				for (int i = 0; i < list.size(); i++) {
					AllShip a = list.get(i);
					if (a.camp == 1) {
						spriteNear = a.nearDistance;
						for (int k = 0; k < a.weapons.length; k++) {
							if (a.weapons[k] == null) {
								continue;
							}
							if (a.weapons[k].attackRange > maxSpriteWeaponDis) {
								maxSpriteWeaponDis = a.weapons[k].attackRange;
							}
						}
						// This sets the first zoom state, which turns runCanAdaptive on.
						setAdaptiveStatus(ADAPTIVESTATUS_非战斗无友军);
					}
				}
			}
		}
	}
	
	/**
	 * Type-0 lines are matched by x and type-1 lines by y. The comparison is exact float equality,
	 * which works because addCable only passes whole multiples of cableDis.
	 */
	public boolean isExistCable(byte type, float x, float y) {
		for(int i = 0; i < cables.size(); i++) {
			Cable temp = cables.get(i);
			if(temp.type == type) {
				if(type == 0 && temp.x == x) {
					return true;
				} else if(type == 1 && temp.y == y) {
					return true;
				}
			}
		}
		return false;
	}
	
	private void addCable() {
		// The range is snapped to multiples of cableDis by integer division. With CameraX 1000,
		// realScrWidth 800 and cableDis 800, the start is (int)(-200) / 800 × 800 = 0 and the end
		// is 2200 / 800 × 800 = 1600, giving lines at 0, 800 and 1600. Java's truncation toward
		// zero moves a negative start up to 0.
		for(int x = (int)(CameraX - realScrWidth / 2 - cableDis) / cableDis * cableDis; x <= (int)(CameraX + realScrWidth / 2 + cableDis) / cableDis * cableDis; x += cableDis) {
			if(isExistCable((byte) 0, x, CameraY)) {
				continue;
			}
			// New lines are placed through the camera's current position on the other axis.
			// isExistCable prevents duplicates, and roleDead drops a line once isRemove() reports
			// true.
			cables.add(new Cable((byte) 0, x, CameraY));
		}
		
		for(int y = (int) (CameraY - realScrHeight / 2 - cableDis) / cableDis * cableDis; y <= (int) (CameraY + realScrHeight / 2 + cableDis) / cableDis * cableDis; y += cableDis) {
			if(isExistCable((byte) 1, CameraX, y)) {
				continue;
			}
			// Horizontal lines are keyed by y in the same way, so each row is created only once
			// while it stays in range.
			cables.add(new Cable((byte) 1, CameraX, y));
		}
	}

	/**
	 * Re-evaluated every frame, so the cannon fires only while a finger holds the attack button or
	 * key U is down, and stops on the first frame with neither.
	 */
	public void runFinger() {
		 if (isHaveFingerStatus(FINGER_主炮攻击) || KeyboardAtk[0]) {// 开火
			 startCannonAtk();
		 } else {// 停火
			 stopCannonAtk();
		 }
	}
	
	private void run任务框() {
		time任务框++;
		// The grown state lasts for 60 frames counted by time任务框 and then ends. The else branch
		// shrinks the box back and keeps resetting the counter.
		if (is任务框大小) {
			cur任务框ScaleX += 0.1f;
			cur任务框ScaleY += 0.2f;
			if (cur任务框ScaleX >= max任务框ScaleX) {
				cur任务框ScaleX = max任务框ScaleX;
			}
			if (cur任务框ScaleY >= max任务框ScaleY) {
				cur任务框ScaleY = max任务框ScaleY;
			}
			if (time任务框 >= 60) {
				is任务框大小 = false;
			}
		} else {
			time任务框 = 0;
			cur任务框ScaleX -= 0.1f;
			cur任务框ScaleY -= 0.2f;
			if (cur任务框ScaleX <= min任务框ScaleX) {
				cur任务框ScaleX = min任务框ScaleX;
			}
			if (cur任务框ScaleY <= min任务框ScaleY) {
				cur任务框ScaleY = min任务框ScaleY;
			}
		}
	}
	
	private void runRole() {
		// The isBeSightNum counters are zeroed before any role runs, so whatever counts them
		// during this frame starts from zero.
		for (int i = 0; i < planes.size(); i++) {
			planes.get(i).isBeSightNum = 0;
		}
		for (int i = 0; i < enemyPlanes.size(); i++) {
			enemyPlanes.get(i).isBeSightNum = 0;
		}
		for (int i = 0; i < cables.size(); i++) {
			cables.get(i).run();
		}

		for (int i = 0; i < wreckages.size(); i++) {
			wreckages.get(i).run();
		}
		for (int i = 0; i < WreckageFires.size(); i++) {
			WreckageFires.get(i).run();
		}
		for (int i = 0; i < ships.size(); i++) {
			ships.get(i).run();
		}
		for (int i = 0; i < enemyShips.size(); i++) {
			enemyShips.get(i).run();
		}
		for (int i = 0; i < huohuas.size(); i++) {
			huohuas.get(i).run();
		}

		for (int i = 0; i < shipBloods.size(); i++) {
			shipBloods.get(i).run();
		}
		for (int i = 0; i < equips.size(); i++) {
			equips.get(i).run();
		}
		for (int i = 0; i < planes.size(); i++) {
			planes.get(i).run();
		}
		for (int i = 0; i < enemyPlanes.size(); i++) {
			enemyPlanes.get(i).run();
		}
		for (int i = 0; i < bullets.size(); i++) {
			bullets.get(i).run();
		}
		for (int i = 0; i < enemyBullets.size(); i++) {
			enemyBullets.get(i).run();
		}
		for (int i = 0; i < skills.size(); i++) {
			skills.get(i).run();
		}
		for (int i = 0; i < appearHP.size(); i++) {
			appearHP.get(i).run();
		}
		for (int i = 0; i < aerolites.size(); i++) {
			aerolites.get(i).run();
		}
		// Smoke slots may be null or unused. Only slots whose isUse() is true advance.
		if(planeSmokes != null){
			for (int i = 0; i < planeSmokes.length; i++) {
				if(planeSmokes[i] == null) {
					continue;
				}
				if (planeSmokes[i].isUse()) {
					planeSmokes[i].run();
				}
			}
		}
		for (int i = 0; i < battleItems.size(); i++) {
			battleItems.get(i).run();
		}
		// Effects run last, after every ship, weapon and skill that may have added or moved them
		// this frame.
		for (int i = 0; i < effects.size(); i++) {
			effects.get(i).run();
		}
	}
	
	private void roleDead() {
		// Most lists are walked backwards so that remove(i) does not shift an element that has not
		// been checked yet.
		for (int i = cables.size() - 1; i >= 0; i--) { // 移除cable
			if (cables.get(i).isRemove()) {
				cables.remove(i);
			}
		}
		for (int i = wreckages.size() - 1; i >= 0; i--) { // 移除使用结束残骸
			if (wreckages.get(i).isRemove()) {
				wreckages.remove(i);
			}
		}
		for (int i = WreckageFires.size() - 1; i >= 0; i--) { // 移除使用结束残骸火焰
			if (WreckageFires.get(i).isRemove()) {
				WreckageFires.remove(i);
			}
		}
		// The two ship lists are walked forwards and stop after the first removal. At most one
		// ship per list is removed each frame, and it is also taken out of allShips.
		for (int i = 0; i < ships.size(); i++) {// 移除死亡船只
			AllShip a = ships.get(i);
			if (a.isRemove()) {
				a.clear();
				ships.remove(i);
				allShips.remove(a);
				break;
			}
		}
		for (int i = 0; i < enemyShips.size(); i++) {// 移除死亡船只
			AllShip a = enemyShips.get(i);
			if (a.isRemove()) {
				a.clear();
				enemyShips.remove(i);
				allShips.remove(a);
				break;
			}
		}
		for (int i = huohuas.size() - 1; i >= 0; i--) {// 移除死亡火花
			Huohua a = huohuas.get(i);
			// A spark is dropped once getCurShip() returns null.
			if (a.getCurShip() == null) {
				huohuas.remove(i);
			}
		}
		for (int i = shipBloods.size() - 1; i >= 0; i--) {// 移除血条
			AllShipBlood s = shipBloods.get(i);
			if (s == null || (s != null && s.isRemove)) {
				shipBloods.remove(i);
			}
		}
		for (int i = equips.size() - 1; i >= 0; i--) {// 移除死亡装备
			AllEquipment a = equips.get(i);
			if (a.isRemove()) {
				a.clear();
				equips.remove(i);
			}
		}
		// Planes are dropped at 0 HP or when flagged, but each plane list loses at most one plane
		// per frame because of the break.
		for (int i = planes.size() - 1; i >= 0; i--) {// 移除死亡飞机
			AllPlane a = planes.get(i);
			if (a.getHp() <= 0 || a.isRemove) {
				a.clear();
				planes.remove(i);
				break;
			}
		}
		for (int i = enemyPlanes.size() - 1; i >= 0; i--) {// 移除死亡飞机
			AllPlane a = enemyPlanes.get(i);
			if (a.getHp() <= 0 || a.isRemove) {
				a.clear();
				enemyPlanes.remove(i);
				break;
			}
		}
		for (int i = bullets.size() - 1; i >= 0; i--) {// 移除子弹
			AllBullet a = bullets.get(i);
			if (a.getHp() <= 0 || a.isRemove) {
				a.clear();
				bullets.remove(i);
			}
		}
		for (int i = enemyBullets.size() - 1; i >= 0; i--) {// 移除敌方子弹
			AllBullet a = enemyBullets.get(i);
			if (a.getHp() <= 0 || a.isRemove) {
				a.clear();
				enemyBullets.remove(i);
			}
		}
		for (int i = skills.size() - 1; i >= 0; i--) {
			AllSkills a = skills.get(i);
			if (a.isRemove) {
				a.clear();
				skills.remove(i);
			}
		}
		for (int i = effects.size() - 1; i >= 0; i--) {
			Effect effect = effects.get(i);
			if (effect.isRemove) {
				effects.remove(i);
			}
		}
		for (int i = appearHP.size() - 1; i >= 0; i--) {
			if (appearHP.get(i).alpha <= 0) {
				appearHP.remove(i);
			}
		}
		// An aerolite that has drifted far away is replaced rather than lost: a new one of the
		// same type, position and speed is added through Aerolite.addTypeAerolite before the old
		// one is removed.
		for (int i = aerolites.size() - 1; i >= 0; i--) {
			Aerolite a = aerolites.get(i);
			if (a.isFarAway()) {
				a.clear();
				Aerolite.addTypeAerolite(a.type_小, a.x, a.y, a.speed);
				aerolites.remove(i);
			}
		}
		for (int i = battleItems.size() - 1; i >= 0; i--) {
			BattleItem s = battleItems.get(i);
			if (s.isRemove()) {
				battleItems.remove(i);
			}
		}
	}
	
	private void runShortcuts() {
		// KeyboardAtk[0] is a held key and fires the cannon while down. Entries 1 to 3 are
		// one-shot requests cleared after a skill fires. A request made during a cooldown stays
		// set and fires on the first frame the cooldown reaches 0.
		if (KeyboardAtk[0]) {
			startCannonAtk();
		}
		if (KeyboardAtk[1]) {
			ArrayList<AllShip> list = AllRole.getShips(2);
			for (int i = 0; i < list.size(); i++) {
				AllShip ship = list.get(i);
				if (ship.camp == 1 && ship.curCDTime[1] <= 0) {
					isUseSkill = true;
					ship.fireSkill(ship.curSkillType[1], 1);
					KeyboardAtk[1] = false;
				}
			}
		}
		if (KeyboardAtk[2]) {
			ArrayList<AllShip> list = AllRole.getShips(2);
			for (int i = 0; i < list.size(); i++) {
				AllShip ship = list.get(i);
				if (ship.camp == 1 && ship.curCDTime[2] <= 0) {
					isUseSkill = true;
					ship.fireSkill(ship.curSkillType[2], 2);
					KeyboardAtk[2] = false;
				}
			}
		}
		if (KeyboardAtk[3]) {
			ArrayList<AllShip> list = AllRole.getShips(2);
			for (int i = 0; i < list.size(); i++) {
				AllShip ship = list.get(i);
				// The equipped skill in slot 3 fires only when equipSkill[3] is not negative, and
				// active skill 3 is then reset.
				if (ship.camp == 1 && savedata[0].skillData.equipSkill[3] > -1) {
					isUseSkill = true;
					ship.fireSkill(savedata[0].skillData.equipSkill[3], 3);
					KeyboardAtk[3] = false;
					
					InterstellarCover.skill.initActiveSkill_3();
				}
			}
		}
	}
	
	/**
	 * Every cooldown drops by one per frame with no floor, so values go negative. The checks
	 * elsewhere test <= 0.
	 */
	private void runCD() {
		for (int i = 0; i < ships.size(); i++) {
			AllShip ship = ships.get(i);
			for (int j = 0; j < ship.curCDTime.length; j++) {
				ship.curCDTime[j]--;
			}
		}
		for (int i = 0; i < enemyShips.size(); i++) {
			AllShip ship = enemyShips.get(i);
			for (int j = 0; j < ship.curCDTime.length; j++) {
				ship.curCDTime[j]--;
			}
		}
		
	}

	/**
	 * 主要图形渲染函数
	 * 
	 * @param g
	 */
	@Override
	public void paint(Graphics g) {
		// Each layer is drawn twice: first with filtering off, then with it on. Every object is
		// painted only in the pass matching its isFilter. HP popups and negative-speed aerolites
		// come last, with filtering off, on top of all layers.
		for (int i = 0; i < LAYER.length; i++) {
			drawRole(g, LAYER[i], false);
		}
		g.setFilter(true);
		for (int i = 0; i < LAYER.length; i++) {
			drawRole(g, LAYER[i], true);
		}
		g.setFilter(false);
		drawAppearHP(g);
		drawAerolitesTop(g);
		g.flush();
	}

	/**
	 * Layer 1080 holds aerolites with positive speed. They are re-sorted every 300 frames, when
	 * uiTime % 300 == 5. The 0.987-speed background tiles are painted even when off screen, while
	 * other aerolites are skipped beyond a 500-unit margin.
	 */
	private void drawAerolitesBelow(Graphics g, int layer, boolean filter) {
		if (layer == 1080) {
			if (uiTime % 300 == 5) {
				Aerolite.sortAerolite();
			}
			for (int i = 0; i < aerolites.size(); i++) {
				Aerolite a = aerolites.get(i);
				if (a.speed <= 0 || a.drawlevel != layer || a.isFilter != filter) {
					continue;
				}
				if (isOutScreen(a.x, a.y, 500) && a.speed != 0.987f) {
					continue;
				}
				if (a.speed == 0.987f) {
					a.paint(g);
					continue;
				}
				a.paint(g);
			}
		}
	}

	/**
	 * Layer 1093 holds only aerolites with speed exactly 0, culled with a wide 3000-unit margin.
	 */
	private void drawAerolitesMiddle(Graphics g, int layer, boolean filter) {
		if (layer == 1093) {
			for (int i = 0; i < aerolites.size(); i++) {
				Aerolite a = aerolites.get(i);
				if (a.speed != 0 || a.drawlevel != layer || a.isFilter != filter) {
					continue;
				}
				if (isOutScreen(a.x, a.y, 3000)) {
					continue;
				}
				a.paint(g);
			}
		}
	}

	/**
	 * Negative-speed aerolites are not tied to any layer and are drawn once per frame after every
	 * layer.
	 */
	private void drawAerolitesTop(Graphics g) {
		for (int i = 0; i < aerolites.size(); i++) {
			Aerolite a = aerolites.get(i);
			if (a.speed >= 0) {
				continue;
			}
			if (isOutScreen(a.x, a.y, 500)) {
				continue;
			}
			a.paint(g);
		}
	}

	/**
	 * Each helper checks the layer number itself, so this can be called for every value in LAYER.
	 * The call order sets what covers what within a shared layer.
	 */
	public void drawRole(Graphics g, int layer, boolean filter) {
		drawAerolitesBelow(g, layer, filter);
		drawAllCable(g, layer, filter);
		drawAerolitesMiddle(g, layer, filter);
		drawAllEquip扇形攻击区域(g, layer, filter);
		drawAllShipWreckage(g, layer, filter);
		drawAllShipWreckageFire(g, layer, filter);
		drawAllShip(g, layer, filter);
		drawAllHuohua(g, layer, filter);
		drawAllEquip(g, layer, filter);
		drawAllItem(g, layer, filter);
		drawAllPlanes(g, layer, filter);
		drawAllPlaneSmoke(g, layer, filter);
		drawAllBullet(g, layer, filter);
		drawAllSkillAndTX(g, layer, filter);
	}

	/**
	 * Grid lines appear only when the user setting isShowGrid is on, and only on layer 1081.
	 */
	public void drawAllCable(Graphics g, int layer, boolean filter) {
		if (!localUserData.isShowGrid) {
			return;
		}
		if (layer == 1081) {
			for (int i = 0; i < cables.size(); i++) {
				Cable temp = cables.get(i);
				if (temp.drawlevel != layer || temp.isFilter != filter) {
					continue;
				}
				temp.paint(g);
			}
		}
	}

	/**
	 * Wreckage and its fire sit on layers 1090 and 1091, below ships, and are culled at a 200-unit
	 * margin.
	 */
	public void drawAllShipWreckage(Graphics g, int layer, boolean filter) {
		if (layer == 1090) {
			for (int i = 0; i < wreckages.size(); i++) {
				Wreckage s = wreckages.get(i);
				if (s.drawlevel != layer || isOutScreen(s.x, s.y, 200) || s.isFilter != filter) {
					continue;
				}
				s.paint(g);
			}
		}
	}

	public void drawAllShipWreckageFire(Graphics g, int layer, boolean filter) {
		if (layer == 1091) {
			for (int i = 0; i < WreckageFires.size(); i++) {
				WreckageFire s = WreckageFires.get(i);
				if (s.drawlevel != layer || isOutScreen(s.x, s.y, 200) || s.isFilter != filter) {
					continue;
				}
				s.paint(g);
			}
		}
	}

	/**
	 * Draws from allShips, so ships from both lists share layer 1200 and keep their list order,
	 * with a 1000-unit cull margin.
	 */
	public void drawAllShip(Graphics g, int layer, boolean filter) {
		if (layer == 1200) {
			for (int i = 0; i < allShips.size(); i++) {
				AllShip a = allShips.get(i);
				if (a.drawlevel != layer || isOutScreen(a.x, a.y, 1000) || a.isFilter != filter) {
					continue;
				}
				a.paint(g);
			}
		}
	}

	private void drawAllHuohua(Graphics g, int layer, boolean filter) {
		if (layer == 1250) {
			for (int i = 0; i < huohuas.size(); i++) {
				Huohua a = huohuas.get(i);
				if (a.drawlevel != layer || isOutScreen(a.x, a.y, 1000) || a.isFilter != filter) {
					continue;
				}
				a.paint(g);
			}
		}
	}

	/**
	 * Attack-area sectors are drawn only in the filtered pass of layer 1092, and the equipment's
	 * own drawlevel is not checked. The first loop depends on the isShowSector setting. The
	 * main-cannon sector for camp-1 equipment of kind 1 is drawn regardless of that setting.
	 */
	private void drawAllEquip扇形攻击区域(Graphics g, int layer, boolean filter) {
		if (layer == 1092 && filter) {
			if (localUserData.isShowSector) {
				for (int i = 0; i < equips.size(); i++) {
					AllEquipment a = equips.get(i);
					if (isOutScreen(a.x, a.y, 1000)) {
						continue;
					}
					if (a.isAtkEquip() && a.camp == 1) {
						a.draw攻击扇形半径(g);
					}
				}
			}
			for (int i = 0; i < equips.size(); i++) {
				AllEquipment a = equips.get(i);
				if (a.getKind() != 1 || a.camp != 1 || isOutScreen(a.x, a.y, 1000)) {
					continue;
				}
				a.draw主炮攻击扇形半径(g);
			}
		}
	}

	/**
	 * Equipment can sit on layer 1100 or 1300, and each piece is drawn only on its own drawlevel.
	 */
	private void drawAllEquip(Graphics g, int layer, boolean filter) {
		if (layer == 1300 || layer == 1100) {
			for (int i = 0; i < equips.size(); i++) {
				AllEquipment a = equips.get(i);
				if (a.drawlevel != layer || isOutScreen(a.x, a.y, 1000) || a.isFilter != filter) {
					continue;
				}
				a.paint(g);
			}
		}
	}

	private void drawAllItem(Graphics g, int layer, boolean filter) {
		if (layer == 1400) {
			for (int i = 0; i < battleItems.size(); i++) {
				BattleItem item = battleItems.get(i);
				if (item.drawlevel != layer || isOutScreen(item.x, item.y, 200) || item.isFilter != filter) {
					continue;
				}
				item.paint(g);
			}
		}
	}

	/**
	 * Planes are not culled by screen position; only layer and filter decide.
	 */
	private void drawAllPlanes(Graphics g, int layer, boolean filter) {
		if (layer == 1500) {
			for (int i = 0; i < planes.size(); i++) {
				AllPlane a = planes.get(i);
				if (a.drawlevel != layer || a.isFilter != filter) {
					continue;
				}
				a.paint(g);
			}
			for (int i = 0; i < enemyPlanes.size(); i++) {
				AllPlane a = enemyPlanes.get(i);
				if (a.drawlevel != layer || a.isFilter != filter) {
					continue;
				}
				a.paint(g);
			}
		}
	}

	/**
	 * Smoke is drawn only in the filtered pass of layer 1800, for slots that are in use and within
	 * 100 units of the screen.
	 */
	private void drawAllPlaneSmoke(Graphics g, int layer, boolean filter) {
		if (!filter) {
			return;
		}
		if (layer == 1800 && planeSmokes != null) {
			for (int i = 0; i < planeSmokes.length; i++) {
				if (planeSmokes[i] == null) {
					continue;
				}
				if (!planeSmokes[i].isUse()) {
					continue;
				}
				if (planeSmokes[i].drawLayer != layer) {
					continue;
				}
				if (isOutScreen(planeSmokes[i].x, planeSmokes[i].y, 100)) {
					continue;
				}
				if (planeSmokes[i].isFilter != filter) {
					continue;
				}
				planeSmokes[i].paint(g);
			}
		}
	}

	/**
	 * Bullets are culled by their own isCanDrawBullet() rather than by screen position.
	 */
	private void drawAllBullet(Graphics g, int layer, boolean filter) {
		if (layer == 1700) {
			for (int i = 0; i < bullets.size(); i++) {
				AllBullet a = bullets.get(i);
				if (a.drawlevel != layer || !a.isCanDrawBullet() || a.isFilter != filter) {
					continue;
				}
				a.paint(g);
			}
			for (int i = 0; i < enemyBullets.size(); i++) {
				AllBullet a = enemyBullets.get(i);
				if (a.drawlevel != layer || !a.isCanDrawBullet() || a.isFilter != filter) {
					continue;
				}
				a.paint(g);
			}
		}
	}

	private void drawAllSkillAndTX(Graphics g, int layer, boolean filter) {
		// Within layers 1600 and 1900, everything with drawOrder 0 is painted before anything with
		// drawOrder 1, skills before effects in each group. Any other drawOrder value is not drawn
		// here, and HUD effects are left to drawEffectHUD.
		if (layer == 1600 || layer == 1900) {
			// 最下面的类型
			for (int i = 0; i < skills.size(); i++) {
				AllSkills a = skills.get(i);
				if (a.drawlevel != layer || !a.isCanDrawSkill() || a.isFilter != filter) {
					continue;
				}
				if (a.drawOrder != 0) {
					continue;
				}
				a.paint(g);
			}
			for (int i = 0; i < effects.size(); i++) {
				Effect e = effects.get(i);
				if (e.isHUD) {
					continue;
				}
				if (e.drawlevel != layer || isOutScreen(e.x, e.y, 1000) || e.isFilter != filter) {
					continue;
				}
				if (e.drawOrder != 0) {
					continue;
				}
				e.paint(g);
			}

			// 中间的类型
			for (int i = 0; i < skills.size(); i++) {
				AllSkills a = skills.get(i);
				if (a.drawlevel != layer || !a.isCanDrawSkill() || a.isFilter != filter) {
					continue;
				}
				if (a.drawOrder != 1) {
					continue;
				}
				a.paint(g);
			}
			for (int i = 0; i < effects.size(); i++) {
				Effect e = effects.get(i);
				if (e.isHUD) {
					continue;
				}
				if (e.drawlevel != layer || isOutScreen(e.x, e.y, 1000) || e.isFilter != filter) {
					continue;
				}
				if (e.drawOrder != 1) {
					continue;
				}
				e.paint(g);
			}
		}
	}

	/**
	 * Popups are painted after all world layers, in the unfiltered state paint() has restored, and
	 * are removed once their alpha reaches 0.
	 */
	private void drawAppearHP(Graphics g) {
		for (int i = 0; i < appearHP.size(); i++) {
			appearHP.get(i).paint(g);
		}
	}

	@Override
	public void paintHUD(Graphics g) {

		// 血条
		drawRoleHpHUD小(g);

		// The HUD frame is painted after the small bars, so it sits over them and under everything
		// else drawn below.
		curImg.getAction(0).getFrameId(0).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1, 1);

		drawHead(g, savedata[0].userData.getUser_avatar(), curHUDArea[8].centerX() + 1, curHUDArea[8].centerY() + 3, 1, 1);
		drawBadge(g, savedata[0].rankData.getRankLv(), curHUDArea[8].centerX() + 80, curHUDArea[8].centerY() + 5, 0.4f, false);
		AllUI.font.drawString(g, savedata[0].userData.getUser_nick(), curHUDArea[9].x + 40, curHUDArea[9].centerY(), Graphics.VCENTER | Graphics.LEFT, 0xffffffff, 16);
		// Bars of type 7 that are in the game also show their current and maximum HP as text to
		// the right of the nickname.
		for (int i = 0; i < shipBloods.size(); i++) {
			AllShipBlood a = shipBloods.get(i);
			if (a.hpBarType == 7) {
				if (!a.isInGame) {
					continue;
				}
				AllUI.font.drawString(g, "" + a.curHp + "/" + a.maxHP, curHUDArea[9].x + 315, curHUDArea[9].centerY() + 2, Graphics.VCENTER | Graphics.RIGHT, 0xffffffff, 14);
			}
		}

		// 箭头
		drawArrowHUD(g);

		// 特写特效
		drawEffectHUD(g);

		// 血条
		drawRoleHpHUD大(g);
		// 游戏时间
		drawGameTimeAndTaskAndStop(g);

		// 摇杆缩放
		GameRocker.drawGameRocker(g);

		// 绘图小地图
		drawLitMap(g);

		// 任务完成失败
		drawFinish(g);
	}

	private void drawArrowHUD(Graphics g) {
		for (int i = 0; i < allShips.size(); i++) {
			allShips.get(i).drawArrowHUD(g);
		}
	}

	private void drawGameTimeAndTaskAndStop(Graphics g) {

		// Converts frames to seconds at 30 per second and drops whole hours through the % 3600.
		// For example, 5430 frames gives 181 s, which shows as 03:01.
		int sec = playGameTime / 30; // sec
		int min = sec % 3600 / 60;
		sec = sec % 60;
		String temps1 = "";
		String temps2 = "";
		if (min < 10) {
			temps1 = "0";
		}
		if (sec < 10) {
			temps2 = "0";
		}

		if (SpriteAppear_Def.datas[curMission].TimerNum > 0) {
			// During the last 300 frames (10 s) of a countdown, the green and blue channels follow
			// sin(t/3)/3 + 0.6666, between about 0.33 and 1, so the text pulses toward red. The
			// colour is reset to white after drawing.
			if (playGameTime <= 300) {
				g.setColor(1, MathUtils.sin(playGameTime / 3.0f) / 3.0f + 0.6666f, MathUtils.sin(playGameTime / 3.0f) / 3.0f + 0.6666f, 1);
			}
		}
		gameTimeFont.drawString(g, "" + temps1 + min + ":" + temps2 + sec, curHUDArea[6].centerX(), curHUDArea[6].centerY(), Graphics.VCENTER | Graphics.HCENTER, 0.9f);
		g.setColor(1, 1, 1, 1);

		// Mission index 20 is treated apart: it shows a wave counter here and the title EVERQUEST
		// instead of a mission number.
		if (curMission == 20) {
			drawName(g, curLan.waveNum + " : " + waveNO, curHUDArea[6].centerX(), 40 + curHUDArea[6].centerY(), Graphics.VCENTER | Graphics.HCENTER, 20, 1.0f);
		}

		// 背景
		if (isWinOrLose == 0) {
			// The box background is a nine-patch scaled by cur任务框Scale. Its centre is shifted by
			// half the extra size; for example, width 200 at scale 1.5 moves the centre by 50.
			g.setAlpha(0.7f);
			curImg.getAction(26)
			.getFrameId(1)
			.paintNinePatch(g,
					curHUDArea[13].centerX()
					+ curHUDArea[13].getWidth() * (cur任务框ScaleX - 1) / 2,
					curHUDArea[13].centerY()
					+ curHUDArea[13].getHeight() * (cur任务框ScaleY - 1) / 2,
					curHUDArea[13].getWidth() * cur任务框ScaleX,
					curHUDArea[13].getHeight() * cur任务框ScaleY,
					curImg.getAction(26).getFrameId(1).getRectangle()
					.getIntWidth() / 3,
					curImg.getAction(26).getFrameId(1).getRectangle()
					.getIntHeight() / 3);
			g.setAlpha(1f);

			// 任务框
			if (!is任务框大小 && cur任务框ScaleX <= 1) {

				String mission = "";
				if (curMission != 20) {
					mission = "MISSION " + (curMission + 1);
				} else {
					mission = "EVERQUEST";
				}
				AllUI.font.drawString(g, mission, curHUDArea[13].centerX()
						+ curHUDArea[13].getWidth() * (cur任务框ScaleX - 1)
						/ 2, curHUDArea[13].centerY() - 15, Graphics.VCENTER
						| Graphics.HCENTER, 0xFF80D3FF, 12);

				// Star positions sit 50 px apart around the centre; with three flags they land at
				// -50, 0 and +50. Frame 3 marks an earned star and frame 2 an unearned one.
				for (int i = 0; i < settleRewards.missionStar.length; i++) {
					if (settleRewards.missionStar[i]) {
						curImg.getAction(26)
						.getFrameId(3)
						.paintFrame(
								g,
								curHUDArea[13].centerX() - 50 + i * 50,
								curHUDArea[13].centerY() + 10, 0, false, 0.7f, 0.7f);
					} else if (!settleRewards.missionStar[i]) {
						curImg.getAction(26)
						.getFrameId(2)
						.paintFrame(
								g,
								curHUDArea[13].centerX() - 50 + i * 50,
								curHUDArea[13].centerY() + 10, 0, false, 0.7f, 0.7f);
					}
				}
			} else if (is任务框大小 && cur任务框ScaleY >= max任务框ScaleY) {
				int color = 0;
				String mission = "";
				if (curMission != 20) {
					mission = "MISSION " + (curMission + 1);
					AllUI.font.drawString(g, mission, curHUDArea[13].centerX() + curHUDArea[13].getWidth() * (cur任务框ScaleX - 1) / 2, curHUDArea[13].centerY() - 10, Graphics.VCENTER | Graphics.HCENTER, 0xFF80D3FF, 15);
				} else {
					mission = "EVERQUEST";
					AllUI.font.drawString(g, mission, curHUDArea[13].centerX() + curHUDArea[13].getWidth() * (cur任务框ScaleX - 1) / 2, curHUDArea[13].centerY() - 10, Graphics.VCENTER | Graphics.HCENTER, 0xFF80D3FF, 15);
				}

				// The expanded view lists each task 40 px below the previous one with its star,
				// and row 0 gets an extra overlay frame 4. The text colour follows whether that
				// star is earned.
				for (int i = 0; i < settleRewards.missionStar.length; i++) {
					if (settleRewards.missionStar[i]) {
						color = 0xFFFFEE00;
						curImg.getAction(26).getFrameId(3).paintFrame(g, curHUDArea[13].x + 60, curHUDArea[13].centerY() + 20 + i * 40, 0, true, 0.7f, 0.7f);
					} else if (!settleRewards.missionStar[i]) {
						color = 0xFF00F6FF;
						curImg.getAction(26).getFrameId(2).paintFrame(g, curHUDArea[13].x + 60, curHUDArea[13].centerY() + 20 + i * 40, 0, true, 0.7f, 0.7f);
					}

					if (i == 0) {
						curImg.getAction(26).getFrameId(4).paintFrame(g, curHUDArea[13].x + 60, curHUDArea[13].centerY() + 20 + i * 40, 0, true, 0.7f, 0.7f);
					}

					String missionTaskStr = InterstellarCover.getTask(curMission, i);

					// In English the font drops to 12, and text wider than 230 px is wrapped by
					// drawBorderedStringMulti and moved up 6 px to stay centred on its row.
					if (StaticsVariables.isEN()) {
						AllUI.font.setSize(12);
						int vo = 0;
						if (UI_Play.font.getWidth(missionTaskStr) > 230) {
							vo = -6;
						}

						AllUI.font.drawBorderedStringMulti(g, missionTaskStr, curHUDArea[13].x + 60 + 30, curHUDArea[13].centerY() + 20 + i * 40 + vo, Graphics.VCENTER | Graphics.LEFT, 0xFF000000, color, 230);

					} else {
						AllUI.font.drawString(g, missionTaskStr, curHUDArea[13].x + 60 + 30, curHUDArea[13].centerY() + 20 + i * 40, Graphics.VCENTER | Graphics.LEFT, 0xFF000000, color, 18);
					}

				}
			}
		}

		// 暂停按钮
		if (isWinOrLose == 0) {
			// While running, the button shows frame 1 when pressed (pressMenuHUD == 0) and frame 0
			// otherwise. While paused, it shows frame 3 when pressed and frame 2 otherwise.
			if (!isPvEStop) {
				if (pressMenuHUD == 0) {
					curImg.getAction(1).getFrameId(1).paintFrame(g, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 0, false, 1, 1);// 暂停按钮被按下
				} else {
					curImg.getAction(1).getFrameId(0).paintFrame(g, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 0, false, 1, 1);// 普通的暂停按钮
				}
			} else if (isPvEStop) {
				curImg.getAction(1).getFrameId(pressMenuHUD == 0 ? 3 : 2).paintFrame(g, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 0, false, 1, 1);// 开始按钮
			}
		}
	}

	private void drawLitMap(Graphics g) {
		if (getSprite() != null) {
			// The own marker sits at the minimap centre, turned by the negative of the camp-1
			// ship's rotation.
			curImg.getAction(5).getFrameId(0).paintFrame(g, midLitMapX, midLitMapY, -getSprite().rota, false, 0.5f, 0.5f);
		}
		for (int i = 0; i < allShips.size(); i++) {
			AllShip s = allShips.get(i);
			// Camp-1 ships are skipped because the centre marker already stands for them.
			if (s.camp == 1) {
				continue;
			}

			// 如果船的位置距离中心点超出10000，则不绘制
			if (Math.abs(s.x - CameraX) > bigMapX / 2 || Math.abs(s.y - CameraY) > bigMapY / 2) {
				continue;
			}
			byte frameNo = 1;
			float x = 0;
			float y = 0;

			x = CameraX;
			y = CameraY;
			float rota = GameMath.getRad(x, y, s.x, s.y);
			// The camera-relative position is turned into angle and distance, then scaled into
			// minimap pixels. The y term is subtracted because screen y grows the other way. For
			// example, 5000 units at a ratio of 0.006 lands 30 px from the centre.
			float rx = GameMath.GetDistance(x, y, s.x, s.y) * litMapXRatio;
			float ry = GameMath.GetDistance(x, y, s.x, s.y) * litMapYRatio;
			float newX = midLitMapX + rx * MathUtils.cos(rota);
			float newY = midLitMapY - ry * MathUtils.sin(rota);
			float scale = 0.5f;
			// Camp 2 uses frame 3, or 4 for a base ship. Camp 3 uses frame 1, or 2 for a base
			// ship, and job 3 ships are drawn larger at 0.8. Other camps keep frame 1 at 0.5.
			if (s.camp == 2) {
				frameNo = 3;
				if (s.isBaseShip()) {
					frameNo = 4;
				}
				scale = 0.5f;
			} else if (s.camp == 3) {
				frameNo = 1;
				if (s.isBaseShip()) {
					frameNo = 2;
				}
				if (s.job == 3) {
					scale = 0.8f;
				} else {
					scale = 0.5f;
				}
			}
			// Only markers within 60 px of the centre are drawn, which keeps them inside the round
			// map. At a ratio of 0.006 that is 10000 world units.
			if (GameMath.bInCircle(newX, newY, midLitMapX, midLitMapY, 60)) // 圆
				curImg.getAction(5).getFrameId(frameNo).paintFrame(g, newX, newY, -s.rota, false, scale, scale);
		}
	}

	/**
	 * Two passes so that every small bar (types 1 to 3) is drawn before any fire-count label, and
	 * no bar covers another ship's label.
	 */
	private void drawRoleHpHUD小(Graphics g) {
		for (int i = 0; i < shipBloods.size(); i++) {
			AllShipBlood a = shipBloods.get(i);
			if (a.hpBarType == 1 || a.hpBarType == 2 || a.hpBarType == 3) {
				a.drawShipBloodBarHUD(g);
			}
		}
		for (int i = 0; i < shipBloods.size(); i++) {
			AllShipBlood a = shipBloods.get(i);
			if (a.hpBarType == 1 || a.hpBarType == 2 || a.hpBarType == 3) {
				a.drawCanFireNum(g);
			}
		}
	}

	/**
	 * The large bars, types 7 and 8, are drawn over the arrows and HUD effects.
	 */
	private void drawRoleHpHUD大(Graphics g) {
		for (int i = 0; i < shipBloods.size(); i++) {
			AllShipBlood a = shipBloods.get(i);
			if (a.hpBarType == 7 || a.hpBarType == 8) {
				a.drawShipBloodBarHUD(g);
			}
		}
	}

	private void drawEffectHUD(Graphics g) {
		for (int i = 0; i < effects.size(); i++) {
			Effect e = effects.get(i);
			if (e.isHUD)
				e.paint(g);
		}
	}

	/**
	 * Fades the first task text over the first 100 frames with alpha 1 - t/100, so frame 25 shows
	 * it at 0.75. It is shown only while the battle is undecided.
	 */
	private void drawTask1(Graphics g) {
		if (playGameTime2 <= 100 && isWinOrLose == 0) {
			g.setAlpha(1 - playGameTime2 * (1f / 100));
			AllUI.font.drawString(g, InterstellarCover.getTask(curMission, 0), Global.HUDWidth / 2, Global.HUDHeight / 2 - 200, Graphics.HCENTER | Graphics.VCENTER, -16777216, -1, 30);
			g.setAlpha(1);
		}
	}

	/**
	 * Nothing is drawn until finishZi exists. A win shows frame 0 and a loss frame 1, both at half
	 * alpha and scaled by scaleFinishZi.
	 */
	private void drawFinish(Graphics g) {
		if (finishZi == null) {
			return;
		}
		// 胜利
		if (isWinOrLose == 1) {
			g.setAlpha(0.5f);
			finishZi.getAction(2).getFrameId(0).paintFrame(g, Global.HUDWidth / 2, Global.HUDHeight / 2 - 200, 0, false, scaleFinishZi, scaleFinishZi);
			g.setAlpha(1f);
		}
		// 失败
		if (isWinOrLose == 2) {
			g.setAlpha(0.5f);
			finishZi.getAction(2).getFrameId(1).paintFrame(g, Global.HUDWidth / 2, Global.HUDHeight / 2 - 200, 0, false, scaleFinishZi, scaleFinishZi);
			g.setAlpha(1f);
		}
	}

	/**
	 * One FINGER_ state per touch pointer; only pointers 0 and 1 are tracked, and the handlers
	 * ignore higher pointer ids.
	 */
	public int[] finger = new int[2];
	/**
	 * Set once the frame-10 tutorial has started, so run() does not start it again.
	 */
	public boolean isYifa = false;

	public boolean isHaveFingerStatus(int fingerStatus) {
		for (int i = 0; i < finger.length; i++) {
			if (finger[i] == fingerStatus) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Used so that only one pointer at a time can own the joystick or the attack button.
	 */
	public boolean isOtherFingerHaveFingerStatus(int fingerStatus, int except) {
		for (int i = 0; i < finger.length; i++) {
			if (except != i) {
				if (finger[i] == fingerStatus) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean isPress手指缩放(float x, float y) {
		int pNum = getPointNum(curHUDArea, x, y, (byte) 1);

		// HUD areas 11 and 14, hit-tested in press mode 1, count as pinch-zoom areas.
		if (pNum == 11 || pNum == 14) {
			return true;
		}
		return false;
	}

	@Override
	public void PressedHUD(float x, float y, int pointer) {
		// The HUD area under the press is remembered so that ReleasedHUD only acts when the
		// release lands on the same area. The finger state is assigned before pressSide reads it.
		// The skill handlers may then overwrite pressMenuHUD with their own codes.
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);

		GameRocker.getXY(x, y, (byte) 1, pointer);
		pressFingerIndex(x, y, pointer);
		pressSide(x, y, pointer, (byte) 1);
		pressSkill1(x, y, pointer);
		pressSkill2(x, y, pointer);
		pressSkill3(x, y, pointer);

	}

	@Override
	public void ReleasedHUD(float x, float y, int pointer) {
		// Area 0 toggles pause and, when pausing, calls InterstellarCover.setST((byte) 3). Area 13
		// expands the mission box. Neither works once the battle is won or lost.
		switch (getPointNum(curHUDArea, x, y, (byte) 2)) {
		case 0:
			if (pressMenuHUD == 0) {
				if (isWinOrLose == 0) {
					setPvEStop(!isPvEStop);

					if (isPvEStop) {
						InterstellarCover.setST((byte) 3);
					}
				}
			}
			break;
		case 13:
			if (pressMenuHUD == 13) {
				if (isWinOrLose == 0 && !is任务框大小) {
					is任务框大小 = true;
				}
			}
			break;

		}

		// Runs for every release, whatever area was hit: the pointer's finger state and zoom start
		// point are cleared, and the joystick stops when no pointer still holds it.
		releaseFingerIndex(pointer);
		releasedSide(x, y, pointer, (byte) 2);
		pressMenuHUD = -1;
	}

	@Override
	public void MoveHUD(float x, float y, int pointer) {
		// pressSide reads the finger state left by the previous event, before moveFingerIndex
		// updates it. releasedSide and zoomByFinger then see the updated state.
		GameRocker.getXY(x, y, (byte) 3, pointer);
		pressSide(x, y, pointer, (byte) 3);
		moveFingerIndex(x, y, pointer);
		releasedSide(x, y, pointer, (byte) 3);
		zoomByFinger(x, y, pointer);
	}

	@Override
	public void Pressed(float x, float y, int pointer) {

	}

	@Override
	public void Move(float x, float y, int pointer) {

	}

	@Override
	public void Released(float x, float y, int pointer) {

	}

	public void pressFingerIndex(float x, float y, int index) {
		if (index >= finger.length) {
			return;
		}
		// Priority order: the joystick, when no other pointer holds it; then the attack button,
		// when no other pointer holds it; then a zoom area, which also records this pointer's
		// start point. Otherwise the state resets, except that an existing zoom state is kept.
		if (GameRocker.isOutSide(x, y) == false && !isOtherFingerHaveFingerStatus(FINGER_按下摇杆, index) && !isOtherFingerHaveFingerStatus(FINGER_移动摇杆, index)) {
			finger[index] = FINGER_按下摇杆;
		} else if (GameRocker.isPressAtk(x, y) && !isOtherFingerHaveFingerStatus(FINGER_主炮攻击, index)) {
			finger[index] = FINGER_主炮攻击;
		} else if (isPress手指缩放(x, y)) {
			finger[index] = FINGER_缩放指头;
			if (index == 0) {
				pressFingerX1 = x;
				pressFingerY1 = y;
			}
			if (index == 1) {
				pressFingerX2 = x;
				pressFingerY2 = y;
			}
		} else if (finger[index] != FINGER_缩放指头) {
			finger[index] = FINGER_默认;
		}
	}

	public void moveFingerIndex(float x, float y, int index) {
		if (index >= finger.length) {
			return;
		}
		// Only a pointer that already holds the joystick can become the moving joystick, using
		// isOutSide2 instead of isOutSide. A move cannot start a new zoom, but it keeps an
		// existing one.
		if (GameRocker.isOutSide2(x, y) == false && (finger[index] == FINGER_按下摇杆 || finger[index] == FINGER_移动摇杆) && !isOtherFingerHaveFingerStatus(FINGER_按下摇杆, index) && !isOtherFingerHaveFingerStatus(FINGER_移动摇杆, index)) {
			finger[index] = FINGER_移动摇杆;
		} else if (GameRocker.isPressAtk(x, y) && !isOtherFingerHaveFingerStatus(FINGER_主炮攻击, index)) {
			finger[index] = FINGER_主炮攻击;
		} else if (finger[index] != FINGER_缩放指头) {
			finger[index] = FINGER_默认;
		}
	}

	public  void releaseFingerIndex(int index) {
		if (index >= finger.length) {
			return;
		}
		// -1E8 marks "no start point"; zoomByFinger applies a zoom step only when both start
		// points are above it.
		finger[index] = FINGER_默认;
		if (index == 0) {
			pressFingerX1 = -1E8f;
			pressFingerY1 = -1E8f;
		}
		if (index == 1) {
			pressFingerX2 = -1E8f;
			pressFingerY2 = -1E8f;
		}
	}

	private void pressSide(float x, float y, int pointerId, byte EventType) {
		if (pointerId >= finger.length) {
			return;
		}
		// && binds tighter than ||, so this reads as a press inside isOutSide's area or a move
		// inside isOutSide2's area. Only the press plays sound 11.
		if (GameRocker.isOutSide(x, y) == false && EventType == 1 || GameRocker.isOutSide2(x, y) == false && EventType == 3) {
			if (EventType == 1) {
				StaticsVariables.sound.playSound(11);
			}
			if (finger[pointerId] == FINGER_按下摇杆 || finger[pointerId] == FINGER_移动摇杆) {
				ArrayList<AllShip> list = AllRole.getShips(1);
				for (int i = 0; i < list.size(); i++) {
					AllShip s = list.get(i);
					if (s.camp == 1) {
						float dis = GameMath.GetDistance(x, y, GameRocker.RockerCircleX, GameRocker.RockerCircleY);
						s.rockRota = GameRocker.rocker_AllSide(x, y, EventType);
						// Stick strength is the distance from the joystick centre over
						// SmallRockerCircleR, capped at 1. For example, 30 px with a 60 px radius
						// gives 0.5.
						s.rockCoe = dis / GameRocker.SmallRockerCircleR;
						if (s.rockCoe >= 1) {
							s.rockCoe = 1;
						}
						s.startMove();
					}
				}
			}
		}
	}

	private void pressSideByJoyStick() {
		boolean isMove = false;
		int radRota = 0;

		if (Gdx.input.isKeyPressed(Keys.U)) {
			StaticsVariables.KeyboardAtk[0] = true;
		} else {
			StaticsVariables.KeyboardAtk[0] = false;
		}
		if (Gdx.input.isKeyJustPressed(Keys.Y)) {
			ArrayList<AllShip> list = AllRole.getShips(1);
			for (int i = 0; i < list.size(); i++) {
				AllShip ship = list.get(i);
				if (ship.camp == 1 && ship.curCDTime[1] <= 0) {
					isUseSkill = true;
					ship.fireSkill(ship.curSkillType[1], 1);
				}
			}
		}
		if (Gdx.input.isKeyJustPressed(Keys.I)) {
			ArrayList<AllShip> list = AllRole.getShips(1);
			for (int i = 0; i < list.size(); i++) {
				AllShip ship = list.get(i);
				if (ship.camp == 1 && ship.curCDTime[2] <= 0) {
					isUseSkill = true;
					ship.fireSkill(ship.curSkillType[2], 2);
				}
			}
		}
		if (Gdx.input.isKeyJustPressed(Keys.O)) {
			ArrayList<AllShip> list = AllRole.getShips(1);
			for (int i = 0; i < list.size(); i++) {
				AllShip ship = list.get(i);
				if (ship.camp == 1 && savedata[0].skillData.equipSkill[3] > -1) {
					isUseSkill = true;
					ship.fireSkill(savedata[0].skillData.equipSkill[3], 3);
					
					InterstellarCover.skill.initActiveSkill_3();
				}
			}
		}

		// The numpad gives eight directions in 45° steps. Only the first matching key in the chain
		// counts, so diagonals need their own key rather than two held together.
		if (Gdx.input.isKeyPressed(Keys.NUMPAD_6)) {
			isMove = true;
			radRota = 0;
		} else if (Gdx.input.isKeyPressed(Keys.NUMPAD_9)) {
			isMove = true;
			radRota = 45;
		} else if (Gdx.input.isKeyPressed(Keys.NUMPAD_8)) {
			isMove = true;
			radRota = 90;
		} else if (Gdx.input.isKeyPressed(Keys.NUMPAD_7)) {
			isMove = true;
			radRota = 135;
		} else if (Gdx.input.isKeyPressed(Keys.NUMPAD_4)) {
			isMove = true;
			radRota = 180;
		} else if (Gdx.input.isKeyPressed(Keys.NUMPAD_1)) {
			isMove = true;
			radRota = 225;
		} else if (Gdx.input.isKeyPressed(Keys.NUMPAD_2)) {
			isMove = true;
			radRota = 270;
		} else if (Gdx.input.isKeyPressed(Keys.NUMPAD_3)) {
			isMove = true;
			radRota = 315;
		}

		if (isMove) {
			ArrayList<AllShip> list = AllRole.getShips(1);
			for (int i = 0; i < list.size(); i++) {
				AllShip s = list.get(i);
				if (s.camp == 1) {
					s.rockRota = radRota;
					// Keyboard movement uses a fixed strength of 200 / SmallRockerCircleR, capped
					// at 1, which is full strength unless the radius exceeds 200.
					s.rockCoe = 200f / GameRocker.SmallRockerCircleR;
					if (s.rockCoe >= 1) {
						s.rockCoe = 1;
					}
					s.startMove();
				}
			}
		}
	}

	private void releasedSide(float x, float y, int pointer, byte EventType) {
		// On a move event the ship stops when no pointer is still moving the joystick. On a
		// release it stops only when no pointer is pressing or moving it, so another finger on the
		// stick keeps the ship going.
		if (EventType == 3 && !isHaveFingerStatus(FINGER_移动摇杆)) {
			GameRocker.initXY();
			StaticsVariables.sound.stopSound(11);
			ArrayList<AllShip> list = AllRole.getShips(1);
			for (int i = 0; i < list.size(); i++) {
				AllShip s = list.get(i);
				if (s.camp == 1) {
					s.stopMove();
				}
			}
		} else if (EventType == 2 && !isHaveFingerStatus(FINGER_按下摇杆) && !isHaveFingerStatus(FINGER_移动摇杆)) {
			GameRocker.initXY();
			StaticsVariables.sound.stopSound(11);

			ArrayList<AllShip> ships = AllRole.getShips(1);
			for (int i = 0; i < ships.size(); i++) {
				AllShip s = ships.get(i);
				if (s.camp == 1) {
					s.stopMove();
				}
			}
		}
	}

	/**
	 * Only cannons[0] of camp-1 ships is switched. isUseCannon stays true once any cannon has been
	 * started.
	 */
	public static void startCannonAtk() {
		ArrayList<AllShip> ships = AllRole.getShips(1);
		for (int i = 0; i < ships.size(); i++) {
			AllShip a = ships.get(i);
			if (a.camp == 1) {
				if (a.cannons[0] != null) {
					isUseCannon = true;
					a.cannons[0].isAtking = true;
				}
			}
		}
	}

	public static void stopCannonAtk() {
		ArrayList<AllShip> ships = AllRole.getShips(1);
		for (int i = 0; i < ships.size(); i++) {
			AllShip a = ships.get(i);
			if (a.camp == 1) {
				if (a.cannons[0] != null) {
					a.cannons[0].isAtking = false;
				}
			}
		}
	}

	/**
	 * Current and start positions for pointer 0 (…1) and pointer 1 (…2). zoomByFinger moves the
	 * start points to the latest positions after each step, so each move event adds only its own
	 * change.
	 */
	public float moveFingerX1;
	public float moveFingerY1;
	public float moveFingerX2;
	public float moveFingerY2;
	public float pressFingerX1;
	public float pressFingerY1;
	public float pressFingerX2;
	public float pressFingerY2;
	public float pressFingerDis;

	private void pressSkill1(float x, float y, int pointer) {
		if (GameRocker.isPressSkill1(x, y)) {
			// The skill fires on press: pressMenuHUD is set to 10002 and releasedSkill1 is called
			// at once, so its pressMenuHUD check passes.
			pressMenuHUD = 10002;
			releasedSkill1(x, y, pointer);
		}
	}

	private void releasedSkill1(float x, float y, int pointer) {
		// Fires skill slot 1 for every camp-1 ship whose slot-1 cooldown is at or below 0.
		if (GameRocker.isPressSkill1(x, y) && pressMenuHUD == 10002) {
			ArrayList<AllShip> ships = AllRole.getShips(1);
			for (int i = 0; i < ships.size(); i++) {
				AllShip s = ships.get(i);
				if (s.camp == 1 && s.curCDTime[1] <= 0) {
					isUseSkill = true;
					s.fireSkill(s.curSkillType[1], 1);
				}
			}
		}
	}

	private void pressSkill2(float x, float y, int pointer) {
		if (GameRocker.isPressSkill2(x, y)) {
			// Same press-to-fire pattern as skill 1, with code 10003 and cooldown slot 2.
			pressMenuHUD = 10003;
			releasedSkill2(x, y, pointer);
		}
	}

	private void releasedSkill2(float x, float y, int pointer) {
		if (GameRocker.isPressSkill2(x, y) && pressMenuHUD == 10003) {
			ArrayList<AllShip> ships = AllRole.getShips(1);
			for (int i = 0; i < ships.size(); i++) {
				AllShip s = ships.get(i);
				if (s.camp == 1 && s.curCDTime[2] <= 0) {
					isUseSkill = true;
					s.fireSkill(s.curSkillType[2], 2);
				}
			}
		}
	}

	private void pressSkill3(float x, float y, int pointer) {
		if (GameRocker.isPressSkill3(x, y)) {
			// Same pattern with code 10004. Skill 3 has no cooldown check here, only the
			// equipSkill[3] slot check.
			pressMenuHUD = 10004;
			releasedSkill3(x, y, pointer);
		}
	}

	private void releasedSkill3(float x, float y, int pointer) {
		if (GameRocker.isPressSkill3(x, y) && pressMenuHUD == 10004) {
			ArrayList<AllShip> ships = AllRole.getShips(1);
			for (int i = 0; i < ships.size(); i++) {
				AllShip s = ships.get(i);
				if (s.camp == 1 && savedata[0].skillData.equipSkill[3] > -1) {
					isUseSkill = true;
					s.fireSkill(savedata[0].skillData.equipSkill[3], 3);
					
					InterstellarCover.skill.initActiveSkill_3();
				}
			}
		}
	}

	private void zoomByFinger(float x, float y, int index) {
		// With only one pointer in zoom state, its position is just recorded. Zoom applies only
		// while both pointers are in zoom state.
		if (finger[0] == FINGER_缩放指头 && finger[1] != FINGER_缩放指头) {
			if (index == 0) {
				moveFingerX1 = x;
				moveFingerY1 = y;
			}
		} else if (finger[0] != FINGER_缩放指头 && finger[1] == FINGER_缩放指头) {
			if (index == 1) {
				moveFingerX2 = x;
				moveFingerY2 = y;
			}
		} else if (finger[0] == FINGER_缩放指头 && finger[1] == FINGER_缩放指头) {
			if (index == 0) {
				moveFingerX1 = x;
				moveFingerY1 = y;
			}
			if (index == 1) {
				moveFingerX2 = x;
				moveFingerY2 = y;
			}
			pressFingerDis = GameMath.GetDistance(pressFingerX1, pressFingerY1, pressFingerX2, pressFingerY2);
			float moveDis = GameMath.GetDistance(moveFingerX1, moveFingerY1, moveFingerX2, moveFingerY2);
			if (pressFingerX1 > -1E8f && pressFingerY1 > -1E8f && pressFingerX2 > -1E8f && pressFingerY2 > -1E8f) {
				// The change in finger spread is divided by 3000 and limited to ±0.03 per event.
				// For example, fingers moving from 300 to 390 px apart add 90 / 3000 = 0.03 to
				// viewSize.
				float delta = (moveDis - pressFingerDis) / 3000f;
				if (delta >= 0.03f) {
					delta = 0.03f;
				}
				if (delta <= -0.03f) {
					delta = -0.03f;
				}
				viewSize += delta;
			}
			// viewSize is held in the same range of 0.12 to 1 as the adaptive zoom and written
			// straight to targetPinchZoom. Later adaptive steps then ease on from this value.
			if (viewSize <= 0.12f) {
				viewSize = 0.12f;
			} else if (viewSize >= 1) {
				viewSize = 1;
			}
			StageApplicationAdapter.instance.targetPinchZoom = viewSize;

			if (index == 0) {
				pressFingerX1 = x;
				pressFingerY1 = y;
			}
			if (index == 1) {
				pressFingerX2 = x;
				pressFingerY2 = y;
			}
		}
	}

	public static void stopMove() {

	}

	public boolean is主炮炮口蓄力特效(int type) {
		// Effect types 61 to 65 inclusive count as main-cannon charge effects. runCanAdaptive uses
		// this to start the charge zoom sequence.
		return type == 61 || type == 62 || type == 63 || type == 64 || type == 65;
	}
}
