package com.brivavan.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

/**
 * A scene2d group with the static coordinate helper of the stage's input handlers.
 */
public class Group extends com.badlogic.gdx.scenes.scene2d.Group {

	/**
	 * Converts (x, y) from the coordinates of child's parent into child's own coordinates.
	 */
	public static void toChildCoordinates(Group child, float x, float y, Vector2 out) {
		child.parentToLocalCoordinates(out.set(x, y));
	}
}
