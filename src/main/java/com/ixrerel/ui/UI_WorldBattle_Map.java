/*
 * Runs and draws the world battle map screen. Each frame, run moves the camera according to
 * status_map, rebuilds the set of visible grids around the camera, advances the grids, team
 * sprites, strategies, smoke and effects, and queues periodic server requests from frame counters.
 * paint draws the map in back-to-front layers, mostly from the visible grid set, and paintHUD
 * draws the buttons, resources, chat, mini-map and any open dialog on top. Touches go first to
 * whichever dialog is showing. Otherwise some HUD buttons only set pending flags, and the
 * camera-return mode in run acts on them once the camera reaches the team. init must run before
 * run, paint or any touch handler, since it creates the sprites and dialogs they all use.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Callback;
import com.brivavan.engine.util.Tool;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.client.interstellar.Chat;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.worldbattle.C_GetMapCells;
import com.brivavan.worldbattle.CombatTeam_Data;
import com.brivavan.worldbattle.Coordinate;
import com.brivavan.worldbattle.MapCell;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.Effect;
import com.ixrerel.role.WBShipBoom;
import com.ixrerel.role.hegemonygrid.BattleReportDialog;
import com.ixrerel.role.hegemonygrid.CreateBuildingDialog;
import com.ixrerel.role.hegemonygrid.DefenseRewardBoxDialog;
import com.ixrerel.role.hegemonygrid.HegemonyGrid;
import com.ixrerel.role.hegemonygrid.HegemonySprite;
import com.ixrerel.role.hegemonygrid.OperateBuildingDialog;
import com.ixrerel.role.hegemonygrid.PressingGrigInfo;
import com.ixrerel.role.hegemonygrid.Sta_Hegemony;
import com.ixrerel.role.hegemonygrid.UseStrategyDialog;
import com.ixrerel.role.plane.Plane_Smoke;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.Shaders;

import java.util.Map;

public class UI_WorldBattle_Map extends UI_WorldBattle_Map_Function {
	/**
	 * Battle info dialog, created the first time a HUD release lands inside area 24. While it is
	 * visible it takes every HUD touch before the other dialogs, and paintHUD draws it last.
	 */
	private BattleInfoDialog dialog;// 战场信息

	/**
	 * Read by initAllSpriteInfo: when true, the camera starts returning to the current team's
	 * sprite. init resets it to false after its own call, so it must be set before init to get
	 * that jump.
	 */
	public boolean resetLocation;
	/**
	 * Sprite sheet for the garrison reward chest; drawRewardBox paints action 6, frame 0 of it.
	 */
	public Playerr boxAction = new Playerr(Sys.spriteRoot + "TX_dropitems", true, true,false);

	public UI_WorldBattle_Map() {
	}

	public void setResetLocation(boolean resetLocation) {
		this.resetLocation = resetLocation;
	}

	@Override
	public void init() {
		super.init();
		// curImg supplies the in-world overlays and curImgHUD the HUD art; both load the same
		// sprite sheet.
		curImg = new Playerr(Sys.spriteRoot + "UI_zhengba", true, true,false);
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_zhengba", true, true,false);
		// Collision areas of HUD action 4, frame 0, placed around the HUD centre. Their indices
		// are the button ids used by getPointNum and paintHUD: 0 is the mini-map, 1 exit, 2 to 6
		// the main buttons, 10 onward the team tabs and 24 the battle end time.
		curHUDArea = curImgHUD.getAction(4).getFrameId(0).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
		// Status 0 has no case in run地图自动滑动, so the camera starts still.
		setStatus_map((byte) 0);
		// 准备所有战舰
		initAllSpriteInfo(savedata[0]);
		// Cleared after initAllSpriteInfo has read it, so a later call to initAllSpriteInfo does
		// not move the camera unless the flag is set again.
		resetLocation = false;
		getLegion();
		// 各种对话框
		defenseRewardBoxDialog = new DefenseRewardBoxDialog();// 驻守奖励宝箱框
		// Pressed, Released, Move and the HUD handlers read these dialogs' isShow without null
		// checks, and runRole calls pressingGrigInfo.run directly, so all of them must exist
		// before any input or frame runs.
		pressingGrigInfo = new PressingGrigInfo();
		createBuildingDialog = new CreateBuildingDialog(); // 建筑选择框
		operateBuildingDialog = new OperateBuildingDialog(0); // 建筑操作框
		useStrategyDialog = new UseStrategyDialog(); // 使用策略
		battleReportDialog = new BattleReportDialog(); // 战报
		// ----------把战舰爆炸转为特效开始----------
		effects.clear();
		// Old effects are dropped. Each recorded ship explosion becomes a type 200 effect built
		// from its shipType, rota, x, y and R. wbShipBooms is then emptied so the same explosions
		// are not replayed on the next init.
		for (int i = 0; i < wbShipBooms.size(); i++) {
			WBShipBoom b = wbShipBooms.get(i);
			Effect e = new Effect(200, b.shipType, b.rota, b.x, b.y, b.R);
			effects.add(e);
		}
		// ----------把战舰爆炸转为特效结束----------
		wbShipBooms.clear();
	}

	/**
	 * 获取军团信息
	 */
	public void getLegion() {
		// 后台获取军团信息
		MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.Guild, 10140025,
				new Object[] { sessionView.getSessionId() }, null));
	}

	/**
	 * Rebuilds hSprites so that slot i holds a HegemonySprite only while Sta_Hegemony.is出征中
	 * reports team i as out. Every other slot is null, which is why every loop over hSprites skips
	 * nulls. Because slot and team index match, hSprites[curBattleTeam] is always the selected
	 * team's sprite or null.
	 */
	public void initAllSpriteInfo(SaveData data) {
		// 准备所有战舰
		for (int j = 0; j < hSprites.length; j++) {
			hSprites[j] = null;
		}

		// Team indices follow data.allTeamData, so hSprites must be at least that long.
		for (int i = 0; i < data.allTeamData.length; i++) {
			if (Sta_Hegemony.is出征中(savedata[0], (byte) i)) {
				hSprites[i] = new HegemonySprite(data.allTeamData[i].combatTeamData, (byte) i);
			}
		}
		if (resetLocation) {
			// -----镜头回到当前战舰----------
			setStatus迅速回到玩家战舰(curBattleTeam, true);
		}
	}

	/** 计算要显示的格子 **/
	public void runShowGrid() {
		// Converts the camera position to a centre column and row, with columns 98 units apart and
		// rows 82. The row uses the negated camera y. The casts truncate toward zero, e.g.
		// hCameraX 1000 gives column 10 and hCameraY -830 gives row 10.
		int js_x = (int) (hCameraX / 98.0f);
		int js_y = (int) (-hCameraY / 82.0f);
		// The visible set is rebuilt only when the centre cell changes, or on the uiTime tick
		// whose remainder mod 18000 is 2. That periodic rebuild also picks up grids that appeared
		// in allHGrids while the camera stayed in one cell.
		if (centerXindex != js_x || centerYindex != js_y || uiTime % 18000 == 2) {
			showHGrids.clear(); // 显示出来的格子
			centerXindex = js_x;
			centerYindex = js_y;
			// Scans a 16 by 11 window around the centre. With centre (10,10), columns run 2 to 17
			// and rows 5 to 15, so 176 keys are tried and only those present in allHGrids are
			// kept.
			int hang = 16;
			int lie = 11;
			int t = js_x - hang / 2;
			int m_js_y = js_y - lie / 2;
			for (int ii = t; ii < t + hang; ii++) {
				for (int jj = m_js_y; jj < js_y + lie / 2 + 1; jj++) {
					int key = Sta_Hegemony.XYtoKey(ii, jj);
					if (Sta_Hegemony.isGridExist(key, allHGrids)) {
						showHGrids.put(key, allHGrids.get(key));
					}
				}
			}
		}
	}

	@Override
	public void run() {
		super.run();
		// ----------卷轴----------
		StageApplicationAdapter.instance.setEnableLimitRect(false);
		// The limit rectangle is the screen size divided by 0.12, e.g. a 1280 wide screen gives
		// 10666, while the limit itself is switched off.
		StageApplicationAdapter.instance.setLimitRect(0, 0, (int) (Global.scrWidth / 0.12f),
				(int) (Global.scrHeight / 0.12f));

		// 运行地图移动
		run地图自动滑动();
		// The camera is moved and adjusted before runShowGrid, so the visible window is computed
		// from this frame's final camera position.
		adjustHScreen();
		// 默认选中队伍
		runDefaultCurBattleTeam();
		// 计算、显示哪些格子
		runShowGrid();
		// 运行Role
		runRole();
		// 运行获取某些格子里的信息------------
		runRefreshBattleGridInfo();

		runRefreshMyGarrisonGridInfo();

		// 运行游戏Dialog类
		runCreateBuildingDialog();
		runOperateBuildingDialog();
		runUseStrategyDialog();
		runBattleReportDialog();
		runDefenseRewardBoxDialog();
	}

	/** 运行游戏Dialog类 **/
	private void runCreateBuildingDialog() {
		// Every dialog run is guarded against null; the touch handlers instead assume init created
		// all of them.
		if (createBuildingDialog != null) {
			createBuildingDialog.run();
		}
	}

	private void runOperateBuildingDialog() {
		if (operateBuildingDialog != null) {
			operateBuildingDialog.run();
		}

	}

	private void runUseStrategyDialog() {
		if (useStrategyDialog != null) {
			useStrategyDialog.run();
		}

	}

	private void runBattleReportDialog() {
		if (battleReportDialog != null) {
			battleReportDialog.run();
		}
	}

	private void runDefenseRewardBoxDialog() {
		if (defenseRewardBoxDialog != null) {
			defenseRewardBoxDialog.run();
		}
	}

	/** 运行Role */
	private void runRole() {
		// ----------运行陨石开始----------
		for (int i = 0; i < aerolites.size(); i++) {
			aerolites.get(i).run();
		}
		// ----------运行陨石结束----------
		// o运行格子：定时运行所有格子，其余时候只运行显示的格子
		if (uiTime % 30 == 3) {
			// On the tick with remainder 3 out of every 30 uiTime ticks, every grid in allHGrids
			// runs, so off-screen grids still advance. On the other 29 ticks only the visible
			// showHGrids run.
			if (allHGrids != null) {
				for (Map.Entry<Integer, HegemonyGrid> gg : allHGrids.entrySet()) {
					HegemonyGrid g = gg.getValue();
					g.run();
				}
			}
		} else {
			if (showHGrids != null) {
				for (Map.Entry<Integer, HegemonyGrid> gg : showHGrids.entrySet()) {
					HegemonyGrid g = gg.getValue();
					g.run();
				}
			}

		}
		// ----------运行正在战场上的战舰开始----------
		for (int i = 0; i < hSprites.length; i++) {
			// Slots are null for teams that are not out; see initAllSpriteInfo.
			if (hSprites[i] != null) {
				hSprites[i].run();
			}
		}
		// ----------运行正在战场上的战舰结束----------

		// o运行策略
		for (int i = 0; i < strategys.size(); i++) {
			strategys.get(i).run();
		}
		// Removal walks backwards so deleting index i does not shift entries still to be checked.
		// Strategies flagged during this frame's run are gone before paint.
		for (int i = strategys.size() - 1; i >= 0; i--) {
			if (strategys.get(i).isRemove) {
				strategys.remove(i);
			}
		}

		// ----------运行烟雾开始----------
		if (planeSmokes != null) {
			for (int i = 0; i < planeSmokes.length; i++) {
				// Smoke slots may be null or idle; only slots in use are advanced.
				if (planeSmokes[i] != null && planeSmokes[i].isUse()) {
					planeSmokes[i].run();
				}
			}
		}

		// o运行所有地图途径点
		for (int i = 0; i < mapPoints.size(); i++) {
			mapPoints.get(i).run();
		}

		// o只运行这些类型的特效
		for (int i = 0; i < effects.size(); i++) {
			Effect effect = effects.get(i);
			// Only effect types in this list are advanced; drawEffects paints the same list.
			// Effects of other types stay in the list unchanged, but the removal loop below still
			// drops any of them flagged isRemove.
			switch (effect.type_小) {
			case 200:
			case 210:
			case 220:
			case 230:
			case 215:
			case 216:
			case 180:
			case 181:
			case 182:
			case 183:
			case 184:
			case 185:
			case 186:
			case 190:
			case 191:
			case 192:
			case 193:
			case 194:
			case 195:
			case 224:
			case 225:
			case 226:
				effect.run();
				break;
			default:
				break;
			}
		}
		// Same backward removal as for strategies, so flagged effects disappear before paint.
		for (int i = effects.size() - 1; i >= 0; i--) {
			if (effects.get(i).isRemove) {
				effects.remove(i);
			}
		}
		pressingGrigInfo.run();
		// ----播放队伍常规动画开始----------
		// 当前出征队伍的战舰若处于空闲或开始移动状态就切换为状态2
		if (curBattleTeam >= 0 && Sta_Hegemony.is出征中(StaticsVariables.savedata[0], curBattleTeam)
				&& hSprites[curBattleTeam] != null
				&& (hSprites[curBattleTeam].status == 0 || hSprites[curBattleTeam].status == 1)) {
			// This check runs every frame, so when ReleasedHUD resets the sprite to status 0, it
			// is set back to 2 on the next run.
			hSprites[curBattleTeam].setStatus((byte) 2);
		}
		// ----播放队伍常规动画结束----------
	}

	/**
	 * 运行获取某些格子里的信息
	 */
	private void runRefreshBattleGridInfo() {
		// Every 1543 AllTime ticks, once the cell list around the current team is loaded, all
		// cells in state 3 go into a single C_GetMapCells request with the session id. A list
		// without such cells sends nothing.
		if (AllTime % 1543 == 0 && aroundSpriteMapCellInfo[curBattleTeam] != null
				&& aroundSpriteMapCellInfo[curBattleTeam].item != null
				&& aroundSpriteMapCellInfo[curBattleTeam].item.cells != null) {
			C_GetMapCells getMapCellsInfo = new C_GetMapCells();
			// 收集状态为3的格子
			for (int i = 0; i < aroundSpriteMapCellInfo[curBattleTeam].item.cells.size(); i++) {
				MapCell m = aroundSpriteMapCellInfo[curBattleTeam].item.cells.get(i);
				if (m.state == 3) {
					int x = m.x;
					int y = m.y;
					Coordinate c = new Coordinate(x, y);
					getMapCellsInfo.coordinates.add(c);
				}
			}
			// 有需要刷新的格子就请求服务器更新
			if (getMapCellsInfo.coordinates.size() > 0) {
				MessageManager.putClientMessage(
						new ClientMessage(CommonUserClient.ResultBodyType.S_GetMapCells, 10160023, new Object[] {
								sessionView.getSessionId(), getMapCellsInfo }, null));
			}
		}
	}

	/**
	 * Per-call counters drive four server refreshes. Garrison grids refresh every 3086 calls, base
	 * info for all grids every 7715 calls, reward chest info every 36000 calls and the action
	 * value every 5400 calls. Each counter is zeroed just before its request.
	 */
	public void runRefreshMyGarrisonGridInfo() {
		// 定时获取驻守格子信息----------
		timeGetMyGarrisonGridInfo++;
		if (timeGetMyGarrisonGridInfo >= 3086) {
			timeGetMyGarrisonGridInfo = 0;
			getMyGarrisonGridInfo();
		}
		// 定时获取所有格子基本信息（第一次立即获取）----------
		timeGetAllGridsBaseInfo++;
		// While isFirstGetAllGridsBaseInfo is 0 the base info is fetched on this call. Setting it
		// to 1 makes later fetches wait for the 7715 count.
		if (timeGetAllGridsBaseInfo >= 7715 || isFirstGetAllGridsBaseInfo == 0) {
			isFirstGetAllGridsBaseInfo = 1;
			timeGetAllGridsBaseInfo = 0;
			getAllGridsBaseInfo();
		}

		timeGet驻守宝箱奖励信息++;
		if (timeGet驻守宝箱奖励信息 >= 36000) {
			timeGet驻守宝箱奖励信息 = 0;
			get驻守宝箱奖励信息();
		}
		// 确定并获取行动力开始----------
		timeGetRealActionValue++;
		// Once pressingGrigInfo reports no remaining time and at least 2700 calls have passed, the
		// counter jumps to 5400 so the next check fetches now. For example, at count 2700 with
		// remaining time 0, the action value is requested on this call instead of 2700 calls
		// later.
		if (pressingGrigInfo.getNextRemainTime() <= 0 && timeGetRealActionValue >= 2700) {
			timeGetRealActionValue = 5400;
		}
		if (timeGetRealActionValue >= 5400) {
			timeGetRealActionValue = 0;
			getReal行动力();
		}

		// 确定并获取行动力结束----------
	}

	/**
	 * Per-frame camera motion chosen by status_map. Status 8 applies a pending garrison and 4
	 * flies to the current team's sprite, then opens what the HUD asked for. Status 3 slides with
	 * decaying speed, 12 flies to grid key_回到指定坐标, and other statuses leave the camera alone.
	 */
	private void run地图自动滑动() {
		switch (status_map) {
		case 8:
			// ReleasedHUD case 2 sets this flag, and it turns into status 8 once the camera
			// reaches the team. It is cleared before set驻守, so the garrison call happens once.
			if (is选择驻守方向) {
				is选择驻守方向 = false;
				CombatTeam_Data combatdata = hSprites[curBattleTeam].combatdata;
				set驻守(curBattleTeam, combatdata.map_x, combatdata.map_y, combatdata.map_side);
			}
			break;

		case 4:// 回到玩家战舰位置
			if (hSprites[curBattleTeam] != null) {
				// runFrq is how many 120 unit steps happen this frame: 1 normally and 10 in fast
				// mode, so up to 1200 units per frame.
				int runFrq = 1;// 跑的快慢控制次数
				if (is极速回到玩家战舰) {
					// 急速移动的
					runFrq = 10;
				}
				for (int i = 0; i < runFrq; i++) {
					// Absolute mode steps straight at the sprite. The angle from camera to sprite
					// splits a 120 unit step into x and y parts, and the y part is subtracted,
					// matching the negated y in runShowGrid. Within 120 units, or when
					// cameratoSide reports the edge, the camera snaps onto the sprite.
					if (isAbsolute迅速回到玩家战舰) {
						float rotaSpeed3 = GameMath.getAngel(hCameraX, hCameraY, hSprites[curBattleTeam].x,
								hSprites[curBattleTeam].y);
						float realXDis3 = MathUtils.cosDeg(rotaSpeed3) * 120;
						float realYDis3 = MathUtils.sinDeg(rotaSpeed3) * 120;
						hCameraX += realXDis3;
						hCameraY -= realYDis3;
						// 距离终点小于某值或者到了地图边缘
						if (GameMath.bInCircle(hCameraX, hCameraY, hSprites[curBattleTeam].x,
								hSprites[curBattleTeam].y, 120) || cameratoSide()) {
							is极速回到玩家战舰 = false;
							hCameraX = hSprites[curBattleTeam].x;
							hCameraY = hSprites[curBattleTeam].y;
							// Arrival ends the flight with status 0, then the pending HUD flags
							// take effect. The garrison flag switches to status 8, building
							// creation opens createBuildingDialog, building use opens
							// operateBuildingDialog and strategy opens useStrategyDialog, the last
							// two for the team's grid. Each flag is cleared so its dialog opens
							// once.
							setStatus_map((byte) 0);
							// 判断要做的操作
							if (is选择驻守方向) {
								setStatus_map((byte) 8);
							}
							if (is准备建造建筑) {
								is准备建造建筑 = false;
								createBuildingDialog.setShow();
							}
							if (is准备使用建筑) {
								is准备使用建筑 = false;
								CombatTeam_Data combatdata = savedata[0].allTeamData[curBattleTeam].combatTeamData;
								int key = Sta_Hegemony.XYtoKey(combatdata.map_x, combatdata.map_y);
								// This key equals the one isCanUseBuilding accepted in ReleasedHUD
								// case 4 before is准备使用建筑 was set, which is why the grid is read
								// without an existence check.
								HegemonyGrid curHG = allHGrids.get(key);
								operateBuildingDialog.setShow(curHG.getMapCell().buildData.buildId, key);
							}
							if (is准备使用策略) {
								is准备使用策略 = false;
								CombatTeam_Data combatdata = savedata[0].allTeamData[curBattleTeam].combatTeamData;
								int key = Sta_Hegemony.XYtoKey(combatdata.map_x, combatdata.map_y);
								useStrategyDialog.setShow(key);
							}
						}
						releasedX = hCameraX;
						releasedY = hCameraY;
					} else {
						// Not yet in absolute mode. If isOutHScreen, with margin -110, says the
						// sprite is off screen, the flight starts from the next iteration.
						// Otherwise the camera stays put and the pending actions run immediately,
						// the same as on arrival.
						if (isOutHScreen(hSprites[curBattleTeam].x, hSprites[curBattleTeam].y, -110)) {
							isAbsolute迅速回到玩家战舰 = true;
						} else {
							setStatus_map((byte) 0);
							// 判断要做的操作
							if (is选择驻守方向) {
								setStatus_map((byte) 8);
							}
							if (is准备建造建筑) {
								is准备建造建筑 = false;
								createBuildingDialog.setShow();
							}
							if (is准备使用建筑) {
								is准备使用建筑 = false;
								CombatTeam_Data combatdata = savedata[0].allTeamData[curBattleTeam].combatTeamData;
								int key = Sta_Hegemony.XYtoKey(combatdata.map_x, combatdata.map_y);
								HegemonyGrid curHG = allHGrids.get(key);
								operateBuildingDialog.setShow(curHG.getMapCell().buildData.buildId, key);
							}
							if (is准备使用策略) {
								is准备使用策略 = false;
								CombatTeam_Data combatdata = savedata[0].allTeamData[curBattleTeam].combatTeamData;
								int key = Sta_Hegemony.XYtoKey(combatdata.map_x, combatdata.map_y);
								useStrategyDialog.setShow(key);
							}
						}
					}
				}
			} else {
				// With no sprite for curBattleTeam there is nothing to fly to, so the mode falls
				// back to status 0.
				if (hSprites[curBattleTeam] == null) {
					setStatus_map((byte) 0);
				}
			}
			break;
		case 3:
			// Slide after a fling: speed drops 0.6 per frame before moving, e.g. from 6 the camera
			// moves 5.4, 4.8 and so on, stopping after about 10 frames. x moves against the cosine
			// of rotaSpeed_Map and y with the sine.
			speed_Map -= 0.6f;
			hCameraX -= speed_Map * MathUtils.cosDeg(rotaSpeed_Map);
			hCameraY += speed_Map * MathUtils.sinDeg(rotaSpeed_Map);
			releasedX = hCameraX;
			releasedY = hCameraY;

			if (speed_Map <= 0) {
				speed_Map = 0;
				setStatus_map((byte) 0);
			}

			break;
		case 12:
			// Uses the same 120 unit stepping as the team return, aimed at the centre of grid
			// key_回到指定坐标, and adds a type 194 effect there on arrival. If the key is not in
			// allHGrids, the status stays 12 and the camera does not move.
			int key = key_回到指定坐标;
			if (Sta_Hegemony.isGridExist(key, allHGrids)) {
				float[] xy = Sta_Hegemony.setXY(key);
				float r = GameMath.getAngel(hCameraX, hCameraY, xy[0], xy[1]);
				hCameraX += MathUtils.cosDeg(r) * 120;
				hCameraY -= MathUtils.sinDeg(r) * 120;
				if (GameMath.bInCircle(hCameraX, hCameraY, xy[0], xy[1], 120) || cameratoSide()) {
					hCameraX = xy[0];
					hCameraY = xy[1];
					setStatus_map((byte) 0);
					effects.add(new Effect(194, xy[0], xy[1], 0));
				}

				releasedX = hCameraX;
				releasedY = hCameraY;
			}

			break;
		}

		// cameratoSide is called every frame whatever the mode; in modes 4 and 12 its result also
		// ends the flight.
		cameratoSide();

	}

	@Override
	public void paint(Graphics g) {
		// World layers first, then the status overlays, then the grid info popup on top.
		drawRole(g);

		drawMapStatus(g);
		// ---------- 绘制选择驻守方向开始----------
		draw选择驻守方向(g);
		// ---------- 绘制选择驻守方向结束----------
		pressingGrigInfo.paint(g);
	}

	/** 绘制各种状态 **/
	private void drawMapStatus(Graphics g) {
		// Statuses 9 and 11 draw the same ring. Each neighbour key from getAroudGridsKey that
		// exists gets a highlight with alpha 0.2 plus sin/5, so between 0 and 0.4. An arrow on the
		// team sprite is rotated 60*i degrees, e.g. index 2 points at 120. The arrays are
		// recomputed every paint and kept in buildSideKey and sideKey_侦查.
		switch (status_map) {
		case 9:
			if (hSprites[curBattleTeam] != null) {
				buildSideKey = Sta_Hegemony.getAroudGridsKey(hSprites[curBattleTeam].key);
				if (buildSideKey != null) {
					// ----画外圈开始----------
					for (int i = 0; i < buildSideKey.length; i++) {
						// 如果该边索引有格子再画，否则不画啦~
						if (Sta_Hegemony.isGridExist(buildSideKey[i], allHGrids)) {
							HegemonyGrid HG = allHGrids.get(buildSideKey[i]);
							// ----画格子开始----------
							byte act = 10;
							g.setAlpha(0.2f + MathUtils.sin(AllTime / 4f) / 5f);
							curImg.getAction(act).getFrameId(0).paintFrame(g, HG.x, HG.y, 0, true, 1, 1);
							// ----画格子结束----------

							// 画方向开始----------
							g.setAlpha(0.5f);
							curImg.getAction(3).getFrameId(2).paintFrame(g, hSprites[curBattleTeam].x,
									hSprites[curBattleTeam].y, 60 * i, true, 0.8f, 0.8f);
							// 画方向结束----------
							g.setAlpha(1);
						}
					}
				}

			}
			break;
		case 11:// 选择侦查方向
			if (hSprites[curBattleTeam] != null) {
				sideKey_侦查 = Sta_Hegemony.getAroudGridsKey(hSprites[curBattleTeam].key);
				if (sideKey_侦查 != null) {
					// ----画外圈开始----------
					for (int i = 0; i < sideKey_侦查.length; i++) {
						// 如果该边索引有格子再画，否则不画啦~
						if (Sta_Hegemony.isGridExist(sideKey_侦查[i], allHGrids)) {
							HegemonyGrid HG = allHGrids.get(sideKey_侦查[i]);
							// ----画格子开始----------
							byte act = 10;
							g.setAlpha(0.2f + MathUtils.sin(AllTime / 4f) / 5f);
							curImg.getAction(act).getFrameId(0).paintFrame(g, HG.x, HG.y, 0, true, 1, 1);
							// ----画格子结束----------

							// 画方向开始----------
							g.setAlpha(0.5f);
							curImg.getAction(3).getFrameId(2).paintFrame(g, hSprites[curBattleTeam].x,
									hSprites[curBattleTeam].y, 60 * i, true, 0.8f, 0.8f);
							// 画方向结束----------
							g.setAlpha(1);

						}
					}
				}
			}
			break;
		case 10:// 选择攻击目标
			if (hSprites[curBattleTeam] != null) {
				// Status 10 flashes the grid the current team's sprite stands on.
				int key = hSprites[curBattleTeam].key;
				if (Sta_Hegemony.isGridExist(key, allHGrids)) {
					HegemonyGrid HG = allHGrids.get(key);
					pressingGrigInfo.draw闪烁格子(g, HG, Sta_Hegemony.setXY(key)[0], Sta_Hegemony.setXY(key)[1]);
				}
			}
			break;
		default:
			break;
		}

	}

	// ---------- 绘制选择驻守方向 ----------
	private void draw选择驻守方向(Graphics g) {
	}

	/** 画主要东西，如战舰等各层实体 **/
	private void drawRole(Graphics g) {
		// 画陨石
		drawAerolites(g);
		// ----------格子底层----------
		draw格子底层(g);
		// 陨石层
		draw陨石层(g);
		// 画星球开始
		draw星球层(g);
		// 画建筑开始
		draw建筑层(g);
		// 画格子开始
		drawGrid(g);
		// 画第二层----------（格子框-军团-移动框）
		draw军团图标层和格子边框和移动框层(g);
		// 画格子字开始
		draw格子字(g);
		// 画最下面的雷达--------------
		draw驻守和飘着军团底层(g);
		// 画第三层----------
		draw驻守和飘着军团层(g);
		// 画上面（血条）----------
		draw驻守和飘着军团上层(g);
		// 画战争迷雾----------
		draw战争迷雾(g);
		// 驻守军团的头上字
		draw驻守军团上层字(g);
		// 飘着军团的头上字
		draw飘着军团上层字(g);
		// 画格子坐标
		draw坐标(g);
		// 画策略
		drawStrategys(g);
		// 画烟雾
		drawSmokes(g);
		// 画特效
		drawEffects(g, false);
		// Effects are drawn in two passes, unfiltered then filtered. drawEffects paints an effect
		// only when its isFilter matches the pass, so each listed effect is drawn exactly once.
		drawEffects(g, true);
	}

	/** 画陨石 **/
	private void drawAerolites(Graphics g) {
		for (int i = 0; i < aerolites.size(); i++) {
			aerolites.get(i).paint(g);
		}
	}

	/** 画底下层 **/
	private void draw格子底层(Graphics g) {
		// Every grid layer walks only showHGrids, the window built by runShowGrid, so off-screen
		// grids are never drawn here.
		for (Map.Entry<Integer, HegemonyGrid> e : showHGrids.entrySet()) {
			HegemonyGrid hg = e.getValue();
			hg.draw底框(g);
		}
	}

	/** 画陨石层 **/
	private void draw陨石层(Graphics g) {
		// 陨石层
		for (Map.Entry<Integer, HegemonyGrid> e : showHGrids.entrySet()) {
			HegemonyGrid hg = e.getValue();
			hg.drawAerolite(g, hg.x, hg.y);
		}
	}

	/** 画星球层 **/
	private void draw星球层(Graphics g) {
		// 画星球开始
		int grlen = 0;
		// drawPlant returns true when it drew a planet. The count is used only to restore the
		// default shader once after the loop, and only if at least one planet was drawn.
		for (Map.Entry<Integer, HegemonyGrid> e : showHGrids.entrySet()) {
			HegemonyGrid hg = e.getValue();
			// 画星球
			if (hg.drawPlant(g, hg.x, hg.y)) {
				grlen++;
			}
		}
		// 画过星球后恢复默认着色器
		if (grlen > 0) {
			g.setShader(Shaders.defaultShader);
		}
		// 画星球结束
	}

	/** 画建筑层 **/
	private void draw建筑层(Graphics g) {
		// 画建筑开始
		for (Map.Entry<Integer, HegemonyGrid> e : showHGrids.entrySet()) {
			HegemonyGrid hg = e.getValue();
			hg.drawBuliding(g, hg.x, hg.y);
		}
		// 画建筑结束
	}

	private void drawGrid(Graphics g) {
		for (Map.Entry<Integer, HegemonyGrid> e : showHGrids.entrySet()) {
			e.getValue().paint(g);
		}
	}

	/*** 画第二层----------（格子框-军团-移动框） */
	private void draw军团图标层和格子边框和移动框层(Graphics g) {
		// Filtering is on for icons, borders and move highlights, and is switched off at the end
		// so later layers draw unfiltered.
		g.setFilter(true);
		// 画军团图标开始----------

		for (Map.Entry<Integer, HegemonyGrid> e : showHGrids.entrySet()) {
			HegemonyGrid hg = e.getValue();
			hg.draw军团图标(g);
		}
		// 画军团图标结束----------
		// 画格子边框开始----------
		for (Map.Entry<Integer, HegemonyGrid> e : showHGrids.entrySet()) {
			HegemonyGrid hg = e.getValue();
			// Only grids with showStatus 3 get the colour overlay and the move highlight. The
			// highlight alpha pulses between 0.3 and 0.5 from 0.4 plus sin(AllTime/6)/10, and
			// alpha is reset to 1 after each grid.
			if (hg.showStatus == 3) {
				// ----画格子开始----------
				hg.drawColor(g);
				// ----画格子结束----------
				// --------画可移动格子开始----------
				float offSetAlpha = 0.4f + MathUtils.sin(AllTime / 6f) / 10f;
				g.setAlpha(offSetAlpha);
				hg.drawMoveGrid(g, offSetAlpha);
				g.setAlpha(1);
				// --------画可移动格子结束----------
			}
		}
		// 画格子边框结束----------
		g.setFilter(false);

	}

	/** 画格子字 **/
	private void draw格子字(Graphics g) {
		for (Map.Entry<Integer, HegemonyGrid> e : showHGrids.entrySet()) {
			HegemonyGrid hg = e.getValue();
			hg.draw格子字(g);
		}
	}

	private void draw驻守和飘着军团底层(Graphics g) {
		// 画最下面的雷达--------------
		for (Map.Entry<Integer, HegemonyGrid> e : showHGrids.entrySet()) {
			// Bottom layer order: grid radars unfiltered, then grid halos and team sprite bottoms
			// with filtering on.
			HegemonyGrid hg = e.getValue();
			hg.draw驻守战舰底部雷达(g);
		}
		g.setFilter(true);

		// 画光圈--------------
		for (Map.Entry<Integer, HegemonyGrid> e : showHGrids.entrySet()) {
			HegemonyGrid hg = e.getValue();
			hg.draw驻守战舰底部光圈(g);
		}
		for (int i = 0; i < hSprites.length; i++) {
			if (hSprites[i] != null) {
				hSprites[i].draw战舰底部(g);
			}
		}
		g.setFilter(false);
	}

	/** 画第三层----------军团 */
	private void draw驻守和飘着军团层(Graphics g) {
		// 画第三层----------军团
		for (Map.Entry<Integer, HegemonyGrid> e : showHGrids.entrySet()) {
			HegemonyGrid hg = e.getValue();
			// Garrisoned ships on grids are drawn before the team sprites, so team sprites appear
			// above them.
			hg.draw驻守战舰(g);
		}

		for (int i = 0; i < hSprites.length; i++) {
			if (hSprites[i] != null) {
				hSprites[i].draw战舰(g);
			}
		}
	}

	private void draw驻守和飘着军团上层(Graphics g) {
		// 画上面（血条）----------
		for (Map.Entry<Integer, HegemonyGrid> e : showHGrids.entrySet()) {
			HegemonyGrid hg = e.getValue();
			hg.draw驻守战舰血条(g);
		}
		// 我的战舰血条
		for (int i = 0; i < hSprites.length; i++) {
			if (hSprites[i] != null) {
				hSprites[i].drawBlood(g);
			}
		}
	}

	// 画上面字----------
	private void draw驻守军团上层字(Graphics g) {
		for (Map.Entry<Integer, HegemonyGrid> e : showHGrids.entrySet()) {
			HegemonyGrid hg = e.getValue();
			hg.draw驻守战舰上字(g);
		}
	}

	// 画上面字----------
	private void draw飘着军团上层字(Graphics g) {
		for (int i = 0; i < hSprites.length; i++) {
			if (hSprites[i] != null) {
				hSprites[i].draw飘着战舰上层字(g);
			}
		}
	}

	// 按住坐标按钮时画格子坐标
	private void draw坐标(Graphics g) {
		// Coordinates are drawn only while HUD area 23 is held; ReleasedHUD resets pressMenuHUD to
		// -1, so they vanish on release.
		if (pressMenuHUD == 23) {
			for (Map.Entry<Integer, HegemonyGrid> e : showHGrids.entrySet()) {
				HegemonyGrid hg = e.getValue();
				hg.draw坐标(g);
			}
		}
	}

	/***
	 * 画战争迷雾---
	 *
	 * @param g1
	 */
	public void draw战争迷雾(Graphics g1) {
		// Fog is drawn over ships and health bars but under the name labels, coordinates,
		// strategies, smoke and effects, which drawRole paints after it.
		for (Map.Entry<Integer, HegemonyGrid> e : showHGrids.entrySet()) {
			HegemonyGrid hg = e.getValue();
			hg.draw战争迷雾(g1);
		}

	}

	private void drawStrategys(Graphics g) {
		for (int i = 0; i < strategys.size(); i++) {
			strategys.get(i).paint(g);
		}
	}

	/** 画烟雾 **/
	private void drawSmokes(Graphics g) {
		// Filtering is turned on only when smoke exists and Plane_Smoke counts some in use, but it
		// is always switched off at the end. Smoke beyond the screen by more than the 100 margin
		// is skipped.
		if (planeSmokes != null && Plane_Smoke.getUseSMokeNum() > 0) {
			g.setFilter(true);
		}
		if (planeSmokes != null) {
			for (int i = 0; i < planeSmokes.length; i++) {
				if (planeSmokes[i] != null && planeSmokes[i].isUse()) {
					if (!isOutHScreen(planeSmokes[i].x, planeSmokes[i].y, 100)) {
						planeSmokes[i].paint(g);
					}
				}
			}
		}
		g.setFilter(false);
	}

	/**
	 * Paints the same type list that runRole advances; the switch has no default, so other types
	 * are never drawn. getFilter selects the pass, and filtering is switched off on return either
	 * way.
	 */
	private void drawEffects(Graphics g, boolean getFilter) {
		if (getFilter) {
			g.setFilter(true);
		}
		// 只画这些类型且滤镜设置相符的特效
		for (int i = 0; i < effects.size(); i++) {
			Effect effect = effects.get(i);
			switch (effect.type_小) {
			case 200:
			case 210:
			case 220:
			case 230:
			case 215:
			case 216:

			case 180:
			case 181:
			case 182:
			case 183:
			case 184:
			case 185:
			case 186:
			case 190:
			case 191:
			case 192:
			case 193:
			case 194:
			case 195:
			case 224:
			case 225:
			case 226:
				if (effect.isFilter == getFilter) {
					effect.paint(g);
				}
			}
		}

		g.setFilter(false);

	}

	@Override
	public void paintHUD(Graphics g) {

		// Base frame is action 4, frame 0, the same frame whose collision areas became curHUDArea,
		// drawn at the same centre so the buttons line up with the art.
		curImgHUD.getAction(4).getFrameId(0).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, true, 1, 1);// 底框
		AllUI.font.drawString(g, curLan.battleEndTime, this.curHUDArea[24].centerX(),
				this.curHUDArea[24].centerY() - 12, 3, 0xff80d3ff,
				isEN() ? 18 : 20);
		// Time left until nextClearGuildRankTime. When positive it gets a whole-day prefix, e.g.
		// 90,000,000 ms reads 1d, and Tool.mmToTimeHHMM formats the full remaining value.
		long tempTime = sessionView.nextClearGuildRankTime - System.currentTimeMillis();
		AllUI.font.drawString(g, (tempTime > 0 ? tempTime / 86400000L + "d " : "") + Tool.mmToTimeHHMM(tempTime, true), this.curHUDArea[24].centerX(),
				this.curHUDArea[24].centerY() + 8, 3, 0xff80d3ff, isEN() ? 18 : 20);
		drawHUD各种资源(g);
		// 没有队伍时这三个按钮显示为不可用
		if (isHaveTeam()) {
			// Frame 1 is used while this button's area index equals pressMenuHUD, and frame 0
			// otherwise. Without a team, all three buttons use frame 2.
			curImgHUD.getAction(5).getFrameId(pressMenuHUD == 2 ? 1 : 0).paintFrame(g, this.curHUDArea[2].centerX(),
					this.curHUDArea[2].centerY(), 0, true, 1, 1);
			curImgHUD.getAction(5).getFrameId(pressMenuHUD == 3 ? 1 : 0).paintFrame(g, this.curHUDArea[3].centerX(),
					this.curHUDArea[3].centerY(), 0, true, 1, 1);
			curImgHUD.getAction(5).getFrameId(pressMenuHUD == 4 ? 1 : 0).paintFrame(g, this.curHUDArea[4].centerX(),
					this.curHUDArea[4].centerY(), 0, true, 1, 1);
		} else {
			curImgHUD.getAction(5).getFrameId(2).paintFrame(g, this.curHUDArea[2].centerX(),
					this.curHUDArea[2].centerY(), 0, true, 1, 1);
			curImgHUD.getAction(5).getFrameId(2).paintFrame(g, this.curHUDArea[3].centerX(),
					this.curHUDArea[3].centerY(), 0, true, 1, 1);
			curImgHUD.getAction(5).getFrameId(2).paintFrame(g, this.curHUDArea[4].centerX(),
					this.curHUDArea[4].centerY(), 0, true, 1, 1);

		}
		curImgHUD.getAction(5).getFrameId(pressMenuHUD == 5? 1: 0).paintFrame(g, this.curHUDArea[5].centerX(),this.curHUDArea[5].centerY(), 0, true, 1, 1);
		curImgHUD.getAction(5).getFrameId(pressMenuHUD == 6 ? 1 : 0).paintFrame(g, this.curHUDArea[6].centerX(),
				this.curHUDArea[6].centerY(), 0, true, 1, 1);
		// 下面(退出)
		curImgHUD.getAction(5).getFrameId(pressMenuHUD == 1 ? 1 : 0).paintFrame(g, this.curHUDArea[1].centerX(),
				this.curHUDArea[1].centerY(), 0, true, 1, 1);
		curImgHUD.getAction(20).getFrameId(pressMenuHUD == 20 ? 1 : 0).paintFrame(g, this.curHUDArea[20].centerX(),
				this.curHUDArea[20].centerY(), 0, true, 1, 1);
		curImgHUD.getAction(21).getFrameId(pressMenuHUD == 19 ? 1 : 0).paintFrame(g, this.curHUDArea[19].centerX(),
				this.curHUDArea[19].centerY(), 0, true, 1, 1);
		// 按当前格子决定按钮文字
		String isFight_BtnString = curLan.garrison;
		String notFight_BtnString = curLan.construct;
		// Labels follow the current team's grid. Button 2 says garrison, unless the grid is a
		// planet or building owned by another guild; a team with teamState 1 always gets
		// curLan.move. Button 4 says use building when isCanUseBuilding accepts the grid, and
		// construct otherwise. curBattleTeam must be a valid allTeamData index here.
		CombatTeam_Data combatteamdata = savedata[0].allTeamData[curBattleTeam].combatTeamData;
		int key = Sta_Hegemony.XYtoKey(combatteamdata.map_x, combatteamdata.map_y);
		if (Sta_Hegemony.isGridExist(key, allHGrids)) {
			HegemonyGrid cur = allHGrids.get(key);
			if (cur.isPlant() && cur.plant.plantData != null
					&& cur.plant.plantData.ownerGuildId != savedata[0].userData.guildId) {
				isFight_BtnString = curLan.gongzhanxingqiu;
			} else if (cur.isBuilding() && cur.building.buildData != null
					&& cur.building.buildData.guildId != savedata[0].userData.guildId) {
				isFight_BtnString = curLan.pohuaijianzhu;
			}

		}
		if (combatteamdata.teamState == 1) {
			isFight_BtnString = curLan.move;
		}
		if (isCanUseBuilding(key)) {
			notFight_BtnString = curLan.useBuilding;
		}
		// Button labels use size 18 in English and 23 otherwise.
		int size = isEN() ? 18 : 23;
		AllUI.font.drawString(g, isFight_BtnString, this.curHUDArea[2].centerX(), this.curHUDArea[2].centerY(),
				3, 0xffffffff, size);
		AllUI.font.drawString(g, curLan.strategy, this.curHUDArea[3].centerX(), this.curHUDArea[3].centerY(),
				3, 0xffffffff, size);
		AllUI.font.drawString(g, notFight_BtnString, this.curHUDArea[4].centerX(), this.curHUDArea[4].centerY(),
				3, 0xffffffff, size);
		AllUI.font.drawString(g, curLan.formation, this.curHUDArea[5].centerX(), this.curHUDArea[5].centerY(),
				3, 0xffffffff, size);
		AllUI.font.drawString(g, curLan.battlefieldinfo, this.curHUDArea[6].centerX(), this.curHUDArea[6].centerY(),
				3, 0xffffffff, size);
		AllUI.font.drawString(g, curLan.conquestExit, this.curHUDArea[1].centerX(), this.curHUDArea[1].centerY(),
				3, 0xffffffff, size);
		// 绘制聊天
		drawChat(g);
		drawLittleMap(g);
		// --------绘画队伍切换开始---------------
		drawChangeTeamBtn(g);
		// --------绘画队伍切换结束---------------
		// ---------Draw状态HUD开始--------------
		drawHUDMapStatus(g);
		// ---------Draw状态HUD结束--------------
		// --------绘制HUD选择驻守方向开始----------
		drawHUD选择驻守方向(g);
		// --------绘制HUD选择驻守方向结束----------
		pressingGrigInfo.paintHUD(g);

		drawRewardBox(g);

		drawCreateBuildingDialog(g);
		drawOperateBuildingDialog(g);
		drawUseStrategyDialog(g);
		drawBattleReportDialog(g);
		drawDefenseRewardBoxDialog(g);
		// The battle info dialog is painted after every other dialog, matching its first place for
		// HUD touches.
		if (dialog != null && dialog.isVisible()) {
			dialog.paintHUD(g);

		}

	}

	/**
	 * draw各种资源
	 *
	 * @param g
	 */
	private void drawHUD各种资源(Graphics g) {
		curImgHUD.getAction(17).getFrameId(0).paintFrame(g, this.curHUDArea[7].x - 20, this.curHUDArea[7].centerY(), 0,
				true, 1, 1);
		curImgHUD.getAction(17).getFrameId(1).paintFrame(g, this.curHUDArea[8].x - 20, this.curHUDArea[8].centerY(), 0,
				true, 1, 1);
		curImgHUD.getAction(17).getFrameId(2).paintFrame(g, this.curHUDArea[9].x - 20, this.curHUDArea[9].centerY(), 0,
				true, 1, 1);
		curImgHUD.getAction(26).getFrameId(0).paintFrame(g, this.curHUDArea[9].x + 120, this.curHUDArea[9].centerY(), 0,
				true, 1, 1);
		curImgHUD.getAction(27).getFrameId(0).paintFrame(g, this.curHUDArea[23].centerX(),
				this.curHUDArea[23].centerY() - 15, 0, true, 1, 1);
		if (pressMenuHUD == 23) {
			curImgHUD.getAction(27).getFrameId(0).paintFrame(g, this.curHUDArea[23].centerX(),
					this.curHUDArea[23].centerY() - 15, 0, true, 1, 1);
			curImgHUD.getAction(27).getFrameId(0).paintFrame(g, this.curHUDArea[23].centerX(),
					this.curHUDArea[23].centerY() - 15, 0, true, 1, 1);
		}
		AllUI.font.drawString(g, "" + savedata[0].userData.commonUser.metal, this.curHUDArea[7].x + 15,
				this.curHUDArea[7].centerY(), 6, 0xffffffff, 20);
		AllUI.font.drawString(g, "" + savedata[0].userData.commonUser.energy, this.curHUDArea[8].x + 15,
				this.curHUDArea[8].centerY(), 6, 0xffffffff, 20);
		// The action value is shown against a fixed 300.
		AllUI.font.drawString(g, savedata[0].userData.actionValue + "/300", this.curHUDArea[9].x + 5,
				this.curHUDArea[9].centerY(), 6, 0xffffffff, 15);
		AllUI.font.drawString(g, curLan.coordinate, this.curHUDArea[23].centerX(),
				this.curHUDArea[23].centerY() - 15 - 6, 3, 0xffffffff, 12);
		AllUI.font.drawString(g, "(x,y)", this.curHUDArea[23].centerX(), this.curHUDArea[23].centerY() - 15 + 6,
				3, 0xffffffff, 12);
	}

	/**
	 * 绘画队伍切换
	 *
	 * @param g
	 */
	private void drawChangeTeamBtn(Graphics g) {
		// One tab per unlocked team at area i+10, matching the 10 to 18 range that ReleasedHUD
		// maps back to team num-10. Teams that are out use frame 1 when selected and 0 otherwise,
		// with cyan text; other teams use frame 2 and white text. Unselected labels shift 6 left.
		g.setAlpha(0.8f);
		for (int i = 0; i < InterstellarCover.worldBattle_Team.getUnlockMaxTeamNum(); i++) {
			float offset = curBattleTeam == i ? 0 : -6;
			if (Sta_Hegemony.is出征中(StaticsVariables.savedata[0], (byte) i)) {
				curImgHUD.getAction(7).getFrameId(curBattleTeam == i ? 1 : 0).paintFrame(g,
						this.curHUDArea[i + 10].centerX(), this.curHUDArea[i + 10].centerY(), 0, false, 1, 1);
				AllUI.font.drawString(g, curLan.team + (i + 1), this.curHUDArea[i + 10].centerX() + offset,
						this.curHUDArea[i + 10].centerY(), 3, 0xff03cbea, 0xff00ffff, 15);
			} else {
				curImgHUD.getAction(7).getFrameId(2).paintFrame(g, this.curHUDArea[i + 10].centerX(),
						this.curHUDArea[i + 10].centerY(), 0, false, 1, 1);
				AllUI.font.drawString(g, curLan.team + (i + 1), this.curHUDArea[i + 10].centerX() + offset,
						this.curHUDArea[i + 10].centerY(), 3, 0xffffffff, 15);
			}

		}
		g.setAlpha(1);
	}

	/**
	 * 绘画状态HUD
	 *
	 * @param g
	 */
	private void drawHUDMapStatus(Graphics g) {
		// Prompts for statuses 9, 10 and 11, centred at y 130, matching the overlays drawn in
		// drawMapStatus.
		switch (status_map) {
		case 9:
			AllUI.font.drawString(g, curLan.selBuildSide, Global.halfHUDW, 130, 3,
					0xffffffff, 30);

			break;
		case 10:// 选择攻击目标
			AllUI.font.drawString(g, curLan.selBuildingAtkTarget, Global.halfHUDW, 130,
					3, 0xffffffff, 30);
			break;
		case 11:
			AllUI.font.drawString(g, curLan.selZhenchaSide, Global.halfHUDW, 130,
					3, 0xffffffff, 30);
			break;
		default:
			break;
		}
	}

	/**
	 * 绘制HUD选择驻守方向
	 *
	 * @param g
	 */
	private void drawHUD选择驻守方向(Graphics g) {
	}

	/** 画小地图 **/
	public void drawLittleMap(Graphics g) {

		// The mini-map is skipped entirely while the battle report dialog is open.
		if (battleReportDialog != null && battleReportDialog.isShow) {
			return;
		}
		float xx = 0;
		float yy = 0;
		// Nine-patch corners are a third of the frame size. The frame is drawn twice: 10 larger as
		// an outer edge, then at the area size plus 2 by 3.
		int w = curImgHUD.getAction(19).getFrameId(0).getRectangle().getIntWidth() / 3;
		int h = curImgHUD.getAction(19).getFrameId(0).getRectangle().getIntHeight() / 3;
		float wdd = this.curHUDArea[0].getWidth() + 2;
		float hdd = this.curHUDArea[0].getHeight() + 3;
		curImgHUD.getAction(19).getFrameId(0).paintNinePatch(g, this.curHUDArea[0].centerX(),
				this.curHUDArea[0].centerY() - 1, wdd + 10, hdd + 10, w, h);
		curImgHUD.getAction(19).getFrameId(0).paintNinePatch(g, this.curHUDArea[0].centerX(),
				this.curHUDArea[0].centerY() - 1, wdd, hdd, w, h);
		// A 204 by 204 RGBA texture created once and kept; grid colours are painted into it
		// incrementally rather than redrawn from scratch.
		if (littleMapTexture == null) {
			littleMapTexture = new Texture(204, 204, Pixmap.Format.RGBA8888);
		}

		// 定时把变化了的格子颜色画到小地图纹理上
		if (AllTime % 15 == 0) {
			for (Map.Entry<Integer, HegemonyGrid> e : allHGrids.entrySet()) {
				HegemonyGrid hg = e.getValue();
				// Every 15 ticks each grid in allHGrids refreshes its colour. Only grids flagged
				// isLittleMapColorChange are drawn into the texture, at their mini-map position
				// relative to area 0's corner. The flag is then cleared, so unchanged grids are
				// not redrawn.
				hg.drawLittleMapcolor();
				if (hg.littleMapColor != null && hg.isLittleMapColorChange) {
					float[] f = Sta_Hegemony.setLittleMapXY(hg.getMapCell().getX(), hg.getMapCell().getY(), curHUDArea);
					xx = f[0] - this.curHUDArea[0].x;
					yy = f[1] - this.curHUDArea[0].y;
					littleMapTexture.draw(hg.littleMapColor, (int) xx, (int) yy);
					hg.isLittleMapColorChange = false;
				}
			}
		}
		float xmm = this.curHUDArea[0].centerX();
		float ymm = this.curHUDArea[0].centerY();

		// The texture is drawn centred on area 0 at scale 1. Then come a 0.15 overlay, the route
		// points, their flashing pass with filtering, and the camera marker.
		final float halfw = littleMapTexture.getWidth() * 0.5f;
		final float halfh = littleMapTexture.getHeight() * 0.5f;
		g.draw(littleMapTexture, xmm - halfw, ymm - halfh, halfw, halfh, littleMapTexture.getWidth(),
				littleMapTexture.getHeight(), 1, 1, 0, 0, 0, littleMapTexture.getWidth(),
				littleMapTexture.getHeight(), false, false);
		drawMengban(g, this.curHUDArea[0].x, this.curHUDArea[0].y, this.curHUDArea[0].width, this.curHUDArea[0].height,
				0.15f);
		for (int i = 0; i < mapPoints.size(); i++) {
			mapPoints.get(i).drawLittleMapPoint(g);
		}
		g.setFilter(true);
		for (int i = 0; i < mapPoints.size(); i++) {
			mapPoints.get(i).drawLittleMapPoint闪(g);
		}
		g.setFilter(false);
		// 当前镜头在小地图上的位置
		float[] cf = Sta_Hegemony.setLittleMapXY2(hCameraX, hCameraY, curHUDArea);
		curImgHUD.getAction(18).getFrameId(0).paintFrame(g, cf[0], cf[1], 0, true, 1, 1);
	}

	/**
	 * Shown only while isCanGetDefenseRewardBox is set. During the first 15 of every 100 AllTime
	 * ticks, the chest rocks with awang = sin(AllTime/1.5)*6, between -6 and 6, and lifts by the
	 * absolute sine of that angle times 54. The rest of the time it stays still.
	 */
	private void drawRewardBox(Graphics g) {
		if (isCanGetDefenseRewardBox) {
			float cf = 0;
			float awang = 0;
			// 周期性地晃动宝箱
			if (AllTime % 100 < 15) {
				awang = MathUtils.sin(AllTime / 1.5f) * 6;
				cf = (float) Math.abs(Math.sin(GameMath.Hudu(awang)) * 54);

			}
			boxAction.getAction(6).getFrameId(0).paintFrame(g, curHUDArea[21].centerX(), curHUDArea[21].centerY() - cf + 3, awang, true,
					0.3f, 0.3f);
			drawName(g, curLan.zhushoujiangli, curHUDArea[21].centerX(), curHUDArea[21].centerY() + 3 + 25, 3, 14, 0.4f);
		}
	}

	/**
	 * 画创建建筑对话框
	 *
	 * @param g
	 */
	private void drawCreateBuildingDialog(Graphics g) {
		if (createBuildingDialog != null && createBuildingDialog.isShow) {
			createBuildingDialog.paintHUD(g);
		}
	}

	private void drawOperateBuildingDialog(Graphics g) {
		if (operateBuildingDialog != null && operateBuildingDialog.isShow) {
			operateBuildingDialog.paintHUD(g);
		}
	}

	private void drawUseStrategyDialog(Graphics g) {
		if (useStrategyDialog != null && useStrategyDialog.isShow) {
			useStrategyDialog.paintHUD(g);
		}
	}

	private void drawBattleReportDialog(Graphics g) {
		if (battleReportDialog != null && battleReportDialog.isShow) {
			battleReportDialog.paintHUD(g);
		}
	}

	private void drawDefenseRewardBoxDialog(Graphics g) {
		// Unlike the other dialogs, this one is handed paintHUD whenever it exists, without an
		// isShow check here.
		if (defenseRewardBoxDialog != null) {
			defenseRewardBoxDialog.paintHUD(g);
		}
	}

	/**
	 * showChatTime counts calls. The chat panel shows while the count is at most totalShowChatTime
	 * and gameStatus is not 84. qipao_chats is emptied at the end of every call, whether or not it
	 * was drawn.
	 */
	private void drawChat(Graphics g) {
		showChatTime++;
		if (qipaoImg == null) {
			qipaoImg = new Playerr(Sys.spriteRoot + "UI_lvselect", true, true,false);
		}
		if (qipaoHUDArea == null) {
			// Bubble image and areas are created lazily on the first call, with the areas centred
			// on the screen.
			qipaoHUDArea = qipaoImg.getAction(0).getFrameId(0).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		}
		if (showChatTime <= totalShowChatTime && gameStatus != 84) {
			InterstellarCover.bigmission.show气泡排序();
			float stx = 10;
			float sty = this.qipaoHUDArea[15].centerY() - 40;
			AllUI.font.setSize(14);

			/** 文本的宽度 **/
			final int wWidth = (int) 340;
			/** 行高 **/
			int futureHeight = 18;
			/** 总行数 **/
			int lineSize = 0;
			/** 文本起始的Y轴坐标 **/
			float lastFrom;
			/** 方框内底边与最后文本底边的间隔 */
			int OFF = 12;

			if (qipao_chats != null && qipao_chats.size() > 0) {
				// Each message takes its text width divided by 340, plus 1, lines, and cur[i] sums
				// the lines of all later messages. With widths 100, 700 and 200 the lines are 1, 3
				// and 1, cur is 4, 1 and 0, and lineSize is 5. lastFrom is then sty minus 5*18
				// minus 12, i.e. sty-102, and backS is 120, under the 162 cap.
				int wwsize = qipao_chats.size();
				// 每条消息之后的消息所占行数
				int[] cur = new int[wwsize];
				for (int i = (wwsize - 1); i >= 0; i--) {
					for (int j = wwsize - 1; j > i; j--) {
						cur[i] += (int) AllUI.font.getWidth(qipao_chats.get(j).fromNick + ":" + qipao_chats.get(j).getCurContext()) / wWidth + 1;
					}
					lineSize += (int) AllUI.font.getWidth(qipao_chats.get(i).fromNick + ":" + qipao_chats.get(i).getCurContext()) / wWidth + 1;
				}
				lastFrom = sty - lineSize * futureHeight - OFF;
				int m = qipaoImg.getAction(27).getFrameId(0).getRectangle().getIntWidth() / 3;
				int h = qipaoImg.getAction(27).getFrameId(0).getRectangle().getIntHeight() / 3;
				float backS = sty - lastFrom + futureHeight;
				float stringBackgroundWidth = 400;
				float backgroundWidth = 162;
				if (backS >= backgroundWidth) {
					backS = backgroundWidth;
				}

				// Background nine-patch is 400 wide and backS tall, centred 200 right of x 10;
				// drawing is then clipped to that box.
				qipaoImg.getAction(27).getFrameId(0).paintNinePatch(g, stx+200, sty-backS/2, stringBackgroundWidth, backS, m, h);
				// 裁减入内部
				float cur_A = sty - backS + 9;
				clipF(g, 10, cur_A, 400, backS);
				for (int i = wwsize - 1; i >= 0; i--) {
					// Message i is placed at cur[i]*18 + lastFrom. Rows that fall more than 30
					// short of the clip edge cur_A are skipped, so with many lines only those near
					// the box are drawn.
					if (cur[i] * futureHeight + lastFrom < cur_A - 30) { //超出上限不显示
						continue;
					}
					int col = 0xff80d3ff;
					int col2 = 0xffffffff;
					Chat c = qipao_chats.get(i);
					String s = c.fromNick + ":" + c.getCurContext();
					String s2 = c.fromNick ;
					if (c.getType() == 1) {
						col = 0xff3fc759;
						col2 = 0xffbfffcb;
					}
					// The full line is drawn in col2, then the nickname alone in col over its
					// start, giving the name its own colour. Type 1 chats use the green pair.
					AllUI.font.drawBorderedStringMulti(g, s,20, cur[i] * futureHeight + lastFrom,20,0xff000000,col2, wWidth);
					AllUI.font.drawBorderedStringMulti(g, s2,20, cur[i] * futureHeight + lastFrom,20,0xff000000,col, wWidth);
				}
				g.resetClip();
			}
		}
		qipao_chats.clear();

	}

	@Override
	public void Pressed(float x, float y, int p) {
		// Map touches are ignored while any dialog is open or while isCanPressNeiping is false.
		if (createBuildingDialog.isShow) {
			return;
		}
		if (operateBuildingDialog.isShow) {
			return;
		}
		if (useStrategyDialog.isShow) {
			return;
		}
		if (battleReportDialog.isShow) {
			return;
		}
		if (defenseRewardBoxDialog.isShow) {
			return;
		}
		if (!isCanPressNeiping) {
			return;
		}
		// The press point is kept for the 10 unit drag test in Move. pressKey is the grid under
		// the touch, and its info popup shows at once.
		pressXX = x;
		pressYY = y;
		pressMenu = getPointNum(curArea, x, y, (byte) 1);
		pressKey = Sta_Hegemony.pressKey(x, y);
		pressingGrigInfo.setShow(pressKey);

		pressMapStatus(x, y, p);
	}

	@Override
	public void Released(float x, float y, int p) {
		if (createBuildingDialog.isShow) {
			return;
		}
		if (operateBuildingDialog.isShow) {
			return;
		}
		if (useStrategyDialog.isShow) {
			return;
		}
		if (battleReportDialog.isShow) {
			return;
		}
		if (defenseRewardBoxDialog.isShow) {
			return;
		}
		// A release that follows a blocked press only re-arms isCanPressNeiping and does nothing
		// else.
		if (!isCanPressNeiping) {
			isCanPressNeiping = true;
			return;
		}
		// After releasedMapStatus, the press menu, grid key and popup are reset for the next
		// touch.
		releasedMapStatus(x, y, p);
		pressMenu = -1;
		pressKey=-1;
		pressingGrigInfo.setNotShow();
		isCanPressNeiping = true;
	}

	@Override
	public void Move(float x, float y, int p) {
		if (createBuildingDialog.isShow) {
			return;
		}
		if (operateBuildingDialog.isShow) {
			return;
		}
		if (useStrategyDialog.isShow) {
			return;
		}
		if (battleReportDialog.isShow) {
			return;
		}
		if (defenseRewardBoxDialog.isShow) {
			return;
		}
		if (!isCanPressNeiping) {
			return;
		}
		// Moving more than 10 units from the press point hides the grid popup; small jitter keeps
		// it.
		if (!GameMath.bInCircle(x, y, pressXX, pressYY, 10)) {
			pressingGrigInfo.setNotShow();
		}
	}

	@Override
	public void PressedHUD(float x, float y, int p) {
		// The press point is stored first, even when a dialog takes the touch, for the drag test
		// in MoveHUD.
		pressHUDXX = x;
		pressHUDYY = y;
		// Checked in order: the battle info dialog, then the building, strategy, report and reward
		// dialogs. The first visible one takes the touch, and the map HUD sees nothing.
		if (dialog != null && dialog.isVisible()) {
			dialog.PressedHUD(x, y, p);
			return;
		}
		if (createBuildingDialog.isShow) {
			createBuildingDialog.pressHUD(x, y, p);
			return;
		}
		if (operateBuildingDialog.isShow) {
			operateBuildingDialog.pressHUD(x, y, p);
			return;
		}
		if (useStrategyDialog.isShow) {
			useStrategyDialog.pressHUD(x, y, p);
			return;
		}
		if (battleReportDialog.isShow) {
			battleReportDialog.pressHUD(x, y, p);
			return;
		}
		if (defenseRewardBoxDialog.isShow) {
			defenseRewardBoxDialog.pressHUD(x, y, p);
			return;
		}

		// pressMenuHUD is the HUD area under the finger. Area 9 shows the popup with id 50, and
		// area 0 starts moving the camera through the mini-map.
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
		switch (pressMenuHUD) {
		case 9: // 行动力
			pressingGrigInfo.setShow((byte) 50);
			break;
		case 0:// 小地图
			isMovingLittleMap = true;
			Sta_Hegemony.setBigMapCameraXY(pressHUDXX, pressHUDYY, curHUDArea);
			break;
		}
		pressHUDMapStatus(x, y, p);

		setHUD点击外屏但是不能点击内屏(x, y, p);
	}

	@Override
	public void ReleasedHUD(float x, float y, int p) {
		if (dialog != null && dialog.isVisible()) {
			dialog.ReleasedHUD(x, y, p);
			return;
		}
		if (createBuildingDialog.isShow) {
			createBuildingDialog.releasedHUD(x, y, p);
			return;
		}
		if (operateBuildingDialog.isShow) {
			operateBuildingDialog.releasedHUD(x, y, p);
			return;
		}
		if (useStrategyDialog.isShow) {
			useStrategyDialog.releasedHUD(x, y, p);
			return;
		}
		if (battleReportDialog.isShow) {
			battleReportDialog.releasedHUD(x, y, p);
			return;
		}
		if (defenseRewardBoxDialog.isShow) {
			defenseRewardBoxDialog.releasedHUD(x, y, p);
			return;
		}

		// Any release inside area 24 opens the battle info dialog, creating it on first use; this
		// needs no matching press.
		if (curHUDArea[24].contains(x, y)) {
			if (dialog == null) {
				dialog = new BattleInfoDialog();
			}
			dialog.setVisible(true);
		}

		// Buttons act only when released over the same area they were pressed on, so sliding off a
		// button cancels it.
		int num = getPointNum(curHUDArea, x, y, (byte) 2);
		if (num == pressMenuHUD) {

			switch (num) {
			case 1:
				if (isCanOperate()) {
					InterstellarCover.setST((byte) 47);
				}
				break;
			case 2:
				if (isHaveTeam()) {// 在这里先判断是否都有队伍
					if (isCanOperate()) {
						CombatTeam_Data combatteamdata = savedata[0].allTeamData[curBattleTeam].combatTeamData;
						switch (combatteamdata.teamState) {
						// teamState 0: garrison is refused with dialog -29 when another garrison
						// is in the six surrounding grids. Otherwise the camera flies to the team,
						// and is选择驻守方向 makes run地图自动滑动 call set驻守 on arrival. teamState 1: the
						// camera returns and set取消驻守 is called at once.
						case 0:
							// 判断周围6个格子是否有别人驻守
							int key = Sta_Hegemony.XYtoKey(combatteamdata.map_x, combatteamdata.map_y);
							if (isAround6GridsHaveOtherZhushou(key)) {
								setDialog((byte) -29);
								break;
							}
							is选择驻守方向 = true;
							setStatus迅速回到玩家战舰(curBattleTeam, false);
							if (hSprites[curBattleTeam] != null) {
								// Sprite set to status 0; runRole raises it back to 2 on the next
								// frame.
								hSprites[curBattleTeam].setStatus((byte) 0);
							}
							break;
						case 1:
							setStatus迅速回到玩家战舰(curBattleTeam, false);
							set取消驻守(curBattleTeam, combatteamdata.map_x, combatteamdata.map_y, (byte) 0);
							break;
						}
					}
				} else {
					setDialog((byte) -26); // 队伍还没有组建
				}
				break;
			case 3:
				if (isHaveTeam()) {
					if (isCanOperate()) {
						// The strategy and building buttons only set a pending flag and start the
						// camera return. The dialog opens in run地图自动滑动 when the camera reaches the
						// team.
						if (isCanUseStrategy()) {
							setStatus迅速回到玩家战舰(curBattleTeam, false);
							is准备使用策略 = true;// 准备使用策略
						}
					}
				} else {
					setDialog((byte) -26); // 队伍还没有组建
				}
				break;
			case 4:
				if (isHaveTeam()) {
					if (isCanOperate()) {
						CombatTeam_Data combatteamdata = savedata[0].allTeamData[curBattleTeam].combatTeamData;
						// With a usable building on the team's grid, the building dialog is
						// queued; otherwise the create dialog is.
						int key = Sta_Hegemony.XYtoKey(combatteamdata.map_x, combatteamdata.map_y);
						// 判断该位置是否有可用建筑
						if (isCanUseBuilding(key)) {
							setStatus迅速回到玩家战舰(curBattleTeam, false);
							// 准备使用建筑
							is准备使用建筑 = true;
						} else {
							setStatus迅速回到玩家战舰(curBattleTeam, false);
							is准备建造建筑 = true;
						}
					}
				} else {
					setDialog((byte) -26); // 队伍还没有组建
				}
				break;
			case 5:
				if (isCanOperate()) {
					InterstellarCover.setST((byte) 90);
				}
				break;
			case 6:
				if (isCanOperate()) {
					setStatus_map((byte) 0);
					battleReportDialog.setShow();
				}
				break;
			case 19:
				setShowHelp((byte)10);
				break;
			case 20:
				if (isCanOperate()) {
					InterstellarCover.setST((byte) 84);
				}
				break;
			case 21:
				if (isCanGetDefenseRewardBox) {
					defenseRewardBoxDialog.setShow();
				}
				break;
			case 22:
				// 确认后检查水晶并向服务器发送购买请求
				InterstellarCover.dialog.callback = new Callback() {
					@Override
					public void callback(int result) {
						// On result 0, fewer than 10 crystal opens dialog 4; otherwise the request
						// is queued with the session id.
						if (result == 0) {
							if (StaticsVariables.savedata[0].userData.commonUser.crystal < 10) {
								StaticsVariables.setDialog((byte) 4);
							} else {
								MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.NONE,
										10010167, new Object[] { StaticsVariables.sessionView.getSessionId() }, null));
							}
						}
					}
				};
				// Both purchase amounts and their type values are set before setDialog(95) shows
				// the prompt that later fires the callback.
				diaBuyType[0] = 3;
				diaNum = 10;
				diaBuyType[1] = 7;
				diaNum2 = 300;
				setDialog((byte) 95);
				break;
			default:
				// 切换队伍按钮
				if (num >= 10 && num <= 18) {
					// Areas 10 to 18 are team tabs, with team = num - 10, e.g. area 12 selects
					// team 2. Areas past the unlocked team count are ignored.
					int newTeam = num - 10;
					if (newTeam < InterstellarCover.worldBattle_Team.getUnlockMaxTeamNum()) {
						if (isCanOperate()) {
							切换玩家队伍((byte) newTeam);
						}
					}
				}
				break;
			}
		}
		// releasedHUDMapStatus runs after any button action. Then the pressed state, the popup and
		// the mini-map drag are cleared.
		releasedHUDMapStatus(x, y, p);

		pressingGrigInfo.setNotShow();
		pressMenuHUD = -1;
		isMovingLittleMap = false;
	}

	@Override
	public void MoveHUD(float x, float y, int p) {
		if (dialog != null && dialog.isVisible()) {
			dialog.MoveHUD(x, y, p);
			return;
		}
		if (createBuildingDialog.isShow) {
			createBuildingDialog.moveHUD(x, y, p);
			return;
		}
		if (operateBuildingDialog.isShow) {
			operateBuildingDialog.moveHUD(x, y, p);
			return;
		}
		if (useStrategyDialog.isShow) {
			useStrategyDialog.moveHUD(x, y, p);
			return;
		}
		if (battleReportDialog.isShow) {
			battleReportDialog.moveHUD(x, y, p);
			return;
		}
		if (defenseRewardBoxDialog.isShow) {
			defenseRewardBoxDialog.moveHUD(x, y, p);
			return;
		}
		// Mini-map dragging moves the camera only while the finger stays inside area 0. Leaving
		// the area pauses the drag without ending it.
		if (isMovingLittleMap && GameMath.bInRect(x, y, this.curHUDArea[0].x, this.curHUDArea[0].y, this.curHUDArea[0].getWidth(),
				this.curHUDArea[0].getHeight())) {
			Sta_Hegemony.setBigMapCameraXY(x, y, curHUDArea);

		}
		moveHUDMapStatus(x, y, p);
		// Same 10 unit drag test as Move: moving away from the HUD press point hides the popup.
		if (!GameMath.bInCircle(x, y, pressHUDXX, pressHUDYY, 10)) {
			pressingGrigInfo.setNotShow();
		}
	}

	public void drawPressingAndShowInfo(Graphics g) {
	}
}
