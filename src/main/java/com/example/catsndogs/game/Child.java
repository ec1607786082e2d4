package com.example.catsndogs.game;

/**
 * One object of a level, as LevelManager reads it from a child element: its position, type,
 * rotation, scales of its image's size, and for sliders the start direction and distance.
 */
public class Child {

	/**
	 * A Child that LevelManager did not fill keeps Java's defaults: 0 for numbers and scales,
	 * false for isRight and a null type.
	 */
	private float x;
	private float y;
	private String type;
	private float rotation;
	private float widthScale;
	private float heightScale;
	/**
	 * isRight and distance matter only for sliders; LevelManager leaves other children at false
	 * and 0.
	 */
	private boolean isRight;
	private float distance;

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getWidthScale() {
		return widthScale;
	}

	public void setWidthScale(float widthScale) {
		this.widthScale = widthScale;
	}

	public float getHeightScale() {
		return heightScale;
	}

	public void setHeightScale(float heightScale) {
		this.heightScale = heightScale;
	}

	public boolean isRight() {
		return isRight;
	}

	public void setRight(boolean isRight) {
		this.isRight = isRight;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}
}
