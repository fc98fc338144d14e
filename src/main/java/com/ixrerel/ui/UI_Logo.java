/*
 * Runs the start-up load sequence, one batch for each uiTime value seen by run(), and draws
 * nothing. Values 2 to 6 load the definition tables and ItemManager, 8 builds sprite objects, 9
 * the fonts, 10 hides the splash screen, 11 sets up the physics world and 13 initialises
 * MessageManager. At totalLogoTime the saved sound and music volumes are applied and the cover
 * switches to state 2. Values with no case do nothing, which spreads the work over separate calls.
 * Every touch handler is empty.
 */
package com.ixrerel.ui;

import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.AniFont;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.ItemManager;
import com.brivavan.user.interstellar.def.Aerolite_Def;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.Armored_Def;
import com.brivavan.user.interstellar.def.Battery_Def;
import com.brivavan.user.interstellar.def.BroadcastText_Def;
import com.brivavan.user.interstellar.def.Bullet_Def;
import com.brivavan.user.interstellar.def.Cannon_Def;
import com.brivavan.user.interstellar.def.ClickAndShowIconIntro_Def;
import com.brivavan.user.interstellar.def.CoeCoe2_Def;
import com.brivavan.user.interstellar.def.CoeCoe3_Def;
import com.brivavan.user.interstellar.def.CoeCoe4_Def;
import com.brivavan.user.interstellar.def.Common_Def;
import com.brivavan.user.interstellar.def.DropRate_Def;
import com.brivavan.user.interstellar.def.EndlessReward_Def;
import com.brivavan.user.interstellar.def.EnemyAICoe_Def;
import com.brivavan.user.interstellar.def.EnemyAI_Def;
import com.brivavan.user.interstellar.def.Enemy_Def;
import com.brivavan.user.interstellar.def.Engine_Def;
import com.brivavan.user.interstellar.def.Equip_Plane_Def;
import com.brivavan.user.interstellar.def.Friendly_Def;
import com.brivavan.user.interstellar.def.Guard_Def;
import com.brivavan.user.interstellar.def.HelpText_Def;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.Legion_Def;
import com.brivavan.user.interstellar.def.LoadingInfo_Def;
import com.brivavan.user.interstellar.def.MailInfo_Def;
import com.brivavan.user.interstellar.def.Material_Def;
import com.brivavan.user.interstellar.def.MonthSign_Def;
import com.brivavan.user.interstellar.def.PieceSynthesis_Def;
import com.brivavan.user.interstellar.def.Piece_def;
import com.brivavan.user.interstellar.def.Radar_Def;
import com.brivavan.user.interstellar.def.Rank_Def;
import com.brivavan.user.interstellar.def.Repear_Def;
import com.brivavan.user.interstellar.def.ServerCmd_def;
import com.brivavan.user.interstellar.def.SkillTree_Def;
import com.brivavan.user.interstellar.def.SpriteAppear_Def;
import com.brivavan.user.interstellar.def.Strengthen_Def;
import com.brivavan.user.interstellar.def.TaskLogDayly_Def;
import com.brivavan.user.interstellar.def.TaskLogOnce_Def;
import com.brivavan.user.interstellar.def.TeachText_Def;
import com.brivavan.user.interstellar.def.TestZhengba_Def;
import com.brivavan.user.interstellar.def.VipInfo_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Building_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Color_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Log_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Plant_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Stone_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Strategy_Def;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.main.InterstellarMain;
import com.ixrerel.role.Materials;
import com.ixrerel.role.ShipSlot;
import com.ixrerel.role.skill.AllSkills;

public class UI_Logo extends AllUI {

	public UI_Logo() {
		super();
	}

	/**
	 * A constant initialised with a literal, so it can serve as a switch label; it marks the last
	 * step of the sequence.
	 */
	private final int totalLogoTime = 20;

	public void init() {
		super.init();
	}

	public void run() {
		super.run();
		// Each case runs on the call whose uiTime equals its label; the case order is therefore
		// the load order, and anything loaded in a later case is not yet available in an earlier
		// one.
		switch (uiTime) {
		case 2:
			Bullet_Def.load();
			Armored_Def.load();
			Battery_Def.load();
			Cannon_Def.load();
			Engine_Def.load();
			Equip_Plane_Def.load();
			Guard_Def.load();
			Radar_Def.load();
			Repear_Def.load();
			Enemy_Def.load();
			break;
		case 3:
			AllShip_Def.load();
			SkillTree_Def.load();
			// Skill properties load right after SkillTree_Def in the same step.
			AllSkills.loadActiveSkillProp();
			EnemyAI_Def.load();
			EnemyAICoe_Def.load();
			Item_Def.load();
			Strengthen_Def.load();
			Material_Def.load();
			CoeCoe2_Def.load();
			CoeCoe3_Def.load();
			CoeCoe4_Def.load();
			break;
		case 4:
			SpriteAppear_Def.load();
			Aerolite_Def.load();
			Friendly_Def.load();
			DropRate_Def.load();
			Rank_Def.load();
			TeachText_Def.load();
			MonthSign_Def.load();
			Piece_def.load();
			PieceSynthesis_Def.load();
			Common_Def.load();
			TaskLogDayly_Def.load();
			TaskLogOnce_Def.load();
			break;
		case 5:
			VipInfo_Def.load();
			BroadcastText_Def.load();
			ClickAndShowIconIntro_Def.load();
			LoadingInfo_Def.load();
			HelpText_Def.load();
			MailInfo_Def.load();
			ServerCmd_def.load();
			TestZhengba_Def.load();
			WorldBattle_Plant_Def.load();
			WorldBattle_Stone_Def.load();
			WorldBattle_Building_Def.load();
			WorldBattle_Color_Def.load();
			break;
		case 6:
			EndlessReward_Def.load();
			WorldBattle_Strategy_Def.load();
			WorldBattle_Log_Def.load();
			Legion_Def.load();
			// ItemManager is initialised in the last table step, after every definition table
			// listed above has loaded.
			ItemManager.inti();
			break;
		case 8:
			// Sprites are built after all the tables, two values later.
			loadPlayerr();
			break;
		case 9:
			loadFont();
			break;
		case 10:
			// The splash is hidden only after the tables, sprites and fonts have loaded.
			InterstellarMain.handler.hideSplash();
			break;
		case 11:
			loadPhysicsEngine();
			break;
		case 13:
			MessageManager.init();
			break;
		case totalLogoTime:
			// Volumes are read from localUserData just before the cover leaves this screen.
			sound.setSoundVolume(localUserData.getSoundSize());
			sound.setMusicVolume(localUserData.getMusicSize());
			InterstellarCover.setST((byte) 2);
			break;
		default:
			break;
		}

	}

	/**
	 * Fills the existing materials and shipSlots arrays in place, so their lengths decide how many
	 * objects are built; each Materials receives its own array index.
	 */
	public void loadPlayerr() {
		/** 载入道具图标 */
		weaponAnim = new Playerr(Sys.spriteRoot + "UI_weapon", true, true,
				false);
		/** 资源（矿石图标） */
		for (int i=0;i<materials.length;i++) {
			materials[i] = new Materials(i);
		}
		/** 星船槽图标 */
		for (int i = 0; i < shipSlots.length; i++){
			shipSlots[i] = new ShipSlot();
		}
	}

	public void loadFont() {
		// freshFont and gameTimeFont use two separate Playerr instances of the same sheet with
		// identical glyph data; all four fonts take their glyph strings and sizes from curLan as
		// it is at this step.
		freshFont = new AniFont(new Playerr(Sys.spriteRoot + "UI_char0", true,
				true, false), curLan.freshFont, curLan.freshFontWidth,
				curLan.freshFontHeight);
		gameTimeFont = new AniFont(new Playerr(Sys.spriteRoot + "UI_char0",
				true, true, false), curLan.freshFont, curLan.freshFontWidth,
				curLan.freshFontHeight);
		curVIPLVFont = new AniFont(new Playerr(Sys.spriteRoot + "UI_char1",
				true, true, false), curLan.curVipLVFont,
				curLan.curVipLVWidth, curLan.curVipLVHeight);

		nextVIPLVFont = new AniFont(new Playerr(Sys.spriteRoot + "UI_char2",
				true, true, false), curLan.nextVipLVFont,
				curLan.nextVipLVWidth, curLan.nextVipLVHeight);
	}

	public void loadPhysicsEngine() {
		// The physics world is set up before the debug renderer that draws it is created.
		initWorld();
		renderer = new Box2DDebugRenderer();
	}

	/**
	 * Nothing is drawn; this screen only loads data.
	 */
	public void paint(Graphics g) {
	}

	public void Pressed(float x, float y, int pointerID) {

	}

	public void Move(float x, float y, int pointerID) {

	}

	public void Released(float x, float y, int pointerID) {

	}

	/**
	 * The HUD is empty as well, since all work happens in run().
	 */
	public void paintHUD(Graphics g) {
		

	}

	public void PressedHUD(float x, float y, int pointerID) {

	}

	public void MoveHUD(float x, float y, int pointerID) {
	}

	public void ReleasedHUD(float x, float y, int pointerID) {

	}

}
