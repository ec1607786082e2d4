/*
 * Shared fixed values: the camera size in pixels, integer identifiers for the five scenes, and
 * string tags. PhysicsListener compares the tags with each Box2D body's user data to work out what
 * kind of objects touched.
 */
package com.example.catsndogs.common;

public class Constants {

	/**
	 * The camera is 1024 by 600 pixels.
	 */
	public static final int CAMERA_WIDTH = 1024;
	public static final int CAMERA_HEIGHT = 600;

	/**
	 * The scene identifiers run 0 to 4, and each value is distinct, so they can tell scenes apart.
	 */
	public static final int LOADING_SCENE = 0;
	public static final int MENU_SCENE = 1;
	public static final int LEVEL_SELECT_SCENE = 2;

	public static final int GAME_SCENE = 3;
	public static final int GAME_OVER_SCENE = 4;
	
	/**
	 * Contacts are classified with equals on these strings. Two tags with the same text would be
	 * treated as the same object kind, so every value must stay unique.
	 */
	public static final String USERDATA_BASE = "BASE";
	public static final String USERDATA_BLOCK = "BLOCK";
	public static final String USERDATA_DOG = "DOG";
	public static final String USERDATA_CAT = "CAT";
	public static final String USERDATA_DOG_BAR = "DOGBAR";
	public static final String USERDATA_CAT_BAR = "CATBAR";
	
	public static final String USERDATA_SLIDER = "SLIDER";
	public static final String USERDATA_ROTATOR = "ROTATOR";
	public static final String USERDATA_BLOCK1 = "BLOCK1";
	public static final String USERDATA_OCTAGON = "OCTAGON";
	public static final String USERDATA_JOINT = "JOINT";
	public static final String USERDATA_BLOCK2 = "BLOCK2";
	
	public static final String USERDATA_ANTIGRAVITY_DOG = "ANTIGRAVITY_DOG";
	public static final String USERDATA_ANTIGRAVITY_CAT = "ANTIGRAVITY_CAT";
	public static final String USERDATA_SQUARE_DOG = "SQUAREDOG";
	public static final String USERDATA_SQUARE_CAT = "SQUARECAT";
	public static final String USERDATA_CIRCLE_DOG = "CIRCLEDOG";
	public static final String USERDATA_CIRCLE_CAT = "CIRCLECAT";
	
	public static final String USERDATA_ANTIGRAVITY_SQUARE_CAT = "ANTIGRAVITY_SQUARE_CAT";
	public static final String USERDATA_ANTIGRAVITY_SQUARE_DOG = "ANTIGRAVITY_SQUARE_DOG";
	public static final String USERDATA_ANTIGRAVITY_CIRCLE_CAT = "ANTIGRAVITY_CIRCLE_CAT";
	public static final String USERDATA_ANTIGRAVITY_CIRCLE_DOG = "ANTIGRAVITY_CIRCLE_DOG";
}
