/*
 * Checks that GameMath.setRota folds any angle into one turn, from 0 up to but not including 360,
 * and that rotaCha gives the signed shortest turn between two headings.
 */
package com.ixrerel.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameMathTest {

	@Test
	public void setRotaBringsAnyAngleIntoOneTurn() {
		assertEquals(270f, GameMath.setRota(-90f), 0);
		assertEquals(0f, GameMath.setRota(360), 0);
		assertEquals(180f, GameMath.setRota(540), 0);
		// -1350 plus four turns of 360 is 90.
		assertEquals(90f, GameMath.setRota(-1350f), 0);
		assertEquals(45.5f, GameMath.setRota(45.5f), 0);
	}

	@Test
	public void rotaChaTakesTheShortTurnAcrossZero() {
		assertEquals(30f, GameMath.rotaCha(10, 40), 0);
		assertEquals(-10f, GameMath.rotaCha(0, 350), 0);
		assertEquals(20f, GameMath.rotaCha(350, 10), 0);
	}
}
