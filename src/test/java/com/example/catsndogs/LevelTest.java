/*
 * Checks that a level is built from its XML file: the title, the instruction sprites of levels 1
 * and 2, the looping game track, the animals and how they come to rest, the slider's sweep and the
 * rotator's turn. It also reads a level file directly through LevelManager to check each child's
 * attributes and the defaults for the ones left out. The helpers look only at the GameScene's
 * direct children.
 */
package com.example.catsndogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.catsndogs.character.AntiGravityCat;
import com.example.catsndogs.character.Cat;
import com.example.catsndogs.character.Dog;
import com.example.catsndogs.game.Child;
import com.example.catsndogs.manager.LevelManager;
import com.example.catsndogs.object.Rotator;
import com.example.catsndogs.object.Slider;
import com.example.catsndogs.scenes.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;

public class LevelTest extends GameTestBase {

	/**
	 * Returns the first direct child of the class, or fails the test when none is found; if a
	 * level had several, only the first would be checked.
	 */
	private <T> T find(GameScene game, Class<T> type) {
		for(int i = 0; i < game.getChildCount(); i++) {
			if(type.isInstance(game.getChild(i))) {
				return type.cast(game.getChild(i));
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/**
	 * Counts direct children that are sprites without user data; the tests expect 4 on level 1, 2
	 * on level 2 and none on level 7.
	 */
	private int instructionSprites(GameScene game) {
		int count = 0;
		for(int i = 0; i < game.getChildCount(); i++) {
			Entity child = game.getChild(i);
			if(child instanceof Sprite && child.getUserData() == null) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void levelBuildsFromItsFileAndItsAnimalsComeToRestOnTheirBars() {
		launchToMenu();
		GameScene game = openLevel(7);

		assertEquals("Level - 7", find(game, Text.class).getText());
		assertEquals(0, instructionSprites(game));
		assertTrue(activity.getAudioManager().bgGamePlayMusic.isPlaying());
		assertTrue(activity.getAudioManager().bgGamePlayMusic.isLooping());
		assertEquals(1, game.catList.size());
		assertEquals(1, game.dogList.size());
		Cat risingCat = game.catList.get(0);
		Dog dog = game.dogList.get(0);
		// Level 7's only cat is an AntiGravityCat, so it is expected to rise while the dog falls.
		assertTrue(risingCat instanceof AntiGravityCat);
		float catStartY = risingCat.getY();
		float dogStartY = dog.getY();

		// After 3.5 s, each animal must have moved more than 100 pixels, the cat up and the dog
		// down. Each body must be asleep, and each animal must have touched its own bar at least
		// once.
		advance(3500);

		assertTrue(risingCat.getY() < catStartY - 100);
		assertTrue(dog.getY() > dogStartY + 100);
		assertFalse(risingCat.getCatBody().isAwake());
		assertFalse(dog.getDogBody().isAwake());
		assertTrue(risingCat.getCatCount() >= 1);
		assertTrue(dog.getDogCount() >= 1);
	}

	@Test
	public void levelsOneAndTwoShowTheirInstructions() {
		launchToMenu();
		assertEquals(4, instructionSprites(openLevel(1)));
		// The first tap leaves level 1 for level selection and the second leaves that for the
		// menu, where openLevel begins.
		tap(64, 64);
		tap(64, 64);
		assertEquals(2, instructionSprites(openLevel(2)));
	}

	@Test
	public void sliderSweepsBetweenItsBounds() {
		launchToMenu();
		Slider slider = find(openLevel(13), Slider.class);
		// level13.xml: x="673.2" distance="60" isRight="false"
		float initialX = 673.2f;
		// min starts at the start x and is sampled every 20 ms until isRight turns true, for at
		// most 100 steps or 2 s.
		float min = initialX;
		for(int i = 0; i < 100 && !slider.isRight(); i++) {
			advance(20);
			min = Math.min(min, slider.getX());
		}
		assertTrue(slider.isRight());
		// Before turning, the slider must pass its distance on the left, below 673.2 - 60 = 613.2.
		assertTrue(min < initialX - 60);
		float max = min;
		for(int i = 0; i < 100 && slider.isRight(); i++) {
			advance(20);
			max = Math.max(max, slider.getX());
		}
		assertFalse(slider.isRight());
		// On the way back it must pass 673.2 + 60 = 733.2 before isRight turns false.
		assertTrue(max > initialX + 60);
	}

	@Test
	public void rotatorTurnsOnItsJointWhenPushed() {
		launchToMenu();
		Rotator rotator = find(openLevel(9), Rotator.class);
		// After 1.5 s, the rotation must exceed 10 degrees while the centre stays within 2 pixels,
		// so the rotator turns in place instead of falling.
		float centerX = rotator.getX() + rotator.getWidth() / 2;
		float centerY = rotator.getY() + rotator.getHeight() / 2;
		advance(1500);
		assertTrue(Math.abs(rotator.getRotation()) > 10);
		assertEquals(centerX, rotator.getX() + rotator.getWidth() / 2, 2);
		assertEquals(centerY, rotator.getY() + rotator.getHeight() / 2, 2);
	}

	@Test
	public void levelManagerReadsChildrenWithTheirAttributesAndDefaults() {
		launchToMenu();
		// Reads level5.xml without opening the level. The fifth child is a slider whose attributes
		// are all set. The second is a dog that sets no rotation, scales, distance or direction,
		// and these must read as 0, 1, 1, 0 and false.
		ArrayList<Child> children = new LevelManager(activity).loadLevel("xml/level5.xml");
		assertEquals(5, children.size());
		Child slider = children.get(4);
		assertEquals("SLIDER", slider.getType());
		assertEquals(443.2f, slider.getX(), 0.01f);
		assertEquals(560, slider.getY(), 0);
		assertEquals(0.3f, slider.getWidthScale(), 0);
		assertEquals(0.5f, slider.getHeightScale(), 0);
		assertEquals(120, slider.getDistance(), 0);
		assertTrue(slider.isRight());
		Child dog = children.get(1);
		assertEquals("SQUAREDOG", dog.getType());
		assertEquals(0, dog.getRotation(), 0);
		assertEquals(1, dog.getWidthScale(), 0);
		assertEquals(1, dog.getHeightScale(), 0);
		assertEquals(0, dog.getDistance(), 0);
		assertFalse(dog.isRight());
	}
}
