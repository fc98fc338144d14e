/*
 * Draws the legion level-up page with one button and handles taps on its page tabs; the level-up
 * button at area 14 has no action in the release handler.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Global;
import com.brivavan.j2me.lcdui.Graphics;
import com.ixrerel.main.InterstellarCover;

public abstract class UI_Legion_Info2_LvUp extends UI_Legion_Info2_MemberManager {
	public boolean isCanLegionLvUp()
	{
		//判断是否能进行军团升级
		return false;
	}
	
	public void draw军团升级(Graphics g)
	{
		int w = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntWidth()/3;
		int h = curImgHUD.getAction(6).getFrameId(0).getRectangle().getIntHeight()/3;
		curImgHUD.getAction(6).getFrameId(0).paintNinePatch(g, Global.halfHUDW + 64, Global.halfHUDH + 22, 760, 370, w, h);
		
		curImgHUD.getAction(3).getFrameId(pressMenuHUD == 14 ? 1 : 0).paintFrame(g, curHUDArea[14].centerX(), curHUDArea[14].centerY(), 0, true, 1f, 1f);
		drawName(g, curLan.lvUp, curHUDArea[14].centerX(), curHUDArea[14].centerY(), Graphics.HCENTER|Graphics.VCENTER, 20, 0.4f);
	}
	
	/**
	 * Uses the same tab mapping as the other Info2 pages: 1 leaves via state 47, 2-4 go to legion
	 * states 5-7, and 7-10 go to Info2 states 0-3.
	 */
	public void releasedHUD军团升级(float x, float y, int id)
	{
		int pointNum = getPointNum(curHUDArea, x, y, (byte) 2);
		if(pointNum == pressMenuHUD)
		{
			switch(pointNum)
			{
			case 1:
				InterstellarCover.setST((byte) 47);
				break;
			case 2:
			case 3:
			case 4:
				pointNum += 3;
				setStatus_ui_legion((byte)pointNum);
				break;
			case 7:
			case 8:
			case 9:
			case 10:
				pointNum -= 7;
				setStatus_Legion_Info2((byte)pointNum);
				break;
			}
		}
	}
}
