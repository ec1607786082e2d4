/*
 * Loads the texture regions for each screen of the game on demand, with one method per screen, and
 * exposes them as public fields for the scenes to draw. Each loader first points the shared atlas
 * factory at that screen's asset folder, then asks Utility to build each region from a pair of
 * sizes and a file path. The base path must be set before those calls, and it stays in effect for
 * any later factory user. Fields stay null until their screen's loader has run.
 */
package com.example.catsndogs.manager;

import com.example.catsndogs.CatsNDogs;
import com.example.catsndogs.common.Utility;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TextureManager {

	/**
	 * Activity handed to every Utility load call.
	 */
	private CatsNDogs catsNDogs;

	public TextureManager(CatsNDogs catsNDogs) {
		this.catsNDogs = catsNDogs;
	}

	// -----------------------------------------------------
	// Loading Scene Texture
	// -----------------------------------------------------
	public TextureRegion loadingBgTextureRegion;

	/**
	 * Loads only the single background used by the loading screen.
	 */
	public void loadLoadingTexture() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("Loading/");
		loadingBgTextureRegion = Utility.loadTexture(1024, 1024,
				"loadingbg.png", catsNDogs);
	}

	// -----------------------------------------------------
	// Game Scene Texture
	// -----------------------------------------------------
	public TextureRegion arrowTextureRegion;
	public TextureRegion setCatTextureRegion;
	public TextureRegion setDogTextureRegion;
	public TextureRegion tapTextureRegion;

	public TiledTextureRegion catTileRegion;
	public TiledTextureRegion dogTileRegion;

	public TextureRegion grayBar1Region;
	public TextureRegion grayBar2Region;
	public TextureRegion catBarRegion;
	public TextureRegion dogBarRegion;

	public TextureRegion sliderRegion;
	public TextureRegion octagonRegion;
	public TextureRegion jointRegion;

	/**
	 * Paths below are relative to game/, so instructions/Arrow.png resolves to
	 * game/instructions/Arrow.png under the assets folder.
	 */
	public void loadGameTexture() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");

		arrowTextureRegion = Utility.loadTexture(256, 64,
				"instructions/Arrow.png", catsNDogs);

		setCatTextureRegion = Utility.loadTexture(256, 64,
				"instructions/setCat.png", catsNDogs);

		setDogTextureRegion = Utility.loadTexture(256, 64,
				"instructions/setDog.png", catsNDogs);

		tapTextureRegion = Utility.loadTexture(256, 256,
				"instructions/tapDog.png", catsNDogs);

		// The character art is loaded as tiled regions, which split one image into frames that
		// scenes can step through for animation.
		catTileRegion = Utility.loadTiledTexture(1024, 256, 10, 2,
				"character/cat.png", catsNDogs);

		dogTileRegion = Utility.loadTiledTexture(512, 512, 5, 4,
				"character/dog.png", catsNDogs);

		// The two gray bars, the cat and dog bars and the slider share the same size arguments,
		// 512 and 64, unlike the square icons below.
		grayBar1Region = Utility.loadTexture(512, 64, "object/gray_bar1.png",
				catsNDogs);

		grayBar2Region = Utility.loadTexture(512, 64, "object/gray_bar2.png",
				catsNDogs);

		catBarRegion = Utility.loadTexture(512, 64, "object/cat_bar.png",
				catsNDogs);

		dogBarRegion = Utility.loadTexture(512, 64, "object/dog_bar.png",
				catsNDogs);

		sliderRegion = Utility.loadTexture(512, 64, "object/slider.png",
				catsNDogs);

		octagonRegion = Utility.loadTexture(128, 128, "object/octagon.png",
				catsNDogs);

		// The joint image gets the smallest sizes loaded anywhere in this class.
		jointRegion = Utility.loadTexture(32, 32, "object/joint.png", catsNDogs);
	}

	// -----------------------------------------------------
	// Level Select Texture
	// -----------------------------------------------------

	public TextureRegion levelSelectBgRegion;
	public TextureRegion btnBackTextureRegion;
	public TextureRegion btnLevelBgTextureRegion;
	public TextureRegion levelSelectionTitleTextureRegion;
	public TiledTextureRegion numberTiledTextureRegion;

	/**
	 * Until this runs, every level-select field is null, so any scene reading them must be built
	 * afterwards.
	 */
	public void loadLevelSelectTexture() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("levelselect/");

		levelSelectBgRegion = Utility.loadTexture(1024, 1024,
				"bg/levelselectbg.png", catsNDogs);

		btnBackTextureRegion = Utility.loadTexture(256, 256,
				"buttons/btn_back-ipad.png", catsNDogs);

		btnLevelBgTextureRegion = Utility.loadTexture(128, 128,
				"buttons/level_icon_bg.png", catsNDogs);

		levelSelectionTitleTextureRegion = Utility.loadTexture(1024, 128,
				"bg/level_Selection_title.png", catsNDogs);

		// Number.png sits directly under levelselect/, not in bg/ or buttons/, and is tiled so one
		// image supplies several frames.
		numberTiledTextureRegion = Utility.loadTiledTexture(256, 256, 4, 3,
				"Number.png", catsNDogs);
	}

	// -----------------------------------------------------
	// Menu Scene Texture
	// -----------------------------------------------------

	public TextureRegion mainMenuBgTextureRegion;
	public TextureRegion btnPlayTextureRegion;
	public TextureRegion btnSoundOffTextureRegion;
	public TextureRegion btnSoundOnTextureRegion;

	/**
	 * Both sound button images are loaded up front, so switching between the on and off states
	 * needs no further load.
	 */
	public void loadMenuTexture() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");

		mainMenuBgTextureRegion = Utility.loadTexture(1024, 1024,
				"bg/mainMenuBG.png", catsNDogs);

		btnPlayTextureRegion = Utility.loadTexture(256, 256,
				"buttons/btn_play_text.png", catsNDogs);

		btnSoundOffTextureRegion = Utility.loadTexture(256, 256,
				"buttons/btn_sound_off.png", catsNDogs);

		btnSoundOnTextureRegion = Utility.loadTexture(256, 256,
				"buttons/btn_sound_on.png", catsNDogs);
	}

	// -----------------------------------------------------
	// Game Over Scene Texture
	// -----------------------------------------------------
	public TextureRegion levelFailedBgTextureRegion;
	public TextureRegion levelFailedTextureRegion;
	public TextureRegion levelCompleteTextureRegion;

	public TextureRegion btnRestartTextureRegion;
	public TextureRegion btnNextTextureRegion;
	public TextureRegion btnMenuTextureRegion;

	/**
	 * These files sit directly in gameover/ with no subfolders, and their names contain spaces
	 * that must match the asset names exactly.
	 */
	public void loadGameOverTexture() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gameover/");

		// Failed and completed results share this loader, so both end screens are ready after a
		// single call.
		levelFailedBgTextureRegion = Utility.loadTexture(1024, 1024,
				"level failed screen.png", catsNDogs);

		levelFailedTextureRegion = Utility.loadTexture(512, 512,
				"level failed-ipad.png", catsNDogs);

		levelCompleteTextureRegion = Utility.loadTexture(512, 512,
				"level complete-ipad.png", catsNDogs);

		btnRestartTextureRegion = Utility.loadTexture(256, 256,
				"btn_restart-ipad.png", catsNDogs);

		btnNextTextureRegion = Utility.loadTexture(256, 256,
				"btn_next-ipad.png", catsNDogs);

		btnMenuTextureRegion = Utility.loadTexture(256, 256,
				"btn_menu-ipad.png", catsNDogs);

	}

}
