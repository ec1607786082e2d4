// Stand-in for the engine (AndEngine GLES1): music tracks from assets, which must exist.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final String assetPath = sAssetBasePath + pAssetPath;
		// Only checks that the asset opens; no MediaPlayer is made.
		pContext.getAssets().open(assetPath).close();
		final Music music = new Music(assetPath);
		pMusicManager.add(music);
		return music;
	}
}
