/*
 * Checks the back key and the activity's pause and resume as a player meets them. Back from each
 * scene leads one scene up, and back from the menu finishes the activity with both tracks stopped.
 * Pausing stops the music and the frames, and resuming brings back only the track of the scene
 * shown. With sound switched off, nothing plays on resume. Scene ids run 0 for loading, 1 for the
 * menu, 2 for level selection and 3 for a game.
 */
package com.example.catsndogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.example.catsndogs.character.Cat;
import com.example.catsndogs.manager.AudioManager;
import com.example.catsndogs.scenes.GameScene;

import org.junit.Test;

public class BackKeyAndPauseTest extends GameTestBase {

	private void back() {
		// Every back press must be reported as handled, even on the loading scene where it changes
		// nothing.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	@Test
	public void backKeyLeadsBackFromEachSceneAndFinishesFromTheMenu() {
		launch();
		back();
		assertEquals(0, sceneId());
		advance(2100);

		// Play at (512, 538) opens level selection, and back returns to the menu.
		tap(512, 538);
		back();
		assertEquals(1, sceneId());

		openLevel(3);
		back();
		assertEquals(2, sceneId());

		// 221 + 240 is the third button of the first row, level 3; the dog's body is moved as in
		// PlayTest so that the game-over overlay opens.
		tap(221 + 240, 151);
		((GameScene) scene()).dogList.get(0).getDogBody().setTransform(385 / 32f, 300 / 32f, 0);
		advanceUntilOverlay(2000);
		assertTrue(scene().hasChildScene());
		// With the overlay open, back leaves the game for level selection instead of only closing
		// the overlay.
		back();
		assertEquals(2, sceneId());

		back();
		assertEquals(1, sceneId());
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
		assertFalse(activity.getAudioManager().bgGamePlayMusic.isPlaying());
		assertFalse(activity.getAudioManager().bgLevelSelectionMusic.isPlaying());
	}

	@Test
	public void musicAndFramesPauseWithTheActivityAndTheScenesTrackResumes() {
		launchToMenu();
		AudioManager audio = activity.getAudioManager();
		Cat cat = openLevel(3).catList.get(0);
		assertTrue(audio.bgGamePlayMusic.isPlaying());

		// While paused, the cat's y must not change over 500 ms, so no frames run.
		controller.pause();
		assertFalse(audio.bgGamePlayMusic.isPlaying());
		float y = cat.getY();
		advance(500);
		assertEquals(y, cat.getY(), 0);

		controller.resume();
		assertTrue(audio.bgGamePlayMusic.isPlaying());
		advance(200);
		assertNotEquals(y, cat.getY(), 0);

		// (64, 64) is the game scene's back button, so the level selection track is the one that
		// must come back after the next pause and resume.
		tap(64, 64);
		assertTrue(audio.bgLevelSelectionMusic.isPlaying());
		controller.pause();
		assertFalse(audio.bgLevelSelectionMusic.isPlaying());
		controller.resume();
		assertTrue(audio.bgLevelSelectionMusic.isPlaying());
		assertFalse(audio.bgGamePlayMusic.isPlaying());
	}

	@Test
	public void withSoundOffNothingPlaysOnResume() {
		launchToMenu();
		// The menu's sound switch, turned off before the level opens.
		tap(110, 560);
		openLevel(3);
		controller.pause();
		controller.resume();
		assertFalse(activity.getAudioManager().bgGamePlayMusic.isPlaying());
		assertFalse(activity.getAudioManager().bgLevelSelectionMusic.isPlaying());
	}
}
