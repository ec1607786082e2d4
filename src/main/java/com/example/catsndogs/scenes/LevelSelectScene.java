package com.example.catsndogs.scenes;

import com.example.catsndogs.CatsNDogs;
import com.example.catsndogs.common.Constants;
import com.example.catsndogs.common.ImageFont;
import com.example.catsndogs.common.Utility;
import com.example.catsndogs.manager.AudioManager;
import com.example.catsndogs.manager.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * Scene for showing Menu Level Selection
 *
 */

public class LevelSelectScene extends Scene implements Scene.IOnAreaTouchListener {
	
	/**
	 * Owning activity, used to switch scenes and to queue work on the update thread.
	 */
	private CatsNDogs catsNDogs;	
	/**
	 * A touched sprite with this user data is the Back button. Any other user data is treated as a
	 * level id.
	 */
	private final String USERDATA_BACK = "back";	
	private Sprite backSprite;	
	private Sprite levelSprite;		
	private Sprite levelSelectionTitleSprite;
	private TextureManager textureManager;
	private AudioManager audioManager;	
	
	/**
	 * Constructor
	 * @param textureManager - Reference of texture manager
	 * @param catsNDogs - reference of CatsNDogs activity
	 * @param audioManager - reference of Audio manager
	 */
	public LevelSelectScene(final TextureManager textureManager,CatsNDogs catsNDogs,
			AudioManager audioManager){
		
		this.catsNDogs = catsNDogs;		
		this.textureManager = textureManager;		
		this.audioManager = audioManager;
		
		// Set current scene "2" for level selection user-data
		this.setUserData(Constants.LEVEL_SELECT_SCENE);
		
		// Set background for this scene
		this.setBackground(new SpriteBackground(new Sprite(0, 0,
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, 
				textureManager.levelSelectBgRegion.deepCopy()) {
			// Dithering is turned on before the first draw of the full-screen 1024x600 background.
			@Override
			protected void onInitDraw(final GL10 pGL) {
				GLHelper.enableDither(pGL);
				super.onInitDraw(pGL);
			}
		}));
		
		// The grid fills 4 rows of 6 buttons, so level ids run from 1 to 24.
		createLevelSelectionMenu(24);
		
		// Set level selection title message on scene
		levelSelectionTitleSprite = new Sprite(200,0,
				textureManager.levelSelectionTitleTextureRegion.deepCopy());
		attachChild(levelSelectionTitleSprite);
		
		// Initialize Back button
		backSprite = new Sprite(0,0,
				textureManager.btnBackTextureRegion.getWidth()/2,
				textureManager.btnBackTextureRegion.getWidth()/2,
				textureManager.btnBackTextureRegion.deepCopy());
		// The Back button's width and height are both half the region width, so it is drawn
		// square.
		backSprite.setUserData(USERDATA_BACK);		
		registerTouchArea(backSprite);		
		attachChild(backSprite);
		
		// Register Scene touch listener
		setOnAreaTouchListener(this);
		
		// play background audio  
		if(Utility.flagSound){
			// Seeking to 0 restarts the track from the beginning each time this scene is built. It
			// only plays when sound is enabled.
			audioManager.bgLevelSelectionMusic.seekTo(0);
			audioManager.bgLevelSelectionMusic.play();
			audioManager.bgLevelSelectionMusic.setLooping(true);
		}		
	}
	
	/**
	 * creating the Level Selection Menu in scene
	 */
	public void createLevelSelectionMenu(int numberOFLevelButton){
		
		// Each button is 120 px from the next. Columns sit at x = 170, 290, ... 770, and rows at y
		// = 100, 220, 340, 460.
		float posX = 170,posY = 100;
		int id =1;
		for(int i =1;i<=4;i++){	
			for(int j =1;j<=6;j++){				
				levelSprite = new Sprite(posX, posY,
						textureManager.btnLevelBgTextureRegion.getWidth()*0.8f,
						textureManager.btnLevelBgTextureRegion.getHeight()*0.8f,
						textureManager.btnLevelBgTextureRegion.deepCopy());				
				registerTouchArea(levelSprite);
				// The id stored here is parsed back into the level id when the button is released.
				levelSprite.setUserData(id);				
				this.attachChild(levelSprite);
				this.registerTouchArea(levelSprite);
				// Two-digit ids start 20 px further left than one-digit ids so the wider number
				// stays on the button.
				if(id < 10 ){
					// Show the level number on the button
					new ImageFont(posX + 30, posY + 30,
							id, 0, this,
							textureManager.numberTiledTextureRegion.deepCopy());
				}else{
					// Show the level number on the button
					new ImageFont(posX + 10, posY + 30,
							id, 30,this,
							textureManager.numberTiledTextureRegion.deepCopy());
				}				
				posX = posX + 120;
				id++;
			}
			// Reset to the first column before moving down one row.
			posX = 170;
			posY = posY+120;
		}		
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The press scales the sprite up and the release restores it, which gives visual feedback.
		if(pTouchArea instanceof Sprite){
			Sprite sprite = (Sprite) pTouchArea;
			
			if(pSceneTouchEvent.isActionDown()) {
				sprite.setScale(1.2f);
				return true;
			} 
			else if(pSceneTouchEvent.isActionUp()) {
				sprite.setScale(1f);
				// User data is either the Back string or a boxed Integer id, so toString covers
				// both cases.
				final String userData = sprite.getUserData().toString();
				
				// Clear the scene
				clearScene();
				
				if(userData.equals(USERDATA_BACK)){
					audioManager.bgLevelSelectionMusic.pause();
					catsNDogs.setScene(Constants.MENU_SCENE);
					return true;
				}else{
					audioManager.bgLevelSelectionMusic.pause();
					// The level id is stored before switching so it is already set when scene 3 is
					// shown.
					Utility.levelId = Integer.parseInt(userData);
					catsNDogs.setScene(Constants.GAME_SCENE);
					return true;
				}				
			}
			
		}
		// Returning false leaves non-sprite areas and other touch phases to be handled elsewhere.
		return false;
	}
	
	  /**
	   * Helper function to clear the scene
	   */
	  private void clearScene(){
		  // Children and touch areas are removed on the update thread rather than during touch
		  // dispatch.
		  catsNDogs.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachChildren();
		        clearEntityModifiers();
		        clearTouchAreas();
		        clearUpdateHandlers();
			}
		  });
	  }// End of clear scene
	
}// End of class
