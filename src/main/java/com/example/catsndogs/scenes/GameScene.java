/*
 * Builds and runs one playable level. It resets the static win flag and cat and dog counters, then
 * creates a physics world whose contact listener is given this scene. Next it adds back and
 * restart buttons and instruction art for levels 1 and 2. Finally it reads
 * "xml/level<levelId>.xml" through LevelManager and turns each entry into a cat, dog or obstacle.
 * Tapping a cat or dog flips it between its square and circle form. The back and restart buttons
 * switch scenes when released. Each frame, while the game is not over, the scene checks whether
 * every dog and every cat is resting. Once both groups pass, it sets Utility.winFlag and shows
 * GameOverScene as a child scene.
 */
package com.example.catsndogs.scenes;

import android.graphics.Color;
import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.example.catsndogs.CatsNDogs;
import com.example.catsndogs.character.AntiGravityCat;
import com.example.catsndogs.character.AntiGravityDog;
import com.example.catsndogs.character.Cat;
import com.example.catsndogs.character.Dog;
import com.example.catsndogs.common.Constants;
import com.example.catsndogs.common.MaxStepPhysicsWorld;
import com.example.catsndogs.common.PhysicsListener;
import com.example.catsndogs.common.Utility;
import com.example.catsndogs.game.Child;
import com.example.catsndogs.manager.AudioManager;
import com.example.catsndogs.manager.LevelManager;
import com.example.catsndogs.manager.TextureManager;
import com.example.catsndogs.object.Block;
import com.example.catsndogs.object.CatBar;
import com.example.catsndogs.object.DogBar;
import com.example.catsndogs.object.Octagon;
import com.example.catsndogs.object.Rotator;
import com.example.catsndogs.object.Slider;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;

public class GameScene extends Scene implements Scene.IOnAreaTouchListener
{
	/**
	 * User-data tags that identify the back and restart buttons in onAreaTouched.
	 */
	private final String USERDATA_RESTART="Restart";
	private final String USERDATA_BACK="Back";
	public TextureManager textureManager;
	private MaxStepPhysicsWorld mPhysicsWorld;
	private Sprite backSprite;
	private Sprite restartSprite;
	private AudioManager audioManager;
	/**
	 * Filled by the add methods while the level loads and scanned every frame by checkForCat and
	 * checkForDog.
	 */
	public ArrayList<Cat>catList;
	public ArrayList<Dog>dogList;
	private CatsNDogs catsNDogs;
	/**
	 * Keeps the win check from firing again after GameOverScene has been shown; the two per-side
	 * flags, once set, stay true for this scene.
	 */
	private boolean isGameOver;
	private boolean dogGameOver;
	private boolean catGameOver;

	public GameScene(TextureManager textureManager, CatsNDogs catsNDogs, AudioManager audioManager)
	{
		this.catList=new ArrayList<Cat>();
		this.dogList=new ArrayList<Dog>();
		
		this.audioManager=audioManager;
		this.textureManager=textureManager;
		this.catsNDogs=catsNDogs;
		// These Utility fields are static, so they are reset here so values from an earlier level
		// are not carried over.
		Utility.winFlag=false;
		Utility.dogCount=0;
		Utility.catCount=0;
		this.isGameOver=false;
		this.dogGameOver=false;
		this.catGameOver=false;
		setUserData(Constants.GAME_SCENE);
		// The background sprite turns on dithering before its normal draw setup.
		setBackground(new SpriteBackground(new Sprite(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, textureManager.levelSelectBgRegion.deepCopy()) {
            @Override
            protected void onInitDraw(GL10 pGL) {
                            GLHelper.enableDither(pGL);
                            super.onInitDraw(pGL);
            }
    }));
		//setup Physics World
		mPhysicsWorld=new MaxStepPhysicsWorld(MaxStepPhysicsWorld.STEPSPERSECOND_DEFAULT,new Vector2(0.0f, SensorManager.GRAVITY_EARTH), true);
		// The contact listener receives this scene, the world and the audio manager.
		mPhysicsWorld.setContactListener(new PhysicsListener(catsNDogs,mPhysicsWorld, this, audioManager));
		backSprite=new Sprite(0, 0, textureManager.btnBackTextureRegion.getWidth()/2, textureManager.btnBackTextureRegion.getWidth()/2, textureManager.btnBackTextureRegion.deepCopy());
		// Z-index 2 plus the sortChildren call after loading keeps the buttons drawn above level
		// objects.
		backSprite.setZIndex(2);
		backSprite.setUserData(USERDATA_BACK);
		attachChild(backSprite);
		registerTouchArea(backSprite);
		// Placed at the top-right corner: x is the camera width minus the half-size width the
		// sprite is drawn at.
		restartSprite=new Sprite(Constants.CAMERA_WIDTH-(textureManager.btnRestartTextureRegion.getWidth()/2), 0, textureManager.btnRestartTextureRegion.getWidth()/2, textureManager.btnRestartTextureRegion.getHeight()/2, textureManager.btnRestartTextureRegion.deepCopy());
		restartSprite.setZIndex(2);
		restartSprite.setUserData(USERDATA_RESTART);
		attachChild(restartSprite);
		registerTouchArea(restartSprite);
		setOnAreaTouchListener(this);
		// Registering the world as an update handler makes it step with this scene's updates.
		registerUpdateHandler(mPhysicsWorld);
		if(Utility.levelId==1 || Utility.levelId==2)
		{
			setInstructions();
		}
		loadLevelObjects();
		// Sorting after all children are attached is what applies the z-indexes set above.
		sortChildren();
		// The x of 492 is replaced on the next line, once the text width is known, to centre the
		// label horizontally.
		final Text levelText = new Text(492, 10, Utility.loadFont(25, Color.rgb(139, 69, 19), catsNDogs), "Level - "+Utility.levelId);
		levelText.setPosition((Constants.CAMERA_WIDTH-levelText.getWidth())/2, 10);
		attachChild(levelText);
		
		if(Utility.flagSound)
		{
		audioManager.bgGamePlayMusic.play();
		audioManager.bgGamePlayMusic.setLooping(true);
		}
	}
	
	/**
	 * The level file name comes from the current id, e.g. levelId 3 reads "xml/level3.xml";
	 * entries whose type matches none of the strings below are skipped.
	 */
	private void loadLevelObjects()
	{
		LevelManager levelManager=new LevelManager(catsNDogs);   
		ArrayList<Child>objLevelList=levelManager.loadLevel("xml/level"+Utility.levelId+".xml");
		for(Child tempChild:objLevelList)
		{
			if(tempChild.getType().equals("SQUARECAT"))
			{
				addCat(tempChild.getType(), tempChild);
			}
			else if(tempChild.getType().equals("CIRCLECAT"))
			{
				addCat(tempChild.getType(), tempChild);
			}
			else if(tempChild.getType().equals("SQUAREDOG"))
			{
				addDog(tempChild.getType(), tempChild);
			}
			else if(tempChild.getType().equals("CIRCLEDOG"))
			{
				addDog(tempChild.getType(), tempChild);
			}
			else if(tempChild.getType().equals("ANTIGRAVITY_CIRCLE_CAT"))
			{
				addAntiGravityCat(tempChild.getType(),tempChild);
			}
			else if(tempChild.getType().equals("ANTIGRAVITY_SQUARE_CAT"))
			{
				addAntiGravityCat(tempChild.getType(),tempChild);
			}
			else if(tempChild.getType().equals("ANTIGRAVITY_CIRCLE_DOG"))
			{
				addAntiGravityDog(tempChild.getType(),tempChild);
			}
			else if(tempChild.getType().equals("ANTIGRAVITY_SQUARE_DOG"))
			{
				addAntiGravityDog(tempChild.getType(),tempChild);
			}
			else if(tempChild.getType().equals("OCTAGON"))
			{
				addOctagon(tempChild);
			}
			else if(tempChild.getType().equals("SLIDER"))
			{
				addSlider(tempChild);
			}
			else if(tempChild.getType().equals("BLOCK1"))
			{
				// Both block kinds share addBlock; BLOCK1 uses the first gray bar as a static
				// body, BLOCK2 the second as a dynamic body.
				addBlock(tempChild,textureManager.grayBar1Region ,BodyType.StaticBody);
			}
			else if(tempChild.getType().equals("BLOCK2"))
			{
				addBlock(tempChild,textureManager.grayBar2Region ,BodyType.DynamicBody);
			}
			else if(tempChild.getType().equals("CATBAR"))
			{
				addCatBar(tempChild);
			}
			else if(tempChild.getType().equals("DOGBAR"))
			{
				addDogBar(tempChild);
			}
			else if(tempChild.getType().equals("ROTATOR"))
			{
				addRotator(tempChild);
			}
		}
	}
	
	/**
	 * Each cat raises Utility.catCount. CIRCLECAT starts in circle form and any other type in
	 * square form. Registering it as a touch area lets taps reach onAreaTouched.
	 */
	private void addCat(String TYPE,Child tempChild)
	{
		Utility.catCount++;
		Cat cat=new Cat(tempChild.getX(), tempChild.getY(), tempChild.getRotation(), textureManager.catTileRegion.deepCopy(), mPhysicsWorld,textureManager,this,catsNDogs);
		if(TYPE.equals("CIRCLECAT"))
		{
			cat.doCircleCat();
		}
		else
		{
			cat.doSquareCat();
		}
		registerTouchArea(cat);
		attachChild(cat);
		catList.add(cat);
	}
	
	private void addAntiGravityCat(String TYPE,Child tempChild)
	{
		Utility.catCount++;
		AntiGravityCat cat=new AntiGravityCat(tempChild.getX(), tempChild.getY(), tempChild.getRotation(), textureManager.catTileRegion.deepCopy(), mPhysicsWorld,textureManager,this,catsNDogs);
		if(TYPE.equals("ANTIGRAVITY_CIRCLE_CAT"))
		{
			cat.doCircleCat();
		}
		else
		{
			cat.doSquareCat();
		}
		registerTouchArea(cat);
		attachChild(cat);
		catList.add(cat);
	}
	
	private void addAntiGravityDog(String TYPE,Child tempChild)
	{
		Utility.dogCount++;
		AntiGravityDog dog=new AntiGravityDog(tempChild.getX(), tempChild.getY(), tempChild.getRotation(), textureManager.dogTileRegion.deepCopy(), mPhysicsWorld,textureManager,this,catsNDogs);
		if(TYPE.equals("ANTIGRAVITY_CIRCLE_DOG"))
		{
			dog.doCircleDog();
		}
		else
		{
			dog.doSquareDog();
		}
		registerTouchArea(dog);
		attachChild(dog);
		dogList.add(dog);
	}
	
	private void addDog(String TYPE,Child tempChild)
	{
		Utility.dogCount++;
		Dog dog=new Dog(tempChild.getX(), tempChild.getY(), tempChild.getRotation(), textureManager.dogTileRegion.deepCopy(), mPhysicsWorld,textureManager,this,catsNDogs);
		if(TYPE.equals("CIRCLEDOG"))
		{
			dog.doCircleDog();
		}
		else
		{
			dog.doSquareDog();
		}
		registerTouchArea(dog);
		attachChild(dog);
		dogList.add(dog);
	}
	

	
	private void addCatBar(Child tempChild)
	{
		// Size is the region size times the entry's scale, e.g. a 100-pixel-wide region with
		// widthScale 1.5 gives a 150-pixel-wide bar.
		TextureRegion catBarRegion=textureManager.catBarRegion.deepCopy();
		CatBar catBar=new CatBar(tempChild.getX(), tempChild.getY(),
				catBarRegion.getWidth()*tempChild.getWidthScale(),
				catBarRegion.getHeight()*tempChild.getHeightScale(),
				tempChild.getRotation(), 
				textureManager.catBarRegion.deepCopy(), 
				mPhysicsWorld);
		attachChild(catBar);
	}	
	
	private void addDogBar(Child tempChild)
	{
		TextureRegion dogBarRegion=textureManager.dogBarRegion.deepCopy();
		DogBar dogBar=new DogBar(tempChild.getX(), tempChild.getY(), 
				dogBarRegion.getWidth()*tempChild.getWidthScale(),
				dogBarRegion.getHeight()*tempChild.getHeightScale(),  
				tempChild.getRotation(), textureManager.dogBarRegion.deepCopy(),
				mPhysicsWorld);
		attachChild(dogBar);
	}	
	
	private void addOctagon(Child tempChild)
	{
		TextureRegion octagonRegion=textureManager.octagonRegion.deepCopy();
		Octagon octagon=new Octagon(tempChild.getX(), tempChild.getY(), 
				octagonRegion.getWidth()*tempChild.getWidthScale(),
				octagonRegion.getHeight()*tempChild.getHeightScale(), 
				tempChild.getRotation(), textureManager.octagonRegion.deepCopy(), mPhysicsWorld);
		attachChild(octagon);
	}
	
	private void addSlider(Child tempChild)
	{
		
		TextureRegion sliderRegion=textureManager.sliderRegion.deepCopy();
		Slider slider=new Slider(tempChild.getX(), tempChild.getY(),
				sliderRegion.getWidth()*tempChild.getWidthScale(),
				sliderRegion.getHeight()*tempChild.getHeightScale(), 
				tempChild.getRotation(), 
				tempChild.getDistance(),textureManager.sliderRegion.deepCopy(), mPhysicsWorld, this);
		// The slider also takes the entry's distance and a direction flag from isRight.
		slider.setRight(tempChild.isRight());
		attachChild(slider);
	}
	
	private void addBlock(Child tempChild,TextureRegion blockRegion,BodyType bodyType)
	{
		Block block=new Block(tempChild.getX(), tempChild.getY(),
				blockRegion.getWidth()*tempChild.getWidthScale(),
				blockRegion.getHeight()*tempChild.getHeightScale(), 
				tempChild.getRotation(),
				blockRegion.deepCopy(), mPhysicsWorld,bodyType);
		attachChild(block);
	}
	
	private void addRotator(Child tempChild)
	{
		
		// The rotator's bar uses the second gray bar region scaled by the entry, with a separate
		// joint texture; no rotation is passed.
		Rotator rotator=new Rotator(
				tempChild.getX(), 
				tempChild.getY(), 
				textureManager.grayBar2Region.getWidth()*tempChild.getWidthScale(), 
				textureManager.grayBar2Region.getHeight()*tempChild.getHeightScale(),
				textureManager.grayBar2Region.deepCopy(), 
				textureManager.jointRegion.deepCopy(),
				mPhysicsWorld,
				this);
		attachChild(rotator);
		// The pivot is created at the bar's horizontal middle on its top edge, i.e. x plus half
		// the width, after the rotator is attached.
		rotator.createRotator(rotator.getX()+(rotator.getWidth()*0.5f), rotator.getY());
	}
	
	
	/**
	 * The anti-gravity checks must come before the Cat and Dog checks: AntiGravityCat and
	 * AntiGravityDog are stored in the Cat and Dog lists, so they are subtypes and would otherwise
	 * fall into the plain branches.
	 */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if(pTouchArea instanceof AntiGravityCat)
		{
			if(pSceneTouchEvent.isActionDown())
			{
				AntiGravityCat tempAnti=(AntiGravityCat)pTouchArea;
				// The form only toggles when the user data is this tag, but the press is consumed
				// either way.
				if(tempAnti.getUserData().toString().equals("ANTIGRAVITY_CAT"))
				{
					catsNDogs.getAudioManager().swap.play();
					// A tile index below 10 means the circle form is showing, so it switches to
					// square; e.g. index 3 calls doSquareCat, index 12 calls doCircleCat.
					if(tempAnti.getCurrentTileIndex()<10)
					{
						tempAnti.doSquareCat();
					}
					else
					{
						tempAnti.doCircleCat();
					}
				}
				return true;
			}
		}
		else if(pTouchArea instanceof AntiGravityDog)
		{
			if(pSceneTouchEvent.isActionDown())
			{
				AntiGravityDog tempAnti=(AntiGravityDog)pTouchArea;
				if(tempAnti.getUserData().toString().equals("ANTIGRAVITY_DOG"))
					{
					catsNDogs.getAudioManager().swap.play();
						if(tempAnti.getCurrentTileIndex()<10)
						{
							tempAnti.doSquareDog();
						}
						else
						{
							tempAnti.doCircleDog();
						}
					}
				return true;
			}
		}
		else if(pTouchArea instanceof Cat)
		{
			if(pSceneTouchEvent.isActionDown())
			{
				Cat cat=(Cat)pTouchArea;
				if(cat.getUserData().toString().equals("CAT"))
				{
					catsNDogs.getAudioManager().swap.play();
					if(cat.getCurrentTileIndex()<10)
					{
						cat.doSquareCat();
					}
					else
					{
						cat.doCircleCat();
					}
				}
				return true;
			}
		}
		else if(pTouchArea instanceof Dog)
		{
			if(pSceneTouchEvent.isActionDown())
			{
				Dog dog=(Dog)pTouchArea;
				if(dog.getUserData().toString().equals("DOG"))
					{
					catsNDogs.getAudioManager().swap.play();
					if(dog.getCurrentTileIndex()<10)
					{
						dog.doSquareDog();
					}
					else
					{
						dog.doCircleDog();
					}
					}
				return true;
			}
		}
		else if(pTouchArea instanceof Sprite)
		{
			Sprite sprite=(Sprite)pTouchArea;
			// Buttons act on release, and the method still returns false afterwards.
			if(pSceneTouchEvent.isActionUp())
			{
				if(sprite.getUserData().equals(USERDATA_BACK))
				{
					audioManager.bgGamePlayMusic.pause();
					catsNDogs.setScene(Constants.LEVEL_SELECT_SCENE);
				}
				else if(sprite.getUserData().equals(USERDATA_RESTART))
				{
					// Setting the game scene again restarts the current level with the same
					// levelId.
					catsNDogs.setScene(Constants.GAME_SCENE);
				}
			}
		}
		return false;
	}
	
	/**
	 * An empty cat or dog list counts as finished for that side. The child scene is drawn over
	 * this one (modal draw off) while taking all updates and touches (modal update and touch on),
	 * so physics stops behind the overlay.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if(!isGameOver)
		{
			if(dogList.size()>0)
			{
				checkForDog();
			}
			else
			{
				dogGameOver=true;
			}
			
			if(catList.size()>0)
		    {
		    	checkForCat();
		    }
			else
			{
				catGameOver=true;
			}
			if(catGameOver && dogGameOver)
			{
				isGameOver=true;
				Utility.winFlag=true;
				audioManager.bgGamePlayMusic.pause();
				setChildScene(new GameOverScene(textureManager,catsNDogs,audioManager),false,true,true);
			}
		}
	    super.onManagedUpdate(pSecondsElapsed);
	}
	
	/**
	 * Stops at the first dog whose body is awake or whose getDogCount is below 1. Only if every
	 * dog passes both tests does dogGameOver become true.
	 */
	private void checkForDog() {

		for (Dog tempDog : dogList) {
			if (tempDog.getDogBody().isAwake()) {
				return;
			}
			 else if (tempDog.getDogCount() < 1) {
				return;
			}
		}
		// all dogs settled
		dogGameOver=true;
	}

	/**
	 * Same test as checkForDog, applied to each cat's body and getCatCount.
	 */
	private void checkForCat() {

		for (Cat tempCat : catList) {
			if (tempCat.getCatBody().isAwake()) {
				return;
			} 
			else if (tempCat.getCatCount() < 1)
			{
				return;
			}
		}
		// all cats settled
		catGameOver=true;
	}
	
	/**
	 * Level 1 gets two mirrored arrows, one with the tap label beside it and one turned -90
	 * degrees with the set-dog label at y 150. Level 2 gets one turned arrow with the set-cat
	 * label 80 pixels above it.
	 */
	private void setInstructions()
	{
		if(Utility.levelId==1)
		{
			Sprite arrowSprite1=new Sprite(250, 70,textureManager.arrowTextureRegion.deepCopy());
			arrowSprite1.setFlippedHorizontal(true);
			Sprite arrowSprite2=new Sprite(700, 240,textureManager.arrowTextureRegion.deepCopy());
			arrowSprite2.setFlippedHorizontal(true);
			arrowSprite2.setRotation(-90);
			attachChild(arrowSprite1);
			attachChild(new Sprite(arrowSprite1.getX()+arrowSprite1.getWidth(), 70,textureManager.tapTextureRegion.deepCopy()));
			attachChild(arrowSprite2);
			attachChild(new Sprite(arrowSprite2.getX(), 150,textureManager.setDogTextureRegion.deepCopy()));
		}
		else
		{
			Sprite arrowSprite2=new Sprite(300, 300,textureManager.arrowTextureRegion.deepCopy());
			arrowSprite2.setFlippedHorizontal(true);
			arrowSprite2.setRotation(-90);
			attachChild(arrowSprite2);
			attachChild(new Sprite(arrowSprite2.getX(), arrowSprite2.getY()-80,textureManager.setCatTextureRegion.deepCopy()));
		}
	}
}
