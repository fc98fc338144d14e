/*
 * A background planet on the bigmission map that drifts in a straight line set by its
 * SpriteAppear_Def row. It jumps back to its start once it has drifted removeRange horizontally.
 * Position is kept in background space and shifted by bigmission.bgX when painted. paint skips
 * planets whose area lies off the visible window. For the last savedata[0].missionData.length
 * planets it also draws action 1, frame 0 at (centerX, centerY).
 */
package com.ixrerel.role;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.SpriteAppear_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.utils.GameMath;

public class Planet extends StaticsVariables {
	public float x, y;
	public float initX, initY;// 初始位置
	public float speed, speedX, speedY;// 速度

	public float rota;// 角度
	public float scaleX, scaleY;// 缩放

	public float removeRange;

	public int ID;
	
	public float centerX,centerY;
	
	public int index;

	public Playerr starImage;// 星星图片

	public Planet(int ID, float x, float y, float range,float centerX,float centerY,int index) {
		this.ID = ID;
		this.x = x;
		this.y = y;
		this.initX = x;
		this.initY = y;

		removeRange = range;
		
		this.centerX=centerX;
		this.centerY=centerY;
		
		this.index=index;

		init(ID);
	}

	public void init(int ID) {
		initImage(ID);
		initProp(ID);
	}

	public void initImage(int ID) {
		starImage = new Playerr(Sys.spriteRoot + "UI_planet", true, true, false);
	}

	public void initProp(int ID) {
		this.rota = SpriteAppear_Def.datas[ID].StarAngle;
		// StarSpeed and StarSize are in hundredths: StarSpeed 150 gives 1.5 units per run() call,
		// and StarSize 80 gives scale 0.8.
		this.speed = SpriteAppear_Def.datas[ID].StarSpeed / 100.0f;

		float angle = GameMath.Hudu(rota);
		this.speedX = speed * MathUtils.cos(angle);
		this.speedY = -speed * MathUtils.sin(angle);

		this.scaleX = SpriteAppear_Def.datas[ID].StarSize / 100.0f;
		this.scaleY = SpriteAppear_Def.datas[ID].StarSize / 100.0f;
	}

	public void run() {
		x += speedX;
		y += speedY;

		// The reset test looks only at x, and the sign of speedX picks the side; with speedX 0 the
		// planet never resets.
		if (speedX > 0 && x - initX >= removeRange) {
			x = initX;
			y = initY;
		}
		if (speedX < 0 && initX - x >= removeRange) {
			x = initX;
			y = initY;
		}
	}

	public void paint(Graphics g) {

		if(InterstellarCover.bigmission != null) {
		if(InterstellarCover.bigmission.curArea!=null
				&&InterstellarCover.bigmission.curArea.length>0){
			
			// Culling applies only when ID indexes curArea; otherwise the planet is always drawn.
			if(ID< InterstellarCover.bigmission.curArea.length&&!InterstellarCover.bigmission.curArea
					[ID].intersects(-InterstellarCover.bigmission.bgX, 0, Global.scrWidth, Global.scrHeight)) {
				return;
			}
		}
		}
		
		starImage.getAction(0).getFrameId(ID).paintFrame(g, x+ InterstellarCover.bigmission.bgX, y, rota, true, scaleX, scaleY);
		
		// For example, with 10 planets and 3 mission entries, indexes 7, 8 and 9 get the extra
		// frame.
		if(index<InterstellarCover.bigmission.planets.length&&
				index>=InterstellarCover.bigmission.planets.length-
				savedata[0].missionData.length){
			starImage.getAction(1).getFrameId(0).paintFrame(g,
					centerX+InterstellarCover.bigmission.bgX,centerY,0,
					true,scaleX, scaleY);
		}
		
	}

}
