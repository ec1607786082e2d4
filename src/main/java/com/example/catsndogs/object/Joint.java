/*
 * Places a sprite on a static circle body with the tag "JOINT" that acts as a fixed anchor other
 * bodies can hinge to. getJointBody returns that body, and Rotator uses it for its revolute joint.
 */
package com.example.catsndogs.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Joint extends Sprite {
	/**
	 * The arguments are density 0.5, elasticity 0.5 and friction 0.2.
	 */
	final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.5f, 0.5f, 0.2f);
	private Body jointBody;	
	
	public Joint(float pX, float pY, 
			TextureRegion pTextureRegion,
			PhysicsWorld mPhysicsWorld) {
		super(pX, pY, pTextureRegion.deepCopy());
		
		// The circle is sized and placed from the sprite itself, so the sprite's position must
		// already be final here.
		jointBody = PhysicsFactory.createCircleBody(mPhysicsWorld, this, BodyType.StaticBody, FIXTURE_DEF);
		jointBody.setUserData("JOINT");
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this,
				jointBody, true, true));
	}

	public Body getJointBody() {
		return jointBody;
	}

	/**
	 * This only changes the value getJointBody returns; the connector registered in the
	 * constructor keeps the body created there.
	 */
	public void setJointBody(Body jointBody) {
		this.jointBody = jointBody;
	}		
	
	
}
