/*
 * Pins Rectangle's geometry with y growing downward. Centres and the right and bottom edges add
 * the width and height to x and y, and the integer sizes truncate, so 30.7 becomes 30.
 */
package com.brivavan.engine.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RectangleTest {
	private final Rectangle r = new Rectangle(10, 20, 30.7f, 40.2f);

	@Test
	public void centreAndEdgesWithYDown() {
		// 10 + 30.7 / 2 = 25.35, and likewise 20 + 40.2 / 2 = 40.1 below.
		assertEquals(25.35f, r.centerX(), 1e-4f);
		assertEquals(40.1f, r.centerY(), 1e-4f);
		assertEquals(40.7f, r.right(), 1e-4f);
		assertEquals(60.2f, r.bottom(), 1e-4f);
		assertEquals(30, r.getIntWidth());
		assertEquals(40, r.getIntHeight());
	}

	@Test
	public void insideTakesLeftAndTopEdgesOnly() {
		Rectangle b = new Rectangle(0, 0, 10, 10);
		assertTrue(b.inside(0, 0));
		assertTrue(b.inside(9.9f, 9.9f));
		// The right and bottom edges lie outside, so x = 10 misses a box that starts at 0 with
		// width 10.
		assertFalse(b.inside(10, 5));
		assertFalse(b.inside(5, 10));
		assertFalse(b.inside(-0.1f, 5));
		assertFalse(new Rectangle(0, 0, -1, 10).inside(-0.5f, 5));
	}

	@Test
	public void intersectsCountsTouchingEdges() {
		Rectangle b = new Rectangle(0, 0, 10, 10);
		// Sharing only the edge x = 10 still counts as an intersection, unlike inside.
		assertTrue(b.intersects(10, 0, 5, 5));
		assertTrue(b.intersects(-5, -5, 6, 6));
		assertFalse(b.intersects(10.5f, 0, 5, 5));
		assertFalse(b.intersects(0, 11, 5, 5));
		b.setBounds(100, 0, 10, 10);
		assertFalse(b.intersects(0, 0, 5, 5));
	}
}
