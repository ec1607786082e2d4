package com.example.catsndogs;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import com.example.catsndogs.scenes.GameScene;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the game as a player does: launches the activity, advances the main looper's clock that
 * runs the engine's frames, and touches the content view at points of the 1024x600 camera.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected ActivityController<CatsNDogs> controller;
	protected CatsNDogs activity;

	protected void launch() {
		// setup() takes the activity through create, start and resume and makes it visible, so the
		// content view has a size to scale touches to.
		controller = Robolectric.buildActivity(CatsNDogs.class).setup();
		activity = controller.get();
	}

	/** Launches the game and waits for the menu. */
	protected void launchToMenu() {
		launch();
		// 2100 ms is long enough for the loading scene to give way to the menu, as StartTest
		// checks.
		advance(2100);
	}

	protected void advance(long millis) {
		// Runs every main looper task due in that time, the engine's frames included.
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected int sceneId() {
		// Each scene holds its id as Integer user data; a scene without one throws on unboxing.
		return (Integer) scene().getUserData();
	}

	protected void touch(int action, float cameraX, float cameraY) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action,
				cameraX * view.getWidth() / 1024f, cameraY * view.getHeight() / 600f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		// The engine may queue the touch for its next frame, so 50 ms lets it run.
		advance(50);
	}

	/** From the menu: Play, then the button of level n in level selection's 6 x 4 grid. */
	protected GameScene openLevel(int n) {
		tap(512, 538);
		// Buttons start at (221, 151), 120 apart: level 14 is the second column of the third row,
		// (341, 391).
		tap(221 + 120 * ((n - 1) % 6), 151 + 120 * ((n - 1) / 6));
		return (GameScene) scene();
	}

	/** Advances until the current scene shows an overlay, at most the given time. */
	protected void advanceUntilOverlay(long maxMillis) {
		// Checks every 100 ms and gives up after maxMillis without failing; callers assert on the
		// overlay.
		for(long t = 0; t < maxMillis && !scene().hasChildScene(); t += 100) {
			advance(100);
		}
	}

	/** A press and a release at one point of the camera. */
	protected void tap(float cameraX, float cameraY) {
		touch(MotionEvent.ACTION_DOWN, cameraX, cameraY);
		touch(MotionEvent.ACTION_UP, cameraX, cameraY);
	}
}
