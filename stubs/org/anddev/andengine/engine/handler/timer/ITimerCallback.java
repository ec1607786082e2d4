// Stand-in for the engine (AndEngine GLES1): called once a timer's time has passed.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {

	void onTimePassed(TimerHandler pTimerHandler);
}
