// Stand-in for the engine (AndEngine GLES1): a sound effect with no audio device; it counts its plays.
package org.anddev.andengine.audio.sound;

public class Sound {

	private final String mAssetPath;
	private int mPlayCount;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		// Counts instead of playing.
		this.mPlayCount++;
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}
}
