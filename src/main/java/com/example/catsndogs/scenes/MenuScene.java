package com.example.catsndogs.scenes;

import com.example.catsndogs.CatsNDogs;
import com.example.catsndogs.common.Constants;
import com.example.catsndogs.common.Utility;
import com.example.catsndogs.manager.AudioManager;
import com.example.catsndogs.manager.DataManager;
import com.example.catsndogs.manager.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * Scene for showing Menu
 *
 */

public class MenuScene extends Scene{
	
	private CatsNDogs catsNDogs;	
	private TextureManager textureManager;
	private AudioManager audioManager;
	private DataManager dataManager;
	
	private Sprite playButtonSprite;
	private Sprite soundOnButtonSprite;
	private Sprite soundOffButtonSprite;
	
	private final String USERDATA_PLAY = "Play";	
	private final String USERDATA_SOUNDON = "SoundOn";
	private final String USERDATA_SOUNDOFF = "SoundOff";
	
	/**
	 * MenuScene constructor
	 */
	public MenuScene(final TextureManager textureManager,CatsNDogs catsNDogs,
			AudioManager audioManager,DataManager dataManager){		
		// The activity is kept for scene switching and for queuing the clear on the update thread.
		this.catsNDogs = catsNDogs;		
		this.textureManager = textureManager;
		this.audioManager = audioManager;
		this.dataManager = dataManager;
		
		// Set current scene "1" for Menu user-data
		this.setUserData(Constants.MENU_SCENE);
		
		// Set background image for this scene
		this.setBackground(new SpriteBackground(new Sprite(0, 0,
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, 
				textureManager.mainMenuBgTextureRegion.deepCopy()) {
			@Override
			protected void onInitDraw(final GL10 pGL) {
				GLHelper.enableDither(pGL);
				super.onInitDraw(pGL);
			}
		}));
		
		//Load Menu
		loadMenu();		
	} // End of MenuScene()
	
	/**
	 * Load and show the menu for user interaction
	 */
	private void loadMenu(){
		// Initialize Play button
		playButtonSprite = new Sprite(512,400, 
				textureManager.btnPlayTextureRegion.deepCopy());		
		// The button is centred horizontally on the 1024 px wide screen, then placed at y = 410.
		playButtonSprite.setPosition((Constants.CAMERA_WIDTH -
				playButtonSprite.getWidth())/2, 410);
		playButtonSprite.setUserData(USERDATA_PLAY);//Set the user data to Play
		// The scale is applied around the sprite centre, so the horizontal centring still holds.
		playButtonSprite.setScale(0.6f);
		
		registerTouchArea(playButtonSprite);
		
		// Add the button to current scene.
		attachChild(playButtonSprite);		
		
		//Sound On/Off
		//On
		 soundOnButtonSprite = new Sprite(20,
				 480,textureManager.btnSoundOnTextureRegion.getWidth()*0.7f,
				textureManager.btnSoundOnTextureRegion.getHeight()*0.7f, 
				textureManager.btnSoundOnTextureRegion.deepCopy());		
		 soundOnButtonSprite.setUserData(USERDATA_SOUNDON);//Set the user data to SoundOn
		registerTouchArea(soundOnButtonSprite);
		
		// Add the button to current scene.
		attachChild(soundOnButtonSprite);
			
		//Off
		soundOffButtonSprite = new Sprite(-200, 
				-200, textureManager.btnSoundOffTextureRegion.getWidth()*0.7f,
				textureManager.btnSoundOffTextureRegion.getHeight()*0.7f, 
				textureManager.btnSoundOffTextureRegion.deepCopy());		
		 soundOffButtonSprite.setUserData(USERDATA_SOUNDOFF);//Set the user data to SoundOff
		 registerTouchArea(soundOffButtonSprite);
		
		// Add the button to current scene.
		 attachChild(soundOffButtonSprite);
		
		// Check the sound flag from datamanager and show the sound buttons accordingly.
		if(dataManager.getSoundValue()){
			soundOffButtonSprite.setPosition(-200, -200);
			soundOnButtonSprite.setPosition(20, 480);			
			audioManager.bgGamePlayMusic.setLooping(true);
			Utility.flagSound = true;
		}else{
			soundOnButtonSprite.setPosition(-200, -200);
			soundOffButtonSprite.setPosition(20, 480);
			Utility.flagSound = false;
		}		
	}//End of loadMenu
	
	/**
	 * Buttons are hit-tested by position on release, so an off-screen sound button can never be
	 * hit.
	 */
	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if(pSceneTouchEvent.isActionUp()){
			// Play has priority because the checks are exclusive. The scene is cleared on the
			// update thread before scene 2 is requested.
			if(playButtonSprite.contains(pSceneTouchEvent.getX(),
					pSceneTouchEvent.getY())){
				// Clear the scene
				clearScene();
				catsNDogs.setScene(Constants.LEVEL_SELECT_SCENE);
			}else if(soundOnButtonSprite.contains(pSceneTouchEvent.getX(),
					pSceneTouchEvent.getY())){
				// Switching sound off swaps the buttons, updates the global flag and saves the
				// choice so it holds on the next launch.
				Utility.flagSound = false;
				soundOnButtonSprite.setPosition(-200, -200);
				soundOffButtonSprite.setPosition(20, 480);
				//save the sound flag
				dataManager.setSoundValue(false);
			}else if(soundOffButtonSprite.contains(pSceneTouchEvent.getX(),
					pSceneTouchEvent.getY())){
				// Switching sound on sets the flag first, then saves it and swaps the visible
				// button.
				Utility.flagSound = true;
				dataManager.setSoundValue(true);
				soundOffButtonSprite.setPosition(-200, -200);
				soundOnButtonSprite.setPosition(20, 480);
			}
		}
		// The event is passed to the base Scene so the normal area-touch dispatch still runs.
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}
	
	/**
	 * Helper function to clear the scene
	 */
	private void clearScene(){
		// Clear current scene
		catsNDogs.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Removes all sprites, modifiers, touch areas and handlers so the scene holds
				// nothing after leaving the menu.
				detachChildren();
		        clearEntityModifiers();
		        clearTouchAreas();		       
		        clearUpdateHandlers();		        
			}
		});
	}// End of clear scene	
}// End of class
