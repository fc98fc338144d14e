/*
 * Base for timed map effects. init loads the image before the properties, and run advances a
 * lifetime that fades the effect and then flags it for removal.
 */
package com.ixrerel.role.hegemonygrid;

import com.brivavan.j2me.lcdui.Graphics;

public abstract class  Strategy extends StrategyVariable{
    public Strategy(){}
    
    public void init(byte strategyID){
    	initImage(strategyID);
    	initProp(strategyID);
    }
  
    
    public void run(){
    	runExistTime();
    }
    
    		
	//每个分身存在周期
	public void runExistTime(){
		existTime++;
		// Alpha falls by 0.1 per frame over the last 10 frames, clamped at 0.
		if(existTime>=totalExistTime-10){
			alpha-=0.1f;
			if(alpha<=0){
				alpha=0;
			}
		}
		if(existTime>=totalExistTime) isRemove=true; 
	}
	
    public void check(){}
    
    public void move(){}
        
    public void moveLine(){
    	x+=speedX;
    	// y is reduced because higher map rows have more negative y.
    	y-=speedY;
    }
    
    public void initImage(byte strategyID){}
    
    public void initProp(byte strategyID){}
        
    public void paint(Graphics g){}
}
