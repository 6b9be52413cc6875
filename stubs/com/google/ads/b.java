// Stand-in for the engine's geometry helper, kept in this package: the base of its collision checks.
// Tells which side of a segment a point lies on.
package com.google.ads;

public class b {
	/**
	 * Returns 1 or -1 for the two sides of the segment (x1,y1)-(x2,y2), and 0 when (px,py) lies on
	 * it (the rule of java.awt.geom.Line2D.relativeCCW).
	 */
	public static int a(final float x1, final float y1, final float x2, final float y2,
			final float px, final float py) {
		final float dx = x2 - x1;
		final float dy = y2 - y1;
		float qx = px - x1;
		float qy = py - y1;
		float ccw = qx * dy - qy * dx;
		if (ccw == 0f) {
			ccw = qx * dx + qy * dy;
			if (ccw > 0f) {
				qx -= dx;
				qy -= dy;
				ccw = qx * dx + qy * dy;
				if (ccw < 0f) {
					ccw = 0f;
				}
			}
		}
		return (ccw < 0f) ? -1 : ((ccw > 0f) ? 1 : 0);
	}
}
