/*
 * Sign-in state: one flag for each index 0 to 30, a sign-in count, an added count with a fixed cap
 * of 999 exposed only through its getter, and a month number; toString writes all of them as
 * multi-line text.
 */
package com.brivavan.user.interstellar.data;

import com.brivavan.engine.util.SerializableBean;

public class SignIn_Data extends SerializableBean{
	public boolean isSignIned[];
	public int signInNum;
	public int addSignInNum;
	private final int maxAddSignInNum = 999;
	public int curMonth;

	public SignIn_Data() {
		isSignIned = new boolean[31];
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(" maxAddSignInNum:" + getMaxAddSignInNum() + "\n");

		sb.append(" addSignInNum:" + addSignInNum);
		sb.append("\n");
		sb.append(" isSignIned.length:" + isSignIned.length);
		sb.append("\n");
		// Each flag is followed by a comma, so the 31 flags print as one line ending in a trailing
		// comma.
		for (int i = 0; i < isSignIned.length; i++) {
			sb.append(isSignIned[i] + ",");
		}
		sb.append("\n");
		sb.append(" signInNum:" + signInNum);
		sb.append("\n");
		sb.append(" curMonth:" + curMonth);
		sb.append("\n");
		return sb.toString();
	}

	public boolean[] getIsSignIned() {
		return isSignIned;
	}

	public int getSignInNum() {
		return signInNum;
	}

	public int getAddSignInNum() {
		return addSignInNum;
	}

	public int getCurMonth() {
		return curMonth;
	}

	public int getMaxAddSignInNum() {
		return maxAddSignInNum;
	}

}
