/*
 * Cat variant that floats upward because its body's gravity is reversed. It raises the game-over
 * overlay when its top edge passes above the screen, in addition to the bottom-edge check Cat
 * already makes.
 */
package com.example.catsndogs.character;

import com.example.catsndogs.CatsNDogs;
import com.example.catsndogs.common.MaxStepPhysicsWorld;
import com.example.catsndogs.manager.TextureManager;
import com.example.catsndogs.scenes.GameOverScene;
import com.example.catsndogs.scenes.GameScene;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AntiGravityCat extends Cat {
	/**
	 * These references are held again here because Cat's copies are private.
	 */
	private TextureManager textureManager;
	private GameScene gameScene;
	private CatsNDogs catsNDogs;
	public boolean isTouched = false;

	public AntiGravityCat(float pX, float pY, float degrees,
			TiledTextureRegion pTiledTextureRegion,
			MaxStepPhysicsWorld mPhysicsWorld, TextureManager textureManager,
			GameScene gameScene,CatsNDogs catsNDogs) {
		super(pX, pY, degrees, pTiledTextureRegion.deepCopy(), mPhysicsWorld,textureManager,gameScene,catsNDogs);

		this.textureManager = textureManager;
		this.gameScene = gameScene;
		this.catsNDogs = catsNDogs;
		// A gravity scale of -0.25 reverses world gravity at a quarter of its strength. The body
		// drifts up slowly.
		catBody.setGravityScale(-0.25f);
		// This replaces the "CAT" tag set by the superclass.
		setUserData("ANTIGRAVITY_CAT");
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {

		// Y below 0 is above the top edge. The overlay is modal for update, so this fires once when
		// the cat leaves.
		if (this.getY() < 0) {
			catsNDogs.getAudioManager().bgGamePlayMusic.pause();
			gameScene.setChildScene(new GameOverScene(textureManager,catsNDogs,catsNDogs.getAudioManager()),false,true,true);

		}

		super.onManagedUpdate(pSecondsElapsed);

	}
}
