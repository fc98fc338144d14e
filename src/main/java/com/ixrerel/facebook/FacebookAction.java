/*
 * Contract for Facebook features. Sign-in, login-reward and medal posts report back through a
 * CatCallback. Login state, the current FacebookUser and the friends list are returned directly.
 */
package com.ixrerel.facebook;

import com.brivavan.engine.util.CatCallback;

import java.util.ArrayList;

public abstract interface FacebookAction {
	public abstract void signInWithFacebook(CatCallback catCallback);
	public abstract void inviteFriends();
	public abstract void postShare();
	public abstract void postLoginReward(int credits, CatCallback catCallback);
	public abstract void postMedal(int credits, int medalNo, CatCallback catCallback, boolean privacy);
	
	public abstract boolean isLogined();
	public abstract FacebookUser getUser();
	public abstract void logout();
	
	public abstract ArrayList<FacebookUser> getFriends();
}
