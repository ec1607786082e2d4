// Stand-in for the engine (AndEngine GLES1): an engine whose frames come at most pFramesPerSecond times a second.
package org.anddev.andengine.engine;

import org.anddev.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {

	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
		// Rounds down: 60 gives 16 ms.
		this.mFrameMillis = 1000 / pFramesPerSecond;
	}
}
