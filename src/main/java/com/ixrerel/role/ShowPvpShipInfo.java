/*
 * Draws an animated callout from a ship to its combat and HP values on the HUD. setUse binds a
 * ship and restarts the growth unless a callout is already showing. run recomputes the anchor in
 * HUD coordinates each frame. paintHUD grows a diagonal segment, then a horizontal one, and prints
 * both values once the second segment is full.
 */
package com.ixrerel.role;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.ui.AllUI;

public class ShowPvpShipInfo extends StaticsVariables {
	public AllShip ship;
	public float startX, startY;
	public float l1, l2;
	public int existTime;
	public boolean isDraw = false;
	
	public final float maxL1=20,maxL2 = 90;
	public final int time1=10,time2=5;

	public ShowPvpShipInfo(AllShip useShip) {
		setUse(useShip);
		isDraw = false;
	}
	
	public void setUse(AllShip useShip) {
		// When a callout is already drawing, switching ships keeps the current lengths, so it
		// moves without replaying the growth.
		if(!isDraw){
			existTime = 0;
			l1=0;
			l2=0;
		}
		
		this.ship = useShip;
		isDraw = true;
		init();
	}

	public void init() {
		initImage();
		initProp();
	}

	public void initImage() {
	}

	public void initProp() {
		setXY();
	}

	public void setXY() {
		if (ship != null) {
			// Camp 1 anchors at (x - w/2, y - h/2) and camp 3 at (x + w/2, y - h/2); any other
			// camp keeps the previous anchor.
			switch (ship.camp) {
			case 1:
				startX = ship.x - ship.shipW / 2.0f;
				startY = ship.y - ship.shipH / 2.0f;
				Vector2 vector2 = StageApplicationAdapter.instance.convertPt2HUD(startX, startY);
				startX = vector2.x ;
				startY = vector2.y ;
				break;
			case 3:
				startX = ship.x + ship.shipW / 2.0f;
				startY = ship.y - ship.shipH / 2.0f;
				Vector2 vector = StageApplicationAdapter.instance.convertPt2HUD(startX, startY);
				startX = vector.x ;
				startY = vector.y ;
				break;
			}
		}
	}

	public void run() {
		existTime++;
		setXY();
		
	}

	public void paintHUD(Graphics g) {
		if(!isDraw){
			return;
		}
		
		// Growth is counted per paint call: l1 gains 2 and reaches 20 after 10 calls, then l2
		// gains 18 and reaches 90 after 5 more.
		l1+=2;
		if(l1>=maxL1){
			l1=maxL1;
			l2+=18;
			if(l2>=maxL2){
				l2=maxL2;
			}
		}

		if (ship != null) {
			int align;
			float angle , angle2; 
			// Camps other than 3 draw at 135° then 180° with align 6; camp 3 draws at 45° then 0°
			// with align 10.
			if (ship.camp != 3) {
				angle=180-45;
				angle2=180;
				align = 6;
			} else {
				angle=45;
				angle2=0;
				align = 10;
			}// 控制线

			g.setColor(0xFF00CCFF);
			g.drawLine(startX, startY, startX+l1*MathUtils.cosDeg(angle), startY-l1*MathUtils.sinDeg(angle));

			if(l1>=maxL1){
				g.drawLine(
						startX+l1*MathUtils.cosDeg(angle),
						startY-l1*MathUtils.sinDeg(angle),
						startX+l1*MathUtils.cosDeg(angle)+l2*MathUtils.cosDeg(angle2),
						startY-l1*MathUtils.sinDeg(angle)-l2*MathUtils.sinDeg(angle2));
			}
			
			g.setColor(0xFFFFFFFF);
			// The two text lines sit 8 units above and below the end of the second segment.
			if(l2>=maxL2){
				AllUI.font.drawString(g, curLan.combat+":" + ship.getCombat(), startX+l1*MathUtils.cosDeg(angle)+l2*MathUtils.cosDeg(angle2),
						startY-l1*MathUtils.sinDeg(angle)-l2*MathUtils.sinDeg(angle2)-8, align, 0xFF00CCFF, 12);
				AllUI.font.drawString(g, curLan.armor+":" + ship.getHp(), startX+l1*MathUtils.cosDeg(angle)+l2*MathUtils.cosDeg(angle2),
						startY-l1*MathUtils.sinDeg(angle)-l2*MathUtils.sinDeg(angle2)+8, align, 0xFF00CCFF, 12);
			}
		}

	}
	
}
