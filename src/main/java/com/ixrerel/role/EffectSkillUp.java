/*
 * A short floating effect drawn from the UI_technology sheet. Each run() call raises it and fades
 * its alpha, and the 15th call sets isRemove. paint draws the given action and frame at the
 * current alpha, then resets alpha to 1 so later drawing is unaffected.
 */
package com.ixrerel.role;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

public class EffectSkillUp extends StaticsVariables{


	public static final int totalExistTime = 15;

	public float x;
	public float y;
	
	public int existTime;//生存时间
	
	public boolean isRemove = false;
	
	public float alpha = 1f;
	
	public int type;//动画类型
	
	
	public float scaleX,scaleY;
	public int actionIndex, animIndex;
	public float rota;

	public Playerr curAnim;	

	
	public EffectSkillUp(int type, float x, float y,float scaleX,float scaleY, int actionIndex, int animIndex) {
		this.type = type;

		this.x = x;
		this.y = y;
		this.scaleX=scaleX;
		this.scaleY=scaleY;
		this.actionIndex=actionIndex;
		this.animIndex=animIndex;

		init();
	}

	public void init() {
		initImage();
		initProp();
	}

	public void initImage() {
		curAnim = new Playerr(Sys.spriteRoot + "UI_technology", true, true, false);
	}

	public void initProp() {
	}


	public void run() {


		existTime++;

		// y drops by 3 per call, which is 45 units over the effect's 15-call life.
		y -= 3;//向上运动
		// The step is 1/15 per call, so alpha reaches 0 on the same call that sets isRemove; the
		// clamp stops float rounding from leaving it below 0.
		alpha -= 0.066666666666666666666666666666666666666666666666f;
		if(alpha<=0){
			alpha=0;
		}
		if (existTime >= totalExistTime) {
			isRemove = true;
		}
	}

	

	
	public void paint(Graphics g) {
		
		g.setAlpha(alpha);
		
		curAnim.getAction(actionIndex).getFrameId(animIndex).paintFrame(
				g,
				x,
				y,
				rota,
				false,
				scaleX, scaleY);
		
		g.setAlpha(1f);
			
	}
	
	

}
