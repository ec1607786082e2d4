/*
 * Physics-driven cat sprite. A Box2D body carries a circle fixture and a box fixture, and
 * doCircleCat or doSquareCat makes one solid and the other a sensor while switching animation
 * frames. A connector moves the sprite with the body, and each update checks whether the cat has
 * dropped out of view.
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

public class Cat extends AnimatedSprite {
	private final int RADIUS = 40;

	protected Body catBody;

	private GameScene gameScene;

	private TextureManager textureManager;

	private CatsNDogs catsNDogs;

	private int catCount;


	/**
	 * Density 1, elasticity 0.2 and friction 0.5. Only the circle fixture uses this definition.
	 */
	private final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.20f, 0.5f);
	public boolean isTouched = false;



	public Cat(final float pX, final float pY, final float degrees, final TiledTextureRegion pTiledTextureRegion, 
			final MaxStepPhysicsWorld mPhysicsWorld, TextureManager textureManager, GameScene gameScene, final CatsNDogs catsNDogs) {
		super(pX, pY, pTiledTextureRegion.deepCopy());

		this.gameScene = gameScene;

		this.textureManager = textureManager;

		this.catsNDogs = catsNDogs;

		// The pivot at 55% of the height matches the body centre computed below, so the sprite and
		// the body turn about the same point.
		this.setRotationCenter(this.getWidth()*0.5f,this.getHeight()*0.55f);

		this.setRotation(degrees);
		setUserData("CAT");

		final float bodyCenterX = this.getX() + this.getWidth() * 0.5f;
		final float bodyCenterY = this.getY() + this.getHeight() * 0.55f;

		catBody = PhysicsFactory.createCircleBody(mPhysicsWorld, 
				bodyCenterX,
				bodyCenterY,
				RADIUS,
				0.0f, 
				BodyDef.BodyType.DynamicBody,
				FIXTURE_DEF);

		// The body is created at angle zero, so the starting rotation is applied here in radians
		// without moving its centre.
		catBody.setTransform(catBody.getWorldCenter(), MathUtils.degToRad(degrees));
		catBody.setUserData("CAT");

		mPhysicsWorld.registerPhysicsConnector(new CustomPhysicsConnector(this, this.catBody, true, true,0.05f));

		// Second fixture (index 1): box shape used for the square form
		PolygonShape polyShape = new PolygonShape();
		// setAsBox takes half-extents in metres, at 32 pixels per metre. A factor of 0.45 gives a
		// box 90% of the sprite's size; for example, a 100 px wide sprite gets 45 px, or 1.40625
		// m, each side of centre.
		polyShape.setAsBox((this.getWidth() * 0.45f) / 32.0f,
				(this.getHeight() * 0.45f) / 32.0f);

		// This fixture is created after the circle, so the box is index 1 and the circle index 0,
		// which the do methods rely on. It gets only density 1, and both shapes collide until a do
		// method runs.
		catBody.createFixture(polyShape, 1);

		polyShape.dispose();
	}

	public void doCircleCat(){
		// Frames 0 to 9 loop at 100 ms each, so one cycle takes one second.
		this.animate(new long[]{100, 100, 100, 100, 100, 100, 100, 100, 100, 100}, 0, 9, true);
		Fixture polygonFixture = catBody.getFixtureList().get(1);
		polygonFixture.setSensor(true);

		Fixture circleFixture = catBody.getFixtureList().get(0);
		circleFixture.setSensor(false);

		// Sleeping bodies would ignore the changed shape, so this body and every cat and dog in
		// the scene are woken.
		catBody.setAwake(true);
		for(Cat cat : gameScene.catList){
			cat.getCatBody().setAwake(true);
		}

		for(Dog dog : gameScene.dogList){
			dog.getDogBody().setAwake(true);
		}
	}

	public void doSquareCat(){
		// The square form loops frames 10 to 19, also at 100 ms per frame.
		this.animate(new long[]{100, 100, 100, 100, 100, 100, 100, 100, 100, 100}, 10, 19, true);
		Fixture polygonFixture = catBody.getFixtureList().get(1);
		polygonFixture.setSensor(false);

		Fixture circleFixture = catBody.getFixtureList().get(0);
		circleFixture.setSensor(true);

		catBody.setAwake(true);
		for(Cat cat : gameScene.catList){
			cat.getCatBody().setAwake(true);
		}

		for(Dog dog : gameScene.dogList){
			dog.getDogBody().setAwake(true);
		}
	}


	public Body getCatBody(){
		return catBody;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {

		// Y above 600, the camera height, means the cat has fallen off the bottom of the screen.
		// The overlay is modal for update, so this fires once when the cat leaves.
		if (this.getY() > Constants.CAMERA_HEIGHT) {
			// getY is the sprite's top edge, so the whole sprite is off screen before gameplay
			// music pauses and the overlay is added.
			catsNDogs.getAudioManager().bgGamePlayMusic.pause();
			gameScene.setChildScene(new GameOverScene(textureManager,catsNDogs,catsNDogs.getAudioManager()),false,true,true);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}


	public int getCatCount() {
		return catCount;
	}
	public void setCatCount(int catCount) {
		this.catCount = catCount;
	}

}
