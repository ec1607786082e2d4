// Stand-in for the engine (AndEngine GLES1): a rectangular shape that can be touched; no drawing.
package org.anddev.andengine.entity.shape;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;

/**
 * Scene point = position + rotation about the rotation centre + scale about the centre of the
 * local point; rotation in degrees, clockwise on screen.
 */
public class Shape extends Entity implements IShape, Scene.ITouchArea {

	protected float mWidth;
	protected float mHeight;
	private float mRotationCenterX;
	private float mRotationCenterY;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private int mSourceBlendFunction = GL10.GL_ONE;
	private int mDestinationBlendFunction = GL10.GL_ONE_MINUS_SRC_ALPHA;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mRotationCenterX = pWidth * 0.5f;
		this.mRotationCenterY = pHeight * 0.5f;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		this.mSourceBlendFunction = pSourceBlendFunction;
		this.mDestinationBlendFunction = pDestinationBlendFunction;
	}

	/**
	 * Undoes only this shape's own position, rotation and scale; the engine's shape also undoes
	 * the transforms of the entities it is attached to.
	 */
	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		float x = pX - this.mX - this.mRotationCenterX;
		float y = pY - this.mY - this.mRotationCenterY;
		final double angle = Math.toRadians(-this.mRotation);
		final float cos = (float) Math.cos(angle);
		final float sin = (float) Math.sin(angle);
		final float rotatedX = x * cos - y * sin + this.mRotationCenterX;
		final float rotatedY = x * sin + y * cos + this.mRotationCenterY;
		x = (rotatedX - this.mWidth * 0.5f) / this.mScale + this.mWidth * 0.5f;
		y = (rotatedY - this.mHeight * 0.5f) / this.mScale + this.mHeight * 0.5f;
		return new float[] { x, y };
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
	}

	/** Only a renderer calls this, with its GL, before drawing the shape. */
	protected void onInitDraw(final GL10 pGL) {
		pGL.glColor4f(this.mRed, this.mGreen, this.mBlue, this.mAlpha);
		pGL.glBlendFunc(this.mSourceBlendFunction, this.mDestinationBlendFunction);
	}
}
