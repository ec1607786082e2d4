// Stand-in for the engine (AndEngine GLES1): what physics connectors and factories read and move.
package org.anddev.andengine.entity.shape;

public interface IShape {

	float getX();

	float getY();

	float getWidth();

	float getHeight();

	float getRotation();

	void setPosition(float pX, float pY);

	void setRotation(float pRotation);
}
