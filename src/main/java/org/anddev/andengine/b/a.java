/*
 * Checks a point (x, y) against the shape's four corners (0,0), (k(),0), (k(),l()) and (0,l()).
 * The corners are written into a shared array and passed to g().a(), and then com.google.ads.b.a
 * is called once for each edge.
 */
package org.anddev.andengine.b;

public final class a extends b {
	private static final float[] a = new float[8];

	public static boolean a(final org.anddev.andengine.d.c.a shape, final float x,
			final float y) {
		float[] vertices = a;
		final float width = shape.k();
		final float height = shape.l();
		vertices[0] =
		vertices[1] =
		vertices[3] =
		vertices[6] = 0;

		vertices[2] =
		vertices[4] = width;

		vertices[5] =
		vertices[7] = height;
		shape.g().a(vertices);

		int result = 0;
		int resultHelper;
		// Edges run from corner 2 to 3, then 1 to 2, then 0 to 1. A zero from any call returns
		// true at once, and otherwise the results are summed.
		for (int i = 4; i >= 0; i -= 2) {
			resultHelper = com.google.ads.b.a(vertices[i],
									vertices[i + 1],
									vertices[i + 2],
									vertices[i + 3],
									x,
									y);
			if (resultHelper == 0) return true;
			else result += resultHelper;
		}

		resultHelper = com.google.ads.b.a(vertices[6],
								vertices[7],
								vertices[0],
								vertices[1],
								x,
								y);

		if (resultHelper != 0) {
			result += resultHelper;
			// After the closing edge from corner 3 to 0, the result is true only when all four
			// results add up to 4 or -4.
			return result == 4 || result == -4;
		} else {
			return true;
		}
	}
}
