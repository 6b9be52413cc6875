// Stand-in for the game engine's fast int buffer (AndEngine's FastFloatBuffer): ints with a position.
package org.anddev.andengine.opengl.d;

public class a {
	private final int[] data;
	private int position;

	public a(final int pCapacity) {
		this.data = new int[pCapacity];
	}

	/** Sets the position. */
	public void a(final int pPosition) {
		this.position = pPosition;
	}

	/** Puts the values at the position and moves past them. */
	public void a(final int[] pValues) {
		System.arraycopy(pValues, 0, this.data, this.position, pValues.length);
		this.position += pValues.length;
	}
}
