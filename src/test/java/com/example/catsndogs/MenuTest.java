/*
 * Checks the menu and level selection by tapping their buttons in camera coordinates: Play at
 * (512, 538), the sound switch at (110, 560) and back at (64, 64). It covers level selection's
 * music, the sound setting surviving a relaunch, the 24 numbered buttons, opening a level, and
 * touches that hit no button.
 */
package com.example.catsndogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.catsndogs.common.Utility;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class MenuTest extends GameTestBase {

	@Test
	public void playOpensLevelSelectionWithItsMusic() {
		launchToMenu();
		tap(512, 538);
		assertEquals(2, sceneId());
		assertTrue(activity.getAudioManager().bgLevelSelectionMusic.isPlaying());
	}

	@Test
	public void soundSwitchGoesOffHoldsOnTheNextLaunchAndComesBackOn() {
		launchToMenu();
		tap(110, 560);
		assertFalse(Utility.flagSound);
		// The activity is destroyed and a new one launched, so the off setting must be kept
		// between launches.
		controller.pause().stop().destroy();

		launchToMenu();
		assertFalse(Utility.flagSound);
		// A private field of the menu scene, read by reflection; at x 20 it shows the switch as
		// off.
		Sprite soundOff = ReflectionHelpers.getField(scene(), "soundOffButtonSprite");
		assertEquals(20, soundOff.getX(), 0);
		tap(512, 538);
		assertFalse(activity.getAudioManager().bgLevelSelectionMusic.isPlaying());
		tap(64, 64);

		tap(110, 560);
		assertTrue(Utility.flagSound);
		controller.pause().stop().destroy();
		launchToMenu();
		assertTrue(Utility.flagSound);
	}

	@Test
	public void levelSelectionShowsTwentyFourNumberedButtonsAndBackReturnsToMenu() {
		launchToMenu();
		tap(512, 538);
		StringBuilder buttons = new StringBuilder();
		StringBuilder digits = new StringBuilder();
		// Animated sprites are the digits, read by tile index, and children tagged with an Integer
		// are the buttons. Both strings must read 1 to 24 in order: "123456789101112" and so on up
		// to 24.
		for(int i = 0; i < scene().getChildCount(); i++) {
			Entity child = scene().getChild(i);
			if(child instanceof AnimatedSprite) {
				digits.append(((AnimatedSprite) child).getCurrentTileIndex());
			} else if(child.getUserData() instanceof Integer) {
				buttons.append(child.getUserData());
			}
		}
		StringBuilder expected = new StringBuilder();
		for(int n = 1; n <= 24; n++) {
			expected.append(n);
		}
		assertEquals(expected.toString(), buttons.toString());
		assertEquals(expected.toString(), digits.toString());

		tap(64, 64);
		assertEquals(1, sceneId());
		assertFalse(activity.getAudioManager().bgLevelSelectionMusic.isPlaying());
	}

	@Test
	public void levelButtonOpensThatLevel() {
		launchToMenu();
		// Level 14 is the second column of the third row: x 221 + 120 = 341, y 151 + 240 = 391.
		openLevel(14);
		assertEquals(3, sceneId());
		assertEquals(14, Utility.levelId);
	}

	@Test
	public void touchOnNoButtonDoesNothing() {
		launchToMenu();
		// Neither (900, 100) on the menu nor (1000, 590) on level selection may change the scene
		// or the sound flag.
		tap(900, 100);
		assertEquals(1, sceneId());
		assertTrue(Utility.flagSound);
		tap(512, 538);
		tap(1000, 590);
		assertEquals(2, sceneId());
	}
}
