// Stand-in for the engine (AndEngine GLES1): how a texture is filtered and blended.
package org.anddev.andengine.opengl.texture;

import javax.microedition.khronos.opengles.GL10;

public class TextureOptions {

	/**
	 * One filter is kept here, where AndEngine sets min and mag filters apart.
	 */
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(GL10.GL_LINEAR, true);

	private final int mFilter;
	private final boolean mPreMultipyAlpha;

	public TextureOptions(final int pFilter, final boolean pPreMultipyAlpha) {
		this.mFilter = pFilter;
		this.mPreMultipyAlpha = pPreMultipyAlpha;
	}
}
