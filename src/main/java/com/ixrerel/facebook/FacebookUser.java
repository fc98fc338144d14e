/*
 * Plain mutable profile record; every public field starts with a fixed default value.
 */
package com.ixrerel.facebook;

public class FacebookUser {
	public long id = 100007778559350l;
	public String firstName = "Anymous";
	public String lastName = "Player";
	public String name = "Player";
	public String email = "";
	public boolean male = true;
	
	public FacebookUser() {
	}
}
