// Stand-in for the engine (AndEngine GLES1): the fonts the engine keeps loaded.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {

	private final ArrayList<Font> mFontsManaged = new ArrayList<Font>();

	public synchronized void loadFont(final Font pFont) {
		this.mFontsManaged.add(pFont);
	}
}
