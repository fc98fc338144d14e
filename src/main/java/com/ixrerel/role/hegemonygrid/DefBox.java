/*
 * Draws one reward item with a pop-in effect. Each paint call shrinks extraScale toward 1, and the
 * quality band and name label appear only at full size. kind chooses the sprite source: materials,
 * weapon card, piece card or operateItem frames. type, quality and itemData supply the item, grade
 * and count. initSortItem reorders the inherited shared defBoxes list in place.
 */
package com.ixrerel.role.hegemonygrid;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.Piece_def;
import com.brivavan.worldbattle.DefRewardItem;
import com.ixrerel.role.Materials;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.ItemPainter;

import java.util.Collections;

public class DefBox extends StaticsVariables{
	//可以是宝箱
	//可以是兵武卡
	//可以是碎片
	//总之宝箱礼包盒子，所有都是这个类
	public static Playerr operateItem = new Playerr(Sys.spriteRoot + "UI_OperateItems", true, true, false);
	/**
	 * Supplies boxId for isBox, number for the count suffix and wangruiId for operateItem labels.
	 * It must be set before paint or sorting.
	 */
	public DefRewardItem itemData;
	//=================动画成员================================
	public float x = -1e8f;
	/**
	 * x and y start at -1e8f, so a box painted before a caller places it lands far off screen.
	 */
	public float y = -1e8f;
	public int type;
	public int quality;
	public int kind;
	/**
	 * paint lowers this by 0.4 per call and clamps it at 1, so from 3 the box reaches full size on
	 * the fifth call.
	 */
	public float extraScale = 3;
	//=================end====================================
	
	public DefBox(int type,int quality,int kind) {
		this.type = type;
		this.quality = quality;
		this.kind = kind;
	}
	
	public int getKind() {
		return kind;
	}

	public boolean isBox() {
		return itemData.boxId>=0;
	}

	public void run() {
		
	}

	public void paint(Graphics g) {
		// Plays sound 17 when the value left by the previous call equals 2.6f exactly.
		if(extraScale == 2.6f) {
			sound.playSound(17);
		}
		extraScale -= 0.4f;
		if(extraScale<=1) {
			extraScale=1f;
		}
		int fontSize = 12;
		if(isEN()) {
			fontSize = 9;
		}
		String num = "";
		// The count suffix shows only for more than one item, and only the material and
		// operateItem kinds append it.
		if(itemData.number>1) {
			num += "x"+itemData.number;
		}
		switch (getKind()) {
		case 101:
		case 102:
		case 103:
			materials[Materials.getID(type)].paint(g, x, y+itemPianYiY,0.9f*extraScale);
			if(extraScale<=1) {
				weaponAnim.getAction(6).getFrameId(quality).paintFrame(g, x, y+50+itemPianYiY, 0, true, 0.61f*extraScale, 0.9f*extraScale);
				AllUI.font.drawString(g, materials[Materials.getID(type)].name+num, x, y+49+itemPianYiY, Graphics.VCENTER | Graphics.HCENTER, -1,fontSize);
			}
			break;
		case 104:
			weaponAnim.getAction(6).getFrameId(0).paintFrame(g, x, y+itemPianYiY, 0, true, 0.9f*extraScale, 0.9f*extraScale);
			drawWeaponCard(g, type, x, y-20+itemPianYiY, 0.4f*extraScale);
			if(extraScale<=1) {
				weaponAnim.getAction(6).getFrameId(quality).paintFrame(g, x, y+50+itemPianYiY, 0, true, 0.61f, 0.9f);
				AllUI.font.drawString(g, Item_Def.getName(Item_Def.getItemsID(type)), x, y+49+itemPianYiY, Graphics.VCENTER | Graphics.HCENTER, -1,fontSize);
			}
			break;
		case 108:
			// Kind 108 draws its card from UserBiz.getItemType(type) rather than from type itself.
			int shipType = UserBiz.getItemType(type);
			Piece_def.getShipType(Piece_def.getPieceID(shipType));
			drawWeaponCard(g, shipType, x, y-13+itemPianYiY, 0.7f*extraScale);
			if(extraScale<=1) {
				weaponAnim.getAction(6).getFrameId(quality).paintFrame(g, x, y+50+itemPianYiY, 0, true, 0.61f, 0.9f);
				AllUI.font.drawString(g, ItemPainter.getName(type), x, y+49+itemPianYiY, Graphics.VCENTER | Graphics.HCENTER, -1,fontSize);
			}
			break;
		case 105:
		case 106:
		case 109:
		case 110:
			// Kinds 105, 106, 109 and 110 use frames 0, 1, 11 and 12 of operateItem action 0.
			int kind = getKind();
			int frame = 0;
			if(kind==105){
				frame = 0;
			}else if(kind==106){
				frame = 1;
			}else if(kind==109){
				frame = 11;
			}else if(kind==110){
				frame = 12;
			}
			operateItem.getAction(0).getFrameId(frame).paintFrame(g, x, y+itemPianYiY, 0, true, 0.9f*extraScale, 0.9f*extraScale);
			if(extraScale<=1) {
				weaponAnim.getAction(6).getFrameId(quality).paintFrame(g, x, y+50+itemPianYiY, 0, true, 0.61f, 0.9f);
				AllUI.font.drawString(g, ItemPainter.getName(itemData.wangruiId)+num, x, y+49+itemPianYiY, Graphics.VCENTER | Graphics.HCENTER, -1,fontSize);
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Three bubble passes, each swapping only adjacent pairs that are both boxes, so non-box
	 * entries keep their places and boxes never cross them. The passes order boxes by descending
	 * quality, then move kind 108 first, then move 104 ahead of the rest. Swaps need strict
	 * conditions, so earlier order survives within each group. Example: [101 q1, 104 q3, 108 q2]
	 * becomes [104 q3, 108 q2, 101 q1], then [108 q2, 104 q3, 101 q1].
	 */
	public static void initSortItem() {
		//排序
		for (int i = 0; i < defBoxes.size()-1; i++) {
			for (int j = 0; j < defBoxes.size()-1-i; j++) {
				if(defBoxes.get(j).quality<defBoxes.get(j+1).quality
						&& defBoxes.get(j).isBox() && defBoxes.get(j+1).isBox()) {
					Collections.swap(defBoxes, j, j+1);
				}
			}
		}
		for (int i = 0; i < defBoxes.size()-1; i++) {
			for (int j = 0; j < defBoxes.size()-1-i; j++) {
				if(defBoxes.get(j).isBox() && defBoxes.get(j+1).isBox()
						&& defBoxes.get(j).getKind()!=108 && defBoxes.get(j+1).getKind()==108) {
					Collections.swap(defBoxes, j, j+1);
				}
			}
		}
		for (int i = 0; i < defBoxes.size()-1; i++) {
			for (int j = 0; j < defBoxes.size()-1-i; j++) {
				if(defBoxes.get(j).getKind()!=108&& defBoxes.get(j+1).getKind()!=108
						&&defBoxes.get(j).isBox() && defBoxes.get(j+1).isBox()
						&& defBoxes.get(j).getKind()!=104 && defBoxes.get(j+1).getKind()==104) {
					Collections.swap(defBoxes, j, j+1);
				}
			}
		}
	}
}
