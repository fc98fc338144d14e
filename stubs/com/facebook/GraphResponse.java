/* Stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: see login/LoginManager. */
package com.facebook;

public class GraphResponse {
}
