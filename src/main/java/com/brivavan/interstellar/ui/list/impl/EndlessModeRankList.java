/*
 * Ranks players for the endless wave mode from StaticsVariables.rankData.waveRanking, with one
 * 57-pixel row per entry drawn using the UI_pvpbuzhen sprite. Each row shows the rank number,
 * avatar, nickname, wave count, completion time and crystal reward for that rank, with a stripe on
 * even rows. A tap (a press followed by an inside release) stores the row id in the list-wide
 * selectedItem, which drawItem reads to highlight that row. Because the field is shared, only one
 * row is highlighted at a time.
 */
package com.brivavan.interstellar.ui.list.impl;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.ui.list.List;
import com.brivavan.interstellar.ui.list.ListItem;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.client.interstellar.WaveRankInfo;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.EndlessReward_Def;
import com.ixrerel.ui.AllUI;

import java.util.ArrayList;

public class EndlessModeRankList extends List {
	public Playerr curImg;
	public CollisionArea curArea[];
	
	public int itemHeight = 57;
	public int itemSum;
	/**
	 * -1 highlights no row until a tap stores a row id here.
	 */
	public int selectedItem = -1;
	
	public EndlessModeRankList(CollisionArea scollArea) {
		super(scollArea);
	}

	@Override
	public void initData() {
		super.clear();
		ArrayList<ListItem> is = new ArrayList<>();
				
		for(int i =0;i<StaticsVariables.rankData.waveRanking.size();i++) {
			EndlessModeRankItem item = new EndlessModeRankItem();
			item.bean = StaticsVariables.rankData.waveRanking.get(i);
			is.add(item);
		}
		
		super.setListItems(is,itemHeight,1,true);
	}
	
	public Playerr curImgHUD = new Playerr(Sys.spriteRoot + "UI_pvpbuzhen", true, true, false);
	/**
	 * Area 1 of frame 4 anchors every column of a row.
	 */
	public CollisionArea curHUDArea[] = curImgHUD.getAction(0).getFrame(4).getReformedCollisionAreas(Global.halfHUDW, Global.halfHUDH);

	class EndlessModeRankItem extends ListItem {
		public boolean buttonPressed;
		public WaveRankInfo bean;

		@Override
		public void drawItem(Graphics g, float offsetX, float dy) {
			super.drawItem(g, offsetX, dy);

			// striped background on every other row
			if (id % 2 == 0)
				curImgHUD.getAction(10).getFrameId(1).paintFrame(g, curHUDArea[1].centerX(), dy, 0, false, curHUDArea[1].width/266.0f, itemHeight/28.0f);
			
			if(selectedItem == id) {
				curImgHUD.getAction(6).getFrameId(1).paintFrame(g, curHUDArea[1].centerX()-61, dy, 0, false, 1f, 1f);
			}
			
			// Rank is 1-based and zero-padded to two digits: id 0 shows "01" and id 11 shows "12".
			String name = (id + 1) < 10 ? "0" + (id + 1) : (id + 1) + "";

			
			// The first three ranks are drawn white and the rest blue.
			if(id<3) {
				AllUI.font.drawString(g, "No."+name, curHUDArea[1].x+60,
						dy, 3,0xffffffff,
						25);
			}else {
				AllUI.font.drawString(g, "No."+name, curHUDArea[1].x+60,
						dy, 3,0xff0173b5,
						25);
			}

			AllUI.drawHead(g, bean.user_avatar, curHUDArea[1].x+60+90+6, dy, 0.5f, 0.5f);

			AllUI.font.drawString(g, bean.user_nick, curHUDArea[1].x+60+90+150, dy,3, 0xff80d3ff,
					25);


			AllUI.font.drawString(g,StaticsVariables.curLan.waveNum+" : "+bean.wave_count,
					curHUDArea[1].x+60+90+150+200, dy,3, 0xff80d3ff,
					25);


			// completion time in milliseconds shown as minutes and seconds
			int m = (int) bean.completion_time / 1000 / 60;
			// 125000 ms gives m = 2 and s = 5, drawn as "2 '5" because seconds are not padded.
			int s = (int) bean.completion_time / 1000 % 60;
			AllUI.font.drawString(g,StaticsVariables.curLan.boshuPaihang[3]+" "+m+" '"+s,
					curHUDArea[1].x+60+90+150+200+150, dy,6, 0xff80d3ff,
					25);
			
			curImgHUD.getAction(8).getFrameId(0).paintFrame(g , curHUDArea[1].x+60+90+150+200+150+230, dy, 0, true, 0.6f, 0.6f);

			// Reward is looked up by the 1-based rank, so id 0 asks for rank 1.
			AllUI.font.drawString(g, EndlessReward_Def.getCrystalReward(id+1) + "", curHUDArea[1].x+60+90+150+200+150+250,
					dy, 6, 0xff80d3ff, 25);
		}

		
		@Override
		public void pointerPressed(float px, float py) {
			super.pointerPressed(px, py);
			buttonPressed = true;
			StaticsVariables.sound.playSound(0);
		}

		@Override
		public void pointerReleased(float px, float py, boolean inside) {
			super.pointerReleased(px, py, inside);
			if (buttonPressed && inside) {
				// Overwriting the shared field moves the highlight away from any previously tapped
				// row.
				selectedItem = id;
			}
			buttonPressed = false;

		}

	}

	@Override
	public void paint(Graphics g,float dx,float dy) {
		super.paint(g,dx,dy);
	}
	
	/**
	 * Releases that come with a place id are ignored.
	 */
	public void pointerReleased(float px,float py,int placeId) {
		
	}
	
	
}
