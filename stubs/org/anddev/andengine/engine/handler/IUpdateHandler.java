// Stand-in for the engine (AndEngine GLES1): something updated on every frame.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
