/*
 * Physics-driven dog sprite that mirrors Cat. Its body holds a circle fixture and a smaller box
 * fixture, and doCircleDog or doSquareDog chooses which one collides while changing the looping
 * frames. Each update it checks whether it has fallen below the screen, which pauses gameplay
 * music and lays a game-over scene over the game.
 */
package com.example.catsndogs.character;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.example.catsndogs.CatsNDogs;
import com.example.catsndogs.common.Constants;
import com.example.catsndogs.common.MaxStepPhysicsWorld;
import com.example.catsndogs.game.CustomPhysicsConnector;
import com.example.catsndogs.manager.TextureManager;
import com.example.catsndogs.scenes.GameOverScene;
import com.example.catsndogs.scenes.GameScene;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class Dog extends AnimatedSprite {
	/**
	 * The circle is 35 px, smaller than the cat's 40 px.
	 */
	private final int RADIUS = 35;

	protected Body dogBody;

	private GameScene gameScene;

	private CatsNDogs catsNDogs;

	private TextureManager textureManager;

	private int dogCount;

	/**
	 * The circle fixture uses density 1, elasticity 0.2 and friction 0.5. The box added later has
	 * density only.
	 */
	private final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.20f, 0.5f);

	public boolean isTouched = false;

	public Dog(final float pX, final float pY, final float degrees, final TiledTextureRegion pTiledTextureRegion, 
			final MaxStepPhysicsWorld mPhysicsWorld, TextureManager textureManager, GameScene gameScene, final CatsNDogs catsNDogs) {
		super(pX, pY, pTiledTextureRegion.deepCopy());

		this.textureManager = textureManager;
		this.gameScene = gameScene;
		this.catsNDogs = catsNDogs;

		// The pivot and body centre both sit at the sprite's exact middle, unlike the cat's point
		// at 55% of the height.
		this.setRotationCenter(this.getWidth() * 0.5f, this.getHeight() * 0.5f);

		this.setRotation(degrees);
		setUserData("DOG");
		final float bodyCenterX = this.getX() + this.getWidth() * 0.5f;
		final float bodyCenterY = this.getY() + this.getHeight() * 0.5f;

		dogBody = PhysicsFactory.createCircleBody(mPhysicsWorld, 
				bodyCenterX,bodyCenterY,
				RADIUS,
				0.0f, 
				BodyDef.BodyType.DynamicBody,
				FIXTURE_DEF);

		// The angle is given in radians, and the position stays at the body's centre.
		dogBody.setTransform(dogBody.getWorldCenter(), MathUtils.degToRad(degrees));
		dogBody.setUserData("DOG");

		mPhysicsWorld.registerPhysicsConnector(new CustomPhysicsConnector(this, this.dogBody, true, true,0.015f));

		// Second fixture (index 1): box shape used for the square form
		PolygonShape polyShape = new PolygonShape();
		// The half-extents are 0.4 of the size, so the box covers 80% of the sprite. Dividing by
		// 32 converts pixels to metres; for example, an 80 px tall sprite gives a half-height of
		// 32 px, which is 1 m.
		polyShape.setAsBox((this.getWidth() * 0.4f) / 32.0f,
				(this.getHeight() * 0.4f) / 32.0f);
		// Creating the box second makes it fixture 1, after the circle at 0. Both fixtures are
		// solid until doCircleDog or doSquareDog is called.
		dogBody.createFixture(polyShape, 1);

		polyShape.dispose();
	}

	public void doCircleDog(){

		// Circle form: frames 0 to 9, 100 ms each.
		this.animate(new long[]{100, 100, 100, 100, 100, 100, 100, 100, 100, 100}, 0, 9, true);
		Fixture polygonFixture = dogBody.getFixtureList().get(1);
		polygonFixture.setSensor(true);

		Fixture circleFixture = dogBody.getFixtureList().get(0);
		circleFixture.setSensor(false);


		// Box2D leaves sleeping bodies alone, so every cat and dog is woken to react to the new
		// shape.
		dogBody.setAwake(true);
		for(Cat cat : gameScene.catList){
			cat.getCatBody().setAwake(true);
		}

		for(Dog dog : gameScene.dogList){
			dog.getDogBody().setAwake(true);
		}
	}

	public void doSquareDog(){
		// Square form: frames 10 to 19 at the same speed.
		this.animate(new long[]{100, 100, 100, 100, 100, 100, 100, 100, 100, 100}, 10, 19, true);
		Fixture polygonFixture = dogBody.getFixtureList().get(1);
		polygonFixture.setSensor(false);

		Fixture circleFixture = dogBody.getFixtureList().get(0);
		circleFixture.setSensor(true);


		dogBody.setAwake(true);
		for(Cat cat : gameScene.catList){
			cat.getCatBody().setAwake(true);
		}

		for(Dog dog : gameScene.dogList){
			dog.getDogBody().setAwake(true);
		}
	}

	public Body getDogBody(){
		return dogBody;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {

		// Y above 600, the camera height, means the dog has fallen off the bottom of the screen.
		// The overlay is modal for update, so this fires once when the dog leaves.
		if (this.getY() > Constants.CAMERA_HEIGHT) {
			// The check uses the top edge, so the dog must be fully below the view before the
			// overlay appears.
			catsNDogs.getAudioManager().bgGamePlayMusic.pause();
			gameScene.setChildScene(new GameOverScene(textureManager,catsNDogs,catsNDogs.getAudioManager()),false,true,true);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public int getDogCount() {
		return dogCount;
	}

	public void setDogCount(int dogCount) {
		this.dogCount = dogCount;
	}

}
