/*
 * Android activity that runs the game on AndEngine. It builds a fixed-size camera and a 60 fps
 * engine, creates the texture, audio and data managers, and shows a loading scene first. After
 * that, setScene(int) swaps scenes by number and wires each new scene to the same shared managers.
 * The back key steps back through the scenes and quits from the menu. onPause records in static
 * Utility flags which background track belongs to the current scene, and onResume restarts that
 * track.
 */
package com.example.catsndogs;

import android.content.Context;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.example.catsndogs.common.Constants;
import com.example.catsndogs.common.Utility;
import com.example.catsndogs.manager.AudioManager;
import com.example.catsndogs.manager.DataManager;
import com.example.catsndogs.manager.TextureManager;
import com.example.catsndogs.scenes.GameOverScene;
import com.example.catsndogs.scenes.GameScene;
import com.example.catsndogs.scenes.LevelSelectScene;
import com.example.catsndogs.scenes.LoadingScene;
import com.example.catsndogs.scenes.MenuScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class CatsNDogs extends BaseGameActivity
{
	/**
	 * The scene last chosen here. The back key and onPause read its user data to tell which screen
	 * is showing.
	 */
	private Scene mScene;
	private Camera mCamera;
	/**
	 * These managers are only assigned in onLoadResources and are shared by every scene built in
	 * setScene(int). They are null before that.
	 */
	private TextureManager textureManager;
	private AudioManager audioManager;
	private DataManager dataManager;

	@Override
	public Engine onLoadEngine() {
		// The camera always spans CAMERA_WIDTH by CAMERA_HEIGHT, so game coordinates are the same
		// on every device.
		this.mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// The policy gets the display's own width and height, so the surface takes the screen's
		// aspect ratio and the camera view is scaled to fill it.
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(display.getWidth(),display.getHeight()), this.mCamera).setNeedsSound(true).setNeedsMusic(true);
		// Touch events run on the update thread, so touch handlers never overlap physics steps or
		// scene updates.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
		// Updates are capped at 60 per second.
		return new LimitedFPSEngine(engineOptions, 60);
	}

	/**
	 * AndEngine calls this after onLoadEngine and before onLoadScene. Only the loading texture is
	 * loaded here, and onLoadScene needs it to build the LoadingScene.
	 */
	@Override
	public void onLoadResources() {	

		textureManager = new TextureManager(CatsNDogs.this);
		textureManager.loadLoadingTexture();

		audioManager = new AudioManager(CatsNDogs.this);

		dataManager = new DataManager(CatsNDogs.this);
	}


	// 1 = menu, 2 = level selection, 3 = game, 4 = game over
	public void setScene(int sceneIndex){
		// Each known index builds a new scene. An unknown index leaves mScene unchanged, and the
		// engine is handed the current scene again.
		switch (sceneIndex) {
		case 1:
			mScene = new MenuScene(textureManager, CatsNDogs.this, audioManager,dataManager);
			break;

		case 2:
			mScene = new LevelSelectScene(textureManager, CatsNDogs.this, audioManager);
			break;

		case 3:
			mScene = new GameScene(textureManager, CatsNDogs.this, audioManager);
			break;

		case 4:
			mScene = new GameOverScene(textureManager, CatsNDogs.this, audioManager);
			break;

		default:
			break;
		}
		getEngine().setScene(mScene);
	}

	@Override
	public Scene onLoadScene() {
		// This is the first scene shown. Storing it in mScene lets getScene return it before any
		// setScene call.
		this.mScene = new LoadingScene(textureManager, CatsNDogs.this);
		return this.mScene;
	}

	@Override
	public void onLoadComplete() {

	}

	public Scene getScene() {
		return mScene;
	}



	/**
	 * This only stores the field and, unlike setScene(int), does not pass the scene to the engine.
	 * What getScene returns can then differ from what is on screen.
	 */
	public void setScene(Scene mScene) {
		this.mScene = mScene;
	}

	public AudioManager getAudioManager() {
		return audioManager;
	}



	/**
	 * The press is consumed (returns true), so the activity's own back handling does not run.
	 * Every other key goes to the superclass.
	 */
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if(getScene().hasChildScene()){
				// A child scene is open: go back to level selection.
				setScene(Constants.LEVEL_SELECT_SCENE);
			} else {
				// With no child scene, the user data of the current scene decides the step back:
				// level select goes to menu, game goes to level select, and menu quits. Any other
				// user data does nothing.
				if(getScene().getUserData().equals(Constants.LEVEL_SELECT_SCENE)){
					setScene(Constants.MENU_SCENE);
				} else if(getScene().getUserData().equals(Constants.GAME_SCENE)){
					setScene(Constants.LEVEL_SELECT_SCENE);
				}
				else if (getScene().getUserData().equals(Constants.MENU_SCENE)){
					// Both tracks are stopped before finish() closes the activity.
					if(audioManager.bgGamePlayMusic.isPlaying()){
						audioManager.bgGamePlayMusic.stop();
					}
					if(audioManager.bgLevelSelectionMusic.isPlaying()){
						audioManager.bgLevelSelectionMusic.stop();
					}
					finish();
				}
			}
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	/**
	 * isGamePlayMusic is set false only while the game scene is current, and isLevelSelectionMusic
	 * only while level select is current. Every playing background track is then paused. Nothing
	 * is recorded or paused when Utility.flagSound is off.
	 */
	@Override
	protected void onPause() {
		
		if(Utility.flagSound)
		{
				if(mScene.getUserData().equals(Constants.GAME_SCENE)){
					Utility.isGamePlayMusic=false;
				} else {
					Utility.isGamePlayMusic=true;
				}
				if(mScene.getUserData().equals(Constants.LEVEL_SELECT_SCENE)){
					Utility.isLevelSelectionMusic=false;
				} else{
					Utility.isLevelSelectionMusic=true;
				}

				if(audioManager.bgGamePlayMusic.isPlaying()){
					audioManager.bgGamePlayMusic.pause();
				}
				if(audioManager.bgLevelSelectionMusic.isPlaying()){
					audioManager.bgLevelSelectionMusic.pause();
				} 
				if(audioManager.bgLevelFailMusic.isPlaying()){
					audioManager.bgLevelFailMusic.pause();
				} 
	}
		super.onPause();
	}

	@Override
	protected void onResume() 
	{
		// audioManager is set only in onLoadResources, so this check skips music on a resume that
		// comes before it.
		if(audioManager!=null){
			if(Utility.flagSound){
					// A false flag left by onPause picks the track to play, and game music wins if
					// both flags are false.
					if(Utility.isGamePlayMusic==false){
						audioManager.bgGamePlayMusic.play();
					} else if(Utility.isLevelSelectionMusic==false){
						audioManager.bgLevelSelectionMusic.play();
					}

					// Both flags are reset, so a resume not preceded by such a pause starts no
					// music.
					Utility.isGamePlayMusic=true;
					Utility.isLevelSelectionMusic=true;
		}
	}
	
	 System.gc();
	super.onResume();
	}
	
}
