// Stand-in for the engine (AndEngine GLES1): its logger.
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {

	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", "AndEngine", pThrowable);
	}
}
