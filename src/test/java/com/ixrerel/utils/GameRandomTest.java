/*
 * Samples GameRandom many times and checks each draw against its range. Integer bounds include the
 * lower end and exclude the upper one, and the float range stays under its top. Weighted picks
 * land only on indices with weight, and array picks return one of the elements.
 */
package com.ixrerel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameRandomTest {

	@Test
	public void intRangeIncludesLowerAndExcludesUpperBound() {
		boolean low = false, high = false;
		// With 2000 draws over five possible values, missing an end is vanishingly unlikely, so
		// both -2 and 2 must turn up.
		for (int i = 0; i < 2000; i++) {
			int r = GameRandom.result(-2, 3);
			assertTrue(r >= -2 && r <= 2);
			low |= r == -2;
			high |= r == 2;
			int n = GameRandom.result(5);
			assertTrue(n >= 0 && n < 5);
		}
		assertTrue(low && high);
		assertEquals(0, GameRandom.result(0));
	}

	@Test
	public void floatRangeStaysBelowUpperBound() {
		for (int i = 0; i < 2000; i++) {
			float r = GameRandom.result(350f, 360f);
			assertTrue(r >= 350f && r < 360f);
		}
	}

	@Test
	public void weightedAndArrayPicksOnlyGiveAllowedValues() {
		boolean one = false, three = false;
		for (int i = 0; i < 500; i++) {
			int w = GameRandom.getWeightsIndex(0, 5, 0, 5);
			assertTrue(w == 1 || w == 3);
			one |= w == 1;
			three |= w == 3;
			int a = GameRandom.restlt_3(new byte[] { 4, 9 });
			assertTrue(a == 4 || a == 9);
		}
		assertTrue(one && three);
		assertTrue(GameRandom.isSuccess(100) && !GameRandom.isSuccess(0));
		assertTrue(GameRandom.isSuccessF(1f) && !GameRandom.isSuccessF(0f));
	}
}
