/*
 * Wraps one planet on the hegemony grid. The constructor runs init, which looks up the planet's
 * type in the plant info table to choose a sprite frame and a scale, then reads its name. The
 * paint methods draw the planet, its name and, when live data is present, its HP as a percentage
 * of the table's maximum. The two sprite sheets are static and shared by every instance.
 */
package com.ixrerel.role.hegemonygrid;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.def.SpriteAppear_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Plant_Def;
import com.brivavan.worldbattle.PlantData;
import com.ixrerel.ui.AllUI;

public class HegemonyGrid_Plant {

	public static Playerr zbImg = new Playerr(Sys.spriteRoot + "UI_zhengba", true, true, false);
	public static Playerr plantImg = new Playerr(Sys.spriteRoot + "ZB_plant", true, true, false);

	public PlantData plantData;
	public String name = "";
	public int imgIndex;
	/**
	 * 星球panel的id
	 */
	public int plantInfoKey;
	public float scale;
	public int key;

	/**
	 * init runs at once, so plantInfoKey must already exist in WorldBattle_Plant_Def.plantInfos.
	 */
	public HegemonyGrid_Plant(int plantInfoKey, PlantData plantData, int key) {
		this.plantInfoKey = plantInfoKey;
		this.plantData = plantData;
		this.key = key;
		init();
	}

	public void init() {
		initImage();
		initProp();
	}

	public void initImage() {
		imgIndex = WorldBattle_Plant_Def.plantInfos.get(plantInfoKey).PlantType;
		// Fits the frame's scaled width to 70% of 98 units: frameScaleX 1 and width 140 give 98 /
		// 140 * 0.7 = 0.49.
		scale = 98.0f / ( plantImg.getAction(0).getFrameId(imgIndex).frameScaleX * plantImg.getAction(0).getFrameId(imgIndex).getRectangle().width ) * 0.7f;
	}

	public void run() {

	}

	public void initProp() {
		name = WorldBattle_Plant_Def.getName2(plantInfoKey);
	}

	public void paint(Graphics g, float xx, float yy) {
		// The planet is always drawn at rotation 90 here.
		drawPlant(g, xx, yy, 90);
	}

	public void drawPlant(Graphics g, float xx, float yy, float rota) {
		AllUI.drawStar2(g, imgIndex, xx, yy, SpriteAppear_Def.datas[imgIndex].StarSpeed, SpriteAppear_Def.datas[imgIndex].StarAngle, rota);
	}

	public void drawPlantName(Graphics g, float xx, float yy, int gap) {
		AllUI.drawName(g, name, xx, yy, 3, gap, 0.4f);
	}

	public void drawPlantHPBili(Graphics g, float xx, float yy) {
		if (plantData != null) {
			// The int cast truncates: ownerHP 450 over PlantHP 600 gives 0.75 * 100, so "HP:75%".
			int bili = (int) ( plantData.ownerHP / (float) WorldBattle_Plant_Def.plantInfos.get(plantInfoKey).PlantHP * 100.0f);
			AllUI.drawName(g, "HP:" + bili + "%", xx, yy, 3, 11, 0.4f);
		}
	}

}
