/*
 * Static helpers draw an item icon and look up an item's name, description or quality from its ID.
 * UserBiz.getTableIndex selects the definition table: weapon items, materials, pieces or common
 * items. Drawing maps UserBiz.getItemType through that table's index lookup, while text and
 * quality lookups scan the table for a matching WangRuiID.
 */
package com.ixrerel.ui;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.def.Common_Def;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.Material_Def;
import com.brivavan.user.interstellar.def.Piece_def;

public class ItemPainter {
	/**
	 * The sprite sheets are loaded once when the class is initialised and shared by all calls.
	 */
	public static Playerr weaponAnim = new Playerr(Sys.spriteRoot + "UI_weapon", true,
			true, false);
	public static Playerr commonAnim = new Playerr(Sys.spriteRoot
			+ "UI_OperateItems", true, true, false);

	public static void drawWeapon(Graphics g, int itemID, float x, float y,
			float s, float r) {
		final int index = Item_Def.getItemsID(itemID);
		// A negative index means the id is not in the table, so nothing is drawn.
		if (index < 0)
			return;

		// The 30·r vertical offset grows with the second scale factor.
		weaponAnim.getAction(0).getFrameId(index)
				.paintFrame(g, x, y + 30 * r, 0, true, s, r);

	}

	public static void drawMaterial(Graphics g, int itemID, float x, float y,
			float s, float r) {

		final int index = Material_Def.getMaterialID(itemID);
		
		if (index < 0)
			return;

		// Materials use their own paint object, scaled only by s; r is ignored.
		StaticsVariables.materials[index].paint(g,x,y, s);
	}

	public static void drawCommon(Graphics g, int itemID, float x, float y,
			float s, float r) {
		final int index = Common_Def.getCommonID(itemID);
		
		if (index < 0)
			return;
		
		commonAnim.getAction(0).getFrameId(index).paintFrame(g, x, y, 0, true, s, r);
	}

	public static void drawItem(Graphics g, int itemID, float x, float y,
			float s, float r) {
		switch (UserBiz.getTableIndex(itemID)) {
		case 0:
			drawWeapon(g,UserBiz.getItemType(itemID), x,y, s,r );
			break;
		case 1:
			drawMaterial(g, UserBiz.getItemType(itemID), x,y, s,r);
			break;
		case 2:
			int kind=UserBiz.getItemType(itemID);
			int pieceIndex=Piece_def.getPieceID(kind);
			Piece_def.getShipType(pieceIndex);
			// Piece cards are drawn from the raw kind; the piece index lookup does not change what
			// is drawn.
			StaticsVariables.drawWeaponCard(g, kind, x, y, s);
			break;
		case 3:
			drawCommon(g, UserBiz.getItemType(itemID), x,y, s,r);
			break;
		}
	}
	
	/**
	 * The scan is linear and returns the first match; an unknown table or id gives an empty
	 * string.
	 */
	public static String getName(int itemID){
		switch (UserBiz.getTableIndex(itemID)) {
		case 0:
			for(int i=0;i<Item_Def.datas.length;i++){
				if(Item_Def.datas[i].WangRuiID==itemID){
					return Item_Def.getName(i);
				}
			}
			break;
		case 1:
			for(int i=0;i<Material_Def.datas.length;i++){
				if(Material_Def.datas[i].WangRuiID==itemID){
					return Material_Def.getName(i);
				}
			}
			break;
		case 2:
			for(int i=0;i<Piece_def.datas.length;i++){
				if(Piece_def.datas[i].WangRuiID==itemID){
					return Piece_def.getName(i);
				}
			}
			break;
		case 3:
			for(int i=0;i<Common_Def.datas.length;i++){
				if(Common_Def.datas[i].WangRuiID==itemID){
					return Common_Def.getName(i);
				}
			}
			break;
		}
		
		return "";
	}
	
	/**
	 * Uses the same lookup as getName but returns the description; misses give an empty string.
	 */
	public static String getDes(int itemID){
		switch (UserBiz.getTableIndex(itemID)) {
		case 0:
			for(int i=0;i<Item_Def.datas.length;i++){
				if(Item_Def.datas[i].WangRuiID==itemID){
					return Item_Def.getDes(i);
				}
			}
			break;
		case 1:
			for(int i=0;i<Material_Def.datas.length;i++){
				if(Material_Def.datas[i].WangRuiID==itemID){
					return Material_Def.getDes(i);
				}
			}
			break;
		case 2:
			for(int i=0;i<Piece_def.datas.length;i++){
				if(Piece_def.datas[i].WangRuiID==itemID){
					return Piece_def.getDes(i);
				}
			}
			break;
		case 3:
			for(int i=0;i<Common_Def.datas.length;i++){
				if(Common_Def.datas[i].WangRuiID==itemID){
					return Common_Def.getDes(i);
				}
			}
			break;
		}
		
		return "";
	}
	
	/**
	 * Unmatched ids fall back to quality 1.
	 */
	public static int getQuality(int itemID){
		switch (UserBiz.getTableIndex(itemID)) {
		case 0:
			for(int i=0;i<Item_Def.datas.length;i++){
				if(Item_Def.datas[i].WangRuiID==itemID){
					return Item_Def.datas[i].Quality;
				}
			}
			break;
		case 1:
			for(int i=0;i<Material_Def.datas.length;i++){
				if(Material_Def.datas[i].WangRuiID==itemID){
					return Material_Def.datas[i].Quality;
				}
			}
			break;
		case 2:
			for(int i=0;i<Piece_def.datas.length;i++){
				if(Piece_def.datas[i].WangRuiID==itemID){
					return Piece_def.datas[i].Quality;
				}
			}
			break;
		case 3:
			for(int i=0;i<Common_Def.datas.length;i++){
				if(Common_Def.datas[i].WangRuiID==itemID){
					return Common_Def.datas[i].Quality;
				}
			}
			break;
		}
		
		return 1;
	}
	
	/**
	 * Qualities 1 to 5 map to signed 32-bit packed values; any other quality returns the quality-1
	 * value.
	 */
	public static int getQualityColor(int itemID){
		int quality=getQuality(itemID);
		switch(quality){
			case 1:
				return -1;
			case 2:
				return -16711936;
			case 3:
				return -16776961;
			case 4:
				return -65281;
			case 5:
				return -256;
		}
		return -1;
	}
	
	/**
	 * Uses the same quality mapping as 24-bit values without a top byte; unknown qualities get the
	 * quality-1 value.
	 */
	public static int getQualityColor2(int itemID){
		int quality=getQuality(itemID);
		switch(quality){
			case 1:
				return 0xffffff;
			case 2:
				return 0x23cc00;
			case 3:
				return 0x4488ff;
			case 4:
				return 0xdd00dd;
			case 5:
				return 0xf7d419;
		}
		return 0xffffff;
	}
}
