package com.brivavan.editor.particleeditor.data;

/**
 * A named node of the particle editor's tree.
 */
public class PSTNode {
	public String name;

	@Override
	public String toString() {
		return name;
	}
}
