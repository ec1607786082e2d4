/*
 * A PhysicsWorld whose per-frame update limits how much time Box2D simulates. Elapsed time is
 * capped at one step length, set by the steps-per-second argument, and then scaled before the
 * world is stepped.
 */
package com.example.catsndogs.common;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class MaxStepPhysicsWorld extends PhysicsWorld {

	public static final int STEPSPERSECOND_DEFAULT = 60;
	private final float mStepLength;
	
	public MaxStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		// For example, 60 steps per second gives a step length of about 0.0167 s.
		mStepLength = 1.0f / pStepsPerSecond;
	}

	public MaxStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mStepLength = 1.0f / pStepsPerSecond;
	}
	
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		// Queued runnables run before the step, so changes they make are in place when the world
		// is simulated.
		this.mRunnableHandler.onUpdate(pSecondsElapsed);
		// clamp the simulated step to at most one step length
		final float secondsElapsed = pSecondsElapsed >= this.mStepLength ? mStepLength : pSecondsElapsed;
	        // Dividing by 0.75 makes Box2D advance 4/3 of the capped time, so 0.0167 s becomes
	        // about 0.0222 s.
	        mWorld.step(secondsElapsed / 0.75f, this.mVelocityIterations, this.mPositionIterations);
	        // Connectors receive the uncapped elapsed time.
	        this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}

}
