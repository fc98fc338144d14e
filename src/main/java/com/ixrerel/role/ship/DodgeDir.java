/*
 * Holds one dodge direction vector with its type and length, and draws it as a line out from a
 * ship.
 */
package com.ixrerel.role.ship;

import com.brivavan.j2me.lcdui.Graphics;

//个方向闪避结构
public class DodgeDir {
	//该躲避模块的种类
	public byte type;
	public float dodgeDirX;
	public float dodgeDirY;
	public float dodgeDirValue =0;
	
	public DodgeDir(byte type,float dodgeDirX,float dodgeDirY){
		this.type = type;
		this.dodgeDirX = dodgeDirX;
		this.dodgeDirY = dodgeDirY;
		// Length of the vector; for example (3,4) gives 5.
		dodgeDirValue = (float)Math.sqrt(dodgeDirX*dodgeDirX+dodgeDirY*dodgeDirY);
	}
	
	public void paint(Graphics g,float shipX,float shipY){
		g.drawLine(shipX, shipY, shipX+dodgeDirX*500, shipY+dodgeDirY*500);
	}
}
