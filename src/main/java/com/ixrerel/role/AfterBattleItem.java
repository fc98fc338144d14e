/*
 * Builds and orders the items shown after a battle. Each instance keeps an item id (`type`), a
 * `quality` and a `kind` code: 101, 102 and 103 draw as materials, 104 as an item card, and 108 as
 * a card resolved through UserBiz. paint() zooms the icon in from triple size and adds the quality
 * frame and name once it settles. The static methods work on the shared afterBattleItems list:
 * they sort it for display and count its entries by quality.
 */
package com.ixrerel.role;

import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.Piece_def;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.ItemPainter;

import java.util.Collections;

public class AfterBattleItem extends StaticsVariables{
	/**
	 * Both coordinates start far outside any screen, so a paint before the caller assigns a
	 * position draws nothing visible.
	 */
	public float x = -1e8f,y=-1e8f;
	public float extraScale;
	public int type,quality;
	public int kind;

	public AfterBattleItem(int type,int quality,int kind) {
		this.type = type;
		this.quality = quality;
		this.kind = kind;
		// The zoom starts at 3 and each paint() subtracts 0.4: 3, 2.6, 2.2, 1.8, 1.4, then about
		// 1, where it is clamped.
		extraScale = 3;
	}
	
	public int getKind() {
		return kind;
	}

	public void run(){
		
	}

	public void paint(Graphics g){
		// The check runs before the decrement, so the sound belongs to the call on which the scale
		// reads 2.6, one paint after creation.
		if(extraScale == 2.6f){
			sound.playSound(17);
		}
		if((extraScale-=0.4f)<=1f){
			extraScale = 1;
		}
		int fontSize;
		if(StaticsVariables.isEN()){
			fontSize = 9;
		}else{
			fontSize = 12;
		}
		
		switch (getKind()) {
		case 101:
			materials[Materials.getID(type)].paint(g, x, y+itemPianYiY, 0.9f*extraScale);
			// The quality frame and the name are drawn only once the zoom has settled at 1, so
			// they appear after the pop-in ends.
			if(extraScale<=1) {
				weaponAnim.getAction(6).getFrameId(quality).paintFrame(g,x, y+50+itemPianYiY, 0, true,0.61f*extraScale, extraScale*0.9f);
				AllUI.font.drawString(g, materials[Materials.getID(type)].name, x, y+49+itemPianYiY, 3, -1, fontSize);
			}
			break;
		case 102:
			materials[Materials.getID(type)].paint(g, x, y+itemPianYiY, 0.9f*extraScale);
			if(extraScale<=1) {
				weaponAnim.getAction(6).getFrameId(quality).paintFrame(g,x, y+50+itemPianYiY, 0, true,0.61f*extraScale, extraScale*0.9f);
				AllUI.font.drawString(g, materials[Materials.getID(type)].name, x, y+49+itemPianYiY, 3, -1, fontSize);
			}
			break;
		case 103:
			materials[Materials.getID(type)].paint(g, x, y+itemPianYiY, 0.9f*extraScale);
			if(extraScale<=1) {
				weaponAnim.getAction(6).getFrameId(quality).paintFrame(g,x, y+50+itemPianYiY, 0, true,0.61f*extraScale, extraScale*0.9f);
				AllUI.font.drawString(g, materials[Materials.getID(type)].name, x, y+49+itemPianYiY, 3, -1, fontSize);
			}
			break;
		case 104:
			// Kind 104 draws frame 0 as a backdrop and then the item card over it, shifted up by
			// 20.
			weaponAnim.getAction(6).getFrameId(0).paintFrame(g,x, y+itemPianYiY, 0, true,0.9f*extraScale, extraScale*0.9f);
			drawWeaponCard(g, type, x, y-20+itemPianYiY, 0.4f*extraScale);
			if(extraScale<=1) {
				weaponAnim.getAction(6).getFrameId(quality).paintFrame(g,x, y+50+itemPianYiY, 0, true,0.61f, 0.9f);
				AllUI.font.drawString(g, Item_Def.getName(Item_Def.getItemsID(type)), x, y+49+itemPianYiY, 3, -1, fontSize);
			}
			break;
		case 108:
			// This local shadows the field: the card uses the resolved type, while the name still
			// uses the raw this.type.
			int type = UserBiz.getItemType(this.type);
			Piece_def.getShipType(Piece_def.getPieceID(type));
			drawWeaponCard(g, type, x, y-13+itemPianYiY, 0.7f*extraScale);
			if(extraScale<=1) {
				weaponAnim.getAction(6).getFrameId(quality).paintFrame(g,x, y+50+itemPianYiY, 0, true,0.61f, 0.9f);
				AllUI.font.drawString(g, ItemPainter.getName(this.type), x, y+49+itemPianYiY, 3, -1, fontSize);
			}
			break;
		}
	}
	
	/**
	 * Three bubble passes over the shared list. The first orders by quality, highest first, and
	 * swaps only on strictly lower quality, so equal qualities keep their order.
	 */
	public static void sortAfterBattleItem() {
		for (int i = 0; i < afterBattleItems.size()-1; i++) {//外层循环控制排序趟数
		    for (int j = 0; j < afterBattleItems.size()-1-i; j++) {//内层循环控制每一趟排序多少次
		    	AfterBattleItem start = afterBattleItems.get(j);
		    	AfterBattleItem end = afterBattleItems.get(j+1);
				if (start.quality< end.quality) {
					Collections.swap(afterBattleItems, j, j + 1);
				}
		    }
		}
		
		// Swaps happen only between a kind-108 entry and a different kind. Kind-108 entries move
		// one slot forward per pass, and each group keeps the quality order from the first pass.
		for (int i = 0; i < afterBattleItems.size()-1; i++) {//外层循环控制排序趟数
		    for (int j = 0; j < afterBattleItems.size()-1-i; j++) {//内层循环控制每一趟排序多少次
		    	AfterBattleItem start = afterBattleItems.get(j);
		    	AfterBattleItem end = afterBattleItems.get(j+1);
		    	if(start.getKind() == 108){
		    		continue;
		    	}
		    	if(end.getKind() == 108){
				    Collections.swap(afterBattleItems, j, j + 1);
		    	}
		    }
		}
		
		// Kind-108 pairs are skipped, so this moves kind-104 entries forward past the rest without
		// passing the 108 entries already at the front.
		for (int i = 0; i < afterBattleItems.size()-1; i++) {//外层循环控制排序趟数
		    for (int j = 0; j < afterBattleItems.size()-1-i; j++) {//内层循环控制每一趟排序多少次
		    	AfterBattleItem start = afterBattleItems.get(j);
		    	AfterBattleItem end = afterBattleItems.get(j+1);
		    	if(start.getKind() == 108){
		    		continue;
		    	}
		    	if(end.getKind() == 108){
		    		continue;
		    	}
		    	if(start.getKind() == 104){
		    		continue;
		    	}
		    	if(end.getKind() == 104){
		    		Collections.swap(afterBattleItems, j, j + 1);
		    	}
		    }
		}
	}
	
	/**
	 * Counts list entries of kinds 101–104 or 108 whose quality equals the argument. Other kinds
	 * are ignored.
	 */
	public static int getBattleItemNum(int quality){
		int num = 0;
		for (int i = 0; i < afterBattleItems.size(); i++) {
	    	AfterBattleItem start = afterBattleItems.get(i);
	    	if(start.getKind()==104||start.getKind()==101||
	    			start.getKind()==102||start.getKind()==103||start.getKind()==108){
	    		if(start.quality == quality){
	    			num++;
	    		}
	    	}
		}
		
		return num;
	}
	
	public static int getAllBattleItemNum(){
		int num = 0;
		// Sums the counts for qualities 1 through 5 only. Entries with any other quality are left
		// out of the total.
		for (int i = 1; i < 6; i++) {
	    	num += getBattleItemNum(i);
		}
		
		return num;
	}
}
