/*
 * Checks start-up: the loading scene (id 0) first, then the menu (id 1) after 2.1 s. By then the
 * texture regions must have their expected sizes, the swap sound must exist, and the saved sound
 * setting must be on. The textureManager and dataManager fields are private and are read by
 * reflection.
 */
package com.example.catsndogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.example.catsndogs.manager.DataManager;
import com.example.catsndogs.manager.TextureManager;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class StartTest extends GameTestBase {

	@Test
	public void opensOnLoadingSceneThenMenuWithEveryTextureLoaded() {
		launch();
		assertEquals(0, sceneId());

		advance(2100);

		assertEquals(1, sceneId());
		TextureManager textures = ReflectionHelpers.getField(activity, "textureManager");
		assertEquals(1024, textures.loadingBgTextureRegion.getWidth());
		assertEquals(102, textures.catTileRegion.getTileWidth());
		assertEquals(128, textures.dogTileRegion.getTileHeight());
		assertEquals(64, textures.numberTiledTextureRegion.getTileWidth());
		assertEquals(256, textures.btnPlayTextureRegion.getHeight());
		assertEquals(200, textures.levelCompleteTextureRegion.getHeight());
		assertNotNull(activity.getAudioManager().swap);
		DataManager data = ReflectionHelpers.getField(activity, "dataManager");
		assertTrue(data.getSoundValue());
	}
}
