/*
 * Shows a modal detail panel and handles its touches; the layout is picked by the shared static
 * UI_Info.infoStatus (-16 to -9). The panels are material info, card upgrade with two or three
 * materials, shop items priced in coins, crystals or both, and skill-tree entries. init loads the
 * sprite sheet for the current status and builds curHUDArea (plus curHUDArea2 for upgrades) from
 * its collision frames. paintHUD draws against those areas and PressedHUD/ReleasedHUD hit-test
 * them, so init must run after infoStatus changes and before painting or input. Actions go out as
 * ClientMessage requests whose success callbacks update savedata[0]; closing sets infoStatus to
 * -8.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.interstellar.net.ClientFunctions;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.FrontEvent;
import com.brivavan.interstellar.net.Message;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.Statics.StaticsVariables_Arraylist;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.StorageCard_Data;
import com.brivavan.user.interstellar.def.DropRate_Def;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.Material_Def;
import com.brivavan.user.interstellar.def.Piece_def;
import com.brivavan.user.interstellar.def.SkillTree_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.role.CardInfo;
import com.ixrerel.role.Effect;
import com.ixrerel.role.EffectSkillUp;
import com.ixrerel.role.equipment.AllEquipment;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.ui.dialog.CallBack;
import com.ixrerel.utils.GameMath;

import java.util.ArrayList;

public class UI_Info extends AllUI {
	/**
	 * Card stat view built by initPropInfo for upgrade and shop panels, positioned on a curHUDArea
	 * entry; paint and press code checks it for null before use, and init does not clear it.
	 */
	public CardInfo cardinfo;
	/**
	 * Sprite sheet that drawCoStar uses to draw the mission star where a material can be found;
	 * init re-creates it if it has been set to null.
	 */
	public Playerr ballBottom = new Playerr(Sys.spriteRoot + "UI_lvselect", true,
			true, false);

	/**
	 * Distance left of screen centre for the card panel on upgrade screens; init places curHUDArea
	 * with it and drawProp paints the panel frame with it, so both stay aligned only if this one
	 * value drives both.
	 */
	public int matirialsOffBG = 225;// 背景离中点的距离
	/**
	 * Distance right of screen centre for the material panel; used by init for curHUDArea2 and by
	 * both upgrade draw methods, so touch areas and drawn frames share this offset.
	 */
	public int matirialsOffBG2 = 230;// 背景离中点的距离

	/**
	 * Touch areas of the right-hand material panel, set only for statuses -15 and -14 from frame 2
	 * or 3 of action 0.
	 */
	public CollisionArea[] curHUDArea2;
	/**
	 * Index into curHUDArea2 hit at press time, -1 when none; ReleasedHUD acts only when the
	 * release hits the same index and then resets it to -1.
	 */
	public int pressMenuHUD2 = -1;
	/**
	 * Press position kept so MoveHUD can tell a drag (more than 10 px away) from a hold.
	 */
	public float pressX, pressY; // touch的坐标

	@Override
	public void init() {
		// Skill-number effects and their timers are reset on every init so effects from a previous
		// panel do not carry into this one.
		effectSkillUps.clear();
		effectSkillUpTime = 999999;
		effectSkillUpNum = 0;
		if (null == ballBottom)
			ballBottom = new Playerr(Sys.spriteRoot + "UI_lvselect", true,
					true, false);
		// The switch below runs after super.init, so the sprite sheet and areas it assigns are the
		// ones left in place for painting and hit-testing.
		super.init();
		// Each case loads the status's sprite sheet and turns one frame's collision boxes into
		// screen areas centred at the given point; the default case leaves curImgHUD and
		// curHUDArea as they were.
		switch (UI_Info.infoStatus) {
		case -16:// 材料信息
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_shipyard", true,
					true, false);
			// Action 15 frame 1 is also the frame drawInfo材料 paints, so the touch areas line up
			// with the drawing.
			curHUDArea = curImgHUD.getAction(15).getFrameId(1)
					.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			break;
		case -15:// 三材料升级
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_shipyard", true,
					true, false);
			// Left card panel areas are centred matirialsOffBG left of centre, e.g. halfScrW 640
			// puts them around x 415; drawProp paints action 0 frame 1 at the same offset.
			curHUDArea = curImgHUD.getAction(0).getFrameId(1)
					.getReformedCollisionAreas(Global.halfScrW - matirialsOffBG,
							Global.halfScrH);

			// Frame 2 holds the three-material layout; drawInfo三材料升级 paints that same frame at
			// +matirialsOffBG2, e.g. x 870 for halfScrW 640.
			curHUDArea2 = curImgHUD.getAction(0).getFrameId(2)
					.getReformedCollisionAreas(
							Global.halfScrW + matirialsOffBG2, Global.halfScrH);
			// initPropInfo reads curHUDArea[11], so it must come after curHUDArea is assigned
			// above.
			initPropInfo();
			break;
		case -14:// 两材料升级
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_shipyard", true,
					true, false);
			curHUDArea = curImgHUD.getAction(0).getFrameId(1)
					.getReformedCollisionAreas(Global.halfScrW - matirialsOffBG,
							Global.halfScrH);

			// Frame 3 holds the two-material layout, painted by drawInfo两材料升级 at the same offset.
			curHUDArea2 = curImgHUD.getAction(0).getFrameId(3)
					.getReformedCollisionAreas(
							Global.halfScrW + matirialsOffBG2, Global.halfScrH);
			initPropInfo();
			break;
		case -13:// 宝石道具
		case -11:// 金币道具
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_shop", true,
					true, false);
			// Coin-only and crystal-only shop panels share frame 2 of action 0, so their area
			// indices (0 close, 10 buy, 11 to 16 stat rows) match.
			curHUDArea = curImgHUD.getAction(0).getFrameId(2)
					.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			initPropInfo();
			break;
		case -12:// 金币宝石道具
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_shop", true,
					true, false);
			// Layout with two buy buttons; areas 10 and 13 are the coin and crystal buttons
			// handled by releaseHUD金币宝石道具.
			curHUDArea = curImgHUD.getAction(0).getFrame(3)
					.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			initPropInfo();
			break;
		case -10:// 主动技能
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_technology", true,
					true, false);
			// Skill layouts: area 5 is the study button, and in this layout area 6 is the equip
			// button.
			curHUDArea = curImgHUD.getAction(0).getFrame(3)
					.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			break;
		case -9:// 被动技能
			curImgHUD = new Playerr(Sys.spriteRoot + "UI_technology", true,
					true, false);
			curHUDArea = curImgHUD.getAction(0).getFrame(4)
					.getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds cardinfo for the current status at curHUDArea[11], or at [7] for the coin-and-crystal
	 * layout. It is called from init and again after each successful upgrade so the card shows the
	 * new level.
	 */
	public void initPropInfo() {
		switch (UI_Info.infoStatus) {
		case -15:
		case -14:
			// For upgrade panels the card takes type and level from the stored card at selID; if
			// there are no stored cards or selID is negative, cardinfo keeps its previous value.
			if (isCanGetstoreCardsSelIDIndex()) {
				cardinfo = new CardInfo(
						savedata[0].storeCardsData.get(selID).getType(),
						savedata[0].storeCardsData.get(selID).getLevel(
								savedata[0]), curHUDArea[11].x,
						curHUDArea[11].y, (byte) 2);

			}
			break;
		case -13:
		case -11:
			// Shop items show level 0 and map selID to a card type through EQUIPTYPE.
			cardinfo = new CardInfo(EQUIPTYPE[selID], 0, curHUDArea[11].x,
					curHUDArea[11].y, (byte) 2);
			break;
		case -12:
			// When selType has kind 12 the entry is read through Piece_def, and the card shows the
			// ship type that Piece_def maps selID to, matching the kind-12 branch in paintHUD.
			if (StaticsFunction.getKind(selType) == 12)
			{
				int shipType = Piece_def.getShipType(selID);
				cardinfo = new CardInfo(shipType, 0, curHUDArea[7].x,
						curHUDArea[7].y, (byte) 2);
			} else {
				cardinfo = new CardInfo(EQUIPTYPE[selID], 0, curHUDArea[7].x,
						curHUDArea[7].y, (byte) 2);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * True when the skill is not locked (rank -1 is the locked value that the draw methods paint
	 * with the locked frame), enough points remain for one more rank, and the rank is below the
	 * maximum Lv. Example: rank 2, Lv 3, Point 2, 5 points left gives true; at rank 3 it gives
	 * false.
	 */
	public boolean isCanStudy(int skillIndex) {
		return savedata[0].skillData.getUnlockSkill()[skillIndex] >= 0
				&& getRemainPointNum() >= SkillTree_Def.datas[skillIndex].Point
				&& savedata[0].skillData.getUnlockSkill()[skillIndex] < SkillTree_Def.datas[skillIndex].Lv;
	}

	/**
	 * Equipping needs at least one studied rank and an active skill; rank 0 or -1 gives false.
	 */
	public boolean isCanEquip(int skillIndex) {
		return savedata[0].skillData.getUnlockSkill()[skillIndex] >= 1
				&& SkillTree_Def.isActiveSkill(skillIndex);
	}

	/**
	 * Guards initPropInfo: needs a non-null, non-empty storeCardsData and a non-negative selID.
	 */
	public boolean isCanGetstoreCardsSelIDIndex() {
		return savedata[0].storeCardsData != null
				&& savedata[0].storeCardsData.size() > 0 && selID >= 0;
	}

	/**
	 * Expands the skill description template: each '$' becomes |Num × rank| and each '&' becomes
	 * |Num × rank| / 30 cut to two decimals; other characters are copied. Example: Num 10, rank 1
	 * gives '$' as 10 and '&' as 0.33, because 0.333 × 100 is truncated to 33 and divided by 100.
	 */
	public String getSkillIntro(int skillIndex) {
		String intro = "";
		// A negative index returns early, before any array is indexed with it.
		if (skillIndex < 0) {
			return "";
		}
		String des = SkillTree_Def.getDes(skillIndex);
		byte skillLevel = savedata[0].skillData.getUnlockSkill()[skillIndex];
		// Locked (-1) and unstudied (0) skills describe their rank-1 values, so the text never
		// multiplies by zero or a negative rank.
		if (skillLevel <= 0) {
			skillLevel = 1;
		}
		for (int i = 0; i < des.length(); i++) {
			if (des.charAt(i) == '$') {
				intro += Math.abs(SkillTree_Def.datas[skillIndex].Num
						* skillLevel);
			} else if (des.charAt(i) == '&') {
				intro += ((int) (Math
						.abs((SkillTree_Def.datas[skillIndex].Num * skillLevel) / 30.0f) * 100)) / 100.0f;
			}
			else
			{
				intro += des.charAt(i);
			}
		}
		return intro;
	}

	/**
	 * Effects painted by both skill panels; init clears the list.
	 */
	public ArrayList<EffectSkillUp> effectSkillUps = new ArrayList<EffectSkillUp>();// 技能数字的特效
	public final int totalEffectSkillUpNum = 5;// 同一时间技能特效数量
	public int effectSkillUpNum = 0;// 技能特效序号
	public final int perEffectSkillUpTime = 5;// 加一个技能特效的间隔时间
	/**
	 * Timer reset to 999999 by init; the code here only assigns it.
	 */
	public int effectSkillUpTime = 999999;
	/**
	 * Frame counter for the "+level" text in drawProp; an upgrade success sets it to 0, and
	 * drawProp increments it once per paint.
	 */
	public int lvupTime = 99999;// 强化升级特效

	@Override
	public void paintHUD(Graphics g) {
		// Each status draws the dimming layer through drawMengban and then its panel; for -12 the
		// kind of selType picks the piece view or the item view, the same test initPropInfo uses.
		switch (UI_Info.infoStatus) {
		case -16:
			drawMengban(g);
			drawInfo材料(g);
			break;
		case -15:
			drawMengban(g);
			drawInfo三材料升级(g);
			break;
		case -14:
			drawMengban(g);
			drawInfo两材料升级(g);
			break;
		case -13:
			drawMengban(g);
			drawInfo宝石道具(g);
			break;
		case -12:
			drawMengban(g);
			if (StaticsFunction.getKind(selType) == 12)
			{
				drawInfo金币宝石碎片(g);
			} else {
				drawInfo金币宝石道具(g);
			}
			break;
		case -11:
			drawMengban(g);
			drawInfo金币道具(g);
			break;
		case -10:
			drawMengban(g);
			drawInfo主动技能(g);
			break;
		case -9:
			drawMengban(g);
			drawInfo被动技能(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Skill panel with only a study button. The icon depends on the stored rank: -1 draws the
	 * locked frame and a small icon; 0 adds the action 2 overlay; a rank of 1 or more draws the
	 * action 14 frame, a faded copy of the icon, an equipped marker if selID is in equipSkill, and
	 * the full icon 25 px higher.
	 */
	private void drawInfo被动技能(Graphics g) {
		curImgHUD.getAction(0).getFrameId(3)
				.paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2, 0,
						false, 1, 1);
		AllUI.font.drawString(g, SkillTree_Def.getName(UI_Info.selID),
				curHUDArea[1].centerX(), curHUDArea[1].centerY(),
				3, 0xFF000000,
				0xFFFFFFFF, 25);
		// Locked ranks are shown as 0, e.g. rank -1 with Lv 5 prints "Rank : 0 / 5".
		drawName(g, "Rank : "
				+ (savedata[0].skillData.getUnlockSkill()[UI_Info.selID] <= 0 ? 0
						: (int) savedata[0].skillData.getUnlockSkill()[UI_Info.selID])
				+ " / " + SkillTree_Def.datas[UI_Info.selID].Lv,
				35 + curHUDArea[2].x, 65 + curHUDArea[2].centerY(), 3, 20, 0.4f);
		if (savedata[0].skillData.getUnlockSkill()[UI_Info.selID] == -1) {
			curImgHUD.getAction(13).getFrameId(UI_Info.selID).paintFrame(
					g,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY(),
					0, false, 1, 1);
			curImgHUD.getAction(1).getFrameId(UI_Info.selID).paintFrame(
					g,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY() + -5,
					0, false, 1, 0.8f);
		} else if (savedata[0].skillData.getUnlockSkill()[UI_Info.selID] == 0) {
			curImgHUD.getAction(13).getFrameId(UI_Info.selID).paintFrame(
					g,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY(),
					0, false, 1, 1);
			curImgHUD.getAction(2).getFrameId(UI_Info.selID).paintFrame(
					g,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY() - 15 + 15,
					0, false, 1, 1);
			curImgHUD.getAction(1).getFrameId(UI_Info.selID).paintFrame(
					g,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY() - 15 + 15 + -5,
					0, false, 1, 0.8f);
		} else {
			curImgHUD.getAction(14).getFrameId(UI_Info.selID).paintFrame(
					g,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY() - 15 + 15,
					0, false, 1, 1);
			// Alpha 0.2 applies only to the faded copy; it is put back to 1 at once, otherwise
			// everything drawn later in the frame would be faded.
			g.setAlpha(0.2f);
			curImgHUD.getAction(1).getFrameId(UI_Info.selID).paintFrame(
					g,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY() - 15 + 15 + -5,
					0, false, 1, 0.8f);
			g.setAlpha(1);
			// The marker is drawn once for each equipSkill slot holding this skill.
			for (int i = 0; i < savedata[0].skillData.equipSkill.length; i++) {
				if (savedata[0].skillData.equipSkill[i] == UI_Info.selID) {
					curImgHUD.getAction(4).getFrameId(1).paintFrame(
							g,
							curHUDArea[2].centerX(),
							curHUDArea[2].centerY() - 15,
							0, false, 1, 0.8f);
				}
			}
			// The full icon is drawn 25 px above centre (-15 then -10), over the faded copy.
			curImgHUD.getAction(1).getFrameId(UI_Info.selID).paintFrame(
					g,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY() - 15 - 10,
					0, false, 1, 1);
		}

		// 技能特效
		for (int i = 0; i < effectSkillUps.size(); i++) {
			// Effects are painted here but not advanced.
			effectSkillUps.get(i).paint(g);
		}
		int fontSize = 20;
		// English text uses a smaller size so longer sentences fit the same area.
		if (StaticsVariables.isEN()) {
			fontSize = 16;
		}
		// drawBorderedStringMulti takes no size argument, so the font size has to be set before
		// it.
		AllUI.font.setSize(fontSize);

		AllUI.font.drawBorderedStringMulti(g, getSkillIntro(UI_Info.selID),
				curHUDArea[3].x, curHUDArea[3].centerY() - 50, 6,
				0xFF000000, 0xFFFFFFFF,
				curHUDArea[3].getWidth() + 20);

		AllUI.font.drawString(g, getSkillPoint() + "", curHUDArea[4].centerX()
				- 25, curHUDArea[4].centerY(), 3,
				0xFF000000, 0xFFFFFFFF, 30);

		// One isCanStudy result drives the button frame, the label and the tint, so all three
		// agree.
		boolean 学习 = isCanStudy(UI_Info.selID);
		if (!学习) {
			// A half-alpha tint greys out the disabled button; it is reset below, otherwise the
			// rest of the frame would stay faded.
			g.setColor(1, 1, 1, 0.5f);
		}
		// The pressed frame 4 appears only while area 5 is held and study is allowed; otherwise
		// frame 3 is drawn.
		curImgHUD.getAction(5).getFrameId(
				pressMenuHUD == 5 && 学习 ? 4 : 3)
				.paintFrame(g, curHUDArea[5].centerX(), curHUDArea[5].centerY(), 
						0, false, 1, 1);
		drawName(g, curLan.study, curHUDArea[5].centerX(), curHUDArea[5].centerY() - 2,
				3, 30, 学习 ? 0.4f : 0);

		if (!学习) {
			g.setColor(1, 1, 1, 1);
		}

	}

	/**
	 * Coin-shop item panel. The background nine-patch uses one third of its frame's width and
	 * height as edge sizes (a 90×60 frame gives 30 and 20) and is painted five times at the same
	 * place and size.
	 */
	private void drawInfo金币道具(Graphics g) {
		int w2 = curImgHUD.getAction(4).getFrameId(0).getRectangle()
				.getIntWidth() / 3;
		int h2 = curImgHUD.getAction(4).getFrameId(0).getRectangle()
				.getIntHeight() / 3;
		for (int i = 0; i < 5; i++) {
			curImgHUD.getAction(4).getFrameId(0).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 500, 500, w2, h2);// 背景
		}
		curImgHUD.getAction(0).getFrameId(2).paintFrame(g, Global.halfHUDW,
				Global.halfHUDH, 0, false, 1, 1);

		// Kind-0 cards are drawn at full scale and all other kinds at 0.8.
		if (StaticsFunction.getKind(UI_Info.EQUIPTYPE[selID]) == 0) {
			drawWeaponCard(g, UI_Info.EQUIPTYPE[selID], curHUDArea[1].centerX(),
					curHUDArea[1].centerY() - 30, 1f);
		} else {
			drawWeaponCard(g, UI_Info.EQUIPTYPE[selID], curHUDArea[1].centerX(),
					curHUDArea[1].centerY() - 30, 0.8f);
		}

		// The name and description come from Item_Def indexed by selID, while the card image uses
		// EQUIPTYPE[selID], so selID must be valid for both tables.
		drawName(g, Item_Def.getName(UI_Info.selID), curHUDArea[4].centerX() + 15,
				5 + curHUDArea[4].centerY(),
				3, 20, 1);

		int desFontSize = 20;
		if (isEN()) {
			desFontSize = 16;
		}
		font.setSize(desFontSize);
		font.drawBorderedStringMulti(g, Item_Def.getDes(UI_Info.selID),
				curHUDArea[6].x + 15, curHUDArea[6].y + desFontSize, 6,
				0xFF000000, 0xFFFFFFFF,
				curHUDArea[6].getWidth());

		if (cardinfo != null) {
			cardinfo.paint(g);
		}

		AllUI.font.drawString(g, curLan.price + ":", curHUDArea[8].centerX(),
				curHUDArea[8].centerY(), 3,
				0xFF000000, 0xFFFFFFFF, 20);
		curImgHUD.getAction(4).getFrameId(8).paintFrame(
				g, curHUDArea[9].x, curHUDArea[9].centerY(), 0, false, 1, 1);
		// The price turns red when coins are short, e.g. price 500 with 300 coins.
		int gold = Item_Def.datas[UI_Info.selID].Gold;
		int hasGold = savedata[0].userData.getCoin();
		AllUI.font.drawString(
				g,
				Item_Def.datas[UI_Info.selID].Gold + "",
				curHUDArea[9].centerX(),
				curHUDArea[9].centerY(),
				3,
				0xFF000000,
				hasGold < gold ? 0xFFFF0000 : 0xFFFFFFFF, 20);

		// btBuy
		curImgHUD.getAction(7)
				.getFrameId(pressMenuHUD == 10 ? 1 : 0)
				.paintFrame(g, curHUDArea[10].centerX(), curHUDArea[10].centerY(),
						0, false, 1, 1);
		AllUI.font.drawString(g, curLan.buy, curHUDArea[10].centerX(),
				curHUDArea[10].centerY(),
				3, 0xFF000000, 0xFFFFFFFF, 20);

		curImgHUD.getAction(11).getFrameId(0).paintFrame(
				g, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 0, false, 1,//关闭
				1);
		// While the close area is held, the close frame is painted a second time with the extra
		// true flag on top of the normal one.
		if (pressMenuHUD == 0) {
			curImgHUD.getAction(11).getFrameId(0).paintFrame(
					g, curHUDArea[0].centerX(), curHUDArea[0].centerY(), 0,
					false, 1, 1, true);
		}
		// The hold tooltip is drawn last so it sits above the rest of the panel.
		if (cardinfo != null && cardinfo.index点住显示信息 >= 0) {
			cardinfo.draw点住显示信息(g);
		}
	}

	/**
	 * Crystal-shop panel. For kind-12 selType the price comes from Piece_def Money and the text
	 * from ItemPainter; otherwise both come from Item_Def at selID.
	 */
	private void drawInfo宝石道具(Graphics g) {
		int w2 = curImgHUD.getAction(4).getFrameId(0).getRectangle()
				.getIntWidth() / 3;
		int h2 = curImgHUD.getAction(4).getFrameId(0).getRectangle()
				.getIntHeight() / 3;
		for (int i = 0; i < 5; i++) {
			curImgHUD.getAction(4).getFrameId(0).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 500, 500, w2, h2);// 背景
		}
		curImgHUD.getAction(0).getFrameId(2)
		       .paintFrame(g, Global.halfHUDW,
				Global.halfHUDH, 0, false, 1, 1);

		// The outer test uses EQUIPTYPE[selID] for the scale, and for kind-0 items the inner test
		// then chooses whether selType or EQUIPTYPE[selID] is the card drawn.
		if (StaticsFunction.getKind(UI_Info.EQUIPTYPE[selID]) == 0) {
			if (StaticsFunction.getKind(selType) == 12)
			{
				drawWeaponCard(g, selType, curHUDArea[1].centerX(),
						curHUDArea[1].centerY() - 30, 1f);
			} else {
				drawWeaponCard(g, UI_Info.EQUIPTYPE[selID], curHUDArea[1].centerX(),
						curHUDArea[1].centerY() - 30, 1f);
			}
		} else {
			drawWeaponCard(g, UI_Info.EQUIPTYPE[selID], curHUDArea[1].centerX(),
					curHUDArea[1].centerY() - 30, 0.8f);
		}
		int gold = 0;
		String name = null;
		String des = null;
		// Same price rule as releaseHUD宝石道具, so the displayed price and the checked price agree.
		if (StaticsFunction.getKind(selType) == 12)
		{
			int pieceID = Piece_def.getPieceID(selType);
			gold = Piece_def.datas[pieceID].Money;
			name = ItemPainter.getName(selType);
			des = ItemPainter.getDes(selType);
		} else {
			gold = Item_Def.datas[UI_Info.selID].Money;
			name = Item_Def.getName(selID);
			des = Item_Def.getDes(selID);
		}

		drawName(g, name, curHUDArea[4].centerX() + 15,
				5 + curHUDArea[4].centerY(), 3,
				20, 1);
		int desFontSize = 20;
		if (isEN()) {
			desFontSize = 16;
		}
		font.setSize(desFontSize);

		font.drawBorderedStringMulti(g, des, curHUDArea[6].x + 15,
				curHUDArea[6].y + desFontSize, 6,
				0xFF000000, 0xFFFFFFFF, curHUDArea[6].getWidth());
		if (cardinfo != null) {
			cardinfo.paint(g);
		}
		AllUI.font.drawString(g, curLan.price + ":", curHUDArea[8].centerX(),
				curHUDArea[8].centerY(), 3,
				0xFF000000, 0xFFFFFFFF, 20);
		curImgHUD.getAction(4).getFrameId(7).paintFrame(g,
				curHUDArea[9].x, curHUDArea[9].centerY(), 0, false, 1, 1);
		// The crystal balance is compared with gold, which holds the crystal price in both
		// branches above.
		int hasCrystal = savedata[0].userData.getCrystal();
		AllUI.font.drawString(
				g,
				gold + "",
				curHUDArea[9].centerX(),
				curHUDArea[9].centerY(),
				3,
				0xFF000000,
				hasCrystal < gold ? 0xFFFF0000 : 0xFFFFFFFF, 20);

		// btBuy
		curImgHUD.getAction(7).getFrameId(
				pressMenuHUD == 10 ? 1 : 0).paintFrame(g,
				curHUDArea[10].centerX(), curHUDArea[10].centerY(), 0, false, 1,
				1);
		AllUI.font.drawString(g, curLan.buy, curHUDArea[10].centerX(),
				curHUDArea[10].centerY(),
				3, 0xFF000000, 0xFFFFFFFF, 20);

		curImgHUD.getAction(11).getFrameId(0).paintFrame(g,
				curHUDArea[0].centerX(), curHUDArea[0].centerY(), 0, false, 1, 1);
		if (pressMenuHUD == 0) {
			curImgHUD.getAction(11).getFrameId(0).paintFrame(g,
					curHUDArea[0].centerX(), curHUDArea[0].centerY(), 0,
					false, 1, 1, true);
		}
		if (cardinfo != null && cardinfo.index点住显示信息 >= 0) {
			cardinfo.draw点住显示信息(g);
		}
	}

	/**
	 * 画碎片详情界面（金币或宝石购买）
	 */
	private void drawInfo金币宝石碎片(Graphics g) {
		// selID here indexes Piece_def directly, for the name and for both prices.
		curImgHUD.getAction(0).getFrameId(3).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2,
				0, false, 1, 1);
		String name = Piece_def.getName(selID);
		drawWeaponCard(g, selType, curHUDArea[1].centerX(),
				curHUDArea[1].centerY() - 30, 1f);
		drawName(g, name, curHUDArea[6].centerX(), curHUDArea[6].centerY()
				- 45, 3, 20, 1);
		// The description is that of the Item_Def entry for the ship the piece maps to, found
		// through two lookups.
		int shipType = Piece_def.getShipType(selID);
		int shipItemsID = Item_Def.getItemsID(shipType);
		AllUI.font.drawString(g, Item_Def.getDes(shipItemsID),
				curHUDArea[6].centerX(), curHUDArea[6].centerY(),
				3, 0xFF000000, 0xFFFFFFFF,
				20);
		if (cardinfo != null) {
			cardinfo.paint(g);
		}
		curImgHUD.getAction(4).getFrameId(8).paintFrame(g,
				curHUDArea[8].centerX(), curHUDArea[8].centerY(), 0, false, 1,
				1);
		// Coin price, red when the coin balance is below it.
		AllUI.font.drawString(
				g,
				Piece_def.datas[selID].Gold + "",
				curHUDArea[9].centerX(),
				curHUDArea[9].centerY(),
				3,
				0xFF000000,
				savedata[0].userData.getCoin() < Piece_def.datas[selID].Gold ? 0xFFFF0000
						: 0xFFFFFFFF, 20);

		curImgHUD.getAction(4).getFrameId(7).paintFrame(g,
				curHUDArea[11].centerX(), curHUDArea[11].centerY(), 0, false,
				1, 1);
		// Crystal price, red when the crystal balance is below it.
		AllUI.font.drawString(
				g,
				Piece_def.datas[selID].Money + "",
				curHUDArea[12].centerX(),
				curHUDArea[12].centerY(),
				3,
				0xFF000000,
				savedata[0].userData.getCrystal() < Piece_def.datas[selID].Money ? 0xFFFF0000
						: 0xFFFFFFFF, 20);

		// Two buttons at 0.6 scale: area 10 pays in coins and area 13 in crystals, matching the
		// cases in releaseHUD金币宝石道具.
		curImgHUD.getAction(7).getFrameId(
				pressMenuHUD == 10 ? 1 : 0).paintFrame(g,
				curHUDArea[10].centerX(), curHUDArea[10].centerY(), 0, false,
				0.6f, 0.6f);
		AllUI.font.drawString(g, curLan.coinBuy, curHUDArea[10].centerX(),
				curHUDArea[10].centerY() - 2,
				3, 0xFF000000, 0xFFFFFFFF,
				20);

		curImgHUD.getAction(7).getFrameId(
				pressMenuHUD == 13 ? 1 : 0).paintFrame(g,
				curHUDArea[13].centerX(), curHUDArea[13].centerY(), 0, false,
				0.6f, 0.6f);
		AllUI.font.drawString(g, curLan.crystalBuy, curHUDArea[13].centerX(),
				curHUDArea[13].centerY() - 2,
				3, 0xFF000000, 0xFFFFFFFF,
				20);
	}

	/**
	 * 走金币和宝石购买
	 */
	private void drawInfo金币宝石道具(Graphics g) {
		// Coin-and-crystal panel for Item_Def entries, using the same area indices as the piece
		// version so the same release handler serves both.
		curImgHUD.getAction(0).getFrameId(3).paintFrame(g, Global.scrWidth / 2, Global.scrHeight / 2,
				0, false, 1, 1);
		if (StaticsFunction.getKind(UI_Info.EQUIPTYPE[selID]) == 0) {
			drawWeaponCard(g, UI_Info.EQUIPTYPE[selID], curHUDArea[1].centerX(),
					curHUDArea[1].centerY() - 30, 1f);
		} else {
			drawWeaponCard(g, UI_Info.EQUIPTYPE[selID], curHUDArea[1].centerX(),
					curHUDArea[1].centerY() - 30, 0.8f);
		}
		drawName(g, Item_Def.getName(selID), curHUDArea[6].centerX(),
				curHUDArea[6].centerY() - 45,
				3, 20, 1);
		AllUI.font.drawString(g, Item_Def.getDes(UI_Info.selID),
				curHUDArea[6].centerX(), curHUDArea[6].centerY()
						, 3, 0xFF000000, 0xFFFFFFFF,
				20);
		if (cardinfo != null) {
			cardinfo.paint(g);
		}
		curImgHUD.getAction(4).getFrameId(8).paintFrame(g,
				curHUDArea[8].centerX(), curHUDArea[8].centerY(), 0, false, 1,
				1);
		AllUI.font.drawString(
				g,
				Item_Def.datas[selID].Gold + "",
				curHUDArea[9].centerX(),
				curHUDArea[9].centerY(),
				3,
				0xFF000000,
				savedata[0].userData.getCoin() < Item_Def.datas[selID].Gold ? 0xFFFF0000
						: 0xFFFFFFFF, 20);

		curImgHUD.getAction(4).getFrameId(7).paintFrame(g,
				curHUDArea[11].centerX(), curHUDArea[11].centerY(), 0, false,
				1, 1);
		AllUI.font.drawString(
				g,
				Item_Def.datas[selID].Money + "",
				curHUDArea[12].centerX(),
				curHUDArea[12].centerY(),
				3,
				0xFF000000,
				savedata[0].userData.getCrystal() < Item_Def.datas[selID].Money ? 0xFFFF0000
						: 0xFFFFFFFF, 20);

		curImgHUD.getAction(7).getFrameId(
				pressMenuHUD == 10 ? 1 : 0).paintFrame(g,
				curHUDArea[10].centerX(), curHUDArea[10].centerY(), 0, false,
				0.6f, 0.6f);
		AllUI.font.drawString(g, curLan.coinBuy, curHUDArea[10].centerX(),
				curHUDArea[10].centerY() - 2,
				3, 0xFF000000, 0xFFFFFFFF,
				20);

		curImgHUD.getAction(7).getFrameId(
				pressMenuHUD == 13 ? 1 : 0).paintFrame(g,
				curHUDArea[13].centerX(), curHUDArea[13].centerY(), 0, false,
				0.6f, 0.6f);
		AllUI.font.drawString(g, curLan.crystalBuy, curHUDArea[13].centerX(),
				curHUDArea[13].centerY() - 2,
				3, 0xFF000000, 0xFFFFFFFF,
				20);
	}

	/**
	 * Skill panel with study and equip buttons. The icon states follow the same rank rules as
	 * drawInfo被动技能, but the equipped marker is 7 px further right and the buttons use frames 0 and
	 * 1 of action 5.
	 */
	private void drawInfo主动技能(Graphics g) {
		curImgHUD.getAction(0).getFrameId(3).paintFrame(g,
				Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1, 1);

		AllUI.font.drawString(g, SkillTree_Def.getName(UI_Info.selID),
				curHUDArea[1].centerX(), curHUDArea[1].centerY(),
				3, 0xFF000000,
				0xFFFFFFFF, 25);
		// Same rank clamp as the other skill panel, drawn at size 18.
		drawName(g, "Rank : "
				+ (savedata[0].skillData.getUnlockSkill()[UI_Info.selID] <= 0 ? 0
						: (int) savedata[0].skillData.getUnlockSkill()[UI_Info.selID])
				+ " / " + SkillTree_Def.datas[UI_Info.selID].Lv,
				35 + curHUDArea[2].x, 65 + curHUDArea[2].centerY(), 3, 18, 0.4f);
		if (savedata[0].skillData.getUnlockSkill()[UI_Info.selID] == -1) {
			curImgHUD.getAction(13).getFrameId(UI_Info.selID).paintFrame(
					g,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY(),
					0, false, 1, 1);
			curImgHUD.getAction(1).getFrameId(UI_Info.selID).paintFrame(
					g,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY() + -5,
					0, false, 1, 0.8f);
		} else if (savedata[0].skillData.getUnlockSkill()[UI_Info.selID] == 0) {
			curImgHUD.getAction(13).getFrameId(UI_Info.selID).paintFrame(
					g,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY(),
					0, false, 1, 1);
			curImgHUD.getAction(2).getFrameId(UI_Info.selID).paintFrame(
					g,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY() - 15 + 15,
					0, false, 1, 1);
			curImgHUD.getAction(1).getFrameId(UI_Info.selID).paintFrame(
					g,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY() - 15 + 15 + -5,
					0, false, 1, 0.8f);
		} else {
			curImgHUD.getAction(14).getFrameId(UI_Info.selID).paintFrame(
					g,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY() - 15 + 15,
					0, false, 1, 1);
			g.setAlpha(0.2f);
			curImgHUD.getAction(1).getFrameId(UI_Info.selID).paintFrame(
					g,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY() - 15 + 15 + -5,
					0, false, 1, 0.8f);
			g.setAlpha(1);

			for (int i = 0; i < savedata[0].skillData.equipSkill.length; i++) {
				if (savedata[0].skillData.equipSkill[i] == UI_Info.selID) {
					curImgHUD.getAction(4).getFrameId(1).paintFrame(
							g,
							7 + curHUDArea[2].centerX(),
							curHUDArea[2].centerY() - 15,
							0, false, 1, 0.8f);
				}
			}

			curImgHUD.getAction(1).getFrameId(UI_Info.selID).paintFrame(
					g,
					curHUDArea[2].centerX(),
					curHUDArea[2].centerY() - 15 - 10,
					0, false, 1, 1);
		}
		// Effects are painted but not advanced here.
		for (int i = 0; i < effectSkillUps.size(); i++) {
			effectSkillUps.get(i).paint(g);
		}
		int fontSize = 20;
		if (StaticsVariables.isEN()) {
			fontSize = 16;
		}
		AllUI.font.setSize(fontSize);
		// The wrap width here is area width minus 20.
		AllUI.font.drawBorderedStringMulti(g, getSkillIntro(UI_Info.selID),
				curHUDArea[3].x, curHUDArea[3].centerY() - 50, 6,
				0xFF000000, 0xFFFFFFFF,
				curHUDArea[3].getWidth() - 20);

		AllUI.font.drawString(g, getSkillPoint() + "", curHUDArea[4].centerX()
				- 25, curHUDArea[4].centerY(), 3,
				0xFF000000, 0xFFFFFFFF, 30);

		// As in the other skill panel, the study button is enabled by isCanStudy.
		boolean 装备 = isCanStudy(UI_Info.selID);
		if (!装备) {
			g.setColor(1, 1, 1, 0.5f);
		}
		curImgHUD.getAction(5).getFrameId(
				pressMenuHUD == 5 && 装备 ? 1 : 0)
				.paintFrame(g, curHUDArea[5].centerX(), curHUDArea[5].centerY(),
						0, false, 1, 1);
		drawName(g, curLan.study, curHUDArea[5].centerX(), curHUDArea[5].centerY()
				- 2, 3, 30, 装备 ? 0.4f : 0);
		if (!装备) {
			g.setColor(1, 1, 1, 1);
		}

		// The equip button at area 6 is enabled by isCanEquip (rank at least 1 and an active
		// skill), with its own tint that is set and reset separately from the study button's.
		boolean 设置技能 = isCanEquip(UI_Info.selID);
		if (!设置技能) {
			g.setColor(1, 1, 1, 0.5f);
		}
		curImgHUD.getAction(5).getFrameId(
				pressMenuHUD == 6 && 设置技能 ? 1 : 0).paintFrame(g,
				curHUDArea[6].centerX(), curHUDArea[6].centerY(), 0, false, 1,
				1);
		drawName(g, curLan.equip, curHUDArea[6].centerX(), curHUDArea[6].centerY() - 2,
				3, 30, 设置技能 ? 0.4f : 0);
		if (!设置技能) {
			g.setColor(1, 1, 1, 1);
		}
	}

	/**
	 * Draws one required-material slot: the icon and name in curHUDArea2[index], "have / need" in
	 * curHUDArea2[num], and below it the mission where the material drops. materialsIndex picks
	 * slot 1, 2 or 3 of the requirement tables. It returns early when there are no stored cards or
	 * selID is out of range.
	 */
	private void drawMaterial(Graphics g, int index, int num, int owner,
			int materialsIndex) {
		if (savedata[0].storeCardsData.size() <= 0) {
			return;
		}
		if (selID < 0)
			return;
		if (selID >= savedata[0].storeCardsData.size()) {
			return;
		}
		byte level = savedata[0].storeCardsData.get(selID)
				.getLevel(savedata[0]);
		// Cards at level 20 or above show the requirements of level 19.
		if (savedata[0].storeCardsData.get(selID).getLevel(savedata[0]) >= 20) {// 最高强化 20 级
			level = 19;
		}
		// The material type comes from getRequireMaterialType and is turned into a Material_Def
		// row by getMaterialID; that row then indexes materials, materialNum and Material_Def.
		int curMaterialTypeID = getRequireMaterialType(savedata[0].storeCardsData
				.get(selID).getType(), level, materialsIndex);
		int curMaterialTypeNum = getRequireMaterialNum(savedata[0].storeCardsData
				.get(selID).getType(), level, materialsIndex);
		int curMaterialAction = Material_Def.getMaterialID(curMaterialTypeID);
		// The slot frame is chosen by the material's Quality.
		curImgHUD.getAction(5).getFrameId(
				Material_Def.datas[curMaterialAction].Quality).paintFrame(g,
				curHUDArea2[index].centerX(), curHUDArea2[index].centerY(), 0,
				false, 1, 1);
		materials[curMaterialAction].paint(g, curHUDArea2[index].centerX(),
				curHUDArea2[index].centerY(), 1);
		int fs = 15;
		if (StaticsVariables.isEN()) {
			fs = 12;
		}
		AllUI.font.drawString(g, Material_Def.getName(curMaterialAction),
				curHUDArea2[index].centerX(),
				curHUDArea2[index].centerY() - 61, 3, 0xFF000000, 0xFFFFFFFF, fs);
		// Red when the need exceeds the amount held, e.g. "8 / 12".
		AllUI.font.drawString(
				g,
				savedata[0].materialData.getMaterialNum()[curMaterialAction]
						+ " / " + curMaterialTypeNum,
				curHUDArea2[num].centerX(),
				curHUDArea2[num].centerY() - 16,
				3,
				0xFF000000,
				curMaterialTypeNum > savedata[0].materialData.getMaterialNum()[curMaterialAction] ? 0xFFFF0000
						: 0xFFFFFFFF, 18);

		// The pre-increment passes row + 1 to drawCoStar; setTarStar receives the same +1 from the
		// release handlers, so the highlighted mission and the jump target match.
		drawCoStar(g, ++curMaterialAction, curHUDArea2[index].centerX(),
				curHUDArea2[index].centerY() + 165 - 30);

	}

	/**
	 * 画可掉落该材料的关卡的星
	 * 
	 * @param g
	 * @param materialIndex
	 * @param x
	 * @param y
	 */
	public void drawCoStar(Graphics g, int materialIndex, float x, float y) {
		int prevLockStar = savedata[0].missionData.length - 2;
		while (prevLockStar >= 0
				&& savedata[0].missionData[prevLockStar].isMissionUnlock < 1) {
			prevLockStar--;
		}
		// Materials outside 5 to 16 show the first mission 0 to 19 where any drop field matches.
		// For 5 to 16, a mission listing the material as Paper1 is preferred and other fields are
		// the fallback. Example: if 7 is Paper2 of mission 3 and Paper1 of mission 9, mission 9 is
		// shown.
		if (materialIndex < 5
				|| materialIndex > 16) {
			for (int i = 0; i <= 19; i++) {
				if (DropRate_Def.datas[i].Paper1 == materialIndex
						|| DropRate_Def.datas[i].Paper2 == materialIndex
						|| DropRate_Def.datas[i].Paper3 == materialIndex
						|| DropRate_Def.datas[i].Paper4 == materialIndex
						|| DropRate_Def.datas[i].BaceMaterial1 == materialIndex
						|| DropRate_Def.datas[i].BaceMaterial2 == materialIndex
						|| DropRate_Def.datas[i].BreakMaterial1 == materialIndex) {
					// Draws the base, the stars, the label frame and the mission name image; the
					// mission index also picks the name frame.
					ballBottom.getAction(9).getFrameId(6).paint(g, x, y + 30, true);
					drawStar(g, i, x, y, -50, 0, 70);
					ballBottom.getAction(9).getFrameId(7).paintFrame(g,
							x - 0, y + 60, 0, false, 0.8f, 0.8f);
					ballBottom.getAction(getStarNameImageIndex()).getFrameId(i)
							.paintFrame(g, x - 0, y + 60, 0, false, 0.8f,
									0.8f);
					// Missions with isMissionUnlock of 0 or less also get red lock text.
					if (savedata[0].missionData[i].isMissionUnlock <= 0) {
						AllUI.font.drawString(g, curLan.mission, x, y - 10,
								3,
								0xFF000000, 0xFFFF0000, 18);
						AllUI.font.drawString(g, curLan.lock, x, y + 10,
								3,
								0xFF000000, 0xFFFF0000, 18);
					}
					// Only the first match is drawn.
					return;// 表示找到了，停止查找
				}
			}
			// Return here so the Paper1-first passes below run only for materials 5 to 16.
			return;
		}
		// 优先显示以此为Paper1的关卡
		for (int i = 0; i <= 19; i++) {
			if (DropRate_Def.datas[i].Paper1 == materialIndex) {
				ballBottom.getAction(9).getFrameId(6).paint(g, x, y + 30, true);
				drawStar(g, i, x, y, -50, 0, 70);
				ballBottom.getAction(9).getFrameId(7).paintFrame(g,
						x - 0, y + 60, 0, false, 0.8f, 0.8f);
				ballBottom.getAction(getStarNameImageIndex()).getFrameId(i)
						.paintFrame(g, x - 0, y + 60, 0, false, 0.8f, 0.8f);
				if (savedata[0].missionData[i].isMissionUnlock <= 0) {
					AllUI.font.drawString(g, curLan.mission, x, y - 10,
							3,
							0xFF000000, 0xFFFF0000, 18);
					AllUI.font.drawString(g, curLan.lock, x, y + 10,
							3,
							0xFF000000, 0xFFFF0000, 18);
				}
				return;// 表示找到了，停止查找
			}
		}
		// Fallback when no mission lists the material as Paper1.
		for (int i = 0; i <= 19; i++) {
			if (DropRate_Def.datas[i].Paper1 == materialIndex
					|| DropRate_Def.datas[i].Paper2 == materialIndex
					|| DropRate_Def.datas[i].Paper3 == materialIndex
					|| DropRate_Def.datas[i].Paper4 == materialIndex
					|| DropRate_Def.datas[i].BaceMaterial1 == materialIndex
					|| DropRate_Def.datas[i].BaceMaterial2 == materialIndex
					|| DropRate_Def.datas[i].BreakMaterial1 == materialIndex) {
				ballBottom.getAction(9).getFrameId(6).paint(g, x, y + 30, true);
				drawStar(g, i, x, y, -50, 0, 70);
				ballBottom.getAction(9).getFrameId(7).paintFrame(g,
						x - 0, y + 60, 0, false, 0.8f, 0.8f);
				ballBottom.getAction(getStarNameImageIndex()).getFrameId(i)
						.paintFrame(g, x - 0, y + 60, 0, false, 0.8f, 0.8f);
				if (savedata[0].missionData[i].isMissionUnlock <= 0) {
					AllUI.font.drawString(g, curLan.mission, x, y - 10,
							3,
							0xFF000000, 0xFFFF0000, 18);
					AllUI.font.drawString(g, curLan.lock, x, y + 10,
							3,
							0xFF000000, 0xFFFF0000, 18);
				}
				return;// 表示找到了，停止查找
			}
		}
	}

	/**
	 * 两种材料升级
	 */
	private void drawInfo两材料升级(Graphics g) {
		// Draw order: background, title, left card panel through drawProp, right panel nine-patch,
		// material frame, two material slots, gold cost, upgrade button, close frame, tooltip.
		// Slots use icon areas 1 and 2 with count areas 3 and 4; areas 7 and 8 are their touch
		// targets in releaseHUD两材料升级2.
		curImgHUD.getAction(21).getFrameId(0).paintFrame(g, Global.scrWidth / 2,
				Global.scrHeight / 2, 0, false, 1, 1);
		AllUI.font.drawString(g, curLan.information, Global.halfHUDW,
				Global.halfHUDH - 267, 3,
				0xFF03CBEA, 0xFF00FFFF, 28);
		drawProp(g);

		int w2 = curImgHUD.getAction(16).getFrameId(2).getRectangle()
				.getIntWidth() / 3;
		int h2 = curImgHUD.getAction(16).getFrameId(2).getRectangle()
				.getIntHeight() / 3;
		curImgHUD.getAction(16).getFrameId(2).paintNinePatch(g,
				231 + Global.halfHUDW, -3 + Global.halfHUDH, 450, 430, w2, h2);

		curImgHUD.getAction(0).getFrameId(3).paintFrame(g,
				matirialsOffBG2 + Global.scrWidth / 2, Global.scrHeight / 2, 0,
				false, 1, 1);
		drawMaterial(g, 1, 3, 5, 1);
		drawMaterial(g, 2, 4, 6, 2);

		int hasCoin = savedata[0].userData.getCoin();
		int needCoin = UserBiz.getRequiredGold(savedata[0], UI_Info.selID);
		// Returns before storeCardsData.get(selID) could be called with an index that does not
		// exist.
		if (UI_Info.selID < 0)
			return;
		if (UI_Info.selID >= savedata[0].storeCardsData.size()) {
			return;
		}
		// At level 20 or above the cost shows "--".
		AllUI.font.drawString(
				g,
				savedata[0].storeCardsData.get(UI_Info.selID)
						.getLevel(savedata[0]) >= 20 ? "--" : UserBiz
						.getRequiredGold(savedata[0], UI_Info.selID) + "",
				curHUDArea2[10].centerX(),
				curHUDArea2[10].centerY(),
				3,
				0xFF000000,
				hasCoin < needCoin ? 0xFFFF0000 : 0xFFFFFFFF, 20);
		// Max level draws a faded, unpressable button labelled max; releaseHUD两材料升级2 also ignores
		// presses at this level.
		if (savedata[0].storeCardsData.get(UI_Info.selID).getLevel(savedata[0]) >= 20) {
			g.setAlpha(0.3f);
			curImgHUD.getAction(13).getFrameId(0).paintFrame(g,
					curHUDArea2[11].centerX(), curHUDArea2[11].centerY(), 0,
					false, 1, 1);
			AllUI.font.drawString(g, curLan.max, curHUDArea2[11].centerX(), curHUDArea2[11].centerY()-2,
					3, 0xFFBBBBBB, 25);
			g.setAlpha(1);
		} else {
			// Area 11 is the upgrade button; while it is held, the pressed frame shows and the
			// label grows from 25 to 28.
			curImgHUD.getAction(13).getFrameId(pressMenuHUD2 == 11 ? 1 : 0).paintFrame(g, curHUDArea2[11].centerX(),
					curHUDArea2[11].centerY(), 0, false, 1, 1);// 强化按钮
			drawName(g, curLan.strengthen, curHUDArea2[11].centerX(), curHUDArea2[11].centerY()-2, 3, pressMenuHUD2 == 11?28:25, 0.4f);
		}

		curImgHUD.getAction(21).getFrameId(1).paintFrame(g,
				curHUDArea2[0].centerX() - 51, curHUDArea2[0].centerY() - 2, 0,
				false, 1, 1);
		if (cardinfo != null && cardinfo.index点住显示信息 >= 0) {
			cardinfo.draw点住显示信息(g);
		}
	}

	/**
	 * 三种材料升级
	 */
	private void drawInfo三材料升级(Graphics g) {
		curImgHUD.getAction(21).getFrameId(0).paintFrame(g, Global.scrWidth / 2,
				Global.scrHeight / 2, 0, false, 1, 1);
		AllUI.font.drawString(g, curLan.information, Global.halfHUDW,
				Global.halfHUDH - 267, 3,
				0xFF03CBEA, 0xFF00FFFF, 28);
		drawProp(g);

		int w2 = curImgHUD.getAction(16).getFrameId(2).getRectangle()
				.getIntWidth() / 3;
		int h2 = curImgHUD.getAction(16).getFrameId(2).getRectangle()
				.getIntHeight() / 3;
		curImgHUD.getAction(16).getFrameId(2).paintNinePatch(g,
				231 + Global.halfHUDW, -3 + Global.halfHUDH, 450, 430, w2, h2);
		// Clips to the right panel, x from halfHUDW + 7 and y from halfHUDH - 218, size 448 by
		// 430, so the material frame cannot spill out; resetClip runs on both exits.
		clipF(g,  1 + 231 + Global.halfHUDW - 225, -215 -  3 + Global.halfHUDH, 448, 430);
		curImgHUD.getAction(0).getFrameId(2).paintFrame(g,
				matirialsOffBG2 + Global.scrWidth / 2, Global.scrHeight / 2, 0,
				false, 1, 1);
		// Three slots: icons in areas 1 to 3, counts in 4 to 6; areas 10 to 12 are their touch
		// targets, 14 the cost and 15 the upgrade button.
		drawMaterial(g, 1, 4, 7, 1);
		drawMaterial(g, 2, 5, 8, 2);
		drawMaterial(g, 3, 6, 9, 3);
		if (UI_Info.selID < 0
				|| UI_Info.selID >= savedata[0].storeCardsData.size()) {
			g.resetClip();
			return;
		}
		int hasCoin = savedata[0].userData.getCoin();
		int needCoin = UserBiz.getRequiredGold(savedata[0], UI_Info.selID);
		AllUI.font
				.drawString(
						g,
						UserBiz.getRequiredGold(savedata[0], UI_Info.selID) + "",
						curHUDArea2[14].centerX(),
						curHUDArea2[14].centerY(),
						3,
						0xFF000000,
						hasCoin < needCoin ? 0xFFFF0000 : 0xFFFFFFFF, 20);
		curImgHUD.getAction(13).getFrameId(pressMenuHUD2 == 15 ? 1 : 0).paintFrame(g, curHUDArea2[15].centerX(),
				curHUDArea2[15].centerY(), 0, false, 1, 1);// 强化按钮
		// At level 20 or above the button still shows its press state but is labelled max;
		// releaseHUD三材料升级2 ignores presses at that level.
		drawName(g,
				savedata[0].storeCardsData.get(UI_Info.selID)
						.getLevel(savedata[0]) >= 20 ? curLan.max
						: curLan.strengthen, curHUDArea2[15].centerX(),
				curHUDArea2[15].centerY() - 2, 3, pressMenuHUD2 == 15?28:25, 0.4f);
		// The clip is reset before the close frame and tooltip so they are not cut off.
		g.resetClip();
		curImgHUD.getAction(21).getFrameId(1).paintFrame(g,
				curHUDArea2[0].centerX() - 51, curHUDArea2[0].centerY() - 2, 0,
				false, 1, 1);
		if (cardinfo != null && cardinfo.index点住显示信息 >= 0) {
			cardinfo.draw点住显示信息(g);
		}
	}

	/**
	 * Left panel of both upgrade screens: card, name, description, level, upgrade preview button,
	 * sell price and button, and floating level-up effects. Kind-0 cards, which carry a ship name,
	 * also show a rename icon that pulses while no custom name is set.
	 */
	private void drawProp(Graphics g) {
		// bg
		int w2 = curImgHUD.getAction(16).getFrameId(2).getRectangle()
				.getIntWidth() / 3;
		int h2 = curImgHUD.getAction(16).getFrameId(2).getRectangle()
				.getIntHeight() / 3;
		curImgHUD.getAction(16).getFrameId(2).paintNinePatch(g,
				-231 + Global.halfHUDW, -3 + Global.halfHUDH, 450, 430, w2, h2);

		curImgHUD.getAction(0).getFrameId(1).paintFrame(g, -matirialsOffBG
				+ Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1, 1);
		// Only the upper bound of selID is checked here; past the end, only the background and
		// frame are drawn.
		if (UI_Info.selID >= savedata[0].storeCardsData.size()) {
			return;
		}
		StorageCard_Data data = savedata[0].storeCardsData.get(selID);
		if (StaticsFunction.getKind(data.getType()) == 0) {
			drawWeaponCard(g, data.getType(), curHUDArea[1].centerX(),
					curHUDArea[1].centerY() - 15, 1f);
			drawName(g, data.getShowShipName(), curHUDArea[4].centerX(),
					curHUDArea[4].centerY(),
					3, 20, 1);
			// The icon sits after the name: length / 2 uses integer division, so names of 6 or 7
			// characters both give 3 × 10 + 60 = 90 px right of centre, and 25 px less in English.
			float x = curHUDArea[4].centerX() + data.getShowShipName().length()
					/ 2 * 10 + 60;
			if (StaticsVariables.isEN()) {
				x -= 25;
			}
			curImgHUD.getAction(19).getFrameId(0).paintFrame(g, x,
					curHUDArea[4].centerY(), 0, false, 1, 1);
			if (null == data.getShipName() || data.getShipName().equals("")) {
				// The alpha swings over 0 to 0.4 as sin(AllTime / 4) / 5 + 0.2, drawing three
				// extra copies with filtering on; both settings are restored afterwards.
				g.setAlpha(MathUtils.sin(AllTime / 4.0f) / 5.0f + 0.2f);
				g.setFilter(true);
				for (int i = 0; i < 3; i++) {
					curImgHUD.getAction(19).getFrameId(0).paintFrame(g, x,
							curHUDArea[4].centerY(), 0, false, 1, 1);
				}
				g.setFilter(false);
				g.setAlpha(1);
			}

		} else {
			drawWeaponCard(g, data.getType(), curHUDArea[1].centerX(),
					curHUDArea[1].centerY() - 20, 0.8f);
			drawName(g, data.getName(), curHUDArea[4].centerX(),
					curHUDArea[4].centerY(),
					3, 20, 1);
		}
		if (StaticsVariables.isEN()) {
			font.setSize(15);
			// English descriptions wider than 400 px are wrapped to 400 at size 15; shorter ones
			// stay on a single line.
			if (font.getWidth(Item_Def.getDes(data.getDefID())) > 400) {
				font.drawBorderedStringMulti(g, Item_Def.getDes(data.getDefID()),
						curHUDArea[6].x, curHUDArea[6].centerY() - 1 - 8,
						6, 0xFF000000, 0xFFFFFFFF,
						400);
			} else {
				AllUI.font.drawString(g, Item_Def.getDes(data.getDefID()),
						curHUDArea[6].centerX(), curHUDArea[6].centerY() - 1,
						3, 0xFF000000, 0xFFFFFFFF,
						15);
			}
		} else {
			AllUI.font.drawString(g, Item_Def.getDes(data.getDefID()),
					curHUDArea[6].centerX(), curHUDArea[6].centerY() - 1,
					3, 0xFF000000, 0xFFFFFFFF,
					20);
		}

		if (data.getLevel(savedata[0]) >= 20) {// 最高20级
			AllUI.font.drawString(g, curLan.max, curHUDArea[2].centerX(),
					curHUDArea[2].centerY() - 35,
					3, 0xFF000000, 0xFFFFFFFF, 20);
		}

		// The preview button appears only below level 20; while area 5 is held, time_升级预览 is set
		// back to 0 on every paint.
		if (cardinfo != null && cardinfo.getLevel() < 20) {
			if (pressMenuHUD == 5) {
				cardinfo.time_升级预览 = 0;
			}
			curImgHUD.getAction(4).getFrameId(pressMenuHUD == 5 ? 1 : 0).paintFrame(g,
					curHUDArea[5].centerX(), curHUDArea[5].centerY(), 0, true,
					0.5f, 0.6f);

			int fs = 15;
			if (isEN()) {
				fs = 9;
			}
			AllUI.font.drawString(g, curLan.qianghuayulan, curHUDArea[5].centerX(),
					curHUDArea[5].centerY(), 3, 0xFF000000, 0xFFFFFFFF, fs);
		}

		if (cardinfo != null) {
			cardinfo.paint(g);
		}
		// 等级效果
		lvupTime++;
		int fontSize = 54;
		if (lvupTime >= 8) {
			fontSize = 30;
		} else {
			fontSize = 54 - lvupTime * 3;
		}
		AllUI.font.drawString(g, "+" + data.getLevel(savedata[0]),
				curHUDArea[2].centerX(), curHUDArea[2].centerY() + 15,
				3, 0xFF000000, 0xFFFFFFFF, fontSize);

		// The sell price shown is Item_Def Gold / 5, the same value the sell handlers put in
		// diaNum, e.g. Gold 1000 gives 200.
		int itemsID = Item_Def.getItemsID(data.getType());
		curImgHUD.getAction(18).getFrameId(1).paintFrame(g,
				100 + curHUDArea[9].centerX() - 200, curHUDArea[9].centerY(),
				0, false, 1, 1);
		AllUI.font.drawString(
				g,
				Item_Def.datas[itemsID].Gold / 5 + "",
				curHUDArea[9].centerX(),
				curHUDArea[9].centerY(),
				3,
				0xFF000000, 0xFFFFFFFF, 20);
		// btSell
		curImgHUD.getAction(9)
				.getFrameId(pressMenuHUD == 10 ? 1 : 0)
				.paintFrame(g,
						curHUDArea[10].centerX(),
						curHUDArea[10].centerY(),
						0, false, 1, 1);
		drawName(g, curLan.sell,
				curHUDArea[10].centerX(),
				curHUDArea[10].centerY(),
				3, pressMenuHUD == 10?28:25, 0.4f);

		// 飘字
		for (int i = 0; i < effects.size(); i++) {
			Effect effect = effects.get(i);
			if (effect.type_小 == 173
					|| effect.type_小 == 174
					|| effect.type_小 == 175) {
				effect.run();
				effect.paint(g);
			}
		}
		for (int i = 0; i < effects.size(); i++) {
			if (effects.get(i).isRemove()) {
				effects.remove(i);
			}
		}
	}

	/**
	 * Material info panel: icon, name and description come from ItemPainter keyed by selID, with
	 * the description wrapped to 180 px.
	 */
	public void drawInfo材料(Graphics g) {
		curImgHUD.getAction(15).getFrameId(1).paintFrame(g,
				Global.scrWidth / 2, Global.scrHeight / 2, 0, false, 1, 1);
		ItemPainter.drawItem(g, selID, curHUDArea[1].centerX(),
				curHUDArea[1].centerY(), 1, 1);
		AllUI.font.drawString(g, ItemPainter.getName(selID),
				curHUDArea[1].centerX(), curHUDArea[1].centerY() - 89,
				3, 0xFF000000, 0xFFFFFFFF, 18);
		// drawBorderedStringMulti takes no size, so the font size is set first.
		AllUI.font.setSize(18);
		AllUI.font.drawBorderedStringMulti(g, ItemPainter.getDes(selID),
				curHUDArea[1].x - 25, curHUDArea[1].centerY() + 90,
				6, 0xFF000000, 0xFFFFFFFF, 180);
	}

	/**
	 * Material type for slot 1, 2 or 3 of an upgrade: slot 1 is Quality - 1, slot 2 is the kind +
	 * 5, and slot 3 is lv / 5 + 17, so it changes every five levels. Example: Quality 3, kind 1,
	 * level 12 give types 2, 6 and 19. Any other slot gives 0.
	 */
	public int getRequireMaterialType(int type, int lv, int differenceIndex) {
		int itemsID = Item_Def.getItemsID(type);
		switch (differenceIndex) {
		case 1:
			return Item_Def.datas[itemsID].Quality - 1;
		case 2:
			return StaticsFunction.getKind(type) + 5;
		case 3:
			return (lv / 5 + 17);
		}
		
		return 0;
	}

	/**
	 * Amount needed for each slot, with (lv + 1) / 5 in integer division. Example: level 8,
	 * Quality 3, BaseNumber 2 gives (4 × 1 + 9) × 2 = 26 for slot 1; ExclusiveNumber 1 gives (1 +
	 * 3) × 1 = 4 for slot 2. Slot 3 is Quality × SpecialNumber, and any other slot gives 0.
	 */
	public int getRequireMaterialNum(int type, int lv, int differenceIndex) {
		int itemsID = Item_Def.getItemsID(type);
		switch (differenceIndex) {
		case 1:
			return (int) ((4.0f * ((lv + 1) / 5) + 3.0f * Item_Def.datas[itemsID].Quality) * Item_Def.datas[itemsID].BaseNumber);
		case 2:
			return (int) ((1.0f * ((lv + 1) / 5) + 1.0f * Item_Def.datas[itemsID].Quality) * Item_Def.datas[itemsID].ExclusiveNumber);
		case 3:
			return Item_Def.datas[itemsID].Quality * Item_Def.datas[itemsID].SpecialNumber;
		}
		return 0;
	}

	/**
	 * 技能需要的技能点
	 * 
	 * @return
	 */
	public int getSkillPoint() {
		// Cost of one rank of the selected skill; selID must be a valid SkillTree_Def index.
		return SkillTree_Def.datas[selID].Point;
	}

	/**
	 * 得到剩余的技能点
	 * 
	 * @return
	 */
	public int getRemainPointNum() {
		// Sums Point × rank over every skill with rank 1 or more and subtracts it from the earned
		// points. Example: 10 earned, one skill at Point 2 and rank 3 gives 10 - 6 = 4; locked
		// (-1) and rank-0 skills cost nothing.
		int usedPointNum = 0;
		for (int i = 0; i < savedata[0].skillData.getUnlockSkill().length; i++) {
			if (savedata[0].skillData.getUnlockSkill()[i] >= 1) {
				usedPointNum += SkillTree_Def.datas[i].Point
						* savedata[0].skillData.getUnlockSkill()[i];
			}
		}
		return savedata[0].userData.getSkillPoint() - usedPointNum;
	}

	/**
	 * Moves to a mission that drops materialType, after syncing the dock. It may set the best
	 * ship, sends team info, and builds the dock snapshot. The jump itself happens only in the
	 * success callback, so it needs both the condition below and a server reply.
	 */
	public void setTarStar(int materialType) {

		if (StaticsVariables.savedata[0].userData.is自动用最强战舰打PVE) {
			InterstellarCover.dock.setBestShip();
		}

		InterstellarCover.worldBattle_Team.sendTeamInfo();

		addDockSnapDatas();
		sendDockInfos.curslot = savedata[0].userData.getCurSlot();
		sendDockInfos.pveBattleslot = savedata[0].userData.getPveBattleSlot();
		sendDockInfos.is自动用最强战舰打PVE = savedata[0].userData.is自动用最强战舰打PVE;

		// A request is sent only when the snapshot has entries or the PVE slot or auto-best-ship
		// flag differs from what the dock entered with.
		if (sendDockInfos.snapData.size() > 0
			|| InterstellarCover.dock.enterPVeBattleSlot != sendDockInfos.pveBattleslot
			|| InterstellarCover.dock.enter自动用最强战舰打PVE != sendDockInfos.is自动用最强战舰打PVE) {
			CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
			Object[] os = {sessionView.getSessionId(),
					               sendDockInfos};
			FrontEvent o = new FrontEvent() {
				@Override
				public void handlerSucess(Object[] os, Message message) {
					int index = -1;
					// index is the highest unlocked mission, scanning down from length - 2; with
					// none unlocked it stays -1 and no loop below runs.
					for (int i = StaticsVariables.savedata[0].missionData.length - 2; i >= 0; i--) {
						if (StaticsVariables.savedata[0].missionData[i].isMissionUnlock >= 1) {
							index = i;
							break;
						}
					}
					// Same Paper1-first rule as drawCoStar, but it scans down from the highest
					// unlocked mission, so the jump goes to the highest unlocked match.
					if (materialType < 5
						|| materialType > 16) {
						for (int i = index; i >= 0; i--) {
							if (DropRate_Def.datas[i].Paper1 == materialType
								|| DropRate_Def.datas[i].Paper2 == materialType
								|| DropRate_Def.datas[i].Paper3 == materialType
								|| DropRate_Def.datas[i].Paper4 == materialType
								|| DropRate_Def.datas[i].BaceMaterial1 == materialType
								|| DropRate_Def.datas[i].BaceMaterial2 == materialType
								|| DropRate_Def.datas[i].BreakMaterial1 == materialType) {
								// Navigation order: infoStatus -8, centre the star map on mission
								// i, store curMission, then setST 47 followed by 53.
								StaticsVariables
										.setInfoStatus((byte) -8);
								InterstellarCover.bigmission
								                 .setStarCenter(i);
								StaticsVariables.curMission = i;
								InterstellarCover.setST((byte) 47);
								InterstellarCover
										.setST((byte) 53);
								break;
							}
						}
						return;
					}
					for (int i = index; i >= 0; i--) {
						if (DropRate_Def.datas[i].Paper1 == materialType) {
							StaticsVariables
							.setInfoStatus((byte) -8);
							InterstellarCover.bigmission
							.setStarCenter(i);
							StaticsVariables.curMission = i;
							InterstellarCover.setST((byte) 47);
							InterstellarCover
							.setST((byte) 53);
							return;
						}
					}
					for (int i = index; i >= 0; i--) {
						if (DropRate_Def.datas[i].Paper1 == materialType
							|| DropRate_Def.datas[i].Paper2 == materialType
							|| DropRate_Def.datas[i].Paper3 == materialType
							|| DropRate_Def.datas[i].Paper4 == materialType
							|| DropRate_Def.datas[i].BaceMaterial1 == materialType
							|| DropRate_Def.datas[i].BaceMaterial2 == materialType
							|| DropRate_Def.datas[i].BreakMaterial1 == materialType) {
							StaticsVariables
							.setInfoStatus((byte) -8);
							InterstellarCover.bigmission
							.setStarCenter(i);
							StaticsVariables.curMission = i;
							InterstellarCover.setST((byte) 47);
							InterstellarCover
							.setST((byte) 53);
							return;
						}
					}
				}

				@Override
				public void handlerFail(Object[] os, Message message) {
				}
			};
			ClientMessage msg = new ClientMessage(type,
					10010157, os, o);
			MessageManager.putClientMessage(msg);
		}
	}

	@Override
	public void PressedHUD(float x, float y, int pointerId) {
		// Both hit indices are recorded for every status; ReleasedHUD compares them with the
		// release position to decide whether this was a click.
		pressX = x;
		pressY = y;
		pressMenuHUD = getPointNum(curHUDArea, x, y, (byte) 1);
		pressMenuHUD2 = getPointNum(curHUDArea2, x, y, (byte) 1);
		switch (UI_Info.infoStatus) {
		case -15:
		case -14:
		case -13:
		case -11:
			switch (pressMenuHUD) {
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
				// 按住属性项时显示说明
				if (cardinfo != null && cardinfo.index点住显示信息 < 0) {
					cardinfo.index点住显示信息 = (byte) (pressMenuHUD - 11);
					cardinfo.X_点住显示信息 = curHUDArea[pressMenuHUD].centerX();
					cardinfo.Y_点住显示信息 = curHUDArea[pressMenuHUD].centerY() - 60;
				}
				break;
			default:
				break;
			}
			// Pressing area 11 of curHUDArea2 plays sound 0 at press time, before the release
			// decides the action.
			if (pressMenuHUD2 == 11) {
				StaticsVariables.sound.playSound(0);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void ReleasedHUD(float x, float y, int pointerId) {
		// A click counts only when press and release hit the same area. When both miss, -1 equals
		// -1 and the handlers get -1: most reach their default case, but releaseHUD材料信息 closes on
		// any value.
		int pointNum = getPointNum(curHUDArea, x, y, (byte) 2);
		int pointNum2 = getPointNum(curHUDArea2, x, y, (byte) 2);
		if (pointNum == pressMenuHUD) {
			switch (UI_Info.infoStatus) {
			case -16:
				releaseHUD材料信息(x, y, pointerId, pointNum, infoStatus);
				break;
			case -15:
				releaseHUD三材料升级(x, y, pointerId, pointNum, infoStatus);
				break;
			case -14:
				releaseHUD两材料升级(x, y, pointerId, pointNum, infoStatus);
				break;
			case -13:
				releaseHUD宝石道具(x, y, pointerId, pointNum, infoStatus);
				break;
			case -12:
				releaseHUD金币宝石道具(x, y, pointerId, pointNum, infoStatus);
				break;
			case -11:
				releaseHUD金币道具(x, y, pointerId, pointNum, infoStatus);
				break;
			case -10:
				releaseHUD主动技能(x, y, pointerId, pointNum, infoStatus);
				break;
			case -9:
				releaseHUD被动技能(x, y, pointerId, pointNum, infoStatus);
				break;
			default:
				break;
			}
		}
		// The second panel is dispatched separately, so one release can trigger a handler for each
		// area set.
		if (pointNum2 == pressMenuHUD2) {
			switch (UI_Info.infoStatus) {
			case -15:
				releaseHUD三材料升级2(x, y, pointerId, pointNum2, infoStatus);
				break;
			case -14:
				releaseHUD两材料升级2(x, y, pointerId, pointNum2, infoStatus);
				break;
			case -12:
				releaseHUD金币宝石道具2(x, y, pointerId, pointNum2, infoStatus);
				break;
			case -11:
				releaseHUD金币道具2(x, y, pointerId, pointNum2, infoStatus);
				break;
			case -10:
				releaseHUD主动技能2(x, y, pointerId, pointNum2, infoStatus);
				break;
			case -9:
				releaseHUD被动技能2(x, y, pointerId, pointNum, infoStatus);
				break;
			default:
				break;
			}
		}

		// Every release closes the tooltip and clears both press indices, ready for the next
		// touch.
		if (cardinfo != null && cardinfo.index点住显示信息 >= 0) {
			cardinfo.index点住显示信息 = -1;
		}
		pressMenuHUD = -1;
		pressMenuHUD2 = -1;
	}

	private void releaseHUD金币道具2(float x, float y, int pointerId, int pointNum2, byte infoStatus2) {

	}

	private void releaseHUD金币宝石道具2(float x, float y, int pointerId, int pointNum2, byte infoStatus2) {

	}

	/**
	 * Area 0 closes; area 5 sends the study request (message 10010059) with the skill's full type,
	 * and studySkillSuccess applies the result when the server answers.
	 */
	private void releaseHUD被动技能(float x, float y, int pointerId,
			int pointNum, byte infoStatus2) {
		switch (pointNum) {
		case 0:
			setInfoStatus((byte) -8);
			break;
		case 5://技能学习
			if (isCanStudy(UI_Info.selID) && getSkillPoint() <= getRemainPointNum()) {
				CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
				Object[] os = {sessionView.getSessionId(),
						SkillTree_Def.getAllSkillType(UI_Info.selID)};
				FrontEvent o = new FrontEvent() {
					@Override
					public void handlerSucess(Object[] os, Message message) {
						ClientFunctions.studySkillSuccess(os, message);
					}

					@Override
					public void handlerFail(Object[] os, Message message) {
					}
				};
				ClientMessage msg = new ClientMessage(type,
						10010059, os, o);
				MessageManager.putClientMessage(msg);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Like the other skill handler, plus area 6, which sends the equip request (message 10010061)
	 * when isCanEquip allows it.
	 */
	private void releaseHUD主动技能(float x, float y, int pointerId,
			int pointNum, byte infoStatus2) {
		switch (pointNum) {
		case 0:
			setInfoStatus((byte) -8);
			break;
		case 5://技能学习
			if (isCanStudy(UI_Info.selID) && getSkillPoint() <= getRemainPointNum()) {
				CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
				Object[] os = {sessionView.getSessionId(),
						SkillTree_Def.getAllSkillType(UI_Info.selID)};
				FrontEvent o = new FrontEvent() {
					@Override
					public void handlerSucess(Object[] os, Message message) {
						ClientFunctions.studySkillSuccess(os, message);
					}

					@Override
					public void handlerFail(Object[] os, Message message) {
					}
				};
				ClientMessage msg = new ClientMessage(type,
						10010059, os, o);
				MessageManager.putClientMessage(msg);
			}
			break;
		case 6://技能装备
			if (isCanEquip(UI_Info.selID)) {
				CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
				Object[] os = {sessionView.getSessionId(),
						SkillTree_Def.getAllSkillType(UI_Info.selID)};
				FrontEvent o = new FrontEvent() {
					@Override
					public void handlerSucess(Object[] os, Message message) {
						ClientFunctions.equipSkillSuccess(os, message);
					}

					@Override
					public void handlerFail(Object[] os, Message message) {
					}
				};
				ClientMessage msg = new ClientMessage(type,
						10010061, os, o);
				MessageManager.putClientMessage(msg);
			}

			break;
		default:
			break;
		}
	}

	private void releaseHUD被动技能2(float x, float y, int pointerId,
			int pointNum2, byte infoStatus) {

	}

	private void releaseHUD主动技能2(float x, float y, int pointerId,
			int pointNum2, byte infoStatus) {

	}

	/**
	 * Area 10 buys with coins, and the request depends on gameStatus. At 45 the item must not be
	 * bought already, and selBGoodsID and 1 are sent. At 44 the card type from EQUIPTYPE is sent.
	 * A failed check shows dialog 3; any other gameStatus does nothing.
	 */
	private void releaseHUD金币道具(float x, float y, int pointerId,
			int pointNum, byte infoStatus2) {
		switch (pointNum) {
		case 0:
			setInfoStatus((byte) -8);
			break;
		case 10://購買
			switch (UI_Info.gameStatus)
			{
			case 45: {
				if (Item_Def.datas[UI_Info.selID].Gold <= savedata[0].userData
						.getCoin()
						&& !savedata[0].bGoodData.isBuybGoods[selBGoodsID]) {
					CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
					Object[] os = {sessionView.getSessionId(), selBGoodsID,
							1};
					FrontEvent o = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] os, Message message) {
							ClientFunctions
									.buyDarkShopItemWithCoinsSuccess(os, message);
						}

						@Override
						public void handlerFail(Object[] os, Message message) {
						}
					};
					ClientMessage msg = new ClientMessage(type,
							10100007, os, o);
					MessageManager.putClientMessage(msg);
				} else {
					setDialog((byte) 3);
				}
			}
				break;
			
			case 44: {
				if (Item_Def.datas[UI_Info.selID].Gold <= savedata[0].userData
						.getCoin()) {
					CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
					Object[] os = {sessionView.getSessionId(),
							UI_Info.EQUIPTYPE[UI_Info.selID] };
					FrontEvent o = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] os, Message message) {
							ClientFunctions
									.buyItemWithCoinsSuccess(os, message);
						}

						@Override
						public void handlerFail(Object[] os, Message message) {
						}
					};
					ClientMessage msg = new ClientMessage(type,
							10100001, os, o);
					MessageManager.putClientMessage(msg);
				} else {
					setDialog((byte) 3);
				}
			}
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 物品详细界面（需要宝石）
	 * @param x
	 * @param y
	 * @param pointerId
	 * @param pointNum
	 * @param infoStatus
	 */
	private void releaseHUD宝石道具(float x, float y, int pointerId,
			int pointNum, byte infoStatus) {
		// Uses the same crystal price rule as drawInfo宝石道具; the purchase needs enough crystals and
		// selBGoodsID not already bought, otherwise dialog 4 is shown.
		switch (pointNum) {
		case 0:
			setInfoStatus((byte) -8);
			break;
		case 10:
			int gold;
			if (StaticsFunction.getKind(selType) == 12)
			{
				int pieceID = Piece_def.getPieceID(selType);
				gold = Piece_def.datas[pieceID].Money;
			} else {
				gold = Item_Def.datas[UI_Info.selID].Money;
			}
			if (gold <= savedata[0].userData.getCrystal() && !savedata[0].bGoodData.isBuybGoods[selBGoodsID]) {
				CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
				Object[] os = {sessionView.getSessionId(), selBGoodsID,
						1};
				FrontEvent o = new FrontEvent() {
					@Override
					public void handlerSucess(Object[] os, Message message) {
						ClientFunctions
								.buyDarkShopItemWithCrystalsSuccess(os, message);
					}

					@Override
					public void handlerFail(Object[] os, Message message) {
						ClientFunctions
								.buyDarkShopItemWithCrystalsFailed(os, message);
					}
				};
				ClientMessage msg = new ClientMessage(type,
						10100005, os, o);
				MessageManager.putClientMessage(msg);
			} else {
				setDialog((byte) 4);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Area 10 pays in coins and area 13 in crystals. Pieces (kind-12 selType) read prices from
	 * Piece_def at selID, other entries from Item_Def. Each path stores the price in diaNum before
	 * sending; a failed check shows dialog 3 for coins and dialog 4 for crystals.
	 */
	private void releaseHUD金币宝石道具(float x, float y, int pointerId,
			int pointNum, byte infoStatus) {
		switch (pointNum) {
		case 0:
			setInfoStatus((byte) -8);
			break;
		case 10://花金币
			if ((StaticsFunction.getKind(selType) == 12))
			{
				if (Piece_def.datas[UI_Info.selID].Gold <= savedata[0].userData
						.getCoin()
						&& !savedata[0].bGoodData.isBuybGoods[selBGoodsID]) {
					diaNum = Piece_def.datas[UI_Info.selID].Gold;
					CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
					Object[] os = {sessionView.getSessionId(), selBGoodsID,
							1};
					FrontEvent o = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] os, Message message) {
							ClientFunctions
									.buyDarkShopItemWithCoinsSuccess(os, message);
						}

						@Override
						public void handlerFail(Object[] os, Message message) {
						}
					};
					ClientMessage msg = new ClientMessage(type,
							10100007, os, o);
					MessageManager.putClientMessage(msg);
				} else {
					setDialog((byte) 3);
				}
			} else {
				if (Item_Def.datas[UI_Info.selID].Gold <= savedata[0].userData
						.getCoin()
						&& !savedata[0].bGoodData.isBuybGoods[selBGoodsID]) {
					diaNum = Item_Def.datas[UI_Info.selID].Gold;
					CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
					Object[] os = {sessionView.getSessionId(), selBGoodsID,
							1};
					FrontEvent o = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] os, Message message) {
							ClientFunctions
									.buyDarkShopItemWithCoinsSuccess(os, message);
						}

						@Override
						public void handlerFail(Object[] os, Message message) {
						}
					};
					ClientMessage msg = new ClientMessage(type,
							10100007, os, o);
					MessageManager.putClientMessage(msg);
				} else {
					setDialog((byte) 3);
				}

			}
			break;
		case 13://花晶石
			if ((StaticsFunction.getKind(selType) == 12))
			{
				if (Piece_def.datas[selID].Money <= savedata[0].userData
						.getCrystal()
						&& !savedata[0].bGoodData.isBuybGoods[selBGoodsID]) {
					diaNum = Piece_def.datas[selID].Money;
					CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
					Object[] os = {sessionView.getSessionId(), selBGoodsID,
							1};
					FrontEvent o = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] os, Message message) {
							ClientFunctions
									.buyDarkShopItemWithCrystalsSuccess(os, message);
						}

						@Override
						public void handlerFail(Object[] os, Message message) {
							ClientFunctions
									.buyDarkShopItemWithCrystalsFailed(os, message);
						}
					};
					ClientMessage msg = new ClientMessage(type,
							10100005, os, o);
					MessageManager.putClientMessage(msg);
				} else {
					setDialog((byte) 4);
				}
			} else {
				if (Item_Def.datas[selID].Money <= savedata[0].userData
						.getCrystal()
						&& !savedata[0].bGoodData.isBuybGoods[selBGoodsID]) {
					diaNum = Item_Def.datas[selID].Money;
					CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
					Object[] os = {sessionView.getSessionId(), selBGoodsID,
							1};
					FrontEvent o = new FrontEvent() {
						@Override
						public void handlerSucess(Object[] os, Message message) {
							ClientFunctions
									.buyDarkShopItemWithCrystalsSuccess(os, message);
						}

						@Override
						public void handlerFail(Object[] os, Message message) {
							ClientFunctions
									.buyDarkShopItemWithCrystalsFailed(os, message);
						}
					};
					ClientMessage msg = new ClientMessage(type,
							10100005, os, o);
					MessageManager.putClientMessage(msg);
				} else {
					setDialog((byte) 4);
				}
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Card panel actions on the two-material screen. Areas 2 and 4 rename kind-0 cards: with no
	 * name an input prompt opens if isCanInput allows, with a name dialog 42 is shown. Area 5
	 * restarts the preview; area 10 sells.
	 */
	private void releaseHUD两材料升级(float x, float y, int pointerId,
			int pointNum, byte infoStatus) {
		switch (pointNum) {
		case 0:
			setInfoStatus((byte) -8);
			break;
		case 2:
		case 4:
			StorageCard_Data data = savedata[0].storeCardsData
					.get(UI_Info.selID);
			if (StaticsFunction.getKind(data.getType()) == 0) {
				if (data.getShipName() == null || data.getShipName().equals("")) {
					if (isCanInput()) {
						InterstellarMain.handler
								.input(1070);
					}
				} else {
					setDialog((byte) 42);
				}
			}
			break;
		case 5:// 强化预览
			if (cardinfo != null && cardinfo.getLevel() < 20) {
				cardinfo.time_升级预览 = 0;
			}
			break;
		case 10:// 出售装备
			// Sellable cards store Gold / 5 in diaNum. Kind-0 cards show dialog 12 and stop;
			// others get confirm dialog 1, and choice 0 passes selID + 1000 to
			// subSendSnapDataIndex.
			if (isCanSell(savedata[0].storeCardsData.get(UI_Info.selID)
					.getType())) {
				int itemsID = Item_Def.getItemsID(savedata[0].storeCardsData
						.get(UI_Info.selID).getType());
				UI_Info.diaNum = Item_Def.datas[itemsID].Gold / 5;
				if (savedata[0].storeCardsData.get(UI_Info.selID).getKind() == 0) {
					setDialog((byte) 12);
					break;
				}
				CallBack callback = new CallBack() {
					@Override
					public void callback(int i) {
						super.callback(i);
						if (i == 0) {
							StaticsVariables
									.subSendSnapDataIndex(StaticsVariables.selID
											+ 1000);
						}
					}
				};
				addAllDialog((short) 1, callback);
			} else {
				// Unsellable cards show dialog -20 or 88 depending on isNoEquipAndAllowSell.
				if (!isNoEquipAndAllowSell) {
					setDialog((byte) -20);
				} else {
					setDialog((byte) 88);
				}
			}
			break;
		default:
			break;
		}
	}

	private void releaseHUD两材料升级2(float x, float y, int pointerId,
			int pointNum, byte infoStatus) {
		// No material action runs for an invalid selID or a card at level 20 or above, matching
		// the max button drawn by drawInfo两材料升级.
		if (selID < 0)
			return;
		if (selID >= savedata[0].storeCardsData.size()) {
			return;
		}
		if (savedata[0].storeCardsData.get(selID).getLevel(savedata[0]) >= 20) {// 最高强化等级 20
			return;
		}
		switch (pointNum) {

		case 0:
			setInfoStatus((byte) -8);
			break;
		case 7:
		case 8:
			// Areas 7 and 8 map to slots 1 and 2 through pointNum - 6; the +1 matches the value
			// drawMaterial gives drawCoStar. Example: area 8 is slot 2, type kind + 5, so kind 1
			// passes 7.
			setTarStar(getRequireMaterialType(
					savedata[0].storeCardsData.get(UI_Info.selID).getType(),
					savedata[0].storeCardsData.get(UI_Info.selID).getLevel(
							savedata[0]), pointNum - 6) + 1);// 点击材料进入关卡
			break;
		case 11://点击材料界面中的增强
			lvUp两材料(x, y);
			break;
		default:
			break;
		}
	}

	/**
	 * Works out both material requirements at the current level. If anything is short it shows a
	 * dialog; otherwise it sends upgrade message 10010029, and the success callback applies the
	 * upgrade locally and refreshes the views.
	 */
	public void lvUp两材料(float x, float y) {
		if (savedata[0].storeCardsData.get(selID).getLevel(savedata[0]) < 20) {// 最高强化等级
			// The combat value is captured before the request so the callback can float the
			// change, e.g. 1200 before and 1260 after shows +60.
			final int lastCombat = savedata[0].shipSlotData[savedata[0].userData
			                                                .getCurSlot()].getCombat();
			int curMaterialTypeIndex = getRequireMaterialType(
					savedata[0].storeCardsData.get(UI_Info.selID).getType(),
					savedata[0].storeCardsData.get(UI_Info.selID).getLevel(
							savedata[0]), 1);
			int curMaterialTypeNum = getRequireMaterialNum(
					savedata[0].storeCardsData.get(UI_Info.selID).getType(),
					savedata[0].storeCardsData.get(UI_Info.selID).getLevel(
							savedata[0]), 1);
			final int curMaterialTypeAction = Material_Def
					.getMaterialID(curMaterialTypeIndex);
			int curMaterialTypeIndex2 = getRequireMaterialType(
					savedata[0].storeCardsData.get(UI_Info.selID).getType(),
					savedata[0].storeCardsData.get(UI_Info.selID).getLevel(
							savedata[0]), 2);
			int curMaterialTypeNum2 = getRequireMaterialNum(
					savedata[0].storeCardsData.get(UI_Info.selID).getType(),
					savedata[0].storeCardsData.get(UI_Info.selID).getLevel(
							savedata[0]), 2);
			final int curMaterialTypeAction2 = Material_Def
					.getMaterialID(curMaterialTypeIndex2);
			if (savedata[0].storeCardsData.get(UI_Info.selID)
					.getLevel(savedata[0]) >= 20
					|| UserBiz.getRequiredGold(savedata[0], UI_Info.selID) > savedata[0].userData
							.getCoin()
					|| curMaterialTypeNum > savedata[0].materialData
							.getMaterialNum()[curMaterialTypeAction]
					|| curMaterialTypeNum2 > savedata[0].materialData
							.getMaterialNum()[curMaterialTypeAction2]) {
				// When both materials suffice, the remaining failure is a coin shortage, which
				// shows dialog 3.
				if (curMaterialTypeNum <= savedata[0].materialData
						.getMaterialNum()[curMaterialTypeAction]
						&& curMaterialTypeNum2 <= savedata[0].materialData
								.getMaterialNum()[curMaterialTypeAction2]) {
					if (UserBiz.getRequiredGold(savedata[0], UI_Info.selID) > savedata[0].userData
							.getCoin()) {
						setDialog((byte) 3);
					}
				} else {
					// Material shortfall: diaNum and diaNum3 hold the two types, and diaNum2 and
					// diaNum4 the missing counts (need 26 with 20 held gives 6), for dialog 38.
					UI_Info.diaNum = curMaterialTypeIndex;
					UI_Info.diaNum2 = 0;
					// 检查数量是否够
					if (curMaterialTypeNum > savedata[0].materialData
							.getMaterialNum()[curMaterialTypeAction]) {
						UI_Info.diaNum2 = curMaterialTypeNum
								- savedata[0].materialData.getMaterialNum()[curMaterialTypeAction];
					}
					UI_Info.diaNum3 = curMaterialTypeIndex2;
					UI_Info.diaNum4 = 0;
					// 检查数量是否够
					if (curMaterialTypeNum2 > savedata[0].materialData
							.getMaterialNum()[curMaterialTypeAction2]) {
						UI_Info.diaNum4 = curMaterialTypeNum2
								- savedata[0].materialData
										.getMaterialNum()[curMaterialTypeAction2];
					}
					setDialog((byte) 38);
				}
			} else {
				CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
				Object[] os = {sessionView.getSessionId(),
						savedata[0].storeCardsData.get(UI_Info.selID).getType(),
                        UI_Info.selID, curMaterialTypeIndex,
						curMaterialTypeNum,
						curMaterialTypeIndex2,
						curMaterialTypeNum2};
				FrontEvent o = new FrontEvent() {
					@Override
					public void handlerSucess(Object[] os, Message message) {

						// os[0] is the session id; os[1] to os[6] are card type, selID, then type
						// and count for each material, in the order the array was built.
						UserBiz.cardLvUp2Material(savedata[0], (Integer) os[1],
								(Integer) os[2], (Integer) os[3],
								(Integer) os[4], (Integer) os[5],
								(Integer) os[6]);
						StaticsVariables.sound
						                .playSound(21);
						// cardinfo is rebuilt so the card shows the new level.
						initPropInfo();
						// Equipment objects with this card's type get the new level.
						for (int i = 0; i < StaticsVariables_Arraylist.equips
								.size(); i++) {
							AllEquipment equip = StaticsVariables_Arraylist.equips
									.get(i);
							if (equip.type_小 == savedata[0].storeCardsData.get(
									selID).getType()) {
								equip.level = savedata[0].storeCardsData.get(
										selID).getLevel(savedata[0]);
							}
						}
						// When the new level leaves a remainder of 4 after division by 5 (4, 9,
						// 14, 19), the screen switches to the three-material layout; the
						// three-material success handler switches back for the other levels.
						if (savedata[0].storeCardsData.get(selID).getLevel(savedata[0]) % 5 == 4) {
							setInfoStatus((byte) -15);
						}

						int dy = StaticsFunction.getKind(savedata[0].storeCardsData
								.get(UI_Info.selID).getType()) == 0 ? 15 : 10;
						effects.add(new Effect(173,
								savedata[0].storeCardsData.get(UI_Info.selID)
										.getType(), curHUDArea[1].centerX(),
								curHUDArea[1].centerY() + dy));
						// Starts the shrinking "+level" text in drawProp.
						lvupTime = 0;
						// The docked ship recomputes level, load and combat so the combat change
						// can be shown.
						AllShip ship = InterstellarCover.dock.getDockSprite();
						if (ship != null) {
							ship.setLevel(ship.getType());
							ship.setShipLoad();
							ship.run();
							Effect.addEFFECT_战斗力变化(ship.getCombat()
									- lastCombat);
						}
					}

					@Override
					public void handlerFail(Object[] os, Message message) {
					}
				};
				ClientMessage msg = new ClientMessage(type,
						10010029, os, o);
				MessageManager.putClientMessage(msg);
			}
		}
	}

	private void releaseHUD三材料升级(float x, float y, int pointerId,
			int pointNum, byte infoStatus) {
		// Card panel actions on the three-material screen, matching releaseHUD两材料升级 area by area:
		// rename on 2 and 4, preview on 5, sell on 10.
		switch (pointNum) {
		case 0:
			setInfoStatus((byte) -8);
			break;
		case 2:
		case 4:
			StorageCard_Data data = savedata[0].storeCardsData
					.get(UI_Info.selID);
			if (StaticsFunction.getKind(data.getType()) == 0) {
				if (data.getShipName() == null || data.getShipName().equals("")) {
					if (isCanInput()) {
						InterstellarMain.handler
								.input(1070);
					}
				} else {
					setDialog((byte) 42);
				}
			}
			break;
		case 5:// 强化预览
			if (cardinfo != null && cardinfo.getLevel() < 20) {
				cardinfo.time_升级预览 = 0;
			}
			break;
		case 10:// 出售装备

			if (isCanSell(savedata[0].storeCardsData.get(UI_Info.selID)
					.getType())) {
				int itemsID = Item_Def.getItemsID(savedata[0].storeCardsData
						.get(UI_Info.selID).getType());
				UI_Info.diaNum = Item_Def.datas[itemsID].Gold / 5;
				if (savedata[0].storeCardsData.get(UI_Info.selID).getKind() == 0) {
					setDialog((byte) 12);
					break;
				}
				CallBack callback = new CallBack() {
					@Override
					public void callback(int i) {
						super.callback(i);
						if (i == 0) {
							StaticsVariables
									.subSendSnapDataIndex(StaticsVariables.selID
											+ 1000);
						}
					}
				};
				addAllDialog((short) 1, callback);
				break;
			} else {
				if (!isNoEquipAndAllowSell) {
					setDialog((byte) -20);
				} else {
					setDialog((byte) 88);
				}

			}
			break;
		default:
			break;
		}
	}

	private void releaseHUD三材料升级2(float x, float y, int pointerId,
			int pointNum, byte infoStatus) {
		// Same guards as the two-material version: an invalid selID or a card at level 20 or above
		// ignores every area.
		if (selID < 0)
			return;
		if (selID >= savedata[0].storeCardsData.size()) {
			return;
		}
		if (savedata[0].storeCardsData.get(selID).getLevel(savedata[0]) >= 20) {// 最高强化等级 20
			return;
		}
		switch (pointNum) {

		case 0:
			setInfoStatus((byte) -8);
			break;
		case 10:
		case 11:
		case 12:
			// Areas 10 to 12 map to slots 1 to 3 through pointNum - 9, with the same +1 as
			// drawMaterial. Example: area 12 at level 12 is slot 3, type 19, so 20 is passed.
			setTarStar(getRequireMaterialType(
					savedata[0].storeCardsData.get(UI_Info.selID).getType(),
					savedata[0].storeCardsData.get(UI_Info.selID).getLevel(
							savedata[0]), pointNum - 9) + 1);// 点击材料进入关卡
			break;
		case 15:
			lvUp三材料(x, y);// 三材料升级
			break;
		default:
			break;
		}
	}

	/**
	 * Three-material upgrade: like lvUp两材料 with a third slot. Material shortfalls go in diaNum to
	 * diaNum6 for dialog 39, and the request is message 10010031.
	 */
	public void lvUp三材料(float x, float y) {
		if (savedata[0].storeCardsData.get(selID).getLevel(savedata[0]) < 20) {// 最高强化等级 20
			final int lastCombat = savedata[0].shipSlotData[savedata[0].userData
			                                                .getCurSlot()].getCombat();
			int curMaterialTypeIndex = getRequireMaterialType(
					savedata[0].storeCardsData.get(UI_Info.selID).getType(),
					savedata[0].storeCardsData.get(UI_Info.selID).getLevel(
							savedata[0]), 1);
			int curMaterialTypeNum = getRequireMaterialNum(
					savedata[0].storeCardsData.get(UI_Info.selID).getType(),
					savedata[0].storeCardsData.get(UI_Info.selID).getLevel(
							savedata[0]), 1);
			final int curMaterialTypeAction = Material_Def
					.getMaterialID(curMaterialTypeIndex);
			int curMaterialTypeIndex2 = getRequireMaterialType(
					savedata[0].storeCardsData.get(UI_Info.selID).getType(),
					savedata[0].storeCardsData.get(UI_Info.selID).getLevel(
							savedata[0]), 2);
			int curMaterialTypeNum2 = getRequireMaterialNum(
					savedata[0].storeCardsData.get(UI_Info.selID).getType(),
					savedata[0].storeCardsData.get(UI_Info.selID).getLevel(
							savedata[0]), 2);
			final int curMaterialTypeAction2 = Material_Def
					.getMaterialID(curMaterialTypeIndex2);
			int curMaterialTypeIndex3 = getRequireMaterialType(
					savedata[0].storeCardsData.get(UI_Info.selID).getType(),
					savedata[0].storeCardsData.get(UI_Info.selID).getLevel(
							savedata[0]), 3);
			int curMaterialTypeNum3 = getRequireMaterialNum(
					savedata[0].storeCardsData.get(UI_Info.selID).getType(),
					savedata[0].storeCardsData.get(UI_Info.selID).getLevel(
							savedata[0]), 3);
			final int curMaterialTypeAction3 = Material_Def
					.getMaterialID(curMaterialTypeIndex3);
			if (savedata[0].storeCardsData.get(UI_Info.selID)
					.getLevel(savedata[0]) >= 20
					|| UserBiz.getRequiredGold(savedata[0], UI_Info.selID) > savedata[0].userData
							.getCoin()
					|| curMaterialTypeNum > savedata[0].materialData
							.getMaterialNum()[curMaterialTypeAction]
					|| curMaterialTypeNum2 > savedata[0].materialData
							.getMaterialNum()[curMaterialTypeAction2]
					|| curMaterialTypeNum3 > savedata[0].materialData
							.getMaterialNum()[curMaterialTypeAction3]) {
				// When all three materials suffice, the remaining failure is a coin shortage,
				// which shows dialog 3.
				if (curMaterialTypeNum <= savedata[0].materialData
						.getMaterialNum()[curMaterialTypeAction]
						&& curMaterialTypeNum2 <= savedata[0].materialData
								.getMaterialNum()[curMaterialTypeAction2]
						&& curMaterialTypeNum3 <= savedata[0].materialData
								.getMaterialNum()[curMaterialTypeAction3]) {
					if (UserBiz.getRequiredGold(savedata[0], UI_Info.selID) > savedata[0].userData
							.getCoin()) {
						setDialog((byte) 3);
					}
				} else {
					UI_Info.diaNum = curMaterialTypeIndex;
					UI_Info.diaNum2 = 0;
					// 检查数量是否够
					if (curMaterialTypeNum > savedata[0].materialData
							.getMaterialNum()[curMaterialTypeAction]) {
						UI_Info.diaNum2 = curMaterialTypeNum
								- savedata[0].materialData.getMaterialNum()[curMaterialTypeAction];
					}
					UI_Info.diaNum3 = curMaterialTypeIndex2;
					UI_Info.diaNum4 = 0;
					// 检查数量是否够
					if (curMaterialTypeNum2 > savedata[0].materialData
							.getMaterialNum()[curMaterialTypeAction2]) {
						UI_Info.diaNum4 = curMaterialTypeNum2
								- savedata[0].materialData
										.getMaterialNum()[curMaterialTypeAction2];
					}
					UI_Info.diaNum5 = curMaterialTypeIndex3;
					UI_Info.diaNum6 = 0;
					// 检查数量是否够
					if (curMaterialTypeNum3 > savedata[0].materialData
							.getMaterialNum()[curMaterialTypeAction3]) {
						UI_Info.diaNum6 = curMaterialTypeNum3
								- savedata[0].materialData
										.getMaterialNum()[curMaterialTypeAction3];
					}
					setDialog((byte) 39);
				}
			} else {
				CommonUserClient.ResultBodyType type = CommonUserClient.ResultBodyType.NONE;
				Object[] os = {sessionView.getSessionId(),
						savedata[0].storeCardsData.get(UI_Info.selID).getType(),
                        UI_Info.selID, curMaterialTypeIndex,
						curMaterialTypeNum,
						curMaterialTypeIndex2,
						curMaterialTypeNum2,
						curMaterialTypeIndex3,
						curMaterialTypeNum3};
				FrontEvent o = new FrontEvent() {
					@Override
					public void handlerSucess(Object[] os, Message message) {
						// os[7] and os[8] carry the third material's type and count after the same
						// first six values as the two-material request.
						UserBiz.cardLvUp3Material(savedata[0], (Integer) os[1],
								(Integer) os[2], (Integer) os[3],
								(Integer) os[4], (Integer) os[5],
								(Integer) os[6], (Integer) os[7],
								(Integer) os[8]);
						StaticsVariables.sound
								.playSound(21);
						initPropInfo();
						for (int i = 0; i < StaticsVariables_Arraylist.equips
								.size(); i++) {
							AllEquipment equip = StaticsVariables_Arraylist.equips
									.get(i);
							if (equip.type_小 == savedata[0].storeCardsData.get(
									selID).getType()) {
								equip.level = savedata[0].storeCardsData.get(
										selID).getLevel(savedata[0]);
							}
						}
						// Any new level other than 4, 9, 14 or 19 returns to the two-material
						// layout, e.g. 4 upgraded to 5.
						if (savedata[0].storeCardsData.get(selID).getLevel(savedata[0]) % 5 != 4) {
							setInfoStatus((byte) -14);

						}
						int dy = StaticsFunction.getKind(savedata[0].storeCardsData
								.get(UI_Info.selID).getType()) == 0 ? 15 : 10;
						effects.add(new Effect(173,
								savedata[0].storeCardsData.get(UI_Info.selID)
										.getType(), curHUDArea[1].centerX(),
								curHUDArea[1].centerY() + dy));
						lvupTime = 0;
						AllShip ship = InterstellarCover.dock.getDockSprite();
						if (ship != null) {
							ship.setLevel(ship.getType());
							ship.setShipLoad();
							ship.run();
							Effect.addEFFECT_战斗力变化(ship.getCombat()
									- lastCombat);
						}
					}

					@Override
					public void handlerFail(Object[] os, Message message) {
					}
				};
				ClientMessage msg = new ClientMessage(type,
						10010031, os, o);
				MessageManager.putClientMessage(msg);
			}

		}

	}

	/**
	 * Any release on the material info panel closes it, whatever area it hit.
	 */
	private void releaseHUD材料信息(float x, float y, int pointerId,
			int pointNum, byte infoStatus) {
		setInfoStatus((byte) -8);
	}

	@Override
	public void MoveHUD(float x, float y, int pointerId) {
		// A move more than 10 px from the press point counts as a drag and closes the hold
		// tooltip.
		if (!GameMath.bInCircle(x, y, pressX, pressY,
				10)) {// 滑动

			if (cardinfo != null && cardinfo.index点住显示信息 >= 0) {
				cardinfo.index点住显示信息 = -1;
			}
		}
	}

	@Override
	public void Pressed(float x, float y, int pointerId) {
	}

	@Override
	public void Released(float x, float y, int pointerId) {
	}

	@Override
	public void Move(float x, float y, int pointerId) {
	}

	@Override
	public void paint(Graphics g) {
	}

	@Override
	public void run() {

	}
}
