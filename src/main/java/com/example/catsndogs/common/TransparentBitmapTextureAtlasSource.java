package com.example.catsndogs.common;

import android.graphics.Bitmap;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * A fully transparent bitmap of the given size, drawn over a whole atlas to clear it.
 */
public class TransparentBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

	private final int width;
	private final int height;

	/**
	 * The size should be the atlas's own, so the transparent bitmap covers every region already
	 * drawn on it.
	 */
	public TransparentBitmapTextureAtlasSource(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		// A new bitmap starts with every pixel at 0, which is fully transparent.
		return Bitmap.createBitmap(width, height, pBitmapConfig);
	}
}
