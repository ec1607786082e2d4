// Stand-in for the engine (AndEngine GLES1): a view kept at the ratio of the given width and height.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		// Only the ratio is kept and nothing sizes a view with it, unlike the engine's policy,
		// which measures the render view to this ratio.
		this.mRatio = pWidthRatio / pHeightRatio;
	}
}
