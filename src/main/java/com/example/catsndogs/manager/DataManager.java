/*
 * Stores a first-run flag and the sound setting in the activity's private preferences. The first
 * construction marks the first run as over and switches sound on. After that, the stored setting
 * is read and written through the getter and setter.
 */
package com.example.catsndogs.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.catsndogs.CatsNDogs;

public class DataManager {

	private static final String PREF_FIRST_RUN = "PREF_FIRST_RUN";
	private static final String PREF_LEVEL = "PREF_LEVEL";
	private SharedPreferences gamePreferences;
	private SharedPreferences.Editor prefEditor;

	public DataManager(CatsNDogs catsNDogs) {
		gamePreferences = catsNDogs.getPreferences(Context.MODE_PRIVATE);

		// One editor is reused by every setter, and each setter commits straight away, so values
		// persist without a separate save call.
		prefEditor = gamePreferences.edit();

		if (isFirstRun()) {
			
			setFirstRun(false);
			setSoundValue(true);
		}
	}

	private void setFirstRun(boolean isFirstRun) {
		prefEditor.putBoolean(PREF_FIRST_RUN, isFirstRun);
		prefEditor.commit();
	}

	private boolean isFirstRun() {
		// A missing key means nothing has been stored yet, so it defaults to true.
		return gamePreferences.getBoolean(PREF_FIRST_RUN, true);
	}

	public boolean getSoundValue() {
		// Defaults to off only if the key was never written, which the constructor prevents after
		// the first run.
		return gamePreferences.getBoolean("soundOn", false);
	}
	
	public void setSoundValue(boolean value){
		prefEditor.putBoolean("soundOn", value).commit();
	}
	

}
