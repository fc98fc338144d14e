/*
 * Builds a one-column list of guild rankings from StaticsVariables.rankData.guildRanking, with one
 * LegionRankItem per entry. The rows draw from the outer list's HUD sprite, its areas, itemHeight
 * and selectedItem. Releasing a press inside a row stores that row's id in selectedItem. paint
 * then draws the base list, a panel with the next ranking clear time and, once a row is selected,
 * a detail panel for that guild. initData must be called before the list has rows, and each call
 * rebuilds the rows from the current ranking data.
 */
package com.brivavan.interstellar.ui.list.impl;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.ui.list.List;
import com.brivavan.interstellar.ui.list.ListItem;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.client.interstellar.GuildRankItem;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.ui.AllUI;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

public class LegionRankList extends List {

	public Playerr curImg;
	public CollisionArea[] curArea;

	public int itemSum;
	public int itemHeight;

	public Playerr curImgHUD;
	public CollisionArea[] curHUDArea;

	public int selectedItem;

	public LegionRankList(CollisionArea area) {
		super(area);
		itemHeight=57;
		
		// -1 means nothing is selected, so paint skips the detail panel until a row is released
		// inside.
		selectedItem=-1;
		
		curImgHUD = new Playerr(Sys.spriteRoot+"UI_pvpbuzhen",true,true,false);
		// Frame 4's collision areas are recentred by half the HUD size; areas 1, 5, 6 and 7 anchor
		// the rows and panels.
		curHUDArea = curImgHUD.getAction(0).getFrame(4).getReformedCollisionAreas(Global.halfHUDW,Global.halfHUDH);
	}

	public void initData() {
		// Existing items are cleared first, so each call rebuilds the rows from the current
		// guildRanking contents.
		super.clear();

		ArrayList list = new ArrayList();
		for (int i = 0; i < StaticsVariables.rankData.guildRanking.size(); i++) {
			LegionRankItem item = new LegionRankItem();

			item.bean = StaticsVariables.rankData.guildRanking.get(i);

			list.add(item);
		}

		setListItems(list, itemHeight,1, true);
	}
	
	public void paint(Graphics g, float x, float y)
    {
		// The base list is drawn first, so the panels and text below paint over it.
		super.paint(g, x, y);
		
        // A patch is a third of the frame in each dimension, cutting it into a 3x3 nine-patch
        // grid; for example, a 90x60 frame gives 30x20 corners.
        int patchW = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntWidth()/3;
        int patchH = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntHeight()/3;
        // This panel is 50 px wider than area 7, a fixed 120 px tall, and centred 215 px above
        // area 7's centre.
        float width =curHUDArea[7].getWidth()+50;
        float height =120;
        curImgHUD.getAction(10).getFrameId(0).paintNinePatch(g, curHUDArea[7].centerX(), curHUDArea[7].centerY()-215,
        		width, height, patchW, patchH);
        
        // The label and time are centred on area 7 horizontally but placed relative to the y
        // passed to paint, at y+230 and y+260.
        String time = GameMath.getTimemmddhhmm(StaticsVariables.sessionView.nextClearGuildRankTime);
        AllUI.font.drawString(g, StaticsVariables.curLan.checkoutTime, curHUDArea[7].centerX(), y+230, 3, -8334337, 25);
        AllUI.font.drawString(g, time, curHUDArea[7].centerX(), y+260, 3, -8334337, 25);
        // selectedItem changes only when a row's pointerReleased sees a press that ends inside
        // that row.
        if(selectedItem!=-1){
        	drawSel争霸军团信息(g);
        }
    }

	/**
	 * Draws a taller panel on area 7 (its height plus 114) and a header strip on area 5, moved 58
	 * px down. It then draws the selected guild's logo and seven text lines next to area 6, each
	 * also shifted 58 px down.
	 */
	private void drawSel争霸军团信息(Graphics g) {
		int patchW = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntWidth()/3;
        int patchH = curImgHUD.getAction(10).getFrameId(0).getRectangle().getIntHeight()/3;
        float width =curHUDArea[7].getWidth()+50;
        float height =curHUDArea[7].getHeight() + 114;

        curImgHUD.getAction(10).getFrameId(0).paintNinePatch(g, curHUDArea[7].centerX(), curHUDArea[7].centerY(),
        		width, height, patchW, patchH);
        curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[5].centerX(), curHUDArea[5].centerY()+58, 0, false, 1.02f, 1);
        AllUI.font.drawString(g, StaticsVariables.curLan.information, curHUDArea[5].x + 5, curHUDArea[5].centerY() +58,
                Graphics.LEFT | Graphics.VCENTER, -8334337, 16);
        
        // selectedItem holds the released row's id and is used directly as an index into
        // guildRanking.
        GuildRankItem item = StaticsVariables.rankData.guildRanking.get(selectedItem);
        
        // English text uses size 15 instead of 18.
        int fontSize = 18;
        if(StaticsVariables.isEN()){
        	fontSize = 15;
        }
        
        InterstellarCover.legion.drawLegionLogo(
        		g, curHUDArea[6].right() - 70, curHUDArea[6].centerY() +20+58, 0.9f, 0.9f, item.guildIcon, item.guildIconColor,true);
        
        // The lines are 30 px apart; with the -10 and +58 shifts, the first sits 48 px below area
        // 6's centre and the seventh 228 px below it.
        AllUI.font.drawString(g, item.guildName+"", curHUDArea[6].x + 20, curHUDArea[6].centerY() +0-10+58, Graphics.LEFT | Graphics.VCENTER, -1, fontSize);
        AllUI.font.drawString(g, "LV："+item.guildLv, curHUDArea[6].x + 20, curHUDArea[6].centerY() +30-10+58, Graphics.LEFT | Graphics.VCENTER, -1, fontSize);
        AllUI.font.drawString(g, StaticsVariables.curLan.planet+":"+item.planetNumber, curHUDArea[6].x + 20, curHUDArea[6].centerY() +60-10+58, Graphics.LEFT | Graphics.VCENTER, -16745020, fontSize);
        AllUI.font.drawString(g, StaticsVariables.curLan.building+": "+item.buildNum, curHUDArea[6].x + 20, curHUDArea[6].centerY() +90-10+58, Graphics.LEFT | Graphics.VCENTER, -16745020, fontSize);
        AllUI.font.drawString(g, StaticsVariables.curLan.jinshuchanliang+": "+item.metal+"/"+StaticsVariables.curLan.hourShort, curHUDArea[6].x + 20, curHUDArea[6].centerY() +120-10+58, Graphics.LEFT | Graphics.VCENTER, -16745020, fontSize);
        AllUI.font.drawString(g, StaticsVariables.curLan.nengyuanchanliang+": "+item.energy+"/"+StaticsVariables.curLan.hourShort, curHUDArea[6].x + 20, curHUDArea[6].centerY() +150-10+58, Graphics.LEFT | Graphics.VCENTER, -16745020, fontSize);
        AllUI.font.drawString(g, StaticsVariables.curLan.honorValue+": "+item.guildHonorValue, curHUDArea[6].x + 20, curHUDArea[6].centerY() +180-10+58, Graphics.LEFT | Graphics.VCENTER, -16745020, fontSize);
	}

	/**
	 * This is left empty, because selection is handled by each row's own pointerReleased.
	 */
	public void pointerReleased(float x, float y,int id) {
		
	}

	/**
	 * This is an inner class, so each row reads the enclosing list's curImgHUD, curHUDArea,
	 * itemHeight and selectedItem.
	 */
	class LegionRankItem extends ListItem {

		public GuildRankItem bean;
		
		public boolean buttonPressed;

		public void drawItem(Graphics g, float centerX, float centerY) {
			super.drawItem(g, centerX, centerY);
			
			// Even ids get a background stripe, scaled so the 266x28 frame fills area 1's width
			// and the row height, for example 57/28 ≈ 2.04 vertically.
			if(id%2==0){
				curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[1].centerX(), centerY, 0, false, curHUDArea[1].width/266f, itemHeight/28f);
	        }
			
			if(selectedItem==id){
				curImgHUD.getAction(6).getFrameId(1).paintFrame(g, curHUDArea[1].centerX()-61, centerY, 0, false, 1, 1);
			}
			
			// The rank is id+1, zero-padded to two digits: id 4 gives "05" and id 11 gives "12".
			String no = (id+1)<10?"0"+(id+1):""+(id+1);
			// The first three ids (ranks 01–03) use one colour, and all later ranks use another.
			if(id<3)
			AllUI.font.drawString(g, "No."+no, curHUDArea[1].x+60, centerY , 3, -1, 25);
			else
				AllUI.font.drawString(g, "No."+no, curHUDArea[1].x+60, centerY , 3, -16682059, 25);
			
			InterstellarCover.legion.drawLegionLogo(g, curHUDArea[1].x+60+90+6, centerY, 0.5f, 0.5f, bean.guildIcon, bean.guildIconColor,true);
			
			AllUI.font.drawString(g, bean.guildName, curHUDArea[1].x+60+90+150, centerY , 3, -8334337, 25);
			AllUI.font.drawString(g, ""+StaticsVariables.curLan.planetValue, curHUDArea[1].x+100+330+90, centerY , Graphics.VCENTER|Graphics.RIGHT, -8334337, 25);
			AllUI.font.drawString(g, ""+bean.sumPlanetLv, curHUDArea[1].x+100+330+155, centerY , Graphics.VCENTER|Graphics.RIGHT, -8334337, 25);
			AllUI.font.drawString(g, ""+bean.sumPlanetRewardCrystal, curHUDArea[1].x+730, centerY , Graphics.VCENTER|Graphics.RIGHT, -8334337, 25);
			// The crystal icon sits 20 px left of where the right-aligned number starts, at x+730
			// minus the text width minus 20.
			float stringWidth = AllUI.font.getWidth(""+bean.sumPlanetRewardCrystal);
			curImgHUD.getAction(8).getFrameId(0).paintFrame(g, curHUDArea[1].x+730-stringWidth-20, centerY, 0, true, 0.6f, 0.6f);

		}

		/**
		 * Any press on the row arms it and plays sound 0, with no sub-area check.
		 */
		public void pointerPressed(float x, float y) {
			super.pointerPressed(x, y);
			buttonPressed=true;
			StaticsVariables.sound.playSound(0);
			
		}

		public void pointerReleased(float x, float y, boolean inside) {
			super.pointerReleased(x, y, inside);
			// The selection changes only if the press began on this row and the release is inside.
			// The flag is cleared afterwards in every case, so a later release without a new press
			// does nothing.
			if(buttonPressed){
				if(inside){
					selectedItem = id;
				}
			}
			
			buttonPressed = false;
		}

	}
}
