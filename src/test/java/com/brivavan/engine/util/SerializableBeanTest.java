/*
 * Pins the binary layout of SerializableBean and round-trips real save and message types through
 * it. write fills a DataOutputStream and returns true on success; read refills a fresh bean and
 * must consume exactly the bytes that were written. A null String does not come back as null: it
 * is written as an empty UTF string and read back as "".
 */
package com.brivavan.engine.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.data.StorageCard_Data;
import com.brivavan.worldbattle.MapCell;
import com.brivavan.worldbattle.S_GetBaseMapAllCells;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SerializableBeanTest {

	public static class Base extends SerializableBean {
		public int zBase = 7;
	}

	public static class Sample extends Base {
		public static int skippedStatic = 99;
		public String b;
		public int a = 1;
		/**
		 * Neither the static field nor this package-private one is written; the expected bytes
		 * hold only zBase, a, b, list and longs.
		 */
		int skippedPackagePrivate = 5;
		public ArrayList<Byte> list;
		public long[] longs = { 3L };
	}

	private static byte[] bytes(SerializableBean bean) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		assertTrue(bean.write(new DataOutputStream(bos)));
		return bos.toByteArray();
	}

	private static <T extends SerializableBean> T read(T bean, byte[] data) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		bean.read(in);
		// Leftover bytes would mean that read and write disagree on the layout.
		assertEquals("stream fully consumed", 0, in.available());
		return bean;
	}

	@Test
	public void layoutIsSuperclassFirstThenFieldsByName() throws IOException {
		ByteArrayOutputStream expected = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(expected);
		// zBase comes first even though its name sorts last, so superclass fields come before the
		// subclass's own, which follow in name order: a, b, list, longs.
		out.writeInt(7); // Base.zBase
		out.writeInt(1); // a
		out.writeUTF(""); // b, null
		// A null list is written as a count of 0, and an array as its count followed by its
		// elements.
		out.writeInt(0); // list, null
		out.writeInt(1); // longs
		out.writeLong(3L);
		assertArrayEquals(expected.toByteArray(), bytes(new Sample()));

		Sample s = new Sample();
		s.b = "\u4e2d x";
		s.list = new ArrayList<Byte>();
		s.list.add((byte) -2);
		Sample back = read(new Sample(), bytes(s));
		assertEquals("\u4e2d x", back.b);
		assertEquals(Byte.valueOf((byte) -2), back.list.get(0));
	}

	@Test
	public void saveDataRoundTripsNestedBeansArraysAndLists() throws IOException {
		SaveData sd = new SaveData();
		sd.userData.commonUser.user_nick = null;
		sd.userData.commonUser.coin = 1234;
		sd.userData.serverMailIds.add(42);
		sd.userData.dailyMapSeeEnemyPlanet.add("p1");
		sd.missionData[3].missionStar[2] = true;
		sd.gridData.allGrids[5] = 9;
		StorageCard_Data card = new StorageCard_Data();
		card.shipName = "s";
		card.lastWBRepairDate = 1L << 40;
		sd.storeCardsData.add(card);
		sd.allTeamData[8].teamShips[7].gridIndex = 300;

		byte[] data = bytes(sd);
		SaveData back = read(new SaveData(), data);
		assertEquals("", back.userData.commonUser.user_nick);
		assertEquals(1234, back.userData.commonUser.coin);
		assertEquals(Integer.valueOf(42), back.userData.serverMailIds.get(0));
		assertEquals("p1", back.userData.dailyMapSeeEnemyPlanet.get(0));
		assertTrue(back.missionData[3].missionStar[2]);
		assertEquals(21, back.missionData.length);
		assertEquals(9, back.gridData.allGrids[5]);
		assertEquals(1L << 40, back.storeCardsData.get(0).lastWBRepairDate);
		assertEquals(300, back.allTeamData[8].teamShips[7].gridIndex);
		// Writing the read copy again gives identical bytes, so the round trip loses and reorders
		// nothing.
		assertArrayEquals(data, bytes(back));
	}

	@Test
	public void interfaceListUsesTheElementsOwnReadAndWrite() throws IOException {
		S_GetBaseMapAllCells all = new S_GetBaseMapAllCells();
		MapCell cell = new MapCell();
		cell.x = 4;
		cell.cellId = 11;
		all.cells.add(cell);
		S_GetBaseMapAllCells back = read(new S_GetBaseMapAllCells(), bytes(all));
		// cells is declared as List<MapCell>, and per the test name each element is written and
		// read by MapCell's own read and write.
		List<MapCell> cells = back.cells;
		assertEquals(1, cells.size());
		assertEquals(4, cells.get(0).x);
		assertEquals(11, cells.get(0).cellId);
	}

	@Test
	public void shortStreamThrowsUnchecked() {
		byte[] data = bytes(new SaveData());
		// Half the bytes ends the stream partway through; read is expected to throw a
		// RuntimeException instead of returning.
		byte[] cut = new byte[data.length / 2];
		System.arraycopy(data, 0, cut, 0, cut.length);
		try {
			new SaveData().read(new DataInputStream(new ByteArrayInputStream(cut)));
			fail();
		} catch (RuntimeException expected) {
		}
	}
}
