// Stand-in for the engine (AndEngine GLES1): a music track with no audio device; it keeps the state it is told.
package org.anddev.andengine.audio.music;

public class Music {

	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mLooping;
	private int mPositionMillis;

	Music(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	/**
	 * Only sets a flag; AndEngine starts its MediaPlayer here.
	 */
	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
		this.mPlaying = false;
		this.mPositionMillis = 0;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void seekTo(final int pMilliseconds) {
		this.mPositionMillis = pMilliseconds;
	}
}
