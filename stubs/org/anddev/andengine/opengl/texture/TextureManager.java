// Stand-in for the engine (AndEngine GLES1): uploads atlases on the next frame, with no GL to upload to.
package org.anddev.andengine.opengl.texture;

import android.graphics.Bitmap;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class TextureManager {

	private final ArrayList<BitmapTextureAtlas> mTexturesLoaded = new ArrayList<BitmapTextureAtlas>();
	private final ArrayList<BitmapTextureAtlas> mTexturesToBeLoaded = new ArrayList<BitmapTextureAtlas>();

	public synchronized boolean loadTexture(final BitmapTextureAtlas pTexture) {
		if(this.mTexturesLoaded.contains(pTexture) || this.mTexturesToBeLoaded.contains(pTexture)) {
			return false;
		}
		this.mTexturesToBeLoaded.add(pTexture);
		return true;
	}

	/** Does what an upload would: asks every source of each waiting atlas for its bitmap. */
	public synchronized void updateTextures() {
		for(final BitmapTextureAtlas texture : this.mTexturesToBeLoaded) {
			for(final IBitmapTextureAtlasSource source : texture.getTextureAtlasSources()) {
				final Bitmap bitmap = source.onLoadBitmap(Bitmap.Config.ARGB_8888);
				if(bitmap == null) {
					throw new IllegalArgumentException("No bitmap from " + source);
				}
				bitmap.recycle();
			}
			// Once loaded, a texture stays loaded, since nothing here unloads or reloads it as
			// AndEngine can.
			this.mTexturesLoaded.add(texture);
		}
		this.mTexturesToBeLoaded.clear();
	}
}
