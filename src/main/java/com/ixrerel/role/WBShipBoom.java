/*
 * Holds one explosion's key, ship type, rotation and radius. The constructor calls init, which
 * takes x and y from Sta_Hegemony.setXY(key).
 */
package com.ixrerel.role;

import com.ixrerel.role.hegemonygrid.Sta_Hegemony;

/** 只为世界BOSS爆炸用 */
public class WBShipBoom {
	public int key;
	public int shipType;
	public float x, y;
	public float rota;
	public float R = 25;

	public WBShipBoom(int key, int shipType, float rota) {
		this.key = key;
		this.shipType = shipType;
		this.rota = rota;
		init();
	}

	public void init() {
		x = Sta_Hegemony.setXY(key)[0];
		y = Sta_Hegemony.setXY(key)[1];
	}
}
