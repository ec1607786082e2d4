// Stand-in for the engine (AndEngine GLES1): GL state helpers, called only by a renderer.
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {

	public static void enableDither(final GL10 pGL) {
		// AndEngine skips this call once it has recorded dither as on, but this stub calls it
		// every time.
		pGL.glEnable(GL10.GL_DITHER);
	}
}
