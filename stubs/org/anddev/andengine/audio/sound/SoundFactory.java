// Stand-in for the engine (AndEngine GLES1): sounds from assets, which must exist.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final String assetPath = sAssetBasePath + pAssetPath;
		// Only checks that the asset exists; AndEngine also loads it into a SoundPool.
		pContext.getAssets().open(assetPath).close();
		final Sound sound = new Sound(assetPath);
		pSoundManager.add(sound);
		return sound;
	}
}
