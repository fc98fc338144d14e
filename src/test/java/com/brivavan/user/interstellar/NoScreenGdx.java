package com.brivavan.user.interstellar;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;

import java.lang.reflect.Proxy;

/**
 * Gives Gdx.app and Gdx.graphics do-nothing stand-ins, so that the game's static state
 * (StaticsVariables reads the screen size when it loads) can be set up without a window or
 * native code. Every call answers 0, false or null.
 */
public class NoScreenGdx {

	public static void install() {
		if (Gdx.app == null)
			Gdx.app = nothing(Application.class);
		if (Gdx.graphics == null)
			Gdx.graphics = nothing(Graphics.class);
	}

	@SuppressWarnings("unchecked")
	private static <T> T nothing(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			if (r == boolean.class)
				return false;
			if (r == int.class || r == short.class || r == byte.class || r == char.class)
				return r == int.class ? (Object) 0 : r == short.class ? (Object) (short) 0 : r == byte.class ? (Object) (byte) 0 : (Object) (char) 0;
			if (r == long.class)
				return 0L;
			if (r == float.class)
				return 0f;
			if (r == double.class)
				return 0d;
			return null;
		});
	}
}
