/*
 * Declares a libGDX AndroidApplication subclass that adds no members of its own.
 */
package com.brivavan.interstellar;

import com.badlogic.gdx.backends.android.AndroidApplication;

public class ShootGameAndroid extends AndroidApplication {

}
