/*
 * Keeps two shared shader programs in static fields, which stay null until init runs, so call init
 * before using either.
 */
package com.ixrerel.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.brivavan.engine.Sys;

public class Shaders {
	public static ShaderProgram darkShader;
	public static ShaderProgram defaultShader;
	
	public static void init() {
		// Reads both shader sources as internal files under the Sys.rootSuffix prefix.
		darkShader = new ShaderProgram(
				Gdx.files.internal(Sys.rootSuffix + "shaders/default-vert.glsl").readString(), 
				Gdx.files.internal(Sys.rootSuffix + "shaders/dark-frag.glsl").readString());
		defaultShader = SpriteBatch.createDefaultShader();
	}
}
