// Stand-in for the game engine's shape (AndEngine's Shape): a rectangle with a position and size.
package org.anddev.andengine.d.c;

public class a {
	protected float x;
	protected float y;
	protected final float width;
	protected final float height;
	private final b transform = new b(this);

	public a(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.x = pX;
		this.y = pY;
		this.width = pWidth;
		this.height = pHeight;
	}

	/** Width. */
	public float k() {
		return this.width;
	}

	/** Height. */
	public float l() {
		return this.height;
	}

	/** The transform from the shape's own coordinates to the scene's. */
	public b g() {
		return this.transform;
	}
}
