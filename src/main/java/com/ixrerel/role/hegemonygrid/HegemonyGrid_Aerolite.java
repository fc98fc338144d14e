/*
 * Draws one stone sprite: the frame index given at construction is painted from action 0 of the
 * shared ZB_stone sprite at the given point, unrotated and at full scale, while the init and run
 * hooks do nothing.
 */
package com.ixrerel.role.hegemonygrid;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;

/**
 * 陨石
 */
public class HegemonyGrid_Aerolite {
	public static Playerr stoneImg = new Playerr(Sys.spriteRoot +"ZB_stone",true,true,false);
	
	public int imgIndex;
	
	public HegemonyGrid_Aerolite(int imgIndex) {
		this.imgIndex = imgIndex;
		init();
	}
	
	public void init(){
		initImage();
		initProp();
	}
	public void initImage(){
		
	}
	public void initProp(){
		
	}
	public void run(){
		
	}
	
	//==========================================================================================
	
	public void paint(Graphics g,float x, float y){
		stoneImg.getAction(0).getFrameId(imgIndex).paintFrame(g, x, y, 0, true, 1.0f, 1.0f);
	}

}
