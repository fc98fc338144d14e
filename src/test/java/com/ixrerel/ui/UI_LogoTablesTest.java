/*
 * Fakes a 1280x720 screen, gives the loaders desktop file access and loads every shipped table
 * once for the whole class. The tests then check that each table loaded completely, that ids and
 * indexes line up between tables, that values the rules divide by or index with are in range, and
 * that the sound, shader and font files exist. Every check reads the static datas arrays filled in
 * the class setup, so the tests rely on that setup running first.
 */
package com.ixrerel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.brivavan.engine.Sys;
import com.brivavan.user.interstellar.Statics.GameState;
import com.brivavan.user.interstellar.Statics.ItemManager;
import com.brivavan.user.interstellar.Statics.StaticsConstants;
import com.brivavan.user.interstellar.def.*;
import com.ixrerel.role.skill.AllSkills;

import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.Locale;

/**
 * Loads the shipped tables of assets/Interstellar/def through the game's own loaders, in the
 * order of UI_Logo.run (uiTime 2 to 6), and checks what the rules rest on.
 */
public class UI_LogoTablesTest {

	/** A 1280x720 screen that answers every other call with a default value (Global reads it once). */
	private static <T> T screen(Class<T> type) {
		// getWidth and getHeight answer 1280 and 720. Any other primitive return gets its type's
		// default, read from a new one-element array (0, 0f, false). Void and object returns get
		// null.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, m, args) ->
				m.getName().equals("getWidth") ? (Object) 1280 : m.getName().equals("getHeight") ? (Object) 720
						: m.getReturnType().isPrimitive() && m.getReturnType() != void.class
								? Array.get(Array.newInstance(m.getReturnType(), 1), 0) : null));
	}

	@BeforeClass
	public static void loadAsTheLogoDoes() {
		// Set here even if Gdx.app and Gdx.graphics are already filled, so the loaders always see
		// this screen size.
		Gdx.app = screen(Application.class);
		Gdx.graphics = screen(Graphics.class);
		Gdx.files = new LwjglFiles();
		// The loaders below and the asset checks read their files under this root.
		Sys.setRootSuffix("assets/Interstellar/");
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
		AllShip_Def.load();
		SkillTree_Def.load();
		AllSkills.loadActiveSkillProp();
		EnemyAI_Def.load();
		EnemyAICoe_Def.load();
		Item_Def.load();
		Strengthen_Def.load();
		Material_Def.load();
		CoeCoe2_Def.load();
		CoeCoe3_Def.load();
		CoeCoe4_Def.load();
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
		EndlessReward_Def.load();
		WorldBattle_Strategy_Def.load();
		WorldBattle_Log_Def.load();
		Legion_Def.load();
		// Runs after every table has loaded.
		ItemManager.inti();
	}

	/** A missing file leaves null, a short or misordered one leaves null rows. */
	@Test
	public void everyTableLoadsWhole() {
		// Lists the tables in load order, so the t in a failure message is the position in this
		// array.
		Object[][] all = { Bullet_Def.datas, Armored_Def.datas, Battery_Def.datas, Cannon_Def.datas,
				Engine_Def.datas, Equip_Plane_Def.datas, Guard_Def.datas, Radar_Def.datas, Repear_Def.datas,
				Enemy_Def.datas, AllShip_Def.datas, SkillTree_Def.datas, EnemyAI_Def.datas, EnemyAICoe_Def.datas,
				Item_Def.datas, Strengthen_Def.datas, Material_Def.datas, CoeCoe2_Def.datas, CoeCoe3_Def.datas,
				CoeCoe4_Def.datas, SpriteAppear_Def.datas, Aerolite_Def.datas, Friendly_Def.datas,
				DropRate_Def.datas, Rank_Def.datas, TeachText_Def.datas, MonthSign_Def.datas, Piece_def.datas,
				PieceSynthesis_Def.datas, Common_Def.datas, TaskLogDayly_Def.datas, TaskLogOnce_Def.datas,
				VipInfo_Def.datas, BroadcastText_Def.datas, ClickAndShowIconIntro_Def.datas,
				LoadingInfo_Def.datas, HelpText_Def.datas, MailInfo_Def.datas, ServerCmd_def.datas,
				TestZhengba_Def.datas, WorldBattle_Plant_Def.datas, WorldBattle_Stone_Def.datas,
				WorldBattle_Building_Def.datas, WorldBattle_Color_Def.datas, EndlessReward_Def.datas,
				WorldBattle_Strategy_Def.datas, WorldBattle_Log_Def.datas, Legion_Def.datas };
		for (int t = 0; t < all.length; t++) {
			assertNotNull("table " + t, all[t]);
			assertTrue("table " + t, all[t].length > 0);
			for (int r = 0; r < all[t].length; r++)
				assertNotNull("table " + t + " row " + r, all[t][r]);
		}
		// Exact row counts for tables that the rules index by fixed positions.
		assertEquals(46, Bullet_Def.datas.length);
		assertEquals(31, Battery_Def.datas.length);
		assertEquals(21, Material_Def.datas.length);
		assertEquals(21, SpriteAppear_Def.datas.length);
		assertEquals(21, DropRate_Def.datas.length);
		assertEquals(100, EndlessReward_Def.datas.length);
		assertTrue(Rank_Def.datas.length > 22);
		assertTrue(TeachText_Def.datas.length > 40);
		assertTrue(Friendly_Def.datas.length > 10);
		assertTrue(WorldBattle_Building_Def.datas.length > 4);
		assertTrue(HelpText_Def.datas.length <= 18);
		assertTrue(SkillTree_Def.datas.length > 56 && SkillTree_Def.datas.length <= 60);
		// Needs one sign-in row per day of the current month, so the expected count depends on
		// when the test runs: 31 in January, 28 or 29 in February.
		assertEquals(Calendar.getInstance(Locale.CHINA).getActualMaximum(Calendar.DAY_OF_MONTH),
				MonthSign_Def.datas.length);
	}

	/** Rows are found by type or id in other tables, so they must line up. */
	@Test
	public void idsLineUpAcrossTables() {
		int[] equip = StaticsConstants.EQUIPTYPE;
		assertEquals(equip.length, Item_Def.datas.length);
		int ships = AllShip_Def.datas.length;
		// The first 74 EQUIPTYPE entries are not ships. Entry i from 74 on is the ship in AllShip
		// row i - 74, so entry 80 is ship row 6.
		assertEquals(equip.length - 74, ships);
		assertEquals(ships, PieceSynthesis_Def.datas.length);
		for (int i = 0; i < equip.length; i++) {
			// getItemsID must map each row's ID back to that row.
			assertEquals(i, Item_Def.getItemsID(Item_Def.datas[i].ID));
			// UserBizTest builds its item rows with this same scheme.
			assertEquals(1010000 + i, Item_Def.datas[i].WangRuiID);
			if (i >= 74) {
				int row = AllShip_Def.getShipID(equip[i]);
				assertEquals(i - 74, row);
				assertEquals(equip[i], AllShip_Def.datas[row].ID);
				assertEquals(equip[i], PieceSynthesis_Def.datas[row].ShipID);
			}
		}
		for (int i = 0; i < Cannon_Def.datas.length; i++)
			assertEquals(i, Cannon_Def.getCannonID(Cannon_Def.datas[i].ID));
		for (int i = 0; i < Battery_Def.datas.length; i++)
			assertEquals(Battery_Def.getBatteryType(i), Battery_Def.datas[i].ID);
		for (int i = 0; i < Common_Def.datas.length; i++)
			assertEquals(1040000 + i, Common_Def.datas[i].WangRuiID);
		for (int i = 0; i < Material_Def.datas.length; i++)
			assertEquals(1030000 + i, Material_Def.datas[i].WangRuiID);
		for (int i = 0; i < VipInfo_Def.datas.length; i++)
			assertEquals(i + 1, VipInfo_Def.datas[i].VIPLV);
		assertTrue(Common_Def.datas.length >= 15);
		for (Enemy_Def.Temp_MonsterBean e : Enemy_Def.datas)
			assertTrue(e.Spacecraft >= 0 && e.Spacecraft < ships);
		for (Friendly_Def.LvpartnerBean f : Friendly_Def.datas)
			assertTrue(f.Spacecraft >= 0 && f.Spacecraft < ships && f.XunLuoCoordinates.indexOf('|') > 0);
		for (Piece_def.ShipsuipianBean p : Piece_def.datas)
			assertTrue(p.ShipID >= 0 && p.ShipID < ships);
		for (PieceSynthesis_Def.ShipUpgradeBean u : PieceSynthesis_Def.datas)
			assertTrue(u.Material1 < 25 && u.Material2 < 25 && u.Material3 < 25);
		for (DropRate_Def.DropRateBean d : DropRate_Def.datas) {
			for (int m : new int[] { d.Paper1, d.Paper2, d.Paper3, d.Paper4, d.BaceMaterial1, d.BaceMaterial2,
					d.BreakMaterial1 })
				assertTrue(m >= 1 && m <= Material_Def.datas.length);
			assertTrue(d.ShipIDForPaper < ships);
		}
	}

	/** Divisors, names and levels the rules use without a check. */
	@Test
	public void valuesKeepTheRulesWorking() {
		// Needs at least two AI rows, with a non-zero Coe2 in row 0.
		assertTrue(EnemyAICoe_Def.datas.length >= 2 && EnemyAICoe_Def.datas[0].Coe2 != 0);
		assertTrue(CoeCoe2_Def.datas[0].moveDamp != 0);
		for (int r = 1; r < Rank_Def.datas.length; r++)
			assertTrue(Rank_Def.datas[r].Exp > Rank_Def.datas[r - 1].Exp);
		for (AllShip_Def.SpacecraftBean s : AllShip_Def.datas)
			assertTrue(s.Name.length() >= 2 && s.Quality >= 1 && s.Quality <= 5 && s.Mass > 0);
		for (Item_Def.RefreshShopBean b : Item_Def.datas)
			assertTrue(b.UnitIdCN.length() >= 2 && b.UnitIdTW.length() >= 2 && b.UnitIdEN.length() >= 2
					&& b.Quality >= 1 && b.Quality <= 5 && b.Weight >= 1);
		for (Battery_Def.BatteryBean b : Battery_Def.datas)
			assertTrue(b.Interval + b.BulletInterval * (b.BulletNumber - 1) != 0);
		for (Cannon_Def.MainGunBean c : Cannon_Def.datas)
			assertTrue(c.BulletType >= 0 && c.BulletType < Bullet_Def.datas.length);
	}

	/** SoundPlayerUtil loads every sound when the game starts; Shaders.init reads both shaders. */
	@Test
	public void soundsAndShadersAreShipped() {
		for (String[] names : new String[][] { GameState.ALLSOUND, GameState.ALLCUTMUSIC, GameState.ALLBGMUSIC })
			for (String name : names)
				assertTrue(name, Gdx.files.internal(Sys.soundRoot + name).exists());
		// Both shaders and the font must be present under the asset roots.
		assertTrue(Gdx.files.internal(Sys.rootSuffix + "shaders/default-vert.glsl").exists());
		assertTrue(Gdx.files.internal(Sys.rootSuffix + "shaders/dark-frag.glsl").exists());
		assertTrue(Gdx.files.internal(Sys.fontRoot + "font.ttf").exists());
	}
}
