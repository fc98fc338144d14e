/*
 * A Box2D contact listener that plays a sound when two bodies start touching. Only beginContact
 * acts: it picks sound 51, 52 or 53 from the pair of bodyType values and passes A's distance to
 * the camera. The other three callbacks are empty.
 */
package com.ixrerel.role;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.ui.AllUI;
import com.ixrerel.utils.GameMath;

public class MyContactListener implements ContactListener {
	@Override
	public void beginContact(Contact contact) {
		// 当两碰撞体相接触的瞬间调用此函数
		AllRole A = (AllRole) contact.getFixtureA().getBody().getUserData();
		// Each body's user data must be null or an AllRole; any other object makes the cast throw
		// ClassCastException.
		AllRole B = (AllRole) contact.getFixtureB().getBody().getUserData();

		// A missing role, or a bodyType other than 2 or 3, plays nothing; the mixed 3/2 pair
		// matches in either order.
		if (A != null && B != null) {
			if (A.bodyType == 3 && B.bodyType == 3) {
				StaticsVariables.sound.playSound(51, 0,
						GameMath.GetDistance(A.x, A.y, AllUI.CameraX, AllUI.CameraY));
			} else if (A.bodyType == 3 && B.bodyType == 2
					|| A.bodyType == 2 && B.bodyType == 3) {
				StaticsVariables.sound.playSound(52, 0,
						GameMath.GetDistance(A.x, A.y, AllUI.CameraX, AllUI.CameraY));
			} else if (A.bodyType == 2 && B.bodyType == 2) {
				StaticsVariables.sound.playSound(53, 0,
						GameMath.GetDistance(A.x, A.y, AllUI.CameraX, AllUI.CameraY));
			}
		}
	}

	@Override
	public void endContact(Contact contact) {
		// 两碰撞体分开的时候调用此函数
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
		// 处理碰撞之前调用，可通过Contact手动设置碰撞行为
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
		// 处理结束
	}
}
