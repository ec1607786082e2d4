/*
 * Feeds PhysicsListener contacts built by hand, outside any physics step, and checks the counters
 * and the overlay that result. Each test gets a new listener on level 3's GameScene, with a null
 * second argument. Bodies are told apart only by their user-data string. Each contact is sent in
 * both orders, and endContact must undo what beginContact did.
 */
package com.example.catsndogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.example.catsndogs.character.Cat;
import com.example.catsndogs.character.Dog;
import com.example.catsndogs.common.PhysicsListener;
import com.example.catsndogs.common.Utility;
import com.example.catsndogs.scenes.GameOverScene;
import com.example.catsndogs.scenes.GameScene;

import org.junit.Before;
import org.junit.Test;

/**
 * PhysicsListener's rules, on contacts between the bodies of a real level and tagged bodies that
 * stand for bars and blocks.
 */
public class PhysicsListenerTest extends GameTestBase {

	private GameScene game;
	private PhysicsListener listener;

	/**
	 * Runs before each test, so the listener sees level 3's real cat and dog.
	 */
	@Before
	public void openLevel() {
		launchToMenu();
		game = openLevel(3);
		listener = new PhysicsListener(activity, null, game, activity.getAudioManager());
	}

	/**
	 * A Body with no world and address 0, so no native body lies behind it; only its user-data tag
	 * is set.
	 */
	private static Body body(String userData) {
		Body body = new Body(null, 0) {
		};
		body.setUserData(userData);
		return body;
	}

	/**
	 * Only the two fixture getters are overridden. Each fixture is built on its body, so getBody
	 * on it gives that body back.
	 */
	private static Contact contact(Body a, Body b) {
		final Fixture fixtureA = new Fixture(a, 0) {
		};
		final Fixture fixtureB = new Fixture(b, 0) {
		};
		return new Contact(null, 0) {
			@Override
			public Fixture getFixtureA() {
				return fixtureA;
			}

			@Override
			public Fixture getFixtureB() {
				return fixtureB;
			}
		};
	}

	@Test
	public void ownBarContactCountsOnThatAnimalInEitherOrderAndEndRestoresIt() {
		Dog dog = game.dogList.get(0);
		Cat cat = game.catList.get(0);
		Body dogBar = body("DOGBAR");
		Body catBar = body("CATBAR");
		int dogs = dog.getDogCount();
		int cats = cat.getCatCount();
		// Contacts between an animal and its own bar count on that Cat or Dog object, not on
		// Utility's shared dogCount.
		int sharedDogs = Utility.dogCount;

		// Each pair is sent in both orders, so each animal's count rises by 2 and no overlay
		// opens.
		listener.beginContact(contact(dog.getDogBody(), dogBar));
		listener.beginContact(contact(dogBar, dog.getDogBody()));
		listener.beginContact(contact(catBar, cat.getCatBody()));
		listener.beginContact(contact(cat.getCatBody(), catBar));
		assertEquals(dogs + 2, dog.getDogCount());
		assertEquals(cats + 2, cat.getCatCount());
		assertEquals(sharedDogs, Utility.dogCount);
		assertFalse(game.hasChildScene());

		// Ending the same four contacts, again in both orders, brings each count back to its
		// start.
		listener.endContact(contact(dogBar, dog.getDogBody()));
		listener.endContact(contact(dog.getDogBody(), dogBar));
		listener.endContact(contact(cat.getCatBody(), catBar));
		listener.endContact(contact(catBar, cat.getCatBody()));
		assertEquals(dogs, dog.getDogCount());
		assertEquals(cats, cat.getCatCount());
	}

	@Test
	public void animalOnTheOtherBarOpensTheFailedOverlayInEitherOrder() {
		// Each animal tag against the other kind's bar, in both orders; every pair must open a
		// GameOverScene overlay and stop the game track.
		String[][] pairs = { { "DOG", "CATBAR" }, { "CATBAR", "DOG" }, { "ANTIGRAVITY_DOG", "CATBAR" }, { "CATBAR", "ANTIGRAVITY_DOG" },
				{ "CAT", "DOGBAR" }, { "DOGBAR", "CAT" }, { "ANTIGRAVITY_CAT", "DOGBAR" }, { "DOGBAR", "ANTIGRAVITY_CAT" } };
		for(String[] pair : pairs) {
			// The overlay is cleared and the track restarted before each pair, so each pair is
			// checked on its own.
			game.setChildScene(null);
			activity.getAudioManager().bgGamePlayMusic.play();
			listener.beginContact(contact(body(pair[0]), body(pair[1])));
			assertTrue(pair[0] + "-" + pair[1], game.getChildScene() instanceof GameOverScene);
			assertFalse(activity.getAudioManager().bgGamePlayMusic.isPlaying());
		}
		game.setChildScene(null);
		// A dog on its own bar and a cat on a block open no overlay.
		listener.beginContact(contact(body("DOG"), body("DOGBAR")));
		listener.beginContact(contact(body("CAT"), body("BLOCK")));
		assertFalse(game.hasChildScene());
	}

	@Test
	public void blockContactsAndUntrackedAnimalsCountOnTheSharedCounters() {
		// These are new tagged bodies, not the level's animals, so their contacts count on
		// Utility's shared counters. The five contacts must add 2 to each counter: both dog-block
		// contacts, and two of the three cat contacts.
		int dogs = Utility.dogCount;
		int cats = Utility.catCount;
		listener.beginContact(contact(body("DOG"), body("BLOCK")));
		listener.beginContact(contact(body("BLOCK"), body("ANTIGRAVITY_DOG")));
		listener.beginContact(contact(body("BLOCK"), body("CAT")));
		listener.beginContact(contact(body("CATBAR"), body("ANTIGRAVITY_CAT")));
		listener.beginContact(contact(body("SLIDER"), body("CAT")));
		assertEquals(dogs + 2, Utility.dogCount);
		assertEquals(cats + 2, Utility.catCount);

		// Ending the same five contacts with each pair's order swapped must return both counters
		// to where they started.
		listener.endContact(contact(body("BLOCK"), body("DOG")));
		listener.endContact(contact(body("ANTIGRAVITY_DOG"), body("BLOCK")));
		listener.endContact(contact(body("CAT"), body("BLOCK")));
		listener.endContact(contact(body("ANTIGRAVITY_CAT"), body("CATBAR")));
		listener.endContact(contact(body("CAT"), body("SLIDER")));
		assertEquals(dogs, Utility.dogCount);
		assertEquals(cats, Utility.catCount);
	}
}
