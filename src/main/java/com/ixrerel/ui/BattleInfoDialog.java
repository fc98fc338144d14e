/*
 * Shows a battle information panel on the HUD using frames 4 and 5 of the UI_lvselect sprite. Only
 * the HUD release handler reacts to input: releasing inside the first area hides the panel. Text
 * is laid out relative to the second area.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

public class BattleInfoDialog extends AllUI{
	public BattleInfoDialog() {
		this.init();

	}
	
	@Override
	public void init(){
		super.init();
		curImgHUD = new Playerr(Sys.spriteRoot + "UI_lvselect", true, true,
				false);

		// Frame 5's collision areas are offset to the HUD centre; index 0 is the close target and
		// index 1 the text box.
		curHUDArea = curImgHUD.getAction(0).getFrameId(5)
				.getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);
	}
	
	@Override
	public void Pressed(float x, float y, int pointId) {

	}

	@Override
	public void Move(float x, float y, int pointId) {

	}

	@Override
	public void Released(float x, float y, int pointId) {

	}

	@Override
	public void PressedHUD(float x, float y, int pointId) {

	}

	@Override
	public void MoveHUD(float x, float y, int pointId) {

	}

	@Override
	public void ReleasedHUD(float x, float y, int pointId) {
		if (curHUDArea[0].contains(x, y)) {
			setVisible(false);
		}		
	}
	
	@Override
	public void run() {
		super.run();
	}
	
	@Override
	public void paint(Graphics g) {	
	}

	@Override
	public void paintHUD(Graphics g) {
		curImgHUD.getAction(0).getFrameId(4).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
	
		curImgHUD.getAction(0).getFrameId(5).paintFrame(g, Global.halfHUDW, Global.halfHUDH, 0, false, 1, 1);
		
		// For English the text moves 25 units left.
		int plus=StaticsVariables.isEN()?-25:0;
		font.drawString(g, curLan.battleInfoTitle,
				curHUDArea[1].centerX() - 220+plus, curHUDArea[1].y + 40, 6, 0xff04c7dd, 25);
		
		// English uses size 18 and a wrap width of area width minus 20; otherwise size 20 and
		// width minus 50.
		if(StaticsVariables.isEN()){
			font.setSize(18);
			font.drawStringMulti(g, curLan.battleInfoDesc, curHUDArea[1].centerX() - 220+plus,
					curHUDArea[1].y + 90, 20, 0xff04c7dd, curHUDArea[1].width-20);
		}else{
			font.setSize(20);
			font.drawStringMulti(g, curLan.battleInfoDesc, curHUDArea[1].centerX() - 220+plus,
					curHUDArea[1].y + 90, 20, 0xff04c7dd, curHUDArea[1].width-50);
		}
		
	}

}
