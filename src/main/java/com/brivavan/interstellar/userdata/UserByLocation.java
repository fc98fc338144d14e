/*
 * Pairs a user id with a distance in a plain mutable holder.
 */
package com.brivavan.interstellar.userdata;

public class UserByLocation {
	public int userId;
	public double distance;

	public UserByLocation(int userId, double distance) {
		this.userId = userId;
		this.distance = distance;
	}
}
