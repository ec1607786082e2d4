/*
 * Draws a non-negative number on a scene as sprites cut from a tiled digit texture, using each
 * digit as the tile index. All the work happens in the constructor, which attaches the sprites
 * right away. No reference to them is kept, so they cannot be updated or removed through this
 * class.
 */
package com.example.catsndogs.common;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ImageFont {
	
	private float pX, pY;
	private float number;
	private float space;
	private Scene mScene;
	
	private TiledTextureRegion numberTileRegion;
	  
	public ImageFont (float pX, float pY, float number, float space, Scene mScene, TiledTextureRegion numberTileRegion)
	{
		this.pX = pX;
		this.pY = pY;
		this.number =  number;
		this.space = space;
		this.mScene = mScene;
		this.numberTileRegion = numberTileRegion;
		showNumber();
	}

	private void showNumber() {
		
		// Negative input is clamped, so -3 is drawn as 0.
		if(number<0)
			number = 0;
		
		// The int cast truncates any fraction, so 7.9 shows the tile for 7.
		if(number < 10)
		{
			// Each sprite gets its own copy of the region, so setting one sprite's tile index does
			// not change the others.
			AnimatedSprite numberSprite = new AnimatedSprite(pX, pY, numberTileRegion.deepCopy());
			numberSprite.setCurrentTileIndex((int) number);
			numberSprite.setScale(.6f);
			mScene.attachChild(numberSprite);
		}
	    else
	    {
	    	// one sprite per digit, laid out left to right
	    	String strNumber = Integer.toString((int)number);
	    	// Each character becomes a tile index. For 42 with pX=100 and space=20, "4" is drawn
	    	// at x=100 and "2" at x=120.
	    	char[] arrayNumber = strNumber.toCharArray();

	    	for(int i=0;i<arrayNumber.length;i++)
	    	{
	    		AnimatedSprite numberSprite = new AnimatedSprite(pX, pY, numberTileRegion.deepCopy());
	    		numberSprite.setCurrentTileIndex(Integer.parseInt(arrayNumber[i]+""));
	    		numberSprite.setScale(.6f);
    			mScene.attachChild(numberSprite);
    			// This advances the pX field itself, not a local copy.
    			pX += space;
	    	}
	    }
		
	}
	

}
