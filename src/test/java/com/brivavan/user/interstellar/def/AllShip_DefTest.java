/*
 * Writes a two-row Spacecraft.bin into a temporary folder and points Sys.defRoot and Gdx.files at
 * it. It then loads the file through AllShip_Def.load and checks the parsed fields and the
 * type-to-row lookup. The @After method puts back both static fields, so later tests read their
 * own tables.
 */
package com.brivavan.user.interstellar.def;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.brivavan.engine.Sys;
import com.brivavan.user.interstellar.NoScreenGdx;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AllShip_DefTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Captured when the test instance is created, before the test changes these fields.
	 */
	private Files oldFiles = Gdx.files;
	private String oldDefRoot = Sys.defRoot;

	@After
	public void restore() {
		Gdx.files = oldFiles;
		Sys.defRoot = oldDefRoot;
	}

	@Test
	public void shipTableLoadsThroughTheDefLoader() throws Exception {
		File def = tmp.newFolder("def");
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(def, "Spacecraft.bin")))) {
			out.writeInt(2);
			out.writeByte(2);
			out.writeByte(3);
			out.writeInt(2);
			for (int i = 0; i < 2; i++) {
				// The two rows get types 1000 and 1010, so row 1 should be found for 1010 with
				// quality 2 and HP 1000.
				out.writeInt(1000 + i * 10);
				out.writeUTF("Ship" + i);
				out.writeUTF("desc");
				out.writeInt(i + 1); // Quality
				out.writeInt(500 * (i + 1)); // HP
				out.writeInt(100); // Load
				out.writeInt(300); // Mass
				out.writeFloat(1.5f); // TurnCoe
				out.writeInt(0);
				out.writeInt(20);
				out.writeInt(0);
				out.writeInt(5);
				out.writeInt(4); // PositionNumber
				out.writeInt(2); // Thruster
				out.writeInt(4); // ShipLength
				out.writeInt(3); // ShipWidth
			}
		}
		NoScreenGdx.install();
		Gdx.files = new LwjglFiles();
		Sys.defRoot = def.getAbsolutePath() + "/";

		AllShip_Def.load();

		assertEquals(2, AllShip_Def.datas.length);
		AllShip_Def.SpacecraftBean ship = AllShip_Def.datas[AllShip_Def.getShipID(1010)];
		assertEquals(1010, ship.ID);
		assertEquals("Ship1", ship.Name);
		assertEquals(2, ship.Quality);
		assertEquals(1000, ship.HP);
		assertEquals(1.5f, ship.TurnCoe, 0);
		assertEquals(5, ship.Numerical2);
		assertEquals(3, ship.ShipWidth);
		// The file has no type 1170, so this round trip depends on the type-to-row mapping and not
		// on the loaded rows.
		assertEquals(1170, AllShip_Def.getShipType(AllShip_Def.getShipID(1170)));
	}
}
