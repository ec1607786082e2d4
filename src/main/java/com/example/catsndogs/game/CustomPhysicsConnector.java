/*
 * Keeps an AndEngine shape in step with a Box2D body each frame, as the stock connector does, but
 * draws the shape raised by a fixed fraction of its full height. The fraction is set once at
 * construction and applied on every position update, while rotation is copied unchanged and
 * converted to degrees.
 */
package com.example.catsndogs.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.util.MathUtils;

public class CustomPhysicsConnector extends PhysicsConnector {

	/**
	 * Multiplier on the shape's full height; 0 centres the shape on the body, and with a half
	 * height of 20 and a value of 0.5 the y offset is 20 + 20*2*0.5 = 40 pixels.
	 */
	private float flagDisplacement;

	public CustomPhysicsConnector(IShape pShape, Body pBody,
			boolean pUpdatePosition, boolean pUpdateRotation,
			float flagDisplacement) {
		super(pShape, pBody, pUpdatePosition, pUpdateRotation);
		this.flagDisplacement = flagDisplacement;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {

		final IShape shape = this.mShape;
		final Body body = this.mBody;

		if (this.mUpdatePosition) {
			final Vector2 position = body.getPosition();
			// Box2D positions are in meters, so they are scaled to pixels before the half size is
			// subtracted to get the shape's corner.
			final float pixelToMeterRatio = this.mPixelToMeterRatio;

			// Shift the shape upward by a multiple of its height given by flagDisplacement
			shape.setPosition(position.x * pixelToMeterRatio
					- this.mShapeHalfBaseWidth, position.y * pixelToMeterRatio
					- (this.mShapeHalfBaseHeight + this.mShapeHalfBaseHeight*2*flagDisplacement));
		}

		if (this.mUpdateRotation) {
			final float angle = body.getAngle();
			shape.setRotation(MathUtils.radToDeg(angle));
		}

	}

}
