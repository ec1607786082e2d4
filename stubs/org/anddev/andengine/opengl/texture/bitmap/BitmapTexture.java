// Stand-in for the engine (AndEngine GLES1): the pixel formats of a bitmap texture.
package org.anddev.andengine.opengl.texture.bitmap;

public class BitmapTexture {

	public enum BitmapTextureFormat {
		RGBA_8888
	}
}
