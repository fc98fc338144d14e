/*
 * Static caps for damage, HP and combat, plus a mutable byte isPlayerCheat starting at zero.
 */
package com.ixrerel.role;

public class DefCheat {
	public static final int maxDamage = 300000;
	public static final int maxHP = 10000000;
	public static final int maxCombat = 150000;
	public static byte isPlayerCheat = 0;
}
