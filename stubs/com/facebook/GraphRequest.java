/* Stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: see login/LoginManager. */
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

/** With no one logged in there is no user to ask about, so a request is never sent. */
public class GraphRequest {
	public interface GraphJSONObjectCallback {
		void onCompleted(JSONObject object, GraphResponse response);
	}

	public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
		return new GraphRequest();
	}

	public void setParameters(Bundle parameters) {
	}

	public void executeAsync() {
	}
}
