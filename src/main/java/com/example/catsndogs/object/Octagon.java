/*
 * Creates a static sprite with the tag "OCTAGON". Its collision shape is a circle, not a polygon,
 * centred on the sprite and rotated by the given angle.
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

public class Octagon extends Sprite {

	final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.2f, 0.5f);
	public Octagon(float pX, float pY, float pWidth, float pHeight,					
			float angle, TextureRegion pTextureRegion,
			MaxStepPhysicsWorld mPhysicsWorld) {
		super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy());
		this.setUserData("OCTAGON");
		this.setRotation(angle);
		// A Box2D circle is placed by its centre, so the top-left corner is shifted by half the
		// size; for example, x 100 and width 60 give a centre x of 130. The radius uses only the
		// height, so a height of 100 gives 46.5, and a non-square sprite still gets a round body.
		float vCenterX = getX() + getWidth() * 0.5f;
		float vCenterY = getY() + getHeight() * 0.5f;
		// the octagon is approximated by a circle slightly smaller than the sprite
		Body barBody = PhysicsFactory.createCircleBody(mPhysicsWorld,
				vCenterX, vCenterY,  getHeight() * 0.465f,  angle, BodyType.StaticBody, FIXTURE_DEF);		
		barBody.setUserData("OCTAGON");
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this,
				barBody, true, true));
	}
	
}
