/* Stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: see login/LoginManager. */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
	public static void sdkInitialize(Context context) {
	}

	public static void setAutoInitEnabled(boolean enabled) {
	}

	public static void fullyInitialize() {
	}

	public static void setIsDebugEnabled(boolean enabled) {
	}

	public static void addLoggingBehavior(LoggingBehavior behavior) {
	}
}
