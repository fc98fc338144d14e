/*
 * A scouting effect that flies straight from the centre of its start cell toward one side, leaving
 * smoke and lighting up scanned cells three at a time. The constructor stores side, key and cells
 * before init, because initProp reads them. Each run then ticks the lifetime, moves the effect,
 * emits smoke and writes cells into UI_WorldBattle_Map.allHGrids.
 */
package com.ixrerel.role.hegemonygrid;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.worldbattle.MapCell;
import com.ixrerel.role.plane.Plane_Smoke;
import com.ixrerel.ui.UI_WorldBattle_Map;
import com.ixrerel.utils.GameMath;

import java.util.List;

public class Strategy_Zhencha extends Strategy{
	
    public Strategy_Zhencha(byte strategyID,byte side,int key,List<MapCell> cells){
    	this.strategyID=strategyID;
    	this.side=side;
    	this.curKey=key;
    	this.cells=cells;
		init(strategyID);
    }
    
    public void init(byte strategyID){
    	initImage(strategyID);
    	initProp(strategyID);
    }
    
    public void initImage(byte strategyID){
 	   	curArea=curImg.getAction(0).getFrameId(0).getReformedCollisionAreas(0,0);
    }
        
    public void initProp(byte strategyID){
    	x=Sta_Hegemony.setXY(curKey)[0];
    	y=Sta_Hegemony.setXY(curKey)[1];
    	speed=10;
    	rota=Sta_Hegemony.getRota2(side);
    	speedX=speed*MathUtils.cosDeg(rota);
    	speedY=speed*MathUtils.sinDeg(rota);
    	// At speed 10 this gives 98 frames, or 980 units (ten cell widths), and perExistTime 9.
    	totalExistTime=(int)(980/speed);
    	perExistTime=(int)(totalExistTime/10f);
    }
    
    public void check(){
 
    }
    
    public void run(){
		super.run();
		move();
		runPenYan(1);
		runUpdateGrids();
    }
    
    public void runPenYan(int interval){
    	if(existTime%interval==0){
	    	for(int p=0;p<curArea.length;p++){
	    		// The angle of each collision area's offset is combined with the heading and its
	    		// length is kept, which places the smoke at that offset from x,y.
	    		float perRota=GameMath.setRota(GameMath.getAngel(0, 0, curArea[p].centerX(), curArea[p].centerY())-rota);
	    		float perLength=(float)Math.sqrt(curArea[p].centerX()*curArea[p].centerX()+curArea[p].centerY()*curArea[p].centerY());
	    		Plane_Smoke.addSmoke(10020,x+MathUtils.cosDeg(perRota)*perLength, y+perLength*MathUtils.sinDeg(perRota),rota, 0.3f,0.3f, 0.4f);
	    	}
    	}
    }
    
    private void runUpdateGrids(){
    	if(cells!=null){
	    	// Cells are revealed in batches of three, one batch per perExistTime frames. Division
	    	// truncates toward zero, so frames 1 to 15 give cells 0-2 and frame 25 gives cells
	    	// 6-8. Each batch is written again on every frame it covers.
	    	int i=(existTime-7)/perExistTime*3;
	    	int p=(existTime-7)/perExistTime*3+1;
	    	int q=(existTime-7)/perExistTime*3+2;
			int cellKey;
	    	if((i>=0)&&(i<cells.size())){
	    		cellKey=Sta_Hegemony.XYtoKey(cells.get(i).x,cells.get(i).y);
		    	// Cells missing from the grid map are skipped; cells that are found take the
		    	// scanned data and become bright.
		    	if(Sta_Hegemony.isGridExist(cellKey,UI_WorldBattle_Map.allHGrids)){
		    		UI_WorldBattle_Map.allHGrids.get(cellKey).setMapCell(cells.get(i));
		    		UI_WorldBattle_Map.allHGrids.get(cellKey).showStatus=Sta_Hegemony.GRIDSHOWSTATUS_亮;
		    	}
	    	}
	    	if((p>=0)&&(p<cells.size())){
	    		cellKey=Sta_Hegemony.XYtoKey(cells.get(p).x,cells.get(p).y);
		    	if(Sta_Hegemony.isGridExist(cellKey,UI_WorldBattle_Map.allHGrids)){
		    		UI_WorldBattle_Map.allHGrids.get(cellKey).setMapCell(cells.get(p));
		    		UI_WorldBattle_Map.allHGrids.get(cellKey).showStatus=Sta_Hegemony.GRIDSHOWSTATUS_亮;
		    	}
	    	}
	    	if((q>=0)&&(q<cells.size())){
	    		cellKey=Sta_Hegemony.XYtoKey(cells.get(q).x,cells.get(q).y);
		    	if(Sta_Hegemony.isGridExist(cellKey,UI_WorldBattle_Map.allHGrids)){
		    		UI_WorldBattle_Map.allHGrids.get(cellKey).setMapCell(cells.get(q));
		    		UI_WorldBattle_Map.allHGrids.get(cellKey).showStatus=Sta_Hegemony.GRIDSHOWSTATUS_亮;
		    	}
	    	}
    	}
    }
        
    public void move(){
    	moveLine();
    }
    
     
    public void paint(Graphics g){
 	   	super.paint(g);
 	   	// Alpha is reset after drawing so that later drawing is not faded.
 	   	g.setAlpha(alpha);
 	   	curImg.getAction(0).getFrameId(0).paintFrame(g, x, y,rota,true,1,1);
	   	g.setAlpha(1);
    }
}
