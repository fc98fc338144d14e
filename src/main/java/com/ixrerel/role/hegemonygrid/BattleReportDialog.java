/*
 * Shows a dialog over the world-battle map with three tabs. The first tab lists battle logs from
 * the S_GetMapLogs response. The second lists map points of type 0 and 10. The third lists type 11
 * points garrisoned by the player's own legion. setShow opens the dialog and queues the log
 * request. run, called once per frame, handles the delayed close, the selection animation,
 * periodic list rebuilds and fling scrolling. paintHUD draws the frame, tab buttons, a minimap
 * texture and the active list. pressHUD, moveHUD and releasedHUD drive the finger选择战报 state
 * machine, which turns touches into taps, drags or flings. Layout comes from the static curArea:
 * index 0 closes, 2 is the list, 3 is the minimap and 4–6 are the tab buttons.
 */
package com.ixrerel.role.hegemonygrid;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.WorldBattle_Building_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Plant_Def;
import com.brivavan.worldbattle.CellShip;
import com.brivavan.worldbattle.Maplog;
import com.brivavan.worldbattle.S_GetMapLogs;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.UI_WorldBattle_Map;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Every instance shares the static sprite, layout areas and minimap texture, so building a second
 * instance recomputes that shared layout.
 */
public class BattleReportDialog {

	/**
	 * Frames since the dialog opened or the tab changed. The second-tab list rebuilds on frames
	 * where existTime % 3 == 1, the third-tab list on % 3 == 2, and the minimap refreshes on % 60
	 * == 2.
	 */
	public int existTime;

	/**
	 * Gesture states: 0 idle, 1 pressed on the list, 2 dragging, 3 and 4 flinging with positive or
	 * negative speed, decayed each frame by run选择战报.
	 */
	public final static byte FINGER选择战报无 = 0, FINGER选择战报按下列表 = 1,
			FINGER选择战报滑动列表 = 2, FINGER选择战报自动向下滑动 = 3, FINGER选择战报自动向上滑动 = 4,
			FINGER选择战报选中战报 = 5;
	public byte finger选择战报;
	/**
	 * List scroll offset in pixels: 0 shows the first row, and negative values scroll later rows
	 * into view. moveToSide选择战报 keeps it within [-(maxListNum - perPageListNum) * perY间隔, 0].
	 */
	public float y选择战报;
	/**
	 * Height of one list row; both row drawing and tap hit tests place row i at i * perY间隔 from
	 * the list top.
	 */
	public final int perY间隔 = 90;
	/**
	 * maxListNum is the row count of the active tab. perPageListNum is how many whole rows fit in
	 * curArea[2]; the two give the scroll limit.
	 */
	public int maxListNum, perPageListNum;
	public float maxY选择战报;

	/**
	 * Time and y of the press that began the gesture, which are the start point for the fling
	 * speed computed on release.
	 */
	public long lastPressTime选择战报;
	public float lastPressY选择战报;

	/**
	 * Finger y the drag is measured from. It is reset to the current y when a press turns into a
	 * drag, so the list does not jump by the slideDis threshold.
	 */
	public float pressY_选择战报;
	/**
	 * Scroll offset that a drag adds its finger travel to.
	 */
	public float pressY2_选择战报;
	/**
	 * Time of the latest drag event. A release within 20 ms of it counts as a fling.
	 */
	public long lastDragTime选择战报;
	public float lastDragY选择战报;
	public long releaseTime选择战报;
	public float releaseY选择战报;

	/**
	 * Fling speed in pixels per frame, added to y选择战报 each frame and moved 0.9 toward zero per
	 * frame.
	 */
	public float speedY_自动选择战报;
	/**
	 * Vertical travel in pixels a press needs before it becomes a drag.
	 */
	public final float slideDis = 5;
	public final float speedSlide选择战报 = 10;

	/**
	 * curArea index under the last press, or -1. releasedHUD acts only when the release lands in
	 * the same area.
	 */
	public int pressMenu = -1;
	public boolean isShow;
	/**
	 * Set once selAnim has played action 24 to its end. After that the marker is drawn as frame 23
	 * of that action, rotated each frame.
	 */
	public boolean isLastZhen;
	/**
	 * Close countdown: setNotShow sets it to 0 and run hides the dialog when it reaches 3. The
	 * large negative value keeps it far from 3 otherwise.
	 */
	public int timeNotShow = -99999999;
	public byte selInfoIndex;
	public final static byte SELINFOINDEX_争霸战报 = 0,
			SELINFOINDEX_星球信息 = 1,
			SELINFOINDEX_友军信息 = 2;

	/**
	 * Index of the selected row in the active tab's list, or -1 for none. It is reset on every tab
	 * switch because each tab indexes a different list.
	 */
	public int sel选择战报Index = -1;
	/**
	 * Second-tab rows: type 0 points first, then type 10 points by plant level. Rebuilt in run.
	 */
	public ArrayList<MapPoint> starMapPoints = new ArrayList<MapPoint>();
	/**
	 * Third-tab rows: type 11 points held by the player's legion, strongest team first. Rebuilt in
	 * run.
	 */
	public ArrayList<MapPoint> friendlyMapPoints = new ArrayList<MapPoint>();
	public static Playerr curImg = new Playerr(Sys.spriteRoot + "UI_zhengba",
			true, true, false);
	public static CollisionArea[] curArea;
	/**
	 * 609x609 texture built up grid by grid; only grids flagged as changed are redrawn into it, so
	 * it keeps earlier pixels across frames and tab switches.
	 */
	public static Texture middleMapTexture;
	/**
	 * Screen position of the top-left corner of a 600x600 square centred on curArea[3]; minimap
	 * screen coordinates minus this give texture pixels.
	 */
	public static float leftTopMiddleMapX, leftTopMiddleMapY;
	/**
	 * Selection marker animation. It is replaced by a new Playerr on each selection so action 24
	 * plays again from the start.
	 */
	public Playerr selAnim = new Playerr(Sys.spriteRoot + "UI_zhengba", true,
			true, false);
	/**
	 * Battle-log response. The log tab draws no rows while it is null, and its rows index mapLogs
	 * directly.
	 */
	public S_GetMapLogs s_getMapLogs;

	public BattleReportDialog() {
		init();
	}

	/**
	 * initImage must run first because initProp reads curArea, which initImage sets.
	 */
	public void init() {
		initImage();
		initProp();
	}

	public void initImage() {
		// Takes the collision areas of action 14 frame 4, placed around the HUD centre. paintHUD
		// paints that same frame at the same point, so the hit areas line up with the drawn
		// layout.
		curArea = curImg.getAction(14).getFrameId(4)
				.getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
		// For example, a minimap centre of (900, 360) gives a texture origin of (600, 60).
		leftTopMiddleMapX = curArea[3].centerX() - 600 / 2;
		leftTopMiddleMapY = curArea[3].centerY() - 600 / 2;
	}

	public void initProp() {
		// Integer truncation counts only whole rows; for example, a 450-pixel list with 90-pixel
		// rows gives 5.
		perPageListNum = (int) (curArea[2].getHeight() / perY间隔);
	}

	/**
	 * Does nothing when the tab is already active, so tapping the current tab keeps its scroll and
	 * selection. A real switch resets scroll, fling speed, selection and existTime. It does not
	 * touch finger选择战报 or maxListNum; maxListNum is updated on the next rebuild or paint.
	 */
	public void setInfoIndex(byte selInfoIndex) {
		if (this.selInfoIndex == selInfoIndex)
			return;
		this.selInfoIndex = selInfoIndex;

		existTime = 0;
		y选择战报 = 0;
		speedY_自动选择战报 = 0;
		pressY2_选择战报 = 0;
		sel选择战报Index = -1;
		// For the second and third tabs, clears the shared StaticsVariables.mapPoints, which both
		// the lists and the minimap markers are built from.
		if (selInfoIndex == SELINFOINDEX_星球信息 || selInfoIndex == SELINFOINDEX_友军信息) {
			StaticsVariables.mapPoints.clear();
		}
	}

	public void setFinger选择战报(byte index) {
		if (finger选择战报 == index)
			return;
		finger选择战报 = index;
	}

	/**
	 * Clamps the scroll offset. With 12 rows and 5 per page, the lowest offset is -(12 - 5) * 90 =
	 * -630. With 5 rows or fewer it is pinned to 0.
	 */
	public void moveToSide选择战报() {
		if (y选择战报 >= 0) {
			y选择战报 = 0;
		}
		if (maxListNum <= perPageListNum) {
			y选择战报 = 0;
		} else {
			if (y选择战报 <= -(maxListNum - perPageListNum) * perY间隔) {
				y选择战报 = -(maxListNum - perPageListNum) * perY间隔;
			}
		}
	}

	/**
	 * Opens the dialog on the first tab with a fresh scroll and selection. The resets are done
	 * here as well because setInfoIndex returns early when the first tab is already active. The
	 * S_GetMapLogs request is queued with the session id.
	 */
	public void setShow() {
		isShow = true;
		isLastZhen = false;

		existTime = 0;
		y选择战报 = 0;
		speedY_自动选择战报 = 0;
		pressY2_选择战报 = 0;
		sel选择战报Index = -1;

		setInfoIndex(SELINFOINDEX_争霸战报);

		MessageManager.putClientMessage(new ClientMessage(
				CommonUserClient.ResultBodyType.S_GetMapLogs, 10160039,
				new Object[] { StaticsVariables.sessionView.getSessionId() },
				null));
	}


	/**
	 * Does not hide at once: run counts timeNotShow up and hides the dialog on the third frame.
	 */
	public void setNotShow() {
		timeNotShow = 0;
	}

	/**
	 * Turns a press inside the minimap into a map key through Sta_Hegemony.setMiddleKey, using the
	 * shared layout areas.
	 */
	public int getPressKey(float pressX, float pressY) {
		return Sta_Hegemony.setMiddleKey(pressX, pressY, curArea);
	}
	
	/**
	 * Called once per frame; nothing happens while hidden.
	 */
	public void run(){
		if(!isShow)return;
		existTime++;
		timeNotShow++;
		// After setNotShow, the third run hides the dialog and re-enables isCanPressNeiping on the
		// world map. The rest of this frame's update still runs.
		if(timeNotShow>=3){
			timeNotShow = -99999999;
			isShow = false;
			
			InterstellarCover.worldBattle_Map.isCanPressNeiping = true;
		}
		// Plays action 24 once, turning 6 degrees per AllTime tick. The expression is (-6 *
		// AllTime) % 360, so the angle stays between -359 and 0.
		if(selAnim !=null && !isLastZhen){
			selAnim.setRotate(-6*StaticsVariables.AllTime%360);
			selAnim.playAction(24, 1);
			if(selAnim.isEnd)
				isLastZhen = true;
		}
		// Rebuilds the second-tab list every third frame, not every frame. Type 0 points come
		// first in mapPoints order. The level loop then adds only type 10 points with plant info
		// whose PlantLv is 1 to 5.
		if(selInfoIndex == SELINFOINDEX_星球信息 && existTime % 3 == 1){
			starMapPoints.clear();
			for (int i = 0; i < StaticsVariables.mapPoints.size(); i++) {
				MapPoint mapPoint = StaticsVariables.mapPoints.get(i);
				if (mapPoint.mapPointType == 0) {
					starMapPoints.add(mapPoint);
				}
			}
			// planets ordered from level 5 down to level 1
			for (int lv = 5; lv >= 1; lv--) {
				for (int i = 0; i < StaticsVariables.mapPoints.size(); i++) {
					MapPoint mapPoint = StaticsVariables.mapPoints.get(i);
					if (WorldBattle_Plant_Def.plantInfos
							.containsKey(mapPoint.key)
							&& mapPoint.mapPointType == 10
							&& WorldBattle_Plant_Def.plantInfos
									.get(mapPoint.key).PlantLv == lv) {
						starMapPoints.add(mapPoint);
					}
				}
			}
			maxListNum = starMapPoints.size();
		}
		// Keeps type 11 points whose grid exists, is 有人驻守 and whose cell guildId matches the
		// player's legion id.
		if (selInfoIndex == SELINFOINDEX_友军信息 && existTime % 3 == 2) {
			friendlyMapPoints.clear();
			for (int i = 0; i < StaticsVariables.mapPoints.size(); i++) {
				MapPoint mapPoint = StaticsVariables.mapPoints.get(i);
				if (Sta_Hegemony.isGridExist(mapPoint.key,
						UI_WorldBattle_Map.allHGrids)) {
					HegemonyGrid hegemonyGrid = UI_WorldBattle_Map.allHGrids
							.get(mapPoint.key);
					if (hegemonyGrid.is有人驻守()
							&& hegemonyGrid.getMapCell() != null
							&& hegemonyGrid.getMapCell().guildId == StaticsVariables.mylegion.id
							&& mapPoint.mapPointType == 11) {
						friendlyMapPoints.add(mapPoint);
					}
				}
			}
			// bubble sort by total team combat, strongest first
			for (int i = 0; i < friendlyMapPoints.size() - 1; i++) {
				for (int j = 0; j < friendlyMapPoints.size() - 1 - i; j++) {
					MapPoint mapPoint1 = friendlyMapPoints.get(j);
					MapPoint mapPoint2 = friendlyMapPoints.get(j + 1);
					HegemonyGrid hegemonyGrid1 = UI_WorldBattle_Map.allHGrids
							.get(mapPoint1.key);
					HegemonyGrid hegemonyGrid2 = UI_WorldBattle_Map.allHGrids
							.get(mapPoint2.key);
					// A pair is swapped only when both grids have cell data and the first has
					// strictly less curAllTeamCombat. Equal teams and pairs with missing data keep
					// their order; for example, combats 300, 500, 500 end as 500, 500, 300 with
					// the two 500s in their original order.
					if (hegemonyGrid1 != null
							&& hegemonyGrid1.getMapCell() != null
							&& hegemonyGrid1.getMapCell().data != null
							&& hegemonyGrid2 != null
							&& hegemonyGrid2.getMapCell() != null
							&& hegemonyGrid2.getMapCell().data != null
							&& hegemonyGrid1.getMapCell().data.curAllTeamCombat < hegemonyGrid2.getMapCell().data.curAllTeamCombat) {
						Collections.swap(friendlyMapPoints, j, j + 1);
					}
				}
			}
			maxListNum = friendlyMapPoints.size();
		}
		// Fling scrolling runs after the rebuild so it is clamped against the current row count.
		run选择战报();
	}
	
	/**
	 * Moves the fling speed 0.9 toward zero each frame. For example, a speed of 9 stops after 10
	 * frames; the state becomes idle on the frame it reaches 0. pressY2_选择战报 follows the scroll so
	 * a new drag starts from where the fling left off.
	 */
	public void run选择战报(){
		switch (finger选择战报) {
		case FINGER选择战报自动向下滑动:
			speedY_自动选择战报 -= 0.9f;
			if (speedY_自动选择战报 <= 0) {
				speedY_自动选择战报 = 0;
				setFinger选择战报(FINGER选择战报无);
			}
			y选择战报 += speedY_自动选择战报;
			moveToSide选择战报();
			pressY2_选择战报 = y选择战报;
			break;
		case FINGER选择战报自动向上滑动:
			speedY_自动选择战报 += 0.9f;
			if (speedY_自动选择战报 >= 0) {
				speedY_自动选择战报 = 0;
				setFinger选择战报(FINGER选择战报无);
			}
			y选择战报 += speedY_自动选择战报;
			moveToSide选择战报();
			pressY2_选择战报 = y选择战报;
			break;
		}
	}
	
	/**
	 * Draw order: backdrop panel, layout frame, tab buttons, minimap, then the active tab's list
	 * on top.
	 */
	public void paintHUD(Graphics g){
		if(!isShow)return;
		// The nine-patch corners are one third of the source frame's width and height. The
		// backdrop is 1184x620, centred at (640, 347).
		int rw = curImg.getAction(19).getFrameId(0).getRectangle()
				.getIntWidth()/3;
		int rh = curImg.getAction(19).getFrameId(0).getRectangle()
				.getIntHeight()/3;
		curImg.getAction(19).getFrameId(0).paintNinePatch(g, 1280 / 2, 694 / 2,1280 * 37 /40, 620, rw, rh);
		curImg.getAction(14).getFrameId(4).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, true, 1, 1);
		
		// Tab button i is drawn in curArea[4 + i], which matches releasedHUD mapping areas 4–6 to
		// tabs 0–2. Frame 1 marks the active tab.
		for(int i  = 0;i< StaticsVariables.curLan.battleOption.length;i++){
			curImg.getAction(5)
			.getFrameId(selInfoIndex ==i?1:0)
			.paintFrame(g, curArea[4+i].centerX(), curArea[4+i].centerY()+10, 
					0, true, 0.94f, 0.94f);
			AllUI.font.drawString(g, StaticsVariables.curLan.battleOption[i], 
					curArea[4+i].centerX(), curArea[4+i].centerY()+10, 
					3, 0xFF03CBEA, 0xFF00FFFF, 22);
		}
		
		drawMiddleMap(g);
		
		switch (selInfoIndex) {
		case BattleReportDialog.SELINFOINDEX_争霸战报:
			draw争霸战报(g);
			break;
		case BattleReportDialog.SELINFOINDEX_星球信息:
			draw星球信息(g);
			break;
		case BattleReportDialog.SELINFOINDEX_友军信息:
			draw友军信息(g);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Draws the second-tab rows inside curArea[2]. The clip hides rows scrolled outside it, and
	 * the clip is reset at the end.
	 */
	private void draw星球信息(Graphics g) {
		int rw = curImg.getAction(19).getFrameId(0).getRectangle()
				.getIntWidth()/3;
		int rh = curImg.getAction(19).getFrameId(0).getRectangle()
				.getIntHeight()/3;
		CollisionArea rect = curArea[2];

		curImg.getAction(19).getFrameId(0).paintNinePatch(g, rect.centerX(), rect.centerY(), 
				rect.getWidth(), rect.getHeight(), rw, rh);

		StaticsVariables.clipF(g, rect.x, rect.y, rect.getWidth(), rect.getHeight());
		for (int i = 0; i < starMapPoints.size(); i++) {
			MapPoint mapPoint = starMapPoints.get(i);
			int crw = (int) (curImg.getAction(22).getFrameId(0)
					.getRectangle().getIntWidth() / 3);
			int crh = (int) (curImg.getAction(22).getFrameId(0)
					.getRectangle().getIntHeight() / 3);
			// Row i is centred at rect.y + 45 + i * 90 + scroll; for example, row 2 with scroll
			// -100 is centred at rect.y + 125.
			float cy = perY间隔 / 2;
			float ciw = rect.getWidth() - 4;
			float cih = perY间隔 - 4;
			curImg.getAction(22).getFrameId(0)
					.paintNinePatch(g, rect.centerX(),
							rect.y + cy + i * perY间隔 + y选择战报,
							ciw, cih,crw, crh);
			// The selected row gets frame 1 painted over the normal frame 0 background.
			if (sel选择战报Index == i) {
				crw = (int) (curImg.getAction(22).getFrameId(1)
						.getRectangle().getIntWidth() / 3);
				crh = (int) (curImg.getAction(22).getFrameId(1)
						.getRectangle().getIntHeight() / 3);
				ciw = rect.getWidth() - 4;
				curImg.getAction(22).getFrameId(1)
						.paintNinePatch(g, rect.centerX(),
								rect.y + cy + i * perY间隔 + y选择战报, ciw, cih,
								crw, crh);
			}
			int[] xy = Sta_Hegemony.KeytoXY(mapPoint.key);
			AllUI.font.setSize(18);
			String tempStr = StaticsVariables.curLan.coordinate + ":(" + xy[0]
					+ "," + xy[1] + ")";
			float hInofW = AllUI.font.getWidth(tempStr);
			// Scales the coordinate highlight frame to the text width plus 0.1 so it extends a
			// little past the label.
			float cw = hInofW
					/ curImg.getAction(6).getFrameId(0).getRectangle()
							.getWidth() + 0.1f;
			if (sel选择战报Index == i) {
				curImg.getAction(6)
						.getFrameId(0)
						.paintFrame(
								g,
								rect.x + 20 + hInofW / 2,
								rect.y
										+ cy
										+ i * perY间隔
										+ y选择战报 - 22,
								0, true, cw, 0.7f);
			}
			AllUI.font.drawString(g, tempStr, rect.x + 20, rect.y + cy + i * perY间隔 + y选择战报 - 22, 
					6, 0xFF000000, 0xFF80D3FF, 18);
			if (Sta_Hegemony.isGridExist(mapPoint.key,
					UI_WorldBattle_Map.allHGrids)) {
				HegemonyGrid hegemonyGrid = UI_WorldBattle_Map.allHGrids
						.get(mapPoint.key);
				
				// English text uses a smaller status font.
				int fontSize  = 15;
				if(StaticsVariables.isEN())
					fontSize = 10;
				// Row for a type 0 point whose cell has building 0. Both resource rates are
				// (legion lv + 5) * 10 * plantGainsFactor per hour; for example, lv 3 with factor
				// 1.5 shows "+120/".
				if (hegemonyGrid.getMapCell() != null
						&& hegemonyGrid.getMapCell().buildData != null
						&& hegemonyGrid.getMapCell().buildData.buildId == 0
						&& mapPoint.mapPointType == 0) {// 建筑
					String tempStr2 = WorldBattle_Building_Def.getName(0);
					AllUI.font.drawString(g, tempStr2, rect.x + 15,
							rect.y + cy + i * perY间隔 + y选择战报 + 5, 6, 0xFFFFFFFF, 15);
					curImg.getAction(17)
							.getFrameId(0)
							.paintFrame(
									g,
									rect.x + 20 + 110,
									rect.y + cy + i * perY间隔 + y选择战报 + 5,
									0,
									true, 0.5f, 0.5f);
					AllUI.font.drawString(
							g,
							"+"
									+ (int) ((StaticsVariables.mylegion.lv + 5)
											* 10 * StaticsVariables.sessionView.plantGainsFactor)
									+ "/" + StaticsVariables.curLan.hourShort,
							rect.x + 20 + 110 + 10,
							rect.y + cy + i * perY间隔 + y选择战报 + 5, 6,
							0xFFFFFFFF, 15);
					curImg.getAction(17)
							.getFrameId(1)
							.paintFrame(
									g,
									rect.x + 20 + 210,
									rect.y + cy + i * perY间隔 + y选择战报 + 5,
									0,
									true, 0.5f, 0.5f);
					AllUI.font.drawString(
							g,
							"+"
									+ (int) ((StaticsVariables.mylegion.lv + 5)
											* 10 * StaticsVariables.sessionView.plantGainsFactor)
									+ "/" + StaticsVariables.curLan.hourShort,
							rect.x + 20 + 210 + 10,
							rect.y + cy + i * perY间隔 + y选择战报 + 5, 6,
							0xFFFFFFFF, 15);
					// Building HP as a fraction of the definition's BuildHP, capped at 1 so the
					// bar never draws wider than full. The bar's full width is scale 1.9.
					float cHlP = (float) hegemonyGrid.getMapCell().buildData.curHp
							/ WorldBattle_Building_Def.datas[hegemonyGrid
									.getMapCell().buildData.buildId].BuildHP;
					if (cHlP >= 1) {
						cHlP = 1;
					}
					AllUI.font.drawString(g, StaticsVariables.curLan.buildingProp[4] + " : ",
							rect.x + 15, rect.y + cy + i * perY间隔 + y选择战报 + 5
									+ 20, 6, 0xFFFFFFFF, 15);
					curImg.getAction(11).getFrameId(0)
							.paintFrame(g, 
									rect.x + 15 + 60, rect.y + 20 + cy + i * perY间隔 + y选择战报
									+ 5, 0, true, 1.9f, 1);// 血条
					curImg.getAction(11).getFrameId(1)
							.paintFrame(g, 
									rect.x + 15 + 60, rect.y + 20 + cy + i * perY间隔 + y选择战报
									+ 5, 0, true, cHlP * 1.9f, 1);// 血条
					// Status depends on the garrison: a garrison from another guild shows one
					// message, the player's own legion another, and no garrison shows nothing.
					if (hegemonyGrid.is有人驻守()
							&& hegemonyGrid.getMapCell().guildId != StaticsVariables.mylegion.id) {
						AllUI.font.drawString(g, StaticsVariables.curLan.beigongzhanzhong + "...",
								rect.x + 15 + 380,
								rect.y + cy + i * perY间隔 + y选择战报 + 5, 6,
								0xFFFFFFFF, fontSize);
					}else if(hegemonyGrid.is有人驻守()
							&& hegemonyGrid.getMapCell().guildId == StaticsVariables.mylegion.id){
						AllUI.font.drawString(g, StaticsVariables.curLan.zhushousheshizhong + "...",
								rect.x + 15 + 380,
								rect.y + cy + i * perY间隔 + y选择战报 + 5, 6,
								0xFFFFFFFF, fontSize);
					}
				}else if (hegemonyGrid.getMapCell() != null
						&& WorldBattle_Plant_Def.getPlantInfo(mapPoint.key) != null) {
					AllUI.font.drawString(g, "Lv" + WorldBattle_Plant_Def.getPlantInfo(mapPoint.key).PlantLv + 
							StaticsVariables.curLan.planet,rect.x + 15,
							rect.y + cy + i * perY间隔 + y选择战报 + 5, 6,
							0xFFFFFFFF, 15);
					curImg.getAction(17)
							.getFrameId(0)
							.paintFrame(
									g,		
									rect.x + 20 + 110,
									rect.y + cy + i * perY间隔 + y选择战报 + 5,
									0,
									true, 0.5f, 0.5f);
					AllUI.font.drawString(
							g,
							"+"
									+ (int) (WorldBattle_Plant_Def.getPlantInfo(mapPoint.key).Metal
											* 10 * StaticsVariables.sessionView.plantGainsFactor)
									+ "/" + StaticsVariables.curLan.hourShort,
							rect.x + 20 + 110 + 10,
							rect.y + cy + i * perY间隔 + y选择战报 + 5, 6,
							0xFFFFFFFF, 15);
					curImg.getAction(17)
							.getFrameId(1)
							.paintFrame(
									g,
									rect.x + 20 + 210,
									rect.y + cy + i * perY间隔 + y选择战报 + 5,
									0,
									true, 0.5f, 0.5f);
					AllUI.font.drawString(
							g,
							"+"
									+ (int) (WorldBattle_Plant_Def.getPlantInfo(mapPoint.key).Energy
											* 10 * StaticsVariables.sessionView.plantGainsFactor)
									+ "/" + StaticsVariables.curLan.hourShort,
							rect.x + 20 + 210 + 10,
							rect.y + cy + i * perY间隔 + y选择战报 + 5, 6,
							0xFFFFFFFF, 15);

					// curHp starts at the definition's PlantHP, so a cell without plantData shows
					// a full bar.
					int curHp = WorldBattle_Plant_Def.getPlantInfo(mapPoint.key).PlantHP;
					int maxHp = WorldBattle_Plant_Def.getPlantInfo(mapPoint.key).PlantHP;
					if (hegemonyGrid.getMapCell().plantData != null) {
						curHp = hegemonyGrid.getMapCell().plantData.ownerHP;
					}
					float cHlP = (float) curHp / maxHp;
					if(cHlP>=1){
						cHlP=1;
					}
					AllUI.font.drawString(g, StaticsVariables.curLan.plantProp[4] + " : ",
							rect.x + 15, rect.y + cy + i * perY间隔 + y选择战报 + 5
									+ 20, 6, 0xFFFFFFFF, 15);
					curImg.getAction(11).getFrameId(0)
							.paintFrame(g, 
									rect.x + 15 + 60, rect.y + cy + i * perY间隔 + y选择战报
											+ 5 + 20, 0, true, 1.9f, 1);// 血条
					curImg.getAction(11).getFrameId(1)
							.paintFrame(g, 
									rect.x + 15 + 60, rect.y + cy + i * perY间隔 + y选择战报
											+ 5 + 20, 0, true, cHlP * 1.9f, 1);// 血条
					if (hegemonyGrid.is有人驻守()
							&& hegemonyGrid.getMapCell().guildId != StaticsVariables.mylegion.id) {
						AllUI.font.drawString(g, StaticsVariables.curLan.beigongzhanzhong + "...",
								rect.x + 15 + 380,
								rect.y + cy + i * perY间隔 + y选择战报 + 5, 6,
								0xFFFFFFFF, fontSize);
					}else if(hegemonyGrid.is有人驻守()
							&& hegemonyGrid.getMapCell().guildId == StaticsVariables.mylegion.id){
						AllUI.font.drawString(g, StaticsVariables.curLan.zhushouxingqiuzhong + "...",
								rect.x + 15 + 380,
								rect.y + cy + i * perY间隔 + y选择战报 + 5, 6,
								0xFFFFFFFF, fontSize);
					}
				}
				// Shown when any of the three remainTime entries is positive, but only entries 0
				// and 1 are printed, as hours and minutes.
				if (hegemonyGrid.remainTime[0] > 0 || hegemonyGrid.remainTime[1] > 0 || hegemonyGrid.remainTime[2] > 0) 
				AllUI.font.drawString(g, hegemonyGrid.remainTime[0] + "h:"	+ hegemonyGrid.remainTime[1] + "min", rect.x + 15 + 380,rect.y + cy + i * perY间隔 + y选择战报 + 5 + 20, 6,0xFFFFFFFF, fontSize);
			}
		}
		g.resetClip();
	}
	
	/**
	 * Draws the third-tab rows the same way as the second tab: clipped to curArea[2], row i
	 * centred at rect.y + 45 + i * 90 + scroll.
	 */
	private void draw友军信息(Graphics g) {
		int rw = curImg.getAction(19).getFrameId(0).getRectangle()
				.getIntWidth()/3;
		int rh = curImg.getAction(19).getFrameId(0).getRectangle()
				.getIntHeight()/3;
		CollisionArea rect = curArea[2];
		
		curImg.getAction(19).getFrameId(0).paintNinePatch(g, rect.centerX(), rect.centerY(), 
				rect.getWidth(), rect.getHeight(), rw, rh);

		StaticsVariables.clipF(g, rect.x, rect.y, rect.getWidth(), rect.getHeight());
		for (int i = 0; i < friendlyMapPoints.size(); i++) {
			MapPoint mapPoint = friendlyMapPoints.get(i);
			int crw = (int) (curImg.getAction(22).getFrameId(0)
					.getRectangle().getIntWidth() / 3);
			int crh = (int) (curImg.getAction(22).getFrameId(0)
					.getRectangle().getIntHeight() / 3);
			float cy = perY间隔 / 2;
			float ciw = rect.getWidth() - 4;
			float cih = perY间隔 - 4;
			curImg.getAction(22).getFrameId(0)
					.paintNinePatch(g, rect.centerX(),
							rect.y + cy + i * perY间隔 + y选择战报,
							ciw, cih,crw, crh);
			if (sel选择战报Index == i) {
				crw = (int) (curImg.getAction(22).getFrameId(1)
						.getRectangle().getIntWidth() / 3);
				crh = (int) (curImg.getAction(22).getFrameId(1)
						.getRectangle().getIntHeight() / 3);
				ciw = rect.getWidth() - 4;
				curImg.getAction(22).getFrameId(1)
						.paintNinePatch(g, rect.centerX(),
								rect.y + cy + i * perY间隔 + y选择战报, ciw, cih,
								crw, crh);
			}
			int[] xy = Sta_Hegemony.KeytoXY(mapPoint.key);
			AllUI.font.setSize(18);
			String tempStr = StaticsVariables.curLan.coordinate + ":(" + xy[0]
					+ "," + xy[1] + ")";
			float hInofW = AllUI.font.getWidth(tempStr);
			float cw = hInofW
					/ curImg.getAction(6).getFrameId(0).getRectangle()
							.getWidth() + 0.1f;
			if (sel选择战报Index == i) {
				curImg.getAction(6)
						.getFrameId(0)
						.paintFrame(
								g,
								rect.x + 20 + hInofW / 2,
								rect.y 
										+ cy
										+ i * perY间隔
										+ y选择战报 - 22,
								0, true, cw, 0.7f);
			}
			AllUI.font.drawString(g, tempStr, rect.x + 20, rect.y + cy + i * perY间隔 + y选择战报 - 22, 
					6, 0xFF000000, 0xFF80D3FF, 18);
			
			if (Sta_Hegemony.isGridExist(mapPoint.key,
					UI_WorldBattle_Map.allHGrids)) {
				HegemonyGrid hegemonyGrid = UI_WorldBattle_Map.allHGrids
						.get(mapPoint.key);
				// The garrison and guild test is repeated at draw time because the list is rebuilt
				// only every third frame. A row that no longer passes shows just its coordinates.
				if (hegemonyGrid.getMapCell() != null
						&& mapPoint.mapPointType == 11
						&& hegemonyGrid.is有人驻守()
						&& hegemonyGrid.getMapCell().guildId == StaticsVariables.mylegion.id
						&& hegemonyGrid.getMapCell().data != null) {
					AllUI.font.drawString(g, StaticsVariables.curLan.teamProp[2] + " : "
							+ hegemonyGrid.getMapCell().data.curPlayerNick,
							rect.x + 20, rect.y + cy
									+ i * perY间隔 + y选择战报 + 5,
							6, 0xFFFFFFFF, 15);
					AllUI.font.drawString(g, StaticsVariables.curLan.teamProp[3] + " : "
							+ hegemonyGrid.getMapCell().data.curAllTeamCombat,
							rect.x + 20 + 180, rect.y + cy
									+ i * perY间隔 + y选择战报 + 5,
							6, 0xFFFFFFFF, 15);
					// shipNum counts every ship on the cell. curShipNum counts ships whose
					// curHpBili / 1e9 is at least minWBChallengeBili; for example, 500000000 reads
					// as 0.5.
					int shipNum = 0;
					int curShipNum = 0;
					for (int j = 0; j < hegemonyGrid.getMapCell().data.cellShips
							.size(); j++) {
						CellShip cellShip = hegemonyGrid.getMapCell().data.cellShips
								.get(j);
						shipNum++;
						if(cellShip.curHpBili / 1E09F >= StaticsVariables.minWBChallengeBili)
							curShipNum++;
					}
					AllUI.font.drawString(g, StaticsVariables.curLan.shipNum
							+ " : " + curShipNum + " / " + shipNum, rect.x + 20,
							rect.y + cy + i * perY间隔 + y选择战报 + 5 + 20,
							6, 0xFFFFFFFF, 15);

					// Values under 1000 are read as percent, and larger values as a fraction
					// scaled by 1e9. Both 85 and 850000000 give 0.85.
					float bloodBili = hegemonyGrid.getMapCell().data.totalBloodBili / 100f;
					if(hegemonyGrid.getMapCell().data.totalBloodBili >= 1000)
						bloodBili = hegemonyGrid.getMapCell().data.totalBloodBili / 1E09F;
					AllUI.font.drawString(g, StaticsVariables.curLan.teamProp[4]+" : ",
							rect.x + 20 + 180, rect.y + cy + i
									* perY间隔 + y选择战报 + 5 + 20,
							6, 0xFFFFFFFF, 15);
					// This tab's HP bar uses scale 1, not 1.9, and the literal 90 here equals
					// perY间隔.
					curImg.getAction(11)
							.getFrameId(0)
							.paintFrame(g,
									rect.x + 20
											+ 220 + 10, rect.y + cy
											+ i * 90 + y选择战报 + 5 + 20,
									0, true, 1, 1);// 血条
					curImg.getAction(11)
							.getFrameId(1)
							.paintFrame(g,
									rect.x + 20
											+ 220 + 10, rect.y + cy
											+ i * 90 + y选择战报 + 5 + 20,
									0, true, bloodBili * 1, 1);// 血条
					String tempStr2 = "";
					int fontSize  = 15;
					if(StaticsVariables.isEN())
						fontSize = 10;
					// Checks run in order: plant ownership first, then building ownership and
					// whether the building is finished. With neither plant nor building data the
					// status text stays empty.
					if (hegemonyGrid.getMapCell().plantData != null
							&& hegemonyGrid.getMapCell().plantData.ownerGuildId != StaticsVariables.mylegion.id) {
						tempStr2 = StaticsVariables.curLan.gongzhanxingqiuzhong+"...";
					} else if (hegemonyGrid.getMapCell().plantData != null
							&& hegemonyGrid.getMapCell().plantData.ownerGuildId == StaticsVariables.mylegion.id) {
						tempStr2 = StaticsVariables.curLan.zhushouxingqiuzhong+"...";
					} else if (hegemonyGrid.getMapCell().buildData != null
							&& hegemonyGrid.getMapCell().buildData.guildId != StaticsVariables.mylegion.id) {
						tempStr2 = StaticsVariables.curLan.gongzhansheshizhong+"...";
					} else if (hegemonyGrid.getMapCell().buildData != null
							&& hegemonyGrid.getMapCell().buildData.guildId == StaticsVariables.mylegion.id && !hegemonyGrid.getMapCell().buildData.finished) {
						tempStr2 = StaticsVariables.curLan.jianzaosheshizhong+"...";
					} else if (hegemonyGrid.getMapCell().buildData != null
							&& hegemonyGrid.getMapCell().buildData.guildId == StaticsVariables.mylegion.id && hegemonyGrid.getMapCell().buildData.finished) {
						tempStr2 = StaticsVariables.curLan.zhushousheshizhong+"...";
					}

					AllUI.font.drawString(g, tempStr2, rect.x + 15 + 390,
							rect.y + cy + i * perY间隔 + y选择战报 + 5,
							6, 0xFFFFFFFF, fontSize);
					if (hegemonyGrid.remainTime[0] > 0 || hegemonyGrid.remainTime[1] > 0  || hegemonyGrid.remainTime[2] > 0) {
						AllUI.font.drawString(g, hegemonyGrid.remainTime[0] + "h:"
								+ hegemonyGrid.remainTime[1] + "min", rect.x + 15 + 390,
								rect.y + cy + i * perY间隔 + y选择战报 + 5 + 20,
								6, 0xFFFFFFFF, fontSize);
					}
				}
			}
		}
		g.resetClip();
	}
	
	
	/**
	 * Draws the minimap panel, the cached texture, a dimming layer, the map-point markers for the
	 * active tab and the selection marker.
	 */
	private void drawMiddleMap(Graphics g) {
		int rw = curImg.getAction(19).getFrameId(0).getRectangle()
				.getIntWidth()/3;
		int rh = curImg.getAction(19).getFrameId(0).getRectangle()
				.getIntHeight()/3;
		CollisionArea rect = curArea[3];
		curImg.getAction(19).getFrameId(0).paintNinePatch(g, rect.centerX(), rect.centerY(), 
				rect.getWidth(),rect.getHeight(), rw, rh);

		if(middleMapTexture ==null)
			middleMapTexture = new Texture(609, 609, Pixmap.Format.RGBA8888);
		// Every 60 frames, starting on the second frame after open or a tab switch, each grid
		// recomputes its colour with the tab's drawMiddleMapcolor variant. Only grids flagged as
		// changed are copied into the texture. Clearing the flag keeps later passes from redrawing
		// unchanged grids.
		if(existTime % 60 ==2 ){
		for (Map.Entry<Integer, HegemonyGrid> grid : UI_WorldBattle_Map.allHGrids
				.entrySet()) {
			HegemonyGrid hegemonyGrid = grid.getValue();
			switch (selInfoIndex) {
			case BattleReportDialog.SELINFOINDEX_争霸战报:
				hegemonyGrid.drawMiddleMapcolor();
				break;
			case BattleReportDialog.SELINFOINDEX_星球信息:
				hegemonyGrid.drawMiddleMapcolor2();
				break;
			case BattleReportDialog.SELINFOINDEX_友军信息:
				hegemonyGrid.drawMiddleMapcolor3();
				break;
			}
			if (hegemonyGrid.middleMapColor != null
					&& hegemonyGrid.isMiddleMapColorChange) {
				float middleMapXY[] = Sta_Hegemony.setMiddleMapXY(hegemonyGrid
						.getMapCell().getX(), hegemonyGrid.getMapCell().getY(), curArea);
				float cx = middleMapXY[0] - leftTopMiddleMapX;
				float cy = middleMapXY[1] - leftTopMiddleMapY;
				middleMapTexture.draw(hegemonyGrid.middleMapColor, (int) cx, (int) cy);
				hegemonyGrid.isMiddleMapColorChange = false;
			}
		}
		}
		// Draws the texture full size and unrotated, centred on the minimap area.
		g.draw(middleMapTexture, rect.centerX()-middleMapTexture.getWidth()*0.5f, 
				rect.centerY()-middleMapTexture.getHeight()*0.5f, 
				middleMapTexture.getWidth()*0.5f, 
				middleMapTexture.getHeight()*0.5f, 
				middleMapTexture.getWidth(), middleMapTexture.getHeight(),
				1, 1, 0.0f, 0, 0, middleMapTexture.getWidth(), middleMapTexture.getHeight(), false, false);
		AllUI.drawMengban(g, rect.x, rect.y, rect.width, rect.height, 0.15f);
		// Marker types per tab: 0, 4 and 5 for the first tab; 0 and 10 for the second; 11 for the
		// third.
		for (int i = 0; i < StaticsVariables.mapPoints.size(); i++) {
			MapPoint mapPoint = StaticsVariables.mapPoints.get(i);
			switch (selInfoIndex) {
			case BattleReportDialog.SELINFOINDEX_争霸战报:
				if (mapPoint.mapPointType == 0
						|| mapPoint.mapPointType == 4
						|| mapPoint.mapPointType == 5)
					mapPoint.drawMiddleMapPoint(g);
				break;
			case BattleReportDialog.SELINFOINDEX_星球信息:
				if (mapPoint.mapPointType == 0
						|| mapPoint.mapPointType == 10)
					mapPoint.drawMiddleMapPoint(g);
				break;
			case BattleReportDialog.SELINFOINDEX_友军信息:
				if (mapPoint.mapPointType == 11)
					mapPoint.drawMiddleMapPoint(g);
				break;
			}
		}
		// Places the selection marker on the selected row's map position. Log rows use the log's x
		// and y; point rows convert their key with KeytoXY. Each index is bounds-checked against
		// its own list.
		if (selAnim != null) {
			switch (selInfoIndex) {
			case BattleReportDialog.SELINFOINDEX_争霸战报:
				if (s_getMapLogs != null && sel选择战报Index >= 0 && sel选择战报Index < s_getMapLogs.mapLogs.size()) {
					float middleMapXY[] = Sta_Hegemony.setMiddleMapXY(
							s_getMapLogs.mapLogs.get(sel选择战报Index).x,
							s_getMapLogs.mapLogs.get(sel选择战报Index).y, curArea);
					if(!isLastZhen)
						selAnim.paint(g, middleMapXY[0]-1, middleMapXY[1]-1);
					else
						selAnim.getAction(24).getFrameId(23).paintFrame(g, middleMapXY[0]-1, middleMapXY[1]-1, -6*StaticsVariables.AllTime%360, true,1,1);
				}
				break;
			case BattleReportDialog.SELINFOINDEX_星球信息:
				if (sel选择战报Index >= 0 && sel选择战报Index < starMapPoints.size()) {
					int[] xy = Sta_Hegemony.KeytoXY(starMapPoints.get(
							sel选择战报Index).key);
					float middleMapXY[] = Sta_Hegemony.setMiddleMapXY(xy[0],
							xy[1], curArea);
					if(!isLastZhen)
						selAnim.paint(g, middleMapXY[0]-1, middleMapXY[1]-1);
					else
						selAnim.getAction(24).getFrameId(23).paintFrame(g, middleMapXY[0]-1, middleMapXY[1]-1, -6*StaticsVariables.AllTime%360, true,1,1);
				}
				break;
			case BattleReportDialog.SELINFOINDEX_友军信息:
				if (sel选择战报Index >= 0 && sel选择战报Index < friendlyMapPoints.size()) {
					int[] xy = Sta_Hegemony.KeytoXY(friendlyMapPoints.get(
							sel选择战报Index).key);
					float middleMapXY[] = Sta_Hegemony.setMiddleMapXY(xy[0],
							xy[1], curArea);
					if(!isLastZhen)
						selAnim.paint(g, middleMapXY[0]-1, middleMapXY[1]-1);
					else
						selAnim.getAction(24).getFrameId(23).paintFrame(g, middleMapXY[0]-1, middleMapXY[1]-1, -6*StaticsVariables.AllTime%360, true,1,1);
				}
				break;
			}
		}
	}
	
	/**
	 * Draws the log rows. maxListNum for this tab is set here during painting, so the scroll limit
	 * for logs follows the last paint.
	 */
	private void draw争霸战报(Graphics g) {
		int rw = curImg.getAction(19).getFrameId(0).getRectangle()
				.getIntWidth()/3;
		int rh = curImg.getAction(19).getFrameId(0).getRectangle()
				.getIntHeight()/3;
		CollisionArea rect = curArea[2];
		curImg.getAction(19).getFrameId(0).paintNinePatch(g, rect.centerX(), rect.centerY(), 
				rect.getWidth(), rect.getHeight(), rw, rh);
		StaticsVariables.clipF(g, rect.x, rect.y, rect.getWidth(), rect.getHeight());
		if (s_getMapLogs != null) {
			maxListNum = s_getMapLogs.mapLogs.size();
			for (int i = 0; i < s_getMapLogs.mapLogs.size(); i++) {
				Maplog maplog = s_getMapLogs.mapLogs.get(i);
				int crw = (int) (curImg.getAction(22).getFrameId(0)
						.getRectangle().getIntWidth() / 3);
				int crh = (int) (curImg.getAction(22).getFrameId(0)
						.getRectangle().getIntHeight() / 3);
				float cy = perY间隔 / 2;
				float ciw = rect.getWidth() - 4;
				float cih = perY间隔 - 4;
				curImg.getAction(22).getFrameId(0)
						.paintNinePatch(g, rect.centerX(),
								rect.y + cy + i * perY间隔 + y选择战报,
								ciw, cih,crw, crh);
				if (sel选择战报Index == i) {
					crw = (int) (curImg.getAction(22).getFrameId(1)
							.getRectangle().getIntWidth() / 3);
					crh = (int) (curImg.getAction(22).getFrameId(1)
							.getRectangle().getIntHeight() / 3);
					ciw = rect.getWidth() - 4;
					curImg.getAction(22).getFrameId(1)
							.paintNinePatch(g, rect.centerX(),
									rect.y + cy + i * perY间隔 + y选择战报, ciw, cih,
									crw, crh);
				}

				AllUI.font.setSize(18);
				String tempStr = StaticsVariables.curLan.coordinate + ":(" + maplog.x
						+ "," + maplog.y + ")";
				float hInofW = AllUI.font.getWidth(tempStr);
				float cw = hInofW
						/ curImg.getAction(6).getFrameId(0).getRectangle()
								.getWidth() + 0.1f;
				if (sel选择战报Index == i) {
					curImg.getAction(6)
							.getFrameId(0)
							.paintFrame(
									g,
									rect.x + 20 + hInofW / 2,
									rect.y  
											+ cy
											+ i * perY间隔
											+ y选择战报 - 22,
									0, true, cw, 0.7f);
				}
				AllUI.font.drawString(g, tempStr, rect.x + 20, rect.y + cy + i * perY间隔 + y选择战报 - 22, 6, 0xFF000000, 0xFF80D3FF, 18);
				
				AllUI.font.drawString(g, GameMath.getTime(maplog.time), rect.right()-20, rect.y + cy + i * perY间隔 + y选择战报 - 22, 10, 0xFF878787, 18);
				
				AllUI.font.setSize(17);
				// Log text wraps to the list width minus 40, starting 10 pixels in from the left
				// of the row.
				AllUI.font.drawBorderedStringMulti(g, maplog.getContextText(), 
						rect.x+10, rect.y+cy+i*perY间隔+y选择战报-2-8, 
						64, 0xFF000000, 0xFFFFFFFF, rect.getWidth()-40);
			}
		}
		g.resetClip();
	}
	
	
	/**
	 * Only a press on the list area (2) starts a gesture. A press during a fling stops it and
	 * anchors the next drag at the current scroll offset.
	 */
	public void pressHUD(float pressX, float pressY, int pointer){
		
		pressMenu = AllUI.getPointNum(curArea, pressX, pressY, (byte) 1);
		
		switch (pressMenu) {
		case 2:
			switch (finger选择战报) {
			case FINGER选择战报无:
				setFinger选择战报(FINGER选择战报按下列表);
				pressY_选择战报 = pressY;
				lastPressTime选择战报 = GameMath.nowTimeMillis();
				lastPressY选择战报 = pressY;
				break;
			case FINGER选择战报自动向上滑动:
			case FINGER选择战报自动向下滑动:
				setFinger选择战报(FINGER选择战报按下列表);
				speedY_自动选择战报 = 0;
				pressY2_选择战报 = y选择战报;
				pressY_选择战报 = pressY;
				lastPressTime选择战报 = GameMath.nowTimeMillis();
				lastPressY选择战报 = pressY;
				break;
			}
			break;
		}
	}
	
	/**
	 * A release acts only on the area that was pressed: 0 closes, 3 picks the nearest point on the
	 * minimap, and 4–6 switch tabs. The list gesture is then finished whatever area was hit, and
	 * pressMenu goes back to -1.
	 */
	public void releasedHUD(float releasedX, float releasedY, int pointer){
		int Num = AllUI.getPointNum(curArea, releasedX, releasedY,
				(byte) 2);
		if (Num == pressMenu) {
			switch (Num) {
			case 0:
				setNotShow();
				break;
			case 3:
				switch (selInfoIndex) {
				case BattleReportDialog.SELINFOINDEX_争霸战报:

					break;
				case BattleReportDialog.SELINFOINDEX_星球信息:
					// Picks the row whose key is within distance 4 of the pressed key, keeping the
					// closest. Because of <=, a tie goes to the later row.
					int key = getPressKey(releasedX, releasedY);
					int sel = -1;
					int minDis = 99999;
					for (int i = 0; i < starMapPoints.size(); i++) {
						MapPoint mapPoint = starMapPoints.get(i);
						if (mapPoint.mapPointType == 0
								|| mapPoint.mapPointType == 10) {
							int dis = Sta_Hegemony.getDisKey(
									mapPoint.key, key);
							if(dis<=4 && dis<=minDis){
								sel = i;
								minDis = dis;
							}
						}
					}
					if (sel >= 0) {
						isLastZhen = false;
						sel选择战报Index = sel;
						selAnim = new Playerr(Sys.spriteRoot
								+ "UI_zhengba", true, true, false);
						
						// scroll the list so the selected entry is visible
						if (!GameMath
								.hit2(
										curArea[2].x,
										curArea[2].y,
										curArea[2].getWidth(),
										curArea[2].getHeight(),
										curArea[2].x,
										curArea[2].y+45+sel*perY间隔+y选择战报-22,
										curArea[2]
												.getWidth(), 45)) {
							// curArea[2].y cancels out, leaving 45 - sel * 90. For example, sel 7
							// gives -585, which moveToSide选择战报 then clamps.
							float temp = curArea[2].y+perY间隔 - curArea[2].y - 45 - sel*perY间隔;
							y选择战报 = temp;
							speedY_自动选择战报 = 0;
							pressY2_选择战报 = y选择战报;
							moveToSide选择战报();
						}
						
					}
					break;
				case BattleReportDialog.SELINFOINDEX_友军信息:
					
					// Same nearest-point pick as the second tab, over type 11 rows.
					int key2 = getPressKey(releasedX, releasedY);
					int sel2 = -1;
					int minDis2 = 99999;
					for (int i = 0; i < friendlyMapPoints.size(); i++) {
						MapPoint mapPoint = friendlyMapPoints.get(i);
						if (mapPoint.mapPointType == 11) {
							int dis = Sta_Hegemony.getDisKey(
									mapPoint.key, key2);
							if(dis<=4 && dis<=minDis2){
								sel2 = i;
								minDis2 = dis;
							}
						}
					}
					if (sel2 >= 0) {
						isLastZhen = false;
						sel选择战报Index = sel2;
						selAnim = new Playerr(Sys.spriteRoot
								+ "UI_zhengba", true, true, false);
						
						if (!GameMath
								.hit2(
										curArea[2].x,
										curArea[2].y,
										curArea[2].getWidth(),
										curArea[2].getHeight(),
										curArea[2].x,
										curArea[2].y+45+sel2*perY间隔+y选择战报-22,
										curArea[2]
												.getWidth(), 45)) {
							float temp = curArea[2].y+perY间隔 - curArea[2].y - 45 - sel2*perY间隔;
							y选择战报 = temp;
							speedY_自动选择战报 = 0;
							pressY2_选择战报 = y选择战报;
							moveToSide选择战报();
						}
						
					}
					break;
				}
				break;
			case 4:
			case 5:
			case 6:
				// Areas 4, 5 and 6 become tabs 0, 1 and 2.
				setInfoIndex((byte) (Num - 4));
				break;
			}
		}
		
		releasedfinger选择战报(releasedX, releasedY, pointer);
		pressMenu = -1;
		
	}
	
	
	/**
	 * Ends the current gesture. A press without a drag is a tap, and a drag turns into a fling or
	 * stops at a clamped position.
	 */
	private void releasedfinger选择战报(float releasedX, float releasedY, int pointer){
		switch (finger选择战报) {
		case FINGER选择战报按下列表:
			int Num = AllUI.getPointNum(curArea, releasedX, releasedY,
					(byte) 2);
			if (Num == 2) {
				switch (selInfoIndex) {
				case BattleReportDialog.SELINFOINDEX_争霸战报:
					// Row i's hit box spans rect.y + i * 90 + scroll with height 90; the +45 and
					// -45 cancel. The loop is bounded by the maxListNum set when the logs were
					// painted.
					for (int i = 0; i < maxListNum; i++) {
						if (GameMath.bInRect(
										releasedX,
										releasedY,
										curArea[2].x,
										curArea[2].y + 45 + i
												* perY间隔 + y选择战报 - 45,
										curArea[2].getWidth(), perY间隔)) {
							// The first tap selects a row. A second tap restarts the marker, and
							// if it lands on the coordinate label (text width by 40 pixels,
							// centred on the label line), it closes the dialog and sends the map
							// to that key with status 12.
							if (sel选择战报Index == i) {
								isLastZhen = false;
								selAnim = new Playerr(Sys.spriteRoot
										+ "UI_zhengba", true, true, false);
								AllUI.font.setSize(18);
								String tempStr = StaticsVariables.curLan.coordinate + ":("
										+ s_getMapLogs.mapLogs.get(i).x + ","
										+ s_getMapLogs.mapLogs.get(i).y + ")";
								float cWith = AllUI.font.getWidth(tempStr);
								int aimKey = Sta_Hegemony.XYtoKey(s_getMapLogs.mapLogs.get(i).x, s_getMapLogs.mapLogs.get(i).y);
								// a second tap on the coordinate jumps the map there
								if (GameMath.bInRect(
									releasedX,
									releasedY,
									curArea[2].x + 20,
									curArea[2].y + 45 + i * perY间隔 + y选择战报
										- 22 - 20, cWith, 40)) {
									setNotShow();
									InterstellarCover.worldBattle_Map.key_回到指定坐标 = aimKey;
									InterstellarCover.worldBattle_Map.setStatus_map((byte) 12);
								}
							} else {
								isLastZhen = false;
								sel选择战报Index = i;
								selAnim = new Playerr(Sys.spriteRoot
										+ "UI_zhengba", true, true, false);
							}
							break;
						}
					}
					break;
				// Same tap handling for second-tab rows, jumping to the point's own key.
				case BattleReportDialog.SELINFOINDEX_星球信息:

					for (int i = 0; i < starMapPoints.size(); i++) {
						MapPoint mapPoint = starMapPoints.get(i);
						if (mapPoint.mapPointType == 0
								|| mapPoint.mapPointType == 10) {
							if (GameMath.bInRect(
											releasedX,
											releasedY,
											curArea[2].x,
											curArea[2].y + 45 + i
													* perY间隔 + y选择战报 - 45,
											curArea[2].getWidth(), perY间隔)) {
								if (sel选择战报Index == i) {
									isLastZhen = false;
									selAnim = new Playerr(Sys.spriteRoot
											+ "UI_zhengba", true, true, false);
									
									int[] xy = Sta_Hegemony.KeytoXY(mapPoint.key);
									AllUI.font.setSize(18);
									String tempStr = StaticsVariables.curLan.coordinate + ":("
											+ xy[0] + ","
											+ xy[1] + ")";
									float cWith = AllUI.font.getWidth(tempStr);
									if (GameMath.bInRect(
										releasedX,
										releasedY,
										curArea[2].x + 20,
										curArea[2].y + 45 + i * perY间隔 + y选择战报
											- 22 - 20, cWith, 40)) {
										setNotShow();
										InterstellarCover.worldBattle_Map.key_回到指定坐标 = mapPoint.key;
										InterstellarCover.worldBattle_Map.setStatus_map((byte) 12);
									}
								} else {
									isLastZhen = false;
									sel选择战报Index = i;
									selAnim = new Playerr(Sys.spriteRoot
											+ "UI_zhengba", true, true, false);
								}
								break;
							}
						}
					}
					break;
				// Same tap handling for third-tab rows.
				case BattleReportDialog.SELINFOINDEX_友军信息:
					for (int i = 0; i < friendlyMapPoints.size(); i++) {
						MapPoint mapPoint = friendlyMapPoints.get(i);
						if (mapPoint.mapPointType == 11) {
							if (GameMath.bInRect(
											releasedX,
											releasedY,
											curArea[2].x,
											curArea[2].y + 45 + i
													* perY间隔 + y选择战报 - 45,
											curArea[2].getWidth(), perY间隔)) {
								if (sel选择战报Index == i) {
									isLastZhen = false;
									selAnim = new Playerr(Sys.spriteRoot
											+ "UI_zhengba", true, true, false);
									int[] xy = Sta_Hegemony.KeytoXY(mapPoint.key);
									AllUI.font.setSize(18);
									String tempStr = StaticsVariables.curLan.coordinate + ":("
											+ xy[0] + ","
											+ xy[1] + ")";
									float cWith = AllUI.font.getWidth(tempStr);
									if (GameMath.bInRect(
										releasedX,
										releasedY,
										curArea[2].x + 20,
										curArea[2].y + 45 + i * perY间隔 + y选择战报
											- 22 - 20, cWith, 40)) {
										setNotShow();
										InterstellarCover.worldBattle_Map.key_回到指定坐标 = mapPoint.key;
										InterstellarCover.worldBattle_Map.setStatus_map((byte) 12);
									}
								} else {
									isLastZhen = false;
									sel选择战报Index = i;
									selAnim = new Playerr(Sys.spriteRoot
											+ "UI_zhengba", true, true, false);
								}
								break;
							}
						}
					}
					break;
				}
				
			}

			// A tap always returns the state machine to idle, whether or not it hit a row.
			setFinger选择战报(FINGER选择战报无);
			break;
		// For example, a 200-pixel move over 500 ms counts as 15 frames (500 * 30 / 1000), giving
		// 13.3 pixels per frame. The cast applies before the multiply, so anything under 34 ms
		// divides by 1.
		case FINGER选择战报滑动列表:
			releaseTime选择战报 = GameMath.nowTimeMillis();
			releaseY选择战报 = releasedY;
			// fling speed from the press point, clamped to +-30
			float speedY = (releaseY选择战报 - lastPressY选择战报) / Math.max(1, (int) (releaseTime选择战报 - lastPressTime选择战报) * 30 / 1000);
			if(speedY>=30)
				speedY = 30;
			if(speedY<=-30)
				speedY = -30;
			// Flings only if the finger was still moving within 20 ms of release. Otherwise the
			// list is clamped and stops.
			if (releaseTime选择战报 - lastDragTime选择战报 <= 20) {
				if (speedY >= 0) {
					speedY_自动选择战报 = speedY;
					setFinger选择战报(FINGER选择战报自动向下滑动);
				}else if (speedY < 0) {
					speedY_自动选择战报 = speedY;
					setFinger选择战报(FINGER选择战报自动向上滑动);
				}
			} else {
				moveToSide选择战报();
				pressY2_选择战报 = y选择战报;
				setFinger选择战报(FINGER选择战报无);
			}

			break;
		}
	}
	
	/**
	 * A press becomes a drag after 5 pixels of vertical travel. While dragging, the scroll is
	 * pressY2_选择战报 plus the finger travel since the anchor; for example, -180 + (350 - 400) =
	 * -230, then clamped.
	 */
	public void moveHUD(float dragX, float dragY, int pointer){
		switch (finger选择战报) {
		case FINGER选择战报按下列表:
			if (Math.abs(dragY - pressY_选择战报) >= slideDis) {
				setFinger选择战报(FINGER选择战报滑动列表);
				pressY_选择战报 = dragY;
			}
			break;
		case FINGER选择战报滑动列表:
			lastDragTime选择战报 = GameMath.nowTimeMillis();
			lastDragY选择战报 = dragY;
			y选择战报 = (lastDragY选择战报 - pressY_选择战报 + pressY2_选择战报);
			
			moveToSide选择战报();
			break;
		}
	}
	
}
