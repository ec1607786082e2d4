/*
 * Creates a static box sprite with the tag "DOGBAR" on both the sprite and its body, and links
 * them through a physics connector. It matches the cat bar in everything except the tag.
 */
package com.example.catsndogs.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.example.catsndogs.common.MaxStepPhysicsWorld;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class DogBar extends Sprite {

	/**
	 * The fixture has density 1, elasticity 0.2 and friction 0.5, the same as the other static
	 * bars.
	 */
	final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.2f, 0.5f);
	public DogBar(float pX, float pY, float pWidth, float pHeight,									
			float angle, TextureRegion pTextureRegion,
			MaxStepPhysicsWorld mPhysicsWorld) {
		super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy());
		this.setUserData("DOGBAR");
		// The angle must be applied here, before the box body is built from the sprite, or the
		// body would keep a rotation of zero.
		this.setRotation(angle);						
		Body barBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				this, BodyType.StaticBody, FIXTURE_DEF);
		barBody.setUserData("DOGBAR");
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this,
				barBody, true, true));
	}			
}
