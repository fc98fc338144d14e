package com.brivavan.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.freetype.FreeType;

/**
 * Opens a FreeType face for a font file and keeps it accessible to the subclass that renders
 * glyphs from it.
 */
public class FairyFreeTypeFontGenerator {
	public final FreeType.Face face;

	public FairyFreeTypeFontGenerator(FileHandle fontFile) {
		face = FreeType.initFreeType().newFace(fontFile, 0);
	}
}
