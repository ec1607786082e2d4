// Stand-in for the engine (AndEngine GLES1): a sprite showing one tile of a tiled region at a time.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The current tile is kept in the region, as the engine does. animate() shows the first frame at
 * once and steps through first..last as update time passes.
 */
public class AnimatedSprite extends Sprite {

	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mLastTileIndex;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private long mAnimationMillis;
	private long mCycleMillis;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) this.mTextureRegion;
	}

	public int getCurrentTileIndex() {
		return this.getTextureRegion().getCurrentTileIndex();
	}

	/**
	 * Stops the animation in this stub; the engine's setCurrentTileIndex leaves a running
	 * animation going.
	 */
	public void setCurrentTileIndex(final int pTileIndex) {
		this.mAnimationRunning = false;
		this.getTextureRegion().setCurrentTileIndex(pTileIndex);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLastTileIndex = pLastTileIndex;
		this.mLoop = pLoop;
		this.mAnimationMillis = 0;
		this.mCycleMillis = 0;
		for(final long frameDuration : pFrameDurations) {
			this.mCycleMillis += frameDuration;
		}
		this.mAnimationRunning = true;
		this.getTextureRegion().setCurrentTileIndex(pFirstTileIndex);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if(this.mAnimationRunning) {
			// Cut to whole milliseconds on each update, so a 16.7 ms frame adds 16; the engine
			// keeps this time in nanoseconds.
			this.mAnimationMillis += (long) (pSecondsElapsed * 1000);
			if(!this.mLoop && this.mAnimationMillis >= this.mCycleMillis) {
				this.mAnimationRunning = false;
				this.getTextureRegion().setCurrentTileIndex(this.mLastTileIndex);
			} else {
				long millis = this.mCycleMillis > 0 ? this.mAnimationMillis % this.mCycleMillis : 0;
				int frame = 0;
				while(frame < this.mFrameDurations.length - 1 && millis >= this.mFrameDurations[frame]) {
					millis -= this.mFrameDurations[frame];
					frame++;
				}
				this.getTextureRegion().setCurrentTileIndex(Math.min(this.mFirstTileIndex + frame, this.mLastTileIndex));
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
