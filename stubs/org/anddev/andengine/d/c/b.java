// Stand-in for the game engine's transformation (AndEngine's Transformation): a shape's local to
// scene translation.
package org.anddev.andengine.d.c;

public class b {
	private final a shape;

	b(final a pShape) {
		this.shape = pShape;
	}

	/** Maps x,y pairs in place. */
	public void a(final float[] pVertices) {
		for (int i = 0; i + 1 < pVertices.length; i += 2) {
			pVertices[i] += this.shape.x;
			pVertices[i + 1] += this.shape.y;
		}
	}
}
