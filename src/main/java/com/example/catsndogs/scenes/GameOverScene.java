/*
 * Shows the end-of-level overlay on top of the game screen: a translucent black layer, then either
 * a level-complete banner or a level-failed banner with buttons, picked by Utility.winFlag when
 * the scene is built. Each button is a Sprite tagged with a user-data string. Touch handling
 * routes on that tag. Pressing a button enlarges it. Releasing it clears this scene on the update
 * thread and switches scenes through CatsNDogs. The next button also advances Utility.levelId,
 * which GameScene reads to pick the level file.
 */
package com.example.catsndogs.scenes;

import com.example.catsndogs.CatsNDogs;
import com.example.catsndogs.common.Constants;
import com.example.catsndogs.common.Utility;
import com.example.catsndogs.manager.AudioManager;
import com.example.catsndogs.manager.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class GameOverScene extends Scene implements Scene.IOnAreaTouchListener {

	private AudioManager audioManager;
	private CatsNDogs catsNDogs;
	private TextureManager textureManager;
	Sprite reloadSprite;
	Sprite nextSprite;
	Sprite menuSprite;
	/**
	 * Tags set as user data on the buttons and compared in onAreaTouched to decide which action a
	 * release triggers.
	 */
	private final String USERDATA_RESTART="restart";
	private final String USERDATA_MENU="menu";
	private final String USERDATA_NEXT="next";
	

	public GameOverScene(TextureManager textureManager, CatsNDogs catsNDogs, AudioManager audioManager) {
		setUserData(Constants.GAME_OVER_SCENE);
		this.audioManager=audioManager;
		// With the background off, the scene underneath stays visible; the black rectangle at
		// alpha 0.8 with source-alpha blending dims it instead of hiding it.
		this.setBackgroundEnabled(false);
		Rectangle rectangleBg=new Rectangle(0,0,Constants.CAMERA_WIDTH,Constants.CAMERA_HEIGHT);
		rectangleBg.setColor(0, 0, 0);
		rectangleBg.setAlpha(0.8f);
		rectangleBg.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(rectangleBg);
		this.catsNDogs=catsNDogs;
		this.textureManager=textureManager;
		setOnAreaTouchListener(this);
		// Must run after textureManager and audioManager are assigned, since putButtons reads
		// both.
		putButtons();
	}
	
	private void putButtons()
	{
		if(Utility.winFlag)
		{
			// Subtracting half the region width puts the banner's centre at x 512; e.g. a width of
			// 400 gives x 312.
			Sprite levelCompleteSprite=new Sprite(512-(textureManager.levelCompleteTextureRegion.getWidth()/2), 100.0f, textureManager.levelCompleteTextureRegion.deepCopy());
			levelCompleteSprite.setScale(0.8f);
			attachChild(levelCompleteSprite);
			// Buttons sit on the banner's bottom edge (its y plus height); menu goes one button
			// width plus a 10-pixel gap to the left of restart, and next the same distance to the
			// right.
			reloadSprite=new Sprite(512-(textureManager.btnRestartTextureRegion.getWidth()/2), levelCompleteSprite.getY()+levelCompleteSprite.getHeight(), textureManager.btnRestartTextureRegion.deepCopy());
			reloadSprite.setScale(0.8f);
			reloadSprite.setUserData(USERDATA_RESTART);
			registerTouchArea(reloadSprite);
			attachChild(reloadSprite);
			
			menuSprite=new Sprite(reloadSprite.getX()-reloadSprite.getWidth()-10, levelCompleteSprite.getY()+levelCompleteSprite.getHeight(), textureManager.btnMenuTextureRegion.deepCopy());
			menuSprite.setScale(0.8f);
			menuSprite.setUserData(USERDATA_MENU);
			registerTouchArea(menuSprite);
			attachChild(menuSprite);
			
			// The next button is only added while levelId is below 24, so past that a win offers
			// just restart and menu.
			if(Utility.levelId<24)
			{
				nextSprite=new Sprite(reloadSprite.getX()+reloadSprite.getWidth()+10, levelCompleteSprite.getY()+levelCompleteSprite.getHeight(), textureManager.btnNextTextureRegion.deepCopy());
				nextSprite.setScale(0.8f);
				nextSprite.setUserData(USERDATA_NEXT);
				registerTouchArea(nextSprite);
				attachChild(nextSprite);
			}
		}
		else
		{
			if(Utility.flagSound)
			audioManager.bgLevelFailMusic.play();
			Sprite levelFailSprite=new Sprite( (512-(textureManager.levelFailedTextureRegion.getWidth()/2)), 50.0f, textureManager.levelFailedTextureRegion.deepCopy()) ;
			levelFailSprite.setScale(0.8f);
			attachChild(levelFailSprite);
			// In the fail layout restart's left edge is at x 512 rather than centred, and menu is
			// placed to its left.
			reloadSprite=new Sprite(512, levelFailSprite.getY()+levelFailSprite.getHeight(), textureManager.btnRestartTextureRegion.deepCopy());
			reloadSprite.setScale(0.8f);
			// These literals equal the USERDATA_RESTART and USERDATA_MENU values, so both layouts
			// reach the same branches in onAreaTouched.
			reloadSprite.setUserData("restart");
			registerTouchArea(reloadSprite);
			attachChild(reloadSprite);
			
			menuSprite=new Sprite(reloadSprite.getX()-reloadSprite.getWidth()-10, levelFailSprite.getY()+levelFailSprite.getHeight(), textureManager.btnMenuTextureRegion.deepCopy());
			menuSprite.setScale(0.8f);
			registerTouchArea(menuSprite);
			menuSprite.setUserData("menu");
			attachChild(menuSprite);
		}
	}
	
	/**
	 * Press scales the touched button to 1.2 and consumes the event; release sets scale 1.0,
	 * clears the scene and acts on the button's tag.
	 */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pTouchArea instanceof Sprite)
		{
			Sprite tempSprite=(Sprite) pTouchArea;
			if(pSceneTouchEvent.isActionDown())
			{
				tempSprite.setScale(1.2f);
				return true;
			}
			else if(pSceneTouchEvent.isActionUp())
			{
				tempSprite.setScale(1.0f);
				String userData=tempSprite.getUserData().toString();
				// Clearing is queued to run on the engine's update thread rather than inside this
				// touch callback; the scene switch below happens straight away.
				clearScene();
				
				if(userData.equals(USERDATA_MENU)) { 	
					// The fail music is only started in the losing layout, so only then is it
					// paused and rewound to the start.
					if(!Utility.winFlag)
					{
					audioManager.bgLevelFailMusic.pause();
					audioManager.bgLevelFailMusic.seekTo(0);
					}
					catsNDogs.setScene(Constants.LEVEL_SELECT_SCENE);
				}
				else if(userData.equals(USERDATA_RESTART))
				{
				 	if(!Utility.winFlag)
					{
					audioManager.bgLevelFailMusic.pause();
					audioManager.bgLevelFailMusic.seekTo(0);
					}
					catsNDogs.setScene(Constants.GAME_SCENE);
				}
				else if(userData.equals(USERDATA_NEXT)) {
					// Advancing levelId before setting the game scene makes the new GameScene load
					// the next level's XML file.
					audioManager.bgLevelFailMusic.seekTo(0);
					Utility.levelId++;
					catsNDogs.setScene(Constants.GAME_SCENE);
				}
				return true;
			}	
		}
		// Move events and non-sprite areas are not consumed.
		return false;
	}
	
	private void clearScene()
	{
		catsNDogs.runOnUpdateThread(
				new Runnable(){
					public void run() {
						detachChildren();
						clearEntityModifiers();
						clearTouchAreas();
						clearUpdateHandlers();
					}
						
				}
				);
	}

}
