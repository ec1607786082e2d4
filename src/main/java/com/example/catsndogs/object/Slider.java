/*
 * Moves a kinematic box with the tag "SLIDER" back and forth along x at 2.5 units per second,
 * starting to the right. Each update sets the body's velocity for the current direction and
 * reverses direction once the sprite passes initialX plus or minus distTravel.
 */
package com.example.catsndogs.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.example.catsndogs.common.MaxStepPhysicsWorld;
import com.example.catsndogs.scenes.GameScene;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Slider extends Sprite {

	private Body sliderBody;
	/**
	 * Kinematic bodies keep whatever velocity they are given, so this value is only reapplied when
	 * the direction changes.
	 */
	private final float SPEED = 2.5f;
	private boolean isRight = true;
	private float initialX;
	private float distTravel;
	private final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.2f, 0.5f);

	public Slider(float pX, float pY, float pWidth, float pHeight,
			float angle, float distTravel, TextureRegion pTextureRegion,
			MaxStepPhysicsWorld mPhysicsWorld, GameScene gameScene) {
		super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy());
		this.initialX = pX;
		this.distTravel = distTravel;
		this.setUserData("SLIDER");
		this.setRotation(angle);
		
		sliderBody = PhysicsFactory.createBoxBody(mPhysicsWorld, this,
				BodyType.KinematicBody, FIXTURE_DEF); 
		sliderBody.setUserData("SLIDER");
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this,
				sliderBody, true, true));		
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if(isRight) {
			// The velocity is rewritten only when it is below the target. Right after a reversal
			// the old velocity of -2.5 fails this check, so the body turns at once. For example,
			// with initialX 100 and distTravel 50, the slider travels right until x passes 150,
			// then left until x drops below 50.
			if(sliderBody.getLinearVelocity().x < SPEED)
				sliderBody.setLinearVelocity(SPEED, 0);
			// The crossing is noticed on the update after it happens, so the slider can overshoot
			// the limit by up to one frame of movement.
			if(getX() > initialX + distTravel) 
				isRight = false;
		}
		else {
			if(sliderBody.getLinearVelocity().x > -SPEED)
				sliderBody.setLinearVelocity(-SPEED, 0);
			if(getX() < initialX - distTravel) 
				isRight = true;
		}			
		super.onManagedUpdate(pSecondsElapsed);
	}
			
	public boolean isRight() {
		return isRight;
	}

	/**
	 * The new direction takes effect on the next update, which sets the matching velocity.
	 */
	public void setRight(boolean isRight) {
		this.isRight = isRight;
	}

}
