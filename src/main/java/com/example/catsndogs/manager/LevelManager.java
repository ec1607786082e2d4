/*
 * Parses a level XML asset under game/ into a list of Child descriptions. Two loader callbacks
 * work together: the level element creates a fresh list in a field, and each child element appends
 * a Child built from its attributes. For this to work, the level element must open before any
 * child element. An I/O error is only logged, and whatever the field holds is then returned.
 */
package com.example.catsndogs.manager;

import com.example.catsndogs.CatsNDogs;
import com.example.catsndogs.game.Child;

import java.io.IOException;
import java.util.ArrayList;

import org.anddev.andengine.level.LevelLoader;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.SAXUtils;
import org.xml.sax.Attributes;

public class LevelManager {

	private CatsNDogs catsNDogs;
	private ArrayList<Child> childList;

	public LevelManager(CatsNDogs catsNDogs) {
		this.catsNDogs = catsNDogs;
	}

	public ArrayList<Child> loadLevel(String levelName) {

		LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("game/");

		levelLoader.registerEntityLoader("level",
				new LevelLoader.IEntityLoader() {

					public void onLoadEntity(String pEntityName,
							final Attributes pAttributes) {
						// Replacing the list here means each load starts empty instead of
						// appending to the previous level's children.
						childList = new ArrayList<Child>();
					}
				});

		levelLoader.registerEntityLoader("child",
				new LevelLoader.IEntityLoader() {

					public void onLoadEntity(String pEntityName,
							final Attributes pAttributes) {

						final Child child = new Child();

						// Missing attributes fall back to defaults: position, rotation and
						// distance 0, both scales 1, and isRight false.
						child.setX(SAXUtils.getFloatAttribute(pAttributes, "x",
								0));
						child.setY(SAXUtils.getFloatAttribute(pAttributes, "y",
								0));
						child.setType(SAXUtils.getAttribute(pAttributes,
								"type", ""));
						child.setRotation(SAXUtils.getFloatAttribute(pAttributes,
								"rotation", 0));
						child.setWidthScale(SAXUtils.getFloatAttribute(
								pAttributes, "width", 1));
						child.setHeightScale(SAXUtils.getFloatAttribute(
								pAttributes, "height", 1));
						child.setRight(SAXUtils.getBooleanAttribute(
								pAttributes, "isRight", false));
						child.setDistance(SAXUtils.getFloatAttribute(
								pAttributes, "distance", 0));

						childList.add(child);

					}
				});

		try {
			levelLoader.loadLevelFromAsset(catsNDogs, levelName);
		} catch (IOException e) {
			Debug.e(e);
		}

		// If loading failed before a level element was read, this is the list from an earlier
		// call, or null if there was none.
		return childList;
	}

}
