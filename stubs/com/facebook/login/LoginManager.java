/*
 * Stand-in for the Facebook SDK (com.facebook), a sign-in service that is not rebuilt here. No one
 * is logged in (AccessToken.getCurrentAccessToken() is null), and every login attempt is cancelled:
 * the registered callback gets onCancel().
 */
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
	private static final LoginManager instance = new LoginManager();

	private FacebookCallback<LoginResult> callback;

	public static LoginManager getInstance() {
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		if (callback != null) {
			callback.onCancel();
		}
	}
}
