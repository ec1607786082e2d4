// Stand-in for the engine (AndEngine GLES1): angle conversions.
package org.anddev.andengine.util;

public class MathUtils {

	public static float radToDeg(final float pRad) {
		// This works in double, so results can differ in the last bit from AndEngine's float
		// constant.
		return (float) Math.toDegrees(pRad);
	}

	public static float degToRad(final float pDegree) {
		return (float) Math.toRadians(pDegree);
	}
}
