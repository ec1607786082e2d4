/*
 * Plays levels by touch and by clock. Pressing an animal switches its shape and plays the swap
 * sound. A level that settles on its own is won, and an animal on the wrong bar or off the screen
 * loses. The buttons of the game-over overlay and of the game scene lead to the next level, a
 * restart or level selection. An animal's shape is read from its sprite's tile and from its body's
 * fixtures, and the two must agree.
 */
package com.example.catsndogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.example.catsndogs.character.Cat;
import com.example.catsndogs.character.Dog;
import com.example.catsndogs.common.Utility;
import com.example.catsndogs.manager.AudioManager;
import com.example.catsndogs.scenes.GameOverScene;
import com.example.catsndogs.scenes.GameScene;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

public class PlayTest extends GameTestBase {

	/**
	 * A down event only, with no release, at the animal's centre; the press alone must switch it.
	 */
	private void press(AnimatedSprite animal) {
		touch(MotionEvent.ACTION_DOWN, animal.getX() + animal.getWidth() / 2, animal.getY() + animal.getHeight() / 2);
	}

	/**
	 * A tile index below 10 counts as round. When round, fixture 1 must be a sensor and fixture 0
	 * not, and the other way round for the other shape, so sprite and body must switch together.
	 */
	private boolean round(AnimatedSprite animal, Body body) {
		boolean round = animal.getCurrentTileIndex() < 10;
		assertEquals(round, body.getFixtureList().get(1).isSensor());
		assertEquals(!round, body.getFixtureList().get(0).isSensor());
		return round;
	}

	/**
	 * Two presses must switch the shape and then switch it back; the swap sound must play once on
	 * the first press.
	 */
	private void switchesOnPress(AnimatedSprite animal, Body body) {
		AudioManager audio = activity.getAudioManager();
		boolean wasRound = round(animal, body);
		int swaps = audio.swap.getPlayCount();
		press(animal);
		assertEquals(!wasRound, round(animal, body));
		assertEquals(swaps + 1, audio.swap.getPlayCount());
		press(animal);
		assertEquals(wasRound, round(animal, body));
	}

	@Test
	public void pressOnAnAnimalSwitchesItsShapeAndPlaysTheSwapSound() {
		launchToMenu();
		GameScene game = openLevel(3);
		Cat cat = game.catList.get(0);
		Dog dog = game.dogList.get(0);
		// In level 3 the cat starts not round and the dog round.
		assertFalse(round(cat, cat.getCatBody()));
		assertTrue(round(dog, dog.getDogBody()));
		switchesOnPress(cat, cat.getCatBody());
		switchesOnPress(dog, dog.getDogBody());
	}

	@Test
	public void antiGravityAnimalsSwitchToo() {
		launchToMenu();
		GameScene game = openLevel(10);
		Cat cat = game.catList.get(0);
		Dog dog = game.dogList.get(0);
		switchesOnPress(cat, cat.getCatBody());
		switchesOnPress(dog, dog.getDogBody());
	}

	@Test
	public void settledLevelIsWonAndNextOpensTheNextLevel() {
		launchToMenu();
		GameScene game = openLevel(2);
		// Level 2 is won with no input within 4 s: winFlag set, the overlay up and the game track
		// stopped.
		advanceUntilOverlay(4000);
		assertTrue(Utility.winFlag);
		assertTrue(game.getChildScene() instanceof GameOverScene);
		assertFalse(activity.getAudioManager().bgGamePlayMusic.isPlaying());

		// (778, 428) on the won overlay is Next, which must open a new GameScene for level 3 with
		// no overlay.
		tap(778, 428);
		assertEquals(3, Utility.levelId);
		assertEquals(3, sceneId());
		assertNotSame(game, scene());
		assertFalse(scene().hasChildScene());
	}

	@Test
	public void lastLevelWonHasNoNextAndMenuOpensLevelSelection() {
		launchToMenu();
		// Level 24 is the sixth column of the fourth row: x 221 + 600 = 821, y 151 + 360 = 511.
		openLevel(24);
		advanceUntilOverlay(5000);
		assertTrue(Utility.winFlag);
		// On the last level, Next keeps level 24 and the overlay; (246, 428) then leads to level
		// selection.
		tap(778, 428);
		assertEquals(24, Utility.levelId);
		assertTrue(scene().hasChildScene());
		tap(246, 428);
		assertEquals(2, sceneId());
	}

	@Test
	public void dogOnTheCatBarLosesAndRestartReopensTheLevel() {
		launchToMenu();
		GameScene game = openLevel(3);
		AudioManager audio = activity.getAudioManager();
		// setTransform takes metres, so pixels are divided by 32 per metre; from (385, 300) the
		// dog comes down on the cat bar.
		game.dogList.get(0).getDogBody().setTransform(385 / 32f, 300 / 32f, 0);
		advanceUntilOverlay(2000);
		assertTrue(game.getChildScene() instanceof GameOverScene);
		assertFalse(Utility.winFlag);
		assertFalse(audio.bgGamePlayMusic.isPlaying());
		assertTrue(audio.bgLevelFailMusic.isPlaying());

		// (640, 378) on the lost overlay restarts: a new scene for level 3, with the fail track
		// stopped.
		tap(640, 378);
		assertEquals(3, sceneId());
		assertNotSame(game, scene());
		assertEquals(3, Utility.levelId);
		assertFalse(scene().hasChildScene());
		assertFalse(audio.bgLevelFailMusic.isPlaying());
	}

	@Test
	public void animalsLeavingTheScreenLose() {
		launchToMenu();
		GameScene game = openLevel(3);
		game.catList.get(0).getCatBody().setTransform(510 / 32f, 300 / 32f, 0);
		advanceUntilOverlay(3000);
		assertTrue(game.catList.get(0).getY() > 600);
		assertFalse(Utility.winFlag);
		Scene overlay = game.getChildScene();
		// 200 ms more must keep the same overlay, so it is not opened a second time.
		advance(200);
		assertSame(overlay, game.getChildScene());

		// (374, 378) on the lost overlay leads to level selection, and (221, 271) there is the
		// first button of the second row, level 7.
		tap(374, 378);
		assertEquals(2, sceneId());
		tap(221, 271);
		game = (GameScene) scene();
		assertEquals(7, Utility.levelId);
		// Level 7's cat is anti-gravity, so moved to (600, 400) it rises past the top, to y < 0,
		// and loses too.
		game.catList.get(0).getCatBody().setTransform(600 / 32f, 400 / 32f, 0);
		advanceUntilOverlay(4000);
		assertTrue(game.catList.get(0).getY() < 0);
		assertTrue(game.hasChildScene());
		assertFalse(Utility.winFlag);
	}

	@Test
	public void gameSceneRestartReopensTheLevelAndBackOpensLevelSelection() {
		launchToMenu();
		GameScene game = openLevel(3);
		// (960, 64) is the game scene's restart, which must give a new scene with level 3's two
		// animals; (64, 64) then leads back and stops the game track.
		tap(960, 64);
		assertEquals(3, sceneId());
		assertNotSame(game, scene());
		assertEquals(2, ((GameScene) scene()).catList.size() + ((GameScene) scene()).dogList.size());

		tap(64, 64);
		assertEquals(2, sceneId());
		assertFalse(activity.getAudioManager().bgGamePlayMusic.isPlaying());
	}
}
