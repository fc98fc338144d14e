/*
 * Holds a building placed on the grid cell identified by key, described by its BuildData.
 * Construction runs init(), which sets the scale to 0.5 and looks up the name when data is
 * present, then fills actionKeys with the cell keys in the building's range. paint() draws the
 * building, plus an extra ship sprite when buildId is 0, and reads the grid entry for the same key
 * from UI_WorldBattle_Map.allHGrids, so that entry has to exist. The cooldown methods compare the
 * definition's UseAtkCD with the local server time.
 */
package com.ixrerel.role.hegemonygrid;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.WorldBattle_Building_Def;
import com.brivavan.worldbattle.BuildData;
import com.brivavan.worldbattle.Coordinate;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.UI_WorldBattle_Map;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

/**
 * 建筑
 */
public class HegemonyGrid_Building {
	public static Playerr buildingImg = new Playerr(Sys.spriteRoot + "ZB_build", true, true, false);
	public static Playerr shipImg = new Playerr(Sys.spriteRoot + "UI_weapon", true, true, false);

	public int key;
	public float x;
	public float y;
	public float scale = 1.0f;
	public String name = "";

	public BuildData buildData = null;
	
	public ArrayList<Integer> actionKeys = new ArrayList<Integer>();//显示范围

	public HegemonyGrid_Building(int key, BuildData data) {
		this.key = key;
		this.buildData = data;
		init();
	}

	public void init() {
		initImage();
		initProp();
		initActionKey();
	}

	public void initImage() {
		if (buildData != null) {
			scale = 0.5f;
		}
	}

	public void initProp() {
		if (buildData != null) {
			name = WorldBattle_Building_Def.getName(buildData.buildId);
		}
	}
	/**建筑力量范围*/
	public void initActionKey() {
		// Without data, or with a negative buildId, the list is left as it was.
		if (buildData == null || buildData.buildId < 0) {
			return;
		}
		WorldBattle_Building_Def.ZBBuildBean bean = WorldBattle_Building_Def.datas[buildData.buildId];
		int XY[] = Sta_Hegemony.KeytoXY(key);
		// The list is cleared first so repeated calls do not duplicate keys; a RangeType other
		// than 0 or 1 leaves it empty.
		actionKeys.clear();
		switch (bean.RangeType) {
		case 0:
			// Type 0 takes every key within RangeSize of the cell. Type 1 asks CellUtil for
			// coordinates that also depend on the building's side, then turns each one into a key.
			ArrayList<Integer> keys = Sta_Hegemony.rangeAllKeys(XY[0], XY[1], bean.RangeSize);
			if (keys != null) {
				for (int i = 0; i < keys.size(); i++) {
					actionKeys.add(keys.get(i));
				}
			}
			break;
		case 1:
			ArrayList<Coordinate> poss = CellUtil.getCoordinates(XY[0], XY[1], buildData.side, bean.RangeSize);

			if (poss != null) {
				for (int i = 0; i < poss.size(); i++) {
					actionKeys.add(Sta_Hegemony.XYtoKey(poss.get(i).getX(), poss.get(i).getY()));
				}
			}
			break;

		}
	}

	public void run() {

	}

	// ==========================================================================================
	public long getRemainCDtime() {
		long time = 999999999;
		if (buildData != null) {
			// The remaining time is UseAtkCD times 60000 minus the time since lastUseTime, floored
			// at 0: UseAtkCD 5 with 120000 elapsed leaves 180000. Without data the method returns
			// 999999999.
			time = (WorldBattle_Building_Def.datas[buildData.buildId].UseAtkCD * 60000) - (StaticsVariables.runtime.localServerDate - buildData.lastUseTime);
			if (time <= 0) {
				time = 0;
			}
		}
		return time;
	}

	public String showRemainCDtime() {
		long time = 999999999;
		if (buildData != null) {
			time = getRemainCDtime();
		}
		int[] arr = GameMath.tra_Time(time);
		// Elements 1 to 3 of the tra_Time result are joined with colons after the label, without
		// zero padding.
		return StaticsVariables.curLan.cdTime + "   " + arr[1] + ":" + arr[2] + ":" + arr[3];
	}

	//==========================================================================================

	public void paint(Graphics g, float x, float y) {
		if (buildData != null) {
			if (buildData.buildId == 0) {// 母舰
				if (buildData.guildId == StaticsVariables.savedata[0].userData.guildId) {// 自己的母舰
					g.setFilter(true);
					// When the grid entry's kuangColorID is not negative, it picks a tint from
					// SELCOLOR2 for the ship passes below.
					if (UI_WorldBattle_Map.allHGrids.get(key).kuangColorID >= 0) {
						g.setColor(AllUI.SELCOLOR2[UI_WorldBattle_Map.allHGrids.get(key).kuangColorID], 0.8f);
					}

					if (UI_WorldBattle_Map.allHGrids.get(key).kuangColorID >= 0) {
						g.setColor(AllUI.SELCOLOR2[UI_WorldBattle_Map.allHGrids.get(key).kuangColorID], 0.5f);
					}

					// The own guild's ship spins with AllTime and is drawn twice; the second pass
					// adds a pulsing alpha of sin(AllTime/4)/4 + 0.25, which stays between 0 and
					// 0.5.
					shipImg.getAction(32).getFrameId(0).paintFrame(g, x, y, -StaticsVariables.AllTime % 360, true, 1.4f, 1.4f);

					g.setAlpha(MathUtils.sin(StaticsVariables.AllTime / 4f)/4f+0.25f );
					shipImg.getAction(32).getFrameId(0).paintFrame(g, x, y, -StaticsVariables.AllTime % 360, true, 1.4f, 1.4f);
					// Resets the colour and filter so the building drawn next is not tinted.
					g.setColor(-1);
					g.setFilter(false);

				} else {// 别的公会的母舰
					g.setFilter(true);
					if (UI_WorldBattle_Map.allHGrids.get(key).kuangColorID >= 0) {
						g.setColor(AllUI.SELCOLOR2[UI_WorldBattle_Map.allHGrids.get(key).kuangColorID], 0.8f);
					}

					// Another guild's ship uses action 31, fixed at scale 1.2 with no rotation.
					shipImg.getAction(31).getFrameId(0).paintFrame(g, x, y, 0, true, 1.2f, 1.2f);

					g.setColor(-1);
					g.setFilter(false);

				}
			}

			if (!buildData.isFinished()) {//未完成
				// Frame 1 is the unfinished look and frame 0 the finished one; both are rotated
				// according to the building's side.
				buildingImg.getAction(buildData.buildId).getFrameId(1).paintFrame(g, x, y,
						Sta_Hegemony.getRota(buildData.side), true, scale, scale);
				// The label is hidden only when all four checks pass: the legion name matches, the
				// cell is garrisoned, the cell has data, and the cell's owner equals the
				// building's guild.
				if(!buildData.guildName.equals(StaticsVariables.mylegion.name) || !UI_WorldBattle_Map.allHGrids.get(key).is有人驻守()
						|| UI_WorldBattle_Map.allHGrids.get(key).getMapCell().data == null
						|| !UI_WorldBattle_Map.allHGrids.get(key).getMapCell().data.curGuildName.equals(buildData.guildName) ){//该地不归建筑所属军团时显示“未完成”
					AllUI.drawName(g, StaticsVariables.curLan.weiwancheng, x, y + 40, 0x03, 12, 0.4f);
				}
			} else {
				buildingImg.getAction(buildData.buildId).getFrameId(0).paintFrame(g, x, y, Sta_Hegemony.getRota(buildData.side), true,
						scale, scale);
			}
		}
	}


	public void drawName(Graphics g, float x, float y, int color) {
		// Draws the name centred at scale 0.4 in the caller's colour; the name stays empty when
		// there was no data.
		AllUI.drawName(g, name, x, y, 0x03, color, 0.4f);
	}
	
}
