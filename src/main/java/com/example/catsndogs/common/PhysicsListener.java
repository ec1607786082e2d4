/*
 * A Box2D contact listener that classifies each contact by comparing both bodies' user-data
 * strings with tags from Constants, checking both A/B orders. On beginContact, a dog touching the
 * cat bar or a cat touching the dog bar pauses the gameplay music and opens a GameOverScene as a
 * child scene. A dog or cat touching a block raises the static counters in Utility. A dog on the
 * dog bar or a cat on the cat bar raises the counter of the matching Dog or Cat from the scene's
 * lists, or the Utility counter if none matches. endContact mirrors the counting with decrements,
 * so counts follow how many contacts are currently open. Only the plain and antigravity dog and
 * cat tags are matched. Square and circle tags fall through every check.
 */
package com.example.catsndogs.common;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.example.catsndogs.CatsNDogs;
import com.example.catsndogs.character.Cat;
import com.example.catsndogs.character.Dog;
import com.example.catsndogs.manager.AudioManager;
import com.example.catsndogs.scenes.GameOverScene;
import com.example.catsndogs.scenes.GameScene;

import java.util.ArrayList;

public class PhysicsListener implements ContactListener {

	/**
	 * These are the same list objects the GameScene holds, so dogs added to them later are seen.
	 * If the scene's fields are reassigned afterwards, this listener keeps the old lists.
	 */
	private ArrayList<Dog> dogList;
	private ArrayList<Cat> catList;
	private GameScene gameScene;
	private CatsNDogs catsNDogs;
	private AudioManager audioManager;
	private MaxStepPhysicsWorld mPhysicsWorld;

	public PhysicsListener(CatsNDogs catsNDogs, MaxStepPhysicsWorld mPhysicsWorld, GameScene gameScene, AudioManager audioManager) {
		this.catsNDogs = catsNDogs;
		this.mPhysicsWorld = mPhysicsWorld;
		this.audioManager = audioManager;
		dogList = gameScene.dogList;
		catList = gameScene.catList;
		this.gameScene = gameScene;
	}

	@Override
	public void beginContact(Contact contact) {
		final Fixture fixtureA = contact.getFixtureA();
		final Body bodyA = fixtureA.getBody();
		final Fixture fixtureB = contact.getFixtureB();
		final Body bodyB = fixtureB.getBody();

		String userDataA, userDataB;
		// toString is called on every body's user data, so any body whose user data is null throws
		// here.
		userDataA = bodyA.getUserData().toString();
		userDataB = bodyB.getUserData().toString();

		// a dog touching the cat bar or a cat touching the dog bar ends the game
		if (((bodyA.getUserData().equals(Constants.USERDATA_DOG) || 
			  bodyA.getUserData().equals(Constants.USERDATA_ANTIGRAVITY_DOG)
			 ) && 	bodyB.getUserData().equals(Constants.USERDATA_CAT_BAR))
				|| 
			((bodyA.getUserData().equals(Constants.USERDATA_CAT_BAR) &&
				(bodyB.getUserData().equals(Constants.USERDATA_DOG) ||
				 bodyB.getUserData().equals(Constants.USERDATA_ANTIGRAVITY_DOG)
				))
			|| 
				((bodyA.getUserData().equals(Constants.USERDATA_CAT) ||
						  bodyA.getUserData().equals(Constants.USERDATA_ANTIGRAVITY_CAT)
						 ) && 
						bodyB.getUserData().equals(Constants.USERDATA_DOG_BAR)
				))
			|| 
				(bodyA.getUserData().equals(Constants.USERDATA_DOG_BAR) && 
						(bodyB.getUserData().equals(Constants.USERDATA_CAT) ||
						 bodyB.getUserData().equals(Constants.USERDATA_ANTIGRAVITY_CAT)
						)) )
		{
			// This branch does not return, so the later checks still run. None of them can match a
			// bar-versus-opposite-animal pair, though.
			audioManager.bgGamePlayMusic.pause();
			gameScene.setChildScene(new GameOverScene(gameScene.textureManager, catsNDogs, catsNDogs.getAudioManager()), false, true, true);
		}
		// The count rises once per open contact. A dog resting on two blocks leaves dogCount at 2
		// until one contact ends.
		if (((userDataA.equals(Constants.USERDATA_DOG)) || (userDataA.equals(Constants.USERDATA_ANTIGRAVITY_DOG))) && userDataB.equals(Constants.USERDATA_BLOCK)
				|| (userDataA.equals(Constants.USERDATA_BLOCK) && ((userDataB.equals(Constants.USERDATA_DOG)) || (userDataB.equals(Constants.USERDATA_ANTIGRAVITY_DOG)))))
			Utility.dogCount++;
		
		if (((userDataA.equals(Constants.USERDATA_CAT)) || (userDataA.equals(Constants.USERDATA_ANTIGRAVITY_CAT))) && userDataB.equals(Constants.USERDATA_BLOCK)
				|| (userDataA.equals(Constants.USERDATA_BLOCK) && ((userDataB.equals(Constants.USERDATA_CAT)) || (userDataB.equals(Constants.USERDATA_ANTIGRAVITY_CAT)))))
			Utility.catCount++;

		// The return inside the loop exits beginContact completely. The cat-bar check below is
		// skipped, but it could not match this contact anyway.
		if (((userDataA.equals(Constants.USERDATA_DOG)) || (userDataA.equals(Constants.USERDATA_ANTIGRAVITY_DOG)))&& userDataB.equals(Constants.USERDATA_DOG_BAR)
				|| (userDataA.equals(Constants.USERDATA_DOG_BAR) && ((userDataB.equals(Constants.USERDATA_DOG)) || (userDataB.equals(Constants.USERDATA_ANTIGRAVITY_DOG)))))
		{
			// count on the matching dog, otherwise on the global counter
			for (Dog dog : dogList) {
				// A match is found when the dog's body is either side of the contact. Only the
				// first matching dog in the list is updated.
				if (dog.getDogBody().equals(bodyA) || dog.getDogBody().equals(bodyB)) {
					dog.setDogCount(dog.getDogCount() + 1);
					return;
				}
			}
			// This line is reached only when no dog in dogList owns either body.
			Utility.dogCount++;
		}
		if (((userDataA.equals(Constants.USERDATA_CAT)) || (userDataA.equals(Constants.USERDATA_ANTIGRAVITY_CAT)))&& userDataB.equals(Constants.USERDATA_CAT_BAR)
				|| (userDataA.equals(Constants.USERDATA_CAT_BAR) && ((userDataB.equals(Constants.USERDATA_CAT)) || (userDataB.equals(Constants.USERDATA_ANTIGRAVITY_CAT)))))
		{
			// count on the matching cat, otherwise on the global counter
			for (Cat cat : catList) {
				if (cat.getCatBody().equals(bodyA) || cat.getCatBody().equals(bodyB)) {
					cat.setCatCount(cat.getCatCount() + 1);
					return;
				}
			}
			Utility.catCount++;
		}
	}

	@Override
	public void endContact(Contact contact) {
		// There is no game-over check on end. Each begin increment is undone by the same branch's
		// decrement, as long as the lists have not changed in between.
		final Fixture fixtureA = contact.getFixtureA();
		final Body bodyA = fixtureA.getBody();
		final Fixture fixtureB = contact.getFixtureB();
		final Body bodyB = fixtureB.getBody();

		String userDataA, userDataB;
		userDataA = bodyA.getUserData().toString();
		userDataB = bodyB.getUserData().toString();

		if (((userDataA.equals(Constants.USERDATA_DOG)) || (userDataA.equals(Constants.USERDATA_ANTIGRAVITY_DOG))) && userDataB.equals(Constants.USERDATA_BLOCK)
				|| (userDataA.equals(Constants.USERDATA_BLOCK) && ((userDataB.equals(Constants.USERDATA_DOG)) || (userDataB.equals(Constants.USERDATA_ANTIGRAVITY_DOG)))))
			Utility.dogCount--;

		if (((userDataA.equals(Constants.USERDATA_CAT)) || (userDataA.equals(Constants.USERDATA_ANTIGRAVITY_CAT))) && userDataB.equals(Constants.USERDATA_BLOCK)
				|| (userDataA.equals(Constants.USERDATA_BLOCK) && ((userDataB.equals(Constants.USERDATA_CAT)) || (userDataB.equals(Constants.USERDATA_ANTIGRAVITY_CAT)))))
			Utility.catCount--;

		if ((((userDataA.equals(Constants.USERDATA_DOG)) || (userDataA.equals(Constants.USERDATA_ANTIGRAVITY_DOG))) && userDataB.equals(Constants.USERDATA_DOG_BAR))
				|| (userDataA.equals(Constants.USERDATA_DOG_BAR) && ((userDataB.equals(Constants.USERDATA_DOG)) || (userDataB.equals(Constants.USERDATA_ANTIGRAVITY_DOG)))))
		{
			for (Dog dog : dogList) {
				if (dog.getDogBody().equals(bodyA) || dog.getDogBody().equals(bodyB)) {
					dog.setDogCount(dog.getDogCount() - 1);
					return;
				}
			}
			// This is the fallback used when no listed dog owns either body, matching
			// beginContact.
			Utility.dogCount--;
		}

		if ((((userDataA.equals(Constants.USERDATA_CAT)) || (userDataA.equals(Constants.USERDATA_ANTIGRAVITY_CAT))) && userDataB.equals(Constants.USERDATA_CAT_BAR))
				|| (userDataA.equals(Constants.USERDATA_CAT_BAR) && ((userDataB.equals(Constants.USERDATA_CAT)) || (userDataB.equals(Constants.USERDATA_ANTIGRAVITY_CAT)))))
		{
			for (Cat cat : catList) {
				if (cat.getCatBody().equals(bodyA) || cat.getCatBody().equals(bodyB)) {
					cat.setCatCount(cat.getCatCount() - 1);
					return;
				}
			}
			// This is the fallback used when no listed cat owns either body, matching
			// beginContact.
			Utility.catCount--;
		}
	}

	/**
	 * Both solver callbacks are left empty because only begin and end matter here. The interface
	 * still requires them.
	 */
	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}

}
