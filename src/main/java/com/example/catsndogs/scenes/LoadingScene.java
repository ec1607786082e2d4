package com.example.catsndogs.scenes;

import android.content.Context;
import android.os.AsyncTask;

import com.example.catsndogs.CatsNDogs;
import com.example.catsndogs.common.Constants;
import com.example.catsndogs.manager.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * This class for loading the texture in the game
 *
 */

public class LoadingScene extends Scene{
	private CatsNDogs catsNDogs;	
	private TextureManager textureManager;
	
	/**
	 * Shows the loading background, then after 2 seconds loads all textures and switches to the
	 * menu.
	 */
	public LoadingScene(TextureManager textureManager,CatsNDogs catsNDogs){
		this.catsNDogs = catsNDogs;
		this.textureManager = textureManager;		
		// Set background for this scene
		this.setBackground(new SpriteBackground(new Sprite(0, 0,
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, 
				textureManager.loadingBgTextureRegion.deepCopy()) {
			@Override
			protected void onInitDraw(final GL10 pGL) {
				GLHelper.enableDither(pGL);
				super.onInitDraw(pGL);
			}
		}));
		
		// Set current scene "0" for loading user-data
		this.setUserData(Constants.LOADING_SCENE);
				
		/**Using simple Timer Handler for 2 seconds delay for loading texture of the game*/
		this.registerUpdateHandler(new TimerHandler(2, new ITimerCallback() {
			// This runs on the update thread once 2 seconds of engine time have passed.
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Loads games various textures at the given scene
				textureManager.loadGameTexture();		
				// Every texture set is loaded before the switch to the menu, because the menu and
				// later scenes build their sprites from these regions.
				textureManager.loadLevelSelectTexture();		
				textureManager.loadMenuTexture();		
				textureManager.loadGameOverTexture();
				
				// Sets current scene as MenuScene
				catsNDogs.setScene(Constants.MENU_SCENE);				
				// The spent timer is removed so it no longer sits on the scene's update list.
				unregisterUpdateHandler(pTimerHandler);
			}
		}));		
	}

	
	/**
	 * Loading of all textures using AsyncTask
	 * Not used 
	 */
	private class AsyncTaskLoader extends AsyncTask<Context, Void, Boolean> {		
		/**
		 * This switches to the menu once background loading finishes.
		 */
		@Override
		protected void onPostExecute(Boolean result) {
			catsNDogs.setScene(Constants.MENU_SCENE);
			super.onPostExecute(result);
		}

		@Override
		protected Boolean doInBackground(final Context... params) {
			
			// Loads games various textures at the given scene
			textureManager.loadGameTexture();		
			textureManager.loadLevelSelectTexture();		
			textureManager.loadMenuTexture();		
			textureManager.loadGameOverTexture();
			return true;
		}
	}

}// Ends of class
