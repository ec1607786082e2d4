/*
 * Holds static game state shared across classes, plus helpers that load textures and fonts through
 * the engine. PhysicsListener writes the dog and cat counters, and the level id and music and
 * sound flags sit alongside them. Every loader builds a bitmap texture atlas, loads it into the
 * engine's texture manager and fills it from a transparent source at 0,0. It then places an asset
 * or font glyphs on the atlas and returns the resulting region or Font. The caller chooses the
 * atlas size, except for fonts, which always get 256 by 256.
 */
package com.example.catsndogs.common;

import android.graphics.Typeface;

import com.example.catsndogs.CatsNDogs;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Utility {

	/**
	 * PhysicsListener adds to these on begin contact and subtracts on end contact. Nothing here
	 * resets them, so values carry over unless they are cleared elsewhere.
	 */
	public static int dogCount = 0;
	public static int catCount = 0;
	/**
	 * The level id starts at 1.
	 */
	public static int levelId = 1;
	public static boolean isLevelSelectionMusic = true;
	public static boolean isGamePlayMusic = true;
	public static boolean winFlag = false;
	public static boolean flagOutside = false;
	
	// static sound toggle switch
	public static boolean flagSound = true; 
	
	/**
	 * The width and height set the atlas size, which must be large enough to hold the asset placed
	 * at 0,0. col and row split the image into equal tiles. With col=10 and row=1, the image gives
	 * tiles 0 through 9, which is the layout ImageFont uses for digits.
	 */
	public static TiledTextureRegion loadTiledTexture(int width, int height, int col, int row, String path, CatsNDogs catsNDogs) 
	{
		BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(width, height, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		catsNDogs.getEngine().getTextureManager().loadTexture(bitmapTextureAtlas);
		// The region returned by this call is discarded, and the asset below is placed at the same
		// origin.
		BitmapTextureAtlasTextureRegionFactory.createFromSource(bitmapTextureAtlas, new TransparentBitmapTextureAtlasSource(width, height), 0, 0);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTextureAtlas, catsNDogs, path, 0, 0, col, row);
	}
	
	public static Font loadFont(int fontSize, int fontColor, CatsNDogs catsNDogs)
	{
		// The glyph atlas is fixed at 256 by 256 whatever the font size.
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The default typeface is used in bold, with antialiasing on and the given color.
		Font mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), fontSize, true, fontColor);
		catsNDogs.getEngine().getTextureManager().loadTexture(mFontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture, new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);
		// The font is registered with the font manager, and its texture with the texture manager,
		// so the font can be used to draw text.
		catsNDogs.getEngine().getFontManager().loadFont(mFont);
		
		return mFont;
	}

	public static Font loadCustomFont(
			int fontSize, int fontColor, String path, CatsNDogs catsNDogs) {
		
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The path names a font file in the app's assets.
		Font mFont = FontFactory.createFromAsset(mFontTexture, catsNDogs, path, fontSize, true, fontColor);
		catsNDogs.getEngine().getTextureManager().loadTexture(mFontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture, new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);
		catsNDogs.getEngine().getFontManager().loadFont(mFont);
		
		return mFont;
	}

	/**
	 * Works the same way as loadTiledTexture but returns a single untiled region covering the
	 * asset.
	 */
	public static TextureRegion loadTexture(int width, int height, String path, CatsNDogs catsNDogs) {
		BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(width, height, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		catsNDogs.getEngine().getTextureManager().loadTexture(bitmapTextureAtlas);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(bitmapTextureAtlas, new TransparentBitmapTextureAtlasSource(width, height), 0, 0);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, catsNDogs, path, 0, 0);
	}
}
