/*
 * Holds a username and a password. The no-argument constructor leaves both null for the setters to
 * fill; the other constructor fills both at once. Neither value is checked.
 */
package com.brivavan.msg;

/**
 * Gate request for login, register and third-party login alike.
 */
public class LoginRequest {
	private String username;
	private String password;

	public LoginRequest() {
	}

	public LoginRequest(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
