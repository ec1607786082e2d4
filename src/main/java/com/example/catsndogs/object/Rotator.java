/*
 * Builds a spinning bar. The constructor only sets up the sprite and stores the scene, base
 * texture and world, so createRotator must be called afterwards. That call adds a static Joint
 * base to the scene, gives this sprite a dynamic box body, and hinges the two with a revolute
 * joint. The joint's motor runs at speed zero with limited torque, so it holds the bar still until
 * a strong enough push turns it.
 */
package com.example.catsndogs.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.example.catsndogs.scenes.GameScene;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Rotator extends Sprite {
	private Body rotatorBody;	
	private GameScene gameScene;
	private TextureRegion baseRegion;
	private PhysicsWorld mPhysicsWorld;
	
	public Rotator(float pX, float pY, float pTileWidth,
			float pTileHeight, TextureRegion pRotatorRegion, 
			TextureRegion baseRegion, PhysicsWorld mPhysicsWorld, 
			GameScene gameScene) {		
		super(pX, pY, pTileWidth, pTileHeight,			
			pRotatorRegion.deepCopy());
		
		this.gameScene = gameScene;
		this.baseRegion = baseRegion;
		this.mPhysicsWorld = mPhysicsWorld;
		this.setUserData("ROTATOR");				
	}

	public void createRotator(float pX, float pY) {
		final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.5f, 0.5f, 0.2f);
		// The base is shifted left by half the base texture's width so it is centred on pX, and it
		// sits 10 pixels below pY.
		Joint joint = new Joint(pX - baseRegion.getWidth() * 0.5f, pY + 10, baseRegion.deepCopy(), 
				mPhysicsWorld);		
		
		gameScene.attachChild(joint);
		// The base is drawn 10 z-levels above the rotator; sortChildren is needed for the new
		// z-index to change the drawing order.
		joint.setZIndex(getZIndex() + 10);
		gameScene.sortChildren();
						
		rotatorBody = PhysicsFactory.createBoxBody(mPhysicsWorld, this, 			
				BodyType.DynamicBody, FIXTURE_DEF);		
		rotatorBody.setUserData("ROTATOR");
		
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this,
				rotatorBody, true, true));			
		
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		
		// The hinge sits at the rotator body's own world centre, so the bar spins about its
		// middle.
		revoluteJointDef.initialize(joint.getJointBody(), rotatorBody,
				rotatorBody.getWorldCenter());

		revoluteJointDef.enableLimit = false;

		// This stops the bar and its overlapping base from colliding with each other.
		revoluteJointDef.collideConnected = false;

		revoluteJointDef.enableMotor = true;
		revoluteJointDef.motorSpeed = 0;
		// With speed 0, the torque of 10 works as a brake: smaller forces do not turn the bar, and
		// larger ones overcome it.
		revoluteJointDef.maxMotorTorque = 10;
		
		mPhysicsWorld.createJoint(revoluteJointDef);
	}
}
