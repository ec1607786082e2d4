/*
 * Loads three background music tracks and one sound effect from the sound asset folder when
 * constructed, and exposes them as public fields for other code to play. Loads run in order inside
 * one try block, so if one throws, it and every later field stay null and the error is only
 * printed.
 */
package com.example.catsndogs.manager;

import com.example.catsndogs.CatsNDogs;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;

public class AudioManager {

	public Music bgLevelSelectionMusic;
	public Music bgGamePlayMusic;
	public Music bgLevelFailMusic;
	public Sound swap;

	public AudioManager(CatsNDogs catsNDogs) {

		// Both factories keep a static base path, so every later asset load through them is also
		// resolved under sound/.
		MusicFactory.setAssetBasePath("sound/");// path of the sound
		SoundFactory.setAssetBasePath("sound/");

		try {

			bgLevelFailMusic = MusicFactory.createMusicFromAsset(catsNDogs
					.getEngine().getMusicManager(), catsNDogs, "Level_Fail.mp3");

			bgLevelSelectionMusic = MusicFactory.createMusicFromAsset(catsNDogs
					.getEngine().getMusicManager(), catsNDogs,
					"LEVEL_SELECTION.mp3");

			bgGamePlayMusic = MusicFactory.createMusicFromAsset(catsNDogs
					.getEngine().getMusicManager(), catsNDogs, "BG_SOUND40.mp3");

			// The effect goes through the activity's sound manager, while the music tracks above
			// use the engine's music manager.
			swap = SoundFactory.createSoundFromAsset(catsNDogs
					.getSoundManager(), catsNDogs, "Swap.mp3");

		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}

	}
}
