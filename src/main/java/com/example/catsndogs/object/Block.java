/*
 * Builds a textured box sprite whose position and rotation follow a Box2D body of the type the
 * caller chooses. Both the sprite and the body carry the tag "BLOCK" so other code can recognise
 * them, and dynamic blocks are made lighter than the other types.
 */
package com.example.catsndogs.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.example.catsndogs.common.MaxStepPhysicsWorld;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;

public class Block extends Sprite {

	public Block(float pX, float pY, float pWidth, float pHeight,
			float angle, TextureRegion pTextureRegion,
			MaxStepPhysicsWorld mPhysicsWorld, BodyType bodyType) {
		super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy());
		this.setRotation(angle);					
		this.setUserData("BLOCK");
				
		FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.2f, 0.5f); 	
		// Dynamic blocks get density 0.2 instead of 1 so they weigh less when they fall or are
		// hit; static and kinematic bodies have no mass, so density makes no difference to them.
		if(bodyType.equals(BodyType.DynamicBody))
			FIXTURE_DEF.density = 0.2f;
		Body blockBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				this, bodyType, FIXTURE_DEF);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this,
				blockBody, true, true));		
		blockBody.setUserData("BLOCK");				
	}

	@Override
	protected void onInitDraw(GL10 pGL) {
		// Dithering is turned on before the parent's draw setup so that it covers this sprite's
		// rendering.
		GLHelper.enableDither(pGL);
		super.onInitDraw(pGL);		
	}
}
